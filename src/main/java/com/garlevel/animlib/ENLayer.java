package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.basicelements.APRectShape;

import java.util.Vector;

/**
 * One layer of an animation: its time frames, the first shown at the animation's frame
 * startFrame, one per frame. Outside that span, and while hidden, the layer draws nothing.
 */
public class ENLayer {

	private Vector timeFrames = new Vector();
	int startFrame;
	private boolean visible = true;

	ENLayer(int startFrame) {
		this.startFrame = startFrame;
	}

	public Vector getTimeFrames() {
		return timeFrames;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	int getEndFrame() {
		return startFrame + timeFrames.size();
	}

	void paint(Canvas c, int frame, int x, int y, ImagePack pack, Paint p) {
		int i = frame - startFrame;
		if (!visible || i < 0 || i >= timeFrames.size()) {
			return;
		}
		Vector shapes = ((ENTimeFrame) timeFrames.get(i)).getShapes();
		for (int k = 0; k < shapes.size(); k++) {
			((APRectShape) shapes.get(k)).paint(c, x, y, pack, p);
		}
	}

	APRectShape findShape(int id) {
		for (int i = 0; i < timeFrames.size(); i++) {
			Vector shapes = ((ENTimeFrame) timeFrames.get(i)).getShapes();
			for (int k = 0; k < shapes.size(); k++) {
				if (((APRectShape) shapes.get(k)).getId() == id) {
					return (APRectShape) shapes.get(k);
				}
			}
		}
		return null;
	}

	/**
	 * A held time frame stands several times in a row in the list; it is scaled once.
	 */
	void port(int offXpct, int offYpct) {
		for (int i = 0; i < timeFrames.size(); i++) {
			if (i > 0 && timeFrames.get(i) == timeFrames.get(i - 1)) {
				continue;
			}
			Vector shapes = ((ENTimeFrame) timeFrames.get(i)).getShapes();
			for (int k = 0; k < shapes.size(); k++) {
				((APRectShape) shapes.get(k)).port(offXpct, offYpct);
			}
		}
	}
}
