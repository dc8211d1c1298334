/*
 * A pop-up cell that hands all of its drawing to the AllTeamProPopUp instance, passing its id, its
 * identifier and its own size, and that ignores pointer input. Its size is chosen by identifier:
 * 3001 and 3002 get scaled sizes, and any other identifier is 1 by 1.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class AllTeamProPopUpCustomControl extends CustomControl {

	int id;
	int identifier;

	public AllTeamProPopUpCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		AllTeamProPopUp.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
	}

	@Override
	public int getPreferredHeight() {
		int height = 1;
		// Identifier 3001 is two text lines tall: twice the measured height of a sample string,
		// with the font colour set before measuring.
		if (identifier == 3001) {
			Constants.ARIAL_B.setColor(9);
			height = Constants.ARIAL_B.getStringHeight("0983/") << 1;

		} else if (identifier == 3002) {
			height = Util.getScaleValue(60,Constants.yScale);
		}
		return height;
	}

	@Override
	public int getPreferredWidth() {
		int width = 1;
		// Widths are base values passed through the x scale, 250 for 3001 and 200 for 3002.
		if (identifier == 3001) {
			width = Util.getScaleValue(250,Constants.xScale);
		} else if (identifier == 3002) {
			width = Util.getScaleValue(200,Constants.xScale);
		}
		return width;
	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

}
