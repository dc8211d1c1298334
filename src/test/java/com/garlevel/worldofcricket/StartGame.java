package com.garlevel.worldofcricket;

import android.app.Dialog;
import android.app.QueuedWork;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.garlevel.standins.HouseAdsServer;
import com.garlevel.standins.NtpServer;
import com.garlevel.standins.StadiumFilesServer;
import com.garlevel.standins.TorranixServer;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host driver: does the device's part for the game under Robolectric and nothing more. It starts
 * the loopback stand-ins, creates WorldOfCricketActivity, gives the game's surface a canvas backed
 * by a 1280x800 bitmap and its media player something to play, lets the game's own thread run,
 * runs the main looper, delivers the steps given in -Dsteps as touches and key presses, hands the
 * window its focus back when a dialog closes, and writes the frame to target/screens/NN.png after
 * each step. Steps, separated by spaces: tap:X,Y  drag:X1,Y1,X2,Y2  back  wait:MS  type:TEXT
 * (a _ types a space). Run by play(), it also shows the game's dialogs over the frame and hands
 * them the taps, keys and text, runs the services the game starts, prints the activities it
 * starts, and with -Ddevice=DIR keeps the app's data in DIR from one run to the next.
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
	ActivityController<WorldOfCricketActivity> controller;
	/** Set by play(): dialogs and services are the driver's part too (the tests do them themselves). */
	boolean device;
	int serviceStarts;
	boolean dialogShowing;
	BitmapHolder holder;
	int shot;
	/** The permission request last answered on the prompt, and the one last printed. */
	ShadowActivity.PermissionsRequest answered, printed;
	/** The permission prompt's buttons. */
	static final Rect ALLOW = new Rect(660, 440, 880, 500), DENY = new Rect(400, 440, 620, 500);

	/** Starts the stand-ins and the activity, and waits until the logo has passed. */
	void start() throws Exception {
		TorranixServer.start();
		StadiumFilesServer.start();
		HouseAdsServer.start();
		NtpServer.start();
		// The device's media player: every track plays for ten minutes.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(WorldOfCricketActivity.class);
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
			// A device runs each service the game starts.
			Intent intent;
			while (device && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				Class<? extends Service> service = ReflectionHelpers.loadClass(getClass().getClassLoader(),
						intent.getComponent().getClassName()).asSubclass(Service.class);
				Robolectric.buildService(service, intent).create().startCommand(0, ++serviceStarts);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** The dialog on top, while play() runs and one shows. */
	Dialog dialog() {
		Dialog top = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			top = device && dialog.isShowing() ? dialog : top;
		}
		return top;
	}

	/** The permission request the game waits on, while play() runs and the system's prompt would show it. */
	ShadowActivity.PermissionsRequest permission() {
		ShadowActivity.PermissionsRequest last = device ? shadowOf(activity).getLastRequestedPermission() : null;
		return last == answered ? null : last;
	}

	/** The user's ALLOW or DENY on the prompt: the permissions are granted or not, and the activity is told with the request's code. */
	void answer(boolean allow) {
		ShadowActivity.PermissionsRequest request = permission();
		answered = request;
		int[] results = new int[request.requestedPermissions.length];
		Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
		if (allow) {
			shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
		} else {
			shadowOf(activity.getApplication()).denyPermissions(request.requestedPermissions);
		}
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
	}

	/** Lays the dialog's window out as a device does, in the middle of the screen, and gives where it stands. */
	static Rect place(Dialog dialog) {
		View decor = dialog.getWindow().getDecorView();
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		decor.measure(spec(attributes.width, WIDTH), spec(attributes.height, HEIGHT));
		int width = decor.getMeasuredWidth(), height = decor.getMeasuredHeight();
		decor.layout(0, 0, width, height);
		return new Rect((WIDTH - width) / 2, (HEIGHT - height) / 2, (WIDTH + width) / 2, (HEIGHT + height) / 2);
	}

	static int spec(int size, int screen) {
		return View.MeasureSpec.makeMeasureSpec(size >= 0 ? size : screen,
				size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
	}

	/** The first text field in the view, if any. */
	static EditText field(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText field = field(((ViewGroup) view).getChildAt(i));
			if (field != null) {
				return field;
			}
		}
		return null;
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		Dialog dialog = dialog();
		if (permission() != null) {
			if (action == MotionEvent.ACTION_UP && (ALLOW.contains(x, y) || DENY.contains(x, y))) {
				answer(ALLOW.contains(x, y));
			}
		} else if (dialog != null) {
			Rect window = place(dialog);
			event.offsetLocation(-window.left, -window.top);
			dialog.dispatchTouchEvent(event);
		} else {
			CricketGameActivity.getInstance().getCanvas().dispatchTouchEvent(event);
		}
		event.recycle();
		run(60);
	}

	void key(int action, int code) {
		KeyEvent event = new KeyEvent(action, code);
		if (permission() != null) {
			if (action == KeyEvent.ACTION_UP && code == KeyEvent.KEYCODE_BACK) {
				answer(false);
			}
		} else if (dialog() != null) {
			dialog().dispatchKeyEvent(event);
		} else {
			activity.dispatchKeyEvent(event);
		}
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
			key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
			break;
		case "type":
			// The keyboard types into the field that has the focus (else the first), over its selection.
			View window = dialog() == null ? null : dialog().getWindow().getDecorView();
			View focused = window == null ? null : window.findFocus();
			EditText field = focused instanceof EditText ? (EditText) focused : field(window);
			if (field == null) {
				throw new IllegalStateException("no text field to type into");
			}
			int start = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd()));
			int end = Math.max(0, Math.max(field.getSelectionStart(), field.getSelectionEnd()));
			String text = step.substring(5).replace('_', ' ');
			field.getText().replace(start, end, text);
			field.setSelection(Math.min(start + text.length(), field.length()));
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
			copy = holder.frame.copy(Bitmap.Config.ARGB_8888, true);
		}
		// The dialogs that show stand over the game, the screen behind them dimmed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (device && dialog.isShowing()) {
				Canvas canvas = new Canvas(copy);
				WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
				if ((attributes.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
					canvas.drawColor(Color.argb((int) (attributes.dimAmount * 255), 0, 0, 0));
				}
				Rect window = place(dialog);
				canvas.translate(window.left, window.top);
				dialog.getWindow().getDecorView().draw(canvas);
			}
		}
		// Over everything, the system's permission prompt: what is asked, ALLOW and DENY.
		ShadowActivity.PermissionsRequest request = permission();
		if (request != null) {
			Canvas canvas = new Canvas(copy);
			canvas.drawColor(Color.argb(150, 0, 0, 0));
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(Color.WHITE);
			canvas.drawRect(360, 280, 920, 530, paint);
			paint.setColor(Color.BLACK);
			paint.setTextSize(28);
			canvas.drawText("Allow the game to use", 640, 340, paint);
			paint.setTextSize(20);
			for (int i = 0; i < request.requestedPermissions.length; i++) {
				canvas.drawText(request.requestedPermissions[i], 640, 390 + 26 * i, paint);
			}
			paint.setColor(Color.rgb(25, 100, 210));
			canvas.drawRect(ALLOW, paint);
			paint.setColor(Color.LTGRAY);
			canvas.drawRect(DENY, paint);
			paint.setTextSize(26);
			paint.setColor(Color.BLACK);
			canvas.drawText("DENY", DENY.centerX(), DENY.centerY() + 9, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText("ALLOW", ALLOW.centerX(), ALLOW.centerY() + 9, paint);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * Prints the activities the game has started (a chooser with the one it offers), the permissions
	 * it asks for (the prompt stands for the system's request activity), and whether it is finishing.
	 */
	boolean report() {
		Intent started;
		while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
			if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
				continue;
			}
			Intent offered = started.getParcelableExtra(Intent.EXTRA_INTENT);
			System.out.println("started " + started.toUri(0) + (offered == null ? "" : " " + offered.toUri(0)));
		}
		ShadowActivity.PermissionsRequest request = permission();
		if (request != null && request != printed) {
			printed = request;
			System.out.println("permission " + String.join(" ", request.requestedPermissions));
		}
		if (activity.isFinishing()) {
			System.out.println("finishing");
		}
		return activity.isFinishing();
	}

	static void copy(File from, File to) throws IOException {
		if (from.isDirectory()) {
			to.mkdirs();
			for (String name : from.list()) {
				copy(new File(from, name), new File(to, name));
			}
		} else if (from.exists()) {
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** The app's data (preferences, databases, records, files) and its external files, where a device keeps them. */
	static File[] appData() {
		return new File[] { RuntimeEnvironment.getApplication().getDataDir(),
				RuntimeEnvironment.getApplication().getExternalFilesDir(null) };
	}

	/**
	 * Runs the game through the steps. With -Ddevice=DIR the app's data comes from DIR and goes
	 * back there at the end, once the app is stopped as a user's leaving it stops it, and its
	 * saves are written: the next run is the next launch of the same install.
	 */
	@Test
	public void play() throws Exception {
		String[] kept = { "data", "external" };
		String dir = System.getProperty("device");
		for (int i = 0; dir != null && i < kept.length; i++) {
			copy(new File(dir, kept[i]), appData()[i]);
		}
		device = true;
		// A device's shared storage is mounted: downloads go to the external files kept above.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		start();
		System.out.println("screen " + screenshot() + " state " + WorldOfCricketCanvas.getWorldOfCricketCanvasState());
		boolean finishing = report();
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (finishing) {
				break;
			}
			if (step.isEmpty()) {
				continue;
			}
			step(step);
			System.out.println(step + " -> screen " + screenshot() + " state "
					+ WorldOfCricketCanvas.getWorldOfCricketCanvasState());
			finishing = report();
		}
		controller.pause().stop();
		long end = System.currentTimeMillis() + 10000;
		do {
			run(100);
		} while (Constants.isDataSaveCalled && System.currentTimeMillis() < end);
		QueuedWork.waitToFinish();
		for (int i = 0; dir != null && i < kept.length; i++) {
			File to = new File(dir, kept[i]);
			if (to.exists()) {
				Files.walk(to.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
			copy(appData()[i], to);
		}
	}
}
