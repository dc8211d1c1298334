/*
 * Drives the bowler-selection screen through one shared instance. load() builds the menu container
 * from a layout file and positions two buttons. reset() refills the bowler list for the bowling
 * team and restores an earlier choice. paint() and the pointer handlers then run each frame and on
 * each touch. The container is held by MenuHandler, so load() must run before reset(), paint() or
 * the pointer methods, and unload() drops it. Releasing the right button makes the selected player
 * the current bowler and moves the engine to state 30.
 */
package com.garlevel.worldofcricket.ui.bowlerSelection;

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

public class BowlerSelection {

	private static BowlerSelection instance;
	public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];
	private boolean startAnimationOver=false;

	/**
	 * Height of every bowler row, 53 layout units scaled by the vertical screen factor; load() and
	 * loadCountry() both size their rows with it.
	 */
	private int controlHeight = Util.getScaleValue(53, Constants.yScale);

	/**
	 * Both selection fields use -1 for "nothing chosen". reset() clears them and restores them
	 * only under the conditions it checks.
	 */
	private int selectedPlayerId = -1;
	private int selectedPlayerIndex = -1;
	public int whiteBlend = 0xFFFFFFFF;
	public int greenBlend = 0xFF00FF00;
	/**
	 * Frame counter for the blinking prompt text. It counts up to maxBlinkCounter + 1 and then
	 * wraps, while forword records which way the colour fade currently runs.
	 */
	int blinkCounter =0;
	int maxBlinkCounter =15;
	boolean forword =true;
	private int CountryId;

	public BowlerSelection() {

	}

	public static BowlerSelection getInstance() {
		if (instance == null) {
			instance = new BowlerSelection();
		}
		return instance;
	}

	public void setStartAnimationOver(boolean startAnimationOver) {
		this.startAnimationOver = startAnimationOver;
	}

	public boolean isStartAnimationOver() {
		return startAnimationOver;
	}

	public void update() {

	}

	/**
	 * One-shot flag. reset() reads it to play the upgrade effect on the restored row and then
	 * clears it.
	 */
	boolean isPLayerUpgraded=false;

	public void setPLayerUpgraded(boolean isPLayerUpgraded) {
		this.isPLayerUpgraded = isPLayerUpgraded;
	}

	public void paint(Canvas c, Paint paintObject) {
		// Alpha is forced back to opaque so the container is not drawn with an alpha left by
		// earlier drawing.
		paintObject.setAlpha(255);

		MenuHandler.getInstance().getBowlerSelectionMenuContainer().paintUI(c, paintObject);


		paintButtons (c , paintObject);

		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 7);
		if (textControl != null) {
			textControl.getFont().setColor(65);
			// Both branches count the same way; only the direction flag differs. For example, with
			// maxBlinkCounter 15 the counter reaches 16, drops to 0 and flips forword, so each
			// direction lasts 16 frames and the ratio steps by 1/15.
			if(forword){
				blinkCounter++;
				if(blinkCounter>maxBlinkCounter){
					blinkCounter=0;
					forword=false;
				}}
			else{
				blinkCounter++;
				if(blinkCounter >maxBlinkCounter){
					blinkCounter = 0;
					forword=true;
				}
			}
		
	
			// The blend arguments swap with the direction, so the text fades one way between green
			// and white and then back.
			if(forword){
				textControl.getFont().getFontStyle().setFontColor(WorldOfCricketProjectHelper.blend(greenBlend,whiteBlend, (float)blinkCounter/maxBlinkCounter));
			}else{
				textControl.getFont().getFontStyle().setFontColor(WorldOfCricketProjectHelper.blend(whiteBlend,greenBlend, (float)blinkCounter/maxBlinkCounter));
			}
		}
	}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getBowlerSelectionMenuContainer().pointerPressed(x, y);
		// The container sees the touch first, then the bottom buttons are hit-tested on the same
		// coordinates.
		onButtonPressed (x , y);

	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getBowlerSelectionMenuContainer().pointerDragged(x, y);

	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getBowlerSelectionMenuContainer().pointerReleased(x, y);
		onButtonReleased (x , y);

	}


	public void load() {

		// The buttons are positioned first because reset() reads rightButton's bounds and
		// paintButtons() needs handAnim.
		loadButtons ();
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout was authored at 1280x800 and is scaled to the real screen size. The font
			// and image resource slots set just above are only needed while it is parsed.
			MenuHandler.getInstance().setBowlerSelectionMenuContainer(Util.loadContainer(
					GTantra.getFileByteData("/playerSelection.menuex", CricketGameActivity.getInstance())
					, 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getBowlerSelectionMenuContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					if (event.getEventId() == 4 || event.getEventId() == 0) {
						event.getSource().getId();
					}
				}
			});

		} catch (Exception e) {
			// Resources are cleared on the failure path as well, and the error is rethrown so a
			// missing layout stops the caller instead of leaving a null container.
			ResourceManager.getInstance().clear();
			throw new RuntimeException("Unable to load bowler selection layout", e);
		
		}
		ResourceManager.getInstance().clear();
		
		Control control = Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 3);
		control.setBgColor(0xff353d6b);
		control.setSelectionBgColor(0xff353d6b);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);
	
		control = Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 0);
		control.setBorderColor(0xffffffff);
	
		control.setBgColor(0xaa000000);

		control = Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 1);
		control.setBorderColor(0xffffffff);
	
		control.setBgColor(0xcc000000);
		// Control 1's start animation runs for 250 timer units. checkMenueStartAnimOver() and
		// reset() both read or set its finished state.
		control.getStartAnimation().setMaxTimer(250);

		Control backcontrol = Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 9);
		backcontrol.setHeightWeight(95);


		// The container is realigned before control 8's width is read, so that the placeholder row
		// gets its final width.
		Util.reallignContainer(MenuHandler.getInstance().getBowlerSelectionMenuContainer());
		ScrollableContainer bowlerContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 8));
		bowlerContainer.removeAll();
		// The placeholder row has no player and ids of -1. It is sized to match the container and
		// then realigned again.
		BowlerSelectionPlayerCustomControl playerCustomControl= new BowlerSelectionPlayerCustomControl(-1, -1,
				bowlerContainer.getWidth() , controlHeight, null,false);
		playerCustomControl.setWidth(bowlerContainer.getWidth());
		playerCustomControl.setHeight(controlHeight);
		playerCustomControl.setBorderColor(0xffffffff);
		bowlerContainer.addChildren(playerCustomControl);
		Util.reallignContainer(MenuHandler.getInstance().getBowlerSelectionMenuContainer());
}
	public void unload() {
		MenuHandler.getInstance().setBowlerSelectionMenuContainer(null);
	}

	public void reset() {
		blinkCounter=0;
		forword=true;

		// Bowler status is reset here only while the engine is on its first load. setPlayerIndex()
		// clears that flag once a bowler is confirmed.
		if(WorldOfCricketEngine.IS_LOADED_FIRST_TIME){
			WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
		}

		SoundManager.getInstance().playSound(15);

		// The previous choice is saved before clearing, because loadCountry() rebuilds every row
		// and the selection is restored afterwards only if the start animation had already
		// finished.
		int backUpPlayerId = getSelectedPlayerId();
		int backUpPlayerIndex = getSelectedPlayerIndex();
		setSelectedPlayerId(-1);
		setSelectedPlayerIndex(-1);
		
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 7);
		textControl.setPallate(65); 
		textControl.setSelectionPallate(65);
		textControl.setText(StringConstant.SELECT_BOWLER);
		// The team id passed here is also kept as CountryId, which selects the flag drawn for
		// custom control 5.
		loadCountry(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBowlingTeamId());
		UpgradeVideoRewardHandler.getInstance().saveRms();
		((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 1)).getStartAnimation().setIsAnimationOver(isStartAnimationOver());
		// getChildIndex() falls back to row 0 when no row matches, so the upgrade effect then
		// plays on the first row.
		if(isStartAnimationOver() && backUpPlayerId!=-1 && backUpPlayerIndex!=-1){
			setSelectedPlayerId(backUpPlayerId);
			setSelectedPlayerIndex(backUpPlayerIndex);
			if(isPLayerUpgraded){
				((BowlerSelectionPlayerCustomControl)((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 9)).getChild(getChildIndex(getSelectedPlayerIndex()))).setPlayUpgradeEffect(isPLayerUpgraded);
				isPLayerUpgraded =false;
			}
		}
		// In tutorial state 12 the highlight block is placed over the next button, using the
		// bounds loadButtons() set.
		if(FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 12){
			int ftueBlockXPos = rightButton.getButtonX();
			int ftueBlockYPos = rightButton.getButtonY();
			int ftueBlockW = rightButton.getButtonW();
			int ftueBlockH = rightButton.getButtonH();
			FtueManager.getInstance().setFtueBlockSize(ftueBlockXPos, ftueBlockYPos, ftueBlockW, ftueBlockH);
			FtueManager.getInstance().setFtueInputEnable(false);
		}
		// In tutorial state 18 the highlight goes over the first row's upgrade button. The
		// row-relative button position is added to the row's on-screen position to get screen
		// coordinates.
		if(FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isBowlerAlreadyTrained() && FtueManager.getInstance().getMatchesPlayed() > FtueManager.maxMatchesForUpgrade && FtueManager.getInstance().getCurrentFtueState() == 18){
			BowlerSelectionPlayerCustomControl controltemp = (BowlerSelectionPlayerCustomControl)((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 9)).getChild(0);
			int ftueBlockXPos = Util.getActualX(controltemp) + controltemp.getUpgradeButtonX();
			int ftueBlockYPos = Util.getActualY(controltemp) + controltemp.getUpgradeButtonY();
			int ftueBlockW = controltemp.getUpgradeButtonW();
			int ftueBlockH = controltemp.getUpgradeButtonH();
			FtueManager.getInstance().setFtueBlockSize(ftueBlockXPos, ftueBlockYPos, ftueBlockW, ftueBlockH);
			FtueManager.getInstance().setFtueInputEnable(true);
		}
		// The flag is cleared so the next reset replays the start animation unless something sets
		// it again first. holdTime restarts the 3000 ms delay before the hand hint appears.
		setStartAnimationOver(false);
		holdTime = System.currentTimeMillis();
	}


	/**
	 * Linear search of container 9 for the row whose player index matches; returns 0 when none
	 * does.
	 */
	private int getChildIndex(int selectedPlayerIndex) {
		ScrollableContainer scrollableContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 9));
		for (int i = 0; i < scrollableContainer.getChildrens().size(); i++) {
			BowlerSelectionPlayerCustomControl bowlerSelectionPlayerCustomControl = (BowlerSelectionPlayerCustomControl) scrollableContainer.getChild(i);
			if(selectedPlayerIndex==bowlerSelectionPlayerCustomControl.getPlayerIndex()){
				return i;
			}
		}
		return 0;
	}

	private void setPlayerIndex(int playerIndex){
		// In play mode 2 this does nothing, so the engine state does not change.
		if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
			if(WorldOfCricketEngine.IS_LOADED_FIRST_TIME){
				WorldOfCricketEngine.IS_LOADED_FIRST_TIME = false;
			}
			WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
			WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentBowler(playerIndex,false);
			// The bowler is set before the engine moves to state 30, so the new state sees the
			// chosen bowler.
			WorldOfCricketEngine.setWorldOfCricketEngineState(30);
		}
	}

	public void loadCountry(int countryID) {
		CountryId=countryID;
		
		ScrollableContainer playerScoroll = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 9));
		// The list is rebuilt from scratch on every call, so earlier rows and their video flags
		// are discarded.
		playerScoroll.removeAll();
		ArrayList<PlayingPlayer> teamPlayers = WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBowler();
		for (int i = 0; i < teamPlayers.size(); i++) {
			PlayingPlayer player= teamPlayers.get(i);
			// Players with bowler type 2 get no row.
			if(player.getBowlerType()!=2){
		
			boolean isVideoControl = false;
			int upgradeIndex = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(PlayerManager.getInst().getTeamID(player));
	
			// Only the team's current upgrade candidate is checked, and only after the tutorial is
			// complete. The row offers a video upgrade when upgrade options remain and a rewarded
			// video is available. A candidate with no options left makes the handler advance to
			// the next player.
			if(player.getPlayerSequenceId()==upgradeIndex && FtueManager.getInstance().isFtueComplete()){
				ArrayList<UpgradeLevel> upgrades = UpgradeManager.getInst().getUpgradeOptions(player);
				if(upgrades.size() > 0){
					if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
						isVideoControl = true;
					}
				}else{
					UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext (PlayerManager.getInst().getTeamID(player));
				}
			}
			
			
			// The player's sequence id serves as both the control id and its player index, which
			// getChildIndex() compares against.
			BowlerSelectionPlayerCustomControl playerCustomControl= new BowlerSelectionPlayerCustomControl(player.getPlayerSequenceId(), player.getPlayerSequenceId(),
					playerScoroll.getWidth() , controlHeight, player,isVideoControl);
				playerCustomControl.setWidth(playerScoroll.getWidth());
				playerCustomControl.setHeight(controlHeight);
				playerCustomControl.setBorderColor(0xffffffff);
				playerScoroll.addChildren(playerCustomControl);
			}
		}
		Util.reallignContainer(MenuHandler.getInstance().getBowlerSelectionMenuContainer());
		
	}

	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {

		case 5:
			// Custom control 5 draws the flag for the team last passed to loadCountry().
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, true, 48f, paintObject);

			break;

		}
	}

	public void OnBackPressed() {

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

	Button leftButton = new Button();
	Button rightButton = new Button();

	/**
	 * For example, on a 1280-wide screen with a 200-wide button and 15 units of padding, the right
	 * button's x is 1280 - (200 + 15) = 1065. Both buttons sit the scaled vertical padding above
	 * the bottom edge.
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(2, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH+buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(),Constants.HOME.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		buttonX = Constants.SCREEN_WIDTH - (buttonW+buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH+buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
		handAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
	}
	final long inVisibleTime = 3000;
	long holdTime =0;
	ENAnimation handAnim;
	private void paintButtons(Canvas c, Paint paint) {

		rightButton.paint(c, paint);
		
		// after an idle period, show a hand hint over the next button
		if((!FtueManager.getInstance().isFtueOn() || FtueManager.getInstance().getCurrentFtueState() != 12 && FtueManager.getInstance().getCurrentFtueState() != 18) &&  (System.currentTimeMillis() - holdTime)>= inVisibleTime && WorldOfCricketEngine.getWorldOfCricketEngineState() == 36){
		c.save();
		// The hand is rotated 60 degrees about the point one quarter into the button (width and
		// height shifted right by 2). save() and restore() keep the rotation from affecting later
		// drawing.
		c.rotate(60f, rightButton.getButtonX() + (rightButton.getButtonW()>>2), rightButton.getButtonY()+ (rightButton.getButtonH()>>2));
		handAnim.render(c, rightButton.getButtonX() + (rightButton.getButtonW()>>2), rightButton.getButtonY()+ (rightButton.getButtonH()>>2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
		c.restore();
		}
	}

	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x, y)) {

		}

	}

	private void onButtonReleased(int x, int y) {
		if (leftButton.isButtonReleased(x, y)) {
		
		} else if (rightButton.isButtonReleased(x, y)) {
			// The right button confirms whatever selectedPlayerIndex holds, including -1 if no row
			// was picked.
			SoundManager.getInstance().playSound(17);
			setPlayerIndex(selectedPlayerIndex);
		}

	}
	
	
	/**
	 * Reports whether control 1's entry animation, set to 250 timer units in load(), has finished.
	 */
	public boolean checkMenueStartAnimOver(){
		return ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 1)).getStartAnimation().isAnimationOver();
	}
}
