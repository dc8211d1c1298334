/*
 * Shows a team's flag scaled to flagControlPercentage, with the country's short name centred
 * beneath it. Both are looked up through PlayerManager by countryId, which stays 0 until
 * setCountryId is called. The width is the scaled flag width. The height adds the scaled flag
 * height, the padding and one line of text. Touches are ignored.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.players.PlayerManager;

public class AutoPlayFlags extends CustomControl {

	int verticalePadding = Util.getScaleValue(4, Constants.yScale);
	
	int countryId;
	
	/**
	 * Used for both drawing and sizing, so changing it keeps the flag and the control bounds in
	 * step.
	 */
	int flagControlPercentage = 65;

	
	
	
	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(countryId), 0L, 0, 0, true, flagControlPercentage, paintObject);
		Constants.ARIAL_B.setColor(40);
		// The text x is half the control width minus half the text width. For example, width 100
		// and text 40 give 30. The text y starts just below the scaled flag plus the padding.
		Constants.ARIAL_B.drawString(g, PlayerManager.getCountryShortName(countryId), (getPreferredWidth()>>1) - (Constants.ARIAL_B.getStringWidth(PlayerManager.getCountryShortName(countryId))>>1), GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagControlPercentage) + verticalePadding, 0, paintObject);
	}

	@Override
	public int getPreferredHeight() {
		int h;
		Constants.ARIAL_B.setColor(40);
		// The text height is measured on a three-letter sample with the same colour set as in
		// paint, so it stands for one line of the short name.
		h = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagControlPercentage) + verticalePadding + Constants.ARIAL_B.getStringHeight("IND");
		return h;
	}

	@Override
	public int getPreferredWidth() {
		return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagControlPercentage);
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
