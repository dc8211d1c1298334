/*
 * Drives the end-of-match result screen for challenge and tournament play. It works out win, tie
 * and bonus point from the current match, reports them to analytics and to the tour or challenge
 * handler, and fills the score card controls. It also routes touches to the layout container and
 * to two bottom buttons. load() builds the container that MenuHandler holds, and every other
 * method looks up its controls there, so load() must run before reset(), setValues() or update().
 * reset() runs calculateResult, sendResult, setText and setValues in that order, because the later
 * steps read isWon and bonusPoint. Leaderboard entries arrive through the public static lists and
 * fetch flags, which update() polls and turns into scroll container children.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.facebook.AccessToken;
import com.torranix.backend.ConstantsTorranix;

import java.util.ArrayList;

/**
 * Reached through the lazily created instance from getInstance(). Most state sits in instance
 * fields, but the leaderboard lists and their fetch flags are public static, so they can be filled
 * without the instance. The per-match arrays keep their size of three rows, and setText overwrites
 * their contents on every reset().
 */
public class Challenges_ResultMenu {

    private static Challenges_ResultMenu instance;

    /**
     * Nothing in this class sets this to true. update() sees it only while a connection exists,
     * rebuilds the global tab once from GloblesArrayList, and then clears it.
     */
    public static boolean IS_GLOBAL_DATA_FETCHED = false;
    /**
     * Works like the global flag, but update() also needs the profile login mode to equal "fb",
     * ignoring case, before it rebuilds the friends tab and clears the flag.
     */
    public static boolean IS_FRIEND_DATA_FETCHED = false;
    /**
     * Entries for the global tab. Scroll container 95 receives them in list order, and each
     * entry's init() runs after it is added. While the list is empty, setValues shows a single
     * loading or check-connection row in that tab.
     */
    public static ArrayList<FriendsAndGloble> GloblesArrayList = new ArrayList<FriendsAndGloble>();
    /**
     * Entries for the friends tab, added to scroll container 93 in list order. With zero or one
     * entry, setValues moves the tab control to index 1.
     */
    public static ArrayList<FriendsAndGloble> friendsArrayList = new ArrayList<FriendsAndGloble>();

    /**
     * Filled from animation 5 of the score effect group in load(). paintUserBg and paintOpponentBg
     * draw its scenes 0 and 1, so the panels can only be painted after load() has run.
     */
    private ENAnimation bgAnim = null;

    /**
     * Either 0 or 1. calculateResult resets it and may set it, and sendResult passes it to the
     * tour in tournament states 3 and 4.
     */
    int bonusPoint = 0;
    /**
     * Horizontal gap between a flag and the country name drawn after it, scaled from 10 by the x
     * scale.
     */
    private int textPadding = Util.getScaleValue(10, Constants.xScale);
    /**
     * Index i picks the star drawn for control 72, 73 or 74 and the tick drawn for control 80, 82
     * or 85. This class never writes the array after its initializer.
     */
    boolean[] isObjectiveAchieved = {true, true, false};

    /**
     * Each row is {name control id, score control id} for one batting row. setText writes text
     * into these controls, and reset() reads the score control's position to place the not-out
     * star.
     */
    int[][] userBatsManIds = {{18, 20}, {23, 24}, {27, 28}};
    int[][] oppBatsManIds = {{48, 49}, {52, 53}, {56, 57}};
    /**
     * A false entry makes paint() draw a star for that row. setText fills each entry from the
     * player's IsOut() and sets true for a blanked third row.
     */
    boolean[] isUserBatsManOut = {true, true, true};
    boolean[] isOppBatsManOut = {true, true, true};
    /**
     * Rows of {name, runs} text whose index matches userBatsManIds. setText overwrites every row
     * from the current match before the controls are written.
     */
    String[][] userBatsManValues = {{"VIRAT KHOLI", "123"}, {"M.S.DHONI", "70"}, {"S. KUMAR", "50"}};
    String[][] oppBatsManValues = {{"GETWELL", "123"}, {"M. BAILS", "70"}, {"E. LOPES", "50"}};

    /**
     * Each row is {name control id, figures control id} for one bowling row. setText writes into
     * these controls in the same loop as the batting rows.
     */
    int[][] userBallerIds = {{31, 32}, {35, 36}, {39, 40}};
    int[][] oppBallerIds = {{61, 62}, {65, 66}, {69, 70}};
    /**
     * Rows of {name, "wickets-runs"}, rebuilt by setText from the match's bowler lists.
     */
    String[][] userBallerValues = {{"BOWLER", "3-54"}, {"BOWLER", "4-60"}, {"FAST BOWLER", "3-40"}};
    String[][] oppBallerValues = {{"BOWLER", "3-54"}, {"BOWLER", "4-60"}, {"FAST BOWLER", "3-40"}};

    /**
     * Screen {x, y} for each batting row's star, computed by reset() after the container is
     * realigned. paint() draws the stars inside the same 1.1 scale that it applies to the
     * container.
     */
    int userBatsManStarActualXY[][] = new int[3][2];
    int OppBatsManStarActualXY[][] = new int[3][2];

    /**
     * Header panel text and team ids set by setText. The user-named fields always hold the side
     * that batted first and the opponent-named ones the side that batted second, whichever side
     * the player controls.
     */
    String opponentTeamCountryName, userTeamCountryName;
    String opponentTeamOvers, userTeamOvers;
    String opponentTeamScore, userTeamScore;
    int opponentTeamID, userTeamId;

    private int padding = Util.getScaleValue(2, Constants.yScale);
    /**
     * Canvas scale used for the team panels when the resource directory is "lres". getCustomWidth
     * and getCustomHeight apply the same factors so that the reported size matches what is drawn.
     */
    private float l_xScaleFactor = 0.85f, l_yScaleFactor = 0.85f;

    /**
     * Bottom-left button with the HOME icon; releasing it runs OnHomePressed.
     */
    Button leftButton = new Button();
    /**
     * Bottom-right button. It starts with the NEXT icon, and reset() switches it to REPLAY after a
     * loss. Releasing it runs onNextPressed.
     */
    Button rightButton = new Button();

    /**
     * Set by calculateResult. A tie also sets it, because the win test there is userRuns >=
     * oppRuns.
     */
    private boolean isWon = false;
    /**
     * True only when both totals are equal. It then blanks the mode-2 result line and overrides
     * the title text in reset().
     */
    private boolean isDraw = false;

