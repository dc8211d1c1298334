/*
 * Control that draws one bitmap centred in its area and has no pointer behaviour. Its height
 * follows the FTUE_COACH image and its width follows the set bitmap. Both fall back to 1 when an
 * image is missing.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class FtuePopupImage extends CustomControl{
	
	Bitmap image;
	
	@Override
	public int getClassCode() {
	
		return 0;
	}
	
	
	
	public void setImage(Bitmap image) {
		this.image = image;
	}
	
	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		paintObject.setAlpha(255);
		
		// Alpha is forced to 255 so a translucent value left on the shared paint does not fade the
		// image.
		GraphicsUtil.drawBitmap(g, image, getPreferredWidth()>>1, getPreferredHeight()>>1, 80, paintObject);
		
	}
	
	@Override
	public int getPreferredHeight() {
		// Height comes from the coach image even when a different bitmap is set.
		return Constants.FTUE_COACH.getImage() == null ? 1 : Constants.FTUE_COACH.getImage().getHeight();
	}
	@Override
	public int getPreferredWidth() {
		// When the widths match, both branches give the same number, so whenever both images exist
		// the result is the set bitmap's width.
		return (Constants.FTUE_COACH.getImage() == null || image == null) ? 1 : ((Constants.FTUE_COACH.getImage().getWidth() == image.getWidth())? Constants.FTUE_COACH.getImage().getWidth() : image.getWidth());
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
