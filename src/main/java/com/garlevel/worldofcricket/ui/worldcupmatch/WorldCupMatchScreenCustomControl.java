/*
 * Draws the three kinds of button used on the world cup match screen, chosen by the identifier
 * passed to the constructor. Identifiers 1301 and 1302 are text buttons that turn yellow when
 * selected and are blue otherwise, and 1304 is a green play button showing an amount. load() works
 * out the size and text positions and must run before the layout reads the preferred size or
 * before paint(). Any other identifier draws nothing and reports a size of 0.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public class WorldCupMatchScreenCustomControl extends CustomControl {

	private int preferWidth;
	private int preferHeight;

	/**
	 * Inset passed to the double-rectangle fill, scaled like the size.
	 */
	private int offset;

	/**
	 * X positions, computed in load(), for the "PLAY" label and the amount text of the 1304
	 * button.
	 */
	private int playStringX;

	private int playAmountX;

	public WorldCupMatchScreenCustomControl(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		switch (super.getIdentifier()) {
		case 1301:
			if (isSelected()) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.STANDINGS, Constants.ARIAL_N, 0, 0, 0, preferWidth, preferHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor,
						canvas, paint);
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.STANDINGS, Constants.ARIAL_N, 0, 0, 0, preferWidth, preferHeight, offset, Constants.blueDarkColor, Constants.blueLightColor,
						canvas, paint);
			}
			break;
		case 1302:
			if (isSelected()) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FIXTURES, Constants.ARIAL_N, 0, 0, 0, preferWidth, preferHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor,
						canvas, paint);
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FIXTURES, Constants.ARIAL_N, 0, 0, 0, preferWidth, preferHeight, offset, Constants.blueDarkColor, Constants.blueLightColor,
						canvas, paint);
			}
			break;
		case 1304:
			if (isSelected()) {
				GraphicsUtil.fillDoubleRect(0, 0, preferWidth, preferHeight, offset, Constants.greenDarkColor, Constants.greenLightColor, canvas, paint);
			} else {
				GraphicsUtil.fillDoubleRect(0, 0, preferWidth, preferHeight, offset, Constants.greenDarkColor, Constants.greenLightColor, canvas, paint);
			}
			Constants.ARIAL_B.setColor(0x20);
			// The label is drawn at half the button height, with the font's anchor flags deciding
			// how it aligns on that line.
			Constants.ARIAL_B.drawString(canvas, StringConstant.PLAY, playStringX, preferHeight >> 1, 257, paint);
			Constants.ARIAL_B.setColor(0x37);
			Constants.ARIAL_B.drawString(canvas, " $10", playAmountX, preferHeight >> 1, 257, paint);
			break;

		default:
			break;
		}

	}

	public void load() {
		switch (super.getIdentifier()) {
		case 1301:
		case 1302:
			// Width and height are both scaled by yScale, so the buttons keep their 196 by 68
			// proportions whatever the screen's aspect ratio.
			preferWidth = Util.getScaleValue(196, Constants.yScale);
			preferHeight = Util.getScaleValue(68, Constants.yScale);
			offset = Util.getScaleValue(4, Constants.yScale);
			break;
		case 1304:
			preferWidth = Util.getScaleValue(196, Constants.yScale);
			preferHeight = Util.getScaleValue(68, Constants.yScale);
			offset = Util.getScaleValue(4, Constants.yScale);

			Constants.ARIAL_B.setColor(0x37);
			// Centres the combined label: for example, with a button 196 wide and a combined text
			// width of 100, playStringX is 48. The amount then starts after the width of "PLAY "
			// measured from that point.
			playStringX = (preferWidth - Constants.ARIAL_B.getStringWidth(StringConstant.PLAY + " $10")) >> 1;
			playAmountX = playStringX + Constants.ARIAL_B.getStringWidth(StringConstant.PLAY + " ");

			break;
		}
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public int getClassCode() {
		return 0;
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
