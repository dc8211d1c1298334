package com.garlevel.miniframework.layout;

/**
 * Lays a container's children one after another, top to bottom (vertical) or left to right
 * (horizontal), with padding pixels between neighbours. The block of children is aligned inside
 * the container by allignmentX and allignmentY: 0 left/top, 1 centre, 2 right/bottom; across the
 * flow each child is aligned the same way. The layout itself is done by the container.
 */
public class LinearLayout {

	public static final int VERTICAL = 0, HORIZONTAL = 1;

	private int orientation = VERTICAL;
	private int allignmentX = 1, allignmentY = 1;
	private int padding;

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getAllignmentX() {
		return allignmentX;
	}

	public void setAllignmentX(int allignmentX) {
		this.allignmentX = allignmentX;
	}

	public int getAllignmentY() {
		return allignmentY;
	}

	public void setAllignmentY(int allignmentY) {
		this.allignmentY = allignmentY;
	}

	public int getPadding() {
		return padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	/**
	 * Offset that aligns something of the given free room: 0 at the start, half of it centred,
	 * all of it at the end. No room gives 0.
	 */
	public static int align(int allignment, int free) {
		if (free <= 0) {
			return 0;
		}
		return allignment == 1 ? free / 2 : allignment == 2 ? free : 0;
	}
}
