/*
 * Shows a one-off text banner that grows from size 1 to a screen-scaled maximum with a quadratic
 * ease, holds for two seconds, then stays hidden until reset. displayMessage sets it up only in
 * play mode state 3, and paint, called each frame, both draws the banner and moves it through
 * these phases.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.Constants;

public class GenericMessage {

	double x1;
	double y1;
	double x2;
	double y2;

	private boolean messageStarted = false;
	private boolean isMessageCrossedFirst = false;
	private boolean isMessageWaited = false;

	private String messageText;
	GFont challangefont;
	GFont highscoreFont;
	float counter = 0f;
	float TIMER = 1000f;
	static GenericMessage inst;
	int MESSAGE_WAIT_TIME = 300;
	long timerHold = -1;

	int styleChallange = 4;
	int styleHighscore = 73;
	int maxSize = 0;
	boolean isMessageShown = false;
	int sizeForChallange = 0;

	public void reset() {
		isMessageShown = false;
	}

	/**
	 * Ignored outside play mode state 3, after the banner has been shown, or while one is running.
	 * Sizes scale from a 1080 reference: at a height of 720, padding and sizeForChallange are 46,
	 * maxSize is 73, and y1 is (720 - 165) / 2 = 277.
	 */
	public void displayMessage(String message) {
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			if (!isMessageShown) {
				if (!messageStarted) {
					messageText = message;
					int padding = (Constants.SCREEN_HEIGHT * 70 / 1080);
					maxSize = (Constants.SCREEN_HEIGHT * 110 / 1080);
					sizeForChallange = (Constants.SCREEN_HEIGHT * 70 / 1080);
					GFont f = Constants.messegingFont;
					challangefont = f;
					highscoreFont = f;

					challangefont.setColor(styleChallange);
					challangefont.setColor(styleHighscore);

					int height = maxSize + sizeForChallange + padding;

					x1 = x2 = Constants.SCREEN_WIDTH / 2;
					y1 = (Constants.SCREEN_HEIGHT - height) / 2;
					y2 = y1 + padding + maxSize;
					messageStarted = true;
					isMessageCrossedFirst = false;
					isMessageWaited = false;
					timerHold = -1;
					counter = 0;
				}
			}
		}

	}

	public static GenericMessage getInst() {
		if (inst == null) {
			inst = new GenericMessage();
		}
		return inst;
	}

	public void paint(Canvas g, Paint paint, long deltaTime) {

		long deltaTimes = 20;
		if (messageStarted) {
			// A fixed step of 20 * 50 / 1000 = 1 per call, so the grow phase lasts about 50
			// paints.
			counter += ((deltaTimes)) * 50 / TIMER;
			int font = maxSize;
			if (!isMessageCrossedFirst) {
				// Font size follows counter / 50: at counter 25 with maxSize 110 it is 1 + 109 *
				// 0.25, about 28.
				font = (int) easeIn(1, maxSize, counter / 50);
			}

			challangefont.setColor(styleChallange);
			// The font comes from Constants and is shared, so its size is saved and restored
			// around the draw.
			int fontSize = challangefont.getFontStyle().getFontSize();
			challangefont.getFontStyle().setFontSize(font);
			challangefont.drawString(g, messageText, (int) x1, (int) y1, 20,
					paint);
			challangefont.setColor(styleChallange);
			challangefont.getFontStyle().setFontSize(fontSize);

			// The timerHold == -1 check makes this fire only once, starting the two-second hold.
			if (counter > 50 && timerHold == -1) {
				isMessageCrossedFirst = true;
				timerHold = System.currentTimeMillis();
			}

			if (isMessageCrossedFirst) {
				if (System.currentTimeMillis() - timerHold > 2000) {
					messageStarted = false;
					isMessageShown = true;
				}
			}

		}
	}

	/**
	 * Quadratic: 0 gives startNumber, 1 gives endNumber, and 0.5 gives a point a quarter of the
	 * way.
	 */
	public static float easeIn(float startNumber, float endNumber, float percentage) {
		return (float) (startNumber + (endNumber - startNumber) * Math.pow(percentage, 2));
	}

	public boolean isMessageStarted() {
		return messageStarted;
	}
}
