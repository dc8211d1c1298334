/*
 * Shows the post-match result screen. reset works out the result of the current match and reports
 * it to the active tour or challenge and to analytics. It then fills a menu container loaded from
 * a file with scores, top batsmen and bowlers, and a margin line. load must run before reset,
 * because reset and the paint code look controls up by id in the container that load installs in
 * MenuHandler, and they read bgAnim and the button bounds that load sets. Each frame, update saves
 * once after a reset and rebuilds the friends and global leaderboards when the shared static flags
 * report new data. Home and next do nothing until the save and the calculation have both finished,
 * then choose the next canvas state by play mode.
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
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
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
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.facebook.AccessToken;
import com.torranix.backend.ConstantsTorranix;

import java.util.ArrayList;

/**
 * getInstance lazily creates one shared instance, and its fields keep the last computed result
 * until the next reset replaces them.
 */
public class QuickPlay_ResultMenu {


	/**
	 * Bottom-left button with the home icon; its bounds come from loadButtons and a release over
	 * it runs OnHomePressed.
	 */
	Button 				 leftButton;
	/**
	 * Bottom-right button with the next icon; reset disables it during the first-time-user flow,
	 * and a release over it runs onNextPressed.
	 */
	Button 				 rightButton;
	
	/**
	 * Starts true so update saves nothing before a result exists; reset clears it and the next
	 * update saves game data and sets it again, and while it is false home and next return early.
	 */
	private boolean isSaved = true;
	
	/**
	 * Set by calculateResult when the user's runs are at least the opponent's, so a tie also
	 * counts as won; sendResult and onNextPressed pass it on.
	 */
	private boolean isWon = false;
	/**
	 * Copy of isDraw taken in calculateResult; setText reads this one to show the draw header and
	 * to blank the margin line.
	 */
	private boolean isdraw = false;
	/**
	 * True when both run totals are equal; cleared at the start of every calculateResult.
	 */
	private boolean isDraw = false;
	
	/**
	 * Cleared at the start of load and reset and set only after reset has filled every control, so
	 * home and next ignore taps in between.
	 */
	private boolean 				 isAllCalulationOver = false;
	
	/**
	 * Animation whose frames are drawn behind each team's score panel; null until load fetches it,
	 * so the panels cannot be painted before load.
	 */
	private ENAnimation bgAnim = null;

	/**
	 * 1 when the winning margin is at least a quarter of the loser's runs, else 0; sendResult
	 * passes it to the tour only for tournament states 3 and 4.
	 */
	int bonusPoint = 0;

	/**
	 * padding between data texts
	 */
	private int textPadding = Util.getScaleValue(10, Constants.xScale);
	
	/**
	 * Read by paintCustomControl to choose the achieved or not-achieved star and tick frames for
	 * three objectives; this class only reads it.
	 */
	boolean isObjectiveAchieved[] = new boolean[]{true,true,false};
	
	/**
	 * Control ids of the three batsman rows for the side that batted first, each pair being the
	 * name control then the score control.
	 */
	int userBatsManIds[][] = new int[][]{{18,20}, {23,24}, {27,28}};		//Name , Score
	/**
	 * Same layout for the second-batting side's batsman rows.
	 */
	int oppBatsManIds[][] = new int[][]{{48,49}, {52,53}, {56,57}};		//Name , Score
	
	/**
	 * One flag per row; paint draws a star beside a score only when its flag is false, so rows
	 * that setText blanks are marked true.
	 */
	boolean isUserBatsManOut[] = new boolean[]{true,true,true};
	boolean isOppBatsManOut[] = new boolean[]{true,true,true};
	
	/**
	 * Text written into the batsman controls; setText replaces every entry before the controls are
	 * filled.
	 */
	String userBatsManValues[][] = new String[][]{{"VIRAT KHOLI", "123"}, {"M.S.DHONI", "70"}, {"S. KUMAR", "50"}};  //Name , Score
	String oppBatsManValues[][] = new String[][] {{"GETWELL", "123"}, {"M. BAILS", "70"}, {"E. LOPES", "50"}};		//Name , Score
	
	/**
	 * Control id pairs, name then figures, for the three bowler rows of each side.
	 */
	int userBallerIds[][] = new int[][]{{31,32}, {35,36}, {39,40}};		//Name , Score
	int oppBallerIds[][] = new int[][]{{61,62}, {65,66}, {69,70}};		//Name , Score
	
	/**
	 * Bowler names and wickets-runs figures such as 3-54; setText overwrites all entries.
	 */
	String userBallerValues[][] = new String[][]{{"BOWLER", "3-54"}, {"BOWLER", "4-60"}, {"FAST BOWLER", "3-40"}};  //Name , Score
	String oppBallerValues[][] = new String[][] {{"BOWLER", "3-54"}, {"BOWLER", "4-60"}, {"FAST BOWLER", "3-40"}};		//Name , Score
	
	/**
	 * Screen positions of the not-out star beside each batsman score, computed in setText from the
	 * laid-out controls and drawn in paint.
	 */
	int userBatsManStarActualXY[][] = new int[3][2];
	int OppBatsManStarActualXY[][] = new int[3][2];

	private int padding = Util.getScaleValue(2, Constants.yScale);

	/**
	 * Team shown in the first panel; setText puts the first-batting team here, which is the
	 * opponent's team when the user batted second.
	 */
	int userTeamId;
	int opponentTeamID;

	/**
	 * Full country names for the two panels, taken from PlayerManager.getCountryName in setText.
	 */
	String userTeamCountryName;
	String opponentTeamCountryName;

	/**
	 * Over strings such as 19.3 followed by a space and the overs word, built in setText from
	 * overs thrown and the current ball counter.
	 */
	String userTeamOvers;
	String opponentTeamOvers;

	/**
	 * Score strings in runs/wickets form, for example 150/4.
	 */
	String userTeamScore;
	String opponentTeamScore;
	
	
	/**
	 * Extra canvas scale for the two score panels when the resource directory is lres;
	 * paintCustomControl and the custom size methods read the same fields, so drawing and reported
	 * size change together.
	 */
	private float l_xScaleFactor = .85f;
	private float l_yScaleFactor = .85f;
	
	/**
	 * Created on the first getInstance call; nothing here sets it back to null.
	 */
	private static QuickPlay_ResultMenu instance =  null;


	/**
	 * Set outside this class when global leaderboard data arrives; update consumes it, rebuilds
	 * the global pane and clears it.
	 */
	public static boolean IS_GLOBAL_DATA_FETCHED = false;

	/**
	 * Same handshake for the friends leaderboard, consumed only when the login mode is fb.
	 */
	public static boolean IS_FRIEND_DATA_FETCHED = false;

	/**
	 * Shared global leaderboard entries; setValues treats an empty list as not yet loaded and
	 * shows a loading or check-connection row instead.
	 */
	public static ArrayList<FriendsAndGloble> GloblesArrayList = new ArrayList<FriendsAndGloble>();

