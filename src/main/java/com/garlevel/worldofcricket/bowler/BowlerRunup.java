/*
 * Plays a bowler's run-up animation at the delivery's release x and catches the moment the ball
 * leaves the hand. init must run before paint, because it stores the bowler and animation and
 * clears the finished and thrown flags. setListener must be called before the release frame
 * arrives, since update calls the listener directly. Each paint draws the current frame, pausing
 * it while KeeparManager.keeparAnimLoop is false, and then calls update. update records the
 * release point once and marks the run-up over when the animation ends.
 */
package com.garlevel.worldofcricket.bowler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.keepar.KeeparManager;

public class BowlerRunup {
	GAnim animRun;

	Bowler bowler;

	int x;

	int throwX;
	

	int throwY;

	private boolean isOver = false;
	

	boolean ballThrown = false;

	float lastDiff = 0f;
	
	long holdCheckTime = 0;

	ThrowBallListener listener;

	int recordX;

	int recordY;

	int throwHeight;
	
	
	public final static float[] START_PERCENT = {100, 130};
	public final static float[] END_PERCENT = {100, 105};
	public void init(Bowler bowler, GAnim animRun){
		Delivery delivery = bowler.getCurrentDelivey();
		isOver = false;
		x = delivery.getBowlerX();
	
		this.bowler = bowler;
		this.animRun = animRun;
		this.animRun.setFPSDelay(76);
		scale = 1.0f;
		// Clearing ballThrown lets the release fire again for the new delivery.
		ballThrown = false;

		animRun.reset();
	}

	public void setListener(ThrowBallListener listener) {
		this.listener = listener;

	}

	float scale = 1f;
	
	float time = -1;

	public void paint(Canvas c, Paint p, float fps) {

		p.setAlpha(255);

		if (!KeeparManager.keeparAnimLoop) {
			animRun.setPause(true);
		} else {
			animRun.setPause(false);
		}

		animRun.render(c, x, GameConstants.BALL_RELEASE_Y, 0, false, p);
		if(animRun.getCurrentFrameIndex() == 2) {
		}
		update(fps);
	}

	public float getX() {
		return x;
	}
	
	public int getThrowX(){
		
		return throwX;
	}
	
	public int getThrowY(){
		return throwY;
	}
	/**
	 * Moves the given animation to this bowler type's throw frame and returns that frame's
	 * collision-rect x. This is an offset from the render x, as update adds it to x, and the
	 * animation is left on that frame.
	 */
	public int getStaticThrowX(GAnim gAnim, Bowler b){
		gAnim.setCurrentFrame(GameConstants.BALLER_TROW_FRAME_INDEX[b.getBowlerTypeSafe()]);
		return gAnim.getCollisionRectX(GameConstants.BALLER_TROW_FRAME_INDEX[b.getBowlerTypeSafe()]);
	}
	
	/**
	 * Same frame selection as getStaticThrowX, but returns the magnitude of the collision-rect y,
	 * so an offset above the anchor still gives a positive height.
	 */
	public int getStaticThrowHeight(GAnim gAnim, Bowler b){
		gAnim.setCurrentFrame(GameConstants.BALLER_TROW_FRAME_INDEX[b.getBowlerTypeSafe()]);
		return Math.abs(gAnim.getCollisionRectY(GameConstants.BALLER_TROW_FRAME_INDEX[b.getBowlerTypeSafe()]));
	}
	
	public int getThrowHeight(){
		return throwHeight;
	}

	public void update(float fps) {

		if (!isOver) {
			// The release is taken one frame after the throw frame, so the throw frame has already
			// been shown. If the throw frame index is 4, release happens while frame 5 is current,
			// using frame 4's rect. ballThrown keeps this to a single call even if frame 5 lasts
			// several updates.
			if (!ballThrown && animRun.getCurrentFrameIndex() == GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()] + 1) {
				throwX = x + animRun.getCollisionRectX(GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()]);
				throwY = GameConstants.BALL_RELEASE_Y;
				throwHeight = Math.abs(animRun.getCollisionRectY(GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()]));
				// The record copies keep the release point.
				recordX = throwX;
				recordY = throwY;
				listener.ballThrown();
				ballThrown = true;
				
			}

			// Once isOver is set, update does nothing more until init runs again.
			if (animRun.isAnimationOver()) {
				isOver = true;
			}

		}
	}

}
