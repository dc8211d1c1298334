package com.garlevel.animlib.util;

/**
 * A point with double coordinates (the engine's projected ball path and its collision point).
 */
public class Point {

	private double x;
	private double y;

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}
}
