/*
 * Draws a control by handing the work to the shared TestMatchResultMenu singleton, which paints it
 * and sizes it from this control's id and identifier. The control does nothing with pointer input.
 */
package com.garlevel.worldofcricket.ui.testmatchresultmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class TestMatchResultMenuCustomControl extends CustomControl{

	public int id = 0;

	public int identifier = 0;

	public TestMatchResultMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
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

	@Override
	public void paint(Canvas c, Paint paintObject) {
		TestMatchResultMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0,
				getPreferredWidth(), getPreferredHeight(), paintObject);
	}

	@Override
	public int getPreferredHeight() {
		// The height is computed from the parent's height, so the control must already be attached
		// to a container before layout or painting asks for its size.
		return TestMatchResultMenu.getInstance().getCustomHeight(identifier,getParent().getHeight());
	}

	@Override
	public int getPreferredWidth() {
		return TestMatchResultMenu.getInstance().getCustomWidth(identifier);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
