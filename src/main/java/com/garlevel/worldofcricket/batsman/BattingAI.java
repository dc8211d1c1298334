/*
 * Decides how the computer batsman plays each ball. It picks a shot allowed for the current
 * batting grid cell and draws a timing outcome, writing both into the shared aiResult. Static
 * fields keep a rolling history of the last three innings, each as runs per 18 balls, which is
 * loaded from and saved to a stored record. projectTarget turns that history into the score to
 * chase. resetOnce sets the target and clears the perfect-timing bonus before an innings, and
 * setAvailableShots must be called before playShot. playShot sorts the shots, may move the batsman
 * a column, chooses a shot, then hands off to one of the timing mechanics.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class BattingAI {

	/**
	 * Holds the last three innings values, each scaled to 18 balls; it stays null until
	 * fillValuesFromRMS runs.
	 */
	static int valuesOfLastThreeInning[];
	/**
	 * The value -1 means no average has been worked out yet.
	 */
	static int avgOfLastThreeInning = -1;
	/**
	 * Counts the innings recorded, capped at 10000; below 3 the array is only partly filled.
	 */
	static int counterOfLastInnings = 0;

	public static String RMS_BATTIONG_AI = "appon_batting_Ai";
	
	public int currentBattingGrid = -1;
	public boolean isBattingFirst = false;
	public int totalBalls = 0;
	public int ballsThrown = 0;
	public int bowlingSkills = 0;
	public int battingSkills = 0;
	public float requiredRunRate = 0;
	public float currentRunRate= 0;
	public int currentScore = 0;
	ArrayList<BatsmanHittingShots> availableShots;
	/**
	 * Holds every shot allowed in the searched grid cell, of both kinds; callers clear it before
	 * each search.
	 */
	ArrayList<BatsmanHittingShots> searchedList = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> loftedShotsList = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> groundedShotsList = new ArrayList<BatsmanHittingShots>();
	/**
	 * Together with lastPlayedShotIndex, lets the next ball spot a repeated bowling cell and avoid
	 * repeating the last shot.
	 */
	int lastBallGrid = -1;
	int lastPlayedShotIndex = -1;
	
	RandomGeneratorHelper randomHelperShots = new RandomGeneratorHelper();
	RandomGeneratorHelper randomHelperTiming = new RandomGeneratorHelper();
	
	BattingAIResult aiResult = new BattingAIResult();
	/**
	 * Chance out of 100 that playShot picks a lofted shot; it keeps its old value when
	 * applyLoftedPerCreepyLogic matches no case.
	 */
	int loftedPercentage;
	private int targetedScore = 0;
	boolean followDefinedTarget = false;

	public int bowlingTeamId;
	public int battingTeamId;
	
	public BattingAIResult getAiResult() {
		return aiResult;
	}
	
	public void setAvailableShots(ArrayList<BatsmanHittingShots> availableShots) {
		this.availableShots = availableShots;
	}
	
	/**
	 * Bowling cells that add 10 to additionalPerfectPer; most lie in the first and last columns of
	 * the five-column grid.
	 */
	private static int[] badBallingGrid = { 0, 5, 10, 15, 20,
											21, 4, 9, 14, 19, 24,
											13, 18, 23 };
	
	
	/**
	 * Reads the stored record only on the first call. With no record, it starts with three zeros,
	 * counter 0 and average -1.
	 */
	public static void fillValuesFromRMS(){
		if(valuesOfLastThreeInning == null){
			byte[] data = Util.getRmsData(RMS_BATTIONG_AI);
			if (data != null) {
				try {
					ByteArrayInputStream bis = new ByteArrayInputStream(data);
					// Reads the fields in the same order that updateRms writes them: array,
					// counter, then average.
					valuesOfLastThreeInning = (int[]) com.garlevel.miniframework.Util.readIntArray(bis);
					counterOfLastInnings = com.garlevel.miniframework.Util.readInt(bis, 4);
					avgOfLastThreeInning = com.garlevel.miniframework.Util.readInt(bis, 4);
				}catch(Exception e){
					e.printStackTrace();
				}
				// readIntArray returns null, without throwing, for an empty or cut record.
				if (valuesOfLastThreeInning == null || valuesOfLastThreeInning.length < 3 || counterOfLastInnings < 0) {
					// Throws away an unreadable record so the later indexing into three slots
					// cannot fail.
					valuesOfLastThreeInning = new int[3];
					counterOfLastInnings = 0;
					avgOfLastThreeInning = -1;
				}
			}else{
				valuesOfLastThreeInning = new int[3];
			}
		}
		
	}
	
	public static void updateRms(){
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			com.garlevel.miniframework.Util.writeIntArray(bos, valuesOfLastThreeInning);
			com.garlevel.miniframework.Util.writeInt(bos, counterOfLastInnings, 4);
			com.garlevel.miniframework.Util.writeInt(bos, avgOfLastThreeInning, 4);

			// Replaces the stored record with the current array, counter and average.
			Util.updateRecord(RMS_BATTIONG_AI, bos.toByteArray());

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
	}
	
	/*Logic for  AddValueAtAvgOfLastInnings */
	public static void setAddValueAtAvgOfLastInnings(int runs , int balls){
		// Loads the stored history first so the new value is added to it. A balls value of 0 makes
		// the scaling below throw ArithmeticException.
		fillValuesFromRMS();
		int avg = 0;
		// runs scaled to 18 balls
		int i = runs * 3 * 6/ balls;

		// With three innings already stored, the oldest value is dropped and all three are
		// averaged; [30,36,42] plus a new 45 becomes [36,42,45] with an average of 41.
		if(counterOfLastInnings >= 3){
			valuesOfLastThreeInning[0] = valuesOfLastThreeInning[1];
			valuesOfLastThreeInning[1] = valuesOfLastThreeInning[2];
			valuesOfLastThreeInning[2] = i;
			for(int i1 = 0 ; i1 < valuesOfLastThreeInning.length ; i1++){
				avg += valuesOfLastThreeInning[i1];
			}
			avg = avg/valuesOfLastThreeInning.length;
		}else{
			// Before three innings exist, the value fills the next slot and only the filled slots
			// are averaged; a stored 30 plus a new 45 gives 75/2 = 37.
			valuesOfLastThreeInning[counterOfLastInnings] = i;
			for(int i1 = 0 ; i1 < counterOfLastInnings +1 ; i1++){
				avg += valuesOfLastThreeInning[i1];
			}
			avg = avg/(counterOfLastInnings+1);
		}
		avgOfLastThreeInning = avg;
		counterOfLastInnings++;

		// Any count of 3 or more takes the same path, so capping the counter changes nothing but
		// stops it growing.
		if(counterOfLastInnings > 10000){
			counterOfLastInnings = 10000;
		}
		// The history is written out after every innings.
		updateRms();
	}

	/**
	 * Sets the batting team's target for this match length. Hard mode raises it by 30%, and then
	 * it gains a further percentage of itself, from calculatePer with bounds 0 and 30, driven by
	 * the opponent's batting strength.
	 */
	public void resetOnce(Tour tour, boolean isBattingFirst){

		targetedScore = projectTarget(battingTeamId, tour.getCurrentMatch().getTotalBalls());
		if(MatchSettingInformation.isHard()){
			// For example, 60 becomes 60 * 130 / 100 = 78.
			targetedScore = 	targetedScore * 130 / 100;
		}

		// Only when batting first does playShot work out requiredRunRate from this target;
		// otherwise it uses whatever value the caller set.
		followDefinedTarget = isBattingFirst;

		targetedScore += targetedScore* WorldOfCricketProjectHelper.calculatePer(0, 30, PlayerManager.TEAM_BATTING_STRENGTH[tour.getCurrentMatch().getOpponentTeamId()])/100;
		additionalPerfectPer = 0;
	}

	/**
	 * Builds a target per 18 balls and then scales it to totalBalls. Team strength decides it
	 * until three innings are stored; after that the stored average is used.
	 */
	public static int projectTarget(int battingTeamId, int totalBalls){

		fillValuesFromRMS();
		
		int targetedScore = 0;
		if(counterOfLastInnings >= 3){
			if(avgOfLastThreeInning == -1){
				// Falls back to a strength-based formula when three innings are counted but no
				// average was stored.
				targetedScore = (WorldOfCricketProjectHelper.calculatePer(-10, 40, (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2) + 100 + WorldOfCricketProjectHelper.getRandomNumber(-5,5))*30/100;
			}else{
				targetedScore = avgOfLastThreeInning;
			}
		
		}else{

			// The strength is shifted by 50 and doubled before calculatePer maps it between 20 and
			// 35.
			targetedScore = WorldOfCricketProjectHelper.calculatePer(20, 35, (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50)*2 );
		}


		// target is stored per 18 balls
		targetedScore = targetedScore * totalBalls/18;

		// For example, 40 per 18 balls over 30 balls gives 40 * 30 / 18 = 66.
		return targetedScore;
	
	}

	public BattingAI() {

	}

	/**
	 * Chooses loftedPercentage. A lofted-only list gives 100 and a grounded-only list gives 0. The
	 * 20 set first survives only when 6 < requiredRunRate <= 7 and the later checks do not fire.
	 */
	public void applyLoftedPerCreepyLogic(){
		if(loftedShotsList.size() > 0 && groundedShotsList.size() > 0){
			if(requiredRunRate < currentRunRate && requiredRunRate <= 7){
				loftedPercentage = 20;
			}
			// The last four balls of the innings push the batsman to go aerial.
			if(ballsThrown >= totalBalls - 4){
				loftedPercentage = 80;
			}else if(requiredRunRate <= 6){
				loftedPercentage = 35;
			}else if(requiredRunRate > 10){
				loftedPercentage = 70;
			}else if(currentRunRate > 15){
				loftedPercentage = 80;
			}
			
		}else if(loftedShotsList.size() > 0){
			loftedPercentage = 100;		
		}else if(groundedShotsList.size() > 0){
			loftedPercentage = 0;
		}
		
		// Test matches override everything above: a 10% draw gives 100, otherwise 0.
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()){
			if(WorldOfCricketProjectHelper.getRandomNumber(0, 100) < 10)
				loftedPercentage = 100;
			else
				loftedPercentage = 0;
		}
	}
	
	/**
	 * Timing for test matches and short innings; matches over 30 balls use the safe mechanic
	 * instead. Late, miss, perfect and early bands are laid end to end and compared with
	 * randomValue. For example, if late is 58, remPer is 42, and if calculatePer then gives 40 for
	 * miss, miss is 40 * 42 / 100 = 16.
	 */
	public void applySuperSlowPlayMech(int calculateAvgSkills, boolean miss){
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls() > 30){
			applySlowSafePlayMech(calculateAvgSkills, miss);
			return;
		}
		int st = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2;
		findGap = false;
		// Takes a reference late share from team strength, then lets the player's skills place it
		// within plus or minus 10% of it.
		int refLatePer = WorldOfCricketProjectHelper.calculatePer(52-0, 65-0, st);
		int maxLatePer = refLatePer * 110 /100;
		int minLatePer = refLatePer * 90 /100;
		int lateTimingSkills =  WorldOfCricketProjectHelper.calculatePer(minLatePer, maxLatePer, calculateAvgSkills);

		
		int remPer = 100 - lateTimingSkills;
		int missPer = WorldOfCricketProjectHelper.calculatePer(45, 35, calculateAvgSkills)*remPer/100;
		
		remPer = 100 - lateTimingSkills - missPer;
		int perfectTimingPercent =  WorldOfCricketProjectHelper.calculatePer(5, 15, calculateAvgSkills)*remPer/100;
		
		
		int leftoverPer = 100 - lateTimingSkills - missPer - perfectTimingPercent;

		int randomValue = randomHelperTiming.getNextRandomNumber();
		
		// The bonus from a repeated or badly bowled cell wins over every other case, even a forced
		// miss.
		if (randomValue< additionalPerfectPer) {
			aiResult.timing = (0);
		}else{
			// A miss forced by playShot, when no shot could be chosen, gives timing 3.
			if(miss){
				aiResult.timing = 3;
			}else if (randomValue< lateTimingSkills) {
				aiResult.timing = (1);
			} else if (randomValue< lateTimingSkills + missPer) {
				aiResult.timing = 3;
			} else if (randomValue< lateTimingSkills + missPer + perfectTimingPercent) {
				aiResult.timing = 0;
			} else {
				aiResult.timing = 2;
			}
		}

		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		// Records this ball's cell and shot so that playShot can spot repeats on the next ball.
		lastBallGrid = bowlingGrid;
		lastPlayedShotIndex = aiResult.shotIndex;
	}
	
	/**
	 * Attacking timing. A super-perfect band comes first, then perfect, late, miss and early
	 * bands, each taking a share of what the earlier bands leave. It also sets findGap to true.
	 */
	public void applyFastPlayMech(int calculateAvgSkills, boolean miss) {
		findGap = true;
		int st = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2;
		int superPerfect = WorldOfCricketProjectHelper.calculatePer(40, 50, st);
		int remPer = 100 - superPerfect;
		int refPerfect = WorldOfCricketProjectHelper.calculatePer(40-0, 55-0, st)*remPer/100;
		int maxPerPer = refPerfect * 108 /100;
		int minPerPer = refPerfect * 92 /100;
		int perfectTimingPercent =  WorldOfCricketProjectHelper.calculatePer(minPerPer, maxPerPer, calculateAvgSkills);

		remPer = 100 - perfectTimingPercent - superPerfect;
		int lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(30-0, 45-0, st)*remPer/100;
		int maxLatePer = lateTimingSkills * 108 /100;
		int minLatePer = lateTimingSkills * 92 /100;
		lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(minLatePer, maxLatePer, calculateAvgSkills);

		remPer = 100 - lateTimingSkills - perfectTimingPercent - superPerfect;
		int missPer = WorldOfCricketProjectHelper.calculatePer(40, 30, calculateAvgSkills)*remPer/100;

		int leftoverPer = 100 - lateTimingSkills - missPer - perfectTimingPercent - superPerfect;

		int randomValue = randomHelperTiming.getNextRandomNumber();
		
		if (randomValue< additionalPerfectPer) {
			aiResult.timing = (0);
		}else{
			if(miss){
				aiResult.timing = 3;
			}else if (randomValue< superPerfect) {
				aiResult.timing = (4);
			} else if (randomValue< perfectTimingPercent + superPerfect) {
				aiResult.timing = (0);
			} else if (randomValue< perfectTimingPercent + lateTimingSkills + superPerfect) {
				aiResult.timing = (1);
			} else if (randomValue< lateTimingSkills + missPer + perfectTimingPercent + superPerfect) {
				aiResult.timing = 3;
			} else {
				aiResult.timing = 2;
			}
		}
		
		// super perfect is played as perfect
		if(aiResult.timing == 4){
			aiResult.timing = (100);
			aiResult.timing = (0);
		}

		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		// Records this ball's cell and shot for the repeat checks on the next ball.
		lastBallGrid = bowlingGrid;
		lastPlayedShotIndex = aiResult.shotIndex;
	}
	
	
	/**
	 * Same band layout as applySuperSlowPlayMech, but with a lower miss share (30 to 20) and a
	 * larger perfect share (15 to 30); it serves test matches over 30 balls.
	 */
	public void applySlowSafePlayMech(int calculateAvgSkills, boolean miss){

		findGap = false;
		int refLatePer = WorldOfCricketProjectHelper.calculatePer(45-0, 65-0, (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2);
		int maxLatePer = refLatePer * 110 /100;
		int minLatePer = refLatePer * 90 /100;
		int lateTimingSkills =  WorldOfCricketProjectHelper.calculatePer(minLatePer, maxLatePer, calculateAvgSkills);

		int remPer = 100 - lateTimingSkills;
		int missPer = WorldOfCricketProjectHelper.calculatePer(30, 20, calculateAvgSkills)*remPer/100;

		remPer = 100 - lateTimingSkills - missPer;
		int perfectTimingPercent =  WorldOfCricketProjectHelper.calculatePer(15, 30, calculateAvgSkills)*remPer/100;
		
		int leftoverPer = 100 - lateTimingSkills - missPer - perfectTimingPercent;
		
		int randomValue = randomHelperTiming.getNextRandomNumber();
		
		if (randomValue< additionalPerfectPer) {
			aiResult.timing = (0);
		}else{
			if(miss){
				aiResult.timing = 3;
			}else if (randomValue< lateTimingSkills) {
				aiResult.timing = (1);
			} else if (randomValue< lateTimingSkills + missPer) {
				aiResult.timing = 3;
			} else if (randomValue< lateTimingSkills + missPer + perfectTimingPercent) {
				aiResult.timing = 0;
			} else {
				aiResult.timing = 2;
			}
		}

		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		lastBallGrid = bowlingGrid;
		lastPlayedShotIndex = aiResult.shotIndex;
	
	}
	
	/**
	 * Like the safe mechanic but with the higher miss bounds of 45 to 35, so more balls are
	 * missed.
	 */
	public void applySlowPlayMech(int calculateAvgSkills, boolean miss){

		findGap = false;
		int refLatePer = WorldOfCricketProjectHelper.calculatePer(45-0, 65-0, (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2);
		int maxLatePer = refLatePer * 110 /100;
		int minLatePer = refLatePer * 90 /100;
		int lateTimingSkills =  WorldOfCricketProjectHelper.calculatePer(minLatePer, maxLatePer, calculateAvgSkills);

		int remPer = 100 - lateTimingSkills;
		int missPer = WorldOfCricketProjectHelper.calculatePer(45, 35, calculateAvgSkills)*remPer/100;

		remPer = 100 - lateTimingSkills - missPer;
		int perfectTimingPercent =  WorldOfCricketProjectHelper.calculatePer(15, 30, calculateAvgSkills)*remPer/100;
		
		int leftoverPer = 100 - lateTimingSkills - missPer - perfectTimingPercent;
		
		int randomValue = randomHelperTiming.getNextRandomNumber();
		
		if (randomValue< additionalPerfectPer) {
			aiResult.timing = (0);
		}else{
			if(miss){
				aiResult.timing = 3;
			}else if (randomValue< lateTimingSkills) {
				aiResult.timing = (1);
			} else if (randomValue< lateTimingSkills + missPer) {
				aiResult.timing = 3;
			} else if (randomValue< lateTimingSkills + missPer + perfectTimingPercent) {
				aiResult.timing = 0;
			} else {
				aiResult.timing = 2;
			}
		}

		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		lastBallGrid = bowlingGrid;
		lastPlayedShotIndex = aiResult.shotIndex;
	}
	
	/**
	 * Static, so all instances share it; only applyFastPlayMech sets it to true.
	 */
	public static boolean findGap = false;
	/**
	 * The caller sets this to the cell the ball is bowled to before calling playShot.
	 */
	public int bowlingGrid;
	/**
	 * Rises by 20 for each ball in a row bowled to the same cell and by 10 for a cell in
	 * badBallingGrid, and drops to 0 when the cell changes; three balls in a row to cell 0 give 20
	 * then 40 plus 10.
	 */
	int additionalPerfectPer = 0;
	
	/**
	 * Returns true when the ball is left alone with timing 3, and false when a shot and its timing
	 * were chosen.
	 */
	public boolean playShot(PlayingPlayer batsman) {
		
		// Super wides, and balls with no batting cell, are always left.
		if(WorldOfCricketEngine.isSuperWideBall || currentBattingGrid == -1){
			WorldOfCricketEngine.getInstance().getBatsmanObj().leaveBall();
			aiResult.timing = 3;
			return true;
		}		
		
		
		// By operator precedence, normal balls are always played and wides are played about half
		// the time.
		if(WorldOfCricketProjectHelper.getRandomNumber(0, 100) < 50 && WorldOfCricketEngine.isWideBall || !WorldOfCricketEngine.isWideBall){		

			if (followDefinedTarget) {

				requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(targetedScore, currentScore, totalBalls,ballsThrown);
			}
			
			WorldOfCricketEngine.isWideBall = false;
			
			// Calling removeAll with the list itself empties it.
			searchedList.removeAll(searchedList);
			
			addAllApplicableShots(currentBattingGrid, true);
			
			applyLoftedPerCreepyLogic();
			// May move the batsman and rebuild the lists, so it must run after
			// addAllApplicableShots and before the shot is chosen.
			shiftColumns(batsman);
			boolean miss = false; 
			
			// Goes lofted when the draw succeeds and the list holds something besides the shot
			// just played.
			if(randomHelperShots.isProbability(loftedPercentage) && loftedShotsList.size() != 0
					&& !(loftedShotsList.size() == 1 && loftedShotsList.get(0).getShotIndex() == lastPlayedShotIndex)){
				// Drops the last-played shot when others remain, so the same shot is not repeated.
				int index = shotAvailableIndex(loftedShotsList, lastPlayedShotIndex);
				if(index != -1 && loftedShotsList.size()>1){
					loftedShotsList.remove(index);
				}
				aiResult.shot = loftedShotsList.get(WorldOfCricketProjectHelper.getRandomNumber(0, loftedShotsList.size()));
				aiResult.shotIndex = aiResult.shot.getShotIndex();
			}else  {
					// When grounded shots offer nothing new, the lofted shots are used instead.
					if(groundedShotsList.size() == 0 || groundedShotsList.size() == 1 && groundedShotsList.get(0).getShotIndex() == lastPlayedShotIndex){
						groundedShotsList.removeAll(groundedShotsList);
						groundedShotsList.addAll(loftedShotsList);
					}
					int index = shotAvailableIndex(groundedShotsList, lastPlayedShotIndex);
					if(index != -1 && groundedShotsList.size()>1){
						groundedShotsList.remove(index);
					}
					if(groundedShotsList.size() > 0){
						aiResult.shot = groundedShotsList.get(WorldOfCricketProjectHelper.getRandomNumber(0, groundedShotsList.size()));
						aiResult.shotIndex = aiResult.shot.getShotIndex();
					}else{
						// No shot could be found, so the timing mechanic is told to give a miss.
						miss = true;
						
					}
			}
			
			// Averages batting skill with the inverse of bowling skill; batting 80 against bowling
			// 60 gives (80 + 40) / 2 = 60.
			int calculateAvgSkills = (battingSkills + (100 - bowlingSkills)) / 2 ;
			
			if(lastBallGrid == bowlingGrid){
				additionalPerfectPer += 20;
			}else{
				additionalPerfectPer = 0;
			}
			
			if(isItemAvailable(badBallingGrid, bowlingGrid)){
				additionalPerfectPer += 10;
			}
			
			// The order of checks matters: test match first, then the last few balls, then the
			// opening balls on non-hard settings, then required-rate bands, whose limits are
			// tighter in hard mode.
			if(WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()){
				applySuperSlowPlayMech(calculateAvgSkills, miss);
			}else if(totalBalls - ballsThrown < WorldOfCricketProjectHelper.getRandomNumber(2, 4)){
				applyFastPlayMech(calculateAvgSkills, miss);
			}else if(ballsThrown < WorldOfCricketProjectHelper.getRandomNumber(2, 4) && !MatchSettingInformation.isHard()){
				applySlowPlayMech(calculateAvgSkills, miss);
			}else if(requiredRunRate <= 7){
				if(MatchSettingInformation.isHard()){
					applySlowPlayMech(calculateAvgSkills, miss);
				}else{
					applySuperSlowPlayMech(calculateAvgSkills, miss);
				}
			}else if( (requiredRunRate <= 13 && !MatchSettingInformation.isHard()) || (requiredRunRate <= 11 && MatchSettingInformation.isHard())){
				applySlowPlayMech(calculateAvgSkills, miss);
			}else{
				applyFastPlayMech(calculateAvgSkills, miss);
			}
			
		}else{
			WorldOfCricketEngine.getInstance().getBatsmanObj().leaveBall();
			aiResult.timing = 3;
			return true;
		}
		return false;
	}

	/**
	 * Runs at most two passes. Each pass fires when the cell offers nothing, or only the shot just
	 * played, and moves the batsman one column toward the middle column. The move direction
	 * depends on which hand the batsman bats with. Column 2 is searched again unchanged.
	 */
	public void shiftColumns(PlayingPlayer batsman){
		for (int i = 0; i < 2; i++) {
			if(searchedList.size() == 0 || searchedList.size() == 1 && searchedList.get(0).getShotIndex() == lastPlayedShotIndex){
				int colIndex = currentBattingGrid % 5;
				int rowIndex = currentBattingGrid / 5;

				// Sets the move distance to one fifth of the grid width plus one.
				int targetedDistnce = GameConstants.BATSMAN_GRID_WIDTH/5 + 1;
				if(colIndex <= 1){
					WorldOfCricketEngine.getInstance().getBatsmanObj().setTargetDistance(targetedDistnce);
					if(!batsman.isLeftHanded()){
						WorldOfCricketEngine.getInstance().getBatsmanObj().setMoveBatsmanStatus(1);
						colIndex ++;
					}else{
						WorldOfCricketEngine.getInstance().getBatsmanObj().setMoveBatsmanStatus(2);
						colIndex ++;
					}
				}else if(colIndex >= 3){
					WorldOfCricketEngine.getInstance().getBatsmanObj().setTargetDistance(targetedDistnce);
					if(!batsman.isLeftHanded()){
						WorldOfCricketEngine.getInstance().getBatsmanObj().setMoveBatsmanStatus(2);
						colIndex --;
					}else{
						WorldOfCricketEngine.getInstance().getBatsmanObj().setMoveBatsmanStatus(1);
						colIndex --;
					}
				}
				// For example, cell 11 (row 2, column 1) moves to column 2, giving cell 12.
				currentBattingGrid = rowIndex * 5 + colIndex; 
				searchedList.removeAll(searchedList);
				addAllApplicableShots(currentBattingGrid, true);
			}
		}
	}

	/**
	 * Returns the first position whose shot index matches, or -1 if none does.
	 */
	public int shotAvailableIndex(ArrayList<BatsmanHittingShots> shotsList, int shotIndex){
		for (int i = 0; i < shotsList.size(); i++) {
			if(shotsList.get(i).getShotIndex() == shotIndex){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the position of item in the array, or -1 when it is absent or the array is null.
	 */
	private int findItemInArray(int item, int[] array) {
		if (array != null) {
			int totalArraySize = array.length;

			for (int i = 0; i < totalArraySize; i++) {
				if (array[i] == item) {
					return i;
				}
			}
		}

		return -1;
	}
	
	private boolean isItemAvailable(int []array, int item){
		for (int i = 0; i < array.length; i++) {
			if(array[i] == item)
				return true;
		}
		return false;
	}
	
	/**
	 * Appends matches to searchedList without clearing it first. When adInOtherList is true, it
	 * also clears the lofted and grounded lists and rebuilds them.
	 */
	public void addAllApplicableShots(int currentBattingGrid,
			boolean adInOtherList) {

		if (adInOtherList) {
			loftedShotsList.removeAll(loftedShotsList);
			groundedShotsList.removeAll(groundedShotsList);
		}
		
		for (int i = 0; i < availableShots.size(); i++) {

			if (findItemInArray(currentBattingGrid, availableShots.get(i).getGridsAllowed()) != -1) {
				searchedList.add(availableShots.get(i));

				if (adInOtherList) {
					// attack types 0 and 2 count as lofted shots
					if (availableShots.get(i).getAttackType() == 0
							|| availableShots.get(i).getAttackType() == 2) {
						loftedShotsList.add(availableShots.get(i));
					}else{
						groundedShotsList.add(availableShots.get(i));
					}
				}

			}
		}

	}
	

	
}
