/*
 * Holds the game's shared mutable state as static fields: match and tournament settings, screen
 * layout numbers, image descriptors, paints, save buffers and language flags. Layout numbers start
 * as values for a 1280 by 800 design. port() turns them into screen pixels in place, together with
 * many fields of GameConstants, KeeparManager, WorldOfCricketBall and FielderManager. It then sets
 * up the paints and restores saved counters from GlobalStorage. SCREEN_WIDTH and SCREEN_HEIGHT
 * must be set before port runs, and port should run only once, because each call scales the
 * already-scaled values again. Saving goes through the engine and TournamentDiseigner, and binary
 * records are either written directly or handed to SaveService through an Intent.
 */
package com.garlevel.worldofcricket;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.SaveService;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public class Constants {

    public static String DOWNLOAD_STADIUM_2_URL = ZipAndUnzipUtil.UrlFor_Torranix_;
    public static String DOWNLOAD_STADIUM_3_URL = ZipAndUnzipUtil.UrlFor_Torranix_;

    /**
     * Percent by which the screen differs from the 1280 by 800 design, computed in port. A larger
     * screen gives a positive value and a smaller one a negative value, and both are passed to
     * Util.getScaleValue with each design number.
     */
    public static int xScale, yScale;
    /**
     * Plain height ratio rather than a percent, so 1080 pixels of height gives 1080 / 800 = 1.35f.
     * It keeps the fraction that the integer percent in yScale drops.
     */
    public static float yScalePhysc;

    public final static ImageLoadInfo IMG_PROFILE_PIC = new ImageLoadInfo("profile_pic.png", (byte) 0);

    /**
     * Persisted under the key "selectBolwerCount" by saveSelectBolwerCountRms and read back in
     * loadRms. It stays 0 when nothing has been stored.
     */
    public static int selectBolwerCount = 0;
    /**
     * Persisted under the key "tossCount" by saveTossCountRms and read back in loadRms, with the
     * same default of 0.
     */
    public static int tossCount = 0;

    public static int USER_COUNTRY_ID = -1;
    public static int OPP_COUNTRY_ID = -1;
    public static int CURRENT_MATCH_COUNT = 1;
    public static int CURRENT_MATCH_DIFFICULTY = 0;
    public static int CURRENT_MATCH_TARGET = 0;
    public static String CURRENT_MATCH_TITLE = " ";
    /**
     * Default ball count for a match. Nothing in this class changes it.
     */
    public static int TOTAL_BALLS = 18;
    /**
     * Starts true, but resetMode sets it to false, so its value after a reset differs from its
     * value at class load.
     */
    public static boolean IS_USER_BATTING = true;
    public static boolean ISDEBUG_TESTMATCH = true;
    /**
     * resetMode puts this back to -1. saveGameNormally and saveGameData pass it to the engine to
     * choose which tournament data to save.
     */
    public static int CURRENT_PLAY_MODE_STATE = -1;
    public static int CURRENT_TOURNAMENT_STATE = -1;
    /**
     * Three ARGB colours given as full 32-bit ints with an opaque 0xFF alpha byte.
     */
    public static final int[] LODING_GRADIENT_COLORS = new int[]{0xFF15162D, 0xFF202246, 0xFF090912};

    /**
     * Both stay 0 until set from outside. If port runs while they are still 0, xScale becomes (0 -
     * 1280) * 100 / 1280 = -100, and every layout value is scaled by -100 percent.
     */
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;

    /**
     * This field and the numeric layout fields that follow are design values for a 1280 by 800
     * screen. port overwrites most of them in place with scaled values, so code that reads them
     * before port gets design units.
     */
    public static int MOVING_OBJECT_WIDTH = 30;
    public static int MOVING_OBJECT_HEIGHT = 30;
    public static int Object_SPEED = 20;
    public static int PAUSE_BUTTON_MOVE_SPEED = 20;
    public static int SHIFT_SELECTION_BUTTON = 4;
    /**
     * port does not touch the music and sound-effect positions, so they keep their design
     * coordinates on every screen size.
     */
    public static int MUSIX_X = 1141;
    public static int MUSIX_Y = 111;
    public static int SFX_X = 1208;
    public static int SFX_Y = 186;
    public static int RESUME_Y = 5;
    public static int PAUSE_RESUME_BUTTON_PADDING = 5;
    public static int PAUSE_X = 3;
    public static int PAUSE_Y = 2;
    /**
     * TIP_X, TIP_TITTLE_Y, TIP_MESSAGE_Y and TIP_H start at 0 and are derived in port from the
     * scaled TIP_Y, TIP_W and heights. They only hold layout values after port has run.
     */
    public static int TIP_X = 0;
    public static int TIP_Y = 600;
    public static int TIP_W = 800;
    public static int TIP_TITTLE_H = 60;
    public static int TIP_MESSAGE_H = 100;
    public static int TIP_TITTLE_Y = 0;
    public static int TIP_MESSAGE_Y = 0;
    public static int TIP_H = 0;
    /**
     * All three fonts start as null, and nothing in this class assigns them.
     */
    public static GFont ARIAL_B = null;
    public static GFont messegingFont = null;
    public static GFont ARIAL_N = null;

    /**
     * loadColor copies these four values into the four shared paints. blueLightColor has alpha
     * 0x32, so its paint draws a translucent white rather than a solid colour.
     */
    public static int yellowDarkColor = 0xFFC08E1B;
    public static int yellowLightColor = 0xFFFFBB24;
    public static int blueDarkColor = 0xFF313868;
    public static int blueLightColor = 0x32FFFFFF;

    public static int greenDarkColor = 0xFF006F00;
    public static int greenLightColor = 0xFF04B203;


    /**
     * These paints are created when the class loads but get their colour and flags only when
     * loadColor runs, which port does near its end.
     */
    public static Paint selectedDarkPaint = new Paint();
    public static Paint selectedLightPaint = new Paint();
    public static Paint unSelectedDarkPaint = new Paint();
    public static Paint unSelectedLightPaint = new Paint();

    public static int HELP_GUIDE_1_X = 800;
    public static int HELP_GUIDE_1_Y = 243;

    public static int HELP_GUIDE_2_X = 320;
    public static int HELP_GUIDE_2_Y = 590;

    public static int HELP_GUIDE_3_X = 1080;
    public static int HELP_GUIDE_3_Y = 590;

    public static int HELP_GUIDE_4_X = 210;
    public static int HELP_GUIDE_4_Y = 170;

    /**
     * In port the FTUE message width scales with xScale and its padding with yScale.
     */
    public static int FTUE_MESSGE_WIDTH = 300;
    public static int FTUE_MESSGE_PADDING = 30;

    public static final ImageLoadInfo CROSS_IMG = new ImageLoadInfo("cross-x.png", (byte) 0);
    public static final ImageLoadInfo OFFER_CARD = new ImageLoadInfo("offercard.png", (byte) 0);
    public static final ImageLoadInfo FTUE_FIELD_DIAL = new ImageLoadInfo("ftue_dial-field.jpg", (byte) 0);
    public static final ImageLoadInfo FTUE_COACH = new ImageLoadInfo("coach.png", (byte) 0);
    public static final ImageLoadInfo FTUE_DIRECTION_SELECTION = new ImageLoadInfo("ftue_dial.jpg", (byte) 0);
    public static final ImageLoadInfo FTUE_DIRECTION_SELECTION_FLIP = new ImageLoadInfo("ftue_dial-flip.jpg", (byte) 0);

    public static final ImageLoadInfo FLAG_AUSTRALIA = new ImageLoadInfo("flag_australia.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_BANGLADESH = new ImageLoadInfo("flag_bangladesh.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_ENGLAND = new ImageLoadInfo("flag_england.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_INDIA = new ImageLoadInfo("flag_india.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_NETHERLAND = new ImageLoadInfo("flag_netherlands.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_PAKISTAN = new ImageLoadInfo("flag_pakistan.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_SOUTH_AFRICA = new ImageLoadInfo("flag_south-africa.jpg", (byte) 0);

    public static final ImageLoadInfo FLAG_AFGHANISTAN = new ImageLoadInfo("flag_afghanistan.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_CANADA = new ImageLoadInfo("flag_canada.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_NEWZEALAND = new ImageLoadInfo("flag_new-zealand.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_KENYA = new ImageLoadInfo("flag_kenya.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_SCOTLAND = new ImageLoadInfo("flag_scotland.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_SRILANKA = new ImageLoadInfo("flag_srilanka.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_UAE = new ImageLoadInfo("flag_uae.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_WESTINDIES = new ImageLoadInfo("flag_west-indies.jpg", (byte) 0);
    public static final ImageLoadInfo FLAG_ZIMBABWE = new ImageLoadInfo("flag_zimbabwe.jpg", (byte) 0);
    /**
     * Both stay 0 here, because neither this class nor port sets them.
     */
    public static int FLAG_WIDTH = 0;
    public static int FLAG_HEIGHT = 0;


    public static final ImageLoadInfo WorldCupTournament_IMAGE = new ImageLoadInfo("t_cup1.png", (byte) 0);
    public static final ImageLoadInfo T20WorldCupTournament_IMAGE = new ImageLoadInfo("t_cup2.png", (byte) 0);
    public static final ImageLoadInfo ChampionCupTournament_IMAGE = new ImageLoadInfo("t_cup3.png", (byte) 0);
    public static final ImageLoadInfo AsiaCupODITournament_IMAGE = new ImageLoadInfo("t_cup4.png", (byte) 0);
    public static final ImageLoadInfo AsiaCupT20Tournament_IMAGE = new ImageLoadInfo("t_cup5.png", (byte) 0);

    public static final ImageLoadInfo APPON_LOGO = new ImageLoadInfo("appon_logo.jpg", (byte) 0);
    public static final ImageLoadInfo BUTTON_BG = new ImageLoadInfo("button_bg.png", (byte) 0);
    public static final ImageLoadInfo BUTTON_BG_SELECTION = new ImageLoadInfo("button_bg_selection.png", (byte) 0);
    public static final ImageLoadInfo HOME = new ImageLoadInfo("b_home.png", (byte) 0);
    public static final ImageLoadInfo BACK = new ImageLoadInfo("b_back.png", (byte) 0);
    public static final ImageLoadInfo NEXT = new ImageLoadInfo("b_next.png", (byte) 0);
    public static final ImageLoadInfo REPLAY = new ImageLoadInfo("b_replay.png", (byte) 0);
    public static final ImageLoadInfo EXIT = new ImageLoadInfo("m_b-exit.png", (byte) 0);
    public static final ImageLoadInfo STORE_ICON = new ImageLoadInfo("m_store.png", (byte) 0);
    public static final ImageLoadInfo GAME_LOGO = new ImageLoadInfo("logo woc.png", (byte) 0);
    public static final ImageLoadInfo SETTING_CONTROL_BG = new ImageLoadInfo("m-button.png", (byte) 0);
    public static final ImageLoadInfo SETTING_ICON = new ImageLoadInfo("m_b-settings.png", (byte) 0);
    public static final ImageLoadInfo SHARE_ICON = new ImageLoadInfo("m_b-share.png", (byte) 0);
    public static final ImageLoadInfo GOOGLE_PLAY_SIGN_IN_ICON = new ImageLoadInfo("m_b-gsign-in.png", (byte) 0);

    public static final ImageLoadInfo GIFT_BOX_ICON = new ImageLoadInfo("m_more_games.png", (byte) 0);
    public static final ImageLoadInfo VIDEO_AD_MENU_ICON = new ImageLoadInfo("video-ad_menu.png", (byte) 0);
    public static final ImageLoadInfo FACEBOOK_LIKE_MENU_ICON = new ImageLoadInfo("m_b-like.png", (byte) 0);

    public static final ImageLoadInfo PAUSE = new ImageLoadInfo("b-pause.png", (byte) 0);
    public static final ImageLoadInfo HELP_ICON = new ImageLoadInfo("br_help.png", (byte) 0);
    public static final ImageLoadInfo HELP_ARROW = new ImageLoadInfo("arrow-help.png", (byte) 0);

    public static final ImageLoadInfo SOUND_BUTTON_BG = new ImageLoadInfo("button-round-1.png", (byte) 0);
    public static final ImageLoadInfo SOUND_BUTTON_SELECTION_BG = new ImageLoadInfo("button-round-2.png", (byte) 0);

    public static final ImageLoadInfo SOUND_ON = new ImageLoadInfo("br_sound.png", (byte) 0);
    public static final ImageLoadInfo SOUND_OFF = new ImageLoadInfo("br_sound-off.png", (byte) 0);
    public static final ImageLoadInfo MUSIC_ON = new ImageLoadInfo("br_music.png", (byte) 0);
    public static final ImageLoadInfo MUSIC_OFF = new ImageLoadInfo("br_music-off.png", (byte) 0);
    public static final ImageLoadInfo RESUME = new ImageLoadInfo("br_pause-back.png", (byte) 0);
    public static final ImageLoadInfo TIMING_ARROW = new ImageLoadInfo("arrow.png", (byte) 0);
    public static final ImageLoadInfo LOADING_CIRCLE = new ImageLoadInfo("loading.png", (byte) 0);
    public static final ImageLoadInfo LOADING_SQUARE = new ImageLoadInfo("loading_pattern.png", (byte) 0);
    public static final ImageLoadInfo GAME_BG1 = new ImageLoadInfo("pitch1.jpg", (byte) 0);
    public static final ImageLoadInfo GAME_BG2 = new ImageLoadInfo("pitch2.jpg", (byte) 0);
    public static final ImageLoadInfo GAME_BG3 = new ImageLoadInfo("pitch3.jpg", (byte) 0);
    public static final ImageLoadInfo GAME_BG4 = new ImageLoadInfo("pitch4.jpg", (byte) 0);

    public static final ImageLoadInfo GAME_BG_STATIUM_1 = new ImageLoadInfo("2288x1540_2.jpg", (byte) 0);
    public static final ImageLoadInfo GAME_BG_STATIUM_2 = new ImageLoadInfo("2288x1540_3.jpg", (byte) 0);

    public static final ImageLoadInfo BALL = new ImageLoadInfo("ball11.png", (byte) 0);
    public static final ImageLoadInfo BALL_RED = new ImageLoadInfo("ball11-red.png", (byte) 0);

    public static final ImageLoadInfo MENU_BG = new ImageLoadInfo("Menu_Bg.jpg", (byte) 5);

    public static final ImageLoadInfo RUN_4 = new ImageLoadInfo("4.png", (byte) 0);
    public static final ImageLoadInfo RUN_6 = new ImageLoadInfo("6.png", (byte) 0);
    public static final ImageLoadInfo RUN_50 = new ImageLoadInfo("50.png", (byte) 0);
    public static final ImageLoadInfo RUN_100 = new ImageLoadInfo("100.png", (byte) 0);

    public static final ImageLoadInfo MAP_BG_1 = new ImageLoadInfo("1.jpg", (byte) 0);
    public static final ImageLoadInfo MAP_BG_2 = new ImageLoadInfo("2.jpg", (byte) 0);
    public static final ImageLoadInfo MAP_BG_3 = new ImageLoadInfo("3.jpg", (byte) 0);
    public static final ImageLoadInfo MAP_BG_4 = new ImageLoadInfo("4.jpg", (byte) 0);

    public static final ImageLoadInfo DIAL_CIRCLE = new ImageLoadInfo(
            "ground_map310.png", (byte) 0);

    public static final ImageLoadInfo DIAL_ARROW = new ImageLoadInfo(
            "bat_angle.png", (byte) 0);

    public static final ImageLoadInfo CHAKRA = new ImageLoadInfo(
            "chakra.png", (byte) 0);

    public static final ImageLoadInfo GAME_BUTTONS_BG_IMAGE = new ImageLoadInfo("button_1.png", (byte) 0);
    public static final ImageLoadInfo GAME_BUTTONS_SEL_BG_IMAGE = new ImageLoadInfo("button_2.png", (byte) 0);
    public static final ImageLoadInfo GAME_BUTTONS_ICON_LOFT_IMAGE = new ImageLoadInfo("b_loft.png", (byte) 0);
    public static final ImageLoadInfo GAME_BUTTONS_ICON_STROKE_IMAGE = new ImageLoadInfo("b_ground.png", (byte) 0);
    public static final ImageLoadInfo GAME_BUTTONS_ICON_RUN = new ImageLoadInfo("b_run.png", (byte) 0);
    public static final ImageLoadInfo GAME_BUTTONS_ICON_RUN_STOP = new ImageLoadInfo("b_run-stop.png", (byte) 0);
    public static final ImageLoadInfo STEDIUM_IMG_MUMBAI = new ImageLoadInfo("stadium_mumbai.jpg", (byte) 0);
    public static final ImageLoadInfo STEDIUM_IMG_KOLKOTTA = new ImageLoadInfo("stadium_Kolkatta.jpg", (byte) 0);
    public static final ImageLoadInfo STEDIUM_IMG_MELBOURNE = new ImageLoadInfo("stadium_Melbourne.jpg", (byte) 0);


    public static final ImageLoadInfo OVER_COUNT_LOCK_IMAGE = new ImageLoadInfo("lock.png", (byte) 0);

    public static final ImageLoadInfo STEDIUM_DOWNLAOD_IMAGE = new ImageLoadInfo("i_download.png", (byte) 0);

    public static final ImageLoadInfo COIN_PACK_0 = new ImageLoadInfo("pack-coin0.png", (byte) 0);
    public static final ImageLoadInfo COIN_PACK_1 = new ImageLoadInfo("packs_coin_1.png", (byte) 0);
    public static final ImageLoadInfo COIN_PACK_2 = new ImageLoadInfo("packs_coin_2.png", (byte) 0);
    public static final ImageLoadInfo COIN_PACK_3 = new ImageLoadInfo("packs_coin_3.png", (byte) 0);
    public static final ImageLoadInfo COIN_PACK_4 = new ImageLoadInfo("packs_coin_4.png", (byte) 0);
    public static final ImageLoadInfo COMBO_PACK = new ImageLoadInfo("pack-combo.png", (byte) 0);
    public static final ImageLoadInfo TAPJOY_ICON = new ImageLoadInfo("tapjoy.png", (byte) 0);
    public static final ImageLoadInfo FACEBOOK_ICON = new ImageLoadInfo("facebook_shop.png", (byte) 0);
    public static final ImageLoadInfo FREE_COINS_VIDEO_ICON = new ImageLoadInfo("video_free.png", (byte) 0);
    public static final ImageLoadInfo REMOVE_ADS_ICON = new ImageLoadInfo("no_ads.png", (byte) 0);
    public static final ImageLoadInfo SUPER_COMBO_STRIP = new ImageLoadInfo("shop-combo.png", (byte) 0);
    public static final ImageLoadInfo SUPER_COMBO_INFO = new ImageLoadInfo("shop_info.png", (byte) 0);
    public static final ImageLoadInfo BONUS_STRIP = new ImageLoadInfo("shop_bonus.png", (byte) 0);



    public static int COIN_UP_MOVE_SPEED = 12;

    /**
     * Record payloads paired with name1 to name3 below. saveGameNormally and saveGameData act on
     * them only when data1 and data2 are both non-null, and data3 may be null.
     */
    public static byte[] data1;
    public static byte[] data2;
    public static byte[] data3;

    public static int COIN_HUD_VERTICLE_PADDING = 15;
    public static int COIN_HUD_HORIZONTAL_PADDING = 10;
    public static int COIN_HUD_WIDTH = 200;
    public static int COIN_HUD_HEIGHT = 40;
    /**
     * Derived in port, after the padding and size are scaled, so that the coin box sits against
     * the right edge and below the top padding.
     */
    public static int COIN_HUD_X, COIN_HUD_Y;
    public static GTantra IAP_UI = new GTantra();
    public static String name1 = "";
    public static String name2 = "";
    public static String name3 = "";
    public static boolean saveEnabledFromResultMenu = false;
    /**
     * startSaveService sets this to true just before it starts the service. No method in this
     * class sets it back to false.
     */
    public static boolean isDataSaveCalled = false;
    public static float LATEST_VERSION = 3.7f;
    /**
     * One unlock flag per over option, read by getIsOverUnlockedToPlay. The first three entries
     * start unlocked. loadOversRms may replace the whole array with a stored one whose length can
     * differ.
     */
    public static boolean[] oversUnlockArray = {true, true, true, false, false, false};

    /**
     * Flags for each language choice. Hindi_Marathi_Selected reads two of them together.
     */
    public static boolean WOC_LANGUAGE_SELECTED = false;
    public static boolean English_Selected = false;
    public static boolean Hindi_Selected = false;
    public static boolean Tamil_Selected = false;
    public static boolean Telugu_Selected = false;
    public static boolean Marathi_Selected = false;
    public static boolean Bengali_Selected = false;
    public static boolean Kannada_Selected = false;

    /**
     * The play-field background is four tiles the size of GAME_BG1, laid out two by two by drawBg.
     * The full width is therefore the tile width doubled with a shift, for example 500 becomes
     * 1000.
     */
    public static int GAME_BG_getWidth() {
        return GAME_BG1.getWidth() << 1;
    }

    /**
     * The full height is the tile height doubled in the same way, for example 300 becomes 600.
     */
    public static int GAME_BG_getHeight() {
        return GAME_BG1.getHeight() << 1;
    }

    /**
     * Converts every design-space layout value to the current screen in a single pass. It reads
     * SCREEN_WIDTH and SCREEN_HEIGHT, writes the results back into the same static fields, and
     * finishes by setting the paints and restoring saved counters. A second call would scale the
     * values again.
     */
    public static void port() {
        // Integer percent with truncation toward zero. For a 1920 by 1080 screen, xScale = 640 *
        // 100 / 1280 = 50 and yScale = 280 * 100 / 800 = 35. For a width of 1024, xScale = -256 *
        // 100 / 1280 = -20.
        xScale = ((SCREEN_WIDTH - 1280) * 100) / 1280;
        yScale = ((SCREEN_HEIGHT - 800) * 100) / 800;

        // Each help-guide point scales x with xScale and y with yScale, so the points follow the
        // screen's aspect ratio rather than keeping their design proportions.
        HELP_GUIDE_1_X = Util.getScaleValue(HELP_GUIDE_1_X, xScale);
        HELP_GUIDE_1_Y = Util.getScaleValue(HELP_GUIDE_1_Y, yScale);

        HELP_GUIDE_2_X = Util.getScaleValue(HELP_GUIDE_2_X, xScale);
        HELP_GUIDE_2_Y = Util.getScaleValue(HELP_GUIDE_2_Y, yScale);

        HELP_GUIDE_3_X = Util.getScaleValue(HELP_GUIDE_3_X, xScale);
        HELP_GUIDE_3_Y = Util.getScaleValue(HELP_GUIDE_3_Y, yScale);

        HELP_GUIDE_4_X = Util.getScaleValue(HELP_GUIDE_4_X, xScale);
        HELP_GUIDE_4_Y = Util.getScaleValue(HELP_GUIDE_4_Y, yScale);

        FTUE_MESSGE_WIDTH = Util.getScaleValue(FTUE_MESSGE_WIDTH, xScale);
        FTUE_MESSGE_PADDING = Util.getScaleValue(FTUE_MESSGE_PADDING, yScale);

        COIN_HUD_VERTICLE_PADDING = Util.getScaleValue(COIN_HUD_VERTICLE_PADDING, yScale);
        COIN_HUD_HORIZONTAL_PADDING = Util.getScaleValue(COIN_HUD_HORIZONTAL_PADDING, xScale);
        COIN_HUD_WIDTH = Util.getScaleValue(COIN_HUD_WIDTH, xScale);
        COIN_HUD_HEIGHT = Util.getScaleValue(COIN_HUD_HEIGHT, yScale);
        // Right-aligns the coin box. With a scaled padding of 15 and a width of 300 on a 1920-wide
        // screen, COIN_HUD_X = 1920 - 15 - 300 = 1605. It must come after the two lines above so
        // that it uses scaled sizes.
        COIN_HUD_X = SCREEN_WIDTH - COIN_HUD_HORIZONTAL_PADDING - COIN_HUD_WIDTH;
        COIN_HUD_Y = COIN_HUD_VERTICLE_PADDING;

        // The cast to float comes before the division so the fraction is kept. Without it, 1080 /
        // 800 would give 1.
        yScalePhysc = ((float) (SCREEN_HEIGHT)) / 800f;

        // Width and height both use yScale, so the moving object stays square on any aspect ratio.
        MOVING_OBJECT_WIDTH = Util.getScaleValue(MOVING_OBJECT_WIDTH, yScale);
        MOVING_OBJECT_HEIGHT = Util.getScaleValue(MOVING_OBJECT_HEIGHT, yScale);
        Object_SPEED = Util.getScaleValue(Object_SPEED, yScale);
        PAUSE_BUTTON_MOVE_SPEED = Util.getScaleValue(PAUSE_BUTTON_MOVE_SPEED, yScale);

        PAUSE_X = Util.getScaleValue(PAUSE_X, xScale);
        // PAUSE_Y is measured up from the bottom edge. The scaled offset is subtracted from the
        // screen height, so an offset of 2 on a 1080-high screen gives about 1078.
        PAUSE_Y = SCREEN_HEIGHT - Util.getScaleValue(PAUSE_Y, yScale);

        TIP_Y = Util.getScaleValue(TIP_Y, yScale);
        TIP_W = Util.getScaleValue(TIP_W, xScale);
        TIP_TITTLE_H = Util.getScaleValue(TIP_TITTLE_H, yScale);
        TIP_MESSAGE_H = Util.getScaleValue(TIP_MESSAGE_H, yScale);
        // Centres the tip box horizontally. For example, a screen 1920 wide and a tip 1200 wide
        // give (1920 - 1200) >> 1 = 360.
        TIP_X = (SCREEN_WIDTH - TIP_W) >> 1;
        // The title sits at TIP_Y and the message directly below it, so the total height is the
        // sum of the two scaled heights.
        TIP_TITTLE_Y = TIP_Y;
        TIP_MESSAGE_Y = TIP_Y + TIP_TITTLE_H;
        TIP_H = TIP_TITTLE_H + TIP_MESSAGE_H;

        COIN_UP_MOVE_SPEED = Util.getScaleFloatValue(COIN_UP_MOVE_SPEED, yScale);

        // GameConstants fields are scaled from here on. Many lengths, including some horizontal
        // ones, use yScale so they follow the screen height. Values named as x positions mostly
        // use xScale.
        GameConstants.RIGHT_MAX_MOVE = Util.getScaleValue(GameConstants.RIGHT_MAX_MOVE, yScale);
        GameConstants.LEFT_MAX_MOVE = Util.getScaleValue(GameConstants.LEFT_MAX_MOVE, yScale);
        GameConstants.BATSMAN_MOVE_SPEED = Util.getScaleValue(GameConstants.BATSMAN_MOVE_SPEED, yScale);
        GameConstants.STUMPS_X = Util.getScaleValue(GameConstants.STUMPS_X, xScale);
        GameConstants.STUMPS_Y = Util.getScaleValue(GameConstants.STUMPS_Y, yScale);

        GameConstants.UMPIRE_X = Util.getScaleValue(GameConstants.UMPIRE_X, xScale);
        GameConstants.UMPIRE_Y = Util.getScaleValue(GameConstants.UMPIRE_Y, yScale);

        GameConstants.STUMPS_KEEPAR_DISTANCE = Util.getScaleValue(GameConstants.STUMPS_KEEPAR_DISTANCE, yScale);
        GameConstants.STUMPS_WIDTH = Util.getScaleValue(GameConstants.STUMPS_WIDTH, yScale);
        GameConstants.STUMPS_HEIGHT = Util.getScaleValue(GameConstants.STUMPS_HEIGHT, yScale);
        GameConstants.STUMPS_THICKNESS = Util.getScaleValue(GameConstants.STUMPS_THICKNESS, yScale);
        GameConstants.PLAYER_POS_X = Util.getScaleValue(GameConstants.PLAYER_POS_X, xScale);
        GameConstants.PLAYER_POS_Y = Util.getScaleValue(GameConstants.PLAYER_POS_Y, yScale);

        // The float variant keeps fractions. The lower bound of 1.0f stops the mini fielders from
        // shrinking below their design size when yScale is negative.
        GameConstants.MINI_FIELDER_SIZE = Util.getScaleFloatValueOnly(GameConstants.MINI_FIELDER_SIZE, yScale);
        if (GameConstants.MINI_FIELDER_SIZE < 1.0f) {
            GameConstants.MINI_FIELDER_SIZE = 1.0f;
        }
        GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION = Util.getScaleValue(GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION, yScale);
        GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION = Util.getScaleValue(GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION, yScale);
        GameConstants.PLAYER_EXTRA_X = Util.getScaleValue(GameConstants.PLAYER_EXTRA_X, yScale);
        GameConstants.SPIN_BOWLER_DIFF_X = Util.getScaleValue(GameConstants.SPIN_BOWLER_DIFF_X, yScale);

        GameConstants.PLAYER_POS_DIFF_X = Util.getScaleValue(GameConstants.PLAYER_POS_DIFF_X, yScale);
        GameConstants.SCORE_BOARD_X = Util.getScaleValue(GameConstants.SCORE_BOARD_X, yScale);
        GameConstants.SCORE_BOARD_Y = Util.getScaleValue(GameConstants.SCORE_BOARD_Y, yScale);
        GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH = Util.getScaleValue(GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH, yScale);
        GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH = Util.getScaleValue(GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH, yScale);
        GameConstants.SCORE_BOARD_LEFT_PADDING = Util.getScaleValue(GameConstants.SCORE_BOARD_LEFT_PADDING, yScale);
        GameConstants.SCORE_BOARD_V_PADDING = Util.getScaleValue(GameConstants.SCORE_BOARD_V_PADDING, yScale);
        GameConstants.VELOCITY_BAR_BOX_W = Util.getScaleValue(GameConstants.VELOCITY_BAR_BOX_W, yScale);
        GameConstants.VELOCITY_BAR_BOX_H = Util.getScaleValue(GameConstants.VELOCITY_BAR_BOX_H, yScale);
        GameConstants.VELOCITY_BAR_BOX_Y = Util.getScaleValue(GameConstants.VELOCITY_BAR_BOX_Y, yScale);
        GameConstants.RUNNER_BAR_X = Util.getScaleValue(GameConstants.RUNNER_BAR_X, xScale);
        GameConstants.RUNNER_BAR_Y = Util.getScaleValue(GameConstants.RUNNER_BAR_Y, yScale);
        // This width uses a different scaling helper, with a percent taken from the engine for the
        // screen height. The result is cast to int like the other fields.
        GameConstants.RUNNER_BAR_W = (int) com.garlevel.animlib.util.Util.getScaleValue(GameConstants.RUNNER_BAR_W, WorldOfCricketEngine.getScalingPer(SCREEN_HEIGHT));
        GameConstants.BALL_RELEASE_LEFT_1X = Util.getScaleValue(GameConstants.BALL_RELEASE_LEFT_1X, xScale);
        GameConstants.BALL_RELEASE_RIGHT_1X = Util.getScaleValue(GameConstants.BALL_RELEASE_RIGHT_1X, xScale);
        GameConstants.BALL_RELEASE_LEFT_2X = Util.getScaleValue(GameConstants.BALL_RELEASE_LEFT_2X, xScale);
        GameConstants.BALL_RELEASE_RIGHT_2X = Util.getScaleValue(GameConstants.BALL_RELEASE_RIGHT_2X, xScale);
        GameConstants.BALL_RELEASE_Y = Util.getScaleValue(GameConstants.BALL_RELEASE_Y, yScale);

        // The loop takes its length from BALL_START_X alone, so BALL_START_Y must have at least as
        // many rows, and each row of both arrays needs two entries.
        for (int i = 0; i < GameConstants.BALL_START_X.length; i++) {
            GameConstants.BALL_START_X[i][0] = Util.getScaleValue(GameConstants.BALL_START_X[i][0], xScale);
            GameConstants.BALL_START_X[i][1] = Util.getScaleValue(GameConstants.BALL_START_X[i][1], xScale);
            GameConstants.BALL_START_Y[i][0] = Util.getScaleValue(GameConstants.BALL_START_Y[i][0], yScale);
            GameConstants.BALL_START_Y[i][1] = Util.getScaleValue(GameConstants.BALL_START_Y[i][1], yScale);

        }

        // Every bowler run-up speed is scaled with yScale.
        for (int i = 0; i < GameConstants.BALLER_RUN_SPEED.length; i++) {
            GameConstants.BALLER_RUN_SPEED[i] = Util.getScaleValue(GameConstants.BALLER_RUN_SPEED[i], yScale);
        }


        // Each non-striker position is an x, y pair: the first entry scales with xScale and the
        // second with yScale.
        for (int i = 0; i < GameConstants.NON_STRIKE_BATSMAN_POS.length; i++) {
            GameConstants.NON_STRIKE_BATSMAN_POS[i][0] = Util.getScaleValue(GameConstants.NON_STRIKE_BATSMAN_POS[i][0], xScale);
            GameConstants.NON_STRIKE_BATSMAN_POS[i][1] = Util.getScaleValue(GameConstants.NON_STRIKE_BATSMAN_POS[i][1], yScale);
        }
        GameConstants.BALL_PRESPECTIVE_HEIGHT = Util.getScaleValue(GameConstants.BALL_PRESPECTIVE_HEIGHT, yScale);

        GameConstants.BOWLER_HEIGHT = Util.getScaleValue(GameConstants.BOWLER_HEIGHT, yScale);
        GameConstants.BATSMAN_GRID_POS_X = Util.getScaleValue(GameConstants.BATSMAN_GRID_POS_X, xScale);

        GameConstants.BATSMAN_GRID_WIDTH = Util.getScaleValue(GameConstants.BATSMAN_GRID_WIDTH, xScale);
        GameConstants.BATSMAN_GRID_HEIGHT = Util.getScaleValue(GameConstants.BATSMAN_GRID_HEIGHT, yScale);


        GameConstants.TIMING_BAR_WIDTH = Util.getScaleValue(GameConstants.TIMING_BAR_WIDTH, xScale);
        GameConstants.TIMING_BAR_LEFT_REDUCE = Util.getScaleValue(GameConstants.TIMING_BAR_LEFT_REDUCE, xScale);
        GameConstants.TIMING_BAR_RIGHT_REDUCE = Util.getScaleValue(GameConstants.TIMING_BAR_RIGHT_REDUCE, xScale);

        GameConstants.TIMING_BAR_LINE_ADDITIONAL_X = Util.getScaleValue(GameConstants.TIMING_BAR_LINE_ADDITIONAL_X, xScale);

        GameConstants.TIMING_BAR_DESIGNED_LENGTH = Util.getScaleValue(GameConstants.TIMING_BAR_DESIGNED_LENGTH, yScale);
        GameConstants.TIMING_BAR_LINE_THICKNESS = Util.getScaleValue(GameConstants.TIMING_BAR_LINE_THICKNESS, yScale);
        // Keeps the timing-bar line at least one pixel thick after a downscale, for example when a
        // design thickness of 1 is scaled down on a small screen.
        if (GameConstants.TIMING_BAR_LINE_THICKNESS < 1) {
            GameConstants.TIMING_BAR_LINE_THICKNESS = 1;
        }
        GameConstants.BOWLER_GRID_X = Util.getScaleValue(GameConstants.BOWLER_GRID_X, xScale);
        GameConstants.BOWLER_GRID_Y = Util.getScaleValue(GameConstants.BOWLER_GRID_Y, yScale);
        GameConstants.BOWLER_GRID_WIDTH = Util.getScaleValue(GameConstants.BOWLER_GRID_WIDTH, xScale);
        GameConstants.BOWLER_GRID_HEIGHT = Util.getScaleValue(GameConstants.BOWLER_GRID_HEIGHT, yScale);
        GameConstants.BAT_COLLIDER_START_Y = Util.getScaleValue(GameConstants.BAT_COLLIDER_START_Y, yScale);
        GameConstants.BAT_COLLIDER_PERFECT_HEIGHT = Util.getScaleValue(GameConstants.BAT_COLLIDER_PERFECT_HEIGHT, yScale);
        GameConstants.BAT_COLLIDER_LATE_HEIGHT = Util.getScaleValue(GameConstants.BAT_COLLIDER_LATE_HEIGHT, yScale);
        GameConstants.BAT_COLLIDER_EARLY_HEIGHT = Util.getScaleValue(GameConstants.BAT_COLLIDER_EARLY_HEIGHT, yScale);

        GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT = Util.getScaleValue(GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT, yScale);
        GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT = Util.getScaleValue(GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT, yScale);


        // The ball's perspective lengths are scaled with yScale like the other vertical sizes.
        WorldOfCricketBall.prespectiveLowerLength= Util.getScaleValue(WorldOfCricketBall.prespectiveLowerLength, yScale);
        WorldOfCricketBall.prespectiveUpperLength = Util.getScaleValue(WorldOfCricketBall.prespectiveUpperLength, yScale);


        GameConstants.MAX_COLLIDER_PERFECT_HEIGHT = Util.getScaleValue(GameConstants.MAX_COLLIDER_PERFECT_HEIGHT, yScale);
        GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT = Util.getScaleValue(GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT, yScale);
        GameConstants.MAX_COLLIDER_LATE_HEIGHT = Util.getScaleValue(GameConstants.MAX_COLLIDER_LATE_HEIGHT, yScale);
        GameConstants.MAX_COLLIDER_EARLY_HEIGHT = Util.getScaleValue(GameConstants.MAX_COLLIDER_EARLY_HEIGHT, yScale);
        GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT = Util.getScaleValue(GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT, yScale);
        GameConstants.MINI_PITCH_IMAGE_Y = Util.getScaleValue(GameConstants.MINI_PITCH_IMAGE_Y, yScale);
        // Scales first, then applies the field zoom as a percent. A scaled value of 200 with
        // ZOOM_VALUE_OF_FIELD of 80 gives (int) (200 * 80 / 100.0) = 160.
        GameConstants.MINI_PITCH_IMAGE_Y = (int) ((GameConstants.MINI_PITCH_IMAGE_Y * GameConstants.ZOOM_VALUE_OF_FIELD) / 100.0);
        GameConstants.CAMERA_SWITCH_SHIFT_Y = Util.getScaleValue(GameConstants.CAMERA_SWITCH_SHIFT_Y, yScale);
        GameConstants.MAP_ELIPSE_WIDTH = Util.getScaleValue(GameConstants.MAP_ELIPSE_WIDTH, yScale);
        GameConstants.MAP_ELIPSE_HEIGHT = Util.getScaleValue(GameConstants.MAP_ELIPSE_HEIGHT, yScale);
        GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH = Util.getScaleValue(GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH, yScale);
        GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT = Util.getScaleValue(GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT, yScale);

        GameConstants.FILEDER_HEIGHT = Util.getScaleValue(GameConstants.FILEDER_HEIGHT, yScale);
        GameConstants.FILEDER_SPEED = Util.getScaleValue(GameConstants.FILEDER_SPEED, yScale);
        GameConstants.FILEDER_HARD_SPEED = Util.getScaleValue(GameConstants.FILEDER_HARD_SPEED, yScale);
        GameConstants.FILEDER_LINE_OF_SIGHT = Util.getScaleValue(GameConstants.FILEDER_LINE_OF_SIGHT, yScale);

        GameConstants.BALL_SIZE_PLAY_MODE = Util.getScaleValue(GameConstants.BALL_SIZE_PLAY_MODE, yScale);
        GameConstants.BALL_SIZE_MAP = Util.getScaleValue(GameConstants.BALL_SIZE_MAP, yScale);

        GameConstants.CAMERA_SPEED = Util.getScaleValue(GameConstants.CAMERA_SPEED, yScale);

        GameConstants.MINI_DIAL_RADIUS = Util.getScaleValue(GameConstants.MINI_DIAL_RADIUS, yScale);

        GameConstants.DIAL_PADDING_X = Util.getScaleValue(GameConstants.DIAL_PADDING_X, xScale);
        GameConstants.DIAL_PADDING_Y = Util.getScaleValue(GameConstants.DIAL_PADDING_Y, yScale);

        GameConstants.VELOCITY_BAR_X = Util.getScaleValue(GameConstants.VELOCITY_BAR_X, xScale);
        GameConstants.VELOCITY_BAR_Y = Util.getScaleValue(GameConstants.VELOCITY_BAR_Y, yScale);

        GameConstants.SPIN_BAR_X = Util.getScaleValue(GameConstants.SPIN_BAR_X, xScale);
        GameConstants.SPIN_BAR_Y = Util.getScaleValue(GameConstants.SPIN_BAR_Y, yScale);

        GameConstants.DIRECTION_ARROW_HELP_RADIUS = Util.getScaleValue(GameConstants.DIRECTION_ARROW_HELP_RADIUS, yScale);

        GameConstants.SPIN_BAR_RADIUS = Util.getScaleValue(GameConstants.SPIN_BAR_RADIUS, yScale);

        // The speed is cast to int before scaling, so any fraction in the design value is dropped
        // first.
        KeeparManager.MOVEMENT_SPEED = Util.getScaleValue((int) KeeparManager.MOVEMENT_SPEED, yScale);

        KeeparManager.KEEPAR_COLLISION_RECT_W = Util.getScaleValue(KeeparManager.KEEPAR_COLLISION_RECT_W, yScale);
        KeeparManager.KEEPAR_DIVE_COLLISION_RECT_W = Util.getScaleValue(KeeparManager.KEEPAR_DIVE_COLLISION_RECT_W, yScale);
        KeeparManager.KEEPAR_COLLISION_RECT_H = Util.getScaleValue(KeeparManager.KEEPAR_COLLISION_RECT_H, yScale);
        KeeparManager.KY_SPIN = Util.getScaleValue(KeeparManager.KY_SPIN, yScale);
        KeeparManager.KY_FAST = Util.getScaleValue(KeeparManager.KY_FAST, yScale);
        // Only the first two KX entries are scaled, both with xScale.
        KeeparManager.KX[0] = Util.getScaleValue(KeeparManager.KX[0], xScale);
        KeeparManager.KX[1] = Util.getScaleValue(KeeparManager.KX[1], xScale);

        GameConstants.ARROW_IMAGE_ANCHOR_X = Util.getScaleValue(GameConstants.ARROW_IMAGE_ANCHOR_X, yScale);
        GameConstants.ARROW_IMAGE_ANCHOR_Y = Util.getScaleValue(GameConstants.ARROW_IMAGE_ANCHOR_Y, yScale);

        GameConstants.TOP_HUD_BOX_WIDTH = Util.getScaleValue(GameConstants.TOP_HUD_BOX_WIDTH, yScale);
        GameConstants.TOP_HUD_BOX_HEIGHT = Util.getScaleValue(GameConstants.TOP_HUD_BOX_HEIGHT, yScale);
        GameConstants.TOP_HUD_X = Util.getScaleValue(GameConstants.TOP_HUD_X, yScale);
        GameConstants.TOP_HUD_Y = Util.getScaleValue(GameConstants.TOP_HUD_Y, yScale);
        GameConstants.WIDE_BALL_X1 = Util.getScaleValue(GameConstants.WIDE_BALL_X1, yScale);
        GameConstants.WIDE_BALL_X2 = Util.getScaleValue(GameConstants.WIDE_BALL_X2, yScale);
        GameConstants.SUPER_WIDE_BALL = Util.getScaleValue(GameConstants.SUPER_WIDE_BALL, yScale);

        RESUME_Y = Util.getScaleValue(RESUME_Y, yScale);

        SHIFT_SELECTION_BUTTON = Util.getScaleValue(SHIFT_SELECTION_BUTTON, yScale);
        PAUSE_RESUME_BUTTON_PADDING = Util.getScaleValue(PAUSE_RESUME_BUTTON_PADDING, yScale);

        // FielderManager receives the same two percents and scales its own values.
        FielderManager.getInstance().port(xScale, yScale);

        // The paints are set up here, so they have their colours by the time port returns.
        loadColor();
        // Replaces the PLAYER_POS_DIFF_X value scaled earlier in this method with one computed by
        // WorldOfCricketProjectHelper. It runs after the scaling above.
        GameConstants.PLAYER_POS_DIFF_X = WorldOfCricketProjectHelper.calculateLeftBowlerGridShift();
        // Restores the persisted counters and unlock array, so GlobalStorage must be ready before
        // port is called.
        loadRms();
    }

    /**
     * Clears the play mode back to -1 and sets IS_USER_BATTING to false rather than back to its
     * initial true.
     */
    public static void resetMode() {

        CURRENT_PLAY_MODE_STATE = -1;
        IS_USER_BATTING = false;
    }

    /**
     * Gives each of the four shared paints its colour together with anti-alias, bitmap filtering
     * and dither. Running it again sets the same values.
     */
    public static void loadColor() {

        selectedDarkPaint.setColor(Constants.yellowDarkColor);
        selectedDarkPaint.setAntiAlias(true);
        selectedDarkPaint.setFilterBitmap(true);
        selectedDarkPaint.setDither(true);

        selectedLightPaint.setColor(Constants.yellowLightColor);
        selectedLightPaint.setAntiAlias(true);
        selectedLightPaint.setFilterBitmap(true);
        selectedLightPaint.setDither(true);


        unSelectedDarkPaint.setColor(Constants.blueDarkColor);
        unSelectedDarkPaint.setAntiAlias(true);
        unSelectedDarkPaint.setFilterBitmap(true);
        unSelectedDarkPaint.setDither(true);

        unSelectedLightPaint.setColor(Constants.blueLightColor);
        unSelectedLightPaint.setAntiAlias(true);
        unSelectedLightPaint.setFilterBitmap(true);
        unSelectedLightPaint.setDither(true);

    }

    /**
     * Stores the current count under the same key that loadRms reads.
     */
    public static void saveSelectBolwerCountRms() {
        GlobalStorage.getInstance().addValue("selectBolwerCount", selectBolwerCount);
    }


    /**
     * Stores the toss count under the key that loadRms reads.
     */
    public static void saveTossCountRms() {
        GlobalStorage.getInstance().addValue("tossCount", tossCount);
    }

    /**
     * Reads both counters and then the overs unlock array. When a key has no value, the field
     * keeps its current value.
     */
    public static void loadRms() {

        Object o = GlobalStorage.getInstance().getValue("selectBolwerCount");
        if (o != null) {
            // Casting an Object to int unboxes it, so the stored value must be an Integer, or a
            // ClassCastException is thrown.
            selectBolwerCount = (int) o;

        }

        o = GlobalStorage.getInstance().getValue("tossCount");
        if (o != null) {
            tossCount = (int) o;

        }
        // Restores the overs array last, after both counters.
        loadOversRms();


    }

    /**
     * Returns true only when the engine state equals 26.
     */
    public static boolean isAnimAllowed() {

        return (WorldOfCricketEngine.getWorldOfCricketEngineState() == 26);
    }

    /**
     * Packs three name and data pairs plus the flag into an Intent addressed to SaveService and
     * starts that service from the activity instance. Any exception, including one from building
     * the Intent or starting the service, is printed and not rethrown.
     */
    public static void startSaveService(String name1, byte[] data1, String name2, byte[] data2, String name3, byte[] data3, boolean canHandleIsDataSaved) {
        try {
            Intent intent = new Intent(CricketGameActivity.getInstance(), SaveService.class);
            intent.putExtra("name1", name1);
            intent.putExtra("data1", data1);
            intent.putExtra("name2", name2);
            intent.putExtra("data2", data2);
            intent.putExtra("name3", name3);
            intent.putExtra("data3", data3);
            intent.putExtra("canHandle", canHandleIsDataSaved);
            // The flag is set before startService, so it is already true if starting the service
            // throws.
            isDataSaveCalled = true;
            CricketGameActivity.getInstance().startService(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves on the calling thread. Tournament data goes through the engine and
     * TournamentDiseigner, and then the first two records are written through Util.updateRecord.
     */
    public static void saveGameNormally() {
        WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
        TournamentDiseigner.saveTournamentnsTournaments();

        // Both records are written only when both payloads exist. name3 and data3 are not written
        // here.
        if (data1 != null && data2 != null) {
            Util.updateRecord(name1, data1);
            Util.updateRecord(name2, data2);
        }
    }

    /**
     * Saves the same tournament data as saveGameNormally but sends the records through
     * SaveService, adding the third pair and the caller's flag. It also saves FTUE state.
     */
    public static void saveGameData(boolean canHandleIsDataSaved) {
        try {
            // The try block always throws, so saving is done in the catch block.
            throw new Exception();
        } catch (Exception e) {
            e.printStackTrace();
            // The tournament data is saved before the service starts.
            WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
            TournamentDiseigner.saveTournamentnsTournaments();

            if (data1 != null && data2 != null) {
                // data3 may be null here. Only data1 and data2 are checked before the service is
                // started.
                startSaveService(name1, data1, name2, data2, name3, data3, canHandleIsDataSaved);
            }
            // FTUE state is saved whether or not the records were sent.
            FtueManager.getInstance().saveRms();
        }

    }

    /**
     * Draws the background as a two-by-two grid of the four pitch tiles. Every offset comes from
     * GAME_BG1's size, so all four tiles are placed as if they had that size. With 500 by 300
     * tiles at (0, 0), they land at (0,0), (500,0), (0,300) and (500,300).
     */
    public static void drawBg(Canvas c, int x, int y, Paint paintObject) {
        int split = Constants.GAME_BG1.getWidth();
        int split_h = Constants.GAME_BG1.getHeight();
        GraphicsUtil.drawBitmap(c, Constants.GAME_BG1.getImage(), x, y, 0,
                paintObject);
        GraphicsUtil.drawBitmap(c, Constants.GAME_BG2.getImage(), x + split, y, 0,
                paintObject);
        GraphicsUtil.drawBitmap(c, Constants.GAME_BG3.getImage(), x, y + split_h, 0,
                paintObject);
        GraphicsUtil.drawBitmap(c, Constants.GAME_BG4.getImage(), x + split, y + split_h, 0,
                paintObject);
    }


    /**
     * Writes the flag and at once stores the whole array. An index outside the array throws
     * ArrayIndexOutOfBoundsException before anything is stored.
     */
    public static void setOverUnLockAtIndex(int index, boolean isUnlock) {
        oversUnlockArray[index] = isUnlock;
        saveOversRms();
    }

    /**
     * Stores the current array reference under the key "oversUnlockArray".
     */
    private static void saveOversRms() {
        GlobalStorage.getInstance().addValue("oversUnlockArray", oversUnlockArray);
    }

    private static void loadOversRms() {

        Object o = GlobalStorage.getInstance().getValue("oversUnlockArray");
        if (o != null) {
            // Replaces the array with the stored one, so its length and contents follow whatever
            // was saved, not the default six entries.
            oversUnlockArray = (boolean[]) o;

        }

    }

    /**
     * Indexes past the end count as locked. With the default array, index 2 gives true, index 4
     * gives false and index 9 gives false. A negative index still throws.
     */
    public static boolean getIsOverUnlockedToPlay(int index) {

        return index < oversUnlockArray.length ? oversUnlockArray[index] : false;
    }

    /**
     * Returns true when either the Hindi or the Marathi flag is set.
     */
    public static boolean Hindi_Marathi_Selected() {


        return Hindi_Selected || Marathi_Selected;
    }
}
