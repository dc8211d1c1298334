/*
 * Loads the shared GTantra sprite sheets, which are kept in public static fields so any screen can
 * draw them. loadPermanentGG loads the icon and coin sheets once, then fills menu collision arrays
 * from the icon sheet. loadInGameGG loads one in-game sheet per call, chosen by id, and
 * unLoadInGameGG releases both in-game sheets together. Canvas loading only reaches its collision
 * hook, whose body is empty.
 */
package com.garlevel.gg;

import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

public class GGHandler {

	private static GGHandler instance;
	public static GTantra UMIRE_GG = new GTantra();
	public static GTantra COIN_GG = new GTantra();
	public static GTantra SMALL_ICON_GG = new GTantra();
	public static GTantra SHADOW_RUNNER_GG = new GTantra();

	public static GGHandler getInstance() {
		if (instance == null) {
			instance = new GGHandler();
		}
		return instance;
	}
	
	/**
	 * Only id 10 does anything, and it calls the empty loadCanvasCollisions. Every other id is
	 * ignored.
	 */
	public void loadCanvasGG(int tutorialID){
		switch(tutorialID){
			
			case 10: loadCanvasCollisions();
		}
	}
	
	public void unLoadCanvasGG(){
		
	}
	
	/**
	 * Each call loads at most one sheet: 0 loads the runner shadow and 1 loads the umpire. Id 10
	 * calls the empty collision hook, and any other id does nothing. A caller that needs both
	 * sheets must call twice.
	 */
	public void loadInGameGG(int tutorialID){
		switch(tutorialID){
		case 0				: 
			SHADOW_RUNNER_GG.Load( GTantra.getFileByteDataInputStream("/run_white.GT", CricketGameActivity.getInstance() ), true, "run_white");
			break;
		case 1 : UMIRE_GG.Load( GTantra.getFileByteDataInputStream("/umpier.GT", CricketGameActivity.getInstance() ), true, "umpier");break;
		case 10: loadInGameCollisions();
	  }
	}
	
	public void unLoadInGameGG(){
		SHADOW_RUNNER_GG.unload();
		UMIRE_GG.unload();
	}
	
	/**
	 * The icon sheet must be loaded before loadPermanentCollisions runs, because that method reads
	 * collision data from SMALL_ICON_GG.
	 */
	public void loadPermanentGG(){
		SMALL_ICON_GG.Load( GTantra.getFileByteDataInputStream("/ingame_images.GT", CricketGameActivity.getInstance() ), true, "ingame_images");
		COIN_GG.Load( GTantra.getFileByteDataInputStream("/coin_anim.GT", CricketGameActivity.getInstance() ), true, "coin_anim");
		loadPermanentCollisions();
	}
	
	public void loadCanvasCollisions(){
		// add the rectangle of the area you want to track
	}
	public void loadInGameCollisions(){
		// add the rectangle of the area you want to track
	}
	/**
	 * Copies collision rectangles from the icon sheet into the static arrays of the selection
	 * menus and the next-bowler menu. The three menu bars use 4 with index 0. The seven last-over
	 * score arrays use 18, with indices 0 to 6 matching their array positions.
	 */
	public void loadPermanentCollisions(){
		GGHandler.SMALL_ICON_GG.getCollisionRect(4, AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY, 0);
		GGHandler.SMALL_ICON_GG.getCollisionRect(4, PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY, 0);
		GGHandler.SMALL_ICON_GG.getCollisionRect(4, BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY, 0);
		GGHandler.SMALL_ICON_GG.getCollisionRect(18, NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[0] , 0);	
		GGHandler.SMALL_ICON_GG.getCollisionRect(18, NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[1], 1);		
		GGHandler.SMALL_ICON_GG.getCollisionRect(18, NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[2] , 2);		
		GGHandler.SMALL_ICON_GG.getCollisionRect(18, NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[3] , 3);	
		GGHandler.SMALL_ICON_GG.getCollisionRect(18, NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[4] , 4);			
		GGHandler.SMALL_ICON_GG.getCollisionRect(18, NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[5] , 5);		
		GGHandler.SMALL_ICON_GG.getCollisionRect(18, NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[6] , 6);		
	}
}
