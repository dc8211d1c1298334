/*
 * Drives the wicketkeeper sprite for each delivery as a state machine. load() builds thirteen
 * animations from one sprite sheet, and reset() places the keeper at a fast or spin depth on the
 * chosen side. update() then advances the state each frame from the ball's shadow position and
 * velocity. While waiting, the keeper slides toward a tip x and later toward the ball's shadow x.
 * Once the ball is close enough in time, it picks a centre, side or dive catch zone by horizontal
 * distance, and after a held catch the listener is called. paint() draws the animation that
 * matches the current state and direction, and callers share one instance through getInst().
 */
package com.garlevel.worldofcricket.keepar;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;

public class KeeparManager {
	private static KeeparManager  inst;
	
	 /**
	  * Sideways speed in pixels per second; followX scales it by dt in milliseconds.
	  */
	 public static double MOVEMENT_SPEED = 88;
	 public static int KEEPAR_COLLISION_RECT_W = 74; // Used for collsion with ball
	 /**
	  * Width of each dive zone, which lies beyond the side zones.
	  */
	 public static int KEEPAR_DIVE_COLLISION_RECT_W = 81;
	 /**
	  * Half of this height (85) is the ball z below which a centre catch uses the low animation.
	  */
	 public static int KEEPAR_COLLISION_RECT_H = 170;
	 /**
	  * Keeper y for spin (170) and fast (125) deliveries, chosen in reset.
	  */
	 public static int KY_SPIN = 170;
	 public static int KY_FAST = 125;
	 /**
	  * Keeper x: index 0 when the delivery is from the left-hand side, index 1 otherwise.
	  */
	 public static int KX[] = new int[]  {681, 622};
	 
	 
	public static final int IDLE_STATE = 0 ;
	public static final int LOOP_MOVE_STATE = 1 ;
	public static final int WAIT_STATE = 2 ;
	public static final int CATCH_COMBO_STATE = 3 ;
	public static final int MISS_STATE = 4 ;
	public static final int LOOP_RESET_STATE = 5 ;
	public static final int CATCH_WAIT_STATE = 6 ;
	public static final int ALWAYS_MISSED = 7 ;
	/**
	 * Loop flag passed to render for the looping poses; the one-shot poses pass false instead.
	 */
	public static boolean keeparAnimLoop = true;
	/**
	 * Cleared in reset and otherwise set only through setCatchedByKeeper; this class never
	 * branches on it.
	 */
	private boolean isCatchedByKeeper;
	
	/**
	 * Must be set before a catch reaches CATCH_WAIT_STATE, which calls it.
	 */
	KeeparListener listener;
	
	public void setListener(KeeparListener listener){
		this.listener = listener;
	}
	/**
	 * Creates the single shared instance on the first call.
	 */
	public static KeeparManager getInst() {
		if(inst == null) {
			inst  = new KeeparManager();
		}
		return  inst;
	}
	
	
	double x, y;
	/**
	 * Indexed by sprite-sheet animation id: 4 idle, 0 move, 1 and 2 waiting left and right, 5 and
	 * 6 catch right and left, 9 and 10 centre high and low, 11 and 12 dive left and right, 3 miss,
	 * 7 reset and hold, 8 always-missed.
	 */
	GAnim[] anims = new GAnim[13];
	int state;
	
	public double getX() {
		return x;
	}


	public double getY() {
		return y;
	}
	
