/*
 * Judges the outcome of one delivery from the ball's per-frame state and reports it to a single
 * ScoreListener: boundaries, bowled, LBW or body hit, wides, a predicted six and perfect timing,
 * plus run-outs, catches and runs passed in by other code. It is a lazily created singleton, so
 * its flags are shared by every caller, and setListener must be called before any method that
 * fires a callback. The flags let most outcomes fire at most once per delivery, so reset must run
 * before the next delivery or those callbacks stay suppressed.
 */
package com.garlevel.worldofcricket.score;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class ScoreChecker {

	static ScoreChecker inst;
	ScoreListener listener;
	/**
	 * Shared once-only latch for ending outcomes: a boundary, bowled, LBW or catch sets it, and
	 * update, checkBowled and checkForLBW report nothing more once it is set.
	 */
	boolean callBackOnlyOnce = false;
	public static int PERFECT_BUTTON_INDEX = 0;

	/**
	 * Armed from outside; checkPerfectTiming fires onWithinPerfectTiming once and then disarms it.
	 */
	public boolean checkPerfectTiming = false;
	/**
	 * Limits checkForBoundryReflection to one rebound per delivery.
	 */
	boolean hasBouncedBack = false;
	/**
	 * True until the batting-side wide judgment in checkWide has run once for this delivery.
	 */
	boolean checkWide = true;
	/**
	 * Keeps onWideBall to at most one call per delivery.
	 */
	boolean wideCallBackOnce = false;

	public void setCheckPerfectTiming(boolean checkPerfectTiming) {
		this.checkPerfectTiming = checkPerfectTiming;
	}

	public ScoreListener getListener() {
		return listener;
	}

	private ScoreChecker() {
	}

	public static ScoreChecker getInst() {
		if (inst == null) {
			inst = new ScoreChecker();
		}
		return inst;
	}

	public void checkPerfectTiming(WorldOfCricketBall ball, CollisionDetector batCollider) {
		if (checkPerfectTiming && batCollider.isInGoodPerfect(ball)) {
			checkPerfectTiming = false;
			listener.onWithinPerfectTiming();
		}
	}

	/**
	 * Clears every per-delivery flag; the listener is kept.
	 */
	public void reset() {
		callBackOnlyOnce = false;
		checkWide = true;
		wideCallBackOnce = false;
		checkPerfectTiming = false;
		hasBouncedBack = false;
	}

	public void setRunOut(Fielder fielder, int batsman) {
		listener.runOut(fielder, batsman);
	}

	public void update(WorldOfCricketBall ball) {
		// Leaving the ground is judged by the ball's shadow; if ball.isCatchable() is true there
		// it scores 6, otherwise 4, and only the first frame outside reports.
		if (!FielderManager.getInstance().isBallPositionWithinGround(ball.getShadowX(), ball.getShadowY())) {
			if (ball.isCatchable()) {
				if (!callBackOnlyOnce) {
					listener.runScored(6);
				}
				callBackOnlyOnce = true;
			} else {
				if (!callBackOnlyOnce) {
					listener.runScored(4);
				}
				callBackOnlyOnce = true;
			}
		}
	}

	/**
	 * Unlike update and setCatchOut, runsTaken and setRunOut leave the latch untouched.
	 */
	public void runsTaken(int run) {
		listener.runScored(run);
	}

	public void setCatchOut(Fielder f) {
		listener.catchOut(f);
		// Latching after a catch stops a later boundary, bowled or LBW from being reported for the
		// same ball.
		callBackOnlyOnce = true;
	}

	public void setListener(ScoreListener listener) {
		this.listener = listener;

	}

	public void checkBowled(WorldOfCricketBall ball) {
		// Skipped once an outcome is latched, or when the ball was struck, is marked to collide,
		// or hit the body.
		if (!callBackOnlyOnce && !ball.isStriked() && !ball.isWillCollide() && !ball.isHittedToBody()) {
			// The stumps box spans STUMPS_WIDTH centred on STUMPS_X and STUMPS_HEIGHT above
			// STUMPS_Y; only its strip of STUMPS_THICKNESS from y = STUMPS_Y - STUMPS_THICKNESS to
			// STUMPS_Y is tested against the shadow, and the ball must also be lower than the
			// stumps.
			int _x = (GameConstants.STUMPS_X - GameConstants.STUMPS_WIDTH / 2), _y = (GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT), _w = GameConstants.STUMPS_WIDTH, _h = GameConstants.STUMPS_HEIGHT;

			if (Util.isInRect(_x, _y + _h - GameConstants.STUMPS_THICKNESS, _w, GameConstants.STUMPS_THICKNESS, (int) ball.getShadowX(), (int) ball.getShadowY())
					&& ball.getZ() < GameConstants.STUMPS_HEIGHT) {
				int animTypeId = 0;
				int stumpsWidessPer = 30;
				// Example with STUMPS_WIDTH 40 and _x 100: stumpsWidess is 12 and stumpCenter 120,
				// so shadow x below 112 gives 0, 115 to 125 gives 1, above 128 gives 2, and 112 to
				// 114 or 126 to 128 give 3.
				int stumpsWidess = GameConstants.STUMPS_WIDTH * stumpsWidessPer / 100;
				int stumpCenter = _x + (_w / 2);
				// pick the bowled animation by where the ball hit the stumps: left, middle, right, or in between
				if (((int) ball.getShadowX()) < (_x + stumpsWidess)) {
					animTypeId = 0;
				} else if (((int) ball.getShadowX()) < ((stumpCenter) + (stumpsWidess / 2)) && ((int) ball.getShadowX()) > ((stumpCenter) - (stumpsWidess / 2))) {
					animTypeId = 1;
				} else if (((int) ball.getShadowX()) > (_x + _w - stumpsWidess)) {
					animTypeId = 2;
				} else {
					animTypeId = 3;
				}

				callBackOnlyOnce = true;
				listener.cleanBowled(animTypeId);
			}
		}
	}

	public void checkWide(WorldOfCricketBall ball) {
		// Struck balls, balls that will collide or hit the body, and no-balls are never judged
		// wide.
		if (!wideCallBackOnce && !ball.isStriked() && !ball.isWillCollide() && !ball.isHittedToBody() && !WorldOfCricketEngine.isNoBall) {
			// On the batting side the wide is decided here; otherwise this method only reads
			// isWideBall and reports it once the shadow y passes below STUMPS_Y.
			if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting()) {
				if (WorldOfCricketEngine.isWideBall == false && checkWide) {
					// checkWideBall runs once, on the first frame the shadow y drops below
					// STUMPS_Y - STUMPS_HEIGHT / 3; clearing checkWide stops any re-evaluation, so
					// if isWideBall stays false no wide is reported for this ball.
					if (ball.getShadowY() < GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT / 3) {
						WorldOfCricketEngine.checkWideBall((int) ball.getShadowX(),
								WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
						checkWide = false;
					}
					if (WorldOfCricketEngine.isWideBall) {
						wideCallBackOnce = true;
						listener.onWideBall();
					}
				}
			} else {
				if (WorldOfCricketEngine.isWideBall && ball.getShadowY() < GameConstants.STUMPS_Y) {
					wideCallBackOnce = true;
					listener.onWideBall();
				}
			}
		}
	}

	public void preSixCheck(WorldOfCricketBall crickBall) {
		// Only a catchable ball is projected; no flag is set, so every call whose prediction lands
		// outside the ground fires runPreSix again.
		if (crickBall.isCatchable()) {
			double ballInitialPosX = crickBall.getShadowX(), ballInitialPosY = crickBall.getShadowY();
			double ballAngle = Math.atan2(crickBall.getVel_y(), crickBall.getVel_x());

			// Flight time comes from the current height and vertical speed; ground travel is
			// velocity times that time, and its length is truncated to a whole number.
			double time = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(crickBall.getZ(), crickBall.getVel_z());

			double xDiff = crickBall.getVel_x() * time;
			double yDiff = crickBall.getVel_y() * time;

			double distanceInShadow = (int) Math.sqrt(xDiff * xDiff + yDiff * yDiff);

			double _a = ballAngle;
			// The distance is rescaled by the field ellipse along the shot angle: per is the
			// length of (W cos a, H sin a) divided by W, then multiplied by ZOOM_VALUE_OF_FIELD
			// and used as a percentage. At a = 0 per is 1, so distance becomes distance *
			// ZOOM_VALUE_OF_FIELD / 100; along y the factor is H / W times that percentage.
			double _x = GameConstants.MAP_ELIPSE_WIDTH * Math.cos(_a);
			double _y = GameConstants.MAP_ELIPSE_HEIGHT * Math.sin(_a);
			double d = Math.sqrt(_x * _x + _y * _y);
			double fullLength = GameConstants.MAP_ELIPSE_WIDTH;
			double per = d / fullLength;
			per = (float) (GameConstants.ZOOM_VALUE_OF_FIELD * per);
			distanceInShadow = (distanceInShadow * per / 100);
			// The predicted landing point is the current shadow moved that distance along the
			// angle, then tested against the ground.
			ballInitialPosX = ballInitialPosX + (Math.cos(ballAngle) * distanceInShadow);
			ballInitialPosY = ballInitialPosY + (Math.sin(ballAngle) * distanceInShadow);
			if (!FielderManager.getInstance().isBallPositionWithinGround(ballInitialPosX, ballInitialPosY)) {
				listener.runPreSix();
			}
		}
	}

	/**
	 * Same bottom-strip stumps test as checkBowled, but it reads no flags, sets none and fires no
	 * callback, so calling it changes nothing.
	 */
	public boolean preBowledcheck(WorldOfCricketBall ball) {
		int _x = (GameConstants.STUMPS_X - GameConstants.STUMPS_WIDTH / 2), _y = (GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT), _w = GameConstants.STUMPS_WIDTH, _h = GameConstants.STUMPS_HEIGHT;
		return (Util.isInRect(_x, _y + _h - GameConstants.STUMPS_THICKNESS, _w, GameConstants.STUMPS_THICKNESS, (int) ball.getShadowX(), (int) ball.getShadowY()) && ball.getZ() < GameConstants.STUMPS_HEIGHT);

	}

	public void checkForBoundryReflection(boolean hasGoneForSix, WorldOfCricketBall ball, int camX, int camY, BallReflection r, Camera c) {
		// hasBouncedBack is set as soon as the shadow leaves the boundary polygon, even when the
		// ball is at or above 1.5 times stump height and does not rebound, so a high ball never
		// rebounds later in the delivery.
		if (hasGoneForSix && !hasBouncedBack) {
			boolean b = getInst().insidePoly(GameConstants.BOUNDRY_POLY_WORKING_X, GameConstants.BOUNDRY_POLY_WORKING_Y, (int) ball.getShadowX(), (int) ball.getShadowY());
			if (!b) {
				if (ball.getZ() < GameConstants.STUMPS_HEIGHT * 1.5) {
					WorldOfCricketEngine.getInstance().getTrailObject().setEnable(false);
					r.calculateReflectionSixFour(ball);
					c.setPause(true);
				}
				hasBouncedBack = true;
			}
		}

	}

	// ray casting: toggles on every polygon edge crossed by a horizontal ray from the point
	public boolean insidePoly(int[] polyx, int[] polyy, int pointx, int pointy) {
		boolean inside = false;
		// j trails i by one vertex, starting at the last, so every edge including the closing one
		// is tested once. An edge counts only if its ends lie on opposite sides of pointy, which
		// also keeps its y difference nonzero for the division. Example: square
		// (0,0),(10,0),(10,10),(0,10) and point (5,5): only the edges at x 10 and x 0 straddle y
		// 5, only 5 < 10 holds, so one toggle returns true. Empty arrays return false.
		for (int i = 0, j = polyy.length - 1; i < polyy.length; j = i++) {
			if ((polyy[i] > pointy) != (polyy[j] > pointy)
					&& pointx < (polyx[j] - polyx[i]) * (pointy - polyy[i]) / (polyy[j] - polyy[i]) + polyx[i]) {
				if (!inside) {
					inside = true;
				} else
					inside = false;
			}
		}
		return inside;
	}

	public void checkForLBW(WorldOfCricketBall ball, Batsman batsman) {
		boolean isLBW = false;
		if (!callBackOnlyOnce && !ball.isStriked() && !ball.isWillCollide() && !ball.isHittedToBody()) {
			// Tested only once the shadow y is at or below the batsman's y; the ball's 2D position
			// is then checked against the collision rectangles of the current animation frame.
			if (((int) ball.getShadowY()) <= (int) batsman.getY()) {
				// Shot index 0 uses the striker's tapping animation for the striker's hand; any
				// other index uses the left or right shot animation at that index, chosen by
				// handedness.
				if (WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex() == 0) {
					int frameId = batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getCurrentFrameId();
					int collionCnt = batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getCurrentFrameNoOfCollisions();
					for (int i = 0; i < collionCnt; i++) {
						int[] collionArray = new int[4];
						batsman.getTappingAnim()[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().getHand()].getgTantra()
								.getCollisionRect(frameId, collionArray, i);

						// Collision rectangles are relative to the batsman, so they are offset by
						// the batsman's position; the first one holding the ball ends the search.
						int batsmanX = (int) batsman.getX() + collionArray[0];
						int batsmanY = (int) batsman.getY() + collionArray[1];
						int batsmanW = collionArray[2];
						int batsmanH = collionArray[3];
						if (!ball.isStriked() && Util.isInRect(batsmanX, batsmanY, batsmanW, batsmanH, (int) ball.getX2D(), (int) ball.getY2D())) {
							isLBW = true;
							break;
						}
					}
				} else {
					if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
						int frameId = WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex()].getCurrentFrameId();
						int collionCnt = WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex()]
								.getCurrentFrameNoOfCollisions();
						for (int i = 0; i < collionCnt; i++) {
							int[] collionArray = new int[4];
							WorldOfCricketEngine.getInstance().getLeftShots()[WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex()].getgTantra()
									.getCollisionRect(frameId, collionArray, i);

							int batsmanX = (int) batsman.getX() + collionArray[0];
							int batsmanY = (int) batsman.getY() + collionArray[1];
							int batsmanW = collionArray[2];
							int batsmanH = collionArray[3];
							if (!ball.isStriked() && Util.isInRect(batsmanX, batsmanY, batsmanW, batsmanH, (int) ball.getX2D(), (int) ball.getY2D())) {
								isLBW = true;
								break;
							}

						}

					} else {
						int frameId = WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex()].getCurrentFrameId();
						int collionCnt = WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex()]
								.getCurrentFrameNoOfCollisions();
						for (int i = 0; i < collionCnt; i++) {
							int[] collionArray = new int[4];
							WorldOfCricketEngine.getInstance().getRightShots()[WorldOfCricketEngine.getInstance().getCurrentShot().getShotIndex()].getgTantra()
									.getCollisionRect(frameId, collionArray, i);

							int batsmanX = (int) batsman.getX() + collionArray[0];
							int batsmanY = (int) batsman.getY() + collionArray[1];
							int batsmanW = collionArray[2];
							int batsmanH = collionArray[3];
							if (!ball.isStriked() && Util.isInRect(batsmanX, batsmanY, batsmanW, batsmanH, (int) ball.getX2D(), (int) ball.getY2D())) {
								isLBW = true;
								break;
							}

						}
					}
				}
			}

			if (isLBW) {
				// With the LBW check enabled the outcome is latched and reported as LBW; otherwise
				// a sound plays and onBodyHit fires without setting the latch, so nothing here
				// stops later calls from reporting it again.
				if (WorldOfCricketEngine.getInstance().isEnableLBWCheck()) {
					callBackOnlyOnce = true;
					listener.onLBW();
				} else {
					SoundManager.getInstance().playSound(7);
					listener.onBodyHit();
				}
			}
		}
	}
}
