/*
 * Moves a viewport toward a target point a little on each update. move sets the target from a
 * followed point minus the offsets given to init, and keeps the target at least a quarter screen
 * height above the ball's y. update steps x and y toward the target by speed unless paused, then
 * clamps them to the map size set by setLimits.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;

public class Camera {
	public int x, y;
	int mapW, mapH;
	public int finalX, finalY;
	int speed = GameConstants.CAMERA_SPEED;
	int adjustmentX = 0;
	int adjustmentY = 0;
	boolean pause = false;

	public void setLimits(int mapW, int mapH) {
		this.mapW = mapW;
		this.mapH = mapH;
	}

	public void init(int xx, int yy, int adjustX, int adjustY) {
		x = xx;
		y = yy;
		finalX = xx;
		finalY = yy;
		adjustmentX = adjustX;
		adjustmentY = adjustY;

	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void move(int xx, int yy, int ball2DY) {
		finalX = xx - adjustmentX;
		finalY = yy - adjustmentY;

		int margin = Constants.SCREEN_HEIGHT / 4;
		int value = ball2DY;
		// Caps finalY: with a screen height of 800 the margin is 200, so a ball at y 1000 limits
		// finalY to 800.
		if (finalY > value - margin) {
			finalY = value - margin;
		}
	}

	public void update() {
		if (!pause) {

			if (x < this.finalX)
				x = trim(x, speed, finalX);
			else if (x != finalX)
				x = trim(x, -speed, finalX);

			if (y < this.finalY)
				y = trim(y, speed, finalY);
			else if (y != finalY)
				y = trim(y, -speed, finalY);

			// Clamping runs after the step, so a screen-sized view stays inside the map whatever
			// the target is.
			if (x < 0)
				x = 0;
			else if (x + Constants.SCREEN_WIDTH > mapW)
				x = mapW - Constants.SCREEN_WIDTH;

			if (y < 0)
				y = 0;
			else if (y + Constants.SCREEN_HEIGHT > mapH)
				y = mapH - Constants.SCREEN_HEIGHT;
		}
	}

	// Steps value by update without overshooting max.
	public int trim(int value, int update, int max) {
		int temp = value;
		temp += update;

		if (update > 0) {
			if (temp > max)
				temp = max;
		} else {
			if (temp < max)
				temp = max;
		}

		return temp;
	}

}
