/*
 * Tracks, downloads and checks the extra data for two stadiums, keeping per-stadium state in
 * static arrays indexed 0 and 1. load() builds each stadium's download URLs, resets the stored
 * data when the app version changes, and re-locks any stadium whose recorded files are missing
 * from storage. download_stadium_data() asks the user to confirm in a dialog; accepting leads to
 * unzipData(), which checks storage space, write permission and network before callForUnzipData()
 * starts an OnlineZipAndUnzipUtil task for the stadium's current URL. The unzip callbacks then
 * update the running and availability flags, and on a failure they switch between the two URLs
 * once. getURL() (called by load) must run before any download, because onlineZipURLs stays null
 * until then.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

import java.io.File;
import java.util.Vector;

public class OnlineDataCallBacks implements ExternalResourcesDownloadingStatus {

	/**
	 * Created lazily by getInstance; the static unzipData path also reaches state through it.
	 */
	static OnlineDataCallBacks instance = null;

	/**
	 * Holds the most recent task started for each index by callForUnzipData; each call replaces
	 * the old one.
	 */
	static OnlineZipAndUnzipUtil unzipInsatnce[] = {null,null,null};


	/**
	 * The key arrays below are parallel: entry i belongs to stadium index i, and load() loops over
	 * this array's length.
	 */
	public static final  String[] onlineZipURLKey = { "Stadium_2_URL", "Stadium_3_URL"	};

    /**
     * GlobalStorage key under which the Vector of expected relative file paths is kept for each
     * index.
     */
    public static final String[] fileNameString = {
            "Stadium_2_TotalFiles",
            "Stadium_3_TotalFiles"};

	public static final String[] noOffileString = {
            "Stadium_2_NoOfFiles",
            "Stadium_3_NoOfFiles"};

	/**
	 * GlobalStorage key of the Boolean availability flag, written in unzipComplete and read back
	 * in loaddownloadedDataInformation.
	 */
	public static final String[] worldofCrickeDataAvilable = {
			"Stadium_2_DataAvil",
			"Stadium_3_DataAvil"};

	/**
	 * Expected relative file paths per index, checked one by one by verifyFiles; replaced by the
	 * stored Vector whenever one exists.
	 */
	private static Vector[] fileName 	= {
			new Vector(),
	new Vector(), new Vector()};

	/**
	 * URL in use for each index: getURL sets the Torranix link, and unzipFailed swaps it with the
	 * LFC link.
	 */
	public static String[] onlineZipURLs 	    = {null,null};
	
	public static boolean[] isWorldCupDataAvilable = {false,false};

	public static boolean[] isDownLoadDataChecked = {false,false};

	/**
	 * Set to the index while its unzip runs and back to -1 when it finishes, fails or cannot
	 * start.
	 */
	private static int[] resortDataDownding = {-1,-1};
	
	int progreePercent = 0;


	public static String[] UrlFor_LFC_         = {null,null};

    public static String[] UrlFor_TORRANIX_  = {null,null};

	/**
	 * True between unzipStart and unzipComplete or the final failure; download_stadium_data uses
	 * it to avoid starting a second task.
	 */
	private boolean[] isUnzippingStart         = {false,false};;

	/**
	 * Set once the user asks for a download; only then do the completion and failure callbacks
	 * show alerts or send analytics.
	 */
	private boolean[] isClickOnResort          = {false,false};;

	private boolean[] isStartTogetZipFileUrl   = {false,false};;

	/**
	 * True when the stored APK version is missing or differs from the installed one; load() then
	 * resets every index's data.
	 */
	private boolean isVersionUpdate            = false;

	private static String apkVersionKey        = "curentApkVersionStr";

	private static String curentApkVersion     = "0.0";


	/**
	 * Builds both URLs from getFileSysytem; for index 1 the Torranix link ends in
	 * "STADIUM_3_Xres.zip", and that link becomes the current one.
	 */
	public void getURL() {
		for(int i =0; i < UrlFor_LFC_.length;i++)
			UrlFor_LFC_[i] = "http://www.stadium-files.example/WorldOfCricket/"+getFileSysytem(i)+".zip";
		for(int i =0; i < UrlFor_TORRANIX_.length;i++) {
			UrlFor_TORRANIX_[i] = ZipAndUnzipUtil.UrlFor_Torranix_+getFileSysytem(i)+".zip";
			onlineZipURLs[i] = UrlFor_TORRANIX_[i];
		}
	}
	public static OnlineDataCallBacks getInstance() {
		if (instance == null) {
			instance = new OnlineDataCallBacks();
		}
		return instance;
	}

	public void load() {
		try {
			getURL();
			PackageManager manager = CricketGameActivity.getInstance().getPackageManager();
			PackageInfo info = manager.getPackageInfo
					(CricketGameActivity.getInstance().getPackageName(), 0);
			String apkVersion = info.versionName;

			// A first run with no stored version also counts as an update, so the new version is
			// stored and the data is reset.
			if(GlobalStorage.getInstance().getValue(apkVersionKey) != null) {
				curentApkVersion = (String) GlobalStorage.getInstance().getValue(apkVersionKey);
				if(!curentApkVersion.equalsIgnoreCase(apkVersion)) {
					isVersionUpdate = true;
					curentApkVersion = apkVersion;
					GlobalStorage.getInstance().addValue(apkVersionKey,apkVersion);
				}
			} else {
				curentApkVersion = apkVersion;
				GlobalStorage.getInstance().addValue(apkVersionKey,apkVersion);
				isVersionUpdate = true;
			}
		for(int id =0; id < onlineZipURLKey.length; id++) {
			loaddownloadedDataInformation(id);

			// resetServerData clears the availability flag, so after a version change the file
			// check below is skipped for that index.
			if (isVersionUpdate) {
				resetServerData(id);
			}

			if(isWorldCupDataAvilable[id]) {
				boolean isAvilable = false;
				// The external directory is checked when it exists; otherwise the app's internal
				// file path is used, and a missing path counts as unavailable.
				File extPath = new File(OnlineZipAndUnzipUtil.getExternalPath());
				if (extPath.exists()) {
					if(verifyFiles(extPath.getAbsolutePath(),id)){
						isAvilable = true;
					} else {
						isAvilable = false;
					}
				} else {
					File file = CricketGameActivity.getInstance().getFileStreamPath(OnlineZipAndUnzipUtil.getInternalPath());
					if (!file.exists()) {
						isAvilable = false;
					}else if(verifyFiles(file.getAbsolutePath(),id)){
						isAvilable = true;
					} else {
						isAvilable = false;
					}
				}
				// Missing files re-lock the matching stadium (index 0 is stadium 1), select
				// stadium 0, save the settings and clear the in-memory flag.
				if(!isAvilable) {
					OnlineZipAndUnzipUtil.reset(id);
					MatchSettingMenu.getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(id+1,false);
					MatchSettingMenu.getQuickPlayMatchSettingInformation().setStediumId(0);
					MatchSettingMenu.getInstance().saveSetting();
					setEgyptDataAvilable(false,id);
				}
			}
		}
		} catch (Exception e) {
			// Any exception ends the loop, so later indices keep whatever state was loaded before
			// it.
			e.printStackTrace();
		}
	}

	private void resetServerData(int id) {
		OnlineZipAndUnzipUtil.reset(id);
		setEgyptDataAvilable(false,id);
	}
	/**
	 * Clears the running state, marks the data available and stores the flag so the next load()
	 * sees it.
	 */
	public void unzipComplete(int index) {
		setUnzipStart(false, index);
		setEgyptDataAvilable(true,index);
		resortDataDownding[index] = -1;
		GlobalStorage.getInstance().addValue(worldofCrickeDataAvilable[index],isEgyptDataAvilable(index));
		if(isClickOnResort[index]) {
			CustomAnalytics.stadiumDownloaded(index);
			CricketGameActivity.showInfoAlert(StringConstant.Data_downloaded_successfully,
					StringConstant.World_Of_Cricket);
		}
	}
	public void unzipStart(int index) {
		resortDataDownding[index] = index;
		setUnzipStart(true, index);
	}

	/**
	 * Throws if getURL has not run, since the current URL is then null. When the LFC link also
	 * fails, Torranix is restored for the next attempt and the running state is cleared.
	 */
	public void unzipFailed(String error,int index) {
		// fall back to the secondary link once the primary one fails
		if(onlineZipURLs[index].equalsIgnoreCase(UrlFor_TORRANIX_[index])) {
			CricketGameActivity.DisplayMsg(" Torranix failed LFC Link use");
			onlineZipURLs[index] = UrlFor_LFC_[index];
			callForUnzipData(index);
		} else {
			onlineZipURLs[index] = UrlFor_TORRANIX_[index];
			resortDataDownding[index] = -1;
			setUnzipStart(false, index);
			if (isClickOnResort[index]) {
				CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
			}
		}
	}

	/**
	 * Returns true only when the data is available and no unzip is running. Otherwise it returns
	 * false after showing either the confirmation dialog or a network alert, or after doing
	 * nothing when an unzip is already in progress.
	 */
	public boolean download_stadium_data(int index) {
		if(isUnzipStart(index) ||  !isWorldCupDataAvilable[index])
		{
			if(CricketGameActivity.checkInternetConnection()) {
				Log.v( "DOWNLOAD", " INTERNET CONNECTION IS AVAILABLE");
				isClickOnResort[index] = true;
				// A running unzip is only logged; no second task or dialog is started.
				if(isUnzipStart(index)) {
					Log.v( "DOWNLOAD", "UNZIP DATA AVAILALE");
				} else if(!isUnzipStart(index) && !isWorldCupDataAvilable[index]) {
				createAndShowUnzipData(StringConstant.you_need_coins_to_1000, index);
				}
			}else {
				Log.v( "DOWNLOAD", "LOST INTERNET CONNECTION");
				CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
			}
		}else {
			return true ;
		}
		return false;
	}
	
	
	
	public boolean isEgyptDataAvilable(int index) {
		return isWorldCupDataAvilable[index];
	}

	public void setEgyptDataAvilable(boolean isEgyptDataAvilable,int index) {
		isWorldCupDataAvilable[index] = isEgyptDataAvilable;
	}
	public boolean isUnzipStart(int index)  {
		return isUnzippingStart[index];
	}

	public void setUnzipStart(boolean downloadStart,int index) {
		isUnzippingStart[index] = downloadStart;
	}

	/**
	 * With nothing stored, the existing file list is emptied and availability defaults to false.
	 */
	public void loaddownloadedDataInformation(int index) {
		if(GlobalStorage.getInstance().getValue(fileNameString[index]) != null) {
			fileName[index] = (Vector) GlobalStorage.getInstance().getValue(fileNameString[index]);		
		}else {
			fileName[index].removeAllElements();
		}

		if(fileName[index] == null) {
			fileName[index] = new Vector<>();
			fileName[index].removeAllElements();
		}
		
		if(GlobalStorage.getInstance().getValue(worldofCrickeDataAvilable[index]) != null) {	
			isWorldCupDataAvilable[index] = (Boolean)GlobalStorage.getInstance().getValue(worldofCrickeDataAvilable[index]);
		}else {
			isWorldCupDataAvilable[index] = false;
		}
	}

	/**
	 * Returns false for an empty list or the first missing file, and true when no list exists;
	 * e.g. path "/x" with ["a.png"] checks "/x/a.png".
	 */
	private boolean verifyFiles(String path,int id) {
		if (OnlineDataCallBacks.getFileNameVector(id)!= null) {
			Vector fileNameTemp = OnlineDataCallBacks.getFileNameVector(id);
			if (fileNameTemp.size() == 0) {
				return false;
			}
			for (int i = 0; i < fileNameTemp.size(); i++) {
				String filesPath = (String) fileNameTemp.elementAt(i);

				File pt = new File(path + "/" + filesPath);

				if (!pt.exists()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The single confirmation dialog; every dismiss, cancel and back-key path sets it back to null
	 * so a new one can be built.
	 */
	private AlertDialog myDownloadDialogBox = null;
	
	public void setMyDownloadDialogBox(AlertDialog myDownloadDialogBox) {
		this.myDownloadDialogBox = myDownloadDialogBox;
	}

	/**
	 * Posted to the activity's handler; any dialog still showing is cancelled and the field nulled
	 * first, because the builder below reuses a non-null field instead of creating a new dialog.
	 */
	public void createAndShowUnzipData(final String message,final int id) {
		CricketGameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				try {
					
					if(myDownloadDialogBox != null && myDownloadDialogBox.isShowing()) {
						myDownloadDialogBox.cancel();
					}
					myDownloadDialogBox = null;

					myDownloadDialogBox = createDialogBoxForUnzipDataAlert(message,id);
						myDownloadDialogBox.show();
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

	}

	private AlertDialog createDialogBoxForUnzipDataAlert(String message, final int id) {
		if(myDownloadDialogBox != null) {
			return myDownloadDialogBox;
		}
		myDownloadDialogBox = new AlertDialog.Builder(CricketGameActivity.getInstance())
				.setTitle(StringConstant.CONFIRM_UNLCOK_TITLE)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						// The URL and network are checked again at click time, since either may
						// have changed while the dialog was open.
						if(myDownloadDialogBox != null) {
							dialog.dismiss();
							myDownloadDialogBox = null;
						}
						

						if(onlineZipURLs[id] != null) {
							if(CricketGameActivity.checkInternetConnection()) {
								unzipData(id); // MAIN FUNCTION TO
								// DOWNLOAD FILES FROM SEVER  
							}else {
								resortDataDownding[id] = -1;
								setUnzipStart(false,id);
								CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
							}
						}else {
							CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data,"");
						}
					}
				})
				.setNegativeButton(StringConstant.NOT_NOW, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						if (myDownloadDialogBox != null) {
							dialog.dismiss();
							myDownloadDialogBox = null;
						}
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Returns false so the back key is not consumed after the dialog is
						// dismissed.
						if ((keyCode ==  KeyEvent.KEYCODE_BACK)) {
                            if ((myDownloadDialogBox != null)) {
                                dialog.dismiss();
                                myDownloadDialogBox = null;
                            }
                        }
						return false;
					}
				})
				.create();
		myDownloadDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				// Only the dialog currently held clears the field, so an older dialog's cancel
				// cannot null a newer one.
				if(myDownloadDialogBox != null && dialog != null && myDownloadDialogBox == dialog) {
					dialog.dismiss();
					myDownloadDialogBox = null;
				}
			}
		});
		
		myDownloadDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(myDownloadDialogBox != null && myDownloadDialogBox == dialog) {
					myDownloadDialogBox = null;
				}
			}
		});
		
		return myDownloadDialogBox;
	}

	/**
	 * Requires free space for OnlineZipAndUnzipUtil.size on external or internal storage. On API
	 * 23+ without write permission, it records the index in clickedId, requests the permission
	 * with code 90 and returns without downloading. Otherwise it checks the URL and network and
	 * then starts the task.
	 */
	@SuppressLint("NewApi")
	static void unzipData(int index) {
		if (OnlineZipAndUnzipUtil.isExtrenalStorageAvailable(OnlineZipAndUnzipUtil.size)
				|| OnlineZipAndUnzipUtil.isInternalStorageAvailable(OnlineZipAndUnzipUtil.size)) {
			if (OnlineDataCallBacks.canMakeSmores()) {

				int hasWriteContactsPermission = 0;
				hasWriteContactsPermission = CricketGameActivity.
						getInstance().
						checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if(hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {				
					CricketGameActivity.permissionRequestedFromNewClasses = true;
					CricketGameActivity.clickedId = index;
					CricketGameActivity.getInstance().requestPermissions(
							new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},90);

				} else {
					if(onlineZipURLs[index] != null) {
						if(CricketGameActivity.checkInternetConnection()) {
							callForUnzipData(index);
						}else {
							resortDataDownding[index] = -1;
							OnlineDataCallBacks.getInstance().setUnzipStart(false,index);
							CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
						}
					}else {
						CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data,"");
					}
				}
			} else {
				if(onlineZipURLs[index] != null) {
					if(CricketGameActivity.checkInternetConnection()) {
						callForUnzipData(index);
					}else {
						resortDataDownding[index] = -1;
						OnlineDataCallBacks.getInstance().setUnzipStart(false,index);
						CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
					}
				}else {
					CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data,"");
				}
			}
		} else {

			CricketGameActivity.showInfoAlert(StringConstant.Not_enough_memory,"");
		}
	}
	
	// runtime permissions are needed from Marshmallow on
	static boolean canMakeSmores() {
		// Below API 23 unzipData skips the permission check entirely.
		return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
	}
	
	/**
	 * Starts a new task for each call, passing the index's current URL; exceptions are only
	 * printed and leave the running flags unchanged.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
	public static void callForUnzipData(int index) {
		try {
			unzipInsatnce[index] = null;
			unzipInsatnce[index] = new OnlineZipAndUnzipUtil(index);
			unzipInsatnce[index].execute(new String[] { onlineZipURLs[index] });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Index 0 gives "STADIUM_2_Xres", 1 gives "STADIUM_3_Xres", and any other value falls back to
	 * the first.
	 */
	public static String getFileSysytem(int index) {
		switch (index ) {
			case 0:
				return "STADIUM_2_Xres";
			case 1:
				return  "STADIUM_3_Xres";
		}
		return "STADIUM_2_Xres";
	}

	/**
	 * Returns the shared Vector itself, so changes made by a caller change the list verifyFiles
	 * checks.
	 */
	public static Vector getFileNameVector(int index) {
		return fileName[index];
	}


}
