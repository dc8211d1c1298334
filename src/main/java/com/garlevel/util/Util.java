package com.garlevel.util;

import java.util.Random;

/**
 * Small helpers: scaling, random numbers, rect tests, and the record store, which is the one
 * of com.garlevel.worldofcricket.accessories.Util.
 */
public class Util {

	private static Random random = new Random();

	/**
	 * Grows real by resize percent: real + real*resize/100.
	 */
	public static int getScaleValue(int real, int resize) {
		if (resize == 0) {
			return real;
		} else {
			return real + (real * resize) / 100;
		}
	}

	/**
	 * A random number from min to max, both included.
	 */
	public static int getRandomNumber(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Whether (px, py) lies in the rect at (x, y) of size w by h, edges included.
	 */
	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	public static float getValueAcoordingToScaleFactor(int value, float scaleFactor) {
		return value * scaleFactor;
	}

	/**
	 * The record's bytes, or null if there is no such record.
	 */
	public static byte[] getRmsData(String name) {
		return com.garlevel.worldofcricket.accessories.Util.getRmsData(name);
	}

	public static void updateRecord(String name, byte[] data) {
		com.garlevel.worldofcricket.accessories.Util.updateRecord(name, data);
	}

	public static void deleteRMS(String name) {
		com.garlevel.worldofcricket.accessories.Util.deleteRMS(name);
	}
}
