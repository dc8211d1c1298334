/*
 * Shows the opponent's follow-on or declaration decision as a dimmed overlay with the opponent's
 * flag and an OK button. It uses a menu container that load builds and stores in MenuHandler, so
 * load must run before reset, paint or pointer input. The container's event listener only marks
 * the OK press. The response comes later, when paintCustomControl next draws control 5, enlarges
 * it for that frame and calls onOkPressed. TossMenuCustomControl routes identifiers 506 and 507
 * here while the canvas state is 3.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class OpponentFollowOnMenu
{
	private static OpponentFollowOnMenu instance;

	/**
	 * 0 - follow on
	 * 1 - declared the inn
	 */
	private int		internalMode				= -1;

	/**
	 * Copied from Constants.OPP_COUNTRY_ID on each reset; it picks the country name in the message
	 * and the flag drawn for control 8.
	 */
	int CountryId = 0;

	// paiting vars
	int		battingOuterColor					= 0xFFBD9019;
	int		battingInnerColor					= 0xFFFFBC27;

	/**
	 * Scaled from 4 design pixels by the vertical scale and passed as the offset argument when the
	 * OK button's double rectangle is drawn.
	 */
	private int		offset								= Util.getScaleValue(4, Constants.yScale);
	
	/**
	 * Set by the container's event listener and cleared by the next paint of control 5, so it
	 * carries a press from input handling to drawing.
	 */
	private boolean okPressed = false;

	public void setInternalMode(int internalMode)
	{
		this.internalMode = internalMode;
	}
	
	public int getInternalMode()
	{
		return internalMode;
	}

	public static OpponentFollowOnMenu getInstance()
	{
		if (instance == null)
		{
			instance = new OpponentFollowOnMenu();
		}
		return instance;
	}

	public OpponentFollowOnMenu()
	{

	}

	public void update()
	{

	}

	public void paint(Canvas c, Paint paintObject)
	{
		// Dims the whole screen with a translucent black fill before the container draws on top;
		// alpha is then set back to full so later drawing with the same Paint is not left
		// translucent.
		paintObject.setColor(0x99000000);
		GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
		paintObject.setAlpha(255);
		MenuHandler.getInstance().getOpponentFollowOnContainer().paintUI(c, paintObject);
	}

	public void pointerPressed(int x, int y)
	{
		MenuHandler.getInstance().getOpponentFollowOnContainer().pointerPressed(x, y);
	}

	public void pointerDragged(int x, int y)
	{
		MenuHandler.getInstance().getOpponentFollowOnContainer().pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y)
	{
		 MenuHandler.getInstance().getOpponentFollowOnContainer().pointerReleased(x, y);
	}

	public void load()
	{
		try
		{
			// The font resource is registered before loadContainer parses the layout, which is
			// scaled from a 1280 by 800 design to the screen size; the resources are cleared once
			// loading ends.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setOpponentFollowOnContainer(
					Util.loadContainer(GTantra.getFileByteData("/lossTossScreen.menuex", CricketGameActivity.getInstance()),
							1280,
							800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			
			MenuHandler.getInstance().getOpponentFollowOnContainer().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// Event ids 4 and 0 are both handled as activation; the okPressed guard plays
					// the sound once even if several events arrive before the next paint.
					if (event.getEventId() == 4
							|| event.getEventId() == 0) {

						switch (event.getSource().getId()) {
							// OK button
							case 5: {
								if (!okPressed) {
									SoundManager.getInstance().playSound(17);
									okPressed = true;
								}
								break;
							}
						}
					}
				}
			});
		}
		catch (Exception e)
		{

		}
		ResourceManager.getInstance().clear();

		// Control 2 gets a solid dark-blue background and a white border in both normal and
		// selected states, control 4 a white border and a translucent black background, then the
		// container is realigned.
		Control control = Util.findControl(MenuHandler.getInstance().getOpponentFollowOnContainer(), 2);
		control.setBgColor(0xFF363D6B);
		control.setSelectionBgColor(0xFF363D6B);
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		control.setBgType(2);
		
		control = Util.findControl(MenuHandler.getInstance().getOpponentFollowOnContainer(), 4);
		control.setBorderColor(0xFFFFFFFF);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		Util.reallignContainer(MenuHandler.getInstance().getOpponentFollowOnContainer());
	}

	public void unload()
	{
		// With the container dropped, load must run again before this menu is used.
		MenuHandler.getInstance().setOpponentFollowOnContainer(null);
	}

	public void reset()
	{
		// Text controls 3 and 9 are looked up in the container here, so reset must follow load,
		// and setInternalMode must come first for the right message; control 9 becomes the country
		// name, a space, then the follow-on or declaration phrase.
		CountryId = Constants.OPP_COUNTRY_ID;
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getOpponentFollowOnContainer(),
				3);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		if(getInternalMode() == 0)
		{
			textControl.setText(StringConstant.FOLLOW_ON);	
		}
		else
		{
			textControl.setText(StringConstant.FOLLOW_ON);
		}
		

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getOpponentFollowOnContainer(),
				9);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		if(getInternalMode() == 0)
		{
			textControl.setText(PlayerManager.getCountryName(CountryId) + " " + StringConstant.Decided_To_Follow_On);	
		}
		else
		{
			textControl.setText(PlayerManager.getCountryName(CountryId) + " " + StringConstant.Decided_To_Declare_The_Inning);
		}
		Util.reallignContainer(MenuHandler.getInstance().getOpponentFollowOnContainer());
	}

	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight,
			Paint paintObject)
	{
		switch (id)
		{
		// opponent flag
		case 8:
		{
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, paintObject);
			break;
		}
		// OK button, drawn enlarged for one frame after being pressed
		case 5: {
			if(okPressed){
				c.save();
				// Scales by 10% around the button's centre: a 200 by 60 button at 0,0 grows around
				// the point 100,30. Save and restore keep the scale off later drawing.
				c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
				GraphicsUtil.fillDoubleRectWithText(StringConstant.OK, Constants.ARIAL_B, 31, x, y, prefferedWidth,
						prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);
				c.restore();
				// Clearing the flag before onOkPressed means the enlarged frame and the action
				// each happen once per press.
				okPressed = false;
				onOkPressed();
			}else{
				GraphicsUtil.fillDoubleRectWithText(StringConstant.OK, Constants.ARIAL_B, 31, x, y, prefferedWidth,
						prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);
			}
		}
		}
	}
	
	private void onOkPressed(){
		// Only follow-on mode acts: it flags gameplay for reloading and switches the canvas to
		// state 4, while any other mode changes no state here.
		if(getInternalMode() == 0){
			WorldOfCricketCanvas.IsReloadingGameplay = true;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
		}
	}

	public void OnBackPressed()
	{

	}
}
