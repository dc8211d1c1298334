package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Scaling and geometry helpers, and the record store: each named record is one file in the
 * app's private "rms" folder.
 */
public class Util {

	/**
	 * Set by CricketGameActivity.onCreate; records are neither read nor written before that.
	 */
	static Context context;

	/**
	 * Grows value by scale percent, e.g. 200 at 15 gives 230.
	 */
	public static int getScaleValue(int value, int scale) {
		if (scale == 0) {
			return value;
		}
		return value + (value * scale) / 100;
	}

	public static int getScaleFloatValue(float value, int scale) {
		return (int) getScaleFloatValueOnly(value, scale);
	}

	public static float getScaleFloatValueOnly(float value, int scale) {
		if (scale == 0) {
			return value;
		}
		return value + (value * scale) / 100f;
	}

	public static boolean isInRect(int x, int y, int width, int height, int pointX, int pointY) {
		return pointX >= x && pointX <= x + width && pointY >= y && pointY <= y + height;
	}

	public static boolean isRectCollision(double x1, double y1, double width1, double height1, double x2, double y2,
			double width2, double height2) {
		return x1 < x2 + width2 && x2 < x1 + width1 && y1 < y2 + height2 && y2 < y1 + height1;
	}

	public static Bitmap createScaledBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * A scaled ARGB copy, so transparent pixels stay transparent.
	 */
	public static Bitmap resizeImageWithTransperency(Bitmap bitmap, int width, int height) {
		Bitmap resized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resized);
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
		return resized;
	}

	private static File getRecordFile(String name) {
		return new File(context.getDir("rms", Context.MODE_PRIVATE), name);
	}

	/**
	 * Replaces the record; a failure is only printed.
	 */
	public static synchronized void updateRecord(String name, byte[] data) {
		try {
			FileOutputStream out = new FileOutputStream(getRecordFile(name));
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null when the record is absent or cannot be read.
	 */
	public static synchronized byte[] getRmsData(String name) {
		try {
			File file = getRecordFile(name);
			if (!file.exists()) {
				return null;
			}
			byte[] data = new byte[(int) file.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				in.readFully(data);
			} finally {
				in.close();
			}
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static synchronized void deleteRMS(String name) {
		try {
			getRecordFile(name).delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
