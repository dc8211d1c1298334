package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

/**
 * Text over several lines: it breaks at each "\n" and wraps words to the control's width (its
 * explicit width or weight, else the room its parent gives). The height follows the lines.
 */
public class MultilineTextControl extends TextControl {

	private String[] getLines(GFont current) {
		return current.getBoxString(getText(), Math.max(1, getWidth() - leftInBound - rightInBound), -1);
	}

	protected int getContentWidth() {
		GFont current = getCurrentFont();
		if (current == null) {
			return 0;
		}
		// while the width is measured, getWidth() is the room the parent gives
		int room = getWidth() - leftInBound - rightInBound;
		String[] parts = getText().split("\n");
		int widest = 0;
		for (int i = 0; i < parts.length; i++) {
			widest = Math.max(widest, current.getStringWidth(parts[i]));
		}
		return Math.min(room, widest);
	}

	protected int getContentHeight() {
		GFont current = getCurrentFont();
		return current == null ? 0 : getLines(current).length * current.getFontHeight();
	}

	protected void paintContent(Canvas g, Paint p) {
		GFont current = getCurrentFont();
		if (current != null && getText().length() > 0) {
			current.drawPage(g, getLines(current), leftInBound, topInBound, getWidth() - leftInBound - rightInBound,
					getHeight() - topInBound - bottomInBound, getAnchor(), p);
		}
	}
}
