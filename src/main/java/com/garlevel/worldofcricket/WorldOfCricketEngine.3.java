/*
 * Runs one ball of a cricket match: it sets up the bowler's velocity bar and aim dial, projects
 * the delivery onto a line near the batsman to find which pitch grid it reaches, and switches the
 * view from the zoomed batting camera to the full field camera once the shot is played. The
 * projection works on a cloned ball (gridDetectionBall, initalProjectionBall), so the live ball is
 * never moved by it. setBowlerAIParams stores the AI's no-ball choice, which readyTheBowler later
 * passes to the bar. switchToFieldMode is meant to be called again and again, and it only
 * repositions the ball and camera once the zoom reaches its target. Static per-shot stats, sort
 * flags and help flags are shared by all code that reads this class.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.util.Vector;

@SuppressLint("NewApi")
public class WorldOfCricketEngine
        implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {

    Tour currentTour;
    /**
     * Shadow position where the last directGridDetection run crossed its check line; it is
     * overwritten on every call, including wide-ball checks.
     */
    private int ballCrossingBatsmanX;
    private int ballCrossingBatsmanY;
    Point pointPosition;
    /**
     * tipX and tipY hold the last pointPosition copied in readyTheBowler; they keep their old
     * values when pointPosition is null.
     */
    private int tipX;

    private int tipY;

    /**
     * These statics describe the shot in progress and outlive any one engine object; resetBall
     * puts them back to their zero or empty values.
     */
    public static int currentShotRuns = 0;
    public static int currentShotAngle = 0;
    public static String currentTimimng = "";
    public static boolean isCurrentWicket = false;
    public static int currentShotPlayermovement = 0;
    public static boolean enableRunnerHelp = false;

    /**
     * Clears only the static per-shot stats; the ball, grids and help flags are left as they are.
     */
    public void resetBall(){
        currentShotRuns = 0;
        currentShotAngle = 0;
        currentTimimng = "";
        isCurrentWicket = false;
        currentShotPlayermovement = 0;

    }

    /**
     * Scratch ball that directGridDetection overwrites with a clone of the ball it projects, so it
     * holds no state of its own between calls.
     */
    WorldOfCricketBall gridDetectionBall;

    int currentFPS;

    public ENAnimationGroup getStumpsAnimations() {
        return stumpsAnimations;
    }

    public int getCurrentStumpAnim() {
        return currentStumpAnim;
    }

    ENAnimationGroup stumpsAnimations;
    private int currentStumpAnim;

    TileMapInfo tileMap;

    WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

    public static boolean  SORT_BATSMAN = false;
    public static boolean  SORT_BATSMAN_WRT_SCORE = false;
    public static boolean  SORT_BATSMAN_WRT_SKILL = false;
    public static boolean  SORT_BOWLER_WRT_SCORE = false;
    public static boolean  SORT_BOWLER_WRT_SKILL = false;


    /**
     * Clears every batsman and bowler sort flag at once, so at most one sorting mode is active
     * after the caller sets a new one.
     */
    public void resetSortingCondition(){
        SORT_BATSMAN = false;
        SORT_BATSMAN_WRT_SCORE = false;
        SORT_BATSMAN_WRT_SKILL = false;
        SORT_BOWLER_WRT_SCORE = false;
        SORT_BOWLER_WRT_SKILL = false;
    }

    //Velocity Bar
    VelocityBar bar;

    Dial dial;

    GameButtonManager gameButtons;

    //wide Ball collision
    int batsmanGridPosY;

    /**
     * Starts at the batting zoom and is lowered by switchToFieldMode until it equals
     * GameConstants.ZOOM_VALUE_OF_FIELD.
     */
    private double zoomValue;

    private double timeToZoom;

    private double zoomValueBall;

    VarTrail trailObject;

    boolean aiGoingForNoBall;

    public VarTrail getTrailObject() {
        return trailObject;
    }

    // Scale of the pitch marker follows the ball height, never below half size.
    private float calculatePitchMarkerScale() {
        // Worked example: a ball at height 30 with an initial height of 120 gives 0.25, which is
        // raised to 0.5; at 120 the scale is 1.
        float scale = (float) (ball.getZ() / intitalHeight);
        if (scale < .5) {
            scale = .5f;
        }
        return scale;
    }



    public boolean enableDialDirectionHelp = false;
   public boolean isEnableDialDirectionHelp() {
        return enableDialDirectionHelp;
    }

    public void setEnableDialDirectionHelp(boolean enableDialDirectionHelp) {
        this.enableDialDirectionHelp = enableDialDirectionHelp;
    }


    public static boolean enablebBatsmanMovementHelp = false;

    public static void setEnablebBatsmanMovementHelp(boolean enablebBatsmanMovementHelp) {
        WorldOfCricketEngine.enablebBatsmanMovementHelp = enablebBatsmanMovementHelp;
    }

    public static void setEnableRunnerHelp(boolean enableRunnerHelp) {
        WorldOfCricketEngine.enableRunnerHelp = enableRunnerHelp;
    }

    private void readyTheBowler() {

        // pointPosition is copied before use because callBackForVelocitySelection clears it right
        // after this method returns.
        if(pointPosition != null){
            tipX = (int) pointPosition.getX();
            tipY = (int) pointPosition.getY();
        }

        PlayingPlayer bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
        // Bowler type 1 puts the bar in swing mode; any other type leaves it in spin mode. The
        // range comes from the bowler's upgrades.
        bar.setSwing(bowler.getBowlerType() == 1);
        bar.reset(UpgradeManager.getInst().getMinSwingSpin(bowler), UpgradeManager.getInst()
                .getMaxSwingSpin(bowler), 7);
        // Only when the human is batting does the bar get the AI's no-ball choice, which
        // setBowlerAIParams stored earlier; without that call the flag keeps its old value.
        if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
            bar.setGoForNoBall(aiGoingForNoBall);
        }
    }

    public void callBackForBatsmanMovementHelpOver() {
        enablebBatsmanMovementHelp = false;
        Dial.disableDial = false;
        FtueManager.getInstance().setShowingPopup(true);
        FtueManager.getInstance().resetFtuePopup();
        FtueManager.getInstance().saveRms();

    }



    public void callBackForVelocitySelection() {

        // The state is set before the bowler is readied, and pointPosition is cleared last because
        // readyTheBowler still reads it.
        setInternalState(8);

        readyTheBowler();


        pointPosition = null;
    }

    public void setBowlerAIParams() {
        PlayingPlayer bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
        bar.setSwing(bowler.getBowlerType() == 1);
        bar.reset(UpgradeManager.getInst().getMinSwingSpin(bowler), UpgradeManager.getInst()
                .getMaxSwingSpin(bowler), 7);
        // The AI picks its bar values first, and its no-ball choice is kept so readyTheBowler can
        // hand it back after its own reset of the bar.
        bar.setAIParams();
        aiGoingForNoBall = bar.isGoForNoBall();

        // project the delivery from the current ball state to find the grid it reaches
        initalProjectionBall.wocBallReset();
        initalProjectionBall = ball.clone(initalProjectionBall);
        initalProjectionBall.setPause(false);
        velocitySelectedProjection(initalProjectionBall);
        // The check line is batsmanGridHeight plus batsmanGridPosY; -1 means the projected ball
        // hit no grid, and then the dial keeps its current angle.
        int gid = directGridDetection(gridDetectionBall, batsmanGridHeight + batsmanGridPosY, initalProjectionBall,
                false, 0);
        initialProjectedGrid = gid;
        if (gid != -1) {
            int randomAngle = getCorrectangle(true, gid);
            dial.setAutoSetAngle(randomAngle);
        }
        TestHud.getInst().addValue("I Pro grid : ", "" + gid);
    }

    public void switchToFieldMode() {
        // Elapsed milliseconds since time, which onResume sets.
        long delay = (System.currentTimeMillis()) - time;

        double finalValue = GameConstants.ZOOM_VALUE_OF_FIELD;
        // The reduction grows with the elapsed time and is scaled so that a delay equal to
        // timeToZoom covers the full span from 100 down to the target; for example a target of 40,
        // timeToZoom 1000 and delay 250 take off 15.
        double valueToReduce = (100 - finalValue) * delay / timeToZoom;
        zoomValue -= valueToReduce;

        double finalValueBall = BallReflection.BALL_ZOOM_LEVEL;
        double valueToReduceBall = (100 - finalValueBall) * delay / timeToZoom;

        zoomValueBall -= valueToReduceBall;

        // The clamp makes zoomValue land exactly on the target, which the equality check below
        // needs to run the one-time switch.
        if (zoomValue < finalValue) {
            zoomValue = finalValue;

        }

        if (zoomValue == finalValue) {
            ball.setReductionZ(.6f);
            ball.setScale(100);

            // The shadow's offset from screen centre is measured first at scale 100 and then,
            // below, at the field zoom, both about the screen centre, so the ball can be placed on
            // the map and the camera shifted by matching amounts.
            int adjustXWithoutScaled = (int) ball.getShadowX()
                    - Constants.SCREEN_WIDTH / 2;
            int adjustYWithoutScaled = (int) ball.getShadowY()
                    - Constants.SCREEN_HEIGHT / 2;

            ball.setScaleCenterX(Constants.SCREEN_WIDTH / 2);
            ball.setScaleCenterY(Constants.SCREEN_HEIGHT / 2);

            ball.setScale(BallReflection.BALL_ZOOM_LEVEL);

            int adjustX = (int) ball.getShadowX() - Constants.SCREEN_WIDTH / 2;
            int adjustY = (int) ball.getShadowY()
                    - Constants.SCREEN_HEIGHT / 2;

            // set back
            ball.setScaleCenterX(tileMap.getMapWidth() / 2);
            ball.setScaleCenterY(tileMap.getMapHeight() / 2);

            ball.setScale(BallReflection.BALL_ZOOM_LEVEL);
            // The ball goes to the map-centred screen origin plus its unscaled offset, while the
            // camera gets the same origin plus the zoomed offset.
            ball.setPosition(
                    (tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2
                            + adjustXWithoutScaled + Constants.SCREEN_WIDTH / 2,
                    (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2
                            + adjustYWithoutScaled + Constants.SCREEN_HEIGHT
                            / 2, ball.getZ());

            camera.init(
                    (tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2,
                    (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2,
                    adjustX, adjustY);
            camera.setLimits(tileMap.getMapWidth(), tileMap.getMapHeight());

            resetMapVariables();
            // Fielders get the ball and frame rate plus the keeper spot, STUMPS_KEEPAR_DISTANCE
            // before the stumps, in map coordinates; the six check and runner setup follow from
            // the same ball state.
            FielderManager.getInstance().calculatePositions(ball,currentFPS,convertCoordinateToMapXScale(GameConstants.STUMPS_X)  , convertCoordinateToMapYScale(GameConstants.STUMPS_Y - GameConstants.STUMPS_KEEPAR_DISTANCE));
            ScoreChecker.getInst().preSixCheck(ball);
            RunnerManager.getInst().init(batsman);

            trailObject.removeAll();

            trailObject.setFieldingState(true);
            // When the human is bowling, the runner AI decides the runs and button screen 2 is
            // shown; when batting, screen 1 lets the player run.
            if(!currentTour.getCurrentMatch().getCurrentInning().isBatting()){
                RunnerManager.getInst().runnerAICalculation();

                gameButtons.setCurrentScreen(2);
            }else {
                gameButtons.setCurrentScreen(1);
            }



            batCollider.setBatsmanTimingBarImage(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getTimingBarImage());
            batCollider.setWasLeft(getStrikeBatsman().isLeftHanded());
            runsStrikeBatsman = getCurrentInning().getCurrentStrikeBatsman();

            setInternalState(5);

        }

    }

    long time;

    /**
     * All timed subsystems get the same timestamp, so their elapsed-time counters restart together
     * after a pause.
     */
    public void onResume() {
        time = System.currentTimeMillis();
        Fielder.setTimeStored(time);
        KeeparManager.getInst().setTimeHolder(time);
        MsgManager.getInst().setTimerHold(time);
        RunnerManager.getInst().setTimeHolder(time);
        WorldOfCricketBall.nullyfieTheTime = true;
    }

    Batsman batsman;

    Camera camera;



    CollisionDetector batCollider;

    WorldOfCricketBall initalProjectionBall;



    /**
     * Output buffer reused by every get_line_intersection call; it keeps its last value whenever
     * the segments don't cross.
     */
    com.garlevel.animlib.util.Point collisionPoint;
    float intitalHeight;



    public int initialProjectedGrid;

    PlayingPlayer runsStrikeBatsman;

    int batsmanGridHeight;

    /**
     * Projects origional to checkY and returns the index of the grid that the ball's 2D position
     * hits there, or -1. batsmanDiff shifts only the x used for the grid test, and
     * wideBallDetection turns off the grid blink and runs the wide check instead.
     */
    public int directGridDetection(WorldOfCricketBall ball, int checkY, WorldOfCricketBall origional, boolean wideBallDetection, int batsmanDiff) {
        ball = origional.clone(ball);

        int currentGrid = -1;
        double initialSx = ball.getShadowX();
        double initialSy = ball.getShadowY();
        double _sx;
        double _sy;

        // A ball that has not yet pitched is moved through the air to its landing point; a ball
        // that has pitched keeps its current shadow.
        if (ball.getTipCount() == 0) {
            double tToGround = WorldOfCricketProjectHelper
                    .calculateCompleteProjectileTime(ball.getZ(), ball.getVel_z());
            ball.updateAirOnly((float) tToGround);
            ball.applyGroundedVarsAirOnly();
        }
        _sx = ball.getShadowX();
        _sy = ball.getShadowY();
        if (_sy < checkY && ball.getTipCount() == 0) {
            // ball lands before reaching checkY: cross the line while still in the air
            ball = origional.clone(ball);

            // The horizontal check line is crossed with the segment from the start shadow to the
            // landing shadow; the travel time is that distance over the ball's 2D speed.
            get_line_intersection(0, checkY, Constants.SCREEN_WIDTH, checkY, initialSx, initialSy, _sx, _sy,
                    collisionPoint);
            double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(), collisionPoint.getY(), initialSx, initialSy);

            double time = d / ball.get2DVelocity();

            ball.updateAirOnly(time);

        } else {
            // Otherwise a ray of SCREEN_HEIGHT length is cast from the current shadow along the
            // velocity direction, and the ball is advanced by the time needed to reach the line.
            double angle = Math.atan2(ball.getVel_y(), ball.getVel_x());
            double fakeD = Constants.SCREEN_HEIGHT;
            get_line_intersection(_sx, _sy, _sx + (Math.cos(angle) * fakeD), _sy + (Math.sin(angle) * fakeD), 0, checkY,
                    Constants.SCREEN_WIDTH, checkY, collisionPoint);
            double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(), collisionPoint.getY(), _sx, _sy);

            double time = d / ball.get2DVelocity();

            ball.updateAirOnly(time);

        }




        ballCrossingBatsmanX = (int) ball.getShadowX();
        ballCrossingBatsmanY = (int) ball.getShadowY();
        Vector<CricketGrid> gridVector = CricketBackground.getInstance().getGridVector();
        float ballCheckX = (float) ball.getX2D() + batsmanDiff;
        float ballCheckY = (float) ball.getY2D();
        // Only the first grid that contains the point counts, so the order of the grid vector
        // decides overlaps.
        for (CricketGrid grid : gridVector) {
            if (grid.isCollisionFloat(ballCheckX, ballCheckY)) {
                currentGrid = grid.getIndex();
                if (!wideBallDetection) {
                    grid.setBlink(true);
                }
                break;
            }
        }

        // Grid indices are stored for a right-hander; for a left-handed striker the found grid is
        // mirrored, and -1 is left as it is.
        if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
            if (currentGrid != -1) {
                currentGrid = CricketBackground.getInstance().flipGrid(currentGrid);
            }
        }

        if (wideBallDetection) {
            checkWideBall((int) ball.getShadowX(), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
        }

        return currentGrid;
    }

    // Stores the crossing point of segments p0-p1 and p2-p3 in intersection, if they cross.
    void get_line_intersection(double p0_x, double p0_y, double p1_x, double p1_y, double p2_x, double p2_y, double p3_x,
                               double p3_y, com.garlevel.animlib.util.Point intersection) {
        double s1_x, s1_y, s2_x, s2_y;
        s1_x = p1_x - p0_x;
        s1_y = p1_y - p0_y;
        s2_x = p3_x - p2_x;
        s2_y = p3_y - p2_y;

        double s, t;
        // For parallel segments the denominator is zero, so s and t become infinite or NaN, the
        // range test fails and intersection is left unchanged.
        s = (-s1_y * (p0_x - p2_x) + s1_x * (p0_y - p2_y)) / (-s2_x * s1_y + s1_x * s2_y);
        t = (s2_x * (p0_y - p2_y) - s2_y * (p0_x - p2_x)) / (-s2_x * s1_y + s1_x * s2_y);

        if (s >= 0 && s <= 1 && t >= 0 && t <= 1) {
            // Collision detected
            intersection.setX(p0_x + (t * s1_x));
            intersection.setY(p0_y + (t * s1_y));
        }
    }



}
