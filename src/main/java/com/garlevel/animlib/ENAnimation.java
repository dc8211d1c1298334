package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.basicelements.APRectShape;

import java.util.Vector;

/**
 * An animation of a clip group: layers of time frames, played at its own fps. A clone shares
 * the layers and keeps its own playback.
 */
public class ENAnimation implements Cloneable {

	private Vector layers = new Vector();
	private int fps;
	private int currentFrame;
	private boolean over;
	private boolean reversing;
	private boolean pause;
	private boolean halfLoopable;
	private boolean reverseEnabled;
	private float additionalYScale = 1;
	private float additionalOverAllScale = 0;
	private long lastStepTime;
	private ENAnimListener listener;

	ENAnimation(int fps) {
		this.fps = fps;
	}

	public Vector getLayers() {
		return layers;
	}

	/**
	 * The frame count is the end of the longest layer.
	 */
	int getFrameCount() {
		int count = 0;
		for (int i = 0; i < layers.size(); i++) {
			count = Math.max(count, ((ENLayer) layers.get(i)).getEndFrame());
		}
		return count;
	}

	/**
	 * Draws the current frame at (x, y), then steps once the frame has been shown for 1/fps
	 * second.
	 */
	public void render(Canvas c, int x, int y, ENAnimationGroup group, Paint p, boolean loop) {
		draw(c, x, y, group, p, currentFrame);
		update(loop);
	}

	public void renderWithOutUpdate(Canvas c, int x, int y, ENAnimationGroup group, Paint p, boolean loop) {
		draw(c, x, y, group, p, currentFrame);
	}

	/**
	 * Draws the given frame without playing: wrapped into range when loop is set, else held at
	 * the last frame.
	 */
	public void paintFrame(Canvas c, int x, int y, ENAnimationGroup group, Paint p, boolean loop, int frame) {
		int count = Math.max(1, getFrameCount());
		draw(c, x, y, group, p, loop ? frame % count : Math.min(frame, count - 1));
	}

	/**
	 * Draws only layer 'layer', showing its own time frame 'timeFrame'.
	 */
	public void paintScane(Canvas c, int x, int y, int layer, int timeFrame, ENAnimationGroup group, Paint p) {
		ENLayer l = (ENLayer) layers.get(layer);
		c.save();
		scale(c, x, y);
		l.paint(c, l.startFrame + timeFrame, x, y, group == null ? null : group.getImagePack(), p);
		c.restore();
	}

	private void draw(Canvas c, int x, int y, ENAnimationGroup group, Paint p, int frame) {
		ImagePack pack = group == null ? null : group.getImagePack();
		c.save();
		scale(c, x, y);
		for (int i = 0; i < layers.size(); i++) {
			((ENLayer) layers.get(i)).paint(c, frame, x, y, pack, p);
		}
		c.restore();
	}

	/**
	 * The overall scale (0 meaning none) and the extra vertical scale, about the origin.
	 */
	private void scale(Canvas c, int x, int y) {
		float s = additionalOverAllScale == 0 ? 1 : additionalOverAllScale;
		c.scale(s, s * additionalYScale, x, y);
	}

	/**
	 * Steps forward, or back while a reverse-enabled play returns. At the end of a play the
	 * animation is over and the listener told; then a looping play restarts (a reverse-enabled
	 * one is back at 0 already), a half-loopable one replays its second half, and any other
	 * stays where it ended.
	 */
	private void update(boolean loop) {
		long now = System.currentTimeMillis();
		if (lastStepTime == 0) {
			lastStepTime = now;
		}
		if (pause || (over && !loop && !halfLoopable) || now - lastStepTime < 1000 / fps) {
			return;
		}
		lastStepTime = now;
		int last = getFrameCount() - 1;
		if (!reversing && currentFrame < last) {
			currentFrame++;
		} else if (reversing && currentFrame > 0) {
			currentFrame--;
		} else if (reverseEnabled && !reversing && last > 0) {
			reversing = true;
			currentFrame--;
		} else {
			over = true;
			reversing = false;
			if (loop) {
				currentFrame = 0;
			} else if (halfLoopable) {
				currentFrame = (last + 1) / 2;
			}
			if (listener != null) {
				listener.animationOver(this);
			}
		}
	}

	public boolean isAnimOver() {
		return over;
	}

	public boolean isAnimOverAcoordingToIndex(int frame) {
		return over || currentFrame >= frame;
	}

	public void reset() {
		currentFrame = 0;
		over = false;
		reversing = false;
		lastStepTime = 0;
	}

	public int getCurrentTimeFrame() {
		return currentFrame;
	}

	public void setCurrentTimeFrame(int frame) {
		currentFrame = frame;
	}

	public void setAnimationFps(int fps) {
		this.fps = fps;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void setListener(ENAnimListener listener) {
		this.listener = listener;
	}

	public void setHalfLoopable(boolean halfLoopable) {
		this.halfLoopable = halfLoopable;
	}

	public void setReverseAnimEnabeled(boolean reverseEnabled) {
		this.reverseEnabled = reverseEnabled;
	}

	public void setAdditionalYScale(float scale) {
		additionalYScale = scale;
	}

	public void setAdditionalOverAllScale(float scale) {
		additionalOverAllScale = scale;
	}

	APRectShape findShape(int id) {
		for (int i = 0; i < layers.size(); i++) {
			APRectShape shape = ((ENLayer) layers.get(i)).findShape(id);
			if (shape != null) {
				return shape;
			}
		}
		return null;
	}

	void port(int offXpct, int offYpct) {
		for (int i = 0; i < layers.size(); i++) {
			((ENLayer) layers.get(i)).port(offXpct, offYpct);
		}
	}

	@Override
	public ENAnimation clone() {
		try {
			return (ENAnimation) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
