// Stand-in helper shared by the ad SDK stand-ins in stubs/ (AdMob, Audience Network, AppNext,
// rewarded video): shows a plain full-screen panel in place of an ad; nothing is fetched.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdScreen {

	public interface Listener {
		void onOpened();

		/** completed: the panel stayed up for its whole time (a video played to its end). */
		void onClosed(boolean completed);
	}

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private AdScreen() {
	}

	/** Runs the task on the main thread, where the SDKs call their listeners. */
	public static void post(Runnable task) {
		MAIN.post(task);
	}

	/**
	 * Shows a full-screen panel with the given text. A skippable panel closes on a tap or the back
	 * key; every panel closes by itself after shownMillis.
	 */
	public static void show(final Context context, final String text, final boolean skippable,
			final long shownMillis, final Listener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				final boolean[] completed = { false };
				TextView panel = new TextView(context);
				panel.setText(text);
				panel.setTextSize(32);
				panel.setTextColor(Color.WHITE);
				panel.setBackgroundColor(0xFF1E3A5F);
				panel.setGravity(Gravity.CENTER);
				if (skippable) {
					panel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}
				dialog.setContentView(panel);
				dialog.setCancelable(skippable);
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						listener.onClosed(completed[0]);
					}
				});
				MAIN.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (dialog.isShowing()) {
							completed[0] = true;
							dialog.dismiss();
						}
					}
				}, shownMillis);
				dialog.show();
				listener.onOpened();
			}
		});
	}
}
