/*
 * Shows a two-line banner in play mode 2 when the current innings' runs exceed the target. A
 * challenge line grows in first, then a high-score line appears below it, and both stay on screen
 * for two seconds. displayMessage() arms the animation and plays a sound, and paint() draws and
 * advances it each frame. After the banner ends it stays hidden until reset() allows it to be
 * shown again.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class ChallangeWonMessage {
	
	double  x1, y1, x2; // x1, y1: challange text position; x2: high score text x
	double  y2; // high score text y
	private boolean messageStarted = false;
	private boolean isMessageCrossedFirst = false;
	private boolean isMessageWaited = false;
	/**
	 * Progress of the grow-in; paint adds 1 per call, and the grow-in ends once the counter passes
	 * 50.
	 */
	float counter = 0;
	float TIMER = 1000;
	
	int MESSAGE_WAIT_TIME = 300;
	long timerHold = -1;
	int styleChallange = 4;
	int styleHighscore = 73;
	
	int sizeForChallange = 0;
	int maxSize  = 0; 
	boolean isMessageShown = false;
	GFont challangefont, highscoreFont;
	public void reset() {
		isMessageShown = false;
	} 
	
	
	
	public void displayMessage(){
		if(!(Constants.CURRENT_PLAY_MODE_STATE == 2))
			return;
		
		if(isMessageShown)
			return;
		
		if (WorldOfCricketEngine.getInstance().getCurrentInning()
				.isRunHigherThenTarget()) {
			if (!messageStarted) {
				// Layout scales from a 1080-pixel screen height. On a 1080 px screen, spacing 70
				// and sizes 110 and 70 give y1 = (1080 - 250)/2 = 415 and y2 = 415 + 70 + 110 =
				// 595.
				int spacing = Constants.SCREEN_HEIGHT * 70 / 1080;
				maxSize = Constants.SCREEN_HEIGHT * 110 / 1080;
				sizeForChallange = Constants.SCREEN_HEIGHT*70/1080;
				// Both fields refer to the same font object, so colour and size changes made
				// through one affect the other.
				challangefont = highscoreFont = Constants.messegingFont;
				challangefont.setColor(styleChallange);
				highscoreFont.setColor(styleHighscore);
				
				x1 = x2 =  (Constants.SCREEN_WIDTH /2);
				y1 = (Constants.SCREEN_HEIGHT - (sizeForChallange+ maxSize + spacing) )/2;
				y2 = y1 + (spacing) + maxSize;
				messageStarted = true;
				isMessageCrossedFirst = false;
				isMessageWaited = false;
				timerHold = -1;
				counter = 0;
				SoundManager.getInstance().playSound(6);
			}

		}
	}
		
		
		
		
		
	public void paint(Canvas canvas, Paint paint, long elapsedTime){
			if (messageStarted) {
				// advances by a fixed frame step, independent of elapsedTime
				long frameTime = 20;
				counter += frameTime * 50f / TIMER;
				int size = maxSize;
				if(!isMessageCrossedFirst){
				  // Size eases from 1 to maxSize quadratically: at counter 25, t = 0.5 gives 1 +
				  // 109 * 0.25 = 28 for maxSize 110.
				  size = (int) (easeIn(1, size, counter / 50f));
				} 
				
				challangefont.setColor(styleChallange);
				int tempSize = challangefont.getFontStyle().getFontSize();
				// The font's own size is saved and restored around the draw, so other users of the
				// shared font keep their size.
				challangefont.getFontStyle().setFontSize(size);
				challangefont.drawString(canvas, StringConstant.CHALLANGE_TEXT,(int)x1, (int)y1, 20, paint);
				challangefont.setColor(styleChallange);
				challangefont.getFontStyle().setFontSize(tempSize);
				
				if(isMessageCrossedFirst){
					
					highscoreFont.setColor(styleHighscore);
					tempSize = highscoreFont.getFontStyle().getFontSize();
					challangefont.getFontStyle().setFontSize(sizeForChallange);
					highscoreFont.drawString(canvas, StringConstant.HIGH_SCORE_CHALLANGE_TEXT,(int)x2, (int)y2, 20, paint);
					highscoreFont.setColor(styleHighscore);
					challangefont.getFontStyle().setFontSize(tempSize);
				}	
				
				if (counter > 50 && timerHold == -1) {
					isMessageCrossedFirst = true;
					timerHold = System.currentTimeMillis();
				}
				// The high-score line shows from the frame the counter passes 50 until 2000 ms
				// later. The message then ends and stays hidden until reset().
				if (isMessageCrossedFirst && System.currentTimeMillis() - timerHold > 2000) {
					messageStarted = false;
					isMessageShown = true;
				}
			}
	}

	
	/**
	 * Quadratic ease-in from c at t = 0 to b at t = 1.
	 */
	public static float easeIn(float c, float b, float t) {
		return (float) (c + (b - c) * Math.pow(t, 2));
	}
	
	
	
	
	
}
