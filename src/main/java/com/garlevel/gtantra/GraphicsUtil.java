package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.garlevel.worldofcricket.Constants;

/**
 * Drawing helpers on an Android Canvas. Colours are ARGB, percentages are absolute (100 is the
 * size as it is). Bitmap anchors: LEFT 1, RIGHT 2, TOP 4, BOTTOM 8, HCENTER 16, VCENTER 64;
 * 0 is top-left. Arc angles follow the J2ME rule: degrees counter-clockwise from three o'clock.
 */
public class GraphicsUtil {

	public static final int RIGHT = 2;
	public static final int BOTTOM = 8;
	public static final int HCENTER = 16;
	public static final int VCENTER = 64;

	private static final Matrix matrix = new Matrix();
	private static final RectF rect = new RectF();
	private static final Path path = new Path();

	/** Corner radii of the round rectangles, scaled from the 800 px design height. */
	private static int cornerRadius() {
		return Math.max(2, 10 * Constants.SCREEN_HEIGHT / 800);
	}

	private static int largeCornerRadius() {
		return Math.max(4, 25 * Constants.SCREEN_HEIGHT / 800);
	}

	private static int anchorX(int x, int width, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - (width >> 1);
		}
		if ((anchor & RIGHT) != 0) {
			return x - width;
		}
		return x;
	}

	private static int anchorY(int y, int height, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - (height >> 1);
		}
		if ((anchor & BOTTOM) != 0) {
			return y - height;
		}
		return y;
	}

	public static void drawBitmap(Canvas g, Bitmap image, int x, int y, int anchor, Paint paint) {
		g.drawBitmap(image, anchorX(x, image.getWidth(), anchor), anchorY(y, image.getHeight(), anchor), paint);
	}

	/**
	 * With rescale set the image is drawn at percentage of its size, anchored by that size.
	 */
	public static void drawBitmap(Canvas g, Bitmap image, float x, float y, int anchor, boolean rescale, float percentage,
			Paint paint) {
		if (!rescale) {
			drawBitmap(g, image, (int) x, (int) y, anchor, paint);
			return;
		}
		int width = getRescaleIamgeWidth(image.getWidth(), percentage);
		int height = getRescaleIamgeHeight(image.getHeight(), percentage);
		paintRescaleImage(g, image, anchorX((int) x, width, anchor), anchorY((int) y, height, anchor), percentage, percentage, paint);
	}

	public static int getRescaleIamgeWidth(int width, float percentage) {
		return (int) (width * percentage / 100);
	}

	public static int getRescaleIamgeHeight(int height, float percentage) {
		return (int) (height * percentage / 100);
	}

	public static Bitmap getResizedBitmap(Bitmap image, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(image, Math.max(1, newWidth), Math.max(1, newHeight), true);
	}

	public static void paintRescaleImage(Canvas g, Bitmap image, int x, int y, float percentageWidth,
			float percentageHeight, Paint paint) {
		matrix.reset();
		matrix.postScale(percentageWidth / 100, percentageHeight / 100);
		matrix.postTranslate(x, y);
		g.drawBitmap(image, matrix, paint);
	}

	/**
	 * Draws the image placed at (x, y) scaled by percentage about its own centre.
	 */
	public static void paintRescaleImageAtCenter(Canvas g, Bitmap image, int x, int y, int percentage, Paint paint) {
		matrix.reset();
		matrix.postScale(percentage / 100f, percentage / 100f, image.getWidth() / 2f, image.getHeight() / 2f);
		matrix.postTranslate(x, y);
		g.drawBitmap(image, matrix, paint);
	}

	/**
	 * Draws the image with its top-left at (x, y), turned by angle degrees about its centre.
	 */
	public static void paintRoatateImage(Canvas g, Bitmap image, int x, int y, int angle, Paint paint) {
		matrix.reset();
		matrix.postRotate(angle, image.getWidth() / 2f, image.getHeight() / 2f);
		matrix.postTranslate(x, y);
		g.drawBitmap(image, matrix, paint);
	}

	public static void paintRoatateImage(Canvas g, Bitmap image, int x, int y, int angle, int anchor, Paint paint) {
		paintRoatateImage(g, image, anchorX(x, image.getWidth(), anchor), anchorY(y, image.getHeight(), anchor), angle, paint);
	}

	/**
	 * Fills with the paint's current colour.
	 */
	public static void fillRect(float x, float y, float width, float height, Canvas g, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + width, y + height, paint);
	}

	public static void fillRect(float x, float y, float width, float height, int color, Canvas g, Paint paint) {
		paint.setColor(color);
		fillRect(x, y, width, height, g, paint);
	}

	/**
	 * Fills in the colour at the alpha given; the paint then gets back the alpha it had, so what
	 * is drawn after the fill is not faded by it.
	 */
	public static void fillRect(float x, float y, float width, float height, int alpha, int color, Canvas g, Paint paint) {
		int previousAlpha = paint.getAlpha();
		paint.setColor(color);
		paint.setAlpha(alpha);
		fillRect(x, y, width, height, g, paint);
		paint.setAlpha(previousAlpha);
	}

	/**
	 * Outlines with the paint's current colour.
	 */
	public static void drawRect(float x, float y, float width, float height, Canvas g, Paint paint) {
		paint.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + width, y + height, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	public static void drawRect(int x, int y, int width, int height, int color, Canvas g, Paint paint) {
		paint.setColor(color);
		drawRect((float) x, (float) y, (float) width, (float) height, g, paint);
	}

	/**
	 * A border of the given thickness drawn inside the rectangle.
	 */
	public static void drawBorder(Canvas g, int x, int y, int width, int height, int alpha, int color, int thickness,
			Paint paint) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(thickness);
		float half = thickness / 2f;
		g.drawRect(x + half, y + half, x + width - half, y + height - half, paint);
		paint.setStrokeWidth(0);
		paint.setStyle(Paint.Style.FILL);
	}

	public static void drawLine(int x1, int y1, int x2, int y2, Canvas g, Paint paint) {
		g.drawLine(x1, y1, x2, y2, paint);
	}

	public static void drawRoundRect(int x, int y, int width, int height, Canvas g, Paint paint) {
		paint.setStyle(Paint.Style.STROKE);
		rect.set(x, y, x + width, y + height);
		g.drawRoundRect(rect, cornerRadius(), cornerRadius(), paint);
		paint.setStyle(Paint.Style.FILL);
	}

	public static void fillRoundRect(float x, float y, float width, float height, Canvas g, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		rect.set(x, y, x + width, y + height);
		g.drawRoundRect(rect, cornerRadius(), cornerRadius(), paint);
	}

	public static void fillRoundRectWithLarge(int x, int y, int width, int height, Canvas g, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		rect.set(x, y, x + width, y + height);
		g.drawRoundRect(rect, largeCornerRadius(), largeCornerRadius(), paint);
	}

	/**
	 * Type 0 is a rounded outline in borderColor; any other type fills it with bgColor first.
	 */
	public static void drawRoundRectWithType(int type, int bgColor, int borderColor, int x, int y, int width, int height,
			Canvas g, Paint paint) {
		if (type != 0) {
			paint.setColor(bgColor);
			fillRoundRect(x, y, width, height, g, paint);
		}
		paint.setColor(borderColor);
		drawRoundRect(x, y, width, height, g, paint);
	}

	/**
	 * Outer rectangle in outerColor with the inner one, inset by offset, in innerColor.
	 */
	public static void fillDoubleRect(int x, int y, int width, int height, int offset, int outerColor, int innerColor,
			Canvas g, Paint paint) {
		fillRect(x, y, width, height, outerColor, g, paint);
		fillRect(x + offset, y + offset, width - (offset << 1), height - (offset << 1), innerColor, g, paint);
	}

	/**
	 * fillDoubleRect over a half-transparent black copy shifted down-right by offset.
	 */
	public static void fillDoubleRectWithShaddow(int x, int y, int width, int height, int offset, int outerColor,
			int innerColor, Canvas g, Paint paint) {
		fillRect(x + offset, y + offset, width, height, 0x80, 0xff000000, g, paint);
		fillDoubleRect(x, y, width, height, offset, outerColor, innerColor, g, paint);
	}

	/**
	 * A two-tone button with the text centred in it, in font style styleId.
	 */
	public static void fillDoubleRectWithText(String text, GFont font, int styleId, int x, int y, int width, int height,
			int offset, int outerColor, int innerColor, Canvas g, Paint paint) {
		fillDoubleRect(x, y, width, height, offset, outerColor, innerColor, g, paint);
		paint.setAlpha(255);
		font.setColor(styleId);
		font.drawPage(g, text, x, y, width, height, GFont.HCENTER | GFont.VCENTER, paint);
	}

	/**
	 * Vertical gradient through the colours, top to bottom.
	 */
	public static void fillGradientRect(float x, float y, float width, float height, Canvas g, Paint paint, int[] colors) {
		paint.setShader(new LinearGradient(0, y, 0, y + height, colors, null, Shader.TileMode.CLAMP));
		fillRect(x, y, width, height, g, paint);
		paint.setShader(null);
	}

	public static void fillGradientRoundRect(int x, int y, int width, int height, Canvas g, Paint paint, int[] colors) {
		paint.setShader(new LinearGradient(0, y, 0, y + height, colors, null, Shader.TileMode.CLAMP));
		fillRoundRect(x, y, width, height, g, paint);
		paint.setShader(null);
	}

	/**
	 * Fills the arc of the ellipse in the box (x, y, width, height) with the paint's colour.
	 */
	public static void fillArc(Canvas g, int x, int y, int width, int height, int startAngle, int arcAngle, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		rect.set(x, y, x + width, y + height);
		g.drawArc(rect, -startAngle, -arcAngle, true, paint);
	}

	public static void drawArc(Canvas g, int x, int y, int width, int height, int startAngle, int arcAngle, Paint paint) {
		paint.setStyle(Paint.Style.STROKE);
		rect.set(x, y, x + width, y + height);
		g.drawArc(rect, -startAngle, -arcAngle, false, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * drawArc with the box centred on (centerX, centerY).
	 */
	public static void drawArcCenter(Canvas g, int centerX, int centerY, int width, int height, int startAngle,
			int arcAngle, Paint paint) {
		drawArc(g, centerX - (width >> 1), centerY - (height >> 1), width, height, startAngle, arcAngle, paint);
	}

	public static void fillTriangle(Canvas g, Paint paint, int x1, int y1, int x2, int y2, int x3, int y3) {
		path.reset();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		g.drawPath(path, paint);
	}

	public static void fillPoly(Canvas g, Paint paint, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
		path.reset();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.lineTo(x4, y4);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		g.drawPath(path, paint);
	}

	/**
	 * Fills the whole canvas except the rectangle with color, then outlines the rectangle in
	 * borderColor if border is set.
	 */
	public static void fillReverseRectangles(Canvas g, int x, int y, int width, int height, int color, int borderColor,
			Paint paint, boolean border) {
		int canvasWidth = Math.max(g.getWidth(), Constants.SCREEN_WIDTH);
		int canvasHeight = Math.max(g.getHeight(), Constants.SCREEN_HEIGHT);
		paint.setColor(color);
		fillRect(0, 0, canvasWidth, y, g, paint);
		fillRect(0, y + height, canvasWidth, canvasHeight - y - height, g, paint);
		fillRect(0, y, x, height, g, paint);
		fillRect(x + width, y, canvasWidth - x - width, height, g, paint);
		if (border) {
			paint.setColor(borderColor);
			drawRect((float) x, (float) y, (float) width, (float) height, g, paint);
		}
	}
}
