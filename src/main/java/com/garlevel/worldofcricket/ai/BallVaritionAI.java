/*
 * Sets the bowling speed range and bounce for each delivery. reset decides from a match whether
 * variation applies and advances a counter that cycles through nine slots. The three getters then
 * map the current slot to a scaled speed bound or a fixed restitution. The getters depend on the
 * flag and counter that reset sets, so reset must run first. In the speed getters, the easy-mode
 * bounds take priority over variation.
 */
package com.garlevel.worldofcricket.ai;

import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class BallVaritionAI {
	

	private static BallVaritionAI inst;
	boolean applyVarition = false;
	
	float requriedRunRate = 0;
	/**
	 * Once variation has applied, this stays in 1..9; the switches read varCounter-1 as slot 0..8.
	 */
	private int varCounter = 0;

	public static BallVaritionAI getInst() {
		if (inst == null) {
			inst = new BallVaritionAI();
		}
		
		return inst;
	}
	
	public void reset(Match m){
		
		requriedRunRate = (float) m.getCurrentInning().getRunRate();
		
		//check weather current inning is batting/bowling
		// check requried runrate is at least 25
		// check more than 1 over is played
		
		if (m.getCurrentInning().isBatting() && requriedRunRate >= 25 
				&& m.getCurrentInning().getBallsThrown()>6 && FtueManager.getInstance().getBallsThrown() > 18) {
			applyVarition  = true;
			varCounter++;
		} else {
			applyVarition = false;
		}
		
		// Counter 9 increments to 10 and resets to 1, so the cycle restarts at slot 0.
		if(varCounter>=10){
			varCounter=1;
		}
	}

	public int getMinSpeed(int defaultMinSpeed) {
		int minSpeed = defaultMinSpeed;
		
		// Bowler type 1 reads the fast table and any other type reads the spin table.
		if( FtueManager.getInstance().isFtueHighStatus() && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			if(WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType()==1){
				minSpeed=UpgradeManager.SUPER_EAZY_FAST[0];

			}else{
				minSpeed=UpgradeManager.SUPER_EAZY_SPIN[0];
			}

		} else if (applyVarition) {
			switch (varCounter-1) {
			case 0:
			case 4:
			case 6:
			case 7:
				// Integer math truncates: 100 becomes 70, and 33 becomes 23.
				minSpeed = minSpeed * 70 / 100;
				break;
			}
		}
		return minSpeed;
	}
	
	public float getRestitution(float firstNormalRestitution) {
		float selectedRestitution = firstNormalRestitution;
		if(applyVarition){
			switch (varCounter-1) {
			case 0:
			case 1:
				selectedRestitution = 0.70f;
				break;
			case 2:
			case 3:
				selectedRestitution = 0.76f;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
				selectedRestitution = 0.84f;
				break;
			// Slot 8 lands here and keeps the restitution that was passed in.
			default:

			}
		
			
		}
		return selectedRestitution;
	}

	public int getMaxSpeed(int defaultMaxSpeed) {
		int maxspeed = defaultMaxSpeed;
		
		
		
		if( FtueManager.getInstance().isFtueHighStatus() && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			if(WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType()==1){
				maxspeed=UpgradeManager.SUPER_EAZY_FAST[1];
			}else{
				maxspeed=UpgradeManager.SUPER_EAZY_SPIN[1];
			}
		}else if(applyVarition){
			switch (varCounter-1) {
			case 2:
			case 4:
			case 6:
			case 7:
				// For example, 100 becomes 130; slots 4, 6 and 7 also lower the minimum, which
				// widens both ends of the range.
				maxspeed = maxspeed * 130 / 100;
				break;
			default:

			}
			
		}
		return maxspeed;
	}
}
