/*
 * Shows the LEVEL label at the left, then a medal frame chosen by
 * PlayerManager.getMedalType(upgradeIndex), with upgradeIndex written in the medal's centre.
 * Height and width come from frame 5 of the small icon sheet, plus the label width and padding.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.PlayerManager;

public class UpgradeLevelControl extends CustomControl {
	
	
	int upgradeIndex;
	/**
	 * The gap between the label and the medal, scaled by xScale through the animation library's
	 * Util.
	 */
	int padding = Util.getScaleValue(20, Constants.xScale);

	@Override
	public int getClassCode() {
		return 0;
	}

	public void setUpgradeIndex(int upgradeIndex) {
		this.upgradeIndex = upgradeIndex;
	}

	@Override
	public void paint(Canvas canvas, Paint paintObject) {
		int tempx = 0;
		Constants.ARIAL_B.setColor(63);
		Constants.ARIAL_B.drawString(canvas, StringConstant.LEVEL, 0, (getPreferredHeight()) >> 1, 257, paintObject);
		// The medal's x is the label width plus padding. With a label width of 60 and padding of
		// 20, the medal starts at 80.
		tempx += Constants.ARIAL_B.getStringWidth(StringConstant.LEVEL) + padding;
		// Vertical centring uses frame 5's height, whichever frame getMedalType returns.
		GGHandler.SMALL_ICON_GG.DrawFrame(canvas, PlayerManager.getMedalType(upgradeIndex), tempx, ((getPreferredHeight()) >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(5) >> 1), 0);
		Constants.ARIAL_B.setColor(48);
		// The number is centred using half of frame 5's width, measured from the medal's left
		// edge.
		Constants.ARIAL_B.drawString(canvas, upgradeIndex + "", tempx + (GGHandler.SMALL_ICON_GG.getFrameWidth(5) >> 1), (getPreferredHeight()) >> 1, 272, paintObject);
	}

	@Override
	public int getPreferredHeight() {
		return GGHandler.SMALL_ICON_GG.getFrameHeight(5);
	}

	@Override
	public int getPreferredWidth() {
		Constants.ARIAL_B.setColor(63);
		int width;
		if(getId()==11){
			// Width is padding plus the medal frame width plus the label width; for example, 20 +
			// 40 + 60 gives 120.
			width = padding + GGHandler.SMALL_ICON_GG.getFrameWidth(5) + Constants.ARIAL_B.getStringWidth(StringConstant.LEVEL);
		}else{
			width = padding + GGHandler.SMALL_ICON_GG.getFrameWidth(5) + Constants.ARIAL_B.getStringWidth(StringConstant.LEVEL);
		}
		
		return width;
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
	}

	@Override
	public void callpointerDragged(int x, int y) {
	}

}
