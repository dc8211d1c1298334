/*
 * Draws and sizes a menu cell by delegating to the NextBowlerMenu singleton, keyed by the numbers
 * given at construction; pointer input is ignored.
 */
package com.garlevel.worldofcricket.ui.nextbowlermenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class NextBowlerMenuCustomControl  extends CustomControl {
	int id;
	public int identifier;
    public NextBowlerMenuCustomControl(int id, int identifier) {
    	this.id = id;
    	this.identifier = identifier;
    }
    
    @Override
    public void paint(Canvas g, Paint paintObject) {
		// Paints at the control's own origin using its preferred size, so every paint re-queries
		// the menu; both numbers go to the menu here, but sizing uses identifier alone.
		NextBowlerMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
    }
    
    @Override
    public int getPreferredHeight() {
    	// Needs an attached parent, since the height is derived from the parent's current height.
    	return NextBowlerMenu.getInstance().getCustomHeight (identifier,  getParent().getHeight());
    }

    @Override
    public int getPreferredWidth() {
    	return NextBowlerMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());

    }
    
    @Override
	public int getClassCode() {
		return 0;
	}


	@Override
	public void callpointerRealease(int callpointerReleasedX, int callpointerReleasedY) {
	}

	@Override
	public void callpointerPressed(int callpointerPressedX, int callpointerPressedY) {
	}

    @Override
	public void callpointerDragged(int x, int y) {
	}


}
