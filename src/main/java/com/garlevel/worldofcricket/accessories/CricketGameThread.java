package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class CricketGameThread extends Thread {

	public static int FPS = 30;
	public static int WAIT_TIME = 1000 / FPS;

	/**
	 * Indicate whether the surface has been created & is ready to draw
	 */
	private volatile boolean _run = false;

	/**
	 * Handle to the surface manager object we interact with
	 */
	private SurfaceHolder _surfaceHolder;

	/**
	 * Handle to the draw view instance
	 */
	private CricketDrawView _panel;
	private long timeHolder;

	public CricketGameThread(SurfaceHolder surfaceHolder, CricketDrawView panel) {

		_surfaceHolder = surfaceHolder;
		_panel = panel;

	}

	/**
	 * Allows to stop or start the thread
	 * 
	 * @param run
	 */
	public void setRunning(boolean run) {
		_run = run;
	}

	public boolean checkRunning() {
		return _run;
	}

	@Override
	public void run() {
		Canvas c;
		while (_run) {
			c = null;
			try {
				c = _surfaceHolder.lockCanvas(null);
				// Update and draw run while holding the holder's monitor, so any code
				// synchronizing on the same holder never runs in the middle of a frame.
				synchronized (_surfaceHolder) {

					timeHolder = System.currentTimeMillis();

					// _run is checked again after locking because setRunning(false) may arrive
					// while lockCanvas waits. Returning here still runs the finally block, so the
					// locked canvas is posted.
					if (_run) {
						// lockCanvas returns null when the surface is not available, and that
						// frame is skipped.
						if (c != null) {

							_panel.getCanvas().update();

							_panel.customDraw(c);

						}

						Thread.yield();
					} else {
						return;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					try {
						_surfaceHolder.unlockCanvasAndPost(c);
					} catch (Exception e) {
					}
				}
			}
		}
	}

}
