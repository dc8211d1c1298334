/*
 * Draws a fixed-size button, a shadowed double rectangle with centred text, and reports every
 * pointer release to a listener taken from FtueManager at construction. While the button is
 * selected, paint draws the same content enlarged by 10% around its centre. A release clears the
 * selection before notifying the listener, so the next paint is unscaled.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Util;

public class FtueButton extends CustomControl {

	
	String messege;
	/**
	 * Width and height are scaled from a 260 by 60 reference through Util.getScaleValue. Both the
	 * preferred size and the drawn rectangle use them.
	 */
	int controlWidth = Util.getScaleValue(260, Constants.xScale);

	int controlHeight = Util.getScaleValue(60, Constants.yScale);
	int verticlepadding = Util.getScaleValue(4, Constants.yScale);
	int offset = Util.getScaleValue(2, Constants.yScale);
	
	
	FtueListner listner;
	
	public  FtueButton() {
		listner = FtueManager.getInstance();
	}
	
	public void setMessege(String messege) {
		this.messege = messege;
	}
	@Override
	public int getClassCode() {
		return 0;
	}


	@Override
	public void paint(Canvas g, Paint paintObject) {
		if (isSelected()) {
		
			// Save and restore keep the 1.1 scale on this drawing only. The pivot is half the
			// preferred width and height, which is the control's centre.
			g.save();
			
			g.scale(1.1f, 1.1f, getPreferredWidth()>>1, getPreferredHeight()>>1);
			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset , -16756845, -16745242, g, paintObject);
			Constants.ARIAL_B.setColor(0);
			Constants.ARIAL_B.setExtraFontHeight(Util.getScaleValue(2, Constants.yScale));
			Constants.ARIAL_B.drawString(g, messege, getPreferredWidth()>>1, getPreferredHeight() >>1, 272, paintObject);
			// ARIAL_B is a shared font, so its extra height goes back to 0 after drawing and does
			// not carry over to other text.
			Constants.ARIAL_B.setExtraFontHeight(0);
			
			g.restore();
		}else {

			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset , -16756845, -16745242, g, paintObject);
			Constants.ARIAL_B.setColor(0);
			Constants.ARIAL_B.setExtraFontHeight(Util.getScaleValue(2, Constants.yScale));
			Constants.ARIAL_B.drawString(g, messege, getPreferredWidth()>>1, getPreferredHeight() >>1, 272, paintObject);
			Constants.ARIAL_B.setExtraFontHeight(0);
			
		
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
		// The x and y values are unused, so a release anywhere on the control notifies the
		// listener.
		setSelected(false);
		listner.buttonClicked();
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}


	

}
