/*
 * A layout placeholder whose drawing and size come from result menu singletons. paint forwards to
 * QuickPlay_ResultMenu when the engine state is 31, and otherwise to InningResultMenu, passing id,
 * identifier, origin 0,0 and its preferred size. Size is always asked of QuickPlay_ResultMenu.
 * Height also depends on the parent's height, so the control must be added to a parent before it
 * is sized or painted. The pointer callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class QuickPlay_ResultMenuCustomControl extends CustomControl {
	public int id;
	public int identifier;
	
	public QuickPlay_ResultMenuCustomControl(int id, int identifier) {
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
    		QuickPlay_ResultMenu.getInstance().paintCustomControl(g, id, identifier , 0 ,0, getPreferredWidth(), getPreferredHeight(), paintObject);
		}else{
			InningResultMenu.getInstance().paintCustomControl(g, id, identifier , 0 ,0, getPreferredWidth(), getPreferredHeight(), paintObject );
		}
    }

	public int getPreferredHeight() {
		// getParent() must be non-null here, and paint reaches this call as well.
		return QuickPlay_ResultMenu.getInstance().getCustomHeight(identifier ,getParent().getHeight());
	}

	public int getPreferredWidth() {
		return QuickPlay_ResultMenu.getInstance().getCustomWidth(identifier);
	}
}
