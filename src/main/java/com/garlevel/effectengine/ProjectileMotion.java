package com.garlevel.effectengine;

/**
 * A point thrown from (x, y) at an angle theta in degrees (90 is straight up, less leans right,
 * more leans left; screen y grows downward). It rises apexHeight pixels and falls back to its
 * start height, drifting sideways as far as a projectile with that apex and angle does,
 * 4 * apexHeight / tan(theta). The path is 2 * apexHeight + |drift| steps long, about its
 * length in pixels, and each update moves the point updateSpeed steps along it.
 * sin and cos are fixed point, scaled by 2^14.
 */
public class ProjectileMotion {

	private int initX;
	private int initY;
	private int apexHeight;
	private int drift;
	private int totalSteps;
	private int steps;
	private int updateSpeed = 1;

	public void initFromHeight(int x, int y, int apexHeight, int theta) {
		initX = x;
		initY = y;
		this.apexHeight = apexHeight;
		int sin = sin(theta);
		drift = sin == 0 ? 0 : (4 * apexHeight * cos(theta)) / sin;
		totalSteps = 2 * apexHeight + Math.abs(drift);
		steps = 0;
	}

	public void setUpdateSpeed(int speed) {
		updateSpeed = speed;
	}

	public void update() {
		steps = Math.min(steps + updateSpeed, totalSteps);
	}

	public int getX() {
		if (totalSteps == 0) {
			return initX;
		}
		return initX + drift * steps / totalSteps;
	}

	/**
	 * The height is a parabola over the steps: 0 at both ends, apexHeight half way.
	 */
	public int getY() {
		if (totalSteps == 0) {
			return initY;
		}
		return initY - (int) ((4L * apexHeight * steps * (totalSteps - steps)) / ((long) totalSteps * totalSteps));
	}

	/**
	 * Whether the point has reached the apex, half way along the path.
	 */
	public boolean isOnHalf() {
		return steps * 2 >= totalSteps;
	}

	public static int sin(int degree) {
		return (int) Math.round(Math.sin(Math.toRadians(degree)) * (1 << 14));
	}

	public static int cos(int degree) {
		return (int) Math.round(Math.cos(Math.toRadians(degree)) * (1 << 14));
	}
}
