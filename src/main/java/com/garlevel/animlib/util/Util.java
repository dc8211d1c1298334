package com.garlevel.animlib.util;

public class Util {

	/**
	 * Grows real by offPct percent, truncating toward zero: real 200 and offset -25 give 150.
	 */
	public static int getScaleValue(int real, int offPct) {
		return real + (real * offPct) / 100;
	}

	public static float getScaleValue(int real, float offPct) {
		return real + (real * offPct) / 100f;
	}
}
