/*
 * Tracks one team's innings: score, wickets, ball and over counts, the batting and bowling
 * lineups, and which lineup indices are on strike, off strike and bowling. init builds the lineups
 * from PlayerManager team lists and picks a first bowler through the engine's captain AI. After
 * each delivery, ballThrown advances the counters and raises pending flags (swapBatsmans,
 * setAiNewBowler). changeBowler, setAiNewBowler, applyInningMech and swapBatsManAfterEffect
 * consume those flags later, so they only have an effect after ballThrown has run. Timing-bar
 * images and bowler delivery sets are built lazily per player, and serialize/deserialize persist
 * all counters in one fixed field order.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.bowler.DeliveryType;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Implements Serilizable so the whole innings, including both player lists and the pending flags,
 * can be written to a byte stream and restored from it.
 */
public class TeamInningStatus implements Serilizable {

	public boolean isNonStrikeBatsManSet() {
		return isNonStrikeBatsManSet;
	}

	public boolean isStrikeBatsManSet() {
		return isStrikeBatsManSet;
	}

	public void setStrikeBatsManSet(boolean isStrikeBatsManSet) {
		this.isStrikeBatsManSet = isStrikeBatsManSet;
	}

	public void setNonStrikeBatsManSet(boolean isNonStrikeBatsManSet) {
		this.isNonStrikeBatsManSet = isNonStrikeBatsManSet;
	}

	/**
	 * Cleared by applyInningMech when a batsman is out, which marks that end as needing a new
	 * batsman; they are set back only through the public setters.
	 */
	private boolean isStrikeBatsManSet = false;
	private boolean isNonStrikeBatsManSet = false;

	/**
	 * Lineups kept in team-list order; currentStrikeBatsman, currentNonBatsman and currentBowler
	 * index into these lists, so those indices must stay in range whenever the lists are rebuilt
	 * or deserialized.
	 */
	ArrayList<PlayingPlayer> batsman = new ArrayList<PlayingPlayer>();
	ArrayList<PlayingPlayer> bowlers = new ArrayList<PlayingPlayer>();

	/**
	 * The two batting indices start at the first two players in the lineup.
	 */
	private int currentStrikeBatsman  = 0;
	private int currentNonBatsman  = 1;
	private int currentBowler  = 0;
	
	private boolean isBatting;
	int battingTeamId;
	int bowlingTeamId;
	int runs;
	int totalSix;
	int totalFour;
	/**
	 * Counts wides and no-balls together, since ballThrown increments it for either kind of extra.
	 */
	int WideBallCounter;
	int target = 0;
	
	boolean complete;
	/**
	 * overThrown counts completed overs and currentBallCounter counts legal balls in the current
	 * over; getBallsThrown combines them.
	 */
	int overThrown;
	int currentBallCounter;
	int wickets = 0;
	/**
	 * Stored exactly as passed to setTotalBalls; getReQuiredRunRate subtracts the balls thrown
	 * from it, so it is used as a ball count.
	 */
	int totalBalls;
	
	/**
	 * Cycles 1..4: ballThrown plays a sound on the fourth delivery and resets the counter to 0.
	 */
	int randomSoundCounter = 0;

	boolean stopNextSound = false;
	/**
	 * Set to currentBallCounter after each legal ball and back to 0 whenever a bowler is set.
	 */
	int currentRunIndex = 0;
	
	/**
	 * Pending actions that ballThrown and applyInningMech raise and that setAiNewBowler() and
	 * swapBatsManAfterEffect() carry out and clear.
	 */
	private boolean setAiNewBowler = false;
	private boolean swapBatsmanAfterEffect = false;
	
	/**
	 * Set when an over ends; applyInningMech reads it to decide which end a dismissal vacates,
	 * then clears it together with both out flags.
	 */
	boolean swapBatsmans = false;
	boolean strikeBatsmanOut = false;
	boolean nonStrikeBatsmanOut = false;
	
	/**
	 * Returned by reference from getLastOver, so writes by callers change this innings' state and
	 * are saved by serialize.
	 */
	int  lastOver[] = new int [6];
	
	public int[] getLastOver() {
		return lastOver;
	}

