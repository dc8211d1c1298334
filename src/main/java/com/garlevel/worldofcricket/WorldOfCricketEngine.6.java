/*
 * Turns a bat-ball contact into a ball trajectory and paints the match screen. Contact comes
 * either from the batting AI or from the player's manual strike. Both paths share one pipeline.
 * They choose a timing bracket from the current shot's fource, lofted-angle and zfource tables,
 * then scale those values by timing percentage and the batsman's upgrade levels through
 * getBatsmanFource. They then choose a horizontal angle, configure reflect and call
 * calculateReflection on ball, then mark the ball catchable and call switchToZoomOutState.
 * Painting dispatches on the static engine state, drawing gameplay beneath most overlay menus. The
 * coordinate helpers map screen positions onto the tile map's centre, optionally scaled by the
 * field zoom.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener , KeeparListener, ScoreListener{

    /**
     * Static, so it is shared by every engine instance; paintMyGameEngine switches on it directly
     * and paintPlayer reads it through getWorldOfCricketEngineState.
     */
    private static int worldOfCricketEngineState;

    // field tile map
    TileMapInfo tileMap;

    // world of cricket ball object
    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);


    /**
     * Set by manualStrikeLogic from the ball's shadow position at the moment of contact.
     */
    private int ballHitX;
    private int ballHitY;

    // Batsman object
    Batsman batsman;

    // Left hand batting shot animations
    GAnim leftShots[] = new GAnim[56];


    // Right hand batting shot animations
    GAnim rightShots[] = new GAnim[56];

    /**
     * Supplies the shot direction in manualStrikeLogic, used as the reflection angle without any
     * random offset.
     */
    Dial dial;

    // Bowler engine
    BowlerEngine bowlerEngine;

    // Base button manager
    GameButtonManager gameButtons;

    // All animations/images of stumps
    ENAnimationGroup stumpsAnimations;


    // Movement arrows animation
    ENAnimation batsmanMoveArrow;

    /**
     * Supplies the timing percentage and contact type read by manualStrikeLogic, so it must
     * already describe the current contact when a strike is processed.
     */
    CollisionDecision batCollision;

    Tour currentTour;


    // current stamp animation
    private int currentStumpAnim;

    /**
     * Chooses how paintPlayer draws a running shot: at 0 the shot animation is rendered with its
     * last flag false; otherwise displayShotProperties is painted first and the flag is true.
     */
    private int DEFAULT_SHOT_ID;

    /**
     * Enabled only on perfectly timed strikes for which displayPerfectTrail returns true.
     */
    VarTrail trailObject;

    /**
     * Its getAiResult supplies the chosen shot, a timing code (0 perfect, 1 late, 2 early, 3 miss,
     * judging by the inning counters each code increments) and a percentage per.
     */
    BattingAI battingAI;

    /**
     * Grid index passed to getCollisionFrame, so the contact frame depends on where the ball
     * arrives.
     */
    private int currentGrid;

    /**
     * Wall-clock time in milliseconds; the AI adopts its chosen shot only after
     * System.currentTimeMillis passes this value.
     */
    public long battingAITimeToShoot;

    /**
     * Reused for every strike: angle and batAngle are overwritten, then reset runs before
     * calculateReflection, in both strike paths.
     */
    BallReflection reflect;

    /**
     * A shot index of 0 means no shot animation is running; paintPlayer then draws the idle
     * batsman and battingAI may pick a new shot.
     */
    BatsmanHittingShots currentShot;

    /**
     * Works in two phases across successive calls. First it adopts the AI's shot once the wait
     * time has passed and no shot is running. Later, once that shot's animation reaches its
     * collision frame, it computes the strike. Nothing happens while the batsman is leaving the
     * ball.
     */
    public void battingAI() {

        if (!batsman.isLeavingBall()) {
            boolean isLeft = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
            // Picking a shot needs all three conditions: the time has passed, the ball is not yet
            // struck, and shot index 0 shows nothing is already playing.
            if (System.currentTimeMillis() > battingAITimeToShoot && !ball.isStriked()
                    && currentShot.getShotIndex() == 0) {
                currentShot = battingAI.getAiResult().shot;
            } else {
                // The strike phase is skipped for a miss timing (3) and after the ball is struck,
                // so each delivery is struck at most once here.
                if (battingAI.getAiResult().timing != 3 && !ball.isStriked() && currentShot.getShotIndex() != 0) {
                    // Uses the left or right animation array by handedness; because && binds
                    // tighter than ||, each half pairs a handedness with its own frame check
                    // against the collision frame for currentGrid.
                    if (isLeft && leftShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot
                            .getCollisionFrame(currentGrid)
                            || !isLeft && rightShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot
                            .getCollisionFrame(currentGrid)) {
                        int fource = 0;
                        int per = battingAI.getAiResult().per;
                        int elevationMin = 0;
                        int elevationMax = 0;
                        int zfource = 0;

                        PlayingPlayer currentBatsman = currentTour.getCurrentMatch().getCurrentInning()
                                .getCurrentStrikeBatsman();
                        // The upgrade level's power becomes the skills argument for fource and its
                        // elevation the skills argument for zfource.
                        UpgradeLevel u = UpgradeManager.getInst().getBattingUpgradeLevel(currentBatsman);
                        int batsManPower = u.getPower();
                        int batsManElevation = u.getElevation();
                        boolean miss = false;
                        // Each timing uses a different index pair in the shot tables: perfect uses
                        // [2],[3], late [4],[5], early [0],[1], and the matching inning counter is
                        // incremented.
                        if (battingAI.getAiResult().timing == 0) {
                            fource = getBatsmanFource(currentShot.getFource()[2], currentShot.getFource()[3], per,
                                    batsManPower);
                            elevationMin = currentShot.getLoftedAngles()[2];
                            elevationMax = currentShot.getLoftedAngles()[3];
                            zfource = getBatsmanFource(currentShot.getZfource()[2], currentShot.getZfource()[3], per,
                                    batsManElevation);
                            getCurrentInning().incrementPerfectShot();
                        } else if (battingAI.getAiResult().timing == 1) {
                            fource = getBatsmanFource(currentShot.getFource()[4], currentShot.getFource()[5], per,
                                    batsManPower);
                            elevationMin = currentShot.getLoftedAngles()[4];
                            elevationMax = currentShot.getLoftedAngles()[5];
                            zfource = getBatsmanFource(currentShot.getZfource()[4], currentShot.getZfource()[5], per,
                                    batsManElevation);
                            getCurrentInning().incrementLateShot();
                        } else if (battingAI.getAiResult().timing == 2) {
                            fource = getBatsmanFource(currentShot.getFource()[0], currentShot.getFource()[1], per,
                                    batsManPower);
                            elevationMin = currentShot.getLoftedAngles()[0];
                            elevationMax = currentShot.getLoftedAngles()[1];
                            zfource = getBatsmanFource(currentShot.getZfource()[0], currentShot.getZfource()[1], per,
                                    batsManElevation);
                            getCurrentInning().incrementEarlyShot();
                        } else if (battingAI.getAiResult().timing == 3) {
                            miss = true;
                            getCurrentInning().incrementMissedShot();
                        }
                        // The lofted angle is taken from the timing's min/max pair using per, then
                        // reduced modulo 360.
                        int elevationAngle = WorldOfCricketProjectHelper.calculatePer(elevationMin, elevationMax, per)
                                % 360;
                        int startAngle = currentShot.getAngularAngles()[0];
                        int endAngle = currentShot.getAngularAngles()[1];

                        // Unwraps ranges that cross 0 degrees: start 300 and end 60 become
                        // 300..420, and a random pick of 400 then wraps back to 40 via % 360.
                        if (endAngle < startAngle) {
                            endAngle = endAngle + 360;
                        }

                        // -1 marks "no angle yet", so the random choice below runs when
                        // gap-finding is off or findOptimizedAngle returns -1; note
                        // findOptimizedAngle receives the unwrapped end, which may exceed 360.
                        int angle = -1;

                        if (BattingAI.findGap) {
                            angle = findOptimizedAngle(startAngle, endAngle);
                        }

                        if (angle == -1) {
                            angle = WorldOfCricketProjectHelper.getRandomNumber(startAngle, endAngle) % 360;
                        }

                        // mirror the shot direction for left handed batsmen
                        if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman()
                                .isLeftHanded()) {
                            // Mirrors across the vertical axis: 30 becomes 150, while 200 becomes
                            // -20 and is wrapped to 340.
                            angle = 180 - angle;
                            angle = angle < 0 ? angle + 360 : angle;
                        }
                        if (!miss) {
                            ball.setStriked(true);
                            // Angle and bat elevation must be set before reset and
                            // calculateReflection, which reads them along with ball, fource,
                            // zfource and the shot's velocity factor.
                            reflect.angle = angle;
                            reflect.batAngle = elevationAngle;
                            reflect.reset();

                            int appliedFource = fource;

                            reflect.calculateReflection(ball, appliedFource, zfource,
                                    currentShot.getBallVelocityFactor());
                            // A hit position is kept only for a perfect timing with per of at
                            // least 65; every other strike stores -1 for both coordinates.
                            if (per >= 65 && battingAI.getAiResult().timing == 0) {
                                ball.setHitX((int) ball.getX2D());
                                ball.setHitY((int) ball.getY2D());
                            } else {
                                ball.setHitX(-1);
                                ball.setHitY(-1);
                            }
                            ball.setCatchable(true);
                            switchToZoomOutState();
                            SoundManager.getInstance().playSound(4);
                            // Both branches set the same hit animation; only a perfect timing with
                            // the trail allowed adds sound 11 and enables the trail.
                            if (battingAI.getAiResult().timing == 0 && displayPerfectTrail()) {

                                EffectManager.getInst().changeBallHitAnim(1);
                                SoundManager.getInstance().playSound(11);
                                trailObject.setEnable(true);
                            } else {
                                EffectManager.getInst().changeBallHitAnim(1);
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Player-driven counterpart of battingAI: the timing bracket comes from batCollision's type
     * and percentage, and the direction comes from the dial. Unlike the AI path, the angle is not
     * mirrored for left-handed batsmen. Every call strikes the ball, so the caller decides when
     * contact has occurred.
     */
    public void manualStrikeLogic() {
        ball.setStriked(true);
        String s = StringConstant.Perfect;

        int per = this.batCollision.getPercentage();
        // While FtueManager reports at most one ball thrown, per is forced to 100, so those
        // strikes get the top of every range.
        if (FtueManager.getInstance().getBallsThrown() <= 1) {
            per = 100;
        }

        this.ballHitX = (int) ball.getShadowX();
        this.ballHitY = (int) ball.getShadowY();
        int fource = 0;
        int elevationMin = 0;
        int elevationMax = 0;
        int zfource = 0;
        PlayingPlayer currentBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
        UpgradeLevel u = UpgradeManager.getInst().getBattingUpgradeLevel(currentBatsman);
        int batsManPower = u.getPower();
        int batsManElevation = u.getElevation();
        // Type 1 maps to the perfect table pair [2],[3], type 2 to the late pair [4],[5], and
        // anything else to the early pair [0],[1].
        if (this.batCollision.getType() == 1) {
            EffectManager.getInst().changeBallHitAnim(1);

            fource = getBatsmanFource(currentShot.getFource()[2], currentShot.getFource()[3], per, batsManPower);
            elevationMin = currentShot.getLoftedAngles()[2];
            elevationMax = currentShot.getLoftedAngles()[3];
            zfource = getBatsmanFource(currentShot.getZfource()[2], currentShot.getZfource()[3], per,
                    batsManElevation);
        } else if (this.batCollision.getType() == 2) {
            EffectManager.getInst().changeBallHitAnim(1);
            fource = getBatsmanFource(currentShot.getFource()[4], currentShot.getFource()[5], per, batsManPower);
            elevationMin = currentShot.getLoftedAngles()[4];
            elevationMax = currentShot.getLoftedAngles()[5];
            zfource = getBatsmanFource(currentShot.getZfource()[4], currentShot.getZfource()[5], per,
                    batsManElevation);
            s = StringConstant.Late;
        } else {
            EffectManager.getInst().changeBallHitAnim(1);
            fource = getBatsmanFource(currentShot.getFource()[0], currentShot.getFource()[1], per, batsManPower);
            elevationMin = currentShot.getLoftedAngles()[0];
            elevationMax = currentShot.getLoftedAngles()[1];
            zfource = getBatsmanFource(currentShot.getZfource()[0], currentShot.getZfource()[1], per,
                    batsManElevation);
            s = StringConstant.early;
        }

        int elevationAngle = WorldOfCricketProjectHelper.calculatePer(elevationMin, elevationMax, per) % 360;

        // randomPart is 0, so the reflection angle is exactly the dial's angle.
        int angle = dial.getAngle();
        int randomPart = 0;
        angle += randomPart;

        reflect.angle = angle;
        reflect.batAngle = elevationAngle;
        reflect.reset();

        int appliedFource = fource;

        reflect.calculateReflection(ball, appliedFource, zfource, currentShot.getBallVelocityFactor());
        // Same hit-position rule as the AI path, with batCollision type 1 standing in for perfect
        // timing.
        if (per >= 65 && this.batCollision.getType() == 1) {
            ball.setHitX((int) ball.getX2D());
            ball.setHitY((int) ball.getY2D());
        } else {
            ball.setHitX(-1);
            ball.setHitY(-1);
        }
        ball.setCatchable(true);
        SoundManager.getInstance().playSound(4);
        if (this.batCollision.getType() == 1 && displayPerfectTrail()) {
            SoundManager.getInstance().playSound(11);
            trailObject.setEnable(true);
        }
        // Zoom-out comes last here, after sound and trail setup, whereas the AI path switches
        // before playing sounds.
        switchToZoomOutState();
    }

    /**
     * Applies calculatePer three times. First with 60 between min and max to get threashHoldF.
     * Then with skills between min and threashHoldF to get a raised floor newMinF. Finally with
     * per between newMinF and max. Higher skills therefore lift the starting point of the range
     * while max stays fixed.
     */
    public int getBatsmanFource(int min, int max, int per, int skills) {

        int thrashHold = 60;
        // Find threashold min f
        int threashHoldF = WorldOfCricketProjectHelper.calculatePer(min, max, thrashHold);

        // Find min with skills
        int newMinF = WorldOfCricketProjectHelper.calculatePer(min, threashHoldF, skills);
        // Calculate per

        return WorldOfCricketProjectHelper.calculatePer(newMinF, max, per);

    }

    /**
     * Shifts a screen x so the screen centre lands on the map centre; with an 800-wide screen and
     * a 2000-wide map, x 500 gives diff 100 and returns 1100.
     */
    public int convertCoordinateToMapX(int xMap) {
        int diff = 0;

        diff = xMap - Constants.SCREEN_WIDTH / 2;
        return diff + tileMap.getMapWidth() / 2;
    }

    /**
     * Same centring as convertCoordinateToMapX, using the screen and map heights.
     */
    public int convertCoordinateToMapY(int yMap) {
        int diff = 0;

        diff = yMap - Constants.SCREEN_HEIGHT / 2;
        return diff + tileMap.getMapHeight() / 2;
    }

    /**
     * Like convertCoordinateToMapX but the offset is first scaled by ZOOM_VALUE_OF_FIELD as a
     * percentage; at 50, diff 100 becomes 50 and the result 1050, and the int cast truncates
     * toward zero.
     */
    public int convertCoordinateToMapXScale(int xMap) {
        int diff = 0;

        diff = xMap - Constants.SCREEN_WIDTH / 2;
        diff = (int) (diff * GameConstants.ZOOM_VALUE_OF_FIELD / 100.0);
        return diff + tileMap.getMapWidth() / 2;
    }

    /**
     * Vertical form of convertCoordinateToMapXScale, with the same percentage scaling and
     * truncation.
     */
    public int convertCoordinateToMapYScale(int yMap) {
        int diff = 0;

        diff = yMap - Constants.SCREEN_HEIGHT / 2;
        diff = (int) (diff * GameConstants.ZOOM_VALUE_OF_FIELD / 100.0);

        return diff + tileMap.getMapHeight() / 2;
    }

    /**
     * Most states paint the gameplay first so their menu overlays the field. State 41 paints only
     * the team upgrade menu, and unlisted states paint nothing.
     */
    public void paintMyGameEngine(Canvas c, Paint paintObject) {

        switch (worldOfCricketEngineState) {

            case 26: {
                paintGamplay(c, paintObject);
                TestHud.getInst().paint(c, paintObject);
                gameButtons.paint(c, paintObject);
                if (PleaseWaitMessege.getInstance().isShowingMessge()) {
                    PleaseWaitMessege.getInstance().paint(c, paintObject);
                }
                break;
            }
            case 27: {
                paintGamplay(c, paintObject);
                // The black full-screen fill sits between gameplay and the pause menu, so the menu
                // appears over a darkened field; state 39 does the same for the autoplay menu.
                GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 127, 0xFF000000, c, paintObject);
                PauseMenu.getInstance().paint(c, paintObject);
                paintButtons(c, paintObject);
                break;
            }
            case 28: {
                paintGamplay(c, paintObject);
                PlayerSelection.getInstance().paint(c, paintObject);
                break;
            }
            case 29: {
                paintGamplay(c, paintObject);
                ObjectiveMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 30: {
                paintGamplay(c, paintObject);
                NextBowlerMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 31: {
                paintGamplay(c, paintObject);
                // The result screen depends on the play mode: 2 uses the challenges menu, 0 quick
                // play, 3 the test-match menu, and any other value the general ResultMenu.
                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().paint(c, paintObject);
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    QuickPlay_ResultMenu.getInstance().paint(c, paintObject);
                } else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
                    TestMatchResultMenu.getInstance().paint(c, paintObject);
                }else{
                	ResultMenu.getInstance().paint(c, paintObject);
                }
                break;
            }
            case 32: {
                paintGamplay(c, paintObject);
                VersusScreen.getInstance().paint(c, paintObject);
                break;
            }
            case 33: {
                paintGamplay(c, paintObject);
                UpgradeMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 34: {
                paintGamplay(c, paintObject);
                BatsmanOutPopupMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 35: {
                paintGamplay(c, paintObject);
                ResetViewScreen.getInstance().paint(c, paintObject);
                break;
            }
            case 36: {
                paintGamplay(c, paintObject);
                BowlerSelection.getInstance().paint(c, paintObject);
                break;
            }
            case 37: {
                paintGamplay(c, paintObject);
                InningResultMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 38: {
                paintGamplay(c, paintObject);
                WinLooseMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 39: {
                paintGamplay(c, paintObject);
                GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 127, 0xFF000000, c, paintObject);
                AutoPlayMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 40: {
                paintGamplay(c, paintObject);
                InAppPurchaseMenu.getInstance().paint(c, paintObject);
                break;
            }

            // No gameplay is painted underneath, so this menu must cover the whole screen itself.
            case 41: {

                AllTeamUpgradeMenu.getInstance().paint(c, paintObject);
                break;
            }

            case 42: {
                paintGamplay(c, paintObject);
                gameButtons.paint(c, paintObject);
                // The movement arrow is drawn above the stumps, shifted left by the batsman's
                // getDiffOnlyX, and only when a batsman exists.
                if (batsman != null) {
                    batsmanMoveArrow.render(c, GameConstants.STUMPS_X - (int) batsman.getDiffOnlyX(),
                            GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT, stumpsAnimations, paintObject, true);
                }
                // This fillRect overload takes its colour from paintObject, so the colour must be
                // set first; the tint is drawn before the help guide so the guide stays undimmed.
                paintObject.setColor(0x33000000);
                GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
                HelpGuide.getInstance().paintHelpGuide(c, paintObject);
                break;
            }
            case 43: {
                paintGamplay(c, paintObject);
                FollowOnConfirmationMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 44: {
                paintGamplay(c, paintObject);
                OpponentFollowOnMenu.getInstance().paint(c, paintObject);
                break;
            }
            default:
                break;

        }
    }

    /**
     * Paints the bowler grid shifted by the batsman's combined extra offsets, then the current
     * stump animation, then the batsmen. isAI is true whenever the current inning is not batting.
     */
    private void paintPlayer(Canvas c, Paint paintObject) {

        bowlerEngine.paintGrid(c, paintObject,
                -batsman.getExtraX() - batsman.getExtraDiffX());
        boolean isAI = false;
        if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {

            isAI = true;
        }

        stumpsAnimations.getAnimation(currentStumpAnim).render(c, GameConstants.STUMPS_X, GameConstants.STUMPS_Y,
                stumpsAnimations, paintObject, false);

        // In state 30 the batsmen are not drawn; only the grid and stumps stay under the
        // next-bowler menu.
        if (getWorldOfCricketEngineState() != 30) {
            // batsman
            if (currentShot.getShotIndex() == 0) {

                batsman.paint(c, paintObject,
                        currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman(), isAI);
                batsman.paintNonStrikeBatsman(c, paintObject);
            } else if (DEFAULT_SHOT_ID == 0) {

                if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {

                    leftShots[currentShot.getShotIndex()].render(c, (int) batsman.getX(), (int) batsman.getY(), 0, false,
                            paintObject);

                } else {
                    rightShots[currentShot.getShotIndex()].render(c, (int) batsman.getX(), (int) batsman.getY(), 0, false,
                            paintObject);
                }
                batsman.paintNonStrikeBatsman(c, paintObject);
            } else {


                displayShotProperties(currentShot, c, paintObject);

                if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {

                    leftShots[currentShot.getShotIndex()].render(c, (int) batsman.getX(), (int) batsman.getY(), 0, true, paintObject);

                } else {
                    rightShots[currentShot.getShotIndex()].render(c, (int) batsman.getX(), (int) batsman.getY(), 0, true, paintObject);
                }
                // The non-striker is painted in every branch, after the striker.
                batsman.paintNonStrikeBatsman(c, paintObject);
            }

        }
    }
}
