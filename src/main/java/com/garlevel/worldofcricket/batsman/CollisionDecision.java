/*
 * Holds the result of one collision check as a type code, a collided flag and a percentage, each
 * set and read through its own accessor.
 */
package com.garlevel.worldofcricket.batsman;

public class CollisionDecision {

	private int type = 0;
	private boolean isCollided = false;
	private int percentage;

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setCollided(boolean isCollided) {
		this.isCollided = isCollided;
	}

	public boolean isCollided() {
		return isCollided;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}

	public int getPercentage() {
		return percentage;
	}

	/**
	 * Only the flag is cleared; type and percentage keep their last values.
	 */
	public void reset() {
		isCollided = false;
	}

}
