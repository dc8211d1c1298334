package com.garlevel.animlib.basicelements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garlevel.animlib.ImagePack;
import com.garlevel.animlib.util.Util;

/**
 * A rectangle relative to its animation's origin, with an id unique in its group. It is filled
 * with its ARGB colour (0 draws nothing, for rectangles that only lay out or size things), or,
 * when it names a module, with that image of the group's image pack.
 */
public class APRectShape {

	private int id;
	private int module;
	private int x, y;
	private float width, height;
	private int color;
	private RectF dst = new RectF();

	public APRectShape(int id, int module, int x, int y, float width, float height, int color) {
		this.id = id;
		this.module = module;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.color = color;
	}

	public int getId() {
		return id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * Scales position and size by offset percents, as ImagePack scales the images.
	 */
	public void port(int offXpct, int offYpct) {
		x = Util.getScaleValue(x, offXpct);
		y = Util.getScaleValue(y, offYpct);
		width += width * offXpct / 100f;
		height += height * offYpct / 100f;
	}

	/**
	 * Image shapes draw nothing without a pack (a null group) or with a module the pack lacks.
	 * The paint's colour and style are restored afterwards.
	 */
	public void paint(Canvas c, int originX, int originY, ImagePack pack, Paint p) {
		dst.set(originX + x, originY + y, originX + x + width, originY + y + height);
		if (module >= 0) {
			Bitmap image = pack == null ? null : pack.getImage(module);
			if (image != null) {
				c.drawBitmap(image, null, dst, p);
			}
		} else if (color != 0) {
			int oldColor = p.getColor();
			Paint.Style oldStyle = p.getStyle();
			p.setColor(color);
			p.setStyle(Paint.Style.FILL);
			c.drawRect(dst, p);
			p.setColor(oldColor);
			p.setStyle(oldStyle);
		}
	}
}
