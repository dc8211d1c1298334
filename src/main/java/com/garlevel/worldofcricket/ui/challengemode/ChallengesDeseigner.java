package com.garlevel.worldofcricket.ui.challengemode;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.tour.TeamInningStatus;

/**
 * The world-cup challenges: 19 cups of 5 matches each (one leaderboard id per match). In a match
 * the user bats first and has 18 balls to reach the target. A cup's matches unlock one by one as
 * its current match is won; the progress is kept in GlobalStorage.
 */
public class ChallengesDeseigner {

	/**
	 * Cup chosen on the trophy screen; -1 until one is chosen.
	 */
	public static int currentPlayingWorldCupId = -1;
	public static int currentPlayingWorldCupMatchId = 0;

	/**
	 * Row per cup: {user country id, year, match count}. Cups 0-10 are the world cups of 2015 back
	 * to 1975, in the order of their achievements (WorldOfCricketAchievement ids 27-37).
	 */
	public static int[][] worldCups = {
			{ 8, 2015, 5 }, { 4, 2011, 5 }, { 0, 2007, 5 }, { 2, 2003, 5 }, { 1, 1999, 5 },
			{ 7, 1996, 5 }, { 6, 1992, 5 }, { 12, 1987, 5 }, { 3, 1983, 5 }, { 9, 1979, 5 },
			{ 10, 1975, 5 }, { 13, 2010, 5 }, { 5, 2005, 5 }, { 11, 2012, 5 }, { 14, 2013, 5 },
			{ 15, 2014, 5 }, { 0, 2009, 5 }, { 4, 2016, 5 }, { 2, 2017, 5 } };

	/**
	 * [cup][match] = {opponent country id, difficulty 0 easy / 1 medium / 2 hard, target runs}.
	 */
	public static int[][][] WorldCupsMatches = {
			{ {9, 0, 19}, {15, 0, 19}, {6, 1, 28}, {2, 1, 28}, {0, 2, 36} },
			{ {10, 0, 18}, {3, 0, 19}, {8, 1, 27}, {0, 1, 28}, {12, 2, 38} },
			{ {14, 0, 18}, {11, 0, 21}, {7, 1, 27}, {1, 1, 29}, {6, 2, 37} },
			{ {3, 0, 19}, {10, 0, 21}, {4, 1, 27}, {12, 1, 29}, {8, 2, 36} },
			{ {9, 0, 20}, {13, 0, 21}, {12, 1, 27}, {4, 1, 28}, {2, 2, 37} },
			{ {11, 0, 19}, {14, 0, 20}, {4, 1, 30}, {2, 1, 30}, {12, 2, 37} },
			{ {13, 0, 19}, {11, 1, 27}, {12, 1, 30}, {0, 2, 38}, {4, 2, 38} },
			{ {5, 0, 20}, {10, 1, 28}, {2, 1, 28}, {1, 2, 36}, {0, 2, 39} },
			{ {11, 0, 21}, {10, 1, 28}, {6, 1, 29}, {7, 2, 37}, {4, 2, 38} },
			{ {11, 0, 20}, {5, 1, 28}, {1, 1, 30}, {2, 2, 38}, {7, 2, 38} },
			{ {5, 0, 22}, {3, 1, 28}, {4, 1, 29}, {1, 2, 37}, {0, 2, 39} },
			{ {10, 0, 21}, {5, 1, 28}, {1, 1, 31}, {2, 2, 38}, {6, 2, 38} },
			{ {14, 0, 22}, {15, 1, 28}, {6, 1, 30}, {8, 2, 38}, {2, 2, 40} },
			{ {5, 1, 29}, {3, 1, 28}, {4, 2, 38}, {2, 2, 39}, {8, 2, 38} },
			{ {13, 1, 27}, {10, 1, 28}, {4, 2, 37}, {7, 2, 39}, {2, 2, 39} },
			{ {14, 1, 28}, {5, 1, 31}, {0, 2, 39}, {12, 2, 39}, {2, 2, 41} },
			{ {10, 1, 30}, {9, 1, 29}, {1, 2, 38}, {2, 2, 40}, {7, 2, 41} },
			{ {11, 1, 28}, {15, 1, 31}, {12, 2, 38}, {6, 2, 40}, {8, 2, 40} },
			{ {14, 1, 30}, {5, 1, 30}, {4, 2, 39}, {1, 2, 40}, {6, 2, 39} } };

