/*
 * Stands in the team selection layout for a flag area. It holds its layout id and forwards
 * painting and the three pointer callbacks to the TeamSelection singleton, and it reports the flag
 * width and height as its fixed size.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class TeamSelectionCustomControl extends CustomControl{

	public int id;
	public int identifier;
	
	public TeamSelectionCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		// Paints at origin (0, 0) with its own preferred size. TeamSelection decides what to draw
		// from the id.
		TeamSelection.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
	}

	@Override
	public int getPreferredHeight() {
		return Constants.FLAG_HEIGHT;
	}

	@Override
	public int getPreferredWidth() {
		return Constants.FLAG_WIDTH;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Each pointer callback passes this control's id, so TeamSelection can tell the flag areas
	 * apart.
	 */
	@Override
	public void callpointerPressed(int x, int y) {
		TeamSelection.getInstance().customControlPointerPressed(x, y, id);
	}

	@Override
	public void callpointerRealease(int x, int y) {
		TeamSelection.getInstance().customControlPointerReleased(x, y, id);
	}

	@Override
	public void callpointerDragged(int x, int y) {
		TeamSelection.getInstance().customControlPointerDragged(x, y, id);
	}
	
	
}
