/*
 * A flag control that hands its painting and its pointer events to the shared AllTeamUpgradeMenu,
 * along with its own id, so the menu decides what each id draws and does. It always reports the
 * flag size as its preferred size.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class UpgradeMenuFlagSelectionCustomControl extends CustomControl {

	public int id;
	public int identifier;
	public UpgradeMenuFlagSelectionCustomControl(int id, int identifier){
		this.id = id;
		this.identifier = identifier;
	}
	/**
	 * Passes 0, 0 rather than a screen position, along with the flag-sized preferred width and
	 * height.
	 */
	public void paint(Canvas g, Paint pt) {
		AllTeamUpgradeMenu.getInstance().paintCustomControl(g, id,
				identifier, 0, 0,getPreferredWidth(),getPreferredHeight(),pt);
	}
	public int getPreferredHeight() {
		return Constants.FLAG_HEIGHT;
	}

	public int getPreferredWidth() {
		return Constants.FLAG_WIDTH;
	}

	public int getClassCode() {

		return 0;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		AllTeamUpgradeMenu.getInstance().customControlPointerPressed(x, y,
				id);
	}

	@Override
	public void callpointerRealease(int x, int y) {
		AllTeamUpgradeMenu.getInstance().customControlPointerReleased(x, y, id);
	}

	public void callpointerDragged(int x, int y) {
		AllTeamUpgradeMenu.getInstance().customControlPointerDragged(x, y,id);
	}

}
