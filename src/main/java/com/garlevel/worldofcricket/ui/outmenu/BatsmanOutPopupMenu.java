/*
 * Shows the popup that follows a dismissal. It dims the screen, draws a menu container loaded from
 * a layout file, and fills that container with the out batsman's name, runs, balls and how he was
 * out. A custom-painted area shows either a blinking "tap to continue" prompt or a review button
 * that offers a rewarded video ad and counts down from five seconds. The calls run in order: load
 * builds and styles the container, reset fills the texts and starts the countdown, and then paint
 * and paintCustomControl run every frame. When the countdown ends without a revive, changeState is
 * set and paint moves the engine on. The state these steps share is holdTime, changeState,
 * isRevive and isReviewClicked.
 */
package com.garlevel.worldofcricket.ui.outmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GAnim;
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
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;

public class BatsmanOutPopupMenu {
	
	/**
	 * Created on the first getInstance call and reused afterwards, so the popup's state lasts from
	 * one dismissal to the next unless reset clears it.
	 */
	private static BatsmanOutPopupMenu instance;
	public static int reViewButtonPercentage_LRES = 75;
	public static int reViewButtonPercentage = 65;
	public static int containerWidthPercentage = 65;
	public static int containerHeightPercentage = 55;
	public static int containerHeight = 70;
	public static int childContainerHeight = 56;
	
	/**
	 * Scaled once when the class loads, from a 400-unit design value on the y axis.
	 */
	private static int BG_MOVE_MAX_Y = Util.getScaleValue(400, Constants.yScale);
	private double bgMovingX;
	/**
	 * Pixels that bgMovingX moves left on each frame; paint raises it to 1 if scaling makes it
	 * zero or negative.
	 */
	private double batsmanMovingSpeed = Util.getScaleValue(2, Constants.xScale);

	private  static int FLAG_CUST_CTRL_ID = 15;
	private  static int BG_CUST_CTRL_ID = 14;
	private static int SAD_ANIM_RIGHT = 4;
	private static int SAD_ANIM_LEFT  = 5;
	
	private GAnim batsman_sad_Anim_on_out ;
	private boolean changeState;
	
	PlayingPlayer player;
	private int countryID;
	private int playerX;
	private int playerY;	
	/**
	 * Set by the review button event and read on the next paint of control 252; onReviewPressed
	 * clears it again.
	 */
	boolean isReviewClicked = false;
	/**
	 * While true the countdown no longer sets changeState, so the popup stays up while the video
	 * plays.
	 */
	boolean isRevive = false;
	/**
	 * Countdown length in milliseconds; it is turned into whole seconds, 5 here, for the number
	 * shown on the button.
	 */
	long maxDelay = 5000;
	long holdTime = 0;
	int blinkCounter = 0;
	/**
	 * The blink cycle is maxBlinkCounter frames long and the prompt is visible while blinkCounter
	 * % mod is 0 to 10. With 44 and 22 the prompt shows for 11 frames, hides for 11, and this
	 * happens twice per cycle.
	 */
	int mod = 22;
	int maxBlinkCounter = 44;
	private int yPadding = Util.getScaleValue(20, Constants.yScale);

	private BatsmanOutPopupMenu() {
	}
	
	public boolean isReviewClicked() {
		return isReviewClicked;
	}
	
	public boolean isRevieve() {
		return isRevive;
	}
	public void setRevive(boolean isRevive) {
		this.isRevive = isRevive;
	}
	public void setReviewClicked(boolean isReviewClicked) {
		this.isReviewClicked = isReviewClicked;
	}

	public static BatsmanOutPopupMenu getInstance() {
		if(instance == null)
			instance = new BatsmanOutPopupMenu();
		
		return instance;
	}


	/**
	 * Does nothing; the per-frame work is done in paint and paintCustomControl.
	 */
	public void update() {
    	
	}

	public void paint(Canvas c, Paint paintObject) {
		// Dims the whole screen behind the popup with a translucent black fill before the
		// container is drawn.
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 220, 0xC8000000, c,paintObject);
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().paintUI(c, paintObject);
		
