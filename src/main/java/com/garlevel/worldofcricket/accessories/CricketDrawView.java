package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The full-screen surface the game draws on. It owns the CricketGameThread while the surface
 * exists and hands touches to the canvas's pointer methods.
 */
public class CricketDrawView extends SurfaceView implements SurfaceHolder.Callback {

	private CricketGameCanvas canvas;
	private CricketGameThread thread;
	private boolean surfaceReady = false;

	public CricketDrawView(Context context, CricketGameCanvas canvas) {
		super(context);
		this.canvas = canvas;
		getHolder().addCallback(this);
		setFocusable(true);
	}

	public CricketGameCanvas getCanvas() {
		return canvas;
	}

	public void customDraw(Canvas c) {
		canvas.paint(c);
	}

	/**
	 * Starts the game loop unless it is running or there is no surface yet; safe to call again.
	 */
	public synchronized void threadStart() {
		if (!surfaceReady || (thread != null && thread.checkRunning() && thread.isAlive())) {
			return;
		}
		thread = new CricketGameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * Stops the game loop; from any thread. Other threads wait for the current frame to end.
	 */
	public void threadStop() {
		CricketGameThread stopping;
		synchronized (this) {
			stopping = thread;
			thread = null;
		}
		if (stopping == null) {
			return;
		}
		stopping.setRunning(false);
		if (Thread.currentThread() == stopping) {
			return;
		}
		boolean retry = true;
		while (retry) {
			try {
				stopping.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		synchronized (this) {
			surfaceReady = true;
		}
		threadStart();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		synchronized (this) {
			surfaceReady = false;
		}
		threadStop();
	}

	/**
	 * One pointer: down presses, move drags, up and cancel release, at surface pixels.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			canvas.pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			canvas.pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			canvas.pointerReleased(x, y);
			break;
		}
		return true;
	}
}
