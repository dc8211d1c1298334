/*
 * Animates and moves the striker and draws the non-striker. load builds paired animations, one per
 * hand, and must run before reset, paint or any move request. Touch drags or setMoveBatsmanStatus
 * put the striker into a front or back move. paint renders the state's animation and calls update.
 * update steps x by elapsed time within handedness-dependent limits. update ends a move after a
 * time window for a human or a target distance for the AI.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

public class Batsman {
	GAnim nonStrikeBatsman;
	private int nonStrikeBatsmanX;
	private int nonStrikeBatsmanY;
	/**
	 * Striker's screen position; x changes with each movement step while y stays as reset set it.
	 */
	double x, y;
	// anim of tapping on bat if no ball fired
	private int[] TAPPING_INIT_ANIM = new int[] { 7, 10 };

	/**
	 * Each animation array has two entries indexed by player.getHand(), built in load from the
	 * matching index pair.
	 */
	GAnim[] tappingAnim = new GAnim[2];

	/**
	 * Becomes true once the tap-in animation has finished, after which the hold animation is shown
	 * instead.
	 */
	private boolean initBatsmanTapping = false;
	private int[] TAPPING_HOLD_ANIM = new int[] { 8, 11 };
	GAnim[] tappingHoldAnim = new GAnim[2];
	/**
	 * Milliseconds a human-driven move lasts after the last press or drag step before update drops
	 * back to NO_MOVE.
	 */
	int EFFECT_TIME = 170;
	/**
	 * Set from a press, or a dial drag handed over, until release; drag steps only move the
	 * batsman while it is set.
	 */
	boolean moveBatsman = false;
	private int moveBatsmanStatus = NO_MOVE;
	// for anim of moving batsman front
	private int[] MOVE_BATSMAN_FRONT_ANIM = new int[] { 0, 2 };
	GAnim[] moveBatsmanFrontAnim = new GAnim[2];
	// for anim of moving batsman back
	private int[] MOVE_BATSMAN_BACK_ANIM = new int[] { 1, 3 };
	GAnim[] moveBatsmanBackAnim = new GAnim[2];

	public static final int NO_MOVE = 0;
	public static final int MOVE_FRONT = 1;
	public static final int MOVE_BACK = 2;
	public static final int LEAVE_SHOT = 3;
	/**
	 * Signed offset from the start: front moves decrease it and back moves increase it, bounded by
	 * canMoveLeft and canMoveRight.
	 */
	private double batsmanMoved = 0;
	int intialX;
	int initialY;
	private int[] WALK_TO_IDEAL = new int[] { 6, 9 };
	GAnim[] batsmanWalkToIdealAnim = new GAnim[2];
	private int[] LEAVE_BALL_ANIM = new int[] { 88, 89 };
	GAnim[] ballLeaveAnim = new GAnim[2];
	long pressedTime;
	long updateTime;
	/**
	 * Set by every move request, so the walk-to-ideal animation plays once the state returns to
	 * NO_MOVE.
	 */
	private boolean moveToIdeal = false;
	public int nonStrikeBatsmanSide = 1;

	public int getNonStrikeBatsmanSide() {
		return nonStrikeBatsmanSide;
	}

	/**
	 * Static switch checked by all three pointer handlers; when set, touches leave the movement
	 * state unchanged.
	 */
	public static boolean disableBatsmanMovement = false;

	/**
	 * Calls reset on every animation, so load must come first. x is shifted left by extraX while
	 * intialX keeps the unshifted value: x 500, extraX 20, extraDiffX 5 give getDiffOnlyX 20 and
	 * getDiffX 25 until the batsman moves. Setting updateTime keeps the first update from counting
	 * earlier time.
	 */
	public void reset(int x, int y, int extraX, int extraDiffX, Bowler bowlerObj) {
		this.extraDiffX = extraDiffX;
		this.x = x - extraX;
		this.y = y;
		updateTime = System.currentTimeMillis();
		moveBatsmanStatus = NO_MOVE;
		batsmanMoved = 0;
		intialX = x;
		initialY = y;
		for (int i = 0; i < tappingAnim.length; i++) {
			tappingAnim[i].reset();
			tappingHoldAnim[i].reset();
			moveBatsmanFrontAnim[i].reset();
			moveBatsmanBackAnim[i].reset();
			batsmanWalkToIdealAnim[i].reset();
			ballLeaveAnim[i].reset();
		}
		initBatsmanTapping = false;
		moveBatsman = false;
		resetTheNonStrikeBatsmanSide();
		this.extraX = extraX;
		distanceTraveled = 0;
		targetDistance = 0;
	}

	public double getBatsmanMoved() {
		return batsmanMoved;
	}

	public void resetTheNonStrikeBatsmanSide() {
		// The side comes from the current bowler's delivery and selects the row of
		// NON_STRIKE_BATSMAN_POS.
		Bowler b = WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject();

		nonStrikeBatsmanSide = b.getCurrentDelivey().getNonStrikeBatsmanSide();
		nonStrikeBatsmanX = GameConstants.NON_STRIKE_BATSMAN_POS[getNonStrikeBatsmanSide()][0];
		nonStrikeBatsmanY = GameConstants.NON_STRIKE_BATSMAN_POS[getNonStrikeBatsmanSide()][1];
		
	}

	int extraX;
	int extraDiffX;

	public int getExtraX() {
		return extraX;
	}

	public int getExtraDiffX() {
		return extraDiffX;
	}

	public double getDiffOnlyX() {
		return intialX - x;
	}

	public double getDiffX() {
		return intialX - x + extraDiffX;
	}

	private void resetFrontMoevementAnim() {
		for (int i = 0; i < moveBatsmanFrontAnim.length; i++) {
			moveBatsmanFrontAnim[i].reset();
		}

	}

	private void resetBackMoevementAnim() {
		for (int i = 0; i < moveBatsmanBackAnim.length; i++) {
			moveBatsmanBackAnim[i].reset();
		}
	}

	public GAnim[] getTappingAnim() {
		return tappingAnim;
	}

	public void load(GTantra tanrta) {
		for (int i = 0; i < tappingAnim.length; i++) {

			tappingAnim[i] = new GAnim(tanrta, TAPPING_INIT_ANIM[i]);
			tappingHoldAnim[i] = new GAnim(tanrta, TAPPING_HOLD_ANIM[i]);
			moveBatsmanFrontAnim[i] = new GAnim(tanrta, MOVE_BATSMAN_FRONT_ANIM[i]);
			moveBatsmanBackAnim[i] = new GAnim(tanrta, MOVE_BATSMAN_BACK_ANIM[i]);
			batsmanWalkToIdealAnim[i] = new GAnim(tanrta, WALK_TO_IDEAL[i]);
			ballLeaveAnim[i] = new GAnim(tanrta, LEAVE_BALL_ANIM[i]);

		}

		nonStrikeBatsman = new GAnim(tanrta, 16);

	}

	public void unload() {
		for (int i = 0; i < tappingAnim.length; i++) {
			tappingAnim[i] = null;
			tappingHoldAnim[i] = null;
		}

		nonStrikeBatsman = null;
	}

	/**
	 * Starts a move as a drag step does: pressedTime restarts the EFFECT_TIME window, and the
	 * front or back animation chosen by move and handedness is rewound.
	 */
	public void setMoveBatsmanStatus(int moveBatsmanStatus) {
		this.moveBatsmanStatus = moveBatsmanStatus;
		pressedTime = System.currentTimeMillis();
		moveToIdeal = true;
		for (int i = 0; i < batsmanWalkToIdealAnim.length; i++) {
			batsmanWalkToIdealAnim[i].reset();
		}
		if (moveBatsmanStatus == MOVE_FRONT) {
			if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				resetFrontMoevementAnim();
			} else {
				resetBackMoevementAnim();
			}
		} else {
			if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				resetBackMoevementAnim();
			} else {
				resetFrontMoevementAnim();
			}
		}

	}

	public void leaveBall() {
		moveBatsmanStatus = LEAVE_SHOT;
	}

	public boolean isLeavingBall() {
		return moveBatsmanStatus == LEAVE_SHOT;
	}

	/**
	 * LEAVE_SHOT shows the leave animation and skips update. NO_MOVE plays the tap-in once, then
	 * walk-to-ideal after any move, then the hold animation. The two move states pick front or
	 * back by hand 0 or 1. Every state but LEAVE_SHOT then advances position through update.
	 */
	public void paint(Canvas c, Paint p, PlayingPlayer player, boolean isAIControlling) {
		if (moveBatsmanStatus == LEAVE_SHOT) {
			ballLeaveAnim[player.getHand()].render(c, (int) x, (int) y, 0, false, p);
		} else if (moveBatsmanStatus == NO_MOVE) {
			if (!initBatsmanTapping && !moveToIdeal) {
				tappingAnim[player.getHand()].render(c, (int) x, (int) y, 0, true, p);
				if (tappingAnim[player.getHand()].isAnimationOver())
					initBatsmanTapping = true;
			} else {
				if (moveToIdeal) {
					// Also set here so a walk that interrupts the first tap-in does not replay it
					// afterwards.
					initBatsmanTapping = true;
					batsmanWalkToIdealAnim[player.getHand()].render(c, (int) x, (int) y, 0, false, p);
					if (batsmanWalkToIdealAnim[player.getHand()].isAnimationOver()) {
						moveToIdeal = false;
					}
				} else {
					tappingHoldAnim[player.getHand()].render(c, (int) x, (int) y, 0, true, p);
				}

			}

		} else if (moveBatsmanStatus == MOVE_BACK) {
			if (player.getHand() == 0) {
				moveBatsmanBackAnim[player.getHand()].render(c, (int) x, (int) y, 0, true, p);
			} else if (player.getHand() == 1) {
				moveBatsmanFrontAnim[player.getHand()].render(c, (int) x, (int) y, 0, true, p);
			}
		} else if (moveBatsmanStatus == MOVE_FRONT) {
			if (player.getHand() == 0) {
				moveBatsmanFrontAnim[player.getHand()].render(c, (int) x, (int) y, 0, true, p);
			} else if (player.getHand() == 1) {
				moveBatsmanBackAnim[player.getHand()].render(c, (int) x, (int) y, 0, true, p);
			}
		}
		if (!isLeavingBall())
			update(player, isAIControlling);
	}

	public void paintNonStrikeBatsman(Canvas c, Paint p) {
		nonStrikeBatsman.render(c, nonStrikeBatsmanX, nonStrikeBatsmanY, 0, true, p);
	}

	public GAnim getNonStrikeBatsman() {
		return nonStrikeBatsman;
	}

	public int getNonStrikeBatsmanX() {
		return nonStrikeBatsmanX;
	}

	public int getNonStrikeBatsmanY() {
		return nonStrikeBatsmanY;
	}

	/**
	 * start moving batsman from tapping area in Tap-Hold state
	 */
	private int pressedX, pressedY;

	public void pointerPressedMatsmanMove(int _x, int _y) {
		if (!disableBatsmanMovement) {
			pressedX = _x;
			pressedY = _y;
			pressedTime = System.currentTimeMillis();
			moveBatsman = true;
		}
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void pointerReleasedMatsmanMove(int _x, int _y) {
		if (!disableBatsmanMovement) {
			pressedX = _x;
			pressedY = _y;
			pressedTime = System.currentTimeMillis();
			moveBatsman = false;
		}
	}

	public boolean isMoveBatsman() {
		return moveBatsman;
	}

	public int getInitialY() {
		return initialY;
	}

	public int getIntialX() {
		return intialX;
	}

	public void pointerDraggedMatsmanMove(int _x, int _y, PlayingPlayer p) {
		if (!disableBatsmanMovement) {
			// A drag that began on the dial is handed to the batsman: the move starts at this
			// point and the dial receives a release.
			if (!moveBatsman && WorldOfCricketEngine.getInstance().getDial().hasDraggedDial()) {
				pointerPressedMatsmanMove(_x, _y);
				if (moveBatsman) {
					WorldOfCricketEngine.getInstance().getDial().pointerReleased(_x, _y);
				}
			}
			// Each 15-pixel horizontal step from the last anchor renews the move, if the limit
			// allows: right is MOVE_BACK and left is MOVE_FRONT. Example: press at 100, drag to
			// 110 does nothing, drag to 116 starts MOVE_BACK and moves the anchor to 116.
			if (Math.abs(_x - pressedX) >= 15 &&moveBatsman) {
	
				if ((_x > pressedX)&&canMoveRight(p)) {
					moveBatsmanStatus = MOVE_BACK;
					pressedTime = System.currentTimeMillis();
					moveToIdeal = true;
					for (int i = 0; i < batsmanWalkToIdealAnim.length; i++) {
						batsmanWalkToIdealAnim[i].reset();
					}
					if (p.isLeftHanded()) {
						resetBackMoevementAnim();
					} else {
						resetFrontMoevementAnim();
					}
				} else if ((_x < pressedX)&&canMoveLeft(p)) {
					moveBatsmanStatus = MOVE_FRONT;
					pressedTime = System.currentTimeMillis();
					moveToIdeal = true;
					for (int i = 0; i < batsmanWalkToIdealAnim.length; i++) {
						batsmanWalkToIdealAnim[i].reset();
					}
					if (p.isLeftHanded()) {
						resetFrontMoevementAnim();
					} else {
						resetBackMoevementAnim();
					}
				}

				// The anchor moves even when a limit blocked the step, so the next step is
				// measured from here.
				pressedX = _x;
				pressedY = _y;

			}
		}

	}

	/**
	 * Limits swap for left-handers. The lower bound is -LEFT_MAX_MOVE for right-handers and
	 * -RIGHT_MAX_MOVE for left-handers, and canMoveRight mirrors this. The check precedes a step,
	 * so one shift can pass the bound.
	 */
	private boolean canMoveLeft(PlayingPlayer p) {
		int max = -GameConstants.LEFT_MAX_MOVE;
		if(p.isLeftHanded()){
			max = -GameConstants.RIGHT_MAX_MOVE;
		}
		return batsmanMoved > max;
	}
	private boolean canMoveRight(PlayingPlayer p) {
		int max = (GameConstants.RIGHT_MAX_MOVE);
		if(p.isLeftHanded()){
			max = (GameConstants.LEFT_MAX_MOVE);
		}

		return batsmanMoved < max;
	}

	int targetDistance = 0;
	int distanceTraveled = 0;
	/**
	 * targetDistance adds up within one delivery (shiftColumns may shift two columns); reset()
	 * clears it together with distanceTraveled.
	 */
	public void setTargetDistance(int d){
		targetDistance += d;
		distanceTraveled = 0;
	}
	public void update(PlayingPlayer player, boolean isAIControlling) {
		// shift = BATSMAN_MOVE_SPEED * elapsed / 800, so a speed of 8 over 100 ms gives 1 unit.
		double elapsedTime = (int) (System.currentTimeMillis() - updateTime);
		double shift = (GameConstants.BATSMAN_MOVE_SPEED * elapsedTime) / 800;

		// Human moves lapse EFFECT_TIME after the last press or drag step. AI moves end once
		// distanceTraveled reaches the target accumulated through setTargetDistance.
		if (!isAIControlling) {
			if (System.currentTimeMillis() - pressedTime > EFFECT_TIME) {
				moveBatsmanStatus = NO_MOVE;
				resetBackMoevementAnim();
				resetFrontMoevementAnim();
			}
		} else if(distanceTraveled >= targetDistance){
				moveBatsmanStatus = NO_MOVE;
				resetBackMoevementAnim();
				resetFrontMoevementAnim();
		}

		if (moveBatsmanStatus == MOVE_FRONT) {
			if(canMoveLeft(player)){
				batsmanMoved -= shift;
				x -= shift;
				distanceTraveled += shift;
				
				// Published as negative for front moves and positive for back moves.
				WorldOfCricketEngine.currentShotPlayermovement = -Math.abs(distanceTraveled);
			}
			
		} else if (moveBatsmanStatus == MOVE_BACK) {
			if(canMoveRight(player)){
				batsmanMoved += shift;
				x += shift;
				distanceTraveled += shift;
				
				WorldOfCricketEngine.currentShotPlayermovement = Math.abs(distanceTraveled);
			}
			
		}
		// Restarting the clock each call makes shift cover only the time since the previous
		// update.
		updateTime = System.currentTimeMillis();
	}

}
