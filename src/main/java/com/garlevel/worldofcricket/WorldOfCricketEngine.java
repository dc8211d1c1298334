/*
 * Declares the cricket match engine class, which implements the animation, ball-throw, keeper,
 * score and test-button listener interfaces and holds the match's data: batsman, bowler, ball,
 * camera, dial, fielding aids, animations, buttons and scoreboard. Many values are static, so
 * every instance and any class that can reach them share one copy. These include the engine state,
 * the current shot's runs, angle and timing, and the wide and no-ball flags. Per-match objects are
 * instance fields; some are built when the engine is created, and the rest stay null or zero until
 * assigned.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.accessories.CompressionUtils;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.GameplayFPSChecker;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.ai.BallVaritionAI;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.ShotGridDetails;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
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
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.umpire.Umpire;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.DataFormatException;

/**
 * Suppresses Android lint warnings, for the whole class, about calls to APIs newer than the app's
 * minimum SDK level.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener,
		ThrowBallListener, TestButtonListener,KeeparListener ,ScoreListener{

	/**
	 * Static, so one reference is shared by all engine instances; it is private, so only code
	 * inside this class can read or set it.
	 */
	private static WorldOfCricketEngine myGameEngine;
	
	public static boolean IS_LOADED_FIRST_TIME = false;
	long timeFirstTimeBatsman;
	//STATE
	private static int worldOfCricketEngineState = 0;
	/**
	 * Package-private and static, unlike the private current state, so other classes in this
	 * package can read or change it directly.
	 */
	static int worldOfCricketEnginePreveousState;
	private int batsmanInfoShowTime = 0;
	
	/**
	 * These per-shot values are public and static, so any class can read or overwrite them without
	 * a reference to an engine.
	 */
	public static int currentShotRuns = 0;
	public static int currentShotAngle = 0;
	public static String currentTimimng = "";
	public static boolean isCurrentWicket = false;
	public static int currentShotPlayermovement = 0;

	//help required
	public static boolean enablebBatsmanMovementHelp = false;
	public static boolean enableRunnerHelp = false;
	public static boolean enableSelectTipPointHelp = false;

	//IFDEF DEBUG

	public static int HARD_CODED_BOWLING_GRID = -1;

	/**
	 * The debug switches below are plain public statics that default to false, or to -1 for the
	 * int ones, so they change behaviour only where code reads them after they are set at runtime.
	 */
	public static boolean PAINT_COLLISION_GRID = false;

	public static boolean BLINK_BATSMAN_COLLISION_GRID = false;

	public static boolean DRAW_BOWLER_POSITIONS = false;

	public static int HARD_CODED_SHOT = -1;

	public static boolean SORT_BATSMAN = false;
	public static boolean SORT_BATSMAN_WRT_SCORE = false;
	public static boolean SORT_BATSMAN_WRT_SKILL = false;
	public static boolean SORT_BOWLER_WRT_SCORE = false;
	public static boolean SORT_BOWLER_WRT_SKILL = false;
	//ENDIF
	
	public static boolean isWideBall = false;
	public static boolean isSuperWideBall = false;
	public static boolean isNoBall = false;

	/**
	 * Static, so the flag is shared by all engine instances and keeps its value when a new engine
	 * object is created.
	 */
	public  static boolean isInit = false;

	/**
	 * One Matrix is created when the class loads and is shared by every engine instance, so any
	 * transform left on it carries over to the next code that uses it.
	 */
	static Matrix matrix = new Matrix();
	/**
	 * Not final, so any class can reassign this name at runtime.
	 */
	public static String RMS_TOURNAMENT = "appon_tournament";

	public int ballClickedX;
	public int ballClickedY;
	private int ballCrossingBatsmanX;
	private int ballCrossingBatsmanY;
	private int ballHitX;
	private int ballHitY;
	
	private int thetaCap = 57;

	// Batsman
	Batsman batsman;

	// Camera
	Camera camera = new Camera();

	// Ball
	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);

	// Bowler
	BowlerEngine bowlerEngine=new BowlerEngine();

	// Dial
	Dial dial = new Dial();

	int playerPositionMapX; 
	int playerPositionMapY; 
	int playerPositionMapScaledX;
	int playerPositionMapScaledY;
	int currentFPS;

	/**
	 * Uses the animlib Point type. The simple name Point in this file refers to the effectengine
	 * class, so this one is written fully qualified.
	 */
	ArrayList<com.garlevel.animlib.util.Point> projectedPoints = new ArrayList<com.garlevel.animlib.util.Point>();

	Tour currentTour = null;
	float initialX;
	Point pointPosition = null;
	PlayingPlayer runsStrikeBatsman;
	private int tipX;
	private int tipY;
	int legAllowedPitchArea = 110;
	int offAllowedPitchArea = 190;
	private int internalState = 0;
	/**
	 * Created empty along with the engine, unlike searchList, anglesShots and shortListed further
	 * down, which stay null until assigned.
	 */
	ArrayList<BatsmanHittingShots> availableShots = new ArrayList<>();
	/**
	 * Both shot arrays have 56 slots, so an index valid for one is valid for the other. Every slot
	 * starts null until an animation is stored in it.
	 */
	GAnim[] leftShots = new GAnim[56];
	GAnim[] rightShots = new GAnim[56];
	int batsmanGridPosY;
	private double zoomValue = 100;
	private double timeToZoom = 500;
	private double zoomValueBall = 0;

	// ANimations
	GAnim leftEntryAnim;
	GAnim rightEntryAnim;
	GAnim leftEntryAnim1;
	GAnim rightEntryAnim1;
	ENAnimation redDirectionArrow;
	ENAnimation redDirectionArrowSmall;
	ENAnimation bowlingDirectionArrow;
	ENAnimation directionMarker;

	ENAnimation pitchMarker;
	ENAnimation pitchMarkerAtBowling;
	ENAnimation pitchInvalidMarkerAtBowling;
	ENAnimation pitchMarkerEntry;
	ENAnimation pitchMarkerExit;
	ENAnimation batsmanMoveArrow;

	ENAnimation pitchPointAnimatedArrow;

	ENAnimationGroup transitionAnims;

	// Buttons
	GameButtonManager gameButtons = new GameButtonManager();

	CollisionDecision batCollision = new CollisionDecision();

	private int currentStumpAnim = 4;
	boolean hasGoneForSixFour = false;
	private int DEFAULT_SHOT_ID = 0;
	ChallangeWonMessage challangeWonMsg = new ChallangeWonMessage();
	VarTrail trailObject = new VarTrail(30);
	BattingAI battingAI = new BattingAI();
	boolean aiGoingForNoBall = false;
	boolean transitionBackAnim = false;
	int transitionAnimId = 0;
	boolean isStartTheTransitionAnim = false;
	public int initialProjectedGrid = 0;
	int testX[] = new int[4];
	int testY[] = new int[4];
	int testcolors[] = new int[] { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };
	WorldOfCricketBall gridDetectionBall = new WorldOfCricketBall();
	/**
	 * Fully qualified for the same reason as projectedPoints, since Point alone names the
	 * effectengine class here.
	 */
	com.garlevel.animlib.util.Point collisionPoint = new com.garlevel.animlib.util.Point();
	private int currentGrid = -1;
	WorldOfCricketBall b = new WorldOfCricketBall();
	WorldOfCricketBall wb = new WorldOfCricketBall();
	WorldOfCricketBall lbw = new WorldOfCricketBall();
	int _time = 0;
	WorldOfCricketBall initalProjectionBall = new WorldOfCricketBall();
	private boolean enableLBWCheck = false;
	long time = System.currentTimeMillis();
	private boolean isOverCompleted = false;
	private boolean isAllOverCompleted = false;
	private boolean isLostWicket = false;
	private boolean isFirstPhaseOver = false;
	BowlerSideSelect bowlerSideSelect = new BowlerSideSelect();
	BowlerPitchPointSelect bowlerPitchPointSelect = new BowlerPitchPointSelect();
	FieldDial fieldDial = new FieldDial();
	BatsmanMovementHelp batsmanMoevementHelper = new BatsmanMovementHelp();
	int dirXPadding = com.garlevel.miniframework.Util.getScaleValue(20, Constants.xScale);
	boolean blinkDirection = false;
	long timerToBlink = 0;
	int angleToBlink = -1;
	HintAngleDirection hintAngleDirection = new HintAngleDirection();
	/**
	 * Android path effect that draws strokes as alternating dashes and gaps once it is set on a
	 * Paint.
	 */
	DashPathEffect dottedLine = new DashPathEffect(new float[] {10, 10}, 5);
	public long battingAITimeToShoot = -1;
	int fieldDragX = 0;
	int fieldDragY = 0;
	int fieldDragShiftX = 0;
	int fieldDragShiftY = 0;

	// Stumps
	ENAnimationGroup stumpsAnimations;
	/**
	 * Built eagerly with the engine, while tilesGT stays null until assigned.
	 */
	GTantra playerGT = new GTantra();

	public boolean enableDialDirectionHelp = false;
	private int batsManState = 0;
	CollisionDetector batCollider;

	/**
	 * These three lists are null until assigned, so any code that iterates them must run after
	 * they are created.
	 */
	ArrayList<BatsmanHittingShots> searchList = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> anglesShots = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> shortListed = new ArrayList<BatsmanHittingShots>();
	/**
	 * Public array, null until assigned, so other classes can read or replace it directly.
	 */
	public int perfectEffectFreeShots[] = new int[] { 31, 38, 52 };
	private int defenciveShots[] = new int[] { 23, 31, 38, 52 };
	boolean isJustLoaded = false;
	Button pauseButton = new Button();
	Button helpButton = new Button();
	boolean isPauseMoveIN_Inited = false;
	boolean isPauseMoveOUT_Inited = false;
	CricketGrid ballPitchGrid;
	VelocityBar bar;
	BallReflection reflect;
	CricketGrid cameraSwitchGrid;
	CricketGrid cameraSwitchOuterGrid;
	BatsmanHittingShots currentShot;
	int playerPositionX;
	int playerPositionY;
	float initialY;
	float intitalHeight;
	int batsmanGridPosX;
	int batsmanGridHeight;
	int batsmanGridWidth;
	CaptainAi captainAi;

	ScoreBoard scoreBoard = new ScoreBoard();

	GTantra tilesGT;
	TileMapInfo tileMap;

	ImagePack stumpsPack = null;

	/*
	 * Sets up the match engine: one object that owns the ball, bowler engine, dial, buttons, camera
	 * and the table of batting shots. It also registers itself as the listener for animation,
	 * ball-throw, keeper, score and test-button events. The private constructor first builds the
	 * screen-relative grids from Constants and GameConstants. It then fills availableShots in id
	 * order, adds extra grid details to a few shots, and copies positions from GameConstants. Only
	 * after that does it hand the engine to the velocity bar, runner manager, score checker and keeper
	 * manager. The shot ids used elsewhere are list positions, so the order of the add calls matters.
	 */

	/**
	 * Private, so instances can be created only inside this class. Field initializers run before
	 * this body, so the fields used here (the pitch widths, the empty list, the ball and trail)
	 * already exist.
	 */
	private WorldOfCricketEngine() {
		 	batsmanGridPosY = playerPositionY - batsmanGridHeight;
		// The grid's x origin sits legAllowedPitchArea left of the screen centre and its width
		// covers both side areas. For example, with an 800-pixel screen, x = 400 - 110 = 290 and
		// the region spans 290 to 590. The y origin 300 and height 240 are fixed values, not
		// scaled.
		ballPitchGrid = new CricketGrid(Constants.SCREEN_WIDTH / 2 - legAllowedPitchArea, 300, legAllowedPitchArea + offAllowedPitchArea, 240);

		ball.setTimeCutOff(33);

		bar = new VelocityBar();
		reflect = new BallReflection(1000, 355);
	 	// The bat collider takes a start y plus separate perfect, early and late heights from
	 	// GameConstants. Changing one band's height does not move the others.
	 	batCollider = new CollisionDetector(GameConstants.BAT_COLLIDER_START_Y, GameConstants.BAT_COLLIDER_PERFECT_HEIGHT, GameConstants.BAT_COLLIDER_EARLY_HEIGHT, GameConstants.BAT_COLLIDER_LATE_HEIGHT);
	 	
	 	// Inner switch grid is 60 percent of the screen in each axis. Integer division truncates,
	 	// so on an 801-pixel width it is 480, not 480.6.
	 	int cameraSwitchGridW = Constants.SCREEN_WIDTH * 60 / 100; 
	 	int cameraSwitchGridH = Constants.SCREEN_HEIGHT * 60 / 100;
	 	// Centres the grid horizontally, then centres it vertically and shifts it up by
	 	// CAMERA_SWITCH_SHIFT_Y. For an 800 by 480 screen the inner grid is 480 by 288 at x = 160
	 	// and y = 96 minus the shift.
	 	cameraSwitchGrid = new CricketGrid((Constants.SCREEN_WIDTH - cameraSwitchGridW) / 2, (Constants.SCREEN_HEIGHT - cameraSwitchGridH) / 2 - GameConstants.CAMERA_SWITCH_SHIFT_Y, cameraSwitchGridW, cameraSwitchGridH);
	 	
		// The same local variables are reused at 65 percent. Both grids share the same centre and
		// shift, so with a non-negative size the inner grid always lies within the outer one.
		cameraSwitchGridW = Constants.SCREEN_WIDTH * 65 / 100; 
	 	cameraSwitchGridH = Constants.SCREEN_HEIGHT * 65 / 100;
	 	cameraSwitchOuterGrid = new CricketGrid((Constants.SCREEN_WIDTH - cameraSwitchGridW) / 2, (Constants.SCREEN_HEIGHT - cameraSwitchGridH) / 2 - GameConstants.CAMERA_SWITCH_SHIFT_Y, cameraSwitchGridW, cameraSwitchGridH);
	 	
	 	// Both grids get the same elliptical flag, so the inner and outer regions keep the same
	 	// shape kind and stay nested.
	 	cameraSwitchGrid.setEliptical(true);
	 	cameraSwitchOuterGrid.setEliptical(true);

		// Batting shot table; each shot's position in the list is its shot id
		availableShots.add(new BatsmanHittingShots(0, -1, null, null, null, null, null, null));
		// Every real entry passes its id first, matching its list position. The second argument
		// takes only the values 0 to 3 in this table, with -1 used only by the placeholder. The
		// last three arrays always have six values each.
		availableShots.add(new BatsmanHittingShots(1, 0, new int[] { 18, 19 }, new int[] { 2, 2, 2 }, new int[] { 7, 8, 12, 13, 18 }, new int[] { 240, 320 },new int[]  { 60, 40, 30, 45,15,40}, new int[] { 50, 100, 130, 150,45,110 }, new int[] { 130,140,130,150,60,80 }));
		// Entries with a trailing decimal use the longer constructor. Others, such as shot 1
		// above, omit it and get whatever default the shorter constructor applies.
		availableShots.add(new BatsmanHittingShots(2, 3, new int[] { 18, 19 }, new int[] { 2, 2, 2 }, new int[] { 7, 8, 12, 13, 18 }, new int[] { 240, 320 },new int[]  { 35, 30, 15, 20,35,30}, new int[] { 10, 80, 90, 100,10,80 }, new int[] { 55,60,60,70,55,60 },0.5));
		// Shots 3 and 4 share the same two-value third array and the same sixth array but differ
		// in the second argument. Many neighbouring ids are built as such pairs.
		availableShots.add(new BatsmanHittingShots(3, 0, new int[] { 20, 21 }, new int[] { 2, 2, 2 }, new int[] { 1, 7, 12,2,3,6 }, new int[] { 235, 295 },new int[]  {30,15,15,20,35,15}, new int[] { 8,65,60,80,15,55 }, new int[] { 130,150,220,280,70,130 },0.3f)); 
		availableShots.add(new BatsmanHittingShots(4, 3, new int[] { 20, 21 }, new int[] { 2, 2, 2}, new int[] { 1, 7, 12,2,3,6  }, new int[] { 235, 295 }, new int[]  { 35, 30, 15, 20,35,30}, new int[] { 10, 80, 90, 100,10,80 }, new int[] { 55,60,60,70,55,60 },0.5));
		availableShots.add(new BatsmanHittingShots(5, 0, new int[] { 22, 23 }, new int[] { 5, 5, 5 }, new int[] { 0, 1, 2, 6, 7 }, new int[] { 200, 245 },new int[]  {50,40,40,55,25,15},new int[] { 5,45,70,130,5,60 }, new int[] { 100,150,180,170,100,100 },0.5));
		availableShots.add(new BatsmanHittingShots(6, 3, new int[] { 22, 23 }, new int[] { 5, 5, 5 }, new int[] { 0, 1, 2,6,7 }, new int[] { 200, 245 }, new int[]  { 35, 30, 15, 20,35,30}, new int[] { 10, 80, 90, 100,10,80 }, new int[] { 55,60,60,70,55,60 },0.5));
		// Shot 7 is one of the few entries with negative values in its first six-value array
		// ({30,15,-10,-30,35,15}). Shot 11 repeats that array.
		availableShots.add(new BatsmanHittingShots(7, 1, new int[] { 24, 25 }, new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 16, 20, 21 }, new int[] { 185, 235 }, new int[]  { 30, 15, -10, -30,35,15}, new int[] { 7,55,85,140,10,65 }, new int[] { 90,57,200,100,30,98 }, 0.7f));
		availableShots.add(new BatsmanHittingShots(8, 2, new int[] { 24, 25 }, new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 16, 20, 21 }, new int[] { 185, 235 },new int[]  { 30, 15, 15, 20,35,15}, new int[] { 8,65,60,80,15,55 }, new int[] { 130,150,220,280,70,130 },0.3f));
		availableShots.add(new BatsmanHittingShots(9, 0, new int[] { 26, 27 }, new int[] { 2, 2, 2 }, new int[] { 7, 6, 11, 1, 12  }, new int[] { 200, 245 },new int[]  { 60,40,15,40,15,25}, new int[] { 35,100,90,170,35,120 }, new int[] {125,150,150,210,100,115 }));
		availableShots.add(new BatsmanHittingShots(10, 3, new int[] { 26, 27 }, new int[] { 2, 2, 2 }, new int[] { 7, 6, 11, 1, 12 }, new int[] { 200, 245 }, new int[]  {35, 30, 15, 20,35,30}, new int[] { 10, 80, 90, 100,10,80 }, new int[] { 55,60,60,70,55,60 },0.5));
		availableShots.add(new BatsmanHittingShots(11, 1, new int[] { 28, 29 }, new int[] { 3, 3, 3 }, new int[] { 6, 7, 11, 12, 8 }, new int[] { 190, 245 }, new int[]  {30, 15, -10, -30,35,15}, new int[] { 30,105,135,240,40,100 }, new int[] {160,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(12, 2, new int[] { 28, 29 }, new int[] { 3, 3, 3 }, new int[] { 6, 7, 11, 12, 8 }, new int[] { 190, 245 },new int[]  {30, 15, 15, 20,35,15}, new int[] { 8,65,60,80,15,55 }, new int[] { 130,150,220,280,70,130 },0.3f));
		availableShots.add(new BatsmanHittingShots(13, 3, new int[] { 30, 31 }, new int[] { 2, 2, 2}, new int[] { 6,7, 10, 11, 12  },new int[] { 200, 245 },new int[]  {35, 30, 15, 20,35,30}, new int[] { 10  , 80 ,90,100,10,80},new int[] { 55,60,60,70,55,60 },0.5));
		availableShots.add(new BatsmanHittingShots(14, 0, new int[] { 32, 33 }, new int[] { 3, 3, 3}, new int[] { 0,2,7,1,5,6 },new int[]  { 160,200 },new int[]  { 55, 40, 40,45,25,15}, new int[] { 55, 115, 130,200,35,105 }, new int[] { 80,130,160,200,100,115 }));
		availableShots.add(new BatsmanHittingShots(15, 3, new int[] { 32, 33 }, new int[] { 3, 3, 3 }, new int[] { 0, 2, 7, 1, 5, 6 }, new int[]  { 160,200 },new int[]  { 30, 15, 10, 10,35,15},new int[] { 40,125,150,185,40,110 }, new int[] { 110,57,200,100,30,98 }));

		// Shot 16 is given extra grid details at 229. Its table position must stay 16 for that
		// call to reach it.
		availableShots.add(new BatsmanHittingShots(16, 1, new int[] { 34, 35 }, new int[] { 5, 5, 5 }, new int[] { 10, 15, 16, 20, 21 }, new int[]  { 155,195 },new int[]  {30, 15, 10, 10,35,15}, new int[] { 40,125,150,185,40,110 },new int[]  { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(17, 0, new int[] { 34, 35 }, new int[] { 5, 5, 5 }, new int[] { 10, 15, 16, 20, 21 }, new int[] { 155,195},new int[]  {20, 20, 20,30,15,25}, new int[] { 35,90,130,170,35,90 }, new int[] {125,150,170,150,100,115 }));
		availableShots.add(new BatsmanHittingShots(18, 0, new int[] { 36, 37 }, new int[] { 3, 3, 3 }, new int[] { 5, 6, 10, 11 }, new int[]  { 160,200 },new int[]  {55, 40, 20, 25,25,15}, new int[] { 55,100,150,200,35,105 }, new int[] { 50,130,150,170,50,115 }));
		availableShots.add(new BatsmanHittingShots(19, 1, new int[] { 36, 37 }, new int[] { 3, 3, 3 }, new int[] { 5, 6, 10, 11 }, new int[]  { 160,200 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,110,130,185,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(20, 1, new int[] { 38, 39 }, new int[] { 6, 6, 6 }, new int[] { 17, 18, 21, 22, 23, 16 }, new int[]  { 160,200 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,100,125,155,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(21, 0, new int[] { 40, 41 }, new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 12, 16 }, new int[]  { 140,180 },new int[]  { 55, 40, 20, 35,25,15}, new int[] { 55,100,150,230,35,105 }, new int[] { 50,130,150,185,50,115 }));
		availableShots.add(new BatsmanHittingShots(22, 1, new int[] { 40, 41 }, new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 12, 16 }, new int[]  { 140,180 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,110,130,190,40,110 }, new int[] { 110,57,200,100,30,98 }));
		// Shot 23 is the first entry whose last three arrays are fixed. It is the one id in
		// defenciveShots that is not also in perfectEffectFreeShots.
		availableShots.add(new BatsmanHittingShots(23, 3, new int[] { 42, 43 }, new int[] { 4, 4, 4 }, new int[] { 16, 17, 11, 12,6 },new int[]{ 140,180 },new int[]  { 0,0,-5, -5,0,0},new int[] { 35,35,35,35,35,35 }, new int[] { 100,100 ,100,100,100,100}));
		availableShots.add(new BatsmanHittingShots(24, 1, new int[] { 44, 45 }, new int[] { 4, 4, 4 }, new int[] { 21, 22, 16, 17, 11 },new int[]  { 145,180 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,110,145,190,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(25, 2, new int[] { 44, 45 }, new int[] { 4, 4, 4 }, new int[] { 21, 22, 16, 17, 11 }, new int []{145,180 },new int[]  { 55, 40, 20,25,25,15}, new int[] { 55,100,150,200,35,105 }, new int[] { 50,130,150,170,50,115 }));
			
		availableShots.add(new BatsmanHittingShots(26, 1, new int[] { 46, 47 }, new int[] { 4, 4, 4 }, new int[] { 15, 20, 16, 10, 11,21 }, new int[]  { 160,200 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,105,145,190,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(27, 0, new int[] { 46, 47 }, new int[] { 4, 4, 4 }, new int[] { 15, 20, 16, 10, 11,21 }, new int[]  { 160,200 },new int[]  { 55, 40, 20, 25,25,15},new int[] { 55,110,150,200,35,120 }, new int[] { 50,130,150,170,50,115}));
		availableShots.add(new BatsmanHittingShots(28, 1, new int[] { 48, 49 }, new int[] { 6, 6, 6 }, new int[] { 21, 22, 16, 17, 11, 12 }, new int[]  { 125,160 },new int[]  { 30, 15, 10, 10, 35, 15}, new int[]{ 40, 105, 145, 190, 40, 110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(29, 2, new int[] { 48, 49 }, new int[] { 6, 6, 6 }, new int[] { 21, 22, 16, 17, 11, 12 }, new int[]  { 125,160 },new int[]  { 55, 40, 20, 25,25,15},new int[] { 55, 100,150,200,35,105 }, new int[] { 50,130,150,170,50,115 }));
		availableShots.add(new BatsmanHittingShots(30, 0, new int[] { 50, 51 }, new int[] { 5, 5, 5 }, new int[] { 10, 11, 15, 16, 20, 21 }, new int[]  { 135,180 },new int[]  { 55, 40, 25, 40,25,15},new int[] { 55,110,200,220,35,120 }, new int[] { 50,130,170,200,50,115 }));
		// Shot 31 has the widest range pair after the fixed-pattern group starts (40 to 135), and
		// its second array alternates 40 and 55 instead of staying at 35.
		availableShots.add(new BatsmanHittingShots(31, 3, new int[] { 52, 53 }, new int[] { 3, 3, 3 }, new int[] { 23, 18, 17, 22 }, new int []{ 40,135 },new int[]  { 0,0,-5, -5,0,0},new int[] { 40,55,40,55,40,55 }, new int[] { 100,100 ,100,100,100,100}));
		availableShots.add(new BatsmanHittingShots(32, 1, new int[] { 54, 55 }, new int[] { 5, 5, 5 }, new int[] { 22, 23, 17, 18, 12, 13 },new int[]  { 60,140 },new int[]  { 30, 20, 10, -25,35,15}, new int[] {  40,105,150,200,40,110 }, new int[] { 150,57,140,175,30,98 }));
		availableShots.add(new BatsmanHittingShots(33, 0, new int[] { 56, 57 }, new int[] { 5, 5, 5 }, new int[] { 22, 17, 12, 16, 21 }, new int[]  { 60,140 },new int[]  { 55, 40, 30, 55,25,15}, new int[] { 55,110,150,220,35,120 }, new int[] { 80,130,200,250,50,115 }));
		availableShots.add(new BatsmanHittingShots(34, 1, new int[] { 58, 59 }, new int[] { 5, 5, 5 }, new int[] { 6, 11, 16, 17, 12, 7 },new int[]  { 135,170 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,110,130,185,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(35, 2, new int[] { 58, 59 }, new int[] { 5, 5, 5 }, new int[] { 6, 11, 16, 17, 12, 7 }, new int[]  { 135,170 },new int[]  { 55, 40, 20, 25,25,15},new int[] { 55,100,130,160,35,105 }, new int[] { 50,130,150,170,50,115 }));
		availableShots.add(new BatsmanHittingShots(36, 0, new int[] { 62, 63 }, new int[] { 2, 2, 2 }, new int[] { 22, 17, 12, 13, 18, 23 },new int[]  { 40,115 },new int[]  { 55, 40, 30, 55,25,15}, new int[] { 55,110,150,220,35,120 }, new int[] { 80,130,200,250,50,115 }));
		availableShots.add(new BatsmanHittingShots(37, 3, new int[] { 62, 63 }, new int[] { 2, 2, 2 }, new int[] { 22, 17, 12, 13, 18, 23 }, new int []{ 40,115 },new int[]  {30, 15, 10, 10,35,15},new int[] { 40,110,130,185,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(38, 3, new int[] { 64, 65 }, new int[] { 3, 3, 3 }, new int[] { 18, 13, 14, 19 }, new int []{ 0,50 },new int[]  { 0,0,-5, -5,0,0},new int[] { 35,35,35,35,35,35 }, new int[] { 100,100 ,100,100,100,100}));
		// From here through shot 50, the range pair's first value is often larger than the second
		// (345 then 50, 315 then 0). So these pairs are not always in ascending order.
		availableShots.add(new BatsmanHittingShots(39, 0, new int[] { 68, 69 }, new int[] { 3, 3, 3 }, new int[] { 17, 12, 18, 13, 23 }, new int []{ 345,50 },new int[]  { 55, 40, 30, 45,25,15}, new int[] { 55,110,150,200,35,115 }, new int[] { 50,130,160,200,50,115 }));
		availableShots.add(new BatsmanHittingShots(40, 3, new int[] { 68, 69 }, new int[] { 3, 3, 3 }, new int[] { 17, 12, 18, 13, 23 }, new int []{ 345,50 },new int[]  { 30, 15, 10, 10,35,15},new int[] { 40,110,130,185,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(41, 2, new int[] { 70, 71 }, new int[] { 3, 3, 3 }, new int[] { 7, 8, 14, 12, 13, 9 }, new int []{ 355,30 },new int[]  { 55, 40, 35, 40,25,15}, new int[] { 55,110,150,180,35,115 }, new int[] { 85,130,145,170,50,115 }));
		availableShots.add(new BatsmanHittingShots(42, 1, new int[] { 70, 71 }, new int[] { 3, 3, 3 }, new int[] { 7, 8, 14, 12, 13, 9 }, new int []{ 355,30 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,110,130,185,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(43, 0, new int[] { 72, 73 }, new int[] { 3, 3, 3 }, new int[] { 7, 8, 9, 11, 14, 12, 13, 17, 18 }, new int []{ 355,50 },new int[]  { 55, 40, 40,50,25,15}, new int[] { 55,110,165,215,35,120 }, new int[] { 100,130,160,190,50,115 }));
		availableShots.add(new BatsmanHittingShots(44, 3, new int[] { 72, 73 }, new int[] { 3, 3, 3 }, new int[] { 7, 8, 9, 11, 14, 12, 13, 17, 18 }, new int []{ 355,50 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,110,130,185,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(45, 0, new int[] { 60, 61 }, new int[] { 4, 4, 4 }, new int[] { 2, 3, 4,7,8,9,12 }, new int []{315,0 },new int[]  { 55, 40, 40,50,25,15}, new int[] { 55,110,165,215,35,120 }, new int[] { 100,130,160,190,50,115 }));
		availableShots.add(new BatsmanHittingShots(46, 3, new int[] { 60, 61 }, new int[] { 4, 4, 4 }, new int[] { 2, 3, 4,7,8,9,12 }, new int []{ 315,0 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,110,130,185,40,110 }, new int[] { 110,57,200,100,30,98 }));
		
		availableShots.add(new BatsmanHittingShots(47, 1, new int[] { 74, 75 }, new int[] { 2, 2, 2}, new int []{ 17, 18, 19, 22, 23, 24 },new int []{ 340,20 },new int[]  {30, 15, 10, 10,35,15}, new int[] { 40,105,145,190,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(48, 0, new int[] { 76, 77 }, new int[] { 3, 3, 3}, new int []{ 17, 18, 19, 22, 23, 24 },new int []{  340,20 },new int[]  { 55, 40, 25, 40,25,15}, new int[] { 55,110,200,220,35,120 }, new int[] { 50,130,170,200,50,115 }));
		availableShots.add(new BatsmanHittingShots(49, 1, new int[] { 78, 79 }, new int[] { 4, 4, 4 }, new int []{18, 19, 23, 24 },new int []{ 310,0 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,105,145,190,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(50, 1, new int[] { 80, 81 }, new int[] { 3, 3, 3 }, new int []{13, 14, 8, 9, 18, 19 },new int []{ 290,0 },new int[]  { 30, 15, 10, 10,35,15}, new int[] { 40,105,145,190,40,110 }, new int[] { 110,57,200,100,30,98 }));
		availableShots.add(new BatsmanHittingShots(51, 2, new int[] { 80, 81 }, new int[] { 3, 3, 3 }, new int []{13, 14, 8, 9, 18, 19 },new int []{ 290,0 },new int[]  { 20, 20, 20,30,15,25}, new int[] { 35,90,130,170,35,90 }, new int[] { 125,150,170,150,100,115 }));
		// Shot 52 is the last id listed in both defenciveShots and perfectEffectFreeShots.
		availableShots.add(new BatsmanHittingShots(52, 3, new int[] { 66, 67 }, new int[] { 4, 4, 4 }, new int []{13,8,9,14,18,19 }, new int []{ 35,0},new int[]  { 0,0,-5, -5,0,0},new int[] { 35,35,35,35,35,35 }, new int[] { 100,100 ,100,100,100,100}));
		availableShots.add(new BatsmanHittingShots(53, 0, new int[] { 92, 93 }, new int[] { 2, 2, 2 }, new int []{12, 13, 17, 18, 19, 22, 23, 24 },new int []{ 5,70 },new int[]  { 55, 40, 30, 55,25,15}, new int[] { 55,110,150,220,35,120}, new int[] { 80,130,200,250,50,115 }));
		availableShots.add(new BatsmanHittingShots(54, 0, new int[] { 94, 95 }, new int[] { 6, 6, 6 }, new int []{ 12, 13, 17, 18, 22, 23 }, new int []{ 50,130},new int[]  { 55, 40, 30, 55,25,15}, new int[] { 55,110,150,220,35,120 }, new int[] { 80,130,200,250,50,115 }));
		// Shot 55 has the same fixed last three arrays as the defensive entries but a second
		// argument of 1. It is not in defenciveShots, so the arrays alone do not decide
		// membership.
		availableShots.add(new BatsmanHittingShots(55, 1, new int[] { 90, 91 }, new int[] { 4, 4, 4 }, new int []{ 16, 17, 11, 12, 6, 7}, new int []{ 90,175},new int[]  { 0,0,-5, -5,0,0},new int[] { 35,35,35,35,35,35 }, new int[] { 100,100 ,100,100,100,100}));
		// get relies on list index equalling shot id, so inserting or removing an earlier add
		// would attach these details to the wrong shot. In each ShotGridDetails, the first array
		// and the outer 2D array have the same length, here 4 and 4.
		availableShots.get(16).setGridDetails(new ShotGridDetails(new int[] { 3, 4, 5, 6 }, new int[][] { { 17,22 }, {16,21 },{15,20},{10} }));
		availableShots.get(17).setGridDetails(new ShotGridDetails(new int[] { 3, 4, 5, 6 }, new int[][] { { 17,22 }, {16,21 },{15,20},{10} }));
		// Shot 20's rows have different lengths ({21} and {16} hold one value). The rows are not
		// padded to a common size.
		availableShots.get(20).setGridDetails(new ShotGridDetails(new int[] { 5, 6,7,8 }, new int[][] { { 18,23 }, {17,22 },{21},{16} }));
		// Shots 1 and 2 get three-row details whose last row has four values, unlike the shorter
		// rows used for 16, 17 and 20.
		availableShots.get(1).setGridDetails(new ShotGridDetails(new int[] { 2, 3 ,4 }, new int[][] { { 17,18 }, {12,13 },{2,3,7,8} }));		
		availableShots.get(2).setGridDetails(new ShotGridDetails(new int[] { 2, 3,4 }, new int[][] { { 17,18 }, {12,13},{2,3,7,8} }));

		
		// Must run after the list is filled; on an empty list, get(0) would throw
		// IndexOutOfBoundsException.
		currentShot = availableShots.get(DEFAULT_SHOT_ID);
		playerPositionX =  GameConstants.PLAYER_POS_X;
		playerPositionY = GameConstants.PLAYER_POS_Y;
		initialY = GameConstants.BALL_RELEASE_Y;
		intitalHeight = GameConstants.BOWLER_HEIGHT  ;
		batsmanGridPosX = GameConstants.BATSMAN_GRID_POS_X;
	 	batsmanGridHeight = GameConstants.BATSMAN_GRID_HEIGHT ;
	 	// Recomputed here because both playerPositionY and batsmanGridHeight now hold their
	 	// GameConstants values. The grid's top edge is batsmanGridHeight above the player
	 	// position.
	 	batsmanGridPosY = playerPositionY - batsmanGridHeight;
	 	batsmanGridWidth = GameConstants.BATSMAN_GRID_WIDTH;

		// The engine is handed to its collaborators only after the shot table, grids and positions
		// are set, so they receive a filled-in engine.
		bar.setEngine(this);
		ball.setTrail(trailObject);
		ball.setMainObject(true);
		// RunnerManager, ScoreChecker and KeeparManager are reached through getInst, so each call
		// replaces whatever engine or listener was registered before. Building a second engine
		// would take over these registrations.
		RunnerManager.getInst().setEngine(this);
		ScoreChecker.getInst().setListener(this);
		// Overrides the -1 from the field initializer, so after construction the current grid
		// index is always 1.
		currentGrid = 1;
		// Registers as keeper listener, matching the KeeparListener interface this class
		// implements.
		KeeparManager.getInst().setListener(this);
		// Created last, after every registration call, so any callback fired during the calls
		// above would still see captainAi unset.
		captainAi = new CaptainAi();
	}

	/*
	 * Runs one ball of a cricket match: it sets up the bowler's velocity bar and aim dial, projects
	 * the delivery onto a line near the batsman to find which pitch grid it reaches, and switches the
	 * view from the zoomed batting camera to the full field camera once the shot is played. The
	 * projection works on a cloned ball (gridDetectionBall, initalProjectionBall), so the live ball is
	 * never moved by it. setBowlerAIParams stores the AI's no-ball choice, which readyTheBowler later
	 * passes to the bar. switchToFieldMode is meant to be called again and again, and it only
	 * repositions the ball and camera once the zoom reaches its target. Static per-shot stats, sort
	 * flags and help flags are shared by all code that reads this class.
	 */

    /**
     * Clears only the static per-shot stats; the ball, grids and help flags are left as they are.
     */
    public void resetBall(){
        currentShotRuns = 0;
        currentShotAngle = 0;
        currentTimimng = "";
        isCurrentWicket = false;
        currentShotPlayermovement = 0;

    }

    public ENAnimationGroup getStumpsAnimations() {
        return stumpsAnimations;
    }

    public int getCurrentStumpAnim() {
        return currentStumpAnim;
    }

    /**
     * Clears every batsman and bowler sort flag at once, so at most one sorting mode is active
     * after the caller sets a new one.
     */
    public void resetSortingCondition(){
        SORT_BATSMAN = false;
        SORT_BATSMAN_WRT_SCORE = false;
        SORT_BATSMAN_WRT_SKILL = false;
        SORT_BOWLER_WRT_SCORE = false;
        SORT_BOWLER_WRT_SKILL = false;
    }

    public VarTrail getTrailObject() {
        return trailObject;
    }

    // Scale of the pitch marker follows the ball height, never below half size.
    private float calculatePitchMarkerScale() {
        // Worked example: a ball at height 30 with an initial height of 120 gives 0.25, which is
        // raised to 0.5; at 120 the scale is 1.
        float scale = (float) (ball.getZ() / intitalHeight);
        if (scale < .5) {
            scale = .5f;
        }
        return scale;
    }

   public boolean isEnableDialDirectionHelp() {
        return enableDialDirectionHelp;
    }

    public void setEnableDialDirectionHelp(boolean enableDialDirectionHelp) {
        this.enableDialDirectionHelp = enableDialDirectionHelp;
    }

    public static void setEnablebBatsmanMovementHelp(boolean enablebBatsmanMovementHelp) {
        WorldOfCricketEngine.enablebBatsmanMovementHelp = enablebBatsmanMovementHelp;
    }

    public static void setEnableRunnerHelp(boolean enableRunnerHelp) {
        WorldOfCricketEngine.enableRunnerHelp = enableRunnerHelp;
    }

    private void readyTheBowler() {

        // pointPosition is copied before use because callBackForVelocitySelection clears it right
        // after this method returns.
        if(pointPosition != null){
            tipX = (int) pointPosition.getX();
            tipY = (int) pointPosition.getY();
        }

        PlayingPlayer bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
        // Bowler type 1 puts the bar in swing mode; any other type leaves it in spin mode. The
        // range comes from the bowler's upgrades.
        bar.setSwing(bowler.getBowlerType() == 1);
        bar.reset(UpgradeManager.getInst().getMinSwingSpin(bowler), UpgradeManager.getInst()
                .getMaxSwingSpin(bowler), 7);
        // Only when the human is batting does the bar get the AI's no-ball choice, which
        // setBowlerAIParams stored earlier; without that call the flag keeps its old value.
        if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
            bar.setGoForNoBall(aiGoingForNoBall);
        }
    }

    public void callBackForBatsmanMovementHelpOver() {
        enablebBatsmanMovementHelp = false;
        Dial.disableDial = false;
        FtueManager.getInstance().setShowingPopup(true);
        FtueManager.getInstance().resetFtuePopup();
        FtueManager.getInstance().saveRms();

    }

    public void callBackForVelocitySelection() {

        // The state is set before the bowler is readied, and pointPosition is cleared last because
        // readyTheBowler still reads it.
        setInternalState(8);

        readyTheBowler();


        pointPosition = null;
    }

    public void setBowlerAIParams() {
        PlayingPlayer bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
        bar.setSwing(bowler.getBowlerType() == 1);
        bar.reset(UpgradeManager.getInst().getMinSwingSpin(bowler), UpgradeManager.getInst()
                .getMaxSwingSpin(bowler), 7);
        // The AI picks its bar values first, and its no-ball choice is kept so readyTheBowler can
        // hand it back after its own reset of the bar.
        bar.setAIParams();
        aiGoingForNoBall = bar.isGoForNoBall();

        // project the delivery from the current ball state to find the grid it reaches
        initalProjectionBall.wocBallReset();
        initalProjectionBall = ball.clone(initalProjectionBall);
        initalProjectionBall.setPause(false);
        velocitySelectedProjection(initalProjectionBall);
        // The check line is batsmanGridHeight plus batsmanGridPosY; -1 means the projected ball
        // hit no grid, and then the dial keeps its current angle.
        int gid = directGridDetection(gridDetectionBall, batsmanGridHeight + batsmanGridPosY, initalProjectionBall,
                false, 0);
        initialProjectedGrid = gid;
        if (gid != -1) {
            int randomAngle = getCorrectangle(true, gid);
            dial.setAutoSetAngle(randomAngle);
        }
        TestHud.getInst().addValue("I Pro grid : ", "" + gid);
    }

    public void switchToFieldMode() {
        // Elapsed milliseconds since time, which onResume sets.
        long delay = (System.currentTimeMillis()) - time;

        double finalValue = GameConstants.ZOOM_VALUE_OF_FIELD;
        // The reduction grows with the elapsed time and is scaled so that a delay equal to
        // timeToZoom covers the full span from 100 down to the target; for example a target of 40,
        // timeToZoom 1000 and delay 250 take off 15.
        double valueToReduce = (100 - finalValue) * delay / timeToZoom;
        zoomValue -= valueToReduce;

        double finalValueBall = BallReflection.BALL_ZOOM_LEVEL;
        double valueToReduceBall = (100 - finalValueBall) * delay / timeToZoom;

        zoomValueBall -= valueToReduceBall;

        // The clamp makes zoomValue land exactly on the target, which the equality check below
        // needs to run the one-time switch.
        if (zoomValue < finalValue) {
            zoomValue = finalValue;

        }

        if (zoomValue == finalValue) {
            ball.setReductionZ(.6f);
            ball.setScale(100);

            // The shadow's offset from screen centre is measured first at scale 100 and then,
            // below, at the field zoom, both about the screen centre, so the ball can be placed on
            // the map and the camera shifted by matching amounts.
            int adjustXWithoutScaled = (int) ball.getShadowX()
                    - Constants.SCREEN_WIDTH / 2;
            int adjustYWithoutScaled = (int) ball.getShadowY()
                    - Constants.SCREEN_HEIGHT / 2;

            ball.setScaleCenterX(Constants.SCREEN_WIDTH / 2);
            ball.setScaleCenterY(Constants.SCREEN_HEIGHT / 2);

            ball.setScale(BallReflection.BALL_ZOOM_LEVEL);

            int adjustX = (int) ball.getShadowX() - Constants.SCREEN_WIDTH / 2;
            int adjustY = (int) ball.getShadowY()
                    - Constants.SCREEN_HEIGHT / 2;

            // set back
            ball.setScaleCenterX(tileMap.getMapWidth() / 2);
            ball.setScaleCenterY(tileMap.getMapHeight() / 2);

            ball.setScale(BallReflection.BALL_ZOOM_LEVEL);
            // The ball goes to the map-centred screen origin plus its unscaled offset, while the
            // camera gets the same origin plus the zoomed offset.
            ball.setPosition(
                    (tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2
                            + adjustXWithoutScaled + Constants.SCREEN_WIDTH / 2,
                    (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2
                            + adjustYWithoutScaled + Constants.SCREEN_HEIGHT
                            / 2, ball.getZ());

            camera.init(
                    (tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2,
                    (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2,
                    adjustX, adjustY);
            camera.setLimits(tileMap.getMapWidth(), tileMap.getMapHeight());

            resetMapVariables();
            // Fielders get the ball and frame rate plus the keeper spot, STUMPS_KEEPAR_DISTANCE
            // before the stumps, in map coordinates; the six check and runner setup follow from
            // the same ball state.
            FielderManager.getInstance().calculatePositions(ball,currentFPS,convertCoordinateToMapXScale(GameConstants.STUMPS_X)  , convertCoordinateToMapYScale(GameConstants.STUMPS_Y - GameConstants.STUMPS_KEEPAR_DISTANCE));
            ScoreChecker.getInst().preSixCheck(ball);
            RunnerManager.getInst().init(batsman);

            trailObject.removeAll();

            trailObject.setFieldingState(true);
            // When the human is bowling, the runner AI decides the runs and button screen 2 is
            // shown; when batting, screen 1 lets the player run.
            if(!currentTour.getCurrentMatch().getCurrentInning().isBatting()){
                RunnerManager.getInst().runnerAICalculation();

                gameButtons.setCurrentScreen(2);
            }else {
                gameButtons.setCurrentScreen(1);
            }



            batCollider.setBatsmanTimingBarImage(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getTimingBarImage());
            batCollider.setWasLeft(getStrikeBatsman().isLeftHanded());
            runsStrikeBatsman = getCurrentInning().getCurrentStrikeBatsman();

            setInternalState(5);

        }

    }

    /**
     * All timed subsystems get the same timestamp, so their elapsed-time counters restart together
     * after a pause.
     */
    public void onResume() {
        time = System.currentTimeMillis();
        Fielder.setTimeStored(time);
        KeeparManager.getInst().setTimeHolder(time);
        MsgManager.getInst().setTimerHold(time);
        RunnerManager.getInst().setTimeHolder(time);
        WorldOfCricketBall.nullyfieTheTime = true;
    }

    /**
     * Projects origional to checkY and returns the index of the grid that the ball's 2D position
     * hits there, or -1. batsmanDiff shifts only the x used for the grid test, and
     * wideBallDetection turns off the grid blink and runs the wide check instead.
     */
    public int directGridDetection(WorldOfCricketBall ball, int checkY, WorldOfCricketBall origional, boolean wideBallDetection, int batsmanDiff) {
        ball = origional.clone(ball);

        int currentGrid = -1;
        double initialSx = ball.getShadowX();
        double initialSy = ball.getShadowY();
        double _sx;
        double _sy;

        // A ball that has not yet pitched is moved through the air to its landing point; a ball
        // that has pitched keeps its current shadow.
        if (ball.getTipCount() == 0) {
            double tToGround = WorldOfCricketProjectHelper
                    .calculateCompleteProjectileTime(ball.getZ(), ball.getVel_z());
            ball.updateAirOnly((float) tToGround);
            ball.applyGroundedVarsAirOnly();
        }
        _sx = ball.getShadowX();
        _sy = ball.getShadowY();
        if (_sy < checkY && ball.getTipCount() == 0) {
            // ball lands before reaching checkY: cross the line while still in the air
            ball = origional.clone(ball);

            // The horizontal check line is crossed with the segment from the start shadow to the
            // landing shadow; the travel time is that distance over the ball's 2D speed.
            get_line_intersection(0, checkY, Constants.SCREEN_WIDTH, checkY, initialSx, initialSy, _sx, _sy,
                    collisionPoint);
            double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(), collisionPoint.getY(), initialSx, initialSy);

            double time = d / ball.get2DVelocity();

            ball.updateAirOnly(time);

        } else {
            // Otherwise a ray of SCREEN_HEIGHT length is cast from the current shadow along the
            // velocity direction, and the ball is advanced by the time needed to reach the line.
            double angle = Math.atan2(ball.getVel_y(), ball.getVel_x());
            double fakeD = Constants.SCREEN_HEIGHT;
            get_line_intersection(_sx, _sy, _sx + (Math.cos(angle) * fakeD), _sy + (Math.sin(angle) * fakeD), 0, checkY,
                    Constants.SCREEN_WIDTH, checkY, collisionPoint);
            double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(), collisionPoint.getY(), _sx, _sy);

            double time = d / ball.get2DVelocity();

            ball.updateAirOnly(time);

        }




        ballCrossingBatsmanX = (int) ball.getShadowX();
        ballCrossingBatsmanY = (int) ball.getShadowY();
        Vector<CricketGrid> gridVector = CricketBackground.getInstance().getGridVector();
        float ballCheckX = (float) ball.getX2D() + batsmanDiff;
        float ballCheckY = (float) ball.getY2D();
        // Only the first grid that contains the point counts, so the order of the grid vector
        // decides overlaps.
        for (CricketGrid grid : gridVector) {
            if (grid.isCollisionFloat(ballCheckX, ballCheckY)) {
                currentGrid = grid.getIndex();
                if (!wideBallDetection) {
                    grid.setBlink(true);
                }
                break;
            }
        }

        // Grid indices are stored for a right-hander; for a left-handed striker the found grid is
        // mirrored, and -1 is left as it is.
        if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
            if (currentGrid != -1) {
                currentGrid = CricketBackground.getInstance().flipGrid(currentGrid);
            }
        }

        if (wideBallDetection) {
            checkWideBall((int) ball.getShadowX(), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
        }

        return currentGrid;
    }

    // Stores the crossing point of segments p0-p1 and p2-p3 in intersection, if they cross.
    void get_line_intersection(double p0_x, double p0_y, double p1_x, double p1_y, double p2_x, double p2_y, double p3_x,
                               double p3_y, com.garlevel.animlib.util.Point intersection) {
        double s1_x, s1_y, s2_x, s2_y;
        s1_x = p1_x - p0_x;
        s1_y = p1_y - p0_y;
        s2_x = p3_x - p2_x;
        s2_y = p3_y - p2_y;

        double s, t;
        // For parallel segments the denominator is zero, so s and t become infinite or NaN, the
        // range test fails and intersection is left unchanged.
        s = (-s1_y * (p0_x - p2_x) + s1_x * (p0_y - p2_y)) / (-s2_x * s1_y + s1_x * s2_y);
        t = (s2_x * (p0_y - p2_y) - s2_y * (p0_x - p2_x)) / (-s2_x * s1_y + s1_x * s2_y);

        if (s >= 0 && s <= 1 && t >= 0 && t <= 1) {
            // Collision detected
            intersection.setX(p0_x + (t * s1_x));
            intersection.setY(p0_y + (t * s1_y));
        }
    }

	/*
	 * Runs one frame of cricket gameplay as an integer state machine stored in internalState.
	 * updateGameplay advances the background and scoreboard, then the current state: state 0 picks the
	 * bowler's pitch point and waits for the dial, state 8 waits on the velocity bar and starts the
	 * delivery, states 3, 4 and 7 fly the ball and resolve strikes, and state 5 runs field mode with
	 * camera, runners and fielders. Every path that ends a ball calls
	 * callBallThrown_And_ApplyInningMech and then either defers the view reset to ResetViewScreen or
	 * resets at once. The time field is shared by all states: each frame passes the elapsed
	 * milliseconds since the last frame and then stamps the field again. setInternalState adds side
	 * effects when entering states 0, 9 and 12.
	 */

	/**
	 * Called once per frame. Which subsystems advance depends on internalState, but messages and
	 * effects always update at the end.
	 */
	private void updateGameplay() {

		CricketBackground.getInstance().update();

		scoreBoard.update();

		switch (internalState) {
		case 0:
			
			// The pitch point is chosen once per delivery. It is cleared only when moving on to
			// state 8, so the same target survives the FTUE and help detours.
			if(pointPosition == null){
				Bowler bowlerObj = getCurrentBowlerObj();

				// The x shift passed in is the negated sum of the batsman's extra offsets, so a
				// batsman shifted right by 10 moves the target by -10.
				pointPosition = bowlerEngine.getRandomGridPosition(currentTour
						.getCurrentMatch().getCurrentInning().getCurrentBaller(),
						bowlerObj, -batsman.getExtraX() - batsman.getExtraDiffX(), currentTour
						.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
				tipX = pointPosition.getX();
				tipY = pointPosition.getY();
				setBowlerAIParams();
				TestHud.getInst().addValue("Bowler Grid: ", "" +bowlerEngine.getLastIndex());
			}
			
			
			
			// Movement help takes priority over every other branch. It disables the dial and
			// leaves for state 19 without waiting for the pitch marker animation.
			if(enablebBatsmanMovementHelp){

				Dial.disableDial = true;
				dial.patchFix();
				setInternalState(19);
			}else if (pitchMarkerEntry.isAnimOver() && FtueManager.getInstance().getBallsThrown() == 0) {
				FtueManager.getInstance().setShowingPopup(true);
				FtueManager.getInstance().resetFtuePopup();
				FtueManager.getInstance().saveRms();
				setInternalState(18);
			}
			
			else if (pitchMarkerEntry.isAnimOver() && dial.isHasSetTheAngle()) {
				
				KeeparManager.getInst().setTipX(tipX);
				KeeparManager.getInst().setTipY(tipY);
				
				
				// With dial-direction help on, state 17 is entered. The bowler is not readied and
				// pointPosition is kept.
				if (enableDialDirectionHelp) {
					setInternalState(17);
				}else{
					setInternalState(8);
					readyTheBowler();
					pointPosition = null;
				}

			}
			

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			break;
		case 1:

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			
			break;
		case 2:
			// State 2 holds until no grid block is still blinking, then clears the strike flag and
			// moves to state 3.
			boolean canChangeToReset = true;

			Vector<CricketGrid> vect = CricketBackground.getInstance().getGridVector();
			Iterator<CricketGrid> iterator = vect.iterator();
			while (iterator.hasNext()) {
				CricketGrid cricketGrid = iterator.next();
				if (cricketGrid.isBlink()) {
					canChangeToReset = false;
					break;
				}
			}

			if (canChangeToReset) {
				ball.setStriked(false);
				setInternalState(3);

			}
			break;
		case 3:

		case 4:

		case 7:
			// States 3, 4 and 7 share this ball update. LBW, bowled, wide and timing checks run
			// only in state 3.
			ball.update(System.currentTimeMillis() - time);

			if (internalState == 3) {

				ScoreChecker.getInst().checkForLBW(ball, batsman);
				ScoreChecker.getInst().checkBowled(ball);
				ScoreChecker.getInst().checkWide(ball);
				if(currentTour.getCurrentMatch().getCurrentInning().isBatting()){
				ScoreChecker.getInst().checkPerfectTiming(ball, batCollider);
				}

			}

			boolean isLeftHanded = currentTour.getCurrentMatch()
					.getCurrentInning().getCurrentStrikeBatsman()
					.isLeftHanded();

			if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {

				// Shot index 0 means no stroke was chosen, so no strike can happen.
				if (currentShot.getShotIndex() != 0) {

					if (batCollision.isCollided()
							&& !ball.isHittedToBody()
							&& !ball.isStriked()) {

						// Because && binds tighter than ||, this reads as (left-handed and left
						// frame reached) or (right-handed and right frame reached). The strike
						// fires once the animation reaches the collision frame for currentGrid.
						if ((isLeftHanded
								&& leftShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot
										.getCollisionFrame(currentGrid) || !isLeftHanded
								&& rightShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot
										.getCollisionFrame(currentGrid))) {

							manualStrikeLogic();
						}
					}

				}

			} else {

				// ai logic
				battingAI();

			}

			if (internalState == 7) {
				switchToFieldMode();
			}

			// An unstruck ball ends when its shadow leaves the top of the screen (y < 0) or it
			// stops, but only after all messages and effects have finished.
			if (!ball.isStriked()
					&& (ball.getShadowY() < 0f || ball.isStoped())
					&& MsgManager.getInst().isMessageOver()
					&& EffectManager.getInst().isMessageOver()) {

				callBallThrown_And_ApplyInningMech();

				// Only a continuing innings goes through ResetViewScreen. A wicket or the end of
				// the innings resets the view directly.
				if (!isLostWicket() && !isInningOver()) {

					ResetViewScreen.getInstance().setCallResetTheView(2, true, true);

				} else {

					resetTheView(true, false);
					afterBallThrown(true);
				}

			}

			onKeeperCatch();

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);

			break;

		case 5:
			// While a transition animation plays, the rest of field mode is skipped. When it ends,
			// the view is reset and the next ball begins.
			if (isStartTheTransitionAnim) {
				if (transitionAnims.getAnimation(transitionAnimId * 2).isAnimOver()) {
					transitionBackAnim = true;
					isStartTheTransitionAnim = false;

					resetTheView(true, false);
					afterBallThrown(true);
					// FTUE exception: at FTUE state 17, after the bowler's fifth ball, the pause
					// button is moved out.
					if (FtueManager.getInstance().isFtueOn()
							&& getInstance().getCurrentBowler().getBallsThrown() == 5
							&& FtueManager.getInstance()
									.getCurrentFtueState() == 17) {
						getInstance().pauseButtonMoveOut();
						return;
					}

					return;
				}
				return;
			}
			trailObject.update(ball);
			ball.update(System.currentTimeMillis() - time);

			// Centers the camera on the ball's shadow. A shadow at (SCREEN_WIDTH/2 + 100,
			// SCREEN_HEIGHT/2) gives a camera position of (100, 0).
			camera.move(
					(int) ball.getShadowX() - Constants.SCREEN_WIDTH / 2,
					(int) ball.getShadowY() - Constants.SCREEN_HEIGHT / 2,
					(int) ball.getY2D());

			ScoreChecker.getInst().update(ball);
			
			// The runner flag passed in is true when the player is fielding, that is, when the
			// innings is not batting.
			RunnerManager.getInst().update(!currentTour.getCurrentMatch()
					.getCurrentInning().isBatting());

			camera.update();

			if (RunnerManager.getInst().isResetTheView()
					&& MsgManager.getInst().isMessageOver()
					&& EffectManager.getInst().isMessageOver()) {

				callBallThrown_And_ApplyInningMech();
				if (!isLostWicket() && !isInningOver()) {

					// The id cycles 0,1,2,3,4,0, so the awaited animation index is always one of
					// 0, 2, 4, 6 or 8.
					transitionAnimId++;
					 if(transitionAnimId>4) {
						 transitionAnimId =0;
					}
					
					isStartTheTransitionAnim=true;

				} else {
					resetTheView(true, false);
					afterBallThrown(true);
				
				}
			}

			// In field mode a keeper catch is handled only after the runners have asked for a view
			// reset.
			if (RunnerManager.getInst().isResetTheView()) {

				onKeeperCatch();
			}

			// check field mechanism
			FielderManager.getInstance().updateFielder();
			// Runner help highlights batting button 0 as the FTUE block, pauses fielder animations
			// and switches to guided state 20.
			if (enableRunnerHelp && currentTour.getCurrentMatch()
					.getCurrentInning().isBatting()) {
				GameButton setTheButton = getGameButtons().getBattingScreen().getGameButton(0);
				FtueManager.getInstance().setFtueBlockSize(setTheButton.getX(), setTheButton.getY(), setTheButton.getWidth(), setTheButton.getHeight());
				FtueManager.getInstance().setFtueOn(true);
				Fielder.pauseAllAnim = true;
				setInternalState(20);
			}
			
			ScoreChecker.getInst().checkForBoundryReflection(hasGoneForSixFour, ball, camera.getX(), camera.getY(), reflect, camera);

			break;

		case 8:

			bar.update(System.currentTimeMillis() - time);
			// When the bar is selected, the runup reports back to this engine through the
			// ThrowBallListener, the keeper is set to state 0, and the engine waits in state 1.
			if (bar.isBarSelected()) {
				getCurrentBowlerObj();
				bowlerEngine.getBowlerRunup().setListener(this);

				Bowler currentBowler = currentTour.getCurrentMatch()
						.getCurrentInning().getCurrentBaller()
						.getBallerObject();
				bowlerEngine.prepareForDelivery(currentBowler);
				KeeparManager.getInst().setState(0);
				ball.setBowlerStartedRunning(true);

				setInternalState(1);
			}

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			break;

		case 9:

			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);

			// isFirstPhaseOver becomes true 2700 ms after setInternalState(9) stamps
			// timeFirstTimeBatsman.
			if (System.currentTimeMillis() - timeFirstTimeBatsman > 2700) {
				isFirstPhaseOver = true;
			}
			
			break;

		case 13:

		case 15:

			bowlerPitchPointSelect.update(System.currentTimeMillis() - time);

			break;

		case 14:

			bar.update(System.currentTimeMillis() - time);
			bowlerPitchPointSelect.update(System.currentTimeMillis() - time);

			break;

		default:
			break;
		}

		MsgManager.getInst().update(System.currentTimeMillis() - time);
		EffectManager.getInst().update(System.currentTimeMillis() - time);

		// The stamp is taken last, so the next frame's delta covers this whole frame's work.
		time = System.currentTimeMillis();
	}

	/**
	 * Resolves a ball caught by the keeper once messages finish. The flag is cleared afterwards so
	 * the ball is resolved only once.
	 */
	private void onKeeperCatch() {

		if (KeeparManager.getInst().isCatchedByKeeper()
				&& MsgManager.getInst().isMessageOver()
				&& EffectManager.getInst().isMessageOver()) {
			callBallThrown_And_ApplyInningMech();
			if (!isLostWicket() && !isInningOver()) {
				ResetViewScreen.getInstance().setCallResetTheView(2, true, true);

			} else {

				resetTheView(true, false);
				afterBallThrown(true);
			}

			KeeparManager.getInst().setCatchedByKeeper(false);

		}
	}

	public Batsman getBatsmanObj() {
		return batsman;
	}

	/**
	 * Lays out square buttons from the bottom-right corner, inset by subVal. The second column
	 * sits one width plus gap further left. For example, with a scaled inset of 45, a width of 135
	 * and a 1280-pixel screen, x is 1100 and then 920.
	 */
	private void addButtons() {
		int subVal = Util.getScaleValue(45, Constants.yScale);
		int btnWidth = Util.getScaleValue(135, Constants.yScale);
		int buttonX = Constants.SCREEN_WIDTH - subVal - btnWidth;
		int buttonY = Constants.SCREEN_HEIGHT - subVal - btnWidth;
		// Batting ids 1 and 2 and fielding ids 3 and 4 share the same positions, so each screen's
		// buttons occupy the same slots.
		gameButtons.getBattingScreen().addButton(1,
				buttonX, buttonY, Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.getImage(),
				StringConstant.LOFTED);
		GameButton btn1 = gameButtons.getFieldingScreen().addButton(
				3, buttonX, buttonY,
				Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_RUN.getImage(), StringConstant.RUN);

		buttonX = buttonX - subVal - btnWidth;

		gameButtons.getBattingScreen().addButton(2,
				buttonX, buttonY, Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.getImage(),
				StringConstant.GROUNDED);
		GameButton btn2 = gameButtons.getFieldingScreen().addButton(
				4, buttonX, buttonY,
				Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(),
				StringConstant.CANCEL);

		gameButtons.getFieldingScreen().addButton(4,
				buttonX, buttonY, Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
				Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(),
				StringConstant.CANCEL);

		// The run and cancel buttons are handed to RunnerManager.
		RunnerManager.getInst().setRuunerButton(btn1, btn2);
		gameButtons.setTestButtonListener(this);
	}

	public void setInternalState(int internalState) {
		this.internalState = internalState;
       
		// Entering state 9 resets the four entry animations, the new-batsman menu and the info
		// timer. It also starts the clock that case 9 compares against 2700 ms.
		if(internalState == 9){
			moveButtonOut();
			leftEntryAnim.reset();
			rightEntryAnim.reset();
			leftEntryAnim1.reset();
			rightEntryAnim1.reset();
			isFirstPhaseOver = false;
			timeFirstTimeBatsman =  System.currentTimeMillis();
			NewBatsmanMenu.getInstance().reset();
			batsmanInfoShowTime=0;
		}
		
		if(internalState == 12) {
			// The side selector starts on the side opposite the current delivery's bowling side.
			if(getCurrentBowlerObj().getCurrentDelivey().isBowlingSideLeft()) {
				bowlerSideSelect.setLeftSideSelected(false);
			} else {
				bowlerSideSelect.setLeftSideSelected(true);
			}
			
			getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
			
			PlayingPlayer ploayingPlayer = currentTour.getCurrentMatch()
			.getCurrentInning().getCurrentBaller();
			
			
			// Swing mode applies only to bowler type 1. The bar range comes from the upgraded
			// minimum and maximum swing or spin for this bowler.
			bar.setSwing(ploayingPlayer.getBowlerType() == 1);
			bar.reset(UpgradeManager.getInst().getMinSwingSpin(ploayingPlayer), UpgradeManager.getInst().getMaxSwingSpin(ploayingPlayer), 7);
		}
		
		// The challenge message is shown each time state 0 or state 9 is entered.
		if(internalState == 0 || internalState == 9){
			challangeWonMsg.displayMessage();
		}
		
		
	}

	/**
	 * Paints the grid blocks the shot allows in green, then two rays from (SCREEN_WIDTH/2,
	 * playerPositionY), each SCREEN_HEIGHT long. The green ray uses angle 0 and the red ray angle
	 * 1. With canvas y growing downward, an angle of 90 degrees draws straight down.
	 */
	private void displayShotProperties(BatsmanHittingShots shot, Canvas c,
			Paint paint) {

		Vector<CricketGrid> gridVector = CricketBackground.getInstance()
				.getGridVector();

		for (int i = 0; i < gridVector.size(); i++) {

			if (WorldOfCricketProjectHelper.findItemInArray(i,
					shot.getGridsAllowed()) != -1) {
				gridVector.get(i).paintBlock(c, paint, Color.GREEN,
						(int) batsman.getDiffX());
			}

		}

		paint.setColor(Color.GREEN);

		c.drawLine(
				Constants.SCREEN_WIDTH / 2,
				playerPositionY,
				(int) (Constants.SCREEN_WIDTH / 2 + Constants.SCREEN_HEIGHT
						* Math.cos(Math.toRadians(shot.getAngularAngles()[0]))),
				(int) (playerPositionY + Constants.SCREEN_HEIGHT * Math.sin(Math
						.toRadians((shot.getAngularAngles()[0])))), paint);

		paint.setColor(Color.RED);

		c.drawLine(
				Constants.SCREEN_WIDTH / 2,
				playerPositionY,
				(int) (Constants.SCREEN_WIDTH / 2 + Constants.SCREEN_HEIGHT
						* Math.cos(Math.toRadians(shot.getAngularAngles()[1]))),
				(int) (playerPositionY + Constants.SCREEN_HEIGHT * Math.sin(Math
						.toRadians((shot.getAngularAngles()[1])))), paint);

	}

	/*
	 * Runs the cricket match engine as one shared instance. A numeric engine state picks, each frame,
	 * whether gameplay or one particular menu is updated. The engine also holds the ball maths for
	 * each delivery. addTrialPoints simulates the bowled ball step by step to draw its predicted
	 * trail. calculateLBWProjection carries a copy of the live ball to the stumps line to decide
	 * whether an LBW check applies. checkWideBall classifies where the ball reached the batsman. Some
	 * statics are shared with WorldOfCricketBall: BALL_VISUAL_SPEED and hardCodeTime are changed
	 * during a simulation and set back when it ends.
	 */

	/**
	 * Predicts the delivery from release point to the batsman and fills the trail with 2D and
	 * shadow points. It returns early, with no trail and no static changes, on difficulty 2 while
	 * the player is batting.
	 */
	public void addTrialPoints(FixTrail trail, double spinAngle) {
		if (currentTour.getCurrentMatch().getDiffculty() == 2
				&& getCurrentInning().isBatting()) {
			return;
		}
		// The simulation runs with hardCodeTime set to -1; it is set to 1 again after the loop.
		WorldOfCricketBall.hardCodeTime = -1;

		WorldOfCricketBall ball = b;
		// The bar's progress later chooses the launch speed between the delivery's minimum and
		// maximum.
		float tipPercentage = bar.getProgress();
		if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
			tipX = pointPosition.getX();
			tipY = pointPosition.getY();
		}
		Bowler currentBowler = currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentBaller().getBallerObject();
		// Bowler type 1 takes its release offset and release height from the fast-bowler throw
		// frame; every other type uses the spin throw frame. Release X is the delivery's bowler X
		// plus that offset, and release Y is fixed.
		if (currentBowler.getBowlerType() == 1) {
			initialX = currentBowler.getCurrentDelivey().getBowlerX()
					+ bowlerEngine.getBowlerRunup().getStaticThrowX(
							bowlerEngine.getFastBowlerThrowBall(currentBowler
									.isleftHanded()), currentBowler);
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine.getBowlerRunup()
					.getStaticThrowHeight(
							bowlerEngine.getFastBowlerThrowBall(currentBowler
									.isleftHanded()), currentBowler);
		} else {
			initialX = currentBowler.getCurrentDelivey().getBowlerX()
					+ bowlerEngine.getBowlerRunup().getStaticThrowX(
							bowlerEngine.getSpinBowlerThrowBall(currentBowler
									.isleftHanded()), currentBowler);
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine.getBowlerRunup()
					.getStaticThrowHeight(
							bowlerEngine.getSpinBowlerThrowBall(currentBowler
									.isleftHanded()), currentBowler);
		}

		// The aim point is corrected by the perspective shift. From here the local tipX hides the
		// field of the same name.
		double xPDiff = ball.getPrespectiveXShift(tipY, (int) tipX);
		int tipX = (int) (this.tipX - xPDiff);
		ball.setPosition(initialX, initialY, intitalHeight);
		double d = WorldOfCricketProjectHelper.getDistance(initialX,
				initialY, tipX, tipY);
		// Slowest launch speed that carries the ball the distance d from the release height at 45
		// degrees with gravity 9.8.
		double minVelocity = WorldOfCricketProjectHelper.getVelocity(d,
				-intitalHeight, 45, 9.8f);

		float min = WorldOfCricketProjectHelper.portFource(currentBowler
				.getCurrentDelivey().getMinSpeed(), Constants.yScalePhysc);
		float max = WorldOfCricketProjectHelper.portFource(currentBowler
				.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);
		// Both bounds are raised to at least minVelocity, so the bar can never choose a speed that
		// falls short. For example, min 20, max 30 and minVelocity 25 give a range of 25 to 30.
		double _velocity = WorldOfCricketProjectHelper.interpolate(
				(float) Math.max(minVelocity, min), (float) Math.max(max, minVelocity),
				tipPercentage);

		double angle = WorldOfCricketProjectHelper.getSlopeAcurate(initialX,
				initialY, tipX, tipY);
		angle = Math.toDegrees(angle);

		// Locates the aim point in a 5 by 5 bowler grid. With a grid height of 500, each cell is
		// 100 high, and a tip 250 below the grid top gives row j = 2.
		int _x = tipX-GameConstants.BOWLER_GRID_X;
		int _y = tipY-GameConstants.BOWLER_GRID_Y;

		int gridSizew = GameConstants.BOWLER_GRID_WIDTH/5;
		int gridSizeh = GameConstants.BOWLER_GRID_HEIGHT/5;

		// Integer division truncates toward zero, so a tip slightly above or left of the grid
		// still lands in index 0.
		int i =  _x/gridSizew;
		int j = _y/gridSizeh;

		// the ball spins off the pitch when it lands in the upper rows of the bowler grid
		boolean pitchSpin = j<=2;
		// The elevation angle comes from distance, drop height, speed and the thetaCap limit;
		// pitchSpin changes how it is chosen.
		double theta = WorldOfCricketProjectHelper.getAngleSpinner(
				d, -intitalHeight,
				_velocity, 9.8f, thetaCap, pitchSpin);
		theta = Math.toDegrees(theta);

		// The ball's state is reset before the new force is applied, so nothing from an earlier
		// simulation carries over.
		ball.wocBallReset() ;
		ball.applyFource(angle, theta, _velocity);
		// Fast bowlers get swing, which depends on the distance as well; spinners get spin from
		// the same angle.
		if (currentBowler.getBowlerType() == 1) {
			ball.setSwingAngle(spinAngle, d);

		} else {
			ball.setSpeenAngle(spinAngle);
		}

		double backup = WorldOfCricketBall.BALL_VISUAL_SPEED;
		WorldOfCricketBall.BALL_VISUAL_SPEED = 14f;
		int t = 0;

		// The simulation advances in steps of 300 time units.
		int dt = 300;
		trail.removeAll();
		boolean trailAdded = false;
		// The original marker time is kept for the end-of-loop check, because _time is moved on
		// once a snapshot is taken.
		int timeCheck = _time;
		// Stepping stops once the shadow passes three quarters of the way into the batsman grid,
		// or when the trail reports it is full. With grid Y 100 and height 80, that happens once
		// shadowY is 160 or less.
		while (ball.getShadowY() > batsmanGridPosY+batsmanGridHeight*3/4) {

			 // On the first step whose end reaches _time, wb copies the ball and is advanced by
			 // the remainder, so it sits exactly at _time. With _time 700 and t 400, the copy is
			 // advanced by 300. The 130 added to _time moves the next marker on.
			 if((t + dt) >=_time&&!trailAdded){ 
			 ball.clone(wb);
			 if(_time>t){
				 int tt = _time-t;
				 wb.update(tt, 1);
			 }
			 trail.setWCounter(0);
			 _time+=130;
			 trailAdded = true;
			 }

			trail.addPoint((int) ball.getX2D(), (int) ball.getY2D(),
					(int) ball.getShadowX(), (int) ball.getShadowY());
			t += dt;
			ball.update(dt, 1);
			if (trail.isOver()) {
				break;
			}
		}

				// When the simulated span never went past the marker time, _time is set to -2800.
				if(_time>=t||timeCheck>=t){
					_time = -2800;
				}

		WorldOfCricketBall.BALL_VISUAL_SPEED = backup;
		WorldOfCricketBall.hardCodeTime = 1;
	}

	/**
	 * Stores in currentGrid the cell that directGridDetection returns for the projection ball, the
	 * bottom edge of the batsman grid and the batsman's X offset.
	 */
	public void calculateProjection() {
		currentGrid = directGridDetection(gridDetectionBall, batsmanGridPosY+ batsmanGridHeight,
				initalProjectionBall, true,(int) batsman.getDiffX());
	}

	/**
	 * isLeft swaps which margin, X1 or X2, applies on each side of the stumps. Using made-up
	 * values STUMPS_X 400, X1 60, X2 40 and SUPER_WIDE_BALL 30 on the left-hand branch, a ball is
	 * wide outside 340 to 440 and super wide outside 310 to 470, so a contact at 320 is wide but
	 * not super wide.
	 */
	public static void checkWideBall(int contactPointX, boolean isLeft) {
		if (isLeft) {
			if ((contactPointX < GameConstants.STUMPS_X
					- GameConstants.WIDE_BALL_X1)
					|| (contactPointX > GameConstants.STUMPS_X
							+ GameConstants.WIDE_BALL_X2)) {
				if ((contactPointX < GameConstants.STUMPS_X
						- GameConstants.WIDE_BALL_X1 - GameConstants.SUPER_WIDE_BALL)
						|| (contactPointX > GameConstants.STUMPS_X
								+ GameConstants.WIDE_BALL_X2 + GameConstants.SUPER_WIDE_BALL)) {
					isSuperWideBall = true;
				}
				isWideBall = true;
			}
		} else {
			if ((contactPointX < GameConstants.STUMPS_X
					- GameConstants.WIDE_BALL_X2)
					|| (contactPointX > GameConstants.STUMPS_X
							+ GameConstants.WIDE_BALL_X1)) {
				if ((contactPointX < GameConstants.STUMPS_X
						- GameConstants.WIDE_BALL_X2 - GameConstants.SUPER_WIDE_BALL)
						|| (contactPointX > GameConstants.STUMPS_X
								+ GameConstants.WIDE_BALL_X1 + GameConstants.SUPER_WIDE_BALL)) {
					isSuperWideBall = true;
				}
				isWideBall = true;
			}
		}
	}

	/**
	 * Carries a clone of the live ball forward until its shadow reaches the stumps line, then asks
	 * ScoreChecker whether that position counts for LBW.
	 */
	public void calculateLBWProjection() {

		gridDetectionBall = ball.clone(gridDetectionBall);
		int checkY = GameConstants.STUMPS_Y;

		WorldOfCricketBall _ball1 = gridDetectionBall;

		double initialSx = _ball1.getShadowX();
		double initialSy = _ball1.getShadowY();

		// A ball that has not yet bounced is first flown through the air until it lands.
		if (_ball1.getTipCount() == 0) {
			double tToGround = WorldOfCricketProjectHelper
					.calculateCompleteProjectileTime(_ball1.getZ(),
							_ball1.getVel_z());
			_ball1.updateAirOnly((float) tToGround);
			_ball1.applyGroundedVarsAirOnly();
		}

		double _sx = _ball1.getShadowX();
		double _sy = _ball1.getShadowY();

		// If the landing point is already past the stumps line, the clone is taken again from the
		// live ball. The crossing is found on the straight track from the start shadow to the
		// landing point, and the ball is flown for distance divided by 2D speed.
		if (_sy < checkY && _ball1.getTipCount() == 0) {
			_ball1 = ball.clone(_ball1);
			get_line_intersection(0, checkY, Constants.SCREEN_WIDTH, checkY,
					initialSx, initialSy, _sx, _sy, collisionPoint);
			double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(),
					collisionPoint.getY(), initialSx, initialSy);
			double time = d / _ball1.get2DVelocity();
			_ball1.updateAirOnly(time);
		} else {
			// Otherwise the path is extended from the current shadow along the velocity direction
			// for a full screen height, so it is sure to cross the stumps line, and the ball is
			// advanced to that crossing.
			double angle = Math.atan2(_ball1.getVel_y(), _ball1.getVel_x());

			double fakeD = Constants.SCREEN_HEIGHT;

			get_line_intersection(_sx, _sy, _sx + Math.cos(angle) * fakeD, _sy
					+ Math.sin(angle) * fakeD, 0, checkY, Constants.SCREEN_WIDTH,
					checkY, collisionPoint);

			double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(),
					collisionPoint.getY(), _sx, _sy);
			double time = d / _ball1.get2DVelocity();

			_ball1.updateAirOnly(time);

		}

		if(ScoreChecker.getInst().preBowledcheck(_ball1)){
			enableLBWCheck = true;
		}else{
			enableLBWCheck = false;
		}

	}

	public static WorldOfCricketEngine getInstance() {
		if (myGameEngine == null) {
			{
				myGameEngine = new WorldOfCricketEngine();
				isInit = true;
			}
		}
		return myGameEngine;
	}

	/**
	 * Records the previous state, updates the sound for the new state, and resets the menu handler
	 * unless the canvas is in state 4. Entering state 38 loads an ad only after more than two
	 * matches, and only if the tutorial is complete or at least two sessions have been played.
	 */
	public static void setWorldOfCricketEngineState(
			int myGameEngineState) {
		WorldOfCricketEngine.worldOfCricketEnginePreveousState = WorldOfCricketEngine.worldOfCricketEngineState;
		WorldOfCricketEngine.worldOfCricketEngineState = myGameEngineState;
		SoundManager.getInstance().updateSoundInEngineState(
				WorldOfCricketEngine.worldOfCricketEngineState);

		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 4) {
			MenuHandler.getInstance().reset();
		}
		if(myGameEngineState == 38 && (FtueManager.getInstance().isFtueComplete() || FtueManager.getInstance().getSessionCount() >= 2) && FlurryAnalyticsData.getInstance().getMatchesPlayed() > 2) {
			WorldOfCricketActivity.apponAds.loadAd(1);
		}
	}

	public static int getWorldOfCricketEnginePreveousState() {
		return worldOfCricketEnginePreveousState;
	}

	public static int getWorldOfCricketEngineState() {
		return worldOfCricketEngineState;
	}

	public BattingAI getBattingAI() {
		return battingAI;
	}

	/**
	 * Called each frame, it updates only what belongs to the current state; unlisted states do
	 * nothing. State 26 runs gameplay and samples the FPS.
	 */
	public void updateMyGameEngine() {

		switch (WorldOfCricketEngine.worldOfCricketEngineState) {

		case 26: {
			updateGameplay();
			currentFPS = (int)com.garlevel.worldofcricket.accessories.GameplayFPSChecker.getFPS();
			break;
		}
		case 27: {
			PauseMenu.getInstance().update();
			break;
		}

		case 41:
			AllTeamUpgradeMenu.getInstance().update();
			break;
		case 28:
			PlayerSelection.getInstance().update();
			break;
		case 29: {
			ObjectiveMenu.getInstance().update();
			break;
		}
		case 36: {
			BowlerSelection.getInstance().update();
			break;
		}
		case 30:
			NextBowlerMenu.getInstance().update();
			break;
		case 43:
				FollowOnConfirmationMenu.getInstance().update();
			break;
		case 44:
				OpponentFollowOnMenu.getInstance().update();
			break;
		// Which result menu is updated depends on the play mode: 2, 0 and 3 each have their own
		// menu, and any other mode uses ResultMenu.
		case 31:
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu.getInstance().update();
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				QuickPlay_ResultMenu.getInstance().update();
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu.getInstance().update();
			} else {
				ResultMenu.getInstance().update();
			}
			break;
		case 37: {
			InningResultMenu.getInstance().update();
			break;
		}
		case 38:
			WinLooseMenu.getInstance().update();
			break;
		case 32: {
			VersusScreen.getInstance().update();
			break;
		}
		case 33:
			UpgradeMenu.getInstance().update();
			WalletHud.getInstance().updateWalletHud();
			break;
		case 34:
			BatsmanOutPopupMenu.getInstance().update();
			break;
		case 35:
			ResetViewScreen.getInstance().update();

			break;
		case 40:
			InAppPurchaseMenu.getInstance().update();
			break;
		case 39:
			AutoPlayMenu.getInstance().update();
			break;

		default:
			break;
		}
	}

	/**
	 * Converts world positions to map positions, both unscaled and scaled, for the bowler,
	 * striker, bat collider, non-striker and keeper. The bowler's position comes from the running
	 * animation's last collision rectangle offset by the run-up X and the release Y.
	 */
	private void resetMapVariables() {
		FielderManager.getInstance().setBolwerPosition(
				convertCoordinateToMapXScale(bowlerEngine.getBowlerRunningAnim(
						getCurrentBowlerObj()).getLastCollisionRectX()
						+ (int) bowlerEngine.getBowlerRunup().getX()),
				convertCoordinateToMapYScale(GameConstants.BALL_RELEASE_Y
						+ bowlerEngine.getBowlerRunningAnim(
								getCurrentBowlerObj()).getLastCollisionRectY()));
		PlayingPlayer currentStrikeBatsman = currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman();
		playerPositionMapX = convertCoordinateToMapX((int) batsman.getX());
		playerPositionMapY = convertCoordinateToMapY((int) batsman.getY());

		// Scaled
		playerPositionMapScaledX = convertCoordinateToMapXScale((int) batsman
				.getX());
		playerPositionMapScaledY = convertCoordinateToMapYScale((int) batsman
				.getY());

		batCollider.setPaintImageMapX(convertCoordinateToMapX(batCollider
				.getImageDrawX(currentStrikeBatsman.isLeftHanded())));
		batCollider.setPaintImageMapY(convertCoordinateToMapY(batCollider
				.getImageDrawY()));
		batCollider.setMapLineX1(convertCoordinateToMapX(batCollider
				.getLineDrawX1(currentStrikeBatsman.isLeftHanded())));
		batCollider.setMapLineX2(convertCoordinateToMapX(batCollider
				.getLineDrawX2()));
		batCollider.setMapLineY(convertCoordinateToMapY(batCollider
				.getLineDrawY()));

		RunnerManager.getInst().setNonStrikeBatsmanMapX(
				convertCoordinateToMapX(batsman.getNonStrikeBatsmanX()));
		RunnerManager.getInst().setNonStrikeBatsmanMapY(
				convertCoordinateToMapY(batsman.getNonStrikeBatsmanY()));
		RunnerManager.getInst().setNonStrikeBatsmanAnim(batsman.getNonStrikeBatsman());

		FielderManager.getInstance().getKeeper()
				.set(convertCoordinateToMapXScale((int) KeeparManager.getInst().getX()),
						convertCoordinateToMapYScale((int) KeeparManager.getInst().getY()));
	}

	public void setLostWicket(boolean isLostWicket) {
		this.isLostWicket = isLostWicket;
	}

	public WorldOfCricketBall getBall() {
		return ball;
	}

	/**
	 * Returns the smallest angular gap between the given angle and any fielder's original angle,
	 * or Integer.MAX_VALUE when there are no fielders.
	 */
	public int getShortedDistance(int angle) {
		int smallestD = Integer.MAX_VALUE;

		ArrayList<Fielder> list = FielderManager.getInstance().getAllFielders();
		for(int j = 0; j<list.size();j++) {
			int oAngle = list.get(j).getOrigionalAngle();
			// Negative angles are brought into range first, so -30 is compared as 330.
			if(oAngle<0) {
				oAngle+=360;
			}
			int d = (int)WorldOfCricketProjectHelper.AngleDifference(angle, oAngle);
			if(smallestD>d) {
				smallestD = d;
			}
		}
		return smallestD;
	}

	/**
	 * Tries every 5 degrees from minAngle up to, but not including, maxAngle, and keeps the angle
	 * whose nearest fielder is farthest away. The strict comparison keeps the first of equal
	 * candidates.
	 */
	public int findOptimizedAngle(int minAngle, int maxAngle) {
		int maxDistance = -1;
		int optiAngle = -1;
		for (int i = minAngle; i < maxAngle; i+=5) {
			int a = getShortedDistance(i);
			if(a>maxDistance) {
				maxDistance = a;
				optiAngle= i;
			}
		}
		// Wraps the result, so 370 becomes 10. An empty range leaves -1, and -1 % 360 stays -1.
		return optiAngle%360;
	}

	/*
	 * Turns a bat-ball contact into a ball trajectory and paints the match screen. Contact comes
	 * either from the batting AI or from the player's manual strike. Both paths share one pipeline.
	 * They choose a timing bracket from the current shot's fource, lofted-angle and zfource tables,
	 * then scale those values by timing percentage and the batsman's upgrade levels through
	 * getBatsmanFource. They then choose a horizontal angle, configure reflect and call
	 * calculateReflection on ball, then mark the ball catchable and call switchToZoomOutState.
	 * Painting dispatches on the static engine state, drawing gameplay beneath most overlay menus. The
	 * coordinate helpers map screen positions onto the tile map's centre, optionally scaled by the
	 * field zoom.
	 */

    /**
     * Works in two phases across successive calls. First it adopts the AI's shot once the wait
     * time has passed and no shot is running. Later, once that shot's animation reaches its
     * collision frame, it computes the strike. Nothing happens while the batsman is leaving the
     * ball.
     */
    public void battingAI() {

        if (!batsman.isLeavingBall()) {
            boolean isLeft = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
            // Picking a shot needs all three conditions: the time has passed, the ball is not yet
            // struck, and shot index 0 shows nothing is already playing.
            if (System.currentTimeMillis() > battingAITimeToShoot && !ball.isStriked()
                    && currentShot.getShotIndex() == 0) {
                currentShot = battingAI.getAiResult().shot;
            } else {
                // The strike phase is skipped for a miss timing (3) and after the ball is struck,
                // so each delivery is struck at most once here.
                if (battingAI.getAiResult().timing != 3 && !ball.isStriked() && currentShot.getShotIndex() != 0) {
                    // Uses the left or right animation array by handedness; because && binds
                    // tighter than ||, each half pairs a handedness with its own frame check
                    // against the collision frame for currentGrid.
                    if (isLeft && leftShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot
                            .getCollisionFrame(currentGrid)
                            || !isLeft && rightShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot
                            .getCollisionFrame(currentGrid)) {
                        int fource = 0;
                        int per = battingAI.getAiResult().per;
                        int elevationMin = 0;
                        int elevationMax = 0;
                        int zfource = 0;

                        PlayingPlayer currentBatsman = currentTour.getCurrentMatch().getCurrentInning()
                                .getCurrentStrikeBatsman();
                        // The upgrade level's power becomes the skills argument for fource and its
                        // elevation the skills argument for zfource.
                        UpgradeLevel u = UpgradeManager.getInst().getBattingUpgradeLevel(currentBatsman);
                        int batsManPower = u.getPower();
                        int batsManElevation = u.getElevation();
                        boolean miss = false;
                        // Each timing uses a different index pair in the shot tables: perfect uses
                        // [2],[3], late [4],[5], early [0],[1], and the matching inning counter is
                        // incremented.
                        if (battingAI.getAiResult().timing == 0) {
                            fource = getBatsmanFource(currentShot.getFource()[2], currentShot.getFource()[3], per,
                                    batsManPower);
                            elevationMin = currentShot.getLoftedAngles()[2];
                            elevationMax = currentShot.getLoftedAngles()[3];
                            zfource = getBatsmanFource(currentShot.getZfource()[2], currentShot.getZfource()[3], per,
                                    batsManElevation);
                            getCurrentInning().incrementPerfectShot();
                        } else if (battingAI.getAiResult().timing == 1) {
                            fource = getBatsmanFource(currentShot.getFource()[4], currentShot.getFource()[5], per,
                                    batsManPower);
                            elevationMin = currentShot.getLoftedAngles()[4];
                            elevationMax = currentShot.getLoftedAngles()[5];
                            zfource = getBatsmanFource(currentShot.getZfource()[4], currentShot.getZfource()[5], per,
                                    batsManElevation);
                            getCurrentInning().incrementLateShot();
                        } else if (battingAI.getAiResult().timing == 2) {
                            fource = getBatsmanFource(currentShot.getFource()[0], currentShot.getFource()[1], per,
                                    batsManPower);
                            elevationMin = currentShot.getLoftedAngles()[0];
                            elevationMax = currentShot.getLoftedAngles()[1];
                            zfource = getBatsmanFource(currentShot.getZfource()[0], currentShot.getZfource()[1], per,
                                    batsManElevation);
                            getCurrentInning().incrementEarlyShot();
                        } else if (battingAI.getAiResult().timing == 3) {
                            miss = true;
                            getCurrentInning().incrementMissedShot();
                        }
                        // The lofted angle is taken from the timing's min/max pair using per, then
                        // reduced modulo 360.
                        int elevationAngle = WorldOfCricketProjectHelper.calculatePer(elevationMin, elevationMax, per)
                                % 360;
                        int startAngle = currentShot.getAngularAngles()[0];
                        int endAngle = currentShot.getAngularAngles()[1];

                        // Unwraps ranges that cross 0 degrees: start 300 and end 60 become
                        // 300..420, and a random pick of 400 then wraps back to 40 via % 360.
                        if (endAngle < startAngle) {
                            endAngle = endAngle + 360;
                        }

                        // -1 marks "no angle yet", so the random choice below runs when
                        // gap-finding is off or findOptimizedAngle returns -1; note
                        // findOptimizedAngle receives the unwrapped end, which may exceed 360.
                        int angle = -1;

                        if (BattingAI.findGap) {
                            angle = findOptimizedAngle(startAngle, endAngle);
                        }

                        if (angle == -1) {
                            angle = WorldOfCricketProjectHelper.getRandomNumber(startAngle, endAngle) % 360;
                        }

                        // mirror the shot direction for left handed batsmen
                        if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman()
                                .isLeftHanded()) {
                            // Mirrors across the vertical axis: 30 becomes 150, while 200 becomes
                            // -20 and is wrapped to 340.
                            angle = 180 - angle;
                            angle = angle < 0 ? angle + 360 : angle;
                        }
                        if (!miss) {
                            ball.setStriked(true);
                            // Angle and bat elevation must be set before reset and
                            // calculateReflection, which reads them along with ball, fource,
                            // zfource and the shot's velocity factor.
                            reflect.angle = angle;
                            reflect.batAngle = elevationAngle;
                            reflect.reset();

                            int appliedFource = fource;

                            reflect.calculateReflection(ball, appliedFource, zfource,
                                    currentShot.getBallVelocityFactor());
                            // A hit position is kept only for a perfect timing with per of at
                            // least 65; every other strike stores -1 for both coordinates.
                            if (per >= 65 && battingAI.getAiResult().timing == 0) {
                                ball.setHitX((int) ball.getX2D());
                                ball.setHitY((int) ball.getY2D());
                            } else {
                                ball.setHitX(-1);
                                ball.setHitY(-1);
                            }
                            ball.setCatchable(true);
                            switchToZoomOutState();
                            SoundManager.getInstance().playSound(4);
                            // Both branches set the same hit animation; only a perfect timing with
                            // the trail allowed adds sound 11 and enables the trail.
                            if (battingAI.getAiResult().timing == 0 && displayPerfectTrail()) {

                                EffectManager.getInst().changeBallHitAnim(1);
                                SoundManager.getInstance().playSound(11);
                                trailObject.setEnable(true);
                            } else {
                                EffectManager.getInst().changeBallHitAnim(1);
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Player-driven counterpart of battingAI: the timing bracket comes from batCollision's type
     * and percentage, and the direction comes from the dial. Unlike the AI path, the angle is not
     * mirrored for left-handed batsmen. Every call strikes the ball, so the caller decides when
     * contact has occurred.
     */
    public void manualStrikeLogic() {
        ball.setStriked(true);
        String s = StringConstant.Perfect;

        int per = this.batCollision.getPercentage();
        // While FtueManager reports at most one ball thrown, per is forced to 100, so those
        // strikes get the top of every range.
        if (FtueManager.getInstance().getBallsThrown() <= 1) {
            per = 100;
        }

        this.ballHitX = (int) ball.getShadowX();
        this.ballHitY = (int) ball.getShadowY();
        int fource = 0;
        int elevationMin = 0;
        int elevationMax = 0;
        int zfource = 0;
        PlayingPlayer currentBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
        UpgradeLevel u = UpgradeManager.getInst().getBattingUpgradeLevel(currentBatsman);
        int batsManPower = u.getPower();
        int batsManElevation = u.getElevation();
        // Type 1 maps to the perfect table pair [2],[3], type 2 to the late pair [4],[5], and
        // anything else to the early pair [0],[1].
        if (this.batCollision.getType() == 1) {
            EffectManager.getInst().changeBallHitAnim(1);

            fource = getBatsmanFource(currentShot.getFource()[2], currentShot.getFource()[3], per, batsManPower);
            elevationMin = currentShot.getLoftedAngles()[2];
            elevationMax = currentShot.getLoftedAngles()[3];
            zfource = getBatsmanFource(currentShot.getZfource()[2], currentShot.getZfource()[3], per,
                    batsManElevation);
        } else if (this.batCollision.getType() == 2) {
            EffectManager.getInst().changeBallHitAnim(1);
            fource = getBatsmanFource(currentShot.getFource()[4], currentShot.getFource()[5], per, batsManPower);
            elevationMin = currentShot.getLoftedAngles()[4];
            elevationMax = currentShot.getLoftedAngles()[5];
            zfource = getBatsmanFource(currentShot.getZfource()[4], currentShot.getZfource()[5], per,
                    batsManElevation);
            s = StringConstant.Late;
        } else {
            EffectManager.getInst().changeBallHitAnim(1);
            fource = getBatsmanFource(currentShot.getFource()[0], currentShot.getFource()[1], per, batsManPower);
            elevationMin = currentShot.getLoftedAngles()[0];
            elevationMax = currentShot.getLoftedAngles()[1];
            zfource = getBatsmanFource(currentShot.getZfource()[0], currentShot.getZfource()[1], per,
                    batsManElevation);
            s = StringConstant.early;
        }

        int elevationAngle = WorldOfCricketProjectHelper.calculatePer(elevationMin, elevationMax, per) % 360;

        // randomPart is 0, so the reflection angle is exactly the dial's angle.
        int angle = dial.getAngle();
        int randomPart = 0;
        angle += randomPart;

        reflect.angle = angle;
        reflect.batAngle = elevationAngle;
        reflect.reset();

        int appliedFource = fource;

        reflect.calculateReflection(ball, appliedFource, zfource, currentShot.getBallVelocityFactor());
        // Same hit-position rule as the AI path, with batCollision type 1 standing in for perfect
        // timing.
        if (per >= 65 && this.batCollision.getType() == 1) {
            ball.setHitX((int) ball.getX2D());
            ball.setHitY((int) ball.getY2D());
        } else {
            ball.setHitX(-1);
            ball.setHitY(-1);
        }
        ball.setCatchable(true);
        SoundManager.getInstance().playSound(4);
        if (this.batCollision.getType() == 1 && displayPerfectTrail()) {
            SoundManager.getInstance().playSound(11);
            trailObject.setEnable(true);
        }
        // Zoom-out comes last here, after sound and trail setup, whereas the AI path switches
        // before playing sounds.
        switchToZoomOutState();
    }

    /**
     * Applies calculatePer three times. First with 60 between min and max to get threashHoldF.
     * Then with skills between min and threashHoldF to get a raised floor newMinF. Finally with
     * per between newMinF and max. Higher skills therefore lift the starting point of the range
     * while max stays fixed.
     */
    public int getBatsmanFource(int min, int max, int per, int skills) {

        int thrashHold = 60;
        // Find threashold min f
        int threashHoldF = WorldOfCricketProjectHelper.calculatePer(min, max, thrashHold);

        // Find min with skills
        int newMinF = WorldOfCricketProjectHelper.calculatePer(min, threashHoldF, skills);
        // Calculate per

        return WorldOfCricketProjectHelper.calculatePer(newMinF, max, per);

    }

    /**
     * Shifts a screen x so the screen centre lands on the map centre; with an 800-wide screen and
     * a 2000-wide map, x 500 gives diff 100 and returns 1100.
     */
    public int convertCoordinateToMapX(int xMap) {
        int diff = 0;

        diff = xMap - Constants.SCREEN_WIDTH / 2;
        return diff + tileMap.getMapWidth() / 2;
    }

    /**
     * Same centring as convertCoordinateToMapX, using the screen and map heights.
     */
    public int convertCoordinateToMapY(int yMap) {
        int diff = 0;

        diff = yMap - Constants.SCREEN_HEIGHT / 2;
        return diff + tileMap.getMapHeight() / 2;
    }

    /**
     * Like convertCoordinateToMapX but the offset is first scaled by ZOOM_VALUE_OF_FIELD as a
     * percentage; at 50, diff 100 becomes 50 and the result 1050, and the int cast truncates
     * toward zero.
     */
    public int convertCoordinateToMapXScale(int xMap) {
        int diff = 0;

        diff = xMap - Constants.SCREEN_WIDTH / 2;
        diff = (int) (diff * GameConstants.ZOOM_VALUE_OF_FIELD / 100.0);
        return diff + tileMap.getMapWidth() / 2;
    }

    /**
     * Vertical form of convertCoordinateToMapXScale, with the same percentage scaling and
     * truncation.
     */
    public int convertCoordinateToMapYScale(int yMap) {
        int diff = 0;

        diff = yMap - Constants.SCREEN_HEIGHT / 2;
        diff = (int) (diff * GameConstants.ZOOM_VALUE_OF_FIELD / 100.0);

        return diff + tileMap.getMapHeight() / 2;
    }

    /**
     * Most states paint the gameplay first so their menu overlays the field. State 41 paints only
     * the team upgrade menu, and unlisted states paint nothing.
     */
    public void paintMyGameEngine(Canvas c, Paint paintObject) {

        switch (worldOfCricketEngineState) {

            case 26: {
                paintGamplay(c, paintObject);
                TestHud.getInst().paint(c, paintObject);
                gameButtons.paint(c, paintObject);
                if (PleaseWaitMessege.getInstance().isShowingMessge()) {
                    PleaseWaitMessege.getInstance().paint(c, paintObject);
                }
                break;
            }
            case 27: {
                paintGamplay(c, paintObject);
                // The black full-screen fill sits between gameplay and the pause menu, so the menu
                // appears over a darkened field; state 39 does the same for the autoplay menu.
                GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 127, 0xFF000000, c, paintObject);
                PauseMenu.getInstance().paint(c, paintObject);
                paintButtons(c, paintObject);
                break;
            }
            case 28: {
                paintGamplay(c, paintObject);
                PlayerSelection.getInstance().paint(c, paintObject);
                break;
            }
            case 29: {
                paintGamplay(c, paintObject);
                ObjectiveMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 30: {
                paintGamplay(c, paintObject);
                NextBowlerMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 31: {
                paintGamplay(c, paintObject);
                // The result screen depends on the play mode: 2 uses the challenges menu, 0 quick
                // play, 3 the test-match menu, and any other value the general ResultMenu.
                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().paint(c, paintObject);
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    QuickPlay_ResultMenu.getInstance().paint(c, paintObject);
                } else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
                    TestMatchResultMenu.getInstance().paint(c, paintObject);
                }else{
                	ResultMenu.getInstance().paint(c, paintObject);
                }
                break;
            }
            case 32: {
                paintGamplay(c, paintObject);
                VersusScreen.getInstance().paint(c, paintObject);
                break;
            }
            case 33: {
                paintGamplay(c, paintObject);
                UpgradeMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 34: {
                paintGamplay(c, paintObject);
                BatsmanOutPopupMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 35: {
                paintGamplay(c, paintObject);
                ResetViewScreen.getInstance().paint(c, paintObject);
                break;
            }
            case 36: {
                paintGamplay(c, paintObject);
                BowlerSelection.getInstance().paint(c, paintObject);
                break;
            }
            case 37: {
                paintGamplay(c, paintObject);
                InningResultMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 38: {
                paintGamplay(c, paintObject);
                WinLooseMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 39: {
                paintGamplay(c, paintObject);
                GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 127, 0xFF000000, c, paintObject);
                AutoPlayMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 40: {
                paintGamplay(c, paintObject);
                InAppPurchaseMenu.getInstance().paint(c, paintObject);
                break;
            }

            // No gameplay is painted underneath, so this menu must cover the whole screen itself.
            case 41: {

                AllTeamUpgradeMenu.getInstance().paint(c, paintObject);
                break;
            }

            case 42: {
                paintGamplay(c, paintObject);
                gameButtons.paint(c, paintObject);
                // The movement arrow is drawn above the stumps, shifted left by the batsman's
                // getDiffOnlyX, and only when a batsman exists.
                if (batsman != null) {
                    batsmanMoveArrow.render(c, GameConstants.STUMPS_X - (int) batsman.getDiffOnlyX(),
                            GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT, stumpsAnimations, paintObject, true);
                }
                // This fillRect overload takes its colour from paintObject, so the colour must be
                // set first; the tint is drawn before the help guide so the guide stays undimmed.
                paintObject.setColor(0x33000000);
                GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
                HelpGuide.getInstance().paintHelpGuide(c, paintObject);
                break;
            }
            case 43: {
                paintGamplay(c, paintObject);
                FollowOnConfirmationMenu.getInstance().paint(c, paintObject);
                break;
            }
            case 44: {
                paintGamplay(c, paintObject);
                OpponentFollowOnMenu.getInstance().paint(c, paintObject);
                break;
            }
            default:
                break;

        }
    }

    /**
     * Paints the bowler grid shifted by the batsman's combined extra offsets, then the current
     * stump animation, then the batsmen. isAI is true whenever the current inning is not batting.
     */
    private void paintPlayer(Canvas c, Paint paintObject) {

        bowlerEngine.paintGrid(c, paintObject,
                -batsman.getExtraX() - batsman.getExtraDiffX());
        boolean isAI = false;
        if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {

            isAI = true;
        }

        stumpsAnimations.getAnimation(currentStumpAnim).render(c, GameConstants.STUMPS_X, GameConstants.STUMPS_Y,
                stumpsAnimations, paintObject, false);

        // In state 30 the batsmen are not drawn; only the grid and stumps stay under the
        // next-bowler menu.
        if (getWorldOfCricketEngineState() != 30) {
            // batsman
            if (currentShot.getShotIndex() == 0) {

                batsman.paint(c, paintObject,
                        currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman(), isAI);
                batsman.paintNonStrikeBatsman(c, paintObject);
            } else if (DEFAULT_SHOT_ID == 0) {

                if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {

                    leftShots[currentShot.getShotIndex()].render(c, (int) batsman.getX(), (int) batsman.getY(), 0, false,
                            paintObject);

                } else {
                    rightShots[currentShot.getShotIndex()].render(c, (int) batsman.getX(), (int) batsman.getY(), 0, false,
                            paintObject);
                }
                batsman.paintNonStrikeBatsman(c, paintObject);
            } else {


                displayShotProperties(currentShot, c, paintObject);

                if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {

                    leftShots[currentShot.getShotIndex()].render(c, (int) batsman.getX(), (int) batsman.getY(), 0, true, paintObject);

                } else {
                    rightShots[currentShot.getShotIndex()].render(c, (int) batsman.getX(), (int) batsman.getY(), 0, true, paintObject);
                }
                // The non-striker is painted in every branch, after the striker.
                batsman.paintNonStrikeBatsman(c, paintObject);
            }

        }
    }

	/*
	 * Renders the cricket field view for the match engine: a tile map, a four-quarter background image
	 * scaled by the field zoom percentage, the striker's shot or tapping animation, and the scene
	 * layers of keeper, bowler, fielders and field dial. Zoomed drawing is anchored on the map center
	 * reported by FielderManager, so the tile map, background and batsman all scale around the same
	 * point. The paint methods expect currentTour, currentShot, batsman, bowlerEngine, fieldDial and
	 * the shot arrays to be set before they are called.
	 */

	/**
	 * Draws the striker only while RunnerManager reports no run in progress. The canvas is scaled
	 * around the on-screen map center so the sprite zooms with the field, and save/restore keeps
	 * that scale out of later drawing.
	 */
	private void paintPlayerMap(Canvas c, Paint paintObject, int camX, int camY) {
		if (!RunnerManager.getInst().isInitRun()) {
			paintObject.setAlpha(255);
			c.save();
			float scale = (float) GameConstants.ZOOM_VALUE_OF_FIELD / 100.0f;
			int px = FielderManager.getInstance().getMapCenterX() - camX;
			int py = FielderManager.getInstance().getMapCenterY() - camY;
			c.scale(scale, scale, px, py);
			
			// Shot index 0 shows the tapping animation chosen by the striker's hand; other indexes
			// pick from the left- or right-handed shot table, and an empty slot draws nothing.
			if (currentShot.getShotIndex() == 0) {
				batsman.getTappingAnim()[currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getHand()].render(c, playerPositionMapX - camX, playerPositionMapY - camY, 0, false, paintObject);
			} else if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				if (leftShots[currentShot.getShotIndex()] != null) {
					leftShots[currentShot.getShotIndex()].render(c, playerPositionMapX - camX, playerPositionMapY - camY, 0, false, paintObject);
				}
			} else {
				if (rightShots[currentShot.getShotIndex()] != null) {
					rightShots[currentShot.getShotIndex()].render(c, playerPositionMapX - camX, playerPositionMapY - camY, 0, false, paintObject);
				}
			}
			c.restore();
		}
	}

	public void paintMapScreen(Canvas c, Paint paintObject, int camX,int camY, boolean paintminiMap) {
		
		// Zoomed background size, e.g. a 1000-wide background at zoom 80 gives w = 800; _x and _y
		// then place its top-left corner so its centre lands on the map center.
		int w = (int)(Constants.GAME_BG_getWidth()*GameConstants.ZOOM_VALUE_OF_FIELD)/100;
		int h = (int)(Constants.GAME_BG_getHeight()*GameConstants.ZOOM_VALUE_OF_FIELD)/100;
		
		int _x = FielderManager.getInstance().getMapCenterX()-w/2;
		int _y = FielderManager.getInstance().getMapCenterY()-h/2;
		paintObject.reset();
		tileMap.drawMap(c, 0, 0, Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT, camX, camY, paintObject,_x - camX, _y - camY ,w,h);
		
		
		
		// Drawn after the tile map, so the background image lies on top of it.
		paintRescaleBgImage(c, _x - camX, _y - camY, (float) GameConstants.ZOOM_VALUE_OF_FIELD, paintObject);
	}

	public static void paintRescaleBgImage(Canvas c, long x,  int y, float percentage, Paint p) {
	
		double width = Math.ceil(Constants.GAME_BG1.getWidth() * percentage / 100);
		double height = Math.ceil(Constants.GAME_BG1.getHeight() * percentage / 100);
		// Only GAME_BG1 is passed; the other three quarters are read inside the callee.
		paintRescaleIamgeSKP(c, Constants.GAME_BG1.getImage(), x, y, percentage, p);
	}

	// Draws the four background quarters scaled by percentage, skipping those that are off screen.
	public static void paintRescaleIamgeSKP(Canvas g, Bitmap bitmap, double x, double y, float percentage, Paint p) {
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		// Ceil rounds the scaled size up, e.g. 401 px at 150 percent gives 602, so the scale
		// becomes 602/401 rather than exactly 1.5 and the quarter offsets stay whole pixels.
		double newWidth = Math.ceil(width * percentage / 100);
		double newHeight = Math.ceil(height * percentage / 100);

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		matrix.reset();
		matrix.postScale(scaleWidth, scaleHeight);
		matrix.postTranslate((float) x, (float) y);

		// Each quarter is drawn only if its scaled rectangle overlaps the screen. All four offsets
		// use BG1's scaled size, so the other quarters are expected to share its dimensions.
		if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(x, y, newWidth, newHeight, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT))
			g.drawBitmap(bitmap, matrix, p);
		// Translations accumulate on the matrix: right for BG2, down for BG4, then back left for
		// BG3, which ends at the bottom-left quarter.
		matrix.postTranslate((float) newWidth, 0);
		if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(x + newWidth, y, newWidth, newHeight, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT))
			g.drawBitmap(Constants.GAME_BG2.getImage(), matrix, p);
		matrix.postTranslate(0, (float) newHeight);
		if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(x + newWidth, y + newHeight, newWidth, newHeight, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT))
			g.drawBitmap(Constants.GAME_BG4.getImage(), matrix, p);

		matrix.postTranslate(-(float) newWidth, 0);
		if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(x, y + newHeight, newWidth, newHeight, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT))
			g.drawBitmap(Constants.GAME_BG3.getImage(), matrix, p);
	}

	/**
	 * Debug overlay of the bowler's release point, drawn only when DRAW_BOWLER_POSITIONS is set.
	 */
	private void drawBolwerInformations(Canvas c, Paint paintObject) {
		if (DRAW_BOWLER_POSITIONS) {
			getCurrentBowlerObj();
			paintObject.setColor(Color.RED);
			
			Bowler currentBowler =  currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
			GraphicsUtil.fillRect(currentBowler.getCurrentDelivey().getBowlerX(), GameConstants.BALL_RELEASE_Y, 10, 10, c, paintObject);
			// The second marker sits intitalHeight above the release point.
			GraphicsUtil.fillRect(currentBowler.getCurrentDelivey().getBowlerX(), GameConstants.BALL_RELEASE_Y - intitalHeight, 10, 10, c, paintObject);
		}

	}

	private void paintEssentials(Canvas c, Paint paintObject, boolean paintBatColliderImage, PlayingPlayer p) {
		// Overload that always includes the idle bowler.
		paintEssentials(c, paintObject, paintBatColliderImage, p, true);
	}

	/**
	 * Layers paint in this order, so later ones overlap earlier ones: background, keeper, batsman,
	 * idle bowler, fielders, then the field dial.
	 */
	private void paintEssentials(Canvas c, Paint paintObject, boolean paintBatColliderImage, PlayingPlayer p, boolean paintIdolBowler) {

		paintObject.setAlpha(255);
		
		CricketBackground.getInstance().paint(c, paintObject);
		
		KeeparManager.getInst().paint(c, paintObject);

		paintPlayer(c, paintObject);

		if (paintIdolBowler)
			bowlerEngine.paintIdolBowler(c, paintObject,  currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());

		FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject, batsman,ball);

		// The same paintIdolBowler flag is passed on to the dial.
		fieldDial.paint(c, paintObject, ball, stumpsAnimations, paintIdolBowler);

	}

	/*
	 * Draws one gameplay frame of the cricket engine. paintGamplay picks a drawing sequence from
	 * internalState, and the static engine state adds a second gate for the new-batsman entry and for
	 * the button layer. Close-up states paint the background, keeper, batsman, bowler, fielders and
	 * pitch markers in screen coordinates, while states 5, 20 and 21 paint a field map offset by the
	 * camera position. Shared fields such as the ball, pitch tip coordinates, zoom values and
	 * transition flags are read here and sometimes changed. Overlays common to every state are drawn
	 * after the switch, so they always sit on top.
	 */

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

	/*
	 * Runs the match screen for one delivery: it draws the stumps, the boundary ropes and the
	 * shot-direction arrows, and it launches the ball when the bowler's velocity bar is chosen. When a
	 * delivery is bowled, the release point from the bowler run-up and the tip point feed a speed and
	 * launch angle, which go to the shared ball through applyFource. If the current inning is not
	 * batting, the same step loads match and skill data into BattingAI and sets when the AI plays its
	 * shot. Screen drawing and map drawing share one rule: a camera offset of -1,-1 or 0 means plain
	 * screen coordinates, and any other offset means map coordinates shifted by the camera.
	 */

	private void paintStumps(Canvas c, Paint p, int cax, int cay) {

		// Both offsets at -1 means draw at the fixed stumps position, with no map scaling and no
		// zoom.
		if (cax == -1 && cay == -1) {
			stumpsAnimations.getAnimation(currentStumpAnim).render(c,
					GameConstants.STUMPS_X, GameConstants.STUMPS_Y,
					stumpsAnimations, p, false);
			return;
		}
		// save and restore keep the zoom from carrying over into whatever is drawn next on this
		// canvas.
		c.save();

		float zoomValue = (float) (GameConstants.ZOOM_VALUE_OF_FIELD / 100.0);
		int wx = WorldOfCricketEngine.getInstance()
				.convertCoordinateToMapXScale(GameConstants.STUMPS_X);
		int wy = WorldOfCricketEngine.getInstance()
				.convertCoordinateToMapYScale(GameConstants.STUMPS_Y);
		// The zoom factor is ZOOM_VALUE_OF_FIELD read as a percent, so 100 draws at full size; the
		// scale pivots on the stumps' own screen point so they stay in place.
		c.scale(zoomValue, zoomValue, (wx - cax), (wy - cay));
		stumpsAnimations.getAnimation(currentStumpAnim).render(c, (wx - cax),
				(wy - cay), stumpsAnimations, p, false);

		c.restore();
	}

	public void onNewBatsManIntroOver() {
		isFirstPhaseOver = true;
		NewBatsmanMenu.getInstance().startEndAnimation();
	}

	private void paintDirection(Canvas c, Paint p) {
		// The marker shows only after the player has dragged the dial, and never on hard
		// difficulty.
		if(dial.hasDraggedDial() && !MatchSettingInformation.isHard()){

			directionMarker.setAdditionalYScale(getYscale(dial.getAngle()));
			
			int ax = 0;

			// The arrow sits dirXPadding to the left of a left-handed striker and to the right of
			// a right-handed one.
			if (currentTour.getCurrentMatch()
					.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				ax = (int) batsman.getX() - dirXPadding;
			} else {
				ax = (int) batsman.getX() + dirXPadding;
			}

			int ay = (int) (batsman.getY());
			c.save();
			// The rotation is dial angle minus 90 around the arrow's foot, so a 90 degree dial
			// angle leaves the art unrotated.
			c.rotate(dial.getAngle()-90, ax, ay);
			directionMarker.render(c,
					ax  , ay,
					stumpsAnimations, p, true);
			c.restore();
		}
	}

	/**
	 * An angleToBlink of -1 and a false flag make paintBlinkDirection draw nothing until a hint is
	 * armed again.
	 */
	public void resetBlink() {
		this.angleToBlink = -1;
		this.blinkDirection = false;
	}

	public void paintBlinkDirection(Canvas c, Paint p, int z, int dw, int cax,
			int cay, double d) {

		int ax = 0;
		int ay = 0;
		int angleToBlink = (int) this.angleToBlink;
		if(blinkDirection) {
			hintAngleDirection.paint(c, p, z, dw, cax, cay, d);
			// A zero camera x means screen drawing, which uses the large arrow at the batsman's
			// position; any other value means map drawing, which uses the small arrow with map
			// scaling and the camera offset applied.
			if (cax == 0) {
				

				redDirectionArrow.setAdditionalYScale(getYscale(dial.getAngle()));
				

				if (currentTour.getCurrentMatch()
						.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
					ax = (int) batsman.getX() - dirXPadding;
				} else {
					ax = (int) batsman.getX() + dirXPadding;
				}


				ay = (int) (batsman.getY()  );

				c.save();
				c.rotate(dial.getAngle()-90, ax, ay);
				redDirectionArrow.render(c, ax, ay, stumpsAnimations, p, true);
				c.restore();


			} else {


				redDirectionArrowSmall.setAdditionalYScale(getYscale(dial.getAngle()));
				

				if (currentTour.getCurrentMatch()
						.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
					ax = (int) batsman.getX() - dirXPadding;
				} else {
					ax = (int) batsman.getX() + dirXPadding;
				}

				ay = (int) (batsman.getY()  );
				int x1 = convertCoordinateToMapXScale(ax) - cax ;
				int y1 = convertCoordinateToMapYScale(ay) - cay;
				c.save();
				c.rotate(dial.getAngle()-90, x1, y1);
				redDirectionArrowSmall.render(c, x1, y1, stumpsAnimations,
						p, true);
				c.restore();
			}
		}	

	}

	// Vertical stretch of the direction arrow for the given dial angle; 1 outside 0..360
	private float getYscale(int angle){
		float startScale=1f;
		float endGrad=90;
		float endScale=1.3f;
		
		float yScale = startScale;

		// Stretch is 1.3 at 0, 180 and 360 degrees and falls in a straight line to 1 at 90 and to
		// 0.72 at 270. For example, 45 degrees gives 1 + 45/300 = 1.15, and 225 degrees gives 0.72
		// + 45/155.17 ≈ 1.01. Boundary angles go to the first branch that matches, and both
		// branches give the same value there.
		if(angle>=0 && angle<=90){
			
			startScale=1f;
			endScale=1.3f;
			
			float degreesFromStart=90-angle;
			float finalGrad=endGrad/(endScale-startScale);
			yScale= startScale + (degreesFromStart/finalGrad);
		}else if(angle>=90 && angle<=180){
			
			startScale=1f;
			endScale=1.3f;
			
			float degreesFromStart=90-(180-angle);
			float finalGrad=endGrad/(endScale-startScale);
			yScale= startScale + (degreesFromStart/finalGrad);
		} else if(angle>=180 && angle<=270){
			
			startScale=0.72f;
			endScale=1.3f;
			float degreesFromStart= 270-angle;
			float finalGrad=endGrad/(endScale-startScale);
			yScale= startScale + (degreesFromStart/finalGrad);
		} else if(angle>=270 && angle<=360){
			
			startScale=0.72f;
			endScale=1.3f;
			float degreesFromStart=90-(360-angle);
			float finalGrad=endGrad/(endScale-startScale);
			yScale= startScale + (degreesFromStart/finalGrad);
		}
		return yScale;
	}

	public int getInternalState() {
		return internalState;
	}

	public ScoreBoard getScoreBoard() {
		return scoreBoard;
	}

	private void drawRope(Canvas c,Paint p ,int ellipse , int height,boolean joinLine) {
		
		if(joinLine){
			p.setPathEffect(dottedLine);
		}
		
		int fieldX = FielderManager.getInstance().getMapCenterX();
		int fieldY = FielderManager.getInstance().getMapCenterY();
		// The ellipse is centred on the field centre minus the camera position, so the rope
		// scrolls with the map.
		int ax = fieldX - camera.getX();
		int ay = fieldY - camera.getY();

		
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(2);
		// The ellipse's bounding box starts at centre minus the half-sizes, so ellipse and height
		// are radii and not full widths.
		GraphicsUtil.drawArc(c, ax-ellipse, ay - height, ellipse*2, height*2, 0, 360, p);
		p.setStrokeWidth(1);
		
		
		// The shared Paint gets its dash removed here, so later strokes are not dotted; the stroke
		// width was already put back to 1.
		if(joinLine){
			p.setPathEffect(null);
		}
	}

	private void paintBorderRope(Canvas c,Paint p) {
		p.setColor(Color.WHITE);
		// The outer boundary is drawn solid and the thirty-yard circle dotted; the Paint is left
		// white for the next caller.
		drawRope(c, p, GameConstants.MAP_ELIPSE_WIDTH, GameConstants.MAP_ELIPSE_HEIGHT,false);
		drawRope(c, p, GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH, GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT,true);
		
	}

	private void applyPropertiesToBall(Bowler currentBowler, WorldOfCricketBall ball) {

		// Ratio of the real screen height to a 1080-pixel-tall layout, used to scale physics
		// values to this screen.
		final float yPhysc = Constants.SCREEN_HEIGHT/1080.0F;
		double originalValue = ((float) currentBowler.getCurrentDelivey().getVspeed());

		originalValue = WorldOfCricketProjectHelper.portFource((float) originalValue, yPhysc);

		double normalModeValue = originalValue;
		double hardModeAddition = 0;

		// Hard difficulty adds a further scaled value to the ball's visual speed on top of the
		// delivery's own vspeed.
		if (MatchSettingInformation.isHard()) {
			hardModeAddition = WorldOfCricketProjectHelper.portFource(2, yPhysc);
			normalModeValue += (hardModeAddition);
		}

		// These are static fields of WorldOfCricketBall, so they change the visual speed for every
		// ball object, not just the one passed in.
		WorldOfCricketBall.FIX_VISUAL_SPEED_FIELD_MODE = (int) WorldOfCricketProjectHelper.portFource(15, yPhysc);
		WorldOfCricketBall.setFIX_VISUAL_SPEED(normalModeValue);
		ball.setReductionZ(currentBowler.getCurrentDelivey().getRestitution());
	}

	/**
	 * Sets up a preview launch from the bar's selected frame and future angle, using the run-up's
	 * static throw position. It does not reset the bat collision, mark the ball as thrown or play
	 * a sound, unlike velocitySelected.
	 */
	private void velocitySelectedProjection(final WorldOfCricketBall ball) {
		Bowler currentBowler = currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentBaller().getBallerObject();

		float progress = bar.calculateProgress(bar.getFrameToSelect());

		isNoBall = bar.isNoballSelected();

		// The tip comes from pointPosition only when the current inning is not batting. Otherwise
		// tipX and tipY keep whatever values they already hold.
		if (!(currentTour.getCurrentMatch().getCurrentInning().isBatting())) {
			tipX = pointPosition.getX();
			tipY = pointPosition.getY();

		

		}

		if (currentBowler.getBowlerType() == 1) {
			//projection
			initialX = (float) (currentBowler.getCurrentDelivey().getBowlerX() + bowlerEngine
					.getBowlerRunup().getStaticThrowX(
							bowlerEngine
									.getFastBowlerThrowBall(currentBowler.isleftHanded()),currentBowler));
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine
					.getBowlerRunup()
					.getStaticThrowHeight(
							bowlerEngine.getFastBowlerThrowBall(currentBowler
									.isleftHanded()),currentBowler);

	
		} else {
			//projection
			initialX = (float) (currentBowler.getCurrentDelivey().getBowlerX() + bowlerEngine
					.getBowlerRunup().getStaticThrowX(
							bowlerEngine
									.getSpinBowlerThrowBall(currentBowler.isleftHanded()),currentBowler));
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine
					.getBowlerRunup()
					.getStaticThrowHeight(
							bowlerEngine.getSpinBowlerThrowBall(currentBowler
									.isleftHanded()),currentBowler);

		}

		// The tip x is moved by the ball's getPrespectiveXShift for that tip row before distance
		// and slope are measured.
		double xDisPer = ball.getPrespectiveXShift(tipY, tipX);
		int actTippingX = (int) (tipX - xDisPer);

		ball.setPosition(initialX, initialY, intitalHeight);

		
		double horizental = WorldOfCricketProjectHelper.getDistance(initialX, initialY, actTippingX, tipY);
		// Lowest launch speed that covers the horizontal distance at 45 degrees while dropping
		// from the release height.
		double minIntialSpeed = WorldOfCricketProjectHelper.getVelocity(horizental,
				-intitalHeight, 45, 9.8F);
		
		float mn = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMinSpeed(),Constants.yScalePhysc);
		float mx = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);

		// Both ends of the speed range are raised to at least the reachable minimum. For example,
		// with a minimum of 20, mn 15 and mx 30, the range is 20..30; with a minimum of 35 both
		// ends are 35 and bar progress has no effect.
		double requiredVelocity = WorldOfCricketProjectHelper.interpolate((float)Math.max(minIntialSpeed, mn),
				(float)Math.max(mx, minIntialSpeed), progress);
		
		double angle = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY, actTippingX, tipY));
		int tx = tipX - GameConstants.BOWLER_GRID_X;
		int ty = tipY - GameConstants.BOWLER_GRID_Y;
		// The bowler target grid is split into 5 by 5 cells. For example, a 500-wide grid gives
		// 100-wide cells, so a tip 130 right of BOWLER_GRID_X has xIndex 1. Tips in the first
		// three rows, yIndex 0 to 2, set the last flag passed to getAngleSpinner.
		int hgridWidth = (int) (GameConstants.BOWLER_GRID_WIDTH / 5);
		int vgridHeight = (int) (GameConstants.BOWLER_GRID_HEIGHT / 5);
		int xIndex = tx / hgridWidth;
		int yIndex = ty / vgridHeight;
		double thetaNew = WorldOfCricketProjectHelper.getAngleSpinner(horizental, -intitalHeight, requiredVelocity, 9.8F, thetaCap, yIndex<=2);
		thetaNew = Math.toDegrees(thetaNew);
		// The ball is reset before the swing or spin is set, so values from the previous delivery
		// do not mix into this one.
		ball.wocBallReset();
		// Bowler type 1 gets a swing angle that depends on the horizontal distance; every other
		// type gets a spin angle.
		if (currentBowler.getBowlerType() == 1) {
			double angle1 = bar.getFutureAngle();
			ball.setSwingAngle(bar.getFutureAngle(), horizental);
		} else {
			double angle1 =bar.getFutureAngle();
			ball.setSpeenAngle(angle1);
		}

		ball.applyFource(angle, thetaNew, requiredVelocity);
	}

	/**
	 * Bowls the live delivery from the run-up's current throw position. It launches the ball,
	 * then, when the current inning is not batting, lets the batting AI pick and time its shot,
	 * and finally moves the engine to state 3.
	 */
	private void velocitySelected() {
		Bowler currentBowler = getCurrentBowlerObj();

		float progress = bar.getProgress();

		isNoBall = bar.isNoballSelected();

		if (!(currentTour.getCurrentMatch().getCurrentInning().isBatting())) {
			tipX = pointPosition.getX();
			tipY = pointPosition.getY();

		

		}

			initialX = currentBowler.getCurrentDelivey().getBowlerX();
			initialX = bowlerEngine.getBowlerRunup().getThrowX();
			initialY = bowlerEngine.getBowlerRunup().getThrowY();
			// The release point is read from the run-up at this moment, so this must run while the
			// run-up holds the throw frame.
			intitalHeight = bowlerEngine.getBowlerRunup().getThrowHeight();

		double xDisPer = ball.getPrespectiveXShift(tipY, tipX);
		int actTippingX = (int) (tipX - xDisPer);

		ball.setPosition(initialX, initialY, intitalHeight);

		
		double horizental = WorldOfCricketProjectHelper.getDistance(initialX, initialY, actTippingX, tipY);
		double minIntialSpeed = WorldOfCricketProjectHelper.getVelocity(horizental,
				-intitalHeight, 45, 9.8F);
		
		float mn = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMinSpeed(),Constants.yScalePhysc);
		float mx = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);

		double requiredVelocity = WorldOfCricketProjectHelper.interpolate((float)Math.max(minIntialSpeed, mn),
				(float)Math.max(mx, minIntialSpeed), progress);
		
		double angle = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY, actTippingX, tipY));
		int tx = tipX - GameConstants.BOWLER_GRID_X;
		int ty = tipY - GameConstants.BOWLER_GRID_Y;
		int hgridWidth = (int) (GameConstants.BOWLER_GRID_WIDTH / 5);
		int vgridHeight = (int) (GameConstants.BOWLER_GRID_HEIGHT / 5);
		int xIndex = tx / hgridWidth;
		int yIndex = ty / vgridHeight;
		double thetaNew = WorldOfCricketProjectHelper.getAngleSpinner(horizental, -intitalHeight, requiredVelocity, 9.8F, thetaCap, yIndex<=2);
		thetaNew = Math.toDegrees(thetaNew);
		
		
		// The bat collision state is cleared before the ball is reset and launched, so the
		// previous delivery's contact is not reused.
		batCollision.reset();
		ball.wocBallReset();
		if (currentBowler.getBowlerType() == 1) {
			ball.setSwingAngle(bar.getAngle(), horizental);
		} else {
			ball.setSpeenAngle(bar.getAngle());
		}

		ball.setBowlerStartedRunning(true);
		ball.applyFource(angle, thetaNew, requiredVelocity);
		// Sound 3 plays only for bowlers that are not type 1.
		if (currentBowler.getBowlerType() != 1) {
			SoundManager.getInstance().playSound(3);
		}
		ball.setBalllThrown(true);
		// The batting screen controls are enabled only once FtueManager counts at least two balls
		// thrown.
		if(FtueManager.getInstance().getBallsThrown()>=2){
			gameButtons.getBattingScreen().setEnable(true);
		}
		if (!(currentTour.getCurrentMatch().getCurrentInning().isBatting())) {

			// A copy of the just-launched ball is taken for calculateProjection, so the live ball
			// is left as it is.
			initalProjectionBall = ball.clone(initalProjectionBall);
			calculateProjection();
			
			int x = xIndex;
			int y = yIndex;
			// Row-major cell number. For example, xIndex 1 and yIndex 2 give slot 1 + 2*5 = 11.
			int slot = x + (y * 5);
			battingAI.bowlingGrid = slot;
			battingAI.setAvailableShots(this.availableShots);
			battingAI.currentBattingGrid = currentGrid;
			
			// The AI bats first when the user does not; required run rate is worked out only when
			// the AI is chasing.
			battingAI.isBattingFirst = !(currentTour.getCurrentMatch().isUserFirstBatting());
			battingAI.totalBalls = currentTour.getCurrentMatch().getTotalBalls();
			battingAI.ballsThrown = currentTour.getCurrentMatch().getCurrentInning().getBallsThrown();
			UpgradeLevel a = UpgradeManager.getInst().getBowlingUpgradeLevel(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller());
			battingAI.bowlingSkills = a.getBowlingAccuracy();
			
			a = UpgradeManager.getInst().getBattingUpgradeLevel(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
			battingAI.battingSkills = a.getBattingAccuracy();
			
			battingAI.currentRunRate = (float) currentTour.getCurrentMatch().getCurrentInning().getRunRate();
			battingAI.battingTeamId = currentTour.getCurrentMatch().getOpponentTeamId();
			battingAI.bowlingTeamId = currentTour.getCurrentMatch().getUserTeamId();
			
			if (!battingAI.isBattingFirst) {
				battingAI.requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(currentTour.getCurrentMatch().getCurrentInning().getTarget(), currentTour.getCurrentMatch().getCurrentInning().getRuns(), currentTour.getCurrentMatch().getCurrentInning().getTotalBalls(), currentTour.getCurrentMatch().getCurrentInning().getBallsThrown());
				
			}
			battingAI.currentScore = currentTour.getCurrentMatch().getCurrentInning().getRuns();
			
			// When playShot returns true, battingAITimeToShoot is set to Long.MAX_VALUE. Otherwise
			// the shot time comes from the chosen shot's collision frame for the current grid, the
			// frame rate, and its left-hand and right-hand animations.
			if (battingAI.playShot(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman())) {
				battingAITimeToShoot = Long.MAX_VALUE;
			} else {
				calculateBattingAIY(battingAI.getAiResult().shot.getCollisionFrame(currentGrid), currentFPS, leftShots[battingAI.getAiResult().shot.getShotIndex()], rightShots[battingAI.getAiResult().shot.getShotIndex()]);
			}
			
			 
			// Every AI timing result except 3 marks the ball to collide with the bat.
			if (battingAI.getAiResult().timing != 3) {
				ball.setWillCollide(true);
			}
		
		}
		if(isNoBall){
			MsgManager.getInst().setPlainText(StringConstant.NO_BALL,
					Constants.messegingFont, 1000);
		}
		
		// The state changes only after the ball is launched and the AI is set up, so per-frame
		// code that checks state 3 finds everything ready.
		setInternalState(3);
	}

	/*
	 * Runs the per-delivery flow of a cricket match. After each ball it uses wickets, overs, day
	 * limits and targets to pick the next engine state. Before the next ball it resets the bowler,
	 * batsman, keeper, fielders, buttons and tutorial helps. It also runs a copy of the ball ahead of
	 * time to time the batting AI's shot and to line up collision animations with the ball reaching
	 * the batsman's grid line. The static wide and no-ball flags must be read by the inning's
	 * ballThrown before resetTheView clears them.
	 */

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

    /**
     * Returns true when the current shot's index is not in perfectEffectFreeShots (findItemInArray
     * gives -1 for "not found"); currentShot and perfectEffectFreeShots must both be set before
     * calling.
     */
    public boolean displayPerfectTrail() {
        return (WorldOfCricketProjectHelper.findItemInArray(currentShot.getShotIndex(), perfectEffectFreeShots) == -1);
    }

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
                    i = -1;
                    break;
                }
            }
        }
    }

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

    public void setCurrentTour(Tour currentTour) {
        this.currentTour = currentTour;
    }

	/*
	 * Builds a cricket match scene one step at a time: each call to load takes a count and sets up one
	 * piece, from the tour, analytics and view state through sprite sheets, animations, the stadium
	 * map, fielders, batsmen and buttons, and ends by clearing the match flags. The steps share this
	 * engine's fields, so their order matters: playerGT (step 1) must load before the shot, entry,
	 * batsman, runner and out-menu animations are built from it, and stumpsAnimations (step 5) before
	 * the bar, markers, collider and runners. Likewise tilesGT (step 9) must load before tileMap (step
	 * 10) and the boundary polygon (step 11). Every step catches its own exception and only prints it,
	 * so a failed step leaves its fields unset and the later steps still run.
	 */

    // Runs one numbered step of the match loading sequence.
    public void load(int count) {
        // Counts 0 to 22 and 30 have work; 23 to 29 or any other count fall to default and do
        // nothing, so a caller can step through a range without its own checks.
        switch (count) {

            case 0:
                try {
                    HelpGuide.getInstance().initHelpGuide();

                    HeapChecker.getInst().printDetailsSoFar();
                    bar.setNoBallCounter(0);
                    isStartTheTransitionAnim = false;
                    fieldDragShiftX = 0;
                    fieldDragShiftY = 0;
                    WorldOfCricketAchievement.reset();
                    EffectManager.getInst().reset();
                    MsgManager.getInst().reset();
                    CricketBackground.getInstance().load(batsmanGridPosX, batsmanGridPosY, batsmanGridWidth,
                            batsmanGridHeight);
                    challangeWonMsg.reset();
                    GenericMessage.getInst().reset();
                    // A null tour means a fresh start, so one is built from the play mode; a
                    // non-null tour is resumed, and its team ids are copied back into Constants
                    // instead.
                    if (currentTour == null) {
                        if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
                            currentTour = TournamentDiseigner.getCurrentTournament();
                        } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                            currentTour = new TestMatchSeriesTour(Constants.CURRENT_MATCH_COUNT,
                                    Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID);
                        } else {
                            currentTour = new MatchSeriesTour(Constants.CURRENT_MATCH_COUNT, Constants.USER_COUNTRY_ID,
                                    Constants.OPP_COUNTRY_ID);
                        }
                        // generateNextMatch must run before any getCurrentMatch call below,
                        // because the target, title and batting AI all read the match it creates.
                        currentTour.generateNextMatch(Constants.IS_USER_BATTING, Constants.CURRENT_MATCH_DIFFICULTY,
                                Constants.TOTAL_BALLS);
                        // Only play mode 2 sets a fixed target here, and it sets it on the inning
                        // that generateNextMatch has just made current.
                        if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                            currentTour.getCurrentMatch().getCurrentInning()
                                    .setTarget(Constants.CURRENT_MATCH_TARGET);
                        }
                        currentTour.getCurrentMatch().setMatchTittle(Constants.CURRENT_MATCH_TITLE);
                        // The second argument is true when the user is not batting first, so the
                        // batting AI is set up for the side the computer will play.
                        battingAI.resetOnce(currentTour, !currentTour.getCurrentMatch().isUserFirstBatting());

                        // The game is saved straight after the tour is built, so a later load
                        // finds currentTour set and takes the resume branch.
                        Constants.saveGameNormally();
                    } else {
                        Constants.USER_COUNTRY_ID = currentTour.getCurrentMatch().getUserTeamId();
                        Constants.OPP_COUNTRY_ID = currentTour.getCurrentMatch().getOpponentTeamId();
                    }

                    // Mode 2 counts every load as a played match. Mode 3 counts it only when the
                    // inning id is 1, and other modes whenever the inning id is not 2, so loading
                    // a later inning of the same match does not add to the played count.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                        FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
                        CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
                                PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID),
                                FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);
                    } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        if (getInstance().getCurrentMatch().getInningId() == 1) {
                            FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
                            CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                    CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                    PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
                                    PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID),
                                    FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);

                        }
                    } else {
                        if (getInstance().getCurrentMatch().getInningId() != 2) {
                            FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
                            CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
                                    CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
                                    PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
                                    PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID),
                                    FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);
                        }
                    }
                    // A count of thrown balls that divides by 6 means the last over is complete,
                    // so its record is reset. For example, 12 balls gives 12 % 6 = 0 and resets,
                    // 14 balls gives 2 and does not, and a new inning with 0 balls also resets.
                    if (currentTour.getCurrentMatch().getCurrentInning().getBallsThrown() % 6 == 0) {
                        resetLastOver();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    MenuHandler.getInstance().loadFlagImage(currentTour.getCurrentMatch().getUserTeamId());
                    MenuHandler.getInstance().loadFlagImage(currentTour.getCurrentMatch().getOpponentTeamId());
                    // The palette follows the batting side: the user's team id when the user bats,
                    // otherwise the opponent's id.
                    if (getInstance().getCurrentInning().isBatting()) {

                        IS_LOADED_FIRST_TIME = true;

                        playerGT.setCurrentPallete(getInstance().getCurrentMatch().getUserTeamId());
                    } else {
                        IS_LOADED_FIRST_TIME = true;

                        playerGT.setCurrentPallete(getInstance().getCurrentMatch().getOpponentTeamId());
                    }

                    // This comes after the team choice above, so in mode 3 palette 16 always wins
                    // over the team palette.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        playerGT.setCurrentPallete(16);
                    }
                    // The palette must be set before Load, since it is chosen on the GT object
                    // first and the sheet is read afterwards.
                    playerGT.Load(
                            GTantra.getFileByteDataInputStream("/AllBatsman.GT", CricketGameActivity.getInstance()),
                            true, true, "AllBatsman");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                try {

                    // New arrays drop any shot animations left from an earlier load, so shots
                    // missing from availableShots stay null.
                    leftShots = new GAnim[56];
                    rightShots = new GAnim[56];
                    // The loop starts at index 1, so entry 0 of availableShots never gets an
                    // animation here.
                    for (int i = 1; i < availableShots.size(); i++) {
                        int x = availableShots.get(i).getShotIndex();
                        rightShots[x] = new GAnim(playerGT, availableShots.get(i).getAnimIndex()[0]);
                        leftShots[x] = new GAnim(playerGT, availableShots.get(i).getAnimIndex()[1]);
                        // Both sides get this engine as listener, so whichever shot plays, its
                        // animation events come back here.
                        leftShots[x].setAnimListener(this);
                        rightShots[x].setAnimListener(this);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    // The four entry animations are fixed indices in the same batsman sheet, so
                    // they rely on step 1 having loaded it.
                    rightEntryAnim = new GAnim(playerGT, 84);
                    leftEntryAnim = new GAnim(playerGT, 85);
                    rightEntryAnim1 = new GAnim(playerGT, 86);
                    leftEntryAnim1 = new GAnim(playerGT, 87);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    EffectManager.getInst().load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    // Both animation groups come from clip files, and the stumps group also needs
                    // its own image pack before it can draw.
                    transitionAnims = ENUtil.loadAnimationGroup(
                            ENUtil.getFileByteData("transition.clips", CricketGameActivity.getInstance()));
                    stumpsAnimations = ENUtil.loadAnimationGroup(
                            ENUtil.getFileByteData("stumps.clips", CricketGameActivity.getInstance()));
                    stumpsPack = new ImagePack();
                    // The pack is loaded at a scaling percentage worked out from the screen
                    // height, and the same value ports the stumps animations below, so images and
                    // clip positions match in scale.
                    stumpsPack.load(ENUtil.getFileByteData("stumps.modules", CricketGameActivity.getInstance()),
                            (int) getScalingPer(Constants.SCREEN_HEIGHT), (int) getScalingPer(Constants.SCREEN_HEIGHT));
                    stumpsAnimations.setImagePack(stumpsPack);
                    transitionAnims.port(Constants.xScale, Constants.yScale);

                    // Transition animations 0 to 10 all run at 30 fps; this must come after port
                    // and needs the group to hold at least eleven animations.
                    for (int i = 0; i <= 10; i++) // Transition animation
                        transitionAnims.getAnimation(i).setAnimationFps(30);
                    stumpsAnimations.port((int) getScalingPer(Constants.SCREEN_HEIGHT),
                            (int) getScalingPer(Constants.SCREEN_HEIGHT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    // The velocity bar draws from the stumps group, so it relies on step 5 having
                    // loaded it.
                    bar.load(stumpsAnimations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    bowlerEngine.load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 8:
                try {
                    // Every marker and arrow is a fixed index into the stumps group; a missing
                    // index throws and leaves the rest of this step unset.
                    pitchMarker = stumpsAnimations.getAnimation(5);
                    pitchMarkerEntry = stumpsAnimations.getAnimation(7);
                    pitchMarkerExit = stumpsAnimations.getAnimation(8);
                    pitchPointAnimatedArrow = stumpsAnimations.getAnimation(18);
                    pitchMarkerAtBowling = stumpsAnimations.getAnimation(19);
                    bowlingDirectionArrow = stumpsAnimations.getAnimation(20);
                    pitchInvalidMarkerAtBowling = stumpsAnimations.getAnimation(21);
                    batsmanMoveArrow = stumpsAnimations.getAnimation(26);
                    redDirectionArrow = stumpsAnimations.getAnimation(27);
                    redDirectionArrowSmall = stumpsAnimations.getAnimation(28);
                    // The move arrow is slowed to 2 fps, and the rest keep the rate set by the
                    // clip file.
                    batsmanMoveArrow.setAnimationFps(2);
                    directionMarker = stumpsAnimations.getAnimation(25);
                    // Only the entry marker reports back to this engine, so its events can start
                    // whatever follows the entry effect.
                    pitchMarkerEntry.setListener(this);
                    directionMarker.setAdditionalYScale(1.0f);
                    // Pitch markers get an extra Y scale of 0.5, drawing them at half height to
                    // match the pitch view, while the direction marker stays at full height.
                    pitchMarker.setAdditionalYScale(0.5f);
                    pitchMarkerEntry.setAdditionalYScale(0.5f);
                    pitchMarkerExit.setAdditionalYScale(0.5f);
                    pitchMarkerAtBowling.setAdditionalYScale(0.5f);
                    pitchInvalidMarkerAtBowling.setAdditionalYScale(0.5f);
                    // The bowler side selector only gets its arrow here, so it has none until step
                    // 8 runs.
                    bowlerSideSelect.setDirectionArrow(bowlingDirectionArrow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    tilesGT = new GTantra();

                    // The stadium id picks the tile sheet: id 1 loads map_2, id 2 loads map_3, and
                    // anything else loads map. Step 10 makes the same choice, so both files always
                    // come from one stadium.
                    if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
                        tilesGT.Load(GTantra.getFileByteDataInputStream("map_2.GT",
                                        CricketGameActivity.getInstance()), true,
                                "map_2");
                    } else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
                        tilesGT.Load(GTantra.getFileByteDataInputStream("map_3.GT",
                                        CricketGameActivity.getInstance()), true,
                                "map_3");
                    } else {
                        tilesGT.Load(
                                GTantra.getFileByteDataInputStream("map.GT", CricketGameActivity.getInstance()),
                                true, "map");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 10:
                try {
                    // The layout file and the sheet from step 9 must belong to the same stadium,
                    // because setMapTantra joins this layout to tilesGT.
                    tileMap = new TileMapInfo();
                    if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
                        tileMap.loadTitleMap(
                                new ByteArrayInputStream(
                                        GTantra.getFileByteData("map_2.tl", CricketGameActivity.getInstance())),
                                0);
                    } else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
                        tileMap.loadTitleMap(
                                new ByteArrayInputStream(
                                        GTantra.getFileByteData("map_3.tl", CricketGameActivity.getInstance())),
                                0);
                    } else {
                        tileMap.loadTitleMap(
                                new ByteArrayInputStream(
                                        GTantra.getFileByteData("map.tl", CricketGameActivity.getInstance())),
                                0);
                    }
                    tileMap.setMapTantra(tilesGT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    // Fielders are placed around the centre of the map, half its width and half
                    // its height, and share the engine's ball.
                    FielderManager.getInstance().load(tileMap.getMapWidth() / 2, tileMap.getMapHeight() / 2, ball);
                    CricketBackground.getInstance().portShadow();

                    // Each boundary point is scaled by the tile resize percentage and moved to the
                    // map centre. For example, a base X of 100 at 50 percent on a 2000-wide map
                    // gives 100 * 50 / 100 + 1000 = 1050. The working arrays must be at least as
                    // long as BOUNDRY_POLY_X.
                    for (int i = 0; i < GameConstants.BOUNDRY_POLY_X.length; i++) {
                        GameConstants.BOUNDRY_POLY_WORKING_X[i] = GameConstants.BOUNDRY_POLY_X[i] * tilesGT.getResizePercentage() / 100
                                + tileMap.getMapWidth() / 2;
                        GameConstants.BOUNDRY_POLY_WORKING_Y[i] = GameConstants.BOUNDRY_POLY_Y[i] * tilesGT.getResizePercentage() / 100
                                + tileMap.getMapHeight() / 2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {

                    // The bat collider uses the stumps group, so it relies on step 5.
                    batCollider.load(6, stumpsAnimations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    // The result is discarded, so only the call's side effects matter. It comes
                    // before the captain AI picks field positions, which needs the fielders loaded
                    // in step 11.
                    getCurrentBowlerObj();

                    getInstance().getCaptainAi().selectFieldPosition();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    // A new Batsman is made on every load, so none of the previous one's state is
                    // kept, and it draws from the sheet loaded in step 1.
                    batsman = new Batsman();
                    batsman.load(playerGT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    // Both indices at -1 mean no batsmen have been chosen yet, so slots 0 and 1
                    // open. Otherwise the inning's saved striker and non-striker are restored, so
                    // a resumed match keeps who is at the crease.
                    if (getCurrentInning().getCurrentNonBatsman() == -1
                            && getCurrentInning().getCurrentStrikeBatsmanIndex() == -1) {
                        setStrikeBatsman(0);
                        setNonStrikeBatsman(1);
                    } else {
                        setStrikeBatsman(getCurrentInning().getCurrentStrikeBatsmanIndex());
                        setNonStrikeBatsman(getCurrentInning().getCurrentNonBatsman());
                    }
                    // When the user is not batting, the captain AI is reset and then chooses the
                    // next batsman from its out-batsman type, so the computer side always has a
                    // choice made before play.
                    if (!getInstance().getCurrentInning().isBatting()) {
                        captainAi.reset();
                        captainAi.selectNextBatsman(captainAi.getOutBatsmanType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    // The buttons are added first and then the batting screen is turned off, so
                    // input stays closed until the match view enables it.
                    addButtons();
                    gameButtons.getBattingScreen().setEnable(false);
                    // The scoreboard is reset with the tour, so it relies on step 0 having set
                    // currentTour.
                    scoreBoard.reset(currentTour);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {

                    // Runners use the batsman sheet and the stumps group and are placed at the
                    // stumps position, so steps 1 and 5 must have run.
                    RunnerManager.getInst().load(playerGT, stumpsAnimations, GameConstants.STUMPS_X,
                            GameConstants.STUMPS_Y);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 18:
                try {
                    // Stumps animations 0 to 3 are set half-loopable after loading, so this needs
                    // step 5 and must come before they play.
                    stumpsAnimations.getAnimation(0).setHalfLoopable(true);
                    stumpsAnimations.getAnimation(1).setHalfLoopable(true);
                    stumpsAnimations.getAnimation(2).setHalfLoopable(true);
                    stumpsAnimations.getAnimation(3).setHalfLoopable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    Umpire.getInstance().load(GameConstants.UMPIRE_X, GameConstants.UMPIRE_Y);
                    KeeparManager.getInst().load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                try {
                    // Both ball images load together, so either ball can be drawn once this step
                    // is done.
                    Constants.BALL.loadImage();
                    Constants.BALL_RED.loadImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    // The out popup builds its batsman animation from the same palette-loaded
                    // sheet as the match players.
                    BatsmanOutPopupMenu.getInstance().setBatsmanAnim(playerGT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    loadButtons();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                try {
                    // Over, all-overs and wicket flags are cleared before the view resets, so the
                    // first frame of a match shows no stale over-end or wicket state.
                    isOverCompleted = false;
                    isAllOverCompleted = false;
                    isLostWicket = false;
                    resetTheView(true, false);
                    SoundManager.getInstance().playSound(1, true);
                    // When the user is not batting, internal state 11 is entered at once instead
                    // of the state resetTheView leaves. This step has no break and runs into
                    // default, which only breaks.
                    if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                        setInternalState(11);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }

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

	/**
	 * Subtracts a height-dependent margin from ImagePack.perY using integer arithmetic: for a
	 * height of 800 the margin is 25 + 100 = 125, and for 480 it is 12000 / 800 = 15, plus 100,
	 * giving 115.
	 */
	public static float getScalingPer(int screenHeight) {
		return ImagePack.perY - (screenHeight * 25 / 800 + 100);
	}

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

	/*
	 * Runs the in-match side of the cricket game. It holds the current Tour, and most accessors walk
	 * from that tour to the current match and then to the current inning. It also keeps the per-ball
	 * runs of the last over, draws the pause and help buttons, and handles their touches. Tournament
	 * state is saved and loaded as serialized, compressed bytes under a key built from the mode. The
	 * callbacks change the engine state and the internal state, which other screens read. Only
	 * isLeftHandBatsman checks for a missing tour, match or inning; every other accessor expects all
	 * three to be set.
	 */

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