	/**
	 * Shared friends leaderboard entries; when it holds one entry or none, setValues selects index
	 * 1 of the leaderboard tab control.
	 */
	public static ArrayList<FriendsAndGloble> friendsArrayList = new ArrayList<FriendsAndGloble>();
	
	
	/**
	 * Creates the two buttons without images or bounds; those come later from loadButtons, which
	 * load calls.
	 */
	public QuickPlay_ResultMenu(){
		leftButton = new Button();
		rightButton = new Button();
		
		isWon = false;
		isDraw = false;
	}

	/**
	 * Rebuilds the scroll container found by id 97 from friendsArrayList in list order: it empties
	 * the container, adds each entry and initializes it after adding, then realigns the whole menu
	 * so the new rows get positions. An empty list leaves the pane empty.
	 */
	public void setFriendsLeaderboard() {
		ScrollableContainer scroll_container_friendsScore = (ScrollableContainer) Util
				.findControl(
						MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
						97);
		scroll_container_friendsScore.removeAll();
		scroll_container_friendsScore
				.setBorderThickness(0);

		System.out.println("torranix: SIZE friendsArrayList"
				+ friendsArrayList.size());

		for (int i = 0; i < friendsArrayList.size(); i++) {
			FriendsAndGloble friendsAndGloble = friendsArrayList.get(i);
			scroll_container_friendsScore.addChildren(friendsAndGloble);
			friendsAndGloble.init();
		}
		Util.reallignContainer(MenuHandler.getInstance()
				.getQuickplay_resultMenuContainer());
	}

	/**
	 * Same rebuild as setFriendsLeaderboard, for the container with id 99 and GloblesArrayList.
	 */
	public void setGlobalLeaderboard() {
		ScrollableContainer scroll_container_globalScore = (ScrollableContainer) Util
				.findControl(
						MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
						99);
		scroll_container_globalScore.removeAll();
		scroll_container_globalScore.setBorderThickness(0);

		System.out.println("torranix: SIZE GloblesArrayList"
				+ GloblesArrayList.size());

		for (int i = 0; i < GloblesArrayList.size(); i++) {
			FriendsAndGloble friendsAndGloble = GloblesArrayList.get(i);
			scroll_container_globalScore.addChildren(friendsAndGloble);
			friendsAndGloble.init();
		}
		Util.reallignContainer(MenuHandler.getInstance()
				.getQuickplay_resultMenuContainer());
	}

	/**
	 * Prepares both leaderboard panes for a new result. It empties them, adds a status row where
	 * data is missing and styles the two tab buttons. reset calls it, and update later replaces
	 * the rows once the fetched flags are raised.
	 */
	public void setValues() {

		ScrollableContainer scroll_container_friendsScore = (ScrollableContainer) Util
				.findControl(
						MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
						97);
		scroll_container_friendsScore.removeAll();
		scroll_container_friendsScore
				.setBorderThickness(0);

		ScrollableContainer scroll_container_globalScore = (ScrollableContainer) Util
				.findControl(
						MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
						99);
		scroll_container_globalScore.removeAll();
		scroll_container_globalScore.setBorderThickness(0);

		System.out.println("torranix: SIZE GloblesArrayList"
				+ GloblesArrayList.size());
		System.out.println("torranix: SIZE friendsArrayList"
				+ friendsArrayList.size());

		// No global entries yet, so a single status row sized to the container is added; it shows
		// the loading text when online and the check-connection text when offline.
		if (GloblesArrayList.size() <= 0) {
			System.out.println("torranix: setIsLoadingEntry true");
			SignAndLoading CONNECTING_GLOBLE_ENTRY = new SignAndLoading();
			
			if (CricketGameActivity.checkInternetConnection()) {
				CONNECTING_GLOBLE_ENTRY.setMsg(StringConstant.LOADING); 
			} else {
				CONNECTING_GLOBLE_ENTRY.setMsg(StringConstant.CHECK_CONNECTION);
			}
			CONNECTING_GLOBLE_ENTRY.setIsLoadingEntry(true);
			CONNECTING_GLOBLE_ENTRY.init(
					scroll_container_globalScore.getWidth(),
					scroll_container_globalScore.getHeight());
			scroll_container_globalScore
					.addChildren(CONNECTING_GLOBLE_ENTRY);
		}
		
		// The friends pane always gets one sign-in row; its login-success flag is true only for an
		// fb login with a current, unexpired Facebook SDK access token, and every other case sets
		// it false.
		if (ConstantsTorranix.USER_PROFILE.getUserLoginMode()
				.equalsIgnoreCase("fb")) {
			// The null test comes first, so isExpired is called only on an existing token.
			if (AccessToken.getCurrentAccessToken() == null
					|| AccessToken.getCurrentAccessToken().isExpired()) {
				SignAndLoading SIGN_ENTRY = new SignAndLoading();
				SIGN_ENTRY.init(scroll_container_friendsScore.getWidth(),
						scroll_container_friendsScore.getHeight());
				SIGN_ENTRY.setIsSignEntry(true);
				SIGN_ENTRY.setLoginSuccess(false);
				scroll_container_friendsScore.addChildren(SIGN_ENTRY);
			} else {
				SignAndLoading SIGN_ENTRY = new SignAndLoading();
				SIGN_ENTRY.init(scroll_container_friendsScore.getWidth(),
						scroll_container_friendsScore.getHeight());
				SIGN_ENTRY.setIsSignEntry(true);
				SIGN_ENTRY.setLoginSuccess(true);
				SIGN_ENTRY.setIsLoadingEntry(false);
				scroll_container_friendsScore.addChildren(SIGN_ENTRY);
			}
		} else {
			SignAndLoading SIGN_ENTRY = new SignAndLoading();
			SIGN_ENTRY.init(scroll_container_friendsScore.getWidth(),
					scroll_container_friendsScore.getHeight());
			SIGN_ENTRY.setIsSignEntry(true);
			SIGN_ENTRY.setLoginSuccess(false);
			scroll_container_friendsScore.addChildren(SIGN_ENTRY);
		}

		// friends tab
		TabPane tab_friends = (TabPane) Util.findControl(MenuHandler
				.getInstance().getQuickplay_resultMenuContainer(), 96);
		// Both tab buttons use pallet 94, use pallet 95 when selected or highlighted, and get a
		// border scaled from 3 units by yScale.
		tab_friends.getTabButton().setPallet(94);
		tab_friends.getTabButton().setSelectionPallet(95);
		tab_friends.getTabButton().setHighlightPallet(95);
		tab_friends.getTabButton().setBorderThickness(Util.getScaleValue(3, Constants.yScale));
		tab_friends.getTabButton().setText(StringConstant.FRIENDS);

		// global tab
		TabPane tab_global = (TabPane) Util.findControl(
				MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				98);
		tab_global.getTabButton().setPallet(94);
		tab_global.getTabButton().setSelectionPallet(95);
		tab_global.getTabButton().setHighlightPallet(95);
		tab_global.getTabButton().setBorderThickness(Util.getScaleValue(3, Constants.yScale));
		tab_global.getTabButton().setText(StringConstant.GLOBAL);

		// leaderboard tabs
		TabControl tab_leaderBoard = (TabControl) Util.findControl(
				MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				95);
		
		// With at most one friends entry, index 1 of the tab control is selected; otherwise the
		// selection is left as it is.
		if(friendsArrayList.size() <= 1 ){
			
			tab_leaderBoard.setSelectedIndex(1);			
		}
	}

