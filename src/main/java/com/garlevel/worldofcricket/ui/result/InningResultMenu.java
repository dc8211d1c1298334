/*
 * Builds and shows the summary screen at the end of the first innings: the first-batting side's
 * top three batsmen and the other side's top three bowlers, each team's flag, name, score and
 * overs, the runs needed to win, and a Next button. load() reads the menu container from a layout
 * file, styles its controls and places the buttons. reset() fills the text from the current match,
 * sends an analytics event, marks the innings complete and sets the chase target, and leaves a
 * save pending for update(). paint() and paintCustomControl() then draw from the fields that
 * setText() filled, and pointer events go to the container first and then to the buttons.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class InningResultMenu {

	/**
	 * Single shared instance, created on the first getInstance() call.
	 */
	private static InningResultMenu instance;

	private ENAnimation bgAnim = null;
	/**
	 * Starts true, so update() saves nothing until reset() sets it to false; update() then saves
	 * once and sets it back to true.
	 */
	private boolean isSaved = true;
	/**
	 * Gap between a flag and the country name drawn after it: 10 units scaled by the horizontal
	 * screen scale.
	 */
	private int textPadding = Util.getScaleValue(10, Constants.xScale);

	/**
	 * Each row holds the container control ids for one batsman's name and runs; row i lines up
	 * with the same row of isUserBatsManOut, userBatsManValues and userBatsManStarActualXY.
	 */
	int[][] userBatsManIds = new int[][] { {18, 20}, {23, 24}, {27, 28} };
	/**
	 * A false entry means that batsman is not out, and paint() draws a star beside that row's
	 * runs.
	 */
	boolean[] isUserBatsManOut = new boolean[] { true, true, true };

	/**
	 * Initial values only; setText() overwrites all six entries on every reset().
	 */
	String[][] userBatsManValues = new String[][] { {"VIRAT KHOLI", "123"}, {"M.S.DHONI", "70"}, {"S. KUMAR", "50"} };

	/**
	 * Control id pairs for each bowler's name and figures, filled from oppBallerValues.
	 */
	int[][] oppBallerIds = new int[][] { {31, 32}, {35, 36}, {39, 40} };

	/**
	 * setText() rewrites the figures as wickets-runs, for example 3 wickets for 54 runs becomes
	 * "3-54".
	 */
	String[][] oppBallerValues = new String[][] { {"BOWLER", "3-54"}, {"BOWLER", "4-60"}, {"FAST BOWLER", "3-40"} };

	/**
	 * Star positions in container coordinates, computed at the end of setText(); paint() draws
	 * them under the same 1.1 scale it uses for the container, so they stay aligned with the run
	 * text.
	 */
	int[][] userBatsManStarActualXY = new int[3][2];

	/**
	 * The user* fields hold the side that batted first and the opponent* fields hold the other
	 * side; setText() swaps the sources when the user did not bat first.
	 */
	String userTeamCountryName;
	String opponentTeamCountryName;

	String userTeamScore;
	String opponentTeamScore;

	String userTeamOvers;
	String opponentTeamOvers;

	int userTeamId;

	int opponentTeamID;

	/**
	 * Scale used when the resource directory is "lres" to shrink the panels drawn for ids 41 and
	 * 43.
	 */
	private float l_xScaleFactor = 0.85f;
	private float l_yScaleFactor = 0.85f;

	/**
	 * Placed in the bottom corners by loadButtons(), with the home icon on the left and the next
	 * icon on the right.
	 */
	Button leftButton = new Button();
	Button rightButton = new Button();

	public InningResultMenu() {
	}

	public static InningResultMenu getInstance() {
		if (instance == null) {
			instance = new InningResultMenu();
		}
		return instance;
	}

	/**
	 * Does the save that reset() deferred; since only reset() clears isSaved, later calls do
	 * nothing until the next reset().
	 */
	public void update() {
		if (!isSaved) {
			Constants.saveGameData(true);
			isSaved = true;
		}
	}

	/**
	 * The tint goes on before canvas.save() so it covers the whole screen unscaled; the container
	 * and stars are drawn scaled; the buttons are drawn after restore().
	 */
	public void paint(Canvas canvas, Paint paintobject) {
		paintobject.setAlpha(255);
		Tinter.getInstance().paintAplha(canvas, 160, Tinter.getInstance().getNormalPaint());
		canvas.save();
		// Enlarges by 1.1 about the screen centre, so the centre stays fixed; on a 1280x800 screen
		// the pivot is (640, 400).
		canvas.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
		MenuHandler.getInstance().getFirstInningResultMenuContainer().paintUI(canvas, paintobject);
		for (int i = 0; i < userBatsManIds.length; i++) {
			// Only not-out batsmen get a star; blank third rows set out to true, so they get none.
			if (!isUserBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(canvas, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0, paintobject);
			}
		}
		// Restoring first means the buttons are drawn at the unscaled positions set in
		// loadButtons().
		canvas.restore();
		paintButtons(canvas, paintobject);
	}

	/**
	 * The container sees the press before the buttons are hit-tested.
	 */
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getFirstInningResultMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getFirstInningResultMenuContainer().pointerDragged(x, y);
	}

	/**
	 * As with presses, the container handles the release first, and the button release can then
	 * change the canvas state.
	 */
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getFirstInningResultMenuContainer().pointerReleased(x, y);
		onButtonReleased(x, y);
	}

	/**
	 * Must run before reset(), since setText() looks up controls in the container created here.
	 */
	public void load() {
		loadButtons();

		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
		try {
			// Font slot 0 and image slot 0 are set in the ResourceManager only for the container
			// load and are cleared right after it.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			byte[] fileData = GTantra.getFileByteData("/FirstInningResultMenu.menuex", CricketGameActivity.getInstance());
			// The layout is laid out for a 1280x800 screen and mapped to the current screen size.
			MenuHandler.getInstance().setFirstInningResultMenuContainer(
					Util.loadContainer(fileData, 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();

		// ARGB value: black with alpha 0x90, that is 144 of 255.
		int backgroundColorID = 0x90000000;

		// Pairs of control id and ARGB background colour; 0x00ffffff has zero alpha, so those
		// controls get a transparent background, while 0xff... colours are opaque.
		int[][] control = new int[][] { {17, 0x00ffffff}, {21, 0x00ffffff}, {25, 0x00ffffff},

		{29, 0xfffff2cc}, {33, 0xfffff2cc}, {37, 0xfffff2cc},

		{46, 0x00ffffff}, {50, 0x00ffffff},

		{59, 0xffbbd9f3}, {63, 0xffbbd9f3},

		{90, backgroundColorID}, {91, backgroundColorID}, {92, backgroundColorID}, {93, backgroundColorID},};

		// Each control gets the same colour for its normal and selected states and a white border
		// in both, so selecting it does not change its look.
		for (int i = 0; i < control.length; i++) {
			Control container = Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), control[i][0]);
			container.setBgColor((int) control[i][1]);
			container.setSelectionBgColor((int) control[i][1]);
			container.setBorderColor(0xffffffff);
			container.setSelectionBorderColor(0xffffffff);
		}

		// Control 4 gets an opaque dark blue background with background type 2, unlike the
		// controls in the table above.
		Control container = Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), 4);
		container.setBgColor(0xff353d6b);
		container.setSelectionBgColor(0xff353d6b);
		container.setBorderColor(0xffffffff);
		container.setSelectionBorderColor(0xffffffff);
		container.setBgType(2);

		container = Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), 5);
		container.setBgColor(backgroundColorID);
		container.setSelectionBgColor(backgroundColorID);
		container.setBorderColor(0xffffffff);
		container.setSelectionBorderColor(0xffffffff);

		// Control 6 is the heading and is set to the first-innings-completed string.
		TextControl text = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), 6);
		text.setPallate(9);
		text.setSelectionPallate(9);
		text.setText(StringConstant.FIRST_INNING_COMPLETED);

		// Re-lays out the container after the styling and heading text changes.
		Util.reallignContainer(MenuHandler.getInstance().getFirstInningResultMenuContainer());

	}

	public void unload() {
		MenuHandler.getInstance().setFirstInningResultMenuContainer(null);
	}

	/**
	 * setText() runs first, while the match still describes the finished innings;
	 * saveInningState() then marks it complete, and the save itself waits for the next update().
	 */
	public void reset() {
		WorldOfCricketActivity.apponAds.loadAd(1);
		setText();

		// Reports the current innings' stats: balls, runs, wickets, fours, sixes, wides and the
		// count of each shot-timing result.
		CustomAnalytics.EndOfInnings(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),
				WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId(), FlurryAnalyticsData.getInstance().getMatchesPlayed(),
				WorldOfCricketEngine.getInstance().getCurrentInning().isBatting(), WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getRuns(), WorldOfCricketEngine.getInstance().getCurrentInning().getWickets(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentInning().getTotalSix(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getVeryEarlyShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getEarlyShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getPerfectShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getLateShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getVeryLateShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getMissedShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getWrongShot());

		saveInningState();
		isSaved = false;
	}

	/**
	 * Reads the inning of the side that batted first: the user inning if the user batted first,
	 * otherwise the opponent inning. Both ranked lists are indexed up to 2, so each needs at least
	 * three entries.
	 */
	private void setText() {
		PlayingPlayer topScoreBatsMan = null;
		PlayingPlayer secondHighestScoreBatsMan = null;
		PlayingPlayer thirdHighestScoreBatsMan = null;
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			topScoreBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			secondHighestScoreBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			thirdHighestScoreBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);

			userBatsManValues[0][0] = topScoreBatsMan.getName();
			userBatsManValues[0][1] = "" + topScoreBatsMan.getRunsScored();
			isUserBatsManOut[0] = topScoreBatsMan.IsOut();

			userBatsManValues[1][0] = secondHighestScoreBatsMan.getName();
			userBatsManValues[1][1] = "" + secondHighestScoreBatsMan.getRunsScored();
			isUserBatsManOut[1] = secondHighestScoreBatsMan.IsOut();

			// With no wickets only the two openers have batted, so row three gets blank text and
			// is marked out so no star is drawn; with 1 or more wickets it shows the third-highest
			// scorer.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets() > 0) {
				userBatsManValues[2][0] = thirdHighestScoreBatsMan.getName();
				userBatsManValues[2][1] = "" + thirdHighestScoreBatsMan.getRunsScored();
				isUserBatsManOut[2] = thirdHighestScoreBatsMan.IsOut();
			}else{
				userBatsManValues[2][0] = " ";
				userBatsManValues[2][1] =  " ";
				isUserBatsManOut[2] = true;
			}

		} else {
			topScoreBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			secondHighestScoreBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			thirdHighestScoreBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);

			userBatsManValues[0][0] = topScoreBatsMan.getName();
			userBatsManValues[0][1] = "" + topScoreBatsMan.getRunsScored();
			isUserBatsManOut[0] = topScoreBatsMan.IsOut();

			userBatsManValues[1][0] = secondHighestScoreBatsMan.getName();
			userBatsManValues[1][1] = "" + secondHighestScoreBatsMan.getRunsScored();
			isUserBatsManOut[1] = secondHighestScoreBatsMan.IsOut();

			if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets() > 0) {
				userBatsManValues[2][0] = thirdHighestScoreBatsMan.getName();
				userBatsManValues[2][1] = "" + thirdHighestScoreBatsMan.getRunsScored();
				isUserBatsManOut[2] = thirdHighestScoreBatsMan.IsOut();
			} else{			
				userBatsManValues[2][0] = " ";
				userBatsManValues[2][1] = " ";
				isUserBatsManOut[2] = true;
			}

		}

		PlayingPlayer topScoreBowler = null;
		PlayingPlayer secondHighestScoreBowler = null;
		PlayingPlayer thirdHighestScoreBowler = null;

		// Bowlers come from the same inning as the batsmen, so they are the other side's bowlers.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			topScoreBowler = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			secondHighestScoreBowler = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			thirdHighestScoreBowler = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);
		} else {
			topScoreBowler = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			secondHighestScoreBowler = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			thirdHighestScoreBowler = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);
		}

		oppBallerValues[0][0] = topScoreBowler.getName();
		oppBallerValues[0][1] = topScoreBowler.getWicketTaken() + "-" + topScoreBowler.getRunsGiven();

		oppBallerValues[1][0] = secondHighestScoreBowler.getName();
		oppBallerValues[1][1] = secondHighestScoreBowler.getWicketTaken() + "-" + secondHighestScoreBowler.getRunsGiven();

		oppBallerValues[2][0] = thirdHighestScoreBowler.getName();
		oppBallerValues[2][1] = thirdHighestScoreBowler.getWicketTaken() + "-" + thirdHighestScoreBowler.getRunsGiven();

		// Runs of the side that batted first; the target text shows one more, so 150 runs gives
		// 151 needed.
		int runsComplted = 0;

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			this.userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			this.opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			this.userTeamCountryName = PlayerManager.getCountryName(this.userTeamId);
			this.opponentTeamCountryName = PlayerManager.getCountryName(this.opponentTeamID);
			// Overs shown as completed overs, a dot, then the balls of the current over, so 19
			// overs and 4 balls gives "19.4" followed by the overs label.
			this.userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " " + StringConstant.OVERS;
			this.opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " " + StringConstant.OVERS;
			runsComplted = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
			this.userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			this.opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		} else {
			// The user did not bat first, so the user* fields take the opponent's team and inning
			// and the opponent* fields take the user's.
			this.opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			this.userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			this.userTeamCountryName = PlayerManager.getCountryName(this.userTeamId);
			this.opponentTeamCountryName = PlayerManager.getCountryName(this.opponentTeamID);
			this.opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " " + StringConstant.OVERS;

			this.userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " " + StringConstant.OVERS;

			runsComplted = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();

			this.userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
			this.opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

		}

		// Each row sets four text controls, batsman name and runs and bowler name and figures, to
		// the normal font and palette 82 with uppercased text; the blank " " entries stay as they
		// are.
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), userBatsManIds[i][0]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBatsManValues[i][0].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), userBatsManIds[i][1]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBatsManValues[i][1].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), oppBallerIds[i][0]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBallerValues[i][0].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), oppBallerIds[i][1]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBallerValues[i][1].toUpperCase());
		}

		// Control 95 holds the chase-target line, in Hindi/Marathi wording when either is
		// selected.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), 95);
		textControl.setPallate(10);
		textControl.setSelectionPallate(10);

		if (Constants.Hindi_Marathi_Selected()) {
			textControl.setText(StringConstant.jit_ke_liye + " " + (runsComplted + 1) + " " + StringConstant.runs_chahiye);
		} else
			textControl.setText(StringConstant.Need + " " + (runsComplted + 1) + " " + StringConstant.Runs_to_win);

		// The layout is re-run before reading control positions, so the star positions match the
		// final text widths.
		Util.reallignContainer(MenuHandler.getInstance().getFirstInningResultMenuContainer());
		Constants.ARIAL_B.setColor(47);
		int textToDrawheight = Constants.ARIAL_B.getStringHeight("*");
		int textToDrawwidth = Constants.ARIAL_B.getStringWidth("*");
		// Place the not-out star just right of and above each batsman's run text.
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl tc = ((TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), userBatsManIds[i][1]));
			int x = Util.getActualX(tc);
			int y = Util.getActualY(tc);
			// For example, a star 16 wide and 20 tall beside run text whose left edge is at 500
			// and which is 40 wide goes at x = 500 + 40 + 1 = 541 and 10 above the text's top.
			userBatsManStarActualXY[i][0] = x + tc.getWidth() + (textToDrawwidth >> 4);
			userBatsManStarActualXY[i][1] = y - (textToDrawheight >> 1);
		}

	}

	/**
	 * Draws the custom controls: id 41 is the panel for the side that batted first, id 43 the
	 * other side's panel, and id 94 the opponent flag at size 38. Under "lres" the canvas is
	 * scaled about the origin, so the given x and y shrink too, for example x = 100 draws at 85.
	 */
	public void paintCustomControl(Canvas canvas, int id, int identifier, int x, int y, int width, int height, Paint paint) {

		switch (id) {
			case 41:
				if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
					canvas.save();
					canvas.scale(l_xScaleFactor, l_yScaleFactor);
					paintUserBg(canvas, x, y, width, height, paint);
					canvas.restore();
				} else {
					paintUserBg(canvas, x, y, width, height, paint);
				}
				break;
			case 43:
				if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
					canvas.save();
					canvas.scale(l_xScaleFactor, l_yScaleFactor);
					paintOpponentBg(canvas, x, y, width, height, paint);
					canvas.restore();
				} else
					paintOpponentBg(canvas, x, y, width, height, paint);

				break;

			case 94:
				GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(opponentTeamID), x, y, 0, true, 38, paint);
				break;
		}
	}

	/**
	 * Draws the bgAnim scene with last index 1, where paintUserBg uses 0. The flag is centred in
	 * the flag rectangle as rect x + x + (rect width - flag width) / 2; for example a rect at 10
	 * that is 100 wide with a 60-wide flag and x = 0 puts the flag at 30. The name follows the
	 * flag after textPadding, and overs and score are centred in their own rectangles.
	 */
	private void paintOpponentBg(Canvas canvas, int x, int y, int width, int height, Paint paint) {
		bgAnim.paintScane(canvas, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
		int flagXpos = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
		int flagYPos = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);

		GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(opponentTeamID), flagXpos, flagYPos, 0, true, 30, paint);

		Constants.ARIAL_B.setColor(11);

		// The name starts after the flag's right edge plus the padding, but its vertical centring
		// uses the name rectangle, not the flag rectangle.
		flagXpos = flagXpos + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		flagYPos = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)) >> 1);

		Constants.ARIAL_B.drawString(canvas, opponentTeamCountryName, flagXpos, flagYPos, 0, paint);

		Constants.ARIAL_B.setColor(44);

		flagXpos = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamOvers)) >> 1);
		flagYPos = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamOvers)) >> 1);

		Constants.ARIAL_B.drawString(canvas, opponentTeamOvers, flagXpos, flagYPos, 0, paint);

		Constants.ARIAL_B.setColor(11);

		flagXpos = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamScore)) >> 1);
		flagYPos = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamScore)) >> 1);

		Constants.ARIAL_B.drawString(canvas, opponentTeamScore, flagXpos, flagYPos, 0, paint);
	}

	/**
	 * Same layout as paintOpponentBg for the side that batted first, but with scene index 0, that
	 * team's flag, and the flag drawn with the tinter's HD paint.
	 */
	private void paintUserBg(Canvas canvas, int x, int y, int width, int height, Paint paint) {

		bgAnim.paintScane(canvas, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

		int flagXpos = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
		int flagYPos = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);
		GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(userTeamId), flagXpos, flagYPos, 0, true, 30, Tinter.getInstance().getHdPaint());

		Constants.ARIAL_B.setColor(11);
		flagXpos = flagXpos + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		flagYPos = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);

		Constants.ARIAL_B.drawString(canvas, userTeamCountryName, flagXpos, flagYPos, 0, paint);

		Constants.ARIAL_B.setColor(44);

		flagXpos = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);
		flagYPos = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamOvers)) >> 1);
		Constants.ARIAL_B.drawString(canvas, userTeamOvers, flagXpos, flagYPos, 0, paint);

		Constants.ARIAL_B.setColor(11);

		flagXpos = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);
		flagYPos = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1);
		Constants.ARIAL_B.drawString(canvas, userTeamScore, flagXpos, flagYPos, 0, paint);

	}

	public void OnBackPressed() {

	}

	/**
	 * Both buttons sit yPadding above the bottom edge, one xPadding from each side. For example,
	 * on 1280x800 with a 100x80 button and paddings of 15 and 2, the left button is at (15, 718)
	 * and the right at (1165, 718).
	 */
	private void loadButtons() {

		int xPadding = Util.getScaleValue(15, Constants.xScale);
		int yPadding = Util.getScaleValue(2, Constants.yScale);
		int buttonWidth = Constants.BUTTON_BG.getWidth();
		int buttonHeight = Constants.BUTTON_BG.getHeight();
		int x = xPadding;
		int y = Constants.SCREEN_HEIGHT - (buttonHeight + yPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, x, y, buttonWidth, buttonHeight);

		x = Constants.SCREEN_WIDTH - (buttonWidth + xPadding);
		y = Constants.SCREEN_HEIGHT - (buttonHeight + yPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, x, y, buttonWidth, buttonHeight);

	}

	/**
	 * Drawn after the canvas restore in paint(), so it is not affected by the 1.1 container scale.
	 */
	private void paintButtons(Canvas g, Paint mPaintObject) {
		rightButton.paint(g, mPaintObject);
	}

	private void onButtonPressed(int x, int y) {

		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x, y)) {

		}

	}

	/**
	 * A release on the right button plays sound 17 and then goes to the next screen; the left
	 * button is checked first.
	 */
	private void onButtonReleased(int x, int y) {

		if (leftButton.isButtonReleased(x, y)) {

		} else if (rightButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			onNextPressed();

		}

	}

	/**
	 * Sets the other inning's target to the current inning's runs plus one, for example 150 gives
	 * 151, then marks the current inning complete, moves the match to its second inning and sets
	 * match status 1. reset() calls it once per showing.
	 */
	public void saveInningState() {
		WorldOfCricketEngine.getInstance().getCurrentMatch().getOtherInning()
				.setTarget(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() + 1);

		WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().setComplete(true);
		WorldOfCricketEngine.getInstance().getCurrentMatch().setSecondInning(true);
		WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(1);

	}

	/**
	 * The reload flag is set before switching the canvas to state 4, so that state sees it from
	 * the start.
	 */
	private void onNextPressed() {
		WorldOfCricketCanvas.IsReloadingGameplay = true;
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
	}
}
