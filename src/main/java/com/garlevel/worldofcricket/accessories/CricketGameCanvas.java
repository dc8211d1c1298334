package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The game's screen logic, driven by CricketDrawView: the game thread calls update and paint each
 * frame, the view hands on touches, and the activity calls hideNotify/showNotify on pause and
 * resume.
 */
public abstract class CricketGameCanvas {

	/**
	 * The activity; set by CricketGameActivity before the first canvas is made.
	 */
	protected static Context context;

	protected CricketGameCanvas(Context context) {
		CricketGameCanvas.context = context;
	}

	public abstract void update();

	public abstract void paint(Canvas c);

	public abstract void pointerPressed(int x, int y);

	public abstract void pointerReleased(int x, int y);

	public abstract void pointerDragged(int x, int y);

	public abstract void hideNotify();

	public abstract void showNotify();
}
