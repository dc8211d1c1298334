/*
 * Runs the coin-toss screen: the player drags upward to toss, a coin animation plays, and when it
 * ends the next canvas state is chosen. Pointer handlers forward to the menu container stored in
 * MenuHandler and also track the press position to detect the swipe, which sets isCoinSwiped
 * through setCoinSwiped. TossMenuCustomControl calls paintCustomControl to draw the coin and arrow
 * controls, which switches between the idle and toss animations and advances a draw counter for
 * the hand hint. load must run before reset, drawing or size queries, because it assigns the
 * animations and the container.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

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
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class TossMenu
{
	private static TossMenu instance;
	/**
	 * Set once an upward swipe qualifies; it switches the coin from its idle to its toss animation
	 * and stops the arrow and hand from drawing.
	 */
	private boolean isCoinSwiped = false;
	/**
	 * 20 design pixels, scaled vertically, that lift the arrow and toss animation anchors above
	 * their control's bottom edge.
	 */
	int swipeYpadding = Util.getScaleValue(20, Constants.yScale);
	private ENAnimation coinSwipeAnim = null;
	private ENAnimation normalCoinAnim = null;
	private ENAnimation arrowSwipeAnim = null;
	private ENAnimation handSwipeAnim = null;
	/**
	 * Press tracking used to detect one upward swipe per touch; pressY holds the y of the tracked
	 * press.
	 */
	boolean isPointerPressed = false;
	int pressY = 0;
	/**
	 * Keeps the coin-landing sound to one play per toss.
	 */
	private boolean isCoinFallSoundPlayed = false;
	
	/**
	 * Counts draws of the arrow control before the hand hint appears; when it reaches 50 the arrow
	 * animation restarts and the hand is drawn from then on.
	 */
	int swipeCounter = 0;
	int maxSwipeCounter = 50;
	
	
	public static TossMenu getInstance()
	{
		if (instance == null)
		{
			instance = new TossMenu();
		}
		return instance;
	}
	
	
	public TossMenu()
	{
		
	}
	
	public void update()
	{
		
	}

	public void paint(Canvas c, Paint paintObject)
	{
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
		MenuHandler.getInstance().getTossMenuContainer().paintUI(c, paintObject);

	}

	public void pointerPressed(int x, int y)
	{
		MenuHandler.getInstance().getTossMenuContainer().pointerPressed(x, y);
		isPointerPressed = true;
		pressY = y;
	}

	public void pointerDragged(int x, int y)
	{
		MenuHandler.getInstance().getTossMenuContainer().pointerDragged(x, y);
		// an upward drag of at least half the arrow's height tosses the coin
		if(isPointerPressed && pressY > y){
			// Shift binds before the comparison, so the threshold is half the arrow height: with a
			// 120-pixel arrow, pressing at y 500 and dragging to 440 covers 60 and tosses.
			// Clearing the press flag stops further tosses from the same touch.
			if(Math.abs(pressY - y) >= getCustomHeight(502) >> 1){
				getInstance().setCoinSwiped(true);
				isPointerPressed = false;
				pressY = y;
			}
		}
		
	}

	public void pointerReleased(int x, int y)
	{
		MenuHandler.getInstance().getTossMenuContainer().pointerReleased(x, y);
		// A release without a qualifying swipe just ends tracking, so the next swipe needs a fresh
		// press.
		if(isPointerPressed){
			isPointerPressed = false;
			pressY = y;
		}
	}

	public void load()
	{
		// The hint counter is zeroed only here, not in reset.
		swipeCounter = 0;
		normalCoinAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(1);
		arrowSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(2);
		coinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(3);
		coinSwipeAnim.setAnimationFps(24);
		
		
		handSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(6);

		try
		{
			// The font is registered before the layout is parsed and cleared afterwards; the
			// layout is scaled from a 1280 by 800 design to the screen size.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setTossMenuContainer(
					Util.loadContainer(GTantra.getFileByteData("/tossScreen.menuex", CricketGameActivity.getInstance()),
							1280,
							800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		}
		catch (Exception e)
		{

		}
		ResourceManager.getInstance().clear();

		Control control = Util.findControl(MenuHandler.getInstance().getTossMenuContainer(), 2);
		control.setBgColor(0xFF363D6B);
		control.setSelectionBgColor(0xFF363D6B);
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		control.setBgType(2);
		Util.reallignContainer(MenuHandler.getInstance().getTossMenuContainer());
	}

	public void unload()
	{
		MenuHandler.getInstance().setTossMenuContainer(null);
	}

	public void reset()
	{
		isCoinSwiped = false;
		isCoinFallSoundPlayed = false;
		// The toss, idle and arrow animations restart so a repeated toss plays from the beginning;
		// handSwipeAnim is not reset here.
		coinSwipeAnim.reset();
		normalCoinAnim.reset();
		arrowSwipeAnim.reset();
		isPointerPressed = false;
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTossMenuContainer(),
				3);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.Swipe_upwards_to_toss_coin);
		Util.reallignContainer(MenuHandler.getInstance().getTossMenuContainer());
	}

	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight,
			Paint paintObject)
	{
		switch (id)
		{
			// coin
			case 5:
			{
				
				if(isCoinSwiped){
					coinSwipeAnim.render(c, (x + (prefferedWidth >> 1)), y + prefferedHeight - swipeYpadding, AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false);	
					// Once the toss animation passes index 18 the landing sound plays a single
					// time; when the animation is over, setNewState picks the next screen.
					if(coinSwipeAnim.isAnimOverAcoordingToIndex(18) && !isCoinFallSoundPlayed){
						SoundManager.getInstance().playSound(14);
						isCoinFallSoundPlayed = true;
					}
					if(coinSwipeAnim.isAnimOver()){
						setNewState();
					}
					
				}else{
					// The idle coin is anchored at the control's centre, while the toss animation
					// is anchored near its bottom.
					normalCoinAnim.render(c, (x + (prefferedWidth >> 1)), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
				}
				
				break;
			}
			
			// swipe arrow, with the hand hint shown after a delay
			case 6:
			{
				if(!isCoinSwiped){
					
					// The counter advances once per draw of this control while no swipe has
					// happened; on the 50th draw the arrow animation restarts, and from the next
					// draw on the hand hint is drawn as well.
					if(swipeCounter < maxSwipeCounter){
						swipeCounter ++;
						if(swipeCounter == maxSwipeCounter){
							arrowSwipeAnim.reset();
						}
					}else{
						handSwipeAnim.render(c, (x + (prefferedWidth >> 1)), y + (prefferedHeight >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);	
					}
					
					arrowSwipeAnim.render(c, (x + (prefferedWidth >> 1)), y + prefferedHeight - swipeYpadding, AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
				}
				break;
			}
		}
	}
	
	private void setNewState(){
		// the first three tosses are always won by the player
		if(WorldOfCricketProjectHelper.getRandomNumber(1, 100) > 70 && Constants.tossCount >= 3){
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(12);
		}else{
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(11);
			if(Constants.tossCount < 3){
				Constants.tossCount++;
				Constants.saveTossCountRms();
			}
		}
	}
	
	public void OnBackPressed()
	{

	}

	
	public void setCoinSwiped(boolean isCoinSwiped)
	{
		this.isCoinSwiped = isCoinSwiped;
		// Sound 12 plays only when the swipe is set, not when it is cleared.
		if(isCoinSwiped){
			SoundManager.getInstance().playSound(12);
		}
	}
	
	/**
	 * Reads the size of the first shape in the first time frame of layer 1 of the idle coin
	 * animation (501) or layer 2 of the arrow animation (502); any other identifier gives 0.
	 */
	public int getCustomHeight(int identifier) {
		int height = 0;
		switch (identifier) {
			case 501:
				height = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) normalCoinAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0)).getHeight();
			break;
	
			case 502:
				height = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) arrowSwipeAnim.getLayers().get(2)).getTimeFrames().get(0)).getShapes().get(0)).getHeight();
			break;
		}
		return height;
	}
	
	/**
	 * Same lookup as getCustomHeight but for width; TossMenuCustomControl reports both as the
	 * control's preferred size.
	 */
	public int getCustomWidth(int identifier) {
		int width = 0;
		switch (identifier) {
			
			case 501:
				width = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) normalCoinAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0)).getWidth();
			break;
			
			case 502:
				width = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) arrowSwipeAnim.getLayers().get(2)).getTimeFrames().get(0)).getShapes().get(0)).getWidth();
			break;
		}
		return width;
	}
}
