package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.garlevel.fontstyle.FontStyle;
import com.garlevel.fontstyle.FontStyleGenerator;
import com.garlevel.worldofcricket.accessories.Resources;

import java.util.ArrayList;

/**
 * Draws and measures text in a TTF from the assets, in the current FontStyle (chosen by id with
 * setColor). Anchors: LEFT 1, RIGHT 2, TOP 4, BOTTOM 8, HCENTER 16, VCENTER 256; 0 is top-left.
 * Characters given to setSpecialCharactorsInfo are drawn as their bitmaps.
 */
public class GFont {

	public static final int RIGHT = 2;
	public static final int BOTTOM = 8;
	public static final int HCENTER = 16;
	public static final int VCENTER = 256;

	private Typeface typeface = Typeface.DEFAULT;
	private FontStyle fontStyle;
	private int color;
	private int extraFontHeight;
	private char[] specialChars = new char[0];
	private Bitmap[] specialImages = new Bitmap[0];
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GFont(int styleId, String ttf, Context context) {
		reloadGFont(styleId, ttf, context);
	}

	/**
	 * Swaps the typeface in place, so references held elsewhere stay valid. A font that cannot be
	 * read falls back to the default typeface.
	 */
	public void reloadGFont(int styleId, String ttf, Context context) {
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), Resources.getBasePath(ttf) + ttf);
		} catch (Exception e) {
			System.out.println("Problem loading font: " + ttf);
			typeface = Typeface.DEFAULT;
		}
		setColor(styleId);
	}

	public void setSpecialCharactorsInfo(char[] chars, Bitmap[] images) {
		specialChars = chars;
		specialImages = images;
	}

	/**
	 * Selects the FontStyle with this id as the current one.
	 */
	public void setColor(int styleId) {
		color = styleId;
		fontStyle = FontStyleGenerator.getInst().getFontStyle(styleId);
	}

	public int getColor() {
		return color;
	}

	public FontStyle getFontStyle() {
		return fontStyle;
	}

	/**
	 * Gives the style its ported size and colour back after callers changed them.
	 */
	public void resetFontStyle(int styleId) {
		FontStyleGenerator.getInst().getFontStyle(styleId).resetToDefault();
	}

	public void setExtraFontHeight(int extraFontHeight) {
		this.extraFontHeight = extraFontHeight;
	}

	private void preparePaint() {
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(fontStyle.getFontSize());
		textPaint.setFakeBoldText(fontStyle.getFontStyle() == 1);
	}

	public int getFontHeight() {
		preparePaint();
		Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
		return metrics.descent - metrics.ascent + extraFontHeight;
	}

	public int getStringWidth(String text) {
		preparePaint();
		int width = 0;
		for (String line : text.split("\n", -1)) {
			width = Math.max(width, lineWidth(line));
		}
		return width;
	}

	public int getStringHeight(String text) {
		return text.split("\n", -1).length * getFontHeight();
	}

	private int specialIndex(char ch) {
		for (int i = 0; i < specialChars.length && i < specialImages.length; i++) {
			if (specialChars[i] == ch) {
				return i;
			}
		}
		return -1;
	}

	private int lineWidth(String line) {
		float width = 0;
		int start = 0;
		for (int i = 0; i < line.length(); i++) {
			int special = specialIndex(line.charAt(i));
			if (special >= 0) {
				width += textPaint.measureText(line, start, i) + specialImages[special].getWidth();
				start = i + 1;
			}
		}
		width += textPaint.measureText(line, start, line.length());
		if (fontStyle.isEnableBorder()) {
			width += fontStyle.getStrokeSize() * 2;
		}
		return (int) Math.ceil(width);
	}

	/**
	 * Wraps the text at spaces to lines no wider than width, keeping its line breaks; maxLines
	 * below 1 means no limit.
	 */
	public String[] getBoxString(String text, int width, int maxLines) {
		preparePaint();
		ArrayList<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n", -1)) {
			String current = "";
			for (String word : paragraph.split(" ")) {
				String candidate = current.length() == 0 ? word : current + " " + word;
				if (current.length() == 0 || lineWidth(candidate) <= width) {
					current = candidate;
				} else {
					lines.add(current);
					current = word;
				}
			}
			lines.add(current);
		}
		while (maxLines > 0 && lines.size() > maxLines) {
			lines.remove(lines.size() - 1);
		}
		return lines.toArray(new String[lines.size()]);
	}

	public void drawString(Canvas g, String text, int x, int y, int anchor, Paint paint) {
		String[] lines = text.split("\n", -1);
		int width = getStringWidth(text);
		int height = lines.length * getFontHeight();
		if ((anchor & HCENTER) != 0) {
			x -= width >> 1;
		} else if ((anchor & RIGHT) != 0) {
			x -= width;
		}
		if ((anchor & VCENTER) != 0) {
			y -= height >> 1;
		} else if ((anchor & BOTTOM) != 0) {
			y -= height;
		}
		drawPage(g, lines, x, y, width, height, anchor & (HCENTER | RIGHT), paint);
	}

	public void drawPage(Canvas g, String text, int x, int y, int w, int h, int anchor, Paint paint) {
		drawPage(g, getBoxString(text, w, -1), x, y, w, h, anchor, paint);
	}

	/**
	 * Draws the lines inside the box (x, y, w, h), each aligned by the anchor, in the style's own
	 * colours: the paint's alpha, often left low by a translucent fill drawn just before, does not
	 * fade the text; the paint only draws the special characters' bitmaps.
	 */
	public void drawPage(Canvas g, String[] lines, int x, int y, int w, int h, int anchor, Paint paint) {
		int lineHeight = getFontHeight();
		int top = y;
		if ((anchor & VCENTER) != 0) {
			top = y + ((h - lines.length * lineHeight) >> 1);
		} else if ((anchor & BOTTOM) != 0) {
			top = y + h - lines.length * lineHeight;
		}
		for (int i = 0; i < lines.length; i++) {
			int lineX = x;
			if ((anchor & HCENTER) != 0) {
				lineX = x + ((w - lineWidth(lines[i])) >> 1);
			} else if ((anchor & RIGHT) != 0) {
				lineX = x + w - lineWidth(lines[i]);
			}
			drawLine(g, lines[i], lineX, top + i * lineHeight, lineHeight, paint);
		}
	}

	private void drawLine(Canvas g, String line, int x, int top, int lineHeight, Paint paint) {
		Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
		int stroke = fontStyle.isEnableBorder() ? fontStyle.getStrokeSize() : 0;
		float baseline = top - metrics.ascent;
		x += stroke;
		Paint first = textPaint;
		if (stroke > 0) {
			borderPaint.set(textPaint);
			borderPaint.setShader(null);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(stroke * 2);
			borderPaint.setStrokeJoin(fontStyle.isRoundJoint() ? Paint.Join.ROUND : Paint.Join.MITER);
			borderPaint.setColor(fontStyle.getBorderColor());
			first = borderPaint;
		}
		textPaint.clearShadowLayer();
		borderPaint.clearShadowLayer();
		if (fontStyle.isUseShadow()) {
			first.setShadowLayer(Math.max(fontStyle.getShadowRadious(), 0.5f), fontStyle.getShadowDx(),
					fontStyle.getShadowDy(), fontStyle.getShadowColor());
		}
		textPaint.setColor(fontStyle.getFontColor());
		if (fontStyle.isUseGradient()) {
			textPaint.setShader(new LinearGradient(0, top, 0, top + lineHeight, fontStyle.getFontColor(),
					fontStyle.getGradientEndColor(), Shader.TileMode.CLAMP));
		} else {
			textPaint.setShader(null);
		}
		if (stroke > 0) {
			drawRuns(g, line, x, baseline, top, lineHeight, borderPaint, null);
		}
		drawRuns(g, line, x, baseline, top, lineHeight, textPaint, paint);
		textPaint.setShader(null);
		textPaint.clearShadowLayer();
	}

	/**
	 * Draws the text pieces between special characters, and, when imagePaint is given, their
	 * bitmaps centred on the line.
	 */
	private void drawRuns(Canvas g, String line, float x, float baseline, int top, int lineHeight, Paint runPaint,
			Paint imagePaint) {
		int start = 0;
		for (int i = 0; i < line.length(); i++) {
			int special = specialIndex(line.charAt(i));
			if (special >= 0) {
				g.drawText(line, start, i, x, baseline, runPaint);
				x += runPaint.measureText(line, start, i);
				Bitmap image = specialImages[special];
				if (imagePaint != null) {
					g.drawBitmap(image, x, top + ((lineHeight - image.getHeight()) >> 1), imagePaint);
				}
				x += image.getWidth();
				start = i + 1;
			}
		}
		g.drawText(line, start, line.length(), x, baseline, runPaint);
	}
}
