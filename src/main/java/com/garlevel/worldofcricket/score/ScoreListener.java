/*
 * Callbacks ScoreChecker uses to report delivery outcomes: bowled with animation type, catches,
 * runs, wides, LBW, timing.
 */
package com.garlevel.worldofcricket.score;

import com.garlevel.worldofcricket.fielders.Fielder;

public interface ScoreListener {
	void cleanBowled(int type);
	void catchOut(Fielder f);
	void runScored(int run);
	void runPreSix();
	void runOut(Fielder f, int strikeBatsman);
	void onLBW();
	void onBodyHit();
	void onWideBall();
	
	void onWithinPerfectTiming();
	void onUserSelectedCorrectHelpAngle();
}
