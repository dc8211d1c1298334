/*
 * Opens a fixed web page in the device browser. When the canvas is not in state 2, it also credits
 * 50 currency. Without a connection it shows a network message and gives no reward.
 */
package com.garlevel.facebook;

import android.content.Intent;
import android.net.Uri;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

public class FacebookLike {

	private static FacebookLike instance;
	public static boolean facebookLike = false;

	private FacebookLike() {

	}

	public static FacebookLike getInstance() {

		if (instance == null) {
			instance = new FacebookLike();
		}
		return instance;
	}

	/**
	 * Returns false only when the connection check fails. The reward is granted right after
	 * startActivity, and nothing waits for the browser's result.
	 */
	public boolean doFaceBookLike() {

		boolean isNetworkAvailable = true;
		if (CricketGameActivity.checkInternetConnection()) {

			Intent browserIntent = new Intent("android.intent.action.VIEW",
					Uri.parse("http://page.example/studio"));
			browserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			WorldOfCricketActivity.getInstance().startActivity(browserIntent);
			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 2) {
				CricketGameActivity.getInstance().currencyReceived(50);
			}
		} else {
			isNetworkAvailable = false;
			CricketGameActivity
					.DisplayMsg(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION);
		}

		return isNetworkAvailable;
	}
}
