/*
 * Abstract series base: subclasses build and expose the current Match, take win and loss point
 * callbacks, and serialize themselves.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.util.Serilizable;

public abstract class Tour implements Serilizable{
	public abstract void onWin(int points, int bonusPoint);
	

	public abstract void onLoose(int points, int bonusPoint);

	
	public abstract void generateNextMatch(boolean isUserBatting,int diffculty, int totalBalls);
	
	public abstract Match getCurrentMatch();
}