	/**
	 * Chosen when a centre catch starts: true when the ball's z is below half the collision
	 * height.
	 */
	boolean isLow = false;
	/**
	 * Draws one animation at the keeper's position, truncated to int, chosen by state and, in the
	 * waiting and catching states, by direction; paint never changes state.
	 */
	public void paint(Canvas c, Paint p) {
		switch (state) {
			case IDLE_STATE:
				anims[4].render(c, (int) x, (int) y, 0, false, p);
				break;
				
				
			case LOOP_MOVE_STATE:
				anims[0].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
				break;
				
				
			case WAIT_STATE:
				// Dive directions reuse the side-step waiting poses.
				if(direction==0||direction==3){
					anims[1].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
				}else if(direction==1||direction==4){
					anims[2].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
				}else if(direction==2){
					anims[0].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
				}
				break;
				
			case CATCH_COMBO_STATE:
					if(direction==0){
						anims[6].render(c, (int) x, (int) y, 0, false, p);
					}else if(direction==1){
						anims[5].render(c, (int) x, (int) y, 0, false, p);
					}else if(direction==3){
						anims[11].render(c, (int) x, (int) y, 0, false, p);
					}else if(direction==4){
						anims[12].render(c, (int) x, (int) y, 0, false, p);
					}else if(direction==2){
						if(isLow){
							anims[10].render(c, (int) x, (int) y, 0, false, p);
						}else
							anims[9].render(c, (int) x, (int) y, 0, false, p);
					}
				break;
				
			case MISS_STATE:
				anims[3].render(c, (int) x, (int) y, 0, false, p);
				break;
				
			case LOOP_RESET_STATE:
				anims[7].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
				break;
				
			case CATCH_WAIT_STATE:
				// For a step catch, the held pose is shifted 22 pixels toward that side so it sits
				// where the side animation ended.
				int offsetX = 22;
				if(direction==1){
					anims[7].render(c, (int) x+offsetX, (int) y, 0,
							keeparAnimLoop, p);
				}else if(direction==0){
					anims[7].render(c, (int) x-offsetX, (int) y, 0,
							keeparAnimLoop, p);
				}else if(direction==2){
					anims[7].render(c, (int) x, (int) y, 0, keeparAnimLoop, p);
				}else if(direction==3){
					// For a dive, the shift is the size of the last frame's x offset in the dive
					// animation, so the hold pose lines up with where the dive finished.
					offsetX = Math.abs(anims[11].getAnimationFrameX(anims[11].getNumberOfFrames()-1));
					anims[7].render(c, (int) x-offsetX, (int) y, 0, keeparAnimLoop, p);
				}else if(direction==4){
					offsetX = Math.abs(anims[12].getAnimationFrameX(anims[12].getNumberOfFrames()-1));
					anims[7].render(c, (int) x+offsetX, (int) y, 0, keeparAnimLoop, p);
				}
				break;
			case ALWAYS_MISSED:
				anims[8].render(c, (int) x, (int) y, 0, false, p);
				break;		
			 
				
				
		}
	}
	
	private int getdiveWidth() {
		return KEEPAR_DIVE_COLLISION_RECT_W;
	}

	
	/**
	 * Set by followX while waiting and by the zone checks when a catch starts; paint uses it to
	 * pick the pose.
	 */
	int direction = 0;
	public static final int DIRECTION_LEFT = 0 ;
	public static final int DIRECTION_RIGHT = 1;
	public static final int DIRECTION_CENTER = 2;
	public static final int DIRECTION_LEFT_DIVE = 3;
	public static final int DIRECTION_RIGHT_DIVE = 4;
	
