/*
 * Callback that receives the id of a completed timer reward.
 */
package com.garlevel.timerrewards;

public interface TimerRewardListener {
	public void timerCompleted(int id);
}
