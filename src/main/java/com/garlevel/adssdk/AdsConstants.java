/*
 * Holds app-wide configuration as static fields: ad network and analytics identifiers, reward
 * amounts, reminder alert texts and time spans in milliseconds. Fields declared without final can
 * be reassigned at run time; AppOnAdActivity does this with DEFAULT_ALERT_ON from a stored
 * preference, so readers see whatever value was written last.
 */
package com.garlevel.adssdk;

public class AdsConstants {
	
	/**
	 * On Each game setup .. Please upadte this fileds
	 */
	public static String App_Id = "YOUR_APP_ID";
	/**
	 * Like App_Id above, this field is not final, so any class can overwrite it at run time.
	 */
	public static String Security_Key = "YOUR_SECURITY_KEY";
	
	public static final String ADMOB_TRIGGER_AD = "YOUR_ADMOB_TRIGGER_AD_UNIT_ID";
	public static final String ADMOB_FULLSCREEN_ID = "YOUR_ADMOB_FULLSCREEN_AD_UNIT_ID";
	public static final String ADMOB_REWARDED_VIDEO_MEDIATION = "YOUR_ADMOB_REWARDED_VIDEO_AD_UNIT_ID";
	
	public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String FB_FULLSCREEN_ADS = "YOUR_FACEBOOK_FULLSCREEN_PLACEMENT_ID";
	
	public static final String VANGULE_APP_ID = "YOUR_VUNGLE_APP_ID";
	public static final String AD_ZONE_ID = "YOUR_AD_ZONE_ID";
	
	public static final String CHARTBOOST_APPID="YOUR_CHARTBOOST_APP_ID";
	public static final String CHARTBOOST_APP_SIGNATURE="YOUR_CHARTBOOST_APP_SIGNATURE";
	
	public static final String AD_COLONY_APP_ID="YOUR_ADCOLONY_APP_ID";
	public static final String AD_COLONY_REWARDED_ZONE_ID = "YOUR_ADCOLONY_REWARDED_ZONE_ID";
	public static final String AD_COLONY_NON_REWARDED_ZONE_ID = "YOUR_ADCOLONY_NON_REWARDED_ZONE_ID";
	
	public static String SCREEN_NAME = "WOC_Mainmenu";
	public static String SCREEN_NAME_REWARD = "WOC_RewardedVideo";
	
	public static final String FLURRY_KEY = "YOUR_FLURRY_KEY";

	public static final String LEADER_BOARD_APP_KEY = "YOUR_LEADERBOARD_ID";
	
	
	//TAPJOY
	public static final String TapJoyId = "YOUR_TAPJOY_SDK_KEY";
	public static final String TapJoy_OfferWAll = "WOCplacement";
	
	
	public static final String IN_APP_PURCHASE_PUBLIC_KEY = "YOUR_IN_APP_PURCHASE_PUBLIC_KEY";
	/**
	 * 10*60*1000 = 600,000 ms, which is ten minutes.
	 */
	public static final int EXTRA_TIME_ON_FIRST = 10*60*1000;

	
	//-- Rewarded Videos---  
	
	public static final boolean CONSIDER_REWARDS_IN_ALERTS = false;
	
	
	/**
	 * This and REWARD_COINS both start at 50 and are mutable, so the two can diverge if code
	 * changes one of them.
	 */
	public static int FIXED_REWARD_COINS = 50;
	public static int REWARD_COINS = 50;
	
	
	
	//---Reminder Alerts >>	
	public static  int MIDDLE_AD_TIME_DELAY = 20*1000;
	/**
	 * AppOnAdActivity.onCreate overwrites this from the stored "ALARMON" value ("true" or "false",
	 * any case). When the result is true, it resets the first reminder alarm. MIDDLE_AD_TIME_DELAY
	 * above is 20,000 ms.
	 */
	public static  boolean DEFAULT_ALERT_ON = true;
	public static  boolean PLAY_SOUND_ON_1ST_ALERT = true;
	public static  boolean PLAY_SOUND_ON_XST_ALERT = true;
	
	/**
	 * These products are computed in int. One day is 86,400,000 ms, and five days is 432,000,000
	 * ms, still below Integer.MAX_VALUE (about 2.147 billion). A span longer than about 24.8 days
	 * would overflow, so it would need a long literal.
	 */
	public final static int FIRST_TIME_ALARM_DIFFRENCE = 24*3600*1000;
	/**
	 * 3*24*3600*1000 = 259,200,000 ms, three days.
	 */
	public final static int SECOND_ALARM_TIME_DIFFRENCE =  3*24*3600*1000;
	public final static int THIRD_ALARM_TIME_DIFFRENCE =  5*24*3600*1000;

	/**
	 * final fixes only the array reference; its elements can still be replaced. Every line except
	 * the first carries the literal token xx.
	 */
	public final static String[] REWARD_BASED_ALERTS_TEXT = {
		"You daily reward awaits you.",
		"Please come and collect your xx reward.",
		"Hurry! You have received xx reward. Come and collect.",
		"Daily reward of xx is waiting for you!",
		"Collect your xx reward and get going!",
		"Congrats! You have received xx reward!",
		};
	
	
	public static final int GEMS_FOR_GOOGLE_SIGN_IN= 50;
	// like page on facebook, and get a reward.
	public static final int FACEBOOK_LIKE_AWARD= 50;
	
	public final static String[] NON_REWARD_BASED_ALERTS_TEXT = {
			"Smash your way to victory! Play World of Cricket now!",
			"Hit, run and score! Play World of Cricket now!",
			"The World of Cricket is waiting for you. Play now!",
			"Many more challenges to go! Play World of Cricket now!",
			"The pitch is ready. All it needs is you. Play now!",
	};
	

	// ---ALERT CONST--- /
	public final static String[] DAILY_COIN_REWARDS = {	"50 Coins",
		"100 Coins",
		"150 Coins",
		"200 Coins",
		"250 Coins",
		"50 Coins"
	};
	/**
	 * Six int amounts, the same count as the DAILY_COIN_REWARDS labels above.
	 */
	public final static int[] DAY_REWARDS = {50,100,150,200,50,50};

	/** Max Time Out */
	public static final int MAX_TIME_OUT_CANCALABLE = 12000;
	
	/**
	 * 300,000 ms (five minutes) for the exit case, against 600,000 ms (ten minutes) for the
	 * general case below.
	 */
	public static  int VIDEO_ADS_TIMING_ON_EXIT = 5*60*1000;
	public static  int VIDEO_ADS_TIMING_GENERAL = 10*60*1000;



}
