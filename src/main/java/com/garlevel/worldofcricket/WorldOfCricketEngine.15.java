/*
 * Runs the in-match side of the cricket game. It holds the current Tour, and most accessors walk
 * from that tour to the current match and then to the current inning. It also keeps the per-ball
 * runs of the last over, draws the pause and help buttons, and handles their touches. Tournament
 * state is saved and loaded as serialized, compressed bytes under a key built from the mode. The
 * callbacks change the engine state and the internal state, which other screens read. Only
 * isLeftHandBatsman checks for a missing tour, match or inning; every other accessor expects all
 * three to be set.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.accessories.CompressionUtils;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {

    /**
     * Static, so one engine state is shared by every caller; releasing pause while it is 27
     * resumes through PauseMenu, and the help button is disabled in that state.
     */
    private static int worldOfCricketEngineState;
    Tour currentTour;
    Point pointPosition;
    /**
     * The help button is enabled only while this is 0, 1, 3, 8, 17, 18 or 19.
     */
    private int internalState = 0;
    public boolean enableDialDirectionHelp = false;
    /**
     * Each array has a fixed 56 slots.
     */
    GAnim[] leftShots = new GAnim[56];
    GAnim[] rightShots = new GAnim[56];
    Dial dial;
    GameButtonManager gameButtons;
    ScoreBoard scoreBoard;
    BattingAI battingAI;
    private boolean enableLBWCheck;
    private boolean isAllOverCompleted;
    Button pauseButton;
    Button helpButton;
    boolean isPauseMoveIN_Inited;
    /**
     * Set by pauseButtonMoveOut and used up on the next paintButtons, which calls OnBackPressed
     * once and clears it.
     */
    boolean isPauseMoveOUT_Inited;
    BatsmanHittingShots currentShot;
    CaptainAi captainAi;

    public PlayingPlayer getStrikeBatsman() {
        return currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
    }
    public PlayingPlayer getNonStrikeBatsman(){
        return currentTour.getCurrentMatch().getCurrentInning().getNonCurrentStrikeBatsman();
    }

    public PlayingPlayer getCurrentBowler() {
        return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
    }
    public Bowler getCurrentBowlerObj() {
        return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
    }

    public TeamInningStatus getCurrentInning() {
        return currentTour.getCurrentMatch().getCurrentInning();
    }

    public boolean isLeftHandBatsman() {
        // Returns false rather than throwing when the tour, match or inning is null.
        return currentTour == null || currentTour.getCurrentMatch() == null || currentTour.getCurrentMatch().getCurrentInning() == null ? false : currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman()
                .isLeftHanded();
    }

    public Match getCurrentMatch() {
        return  currentTour.getCurrentMatch();
    }

    public Tour getCurrentTour() {
        return currentTour;
    }

    public void setOverCompleted( boolean isOverCompleted) {
        this.isOverCompleted = isOverCompleted;
    }

    private boolean isOverCompleted;
	/**
	 * The prefix for every save key that getRmsNameForMode builds.
	 */
	public static String RMS_TOURNAMENT = "appon_tournament";

    public int[] getLastOver() {
        return getInstance().getCurrentInning().getLastOver();
    }

    /**
     * Writes to the slot at the inning's current run index and never moves that index. Negative
     * runs mark the slot as -1, and the mark stays, because non-zero runs only overwrite a slot
     * that is not negative. Example: a slot holding 0 becomes 4 for runs 4. For runs -2 it becomes
     * -1, and a later 6 leaves it at -1. Zero runs leave the slot unchanged. An index past the end
     * of the array is ignored.
     */
    public void addRunToOver(int runs) {
        if (getCurrentInning().getCurrentRunIndex() < getInstance().getCurrentInning().getLastOver().length) {

            if(runs<0){
                getLastOver()[getCurrentInning().getCurrentRunIndex()] = -1;
            }

            if (runs != 0&&getLastOver()[getCurrentInning().getCurrentRunIndex()]>=0) {
                getLastOver()[getCurrentInning().getCurrentRunIndex()] = runs;
            }

        }
    }

    /**
     * Zeroes every slot, resets the run index to 0, clears the over-completed flag and resets the
     * scoreboard's count of balls thrown, so the next over starts empty.
     */
    public void resetLastOver() {
        for (int i = 0; i < getInstance().getCurrentInning().getLastOver().length; i++) {
            getInstance().getCurrentInning().getLastOver()[i] = 0;
        }
        getInstance().getCurrentInning().setCurrentRunIndex(0);
        getInstance().setOverCompleted(false);

        scoreBoard.resetCurrentBallThrown();
    }

    public void setAllOverCompleted(boolean isAllOverCompleted) {
        this.isAllOverCompleted = isAllOverCompleted;
    }

    public GameButtonManager getGameButtons() {
        return gameButtons;
    }

    public Dial getDial() {
        return dial;
    }

    private void paintFirstTimeBatsManInfo(Canvas c, Paint paintObject) {
        NewBatsmanMenu.getInstance().paint(c, paintObject);
    }

    /**
     * Deletes the saved data for the current play mode first. A new match is generated, from the
     * Constants settings, only when the current match status is 2. The batting AI is then reset
     * with the negated isUserFirstBatting flag.
     */
    public void generateNextQuickPlayMatch() {
        if (currentTour != null) {
            deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
            if (currentTour.getCurrentMatch().getMatchStatus() == 2) {
                currentTour.generateNextMatch(Constants.IS_USER_BATTING, Constants.CURRENT_MATCH_DIFFICULTY, Constants.TOTAL_BALLS);
                battingAI.resetOnce(currentTour, !currentTour.getCurrentMatch().isUserFirstBatting());
            }
        }
    }

    private void loadButtons() {
        // The padding is scaled separately on each axis, so buttons keep their spacing at any
        // screen size.
        int buttonXPadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
        int buttonYPadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.yScale);
        int buttonW = Constants.SOUND_BUTTON_BG.getWidth();
        int buttonH  = Constants.SOUND_BUTTON_BG.getHeight();
        // Pause sits at the top-right corner. Example: screen width 800, button width 60 and
        // padding 5 give x = 735.
        int buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
        int buttonY = buttonYPadding;
        pauseButton.setButtonProperties(Constants.SOUND_BUTTON_BG.getImage() , Constants.SOUND_BUTTON_SELECTION_BG.getImage() , Constants.PAUSE.getImage() , -1 , buttonX , buttonY ,  buttonW  , buttonH);

        // Help goes one button width plus padding to the left of pause; with the example above, x
        // = 670.
        buttonX -= buttonW + buttonXPadding;
        helpButton.setButtonProperties(Constants.SOUND_BUTTON_BG.getImage() ,  Constants.SOUND_BUTTON_SELECTION_BG.getImage() , Constants.HELP_ICON.getImage() , -1 , buttonX , buttonY ,  buttonW  , buttonH);


    }

    private void paintButtons(Canvas c, Paint paintObject) {
        // When FTUE does not allow pausing, neither button is drawn and a pending move-out is not
        // handled.
        if (!FtueManager.getInstance().canHandlePause()) {
            return;
        }

        paintObject.setAlpha(255);

        // Help is disabled in engine state 27, when the current inning is not batting, or while
        // the FTUE state is 11 or lower; it is drawn only when enabled.
        if (getWorldOfCricketEngineState() == 27 || !getCurrentMatch().getCurrentInning().isBatting() || FtueManager.getInstance().getCurrentFtueState() <= 11) {
            helpButton.setDisabled(true);
        }else{
            if (internalState == 8 || internalState == 3 || internalState == 1 || internalState == 18 || internalState == 17 || internalState == 0 || internalState==19) {
                helpButton.setDisabled(false);
                helpButton.paint(c, paintObject);

            } else {
                helpButton.setDisabled(true);
            }
        }

        pauseButton.paint(c, paintObject);

        // OnBackPressed runs one frame after the pause release, during painting rather than inside
        // the touch handler.
        if (isPauseMoveOUT_Inited) {
            OnBackPressed();
            isPauseMoveOUT_Inited = false;
        }


    }
    /**
     * Passes the touch to both buttons so they can record the press; nothing else happens here.
     * isButtonPressed is evaluated before isDisabled, so help records presses even while disabled.
     */
    private void onButtonPressed(int x, int y){

        if (pauseButton.isButtonPressed(x, y)) {

        }

        if (helpButton.isButtonPressed(x, y)&&!helpButton.isDisabled()) {
        }

    }

    private void onButtonReleased(int x, int y){

        // A pause release counts only when FTUE allows pausing. In state 27 it resumes; otherwise
        // it may request an ad, plays a sound and starts the move-out.
        if (pauseButton.isButtonReleased(x, y) && FtueManager.getInstance().canHandlePause()) {
            if (worldOfCricketEngineState == 27) {
                PauseMenu.getInstance().OnBackPressed();
            }else{
                // An ad is requested only after FTUE is complete and from the second session
                // onward.
                if (FtueManager.getInstance().isFtueComplete() && FtueManager.getInstance().getSessionCount()>=2) {
                    WorldOfCricketActivity.apponAds.loadAd(1);
                }

                SoundManager.getInstance().playSound(17);
                pauseButtonMoveOut();
            }
        }

        // An enabled help button switches the engine to state 42.
        if (helpButton.isButtonReleased(x, y)&& !helpButton.isDisabled()) {
            WorldOfCricketEngine.setWorldOfCricketEngineState(42);

        }

    }

    /**
     * Restores the pause icon and sets the move-in flag, the counterpart of pauseButtonMoveOut.
     */
    public void pauseButtonMoveIn() {
        pauseButton.setButtonIcon(Constants.PAUSE.getImage());
        isPauseMoveIN_Inited = true;
    }
    public void pauseButtonMoveOut() {
        pauseButton.setButtonIcon(Constants.RESUME.getImage());
        isPauseMoveOUT_Inited = true;
    }

    public BatsmanHittingShots getCurrentShot() {
        return currentShot;
    }

    public GAnim[] getLeftShots() {
        return leftShots;
    }

    public GAnim[] getRightShots() {
        return rightShots;
    }

    public boolean isEnableLBWCheck() {
        return enableLBWCheck;
    }

    public CaptainAi getCaptainAi() {
        return captainAi;
    }

	/**
	 * Serializes the tour into memory and compresses it. The key and bytes are left in
	 * Constants.name1 and Constants.data1 for a later write instead of being stored here.
	 * Exceptions are printed and swallowed.
	 */
	public void saveCurrentTournamentData(int mode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Serilize.serialize(currentTour, bos);
			Constants.name1=getRmsNameForMode(mode);
			Constants.data1=CompressionUtils.compress(bos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a new Tour and does not assign it to the field, so the caller must install it.
	 * Returns null when nothing is stored under the key or when reading fails.
	 */
	public Tour loadTournamentData(int mode) {
        try {
            Tour currentTour = null;

            byte[] data = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(mode));
            if(data==null){
                return null;
            }
            // Data that fails to inflate with DataFormatException is taken as uncompressed and
            // read again raw. Any other decompression error returns null.
            try {
                data = CompressionUtils.decompress(data);
            } catch (DataFormatException e) {
                // Not compressed: use the stored bytes as they are
                data = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(mode));
            }catch (Exception e) {
                return null;
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            // Deserialization goes through the CricketSerilize instance, which rebuilds the game's
            // own types from the stream.
            currentTour = (Tour) Serilize.deserialize(bis, CricketSerilize.getInstance());
            return currentTour;
        }catch (Exception e) {
            e.printStackTrace();
            try {
                return null;
            }catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds "appon_tournament_<mode>". Mode 1 also appends the current tournament state, so mode
     * 1 with state 3 gives "appon_tournament_1_3", and each tournament state gets its own save.
     * Every other mode, including unknown ones, uses the plain form.
     */
    public static String getRmsNameForMode(int mode) {
        String s;
        switch (mode) {
            case 0:
                s = RMS_TOURNAMENT + "_" + mode;
                break;
            case 1:
                s = RMS_TOURNAMENT + "_" + mode+"_"+Constants.CURRENT_TOURNAMENT_STATE;
                break;
            case 2:
                s = RMS_TOURNAMENT + "_" + mode;
                break;
            case 3:
                s = RMS_TOURNAMENT + "_" + mode;
                break;
            default:
                s = RMS_TOURNAMENT + "_" + mode;
                break;
        }

        return s;
    }

    @Override
    public void onWithinPerfectTiming() {
        KeeparManager.keeparAnimLoop =false;
        gameButtons.getBattingScreen().setEnable(true);
        setInternalState(16);
        GameButton button = getGameButtons().getBattingScreen().getGameButton(ScoreChecker.PERFECT_BUTTON_INDEX);
        FtueManager.getInstance().setFtueBlockSize(button.getX(), button.getY(), button.getWidth(), button.getHeight());
        FtueManager.getInstance().setFtueOn(true);
    }

    /**
     * The key is built from Constants.CURRENT_PLAY_MODE_STATE, not from the mode argument.
     */
    public static void deleteTournamentData(int mode) {
        com.garlevel.worldofcricket.accessories.Util.deleteRMS(getRmsNameForMode(Constants.CURRENT_PLAY_MODE_STATE));
    }

    /**
     * Gets the bowler ready, moves to internal state 8 and clears the stored touch point. The dial
     * is disabled unless FTUE has counted exactly two balls thrown.
     */
    public void selectVelocityStateFromFtuePopup() {
        enableDialDirectionHelp = false;
        readyTheBowler();
        setInternalState(8);
        pointPosition = null;
        this.enableDialDirectionHelp = false;
        if(FtueManager.getInstance().getBallsThrown()!=2) {
            Dial.disableDial = true;
        }
    }

    @Override
    public void onUserSelectedCorrectHelpAngle() {

        // Three paths exist. During FTUE state 9, and outside FTUE, the bowler is made ready
        // exactly as in selectVelocityStateFromFtuePopup. In any other FTUE state, only the help
        // and dial are turned off. A popup is shown instead, and FTUE progress is saved, so play
        // waits for that popup.
        if(FtueManager.getInstance().isFtueOn()) {
            if(FtueManager.getInstance().getCurrentFtueState()==9) {
                enableDialDirectionHelp = false;
                readyTheBowler();
                setInternalState(8);
                pointPosition = null;
                this.enableDialDirectionHelp = false;
                if(FtueManager.getInstance().getBallsThrown()!=2) {
                    Dial.disableDial = true;
                }
                return;
            }
            enableDialDirectionHelp = false;
            if(FtueManager.getInstance().getBallsThrown()!=2) {
                Dial.disableDial = true;
            }
            FtueManager.getInstance().setShowingPopup(true);
            FtueManager.getInstance().resetFtuePopup();
            FtueManager.getInstance().saveRms();
        }else {
            enableDialDirectionHelp = false;
            readyTheBowler();
            setInternalState(8);
            pointPosition = null;
            this.enableDialDirectionHelp = false;
            if(FtueManager.getInstance().getBallsThrown()!=2) {
                Dial.disableDial = true;
            }
        }

    }

    /**
     * Sets the reload flag, then rebuilds the match settings in Constants. Afterwards it clears
     * the tour and sets canvas state 4, so the match is created again from those settings.
     */
    public void onRestart() {
        WorldOfCricketCanvas.IsReloadingGameplay = true;
        // Mode 2 takes teams, difficulty, target and title from the challenge tables, indexed by
        // the current world cup and match, with a fixed 18 balls.
        if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
            Constants.USER_COUNTRY_ID = ChallengesDeseigner.worldCups[ChallengesDeseigner.currentPlayingWorldCupId][0];
            Constants.OPP_COUNTRY_ID = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][0];
            Constants.CURRENT_MATCH_DIFFICULTY = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][1];
            Constants.CURRENT_MATCH_TARGET = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][2];
            Constants.CURRENT_MATCH_TITLE = ChallengesDeseigner.WorldCupsMatchesTittle[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId];

            Constants.TOTAL_BALLS = 18;
        } else {
            // Other modes copy the settings from the current match and set the target to 0; the
            // current match must still exist when this runs.
            Constants.USER_COUNTRY_ID = getInstance().getCurrentMatch().getUserTeamId();
            Constants.OPP_COUNTRY_ID = getInstance().getCurrentMatch().getOpponentTeamId();
            Constants.CURRENT_MATCH_DIFFICULTY = getInstance().getCurrentMatch().getDiffculty();
            Constants.TOTAL_BALLS = getInstance().getCurrentMatch().getTotalBalls();
            Constants.CURRENT_MATCH_TARGET = 0;
            Constants.IS_USER_BATTING = getCurrentMatch().isUserFirstBatting();

        }
        getInstance().setCurrentTour(null);
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);

    }

    /**
     * Undoes a dismissal. For wicket types 0, 2 and 3 the bowler also loses one wicket; other
     * types leave the bowler's count unchanged. The inning's wicket count drops by one in every
     * case.
     */
    public void revivePlayer(PlayingPlayer revivePlayer) {
        switch (revivePlayer.getWicketType()) {
            case 0:
            case 2:
            case 3:
                getCurrentBowler().addWicketsTaken(-1);
                break;

            default:
                break;
        }
        currentTour.getCurrentMatch().getCurrentInning().setWickets(currentTour.getCurrentMatch().getCurrentInning().getWickets() - 1);
        // The striker flag is restored first. Only if it is already set is the non-striker flag
        // considered.
        if (!getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()) {
            getInstance().getCurrentMatch().getCurrentInning().setStrikeBatsManSet(true);
        } else if (getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()
                && !getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()) {
            getInstance().getCurrentMatch().getCurrentInning().setNonStrikeBatsManSet(true);
        }
        // Marks the striker with status 1 and returns to engine state 26. It then resets the view
        // and runs the after-ball step with false, so play resumes from the same ball.
        getInstance().getStrikeBatsman().setCurrentPlayerStatus(1);
        setWorldOfCricketEngineState(26);
        getInstance().resetTheView(true, false);
        getInstance().afterBallThrown(false);
        BatsmanOutPopupMenu.getInstance().setRevive(false);
    }

    /**
     * Adds three balls to the match (18 becomes 21), changes the bowler and returns to engine
     * state 26.
     */
    public void addExtraBallsTomatch() {
        getCurrentMatch().setTotalBalls(getInstance().getCurrentMatch().getTotalBalls() + 3);
        getCurrentMatch().getCurrentInning().changeBowler();

        setWorldOfCricketEngineState(26);
    }

    public void declareInnings() {
        boolean isTransactionFailed=false;
        // Only the third inning is closed early, by setting its wickets to 10. Declaring in any
        // other inning goes straight to the result menu with state 1.
        if (getInstance().getCurrentMatch().getInningId() == 3) {
            getInstance().getCurrentMatch().getCurrentInning().setWickets(10);
            if (getInstance().getCurrentMatch().isFollowon()) {
                // With follow-on, innings 2 and 3 are the same side's combined runs, set against
                // inning 1. Example: 180 + 200 = 380 against 300 gives a fourth-inning target of
                // 380 - 300 + 1 = 81.
                int runs = getInstance().getCurrentMatch().getInningWithId(2).getRuns() + getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                if (runs < getInstance().getCurrentMatch().getInningWithId(1).getRuns()) {
                    isTransactionFailed=true;
                } else {
                    getInstance().getCurrentMatch().getInningWithId(4).setTarget(runs - getInstance().getCurrentMatch().getInningWithId(1).getRuns()+1);
                }

            } else {
                // Without follow-on, innings 1 and 3 are combined and set against inning 2.
                // Example: 250 + 120 = 370 against 300 gives a target of 71. A total below that
                // score takes the other branch.
                int runs = getInstance().getCurrentMatch().getInningWithId(1).getRuns() + getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                if (runs < getInstance().getCurrentMatch().getInningWithId(2).getRuns()) {
                    isTransactionFailed=true;
                } else {
                    getInstance().getCurrentMatch().getInningWithId(4).setTarget(runs - getInstance().getCurrentMatch().getInningWithId(2).getRuns()+1);
                }

            }

        }
        // A combined total below the compared inning shows result menu state 2 in engine state 38.
        // Otherwise the result menu shows state 1 in engine state 31.
        if (isTransactionFailed) {
            TestMatchResultMenu.getInstance().setInternalState(2);
            setWorldOfCricketEngineState(38);
        } else {
            TestMatchResultMenu.getInstance().setInternalState(1);
            setWorldOfCricketEngineState(31);
        }

    }
}
