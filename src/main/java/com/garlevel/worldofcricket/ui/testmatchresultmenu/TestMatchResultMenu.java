/*
 * Shows the Test-match summary screen and moves the match forward from it. The screen can appear
 * after a day, after an innings or after the whole match, as chosen by internalState 0, 1 or 2.
 * load() builds the menu container and the two buttons. setInternalState() and then reset()
 * advance the day and innings counters, decide won, lost or drawn at match end, and fill every
 * label through setText(); update() then saves once. paint() draws the container, the not-out
 * stars and the buttons, and paintCustomControl() draws the team panels. Home and Next act only
 * after reset() has finished and that save has run.
 */
package com.garlevel.worldofcricket.ui.testmatchresultmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;

/**
 * One shared object holds all screen state between reset() and the later paint and touch calls, so
 * values written by setText() stay until the next reset().
 */
public class TestMatchResultMenu {

	/**
	 * Filled on the first getInstance() call and returned on every later call.
	 */
	private static TestMatchResultMenu instance;
	/**
	 * Base time subtracted from the current clock when the generic message is painted.
	 */
	private long time;

	/**
	 * Starts true so update() saves nothing before the first reset(). reset() clears it, and the
	 * next update() saves and sets it again. Home and Next ignore touches while it is false, so
	 * they wait for that save.
	 */
	private boolean isSaved = true;
	/**
	 * True only once reset() has run to its end. load() and the start of reset() clear it, and
	 * both button handlers check it.
	 */
	private boolean isAllCalulationOver = false;

	/**
	 * Animation 5 of the score-effect group, fetched in load(). The last index passed to
	 * paintScane() picks background 0 for the first-side panel and background 1 for the
	 * second-side panel.
	 */
	private ENAnimation bgAnim = null;

	/**
	 * Gap between a flag and the country name beside it: 10 design units scaled by the horizontal
	 * screen scale.
	 */
	private int textPadding = Util.getScaleValue(10, Constants.xScale);

	boolean[] isObjectiveAchieved = new boolean[] { true, true, false };

	/**
	 * Control ids of the two batting rows for the side that batted first in the shown pair of
	 * innings. Each pair is the name control, then the score control. Row 0 is the top scorer and
	 * row 1 the next.
	 */
	int[][] userBatsManIds = new int[][] { { 18, 20 }, { 23, 24 } };
	/**
	 * Same name-then-score layout as userBatsManIds, for the side batting second in the shown
	 * pair.
	 */
	int[][] oppBatsManIds = new int[][] { { 48, 49 }, { 52, 53 } };
	/**
	 * Out flags matching the batting rows. paint() draws a star beside each row whose flag is
	 * false, so setText() refreshes these together with the names.
	 */
	boolean[] isUserBatsManOut = new boolean[] { true, true };
	boolean[] isOppBatsManOut = new boolean[] { true, true };

	/**
	 * Name and runs text per batting row. "N/A" and "-" stay in place until setText() overwrites
	 * them, and they come back whenever a side has not batted yet in the pair.
	 */
	String[][] userBatsManValues = new String[][] { { "N/A", "-" }, { "N/A", "-" } };
	String[][] oppBatsManValues = new String[][] { { "N/A", "-" }, { "N/A", "-" } };

	/**
	 * Control ids for the two bowling rows per side, in the same name-then-figures order as the
	 * batting ids.
	 */
	int[][] userBallerIds = new int[][] { { 31, 32 }, { 35, 36 } };
	int[][] oppBallerIds = new int[][] { { 61, 62 }, { 65, 66 } };

	/**
	 * Bowling text per row: the name, then wickets taken and runs given joined by a dash.
	 */
	String[][] userBallerValues = new String[][] { { "N/A", "-" }, { "N/A", "-" } };
	String[][] oppBallerValues = new String[][] { { "N/A", "-" }, { "N/A", "-" } };

	/**
	 * Batting team of the first innings in the shown pair (innings 1 or 3), which is not
	 * necessarily the player's team. opponentTeamID is that innings' bowling team. Both pick the
	 * flags drawn in the live panels.
	 */
	int userTeamId;
	int opponentTeamID;
	/**
	 * Screen positions of the not-out stars, in the container's coordinate space. setText()
	 * computes them from the score controls, and its loops write rows 0 and 1.
	 */
	int[][] userBatsManStarActualXY = new int[3][2];
	int[][] OppBatsManStarActualXY = new int[3][2];

	/**
	 * Zero-based index of the innings that just ended, read from the match in reset(). setText()
	 * reads match innings through getInningWithId(), so indices 0 and 1 show innings 1 and 2, and
	 * indices 2 and 3 show innings 3 and 4.
	 */
	private int currentInningId = 0;

	/**
	 * Shrink factor applied to the custom panels when the resource directory is "lres". The
	 * drawing in paintCustomControl() and the sizes reported by getCustomWidth() and
	 * getCustomHeight() both use it, so they must change together.
	 */
	private float l_xScaleFactor = 0.85f;
	private float l_yScaleFactor = 0.85f;

	/**
	 * Data for the previous-innings panel, control id 104. It holds placeholders while the first
	 * pair is shown, and innings 1 and 2 figures once the match has reached innings 3 or 4.
	 */
	String pre_userTeamCountryName;
	String pre_opponentTeamCountryName;
	String pre_userTeamOvers;
	String pre_opponentTeamOvers;
	String pre_userTeamScore;
	String pre_opponentTeamScore;
	int pre_userTeamId;
	int pre_opponentTeamID;
	/**
	 * Live data for the current pair, drawn by paintUserBg() and paintOpponentBg(). Overs are
	 * overThrown, a dot, the ball counter and StringConstant.OVERS, so 45 overs and 3 balls start
	 * with "45.3". Scores are runs, a slash and wickets, such as "250/7".
	 */
	String userTeamCountryName;
	String opponentTeamCountryName;
	String userTeamOvers;
	String opponentTeamOvers;
	String userTeamScore;
	String opponentTeamScore;
	/**
	 * Positioned by loadButtons(). On release, the left button runs OnHomePressed() and the right
	 * one runs onNextPressed().
	 */
	Button leftButton = new Button();
    Button rightButton = new Button();