		// Runs on every paint while changeState is set. When the user is batting, the engine goes
		// to state 28 unless the innings is over, and the over-check depends on whether play mode
		// 3 is on. When the AI is batting, the captain AI picks the next batsman, the engine goes
		// to state 26 and the ball is finished.
		if (changeState) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.isBatting()) {
				if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					if (!WorldOfCricketEngine.getInstance()
							.isInningOverTestMatch()) {
						WorldOfCricketEngine
								.setWorldOfCricketEngineState(28);
					} else {
						WorldOfCricketEngine.getInstance().afterBallThrown(
								false);
					}
				} else {
					if (!WorldOfCricketEngine.getInstance().isInningOver()) {
						WorldOfCricketEngine
								.setWorldOfCricketEngineState(28);
					} else {
						WorldOfCricketEngine.getInstance().afterBallThrown(
								false);
					}
				}
			} else if (!WorldOfCricketEngine.getInstance().getCurrentInning()
					.isBatting()) {
				WorldOfCricketEngine
						.getInstance()
						.getCaptainAi()
						.selectNextBatsman(
								WorldOfCricketEngine.getInstance()
										.getCaptainAi().getOutBatsmanType());
				WorldOfCricketEngine
						.setWorldOfCricketEngineState(26);
				WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}
		}
		
		if(batsmanMovingSpeed <= 0){
			batsmanMovingSpeed = 1;
		}
		
		// Scrolls the background offset left while the popup is waiting. It wraps to 0 once it has
		// moved a full background width, so the value stays within one width of zero.
		if(!changeState){
			bgMovingX -= batsmanMovingSpeed;
			if(Math.abs(bgMovingX)>=Constants.GAME_BG_getWidth()){
				bgMovingX = 0;
			}
		}
	}

	/**
	 * Touches reach the container only while the review button is offered; otherwise a press does
	 * nothing and only the release acts.
	 */
	public void pointerPressed(int x, int y){
		if(isEnableRevieveButton()){
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().pointerPressed(x, y);
		
		}
	
	}

	public void pointerDragged(int x, int y){
		if(isEnableRevieveButton()){
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().pointerDragged(x, y);
		}
		}
	
	public void pointerReleased(int x, int y){
		
		// With no review button, releasing anywhere plays sound 17 and dismisses the popup through
		// OnBackPressed, which acts as "tap to continue".
		if (!isEnableRevieveButton()) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else {
			MenuHandler.getInstance().getBatsmanOutPopupMenuContainer()
					.pointerReleased(x, y);
		}
	}
	
	/**
	 * Must run before reset, since reset looks up controls in the container built here. Any
	 * exception is caught and printed, so a failed load leaves the popup partly set up.
	 */
	public void load(){
		try {
			loadContainer();
			Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 1).setWidthWeight(containerWidthPercentage);
			Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 1).setHeightWeight(containerHeightPercentage);
			// Control 18's height is a 70-unit design value scaled on the y axis; control 1 is
			// sized as 65% by 55% through layout weights.
			Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 18).setHeight(Util.getScaleValue(containerHeight, Constants.yScale));
			
			Control c= Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 4);
			c.setBgColor(0xFF3766AC);
			c.setSelectionBgColor(0xFF3766AC);
			c.setBorderColor(0xFFFFFFFF);
			c.setSelectionBorderColor(0xFFFFFFFF);
			c.setHeight(Util.getScaleValue(childContainerHeight, Constants.yScale));
			c.setBgType(2);
			
			c= Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 9);
			c.setBgColor(0xFF282E50);
			c.setSelectionBgColor(0xFF282E50);
			c.setBorderColor(0xFFFFFFFF);
			c.setHeight(Util.getScaleValue(childContainerHeight, Constants.yScale));
			c.setSelectionBorderColor(0xFFFFFFFF);
			c.setBgType(3);
			
			c= Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 18);
			c.setBgColor(0xFF282E50);
			c.setSelectionBgColor(0xFF282E50);
			c.setBorderColor(0xFFFFFFFF);
			c.setSelectionBorderColor(0xFFFFFFFF);
			c.setBgType(2);
			// The container is realigned after the sizes are changed so that the layout uses the
			// new heights. playerY is read after this, so it reflects the final position of
			// control 2.
			Util.reallignContainer(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer());

			playerY =Util.getActualY(Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 2));
			playerX =Util.getScaleValue(100, Constants.xScale);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void loadContainer() throws Exception{
		ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
		// The layout is authored at 1280 by 800 and scaled to the screen size when it is loaded.
		MenuHandler.getInstance().setBatsmanOutPopupMenuContainer(Util.loadContainer(GTantra.getFileByteData("/batsmanOut.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		MenuHandler.getInstance().getBatsmanOutPopupMenuContainer().setEventManager(new EventManager() {
			
			@Override
			public void event(Event event) {
				// Only events with id 4 or 0 are handled, and among them only those from control
				// 20, the review button.
				if(event.getEventId() == 4 || event.getEventId() == 0){

					switch (event.getSource().getId()) {
					
					case 20:
						// review button: the video is shown from the next paint of the button
						if(!isReviewClicked){
							SoundManager.getInstance().playSound(17);
							isReviewClicked = true;
						}
						break; 

					}
					

				}
				
			
			}
		});
		
	}

	
	
	/**
	 * Drops the container; load must run again before reset or the pointer methods are used.
	 */
	public void unload(){
		MenuHandler.getInstance().setBatsmanOutPopupMenuContainer(null);
	}

	public PlayingPlayer getPlayer() {
		return player;
	}

	/**
	 * True only when the user's side is batting and a rewarded video ad is ready, so the AI side's
	 * dismissals never offer a review.
	 */
	public boolean isEnableRevieveButton() {

		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()
				&& RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Prepares the popup for a new dismissal. It restarts the countdown from now and clears the
	 * revive and scroll state. It then takes the out batsman from PlayerSelection when the user is
	 * batting, or from the captain AI otherwise.
	 */
	public void reset(){ // reset all the things
		setRevive(false);
		holdTime = System.currentTimeMillis();
		bgMovingX = 0;
		player = null;
		countryID = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
		changeState = false;
		String title = "";
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
		    player = PlayerSelection.getInstance().getOutBatsman();
		} else {
			player =WorldOfCricketEngine.getInstance().getCaptainAi().getOutBatsman();
		}
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setPallate(40);
		// Wicket types 0 to 3 each set the title and the detail line in control 10: caught and run
		// out name the fielder and the bowler, bowled and LBW name the bowler only. Any other
		// value leaves the title blank and control 10's text unchanged.
		switch (player.getWicketType()) {
		case 0:
			title = StringConstant.CATCH_OUT_batsman_out_popup;
			((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setText(StringConstant.CATCH_By+"   "+player.getWicketTakenFielderName()+"\t\t\t "+StringConstant.Bowler+"   "+player.getWicketTakenBowlerName());
			break;
			
	case 1:
		title = StringConstant.RUN_OUT_batsman_out_popup;
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setText(StringConstant.RUN_OUT_By+"   "+player.getWicketTakenFielderName()+"\t\t\t "+StringConstant.Bowler+"   "+player.getWicketTakenBowlerName());
		break;
		
	case 2:
		title = StringConstant.BOWLED_batsman_out_popup;
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setText(StringConstant.BOWLED_By+"   "+player.getWicketTakenBowlerName());
		break;
		
	case 3:
		title = StringConstant.LBW;
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 10)).setText(StringConstant.LBW_By+"   "+player.getWicketTakenBowlerName());
		break;
		default:
			break;
		}
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 19)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 19)).setPallate(52);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 19)).setText(title);
		
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 7)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 7)).setPallate(9);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 7)).setText(player.getName());
		
		
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 8)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 8)).setPallate(9);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 8)).setText("  "+player.getRunsScored()+" "+StringConstant.RUNS);
		
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 17)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 17)).setPallate(34);
		((TextControl)Util.findControl(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 17)).setText(StringConstant.BALLS+"  "+player.getBallFaced());

		// Realigns the container because the new texts can change how the controls are laid out.
		Util.reallignContainer(MenuHandler.getInstance().getBatsmanOutPopupMenuContainer());
	}

	/**
	 * Called for each custom control while the container paints. Every call recomputes the
	 * countdown, so whichever control paints first can end the wait.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		
		// seconds left before the popup moves on by itself
		long time = System.currentTimeMillis() - holdTime;
		// Whole seconds left, using integer division. After 2300 ms it gives 5 - 2 = 3. After 5200
		// ms it gives 0, which sets changeState unless a revive is in progress. After 6100 ms it
		// gives -1, which is shown as 0.
		int timeToCheck = (int) ((maxDelay / 1000) - (time / 1000));

		if (timeToCheck <= 0 && !isRevive) {
			changeState = true;
		}
		if (timeToCheck < 0) {
			timeToCheck = 0;
		}
		
		switch (identifier)
		{
			case 250:
				GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(countryID), x, y, 0, true, 30, paintObject);
				break;
			// Needs setBatsmanAnim to have run first, since the animation is only created there.
			// The figure is placed playerX past the control's centre, and lower by its frame's
			// minimum y plus a quarter of it: a minimum y of 40 puts it 50 below playerY.
			case 251:
				batsman_sad_Anim_on_out.render(c, x  +playerX+ (prefferedWidth>>1), playerY + batsman_sad_Anim_on_out.getCurrentFrameMinimumY() + (batsman_sad_Anim_on_out.getCurrentFrameMinimumY() >> 2), 0, true, paintObject);
				break;
			
			case 252:
				
				
				if (!isEnableRevieveButton()) {

					// These checks mean the prompt is shown while blinkCounter % mod is between 0
					// and 10.
					if (blinkCounter % mod == 0 || blinkCounter % mod == 1
							|| blinkCounter % mod == 2 || blinkCounter % mod == 3
							|| blinkCounter % mod == 4 || blinkCounter % mod == 5
							|| blinkCounter % mod == 6 || blinkCounter % mod == 7
							|| blinkCounter % mod == 8 || blinkCounter % mod == 9
							|| blinkCounter % mod == 10) {

						Constants.ARIAL_B
						.setColor(37);
						Constants.ARIAL_B.drawPage(c, StringConstant.TAP_TO_CONTINUE, x, y+yPadding,
								prefferedWidth, prefferedHeight, 272, paintObject);

					}
					blinkCounter++;
					if (blinkCounter >= maxBlinkCounter) {
						blinkCounter = 0;
					}

				} else {

					// Draws the button at 110% around its own centre to show the click. save and
					// restore keep the scaling to this button, and the video is then requested
					// through onReviewPressed.
					if (isReviewClicked) {
						
						c.save();
						c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1),y + (prefferedHeight>>1));
						
						
						GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, 2, Constants.yellowDarkColor, Constants.yellowLightColor, c, paintObject);
						GraphicsUtil.drawBitmap(c, Constants.VIDEO_AD_MENU_ICON.getImage(), x, (prefferedHeight>>1), 80, paintObject);
						
						Constants.ARIAL_B.setColor(31);
						Constants.ARIAL_B.drawPage(c, StringConstant.REVIEW_THIS_PLAYER, x, y, prefferedWidth, prefferedHeight, 272, paintObject);
						paintObject.setColor(0xFFEB7E3C);
						// The circle sits on the button's top-right corner, with its centre on
						// that corner and a diameter equal to the button height. The seconds left
						// are drawn over it.
						GraphicsUtil.fillArc(c, x + prefferedWidth -(prefferedHeight>>1), y - (prefferedHeight>>1), prefferedHeight, prefferedHeight, 0, 360, paintObject);
						Constants.ARIAL_B.setColor(31);
						Constants.ARIAL_B.drawString(c, ""+timeToCheck , x + prefferedWidth, y, 272, paintObject);
						
						
						c.restore();
						
						onReviewPressed();

					} else {
						GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, 2, Constants.yellowDarkColor, Constants.yellowLightColor, c, paintObject);
						GraphicsUtil.drawBitmap(c, Constants.VIDEO_AD_MENU_ICON.getImage(), x, (prefferedHeight>>1), 80, paintObject);
						
						
						Constants.ARIAL_B.setColor(31);
						Constants.ARIAL_B.drawPage(c, StringConstant.REVIEW_THIS_PLAYER, x, y, prefferedWidth, prefferedHeight, 272, paintObject);
						paintObject.setColor(0xFFEB7E3C);
						GraphicsUtil.fillArc(c, x + prefferedWidth -(prefferedHeight>>1), y - (prefferedHeight>>1), prefferedHeight, prefferedHeight, 0, 360, paintObject);
						Constants.ARIAL_B.setColor(31);
						Constants.ARIAL_B.drawString(c, ""+timeToCheck , x + prefferedWidth, y, 272, paintObject);
						
						
						
					}

				}
				 
				break;
		}
	
	}
	
	/**
	 * If an ad is ready, it marks a revive so the countdown cannot dismiss the popup, clears the
	 * click so this runs only once, and asks the activity to show the video. Otherwise it shows an
	 * alert saying no video is available.
	 */
	private void onReviewPressed() {

		
		if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
			setRevive(true);
			setReviewClicked(false);
		
			
			CricketGameActivity.getInstance().showRewardedAddVideo();
		
		} else {

			CricketGameActivity.showInfoAlert(
					StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1,
					StringConstant.NOT_AVAIBLE);
		}
		
	}




	/**
	 * Does the same countdown, flag and blink or review drawing as the other overload. Here,
	 * though, the batsman animation's position comes from stumpY: it is drawn a quarter of its
	 * frame's minimum y above that line. The countdown number is drawn with colour 0 instead of
	 * 31.
	 */
	public void paintCustomControl(final Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, final Paint paintObject,int stumpY) {
		
		long time = System.currentTimeMillis() - holdTime;
		int timeToCheck = (int) ((maxDelay / 1000) - (time / 1000));

		if (timeToCheck <= 0 && !isRevive) {
			changeState = true;
		}
		if (timeToCheck < 0) {
			timeToCheck = 0;
		}
		
		switch (identifier)
		{
			case 250:
				GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(countryID), x, y, 0, true, 30, paintObject);
				break;
			case 251:
				batsman_sad_Anim_on_out.render(c, x  +playerX+ (prefferedWidth>>1), stumpY - (batsman_sad_Anim_on_out.getCurrentFrameMinimumY() >> 2), 0, true, paintObject);
				break;
			
			case 252:
				
				
				if (!isEnableRevieveButton()) {

					if (blinkCounter % mod == 0 || blinkCounter % mod == 1
							|| blinkCounter % mod == 2 || blinkCounter % mod == 3
							|| blinkCounter % mod == 4 || blinkCounter % mod == 5
							|| blinkCounter % mod == 6 || blinkCounter % mod == 7
							|| blinkCounter % mod == 8 || blinkCounter % mod == 9
							|| blinkCounter % mod == 10) {

						Constants.ARIAL_B
						.setColor(37);
						Constants.ARIAL_B.drawPage(c, StringConstant.TAP_TO_CONTINUE, x, y+yPadding,
								prefferedWidth, prefferedHeight, 272, paintObject);

					}
					blinkCounter++;
					if (blinkCounter >= maxBlinkCounter) {
						blinkCounter = 0;
					}

				} else {

					if (isReviewClicked) {
						
						c.save();
						c.scale(1.1f, 1.1f,
								x + (prefferedWidth >> 1),
								y + (prefferedHeight >> 1));

						GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,
								prefferedHeight, 2, Constants.yellowDarkColor,
								Constants.yellowLightColor, c, paintObject);
						GraphicsUtil
								.drawBitmap(c,
										Constants.VIDEO_AD_MENU_ICON.getImage(),
										x, (prefferedHeight >> 1),
										80,
										paintObject);

						Constants.ARIAL_B
								.setColor(31);
						Constants.ARIAL_B.drawPage(c,
								StringConstant.REVIEW_THIS_PLAYER, x, y,
								prefferedWidth, prefferedHeight,
								272, paintObject);
						GraphicsUtil.fillArc(c, x + prefferedWidth
								- (prefferedHeight >> 1),
								y - (prefferedHeight >> 1), prefferedHeight,
								prefferedHeight, 0, 360, paintObject);
						Constants.ARIAL_B
								.setColor(0);
						Constants.ARIAL_B.drawString(c, "" + timeToCheck, x
								+ prefferedWidth, y, 272,
								paintObject);

						c.restore();

						onReviewPressed();

					} else {
						GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,
								prefferedHeight, 2, Constants.yellowDarkColor,
								Constants.yellowLightColor, c, paintObject);
						GraphicsUtil
								.drawBitmap(c,
										Constants.VIDEO_AD_MENU_ICON.getImage(),
										x, (prefferedHeight >> 1),
										80,
										paintObject);

						Constants.ARIAL_B
								.setColor(31);
						Constants.ARIAL_B.drawPage(c,
								StringConstant.REVIEW_THIS_PLAYER, x, y,
								prefferedWidth, prefferedHeight,
								272, paintObject);
						GraphicsUtil.fillArc(c, x + prefferedWidth
								- (prefferedHeight >> 1),
								y - (prefferedHeight >> 1), prefferedHeight,
								prefferedHeight, 0, 360, paintObject);
						Constants.ARIAL_B
								.setColor(0);
						Constants.ARIAL_B.drawString(c, "" + timeToCheck, x
								+ prefferedWidth, y, 272,
								paintObject);

					}

				}
				
				break;
		}
	}

	/**
	 * Leaves the popup. When the user is batting it goes straight to engine state 28 with no
	 * innings-over check. Otherwise the AI picks the next batsman, the engine goes to state 26 and
	 * the ball is finished.
	 */
	public void OnBackPressed() {
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			WorldOfCricketEngine
					.setWorldOfCricketEngineState(28);
		} else

		if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {

			WorldOfCricketEngine
					.getInstance()
					.getCaptainAi()
					.selectNextBatsman(
							WorldOfCricketEngine.getInstance().getCaptainAi()
									.getOutBatsmanType());

			WorldOfCricketEngine
					.setWorldOfCricketEngineState(26);
			WorldOfCricketEngine.getInstance().afterBallThrown(false);
		}
	}

	


	/**
	 * Builds the sad animation from the given player graphics using the SAD_ANIM_LEFT animation,
	 * 5; it must be called before control 251 is painted.
	 */
	public void setBatsmanAnim(GTantra playerGT) {
		batsman_sad_Anim_on_out = new GAnim(playerGT,
				SAD_ANIM_LEFT);
		
	}
	
	/**
	 * The scroll offset, kept within one background width of zero and moving left while the popup
	 * waits.
	 */
	public double getBgMovingX() {
		return bgMovingX;
	}
	
}
