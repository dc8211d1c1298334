/*
 * Places the custom layout items of the toss and follow-on screens and forwards their drawing to
 * the menu that owns them. The owner is chosen by identifier and, for the shared identifiers, by
 * whether the canvas is in state 3. It also reports each item's preferred size for layout. Its
 * pointer callbacks are empty, so input reaches the menus through their containers instead.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public class TossMenuCustomControl extends CustomControl
{
	/**
	 * identifier selects the owning menu and the size rule; id is passed through so the owning
	 * menu can tell its controls apart in its own switch.
	 */
	public int	id, identifier;
	/**
	 * Button size scaled from 200 by 60 design pixels, used for identifiers 504, 505 and 507.
	 */
	int			buttonWidth		= Util.getScaleValue(200, Constants.xScale);
	int			buttonHeight	= Util.getScaleValue(60, Constants.yScale);

	public TossMenuCustomControl(int id, int identifier)
	{
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas g, Paint paintObject)
	{
		switch (identifier)
		{
			// coin and swipe arrow
			case 501:
			case 502:
			{
				// The owning menu receives 0,0 as the origin together with the preferred size.
				TossMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
				break;
			}
			// flag and choice buttons, shared with the follow-on confirmation
			case 503:
			case 504:
			case 505:
			{
				// State 3 selects the follow-on screens; any other state selects the toss-result
				// screens.
				if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
					FollowOnConfirmationMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);	
				}else{
					WonTossMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);	
				}
				
				break;
			}
			// flag and OK button, shared with the opponent follow-on screen
			case 506:
			case 507:
			{
				if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
					OpponentFollowOnMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);	
				}else{
					LossTossMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);	
				}
				
				break;
			}
		}
	}

	@Override
	public int getPreferredHeight()
	{
		// Identifiers outside 501 to 507 report 0 for both height and width.
		int height = 0;
		switch (identifier)
		{
			case 501:
			case 502:
				height = TossMenu.getInstance().getCustomHeight(identifier);
				break;
			case 503:
			case 506:
				height = Constants.FLAG_HEIGHT;
				break;
			case 504:
			case 505:
			case 507:
				height = buttonHeight;
				break;
		}
		return height;
	}

	@Override
	public int getPreferredWidth()
	{
		int width = 0;
		switch (identifier)
		{
			case 501:
			case 502:
				width = TossMenu.getInstance().getCustomWidth(identifier);
				break;
			case 503:
			case 506:
				width = Constants.FLAG_WIDTH;
				break;
			case 504:
			case 505:
			case 507:
				width = buttonWidth;
				break;
		}
		return width;
	}

	@Override
	public int getClassCode()
	{
		return 0;
	}

	@Override
	public void callpointerPressed(int x, int y)
	{

	}

	@Override
	public void callpointerDragged(int x, int y)
	{
		
	}


	@Override
	public void callpointerRealease(int x, int y)
	{
		
	}
}