	/**
	 * Result flags set by calculateResult(). When setText() picks the match headline, isDraw
	 * overrides isWon.
	 */
	private boolean isWon = false;
	private boolean isDraw = false;
	/**
	 * Selects the flow in reset(), setText() and onNextPressed(): 0 for end of day, 1 for end of
	 * an innings, 2 for end of the match. Set it through setInternalState() before calling
	 * reset().
	 */
	private int internalState = 0;

	

	/**
	 * Creates the shared screen on first use and returns that same object afterwards.
	 */
	public static TestMatchResultMenu getInstance() {
		if (instance == null)
			instance = new TestMatchResultMenu();
		return instance;
	}

	public TestMatchResultMenu() {

	}

	/**
	 * Runs the deferred save once per reset(). reset() clears isSaved, then this call writes the
	 * game data and sets the flag back, which in turn lets Home and Next act.
	 */
	public void update() {

		if (!isSaved) {
			Constants.saveGameData(true);
			isSaved = true;
		}

	}

	/**
	 * Draw order matters here. The dim layer goes first, then the enlarged container with its
	 * stars, then the buttons on top at normal scale.
	 */
	public void paint(Canvas c, Paint paintObject) {

		// An active message takes the whole frame and returns early, so the summary and the
		// buttons stay hidden until it finishes.
		if (GenericMessage.getInst().isMessageStarted()) {
			// The message is given the time elapsed since the time field.
			GenericMessage.getInst().paint(c, paintObject, System.currentTimeMillis() - time);
			return;
		}
		paintObject.setAlpha(255);
		// Darkens whatever lies beneath with alpha 160 out of 255 before the summary is drawn.
		Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());

