/*
 * A layout placeholder that forwards both painting and sizing to WinLooseMenu, selected by id and
 * identifier, drawing at origin 0,0 with its preferred size. Unlike the other result controls, it
 * checks no engine state and has no fallback menu. Its pointer callbacks are empty, so it handles
 * no input.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class WinLooseMenuCustomControl extends CustomControl {
	public int id;
	public int identifier;

	public WinLooseMenuCustomControl(int id, int identifier) {
		super();
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public int getClassCode() {
		return 0;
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

	public void paint(Canvas g, Paint paintObject) {
		// The size passed here comes from WinLooseMenu itself, through getPreferredWidth and
		// getPreferredHeight.
		WinLooseMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0,
				getPreferredWidth(), getPreferredHeight(), paintObject);

	}

	public int getPreferredHeight() {
		return WinLooseMenu.getInstance().getCustomHeight(identifier);
	}

	public int getPreferredWidth() {
		return WinLooseMenu.getInstance().getCustomWidth(identifier);
	}
}
