/*
 * Moves a ball along a straight ground track between two points while its height rises and then
 * falls, all in 14-bit fixed point. ballInit sets the endpoints and heights, then update advances
 * by a number of points per call. The ground position is read through getX and getShadowY. When
 * hasFall is true, the getters snap to the end point.
 */
package com.garlevel.worldofcricket.accessories;

public class ParabolicPath {
	private int finalX;
	private int finalY;
	private int initialX;
	private int initialY;
	private int currentX;
	private int currentY;

	private int height;
	private int intialHeight;
	private int currentHeight;
	private int currentHeightAdder;
	private int heightAdderFirst;
	private int heightReducerFirst;
	private int heightAdderSecond;
	private int heightReducerSecond;

	private int steps;
	private int totalPoints;

	private int xAdder;
	private int yAdder;

	private boolean isOnHalf = false;
	private boolean isOnQarter = false;

	public void ballInit(int intialX, int intialY, int finalX, int finalY,
			int iFinalHeight, int initialHeight) {
		this.initialX = intialX;
		this.initialY = intialY;
		this.finalX = finalX;
		this.finalY = finalY;
		this.height = iFinalHeight;
		this.intialHeight = initialHeight;
		init();
	}

	public boolean hasFall() {
		return steps >= totalPoints;

	}

	/**
	 * Returns how far this step would overshoot the end, or -1 if it stays short.
	 */
	private int willFall(int speed) {
		if (steps + speed >= totalPoints) {
			return steps + speed - totalPoints;
		}
		return -1;
	}

	private void init() {
		steps = 0;
		currentX = 0;
		currentY = 0;

		int xDiff = Math.abs(initialX - finalX);
		int yDiff = Math.abs(initialY - finalY);

		totalPoints = Math.max(xDiff, yDiff);
		try {
			xAdder = (xDiff << 14) / totalPoints;
			yAdder = (yDiff << 14) / totalPoints;

			if (finalX < initialX) {
				xAdder = -xAdder;
			}

			if (finalY < initialY) {
				yAdder = -yAdder;
			}
 
			// The height step starts at twice the rise over about half the path and shrinks
			// linearly, so the first half climbs by roughly height minus initial height.
			heightAdderFirst = (((height - intialHeight) * 2) << 14)
					/ ((totalPoints >> 1) - 1);
			heightReducerFirst = heightAdderFirst / (totalPoints >> 1);
			currentHeightAdder = heightAdderFirst;

			heightAdderSecond = ((height * 2) << 14)
					/ ((totalPoints >> 1) - 1);
			heightReducerSecond = heightAdderSecond / (totalPoints >> 1);

			currentHeightAdder = heightAdderFirst;
			currentHeight = (intialHeight << 14);

			isOnHalf = false;
			isOnQarter = false;
		} catch (Exception e) {
			steps = totalPoints;
		}

	}

	public void update(int speed) {
		if (!hasFall()) {
			int fallCheck = willFall(speed);
			if (fallCheck != -1) {
				// With steps 95, total 100 and speed 8, this step moves 3 points and then steps is
				// forced to 100.
				speed = fallCheck;
			}
			currentX += (xAdder * speed);
			currentY += (yAdder * speed);

			if (isOnHalf) {
				currentHeight -= (currentHeightAdder * speed);
				currentHeightAdder += heightReducerSecond * speed;
			} else {
				currentHeight += (currentHeightAdder * speed);
				currentHeightAdder -= heightReducerFirst * speed;
			}

			steps += speed;
			if (!isOnQarter
					&& steps > ((totalPoints >> 1) - (totalPoints >> 4))) {
				isOnQarter = true;
			}
			// Past the midpoint, the height step restarts at zero and grows, so the second half
			// descends faster and faster.
			if (!isOnHalf && steps > (totalPoints >> 1)) {
				isOnHalf = true;
				currentHeightAdder = 0;
			}

			if (fallCheck != -1) {
				steps = totalPoints;
			}
			if (hasFall()) {
			} 

		}
	}

	public int getShadowX() {
		return hasFall() ? finalX : getX();
	}

	public int getShadowY() {
		return hasFall() ? finalY : initialY
				+ (currentY >> 14);
	}

	public int getX() {
		return hasFall() ? finalX : initialX
				+ (currentX >> 14);
	}

}
