/*
 * Runs the tournament standings screen. It loads a UI container from a layout resource and styles
 * it. It fills scrollable lists with a header row and one row per pool team, then passes drawing
 * and touch input to that container and a back button. load must run before reset, because reset,
 * addControls and setCurrent_Pool look up controls by id in the container that loadContainer
 * stores in MenuHandler, and unload clears it. The pool on show (0 or 1) is kept in current_Pool.
 * Container events and reset change it, and StandingsMenuButtonCustomCtrl reads it to pick which
 * tab to highlight.
 */
package com.garlevel.worldofcricket.ui.standings;

import android.graphics.Canvas;
import android.graphics.Paint;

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
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Team;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

import java.util.ArrayList;
import java.util.Collections;

public class StandingsMenu {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static StandingsMenu instance;

    public static int ANIM_ID_FOR_TITLE = 3;
    public static int ANIM_ID_FOR_INFO = 4;
    
    public static int[] CONTAINER_RECT = new int[4];

    public static int[] TEXT_RECT_IDS = { 46, 47, 48, 49, 2, 3, 5, 4, 21, 22, 24, 23, 6, 7, 25, 26, 20, 27, 40, };
    public static String[] TEXT_RECT_DATA = new String[19];
    public static int[][] TEXT_RECT = new int[19][4];
    /**
     * -1 means no pool is chosen yet, so the next setCurrent_Pool call with 0 or 1 always applies
     * the visibility switch.
     */
    private int current_Pool = -1;

    /**
     * Width and height of the title frame's collision rect 80, taken in load and passed to every
     * row control.
     */
    int tittleTotalWidth, tittleTotalHeight;
    
    /**
     * Shared rect buffers that getCollisionRect fills. addControls fills them from the title frame
     * for the header rows, then refills the same arrays from the info frame for the team rows.
     */
    int[] countryName = new int[4];
    int[] match = new int[4];
    int[] win = new int[4];
    int[] lose = new int[4];
    int[] tie = new int[4];
    int[] points = new int[4];
    
    public static StandingsMenu getInstance() {
        if (instance == null) {
            instance = new StandingsMenu();
        }
        return instance;
    }

    /**
     * Back button in the bottom-left corner, placed by loadButtons and painted by paintButtons.
     */
    Button leftButton = new Button();
    Button rightButton = new Button();

    public StandingsMenu() {

    }

    public void update() {

    }

