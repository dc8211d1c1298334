/*
 * Close control for the auto-play menu. It draws frame 25 of the small icon sheet, enlarged 10%
 * about its own centre while selected, and takes its size from that frame. Releasing it clears the
 * selection and calls AutoPlayMenu.OnBackPressed. Press and drag do nothing.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;

public class AutoPLayClose extends CustomControl {

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		if(isSelected()){
			g.save();
			g.scale(1.1f, 1.1f, getPreferredWidth()>>1, getPreferredHeight()>>1);
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0);
			g.restore();
		}else{
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0);
		}
	}

	@Override
	public int getPreferredHeight() {
		return GGHandler.SMALL_ICON_GG.getFrameHeight(25);
	}

	@Override
	public int getPreferredWidth() {
		return GGHandler.SMALL_ICON_GG.getFrameWidth(25);
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	
	@Override
	public void callpointerRealease(int x, int y) {
		setSelected(false);
		AutoPlayMenu.getInstance().OnBackPressed();
	}
	
	@Override
	public void callpointerDragged(int x, int y) {
		
	}

}
