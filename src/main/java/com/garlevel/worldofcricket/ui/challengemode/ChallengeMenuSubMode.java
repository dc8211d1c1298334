/*
 * Drives a challenge-mode screen that lists the matches of one world cup. A singleton holds the
 * screen state. load() builds the container kept by MenuHandler and fetches the arrow animations,
 * so it must run before reset(), pointer release or paintCustomControl, all of which use those
 * animations. reset() fills the header texts and rebuilds the match list from the
 * ChallengesDeseigner tables, using the cup, year and country passed in beforehand through the
 * setters. Input goes to the container first; horizontal drags then start a timed arrow animation,
 * which paintCustomControl plays in slots 9 and 10 while slot 11 shows the country flag.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class ChallengeMenuSubMode {

	/**
	 * Created on first getInstance() call; the trophy tiles write the chosen country, year and cup
	 * into this single instance.
	 */
	private static ChallengeMenuSubMode instance;
	private ENAnimation leftArrowAnim;
	private ENAnimation rightArrowAnim;

	/**
	 * Row index into the ChallengesDeseigner tables; addCustomControl reads row worldCupId of each
	 * table.
	 */
	private int worldCupId = 0;
	int pressX = 0;
	/**
	 * Time of the latest qualifying drag. An active arrow animation stops once more than
	 * maxAmimTime ms have passed since then, so continued dragging keeps it running.
	 */
	long amimTime = 0;
	long maxAmimTime = 1500;

	/**
	 * At most one of these is true, because each qualifying drag sets one and clears the other.
	 */
	private boolean isLeftScrolled = false;
	private boolean isRightScrolled = false;

	private int countryId;

	private int year;

	private int totalWidth;
	private int totalHeight;

	Button leftButton;
	Button rightButton;

	public ChallengeMenuSubMode() {
		// Size of every match tile, scaled from a 280 by 400 base by the screen scale factors.
		totalWidth = Util.getScaleValue(280, Constants.xScale);
		totalHeight = Util.getScaleValue(400, Constants.yScale);
		leftButton = new Button();
		rightButton = new Button();
	}

	public static ChallengeMenuSubMode getInstance() {
		if (instance == null) {
			instance = new ChallengeMenuSubMode();
		}
		return instance;
	}

	public void update() {

	}

	public void paint(Canvas c, Paint paintObject) {

		// Centres the background by halving the spare space with >> 1; for example, a width of
		// 1280 and an image 1000 wide give an x of 140.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
				(Constants.SCREEN_WIDTH - (Constants.MENU_BG.getWidth())) >> 1,
				((Constants.SCREEN_HEIGHT - (Constants.MENU_BG.getHeight())) >> 1), 0,
				paintObject);
		MenuHandler.getInstance().getChallengesMenuSubModeContainer()
				.paintUI(c, paintObject);
		// Buttons are painted after the container so they sit on top of it.
		paintButtons(c, paintObject);

	}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getChallengesMenuSubModeContainer()
				.pointerPressed(x, y);
		// Remembers the press x so pointerDragged can measure horizontal travel from it.
		pressX = x;
		onButtonPressed(x, y);

	}

	public void pointerDragged(int x, int y) {
		
		MenuHandler.getInstance().getChallengesMenuSubModeContainer()
				.pointerDragged(x, y);
		// Drags under 5 pixels from the press point are ignored. Pressing at 300 and moving to 296
		// gives 4 and changes nothing, while moving to 290 gives -10, a leftward drag that starts
		// the left arrow.
		if(Math.abs(x-pressX)>=5){
		if (x - pressX < 0) {
			amimTime = System.currentTimeMillis();
			isLeftScrolled = true;
			isRightScrolled = false;
		} else if (x - pressX > 0) {
			amimTime = System.currentTimeMillis();
			isLeftScrolled = false;
			isRightScrolled = true;

		}
		
		}
	}

	public void pointerReleased(int x, int y) {

		MenuHandler.getInstance().getChallengesMenuSubModeContainer()
				.pointerReleased(x, y);

		// Rewinds both arrow animations on release. The scroll flags stay set, so an active arrow
		// replays from its start until its time runs out.
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		onButtonReleased(x, y);
	}

	public void load() {
		loadButtons();
		try {

			rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
			leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);

			// The font and image slots are set just for the container load and cleared right after
			// it.
			ResourceManager.getInstance().setFontResource(0,
					Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			// Builds the container from the menu file, passing a 1280 by 800 layout size together
			// with the real screen size.
			MenuHandler
					.getInstance()
					.setChallengesMenuSubModeContainer(
							Util.loadContainer(GTantra.getFileByteData(
									"/ChallengesMenuMode2.menuex",
									CricketGameActivity.getInstance()), 1280,
									800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));

		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();
		// Controls are looked up by numeric id in the loaded container; control 1 gets width and
		// height weights of 90 and 70.
		Control control = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer(), 1);
		control.setWidthWeight(90);
		control.setHeightWeight(70);
	

		control = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer(), 2);

		control.setBgColor(0xFFEFEFEF);
		control.setSelectionBgColor(0xFFEFEFEF);
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		control.setBgType(2);

		
		control = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer(), 4);

		control.setBgColor(0xFF353D6B);
		control.setSelectionBgColor(0xFF353D6B);
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		control.setBgType(2);

		
		
		control = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer(), 5);

		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		control.setBgType(0);

		
		// Layout is recomputed once all styling changes are in place.
		Util.reallignContainer(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer());
		
	}

	public void unload() {
		// After this, load() has to run again before the screen is used.
		MenuHandler.getInstance().setChallengesMenuSubModeContainer(null);
	}

	public void reset() {

		leftArrowAnim.reset();
		rightArrowAnim.reset();
		isLeftScrolled = false;
		isRightScrolled = false;
		
		TextControl textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance()
						.getChallengesMenuSubModeContainer(), 6);
		textControl.setPallate(31);
		textControl.setSelectionPallate(31);
		textControl.setText(StringConstant.CHALLENGE_MODE);

		
		TextControl textControl1 = (TextControl) Util.findControl(
				MenuHandler.getInstance()
						.getChallengesMenuSubModeContainer(), 7);
		textControl1.setPallate(10);
		textControl1.setSelectionPallate(10);
		// The subtitle uses the year last passed to setYear, so setYear must be called before
		// reset.
		String str = StringConstant.WORLD_CUP+" "+(year);
		textControl1.setText(str);

		addCustomControl();
		
	}

	/**
	 * Rebuilds scroll container 8 from scratch with one tile per match of the current cup;
	 * removing all children first keeps repeated resets from stacking duplicate tiles.
	 */
	private void addCustomControl() {
		ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer(), 8);
		container.removeAll();
		ChallengeMenuMatchCustomControl lastPlayed = null;
		ChallengeMenuMatchCustomControl customControl;
		// The number of tiles equals the length of the cup's lock row. The other tables are read
		// with the same match index, so they must be at least that long.
		for (int i = 0; i < ChallengesDeseigner.getIsLockedWorldCupsMatches()[worldCupId].length; i++) {
			 customControl = new ChallengeMenuMatchCustomControl(worldCupId,
					i, totalWidth, totalHeight,
					ChallengesDeseigner.WorldCupsMatches[worldCupId][i][0],
					ChallengesDeseigner.WorldCupsMatchesTittle[worldCupId][i],
					ChallengesDeseigner.WorldCupsMatches[worldCupId][i][1],
					ChallengesDeseigner.WorldCupsMatches[worldCupId][i][2],
					ChallengesDeseigner.getWorldCupsMatchesStarCount()[worldCupId][i],
					ChallengesDeseigner.getIsLockedWorldCupsMatches()[worldCupId][i],
					ChallengesDeseigner.getIsPlayedWorldCupsMatches()[worldCupId][i]);
			
			
			// The tile whose index equals the cup's current match count is remembered. With a
			// count of 2 the third tile is selected; if the count is past the last index, none is.
			if(ChallengesDeseigner.getWorldCupsCurrentMatchCount()[worldCupId]==i){
				lastPlayed = customControl;
			}
			
			customControl.setWidth(totalWidth);
			customControl.setHeight(totalHeight);
			customControl.setBorderColor(0xFFFFFFFF);

			container.addChildren(customControl);
			
		}
		// Selection happens only after the new children are laid out.
		Util.reallignContainer(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer());
		if(lastPlayed!=null)
			Util.selectControl(lastPlayed);
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setYear(int year) {
		this.year = year;

	}

	public void setWorldCupId(int id) {
		this.worldCupId = id;
	}

	/**
	 * Draws the container's custom slots, centring each arrow in its slot at x + preferredW / 2
	 * and y + preferredH / 2.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int preferredW, int preferredH, Paint paintObject) {

		switch (id) {
		case 9: {
			// An idle arrow draws a fixed frame. Once a leftward drag is active, the animation
			// plays until maxAmimTime elapses, and then both flags clear.
			if (!isLeftScrolled) {
				leftArrowAnim.paintFrame(c, x + (preferredW >> 1), y
						+ (preferredH >> 1),
						AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false,
						1);
			} else {
				leftArrowAnim.render(c, x + (preferredW >> 1), y
						+ (preferredH >> 1),
						AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);

				if (System.currentTimeMillis() - amimTime > maxAmimTime) {
					leftArrowAnim.reset();
					isLeftScrolled = false;
					isRightScrolled = false;
				}
			}
		}
			break;

		case 10: {
			if (!isRightScrolled) {
				rightArrowAnim.paintFrame(c, x + (preferredW >> 1), y
						+ (preferredH >> 1),
						AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false,
						1);

			} else {
				rightArrowAnim.render(c, x + (preferredW >> 1), y
						+ (preferredH >> 1),
						AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);

				if (System.currentTimeMillis() - amimTime > maxAmimTime) {
					rightArrowAnim.reset();
					isLeftScrolled = false;
					isRightScrolled = false;
				}
			}
		}
			break;
		case 11:
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(countryId), x,
					y, 0, true, 30.0F, paintObject);

			break;
		default:
			break;
		}

	}

	public void OnBackPressed() {
		// Back moves the canvas to state 13; a trophy tile's select moves it to state 14.
		WorldOfCricketCanvas
				.setWorldOfCricketCanvasState(13);

	}

	private void loadButtons() {

		// Both buttons sit on the bottom edge, inset by scaled padding. With a screen height of
		// 800, a button 80 high and padding of 5, y is 715; the right button's x is SCREEN_WIDTH
		// minus its width and padding.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);

		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		leftButton
				.setButtonProperties(Constants.BUTTON_BG.getImage(),
						Constants.BACK.getImage(),
						-1, buttonX, buttonY,
						buttonW, buttonH);

		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.NEXT.getImage(),
				-1, buttonX, buttonY,
				buttonW, buttonH);

	}

	private void paintButtons(Canvas c, Paint paintObject) {

		leftButton.paint(c, paintObject);

	}

	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x, y)) {

		}

	}

	private void onButtonReleased(int x, int y) {

		// Only a release over the back button acts: it plays sound 17 and leaves the screen.
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else if (rightButton.isButtonReleased(x, y)) {

		}
	}

	/**
	 * Right edge of control 1 in screen coordinates: its actual x plus its width.
	 */
	public int getSponsorButtonX() {

		Control control = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer(), 1);
		int x = Util.getActualX(control) + (control.getWidth());
		return x;
	}

	public int getSponsorButtonY() {

		// Bottom edge of control 1 in screen coordinates: its actual y plus its height.
		Control control = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuSubModeContainer(), 1);
		int Y = Util.getActualY(control) + (control.getHeight());

	return Y;
	}

	
}
