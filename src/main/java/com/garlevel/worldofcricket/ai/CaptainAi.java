/*
 * Makes the computer captain's decisions during an inning: which crease slot is vacant, who bats
 * next, who bowls the next over, where fielders stand and which side the bowler delivers from.
 * Vacancy comes from the strike and non-strike flags on an inning object. selectNextBatsman fills
 * a vacancy with the id from getSelectNextBatsmanIndex and sets the flag. It recurses once when
 * the non-strike slot is also empty. The class holds no state of its own; everything is read from
 * and written to the engine, inning, fielder and FTUE singletons.
 */
package com.garlevel.worldofcricket.ai;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

import java.util.ArrayList;

public class CaptainAi {

	/**
	 * Reads the opponent inning and returns 0 when the strike slot is unset, 1 when only the
	 * non-strike slot is unset, and -1 when both are set; 0 and 1 are the batsmanType values that
	 * selectNextBatsman accepts.
	 */
	public int getOutBatsmanType() {
		int getOutBatsmanType = 0;
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() == false) {
			getOutBatsmanType = 0;
		}else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() == true
				&& WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet() == false) {
			getOutBatsmanType = 1;
		}else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() == true
				&& WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet() == true) {
			getOutBatsmanType = -1;
		}
		return getOutBatsmanType;
	}
	
	/**
	 * Returns the engine's player for the first unset slot, checked striker first. For test
	 * matches, the first two checks read the current inning instead of the opponent inning. If no
	 * branch matches, the method returns null.
	 */
	public PlayingPlayer getOutBatsman(){
		
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()){
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet() == false) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			}else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet() == true
					&& WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isNonStrikeBatsManSet() == false) {
				return WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
			}else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() == true
					&& WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet() == true) {
				return null; //both batsman aa out
			}
		}
		
		else{
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() == false) {
			return WorldOfCricketEngine.getInstance().getStrikeBatsman();
		}else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() == true
				&& WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet() == false) {
			return WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
		}else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() == true
				&& WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet() == true) {
			return null; //both batsman aa out
		}
		}
		return null;
	}

	public void selectFieldPosition() {

		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {

			// Before two overs the index comes from getRandomNumber(0, 5), and after that from
			// getRandomNumber(5, 15); when the side is not batting, nothing changes.
			if (WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < 2) {
				FielderManager.getInstance().setCurrentFielderPositionIndex(WorldOfCricketProjectHelper.getRandomNumber(0, 5));
			} else {
				FielderManager.getInstance().setCurrentFielderPositionIndex(WorldOfCricketProjectHelper.getRandomNumber(5, 15));
			}
		}
	}

	/**
	 * Returns a player sequence id, not a list position. It returns 0 when no candidate remains or
	 * when batsmanType is neither 0 nor 1.
	 */
	public int getSelectNextBatsmanIndex(int batsmanType) {
		
		
		ArrayList<PlayingPlayer> remainingBatsManWithSameSkill = new ArrayList<PlayingPlayer>();
		ArrayList<PlayingPlayer> remainingBatsMan = new ArrayList<PlayingPlayer>();
		
		int selectedIndex = 0;

		ArrayList<PlayingPlayer> skilledBatsman = WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBatsMan();

		for (int i = 0; i < skilledBatsman.size(); i++) {
			// Only players with status 0 are eligible; selectNextBatsman sets the chosen player's
			// status to 3, so later calls skip them.
			if (skilledBatsman.get(i).getCurrentPlayerStatus() == 0) {
				remainingBatsMan.add(skilledBatsman.get(i));
			}
		}
		
		
		if(!remainingBatsMan.isEmpty()){
			// Keeps only batsmen whose skill equals the first remaining entry's, so the order of
			// getTopSkillBatsMan decides which skill tier is used.
			int topSkill=remainingBatsMan.get(0).getBattingSkills();
			for (int i = 0; i < remainingBatsMan.size(); i++) {
				if(topSkill==remainingBatsMan.get(i).getBattingSkills()){
					remainingBatsManWithSameSkill.add(remainingBatsMan.get(i));
				}
			}
		}
		
		
			/*
			 * prefer a batsman whose hand differs from the partner at the crease
			 */

			
			if (!remainingBatsManWithSameSkill.isEmpty()) {
				int firstSequenceId = remainingBatsManWithSameSkill.get(0).getPlayerSequenceId();
				if (batsmanType == 0) {
					/*
					 * compare with non strike batsman
					 */
					selectedIndex = firstSequenceId;
					// Example: for candidates A then B, where only B's hand differs from the
					// non-striker's, B's id is returned; if none differ, A's id stays.
					for (int i = 0; i < remainingBatsManWithSameSkill.size(); i++) {
						if(WorldOfCricketEngine.getInstance().getNonStrikeBatsman().getHand()!=remainingBatsManWithSameSkill.get(i).getHand()){
							selectedIndex = remainingBatsManWithSameSkill.get(i).getPlayerSequenceId();
							break;
						}
					}
				} else if (batsmanType == 1) {
					/*
					 * compare with strike batsman
					 */
					selectedIndex = firstSequenceId;
					for (int i = 0; i < remainingBatsManWithSameSkill.size(); i++) {
						if(WorldOfCricketEngine.getInstance().getStrikeBatsman().getHand()!=remainingBatsManWithSameSkill.get(i).getHand()){
							selectedIndex = remainingBatsManWithSameSkill.get(i).getPlayerSequenceId();
							break;
						}
					}
				}
			}
			
		
		return selectedIndex;
	}

	public void selectNextBatsman(int batsmanType) {
		int nextBatsmanIndex = getSelectNextBatsmanIndex(batsmanType);

		if (batsmanType == 0) {
			// strike
			WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getStrikeBatsman());
			// The sequence id is used directly as an index into getBatsman(), so ids must match
			// list positions.
			WorldOfCricketEngine.getInstance().setStrikeBatsman(nextBatsmanIndex);
			((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(nextBatsmanIndex)).setCurrentPlayerStatus(3);
			// The flag is written to the opponent inning, which is the object getOutBatsmanType
			// reads.
			WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().setStrikeBatsManSet(true);

			// When the recursive call fills the non-striker, it also calls FielderManager.reset,
			// so on this path the reset runs twice.
			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet()) {
				selectNextBatsman(1);
			}
		} else if (batsmanType == 1) {
			// non strike
			WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getNonStrikeBatsman());
			WorldOfCricketEngine.getInstance().setNonStrikeBatsman(nextBatsmanIndex);
			((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(nextBatsmanIndex)).setCurrentPlayerStatus(3);
			WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().setNonStrikeBatsManSet(true);
		}
		FielderManager.getInstance().reset();
	}

	/**
	 * Returns a sequence id, or 0 when no bowler qualifies; the Boolean parameter is unboxed, so
	 * it must not be null.
	 */
	public int selectNextBowler(Boolean isCurrentBowlerSpinner) {
		int bowlerIndex = 0;
		
		// In the first inning, with FTUE on and no matches played, the flag is forced false for
		// the first two overs and true after that.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() == false && FtueManager.getInstance().isFtueOn() && FlurryAnalyticsData.getInstance().getMatchesPlayed()<1) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < 2) {
				if (isCurrentBowlerSpinner) {
					isCurrentBowlerSpinner = false;
				}
			} else {
				isCurrentBowlerSpinner = true;
			}

		}
		// Runs whenever the over count is a multiple of 4, including 0, and does so before
		// eligibility is read below.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().getOverThrown() % 4 == 0) {
			WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
		}
		ArrayList<PlayingPlayer> fastBowler = new ArrayList<PlayingPlayer>();
		ArrayList<PlayingPlayer> slowBowler = new ArrayList<PlayingPlayer>();

		ArrayList<PlayingPlayer> skilledBowler = WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBowler();

		for (int i = 0; i < skilledBowler.size(); i++) {
			// Each call fills only one list: true collects type-1 bowlers with status 0, and false
			// collects type-0 bowlers who have bowled no balls.
			if (isCurrentBowlerSpinner) {
				if (skilledBowler.get(i).getBowlerType() == 1 && skilledBowler.get(i).getBowlerStatus() == 0) {
					fastBowler.add(skilledBowler.get(i));
				}
			} else {
				if (skilledBowler.get(i).getBowlerType() == 0 && skilledBowler.get(i).getBallsThrown() == 0) {
					slowBowler.add(skilledBowler.get(i));
				}
			}
		}

		/*
		 * previous was spin then get fast bowler, otherwise get spinner
		 */
		if (isCurrentBowlerSpinner) {
			// When the flag is true only fastBowler can hold entries, so this branch ends with the
			// first fast bowler's id or 0; the false branch likewise ends with the first slow
			// bowler's id or 0.
			if (!slowBowler.isEmpty()) {
				bowlerIndex = slowBowler.get(0).getPlayerSequenceId();
			} else {
				if (!fastBowler.isEmpty()) {
					bowlerIndex = fastBowler.get(0).getPlayerSequenceId();
				}
			}
		} else {
			if (!fastBowler.isEmpty()) {
				bowlerIndex = fastBowler.get(0).getPlayerSequenceId();
			} else {
				if (!slowBowler.isEmpty()) {
					bowlerIndex = slowBowler.get(0).getPlayerSequenceId();
				}
			}

		}

		return bowlerIndex;
	}

	public void selectBowlerSideRadomly() {

			// The side flips only while batting and on an even random value; the non-striker is
			// repositioned only when a batsman object exists.
			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && (WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2 == 0)) {

				WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().
				setFlipSideO(!WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().isFlipSide());

				if (WorldOfCricketEngine.getInstance().getBatsmanObj() != null) {
					WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
				}
			}

		
	}
	
	
	public void switchBowlerSide(){
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && (WorldOfCricketEngine.getInstance().getCurrentBowler().isSwitchSideEnabeled())) {
			
			WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().
			setFlipSideO(!WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().isFlipSide());
			
			if (WorldOfCricketEngine.getInstance().getBatsmanObj() != null) {
				WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
			}
			
			// This path also clears the bowler's continuous-hit count, and it runs when
			// isSwitchSideEnabeled is true rather than by chance.
			WorldOfCricketEngine.getInstance().getCurrentBowler().resetBallHitedContinuoslyCount();
		}
	}

	public void reset() {
		
	}
}
