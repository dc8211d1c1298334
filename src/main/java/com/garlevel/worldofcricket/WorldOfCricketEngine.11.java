/*
 * Routes every touch by the static top-level state and, within state 26, by internalState to the
 * buttons, dial, batsman, field dial, bowler selectors or the singleton menu for that state. When
 * the batsman strikes, strike() finds the projected grid, picks a shot from availableShots by dial
 * angle and loft, asks the bat collider for the timing, records early, perfect or late counts on
 * the current inning and sets the shot animation speed. A shot that does not fit the grid falls
 * back to an angle-only match and, through calculateAndBlinkWrongShot and getCorrectangle, starts
 * a blinking hint toward an angle the grid allows. anglesShots and shortListed are scratch lists
 * that getCorrectangle refills and the hint then reads.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.util.Log;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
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
import java.util.ArrayList;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener,
		ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {

	/**
	 * Static, so every engine instance shares it; pointerPressed switches on it first and only
	 * state 26 looks at internalState.
	 */
	private static int worldOfCricketEngineState;
	/**
	 * Set at the end of strike to the dial angle used for shot choice, already mirrored for a
	 * left-handed striker.
	 */
	public static int currentShotAngle = 0;
	/**
	 * Holds the label of the last strike ("Early", "Perfect", "Late", "Too Late", "Too Early" or
	 * the wrong-shot text) and is logged when strike returns.
	 */
	public static String currentTimimng = "";

	/** AnimState **/
	// Shot animations, indexed by shot index
	GAnim leftShots[] = new GAnim[56];
	/**
	 * Both arrays are reset together for the chosen shot index, so either side starts that shot
	 * from its first frame.
	 */
	GAnim rightShots[] = new GAnim[56];

	Dial dial;
	FieldDial fieldDial;
	Camera camera;

	WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

	Batsman batsman;
	GameButtonManager gameButtons;
	CollisionDecision batCollision;

	Tour currentTour;

	public int initialProjectedGrid;// get the projected Grid Value
	private int currentGrid;//Actual projected grid value
	int currentFPS;

	BowlerPitchPointSelect bowlerPitchPointSelect;
	BowlerSideSelect bowlerSideSelect;
	BatsmanMovementHelp batsmanMoevementHelper;

	boolean blinkDirection;// blinks the hint direction after a wrong shot
	long timerToBlink;// time the hint blink started

	public static boolean enableRunnerHelp = false;
	public static boolean enableSelectTipPointHelp = false;
	HintAngleDirection hintAngleDirection;// shows the right direction after a wrong shot

	int fieldDragX, fieldDragY;

	/**
	 * Sub-state inside state 26; it decides which controls receive touches and which strike path
	 * runs, and is changed through setInternalState.
	 */
	private int internalState = 0;
	/**
	 * Holds the shot definitions; findShotIndex turns a shot index into a position in this list,
	 * and strike uses element 1 when no shot covers the dial angle.
	 */
	ArrayList<BatsmanHittingShots> availableShots = new ArrayList<>();
	ArrayList<BatsmanHittingShots> anglesShots;
	ArrayList<BatsmanHittingShots> shortListed;
	CollisionDetector batCollider;

	/**
	 * Replaced on every strike; pointerPressed lets the batsman move in sub-state 3 and accepts
	 * the perfect button in sub-state 16 only while its shot index is 0.
	 */
	BatsmanHittingShots currentShot;

	/**
	 * When not -1, strike plays this shot index instead of the dial choice, though a grid of -1
	 * still clears it to -1.
	 */
	public static int HARD_CODED_SHOT = -1;


	public void pointerPressed(int x, int y) {

		switch (worldOfCricketEngineState) {
		case 26:
			// The background sees every touch in state 26 before the sub-state dispatch below.
			CricketBackground.getInstance().poiterPressed(x, y);
			onButtonPressed(x, y);

			switch (internalState) {
			case 0:
			case 2:

				// Buttons get the touch first; the dial gets it only when no test button can take
				// it, and the batsman moves only when the dial also declines it.
				gameButtons.pointerPressed(x, y);
				if (!gameButtons.canHandleByTestButtons(x, y)) {
					if (!dial.pointerPressed(x, y)) {
						batsman.pointerPressedMatsmanMove(x, y);
					}
				}

				break;
			// Same chain of buttons, then dial, then batsman move as sub-states 0 and 2.
			case 1:
			case 8:
				gameButtons.pointerPressed(x, y);
				if (!gameButtons.canHandleByTestButtons(x, y)) {
					if (!dial.pointerPressed(x, y)) {
						batsman.pointerPressedMatsmanMove(x, y);
					}
				}
				break;

			case 3:

				// Touches count only while the player's side is batting, and moving the batsman
				// needs the current shot index to be 0.
				if (currentTour.getCurrentMatch().getCurrentInning()
						.isBatting()) {
					gameButtons.pointerPressed(x, y);
					if (!gameButtons.canHandleByTestButtons(x, y)) {
						if (!dial.pointerPressed(x, y)) {
							if (currentShot.getShotIndex() == 0) {
								batsman.pointerPressedMatsmanMove(x, y);
							}
						}
					}
				}

				break;
			case 4:
			case 5:
			case 10:
				boolean canHandle = false;

				// Only sub-state 5 forwards to the buttons, and only touches on a test button;
				// sub-states 4 and 10 ignore touches.
				if (internalState == 5) {
					if (gameButtons
							.canHandleByTestButtons(x, y)) {
						gameButtons.pointerPressed(x, y);
						canHandle = true;
					}
				}

				break;
			case 6:
				// Any touch moves sub-state 6 on to 4.
				setInternalState(4);
				break;
			case 9:
				NewBatsmanMenu.getInstance().pointerPressed(x, y);
				break;

			case 12:
				// The field dial has first claim; the bowler side selector gets touches it
				// declines.
				if (!fieldDial.pointerPressed(x, y)) {
					bowlerSideSelect.pointerPressed(x, y);
				}
				break;
			case 13:
			case 14:
			case 15:

				// With tip-point help on, the field dial is skipped so every touch reaches the
				// pitch point selector.
				if (!enableSelectTipPointHelp) {
					if (!fieldDial.pointerPressed(x, y)) {
						bowlerPitchPointSelect.pointerPressed(x, y);
					}
				} else {
					bowlerPitchPointSelect.pointerPressed(x, y);
				}
				break;
			case 16:
				// Only the perfect button is accepted, and only while the current shot index is 0.
				if (currentShot.getShotIndex() == 0) {
					if (getGameButtons().canHandleByTestButtons(x, y,
							ScoreChecker.PERFECT_BUTTON_INDEX)) {
						gameButtons.pointerPressed(x, y);
					}
				}
				break;
			case 17:

				dial.pointerPressed(x, y);

				break;
			case 19:
				// Touches inside the dial's restricted area are dropped; others go to both the
				// movement helper and the batsman.
				if (!dial.checkPointerCollisionForRestriction(x, y)) {
					batsmanMoevementHelper.pointerPressed(x, y);
					batsman.pointerPressedMatsmanMove(x, y);
				}
				break;
			case 20:
				// Only button 0 ends this sub-state: fielder animations resume, runner help turns
				// off, the state moves to 5 and the touch then reaches the buttons.
				if ((gameButtons.canHandleByTestButtons(x, y, 0))) {
					Fielder.pauseAllAnim = false;
					enableRunnerHelp = false;
					setInternalState(5);
					gameButtons.pointerPressed(x, y);
				}

				break;

			case 21:

				// Remembers where the drag began; the polygon test adds the camera offset to get
				// world coordinates, so camera (100, 40) and touch (10, 20) test point (110, 60).
				fieldDragX = x;
				fieldDragY = y;

				int boundryPolyDirectionX[] = new int[GameConstants.BOUNDRY_POLY_X.length];
				int boundryPolyDirectionY[] = new int[GameConstants.BOUNDRY_POLY_X.length];
				for (int i = 0; i < GameConstants.BOUNDRY_POLY_X.length; i++) {
					boundryPolyDirectionX[i] = GameConstants.BOUNDRY_POLY_WORKING_X[i]
							- camera.getX();
					boundryPolyDirectionY[i] = GameConstants.BOUNDRY_POLY_WORKING_Y[i]
							- camera.getY();
				}

				ScoreChecker.getInst().insidePoly(
						GameConstants.BOUNDRY_POLY_WORKING_X,
						GameConstants.BOUNDRY_POLY_WORKING_Y,
						camera.getX() + x, camera.getY() + y);
				break;

			default:
				break;

			}

			break;

		case 27:
			onButtonPressed(x, y);
			PauseMenu.getInstance().pointerPressed(x, y);
			break;

		case 28:
			PlayerSelection.getInstance().pointerPressed(x, y);
			break;
		case 29:
			ObjectiveMenu.getInstance().pointerPressed(x, y);
			break;
		case 30:
			NextBowlerMenu.getInstance().pointerPressed(x, y);
			break;

		case 31:

			// The play mode picks the result menu: values 2, 0 and 3 each have their own menu and
			// any other value uses ResultMenu.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu.getInstance().pointerPressed(x, y);
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				QuickPlay_ResultMenu.getInstance().pointerPressed(x, y);
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu.getInstance().pointerPressed(x, y);
			} else {
				ResultMenu.getInstance().pointerPressed(x, y);
			}

			break;

		case 32:
			VersusScreen.getInstance().pointerPressed(x, y);
			break;

		case 33:
			UpgradeMenu.getInstance().pointerPressed(x, y);
			break;

		case 34:
			BatsmanOutPopupMenu.getInstance().pointerPressed(x, y);
			break;

		case 36:
			BowlerSelection.getInstance().pointerPressed(x, y);
			break;

		case 37:
			InningResultMenu.getInstance().pointerPressed(x, y);
			break;

		case 38:
			WinLooseMenu.getInstance().pointerPressed(x, y);
			break;

		case 39:
			AutoPlayMenu.getInstance().pointerPressed(x, y);
			break;

		case 40:
			InAppPurchaseMenu.getInstance().pointerPressed(x, y);
			break;

		case 41:
			AllTeamUpgradeMenu.getInstance().pointerPressed(x, y);
			break;

		case 42:
			HelpGuide.getInstance().pointerPressed(x, y);
			break;
		case 43:
			FollowOnConfirmationMenu.getInstance().pointerPressed(x, y);
			break;
		case 44:
			OpponentFollowOnMenu.getInstance().pointerPressed(x, y);
			break;

		default:
			break;
		}
	}

	/**
	 * Does nothing unless the player's side is batting, and starts the blink only when
	 * hintAngleDirection reports it could build directions from shortListed; timerToBlink keeps
	 * the start time.
	 */
	public void calculateAndBlinkWrongShot(boolean isLofted) {
		if (getCurrentInning().isBatting()) {

			// fills shortListed with the shots allowed for the current grid
			getCorrectangle(isLofted, currentGrid);

			if (hintAngleDirection.calculateDirections(shortListed)) {
				timerToBlink = System.currentTimeMillis();
				blinkDirection = true;
			}

		}

	}

	/**
	 * Resolves one stroke: grid projection, shot choice, collision timing, inning counters and
	 * animation speed, in that order, since the timing result depends on the collider result for
	 * the chosen shot.
	 */
	private void strike(boolean isLofted) {
		calculateProjection();

		TestHud.getInst().addValue("Actual Pro grid : ", "" + currentGrid);

		// When the live projection fails but the first projection succeeded and the batsman has
		// not shifted in x, the first grid is reused so a standing batsman can still connect.
		if (currentGrid == -1 && initialProjectedGrid != -1
				&& batsman.getDiffOnlyX() == 0) {
			currentGrid = initialProjectedGrid;
		}

		// Everything below runs only when the current shot index is 0; otherwise strike just logs
		// the last timing.
		if (this.currentShot.getShotIndex() == 0) {

			// The ball stays paused while the shot is chosen and is resumed at the end of this
			// block.
			ball.setPause(true);
			int angle = dial.getAngle();

			// A left-handed striker's dial angle is mirrored on x so one set of shot angle ranges
			// serves both hands.
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				angle = (int) (WorldOfCricketProjectHelper.xFlipAngle(angle));
			}

			// In sub-state 5 the collider keeps the timing it already has instead of taking the
			// ball shadow position.
			if (internalState != 5) {

				batCollider.setSelectedTiming((int) ball.getShadowX(),
						(int) ball.getShadowY());
			}

			int shotToPlay = getApplicableShotIndex(angle,
					isLofted);
			if (HARD_CODED_SHOT != -1) {
				shotToPlay = HARD_CODED_SHOT;
			}

			/** collision detector **/
			batCollider.updateColliderResult(batCollision, ball);
			// With no grid there can be no contact: collision and shot are cleared, which sends
			// control to the wrong-shot branch.
			if (currentGrid == -1) {

				batCollision.setCollided(false);
				shotToPlay = -1;
			}

			TestHud.getInst().addValue("Collider: ", batCollision.isCollided() + "");
			TestHud.getInst().addValue("Collider type: ", batCollision.getType() + "");

			boolean isOutCaseDetected = false;
			BatsmanHittingShots currentShot2;
			if (shotToPlay != -1) {
				if (batCollision.isCollided()) {
					ball.setWillCollide(true);
				} else {
					ball.setWillCollide(false);
				}
				// The shot index is mapped to its list position before lookup, and both side
				// animations are reset so the new shot starts at frame 0.
				currentShot2 = availableShots.get(findShotIndex(shotToPlay));

				TestHud.getInst().addValue("Shot: ", "" + currentShot2.getShotIndex());

				leftShots[currentShot2.getShotIndex()].reset();
				rightShots[currentShot2.getShotIndex()].reset();

				TestHud.getInst().addValue("Shot Status: ", "Right");

			} else {

				// A miss breaks the bowler's run of balls hit in a row and skips the timing
				// counters below.
				ball.setWillCollide(false);
				isOutCaseDetected = true;
				getCurrentBowler().resetBallHitedContinuoslyCount();
				// The wrong-shot count, hint and message happen only when a grid existed; a miss
				// with grid -1 is silent.
				if (currentGrid != -1) {

					getCurrentInning().incrementWrongShot();

					calculateAndBlinkWrongShot(isLofted);

					MsgManager.getInst().setPlainText(
							StringConstant.WRONG_SHOT, Constants.messegingFont,
							1500);
					currentTimimng = StringConstant.WRONG_SHOT;
				}

				batCollision.setCollided(false);

				// a wrong shot still plays the shot that matches the dial angle
				int shotToPlay2 = getApplicableShotByAngleOnly(isLofted, angle);
				if (shotToPlay2 != -1) {
					currentShot2 = availableShots
							.get(findShotIndex(shotToPlay2));
					leftShots[currentShot2.getShotIndex()].reset();
					rightShots[currentShot2.getShotIndex()].reset();
					TestHud.getInst().addValue("Shot Status: ", "Wrong");
				} else {
					// No shot covers the angle at all, so element 1 of the list is played as a
					// default.
					currentShot2 = availableShots.get(1);
					rightShots[currentShot2.getShotIndex()].reset();
					leftShots[currentShot2.getShotIndex()].reset();
					TestHud.getInst().addValue("Shot Status: ", "Empty");
				}

			}

			if (!isOutCaseDetected) {

				// Timing type 0 to 4 becomes the counter and label; types 3 and 4 also reset the
				// bowler's hit run and show a message, with sound 8 played only for attack type 0.
				switch (batCollision.getType()) {
				case 0:
					getCurrentInning().incrementEarlyShot();
					currentTimimng = "Early";
					break;
				case 1:
					getCurrentInning().incrementPerfectShot();
					currentTimimng = "Perfect";
					break;
				case 2:
					getCurrentInning().incrementLateShot();
					currentTimimng = "Late";
					break;
				case 3:
					currentTimimng = "Too Late";
					getCurrentInning().incrementVeryLateShot();
					if (currentShot2.getAttackType() == 0){
						SoundManager.getInstance().playSound(8);
					}
					getCurrentBowler().resetBallHitedContinuoslyCount();
					MsgManager.getInst().setPlainText(
							StringConstant.TOO_LATE, Constants.messegingFont,
							1000);
					break;
				case 4:
					getCurrentInning().incrementVeryEarlyShot();
					currentTimimng = "Too Early";
					if (currentShot2.getAttackType() == 0){
						SoundManager.getInstance().playSound(8);
					}
					getCurrentBowler().resetBallHitedContinuoslyCount();
					MsgManager.getInst().setPlainText(
							StringConstant.TOO_EARLY, Constants.messegingFont,
							1000);
					break;
				default:
					break;
				}

			}

			// The shot to animate becomes the current shot, which pointerPressed and the next
			// strike read.
			this.currentShot = currentShot2;

			currentShotAngle = angle;

			// On contact the animation speed comes from calculateAndBlinkWrongShot's sibling
			// calculateAnimFPS, given the shot's collision frame for this grid and currentFPS.
			if (batCollision.isCollided()) {

				calculateAnimFPS(
						currentShot2.getCollisionFrame(currentGrid),
						currentFPS,
						leftShots[currentShot2.getShotIndex()],
						rightShots[currentShot2.getShotIndex()]);
			} else {
				// Without contact, a type 4 timing plays at a fixed 45 ms per frame; anything else
				// uses 1000 / ANIMATION_FPS, so 25 FPS would give 40 ms.
				if (batCollision.getType() == 4) {
					leftShots[currentShot2.getShotIndex()]
							.setFPSDelay(45);
					rightShots[currentShot2.getShotIndex()]
							.setFPSDelay(45);

				} else {
					leftShots[currentShot2.getShotIndex()]
							.setFPSDelay(1000 / GAnim.ANIMATION_FPS);
					rightShots[currentShot2.getShotIndex()]
							.setFPSDelay(1000 / GAnim.ANIMATION_FPS);

				}

			}

			ball.setPause(false);

		}
		Log.v("Tester", "" + currentTimimng);
	}

	/**
	 * correctAngles[0] is the start and [1] the end of the range; a range like [330, 30] becomes
	 * 330..390, and a pick of 370 wraps to 10, while exactly 360 is kept as 360.
	 */
	public int getRandomAngle(int correctAngles[]) {
		int angleMinimum = correctAngles[0];
		int angleMaximum = correctAngles[1];

		// the range may wrap past 360
		if (angleMaximum < angleMinimum) {
			angleMaximum += 360;
		}

		int randomAngle = WorldOfCricketProjectHelper.getRandomNumber(
				angleMinimum, angleMaximum);
		if (randomAngle > 360) {
			randomAngle = randomAngle % 360;
		}

		// Mirrored for a left-handed striker so the hint angle matches the side the dial shows.
		if (getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
			randomAngle = (int) WorldOfCricketProjectHelper
					.xFlipAngle(randomAngle);
		}

		return randomAngle;
	}

	/**
	 * Keeps the shots whose allowed grids include currentGrid, then narrows them by loft: attack
	 * types 0 and 2 for lofted, 1 and 3 for ground. If that leaves nothing, all grid shots stay.
	 * Returns a random angle from one shot's range, or -1 when no shot fits the grid.
	 */
	public int getCorrectangle(boolean isLofted, int currentGrid) {
		// Both scratch lists are reused on every call, so they are emptied first.
		anglesShots.removeAll(anglesShots);
		shortListed.removeAll(shortListed);

		for (int i = 0; i < availableShots.size(); i++) {

			if (availableShots.get(i) != null
					&& availableShots.get(i).getAngularAngles() != null) {

				int retutndIndex = WorldOfCricketProjectHelper.findItemInArray(
						currentGrid, availableShots.get(i).getGridsAllowed());

				if (retutndIndex != -1) {
					anglesShots.add(availableShots.get(i));
				}
			}
		}

		for (int i = 0; i < anglesShots.size(); i++) {

			if (anglesShots.get(i).getAttackType() == 0
					|| anglesShots.get(i).getAttackType() == 2) {
				if (isLofted) {
					shortListed.add(anglesShots.get(i));
				}
			} else if (anglesShots.get(i).getAttackType() == 1
					|| anglesShots.get(i).getAttackType() == 3) {
				if (!isLofted) {
					shortListed.add(anglesShots.get(i));
				}
			}
		}

		if (shortListed.size() == 0) {

			shortListed.addAll(anglesShots);

		}

		if (shortListed.size() == 0) {
			return -1;
		} else if (shortListed.size() == 1) {
			return getRandomAngle(shortListed.get(0).getAngularAngles());
		} else {
			// One of several candidate shots is picked at random and an angle inside its range is
			// returned.
			int randomNumber = WorldOfCricketProjectHelper.getRandomNumber(0,
					shortListed.size());
			return getRandomAngle((shortListed.get(randomNumber))
					.getAngularAngles());
		}

	}

	/**
	 * Searches in three passes: attack type 0 or 1 matching the loft, then type 2 or 3 matching
	 * it, then any type. The first shot in list order whose angle range contains the angle wins,
	 * and its shot index, not its list position, is returned.
	 */
	public int getApplicableShotByAngleOnly(boolean isLofted, int angle) {
		TestHud.getInst().addValue("Dial angle: ", angle + "");
		for (int i = 0; i < availableShots.size(); i++) {
			if ((availableShots.get(i).getAttackType() == 0 && isLofted)
					|| (availableShots.get(i).getAttackType() == 1 && !isLofted)) {
				if (availableShots.get(i) != null
						&& availableShots.get(i).getAngularAngles() != null) {
					int startAngle = availableShots.get(i).getAngularAngles()[0];
					int endAngle = availableShots.get(i).getAngularAngles()[1];

					if (WorldOfCricketProjectHelper.isAngleBetween(angle,
							startAngle, endAngle)) {
						return availableShots.get(i).getShotIndex();
					}
				}
			}
		}

		for (int i = 0; i < availableShots.size(); i++) {
			if ((availableShots.get(i).getAttackType() == 2 && isLofted)
					|| (availableShots.get(i).getAttackType() == 3 && !isLofted)) {
				if (availableShots.get(i) != null
						&& availableShots.get(i).getAngularAngles() != null) {
					int startAngle = availableShots.get(i).getAngularAngles()[0];
					int endAngle = availableShots.get(i).getAngularAngles()[1];

					if (WorldOfCricketProjectHelper.isAngleBetween(angle,
							startAngle, endAngle)) {
						return availableShots.get(i).getShotIndex();
					}
				}
			}
		}

		// no shot of the wanted type matches, take any shot in the angle
		for (int i = 0; i < availableShots.size(); i++) {

			if (availableShots.get(i) != null
					&& availableShots.get(i).getAngularAngles() != null) {
				int startAngle = availableShots.get(i).getAngularAngles()[0];
				int endAngle = availableShots.get(i).getAngularAngles()[1];

				if (WorldOfCricketProjectHelper.isAngleBetween(angle,
						startAngle, endAngle)) {
					return availableShots.get(i).getShotIndex();
				}

			}
		}

		// No range contains the angle; strike then falls back to list element 1.
		return -1;
	}

}
