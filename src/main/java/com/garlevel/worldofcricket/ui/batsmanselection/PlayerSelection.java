/*
 * Runs the batsman-picking screen. load builds the menu container from a layout file and sets up
 * the two bottom buttons. reset prepares the screen each time it is shown: it lists the current
 * inning's batsmen as rows in container 9 and sets the prompt for picking the striker or the
 * non-striker. paint and the pointer methods then run the screen frame by frame. Releasing the
 * right button passes the selected index to setPlayerIndex, which records that batsman in the
 * engine and then either calls reset for the second pick or changes the engine state. load must
 * run before reset, paint or any pointer call, because they all look up controls in the container
 * it builds.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.animlib.ENAnimation;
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
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.util.ArrayList;

/**
 * A single shared instance comes from getInstance, so the selection, blink and hint state stay the
 * same between showings of the screen.
 */
public class PlayerSelection {

	private static PlayerSelection instance;
	private int CountryId;
	public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];
	/**
	 * Read by reset: when a previous selection is restored, this flag goes to that row's
	 * setPlayUpgradeEffect and is then cleared, so the effect is requested once.
	 */
	boolean isPLayerUpgraded = false;
	public void setPLayerUpgraded(boolean isPLayerUpgraded) {
		this.isPLayerUpgraded = isPLayerUpgraded;
	}

	/**
	 * These are the two end colours of the blink on prompt text control 7, and paint blends
	 * between them.
	 */
	public int whiteBlend = 0xFFFFFFFF;
	public int greenBlend = 0xFF00FF00;
	
	int backUpPlayerSelected = -1;
	public static PlayerSelection getInstance() {
		if (instance == null) {
			instance = new PlayerSelection();
		}
		return instance;
	}

	/**
	 * When this is true at reset, the list's start animation is marked finished and the previous
	 * selection is restored. reset sets it back to false at its end.
	 */
	private boolean startAnimationOver = false;

	public void setStartAnimationOver(boolean startAnimationOver) {
		this.startAnimationOver = startAnimationOver;
	}

	public boolean isStartAnimationOver() {
		return startAnimationOver;
	}

	/**
	 * Row height for every player control: 53 scaled by the vertical screen scale.
	 */
	private int controlHeight = Util.getScaleValue(53, Constants.yScale);
	/**
	 * A value of -1 means nothing is selected. selectedPlayerIndex indexes both the current
	 * inning's batsman list and the children of container 9, which loadCountry adds in the same
	 * order.
	 */
	private int selectedPlayerId = -1;
	private int selectedPlayerIndex = -1;
	/**
	 * Blink phase: the counter rises past maxBlinkCounter, then drops to 0 and flips forword.
	 */
	int blinkCounter = 0;
	int maxBlinkCounter = 15;
	boolean forword = true;
	/**
	 * Holds 0 while the striker is being picked and 1 while the non-striker is being picked. reset
	 * sets it and setPlayerIndex reads it. If both batsmen are already set, reset leaves the old
	 * value in place.
	 */
	int CurrentState = -1;

	public void update() {

	}

	public void paint(Canvas c, Paint paintObject) {
		// Full alpha is set first so the container is not drawn with a fade left by earlier
		// drawing; the buttons are drawn after the container so they sit on top of it.
		paintObject.setAlpha(255);
		MenuHandler.getInstance().getPlayerSelectionMenuContainer().paintUI(c, paintObject);
		paintButtons(c, paintObject);
		
		// The prompt text is faded between green and white every frame; if the control is missing,
		// the blink is simply skipped.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 7);
		if(textControl != null){
			textControl.getFont().setColor(65);
			// Each frame adds one, and when the counter passes 15 it drops to 0 and the direction
			// flips, so each phase lasts 16 frames. Both branches count the same way; only the
			// flag differs.
			if(forword){
				blinkCounter++;
				if(blinkCounter > maxBlinkCounter){
					blinkCounter = 0;
					forword = false;
				}
			}else{
				blinkCounter++;
				if(blinkCounter > maxBlinkCounter){
					blinkCounter = 0;
					forword = true;
				}
			}
			
			// The ratio is blinkCounter/15, so a counter of 5 gives 0.333. The two colour
			// arguments swap places in the other phase, so the colour sweeps back the other way.
			if(forword){
				textControl.getFont().getFontStyle().setFontColor(WorldOfCricketProjectHelper.blend(greenBlend, whiteBlend, (float)blinkCounter/(float)maxBlinkCounter));
			}else{
				textControl.getFont().getFontStyle().setFontColor(WorldOfCricketProjectHelper.blend(whiteBlend, greenBlend, (float)blinkCounter/(float)maxBlinkCounter));
			}
		}
	}

	public void pointerPressed(int x, int y) {
		// The container gets the touch first, then the buttons.
		MenuHandler.getInstance().getPlayerSelectionMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getPlayerSelectionMenuContainer().pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getPlayerSelectionMenuContainer().pointerReleased(x, y);
		onButtonReleased(x, y);
	}

	public void load() {
		// The buttons are set up first because reset later reads rightButton's bounds. Resource
		// slot 0 holds the Arial bold font and no image while the layout loads, and the manager is
		// cleared on both the failure path and the success path.
		loadButtons();
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout is designed at 1280x800 and scaled to the real screen size.
			MenuHandler.getInstance().setPlayerSelectionMenuContainer(
					Util.loadContainer(GTantra.getFileByteData("/playerSelection.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true));

			MenuHandler.getInstance().getPlayerSelectionMenuContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						event.getSource().getId();
					}
				}
			});

		} catch (Exception e) {
			// The resources are cleared before rethrowing, so a failed load does not leave the
			// font registration in place.
			ResourceManager.getInstance().clear();
			throw new RuntimeException("Unable to load player selection layout", e);
		}

		ResourceManager.getInstance().clear();
		// Control 3 gets the same opaque fill and white border for its normal and selected looks,
		// with background type 2.
		Control bg = Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 3);
		{
			bg.setBgColor(0xff353d6b);
			bg.setSelectionBgColor(0xff353d6b);
			bg.setBorderColor(0xffffffff);
			bg.setSelectionBorderColor(0xffffffff);
			bg.setBgType(2);
		}

		// Controls 0 and 1 get white borders over translucent black, with 0xaa and 0xcc alpha.
		// Control 1's start animation timer is set to 250; this is the same animation that reset
		// and checkMenueStartAnimOver read.
		bg = Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 0);
		bg.setBorderColor(0xffffffff);
		bg.setBgColor(0xaa000000);

		bg = Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 1);
		bg.setBorderColor(0xffffffff);
		bg.setBgColor(0xcc000000);
		bg.getStartAnimation().setMaxTimer(250f);

		// The list height weight is changed before the realign, so the layout pass takes it into
		// account.
		Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 9).setHeightWeight(95);
		Util.reallignContainer(MenuHandler.getInstance().getPlayerSelectionMenuContainer());
		// Container 8 is emptied and given one row built with index -1, sequence -1 and no player.
		// The second realign lays that row out.
		ScrollableContainer scrollableContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 8);
		scrollableContainer.removeAll();

		PlayerSelectionPlayerCustomControl sectionPlayerCustomControl = new PlayerSelectionPlayerCustomControl(-1, -1, scrollableContainer.getWidth(), controlHeight, null, false);
		sectionPlayerCustomControl.setWidth(scrollableContainer.getWidth());
		sectionPlayerCustomControl.setHeight(controlHeight);
		sectionPlayerCustomControl.setBorderColor(0xffffffff);
		scrollableContainer.addChildren(sectionPlayerCustomControl);
		Util.reallignContainer(MenuHandler.getInstance().getPlayerSelectionMenuContainer());
	}

	public void unload() {

		MenuHandler.getInstance().setPlayerSelectionMenuContainer(null);

	}

	/**
	 * Must be called after load. The current selection is saved and then cleared, and it is
	 * restored below only if the start animation is already over; otherwise the screen opens with
	 * nothing selected.
	 */
	public void reset() {
		blinkCounter = 0;
		forword = true;
		SoundManager.getInstance().playSound(15);
		int backUpPlayerId = getSelectedPlayerId();
		int backUpPlayerIndex = getSelectedPlayerIndex();
		setSelectedPlayerId(-1);
		setSelectedPlayerIndex(-1);
		
		// The prompt and CurrentState depend on which batsman the user inning still lacks.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 7);
		textControl.setPallate(65);
		textControl.setSelectionPallate(65);
		if(!WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isStrikeBatsManSet()){
			textControl.setText(StringConstant.SELECT_STRIKE_BATSMAN);
			CurrentState = 0;
		}
		
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()){
			textControl.setText(StringConstant.SELECT_NON_STRIKE_BATSMAN);
			CurrentState = 1;
		}
		
		// Rebuilds the rows for the batting team. saveRms runs after this, so it comes after any
		// currentPlayerUpradedFullyMovetoNext call made in loadCountry.
		loadCountry(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBattingTeamId());
		UpgradeVideoRewardHandler.getInstance().saveRms();
		((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 1)).getStartAnimation().setIsAnimationOver(
				isStartAnimationOver());
		if (isStartAnimationOver()) {
			// The restored index is also used as a child index of container 9. The upgrade flag is
			// applied to that row and then cleared, so it is not applied again on the next reset.
			if (backUpPlayerId != -1 && backUpPlayerIndex != -1) {
				setSelectedPlayerId(backUpPlayerId);
				setSelectedPlayerIndex(backUpPlayerIndex);
				((PlayerSelectionPlayerCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance()
						.getPlayerSelectionMenuContainer(), 9)).getChild(getSelectedPlayerIndex())).setPlayUpgradeEffect(isPLayerUpgraded);
				isPLayerUpgraded = false;
			}
		}
		// In FTUE states 4 and 5, the hint rectangle covers the right button and input is turned
		// off.
		if(FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isBatsmanAlreadyTrained() && (FtueManager.getInstance().getCurrentFtueState() == 4 || FtueManager.getInstance().getCurrentFtueState() == 5))
		{
			//Getting proper button position
			int blockX = rightButton.getButtonX();
			int blockY = rightButton.getButtonY();
			int blockWidth = rightButton.getButtonW();
			int blockHeight = rightButton.getButtonH();
			FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockWidth, blockHeight);
			FtueManager.getInstance().setFtueInputEnable(false);
			
		}
		
		
		// In FTUE state 18, after more than maxMatchesForUpgrade matches, the rectangle covers the
		// first row's upgrade button and input is turned on. The button's screen position is the
		// row's actual position plus the button offset.
		if(FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isBatsmanAlreadyTrained() && FtueManager.getInstance().getMatchesPlayed() > FtueManager.maxMatchesForUpgrade && FtueManager.getInstance().getCurrentFtueState() == 18)
		{
			PlayerSelectionPlayerCustomControl contol = ((PlayerSelectionPlayerCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance()
					.getPlayerSelectionMenuContainer(), 9)).getChild(0));
			int blockX = Util.getActualX(contol) + contol.getUpgradeButtonX();
			int blockY = Util.getActualY(contol) + contol.getUpgradeButtonY();
			int blockWidth = contol.getUpgradeButtonW();
			int blockHeight = contol.getUpgradeButtonH();
			FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockWidth, blockHeight);
			FtueManager.getInstance().setFtueInputEnable(true);
			
		}
		
		// The next reset plays the start animation again unless setStartAnimationOver(true) is
		// called first. holdTime starts the 3000 ms delay before the hand hint appears.
		setStartAnimationOver(false);
		holdTime = System.currentTimeMillis();
	}

	/**
	 * Stores the team id used for the flag in paintCustomControl, then rebuilds list 9 with one
	 * row per batsman of the current inning, so row i matches batsman i.
	 */
	public void loadCountry(int countryID) {
		CountryId = countryID;
		ScrollableContainer scrollableContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 9);
		scrollableContainer.removeAll();

		/* For Each Player */
		{

			for (int i = 0; i < WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().size(); i++) {
				PlayingPlayer playingPlayer = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(i);
				boolean isVideoControl = false;
				int upgradeIndex = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(PlayerManager.getInst().getTeamID(playingPlayer));
				// A row gets the video option only when all of these hold: its sequence id is the
				// team's current upgrade index, the FTUE is complete, the player still has upgrade
				// options, and a rewarded ad is available. If no options are left, the handler is
				// told to move to the next player, and this row has no video option.
				if (playingPlayer.getPlayerSequenceId() == upgradeIndex && FtueManager.getInstance().isFtueComplete()) {
					ArrayList<UpgradeLevel> upgrades = UpgradeManager.getInst().getUpgradeOptions(playingPlayer);
					if (upgrades.size() > 0) {
						if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
							isVideoControl = true;
						}
					} else {
						// No upgrade options left for this player, move to the next one
						UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(PlayerManager.getInst().getTeamID(playingPlayer));
					}

				}
				PlayerSelectionPlayerCustomControl sectionPlayerCustomControl = new PlayerSelectionPlayerCustomControl(i, playingPlayer.getPlayerSequenceId(), scrollableContainer.getWidth(), controlHeight, playingPlayer, isVideoControl);
				sectionPlayerCustomControl.setWidth(scrollableContainer.getWidth());
				sectionPlayerCustomControl.setHeight(controlHeight);
				sectionPlayerCustomControl.setBorderColor(0xffffffff);
				scrollableContainer.addChildren(sectionPlayerCustomControl);
			}
			Util.reallignContainer(MenuHandler.getInstance().getPlayerSelectionMenuContainer());

		}
	}

	public void OnBackPressed() {

	}

	/**
	 * Only id 5 is drawn: the batting team's flag at x, y. Any other id draws nothing.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paint) {

		switch (id) {
		case 5: {

			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, true, 48f, paint);

			break;
		}

		}
	}

	public void setSelectedPlayerId(int selectedPlayerId) {
		this.selectedPlayerId = selectedPlayerId;
	}

	public int getSelectedPlayerId() {
		return selectedPlayerId;
	}

	public void setSelectedPlayerIndex(int playerIndex) {
		this.selectedPlayerIndex = playerIndex;
	}

	public int getSelectedPlayerIndex() {
		return selectedPlayerIndex;
	}

	/**
	 * An index of -1, meaning nothing is selected, does nothing. In state 0 the previous striker
	 * is unloaded, the chosen batsman becomes striker with status 3, and the strike flag is set.
	 * If the non-striker is still missing, reset switches the screen to that pick; otherwise the
	 * engine goes to state 26, the view is reset, and afterBallThrown(false) is called.
	 */
	private void setPlayerIndex(int playerIndex) {
		if (playerIndex != -1) {
			if(CurrentState == 0){
				WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getStrikeBatsman());
				WorldOfCricketEngine.getInstance().setStrikeBatsman(playerIndex);
				((PlayingPlayer) (WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(playerIndex))).setCurrentPlayerStatus(3);
				WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().setStrikeBatsManSet(true);
				if(!WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()){
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
					reset();
				}else{
					WorldOfCricketEngine.setWorldOfCricketEngineState(26);
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
					WorldOfCricketEngine.getInstance().afterBallThrown(false);					
				}
			}else{
				// FTUE progress is saved when this pick happens during FTUE state 6.
				if (FtueManager.getInstance().isFtueOn()
						&& FtueManager.getInstance().getCurrentFtueState() == 6) {
					FtueManager.getInstance().saveRms();
				}
				WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getNonStrikeBatsman());
								
				WorldOfCricketEngine.getInstance().setNonStrikeBatsman(playerIndex);
				((PlayingPlayer) (WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(playerIndex))).setCurrentPlayerStatus(3);
				WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().setNonStrikeBatsManSet(true);
				if(Constants.CURRENT_PLAY_MODE_STATE != 2){
					if(WorldOfCricketEngine.IS_LOADED_FIRST_TIME){
						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
						WorldOfCricketEngine.IS_LOADED_FIRST_TIME = false;
					}else{
						WorldOfCricketEngine.setWorldOfCricketEngineState(26);
						WorldOfCricketEngine.getInstance().resetTheView(true, false);
						WorldOfCricketEngine.getInstance().afterBallThrown(false);
					}
				}else{
					WorldOfCricketEngine.IS_LOADED_FIRST_TIME = false;
					WorldOfCricketEngine.setWorldOfCricketEngineState(26);
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
					WorldOfCricketEngine.getInstance().afterBallThrown(false);
				}
				
			}
			
		}
	}

	/**
	 * Returns the striker while the striker flag is unset, the non-striker while only the
	 * non-striker flag is unset, and null otherwise. Test matches read the flags from the current
	 * inning; other matches read them from the user inning.
	 */
	public PlayingPlayer getOutBatsman() {

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {

			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			} else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()
					&& !WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isNonStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
			}

		} else {

			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			} else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isStrikeBatsManSet()
					&& !WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
			}
		}

		return null;
	}
	
	Button leftButton = new Button();
	Button rightButton = new Button();
	/**
	 * Both buttons use the background image's size and sit buttonYPadding above the bottom edge.
	 * The left button is buttonXPadding from the left edge and the right button the same distance
	 * from the right edge. For example, a width of 1280, a 120-wide button and padding of 15 put
	 * the right button at x 1145.
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(2, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
		
		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	
		handAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
	}
	ENAnimation handAnim;
	/**
	 * The hand hint stays hidden for 3000 ms after reset sets holdTime.
	 */
	final long inVisibleTime = 3000;
	long holdTime = 0;
	/**
	 * The right button is always drawn. The hand hint is skipped during FTUE states 4, 5 and 18,
	 * before the delay ends, and outside engine state 28.
	 */
	private void paintButtons(Canvas c, Paint paint) {
		rightButton.paint(c ,paint);
		if(FtueManager.getInstance().isFtueOn() && (FtueManager.getInstance().getCurrentFtueState() == 4 || FtueManager.getInstance().getCurrentFtueState() == 5 || FtueManager.getInstance().getCurrentFtueState() == 18))
		{
			return;
		}
		if(System.currentTimeMillis() - holdTime < inVisibleTime)
			return;
		if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 28)
		{
			c.save();
			// The hint is rotated 60 degrees around a point a quarter of the way into the button,
			// since >>2 divides by four; a button at x 1145 with width 120 gives a pivot x of
			// 1175. save and restore keep the rotation from affecting later drawing.
			c.rotate(60, rightButton.getButtonX() + (rightButton.getButtonW()>>2), rightButton.getButtonY() + (rightButton.getButtonH()>>2));
			handAnim.render(c, rightButton.getButtonX() + (rightButton.getButtonW()>>2), rightButton.getButtonY() + (rightButton.getButtonH()>>2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			c.restore();
		}
	}
	
	private void onButtonPressed(int x, int y) {
		// Because of the else-if, the right button is tested only when the left button does not
		// match.
		if (leftButton.isButtonPressed(x, y)) {
				
		} else if (rightButton.isButtonPressed(x, y)) {
			
		}
	}

	private void onButtonReleased(int x, int y) {
		// Only a right-button release acts, and it commits selectedPlayerIndex. A release over the
		// left button ends the check there.
		if(leftButton.isButtonReleased(x, y))
		{
		}
		else if(rightButton.isButtonReleased(x, y))
		{
			SoundManager.getInstance().playSound(17);
			setPlayerIndex(selectedPlayerIndex);
		}
		
	}
	/**
	 * Reports whether control 1's start animation has finished; load must have run first.
	 */
	public boolean checkMenueStartAnimOver() {
		return ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(),1)).getStartAnimation().isAnimationOver();
		
	}

}
