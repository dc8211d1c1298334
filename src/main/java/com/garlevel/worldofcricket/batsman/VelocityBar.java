/*
 * Runs the bowling power bar and the swing or spin angle dial for one delivery, either from player
 * input or automatically. reset prepares a delivery, and setAIParams then picks the target frame
 * and angle; it reads the angle range set by reset, so it should follow it. update reads the power
 * animation's frame to get progress, and in automatic mode it locks power when that frame reaches
 * the target. It then sweeps the angle back and forth and locks it once it crosses the target
 * after a delay. paint draws the title box, the bar and the dial. drawVelocityBar writes the bar
 * centre into GameConstants, and the title drawing reads that centre earlier in the same paint
 * call, so it uses the previous frame's position.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.NewBowlingGridLogic;
import com.garlevel.worldofcricket.ftue.FtueManager;

public class VelocityBar {
    /**
     * Frames of animation 11 that count as a no-ball. calculateProgress maps frame 18 to 94 and
     * frames 19, 20 and 21 to 100, so these frames sit at the top of the bar.
     */
    public static final int    NOBALL_FRAME_INDEXES[] = { 18, 19, 20, 21 };
    public  static  int MODE_AUTOMATIC = 0;
    public  static  int MODE_MENUAL    = 1;

    float                      progress               = 0;
    /**
     * Compared only against MODE_AUTOMATIC by isAutomatic; any other value leaves selection to
     * setBarSelected and setAngleSelected.
     */
    public int                 MODE                   = 0;
    int                        currentFrameIndex      = 0;
    ENAnimationGroup           animationGroup;

    /**
     * Start time for the automatic delays and for the public isBarSelected() check. update moves
     * it back at each automatic lock, so elapsed time keeps building across both stages.
     */
    long                       automaticTime          = 0;

    public int                 AUTOMATIC_DELAY        = 100;
    public int                 DELAY_FOR_SLECTION     = 1500;
    public int                 DELAY_FOR_ANGLE_SLECTION =1300;
    /**
     * Set once power is locked. The public isBarSelected() method is stricter: it also needs the
     * angle locked and the full delay to have passed.
     */
    boolean                    isBarSelected          = false;
    /**
     * Pending stage raised by setBarSelected; paint draws the bar enlarged for 5 calls before
     * copying this into isBarSelected.
     */
    boolean                    isBarGoiningToBeSelected= false;
    boolean                    selectTipState         = false;
    private int                minAngle               = 225;
    /**
     * Angle limits in degrees around 270, which points straight up on screen because the y axis
     * grows downward.
     */
    private int                maxngle                = 315;
    private double             angle                  = 0;
    /**
     * Sweep rate in degrees per second; update scales it by dt in milliseconds, so at dt 16 the
     * angle moves 0.8 degrees.
     */
    private double             speed                  = 50;
    /**
     * When true the angle increases toward maxngle; when false it decreases toward minAngle.
     */
    private boolean            direction              = false;
    private boolean            angleSelected          = false;
    private boolean            angleGoingToBeSelected = false;
    Paint paint = new Paint();
    long                       counter                = 0;
    private boolean            isSwing                = false;
    WorldOfCricketEngine       engine;
    int                        minSwingAngle          = -30;
    int                        maxSwingAngle          = 30;
    int                        frameToSelect;

    int                        barSelectedCounter     = 0;
    int                        angleSelectedCounter   = 0;
    int                        angleToSelect          = 0;

    /**
     * swingMax from the last reset, used by getAngle and getFutureAngle to rescale the fixed ±30
     * swing sweep.
     */
    int                        swingOrigionalBackup   = 0;
    boolean                    goForNoBall            = false;
    boolean                    isGoForFlatDelivery    = false;
    RandomGeneratorHelper      randomHelperNoBall      = new RandomGeneratorHelper();
    int                        flatDeliveryCounter    =0;
    int                        noBallCounter          = 0;
    FixTrail                   trail                  = new FixTrail(100);

    boolean                    isAngleReached         = false;

    /**
     * Checks currentFrameIndex, which is the frame recorded at the last update, not the
     * animation's live frame.
     */
    public boolean isNoballSelected() {
        for (int i = 0; i < NOBALL_FRAME_INDEXES.length; i++) {
            if (currentFrameIndex == NOBALL_FRAME_INDEXES[i]) {
                return true;
            }
        }
        return false;
    }

    public void setMODE(int MODE) {
        this.MODE = MODE;
    }

    public VelocityBar() {
    	 paint.setAntiAlias(true);
         paint.setFilterBitmap(true);
         paint.setDither(true);

    }

    public void setEngine(WorldOfCricketEngine engine) {
        this.engine = engine;
    }

    public boolean isAutomatic() {
        return MODE == MODE_AUTOMATIC;
    }

    public void load(ENAnimationGroup g) {
        animationGroup = g;
    }

    public void paint(Canvas g, Paint p) {
        paint(g, p, false);
    }

    public void setAngleSelected(boolean angleSelected) {
        this.angleGoingToBeSelected = angleSelected;
    }

    public void setSwing(boolean swing) {
        isSwing = swing;
    }

    /**
     * The title depends on progress: power before the bar locks, then swing for bowler type 1 or
     * spin otherwise, and nothing once the angle locks. With selectTipState set, only the SPEED
     * label is drawn.
     */
    public void paint(Canvas g, Paint p, boolean isBowling) {
        if (isBowling) {
            if (selectTipState == false) {
                if (!isBarSelected) {
                    drawBoxAndTitle(g, p, StringConstant.Select_Power, true);
                } else if (angleSelected) {

                } else {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentBaller().getBowlerType() == 1) {
                        drawBoxAndTitle(g, p, StringConstant.Select_Swing, false);
                    } else {
                        drawBoxAndTitle(g, p, StringConstant.Select_Spin, false);
                    }
                }
            } else {
                drawPowerTitle(g, p);
            }
        }
        // Draws the bar enlarged by 1.15 around its centre while a manual power selection is
        // pending, as a short pulse.
        if(isBarGoiningToBeSelected){
            int px = GameConstants.VELOCITY_BAR_X;
            int py = GameConstants.VELOCITY_BAR_Y;
            
            g.save();
            g.scale(1.15f, 1.15f, px, py);
            
            drawVelocityBar(g, isBowling, p);
            
            g.restore();
            barSelectedCounter++;
            // The pulse lasts 5 paint calls, so the commit depends on paint rate and not on
            // elapsed time.
            if(barSelectedCounter>=5){
                isBarSelected = isBarGoiningToBeSelected;
                   barSelectedCounter = 0;
                   isBarGoiningToBeSelected= false;
            }

        }else{

            drawVelocityBar(g, isBowling, p);
        }
    }

    public int getFrameToSelect() {
        return frameToSelect;
    }

    /**
     * Maps a frame to a percentage on a rise-and-fall bar: frames 0 to 19 rise, frame 20 is held
     * at the top, and frames above 20 mirror down as 40 minus f. For example, 10 gives 1000/19 =
     * 52 with integer division, 25 becomes 15 and gives 78, and 40 gives 0.
     */
    public int calculateProgress(int f) {
        if (f > 19) {
            if (f > 20) {
                f = 40 - f;
                if (f < 0)
                    f = 0;
            } else {
                f = 19;
            }
        }
        f = (f * 100) / 19;
        return f;
    }
    /**
     * Same mapping applied to the live frame of animation 11.
     */
    public int calculateProgress() {
        int f = animationGroup.getAnimation(11).getCurrentTimeFrame();
        if (f > 19) {
            if (f > 20) {
                f = 40 - f;
                if (f < 0)
                    f = 0;
            } else {
                f = 19;
            }
        }
        f = (f * 100) / 19;
        return f;
    }

    public boolean isGoForNoBall() {
        return goForNoBall;
    }

    /**
     * When a no-ball is wanted, the first random frame is returned as drawn, whatever it is.
     * Otherwise the code draws again until the frame is outside NOBALL_FRAME_INDEXES.
     */
    public int getRandomFrame() {
        int num = Util.getRandomNumber(0, 40);
        while (true) {
            if (goForNoBall) {
                return num;
            }
            if (WorldOfCricketProjectHelper.findItemInArray(num, NOBALL_FRAME_INDEXES) == -1) {
                break;
            }
            num = Util.getRandomNumber(0, 40);
        }
        return num;
    }

    public int getRandomAngle() {

        int angle = WorldOfCricketProjectHelper.getRandomNumber(minAngle, maxngle);
        // For bowler type 1, a target on the side that isTakenLeg does not allow is mirrored
        // across 270 as 540 minus angle, so 290 becomes 250 when the leg side is taken.
        if (WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 1) {
            do {
            // mirror the angle around 270 so it matches the chosen side
            if((NewBowlingGridLogic.getInst().isTakenLeg() && (angle - 270) > 0)
                    || (!NewBowlingGridLogic.getInst().isTakenLeg() && (angle - 270) < 0)){
                angle = 270 - (angle) + 270;
                
            }
            }while(angle < minAngle || angle > maxngle);
            if(angle > maxngle || angle < minAngle){
                angle = minAngle;
            }
        }
        return angle;
    }

    /**
     * A flat delivery overrides the random angle with 270, the upright position.
     */
    public void setAIParams() {
        frameToSelect = getRandomFrame();

        angleToSelect = getRandomAngle();
        if (isGoForFlatDelivery) {
            angleToSelect = 270;
        }
    }


    /**
     * The box is right-aligned: its x is the screen width minus the padding minus the box width.
     * The bar centre is the box centre plus 32/1080 of the screen height, which is 32 pixels on a
     * 1080-pixel-tall screen.
     */
    private void drawVelocityBar(Canvas g, boolean isBowling, Paint p) {
           int _boxW = GameConstants.VELOCITY_BAR_BOX_W;
           int _boxH = GameConstants.VELOCITY_BAR_BOX_H;
           int _boX = (Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - _boxW);
           int _boxY = GameConstants.VELOCITY_BAR_BOX_Y;
        // Pausing the animation once power is locked freezes the frame that calculateProgress and
        // isNoballSelected read.
        animationGroup.getAnimation(11).setPause(isBarSelected);
        int x = 0;
        x = GameConstants.VELOCITY_BAR_X = _boX + _boxW / 2;
        GameConstants.VELOCITY_BAR_Y = _boxY + _boxH / 2 + Constants.SCREEN_HEIGHT *32/1080;

        if (Constants.isAnimAllowed()) {
            animationGroup.getAnimation(11).render(g, x, GameConstants.VELOCITY_BAR_Y, animationGroup, p, true);
        } else {
            animationGroup.getAnimation(11).renderWithOutUpdate(g, x, GameConstants.VELOCITY_BAR_Y, animationGroup, p, true);
        }
        // The dial is always drawn outside bowling. While bowling it appears only after power is
        // locked and no tip is shown.
        if (!isBowling || (isBowling && isBarSelected && !selectTipState)) {
            int x1 = GameConstants.VELOCITY_BAR_X;
            int y1 = GameConstants.VELOCITY_BAR_Y + Constants.SCREEN_HEIGHT*18/1080;
            int r = GameConstants.SPIN_BAR_RADIUS;

            // A pending angle selection draws the dial at 1.5 scale for 5 paint calls before
            // angleSelected is committed.
            if(angleGoingToBeSelected){

                int px = GameConstants.VELOCITY_BAR_X;
                int py = GameConstants.VELOCITY_BAR_Y;
                
                g.save();
                g.scale(1.5f, 1.5f, px, py);
                
                if (Constants.isAnimAllowed()) {
                    animationGroup.getAnimation(13).render(g, x1, y1, animationGroup, p, false);
                } else {
                    animationGroup.getAnimation(13).renderWithOutUpdate(g, x1, y1, animationGroup, p, false);
                }

                // Places the pointer at radius r along the angle; at 270 the cosine is 0 and the
                // sine is -1, so the pointer sits straight above the centre.
                x1 += r * Math.cos(Math.toRadians(angle));
                y1 += r * Math.sin(Math.toRadians(angle));

                if (Constants.isAnimAllowed()) {
                    animationGroup.getAnimation(14).render(g, x1, y1, animationGroup, p, false);
                } else {
                    animationGroup.getAnimation(14).renderWithOutUpdate(g, x1, y1, animationGroup, p, false);
                }
                
                g.restore();
                angleSelectedCounter++;
                if(angleSelectedCounter>=5){
                    angleSelected = angleGoingToBeSelected;
                    angleSelectedCounter = 0;
                    angleGoingToBeSelected=false;
                }

            }else{

                if (Constants.isAnimAllowed()) {
                    animationGroup.getAnimation(13).render(g, x1, y1, animationGroup, p, false);
                } else {
                    animationGroup.getAnimation(13).renderWithOutUpdate(g, x1, y1, animationGroup, p, false);
                }

                x1 += r * Math.cos(Math.toRadians(angle));
                y1 += r * Math.sin(Math.toRadians(angle));

                if (Constants.isAnimAllowed()) {
                    animationGroup.getAnimation(14).render(g, x1, y1, animationGroup, p, false);
                } else {
                    animationGroup.getAnimation(14).renderWithOutUpdate(g, x1, y1, animationGroup, p, false);
                }
            }


           
        }
    }

    /**
     * Resets the caller's Paint, so any colour or style it held before the call is lost.
     */
    private void drawBoxAndTitle(Canvas g, Paint p, String text, boolean paintPower) {

        p.reset();
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
        int _boxW = GameConstants.VELOCITY_BAR_BOX_W;
        int _boxH = GameConstants.VELOCITY_BAR_BOX_H;
        int _boX = (Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - _boxW);
        int _boxY = GameConstants.VELOCITY_BAR_BOX_Y;
        p.setColor(0x44000000);
        GraphicsUtil.fillRect(_boX, _boxY, _boxW, _boxH, g, p);

        Constants.ARIAL_B.setColor(2);
        // The title strip is three times the height of "F" and sits directly above the box; the
        // text is centred within it.
        int _h = Constants.ARIAL_B.getStringHeight("F") * 3;
        p.setColor(0xFF182909);
        GraphicsUtil.fillRect(_boX, _boxY -_h, _boxW, _h, g, p);
        Constants.ARIAL_B.drawString(g, text, _boX + _boxW / 2, _boxY - _h / 2, 272, p);

        boolean paintGreen = false;
        // blink the border green for 250ms out of every 600ms
        if (System.currentTimeMillis() - counter < 250) {
            if (Constants.isAnimAllowed()) {
                p.setColor(Color.GREEN);
                GraphicsUtil.drawBorder(g, _boX, _boxY-_h, _boxW, _boxH+_h, 255, Color.GREEN, 2, p);
                paintGreen = true;
            }
        } else {
            if (System.currentTimeMillis() - counter > 600) {
                counter = System.currentTimeMillis();
            }

        }

        if (paintPower) {
            if (paintGreen) {
                Constants.ARIAL_B.setColor(0x38);
            } else {
                Constants.ARIAL_B.setColor(51);
            }
            int x1 = GameConstants.VELOCITY_BAR_X;
            int y1 = GameConstants.VELOCITY_BAR_Y;
            Constants.ARIAL_B.drawString(g, StringConstant.SPEED, x1, y1, 272, p);
        }

    }

    private void drawPowerTitle(Canvas g, Paint p) {
        int x1 = GameConstants.VELOCITY_BAR_X;
        int y1 = GameConstants.VELOCITY_BAR_Y;
        Constants.ARIAL_B.setColor(2);
        Constants.ARIAL_B.drawString(g, StringConstant.SPEED, x1, y1, 272, p);
    }

    public void setSelectTipState(boolean selectTipState) {
        this.selectTipState = selectTipState;
    }

    public void paintTrial(Canvas g, Paint p) {
        trail.paint(g, p);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Returns the offset from upright. In swing mode it is rescaled from the ±30 sweep to the
     * reset's swingMax; for example, angle 285 with swingMax 20 gives 15 * 20 / 30 = 10.
     */
    public double getAngle() {
        return isSwing ? (angle - 270) * swingOrigionalBackup / maxSwingAngle : (angle - 270);
    }

    /**
     * Same conversion as getAngle, applied to the automatic target instead of the current angle.
     */
    public double getFutureAngle() {
        double f = 0;
        if(isSwing) {
            f = (double) (angleToSelect - 270) * swingOrigionalBackup / maxSwingAngle;
        }else {
            f = (angleToSelect - 270);
        }return f;
    }

    public void setNoBallCounter(int noBallCounter) {
        this.noBallCounter = noBallCounter;
    }

    public void setGoForNoBall(boolean goForNoBall) {
        this.goForNoBall = goForNoBall;
    }

    public void reset(int swingMin, int swingMax, int noBallPer) {
        isAngleReached = false;
        // The first three balls thrown are flat deliveries.
        if(FtueManager.getInstance().getBallsThrown()<3){
            isGoForFlatDelivery = true;
        }else{
            isGoForFlatDelivery = false;
        }
        flatDeliveryCounter =0;
        if(randomHelperNoBall.isProbability(noBallPer)){
            goForNoBall = true;
        }else{
            goForNoBall= false;
        }
        // No-balls are blocked up to and including the third ball thrown, even when the random
        // roll allowed one.
        if(FtueManager.getInstance().getBallsThrown() <=3){
            goForNoBall = false;
        }
        if(goForNoBall){
            // Caps no-balls at 12% of the match's balls. With 120 balls the max is 14, and because
            // the counter is only refused once it exceeds 14, up to 15 no-balls are allowed.
            int max = (WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls()*12)/100;
            if(noBallCounter>max){
                goForNoBall = false;
            }else{
                noBallCounter++;
            }
        }
        automaticTime = System.currentTimeMillis();
        progress = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
        isBarSelected = false;
        isBarGoiningToBeSelected= false;
        animationGroup.getAnimation(11).reset();

        // Starts the bar at a random frame in its rising half.
        animationGroup.getAnimation(11).setCurrentTimeFrame(WorldOfCricketProjectHelper.getRandomNumber(0, 19));
        minAngle = 270 + swingMin;
        maxngle = 270 + swingMax;
        swingOrigionalBackup = swingMax;
        // Swing mode ignores the given limits and sweeps a fixed ±30, while swingOrigionalBackup
        // keeps swingMax for rescaling.
        if (isSwing) {
            minAngle = 270 + minSwingAngle;
            maxngle = 270 + maxSwingAngle;
        }
        angle = WorldOfCricketProjectHelper.getRandomNumber(minAngle, maxngle);
        direction = false;
        angleSelected = false;
        angleGoingToBeSelected = false;
        trail.removeAll();
        trail.setDisplayWhileTrail(true);
        // A zero counter makes the first paint restart the border blink cycle.
        counter = 0;
    }

    /**
     * Needs both locks and 2900 ms past automaticTime. In automatic mode this works out to 1300 ms
     * after the angle locks.
     */
    public boolean isBarSelected() {
        return angleSelected
                && isBarSelected
                && (System.currentTimeMillis() - automaticTime) > (AUTOMATIC_DELAY + DELAY_FOR_SLECTION +DELAY_FOR_ANGLE_SLECTION);
    }

    /**
     * Progress and the frame index refresh on every call, even after both selections.
     */
    public void update(float dt) {
        if (isBarSelected) {
        }
        int f = animationGroup.getAnimation(11).getCurrentTimeFrame();
        progress = calculateProgress();
        currentFrameIndex = f;
        if (isAutomatic()) {
            // Power locks only after AUTOMATIC_DELAY and only on the exact target frame. A frame
            // that is skipped waits for the bar's next pass.
            if ((System.currentTimeMillis() - automaticTime) > AUTOMATIC_DELAY && !isBarSelected) {
                if (f == frameToSelect) {
                    {
                        isBarSelected = true;
                        isBarGoiningToBeSelected = false;
                        // Moving the start time back by AUTOMATIC_DELAY lets the angle delay be
                        // counted from the moment power locks.
                        automaticTime = System.currentTimeMillis() - AUTOMATIC_DELAY;
                    }
                }
            }else if ((System.currentTimeMillis() - automaticTime) > (AUTOMATIC_DELAY + DELAY_FOR_SLECTION)
                    && isBarSelected
                   && !angleSelected
                    && isAngleReached
                        ) {
                // isAngleReached comes from the previous update's crossing test, so the angle
                // snaps exactly to the target on the first crossing after 1500 ms.
                angle = angleToSelect;
                angleSelected = true;
                angleGoingToBeSelected = false;
                automaticTime =System.currentTimeMillis() - AUTOMATIC_DELAY-DELAY_FOR_SLECTION;

            }
        }
        // Once both parts are locked, the trail stops drawing its live segment and the angle
        // freezes.
        if (isBarSelected && angleSelected) {// if bar is selected dont update
            trail.setDisplayWhileTrail(false);

            return;
        }
       
        if (isBarSelected && !angleSelected) {
            double oldAngle  = angle;
            if (direction) {

                double dS = speed;
                // Converts dt from milliseconds to seconds; the angle bounces at each limit by
                // clamping and reversing direction.
                double t = dt / 1000.0;
                dS *= t;
                angle = angle + dS;
                if (angle > maxngle) {
                    angle = maxngle;
                    direction = false;
                }
            } else {
                double dS = speed;
                double t = dt / 1000.0;
                dS *= t;
                angle = angle - dS;
                
                if (angle < minAngle) {
                    angle = minAngle;
                    direction = true;
                }
                if (isGoForFlatDelivery && isAutomatic()) {
                    

                    if ((oldAngle < 0 && angle > 0) || (oldAngle > 0 && angle < 0)) {
                        if (flatDeliveryCounter > 1) {
                            angleSelected = true;
                            angleGoingToBeSelected = false;
                        }
                        flatDeliveryCounter++;
                    }
                }
            }

            engine.addTrialPoints(trail, getAngle());

            if (isAutomatic()) {
                // A target outside the current range falls back to 270, and to minAngle if 270 is
                // also outside, as with a range of 280 to 300.
                if (angleToSelect > maxngle || angleToSelect < minAngle) {
                    angleToSelect = 270;
                }
                if (angleToSelect > maxngle || angleToSelect < minAngle) {
                    angleToSelect = minAngle;
                }
            }

            // Tests whether the target lies between the old and new angles, inclusive, because
            // each step can jump past the exact value.
            if((oldAngle <= angleToSelect && angle >= angleToSelect) ||
                    (oldAngle >= angleToSelect && angle <= angleToSelect)){
                isAngleReached = true;
            }else{
                isAngleReached = false;
            }

        }
    }

    /**
     * Only raises the pending stage; paint commits it after the pulse.
     */
    public void setBarSelected(boolean barSelected) {
        isBarGoiningToBeSelected = barSelected;
    }
}
