/*
 * Draws a bottom-centred panel where the player picks which side the bowler runs in from, and
 * handles taps on it. paint computes the panel bounds from screen height and font size, stores
 * them in _x, _y, w and h, and remembers the bowler. Because of this, the pointer methods only
 * test against the layout of the last paint. A tap on the unselected half flips the bowler's side
 * and resets the non-striking batsman's side. A tap on the half already selected changes nothing
 * but is still reported as handled.
 */
package com.garlevel.worldofcricket.bowler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;

public class BowlerSideSelect {
	
	int _x, _y, w, h;

	ENAnimation directionArrow;
	
	boolean leftSideSelected = false;
	
	Bowler b;
	
	
	public void paint(Canvas c, Paint p, Bowler b) {
		this.b = b;

		// Sizes scale against a 720-pixel reference height, so on a 1080-high screen innerPadding
		// is 10*1080/720 = 15.
		int innerPadding = 10* Constants.SCREEN_HEIGHT / 720;
		int btnHeight = (int) (Constants.ARIAL_B.getFontHeight()
				+ 2 * innerPadding);

		int padding = 18* Constants.SCREEN_HEIGHT / 720;

		int dropShadowDiff = 6* Constants.SCREEN_HEIGHT / 720;

		// btnHeight already holds two inner paddings, so this leaves innerPadding above the title,
		// innerPadding between title and buttons, and twice that below the buttons.
		h = 4 * innerPadding + btnHeight + Constants.ARIAL_B.getFontHeight();
		// Each button is half the width less one padding, so the two together fill the strip of
		// width w - 2*padding.
		w = Constants.ARIAL_B.getStringWidth(StringConstant.RIGHT_D) * 2 + 10
				* padding;
		int btnWidth = w / 2 - padding;

		Constants.ARIAL_B.setColor(51);

		_x = (Constants.SCREEN_WIDTH - w) >> 1;
		_y = Constants.SCREEN_HEIGHT - h - 4* Constants.SCREEN_HEIGHT / 720;

		p.setColor(0x88000000);
		GraphicsUtil.fillRect(_x, _y, w, h, c, p);

		int y = _y + innerPadding;
		Constants.ARIAL_B.drawString(c, StringConstant.SELECT_SIDE,
				Constants.SCREEN_WIDTH >> 1, y, 20, p);

		y += Constants.ARIAL_B.getFontHeight() + innerPadding;

		// black button
		p.setColor(0xFF000000);
		// The shadow is the full strip drawn dropShadowDiff down and right of the blue strip
		// painted next.
		GraphicsUtil.fillRect(_x + padding + dropShadowDiff, y + dropShadowDiff, w - 2
				* padding, btnHeight, c, p);
		// main button
		p.setColor(0xFF3F4A8A);
		GraphicsUtil.fillRect(_x + padding, y, w - 2 * padding, btnHeight, c, p);

		// The chosen side gets a raised gold button in its half; the other side only has its label
		// on the blue strip.
		if (leftSideSelected) {
			drawSelectedButton(c, p, _x + padding, y, btnWidth, btnHeight,
					StringConstant.LEFT_D, dropShadowDiff);
			Constants.ARIAL_B.setColor(51);
			Constants.ARIAL_B.drawString(c, StringConstant.RIGHT_D, _x + w
					- padding - btnWidth / 2, y + btnHeight / 2, 272, p);
		} else {
			drawSelectedButton(c, p, _x + padding + btnWidth, y, btnWidth,
					btnHeight, StringConstant.RIGHT_D, dropShadowDiff);
			Constants.ARIAL_B.setColor(51);
			Constants.ARIAL_B.drawString(c, StringConstant.LEFT_D, _x + padding
					+ btnWidth / 2, y + btnHeight / 2, 272, p);
		}

		// The arrow sits at the delivery's run-up start x, just above the panel.
		directionArrow.render(c, b.getCurrentDelivey()
				.getBowlerStartX(), (_y - innerPadding), null, p,
				true);
	}

	/**
	 * Only reports whether the release fell inside the panel so the caller can treat it as
	 * handled; the selection does not change.
	 */
	public boolean pointerReleased(int x, int y) {
		return Util.isInRect(_x, _y, w, h, x, y);
	}

	public boolean pointerPressed(int x, int y) {
//		logic for choosing left or right 
		if(Util.isInRect(_x, _y, w/2, h, x, y)){
			// b stays null until the first paint. Skipping a tap on the side already chosen stops
			// the flip from being toggled back.
			if(b != null && !leftSideSelected) {
				setLeftSideSelected(true);
				b.setFlipSideO(b.isFlipSide() ? false: true);
				WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
			}
		} else if(Util.isInRect(_x+w/2, _y, w/2, h, x, y)) {
			if(b != null && leftSideSelected) {
				setLeftSideSelected(false);
				b.setFlipSideO(b.isFlipSide() ? false: true);
				WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
			}
		} else {
			return false;
		}
		return true;
	}
	
	public void setLeftSideSelected(boolean leftSideSelected) {
		this.leftSideSelected = leftSideSelected;
	}
	
	public void setDirectionArrow(ENAnimation directionArrow) {
		this.directionArrow = directionArrow;
	}

	private void drawSelectedButton(Canvas c, Paint p, int x, int y, int w,
			int h, String text, int dropShadowDiff) {

		p.setColor(0xFF000000);
		// The shadow shifts toward the other button: right for the left button, left for the right
		// one.
		if (leftSideSelected) {
			GraphicsUtil.fillRect(x + dropShadowDiff, y + dropShadowDiff, w, h, c, p);
		} else {
			GraphicsUtil.fillRect(x - dropShadowDiff, y + dropShadowDiff, w, h, c, p);
		}

		p.setColor(0xFFAE8618);
		GraphicsUtil.fillRect(x, y, w, h, c, p);

		// The inner fill is inset by the shadow offset on every edge, leaving a darker gold border
		// of that width.
		int internalSizeLess = dropShadowDiff;
		p.setColor(0xFFFFBC27);
		GraphicsUtil.fillRect(x + internalSizeLess, y + internalSizeLess, w - 2
				* internalSizeLess, h - 2 * internalSizeLess, c, p);

		Constants.ARIAL_B.setColor(82);
		Constants.ARIAL_B.drawString(c, text, x + (w / 2), y + (h / 2),
				272, p);
		Constants.ARIAL_B.resetFontStyle(82);
	}
	
}
