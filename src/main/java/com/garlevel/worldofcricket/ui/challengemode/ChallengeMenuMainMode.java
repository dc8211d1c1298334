/*
 * Runs the challenge menu main screen: a container loaded from a layout file, a back button, swipe
 * arrow animations and a help hand over the home country's trophy card. load must run before
 * reset, paint or pointer calls, because it fetches the animations and builds the container that
 * MenuHandler holds. reset then sets texts, rebuilds one trophy control per world cup in
 * scrollable container 8 and stores the selected card's box for the hand. Pointer events go to the
 * container first and then set the swipe flags that paintCustomControl reads when the generic
 * custom controls call back here during painting.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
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

public class ChallengeMenuMainMode {
	/**
	 * Created on the first getInstance call and then reused, so the generic custom controls reach
	 * the same state the screen updates.
	 */
	private static ChallengeMenuMainMode instance;
	private ENAnimation handAnimUp;
	private ENAnimation rightArrowAnim;
	private ENAnimation leftArrowAnim;
	/**
	 * The size given to every trophy card, scaled from 280 by 400 design units with the screen's x
	 * and y scale.
	 */
	private int totalWidth = Util.getScaleValue(280, Constants.xScale);;
	private int totalHeight = Util.getScaleValue(400, Constants.yScale);;
	/**
	 * Any drag sets this, and only reset clears it, so the help hand disappears for good after the
	 * first drag.
	 */
	boolean isDragHappened = false;
		/**
		 * Screen box of the selected trophy card, copied in reset, in which paintHand anchors the
		 * hand animation.
		 */
		private int handX, handY;
	private int handWidth;
	private int handHeight;
	
	/**
	 * X of the last press, compared with each drag x to decide swipe direction.
	 */
	int pressX = 0;
	/**
	 * Time of the last drag that counted as a swipe; an arrow keeps animating until more than
	 * maxAmimTime, 1500 ms, has passed since then.
	 */
	long amimTime =0;
	long maxAmimTime = 1500;
	/**
	 * At most one of these is true at a time, and it chooses which arrow animates.
	 */
	private boolean isLeftScrolled = false;
	private boolean isRightScrolled = false;
	Button leftButton= new Button();
	Button rightButton= new Button();
	private int XpaddIng;
	
	public static ChallengeMenuMainMode getInstance() {
		if (instance == null) {
			instance = new ChallengeMenuMainMode();
		}
		return instance;
	}

	public ChallengeMenuMainMode() {
		XpaddIng = Util.getScaleValue(200, Constants.xScale);
	}

	public void update() {


	}

	/**
	 * Layers are painted in order: background, container, button, then the hand on top. Centering
	 * halves the spare room, e.g. a 1280 wide screen and a 1000 wide image give x = 140.
	 */
	public void paint(Canvas c, Paint paintObject) {
		GraphicsUtil.drawBitmap(
				c,
				Constants.MENU_BG.getImage(),
				(Constants.SCREEN_WIDTH - Constants.MENU_BG
						.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG
						.getHeight()) >> 1, 0, paintObject);
		MenuHandler.getInstance().getChallengesMenuMainModeContainer().paintUI(c, paintObject);
		paintButtons(c, paintObject);
		if(!isDragHappened){
		 paintHand(c, paintObject);
		}
		

	}

    

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getChallengesMenuMainModeContainer().pointerPressed(x, y);
		pressX = x;
		onButtonPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		isDragHappened = true;
		MenuHandler.getInstance().getChallengesMenuMainModeContainer().pointerDragged(x, y);
		// A move of 5 px or more counts. With a press at 100, a drag to 96 changes nothing and a
		// drag to 94 marks a left swipe. Each counted drag restarts the timer, so the arrow keeps
		// playing while the finger moves.
		if(Math.abs(x - pressX) >= 5){
			if(x - pressX < 0){
				amimTime = System.currentTimeMillis();
				isLeftScrolled = true;
				isRightScrolled = false;
			}else if(x - pressX >0){
				amimTime = System.currentTimeMillis();
				isLeftScrolled = false;
				isRightScrolled = true;
			}
		}
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getChallengesMenuMainModeContainer().pointerReleased(x, y);
		// The arrow animations come from load, so release before load would have no animations to
		// reset.
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		onButtonReleased(x, y);
	}

	/**
	 * Challenge data is read first because reset and the trophy cards read ChallengesDeseigner
	 * arrays.
	 */
	public void load() {
		ChallengesDeseigner.loadRms();
		loadButtons();

		// Animations 7, 4 and 5 of the swipe group serve as hand, right arrow and left arrow.
		handAnimUp = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
		
		try {
			rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
			leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);
			// Font slot 0 and an empty image slot 0 are set only for the layout parse and cleared
			// right after. The layout is designed at 1280 by 800 and scaled to the screen.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setChallengesMenuMainModeContainer(
					Util.loadContainer(
							GTantra.getFileByteData("/ChallengesMenuMode1.menuex",
							CricketGameActivity.getInstance()), 1280, 800,
							Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();
		
		Control c = null;

		// Control 1 also anchors the sponsor button position returned by getSponsorButtonX and
		// getSponsorButtonY.
		c = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuMainModeContainer(), 1);
		c.setWidthWeight(90);
		c.setHeightWeight(70);
		
		c = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuMainModeContainer(), 2);
		
		// Normal and selected colours match, so selecting the control does not change how it
		// looks.
		c.setBgColor(0xffefefef);
		c.setSelectionBgColor(0xffefefef);
		c.setBorderColor(0xffffffff);
		c.setSelectionBorderColor(0xffffffff);
		
		c.setBgType(2);
		
        
		c = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuMainModeContainer(), 4);
		
		c.setBgColor(0xff353d6b);
		c.setSelectionBgColor(0xff353d6b);
		c.setBorderColor(0xffffffff);
		c.setSelectionBorderColor(0xffffffff);
		
		c.setBgType(2);
		
		c = Util.findControl(MenuHandler.getInstance()
				.getChallengesMenuMainModeContainer(), 5);
		
		// Alpha 0x90 makes this fill a translucent black.
		c.setBgColor(0x90000000);
		c.setSelectionBgColor(0x90000000);
		c.setBorderColor(0xffffffff);
		c.setSelectionBorderColor(0xffffffff);
		
		c.setBgType(0);
		
		// Realigning after the weight changes makes child positions reflect them.
		Util.reallignContainer(MenuHandler.getInstance()
				.getChallengesMenuMainModeContainer());
	}

	public void unload() {
		MenuHandler.getInstance().setChallengesMenuMainModeContainer(null);
	}

	public void reset() {
		isDragHappened = false;
        leftArrowAnim.reset();
        rightArrowAnim.reset();
        isLeftScrolled =false;
        isRightScrolled =false;
        
        TextControl challengeMode = (TextControl)Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 6);
        challengeMode.setPallate(31);
        challengeMode.setSelectionPallate(31);
        challengeMode.setText(StringConstant.CHALLENGE_MODE);
        
        TextControl challengeText = (TextControl)Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 7);
        challengeText.setFont(Constants.ARIAL_N);
        challengeText.setSelectionFont(Constants.ARIAL_N);
        challengeText.setPallate(36);
        challengeText.setSelectionPallate(36);
        challengeText.setText(StringConstant.RELIVE_THE_MOST_EXCITING_MOMENTS);		
		 // Cards are rebuilt before selection so that the country index has a child to point to.
		 addCustomControl();
		 // The default country maps to a card index, and that card is selected and its screen box
		 // stored for the hand.
		 int country = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
		 int countrolIndex = ChallengesDeseigner.getCountryChallengeIndex(country);
		 
		 ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 8);
		ChallengeMenuTrophyCustomControl childContol=  (ChallengeMenuTrophyCustomControl)container.getChild(countrolIndex);
		Util.selectControl(childContol);
		handWidth = childContol.getWidth();
		handHeight = childContol.getHeight();
		handX = Util.getActualX(childContol);
		handY = Util.getActualY(childContol);
		
	}

	private void paintHand(Canvas c, Paint paintObject) {
		// The hand shows only until the canvas marks challenge help as over, in addition to paint
		// hiding it after any drag.
		if(!WorldOfCricketCanvas.isChallengeHelpOver){
		c.save();
		// The pivot and draw point come from the stored box. For example, handX 100, handY 200,
		// width 300 and height 400 give x = 100 + 75 = 175 and y = 200 + 400 - 100 = 500.
		c.rotate(0, handX + (handWidth >> 2), handY + handHeight
				- (handHeight >> 2));

		handAnimUp.render(c, handX + (handWidth >> 2), handY + handHeight
				- (handHeight >> 2),
				AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject
						, true);
		c.restore();
		}
	}
	/*************** Custom Controls********************/

	private void addCustomControl(){

		// Emptying container 8 first lets reset run again without duplicate cards. One card is
		// added per entry of getIsWonWorldCups, with index i, columns 0, 1 and 2 of worldCups[i]
		// and that cup's current match count.
		ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 8);
		container.removeAll();

		for(int i=0; i< ChallengesDeseigner.getIsWonWorldCups().length ; i++){
			boolean isDone = false;
			// Only the card whose index equals currentPlayingWorldCupId is built with isDone true.
			if(ChallengesDeseigner.currentPlayingWorldCupId == i){
				isDone = true;
			}

			ChallengeMenuTrophyCustomControl childContol =new ChallengeMenuTrophyCustomControl(i,
					totalWidth, totalHeight, ChallengesDeseigner.worldCups[i][0], ChallengesDeseigner.worldCups[i][1],ChallengesDeseigner.getWorldCupsCurrentMatchCount()[i], ChallengesDeseigner.worldCups[i][2], false,isDone);
			childContol.setWidth(totalWidth);
			childContol.setHeight(totalHeight);
			childContol.setBorderColor(0xffffffff);
			container.addChildren(childContol);
		}
		Util.reallignContainer(MenuHandler.getInstance()
				.getChallengesMenuMainModeContainer());
	}
	/**
	 * Id 9 draws the left arrow and id 10 the right, centred in the control, e.g. width 60 and
	 * height 40 at 0,0 give 30,20. Other ids draw nothing. An idle arrow shows frame 1 still; a
	 * flagged arrow plays.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {

		case 9:
			if (!isLeftScrolled) {
				leftArrowAnim
						.paintFrame(
								c,
								x + (prefferedWidth >> 1),
								y + (prefferedHeight >> 1),
								AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false, 1);
			} else {
				leftArrowAnim.render(c, x + (prefferedWidth >> 1),
						y + (prefferedHeight >> 1),
						AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
				
				
				// The check comes after render, so the frame that passes the time limit is still
				// drawn before both flags clear.
				if(System.currentTimeMillis()-amimTime > maxAmimTime){
					leftArrowAnim.reset();
					isLeftScrolled =false;
			        isRightScrolled =false;
				}
			}
			break;
		case 10:
			if (!isRightScrolled) {
				rightArrowAnim
						.paintFrame(
								c,
								x + (prefferedWidth >> 1),
								y + (prefferedHeight >> 1),
								AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false, 1);
			} else {
				rightArrowAnim.render(c, x + (prefferedWidth >> 1),
						y + (prefferedHeight >> 1),
						AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
				if(System.currentTimeMillis()-amimTime > maxAmimTime){
					rightArrowAnim.reset();
					isLeftScrolled =false;
			        isRightScrolled =false;
				}
			}
			break;
		

		}
	}

	/**
	 * Switches the canvas to state 2 when the back button is released.
	 */
	public void OnBackPressed() {
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
		
	}
	/**
	 * Identifier 601 reads the height of the first shape in the first time frame of layer 1 of the
	 * right arrow animation, so it needs load first. Identifier 602 rescales the flag height with
	 * argument 30, and any other identifier gives 0.
	 */
	public int getCustomHeight(int identifier){
		int height = 0;
		switch (identifier) {
		case 601:
			APRectShape aRect = (APRectShape) (((ENTimeFrame)((ENLayer)rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0));
			height =(int) aRect.getHeight();
			break;

		case 602:
			height= GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30);
			break;

		

		default:
			break;
		}
		return height;
	}

	/**
	 * Width follows the same cases as getCustomHeight, with the flag width for 602.
	 */
	public int getCustomWidth(int identifier){
		int width = 0;
		switch (identifier) {
		case 601:
			APRectShape aRect = (APRectShape) (((ENTimeFrame)((ENLayer)rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0));
			width =(int) aRect.getWidth();
			break;

			case 602:
				width= GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
			break;
			

		default:
			break;
		}

		return width;
	}
	
	/**
	 * Both buttons take the BUTTON_BG size and sit at the bottom corners, inset by scaled 15 and
	 * 5. With an 1280 by 800 screen, a 100 by 50 button and unscaled padding, left lands at 15,745
	 * and right at 1165,745.
	 */
	private void loadButtons(){


		int xPadding = Util.getScaleValue(15, Constants.xScale);
		int yPadding = Util.getScaleValue(5, Constants.yScale);

		int w = Constants.BUTTON_BG.getWidth();
		int h = Constants.BUTTON_BG.getHeight(); 

		int x = xPadding;
		int y = Constants.SCREEN_HEIGHT - (h + yPadding);

		
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(),Constants.BACK.getImage() , -1, x, y, w, h);

		x = Constants.SCREEN_WIDTH - (w + xPadding);
		y = Constants.SCREEN_HEIGHT - (h + yPadding);

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, x, y, w, h);
	}

	private void paintButtons(Canvas c, Paint paintObject) {

		leftButton.paint(c, paintObject);
	}
	private void onButtonPressed(int x, int y) {
		if(leftButton.isButtonPressed(x, y)){
			
		}else if(rightButton.isButtonPressed(x, y)){

			
		}
	}
	/**
	 * A release over the back button plays sound 17 and goes back, while a release over
	 * rightButton does nothing.
	 */
	private void onButtonReleased(int x, int y) {
		if(leftButton.isButtonReleased(x, y)){

			SoundManager.getInstance().playSound(17);
			OnBackPressed();
			
		}else if(rightButton.isButtonReleased(x, y)){

		
		}
	}
	/**
	 * The x of the right edge of control 1 on screen, e.g. actual x 100 and width 900 give 1000.
	 */
	public int getSponsorButtonX(){
		Control c = Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 1);
		int  x = Util.getActualX(c) + c.getWidth();
		return x ;
	}
	/**
	 * The y of the bottom edge of control 1 on screen, found the same way from its actual y and
	 * height.
	 */
	public int getSponsorButtonY(){
		Control c = Util.findControl(MenuHandler.getInstance().getChallengesMenuMainModeContainer(), 1);
		int  Y = Util.getActualY(c) + c.getHeight();
		return Y ;
	}

}
