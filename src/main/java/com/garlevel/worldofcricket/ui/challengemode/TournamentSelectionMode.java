/*
 * Runs the tournament selection screen as one shared instance. load builds the menu container from
 * a layout authored at 1280x800 and scaled to the screen. It also styles the container's controls,
 * fetches the two swipe-arrow animations and places the bottom buttons. reset then sets the titles
 * and fills scrollable control 8 with one card per tournament cup. Touch events go to the
 * container first; horizontal drags of 5 px or more from the press point raise a left or right
 * flag with a timestamp, which paintCustomControl reads to animate arrow slots 9 and 10. load must
 * run before reset, paint or pointerReleased, because the container and animations are created
 * there.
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
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class TournamentSelectionMode {
	
	
	private static TournamentSelectionMode instance;
	/**
	 * Card size for every tournament cup control, 280x400 in design units scaled per axis;
	 * addCustomControl passes it both to the card constructor and to setWidth/setHeight.
	 */
	private int totalWidth = Util.getScaleValue(280, Constants.xScale);
	private int totalHeight = Util.getScaleValue(400, Constants.yScale);
	
	 private ENAnimation leftArrowAnim, rightArrowAnim;

    /**
     * X of the latest press. pointerDragged measures against it rather than against the previous
     * drag point, so the direction reflects the whole gesture so far.
     */
    int pressX = 0;
	/**
	 * Time of the latest qualifying drag; paintCustomControl keeps the arrow animation running
	 * until more than maxAmimTime ms (1500) have passed since it.
	 */
	long amimTime = 0;
	long maxAmimTime = 1500;
	/**
	 * At most one of these is true: pointerDragged sets one and clears the other, and the timeout
	 * in paintCustomControl clears both.
	 */
	private boolean isLeftScrolled = false;
	private boolean isRightScrolled = false;
	Button leftButton = new Button();
	Button rightButton = new Button();
	/**
	 * Horizontal distance from the container centre used by updateScroll for its simulated drag,
	 * 200 design units scaled by xScale.
	 */
	private int XpaddIng = Util.getScaleValue(200, Constants.xScale);;
	/**
	 * Created on first call; the same instance, with its scroll flags and buttons, survives unload
	 * and a later load.
	 */
	public static TournamentSelectionMode getInstance() {
		if (instance == null) {
			instance = new TournamentSelectionMode();
		}
		return instance;
	}
	// id of the swipe arrow driving the scroll, -1 when none
	int scollId = -1;
	public void update() {
		updateScroll();
	}
	
	public void paint(Canvas c, Paint paintObject) {	
		// Centres the background: with a 1280 px wide screen and a 1200 px wide image, x = (1280 -
		// 1200) >> 1 = 40; the same is done vertically.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
				(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1,
				0, paintObject);		
		MenuHandler.getInstance().getTournamentSelectionContainer().paintUI(c, paintObject);
		// Buttons are painted last so they sit above the container's controls.
		paintButtons(c, paintObject);
	}
	
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getTournamentSelectionContainer().pointerPressed(x, y);
		// The container sees the press before pressX is stored and the button hit test runs.
		pressX = x;
		onButtonPressed(x, y);
	}
	
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getTournamentSelectionContainer().pointerDragged(x, y);
		// Dead zone of 5 px: with pressX 100, a drag to 96 changes nothing and a drag to 94 raises
		// the left flag. Every further qualifying drag refreshes amimTime, so the 1500 ms window
		// counts from the last movement.
		if (Math.abs(x - pressX) >= 5) {
		if ((x - pressX) < 0) {
		amimTime = System.currentTimeMillis();
		isLeftScrolled = true;
		isRightScrolled = false;

		} else if ((x - pressX) > 0) {
		amimTime = System.currentTimeMillis();
		isLeftScrolled = false;
		isRightScrolled = true;

		}
		}

	}
	
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getTournamentSelectionContainer().pointerReleased(x, y);
		
		 // Arrow animations restart from their first frame on release. The scroll flags stay set,
		 // so the arrow keeps rendering until the timeout in paintCustomControl clears them.
		 leftArrowAnim.reset();
		 rightArrowAnim.reset();
		onButtonReleased(x, y);
	}
	
	
	public void load() {
		ChallengesDeseigner.loadRms();
		loadButtons();
		
		try {
			 // Animation 4 of the swipe group serves as the right arrow and 5 as the left; reset,
			 // pointerReleased and paintCustomControl all rely on both being set.
			 rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP
					 .getAnimation(4);
			 leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP
					 .getAnimation(5);

			// Font and image slot 0 are set before the layout is parsed so it can resolve them.
			// The resource manager is cleared again once loading ends, whether or not it threw.
			ResourceManager.getInstance().setFontResource(
					0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(
					0, null); 

			// The layout is scaled from its 1280x800 design size to the real screen and registered
			// with MenuHandler, where every other method looks it up.
			MenuHandler.getInstance().setTournamentSelectionContainer(
					Util.loadContainer(GTantra.getFileByteData(
							"/ChallengesMenuMode1.menuex",
							CricketGameActivity.getInstance()), 1280, 800,
							Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
							true));

		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();

		// Control 1 also anchors the sponsor button position returned by getSponsorButtonX and
		// getSponsorButtonY.
		Control control = Util.findControl(MenuHandler.getInstance()
				.getTournamentSelectionContainer(),
				1);
		control.setWidthWeight(90);
		control.setHeightWeight(70);

		control = Util.findControl(MenuHandler.getInstance()
				.getTournamentSelectionContainer(),
				2);
		control.setBgColor(0xffefefef);
		control.setSelectionBgColor(0xffefefef);

		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance()
				.getTournamentSelectionContainer(), 4);
		control.setBgColor(0xFF353D6B);
		control.setSelectionBgColor(0xFF353D6B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance()
				.getTournamentSelectionContainer(), 5);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(0);

		 
		// Realigning after the size and style changes recomputes the layout so the new weights
		// take effect.
		Util.reallignContainer(MenuHandler.getInstance()
				.getTournamentSelectionContainer());
	}
	
	public void unload() {
		// Only the container reference is dropped; the animations and buttons stay, and load must
		// run again before the screen is used.
		MenuHandler.getInstance().setTournamentSelectionContainer(null);
	}
	
	/**
	 * Returns the screen to its idle state and rebuilds its content: arrows stop, both scroll
	 * flags clear, titles are set and the cup cards are recreated.
	 */
	public void reset() {
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		isLeftScrolled = false;
		isRightScrolled = false;
		 
		TextControl textControl = (TextControl) Util.findControl(MenuHandler
				.getInstance().getTournamentSelectionContainer(),
				6);
		textControl.setPallate(31);
		textControl.setSelectionPallate(31);
		textControl.setText(StringConstant.TOURNAMENTS.toUpperCase());
		TextControl textControl1 = (TextControl) Util.findControl(MenuHandler
				.getInstance().getTournamentSelectionContainer(),
				7);
		 
		textControl1.setFont(Constants.ARIAL_N);
		textControl1.setPallate(36);
		textControl1.setSelectionFont(Constants.ARIAL_N);
		textControl1.setSelectionPallate(36);
		textControl1.setText(StringConstant.TOURNAMENTS_INFO.toUpperCase());

		addCustomControl();

	}

	private void addCustomControl() {

		ScrollableContainer container = (ScrollableContainer) Util.findControl(
				MenuHandler.getInstance().getTournamentSelectionContainer(),
				8);
		// Clearing first keeps repeated reset calls from stacking duplicate cards.
		container.removeAll();
		for (int i = 0; i < TournamentDiseigner.getTournamentCups().length; i++) {
			boolean lastPlayed = false;
			// Only the card whose index equals TournamentDiseigner.lastPlayed is flagged. With
			// lastPlayed 2 and five cups, only the third card is flagged, and a value outside the
			// range flags none.
			if(i ==TournamentDiseigner.lastPlayed){
				lastPlayed= true;
			}
			TournamentCupCustomControl customControl = new TournamentCupCustomControl(
					i, totalWidth, totalHeight,
					TournamentDiseigner.getTournamentCups()[i], false, lastPlayed);

			customControl.setWidth(totalWidth);
			customControl.setHeight(totalHeight);
			customControl.setBorderColor(0xffffffff);
			container.addChildren(customControl);
		}
		// Realigns the whole container so the new cards get positions.
		Util.reallignContainer(MenuHandler.getInstance()
				.getTournamentSelectionContainer());
	}
	
	/**
	 * Draws the arrow for slot 9 (left) or 10 (right), centred in the slot's box. While idle it
	 * shows frame 1 of the animation. While its scroll flag is set it renders the running
	 * animation, and once more than maxAmimTime ms have passed since amimTime it resets and clears
	 * both flags. Example: a drag at t=0 and a paint at t=1600 ms return the arrow to its still
	 * frame. Other ids draw nothing.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
            int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        switch (id) {
        case 9:
        	 if (!isLeftScrolled) {
                 leftArrowAnim.paintFrame(
                         c,
                         x + (prefferedWidth >> 1),
                         y + (prefferedHeight >> 1),
                         AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject,
                         false, 1);

             } else {

                 leftArrowAnim.render(c, x + (prefferedWidth >> 1),
                         y + (prefferedHeight >> 1), 
                         AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true); 

                 if (System.currentTimeMillis() - amimTime > maxAmimTime) {

                     leftArrowAnim.reset();
                     isLeftScrolled = false;
                     isRightScrolled = false;
                 }
             }
            break;
        case 10:
        	 if (!isRightScrolled) {
                 rightArrowAnim.paintFrame(
                         c,
                         x + (prefferedWidth >> 1),
                         y + (prefferedHeight >> 1),
                         AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject,
                         false, 1);

             } else {

                 rightArrowAnim.render(c, x + (prefferedWidth >> 1),
                         y + (prefferedHeight >> 1),
                         AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true); 

                 if (System.currentTimeMillis() - amimTime > maxAmimTime) {

                     rightArrowAnim.reset();
                     isLeftScrolled = false;
                     isRightScrolled = false;
                 }
             }
            break;
        default:
            break;
        }
    }
	
	public void OnBackPressed() {
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
	}
	
	
	/**
	 * Places the back and next buttons in the bottom corners, inset by scaled padding. Example:
	 * with an 800 px high screen, an 80 px button and 5 px padding, y = 800 - (80 + 5) = 715. The
	 * right button's x is the screen width minus the button width and padding.
	 */
	private void loadButtons() {

		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.BACK.getImage(), -1, buttonX,
				buttonY, buttonW, buttonH);

		 	buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
			buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

			rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
					Constants.NEXT.getImage(), -1, buttonX,
					buttonY, buttonW, buttonH);
	}

	private void paintButtons(Canvas c, Paint paintObject) {
		leftButton.paint(c, paintObject);
	}

	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {
		} else if (rightButton.isButtonPressed(x, y)) {
			
		}

	}

	/**
	 * Releasing on the back button plays sound 17 and leaves the screen through OnBackPressed.
	 */
	private void onButtonReleased(int x, int y) {
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else if (rightButton.isButtonReleased(x, y)) {
		}
	}
	
	/**
	 * Called every frame through update. Example: a container at x 100 that is 800 wide has its
	 * centre at 500, so with scollId 9 and XpaddIng 200 the container receives a drag at x 300.
	 * With -1 nothing happens.
	 */
	public void updateScroll() {
		
		
		ScrollableContainer container = (ScrollableContainer) Util.findControl(
				MenuHandler.getInstance().getTournamentSelectionContainer(),
				8);
		int actualX = Util.getActualX(container)
				+ (container.getWidth() >> 1);
		int actualY = Util.getActualY(container)
				+ (container.getHeight() >> 1);
		// simulate a drag from the container centre towards the active arrow
		switch (scollId) {
		case 9:
			container.pointerDragged(actualX
					- (XpaddIng), actualY);

			break;
		case 10:
			container
					.pointerDragged(actualX + XpaddIng, actualY);

			break;
		default:
			break;
		}
	}
	
	  /**
	   * Right edge of control 1, in screen coordinates.
	   */
	  public int getSponsorButtonX() {
	    	Control control = Util.findControl(MenuHandler.getInstance()
	    			.getTournamentSelectionContainer(), 1);
	    	
	    	 int x = Util.getActualX(control)+ control.getWidth();
	    	 
	    	return x;
	    }
		/**
		 * Bottom edge of control 1, in screen coordinates.
		 */
		public int getSponsorButtonY() {
			Control control = Util.findControl(MenuHandler.getInstance()
					.getTournamentSelectionContainer(), 1);
			int Y =Util.getActualY(control)+control.getHeight();
				
			return Y;
		}

	
}
