/*
 * Keeps one shared set of per-install statistics: a random user ID, a country code, day counters,
 * a launch count and gameplay totals. Each value is mirrored in GlobalStorage as a string under
 * its own key. loadRMS is the entry point: it restores or creates every value, running
 * setCountryCode and checkForPhysicalDay first so that startingDayTime is known before the
 * starting date is formatted. The increment and add methods change a field and write it back at
 * once. The getters return only the in-memory copies, which hold their defaults until loadRMS
 * runs.
 */
package com.garlevel.adssdk;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class FlurryAnalyticsData {
	/**
	 * Storage keys for the persisted values; numeric values are saved as decimal strings and
	 * parsed back on load.
	 */
	private static String _userID = "APPON_WOC_userID";
	private static String _physicalDayInMill = "APPON_WOC_physicalDayInMill";
	private static String _lastSeenInMill = "APPON_WOC_lastSeenInMill";
	private static String _physicalDay = "APPON_WOC_physicalDay";

	private static String _launchCount = "APPON_WOC_launchCount";
	private static String _upgradeSequence = "APPON_WOC_upgradeSequence";
	private static String _gameLaunchingDate = "APPON_WOC_launchingDate";
	private static String _CountryCode = "APPON_WOC_CountryCode";

	private static String _purchaseCount = "APPON_WOC_purchaseCount";
	private static String _renameCount = "APPON_WOC_renameCount";
	private static String _ballCount = "APPON_WOC_ballCount";

	public static String _matchesPlayed = "APPON_WOC_matchesPlayed";
	public static String _totalFours = "APPON_WOC_totalFours";
	public static String _totalSix = "APPON_WOC_totalSix";
	/**
	 * Marker key: once it is present, loadRMS skips the one-time range check on the stored match
	 * count.
	 */
	public static String isMatchesCountChecked = "APPON_WOC_isMatchesCountChecked";

	/**
	 * 86,400,000 ms, which fits in an int; dividing a millisecond difference by it gives whole
	 * elapsed days, with partial days dropped.
	 */
	private static long dayInMillisec = 1000 * 60 * 60 * 24;

	private FlurryAnalyticsData() {
	}

	private static FlurryAnalyticsData flurryAnalyticsData;

	/**
	 * Creates the one shared instance on the first call; the private constructor leaves this as
	 * the only way to get it.
	 */
	public static FlurryAnalyticsData getInstance() {
		if (flurryAnalyticsData == null) {
			flurryAnalyticsData = new FlurryAnalyticsData();
		}
		return flurryAnalyticsData;
	}

	private String userID;
	private int physicalDay;
	private int dayGap;
	private int launchCounter;
	private int upgradeSequence;

	private String connectionString;
	private int sessionLevels;

	private String gameStartingDate;

	private String localeInformation;
	private long startingDayTime;
	private long lastSeenTime;

	private int purchaseCount = 0;
	private int renameCount = 0;
	private int ballCount;

	/**
	 * -1 means no match count has been stored yet; addMatchesPlayed adds to this value as it
	 * stands.
	 */
	private int matchesPlayed = -1;
	int totalFours;
	int totalSix;

	/**
	 * Uses the stored country code when there is one, otherwise the default locale's country, with
	 * "default" when that is blank or throws. The result is saved, so a later change of device
	 * locale does not replace it.
	 */
	public void setCountryCode() {
		if (GlobalStorage.getInstance().getValue(_CountryCode) != null) {
			localeInformation = (String) GlobalStorage.getInstance().getValue(_CountryCode);
		} else {
			try {
				String localeCode = Locale.getDefault().getCountry();
				if (localeCode != null && localeCode.trim().length() != 0) {
					localeInformation = localeCode;
				} else {
					localeInformation = "default";
				}
			} catch (Exception e) {
				localeInformation = "default";
			}
			GlobalStorage.getInstance().addValue(_CountryCode, "" + localeInformation);
		}

	}

	static Random rnd = new Random();

	/**
	 * Builds len characters, each picked at random from the 62 digits and letters; used for the
	 * 10-character user ID and the 6-character connection strings.
	 */
	private static String randomString(int len) {
		StringBuilder sb = new StringBuilder(len);
		String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		for (int i = 0; i < len; i++)
			sb.append(AB.charAt(rnd.nextInt(AB.length())));
		return sb.toString();
	}

	/**
	 * Restores every value from storage, creating and saving defaults where a key is absent, and
	 * counts the call as one launch; calling it twice in one run counts two launches.
	 */
	public void loadRMS() {

		if (GlobalStorage.getInstance().getValue(_userID) != null) {
			userID = (String) GlobalStorage.getInstance().getValue(_userID);
		} else {
			userID = randomString(10);
			GlobalStorage.getInstance().addValue(_userID, "" + userID);
		}
		// Must run before the starting-date step below, because checkForPhysicalDay sets
		// startingDayTime, which that step formats.
		setCountryCode();
		checkForPhysicalDay();
		if (GlobalStorage.getInstance().getValue(_purchaseCount) != null) {
			purchaseCount = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_purchaseCount));
		} else {
			purchaseCount = 0;
		}

		if (GlobalStorage.getInstance().getValue(_renameCount) != null) {
			renameCount = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_renameCount));
		} else {
			renameCount = 0;
		}
		if (GlobalStorage.getInstance().getValue(_ballCount) != null) {
			ballCount = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_ballCount));
		} else {
			ballCount = 0;
		}

		if (GlobalStorage.getInstance().getValue(_matchesPlayed) != null) {
			matchesPlayed = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_matchesPlayed));

			// One-time repair: a stored count below -1 or above 10000 is replaced with 100 and
			// saved, and the marker stops the check on later loads.
			if (GlobalStorage.getInstance().getValue(isMatchesCountChecked) == null) {
				if (matchesPlayed < -1 || matchesPlayed > 10000) {
					matchesPlayed = 100;
					GlobalStorage.getInstance().addValue(_matchesPlayed, "" + matchesPlayed);
				}
				GlobalStorage.getInstance().addValue(isMatchesCountChecked, "checked");
			}

		} else {
			// With no stored count there is nothing to repair, so the marker is set straight away.
			GlobalStorage.getInstance().addValue(isMatchesCountChecked, "checked");
			matchesPlayed = -1;
		}

		if (GlobalStorage.getInstance().getValue(_totalFours) != null) {
			totalFours = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_totalFours));
		} else {
			totalFours = 0;
		}

		if (GlobalStorage.getInstance().getValue(_totalSix) != null) {
			totalSix = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_totalSix));
		} else {
			totalSix = 0;
		}
		if (GlobalStorage.getInstance().getValue(_gameLaunchingDate) != null) {
			gameStartingDate = (String) GlobalStorage.getInstance().getValue(_gameLaunchingDate);
		} else {
			// First launch: formats startingDayTime, already set by checkForPhysicalDay, as
			// MM/dd/yyyy in the default time zone; the line after saves it either way.
			gameStartingDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date(startingDayTime));
		}
		GlobalStorage.getInstance().addValue(_gameLaunchingDate, getGameStartingDate());
		// Adds one to the stored launch count, so a stored "4" becomes 5 and is saved back; with
		// no stored value this is launch 1.
		if (GlobalStorage.getInstance().getValue(_launchCount) != null) {
			launchCounter = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_launchCount));
			launchCounter = getLaunchCounter() + 1;
		} else {
			launchCounter = 1;
		}
		GlobalStorage.getInstance().addValue(_launchCount, "" + getLaunchCounter());

		if (GlobalStorage.getInstance().getValue(_upgradeSequence) != null) {
			upgradeSequence = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_upgradeSequence));
		} else {
			upgradeSequence = 0;
		}
		sessionLevels = 0;
		// Each load gets a fresh 6-character session string, and sessionLevels restarts at zero.
		connectionString = randomString(6);
	}

	/**
	 * Counts whole days since the first recorded start and since the last visit, then records now
	 * as the last visit. Example: start T, last seen T + 1 day, now T + 3.5 days gives noOfDays 3
	 * and dayGap 2, so a stored physicalDay of 1 becomes 4.
	 */
	public void checkForPhysicalDay() {
		if (GlobalStorage.getInstance().getValue(_physicalDay) != null) {
			physicalDay = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_physicalDay));
		} else {
			physicalDay = 1;
			dayGap = 0;
		}
		if (GlobalStorage.getInstance().getValue(_physicalDayInMill) != null) {
			startingDayTime = Long.parseLong((String) GlobalStorage.getInstance().getValue(_physicalDayInMill));
			lastSeenTime = Long.parseLong((String) GlobalStorage.getInstance().getValue(_lastSeenInMill));
			long currentDayTime = System.currentTimeMillis();
			int noOfDays = (int) ((currentDayTime - startingDayTime) / dayInMillisec);
			dayGap = (int) ((currentDayTime - lastSeenTime) / dayInMillisec);
			// Clamps the gap so that a clock set back before the last visit gives 0, not a
			// negative gap.
			if (dayGap < 0) {
				dayGap = 0;
			}
			lastSeenTime = currentDayTime;
			physicalDay = physicalDay + noOfDays;

		} else {
			// No stored start time: both the start and the last-seen time become now, and both are
			// saved below in either branch.
			startingDayTime = System.currentTimeMillis();
			lastSeenTime = startingDayTime;
		}
		GlobalStorage.getInstance().addValue(_physicalDayInMill, "" + startingDayTime);
		GlobalStorage.getInstance().addValue(_lastSeenInMill, "" + lastSeenTime);

	}

	public String getUserID() {
		return userID;
	}

	/**
	 * Replaces the connection string with a different random one, drawing again if the draw
	 * repeats. It needs loadRMS first, since connectionString is null before then and equals would
	 * throw.
	 */
	public void generateConnectionString() {
		String prevConnection = connectionString;
		while (connectionString.equals(prevConnection)) {
			connectionString = randomString(6);
		}
	}

	public String getConnectionString() {
		return connectionString;
	}

	public int getPhysicalDayGap() {
		return dayGap;
	}

	public int getPhysicalDay() {
		return physicalDay;
	}

	public String getGameStartingDate() {
		return gameStartingDate;
	}

	public int getLaunchCounter() {
		return launchCounter;
	}

	public String getLocaleInformation() {
		return localeInformation;
	}

	public int getpurchaseCount() {
		return purchaseCount;
	}

	/**
	 * Each counter change is written to storage right away, so the new value is kept even if no
	 * other save follows.
	 */
	public void incrementPurchaseCount() {
		purchaseCount = purchaseCount + 1;
		GlobalStorage.getInstance().addValue(_purchaseCount, "" + purchaseCount);
	}

	public int getRenameCount() {
		return renameCount;
	}

	public void incrementRenameCount() {
		renameCount = renameCount + 1;
		GlobalStorage.getInstance().addValue(_renameCount, "" + renameCount);
	}

	public void incrementBallCount() {
		ballCount = ballCount + 1;
		GlobalStorage.getInstance().addValue(_ballCount, "" + ballCount);
	}

	public int getBallCount() {
		return ballCount;
	}

	/**
	 * Adds the given amount, of either sign, to the match total and saves it; starting from -1
	 * with nothing stored, adding 1 gives 0.
	 */
	public void addMatchesPlayed(int match) {
		matchesPlayed = matchesPlayed + match;
		GlobalStorage.getInstance().addValue(_matchesPlayed, "" + matchesPlayed);
	}

	public int getMatchesPlayed() {
		return matchesPlayed;
	}

	public void addTotalFours(int fours) {
		totalFours = totalFours + fours;
		GlobalStorage.getInstance().addValue(_totalFours, "" + totalFours);
	}

	public int getTotalFours() {
		return totalFours;
	}

	public void addTotalSix(int six) {
		totalSix = totalSix + six;
		GlobalStorage.getInstance().addValue(_totalSix, "" + totalSix);
	}

	public int getTotalSix() {
		return totalSix;
	}
}
