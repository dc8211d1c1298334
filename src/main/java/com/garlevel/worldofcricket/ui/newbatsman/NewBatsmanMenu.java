/*
 * Drives the new-batsman screen: a singleton that loads a menu container from a layout file, fills
 * its labels from the current striker's data, and paints the custom controls (skip button, flag,
 * skill icon, timing meter, medal) on request from NewBatsmanMenuCustomControl. load must run
 * before reset, since reset and the painting look up controls in the container that load installs
 * in MenuHandler; unload drops it. A skip tap only sets isSkipPressed in the event manager; the
 * next paint of the skip button draws it enlarged and then tells the engine the intro is over.
 * startEndAnimation queues the closing animation once, and isEndAnimationOver lets the caller poll
 * for it.
 */
package com.garlevel.worldofcricket.ui.newbatsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class NewBatsmanMenu {

    // Controls ID
    public static final int     BG                                  = 1;
    /**
     * Control ids below match ids in the NewBatsMan.menuex layout and are used with
     * Util.findControl and as the id switched on in paintCustomControl.
     */
    public static final int     BG_CONTAINER_ID                     = 2;
    public static final int     FLAG                                = 12;

    public static final int     BUTTON_CONTAINER_ID                 = 3;
    public static final int     HEADING                             = 13;
    public static final int     BATTING_HAND                        = 16;
    public static final int     SKIP_BUTTON                         = 24;
    public static final int     TIMMING_TEXT                        = 14;
    public static final int     TIMMING_POWER                       = 15;
    public static final int     TIMMING_BAR                         = 17;
    public static final int     BATSMAN_RATING_ID                   = 18;
    public static final int     BATSMAN_RATING_POWER_ID             = 23;
    
    public static final int     BATTING_SKILL_ICON                  = 21;
    public static final int     MEDAL                               = 19;

    // Custom control
    private final static int    CONTROL_ID_TIMMING_PARENT_CONTAINER = 1002;
    private final static int    CONTROL_ID_SKILL_CONTAINER          = 1001;
    private final static int    CONTROL_ID_MEDAL_ICON               = 1000;
    private final static int    CONTROL_ID_MEDAL                    = 1003;
    private final static int    CONTROL_ID_BORDER_PARENT_CONTAINER  = 1004;

    private static NewBatsmanMenu instance                          = null;
    /**
     * Frame indexes in GGHandler.SMALL_ICON_GG for the timing meter: METER_C is drawn whole and
     * METER_N1 is drawn clipped to the timing width.
     */
    public static final int     METER_C                             = 3;
    public static final int     METER_N1                            = 4;
    /**
     * Timing value from the batsman's batting upgrade level, read as a percentage when reset
     * computes the meter width.
     */
    int                         timming;


    /**
     * Frame index of the medal icon, derived from the upgrade level in reset; it stays -1 until
     * reset first runs.
     */
    private int                 batsmanMedalType                    = -1;
    private int                 batsmanUpgardeLevelIndex;

    /**
     * Set by the pointer-release handler and cleared by the skip button's paint after it fires
     * onSkipPressed, so one tap triggers the skip once.
     */
    private boolean             isSkipPressed                       = false;
    /**
     * Scaled 4-unit offset passed to fillDoubleRectWithText when the skip button is drawn.
     */
    private int                 offset                              = Util.getScaleValue(4, Constants.yScale);

    /**
     * Meter clip rectangle relative to the meter icon, copied from PlayerSelection so both screens
     * clip the meter the same way.
     */
    private int                 barCollisionX;
    private int                 barCollisionY;
    private int                 barCollisionW;
    private int                 barCollisionH;
    /**
     * Visible width of the filled meter: barCollisionW scaled by the timing percentage.
     */
    private int                 barCurrentCollisionW;
    private int                 CountryId;

    private NewBatsmanMenu() {
    }

    /**
     * Lazily creates the single shared instance on first call and returns that same instance
     * afterwards.
     */
    public static NewBatsmanMenu getInstance() {
        if (instance == null) {
            instance = new NewBatsmanMenu();
        }
        return instance;
    }

    public void paint(Canvas c, Paint paintObject) {
        MenuHandler.getInstance().getNewBatsmanContainer().paintUI(c, paintObject);
    }

    public void load() {
        try {
            // Image slots 0 to 2 are registered before the layout is parsed, and ResourceManager
            // is cleared once loading ends, whether or not it threw.
            ResourceManager.getInstance().setImageResource(0, Constants.BUTTON_BG.getImage());
            ResourceManager.getInstance().setImageResource(1, Constants.HOME.getImage());
            ResourceManager.getInstance().setImageResource(2, Constants.NEXT.getImage());

            // The layout is authored for a 1280 by 800 screen and scaled to the device screen
            // size.
            MenuHandler.getInstance().setNewBatsmanContainer(
                    Util.loadContainer(GTantra.getFileByteData("/NewBatsMan.menuex", CricketGameActivity.getInstance()), 1280, 800,
                            Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

            MenuHandler.getInstance().getNewBatsmanContainer().setEventManager(new EventManager() {
                @Override
                public void event(Event event) {
                    // event id 4 is pointer released
                    if (event.getEventId() == 4) {
                        switch (event.getSource().getId()) {

                        case NewBatsmanMenu.SKIP_BUTTON:
                            // The flag guard keeps repeated releases before the next paint from
                            // replaying the sound; the skip itself happens later, in
                            // paintCustomControl.
                            if(!isSkipPressed){
                                SoundManager.getInstance().playSound(17);
                                isSkipPressed = true;
                            }
                            
                            break;
                        default:
                            break;
                        }
                    }
                }
            });
            // The background and button containers get fixed colours and background types after
            // the layout is loaded, then the container is realigned so positions reflect the final
            // setup.
            Control control = Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), BG_CONTAINER_ID);
            control.setBgColor(0xff3966aa);
            control.setSelectionBgColor(0xff3966aa);
            control.setBorderColor(0xffffffff);
            control.setSelectionBorderColor(0xffffffff);
            control.setBgType(2);
            
            control = Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), BUTTON_CONTAINER_ID);
            control.setBgColor(0xff2b2f52);
            control.setSelectionBgColor(0xff2b2f52);
            control.setBorderColor(0xffffffff);
            control.setSelectionBorderColor(0xffffffff);
            control.setBgType(3);
            
            
            
            Util.reallignContainer(MenuHandler.getInstance().getNewBatsmanContainer());
        } catch (Exception e) {

        }
        ResourceManager.getInstance().clear();
    }

    public void unload() {
        MenuHandler.getInstance().setNewBatsmanContainer(null);
    }

    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getNewBatsmanContainer().pointerPressed(x, y);
    }

    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getNewBatsmanContainer().pointerReleased(x, y);
    }

    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getNewBatsmanContainer().pointerDragged(x, y);
    }

    boolean startEndAnim        = false;

    /**
     * Must be called after load for each new striker: it reads the current strike batsman, batting
     * team and upgrade level from the engine, and clears the skip and end-animation flags so the
     * screen can be skipped and closed again.
     */
    public void reset() {

        isSkipPressed = false;
        startEndAnim = false;
        PlayingPlayer batsman = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman();
        UpgradeLevel u = UpgradeManager.getInst().getBattingUpgradeLevel(batsman);
        CountryId = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
        timming = u.getTiming();
        batsmanUpgardeLevelIndex = batsman.getUpgradeLevelIndex();
        batsmanMedalType = PlayerManager.getMedalType(batsmanUpgardeLevelIndex);
        
        barCollisionX = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
        barCollisionY = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
        barCollisionW = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
        barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
        
        // Float division keeps the fraction before truncation; for example timing 75 with
        // barCollisionW 200 gives 150, and timing 0 gives an empty fill.
        barCurrentCollisionW = (int)((timming * barCollisionW) / 100.0f);

        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), NewBatsmanMenu.HEADING);
        textControl.setPallate(9);
        textControl.setSelectionPallate(9);
        textControl.setText(batsman.getName());
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), NewBatsmanMenu.BATTING_HAND);
        textControl.setPallate(18);
        textControl.setSelectionPallate(18);
        // Hand values other than 0 and 1 leave whatever text the control already had.
        if (batsman.getHand() == 0) {
            textControl.setText(StringConstant.Right_Hand_BAT);
        } else if (batsman.getHand() == 1) {
            textControl.setText(StringConstant.Left_Hand_BAT);
        }

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), NewBatsmanMenu.BATSMAN_RATING_ID);
        textControl.setPallate(36);
        textControl.setSelectionPallate(36);
        // The rating control shows the upgrade level's power as a percentage, while the next
        // control shows batting skills over bat strength, e.g. "70 / 80".
        textControl.setText(u.getPower() + "%");
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), NewBatsmanMenu.BATSMAN_RATING_POWER_ID);
        textControl.setPallate(36);
        textControl.setSelectionPallate(36);
        textControl.setText(batsman.getBattingSkills() + " / " +  batsman.getBatStrength());
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), NewBatsmanMenu.TIMMING_TEXT);
        textControl.setPallate(32);
        textControl.setSelectionPallate(32);
        textControl.setText(StringConstant.TIMMING);
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), NewBatsmanMenu.TIMMING_POWER);
        textControl.setPallate(32);
        textControl.setSelectionPallate(32);
        textControl.setText(StringConstant.POWER);
        
        // Realigned again because texts were changed after the layout was first aligned in load.
        Util.reallignContainer(MenuHandler.getInstance().getNewBatsmanContainer());
    }

    /**
     * Called by NewBatsmanMenuCustomControl with x and y of 0, so coordinates are local to the
     * control; id selects what to draw and identifier is not used here.
     */
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        switch (id) {
        
        case SKIP_BUTTON:
            // The enlarged button is drawn for one frame, then the skip is acted on and the flag
            // cleared, so the tap shows as a brief scale-up around the button's centre.
            if(isSkipPressed){
                c.save();
                c.scale(1.1f, 1.1f,  (prefferedWidth>>1) + x,  (prefferedHeight>>1) + y);
                GraphicsUtil.fillDoubleRectWithText(StringConstant.SKIP, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, 0xff004e93, 0xff007de8, c, paintObject);
                c.restore();
                onSkipPressed();
                isSkipPressed = false;
            } else {
                GraphicsUtil.fillDoubleRectWithText(StringConstant.SKIP, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, 0xff004e93, 0xff007de8, c, paintObject);
            }
            break;
        case FLAG:
            // Batting team's flag drawn with the argument 30, the same value getCustomWidth and
            // getCustomHeight pass with FLAG_WIDTH and FLAG_HEIGHT for the medal-icon identifier.
            GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, true, 30.0f, paintObject);
            break;
            
        case BATTING_SKILL_ICON:
            Constants.ARIAL_B.setColor(32);
            // The bat icon and the SKILLS label are centred as one unit: their combined width
            // stringW is subtracted from the control width and halved, so with width 200 and
            // stringW 120 the icon starts 40 in.
            int batW = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
            int batY = (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(0)) >> 1;
            int stringW = batW + Constants.ARIAL_B.getStringWidth(StringConstant.SKILLS);
            
            int tempX = x + ((prefferedWidth - stringW) >> 1);
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 0, tempX, batY, 0, Tinter.getInstance().getHdPaint());
            tempX += batW;
            Constants.ARIAL_B.drawString(c, StringConstant.SKILLS, tempX, (prefferedHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS)) >> 1, 0,
                    paintObject);
            break;
            
        case TIMMING_BAR:
            // The meter icon is centred in the control; the clip below starts at the barCollision
            // offsets from its top-left corner and spans barCurrentCollisionW, so with timing 50
            // only the left half of METER_N1 shows over METER_C.
            int iconX = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(METER_C)) >> 1);
            int iconY = y + ((prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(METER_C)) >> 1);
            
                
            GGHandler.SMALL_ICON_GG.DrawFrame(c, METER_C, iconX, iconY, 0, Tinter.getInstance().getHdPaint());
            // filled meter clipped to the timing percentage
            c.save();
                c.clipRect(barCollisionX + iconX, barCollisionY+iconY, barCollisionX + iconX + barCurrentCollisionW, barCollisionY + iconY + barCollisionH);
                    
                GGHandler.SMALL_ICON_GG.DrawFrame(c, METER_N1, iconX, iconY, 0, Tinter.getInstance().getHdPaint());
                
            c.restore();
           
            
            break;
            
        case MEDAL:
            // Uses the medal type and level index captured in reset.
            paintMedal(c, x, y, prefferedWidth, prefferedHeight, batsmanMedalType, batsmanUpgardeLevelIndex, paintObject);
            break;
        default:
            break;
        }
    }

    /**
     * Returns the parent's height unchanged for the timing, skill and medal containers, a scaled
     * 60 for the border container, the rescaled flag height for the medal icon, and 0 for any
     * other identifier, giving an unlisted control no height.
     */
    public int getCustomHeight(int identfier, int hieght) {
        switch (identfier) {
        case CONTROL_ID_TIMMING_PARENT_CONTAINER:

            break;
        case CONTROL_ID_SKILL_CONTAINER:

            break;
        case CONTROL_ID_BORDER_PARENT_CONTAINER:
            hieght = Util.getScaleValue(60, Constants.yScale);
            break;
        case CONTROL_ID_MEDAL_ICON:
            hieght = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30);
            break;
        case CONTROL_ID_MEDAL:

            break;
        default:
            hieght = 0;
            break;
        }
        return hieght;
    }

    /**
     * Mirrors getCustomHeight: parent width for the timing, skill and medal containers, a scaled
     * 200 for the border container, the rescaled flag width for the medal icon, and 0 otherwise.
     */
    public int getCustomWidth(int identfier, int width) {
        switch (identfier) {
        case CONTROL_ID_TIMMING_PARENT_CONTAINER:
            break;
        case CONTROL_ID_SKILL_CONTAINER:

            break;
        case CONTROL_ID_BORDER_PARENT_CONTAINER:
            width =  Util.getScaleValue(200, Constants.xScale);
            break;
            
        case CONTROL_ID_MEDAL_ICON:
            width = GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
            break;
        case CONTROL_ID_MEDAL:

            break;
        default:
            width = 0;
            break;
        }
        return width;
    }

    private void paintMedal(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, int medaltype, int upgardeLevelIndex, Paint paintObject) {
        int wid = x;
        int hi = y;
        // The medal frame is drawn at the control's top-left, and the level number is laid out
        // over a box of the same frame size so it sits on the medal.
        GGHandler.SMALL_ICON_GG.DrawFrame(c, medaltype, wid, hi, 0, paintObject);
        Constants.ARIAL_B.setColor(37);
        // 272 centres the text horizontally and vertically
        Constants.ARIAL_B.drawPage(c, "" + (upgardeLevelIndex), (x), (y), GGHandler.SMALL_ICON_GG.getFrameWidth(medaltype),
                GGHandler.SMALL_ICON_GG.getFrameHeight(medaltype), 272, paintObject);

    }

    /**
     * Queues event 0 on the BG control once; later calls do nothing until reset clears
     * startEndAnim, so the closing animation is not restarted while it runs.
     */
    public void startEndAnimation() {
        if (!startEndAnim) {
            EventQueue.getInstance().addEvent(
                    new Event(0, Util.findControl(
                            MenuHandler.getInstance().getNewBatsmanContainer(), BG), null));
            startEndAnim = true;
        }
    }
    
    /**
     * Polled after startEndAnimation; it reads the BG control's end animation, so the container
     * must be loaded.
     */
    public boolean isEndAnimationOver(){
        return Util.findControl(MenuHandler.getInstance().getNewBatsmanContainer(), BG).getEndAnimation().isAnimationOver();
    }

    
    /**
     * Reached only from the skip button's paint, so the engine is notified on the frame after the
     * tap.
     */
    private void onSkipPressed(){
        WorldOfCricketEngine.getInstance().onNewBatsManIntroOver();
    }
}
