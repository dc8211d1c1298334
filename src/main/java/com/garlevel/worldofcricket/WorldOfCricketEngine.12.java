/*
 * Routes touch input for a cricket match. pointerReleased and pointerDragged first switch on the
 * static screen state: 26 is live gameplay, and 27 to 44 each hand input to one menu or popup
 * singleton. During gameplay a second value, internalState, picks the current step: choosing the
 * bowling side, placing and confirming the pitch point, releasing the delivery, moving the batsman
 * or panning the field. getApplicableShotIndex turns a dial angle into a batting shot by filtering
 * availableShots into searchList, then breaking ties at random. The handlers share currentShot,
 * pointPosition, the tip coordinates, the velocity bar and currentTour, so each step depends on
 * values set by an earlier one.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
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

/**
 * Implements the animation, ball-throw, test-button, keeper and score listener interfaces so those
 * components can call back into this engine.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {
    /**
     * Supplies the bowler run-up, prepares each delivery and picks a random pitch position when
     * the player has not placed one.
     */
    BowlerEngine bowlerEngine;

    /**
     * Screen state read by both pointer handlers; values outside 26 to 44, and 35, make them
     * ignore input. It is static, so every instance reads the same value.
     */
    private static int worldOfCricketEngineState = 0;

    /**
     * While true in internal state 13, releases and drags go only to the pitch point selector, and
     * the flag clears as soon as that selector reports it handled the event.
     */
    public static boolean enableSelectTipPointHelp = false;
    /**
     * Returns true when the current shot's index is not in perfectEffectFreeShots (findItemInArray
     * gives -1 for "not found"); currentShot and perfectEffectFreeShots must both be set before
     * calling.
     */
    public boolean displayPerfectTrail() {
        return (WorldOfCricketProjectHelper.findItemInArray(currentShot.getShotIndex(), perfectEffectFreeShots) == -1);
    }

    public int[] perfectEffectFreeShots;

    /**
     * Shot index 0 is treated as "no shot chosen": only then can the batsman be dragged, and the
     * perfect button in state 16 responds only to a non-zero index.
     */
    BatsmanHittingShots currentShot;

    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
    /**
     * Gameplay sub-state read by gamePlayReleased and pointerDragged; the handlers change it
     * through setInternalState.
     */
    private int internalState = 0;

    Batsman batsman;

    /**
     * Master list of shots that addAllApplicableShots filters; findShotIndex maps a shot index
     * back to a position in this list.
     */
    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();

    Dial dial;

    /**
     * Copied from pointPosition when the pitch point is confirmed in state 13 and passed on to
     * KeeparManager.
     */
    private int tipX;
    private int tipY;

    GameButtonManager gameButtons;
    /**
     * Grid value that each shot's allowed-grids array must contain for the shot to be a candidate.
     */
    private int currentGrid;

    BowlerSideSelect bowlerSideSelect;

    BowlerPitchPointSelect bowlerPitchPointSelect;
    FieldDial fieldDial;
    BatsmanMovementHelp batsmanMoevementHelper;

    /**
     * Last pointer position seen during a field pan (state 21) and the camera offset from the map
     * center built up so far.
     */
    int fieldDragX;
    int fieldDragY;
    int fieldDragShiftX;
    int fieldDragShiftY;

    /**
     * Shot indices dropped from the candidates when more than one shot matches.
     */
    private int[] defenciveShots;

    /**
     * Appends to searchList, without clearing it, every shot of the given attack type whose angle
     * range holds dialAngle and whose allowed grids include currentGrid; callers must clear
     * searchList first.
     */
    public void addAllApplicableShots(int attackType, int dialAngle) {
        TestHud.getInst().addValue("Dial angle: ", "" + dialAngle);
        for (int i = 0; i < availableShots.size(); i++) {
            if (availableShots.get(i).getAttackType() == attackType) {
                int minAngle = availableShots.get(i).getAngularAngles()[0];
                int maxAngle = availableShots.get(i).getAngularAngles()[1];
                // Both tests must pass: the angle must fall inside the shot's [min, max] range and
                // currentGrid must appear in its allowed grids.
                if (WorldOfCricketProjectHelper.isAngleBetween(dialAngle, minAngle, maxAngle) && WorldOfCricketProjectHelper.findItemInArray(currentGrid, availableShots.get(i).getGridsAllowed()) != -1) {
                    searchList.add(availableShots.get(i));
                }
            }
        }
    }

    /**
     * Drops candidates whose index is listed in defenciveShots, but only while more than one
     * candidate remains, so the list is never emptied by this step; i is reset after each removal
     * because later elements shift down.
     */
    public void removeDefenciveShots(int[] defenciveShots) {
        for (int i = 0; i < searchList.size(); i++) {
            for (int j = 0; j < defenciveShots.length; j++) {
                if (searchList.get(i).getShotIndex() == defenciveShots[j] && searchList.size() > 1) {
                    searchList.remove(i);
                    i = 0;
                }
            }
        }
    }

    /**
     * Scratch list rebuilt by each getApplicableShotIndex call; it has no initializer, so it must
     * be assigned before that method runs.
     */
    ArrayList<BatsmanHittingShots> searchList;

    /**
     * Tries attack types in a fallback order, each tried only if the list is still empty: full
     * toss uses 0, then 2, then 3, then 1; any other ball uses 1, then 3, then 2. For example, a
     * short ball at dial angle 40 with no type-1 shot covering 40 in the current grid falls back
     * to type-3 shots. Returns the chosen shot's index, not its position in availableShots, or -1
     * when nothing matches.
     */
    public int getApplicableShotIndex(int dialAngle, boolean fullToss) {
        int shotIndex = -1;
        TestHud.getInst().addValue("Dial angle: ", "" + dialAngle);
        // removeAll with the list itself empties it, so candidates from the previous call do not
        // carry over.
        searchList.removeAll(searchList);
        if (fullToss) {
            addAllApplicableShots(0, dialAngle);
        } else {
            addAllApplicableShots(1, dialAngle);
        }
        if (searchList.size() == 0) {
            if (fullToss) {
                addAllApplicableShots(2, dialAngle);
            } else {
                addAllApplicableShots(3, dialAngle);
            }
        }
        if (searchList.size() == 0) {
            if (fullToss) {
                addAllApplicableShots(3, dialAngle);
                if (searchList.size() == 0) {
                    addAllApplicableShots(1, dialAngle);
                }
            } else {
                addAllApplicableShots(2, dialAngle);
            }
        }
        // Defensive shots are pruned only when there is a choice, so a lone defensive match is
        // still returned.
        if (searchList.size() > 1) {
            removeDefenciveShots(defenciveShots);
        }
        TestHud.getInst().addValue("Shots Found: ", "" + searchList.size());
        if (searchList.size() == 1) {
            shotIndex = searchList.get(0).getShotIndex();
        } else if (searchList.size() == 0) {
            return -1;
        } else {
            // The random value is used directly as a list position to pick one of the remaining
            // candidates.
            int random = WorldOfCricketProjectHelper.getRandomNumber(0, searchList.size());
            TestHud.getInst().addValue("Index: ", "" + random);
            shotIndex = searchList.get(random).getShotIndex();
        }
        return shotIndex;
    }

    /**
     * Linear search that returns the position in availableShots of the first shot with this index,
     * or -1 if there is none.
     */
    public int findShotIndex(int shotIndex) {
        for (int i = 0; i < availableShots.size(); i++) {
            if (availableShots.get(i).getShotIndex() == shotIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Chosen pitch point. State 12 creates it only when it is null, so a point from an earlier
     * delivery is reused.
     */
    Point pointPosition;
    Camera camera;
    VelocityBar bar;

    /**
     * Starts the delivery and moves to state 15. The run-up listener is set before
     * prepareForDelivery so run-up callbacks reach this engine; the keeper is reset to state 0 and
     * the ball and bar are flagged so later steps know the run-up has begun.
     */
    public void changeStateToBall_Throw() {
        Bowler bowler = getCurrentBowlerObj();
        bowlerEngine.getBowlerRunup().setListener(this);
        // Replaces the bowler from getCurrentBowlerObj with the current inning's baller object;
        // this one is what gets prepared.
        bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
        bowlerEngine.prepareForDelivery(bowler);
        KeeparManager.getInst().setState(0);
        ball.setBowlerStartedRunning(true);
        bar.setAngleSelected(true);

        setInternalState(15);
    }

    /**
     * Handles a release during gameplay according to internalState; every path ends in
     * onButtonReleased, so on-screen buttons see every release.
     */
    public void gamePlayReleased(int x, int y) {
        switch (internalState) {
            case 9: {
                NewBatsmanMenu.getInstance().pointerReleased(x, y);
            }
            break;

            // Moves the batsman only when the touch is outside the dial's restricted area.
            case 19: {
                {
                    if (!dial.checkPointerCollisionForRestriction(x, y)) {
                        batsmanMoevementHelper.pointerReleased(x, y);
                        batsman.pointerReleasedMatsmanMove(x, y);
                    }
                }
            }
            break;

            // A release that neither the field dial nor the side selector consumes confirms the
            // bowling side, seeds the pitch point and moves on to pitch selection (state 13).
            case 12: {
                if (!fieldDial.pointerReleased(x, y) && !bowlerSideSelect.pointerReleased(x, y)) {
                    Bowler bowlerObject = getCurrentBowlerObj();

                    bar.setBarSelected(true);

                    if (pointPosition == null) {
                        // The x offset is the negated sum of the batsman's extraX and extraDiffX,
                        // and the striker's handedness is passed in as well.
                        pointPosition = bowlerEngine.getRandomGridPosition(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller(), bowlerObject, -batsman.getExtraX() - batsman.getExtraDiffX(), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
                    }
                    bowlerPitchPointSelect.reset(pointPosition, getCurrentInning().getCurrentStrikeBatsman(), batsman);
                    bar.setSelectTipState(true);
                    // At tutorial step 14 the input block covers the whole screen so the pitch can
                    // be tapped anywhere.
                    if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 14) {
                        FtueManager.getInstance().setFtueBlockSize(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                        FtueManager.getInstance().setFtueInputEnable(true);
                    }
                    setInternalState(13);
                }
            }
            break;
            // Pitch point step. In help mode, if the selector takes the release, the flag clears
            // and the check below then passes, so that same release also confirms the point.
            case 13: {
                if (enableSelectTipPointHelp) {
                    if (bowlerPitchPointSelect.pointerReleased(x, y)) {
                        enableSelectTipPointHelp = false;
                    }
                }
                if (!enableSelectTipPointHelp && !fieldDial.pointerReleased(x, y)) {
                    bowlerPitchPointSelect.pointerReleased(x, y);

                    // Reads pointPosition after the selector has handled the release and hands the
                    // result to the keeper.
                    tipX = pointPosition.getX();
                    tipY = pointPosition.getY();

                    KeeparManager.getInst().setTipX(tipX);
                    KeeparManager.getInst().setTipY(tipY);

                    bar.setSelectTipState(false);
                    setInternalState(14);
                    if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 15) {
                        // At tutorial step 15 input is limited to a strip on the right edge as
                        // wide as the dial circle.
                        FtueManager.getInstance().setFtueBlockSize(Constants.SCREEN_WIDTH - Constants.DIAL_CIRCLE.getWidth(), 0, Constants.DIAL_CIRCLE.getWidth(), Constants.SCREEN_HEIGHT);
                        FtueManager.getInstance().setFtueInputEnable(true);
                    }
                }
            }
            break;
            // A release that neither the pitch selector nor the field dial takes releases the
            // ball; at tutorial step 16 it shows the tutorial popup instead and saves tutorial
            // progress.
            case 14: {
                if (!bowlerPitchPointSelect.pointerReleased(x, y)) {
                    if (!fieldDial.pointerReleased(x, y)) {
                        if (FtueManager.getInstance().isFtueOn()) {
                            if (FtueManager.getInstance().getCurrentFtueState() == 16) {
                                bar.setAngleSelected(true);
                                FtueManager.getInstance().resetFtuePopup();
                                FtueManager.getInstance().setFtueInputEnable(true);
                                FtueManager.getInstance().setShowingPopup(true);
                                FtueManager.getInstance().saveRms();
                            } else {
                                changeStateToBall_Throw();
                            }
                        } else {
                            changeStateToBall_Throw();
                        }
                    }
                }
            }
            break;
            // During the run-up, releases can still adjust the pitch point unless the field dial
            // takes them.
            case 15: {
                if (!fieldDial.pointerReleased(x, y)) {
                    bowlerPitchPointSelect.pointerReleased(x, y);
                }
            }
            break;
            // After a non-default shot, pressing the perfect button loops the keeper animation and
            // returns to state 3.
            case 16:
                if (currentShot.getShotIndex() != 0) {
                    if (getGameButtons().canHandleByTestButtons(x, y, ScoreChecker.PERFECT_BUTTON_INDEX)) {
                        KeeparManager.keeparAnimLoop = true;
                        setInternalState(3);
                    }
                }

                break;
            // Any other gameplay state: the background always sees the release, and the batsman
            // moves only when no shot is chosen and neither the test buttons nor the dial take the
            // touch.
            default:
                CricketBackground.getInstance().poiterRealesed(x, y);
                if (currentShot.getShotIndex() == 0 && !gameButtons.canHandleByTestButtons(x, y) && !dial.pointerReleased(x, y)) {
                    batsman.pointerReleasedMatsmanMove(x, y);
                }
        }
        onButtonReleased(x, y);
    }

    /**
     * Top-level release dispatch on the screen state; state 26 is live gameplay and each other
     * case forwards to one menu singleton.
     */
    public void pointerReleased(int x, int y) {
        switch (worldOfCricketEngineState) {
            case 26: {
                gamePlayReleased(x, y);

            }
            break;
            case 27: {
                // The pause screen passes the release to onButtonReleased before the pause menu.
                onButtonReleased(x, y);
                PauseMenu.getInstance().pointerReleased(x, y);

            }
            break;
            case 28: {

                PlayerSelection.getInstance().pointerReleased(x, y);
            }
            break;
            case 29: {
                ObjectiveMenu.getInstance().pointerReleased(x, y);
            }
            break;
            case 30: {
                NextBowlerMenu.getInstance().pointerReleased(x, y);
            }
            break;
            // The result menu depends on play mode: 2 challenges, 0 quick play, 3 test match,
            // anything else the generic result menu.
            case 31: {

                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().pointerReleased(x, y);

                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    QuickPlay_ResultMenu.getInstance().pointerReleased(x, y);

                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu.getInstance().pointerReleased(x, y);

                } else {
                    ResultMenu.getInstance().pointerReleased(x, y);
                }
            }
            break;
            case 32: {
                VersusScreen.getInstance().pointerReleased(x, y);
            }

            break;

            case 33: {

                UpgradeMenu.getInstance().pointerReleased(x, y);

            }

            break;

            case 34: {
                BatsmanOutPopupMenu.getInstance().pointerReleased(x, y);

            }
            break;

            case 36: {
                BowlerSelection.getInstance().pointerReleased(x, y);

            }
            break;

            case 37: {
                InningResultMenu.getInstance().pointerReleased(x, y);

            }
            break;

            case 38: {
                WinLooseMenu.getInstance().pointerReleased(x, y);

            }
            break;
            case 39: {
                AutoPlayMenu.getInstance().pointerReleased(x, y);

            }
            break;

            case 40: {
                InAppPurchaseMenu.getInstance().pointerReleased(x, y);
            }
            break;

            case 41: {

                AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);

            }

            break;

            case 42: {

                HelpGuide.getInstance().pointerReleased(x, y);

            }

            break;

            case 43: {

                FollowOnConfirmationMenu.getInstance().pointerReleased(x, y);

            }

            break;

            case 44: {

                OpponentFollowOnMenu.getInstance().pointerReleased(x, y);

            }

            break;

            default: {
            }
        }
    }


    /**
     * Mirrors pointerReleased for drags; unlike release, the pause case does not call
     * onButtonReleased.
     */
    public void pointerDragged(int x, int y) {
        switch (worldOfCricketEngineState) {
            case 26: {
                // At tutorial steps 8 and 9, when the matching button is not enabled, direction
                // help is off and no input block is set, a please-wait message is shown; the drag
                // is still handled below.
                if (!getInstance().isEnableDialDirectionHelp() && !FtueManager.getInstance().isButtonEnable(1) && !FtueManager.getInstance().isBlockSizeSet() && FtueManager.getInstance().getCurrentFtueState() == 8) {
                    PleaseWaitMessege.getInstance().setShowingMessge(true);
                } else if (!getInstance().isEnableDialDirectionHelp() && !FtueManager.getInstance().isButtonEnable(2) && !FtueManager.getInstance().isBlockSizeSet() && FtueManager.getInstance().getCurrentFtueState() == 9) {
                    PleaseWaitMessege.getInstance().setShowingMessge(true);
                }
                // Internal states 0, 1, 3 and 8 allow dragging the batsman under the same
                // conditions as the default release case.
                switch (internalState) {
                    case 0:
                    case 1:
                    case 3:
                    case 8: {
                        if (currentShot.getShotIndex() == 0 && !gameButtons.canHandleByTestButtons(x, y) && !dial.pointerDragged(x, y)) {
                            batsman.pointerDraggedMatsmanMove(x, y, currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                        }
                    }
                    break;
                    // Pitch point dragging: help mode sends drags only to the selector, otherwise
                    // the selector gets the drag unless the field dial takes it.
                    case 13: {
                        if (enableSelectTipPointHelp) {
                            if (bowlerPitchPointSelect.pointerDragged(x, y)) {
                                enableSelectTipPointHelp = false;
                            }
                        } else if (!fieldDial.pointerReleased(x, y)) {
                            bowlerPitchPointSelect.pointerDragged(x, y);
                        }
                    }
                    break;

                    case 14:
                    case 15: {
                        if (!fieldDial.pointerReleased(x, y)) {
                            bowlerPitchPointSelect.pointerDragged(x, y);
                        }
                    }
                    break;

                    case 19: {
                        if (!dial.checkPointerCollisionForRestriction(x, y)) {
                            batsmanMoevementHelper.pointerDragged(x, y);
                            batsman.pointerDraggedMatsmanMove(x, y, currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                        }
                    }
                    break;

                    case 9: {
                        NewBatsmanMenu.getInstance().pointerDragged(x, y);
                    }
                    break;
                    // Dial-aiming step: every drag goes to the dial.
                    case 17: {
                        dial.pointerDragged(x, y);

                    }

                    break;

                    // Field pan. fieldDragX and fieldDragY must hold the previous pointer
                    // position. Example: shift 0, last x 100, new x 130 gives shift -30 and camera
                    // x = center - 30, then 130 becomes the last x.
                    case 21: {
                        fieldDragShiftX -= (x - fieldDragX);
                        fieldDragShiftY -= (y - fieldDragY);
                        camera.setX(FielderManager.getInstance().getMapCenterX() + fieldDragShiftX);
                        camera.setY(FielderManager.getInstance().getMapCenterY() + fieldDragShiftY);

                        fieldDragX = x;
                        fieldDragY = y;
                    }

                    break;
                }
            }
            break;

            case 27: {
                PauseMenu.getInstance().pointerDragged(x, y);
            }
            break;
            case 28: {
                PlayerSelection.getInstance().pointerDragged(x, y);
            }

            break;

            case 29: {
                ObjectiveMenu.getInstance().pointerDragged(x, y);
            }
            break;

            case 30: {
                NextBowlerMenu.getInstance().pointerDragged(x, y);
            }
            break;

            // Same result-menu choice by play mode as in pointerReleased.
            case 31: {
                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().pointerDragged(x, y);

                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    QuickPlay_ResultMenu.getInstance().pointerDragged(x, y);

                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu.getInstance().pointerDragged(x, y);

                } else {

                    ResultMenu.getInstance().pointerDragged(x, y);
                }
            }
            break;

            case 32: {
                VersusScreen.getInstance().pointerDragged(x, y);

            }

            break;

            case 33: {
                UpgradeMenu.getInstance().pointerDragged(x, y);

            }

            break;


            case 34: {
                BatsmanOutPopupMenu.getInstance().pointerDragged(x, y);


            }

            break;


            case 36: {
                BowlerSelection.getInstance().pointerDragged(x, y);

            }

            break;

            case 37: {
                InningResultMenu.getInstance().pointerDragged(x, y);

            }

            break;

            case 38: {
                WinLooseMenu.getInstance().pointerDragged(x, y);
            }

            break;

            case 39: {
                AutoPlayMenu.getInstance().pointerDragged(x, y);

            }
            break;

            case 40: {
                InAppPurchaseMenu.getInstance().pointerDragged(x, y);

            }
            break;

            case 41: {
                AllTeamUpgradeMenu.getInstance().pointerDragged(x, y);

            }

            break;

            case 42: {
                HelpGuide.getInstance().pointerDragged(x, y);

            }

            break;

            case 43: {
                FollowOnConfirmationMenu.getInstance().pointerDragged(x, y);

            }

            break;

            case 44: {
                OpponentFollowOnMenu.getInstance().pointerDragged(x, y);

            }

            break;

            default: {

            }
        }
    }

    /**
     * Source of the current match, inning, striker and bowler; it must be set before gameplay
     * input arrives, since the handlers use it without null checks.
     */
    Tour currentTour;

    public void setCurrentTour(Tour currentTour) {
        this.currentTour = currentTour;
    }
}
