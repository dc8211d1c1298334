/*
 * Manages the confirmation popup for unlocking overs as a single shared instance. load builds the
 * popup container from its layout file, scaled from 1280x800 to the screen, then styles containers
 * 2 and 3 and fills the texts. Painting and every pointer event are forwarded to the container
 * held by MenuHandler. The message text gets purchaseValue written in place of each 4000 it
 * contains. OnBackPressed reads the canvas state beneath the popup and returns the matching menu
 * to sub-state 0.
 */
package com.garlevel.worldofcricket.ui.confirmunlock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenMenu;

public class OversUnlockPopupMenu {

	private static OversUnlockPopupMenu instance;
	/**
	 * Canvas state last read by OnBackPressed.
	 */
	private int previousState;
	private int purchaseValue;

	public static OversUnlockPopupMenu getInstance() {
		if (instance == null) {
			instance = new OversUnlockPopupMenu();
		}
		return instance;
	}

	/**
	 * Private so that getInstance is the only way to obtain the object.
	 */
	private OversUnlockPopupMenu() {
	}

	public void paint(Canvas c, Paint paintObject) {
		
		MenuHandler.getInstance().getOversUnlockMenuContainer()
				.paintUI(c, paintObject);
	}

	public void pointerPressed(int x, int y) {

		MenuHandler.getInstance().getOversUnlockMenuContainer()
				.pointerPressed(x, y);

	}

	public void pointerDragged(int x, int y) {

		MenuHandler.getInstance().getOversUnlockMenuContainer()
				.pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getOversUnlockMenuContainer()
				.pointerReleased(x, y);
	}

	/**
	 * loadContainer must run first, since every findControl call below searches the container it
	 * registers.
	 */
	public void load() {
		loadContainer();

		Container contianer = (Container) Util.findControl(MenuHandler
				.getInstance().getOversUnlockMenuContainer(),
				2);
		contianer.setBorderColor(0xffffffff);
		contianer.setBgColor(Constants.blueDarkColor);
		contianer.setBgType(2);

		Container contianer1 = (Container) Util.findControl(MenuHandler
				.getInstance().getOversUnlockMenuContainer(),
				3);
		contianer1.setBorderColor(0xca1f274c);
		contianer1.setBgColor(0xca1f274c);
		contianer1.setBgType(0);

		setText();
		
		Util.reallignContainer(MenuHandler.getInstance().getOversUnlockMenuContainer());
		
	}
	
	public void setText(){
		/*  text */
		TextControl textControl = (TextControl) Util.findControl(MenuHandler
				.getInstance().getOversUnlockMenuContainer(),
				4);
		textControl.setText(StringConstant.CONFIRM_UNLCOK_TITLE);
		textControl.setFont(Constants.ARIAL_B);
		textControl.setPallate(0);
		
		/* multi Line info text */
		MultilineTextControl multilineTextcontrol = (MultilineTextControl) Util
				.findControl(
						MenuHandler.getInstance()
								.getOversUnlockMenuContainer(),
						5);
		// Each occurrence of 4000 in the message becomes purchaseValue; with purchaseValue 2500
		// the text shows 2500 in that place.
		multilineTextcontrol.setText(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll(
				"4000", purchaseValue + ""));
		multilineTextcontrol.setFont(Constants.ARIAL_B);
		multilineTextcontrol.setPallate(32);
		multilineTextcontrol.setSelectionPallate(32);
	}

	/**
	 * Parses the layout and attaches an event manager to the new container; a failure is printed,
	 * and the resource manager is cleared either way.
	 */
	private void loadContainer() {
		try {
			MenuHandler
					.getInstance()
					.setOversUnlockMenuContainer(
							Util.loadContainer(
									GTantra.getFileByteData(
											"/UnlockConfirmMenu.menuex",
											CricketGameActivity.getInstance()),
									1280, 800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));
			
			MenuHandler.getInstance().getOversUnlockMenuContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					if(event.getEventId() == 4){
						event.getSource().getId();
					}
					 
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();
	}

	public void unload() {
		// The container is cleaned up but stays registered in MenuHandler until the next load
		// replaces it.
		MenuHandler.getInstance().getOversUnlockMenuContainer().cleanup();
	}

	/**
	 * Re-applies the texts and realigns, so the message reflects the current purchaseValue.
	 */
	public void reset() {
		 setText();
		 
		 Util.reallignContainer(MenuHandler.getInstance().getOversUnlockMenuContainer());

	}

	public void OnBackPressed() {
		// The popup is shown over the menu of the current canvas state.
		previousState = WorldOfCricketCanvas.getWorldOfCricketCanvasState();
		// State 6 sends MatchSettingMenu, and state 15 sends WorldCupMatchScreenMenu, back to
		// sub-state 0; any other state changes nothing.
		if (previousState == 6) {
			
			MatchSettingMenu.getInstance().setCurrentState(			
					0);
		} else if (previousState == 15) {


			WorldCupMatchScreenMenu.getInstance().setCurrentState(0);
		}
	}
}
