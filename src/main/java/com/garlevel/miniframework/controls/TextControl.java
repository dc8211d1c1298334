package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * A line of text in a GFont. The pallate is the font style id the text is drawn in; the
 * selection pallate and font are used while the control is selected. The control wraps to the
 * size of the text; inside a bigger box the text is placed by its anchor (centred by default).
 */
public class TextControl extends Control {

	private String text = "";
	private GFont font, selectionFont;
	private int pallate, selectionPallate;
	private int anchor = 272;

	public TextControl() {
		super(0);
	}

	protected String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public void setPallate(int pallate) {
		this.pallate = pallate;
	}

	public void setSelectionPallate(int selectionPallate) {
		this.selectionPallate = selectionPallate;
	}

	public GFont getFont() {
		return font;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	public void setSelectionFont(GFont selectionFont) {
		this.selectionFont = selectionFont;
	}

	/**
	 * GFont anchor of the text inside the box (LEFT 1, RIGHT 2, TOP 4, BOTTOM 8, HCENTER 16,
	 * VCENTER 256).
	 */
	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	protected int getAnchor() {
		return anchor;
	}

	/**
	 * The font, already set to the style the text is drawn in now; null if there is none.
	 */
	protected GFont getCurrentFont() {
		GFont current = isHighlighted() && selectionFont != null ? selectionFont : font;
		if (current != null) {
			current.setColor(getCurrentPallate());
		}
		return current;
	}

	protected int getCurrentPallate() {
		return isHighlighted() ? selectionPallate : pallate;
	}

	protected int getContentWidth() {
		GFont current = getCurrentFont();
		return current == null ? 0 : current.getStringWidth(text);
	}

	protected int getContentHeight() {
		GFont current = getCurrentFont();
		return current == null ? 0 : current.getStringHeight(text);
	}

	protected void paintContent(Canvas g, Paint p) {
		GFont current = getCurrentFont();
		if (current != null && text.length() > 0) {
			current.drawPage(g, text, leftInBound, topInBound, getWidth() - leftInBound - rightInBound,
					getHeight() - topInBound - bottomInBound, anchor, p);
		}
	}
}
