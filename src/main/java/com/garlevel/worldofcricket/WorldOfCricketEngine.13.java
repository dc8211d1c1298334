/*
 * Builds a cricket match scene one step at a time: each call to load takes a count and sets up one
 * piece, from the tour, analytics and view state through sprite sheets, animations, the stadium
 * map, fielders, batsmen and buttons, and ends by clearing the match flags. The steps share this
 * engine's fields, so their order matters: playerGT (step 1) must load before the shot, entry,
 * batsman, runner and out-menu animations are built from it, and stumpsAnimations (step 5) before
 * the bar, markers, collider and runners. Likewise tilesGT (step 9) must load before tileMap (step
 * 10) and the boundary polygon (step 11). Every step catches its own exception and only prints it,
 * so a failed step leaves its fields unset and the later steps still run.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.umpire.Umpire;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * One object serves as the listener for animation ends, ball throws, test buttons, the keeper and
 * the score, so the callbacks from those systems all reach the state that load sets up here.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener,
        KeeparListener, ScoreListener {

    /**
     * These three match flags are cleared together in step 30, so every match that finishes
     * loading starts with none of them set.
     */
    private boolean isOverCompleted;
    private boolean isAllOverCompleted;
    private boolean isLostWicket;

    /**
     * The ball is built once with the engine and handed to FielderManager in step 11, so fielders
     * and the engine share the same ball object.
     */
    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
    /**
     * This sprite sheet gets its team palette in step 1 before it loads, and every batsman-related
     * GAnim built in steps 2, 3, 14, 17 and 21 takes its frames from it.
     */
    GTantra playerGT = new GTantra();
    Batsman batsman;
    Tour currentTour;

    /**
     * Each entry supplies a shot index and a two-element animation index array; step 2 puts
     * element 0 into rightShots and element 1 into leftShots at that shot index.
     */
    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();

    /**
     * Step 1 sets this to true whichever side is batting, and since it is static it stays true for
     * later engine objects as well.
     */
    public static boolean IS_LOADED_FIRST_TIME = false;

    /**
     * Both arrays are indexed by shot index, so every shot index in availableShots must be below
     * 56, or step 2 throws and the rest of its loop is skipped.
     */
    GAnim[] leftShots = new GAnim[56];
    GAnim[] rightShots = new GAnim[56];

    GAnim leftEntryAnim, rightEntryAnim, leftEntryAnim1, rightEntryAnim1;

    /**
     * The batsman grid rectangle is passed as it stands to CricketBackground.load in step 0.
     */
    int batsmanGridPosX, batsmanGridPosY, batsmanGridWidth, batsmanGridHeight;

    /**
     * Step 0 sets both drag offsets back to zero, so a new match does not keep the field scroll
     * from the last one.
     */
    int fieldDragShiftX, fieldDragShiftY;
    ENAnimation redDirectionArrow, redDirectionArrowSmall;

    ENAnimation batsmanMoveArrow;
    ENAnimation bowlingDirectionArrow;
    ENAnimation directionMarker;
    ENAnimation pitchInvalidMarkerAtBowling;
    ENAnimation pitchMarker;
    ENAnimation pitchMarkerAtBowling;
    ENAnimation pitchMarkerEntry;
    ENAnimation pitchMarkerExit;
    ENAnimation pitchPointAnimatedArrow;
    ENAnimationGroup stumpsAnimations;
    ImagePack stumpsPack;
    TileMapInfo tileMap;
    GTantra tilesGT;
    ENAnimationGroup transitionAnims;
    BowlerEngine bowlerEngine;
    GameButtonManager gameButtons;
    ChallangeWonMessage challangeWonMsg;
    ScoreBoard scoreBoard;
    BattingAI battingAI;
    /**
     * Step 0 clears this flag so a reload does not start with a transition already under way.
     */
    boolean isStartTheTransitionAnim;
    BowlerSideSelect bowlerSideSelect;
    VelocityBar bar;
    CollisionDetector batCollider;
    CaptainAi captainAi;

    // Runs one numbered step of the match loading sequence.
    public void load(int count) {
        // Counts 0 to 22 and 30 have work; 23 to 29 or any other count fall to default and do
        // nothing, so a caller can step through a range without its own checks.
        switch (count) {

            case 0:
                try {
                    HelpGuide.getInstance().initHelpGuide();

                    HeapChecker.getInst().printDetailsSoFar();
                    bar.setNoBallCounter(0);
                    isStartTheTransitionAnim = false;
                    fieldDragShiftX = 0;
                    fieldDragShiftY = 0;
                    WorldOfCricketAchievement.reset();
                    EffectManager.getInst().reset();
                    MsgManager.getInst().reset();
                    CricketBackground.getInstance().load(batsmanGridPosX, batsmanGridPosY, batsmanGridWidth,
                            batsmanGridHeight);
                    challangeWonMsg.reset();
                    GenericMessage.getInst().reset();
                    // A null tour means a fresh start, so one is built from the play mode; a
                    // non-null tour is resumed, and its team ids are copied back into Constants
                    // instead.
                    if (currentTour == null) {
                        if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
                            currentTour = TournamentDiseigner.getCurrentTournament();
                        } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                            currentTour = new TestMatchSeriesTour(Constants.CURRENT_MATCH_COUNT,
                                    Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID);
                        } else {
                            currentTour = new MatchSeriesTour(Constants.CURRENT_MATCH_COUNT, Constants.USER_COUNTRY_ID,
                                    Constants.OPP_COUNTRY_ID);
                        }
                        // generateNextMatch must run before any getCurrentMatch call below,
                        // because the target, title and batting AI all read the match it creates.
                        currentTour.generateNextMatch(Constants.IS_USER_BATTING, Constants.CURRENT_MATCH_DIFFICULTY,
                                Constants.TOTAL_BALLS);
                        // Only play mode 2 sets a fixed target here, and it sets it on the inning
                        // that generateNextMatch has just made current.
                        if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                            currentTour.getCurrentMatch().getCurrentInning()
                                    .setTarget(Constants.CURRENT_MATCH_TARGET);
                        }
                        currentTour.getCurrentMatch().setMatchTittle(Constants.CURRENT_MATCH_TITLE);
                        // The second argument is true when the user is not batting first, so the
                        // batting AI is set up for the side the computer will play.
                        battingAI.resetOnce(currentTour, !currentTour.getCurrentMatch().isUserFirstBatting());

                        // The game is saved straight after the tour is built, so a later load
                        // finds currentTour set and takes the resume branch.
                        Constants.saveGameNormally();
                    } else {
                        Constants.USER_COUNTRY_ID = currentTour.getCurrentMatch().getUserTeamId();
                        Constants.OPP_COUNTRY_ID = currentTour.getCurrentMatch().getOpponentTeamId();
                    }

                    // Mode 2 counts every load as a played match. Mode 3 counts it only when the
                    // inning id is 1, and other modes whenever the inning id is not 2, so loading
                    // a later inning of the same match does not add to the played count.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                        FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
                        CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
                                PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID),
                                FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);
                    } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        if (getInstance().getCurrentMatch().getInningId() == 1) {
                            FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
                            CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                    CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                    PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
                                    PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID),
                                    FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);

                        }
                    } else {
                        if (getInstance().getCurrentMatch().getInningId() != 2) {
                            FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
                            CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                    CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                    PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
                                    PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID),
                                    FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);
                        }
                    }
                    // A count of thrown balls that divides by 6 means the last over is complete,
                    // so its record is reset. For example, 12 balls gives 12 % 6 = 0 and resets,
                    // 14 balls gives 2 and does not, and a new inning with 0 balls also resets.
                    if (currentTour.getCurrentMatch().getCurrentInning().getBallsThrown() % 6 == 0) {
                        resetLastOver();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    MenuHandler.getInstance().loadFlagImage(currentTour.getCurrentMatch().getUserTeamId());
                    MenuHandler.getInstance().loadFlagImage(currentTour.getCurrentMatch().getOpponentTeamId());
                    // The palette follows the batting side: the user's team id when the user bats,
                    // otherwise the opponent's id.
                    if (getInstance().getCurrentInning().isBatting()) {

                        IS_LOADED_FIRST_TIME = true;

                        playerGT.setCurrentPallete(getInstance().getCurrentMatch().getUserTeamId());
                    } else {
                        IS_LOADED_FIRST_TIME = true;

                        playerGT.setCurrentPallete(getInstance().getCurrentMatch().getOpponentTeamId());
                    }

                    // This comes after the team choice above, so in mode 3 palette 16 always wins
                    // over the team palette.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        playerGT.setCurrentPallete(16);
                    }
                    // The palette must be set before Load, since it is chosen on the GT object
                    // first and the sheet is read afterwards.
                    playerGT.Load(
                            GTantra.getFileByteDataInputStream("/AllBatsman.GT", CricketGameActivity.getInstance()),
                            true, true, "AllBatsman");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                try {

                    // New arrays drop any shot animations left from an earlier load, so shots
                    // missing from availableShots stay null.
                    leftShots = new GAnim[56];
                    rightShots = new GAnim[56];
                    // The loop starts at index 1, so entry 0 of availableShots never gets an
                    // animation here.
                    for (int i = 1; i < availableShots.size(); i++) {
                        int x = availableShots.get(i).getShotIndex();
                        rightShots[x] = new GAnim(playerGT, availableShots.get(i).getAnimIndex()[0]);
                        leftShots[x] = new GAnim(playerGT, availableShots.get(i).getAnimIndex()[1]);
                        // Both sides get this engine as listener, so whichever shot plays, its
                        // animation events come back here.
                        leftShots[x].setAnimListener(this);
                        rightShots[x].setAnimListener(this);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    // The four entry animations are fixed indices in the same batsman sheet, so
                    // they rely on step 1 having loaded it.
                    rightEntryAnim = new GAnim(playerGT, 84);
                    leftEntryAnim = new GAnim(playerGT, 85);
                    rightEntryAnim1 = new GAnim(playerGT, 86);
                    leftEntryAnim1 = new GAnim(playerGT, 87);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    EffectManager.getInst().load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    // Both animation groups come from clip files, and the stumps group also needs
                    // its own image pack before it can draw.
                    transitionAnims = ENUtil.loadAnimationGroup(
                            ENUtil.getFileByteData("transition.clips", CricketGameActivity.getInstance()));
                    stumpsAnimations = ENUtil.loadAnimationGroup(
                            ENUtil.getFileByteData("stumps.clips", CricketGameActivity.getInstance()));
                    stumpsPack = new ImagePack();
                    // The pack is loaded at a scaling percentage worked out from the screen
                    // height, and the same value ports the stumps animations below, so images and
                    // clip positions match in scale.
                    stumpsPack.load(ENUtil.getFileByteData("stumps.modules", CricketGameActivity.getInstance()),
                            (int) getScalingPer(Constants.SCREEN_HEIGHT), (int) getScalingPer(Constants.SCREEN_HEIGHT));
                    stumpsAnimations.setImagePack(stumpsPack);
                    transitionAnims.port(Constants.xScale, Constants.yScale);

                    // Transition animations 0 to 10 all run at 30 fps; this must come after port
                    // and needs the group to hold at least eleven animations.
                    for (int i = 0; i <= 10; i++) // Transition animation
                        transitionAnims.getAnimation(i).setAnimationFps(30);
                    stumpsAnimations.port((int) getScalingPer(Constants.SCREEN_HEIGHT),
                            (int) getScalingPer(Constants.SCREEN_HEIGHT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    // The velocity bar draws from the stumps group, so it relies on step 5 having
                    // loaded it.
                    bar.load(stumpsAnimations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    bowlerEngine.load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 8:
                try {
                    // Every marker and arrow is a fixed index into the stumps group; a missing
                    // index throws and leaves the rest of this step unset.
                    pitchMarker = stumpsAnimations.getAnimation(5);
                    pitchMarkerEntry = stumpsAnimations.getAnimation(7);
                    pitchMarkerExit = stumpsAnimations.getAnimation(8);
                    pitchPointAnimatedArrow = stumpsAnimations.getAnimation(18);
                    pitchMarkerAtBowling = stumpsAnimations.getAnimation(19);
                    bowlingDirectionArrow = stumpsAnimations.getAnimation(20);
                    pitchInvalidMarkerAtBowling = stumpsAnimations.getAnimation(21);
                    batsmanMoveArrow = stumpsAnimations.getAnimation(26);
                    redDirectionArrow = stumpsAnimations.getAnimation(27);
                    redDirectionArrowSmall = stumpsAnimations.getAnimation(28);
                    // The move arrow is slowed to 2 fps, and the rest keep the rate set by the
                    // clip file.
                    batsmanMoveArrow.setAnimationFps(2);
                    directionMarker = stumpsAnimations.getAnimation(25);
                    // Only the entry marker reports back to this engine, so its events can start
                    // whatever follows the entry effect.
                    pitchMarkerEntry.setListener(this);
                    directionMarker.setAdditionalYScale(1.0f);
                    // Pitch markers get an extra Y scale of 0.5, drawing them at half height to
                    // match the pitch view, while the direction marker stays at full height.
                    pitchMarker.setAdditionalYScale(0.5f);
                    pitchMarkerEntry.setAdditionalYScale(0.5f);
                    pitchMarkerExit.setAdditionalYScale(0.5f);
                    pitchMarkerAtBowling.setAdditionalYScale(0.5f);
                    pitchInvalidMarkerAtBowling.setAdditionalYScale(0.5f);
                    // The bowler side selector only gets its arrow here, so it has none until step
                    // 8 runs.
                    bowlerSideSelect.setDirectionArrow(bowlingDirectionArrow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    tilesGT = new GTantra();

                    // The stadium id picks the tile sheet: id 1 loads map_2, id 2 loads map_3, and
                    // anything else loads map. Step 10 makes the same choice, so both files always
                    // come from one stadium.
                    if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
                        tilesGT.Load(GTantra.getFileByteDataInputStream("map_2.GT",
                                        CricketGameActivity.getInstance()), true,
                                "map_2");
                    } else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
                        tilesGT.Load(GTantra.getFileByteDataInputStream("map_3.GT",
                                        CricketGameActivity.getInstance()), true,
                                "map_3");
                    } else {
                        tilesGT.Load(
                                GTantra.getFileByteDataInputStream("map.GT", CricketGameActivity.getInstance()),
                                true, "map");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 10:
                try {
                    // The layout file and the sheet from step 9 must belong to the same stadium,
                    // because setMapTantra joins this layout to tilesGT.
                    tileMap = new TileMapInfo();
                    if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
                        tileMap.loadTitleMap(
                                new ByteArrayInputStream(
                                        GTantra.getFileByteData("map_2.tl", CricketGameActivity.getInstance())),
                                0);
                    } else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
                        tileMap.loadTitleMap(
                                new ByteArrayInputStream(
                                        GTantra.getFileByteData("map_3.tl", CricketGameActivity.getInstance())),
                                0);
                    } else {
                        tileMap.loadTitleMap(
                                new ByteArrayInputStream(
                                        GTantra.getFileByteData("map.tl", CricketGameActivity.getInstance())),
                                0);
                    }
                    tileMap.setMapTantra(tilesGT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    // Fielders are placed around the centre of the map, half its width and half
                    // its height, and share the engine's ball.
                    FielderManager.getInstance().load(tileMap.getMapWidth() / 2, tileMap.getMapHeight() / 2, ball);
                    CricketBackground.getInstance().portShadow();

                    // Each boundary point is scaled by the tile resize percentage and moved to the
                    // map centre. For example, a base X of 100 at 50 percent on a 2000-wide map
                    // gives 100 * 50 / 100 + 1000 = 1050. The working arrays must be at least as
                    // long as BOUNDRY_POLY_X.
                    for (int i = 0; i < GameConstants.BOUNDRY_POLY_X.length; i++) {
                        GameConstants.BOUNDRY_POLY_WORKING_X[i] = GameConstants.BOUNDRY_POLY_X[i] * tilesGT.getResizePercentage() / 100
                                + tileMap.getMapWidth() / 2;
                        GameConstants.BOUNDRY_POLY_WORKING_Y[i] = GameConstants.BOUNDRY_POLY_Y[i] * tilesGT.getResizePercentage() / 100
                                + tileMap.getMapHeight() / 2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {

                    // The bat collider uses the stumps group, so it relies on step 5.
                    batCollider.load(6, stumpsAnimations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    // The result is discarded, so only the call's side effects matter. It comes
                    // before the captain AI picks field positions, which needs the fielders loaded
                    // in step 11.
                    getCurrentBowlerObj();

                    getInstance().getCaptainAi().selectFieldPosition();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    // A new Batsman is made on every load, so none of the previous one's state is
                    // kept, and it draws from the sheet loaded in step 1.
                    batsman = new Batsman();
                    batsman.load(playerGT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    // Both indices at -1 mean no batsmen have been chosen yet, so slots 0 and 1
                    // open. Otherwise the inning's saved striker and non-striker are restored, so
                    // a resumed match keeps who is at the crease.
                    if (getCurrentInning().getCurrentNonBatsman() == -1
                            && getCurrentInning().getCurrentStrikeBatsmanIndex() == -1) {
                        setStrikeBatsman(0);
                        setNonStrikeBatsman(1);
                    } else {
                        setStrikeBatsman(getCurrentInning().getCurrentStrikeBatsmanIndex());
                        setNonStrikeBatsman(getCurrentInning().getCurrentNonBatsman());
                    }
                    // When the user is not batting, the captain AI is reset and then chooses the
                    // next batsman from its out-batsman type, so the computer side always has a
                    // choice made before play.
                    if (!getInstance().getCurrentInning().isBatting()) {
                        captainAi.reset();
                        captainAi.selectNextBatsman(captainAi.getOutBatsmanType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    // The buttons are added first and then the batting screen is turned off, so
                    // input stays closed until the match view enables it.
                    addButtons();
                    gameButtons.getBattingScreen().setEnable(false);
                    // The scoreboard is reset with the tour, so it relies on step 0 having set
                    // currentTour.
                    scoreBoard.reset(currentTour);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {

                    // Runners use the batsman sheet and the stumps group and are placed at the
                    // stumps position, so steps 1 and 5 must have run.
                    RunnerManager.getInst().load(playerGT, stumpsAnimations, GameConstants.STUMPS_X,
                            GameConstants.STUMPS_Y);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 18:
                try {
                    // Stumps animations 0 to 3 are set half-loopable after loading, so this needs
                    // step 5 and must come before they play.
                    stumpsAnimations.getAnimation(0).setHalfLoopable(true);
                    stumpsAnimations.getAnimation(1).setHalfLoopable(true);
                    stumpsAnimations.getAnimation(2).setHalfLoopable(true);
                    stumpsAnimations.getAnimation(3).setHalfLoopable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    Umpire.getInstance().load(GameConstants.UMPIRE_X, GameConstants.UMPIRE_Y);
                    KeeparManager.getInst().load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                try {
                    // Both ball images load together, so either ball can be drawn once this step
                    // is done.
                    Constants.BALL.loadImage();
                    Constants.BALL_RED.loadImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    // The out popup builds its batsman animation from the same palette-loaded
                    // sheet as the match players.
                    BatsmanOutPopupMenu.getInstance().setBatsmanAnim(playerGT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    loadButtons();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                try {
                    // Over, all-overs and wicket flags are cleared before the view resets, so the
                    // first frame of a match shows no stale over-end or wicket state.
                    isOverCompleted = false;
                    isAllOverCompleted = false;
                    isLostWicket = false;
                    resetTheView(true, false);
                    SoundManager.getInstance().playSound(1, true);
                    // When the user is not batting, internal state 11 is entered at once instead
                    // of the state resetTheView leaves. This step has no break and runs into
                    // default, which only breaks.
                    if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                        setInternalState(11);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }

}
