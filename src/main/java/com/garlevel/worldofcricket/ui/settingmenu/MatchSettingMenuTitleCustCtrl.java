/*
 * A title bar for the match settings menu: a dark rounded box whose lower part is clipped away,
 * with the menu title centred over it. Its width follows the parent control when one is set, and
 * it has no pointer handling.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public class MatchSettingMenuTitleCustCtrl extends CustomControl {

	int preferWidth;
	int preferHeight;

	public MatchSettingMenuTitleCustCtrl(int id, int identifer) {
		super(id);
		super.setIdentifier(identifer);
		load();
	}

	public void load() {
		preferWidth = Util.getScaleValue(870, Constants.yScale);
		preferHeight = Util.getScaleValue(100, Constants.yScale);
	}

	@Override
	public int getClassCode() {
		return 0;
	}
	
	@Override
	public void paint(Canvas g, Paint paintObject) {
		g.save();
		// The clip keeps only the top 88% of the height, e.g. 88 of 100. This cuts off the box's
		// lower rounded corners, so only the top corners show round.
		g.clipRect(0, 0, getPreferredWidth(), getPreferredHeight() * 88 / 100);
		GraphicsUtil.fillRoundRect(0.0F, 0.0F, getPreferredWidth(), preferHeight, g, Constants.unSelectedDarkPaint);
		// Restoring drops the clip before the text is drawn, so the text is not cut.
		g.restore();
		Constants.ARIAL_B.setColor(8);
		Constants.ARIAL_B.drawString(
				g,
				StringConstant.MATCH_SETTING,
				getPreferredWidth() >> 1, preferHeight >> 1,
				272, paintObject);
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		// Recomputed on every call as 85% of the parent width, e.g. 1000 gives 850. With no parent
		// it keeps the last value, first the scaled 870 from load.
		if(getParent() != null){
			preferWidth = getParent().getWidth() * 85 / 100;
		}
		return preferWidth;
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
