/*
 * Runs the team selection screen as a lazily created singleton that owns two flag containers, one
 * for the user and one for the opponent. load must run first: it builds the layout container,
 * styles it, and creates the flag containers from the positions of layout controls 12 and 13.
 * reset then restores or defaults the chosen country ids. Touch input is routed to whichever panel
 * (control 6 or 7) received the press. update copies each container's current country into its
 * label and into Constants. The Next button saves both ids and moves to the match settings state
 * only when both flags are at rest and the countries differ.
 */
package com.garlevel.worldofcricket.ui.teamselection;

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
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

public class TeamSelection {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static TeamSelection instance;
	/**
	 * Replaced with new objects by every resetFlags call, and painted through custom controls 12
	 * and 13.
	 */
	private TeamFlagContainer userflagContainer, opponentflagContainer;
	/**
	 * Country id last copied into the label. -1 means nothing has been shown yet, which makes
	 * setCountryName refresh the label on its next run.
	 */
	int userCurrentScreenId = -1;
	int opponentCurrentScreenId = -1;

	/**
	 * Records which panel took the current press, so drag and release go to the same container.
	 * Each press that hits a panel sets one flag and clears the other.
	 */
	boolean userPointerPressed = false;
	boolean opponentPointerPressed = false;


	/** Buttons **/
	Button leftButton = new Button();/* For back */
	Button rightButton = new Button();/* For next */

	public static TeamSelection getInstance() {
		if (instance == null) {
			instance = new TeamSelection();
		}
		return instance;
	}

	/**
	 * For example, if both containers report country 4, both borders are turned on until one side
	 * moves.
	 */
	public void update() {

		setCountryName();

		if (userCurrentScreenId == opponentCurrentScreenId) {
			userflagContainer.setBoderEnabel(true);
			opponentflagContainer.setBoderEnabel(true);
		} else {
			userflagContainer.setBoderEnabel(false);
			opponentflagContainer.setBoderEnabel(false);
		}
	}

	/**
	 * The background is centred, e.g. a 1000-wide image on a 1280-wide screen is drawn at x =
	 * (1280 - 1000) >> 1 = 140. The layout and then the buttons are painted over it.
	 */
	public void paint(Canvas c, Paint paintObject) {
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
		
		MenuHandler.getInstance().getTeamSelectionMenuContainer().paintUI(c, paintObject);
		paintButtons(c, paintObject);
	}

