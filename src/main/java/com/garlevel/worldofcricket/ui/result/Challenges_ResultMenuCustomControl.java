/*
 * A layout placeholder whose drawing and size come from result menu singletons. paint forwards to
 * Challenges_ResultMenu when the engine state is 31, and otherwise to InningResultMenu, passing
 * id, identifier, origin 0,0 and its own preferred size. Width and height are always taken from
 * Challenges_ResultMenu by identifier, whichever menu paints. The pointer callbacks are empty, so
 * it handles no input.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class Challenges_ResultMenuCustomControl extends CustomControl{
	/**
	 * Both are passed unchanged to paintCustomControl; identifier also selects the size.
	 */
	public int id;
	public int identifier;
	
	public Challenges_ResultMenuCustomControl(int id, int identifier) {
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
    
    public void paint(Canvas g, Paint  paintObject){
    	if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 31){
    		Challenges_ResultMenu.getInstance().paintCustomControl(g, id, identifier , 0 ,0, getPreferredWidth(), getPreferredHeight(), paintObject);
		}else{
			InningResultMenu.getInstance().paintCustomControl(g, id, identifier , 0 ,0, getPreferredWidth(), getPreferredHeight(), paintObject );
		}
    }

	public int getPreferredHeight() {
		return Challenges_ResultMenu.getInstance().getCustomHeight(identifier);
	}

	public int getPreferredWidth() {
		return Challenges_ResultMenu.getInstance().getCustomWidth(identifier);
	}
}