	/**
	 * Match titles; built from StringConstant by reloadText.
	 */
	public static String[][] WorldCupsMatchesTittle = new String[worldCups.length][];

	private static int[] worldCupsCurrentMatchCount = new int[worldCups.length];
	private static boolean[] isWonWorldCups = new boolean[worldCups.length];
	private static boolean[][] isLockedWorldCupsMatches = new boolean[worldCups.length][];
	private static boolean[][] isPlayedWorldCupsMatches = new boolean[worldCups.length][];
	private static int[][] worldCupsMatchesStarCount = new int[worldCups.length][];

	private static final String RMS_MATCH_COUNT = "WOC_CHALLENGE_MATCH_COUNT";
	private static final String RMS_WON = "WOC_CHALLENGE_WON";
	private static final String RMS_PLAYED = "WOC_CHALLENGE_PLAYED";
	private static final String RMS_STARS = "WOC_CHALLENGE_STARS";

	static {
		reloadText();
	}

	public static boolean[] getIsWonWorldCups() {
		return isWonWorldCups;
	}

	/**
	 * Per cup, the index of the match to win next; equal to the match count once the cup is won.
	 */
	public static int[] getWorldCupsCurrentMatchCount() {
		return worldCupsCurrentMatchCount;
	}

	public static boolean[][] getIsLockedWorldCupsMatches() {
		return isLockedWorldCupsMatches;
	}

	public static boolean[][] getIsPlayedWorldCupsMatches() {
		return isPlayedWorldCupsMatches;
	}

	public static int[][] getWorldCupsMatchesStarCount() {
		return worldCupsMatchesStarCount;
	}

