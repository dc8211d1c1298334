/*
 * Shows one banner message at a time from a single shared instance, and queues any text that
 * arrives while another is on screen. setPlainText starts or queues a message, update moves it in
 * three phases and paint draws it. The phases are: slide in to the screen centre, pause, then
 * slide out past the right edge. When the slide-out ends, setMessageOver starts the oldest queued
 * message or marks the banner finished.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.sounds.SoundDesigher;

import java.util.ArrayList;

public class MsgManager {
	private String plainText;
	double x, y;
	static MsgManager inst;
	/**
	 * Pending messages, served from index 0 so they show in arrival order.
	 */
	ArrayList<Message> message =new ArrayList<Message>();
	GFont currentFont; 
	private boolean messageStarted = false,
			isMessageOver = true, isMessageCrossedFirst = false,
			isMessageWaited = false;

	public boolean isMessageOver() {
		return isMessageOver;
	}

	/**
	 * counter runs from 0 to 50 in each slide phase; TIMER is the total dt one slide takes.
	 */
	float counter = 0, TIMER = 600;
	long timerHold;
	int MESSAGE_WAIT_TIME = 300;
 
	

	public void setPlainText(String plainText) {
		setPlainText(plainText, null, 600);
	}
	
	public void changeYPosition() {
		
		this.y = getChangeYPosition();
		
	}
	
	public int getChangeYPosition() {
		return Constants.SCREEN_HEIGHT*3/4;
	}
	public void setPlainText(String plainText, GFont font, int timer) {
		 
		
		if(this.plainText!=null) {
			// a message is already showing, queue this one
			Message m=new Message(plainText);
			m.setFont(font);
			m.setTime(timer);
			message.add(m);
		}else {
			
		
			// Start branch: a non-null plainText is what makes later calls queue instead of start.
			this.plainText = plainText;
	
			isMessageOver = false;
			messageStarted = true;
			// The x set here is replaced by the first update, which starts the slide at minus half
			// the text width.
			y = Constants.SCREEN_HEIGHT / 2;
			x = Constants.SCREEN_WIDTH;
	
			isMessageCrossedFirst = false;
			isMessageWaited = false;
	
			counter = 0;
	
			if (font == null) {
				currentFont = Constants.messegingFont;
				if (WorldOfCricketEngine.getInstance().getCurrentInning()
						.isBatting()) {
					currentFont.setColor(73);
				} else {
					currentFont.setColor(1);
				}
			} else {
				currentFont = font;
				if (this.plainText.equalsIgnoreCase(StringConstant.WIDE_BALL)) {
					if (WorldOfCricketEngine.getInstance()
							.getCurrentInning().isBatting()) {
						currentFont.setColor(75);
					} else {
						currentFont.setColor(74);
					}
				} else if (this.plainText.equalsIgnoreCase(StringConstant.NO_BALL)) {
					SoundDesigher.getInstance().playNoBallVoiceOver();
					if (WorldOfCricketEngine.getInstance()
							.getCurrentInning().isBatting()) {
						currentFont.setColor(75);
					} else {
						currentFont.setColor(74);
					}
				} else {
					currentFont.setColor(4);
				}
	
			}
			this.TIMER = timer;
		}
		
		// Runs for both started and queued text, moving the banner to three-quarters screen height
		// while EffectManager reports its effect still running.
		if(!EffectManager.getInst().isMessageOver()) {
			changeYPosition();
		}
		
		
		

	}

	public static MsgManager getInst() {
		if (inst == null) {
			inst = new MsgManager();
		}
		return inst;

	}

	public void paint(Canvas g, Paint paint) {
		if (plainText != null) {
			currentFont.drawString(g, plainText, (int) x, (int) y,
					272, paint);
		}
	}

	public void setTimerHold(long timerHold) {
		this.timerHold = timerHold;
	}

	public void update(long dt) {
		if (messageStarted && plainText != null) {
			if (!isMessageCrossedFirst) {
				// With TIMER 600 and dt 16, counter grows by about 1.33 per call, so the slide
				// takes about 38 calls.
				counter += (dt * 50.0f / TIMER);
				x = easeOut((-currentFont.getStringWidth(plainText) / 2),
						(Constants.SCREEN_WIDTH / 2), counter / 50.0f);

				if (counter >= 50) {
					counter = 50;
					isMessageCrossedFirst = true;

					// Starts the wall-clock pause, measured against MESSAGE_WAIT_TIME in
					// milliseconds.
					timerHold = System.currentTimeMillis();

				}
			} else if (!isMessageWaited) {
				if (System.currentTimeMillis() - timerHold > MESSAGE_WAIT_TIME) {
					isMessageWaited = true;
					counter = 0;
					x = (Constants.SCREEN_WIDTH / 2);
				}
			} else {
				counter += (dt * 50.0f / TIMER);
				x = easeIn((Constants.SCREEN_WIDTH / 2), (Constants.SCREEN_WIDTH
						+ currentFont.getStringWidth(plainText) / 2), counter / 50.0f);

				if (counter >= 50) {
					
				
					setMessageOver();
				}

			}
		}
	}

	public void setMessageOver() {
	
		
		
		if(!message.isEmpty()) {
			boolean changeY = false;
			// setPlainText resets y to mid-screen, so the raised position is noted first and
			// restored after.
			if(y == getChangeYPosition()) {
				changeY=true;
			}
			// Cleared first so setPlainText takes its start branch instead of queuing the text
			// again.
			plainText=null;
			
			setPlainText(message.get(0).getText(),message.get(0).getFont(),message.get(0).getTime());
			message.remove(0);
			if(changeY) {
				changeYPosition();
			}
			return;
		}else {
			
			isMessageOver = true;

			plainText = null;

		
		}
	}

	public static float easeIn(float a, float b, float percent) {
		return (float) (a + (b - a) * Math.pow(percent, 2));
	}

	/**
	 * Fast start, slow finish: easeOut(0, 100, 0.5) gives 75, while easeIn gives 25.
	 */
	public static float easeOut(float a, float b, float percent) {
		return (float) (a + (b - a) * (1.0 - Math.pow(1.0f - percent, 2)));
	}

	public void reset() {

		setMessageOver();
	}
}
