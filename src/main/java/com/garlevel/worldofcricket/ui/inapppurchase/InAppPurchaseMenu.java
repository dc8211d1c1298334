/*
 * Runs the in-app store screen as one shared object. It loads a menu container from a packaged
 * layout and fills one scrollable container with paid coin-pack cards, priced from the billing SKU
 * map, and another with three free cards. Paint and pointer events go to that container, or, in
 * state 2, to the combo-pack overlay. State 0 shows the paid cards and swipe arrows and state 1
 * shows the free cards; container events from controls 13 and 14 switch between them. load must
 * run first, since reset and pointer release use the arrow animations it assigns.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import static com.garlevel.miniframework.Util.getScaleValue;
import static com.garlevel.worldofcricket.Constants.ARIAL_B;
import static com.garlevel.worldofcricket.Constants.ARIAL_N;
import static com.garlevel.worldofcricket.Constants.BACK;
import static com.garlevel.worldofcricket.Constants.BUTTON_BG;
import static com.garlevel.worldofcricket.Constants.NEXT;
import static com.garlevel.worldofcricket.Constants.SCREEN_HEIGHT;
import static com.garlevel.worldofcricket.Constants.SCREEN_WIDTH;
import static com.garlevel.worldofcricket.Constants.xScale;
import static com.garlevel.worldofcricket.Constants.yScale;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class InAppPurchaseMenu {

    private static InAppPurchaseMenu instance = null;

    /**
     * Created on the first call; every caller then shares this one instance and all of its state
     * fields.
     */
    public static InAppPurchaseMenu getInstance() {
        if (instance == null) {
            instance = new InAppPurchaseMenu();
        }
        return instance;
    }

    /**
     * 0 means paid cards, 1 means free cards, 2 means the combo-pack overlay drawn over the store;
     * any other value takes the default branches.
     */
    private int curretnState;
    /**
     * State handed to the engine or the canvas by OnBackPressed when no one-shot back state is
     * pending.
     */
    private int previousState;
    /**
     * Taken from COIN_SWIPE_ANIM_GROUP entries 5 and 4 in load; null until then.
     */
    private ENAnimation leftArrowAnim, rightArrowAnim;
    /**
     * Card size for both card lists, scaled from 200 by 280 base units.
     */
    private int totalWidth = getScaleValue(200, xScale);
    private int totalHeight = getScaleValue(280, yScale);

    /**
     * Order in which cards are added; each value indexes packCOINS, extraCoins and packPrice.
     */
    private static int[] packIDSequence = new int[]{0, 1, 2, 3, 4};
    /**
     * Total coins per pack including the bonus; the card's base amount is total minus extra, e.g.
     * pack 2 gives 22500 - 4500 = 18000.
     */
    private static int[] packCOINS = new int[]{3000, 9900, 22500, 45000, 45000};
    /**
     * Bonus coins per pack; any nonzero entry marks that card as a bonus card, so pack 0 gets no
     * bonus flag.
     */
    private static int[] extraCoins = new int[]{0, 900, 4500, 15000, 15000};

    /**
     * Fallback display prices; getSkuPrice overwrites slots in place, and because the array is
     * static a replaced price stays until the next store price replaces it.
     */
    private static String[] packPrice = new String[]{"$0.99", "$2.99", "$5.99", "$9.99", "$49.99", "$0.99"};

    /**
     * X of the last press outside the overlay; pointerDragged measures swipe direction from it.
     */
    int pressX = 0;
    /**
     * Time of the latest qualifying drag; an arrow animation plays until 1500 ms after it.
     */
    long amimTime = 0;
    long maxAmimTime = 1500;
    /**
     * Set by pointerDragged with at most one true; cleared by a timed-out arrow in
     * paintCustomControl and by reset.
     */
    private boolean isLeftScrolled = false;
    private boolean isRightScrolled = false;

    /**
     * -1 means none; any other value is a one-shot back target that OnBackPressed consumes.
     */
    int backState = -1;

    /**
     * Placed by loadButtons; the left one acts as the back button.
     */
    Button leftButton = new Button(), rightButton = new Button();
    
    private int XpaddIng=getScaleValue(200, xScale);

    public void update() {

    }

    /**
     * The screen is first dimmed with alpha 200 through Tinter. In state 2 a second black fill at
     * alpha 200 covers the store and back button before the overlay paints, so the overlay sits
     * over a darker backdrop.
     */
    public void paint(Canvas g, Paint paint) {
        Tinter.getInstance().paintAplha(g, 200, Tinter.getInstance().getNormalPaint());
            switch (curretnState) {
                case 2:
                    MenuHandler.getInstance().getInAppPurchaseMenuContainer().paintUI(g, paint);
                    paintButtons(g, paint);
                    GraphicsUtil.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 200, 0xff000000, g, paint);
                    ComboPackPurchaseMenu.getInstance().paint(g, paint);
                    break;
                default:
                    MenuHandler.getInstance().getInAppPurchaseMenuContainer().paintUI(g, paint);
                    paintButtons(g, paint);
                    break;
            }
    }

    /**
     * In state 2 only the overlay sees the press; otherwise the container gets it, the press x is
     * kept for swipe detection and the buttons are hit-tested.
     */
    public void pointerPressed(int x, int y) {

        switch (curretnState) {

            case 2:
                ComboPackPurchaseMenu.getInstance().pointerPressed(x, y);
                break;
            default:
                MenuHandler.getInstance().getInAppPurchaseMenuContainer().pointerPressed(x, y);
                pressX = x;
                onButtonPressed(x, y);
                break;
        }

    }

    /**
     * A drag counts only at 5 px or more from the press x: pressing at 300 and dragging to 290
     * gives -10 and starts the left arrow, while 303 gives 3 and changes nothing. Each qualifying
     * drag restarts the timer, so the arrow keeps playing while dragging.
     */
    public void pointerDragged(int x, int y) {
        switch (curretnState) {
            case 2:
                ComboPackPurchaseMenu.getInstance().pointerDragged(x, y);
                break;
            default:
                MenuHandler.getInstance().getInAppPurchaseMenuContainer().pointerDragged(x, y);
                if (Math.abs(x - pressX) >= 5) {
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
                break;
        }

    }

    /**
     * Both arrow animations go back to their start on every release; the back-button check runs
     * last and may leave the store.
     */
    public void pointerReleased(int x, int y) {

        switch (curretnState) {
            case 2:
                ComboPackPurchaseMenu.getInstance().pointerReleased(x, y);
                break;
            default:
                MenuHandler.getInstance().getInAppPurchaseMenuContainer().pointerReleased(x, y);
                leftArrowAnim.reset();
                rightArrowAnim.reset();
                onButtonReleased(x, y);
                break;
        }
    }

    /**
     * Buttons are placed first, then the arrow animations and the container. Anything thrown
     * inside the try is printed and the method goes on, so the styling below runs on whatever
     * container MenuHandler then holds.
     */
    public void load() {
        loadButtons();

        try {   // load that menu from the package
            rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
            leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);

            // Font slot 0 and a null image slot 0 are set before the layout is parsed, which is
            // authored at 1280 by 800 and scaled to the screen; the resource manager is cleared
            // once loading ends.
            ResourceManager.getInstance().setFontResource(0, ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            MenuHandler.getInstance().setInAppPurchaseMenuContainer(Util.loadContainer(GTantra.getFileByteData("/inAppPurchseMenu.menuex", CricketGameActivity.getInstance()),
                    1280, 800, SCREEN_WIDTH, SCREEN_HEIGHT, true));
            // Control 17, whose event starts doPurchase(5), is hidden and made unselectable here
            // on every load.
            getInstance().removeAds();
            Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
            MenuHandler.getInstance().getInAppPurchaseMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event e) {
                    // Only event id 4 is handled. Sources 13 and 14 switch to state 0 or 1 through
                    // setCurretnState, which redoes visibility. Source 17 posts the purchase to
                    // the activity's handler, so the billing call runs from that queue rather than
                    // inside event dispatch; sound 17 plays once on dispatch and again when the
                    // runnable runs.
                    if (e.getEventId() == 4) {
                        switch (e.getSource().getId()) {
                            case 13: {
                                    SoundManager.getInstance().playSound(17);
                                    setCurretnState(0);
                            }
                            break;

                            case 14: {
                                    SoundManager.getInstance().playSound(17);
                                    setCurretnState(1);
                            }
                            break;

                            case 17:{
                                SoundManager.getInstance().playSound(17);
                                CricketGameActivity.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        SoundManager.getInstance().playSound(17);
                                        CricketGameActivity.getInstance().doPurchase(5);
                                    }
                                });
                            }
                            break;
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        ResourceManager.getInstance().clear();

        // Fixed colors for controls by layout ID, in ARGB; control 5 gets a black fill with 0x90
        // alpha.
        Control tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 1);
        tempControl.setBorderColor(0xffffffff);

        tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 12);
        tempControl.setBgColor(0xf7090c05);
        tempControl.setSelectionBgColor(0xf7090c05);
        tempControl.setBorderColor(0xffffffff);
        tempControl.setSelectionBorderColor(0xffffffff);

        tempControl = (Control) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 2);
        tempControl.setBgColor(0xffefefef);
        tempControl.setSelectionBgColor(0xffefefef);
        tempControl.setBorderColor(0xffffffff);
        tempControl.setSelectionBorderColor(0xffffffff);
        tempControl.setBgType(2);

        tempControl = (Control) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 4);
        tempControl.setBgColor(0xff353d6b);
        tempControl.setSelectionBgColor(0xff353d6b);
        tempControl.setBorderColor(0xffffffff);
        tempControl.setSelectionBorderColor(0xffffffff);
        tempControl.setBgType(2);

        tempControl = (Control) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 5);
        tempControl.setBgColor(0x90000000);
        tempControl.setSelectionBgColor(0x90000000);
        tempControl.setBorderColor(0xffffffff);
        tempControl.setSelectionBorderColor(0xffffffff);
        tempControl.setBgType(0);

        // Premium users also get control 17 hidden and unselectable here.
        if (CricketGameActivity.premiumVesion) {
            tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 17);
            tempControl.setVisible(false);
            tempControl.setSelectable(false);
        }


        // Cards are built here, before the combo-pack check below, so the card with pack 4 exists
        // to be removed.
        setText();



        // When the combo pack is owned, the card for pack 4 is removed from container 8. The loop
        // stops at the first match, because removal shifts later indices. The cast holds because
        // addCustomControl only adds card controls to container 8.
        if (CricketGameActivity.comboPack_purchased) {
            ScrollableContainer tempContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
            for (int i = 0; i < tempContainer.getSize(); i++) {
                InAppPurchaseMenuCardCustCtrl inAppM = (InAppPurchaseMenuCardCustCtrl) tempContainer.getChild(i);
                if (inAppM.getInAppPurchasePackID() == 4) {
                    tempContainer.removeChildren(inAppM);
                    break;
                }
            }
        }
        // Realigned again so the layout closes the gap left by a removed card.
        Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());

    }

    /**
     * Prices are refreshed before the cards are rebuilt so new cards show them. A later call
     * discards the current cards and creates new ones.
     */
    public void setText() {
        getSkuPrice();
        addCustomControl();

        TextControl tempText = (TextControl) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 6);
        tempText.setPallate(31);
        tempText.setSelectionPallate(31);
        tempText.setText(StringConstant.STORE_TITLE);

        TextControl lableText = (TextControl) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 7);
        lableText.setFont(ARIAL_N);
        lableText.setPallate(36);
        lableText.setSelectionPallate(36);
        lableText.setText(StringConstant.IN_APP_PURCHSE_STRING);

    }

    /**
     * Restores the title texts, logs a store open and clears swipe state, then goes to state 0.
     * Coming from state 2, setCurretnState skips changeMenuState, so the paid or free visibility
     * stays as it was before the overlay opened.
     */
    public void reset() {
        TextControl tempText = (TextControl) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 6);
        tempText.setPallate(31);
        tempText.setSelectionPallate(31);
        tempText.setText(StringConstant.STORE_TITLE);

        TextControl lableText = (TextControl) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 7);
        lableText.setFont(ARIAL_N);
        lableText.setPallate(36);
        lableText.setSelectionPallate(36);
        lableText.setText(StringConstant.IN_APP_PURCHSE_STRING);
        
        Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
        CustomAnalytics.StoreMenuOpen();
        leftArrowAnim.reset();
        rightArrowAnim.reset();
        isLeftScrolled = false;
        isRightScrolled = false;
        setCurretnState(0);
        ComboPackPurchaseMenu.getInstance().reset();


    }

    /**
     * For each of the six slots, the SKU name for that index is looked up in the activity's price
     * map. A non-null price replaces the slot; null keeps the current value, which may be the
     * fallback or an earlier store price. If index 3 has no entry, slot 3 stays "$9.99".
     */
    private void getSkuPrice() {
        String packSimulatedPrice = packPrice[0] + "";

        String priceL1 = null;
        priceL1 = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(0));

        if (priceL1 != null) {
            packSimulatedPrice = priceL1;
        }

        packPrice[0] = packSimulatedPrice;

        packSimulatedPrice = packPrice[1] + "";

        priceL1 = null;
        priceL1 = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(1));

        if (priceL1 != null) {
            packSimulatedPrice = priceL1;
        }
        packPrice[1] = packSimulatedPrice;

        packSimulatedPrice = packPrice[2] + "";

        priceL1 = null;
        priceL1 = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(2));

        if (priceL1 != null) {
            packSimulatedPrice = priceL1;
        }
        packPrice[2] = packSimulatedPrice;

        packSimulatedPrice = packPrice[3] + "";

        priceL1 = null;
        priceL1 = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(3));

        if (priceL1 != null) {
            packSimulatedPrice = priceL1;
        }
        packPrice[3] = packSimulatedPrice;

        packSimulatedPrice = packPrice[4] + "";

        priceL1 = null;
        priceL1 = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(4));

        if (priceL1 != null) {
            packSimulatedPrice = priceL1;
        }
        packPrice[4] = packSimulatedPrice;

        packSimulatedPrice = packPrice[5] + "";

        priceL1 = null;
        priceL1 = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(5));

        if (priceL1 != null) {
            packSimulatedPrice = priceL1;
        }
        packPrice[5] = packSimulatedPrice;

    }

    /**
     * Container 8 is emptied and rebuilt from packIDSequence. Pack 1 gives a card priced from
     * packPrice[1] with 9900 total, bonus flag set since 900 is nonzero, and base 9000. Container
     * 15 is then rebuilt with free cards numbered 0 to 2 at the same size.
     */
    private void addCustomControl() {
        ScrollableContainer sc = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
        sc.removeAll();

        for (int i = 0; i < packIDSequence.length; i++) {
            int packID = packIDSequence[i];
            // Premium users skip only pack 4; every other pack is added.
            if (!CricketGameActivity.premiumVesion || packID != 4) { //If ad removal remove combo pack       
                boolean isComboPack = false;
                if (packID == 4) {
                    isComboPack = true;
                }
                boolean intisBonus = false;
                if (extraCoins[packID] != 0) {
                    intisBonus = true;
                }
                int actualBasepack = packCOINS[packID] - extraCoins[packID];
                InAppPurchaseMenuCardCustCtrl ctr = new InAppPurchaseMenuCardCustCtrl(totalWidth, totalHeight, packID, packPrice[packID], packCOINS[packID], isComboPack, intisBonus, actualBasepack);
                ctr.setWidth(totalWidth);
                ctr.setHeight(totalHeight);
                ctr.setBorderColor(0xffffffff);
                ctr.setSelectionBorderColor(0xffffffff);
                sc.addChildren(ctr);
            }
        }

        ScrollableContainer sc1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15);
        sc1.removeAll();
        for (int i = 0; i < 3; i++) {
            InAppPurchaseMenuFreeCustCtrl ctr = new InAppPurchaseMenuFreeCustCtrl(totalWidth, totalHeight, i);
            ctr.setWidth(totalWidth);
            ctr.setHeight(totalHeight);
            ctr.setBorderColor(0xffffffff);
            ctr.setSelectionBorderColor(0xffffffff);
            sc1.addChildren(ctr);

        }

    }

    /**
     * Draws arrow control 9 (left) or 10 (right) at the centre of its area. An idle arrow shows a
     * single frame; an active one plays until 1500 ms after the latest drag. A drag at t=1000 and
     * a paint at t=2600 gives 1600 > 1500, so the animation resets and both flags clear.
     */
    public void paintCustomControl(Canvas g, int id, int identifier, int x, int y, int rightBorderOffset, int bottomBorderOffset, Paint paint) {
        switch (id) {

            case 9: {
                if (!isLeftScrolled) {
                    leftArrowAnim.paintFrame(g, x + (rightBorderOffset / 2), y + (bottomBorderOffset / 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false, 1);
                }else{
                    leftArrowAnim.render(g, x + (rightBorderOffset / 2), y + (bottomBorderOffset / 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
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
                    rightArrowAnim.paintFrame(g, x + (rightBorderOffset / 2), y + (bottomBorderOffset / 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false, 1);
                }else{
                    rightArrowAnim.render(g, x + (rightBorderOffset / 2), y + (bottomBorderOffset / 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                    if (System.currentTimeMillis() - amimTime > maxAmimTime) {
                        rightArrowAnim.reset();
                        isLeftScrolled = false;
                        isRightScrolled = false;
                    }    
                }

            }
            break;

        }

    }
    
    /**
     * The target is used by the next OnBackPressed and then cleared.
     */
    public void setBackState(int state) {
        backState = state;
    }

    /**
     * A pending back state wins and is cleared after use; it goes to the engine when the canvas
     * state is 3, else to the canvas. Otherwise state 2 closes the overlay to 0, and any other
     * state leaves for previousState by the same canvas-or-engine choice.
     */
    public void OnBackPressed() {        
        if (backState != -1) {
           if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
                WorldOfCricketEngine.setWorldOfCricketEngineState(backState);
            }else{
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(backState);            
            }
            backState = -1;        
        }else{
        switch (curretnState) {
            case 2:
                setCurretnState(0);
                break;
            default:
                if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
                    WorldOfCricketEngine.setWorldOfCricketEngineState(getPreviousState());
                }else{
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(getPreviousState());
                }
                
                break;
        }
        } 
    }

    /**
     * Both buttons sit on the bottom edge with scaled padding of 15 by 5. The y is SCREEN_HEIGHT -
     * (height + padding), e.g. 800 - (100 + 5) = 695 for a 100 px button with unscaled padding.
     */
    private void loadButtons() {
        int BACK_PADD_X = getScaleValue(15, xScale);
        int BACK_PADD_Y = getScaleValue(5, yScale);
        int buttonW = BUTTON_BG.getWidth();
        int buttonH = BUTTON_BG.getHeight();

        
        int buttonX = BACK_PADD_X;
        int buttonY = SCREEN_HEIGHT - (buttonH + BACK_PADD_Y);
        leftButton.setButtonProperties(BUTTON_BG.getImage(), BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
        
        buttonX = SCREEN_WIDTH - (buttonW + BACK_PADD_X);
        buttonY = SCREEN_HEIGHT - (buttonH + BACK_PADD_Y);
        rightButton.setButtonProperties(BUTTON_BG.getImage(), NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
    }

    /**
     * Only the back button is drawn; its release test in onButtonReleased is what leaves the
     * store.
     */
    private void paintButtons(Canvas canvas, Paint paint) {
        leftButton.paint(canvas, paint);
    }

    private void onButtonPressed(int x, int y) {
        if (leftButton.isButtonPressed(x, y)) {

        } else if (rightButton.isButtonPressed(x, y)) {

        }
    }

    /**
     * A release inside the back button plays sound 17 and acts as back.
     */
    private void onButtonReleased(int x, int y) {
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            OnBackPressed();
        } else if (rightButton.isButtonReleased(x, y)) {
            
        }
    }

    public int getCurretnState() {
        return curretnState;
    }

    /**
     * Stores the new state; visibility is redone only for moves between states other than 2.
     */
    public void setCurretnState(int state) {
        int prvState = curretnState;
        curretnState = state;
        // The combo pack view is an overlay; entering or leaving it keeps the card layout as is
        if (prvState != 2 && curretnState != 2) {
            changeMenuState();
        }

    }

    /**
     * State 0 shows the paid cards and both arrows and hides the free cards; state 1 does the
     * reverse. Each ends with a realign, and other states change nothing.
     */
    private void changeMenuState() {
        switch (curretnState) {
            case 0: {
                Container tempContainer = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
                tempContainer.setVisible(true);
                tempContainer = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15);
                tempContainer.setVisible(false);
                Control tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 9);
                tempControl.setVisible(true);
                tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 10);
                tempControl.setVisible(true);
                Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
            }
            break;

            case 1: {
                Container tempContainer = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
                tempContainer.setVisible(false);
                tempContainer = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15);
                tempContainer.setVisible(true);
                Control tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 9);
                tempControl.setVisible(false);
                tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 10);
                tempControl.setVisible(false);
                Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
            }
            
            break;
        }
    }

    /**
     * Identifier 751 gets the height of the first shape in the first time frame of the right arrow
     * animation's layer 1, so the arrow control matches its art. Other identifiers get 0, and load
     * must have run.
     */
    public int getCustomHeight(int identifier) {
        switch (identifier) {
            case 751:
                return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0)).getHeight();
        }

        return 0;
    }

    /**
     * Same lookup as getCustomHeight, returning the shape's width.
     */
    public int getCustomWidth(int identifier) {
        switch (identifier) {
            case 751:
                return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) rightArrowAnim.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0)).getWidth();
        }

        return 0;
    }

    /**
     * Returns the price left by the latest getSkuPrice, or the fallback; packID must be 0 to 5.
     */
    public static String getPackPrice(int packID) {

        return packPrice[packID];
    }

    public void removeAds() {
        Control tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 17);
        tempControl.setVisible(false);
        tempControl.setSelectable(false);
    }

    /**
     * Hides control 17 and, for pack 4, removes that pack's card the same way load does, then
     * realigns the container.
     */
    public void onRemoveAds(int packID) {
        Control tempControl = Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 17);
        tempControl.setVisible(false);
        tempControl.setSelectable(false);
        if (packID == 4) {
            ScrollableContainer tempContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
            for (int i = 0; i < tempContainer.getSize(); i++) {
                InAppPurchaseMenuCardCustCtrl inAppM = (InAppPurchaseMenuCardCustCtrl) tempContainer.getChild(i);
                if (inAppM.getInAppPurchasePackID() == 4) {
                    tempContainer.removeChildren(inAppM);
                    break;
                }
            }
        }
        Util.reallignContainer(MenuHandler.getInstance().getInAppPurchaseMenuContainer());
    }

    public int getPreviousState() {
        return previousState;
    }

    public void setPreviousState(int previousState) {
        this.previousState = previousState;
    }
}