	/**
	 * While true and a tip x has been set, the keeper walks toward the tip instead of the ball.
	 */
	boolean followTip = true;
	/**
	 * Advances one frame: IDLE moves to LOOP_MOVE when its animation ends, and LOOP_MOVE moves to
	 * WAIT once the ball is thrown. LOOP_RESET and ALWAYS_MISSED stay as they are until setState
	 * is called from outside.
	 */
	public void update(long dt, WorldOfCricketBall ball) {
		switch (state) {
		case IDLE_STATE:
			if(anims[4].isAnimationOver()) {
				setState(LOOP_MOVE_STATE);
			}
			break;
		case LOOP_MOVE_STATE:
			if(ball.isBalllThrown()){
				setState(WAIT_STATE);
			}
			break;
			

		case LOOP_RESET_STATE:
			break;
			
		case WAIT_STATE:
			// A struck ball, or one whose shadow y is already smaller than the keeper's y, counts
			// as a miss.
			if (!ball.isStriked() && !(ball.getShadowY() < y)) {

					// Zones are tried in the order centre, left, right, dive left, dive right, so
					// a shared edge goes to the earlier zone. A ball in no zone leaves the state
					// at WAIT for the next frame.
					if (canTakeCatch(ball)) {
						if (canCatchCenter(ball)) {
							direction = DIRECTION_CENTER;
							if(ball.getZ() < KEEPAR_COLLISION_RECT_H/2){
								isLow = true;
							}else
								isLow = false;
							// The keeper snaps to the ball's x so the centre catch is drawn on the
							// ball.
							x = ball.getShadowX();
							setState(CATCH_COMBO_STATE);
						} else if (canCatchLeft(ball)) {
							direction = DIRECTION_LEFT;
							setState(CATCH_COMBO_STATE);
						} else if (canCatchRight(ball)) {
							direction = DIRECTION_RIGHT;
							setState(CATCH_COMBO_STATE);
						} else if(canCatchDiveLeft(ball)){
							direction = DIRECTION_LEFT_DIVE;
							setState(CATCH_COMBO_STATE);
						} else if(canCatchDiveRight(ball)){
							direction = DIRECTION_RIGHT_DIVE;
							setState(CATCH_COMBO_STATE);
						}
												
					} else {
						
						// Once the ball's shadow passes the tip line, tracking switches to the
						// ball for the rest of this delivery.
						if(ball.getShadowY() < tipY) {
							followTip = false;
						}
						if(followTip && tipSet) {
						  followTip = followX(tipX, dt, false);
						} 
						else {
							// Ball tracking slides: the keeper stops on the ball's x and faces
							// centre there.
							followX((int) ball.getShadowX(), dt, true);
							
						}
				
						
					}
			}else {
				setState(MISS_STATE);
			}
			
			break;
			
		case CATCH_COMBO_STATE:
			
			// Once the ball reaches the keeper's depth it is paused and hidden, so the catch
			// animation appears to hold it.
			if(ball.getShadowY() < y ){
				ball.setPause(true);
				ball.setHideBall(true);
			}
			
			// Each direction waits for its own catch animation, the same one paint shows, to end
			// before moving to the hold state.
			switch (direction) {
			case DIRECTION_CENTER:
				if(isLow){
					if (anims[10].isAnimationOver()) {
						state = CATCH_WAIT_STATE;
					}
				}else{
					if (anims[9].isAnimationOver()) {
						state = CATCH_WAIT_STATE;
					}	
				}
				break;
				
			case DIRECTION_LEFT:
				if (anims[6].isAnimationOver()) {
					state = CATCH_WAIT_STATE;
				}
				break;
				
			case DIRECTION_RIGHT:
				if (anims[5].isAnimationOver()) {
					state = CATCH_WAIT_STATE;
				}
				break;
				
			case DIRECTION_LEFT_DIVE:
				if (anims[11].isAnimationOver()) {
					state = CATCH_WAIT_STATE;
				}
				break;	
				
			case DIRECTION_RIGHT_DIVE:
				if (anims[12].isAnimationOver()) {
					state = CATCH_WAIT_STATE;
				}
				break;	

			}
			break;
		case CATCH_WAIT_STATE:
			
			// timeHolder is zero after reset, so the first update in this state stamps the start
			// time.
			if(timeHolder==0){
				timeHolder = System.currentTimeMillis();
			}
			
			long timeElepsed = System.currentTimeMillis() - timeHolder ;
			// After more than 1000 ms the listener is called, and it is called again on each later
			// update while the state stays here.
			if(timeElepsed>1000){
				listener.catchTaken();
			}
			
			break;
			
		case ALWAYS_MISSED:
			
			break;	
			

		}
	}
	
	
	/**
	 * Start of the catch hold in milliseconds; zero means the hold has not started.
	 */
	long timeHolder = 0;
	public void setTimeHolder(long timeHolder){
		this.timeHolder  = timeHolder;
		if(timeHolder!=0)
			 System.currentTimeMillis();
	}
	/**
	 * Until setTipX is called for a delivery, the keeper tracks the ball directly; reset clears
	 * this flag.
	 */
	boolean tipSet =  false;
	int tipX;
	public void setTipX(int tipX) {
		this.tipX = tipX;
		tipSet = true;
	}
	