	/**
	 * The layout gets the event first. Then panel 6 (user) is hit-tested before panel 7
	 * (opponent), and a press outside both leaves both flags as they were.
	 */
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getTeamSelectionMenuContainer().pointerPressed(x, y);
		Control userContainer = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 6);
		Control opponentContainer = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 7);
		if (Util.isInActualRect(userContainer, x, y)) {
			userflagContainer.pointerPressed(x, y);
			userPointerPressed = true;
			opponentPointerPressed = false;
		} else if (Util.isInActualRect(opponentContainer, x, y)) {
			opponentflagContainer.pointerPressed(x, y);
			opponentPointerPressed = true;
			userPointerPressed = false;
		}
		onButtonPressed(x, y);
	}

	/**
	 * Only the container that took the press receives drag events.
	 */
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getTeamSelectionMenuContainer().pointerDragged(x, y);
		if (userPointerPressed) {
			userflagContainer.pointerDragged(x, y);
		} else if (opponentPointerPressed) {
			opponentflagContainer.pointerDragged(x, y);
		}
	}

	/**
	 * The release passes the on-screen position of custom control 12 or 13 to the flag container.
	 * The flag is then cleared, so the next gesture starts from no owner.
	 */
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getTeamSelectionMenuContainer().pointerReleased(x, y);
		Control userFlagContainer = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 12);
		Control opponentFlagContainer = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 13);
		if (userPointerPressed) {
			userflagContainer.pointerReleased(x, y, Util.getActualX(userFlagContainer), Util.getActualY(userFlagContainer));
			userPointerPressed = false;
		} else if (opponentPointerPressed) {
			opponentflagContainer.pointerReleased(x, y, Util.getActualX(opponentFlagContainer), Util.getActualY(opponentFlagContainer));
			opponentPointerPressed = false;
		}
		onButtonReleased(x, y);
	}

	/**
	 * Buttons are placed before the layout. Font and image resources are registered before the
	 * .menuex file is parsed and cleared afterwards.
	 */
	public void load() {
		
		loadButtons();
		
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setTeamSelectionMenuContainer(Util.loadContainer(
					GTantra.getFileByteData("/teamSelection.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getTeamSelectionMenuContainer().setEventManager(new EventManager() {
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						event.getSource().getId();
					}
				}
			});

		} catch (Exception e) {

		}
		ResourceManager.getInstance().clear();
		// This has to come after the container is set, because resetFlags reads the positions of
		// controls 12 and 13 from it.
		resetFlags();
		// Normal and selected colours are set to the same values, so selection does not change how
		// control 2 and panels 6 and 7 look.
		Control control = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 2);
		control.setBgColor(0xff353d6b);
		control.setSelectionBgColor(0xff353d6b);
		control.setBorderColor(0xff8d8b8c);
		control.setSelectionBorderColor(0xff8d8b8c);
		control.setBgType(2);
		control = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 6);
		control.setBgColor(0xcc1e1f23);
		control.setSelectionBgColor(0xcc1e1f23);
		control = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 7);
		control.setBgColor(0xcc1e1f23);
		control.setSelectionBgColor(0xcc1e1f23);
		Util.reallignContainer(MenuHandler.getInstance().getTeamSelectionMenuContainer());

		// Only restores the saved ids into the fields; reset is what applies them to the flags.
		loadCountry();
	}

	/**
	 * Each container follows the same steps in the same order: construct, portCalculations, load,
	 * then calculateShifter from its layout control's on-screen position (12 for the user, 13 for
	 * the opponent).
	 */
	private void resetFlags() {
		userflagContainer = null;
		userflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT);
		userflagContainer.portCalculations();
		userflagContainer.load();
		Control flag = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 12);
		userflagContainer.calculateShifter(Util.getActualX(flag), Util.getActualY(flag));

		opponentflagContainer = null;
		opponentflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT);
		opponentflagContainer.portCalculations();
		opponentflagContainer.load();
		flag = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 13);
		opponentflagContainer.calculateShifter(Util.getActualX(flag), Util.getActualY(flag));
	}

	/**
	 * For example, if the user container moves from country 2 to 5, label 25 gets the new name and
	 * Constants.USER_COUNTRY_ID becomes 5. The container is realigned at most once, even when both
	 * sides change.
	 */
	private void setCountryName() {
		boolean reallign = false;

		if (userflagContainer.getCountryId() != userCurrentScreenId) {
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 25);
			textControl.setPallate(0);
			textControl.setSelectionPallate(0);
			textControl.setText(userflagContainer.getCountryText());
			userCurrentScreenId = userflagContainer.getCountryId();
			Constants.USER_COUNTRY_ID = userCurrentScreenId;
			reallign = true;
		}

		if (opponentflagContainer.getCountryId() != opponentCurrentScreenId) {
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 26);
			textControl.setPallate(0);
			textControl.setSelectionPallate(0);
			textControl.setText(opponentflagContainer.getCountryText());
			opponentCurrentScreenId = opponentflagContainer.getCountryId();
			Constants.OPP_COUNTRY_ID = opponentCurrentScreenId;
			reallign = true;
		}

		if (reallign) {
			Util.reallignContainer(MenuHandler.getInstance().getTeamSelectionMenuContainer());
		}
	}

	/**
	 * Persists the last shown ids under fixed keys, which loadCountry reads back.
	 */
	private void saveCountry() {
		GlobalStorage.getInstance().addValue("userCurrentScreenId", userCurrentScreenId);
		GlobalStorage.getInstance().addValue("opponentCurrentScreenId", opponentCurrentScreenId);
				
	}

	/**
	 * A missing key leaves the field unchanged. Stored values are unboxed through an Integer cast.
	 */
	public void loadCountry() {
		if(GlobalStorage.getInstance().getValue("userCurrentScreenId") != null) {
			userCurrentScreenId= (Integer)GlobalStorage.getInstance().getValue("userCurrentScreenId");
		}
		if(GlobalStorage.getInstance().getValue("opponentCurrentScreenId") != null) {
			opponentCurrentScreenId= (Integer)GlobalStorage.getInstance().getValue("opponentCurrentScreenId");
		}
	}

	/**
	 * Only the layout is dropped. The flag containers and the stored ids remain.
	 */
	public void unload() {
		MenuHandler.getInstance().setTeamSelectionMenuContainer(null);
	}

	/**
	 * Clears the current tour, rebuilds the flags and restores the saved ids. When neither side
	 * has a saved id, the user gets the default country's id and the opponent gets the id from
	 * getLowestCounryIndex for it, and both are saved.
	 */
	public void reset() {

		WorldOfCricketEngine.getInstance().setCurrentTour(null);

		resetFlags();

		loadCountry();
		if (userCurrentScreenId == -1 && opponentCurrentScreenId == -1) {
			userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
			opponentCurrentScreenId = PlayerManager.getLowestCounryIndex(userCurrentScreenId);

			saveCountry();
		}

		userflagContainer.setFlagIndex(userCurrentScreenId);
		opponentflagContainer.setFlagIndex(opponentCurrentScreenId);

		// Forcing both ids back to -1 makes setCountryName treat both sides as changed, so it
		// rewrites both labels and republishes both ids.
		userCurrentScreenId = -1;
		opponentCurrentScreenId = -1;
		setCountryName();

		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 4);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.QUICK_MATCH);
		// The title reads QUICK_MATCH unless play mode state is 3, which sets TEST_MATCH instead.
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			textControl.setText(StringConstant.TEST_MATCH);
		}

		// In FTUE state 1, Back is disabled and the FTUE block is sized to the Next button's
		// bounds, with FTUE input set to disabled.
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 1){
			leftButton.setDisabled(true);
			int x1 = rightButton.getButtonX();
			int y1 = rightButton.getButtonY();
			int btnW = rightButton.getButtonW();
			int btnH = rightButton.getButtonH();
			FtueManager.getInstance().setFtueBlockSize(x1, y1, btnW, btnH);
			FtueManager.getInstance().setFtueInputEnable(false);
			
		}else{
			leftButton.setDisabled(false);
		}
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 5);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.SELECT_TEAM);
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 8);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.YOUR_TEAM);
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 9);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.OPPONENT_TEAM);
		Util.reallignContainer(MenuHandler.getInstance().getTeamSelectionMenuContainer());
	}

	/**
	 * Id 12 paints the user flags and id 13 the opponent flags. Any other id paints nothing.
	 */
	public void paintCustomControl(Canvas c, final int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {

		switch (id) {
		case 12: {
			userflagContainer.paint(c, paintObject);

		}
			break;
		case 13: {
			opponentflagContainer.paint(c, paintObject);
		}
			break;
		}

	}

	/**
	 * Flag touch is handled through pointerPressed/Dragged/Released on the whole screen, not
	 * through these per-control callbacks.
	 */
	public void customControlPointerPressed(int x, int y, int rectId) {

	}

	public void customControlPointerReleased(int x, int y, int rectId) {

	}

	public void customControlPointerDragged(int x, int y, int rectId) {

	}

	/**
	 * Ignored during FTUE state 1, matching the disabled Back button. Otherwise the canvas goes to
	 * state 2.
	 */
	public void OnBackPressed() {
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 1){
			return;
		}
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
	}

	/**
	 * Play requires both flag containers to have zero velocityX and the two ids to differ. The ids
	 * compared are those last set by setCountryName, so update must have run since the flags
	 * settled.
	 */
	private void onPlayPressed() {

		if (userflagContainer.velocityX == 0 && opponentflagContainer.velocityX == 0 && userCurrentScreenId != opponentCurrentScreenId) {
			saveCountry();


			MatchSettingMenu.getInstance().setBackStateToSet(9);
			
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(6);
		}
	}

	/**
	 * Margins are scaled from 15 and 5. For example, a 1280x800 screen with a 200x80 button and
	 * unscaled margins puts Back at (15, 715) and Next at (1065, 715).
	 */
	private void loadButtons() {
		int bottomX = Util.getScaleValue(15, Constants.xScale);
		int buttomY = Util.getScaleValue(5, Constants.yScale);

		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = bottomX;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttomY);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		buttonX = Constants.SCREEN_WIDTH - (buttonW + bottomX);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttomY);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	}
	
	private void paintButtons(Canvas c, Paint paint) {
		leftButton.paint(c, paint);
		rightButton.paint(c, paint);
	}
	
	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {
		} else if (rightButton.isButtonPressed(x, y)) {
		}
	}

	/**
	 * Back is tested first, so a release counts for at most one button. Each action plays sound 17
	 * before running.
	 */
	private void onButtonReleased(int x, int y) {
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else if (rightButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			onPlayPressed();
		}
	}
	
}
