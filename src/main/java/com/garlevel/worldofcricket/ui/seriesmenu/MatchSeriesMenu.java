/*
 * Runs the series overview screen as a lazily created single instance. load builds the screen's
 * container from a menu file, laid out for 1280x800 and scaled to the screen, and styles some of
 * its controls. reset must run after load, because it looks up controls in that container by id:
 * it fills the header texts from the current match's teams and rebuilds the scrollable list with
 * one MatchSeriesMatchCustomControl per match in the tour. When the tour is complete, reset
 * switches the canvas to the result state once, using the isResultShown flag. Pointer events go to
 * the container first and then to the buttons. The back button clears a finished tour's data
 * before returning to canvas state 2.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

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
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class MatchSeriesMenu {

    private static MatchSeriesMenu instance;

    /**
     * Size given to every match control, both to its constructor for layout and through
     * setWidth/setHeight for the container.
     */
    private int                    totalWidth      = Util.getScaleValue(280, Constants.xScale);
    private int                    totalHeight     = Util.getScaleValue(290, Constants.yScale);

    int                            userCountryId   = 0;
    int                            oppCountryId    = 0;

    /**
     * Keeps reset from switching to the result state more than once; only reset sets it to true,
     * and setResultShown lets callers set it back.
     */
    private boolean                isResultShown   = false;

    Button                         leftButton      = new Button();
    Button                         rightButton     = new Button();

    public static MatchSeriesMenu getInstance() {
        if (instance == null) {
            instance = new MatchSeriesMenu();
        }
        return instance;
    }

    public void update() {

    }

    /**
     * Painting order puts the centred background at the bottom, the container next and the buttons
     * on top.
     */
    public void paint(Canvas c, Paint p) {
        GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, p);
        MenuHandler.getInstance().getMatchSeriesMenuContainer().paintUI(c, p);
        paintButtons(c, p);
    }

    /**
     * The container sees the press before the buttons; this also drives the touch handlers of the
     * match controls inside it.
     */
    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerPressed(x, y);
        onButtonPressed(x, y);
    }

    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerDragged(x, y);
    }

    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerReleased(x, y);
        onButtonReleased(x, y);
    }

    /**
     * Buttons are positioned first, so they exist even if reading or parsing the container throws;
     * any exception from that part is caught and dropped.
     */
    public void load() {
        loadButtons();
        try {

            // The loader resolves font and image references from these slots, which are filled
            // just for this load and cleared right after it.
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);

            MenuHandler.getInstance().setMatchSeriesMenuContainer(Util.loadContainer(//
                    GTantra.getFileByteData("/SeriesMenu.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

        } catch (Exception e) {

        }
        ResourceManager.getInstance().clear();

        // Controls 2, 3 and 4 get the same colour for their normal and selected states, so
        // selection does not change how they look; only control 2 also gets background type 2.
        Control control = Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 2);
        control.setBgColor(0xff353d6b);
        control.setSelectionBgColor(0xff353d6b);
        control.setBorderColor(0xffffffff);
        control.setSelectionBorderColor(0xffffffff);
        control.setBgType(2);

        control = Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 3);
        control.setBgColor(0x90000000);
        control.setSelectionBgColor(0x90000000);
        control.setBorderColor(0xffffffff);
        control.setSelectionBorderColor(0xffffffff);

        control = Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 4);
        control.setBgColor(0x90000000);
        control.setSelectionBgColor(0x90000000);
        control.setBorderColor(0xffffffff);
        control.setSelectionBorderColor(0xffffffff);

        // Realigns the container after the style changes.
        Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesMenuContainer());

    }

    public void unload() {
        MenuHandler.getInstance().setMatchSeriesMenuContainer(null);
    }

    /**
     * Reads both team ids from the current match; the flag drawing in paintCustomControl and every
     * match control built below use these values.
     */
    public void reset() {
        userCountryId = WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getUserTeamId();
        oppCountryId = WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getOpponentTeamId();

        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 13);
        textControl.setPallate(9);
        textControl.setSelectionPallate(9);

        // mode 3 is the test match series
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            textControl.setText(StringConstant.TEST_MATCH + " " +StringConstant.SERIES + " - " + PlayerManager.getCountryShortName(userCountryId).toUpperCase() + " VS " + PlayerManager.getCountryShortName(oppCountryId).toUpperCase());
        }
        else {
            textControl.setText(StringConstant.MATCH + " " +StringConstant.SERIES + " - " + PlayerManager.getCountryShortName(userCountryId).toUpperCase() + " VS " + PlayerManager.getCountryShortName(oppCountryId).toUpperCase());
        }

        TextControl textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 8);
        textControl1.setPallate(10);
        textControl1.setSelectionPallate(10);
        textControl1.setText(PlayerManager.getCountryName(userCountryId).toUpperCase());

        TextControl textControl2 = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 11);
        textControl2.setPallate(10);
        textControl2.setSelectionPallate(10);
        textControl2.setText(PlayerManager.getCountryName(oppCountryId).toUpperCase());

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 12);
        textControl.setPallate(54);
        textControl.setSelectionPallate(54);
        textControl.setText(StringConstant.VS);

        // The list is cleared first so that calling reset again replaces the match controls
        // instead of adding more.
        ScrollableContainer sc = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 5));
        sc.removeAll();

        // Both branches build the same list and differ only in which tour type the current tour is
        // cast to.
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            int totalCount = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches();
            for (int i = 0; i < totalCount; i++) {
                MatchSeriesMatchCustomControl matchSeriesMatchCustomControl = new MatchSeriesMatchCustomControl(i, totalWidth, totalHeight, userCountryId, oppCountryId);
                matchSeriesMatchCustomControl.setWidth(totalWidth);
                matchSeriesMatchCustomControl.setHeight(totalHeight);
                matchSeriesMatchCustomControl.setBorderColor(0xffffffff);
                sc.addChildren(matchSeriesMatchCustomControl);

            }
            // Realigns the container so the newly added children are laid out before the first
            // paint.
            Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesMenuContainer());

            // A complete tour sends the canvas to state 20 the first time it is seen, for example
            // when the screen is reset after the last match.
            if (((TestMatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).isComplete() && !isResultShown) {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(20);
                isResultShown = true;
            }

        }
        else {
            int totalCount = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches();
            for (int i = 0; i < totalCount; i++) {
                MatchSeriesMatchCustomControl matchSeriesMatchCustomControl = new MatchSeriesMatchCustomControl(i, totalWidth, totalHeight, userCountryId, oppCountryId);
                matchSeriesMatchCustomControl.setWidth(totalWidth);
                matchSeriesMatchCustomControl.setHeight(totalHeight);
                matchSeriesMatchCustomControl.setBorderColor(0xffffffff);
                sc.addChildren(matchSeriesMatchCustomControl);

            }
            Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesMenuContainer());
            if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && !isResultShown) {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(20);
                isResultShown = true;
            }
        }

    }

    public void setResultShown(boolean isResultShown) {
        this.isResultShown = isResultShown;
    }

    /**
     * Identifiers 7 and 10 draw the user and opponent flags at scale 100 in the area the container
     * gives them; other identifiers draw nothing.
     */
    public void paintCustomControl(Canvas c, int identifier, int c_id, int customX, int customY, int customWidth, int customHeight, Paint p) {
        switch (identifier) {
        case 7:
            GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userCountryId), customX, customY, 0, true, 100.0f, p);
            break;
        case 10:
            GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(oppCountryId), customX, customY, 0, true, 100.0f, p);
            break;

        }
    }

    /**
     * The two buttons sit at the bottom corners, inset by paddingX from the sides and paddingY
     * from the bottom; the right button's x is SCREEN_WIDTH - buttonW - paddingX.
     */
    private void loadButtons() {

        int paddingX = Util.getScaleValue(15, Constants.xScale);
        int paddingY = Util.getScaleValue(5, Constants.yScale);
        int buttonW = (Constants.BUTTON_BG.getWidth());
        int buttonH = (Constants.BUTTON_BG.getHeight());
        int buttonX = paddingX;
        int buttonY = (Constants.SCREEN_HEIGHT - buttonH - paddingY);
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

        buttonX = (Constants.SCREEN_WIDTH - buttonW - paddingX);
        buttonY = (Constants.SCREEN_HEIGHT - buttonH - paddingY);
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
    }

    /**
     * Only the left (back) button is drawn.
     */
    private void paintButtons(Canvas c, Paint p) {
        leftButton.paint(c, p);

    }

    private void onButtonPressed(int x, int y) {
        if (leftButton.isButtonPressed(x, y)) {

        } else if (rightButton.isButtonPressed(x, y)) {

        }

    }

    /**
     * Releasing on the back button plays sound 17 and runs the same path as a system back press.
     */
    private void onButtonReleased(int x, int y) {
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            OnBackPressed();

        } else if (rightButton.isButtonReleased(x, y)) {

        }

    }

    /**
     * A finished tour is dropped from the engine and its saved data for the current mode is
     * deleted, so the series cannot be reopened; an unfinished tour is left as it is.
     */
    public void OnBackPressed() {
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            if (((TestMatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).isComplete()) {
                WorldOfCricketEngine.getInstance().setCurrentTour(null);
                WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
            }

        }
        else {
            if (((MatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).isComplete()) {
                WorldOfCricketEngine.getInstance().setCurrentTour(null);
                WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
            }
        }
        // The canvas state changes to 2 whether or not the tour was finished.
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);

    }

    /**
     * Only identifier 1601 has a size, the flag height rescaled at 100; any other identifier gets
     * 0.
     */
    public int getCustomHeight(int identifier) {
        switch (identifier) {
        case 1601:
            return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 100);
        }
        return 0;
    }

    /**
     * Width counterpart of getCustomHeight, using the flag width for identifier 1601 and 0
     * otherwise.
     */
    public int getCustomWidth(int identifier) {
        switch (identifier) {
        case 1601:
            return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 100);
        }
        return 0;
    }
}
