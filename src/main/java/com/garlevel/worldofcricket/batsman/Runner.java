/*
 * Moves a running figure in a straight line toward a target and draws it and its shadow with an
 * animation picked by state. The fields x, y, targetX and targetY must hold the start and target
 * before init, which derives the velocity and the opposite deceleration from that heading. update
 * advances the figure by deltaTime milliseconds and tells the listener when the target is reached.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.Constants;

public class Runner {
	
	double x;
	double y;
	
	double startX;
	double startY;
	
	double targetX;
	double targetY;
	
	double speedX;
	double speedY;
	
	/**
	 * Speeds are in pixels per second, scaled to screen height: 190 px/s on a 1080-pixel-high
	 * screen.
	 */
	public static final int RUNNER_SPEED = Constants.SCREEN_HEIGHT  * 190/1080;
	double speed = RUNNER_SPEED;
	/**
	 * Deceleration, in pixels per second squared, on the same screen-height scale as the speed.
	 */
	double deacelaraion = Constants.SCREEN_HEIGHT  * 190/1080;
	
	double deacelaraionX;
	double deacelaraionY;
	
	// 0 = idle, 1 = running, 2 = running fast, 3 = decelerating
	int state = 0;
	RunnerListener listener;
	
	boolean runCompleted = false;
	GAnim runningAnimation;
	GAnim deacerationsAnimation;
	GAnim runningFastAnimation;
	
	GAnim deacerationsShadowAnimation;
	GAnim runningShadowAnimation;
	GAnim runningFastShadowAnimation;
	
	public int runningDirection = 0;

	
	public Runner(RunnerListener listener) {
		this.listener = listener;
	}
	
	public double getY() {
		return y;
	}
	
	public void init(GAnim startAnimation, GAnim deacerationsAnimation, GAnim runningShadowAnimation, GAnim deacerationsShadowAnimation){
		this.runningAnimation = startAnimation;
		// The fast-run and deceleration animations share one object, and so do their shadow
		// animations.
		this.deacerationsAnimation = this.runningFastAnimation = deacerationsAnimation;
		
		
		this.runningShadowAnimation = runningShadowAnimation;
		this.deacerationsShadowAnimation = this.runningFastShadowAnimation = deacerationsShadowAnimation;
		
		double angle = Math.atan2(targetY - y, targetX - x);
		
		speedX = speed * Math.cos(angle);
		speedY = speed * Math.sin(angle);
		
		deacelaraionX = -deacelaraion * Math.cos(angle);
		deacelaraionY = -deacelaraion * Math.sin(angle);
		
		runCompleted = false;
	}
	
	public void setRunningDirection(int runningDirection) {
		this.runningDirection = runningDirection;
	}
	
	public int getRunningDirection() {
		return runningDirection;
	}

	public void update(int deltaTime) {

		switch (state) {
		case 1:

			double distance = WorldOfCricketProjectHelper.getDistance(x, y, targetX , targetY);
			// Arrival means the gap is smaller than one frame's step; at 190 px/s and a 20 ms
			// frame, that step is 3.8 px.
			if(distance < (speed * deltaTime)/1000){
				deacerationsAnimation.reset();
				// The listener is called before x and y snap to the target, so during the callback
				// the runner still reports its position from before arrival.
				setState(0);
				runCompleted = true;
				listener.runCompleted(this);
				x = targetX;
				y = targetY;
				return;
			}
			x += (speedX * deltaTime)/1000;
			y += (speedY * deltaTime)/1000;
			
			break;
		
		case 2:
			
			distance = WorldOfCricketProjectHelper.getDistance(x, y, targetX , targetY);
			// Unlike state 1, there is no snap: the runner keeps this frame's step and then
			// decelerates past the target. The switch to state 3 stops the listener from firing
			// again.
			if(distance < (speed * deltaTime)/1000){
				setState(3);
				runCompleted = true;
				listener.runCompleted(this);
			}
			
			x += (speedX * deltaTime)/1000;
			y += (speedY * deltaTime)/1000;
			
			break;
			
			
		case 3:
			
			// Speed is measured before this frame's slowdown, and the position step also uses the
			// velocity from before the reduction. The runner goes idle once that speed falls below
			// the deceleration value.
			double runSpped = Math.sqrt(speedX * speedX + speedY * speedY);
			
			x += (speedX * deltaTime)/1000;
			y += (speedY * deltaTime)/1000;
			
			if(runSpped < deacelaraion){
				setState(0);
			}
			
			speedX += (deacelaraionX * deltaTime)/1000;
			speedY += (deacelaraionY * deltaTime)/1000;
			
			break;
		}
		

	}

	public void paint(Canvas canvas, Paint paint, int camX, int camY) {
		switch (state) {
		case 0:
			deacerationsAnimation.render(canvas, (int) x - camX, (int) y - camY, 0, false, paint);
			break;
		case 1:
			runningAnimation.render(canvas, (int) x - camX, (int) y - camY, 0, true, paint);
			break;
			
		case 2:
			runningFastAnimation.render(canvas, (int) x - camX, (int) y - camY, 0, true, paint);
			break;
		case 3:
			deacerationsAnimation.render(canvas, (int) x - camX, (int) y - camY, 0, true, paint);
			break;
		}
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Draws at the given screen coordinates with no camera offset. When idle, the call passes 1
	 * instead of 0 once a run has completed.
	 */
	public void paintShadowRun(Canvas canvas, Paint paint, int x, int y) {
		
		switch (state) {
		case 0:
			if(!runCompleted){
				deacerationsShadowAnimation.render(canvas, x, y, 0, false, paint);
			}else{
				deacerationsShadowAnimation.render(canvas, x, y, 1, false, paint);
			}
			break;
		case 1:
			runningShadowAnimation.render(canvas, x, y, 0, true, paint);
			break;
			
		case 2:
			runningFastShadowAnimation.render(canvas, x, y, 0, true, paint);
			break;
		case 3:
			deacerationsShadowAnimation.render(canvas, x, y, 0, true, paint);
			break;
		}
		
	}

}
