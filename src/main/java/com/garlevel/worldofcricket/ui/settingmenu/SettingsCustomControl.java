/*
 * A settings row that shows a title at its left and a value right-aligned at its right. The value
 * is drawn in one colour for id 12 or an ON value and in another colour for anything else. A
 * selected row is drawn scaled by 1.1 about its centre, between save and restore. Releasing the
 * pointer clears the selection.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public class SettingsCustomControl extends CustomControl {
	/**
	 * Set once at construction; the width and padding use xScale and the height uses yScale.
	 */
	int controlWidth = Util.getScaleValue(435, Constants.xScale);
	int controlHeight = Util.getScaleValue(75, Constants.yScale);
	int verticlepadding = Util.getScaleValue(10, Constants.xScale);
	/**
	 * Both start empty so that paint can measure and compare them before any setter runs.
	 */
	public String title = "";
	public String title_value = "";
	int offset = Util.getScaleValue(4, Constants.yScale);

	public void setTitle(String title) {
		this.title = title; 
	}

	public void setTitle_value(String title_value) {
		this.title_value = title_value;
	}

	@Override
	public int getClassCode() {
		return 0;
	}
	@Override
	public void paint(Canvas g, Paint paintObject) {
		if (isSelected()) {

			g.save();
			// Scales about the centre, e.g. 435 x 75 pivots at (217, 37) and grows to about 478 x
			// 82.
			g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, -13683102, -12629366, g, paintObject);

			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawString(g, title, verticlepadding, getPreferredHeight() >> 1, 256, paintObject);
			// Id 12 always gets colour 86, whatever its value text is.
			if (getId() == 12) {
				Constants.ARIAL_B.setColor(86);
			} else if (title_value.equalsIgnoreCase(StringConstant.ON)) {
				Constants.ARIAL_B.setColor(86);
			} else {
				Constants.ARIAL_B.setColor(52);
			}
			int str_w = Constants.ARIAL_B.getStringWidth(title_value);
			
			// Right-aligns the value, e.g. 435 - 60 - 15 = 360 for text 60 wide at scale 1.
			Constants.ARIAL_B.drawString(g, title_value, getPreferredWidth() - str_w - Util.getScaleValue(15, Constants.xScale), getPreferredHeight() >> 1, 256, paintObject);

			// Paired with save so the enlargement does not carry into controls painted after this
			// one.
			g.restore();
		} else {
			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, -13683102, -12629366, g, paintObject);

			Constants.ARIAL_B.setColor(9);

			Constants.ARIAL_B.drawString(g, title, verticlepadding, getPreferredHeight() >> 1, 256, paintObject);
			
			if (getId() == 12) {
				Constants.ARIAL_B.setColor(86);
			} else if (title_value.equalsIgnoreCase(StringConstant.ON)) {
				Constants.ARIAL_B.setColor(86);
			} else {
				Constants.ARIAL_B.setColor(52);
			}
			int str_w = Constants.ARIAL_B.getStringWidth(title_value);
			Constants.ARIAL_B.drawString(g, title_value, getPreferredWidth() - str_w - Util.getScaleValue(15, Constants.xScale), getPreferredHeight() >> 1, 256, paintObject);
		}
	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	@Override
	public int getPreferredWidth() {
		return controlWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// Clears the selection on release, so the row goes back to its unscaled look after the
		// touch ends.
		setSelected(false);
	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

}
