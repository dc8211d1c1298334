/*
 * Runs the match screen for one delivery: it draws the stumps, the boundary ropes and the
 * shot-direction arrows, and it launches the ball when the bowler's velocity bar is chosen. When a
 * delivery is bowled, the release point from the bowler run-up and the tip point feed a speed and
 * launch angle, which go to the shared ball through applyFource. If the current inning is not
 * batting, the same step loads match and skill data into BattingAI and sets when the AI plays its
 * shot. Screen drawing and map drawing share one rule: a camera offset of -1,-1 or 0 means plain
 * screen coordinates, and any other offset means map coordinates shifted by the camera.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener,
		KeeparListener, ScoreListener {

	/**
	 * Static, so every reader sees the last delivery's value; it is overwritten from the velocity
	 * bar each time a delivery or a projection is set up.
	 */
	public static boolean isNoBall = false;

	Tour currentTour;

	Dial dial;
	VelocityBar bar;

	BowlerEngine bowlerEngine;
	Batsman batsman;

	ENAnimationGroup stumpsAnimations;
	GameButtonManager gameButtons; 

	Camera camera;

	private int currentStumpAnim;

	ENAnimation directionMarker;
	ScoreBoard scoreBoard;

	ENAnimation redDirectionArrow;
	ENAnimation redDirectionArrowSmall; 

	int currentFPS ;

	private int currentGrid;

	int dirXPadding ;

	float intitalHeight;

	float initialX;
	float initialY;

	boolean blinkDirection;
	int angleToBlink;


	Point pointPosition;

	HintAngleDirection hintAngleDirection;

	DashPathEffect dottedLine;

	private boolean isFirstPhaseOver;
	public long battingAITimeToShoot;

	/**
	 * The one ball that every delivery reuses; it is reset through wocBallReset before each launch
	 * instead of being rebuilt.
	 */
	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
	private int internalState = 0;
	/**
	 * Cap passed to getAngleSpinner when it solves the launch angle.
	 */
	private int thetaCap = 57;
	/**
	 * Indexed by the AI shot's getShotIndex(), so each array must hold an entry at every index a
	 * shot can report.
	 */
	GAnim[] leftShots = new GAnim[56];
	GAnim[] rightShots = new GAnim[56];
	CollisionDecision batCollision;
	BattingAI battingAI;
	WorldOfCricketBall initalProjectionBall;

	private void paintStumps(Canvas c, Paint p, int cax, int cay) {

		// Both offsets at -1 means draw at the fixed stumps position, with no map scaling and no
		// zoom.
		if (cax == -1 && cay == -1) {
			stumpsAnimations.getAnimation(currentStumpAnim).render(c,
					GameConstants.STUMPS_X, GameConstants.STUMPS_Y,
					stumpsAnimations, p, false);
			return;
		}
		// save and restore keep the zoom from carrying over into whatever is drawn next on this
		// canvas.
		c.save();

		float zoomValue = (float) (GameConstants.ZOOM_VALUE_OF_FIELD / 100.0);
		int wx = WorldOfCricketEngine.getInstance()
				.convertCoordinateToMapXScale(GameConstants.STUMPS_X);
		int wy = WorldOfCricketEngine.getInstance()
				.convertCoordinateToMapYScale(GameConstants.STUMPS_Y);
		// The zoom factor is ZOOM_VALUE_OF_FIELD read as a percent, so 100 draws at full size; the
		// scale pivots on the stumps' own screen point so they stay in place.
		c.scale(zoomValue, zoomValue, (wx - cax), (wy - cay));
		stumpsAnimations.getAnimation(currentStumpAnim).render(c, (wx - cax),
				(wy - cay), stumpsAnimations, p, false);

		c.restore();
	}
	public void onNewBatsManIntroOver() {
		isFirstPhaseOver = true;
		NewBatsmanMenu.getInstance().startEndAnimation();
	}
	private void paintDirection(Canvas c, Paint p) {
		// The marker shows only after the player has dragged the dial, and never on hard
		// difficulty.
		if(dial.hasDraggedDial() && !MatchSettingInformation.isHard()){

			directionMarker.setAdditionalYScale(getYscale(dial.getAngle()));
			
			int ax = 0;

			// The arrow sits dirXPadding to the left of a left-handed striker and to the right of
			// a right-handed one.
			if (currentTour.getCurrentMatch()
					.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				ax = (int) batsman.getX() - dirXPadding;
			} else {
				ax = (int) batsman.getX() + dirXPadding;
			}

			int ay = (int) (batsman.getY());
			c.save();
			// The rotation is dial angle minus 90 around the arrow's foot, so a 90 degree dial
			// angle leaves the art unrotated.
			c.rotate(dial.getAngle()-90, ax, ay);
			directionMarker.render(c,
					ax  , ay,
					stumpsAnimations, p, true);
			c.restore();
		}
	}

	/**
	 * An angleToBlink of -1 and a false flag make paintBlinkDirection draw nothing until a hint is
	 * armed again.
	 */
	public void resetBlink() {
		this.angleToBlink = -1;
		this.blinkDirection = false;
	}

	public void paintBlinkDirection(Canvas c, Paint p, int z, int dw, int cax,
			int cay, double d) {

		int ax = 0;
		int ay = 0;
		int angleToBlink = (int) this.angleToBlink;
		if(blinkDirection) {
			hintAngleDirection.paint(c, p, z, dw, cax, cay, d);
			// A zero camera x means screen drawing, which uses the large arrow at the batsman's
			// position; any other value means map drawing, which uses the small arrow with map
			// scaling and the camera offset applied.
			if (cax == 0) {
				

				redDirectionArrow.setAdditionalYScale(getYscale(dial.getAngle()));
				

				if (currentTour.getCurrentMatch()
						.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
					ax = (int) batsman.getX() - dirXPadding;
				} else {
					ax = (int) batsman.getX() + dirXPadding;
				}


				ay = (int) (batsman.getY()  );

				c.save();
				c.rotate(dial.getAngle()-90, ax, ay);
				redDirectionArrow.render(c, ax, ay, stumpsAnimations, p, true);
				c.restore();


			} else {


				redDirectionArrowSmall.setAdditionalYScale(getYscale(dial.getAngle()));
				

				if (currentTour.getCurrentMatch()
						.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
					ax = (int) batsman.getX() - dirXPadding;
				} else {
					ax = (int) batsman.getX() + dirXPadding;
				}

				ay = (int) (batsman.getY()  );
				int x1 = convertCoordinateToMapXScale(ax) - cax ;
				int y1 = convertCoordinateToMapYScale(ay) - cay;
				c.save();
				c.rotate(dial.getAngle()-90, x1, y1);
				redDirectionArrowSmall.render(c, x1, y1, stumpsAnimations,
						p, true);
				c.restore();
			}
		}	

	}

	// Vertical stretch of the direction arrow for the given dial angle; 1 outside 0..360
	private float getYscale(int angle){
		float startScale=1f;
		float endGrad=90;
		float endScale=1.3f;
		
		float yScale = startScale;

		// Stretch is 1.3 at 0, 180 and 360 degrees and falls in a straight line to 1 at 90 and to
		// 0.72 at 270. For example, 45 degrees gives 1 + 45/300 = 1.15, and 225 degrees gives 0.72
		// + 45/155.17 ≈ 1.01. Boundary angles go to the first branch that matches, and both
		// branches give the same value there.
		if(angle>=0 && angle<=90){
			
			startScale=1f;
			endScale=1.3f;
			
			float degreesFromStart=90-angle;
			float finalGrad=endGrad/(endScale-startScale);
			yScale= startScale + (degreesFromStart/finalGrad);
		}else if(angle>=90 && angle<=180){
			
			startScale=1f;
			endScale=1.3f;
			
			float degreesFromStart=90-(180-angle);
			float finalGrad=endGrad/(endScale-startScale);
			yScale= startScale + (degreesFromStart/finalGrad);
		} else if(angle>=180 && angle<=270){
			
			startScale=0.72f;
			endScale=1.3f;
			float degreesFromStart= 270-angle;
			float finalGrad=endGrad/(endScale-startScale);
			yScale= startScale + (degreesFromStart/finalGrad);
		} else if(angle>=270 && angle<=360){
			
			startScale=0.72f;
			endScale=1.3f;
			float degreesFromStart=90-(360-angle);
			float finalGrad=endGrad/(endScale-startScale);
			yScale= startScale + (degreesFromStart/finalGrad);
		}
		return yScale;
	}



	ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();
	public int getInternalState() {
		return internalState;
	}

	public ScoreBoard getScoreBoard() {
		return scoreBoard;
	}

	private void drawRope(Canvas c,Paint p ,int ellipse , int height,boolean joinLine) {
		
		if(joinLine){
			p.setPathEffect(dottedLine);
		}
		
		int fieldX = FielderManager.getInstance().getMapCenterX();
		int fieldY = FielderManager.getInstance().getMapCenterY();
		// The ellipse is centred on the field centre minus the camera position, so the rope
		// scrolls with the map.
		int ax = fieldX - camera.getX();
		int ay = fieldY - camera.getY();

		
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(2);
		// The ellipse's bounding box starts at centre minus the half-sizes, so ellipse and height
		// are radii and not full widths.
		GraphicsUtil.drawArc(c, ax-ellipse, ay - height, ellipse*2, height*2, 0, 360, p);
		p.setStrokeWidth(1);
		
		
		// The shared Paint gets its dash removed here, so later strokes are not dotted; the stroke
		// width was already put back to 1.
		if(joinLine){
			p.setPathEffect(null);
		}
	}

	private void paintBorderRope(Canvas c,Paint p) {
		p.setColor(Color.WHITE);
		// The outer boundary is drawn solid and the thirty-yard circle dotted; the Paint is left
		// white for the next caller.
		drawRope(c, p, GameConstants.MAP_ELIPSE_WIDTH, GameConstants.MAP_ELIPSE_HEIGHT,false);
		drawRope(c, p, GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH, GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT,true);
		
	}

	private void applyPropertiesToBall(Bowler currentBowler, WorldOfCricketBall ball) {

		// Ratio of the real screen height to a 1080-pixel-tall layout, used to scale physics
		// values to this screen.
		final float yPhysc = Constants.SCREEN_HEIGHT/1080.0F;
		double originalValue = ((float) currentBowler.getCurrentDelivey().getVspeed());

		originalValue = WorldOfCricketProjectHelper.portFource((float) originalValue, yPhysc);

		double normalModeValue = originalValue;
		double hardModeAddition = 0;

		// Hard difficulty adds a further scaled value to the ball's visual speed on top of the
		// delivery's own vspeed.
		if (MatchSettingInformation.isHard()) {
			hardModeAddition = WorldOfCricketProjectHelper.portFource(2, yPhysc);
			normalModeValue += (hardModeAddition);
		}

		// These are static fields of WorldOfCricketBall, so they change the visual speed for every
		// ball object, not just the one passed in.
		WorldOfCricketBall.FIX_VISUAL_SPEED_FIELD_MODE = (int) WorldOfCricketProjectHelper.portFource(15, yPhysc);
		WorldOfCricketBall.setFIX_VISUAL_SPEED(normalModeValue);
		ball.setReductionZ(currentBowler.getCurrentDelivey().getRestitution());
	}



	/**
	 * Sets up a preview launch from the bar's selected frame and future angle, using the run-up's
	 * static throw position. It does not reset the bat collision, mark the ball as thrown or play
	 * a sound, unlike velocitySelected.
	 */
	private void velocitySelectedProjection(final WorldOfCricketBall ball) {
		Bowler currentBowler = currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentBaller().getBallerObject();

		float progress = bar.calculateProgress(bar.getFrameToSelect());

		isNoBall = bar.isNoballSelected();

		// The tip comes from pointPosition only when the current inning is not batting. Otherwise
		// tipX and tipY keep whatever values they already hold.
		if (!(currentTour.getCurrentMatch().getCurrentInning().isBatting())) {
			tipX = pointPosition.getX();
			tipY = pointPosition.getY();

		

		}

		if (currentBowler.getBowlerType() == 1) {
			//projection
			initialX = (float) (currentBowler.getCurrentDelivey().getBowlerX() + bowlerEngine
					.getBowlerRunup().getStaticThrowX(
							bowlerEngine
									.getFastBowlerThrowBall(currentBowler.isleftHanded()),currentBowler));
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine
					.getBowlerRunup()
					.getStaticThrowHeight(
							bowlerEngine.getFastBowlerThrowBall(currentBowler
									.isleftHanded()),currentBowler);

	
		} else {
			//projection
			initialX = (float) (currentBowler.getCurrentDelivey().getBowlerX() + bowlerEngine
					.getBowlerRunup().getStaticThrowX(
							bowlerEngine
									.getSpinBowlerThrowBall(currentBowler.isleftHanded()),currentBowler));
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine
					.getBowlerRunup()
					.getStaticThrowHeight(
							bowlerEngine.getSpinBowlerThrowBall(currentBowler
									.isleftHanded()),currentBowler);

		}

		// The tip x is moved by the ball's getPrespectiveXShift for that tip row before distance
		// and slope are measured.
		double xDisPer = ball.getPrespectiveXShift(tipY, tipX);
		int actTippingX = (int) (tipX - xDisPer);

		ball.setPosition(initialX, initialY, intitalHeight);

		
		double horizental = WorldOfCricketProjectHelper.getDistance(initialX, initialY, actTippingX, tipY);
		// Lowest launch speed that covers the horizontal distance at 45 degrees while dropping
		// from the release height.
		double minIntialSpeed = WorldOfCricketProjectHelper.getVelocity(horizental,
				-intitalHeight, 45, 9.8F);
		
		float mn = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMinSpeed(),Constants.yScalePhysc);
		float mx = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);

		// Both ends of the speed range are raised to at least the reachable minimum. For example,
		// with a minimum of 20, mn 15 and mx 30, the range is 20..30; with a minimum of 35 both
		// ends are 35 and bar progress has no effect.
		double requiredVelocity = WorldOfCricketProjectHelper.interpolate((float)Math.max(minIntialSpeed, mn),
				(float)Math.max(mx, minIntialSpeed), progress);
		
		double angle = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY, actTippingX, tipY));
		int tx = tipX - GameConstants.BOWLER_GRID_X;
		int ty = tipY - GameConstants.BOWLER_GRID_Y;
		// The bowler target grid is split into 5 by 5 cells. For example, a 500-wide grid gives
		// 100-wide cells, so a tip 130 right of BOWLER_GRID_X has xIndex 1. Tips in the first
		// three rows, yIndex 0 to 2, set the last flag passed to getAngleSpinner.
		int hgridWidth = (int) (GameConstants.BOWLER_GRID_WIDTH / 5);
		int vgridHeight = (int) (GameConstants.BOWLER_GRID_HEIGHT / 5);
		int xIndex = tx / hgridWidth;
		int yIndex = ty / vgridHeight;
		double thetaNew = WorldOfCricketProjectHelper.getAngleSpinner(horizental, -intitalHeight, requiredVelocity, 9.8F, thetaCap, yIndex<=2);
		thetaNew = Math.toDegrees(thetaNew);
		// The ball is reset before the swing or spin is set, so values from the previous delivery
		// do not mix into this one.
		ball.wocBallReset();
		// Bowler type 1 gets a swing angle that depends on the horizontal distance; every other
		// type gets a spin angle.
		if (currentBowler.getBowlerType() == 1) {
			double angle1 = bar.getFutureAngle();
			ball.setSwingAngle(bar.getFutureAngle(), horizental);
		} else {
			double angle1 =bar.getFutureAngle();
			ball.setSpeenAngle(angle1);
		}

		ball.applyFource(angle, thetaNew, requiredVelocity);
	}

	private int tipX,tipY;
	/**
	 * Bowls the live delivery from the run-up's current throw position. It launches the ball,
	 * then, when the current inning is not batting, lets the batting AI pick and time its shot,
	 * and finally moves the engine to state 3.
	 */
	private void velocitySelected() {
		Bowler currentBowler = getCurrentBowlerObj();

		float progress = bar.getProgress();

		isNoBall = bar.isNoballSelected();

		if (!(currentTour.getCurrentMatch().getCurrentInning().isBatting())) {
			tipX = pointPosition.getX();
			tipY = pointPosition.getY();

		

		}

			initialX = currentBowler.getCurrentDelivey().getBowlerX();
			initialX = bowlerEngine.getBowlerRunup().getThrowX();
			initialY = bowlerEngine.getBowlerRunup().getThrowY();
			// The release point is read from the run-up at this moment, so this must run while the
			// run-up holds the throw frame.
			intitalHeight = bowlerEngine.getBowlerRunup().getThrowHeight();

		double xDisPer = ball.getPrespectiveXShift(tipY, tipX);
		int actTippingX = (int) (tipX - xDisPer);

		ball.setPosition(initialX, initialY, intitalHeight);

		
		double horizental = WorldOfCricketProjectHelper.getDistance(initialX, initialY, actTippingX, tipY);
		double minIntialSpeed = WorldOfCricketProjectHelper.getVelocity(horizental,
				-intitalHeight, 45, 9.8F);
		
		float mn = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMinSpeed(),Constants.yScalePhysc);
		float mx = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);

		double requiredVelocity = WorldOfCricketProjectHelper.interpolate((float)Math.max(minIntialSpeed, mn),
				(float)Math.max(mx, minIntialSpeed), progress);
		
		double angle = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY, actTippingX, tipY));
		int tx = tipX - GameConstants.BOWLER_GRID_X;
		int ty = tipY - GameConstants.BOWLER_GRID_Y;
		int hgridWidth = (int) (GameConstants.BOWLER_GRID_WIDTH / 5);
		int vgridHeight = (int) (GameConstants.BOWLER_GRID_HEIGHT / 5);
		int xIndex = tx / hgridWidth;
		int yIndex = ty / vgridHeight;
		double thetaNew = WorldOfCricketProjectHelper.getAngleSpinner(horizental, -intitalHeight, requiredVelocity, 9.8F, thetaCap, yIndex<=2);
		thetaNew = Math.toDegrees(thetaNew);
		
		
		// The bat collision state is cleared before the ball is reset and launched, so the
		// previous delivery's contact is not reused.
		batCollision.reset();
		ball.wocBallReset();
		if (currentBowler.getBowlerType() == 1) {
			ball.setSwingAngle(bar.getAngle(), horizental);
		} else {
			ball.setSpeenAngle(bar.getAngle());
		}

		ball.setBowlerStartedRunning(true);
		ball.applyFource(angle, thetaNew, requiredVelocity);
		// Sound 3 plays only for bowlers that are not type 1.
		if (currentBowler.getBowlerType() != 1) {
			SoundManager.getInstance().playSound(3);
		}
		ball.setBalllThrown(true);
		// The batting screen controls are enabled only once FtueManager counts at least two balls
		// thrown.
		if(FtueManager.getInstance().getBallsThrown()>=2){
			gameButtons.getBattingScreen().setEnable(true);
		}
		if (!(currentTour.getCurrentMatch().getCurrentInning().isBatting())) {

			// A copy of the just-launched ball is taken for calculateProjection, so the live ball
			// is left as it is.
			initalProjectionBall = ball.clone(initalProjectionBall);
			calculateProjection();
			
			int x = xIndex;
			int y = yIndex;
			// Row-major cell number. For example, xIndex 1 and yIndex 2 give slot 1 + 2*5 = 11.
			int slot = x + (y * 5);
			battingAI.bowlingGrid = slot;
			battingAI.setAvailableShots(this.availableShots);
			battingAI.currentBattingGrid = currentGrid;
			
			// The AI bats first when the user does not; required run rate is worked out only when
			// the AI is chasing.
			battingAI.isBattingFirst = !(currentTour.getCurrentMatch().isUserFirstBatting());
			battingAI.totalBalls = currentTour.getCurrentMatch().getTotalBalls();
			battingAI.ballsThrown = currentTour.getCurrentMatch().getCurrentInning().getBallsThrown();
			UpgradeLevel a = UpgradeManager.getInst().getBowlingUpgradeLevel(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller());
			battingAI.bowlingSkills = a.getBowlingAccuracy();
			
			a = UpgradeManager.getInst().getBattingUpgradeLevel(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
			battingAI.battingSkills = a.getBattingAccuracy();
			
			battingAI.currentRunRate = (float) currentTour.getCurrentMatch().getCurrentInning().getRunRate();
			battingAI.battingTeamId = currentTour.getCurrentMatch().getOpponentTeamId();
			battingAI.bowlingTeamId = currentTour.getCurrentMatch().getUserTeamId();
			
			if (!battingAI.isBattingFirst) {
				battingAI.requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(currentTour.getCurrentMatch().getCurrentInning().getTarget(), currentTour.getCurrentMatch().getCurrentInning().getRuns(), currentTour.getCurrentMatch().getCurrentInning().getTotalBalls(), currentTour.getCurrentMatch().getCurrentInning().getBallsThrown());
				
			}
			battingAI.currentScore = currentTour.getCurrentMatch().getCurrentInning().getRuns();
			
			// When playShot returns true, battingAITimeToShoot is set to Long.MAX_VALUE. Otherwise
			// the shot time comes from the chosen shot's collision frame for the current grid, the
			// frame rate, and its left-hand and right-hand animations.
			if (battingAI.playShot(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman())) {
				battingAITimeToShoot = Long.MAX_VALUE;
			} else {
				calculateBattingAIY(battingAI.getAiResult().shot.getCollisionFrame(currentGrid), currentFPS, leftShots[battingAI.getAiResult().shot.getShotIndex()], rightShots[battingAI.getAiResult().shot.getShotIndex()]);
			}
			
			 
			// Every AI timing result except 3 marks the ball to collide with the bat.
			if (battingAI.getAiResult().timing != 3) {
				ball.setWillCollide(true);
			}
		
		}
		if(isNoBall){
			MsgManager.getInst().setPlainText(StringConstant.NO_BALL,
					Constants.messegingFont, 1000);
		}
		
		// The state changes only after the ball is launched and the AI is set up, so per-frame
		// code that checks state 3 finds everything ready.
		setInternalState(3);
	}


}
