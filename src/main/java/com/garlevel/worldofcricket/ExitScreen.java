/*
 * Shows a non-cancelable yes/no exit dialog that is built once and reused. rateUsAndExit posts a
 * task to CricketGameActivity's handler. That task gets the dialog from exitShowDialogBox, shows
 * it and marks it as showing. Yes plays a sound and closes the game, while No or the back key
 * dismiss it. The dismiss listener clears the cached dialog, so the next request builds a fresh
 * one.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.mdu.worldfcricket.championship.R;

public class ExitScreen {

	/**
	 * Set true only after show() returns inside the posted task, and set back to false by Yes, No
	 * or the back key.
	 */
	public static boolean		isExitAlertShowing		= false;
	public static boolean		isRateUSAlertShowing	= false;

	/**
	 * Null until exitShowDialogBox first builds the dialog, and null again after each dismissal
	 * because of the dismiss listener.
	 */
	public static AlertDialog	myQuittingDialogBox;

	// Show Exit Screen
	public static void rateUsAndExit(boolean showadd) {
		CricketGameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				try {
					AlertDialog dialogBox = exitShowDialogBox();
					dialogBox.show();
					isExitAlertShowing = true;
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	public static AlertDialog exitShowDialogBox() {

		if (myQuittingDialogBox != null) {
			return myQuittingDialogBox;
		}

		myQuittingDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())
		.setTitle(StringConstant.EXIT)
		.setMessage(StringConstant.DO_YOU_WANT_TO_EXIT)
		.setCancelable(false)
		.setIcon(R.mipmap.ic_launcher)
		.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				SoundManager.getInstance().playSound(17);
				isExitAlertShowing = false;
				WorldOfCricketActivity.getInstance().closeGame();
			}
		})
		.setNegativeButton(StringConstant.NO, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				isExitAlertShowing = false;
				if(myQuittingDialogBox!=null)
				{
					myQuittingDialogBox.dismiss();
				}
			}
		})
		.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isExitAlertShowing = false;
					if(myQuittingDialogBox!=null)
					{
						myQuittingDialogBox.dismiss();
					}
				}
				// Returning false leaves the key event unconsumed, even after the dialog has been
				// dismissed.
				return false;
			}
		})
		.create();


		myQuittingDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				myQuittingDialogBox = null;
			}
		});

		return myQuittingDialogBox;
	}
}
