/*
 * Runs a time-limited purchase offer: a pulsing sale badge drawn on some screens, a purchase popup
 * built from a menu file, and saved flags that say whether the offer is running or waiting to
 * reopen. startSalePack restores the saved flags, opens the offer if it is neither open nor
 * waiting, and registers this object with the timer engine. The timer engine's callbacks then
 * switch between closing the offer and starting the wait timer, and reopening the offer when the
 * wait ends. The paint and touch methods read the shared static flags and the current screen
 * state. load must run before the popup is shown because it creates the container, and
 * setSalePosition sets the badge's place and touch area.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.timerrewards.GlobalTimer;
import com.garlevel.timerrewards.TimerRewardListener;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

/**
 * One shared instance comes from getInstance and is also registered as the timer listener, so
 * timer callbacks change the same flags that painting and touch handling read.
 */
public class AllTeamProPopUp implements TimerRewardListener {
	
	/**
	 * Created on the first getInstance call and kept from then on.
	 */
	private static AllTeamProPopUp instance;
	/**
	 * True while the offer is running; saved under WOC_IS_LIMITED_OFFER_PACK_OPENED and restored
	 * by loadRms.
	 */
	public static boolean IS_LIMITED_OFFER_PACK_OPENED = false;
	/**
	 * True during the gap between offers; saleTimeCompleted sets it and clears the opened flag,
	 * and openNewSalePack does the reverse.
	 */
	public static boolean IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = false;
	/**
	 * While true, paint dims the screen and draws the popup container, and drag and release events
	 * go to that container.
	 */
	private boolean ShowPurchasePopup = false;
	/**
	 * Makes showOfferHelp open the popup by itself only once; saved so this holds across sessions.
	 */
	private static boolean IS_LIMITED_OFFER_PACK_HELP_SHOWN = false;
	
	/**
	 * Built in load as the strip image enlarged to 250% width and 120% height, then registered as
	 * image resource 3 for the menu file.
	 */
	Bitmap offerbg = null;
	/**
	 * Text of the buy button drawn for control 14; reset replaces it with the store price of SKU 7
	 * when one is known.
	 */
	String purchasePrice = "$0.99";
	
	/**
	 * Gap used between the parts of the icon-and-text strip drawn in paintCustomControl.
	 */
	int horPadding = Util.getScaleValue(5, Constants.yScale);
	/**
	 * Passed to fillDoubleRectWithText as the inset between the two filled rectangles of the price
	 * button.
	 */
	int offset = Util.getScaleValue(2, Constants.yScale);
	/**
	 * Centre of collision rect 0 of the badge frame, in screen coordinates, where the countdown
	 * text is drawn; set in loadSale.
	 */
	private int timeX;
	private int timeY;
	
	public void setShowPurchasePopup(boolean showPurchasePopup) {
		this.ShowPurchasePopup = showPurchasePopup;
	}

	public boolean isShowPurchasePopup(){
		return ShowPurchasePopup;
	}
	
	public static AllTeamProPopUp getInstance() {
		if (instance == null)
			instance = new AllTeamProPopUp();
		return instance;
	}
	
	/**
	 * The badge is drawn first and the popup after it over a dimming layer at alpha 180, so the
	 * popup covers the badge.
	 */
	public void paint(Canvas g, Paint paint) {
		if (IS_LIMITED_OFFER_PACK_OPENED && IS_PACK_AVAILABLE_FOR_SALE())
			paintSale(g, paint);
		
		if(isShowPurchasePopup()){
			Tinter.getInstance().paintAplha(g, 180, Tinter.getInstance().getNormalPaint());
			MenuHandler.getInstance().getMakeProContainer().paintUI(g, paint);
		}
	}
	
