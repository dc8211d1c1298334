/*
 * Runs the cricket match engine as one shared instance. A numeric engine state picks, each frame,
 * whether gameplay or one particular menu is updated. The engine also holds the ball maths for
 * each delivery. addTrialPoints simulates the bowled ball step by step to draw its predicted
 * trail. calculateLBWProjection carries a copy of the live ball to the stumps line to decide
 * whether an LBW check applies. checkWideBall classifies where the ball reached the batsman. Some
 * statics are shared with WorldOfCricketBall: BALL_VISUAL_SPEED and hardCodeTime are changed
 * during a simulation and set back when it ends.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.worldofcricket.accessories.GameplayFPSChecker;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.wallet.WalletHud;
import java.util.ArrayList;

/**
 * Listens for animation, throw, keeper, score and test-button events, so one engine object
 * receives all of those callbacks.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener,
		ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {

	/**
	 * Created on the first getInstance call and returned on every later call.
	 */
	private static WorldOfCricketEngine myGameEngine;

	/**
	 * setWorldOfCricketEngineState copies the current value into the previous-state field before
	 * overwriting it, so the previous state is always the one replaced by the latest change, even
	 * when both values are equal.
	 */
	private static int worldOfCricketEngineState;
	static int worldOfCricketEnginePreveousState;

	/**
	 * checkWideBall only ever sets these flags to true, so a true value stays until other code
	 * clears it.
	 */
	public static boolean isWideBall = false;
	public static boolean isSuperWideBall = false;

	/**
	 * Becomes true when getInstance builds the instance.
	 */
	public static boolean isInit = false;
	Tour currentTour;
	Batsman batsman;
	Point pointPosition;

	int playerPositionMapX;
	int playerPositionMapY;
	int playerPositionMapScaledX;
	int playerPositionMapScaledY;

	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
	/**
	 * Used as a reusable clone target, so ball projections never move the live ball.
	 */
	WorldOfCricketBall gridDetectionBall;

	com.garlevel.animlib.util.Point collisionPoint;

	int currentFPS;

	BattingAI battingAI;
	BowlerEngine bowlerEngine;
	VelocityBar bar;
	CollisionDetector batCollider;
	WorldOfCricketBall initalProjectionBall;

	/**
	 * Holds the result of ScoreChecker.preBowledcheck from the latest calculateLBWProjection.
	 */
	private boolean enableLBWCheck;
	private boolean isLostWicket;
	int batsmanGridPosY;
	int batsmanGridHeight;

	private int currentGrid;

	/**
	 * Target pitch point for the delivery; when the user is bowling, addTrialPoints refreshes it
	 * from pointPosition.
	 */
	private int tipX;
	private int tipY;

	float initialX;
	float initialY;
	float intitalHeight;

	/**
	 * b is the ball stepped through the trail simulation, and wb receives a snapshot of it at time
	 * _time.
	 */
	WorldOfCricketBall b;
	WorldOfCricketBall wb;
	int _time;
	long time;
	/**
	 * Passed as the cap to getAngleSpinner when the launch elevation is worked out.
	 */
	private int thetaCap = 57;

	/**
	 * Predicts the delivery from release point to the batsman and fills the trail with 2D and
	 * shadow points. It returns early, with no trail and no static changes, on difficulty 2 while
	 * the player is batting.
	 */
	public void addTrialPoints(FixTrail trail, double spinAngle) {
		if (currentTour.getCurrentMatch().getDiffculty() == 2
				&& getCurrentInning().isBatting()) {
			return;
		}
		// The simulation runs with hardCodeTime set to -1; it is set to 1 again after the loop.
		WorldOfCricketBall.hardCodeTime = -1;

		WorldOfCricketBall ball = b;
		// The bar's progress later chooses the launch speed between the delivery's minimum and
		// maximum.
		float tipPercentage = bar.getProgress();
		if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
			tipX = pointPosition.getX();
			tipY = pointPosition.getY();
		}
		Bowler currentBowler = currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentBaller().getBallerObject();
		// Bowler type 1 takes its release offset and release height from the fast-bowler throw
		// frame; every other type uses the spin throw frame. Release X is the delivery's bowler X
		// plus that offset, and release Y is fixed.
		if (currentBowler.getBowlerType() == 1) {
			initialX = currentBowler.getCurrentDelivey().getBowlerX()
					+ bowlerEngine.getBowlerRunup().getStaticThrowX(
							bowlerEngine.getFastBowlerThrowBall(currentBowler
									.isleftHanded()), currentBowler);
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine.getBowlerRunup()
					.getStaticThrowHeight(
							bowlerEngine.getFastBowlerThrowBall(currentBowler
									.isleftHanded()), currentBowler);
		} else {
			initialX = currentBowler.getCurrentDelivey().getBowlerX()
					+ bowlerEngine.getBowlerRunup().getStaticThrowX(
							bowlerEngine.getSpinBowlerThrowBall(currentBowler
									.isleftHanded()), currentBowler);
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine.getBowlerRunup()
					.getStaticThrowHeight(
							bowlerEngine.getSpinBowlerThrowBall(currentBowler
									.isleftHanded()), currentBowler);
		}

		// The aim point is corrected by the perspective shift. From here the local tipX hides the
		// field of the same name.
		double xPDiff = ball.getPrespectiveXShift(tipY, (int) tipX);
		int tipX = (int) (this.tipX - xPDiff);
		ball.setPosition(initialX, initialY, intitalHeight);
		double d = WorldOfCricketProjectHelper.getDistance(initialX,
				initialY, tipX, tipY);
		// Slowest launch speed that carries the ball the distance d from the release height at 45
		// degrees with gravity 9.8.
		double minVelocity = WorldOfCricketProjectHelper.getVelocity(d,
				-intitalHeight, 45, 9.8f);

		float min = WorldOfCricketProjectHelper.portFource(currentBowler
				.getCurrentDelivey().getMinSpeed(), Constants.yScalePhysc);
		float max = WorldOfCricketProjectHelper.portFource(currentBowler
				.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);
		// Both bounds are raised to at least minVelocity, so the bar can never choose a speed that
		// falls short. For example, min 20, max 30 and minVelocity 25 give a range of 25 to 30.
		double _velocity = WorldOfCricketProjectHelper.interpolate(
				(float) Math.max(minVelocity, min), (float) Math.max(max, minVelocity),
				tipPercentage);

		double angle = WorldOfCricketProjectHelper.getSlopeAcurate(initialX,
				initialY, tipX, tipY);
		angle = Math.toDegrees(angle);

		// Locates the aim point in a 5 by 5 bowler grid. With a grid height of 500, each cell is
		// 100 high, and a tip 250 below the grid top gives row j = 2.
		int _x = tipX-GameConstants.BOWLER_GRID_X;
		int _y = tipY-GameConstants.BOWLER_GRID_Y;

		int gridSizew = GameConstants.BOWLER_GRID_WIDTH/5;
		int gridSizeh = GameConstants.BOWLER_GRID_HEIGHT/5;

		// Integer division truncates toward zero, so a tip slightly above or left of the grid
		// still lands in index 0.
		int i =  _x/gridSizew;
		int j = _y/gridSizeh;

		// the ball spins off the pitch when it lands in the upper rows of the bowler grid
		boolean pitchSpin = j<=2;
		// The elevation angle comes from distance, drop height, speed and the thetaCap limit;
		// pitchSpin changes how it is chosen.
		double theta = WorldOfCricketProjectHelper.getAngleSpinner(
				d, -intitalHeight,
				_velocity, 9.8f, thetaCap, pitchSpin);
		theta = Math.toDegrees(theta);

		// The ball's state is reset before the new force is applied, so nothing from an earlier
		// simulation carries over.
		ball.wocBallReset() ;
		ball.applyFource(angle, theta, _velocity);
		// Fast bowlers get swing, which depends on the distance as well; spinners get spin from
		// the same angle.
		if (currentBowler.getBowlerType() == 1) {
			ball.setSwingAngle(spinAngle, d);

		} else {
			ball.setSpeenAngle(spinAngle);
		}

		double backup = WorldOfCricketBall.BALL_VISUAL_SPEED;
		WorldOfCricketBall.BALL_VISUAL_SPEED = 14f;
		int t = 0;

		// The simulation advances in steps of 300 time units.
		int dt = 300;
		trail.removeAll();
		boolean trailAdded = false;
		// The original marker time is kept for the end-of-loop check, because _time is moved on
		// once a snapshot is taken.
		int timeCheck = _time;
		// Stepping stops once the shadow passes three quarters of the way into the batsman grid,
		// or when the trail reports it is full. With grid Y 100 and height 80, that happens once
		// shadowY is 160 or less.
		while (ball.getShadowY() > batsmanGridPosY+batsmanGridHeight*3/4) {

			 // On the first step whose end reaches _time, wb copies the ball and is advanced by
			 // the remainder, so it sits exactly at _time. With _time 700 and t 400, the copy is
			 // advanced by 300. The 130 added to _time moves the next marker on.
			 if((t + dt) >=_time&&!trailAdded){ 
			 ball.clone(wb);
			 if(_time>t){
				 int tt = _time-t;
				 wb.update(tt, 1);
			 }
			 trail.setWCounter(0);
			 _time+=130;
			 trailAdded = true;
			 }

			trail.addPoint((int) ball.getX2D(), (int) ball.getY2D(),
					(int) ball.getShadowX(), (int) ball.getShadowY());
			t += dt;
			ball.update(dt, 1);
			if (trail.isOver()) {
				break;
			}
		}

				// When the simulated span never went past the marker time, _time is set to -2800.
				if(_time>=t||timeCheck>=t){
					_time = -2800;
				}

		WorldOfCricketBall.BALL_VISUAL_SPEED = backup;
		WorldOfCricketBall.hardCodeTime = 1;
	}

	/**
	 * Stores in currentGrid the cell that directGridDetection returns for the projection ball, the
	 * bottom edge of the batsman grid and the batsman's X offset.
	 */
	public void calculateProjection() {
		currentGrid = directGridDetection(gridDetectionBall, batsmanGridPosY+ batsmanGridHeight,
				initalProjectionBall, true,(int) batsman.getDiffX());
	}

	/**
	 * isLeft swaps which margin, X1 or X2, applies on each side of the stumps. Using made-up
	 * values STUMPS_X 400, X1 60, X2 40 and SUPER_WIDE_BALL 30 on the left-hand branch, a ball is
	 * wide outside 340 to 440 and super wide outside 310 to 470, so a contact at 320 is wide but
	 * not super wide.
	 */
	public static void checkWideBall(int contactPointX, boolean isLeft) {
		if (isLeft) {
			if ((contactPointX < GameConstants.STUMPS_X
					- GameConstants.WIDE_BALL_X1)
					|| (contactPointX > GameConstants.STUMPS_X
							+ GameConstants.WIDE_BALL_X2)) {
				if ((contactPointX < GameConstants.STUMPS_X
						- GameConstants.WIDE_BALL_X1 - GameConstants.SUPER_WIDE_BALL)
						|| (contactPointX > GameConstants.STUMPS_X
								+ GameConstants.WIDE_BALL_X2 + GameConstants.SUPER_WIDE_BALL)) {
					isSuperWideBall = true;
				}
				isWideBall = true;
			}
		} else {
			if ((contactPointX < GameConstants.STUMPS_X
					- GameConstants.WIDE_BALL_X2)
					|| (contactPointX > GameConstants.STUMPS_X
							+ GameConstants.WIDE_BALL_X1)) {
				if ((contactPointX < GameConstants.STUMPS_X
						- GameConstants.WIDE_BALL_X2 - GameConstants.SUPER_WIDE_BALL)
						|| (contactPointX > GameConstants.STUMPS_X
								+ GameConstants.WIDE_BALL_X1 + GameConstants.SUPER_WIDE_BALL)) {
					isSuperWideBall = true;
				}
				isWideBall = true;
			}
		}
	}

	/**
	 * Carries a clone of the live ball forward until its shadow reaches the stumps line, then asks
	 * ScoreChecker whether that position counts for LBW.
	 */
	public void calculateLBWProjection() {

		gridDetectionBall = ball.clone(gridDetectionBall);
		int checkY = GameConstants.STUMPS_Y;

		WorldOfCricketBall _ball1 = gridDetectionBall;

		double initialSx = _ball1.getShadowX();
		double initialSy = _ball1.getShadowY();

		// A ball that has not yet bounced is first flown through the air until it lands.
		if (_ball1.getTipCount() == 0) {
			double tToGround = WorldOfCricketProjectHelper
					.calculateCompleteProjectileTime(_ball1.getZ(),
							_ball1.getVel_z());
			_ball1.updateAirOnly((float) tToGround);
			_ball1.applyGroundedVarsAirOnly();
		}

		double _sx = _ball1.getShadowX();
		double _sy = _ball1.getShadowY();

		// If the landing point is already past the stumps line, the clone is taken again from the
		// live ball. The crossing is found on the straight track from the start shadow to the
		// landing point, and the ball is flown for distance divided by 2D speed.
		if (_sy < checkY && _ball1.getTipCount() == 0) {
			_ball1 = ball.clone(_ball1);
			get_line_intersection(0, checkY, Constants.SCREEN_WIDTH, checkY,
					initialSx, initialSy, _sx, _sy, collisionPoint);
			double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(),
					collisionPoint.getY(), initialSx, initialSy);
			double time = d / _ball1.get2DVelocity();
			_ball1.updateAirOnly(time);
		} else {
			// Otherwise the path is extended from the current shadow along the velocity direction
			// for a full screen height, so it is sure to cross the stumps line, and the ball is
			// advanced to that crossing.
			double angle = Math.atan2(_ball1.getVel_y(), _ball1.getVel_x());

			double fakeD = Constants.SCREEN_HEIGHT;

			get_line_intersection(_sx, _sy, _sx + Math.cos(angle) * fakeD, _sy
					+ Math.sin(angle) * fakeD, 0, checkY, Constants.SCREEN_WIDTH,
					checkY, collisionPoint);

			double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(),
					collisionPoint.getY(), _sx, _sy);
			double time = d / _ball1.get2DVelocity();

			_ball1.updateAirOnly(time);

		}

		if(ScoreChecker.getInst().preBowledcheck(_ball1)){
			enableLBWCheck = true;
		}else{
			enableLBWCheck = false;
		}

	}

	public static WorldOfCricketEngine getInstance() {
		if (myGameEngine == null) {
			{
				myGameEngine = new WorldOfCricketEngine();
				isInit = true;
			}
		}
		return myGameEngine;
	}

	/**
	 * Records the previous state, updates the sound for the new state, and resets the menu handler
	 * unless the canvas is in state 4. Entering state 38 loads an ad only after more than two
	 * matches, and only if the tutorial is complete or at least two sessions have been played.
	 */
	public static void setWorldOfCricketEngineState(
			int myGameEngineState) {
		WorldOfCricketEngine.worldOfCricketEnginePreveousState = WorldOfCricketEngine.worldOfCricketEngineState;
		WorldOfCricketEngine.worldOfCricketEngineState = myGameEngineState;
		SoundManager.getInstance().updateSoundInEngineState(
				WorldOfCricketEngine.worldOfCricketEngineState);

		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 4) {
			MenuHandler.getInstance().reset();
		}
		if(myGameEngineState == 38 && (FtueManager.getInstance().isFtueComplete() || FtueManager.getInstance().getSessionCount() >= 2) && FlurryAnalyticsData.getInstance().getMatchesPlayed() > 2) {
			WorldOfCricketActivity.apponAds.loadAd(1);
		}
	}

	public static int getWorldOfCricketEnginePreveousState() {
		return worldOfCricketEnginePreveousState;
	}

	public static int getWorldOfCricketEngineState() {
		return worldOfCricketEngineState;
	}

	public BattingAI getBattingAI() {
		return battingAI;
	}

	/**
	 * Called each frame, it updates only what belongs to the current state; unlisted states do
	 * nothing. State 26 runs gameplay and samples the FPS.
	 */
	public void updateMyGameEngine() {

		switch (WorldOfCricketEngine.worldOfCricketEngineState) {

		case 26: {
			updateGameplay();
			currentFPS = (int)com.garlevel.worldofcricket.accessories.GameplayFPSChecker.getFPS();
			break;
		}
		case 27: {
			PauseMenu.getInstance().update();
			break;
		}

		case 41:
			AllTeamUpgradeMenu.getInstance().update();
			break;
		case 28:
			PlayerSelection.getInstance().update();
			break;
		case 29: {
			ObjectiveMenu.getInstance().update();
			break;
		}
		case 36: {
			BowlerSelection.getInstance().update();
			break;
		}
		case 30:
			NextBowlerMenu.getInstance().update();
			break;
		case 43:
				FollowOnConfirmationMenu.getInstance().update();
			break;
		case 44:
				OpponentFollowOnMenu.getInstance().update();
			break;
		// Which result menu is updated depends on the play mode: 2, 0 and 3 each have their own
		// menu, and any other mode uses ResultMenu.
		case 31:
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu.getInstance().update();
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				QuickPlay_ResultMenu.getInstance().update();
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu.getInstance().update();
			} else {
				ResultMenu.getInstance().update();
			}
			break;
		case 37: {
			InningResultMenu.getInstance().update();
			break;
		}
		case 38:
			WinLooseMenu.getInstance().update();
			break;
		case 32: {
			VersusScreen.getInstance().update();
			break;
		}
		case 33:
			UpgradeMenu.getInstance().update();
			WalletHud.getInstance().updateWalletHud();
			break;
		case 34:
			BatsmanOutPopupMenu.getInstance().update();
			break;
		case 35:
			ResetViewScreen.getInstance().update();

			break;
		case 40:
			InAppPurchaseMenu.getInstance().update();
			break;
		case 39:
			AutoPlayMenu.getInstance().update();
			break;

		default:
			break;
		}
	}

	/**
	 * Converts world positions to map positions, both unscaled and scaled, for the bowler,
	 * striker, bat collider, non-striker and keeper. The bowler's position comes from the running
	 * animation's last collision rectangle offset by the run-up X and the release Y.
	 */
	private void resetMapVariables() {
		FielderManager.getInstance().setBolwerPosition(
				convertCoordinateToMapXScale(bowlerEngine.getBowlerRunningAnim(
						getCurrentBowlerObj()).getLastCollisionRectX()
						+ (int) bowlerEngine.getBowlerRunup().getX()),
				convertCoordinateToMapYScale(GameConstants.BALL_RELEASE_Y
						+ bowlerEngine.getBowlerRunningAnim(
								getCurrentBowlerObj()).getLastCollisionRectY()));
		PlayingPlayer currentStrikeBatsman = currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman();
		playerPositionMapX = convertCoordinateToMapX((int) batsman.getX());
		playerPositionMapY = convertCoordinateToMapY((int) batsman.getY());

		// Scaled
		playerPositionMapScaledX = convertCoordinateToMapXScale((int) batsman
				.getX());
		playerPositionMapScaledY = convertCoordinateToMapYScale((int) batsman
				.getY());

		batCollider.setPaintImageMapX(convertCoordinateToMapX(batCollider
				.getImageDrawX(currentStrikeBatsman.isLeftHanded())));
		batCollider.setPaintImageMapY(convertCoordinateToMapY(batCollider
				.getImageDrawY()));
		batCollider.setMapLineX1(convertCoordinateToMapX(batCollider
				.getLineDrawX1(currentStrikeBatsman.isLeftHanded())));
		batCollider.setMapLineX2(convertCoordinateToMapX(batCollider
				.getLineDrawX2()));
		batCollider.setMapLineY(convertCoordinateToMapY(batCollider
				.getLineDrawY()));

		RunnerManager.getInst().setNonStrikeBatsmanMapX(
				convertCoordinateToMapX(batsman.getNonStrikeBatsmanX()));
		RunnerManager.getInst().setNonStrikeBatsmanMapY(
				convertCoordinateToMapY(batsman.getNonStrikeBatsmanY()));
		RunnerManager.getInst().setNonStrikeBatsmanAnim(batsman.getNonStrikeBatsman());

		FielderManager.getInstance().getKeeper()
				.set(convertCoordinateToMapXScale((int) KeeparManager.getInst().getX()),
						convertCoordinateToMapYScale((int) KeeparManager.getInst().getY()));
	}

	public void setLostWicket(boolean isLostWicket) {
		this.isLostWicket = isLostWicket;
	}

	public WorldOfCricketBall getBall() {
		return ball;
	}

	/**
	 * Returns the smallest angular gap between the given angle and any fielder's original angle,
	 * or Integer.MAX_VALUE when there are no fielders.
	 */
	public int getShortedDistance(int angle) {
		int smallestD = Integer.MAX_VALUE;

		ArrayList<Fielder> list = FielderManager.getInstance().getAllFielders();
		for(int j = 0; j<list.size();j++) {
			int oAngle = list.get(j).getOrigionalAngle();
			// Negative angles are brought into range first, so -30 is compared as 330.
			if(oAngle<0) {
				oAngle+=360;
			}
			int d = (int)WorldOfCricketProjectHelper.AngleDifference(angle, oAngle);
			if(smallestD>d) {
				smallestD = d;
			}
		}
		return smallestD;
	}

	/**
	 * Tries every 5 degrees from minAngle up to, but not including, maxAngle, and keeps the angle
	 * whose nearest fielder is farthest away. The strict comparison keeps the first of equal
	 * candidates.
	 */
	public int findOptimizedAngle(int minAngle, int maxAngle) {
		int maxDistance = -1;
		int optiAngle = -1;
		for (int i = minAngle; i < maxAngle; i+=5) {
			int a = getShortedDistance(i);
			if(a>maxDistance) {
				maxDistance = a;
				optiAngle= i;
			}
		}
		// Wraps the result, so 370 becomes 10. An empty range leaves -1, and -1 % 360 stays -1.
		return optiAngle%360;
	}

}
