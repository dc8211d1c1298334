/*
 * Receives the result of a reward check: no reward, or the day count.
 */
package com.garlevel.worldofcricket.rewards;

public interface RewardCallBack {
	public void nothingRetured();
	public void showReward(int days); 
}
