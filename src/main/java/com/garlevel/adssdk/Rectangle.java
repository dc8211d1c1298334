package com.garlevel.adssdk;

/**
 * A click area of a house ad, in pixels of its image.
 */
public class Rectangle {

	private int x, y, w, h;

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

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public boolean contains(int px, int py) {
		return px >= x && py >= y && px < x + w && py < y + h;
	}
}
