/*
 * Stores up to a fixed number of ball positions, each paired with a shadow position, and draws
 * them as a fading trail. `addPoint` appends points until the arrays are full, and further points
 * are dropped. `removeAll` empties the trail by resetting the count. `paint` draws each stored
 * point as a translucent black shadow ellipse under a coloured dot, with colours graded from
 * yellow toward red.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public class FixTrail {
	public int MAX_SIZE = 100;

	int x[], y[], shadowX[], shadowY[];

	int size = 0;
	int couner = 0;
	int wx[] = new int[50], wy[] = new int[50];
	int wCounter = 0;
	boolean displayWhileTrail = true;

	int radiuss = Util.getScaleValue(6, Constants.yScale);
	int radiush = Util.getScaleValue(5, Constants.yScale);
	int radius = Util.getScaleValue(8, Constants.yScale);

	public FixTrail(int maxSize) {
		x = new int[maxSize];
		y = new int[maxSize];
		shadowX = new int[maxSize];
		shadowY = new int[maxSize];
		// The constructor's capacity replaces the default of 100, matching the array lengths.
		MAX_SIZE = maxSize;
	}

	public void setWCounter(int str) {
		wCounter = str;
	}

	/**
	 * True once the arrays are full, after which `addPoint` ignores further points.
	 */
	public boolean isOver() {
		return size >= MAX_SIZE;
	}

	public void removeAll() {
		size = 0;
		couner = 0;
	}

	public void setDisplayWhileTrail(boolean dis) {
		displayWhileTrail = dis;
	}

	public void addPoint(int x, int y, int shadowX, int shadowY) {
		if (size < MAX_SIZE) {
			this.x[size] = x;
			this.y[size] = y;
			this.shadowX[size] = shadowX;
			this.shadowY[size] = shadowY;

			size++;
		}
	}

	public void paint(Canvas g, Paint p) {
		// Draws from the newest point back to the first, so earlier points end up on top. The
		// colour ratio is the index divided by the count. With 4 points, index 2 gives 0.5, which
		// yields 0x77FF7F00.
		for (int i = size - 1; i >= 0; i--) {
			paintBall(g, p, x[i], y[i], shadowX[i], shadowY[i], getGradientColor(0x77, 0xff, 0xff, 0x00, 0xff, 0x00, 0x00, (float) i / size));
		}
	}

	/**
	 * Linearly blends each channel from the first colour at ratio 0 to the second at ratio 1, then
	 * packs alpha, red, green and blue into an ARGB int. The channels must stay within 0–255 for
	 * the additions not to overlap.
	 */
	public int getGradientColor(int cA, int cR1, int cG1, int cB1, int cR2, int cG2, int cB2, float ratio) {
		int cR = (int) (cR2 * ratio + cR1 * (1 - ratio));
		int cG = (int) (cG2 * ratio + cG1 * (1 - ratio));
		int cB = (int) (cB2 * ratio + cB1 * (1 - ratio));
		return (cA << 24) + (cR << 16) + (cG << 8) + cB;
	}

	public void paintBall(Canvas c, Paint p, int x, int y, int shX, int shY, int color) {
		p.setStyle(Paint.Style.FILL);
		p.setColor(0x77000000);
		// Offsetting by half the size centres the ellipse on the given point. The shadow is
		// flattened by using the smaller `radiush` for its height.
		GraphicsUtil.drawArc(c, shX - radiuss / 2, shY - radiuss / 2, radiuss, radiush, 0, 360, p);
		p.setColor(color);
		GraphicsUtil.drawArc(c, x - radius / 2, y - radius / 2, radius, radius, 0, 360, p);
	}
}
