/*
 * Draws one shared rounded box of wrapped text that slides down from above the screen, stays for a
 * second, then slides back up and hides itself. setShowingMessge(true) loads the please-wait text
 * and starts the animation. Each paint call both moves the box by the elapsed wall-clock time and
 * draws it, so it only moves while paint is being called.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public class PleaseWaitMessege {
	int x, y, height, width;
	private String[] messege;
	boolean isReverse = false; 
	float yUpdater;
	long maxHoldTime = 1000;
	long holdTime;
	
	long maxHoldTimeForUpdate = 20, prevHoldTime = 0;
	
	int messegeBoxColor = 0xffffffff;
	int border=0xcc000000;
	public static PleaseWaitMessege instance=null;
	boolean isShowingMessge;
	public boolean isShowingMessge() {
		return isShowingMessge;
	}
	public void setShowingMessge(boolean isShowingMessge) {
		// The text and position reset only when the box turns on, so repeated true calls don't
		// restart the slide.
		if (isShowingMessge && !this.isShowingMessge) {
			setMessege(StringConstant.PLEASE_WAIT);
		}
		this.isShowingMessge = isShowingMessge;
	}
	public void setMessege(String messege) {
		
		width = Constants.FTUE_MESSGE_WIDTH + (Constants.FTUE_MESSGE_PADDING << 1);
		Constants.ARIAL_B.setColor(11);
		String[] mess = Constants.ARIAL_B.getBoxString(messege,
				width - (Constants.FTUE_MESSGE_PADDING << 1), -1);
		// One font line per wrapped line, plus one padding.
		height = Constants.ARIAL_B.getFontHeight() * mess.length + Constants.FTUE_MESSGE_PADDING;
		this.messege = mess;
		
		// start above the screen and slide down
		x = (Constants.SCREEN_WIDTH >> 1) - (width >> 1);
		y =  -height;
		// Step of height/8 per 20 ms: with height 160 and 40 ms elapsed, y moves by 40.
		yUpdater = (height >> 3);
		isReverse = false;
		prevHoldTime = System.currentTimeMillis();
		holdTime = System.currentTimeMillis();
	}
	public static PleaseWaitMessege getInstance() {
		if (instance == null) {
			instance = new PleaseWaitMessege();
		}
		return instance;
	}
	public void paint(Canvas g, Paint paintObject ) {
		if (isShowingMessge) {
			if (!isReverse) {
				y += (int) (yUpdater * ((float)(System.currentTimeMillis() - prevHoldTime) / (float)maxHoldTimeForUpdate));
				prevHoldTime = System.currentTimeMillis();
				paintMessge(g, paintObject );
				if (y >= 0) {
					holdTime = System.currentTimeMillis();
					isReverse = true;
				}
			} else  {
				if (System.currentTimeMillis() - holdTime < maxHoldTime) {
					// Kept current during the hold so the slide-up step counts only time after the
					// hold, not the whole second.
					prevHoldTime = System.currentTimeMillis();
					paintMessge(g, paintObject );
				} else {
					y -= (int) (yUpdater * ((float)(System.currentTimeMillis() - prevHoldTime) / (float)maxHoldTimeForUpdate));
					prevHoldTime = System.currentTimeMillis();
					paintMessge(g, paintObject );
					// Hides once the box has risen a full height back above the screen.
					if (Math.abs(y) >= Math.abs(height)) {
						isReverse = false;
						setShowingMessge(false);
					}
				}
			}
		}
	}
	private void paintMessge(Canvas g, Paint paintObject ) {
		paintObject.setAlpha(255);
		paintObject.setColor(messegeBoxColor);
		GraphicsUtil.fillRoundRect(x, y, width, height, g, paintObject );
		// The reset drops the box fill colour before the text is drawn; the border colour is set
		// after the text.
		paintObject.reset();
		paintObject.setAntiAlias(true);
		paintObject.setFilterBitmap(true);
		paintObject.setDither(true);
		Constants.ARIAL_B.setColor(11);
		Constants.ARIAL_B.drawPage(g, messege, x, y,
				width, height, 272, paintObject);
		paintObject.setColor(border);
		GraphicsUtil.drawRoundRect(x, y, width, height, g, paintObject);
	}
}
