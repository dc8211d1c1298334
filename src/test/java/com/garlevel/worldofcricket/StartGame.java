package com.garlevel.worldofcricket;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garlevel.standins.HouseAdsServer;
import com.garlevel.standins.NtpServer;
import com.garlevel.standins.StadiumFilesServer;
import com.garlevel.standins.TorranixServer;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host driver: does the device's part for the game under Robolectric and nothing more. It starts
 * the loopback stand-ins, creates WorldOfCricketActivity, gives the game's surface a canvas backed
 * by a 1280x800 bitmap and its media player something to play, lets the game's own thread run,
 * runs the main looper, delivers the steps given in -Dsteps as touches and key presses, hands the
 * window its focus back when a dialog closes, and writes the frame to target/screens/NN.png after
 * each step. Steps, separated by spaces: tap:X,Y  drag:X1,Y1,X2,Y2  back  wait:MS
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	static final int WIDTH = 1280, HEIGHT = 800;
	static final long FRAME_NANOS = 1000000000L / 60;

	/** The display's surface: a bitmap the game thread locks, draws on and posts. */
	public static class BitmapHolder implements SurfaceHolder {
		final Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		final List<Callback> callbacks = new ArrayList<>();

		@Override public void addCallback(Callback callback) { callbacks.add(callback); }
		@Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) { }
		@Override public void setFixedSize(int width, int height) { }
		@Override public void setSizeFromLayout() { }
		@Override public void setFormat(int format) { }
		@Override public void setKeepScreenOn(boolean screenOn) { }
		@Override public Canvas lockCanvas() { return new Canvas(frame); }
		@Override public Canvas lockCanvas(Rect dirty) { return new Canvas(frame); }
		/** Returns at the display's next frame, 60 frames a second, as a device's post does. */
		@Override public void unlockCanvasAndPost(Canvas canvas) {
			long wait = FRAME_NANOS - System.nanoTime() % FRAME_NANOS;
			try {
				Thread.sleep(wait / 1000000, (int) (wait % 1000000));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		@Override public Rect getSurfaceFrame() { return new Rect(0, 0, WIDTH, HEIGHT); }
		@Override public Surface getSurface() { return null; }
	}

	@Implements(SurfaceView.class)
	public static class ShadowGameSurfaceView extends ShadowSurfaceView {
		private final BitmapHolder holder = new BitmapHolder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	WorldOfCricketActivity activity;
	boolean dialogShowing;
	BitmapHolder holder;
	int shot;

	/** Starts the stand-ins and the activity, and waits until the logo has passed. */
	void start() throws Exception {
		TorranixServer.start();
		StadiumFilesServer.start();
		HouseAdsServer.start();
		NtpServer.start();
		// The device's media player: every track plays for ten minutes.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		ActivityController<WorldOfCricketActivity> controller = Robolectric.buildActivity(WorldOfCricketActivity.class);
		activity = controller.setup().get();
		SurfaceView view = CricketGameActivity.getInstance().getCanvas();
		holder = (BitmapHolder) view.getHolder();
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.callbacks)) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, 1, WIDTH, HEIGHT);
		}
		long end = System.currentTimeMillis() + 60000;
		while (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 0 && System.currentTimeMillis() < end) {
			run(100);
		}
		run(1500);
	}

	/** Lets the game run for ms milliseconds while the main looper's clock keeps pace and works off what falls due. */
	void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			// The window gets its focus back when a dialog (an ad, an alert) closes.
			Dialog dialog = ShadowDialog.getLatestDialog();
			boolean showing = dialog != null && dialog.isShowing();
			if (dialogShowing && !showing && activity != null) {
				activity.onWindowFocusChanged(true);
			}
			dialogShowing = showing;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		CricketGameActivity.getInstance().getCanvas().dispatchTouchEvent(event);
		event.recycle();
		run(60);
	}

	void step(String step) {
		String[] p = step.split("[:,]");
		switch (p[0]) {
		case "tap":
			touch(MotionEvent.ACTION_DOWN, Integer.parseInt(p[1]), Integer.parseInt(p[2]));
			touch(MotionEvent.ACTION_UP, Integer.parseInt(p[1]), Integer.parseInt(p[2]));
			break;
		case "drag":
			int x1 = Integer.parseInt(p[1]), y1 = Integer.parseInt(p[2]);
			int x2 = Integer.parseInt(p[3]), y2 = Integer.parseInt(p[4]);
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			for (int i = 1; i <= 8; i++) {
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
			break;
		case "back":
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "wait":
			run(Long.parseLong(p[1]));
			return;
		default:
			throw new IllegalArgumentException("unknown step " + step);
		}
		run(1000);
	}

	/** Writes the frame now on the surface to target/screens/NN.png. */
	File screenshot() throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, String.format("%02d.png", shot++));
		Bitmap copy;
		synchronized (holder) {
			copy = holder.frame.copy(Bitmap.Config.ARGB_8888, false);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void play() throws Exception {
		start();
		System.out.println("screen " + screenshot() + " state " + WorldOfCricketCanvas.getWorldOfCricketCanvasState());
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty()) {
				continue;
			}
			step(step);
			System.out.println(step + " -> screen " + screenshot() + " state "
					+ WorldOfCricketCanvas.getWorldOfCricketCanvasState());
		}
	}
}