    /**
     * Centres the background by halving the leftover space; for example, a 1280-wide screen and a
     * 1000-wide image give x = 140. The container is drawn next and the buttons last, so they sit
     * on top.
     */
    public void paint(Canvas g, Paint paintObject) {
        GraphicsUtil.drawBitmap(g, Constants.MENU_BG.getImage(),
                (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0,
                paintObject);
        MenuHandler.getInstance().getStandingMenuContainer().paintUI(g, paintObject);
        paintButtons(g, paintObject);
    }

    /**
     * The container and the buttons each get every press; neither one consumes it for the other.
     */
    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getStandingMenuContainer().pointerPressed(x, y);
        onButtonPressed(x, y);
    }

    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getStandingMenuContainer().pointerDragged(x, y);
    }

    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getStandingMenuContainer().pointerReleased(x, y);
        onButtonReleased(x, y);
    }

    /**
     * Order matters: button geometry and title size come first, then loadContainer builds the
     * container. Only after that can findControl reach controls 7, 11, 13 and 9 to restyle them.
     */
    public void load() {
        loadButtons();
        int[] temp = new int[4];
        // Indices 2 and 3 of the filled rect are used as width and height.
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_TITLE, temp, 80);
        tittleTotalWidth = temp[2];
        tittleTotalHeight = temp[3];
        loadContainer();
        Control control;
        control = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 7);
        control.setBgColor(0xFF353D6B);
        control.setSelectionBgColor(0xFF353D6B);
        control.setBorderColor(0xFF353D6B);
        control.setSelectionBorderColor(0xFF353D6B);
        control.setBgType(2);

        control = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 11);
        // ARGB colours: the 0x7F alpha makes the pool panels about half transparent, while control
        // 9 below uses a nearly opaque 0xF7.
        control.setBgColor(0x7F090C05);
        control.setSelectionBgColor(0x7F090C05);

        control = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 13);
        control.setBgColor(0x7F090C05);
        control.setSelectionBgColor(0x7F090C05);

        control = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 9);
        control.setBgColor(0xF7090C05);
        control.setSelectionBgColor(0xF7090C05);
        control.setBorderColor(0xFFFFFFFF);
        control.setSelectionBorderColor(0xFFFFFFFF);
        
        
        // Controls 1 and 11 get narrower width weights (90 and 82) for resource directories other
        // than lres and mres, and full width (100 and 96) for those two. The realign call below
        // applies the new weights.
        Container cont = (Container) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(),1);
        Container container = (Container) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(),11);
        if(!Resources.getResDirectory().equalsIgnoreCase("lres") && !Resources.getResDirectory().equalsIgnoreCase("mres")){
            cont.setWidthWeight(90);
            container.setWidthWeight(82);
        }else{
            cont.setWidthWeight(100);
            container.setWidthWeight(96);
        }
        
        Util.reallignContainer(MenuHandler.getInstance().getStandingMenuContainer());

        
    }

    /**
     * Registers font 0 and clears image 0 in ResourceManager before parsing, then clears
     * ResourceManager once the container is built.
     */
    private void loadContainer() {
        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            // The layout is parsed with a 1280 by 800 reference size along with the current screen
            // size.
            MenuHandler.getInstance().setStandingMenuContainer(
                    Util.loadContainer(
                            GTantra.getFileByteData("/standings.menuex", CricketGameActivity.getInstance()),
                            1280,
                            800,
                            Constants.SCREEN_WIDTH,
                            Constants.SCREEN_HEIGHT, true));

            // Event ids 0 and 4 from sources 5 and 6 pick pool 0 or pool 1, with sound 17. In
            // tournament states 3 and 4 these events are ignored, which matches reset fixing pool
            // 0 there.
            MenuHandler.getInstance().getStandingMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if ((event.getEventId() == 4 || event.getEventId() == 0)) {
                        // Pool switching is disabled in tournament states 3 and 4
                        if (Constants.CURRENT_TOURNAMENT_STATE == 3
                                || Constants.CURRENT_TOURNAMENT_STATE == 4
                                ) {
                             return;
                             }

                        switch (event.getSource().getId()) {
                           

                            case 5:
                                SoundManager.getInstance().playSound(17);
                                setCurrent_Pool(0);
                                break;
                              
                            case 6:
                                SoundManager.getInstance().playSound(17);
                                setCurrent_Pool(1);
                                break;
                              
                        }
                    }
                }
            });

        } catch (Exception e) {

        }
        
        Util.reallignContainer(MenuHandler.getInstance().getStandingMenuContainer());
        ResourceManager.getInstance().clear();
    }
    

    /**
     * After this the container is null, so load has to run again before reset, paint or input.
     */
    public void unload() {
        MenuHandler.getInstance().setStandingMenuContainer(null);
    }

    /**
     * Resets the title text (control 8, palette 9) and chooses the starting pool. In tournament
     * states 3 and 4 it picks pool 0 and hides control 9. Otherwise it picks the pool holding the
     * user's country: a -1 index from pool A means pool B. current_Pool is cleared first so the
     * visibility switch still runs when the pool matches the previous one.
     */
    public void reset() {
        TextControl textControl;
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 8);
        textControl.setPallate(9);
        textControl.setSelectionPallate(9);
        textControl.setText(StringConstant.STANDINGS);
        current_Pool = -1;
        Control control = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 9);
        if(Constants.CURRENT_TOURNAMENT_STATE == 3
                || Constants.CURRENT_TOURNAMENT_STATE == 4){
            setCurrent_Pool(0);
            control.setVisible(false);
        }else{
            control.setVisible(true);
            int countrryId = TournamentDiseigner.getCurrentTournament().getUserCountryId();
            if(TournamentDiseigner.getCurrentTournament().getPool_A_Team_Index(countrryId)!= -1){
                setCurrent_Pool(0);
            }else{
                setCurrent_Pool(1);
            }
        }
        // Rows are rebuilt on every reset, so the standings reflect the current team data.
        addControls();
        Util.reallignContainer(MenuHandler.getInstance().getStandingMenuContainer());
    }

    /**
     * Pool 0 shows container 11 and hides 13; pool 1 does the reverse. Visibility changes only
     * when the value differs from current_Pool, so calling with 1 while already on 1 changes
     * nothing. Any other value is stored without touching visibility.
     */
    public void setCurrent_Pool(int current_Mode) {
        if (current_Pool != current_Mode) {
            switch (current_Mode) {
                case 0:
                    Control control = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 11);
                    control.setVisible(true);
                    Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 13).setVisible(false);
                    break;
                case 1:
                    control = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 11);
                    control.setVisible(false);
                    Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 13).setVisible(true);
                    break;

                default:
                    break;
            }
        }
        current_Pool = current_Mode;

    }

    public int getCurrent_Pool() {
        return current_Pool;
    }

    /**
     * Builds one header row (id -1, no team) in each of scrollables 12 and 14, using title frame
     * rects 67, 68 and 70 to 73. It then rebuilds team rows from info frame rects 74 to 79: pool A
     * goes into scrollable 20 with id 1000, and pool B into 15 with id 2000.
     */
    private void addControls() {
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_TITLE, countryName, 67);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_TITLE, match, 68);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_TITLE, win, 70);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_TITLE, lose, 71);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_TITLE, tie, 72);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_TITLE, points, 73);
        
        ScrollableContainer control = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 12);
        // Clearing first keeps repeated resets from stacking duplicate rows.
        control.removeAll();

        StandingsMenuCustomCtrl ScheduleCustomControl = new StandingsMenuCustomCtrl(-1, tittleTotalWidth, tittleTotalHeight, countryName, match, win, lose, tie, points, null);
        control.addChildren(ScheduleCustomControl);

        ScrollableContainer control1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 14);
        control1.removeAll();

        StandingsMenuCustomCtrl ScheduleCustomControl1 = new StandingsMenuCustomCtrl(-1, tittleTotalWidth, tittleTotalHeight, countryName, match, win, lose, tie, points, null);
        control1.addChildren(ScheduleCustomControl1);  

        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_INFO, countryName, 74);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_INFO, match, 75);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_INFO, win, 76);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_INFO, lose, 77);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_INFO, tie, 78);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_INFO, points, 79);

        ScrollableContainer control2 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 20);
        control2.removeAll();
        // The teams are sorted in new lists using Team's natural ordering, so the order of the
        // tournament's own pool lists is unaffected.
        ArrayList<Team> sorted_A_Teams = new ArrayList<Team>();
        ArrayList<Team> sorted_B_Teams = new ArrayList<Team>();
        sorted_A_Teams.addAll(TournamentDiseigner.getCurrentTournament().getPool_A_Teams());
        sorted_B_Teams.addAll(TournamentDiseigner.getCurrentTournament().getPool_B_Teams());
        Collections.sort(sorted_A_Teams);
        Collections.sort(sorted_B_Teams);
        int i;
        for( i=0 ; i<sorted_A_Teams.size() ; i++){
            StandingsMenuCustomCtrl ScheduleCustomControl2 = new StandingsMenuCustomCtrl(1000, tittleTotalWidth, tittleTotalHeight, countryName, match, win, lose, tie, points, sorted_A_Teams.get(i));
            control2.addChildren(ScheduleCustomControl2);
        }

        ScrollableContainer control3 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 15);
        control3.removeAll();

        for(i=0 ; i<sorted_B_Teams.size() ; i++){
            StandingsMenuCustomCtrl ScheduleCustomControl2 = new StandingsMenuCustomCtrl(2000, tittleTotalWidth, tittleTotalHeight, countryName, match, win, lose, tie, points, sorted_B_Teams.get(i));
            control3.addChildren(ScheduleCustomControl2);
        }
        Util.reallignContainer(MenuHandler.getInstance().getStandingMenuContainer());
        
    }
    /**
     * Both buttons sit at the bottom edge, inset by 15 scaled horizontal and 5 scaled vertical
     * units. For example, with a screen height of 800, a button height of 80 and a padding of 5, y
     * = 800 - 85 = 715.
     */
    private void loadButtons() {
        int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
        int buttonYPadding = Util.getScaleValue(5, Constants.yScale);

        int buttonW = Constants.BUTTON_BG.getWidth();
        int buttonH = Constants.BUTTON_BG.getHeight();
        int buttonX = buttonXPadding;
        int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

        // The next button mirrors the back button against the right edge.
        buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
        buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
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
     * Action runs on release, not on press; releasing on the back button plays sound 17 and leaves
     * the screen.
     */
    private void onButtonReleased(int x, int y) {
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            OnBackPressed();
        } else if (rightButton.isButtonReleased(x, y)) {

        }
    }

    /**
     * Leaves the standings by setting the canvas state to 15.
     */
    public void OnBackPressed() {
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
    }
}
