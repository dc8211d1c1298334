/*
 * A close button for the upgrade menu. It draws frame 25 of the small icon sheet at
 * closeButtonScalePercent, enlarged 1.1 times about its centre while selected. On release it
 * clears selection and calls UpgradeMenu's OnBackPressed.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;

public class UpgradeCloseControl extends CustomControl {

	/**
	 * This field is static and public, so changing it resizes every close button; the paint call
	 * and both size getters read it, so drawing and layout agree.
	 */
	public static int closeButtonScalePercent = 150;
	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paintObject) {
		if (isSelected()) {
			canvas.save();
			canvas.scale(1.1f, 1.1f, (getPreferredWidth()) >> 1, (getPreferredHeight()) >> 1);
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 0, true, closeButtonScalePercent, paintObject);
			canvas.restore();
		} else {
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 0, true, closeButtonScalePercent, paintObject);
		}

	}

	@Override
	public int getPreferredHeight() {
		return GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent);
	}

	@Override
	public int getPreferredWidth() {
		return GGHandler.SMALL_ICON_GG.getFrameWidth(25, true, closeButtonScalePercent);
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {
		setSelected(false);
		UpgradeMenu.getInstance().OnBackPressed();
	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

}