		c.save();
		// Enlarges the container and the stars by 10 percent around the screen centre. On a 1280
		// by 800 screen the pivot is (640, 400), so a point at (0, 0) lands at (-64, -40).
		c.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);

		MenuHandler.getInstance().getTestMatchResultMenuContainer().paintUI(c, paintObject);

		// Not-out batsmen get a star next to their score
		for (int i = 0; i < userBatsManIds.length; i++) {
			// setText() computed the star coordinates in container space, so the stars are drawn
			// inside the same scaled block to stay beside their scores.
			if (!isUserBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(c, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0, paintObject);
			}

			if (!isOppBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(c, "*", OppBatsManStarActualXY[i][0], OppBatsManStarActualXY[i][1], 0, paintObject);
			}
		}

		// The canvas is restored before the buttons, so they are drawn at the unscaled spots that
		// isButtonPressed() and isButtonReleased() test against.
		c.restore();

		// Buttons are drawn last so they sit above the container.
		paintButtons(c, paintObject);
	}

	/**
	 * A touch goes to the container first, then to the two buttons.
	 */
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getTestMatchResultMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);
	}

	/**
	 * Drags reach only the container; the buttons ignore them.
	 */
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getTestMatchResultMenuContainer().pointerDragged(x, y);
	}

	/**
	 * Home and Next take their actions on release, after the container has seen the release.
	 */
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getTestMatchResultMenuContainer().pointerReleased(x, y);
		onButtonReleased(x, y);
	}

	/**
	 * Must run before reset(), because it creates the container that reset() and setText() look up
	 * by control id. The outer catch prints any failure in the styling steps, which leaves the
	 * steps after the failing one undone.
	 */
	public void load() {
		isAllCalulationOver = false;
		loadButtons();
		try {
			// Background animation for the three custom panels.
			bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);

			// A failure while loading the container is swallowed. The previously set container, or
			// null, then stays in place, and the lookups below throw into the outer catch.
			try {
				// Font slot 0 and an empty image slot 0 are registered so the menu file can
				// resolve them while it loads. clear() drops them again right after.
				ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
				ResourceManager.getInstance().setImageResource(0, null);
				// The layout is authored for a 1280 by 800 screen and rescaled to the real screen
				// size.
				MenuHandler.getInstance().setTestMatchResultMenuContainer(
						Util.loadContainer(GTantra.getFileByteData("/TestMatchResultMenu.menuex", CricketGameActivity.getInstance()), 1280, 800,
								Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			} catch (Exception e) {

			}

			ResourceManager.getInstance().clear();
			// Gives control 1 width and height weights of 84 and 62. The layout is recomputed by
			// the reallignContainer() call at the end of this block.
			Control control = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 1);
			control.setWidthWeight(84);
			control.setHeightWeight(62);

			// Each row pairs a control id with the colour used for both its normal and selected
			// background. The loop also sets both border colours to -1 for all eight controls.
			int[][] containerIds = { { 17, 16777215 }, { 21, 16777215 }, { 29, -3380 },
					{ 33, -3380 }, { 46, 16777215 }, { 50, 16777215 },
					{ 59, -4466189 }, { 63, -4466189 } };
			for (int i = 0; i < containerIds.length; i++) {
				control = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), containerIds[i][0]);
				control.setBgColor(containerIds[i][1]);
				control.setSelectionBgColor(containerIds[i][1]);
				control.setBorderColor(-1);
				control.setSelectionBorderColor(-1);
			}
			// Controls 4 and 101 share one background colour and background type 2. Control 5 gets
			// its own colour and keeps its existing background type.
			control = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 4);
			control.setBgColor(-13288085);
			control.setSelectionBgColor(-13288085);
			control.setBorderColor(-1);
			control.setSelectionBorderColor(-1);
			control.setBgType(2);

			control = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 5);
			control.setBgColor(-1879048192);
			control.setSelectionBgColor(-1879048192);
			control.setBorderColor(-1);
			control.setSelectionBorderColor(-1);

			control = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 101);
			control.setBgColor(-13288085);
			control.setSelectionBgColor(-13288085);
			control.setBorderColor(-1);
			control.setSelectionBorderColor(-1);
			control.setBgType(2);

			// Control 102 labels the previous-innings panel.
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 102);
			textControl.setPallate(32);
			textControl.setSelectionPallate(32);
			textControl.setText(StringConstant.PREVEOUS_INNINGS);

			// Placeholder control 89 is removed from container 88 before realignment, so it takes
			// no room in the layout.
			Container container = (Container) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 88);
			Control dummyControl = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 89);
			container.removeChildren(dummyControl);

			Util.reallignContainer(MenuHandler.getInstance().getTestMatchResultMenuContainer());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the container reference. load() must run again before this screen is reset or painted.
	 */
	public void unload() {
		MenuHandler.getInstance().setTestMatchResultMenuContainer(null);
	}

	/**
	 * Advances the match bookkeeping for the chosen internalState, fills all labels and then flags
	 * a pending save. Calling it twice changes the match twice: each call can move the day counter
	 * and, in state 1, the innings id, so run it once per result.
	 */
	public void reset() {
		// When the engine's previous state is 40, the whole call is skipped. No counter moves and
		// the screen keeps its earlier content.
		if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 40)
			return;

		GenericMessage.getInst().reset();
		Constants.saveEnabledFromResultMenu = true;
		isAllCalulationOver = false;
		// Sound and music are stopped while the results are worked out, and stopped again at the
		// end before the result sound plays.
		SoundManager.getInstance().stopSoundAndMusic(false);
		// Captured before any increment, so setText() still reports the innings that just ended
		// even though state 1 moves the match to the next innings below.
		currentInningId = WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInningID();
		// Control 6 carries the day status line.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 6);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		switch (internalState) {
		case 0:
			// The day counter is zero based and shown plus one, and it is incremented only after
			// setText(). Counter 0 therefore shows day 1 as completed and leaves the match on
			// counter 1.
			textControl
					.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " " + StringConstant.COMPLETED);
			GenericMessage.getInst().displayMessage(StringConstant.DAY + " " + StringConstant.COMPLETED);
			// setText() runs before the counter moves, so its headline shows the same day number
			// as this label.
			setText();
			WorldOfCricketEngine.getInstance().getCurrentMatch().incrementCurrentDayCounter();
			// The new day starts with no balls bowled.
			WorldOfCricketEngine.getInstance().getCurrentMatch().setBallsThrownInADay(0);
			break;
		case 1:
			// An innings may end just as the day's balls reach the daily maximum. In that case the
			// day is closed as well and its ball count restarts; otherwise the day is shown as
			// still in progress.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().getBallsThrownInADay() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxBallsInADay()) {
				textControl.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " "
						+ StringConstant.COMPLETED);
				WorldOfCricketEngine.getInstance().getCurrentMatch().incrementCurrentDayCounter();
				WorldOfCricketEngine.getInstance().getCurrentMatch().setBallsThrownInADay(0);
			} else {
				textControl.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " "
						+ StringConstant.IN_PROGRESS);
			}

			// The message depends on the zero-based innings index. Index 0 ends the first batting
			// turn and index 2 the second; indices 1 and 3 get the generic innings-completed text.
			if (currentInningId == 0) {
				GenericMessage.getInst().displayMessage("1'st " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
			} else if (currentInningId == 2) {
				GenericMessage.getInst().displayMessage("2'nd " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
			} else
				GenericMessage.getInst().displayMessage(StringConstant.INNINGS + " " + StringConstant.COMPLETED);
			// setText() uses the currentInningId captured above, so moving the innings id
			// afterwards does not change what is shown.
			setText();
			WorldOfCricketEngine.getInstance().getCurrentMatch().incrementInningID();
			// Maps the new innings id to a match status: 1 to status 1, 2 to status 3 and 3 to
			// status 4. Any other id leaves the status unchanged.
			switch (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId()) {
			case 1:
				WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(1);
				break;
			case 2:
				WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(3);
				break;
			case 3:
				WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(4);
				break;
			default:
				break;
			}
			break;
		case 2:
			textControl.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " "
					+ StringConstant.IN_PROGRESS);
			// The result is decided first, then the tour is told, then setText() uses isWon and
			// isDraw for the headline. Swapping these steps would show or report stale flags.
			calculateResult();
			sendResult();
			setText();
			// Status 2 marks the end of the match, distinct from the 1, 3 and 4 set on innings
			// changes.
			WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(2);
			break;

		default:
			break;
		}
		// Defers the save to the next update(). Until it runs, Home and Next do nothing.
		isSaved = false;
		// Realigns after the status texts change, so the layout follows the new text lengths.
		Util.reallignContainer(MenuHandler.getInstance().getTestMatchResultMenuContainer());

		// From this point the buttons may act, once the save has also run.
		isAllCalulationOver = true;
		SoundManager.getInstance().stopSoundAndMusic(false);
		// Sound 0 marks the finished summary.
		SoundManager.getInstance().playSound(0);
		
		
		
	}

	/**
	 * Decides won, lost or drawn from the user's side, using innings runs and wickets. The
	 * branches differ in which innings belong to the same side. With a follow-on, innings 2 and 3
	 * are batted by one side; otherwise innings 1 and 3 belong to the first-batting side and
	 * innings 2 and 4 to the other.
	 */
	private void calculateResult() {
		isWon = false;
		isDraw = false;
		int userRuns, oppRuns;

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
			// Ending at innings 3 under a follow-on means the side that followed on may have been
			// bowled out short. With innings 1 at 400, innings 2 at 150 and innings 3 at 200 all
			// out, 350 is below 400, so the first-batting side wins. Anything else ending here is
			// a draw.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
				int totalScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
						+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10
						&& totalScore < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()) {
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
						isWon = true;
						isDraw = false;
					} else {
						isWon = false;
						isDraw = false;
					}
				} else {
					isWon = false;
					isDraw = true;
				}

			} else {
				// The match reached innings 4. Each side's total is the sum of its two innings,
				// with innings 1 and 4 belonging to the first-batting side.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
					userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
					oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				} else {
					userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
					oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
				}
				// If the innings-4 side is all out, a draw is impossible and equal totals count as
				// a user win. A user total of 390 against 400 is a loss.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
					if (userRuns >= oppRuns) {
						isWon = true;
					} else if (oppRuns > userRuns) {
						isWon = false;
					}
					isDraw = false;
				} else {
					// The fourth innings is not all out: strictly more runs wins and equal totals
					// draw.
					if (userRuns > oppRuns) {
						isWon = true;
						isDraw = false;
					} else if (oppRuns > userRuns) {
						isWon = false;
						isDraw = false;
					} else {
						isWon = false;
						isDraw = true;
					}
				}

			}
		} else {
			// Normal order, ending at innings 3. If the side batting in innings 1 and 3 is all out
			// and still behind innings 2, the user loses when they batted first and wins
			// otherwise. For example, 150 plus 120 all out against 300 gives 270 < 300. Every
			// other case ending here is a draw.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
				int totalScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
						+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10
						&& totalScore < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()) {
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
						isWon = false;
						isDraw = false;
					} else {
						isWon = true;
						isDraw = false;
					}
				} else {
					isWon = false;
					isDraw = true;
				}

			} else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 4) {
				// All four innings played: the same totals rule as in the follow-on branch, with
				// innings 1 and 3 belonging to the first-batting side.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
					userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
					oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
				} else {
					userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
					oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				}
				// The innings-4 side is all out: equal totals go to the user as a win.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
					if (userRuns >= oppRuns) {
						isWon = true;
					} else if (oppRuns > userRuns) {
						isWon = false;
					}
					isDraw = false;
				} else {
					if (userRuns > oppRuns) {
						isWon = true;
						isDraw = false;
					} else if (oppRuns > userRuns) {
						isWon = false;
						isDraw = false;
					} else {
						isWon = false;
						isDraw = true;
					}
				}

			} else {
				// Any other innings id at match end counts as a draw.
				isWon = false;
				isDraw = true;
			}
		}
	}

	/**
	 * Copies the figures of the ended innings pair into the label arrays and fields, writes them
	 * into the container and then measures the star positions. It needs the container from load(),
	 * currentInningId between 0 and 3, and at least two batsmen and two bowlers in every innings
	 * it reads, since entries 0 and 1 are fetched.
	 */
	private void setText() {
		PlayingPlayer userPlayingPlayer1 = null;
		PlayingPlayer userPlayingPlayer2 = null;
		PlayingPlayer oppPlayingPlayer1 = null;
		PlayingPlayer oppPlayingPlayer2 = null;
		// Odd indices mean both innings of the pair exist, so both sides get batsmen. Even indices
		// fill only the first side and leave the opponent players null.
		switch (currentInningId) {
		case 0:
			// The top scorer comes from getTopScoredBatsMan(), and the runner-up is index 1 of the
			// score-sorted list.
			userPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBatsMan()
					.get(0);
			userPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBatsman_wrt_Score()
					.get(1);
			break;
		case 1:
			userPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBatsMan()
					.get(0);
			userPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBatsman_wrt_Score()
					.get(1);
			oppPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getTopScoredBatsMan()
					.get(0);
			oppPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getSortedBatsman_wrt_Score()
					.get(1);
			break;
		case 2:
			userPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getTopScoredBatsMan()
					.get(0);
			userPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getSortedBatsman_wrt_Score()
					.get(1);
			break;
		case 3:
			userPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getTopScoredBatsMan()
					.get(0);
			userPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getSortedBatsman_wrt_Score()
					.get(1);
			oppPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getTopScoredBatsMan()
					.get(0);
			oppPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getSortedBatsman_wrt_Score()
					.get(1);
			break;
		default:
			break;
		}

		userBatsManValues[0][0] = userPlayingPlayer1.getName();
		userBatsManValues[0][1] = userPlayingPlayer1.getRunsScored() + "";
		// Out flags drive the not-out stars drawn in paint().
		isUserBatsManOut[0] = userPlayingPlayer1.IsOut();

		userBatsManValues[1][0] = userPlayingPlayer2.getName();
		userBatsManValues[1][1] = userPlayingPlayer2.getRunsScored() + "";
		isUserBatsManOut[1] = userPlayingPlayer2.IsOut();

		// Until the second innings of the pair exists, the opponent rows show the placeholders and
		// are marked not out.
		if (oppPlayingPlayer1 != null) {
			oppBatsManValues[0][0] = oppPlayingPlayer1.getName();
			oppBatsManValues[0][1] = oppPlayingPlayer1.getRunsScored() + "";
			isOppBatsManOut[0] = oppPlayingPlayer1.IsOut();

			oppBatsManValues[1][0] = oppPlayingPlayer2.getName();
			oppBatsManValues[1][1] = oppPlayingPlayer2.getRunsScored() + "";
			isOppBatsManOut[1] = oppPlayingPlayer2.IsOut();

		} else {
			oppBatsManValues[0][0] = "N/A";
			oppBatsManValues[0][1] = "-";
			isOppBatsManOut[0] = false;

			oppBatsManValues[1][0] = "N/A";
			oppBatsManValues[1][1] = "-";
			isOppBatsManOut[1] = false;
		}

		// Second pass for bowlers and team summaries. Bowlers come from the same innings as the
		// batsmen.
		switch (currentInningId) {
		case 0:
			userPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBowler().get(0);
			userPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBowler_wrt_Score()
					.get(1);
			// Team ids come from innings 1. Its batting side fills the user-side fields and its
			// bowling side the opponent fields.
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " " + StringConstant.OVERS;
			// The other side has not batted in this pair yet, so it shows 0.0 overs and a 0/0
			// score.
			opponentTeamOvers = "0" + "." + "0" + " " + StringConstant.OVERS;
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
			opponentTeamScore = 0 + "/" + 0;

			// No earlier pair exists yet. The previous-innings panel gets the same teams with N/A
			// overs and -/- scores.
			pre_userTeamId = userTeamId;
			pre_opponentTeamID = opponentTeamID;
			pre_userTeamCountryName = userTeamCountryName;
			pre_opponentTeamCountryName = opponentTeamCountryName;
			pre_userTeamOvers = "N/A";
			pre_opponentTeamOvers = "N/A";
			pre_userTeamScore = "-/-";
			pre_opponentTeamScore = "-/-";
			break;
		case 1:
			userPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBowler().get(0);
			userPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBowler_wrt_Score()
					.get(1);
			oppPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getTopScoredBowler().get(0);
			oppPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getSortedBowler_wrt_Score()
					.get(1);
			// Both innings of the first pair exist, so the live panels show innings 1 on the first
			// side and innings 2 on the second.
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " " + StringConstant.OVERS;
			opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getCurrentBallCounter() + " " + StringConstant.OVERS;
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getWickets();

			pre_userTeamId = userTeamId;
			pre_opponentTeamID = opponentTeamID;
			pre_userTeamCountryName = userTeamCountryName;
			pre_opponentTeamCountryName = opponentTeamCountryName;
			pre_userTeamOvers = "N/A";
			pre_opponentTeamOvers = "N/A";
			pre_userTeamScore = "-/-";
			pre_opponentTeamScore = "-/-";
			break;
		case 2:
			userPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getTopScoredBowler().get(0);
			userPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getSortedBowler_wrt_Score()
					.get(1);
			// The innings-3 batting side can differ from innings 1, for example after a follow-on.
			// The live panel therefore follows innings 3, while the previous panel reads innings 1
			// and 2.
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getBattingTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getBowlingTeamId();
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getCurrentBallCounter() + " " + StringConstant.OVERS;
			opponentTeamOvers = "0" + "." + "0" + " " + StringConstant.OVERS;
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets();
			opponentTeamScore = 0 + "/" + 0;

			// The previous panel shows the innings-1 batting side against its bowling side, with
			// innings 1 and 2 overs and scores.
			pre_userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
			pre_opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
			pre_userTeamCountryName = PlayerManager.getCountryName(pre_userTeamId);
			pre_opponentTeamCountryName = PlayerManager.getCountryName(pre_opponentTeamID);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			pre_userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " " + StringConstant.OVERS;
			pre_opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getCurrentBallCounter() + " " + StringConstant.OVERS;
			pre_userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
			pre_opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getWickets();
			break;
		case 3:
			userPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getTopScoredBowler().get(0);
			userPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getSortedBowler_wrt_Score()
					.get(1);
			oppPlayingPlayer1 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getTopScoredBowler().get(0);
			oppPlayingPlayer2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getSortedBowler_wrt_Score()
					.get(1);
			// Same as the index-2 case, plus innings 4 for the second side of the live panel.
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getBattingTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getBowlingTeamId();
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getCurrentBallCounter() + " " + StringConstant.OVERS;
			opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getCurrentBallCounter() + " " + StringConstant.OVERS;
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets();
			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets();

			pre_userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
			pre_opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
			pre_userTeamCountryName = PlayerManager.getCountryName(pre_userTeamId);
			pre_opponentTeamCountryName = PlayerManager.getCountryName(pre_opponentTeamID);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			pre_userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " " + StringConstant.OVERS;
			pre_opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getCurrentBallCounter() + " " + StringConstant.OVERS;
			pre_userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
			pre_opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getWickets();
			break;

		default:
			break;
		}

		// Bowling figures read as wickets, a dash, then runs: 4 wickets for 52 runs gives "4-52".
		userBallerValues[0][0] = userPlayingPlayer1.getName();
		userBallerValues[0][1] = userPlayingPlayer1.getWicketTaken() + "-" + userPlayingPlayer1.getRunsGiven();

		userBallerValues[1][0] = userPlayingPlayer2.getName();
		userBallerValues[1][1] = userPlayingPlayer2.getWicketTaken() + "-" + userPlayingPlayer2.getRunsGiven();

		// The opponent bowler rows stay blank until the second innings of the pair exists.
		if (oppPlayingPlayer1 != null) {
			oppBallerValues[0][0] = oppPlayingPlayer1.getName();
			oppBallerValues[0][1] = oppPlayingPlayer1.getWicketTaken() + "-" + oppPlayingPlayer1.getRunsGiven();

			oppBallerValues[1][0] = oppPlayingPlayer2.getName();
			oppBallerValues[1][1] = oppPlayingPlayer2.getWicketTaken() + "-" + oppPlayingPlayer2.getRunsGiven();

		} else {
			oppBallerValues[0][0] = "N/A";
			oppBallerValues[0][1] = "-";

			oppBallerValues[1][0] = "N/A";
			oppBallerValues[1][1] = "-";
		}
		// Control 87 holds the main headline, worded according to internalState.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 87);
		textControl.setPallate(49);
		textControl.setSelectionPallate(49);
		switch (internalState) {
		case 0:
			textControl.setText(StringConstant.DAY + " "
					+ (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " " + StringConstant.COMPLETED);
			break;
		case 1:
			// Names the batting team with the ordinal of its batting turn. Indices 1 and 3 show a
			// generic first-innings-completed line instead.
			if (currentInningId == 0) {
				textControl.setText(userTeamCountryName + " 1'st " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
			} else if (currentInningId == 2) {
				textControl.setText(userTeamCountryName + " 2'nd " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
			}else
				textControl.setText("1'st"+ " " + StringConstant.INNINGS + " " + StringConstant.COMPLETED);
			break;
		case 2:
			// Won or lost is written first and a draw then overwrites it, so isDraw takes priority
			// over isWon.
			if (isWon) {
				textControl.setText(StringConstant.MATCH_WON);
			} else {
				textControl.setText(StringConstant.MATCH_LOST);
			}
			if (isDraw) {
				textControl.setText(StringConstant.MATCH_DRAW);
			}
			break;
		default:
			break;
		}

		// Writes all sixteen row labels (two rows of eight controls) in font ARIAL_N, palette 82
		// and upper case.
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][0]);
			tempTextControl.setFont(Constants.ARIAL_N);
			tempTextControl.setPallate(82);
			tempTextControl.setSelectionPallate(82);
			tempTextControl.setText(userBatsManValues[i][0].toUpperCase());

			tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][1]);
			tempTextControl.setFont(Constants.ARIAL_N);
			tempTextControl.setPallate(82);
			tempTextControl.setSelectionPallate(82);
			tempTextControl.setText(userBatsManValues[i][1].toUpperCase());

			tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][0]);
			tempTextControl.setFont(Constants.ARIAL_N);
			tempTextControl.setPallate(82);
			tempTextControl.setSelectionPallate(82);
			tempTextControl.setText(oppBatsManValues[i][0].toUpperCase());

			tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][1]);
			tempTextControl.setFont(Constants.ARIAL_N);
			tempTextControl.setPallate(82);
			tempTextControl.setSelectionPallate(82);
			tempTextControl.setText(oppBatsManValues[i][1].toUpperCase());

			tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBallerIds[i][0]);
			tempTextControl.setFont(Constants.ARIAL_N);
			tempTextControl.setPallate(82);
			tempTextControl.setSelectionPallate(82);
			tempTextControl.setText(userBallerValues[i][0].toUpperCase());

			tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBallerIds[i][1]);
			tempTextControl.setFont(Constants.ARIAL_N);
			tempTextControl.setPallate(82);
			tempTextControl.setSelectionPallate(82);
			tempTextControl.setText(userBallerValues[i][1].toUpperCase());

			tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBallerIds[i][0]);
			tempTextControl.setFont(Constants.ARIAL_N);
			tempTextControl.setPallate(82);
			tempTextControl.setSelectionPallate(82);
			tempTextControl.setText(oppBallerValues[i][0].toUpperCase());

			tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBallerIds[i][1]);
			tempTextControl.setFont(Constants.ARIAL_N);
			tempTextControl.setPallate(82);
			tempTextControl.setSelectionPallate(82);
			tempTextControl.setText(oppBallerValues[i][1].toUpperCase());
		}

		// Control 7 names the pair on show: indices 0 and 1 read INNING 1, indices 2 and 3 read
		// INNING 2.
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 7);
		textControl.setPallate(27);
		textControl.setSelectionPallate(27);
		if (currentInningId >= 2) {
			textControl.setText(StringConstant.INNING + " 2");
		} else
			textControl.setText(StringConstant.INNING + " 1");

		// The colour is set before measuring; paint() later draws the star in colour 24.
		Constants.ARIAL_B.setColor(47);

		int strHeight = Constants.ARIAL_B.getStringHeight("*");
		int strWidth = Constants.ARIAL_B.getStringWidth("*");
		// Star positions sit just right of each batsman's score
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][1]);
			// Star x is the score control's right edge plus one sixteenth of the star width, and y
			// is raised by half the star height. A control at x 600 that is 80 wide, with a star
			// 32 wide, gives x 682.
			userBatsManStarActualXY[i][0] = Util.getActualX(tempTextControl) + tempTextControl.getWidth() + (strWidth >> 4);
			userBatsManStarActualXY[i][1] = Util.getActualY(tempTextControl) - (strHeight >> 1);

			tempTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][1]);
			OppBatsManStarActualXY[i][0] = Util.getActualX(tempTextControl) + tempTextControl.getWidth() + (strWidth >> 4);
			OppBatsManStarActualXY[i][1] = Util.getActualY(tempTextControl) - (strHeight >> 1);
		}

		// Realigns once all texts are set, so the layout follows the new strings.
		Util.reallignContainer(MenuHandler.getInstance().getTestMatchResultMenuContainer());
	}

	/**
	 * Draw hook for custom controls. Id 41 is the live first-side panel, 43 the live second-side
	 * panel and 104 the previous-innings pair; any other id draws nothing.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {

		switch (id) {
		case 41:

			// On the "lres" directory the canvas is scaled by 0.85 around the origin, so position
			// and size both shrink: a panel at x 200 is drawn at 170. getCustomWidth() and
			// getCustomHeight() report sizes with the same factors.
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
				c.restore();
			} else
				paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
			break;
		case 43:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
				c.restore();
			} else
				paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
			break;
		case 104:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintPrevousBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
				c.restore();
			} else
				paintPrevousBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
			break;
		default:
			break;
		}
	}

	// Previous innings: both teams drawn side by side, each squeezed to half width
	private void paintPrevousBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		c.save();
		// The left half is pivoted at the panel's left edge and vertical centre. A panel spanning
		// x 100 to 500 is squeezed into 100 to 300, with its height unchanged.
		c.scale(0.5f, 1, x, (prefferedHeight >> 1) + y);
		bgAnim.paintScane(c, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);

		int newX, newY;
		// The flag is centred inside the flag box of the collision array: entries 0 and 1 are
		// offsets from the panel origin, entries 2 and 3 the box size. A box at 20 with width 120
		// and a flag 60 wide puts the flag at x + 50.
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH,
						30)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
						30)) >> 1);
		// The first-side flag is drawn with the Tinter HD paint; the second-side flag below uses
		// paintObject.
		GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(pre_userTeamId), newX, newY, 0, true, 30.0F, Tinter.getInstance()
				.getHdPaint());

		Constants.ARIAL_B.setColor(11);
		// The name starts right of the flag plus textPadding and is centred vertically in the name
		// box.
		newX = newX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(pre_userTeamCountryName)) >> 1);
		Constants.ARIAL_B.drawString(c, pre_userTeamCountryName, newX, newY, 0, paintObject);

		Constants.ARIAL_B.setColor(44);
		// The overs text is centred both ways in its box; the shift by 1 halves the spare space.
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(pre_userTeamOvers)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(pre_userTeamOvers)) >> 1);
		Constants.ARIAL_B.drawString(c, pre_userTeamOvers, newX, newY, 0, paintObject);

		Constants.ARIAL_B.setColor(11);
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(pre_userTeamScore)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(pre_userTeamScore)) >> 1);
		Constants.ARIAL_B.drawString(c, pre_userTeamScore, newX, newY, 0, paintObject);
		// Restored before the second half so the two half-width scales do not compound.
		c.restore();

		c.save();
		// The right half is pivoted at the right edge, x + prefferedWidth, so the same 100-to-500
		// panel lands in 300 to 500. Coordinates still start from x because the scale does the
		// shifting.
		c.scale(0.5f, 1, x + prefferedWidth, (prefferedHeight >> 1) + y);
		bgAnim.paintScane(c, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);

		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH,
						30)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
						30)) >> 1);
		// Same placement as the left half, with the second-side team id and text fields.
		GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(pre_opponentTeamID), newX, newY, 0, true, 30.0F, paintObject);

		Constants.ARIAL_B.setColor(11);
		newX = newX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(pre_opponentTeamCountryName)) >> 1);
		Constants.ARIAL_B.drawString(c, pre_opponentTeamCountryName, newX, newY, 0, paintObject);

		Constants.ARIAL_B.setColor(44);
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(pre_opponentTeamOvers)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(pre_opponentTeamOvers)) >> 1);
		Constants.ARIAL_B.drawString(c, pre_opponentTeamOvers, newX, newY, 0, paintObject);

		Constants.ARIAL_B.setColor(11);
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(pre_opponentTeamScore)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(pre_opponentTeamScore)) >> 1);
		Constants.ARIAL_B.drawString(c, pre_opponentTeamScore, newX, newY, 0, paintObject);
		c.restore();
	}

	/**
	 * Same layout as paintUserBg(), using background 1 and the second-side live fields.
	 */
	private void paintOpponentBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		bgAnim.paintScane(c, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);

		int newX, newY;
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH,
						30)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
						30)) >> 1);
		// The flag box position is shared with the other panels; only the team id differs.
		GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(opponentTeamID), newX, newY, 0, true, 30.0F, paintObject);

		Constants.ARIAL_B.setColor(11);
		newX = newX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)) >> 1);
		Constants.ARIAL_B.drawString(c, opponentTeamCountryName, newX, newY, 0, paintObject);

		Constants.ARIAL_B.setColor(44);
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamOvers)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamOvers)) >> 1);
		Constants.ARIAL_B.drawString(c, opponentTeamOvers, newX, newY, 0, paintObject);

		Constants.ARIAL_B.setColor(11);
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamScore)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamScore)) >> 1);
		Constants.ARIAL_B.drawString(c, opponentTeamScore, newX, newY, 0, paintObject);
	}

	/**
	 * Draws the first-side live panel: background 0, then flag, country name, overs and score.
	 * Each item is placed from x and y plus offsets taken from the AnimHandler collision arrays.
	 */
	private void paintUserBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {

		bgAnim.paintScane(c, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);

		int newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH,
						30)) >> 1);
		int newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
						30)) >> 1);
		GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userTeamId), newX, newY, 0, true, 30.0F, Tinter.getInstance()
				.getHdPaint());

		Constants.ARIAL_B.setColor(11);
		// The name follows the rescaled flag width and the padding, so a wider flag pushes the
		// name to the right.
		newX = newX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);
		Constants.ARIAL_B.drawString(c, userTeamCountryName, newX, newY, 0, paintObject);

		Constants.ARIAL_B.setColor(44);
		// Overs are drawn in colour 44, while names and scores use colour 11.
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamOvers)) >> 1);
		Constants.ARIAL_B.drawString(c, userTeamOvers, newX, newY, 0, paintObject);

		Constants.ARIAL_B.setColor(11);
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
				+ x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
				+ y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1);
		Constants.ARIAL_B.drawString(c, userTeamScore, newX, newY, 0, paintObject);

	}

	public void OnBackPressed() {

	}

	/**
	 * Reports the panel height for custom identifier 12111 from the background box, shrunk by the
	 * y factor on "lres" to match the drawing scale. Any other identifier gets 0.
	 */
	public int getCustomHeight(int identifier, int parentHeight) {
		switch (identifier) {
		case 12111:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3], l_yScaleFactor);
			}

			return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];

		}

		return 0;
	}

	/**
	 * Width counterpart of getCustomHeight(), shrunk by the x factor on "lres". Any other
	 * identifier gets 0.
	 */
	public int getCustomWidth(int identifier) {
		switch (identifier) {
		case 12111:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2], l_xScaleFactor);
			}

			return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];

		}

		return 0;
	}

	/************************** Home and next buttons ************/
	private void loadButtons() {
		
 
        // Paddings are design units scaled to the screen, and the button size is the BUTTON_BG
        // image size.
        int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
        int buttonYPadding = Util.getScaleValue(2, Constants.yScale);

        int buttonW =  Constants.BUTTON_BG.getWidth();
        int buttonH =  Constants.BUTTON_BG.getHeight();


        // Home button, bottom left
        int buttonX = buttonXPadding;
        // Both buttons sit buttonYPadding above the bottom edge. An 800-high screen, a 60-high
        // button and a padding of 2 give y 738.
        int buttonY = Constants.SCREEN_HEIGHT  - (buttonH + buttonYPadding);
        // Both buttons share the BUTTON_BG image and differ only in their HOME or NEXT icon.
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

        // Next button, bottom right
        buttonX = Constants.SCREEN_WIDTH  - (buttonW + buttonXPadding);
        // x is the screen width minus the button width and the padding. A 1280-wide screen, a
        // 100-wide button and a padding of 15 give 1165.
        buttonY = Constants.SCREEN_HEIGHT  - (buttonH + buttonYPadding);
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);


	}

	 private void paintButtons(Canvas c, Paint paintObject) {
		 leftButton.paint(c, paintObject);
		 rightButton.paint(c, paintObject);
	 }

	 /**
	  * Runs the press check for both buttons without acting; the actions happen on release. With
	  * the else-if, a hit on the left button skips the right check.
	  */
	 private void onButtonPressed(int x, int y) {
		 if (leftButton.isButtonPressed(x, y)) {

	        } else if (rightButton.isButtonPressed(x, y)) {

	        }
	    }

	    /**
	     * A release on a button plays sound 17 and runs its action. The left button is tested
	     * first, and a hit there skips the right one.
	     */
	    private void onButtonReleased(int x, int y) {
	    	   if (leftButton.isButtonReleased(x, y)) {
	    	    	SoundManager.getInstance().playSound(17);
	    	    	OnHomePressed();

	           } else if (rightButton.isButtonReleased(x, y)) {
		    		SoundManager.getInstance().playSound(17);
		    		onNextPressed();

		        }
	    }


	    /**
	     * Leaves the match for canvas state 5 once saving and calculation are both done. In play
	     * mode 3, a completed one-match tour is cleared and its stored data deleted first, and the
	     * load state is told to continue to state 2. Other modes save the current tournament data
	     * and only set state 5.
	     */
	    private void OnHomePressed() {
	    	if (isSaved) {
				if (isAllCalulationOver) {

					if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
						// Mode 3 requires the current tour to be a TestMatchSeriesTour; any other
						// tour type makes this cast throw.
						if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()) {
							if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1) {
								// The tour is detached and its stored data removed before the
								// state change.
								WorldOfCricketEngine.getInstance().setCurrentTour(null);
								
								WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
								
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
								WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);

							} else {
								 WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
								WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
							}
						} else {
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
							WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
						}
					} else {
						// Outside series mode, the running tournament is saved before leaving.
						WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
					}
					// State 5 is set once more after every branch, so every path ends in state 5.
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				}

			}
	    }

	    /**
	     * Acts on Next by internalState, and only after saving and calculation. End of day resumes
	     * play; end of innings may open a follow-on menu or reload gameplay; end of match moves on
	     * through the tour checks.
	     */
	    private void onNextPressed() {
	    	if (isSaved) {
				if (isAllCalulationOver) {
					switch (internalState) {
					case 0:
						// End of day: the engine goes to state 30 and then afterBallThrown(true)
						// continues the match.
						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
						WorldOfCricketEngine.getInstance().afterBallThrown(true);
						break;
					case 1:
						// reset() already moved the innings id, so 3 here means innings 2 has just
						// ended.
						if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
							// After the first two innings, a big enough first-innings lead allows a follow-on
							if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

								// The lead is innings 1 runs minus innings 2 runs. The threshold
								// is looked up from overs per day, maxBallsInADay / 6, so 540
								// balls gives 90 overs.
								int difference = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
										- WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns();
								int maxDifferrnce = MatchSettingInformation.getDiffenceForFollowon(WorldOfCricketEngine.getInstance().getCurrentMatch()
										.getMaxBallsInADay() / 6);
								// The comparison is strict: a lead equal to the threshold does not
								// allow the follow-on.
								if (difference > maxDifferrnce) {

									// The user batted first and leads enough, so the user decides
									// through the confirmation menu in engine state 43. The method
									// returns before any reload.
									FollowOnConfirmationMenu.getInstance().setInternalMode(0);
									WorldOfCricketEngine.setWorldOfCricketEngineState(43);
									return;

								} else {
									// The reload flag and canvas state 4 start the next innings in
									// gameplay.
									WorldOfCricketCanvas.IsReloadingGameplay = true;
									WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
								}
							} else {
								int difference = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
										- WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns();
								int maxDifferrnce = MatchSettingInformation.getDiffenceForFollowon(WorldOfCricketEngine.getInstance().getCurrentMatch()
										.getMaxBallsInADay() / 6);
								// Same lead rule when the opponent batted first; the opponent then
								// decides.
								if (difference > maxDifferrnce) {
									// The opponent enforces the follow-on most of the time
									if (com.garlevel.util.Util.getRandomNumber(0, 100) > 30) {
										// The follow-on is set before OpponentFollowOnMenu opens
										// in engine state 44. A random draw of 30 or less plays on
										// without it.
										WorldOfCricketEngine.getInstance().getCurrentMatch().setFollowon(true);

										OpponentFollowOnMenu.getInstance().setInternalMode(0);
										WorldOfCricketEngine.setWorldOfCricketEngineState(44);
										return;
									} else {
										WorldOfCricketCanvas.IsReloadingGameplay = true;
										WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
									}
								} else {
									WorldOfCricketCanvas.IsReloadingGameplay = true;
									WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
								}
							}

						} else {
							// Innings other than the second: play continues with a gameplay
							// reload.
							WorldOfCricketCanvas.IsReloadingGameplay = true;
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
						}

						break;
					case 2:
						// Match over: the same tour checks as Home. A completed one-match tour is
						// cleared along with its data and the next state after load is 9; every
						// other case goes on to state 19.
						if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()) {
							if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1) {
								WorldOfCricketEngine.getInstance().setCurrentTour(null);
								WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
								WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(9);
							} else {
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
								WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
							}
						} else {
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
							WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
						}
						break;
					default:
						break;
					}
				}
			}
	    }

	    /**
	     * Reports isWon and isDraw to the series tour in play mode 3 at match end. Other modes
	     * report nothing here.
	     */
	    private void sendResult() {
			switch (Constants.CURRENT_PLAY_MODE_STATE) {
			case 3:
				// reset() calls this only in state 2, so the check holds on that path.
				if (internalState == 2) {
					((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).OnComplete(isWon, isDraw);
				}
				break;
			default:
				break;
			}
		}


		/**
		 * Selects the flow for the next reset() and the Next button. Values 0, 1 and 2 are
		 * handled; any other value falls through the switches without effect.
		 */
		public void setInternalState(int internalState) {
			this.internalState = internalState;
		}

}
