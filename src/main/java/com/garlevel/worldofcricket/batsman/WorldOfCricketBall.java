/*
 * Simulates one cricket ball in a 3D space, with x and y on the ground plane and z as height, and
 * draws it onto a 2D canvas. Each frame, update converts the frame time into simulated seconds
 * using the static BALL_VISUAL_SPEED, applies gravity of 9.8, and advances the ball in flight or
 * rolling on the ground. On a bounce it damps the velocity and can turn the ball's direction by a
 * swing or spin angle. getX2D, getY2D and the shadow getters scale world positions about a center
 * point and lift the ball by its height. paint uses these to draw a hit animation, the trail, a
 * shadow and the ball bitmap. BALL_VISUAL_SPEED and nullyfieTheTime are static, so every instance
 * shares them. Deliveries set velocity through applyFource after setPosition, and setSwingAngle
 * reads the current z and vel_z, so it has to come after both.
 */
package com.garlevel.worldofcricket.batsman;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.EffectManager;

public class WorldOfCricketBall {

    /**
     * Time multiplier used while scale is 100, or after the ball hits the body. Changing it
     * through setFIX_VISUAL_SPEED takes effect only when setScale next copies it into
     * BALL_VISUAL_SPEED.
     */
    private static  double FIX_VISUAL_SPEED = 6;
    public static  int FIX_VISUAL_SPEED_FIELD_MODE = 15;
    public static int prespectiveUpperLength = 281;

    public static int prespectiveLowerLength = 407;

    
    /**
     * Multiplier in update that turns frame milliseconds into simulated time. It is static, so a
     * setScale call on any ball changes the speed of all of them.
     */
    public static double BALL_VISUAL_SPEED = FIX_VISUAL_SPEED;
    public static int hardCodeTime=1;

    /**
     * One-shot flag: the next update call on any instance sets that frame's delta to zero and
     * clears the flag.
     */
    public static boolean nullyfieTheTime = false;
    /**
     * Percentage by which world x and y are scaled about scaleCenterX/scaleCenterY when projected
     * to the screen.
     */
    private double scale = 100f; // in percentage
    private double x, y, z;
    private double vel_x;
    private double vel_y;
    private double vel_z;
    private double speenAngle = 0; // Degrees
    private double swingAngle = 0; // Degres

    /**
     * Rolling deceleration split into x and y. resetDeceleration points it opposite to the launch
     * direction.
     */
    private double xDeceleration, yDeceleration; // when ball is grounded

    
    // Center Pooint about witch ball needs to be scaled
    private int scaleCenterX, scaleCenterY;
    private int radius = GameConstants.BALL_SIZE_PLAY_MODE;

    /**
     * On each bounce vel_z is reversed and multiplied by this, so 0.6 keeps 60 percent of the
     * vertical speed.
     */
    private float reductionZ = 0.6f; // z dampning
    /**
     * On each bounce the horizontal velocity is multiplied by this, independent of reductionZ.
     */
    private float reduction = 0.8f; // x,y dampning
    private boolean striked = false;
    
    /**
     * A value of -1 in both fields means there is no hit point, and paint then skips the hit
     * animation.
     */
    private int hitX, hitY;
    private boolean pause = false;
    private boolean hideBall = false;

    private boolean isGrounded = false;

    private boolean isCatchable = false;
    private boolean willCollide = false;
    private boolean mainObject = false;

    /**
     * Factor that interpolates the drawn radius between the map size and the play-mode size.
     * setScale sets it to the scale value.
     */
    float imageScale ;
    private boolean isBowlerStartedRunning = false;

    private boolean isBalllThrown ;

    private Paint p = new Paint();

