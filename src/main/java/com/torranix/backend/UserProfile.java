/*
 * Holds the player's local profile (login mode and id, names, social ids, version and purchase
 * counters), stores it in a record store, and builds the key/value lists that server requests
 * post. The reset and init methods set three linked fields together: the login mode, the login id,
 * and which id attribute names the user. saveDefaultRMS, saveRms and loadRms handle fifteen
 * strings in one fixed order, so all three must change together. saveRms also recomputes a SHA-1
 * checksum over the gzip and Base64 wrapped game data, which getKeyValuesForSaveStorageData sends
 * with a fresh copy of that data. Every other builder fills parallel key and value arrays, most
 * starting with the app secret key.
 */
package com.torranix.backend;

import android.util.Log;

import com.garlevel.billing.util.Base64;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.torranix.sdk.PBProfileScores;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile {

	// Constants
	public static String GUEST_MODE_STRING = "guest";
	/**
	 * Login mode values stored in userLoginMode by the init and reset methods.
	 */
	public static String FB_MODE_STRING = "fb";
	public static String GOOGLE_MODE_STRING = "google";
	/**
	 * Attribute names stored in userAttributeMode; the Google and fb names are also the last key
	 * in their update-profile requests.
	 */
	public static String FB_ID_ATTRIBUTE_STRING = "fbid";
	public static String GOOGLE_ID_ATTRIBUTE_STRING = "googleid";
	public static String DEVICE_ID_ATTRIBUTE_STRING = "deviceid";
	/**
	 * Default userLoginId; isUserPresent treats any other id as a present user.
	 */
	public static String USER_LOGIN_ID_BASIC_STRING = "firstlyOrGuest";

	/**
	 * Names sent with an "attrib:" prefix by the create and update profile builders.
	 */
	public static String FIRST_NAME_ATTRIBUTE_STRING = "first_name";
	public static String LAST_NAME_ATTRIBUTE_STRING = "last_name";
	public static String VERSION_ATTRIBUTE_STRING = "versionNo";
	public static String POPULARITY_TOTAL_HEART_ATTRIBUTE_STRING = "popularity_total_heart";
	private static String PURCHASE_COUNT_ATTRIBUTE_STRING = "purchaseCount";
	private static String PURCHASE_WORTH_ATTRIBUTE_STRING = "purchaseWorth";
	private static String ADS_ID_ATTRIBUTE_STRING = "adsId";
	private static String REMOVE_ADS_ATTRIBUTE_STRING = "remove_ads";
	
	
	private static String MULTIPLAYER_NAME_ATTRIBUTE_STRING = "player_name";
	private static String MULTIPLAYER_COUNTY_ATTRIBUTE_STRING = "player_country";
	private static String MULTIPLAYER_PIC_ATTRIBUTE_STRING = "player_pic_url";
	private static String MULTIPLAYER_CHEF_HATS_ATTRIBUTE_STRING = "chef_hats";
	private static String MULTIPLAYER_WINS_ATTRIBUTE_STRING = "wins";
	private static String MULTIPLAYER_THREE_STAR_WINS_ATTRIBUTE_STRING = "three_star_wins";
	
	
	private static String MULTIPLAYER_PERFECT_DISHED_ATTRIBUTE_STRING = "perfect_dished_served";
	
	private static String MULTIPLAYER_HIGHEST_CHEF_HATS_ATTRIBUTE_STRING = "player_highest_chef_hats";
	private static String MULTIPLAYER_MATCHED_PLAYED_COUNT_ATTRIBUTE_STRING = "matchesPlayerdcount";
	private static String MULTIPLAYER_COINS_REWARED_ATTRIBUTE_STRING = "coins_rewared_today";
	
	private static String MULTIPLAYER_GEMS_REWARED_ATTRIBUTE_STRING = "gems_rewared_today";
	/*
	 * Attributes
	 */
	private PBProfileScores probileScore;
	
	private String game_version = "0.0";

	private String userLoginMode = "";
	/**
	 * Starts at the default id, so isUserPresent is false until a reset, init or loadRms sets a
	 * real id.
	 */
	private String userLoginId = USER_LOGIN_ID_BASIC_STRING;

	/**
	 * Holds the *_ID_ATTRIBUTE_STRING value that matches userLoginMode.
	 */
	private String userAttributeMode = "";

	private String picture_url = "";
	private String first_name = "Guest";
	private String last_name = "";

	private String fbid = "";
	private String googleid = "";
	private String deviceid = "";

	private int popularity_level = 0;
	/**
	 * Kept as strings because they are written to and read from the record store as strings and
	 * sent unchanged.
	 */
	private String remove_ads = "false";
	private String purchaseCount = "0";
	private String purchaseWorth = "0";
	private String adsId = "xgs";

	/**
	 * Decimal string raised by 0.1 before each saveRms through increaseVersionAndSaveRms;
	 * saveDefaultRMS sets it back to "1.0".
	 */
	private String versionNo = "1.0";

	/**
	 * Server balances as strings; the credit and debit builders parse them, and a non-numeric
	 * value throws NumberFormatException there.
	 */
	private String serverGemsAmount = "0";
	private String serverCoinsAmount = "0";

	private boolean isVersionGreater = false;

	private long userLevelTime[] = new long[50];

	public void setPicture_url(String picture_url) {
		this.picture_url = picture_url;
	}

	public void set_profile_scores(PBProfileScores profileScore) {
		this.probileScore = profileScore;
	}

	/**
	 * Set only by getUserProfileOtherGameDataStrAndChecksumFromGame; stays empty until that runs,
	 * and holds null if hashing failed.
	 */
	private String checkSumStrForData = "";

	/**
	 * Static, so one token is shared by every instance and read by getKeyValuesForSetAccessToken.
	 */
	private static String accessToken = "";

	private UserProfileOtherData otherGameData;

	/**
	 * Also sets the first name; unlike resetAllIdsAtGuest it leaves the deviceid field as it was.
	 */
	public void initAtCreateGuest(String deviceId, String userName) {
		userLoginMode = GUEST_MODE_STRING;
		userLoginId = deviceId;
		first_name = userName;
		userAttributeMode = DEVICE_ID_ATTRIBUTE_STRING;
	}

	public void resetAllIdsAtGuest(String deviceId) {
		userLoginMode = GUEST_MODE_STRING;
		userLoginId = deviceId;
		userAttributeMode = DEVICE_ID_ATTRIBUTE_STRING;
		deviceid = deviceId;
	}

	/**
	 * Changes only the mode and ids; the googleid field keeps whatever setGoogleid stored, and
	 * that is what the Google update request sends.
	 */
	public void resetAllIdsAtGoogle(String googleId) {
		userLoginMode = GOOGLE_MODE_STRING;
		userLoginId = googleId;
		userAttributeMode = GOOGLE_ID_ATTRIBUTE_STRING;
	}

	public void resetAllIdsAtFacebook(String fbId) {
		userLoginMode = FB_MODE_STRING;
		userLoginId = fbId;
		userAttributeMode = FB_ID_ATTRIBUTE_STRING;
	}

	public UserProfile() {
		// Created here so the checksum, save-storage and reset methods always find game data to
		// work on.
		otherGameData = new UserProfileOtherData();
	}

	public boolean isUserPresent() {
		// Compares with equals on userLoginId, so a null id throws here.
		return !userLoginId.equals(USER_LOGIN_ID_BASIC_STRING);
	}

	/**
	 * Fetching "attribs" only checks that it exists; the object is discarded. A missing key throws
	 * JSONException and skips the profile update. Both paths set create_guest_state to -1.
	 */
	public void populate(JSONObject _reply) {
		try {
			_reply.getJSONObject("attribs");
			isVersionGreater = false;
			SocialImplementer.create_guest_state = -1;
			System.out.println("torranix: populateData: calling updateProfile");
			SocialManager.getInstance().updateProfileOnServer();
		} catch (JSONException e) {
			SocialImplementer.create_guest_state = -1;
			e.printStackTrace();
		}

	}

	/**
	 * Encodes the text as ISO-8859-1, so characters outside that set become '?'. It then hashes
	 * with SHA-1 and returns 40 lowercase hex characters. Any exception is logged and the result
	 * is null.
	 */
	private String computeSHAHash(String password) {
		MessageDigest mdSha1 = null;
		String SHA1 = null;
		try {
			mdSha1 = MessageDigest.getInstance("SHA-1");
			byte[] data1 = password.getBytes("iso-8859-1");
			mdSha1.update(data1, 0, data1.length);
			byte[] sha1hash1 = mdSha1.digest();
			SHA1 = convertToHex(sha1hash1);
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("sha", "Error initializing SHA1 message digest");
		}
		return SHA1;
	}

	// Writes each byte as two lowercase hex digits, high nibble first
	private static String convertToHex(byte[] data) throws IOException {
		StringBuilder sb = new StringBuilder();
		char hex;

		for (byte b : data) {
			// Masking after the unsigned shift drops the sign bits a negative byte brings: for
			// 0xA3 (-93) this gives 10, so 'a', then 3, so "a3".
			int halfbyte = (b >>> 4) & 0x0F;
			int two_halfs = 0;
			// The do-while body runs exactly twice: the test passes with two_halfs at 0 and fails
			// at 1.
			do {
				hex = (0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte)
						: (char) ('a' + (halfbyte - 10));
				sb.append(hex);
				halfbyte = b & 0x0F;
			} while (two_halfs++ < 1);
		}
		return sb.toString();
	}

	public boolean isIsVersionGreater() {
		return isVersionGreater;
	}

	/**
	 * Builds the same wrapped string that getKeyValuesForSaveStorageData sends and hashes it; the
	 * wrapper text must stay identical in both methods or the checksum will not match.
	 */
	public void getUserProfileOtherGameDataStrAndChecksumFromGame() {
		String str = "";
		// If compressString returns null, concatenation puts the text "null" into the wrapper.
		str = compressString(otherGameData.get_Client_game_data().toString());
		str = "[{\"key\":\"zip\",\"value\":\"" + str + "\"}]";
		checkSumStrForData = computeSHAHash(str);
	}

	/*
	 * Key Values Array
	 */

	public ArrayList<KeyValuePair> getKeyValuesForCreateProfile() {
		// Sends only the two name attributes, with no secret key.
		String keyOfKeyValue[] = new String[] {
				"attrib:" + FIRST_NAME_ATTRIBUTE_STRING,
				"attrib:" + LAST_NAME_ATTRIBUTE_STRING, };
		String valueOfKeyValue[] = new String[] { first_name, last_name, };
		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	/**
	 * Same pairs as getKeyValuesForUpdateProfile plus the googleid attribute last; values must
	 * keep the key order index by index.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForUpdateProfileGoogle() {
		System.out.println("torranix: googleKeyValue: " + picture_url);
		String keyOfKeyValue[] = new String[] {
				"secret_key",
				"attrib:picture_url",
				"attrib:" + FIRST_NAME_ATTRIBUTE_STRING,
				"attrib:" + LAST_NAME_ATTRIBUTE_STRING,
				"attrib:" + VERSION_ATTRIBUTE_STRING,
				"attrib:" + POPULARITY_TOTAL_HEART_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_COUNT_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_WORTH_ATTRIBUTE_STRING,
				"attrib:" + ADS_ID_ATTRIBUTE_STRING,
				"attrib:" + REMOVE_ADS_ATTRIBUTE_STRING,
				"attrib:" + GOOGLE_ID_ATTRIBUTE_STRING, };
		// popularity_level is an int, so + "" turns it into its decimal text, e.g. 0 becomes "0".
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(), picture_url,
				first_name, last_name, versionNo, popularity_level + "",
				purchaseCount, purchaseWorth, adsId, remove_ads, googleid, };
		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	/**
	 * Same pairs as getKeyValuesForUpdateProfile plus the fbid attribute last.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForUpdateProfileFB() {
		String keyOfKeyValue[] = new String[] {
				"secret_key",
				"attrib:picture_url",
				"attrib:" + FIRST_NAME_ATTRIBUTE_STRING,
				"attrib:" + LAST_NAME_ATTRIBUTE_STRING,
				"attrib:" + VERSION_ATTRIBUTE_STRING,
				"attrib:" + POPULARITY_TOTAL_HEART_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_COUNT_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_WORTH_ATTRIBUTE_STRING,
				"attrib:" + ADS_ID_ATTRIBUTE_STRING,
				"attrib:" + REMOVE_ADS_ATTRIBUTE_STRING,
				"attrib:" + FB_ID_ATTRIBUTE_STRING, };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(), picture_url,
				first_name, last_name, versionNo, popularity_level + "",
				purchaseCount, purchaseWorth, adsId, remove_ads, fbid, };
		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	public ArrayList<KeyValuePair> getKeyValuesForUpdateProfile() {
		String keyOfKeyValue[] = new String[] {
				"secret_key",
				"attrib:picture_url",
				"attrib:" + FIRST_NAME_ATTRIBUTE_STRING,
				"attrib:" + LAST_NAME_ATTRIBUTE_STRING,
				"attrib:" + VERSION_ATTRIBUTE_STRING,
				"attrib:" + POPULARITY_TOTAL_HEART_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_COUNT_ATTRIBUTE_STRING,
				"attrib:" + PURCHASE_WORTH_ATTRIBUTE_STRING,
				"attrib:" + ADS_ID_ATTRIBUTE_STRING,
				"attrib:" + REMOVE_ADS_ATTRIBUTE_STRING, };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(), picture_url,
				first_name, last_name, versionNo, popularity_level + "",
				purchaseCount, purchaseWorth, adsId, remove_ads, };
		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	/**
	 * Uses the platform default charset, gzips, then Base64-encodes the bytes. It returns null if
	 * anything throws.
	 */
	public static String compressString(String data) {
		String result = null;
		try {
			ByteArrayOutputStream rstBao = new ByteArrayOutputStream();
			GZIPOutputStream zos = new GZIPOutputStream(rstBao);
			zos.write(data.getBytes());
			// Closing before toByteArray writes the gzip trailer; reading the bytes first would
			// give truncated gzip data.
			zos.close();
			byte[] bytes = rstBao.toByteArray();
			result = Base64.encode(bytes);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * The checksum sent is from the last getUserProfileOtherGameDataStrAndChecksumFromGame call,
	 * but the states value is compressed again here, so the game data must not change in between
	 * for the two to agree.
	 */
	public ArrayList<NameValuePair> getKeyValuesForSaveStorageData() {

		List<NameValuePair> data = new ArrayList<NameValuePair>();
		data.add(new BasicNameValuePair("secret_key", SocialManager
				.getInstance().getAppSecretKey()));
		data.add(new BasicNameValuePair("checksum_method", "sha1"));
		data.add(new BasicNameValuePair("checksum", checkSumStrForData));

		String str = "";
		str = compressString(otherGameData.get_Client_game_data().toString());
		str = "[{\"key\":\"zip\",\"value\":\"" + str + "\"}]";
		data.add(new BasicNameValuePair("states", str));

		// The cast holds because the list was created as an ArrayList.
		return (ArrayList<NameValuePair>) data;
	}

	public ArrayList<KeyValuePair> getKeyValuesForGuestUser() {
		String keyOfKeyValue[] = new String[] { "secret_key", };
		String valueOfKeyValue[] = new String[] { SocialManager.getInstance()
				.getAppSecretKey(), };
		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	/**
	 * Sends the shared static token with a fixed expires value.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForSetAccessToken() {
		String keyOfKeyValue[] = new String[] { "secret_key", "token",
				"expires", };

		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(), accessToken,
				86400 + "", };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	public ArrayList<KeyValuePair> getKeyValuesForCreditGems() {
		// Positive when the local count exceeds the server's: with getGems at 500 and a server
		// value of "450", 50 is sent. It can be negative.
		int gemsUsed = getGems() - Integer.parseInt(serverGemsAmount);
		String keyOfKeyValue[] = new String[] { "secret_key", "gems", };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(), "" + gemsUsed, };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	public ArrayList<KeyValuePair> getKeyValuesForDebitGems() {
		// The reverse difference: a server value of "520" against 500 sends 20.
		int gemsWon = Integer.parseInt(serverGemsAmount) - getGems();
		String keyOfKeyValue[] = new String[] { "secret_key", "gems", };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(), "" + gemsWon, };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	public ArrayList<KeyValuePair> getKeyValuesForCreditCoins() {
		// Float arithmetic, so 10 minus "7.5" sends "2.5", and whole results print with ".0", e.g.
		// "3.0".
		float coinsUsed = getCoins() - Float.parseFloat(serverCoinsAmount);
		String keyOfKeyValue[] = new String[] { "secret_key", "coins", };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(), coinsUsed + "", };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	public ArrayList<KeyValuePair> getKeyValuesForDebitCoins() {
		// The reverse of the credit case: a server value of "12" sends "2.0".
		float coinsWon = Float.parseFloat(serverCoinsAmount) - getCoins();
		String keyOfKeyValue[] = new String[] { "secret_key", "coins", };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(), coinsWon + "", };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	/**
	 * Pairs keys and values by index in order, looping over the value array. A shorter key array
	 * throws ArrayIndexOutOfBoundsException, and extra keys are ignored.
	 */
	private ArrayList<KeyValuePair> getKeyValuesForPostRequest(
			String keyOfKeyValue[], String valueOfKeyValue[]) {
		KeyValuePair keyValuePair;
		ArrayList<KeyValuePair> data = new ArrayList<KeyValuePair>();

		for (int localindex = 0; localindex < valueOfKeyValue.length; localindex++) {
			keyValuePair = new KeyValuePair(keyOfKeyValue[localindex],
					valueOfKeyValue[localindex]);
			data.add(keyValuePair);
		}
		return data;

	}

	/*
	 * RMS handling
	 */
	public void deleteOrResetRms() {
		// Game data is reset first. loadRms then writes defaults from the current fields when no
		// record data comes back.
		otherGameData.resetGameData();
		Util.deleteRMS(ConstantsTorranix.USER_PROFILE_RMS);
		loadRms();
	}

	public void increaseVersionAndSaveRms() {
		// The version is raised before writing, so the stored record holds the new version.
		increaseVersionBeforeRmsSave();
		saveRms();
	}

	private void increaseVersionBeforeRmsSave() {
		// Adding from decimal strings avoids binary float error: "1.9" plus "0.1" gives exactly
		// "2.0". A non-numeric versionNo throws NumberFormatException, and this method does not
		// catch it.
		BigDecimal gain = new BigDecimal("0.1");
		BigDecimal bg = new BigDecimal(versionNo);
		BigDecimal result = null;
		result = bg.add(gain);
		versionNo = result.toString();
	}

	/**
	 * Resets the version and purchase counters and sets adsId to empty rather than the field's
	 * initial value. It then writes the same fields in the same order as saveRms. Any exception is
	 * printed and swallowed.
	 */
	public void saveDefaultRMS() {
		try {

			versionNo = "1.0";
			purchaseCount = "0";
			purchaseWorth = "0";
			adsId = "";

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			com.garlevel.miniframework.Util.writeString(bos, userLoginMode);
			com.garlevel.miniframework.Util.writeString(bos, userLoginId);
			com.garlevel.miniframework.Util.writeString(bos, userAttributeMode);
			com.garlevel.miniframework.Util.writeString(bos, first_name);
			com.garlevel.miniframework.Util.writeString(bos, last_name);
			com.garlevel.miniframework.Util.writeString(bos, fbid);
			com.garlevel.miniframework.Util.writeString(bos, googleid);
			com.garlevel.miniframework.Util.writeString(bos, deviceid);
			com.garlevel.miniframework.Util.writeString(bos, versionNo);
			com.garlevel.miniframework.Util.writeString(bos, popularity_level + "");
			// The premium flag is stored as "true" or "false" text, which loadRms turns back with
			// Boolean.parseBoolean.
			com.garlevel.miniframework.Util.writeString(bos, CricketGameActivity.premiumVesion + "");
			com.garlevel.miniframework.Util.writeString(bos, purchaseCount);
			com.garlevel.miniframework.Util.writeString(bos, purchaseWorth);
			com.garlevel.miniframework.Util.writeString(bos, adsId);
			com.garlevel.miniframework.Util.writeString(bos, picture_url);

			Util.updateRecord(
					ConstantsTorranix.USER_PROFILE_RMS, bos.toByteArray());
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	

	/**
	 * Refreshes the in-memory checksum before writing; the checksum is not part of the stored
	 * record.
	 */
	public void saveRms() {
		try {

			getUserProfileOtherGameDataStrAndChecksumFromGame();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			com.garlevel.miniframework.Util.writeString(bos, userLoginMode);
			com.garlevel.miniframework.Util.writeString(bos, userLoginId);
			com.garlevel.miniframework.Util.writeString(bos, userAttributeMode);
			com.garlevel.miniframework.Util.writeString(bos, first_name);
			com.garlevel.miniframework.Util.writeString(bos, last_name);
			com.garlevel.miniframework.Util.writeString(bos, fbid);
			com.garlevel.miniframework.Util.writeString(bos, googleid);
			com.garlevel.miniframework.Util.writeString(bos, deviceid);
			com.garlevel.miniframework.Util.writeString(bos, versionNo);
			com.garlevel.miniframework.Util.writeString(bos, popularity_level + "");
			com.garlevel.miniframework.Util.writeString(bos, CricketGameActivity.premiumVesion + "");
			com.garlevel.miniframework.Util.writeString(bos, purchaseCount);
			com.garlevel.miniframework.Util.writeString(bos, purchaseWorth);
			com.garlevel.miniframework.Util.writeString(bos, adsId);
			com.garlevel.miniframework.Util.writeString(bos, picture_url);
			Util.updateRecord(
					ConstantsTorranix.USER_PROFILE_RMS, bos.toByteArray());
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the fields in the exact order the save methods write them. If the read throws part
	 * way, earlier fields are already replaced and later ones keep their old values.
	 */
	public void loadRms() {
		try {
			byte[] data = Util.getRmsData(ConstantsTorranix.USER_PROFILE_RMS);

			if (data != null) {
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				userLoginMode = com.garlevel.miniframework.Util.readString(bis);
				userLoginId = com.garlevel.miniframework.Util.readString(bis);
				userAttributeMode = com.garlevel.miniframework.Util.readString(bis);
				first_name = com.garlevel.miniframework.Util.readString(bis);
				last_name = com.garlevel.miniframework.Util.readString(bis);
				fbid = com.garlevel.miniframework.Util.readString(bis);
				googleid = com.garlevel.miniframework.Util.readString(bis);
				deviceid = com.garlevel.miniframework.Util.readString(bis);
				versionNo = com.garlevel.miniframework.Util.readString(bis);
				// A stored value that is not an integer throws here and stops the load at this
				// field.
				popularity_level = Integer.parseInt(com.garlevel.miniframework.Util.readString(bis));
				CricketGameActivity.premiumVesion = Boolean
						.parseBoolean(com.garlevel.miniframework.Util.readString(bis));
				purchaseCount = com.garlevel.miniframework.Util.readString(bis);
				purchaseWorth = com.garlevel.miniframework.Util.readString(bis);
				adsId = com.garlevel.miniframework.Util.readString(bis);
				picture_url = com.garlevel.miniframework.Util.readString(bis);
				bis.close();
			} else {
				// No stored data means first run, so the current defaults are written out.
				saveDefaultRMS();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*
	 * Getter and Setter
	 */
	public String getFbid() {
		return fbid;
	}

	public void setFbid(String fbid) {
		this.fbid = fbid;
	}

	public String getUserLoginMode() {
		return userLoginMode;
	}

	public String getUserLoginId() {
		return userLoginId;
	}

	public void setfirstname(String fname) {
		first_name = fname;
	}

	public String getGoogleid() {
		return googleid;
	}

	public void setGoogleid(String googleid) {
		this.googleid = googleid;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	/**
	 * Writes the static field, so the change is seen by all instances.
	 */
	public void setAccessToken(String accessToken) {
		UserProfile.accessToken = accessToken;
	}

	public int getCoins() {
		// Fixed value that the coin credit and debit builders compare against the server balance.
		return 10;
	}

	public int getGems() {
		// Fixed value that the gem credit and debit builders compare against the server balance.
		return 500;
	}

	public ArrayList<KeyValuePair> getKeyValuesForUpdateScore() {

		System.out.println("torranix: getKeyValuesForUpdateScore:: ==========");
		System.out.println("torranix: WORLD_CUP_INDEX:: " + ConstantsTorranix.WORLD_CUP_INDEX);
		System.out.println("torranix: CHALLENGES_INDEX:: " + ConstantsTorranix.CHALLENGES_INDEX);

		// The score key joins both indexes: world cup 2 and challenge 5 give "WC_2_CH_5", and the
		// value is user_runs.
		String keyOfKeyValue[] = new String[] {
				"secret_key",
				"WC_" + ConstantsTorranix.WORLD_CUP_INDEX + "_CH_"
						+ ConstantsTorranix.CHALLENGES_INDEX, };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(),
				ConstantsTorranix.user_runs + "", };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	public ArrayList<KeyValuePair> getKeyValuesForGlobleLB() {
		// LEADERBOARD
		int index = WinLooseMenu.getInstance().getMatchIndex(
				ConstantsTorranix.WORLD_CUP_INDEX,
				ConstantsTorranix.CHALLENGES_INDEX);
		System.out.println("torranix: getKeyValuesForGlobleLB:: ==========");
		System.out.println("torranix: index:: " + index);
		System.out.println("torranix: WORLD_CUP_INDEX:: "
				+ ConstantsTorranix.WORLD_CUP_INDEX);
		System.out.println("torranix: CHALLENGES_INDEX:: "
				+ ConstantsTorranix.CHALLENGES_INDEX);
		String keyOfKeyValue[] = new String[] { "secret_key", "lb_id" };
		// The index from getMatchIndex must be within LeaderBoard_ID, or an
		// ArrayIndexOutOfBoundsException is thrown.
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(),
				ConstantsTorranix.LeaderBoard_ID[index], };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	
	
	public ArrayList<KeyValuePair> getKeyValuesForUpdateScore_quick() {

		System.out.println("torranix: getKeyValuesForUpdateScore Quick:: ==========");
		

		int index = MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex();
		System.out.println("LEADERBOARD SETLEADERBOARD");
		System.out.println("LEADERBOARD over index: "
				+ MatchSettingMenu.getQuickPlayMatchSettingInformation()
						.getMatchOverCountIndex());

		// Maps the over-count index 0 to 5 to the over counts 3, 5, 10, 20, 30 and 50, e.g. index
		// 2 gives key "over_10". Any other index keeps the value 2.
		int over = 2;
		switch (index) {
		case 0: {
			over = 3;
			break;
		}
		case 1: {
			over = 5;
			break;

		}
		case 2: {
			over = 10;
			break;

		}
		case 3: {
			over = 20;
			break;

		}
		case 4: {
			over = 30;
			break;

		}
		case 5: {
			over = 50;
			break;

		}
		}

		String keyOfKeyValue[] = new String[] {
				"secret_key", "over_" + over
		 };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(),
				ConstantsTorranix.user_runs + "", };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

	
	public ArrayList<KeyValuePair> getKeyValuesForGlobleLB_quick() {
		// LEADERBOARD

		System.out.println("torranix: getKeyValuesForGlobleLB Quick:: ==========");

		// Unlike the quick score builder, this uses the raw index straight into
		// over_leaderboard_id_production, so it must be a valid position in that array.
		int index = MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex();
		System.out.println("torranix: index:: " + index);
		System.out.println("torranix: lb_ID:: " + ConstantsTorranix.over_leaderboard_id_production[index]);
		String keyOfKeyValue[] = new String[] { "secret_key", "lb_id" };
		String valueOfKeyValue[] = new String[] {
				SocialManager.getInstance().getAppSecretKey(),
				ConstantsTorranix.over_leaderboard_id_production[index], };

		return getKeyValuesForPostRequest(keyOfKeyValue, valueOfKeyValue);
	}

}