	/**
	 * Lazily creates the shared instance on the first call.
	 */
	public static QuickPlay_ResultMenu getInstance() {
		if (instance == null) {
			instance = new QuickPlay_ResultMenu();
		}
		return instance;
	}

	/**
	 * Runs every frame. It saves game data once after each reset, then, while online, rebuilds
	 * whichever leaderboard has fresh data and clears that flag so each arrival is handled once.
	 */
	public void update() {
		// reset clears isSaved, so exactly one save follows each result; until that save, home and
		// next do nothing.
		if (!isSaved) {
			Constants.saveGameData(true);
			isSaved = true;
		}

		// While offline the fetched flags stay set, so the rebuild happens on the first frame
		// after the connection returns.
		if (CricketGameActivity.checkInternetConnection()) {
			// The size test also admits an empty list, so a fetch that returned nothing still
			// replaces the loading row with an empty pane.
			if (IS_GLOBAL_DATA_FETCHED && GloblesArrayList.size() >= 0) {
				System.out.println("torranix: update() ======== "
						+ GloblesArrayList.size());

				ScrollableContainer scroll_container_globalScore = (ScrollableContainer) Util
						.findControl(MenuHandler.getInstance()
								.getQuickplay_resultMenuContainer(),
								99);
				scroll_container_globalScore.removeAll();
				scroll_container_globalScore
						.setBorderThickness(0);

				for (int i = 0; i < GloblesArrayList.size(); i++) {
					FriendsAndGloble friendsAndGloble = GloblesArrayList
							.get(i);
					scroll_container_globalScore
							.addChildren(friendsAndGloble);
					friendsAndGloble.init();

				}
				// setGlobalLeaderboard empties the container and adds the same entries again
				// before realigning, so the pane ends with one copy of each entry and a fresh
				// layout.
				setGlobalLeaderboard();
				IS_GLOBAL_DATA_FETCHED = false;
				System.out.println("torranix: update() IS_GLOBAL_DATA_FETCHED: "+IS_GLOBAL_DATA_FETCHED);
			}

			// Friends data is shown only for fb logins; with any other login mode this flag stays
			// set.
			if (IS_FRIEND_DATA_FETCHED
					&& ConstantsTorranix.USER_PROFILE.getUserLoginMode()
							.equalsIgnoreCase("fb")) {

				ScrollableContainer scroll_container_friendsScore = (ScrollableContainer) Util
						.findControl(MenuHandler.getInstance()
								.getQuickplay_resultMenuContainer(),
								97);
				scroll_container_friendsScore.removeAll();
				scroll_container_friendsScore
						.setBorderThickness(0);

				for (int i = 0; i < friendsArrayList.size(); i++) {
					FriendsAndGloble friendsAndGloble = friendsArrayList
							.get(i);
					scroll_container_friendsScore
							.addChildren(friendsAndGloble);
					friendsAndGloble.init();
				}

				// As with the global pane, this clears and re-adds the entries and then realigns
				// the menu.
				setFriendsLeaderboard();

				IS_FRIEND_DATA_FETCHED = false;
			}
		}

	}

	
	/**
	 * Draws a translucent overlay at alpha 160. Over it come the menu container and not-out stars,
	 * scaled by 1.1 about the screen centre, then the buttons and, during the first-time flow, a
	 * hand hint over the home button.
	 */
	public void paint(Canvas c, Paint paintObject) {
		paintObject.setAlpha(0xff);
		
		Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());
		
		c.save();
		// The pivot is the screen centre, so on a 1280 by 800 screen the point 640,400 stays put
		// and everything else moves outward by 10 percent; the stars are drawn inside the same
		// transform so they stay beside their score controls.
		c.scale(1.1f, 1.1f, (Constants.SCREEN_WIDTH>>1), (Constants.SCREEN_HEIGHT>>1));
		MenuHandler.getInstance().getQuickplay_resultMenuContainer().paintUI(c, paintObject);
		
		// Stars use ARIAL_B colour 24 and appear only for batsmen whose out flag is false.
		for (int i = 0; i < userBatsManIds.length; i++) {
			if(!isUserBatsManOut[i]){
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(c, "*", userBatsManStarActualXY[i][0],  userBatsManStarActualXY[i][1], 0, paintObject);			
			}
			if(!isOppBatsManOut[i]){
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(c, "*", OppBatsManStarActualXY[i][0],  OppBatsManStarActualXY[i][1], 0, paintObject);			
			}		
		}
		// Restoring here leaves the buttons and the hand hint unscaled, which matches
		// onButtonReleased, because that method hit-tests raw pointer coordinates.
		c.restore();