	/**
	 * Depth at which tip tracking gives way to ball tracking.
	 */
	int tipY;
	public void setTipY(int tipY) {
		this.tipY = tipY;
	}
	
	
	boolean isBallCatchable = false;
	/**
	 * Estimates the milliseconds until the ball's shadow reaches the keeper's y as distance over
	 * speed. The ball counts as catchable when that time is within eight frames of the move
	 * animation. Example: distance 200 at speed 800 gives 0.25, that is 250 ms, which passes if
	 * ANIMATION_DELAY is 50 (limit 400). Once true, the flag stays true until reset. Zero speed
	 * with a positive distance gives infinity, so that ball is not catchable.
	 */
	public boolean canTakeCatch(WorldOfCricketBall ball) {

		double dist = (ball.getShadowY() - y);

		double velocity = Math.sqrt(ball.getVel_x() * ball.getVel_x()
				+ ball.getVel_y() * ball.getVel_y());
		double timeToReach = dist / velocity ;
		timeToReach = timeToReach * 1000;
		double timeToCatch = anims[0].ANIMATION_DELAY * 8;
		if (timeToReach <= timeToCatch)
			isBallCatchable = true;

		return isBallCatchable;
	}
	

	/**
	 * Steps x toward the target by MOVEMENT_SPEED * dt / 1000 pixels; for example, 88 px/s over 16
	 * ms moves 1.408 px. Direction is set to the side being moved toward, or to centre when
	 * already on the target. When moving right, an overshoot is clamped to the target, and with
	 * shouldSlide the keeper also faces centre on arrival.
	 */
	private boolean followX(int getShadowX, long dt, boolean shouldSlide) {
		
		if(x == getShadowX) {
			direction = DIRECTION_CENTER;
			return true;
			
		} else if(x < getShadowX) {
			x += MOVEMENT_SPEED * dt / 1000D;
			direction = DIRECTION_RIGHT;
			if(x > getShadowX) {
				x = getShadowX;
				if(shouldSlide) {
					direction = DIRECTION_CENTER;
				}
			}
			return true;
		} else if(x > getShadowX) {
			x -= (MOVEMENT_SPEED * dt / 1000D);
			direction = DIRECTION_LEFT;
			if(x < getShadowX ) {
				if(shouldSlide) {
					x = getShadowX;
					direction = DIRECTION_CENTER;
				}
			}
			return true;
		}
		return false;
		
	}

	/**
	 * All zone checks use the integer half-width 37 (74/2). Centre is x-37..x+37, left
	 * x-111..x-37, right x+37..x+111, dive left x-192..x-111 and dive right x+111..x+192. With
	 * x=681 the centre zone is 644..718. A ball flagged to collide fits no zone.
	 */
	private boolean canCatchCenter(WorldOfCricketBall ball) {

		if (ball.isWillCollide())
			return false;
		if (ball.getShadowX() <= x + KEEPAR_COLLISION_RECT_W / 2
				&& ball.getShadowX() >= x - KEEPAR_COLLISION_RECT_W / 2) {
			return true;
		}
		return false;
	}

	private boolean canCatchLeft(WorldOfCricketBall ball) {

		if(ball.isWillCollide())
			return false;
			
		if (ball.getShadowX() <= x - KEEPAR_COLLISION_RECT_W / 2
				&& ball.getShadowX() >= x - KEEPAR_COLLISION_RECT_W / 2
						- KEEPAR_COLLISION_RECT_W) {
			return true;
		}
		return false;
	}

