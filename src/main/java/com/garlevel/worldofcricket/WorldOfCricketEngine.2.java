/*
 * Sets up the match engine: one object that owns the ball, bowler engine, dial, buttons, camera
 * and the table of batting shots. It also registers itself as the listener for animation,
 * ball-throw, keeper, score and test-button events. The private constructor first builds the
 * screen-relative grids from Constants and GameConstants. It then fills availableShots in id
 * order, adds extra grid details to a few shots, and copies positions from GameConstants. Only
 * after that does it hand the engine to the velocity bar, runner manager, score checker and keeper
 * manager. The shot ids used elsewhere are list positions, so the order of the add calls matters.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.ShotGridDetails;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.ui.Button;
import java.util.ArrayList;

/**
 * The NewApi suppression turns off Android lint's API-level check for the whole class. The class
 * implements six listener interfaces, so this one engine is the callback target for animation,
 * ball-throw, test-button, keeper and score events.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {

	/**
	 * The main ball of the delivery. The constructor sets its time cutoff to 33, attaches
	 * trailObject as its trail and marks it as the main object, so those settings exist only after
	 * construction finishes.
	 */
	WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

	/**
	 * Width of the allowed pitch region on one side of the screen's horizontal centre. Together
	 * with offAllowedPitchArea it gives ballPitchGrid its x origin and width.
	 */
	int legAllowedPitchArea = 110;
	/**
	 * Width on the other side of centre. With the value 110 above, the whole region is 110 + 190 =
	 * 300 wide.
	 */
	int offAllowedPitchArea = 190;
	/**
	 * Shot table indexed by shot id. Index 0 is a placeholder with null data, so real shots start
	 * at 1 and the list holds 56 entries (ids 0 to 55).
	 */
	ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();

	/**
	 * Only meaningful after the constructor runs, because it is derived from playerPositionY and
	 * batsmanGridHeight once those are loaded from GameConstants.
	 */
	int batsmanGridPosY;

	private double zoomValue = 100;
	private double timeToZoom = 500;
	private double zoomValueBall = 0;

	ArrayList<com.garlevel.animlib.util.Point> projectedPoints = new ArrayList<com.garlevel.animlib.util.Point>();

	Dial dial = new Dial();

	BowlerEngine bowlerEngine=new BowlerEngine();

	GameButtonManager gameButtons = new GameButtonManager();

	CollisionDecision batCollision = new CollisionDecision();

	private int currentStumpAnim = 4;
	boolean hasGoneForSixFour = false;
	/**
	 * Index into availableShots used to choose the starting shot. With 0 it picks the placeholder
	 * entry, so no real shot is active at start.
	 */
	private int DEFAULT_SHOT_ID = 0;
	ChallangeWonMessage challangeWonMsg = new ChallangeWonMessage();
	ScoreBoard scoreBoard = new ScoreBoard();

	/**
	 * Trail of up to 30 steps, going by its constructor argument, attached to the main ball in the
	 * constructor.
	 */
	VarTrail trailObject = new VarTrail(30);
	BattingAI battingAI = new BattingAI();
	boolean aiGoingForNoBall = false;

	boolean transitionBackAnim = false;
	int transitionAnimId = 0;
	boolean isStartTheTransitionAnim = false;
	public int initialProjectedGrid = 0;


	/**
	 * testX and testY are parallel four-slot arrays that pair with the four colours in testcolors,
	 * so all three must keep the same length.
	 */
	int testX[] = new int[4];
	int testY[] = new int[4];
	int testcolors[] = new int[] { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };
	WorldOfCricketBall gridDetectionBall = new WorldOfCricketBall();
	com.garlevel.animlib.util.Point collisionPoint = new com.garlevel.animlib.util.Point();
	/**
	 * Starts at -1 from the initializer, but the constructor always overwrites it with 1 before
	 * the object is usable.
	 */
	private int currentGrid = -1;
	WorldOfCricketBall b = new WorldOfCricketBall();
	WorldOfCricketBall wb = new WorldOfCricketBall();
	WorldOfCricketBall lbw = new WorldOfCricketBall();
	int _time = 0;
	WorldOfCricketBall initalProjectionBall = new WorldOfCricketBall();
	private boolean enableLBWCheck = false;
	/**
	 * Captured once, when the engine instance is created, not when a match or delivery starts.
	 */
	long time = System.currentTimeMillis();
	private boolean isOverCompleted = false;
	private boolean isAllOverCompleted = false;
	private boolean isLostWicket = false;
	Camera camera = new Camera();

	private boolean isFirstPhaseOver = false;
	BowlerSideSelect bowlerSideSelect = new BowlerSideSelect();
	BowlerPitchPointSelect bowlerPitchPointSelect = new BowlerPitchPointSelect();
	FieldDial fieldDial = new FieldDial();

	BatsmanMovementHelp batsmanMoevementHelper = new BatsmanMovementHelp();
	/**
	 * Computed at field-initialization time, so it uses whatever Constants.xScale holds when the
	 * engine is built. A later change to xScale does not rescale this padding.
	 */
	int dirXPadding = Util.getScaleValue(20, Constants.xScale);
	boolean blinkDirection = false;
	long timerToBlink = 0;
	int angleToBlink = -1;
	HintAngleDirection hintAngleDirection = new HintAngleDirection();
	/**
	 * Android dash pattern of 10 pixels drawn and 10 skipped, with the pattern starting 5 pixels
	 * in, so the first dash is drawn half length.
	 */
	DashPathEffect dottedLine = new DashPathEffect(new float[] {10, 10}, 5);
	public long battingAITimeToShoot = -1;
	int fieldDragX = 0;
	int fieldDragY = 0;
	int fieldDragShiftX = 0, fieldDragShiftY = 0;

	ArrayList<BatsmanHittingShots> searchList = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> anglesShots = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> shortListed = new ArrayList<BatsmanHittingShots>();
	/**
	 * Shot ids, i.e. positions in availableShots. All three also appear in defenciveShots, so this
	 * array is a subset of it.
	 */
	public int perfectEffectFreeShots[] = new int[] { 31, 38, 52 };
	/**
	 * Ids 23, 31, 38 and 52 are the table entries built with the fixed last three arrays
	 * {0,0,-5,-5,0,0}, a constant second array, and all-100 values. Adding a shot to this list
	 * without similar data would break that pattern.
	 */
	private int defenciveShots[] = new int[] { 23, 31, 38, 52 };
	boolean isJustLoaded = false;

	Button pauseButton = new Button();
	Button helpButton = new Button();
	boolean isPauseMoveIN_Inited = false;
	boolean isPauseMoveOUT_Inited = false;
	CricketGrid ballPitchGrid;

	VelocityBar bar;
	
 	BallReflection reflect;
 	CollisionDetector batCollider ;
 	
 	CricketGrid cameraSwitchGrid;
 	CricketGrid cameraSwitchOuterGrid;
	BatsmanHittingShots currentShot ;
	int playerPositionX ;
	int playerPositionY ;
	float initialY;
 	float intitalHeight ;
 	int batsmanGridPosX;
	int batsmanGridHeight ;
	int batsmanGridWidth ;	
 	CaptainAi captainAi;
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
		
}
