/*
 * Draws a menu control whose look is supplied by whichever screen singleton matches the current
 * canvas state. paint reads the state on every call and passes its id and identifier, with origin
 * 0,0 and its preferred size, to ChallengeMenuMainMode for state 13, ChallengeMenuSubMode for 14
 * or TournamentSelectionMode for 18. Any other state draws nothing.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public class ChallengeMenuGenericCustomControl extends CustomControl {
	/**
	 * id picks the drawing case in the delegate's paintCustomControl switch, while identifier
	 * picks the size case in getCustomWidth and getCustomHeight.
	 */
	int id;
	public int identifier;

	public ChallengeMenuGenericCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() ==13)

		ChallengeMenuMainMode.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
		else if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() ==14){
		   ChallengeMenuSubMode.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
		}else if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 18){
			TournamentSelectionMode.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
		}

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
	
	/**
	 * Size always comes from ChallengeMenuMainMode, whichever state is active, so the layout keeps
	 * the same size across the three screens.
	 */
	@Override
	public int getPreferredHeight() {
		return ChallengeMenuMainMode.getInstance().getCustomHeight(identifier);
	}
	

	@Override
	public int getPreferredWidth() {
		return ChallengeMenuMainMode.getInstance().getCustomWidth(identifier);
	}
   
}
