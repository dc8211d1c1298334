/*
 * Builds and sends the cricket game's analytics events. Each public method fills a key array and a
 * value array of the same length and order, then passes them with an event name to
 * Analytics.logEventWithData. Values come from the call's arguments and from two shared
 * singletons: FlurryAnalyticsData supplies the user id, match and ball counts, day data and a
 * connection string, and Wallet supplies the coin total. The events for the toss, end of innings
 * and match result first call generateConnectionString and then log two or three part events that
 * each read that string, so the parts of one occurrence carry the same value. Helpers at the end
 * map a mode id to a tournament or challenge id, a mode label or a series.
 */
package com.garlevel.adssdk;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

/**
 * Declared abstract and holds only static methods, so callers use it through the class name and
 * never build an instance.
 */
public abstract class CustomAnalytics {

	public static void stadiumDownloaded(int stadiumId) {
		// Keys and values are matched by index, so the two arrays must keep the same length and
		// order; the receiver pairs key[i] with data[i].
		String[] key = new String[] { "UserId", "stadiumID" };
		// Concatenating with "" turns ints and booleans into their text form, and a null reference
		// into the text "null", so no value is ever passed as a Java null.
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + stadiumId };
		Analytics.logEventWithData("Stadium_Downloaded", key, data);
	}

	/**
	 * Event which is fired every time a match is started
	 * 
	 * UserId:- UserId
	 * matchCount:- match count
	 * matchMode:- Quick play, Tournament, Challenge , Test match
	 * userTeam:- user team
	 * OpponentTeamId:- Opponent Team 
	 * ftueHighStatus:- if FTUE complete
	 * battingFirst:- If user is batting first
	 * 
	 * @param matchCount
	 * @param modeId
	 * @param userTeam
	 * @param oppTeam
	 * @param ftueStatus
	 * @param battingFirst
	 */
	public static void matchStarted(int matchCount, String modeId, String userTeam, String oppTeam, boolean ftueStatus, boolean battingFirst) {
		String[] key = new String[] { "UserId", "matchCount", "matchMode", "userTeam", "OpponentTeamId", "ftueHighStatus", "battingFirst" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + matchCount, "" + modeId, "" + userTeam, "" + oppTeam, "" + ftueStatus, "" + battingFirst };	
		// Counts 0 to 7 also get a numbered event; for example matchCount 3 logs "Match_Started3"
		// and then "Match_Started". Counts above 7 or below 0 log only the general event.
		if (matchCount <=  7 && matchCount >= 0) {
			Analytics.logEventWithData("Match_Started" +matchCount, key, data);
		}
		Analytics.logEventWithData("Match_Started", key, data);
	}

	/**
	 * Event which is fired every time a match is lost
	 * 
	 * matchMode:- Quick play, Tournament, Challenge , Test match
	 * userTeam:- user team
	 * ftueHighStatus:- if FTUE complete
	 * battingFirst:- If user is batting first
	 * userRuns:- Runs scored by user
	 * oppRuns:- Runs scored by Opponent
	 * TotalFours:- Total fours
	 * TotalSixes:- Total sixes
	 * 
	 * @param matchCount
	 * @param modeId
	 * @param userTeam
	 * @param ftueStatus
	 * @param battingFirst
	 * @param userRuns
	 * @param oppRuns
	 * @param totalFours
	 * @param totalSix
	 */

	public static void matchLost(int matchCount, String modeId, String userTeam, boolean ftueStatus, boolean battingFirst, int userRuns, int oppRuns, int totalFours, int totalSix) {
		// Uses the same ten keys as matchWon, so lost and won events can be compared field by
		// field.
		String[] key = new String[] { "UserId", "matchCount", "matchMode", "userTeam", "ftueHighStatus", "battingFirst", "userRuns", "oppRuns", "TotalFours", "TotalSixes" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + matchCount, "" + modeId, "" + userTeam, "" + ftueStatus, "" + battingFirst, "" + userRuns, "" + oppRuns, "" + totalFours, "" + totalSix };
		
		// Same 0 to 7 window as matchStarted: count 2 sends "Match_Lost2" and then "Match_Lost",
		// while count 8 sends only "Match_Lost".
		if (matchCount <=  7 && matchCount >= 0) {
			Analytics.logEventWithData("Match_Lost" +matchCount, key, data);
		}
		
		Analytics.logEventWithData("Match_Lost", key, data);
	}

	
	/**
	 * Event which is fired every time a match is won
	 * 
	 * userId:- UserId
	 * matchMode:- Quick play, Tournament, Challenge , Test match
	 * userTeam:- user team
	 * ftueHighStatus:- if FTUE complete
	 * battingFirst:- If user is batting first
	 * userRuns:- Runs scored by user
	 * oppRuns:- Runs scored by Opponent
	 * TotalFours:- Total fours
	 * TotalSixes:- Total sixes
	 * 
	 * @param matchCount
	 * @param modeId
	 * @param userTeam
	 * @param ftueStatus
	 * @param battingFirst
	 * @param userRuns
	 * @param oppRuns
	 * @param totalFours
	 * @param totalSix
	 */
	public static void matchWon(int matchCount, String modeId, String userTeam, boolean ftueStatus, boolean battingFirst, int userRuns, int oppRuns, int totalFours, int totalSix) {
		String[] key = new String[] { "UserId", "matchCount", "matchMode", "userTeam", "ftueHighStatus", "battingFirst", "userRuns", "oppRuns", "TotalFours", "TotalSixes" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + matchCount, "" + modeId, "" + userTeam, "" + ftueStatus, "" + battingFirst, "" + userRuns, "" + oppRuns, "" + totalFours, "" + totalSix };
		
		// For counts 0 to 7, the numbered event is sent first and the general "Match_Won" event
		// follows in every case.
		if (matchCount <=  7 && matchCount >= 0) {
			Analytics.logEventWithData("Match_Won" +matchCount, key, data);
		}
		Analytics.logEventWithData("Match_Won", key, data);
	}

	/**
	 * Logged whatever the outcome, with userWon recording the result; unlike the win and loss
	 * events it sends no fours or sixes.
	 */
	public static void matchCompleted(int matchCount, String modeId, String userTeam, boolean ftueStatus, boolean battingFirst, int userRuns, int oppRuns, boolean userWon) {
		String[] key = new String[] { "UserId", "matchCount", "matchMode", "userTeam", "ftueHighStatus", "battingFirst", "userRuns", "oppRuns", "userWon" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + matchCount, "" + modeId, "" + userTeam, "" + ftueStatus, "" + battingFirst, "" + userRuns, "" + oppRuns, "" + userWon };
		
		// For counts 0 to 7, a numbered event such as "Match_Completed5" is sent in addition to
		// the general one.
		if (matchCount <=  7 && matchCount >= 0) {
			Analytics.logEventWithData("Match_Completed" +matchCount, key, data);
		}
		Analytics.logEventWithData("Match_Completed", key, data);
	}

	/**
	 * 
	 * Event is fired when the user exits the match
	 * 
	 * UserId:
	 * matchCount:- match count
	 * FtueStatus:	 if FTUE match is completed
	 * TotalFours- Total fours Hit by user
	 * TotalSixes:-Total Sixes Hit by User
	 * ballThrown:- balls thrown
	 * 
	 * 
	 * @param matchCount
	 * @param ftueStatus
	 * @param totalFoura
	 * @param totalSix
	 * @param ballsThrown
	 */
	public static void matchExit(int matchCount, boolean ftueStatus, int totalFoura, int totalSix, int ballsThrown) {
		// The ftueStatus argument is sent under the key "ftueHighStatus", the same key the match
		// events use. There is no per-count variant of this event.
		String[] key = new String[] { "UserId", "matchCount", "ftueHighStatus", "TotalFours", "TotalSixes", "ballThrown" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + matchCount, "" + ftueStatus, "" + totalFoura, "" + totalSix, "" + ballsThrown };
		Analytics.logEventWithData("Match_Exit", key, data);
	}

	/**
	 * Event which is fired every time a game is started
	 * 
	 * UserId
	 * Coins: Total coins the user has
	 * Country: Country Of the user
	 * GameStartDate: starting date of the game
	 * PhysicalDays:	Physical day of the game 
	 * DayGaps : What day gaps have been for the user
	 * LaunchCount: Total number of times the game has been launched
	 * Res: screen resolution
	 * @param width
	 * @param height
	 */
	public static void GameStarted(int width, int height) {
		String[] key = new String[] { "UserId", "Coins", "Country", "GameStartDate", "PhysicalDays", "DayGaps", "LaunchCount", "Res" };
		// Every value except the resolution is read from the singletons at call time. Res is built
		// as width, "x", height, so 1280 and 720 give "1280x720".
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + Wallet.getInstance().getTotalCoins(), "" + FlurryAnalyticsData.getInstance().getLocaleInformation(), "" + FlurryAnalyticsData.getInstance().getGameStartingDate(), "" + FlurryAnalyticsData.getInstance().getPhysicalDay(), "" + FlurryAnalyticsData.getInstance().getPhysicalDayGap(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), width + "x" + height };
		Analytics.logEventWithData("Game Start", key, data);
	}

	public static void GameOpened() {
		String[] key = new String[] { "UserId", "Coins", "matchCount" };
		// The match count comes from FlurryAnalyticsData rather than from an argument.
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + Wallet.getInstance().getTotalCoins(), "" + FlurryAnalyticsData.getInstance().getMatchesPlayed() };
		Analytics.logEventWithData("Game_Opened", key, data);
	}

	public static void inningOver(boolean isPlayerbatting, int inningID) {
		// Reads the stored matches-played count. EndOfInnings calls this before it generates a new
		// connection string, so this event carries no connection string.
		int matchCount=FlurryAnalyticsData.getInstance().getMatchesPlayed();
		String[] key = new String[] { "UserId", "Coins", "matchCount", "IsPlayerBatting", "InningId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + Wallet.getInstance().getTotalCoins(), "" + matchCount, "" + isPlayerbatting, "" + inningID };
		Analytics.logEventWithData("Inning_Over", key, data);
	}

	public static void StartMatchAfterToss(int modeId, int tournamentOrChallenge_Id, int userTeam, int oppTeam, int overs, int difficulty, int series, boolean isTossWon, boolean isBattingFirst, int totalMatches) {
		// Must run before both parts: each part reads getConnectionString, and this call makes
		// both parts carry the value produced for this toss.
		FlurryAnalyticsData.getInstance().generateConnectionString();
		StartMatchAfterTossPart1(modeId, tournamentOrChallenge_Id, userTeam, oppTeam, overs, difficulty, series, isTossWon);
		StartMatchAfterTossPart2(isBattingFirst, totalMatches);
	}

	private static void StartMatchAfterTossPart1(int modeId, int tournamentOrChallenge_Id, int userTeam, int oppTeam, int overs, int difficulty, int series, boolean isTossWon) {
		// Ten keys match ten values. The user id appears only in this part; Part2 is linked to it
		// through the shared connection string.
		String[] key = new String[] { "UserId", "PlayModeId", "TournamentId/ChallengeId", "PlayerTeamId", "OpponentTeamId", "Overs", "Difficulty", "Series", "IsTossWon", "Connectionstring" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + modeId, "" + tournamentOrChallenge_Id, "" + userTeam, "" + oppTeam, "" + overs, "" + difficulty, "" + series, "" + isTossWon, "" + FlurryAnalyticsData.getInstance().getConnectionString() };
		Analytics.logEventWithData("StartMatchAfterTossPart1", key, data);

	}

	private static void StartMatchAfterTossPart2(boolean isBattingFirst, int totalMatches) {
		// Has no UserId key; the Connectionstring value is what ties this event to
		// StartMatchAfterTossPart1.
		String[] key = new String[] { "IsBattingFirst", "LifeTimeTotalMatchCount", "PhysicalDays", "Connectionstring" };
		String[] data = new String[] { "" + isBattingFirst, "" + totalMatches, "" + FlurryAnalyticsData.getInstance().getPhysicalDay(), "" + FlurryAnalyticsData.getInstance().getConnectionString() };
		Analytics.logEventWithData("StartMatchAfterTossPart2", key, data);

	}

	public static void EndOfInnings(int modeId, int tournamentOrChallenge_Id, int inningId, int totalMatches, boolean isPlayerBatting, int totalBalls, int totalRuns, int totalWickets, int totalFours, int totalSixes, int totalExtras, int veryEarlyShots, int earlyShots, int perfectShots, int lateShots, int veryLateShots, int missedShots, int wrongShots) {
		// The Inning_Over event is logged first, and then the connection string is regenerated for
		// the three part events that follow.
		inningOver(isPlayerBatting, inningId);
		FlurryAnalyticsData.getInstance().generateConnectionString();
		// The three parts are logged in order, and each reads the connection string generated just
		// above, so one innings produces four events.
		EndOfInningsPart1(isPlayerBatting, totalBalls, totalRuns, totalWickets, totalFours, totalSixes);
		EndOfInningsPart2(totalExtras, veryEarlyShots, earlyShots, perfectShots, lateShots, veryLateShots, missedShots, wrongShots);
		EndOfInningsPart3(modeId, tournamentOrChallenge_Id, inningId, totalMatches);
	}

	private static void EndOfInningsPart1(boolean isPlayerBatting, int totalBalls, int totalRuns, int totalWickets, int totalFours, int totalSixes) {
		int matchCount = FlurryAnalyticsData.getInstance().getMatchesPlayed();
		// Coins and matchCount are read from the singletons, not from arguments, so they reflect
		// the state at the moment the innings ends.
		String[] key = new String[] { "UserId", "IsPlayerBatting", "TotalBalls", "TotalRuns", "TotalWickets", "Coins", "TotalFours", "TotalSixes", "matchCount", "Connectionstring" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + isPlayerBatting, "" + totalBalls, "" + totalRuns, "" + totalWickets, "" + Wallet.getInstance().getTotalCoins(), "" + totalFours, "" + totalSixes, "" + matchCount, "" + FlurryAnalyticsData.getInstance().getConnectionString() };
		Analytics.logEventWithData("EndOfInningsPart1", key, data);

	}

	private static void EndOfInningsPart2(int totalExtras, int veryEarlyShots, int earlyShots, int perfectShots, int lateShots, int veryLateShots, int missedShots, int wrongShots) {
		// Holds the shot-timing breakdown, from very early through missed and wrong. Like Part3,
		// it relies on Connectionstring rather than UserId to link it to Part1.
		String[] key = new String[] { "Connectionstring", "TotalExtras", "VeryEarlyShots", "EarlyShots", "PerfectShots", "LateShots", "VeryLateShots", "MissedShots", "WrongShots" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getConnectionString(), "" + totalExtras, "" + veryEarlyShots, "" + earlyShots, "" + perfectShots, "" + lateShots, "" + veryLateShots, "" + missedShots, "" + wrongShots };
		Analytics.logEventWithData("EndOfInningsPart2", key, data);

	}

	private static void EndOfInningsPart3(int modeId, int tournamentOrChallenge_Id, int inningId, int totalMatches) {
		// Adds the lifetime match count and the physical day to the mode, innings and tournament
		// or challenge ids.
		String[] key = new String[] { "Connectionstring", "LifeTimeTotalMatchCount", "PhysicalDays", "PlayModeId", "InningId", "TournamentId/ChallengeId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getConnectionString(), "" + totalMatches, "" + FlurryAnalyticsData.getInstance().getPhysicalDay(), "" + modeId, "" + inningId, "" + tournamentOrChallenge_Id};
		Analytics.logEventWithData("EndOfInningsPart3", key, data);

	}

	public static void MatchResult(int playerRuns, int oppenentRuns, int playerWickets, int opponentWickets, boolean isWin , int modeId, int tournamentOrChallenge_Id, int inningId) {
		// Generates a new connection string before the two parts so they share it, the same
		// pattern used for the toss and the end of innings.
		FlurryAnalyticsData.getInstance().generateConnectionString();
		MatchResultPart1(playerRuns, oppenentRuns, playerWickets, opponentWickets, isWin);
		MatchResultPart2(modeId, tournamentOrChallenge_Id, inningId);
	}

	private static void MatchResultPart1(int playerRuns, int oppenentRuns, int playerWickets, int opponentWickets, boolean isWin) {
		String[] key = new String[] { "UserId", "PlayerRuns", "OpponentRuns", "PlayerWickets", "OpponentWickets", "Coins", "IsWin", "Connectionstring" };
		// The coin total is read when the result is logged, so it shows the wallet before or after
		// any reward, depending on when the caller invokes MatchResult.
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + playerRuns, "" + oppenentRuns, "" + playerWickets, "" + opponentWickets, "" + Wallet.getInstance().getTotalCoins(), "" + isWin, "" + FlurryAnalyticsData.getInstance().getConnectionString() };
		Analytics.logEventWithData("MatchResultPart1", key, data);
	}

	private static void MatchResultPart2(int modeId, int tournamentOrChallenge_Id, int inningId) {
		String[] key = new String[] { "Connectionstring", "PlayModeId", "InningId", "TournamentId/ChallengeId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getConnectionString(), "" + modeId, "" + inningId, "" + tournamentOrChallenge_Id };
		Analytics.logEventWithData("MatchResultPart2", key, data);

	}

	public static void ResultScreenHomeButtonPressed(int modeId, int tournamentOrChallenge_Id) {
		// The four result-screen button events send the same three fields and differ only in their
		// event name.
		String[] key = new String[] { "UserId", "PlayModeId", "TournamentId/ChallengeId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + modeId, "" + tournamentOrChallenge_Id };
		Analytics.logEventWithData("ResultScreenHomeButtonPressed", key, data);

	}

	public static void ResultScreenNextButtonPressed(int modeId, int tournamentOrChallenge_Id) {
		String[] key = new String[] { "UserId", "PlayModeId", "TournamentId/ChallengeId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + modeId, "" + tournamentOrChallenge_Id };
		Analytics.logEventWithData("ResultScreenNextButtonPressed", key, data);

	}

	public static void ResultClaimPressed(int modeId, int tournamentOrChallenge_Id) {
		String[] key = new String[] { "UserId", "PlayModeId", "TournamentId/ChallengeId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + modeId, "" + tournamentOrChallenge_Id };
		Analytics.logEventWithData("ResultClaimPressed", key, data);

	}

	public static void Result2XClaimPressed(int modeId, int tournamentOrChallenge_Id) {
		String[] key = new String[] { "UserId", "PlayModeId", "TournamentId/ChallengeId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + modeId, "" + tournamentOrChallenge_Id };
		Analytics.logEventWithData("Result2XClaimPressed", key, data);

	}

	public static void XClaimReward(int reward) {
		// Logged under the event name "2XClaimReward" with only the user id and the reward amount.
		String[] key = new String[] { "UserId", "Reward" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + reward };
		Analytics.logEventWithData("2XClaimReward", key, data);

	}

	public static void PlayerRename(int playerId) {
		// The counter is incremented before it is read, so the TotalRenames value sent includes
		// this rename.
		FlurryAnalyticsData.getInstance().incrementRenameCount();
		String[] key = new String[] { "UserId", "PlayerId", "TotalRenames" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + playerId, "" + FlurryAnalyticsData.getInstance().getRenameCount() };
		Analytics.logEventWithData("PlayerRename", key, data);

	}

	public static void PlayerTrain(int playerId, int trainLevelId) {
		String[] key = new String[] { "UserId", "PlayerId", "TrainingLevel" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + playerId, "" + trainLevelId };
		Analytics.logEventWithData("PlayerTrain", key, data);
	}

	public static void PurchaseMade(int packId) {
		// Increments before reading, so TotalPurchases includes this purchase. Coins is the wallet
		// total at the time of the call.
		FlurryAnalyticsData.getInstance().incrementPurchaseCount();
		String[] key = new String[] { "UserId", "PackId", "TotalPurchases", "Coins" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + packId, "" + FlurryAnalyticsData.getInstance().getpurchaseCount(), "" + Wallet.getInstance().getTotalCoins() };
		Analytics.logEventWithData("PurchaseMade", key, data);
	}

	public static void SettingsMenuOpen() {
		String[] key = new String[] { "UserId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID() };
		Analytics.logEventWithData("SettingsMenuOpen", key, data);
	}

	public static void StoreMenuOpen() {
		String[] key = new String[] { "UserId" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID() };
		Analytics.logEventWithData("StoreMenuOpen", key, data);
	}

	public static void Ball(int shotAngle, String shotTimming, int shotRuns, int shotExtra, boolean isShotWicket, int shotPlayerMovement) {
		// The ball counter goes up on every call, but only balls whose count is 12 or less are
		// logged, each under its own name. For example, count 5 sends "Ball_5", while count 13 and
		// later change the counter and send nothing.
		FlurryAnalyticsData.getInstance().incrementBallCount();
		if (FlurryAnalyticsData.getInstance().getBallCount() <= 12) {
			String[] key = new String[] { "UserId", "ShotAngle", "ShotTimming", "ShotRuns", "ShotExtra", "ShotWicket", "ShotPlayerMovement" };
			// The numeric extra code is replaced by a label from getExtraType before it is sent.
			String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + shotAngle, "" + shotTimming, "" + shotRuns, "" + getExtraType(shotExtra), "" + isShotWicket, "" + shotPlayerMovement };
			Analytics.logEventWithData("Ball_" + FlurryAnalyticsData.getInstance().getBallCount(), key, data);
		}
	}

	private static String getExtraType(int shotExtra) {
		// Code 1 maps to "Wide" and code 2 to "NoBall". Every other value, including 0 and
		// negative numbers, maps to "Normal".
		switch (shotExtra) {
		case 1:

			return "Wide";
		case 2:

			return "NoBall";
		default:

			return "Normal";
		}
	}

	
	public static int getTournament_ChallengeId(int modeId){
		// Returns the current tournament state for mode 1 and the current challenge id for mode 2.
		// Modes 0 and 3 and any unknown mode return 0. The static fields are read at call time, so
		// the caller must call this while that state still belongs to the current match.
		switch (modeId) {
		case 0:
			return 0;

		case 1:
			return Constants.CURRENT_TOURNAMENT_STATE;

		case 2:
			return ChallengesDeseigner.currentPlayingWorldCupId;

		case 3:
			return 0;

		default:
			return 0;
		}
		
	}
	
	
	public static String getPlayingMode(int modeId) {
		// Mode 1 appends a space and the current tournament name, and mode 2 appends a space and
		// the challenge id; for example, id 4 gives CHALLANGES followed by " 4". Any unknown mode
		// falls back to the quick-play label.
		switch (modeId) {
		case 0:
			return StringConstant.QUICK_PLAY;

		case 1:
			return StringConstant.TOURNAMENTS + " " + TournamentDiseigner.getCurrentTourName();

		case 2:
			return StringConstant.CHALLANGES + " " + ChallengesDeseigner.currentPlayingWorldCupId;

		case 3:
			return StringConstant.TEST_MATCH;
		default:
			return StringConstant.QUICK_PLAY;
		}

	}

	public static int getSeries(int modeId) {

		// Modes 0 and 3 look up the series selected in the quick-play match settings by its index.
		// Tournaments, challenges and any unknown mode return 0.
		switch (modeId) {
		case 0:

			return MatchSettingMenu.getQuickPlayMatchSettingInformation().getSeriesByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getSelectedSeriesIndex());

		case 1:
			return 0;

		case 2:
			return 0;

		case 3:
			return MatchSettingMenu.getQuickPlayMatchSettingInformation().getSeriesByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getSelectedSeriesIndex());

		default:
			return 0;
		}
	}

	public static void TournamentCrash(String crashInfo) {
		// The crash text is passed through unchanged; a null crashInfo is sent as the text "null".
		String[] key = new String[] { "UserId", "CRASHDATA" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + crashInfo };
		Analytics.logEventWithData("TournamentCrash", key, data);

	}

	public static void LanguageSelected(String language, boolean isFirsttimeSeletingLanguage) {
		// Sends the chosen language and a flag for whether this is the user's first language
		// choice.
		String[] key = new String[] { "UserId", "Language", "IsFirstTimeSelectingLanguage" };
		String[] data = new String[] { "" + FlurryAnalyticsData.getInstance().getUserID(), "" + language, "" + isFirsttimeSeletingLanguage };
		Analytics.logEventWithData("LanguageSelected", key, data);
	}

}
