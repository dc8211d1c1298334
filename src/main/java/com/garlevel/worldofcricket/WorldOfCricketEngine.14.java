/*
 * Runs one batting or bowling session of a cricket match: it holds the ball, the batsman sprite,
 * the bat collider and the current tour, and it receives callbacks from the bowler, the keeper,
 * the score logic and the on-screen buttons. A delivery flows from ballThrown, through bat or body
 * contact, to one of runScored, cleanBowled, catchOut, runOut or onLBW. Each of these updates the
 * current inning, the over record through addRunToOver, the player statistics and the sound and
 * effect queues. The static flags isNoBall, isCurrentWicket and currentShotRuns carry the outcome
 * of the current ball to other code. isInningOver and isMatchOver read the inning totals to decide
 * when play stops.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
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
import com.garlevel.worldofcricket.umpire.Umpire;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener{

	// ================================ Field
	// ============================================
	private static int worldOfCricketEngineState;
	/**
	 * Holds the runs of the last scoring shot; only runScored writes it here.
	 */
	public static int currentShotRuns = 0;
	/**
	 * Set to true by every dismissal path in this class and never cleared here.
	 */
	public static boolean isCurrentWicket = false;
	/**
	 * Read by cleanBowled, catchOut and onLBW; while it is true those paths record no dismissal.
	 */
	public static boolean isNoBall = false;

	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);

	Batsman batsman;


	/**
	 * Subtracts a height-dependent margin from ImagePack.perY using integer arithmetic: for a
	 * height of 800 the margin is 25 + 100 = 125, and for 480 it is 12000 / 800 = 15, plus 100,
	 * giving 115.
	 */
	public static float getScalingPer(int screenHeight) {
		return ImagePack.perY - (screenHeight * 25 / 800 + 100);
	}



	ImagePack stumpsPack = null;

	private int internalState = 0;

	BallReflection reflect ;

	CollisionDetector batCollider;

	CricketGrid cameraSwitchOuterGrid;

	PlayingPlayer runsStrikeBatsman;

	int playerPositionX;
	int playerPositionY;

	Tour currentTour;


	int currentFPS;

	ENAnimation pitchMarkerEntry;
	/**
	 * Writes only the inning's non-striker index; unlike setStrikeBatsman it does not touch the
	 * collider or the batsman sprite.
	 */
	public void setNonStrikeBatsman(int nonstrikerindex) {
		currentTour.getCurrentMatch().getCurrentInning().setCurrentNonBatsman(nonstrikerindex);
		
	}
	/**
	 * The order matters: the inning's striker is replaced first, so that every following
	 * getCurrentStrikeBatsman call reads the new player's timing bar images and safe, early and
	 * late heights into the collider.
	 */
	public void setStrikeBatsman(int value) {
		currentTour.getCurrentMatch().getCurrentInning().setCurrentStrikeBatsman(value);
		batCollider.setTimingBarImage(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getTimingBarImage());
		batCollider.setHudTimingBarImage(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getHudTimingBarImage());
		batCollider.reset(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getSafeHeight(),
				currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getEarlyHeight(), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getLateHeight());

	
		// The sprite is reset only when both a striker and a batsman object exist. Left-handers
		// get the PLAYER_EXTRA_X and PLAYER_POS_DIFF_X offsets, while right-handers are placed at
		// the base position with zero offsets.
		PlayingPlayer p = getCurrentInning().getCurrentStrikeBatsman();
		if (p != null && batsman != null) {
			if (p.isLeftHanded()) {
				batsman.reset(playerPositionX, playerPositionY, GameConstants.PLAYER_EXTRA_X, GameConstants.PLAYER_POS_DIFF_X, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
			} else {
				batsman.reset(playerPositionX, playerPositionY, 0, 0, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
			}
		}
	}
	

	GTantra tilesGT;
	BowlerEngine bowlerEngine;

	GameButtonManager gameButtons;
	ENAnimationGroup stumpsAnimations;
	ENAnimationGroup transitionAnims;
	private int currentStumpAnim;
	boolean hasGoneForSixFour;

	private boolean isAllOverCompleted;

	/**
	 * Releases the backgrounds, sprite packs, animations, managers and ball image lists, and drops
	 * the shot animation arrays. The switch on a constant just runs the block once. Every listed
	 * object must be non-null when this is called, because none of them is checked.
	 */
	public void unLoad() {
		switch (0) {
			default:
				CricketBackground.getInstance().unLoad();
				playerGT.unload();

				leftShots = null;
				rightShots = null;

				bowlerEngine.unLoad();
				stumpsPack.unLoad();
				stumpsAnimations.unLoad();
				tilesGT.unload();
				FielderManager.getInstance().unload();
				batsman.unload();
				gameButtons.unload();
				Umpire.getInstance().unload();
				KeeparManager.getInst().unload();

				Constants.BALL.clear();

				transitionAnims.unLoad();

				Constants.BALL_RED.clear();

		}

	}

	GTantra playerGT = new GTantra();
		/**
		 * There are 56 shot animation slots for each hand; unLoad sets both arrays to null.
		 */
		GAnim leftShots[] = new GAnim[56];
		GAnim rightShots[] = new GAnim[56];

	// ================================ Methods
	// ============================================

	@Override
	public void animationOver(ENAnimation group) {
		if (group.equals(pitchMarkerEntry) && internalState == 0) {
		}
	}

	@Override
	public int buttonClicked(int buttonId) {
		// state 5: the run buttons are shown, otherwise the shot buttons
		if (internalState == 5) {
			// The button id is passed through unchanged to the runner manager as the run choice.
			RunnerManager.getInst().runAgain(buttonId);
		} else {
			// Button 1 calls strike(true) and button 2 calls strike(false); any other id is
			// ignored. The method always returns 0.
			switch (buttonId) {
			case 1: {
				strike(true);
				break;
			}
			case 2: {
				strike(false);
				break;
			}
			}
		}
	
		return 0;
	}

	/************ AnimListener *************/
	@Override
	public void animationOver(GAnim anim) {
	}

	@Override
	public void frameChanged(GAnim anim) {

	}
	/************ AnimListener *************/

	
	private double zoomValue;
	
	/**
	 * Set by switchToZoomOutState to the time in milliseconds that the zoom-out is given.
	 */
	private double timeToZoom;
	private double zoomValueBall;
	
	/********************** Throw Ball Listener *******************/
	@Override
	public void ballThrown() {
		// The LBW projection is computed only after velocitySelected has run for the thrown ball.
		velocitySelected();
		WorldOfCricketEngine.getInstance().calculateLBWProjection();
	}

	@Override
	public void runScored(int runs) {
		// The same run count is credited to the bowler, the striker and the inning total, in that
		// order, before the boundary branches run.
		currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().addRunsGiven(runs);
		runsStrikeBatsman.addRunsScored(runs);
		// Each milestone flag is set once it has been announced, so the effect plays only the
		// first time. For example, a batsman on 48 who scores 4 reaches 52 and triggers the fifty,
		// and a later single to 53 triggers nothing.
		if (!runsStrikeBatsman.isFiftyConsidered() && runsStrikeBatsman.getRunsScored() >= 50) {
			SoundManager.getInstance().playSound(6);
			EffectManager.getInst().setPlainText(50);
			runsStrikeBatsman.setFiftyConsidered(true);

		}
		if (!runsStrikeBatsman.isHundredConsidered() && runsStrikeBatsman.getRunsScored() >= 100) {
			SoundManager.getInstance().playSound(6);
			EffectManager.getInst().setPlainText(100);
			runsStrikeBatsman.setHundredConsidered(true);

		}

		currentTour.getCurrentMatch().getCurrentInning().addRuns(runs);
		WorldOfCricketAchievement.checkAchievement(runs);

		currentShotRuns = runs;
		// Sixes and fours send the other fielders back, stop the runners and disable the run
		// button. The analytics counters increase only when the current inning is the batting
		// side.
		if (runs == 6) {
			FielderManager.getInstance().resetOtherFielders(null);
			addRunToOver(6);

			EffectManager.getInst().setPlainText(6);

			if (getCurrentMatch().getCurrentInning().isBatting()) {
				FlurryAnalyticsData.getInstance().addTotalSix(1);
			}

			RunnerManager.getInst().disbaleRunButton(false);
			SoundManager.getInstance().playSound(6);

			SoundDesigher.getInstance().playRunsScoredVoiceOver(6);
			RunnerManager.getInst().stopRunners();

			runsStrikeBatsman.setTotalSix(runsStrikeBatsman.getTotalSix() + 1);

			hasGoneForSixFour = true;
		} else if (runs == 4) {
			
			if (getCurrentMatch().getCurrentInning().isBatting()) {
				FlurryAnalyticsData.getInstance().addTotalFours(1);
			}
			FielderManager.getInstance().resetOtherFielders(null);

			addRunToOver(4);

			EffectManager.getInst().setPlainText(4);

			RunnerManager.getInst().disbaleRunButton(false);
			SoundManager.getInstance().playSound(6);

			SoundDesigher.getInstance().playRunsScoredVoiceOver(4);
			RunnerManager.getInst().stopRunners();
			runsStrikeBatsman.setTotalFour(runsStrikeBatsman.getTotalFour() + 1);

			hasGoneForSixFour = true;
		} else {
			// Other run counts show a plain text message rather than a boundary effect.
			addRunToOver(runs);
			MsgManager.getInst().setPlainText(runs + "");

			// an odd number of runs changes the strike
			if (runs % 2 != 0) {
				currentTour.getCurrentMatch().getCurrentInning().swapBatsman();
			}
			SoundDesigher.getInstance().playRunsScoredVoiceOver(runs);
		}

	}

	@Override
	public void runPreSix() {

	}

	@Override
	public void cleanBowled(int runAnimId) {
		// The stump animation id is stored even on a no-ball; everything else in this method is
		// skipped while isNoBall is true.
		currentStumpAnim = runAnimId;
		if (!isNoBall) {
			currentTour.getCurrentMatch().getCurrentInning().strikeBatsmanOut();
			// Each dismissal type passes its own marker to addRunToOver (-1 bowled, -2 caught, -3
			// LBW, -4 run out). The third argument of setWicketStatus also differs by type (2, 0,
			// 3 and 1 respectively), and bowled and LBW pass -1 in place of a fielder id.
			addRunToOver(-1);
			getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			getInstance().getStrikeBatsman().setWicketStatus(-1, getCurrentBowler().getName(), 2);
			getCurrentBowler().addWicketsTaken(1);

			SoundManager.getInstance().playSound(5);
			SoundManager.getInstance().playSound(10);
			SoundDesigher.getInstance().playBowledVoiceOver();

			KeeparManager.getInst().setState(7);

			EffectManager.getInst().setPlainText(2, StringConstant.BOWLED, Constants.ARIAL_B,
					800);

			WorldOfCricketAchievement.checkAchievement(-1);

			isCurrentWicket = true;
		}
	}

	@Override
	public void catchOut(Fielder f) {
		// On a no-ball the catch is not recorded, but the run button below is disabled in either
		// case.
		if (!isNoBall) {
			SoundDesigher.getInstance().playCatchOutVoiceOver();
			getCurrentInning().strikeBatsmanOut();
			addRunToOver(-2);
			getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			getInstance().getStrikeBatsman().setWicketStatus(f.getId(), getCurrentBowler().getName(), 0);

			SoundManager.getInstance().playSound(7);
			SoundManager.getInstance().playSound(10);

			getCurrentBowler().addWicketsTaken(1);
			

			EffectManager.getInst().setPlainText(3, StringConstant.CAUGHT, Constants.ARIAL_B,
					800);

			WorldOfCricketAchievement.checkAchievement(-1);

			isCurrentWicket = true;
		}

		RunnerManager.getInst().disbaleRunButton(false);

	}

	/**
	 * Unlike the other dismissals, this method does not check isNoBall and does not add a wicket
	 * to the bowler; it also sets all fielders cheering.
	 */
	@Override
	public void runOut(Fielder f, int batsman) {

		SoundManager.getInstance().playSound(10);

		SoundDesigher.getInstance().playRunOutVoiceOver();
		FielderManager.getInstance().setAllFieldersCheerState();

		addRunToOver(-4);

		EffectManager.getInst().setPlainText(4, StringConstant.RUN_OUT, Constants.ARIAL_B,
				800);

		WorldOfCricketAchievement.checkAchievement(-1);

		isCurrentWicket = true;

		// batsman 0 is the striker, otherwise the non-striker is out
		if (batsman == 0) {
			currentTour.getCurrentMatch().getCurrentInning().strikeBatsmanOut();
			getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			getInstance().getStrikeBatsman().setWicketStatus(f.getId(), getCurrentBowler().getName(), 1);

		} else {
			currentTour.getCurrentMatch().getCurrentInning().nonStrikeBatsmanOut();
			getInstance().getNonStrikeBatsman().setCurrentPlayerStatus(2);
			getInstance().getNonStrikeBatsman().setWicketStatus(f.getId(), getCurrentBowler().getName(), 1);
		}

	}

	@Override
	public void onWideBall() {
		SoundDesigher.getInstance().playWideVoiceOver();

		MsgManager.getInst().setPlainText(StringConstant.WIDE_BALL, Constants.messegingFont, 1000);

	}

	@Override
	public void catchTaken() {
		KeeparManager.getInst().setCatchedByKeeper(true);
	}

	/**
	 * Returns false whenever isAllOverCompleted is set. In play mode 2 only ten wickets end the
	 * inning, because the target branch assigns false. In other modes the second inning also ends
	 * once the runs reach the target, while the first inning ends only on ten wickets.
	 */
	public boolean isInningOver() {
		boolean inninOver = false;

		if (!isAllOverCompleted) {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (getInstance().getCurrentInning().getWickets() >= 10) {
					inninOver = true;
				} else if (getInstance().getCurrentMatch().getUserInning().getRuns() >= getInstance().getCurrentMatch().getUserInning()
						.getTarget()) {
					inninOver = false;
				}
			} else {
				if (getInstance().getCurrentMatch().isSecondInning()) {
					if (getInstance().getCurrentInning().getRuns() >= getInstance().getCurrentInning().getTarget()
							|| getInstance().getCurrentInning().getWickets() >= 10) {
						inninOver = true;
					}
				} else {
					if (getInstance().getCurrentInning().getWickets() >= 10) {
						inninOver = true;
					}
				}
			}
		}

		return inninOver;
	}
	
	public boolean isAllWicketsFall() {
		return getInstance().getCurrentInning().getWickets() >= 10;
		
	}

	/**
	 * Uses the same checks as isInningOver, except that outside play mode 2 it considers only the
	 * second inning. A first-inning all-out therefore does not end the match.
	 */
	public boolean isMatchOver() {
		boolean isMatchOver = false;

		if (!isAllOverCompleted) {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (getInstance().getCurrentInning().getWickets() >= 10) {
					isMatchOver = true;
				} else if (getInstance().getCurrentMatch().getUserInning().getRuns() >= getInstance().getCurrentMatch().getUserInning()
						.getTarget()) {

					isMatchOver = false;
				}
			} else {
				if (getInstance().getCurrentMatch().isSecondInning()) {

					if (getInstance().getCurrentInning().getRuns() >= getInstance().getCurrentInning().getTarget()
							|| getInstance().getCurrentInning().getWickets() >= 10) {
						isMatchOver = true;
					}
				}

			}
		}

		return isMatchOver;
	}

	@Override
	public void onLBW() {
		// The ball is marked as having hit the body and is deflected off it before the no-ball
		// check, so the ball still reacts on a no-ball even though no dismissal is recorded.
		ball.setHitedToBody(true);
		reflect.calculateReflectionLBW(ball);

		if (!isNoBall) {
			currentTour.getCurrentMatch().getCurrentInning().strikeBatsmanOut();
			addRunToOver(-3);
			getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			getInstance().getStrikeBatsman().setWicketStatus(-1, getCurrentBowler().getName(), 3);

			getCurrentBowler().addWicketsTaken(1);

			SoundManager.getInstance().playSound(7);
			SoundManager.getInstance().playSound(10);
			SoundDesigher.getInstance().playLBWVoiceOver();
			KeeparManager.getInst().setState(7);

			EffectManager.getInst().setPlainText(5, StringConstant.LBW, Constants.ARIAL_B, 800);

			// Passes -5 to the achievement check; the other dismissals pass -1.
			WorldOfCricketAchievement.checkAchievement(-5);

			isCurrentWicket = true;
		}

		onBodyCollision_or_lbw();
		
		RunnerManager.getInst().disbaleRunButton(false);
	}

	@Override
	public void onBodyHit() {
		ball.setHitedToBody(true);
		reflect.calculateReflectionLBW(ball);

		onBodyCollision_or_lbw();
	}

	/**
	 * Sets both zoom values to 100 and enters internal state 7. The zoom time is the distance to
	 * half the outer grid width divided by the ball's planar speed, scaled by 1000 and by the ball
	 * visual speed. For example, with a distance of 300, a speed of 5 and a visual speed of 250,
	 * the time is 60 * 1000 / 250 = 240 ms.
	 */
	public void switchToZoomOutState() {
		zoomValue = 100;
		zoomValueBall = 100;
		setInternalState(7);
		double distance = cameraSwitchOuterGrid.getWidth() / 2;
		double currentMag = Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y() * ball.getVel_y());

		// time for the ball to reach the outer grid, capped at 400 ms
		double time = distance / (double) (currentMag);
		if (currentMag != 0) {
			time = ((distance / (currentMag)) * 1000 / WorldOfCricketBall.getBALL_VISUAL_SPEED());
		}
		// A zero result or one above 400 ms is clamped to 400. At 25 FPS or below, the time is
		// fixed at 100 ms whatever was computed.
		if (time == 0 || time > 400) {
			time = 400;
		}
		if (currentFPS <= 25) {
			time = 100;
		}

		timeToZoom = time;
		setInternalState(7);

	}

	private void onBodyCollision_or_lbw() {
		// After body contact the ball is made uncatchable before the camera zooms out.
		ball.setCatchable(false);
		switchToZoomOutState();
		SoundManager.getInstance().playSound(4);
	}
	

	public void OnBackPressed() {

		// Routes the back key to whichever menu belongs to the current engine state; states that
		// are not listed ignore it.
		switch (worldOfCricketEngineState) {

		///////////// InGame States ////////////
		case 26:
			// In state 26, pausing happens only when the FTUE manager allows it, and the engine
			// then moves to state 27.
			if (FtueManager.getInstance().canHandlePause()) {
				PauseMenu.getInstance().pauseButtonClicked();
				setWorldOfCricketEngineState(27);
			}
			break;
		case 27:

			if(FtueManager.getInstance().canHandlePause())
				PauseMenu.getInstance().OnBackPressed();
			break;

		///////////////// In Game Ends //////////////////
		case 28:
			PlayerSelection.getInstance().OnBackPressed();
			break;

		case 29:
			ObjectiveMenu.getInstance().OnBackPressed();
			break;

		case 30:
			NextBowlerMenu.getInstance().OnBackPressed();
			break;

		case 31:
			// The result menu that handles the key depends on the play mode: 2, 0 and 3 each have
			// their own menu, and every other mode uses ResultMenu.
			if(Constants.CURRENT_PLAY_MODE_STATE == 2)
			{
				Challenges_ResultMenu.getInstance().OnBackPressed();
			}
			else if(Constants.CURRENT_PLAY_MODE_STATE == 0)
			{
				QuickPlay_ResultMenu.getInstance().OnBackPressed();
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu.getInstance().OnBackPressed();
			} else {
				ResultMenu.getInstance().OnBackPressed();
			}
			break;
		case 32:
			VersusScreen.getInstance().OnBackPressed();
			break;

		case 33:
			UpgradeMenu.getInstance().OnBackPressed();
			break;
		case 34:
			BatsmanOutPopupMenu.getInstance().OnBackPressed();
			break;
		
		case 35:
			ResetViewScreen.getInstance().onBackPressed();
			break;

		case 36:
			BowlerSelection.getInstance().OnBackPressed();
			break;
			
		case 37:
			InningResultMenu.getInstance().OnBackPressed();
			break;
		case 38:
			WinLooseMenu.getInstance().OnBackPressed();
			break;
		case 39:
			AutoPlayMenu.getInstance().OnBackPressed();
			break;
		case 40:
			InAppPurchaseMenu.getInstance().OnBackPressed();
			break;
		case 41:
			AllTeamUpgradeMenu.getInstance().OnBackPressed();
			break;

		case 42:

			HelpGuide.getInstance().onBackPressed();

			break;
		case 43:
			FollowOnConfirmationMenu.getInstance().OnBackPressed();
			break;
		case 44:
			OpponentFollowOnMenu.getInstance().OnBackPressed();
			break;
		}

	}

}
