package com.garlevel.worldofcricket.accessories;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.rewards.RewardCallBack;
import com.garlevel.worldofcricket.rewards.RewardEngine;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.torranix.backend.ConstantsTorranix;
import com.torranix.backend.SocialImplementer;
import com.torranix.backend.UserProfile;

import offerwall.OfferWall;

/**
 * The game's activity: sets up the screen, the game loop and the services the game uses, and
 * gives game-thread code UI-thread helpers (dialogs, toasts, videos, purchases).
 */
public abstract class CricketGameActivity extends AppOnAdActivity implements RewardCallBack {

	private static CricketGameActivity instance;

	/**
	 * Main-thread handler; set in the constructor, since AppOnAdActivity.onCreate posts to it.
	 */
	public static Handler handler;

	public static boolean premiumVesion = false;
	public static boolean comboPack_purchased = false;
	/** Sounds play only while the screen is on. */
	public static boolean wasScreenOn = true;
	/** Set with clickedId when the stadium unzip asks for the storage permission (request 90). */
	public static boolean permissionRequestedFromNewClasses = false;
	public static int clickedId;

	private static final String GAMES_SIGNED_IN = "GAMES_SIGNED_IN";
	private static ProgressDialog progressDialog;

	private CricketDrawView drawView;
	private TimerRewardsEngine supplyEngine;
	private GoogleApiClient apiClient;
	private BroadcastReceiver screenReceiver;

	public CricketGameActivity() {
		instance = this;
		handler = new Handler(Looper.getMainLooper());
	}

	public static CricketGameActivity getInstance() {
		return instance;
	}

	public static Handler getHandler() {
		return handler;
	}

	public abstract void currencyReceived(int worth);

	/** A rewarded video was watched to its end. */
	public abstract void rewardCoins();

	public abstract void adAvailable();

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		// The store is open now: the balance is the one the last launch left.
		Wallet.getInstance().loadRMS();

		Resources.init(this);
		Util.context = getApplicationContext();
		CricketGameCanvas.context = this;
		SocialImplementer.getInstance().initialise_server();

		apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
			@Override
			public void onConnected(Bundle connectionHint) {
				GlobalStorage.getInstance().addValue(GAMES_SIGNED_IN, true);
				onSignInSucceeded();
			}
		}).build();
		LoginManager.getInstance().registerCallback(CallbackManager.Factory.create(), new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result) {
				onFacebookLogin(result.getAccessToken());
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onError(FacebookException error) {
				error.printStackTrace();
			}
		});
		supplyEngine = new TimerRewardsEngine();
		AllTeamProPopUp.getInstance().startSalePack();
		new RewardEngine().checkReward(this, this, true);

		drawView = new CricketDrawView(this, WorldOfCricketCanvas.getInstance());
		setContentView(drawView);

		screenReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				wasScreenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
			}
		};
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, filter);
	}

	/**
	 * The Facebook login of the result leaderboards' sign entry links the torranix profile (made
	 * first when there is none yet) to the Facebook id, which fetches the friends' leaderboards.
	 */
	private void onFacebookLogin(AccessToken token) {
		Profile profile = Profile.getCurrentProfile();
		if (ConstantsTorranix.USER_PROFILE.getUserLoginId().equalsIgnoreCase(UserProfile.USER_LOGIN_ID_BASIC_STRING)) {
			SocialImplementer.getInstance().generateFacebookNewUser(token.getUserId(), profile.getFirstName(), profile.getLastName(), token);
		} else {
			ConstantsTorranix.USER_PROFILE.setFbid(token.getUserId());
			SocialImplementer.getInstance().updateProfileForModeFB(token.getUserId(), profile.getFirstName(), profile.getLastName(), token);
		}
	}

	/**
	 * A player who signed in before is signed in again silently; otherwise the silent sign-in
	 * fails and only beginUserInitiatedSignIn signs in.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (Boolean.TRUE.equals(GlobalStorage.getInstance().getValue(GAMES_SIGNED_IN))) {
			apiClient.connect();
		} else {
			onSignInFailed();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		apiClient.disconnect();
	}

	@Override
	protected void onPause() {
		super.onPause();
		drawView.threadStop();
		drawView.getCanvas().hideNotify();
	}

	@Override
	protected void onResume() {
		super.onResume();
		drawView.getCanvas().showNotify();
		drawView.threadStart();
	}

	/**
	 * Ads stop the game loop; it starts again when the game's window has the focus back.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			drawView.threadStart();
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 90 && permissionRequestedFromNewClasses) {
			permissionRequestedFromNewClasses = false;
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				OnlineDataCallBacks.callForUnzipData(clickedId);
			} else {
				OnlineDataCallBacks.getInstance().setUnzipStart(false, clickedId);
			}
		}
	}

	/**
	 * The view that owns the game loop.
	 */
	public CricketDrawView getCanvas() {
		return drawView;
	}

	public TimerRewardsEngine getSupplyEngine() {
		return supplyEngine;
	}

	/**
	 * The activity is its own Play Games helper.
	 */
	public CricketGameActivity getGameHelper() {
		return this;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return apiClient != null && apiClient.isConnected();
	}

	/**
	 * Result: onSignInSucceeded. May be called from any thread.
	 */
	public void beginUserInitiatedSignIn() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				apiClient.connect();
			}
		});
	}

	/**
	 * Called from the game's touch handling, which holds the canvas lock that the game thread
	 * waits on: the loop is stopped by onPause as the activity finishes, not joined here.
	 */
	public void closeGame() {
		finish();
	}

	public void showofferwall() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				OfferWall.show(CricketGameActivity.this, AdsConstants.TapJoyId, AdsConstants.TapJoy_OfferWAll);
			}
		});
	}

	public static boolean checkInternetConnection() {
		ConnectivityManager conMan = (ConnectivityManager) getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMan != null) {
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();
			return netInfo != null && netInfo.isConnectedOrConnecting();
		}
		return false;
	}

	public static void showInfoAlert(final String message, final String title) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(getInstance()).setTitle(title).setMessage(message)
						.setPositiveButton(StringConstant.OK, null).show();
			}
		});
	}

	public static void DisplayMsg(final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getInstance(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showToast(String message) {
		DisplayMsg(message);
	}

	/**
	 * A video watched to its end ends in rewardCoins().
	 */
	public static void showRewardedAddVideo() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				RewardedVideoAd.getInstance().showRewardedAd();
			}
		});
	}

	public static void appFlierEventForFtueComplete() {
		Analytics.logEvent("FTUE_COMPLETE");
	}

	/**
	 * id only tells the callers apart in logs.
	 */
	public void showProgressDialog(final String title, final String message, int id) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = ProgressDialog.show(CricketGameActivity.this, title, message, true, false);
			}
		});
	}

	public static void dismissProgressDialog(int id) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = null;
			}
		});
	}
}
