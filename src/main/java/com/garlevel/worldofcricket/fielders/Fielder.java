/*
 * Models one fielder as a numbered state machine. update() moves it and changes its state once per
 * frame from the locked ball, and paint() draws the animation that the current state and facing
 * direction select. Movement in states 1, 2, 3, 7 and 9 steps speed times the ball's delta time
 * along a heading, and canCatchTheBall() checks the ball's height and shadow to decide a catch.
 * Control passes between fielders through FielderManager: throwing in state 4 puts the keeper in
 * state 5, and stumping in state 10 records a run-out through RunnerManager and ScoreChecker.
 * getAppropriateAnimIndex() turns angles into one of eight directions, which index the static
 * animation tables.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.score.ScoreChecker;

public class Fielder implements Comparable<Fielder> {
    /**
     * Each table holds eight anims slots, one per direction index 0 to 7 from
     * getAppropriateAnimIndex, for running, catching, throwing back, idling and cheering.
     */
    static int[] runAnims = { 16, 15, 0, 1, 2, 3, 4, 17 };
    static int[] catchAnims = { 19, 18, 5, 6, 7, 8, 9, 20 };
    static int[] throwBallBack = { 22, 11, 10, 21, 12, 23, 14, 13 };
    static int[] idolAnims = { 30, 29, 24, 25, 26, 27, 28, 44 };
    static int[] winAnims = { 40, 39, 34, 35, 36, 37, 38, 41 };
    static int stumpingAnimation = 32;
    /**
     * Run heading in radians. The value -1 marks it unset, so states 1 and 2 compute it once from
     * the target on their first update after reset() and then keep it.
     */
    double targetAngle = -1;
    public double speed =  GameConstants.FILEDER_SPEED;

    /**
     * The direction tables, the stumping slot and the pre-delivery poses 45 to 48 in
     * paintInPlayMode all index into this array.
     */
    GAnim[] anims = new GAnim[49];
    double targetX, targetY;
    double x, y;
    private int state;
    private boolean isThrowingBack = false;
    private boolean isKeepar = false;
    private boolean reachedBehindWtk = false;
    private boolean isHavingBall = false;
    private boolean runToCatch = false;
    private boolean pauseRunAnim = false;
    int origionalAngle = 0;
    public static boolean pauseAllAnim = false;
    int throwBackAnimDirection, receiveBackAnimDirection;
    boolean hasFielderBecomeReady = false;
    double lastAngle = 0;
    /**
     * Shared by all fielders: each update() overwrites it with the current time, and init() or
     * setTimeStored() set it directly.
     */
    public static long timeStored = 0; 
    /**
     * Direction used by the cheer animation in state 11, set from the ball's shadow or from the
     * catch direction.
     */
    int winAngleIndex = 0;
    /**
     * Direction held in state 8, copied from the catch direction when the ball is collected.
     */
    int fixDirectionIdol;
    WorldOfCricketBall ballLocked;

    int id;

    public Fielder(int id, WorldOfCricketBall ball) {
        this.ballLocked = ball;
        this.id = id;
    }

    public void setOrigionalAngle(int origionalAngle) {
        this.origionalAngle = origionalAngle;
    }

    public int getOrigionalAngle() {
        return origionalAngle;
    }

    /**
     * Marks this fielder as the keeper and clears the behind-the-wicket and holding-ball flags, so
     * the state 5 and 9 logic starts over.
     */
    public void resetKeepar() {
        isKeepar = true;
        reachedBehindWtk = false;
        isHavingBall = false;
    }

    public void setHavingBall(boolean isHavingBall) {
        this.isHavingBall = isHavingBall;
    }

    public boolean isHavingBall() {
        return isHavingBall;
    }

    public void setReachedBehindWtk(boolean r) {
        reachedBehindWtk = r;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean isReachedBehindWkt() {
        return reachedBehindWtk;
    }

    /**
     * Points the cheer animation at the ball's shadow, using the same angle-to-direction mapping
     * as painting.
     */
    public void setAllWinAngles() {

        double paintAngle = Math.toDegrees(Math.atan2(ballLocked.getShadowY() - y, ballLocked.getShadowX() - x));
        winAngleIndex = getAppropriateAnimIndex(paintAngle);

    }

    /**
     * Entering a state prepares what update() and paint() rely on. States 4, 5 and 6 fix the throw
     * or catch direction toward the ball's shadow at that moment and rewind that animation, and
     * state 10 rewinds the stumping animation. The state is stored last, so these steps also run
     * when the state does not change.
     */
    public void setState(int state) {

        if (state == 10) {
            anims[stumpingAnimation].reset();
        }
        if (state == 4) {
            // Cleared so that the throw in update() can fire once when this animation reaches
            // frame 6.
            isThrowingBack = false;
            double paintAngle = Math.toDegrees(Math.atan2(ballLocked.getShadowY() - y, ballLocked.getShadowX() - x));
            throwBackAnimDirection = getAppropriateAnimIndex(paintAngle);
            anims[throwBallBack[throwBackAnimDirection]].reset();
            pauseRunAnim = false;
        }
        if (state == 5 || state == 6) {

            double paintAngle = Math.toDegrees(Math.atan2(ballLocked.getShadowY() - y, ballLocked.getShadowX() - x));
            receiveBackAnimDirection = getAppropriateAnimIndex(paintAngle);
            anims[catchAnims[receiveBackAnimDirection]].reset();
        }
        if (state == 7) {
            runToCatch = false;
        }
        if (state == 2) {
            pauseRunAnim = false;
        }
        this.state = state;
    }

    public GAnim[] getAnims() {
        return anims;
    }

    public int getId() {
        return id;
    }

    public void reset() {
        hasFielderBecomeReady = false;
        // The loop stops at the first null slot, so only animations stored one after another from
        // slot 0 are rewound.
        for (int i = 0; i < anims.length && anims[i] != null; i++) {
            anims[i].reset();
        }
        targetAngle = -1;
        state = 0;
    }

    public void init(WorldOfCricketBall lockedBall) {
        timeStored = System.currentTimeMillis();
        this.ballLocked = lockedBall;
    }

    public int getState() {
        return state;
    }

    public int getHeight() {
        return GameConstants.FILEDER_HEIGHT;
    }

    public void setTargetX(double targetX) {
        this.targetX = targetX;
    }

    public void setTargetY(double targetY) {
        this.targetY = targetY;
    }

    public double getTargetX() {
        return targetX;
    }

    public double getTargetY() {
        return targetY;
    }

    public double getSpeed() {
        return speed;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Draws the pre-delivery pose at the given screen position, facing the stumps rather than the
     * ball. The local x and y hold the stump coordinates and hide the fielder's own position.
     * Nothing is drawn when the position is off screen.
     */
    public void paintInPlayMode(Canvas c, Paint p, int posX, int posY, double batsmanX, double batsmanY, WorldOfCricketBall ball) {
        double x = GameConstants.STUMPS_X;
        double y = GameConstants.STUMPS_Y;
        boolean loop = true;
        if (isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, posX, posY)) {

            double paintAngle = Math.toDegrees(Math.atan2(y - posY, x - posX));
            int animIndex = getAppropriateAnimIndex(paintAngle);
            boolean isIdle = false;

            // Before the bowler runs, only directions 4 or 5 and 0 or 7 have poses (slots 45 and
            // 47), and other directions draw nothing. Example: angle 180 gives direction 4, so
            // slot 45 is drawn.
            if (ball.isBowlerStartedRunning() == false) {
                if (animIndex == 4 || animIndex == 5)
                    animIndex = 45;
                else if (animIndex == 0 || animIndex == 7)
                    animIndex = 47;
                else
                    animIndex = -1;
            } else if (ball.isBowlerStartedRunning() == true && hasFielderBecomeReady == false) {
                // While the bowler runs and the fielder is not yet ready, poses 46 and 48 play
                // once without looping.
                loop = false;
                if (animIndex == 4 || animIndex == 5)
                    animIndex = 46;
                else if (animIndex == 0 || animIndex == 7)
                    animIndex = 48;
                else
                    animIndex = -1;
            } else if (ball.isBowlerStartedRunning() == true && hasFielderBecomeReady == true) {
                // Once the fielder is ready the idle table is used, and direction 0 is drawn with
                // direction 7's idle animation.
                isIdle = true;
                if (animIndex == 0)
                    animIndex = 7;
            }

            if (animIndex != -1) {
                p.setAlpha(255);
                if (isIdle) {
                    anims[idolAnims[animIndex]].render(c, posX, posY, 0, loop, p);
                } else {
                    anims[animIndex].render(c, posX, posY, 0, loop, p);
                }
            }
        }

    }

    public void paint(Canvas canvas, Paint p, int screenX, int screenY) {

        // Converts the world position to screen by subtracting screenX and screenY, and draws only
        // inside the screen, edges included. Idle and catch poses face the ball's shadow, while
        // running uses targetAngle.
        if (isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, (int) x - screenX, (int) y - screenY)) {
            double paintAngle = Math.toDegrees(Math.atan2(ballLocked.getShadowY() - y, ballLocked.getShadowX() - x));

            switch (state) {
            case 0:
                int iidleDirection = getAppropriateAnimIndex(paintAngle);
                anims[idolAnims[iidleDirection]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);

                break;
            case 1:
            case 2:
            case 3:
            case 9: {
                // In state 2, a fielder that has reached its target and waits for the ball idles
                // instead of running on the spot.
                if (state == 2 && pauseRunAnim) {
                    int idleDirection = getAppropriateAnimIndex(paintAngle);
                    anims[idolAnims[idleDirection]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);
                } else {
                    // targetAngle is in radians, hence the conversion. lastAngle keeps the heading
                    // last drawn.
                    paintAngle = Math.toDegrees(targetAngle);
                    int Direction = getAppropriateAnimIndex(paintAngle);
                    anims[runAnims[Direction]].render(canvas, (int) x - screenX, (int) y - screenY, 0, pauseAllAnim ? false : true, p);
                    lastAngle = targetAngle;
                }
                break;
            }
            case 4:
                anims[throwBallBack[throwBackAnimDirection]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);
                break;
            case 6:
                anims[catchAnims[receiveBackAnimDirection]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);
                break;
            case 7: {
                if (runToCatch == true) {
                    paintAngle = Math.toDegrees(targetAngle);
                    int Direction = getAppropriateAnimIndex(paintAngle);
                    anims[runAnims[Direction]].render(canvas, (int) x - screenX, (int) y - screenY, 0, pauseAllAnim ? false : true, p);
                    break;
                } else {
                    int idleDirection = getAppropriateAnimIndex(paintAngle);
                    anims[idolAnims[idleDirection]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);

                    break;
                }
            }
            case 5:
                // The keeper plays the catch animation only once the ball is within reach. Until
                // then it idles facing the ball.
                if (canCatchTheBall()) {
                    anims[catchAnims[receiveBackAnimDirection]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);

                } else {
                    int idleDirection = getAppropriateAnimIndex(paintAngle);
                    anims[idolAnims[idleDirection]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);

                }

                break;
            case 8:
                anims[idolAnims[fixDirectionIdol]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);
                break;

            case 10:
                anims[stumpingAnimation].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);
                // The wicket is broken here in paint, once, on frame 4 of the stumping animation,
                // guarded by isBreakWickets. A run-out is recorded only while a batsman is still
                // running, and the run button is disabled either way. Because this sits inside the
                // on-screen check, the wicket breaks only when the keeper is drawn on screen.
                if (RunnerManager.getInst().isBreakWickets() == false && anims[stumpingAnimation].getCurrentFrameIndex() == 4) {
                    RunnerManager.getInst().setBreakWickets(true);
                    if (RunnerManager.getInst().isStillRunning()) {
                        ScoreChecker.getInst().setRunOut(this, RunnerManager.getInst().getBatsmanIndex());
                        RunnerManager.getInst().setAlreadyOut(true);
                    }
                    RunnerManager.getInst().disbaleRunButton(true);
                }
                break;

            case 11:
                anims[winAnims[winAngleIndex]].render(canvas, (int) x - screenX, (int) y - screenY, 0, false, p);
                break;
            default:
                break;
            }

        }
    }

    /**
     * Folds the angle into 0 to 360 with one addition or subtraction and rounds it to a 22.5
     * degree step. Odd steps move up to the next even step, then the step is halved, so each
     * direction covers 45 degrees. Examples: 30 degrees gives step 1, raised to 2, direction 1;
     * 270 gives step 12, direction 6; 350 gives step 16, direction 8, which wraps to 0. Direction
     * 0 therefore spans about 326 to 11 degrees, and direction 1 about 11 to 56.
     */
    public int getAppropriateAnimIndex(double paintAngle) {
        if (paintAngle < 0.00) {
            paintAngle += 360.00;
        }

        if (paintAngle > 360.00) {
            paintAngle -= 360.00;
        }

        paintAngle = (int) Math.round((paintAngle) / 22.50);

        if (paintAngle % 2 != 0) {
            paintAngle += 1;
        }
        paintAngle = (paintAngle / 2);
        if (paintAngle >= 8.00) {
            paintAngle = 0;
        }
        return (int) paintAngle;
    }

    boolean inCircle(double xCentre, double yCentre, double r, double x2, double y2) {
        // Compares squared distances, so no square root is needed. A point exactly r away counts
        // as inside.
        return ((x2 - xCentre) * (x2 - xCentre) + (y2 - yCentre) * (y2 - yCentre)) <= r * r;
    }

    public static void setTimeStored(long timeStored) {
        Fielder.timeStored = timeStored;
    }

    /**
     * Steps use the ball's delta time, so fielders and ball advance by the same time step.
     * timeStored is refreshed at the end. Nothing happens while no ball is locked.
     */
    public void update() {
    	if(ballLocked != null) {
            double timeDifference = (double)( System.currentTimeMillis() - timeStored);
            
            double pixelsToMove = WorldOfCricketBall.getBALL_VISUAL_SPEED() * timeDifference / 1000.0;
            timeDifference = ballLocked.getDeltaTime();
            switch (state) {
            case 0:
                break;
            case 1: 
            case 2: {
                // dist is measured before this step's move, and the fielder is not snapped onto
                // the target when it is closer than one step.
                double dist = WorldOfCricketProjectHelper.getDistance(x, y, targetX, targetY);
                if (targetAngle == -1) {
                    targetAngle = Math.atan2(targetY - y, targetX - x);
                }
                if (dist > getSpeed() * timeDifference) {
                    // start running
                    x += getSpeed() * Math.cos(targetAngle) * timeDifference;
                    y += getSpeed() * Math.sin(targetAngle) * timeDifference;
                    pauseRunAnim = false;
                } else {

                    // A fielder heading for a catch waits in state 7 on arrival. The break leaves
                    // the switch, so the catch checks below are skipped this frame.
                    if (state == 1) {
                        setState(7);
                        break;
                    }

                    // At exactly one step away, pauseRunAnim keeps its value.
                    if (dist < getSpeed() * timeDifference) {
                        pauseRunAnim = true;
                    }
                }

                // If the fielder reaches the ball on the way, one heading for a catch (state 1)
                // plays the catch (6). A chaser (2) fields the ball and throws it back (4) after
                // the other fielders are reset.
                if (canCatchTheBall()) {
                    ballLocked.setPause(true);
                    ballLocked.setHideBall(true);
                    if (state == 1)
                        setState(6);
                    else {
                        FielderManager.getInstance().resetOtherFielders(this, FielderManager.getInstance().getKeeper());
                        setState(4);
                    }
                } else {
                    // Only the ball's horizontal speed counts, compared against one time step of
                    // travel.
                    double ballSpeed = Math.sqrt(ballLocked.getVel_x() * ballLocked.getVel_x() + ballLocked.getVel_y() * ballLocked.getVel_y());

                    // Switches to running straight at the ball (3) in two cases: the ball will
                    // cover the fielder's target distance within a step and its peak stays below
                    // the fielder's height, or the ball has stopped.
                    if ((dist < ballSpeed * timeDifference && calculateMaxHeight(ballLocked.getVel_z(), ballLocked.getZ()) < getHeight())
                            || ballLocked.isStoped()) {
                        setState(3);
                        break;
                    } else {
                        if (state == 2) {
                            // here in chase stopped, it should
                            // consider shadow distance of ball and
                            // fielder. 
                            dist = WorldOfCricketProjectHelper.getDistance(ballLocked.getShadowX(), ballLocked.getShadowY(), targetX, targetY);
                            if (dist < ballSpeed * timeDifference) {
                                // ball is reached, peek it and goto
                                // ball position,
                                setState(3);
                                break;
                            }

                        }
                    }

                    // When this check fails, a chaser still runs at the ball (3), while a fielder
                    // heading for a catch goes idle (0).
                    if (!FielderManager.getInstance().isBallPositionWithinGroundFielder(x, y, ballLocked.isStoped())) {
                        // ball is out of its boundry, make it idle,
                        if (state == 2) {
                            setState(3);
                            break;
                        }
                        setState(0);
                    }

                }

                break;
            }
            case 3: {
                // The heading is recomputed every frame toward the ball's shadow, so the fielder
                // follows a moving ball.
                targetAngle = Math.atan2(ballLocked.getShadowY() - y, ballLocked.getShadowX() - x);

                x += getSpeed() * Math.cos(targetAngle) * timeDifference;
                y += getSpeed() * Math.sin(targetAngle) * timeDifference;

                if (canCatchTheBall()) {
                    ballLocked.setPause(true);
                    FielderManager.getInstance().resetOtherFielders(this, FielderManager.getInstance().getKeeper());
                    setState(4);
                } else {
                    if (!FielderManager.getInstance().isBallPositionWithinGroundFielder(x, y, ballLocked.isStoped())) {
                        setState(0);
                    }
                }
                break;
            }

            case 4:
                // The ball stays hidden while the throw animation plays. Once the animation ends,
                // the fielder idles.
                if (anims[throwBallBack[throwBackAnimDirection]].isAnimationOver()) {
                    setState(0);
                } else {
                    ballLocked.setHideBall(true);
                }
                // The throw fires once, at frame 6. isThrowingBack blocks repeats until
                // setState(4) clears it.
                if (anims[throwBallBack[throwBackAnimDirection]].getCurrentFrameIndex() == 6 && isThrowingBack == false) {
                    ballLocked.setBallGoingToKeepar(true);
                    FielderManager.hasFilederThrewTheBall = true;
                    isThrowingBack = true;
                    // tempAngel of 30 goes to getVelocity, together with the distance to the
                    // keeper and gravity 9.8, and to applyFource, together with the horizontal
                    // direction to the keeper. The ball starts at this fielder's position and
                    // height.
                    double tempAngel = 30.00;
                    Fielder keepar = FielderManager.getInstance().getKeeper();
                    double dist = WorldOfCricketProjectHelper.getDistance(keepar.getX(), keepar.getY(), x, y);

                    double velocity = WorldOfCricketProjectHelper.getVelocity(dist, 0, tempAngel, 9.8f);
                    double angle = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(x, y, keepar.getX(), keepar.getY()));
                    ballLocked.setPause(false);
                    ballLocked.setGrounded(false);
                    float imageScale = (float) ballLocked.getScale();
                    ballLocked.setHitedToBody(false);
                    ballLocked.setScale(99.99f);
                    ballLocked.setImageScale(imageScale);
                    ballLocked.setX(x);
                    ballLocked.setY(y);
                    ballLocked.setZ(getHeight());
                    ballLocked.applyFource(angle, tempAngel, velocity);
                    // A keeper still running behind the wicket is placed at its target at once.
                    // setState(5) then faces it toward the ball, which now sits at the thrower.
                    if (keepar.getState() == 9) {
                        keepar.set(keepar.getTargetX(), keepar.getTargetY());
                    }
                    keepar.setState(5);
                    setState(0);
                    ballLocked.setHideBall(false);
                }
                break;
            case 5:
            case 6: {

                // If the ball stops short of the keeper, the fielder nearest its shadow is sent to
                // run at it, unless it is already fielding or throwing, and the keeper goes idle.
                if (state == 5 && ballLocked.isStoped()) {
                    Fielder fielder = FielderManager.getInstance().getClosestFielder(ballLocked.getShadowX(), ballLocked.getShadowY());
                    if (fielder != null && fielder.getState() != 3 && fielder.getState() != 4) {
                        fielder.setState(3);
                        setState(0);
                    }
                }

                if (canCatchTheBall()) {

                    ballLocked.setHideBall(true);
                    ballLocked.setPause(true);
                    // TODO here its must be set to consider when
                    // number of frame in animation is equal to "n"
                    // amount of no. of frame before the end of
                    // animation
                    if ((anims[catchAnims[receiveBackAnimDirection]].getCurrentFrameIndex() >= 3 && RunnerManager.getInst().isStillRunning())
                            || anims[catchAnims[receiveBackAnimDirection]].isAnimationOver()) {
                        fixDirectionIdol = receiveBackAnimDirection;
                        if (state == 6) {
                            // A catch off a no-ball does not dismiss the batsman, so the fielder
                            // throws the ball back instead.
                            if (WorldOfCricketEngine.isNoBall) {
                                ballLocked.setPause(true);
                                FielderManager.getInstance().resetOtherFielders(this, FielderManager.getInstance().getKeeper());
                                setState(4);
                            } else {
                                ScoreChecker.getInst().setCatchOut(this);
                                FielderManager.getInstance().resetOtherFielders(this);
                                FielderManager.getInstance().setAllFieldersCheerState();
                                winAngleIndex = receiveBackAnimDirection;
                            }
                        } else if (state == 5) {
                            FielderManager.hasKeeparCollectedTheBall = true;
                            // A keeper holding the ball first runs behind the wicket (9) unless it
                            // is already there. Once there, it stumps (10) if a batsman is still
                            // running, and otherwise holds the ball (8).
                            if (isReachedBehindWkt() == false) {
                                setTargetX(FielderManager.getInstance().getKeeparPositionX());
                                setTargetY(FielderManager.getInstance().getKeeparPositionY());
                                setHavingBall(true);
                                setState(9);
                            } else {
                                if (RunnerManager.getInst().isStillRunning()) {
                                    setState(10);
                                } else {
                                    setState(8);
                                    RunnerManager.getInst().disbaleRunButton(true);
                                }
                            }
                        } else {
                            // Reached when the stopped-ball hand-off above set this fielder to 0
                            // in the same update. It then holds the ball in the catch direction,
                            // and the run button is disabled.
                            setState(8);
                            if (state == 8) {
                                RunnerManager.getInst().disbaleRunButton(true);
                            }
                        }
                    } else {
                        FielderManager.getInstance().setAllWinAngles();
                    }
                }

            }
                break;
            case 7: {

                if (canCatchTheBall()) {
                    setState(6);
                    break;
                } else {
                    // A waiting catcher moves toward the ball's shadow only when the ball's
                    // predicted peak is below the fielder's height. Otherwise it stays put.
                    if (calculateMaxHeight(ballLocked.getVel_z(), ballLocked.getZ()) < getHeight()) {
                        targetAngle = Math.atan2(ballLocked.getShadowY() - y, ballLocked.getShadowX() - x);
                        x += getSpeed() * Math.cos(targetAngle) * timeDifference;
                        y += getSpeed() * Math.sin(targetAngle) * timeDifference;
                        runToCatch = true;
                    }
                }
                break;
            }
            case 9: {
                // The heading is recomputed every frame. On arrival the keeper is marked behind
                // the wicket; with the ball it stumps or holds it, and without the ball it idles.
                double dist = WorldOfCricketProjectHelper.getDistance(x, y, targetX, targetY);
                targetAngle = Math.atan2(targetY - y, targetX - x);
                if (dist > getSpeed() * timeDifference) {
                    x += getSpeed() * Math.cos(targetAngle) * timeDifference;
                    y += getSpeed() * Math.sin(targetAngle) * timeDifference;
                } else {
                    setReachedBehindWtk(true);
                    if (isHavingBall()) {
                        if (RunnerManager.getInst().isStillRunning()) {
                            setState(10);
                        } else {
                            setState(8);
                            RunnerManager.getInst().disbaleRunButton(true);
                        }
                    } else {
                        setState(0);
                    }
                }
                break;
            }

            }

            timeStored = System.currentTimeMillis();
    	}

    }

    private boolean canCatchTheBall() {
        // Both conditions must hold: the ball is below the fielder's height, and its shadow lies
        // within the line-of-sight radius around the fielder.
        return (ballLocked.getZ() < getHeight() && inCircle(x, y, GameConstants.FILEDER_LINE_OF_SIGHT, ballLocked.getShadowX(), ballLocked.getShadowY()));
    }

    public static boolean isInRect(int rectX, int rectY, int w, int h, int x, int y) {
        // All edges are inclusive, so a point at exactly width or height still counts.
        return x >= rectX && x <= rectX + w && y >= rectY && y <= rectY + h;

    }

    /**
     * Returns z plus vz squared over 2g, with gravity 9.8. Example: vz 9.8 gives time 1 and a rise
     * of 9.8 - 4.9 = 4.9. A negative vz gives a negative time but the same positive rise, so the
     * result is never below z.
     */
    public double calculateMaxHeight(double vz, double z) {
        double gravity = 9.8f;
        double maxz = 0;
        double time = vz / gravity;
        maxz = (vz * time) - (gravity * time * time) / 2;

        return z + maxz;

    }

    /**
     * Orders fielders by ascending y, each value truncated to an int; another_x holds the other
     * fielder's y. Example: y 10.7 against 3.2 gives 10 - 3 = 7, so this fielder sorts after the
     * other.
     */
    @Override
    public int compareTo(Fielder another) {
        double another_x = (int) another.getY();
        int val = (int) getY() - (int) another_x;
        return val;
    }
}
