/*
 * Drives a single shared screen for upgrading the players of one country at a time. load builds
 * the layout from a menu resource and places the buttons. reset picks the starting country and
 * rebuilds the flag picker. update, paint and the pointer methods then run each frame and for each
 * touch. Behaviour splits on canvas state 3: there, only the batting and bowling teams of the
 * current innings can be picked, through flag controls 15 and 16; in other states a scrolling
 * TeamFlagContainer offers the countries. The country on show is held in userCurrentScreenId, and
 * when it changes setCountryName renames the header and loadCountry refills scroll container 9
 * with one row per player. reset and update look up controls in the loaded container, so load must
 * run first.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.util.ArrayList;

public class AllTeamUpgradeMenu {

	/**
	 * getInstance creates this on its first call, without any locking.
	 */
	private static AllTeamUpgradeMenu instance;
	
	
	
	public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];

	
	/**
	 * Flag picker that is scrolled outside state 3. It is created only in reset while allowReset
	 * is set, so every method that touches it relies on reset having run. In state 3 it holds just
	 * the two innings teams and is used only for paintborder.
	 */
	private  TeamFlagContainer userflagContainer;
	
	/**
	 * Country whose players are listed, with -1 meaning none chosen yet. Setting -1 through
	 * setUserCurrentScreenId arms allowReset, so the next reset rebuilds the flag picker and the
	 * list.
	 */
	int userCurrentScreenId = -1;
	/**
	 * True only while a touch that began inside control 10 is still going on. Drags and releases
	 * reach the flag picker only for a touch whose press it received.
	 */
	boolean userPointerPressed  = false;
	/**
	 * Country picked by tapping flag 15 or 16 in state 3. setCountryName compares it with
	 * userCurrentScreenId to spot a change.
	 */
	private int selectedScreenId = -1;
	/**
	 * When the country changes, time stamps the change and reallign is set. setCountryName then
	 * reloads the list and puts time back to -1.
	 */
	long time = -1;
	boolean reallign = false;
	 
	/**
	 * Batting and bowling team ids of the current innings. reset reads them in state 3, and flags
	 * 15 and 16 draw them.
	 */
	int batTeamId = -1,  bowlTeamId  = -1;
	boolean allowReset  = false;
	
	private int offset  = Util.getScaleValue(2, Constants.yScale);
	
	boolean isEasyPressed = false, isMediumPressed = false, isHardPressed = false;
	
	Button leftButton = new Button(), rightButton = new Button();
	
	
	/**
	 * Set by OnBackPressed so that pointerReleased does not pass the same release to the container
	 * after the screen is left. That release clears it again.
	 */
	boolean backPressed = false;
	
	/**
	 * Set by setPLayerUpgraded and used up by reset. reset hands it to the restored selected row
	 * as its upgrade effect flag, then clears it.
	 */
	boolean isPLayerUpgraded  = false; 
	
	public int whiteBlend = 0xffffffff; 
	public int greenBlend = 0xff00ff00; 
	
	int backUpPlayerSelected = -1;
	
	

	/**
	 * Height of each player row: 53 units scaled by the vertical screen scale.
	 */
	private int controlHeight = Util.getScaleValue(53, Constants.yScale);
	/**
	 * The selection is kept both as a player id and as that player's row index in container 9; -1
	 * means nothing is selected.
	 */
	private int selectedPlayerId = -1;
	private int selectedPlayerIndex = -1;

	public static AllTeamUpgradeMenu getInstance(){
		if(instance == null){
			instance = new AllTeamUpgradeMenu();
		}
		return instance;
	}

	/**
	 * Runs each frame and polls for a change of country. Outside state 3 it also turns the flag
	 * picker border off on every call.
	 */
	public void update() {
		

		setCountryName();
		
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState()!= 3)
			userflagContainer.setBoderEnabel(false);

	}

	/**
	 * The container is painted first and the back button on top of it; the next button is placed
	 * in loadButtons but is not painted.
	 */
	public void paint(Canvas g, Paint pt) {
		
		MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer().paintUI(g, pt);
		paintButtons(g, pt);

	}
	
	/**
	 * Every press goes to the container and to the buttons. The flag picker also gets it, but only
	 * outside state 3 and only inside the on-screen rect of control 10; that case also sets
	 * userPointerPressed.
	 */
	public void pointerPressed(int x, int y) {
		
		MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer().pointerPressed(x, y);

		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState()!= 3){
			Control userContainer = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 10);
			if(Util.isInActualRect(userContainer, x, y)){
				userflagContainer.pointerPressed(x, y);
				userPointerPressed = true;
			}
		}
		

		onButtonPressed(x, y);
	}

	public void pointerDragged(int x, int y) {

		MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer().pointerDragged(x, y);

		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState()!= 3)			
			if(userPointerPressed){
				userflagContainer.pointerDragged(x, y);
			}
	
	}
	
	/**
	 * The buttons are checked first because a back release changes the screen state. After a back
	 * release, the container and picker never see the release and backPressed is cleared.
	 * Otherwise the picker receives the release together with control 13's actual x and y.
	 */
	public void pointerReleased(int x, int y) {
		
		onButtonReleased(x, y);

		if(backPressed == false){
			MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer().pointerReleased(x, y);

			if(WorldOfCricketCanvas.getWorldOfCricketCanvasState()!= 3){ 
				Control userFlagContainer = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 13);

				if(userPointerPressed){
					userflagContainer.pointerReleased(x,y,Util.getActualX(userFlagContainer), Util.getActualY(userFlagContainer));
					userPointerPressed = false;
				}
			}	
			
		}else{
			backPressed = false;
		}

	}
	

	/**
	 * Builds the layout from the upgradePlayer.menuex resource. The layout is designed at 1280 by
	 * 800 and scaled to the screen. It then installs the event handler, styles several controls
	 * and realigns. Any exception inside the try is caught and ignored, and the styling steps
	 * after it run regardless.
	 */
	public void load(){
		
		loadButtons();
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);


			
			MenuHandler.getInstance().setAllPlayerUpgradeMenuContainer(Util.loadContainer(GTantra.getFileByteData("/upgradePlayer.menuex",CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event e) {
					// Events 4 and 0 from flags 15 and 16 change selectedScreenId only in state 3.
					// update then picks up the change through setCountryName.
					if(e.getEventId() == 4 || e.getEventId() == 0){
						switch (e.getSource().getId()) {
						case 15:
							if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3)
								selectedScreenId = batTeamId;
							
							break;
						case 16:
							if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3)
								selectedScreenId = bowlTeamId;

							break;

						default:
							break;
						}
					}
				}
			});

		} catch (Exception e) {
		} 
		
		ResourceManager.getInstance().clear();
		Control testControl = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 3);
		testControl.setBgColor(0xff353D6B); 
		testControl.setSelectionBgColor(0xff353D6B);
		testControl.setBorderColor(0xffffffff);
		testControl.setSelectionBorderColor(0xffffffff);
		testControl.setBgType(2);
		
		
		testControl = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 0);
		testControl.setBorderColor(0xffffffff);
		testControl.setBgColor(0xAA000000);
		
		testControl = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 1);
		testControl.setBorderColor(0xffffffff);
		testControl.setBgColor(0xCC000000);
		
		
		Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 9).setHeightWeight(95);
		
		testControl = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 10);
		testControl.setBgColor(0xCC1E1F23);
		testControl.setSelectionBgColor(0xCC1E1F23);

		
		// Realigned after the size and weight changes, so that the scroll container width read
		// below reflects them.
		Util.reallignContainer(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer());
		
		ScrollableContainer scrollContiner = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 8);
		// Container 8 is emptied and given one full-width row built with index -1, sequence -1 and
		// no player. The per-player rows go into container 9 in loadCountry.
		scrollContiner.removeAll();
		AllPlayerUpgradeMenuPlayerCustomControl playerCustomControl = new AllPlayerUpgradeMenuPlayerCustomControl(-1, -1 , scrollContiner.getWidth(), controlHeight, null, -1, false);
		playerCustomControl.setWidth(scrollContiner.getWidth());
		playerCustomControl.setHeight(controlHeight);
		playerCustomControl.setBorderColor(0xffffffff);
		scrollContiner.addChildren(playerCustomControl);
		
		
		
		Util.reallignContainer(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer());

		

	}

	/**
	 * Spots a change of the country on show: from selectedScreenId in state 3, otherwise from the
	 * picker's current country. Header label 6 gets the country short name at once, but the list
	 * waits. Outside state 3 the list reloads only when update runs 1000 ms or more after the last
	 * change. For example, scrolling past three flags within a second reloads once, for the last
	 * flag. In state 3 the list reloads in the same call.
	 */
	private void setCountryName() {
		
		
		
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
			if(selectedScreenId != userCurrentScreenId){
				TextControl label = (TextControl) Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 6);
				label.setPallate(9);
				label.setSelectionPallate(9);
				label.setText(PlayerManager.getCountryShortName(selectedScreenId));
				userCurrentScreenId = selectedScreenId;
				reallign = true;
				time = System.currentTimeMillis();

			}

		}
		else if(userflagContainer.getCountryId() != userCurrentScreenId){
			TextControl label = (TextControl) Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 6);
			label.setPallate(9);
			label.setSelectionPallate(9);
			label.setText(PlayerManager.getCountryShortName(userflagContainer.getCountryId()));
			userCurrentScreenId = userflagContainer.getCountryId();
			reallign = true;
			time = System.currentTimeMillis();
		}
		
		
		if(reallign){
			if(time != -1)	{
				
				if(System.currentTimeMillis() - time >= 1000 || WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
					loadCountry(userCurrentScreenId);
					Util.reallignContainer(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer());
					reallign = false;
					time = -1;
				}
			}

		}

	}

	/**
	 * Passing -1 arms allowReset; any other id is only stored and leaves allowReset as it was.
	 */
	public void setUserCurrentScreenId(int userCurrentScreenId) {
		this.userCurrentScreenId = userCurrentScreenId;
		if(this.userCurrentScreenId == -1){
			allowReset = true;
			
			
		}
	}

	/**
	 * Prepares the screen each time it is shown. If no country is set, it fills one in: in state 3
	 * the batting or bowling team, chosen by isBatting; otherwise the default country. It rebuilds
	 * the picker and list only when allowReset is set. It then restores the earlier player
	 * selection and chooses which flag control is visible.
	 */
	public void reset() {
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState()== 3){
			batTeamId = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
			bowlTeamId = WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId();
			
			if(WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 41){
				
				if(userCurrentScreenId == -1){
					if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting())
						userCurrentScreenId  = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
					else
						userCurrentScreenId  = WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId();
				}

			}else{
				if(userCurrentScreenId == -1){
					if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting())
						userCurrentScreenId  = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
					else
						userCurrentScreenId  = WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId();
				}
			}

			if(allowReset)	{

				// In state 3 the picker holds only the two innings teams, and its position is
				// worked out from control 12's actual coordinates.
				userflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT);
				userflagContainer.portCalculations();
				int arr[] = {batTeamId, bowlTeamId };
				userflagContainer.loadFlags(arr);

				Control fController = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 12);

				userflagContainer.calculateShifter(Util.getActualX(fController), Util.getActualY(fController));

			}

		}else{
			if(userCurrentScreenId == -1)
				userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
			if(allowReset){

				userflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT);
				userflagContainer.portCalculations();
				userflagContainer.load();
				Control fController = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 12);
				userflagContainer.calculateShifter(Util.getActualX(fController), Util.getActualY(fController));
			}

		}

		// The selection is saved and cleared so that loadCountry builds the list without one. It
		// is put back afterwards if a row had been selected.
		int backUpPlayerId = getSelectedPlayerId();
		int backUpPlayerIndex = getSelectedPlayerIndex();

		setSelectedPlayerId(-1);
		setSelectedPlayerIndex(-1);
		
		if(allowReset){
			// After the list loads, userCurrentScreenId is set to -1 so that the following
			// setCountryName sees a change and writes the header. In state 3 this reloads the list
			// again in that same call. Outside state 3, when the picker reports a country, the
			// reload waits for an update 1000 ms later.
			loadCountry(userCurrentScreenId);
			if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3){
				userflagContainer.setFlagIndex(userCurrentScreenId);
			}else{
				selectedScreenId = userCurrentScreenId;
			}
			userCurrentScreenId = -1;
			setCountryName();
			allowReset = false;
			
		}

		// The restored index must still name a child of container 9 after loadCountry, because
		// getChild is called on it directly.
		if(backUpPlayerIndex != -1){
			setSelectedPlayerId(backUpPlayerId);
			setSelectedPlayerIndex(backUpPlayerIndex);
			
			((AllPlayerUpgradeMenuPlayerCustomControl)((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 9)).getChild(getSelectedPlayerIndex())).setPlayUpgradeEffect(isPLayerUpgraded);

			isPLayerUpgraded = false;
			
		}
		
		
		// State 3 shows the two-team control 14 and hides picker control 13; other states do the
		// reverse. Skipping the wrap size calculation keeps the hidden control out of the
		// realigned layout.
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
			Control leftFlag = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 14);
			leftFlag.setVisible(true);
			leftFlag.setSelectable(true);
			leftFlag.setSkipParentWrapSizeCalc(false);
			
			Control userFlag = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 13);
			userFlag.setVisible(false);
			userFlag.setSelectable(false);
			userFlag.setSkipParentWrapSizeCalc(true);
			
			
		}else{
			Control leftFlag = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 14);
			leftFlag.setVisible(false);
			leftFlag.setSelectable(false);
			leftFlag.setSkipParentWrapSizeCalc(true);

			Control userFlag = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 13);
			userFlag.setVisible(true);
			userFlag.setSelectable(true);
			userFlag.setSkipParentWrapSizeCalc(false);

			
		}
		
		TextControl testControl = (TextControl) Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 11);
		testControl.setPallate(9);
		testControl.setSelectionPallate(9);
		testControl.setText(StringConstant.SELECT_TEAM);
		
		testControl = (TextControl) Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 7);
		testControl.setPallate(9);
		testControl.setSelectionPallate(9);
		testControl.setText(StringConstant.UPGRADE_PLAYERS);
		
		
		Util.reallignContainer(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer());
		

	}

	
	public void setSelectedPlayerIndex(int selectedPlayerIndex) {
		this.selectedPlayerIndex = selectedPlayerIndex;
	}
	public int getSelectedPlayerIndex() {
		return selectedPlayerIndex;
	}
	
	public void setSelectedPlayerId(int selectedPlayerId) {
		this.selectedPlayerId = selectedPlayerId;
	}
	public int getSelectedPlayerId() {
		return selectedPlayerId;
	}
	
	/**
	 * Replaces every row of container 9 with one row per player of the country, in team list
	 * order, using i as the row index. A row is flagged for a video upgrade only when four things
	 * hold. The player's sequence id must equal the team's current video upgrade index, FTUE must
	 * be complete, upgrade options must remain, and a rewarded video must be available. When no
	 * options remain, the handler moves on to the next player instead and the row is not flagged.
	 */
	public void loadCountry(int countryID){
		ScrollableContainer scrollContiner = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 9);
		scrollContiner.removeAll();
		for(int i=0;i<PlayerManager.getInst().getTeamList(countryID).size();i++){
			Player player = (Player) PlayerManager.getInst().getTeamList(countryID).get(i);
			boolean isNewVideoPlayer  =false;
			int currentPlayerUpgradeIndex = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(PlayerManager.getInst().getTeamID(player));
			if( player.getPlayerSequenceId() == currentPlayerUpgradeIndex ){
				if( FtueManager.getInstance().isFtueComplete()){
					ArrayList<UpgradeLevel> upgradeList = UpgradeManager.getInst().getUpgradeOptions(player);
					if( upgradeList.size() > 0 ){
						if( RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
							isNewVideoPlayer  = true;
						}
					}else{
						UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(PlayerManager.getInst().getTeamID(player));
					}
				}
			}
			AllPlayerUpgradeMenuPlayerCustomControl playerCustomControl = new AllPlayerUpgradeMenuPlayerCustomControl(i, player.getPlayerSequenceId() , scrollContiner.getWidth(), controlHeight, player, countryID , isNewVideoPlayer);
			playerCustomControl.setWidth(scrollContiner.getWidth());
			playerCustomControl.setHeight(controlHeight);
			playerCustomControl.setBorderColor(0xffffffff);
			scrollContiner.addChildren(playerCustomControl);

		}
		Util.reallignContainer(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer());

	
	}

	/**
	 * Draws the custom controls by id. Controls 15 and 16 draw the batting and bowling flags, with
	 * a picker border around whichever team is on show. Control 13 draws the picker outside state
	 * 3, and control 5 draws the flag of the country on show. Other ids draw nothing.
	 */
	public void paintCustomControl(Canvas g, int id, int identifier, int actualX, int actualY, int preferredWidth, int preferredHeight, Paint pt) {
		switch (id) {
		case 15:
				GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(batTeamId), actualX, actualY,0, true,100,pt);
				if(userCurrentScreenId == batTeamId){
					userflagContainer.paintborder(0, 0xffffffff, 0xffffff00, actualX, actualY, preferredWidth, preferredHeight, userflagContainer.getBorderThickness(), g,pt);
				}
			break;
		case 16:
			GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(bowlTeamId), actualX, actualY,0, true,100,pt);
			if(userCurrentScreenId == bowlTeamId){
				userflagContainer.paintborder(0, 0xffffffff, 0xffffff00, actualX, actualY, preferredWidth, preferredHeight, userflagContainer.getBorderThickness(), g,pt);
			}
			
			break;
			case 13:
				if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3){
					userflagContainer.paint(g,pt);
				}
				break;
			case 5:
				GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(userCurrentScreenId), actualX, actualY,0, true,48,pt);
				
				break;
			
		default:
			break;
		}
		
	}

	public void customControlPointerPressed(int x, int y, int id) {
	}
	public void customControlPointerReleased(int x, int y, int id) {
	}

	public void customControlPointerDragged(int x, int y, int id) {
	}
	
	/**
	 * Puts back at the bottom left and next at the bottom right, each inset by 15 scaled units
	 * from its side and by scaled padding from the bottom. For example, with an 800 high screen, a
	 * 60 high button and a scaled padding of 5, y is 800 - (60 + 5) = 735.
	 */
	private void loadButtons(){
		int paddingLR = Util.getScaleValue(15, Constants.xScale);
		int pedding  =Util.getScaleValue(5, Constants.yScale);
		
		//left
		int x = paddingLR;
		int y;
		int width = Constants.BUTTON_BG.getWidth();
		int height = Constants.BUTTON_BG.getHeight();
		
		y = Constants.SCREEN_HEIGHT - ( height  +  pedding);
		
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, x, y, width, height);
		
		//right
		x = Constants.SCREEN_WIDTH -  (width + paddingLR);
		y = Constants.SCREEN_HEIGHT - ( height  +  pedding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, x, y, width, height);
	}
	
	private void paintButtons(Canvas g, Paint pt) {
		leftButton.paint(g, pt);
	}
	
	private void onButtonPressed(int x, int y) {
		
		if(leftButton.isButtonPressed(x, y)){
			
		}else if( rightButton.isButtonPressed(x, y)){
			
		}
		
		
		
	}

	/**
	 * Only the back button acts: a release on it plays sound 17 and leaves the screen. A release
	 * on the next button does nothing.
	 */
	private void onButtonReleased(int x, int y) {

		if(leftButton.isButtonReleased(x, y)){
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
			
		}else if( rightButton.isButtonReleased(x, y)){
			
		}
		
	}

	/**
	 * Goes to engine state 26 when in canvas state 3, otherwise to canvas state 2. It then sets
	 * backPressed so the release in progress is not passed on.
	 */
	public void OnBackPressed() {
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
			WorldOfCricketEngine.setWorldOfCricketEngineState(26);
		}else{
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
		}
		backPressed = true;
	}
	
	public void setPLayerUpgraded(boolean isPLayerUpgraded) {
		this.isPLayerUpgraded = isPLayerUpgraded;
	}
	
	/**
	 * Renames the selected row only when its player has the given id. The row is found through the
	 * stored selected index in container 9.
	 */
	public void changeName(int playerId ,int playerSequenceId , String result){
		if(getSelectedPlayerId() != -1){
			Player player =((AllPlayerUpgradeMenuPlayerCustomControl)((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 9)).getChild(getSelectedPlayerIndex())).getPlayer();
			if(player.getPlayerId() ==  playerId){
				((AllPlayerUpgradeMenuPlayerCustomControl)((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 9)).getChild(getSelectedPlayerIndex())).setName(result);	
			}
		}
	}
	
}
