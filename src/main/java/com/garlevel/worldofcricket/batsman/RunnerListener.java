/*
 * Callback that Runner.update invokes when a run reaches its target.
 */
package com.garlevel.worldofcricket.batsman;

public interface RunnerListener {

	public void runCompleted(Runner runner);
}
