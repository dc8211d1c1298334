/*
 * Lazily created holder of shared Paint objects for drawing: plain antialiased paints,
 * colour-tinted, greyscale and glowing variants, plus full-screen translucent overlays.
 * createTintingObjects must be called before the getters, which return null until then. The
 * overlay methods borrow a caller's Paint and restore only its alpha afterwards.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public class Tinter {

	private static Tinter instance;

	public static Tinter getInstance() {

		if (instance == null) {
			instance = new Tinter();
		}
		return instance;
	}

	private static Path path = new Path();
	private ColorMatrixColorFilter grayColorMatrixColorFilter;
	private Paint paintLowerAlpha;
	private Paint paintStandardAlpha;
	private Paint paintWithYellowGlowTint;
	private Paint paintWithRedGlowTint;
	private Paint paintRedTint;
	private Paint paintGreenTint;
	private Paint paintGreyTint;
	private Paint paintGrayImageTint;
	/**
	 * Alpha values rising from 100 to 255 and back down to 100 over 17 steps, giving a fade in and
	 * out when stepped through in order.
	 */
	public static int[] colorAlpha = { 100, 120, 140, 160, 180, 200, 220, 240, 255, 240, 220, 200, 180, 160, 140, 120, 100 };

	Paint hdPaint, normalPaint;

	public void createTintingObjects() {

		hdPaint = new Paint();
		hdPaint.setAntiAlias(true);
		hdPaint.setFilterBitmap(true);
		hdPaint.setDither(true);

		normalPaint = new Paint();
		normalPaint.setAntiAlias(true);
		normalPaint.setFilterBitmap(true);
		normalPaint.setDither(true);

		paintLowerAlpha = new Paint();
		paintLowerAlpha.setAntiAlias(true);
		paintLowerAlpha.setFilterBitmap(true);
		paintLowerAlpha.setDither(true);

		paintStandardAlpha = new Paint();
		paintStandardAlpha.setColor(0x75000000);

		paintRedTint = new Paint(0x163E0000);
		// LightingColorFilter multiplies each RGB channel by the first colour and adds the second,
		// ignoring alpha; here green and blue drop to zero and red is scaled down, then offset.
		ColorFilter cf = new LightingColorFilter(0x163E0000, 0x003E0000);
		paintRedTint.setColorFilter(cf);

		paintGreenTint = new Paint(0xFF14B714);
		ColorFilter cf1 = new LightingColorFilter(0xFF14B714, 0x00000001);
		paintGreenTint.setColorFilter(cf1);

		paintGreyTint = new Paint(0xFF423C3C);
		ColorFilter cf2 = new LightingColorFilter(0xFF423C3C, 0x00000001);
		paintGreyTint.setColorFilter(cf2);

		paintGrayImageTint = new Paint();
		grayColorMatrixColorFilter = new ColorMatrixColorFilter(getGrayColorFilter());
		paintGrayImageTint.setColorFilter(grayColorMatrixColorFilter);

		paintWithYellowGlowTint = new Paint();
		paintWithYellowGlowTint.setColor(0xffffff00);
		// OUTER blur draws only the 25-pixel halo outside the shape, giving a glow around it.
		paintWithYellowGlowTint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.OUTER));

		paintWithRedGlowTint = new Paint();
		paintWithRedGlowTint.setColor(0xffff0000);
		paintWithRedGlowTint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.OUTER));
	}

	public Paint getHdPaint() {
		return hdPaint;
	}

	public Paint getNormalPaint() {
		return normalPaint;
	}

	public Paint getPaintGrayImageTint() {
		return paintGrayImageTint;
	}

	private Paint paintTintGlow = new Paint();
	private Paint paintNormal = new Paint();

	public void paintAplha(Canvas g, int aplhaVal, Paint p) {
		int backup = p.getAlpha();
		// The colour is forced to black and left that way; only the alpha is restored.
		p.setColor(0xff000000);
		p.setAlpha(aplhaVal);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(backup);
	}

	public void paintAplhaWithColor(Canvas g, int color, Paint p) {
		int backup = p.getAlpha();
		// The colour's own alpha is used for the fill; the earlier alpha is then put back.
		p.setColor(color);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(backup);
	}

	public Paint getPaintGreyTint() {
		return paintGreyTint;
	}

	private boolean direction = false;
	private float counterIncrimental = 0.3f;
	private int counterPaintAlfa = 40;

	private int truckBlinkCounter = 0;

	public static ColorMatrix getGrayColorFilter() {
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0);
		// Brightness 0 leaves the matrix unchanged, so this yields pure desaturation.
		adjustBrightness(colorMatrix, 0f);

		return colorMatrix;
	}

	public static void adjustBrightness(ColorMatrix cm, float value) {
		// Clamped to -100..100 before use; for example 150 becomes 100.
		value = cleanValue(value, 100);
		if (value == 0) {
			return;
		}

		// Identity matrix with value in the offset column of the red, green and blue rows, adding
		// it to each of those channels.
		float[] mat = new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 };
		cm.postConcat(new ColorMatrix(mat));
	}

	protected static float cleanValue(float p_val, float p_limit) {
		return Math.min(p_limit, Math.max(-p_limit, p_val));
	}

}