    public Challenges_ResultMenu() {

    }

    /**
     * Replaces every child of scroll container 93 with the friendsArrayList entries in list order
     * and calls each entry's init() after it is added. It then realigns the whole menu so that the
     * new children get positions. The entries are the objects held in the static list, so a second
     * call removes and re-adds the same objects.
     */
    public void setFriendsLeaderboard() {

        ScrollableContainer scroCont15 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                                93);
        // The border is cleared each time, because the container is restyled along with being
        // emptied.
        scroCont15.removeAll();
        scroCont15.setBorderThickness(0);

        System.out.println("torranix: SIZE friendsArrayList" + friendsArrayList.size());
        for (int i = 0; i < friendsArrayList.size(); i++) {
            FriendsAndGloble landFillEntry = friendsArrayList.get(i);
            scroCont15.addChildren(landFillEntry);
            landFillEntry.init();
        }
        // Realigning the root container, not just the scroll container, recomputes every position,
        // including the scroll extent for the new rows.
        Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());

    }

    /**
     * Does the same as setFriendsLeaderboard, but uses scroll container 95 and GloblesArrayList.
     * An empty list leaves the container empty.
     */
    public void setGlobalLeaderboard() {
        ScrollableContainer scroCont16 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                                95);

        scroCont16.removeAll();
        scroCont16.setBorderThickness(0);

        System.out.println("torranix: SIZE GloblesArrayList" + GloblesArrayList.size());
        for (int i = 0; i < GloblesArrayList.size(); i++) {
            FriendsAndGloble landFillEntry = GloblesArrayList.get(i);
            scroCont16.addChildren(landFillEntry);
            landFillEntry.init();
        }
        Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());

    }

    /**
     * Resets both leaderboard tabs to placeholder rows and styles their tab buttons. Real entries
     * are added later by update() once the fetch flags are set. Both containers are emptied first,
     * so calling this again never stacks placeholders.
     */
    public void setValues() {
        ScrollableContainer scroCont15 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                                93);
        scroCont15.removeAll();
        scroCont15.setBorderThickness(0);

        ScrollableContainer scroCont16 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                                95);
        scroCont16.removeAll();
        scroCont16.setBorderThickness(0);

        System.out.println("torranix: SIZE GloblesArrayList" + GloblesArrayList.size());
        System.out.println("torranix: SIZE friendsArrayList" + friendsArrayList.size());

        SignAndLoading signAndLoading;

        // The global tab gets a loading row only while no global entries are held. The row's text
        // depends on whether a connection exists at this moment.
        if (GloblesArrayList.size() <= 0) {
            System.out.println("torranix: setIsLoadingEntry true");
            signAndLoading = new SignAndLoading();
            if (CricketGameActivity.checkInternetConnection()) {
                signAndLoading.setMsg(StringConstant.LOADING);
            } else {
                signAndLoading.setMsg(StringConstant.CHECK_CONNECTION);
            }
            signAndLoading.setIsLoadingEntry(true);
            // Placeholder rows are sized from the scroll container's current width and height
            // before they are added. Leaderboard entries, by contrast, call init() only after they
            // are added.
            signAndLoading.init(scroCont16.getWidth(), scroCont16.getHeight());
            scroCont16.addChildren(signAndLoading);
        }

        // The sign-in row reports success only when the login mode equals "fb", ignoring case, and
        // the current access token is non-null and not expired. Every other case, including any
        // other login mode, shows the row as not signed in.
        if (ConstantsTorranix.USER_PROFILE.getUserLoginMode().equalsIgnoreCase("fb")) {
            if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
                signAndLoading = new SignAndLoading();
                signAndLoading.init(scroCont15.getWidth(), scroCont15.getHeight());
                signAndLoading.setIsSignEntry(true);
                signAndLoading.setLoginSuccess(true);
                signAndLoading.setIsLoadingEntry(false);
                scroCont15.addChildren(signAndLoading);
            } else {
                SignAndLoading signAndLoading1 = new SignAndLoading();
                signAndLoading1.init(scroCont15.getWidth(), scroCont15.getHeight());
                signAndLoading1.setIsSignEntry(true);
                signAndLoading1.setLoginSuccess(false);
                scroCont15.addChildren(signAndLoading1);
            }
        } else {

            SignAndLoading signAndLoading1 = new SignAndLoading();
            signAndLoading1.init(scroCont15.getWidth(), scroCont15.getHeight());
            signAndLoading1.setIsSignEntry(true);
            signAndLoading1.setLoginSuccess(false);
            scroCont15.addChildren(signAndLoading1);
        }

        // Tab buttons 92 and 94 get the same pallets and a border scaled from 3. Only their
        // labels, FRIENDS and GLOBAL, differ.
        TabPane tab_p = (TabPane) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                   92);
        tab_p.getTabButton().setPallet(94);
        tab_p.getTabButton().setSelectionPallet(95);
        tab_p.getTabButton().setHighlightPallet(95);
        tab_p.getTabButton().setBorderThickness(Util.getScaleValue(3, Constants.yScale));
        tab_p.getTabButton().setText(StringConstant.FRIENDS);

        TabPane tab_p2 = (TabPane) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                    94);
        tab_p2.getTabButton().setPallet(94);
        tab_p2.getTabButton().setSelectionPallet(95);
        tab_p2.getTabButton().setHighlightPallet(95);
        tab_p2.getTabButton().setBorderThickness(Util.getScaleValue(3, Constants.yScale));
        tab_p2.getTabButton().setText(StringConstant.GLOBAL);

        // With zero or one friend entry the tab control moves to index 1. Otherwise its current
        // selection is left unchanged.
        TabControl tabCont = (TabControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                           91);
        if (friendsArrayList.size() <= 1) {
            tabCont.setSelectedIndex(1);
        }

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Challenges_ResultMenu getInstance() {
        if (instance == null) {
            instance = new Challenges_ResultMenu();
        }
        return instance;
    }

    /**
     * Polled while the screen is shown. Without an internet connection it does nothing and leaves
     * both flags set. With a connection, each set flag triggers one rebuild of its tab from the
     * static list and is then cleared, so each fetch is shown once.
     */
    public void update() {
        if (CricketGameActivity.checkInternetConnection()) {
            // The size test accepts any list, including an empty one, so an empty fetch still
            // clears the tab and removes the loading row.
            if (IS_GLOBAL_DATA_FETCHED && GloblesArrayList.size() >= 0) {

                System.out.println("torranix: update() ======== " + GloblesArrayList.size());

                ScrollableContainer scroCont16 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                                        95);
                scroCont16.removeAll();
                scroCont16.setBorderThickness(0);

                for (int i = 0; i < GloblesArrayList.size(); i++) {
                    FriendsAndGloble landFillEntry = GloblesArrayList.get(i);
                    scroCont16.addChildren(landFillEntry);
                    landFillEntry.init();
                }
                // setGlobalLeaderboard empties container 95 again and re-adds the same entries, so
                // the final children and the realignment come from this call.
                setGlobalLeaderboard();
                // Cleared only after the rebuild. If data arrives while the device is offline, the
                // flag stays set and the rebuild waits until a connection exists.
                IS_GLOBAL_DATA_FETCHED = false;
                System.out.println("torranix: update() IS_GLOBAL_DATA_FETCHED: " + IS_GLOBAL_DATA_FETCHED);

            }

            // The friends rebuild also needs the "fb" login mode. Under any other mode the flag
            // stays set and the sign-in placeholder from setValues remains.
            if (IS_FRIEND_DATA_FETCHED && ConstantsTorranix.USER_PROFILE.getUserLoginMode().equalsIgnoreCase("fb")) {
                ScrollableContainer scroCont15 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                                        93);
                scroCont15.removeAll();
                scroCont15.setBorderThickness(0);

                for (int i = 0; i < friendsArrayList.size(); i++) {
                    FriendsAndGloble landFillEntry = friendsArrayList.get(i);
                    scroCont15.addChildren(landFillEntry);
                    landFillEntry.init();
                }
                setFriendsLeaderboard();
                IS_FRIEND_DATA_FETCHED = false;
            }
        }
    }

    /**
     * Draws the tinted backdrop, then the container and the not-out stars inside a 1.1 scale about
     * the screen centre, and finally the buttons unscaled after restore().
     */
    public void paint(Canvas c, Paint paintObject) {
        // Alpha is set to fully opaque before any drawing, so an alpha left on the shared paint by
        // earlier drawing does not fade the menu.
        paintObject.setAlpha(0xFF);
        // Passes 160 to the tinter's alpha paint, which draws the backdrop under the menu before
        // the scale is applied.
        Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());
        c.save();
        // Scaling by 1.1 about (width/2, height/2) keeps the centre fixed. On a 1280x720 screen,
        // the point (0,0) lands at (-64,-36).
        c.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
        MenuHandler.getInstance().getChalleage_resultMenuContainer().paintUI(c, paintObject);

        // Walks all three rows. A star appears only where that row's out flag is false, so batsmen
        // who were out, and a blanked third row, get none.
        for (int i = 0; i < userBatsManIds.length; i++) {
            if (isUserBatsManOut[i] == false) {
                Constants.ARIAL_B.setColor(24);
                Constants.ARIAL_B.drawString(c, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0, paintObject);
            }
            if (isOppBatsManOut[i] == false) {
                Constants.ARIAL_B.setColor(24);
                Constants.ARIAL_B.drawString(c, "*", OppBatsManStarActualXY[i][0], OppBatsManStarActualXY[i][1], 0, paintObject);
            }
        }
        // restore() undoes the 1.1 scale before the buttons are drawn.
        c.restore();
        // The buttons stay unscaled, which matches onButtonPressed and onButtonReleased testing
        // raw touch coordinates against them.
        paintButtons(c, paintObject);
    }

    /**
     * The container gets the press first, and then the two buttons are tested with the same
     * coordinates.
     */
    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getChalleage_resultMenuContainer().pointerPressed(x, y);
        onButtonPressed(x, y);
    }

    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getChalleage_resultMenuContainer().pointerDragged(x, y);
    }

    /**
     * Button actions run on release, not on press, after the container has handled the release.
     */
    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getChalleage_resultMenuContainer().pointerReleased(x, y);
        onButtonReleased(x, y);
    }

    /**
     * Builds the menu container from the asset "/Challenges_ResultMenu.menuex" and styles its
     * fixed controls. MenuHandler stores the container, and every other method finds controls
     * through it. The buttons and bgAnim are set up before the try block, so they are assigned
     * even if loading the container throws.
     */
    public void load() {

        loadButtons();
        bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
        try {

            // Font slot 0 and image slot 0 are registered for the loader to resolve while it
            // parses the menu.
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            // Passes 1280 by 800 together with the current screen size and true to the loader, and
            // stores the resulting container in MenuHandler.
            MenuHandler.getInstance().setChalleage_resultMenuContainer(Util.loadContainer(GTantra.getFileByteData("/Challenges_ResultMenu.menuex",
                                                                                                                  CricketGameActivity.getInstance()),
                                                                                          1280,
                                                                                          800,
                                                                                          Constants.SCREEN_WIDTH,
                                                                                          Constants.SCREEN_HEIGHT,
                                                                                          true));
        } catch (Exception e) {
        }
        // Runs whether or not the load threw, so the slots registered above do not remain for the
        // next load.
        ResourceManager.getInstance().clear();

        // Control 1 gets width weight 84 and height weight 62. The realign at the end of load()
        // applies these weights.
        Control control = Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                           1);
        control.setWidthWeight(84);
        control.setHeightWeight(62);

        // Controls 4 and 8 get the same opaque fill, white border and background type 2. Controls
        // 5 and 9 get an ARGB fill of 0x90000000, which is black at about 56 percent opacity (0x90
        // is 144 of 255).
        control = Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                   4);
        control.setBgColor(0xFF353D6B);
        control.setSelectionBgColor(0xFF353D6B);
        control.setBorderColor(0xFFFFFFFF);
        control.setSelectionBorderColor(0xFFFFFFFF);
        control.setBgType(2);

        control = Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                   5);
        control.setBgColor(0x90000000);
        control.setSelectionBgColor(0x90000000);
        control.setBorderColor(0xFFFFFFFF);
        control.setSelectionBorderColor(0xFFFFFFFF);

        control = Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                   8);
        control.setBgColor(0xFF353D6B);
        control.setSelectionBgColor(0xFF353D6B);
        control.setBorderColor(0xFFFFFFFF);
        control.setSelectionBorderColor(0xFFFFFFFF);
        control.setBgType(2);

        control = Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                   9);
        control.setBgColor(0x90000000);
        control.setSelectionBgColor(0x90000000);
        control.setBorderColor(0xFFFFFFFF);
        control.setSelectionBorderColor(0xFFFFFFFF);

        // Title control 87 starts with CHALLENGE_COMPLETE. setText and reset() later change its
        // text and pallet to match the result.
        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                 87);
        textControl.setPallate(49);
        textControl.setSelectionPallate(49);
        textControl.setText(StringConstant.CHALLENGE_COMPLETE);

        TextControl tabTxtCont_2 = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                  6);
        tabTxtCont_2.setPallate(9);
        tabTxtCont_2.setSelectionPallate(9);
        tabTxtCont_2.setText(StringConstant.MATCH_SUMMARY);

        TextControl tabTxtCont_3 = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                  96);
        tabTxtCont_3.setPallate(9);
        tabTxtCont_3.setSelectionPallate(9);
        tabTxtCont_3.setText(StringConstant.LEADERBOARD);

        // Control 89 is removed from container 88 before the final realign, so the realign lays
        // out 88 without it.
        Container cont = (Container) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                      88);
        cont.removeChildren(Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                             89));

        Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());
    }

    /**
     * Drops the container reference held by MenuHandler. Any later call that finds controls needs
     * load() to run again first.
     */
    public void unload() {
        MenuHandler.getInstance().setChalleage_resultMenuContainer(null);
    }

    /**
     * Prepares the screen for a finished match. It sets the result fields, reports the result,
     * fills the score card, saves the match, and resets the leaderboard tabs. calculateResult must
     * come first, because sendResult, the button icon, setText and the title read isWon, isDraw
     * and bonusPoint.
     */
    public void reset() {
        // All sound and music stop before anything else, so playSound(0) at the end plays on its
        // own.
        Constants.saveEnabledFromResultMenu = true;
        SoundManager.getInstance().stopSoundAndMusic(false);

        calculateResult();
        sendResult();
        // A win, which includes a tie, shows NEXT. A loss shows REPLAY.
        if (isWon) {
            rightButton.changeButtonIcon(Constants.NEXT.getImage());
        } else {
            rightButton.changeButtonIcon(Constants.REPLAY.getImage());
        }
        setText();
        // Match status 2 is set before the save, so the saved tournament data carries it.
        WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(2);
        WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
        // The leaderboard placeholders are rebuilt after the score card text is set. update()
        // later fills in real entries.
        setValues();
        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                 87);
        // This runs after setText. Pallet 49 is set only for a won title, so a lost title keeps
        // the pallet 92 that setText gives it.
        if (isWon) {
            textControl.setPallate(49);
            textControl.setSelectionPallate(49);
            textControl.setText(StringConstant.CHALLENGE_COMPLETE);
        } else {
            textControl.setText(StringConstant.CHALLENGE_LOST);
        }
        if (isDraw) {
            textControl.setText(StringConstant.CHALLENGE_DRAW);
        }

        Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());
        // Each not-out star sits just right of its score control, as in ResultMenu. Only the
        // user-side rows have controls, so only their stars are placed.
        int h = Constants.ARIAL_B.getStringHeight("*");
        // The star's width and height measured in ARIAL_B set the small offset from each score
        // control.
        int w = Constants.ARIAL_B.getStringWidth("*");
        for (int i = 0; i < userBatsManIds.length; i++) {
            TextControl scoreTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                          userBatsManIds[i][1]);
            // The star goes just past the score control's right edge by a sixteenth of its width.
            // For a star 16 wide, that is 1 pixel.
            userBatsManStarActualXY[i][0] = Util.getActualX(scoreTextControl) + scoreTextControl.getWidth() + (w >> 4);
            // The star is raised by half its height. For a star 20 high, its y is 10 above the
            // score control's top.
            userBatsManStarActualXY[i][1] = Util.getActualY(scoreTextControl) - (h >> 1);
        }
        // Sound 0 plays after all text and positions are set.
        SoundManager.getInstance().playSound(0);
    }

    /**
     * Resets bonusPoint, isWon and isDraw, then derives them from both totals. In mode 2 the
     * opponent total is the target minus one; in any other mode it is the opponent inning's runs.
     * Wickets are read only for the MatchResult report.
     */
    private void calculateResult() {

        bonusPoint = 0;
        isWon = false;
        isDraw = false;
        int userRuns, oppRuns, userWicket, oppWicket;

        if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
            userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
            // For example, a target of 151 gives oppRuns 150. A userRuns of 150 then ties, and 151
            // wins.
            oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTarget() - 1;

        } else {
            userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
            oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();

        }
        userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
        oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
        if (userRuns == oppRuns) {
            isDraw = true;
        }
        // The test is >=, so a tie sets isWon as well as isDraw and also calls
        // onFirstChallengeWin.
        if (userRuns >= oppRuns) {
            isWon = true;
            WorldOfCricketAchievement.onFirstChallengeWin();
        }
        // Bonus point when the margin is at least a quarter of the losing side's runs
        if (isWon) {
            if (userRuns >= oppRuns + (oppRuns >> 2)) {
                // For example, oppRuns 120 gives 120 >> 2 = 30, so a userRuns of 150 or more earns
                // the point and 149 does not.
                bonusPoint = 1;
            }
        } else {
            // For a loss, userRuns 100 gives 100 >> 2 = 25, so the point is set when the opponent
            // has 125 or more.
            if (oppRuns >= userRuns + (userRuns >> 2)) {
                bonusPoint = 1;
            }
        }
        // The won report passes the derived userRuns and oppRuns. The lost and completed reports
        // read runs straight from both innings.
        if (isWon) {
            CustomAnalytics.matchWon(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                     CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                     PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
                                     FtueManager.getInstance().isFtueHighStatus(),
                                     WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),
                                     userRuns,
                                     oppRuns,
                                     WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(),
                                     WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix());
        } else {
            CustomAnalytics.matchLost(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                      CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                      PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
                                      FtueManager.getInstance().isFtueHighStatus(),
                                      WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),
                                      WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),
                                      WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(),
                                      WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(),
                                      WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix());
        }

        CustomAnalytics.matchCompleted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                       CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                       PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
                                       FtueManager.getInstance().isFtueHighStatus(),
                                       WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),
                                       WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),
                                       WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(),
                                       isWon);

        // The per-inning figures come from the engine's current inning, meaning whichever inning
        // is active when the result screen resets.
        CustomAnalytics.EndOfInnings(Constants.CURRENT_PLAY_MODE_STATE,
                                     CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),
                                     WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId(),
                                     FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().isBatting(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getRuns(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getWickets(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getTotalFour(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getTotalSix(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getVeryEarlyShot(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getEarlyShot(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getPerfectShot(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getLateShot(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getVeryLateShot(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getMissedShot(),
                                     WorldOfCricketEngine.getInstance().getCurrentInning().getWrongShot());

        // Sends both totals and both wicket counts together with isWon, the play mode and its
        // tournament or challenge id.
        CustomAnalytics.MatchResult(userRuns,
                                    oppRuns,
                                    userWicket,
                                    oppWicket,
                                    isWon,
                                    Constants.CURRENT_PLAY_MODE_STATE,
                                    CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),
                                    2);
    }

    /**
     * Fills the score card arrays from the current match, writes the batting and bowling rows into
     * their controls, builds the header strings, and in mode 2 writes the result line into control
     * 7. Each batsman and bowler list is read at index 0, 1 or 2, so every list needs at least
     * three players. It reads isWon and isDraw, so calculateResult must run first.
     */
    private void setText() {

        PlayingPlayer one, two, three;
        int userWickets;
        PlayingPlayer oneOpp, twoOpp, threeOpp;
        int oppWickets;

        // When the player batted first, the user-named locals take the user inning; otherwise they
        // take the opponent inning. Either way the user-named rows hold the side that batted
        // first.
        if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
            one = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
            two = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
            three = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
            userWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

            oneOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
            twoOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
            threeOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
            oppWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

        } else {
            one = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
            two = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
            three = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
            userWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

            oneOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
            twoOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
            threeOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
            oppWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

        }

        // Row 0 comes from the top-scored list, while rows 1 and 2 come from the list sorted by
        // score.
        userBatsManValues[0][0] = one.getName();
        userBatsManValues[0][1] = "" + one.getRunsScored();
        isUserBatsManOut[0] = one.IsOut();

        userBatsManValues[1][0] = two.getName();
        userBatsManValues[1][1] = "" + two.getRunsScored();
        isUserBatsManOut[1] = two.IsOut();

        // With no wickets fallen, the third row is blanked with single spaces and marked out, so
        // paint() draws no star beside it.
        if (userWickets > 0) {
            userBatsManValues[2][0] = three.getName();
            userBatsManValues[2][1] = "" + three.getRunsScored();
            isUserBatsManOut[2] = three.IsOut();
        } else {
            userBatsManValues[2][0] = " ";
            userBatsManValues[2][1] = " ";
            isUserBatsManOut[2] = true;
        }

        // The opponent rows follow the same rules: the first from the top-scored list, and the
        // third blanked when the inning has no wickets.
        oppBatsManValues[0][0] = oneOpp.getName();
        oppBatsManValues[0][1] = "" + oneOpp.getRunsScored();
        isOppBatsManOut[0] = oneOpp.IsOut();
        oppBatsManValues[1][0] = twoOpp.getName();
        oppBatsManValues[1][1] = "" + twoOpp.getRunsScored();
        isOppBatsManOut[1] = twoOpp.IsOut();
        if (oppWickets > 0) {
            oppBatsManValues[2][0] = threeOpp.getName();
            oppBatsManValues[2][1] = "" + threeOpp.getRunsScored();
            isOppBatsManOut[2] = threeOpp.IsOut();
        } else {
            oppBatsManValues[2][0] = " ";
            oppBatsManValues[2][1] = " ";
            isOppBatsManOut[2] = true;
        }

        // The bowling rows are taken from the same inning as the batting rows in each branch, and
        // their order is the same: top bowler first, then indexes 1 and 2 of the sorted list.
        PlayingPlayer oneBot, twoBot, threeBot, oneOppBot, twoOppBot, threeOppBot;

        if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
            oneBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
            twoBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
            threeBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);

            oneOppBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
            twoOppBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
            threeOppBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);

        } else {
            oneBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
            twoBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
            threeBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);

            oneOppBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
            twoOppBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
            threeOppBot = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);

        }

        // Figures are wickets, a dash, then runs given, so 3 wickets for 54 runs gives "3-54". All
        // three rows are always filled; none is blanked.
        userBallerValues[0][0] = oneBot.getName();
        userBallerValues[0][1] = "" + oneBot.getWicketTaken() + "-" + oneBot.getRunsGiven();

        userBallerValues[1][0] = twoBot.getName();
        userBallerValues[1][1] = "" + twoBot.getWicketTaken() + "-" + twoBot.getRunsGiven();

        userBallerValues[2][0] = threeBot.getName();
        userBallerValues[2][1] = "" + threeBot.getWicketTaken() + "-" + threeBot.getRunsGiven();

        oppBallerValues[0][0] = oneOppBot.getName();
        oppBallerValues[0][1] = "" + oneOppBot.getWicketTaken() + "-" + oneOppBot.getRunsGiven();

        oppBallerValues[1][0] = twoOppBot.getName();
        oppBallerValues[1][1] = "" + twoOppBot.getWicketTaken() + "-" + twoOppBot.getRunsGiven();

        oppBallerValues[2][0] = threeOppBot.getName();
        oppBallerValues[2][1] = "" + threeOppBot.getWicketTaken() + "-" + threeOppBot.getRunsGiven();

        // The header fields follow batting order, not control. When the player batted second,
        // userTeamId holds the opponent's team id.
        if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
            userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
            opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();

            userTeamCountryName = PlayerManager.getCountryName(userTeamId);
            opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

            // The overs text joins completed overs and the ball counter with a dot. For example,
            // 19 overs and 4 balls give "19.4", then a space and OVERS.
            userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "."
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " "
                            + StringConstant.OVERS;
            opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "."
                                + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " "
                                + StringConstant.OVERS;

            // The score text is runs, a slash, then wickets, so 150 runs for 6 wickets gives
            // "150/6".
            userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns()
                            + "/"
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
            opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns()
                                + "/"
                                + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
        } else {
            opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
            userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();

            userTeamCountryName = PlayerManager.getCountryName(userTeamId);
            opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

            opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "."
                                + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " "
                                + StringConstant.OVERS;
            userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "."
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " "
                            + StringConstant.OVERS;

            opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns()
                                + "/"
                                + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
            userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns()
                            + "/"
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
        }

        // Only the user-named ids and values reach controls here. Every batting and bowling
        // control gets ARIAL_N and pallet 82 before its text.
        for (int i = 0; i < userBatsManIds.length; i++) {
            // Batsman
            TextControl nameTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                         userBatsManIds[i][0]);
            nameTextControl.setFont(Constants.ARIAL_N);
            nameTextControl.setPallate(82);
            nameTextControl.setSelectionPallate(82);
            nameTextControl.setText(userBatsManValues[i][0]);

            TextControl scoreTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                          userBatsManIds[i][1]);
            scoreTextControl.setFont(Constants.ARIAL_N);
            scoreTextControl.setPallate(82);
            scoreTextControl.setSelectionPallate(82);
            scoreTextControl.setText(userBatsManValues[i][1]);

            // Baller
            TextControl nameBallTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                             userBallerIds[i][0]);
            nameBallTextControl.setFont(Constants.ARIAL_N);
            nameBallTextControl.setPallate(82);
            nameBallTextControl.setSelectionPallate(82);
            nameBallTextControl.setText(userBallerValues[i][0]);

            TextControl scoreBallTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                              userBallerIds[i][1]);
            scoreBallTextControl.setFont(Constants.ARIAL_N);
            scoreBallTextControl.setPallate(82);
            scoreBallTextControl.setSelectionPallate(82);
            scoreBallTextControl.setText(userBallerValues[i][1]);
        }

        // The short names come from the real user and opponent teams, not the batting order,
        // because the result line names who won.
        String userCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
        String opponentCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
        // The result line is written only in mode 2. In other modes, control 7 keeps whatever text
        // it already has.
        if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
            if (isWon) {

                // The wicket margin uses the current inning's wickets. For example, 3 wickets down
                // gives 10 - 3 = 7, shown as a win by 7 wickets.
                int userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWickets();

                TextControl resultTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                               7);
                resultTextControl.setPallate(27);
                resultTextControl.setSelectionPallate(27);

                // For Hindi or Marathi the number comes before WICKET and se_jit_gaya ends the
                // line. Otherwise WON_BY comes before the number.
                if (Constants.Hindi_Marathi_Selected()) {
                    resultTextControl.setText(userCountryName + " " + Math.abs(10 - userWicket) + " " + StringConstant.WICKET + " "
                                              + StringConstant.se_jit_gaya);
                } else {
                    resultTextControl.setText(userCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10 - userWicket) + " "
                                              + StringConstant.WICKET);
                }

                // A tie reaches this branch because it sets isWon, and it replaces the line with a
                // single space.
                if (isDraw) {
                    resultTextControl.setText(" ");
                }

            } else {
                // The run margin is the absolute gap between the current inning's runs and its
                // target. For example, 140 against a target of 151 gives 11, credited to the
                // opponent's short name.
                int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns();
                int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getTarget();

                TextControl resultTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                               7);
                resultTextControl.setPallate(27);
                resultTextControl.setSelectionPallate(27);
                if (Constants.Hindi_Marathi_Selected()) {
                    resultTextControl.setText(opponentCountryName + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS + " "
                                              + StringConstant.se_jit_gaya);
                } else {
                    resultTextControl.setText(opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns) + " "
                                              + StringConstant.RUNS);

                }
                if (isDraw) {
                    resultTextControl.setText(" ");
                }
            }
        }

        // A lost title gets pallet 92 here. reset() later sets pallet 49 only for a won title, so
        // 92 remains for a lost one.
        if (isWon == false) {
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(),
                                                                     87);
            textControl.setPallate(92);
            textControl.setSelectionPallate(92);
            textControl.setText(StringConstant.CHALLENGE_LOST);
        }

        // Realigned after all text changes, so controls resize to their new strings before reset()
        // reads their positions.
        Util.reallignContainer(MenuHandler.getInstance().getChalleage_resultMenuContainer());
        Constants.ARIAL_B.setColor(47);
        Constants.ARIAL_B.getStringHeight("*");
        Constants.ARIAL_B.getStringHeight("*");

    }

    /**
     * Called for custom controls with the control's id and its box. Ids 41 and 43 draw the two
     * team panels, 72 to 74 draw stars, 80, 82 and 85 draw ticks for objectives 0 to 2, and 97
     * draws the objective line. Any other id draws nothing.
     */
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        switch (id) {

            // For "lres", the panel is drawn under a 0.85 scale about the canvas origin, which
            // also scales x and y; an x of 200 lands at 170. getCustomWidth and getCustomHeight
            // shrink the reported size by the same factor.
            case 41:
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    c.save();
                    c.scale(l_xScaleFactor, l_yScaleFactor);
                    paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
                    c.restore();
                } else {
                    paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
                }
                break;

            case 43:
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    c.save();
                    c.scale(l_xScaleFactor, l_yScaleFactor);
                    paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
                    c.restore();
                } else {
                    paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
                }
                break;

            case 72:
                paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[0], paintObject);
                break;
            case 73:
                paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[1], paintObject);
                break;
            case 74:
                paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[2], paintObject);
                break;
            case 80:
                paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[0], paintObject);
                break;
            case 82:
                paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[1], paintObject);
                break;
            case 85:
                paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[2], paintObject);
                break;

            // Measures the full line first so it can be centred, then draws it piece by piece.
            // Each piece is measured in the font style it is drawn in, which is why the style
            // switches before every measurement.
            case 97: {

                int runsNeededToWin = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTarget();
                int userRun = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();

                String over = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalOvers();

                Constants.ARIAL_B.resetFontStyle(23);
                Constants.ARIAL_B.setColor(23);
                int ht = Constants.ARIAL_B.getFontHeight();
                int strLen = prefferedWidth;
                Constants.ARIAL_B.resetFontStyle(10);
                Constants.ARIAL_B.setColor(10);
                int strObj = Constants.ARIAL_B.getStringWidth(StringConstant.OBJECTIVE + " : ");
                Constants.ARIAL_B.resetFontStyle(23);
                Constants.ARIAL_B.setColor(23);

                // The width so far is the OBJECTIVE label plus the target padded with a space on
                // each side.
                strLen = strObj + Constants.ARIAL_B.getStringWidth(" " + runsNeededToWin + " ");

                Constants.ARIAL_B.resetFontStyle(91);
                Constants.ARIAL_B.setColor(91);

                if (Constants.Hindi_Marathi_Selected()) {
                    strLen = strLen + Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN + over + " " + StringConstant.OVERS + " "
                                                                       + StringConstant.me);
                } else {
                    strLen = strLen + Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN + over + " " + StringConstant.OVERS);
                }
                // The total adds one tick frame's width, plus frame 13's width when the resource
                // directory is "lres".
                strLen = strLen + GGHandler.SMALL_ICON_GG.getFrameWidth(12);
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    strLen = strLen + GGHandler.SMALL_ICON_GG.getFrameWidth(13);
                }
                // The incoming x is replaced by the centring offset within the control's width.
                // For example, width 600 and text width 400 give x = 100.
                x = (prefferedWidth - strLen) >> 1;

                Constants.ARIAL_B.resetFontStyle(10);
                Constants.ARIAL_B.setColor(10);
                strObj = Constants.ARIAL_B.getStringWidth(StringConstant.OBJECTIVE + " :");
                Constants.ARIAL_B.drawString(c, StringConstant.OBJECTIVE + " :", x, y + (ht >> 1), 0, paintObject);
                Constants.ARIAL_B.resetFontStyle(23);
                Constants.ARIAL_B.setColor(23);
                // strObj carries the running width, so each piece starts where the previous one
                // ended.
                Constants.ARIAL_B.drawString(c, " " + runsNeededToWin + " ", x + strObj, y, 4, paintObject);
                strObj = strObj + Constants.ARIAL_B.getStringWidth(" " + runsNeededToWin + " ");
                // Once the user's runs reach the target, the runs-in-overs text switches style,
                // and frame 12 is drawn after it instead of frame 13.
                if (userRun >= runsNeededToWin) {
                    Constants.ARIAL_B.resetFontStyle(86);
                    Constants.ARIAL_B.setColor(86);
                } else {
                    Constants.ARIAL_B.resetFontStyle(91);
                    Constants.ARIAL_B.setColor(91);
                }
                if (Constants.Hindi_Marathi_Selected()) {

                    Constants.ARIAL_B.drawString(c, StringConstant.RUNS_IN + over + " " + StringConstant.OVERS + " " + StringConstant.me + " ",
                                                 x +
                                                         strObj,
                                                 y + (ht >> 1), 0, paintObject);
                    strObj = strObj + Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN + over + " " + StringConstant.OVERS + " "
                                                                       + StringConstant.me + " ");
                } else {
                    Constants.ARIAL_B.drawString(c, StringConstant.RUNS_IN + over + " " + StringConstant.OVERS + " ", x + strObj, y + (ht >> 1),
                                                 0, paintObject);
                    strObj = strObj + Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN + over + " " + StringConstant.OVERS + " ");
                }

                // For "lres", the icon moves right by one frame-13 width, which matches the extra
                // width added while measuring.
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    strObj = strObj + GGHandler.SMALL_ICON_GG.getFrameWidth(13);
                }
                if (userRun >= runsNeededToWin) {
                    GGHandler.SMALL_ICON_GG.DrawFrame(c, 12, x + strObj, y + (ht >> 1), 0, paintObject);
                } else {
                    GGHandler.SMALL_ICON_GG.DrawFrame(c, 13, x + strObj, y + (ht >> 1), 0, paintObject);
                }

            }
                break;

            default:
                break;
        }
    }

    /**
     * Draws scene 1 of bgAnim with the flag and country name of the side that batted second.
     * Unlike the user panel, it shows no overs or score.
     */
    private void paintOpponentBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        bgAnim.paintScane(c, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);

        // The flag is centred in the flag rectangle at rescale 30. For example, a rectangle at 20
        // that is 100 wide with a flag 60 wide gives x + 20 + 20.
        int newX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
                   + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
        int newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
                   + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);

        GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(opponentTeamID), newX, newY, 0, true, 30.0f, paintObject);

        Constants.ARIAL_B.setColor(11);
        // The name starts after the flag plus textPadding and is centred vertically in the name
        // rectangle using the string's height.
        newX += GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
        newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
               + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)) >> 1);

        Constants.ARIAL_B.drawString(c, opponentTeamCountryName, newX, newY, 0, paintObject);
    }

    /**
     * Draws scene 0 of bgAnim with the first-batting side's flag, name, overs and score. Each
     * piece is centred in its own collision rectangle from AnimHandler.
     */
    private void paintUserBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        bgAnim.paintScane(c, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);

        int newX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
                   + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
        int newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
                   + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);

        // This flag uses the tinter's HD paint, while the opponent panel's flag uses the passed
        // paint.
        GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userTeamId), newX, newY, 0, true, 30.0f, Tinter.getInstance().getHdPaint());

        Constants.ARIAL_B.setColor(11);
        newX += GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
        newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
               + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);

        Constants.ARIAL_B.drawString(c, userTeamCountryName, newX, newY, 0, paintObject);

        // The overs text gets colour 44 and the score gets 11. Each is centred on both axes within
        // its rectangle.
        Constants.ARIAL_B.setColor(44);
        newX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
               + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);
        newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
               + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamOvers)) >> 1);
        Constants.ARIAL_B.drawString(c, userTeamOvers, newX, newY, 0, paintObject);

        Constants.ARIAL_B.setColor(11);
        newX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
               + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);
        newY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
               + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1);

        Constants.ARIAL_B.drawString(c, userTeamScore, newX, newY, 0, paintObject);
    }

    /**
     * Centres frame 10 when the objective is met and frame 11 when it is not. The centring uses
     * frame 11's size for both frames.
     */
    private void paintStar(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved, Paint paintObject) {

        x += (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(11)) >> 1;
        y += (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(11)) >> 1;

        if (isObjectiveAchieved) {
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 10, x, y, 0, Tinter.getInstance().getHdPaint());
        } else {
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 11, x, y, 0, Tinter.getInstance().getHdPaint());
        }
    }

    /**
     * Centres frame 12 when the objective is met and frame 13 when it is not. The centring uses
     * frame 12's size for both frames.
     */
    private void paintTickMark(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved, Paint paintObject) {

        x += (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(12)) >> 1;
        y += (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(12)) >> 1;

        if (isObjectiveAchieved) {
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 12, x, y, 0, paintObject);
        } else {
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 13, x, y, 0, paintObject);
        }
    }

    public void OnBackPressed() {

    }

    /**
     * Reports custom control heights by identifier. 9996 and 9999 return the panel background
     * height, scaled by l_yScaleFactor for "lres". 9997 returns frame 11's height and 9998 frame
     * 12's, through the overload that takes true and 120. Any other identifier gives 0.
     */
    public int getCustomHeight(int identifier) {
        int imageWidth = 0;
        switch (identifier) {
            case 9996:
            case 9999:
                imageWidth = Resources.getResDirectory().equalsIgnoreCase("lres") ? (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3],
                                                                                                                                              l_yScaleFactor)
                        : AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
                break;
            case 9997:
                imageWidth = GGHandler.SMALL_ICON_GG.getFrameHeight(11, true, 120.0f);
                break;

            case 9998:
                imageWidth = GGHandler.SMALL_ICON_GG.getFrameHeight(12, true, 120.0f);
                break;

        }
        return imageWidth;
    }

    /**
     * Works like getCustomHeight but returns widths, using index 2 of the background rectangle and
     * l_xScaleFactor for "lres". Any other identifier gives 0.
     */
    public int getCustomWidth(int identifier) {
        int imageHeight = 0;
        switch (identifier) {
            case 9996:
            case 9999:
                imageHeight = Resources.getResDirectory().equalsIgnoreCase("lres") ? (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2],
                                                                                                                                               l_xScaleFactor)
                        : AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
                break;

            case 9997:
                imageHeight = GGHandler.SMALL_ICON_GG.getFrameWidth(11, true, 120.0f);
                break;

            case 9998:
                imageHeight = GGHandler.SMALL_ICON_GG.getFrameWidth(12, true, 120.0f);
                break;
        }
        return imageHeight;
    }

    /**
     * Both buttons use the BUTTON_BG size and sit at the bottom of the screen with a gap scaled
     * from 2. The left button is inset from the left edge by a value scaled from 15, and the right
     * button is inset the same amount from the right edge.
     */
    private void loadButtons() {
        int leftXpadding = Util.getScaleValue(15, Constants.xScale);
        int leftYpadding = Util.getScaleValue(2, Constants.yScale);

        int width = Constants.BUTTON_BG.getWidth();
        int height = Constants.BUTTON_BG.getHeight();
        int buttonX = leftXpadding;
        int buttonY = Constants.SCREEN_HEIGHT - (height + leftYpadding);

        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, buttonX, buttonY, width, height);

        leftXpadding = Util.getScaleValue(15, Constants.xScale);
        leftYpadding = Util.getScaleValue(2, Constants.yScale);

        width = Constants.BUTTON_BG.getWidth();
        height = Constants.BUTTON_BG.getHeight();
        // For example, a 1280-wide screen with a 100-wide button and an inset of 15 gives a right
        // button x of 1280 - 115 = 1165.
        buttonX = Constants.SCREEN_WIDTH - (width + leftXpadding);
        buttonY = Constants.SCREEN_HEIGHT - (height + leftYpadding);

        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, width, height);

    }

    private void paintButtons(Canvas c, Paint paint) {
        leftButton.paint(c, paint);
        rightButton.paint(c, paint);
    }

    private void onButtonPressed(int x, int y) {

        if (leftButton.isButtonPressed(x, y)) {

        } else if (rightButton.isButtonPressed(x, y)) {

        }

    }

    /**
     * Plays click sound 17 and then runs the action. The else-if means at most one button acts per
     * release.
     */
    private void onButtonReleased(int x, int y) {

        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            OnHomePressed();
        } else if (rightButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            onNextPressed();
        }
    }

    /**
     * Saves the tournament data for the current mode and switches the canvas to state 5. In mode 0
     * it also queues state 19 to follow that load. State 5 is set once more after the branch in
     * every mode.
     */
    private void OnHomePressed() {
        if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
            WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
            WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
        } else {
            WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
        }

        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);

    }

    /**
     * Mode 0 saves and queues state 19, and mode 1 saves and queues state 15, both going through
     * canvas state 5. Mode 2 hands isWon to the challenge designer. Any other mode does nothing.
     */
    private void onNextPressed() {
        switch (Constants.CURRENT_PLAY_MODE_STATE) {
            case 0:
                WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
                break;
            case 1:
                WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(15);
                break;
            case 2:
                ChallengesDeseigner.onNextPressed(isWon);
                break;
        }

    }

    /**
     * Reports the result computed by calculateResult, so it must run after that method. Mode 1
     * tells the current tour, mode 2 tells the challenge designer, and any other mode sends
     * nothing.
     */
    private void sendResult() {
        switch (Constants.CURRENT_PLAY_MODE_STATE) {
            case 1:
                // In tournament states 3 and 4 the tour gets 4 with bonusPoint. In every other
                // state it gets 2 with 0, so the bonus point never counts there.
                if (Constants.CURRENT_TOURNAMENT_STATE == 3
                    || Constants.CURRENT_TOURNAMENT_STATE == 4) {
                    if (isWon) {
                        WorldOfCricketEngine.getInstance().getCurrentTour().onWin(4, bonusPoint);
                    } else {
                        WorldOfCricketEngine.getInstance().getCurrentTour().onLoose(4, bonusPoint);
                    }
                } else {
                    if (isWon) {
                        WorldOfCricketEngine.getInstance().getCurrentTour().onWin(2, 0);
                    } else {
                        WorldOfCricketEngine.getInstance().getCurrentTour().onLoose(2, 0);
                    }
                }
                break;
            case 2:
                if (isWon) {
                    ChallengesDeseigner.onWin();
                } else {
                    ChallengesDeseigner.onLose();
                }
                break;
        }

    }

}
