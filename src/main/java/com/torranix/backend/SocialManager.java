/*
 * Gives the game one shared entry point for backend calls, each forwarded to
 * SocialImplementer.getInstance(). Fetches, profile updates and the time request first check that
 * the device has an active network connected or connecting, and skip the call otherwise, while
 * user creation, the secret key, the friend list and the score updates forward without that check.
 */
package com.torranix.backend;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;

public class SocialManager {

	
	private static SocialManager instance;

	/**
	 * Creates the instance on first call; the check and assignment use no lock, so the first call
	 * belongs on one thread to end with a single instance.
	 */
	public static SocialManager getInstance(){
		
		if (instance == null)
			instance = new SocialManager();
		return instance;
		
	}
	public void fetchGeoAndTimer(){

		if (checkInternetConnection()){
			SocialImplementer.getInstance().fetchGeoAndTimer();
		}
    }

	public String getAppSecretKey(){

		return SocialImplementer.getInstance().getAppSecretKey();
	}
	
	public long fetchCurrentTimeSynchronous() {
		
		if (checkInternetConnection()){
			return SocialImplementer.getInstance().fetchCurrentTimeSynchronous();
		}
		// Returns -1 when offline, so callers must treat -1 as no time rather than as a timestamp.
		return -1;
	}
	
	/**
	 * Unlike most calls here, this one doesn't check connectivity first.
	 */
	public void createNewUser_FetchOldUser_FromServer() {
		
			SocialImplementer.getInstance().createNewUser_FetchOldUser_FromServer();
	}
	
	public void updateProfileOnServer() {
		if (checkInternetConnection()){
			SocialImplementer.getInstance().updateProfileGeneral();
		}
	}
	
	/**
	 * Gets the ConnectivityManager from CricketGameActivity's instance; a null manager or no
	 * active network gives false, and a network that is still connecting counts as connected, so a
	 * call may go out before the link is usable.
	 */
	private static final boolean checkInternetConnection() {
		boolean isConnected = false;
		ConnectivityManager conMan = (ConnectivityManager) 
				CricketGameActivity.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMan != null) {
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();
			if(netInfo != null && netInfo.isConnectedOrConnecting()) {
				isConnected = true;
			}
		} 
		return isConnected;
	}
	
	public void get_FriendList(UserProfile profile) {
		SocialImplementer.getInstance().friendList_fetch(profile);
	}
	
	  public void fetch_User_specific_Leaderboard(UserProfile profile, String leadBoardID, int wc_index,
			  int ch_index) {
		 if (checkInternetConnection()) {
		      SocialImplementer.getInstance().get_User_Specific_LeadarBoard(profile,leadBoardID,wc_index,ch_index);
		  }
	 }
	  
	  
	  public void fetchLeaderboard_User_nearby(UserProfile profile, String leadBoardID, int wc_index, 
		      int ch_index) {
		    if (checkInternetConnection()) {
		      SocialImplementer.getInstance().getLeadarBoard_User_nearby(profile,leadBoardID,wc_index,ch_index);
		    }
		  }

	/**
	 * Score updates forward without a connectivity check, so they reach SocialImplementer even
	 * offline.
	 */
	public void updateScore(UserProfile pro, long score, String leaderBoardID,  int wc_index, int ch_index) {

    	SocialImplementer.getInstance().updateScore( pro, score, leaderBoardID, wc_index, ch_index);

    }

	public void update_FB_Score(UserProfile pro, long score, String leaderBoardID, int wc_index, int ch_index){

		SocialImplementer.getInstance().update_FB_Score( pro, score, leaderBoardID, wc_index, ch_index);
		
	}



	public void fetch_User_specific_Leaderboard_quickPlay(UserProfile profile, String leadBoardID, int over_count) {
		if (checkInternetConnection()) {
			SocialImplementer.getInstance().get_User_Specific_LeadarBoard_quickPlay(profile,leadBoardID,over_count);
		}
	}

	public void fetchLeaderboard_User_nearby_quickPlay(UserProfile profile, String leadBoardID,  int over_count) {
		if (checkInternetConnection()) {
			SocialImplementer.getInstance().getLeadarBoard_User_nearby_quickPlay(profile,leadBoardID,over_count);
		}
	}

	public void updateScore_quickPlay(UserProfile pro, long score, String leaderBoardID,  int over_count) {

		SocialImplementer.getInstance().updateScore_quickPlay( pro, score, leaderBoardID, over_count);

	}

	public void update_FB_Score_quickPlay(UserProfile pro, long score, String leaderBoardID, int over_count){

		SocialImplementer.getInstance().update_FB_Score_quickPlay( pro, score, leaderBoardID, over_count);

	}

}
