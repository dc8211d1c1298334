/*
 * Runs one frame of cricket gameplay as an integer state machine stored in internalState.
 * updateGameplay advances the background and scoreboard, then the current state: state 0 picks the
 * bowler's pitch point and waits for the dial, state 8 waits on the velocity bar and starts the
 * delivery, states 3, 4 and 7 fly the ball and resolve strikes, and state 5 runs field mode with
 * camera, runners and fielders. Every path that ends a ball calls
 * callBallThrown_And_ApplyInningMech and then either defers the view reset to ResetViewScreen or
 * resets at once. The time field is shared by all states: each frame passes the elapsed
 * milliseconds since the last frame and then stamps the field again. setInternalState adds side
 * effects when entering states 0, 9 and 12.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.util.Iterator;
import java.util.Vector;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener, KeeparListener,ScoreListener {

    /**
     * Static help flags, read every frame: while set, states 0 and 5 jump to the guided states 19
     * and 20 instead of normal play.
     */
    public static boolean enablebBatsmanMovementHelp = false;
    public static boolean enableRunnerHelp = false;

	Batsman batsman;

	Tour currentTour;

	ENAnimation pitchMarkerEntry;
	Point pointPosition;
	private int tipX;
	private int tipY;
	ENAnimationGroup transitionAnims;

    private int batsmanInfoShowTime = 0;

	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
	/**
	 * Indexed by currentShot.getShotIndex(), so a shot index must stay below 56. The left array is
	 * used for a left-handed striker and the right array otherwise.
	 */
	GAnim[] leftShots = new GAnim[56];
	GAnim[] rightShots = new GAnim[56];
	Dial dial;
	BowlerEngine bowlerEngine;
	GameButtonManager gameButtons;
	CollisionDecision batCollision;
	boolean hasGoneForSixFour;
	ChallangeWonMessage challangeWonMsg;
	ScoreBoard scoreBoard;
	VarTrail trailObject;
	BattingAI battingAI;
	boolean transitionBackAnim;
	/**
	 * Chooses which transition animation plays; case 5 waits on the animation at index
	 * transitionAnimId * 2, and the id wraps from 4 back to 0.
	 */
	int transitionAnimId;
	boolean isStartTheTransitionAnim;
	private int currentGrid;
	WorldOfCricketBall b;
	/**
	 * Timestamp of the end of the previous frame; each update call receives
	 * System.currentTimeMillis() - time as its delta.
	 */
	long time;
	private boolean isLostWicket;
	Camera camera;
	private boolean isFirstPhaseOver;
	BowlerSideSelect bowlerSideSelect;
	BowlerPitchPointSelect bowlerPitchPointSelect;
	VelocityBar bar;
	BallReflection reflect;
	CollisionDetector batCollider;
	BatsmanHittingShots currentShot;

	/**
	 * Called once per frame. Which subsystems advance depends on internalState, but messages and
	 * effects always update at the end.
	 */
	private void updateGameplay() {

		CricketBackground.getInstance().update();

		scoreBoard.update();

		switch (internalState) {
		case 0:
			
			// The pitch point is chosen once per delivery. It is cleared only when moving on to
			// state 8, so the same target survives the FTUE and help detours.
			if(pointPosition == null){
				Bowler bowlerObj = getCurrentBowlerObj();

				// The x shift passed in is the negated sum of the batsman's extra offsets, so a
				// batsman shifted right by 10 moves the target by -10.
				pointPosition = bowlerEngine.getRandomGridPosition(currentTour
						.getCurrentMatch().getCurrentInning().getCurrentBaller(),
						bowlerObj, -batsman.getExtraX() - batsman.getExtraDiffX(), currentTour
						.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
				tipX = pointPosition.getX();
				tipY = pointPosition.getY();
				setBowlerAIParams();
				TestHud.getInst().addValue("Bowler Grid: ", "" +bowlerEngine.getLastIndex());
			}
			
			
			
			// Movement help takes priority over every other branch. It disables the dial and
			// leaves for state 19 without waiting for the pitch marker animation.
			if(enablebBatsmanMovementHelp){

				Dial.disableDial = true;
				dial.patchFix();
				setInternalState(19);
			}else if (pitchMarkerEntry.isAnimOver() && FtueManager.getInstance().getBallsThrown() == 0) {
				FtueManager.getInstance().setShowingPopup(true);
				FtueManager.getInstance().resetFtuePopup();
				FtueManager.getInstance().saveRms();
				setInternalState(18);
			}
			
			else if (pitchMarkerEntry.isAnimOver() && dial.isHasSetTheAngle()) {
				
				KeeparManager.getInst().setTipX(tipX);
				KeeparManager.getInst().setTipY(tipY);
				
				
				// With dial-direction help on, state 17 is entered. The bowler is not readied and
				// pointPosition is kept.
				if (enableDialDirectionHelp) {
					setInternalState(17);
				}else{
					setInternalState(8);
					readyTheBowler();
					pointPosition = null;
				}

			}
			

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			break;
		case 1:

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			
			break;
		case 2:
			// State 2 holds until no grid block is still blinking, then clears the strike flag and
			// moves to state 3.
			boolean canChangeToReset = true;

			Vector<CricketGrid> vect = CricketBackground.getInstance().getGridVector();
			Iterator<CricketGrid> iterator = vect.iterator();
			while (iterator.hasNext()) {
				CricketGrid cricketGrid = iterator.next();
				if (cricketGrid.isBlink()) {
					canChangeToReset = false;
					break;
				}
			}

			if (canChangeToReset) {
				ball.setStriked(false);
				setInternalState(3);

			}
			break;
		case 3:

		case 4:

		case 7:
			// States 3, 4 and 7 share this ball update. LBW, bowled, wide and timing checks run
			// only in state 3.
			ball.update(System.currentTimeMillis() - time);

			if (internalState == 3) {

				ScoreChecker.getInst().checkForLBW(ball, batsman);
				ScoreChecker.getInst().checkBowled(ball);
				ScoreChecker.getInst().checkWide(ball);
				if(currentTour.getCurrentMatch().getCurrentInning().isBatting()){
				ScoreChecker.getInst().checkPerfectTiming(ball, batCollider);
				}

			}

			boolean isLeftHanded = currentTour.getCurrentMatch()
					.getCurrentInning().getCurrentStrikeBatsman()
					.isLeftHanded();

			if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {

				// Shot index 0 means no stroke was chosen, so no strike can happen.
				if (currentShot.getShotIndex() != 0) {

					if (batCollision.isCollided()
							&& !ball.isHittedToBody()
							&& !ball.isStriked()) {

						// Because && binds tighter than ||, this reads as (left-handed and left
						// frame reached) or (right-handed and right frame reached). The strike
						// fires once the animation reaches the collision frame for currentGrid.
						if ((isLeftHanded
								&& leftShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot
										.getCollisionFrame(currentGrid) || !isLeftHanded
								&& rightShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot
										.getCollisionFrame(currentGrid))) {

							manualStrikeLogic();
						}
					}

				}

			} else {

				// ai logic
				battingAI();

			}

			if (internalState == 7) {
				switchToFieldMode();
			}

			// An unstruck ball ends when its shadow leaves the top of the screen (y < 0) or it
			// stops, but only after all messages and effects have finished.
			if (!ball.isStriked()
					&& (ball.getShadowY() < 0f || ball.isStoped())
					&& MsgManager.getInst().isMessageOver()
					&& EffectManager.getInst().isMessageOver()) {

				callBallThrown_And_ApplyInningMech();

				// Only a continuing innings goes through ResetViewScreen. A wicket or the end of
				// the innings resets the view directly.
				if (!isLostWicket() && !isInningOver()) {

					ResetViewScreen.getInstance().setCallResetTheView(2, true, true);

				} else {

					resetTheView(true, false);
					afterBallThrown(true);
				}

			}

			onKeeperCatch();

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);

			break;

		case 5:
			// While a transition animation plays, the rest of field mode is skipped. When it ends,
			// the view is reset and the next ball begins.
			if (isStartTheTransitionAnim) {
				if (transitionAnims.getAnimation(transitionAnimId * 2).isAnimOver()) {
					transitionBackAnim = true;
					isStartTheTransitionAnim = false;

					resetTheView(true, false);
					afterBallThrown(true);
					// FTUE exception: at FTUE state 17, after the bowler's fifth ball, the pause
					// button is moved out.
					if (FtueManager.getInstance().isFtueOn()
							&& getInstance().getCurrentBowler().getBallsThrown() == 5
							&& FtueManager.getInstance()
									.getCurrentFtueState() == 17) {
						getInstance().pauseButtonMoveOut();
						return;
					}

					return;
				}
				return;
			}
			trailObject.update(ball);
			ball.update(System.currentTimeMillis() - time);

			// Centers the camera on the ball's shadow. A shadow at (SCREEN_WIDTH/2 + 100,
			// SCREEN_HEIGHT/2) gives a camera position of (100, 0).
			camera.move(
					(int) ball.getShadowX() - Constants.SCREEN_WIDTH / 2,
					(int) ball.getShadowY() - Constants.SCREEN_HEIGHT / 2,
					(int) ball.getY2D());

			ScoreChecker.getInst().update(ball);
			
			// The runner flag passed in is true when the player is fielding, that is, when the
			// innings is not batting.
			RunnerManager.getInst().update(!currentTour.getCurrentMatch()
					.getCurrentInning().isBatting());

			camera.update();

			if (RunnerManager.getInst().isResetTheView()
					&& MsgManager.getInst().isMessageOver()
					&& EffectManager.getInst().isMessageOver()) {

				callBallThrown_And_ApplyInningMech();
				if (!isLostWicket() && !isInningOver()) {

					// The id cycles 0,1,2,3,4,0, so the awaited animation index is always one of
					// 0, 2, 4, 6 or 8.
					transitionAnimId++;
					 if(transitionAnimId>4) {
						 transitionAnimId =0;
					}
					
					isStartTheTransitionAnim=true;

				} else {
					resetTheView(true, false);
					afterBallThrown(true);
				
				}
			}

			// In field mode a keeper catch is handled only after the runners have asked for a view
			// reset.
			if (RunnerManager.getInst().isResetTheView()) {

				onKeeperCatch();
			}

			// check field mechanism
			FielderManager.getInstance().updateFielder();
			// Runner help highlights batting button 0 as the FTUE block, pauses fielder animations
			// and switches to guided state 20.
			if (enableRunnerHelp && currentTour.getCurrentMatch()
					.getCurrentInning().isBatting()) {
				GameButton setTheButton = getGameButtons().getBattingScreen().getGameButton(0);
				FtueManager.getInstance().setFtueBlockSize(setTheButton.getX(), setTheButton.getY(), setTheButton.getWidth(), setTheButton.getHeight());
				FtueManager.getInstance().setFtueOn(true);
				Fielder.pauseAllAnim = true;
				setInternalState(20);
			}
			
			ScoreChecker.getInst().checkForBoundryReflection(hasGoneForSixFour, ball, camera.getX(), camera.getY(), reflect, camera);

			break;

		case 8:

			bar.update(System.currentTimeMillis() - time);
			// When the bar is selected, the runup reports back to this engine through the
			// ThrowBallListener, the keeper is set to state 0, and the engine waits in state 1.
			if (bar.isBarSelected()) {
				getCurrentBowlerObj();
				bowlerEngine.getBowlerRunup().setListener(this);

				Bowler currentBowler = currentTour.getCurrentMatch()
						.getCurrentInning().getCurrentBaller()
						.getBallerObject();
				bowlerEngine.prepareForDelivery(currentBowler);
				KeeparManager.getInst().setState(0);
				ball.setBowlerStartedRunning(true);

				setInternalState(1);
			}

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			break;

		case 9:

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);

			// isFirstPhaseOver becomes true 2700 ms after setInternalState(9) stamps
			// timeFirstTimeBatsman.
			if (System.currentTimeMillis() - timeFirstTimeBatsman > 2700) {
				isFirstPhaseOver = true;
			}
			
			break;

		case 13:

		case 15:

			bowlerPitchPointSelect.update(System.currentTimeMillis() - time);

			break;

		case 14:

			bar.update(System.currentTimeMillis() - time);
			bowlerPitchPointSelect.update(System.currentTimeMillis() - time);

			break;

		default:
			break;
		}

		MsgManager.getInst().update(System.currentTimeMillis() - time);
		EffectManager.getInst().update(System.currentTimeMillis() - time);

		// The stamp is taken last, so the next frame's delta covers this whole frame's work.
		time = System.currentTimeMillis();
	}

	/**
	 * Resolves a ball caught by the keeper once messages finish. The flag is cleared afterwards so
	 * the ball is resolved only once.
	 */
	private void onKeeperCatch() {

		if (KeeparManager.getInst().isCatchedByKeeper()
				&& MsgManager.getInst().isMessageOver()
				&& EffectManager.getInst().isMessageOver()) {
			callBallThrown_And_ApplyInningMech();
			if (!isLostWicket() && !isInningOver()) {
				ResetViewScreen.getInstance().setCallResetTheView(2, true, true);

			} else {

				resetTheView(true, false);
				afterBallThrown(true);
			}

			KeeparManager.getInst().setCatchedByKeeper(false);

		}
	}

	public Batsman getBatsmanObj() {
		return batsman;
	}
	



	GAnim leftEntryAnim;
	GAnim leftEntryAnim1;
	GAnim rightEntryAnim;
	GAnim rightEntryAnim1;
	long timeFirstTimeBatsman;

	/**
	 * Lays out square buttons from the bottom-right corner, inset by subVal. The second column
	 * sits one width plus gap further left. For example, with a scaled inset of 45, a width of 135
	 * and a 1280-pixel screen, x is 1100 and then 920.
	 */
	private void addButtons() {
		int subVal = Util.getScaleValue(45, Constants.yScale);
		int btnWidth = Util.getScaleValue(135, Constants.yScale);
		int buttonX = Constants.SCREEN_WIDTH - subVal - btnWidth;
		int buttonY = Constants.SCREEN_HEIGHT - subVal - btnWidth;
		// Batting ids 1 and 2 and fielding ids 3 and 4 share the same positions, so each screen's
		// buttons occupy the same slots.
		gameButtons.getBattingScreen().addButton(1,
				buttonX, buttonY, Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.getImage(),
				StringConstant.LOFTED);
		GameButton btn1 = gameButtons.getFieldingScreen().addButton(
				3, buttonX, buttonY,
				Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_RUN.getImage(), StringConstant.RUN);

		buttonX = buttonX - subVal - btnWidth;

		gameButtons.getBattingScreen().addButton(2,
				buttonX, buttonY, Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.getImage(),
				StringConstant.GROUNDED);
		GameButton btn2 = gameButtons.getFieldingScreen().addButton(
				4, buttonX, buttonY,
				Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(),
				StringConstant.CANCEL);

		gameButtons.getFieldingScreen().addButton(4,
				buttonX, buttonY, Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(),
				StringConstant.CANCEL);

		// The run and cancel buttons are handed to RunnerManager.
		RunnerManager.getInst().setRuunerButton(btn1, btn2);
		gameButtons.setTestButtonListener(this);
	}

	/**
	 * Starts at 0 (pitch point selection). It is read only through the updateGameplay switch.
	 */
	private int internalState = 0;

	public void setInternalState(int internalState) {
		this.internalState = internalState;
       
		// Entering state 9 resets the four entry animations, the new-batsman menu and the info
		// timer. It also starts the clock that case 9 compares against 2700 ms.
		if(internalState == 9){
			moveButtonOut();
			leftEntryAnim.reset();
			rightEntryAnim.reset();
			leftEntryAnim1.reset();
			rightEntryAnim1.reset();
			isFirstPhaseOver = false;
			timeFirstTimeBatsman =  System.currentTimeMillis();
			NewBatsmanMenu.getInstance().reset();
			batsmanInfoShowTime=0;
		}
		
		if(internalState == 12) {
			// The side selector starts on the side opposite the current delivery's bowling side.
			if(getCurrentBowlerObj().getCurrentDelivey().isBowlingSideLeft()) {
				bowlerSideSelect.setLeftSideSelected(false);
			} else {
				bowlerSideSelect.setLeftSideSelected(true);
			}
			
			getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
			
			PlayingPlayer ploayingPlayer = currentTour.getCurrentMatch()
			.getCurrentInning().getCurrentBaller();
			
			
			// Swing mode applies only to bowler type 1. The bar range comes from the upgraded
			// minimum and maximum swing or spin for this bowler.
			bar.setSwing(ploayingPlayer.getBowlerType() == 1);
			bar.reset(UpgradeManager.getInst().getMinSwingSpin(ploayingPlayer), UpgradeManager.getInst().getMaxSwingSpin(ploayingPlayer), 7);
		}
		
		// The challenge message is shown each time state 0 or state 9 is entered.
		if(internalState == 0 || internalState == 9){
			challangeWonMsg.displayMessage();
		}
		
		
	}

	public boolean enableDialDirectionHelp = false;

	

	/**
	 * Paints the grid blocks the shot allows in green, then two rays from (SCREEN_WIDTH/2,
	 * playerPositionY), each SCREEN_HEIGHT long. The green ray uses angle 0 and the red ray angle
	 * 1. With canvas y growing downward, an angle of 90 degrees draws straight down.
	 */
	private void displayShotProperties(BatsmanHittingShots shot, Canvas c,
			Paint paint) {

		Vector<CricketGrid> gridVector = CricketBackground.getInstance()
				.getGridVector();

		for (int i = 0; i < gridVector.size(); i++) {

			if (WorldOfCricketProjectHelper.findItemInArray(i,
					shot.getGridsAllowed()) != -1) {
				gridVector.get(i).paintBlock(c, paint, Color.GREEN,
						(int) batsman.getDiffX());
			}

		}

		paint.setColor(Color.GREEN);

		c.drawLine(
				Constants.SCREEN_WIDTH / 2,
				playerPositionY,
				(int) (Constants.SCREEN_WIDTH / 2 + Constants.SCREEN_HEIGHT
						* Math.cos(Math.toRadians(shot.getAngularAngles()[0]))),
				(int) (playerPositionY + Constants.SCREEN_HEIGHT * Math.sin(Math
						.toRadians((shot.getAngularAngles()[0])))), paint);

		paint.setColor(Color.RED);

		c.drawLine(
				Constants.SCREEN_WIDTH / 2,
				playerPositionY,
				(int) (Constants.SCREEN_WIDTH / 2 + Constants.SCREEN_HEIGHT
						* Math.cos(Math.toRadians(shot.getAngularAngles()[1]))),
				(int) (playerPositionY + Constants.SCREEN_HEIGHT * Math.sin(Math
						.toRadians((shot.getAngularAngles()[1])))), paint);

	}

	/**
	 * Vertical origin of the rays drawn by displayShotProperties.
	 */
	int playerPositionY;

}