	/**
	 * The first cup played as the given country, else the first cup.
	 */
	public static int getCountryChallengeIndex(int countryId) {
		for (int i = 0; i < worldCups.length; i++) {
			if (worldCups[i][0] == countryId) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Restores the progress; on the first run only match 0 of each cup is open.
	 */
	public static void loadRms() {
		reloadText();
		Object count = GlobalStorage.getInstance().getValue(RMS_MATCH_COUNT);
		Object won = GlobalStorage.getInstance().getValue(RMS_WON);
		Object played = GlobalStorage.getInstance().getValue(RMS_PLAYED);
		Object stars = GlobalStorage.getInstance().getValue(RMS_STARS);
		int k = 0;
		for (int i = 0; i < worldCups.length; i++) {
			worldCupsCurrentMatchCount[i] = count != null ? ((int[]) count)[i] : 0;
			isWonWorldCups[i] = won != null && ((boolean[]) won)[i];
			isPlayedWorldCupsMatches[i] = new boolean[worldCups[i][2]];
			worldCupsMatchesStarCount[i] = new int[worldCups[i][2]];
			for (int m = 0; m < worldCups[i][2]; m++, k++) {
				isPlayedWorldCupsMatches[i][m] = played != null && ((boolean[]) played)[k];
				worldCupsMatchesStarCount[i][m] = stars != null ? ((int[]) stars)[k] : 0;
			}
		}
		updateLocks();
	}

	private static void saveRms() {
		int total = 0;
		for (int i = 0; i < worldCups.length; i++) {
			total += worldCups[i][2];
		}
		boolean[] played = new boolean[total];
		int[] stars = new int[total];
		int k = 0;
		for (int i = 0; i < worldCups.length; i++) {
			for (int m = 0; m < worldCups[i][2]; m++, k++) {
				played[k] = isPlayedWorldCupsMatches[i][m];
				stars[k] = worldCupsMatchesStarCount[i][m];
			}
		}
		GlobalStorage.getInstance().addValue(RMS_MATCH_COUNT, worldCupsCurrentMatchCount);
		GlobalStorage.getInstance().addValue(RMS_WON, isWonWorldCups);
		GlobalStorage.getInstance().addValue(RMS_PLAYED, played);
		GlobalStorage.getInstance().addValue(RMS_STARS, stars);
	}

	/**
	 * Every match up to the current one of its cup is open.
	 */
	private static void updateLocks() {
		for (int i = 0; i < worldCups.length; i++) {
			isLockedWorldCupsMatches[i] = new boolean[worldCups[i][2]];
			for (int m = 0; m < worldCups[i][2]; m++) {
				isLockedWorldCupsMatches[i][m] = m > worldCupsCurrentMatchCount[i];
			}
		}
	}

	/**
	 * The match card has already put the opponent, difficulty, target and title into Constants.
	 */
	public static void onPlayPressed(int worldCupId, int matchId) {
		currentPlayingWorldCupId = worldCupId;
		currentPlayingWorldCupMatchId = matchId;
		Constants.CURRENT_PLAY_MODE_STATE = 2;
		Constants.USER_COUNTRY_ID = worldCups[worldCupId][0];
		Constants.CURRENT_MATCH_COUNT = 1;
		Constants.TOTAL_BALLS = 18;
		Constants.IS_USER_BATTING = true;
		isPlayedWorldCupsMatches[worldCupId][matchId] = true;
		saveRms();
		WorldOfCricketEngine.getInstance().setCurrentTour(null);
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
	}

	/**
	 * Winning the cup's current match opens the next one; winning the last wins the cup. A win
	 * gives 1 star, plus 1 for losing at most 2 wickets and 1 for an over to spare.
	 */
	public static void onWin() {
		int wc = currentPlayingWorldCupId;
		int m = currentPlayingWorldCupMatchId;
		TeamInningStatus inning = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning();
		int stars = 1 + (inning.getWickets() <= 2 ? 1 : 0) + (inning.getTotalBalls() - inning.getBallsThrown() >= 6 ? 1 : 0);
		worldCupsMatchesStarCount[wc][m] = Math.max(worldCupsMatchesStarCount[wc][m], stars);
		isPlayedWorldCupsMatches[wc][m] = true;
		if (m == worldCupsCurrentMatchCount[wc]) {
			worldCupsCurrentMatchCount[wc]++;
			updateLocks();
			if (worldCupsCurrentMatchCount[wc] == worldCups[wc][2] && !isWonWorldCups[wc]) {
				isWonWorldCups[wc] = true;
				WorldOfCricketAchievement.onWC_ChallengeWin(wc);
				WorldOfCricketAchievement.onAllChallengesWin();
			}
		}
		saveRms();
	}

	public static void onLose() {
		isPlayedWorldCupsMatches[currentPlayingWorldCupId][currentPlayingWorldCupMatchId] = true;
		saveRms();
	}

	/**
	 * A loss replays the match. A win goes on to the cup's next open match, or back to the cup's
	 * match list after its last match.
	 */
	public static void onNextPressed(boolean isWon) {
		int next = currentPlayingWorldCupMatchId + 1;
		if (isWon) {
			if (next >= worldCups[currentPlayingWorldCupId][2] || isLockedWorldCupsMatches[currentPlayingWorldCupId][next]) {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(14);
				return;
			}
			currentPlayingWorldCupMatchId = next;
			isPlayedWorldCupsMatches[currentPlayingWorldCupId][next] = true;
			saveRms();
		}
		WorldOfCricketEngine.getInstance().onRestart();
	}

	/**
	 * Rebuilds the match titles after a language change.
	 */
	public static void reloadText() {
		for (int i = 0; i < worldCups.length; i++) {
			WorldCupsMatchesTittle[i] = new String[] { i % 2 == 0 ? StringConstant.POOL_A_MATCH : StringConstant.POOL_B_MATCH,
					i < 6 ? StringConstant.SUPER_6 : StringConstant.SUPER_8, StringConstant.QUATER_FINAL,
					StringConstant.SEMI_FINAL, StringConstant.FINAL };
		}
	}

}
