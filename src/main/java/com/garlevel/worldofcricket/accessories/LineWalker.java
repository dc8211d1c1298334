/*
 * Moves a point from a start to an end in a straight line at a speed tied to wall-clock time,
 * using 14-bit fixed-point offsets. Call init first, then update each frame and read getX and getY
 * until isOver is true.
 */
package com.garlevel.worldofcricket.accessories;

public class LineWalker {
	private int finalX;
	private int finalY;
	private int initialX;
	private int initialY;
	private int currentX;
	private int currentY;


	private int steps;
	private int totalPoints;

	private int xAdder;
	private int yAdder;
	private float maxTime = 250;
	long time = System.currentTimeMillis();

	public void init(int intialX, int intialY, int finalX, int finalY) {
		this.initialX = intialX;
		this.initialY = intialY;
		this.finalX = finalX;
		this.finalY = finalY;

		time = System.currentTimeMillis();
		// This resets any earlier setMaxTime, so a custom duration must be set after init.
		maxTime = 500;

		init();
	}
	
	public void setMaxTime(float maxTime) {
		this.maxTime = maxTime;
	}

	private void init() {
		steps = 0;
		currentX = 0;
		currentY = 0;

		int xDiff = Math.abs(initialX - finalX);
		int yDiff = Math.abs(initialY - finalY);

		// The longer axis sets the step count; for example, (0,0) to (100,50) gives 100 points,
		// xAdder 16384 (one pixel per point) and yAdder 8192.
		totalPoints = Math.max(xDiff, yDiff);

		xAdder = (xDiff << 14) / totalPoints;
		yAdder = (yDiff << 14) / totalPoints;

		if (finalX < initialX) {
			xAdder = -xAdder;
		}

		if (finalY < initialY) {
			yAdder = -yAdder;
		}

	}

	public int getX() {
		return initialX + (currentX >> 14);
	}

	public int getY() {
		return initialY + (currentY >> 14);
	}
	
	public void update(int speed) {
		// The distance is elapsed milliseconds times totalPoints over maxTime, so the whole line
		// takes about maxTime ms; 20 ms with 100 points and maxTime 500 moves 4 points.
		float newSpeed = Math.abs((System.currentTimeMillis() - time) * totalPoints / maxTime);
		currentX += (xAdder * newSpeed) ;
		currentY += (yAdder * newSpeed);

		// Steps are taken from the fixed-point position along the longer axis, keeping the fraction.
		steps = Math.max(Math.abs(currentX), Math.abs(currentY)) >> 14;

		time = System.currentTimeMillis();
	}
	
	public boolean isOver() {
		return steps >= totalPoints;
		
	}
	
	public int getFinalX() {
		return finalX;
	}
	
	public int getFinalY() {
		return finalY;
	}

}
