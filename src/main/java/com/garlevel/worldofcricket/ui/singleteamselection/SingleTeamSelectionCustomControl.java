/*
 * Acts as a layout-placed custom control that draws and handles touch by calling the
 * SingleTeamSelection singleton with its own id. It reports a fixed scaled size for identifier
 * 1102 and the flag size for every other identifier.
 */
package com.garlevel.worldofcricket.ui.singleteamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class SingleTeamSelectionCustomControl extends CustomControl {

    public int id;
    public int identifier;

    public SingleTeamSelectionCustomControl(int id, int identifier) {
	super();
	this.id = id;
	this.identifier = identifier;

    }

    public void paint(Canvas g, Paint paintObject) {
	SingleTeamSelection.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
    }

    public int getPreferredHeight() {
	// Identifier 1102 takes a scaled 120x55 box, while every other identifier takes the size of
	// one flag.
	if(identifier == 1102)
		return Util.getScaleValue(55, Constants.yScale);
	return Constants.FLAG_HEIGHT;
    }

    public int getPreferredWidth() {
	if(identifier == 1102)
    		return Util.getScaleValue(120, Constants.xScale);
	return Constants.FLAG_WIDTH;
    }

    @Override
    public int getClassCode() {
	// Always returns 0, whatever the id or identifier.
	return 0;
    }

    public void callpointerPressed(int x, int y) {
	SingleTeamSelection.getInstance().customControlPointerPressed(x, y, id);
    }

    public void callpointerRealease(int x, int y) {
	SingleTeamSelection.getInstance()
		.customControlPointerReleased(x, y, id);
    }
    
    public void callpointerDragged(int x, int y) {
    	SingleTeamSelection.getInstance()
    		.customControlPointerDragged(x, y, id);
        }

}
