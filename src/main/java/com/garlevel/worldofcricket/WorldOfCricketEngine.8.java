/*
 * Draws one gameplay frame of the cricket engine. paintGamplay picks a drawing sequence from
 * internalState, and the static engine state adds a second gate for the new-batsman entry and for
 * the button layer. Close-up states paint the background, keeper, batsman, bowler, fielders and
 * pitch markers in screen coordinates, while states 5, 20 and 21 paint a field map offset by the
 * camera position. Shared fields such as the ball, pitch tip coordinates, zoom values and
 * transition flags are read here and sometimes changed. Overlays common to every state are drawn
 * after the switch, so they always sit on top.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.umpire.Umpire;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener,
		ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {

	/**
	 * Static, so it is shared by every engine instance. Value 26 lets the new-batsman entry
	 * animation advance, 27 freezes it and also hides the buttons.
	 */
	private static int worldOfCricketEngineState;
	/**
	 * Selects which branch of paintGamplay runs. Unlisted values draw only the common overlays.
	 */
	private int internalState = 0;
	/**
	 * Public static switch that adds the coin swipe hint over the pitch point while internalState
	 * is 13.
	 */
	public static boolean enableSelectTipPointHelp = false;

	ENAnimation batsmanMoveArrow;
	ENAnimationGroup transitionAnims, stumpsAnimations;
	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
	Point pointPosition;
	int currentFPS;
	/**
	 * Screen position of the pitch marker in states 1, 3, 4, 7, 8, 10 and 16. States 13 to 15 use
	 * pointPosition instead.
	 */
	private int tipX, tipY;

	Tour currentTour;

	Batsman batsman;
	/**
	 * Percentage zoom for state 7. It is divided by 100, so 150 gives a canvas scale of 1.5.
	 */
	private double zoomValue;
	/**
	 * Passed straight to the ball as its own scale factor, because the ball is painted after the
	 * zoomed canvas is restored.
	 */
	private double zoomValueBall;
	Dial dial;
	BowlerEngine bowlerEngine;
	ENAnimation pitchPointAnimatedArrow;
	ENAnimation pitchMarkerEntry;
	ENAnimation pitchMarker;
	ENAnimation pitchMarkerAtBowling;

	ENAnimation pitchInvalidMarkerAtBowling;
	ENAnimation pitchMarkerExit;
	GAnim leftEntryAnim;
	GAnim leftEntryAnim1;
	GAnim rightEntryAnim;
	GAnim rightEntryAnim1;
	int playerPositionMapScaledX;
	int playerPositionMapScaledY;
	/**
	 * Index into stumpsAnimations for the stumps drawn in state 9.
	 */
	private int currentStumpAnim;
	ScoreBoard scoreBoard;
	/**
	 * While true, the back transition is drawn as the last layer of every frame. It is cleared
	 * here once that animation reports it is over.
	 */
	boolean transitionBackAnim;
	/**
	 * Each transition id owns two animations in transitionAnims: id * 2 is drawn in the map states
	 * and id * 2 + 1 is the back transition. Id 3 therefore uses animations 6 and 7.
	 */
	int transitionAnimId;
	boolean isStartTheTransitionAnim;
	ChallangeWonMessage challangeWonMsg;
	/**
	 * Reference time in milliseconds. The elapsed time since it is passed to the challenge-won
	 * message on every frame.
	 */
	long time;
	Camera camera;
	/**
	 * Chooses between the two entry animations of each hand in state 9. Only the animation used
	 * when this is true can end the entry.
	 */
	private boolean isFirstPhaseOver;

	BowlerSideSelect bowlerSideSelect;
	BowlerPitchPointSelect bowlerPitchPointSelect;
	FieldDial fieldDial;
	BatsmanMovementHelp batsmanMoevementHelper;
	VelocityBar bar;
	BallReflection reflect;

	CollisionDetector batCollider;

	CricketGrid cameraSwitchGrid;
	CricketGrid cameraSwitchOuterGrid;

	@SuppressLint("NewApi")
	private void paintGamplay(Canvas c, Paint paintObject) {

		// The order of calls in each branch is the drawing order, so later calls cover earlier
		// ones. Reordering them changes what appears on top.
		switch (internalState) {

		case 0:
		case 17:
		case 18:
		case 19: {
			// Only the handedness of the striker is used from p in this branch, to pick how the
			// bat collider is drawn.
			PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			paintObject.setColor(0xFFFF0000);
			CricketBackground.getInstance().paint(c, paintObject);
			CricketBackground.getInstance().paintBatsmanGrid(c, paintObject,
					(int) batsman.getDiffX());
			KeeparManager.getInst().paint(c, paintObject);
			paintDirection(c, paintObject);
			paintPlayer(c, paintObject);
			// movement hint for the first balls of an inning
			if (getCurrentInning().isBatting()
					&& getCurrentInning().getBallsThrown() < 2
					&& FtueManager.getInstance().getMatchesPlayed() > 0) {
				// The arrow follows the batsman sideways by subtracting his horizontal offset from
				// the stumps x. It sits at the top of the stumps.
				batsmanMoveArrow.render(c, GameConstants.STUMPS_X
						- (int) batsman.getDiffOnlyX(), GameConstants.STUMPS_Y
						- GameConstants.STUMPS_HEIGHT, stumpsAnimations,
						paintObject, true);
			}
			batCollider.paintC(c, paintObject);
			batCollider.paint(c, paintObject, p.isLeftHanded());
			bowlerEngine.paintIdolBowler(c, paintObject, currentTour
					.getCurrentMatch().getCurrentInning().getCurrentBaller()
					.getBallerObject());
			FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject,
					batsman, ball);
			dial.paint(c, paintObject, ball);
			// The entry animation of the marker plays first and the static marker replaces it once
			// it ends. With pointPosition null, neither is drawn.
			if (pointPosition != null && !pitchMarkerEntry.isAnimOver()) {
				pitchMarkerEntry.render(c, pointPosition.getX(),
						pointPosition.getY(), stumpsAnimations, paintObject,
						true);
			} else if (pointPosition != null && pitchMarkerEntry.isAnimOver()) {
				pitchMarker.render(c, pointPosition.getX(),
						pointPosition.getY(), stumpsAnimations, paintObject,
						true);
			}
			batCollider.paintTopHudCollider(c, paintObject);
			drawBolwerInformations(c, paintObject);
			// The first-time batsman card is shown only in engine state 26, while the new-batsman
			// menu is still finishing its end animation and the striker has not yet faced a ball.
			if (getWorldOfCricketEngineState() == 26
					&& !NewBatsmanMenu.getInstance().isEndAnimationOver()
					&& getCurrentInning().getCurrentStrikeBatsman()
							.isFirstTimeFacingBall()) {
				paintFirstTimeBatsManInfo(c, paintObject);
			}
			// State 19 is state 0 plus the movement helper drawn over everything else in this
			// branch.
			if (internalState == 19) {
				batsmanMoevementHelper.paint(c, paintObject, batsman);
			}
		}
			break;

		case 1:
			CricketBackground.getInstance().paint(c, paintObject);
			CricketBackground.getInstance().paintBatsmanGrid(c, paintObject,
					(int) batsman.getDiffX());
			KeeparManager.getInst().paint(c, paintObject);
			paintDirection(c, paintObject);
			paintPlayer(c, paintObject);
			// State 1 draws the marker at tipX, tipY and the live bowler animation instead of the
			// idle bowler.
			pitchMarker.render(c, tipX, tipY, stumpsAnimations, paintObject,
					true);
			bowlerEngine.paint(c, paintObject, currentFPS);
			FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject,
					batsman, ball);
			bar.paint(c, paintObject);
			dial.paint(c, paintObject, ball);
			drawBolwerInformations(c, paintObject);
			batCollider.paintTopHudCollider(c, paintObject);
			break;

		case 3:
		case 4:
		case 7:
		case 10:
		case 16: {
			paintObject.setAlpha(255);
			// Only state 7 zooms. The canvas is scaled about the screen centre and saved here,
			// then restored before the ball, grids, bar and dials are drawn, so those stay
			// unscaled.
			if (internalState == 7) {
				c.save();
				float scale = (float) (zoomValue / 100.0);
				c.scale(scale, scale, Constants.SCREEN_WIDTH / 2,
						Constants.SCREEN_HEIGHT / 2);
				// The ball gets the same centre and its own scale, so it lines up with the zoomed
				// scene even though it is drawn after restore.
				ball.setScaleCenterX(Constants.SCREEN_WIDTH / 2);
				ball.setScaleCenterY(Constants.SCREEN_HEIGHT / 2);
				ball.setScale((float) zoomValueBall);

			}
			CricketBackground.getInstance().paint(c, paintObject);
			paintBlinkDirection(
					c,
					paintObject,
					(int) batsman.getX(),
					(int) batsman.getY(),
					0,
					0,
					100.0);
			CricketBackground.getInstance().paintBatsmanGrid(c, paintObject,
					(int) batsman.getDiffX());

			PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();

			// The bat collider is drawn only when the player's side is batting. When fielding, the
			// field dial replaces the batting dial lower down.
			if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
				batCollider.paint(c, paintObject, p.isLeftHanded());
			}
			KeeparManager.getInst().paint(c, paintObject);

			if (getInternalState() == 16) {
				batCollider.paintColliderImage(c, paintObject, p.isLeftHanded());
			}

			paintDirection(c, paintObject);

			paintPlayer(c, paintObject);
			// While the ball's tip count is zero, the static marker is drawn at a recomputed
			// scale. After that, the exit animation of the marker is drawn instead.
			if (ball.getTipCount() == 0) {
				pitchMarker
						.setAdditionalOverAllScale(calculatePitchMarkerScale());
				pitchMarker.render(c, tipX, tipY, stumpsAnimations, paintObject,
						true);
			} else {
				pitchMarkerExit.render(c, tipX, tipY, stumpsAnimations,
						paintObject, false);
			}
			paintObject.setStyle(Paint.Style.FILL);
			paintObject.setColor(0xAA0000FF);
			FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject,
					batsman, ball);

			bowlerEngine.paint(c, paintObject, currentFPS);
			if (internalState == 7) {
				c.restore();
			}

			ball.paint(c, 0, 0);
			cameraSwitchGrid.paint(c, paintObject);
			cameraSwitchOuterGrid.paint(c, paintObject);

			// Before the strike, the reflection and the collider are drawn. After it, only the
			// camera switch grid is added again.
			if (ball.isStriked()) {// ball is striked
				cameraSwitchGrid.paint(c, paintObject);
			} else {// pre collision
				reflect.paint(c, paintObject);
				batCollider.paintC(c, paintObject);

			}

			bar.paint(c, paintObject);

			// The batting dial and top collider HUD replace the field dial when batting, as in the
			// map states.
			if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
				dial.paint(c, paintObject, ball);
				batCollider.paintTopHudCollider(c, paintObject);
			} else {
				fieldDial.paint(c, paintObject, ball, stumpsAnimations, false);
			}


			drawBolwerInformations(c, paintObject);

		}
			break;

		case 5:
		case 20:
		case 21: {
			currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			// Everything in the map states is drawn relative to the camera, so the same camX and
			// camY are passed to every call that draws the field.
			int camX = camera.getX();
			int camY = camera.getY();
			paintMapScreen(c, paintObject, camX, camY, true);
			paintBlinkDirection(c, paintObject, playerPositionMapScaledX,
					playerPositionMapScaledY, camX, camY,
					GameConstants.ZOOM_VALUE_OF_FIELD);
			batCollider.paintCollideInformationFieldMode(c, paintObject, camX,
					camY, FielderManager.getInstance().getMapCenterX(),
					FielderManager.getInstance().getMapCenterY(),
					ball.isHittedToBody());
			paintBorderRope(c, paintObject);
			// Stumps are drawn on the map only when the resource directory is "lres".
			if (Resources.getResDirectory().equals("lres")) {
				paintStumps(c, paintObject, camX, camY);
			}
			// runners are painted below the fielders until the run starts
			if (!RunnerManager.getInst().isInitRun()) {
				RunnerManager.getInst().paint(c, paintObject, camX, camY);
			}
			FielderManager.getInstance().paintFielders(c, paintObject, camX,
					camY);
			// Once the run has started, the runners are drawn after the fielders so they appear
			// above them. Exactly one of the two runner paints happens per frame.
			if (RunnerManager.getInst().isInitRun()) {
				RunnerManager.getInst().paint(c, paintObject, camX, camY);
			}
			RunnerManager.getInst().paintRunnerShaddow(c, paintObject, camX,
					camY);
			paintPlayerMap(c, paintObject, camX, camY);
			ball.paint(c, camX, camY);
			if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
				dial.paint(c, paintObject, ball, false);
			} else {
				fieldDial.paintDial(c, paintObject, ball);
			}
			batCollider.paintTopHudCollider(c, paintObject);
			Umpire.getInstance().paintUmpire(c, paintObject, camX, camY);
			// The forward transition of the current id is drawn over the map while the start flag
			// is set. Its render call is given false as its last argument.
			if (isStartTheTransitionAnim) {
				transitionAnims.getAnimation(transitionAnimId * 2).render(c,
						Constants.SCREEN_WIDTH / 2,
						Constants.SCREEN_HEIGHT / 2, transitionAnims,
						paintObject, false);
			}
		}
			break;

		case 6:
			CricketBackground.getInstance().paint(c, paintObject);
			KeeparManager.getInst().paint(c, paintObject);
			paintPlayer(c, paintObject);
			ball.paint(c, 0, 0);
			batCollider.paintC(c, paintObject);
			FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject,
					batsman, ball);
			dial.paint(c, paintObject, ball);
			drawBolwerInformations(c, paintObject);
			break;

		case 8: {
			currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			CricketBackground.getInstance().paint(c, paintObject);
			CricketBackground.getInstance().paintBatsmanGrid(c, paintObject,
					(int) batsman.getDiffX());
			KeeparManager.getInst().paint(c, paintObject);
			paintDirection(c, paintObject);
			paintPlayer(c, paintObject);
			bowlerEngine.paintIdolBowler(c, paintObject, currentTour
					.getCurrentMatch().getCurrentInning().getCurrentBaller()
					.getBallerObject());
			pitchMarker.render(c, tipX, tipY, stumpsAnimations, paintObject,
					true);
			bar.paintTrial(c, paintObject);
			FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject,
					batsman, ball);
			bar.paint(c, paintObject);
			dial.paint(c, paintObject, ball);
			drawBolwerInformations(c, paintObject);
			batCollider.paintTopHudCollider(c, paintObject);
		}
			break;

		case 9: {
			PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			CricketBackground.getInstance().paint(c, paintObject);
			KeeparManager.getInst().paint(c, paintObject);
			batCollider.paintColliderImage(c, paintObject, p.isLeftHanded());
			// State 9 shows the selected stumps animation and the non-striker while the new
			// striker walks in.
			stumpsAnimations.getAnimation(currentStumpAnim).render(c,
					GameConstants.STUMPS_X, GameConstants.STUMPS_Y,
					stumpsAnimations, paintObject, false);
			batsman.paintNonStrikeBatsman(c, paintObject);
			FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject,
					batsman, ball);
			bowlerEngine.paintIdolBowler(c, paintObject, currentTour
					.getCurrentMatch().getCurrentInning().getCurrentBaller()
					.getBallerObject());
			boolean isOver = false;
			// Outside engine states 26 and 27, the break leaves the whole switch after the top
			// HUD. The entry animation and the batsman card are skipped, but the common overlays
			// still draw.
			if (getWorldOfCricketEngineState() != 26
					&& getWorldOfCricketEngineState() != 27) {
				batCollider.paintTopHudCollider(c, paintObject);
				break;
			}
			// entry animation of the new batsman: updated only in state 26
			if (p.isLeftHanded()) {
				// In state 26 the entry animation is drawn and advanced. In state 27 the current
				// frame is drawn with renderwithoutUpadate, so the walk-in pauses.
				if (isFirstPhaseOver) {
					if (getWorldOfCricketEngineState() == 26) {
						leftEntryAnim.render(c, (int) batsman.getX(),
								(int) batsman.getY(), 0, false, paintObject);
					} else {
						leftEntryAnim.renderwithoutUpadate(c,
								(int) batsman.getX(), (int) batsman.getY(), 0,
								false, paintObject);
					}
					isOver = leftEntryAnim.isAnimationOver();
				} else if (getWorldOfCricketEngineState() == 26) {
					leftEntryAnim1.render(c, (int) batsman.getX(),
							(int) batsman.getY(), 0, false, paintObject);
				} else {
					leftEntryAnim1.renderwithoutUpadate(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							false, paintObject);
				}
			} else if (isFirstPhaseOver) {
				if (getWorldOfCricketEngineState() == 26) {
					rightEntryAnim.render(c, (int) batsman.getX(),
							(int) batsman.getY(), 0, false, paintObject);
				} else {
					rightEntryAnim.renderwithoutUpadate(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							false, paintObject);
				}
				isOver = rightEntryAnim.isAnimationOver();
			} else if (getWorldOfCricketEngineState() == 26) {
				rightEntryAnim1.render(c, (int) batsman.getX(),
						(int) batsman.getY(), 0, false, paintObject);
			} else {
				rightEntryAnim1.renderwithoutUpadate(c, (int) batsman.getX(),
						(int) batsman.getY(), 0, false, paintObject);
			}
			// The end of the second-phase entry animation marks the striker as having faced a ball
			// and returns internalState to 0. It also starts the new-batsman menu's end animation,
			// so the next frame paints the normal batting scene.
			if (isOver) {
				p.setFirstTimeFacingBall(false);
				setInternalState(0);
				NewBatsmanMenu.getInstance().startEndAnimation();
			}
			batCollider.paintTopHudCollider(c, paintObject);
			paintFirstTimeBatsManInfo(c, paintObject);
		}
			break;

		case 11: {
			PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			paintEssentials(c, paintObject, false, p);
		}
			break;

		case 12: {
			PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			paintEssentials(c, paintObject, false, p);
			bowlerSideSelect.paint(c, paintObject, currentTour
					.getCurrentMatch().getCurrentInning().getCurrentBaller()
					.getBallerObject());
			bar.paint(c, paintObject, true);
		}
			break;

		case 13: {
			PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			paintEssentials(c, paintObject, false, p);
			bar.paint(c, paintObject, true);
			// pointPosition is dereferenced here without a null check, so states 13 to 15 need it
			// set beforehand. An invalid pitch point swaps in the invalid marker, while the
			// animated arrow is always drawn.
			if (bowlerPitchPointSelect.isInvalid()) {
				pitchInvalidMarkerAtBowling.render(c, pointPosition.getX(),
						pointPosition.getY(), stumpsAnimations, paintObject,
						true);
			} else {
				pitchMarkerAtBowling.render(c, pointPosition.getX(),
						pointPosition.getY(), stumpsAnimations, paintObject,
						true);
			}
			pitchPointAnimatedArrow.render(c, pointPosition.getX(),
					pointPosition.getY(), stumpsAnimations, paintObject, true);
			if (enableSelectTipPointHelp) {
				// The hint is animation 11 of the shared coin swipe group, drawn at the selected
				// pitch point.
				ENAnimation anim = AnimHandler.COIN_SWIPE_ANIM_GROUP
						.getAnimation(11);
				anim.render(c, pointPosition.getX(), pointPosition.getY(),
						AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			}
		}
			break;

		case 14: {
			PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			paintEssentials(c, paintObject, false, p);
			bar.paint(c, paintObject, true);
			pitchMarkerAtBowling.render(c, pointPosition.getX(),
					pointPosition.getY(), stumpsAnimations, paintObject, true);
			bar.paintTrial(c, paintObject);
		}
			break;

		case 15: {
			PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman();
			// State 15 is the only one that passes a fifth argument, false, to paintEssentials,
			// and it draws the bowler animation over the marker.
			paintEssentials(c, paintObject, false, p, false);
			pitchMarkerAtBowling.render(c, pointPosition.getX(),
					pointPosition.getY(), stumpsAnimations, paintObject, true);
			bowlerEngine.paint(c, paintObject, currentFPS);
			bar.paint(c, paintObject, true);
		}
			break;

		default:
			break;
		}
		// These overlays are drawn for every internalState, including unlisted ones, after the
		// state-specific layers.
		scoreBoard.paint(c, paintObject);
		EffectManager.getInst().paint(c, paintObject);
		MsgManager.getInst().paint(c, paintObject);
		// Buttons are hidden only in engine state 27, the state in which the entry animation is
		// frozen.
		if (worldOfCricketEngineState != 27) {
			paintButtons(c, paintObject);
		}
		challangeWonMsg.paint(c, paintObject,
				System.currentTimeMillis() - time);
		// The back transition must remain the final call so that it covers the whole frame. Its
		// flag is reset as soon as the animation reports it is over, which stops further drawing
		// from the next frame on.
		if (transitionBackAnim) {// always last paint of World Of cricket and
			// for transition only , dont paint any thing else
			transitionAnims.getAnimation(transitionAnimId * 2 + 1).render(c,
					Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2,
					transitionAnims, paintObject, false);
			ENAnimation anim = transitionAnims.getAnimation(transitionAnimId
					* 2 + 1);
			if (anim.isAnimOver()) {
				transitionBackAnim = false;
			}
		}

	}

}
