/*
 * Two-component vector: dotProduct projects a ball's x/y velocity onto it, and normalize scales it
 * to unit length; a zero vector turns into NaN.
 */
package com.garlevel.worldofcricket.batsman;

public class SpeedVector {

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	double x, y;

	public SpeedVector(double x, double y) {
		super();
		this.x = x;
		this.y = y;
	}

	public static double dotProduct(SpeedVector v1, WorldOfCricketBall v2) {
		double res = v1.getX() * v2.getVel_x() + v1.getY() * v2.getVel_y();
		return res;
	}

	public void normalize() {
		double d = Math.sqrt(x * x + y * y);
		x /= d;
		y /= d;
	}

}
