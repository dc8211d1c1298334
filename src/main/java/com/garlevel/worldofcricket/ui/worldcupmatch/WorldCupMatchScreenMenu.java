/*
 * Runs the screen shown before the next match of the current tournament. loadContainer parses a
 * layout file into a ScrollableContainer that MenuHandler holds, and reset fills its controls from
 * TournamentDiseigner's current tournament. Paint and pointer calls go to that container when
 * currentState is 0, or only to OversUnlockPopupMenu when it is 1. Tap events pick difficulty or
 * overs, or switch the canvas state; a locked overs button opens a dialog that spends wallet
 * coins. load must run before reset, which finds every control in the stored container, and unload
 * drops it. isPainting is set by paint and cleared by reset, so Next only acts once the screen has
 * been painted after a reset.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.confirmunlock.OversUnlockPopupMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuDifficultyLvlCustCtrl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuOversCustCtrl;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.Locale;

/**
 * Single shared controller for this screen; its state lives in fields, and the layout it drives is
 * owned by MenuHandler.
 */
public class WorldCupMatchScreenMenu {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static WorldCupMatchScreenMenu instance;
	/**
	 * 0 means the match screen takes input and paints alone; 1 means the overs unlock popup is
	 * drawn on top and takes all pointer input. Other values make paint and the pointer methods do
	 * nothing.
	 */
	private int currentState;
	
	private boolean isSaved = true;
	
	/**
	 * Private so that getInstance is the only way to obtain the object.
	 */
	private WorldCupMatchScreenMenu() {
		
	}

	public static WorldCupMatchScreenMenu getInstance() {
		if(instance==null){
			instance = new WorldCupMatchScreenMenu();
		}
		return instance;
	}
	
