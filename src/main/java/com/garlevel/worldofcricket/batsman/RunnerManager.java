/*
 * Moves the two batsmen between the wickets and counts the runs they complete. load builds the
 * running animations and stump sprites, and init places both runners at their ends. runAgain
 * starts a run or reverses one (index 3 asks to run, index 4 cancels), and update advances both
 * runners by elapsed wall-clock time. Each Runner is built with this manager as its
 * RunnerListener, and runCompleted adds a run once both have arrived. One shared instance from
 * getInst holds flags such as initRun, stillRunning and totalRunsTaken. reset clears them, and
 * disbaleRunButton passes the total to ScoreChecker and disables the run buttons.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.score.ScoreChecker;

public class RunnerManager implements RunnerListener {

	static RunnerManager inst;
	WorldOfCricketEngine engine;
	GAnim nonStrikeBatsmanAnim;
	public int nonStrikeBatsmanMapX, nonStrikeBatsmanMapY;
	GameButton runerButton, runerCancelButton;
	/**
	 * The runner that starts at the striker's crease: init gives it running direction 0 and the
	 * forward animations.
	 */
	Runner strikeEndBatsman = new Runner(this);
	Runner nonStrikeEndBatsman = new Runner(this);
	public GAnim[] forwardAnimations = new GAnim[2];
	public GAnim[] backwardAnimations = new GAnim[2];
	public GAnim[] forwardShadowAnimations = new GAnim[2];
	public GAnim[] backwardShadowAnimations = new GAnim[2];
	public ENAnimation runnersPitch, stadingStumpAnimation, breakingStumpAnimation;

	/**
	 * Frame indices into the tantra passed to load; entry i is paired with
	 * backwardAnimationsIndex[i], so both arrays need at least two entries.
	 */
	public int[] forwardAnimationsIndex = { 12, 13 };
	public int[] backwardAnimationsIndex = { 14, 15 };

	/**
	 * initRun stays false until the first runAgain; while it is false, paint draws the idle
	 * non-striker instead of the two Runner objects.
	 */
	public boolean initRun = false, madeRun = false;
	private boolean breakWickets = false;
	/**
	 * Set by runAgain and cleared by runCompleted once both runners arrive; stopRunners, the
	 * cancel request and the AI all check it.
	 */
	private boolean stillRunning = false;

	int stumpX, stumpY;
	ENAnimationGroup stumsGroup;

	int totalRunsTaken = 0;
	boolean alreadyOut = false;

	public boolean isResetTheView = false;

	/**
	 * minY and maxY bound the running track in map Y and stay -1 until load; minY is the origin
	 * for the runner bar in paintRunnerShaddow, and init overwrites maxY.
	 */
	private double minY = -1;
	private double maxY = -1;

	/**
	 * Runs the AI still intends to take: set by runnerAICalculation and decremented by
	 * updateRunnersAI each time it starts a run.
	 */
	int aiRunsCanTaken = 0;
	long checkTime = 0;

	/**
	 * Length of one run in map Y, taken in init as |targetY - startY| of the striker-end runner
	 * and used by both AI time estimates.
	 */
	public static int ACTUAL_DISTANCE = 0;

	long timeHolder;
	/**
	 * isRunningEnabled records whether the latest runAgain request was to run; isAddRunEnabled
	 * decides whether runCompleted counts the finished run.
	 */
	boolean isRunningEnabled = false, isAddRunEnabled = false;

	public void setTimeHolder(long timeHolder) {
		this.timeHolder = timeHolder;
	}

	/**
	 * Puts both runners back to state 0 and clears every per-run flag and counter, including the
	 * AI's remaining runs.
	 */
	public void reset() {

		initRun = false;
		strikeEndBatsman.setState(0);
		nonStrikeEndBatsman.setState(0);

		breakWickets = false;

		totalRunsTaken = 0;
		alreadyOut = false;
		isResetTheView = false;
		isRunningEnabled = false;
		isAddRunEnabled = false;
		aiRunsCanTaken = 0;
		stillRunning = false;
		setRunningEnabled(false);
		setAddRunEnabled(false);
	}

	public void setRuunerButton(GameButton runerButton, GameButton runerCancelButton) {
		this.runerButton = runerButton;
		this.runerCancelButton = runerCancelButton;
	}

	public void setEngine(WorldOfCricketEngine engine) {
		this.engine = engine;
	}

	public void setNonStrikeBatsmanAnim(GAnim nonStrikeBatsmanAnim) {
		this.nonStrikeBatsmanAnim = nonStrikeBatsmanAnim;
	}

	public void setBreakWickets(boolean breakWickets) {
		this.breakWickets = breakWickets;
	}

	public boolean isBreakWickets() {
		return breakWickets;
	}

	/**
	 * Creates the shared instance lazily on the first call.
	 */
	public static RunnerManager getInst() {
		if (inst == null) {
			inst = new RunnerManager();
		}
		return inst;
	}

	public void setNonStrikeBatsmanMapX(int nonStrikeBatsmanMapX) {
		this.nonStrikeBatsmanMapX = nonStrikeBatsmanMapX;
	}

	public void setNonStrikeBatsmanMapY(int nonStrikeBatsmanMapY) {
		this.nonStrikeBatsmanMapY = nonStrikeBatsmanMapY;
	}

	/**
	 * Sets both runners to state 4, but only while a run is in progress; otherwise it does
	 * nothing.
	 */
	public void stopRunners() {
		if (isStillRunning()) {
			strikeEndBatsman.setState(4);
			nonStrikeEndBatsman.setState(4);
		}
	}

	/**
	 * Uses engine to convert coordinates, so setEngine must be called before this.
	 */
	public void load(GTantra tantra, ENAnimationGroup stumps, int stumpX, int stumpY) {
		for (int i = 0; i < forwardAnimations.length; i++) {
			forwardAnimations[i] = new GAnim(tantra, forwardAnimationsIndex[i]);
			backwardAnimations[i] = new GAnim(tantra, backwardAnimationsIndex[i]);
		}
		forwardShadowAnimations[0] = new GAnim(GGHandler.SHADOW_RUNNER_GG, 0);
		forwardShadowAnimations[1] = new GAnim(GGHandler.SHADOW_RUNNER_GG, 3);

		backwardShadowAnimations[0] = new GAnim(GGHandler.SHADOW_RUNNER_GG, 2);
		backwardShadowAnimations[1] = new GAnim(GGHandler.SHADOW_RUNNER_GG, 1);

		runnersPitch = stumps.getAnimation(16);
		// maxY is the non-striker's crease Y, and minY lies BALL_PRESPECTIVE_HEIGHT above it; both
		// are converted to map scale.
		minY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[0][1] - GameConstants.BALL_PRESPECTIVE_HEIGHT);
		maxY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[0][1]);
		stadingStumpAnimation = stumps.getAnimation(24);
		breakingStumpAnimation = stumps.getAnimation(15);
		this.stumpX = engine.convertCoordinateToMapXScale(stumpX);
		this.stumpY = engine.convertCoordinateToMapYScale(stumpY);
		stumsGroup = stumps;
	}

	/**
	 * Draws the broken or standing stumps according to breakWickets, then either the idle
	 * non-striker or both runners, all offset by the camera.
	 */
	public void paint(Canvas c, Paint p, int camX, int camY) {
		if (breakWickets) {
			breakingStumpAnimation.render(c, stumpX - camX, stumpY - camY, stumsGroup, p, false);
		} else {
			stadingStumpAnimation.render(c, stumpX - camX, stumpY - camY, stumsGroup, p, false);
		}

		if (!initRun) {
			c.save();
			// Scales the idle non-striker about the field's map centre; a ZOOM_VALUE_OF_FIELD of
			// 150, for example, gives 1.5.
			float scale = (float) GameConstants.ZOOM_VALUE_OF_FIELD / 100f;
			int px = FielderManager.getInstance().getMapCenterX() - camX;
			int py = FielderManager.getInstance().getMapCenterY() - camY;
			c.scale(scale, scale, px, py);
			nonStrikeBatsmanAnim.render(c, nonStrikeBatsmanMapX - camX, nonStrikeBatsmanMapY - camY, 0, true, p);
			c.restore();
		} else {
			strikeEndBatsman.paint(c, p, camX, camY);
			nonStrikeEndBatsman.paint(c, p, camX, camY);
		}
	}

	/**
	 * Maps each runner's Y on the track to a marker on a horizontal bar of width w centred at
	 * RUNNER_BAR_X. Offset = w*(y - minY)/max; with w=100, max=200 and y - minY = 50, the marker
	 * sits 25 pixels right of the bar's left edge.
	 */
	public void paintRunnerShaddow(Canvas c, Paint p, int camX, int camY) {
		int _x = GameConstants.RUNNER_BAR_X;
		int _y = GameConstants.RUNNER_BAR_Y;
		int w = GameConstants.RUNNER_BAR_W;

		runnersPitch.render(c, _x, _y, null, p, false);

		_x = _x - w / 2;
		double max = GameConstants.BALL_PRESPECTIVE_HEIGHT * GameConstants.ZOOM_VALUE_OF_FIELD / 100.0;

		double hasA = 0;
		// Before running starts, the striker-end marker stays at the left edge, while the
		// non-striker marker still uses its current Y.
		if (initRun) {
			hasA = strikeEndBatsman.getY() - minY;
		}

		double x = (w * hasA) / max;
		strikeEndBatsman.paintShadowRun(c, p, _x + (int) x, _y);

		hasA = nonStrikeEndBatsman.getY() - minY;
		x = (w * hasA) / max;
		nonStrikeEndBatsman.paintShadowRun(c, p, _x + (int) x, _y);
	}

	/**
	 * Lets the AI start runs first, then advances both runners by the milliseconds since the
	 * previous call. For example, a call 16 ms after the last one passes 16 to each Runner. init
	 * and runAgain reset timeHolder so the first step is not inflated.
	 */
	public void update(boolean isAI) {
		updateRunnersAI();

		long delay = System.currentTimeMillis() - timeHolder;
		timeHolder = System.currentTimeMillis();
		if (initRun) {
			strikeEndBatsman.update((int) delay);
			nonStrikeEndBatsman.update((int) delay);
		}
	}

	/**
	 * Acts only while AI runs remain, nobody is running and the keeper does not yet have the ball.
	 * Before any throw it spends one planned run. After a throw it runs only if the ball's
	 * remaining flight time exceeds the run time, and that branch does not decrement the count.
	 */
	public void updateRunnersAI() {
		if (aiRunsCanTaken > 0 && !stillRunning && !FielderManager.hasKeeparCollectedTheBall) {
			if (!FielderManager.hasFilederThrewTheBall) {
				aiRunsCanTaken--;
				RunnerManager.getInst().setAddRunEnabled(true);
				runAgain(3);
			} else {
				WorldOfCricketBall b = WorldOfCricketEngine.getInstance().getBall();
				double time = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(b.getZ(), b.getVel_z());
				double tComplete = RunnerManager.ACTUAL_DISTANCE * 10.0 / Runner.RUNNER_SPEED * 10.0;
				if (time > tComplete) {
					RunnerManager.getInst().setAddRunEnabled(true);
					runAgain(3);
				}
			}
		}
	}

	/**
	 * Planned AI runs = (fielder's time to reach the ball + flight time of a 30-degree throw to
	 * the keeper) / time per run, truncated. For example, 2.0 + 1.5 over 1.0 gives 3 runs.
	 */
	public void runnerAICalculation() {
		double timeForFielderToCatchTheBall = FielderManager.finalMinimumTime;
		double v = WorldOfCricketProjectHelper.getVelocity(
				WorldOfCricketProjectHelper.getDistance(FielderManager.getInstance().getKeeparPositionX(),FielderManager.getInstance().getKeeparPositionY(),
						FielderManager.finalTargetX, FielderManager.finalTargetY), 0, 30,
				9.8f);
		// Vertical launch speed at 30 degrees, which is half of v.
		double vz = v * Math.sin(Math.toRadians(30));
		double timeForBallToComeBack = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(0, vz);
		double tComplete = RunnerManager.ACTUAL_DISTANCE * 10.0 / Runner.RUNNER_SPEED;
		aiRunsCanTaken = (int) ((timeForBallToComeBack + timeForFielderToCatchTheBall) / tComplete);
	}

	/**
	 * Takes effect only before the first run. Each runner shuttles between its crease Y and a
	 * point BALL_PRESPECTIVE_HEIGHT away, so swapping start and target in runAgain sends it back
	 * and forth.
	 */
	public void init(Batsman b) {
		if (!initRun) {

			this.strikeEndBatsman.x = engine.convertCoordinateToMapXScale((int) b.getX());
			this.strikeEndBatsman.y = engine.convertCoordinateToMapYScale((int) b.getY());

			// Treats the batsman's side as 0 or 1, so the striker-end runner uses the other column
			// of NON_STRIKE_BATSMAN_POS.
			int index = 1 - b.getNonStrikeBatsmanSide();
			this.strikeEndBatsman.targetX = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[index][0]);
			this.strikeEndBatsman.targetY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[index][1]);

			this.strikeEndBatsman.startX = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[index][0]);
			this.strikeEndBatsman.startY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[index][1] - GameConstants.BALL_PRESPECTIVE_HEIGHT);
			ACTUAL_DISTANCE = (int) (Math.abs(this.strikeEndBatsman.targetY - this.strikeEndBatsman.startY));

			strikeEndBatsman.setRunningDirection(0);
			strikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1], forwardShadowAnimations[0], forwardShadowAnimations[1]);

			this.nonStrikeEndBatsman.targetX = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[b.getNonStrikeBatsmanSide()][0]);
			this.nonStrikeEndBatsman.targetY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[b.getNonStrikeBatsmanSide()][1] - GameConstants.BALL_PRESPECTIVE_HEIGHT);
			this.nonStrikeEndBatsman.startX = nonStrikeEndBatsman.x = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[b.getNonStrikeBatsmanSide()][0]);
			// Also moves maxY to this crease, overriding the value set in load.
			this.nonStrikeEndBatsman.startY = nonStrikeEndBatsman.y = maxY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[b.getNonStrikeBatsmanSide()][1]);

			nonStrikeEndBatsman.setRunningDirection(1);
			nonStrikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1], backwardShadowAnimations[0], backwardShadowAnimations[1]);
			timeHolder = System.currentTimeMillis();
		}
	}

	public boolean isInitRun() {
		return initRun;
	}

	/**
	 * On the first call, index 4 is ignored and any other index starts both runners. Later, index
	 * 3 reverses the runners only if running was not already enabled, and index 4 reverses them
	 * only mid-run while enabled. Any other index always reverses them.
	 */
	public void runAgain(int index) {
		checkTime = System.currentTimeMillis();
		if (!initRun) {
			if (index == 3) {
				isRunningEnabled = true;
			} else if (index == 4) {
				return;
			}
			strikeEndBatsman.setState(1);
			nonStrikeEndBatsman.setState(1);
			timeHolder = System.currentTimeMillis();
			initRun = true;
			stillRunning = true;
		} else {

			if (index == 3) {
				if (stillRunning) {
					if (!isRunningEnabled) {
						isRunningEnabled = true;
					} else {
						return;
					}
				} else if (!stillRunning) {
					isRunningEnabled = true;
				}

			} else if (index == 4) {
				if (stillRunning) {
					if (isRunningEnabled) {
						isRunningEnabled = false;
					} else {
						return;
					}
				} else if (!stillRunning) {
					return;
				}
			}
			// Both runners swap their start and target ends
			double x = this.strikeEndBatsman.targetX;
			this.strikeEndBatsman.targetX = this.strikeEndBatsman.startX;
			this.strikeEndBatsman.startX = x;
			x = this.strikeEndBatsman.targetY;
			this.strikeEndBatsman.targetY = this.strikeEndBatsman.startY;
			this.strikeEndBatsman.startY = x;

			x = this.nonStrikeEndBatsman.targetX;
			this.nonStrikeEndBatsman.targetX = this.nonStrikeEndBatsman.startX;
			this.nonStrikeEndBatsman.startX = x;
			x = this.nonStrikeEndBatsman.targetY;
			this.nonStrikeEndBatsman.targetY = this.nonStrikeEndBatsman.startY;
			this.nonStrikeEndBatsman.startY = x;
			strikeEndBatsman.setRunningDirection(1 - strikeEndBatsman.getRunningDirection());
			nonStrikeEndBatsman.setRunningDirection(1 - nonStrikeEndBatsman.getRunningDirection());
			// The striker-end runner takes the forward animations when its new direction is 0; the
			// first reversal after init sets it to 1, so it switches to the backward animations.
			int dir = 1 - strikeEndBatsman.getRunningDirection();
			if (dir != 0) {
				strikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1], forwardShadowAnimations[0], forwardShadowAnimations[1]);
				nonStrikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1], backwardShadowAnimations[0], backwardShadowAnimations[1]);
			} else {
				nonStrikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1], forwardShadowAnimations[0], forwardShadowAnimations[1]);
				strikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1], backwardShadowAnimations[0], backwardShadowAnimations[1]);
			}
			strikeEndBatsman.setState(1);
			nonStrikeEndBatsman.setState(1);
			stillRunning = true;
		}

	}

	/**
	 * Returns 1 while the non-striker-end runner has direction 0 and 0 otherwise; right after init
	 * it returns 0.
	 */
	public int getBatsmanIndex() {
		return (nonStrikeEndBatsman.getRunningDirection() == 0) ? 1 : 0;
	}

	@Override
	public void runCompleted(Runner r) {
		if (strikeEndBatsman.runCompleted && nonStrikeEndBatsman.runCompleted) {
			if (isAddRunEnabled() && !alreadyOut) {
				totalRunsTaken++;
			}
			stillRunning = false;
			setRunningEnabled(false);
			setAddRunEnabled(false);
		}
	}

	public void setRunningEnabled(boolean isButtonEnabled) {
		this.isRunningEnabled = isButtonEnabled;
	}

	public void setAddRunEnabled(boolean isAddRunEnabled) {
		this.isAddRunEnabled = isAddRunEnabled;
	}

	public boolean isAddRunEnabled() {
		return isAddRunEnabled;
	}

	public void setAlreadyOut(boolean alreadyOut) {
		this.alreadyOut = alreadyOut;
	}

	public boolean isStillRunning() {
		return stillRunning;
	}

	/**
	 * If runs were taken and addRuns is true, reports the total without zeroing it (reset does
	 * that); otherwise it discards the total. setRuunerButton must have been called first.
	 */
	public void disbaleRunButton(boolean addRuns) {
		if (totalRunsTaken != 0 && addRuns) {
			ScoreChecker.getInst().runsTaken(totalRunsTaken);
		} else {
			totalRunsTaken = 0;
		}
		isAddRunEnabled = false;
		isRunningEnabled = false;
		runerButton.getParent().setEnable(false);
		runerCancelButton.getParent().setEnable(false);
		isResetTheView = true;
	}

	public boolean isResetTheView() {
		return isResetTheView;
	}

}