	/**
	 * Resets the two pending flags, rebuilds both lineups and selects the first bowler. Runs,
	 * wickets and ball counters are left as they are.
	 */
	public void init(boolean isBatting, int battingTeamId, int bowlingTeamId){

		setAiNewBowler = false;
		swapBatsmanAfterEffect = false;

		this.isBatting = isBatting;
		this.battingTeamId = battingTeamId;
		this.bowlingTeamId = bowlingTeamId;
		// Clears the existing list in place rather than replacing it, so other references to the
		// list see the new lineup.
		batsman.removeAll(batsman);
		// create ur batsman object here
		{
			// Wraps each Player in a new PlayingPlayer in team order, so index i in batsman
			// matches position i in the team list.
			ArrayList<Player> battingPlayers = PlayerManager.getInst()
					.getTeamList(battingTeamId);
			Iterator<Player> iterator = battingPlayers.iterator();
			while (iterator.hasNext()) {
				Player player = (Player) iterator.next();
				batsman.add(new PlayingPlayer(player));
			}

		}

		bowlers.removeAll(bowlers);

		{
			// create your bowler object here
			ArrayList<Player> bowlingPlayers = PlayerManager.getInst()
					.getTeamList(bowlingTeamId);
			Iterator<Player> iterator = bowlingPlayers.iterator();
			while (iterator.hasNext()) {
				Player player = (Player) iterator.next();
				bowlers.add(new PlayingPlayer(player));
			}
		}

		// select Bowler for Ball
		if (Constants.selectBolwerCount < 3) {
			setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi()
					.selectNextBowler(false), true);
		} else {
			boolean isSpinner = false;
			if (WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2 == 0) {
				isSpinner = true;
			}
			setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi()
					.selectNextBowler(isSpinner), true);
		}

	}

	public void setTotalBalls(int totalOvers) {
		totalBalls = totalOvers;
	}

	public int getTotalBalls() {
		return totalBalls;
	}

	// call this when player is selected or change
	public void loadTimerBarImages(PlayingPlayer player) {
			// Sizes the perfect, early and late zones of the player's timing bar, renders the bar
			// images and stores them with the zone heights on the player.
			CollisionDetector collider = new CollisionDetector(0, 0, 0, 0);
			UpgradeLevel u = UpgradeManager.getInst().getBattingUpgradeLevel(player);
			int timing = u.getTiming();
			// Each base zone size is taken at 100 on calculatePer's scale between the
			// GameConstants minimum and maximum.
			int st = 100;
			int pefectSize = WorldOfCricketProjectHelper
					.calculatePer(
							GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT,
							GameConstants.MAX_COLLIDER_PERFECT_HEIGHT, st);
			int lateSize = WorldOfCricketProjectHelper.calculatePer(
					GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT,
					GameConstants.BAT_COLLIDER_LATE_HEIGHT, st);
			int earlySize = WorldOfCricketProjectHelper.calculatePer(
					GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT,
					GameConstants.BAT_COLLIDER_EARLY_HEIGHT, st);
			// Hard mode shrinks the zones using integer arithmetic: the perfect zone to 75% (for
			// example 41 becomes 41*75/100 = 30), early and late to 90%.
			if(MatchSettingInformation.isHard()){
				//increase the difficulty 
				pefectSize = pefectSize*75 / 100 ;
				lateSize = lateSize* 90 / 100;
				earlySize = earlySize* 90 / 100;
			} else {
				// Outside hard mode, a high FTUE status raises the timing upgrade to at least 90,
				// so the perfect zone keeps at least 90% of its size.
				if (FtueManager.getInstance().isFtueHighStatus()) {
					if(timing < 90){
						timing = 90;
					}
				}
			}
			
			// Timing up to 100 scales only the perfect zone. For example, perfect 30 and timing 80
			// give 30*80/100 = 24. Timing above 100 leaves it at full size rather than enlarging
			// it.
			if(timing <= 100){
				collider.reset(
						pefectSize * timing / 100, earlySize, lateSize);
			}else{
				collider.reset(
					pefectSize, earlySize, lateSize);				
			}
			// A non-null timing bar image is what isLoaded checks, so these images are built once
			// per player until unload clears them.
			player.setTimingBarImage(collider.createImage());
			player.setHudTimingBarImage(collider.createImageTopHud());
			player.setSafeHeight(collider.getPerfectBarHeight());
			player.setLateHeight(collider.getLateBarHeight());
			player.setEarlyHeight(collider.getEarlyBarHeight());

	}

	/**
	 * Acts only once six legal balls have been counted. It starts a new over, marks the batsmen
	 * for swapping and then runs any pending AI bowler change.
	 */
	public void changeBowler() {
		if (currentBallCounter >= 6) {

			currentBallCounter = 0;
			swapBatsmans = true;
			setAiNewBowler();
		}
	}

	/**
	 * Records one delivery. Legal balls advance the over, while wides and no-balls add a run. It
	 * then reports the ball to analytics, resets the ball in the engine and handles the end of an
	 * over according to the play mode.
	 */
	public void ballThrown(boolean isWideBall, boolean isNoBall) {

		randomSoundCounter++;
		if (randomSoundCounter > 3) {
			randomSoundCounter = 0;
			SoundManager.getInstance().playSound(9);
		}
		int extra = 0;
		// Only a legal ball counts toward the over, the test-match day tally, the bowler's balls
		// thrown and the striker's balls faced.
		if (!isWideBall && !isNoBall) {
			if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.isTestMatch()) {
				WorldOfCricketEngine.getInstance().getCurrentMatch()
						.incrementBallsThorwnInaDay();
			}
			currentBallCounter++;
			// FTUE variables are refreshed from this innings and saved after each legal ball.
			FtueManager.getInstance().updateGameVars(this);
			FtueManager.getInstance().saveRms();
			setCurrentRunIndex(currentBallCounter);
			bowlers.get(currentBowler).addBallsThrown(1);
			getCurrentStrikeBatsman().addBallFaced(1);
		} else {
			// A wide or no-ball adds exactly one run to the team and to the bowler. The value of
			// extra (2 for a no-ball, 1 for a wide) is only sent to analytics.
			FtueManager.getInstance().updateGameVars(this);
			if (isNoBall) {
				extra = 2;
			} else {
				extra = 1;
			}
			WorldOfCricketAchievement.checkAchievement(1);
			runs++;
			WideBallCounter++;
			bowlers.get(currentBowler).addRunsGiven(1);
			bowlers.get(currentBowler).addWideBallsThrown(1);
		}

		// Analytics are sent only when the engine's current innings is the batting one, using the
		// shot details stored in the engine's static fields.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			CustomAnalytics.Ball(WorldOfCricketEngine.currentShotAngle,
					WorldOfCricketEngine.currentTimimng,
					WorldOfCricketEngine.currentShotRuns, extra,
					WorldOfCricketEngine.isCurrentWicket,
					WorldOfCricketEngine.currentShotPlayermovement);
		}
		WorldOfCricketEngine.getInstance().resetBall();

		// In play mode 2, an over also closes when the innings' balls reach the match's total, so
		// a final partial over ends the innings. overThrown grows only when all six balls were
		// bowled. In both cases the check runs only for a legal ball.
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
			if ((currentBallCounter >= 6 || WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getCurrentInning().getBallsThrown() >= WorldOfCricketEngine
					.getInstance().getCurrentMatch().getTotalBalls())
					&& !isWideBall && !isNoBall) {

				if (currentBallCounter >= 6) {
					overThrown++;
				}
				if (overThrown >= WorldOfCricketEngine.getInstance()
						.getCurrentMatch().getMaxOvers()) {
					
					// Once max overs are reached, all overs are marked complete only if the ball
					// total has also been reached.
					if(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls()){
						WorldOfCricketEngine.getInstance().setAllOverCompleted(true);
					}

				} else {
					currentBallCounter = 0;
					swapBatsmans = true;
					{
						// When the engine's current innings is batting, the bowler change is left
						// pending for changeBowler. Otherwise the engine is told the over is
						// complete.
						if (WorldOfCricketEngine.getInstance()
								.getCurrentInning().isBatting()) {
							setAiNewBowler = true;
						} else {
							WorldOfCricketEngine.getInstance().setOverCompleted(true);
						}
					}
				}

				int totalOvers = totalBalls / 6;
				if ((overThrown + 1) == totalOvers) {
				}
			}

		} else {
			// In other modes an over ends only after six legal balls. Test matches never mark all
			// overs complete here, while limited-overs matches compare overThrown with
			// getMaxOvers.
			if (currentBallCounter >= 6 && !isWideBall && !isNoBall) {
				
				currentBallCounter = 0;
				overThrown++;
				swapBatsmans = true;
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
					if (WorldOfCricketEngine.getInstance()
							.getCurrentInning().isBatting()) {
						setAiNewBowler = true;
					} else {
						WorldOfCricketEngine.getInstance().setOverCompleted(true);
					}
				} else {
					if (overThrown >= WorldOfCricketEngine.getInstance()
							.getCurrentMatch().getMaxOvers()) {
						WorldOfCricketEngine.getInstance().setAllOverCompleted(true);

					} else {
						if (WorldOfCricketEngine.getInstance()
								.getCurrentInning().isBatting()) {
							setAiNewBowler = true;
						} else {
							WorldOfCricketEngine.getInstance().setOverCompleted(true);
						}
					}
				}

				int totalOvers = totalBalls / 6;
				if ((overThrown + 1) == (totalOvers)) {
				}
			}
		}
	}

	/**
	 * Does nothing unless a change is pending. It passes true to selectNextBowler when the
	 * engine's current bowler has type 0, then reselects fielding positions and clears the flag.
	 * Passing isFirstBowler false lets setCurrentBowler mark the over complete while batting.
	 */
	public void setAiNewBowler() {
		if (setAiNewBowler) {
			boolean isSpinner = false;
			if (WorldOfCricketEngine.getInstance().getCurrentBowler()
					.getBowlerType() == 0) {
				isSpinner = true;
			}
			setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi()
					.selectNextBowler(isSpinner), false);
			WorldOfCricketEngine.getInstance().getCaptainAi()
					.selectFieldPosition();
			setAiNewBowler = false;
		}
	}

	/**
	 * Performs the end swap deferred by applyInningMech, only once per raised flag.
	 */
	public void swapBatsManAfterEffect() {
		if (swapBatsmanAfterEffect) {
			swapBatsman();
			swapBatsmanAfterEffect = false;
		}
	}

	public void setWickets(int wickets) {
		this.wickets = wickets;
	}

	public int getWickets() {
		return wickets;
	}

	/**
	 * Only the two indices trade places; the PlayingPlayer objects and their stats are not
	 * touched.
	 */
	public void swapBatsman() {
		int tmp = currentStrikeBatsman;
		currentStrikeBatsman = currentNonBatsman;
		currentNonBatsman = tmp;
	}

	/**
	 * The wicket is counted immediately, while the vacated end is resolved later by
	 * applyInningMech.
	 */
	public void strikeBatsmanOut() {
		strikeBatsmanOut = true;
		wickets++;
	}

	public void nonStrikeBatsmanOut() {
		nonStrikeBatsmanOut = true;
		wickets++;
	}

	/**
	 * Clears the "set" flag for the end a dismissal vacates and tells the engine a wicket fell. If
	 * the over also ended, the ends will swap afterwards, so a striker out leaves the non-striker
	 * end empty, and the reverse. For example, a striker out on the sixth ball clears
	 * isNonStrikeBatsManSet. All three flags are reset at the end, so each dismissal is handled
	 * once.
	 */
	public void applyInningMech() {
		if (swapBatsmans) {
			swapBatsmanAfterEffect = true;
			if (strikeBatsmanOut) {
				if (!WorldOfCricketEngine.getInstance().getCurrentInning()
						.isBatting()) {
					isNonStrikeBatsManSet = false;
				} else {
					isNonStrikeBatsManSet = false;
				}
				WorldOfCricketEngine.getInstance().setLostWicket(true);
			}

			if (nonStrikeBatsmanOut) {
				if (!WorldOfCricketEngine.getInstance().getCurrentInning()
						.isBatting()) {
					isStrikeBatsManSet = false;
				} else {
					isStrikeBatsManSet = false;
				}
				WorldOfCricketEngine.getInstance().setLostWicket(true);
			}
		} else {
			if (strikeBatsmanOut) {
				if (!WorldOfCricketEngine.getInstance().getCurrentInning()
						.isBatting()) {
					isStrikeBatsManSet = false;
				} else {
					isStrikeBatsManSet = false;
				}
				WorldOfCricketEngine.getInstance().setLostWicket(true);
			}

			if (nonStrikeBatsmanOut) {
				if (!WorldOfCricketEngine.getInstance().getCurrentInning()
						.isBatting()) {
					isNonStrikeBatsManSet = false;
				} else {
					isNonStrikeBatsManSet = false;
				}
				WorldOfCricketEngine.getInstance().setLostWicket(true);
			}
		}
		 
		strikeBatsmanOut = false;
		nonStrikeBatsmanOut = false;
		swapBatsmans = false;
	}

	public boolean isLoaded(PlayingPlayer p) {
		return p.timingBarImage != null;
	}

	/**
	 * Recycles both timing-bar images and nulls them, so isLoaded returns false and the next
	 * selection of this player rebuilds them.
	 */
	public void unload(PlayingPlayer p) {
		if (p.hudTimingBarImage != null) {
			p.hudTimingBarImage.recycle();
			p.hudTimingBarImage = null;
		}
		if (p.timingBarImage != null) {
			p.timingBarImage.recycle();
			p.timingBarImage = null;
		}
	}
	
	/**
	 * Sets the index without loading timing-bar images, unlike setCurrentStrikeBatsman.
	 */
	public void setCurrentStrikeBatsmanVarOnly(int currentStrikeBatsman){
		this.currentStrikeBatsman = currentStrikeBatsman;
	}
	/**
	 * -1 is treated as 0. The index must otherwise be within batsman, or get throws
	 * IndexOutOfBoundsException. Images are built only if not already loaded.
	 */
	public void setCurrentStrikeBatsman(int currentStrikeBatsman) {
		if (currentStrikeBatsman == -1){
			currentStrikeBatsman = 0;
		}
		this.currentStrikeBatsman = currentStrikeBatsman;
		if (!isLoaded(batsman.get(currentStrikeBatsman))) {
			loadTimerBarImages(batsman.get(currentStrikeBatsman));
		}
	}
	
	public void setCurrentNonBatsmanVar(int currentNonBatsman){
		this.currentNonBatsman = currentNonBatsman;
		
	}
	
	public void setCurrentNonBatsman(int currentNonBatsman) {
		this.currentNonBatsman = currentNonBatsman;
		if (!isLoaded(batsman.get(currentNonBatsman))) {
			loadTimerBarImages(batsman.get(currentNonBatsman));
		}
	}

	/**
	 * An index of -1 or one past the end is clamped to the last bowler: with 11 bowlers, 11
	 * becomes 10. With an empty list the clamp gives -1 and get throws. The bowler is marked used
	 * with status 1.
	 */
	public void setCurrentBowler(int currentBowler, boolean isFirstBowler) {
		if (currentBowler == -1 || bowlers.size() <= currentBowler) {
			currentBowler = bowlers.size() - 1;
		}
		this.currentBowler = currentBowler;
		bowlers.get(currentBowler).setCurrentBowlerUsedStatus(1);
		PlayingPlayer player = bowlers.get(currentBowler);
		// The Bowler and its deliveries are built only the first time this player bowls, then
		// reused.
		if (player.getBallerObject() == null) {
			player.setBallerObject(new Bowler(player.getPlayerId()));
			UpgradeLevel u = UpgradeManager.getInst().getBowlingUpgradeLevel(player);
			u.getTiming();
			int del[] = u.getDeliveries(player);
			for (int i = 0; i < del.length; i++) {
				DeliveryType deliveryType = PlayerManager.getInst().getDeliveryType(del[i]);
				int minSpeed = UpgradeManager.getInst().getMinBowlingSpeed(u, player);
				int maxSpeed = UpgradeManager.getInst().getMaxBowlingSpeed(u, player);
					// Bowlers from teams listed in PlayerManager.EAZY_TEAMS use the easy speed
					// range instead.
					if(WorldOfCricketProjectHelper.findItemInArray(getBowlingTeamId(), PlayerManager.EAZY_TEAMS) != -1){
						minSpeed = UpgradeManager.getInst().getMinBowlingSpeedEazy(u, player);
						maxSpeed = UpgradeManager.getInst().getMaxBowlingSpeedEazy(u, player);
					}
				// Each delivery's speeds are the bowler's range scaled by the delivery type's
				// percentages. For example, minSpeed 120 with getMinSpeedPer 80 gives
				// (int)(120*80/100.0) = 96. Swing or spin limits are scaled the same way.
				player.getBallerObject().getDeliveries()
						.add(new Delivery(deliveryType.getGridsAllowed(),
								(int) (minSpeed * deliveryType
										.getMinSpeedPer() / 100.0),
								(int) (maxSpeed * deliveryType
										.getMaxSpeedPer() / 100.0),
								deliveryType.getRestitution(), deliveryType
										.getBowlerDirection(), deliveryType
										.getVspeed(), new double[] {
										(UpgradeManager.getInst().getMinSwingSpin(u, player)
												* deliveryType
														.getSwingPerMin()) / 100,
										(UpgradeManager.getInst().getMaxSwingSpin(u, player)
												* deliveryType
														.getSwingPerMax()) / 100 },
								deliveryType.getChances()));
			}

			player.getBallerObject().setBowlerType(player.getBowlerType());
			player.getBallerObject().setleftHanded(player.isLeftHandBowlerType());
			// Prepares the first delivery only after the delivery list is fully populated.
			player.getBallerObject().generateNextDelivery();
		}

		WorldOfCricketEngine.getInstance().getCaptainAi().selectBowlerSideRadomly();

		// A replacement bowler, unlike the first one, marks the over complete when the current
		// innings is batting.
		if (!isFirstBowler) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.isBatting()) {
				WorldOfCricketEngine.getInstance().setOverCompleted(true);
			}

		}
		setCurrentRunIndex(0);

	}

	public PlayingPlayer getCurrentStrikeBatsman() {
		return batsman.get(currentStrikeBatsman);
	}
	
	public int getCurrentStrikeBatsmanVar() {
		return currentStrikeBatsman;
	}

	public int getCurrentNonStrikeBatsmanVar() {
		return currentNonBatsman;
	}
	
	public PlayingPlayer getNonCurrentStrikeBatsman() {
		return batsman.get(currentNonBatsman);
	}

	public int getCurrentStrikeBatsmanIndex() {
		return currentStrikeBatsman;
	}

	public PlayingPlayer getCurrentBaller() {
		return bowlers.get(currentBowler);
	}

	public int getRuns() {
		return runs;
	}

	/**
	 * Only exactly 4 or 6 counts as a boundary; addRuns(5) adds 5 runs but no four.
	 */
	public void addRuns(int runs) {
		if (runs == 4) {
			totalFour++;
		}
		if (runs == 6) {
			totalSix++;
		}

		this.runs += runs;
	}

	public int getBattingTeamId() {
		return battingTeamId;
	}

	public int getBowlingTeamId() {
		return bowlingTeamId;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public int getTotalSix() {
		return totalSix;
	}

	public int getTotalFour() {
		return totalFour;
	}

	public int getOverThrown() {
		return overThrown;
	}

	public void setOverThrown(int overThrown) {
		this.overThrown = overThrown;
	}

	public int getCurrentBallCounter() {
		return currentBallCounter;
	}

	public void setCurrentBallCounter(int currentBallCounter) {
		this.currentBallCounter = currentBallCounter;
	}

	/**
	 * For example, 3 completed overs and 2 balls give 20.
	 */
	public int getBallsThrown() {
		return overThrown * 6 + currentBallCounter;
	}

	public float getOversThrown() {
		return overThrown + currentBallCounter / 6;
	}

	/**
	 * Runs divided by overs, where overs are balls/6, rounded by getDecimal2Places. For example,
	 * 45 runs off 27 balls is 4.5 overs, giving 10.0. It returns 0 before any ball or when the
	 * result is not positive.
	 */
	public double getRunRate() {
		double d = 0.0;
		float runsScored = getRuns();
		float oversThrown = getBallsThrown(); // one over is 6 balls
		oversThrown /= 6.0f;
		if (oversThrown <= 0.0) {
		} else {
			float runRate = runsScored / oversThrown;
			runRate = WorldOfCricketProjectHelper.getDecimal2Places(runRate);

			if (runRate <= 0.0f) {
			} else {
				d = runRate;
			}
		}
		return d;
	}

	/**
	 * For example, target 150, runs 120, totalBalls 120 and 102 balls thrown give 30/3.0 = 10.0.
	 * It returns 0 when no balls remain or the target is already reached.
	 */
	public double getReQuiredRunRate() {
		double d = 0.0;
		float remainingTarget = getTarget() - getRuns();
		float remaingOvers = getTotalBalls() - getBallsThrown();
		remaingOvers /= 6.0f;
		if (remaingOvers <= 0.0) {
		} else {
			float rrunRate = remainingTarget / remaingOvers;
			rrunRate = WorldOfCricketProjectHelper.getDecimal2Places(rrunRate);
			if (rrunRate <= 0.0f) {
			} else {
				d = rrunRate;
			}
		}
		return d;
	}

	public ArrayList<PlayingPlayer> getBatsman() {
		return batsman;
	}

	public ArrayList<PlayingPlayer> getBowlers() {
		return bowlers;
	}

	public boolean isBatting() {
		return isBatting;
	}

	public int getCurrentNonBatsman() {
		return currentNonBatsman;
	}

	public PlayingPlayer getCurrentBowlerObj() {
		return bowlers.get(currentBowler);
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public int getWideBallCounter() {
		return WideBallCounter;
	}
	
	/**
	 * Cached sorted copies that are cleared and refilled on each call; every call returns the same
	 * list object.
	 */
	ArrayList<PlayingPlayer> sortedBatsman_wrt_Score = new ArrayList<PlayingPlayer>();
	ArrayList<PlayingPlayer> sortedBowler_wrt_Score =  new ArrayList<PlayingPlayer>();
	ArrayList<PlayingPlayer> sortedBatsman_wrt_Skill = new ArrayList<PlayingPlayer>();
	ArrayList<PlayingPlayer> sortedBowler_wrt_Skill =  new ArrayList<PlayingPlayer>(); 
	/**
	 * Resets and then sets the engine's static sort flags before sorting a copy of batsman with
	 * Collections.sort. These flags are global, so the latest getTop* call decides their values.
	 */
	public ArrayList<PlayingPlayer> getTopScoredBatsMan() {
		WorldOfCricketEngine.getInstance().resetSortingCondition();
		WorldOfCricketEngine.SORT_BATSMAN = true;
		WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE = true;
		sortedBatsman_wrt_Score.removeAll(sortedBatsman_wrt_Score);
		sortedBatsman_wrt_Score.addAll(batsman);
		Collections.sort(sortedBatsman_wrt_Score);
		return sortedBatsman_wrt_Score;
	}
	
	/**
	 * A tie counts as reached, and with the default target of 0 this is true from the start.
	 */
	public boolean isRunHigherThenTarget(){
		if(runs >= target){
			return true;
		}else{
			return false;
		}
		
	}

	public ArrayList<PlayingPlayer> getSortedBatsman_wrt_Score() {
		return sortedBatsman_wrt_Score;
	}
	public ArrayList<PlayingPlayer> getTopScoredBowler() {
		WorldOfCricketEngine.getInstance().resetSortingCondition();
		WorldOfCricketEngine.SORT_BATSMAN =false;
		WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE = true;
		sortedBowler_wrt_Score.removeAll(sortedBowler_wrt_Score);
		sortedBowler_wrt_Score.addAll(bowlers);
		Collections.sort(sortedBowler_wrt_Score);
		return sortedBowler_wrt_Score;
	}
	public ArrayList<PlayingPlayer> getSortedBowler_wrt_Score() {
		return sortedBowler_wrt_Score;
	}

	public ArrayList<PlayingPlayer> getTopSkillBatsMan() {
		WorldOfCricketEngine.getInstance().resetSortingCondition();
		WorldOfCricketEngine.SORT_BATSMAN = true;
		WorldOfCricketEngine.SORT_BATSMAN_WRT_SKILL =true;
		sortedBatsman_wrt_Skill.removeAll(sortedBatsman_wrt_Skill);
		sortedBatsman_wrt_Skill.addAll(batsman);
		Collections.sort(sortedBatsman_wrt_Skill);
		return sortedBatsman_wrt_Skill;
	}
	public ArrayList<PlayingPlayer> getTopSkillBowler() {
		WorldOfCricketEngine.getInstance().resetSortingCondition();
		WorldOfCricketEngine.SORT_BATSMAN =false;
		WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL =true;
		sortedBowler_wrt_Skill.removeAll(sortedBowler_wrt_Skill);
		sortedBowler_wrt_Skill.addAll(bowlers);
		Collections.sort(sortedBowler_wrt_Skill);
		return sortedBowler_wrt_Skill;

	}

	/**
	 * Resets every bowler in the lineup, not just the current one.
	 */
	public void resetBowlerStatus() {
		for (int i = 0; i < bowlers.size(); i++) {
			bowlers.get(i).resetBowlerStatus();
		}
	}

	public int getCurrentRunIndex() {
		return currentRunIndex;
	}

	public void setCurrentRunIndex(int currentRunIndex) {
		this.currentRunIndex = currentRunIndex;
	}

	/**
	 * The write order here must match deserialize field for field. A new field has to be added at
	 * the same position in both methods, or saved data will be read into the wrong fields.
	 */
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		Util.writeBoolean(bos, isStrikeBatsManSet);
		Util.writeBoolean(bos, isNonStrikeBatsManSet);

		Util.writeInt(bos, runs, 4);
		Util.writeInt(bos, battingTeamId, 4);
		Util.writeInt(bos, bowlingTeamId, 4);
		Util.writeBoolean(bos, complete);
		Util.writeInt(bos, totalSix, 4);
		Util.writeInt(bos, totalFour, 4);
		Util.writeInt(bos, overThrown, 4);
		Util.writeInt(bos, currentBallCounter, 4);
		Util.writeInt(bos, WideBallCounter, 4);

		Serilize.serialize(batsman, bos);
		Serilize.serialize(bowlers, bos);

		Util.writeBoolean(bos, isBatting);
		// The three lineup indices are written with the signed writer, while the other integers
		// use writeInt.
		Util.writeSignedInt(bos, currentStrikeBatsman, 4);
		Util.writeSignedInt(bos, currentNonBatsman, 4);
		Util.writeSignedInt(bos, currentBowler, 4);

		Util.writeInt(bos, target, 4);
		Util.writeInt(bos, wickets, 4);
		Util.writeInt(bos, totalBalls, 4);

		Util.writeInt(bos, randomSoundCounter, 4);
		Util.writeBoolean(bos, stopNextSound);
		Util.writeInt(bos, currentRunIndex, 4);

		Util.writeBoolean(bos, setAiNewBowler);
		Util.writeBoolean(bos, swapBatsmanAfterEffect);

		Util.writeBoolean(bos, swapBatsmans);
		Util.writeBoolean(bos, strikeBatsmanOut);
		Util.writeBoolean(bos, nonStrikeBatsmanOut);
		Util.writeIntArray(bos, lastOver);
		
		Util.writeInt(bos, veryEarlyShot, 4);
		Util.writeInt(bos, earlyShot, 4);
		Util.writeInt(bos, perfectShot, 4);
		Util.writeInt(bos, lateShot, 4);
		Util.writeInt(bos, veryLateShot, 4);
		Util.writeInt(bos, missedShot, 4);
		Util.writeInt(bos, wrongShot, 4);
		
		return bos.toByteArray();
	}

	/**
	 * Reads the fields in the same order serialize wrote them. Both lineups are replaced with new
	 * list objects, so lists obtained earlier from getBatsman, getBowlers or the sorted getters no
	 * longer reflect this innings. Returns the same stream, positioned after this record.
	 */
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {

		isStrikeBatsManSet = Util.readBoolean(bis);
		isNonStrikeBatsManSet = Util.readBoolean(bis);

		runs = Util.readInt(bis, 4);
		battingTeamId = Util.readInt(bis, 4);
		bowlingTeamId = Util.readInt(bis, 4);
		complete = Util.readBoolean(bis);
		totalSix = Util.readInt(bis, 4);
		totalFour = Util.readInt(bis, 4);
		overThrown = Util.readInt(bis, 4);
		currentBallCounter = Util.readInt(bis, 4);
		WideBallCounter = Util.readInt(bis, 4);

		batsman = (ArrayList<PlayingPlayer>) Serilize.deserialize(bis,
				CricketSerilize.getInstance());
		bowlers = (ArrayList<PlayingPlayer>) Serilize.deserialize(bis,
				CricketSerilize.getInstance());

		isBatting = Util.readBoolean(bis);
		currentStrikeBatsman = Util.readSignedInt(bis, 4);
		currentNonBatsman = Util.readSignedInt(bis, 4);
		currentBowler = Util.readSignedInt(bis, 4);

		target = Util.readInt(bis, 4);
		wickets = Util.readInt(bis, 4);
		totalBalls = Util.readInt(bis, 4);

		randomSoundCounter = Util.readInt(bis, 4);
		stopNextSound = Util.readBoolean(bis);
		currentRunIndex = Util.readInt(bis, 4);

		setAiNewBowler = Util.readBoolean(bis);
		swapBatsmanAfterEffect = Util.readBoolean(bis);

		swapBatsmans = Util.readBoolean(bis);
		strikeBatsmanOut = Util.readBoolean(bis);
		nonStrikeBatsmanOut = Util.readBoolean(bis);
		lastOver = Util.readIntArray(bis);
		veryEarlyShot = Util.readInt(bis, 4);
		earlyShot = Util.readInt(bis, 4);
		perfectShot = Util.readInt(bis, 4);
		lateShot = Util.readInt(bis, 4);
		veryLateShot = Util.readInt(bis, 4);
		missedShot = Util.readInt(bis, 4);
		wrongShot = Util.readInt(bis, 4);
		
		return bis;
	}

	@Override
	public int getClassCode() {
		return 105;
	}
	
	/**
	 * Shot-quality tallies that callers increment through the methods below; they are saved after
	 * lastOver.
	 */
	private int veryEarlyShot;
	private int earlyShot;
	private int lateShot;
	private int missedShot;
	private int perfectShot;
	private int wrongShot;
	private int veryLateShot;
	
	public void incrementVeryEarlyShot(){
		veryEarlyShot++;
	}
	public void incrementEarlyShot(){
		earlyShot++;
	}
	
	public void incrementPerfectShot(){
		perfectShot++;
	}
	
	public void incrementLateShot(){
		lateShot++;
	}
	
	public void incrementVeryLateShot(){
		veryLateShot++;
	}
	
	public void incrementMissedShot(){
		missedShot++;
	}
	
	public void incrementWrongShot(){
		wrongShot++;
	}
	
	public int getVeryEarlyShot(){
		return veryEarlyShot;
	}
	
	public int getEarlyShot(){
		return earlyShot;
	}
	
	public int getLateShot(){
		return lateShot;
	}
	
	public int getVeryLateShot(){
		return veryLateShot;
	}
	
	public int getMissedShot(){
		return missedShot;
	}
	
	public int getPerfectShot(){
		return perfectShot;
	}

	public int getWrongShot() {
		return wrongShot;
	}

}
