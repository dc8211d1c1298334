/*
 * Plays one full-screen score or result effect at a time. A caller starts it with a run value or
 * an effect type, and resetAnim picks the animation layer and reference rectangle for that type.
 * paint, called each frame, then draws the animation, the confetti and a scaled score image or
 * text until the animations finish. plainText serves as the busy flag, so a new effect is ignored
 * while one is showing, and setMessageOver clears it. load must run before the first effect, since
 * resetAnim and paintAnim read the animations it fetches.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.util.ArrayList;

public class EffectManager {

	/**
	 * True before any effect and after setMessageOver; false from the moment setPlainText starts
	 * an effect.
	 */
	public boolean isMessageOver() {
		return isMessageOver;
	}

	/**
	 * Maps a scored value to its effect: 4, 6, 50 and 100 start the matching effect with the
	 * number itself as text and the default font; any other value does nothing.
	 */
	public void setPlainText(int plainText) {

		switch (plainText) {
		case 4: {
			setPlainText(FOUR_EFFECT, plainText + "", null, 600);
			break;
		}

		case 6: {
			setPlainText(SIX_EFFECT, plainText + "", null, 600);
			break;
		}
		case 50: {
			setPlainText(FIFTY_EFFECT, plainText + "", null, 600);
			break;
		}
		case 100: {
			setPlainText(HUND_EFFECT, plainText + "", null, 600);
			break;
		}

		default:

			break;
		}

	}

	/**
	 * Effect now playing, one of the constants below, or -1 when none; paintAnim draws nothing for
	 * -1.
	 */
	int currentType = -1;

	private static final int FOUR_EFFECT = 0;
	private static final int SIX_EFFECT = 1;
	private static final int OUT_EFFECT = 2;
	private static final int HOME_WIN_EFFECT = 3;
	private static final int TIE_EFFECT = 4;
	private static final int GUEST_WIN_EFFECT = 5;
	private static final int FIFTY_EFFECT =6;
	private static final int HUND_EFFECT =7;
	private static final int FIVEWICKET_EFFECT = 8;
	

	private String plainText;
	static EffectManager inst;
	/**
	 * Centre of the screen, set when an effect starts; the animations and the score image are
	 * drawn relative to it.
	 */
	double x;
	double y;
	GFont currentFont;
	/**
	 * Layer of the playing animation whose rectangle drives the score image scale: 3 for run
	 * effects, 2 for the text effects.
	 */
	private int layerId;
	/**
	 * The overlay is drawn only while the animation frame is above startTimeFrame and at most
	 * endTimeFrame.
	 */
	private int startTimeFrame;
	private int endTimeFrame;
	/**
	 * Reference rectangle as x, y, width, height relative to the effect centre, taken from one
	 * fixed frame in resetAnim; each frame's scale is the live rectangle height divided by
	 * maxRect[3].
	 */
	private int[] maxRect = new int[4];
	private int run_4_Width = 0;
	private int run_4_Height = 0;
	/**
	 * Image size for the 6 effect; the 50 and 100 effects also store their image sizes here.
	 */
	private int run_6_Width = 0;
	private int run_6_Height = 0;

	ENAnimation runAnimation = null;
	ENAnimation outAnimation = null;
	ENAnimation confletiAnimation = null;
	ENAnimation ballHitAnimation = null;
	ENAnimation ballHitAnimationNormal = null;
	ENAnimation ballHitAnimationNormal_1 = null;
	ENAnimation ballHitAnimationFour_six = null;
	ENAnimation ballHitAnimationFour_six_1 = null;
	ENAnimation upgradeSucessFullAnim = null;
	
	public ENAnimation getBallHitAnimation() {
		return ballHitAnimation;
	}

	/**
	 * Queue that update trims by one entry per call while no effect plays.
	 */
	ArrayList<Message> message = new ArrayList<Message>();
	private boolean isMessageOver = true;

	/**
	 * Confetti positions: two for the four, fifty and hundred effects and four for the six effect,
	 * filled when an effect starts.
	 */
	int fourConflityX[] = new int[2];
	int fourConflityY[] = new int[2];
	int sixConflityX[] = new int[4];
	int sixConflityY[] = new int[4];
	
	
	/**
	 * Fetches the animations this class plays from the shared groups and must run before any
	 * effect starts or changeBallHitAnim is used; ballHitAnimation starts on the same index as the
	 * first normal variant.
	 */
	public void load() {
		runAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(0);
		outAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(2);
		confletiAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6);
		ballHitAnimation = AnimHandler.STARS_ANIM_GROUP.getAnimation(4);
		ballHitAnimationNormal = AnimHandler.STARS_ANIM_GROUP.getAnimation(4);
		ballHitAnimationNormal_1 = AnimHandler.STARS_ANIM_GROUP.getAnimation(5);
		ballHitAnimationFour_six = AnimHandler.STARS_ANIM_GROUP.getAnimation(6);
		ballHitAnimationFour_six_1 = AnimHandler.STARS_ANIM_GROUP.getAnimation(7);
	}
	
	/**
	 * Loaded apart from load and set to 15 fps; getUpgradeSucessFullAnim returns null until this
	 * runs.
	 */
	public void loadUpgradeSuccessFullAnim() {
		
		upgradeSucessFullAnim = AnimHandler.STARS_ANIM_GROUP.getAnimation(9);
		upgradeSucessFullAnim.setAnimationFps(15);
	}

	public ENAnimation getUpgradeSucessFullAnim() {
		return upgradeSucessFullAnim;
	}

	/**
	 * Run 0 picks one of the two normal star animations, and 1 one of the two four/six ones, each
	 * by a random draw compared with 50; any other value keeps the current choice.
	 */
	public void changeBallHitAnim(int runScored){
		switch (runScored) {
		case 0:{
			ballHitAnimation = (WorldOfCricketProjectHelper.getRandomNumber(0, 100) <=50)?ballHitAnimationNormal:ballHitAnimationNormal_1;
			
			break;
		}
		case 1:{
			ballHitAnimation = (WorldOfCricketProjectHelper.getRandomNumber(0, 100) <=50)?ballHitAnimationFour_six:ballHitAnimationFour_six_1;
									
			break;
		}

		default:
			break;
		}
	}
	
	/**
	 * Starts the given effect only when none is showing; while one plays, the call only replaces
	 * the font and still calls MsgManager. A null font falls back to Constants.ARIAL_B.
	 */
	public void setPlainText(int type, String plainText, GFont font, int timer) {

		if(this.plainText == null){
			// resetAnim runs first so currentType and the reference rectangle are ready before
			// paint sees a non-null plainText.
			resetAnim(type);
			this.plainText = plainText;
			isMessageOver = false;
			x = Constants.SCREEN_WIDTH / 2;
			y = Constants.SCREEN_HEIGHT / 2;
			// Confetti for four sits a quarter screen left and right of centre; with a width of
			// 1920, x is 960 and the two points are 480 and 1440.
			fourConflityX[0] = (int) (x - (Constants.SCREEN_WIDTH >> 2));
			fourConflityX[1] = (int) (x + (Constants.SCREEN_WIDTH >> 2));
			
			// Six spreads two points a sixteenth of the width either side of each quarter point:
			// with a width of 1920 they are 360, 600, 1320 and 1560.
			sixConflityX[0] = (int) (x - (Constants.SCREEN_WIDTH >> 2) - (Constants.SCREEN_WIDTH >> 4));
			sixConflityX[1] = (int) (x - (Constants.SCREEN_WIDTH >> 2) + (Constants.SCREEN_WIDTH >> 4));
			sixConflityX[2] = (int) (x + (Constants.SCREEN_WIDTH >> 2) - (Constants.SCREEN_WIDTH >> 4));
			sixConflityX[3] = (int) (x + (Constants.SCREEN_WIDTH >> 2) + (Constants.SCREEN_WIDTH >> 4));
			
			// The lower confetti row is a quarter screen below centre, 810 on a 1080-high screen;
			// the six effect alternates between that row and centre height.
			fourConflityY[0] = (int) y + (Constants.SCREEN_HEIGHT >> 2);
			fourConflityY[1] = (int) y + (Constants.SCREEN_HEIGHT >> 2);
			
			sixConflityY[0] = (int) y + (Constants.SCREEN_HEIGHT >> 2);
			sixConflityY[1] = (int) y;
			sixConflityY[2] = (int) y + (Constants.SCREEN_HEIGHT >> 2);
			sixConflityY[3] = (int) y;
			
		}
		if (font == null) {
			this.currentFont = Constants.ARIAL_B;
		} else {
			this.currentFont = font;
		}
		MsgManager.getInst().changeYPosition();
	}

	/**
	 * Created on first call and shared afterward; both setPlainText overloads and paint act on
	 * this one instance.
	 */
	public static EffectManager getInst() {
		if (inst == null) {
			inst = new EffectManager();
		}
		return inst;
	}

	/**
	 * Draws nothing when no effect is active; paint is also the only place where the end of an
	 * effect is detected.
	 */
	public void paint(Canvas c, Paint p) {
		
		if (plainText != null) {
			paintAnim(c, (int) x, (int) y, plainText, p);
		}
	}

	/**
	 * Each run case reads the frame, renders the confetti and the run animation, then overlays the
	 * score image scaled by the layer's rectangle in that frame.
	 */
	private void paintAnim(Canvas canvas, int x, int y, String message, Paint paintObject) {
		
		int currentTimeFrame = 0;
		switch (currentType) {
		case FOUR_EFFECT:
		{
			currentTimeFrame = runAnimation.getCurrentTimeFrame();
			// Every position but the last uses renderWithOutUpdate, so render is called once per
			// paint on the shared confetti animation.
			for (int i = 0; i < fourConflityX.length; i++) {
				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(canvas, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);	
				} else {
					confletiAnimation.renderWithOutUpdate(canvas, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
				}
			}
			runAnimation.render(canvas, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
			
			// Window (3, 23]; subtracting startTimeFrame gives the layer's frame index, so
			// animation frame 10 reads layer frame 7.
			if (currentTimeFrame > startTimeFrame && currentTimeFrame <= endTimeFrame) {
				currentTimeFrame -= startTimeFrame;
				APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId)).getTimeFrames().get(
						currentTimeFrame)).getShapes().get(0);
				// Ratio of the live rectangle height to the reference height: a live height of 60
				// against a maxRect[3] of 120 draws the image at half size.
				float scale = (float) rectShape.getHeight() / maxRect[3];
				canvas.save();
				// The pivot is the reference rectangle's centre, so the image grows and shrinks
				// about that point; save and restore keep the scale off later drawing.
				canvas.scale(scale, scale, x + maxRect[0] + (maxRect[2] >> 1), y + maxRect[1] + (maxRect[3] >> 1));
				Bitmap currentScoreImg = Constants.RUN_4.getImage();
			
				// Centres the image in the reference rectangle: a 200-wide rectangle and an
				// 80-wide image put the left edge 60 past the rectangle's x.
				GraphicsUtil.drawBitmap(canvas, currentScoreImg, x + maxRect[0] + (( maxRect[2] - run_4_Width) >> 1), y + maxRect[1] + (( maxRect[3] - run_4_Height) >> 1) , 0 ,
						Tinter.getInstance().getHdPaint());
				canvas.restore();
			}
			// Both the run animation and the confetti must be over before the effect clears.
			if (runAnimation.isAnimOver() && confletiAnimation.isAnimOver()) {
				setMessageOver();
			}
			
			break;
		}
		
		case SIX_EFFECT:
		{
			currentTimeFrame = runAnimation.getCurrentTimeFrame();
			// Same steps as the four case, but with four confetti points.
			for (int i = 0; i < sixConflityX.length; i++) {
				if (i == sixConflityX.length - 1) {
					confletiAnimation.render(canvas, sixConflityX[i], sixConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);	
				} else {
					confletiAnimation.renderWithOutUpdate(canvas, sixConflityX[i], sixConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
				}
			}
			runAnimation.render(canvas, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
			
			if (currentTimeFrame > startTimeFrame && currentTimeFrame <= endTimeFrame) {
				currentTimeFrame -= startTimeFrame;
				APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId)).getTimeFrames().get(
						currentTimeFrame)).getShapes().get(0);
				float scale = (float) rectShape.getHeight() / maxRect[3];
				canvas.save();
				canvas.scale(scale, scale, x + maxRect[0] + (maxRect[2] >> 1), y + maxRect[1] + (maxRect[3] >> 1));
				Bitmap currentScoreImg = Constants.RUN_6.getImage();
			
				GraphicsUtil.drawBitmap(canvas, currentScoreImg, x + maxRect[0] + (( maxRect[2] - run_6_Width) >> 1), y + maxRect[1] + (( maxRect[3] - run_6_Height) >> 1) , 0 ,
						Tinter.getInstance().getHdPaint());
				canvas.restore();
			}
			if (runAnimation.isAnimOver() && confletiAnimation.isAnimOver()) {
				setMessageOver();
			}
			
			break;
		}
		
		case FIFTY_EFFECT:
		{
			currentTimeFrame = runAnimation.getCurrentTimeFrame();
			for (int i = 0; i < fourConflityX.length; i++) {
				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(canvas, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);	
				} else {
					confletiAnimation.renderWithOutUpdate(canvas, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
				}
			}
			runAnimation.render(canvas, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
			
			if (currentTimeFrame > startTimeFrame && currentTimeFrame <= endTimeFrame) {
				currentTimeFrame -= startTimeFrame;
				APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId)).getTimeFrames().get(
						currentTimeFrame)).getShapes().get(0);
				float scale = (float) rectShape.getHeight() / maxRect[3];
				canvas.save();
				canvas.scale(scale, scale, x + maxRect[0] + (maxRect[2] >> 1), y + maxRect[1] + (maxRect[3] >> 1));
				Bitmap currentScoreImg = Constants.RUN_50.getImage();
			
				// Reads the run_6 size fields, which resetAnim filled from RUN_50 for this effect.
				GraphicsUtil.drawBitmap(canvas, currentScoreImg, x + maxRect[0] + (( maxRect[2] - run_6_Width) >> 1), y + maxRect[1] + (( maxRect[3] - run_6_Height) >> 1) , 0 ,
						Tinter.getInstance().getHdPaint());
				canvas.restore();
			}
			if (runAnimation.isAnimOver() && confletiAnimation.isAnimOver()) {
				setMessageOver();
			}
			
			break;
		}
		
		case HUND_EFFECT:
		{
			currentTimeFrame = runAnimation.getCurrentTimeFrame();
			for (int i = 0; i < fourConflityX.length; i++) {
				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(canvas, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);	
				} else {
					confletiAnimation.renderWithOutUpdate(canvas, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
				}
			}
			runAnimation.render(canvas, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
			
			if (currentTimeFrame > startTimeFrame && currentTimeFrame <= endTimeFrame) {
				currentTimeFrame -= startTimeFrame;
				APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId)).getTimeFrames().get(
						currentTimeFrame)).getShapes().get(0);
				float scale = (float) rectShape.getHeight() / maxRect[3];
				canvas.save();
				canvas.scale(scale, scale, x + maxRect[0] + (maxRect[2] >> 1), y + maxRect[1] + (maxRect[3] >> 1));
				Bitmap currentScoreImg = Constants.RUN_100.getImage();
			
				// Reads the run_6 size fields, which resetAnim filled from RUN_100 for this
				// effect.
				GraphicsUtil.drawBitmap(canvas, currentScoreImg, x + maxRect[0] + (( maxRect[2] - run_6_Width) >> 1), y + maxRect[1] + (( maxRect[3] - run_6_Height) >> 1) , 0 ,
						Tinter.getInstance().getHdPaint());
				canvas.restore();
			}
			if (runAnimation.isAnimOver() && confletiAnimation.isAnimOver()) {
				setMessageOver();
			}
			
			break;
		}
		

		// Text effects: outAnimation plays without confetti, and the message string is drawn at
		// the reference rectangle's centre in colour 30, scaled like the score images.
		case OUT_EFFECT:
		case HOME_WIN_EFFECT:
		case TIE_EFFECT:
		case GUEST_WIN_EFFECT:
		case FIVEWICKET_EFFECT:
		{
			currentTimeFrame = outAnimation.getCurrentTimeFrame();
			outAnimation.render(canvas, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false);
			if (currentTimeFrame > startTimeFrame && currentTimeFrame <= endTimeFrame) {
				currentTimeFrame -= startTimeFrame;
				APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) outAnimation.getLayers().get(layerId)).getTimeFrames().get(
						currentTimeFrame)).getShapes().get(0);
				float scale = (float) rectShape.getHeight() / maxRect[3];
				canvas.save();
				canvas.scale(scale, scale, x + maxRect[0] + (maxRect[2] >> 1), y + maxRect[1] + (maxRect[3] >> 1));

				currentFont.setColor(30);
				currentFont.drawString(canvas, message, x + maxRect[0] + (maxRect[2] >> 1), y + maxRect[1] + (maxRect[3] >> 1), 272, paintObject);
				canvas.restore();
			}
			// Only outAnimation decides when these effects end.
			if (outAnimation.isAnimOver()) {
				setMessageOver();
			}
			break;
		}
		
		default:
			break;
		}
	}

	public void update(long dt) {

		if (plainText == null) {
			if (!message.isEmpty())
				message.remove(0);
		}

	}

	/**
	 * Clearing plainText stops paint from drawing and lets setPlainText start the next effect;
	 * currentType -1 makes paintAnim draw nothing.
	 */
	public void setMessageOver() {
		isMessageOver = true;
		plainText = null;
		currentType = -1;
	}

	/**
	 * Ends any effect in progress the same way as its natural finish.
	 */
	public void reset() {
		setMessageOver();
	}
	
	/**
	 * Sets currentType, picks the layer and reads the reference rectangle from a fixed frame
	 * (frame 5 of runAnimation layer 3, or frame 6 of outAnimation layer 2). It then resets the
	 * animations so the effect plays from its start.
	 */
	private void resetAnim(int type) {
		currentType = type;
		switch (currentType) {
		case FOUR_EFFECT:
		{
			layerId = 3;
			startTimeFrame = 3;
			endTimeFrame = 23;
			APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId)).getTimeFrames().get(5))
					.getShapes().get(0);
			maxRect[0] = rectShape.getX();
			maxRect[1] = rectShape.getY();
			maxRect[2] = (int) rectShape.getWidth();
			maxRect[3] = (int) rectShape.getHeight();
			
			// Image size is cached here so paintAnim can centre the bitmap each frame.
			run_4_Width = Constants.RUN_4.getWidth();
			run_4_Height = Constants.RUN_4.getHeight();
			runAnimation.reset();
			confletiAnimation.reset();
			break;
		}
		
		case SIX_EFFECT:
		{
			layerId = 3;
			startTimeFrame = 3;
			endTimeFrame = 23;
			APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId)).getTimeFrames().get(5))
					.getShapes().get(0);
			maxRect[0] = rectShape.getX();
			maxRect[1] = rectShape.getY();
			maxRect[2] = (int) rectShape.getWidth();
			maxRect[3] = (int) rectShape.getHeight();
			run_6_Width = Constants.RUN_6.getWidth();
			run_6_Height = Constants.RUN_6.getHeight();
			runAnimation.reset();
			confletiAnimation.reset();
			break;
		}
		
		case FIFTY_EFFECT:
		{
			layerId = 3;
			startTimeFrame = 3;
			endTimeFrame = 23;
			APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId)).getTimeFrames().get(5))
					.getShapes().get(0);
			maxRect[0] = rectShape.getX();
			maxRect[1] = rectShape.getY();
			maxRect[2] = (int) rectShape.getWidth();
			maxRect[3] = (int) rectShape.getHeight();
			// The 50 effect stores its image size in the run_6 fields, which its paint case reads.
			run_6_Width = Constants.RUN_50.getWidth();
			run_6_Height = Constants.RUN_50.getHeight();
			runAnimation.reset();
			confletiAnimation.reset();
			break;
		}
		
		case HUND_EFFECT:
		{
			layerId = 3;
			startTimeFrame = 3;
			endTimeFrame = 23;
			APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId)).getTimeFrames().get(5))
					.getShapes().get(0);
			maxRect[0] = rectShape.getX();
			maxRect[1] = rectShape.getY();
			maxRect[2] = (int) rectShape.getWidth();
			maxRect[3] = (int) rectShape.getHeight();
			run_6_Width = Constants.RUN_100.getWidth();
			run_6_Height = Constants.RUN_100.getHeight();
			runAnimation.reset();
			confletiAnimation.reset();
			break;
		}
		

		case OUT_EFFECT:
		case HOME_WIN_EFFECT:
		case TIE_EFFECT:
		case GUEST_WIN_EFFECT:
			{
			layerId = 2;
			startTimeFrame = 3;
			endTimeFrame = 23;
			APRectShape rectShape = (APRectShape) ((ENTimeFrame) ((ENLayer) outAnimation.getLayers().get(layerId)).getTimeFrames().get(6))
					.getShapes().get(0);
			maxRect[0] = rectShape.getX();
			maxRect[1] = rectShape.getY();
			maxRect[2] = (int) rectShape.getWidth();
			maxRect[3] = (int) rectShape.getHeight();
			outAnimation.reset();
			break;
		}
		
		// Other types leave the rectangle and the animations as they were, with currentType
		// already set.
		default:
			break;
		}
		
		
		
	}

}
