package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * A control that draws itself and handles its own touches. paint draws at the local origin, over
 * getPreferredWidth() x getPreferredHeight(), which is also the size it wraps to. The pointer
 * hooks get coordinates in the parent's content space, the space of getX() and getY().
 * Custom controls are selectable unless they say otherwise.
 */
public abstract class CustomControl extends Control {

	public CustomControl() {
		super(2);
		setSelectable(true);
	}

	public CustomControl(int id) {
		this();
		setId(id);
	}

	public abstract int getClassCode();

	public abstract void paint(Canvas g, Paint paint);

	public abstract int getPreferredWidth();

	public abstract int getPreferredHeight();

	public abstract void callpointerPressed(int x, int y);

	public abstract void callpointerRealease(int x, int y);

	public abstract void callpointerDragged(int x, int y);

	protected int getContentWidth() {
		return getPreferredWidth();
	}

	protected int getContentHeight() {
		return getPreferredHeight();
	}

	protected void paintContent(Canvas g, Paint p) {
		paint(g, p);
	}
}
