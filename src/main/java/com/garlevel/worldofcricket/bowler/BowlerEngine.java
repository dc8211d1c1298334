/*
 * Loads the bowler sprites and animations, builds a 5×5 grid of target cells over the bowling area
 * and chooses where each ball pitches. load must run first, since it creates the animations and
 * the grid. prepareForDelivery passes the animation for the bowler's type and hand to the shared
 * BowlerRunup, which paint then draws. getRandomGridPosition picks a cell through a chain of
 * overrides, returns a point in it and records the cell in lastIndex.
 */
package com.garlevel.worldofcricket.bowler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

import java.util.Vector;

public class BowlerEngine {

	GTantra bowlerGT;

	GAnim rightHandFastBowlerAnim;
	GAnim rightHandSpinBowlerAnim;
	GAnim leftHandFastBowlerAnim ;
	GAnim leftHandSpinBowlerAnim ;
	
	GAnim fastBowlerStart;
		GAnim spinBowlerStart;
		GAnim fastBowlerLast;
		GAnim spinBowlerLast;
	private Vector<CricketGrid> gridVector = new Vector<CricketGrid>();
	/**
	 * Every getRandomGridPosition call returns this same Point, so each call overwrites the
	 * previous result.
	 */
	private static Point point = new Point();
	private int lastIndex = -1;
	boolean init = false;

	/**
	 * Each value equals its own position, so a matching balls-thrown count can index
	 * HARD_CODED_BALLS_LOCATION directly.
	 */
	private static int[] HARD_CODED_BALLS = { 0, 1, 2 };

	private static int[] HARD_CODED_BALLS_LOCATION = { 6, 8, 6 };

	public GAnim getBowlerRunningAnim(Bowler bowler) {
		// Type 1 selects the fast animations; any other type, including the unset -1, uses spin.
		if (bowler.getBowlerType() == 1) {
			return bowler.isleftHanded()?leftHandFastBowlerAnim:rightHandFastBowlerAnim;
		}
		return bowler.isleftHanded()?leftHandSpinBowlerAnim:rightHandSpinBowlerAnim;
	}

	public void paintIdolBowler(Canvas c, Paint paintObject, Bowler bowler) {
		GAnim idolAnim  ;
		if (bowler.getBowlerType() == 1) {
			idolAnim =fastBowlerStart;
		}else {
			idolAnim =spinBowlerStart;
		}
		Delivery d = bowler.getCurrentDelivey();
		idolAnim.render(c, d.getBowlerStartX(), GameConstants.BALL_RELEASE_Y ,0, true,paintObject);
	}

	public void prepareForDelivery(Bowler bowler) {
		init = true;
		if (bowler.getBowlerType() == 1) {
			if (bowler.isleftHanded()){
				bowlerRunup.init(bowler, leftHandFastBowlerAnim);
			}else{
				bowlerRunup.init(bowler, rightHandFastBowlerAnim);
			}
		} else {
			if (bowler.isleftHanded()){
				bowlerRunup.init(bowler, leftHandSpinBowlerAnim);
			}else{
				bowlerRunup.init(bowler, rightHandSpinBowlerAnim);
			}
		}
	}

	public GAnim getFastBowlerThrowBall(boolean leftHanded) {
		return leftHanded?leftHandFastBowlerAnim:rightHandFastBowlerAnim;
	}
	
	public GAnim getSpinBowlerThrowBall(boolean leftHanded) {
		return leftHanded?leftHandSpinBowlerAnim:rightHandSpinBowlerAnim;
	}
	
	BowlerRunup bowlerRunup = new BowlerRunup();

	public BowlerRunup getBowlerRunup() {
		return bowlerRunup;
	}