	/**
	 * Presses are handled only while the offer is open and the screen is eligible; otherwise false
	 * is returned, even when the popup is showing.
	 */
	public boolean pointerPressed(int x, int y) {
		if (IS_LIMITED_OFFER_PACK_OPENED && IS_PACK_AVAILABLE_FOR_SALE()) {
			if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased())
				return false;

			// The tap test uses the badge rectangle from setSalePosition; reset runs first so the
			// price texts are current when the popup appears.
			if (!isShowPurchasePopup() && Util.isInRect(comboDealX, comboDealY, comboDealWidth, comboDealHeight, x, y)) {
				reset();
				setShowPurchasePopup(true);
				return true;
			} else if (isShowPurchasePopup()) {
				MenuHandler.getInstance().getMakeProContainer().pointerPressed(x, y);
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike presses, drags and releases go to the popup whenever it is showing, without checking
	 * the offer or screen state.
	 */
	public boolean pointerDragged(int x, int y) {
		if (isShowPurchasePopup()) {
			MenuHandler.getInstance().getMakeProContainer().pointerDragged(x, y);
			return true;
		}
		return false;
	}

	public boolean pointerReleased(int x, int y) {
		if (isShowPurchasePopup()) {
			MenuHandler.getInstance().getMakeProContainer().pointerReleased(x, y);
			return true;
		}
		return false;
	}


	/**
	 * The image slots must be filled before loadContainer because the menu file refers to
	 * resources by index. Example: a strip 200 by 50 becomes 500 by 60.
	 */
	public void load(){
		offerbg = com.garlevel.worldofcricket.accessories.Util.resizeImageWithTransperency(Constants.SUPER_COMBO_STRIP.getImage(), (Constants.SUPER_COMBO_STRIP.getWidth()*250)/100, (Constants.SUPER_COMBO_STRIP.getHeight()*120)/100);
		Constants.IAP_UI.Load(GTantra.getFileByteDataInputStream("/IAP_UI.GT", CricketGameActivity.getInstance()), true, "IAP_UI");
		
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			ResourceManager.getInstance().setImageResource(1, Constants.OFFER_CARD.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.CROSS_IMG.getImage());
			ResourceManager.getInstance().setImageResource(3, offerbg);
			// The menu is laid out for 1280 by 800 and scaled to the actual screen size.
			MenuHandler.getInstance().setMakeProContainer(Util.loadContainer(GTantra.getFileByteData("/ProMenu.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getMakeProContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					// Event ids 4 and 0 are treated the same. Source 7 hides the popup and source
					// 14 starts purchase 7; other sources are ignored.
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						switch (event.getSource().getId()) {
							case 7: //On close
								SoundManager.getInstance().playSound(17);
								ShowPurchasePopup = false;
								break;

							case 14: //Make Pro
								SoundManager.getInstance().playSound(17);
								// The purchase call is posted to the activity's handler, so it
								// runs later instead of inside the event callback.
								CricketGameActivity.getHandler().post(new  Runnable() {
									
									@Override
									public void run() {
										SoundManager.getInstance().playSound(17);
										CricketGameActivity.getInstance().doPurchase(7);
									}
								});
								break;
						}
					}
				}
			});
		}catch (Exception e) {
			
		}
		// Slots are cleared once the container is built; the container keeps what it needs from
		// them.
		ResourceManager.getInstance().clear();
		
		// Controls are found by id in the loaded container, and their colours and texts are set
		// here instead of in the menu file.
		Control control = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 1);
		control.setBgGradientColors(new int[] {0xffb31e94,//start color
												0xff141b76//end color
												});
		control.setBorderColor(0xFFFDF001);
		control.setSelectionBorderColor(0xFFFDF001);
		