	private boolean canCatchRight(WorldOfCricketBall ball) {

		if(ball.isWillCollide())
			return false;
		
		if (ball.getShadowX() >= x + KEEPAR_COLLISION_RECT_W / 2
				&& ball.getShadowX() <= x + KEEPAR_COLLISION_RECT_W / 2
						+ KEEPAR_COLLISION_RECT_W) {
			return true;
		}
		return false;
	}
	
	private boolean canCatchDiveLeft(WorldOfCricketBall ball) {

		if(ball.isWillCollide())
			return false;

		if (ball.getShadowX() <= x - KEEPAR_COLLISION_RECT_W / 2
				- KEEPAR_COLLISION_RECT_W
				&& ball.getShadowX() >= x - KEEPAR_COLLISION_RECT_W / 2
						- KEEPAR_COLLISION_RECT_W - getdiveWidth()) {
			return true;
		}
		return false;
	}

	private boolean canCatchDiveRight(WorldOfCricketBall ball) {

       if(ball.isWillCollide())
    	   return false;
		if (ball.getShadowX() >= x + KEEPAR_COLLISION_RECT_W / 2
				+ KEEPAR_COLLISION_RECT_W
				&& ball.getShadowX() <= x + KEEPAR_COLLISION_RECT_W / 2
						+ KEEPAR_COLLISION_RECT_W + getdiveWidth()) {
			return true;
		}
		return false;
	}
	
	
	
	/**
	 * Prepares for a new delivery; load() must have run first because every animation is reset
	 * here. The keeper restarts in LOOP_RESET_STATE, which update leaves as it is until setState
	 * moves it on.
	 */
	public void reset(boolean fromFast, boolean isFromLHS) {
		isCatchedByKeeper = false;
		for (int i = 0; i < anims.length; i++) {
			anims[i].reset();
		}
		followTip = true;
		setState(LOOP_RESET_STATE);
		timeHolder = 0;
		 
		
		// Fast deliveries place the keeper at y 125 instead of 170.
		if (fromFast) {
			 y = KY_FAST;
		} else {
			 y = KY_SPIN;
		}
		
		if(!isFromLHS){
			x = KX[1];
		}else
			x = KX[0];
		
		
		 isBallCatchable = false;
		 tipSet = false;
		
		
	}

	
	GTantra tantra;

	/**
	 * The palette follows the fielding side: the opponent's team when the user bats, the user's
	 * team otherwise. Play mode 3 overrides this with palette 16.
	 */
	public void load() {
		tantra = new GTantra();
		  if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
				tantra.setCurrentPallete(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
			}else{
				tantra.setCurrentPallete(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
			}
		  if(Constants.CURRENT_PLAY_MODE_STATE == 3){
			  tantra.setCurrentPallete(16);
		  }
		
		tantra.Load(
				GTantra
						.getFileByteDataInputStream(
								"/wicketkeeper.GT",
								CricketGameActivity.getInstance()), true, false,
				"wicketkeeper");

		// Animation i is animation i of the loaded sheet, matching the indices that paint and
		// update use.
		for (int i = 0; i < anims.length; i++) {
			anims[i] = new GAnim(tantra, i);
		}
		
	}

	/**
	 * After this, load must run again before paint, update or reset, since the animations are
	 * gone.
	 */
	public void unload() {
		tantra.unload();
		for (int i = 0; i < anims.length; i++) {
			anims[i] = null;
		}
	}
	
	 /**
	  * Changes only the state and does not rewind any animation; reset() does that.
	  */
	 public void setState(int state) {
		 this.state = state;
	 }
	 public void setCatchedByKeeper(boolean isCatchedByKeeper) {
		 this.isCatchedByKeeper = isCatchedByKeeper;
	 }
	    public boolean isCatchedByKeeper() {
	        return isCatchedByKeeper;
	    }

	
	
}
