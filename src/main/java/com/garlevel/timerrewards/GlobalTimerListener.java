/*
 * Callback contract through which GlobalTimer reports a failed or finished time load.
 */
package com.garlevel.timerrewards;

public interface GlobalTimerListener {

	void timerError();
	void timerAvailable();
}
