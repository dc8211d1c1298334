/*
 * Lets the user drag a pitch marker inside the bowling grid and moves the shown Point smoothly
 * toward the chosen target. reset must run first, because it stores the Point that update moves
 * and sets the grid bounds. It shifts those bounds left for a left-handed batsman. The pointer
 * handlers only set the target and the invalid flag, and update steps toward that target each
 * frame.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.effectengine.Point;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

public class BowlerPitchPointSelect {
	Point point;
	double _x;
	double _y;
	boolean isDragging = false;
	int gridX;
	int gridY;
	int gridW;
	int gridH;
	/**
	 * Distance per second; update scales it by delta in milliseconds.
	 */
	float SPEED = 500;
	double targetX;
	double targetY;
	long time;
	/**
	 * Milliseconds after a drag starts before the marker moves to sit ADDITIONAL_SHIFT_Y above the
	 * finger.
	 */
	int DELAY_IN_ADDITIONAL_SHIFT = GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION;
	public int ADDITIONAL_SHIFT_Y = GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION;
	boolean isInvalid = false;
	/**
	 * Set when a drag starts by moving into the grid, so leaving the grid before any move inside
	 * it is ignored.
	 */
	boolean didnMoved = false;

	public BowlerPitchPointSelect() {

	}

	public void reset(Point p, PlayingPlayer currentBatsman, Batsman b) {
		this.point = p;
		isDragging = false;
		_x = p.getX();
		_y = p.getY();

		targetX = _x;
		targetY = _y;

		gridX = GameConstants.BOWLER_GRID_X;
		gridY = GameConstants.BOWLER_GRID_Y;
		gridW = GameConstants.BOWLER_GRID_WIDTH;
		gridH = GameConstants.BOWLER_GRID_HEIGHT;

		if (currentBatsman.isLeftHanded()) {
			gridX -= b.getExtraX();
			gridX -= b.getExtraDiffX();
		}

		isInvalid = false;

	}

	public boolean pointerPressed(int x, int y) {
		if (Util.isInRect(gridX, gridY, gridW, gridH, x, y)) {
			isDragging = true;
			targetX = x;
			targetY = y;
			time = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	public boolean isInvalid() {
		return isInvalid;
	}

	public boolean pointerReleased(int x, int y) {
		time = System.currentTimeMillis();
		isInvalid = false;
		// Returns true only if a drag was in progress; the invalid flag is cleared either way.
		if (isDragging) {
			isDragging = false;
			return true;
		}
		return false;
	}

	public boolean pointerDragged(int x, int y) {
		// Dragging into the grid starts a drag as a press does, but reports no change.
		if (!isDragging && Util.isInRect(gridX, gridY, gridW, gridH, x, y)) {
			isDragging = true;
			targetX = x;
			targetY = y;
			time = System.currentTimeMillis();
			didnMoved = true;
			return false;
		} else if (!isDragging) {
			return false;
		}

		boolean isPointInside = Util.isInRect(gridX, gridY, gridW, gridH, x, y);
		if (didnMoved && !isPointInside) {
			return false;
		}

		didnMoved = false;

		if ((System.currentTimeMillis() - time) > DELAY_IN_ADDITIONAL_SHIFT) {
			// After the delay the target is raised by ADDITIONAL_SHIFT_Y. If that lands outside
			// the grid while the finger is inside, targetY becomes gridY, the top edge.
			if (Util.isInRect(gridX, gridY, gridW, gridH, x, y
					- ADDITIONAL_SHIFT_Y)) {
				targetX = x;
				targetY = y - ADDITIONAL_SHIFT_Y;
				isInvalid = false;
				return true;
			} else if (Util.isInRect(gridX, gridY, gridW, gridH, x, y)) {
				targetX = x;
				targetY = y - (y - gridY);
				isInvalid = false;
				return true;
			} else {
				// When the finger is outside the grid, the target is clamped to the nearest edge
				// and flagged invalid.
				if (x < gridX) {
					targetX = gridX;
				} else if (x > gridX + gridW) {
					targetX = gridX + gridW;
				} else {
					targetX = x;
				}
				if (y > gridY + gridH) {
					targetY = gridY + gridH;
				} else if (y < gridY) {
					targetY = gridY;
				} else {
					targetY = y;
				}
				isInvalid = true;
				return true;
			}
		} else {
			// Before the delay the target follows the finger only while it is inside the grid.
			if (Util.isInRect(gridX, gridY, gridW, gridH, x, y)) {
				targetX = x;
				targetY = y;
				isInvalid = false;
				return true;
			}
		}
		return false;
	}

	public void update(float delta) {
		double slope = Math.atan2(targetY - _y, targetX - _x);
		double distance = WorldOfCricketProjectHelper.getDistance(_x, _y,
				targetX, targetY);
		// delta is in milliseconds: SPEED 500 and a delta of 16 give a step of 8.
		double delatT = (SPEED * delta) / 1000;
		// Movement stops once the point is within one step of the target, so it can rest up to one
		// step short.
		if (distance > delatT) {
			_x = _x + Math.cos(slope) * delatT;
			_y = _y + Math.sin(slope) * delatT;

			point.setPoints((int) (_x), (int) (_y));

		}

	}

}
