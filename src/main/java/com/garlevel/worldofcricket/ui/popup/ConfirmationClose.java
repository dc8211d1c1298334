/*
 * Draws a close icon, frame 25 of the small icon sheet at closeButtonScalePercent, and treats its
 * release as the confirmation popup's back action. Preferred size comes from the same frame and
 * scale, so the hit area matches what is drawn.
 */
package com.garlevel.worldofcricket.ui.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;

public class ConfirmationClose extends CustomControl {


	/**
	 * Public and static, so it is shared by every instance; changing it alters both the drawing
	 * and the preferred size.
	 */
	public static int closeButtonScalePercent=150;

	
	public int getClassCode() {
		return 0;
	}

	public void paint(Canvas g, Paint paintObject) {

		if (isSelected()) {

			g.save();
			// The icon is enlarged 1.1 times around its centre while selected, inside a save and
			// restore pair so later controls are unaffected.
			g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);

			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0, true,closeButtonScalePercent, paintObject);
			g.restore();

		} else {

			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0, true,closeButtonScalePercent, paintObject);
		}

	}


	
	public int getPreferredHeight() {
		return GGHandler.SMALL_ICON_GG.getFrameHeight(25, true,closeButtonScalePercent);

	}

	public int getPreferredWidth() {

		return GGHandler.SMALL_ICON_GG.getFrameWidth(25, true,closeButtonScalePercent);

	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {
		// Selection is cleared before going back so the icon is not left enlarged.
		setSelected(false);	
		ConfirmationPopup.getInstance().OnBackPressed();

	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}
	

}
