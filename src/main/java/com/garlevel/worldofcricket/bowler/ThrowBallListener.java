/*
 * Callback with no arguments, named for the moment a ball is thrown.
 */
package com.garlevel.worldofcricket.bowler;

public interface ThrowBallListener {
	public void ballThrown();

}
