/*
 * Runs the end-of-series result screen. load builds the container from the menu file, and reset
 * reads the current tour's outcome, fills the title (control 2) and message (control 4) text and
 * palettes, and arms the start animations. update then plays the title, flag (control 3) and
 * message animations one after another. paint draws the series menu under a tint, then this
 * container and, when the user won, the ConflityBlast effect. Once every stage is done and the
 * hold time has passed, paint switches the canvas to state 19. The controls are looked up in the
 * container, so load must run before reset and update.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class MatchSeriesVictoryMenu {
    /**
     * Created lazily on the first getInstance call and shared by every caller after that.
     */
    private static MatchSeriesVictoryMenu instance;
    boolean isUserWon = false;
    boolean isSeriesDraw =false;
    /**
     * Country whose flag is drawn and whose name fills the message; on a drawn test series it
     * holds the user's team.
     */
    private int wonCountryId;
    /**
     * Set when the last stage finishes; isAllAnimOver measures maxVisibleTime (milliseconds) from
     * this point.
     */
    private long holdTime;
    private boolean isAllStartAnimOver=false;
    long maxVisibleTime = 4000;
    /**
     * These three flags advance strictly from title to flag to message. Each branch in update
     * needs the earlier flags set and the later ones clear, so each call advances at most one
     * stage.
     */
    private boolean TITTLE_CONTROL_ANIM_OVER = false;
    private boolean FLAG_CONTROL_ANIM_OVER = false;
    private boolean MESSAGE_CONTROL_ANIM_OVER = false;

    public static MatchSeriesVictoryMenu getInstance() {
        if (instance == null) {
            instance = new MatchSeriesVictoryMenu();
        }
        return instance;
    }

    public void update(){
        // Controls 2, 3 and 4 are the title, the flag and the message; this lookup needs the
        // container that load built.
        Control titleControl= Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2) ;
        Control flagControl= Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 3) ;
        Control messageControl= Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4);

       // Stage one. When the title finishes, the flag animation restarts and the message stays
       // flagged as over, so it waits its turn.
       if(titleControl.getStartAnimation().isAnimationOver() && !TITTLE_CONTROL_ANIM_OVER && !FLAG_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER){
           TITTLE_CONTROL_ANIM_OVER = true;
           Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),  2).getStartAnimation().setIsAnimationOver(true);
            Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 3).getStartAnimation().reset();
           Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4).getStartAnimation().setIsAnimationOver(true);
        }else if(flagControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER && !FLAG_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER){
           FLAG_CONTROL_ANIM_OVER = true;
           Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),  2).getStartAnimation().setIsAnimationOver(true);
           Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),  3).getStartAnimation().setIsAnimationOver(true);
           Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),  4).getStartAnimation().reset();
       }else if(messageControl.getStartAnimation().isAnimationOver() && titleControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER && FLAG_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER){
           MESSAGE_CONTROL_ANIM_OVER =true;
           isAllStartAnimOver=true;
           holdTime = System.currentTimeMillis();
       }
    }

    public void paint(Canvas c, Paint p) {
        // The series menu is drawn first as the backdrop, and the tint at alpha 160 dims it before
        // this container is drawn.
        MatchSeriesMenu.getInstance().paint(c,p);
        Tinter.getInstance().paintAplha(c,160,Tinter.getInstance().getNormalPaint());
        MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer().paintUI(c, p);
        if(isUserWon && !ConflityBlast.getInstace().isAllBlastPainted()){
            ConflityBlast.getInstace().paint(c,p);
        }
        // Called every frame from here, OnBackPressed changes state only after isAllAnimOver
        // passes, so the screen waits out the hold time.
        if(isAllStartAnimOver){
            OnBackPressed();
        }
    }

    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer().pointerPressed(x, y);
    }

    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer().pointerDragged(x, y);
    }

    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer().pointerReleased(x, y);
    }

    public void load() {
        // Any failure while loading is ignored here.
        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            // The menu is laid out for 1280x800 and scaled to the actual screen size.
            MenuHandler.getInstance().setMatchSeriesVictoryMenuContainer(Util.loadContainer(GTantra.getFileByteData("/SeriesVictoryMenu.menuex",  CricketGameActivity.getInstance()), 1280, 800,  Constants.SCREEN_WIDTH,
                    Constants.SCREEN_HEIGHT, true));
            Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer());
        } catch (Exception e) {
        }
        ResourceManager.getInstance().clear();
        Control c=Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 1);
        // Control 1 gets the same translucent black fill (alpha 0x90) and white border whether it
        // is selected or not.
        c.setBgColor(0x90000000);
        c.setSelectionBgColor(0x90000000);
        c.setBorderColor(0xffffffff);
        c.setSelectionBorderColor(0xffffffff);
        // Realigns again so the colour changes take effect after the layout.
        Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer());
    }

    public void unload() {
        // Drops the container; load must run again before any call that looks up controls.
        MenuHandler.getInstance().setMatchSeriesVictoryMenuContainer(null);
    }

    public void reset() {
        // Play mode 3 reads a TestMatchSeriesTour, the only path where a draw can occur. Other
        // modes cast to MatchSeriesTour and never set a draw. The current tour must match the cast
        // type.
        if(Constants.CURRENT_PLAY_MODE_STATE ==  3){
            isUserWon = ((TestMatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).isUserWonSeries();
            isSeriesDraw = ((TestMatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).isSeriesDraw();
            if(isSeriesDraw){
                wonCountryId = ((TestMatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).getUserTeam();
            }else{
                wonCountryId = ((TestMatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).getWonSeriesCountryId();
            }
        }else{
            isUserWon = ((MatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).isUserWonSeries();
            wonCountryId = ((MatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).getWonSeriesCountryId();
            isSeriesDraw =false;
        }
        TextControl textControl =(TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4);

        // A draw leaves the message blank and shows SERIES_DRAW in the title. A win or a loss
        // shows, for example, the upper-cased country name, a space, then won_the_Series. Wins use
        // palettes 67 and 68, losses 66 and 69.
        if(isSeriesDraw){
            textControl.setText(" ");
            textControl.setPallate(68);
            textControl.setSelectionPallate(68);
            TextControl textControl1 =(TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2);
            textControl1.setPallate(67);
            textControl1.setSelectionPallate(67);
            textControl1.setText( StringConstant.SERIES_DRAW);
        }else{
            textControl.setText(PlayerManager.getCountryName(wonCountryId).toUpperCase()+" "+StringConstant.won_the_Series);
            if(isUserWon){
                textControl.setPallate(68);
                textControl.setSelectionPallate(68);
                // textControl now refers to the title control, not the message.
                textControl =(TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2);
                textControl.setPallate(67);
                textControl.setSelectionPallate(67);
                textControl.setText( StringConstant.victory);
            }else{
                textControl.setPallate(69);
                textControl.setSelectionPallate(69);
                textControl =(TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2);
                textControl.setPallate(66);
                textControl.setSelectionPallate(66);
                textControl.setText( StringConstant.YOU_LOST);
            }
        }
        // Clearing the stage flags lets update start again from the title stage.
        TITTLE_CONTROL_ANIM_OVER = false;
        FLAG_CONTROL_ANIM_OVER = false;
        MESSAGE_CONTROL_ANIM_OVER = false;
        isAllStartAnimOver=false;
        ConflityBlast.getInstace().initSeriesBlast();
        // Each of the three start animations gets a 500 ms timer.
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2).getStartAnimation().setMaxTimer(500.0f);
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 3).getStartAnimation().setMaxTimer(500.0f);
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4).getStartAnimation().setMaxTimer(500.0f);
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2).getStartAnimation().reset();
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 3).getStartAnimation().reset();
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4).getStartAnimation().reset();
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2).getStartAnimation().setReverse(true, 3);
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 3).getStartAnimation().setReverse(true, 3);
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4).getStartAnimation().setReverse(true, 3);
        // After the realignment, only the title animation restarts. The flag and message are
        // marked over, so update can release them in order.
        Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer());
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2).getStartAnimation().reset();
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 3).getStartAnimation().setIsAnimationOver(true);
        Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4).getStartAnimation().setIsAnimationOver(true);
    }

    /**
     * Only id 3 draws anything: the flag of wonCountryId at x, y at scale 100.
     */
    public void paintCustomControl(Canvas g, int id, int customControlIdentifier, int x, int y, int width, int height, Paint paintObject) {
        switch (id) {
            case 3:
                GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(wonCountryId),x, y,0,true,100,paintObject);
                break;
        }
    }

    /**
     * Used both as the back handler and from paint each frame; it moves to canvas state 19 only
     * once every animation condition holds.
     */
    public void OnBackPressed() {
        if (isAllAnimOver()) {//if animation is all over then only change state of canvas
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(19);
        }
    }
    /**
     * Example: if the last stage ended at holdTime T, a check at T+3999 returns false and one at
     * T+4000 returns true. After a win, every blast must also have been painted.
     */
    private boolean isAllAnimOver(){
        if(isUserWon){
            return ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && System.currentTimeMillis()-holdTime>=maxVisibleTime;

        }else{

            return isAllStartAnimOver && System.currentTimeMillis()-holdTime>=maxVisibleTime;
        }
    }

    /**
     * Only identifier 1602 gets a size, the flag height rescaled at 100; every other identifier
     * gets 0.
     */
    public int getCustomHeight(int customControlIdentifier) {
        int customHeight = 0;
        switch (customControlIdentifier) {
            case 1602:
                customHeight = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,100);
        }
        return customHeight;
    }

    /**
     * Same rule as the height: only 1602 returns the flag width rescaled at 100, and every other
     * identifier returns 0.
     */
    public int getCustomWidth(int customControlIdentifier) {
        int customWidth = 0;
        switch (customControlIdentifier) {
            case 1602:
                customWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH,100);
        }
        return customWidth;
    }
}