		// buttons are painted unscaled
		paintButtons(c, paintObject);
		// The hand hint appears outside mode 2 during the first-time flow when exactly one match
		// has been played; under the same condition reset disables the next button, so only home
		// can be used.
		if (Constants.CURRENT_PLAY_MODE_STATE != 2) {

			if (FtueManager.getInstance().isFtueOn()
					&& FtueManager.getInstance().getMatchesPlayed() == 1) {
				int blockX = leftButton.getButtonX();
				int blockY = leftButton.getButtonY();
				int blockWidth = leftButton.getButtonW();
				int blockHeight = leftButton.getButtonH();
				FtueManager.getInstance().paintHandAnimFromOutside(c, paintObject, blockX, blockY, blockWidth, blockHeight, 3);
			}
		}
		
		
	}

	/**
	 * Each touch event goes to the menu container first; press and release then go on to the two
	 * buttons.
	 */
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getQuickplay_resultMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getQuickplay_resultMenuContainer().pointerDragged(x, y);
	}

	/**
	 * A release over a button runs its action after the container has handled the release.
	 */
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getQuickplay_resultMenuContainer().pointerReleased(x, y);
		onButtonReleased(x, y);
	}
	/**
	 * Builds the screen. It clears the calculation flag, places the buttons and takes animation 5
	 * of the score-effect group for the panels. It then loads the menu layout, authored at 1280 by
	 * 800 and scaled to the screen, and applies colours and texts. It must run before reset, which
	 * reads the controls installed here.
	 */
	public void load() {
			isAllCalulationOver = false;
			loadButtons();
			bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
		try {
			// Font resource 0 and an empty image resource 0 are registered only while
			// loadContainer runs and are cleared right after it.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setQuickplay_resultMenuContainer(
					Util.loadContainer(GTantra.getFileByteData(
							"/Quick_ResultMenu.menuex",
									CricketGameActivity.getInstance()), 1280, 800,
							Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();

		 // Control 1 gets width weight 84 and height weight 62 before the final realign.
		 Control title = Util.findControl(MenuHandler
				.getInstance().getQuickplay_resultMenuContainer(), 1);
		title.setWidthWeight(84);
		title.setHeightWeight(62);

		// Background colors for all containers except Main container
		int containerId[][] = new int[][] { 
				{17, 16777215}, 
				{21, 16777215},
				{25, 16777215},
				{29, -3380},
				{33, -3380},
				{37, -3380}, 
				{46, 16777215},
				{50, 16777215},							
				{54, 16777215},
				{59, -4466189},
				{63, -4466189},
				{67, -4466189},
				};

		// Each table row pairs a control id with a colour that becomes both its normal and
		// selected background, and both border colours are set to -1.
		for (int i = 0; i < containerId.length; i++) {
			
			Control c = Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
							containerId[i][0]);
			c.setBgColor(containerId[i][1]);
			c.setSelectionBgColor(containerId[i][1]);
			c.setBorderColor(-1);
			c.setSelectionBorderColor(-1);
		}

		// Controls 4 and 8 share one background colour with bgType 2, and controls 5 and 9 share
		// another; each keeps the same colour when selected.
		Control c = Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 4);
		c.setBgColor(-13288085);
		c.setSelectionBgColor(-13288085);
		c.setBorderColor(-1);
		c.setSelectionBorderColor(-1);
		c.setBgType(2);

		c = Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				5);
		c.setBgColor(-1879048192);
		c.setSelectionBgColor(-1879048192);
		c.setBorderColor(-1);
		c.setSelectionBorderColor(-1);

		c = Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 8);
		c.setBgColor(-13288085);
		c.setSelectionBgColor(-13288085);
		c.setBorderColor(-1);
		c.setSelectionBorderColor(-1);
		c.setBgType(2);

		c = Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				9);
		c.setBgColor(-1879048192);
		c.setSelectionBgColor(-1879048192);
		c.setBorderColor(-1);
		c.setSelectionBorderColor(-1);

		// All textcontrols

		TextControl textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				87);

		// The header starts as CHALLENGE_COMPLETE; on every reset setText replaces it with the
		// won, lost or draw text.
		textControl.setPallate(49);
		textControl.setSelectionPallate(49);
		textControl.setText(StringConstant.CHALLENGE_COMPLETE);

		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				6);

		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.MATCH_SUMMARY);

		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				77);

		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.LEADERBOARD);
		
		// Control 89 is detached from container 88 so it takes no place in that layout, and the
		// realign below recomputes positions without it.
		Container MATCH_SUMMARY_MAIN_CONTAINER = (Container) Util.findControl(
				MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				88);

		Control LEADER_BOARD_TAB_SCROLL_CONTAINER = Util.findControl(
				MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				89);

		MATCH_SUMMARY_MAIN_CONTAINER
				.removeChildren(LEADER_BOARD_TAB_SCROLL_CONTAINER);

		Util.reallignContainer(MenuHandler.getInstance().getQuickplay_resultMenuContainer());
	}

	/**
	 * Drops the container from MenuHandler; load must run again before reset, paint or any touch
	 * handling, because all of them use that container.
	 */
	public void unload() {
		MenuHandler.getInstance().setQuickplay_resultMenuContainer(null);
	}

	/**
	 * Recomputes the result for the finished match in a fixed order. calculateResult sets isWon,
	 * isDraw and bonusPoint, sendResult passes them to the tour or challenge, setText fills the
	 * controls and setValues resets the leaderboards. When the engine's previous state was 40 none
	 * of this runs, and the last result stays on screen.
	 */
	public void reset() {
		if (WorldOfCricketEngine
				.getWorldOfCricketEnginePreveousState() != 40) {
			
			Constants.saveEnabledFromResultMenu = true;
			isAllCalulationOver = false;
			// Sound is stopped both before the calculation and again right before sound 0 starts.
			SoundManager.getInstance().stopSoundAndMusic(false);
			calculateResult();
			sendResult();
			// Cleared after sendResult so that the next update saves what the tour now holds.
			isSaved = false;
			setText();

			setValues();
			
			// Marks the current match with status 2 once the result text is in place.
			WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(2);
			
			// Re-enabled on every reset so that a disable from an earlier first-time flow does not
			// carry over.
			rightButton.setDisabled(false);
			if (Constants.CURRENT_PLAY_MODE_STATE != 2) {

				if (FtueManager.getInstance().isFtueOn()
						&& FtueManager.getInstance().getMatchesPlayed() == 1) {					
					rightButton.setDisabled(true);					
				}
			}			
			
			// Realigned after all texts have changed so that controls fit the new strings; only
			// then is the calculation flag raised.
			Util.reallignContainer(MenuHandler.getInstance().getQuickplay_resultMenuContainer());
			isAllCalulationOver = true;
			
			SoundManager.getInstance().stopSoundAndMusic(false);
			SoundManager.getInstance().playSound(0);
		}
		
	}

	
	/**
	 * Works out win, draw and bonus point from the run totals, then sends the match summary and
	 * the current inning's shot statistics to analytics. In mode 2 the opponent total is the
	 * user's target minus one: target 151 gives 150, so a score of 151 wins and a score of 150
	 * counts as both a draw and a win.
	 */
	private void calculateResult() {
		bonusPoint = 0;
		int userRuns = 0;
		int OppRuns = 0;
		int userWicket = 0;
		int oppWicket = 0;
		
		isWon = false;
		isDraw = false;
	
		if(Constants.CURRENT_PLAY_MODE_STATE == 2){
			userRuns = WorldOfCricketEngine
					.getInstance().getCurrentMatch().getUserInning().getRuns();
			OppRuns = (WorldOfCricketEngine
					.getInstance().getCurrentMatch().getUserInning().getTarget()) - 1;
		}else {
			userRuns = WorldOfCricketEngine
					.getInstance().getCurrentMatch().getUserInning().getRuns();
			OppRuns = WorldOfCricketEngine
					.getInstance().getCurrentMatch().getOpponentInning().getRuns();
		}
		
		
		userWicket = WorldOfCricketEngine
				.getInstance().getCurrentMatch().getUserInning().getWickets();
		oppWicket = WorldOfCricketEngine
				.getInstance().getCurrentMatch().getOpponentInning().getWickets();

		if (userRuns == OppRuns) {
			isDraw = true;

		}
		isdraw = isDraw;
		// Uses >= so that a tie sets isWon too; setText later shows the draw text because its
		// isdraw check comes last.
		if (userRuns >= OppRuns) {
			isWon = true;
			
			// Called on every win, whatever the play mode.
			WorldOfCricketAchievement.onFirstChallengeWin();
		}

		if (isWon) {
			// The bonus needs a margin of a quarter of the loser's runs, rounded down by the
			// shift: 150 against 120 gives 120 + 30 = 150, so bonus 1, while 149 gives 0. A tie
			// below 4 runs also earns it, because a quarter of such a total rounds to 0.
			if (userRuns >= OppRuns + (OppRuns >> 2))
				bonusPoint = 1;
		} else {
			// Same rule when the opponent wins, measured against the user's runs.
			if (OppRuns >= userRuns + (userRuns >> 2))
				bonusPoint = 1;
		}
				if (isWon) {
					CustomAnalytics.matchWon(FlurryAnalyticsData.getInstance().getMatchesPlayed(), 
								 CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE), 												 
								 PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
								 FtueManager.getInstance().isFtueHighStatus(),
								 WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),						
								 userRuns,	
								 OppRuns,
								 WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(),
								 WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix()

							   );
				}
				else {
					// Unlike matchWon, these run arguments come straight from both innings, so in
					// mode 2 the opponent figure is that inning's runs rather than the target
					// minus one.
					CustomAnalytics.matchLost(FlurryAnalyticsData.getInstance().getMatchesPlayed(), 
							CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE), 
							 PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),	
							 FtueManager.getInstance().isFtueHighStatus(),
							 WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),						
							 WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),	
							 WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(),
							 WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(),
							 WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix());
				}	
				
				CustomAnalytics.matchCompleted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), 
											 CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE), 
											 PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
											 FtueManager.getInstance().isFtueHighStatus(),
											 WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),						
											 WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),	
											 WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(),
											 isWon
				                             );
				
				// The shot and extras counters come from whichever inning the engine holds as
				// current, not from a chosen side.
				CustomAnalytics.EndOfInnings(
											 Constants.CURRENT_PLAY_MODE_STATE, 
					                         CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),
					                         WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId(),
					                 
					                         FlurryAnalyticsData.getInstance().getMatchesPlayed(), //matchnNo
					                		 WorldOfCricketEngine.getInstance().getCurrentInning().isBatting(), 
					                		 
					                		 WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls(),
					                		 WorldOfCricketEngine.getInstance().getCurrentInning().getRuns(),
					                		 WorldOfCricketEngine.getInstance().getCurrentInning().getWickets(),
					                         WorldOfCricketEngine.getInstance().getCurrentInning().getTotalFour(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getTotalSix(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getVeryEarlyShot(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getEarlyShot(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getPerfectShot(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getLateShot(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getVeryLateShot(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getMissedShot(),
					                	     WorldOfCricketEngine.getInstance().getCurrentInning().getWrongShot());
				
				// Reports run and wicket totals for both sides with the result, the play mode and
				// the tournament or challenge id.
				CustomAnalytics.MatchResult(userRuns, OppRuns, userWicket, oppWicket,
						                   isWon, 
				                           Constants.CURRENT_PLAY_MODE_STATE, 
					                       CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),          
					                       2);
	}

	/**
	 * Fills every result control from the current match. The rows and panels named user follow the
	 * side that batted first, as isUserFirstBatting reports, so when the user batted second they
	 * read the opponent inning and team. It also writes the header and margin texts and computes
	 * the not-out star positions, so it needs the loaded container and the flags set by
	 * calculateResult.
	 */
	private void setText() {

		PlayingPlayer userBatsman, userBatsman2, userBatsman3;
		int userWicket;
		PlayingPlayer oppBatsman, oppBatsman2, oppBatsman3;
		int oppWicket;
		
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
			// Row 1 comes from getTopScoredBatsMan and rows 2 and 3 from indexes 1 and 2 of
			// getSortedBatsman_wrt_Score, so each of these lists must hold at least three players
			// or get throws.
			userBatsman = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			userBatsman2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			userBatsman3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
			userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			
			oppBatsman = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			oppBatsman2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			oppBatsman3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
			oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		}else {
			userBatsman = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
			userBatsman2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			userBatsman3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
			userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
			
			oppBatsman = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
			oppBatsman2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			oppBatsman3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
			oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
		}
		
		userBatsManValues[0][0] = userBatsman.getName();
		userBatsManValues[0][1] = userBatsman.getRunsScored() + "";
		isUserBatsManOut[0] = userBatsman.IsOut();
		
		userBatsManValues[1][0] = userBatsman2.getName();
		userBatsManValues[1][1] = userBatsman2.getRunsScored() + "";
		isUserBatsManOut[1] = userBatsman2.IsOut();
		
		// With no wicket down, row 3 is blanked and flagged out so that paint draws no star for
		// it.
		if (userWicket > 0) {
			userBatsManValues[2][0] = userBatsman3.getName();
			userBatsManValues[2][1] = userBatsman3.getRunsScored() + "";
			isUserBatsManOut[2] = userBatsman3.IsOut();
		} else {
			userBatsManValues[2][0] = " ";
			userBatsManValues[2][1] = " ";
			isUserBatsManOut[2] = true;
		}
		
		oppBatsManValues[0][0] = oppBatsman.getName();
		oppBatsManValues[0][1] = oppBatsman.getRunsScored() + "";
		isOppBatsManOut[0] = oppBatsman.IsOut(); 

		oppBatsManValues[1][0] = oppBatsman2.getName();
		oppBatsManValues[1][1] = oppBatsman2.getRunsScored() + "";
		isOppBatsManOut[1] = oppBatsman2.IsOut();
		
		if (oppWicket > 0) {
			oppBatsManValues[2][0] = oppBatsman3.getName();
			oppBatsManValues[2][1] = oppBatsman3.getRunsScored() + "";
			isOppBatsManOut[2] = oppBatsman3.IsOut();
		} else {
			oppBatsManValues[2][0] = " ";
			oppBatsManValues[2][1] = " ";
			isOppBatsManOut[2] = true;
		}
		
		PlayingPlayer userBaller, userBaller2, userBaller3;
		PlayingPlayer oppBaller, oppBaller2, oppBaller3;
		
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
			// Bowlers follow the same first-batting rule, and all three bowler rows are filled
			// without a wicket check, so the bowler lists also need at least three entries.
			userBaller = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			userBaller2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			userBaller3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);
			
			oppBaller = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			oppBaller2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			oppBaller3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);
		}else {
			userBaller = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
			userBaller2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			userBaller3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);
			
			oppBaller = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
			oppBaller2 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			oppBaller3 = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);
		}
		
		
		userBallerValues[0][0] = userBaller.getName();
		// Figures are wickets then runs, so 3 wickets for 54 runs gives 3-54.
		userBallerValues[0][1] = userBaller.getWicketTaken() + "-" + userBaller.getRunsGiven();
		
		userBallerValues[1][0] = userBaller2.getName();
		userBallerValues[1][1] = userBaller2.getWicketTaken() + "-" + userBaller2.getRunsGiven();
		
		userBallerValues[2][0] = userBaller3.getName();
		userBallerValues[2][1] = userBaller3.getWicketTaken() + "-" + userBaller3.getRunsGiven();
		
		oppBallerValues[0][0] = oppBaller.getName();
		oppBallerValues[0][1] = oppBaller.getWicketTaken() + "-" + oppBaller.getRunsGiven();
		
		oppBallerValues[1][0] = oppBaller2.getName();
		oppBallerValues[1][1] = oppBaller2.getWicketTaken() + "-" + oppBaller2.getRunsGiven();
		
		oppBallerValues[2][0] = oppBaller3.getName();
		oppBallerValues[2][1] = oppBaller3.getWicketTaken() + "-" + oppBaller3.getRunsGiven();
		
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			
			// With 19 overs thrown and a ball counter of 3, this gives 19.3, a space and
			// StringConstant.OVERS.
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "."
									 + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " "
									 + StringConstant.OVERS;
			opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "."
									 + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " "
									 + StringConstant.OVERS;
			
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/"
			                + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets(); 
			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/"
			        + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		}else {
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
			
			opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "."
									 + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " "
									 + StringConstant.OVERS;
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "."
									 + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " "
									 + StringConstant.OVERS;
			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/"
			                + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets(); 
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/"
			        + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		}
		
		
		TextControl textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
				87);

		textControl.setPallate(49);
		textControl.setSelectionPallate(49);

		// The header shows won or lost according to isWon, then the draw text when isdraw is set,
		// so a tie, which also sets isWon, shows the draw text.
		if (isWon) {
			textControl.setText(StringConstant.MATCH_WON);
		} else {
			textControl.setText(StringConstant.MATCH_LOST);
		}
		
		if(isdraw){
			textControl.setText(StringConstant.MATCH_DRAW);
		}
		
		
		// Each of the three rows writes eight controls, the name and score or figures for both
		// sides' batsmen and bowlers, all in ARIAL_N with pallet 82 and upper-case text.
		for (int i = 0; i < userBatsManIds.length; i++) {
			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
					userBatsManIds[i][0]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBatsManValues[i][0]
					.toUpperCase());

			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
					userBatsManIds[i][1]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBatsManValues[i][1]
					.toUpperCase());

			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
					oppBatsManIds[i][0]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBatsManValues[i][0]
					.toUpperCase());

			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
					oppBatsManIds[i][1]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBatsManValues[i][1]
					.toUpperCase());

			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
					userBallerIds[i][0]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBallerValues[i][0]
					.toUpperCase());

			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
					userBallerIds[i][1]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBallerValues[i][1]
					.toUpperCase());

			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
					oppBallerIds[i][0]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBallerValues[i][0]
					.toUpperCase());

			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
					oppBallerIds[i][1]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBallerValues[i][1]
					.toUpperCase());
		}

		
		// The margin line uses short country names from the real user and opponent team ids,
		// unlike the panels, which follow batting order.
		String userCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
		String opponentCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
		
		// A winner that batted first wins by runs; a winner that batted second wins by the wickets
		// it had left out of 10.
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
			if(isWon){
				// User batted first and won, so the margin is the run difference: 180 against 150
				// reads as the user's short name, WON_BY, 30 and RUNS.
				int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
				
				textControl = (TextControl) Util.findControl(
						MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
						7);

				textControl.setPallate(27);
				textControl.setSelectionPallate(27);
				// For Hindi or Marathi the margin comes before the se_jit_gaya phrase and WON_BY
				// is left out.
				if(Constants.Hindi_Marathi_Selected()){
					textControl.setText(userCountryName + " "
						+ ((Math.abs(userRuns - oppRuns))) + " " + StringConstant.RUNS +" "+StringConstant.se_jit_gaya);
				}else{
					textControl.setText(userCountryName + " "
							+ StringConstant.WON_BY + " "
							+ ((Math.abs(userRuns - oppRuns))) + " " + StringConstant.RUNS);	
				}
				
				// A tie blanks the margin line, here and in the three branches below.
				if(isdraw){
					textControl.setText(" ");
				}				
			}else {
				// User batted first and lost, so the opponent chased, and the margin is 10 minus
				// the opponent's wickets: 2 down gives 8 and WICKET.
				oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
				textControl = (TextControl) Util.findControl(
						MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
						7);

				textControl.setPallate(27);
				textControl.setSelectionPallate(27);
				if(Constants.Hindi_Marathi_Selected()){
					textControl.setText( opponentCountryName + " "
								+ (Math.abs(10 - oppWicket)) + " "
								+ StringConstant.WICKET + " "+StringConstant.se_jit_gaya);
				}else {
					textControl.setText( opponentCountryName + " "
							+ StringConstant.WON_BY + " "
							+ (Math.abs(10 - oppWicket)) + " "
							+ StringConstant.WICKET);
				}
				
				if(isdraw){
					textControl.setText(" ");
				}
				
			}
			
		}else {
			if(isWon){
				// User chased and won, so the margin is 10 minus the user's wickets: 4 down gives
				// 6.
				userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
				textControl = (TextControl) Util.findControl(
						MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
						7);

				textControl.setPallate(27);
				textControl.setSelectionPallate(27);
				if(Constants.Hindi_Marathi_Selected()){
					textControl.setText(userCountryName + " "
						+ (Math.abs(10 - userWicket)) + " "
						+ StringConstant.WICKET + " "+StringConstant.se_jit_gaya);
				}else{
					textControl.setText(userCountryName + " "
						+ StringConstant.WON_BY + " "
						+ (Math.abs(10 - userWicket)) + " "
						+ StringConstant.WICKET);
				}
				
				if(isdraw){
					textControl.setText(" ");
				}
				
			}else {
				// User chased and lost, so the opponent wins by the run difference.
				int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
				textControl = (TextControl) Util.findControl(
						MenuHandler.getInstance().getQuickplay_resultMenuContainer(),
						7);

				textControl.setPallate(27);
				textControl.setSelectionPallate(27);
				if(Constants.Hindi_Marathi_Selected()){
					textControl.setText( opponentCountryName + " "
								+ ((Math.abs(userRuns - oppRuns))) + " " + StringConstant.RUNS + " "+StringConstant.se_jit_gaya);
				}else{
					textControl.setText( opponentCountryName + " "
							+ StringConstant.WON_BY + " "
							+ ((Math.abs(userRuns - oppRuns))) + " " + StringConstant.RUNS);
				}
				
				if(isdraw){
					textControl.setText(" ");
				}
			}	
		}
		
		// for calculating * start position
		Constants.ARIAL_B.setColor(47);					
		// Star size is measured once in ARIAL_B. Each star sits right of its score control by a
		// sixteenth of the star width and half a star height above the control's top: a score
		// control at x 400 with width 60 and a 32-pixel-wide star puts the star at x 462.
		int startX = 0, startY = 0;
		int starHeight = Constants.ARIAL_B.getStringHeight("*");
		int starWidth = Constants.ARIAL_B.getStringWidth("*");
		
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl controlText = (TextControl) Util.findControl(MenuHandler
					.getInstance().getQuickplay_resultMenuContainer(),
					userBatsManIds[i][1]);

			startX = Util.getActualX(controlText) + controlText.getWidth() + (starWidth>>4);
			startY = Util.getActualY(controlText) - ( starHeight>>1);
			
			userBatsManStarActualXY[i][0] = startX;
			userBatsManStarActualXY[i][1] = startY;
			controlText = (TextControl) Util.findControl(MenuHandler
					.getInstance().getQuickplay_resultMenuContainer(),
					oppBatsManIds[i][1]);

			startX = Util.getActualX(controlText) + controlText.getWidth() + (starWidth>>4);
			startY = Util.getActualY(controlText) - ( starHeight>>1);
			
			OppBatsManStarActualXY[i][0] = startX;
			OppBatsManStarActualXY[i][1] = startY;
		
		}
		Util.reallignContainer(MenuHandler.getInstance().getQuickplay_resultMenuContainer());
	}

	
	/**
	 * Draws a custom control chosen by id. Ids 41 and 43 draw the two team panels, 72 to 74 the
	 * objective stars and 80, 82 and 85 the tick marks, each tied to index 0, 1 or 2 of
	 * isObjectiveAchieved. Any other id draws nothing.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier,int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {
		case 41:
			// On lres the panel is drawn under an extra 0.85 scale about the origin, which also
			// scales x and y, so a panel at x 200 lands at 170.
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
				c.restore();
			}else{
				paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);		
			}
			break;
		case 43:
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
				c.restore();
			}else{
				paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
			}
			break;
		case 72:
			paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[0], paintObject);
			break;
		case 73:
			paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[1], paintObject);
			break;
		case 74:
			paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[2], paintObject);
			break;				
		case 80:
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[0], paintObject);	
			break;
		case 82:
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[1], paintObject);	
			break;		
		case 85:
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[2], paintObject);
			break;
		
		default:
			break;
		}
	}

	/**
	 * Draws the second-batting team's panel: frame 1 of bgAnim, then the flag, country name, overs
	 * and score, each placed from the score-effect collision rectangles offset by x and y. bgAnim
	 * must already be set by load and the strings filled by setText.
	 */
	private void paintOpponentBg(Canvas c, int x, int y, int prefferedWidth,
			int prefferedHeight, Paint paintObject) {
		bgAnim.paintScane(c, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);

		// The flag is centred in the flag rectangle at a rescale of 30: with rectangle x 10,
		// rectangle width 100, flag width 60 and panel x 200, newX is 200 + 10 + 20 = 230.
		int newX = 0, newY = 0, textX = 0;

		// //---------------- FLAG POSITION-----------------------------
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
				+ x+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30))>>1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
				+ y+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30))>>1);
		//DRAW FLAG
		GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(opponentTeamID), newX, newY, 0, true,
				30.0f, paintObject);

		// ------------------------COUNTRY NAME-----------------------
		Constants.ARIAL_B.setColor(11);

		// //---------------- FLAG NAME POSITION-----------------------------
		// used for name
		textX = newX
				+ (GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding);
		// The name starts right of the flag by the flag width plus textPadding and is centred
		// vertically in the name rectangle; its x does not use that rectangle's own x.
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
				+ y  + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName))>>1);

		Constants.ARIAL_B.drawString(c, opponentTeamCountryName,
				textX, newY, 0, paintObject);

		// ------------------------ OVER TEXT-----------------------
		Constants.ARIAL_B.setColor(44);
		
		// //---------------- OVERS POSITION-----------------------------
		textX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B
						.getStringWidth(opponentTeamOvers))>>1);
		// Overs and score are centred both ways in their rectangles by halving the leftover space
		// with >>1.
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamOvers))>>1);

		Constants.ARIAL_B.drawString(c, opponentTeamOvers, textX, newY, 0,
				paintObject);

		// ------------------------SCORE-----------------------
		Constants.ARIAL_B.setColor(11);
	
		// //---------------- SCORE POSITION-----------------------------
		textX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B
						.getStringWidth(opponentTeamScore) )>>1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamScore) )>>1);

		Constants.ARIAL_B.drawString(c, opponentTeamScore, textX, newY, 0,
				paintObject);

	}

	/**
	 * Same layout as paintOpponentBg for the first-batting team, using background frame 0 and
	 * drawing the flag with the HD paint.
	 */
	private void paintUserBg(Canvas c, int x, int y, int prefferedWidth,
			int prefferedHeight, Paint paintObject) {

		bgAnim.paintScane(c, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP,paintObject);

		int newX = 0, newY = 0, textX = 0;

		// //---------------- FLAG POSITION-----------------------------
		newX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
				+ x+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30))>>1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
				+ y+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30))>>1);
		GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userTeamId), newX, newY, 0, true,
				30.0f, Tinter.getInstance().getHdPaint());
		
		// ------------------------COUNTRY NAME-----------------------
		
		Constants.ARIAL_B.setColor(11);

		// //---------------- NAME POSITION-----------------------------
		textX = newX
				+ (GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
				+ y  + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName))>>1);

		Constants.ARIAL_B.drawString(c, userTeamCountryName,
				textX, newY, 0, paintObject);

		// ------------------------ OVER TEXT-----------------------
		Constants.ARIAL_B.setColor(44);
		
		// //---------------- OVERS POSITION-----------------------------
		textX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B
						.getStringWidth(userTeamOvers))>>1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamOvers))>>1);

		Constants.ARIAL_B.drawString(c, userTeamOvers, textX, newY, 0,
				paintObject);

		// ------------------------SCORE-----------------------
		Constants.ARIAL_B.setColor(11);
	
		// //---------------- SCORE POSITION-----------------------------
		textX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + x
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B
						.getStringWidth(userTeamScore) )>>1);
		newY = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + y
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamScore) )>>1);

		Constants.ARIAL_B.drawString(c, userTeamScore, textX, newY, 0,
				paintObject);

	}
	
	/**
	 * Centres the star frame in the given box, using frame 11's size for both frames.
	 */
	private void paintStar(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved, Paint paintObject) {

		// frame 10: achieved star, frame 11: not achieved star
		int iconX = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG
				.getFrameWidth(11))
				>>1);
		int iconY = y
				+ ((prefferedHeight - GGHandler.SMALL_ICON_GG
						.getFrameHeight(11))
						>>1);
		if(isObjectiveAchieved){
			GGHandler.SMALL_ICON_GG
				.DrawFrame(
						c,
						10,
						iconX,
						iconY,
						0, Tinter.getInstance().getHdPaint());
		}else{
			GGHandler.SMALL_ICON_GG
			.DrawFrame(
					c,
					11,
					iconX,
					iconY,
					0, Tinter.getInstance().getHdPaint());
		}
	}		

	/**
	 * Same as paintStar for tick frames 12 and 13, centred by frame 12's size and drawn with the
	 * passed paint.
	 */
	private void paintTickMark(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved, Paint paintObject) {

		// frame 12: achieved tick, frame 13: not achieved
		int iconX = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG
				.getFrameWidth(12))
				>>1);
		int iconY = y
				+ ((prefferedHeight - GGHandler.SMALL_ICON_GG
						.getFrameHeight(12))
						>>1);
		if(isObjectiveAchieved){
			GGHandler.SMALL_ICON_GG
				.DrawFrame(
						c,
						12,
						iconX,
						iconY,
						0, paintObject);
		}else{
			GGHandler.SMALL_ICON_GG
			.DrawFrame(
					c,
					13,
					iconX,
					iconY,
					0, paintObject);
		}
	}	
	
	public void OnBackPressed() {
	}
	
	/**
	 * Reports the panel slot height for layout identifier 11111, taken from the background
	 * rectangle. On lres the value goes through getValueAcoordingToScaleFactor with
	 * l_yScaleFactor, the factor paintCustomControl draws with. Every other identifier gets 0.
	 */
	public int getCustomHeight(int identifier, int parentHeight) {
		int result = 0;
		switch (identifier) {
		case 11111:
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				result = (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3],l_yScaleFactor);
			}else{
				result = AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
			}
			
			break;
		}
		return result;
	}
	
	/**
	 * Width counterpart of getCustomHeight, using index 2 of the rectangle and l_xScaleFactor.
	 */
	public int getCustomWidth(int identifier) {
		int result = 0;
		switch (identifier) {
		case 11111:
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				result = (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2],l_xScaleFactor);
			}else{
				result = AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
			}
			
			break;
		}
		return result;
	}
	
	
	/**
	 * Places both buttons btnYPadding above the bottom edge, home btnPadding from the left and
	 * next mirrored on the right: on a 1280-wide screen with 200-wide buttons and a padding of 15,
	 * next starts at x 1065.
	 */
	private void loadButtons() {
		int btnPadding = Util.getScaleValue(15, Constants.xScale);
		int btnYPadding = Util.getScaleValue(2, Constants.yScale);

		int btnW = Constants.BUTTON_BG.getWidth();
		int btnH = Constants.BUTTON_BG.getHeight();
		int btnX = btnPadding;
		int btnY = Constants.SCREEN_HEIGHT - (btnH + btnYPadding);

		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, btnX, btnY, btnW, btnH);

		btnX = Constants.SCREEN_WIDTH - (btnW + btnPadding);
		btnY = Constants.SCREEN_HEIGHT - (btnH + btnYPadding);

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, btnX, btnY, btnW, btnH);
		
	}

	private void paintButtons(Canvas c,  Paint paintObject) {
		leftButton.paint(c, paintObject);
		rightButton.paint(c, paintObject);
	}

	/**
	 * Actions run on release in onButtonReleased; this only hit-tests the buttons, the right one
	 * only when the left misses.
	 */
	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x, y)) {

		} 
	}

	/**
	 * Plays sound 17 on a release over either button, even when the handler then returns early
	 * because the result is not ready.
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
	 * Home navigation, ignored until update has saved and reset has finished. Modes 0 and 3
	 * discard a completed single-match tour and its saved data, then go to state 5 with state 2
	 * queued after load. Other modes save tournament data first.
	 */
	private void OnHomePressed() {
		if (!isSaved || !isAllCalulationOver) {
			return;
		}
		
		if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
			// The cast requires mode 0 to hold a MatchSeriesTour as the current tour; mode 3
			// likewise requires a TestMatchSeriesTour.
			if(((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()
					&& ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1){
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			} else {
				WorldOfCricketCanvas
					.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance()
						.setNextStateToSetAfterLoad(2);
			}

		}
		else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
			if(((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()
					&& ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1){
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			} else {
				WorldOfCricketCanvas
					.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance()
						.setNextStateToSetAfterLoad(2);
			}

		}
		else {
			WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);		
		}
		// Set again after every branch, so each path past the guard ends in state 5.
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	}
	

	/**
	 * Next navigation by mode, behind the same guard as home. In modes 0 and 3 a completed
	 * single-match tour is discarded and state 9 queued, otherwise 19 is queued. Mode 1 saves and
	 * queues 15, mode 2 hands the win flag to ChallengesDeseigner, and other modes do nothing.
	 */
	private void onNextPressed() {
		if (!isSaved || !isAllCalulationOver) {
			return;
		}
		
		switch (Constants.CURRENT_PLAY_MODE_STATE) {
		case 0:
			if(((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()
					&& ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1){
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(9);
			} else {
				WorldOfCricketCanvas
					.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance()
						.setNextStateToSetAfterLoad(19);
			}
			break;

		case 1:
			WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);

			WorldOfCricketCanvas
					.setWorldOfCricketCanvasState(5);
			WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(
					15);
			break;
		case 2:
				ChallengesDeseigner.onNextPressed(isWon);
			break;
			
		case 3:
			if(((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()
					&& ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1){
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(9);
			} else {
				WorldOfCricketCanvas
					.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance()
						.setNextStateToSetAfterLoad(19);
			}
			break;
		}

	}
	
	/**
	 * Reports the outcome to whatever tracks this mode. Mode 0 completes the match series, mode 1
	 * calls onWin or onLoose, and mode 2 calls the challenge win or lose hook; mode 3 and others
	 * report nothing here. It needs calculateResult to have set isWon and bonusPoint first.
	 */
	private void sendResult() {
		
		switch (Constants.CURRENT_PLAY_MODE_STATE) {
		case 0:
			((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).OnComplete(isWon);
			break;
		case 1:
			// Outside tournament states 3 and 4 the tour gets 2 and 0; in those two states it gets
			// 4 and bonusPoint.
			if (Constants.CURRENT_TOURNAMENT_STATE != 3
					&& Constants.CURRENT_TOURNAMENT_STATE != 4) {
				if (isWon){
					WorldOfCricketEngine.getInstance().getCurrentTour().onWin(2,0);
				}
				else
					WorldOfCricketEngine.getInstance().getCurrentTour().onLoose(2,0);
			} else {

				if (isWon)
					WorldOfCricketEngine.getInstance().getCurrentTour().onWin(4, bonusPoint);
				else
					WorldOfCricketEngine.getInstance().getCurrentTour().onLoose(4,bonusPoint);
			}
			break;
			
		case 2:
			if(isWon){
				ChallengesDeseigner.onWin();
			}else {
				ChallengesDeseigner.onLose();
			}
			break;
		}
		
	}
	

	
}
