/*
 * Abstract base activity that ties the ad, analytics and reminder parts to the activity lifecycle.
 * onCreate publishes itself in the static adsActivity, creates the handler that other classes post
 * UI work to, and creates or reuses the static AppOnAds. After 50 ms it restores the alert
 * setting, re-arms the first reminder, and initialises Flurry and the rewarded-video singleton.
 * onStart and onStop open and close the analytics session. onPause and onResume detach and
 * reattach AppOnAds and pause or resume rewarded video. Dialogs are built by createAdsDialogue and
 * shown or dismissed through posts to adsHandler.
 */
package com.garlevel.adssdk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

public abstract class AppOnAdActivity extends AppOnBillingActivity {
	private Dialog waitDialog;

	/**
	 * Static, so one AppOnAds outlives individual activity instances; a new one is created only
	 * when this is null.
	 */
	public static AppOnAds apponAds;
	private Handler adsHandler;
	/**
	 * Set in every onCreate, so it always refers to the most recently created activity; Analytics
	 * reaches adsHandler through it.
	 */
	public static AppOnAdActivity adsActivity;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adsActivity = this;
		adsHandler = new Handler();
		if (apponAds == null) {
			apponAds = new AppOnAds();
		}
		apponAds.attachActivity(AppOnAdActivity.this);
		apponAds.setup(AppOnAdActivity.this);
		// GlobalStorage must be initialised here, before the delayed task reads "ALARMON" from it.
		GlobalStorage.getInstance().init(AppOnAdActivity.getAdsActivity(), true);

		// One try block covers every step, so an exception from the alarm reset also skips the
		// Flurry and rewarded-video initialisation.
		CricketGameActivity.handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					// With no stored value, no alarm is reset. A value other than "true" or
					// "false" leaves the current setting unchanged.
					if (GlobalStorage.getInstance().getValue("ALARMON") != null) {
						if (GlobalStorage.getInstance().getValue("ALARMON")
								.toString().equalsIgnoreCase("false"))
						{
							AdsConstants.DEFAULT_ALERT_ON = false;
						}else if (GlobalStorage.getInstance().getValue("ALARMON")
								.toString().equalsIgnoreCase("true")) {
							AdsConstants.DEFAULT_ALERT_ON = true;
						}

						if (AdsConstants.DEFAULT_ALERT_ON) {
							RemindersAlerts.resetAlarm(true,AppOnAdActivity.this,"1st");

						}

					}
					Analytics.getInstance().initFlurry(AppOnAdActivity.this);
					RewardedVideoAd.getInstance().init(AppOnAdActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		},50);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// 200 ms, later than the 50 ms task in onCreate, so on a fresh activity initFlurry runs
		// before the session opens.
		CricketGameActivity.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Analytics.getInstance().initAnalytics(AppOnAdActivity.this);
			}
		}, 200);

	}

	@Override
	protected void onStop() {
		super.onStop();
		Analytics.getInstance().endAnalytics(AppOnAdActivity.this);
	}
	
	public static AppOnAdActivity getAdsActivity(){
		return adsActivity; 
	}
	
	public Handler getAdsHandler(){
		return adsHandler; 
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	}

	/**
	 * Only waitDialog, the loading dialog built for id 0, is ever dismissed here.
	 */
	public void dissmissAdsDialogue() {
		   if(adsHandler !=null){
			   adsHandler.post(new Runnable() {
				@Override
				public void run() {
					
					 if(waitDialog != null && waitDialog.isShowing())
					 waitDialog.dismiss();
					
				}
			});
		   }
	}
	
	public void showAdsDialogue(final int id) { 
		// only the house ad dialog (id 2) is shown this way
		if(adsHandler !=null && id==2){
			 adsHandler.post(new Runnable() {
				@Override
				public void run() {
					
					 // For id 2, AppOnAds supplies the dialog. Exceptions thrown by show() are
					 // swallowed.
					 Dialog dialog = createAdsDialogue(id);
					if (dialog != null) {
						try{
							dialog.show();
						}catch(Exception e){
							System.out.println();
						}
					}
				}
			});
			
		}
		
	}

	/**Create Respected Dialog: 0 = loading, 2 = house ad**/
	protected Dialog createAdsDialogue(int id) {
		Dialog dialog=null;
		// Any other id returns null, which showAdsDialogue skips.
		switch (id) {
		case 0:
			 dialog = new ProgressDialog(this);
			 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			((ProgressDialog) dialog).setMessage("Please wait... loading ads");
			dialog.setCancelable(false);
			// Kept so that dissmissAdsDialogue and onResume can close it later.
			waitDialog = dialog;
			break;
			
		case 2:
			dialog=apponAds.getHouseAdDialog();
			
			break;
			
		}
		return dialog;
	}

	


	@Override
	protected void onPause() {
		super.onPause();
		// Matched by the attachActivity call in onResume.
		apponAds.dettachActivity();
		RewardedVideoAd.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// A fresh instance is attached but neither set up nor given excecuteDismissEntry. An
		// existing one is reattached and then runs excecuteDismissEntry.
		if (apponAds == null) {
			apponAds = new AppOnAds();
			apponAds.attachActivity(AppOnAdActivity.this);
		} else {
			apponAds.attachActivity(AppOnAdActivity.this);
			apponAds.excecuteDismissEntry();
		}
		// The dismissal is posted to the handler, so the dialog stays visible until that task
		// runs.
		if (waitDialog != null && waitDialog.isShowing()) {
			   dissmissAdsDialogue();
		}

		RewardedVideoAd.getInstance().resume();
	}

	/**
	 * Returns true only when PackageManager finds the package; NameNotFoundException means it is
	 * not installed.
	 */
	public boolean isPackageExists(String packagename) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(packagename,
					PackageManager.GET_META_DATA);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}

		return app_installed;
	}
	
	@Override
	public String getPackageName() {
		// Stays null if looking up the application context throws.
		String packageName = null;
		try{
			packageName = getApplicationContext().getPackageName();
		}
		catch(Exception e){}
		return packageName;
	}
	
	// Destroy
	@Override
	public void onDestroy() {
		// The ads are released before the activity finishes its own teardown in super.onDestroy.
		if(apponAds!=null)
			apponAds.destroy();
		super.onDestroy();
	}

}
