/*
 * A touch button defined by a rectangle, with a background bitmap, an optional centred icon and an
 * optional pressed-state bitmap. setButtonProperties must run before paint or any hit test,
 * because it sets the bounds and the icon position. On touch down, isButtonPressed latches
 * ispressed when the point is inside. On touch up, isButtonReleased reports a click only if the
 * button was pressed and the release is inside, and it clears the latch either way. paint shows
 * the pressed look while the latch is set, and a disabled button draws nothing and ignores
 * touches.
 */
package com.garlevel.worldofcricket.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;

public class Button {

	int buttonX;

	int buttonY;

	int buttonW;

	int buttonH;
	
	int iconX;
	
	int iconY;
	
	Bitmap buttonBg;
	
	Bitmap buttonIcon;
	
	/**
	 * The value -1 means no fill. A fill is painted only in the pressed look when there is no
	 * selection bitmap.
	 */
	int bgColor = -1;

	Bitmap selectionBitmp = null;
	
	boolean ispressed = false;
	
	boolean isDisabled;
	
	
	
	
	
	
	
	public void setDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}

	public boolean isDisabled() {
		return isDisabled;
	}

	/**
	 * Only the bitmap changes. iconX and iconY keep the values computed from the icon passed to
	 * setButtonProperties.
	 */
	public void changeButtonIcon(Bitmap buttonIcon) {
		this.buttonIcon = buttonIcon;
	}

	/**Construct button
	 * @param button
	 * @param buttonIcon
	 * @param bgColor
	 * @param buttonX
	 * @param buttonY
	 * @param buttonW
	 * @param buttonH
	 */
	public void setButtonProperties(Bitmap button , Bitmap buttonIcon,int bgColor, int buttonX, int buttonY, int buttonW,int buttonH) {
		buttonBg = button;
		this.buttonIcon = buttonIcon;
		this.bgColor = bgColor;
		this.buttonX = buttonX;
		this.buttonY = buttonY;
		this.buttonW = buttonW;
		this.buttonH = buttonH;
		if(buttonIcon!=null)
		{
			// Centres the icon in the button. For example, buttonX 100, buttonW 80 and an icon 40
			// wide give 100 + (40 >> 1) = 120. An icon wider than the button gets a negative
			// offset and overhangs both sides.
			iconX = buttonX + ((buttonW - buttonIcon.getWidth()) >> 1);
			iconY = buttonY + ((buttonH - buttonIcon.getHeight()) >> 1);
		}
	}
	
	/**Construct button
	 * @param button
	 * @param selectionBitmap
	 * @param buttonIcon
	 * @param bgColor
	 * @param buttonX
	 * @param buttonY
	 * @param buttonW
	 * @param buttonH
	 */
	public void setButtonProperties(Bitmap button ,Bitmap selectionBitmap, Bitmap buttonIcon,int bgColor, int buttonX, int buttonY, int buttonW,int buttonH) {
		buttonBg = button;
		this.buttonIcon = buttonIcon;
		this.selectionBitmp = selectionBitmap;
		this.bgColor = bgColor;
		this.buttonX = buttonX;
		this.buttonY = buttonY;
		this.buttonW = buttonW;
		this.buttonH = buttonH;
		if (buttonIcon != null) {
			iconX = buttonX + ((buttonW - buttonIcon.getWidth()) >> 1);
			iconY = buttonY + ((buttonH - buttonIcon.getHeight()) >> 1);
		}
	}

	public void paint(Canvas c, Paint paintObject) {
		if(!isDisabled)
		{
		if(ispressed)
			{
			if(selectionBitmp ==null)
			{
				c.save();
				// Grows the whole button by 10% about its centre. An 80-pixel-wide button draws 88
				// wide, 4 pixels past each edge.
				c.scale(1.1f, 1.1f, buttonX+(buttonW>>1), buttonY+(buttonH>>1));

				if(bgColor!=-1)
					GraphicsUtil.fillRect(buttonX, buttonY, buttonW, buttonH, bgColor, c, paintObject);

				GraphicsUtil.drawBitmap(c, buttonBg, buttonX, buttonY, 0, paintObject);
				if(buttonIcon!=null)
					GraphicsUtil.drawBitmap(c, buttonIcon, iconX, iconY, 0, paintObject);
				c.restore();
			}
			else
			{
				// With a selection bitmap, the pressed look swaps the background image and applies
				// no scaling and no fill.
				GraphicsUtil.drawBitmap(c, selectionBitmp, buttonX, buttonY, 0, paintObject);
				if(buttonIcon!=null)
					GraphicsUtil.drawBitmap(c, buttonIcon, iconX, iconY, 0, paintObject);
			}
			}
		else
		{
			GraphicsUtil.drawBitmap(c, buttonBg, buttonX, buttonY, 0, paintObject);
			if(buttonIcon!=null)
				GraphicsUtil.drawBitmap(c, buttonIcon, iconX, iconY, 0, paintObject);
		}
		
		}
	}

 public boolean isButtonPressed(int x, int y) 
 {
	if(isDisabled)
		return false;
	
	// A touch outside returns false but does not clear a press latched earlier.
	if (Util.isInRect(buttonX, buttonY, buttonW, buttonH, x, y)) {
		ispressed = true;
		return true;
	}
	return false;
}

 public boolean isButtonReleased(int x, int y){
	 if(isDisabled)
			return false;
	 
	 // A release with no matching press is never a click.
	 if(!ispressed)
		 return false;
	 
	 if(ispressed && Util.isInRect(buttonX, buttonY, buttonW, buttonH, x, y))
	 {
		 ispressed = false;
		 return true;
	 }
	 // A release outside the bounds cancels the press, so dragging off the button and letting go
	 // does nothing.
	 ispressed = false;
	 return false;
}
	public int getButtonX() {
		return buttonX;
	}
	
	public int getButtonW() {
		return buttonW;
	}
	
	public int getButtonY() {
		return buttonY;
	}
	
	public int getButtonH() {
		return buttonH;
	}
	
	public void setButtonIcon(Bitmap buttonIcon){
		this.buttonIcon = buttonIcon;
	}

}