		control = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 4);
		control.setBgColor(0x50000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		TextControl textControl = ((TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 6));
		textControl.setText("MAKE ALL PRO-PLAYERS");
		// The text palette depends on the resource directory: 77 for "lres" and 99 for any other
		// directory.
		if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
			textControl.setPallate(99);
			textControl.setSelectionPallate(99);
		} else {
			textControl.setPallate(77);
			textControl.setSelectionPallate(77);
		}
		textControl = ((TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 9));
		textControl.setText("MAKE ALL TEAM PLAYER");
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl = ((TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 10));
		textControl.setText("PRO-PLAYERS");
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		
		textControl = ((TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 16));
		textControl.setText("OFFER");
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		
		// Called after the text changes so the layout reflects the new string widths.
		Util.reallignContainer(MenuHandler.getInstance().getMakeProContainer());
		
	}
	
	/**
	 * Fills the popup's price texts from the store price map. If there is no entry, "WAS FOR
	 * $5.99" and "$0.99" are used. Example: if the map has only SKU 7 at "$1.49", it shows "WAS
	 * FOR $5.99" and a "$1.49" button.
	 */
	private void reset() {
		
		String strPrice = "$5.99";//default
		// The cast expects the map's values to be strings; a missing key gives null and keeps the
		// default.
		String val = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(2));
		if (val != null) {
			strPrice = val;
		}
		
		TextControl ctrl = ((TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 13));
		ctrl.setText("WAS FOR " + strPrice);
		
		// Palette 0 is used for the lres, mres and hres directories and palette 22 for any other
		// directory.
		if (Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres") || Resources.getResDirectory().equalsIgnoreCase("hres")) {
			ctrl.setPallate(0);
			ctrl.setSelectionPallate(0);
		} else {
			ctrl.setPallate(22);
			ctrl.setSelectionPallate(22);
		}
		
		purchasePrice = "$0.99";
		strPrice = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(7));
		if (strPrice != null) {
			purchasePrice = strPrice;
		}
		Util.reallignContainer(MenuHandler.getInstance().getMakeProContainer());
	}
	
	/**
	 * Static index into scaleArray, moved forward once for each badge frame that paintSale draws.
	 */
	private static int scalePercent;
	/**
	 * 21 factors rise from 1.0 to 1.1 and fall back, so the badge pulses once every 21 painted
	 * frames.
	 */
	private float[] scaleArray = {1.0f, 1.01f, 1.02f, 1.03f, 1.04f, 1.05f, 1.06f, 1.07f, 1.08f, 1.09f, 1.1f, 1.09f, 1.08f, 1.07f, 1.06f, 1.05f, 1.04f, 1.03f, 1.02f, 1.01f, 1.0f};
	/**
	 * Badge rectangle set by setSalePosition and loadSale; it is also the area pointerPressed
	 * tests.
	 */
	private int comboDealX;
	private int comboDealY;
	private int comboDealWidth;
	private int comboDealHeight;
	
	/**
	 * Draws the popup parts the menu file cannot draw itself. Control 14 is the two-tone price
	 * button. Controls 11 and 17 draw a rounded strip with an icon and three coloured texts.
	 */
	public void paintCustomControl(Canvas g, int controlId, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paint) {
		switch(controlId){
			case 11:
			case 14:
				if(controlId == 14){
					GraphicsUtil.fillDoubleRectWithText(purchasePrice, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, 0xff077300, 0xff04b203, g, paint);
				}else{
					int dy = y;
					int bat_width = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
					Constants.ARIAL_B.setColor(9);
					// Each text is measured after setting the same colour it is later drawn with,
					// so the measured widths match the drawn strings.
					int ball_width = Constants.ARIAL_B.getStringWidth("X/");
					Constants.ARIAL_B.setColor(91);
					int over_width = Constants.ARIAL_B.getStringWidth("XX");
					Constants.ARIAL_B.setColor(86);
					int run_rate_width = Constants.ARIAL_B.getStringWidth("100");
					// The strip is the icon plus three text widths plus three paddings, centred in
					// the space. Example: width 200 and content 140 give dx 30.
					int dx = (prefferedWidth -( bat_width + ball_width + over_width + run_rate_width + (horPadding << 1) + horPadding)) >> 1;
					
					paint.setColor(0xff000000);
					// The strip is twice the height of a line of text, and the texts and icon are
					// centred on its middle.
					GraphicsUtil.fillRoundRectWithLarge(dx, dy, bat_width + ball_width + over_width + run_rate_width + (horPadding << 1)
							+ horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1, g, paint);
					
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 0, dx, dy + Constants.ARIAL_B.getStringHeight("0983/") - (GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1), 0);
					// Each part's width is added to dx after it is drawn, so the parts sit side by
					// side from left to right.
					dx += GGHandler.SMALL_ICON_GG.getFrameWidth(0) + horPadding;
					
					Constants.ARIAL_B.setColor(9);
					Constants.ARIAL_B.drawString(g, "X/", dx, dy + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
					dx += Constants.ARIAL_B.getStringWidth("X/");
					Constants.ARIAL_B.setColor(91);
					Constants.ARIAL_B.drawString(g, "XX", dx, dy + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
					dx += Constants.ARIAL_B.getStringWidth("XX");
					Constants.ARIAL_B.setColor(86);
					Constants.ARIAL_B.drawString(g, "100", dx, dy + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
					
				}
				break;
				
			case 17:
				int dy = y;
				int bat_width = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
				Constants.ARIAL_B.setColor(9);
				int ball_width = Constants.ARIAL_B.getStringWidth("X/");
				Constants.ARIAL_B.setColor(91);
				int over_width = Constants.ARIAL_B.getStringWidth("XX");
				Constants.ARIAL_B.setColor(86);
				int run_rate_width = Constants.ARIAL_B.getStringWidth("100");
				int dx = (prefferedWidth -( bat_width + ball_width + over_width + run_rate_width + (horPadding << 1) + horPadding)) >> 1;
				
				paint.setColor(0xff000000);
				GraphicsUtil.fillRoundRectWithLarge(dx, dy, bat_width + ball_width + over_width + run_rate_width + (horPadding << 1)
						+ horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1, g, paint);
				
				// Frame 2 is centred within the width of frame 0, so this strip lines up with the
				// one drawn for control 11.
				GGHandler.SMALL_ICON_GG.DrawFrame(g, 2, dx + (bat_width - GGHandler.SMALL_ICON_GG.getFrameWidth(2) >> 1), dy + Constants.ARIAL_B.getStringHeight("0983/") - (GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1), 0);
				dx += GGHandler.SMALL_ICON_GG.getFrameWidth(0) + horPadding;
				
				Constants.ARIAL_B.setColor(9);
				Constants.ARIAL_B.drawString(g, "X/", dx, dy + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
				dx += Constants.ARIAL_B.getStringWidth("X/");
				Constants.ARIAL_B.setColor(91);
				Constants.ARIAL_B.drawString(g, "XX", dx, dy + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
				dx += Constants.ARIAL_B.getStringWidth("XX");
				Constants.ARIAL_B.setColor(86);
				Constants.ARIAL_B.drawString(g, "100", dx, dy + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
				
				break;
		}
	}
	
	/**
	 * Example: the badge at (30, 500) with hitRect {10, 20, 40, 16} gives timeX 30+10+20=60 and
	 * timeY 500+20+8=528.
	 */
	private void loadSale(int x, int y) {
		comboDealX = x;
		comboDealY = y;
		Constants.IAP_UI.getCollisionRect(0, hitRect, 0);
		timeX = comboDealX + hitRect[0] + (hitRect[2] >> 1);
		timeY = comboDealY + hitRect[1] + (hitRect[3] >> 1);
	}
	
	/**
	 * Draws the badge only when the offer timer's status entry equals 3. Otherwise it calls
	 * tryToRevive on the global timer.
	 */
	public void paintSale(Canvas g, Paint paint) {
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased())
			return;

		if (IS_PACK_AVAILABLE_FOR_SALE() == false)
			return;

		if (IS_LIMITED_OFFER_PACK_OPENED && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME] == 3) {

			// save and restore limit the pulse scaling to the badge and countdown, leaving later
			// drawing unscaled.
			g.save();
			// The index wraps to 0 after the last entry, so the pulse repeats.
			scalePercent++;
			if (scalePercent >= scaleArray.length)
				scalePercent = 0;
			float scalea = scaleArray[scalePercent];

			// Scaling is about the badge centre, so the badge grows in place instead of drifting
			// toward a corner.
			g.scale(scalea, scalea, comboDealX + (comboDealWidth >> 1), comboDealY + (comboDealHeight >> 1));
			Constants.IAP_UI.DrawFrame(g, 0, comboDealX, comboDealY, 0, paint);
			
			Constants.ARIAL_B.setColor(24);
			if (IS_LIMITED_OFFER_PACK_OPENED) {
				
				Constants.ARIAL_B.drawString(g, "" + CricketGameActivity.getInstance().getSupplyEngine().getCurrentTimeText(TimerRewardsEngine.LIMITED_OFFER_TIME), timeX, timeY,
						272, paint);
			}

			g.restore();
		} else {
			GlobalTimer.getGlobalTimerInst().tryToRevive();
		}
	}
	
	/**
	 * The offer timer ending closes the offer, and the wait timer ending opens the next one.
	 */
	@Override
	public void timerCompleted(int identifier) {
		if (identifier == TimerRewardsEngine.LIMITED_OFFER_TIME) {
			saleTimeCompleted();
		} else if (identifier == TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME) {
			openNewSalePack();
		}
	}
	
	
	/**
	 * loadRms runs first so the saved flags decide whether a new offer opens. The engine is
	 * started and this instance registered on every call while the pack is not bought.
	 */
	public void startSalePack() {
		loadRms();
		
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased() == false) {
			if (!IS_LIMITED_OFFER_PACK_OPENED && !IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START) {
				IS_LIMITED_OFFER_PACK_OPENED = true;
				saveLimitedOfferPack_Available();
				CricketGameActivity.getInstance().getSupplyEngine().initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.LIMITED_OFFER_TIME);
			}

			CricketGameActivity.getInstance().getSupplyEngine().startTimerRewardEngine(CricketGameActivity.getInstance());
			CricketGameActivity.getInstance().getSupplyEngine().setTimerRewardListener(AllTeamProPopUp.getInstance());
			
		}
	}
	
	/**
	 * Clears the wait flag, then opens the offer, starts its timer and marks the wait timer
	 * claimed. The flags are saved right away so a restart resumes the same phase.
	 */
	private void openNewSalePack() {
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased() == false) {
			IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = false;
			saveLimitedOfferWaitTimeStart();
			if (!IS_LIMITED_OFFER_PACK_OPENED) {
				IS_LIMITED_OFFER_PACK_OPENED = true;
				CricketGameActivity.getInstance().getSupplyEngine().initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.LIMITED_OFFER_TIME);
				saveLimitedOfferPack_Available();
				 
				CricketGameActivity.getInstance().getSupplyEngine().rewardClaimed(TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME, CricketGameActivity.getInstance());
			}

		}
	}
	
	/**
	 * Ends the offer, marks its timer claimed, enters the wait phase, saves both flags and starts
	 * the wait timer.
	 */
	private void saleTimeCompleted() {
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased() == false) {
			IS_LIMITED_OFFER_PACK_OPENED = false;
			CricketGameActivity.getInstance().getSupplyEngine().rewardClaimed(TimerRewardsEngine.LIMITED_OFFER_TIME, CricketGameActivity.getInstance());
			IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = true;
			saveLimitedOfferPack_Available();
			saveLimitedOfferWaitTimeStart();
			
			CricketGameActivity.getInstance().getSupplyEngine().initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME);
		}
	}

	/**
	 * The three save methods write keys that loadRms reads back.
	 */
	private void saveLimitedOfferPack_Available() {
		GlobalStorage.getInstance().addValue("WOC_IS_LIMITED_OFFER_PACK_OPENED", IS_LIMITED_OFFER_PACK_OPENED);
	}

	private void saveLimitedOfferWaitTimeStart() {
		GlobalStorage.getInstance().addValue("WOC_IS_WAIT_TIME_START", IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START);
	}
	
	private void saveHelp() {
		GlobalStorage.getInstance().addValue("WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN", IS_LIMITED_OFFER_PACK_HELP_SHOWN);
	}
	
	/**
	 * A key changes its variable only when a value is stored, so missing keys keep the current
	 * defaults. The casts expect Boolean values, or Integer for PRO_COUNTER.
	 */
	private void loadRms() {
		if(GlobalStorage.getInstance() != null){
			Object obj = GlobalStorage.getInstance().getValue("comboPack_purchased");
			if(obj != null){
				CricketGameActivity.comboPack_purchased = (Boolean) obj;

			}
		}
		
		if(GlobalStorage.getInstance().getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED") != null){
			WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = (Boolean) GlobalStorage.getInstance().getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED");

		}
		
		if(GlobalStorage.getInstance().getValue("PRO_COUNTER") != null){
			WorldOfCricketCanvas.PRO_COUNTER = (Integer) GlobalStorage.getInstance().getValue("PRO_COUNTER");
		}
		if (GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN") != null) {
			IS_LIMITED_OFFER_PACK_HELP_SHOWN = (Boolean) GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN");
		}

		if (GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_OPENED") != null) {
			IS_LIMITED_OFFER_PACK_OPENED = (Boolean) GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_OPENED");
		}

		if (GlobalStorage.getInstance().getValue("WOC_IS_WAIT_TIME_START") != null) {
			IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = (Boolean) GlobalStorage.getInstance().getValue("WOC_IS_WAIT_TIME_START");
		}
	}

	/**
	 * Opens the popup by itself once all conditions hold. The help flag is set and saved even when
	 * the popup is already showing, so it is never opened by this method again.
	 */
	public void showOfferHelp() {

		if (FtueManager.getInstance().isFtueComplete() && WorldOfCricketActivity.isAllTeamPlayerProPackPurchased() == false
				&& IS_PACK_AVAILABLE_FOR_SALE()
				&& WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2
				&& AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED
				&& TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME] == 3
				&& !IS_LIMITED_OFFER_PACK_HELP_SHOWN)
		{
			if (!isShowPurchasePopup()) {
				reset();
				setShowPurchasePopup(true);
			}
			IS_LIMITED_OFFER_PACK_HELP_SHOWN = true;
			saveHelp();
		}
	}
	
	/**
	 * Filled by getCollisionRect in loadSale; entries are read as x, y, width and height offsets
	 * within the badge frame.
	 */
	int hitRect[] = new int[4];
	/**
	 * The badge size comes from frame 0 when the graphics are loaded. Screen states not listed
	 * keep the earlier position.
	 */
	public void setSalePosition() {
	
		if(Constants.IAP_UI != null && Constants.IAP_UI.Isloaded()){

			comboDealWidth = Constants.IAP_UI.getFrameWidth(0);
			comboDealHeight = Constants.IAP_UI.getFrameHeight(0);
		}
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
			case 2: {
				// Canvas state 2 lifts the badge above the sign-in icon. Example: screen 800,
				// badge 100, gap 5 and icon 60 give y = 800-(100+5+60+30) = 605.
				loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT
						- (comboDealHeight + Util.getScaleValue(5, Constants.yScale) + Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight() + (Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight() >> 1)));
				break;
			}
			
			case 3: {
				switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {

					case 28:
						loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
						break;
					case 31:
						loadSale(Util.getScaleValue(25, Constants.xScale) + Constants.BUTTON_BG.getWidth(), Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
						break;
					case 36:
						loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
						break;
					case 40:
						loadSale(Constants.SCREEN_WIDTH - (comboDealWidth + Util.getScaleValue(15, Constants.xScale)), Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
						break;
				}
				break;
			}
			case 21: {
				loadSale(Constants.SCREEN_WIDTH - (comboDealWidth + Util.getScaleValue(15, Constants.xScale)), Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
				break;

			}
		}
	}
	
	/**
	 * Accepts the same canvas and engine states that setSalePosition places the badge for. Engine
	 * states not listed under canvas state 3 fall through to false.
	 */
	private boolean IS_PACK_AVAILABLE_FOR_SALE() {
		if (FtueManager.getInstance().isFtueComplete()) {
			switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
				case 2:
				case 21:
					return true;

				case 3: {
					switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
						case 28:
						case 31:
						case 36:
						case 40:
							return true;
					}
				}
			}

		}
		return false;
	}
	
	/**
	 * Only hides the popup; the offer flags and timers are left as they are.
	 */
	public void OnBackPressed() {
		if (ShowPurchasePopup) {
			ShowPurchasePopup = false;
		}
	}
}
