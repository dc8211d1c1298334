/*
 * Draws and drives the on-screen shot-direction dial. Each frame `paint` refreshes the tutorial
 * target angles, slides the dial up from below the screen, and draws the circle, mini fielders,
 * label and the arrow rotated by `angle`. When direction help is on, it also draws a guide arrow
 * that sweeps toward the target. Touch handlers set `angle` from the pointer's slope around the
 * dial centre. The hit tests use the unshifted dial position. While `disableDial` is set, touches
 * on the dial only raise a timed restriction message.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.FtueMessege;
import com.garlevel.worldofcricket.score.ScoreChecker;

public class Dial {

	/**
	 * Static, so one flag is shared by every dial. When set, the pointer handlers never change the
	 * angle.
	 */
	public static boolean disableDial = false;
	int paddingX = GameConstants.DIAL_PADDING_X;
	int paddingY = GameConstants.DIAL_PADDING_Y;

	int anchorX = GameConstants.ARROW_IMAGE_ANCHOR_X;
	int anchorY = GameConstants.ARROW_IMAGE_ANCHOR_Y;

	/**
	 * Arrow rotation in degrees, passed straight to `Canvas.rotate` around the dial centre.
	 */
	double angle = 135;
	boolean drag = false;
	boolean hasSetTheAngle = false;
	private boolean hasPressedDial = false;

	long counter = 0;
	float autoSelectCounter = 0;
	private int angleToFollow = 0;

	// --------------------------- help variables---------------------

	boolean hasReset = false;
	int helpAngle = 0;
	long timeHolder = System.currentTimeMillis();
	boolean displaySetHelper = false;
	boolean displaySetHelperFirstHalfCompleted = false;
	/**
	 * Angle of the sweeping guide arrow, moved step by step toward `helpAngle` by `paintHelp`.
	 */
	double angleUpdator;
	boolean isDraggingForWithinHelp = false;
	// ----------------------------------------------------------------------

	private boolean showRestrictMessage = false;
	private long restrictTimeMessage = 0;
	FtueMessege ftueMessegepopup = new FtueMessege();
	
	boolean autoSetDial = false;
	double autoSetAngle = 0;
	long holderAutoSet = 0;
	long timeHolderForAutoAngleSet = 0;
	
	/**
	 * Ignored while the tutorial has thrown two balls or fewer. Otherwise the angle is set
	 * directly to the given value.
	 */
	public void setAutoSetAngle(int angle) {
		if(FtueManager.getInstance().getBallsThrown() <= 2){
			return;
		}
		autoSetDial = true;
		autoSetAngle = angle;
		holderAutoSet = System.currentTimeMillis();
		this.angle = angle;
		autoSetDial = false;
	}

	/**
	 * While `autoSetDial` is set, turns `angle` toward `autoSetAngle` at 120 degrees per second of
	 * time since the previous call. For example, 50 ms gives a 6 degree step. It stops once the
	 * remaining gap is smaller than that step.
	 */
	private void autoSetAngle(){
		if(autoSetDial){
			double timeDiff = (System.currentTimeMillis() - holderAutoSet )  * 120 /1000d; 
			double d = timeDiff; // dial angle update speed
			if (WorldOfCricketProjectHelper.AngleDifference(angle, autoSetAngle) < d) {
				autoSetDial = false;
			}else{
				if (WorldOfCricketProjectHelper.isGoClockWise(angle, autoSetAngle)) {
					d = d * (double) (-1);
				}
				angle += d;
			}
			holderAutoSet = System.currentTimeMillis();
		}
	}
	
	/**
	 * Restarts the guide sweep from the dial's current angle and marks it reset, so `paintHelp`
	 * does not restart it again on the next frame.
	 */
	private void resetHelp() {
		isDraggingForWithinHelp = false;
		hasReset = true;
		displaySetHelperFirstHalfCompleted = false;
		timeHolder = System.currentTimeMillis();
		displaySetHelper = false;
		angleUpdator = angle;
	}

	/**
	 * Suppressed while the player drags inside the dial, and reset 150 ms after the last such
	 * drag. Otherwise two phases alternate. First, a faint arrow sweeps from `angleUpdator` toward
	 * `helpAngle` with a swipe animation at its tip. Then, once it arrives, the target arrow shows
	 * brighter: with the animation for 350 ms, then alone until 1200 ms, and then the sweep
	 * restarts.
	 */
	public void paintHelp(Canvas c, Paint paintObject, int _x, int _y, int x, int y) {
		if (isDraggingForWithinHelp && (System.currentTimeMillis() - timeHolder > 150)) {
			resetHelp();
		} else {
			if (isDraggingForWithinHelp) {
				return;
			}
		}

		if (displaySetHelper) {
			if (!displaySetHelperFirstHalfCompleted && (System.currentTimeMillis() - timeHolder > 350)) {
				displaySetHelperFirstHalfCompleted = true;
			} else {
				if (displaySetHelperFirstHalfCompleted && (System.currentTimeMillis() - timeHolder > 1200)) {
					displaySetHelper = false;
				}
			}
			paintObject.setAlpha(150);
			c.save();
			c.rotate(helpAngle, Constants.DIAL_CIRCLE.getWidth() / 2 + _x, Constants.DIAL_CIRCLE.getHeight() / 2 + _y);
			c.drawBitmap(Constants.DIAL_ARROW.getImage(), x, y, paintObject);
			c.restore();
			if (!displaySetHelperFirstHalfCompleted) {
				int r = GameConstants.DIRECTION_ARROW_HELP_RADIUS;
				float _newX = Constants.DIAL_CIRCLE.getWidth() / 2 + _x;
				float _newY = Constants.DIAL_CIRCLE.getHeight() / 2 + _y;

				_newX = (int) (_newX + r * Math.cos(Math.toRadians(angleUpdator)));
				_newY = (int) (_newY + r * Math.sin(Math.toRadians(angleUpdator)));

				ENAnimation anim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(12);
				anim.render(c, (int) _newX, (int) (_newY), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false);
			}
		} else {
			if (!hasReset) {
				resetHelp();
			}

			// The step is the whole-degree part of elapsed ms × 7 / 1000, counted from
			// `timeHolder`. So 500 ms gives 3, and the step grows the longer the sweep runs.
			float d = ((System.currentTimeMillis() - timeHolder) * 7 / (1000));
            if (WorldOfCricketProjectHelper.AngleDifference(angleUpdator, helpAngle) < d) {
               	displaySetHelper = true;
               	hasReset = false;
               	timeHolder = System.currentTimeMillis();
            } else {
            	// The turning direction is chosen from the dial's real angle, not from the guide's
            	// position.
            	if (WorldOfCricketProjectHelper.isGoClockWise(angle, helpAngle)) {
            		d = d * (-1);
            	}
                angleUpdator += d;
            }

			c.save();
			paintObject.setAlpha(80);
			c.rotate((int) angleUpdator, Constants.DIAL_CIRCLE.getWidth() / 2 + _x, Constants.DIAL_CIRCLE.getHeight() / 2 + _y);
			c.drawBitmap(Constants.DIAL_ARROW.getImage(), x, y, paintObject);
			c.restore();

			c.save();
			paintObject.setAlpha(80);
			c.rotate(helpAngle, Constants.DIAL_CIRCLE.getWidth() / 2 + _x, Constants.DIAL_CIRCLE.getHeight() / 2 + _y);
			c.drawBitmap(Constants.DIAL_ARROW.getImage(), x, y, paintObject);
			c.restore();

			int r = GameConstants.DIRECTION_ARROW_HELP_RADIUS;
			float _newX = Constants.DIAL_CIRCLE.getWidth() / 2 + _x;
			float _newY = Constants.DIAL_CIRCLE.getHeight() / 2 + _y;

			_newX = (int) (_newX + r * Math.cos(Math.toRadians(angleUpdator)));
			_newY = (int) (_newY + r * Math.sin(Math.toRadians(angleUpdator)));

			ENAnimation anim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(12);
			anim.render(c, (int) _newX, (int) (_newY), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, false);
		}

		// Once the player's dial is within 10 degrees of the target, the listener is notified each
		// frame and any drag is ended.
		if (WorldOfCricketProjectHelper.AngleDifference(angle, angleToFollow) < 10) {
			ScoreChecker.getInst().getListener().onUserSelectedCorrectHelpAngle();
			drag = false;
		}
	}

	public void paint(Canvas c, Paint paintObject, WorldOfCricketBall ball, boolean paintDial) {
		// Runs every frame, so the tutorial targets follow the current ball count and the
		// striker's handedness.
		setTheAnglesToFollow();
		paintObject.setAlpha(255);
		update();

		int _x = paddingX;
		// The dial sits bottom-left, `paddingX` in and `paddingY` up from the screen bottom.
		// `yShifter` pushes it down during the slide-in.
		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();

		if (getyShifter() != 0) {
			_y += getyShifter();
		}

		if (WorldOfCricketEngine.getInstance().isEnableDialDirectionHelp()) {
			Tinter.getInstance().paintAplha(c, 180, Tinter.getInstance().getNormalPaint());
		}
		
		c.drawBitmap(Constants.DIAL_CIRCLE.getImage(), _x, _y, paintObject);
		int _r = GameConstants.MINI_DIAL_RADIUS;

		FielderManager.getInstance().paintMiniFielders(c, paintObject, (int) (_x + (Constants.DIAL_CIRCLE.getWidth() / 2 - _r)),
				(int) (_y + (Constants.DIAL_CIRCLE.getHeight() / 2 - _r)), _r, ball);
		Constants.ARIAL_B.setColor(0x62);
		int x = _x + Constants.DIAL_CIRCLE.getWidth() / 2;
		// With the extra half-dial height added when drawing, the label lands at the circle's
		// bottom edge.
		int y = _y + Constants.DIAL_CIRCLE.getHeight() / 2 + (Constants.ARIAL_B.getStringHeight(StringConstant.SHOT_DIRECTION) >> 1);
		Constants.ARIAL_B.drawString(c, StringConstant.SHOT_DIRECTION, x, y + Constants.DIAL_CIRCLE.getHeight() / 2, 20, paintObject);

		// Offsets the arrow bitmap so that its anchor point sits on the circle centre, the pivot
		// of the rotation.
		int x3 = _x + Constants.DIAL_CIRCLE.getWidth() / 2 - anchorX;
		int y3 = _y + Constants.DIAL_CIRCLE.getHeight() / 2 - anchorY;

		if (paintDial) {
			c.save();
			c.rotate((int) angle, Constants.DIAL_CIRCLE.getWidth() / 2 + _x, Constants.DIAL_CIRCLE.getHeight() / 2 + _y);
			c.drawBitmap(Constants.DIAL_ARROW.getImage(), x3, y3, paintObject);
			c.restore();
		}
		
		// Runs after the arrow is drawn, so any change shows on the next frame.
		autoSetAngle();

		if (WorldOfCricketEngine.getInstance().isEnableDialDirectionHelp()) {
			paintHelp(c, paintObject, _x, _y, x3, y3);
			ftueMessegepopup.setMessege(StringConstant.FTUE_CHANGE_SHOT_DIRECTION);
			ftueMessegepopup.setX_pos(_x);
			// Places the tutorial popup above the dial, its own height plus a quarter of
			// `paddingY` higher.
			ftueMessegepopup.setY_pos(_y - (ftueMessegepopup.getHeight() + (paddingY >> 2)));
			ftueMessegepopup.paintFtueMessge(c, paintObject);
		}

		if (showRestrictMessage) {
			Constants.ARIAL_N.setColor(0x53);
			int shift = Constants.DIAL_CIRCLE.getWidth() * 10 / 100;
			Constants.ARIAL_N.drawPage(c, StringConstant.Restricted_for_tutorial, _x + shift, _y,
					Constants.DIAL_CIRCLE.getWidth() - (shift * 2), Constants.DIAL_CIRCLE.getHeight(), 0x110, paintObject);
			// The restriction message stays up for 1000 ms after `enableRestrictMsg` last fired.
			if (System.currentTimeMillis() - restrictTimeMessage > 1000) {
				showRestrictMessage = false;
			}
		}

	}
	
	/**
	 * Forces the tutorial target to 90 degrees, mirrored for a left-handed striker, and restarts
	 * the guide from the current angle.
	 */
	public void patchFix() {
		angleToFollow = 90;
		if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
			angleToFollow = (int) WorldOfCricketProjectHelper.xFlipAngle(angleToFollow);
		}
		helpAngle = angleToFollow;
		angleUpdator = angle;
	}
	
	boolean lastBatsmanDirection = false;
	/**
	 * Tutorial ball 1 targets 0 degrees and ball 2 targets 90, both mirrored by `xFlipAngle` for
	 * left-handers. Ball 0 instead resets the dial itself to 135 degrees, also mirrored.
	 * `helpAngle` always takes the target. The guide restarts only when the striker's handedness
	 * differs from the value recorded for balls 1 or 2.
	 */
	public void setTheAnglesToFollow() {
		if (FtueManager.getInstance().getBallsThrown() == 1) {
			angleToFollow = 0;
			if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				angleToFollow = (int) WorldOfCricketProjectHelper.xFlipAngle(angleToFollow);
			}
			lastBatsmanDirection = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
		} else if (FtueManager.getInstance().getBallsThrown() == 2) {
			angleToFollow = 90;
			if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				angleToFollow = (int) WorldOfCricketProjectHelper.xFlipAngle(angleToFollow);
			}
			lastBatsmanDirection = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
		}else if (FtueManager.getInstance().getBallsThrown() == 0) {
			angle = 135;
			if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				angle = (int) WorldOfCricketProjectHelper.xFlipAngle(angle);
			}
		}
		helpAngle = angleToFollow;
		if( (helpAngle != angleToFollow) || (lastBatsmanDirection != WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded())){
			angleUpdator = angle;
		}
	}

	/**
	 * Clears the per-ball selection state. It leaves `angle` as it is.
	 */
	public void reset() {
		hasSetTheAngle = false;
		counter = 0;
		autoSelectCounter = 0;
		hasPressedDial = false;
		timeHolderForAutoAngleSet = -1;
	}

	public boolean hasDraggedDial() {
		return drag;
	}

	public void paint(Canvas c, Paint paintObject, WorldOfCricketBall ball) {
		paint(c, paintObject, ball, true);
	}

	long longTimerLastRelease = -1;
	/**
	 * A touch within 300 ms of a drag ending on the dial is ignored. After a release with no drag,
	 * the stamp is -1, so the message always shows.
	 */
	private void enableRestrictMsg() {
		if (System.currentTimeMillis() - longTimerLastRelease < 300) { // if the release or touch interval is less than 300milisec then the call will be neglected
			return;
		}
		showRestrictMessage = true;
		restrictTimeMessage = System.currentTimeMillis();
	}
	
	/**
	 * Uses the same circle test as the pointer handlers. The caller learns whether the touch hit
	 * the dial, and a hit also triggers the restriction message.
	 */
	public boolean checkPointerCollisionForRestriction(int x, int y) {
		int _x = paddingX;
		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();

		int x2 = _x + Constants.DIAL_CIRCLE.getWidth() / 2;
		int y2 = _y + Constants.DIAL_CIRCLE.getHeight() / 2;

		if (WorldOfCricketProjectHelper.isPointInCircle(x2, y2, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)) {
			enableRestrictMsg();
			return true;
		}
		return false;
	}

	public boolean pointerPressed(int x, int y) {
		int _x = paddingX;
		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();

		int x2 = _x + Constants.DIAL_CIRCLE.getWidth() / 2;
		int y2 = _y + Constants.DIAL_CIRCLE.getHeight() / 2;
		if (disableDial) {
			if (WorldOfCricketProjectHelper.isPointInCircle(x2, y2, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)) {
				enableRestrictMsg();
			}
			return false;
		}

		if (WorldOfCricketProjectHelper.isPointInCircle(x2, y2, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)) {
			autoSetDial = false;
			hasPressedDial = true;

			drag = true;
			// Only a touch inside the circle starts a drag. The angle jumps straight to the touch
			// direction as whole degrees, cancelling any automatic turning.
			angle = (int) Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(x2, y2, x, y));
			return true;
		}
		return false;
	}

	public boolean pointerDragged(int x, int y) {
		int _x = paddingX;
		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();

		int x2 = _x + Constants.DIAL_CIRCLE.getWidth() / 2;
		int y2 = _y + Constants.DIAL_CIRCLE.getHeight() / 2;
		if (disableDial) {
			if (WorldOfCricketProjectHelper.isPointInCircle(x2, y2, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)) {
				enableRestrictMsg();
			}
			return false;
		}

		if (WorldOfCricketProjectHelper.isPointInCircle(x2, y2, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)) {
			// Records drag activity so that `paintHelp` hides the guide until 150 ms after the
			// last drag.
			isDraggingForWithinHelp = true;
			timeHolder = System.currentTimeMillis();
		}

		// If the batsman is being moved and the drag enters the dial, the touch is handed over: a
		// dial drag starts and the batsman's move is released.
		if (!drag && WorldOfCricketEngine.getInstance().getBatsmanObj().isMoveBatsman()) {
			if (pointerPressed(x, y)) {
				WorldOfCricketEngine.getInstance().getBatsmanObj().pointerReleasedMatsmanMove(x, y);
			}
		}
		// The drag zone extends the dial box by 30% of its height on each side. For a 200 px dial,
		// that is 60 px. Outside this zone a drag stays active but the angle freezes.
		int extraSize = Constants.DIAL_CIRCLE.getHeight() * 60 / 100 / 2;
		if (Util.isInRect(_x - extraSize, _y - extraSize, Constants.DIAL_CIRCLE.getWidth() + extraSize * 2, Constants.DIAL_CIRCLE.getHeight()
				+ extraSize * 2, x, y)) {
			if (drag) {
				autoSetDial = false;
				angle = (int) Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(x2, y2, x, y));
				return true;
			}

		}

		return false;
	}

	public boolean pointerReleased(int x, int y) {
		// Reports whether a dial drag was in progress. Only a real drag marks the angle as chosen
		// and stamps the release time used by `enableRestrictMsg`.
		boolean result = drag;
		if (drag) {
			autoSetDial = false;
			hasSetTheAngle = true;
			longTimerLastRelease = System.currentTimeMillis();
		} else {
			longTimerLastRelease = -1;
		}
		drag = false;
		return result;
	}

	public int getAngle() {
		// Adds 360 once and stores the result, so -45 becomes 315. The value is then truncated to
		// whole degrees.
		if (angle < 0) {
			angle += 360;
		}
		return (int) angle;
	}

	public boolean isHasSetTheAngle() {
		return true;
	}

	/**
	 * In engine state 26, the first call stamps `timeStored`. Over the next 1100 ms the shift
	 * eases from `maxShifter` down to 0, sliding the dial up into place. `setDefaultShifter` must
	 * run first to rearm it.
	 */
	private void update() {
		if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 26) {
			if (!resetShift) {
				timeStored = System.currentTimeMillis();
			}
			resetShift = true;
			long delay = (System.currentTimeMillis() - timeStored);
			if (delay > 1100) {
				setyShifter(0);
				isShiftingEnabeled = false;
			} else {
				setyShifter((int) WorldOfCricketProjectHelper.easeOut(maxShifter, 0, delay / 1100F));

				isShiftingEnabeled = true;
			}

		}
	}

	public void setDefaultShifter() {

		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
		// Equals `paddingY` plus the dial height, enough to push the dial fully below the screen.
		// For example, 20 + 200 = 220.
		maxShifter = Constants.SCREEN_HEIGHT - _y;
		setyShifter(maxShifter);
		isShiftingEnabeled = false;
		resetShift = false;
	}

	int yShifter = 0;
	private boolean isShiftingEnabeled = false;
	int maxShifter = 0;
	boolean resetShift = false;
	long timeStored;

	public int getyShifter() {
		return yShifter;
	}

	/**
	 * Negative values are clamped to 0 through one recursive call.
	 */
	public void setyShifter(int yShifter) {
		this.yShifter = yShifter;
		
		if(getyShifter() < 0){
			setyShifter(0);
		}
	}

	public boolean isShiftingEnabeled() {
		return isShiftingEnabeled;
	}
}
