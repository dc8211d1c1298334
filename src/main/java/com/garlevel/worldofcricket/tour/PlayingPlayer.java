/*
 * Extends a Player with per-match state: batting and bowling counters, timing-bar heights and
 * images, dismissal details, and a streak count that gates isSwitchSideEnabeled. The copy
 * constructor fills the inherited data through Player.copy, and the counters then grow through the
 * add methods. compareTo reads static sort flags on WorldOfCricketEngine, so the order of a sorted
 * list depends on those flags at the moment of sorting. serialize appends its fields after the
 * superclass bytes, and deserialize reads them back in the same order.
 */
package com.garlevel.worldofcricket.tour;

import android.graphics.Bitmap;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.players.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class PlayingPlayer extends Player implements Serilizable, Comparable<PlayingPlayer>  {
	int safeHeight;
	int earlyHeight;
	int lateHeight;
	
	/**
	 * Neither flag is serialized; deserialize sets them again from runsScored.
	 */
	boolean isFiftyConsidered = false;
	boolean isHundredConsidered = false;
	
	public boolean isFiftyConsidered() {
		return isFiftyConsidered;
	}

	public boolean isHundredConsidered() {
		return isHundredConsidered;
	}

	public void setFiftyConsidered(boolean isFiftyConsidered) {
		this.isFiftyConsidered = isFiftyConsidered;
	}

	public void setHundredConsidered(boolean isHundredConsidered) {
		this.isHundredConsidered = isHundredConsidered;
	}

	Bitmap timingBarImage;
	Bitmap hudTimingBarImage;
	private boolean isOnStrike;
	public int ballFaced;
	public int ballsThrown;
	public int wideBallsThrown;
	public int totalSix;
	public int totalFour;
	public int runsScored;
	public int runsGiven;
	public int wicketTaken;
	/**
	 * The value 2 is what IsOut treats as out.
	 */
	public int currentPlayerStatus = 0;

	boolean isFirstTimeFacingBall = true;
	
	private String wicketTakenBowlerName = null;
	private String wicketTakenFielderName = null;
	
	private int wicketType = -1;
	
	Bowler ballerObject;
	
	/**
	 * Reset to 0 by resetBowlerStatus; it is not otherwise changed inside this class except
	 * through its setter.
	 */
	private int currentBowlerUsedStatus = 0;
	
	/**
	 * Counted in addRunsGiven and cleared by addWicketsTaken, resetBowlerStatus,
	 * setCurrentBowlerUsedStatus and resetBallHitedContinuoslyCount.
	 */
	private int ballHitedContinuoslyCount = 0;
	
	public PlayingPlayer(){
		
	}

	
	/**
	 * Player.copy is called with this as the target, which fills the inherited fields.
	 */
	public PlayingPlayer(Player player){
		player.copy(this);
	}
	
	public void setFirstTimeFacingBall(boolean isFirstTimeFacingBall) {
		this.isFirstTimeFacingBall = isFirstTimeFacingBall;
	}

	public boolean isFirstTimeFacingBall() {
		return isFirstTimeFacingBall;
	}
	
	
	public void setSafeHeight(int safeHeight){
		this.safeHeight = safeHeight;
	}
	
	public void setEarlyHeight(int earlyHeight){
		this.earlyHeight = earlyHeight;
	}
	
	public void setLateHeight(int lateHeight){
		this.lateHeight = lateHeight;
	}
	
	public int getSafeHeight(){
		return safeHeight;
	}
	
	public int getEarlyHeight(){
		return earlyHeight;
	}
	
	public int getLateHeight(){
		return lateHeight;
	}
	public void setHudTimingBarImage(Bitmap hudTimingBarImage){
		this.hudTimingBarImage = hudTimingBarImage;
	}
	
	public Bitmap getHudTimingBarImage(){
		return hudTimingBarImage;
	}
	
	public void setTimingBarImage(Bitmap timingBarImage) {
		this.timingBarImage = timingBarImage;
	}

	public Bitmap getTimingBarImage() {
		return timingBarImage;
	}
	
	public int getBallFaced() {
		return ballFaced;
	}

	public void addBallFaced(int ballFaced) {
		this.ballFaced += ballFaced;
	}

	public int getBallsThrown() {
		return ballsThrown;
	}

	public void addBallsThrown(int oversThrown) {
		this.ballsThrown += oversThrown;
	}
	public void addWideBallsThrown(int wideBallsThrown){
		this.wideBallsThrown += wideBallsThrown;
	}


	public Bowler getBallerObject() {
		return ballerObject;
	}

	public void setBallerObject(Bowler ballerObject) {
		this.ballerObject = ballerObject;
	}

	public int getTotalSix() {
		return totalSix;
	}

	public void setTotalSix(int totalSix) {
		this.totalSix = totalSix;
	}

	public int getTotalFour() {
		return totalFour;
	}

	public void setTotalFour(int totalFour) {
		this.totalFour = totalFour;
	}

	public int getRunsScored() {
		return runsScored;
	}

	public void addRunsScored(int runsScored) {
		this.runsScored += runsScored;
		
	
	}

	public void addRunsGiven(int runsGiven) {
		this.runsGiven += runsGiven;
		// The test uses the running total, not the amount just added: once any run has been given,
		// every later call raises the count until something resets it, and the count drops to 0
		// only while the total is still 0.
		if(this.runsGiven > 0){
			ballHitedContinuoslyCount++;
		}else{
			ballHitedContinuoslyCount = 0;
		}
	}

	/**
	 * True after three counted calls since the last reset.
	 */
	public boolean isSwitchSideEnabeled() {
		return ballHitedContinuoslyCount >= 3;
	}
	
	public void resetBallHitedContinuoslyCount() {
		this.ballHitedContinuoslyCount = 0;
	}

	public int getRunsGiven() {
		return runsGiven;
	}

	public void addWicketsTaken(int wicketTaken) {
		this.wicketTaken += wicketTaken;
		resetBallHitedContinuoslyCount();
	}

	public int getWicketTaken() {
		return wicketTaken;
	}

	

	public int getCurrentPlayerStatus() {
		return currentPlayerStatus;
	}

	public void setCurrentPlayerStatus(int currentPlayerStatus) {
		this.currentPlayerStatus = currentPlayerStatus;
	}


	public int getStrikeRate()
	{
		// The guard avoids division by zero. Integer division truncates, so 37 runs off 25 balls
		// gives 3700/25 = 148.
		if(getRunsScored()>0 && getBallFaced()>0)
		{
			return (getRunsScored() * 100) / getBallFaced();
		}
		
		return 0;
	}
	
	public boolean IsOut(){
		return currentPlayerStatus == 2;
	}
	
	/**
	 * Each branch subtracts this player's value from the other's, so larger values sort first and
	 * the order is descending.
	 */
	@Override
	public int compareTo(PlayingPlayer anotherPlayingPlayer) {
		
		// If SORT_BATSMAN is set but neither sub-flag is, control falls through to the runs-scored
		// order at the end.
		if(WorldOfCricketEngine.SORT_BATSMAN)
		{
			if(WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE)
			{
				return anotherPlayingPlayer.getRunsScored() - this.getRunsScored();	
			}
			else if(WorldOfCricketEngine.SORT_BATSMAN_WRT_SKILL)
			{
				return anotherPlayingPlayer.getBattingSkills() - this.getBattingSkills();
			}
		}else
		{
			if(WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE){
				final int thisPlayerWicket = this.getWicketTaken();
				final int thisPlayerRunsGiven = this.getRunsGiven();
				final int argPlayerWicket = anotherPlayingPlayer.getWicketTaken();
				final int argPlayerRunsGiven = anotherPlayingPlayer.getRunsGiven();
				
				// The special cases apply only when wicket counts tie and runs differ; every other
				// bowler pair is ordered by wickets, most first.
				if(argPlayerWicket == thisPlayerWicket && thisPlayerRunsGiven != argPlayerRunsGiven){
					if(argPlayerWicket == 0) {
						if(this.getRunsGiven() != argPlayerRunsGiven){
							// With both bowlers on zero wickets, one who gave 0 runs sorts after
							// one who gave runs; otherwise fewer runs sorts first, so 12 against
							// 20 returns -8.
							if(this.getRunsGiven()==0 || argPlayerRunsGiven==0){
								return argPlayerRunsGiven - this.getRunsGiven();
							}
							return this.getRunsGiven() - argPlayerRunsGiven;
						}else {
							return argPlayerRunsGiven - this.getRunsGiven();
						}
					}else{
						if(this.getRunsGiven() != argPlayerRunsGiven){
							return this.getRunsGiven() - argPlayerRunsGiven;
						}else{
							return argPlayerWicket - this.getWicketTaken();
						}
					}
					
				}else{
					return argPlayerWicket - this.getWicketTaken();
				}
				
			}else if(WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL){
				return anotherPlayingPlayer.getBowlingSkills() - this.getBowlingSkills();
			}
		}
		
		// Also the result when no bowler flag is set.
		return anotherPlayingPlayer.getRunsScored() - this.getRunsScored();	
	}
	
	/**
	 * A fielderId of 1 takes the engine's current bowler's name, -1 stores a single space, and any
	 * other id is used as an index into the current inning's bowler list.
	 */
	public void setWicketStatus(int fielderId, String bowlerName, int wicketType) {
		
		if(fielderId == 1) {
			wicketTakenFielderName = WorldOfCricketEngine.getInstance().getCurrentBowler().getName();
			
		} else if(fielderId != -1) {
			// Any exception, such as an index outside the list or a failed cast, falls back to the
			// first bowler in the list.
			try	{
				wicketTakenFielderName = ((PlayingPlayer)WorldOfCricketEngine.getInstance().getCurrentInning().getBowlers().get(fielderId)).getName();	
			}catch (Exception e){
				wicketTakenFielderName = ((PlayingPlayer)WorldOfCricketEngine.getInstance().getCurrentInning().getBowlers().get(0)).getName();
			}
		}else {
			wicketTakenFielderName = " ";
		}
		
		wicketTakenBowlerName = bowlerName;
		
		this.wicketType = wicketType;
	}
	
	public String getWicketTakenBowlerName() {
		return wicketTakenBowlerName;
	}
	
	public String getWicketTakenFielderName() {
		return wicketTakenFielderName;
	}
	
	public int getWicketType() {
		return wicketType;
	}
	
	public int getBowlerStatus() {
		return currentBowlerUsedStatus;
	}
	
	public void resetBowlerStatus() {
		currentBowlerUsedStatus = 0;
		resetBallHitedContinuoslyCount();
	}
	public void setCurrentBowlerUsedStatus(int currentBowlerUsedStatus) {
		this.currentBowlerUsedStatus = currentBowlerUsedStatus;
		resetBallHitedContinuoslyCount();
	}
	public boolean isMaxOverThrown() {
		boolean isTrue = false;
		if(Constants.CURRENT_PLAY_MODE_STATE != 3){
			// Outside play mode 3, the limit is two completed overs: 11 balls gives 11/6 = 1 and
			// returns false, while 12 gives 2 and returns true. In mode 3 it always returns false.
			if(getBallsThrown()/6 >= 2) {
				isTrue = true;
			}
		}
		return isTrue;
	}
	@Override
	public byte[] serialize() throws Exception {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The superclass bytes come first so that deserialize can let super consume its part
		// before reading these fields.
		bos.write(super.serialize());
		      Util.writeInt(bos, ballFaced,4);
		 Util.writeInt(bos,ballsThrown,4);	
		 Util.writeInt(bos,wideBallsThrown,4);	
		 Util.writeInt(bos,totalSix,4);	
		 Util.writeInt(bos, totalFour,4);	
		 Util.writeInt(bos, runsScored,4);
		 Util.writeInt(bos, runsGiven,4);
		 Util.writeInt(bos,wicketTaken,4);
		 Util.writeBoolean(bos, isOnStrike);
		 Util.writeInt(bos, currentPlayerStatus,4);
		 // Nullable fields are preceded by a presence flag, so deserialize knows whether a value
		 // follows.
		 if(ballerObject == null){
			 Util.writeBoolean(bos, false);
		 }else{
			 Util.writeBoolean(bos, true);
			 com.garlevel.util.Serilize.serialize(ballerObject, bos);
		 }
		 Util.writeInt(bos, safeHeight,4);
		 Util.writeInt(bos, earlyHeight,4);
		 Util.writeInt(bos, lateHeight,4);
		 Util.writeBoolean(bos, isFirstTimeFacingBall);
		 if(wicketTakenBowlerName == null) {
			 Util.writeBoolean(bos, false);
		 }else{
			 Util.writeBoolean(bos, true);
			 Util.writeString(bos, wicketTakenBowlerName);
		 }
		 // Written signed because the default value is -1.
		 Util.writeSignedInt(bos, wicketType,4);
		 Util.writeInt(bos, currentBowlerUsedStatus,4);
		 Util.writeInt(bos, ballHitedContinuoslyCount, 4);
		return bos.toByteArray();
	}

	
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {

		 super.deserialize(bis);
		 ballFaced = Util.readInt(bis, 4);
		 ballsThrown = Util.readInt(bis, 4);	
		 wideBallsThrown = Util.readInt(bis, 4);
		 totalSix = Util.readInt(bis, 4);	
		 totalFour = Util.readInt(bis, 4);	
		 runsScored = Util.readInt(bis, 4);
		 // Rebuilds the milestone flags from the score: 50 to 99 sets only the fifty flag, and 100
		 // or more sets only the hundred flag.
		 if(runsScored>=50 && runsScored<100){
			 setFiftyConsidered(true);
		 }
		 if(runsScored>=100){
			 setHundredConsidered(true);
		 }
		 runsGiven = Util.readInt(bis, 4);
		 wicketTaken = Util.readInt(bis, 4);
		 isOnStrike = Util.readBoolean(bis);
		 currentPlayerStatus = Util.readInt(bis, 4);
		 // When the flag is false, ballerObject is not assigned and keeps its current value.
		 if( Util.readBoolean(bis)){
			 ballerObject = (Bowler) com.garlevel.util.Serilize.deserialize(bis, CricketSerilize.getInstance());
		 }
		 safeHeight = Util.readInt(bis, 4);
		 earlyHeight = Util.readInt(bis, 4);
		 lateHeight = Util.readInt(bis, 4);
		 isFirstTimeFacingBall = Util.readBoolean(bis);
		 if(Util.readBoolean(bis)) {
			 wicketTakenBowlerName = Util.readString(bis);
		 }else{
			 wicketTakenBowlerName = null;
		 }
		 wicketType = Util.readSignedInt(bis, 4);
		 currentBowlerUsedStatus = Util.readInt(bis, 4);
		 ballHitedContinuoslyCount = Util.readInt(bis, 4);
		return bis;
	}

	@Override
	public int getClassCode() {
		return 106;
	}

	
}
