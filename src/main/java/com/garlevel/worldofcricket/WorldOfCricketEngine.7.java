/*
 * Renders the cricket field view for the match engine: a tile map, a four-quarter background image
 * scaled by the field zoom percentage, the striker's shot or tapping animation, and the scene
 * layers of keeper, bowler, fielders and field dial. Zoomed drawing is anchored on the map center
 * reported by FielderManager, so the tile map, background and batsman all scale around the same
 * point. The paint methods expect currentTour, currentShot, batsman, bowlerEngine, fieldDial and
 * the shot arrays to be set before they are called.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, GAnimListener, ThrowBallListener, TestButtonListener, KeeparListener, ScoreListener {
	
	/**
	 * Batsman's position in map coordinates; the camera offsets are subtracted when it is drawn.
	 */
	int playerPositionMapX, playerPositionMapY;

	

	public static boolean DRAW_BOWLER_POSITIONS = false;

	/**
	 * Shared by every background draw instead of being allocated per frame; it is reset at the
	 * start of each use, so no state carries between calls.
	 */
	static Matrix matrix = new Matrix();
	/**
	 * Draws the striker only while RunnerManager reports no run in progress. The canvas is scaled
	 * around the on-screen map center so the sprite zooms with the field, and save/restore keeps
	 * that scale out of later drawing.
	 */
	private void paintPlayerMap(Canvas c, Paint paintObject, int camX, int camY) {
		if (!RunnerManager.getInst().isInitRun()) {
			paintObject.setAlpha(255);
			c.save();
			float scale = GameConstants.ZOOM_VALUE_OF_FIELD / 100.0f;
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
		paintRescaleBgImage(c, _x - camX, _y - camY, GameConstants.ZOOM_VALUE_OF_FIELD, paintObject);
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

	WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);
	Tour currentTour;
	TileMapInfo tileMap;
	ENAnimationGroup stumpsAnimations;
	/**
	 * Shot animations for each handedness, indexed by the current shot index; slots may stay null
	 * and are skipped when painting.
	 */
	GAnim[] leftShots = new GAnim[56];
	GAnim[] rightShots = new GAnim[56];
	BatsmanHittingShots currentShot;
	FieldDial fieldDial;
	Batsman batsman;
	BowlerEngine bowlerEngine;
	float intitalHeight;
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

}
