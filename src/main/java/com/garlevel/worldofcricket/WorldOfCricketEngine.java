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
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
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
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import java.util.ArrayList;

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
	private  static int worldOfCricketEngineState;  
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
	Camera camera;

	// Ball
	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);

	// Bowler
	BowlerEngine bowlerEngine;

	// Dial
	Dial dial;

	int playerPositionMapX; 
	int playerPositionMapY; 
	int playerPositionMapScaledX;
	int playerPositionMapScaledY;
	int currentFPS;

	/**
	 * Uses the animlib Point type. The simple name Point in this file refers to the effectengine
	 * class, so this one is written fully qualified.
	 */
	ArrayList<com.garlevel.animlib.util.Point> projectedPoints;

	Tour currentTour;
	float initialX;
	Point pointPosition;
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
	private double zoomValue;
	private double timeToZoom;
	private double zoomValueBall;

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
	GameButtonManager gameButtons;

	CollisionDecision batCollision;

	private int currentStumpAnim;
	boolean hasGoneForSixFour;
	private int DEFAULT_SHOT_ID;
	ChallangeWonMessage challangeWonMsg;
	VarTrail trailObject;
	BattingAI battingAI;
	boolean aiGoingForNoBall;
	boolean transitionBackAnim;
	int transitionAnimId;
	boolean isStartTheTransitionAnim;
	public int initialProjectedGrid;
	int[] testX;
	int[] testY;
	int[] testcolors;
	WorldOfCricketBall gridDetectionBall;
	/**
	 * Fully qualified for the same reason as projectedPoints, since Point alone names the
	 * effectengine class here.
	 */
	com.garlevel.animlib.util.Point collisionPoint;
	private int currentGrid;
	WorldOfCricketBall b;
	WorldOfCricketBall wb;
	WorldOfCricketBall lbw;
	int _time;
	WorldOfCricketBall initalProjectionBall;
	private boolean enableLBWCheck;
	long time;
	private boolean isOverCompleted;
	private boolean isAllOverCompleted;
	private boolean isLostWicket;
	private boolean isFirstPhaseOver;
	BowlerSideSelect bowlerSideSelect;
	BowlerPitchPointSelect bowlerPitchPointSelect;
	FieldDial fieldDial;
	BatsmanMovementHelp batsmanMoevementHelper;
	int dirXPadding;
	boolean blinkDirection;
	long timerToBlink;
	int angleToBlink;
	HintAngleDirection hintAngleDirection;
	/**
	 * Android path effect that draws strokes as alternating dashes and gaps once it is set on a
	 * Paint.
	 */
	DashPathEffect dottedLine;
	public long battingAITimeToShoot;
	int fieldDragX;
	int fieldDragY;
	int fieldDragShiftX;
	int fieldDragShiftY;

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
	ArrayList<BatsmanHittingShots> searchList;
	ArrayList<BatsmanHittingShots> anglesShots;
	ArrayList<BatsmanHittingShots> shortListed;
	/**
	 * Public array, null until assigned, so other classes can read or replace it directly.
	 */
	public int perfectEffectFreeShots[];
	private int defenciveShots[];
	boolean isJustLoaded;
	Button pauseButton;
	Button helpButton;
	boolean isPauseMoveIN_Inited;
	boolean isPauseMoveOUT_Inited;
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

	ScoreBoard scoreBoard;

	GTantra tilesGT;
	TileMapInfo tileMap;

	ImagePack stumpsPack;
}
