/*
 * Plays a full-screen black wipe. The fill grows to cover the screen, holds while the game view is
 * reset underneath, then shrinks away. setCallResetTheView picks the effect and switches the
 * engine to state 35. reset arms the growing phase, and paint advances the wipe each frame by the
 * elapsed time. Once the screen is covered, resetTheGameView resets the view and score board, and
 * resetMoveOut starts the shrinking phase. When that phase ends, setNextState sets the engine to
 * state 26.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;

public class ResetViewScreen {

	private static ResetViewScreen instance;
	private long	dt;
	int				startX, startY, endX, endY;
	int				counter = 0;
	int				maxCounter = 2;
	int				effectType = 0;

	private int		xdistance = 0, ydistance = 0;
	private int		maxXdistance = 0, maxYdistance = 0;
	private int		xSpeed = 0, ySpeed = 0;
	private int		maxDelay;

	/**
	 * moveIn is the growing phase and moveOut the shrinking one. paint draws nothing while both
	 * are false, so reset() must run before the wipe appears.
	 */
	boolean			moveIn = false, moveOut = false;
	/**
	 * False while growing. resetMoveOut sets it, so the end of the shrinking phase calls
	 * setNextState instead of counting frames.
	 */
	private boolean	isSecondEffect = false;
	private long	time;

	boolean			callResetTheView = false;
	boolean			callAfterBallThrown = false;

	public static ResetViewScreen getInstance() {
		if (instance == null) {
			instance = new ResetViewScreen();
		}
		return instance;
	}

	public ResetViewScreen() {

	}

	public void update() {

	}

	public void paint(Canvas c, Paint paintObject) {

		// Milliseconds since the previous paint, or since reset/resetMoveOut for the first frame
		// of a phase.
		this.dt = System.currentTimeMillis() - time;

		Tinter.getInstance().getNormalPaint().setColor(0xff000000);

		if (moveIn) {

			// !isSecondEffect keeps this branch running after full coverage, so the completion
			// step repeats each frame. Counter goes from 0 to 1; at 1 the view is reset and
			// counter becomes 2; then resetMoveOut runs. The screen stays black for those frames.
			if (xdistance < maxXdistance || ydistance < maxYdistance || !isSecondEffect) {

				switch (effectType) {
				case 0:
					GraphicsUtil.fillRect(startX, startY, startX + xdistance, Constants.SCREEN_HEIGHT, c, Tinter.getInstance().getNormalPaint());
					break;
				case 1:
					GraphicsUtil.fillRect(startX, startY, Constants.SCREEN_WIDTH, startY + ydistance, c, Tinter.getInstance().getNormalPaint());
					break;
				case 2:
					// Triangle with corners at the origin, (xdistance, 0) and (0, ydistance). Legs
					// of twice the screen size put the hypotenuse through the far corner, since
					// x/2W + y/2H = 1 at (W, H).
					GraphicsUtil.fillPoly(c, Tinter.getInstance().getNormalPaint(), startX, startY, xdistance, startY, startX, ydistance, startX, startY);
					break;
				}

				if (xdistance < maxXdistance) {
					xdistance += getXSpeed();
				}
				if (ydistance < maxYdistance) {
					ydistance += getYSpeed();
				}

				if (xdistance >= maxXdistance && ydistance >= maxYdistance) {
					if (!isSecondEffect) {
						if (counter == 1) {
							resetTheGameView();
						}

						if (counter < maxCounter) {
							counter++;
						} else {
							resetMoveOut();
						}

					} else {
						setNextState();
					}

				}
			}
		} else if (moveOut) {

			if (xdistance > 0 || ydistance > 0 || !isSecondEffect) {

				switch (effectType) {
				case 0:
					// Keeps the right edge and moves the left edge rightward as xdistance falls,
					// so the wipe leaves in the direction it came in.
					GraphicsUtil.fillRect(endX - xdistance, startY, endX, endY, c, Tinter.getInstance().getNormalPaint());
					break;
				case 1:
					GraphicsUtil.fillRect(startX, endY - ydistance, endX, endY, c, Tinter.getInstance().getNormalPaint());
					break;
				case 2:
					GraphicsUtil.fillPoly(c, Tinter.getInstance().getNormalPaint(), endX, endY, endX - xdistance, endY, endX, endY - ydistance, endX, endY);
					break;
				}

				if (xdistance > 0) {
					xdistance -= getXSpeed();
				}
				if (ydistance > 0) {
					ydistance -= getYSpeed();
				}

				if (xdistance <= 0 && ydistance <= 0) {

					if (!isSecondEffect) {
						if (counter == 0) {
							resetTheGameView();
						}

						if (counter < maxCounter) {
							counter++;
						} else {
							resetMoveOut();
						}

					} else {
						setNextState();
					}
				}
			}

		}
		time = System.currentTimeMillis();
	}

	// Speed scaled by the time elapsed since the last frame
	private int getXSpeed() {

		// xSpeed is pixels per maxDelay ms. With xSpeed 20 and maxDelay 12, dt 6 gives 20 * 6 / 12
		// = 10 px, and dt 24 gives 20 * (24 + 12) / 12 = 60 px.
		if (this.dt > maxDelay) {
			return (int) (this.xSpeed * (this.dt + maxDelay) / maxDelay);
		}
		return (int) (this.xSpeed * this.dt / maxDelay);
	}

	private int getYSpeed() {
		if (this.dt > maxDelay) {
			return (int) (this.ySpeed * (this.dt + maxDelay) / maxDelay);
		}
		return (int) (this.ySpeed * this.dt / maxDelay);
	}

	public void reset() {

		this.counter = 0;
		this.isSecondEffect = false;
		switch (effectType) {
		case 0:
			this.moveIn = true;
			this.moveOut = false;
			this.startX = 0;
			this.startY = 0;
			this.xdistance = 0;
			this.ydistance = 0;
			this.xSpeed = Constants.SCREEN_WIDTH / 50;
			this.maxDelay = 12;
			this.ySpeed = 0;
			this.maxXdistance = Constants.SCREEN_WIDTH;
			this.maxYdistance = 0;
			// The target is one step beyond the screen size, so the last increment carries the
			// fill past the edge before completion is detected.
			this.maxXdistance += xSpeed;
			this.maxYdistance += ySpeed;
			break;

		case 1:
			this.moveIn = true;
			this.moveOut = false;
			this.startX = 0;
			this.startY = 0;
			this.xdistance = 0;
			this.ydistance = 0;
			this.xSpeed = 0;
			this.ySpeed = Constants.SCREEN_HEIGHT / 50;
			this.maxDelay = 12;
			this.maxXdistance = 0;
			this.maxYdistance = Constants.SCREEN_HEIGHT;
			this.maxXdistance += xSpeed;
			this.maxYdistance += ySpeed;
			break;
		case 2:
			this.moveIn = true;
			this.moveOut = false;
			this.startX = 0;
			this.startY = 0;
			this.xdistance = 0;
			this.ydistance = 0;
			this.xSpeed = Constants.SCREEN_WIDTH / 50;
			this.ySpeed = Constants.SCREEN_HEIGHT / 50;
			this.maxDelay = 10;
			this.maxXdistance = Constants.SCREEN_WIDTH << 1;
			this.maxYdistance = Constants.SCREEN_HEIGHT << 1;
			this.maxXdistance += xSpeed;
			this.maxYdistance += ySpeed;
			break;
		}

		time = System.currentTimeMillis();
	}

	public void onBackPressed() {

	}

	public void setCallResetTheView(int effectType, boolean callResetTheView, boolean callAfterBallThrown) {
		// The effect comes from getRandomNumber(0, 3). The switches in paint, reset and
		// resetMoveOut draw only for 0, 1 and 2.
		this.effectType = WorldOfCricketProjectHelper.getRandomNumber(0, 3);
		this.callResetTheView = callResetTheView;
		this.callAfterBallThrown = callAfterBallThrown;
		WorldOfCricketEngine.setWorldOfCricketEngineState(35);
	}

	public void setNextState() {
		WorldOfCricketEngine.setWorldOfCricketEngineState(26);
		// Moves the pause button out only when FtueManager is on with state 17 and the current
		// bowler has thrown exactly five balls.
		if (FtueManager.getInstance().isFtueOn() && WorldOfCricketEngine.getInstance().getCurrentBowler().getBallsThrown() == 5 && FtueManager.getInstance().getCurrentFtueState() == 17) {
			WorldOfCricketEngine.getInstance().pauseButtonMoveOut();
		}

		// One-shot: cleared after use, so afterBallThrown runs again only if setCallResetTheView
		// sets the flag again.
		if (callAfterBallThrown) {
			WorldOfCricketEngine.getInstance().afterBallThrown(false);
			callAfterBallThrown = false;
		}
	}

	public void resetTheGameView() {
		// The flag makes the view and score board reset once per transition, even though both the
		// completion step and resetMoveOut call this.
		if (callResetTheView) {
			WorldOfCricketEngine.getInstance().resetTheView(true, false);
			WorldOfCricketEngine.getInstance().getScoreBoard().resetScoreBoardAfterBallThrown();
			callResetTheView = false;
		}
	}

	public void resetMoveOut() {
		this.isSecondEffect = true;
		resetTheGameView();
		switch (effectType) {
		case 0:
			this.moveIn = false;
			this.moveOut = true;
			this.endX = Constants.SCREEN_WIDTH;
			this.endY = Constants.SCREEN_HEIGHT;
			this.xSpeed = Constants.SCREEN_WIDTH / 50;
			this.maxDelay = 12;
			this.ySpeed = 0;
			this.maxXdistance = Constants.SCREEN_WIDTH;
			this.maxYdistance = 0;
			this.xdistance = this.maxXdistance;
			this.ydistance = this.maxYdistance;
			break;

		case 1:
			this.moveIn = false;
			this.moveOut = true;
			this.endX = Constants.SCREEN_WIDTH;
			this.endY = Constants.SCREEN_HEIGHT;
			this.xSpeed = 0;
			this.ySpeed = Constants.SCREEN_HEIGHT / 50;
			this.maxDelay = 12;
			this.maxXdistance = 0;
			this.maxYdistance = Constants.SCREEN_HEIGHT;
			this.xdistance = this.maxXdistance;
			this.ydistance = this.maxYdistance;
			break;
		case 2:
			this.moveIn = false;
			this.moveOut = true;
			this.endX = Constants.SCREEN_WIDTH;
			this.endY = Constants.SCREEN_HEIGHT;
			this.xSpeed = Constants.SCREEN_WIDTH / 50;
			this.ySpeed = Constants.SCREEN_HEIGHT / 50;
			this.maxDelay = 10;
			this.maxXdistance = Constants.SCREEN_WIDTH << 1;
			this.maxYdistance = Constants.SCREEN_HEIGHT << 1;
			this.maxXdistance += xSpeed;
			this.maxYdistance += ySpeed;
			this.xdistance = this.maxXdistance;
			this.ydistance = this.maxYdistance;
			break;
		}

		time = System.currentTimeMillis();
	}
}
