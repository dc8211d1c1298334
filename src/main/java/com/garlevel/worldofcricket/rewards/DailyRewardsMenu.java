/*
 * Controls the daily bonus screen as a single shared instance. load parses the dailyRewards.menuex
 * layout, scaled from a 1280 by 800 design to the screen, and hands the container to MenuHandler.
 * paint and pointer events are forwarded to that container. reset fills its texts and tiles and
 * highlights the current day, so load must come first and setCurrentDay must precede reset. Once
 * coins are added and the wallet animation ends, paint moves the canvas to state 2.
 */
package com.garlevel.worldofcricket.rewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.WalletHud;

public class DailyRewardsMenu {
	static DailyRewardsMenu instance;
	/**
	 * Stays -1 until set. reset uses currentDay-1 as a child index, so it must be at least 1 by
	 * then.
	 */
	int currentDay = -1;
	boolean coinsAdded = false;
	public static boolean IS_EVENT_TAKEN = false;
	
	
	public int getCurrentDay() {
		return currentDay;
	}

	public void setCurrentDay(int currentDay) {
		this.currentDay = currentDay;
	}

	public void setCoinsAdded(boolean coinsAdded) {
		this.coinsAdded = coinsAdded;
	}
	
	public boolean isCoinsAdded() {
		return coinsAdded;
	}

	public static DailyRewardsMenu getInstance() {
		if (instance == null) {
			instance = new DailyRewardsMenu();
		}
		return instance;
	}
	public void OnBackPressed() {
		 
	}
	public void update() {
		
	}

	public void paint(Canvas c, Paint paintObject) {
		MenuHandler.getInstance().getDailyRewardsContainer().paintUI(c,  paintObject);
		
		// Checked on every frame, so the screen changes only after the coin animation has
		// finished.
		if(isCoinsAdded() && WalletHud.getInstance().isCoinAnimOver()){
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
		}
	}
 
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getDailyRewardsContainer().pointerPressed(x, y);
		
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getDailyRewardsContainer().pointerDragged(x, y);
		
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getDailyRewardsContainer().pointerReleased(x, y);
		
	}
 

	public void load() {
		try {
			// Registers ARIAL_B as font resource 0 before the layout is parsed.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			MenuHandler.getInstance().setDailyRewardsContainer(
					Util.loadContainer(GTantra.getFileByteData("/dailyRewards.menuex", CricketGameActivity.getInstance()),
							1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
			// Errors are only printed, so MenuHandler keeps whatever container it held before.
			e.printStackTrace();
		}
	}

	
	public void reset() {
		setCoinsAdded(false);
		
		// Controls are found by numeric id in the layout: 6, 7 and 18 are text controls and 8 is
		// the tile container. Each cast expects that control type.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getDailyRewardsContainer(), 6);
		textControl.setPallate(0x1f);
		textControl.setSelectionPallate(0x1f);
		textControl.setText(StringConstant.DAILY_BONUS);
		
		 textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getDailyRewardsContainer(), 7);
		textControl.setFont(Constants.ARIAL_N);
		textControl.setPallate(0x24);
		textControl.setSelectionPallate(0x24);
		textControl.setText(StringConstant.CLAIM_YOUR_TODAYS_BONUS);
		
		 textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getDailyRewardsContainer(), 18);
		textControl.setFont(Constants.ARIAL_N);
		textControl.setPallate(0x3d);
		textControl.setSelectionPallate(0x3d);
		textControl.setText(StringConstant.PLAY_EVERYDAY_TO_EARN_BONUS_COINS);
		
		
		ScrollableContainer conainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getDailyRewardsContainer(), 8);
		DailyRewardsCustomControl customControl;
		// Numbers the tiles 1..n by position, clears every "today" mark and recomputes each
		// layout.
		for (int iter = 0; iter < conainer.getChildrens().size(); iter++) {
			customControl = (DailyRewardsCustomControl) conainer.getChild(iter);
			customControl.setDay(iter+1);
			customControl.setToday(false);
			customControl.setControlProperty();
		}
		// Clamps to the fifth tile, so day 7 highlights the child at index 4. Values below 1 are
		// not clamped.
		if(currentDay > 5)
			currentDay = 5;
		((DailyRewardsCustomControl) conainer.getChild(currentDay-1)).setToday(true);
		
		// Re-lays out the container after the text and tile changes.
		Util.reallignContainer(MenuHandler.getInstance().getDailyRewardsContainer());
		
	}

}
