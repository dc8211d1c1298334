/*
 * Plays one animation from a GTantra sheet. Each object keeps its own current frame, step counter
 * and last-step time, so several of them can share one sheet. render draws the current frame and
 * then calls updateFrame. updateFrame steps at most once per ANIMATION_DELAY milliseconds and
 * holds each frame for the number of steps given in frameTimer. A listener is told when the frame
 * changes and when the sequence ends.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.WorldOfCricketEngine;

/**
 * This is used for the Animation purpose
 * 
 */
public class GAnim {

	private int animId;
	public GTantra gTantra;

	public static int ANIMATION_FPS = 15;

	/**
	 * Fixed per instance at construction from the static rate: 1000 / 15 = 66 ms with integer
	 * division.
	 */
	public int ANIMATION_DELAY = (1000 / ANIMATION_FPS);

	private long lastStoredTime;

	private int currentFrame;

	private int timer;
	private boolean controlFPS = true;
	private GAnimListener animListener;
	private boolean pause = false;

	public GAnim(GTantra gTantra, int anim) {
		this.gTantra = gTantra;
		animId = anim;
	}

	/**
	 * Also restarts the timing window, so the first step after the change waits the full new
	 * delay.
	 */
	public void setFPSDelay(int delay) {
		ANIMATION_DELAY = delay;
		lastStoredTime = System.currentTimeMillis();
	}

	public void setCurrentFrame(int val) {
		currentFrame = val;
	}

	public int getCurrentFrameMinimumY() {
		return gTantra.getFrameMinimumY(gTantra.getFrameId(animId, currentFrame));
	}

	public void setAnimListener(GAnimListener animListener) {
		this.animListener = animListener;
	}

	/**
	 * True only on the last frame index, for example index 4 of 5 frames. A looping animation
	 * passes through that index only briefly.
	 */
	public boolean isAnimationOver() {
		if (gTantra._iAnimFrameCnt[animId] - 1 == currentFrame) {
			return true;
		}
		return false;
	}

	public void reset() {
		currentFrame = 0;
	}

	/**
	 * Returns the centre x of the first collision rectangle of the frame at position fIndex.
	 */
	public int getCollisionRectX(int fIndex) {
		return gTantra._iFrameCollX[gTantra._iAnimFrames[animId][fIndex]][0]
				+ gTantra._iFrameCollWidth[gTantra._iAnimFrames[animId][fIndex]][0] / 2;
	}
	
	public int getLastCollisionRectX(){
		int index = gTantra._iAnimFrames[animId].length - 1;
		return gTantra._iFrameCollX[gTantra._iAnimFrames[animId][index]][0] + gTantra._iFrameCollWidth[gTantra._iAnimFrames[animId][index]][0] / 2;
	}
	
	public int getLastCollisionRectY(){
		int index = gTantra._iAnimFrames[animId].length - 1;
		return gTantra._iFrameCollY[gTantra._iAnimFrames[animId][index]][0] + gTantra._iFrameCollHeight[gTantra._iAnimFrames[animId][index]][0] / 2;
	}

	public int getCollisionRectY(int fIndex) {
		return gTantra._iFrameCollY[gTantra._iAnimFrames[animId][fIndex]][0]
				+ gTantra._iFrameCollHeight[gTantra._iAnimFrames[animId][fIndex]][0] / 2;
	}

	public int getAnimationFrameX(int fIndex) {
		return gTantra._iAnimFrameX[animId][fIndex];
	}

	public int getNumberOfFrames() {
		return gTantra._iAnimFrameCnt[animId];
	}

	public void render(Canvas g, int x, int y, int flag, boolean isloop , Paint paint) {
		if (gTantra._iAnimFrameCnt[animId] != 0) {
			byte timer = gTantra.frameTimer[animId][currentFrame];
			gTantra.DrawAnimationFrame(g, animId, currentFrame, x, y, flag , paint);
			// In engine states 27 and 42 the frame is still drawn but does not advance.
			if(WorldOfCricketEngine.getWorldOfCricketEngineState()!=27 && WorldOfCricketEngine.getWorldOfCricketEngineState() != 42){
				updateFrame(isloop);
			}
			
		}
	}
	
	/**
	 * Calls the draw overload that takes no Paint and never advances, so the frame stays where it
	 * is.
	 */
	public void renderwithoutUpadate(Canvas g, int x, int y, int flag, boolean isloop , Paint paint) {
		if (gTantra._iAnimFrameCnt[animId] != 0) {
			gTantra.DrawAnimationFrame(g, animId, currentFrame, x, y, flag);			
		}
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}
	
	private void updateFrame(boolean isloop) {
		if (!pause) {
			int timer = gTantra.frameTimer[animId][currentFrame];

			if (System.currentTimeMillis() - lastStoredTime > ANIMATION_DELAY
					|| !controlFPS) {
				lastStoredTime = System.currentTimeMillis();
				// With a frameTimer of 3, timer goes 0, then 1, then at 2 the test 2 + 1 >= 3
				// passes, so the frame advances and timer resets.
				if (this.timer + 1 >= timer) {
					this.timer = 0;
					currentFrame++;
					// Past the end, a looping animation wraps to 0 and a non-looping one stays on
					// its last frame. In the non-looping case, animationOver fires again on every
					// later step, followed each time by frameChanged.
					if (currentFrame >= gTantra._iAnimFrameCnt[animId]) {
						if (isloop) {
							currentFrame = 0;
						} else {
							currentFrame = gTantra._iAnimFrameCnt[animId] - 1;
						}
						if (animListener != null) {
							animListener.animationOver(this);
						}
					}
					if (animListener != null) {
						animListener.frameChanged(this);
					}
				} else {
					this.timer++;
				}
			}
		}
	}

	public GTantra getgTantra() {
		return gTantra;
	}

	public int getCurrentFrameIndex() {
		return currentFrame;
	}
	
	public int getCurrentFrameId() {
		return gTantra.getFrameId(animId, currentFrame);
	}
	
	public int getCurrentFrameNoOfCollisions(){
		return gTantra.getFrameNoOfCollision(gTantra.getFrameId(animId, currentFrame));
	}

}
