package com.garlevel.animlib;

import java.util.Vector;

/**
 * The shapes one layer shows for one frame. A time frame held for several frames stands that
 * many times in its layer's list.
 */
public class ENTimeFrame {

	private Vector shapes = new Vector();

	public Vector getShapes() {
		return shapes;
	}
}
