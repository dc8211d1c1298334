/*
 * Simulates the deliveries of an innings without player input, writing each ball's outcome into
 * the Match and the engine. For every delivery it first draws an extra (no-ball or wide), which
 * gives one run and is bowled again. Otherwise it picks a timing bucket (late, miss, perfect,
 * super-perfect, early) and then a run or wicket code from that bucket's weight table. simulate
 * handles an innings capped by its total balls, and simulateTest one capped by the balls left
 * across the match days. Both loops pass each outcome to addResultRuns, whose true result ends the
 * loop early. They change strike through index variables and copy those to the batsman objects
 * only when the loop finishes normally.
 */
package com.garlevel.worldofcricket.ai;

import com.garlevel.util.Util;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.RandomGeneratorHelper;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class SimulationHelper {

    /**
     * Created lazily by getInst, and the same instance is returned on every later call.
     */
    static SimulationHelper inst;
    /**
     * The single random source for the extras, the bucket draws and the table draws, so every
     * outcome in a run of calls depends on the order in which it is consumed.
     */
    RandomGeneratorHelper randomHelperShots = new RandomGeneratorHelper();
    /**
     * Each weight table has ten entries that line up with runs_index, and getValuesAsPerPercent
     * reads them as cumulative percentages. LATE, PERFECT, SUPER_PERFECT and EARLY each sum to
     * 100, while MISS sums to 40.
     */
    int[] LATE_PERCENT = {20, 30, 20, 10, 10, 5, 0, 5, 0, 0};
    int[] MISS_PERCENT = {0, 0, 0, 0, 0, 0, 0, 0, 20, 20};
    int[] PERFECT_PERCENT = {15, 10, 10, 5, 30, 20, 5, 5, 0, 0};
    int[] SUPER_PERFECT_PERCENT = {10, 5, 5, 5, 35, 30, 5, 5, 0, 0};
    int[] EARLY_PERCENT = {30, 20, 10, 0, 0, 0, 30, 10, 0, 0};
    /**
     * Values 0 to 6 are runs added to the score. The codes -2 to -5 are wickets, which
     * addResultRuns maps to the wicket-status kinds 0 to 3.
     */
    int[] runs_index = {0, 1, 2, 3, 4, 6, -2, -3, -4, -5};


    public static SimulationHelper getInst() {
	if (inst == null) {
	    inst = new SimulationHelper();
	}
	return inst;
    }

    /**
     * Swaps only the strike and non-strike index variables. The batsman objects are brought in
     * line later, at the end of simulate or simulateTest.
     */
    public void swapBatsman(Match m) {
	int st = m.getCurrentInning().getCurrentStrikeBatsmanVar();
	m.getCurrentInning().setCurrentStrikeBatsmanVarOnly(m.getCurrentInning().getCurrentNonStrikeBatsmanVar());
	m.getCurrentInning().setCurrentNonBatsmanVar(st);
    }

    /**
     * A balls value of -1 simulates every ball left in the match days, and any other value caps
     * the count at that number.
     */
    public void simulateTest(Match m, int balls) {

	int targetRuns;
	// Only the fourth innings chases a known target. Every other innings compares against a
	// projected score.
	if (m.isSecondInning() && m.getInningId() == 4) {
	    targetRuns = m.getCurrentInning().getTarget();
	} else {
	    targetRuns = BattingAI.projectTarget(m.getCurrentInning().getBattingTeamId(), m.getTotalBalls());
	    if (!m.getCurrentInning().isBatting() && MatchSettingInformation.isHard()) {
		// Example: a projected 200 becomes 200 * 130 / 100 = 260 when isBatting() is false and the
		// hard setting is on.
		targetRuns = (targetRuns * 130 / 100);
	    }
	}

	//calculate available balls===============
	int totalBallsRemaingOfCurrentDay = m.getMaxBallsInADay() - m.getBallsThrownInADay();
	// The current day is counted as used, so the remaining whole days are maxDays - (counter + 1).
	// Example: 540 balls a day, 5 days, counter 1 and 100 bowled today gives 440 + 540 * 3 = 2060.
	int remainingDaysBalls = m.getMaxBallsInADay() * (m.getMaxDays() - (m.getCurrentDayCounter() + 1));

	// The counter can be at or past the last day, which would make this product negative.
	if (remainingDaysBalls < 0) {
	    remainingDaysBalls = 0;
	}

	int totalBallsRemaing = totalBallsRemaingOfCurrentDay + remainingDaysBalls;


	int ballToSimulate = totalBallsRemaing;
	if (balls != -1) {
	    ballToSimulate = Math.min(ballToSimulate, balls);
	}
	int currentScore = m.getCurrentInning().getRuns();
	int totalBalls = totalBallsRemaing;
	// The score and balls bowled are read once here and not updated inside the loop, so every
	// ball's required rate uses the values from the start of the call.
	int ballsThrowm = m.getCurrentInning().getBallsThrown();
	int ballCounter = m.getCurrentInning().getCurrentBallCounter();

	boolean inningOverOverall = false;

	for (int i = 0; i < ballToSimulate; i++) {

	    boolean isNoBall = false;
	    boolean isWide = false;

	    // A finished over is rolled at the start of the next delivery. If the last simulated ball
	    // ends an over, the roll waits for the next call, which reads the saved ball counter.
	    if (ballCounter >= 6) {
		ballCounter = 0;
		boolean isSpinner = false;
		if (WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 0) {
		    isSpinner = true;
		}

		// Setting Over counter when changing over
		m.getCurrentInning().setOverThrown(m.getCurrentInning().getOverThrown() + 1);

		m.getCurrentInning().setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBowler(isSpinner), false);
		swapBatsman(m);
		WorldOfCricketEngine.getInstance().resetLastOver();
	    }

	    // The no-ball check runs first, and the wide check runs only when no no-ball was drawn. A
	    // draw at or below 7 counts as a hit.
	    if (isProbability(7)) {
		isNoBall = true;
	    } else {
		if (isProbability(7)) {
		    isWide = true;
		}
	    }

	    if (!isNoBall && !isWide) {
		float requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(targetRuns, currentScore, totalBalls, ballsThrowm);

		m.getCurrentInning().getCurrentBowlerObj().addBallsThrown(1);


		UpgradeLevel uBat = UpgradeManager.getInst().getBattingUpgradeLevel(m.getCurrentInning().getCurrentStrikeBatsman());
		UpgradeLevel uBow = UpgradeManager.getInst().getBattingUpgradeLevel(m.getCurrentInning().getCurrentBaller());

		// Averages the batsman's accuracy with the inverse of the bowler's. Example: batting 80
		// and bowling 60 gives (80 + 40) / 2 = 60.
		int calculateAvgSkills = (uBat.getBattingAccuracy() + (100 - uBow.getBowlingAccuracy())) / 2;

		// Maps team strength around 50. Example: a strength of 75 gives 50, a strength of 50 gives
		// 0, and anything below 50 gives a negative value.
		int st = (PlayerManager.TEAM_BATTING_STRENGTH[m.getCurrentInning().getBattingTeamId()] - 50) * 2;

		boolean inningOver = false;
		// Counted before the outcome is applied, so the day-rollover check in addResultRuns
		// already includes this ball.
		m.incrementBallsThorwnInaDay();

		// In a Test, only the fourth innings changes play style with the required rate. Earlier
		// innings always use the super-slow mix.
		if (m.getInningId() == 4) {
		    if (requiredRunRate <= 7) {
			inningOver = applySuperSlowPlayMech(calculateAvgSkills, m, st);
		    } else if (requiredRunRate <= 13) {
			inningOver = applySlowPlayMech(calculateAvgSkills, m, st);
		    } else {
			inningOver = applyFastPlayMech(calculateAvgSkills, m, st);
		    }
		} else {
		    inningOver = applySuperSlowPlayMech(calculateAvgSkills, m, st);
		}

		ballCounter++;
		m.getCurrentInning().setCurrentRunIndex(ballCounter);
		m.getCurrentInning().getCurrentStrikeBatsman().addBallFaced(1);
		m.getCurrentInning().setCurrentBallCounter(ballCounter);

		if (inningOver) {
		    // An innings can end by wickets or by day limits with the score level with the target.
		    // In that case one run is added, so a tie becomes a score above the target.
		    if (m.getInningId() == 4 && m.getCurrentInning().getRuns() == m.getCurrentInning().getTarget()) {
			m.getCurrentInning().addRuns(1);
		    }
		    inningOverOverall = true;
		    break;
		}
	    } else {
		m.getCurrentInning().getCurrentBowlerObj().addWideBallsThrown(1);
		m.getCurrentInning().addRuns(1);
		m.getCurrentInning().getCurrentBowlerObj().addRunsGiven(1);
		// The extra does not use up a legal ball, so the counter is stepped back and the ball
		// counter stays unchanged.
		i--;
	    }

	}

	// sync the batsman objects with the strike/non-strike indices
	if (inningOverOverall == false) {
	    // Reached only when the loop was not broken by an innings end, and copies the swapped
	    // indices onto the batsman objects.
	    m.getCurrentInning().setCurrentStrikeBatsman(m.getCurrentInning().getCurrentStrikeBatsmanVar());
	    m.getCurrentInning().setCurrentNonBatsman(m.getCurrentInning().getCurrentNonStrikeBatsmanVar());
	}
    }

    /**
     * Handles an innings limited by its own total balls. A second innings always uses the stored
     * target.
     */
    public void simulate(Match m, int balls) {
	int targetRuns;
	if (m.isSecondInning()) {
	    targetRuns = m.getCurrentInning().getTarget();
	} else {
	    targetRuns = BattingAI.projectTarget(m.getCurrentInning().getBattingTeamId(), m.getTotalBalls());
	    if (!m.getCurrentInning().isBatting() && MatchSettingInformation.isHard()) {
		targetRuns = (targetRuns * 130 / 100);
	    }
	}

	// Example: 120 total balls with 45 bowled leaves 75 to simulate, or fewer if balls is not -1.
	int ballToSimulate = m.getCurrentInning().getTotalBalls() - m.getCurrentInning().getBallsThrown();
	if (balls != -1) {
	    ballToSimulate = Math.min(ballToSimulate, balls);
	}
	int currentScore = m.getCurrentInning().getRuns();
	int totalBalls = m.getCurrentInning().getTotalBalls();
	int ballsThrowm = m.getCurrentInning().getBallsThrown();
	int ballCounter = m.getCurrentInning().getCurrentBallCounter();

	boolean inningOverOverall = false;

	for (int i = 0; i < ballToSimulate; i++) {

	    boolean isNoBall = false;
	    boolean isWide = false;

	    if (ballCounter >= 6) {
		ballCounter = 0;
		boolean isSpinner = false;
		if (WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 0) {
		    isSpinner = true;
		}

		// Setting Over counter when changing over
		m.getCurrentInning().setOverThrown(m.getCurrentInning().getOverThrown() + 1);

		m.getCurrentInning().setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBowler(isSpinner), false);
		swapBatsman(m);
		WorldOfCricketEngine.getInstance().resetLastOver();
	    }

	    if (isProbability(7)) {
		isNoBall = true;
	    } else {
		if (isProbability(7)) {
		    isWide = true;
		}
	    }

	    if (!isNoBall && !isWide) {
		float requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(targetRuns, currentScore, totalBalls, ballsThrowm);
		m.getCurrentInning().getCurrentBowlerObj().addBallsThrown(1);

		UpgradeLevel uBat = UpgradeManager.getInst().getBattingUpgradeLevel(m.getCurrentInning().getCurrentStrikeBatsman());
		UpgradeLevel uBow = UpgradeManager.getInst().getBattingUpgradeLevel(m.getCurrentInning().getCurrentBaller());

		int calculateAvgSkills = (uBat.getBattingAccuracy() + (100 - uBow.getBowlingAccuracy())) / 2;

		int st = (PlayerManager.TEAM_BATTING_STRENGTH[m.getCurrentInning().getBattingTeamId()] - 50) * 2;

		boolean inningOver = false;

		// During the first simulation, in a second innings, a target above maxRunsForSimulationWin
		// forces the super-slow mix when isBatting() is false. Otherwise the required rate chooses
		// the mix, as in the other branch.
		if (FtueManager.getInstance().isIsfirstSimulation() && m.isSecondInning()) {
		    if (!m.getCurrentInning().isBatting() && targetRuns > FtueManager.maxRunsForSimulationWin) {
			inningOver = applySuperSlowPlayMech(calculateAvgSkills, m, st);
		    } else {
			if (requiredRunRate <= 7) {
			    inningOver = applySuperSlowPlayMech(calculateAvgSkills, m, st);
			} else if (requiredRunRate <= 13) {
			    inningOver = applySlowPlayMech(calculateAvgSkills, m, st);
			} else {
			    inningOver = applyFastPlayMech(calculateAvgSkills, m, st);
			}
		    }
		} else {
		    if (requiredRunRate <= 7) {
			inningOver = applySuperSlowPlayMech(calculateAvgSkills, m, st);
		    } else if (requiredRunRate <= 13) {
			inningOver = applySlowPlayMech(calculateAvgSkills, m, st);
		    } else {
			inningOver = applyFastPlayMech(calculateAvgSkills, m, st);
		    }
		}

		ballCounter++;
		m.getCurrentInning().setCurrentRunIndex(ballCounter);
		m.getCurrentInning().getCurrentStrikeBatsman().addBallFaced(1);
		m.getCurrentInning().setCurrentBallCounter(ballCounter);

		if (inningOver) {
		    // Unlike simulateTest, this runs for any innings: a level score at the end gets one
		    // extra run.
		    if (m.getCurrentInning().getRuns() == m.getCurrentInning().getTarget()) {
			m.getCurrentInning().addRuns(1);
		    }
		    inningOverOverall = true;
		    break;
		}
	    } else {
		m.getCurrentInning().getCurrentBowlerObj().addWideBallsThrown(1);
		m.getCurrentInning().addRuns(1);
		m.getCurrentInning().getCurrentBowlerObj().addRunsGiven(1);
		i--;
	    }

	}



	// sync the batsman objects with the strike/non-strike indices
	if (inningOverOverall == false) {
	    m.getCurrentInning().setCurrentStrikeBatsman(m.getCurrentInning().getCurrentStrikeBatsmanVar());
	    m.getCurrentInning().setCurrentNonBatsman(m.getCurrentInning().getCurrentNonStrikeBatsmanVar());
	}



	// The first-simulation flag is cleared only after a second innings in which isBatting() is
	// false, so other innings leave it set.
	if (FtueManager.getInstance().isIsfirstSimulation() && m.isSecondInning() && !m.getCurrentInning().isBatting()) {
	    FtueManager.getInstance().setFirstSimulation(false);
	}

    }

    /**
     * Builds cumulative bucket shares out of 100. Late is taken first, miss takes a share of what
     * remains, perfect takes a share of what is left after that, and early takes the rest by
     * falling through to the last branch.
     */
    public boolean applySlowPlayMech(int calculateAvgSkills, Match m, int st) {

	// The team-strength value sets a reference late share between 45 and 65. A band of plus or
	// minus 10 percent around it is then placed by skill. Example: a reference of 50 gives a band
	// of 45 to 55.
	int refLatePer = WorldOfCricketProjectHelper.calculatePer(45.0F, 65.0F, st);
	int maxLatePer = refLatePer * 110 / 100;
	int minLatePer = refLatePer * 90 / 100;
	int lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(minLatePer, maxLatePer, calculateAvgSkills);
	int remPer = 100 - lateTimingSkills;
	// Taken as a percentage of the remainder. Example: late 50 leaves 50, so a calculatePer result
	// of 40 gives a miss share of 40 * 50 / 100 = 20.
	int missPer = WorldOfCricketProjectHelper.calculatePer(45.0F, 35.0F, calculateAvgSkills) * remPer / 100;
	remPer = 100 - lateTimingSkills - missPer;
	int perfectTimingPercent = WorldOfCricketProjectHelper.calculatePer(15.0F, 30.0F, calculateAvgSkills) * remPer / 100;
	int earlyPercent = 100 - lateTimingSkills - missPer - perfectTimingPercent;

	int runValue = -1;
	int randomValue = getRandom(0, 100);

	// The draw is compared against running totals. With late 50 and miss 20, draws below 50 are
	// late and draws from 50 to 69 are miss.
	if (randomValue < lateTimingSkills) {
	    runValue = getValuesAsPerPercent(LATE_PERCENT);
	    return addResultRuns(runValue, m);

	} else if (randomValue < lateTimingSkills + missPer) {
	    runValue = getValuesAsPerPercent(MISS_PERCENT);
	    return addResultRuns(runValue, m);

	} else if (randomValue < lateTimingSkills + missPer + perfectTimingPercent) {
	    runValue = getValuesAsPerPercent(PERFECT_PERCENT);
	    return addResultRuns(runValue, m);

	} else {
	    runValue = getValuesAsPerPercent(EARLY_PERCENT);
	    return addResultRuns(runValue, m);
	}

    }

    /**
     * Used for high required rates. Super-perfect is taken first from strength, then perfect and
     * late each within a band of plus or minus 8 percent placed by skill, then miss, with early
     * taking the remainder.
     */
    public boolean applyFastPlayMech(int calculateAvgSkills, Match m, int st) {

	// Depends only on team strength and not on skill. Every other share is scaled from the
	// percentage this leaves.
	int superPerfect = WorldOfCricketProjectHelper.calculatePer(40.0F, 50.0F, st);
	int remPer = 100 - superPerfect;
	int refPerfect = WorldOfCricketProjectHelper.calculatePer(40.0F, 55.0F, st) * remPer / 100;
	int maxPerPer = refPerfect * 108 / 100;
	int minPerPer = refPerfect * 92 / 100;
	int perfectTimingPercent = WorldOfCricketProjectHelper.calculatePer(minPerPer, maxPerPer, calculateAvgSkills);
	remPer = 100 - perfectTimingPercent - superPerfect;

	int lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(30.0F, 45.0F, st) * remPer / 100;
	int maxLatePer = lateTimingSkills * 108 / 100;
	int minLatePer = lateTimingSkills * 92 / 100;
	lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(minLatePer, maxLatePer, calculateAvgSkills);

	remPer = 100 - lateTimingSkills - perfectTimingPercent - superPerfect;

	int missPer = WorldOfCricketProjectHelper.calculatePer(40.0F, 30.0F, calculateAvgSkills) * remPer / 100;
	int earlyPercent = 100 - lateTimingSkills - missPer - perfectTimingPercent - superPerfect;

	int runValue = -1;
	int randomValue = getRandom(0, 100);

	// The check order differs from the slower mixes: super-perfect, then perfect, then late, then
	// miss, then early.
	if (randomValue < superPerfect) {
	    runValue = getValuesAsPerPercent(SUPER_PERFECT_PERCENT);
	    return addResultRuns(runValue, m);

	} else if (randomValue < perfectTimingPercent + superPerfect) {
	    runValue = getValuesAsPerPercent(PERFECT_PERCENT);
	    return addResultRuns(runValue, m);

	} else if (randomValue < perfectTimingPercent + lateTimingSkills + superPerfect) {
	    runValue = getValuesAsPerPercent(LATE_PERCENT);
	    return addResultRuns(runValue, m);

	} else if (randomValue < lateTimingSkills + missPer + perfectTimingPercent + superPerfect) {
	    runValue = getValuesAsPerPercent(MISS_PERCENT);
	    return addResultRuns(runValue, m);

	} else {
	    runValue = getValuesAsPerPercent(EARLY_PERCENT);
	    return addResultRuns(runValue, m);
	}
    }

    /**
     * Same steps as applySlowPlayMech. The late reference runs from 52 to 65 instead of 45 to 65,
     * and the perfect share from 5 to 15 instead of 15 to 30, so fewer boundary-heavy perfect
     * draws occur.
     */
    public boolean applySuperSlowPlayMech(int calculateAvgSkills, Match m, int st) {

	int refLatePer = WorldOfCricketProjectHelper.calculatePer(52.0F, 65.0F, st);
	int maxLatePer = refLatePer * 110 / 100;
	int minLatePer = refLatePer * 90 / 100;
	int lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(minLatePer, maxLatePer, calculateAvgSkills);
	int remPer = 100 - lateTimingSkills;
	int missPer = WorldOfCricketProjectHelper.calculatePer(45.0F, 35.0F, calculateAvgSkills) * remPer / 100;
	remPer = 100 - lateTimingSkills - missPer;
	int perfectTimingPercent = WorldOfCricketProjectHelper.calculatePer(5.0F, 15.0F, calculateAvgSkills) * remPer / 100;
	int earlyPercent = 100 - lateTimingSkills - missPer - perfectTimingPercent;

	int runValue = -1;
	int randomValue = getRandom(0, 100);

	if (randomValue < lateTimingSkills) {
	    runValue = getValuesAsPerPercent(LATE_PERCENT);
	    return addResultRuns(runValue, m);

	} else if (randomValue < lateTimingSkills + missPer) {
	    runValue = getValuesAsPerPercent(MISS_PERCENT);
	    return addResultRuns(runValue, m);

	} else if (randomValue < lateTimingSkills + missPer + perfectTimingPercent) {
	    runValue = getValuesAsPerPercent(PERFECT_PERCENT);
	    return addResultRuns(runValue, m);

	} else {
	    runValue = getValuesAsPerPercent(EARLY_PERCENT);
	    return addResultRuns(runValue, m);

	}
    }

    /**
     * Returns true when the innings must stop: ten wickets, the last Test day running out, or a
     * second innings passing its target. Any value outside 0 to 6 and the wicket codes, such as
     * -1, changes nothing and returns false.
     */
    public boolean addResultRuns(int value, Match m) {
	boolean over = true;
	if (value == -2 || value == -3 || value == -4 || value == -5) {

	    int wickets = m.getCurrentInning().getWickets();
	    wickets += 1;
	    m.getCurrentInning().setWickets(wickets);

	    // The dismissal is written to the engine's strike batsman, not to the Match's batsman
	    // object.
	    WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
	    switch (value) {
		case -5:
		    WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(-1, WorldOfCricketEngine.getInstance().getCurrentBowler().getName(), 3);
		    break;
		case -4:
		    WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(-1, WorldOfCricketEngine.getInstance().getCurrentBowler().getName(), 2);
		    break;
		case -3:
		    WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(Util.getRandomNumber(2, 10), WorldOfCricketEngine.getInstance().getCurrentBowler().getName(), 1);
		    break;

		case -2:
		    WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(Util.getRandomNumber(2, 10), WorldOfCricketEngine.getInstance().getCurrentBowler().getName(), 0);
		    break;
	    }
	    // The tenth wicket ends the innings before any day rollover or new batsman is chosen.
	    if (wickets >= 10) {
		return over;
	    }

	    // Once today's balls reach the daily maximum, play moves to the next day. If the current
	    // day is already the last one, the innings ends instead.
	    if (m.isTestMatch() && m.getBallsThrownInADay() >= m.getMaxBallsInADay()) {

		if (m.getCurrentDayCounter() >= (m.getMaxDays() - 1)) {
		    return over;
		}
		m.setBallsThrownInADay(0);
		m.incrementCurrentDayCounter();
	    }

	    // The incoming batsman is set as striker through the index only. The object is synced at
	    // the end of the simulation loop.
	    int nextIndex = WorldOfCricketEngine.getInstance().getCaptainAi().getSelectNextBatsmanIndex(0);
	    m.getCurrentInning().setCurrentStrikeBatsmanVarOnly(nextIndex);

	} else {
	    if (value >= 0 && value <= 6) {
		m.getCurrentInning().addRuns(value);
		WorldOfCricketEngine.getInstance().addRunToOver(value);
		m.getCurrentInning().getCurrentStrikeBatsman().addRunsScored(value);
		// Each milestone flag is set only once per batsman. The fifty flag is skipped when the
		// batsman jumps from below 50 to 100 or more on a single ball.
		if (m.getCurrentInning().getCurrentStrikeBatsman().getRunsScored() >= 50 && m.getCurrentInning().getCurrentStrikeBatsman().getRunsScored() < 100 && !m.getCurrentInning().getCurrentStrikeBatsman().isFiftyConsidered()) {
		    m.getCurrentInning().getCurrentStrikeBatsman().setFiftyConsidered(true);

		}

		if (m.getCurrentInning().getCurrentStrikeBatsman().getRunsScored() >= 100 && !m.getCurrentInning().getCurrentStrikeBatsman().isHundredConsidered()) {
		    m.getCurrentInning().getCurrentStrikeBatsman().setHundredConsidered(true);
		}

		if (value == 4) {
		    m.getCurrentInning().getCurrentStrikeBatsman().setTotalFour(m.getCurrentInning().getCurrentStrikeBatsman().getTotalFour() + 1);
		} else if (value == 6) {
		    m.getCurrentInning().getCurrentStrikeBatsman().setTotalSix(m.getCurrentInning().getCurrentStrikeBatsman().getTotalSix() + 1);
		} else if (value == 1 || value == 3) {
		    // Odd runs change strike, while 0, 2, 4 and 6 keep the same striker.
		    swapBatsman(m);
		}

		m.getCurrentInning().getCurrentBowlerObj().addRunsGiven(value);

		if (m.isTestMatch() && m.getBallsThrownInADay() >= m.getMaxBallsInADay()) {

		    if (m.getCurrentDayCounter() >= (m.getMaxDays() - 1)) {
			return over;
		    }
		    m.setBallsThrownInADay(0);
		    m.incrementCurrentDayCounter();
		}

		// A Test innings other than the fourth has no target, so it returns before the chase
		// check.
		if (m.isTestMatch()) {
		    if (m.getInningId() != 4) {
			return false;
		    }
		}

		// Strictly greater than the target, so a level score does not end the innings here.
		if (m.isSecondInning() && m.getCurrentInning().getRuns() > m.getCurrentInning().getTarget()) {
		    return over;
		}
	    }

	}

	return false;
    }

    /**
     * Walks the weights as cumulative ranges and returns the runs_index entry whose range holds
     * the draw. Example with PERFECT: a draw of 37 misses 15, 25 and 35, then falls below 40 at
     * index 3, giving 3 runs.
     */
    public int getValuesAsPerPercent(int[] per) {
	int v = getRandom(0, 100);
	int sum = 0;
	int runIndex = -1;
	for (int j = 0; j < per.length; j++) {
	    if (v < per[j] + sum) {
		runIndex = runs_index[j];
		return runIndex;
	    }
	    sum += per[j];
	}
	// Reached when the draw is at or above the table's total, as with MISS above 40. The result -1
	// is then treated as no outcome.
	return runIndex;
    }

    /**
     * The draw comes from randomHelperShots and is compared with an inclusive bound.
     */
    private boolean isProbability(int value) {
	return (randomHelperShots.getNextRandomNumber() <= value);
    }

    /**
     * min and max are not used. The value comes straight from randomHelperShots, and callers
     * compare it against the cumulative percentage totals.
     */
    private int getRandom(int min, int max) {
	return randomHelperShots.getNextRandomNumber();
    }
}
