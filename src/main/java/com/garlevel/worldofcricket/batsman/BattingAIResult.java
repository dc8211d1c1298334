/*
 * One ball's batting choice: shot, shot index, timing code, random value.
 */
package com.garlevel.worldofcricket.batsman;

public class BattingAIResult {
	
	public int shotIndex = 0;
	// 0 perfect, 1 late, 2 early, 3 miss
	public int timing= 0;
	public int per = 0;
	public BatsmanHittingShots shot;
}