    private VarTrail trail;
    /**
     * Number of bounces counted by update. Only the first bounce (count 0) applies swing or spin.
     */
    int tipCount = 0;
    /**
     * The swing clock and lateral swing velocity run a separate vertical-style projectile, and its
     * displacement swing_x is added only to the unstruck screen x.
     */
    double swing_x, swing_ball_time, swing_vel_x ;
    /**
     * Length of the last simulated step in seconds, after the visual-speed scaling and the landing
     * clip.
     */
    double deltaTime = 0;
    private boolean isHittedToBody = false; 
    /**
     * Any value other than -1 enables the clamp on the frame delta at the start of update.
     */
    int timeCutOff = -1;
    boolean isGoingToKeepar=false;
    /**
     * Multiplier that turns height z into an upward screen offset in getY2D.
     */
    private float zPerpecive = 1;
    
    
    /**
     * Sets only the position; the Paint keeps its default flags until resetPaint runs.
     */
    public WorldOfCricketBall(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Position starts at zero. The Paint gets the same anti-alias, filter and dither flags that
     * resetPaint restores.
     */
    public WorldOfCricketBall() {

        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
    }

    public void setHitX(int hitX) {
        this.hitX = hitX;
    }

    public void setHitY(int hitY) {
        this.hitY = hitY;
    }

    public boolean isBowlerStartedRunning() {
        return isBowlerStartedRunning;
    }

    public void setBowlerStartedRunning(boolean isBowlerStartedRunning) {
        this.isBowlerStartedRunning = isBowlerStartedRunning;
    }

    public void setMainObject(boolean mainObject) {
        this.mainObject = mainObject;
    }

    public void setTrail(VarTrail trail) {
        this.trail = trail;
    }

    public void setWillCollide(boolean willCollide) {
        this.willCollide = willCollide;
    }

    public boolean isWillCollide() {
        return willCollide;
    }

    public boolean isHideBall() {
        return hideBall;
    }

    /**
     * Returns 0, so it adds nothing to the unstruck x projection in getScaleValueFromCenterX.
     */
    public double getPrespectiveXShift(double y, double x){
        return 0;
    }

    public void setCatchable(boolean isCatchable) {
        this.isCatchable = isCatchable;
    }

    public boolean isCatchable() {
        return isCatchable;
    }

    public boolean isBalllThrown() {
        return isBalllThrown;
    }

    public int getTipCount() {
        return tipCount;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setHideBall(boolean hideBall) {
        this.hideBall = hideBall;
    }

    public void setStriked(boolean striked) {
        this.striked = striked;
    }

    public void setScaleCenterX(int scaleCenterX) {
        this.scaleCenterX = scaleCenterX;
    }

    public void setScaleCenterY(int scaleCenterY) {
        this.scaleCenterY = scaleCenterY;
    }

    public boolean isStriked() {
        return striked;
    }

    /**
     * Clears the per-delivery flags, velocities and swing/spin state and rewinds the hit
     * animation. It does not touch position, scale center, decelerations, reductionZ, timeCutOff
     * or the trail. Scale is set directly rather than through setScale, so BALL_VISUAL_SPEED and
     * zPerpecive keep their previous values.
     */
    public void wocBallReset() {
        hitX = -1;
        hitY = -1;
        if (EffectManager.getInst().getBallHitAnimation() != null) {
            EffectManager.getInst().getBallHitAnimation().reset();
        }
        
        scale = 100f;
        vel_x = 0; // We will later set these at the time we need them,
        vel_y = 0;
        vel_z = 0;
        striked = false;
        isHittedToBody = false;
        pause = false;
        isGrounded = false;
        isCatchable = false;
        tipCount = 0;
        hideBall = false;
        willCollide = false;
        isBalllThrown = false;
        isBowlerStartedRunning = false;
        swingAngle = 0;
        swing_vel_x = 0;
        swing_x = 0;
        speenAngle = 0;
        isGoingToKeepar = false;

    }

    public void setBalllThrown(boolean isBalllThrown) {
        this.isBalllThrown = isBalllThrown;
    }

    public static void setFIX_VISUAL_SPEED(double fixVisualSpeed) {
        FIX_VISUAL_SPEED = fixVisualSpeed;
    }

    public void setImageScale(float imageScale) {
        this.imageScale = imageScale;
    }

    /**
     * Chooses the time multiplier and height perspective from the scale. For example, scale 50
     * without a body hit gives BALL_VISUAL_SPEED 15 and zPerpecive 0.5 × 1.1 = 0.55, while scale
     * 100 gives FIX_VISUAL_SPEED and zPerpecive 1.
     */
    public void setScale(float scale) {
        this.scale = scale;
        setImageScale(scale);
        if (scale == 100) {
            BALL_VISUAL_SPEED = FIX_VISUAL_SPEED;
            zPerpecive = 1;
        } else {
        	
        	if(isHittedToBody()){
        		BALL_VISUAL_SPEED = FIX_VISUAL_SPEED;
        		
        	}else{
        		BALL_VISUAL_SPEED = FIX_VISUAL_SPEED_FIELD_MODE;
        	}
            zPerpecive = (scale / 100) * 1.1f;
        }

    }

    public static double getBALL_VISUAL_SPEED() {
        return BALL_VISUAL_SPEED;
    }

    /**
     * Copies position, velocity, bounce, deceleration, scale and swing state into the given
     * instance and returns that same instance. The target keeps its own trail, paint, pause, hide,
     * catch and mainObject settings.
     */
    public WorldOfCricketBall clone(WorldOfCricketBall ball) {
    	ball.x = x;
    	ball.y = y;
    	ball.z = z;
    	ball.vel_x = vel_x;
    	ball.vel_y = vel_y;
    	ball.vel_z = vel_z;
    	ball.speenAngle = speenAngle;
    	ball.tipCount = tipCount;
    	ball.striked = striked;	
    	ball.isHittedToBody = isHittedToBody;
    	ball.isGrounded = isGrounded;
    	ball.scale = scale;
    	ball.speenAngle = speenAngle;
    	ball.scaleCenterX = scaleCenterX ;
    	ball.scaleCenterY = scaleCenterY;
    	ball.xDeceleration  = xDeceleration;
    	ball.yDeceleration = yDeceleration;
    	ball.zPerpecive = zPerpecive;
    	ball.swingAngle =  swingAngle;
    	ball.swing_vel_x = swing_vel_x ;
    	ball.swing_x = swing_x;
    	ball.swing_ball_time = swing_ball_time ;
    	ball.total_time_ground = total_time_ground;
    	ball.reductionZ = reductionZ ;
        return ball;
	}

    /**
     * Draws nothing when hideBall is set. Otherwise it draws the hit animation while it runs, then
     * the trail, then a translucent circular shadow at the ground position, then the ball bitmap
     * raised by its height. setTrail must have been called first, because the trail is painted
     * unconditionally.
     */
    @SuppressLint("NewApi")
	public void paint(Canvas g, int camX, int camY) {

        if (!hideBall) {

            // The animation plays only for a struck ball and only when a hit coordinate was set,
            // since -1/-1 marks no hit.
            if (this.isStriked() && !EffectManager.getInst().getBallHitAnimation().isAnimOver()) {
            	if(hitX!= -1 || hitY!= -1){
            		resetPaint();
            		 // In internal state 5 the hit point is converted to map coordinates, and the
            		 // canvas is zoomed about that point so the stars match the field zoom. save
            		 // and restore keep the zoom from leaking into later drawing.
            		 if(WorldOfCricketEngine.getInstance().getInternalState() == 5){
                     	  g.save();
                     	  
                     	  float scale = (float) (GameConstants.ZOOM_VALUE_OF_FIELD/100.0);
                     	  
                     	  g.scale(scale, scale, WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(hitX) - camX,
                     			 WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(hitY) - camY);
                           EffectManager.getInst().getBallHitAnimation().render(g, WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(hitX) - camX,
                           		 WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(hitY) - camY, AnimHandler.STARS_ANIM_GROUP, p, false);
                           g.restore();
                     }else{
                     	EffectManager.getInst().getBallHitAnimation().render(g, hitX, hitY, AnimHandler.STARS_ANIM_GROUP, p, false);
                     }
            		
            	}
                
            }

            trail.paint(g, p, camX, camY, this);

            // Example: an imageScale between the two sizes gives a radius in between. s then
            // shrinks or grows the bitmap so its width equals that radius.
            int radius = (int)WorldOfCricketProjectHelper.interpolate(GameConstants.BALL_SIZE_MAP, GameConstants.BALL_SIZE_PLAY_MODE, imageScale);
            float s = radius / (float) Constants.BALL.getWidth();
            p.setStyle(Paint.Style.FILL);
            p.setColor(0xAA000000);
            // The shadow uses the ground position with no height. The vertical gap between shadow
            // and ball therefore shows how high the ball is.
            double _x = getScaleValueFromCenterX(x);
            double _y = getScaleValueFromCenterY(y);
            // shadow
            GraphicsUtil.drawArc(g, (int)_x - radius / 2 - camX, (int)_y - radius / 2 - camY, radius, radius,0, 360, p);
            // paint a bal for now
            g.save();
            int _bx = (int) (_x - radius / 2) - camX;
            // getY2D subtracts z × zPerpecive, so a higher ball is drawn further up the screen
            // than its shadow.
            int _by = (int) (getY2D() - radius  / 2) - camY;
            // The shadow color was translucent, so alpha is restored to opaque before the bitmap
            // is drawn.
            p.setAlpha(255);
            // Scaling about the bitmap's top-left keeps that corner at (_bx, _by) while its size
            // changes to match radius.
            g.scale(s, s, _bx, _by);
            if(Constants.CURRENT_PLAY_MODE_STATE==3){
            	g.drawBitmap(Constants.BALL_RED.getImage(), _bx, _by, p);
            }else{
            	g.drawBitmap(Constants.BALL.getImage(),_bx, _by, p);
            }
            
            g.restore();
        }

    }

    /**
     * Clears anything left on the shared Paint before the hit animation draws, then restores the
     * three quality flags.
     */
    private void resetPaint() {
        p.reset();
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Angles are in degrees: direction in the ground plane, inclination above it. Example:
     * direction 0, inclination 30, force 20 gives vel_x 20·cos30 ≈ 17.32, vel_y 0, vel_z 20·sin30
     * = 10.
     */
    public void applyFource(double direction, double inclination, double force) {
        double dir = Math.toRadians(direction);
        double inc = Math.toRadians(inclination);
        vel_x = Math.cos(dir) * force;
        vel_y = Math.sin(dir) * force;
        vel_z = Math.sin(inc) * force;

        vel_x *= Math.cos(inc);
        vel_y *= Math.cos(inc);
        resetDeceleration(dir);
    }
    /**
     * Same as the three-argument form, except the vertical part uses zFource instead of force, so
     * height and ground speed can be set separately.
     */
    public void applyFource(double direction, double inclination, double force, double zFource) {
        double dir = Math.toRadians(direction);
        double inc = Math.toRadians(inclination);
        vel_x = Math.cos(dir) * force;
        vel_y = Math.sin(dir) * force;
        vel_z = Math.sin(inc) * zFource;

        vel_x *= Math.cos(inc);
        vel_y *= Math.cos(inc);
        vel_z = Math.sin(inc) * zFource;

        resetDeceleration(dir);
    }
    /**
     * Unlike applyFource, this takes radians. Direction 0 gives xDeceleration =
     * -GROUND_DECELERATION and yDeceleration 0, opposing motion along +x.
     */
    public void resetDeceleration(double direction) {
		 xDeceleration = -GameConstants.GROUND_DECELERATION * Math.cos(direction);
	     yDeceleration = -GameConstants.GROUND_DECELERATION * Math.sin(direction);
    }
    /** Returns ball position in next frame */

    public void simulate(float deltaTime, Vector3 result) {
        // Predicts one step without changing any state. The delta is in milliseconds with no
        // visual-speed scaling, gravity is applied before moving, and z is clamped at 0 with no
        // bounce.
        deltaTime = deltaTime / 1000f;
        double vel_ztmp = vel_z - 9.8f * deltaTime;

        result.x = x + vel_x * deltaTime;
        result.y = y + vel_y * deltaTime;
        result.z = z + vel_ztmp * deltaTime;
        if (result.z < 0) {
            result.z = 0;
        }
    }

    public void update(float deltaTime) {
        update(deltaTime, BALL_VISUAL_SPEED);
    }

    public float getReduction() {
        return reduction;
    }

    public float getReductionZ() {
        return reductionZ;
    }

    public void setReductionZ(float reductionZ) {
        this.reductionZ = reductionZ;
    }

    /**
     * Inverse of update's time scaling: simulated seconds back to frame milliseconds. Example: at
     * speed 6, 0.5 s gives 1000 × 0.5 / 6 ≈ 83.3 ms.
     */
    public double convertTime(double originalDelta) {
        return (1000 * originalDelta) / BALL_VISUAL_SPEED;
    }

    public void setSpeenAngle(double angle) {
        this.speenAngle = angle;
    }

    public double getDeltaTime() {
        return deltaTime;
    }


    /**
     * Splits the swing into a lateral launch speed, the time that lateral projectile takes, and
     * the time to the ground from the current z and vel_z. update divides the two times to stretch
     * the swing curve over the flight. It resets swing_x to 0.
     */
    public void setSwingAngle(double angle, double speed) {
        double velocity = WorldOfCricketProjectHelper.getVelocity(speed, 0, Math.abs(angle), 9.8f);
        swing_vel_x = velocity * Math.sin(Math.toRadians(Math.abs(angle)));

        this.swingAngle = angle;
        swing_ball_time = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(0, swing_vel_x);
        total_time_ground = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(z, vel_z);
        swing_x = 0;
    }


    public void setTimeCutOff(int timeCutOff) {
		this.timeCutOff = timeCutOff;
	}
    public void setBallGoingToKeepar(boolean isGoingToKeepar) {
		this.isGoingToKeepar = isGoingToKeepar;
	}
    double total_time_ground;

    /**
     * Ground-plane speed only; height velocity is ignored.
     */
    public double get2DVelocity() {
        return Math.sqrt(vel_x * vel_x + vel_y * vel_y);
    }
    /**
     * Takes the frame time in milliseconds and a multiplier. A paused ball does not move, but a
     * main ball still updates its trail with zero time.
     */
    public void update(double deltaTime, double BALL_VISUAL_SPEED) {
        // With a time cutoff set, long frames are limited to 45 ms in internal state 3 and to 58
        // ms otherwise, which keeps single steps from jumping too far.
        if(timeCutOff!=-1){
        	if(WorldOfCricketEngine.getInstance().getInternalState()==3){
        		deltaTime= Math.min(45, deltaTime);
        	}else{ 
        		deltaTime= Math.min(58, deltaTime);
        	}
        }
        
        if(nullyfieTheTime){
        	deltaTime=0;
        	nullyfieTheTime = false;
        }
        
        if (pause) {
            if (mainObject) {
                trail.update(this, 0);
            }
        } else {

            if (mainObject) {
                trail.update(this, (float) deltaTime);
            }

            // Example: a 16 ms frame at speed 6 becomes 16 × 6 / 1000 = 0.096 simulated seconds.
            deltaTime = deltaTime * BALL_VISUAL_SPEED / 1000f; // *visual speed
            // of ball

            // Check to clip the time for grounding the ball in Air mode.
            if (!isGrounded) {
                // If this step would carry the ball below the ground, the step is shortened to the
                // computed landing time, so the bounce happens at the contact moment instead of
                // below ground.
                double predictedZ = z + (vel_z - 9.8f * deltaTime) * deltaTime;
                if (predictedZ <= 0) {
                    double tToGround = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(z, vel_z);
                    if (tToGround > 0 && tToGround < deltaTime) {
                        deltaTime = tToGround; // Time which is needed to ground
                    }

                }
            }
            this.deltaTime = deltaTime;
            // Gravity is applied before moving, so the airborne branch moves with the new vel_z.
            // The grounded branch zeroes vel_z anyway.
            vel_z -= (9.8f * deltaTime); // @physics

            if (isGrounded) {
                isCatchable = false;
                z = 0;
                vel_z = 0;
                // Below a total speed of 10 the ball is treated as stopped, and only its
                // velocities are zeroed.
                if (isStoped()) {
                    vel_x = 0;
                    vel_y = 0;
                    vel_z = 0;
                } else {

                    double t = deltaTime;
                    // Constant-deceleration kinematics: p + v·t + a·t²/2.
                    x = x + vel_x * t + (xDeceleration * t * t / 2);
                    y = y + vel_y * t + (yDeceleration * t * t / 2);

                }
                // Velocity moves toward zero but never changes sign, so a rolling ball stops
                // instead of reversing. An exact zero stays zero.
                if (vel_x > 0) {
                    vel_x = (double) Math.max(vel_x + xDeceleration * deltaTime, 0);
                } else if (vel_x == 0) {

                }
                else {
                    vel_x = (double) Math.min(vel_x + xDeceleration * deltaTime, 0);
                }
                if (vel_y > 0) {
                    vel_y = (double) Math.max(vel_y + yDeceleration * deltaTime, 0);
                } else if (vel_y == 0) {

                } else {
                    vel_y = (double) Math.min(vel_y + yDeceleration * deltaTime, 0);
                }
            } else {
                x = (x + vel_x * deltaTime);
                y = (y + vel_y * deltaTime);
                z = (z + vel_z * deltaTime);

                // The swing clock advances by swing_ball_time/total_time_ground per simulated
                // second, and its sign decides which way swing_x drifts.
                if (swingAngle != 0) {
                    double time = (swing_ball_time * deltaTime) / total_time_ground;
                    swing_vel_x = swing_vel_x - 9.8f * time;
                    if (swingAngle > 0) {
                        swing_x = swing_x - (swing_vel_x * time);
                    } else {
                        swing_x = swing_x + (swing_vel_x * time);
                    }
                }

                if (z <= 0) {
                    isCatchable = false;
                    z = 0;
                    // bounced

                    vel_z = -vel_z * reductionZ;
                    vel_y = (vel_y * reduction);
                    vel_x = (vel_x * reduction);
                    if (Math.abs(vel_z) < 9.8f) {
                        isGrounded = true;
                    } else {

                        isGrounded = false;
                    }
                    // Only the first bounce of an unstruck ball turns its direction. Example:
                    // speed 20 along +x with swing 10 turns to vel_x ≈ 19.70 and vel_y ≈ 3.47.
                    // Swing wins over spin and is then cleared, but spin is kept.
                    if (!isStriked()) {
                        if (tipCount == 0) {

                            if (swingAngle != 0) {
                                double velocity = Math.sqrt(vel_x * vel_x + vel_y * vel_y);
                                double angle = Math.atan2(vel_y, vel_x);
                                angle = angle + Math.toRadians(swingAngle);
                                vel_x = velocity * Math.cos(angle);
                                vel_y = velocity * Math.sin(angle);
                                swingAngle = 0;
                                swing_vel_x = 0;
                            } else if (speenAngle != 0) {
                                double velocity = Math.sqrt(vel_x * vel_x + vel_y * vel_y);
                                double angle = Math.atan2(vel_y, vel_x);
                                angle = angle + Math.toRadians(speenAngle);
                                vel_x = velocity * Math.cos(angle);
                                vel_y = velocity * Math.sin(angle);
                            }
                        }
                    }
                    // Every bounce is counted, so later bounces skip the deflection above.
                    tipCount++;
                }
            }
        }
    }

    /**
     * Applies the same bounce damping and deflection as update, but without checking striked or
     * tipCount and without setting isGrounded or counting the bounce.
     */
    public void applyGroundedVarsAirOnly(){
    	z = 0;
        vel_z = -vel_z * reductionZ;
        vel_y = (vel_y * reduction);
        vel_x = (vel_x * reduction);
        

        if (swingAngle != 0) {
        	double velocity = Math.sqrt(vel_x * vel_x + vel_y * vel_y);
            double angle = Math.atan2(vel_y, vel_x);
            angle = angle + Math.toRadians(swingAngle);
            vel_x = velocity * Math.cos(angle);
            vel_y = velocity * Math.sin(angle);
            swingAngle = 0;
            swing_vel_x = 0;
        } else if (speenAngle != 0) {
            double velocity = Math.sqrt(vel_x * vel_x + vel_y * vel_y);
            double angle = Math.atan2(vel_y, vel_x);
            angle = angle + Math.toRadians(speenAngle);
            vel_x = velocity * Math.cos(angle);
            vel_y = velocity * Math.sin(angle);
        }
    }
    
    /**
     * deltaTime is used directly as seconds, with no visual speed, no landing clip and no bounce.
     * Position uses the exact gravity term rather than update's step-by-step form.
     */
    public void updateAirOnly(double deltaTime){
    	x = x + vel_x * deltaTime;
        y = y + vel_y * deltaTime;
        z = z + vel_z * deltaTime - (9.8f * deltaTime * deltaTime / 2); // @physics
        vel_z -= 9.8f * deltaTime; // @physics
        
        if (swingAngle != 0) {
            double time = (swing_ball_time * deltaTime) / total_time_ground;
            swing_vel_x = swing_vel_x - 9.8f * time;
            if (swingAngle > 0) {
                swing_x = swing_x - (swing_vel_x * time);
            } else {
                swing_x = swing_x + (swing_vel_x * time);
            }
        }
    }

    /**
     * returns the x coordinate in 2d map relative to origin
     */
    public double getX2D() {
        return (getScaleValueFromCenterX(x));
    }

    /**
     * returns the y coordinate in 2d map relative to the screen
     */
    public double getY2D() {
    	// Example: a scaled y of 300, z 20 and zPerpecive 0.55 give a screen y of 300 − 11 = 289.
    	return (double)(getScaleValueFromCenterY(y) - (double)z * zPerpecive);
    }

    public double getShadowX() {
        return getScaleValueFromCenterX(x);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setZ(double z) {
        this.z = z;
    }
    public void setGrounded(boolean isGrounded) {
        this.isGrounded = isGrounded;
    }
    public void setX(double x) {
		this.x = x;
	}
    public void setY(double y) {
		this.y = y;
	}
    public double getZ() {
        return z;
    }

    public double getShadowY() {
        return getScaleValueFromCenterY(y);
    }

    public double getVel_x() {
        return vel_x;
    }

    public double getVel_y() {
        return vel_y;
    }

    public double getVel_z() {
        return vel_z;
    }

    /**
     * Uses the full 3D speed, so a ball still moving vertically does not count as stopped.
     */
    public boolean isStoped() {
        return Math.sqrt(vel_x * vel_x + vel_y * vel_y + vel_z * vel_z) < 10d;

    }
    
    /**
     * Example: center 400, x 600, scale 50 gives 400 + 200 × 0.5 = 500. Only an unstruck ball at
     * scale 100 also gets the swing offset swing_x.
     */
    public double getScaleValueFromCenterX(double num) {
    	if(isStriked() || scale != 100f){// after striking
    		return (double) (scaleCenterX + (num - scaleCenterX) * scale / 100);
    	}else{ 
    		return (double) (scaleCenterX + (num - scaleCenterX) * scale / 100 + getPrespectiveXShift(y, x) + swing_x);
    	}
    }
    /**
     * Scales a length without a center. For example, 20 at scale 50 gives 10.
     */
    public double scaleValue(double sac){
    	return (double) ((sac * scale) / 100);
    }

    /**
     * Scales y about scaleCenterY the same way whether or not the ball was struck.
     */
    public double getScaleValueFromCenterY(double num) {
    	if(isStriked()){
    		return (double) (scaleCenterY + (num - scaleCenterY) * scale / 100);
    	}else{
    		return (double) (scaleCenterY + (num - scaleCenterY) * scale / 100);
    	}
    }
    
    /**
     * Same height-to-screen factor that getY2D uses.
     */
    public double getScaledZ(double z){
    	return (z * zPerpecive);
    }
    public double getScale(){
    	return scale;
    }
    
    /**
     * Takes effect on speed only at the next setScale call with a scale other than 100.
     */
    public void setHitedToBody(boolean hittedToBody) {
		this.isHittedToBody = hittedToBody;
	}

	public boolean isHittedToBody() {
		return isHittedToBody;
	}
}