	public Point getRandomGridPosition(PlayingPlayer bowlerObj, Bowler bowler,
			int diffX,boolean invert) {
		CricketGrid g;
		boolean flipToBatsman = false;
		// The cell is chosen in steps, and each later step replaces the earlier one. The
		// calculated index comes first, or else a random allowed cell of the current delivery. The
		// global override follows, then fixed cells for the first three balls of a player with no
		// matches played.
		int newIndex = NewBowlingGridLogic.getInst()
				.getCalculatedGridIndex(bowlerObj, bowler, invert);
		if (newIndex == -1) {
			int[] array = bowler.getCurrentDelivey().getGridsAllowed();
			int index = WorldOfCricketProjectHelper.getRandomNumber(0,
					array.length);
			g = gridVector.get(array[index]);
			lastIndex = array[index];
			flipToBatsman = true;
		} else {
			g = gridVector.get(newIndex);
			lastIndex = newIndex;
		}

		if (WorldOfCricketEngine.HARD_CODED_BOWLING_GRID != -1) {
			g = gridVector.get(WorldOfCricketEngine.HARD_CODED_BOWLING_GRID);
			lastIndex = WorldOfCricketEngine.HARD_CODED_BOWLING_GRID;
		}

		boolean found = false;
		if (WorldOfCricketProjectHelper.findItemInArray(FtueManager
				.getInstance().getBallsThrown(), HARD_CODED_BALLS) != -1) {
			if (FlurryAnalyticsData.getInstance().getMatchesPlayed() == 0) {
				int loc = HARD_CODED_BALLS_LOCATION[FtueManager.getInstance()
						.getBallsThrown()];
				g = gridVector.get(loc);
				lastIndex = loc;
				found = true;
				flipToBatsman = true;
			}
		}

		// Mirroring happens only after the random fallback or the fixed first-match cells were
		// used, and it applies to whichever cell is current at that point.
		if (invert && flipToBatsman) {
			lastIndex = CricketBackground.getInstance().flipGrid(lastIndex);
			g = gridVector.get(lastIndex);
		}

		// For the first three balls the point is the cell centre, even when the fixed cells were
		// skipped because matches were already played. Otherwise it is a random spot inside the
		// cell. diffX shifts it sideways in both cases.
		if (WorldOfCricketProjectHelper.findItemInArray(FtueManager
				.getInstance().getBallsThrown(), HARD_CODED_BALLS) == -1
				&& !found) {
			point.setX(g.getX() + WorldOfCricketProjectHelper.getRandomNumber(0, g.getWidth()) + diffX);
			point.setY(g.getY() + WorldOfCricketProjectHelper.getRandomNumber(0,g.getHeight()));
		} else {
			point.setX(g.getX() + (g.getWidth()) / 2 + diffX);
			point.setY(g.getY() + (g.getHeight()) / 2);
		}

		return point;

		
	}
	

	public int getLastIndex() {
		return lastIndex;
	}

	public BowlerEngine() {

	}

	 public void load()  {
		bowlerGT = new GTantra();

		// The palette follows the bowling side: the opponent's when the user bats, the user's own
		// otherwise. Play mode 3 then replaces it with palette 16.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			
			bowlerGT.setCurrentPallete(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
		} else {
			bowlerGT.setCurrentPallete(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
		}
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			bowlerGT.setCurrentPallete(16);
		}

		bowlerGT.Load(GTantra.getFileByteDataInputStream("/AllBowler.GT", CricketGameActivity.getInstance()), true,	"AllBowler");
		rightHandFastBowlerAnim = new GAnim(bowlerGT, 1);
		rightHandSpinBowlerAnim = new GAnim(bowlerGT, 2);
		
		leftHandFastBowlerAnim = new GAnim(bowlerGT, 5);
		leftHandSpinBowlerAnim = new GAnim(bowlerGT, 6);
		
		fastBowlerStart = new GAnim(bowlerGT, 0);
		spinBowlerStart = new GAnim(bowlerGT, 4);
		fastBowlerLast = new GAnim(bowlerGT, 3);
		spinBowlerLast = new GAnim(bowlerGT, 7);
		
		int gridX = GameConstants.BOWLER_GRID_X;
		int gridY = GameConstants.BOWLER_GRID_Y;
		int gridW = GameConstants.BOWLER_GRID_WIDTH;
		int gridH = GameConstants.BOWLER_GRID_HEIGHT;

		// Integer division can leave a few pixels at the right and bottom edges outside every
		// cell.
		int _w = gridW / 5;
		int _h = gridH / 5;

		int _x;
		int _y;
		// Cell i sits at column i % 5 and row i / 5, so index 7 is column 2, row 1.
		for (int i = 0; i < 25; i++) {
			_x = gridX + (i % 5) * _w;
			_y = gridY + (i / 5) * _h;
			// Cells are appended, so unLoad must clear the list before load runs again; otherwise
			// lookups keep using the first 25 cells.
			gridVector.add(new CricketGrid(i, _x, _y,
					_w,_h));
		}
	}

	public void unLoad() {
		gridVector.clear();
	}
	public void paintGrid(Canvas c, Paint paintObject, int diffX) {
	}

	public void paint(Canvas c, Paint paintObject, float fps) {
		if (bowlerRunup != null) {
			bowlerRunup.paint(c, paintObject, fps);
		}
	}
}
