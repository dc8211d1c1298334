/*
 * A custom control that does no drawing of its own. paint forwards its id and identifier to the
 * paintCustomControl of whichever screen is active. Its size is the rescaled flag size for
 * identifier 301 and zero for any other identifier, and its pointer hooks do nothing.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

public class PlayerSelectionFlagCustomControl extends CustomControl {

	int id;
	public int identifier;

	public PlayerSelectionFlagCustomControl(int id, int identifier) {

		this.id = id;
		this.identifier = identifier;

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	public void callpointerPressed(int x, int y) {

	}

	public void callpointerRealease(int x, int y) {

	}

	public void callpointerDragged(int x, int y) {

	}

	public void paint(Canvas g, Paint paint) {
		// Canvas state 24 is checked before the engine states, so it wins when both match. Engine
		// state 28 goes to PlayerSelection, 36 to BowlerSelection and 41 to AllTeamUpgradeMenu;
		// any other state draws nothing. The origin passed on is always 0, 0.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 24) {
			AllTeamUpgradeMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
		} else if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28) {
			PlayerSelection.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
		} else if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 36) {
			BowlerSelection.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
		} else if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 41) {
			AllTeamUpgradeMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
		}
	}

	public int getPreferredHeight() {
		// Uses the same 48 that PlayerSelection passes when it draws the flag.
		switch (identifier) {
		case 301:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
		default:
			return 0;
		}
	}

	public int getPreferredWidth() {
		switch (identifier) {
		case 301:
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 48);
		default:
			return 0;
		}
	}

}
