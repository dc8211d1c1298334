/*
 * Builds and runs the post-match result screen: reset() decides the winner and bonus point,
 * reports the outcome to the current series or tournament and to analytics, then fills the
 * scorecard, the result line and three achievement slots inside the container that load()
 * inflates. paint() draws that container under a 1.1 zoom, then the not-out stars, the home and
 * next buttons and any running claim star effects; paintCustomControl, getCustomWidth and
 * getCustomHeight are the hooks the container calls for its custom cells. A touch on a claim slot
 * only raises a flag, and the reward is granted on that slot's next paint. Home and next do
 * nothing until reset() has finished and update() has saved the game.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.rateus.RateUsMenu;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.google.android.gms.games.Games;

import java.util.Vector;

public class ResultMenu {

	/**
	 * Lazily created single instance; its field values carry over from one match to the next, so
	 * reset() must overwrite everything the screen shows.
	 */
	private static ResultMenu instance = null;
	private ENAnimation bgAnim = null;
	ResultMenuCustomControl actualControl;
	/**
	 * Starts true so the buttons work before any result exists; reset() sets it false and the next
	 * update() saves and sets it back, and OnHomePressed and onNextPressed both require it to be
	 * true.
	 */
	private boolean isSaved = true;
	private boolean isdraw = false;
	/**
	 * Cleared by load() and at the start of reset(), set only at the end of reset(); together with
	 * isSaved it gates the home and next actions.
	 */
	private boolean isAllCalulationOver = false;
	int SavedCounter = 0;

	int bonusPoint = 0;
	/**
	 * Horizontal gap between a team flag and its country name in paintUserBg and paintOpponentBg,
	 * scaled from a base of 10 by the x scale.
	 */
	private int textPadding = Util.getScaleValue(10,Constants.xScale);
	/**
	 * Parallel arrays indexed by achievement slot 0 to 2; slot i matches claim cell
	 * cotainerIds[i], tick cells 80, 82 and 85, message controls 92, 93 and 94 and value controls
	 * 79, 83 and 86. resetClaim() refills them all.
	 */
	boolean[] isClaimAvailable 		= { false, false, false };
	int[] reward 					= { 0, 0, 0 };
	int[] achievementIds 			= { -1, -1, -1 };
	String[] message 				= { "", "", "" };
	String[] targetCurrentValue 	= { "", "", "" };

	/* batsmen row score and value */
	int[][] userBatsManIds 				= { { 18, 20 }, { 23, 24 }, { 27, 28 } };
	/**
	 * Each pair is {name control id, score control id} for one row of the scorecard; setText()
	 * writes the texts into these controls and the score control also anchors that row's not-out
	 * star.
	 */
	int[][] oppBatsManIds 				= { { 48, 49 }, { 52, 53 }, { 56, 57 } };
	/**
	 * A false entry draws a "*" after that row's score in paint(); rows left blank by setText()
	 * are set true so no star shows.
	 */
	boolean[] isUserBatsManOut 			= { true, true, true };
	boolean[] isOppBatsManOut 			= { true, true, true };
	String[][] userBatsManValues 		= { { "VIRAT KHOLI", "123" }, { "M.S.DHONI", "70" }, { "S. KUMAR", "50" } };
	String[][] oppBatsManValues 		= { { "GETWELL", "123" }, { "M. BAILS", "70" }, { "E. LOPES", "50" } };
	int userTeamId;
	int opponentTeamID;
	String userTeamCountryName;
	String opponentTeamCountryName;
	String userTeamOvers;
	String opponentTeamOvers;
	String userTeamScore;
	String opponentTeamScore;

	/* baller row score and value */
	int[][] userBallerIds 				= { { 31, 32 }, { 35, 36 }, { 39, 40 } };
	/**
	 * Each pair is {name control id, figures control id}; the figures are written as wickets-runs,
	 * for example 3 wickets for 54 runs gives "3-54".
	 */
	int[][] oppBallerIds 				= { { 61, 62 }, { 65, 66 }, { 69, 70 } };
	String[][] userBallerValues 		= { { "BOWLER", "3-54" }, { "BOWLER", "4-60" }, { "FAST BOWLER", "3-40" } };
	String[][] oppBallerValues 			= { { "BOWLER", "3-54" }, { "BOWLER", "4-60" }, { "FAST BOWLER", "3-40" } };
	
	
	/**
	 * Screen positions of the not-out stars per row, as {x, y}; computed at the end of setText()
	 * once the container has been laid out.
	 */
	int[][] userBatsManStarActualXY		= new int[3][2];
	int[][] OppBatsManStarActualXY		= new int[3][2];
	/**
	 * Inner margin used by the claim button and coin layout, scaled from a base of 2 by the y
	 * scale.
	 */
	private int padding = Util.getScaleValue(2, Constants.yScale);
	
	
	
	/**
	 * Set by pointerPressed and consumed by paintCustomControl for cells 72, 73 and 74, which
	 * grants the claim and clears the flag in the same paint.
	 */
	private boolean isClaimButton1Pressed   = false;
	private boolean isClaimButton2Pressed   = false;
	private boolean isClaimButton3Pressed   = false;

	/* bounds of the achievements panel, opens the Google achievements screen when tapped */
	int achievementX = 0;
	/**
	 * Copied from control 8 in reset() after layout; while zero-sized, onAchievmentPressed never
	 * matches.
	 */
	int achievementY = 0;
	int achievementW = 0;
	int achievementH = 0;

	/**
	 * True when the user's runs are at least the opponent's, so a tie also sets it; isdraw then
	 * marks the tie. Read by sendResult, setText and onNextPressed.
	 */
	private boolean isWon = false;
	
	
	/**
	 * One star animation started at a point on screen when a reward is claimed; paint() draws it
	 * until it finishes and then drops it.
	 */
	class Claim {
		int x;
		int y;
		ENAnimation animation;

		/**
		 * The animation is reset on construction so a freshly cloned animation plays from its
		 * start.
		 */
		public Claim(int x, int y, ENAnimation anim) {
			this.x = x;
			this.y = y;
			animation = anim;
			animation.reset();
		}

		/**
		 * Draws nothing once the animation is over, so an expired claim left in the list is
		 * harmless until paint() removes it.
		 */
		public void paint(Canvas canvas, Paint paintObject) {
			if (!animation.isAnimOver()) {
				animation.render(canvas, x, y, AnimHandler.STARS_ANIM_GROUP, paintObject, false);
			}
		}

		public boolean isOver() {
			return animation.isAnimOver();
		}

	}

	/**
	 * Ids of the three claim cells, in slot order; the index into this array is the slot index
	 * used by every per-slot array.
	 */
	private int[] cotainerIds = { 72, 73, 74 };

	/**
	 * Not synchronized; meant to be called from the single game thread that drives the menus.
	 */
	public static ResultMenu getInstance() {
		if (instance == null) {
			instance = new ResultMenu();
		}
		return instance;
	}
	
	/**
	 * Performs the save that reset() requested, once per result; the flag flip afterwards keeps it
	 * from saving on every frame and re-enables the buttons.
	 */
	public void update() {
		if (!isSaved) {

			Constants.saveGameData(true);
			isSaved = true;

		}

	}

	/**
	 * Draw order matters: the dim overlay first, then the container and stars under a shared zoom,
	 * then buttons and claim effects unzoomed on top.
	 */
	public void paint(Canvas canvas, Paint paintObject) {
		paintObject.setAlpha(255);
		// Darkens whatever is behind the result screen with alpha 160 before the panel is drawn.
		Tinter.getInstance().paintAplha(canvas, 160, Tinter.getInstance().getNormalPaint());
		canvas.save();
		// Zooms by 1.1 around the screen centre; the stars are drawn inside the same save/restore
		// so their positions, taken from control coordinates, line up with the zoomed scorecard.
		canvas.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH>>1, Constants.SCREEN_HEIGHT>>1);
		MenuHandler.getInstance().getResultMenuContainer().paintUI(canvas, paintObject);
		
		// Both sides have three rows, so one loop over userBatsManIds covers the opponent rows as
		// well.
		for (int i = 0; i < userBatsManIds.length; i++) {
			if (!isUserBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(canvas, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0, paintObject);
			}
			if (!isOppBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(canvas, "*", OppBatsManStarActualXY[i][0], OppBatsManStarActualXY[i][1], 0, paintObject);
			}
		}
		// Restores the unzoomed canvas so buttons and claim effects sit at their real touch
		// positions.
		canvas.restore();
		paintButtons(canvas, paintObject);
		// Finished effects are gathered into tempClaims first and removed after the loop, so the
		// Vector is not changed while it is being indexed.
		if (!claims.isEmpty()) {
			boolean reallign = false;
			tempClaims.removeAllElements();
			for (int i = 0; i < claims.size(); i++) {
				if (claims.elementAt(i).isOver()) {
					tempClaims.add(claims.elementAt(i));
					reallign = true;
				} else {
					claims.elementAt(i).paint(canvas, paintObject);
				}
			}
			if (reallign) {
				// After any effect ends, resetClaim() rebuilds the three slots, so the
				// just-claimed achievement is replaced by the next claimable or upcoming one.
				claims.removeAll(tempClaims);
				resetClaim();
			}
		}
		
		// Outside play mode 2, while the first-time flow is on and exactly one match has been
		// played, a hand animation is drawn over the home button; reset() disables the next button
		// under the same test.
		if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
			if (FtueManager.getInstance().isFtueOn() == true && FtueManager.getInstance().getMatchesPlayed() == 1) {

				int blockX = leftButton.getButtonX();
				int blockY = leftButton.getButtonY();
				int blockWidth = leftButton.getButtonW();
				int blockHeight = leftButton.getButtonH();

				FtueManager.getInstance().paintHandAnimFromOutside(canvas, paintObject, blockX,
						blockY, blockWidth, blockHeight, 3);

			}
			
		}

	}

	/**
	 * Input order: ignored while the wallet coin animation runs; a hit on the achievements panel
	 * consumes the touch; otherwise the buttons and then the claim cells are tested.
	 */
	public void pointerPressed(int x, int y) {

		if (!WalletHud.getInstance().isCoinAnimOver()) {
			return;
		}
		// onAchievmentPressed returns true for any touch inside the panel, even when the player is
		// not signed in, so such touches never reach the buttons or claim cells.
		if (onAchievmentPressed(x, y)) {
			return;
		}
		onButtonPressed(x, y);
		// Looks each claim cell up again by id on every press, so the hit box follows the current
		// layout; actualControl is left pointing at the last cell tested.
		for (int i = 0; i < cotainerIds.length; i++) {
			actualControl = (ResultMenuCustomControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), cotainerIds[i]);
			// The hit box is twice the cell's preferred width wide and its preferred height tall,
			// starting at the cell's on-screen origin; a slot counts only while its reward is
			// claimable and not already flagged.
			if (isClaimAvailable[i] && !isClaimButtonPressed(i) && Util.isInRect(Util.getActualX(actualControl), Util.getActualY(actualControl), actualControl.getPreferredWidth() << 1, actualControl.getPreferredHeight(), x, y)) {
				setClaimButtonPressed(i);
				SoundManager.getInstance().playSound(17);
				break;
			}
		}

	}

	/**
	 * Maps a slot index to its flag; an index outside 0 to 2 reports true, which makes
	 * pointerPressed treat it as already pressed and skip it.
	 */
	private boolean isClaimButtonPressed(int i) {
		switch (i) {
		case 0:{
			return isClaimButton1Pressed;
		}
		case 1:{
			return isClaimButton2Pressed;
		}
		case 2:{
			return isClaimButton3Pressed;			
		}
		default:{
			return true;
		}
		}
	}

	/**
	 * Indices outside 0 to 2 are ignored.
	 */
	private void setClaimButtonPressed(int i) {
		switch (i) {
		case 0:{
			isClaimButton1Pressed = true ;
			break;
		}
		case 1:{
			isClaimButton2Pressed = true ;
			break; 
		}
		case 2:{
			isClaimButton3Pressed = true ;			
			break;
		}
		default:{
			break;
		}
		} 
		
	}

	public void pointerDragged(int x, int y) {

	}

	/**
	 * Release is what triggers the home and next actions; it is ignored while the wallet coin
	 * animation runs, just like presses.
	 */
	public void pointerReleased(int x, int y) {
		if (!WalletHud.getInstance().isCoinAnimOver()) {
			return;
		}
		onButtonReleased(x, y);
	}

	/**
	 * Must run before reset(): it lays out the buttons, takes the score background animation and
	 * inflates the container that every later findControl call searches.
	 */
	public void load() {
		this.isAllCalulationOver = false;
		loadButtons();
		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
		try {
			// Font and image slot 0 are set only for the container parse and cleared again once it
			// is done.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			String controlEx = "/ResultMenu.menuex";

			// The menu layout file is authored for 1280 by 800 and rescaled to the current screen
			// size as it is loaded.
			MenuHandler.getInstance().setResultMenuContainer((com.garlevel.miniframework.ScrollableContainer) Util.loadContainer(GTantra.getFileByteData(controlEx, CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getResultMenuContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						
						switch (event.getSource().getId()) {
						case 1:{
							break;
						}
						case 0:{
							break;
						}
					
						default:
							break;
						}
					 
					}
				}
			});
		} catch (Exception ex) {
		}
		// Runs whether or not loading threw; everything after assumes the container was created,
		// since findControl is called on it directly.
		ResourceManager.getInstance().clear();
		
		Control control ;
		
		// Control 1 gets its width and height weights here, before the final realignment sizes it.
		control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 1);
         control.setWidthWeight(84);
         control.setHeightWeight(62);
		
		
		{
		// Pairs of {control id, ARGB colour}; each listed control gets the same colour for normal
		// and selected states and a white border for both.
		int ids[][] = new int[][]{{17,0xffffff},{21,0xffffff},{25,0xffffff},{29,0xfffff2cc},{33,0xfffff2cc},{37,0xfffff2cc},
		{46,0xffffff},{50,0xffffff},{54,0xffffff},
		{59,0xffBBD9F3},{63,0xffBBD9F3},{67,0xffBBD9F3}
		};
		// Some of these colours, such as 0xffffff, have a zero alpha byte, so the Android canvas
		// paints those backgrounds fully transparent.
		for (int i = 0; i < ids.length; i++) {
			control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), ids[i][0]);
			control.setBgColor(ids[i][1]);
			control.setSelectionBgColor(ids[i][1]);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
		}
		}
		
		// Controls 4 and 8 get a solid dark blue and background type 2; controls 5 and 9 get a
		// translucent black fill. Control 8 is also the tap area for the achievements screen.
		control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 4);
		control.setBgColor(0xff353D6B);
		control.setSelectionBgColor(0xff353D6B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);
		control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 5);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);	
		
		control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 8);
		control.setBgColor(0xff353D6B);
		control.setSelectionBgColor(0xff353D6B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);
		control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 9);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);	
		
		control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 78);
		control.setBgColor(0xff293253);
		control.setSelectionBgColor(0xff293253);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 81);
		control.setBgColor(0xff22336B);
		control.setSelectionBgColor(0xff22336B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		control = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 84);
		control.setBgColor(0xff293253);
		control.setSelectionBgColor(0xff293253);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		// Control 87 starts with the challenge-complete text; setText() replaces it with won, lost
		// or draw each time reset() runs.
		TextControl textControl;
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 87);

		textControl.setPallate(49);
		textControl.setSelectionPallate(49);

		textControl.setText(StringConstant.CHALLENGE_COMPLETE);
		
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 6);

			textControl.setPallate(9);
			textControl.setSelectionPallate(9);

			textControl.setText(StringConstant.MATCH_SUMMARY);

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 77);

			textControl.setPallate(9);
			textControl.setSelectionPallate(9);

			textControl.setText(StringConstant.ACHIVEMENTS);

			Container reverseControl = (Container) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 88);

			reverseControl.removeChildren((com.garlevel.miniframework.Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 89));
			reverseControl.removeChildren((com.garlevel.miniframework.Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 89));

		// Recomputes positions after the colour, weight and child changes so later getActualX and
		// getWidth calls return final values.
		Util.reallignContainer(MenuHandler.getInstance().getResultMenuContainer());

	}

	/**
	 * Drops the container; reset(), setText() and resetClaim() all need load() to have run again
	 * before they are called.
	 */
	public void unload() {
		MenuHandler.getInstance().setResultMenuContainer(null);
	}

	/**
	 * Order is fixed: calculateResult sets isWon and bonusPoint, sendResult reads them, setText
	 * builds the texts and through resetClaim realigns the container, and only then are the panel
	 * bounds read.
	 */
	public void reset() {
		// When the engine's previous state was 40, the whole block is skipped, so nothing is
		// recalculated, resubmitted or saved again and the screen keeps its earlier result.
		if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() != 40) {
			Constants.saveEnabledFromResultMenu = true;
			this.isAllCalulationOver = false;
			// Must precede sendResult and setText, which both read the isWon and bonusPoint this
			// sets.
			calculateResult();
			sendResult();
			// Clearing isSaved makes the next update() save the game and keeps home and next
			// disabled until that save has happened.
			SavedCounter = 0;
			isSaved = false;

			setText();
			if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
				TournamentDiseigner.getCurrentTournament().getCurrentMatch().setMatchStatus(2);
			}

			WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(2);
			// The next button is enabled again each time, since an earlier first-time match may
			// have left it disabled.
			rightButton.setDisabled(false);
			if (Constants.CURRENT_PLAY_MODE_STATE != 2 && FtueManager.getInstance().isFtueOn() == true && FtueManager.getInstance().getMatchesPlayed() == 1) {
				rightButton.setDisabled(true);

			}
			// Set only after the match statuses and texts are in place; OnHomePressed and
			// onNextPressed check it.
			this.isAllCalulationOver = true;
			if (RateUsMenu.getInstance().isRateUsAvailable()) {
				RateUsMenu.getInstance().creatAndShowRateUS();
			}

			// Read after setText, whose resetClaim call realigns the container, so these bounds
			// reflect the final layout used by onAchievmentPressed.
			Control controlCon = (Control) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 8);
			achievementX = Util.getActualX(controlCon);
			achievementY = Util.getActualY(controlCon);
			achievementW = controlCon.getWidth();
			achievementH = controlCon.getHeight();
			// Stops current sound and music, then starts sound 0 for the result screen.
			SoundManager.getInstance().stopSoundAndMusic(false);
			SoundManager.getInstance().playSound(0);
		}

	}

	/**
	 * Decides the outcome only from total runs; wickets are only passed on to analytics.
	 */
	private void calculateResult() {
		bonusPoint = 0;
		int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
		int OppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();

		int userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
		int OPPWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

		// Both flags are cleared first because the instance is reused across matches.
		isWon = false;
		isdraw = false;
		// A tie satisfies the first test as well as the second, so a tie leaves isWon and isdraw
		// both true.
		if (userRuns >= OppRuns) {
			isWon = true;
		}
		if (userRuns == OppRuns) {
			isdraw = true;
		}

		/* bonus point when the winner's score beats the loser's by at least a quarter */
		if (isWon) {
			// Threshold is the loser's runs plus a quarter, rounded down by the shift. Example:
			// opponent 120 gives 120 + 30 = 150, so the user needs 150 or more; opponent 7 gives 7
			// + 1 = 8.
			int diff = OppRuns + (OppRuns >> 2);
			if (userRuns >= diff) {
				bonusPoint = 1;
			}
		} else {
			// Same rule for an opponent win. Example: user 80 gives 80 + 20 = 100, so 100 or more
			// opponent runs earn the bonus point.
			int diff = userRuns + (userRuns >> 2);
			if (OppRuns >= diff) {
				bonusPoint = 1;
			}
		}
		if (isWon) {
			CustomAnalytics.matchWon(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()), FtueManager.getInstance().isFtueHighStatus(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(), userRuns,OppRuns, WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix());
		}
		else {	
			CustomAnalytics.matchLost(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()), FtueManager.getInstance().isFtueHighStatus(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix());
		}
		
		CustomAnalytics.matchCompleted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()), FtueManager.getInstance().isFtueHighStatus(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(), isWon);

		CustomAnalytics.EndOfInnings(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId(), FlurryAnalyticsData.getInstance().getMatchesPlayed(), WorldOfCricketEngine.getInstance().getCurrentInning().isBatting(),

		WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls(), WorldOfCricketEngine.getInstance().getCurrentInning().getRuns(), WorldOfCricketEngine.getInstance().getCurrentInning().getWickets(), WorldOfCricketEngine.getInstance().getCurrentInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentInning().getTotalSix(),

		WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(), WorldOfCricketEngine.getInstance().getCurrentInning().getVeryEarlyShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getEarlyShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getPerfectShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getLateShot(),

		WorldOfCricketEngine.getInstance().getCurrentInning().getVeryLateShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getMissedShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getWrongShot());

		// Defaults to 2 in play mode 2; other modes report the current match's own inning id.
		int inningId = 2;
		if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
			inningId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId();
		}

		CustomAnalytics.MatchResult(userRuns, OppRuns, userWicket, OPPWicket, isWon, Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), inningId);
	}

	/**
	 * Only modes 0 and 1 forward the result; any other mode, including 2, sends nothing here.
	 */
	private void sendResult() {
		switch (Constants.CURRENT_PLAY_MODE_STATE) {
		case 0:
			((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).OnComplete(isWon);
			break;
		case 1:
			// Tournament states 3 and 4 pass 4 and the bonus point; every other state passes 2 and
			// a bonus of 0, so the bonus point matters only in states 3 and 4.
			if (Constants.CURRENT_TOURNAMENT_STATE == 3 || Constants.CURRENT_TOURNAMENT_STATE == 4) {
				if (isWon) {
					TournamentDiseigner.getCurrentTournament().onWin(4, bonusPoint);
				} else {
					TournamentDiseigner.getCurrentTournament().onLoose(4, bonusPoint);

				}

			} else {
				if (isWon) {
					TournamentDiseigner.getCurrentTournament().onWin(2, 0);
				} else {
					TournamentDiseigner.getCurrentTournament().onLoose(2, 0);

				}

			}
			break;

		default:
			break;
		}

	}

	/**
	 * The "user" arrays and fields below hold the side that batted first: when the user batted
	 * second they are filled from the opponent inning and team, and the "opp" ones from the
	 * user's.
	 */
	private void setText() {
		PlayingPlayer batsmanScore;
		PlayingPlayer secondbatsmanScore;
		PlayingPlayer thirdbatsmanScore;
		PlayingPlayer baserScore;
		PlayingPlayer secondbaserScore;
		PlayingPlayer thirdbaserScore;

		int wicketTakenByUser = 0;
		int wicketTakenByOpponent = 0;

		// The same test is repeated for bowlers and team info further down, so all three blocks
		// swap sides together.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

			// Row 1 comes from the top-scorer list and rows 2 and 3 from the score-sorted list;
			// each inning must hold at least three batsmen and three bowlers or these get calls
			// fail.
			batsmanScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			secondbatsmanScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			thirdbatsmanScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
			wicketTakenByUser = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			baserScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			secondbaserScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			thirdbaserScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
			wicketTakenByOpponent = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

		} else {
			batsmanScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			secondbatsmanScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			thirdbatsmanScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
			wicketTakenByUser = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

			baserScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			secondbaserScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			thirdbaserScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
			wicketTakenByOpponent = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

		}
		userBatsManValues[0][0] = batsmanScore.getName();
		userBatsManValues[0][1] = "" + batsmanScore.getRunsScored();
		isUserBatsManOut[0] = batsmanScore.IsOut();

		userBatsManValues[1][0] = secondbatsmanScore.getName();
		userBatsManValues[1][1] = "" + secondbatsmanScore.getRunsScored();
		isUserBatsManOut[1] = secondbatsmanScore.IsOut();

		// The third batting row is filled only when that inning lost at least one wicket;
		// otherwise it shows single spaces and counts as out so no star is drawn.
		if (wicketTakenByUser > 0) {
			userBatsManValues[2][0] = thirdbatsmanScore.getName();
			userBatsManValues[2][1] = "" + thirdbatsmanScore.getRunsScored();
			isUserBatsManOut[2] = thirdbatsmanScore.IsOut();
		} else {
			userBatsManValues[2][0] = " ";
			userBatsManValues[2][1] = " ";
			isUserBatsManOut[2] = true;
		}
		oppBatsManValues[0][0] = baserScore.getName();
		oppBatsManValues[0][1] = "" + baserScore.getRunsScored();
		isOppBatsManOut[0] = baserScore.IsOut();

		oppBatsManValues[1][0] = secondbaserScore.getName();
		oppBatsManValues[1][1] = "" + secondbaserScore.getRunsScored();
		isOppBatsManOut[1] = secondbaserScore.IsOut();

		if (wicketTakenByOpponent > 0) {
			oppBatsManValues[2][0] = thirdbaserScore.getName();
			oppBatsManValues[2][1] = "" + thirdbaserScore.getRunsScored();
			isOppBatsManOut[2] = thirdbaserScore.IsOut();
		} else {
			oppBatsManValues[2][0] = " ";
			oppBatsManValues[2][1] = " ";
			isOppBatsManOut[2] = true;
		}
		PlayingPlayer userBaller;
		PlayingPlayer userSecondBaller;
		PlayingPlayer userThirdBaller;

		PlayingPlayer oppBaller;
		PlayingPlayer oppSecondBaller;
		PlayingPlayer oppThiradBaller;
		// Bowler rows are read from the same inning object as the batting rows on that side.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

			userBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			userSecondBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			userThirdBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);

			oppBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			oppSecondBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			oppThiradBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);
		} else {

			userBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			userSecondBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			userThirdBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);

			oppBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			oppSecondBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			oppThiradBaller = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);
		}

		userBallerValues[0][0] = userBaller.getName();
		// Figures read wickets then runs conceded, for example 2 and 31 give "2-31".
		userBallerValues[0][1] = userBaller.getWicketTaken() + "-" + userBaller.getRunsGiven();

		userBallerValues[1][0] = userSecondBaller.getName();
		userBallerValues[1][1] = userSecondBaller.getWicketTaken() + "-" + userSecondBaller.getRunsGiven();

		userBallerValues[2][0] = userThirdBaller.getName();
		userBallerValues[2][1] = userThirdBaller.getWicketTaken() + "-" + userThirdBaller.getRunsGiven();

		oppBallerValues[0][0] = oppBaller.getName();
		oppBallerValues[0][1] = oppBaller.getWicketTaken() + "-" + oppBaller.getRunsGiven();

		oppBallerValues[1][0] = oppSecondBaller.getName();
		oppBallerValues[1][1] = oppSecondBaller.getWicketTaken() + "-" + oppSecondBaller.getRunsGiven();

		oppBallerValues[2][0] = oppThiradBaller.getName();
		oppBallerValues[2][1] = oppThiradBaller.getWicketTaken() + "-" + oppThiradBaller.getRunsGiven();

		// Team ids, names, overs and scores follow the same first-batting swap as the rows above.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			// Overs read completed overs, a dot, balls into the current over, then the OVERS text;
			// 19 overs and 3 balls gives "19.3 " followed by OVERS.
			userTeamOvers =  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter()+ " " + StringConstant.OVERS;
			opponentTeamOvers =  WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter()+ " " + StringConstant.OVERS;

			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();


		} else {
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			
			opponentTeamOvers =  WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter()+ " " + StringConstant.OVERS;
			userTeamOvers =  WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter()+ " " + StringConstant.OVERS;

			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();



		}

		TextControl textControl;
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 87);

		textControl.setPallate(49);
		textControl.setSelectionPallate(49);
		// The draw check runs after the won/lost choice so a tie, which also sets isWon, ends up
		// showing MATCH_DRAW.
		if (isWon) {
			textControl.setText(StringConstant.MATCH_WON);
		} else {
			textControl.setText(StringConstant.MATCH_LOST);
		}
		if (isdraw) {
			textControl.setText(StringConstant.MATCH_DRAW);

		}
		// One pass writes all twelve text controls of a row index, with the same font and palette
		// 82; every value is upper-cased first.
		for (int i = 0; i < userBatsManIds.length; i++) {
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), userBatsManIds[i][0]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);

			textControl.setText(userBatsManValues[i][0].toUpperCase());
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), userBatsManIds[i][1]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBatsManValues[i][1].toUpperCase());
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), oppBatsManIds[i][0]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBatsManValues[i][0].toUpperCase());
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), oppBatsManIds[i][1]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);

			textControl.setText(oppBatsManValues[i][1].toUpperCase());
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), userBallerIds[i][0]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);

			textControl.setText(userBallerValues[i][0].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), userBallerIds[i][1]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBallerValues[i][1].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), oppBallerIds[i][0]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);

			textControl.setText(oppBallerValues[i][0].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), oppBallerIds[i][1]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);

			textControl.setText(oppBallerValues[i][1].toUpperCase());

		}
		
		// Unlike the row data, these short names always belong to the real user and opponent
		// teams, matching who actually won.
		String userCountryName = PlayerManager.getCountryShortName(
		WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
		String opponentCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());

		TextControl textControl1;
		// A side batting first that wins is described by run margin, a chasing side by wickets
		// left, counted as 10 minus wickets lost.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			if (isWon) {
				int userScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				int number = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
				textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 7);

				textControl1.setPallate(27);
				textControl1.setSelectionPallate(27);
				
				if (Constants.Hindi_Marathi_Selected()) {
					// With Hindi or Marathi selected, the margin comes before RUNS and the
					// se_jit_gaya text instead of after WON_BY. Example: 180 against 165 gives a
					// margin of 15.
					textControl1.setText(userCountryName + " " + Math.abs(userScore - number) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya);

				} else {
					textControl1.setText(userCountryName + " " + StringConstant.WON_BY + " " + Math.abs(userScore - number) + " " + StringConstant.RUNS);
				}

				if (isdraw) {
					textControl1.setText(" ");

				}
			} else {
				// The user batted first and lost, so the opponent chased; 4 opponent wickets lost
				// gives 10 - 4 = 6 as the margin.
				int wicketOfOpponent = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
				textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 7);

				textControl.setPallate(27);
				textControl.setSelectionPallate(27);

				if (Constants.Hindi_Marathi_Selected()) {

					// Same word order switch as above, with WICKET in place of RUNS.
					textControl.setText(opponentCountryName + " " + (Math.abs(10 - wicketOfOpponent)) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
				} else {
					textControl.setText(opponentCountryName + " " + StringConstant.WON_BY + " " + (Math.abs(10 - wicketOfOpponent)) + " " + StringConstant.WICKET);
				}

				if (isdraw) {
					textControl.setText(" ");

				}

			}
		} else {
			if (isWon) {

				// The user chased and won, so the margin is 10 minus the wickets the user's inning
				// lost.
				int wicketOfuser = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
				textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 7);

				textControl.setPallate(27);
				textControl.setSelectionPallate(27);

				if (Constants.Hindi_Marathi_Selected()) {

					textControl.setText(userCountryName + " " + (Math.abs(10 - wicketOfuser)) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
				} else {
					textControl.setText(userCountryName + " " + StringConstant.WON_BY + " " + (Math.abs(10 - wicketOfuser)) + " " + StringConstant.WICKET);

				}
				if (isdraw) {
					textControl.setText(" ");

				}
			} else {

				// The user chased and lost, so the opponent, batting first, won by the run
				// difference.
				int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				int number = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
				textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 7);

				textControl.setPallate(27);
				textControl.setSelectionPallate(27);

				if (Constants.Hindi_Marathi_Selected()) {

					textControl.setText(opponentCountryName + " " + (Math.abs(userRuns - number)) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya);
				} else {

					textControl.setText(opponentCountryName + " " + StringConstant.WON_BY + " " + (Math.abs(userRuns - number)) + " " + StringConstant.RUNS);

				}
				if (isdraw) {
					textControl.setText(" ");

				}
			}
		}

		// Refills the achievement slots and realigns the container before the star positions below
		// are read from control geometry.
		resetClaim();
		
		// Only the height and width of "*" are measured here; paint() sets its own colour before
		// drawing.
		Constants.ARIAL_B.setColor(47);
		int h = Constants.ARIAL_B.getStringHeight("*");
		int w = Constants.ARIAL_B.getStringWidth("*");

		/* positions of the "not out" star next to each batsman's score */
		for (int i = 0; i < userBatsManIds.length; i++) {
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), userBatsManIds[i][1]);
			// Star x is the right edge of the score control plus a sixteenth of the star width;
			// star y is the control's top raised by half the star height. Example: score at x 400,
			// width 60, star 16 by 20 gives (461, top minus 10).
			userBatsManStarActualXY[i][0] = Util.getActualX(textControl) + textControl.getWidth() + (w >> 4);
			userBatsManStarActualXY[i][1] = Util.getActualY(textControl) - (h >> 1);
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), oppBatsManIds[i][1]);
			OppBatsManStarActualXY[i][0] = Util.getActualX(textControl) + textControl.getWidth() + (w >> 4);
			OppBatsManStarActualXY[i][1] = Util.getActualY(textControl) - (h >> 1);
			
		}
	
	}

	/**
	 * Returns true for any touch inside the panel bounds so the caller stops there; the
	 * achievements screen opens only when the player is signed in.
	 */
	private boolean onAchievmentPressed(int x, int y) {

		if (Util.isInRect(achievementX, achievementY, achievementW, achievementH, x, y)) {
			// Launches the Play Games achievements screen for result with request code 0.
			if (CricketGameActivity.getInstance().isSignedIn()) {
				CricketGameActivity.getInstance()
						.startActivityForResult(Games.Achievements.getAchievementsIntent(CricketGameActivity.getInstance().getApiClient()),
								0);
			}
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the three slots: claimable achievements first, scanning ids 0 to 43 in order, then
	 * upcoming ones for any slot still free, stopping once three are found.
	 */
	private void resetClaim() {
		// Ids and availability are cleared first; a slot that stays unfilled keeps id -1 and is
		// not claimable, while its message, value and reward entries are not cleared here.
		for (int i = 0; i < achievementIds.length; i++) {
			achievementIds[i] = -1;
			isClaimAvailable[i] = false;
		}

		int count = 0;

		// Ids run from 0 to 43; lower ids win when more than three are claimable.
		for (int i = 0; i < 44; i++) {
			if (WorldOfCricketAchievement.isAvailabelforClaim(i)) {
				achievementIds[count] = i;
				isClaimAvailable[count] = true;
				message[count] = WorldOfCricketAchievement.getINFO(i);
				targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
				reward[count] = WorldOfCricketAchievement.getReward(i);
				count++;
				if (count >= 3) {
					break;
				}
			}
		}

		// Upcoming achievements only fill what is left and are never claimable; slot order is kept
		// so claimable ones always come first.
		if (count < 3) {
			for (int i = 0; i < 44; i++) {
				if (WorldOfCricketAchievement.isUpcommingAchievement(i)) {
					achievementIds[count] = i;
					isClaimAvailable[count] = false;
					message[count] = WorldOfCricketAchievement.getINFO(i);
					targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
					reward[count] = WorldOfCricketAchievement.getReward(i);
					count++;
					if (count >= 3) {
						break;
					}
				}
			}
		}
		MultilineTextControl multilineTextControl;

		// Slot 0 uses message control 92 and value control 79; slots 1 and 2 repeat this with
		// 93/83 and 94/86.
		multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 92);

		multilineTextControl.setPallate(33);
		multilineTextControl.setSelectionPallate(33);

		multilineTextControl.setText(message[0]);
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 79);
		// Claimable slots use palette 17 for the value text, others use palette 84, while the
		// selected palette is 17 in both cases.
		if (isClaimAvailable[0]) {
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
		} else {
			textControl.setPallate(84);
			textControl.setSelectionPallate(17);
		}
		textControl.setText(targetCurrentValue[0]);

		// A value of a single space hides the control and drops it from its parent's size
		// calculation so the message can use the space; any other value shows it again.
		if (targetCurrentValue[0].equals(" ")) {
			textControl.setVisible(false);
			textControl.setHeightWeight(-1);
			textControl.setSkipParentWrapSizeCalc(true);
		} else {
			textControl.setVisible(true);
			textControl.setHeightWeight(0);
			textControl.setSkipParentWrapSizeCalc(false);
		}

		multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 93);
		multilineTextControl.setPallate(33);
		multilineTextControl.setSelectionPallate(33);

		multilineTextControl.setText(message[1]);
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 83);
		if (isClaimAvailable[1]) {
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
		} else {
			textControl.setPallate(84);
			textControl.setSelectionPallate(17);
		}
		textControl.setText(targetCurrentValue[1]);

		if (targetCurrentValue[1].equals(" ")) {
			textControl.setVisible(false);
			textControl.setHeightWeight(-1);
			textControl.setSkipParentWrapSizeCalc(true);
		} else {
			textControl.setVisible(true);
			textControl.setHeightWeight(0);
			textControl.setSkipParentWrapSizeCalc(false);
		}

		multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 94);
		multilineTextControl.setPallate(33);
		multilineTextControl.setSelectionPallate(33);

		multilineTextControl.setText(message[2]);
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), 86);
		if (isClaimAvailable[2]) {
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
		} else {
			textControl.setPallate(84);
			textControl.setSelectionPallate(17);
		}
		textControl.setText(targetCurrentValue[2]);

		if (targetCurrentValue[2].equals(" ")) {
			textControl.setVisible(false);
			textControl.setHeightWeight(-1);
			textControl.setSkipParentWrapSizeCalc(true);
		} else {
			textControl.setVisible(true);
			textControl.setHeightWeight(0);
			textControl.setSkipParentWrapSizeCalc(false);
		}

		// Slot contents change the heights of the value controls, so the container is realigned
		// before anyone reads control bounds.
		Util.reallignContainer(MenuHandler.getInstance().getResultMenuContainer());

		
		
	}

	/**
	 * Scale applied to the team score panels and their reported sizes when the resource directory
	 * is "lres".
	 */
	private float l_xScaleFactor = 0.85f;
	private float l_yScaleFactor = 0.85f;
	
	/**
	 * Callback used by the container to draw its custom cells; id picks the cell and x, y,
	 * prefferedWidth and prefferedHeight give its box.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paint) {
		switch (id) {
		// Cells 72, 73 and 74 are the claim buttons for slots 0, 1 and 2; a flagged cell is drawn
		// once at 1.1 scale around its centre as press feedback.
		case 72: {
			if (isClaimButton1Pressed) {
				c.save();
				c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
				paintClaimButton(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[0], reward[0], paint);
				c.restore();
				// The claim is granted here, during paint, and the flag is cleared right after, so
				// each press grants its reward exactly once.
				onClaimPressed(0, reward[0]);
				isClaimButton1Pressed = false;
			} else {
				paintClaimButton(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[0], reward[0], paint);
			}
			break;
		}
		case 73: {
			if (isClaimButton2Pressed) {
				c.save();
				c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
				paintClaimButton(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[1], reward[1], paint);
				c.restore();
				onClaimPressed(1, reward[1]);
				isClaimButton2Pressed = false;
			} else {
				paintClaimButton(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[1], reward[1], paint);
			}
			break;
		}
		case 74: {
			if (isClaimButton3Pressed) {
				c.save();
				c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
				paintClaimButton(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[2], reward[2], paint);
				c.restore();
				onClaimPressed(2, reward[2]);
				isClaimButton3Pressed = false;
			} else {
				paintClaimButton(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[2], reward[2], paint);
			}

			break;
		}
		// Cells 80, 82 and 85 are the tick icons for slots 0, 1 and 2.
		case 80: {
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[0], paint);

			break;
		}
		case 82: {
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[1], paint);

			break;
		}
		case 85: {
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isClaimAvailable[2], paint);

			break;
		}
		// Cells 41 and 43 are the panels for the first-batting side and the other side.
		case 41: {
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				c.save();
				// This scale has no pivot, so it shrinks about the canvas origin and the panel
				// lands at 0.85 times x and y as well as at 0.85 size.
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintUserBg(c, x, y, prefferedWidth, prefferedHeight,paint);
				c.restore();
			}else{
				paintUserBg(c, x, y, prefferedWidth, prefferedHeight,paint);
			}
			
			break;
		}
		case 43: {
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight,paint);
				c.restore();
			}else{
				paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight,paint);
			}
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Draws frame 0 of the score background scene at the cell origin, then the flag, country name,
	 * overs and score, each placed from a layout rectangle given as {x, y, width, height}.
	 */
	private void paintUserBg( Canvas c, int x, int y, int prefferedWidth, int prefferedHeight,Paint paintObject) {
	
		bgAnim.paintScane(c, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);
		// Subtraction binds tighter than the shift, so this is (rect width minus flag width)
		// halved: the flag is centred in the rectangle. Example: width 100 and flag 60 place it 20
		// in.
		int newX = x+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2]-GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)>>1);
		int newY = y+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]-GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)>>1);
		GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userTeamId), newX,newY, 0, true, 30, Tinter.getInstance().getHdPaint());
		
		Constants.ARIAL_B.setColor(11);
		// The name starts right after the flag plus textPadding; only its y is taken from the name
		// rectangle, centred by the text height.
		int newX1 = newX+(GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)+textPadding);
		newY=y+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(userTeamCountryName)>>1);
		Constants.ARIAL_B.drawString(c, userTeamCountryName, newX1,newY, 0, paintObject);
		Constants.ARIAL_B.setColor(44);
		// Overs and score are centred on both axes inside their own rectangles using the measured
		// string size.
		newX1 = x+AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(userTeamOvers)>>1);
		newY = y+AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(userTeamOvers)>>1);
		Constants.ARIAL_B.drawString(c, userTeamOvers, newX1,newY, 0, paintObject);
		
		Constants.ARIAL_B.setColor(11);
		newX1 = x+AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(userTeamScore)>>1);
		newY=y+AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(userTeamScore)>>1);
		Constants.ARIAL_B.drawString(c, userTeamScore, newX1,newY, 0, paintObject);
		
	}
	/**
	 * Same layout as paintUserBg, but with scene frame 1 and the other side's flag, name, overs
	 * and score.
	 */
	private void paintOpponentBg( Canvas c, int x, int y, int prefferedWidth, int prefferedHeight,Paint paintObject) {
	
		bgAnim.paintScane(c, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);
		int newX = x+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2]-GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)>>1);
		int newY = y+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]-GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)>>1);
		GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(opponentTeamID), newX,newY, 0, true, 30, paintObject);
		
		
		Constants.ARIAL_B.setColor(11);

		int newX1 = newX+(GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)+textPadding);
		newY=y+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)>>1);
		Constants.ARIAL_B.drawString(c, opponentTeamCountryName, newX1,newY, 0, paintObject);
		
		Constants.ARIAL_B.setColor(44);

		newX1 = x+AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(opponentTeamOvers)>>1);
		newY = y+AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(opponentTeamOvers)>>1);
		Constants.ARIAL_B.drawString(c, opponentTeamOvers, newX1,newY, 0, paintObject);
		
		
		Constants.ARIAL_B.setColor(11);

		newX1 = x+AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(opponentTeamScore)>>1);
		newY=y+AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]+(AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(opponentTeamScore)>>1);
		Constants.ARIAL_B.drawString(c, opponentTeamScore, newX1,newY, 0, paintObject);
		
	}

	/**
	 * Star effects still playing; paint() removes finished ones via tempClaims and then rebuilds
	 * the slots.
	 */
	Vector<Claim> claims = new Vector<>();
	/**
	 * Scratch list reused by paint() to collect finished effects before removing them.
	 */
	Vector<Claim> tempClaims = new Vector<>();

	/**
	 * Grants slot index's reward: it works out where the coin sits inside that claim cell, starts
	 * a star effect and a coin effect there, marks the achievement claimed and makes the slot no
	 * longer claimable.
	 */
	private void onClaimPressed(int index, int reward) {
		actualControl = (ResultMenuCustomControl) Util.findControl(MenuHandler.getInstance().getResultMenuContainer(), cotainerIds[index]);
		int x = Util.getActualX(actualControl);
		int y = Util.getActualY(actualControl);

		/* coin position inside the claim button, where the star and coin effects start */
		Constants.ARIAL_B.setColor(0x21);

		// Inner box of the cell: width less two and a quarter paddings and height less three
		// paddings, halved to the top row. With padding 4, a 120 by 80 cell gives w 111 and h 34.
		int w = actualControl.getWidth() - ((padding << 1) + (padding >> 2));
		int h = actualControl.getHeight() - ((padding << 1) + padding);
		h =  (h) >> 1;

		// The leading space separates the coin from the number, for example " 50".
		String text = " " + reward;
		int coinw = GGHandler.SMALL_ICON_GG.getFrameWidth(21, true,60.0f);
		int coinh = GGHandler.SMALL_ICON_GG.getFrameHeight(21, true,60.0f);

		// Coin and text are centred as one group. With coin 20 wide and text 30, totalw is 50, so
		// from x 100 the coin starts at 104 + 30 = 134.
		int totalw = (coinw) + Constants.ARIAL_B.getStringWidth(text);
		int coinx =  padding + x;
		int coiny =  padding + y;

		coinx += (w - totalw) >> 1;
		coiny += padding >> 1;
		coiny += (h - coinh) >> 1;

		// Shifting by half the coin size turns its top-left corner into its centre, where both
		// effects are started; the example above ends at x 144.
		coinx += coinw >> 1;
		coiny += coinh >> 1;

		// Each claim gets its own clone so several star effects can play at once without sharing
		// frames.
		claims.add(new Claim(coinx, coiny, AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone()));

		CoinCollection.addCoinEffect(coinx, coiny, reward);

		// Uses the id stored in the slot at the time of the press; resetClaim later refreshes the
		// slot list.
		WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[index]);
		isClaimAvailable[index] = false;

	}

	/**
	 * A claimable slot gets a green double rectangle with coin and amount in the top half and the
	 * CLAIM text in the bottom half; any other slot shows only coin and amount.
	 */
	private void paintClaimButton(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved, int reward, Paint paints) {
		if (!isObjectiveAchieved) {
			paintCoin(c, x, y, prefferedWidth, prefferedHeight, reward, paints);
		} else {
			int per=60;
			// The double rectangle is drawn with padding as its border width, in dark green and
			// light green.
			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, padding, 0xff027402, 0xff02B301, c, paints);
			Constants.ARIAL_B.setColor(0x21);
			int w = prefferedWidth - ((padding << 1) + (padding >> 2));
			int h = prefferedHeight - ((padding << 1) + padding);
			h =  (h) >> 1;
			/* coin */
			String text = " " + Math.max(Math.max(this.reward[0], this.reward[1]), this.reward[2]);

			// Width is measured with the largest reward of the three slots, so in cells of equal
			// width the coin starts at the same offset whatever the slot's own reward.
			int totalw = (GGHandler.SMALL_ICON_GG.getFrameWidth(21, true,per)) + Constants.ARIAL_B.getStringWidth(text);

			// The coin is vertically centred in the top half, which starts one and a half paddings
			// down from the cell top.
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 21, x + padding + ((w - totalw) >> 1), y + padding + (padding >> 1) + (h - GGHandler.SMALL_ICON_GG.getFrameHeight(21, true,per)>> 1), 0, true,per, Tinter.getInstance().getHdPaint());

			text = " " + reward;
			// Text is drawn right after the coin frame, centred in the top half by its own height.
			Constants.ARIAL_B.drawString(c, text, x + padding + ((w - totalw) >> 1) + GGHandler.SMALL_ICON_GG.getFrameWidth(21, true,per), y + padding + (h - Constants.ARIAL_B.getStringHeight(text) >> 1), 0, paints);

			text = StringConstant.CLAIM;
			Constants.ARIAL_B.setColor(47);

			// CLAIM fills the bottom half box, using the same inner width as the coin row, with
			// alignment flags 272.
			Constants.ARIAL_B.drawPage(c, text, x + padding, y + padding + h, prefferedWidth - ((padding << 1) + (padding >> 2)), h, 272, paints);
		}

	}

	/**
	 * Draws coin and amount for a slot that cannot be claimed yet; the whole inner height is used,
	 * so the row sits lower than on a claim button.
	 */
	private void paintCoin(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, int reward, Paint paints) {
		int per=60;
		Constants.ARIAL_B.setColor(0x21);

		int w = prefferedWidth - ((padding << 1) + (padding >> 2));
		// h is not halved here, unlike paintClaimButton, because there is no CLAIM text below.
		int h = prefferedHeight - ((padding << 1) + padding);
		/* coin */
		

		String text = " " + Math.max(Math.max(this.reward[0], this.reward[1]), this.reward[2]);

		// Measured with the largest reward so coins line up across the three cells, then the text
		// is switched to this slot's own reward for drawing.
		int totalw = GGHandler.SMALL_ICON_GG.getFrameWidth(21, true,per) + Constants.ARIAL_B.getStringWidth(text);
		text = " " + reward;
		GGHandler.SMALL_ICON_GG.DrawFrame(c, 21, x + padding + ((w - totalw) >> 1), y + padding + (padding >> 1) + (h - GGHandler.SMALL_ICON_GG.getFrameHeight(21, true,per)>> 1), 0, true,per, Tinter.getInstance().getHdPaint());

		Constants.ARIAL_B.drawString(c, text, x + padding + ((w - totalw) >> 1) + GGHandler.SMALL_ICON_GG.getFrameWidth(21, true,per),y + padding + (h - Constants.ARIAL_B.getStringHeight(text) >> 1), 0, paints);

	}

	/**
	 * Centres frame 27 inside the cell box at its native size.
	 */
	private void paintTickMark(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved, Paint paints){
		x += (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(27)) >> 1;
		y += (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(27)) >> 1;
		GGHandler.SMALL_ICON_GG.DrawFrame(c, 27, x, y, 0, paints);
	}
	/**
	 * Back behaves exactly like home, including waiting for the save and calculation flags.
	 */
	public void OnBackPressed() {
		OnHomePressed();
	}

	/**
	 * Custom height for container cells by type id; 902 keeps the height passed in, any unknown id
	 * reports 0.
	 */
	public int getCustomHeight(int id, int height) {

		switch (id) {
		// No height is set for 902, so the caller's value is returned unchanged.
		case 902:
		{
			break;
		}

		case 903:
		{
			height = (GGHandler.SMALL_ICON_GG.getFrameHeight(27));
			break;
		}
			
		case 904:
		{
			height = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 38);
			break;
		}
		
		// The panel height follows the background rectangle, shrunk by l_yScaleFactor under "lres"
		// to match the scale used in paintCustomControl.
		case 901:{
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				height = (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3], l_yScaleFactor);
			}else{
				
				height = AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
			}
			
			
			break;
			
		}
	
		default:
		{
			height = 0;
			break;
		}
	}
		
		return height;

	}

	/**
	 * Custom width for the same cell types as getCustomHeight; unknown ids report 0.
	 */
	public int getCustomWidth(int id) {
		switch (id) {
		case 902:
		{	
			// A fixed base width of 92, scaled by the x scale.
			return (Util.getScaleValue(92, Constants.xScale));	
		}
		case 904:
		{
			 return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 38);
		}
		
		case 903:
		{
			return (GGHandler.SMALL_ICON_GG.getFrameWidth(27));
		}
		case 901:{
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2], l_xScaleFactor);
			}else{
				
				return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
			}
		
		}

		default:
		{
			 return 0;
		}
		}
		
		

	}
	/**
	 * Home button at bottom left and next button at bottom right; load() positions them and
	 * reset() toggles whether next is disabled.
	 */
	Button leftButton = new Button();
	Button rightButton = new Button();

	/**
	 * Both buttons use the size of the button background image and sit above the bottom edge by
	 * the y padding.
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(15,Constants.xScale);
		int buttonYPadding = Util.getScaleValue(2,Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();
		int buttonX = buttonXPadding;
		// Example: screen height 720, button 80 high and padding 2 give y 638.
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH+buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
		// Mirrors the left margin: screen width 1280, button 120 wide and padding 15 give x 1145.
		buttonX = Constants.SCREEN_WIDTH - (buttonW+buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH+buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	}

	/**
	 * Drawn after the zoomed container restore, so they appear at the same positions their hit
	 * tests use.
	 */
	private void paintButtons(Canvas c, Paint paintObject) {
		leftButton.paint(c, paintObject);
		rightButton.paint(c, paintObject);
	}

	/* the buttons keep their own pressed state; actions run on release */
	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {
		} else if (rightButton.isButtonPressed(x, y)) {
		}
	}

	/**
	 * Only one button can fire per release; the left one is tested first.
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
	 * Does nothing until reset() has finished and update() has saved.
	 */
	private void OnHomePressed() {
		if (isSaved && this.isAllCalulationOver) {

			CustomAnalytics.ResultScreenHomeButtonPressed(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
			// In mode 0 a complete series with a single match also clears the current tour and
			// deletes its saved data before leaving.
			if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				// The current tour is cast to MatchSeriesTour, so mode 0 requires the engine to
				// hold that type.
				if (((MatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).isComplete() && ((MatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).getTotalMatches() == 1) {

					/* when series complete then delete series data */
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
			}
			
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
			
		}
	}

	/**
	 * Same guard as home; the destination depends on the play mode, and mode 2 hands the win flag
	 * to ChallengesDeseigner.
	 */
	private void onNextPressed() {
		if (isSaved && this.isAllCalulationOver) {
			CustomAnalytics.ResultScreenNextButtonPressed(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));

			// Modes outside 0, 1 and 2 do nothing beyond the analytics call.
			switch (Constants.CURRENT_PLAY_MODE_STATE) {
			case 0: {
				// A finished one-match series has its tour data deleted and goes on to state 9
				// after loading; otherwise the series continues to state 19.
				if (((MatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).isComplete() && ((MatchSeriesTour) (WorldOfCricketEngine.getInstance().getCurrentTour())).getTotalMatches() == 1) {
					/* when series complete then delete series data */
					WorldOfCricketEngine.getInstance().setCurrentTour(null);
					WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
					
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
					WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(9);


				} else {
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
					WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);

				}

				break;
			}
			// Tournament mode moves to state 15 after loading.
			case 1: {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(15);
				
				break;
			}
			// Challenge mode moves on through ChallengesDeseigner using this match's win flag,
			// which is also true on a tie.
			case 2: {
				ChallengesDeseigner.onNextPressed(isWon);
				break;
			}
			default:
				break;

			}

		}
	}
}
