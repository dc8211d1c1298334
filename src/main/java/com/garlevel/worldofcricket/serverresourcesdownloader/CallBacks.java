/*
 * A singleton that receives status callbacks from the download-and-unzip task and keeps the shared
 * flags: whether an unzip is running, whether the data is available, and the last progress
 * percent. After a successful unzip it saves the availability flag to GlobalStorage. The first
 * failure of a download from the current URL switches ZipAndUnzipUtil.zipURL and starts a fresh
 * task once. A second failure resets the state instead.
 */
package com.garlevel.worldofcricket.serverresourcesdownloader;

import android.annotation.TargetApi;
import android.app.AlertDialog;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;

public class CallBacks implements ExternalResourcesDownloadingStatus {
	static CallBacks instance = null;
	/**
	 * Holds the id passed to unzipStart while work is in progress; -1 means nothing is running.
	 */
	private static int resortDataDownding = -1;
	
	
	private static String apkVersionKey="curentApkVersionStr";
	private static String curentApkVersion="0.0";
	
	public static CallBacks getInstance(){
		
		if(instance == null){
			instance = new CallBacks();
		}
		return instance;
	}

	
	int progreePercent = 0;

	private boolean isClickOnResort = false;
	private boolean isKitchenDataAvilable = false;
	private String kichenDataAvilable = "kitchenDataAvil";
	private boolean isUnzippingStart = false;

	private boolean isDownloadDataForVersion_0 = false;
	/**
	 * Static, so the one-retry limit holds across every task instance; it is reset on success and
	 * on final failure.
	 */
	private static boolean isFallbackRetried = false;

	@Override
	public void unzipComplete() {
		
		setUnzipStart(false);
		setEgyptDataAvilable(true);
		resortDataDownding = -1;
		// Clearing the retry flag here lets a later failed download retry from the fallback URL
		// again.
		isFallbackRetried = false;
		GlobalStorage.getInstance().addValue(kichenDataAvilable,isEgyptDataAvilable());
		if (isClickOnResort) {
			CricketGameActivity.showInfoAlert(StringConstant.Data_downloaded_successfully, StringConstant.World_Of_Cricket);
		}
	}

	AlertDialog myDownloadDialogBox = null;

	@Override
	public void unzipStart(int resortnameForZip) {
		resortDataDownding = resortnameForZip;
		
		playEffect(resortnameForZip);
		setUnzipStart(true);

	}

	static ZipAndUnzipUtil unzipInsatnce = null;

	public void playEffect(int resortID) {

	}


	@Override
	public void unzipFailed(String message) {
		// first failure: retry once from the fallback URL
		if(!isFallbackRetried && ZipAndUnzipUtil.zipURL.equalsIgnoreCase(ZipAndUnzipUtil.url_final)){
			isFallbackRetried = true;
			if(Resources.getResDirectory().equals("lres")){
				ZipAndUnzipUtil.zipURL=ZipAndUnzipUtil.UrlFor_LFC_+"STADIUM_2_Xres.zip";
			}
			else{
				ZipAndUnzipUtil.zipURL=ZipAndUnzipUtil.UrlFor_LFC_+"STADIUM_2_Xres.zip";
			}
			// Keeping url_final equal to zipURL means a second failure still passes the URL test,
			// but isFallbackRetried is already true, so that failure falls to the reset branch.
			ZipAndUnzipUtil.url_final=ZipAndUnzipUtil.zipURL;
			callForUnzipData();
		} else{
		isFallbackRetried = false;
		resortDataDownding = -1;
		setUnzipStart(false);
		if (isClickOnResort) {
			CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data,"");
		}
		}
	}

	@TargetApi(11)
	public static void callForUnzipData() {
		unzipInsatnce = new ZipAndUnzipUtil();
		try {
			unzipInsatnce.execute(ZipAndUnzipUtil.zipURL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setProgressBarUpdate(int upgradePercent) {
		this.progreePercent = upgradePercent;
	}

	public boolean isEgyptDataAvilable() {
		return isKitchenDataAvilable;
	}

	public void setEgyptDataAvilable(boolean isEgyptDataAvilable) {
		this.isKitchenDataAvilable = isEgyptDataAvilable;
	}

	public void setUnzipStart(boolean downloadStart) {
		this.isUnzippingStart = downloadStart;
	}
}
