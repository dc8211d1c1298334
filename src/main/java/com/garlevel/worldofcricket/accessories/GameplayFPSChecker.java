/*
 * Measures frames per second as 1000 divided by milliseconds since the previous call, then
 * restamps.
 */
package com.garlevel.worldofcricket.accessories;

public class GameplayFPSChecker {
	
	private static long timeStored ;
	
	public static long getFPS() {
		long fps = 1000/(System.currentTimeMillis() - timeStored);
		
		timeStored = System.currentTimeMillis();
		return fps;
	}
}
