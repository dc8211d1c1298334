/*
 * Decides when to prompt the player to rate the game, and shows that prompt as an Android
 * AlertDialog. The prompt state lives in static fields. load() restores them from GlobalStorage,
 * and each change is written back under "KS_rate", "KS_rateactivated" and "KS_counter". Callers
 * check isRateUsAvailable() as the gate, then call creatAndShowRateUS(), which posts dialog
 * creation to the game handler. The dialog's buttons and back key lead to the private handlers
 * that persist the choice, and its listeners null myRateUsDialogBox on dismiss so the next request
 * builds a fresh dialog.
 */
package com.garlevel.worldofcricket.ui.rateus;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

public class RateUsMenu{

	private static RateUsMenu instance;
	/**
	 * Set once a nonzero played-match count divisible by maxRateusmatchCounter is seen, and
	 * persisted; it stays true from then on.
	 */
	public static boolean rateActivated = false;
	/**
	 * Becomes true after Review or Never is pressed; while true, isRateUsAvailable returns false
	 * without touching any state.
	 */
	public static boolean rateNever = false;
	/**
	 * After activation this cycles through 0, 1, 2; the prompt is offered on calls where it is a
	 * multiple of maxRateusmatchCounter.
	 */
	public static int rateCounter;
	/**
	 * Period used both for the played-match check and for wrapping rateCounter.
	 */
	int maxRateusmatchCounter = 3;
	int count = 0;
	AlertDialog myRateUsDialogBox = null;

	private RateUsMenu() {

	}

	public static RateUsMenu getInstance() {
		if (instance == null) {
			instance = new RateUsMenu();
		}
		return instance;
	}
	
	public void load() {
		loadValues();
	}

	/**
	 * Back-key path: state is saved only when rateCounter is at least 8; otherwise nothing is
	 * written and rateNever stays false.
	 */
	private void onButtonNoPointerPressed() {
		if (rateCounter >= 8) {
			GlobalStorage.getInstance().addValue("KS_rate", rateNever);
			GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
		}
	}

	/**
	 * Turns the prompt off permanently and persists it together with the current counter.
	 */
	private void onButtonNeverPressed() {
		rateNever = true;
		GlobalStorage.getInstance().addValue("KS_rate", rateNever);
		GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
	}

	
	/**
	 * Persists the same permanent opt-out as Never before opening the store page, so the prompt
	 * stays off even if launching the store fails.
	 */
	private void onButtonYesPointerPressed() {
		rateNever = true;
		GlobalStorage.getInstance().addValue("KS_rate", rateNever);
		GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
		try {
			WorldOfCricketActivity
					.getInstance()
					.startActivity(
							new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.mdu.worldfcricket.championship")));
		} catch (ActivityNotFoundException e) {
			// With no app to handle the market URI, the error is only logged.
			e.printStackTrace();
		}
	}

	/**
	 * Each value is restored only when its key exists, so a first run keeps the defaults false,
	 * false and 0; the casts expect a Boolean or an Integer to be stored.
	 */
	private void loadValues() {
		if (GlobalStorage.getInstance().getValue("KS_rate") != null) {
			rateNever = (Boolean) GlobalStorage.getInstance().getValue(
					"KS_rate");
			rateNever = Boolean.valueOf(rateNever);
		}
		
		if (GlobalStorage.getInstance().getValue("KS_rateactivated") != null) {
			Boolean rateus = (Boolean) GlobalStorage.getInstance().getValue(
					"KS_rateactivated");
			rateActivated = Boolean.valueOf(rateus);
		}
		if (GlobalStorage.getInstance().getValue("KS_counter") != null) {
			rateCounter = (Integer) GlobalStorage.getInstance().getValue(
					"KS_counter");
		}
	}
	
	/**
	 * Returns true on every third call once activated. Example from rateCounter 0: the call
	 * returns true and leaves 1; the next goes 1 to 2 and returns false; the next goes 2 to 3,
	 * wraps to 0 and returns false; then it returns true again.
	 */
	public boolean isRateUsAvailable(){
		boolean rateUsCalled=false;
		if (!rateNever) {
			if (FlurryAnalyticsData.getInstance().getMatchesPlayed() != 0&& FlurryAnalyticsData.getInstance().getMatchesPlayed() % maxRateusmatchCounter == 0){
				if(rateActivated == false){
					rateActivated = true;
					GlobalStorage.getInstance().addValue("KS_rateactivated", rateActivated);
				}
			}
			// The true branch only increments (0 becomes 1) without wrapping; wrapping happens in
			// the else branch.
			if (!rateNever && rateActivated && rateCounter % maxRateusmatchCounter == 0) {
				rateCounter++;
				GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
				rateUsCalled=true;
			}else if(rateActivated && !rateNever){
				rateCounter++;
				if(rateCounter>= maxRateusmatchCounter){
					rateCounter = 0;
				}
				GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
			}
		}
		return rateUsCalled;
	}

	
	/**
	 * Creation and show run inside a Runnable posted to CricketGameActivity's handler; errors from
	 * posting or building are logged, not thrown.
	 */
	public void creatAndShowRateUS() {
		try {
			CricketGameActivity.getHandler().post(new Runnable() {
				public void run() {
					try {
						if (myRateUsDialogBox != null
								&& myRateUsDialogBox.isShowing() == true) {
							myRateUsDialogBox.cancel();

						}
						// Clearing the field is required because showrateUsDialog returns the
						// cached dialog whenever the field is non-null.
						myRateUsDialogBox = null;

						myRateUsDialogBox = showrateUsDialog();

						myRateUsDialogBox.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the dialog but does not show it, and returns the existing one if present.
	 * setCancelable(false) stops the back key from cancelling it, so the key listener closes it
	 * itself.
	 */
	public AlertDialog showrateUsDialog() {
		String title = StringConstant.RateUsTittle;
		String messge = StringConstant.RateUsMessage;

		if (myRateUsDialogBox != null) {
			return myRateUsDialogBox;
		}
		myRateUsDialogBox = new AlertDialog.Builder(
				WorldOfCricketActivity.getInstance()).setTitle(title)
				.setMessage(messge).setCancelable(false)
				.setPositiveButton(StringConstant.REVIEW, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (myRateUsDialogBox != null) {
							dialog.dismiss();
							myRateUsDialogBox = null;
						}
						onButtonYesPointerPressed();

					}
				})
				.setNegativeButton(StringConstant.NEVER, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (myRateUsDialogBox != null) {
							dialog.dismiss();
							myRateUsDialogBox = null;
						}
						onButtonNeverPressed();

					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {

						if (keyCode == KeyEvent.KEYCODE_BACK) {
							if (myRateUsDialogBox != null) {
								dialog.dismiss();
								myRateUsDialogBox = null;
							}

							onButtonNoPointerPressed();
						}
						// Returning false leaves the key event unconsumed, so the dialog's default
						// key handling still runs.
						return false;
					}
				}).create();

		myRateUsDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				// The identity check keeps a callback from an older dialog from clearing a newer
				// one held in the field.
				if (myRateUsDialogBox != null && dialog != null && myRateUsDialogBox == dialog) {
					dialog.dismiss();
					myRateUsDialogBox = null;
				}
			}
		});
		// Dismissal from any path, including the buttons, clears the reference so the next show
		// builds a new dialog.
		myRateUsDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (myRateUsDialogBox != null && myRateUsDialogBox == dialog) {
					myRateUsDialogBox = null;
				}
			}
		});
		return myRateUsDialogBox;
	}

}
