/*
 * Runs the per-delivery flow of a cricket match. After each ball it uses wickets, overs, day
 * limits and targets to pick the next engine state. Before the next ball it resets the bowler,
 * batsman, keeper, fielders, buttons and tutorial helps. It also runs a copy of the ball ahead of
 * time to time the batting AI's shot and to line up collision animations with the ball reaching
 * the batsman's grid line. The static wide and no-ball flags must be read by the inning's
 * ballThrown before resetTheView clears them.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.worldofcricket.ai.BallVaritionAI;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import java.util.ArrayList;

/**
 * Listens to animation, bowling, button, keeper and score callbacks, and acts as the hub that
 * moves the match from one delivery to the next through numbered engine and internal states.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {

    /**
     * Index into availableShots that resetTheView uses to restore currentShot before every
     * delivery.
     */
    private int DEFAULT_SHOT_ID;

    private int internalState = 0;

    /**
     * Set elsewhere when an over ends; the after-ball methods clear it only once they have acted
     * on it, and a lost wicket is handled first.
     */
    private boolean isOverCompleted = false;
    private boolean isAllOverCompleted = false;
    private boolean isLostWicket = false;
    /**
     * Static so delivery code can flag the ball; resetTheView passes these to ballThrown and only
     * then clears them, so that order must be kept.
     */
    public static boolean isWideBall = false;
    public static boolean isSuperWideBall = false;
    public static boolean isNoBall = false;
    public static boolean enableSelectTipPointHelp = false;
    int _time;
    // all game objects

    Batsman batsman;


    /**
     * Shot list indexed by DEFAULT_SHOT_ID; it must hold at least that many entries before
     * resetTheView runs.
     */
    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();

    Dial dial;
    /**
     * resetTheView hides this marker by setting its extra overall scale to 0.
     */
    ENAnimation pitchMarker;
    ENAnimation directionMarker;
    VelocityBar bar;

    CollisionDetector batCollider;
    Camera camera;
    GameButtonManager gameButtons;

    ScoreBoard scoreBoard;

    private int currentStumpAnim;

    Tour currentTour = null;

    ENAnimationGroup transitionAnims;
    ENAnimationGroup stumpsAnimations;
    BatsmanHittingShots currentShot;

    public long battingAITimeToShoot = 0L;

    /**
     * Cleared to null at the start of every delivery that the player bowls.
     */
    Point pointPosition = null;

    private boolean hasGoneForSixFour;

    /**
     * The sum of these two gives the screen Y line that the simulated ball must pass, which both
     * timing methods measure against.
     */
    int batsmanGridPosY;
    int batsmanGridHeight;

    int playerPositionX;
    int playerPositionY;


    // batting
    WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

    // copy of the ball used to simulate its flight ahead of time
    WorldOfCricketBall b;


    /**
     * Estimates when the batting AI should play. It steps a copy of the ball in 10 ms ticks until
     * its shadow Y is no longer below-screen of the grid line, then moves the shot earlier by the
     * keeper and fielder frames skipped. The result is stored as an absolute wall-clock time in
     * battingAITimeToShoot. Both collision animations are then reset to play at the normal
     * animation speed.
     */
    public void calculateBattingAIY(int keeparFielderTriggerSkipped, int maxFps, GAnim collisionLegAnim, GAnim colisionUiAnim) {

        // Cloning leaves the real ball's state untouched while the flight is simulated.
        b = ball.clone(b);
        int lastUpdateTime = 10;
        int thrownTime = 0;
        int _ballY = batsmanGridPosY + batsmanGridHeight;
        while (b.getShadowY() > _ballY) {
            b.update(lastUpdateTime);
            thrownTime += lastUpdateTime;
        }

        // Removes the step that crossed the line, so the count is the last tick still short of it;
        // a ball already past the line gives -10.
        thrownTime -= lastUpdateTime;

        int delayTime = 0;
        long keeparTriggerTime = 0;

        // One frame time at the slower of the device rate and GAnim.ANIMATION_FPS. For example, at
        // 20 fps a frame is 50 ms, so 4 skipped frames make 200 ms, and a 700 ms flight gives a
        // 500 ms delay.
        long delayKeeparFramesTime = 1000 / Math.min(maxFps, GAnim.ANIMATION_FPS);
        keeparTriggerTime = delayKeeparFramesTime * keeparFielderTriggerSkipped;
        delayTime = (int) (thrownTime - keeparTriggerTime);

        // A negative delayTime puts the shot time in the past, so the AI can shoot at once.
        battingAITimeToShoot = System.currentTimeMillis() + delayTime;

        collisionLegAnim.reset();
        colisionUiAnim.reset();


        collisionLegAnim.setFPSDelay((1000 / GAnim.ANIMATION_FPS));
        colisionUiAnim.setFPSDelay((1000 / GAnim.ANIMATION_FPS));


    }

    public boolean isLostWicket() {
        return isLostWicket;
    }

    VarTrail trailObject;

    public int ballClickedX;
    public int ballClickedY;

    /**
     * Decides what follows a test-match delivery. A finished match comes first, then the end of an
     * innings (which may set the fourth-innings target), then the end of the day. Only if none of
     * these apply does it handle a wicket or a finished over, then switch the bowler's end.
     */
    public void afterBallThrownTestMatch(boolean callreset) {
        if (callreset){
            scoreBoard.resetScoreBoardAfterBallThrown();
        }
        
        // Both checks are taken before any state change, so the branches below see the same
        // values.
        boolean isInningOver = isInningOverTestMatch();
        
        boolean isDayOver = isCurrentDayOver();
        
		if (isTestmatchOver(isDayOver)) {
			TestMatchResultMenu.getInstance().setInternalState(2);
			setWorldOfCricketEngineState(38);
		} else if (isInningOver) {
			boolean hasWinTheMatch = false;
			// Before the fourth innings, the target is the runs the batting side trails by, plus
			// one. With follow-on, the second side's two innings are summed; without it, the first
			// side's are.
			if(getCurrentMatch().getInningId() == 3){
				if(getCurrentMatch().isFollowon()){
					int targetSet = getCurrentMatch().getInningWithId(2).getRuns() + getCurrentMatch().getInningWithId(3).getRuns() - getCurrentMatch().getInningWithId(1).getRuns() + 1;
					if(targetSet < 1){
						hasWinTheMatch = true;
					}else{
						getCurrentMatch().getInningWithId(4).setTarget(targetSet);
					}
				}else{
					// For example, innings of 300, 450 and 120 give 300 + 120 - 450 + 1 = -29. The
					// third-innings side is still behind, so the match is decided without a fourth
					// innings.
					int targetSet = getCurrentMatch().getInningWithId(1).getRuns() + getCurrentMatch().getInningWithId(3).getRuns() - getCurrentMatch().getInningWithId(2).getRuns() + 1;
					if(targetSet < 1){
						hasWinTheMatch = true;
					}else{
						getCurrentMatch().getInningWithId(4).setTarget(targetSet);
					}
				}
			}
			
			if(hasWinTheMatch){
				TestMatchResultMenu.getInstance().setInternalState(2);
				setWorldOfCricketEngineState(38);
			}else{
				TestMatchResultMenu.getInstance().setInternalState(1);
				setWorldOfCricketEngineState(31);
			}
		} else if(isDayOver){
			TestMatchResultMenu.getInstance().setInternalState(0);
			setWorldOfCricketEngineState(31);
		} else {
			// A wicket takes precedence, and isOverCompleted stays set for a later call if both
			// happened on the same ball.
			if (isLostWicket) {
				isLostWicket = false;
				setWorldOfCricketEngineState(34);
			} else if (isOverCompleted) {
				// An ad loads only when the balls thrown in the inning are a multiple of 12.
				if(WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() % 12 == 0){
					WorldOfCricketActivity.apponAds.loadAd(1);
				}
				// The next state depends on whether the user's side is batting.
				if(getInstance().getCurrentInning().isBatting()){
					setWorldOfCricketEngineState(30);
				}else{
					setWorldOfCricketEngineState(36);
				}
				// Progress is saved only at the end of an over, then the flag is cleared so the
				// over is not handled twice.
				Constants.saveGameData(false);
				isOverCompleted = false;
			}
			// Runs after every ordinary delivery, but not when the match, innings or day has
			// ended.
			getInstance().getCaptainAi().switchBowlerSide();
		}
	}

    /**
     * The match ends when the day that just ended is the last allowed day (counter at least
     * maxDays - 1, so day 4 when maxDays is 5), or when the innings with ID 3 has reached its
     * target or lost 10 wickets.
     */
    private boolean isTestmatchOver(boolean isDayOver) {
    	
    	getCurrentMatch().getCurrentDayCounter();
		if (isDayOver && getCurrentMatch().getCurrentDayCounter() >= (getCurrentMatch().getMaxDays() - 1)) {
			return true;
		} else if (getCurrentMatch().getCurrentInningID() == 3 && (getInstance().getCurrentInning().getRuns() >= getInstance().getCurrentInning().getTarget()||getInstance().getCurrentInning().getWickets()>=10)) {
			return true;
		} 
		return false;
	}

	/**
	 * The day ends once its ball count reaches the daily limit; equal counts already end it.
	 */
	private boolean isCurrentDayOver() {
		return getCurrentMatch().getBallsThrownInADay() >= getCurrentMatch()
				.getMaxBallsInADay();
	}

	/**
	 * Test innings have no over limit, so only 10 wickets end one.
	 */
	public boolean isInningOverTestMatch() {
		return getInstance().getCurrentInning().getWickets() >= 10 ;
	}

	/**
	 * Decides what follows a limited-overs delivery. When overs run out or the innings ends, all
	 * flags are cleared. It then goes to the innings break (37) after a first innings outside play
	 * mode 2, and otherwise to the match result (38). When the match is won mid-innings it also
	 * goes to 38. Otherwise it handles a wicket or a finished over as the test path does.
	 */
	public void afterBallThrownMatch(boolean callreset) {
        if (callreset){
            scoreBoard.resetScoreBoardAfterBallThrown();
        }
		boolean isInningOver = isInningOver();
		if (isAllOverCompleted || isInningOver) {
            isOverCompleted = false;
            isLostWicket = false;
            isAllOverCompleted = false;
            if(!getInstance().getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2){
            	if(currentTour.getCurrentMatch().getCurrentInning().isBatting()){

					// The batting average is updated only when the user's side was batting, using
					// its runs and the match's total balls.
					BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().getRuns(), currentTour.getCurrentMatch().getTotalBalls());
            	}
            	setWorldOfCricketEngineState(37);
            }else{
            	if(currentTour.getCurrentMatch().getCurrentInning().isBatting()){
					BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().getRuns(), currentTour.getCurrentMatch().getTotalBalls());
            	}
            	// Play mode 2 does not count toward the tutorial's played-match total.
            	if(Constants.CURRENT_PLAY_MODE_STATE != 2){
                	FtueManager.getInstance().addMatchesPlayed(1);
            	}
            	setWorldOfCricketEngineState(38);
            }
		} else if (isMatchOver()) {
			isOverCompleted = false;
			isLostWicket = false;
			isAllOverCompleted = false;
			if (currentTour.getCurrentMatch().getCurrentInning().isBatting()){
				BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().getRuns(), currentTour.getCurrentMatch().getTotalBalls());
			}
			setWorldOfCricketEngineState(38);
			FtueManager.getInstance().addMatchesPlayed(1);

		} else {
			if (isLostWicket) {
				isLostWicket = false;
				setWorldOfCricketEngineState(34);
			} else if (isOverCompleted) {
				if(WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() % 12 == 0){
					WorldOfCricketActivity.apponAds.loadAd(1);
				}
				if(getInstance().getCurrentInning().isBatting()){
					setWorldOfCricketEngineState(30);
				}else{
					setWorldOfCricketEngineState(36);
				}
				Constants.saveGameData(false);
				isOverCompleted = false;
			}
			getInstance().getCaptainAi().switchBowlerSide();
		}
	}
	
	/**
	 * Play mode 3 is the test format; every other mode takes the limited-overs path.
	 */
	public void afterBallThrown(boolean callreset){
		if(Constants.CURRENT_PLAY_MODE_STATE != 3){
			afterBallThrownMatch(callreset);
		}else{
			afterBallThrownTestMatch(callreset);
		}
	}

    /**
     * Records the delivery with the current wide and no-ball flags, so it must run before
     * resetTheView clears them.
     */
    public void callBallThrown_And_ApplyInningMech() {
        currentTour.getCurrentMatch().getCurrentInning().ballThrown(isWideBall, isNoBall);
        currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
    }

    /**
     * Prepares the scene for the next delivery. The finished ball is recorded unless the call
     * comes from loading the UI. The extra flags are cleared, and the striker is settled after the
     * batsman swap. The bowler's next delivery is generated and applied to the ball, then the
     * batsman, collider, keeper, buttons, velocity bar, internal state and tutorial helps are set
     * for whichever side bats.
     */
    public void resetTheView(boolean callFromLoadUI, boolean callApplyInningMech) {

        resetBlink();

        camera.setPause(false);
        transitionAnims.resetAllAnims();
        if (!callFromLoadUI) {
            // Must come before the flags are cleared below, because ballThrown reads them.
            currentTour.getCurrentMatch().getCurrentInning().ballThrown(isWideBall, isNoBall);
        }


        hasGoneForSixFour = false;

        currentTour.getCurrentMatch().getCurrentInning().setAiNewBowler();

        isWideBall = false;
        isSuperWideBall = false;
        isNoBall = false;

        _time = -2800;
        ball.wocBallReset();

        if (callApplyInningMech) {
			currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
		}
        // The striker is read only after this swap, so every later reset uses the batsman actually
        // facing.
        currentTour.getCurrentMatch().getCurrentInning().swapBatsManAfterEffect();

        PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();

        FielderManager.getInstance().reset();
        Bowler curBowlerObj = getCurrentBowlerObj();
        // The next delivery is generated before its properties are copied onto the ball.
        curBowlerObj.generateNextDelivery();
        applyPropertiesToBall(curBowlerObj, ball);
        curBowlerObj.setFlipSide(p.isLeftHanded());

        ScoreChecker.getInst().reset();


        currentStumpAnim = 4;

        stumpsAnimations.resetAllAnims();

        batCollider.reset();

        ball.setScale(100);
        pitchMarker.setAdditionalOverAllScale(0);
        directionMarker.setAdditionalOverAllScale(0);

        trailObject.setFieldingState(false);

        // A left-hander gets the extra X offset and position difference, so the batsman stands
        // mirrored.
        if (p.isLeftHanded()) {
            batsman.reset(playerPositionX, playerPositionY, GameConstants.PLAYER_EXTRA_X,
                    GameConstants.PLAYER_POS_DIFF_X, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
        } else {
            batsman.reset(playerPositionX, playerPositionY, 0, 0, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
        }

        RunnerManager.getInst().reset();

        gameButtons.setCurrentScreen(0);
        gameButtons.getBattingScreen().setEnable(false);
        gameButtons.getFieldingScreen().setEnable(true);


        // The timing bar images are set before the height-based reset, which uses the player's
        // safe, early and late heights.
        batCollider.setTimingBarImage(p.getTimingBarImage());
        batCollider.setHudTimingBarImage(p.getHudTimingBarImage());
        batCollider.reset(p.getSafeHeight(), p.getEarlyHeight(), p.getLateHeight());
        dial.reset();

        trailObject.setEnable(false);
        KeeparManager.getInst().reset(curBowlerObj.getBowlerType() == 1, p.isLeftHanded());

        currentShot = availableShots.get(DEFAULT_SHOT_ID);

        BallVaritionAI.getInst().reset(currentTour.getCurrentMatch());

        if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
            bar.setMODE(VelocityBar.MODE_AUTOMATIC);
            // A batsman facing his first ball enters internal state 9 instead of 0.
            if (p.isFirstTimeFacingBall()) {
                setInternalState(9);
            } else {
                setInternalState(0);
            }
        } else {
            pointPosition = null;
            bar.setMODE(VelocityBar.MODE_MENUAL);

            // An internal state of 11 is kept; any other state moves to 12 while the user bowls.
            if (internalState != 11) {
            	setInternalState(12);
            }
            gameButtons.setCurrentScreen(2);
        }

        // first balls of the tutorial enable the controls step by step
        if(FtueManager.getInstance().getBallsThrown() < 3){
        	// Ball 0 locks both the dial and movement, ball 1 unlocks the dial with direction and
        	// runner help, and ball 2 unlocks movement; from ball 3 on, everything is enabled with
        	// the helps off.
        	if(FtueManager.getInstance().getBallsThrown() == 2){
        		Batsman.disableBatsmanMovement = false;
        		setEnablebBatsmanMovementHelp(true);
        		ScoreChecker.getInst().setCheckPerfectTiming(false);
            }else if(FtueManager.getInstance().getBallsThrown() == 1){
            	Batsman.disableBatsmanMovement = true;
            	Dial.disableDial = false;
            	ScoreChecker.PERFECT_BUTTON_INDEX = 1;
        		setEnableDialDirectionHelp(true);
        		ScoreChecker.getInst().setCheckPerfectTiming(true);
        		setEnableRunnerHelp(true);
            }else if(FtueManager.getInstance().getBallsThrown() == 0){
            	Batsman.disableBatsmanMovement = true;
            	Dial.disableDial = true;
        		ScoreChecker.getInst().setCheckPerfectTiming(true);
            }
        }else{
        	Batsman.disableBatsmanMovement = false;
        	setEnableDialDirectionHelp(false);
        	setEnablebBatsmanMovementHelp(false);
        	Dial.disableDial = false;
        	ScoreChecker.getInst().setCheckPerfectTiming(false);
        }
        
        // The tip-point help appears only on the first ball of the user's first match, and only
        // while bowling.
        if(FtueManager.getInstance().getMatchesPlayed() == 0 && WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() == 0 && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
        	setEnableSelectTipPointHelp(true);
        }else{
        	setEnableSelectTipPointHelp(false);
        }
    }

    public static void setEnableSelectTipPointHelp(boolean enableSelectTipPointHelp) {
		WorldOfCricketEngine.enableSelectTipPointHelp = enableSelectTipPointHelp;
	}



	public void moveButtonOut() {
        gameButtons.setDefaultShifter();
        dial.setDefaultShifter();
    }

    /**
     * Records where the ball's shadow is now, then works out how long the ball takes to reach the
     * grid line using 15 ms steps. It fits the collision animations to that time. If the flight is
     * shorter than the skipped frames would take, playback starts partway in at normal speed;
     * otherwise it starts at frame 0 with a longer frame delay.
     */
    public void calculateAnimFPS(int keeparFielderTriggerSkipped, int maxFps, GAnim collisionLegAnim, GAnim colisionUiAnim) {



        ballClickedX = (int)ball.getShadowX();
        ballClickedY = (int)ball.getShadowY();



        int _ballY = batsmanGridPosY + batsmanGridHeight;
        b = ball.clone(b);
        int lastUpdateTime = 15;


        int thrownTime = 0;
        while (b.getShadowY() > _ballY) {
            b.update(lastUpdateTime);
            thrownTime += lastUpdateTime;
        }

        thrownTime -= lastUpdateTime;
        int null_time_corrected = thrownTime;
        int newAnimDalay = 0;
        int newAnimframe = 0;
        // frame delay at no more than 15 FPS
        long delayKeeparTime = (Math.min(maxFps, 15) <= 0 ? 100 : (1000 / Math.min(maxFps,
                15)));
        long keeparTriggerTime = keeparFielderTriggerSkipped * delayKeeparTime;

        // A ball at or past the line starts the animations at the trigger frame, so nothing is
        // left to play before contact.
        if (null_time_corrected <= 0) {
            newAnimframe = keeparFielderTriggerSkipped;
            newAnimDalay = (int) delayKeeparTime;
        } else if (keeparTriggerTime > thrownTime) {
            newAnimDalay = (int) (delayKeeparTime);
            int translatedTime = null_time_corrected;
            newAnimframe = (int) (keeparFielderTriggerSkipped - (translatedTime / delayKeeparTime));
        } else {
            // Spreads the flight over the skipped frames. With 6 frames and a 600 ms flight, each
            // frame lasts 100 ms starting from frame 0.
            newAnimDalay = (int) (null_time_corrected / keeparFielderTriggerSkipped);
            newAnimframe = 0;
        }


        // Each animation is reset before its delay and frame are set, so the starting frame is not
        // lost.
        collisionLegAnim.reset();
        collisionLegAnim.setFPSDelay(newAnimDalay);
        collisionLegAnim.setCurrentFrame(newAnimframe);

        colisionUiAnim.reset();
        colisionUiAnim.setFPSDelay(newAnimDalay);
        colisionUiAnim.setCurrentFrame(newAnimframe);

    }
}