	public void update(){
		if(isSaved){
			isSaved = true;
		}
	}
	
	
	/**
	 * Sets isPainting first, which is what lets OnNextPressed act. The background is centred by
	 * halving the screen size with a shift, e.g. a width of 1280 gives x = 640.
	 */
	public void paint(Canvas c, Paint p){
		isPainting = true;
		switch (currentState) {
		case 0:
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH >>1, Constants.SCREEN_HEIGHT>>1, 80, p);
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().paintUI(c, p);
			break;
		case 1:
			// screen dimmed behind the overs unlock popup
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH >>1, Constants.SCREEN_HEIGHT>>1, 80, p);
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().paintUI(c, p);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 180, Color.BLACK, c, p);
			OversUnlockPopupMenu.getInstance().paint(c, p);
			break;
		}
	}
	
	
	/**
	 * In state 1 the touch goes only to the popup, so controls on the screen underneath cannot be
	 * pressed while it is open.
	 */
	public void pointerPressed(int x, int y){
		switch (currentState) {
		case 0:
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerPressed(x, y);
			break;
		case 1:
			OversUnlockPopupMenu.getInstance().pointerPressed(x, y);
			break;
		}
	}
	/**
	 * Dragging is routed by the same state rule as pressing.
	 */
	public void pointerDragged(int x, int y){
		switch (currentState) {
		case 0:
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerDragged(x, y);
			break;
		case 1:
			OversUnlockPopupMenu.getInstance().pointerDragged(x, y);
			break;
		}
	}
	/**
	 * Releases follow the same routing, so a press and its release reach the same target unless
	 * the state changes in between.
	 */
	public void pointerReleased(int x, int y){
		switch (currentState) {
		case 0:
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerReleased(x, y);
			break;
		case 1:
			OversUnlockPopupMenu.getInstance().pointerReleased(x, y);
			break;
		}
	}
	
	/**
	 * Builds the layout, then adjusts sizes and looks of controls found by id, and realigns at the
	 * end so the new sizes take effect in the layout.
	 */
	public void load(){
		loadContainer();

		// Control 37 is the heading that reset fills with the cup name; here it gets background
		// type 2, the dark blue colour and extra height scaled by yScale.
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 37).setBgType(2);
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 37).setBgColor(Constants.blueDarkColor);
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 37).setAdditionalHeight(Util.getScaleValue(30,Constants.yScale));

		((WorldCupMatchScreenCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 45)).load();
		((WorldCupMatchScreenCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 46)).load();
		((WorldCupMatchScreenCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 49)).load();
	
	
		// The extra width is scaled with yScale as well, so both extra sizes grow by the same
		// factor.
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 44).setAdditionalHeight(Util.getScaleValue(30,Constants.yScale));
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 44).setAdditionalWidth(Util.getScaleValue(30,Constants.yScale));
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 19).setAdditionalHeight(Util.getScaleValue(25,Constants.yScale));
		
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20).setTopInBound(Util.getScaleValue(10,Constants.yScale));
		
		Container cont = ((Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 1));
		// The name check ignores case; the lres and mres directories get weight 98 and every other
		// directory gets 80.
		if(!(Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres"))){
			cont.setWidthWeight(80);
		} else{
			cont.setWidthWeight(98);
		}
		
		// Control 19 is fetched again as a Container; it gets the same extra height as above, plus
		// size setting Y 2.
		cont = ((Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 19));
		cont.setAdditionalHeight(Util.getScaleValue(25,Constants.yScale));
		cont.setSizeSettingY(2);
		
		Util.reallignContainer(MenuHandler.getInstance().getWorldCupMatchScreenContainer());
	}

	/**
	 * Font slot 0 and image slots 0 to 3 are registered before the layout is parsed. The layout
	 * was made for 1280 by 800 and is scaled to the screen size. Any exception is printed and
	 * swallowed, so the steps after the failing one, such as storing the container or attaching
	 * the event manager, are skipped.
	 */
	private void loadContainer() {
		
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);		
			ResourceManager.getInstance().setImageResource(0, Constants.BUTTON_BG.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.BUTTON_BG_SELECTION.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.BACK.getImage());
			ResourceManager.getInstance().setImageResource(3, Constants.NEXT.getImage());
			ScrollableContainer conatiner = Util.loadContainer(GTantra.getFileByteData("/worldCupMatchScreen.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			MenuHandler.getInstance().setWorldCupMatchScreenContainer(conatiner);
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					// Only event id 4 is acted on; the switch is on the id of the control that
					// raised it.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						// Back and Next go through OnBackPressed and OnNextPressed, so the tap
						// obeys the same state and isPainting rules as a direct call.
						case 47:
							SoundManager.getInstance().playSound(17);
							OnBackPressed();
							break;
						case 48:
							SoundManager.getInstance().playSound(17);
							OnNextPressed();
							break;
						// 45 and 46 play the tap sound and only change the canvas state, to 16 and
						// 8.
						case 45:
							SoundManager.getInstance().playSound(17);
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(16);
							break;
						case 46:
							SoundManager.getInstance().playSound(17);
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(8);
							break;
						// difficulty level buttons
						case 22:
							// Buttons 22, 23 and 24 store difficulty levels 0, 1 and 2 in the
							// tournament's match settings.
							SoundManager.getInstance().playSound(17);
							
							TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setDifficultylevel(0);
							break;
						case 23:
							SoundManager.getInstance().playSound(17);
							
							TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setDifficultylevel(1);
							break;
						case 24:
							SoundManager.getInstance().playSound(17);
						
							TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setDifficultylevel(2);
							break;
						// overs buttons; locked ones ask to unlock with coins
						case 13:
							// Buttons 13 to 18 map to overs indices 0 to 5. When locked, the
							// selection is left unchanged and the text "4000" in the message is
							// replaced by the cost at that index; the dialog's Yes handler does
							// the unlock.
							if(Constants.getIsOverUnlockedToPlay(0)){
								SoundManager.getInstance().playSound(17);
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(0);
							} else{
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]+""),0);
							}
							break;
						case 14:
							if(Constants.getIsOverUnlockedToPlay(1)){
								SoundManager.getInstance().playSound(17);
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(1);
							} else{
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]+""),1);
							}
							break;
						case 15:
							if(Constants.getIsOverUnlockedToPlay(2)){
								SoundManager.getInstance().playSound(17);
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(2);
							} else{
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]+""),2);
							}
							break;
						case 16:
							if(Constants.getIsOverUnlockedToPlay(3)){
								SoundManager.getInstance().playSound(17);
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(3);
							} else{
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]+""),3);
							}
							break;
						case 17:
							if(Constants.getIsOverUnlockedToPlay(4)){
								SoundManager.getInstance().playSound(17);
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(4);
							} else{
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]+""),4);
							}
							break;
						case 18:
							if(Constants.getIsOverUnlockedToPlay(5)){
								SoundManager.getInstance().playSound(17);
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(5);
							} else{
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]+""),5);
							}
							break;
						
						default:
							break;
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only drops the container; load must run again before reset, paint or input use it.
	 */
	public void unload() {
		MenuHandler.getInstance().setWorldCupMatchScreenContainer(null);
	}
	
	
	/**
	 * Chooses the match to show. When the tournament is not complete it takes the current
	 * scheduled match, then reads completion again. If the tournament is complete at either check,
	 * the match at the index from getKnockOutMatchIndex(48) is used instead.
	 */
	public void reset(){
		isPainting = false;
		Log.v("Rowan", "World match screen reset called ");
		boolean isComplete = TournamentDiseigner.getCurrentTournament().isComplete();
		MatchSchedule match_dayAnddate = null;
		if(!isComplete){
			match_dayAnddate = TournamentDiseigner.getCurrentTournament().getCurrentMatchScheDule();
			isComplete = TournamentDiseigner.getCurrentTournament().isComplete();
		}
		if(isComplete){
			int index = TournamentDiseigner.getCurrentTournament().getKnockOutMatchIndex(48);
			match_dayAnddate = TournamentDiseigner.getCurrentTournament().getMatchofIndex(index);
		}
		// Stays -1 unless the tournament is complete; then it is the winner of the last scheduled
		// match, e.g. with 49 matches, entry 48.
		int winnerid = -1;
		if(isComplete){
			try {
				// Next is hidden and left out of the parent's wrap size when complete; failures of
				// this lookup are caught and ignored.
				Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 48).setVisible(false);
				Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 48).setSkipParentWrapSizeCalc(true);
			} catch (Exception e) {
			}
			winnerid = TournamentDiseigner.getCurrentTournament().getMatch_Sedule().get(TournamentDiseigner.getCurrentTournament().getTotalMatches()-1).getWonTeamID();
			((WorldCupMatchVsTeamInfoCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 39)).reset(winnerid, winnerid);
		} else {
			// Otherwise Next is shown again and counted in the size, since an earlier reset may
			// have hidden it.
			Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 48).setVisible(true);
			Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 48).setSkipParentWrapSizeCalc(false);
			((WorldCupMatchVsTeamInfoCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 39)).reset(match_dayAnddate.getUserTeamId(), match_dayAnddate.getOpponentTeamID());
		}
		
		// match_dayAnddate was set in one of the branches above and gives the title, time and
		// location below.
		Constants.CURRENT_MATCH_TITLE = match_dayAnddate.getMatchtittle();
		// Both branches set the same text styles; completion only changes the heading text and
		// whether controls 6 and 38 are visible.
		if(isComplete){
			TextControl textControl = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 6));
			textControl.setFont(Constants.ARIAL_N);
			textControl.setText(StringConstant.FINAL);	
			textControl.setPallate(25);
			textControl.setSelectionPallate(25);
			textControl.setVisible(false);
			TextControl textControl2 = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 38));
			textControl2.setFont(Constants.ARIAL_B);
			textControl2.setText(Constants.CURRENT_MATCH_TITLE);
			textControl2.setPallate(25);
			textControl2.setSelectionPallate(25);		
			textControl2.setVisible(false);
		}else{
			TextControl textControl = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 6));
			textControl.setFont(Constants.ARIAL_N);
			textControl.setText(StringConstant.UPCOMING_MATCH);	
			textControl.setPallate(25);
			textControl.setSelectionPallate(25);
			textControl.setVisible(true);
			TextControl textControl2 = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 38));
			textControl2.setFont(Constants.ARIAL_B);
			textControl2.setText(Constants.CURRENT_MATCH_TITLE);	
			textControl2.setPallate(25);
			textControl2.setSelectionPallate(25);				
			textControl2.setVisible(true);
		}
		
		// Control 42 shows the match time, and 43 below it shows the location.
		TextControl textControl = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 42));
		textControl.setFont(Constants.ARIAL_N);
		textControl.setText(match_dayAnddate.getMatchTime());	
		
		textControl.setPallate(25);
		textControl.setSelectionPallate(25);
		
		
		
		TextControl textControl3 = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 43));
		textControl3.setFont(Constants.ARIAL_N);
		textControl3.setText(match_dayAnddate.getMatchLoc());	
		textControl3.setPallate(25);
		textControl3.setSelectionPallate(25);
		
		
		// Controls 11 and 20 are set here with ARIAL_N and palette 25, but the lines after the
		// loops set them again to ARIAL_B and palette 6, and those later values are what remain.
		TextControl textControlTittleOvers = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11));
		textControlTittleOvers.setFont(Constants.ARIAL_N);
		textControlTittleOvers.setText(StringConstant.MATCH_SETTING_OVERS_TITLE);	
		textControlTittleOvers.setPallate(25);
		textControlTittleOvers.setSelectionPallate(25);
		
		
		TextControl textControlTittleDifficulty = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20));
		textControlTittleDifficulty.setFont(Constants.ARIAL_N);
		textControlTittleDifficulty.setText(StringConstant.MATCH_SETTING_DIFFICULTY_TITLE);	
		textControlTittleDifficulty.setPallate(25);
		textControlTittleDifficulty.setSelectionPallate(25);
		
		
		
		TextControl textControlMatchTittle = ((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 37));
		textControlMatchTittle.setFont(Constants.ARIAL_B);
		// The cup name is chosen by CURRENT_TOURNAMENT_STATE and upper-cased with Locale.US, so
		// the result does not depend on the device language.
		textControlMatchTittle.setText(TournamentDiseigner.getTournamentCups()[Constants.CURRENT_TOURNAMENT_STATE].toUpperCase(Locale.US));	
		textControlMatchTittle.setPallate(0);
		textControlMatchTittle.setSelectionPallate(0);
		
		
		// The first reset sees three children, resets them to levels 0, 1 and 2, then removes
		// child 1, leaving levels 0 and 2. Later resets see two children: child 0 gets level 0 and
		// child 1 gets level 2, so the pair stays 0 and 2 and the removal happens once.
		Container levelContainerCC = (Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 21);
		for (int i = 0; i < levelContainerCC.getSize(); i++) {
			MatchSettingMenuDifficultyLvlCustCtrl difficultyCC = (MatchSettingMenuDifficultyLvlCustCtrl)levelContainerCC.getChild(i);
			if(levelContainerCC.getSize()<3){
				if(i>0){
					difficultyCC.reset(2);
				} else {
					difficultyCC.reset(i);
				}
			} else {
				difficultyCC.reset(i);
			}
		}
		if(levelContainerCC.getSize()>=3){
			levelContainerCC.removeChildren((MatchSettingMenuDifficultyLvlCustCtrl)levelContainerCC.getChild(1));
		}
		
		// Each overs button gets its index, its overs count and its unlock flag, the same refresh
		// that resetoversData does.
		Container containerOvers = (Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 12);
		for (int i = 0; i < containerOvers.getSize(); i++) {
			MatchSettingMenuOversCustCtrl overs = (MatchSettingMenuOversCustCtrl)containerOvers.getChild(i);
			overs.reset(i, TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(i), Constants.getIsOverUnlockedToPlay(i));
		}
		
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11)).setText(StringConstant.MATCH_SETTING_OVERS_TITLE);
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11)).setPallate(6);
		
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20)).setText(StringConstant.MATCH_SETTING_DIFFICULTY_TITLE);
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20)).setPallate(6);
		
		// Realign after all text is set so the sizes match the new strings, then close the popup
		// state and return to state 0.
		Util.reallignContainer(MenuHandler.getInstance().getWorldCupMatchScreenContainer());
		isSaved = false;	
		OversUnlockPopupMenu.getInstance().reset();
		currentState = 0;
		// show the tournament result screen once after the tournament ends
		if(isComplete && !TournamentDiseigner.getIsResultShown()[Constants.CURRENT_TOURNAMENT_STATE]){
			// The shown flag is set and saved before the switch, so the result screen appears once
			// per tournament. The user won only if their country id equals winnerid; the switch
			// goes to canvas state 25.
			TournamentDiseigner.getIsResultShown()[Constants.CURRENT_TOURNAMENT_STATE] = true;
			TournamentDiseigner.saveResult();
			boolean wonTournment = false;
			if(TournamentDiseigner.getCurrentTournament().getUserCountryId()==winnerid){
				wonTournment = true;
			}
			TournamentWinLooseMenu.getInstance().setWon(wonTournment, winnerid);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(25);
		}
	}
	
	/**
	 * Set by paint and cleared by reset; OnNextPressed ignores taps while it is false.
	 */
	boolean isPainting = false;
	/**
	 * State 0 leaves for canvas state 18; state 1 hands Back to the popup, so Back closes the
	 * topmost layer.
	 */
	public void OnBackPressed() {
		switch (currentState) {
		case 0:
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(18);
			
			break;
		case 1:
			OversUnlockPopupMenu.getInstance().OnBackPressed();
			break;
		}
	}
	
	String dayDate = null;
	String location = null;
	/**
	 * Does nothing until paint has run after reset, or when the tournament is complete. It copies
	 * the settings into Constants, with balls as overs times six (for example 5 overs gives 30),
	 * clears the engine's current tour and moves to canvas state 10.
	 */
	public void OnNextPressed() {
		if(isPainting){
			if(!TournamentDiseigner.getCurrentTournament().isComplete()){
				Constants.CURRENT_MATCH_COUNT = 1;
				Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel();
				Constants.TOTAL_BALLS = (TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex()) * 6);
				Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
						
						WorldOfCricketEngine.getInstance().setCurrentTour(null);
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(10);
			}
		}
	}

	/**
	 * Builds and shows a Yes/No dialog on the game activity and returns the shown dialog; index is
	 * the overs slot to unlock.
	 */
	public AlertDialog getAlerDialog(String string,final int index){
		AlertDialog.Builder alertDialog =	 new AlertDialog.Builder(CricketGameActivity.getInstance())
		 .setTitle(StringConstant.CONFIRM_UNLCOK_TITLE)
		 .setMessage(string)
		.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
					// Too few coins, e.g. 3000 against a cost of 5000, saves the current canvas
					// state in InAppPurchaseMenu and switches to state 21 without unlocking
					// anything.
					if(Wallet.getInstance().getTotalCoins()<MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]){
						InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
					}else{
						// Indices 0 to 5 are handled alike: the coins are deducted, that overs
						// count is selected, marked unlocked, and the buttons are refreshed. Any
						// other index does nothing.
						switch (index) {
						case 0:
							if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]){
								
								Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]);
						
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(0);
								Constants.setOverUnLockAtIndex(0, true);
								resetoversData();
							}
							break;
						case 1:
							if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]){
								
								Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]);
						
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(1);
								Constants.setOverUnLockAtIndex(1, true);
								resetoversData();
							}
							break;
						case 2:
							if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]){
								
								Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]);
						
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(2);
								Constants.setOverUnLockAtIndex(2, true);
								resetoversData();
							}
							break;
						case 3:
							if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]){
								
								Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]);
						
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(3);
								Constants.setOverUnLockAtIndex(3, true);
								resetoversData();
							}
							break;
						case 4:
							if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]){
								
								Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]);
						
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(4);
								Constants.setOverUnLockAtIndex(4, true);
								resetoversData();
							}
							break;
						case 5:
							if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]){
								
								Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]);
						
								TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(5);
								Constants.setOverUnLockAtIndex(5, true);
								resetoversData();
							}
							break;
				
						default:
							break;
						}
					}
			}
		})
		.setNegativeButton(StringConstant.NO, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// No only closes the dialog; coins, selection and lock flags stay as they were.
				dialog.dismiss();
				
			}
		});
		return alertDialog.show();
	}
	
	
	/**
	 * Refreshes every overs button from the current settings and unlock flags, so a new unlock
	 * shows at once.
	 */
	private void resetoversData(){
		
		Container containerOvers = (Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 12);
		for (int i = 0; i < containerOvers.getSize(); i++) {
			MatchSettingMenuOversCustCtrl overs = (MatchSettingMenuOversCustCtrl)containerOvers.getChild(i);
			overs.reset(i, TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(i), Constants.getIsOverUnlockedToPlay(i));
		}
	}
	

	/**
	 * Entering state 0 refreshes the overs buttons so unlock changes made while another state was
	 * active are shown; other states are only stored.
	 */
	public void setCurrentState(int index){
		
		currentState = index;
		switch (currentState) {
		case 0:
			resetoversData();
			break;

		default:
			break;
		}
	}
	
}
