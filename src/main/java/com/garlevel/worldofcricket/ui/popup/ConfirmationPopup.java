/*
 * Singleton that holds the confirmation popup's type, title and texts, and drives a control
 * container kept in MenuHandler. load reads the layout, designed for 1280 by 800, scales it to the
 * screen and selects the resume type. changeType picks the message and button texts, and reset
 * copies them into the controls found by id and realigns the container. paint and the pointer
 * methods forward to that container, so load must run before any of them, and changeType must run
 * before reset for new texts to appear. ConfirmationButton reads getType to decide what a release
 * does.
 */
package com.garlevel.worldofcricket.ui.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

public class ConfirmationPopup {
	int type;

	public static final int RESUME_POPUP = 0;
	public static final int BUY_ITEM = 1;

	String messge;
	String positiveButtonText;
	String negativeButtonText;
	String title;
	static ConfirmationPopup instance;

	public int getType() {
		return type;
	}

	public static ConfirmationPopup getInstance() {
		if (instance == null) {
			instance = new ConfirmationPopup();
		}
		return instance;
	}

	/**
	 * An unknown type still changes type and title but keeps the message and button texts of the
	 * previous type.
	 */
	public void changeType(int type, String title) {
		this.type = type;
		this.title = title;
		switch (this.type) {
		case RESUME_POPUP:
			messge = StringConstant.WOULD_YOU_LIKE_TO_RESUME_SAVED_GAME;
			positiveButtonText = StringConstant.RESUME;
			negativeButtonText = StringConstant.NEW;

			break;
		case BUY_ITEM:

			messge = StringConstant.WOULD_YOU_LIKE_TO_BUY_THIS_ITEM;
			positiveButtonText = StringConstant.YES;
			negativeButtonText = StringConstant.NO;

			break;
		}
	}

	public void paint(Canvas c, Paint paintObject) {
		// For the resume popup the main menu is painted underneath so the popup appears over it;
		// other types paint only the popup.
		if (type == RESUME_POPUP) {
			WorldOfCricketMainMenu.getInstance().paint(c, paintObject);
		}
		MenuHandler.getInstance().getConfirmationPopup().paintUI(c, paintObject);

	}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getConfirmationPopup().pointerPressed(x, y);

	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getConfirmationPopup().pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getConfirmationPopup().pointerReleased(x, y);

	}

	public void load() {
		try {
			changeType(ConfirmationPopup.RESUME_POPUP, StringConstant.QUICK_PLAY_CAP);
			// The bold font is registered as font resource 0 before the layout is parsed.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);

			MenuHandler.getInstance().setConfirmationPopup(
					Util.loadContainer(
							GTantra.getFileByteData("/confirmationPopup.menuex", CricketGameActivity.getInstance()),
							1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {

			// Any failure is only printed, and the container in MenuHandler is left as it was.
			e.printStackTrace();
		}
	}

	public void unload() {
		MenuHandler.getInstance().setConfirmationPopup(null);
	}

	/**
	 * Looks up controls by id in the loaded container: 9 is the background container, 5 the
	 * message, 7 the title, 3 the positive button and 4 the negative button. Each cast expects
	 * that type at that id.
	 */
	public void reset() {
		((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 9)).setBgType(2);
		MultilineTextControl messageLabel = (MultilineTextControl) Util.findControl(
				MenuHandler.getInstance().getConfirmationPopup(), 5);
		messageLabel.setText(messge);
		messageLabel.setPallate(9);
		messageLabel.setSelectionPallate(9);

		TextControl titleText = (TextControl) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 7);
		titleText.setText(title);
		titleText.setPallate(9);
		titleText.setSelectionPallate(9);

		ConfirmationButton positiveButton = (ConfirmationButton) Util.findControl(MenuHandler.getInstance()
				.getConfirmationPopup(), 3);
		positiveButton.setButtonText(positiveButtonText);
		
		// During the tutorial, only the positive button accepts input
		if (FtueManager.getInstance().getCurrentFtueState() <= 11
				&& FtueManager.getInstance().getCurrentFtueState() > 3) {

			// While the tutorial step is between 4 and 11 inclusive, doNotIncrement is set and the
			// input block is set to the positive button's on-screen rectangle.
			FtueManager.getInstance().setDoNotIncrement(true);

			int ftueX = Util.getActualX(positiveButton);
			int ftueY = Util.getActualY(positiveButton);
			int width = positiveButton.getWidth();
			int height = positiveButton.getHeight();
			FtueManager.getInstance().setFtueBlockSize(ftueX, ftueY, width, height);
			FtueManager.getInstance().setFtueInputEnable(true);
		}

		ConfirmationButton negativeButton = (ConfirmationButton) Util.findControl(MenuHandler.getInstance()
				.getConfirmationPopup(), 4);
		negativeButton.setButtonText(negativeButtonText);

		// The container is realigned only after all texts are set.
		Util.reallignContainer(MenuHandler.getInstance().getConfirmationPopup());
	}

	/**
	 * Returns to whichever canvas state was recorded as previous; ConfirmationClose triggers the
	 * same path.
	 */
	public void OnBackPressed() {
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(WorldOfCricketCanvas.getWorldOfCricketCanvasPreveousState());

	}
}
