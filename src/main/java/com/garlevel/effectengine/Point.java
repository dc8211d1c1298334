/*
 * Mutable integer x, y pair; setPoints sets both axes in one call, each setter one axis.
 */
package com.garlevel.effectengine;

/**
 * A point in whole pixels.
 */
public class Point {

	private int x;
	private int y;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setPoints(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
