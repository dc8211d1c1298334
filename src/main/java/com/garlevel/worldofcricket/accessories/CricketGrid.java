/*
 * Holds a floating-point rectangle that can draw itself, flash briefly and answer hit tests on a
 * canvas. Hit tests use the rectangle or, when set elliptical, an ellipse inscribed in it. Drawing
 * offsets the box by a caller-supplied horizontal shift and by yShifter, but hit tests ignore
 * both. The blink state advances only when paint is called, so the flash lasts about sixty paint
 * calls.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

public class CricketGrid {

	protected float x, y;
	protected float width, height;
	int index,yShifter = 0;
	private boolean blink = false;
	public int blinkColor = 0xFF00FF00;
	private int blinkCounter = 0;
	private boolean eliptical;

	public CricketGrid(int index, float x, float y, float width, float height) {
		this.index = index;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Leaves index at its default of zero.
	 */
	public CricketGrid(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Restarting the counter makes each blink request get a full flash.
	 */
	public void setBlink(boolean blink) {
		this.blink = blink;
		blinkCounter = 0;
	}
	
	public void setEliptical(boolean eliptical) {
		this.eliptical = eliptical;
	}

	public boolean isBlink() {
		return blink;
	}

	public int getWidth() {
		return (int) width;
	}

	public int getHeight() {
		return (int) height;
	}

	public int getIndex() {
		return index;
	}

	public void paint(Canvas g, Paint paintObject) {

		paint(g, paintObject, 0);

	}

	/**
	 * Each call advances the blink counter, even for elliptical grids that draw nothing here.
	 */
	public void paint(Canvas g, Paint paintObject, int diffX) {
		blinkCounter++;
		paintObject.setColor(0xFF000000);
		if(!eliptical) {
			GraphicsUtil.drawRect(x + diffX, y + getyShifter(),
					width, height, g, paintObject);
			
			// While blinking, the fill shows on counts below 60 except every fourth, so counts 4,
			// 8, 12 and so on show no fill and the box flickers.
			if (blink && blinkCounter < 60 && blinkCounter % 4 != 0) {
				paintObject.setColor(blinkColor);

				GraphicsUtil.fillRect(x + diffX, y + getyShifter(),
						width, height, g, paintObject);
			}
		}
		
		// Count 60 itself neither fills nor clears; blinking stops on the next paint, at 61.
		if (blink && blinkCounter > 60) {
			blink = false;
		}

	}

	public void paintBlock(Canvas g, Paint paintObject, int color, int _x) {
		paintObject.setColor(color);
		// The shift is subtracted here, while paint adds diffX.
		GraphicsUtil.fillRect(x + -_x, y + getyShifter(),
				width, height, g, paintObject);
	}

	public boolean isCollision(int x, int y) {
		if(eliptical) {
			// The ellipse is centred on the box, with the box's full width and height passed as
			// its size.
			return WorldOfCricketProjectHelper.isInElipse(this.x + width/2, this.y + height/2, width, height, x, y);
		}
		return Util.isInRect((int)this.x, (int)this.y, (int)this.width, (int)this.height, x, y);
	}

	public boolean isCollisionFloat(float x, float y) {
		if(eliptical) {
			return WorldOfCricketProjectHelper.isInElipse(this.x + width/2, this.y + height/2, width, height, x, y);
		}
		return isInRect((float)this.x, (float)this.y, (float)this.width, (float)this.height, x, y);
	}
	
	public static boolean isInRect(float xPos, float yPos, float width,
			float height, float x, float y) {

		return (x >= xPos && x <= xPos + width) && y >= yPos
				&& y <= yPos + height;
	}
	
	public int getX() {
		return (int) x;
	}

	public int getY() {
		return (int) y;
	}

	public int getyShifter() {
		return yShifter;
	}

	public void setyShifter(int yShifter) {
		this.yShifter = yShifter;
		// A negative value re-enters the setter with zero, so the shift never stays below zero.
		if(getyShifter() < 0) {
			setyShifter(0);
		}
	}
}
