package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.garlevel.miniframework.layout.LinearLayout;

/**
 * Base of every element of a menu tree. A control has an id (from the menu file), a position
 * relative to its parent, a size worked out by Util.reallignContainer from its size settings,
 * and a background and border drawn in the normal or the selected colours.
 * <P>
 * Size on each axis, in this order: size setting 2 takes the explicit size (setWidth/setHeight),
 * size setting 1 fills the parent, a weight above 0 takes that percent of the parent, a weight
 * of -1 gives 0, an explicit size is taken next, and otherwise the control wraps its content.
 * The additional width/height is added on top.
 */
public abstract class Control {

	/**
	 * Background types: 0 plain rectangle, 1 none, 2 rounded rectangle, 3 pill (fully rounded
	 * ends), 4 the background image centred, 7 bottom end piece (lower corners rounded), 8 top
	 * end piece (upper corners rounded).
	 */
	private static final int BG_NONE = 1, BG_ROUND = 2, BG_PILL = 3, BG_IMAGE = 4, BG_BOTTOM_END = 7, BG_TOP_END = 8;

	private int id = -1;
	private int identifier;
	private int x, y, width, height;
	private int fixedWidth = -1, fixedHeight = -1;
	private int widthWeight, heightWeight;
	private int sizeSettingX, sizeSettingY;
	private int additionalWidth, additionalHeight;
	protected int leftInBound, topInBound, rightInBound, bottomInBound;
	private boolean skipParentWrapSizeCalc;
	private boolean visible = true, selectable, selected, clipData;

	private int bgType, bgColor, selectionBgColor, borderColor, selectionBorderColor, borderThickness = 1;
	private int[] bgGradientColors;
	private Bitmap bgImage, selectionBgImage;

	private Container parent;
	private LinearLayout layout;
	private final RelativeLocation relativeLocation = new RelativeLocation();
	private final Animation startAnimation = new Animation(true);
	private final Animation endAnimation = new Animation(false);

	/**
	 * The type tells the kind of control (0 text, 1 container, 2 custom); nothing depends on it.
	 */
	public Control(int type) {
	}

	public int getId() {
		return id;
	}

	protected void setId(int id) {
		this.id = id;
	}

	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	/**
	 * Position relative to the parent's content origin (before its scrolling).
	 */
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Explicit size: used with size setting 2, or when no weight is set.
	 */
	public void setWidth(int width) {
		this.fixedWidth = width;
		this.width = width;
	}

	public void setHeight(int height) {
		this.fixedHeight = height;
		this.height = height;
	}

	public void setWidthWeight(int widthWeight) {
		this.widthWeight = widthWeight;
	}

	public void setHeightWeight(int heightWeight) {
		this.heightWeight = heightWeight;
	}

	/**
	 * 0 wraps the content, 1 fills the parent, 2 takes the explicit size.
	 */
	public void setSizeSettingX(int sizeSettingX) {
		this.sizeSettingX = sizeSettingX;
	}

	public void setSizeSettingY(int sizeSettingY) {
		this.sizeSettingY = sizeSettingY;
	}

	public void setAdditionalWidth(int additionalWidth) {
		this.additionalWidth = additionalWidth;
	}

	public void setAdditionalHeight(int additionalHeight) {
		this.additionalHeight = additionalHeight;
	}

	public void setTopInBound(int topInBound) {
		this.topInBound = topInBound;
	}

	void setInBounds(int left, int top, int right, int bottom) {
		leftInBound = left;
		topInBound = top;
		rightInBound = right;
		bottomInBound = bottom;
	}

	/**
	 * A skipped control takes no room in its parent: it is left out of the wrap size and of the
	 * flow of its siblings.
	 */
	public void setSkipParentWrapSizeCalc(boolean skipParentWrapSizeCalc) {
		this.skipParentWrapSizeCalc = skipParentWrapSizeCalc;
	}

	boolean isSkipParentWrapSizeCalc() {
		return skipParentWrapSizeCalc;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isSelectable() {
		return selectable;
	}

	/**
	 * Only selectable controls take a tap: they are selected while pressed and become the source
	 * of the release event.
	 */
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Whether the selection colours are drawn.
	 */
	protected boolean isHighlighted() {
		return selected;
	}

	public void setClipData(boolean clipData) {
		this.clipData = clipData;
	}

	public void setBgType(int bgType) {
		this.bgType = bgType;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setSelectionBgColor(int selectionBgColor) {
		this.selectionBgColor = selectionBgColor;
	}

	/**
	 * Two colours, top and bottom, of a vertical gradient drawn instead of the bg colour.
	 */
	public void setBgGradientColors(int[] bgGradientColors) {
		this.bgGradientColors = bgGradientColors;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public void setSelectionBorderColor(int selectionBorderColor) {
		this.selectionBorderColor = selectionBorderColor;
	}

	public void setBorderThickness(int borderThickness) {
		this.borderThickness = borderThickness;
	}

	void setBgImages(Bitmap bgImage, Bitmap selectionBgImage) {
		this.bgImage = bgImage;
		this.selectionBgImage = selectionBgImage;
	}

	public Container getParent() {
		return parent;
	}

	void setParent(Container parent) {
		this.parent = parent;
	}

	/**
	 * The layout of a container's children; null for controls that hold none.
	 */
	public LinearLayout getLayout() {
		return layout;
	}

	void setLayout(LinearLayout layout) {
		this.layout = layout;
	}

	public RelativeLocation getRelativeLocation() {
		return relativeLocation;
	}

	public Animation getStartAnimation() {
		return startAnimation;
	}

	public Animation getEndAnimation() {
		return endAnimation;
	}

	// ---------------------------------------------------------------- layout

	/**
	 * Size given by the settings alone, or -1 when the control wraps its content on that axis.
	 */
	private static int settledSize(int setting, int weight, int fixed, int available) {
		if (setting == 2 && fixed >= 0) {
			return fixed;
		}
		if (setting == 1) {
			return available;
		}
		if (weight > 0) {
			return available * weight / 100;
		}
		if (weight < 0) {
			return 0;
		}
		return fixed;
	}

	/**
	 * Works out the size from the parent's inner size. While a wrapping size is measured the
	 * control reports the available size, so content that reads it gets a sensible value.
	 */
	void measure(int availableWidth, int availableHeight) {
		int w = settledSize(sizeSettingX, widthWeight, fixedWidth, availableWidth);
		int h = settledSize(sizeSettingY, heightWeight, fixedHeight, availableHeight);
		width = (w < 0 ? availableWidth : w) + additionalWidth;
		height = (h < 0 ? availableHeight : h) + additionalHeight;
		measureContent(w < 0, h < 0);
	}

	/**
	 * Sets the wrapping sizes from the content. Containers also lay out their children here.
	 */
	protected void measureContent(boolean wrapWidth, boolean wrapHeight) {
		if (wrapWidth) {
			width = getContentWidth() + leftInBound + rightInBound + additionalWidth;
		}
		if (wrapHeight) {
			height = getContentHeight() + topInBound + bottomInBound + additionalHeight;
		}
	}

	/**
	 * Applies the size settings at once, against the parent's inner size (or, before the control
	 * has a parent, its present size), so the size is valid before the next realign.
	 */
	protected void port() {
		if (parent == null) {
			measure(width, height);
		} else {
			measure(parent.getWidth() - parent.leftInBound - parent.rightInBound, parent.getHeight() - parent.topInBound - parent.bottomInBound);
		}
	}

	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	void setPosition(int x, int y) {
		this.x = x + relativeLocation.additionalPaddingX;
		this.y = y + relativeLocation.additionalPaddingY;
	}

	/**
	 * Width of the content without the in-bounds; a background image counts as content.
	 */
	protected int getContentWidth() {
		return bgImage != null ? bgImage.getWidth() : 0;
	}

	protected int getContentHeight() {
		return bgImage != null ? bgImage.getHeight() : 0;
	}

	// ---------------------------------------------------------------- painting

	/**
	 * Paints the control with the canvas translated to its top-left corner: background, content,
	 * border. A running start or end animation scales it about its centre. The control starts
	 * with an opaque paint and leaves it opaque, so that the alpha of a translucent fill drawn
	 * before it, or by it, fades no other picture.
	 */
	void paintControl(Canvas g, Paint p) {
		if (!visible) {
			return;
		}
		float scale = startAnimation.isAnimationOver() ? endAnimation.getScale() : startAnimation.getScale();
		if (scale <= 0) {
			return;
		}
		int saved = g.save();
		if (scale != 1f) {
			g.scale(scale, scale, width / 2f, height / 2f);
		}
		if (clipData) {
			g.clipRect(0, 0, width, height);
		}
		p.setAlpha(255);
		paintBackground(g, p);
		paintContent(g, p);
		paintBorder(g, p);
		p.setAlpha(255);
		g.restoreToCount(saved);
	}

	protected void paintContent(Canvas g, Paint p) {
	}

	private void paintBackground(Canvas g, Paint p) {
		if (bgType == BG_IMAGE) {
			Bitmap image = isHighlighted() && selectionBgImage != null ? selectionBgImage : bgImage;
			if (image != null) {
				g.drawBitmap(image, (width - image.getWidth()) / 2f, (height - image.getHeight()) / 2f, p);
			}
			return;
		}
		int color = isHighlighted() && selectionBgColor != 0 ? selectionBgColor : bgColor;
		if (bgType == BG_NONE || (color == 0 && bgGradientColors == null)) {
			return;
		}
		Paint.Style style = p.getStyle();
		int paintColor = p.getColor();
		p.setStyle(Paint.Style.FILL);
		if (bgGradientColors != null) {
			p.setShader(new LinearGradient(0, 0, 0, height, bgGradientColors, null, Shader.TileMode.CLAMP));
		} else {
			p.setColor(color);
		}
		g.drawPath(shape(0, 0, width, height), p);
		p.setShader(null);
		p.setStyle(style);
		p.setColor(paintColor);
	}

	private void paintBorder(Canvas g, Paint p) {
		int color = isHighlighted() && selectionBorderColor != 0 ? selectionBorderColor : borderColor;
		if (borderThickness <= 0 || color == 0 || bgType == BG_NONE || bgType == BG_IMAGE) {
			return;
		}
		Paint.Style style = p.getStyle();
		float strokeWidth = p.getStrokeWidth();
		int paintColor = p.getColor();
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(borderThickness);
		p.setColor(color);
		float half = borderThickness / 2f;
		g.drawPath(shape(half, half, width - half, height - half), p);
		p.setStyle(style);
		p.setStrokeWidth(strokeWidth);
		p.setColor(paintColor);
	}

	private Path shape(float left, float top, float right, float bottom) {
		float r = 0;
		if (bgType == BG_PILL) {
			r = Math.min(right - left, bottom - top) / 2f;
		} else if (bgType == BG_ROUND || bgType == BG_BOTTOM_END || bgType == BG_TOP_END) {
			r = Math.min(Math.min(right - left, bottom - top) / 4f, 16f);
		}
		float t = bgType == BG_BOTTOM_END ? 0 : r;
		float b = bgType == BG_TOP_END ? 0 : r;
		Path path = new Path();
		path.addRoundRect(new RectF(left, top, right, bottom), new float[] { t, t, t, t, b, b, b, b }, Path.Direction.CW);
		return path;
	}

	/**
	 * Called after a tap (press and release on this control). Nothing by default.
	 */
	protected void tapped() {
	}

	/**
	 * Extra offset added to the laid-out position.
	 */
	public static class RelativeLocation {
		private int additionalPaddingX, additionalPaddingY;

		public void setAdditionalPaddingX(int additionalPaddingX) {
			this.additionalPaddingX = additionalPaddingX;
		}

		public void setAdditionalPaddingY(int additionalPaddingY) {
			this.additionalPaddingY = additionalPaddingY;
		}
	}

	/**
	 * A timed scale animation. A start animation grows the control from nothing (or, reversed,
	 * shrinks it from the reverse scale) to full size over maxTimer ms; Util.reallignContainer
	 * restarts it. An end animation waits until an action event (id 0) on the control starts it,
	 * then shrinks the control away. The clock runs from the first frame painted after a start.
	 */
	public static class Animation {
		private final boolean isStart;
		private float maxTimer;
		private long startTime;
		private boolean over = true, running;
		private boolean reverse;
		private float reverseScale = 1f;

		Animation(boolean isStart) {
			this.isStart = isStart;
		}

		public boolean isAnimationOver() {
			return over;
		}

		/**
		 * Marks the animation done, or (false) plays it again.
		 */
		public void setIsAnimationOver(boolean isAnimationOver) {
			if (isAnimationOver) {
				over = true;
				running = false;
			} else if (!running) {
				begin();
			}
		}

		/**
		 * Duration in ms.
		 */
		public void setMaxTimer(float maxTimer) {
			this.maxTimer = maxTimer;
		}

		public void setReverse(boolean reverse, float reverseScale) {
			this.reverse = reverse;
			this.reverseScale = reverseScale;
		}

		/**
		 * A start animation plays again; an end animation goes back to waiting.
		 */
		public void reset() {
			if (isStart) {
				begin();
			} else {
				over = false;
				running = false;
			}
		}

		void begin() {
			startTime = 0;
			running = maxTimer > 0;
			over = !running;
		}

		boolean isRunning() {
			return running;
		}

		void tick(long now) {
			if (!running) {
				return;
			}
			if (startTime == 0) {
				startTime = now;
			}
			if (now - startTime >= maxTimer) {
				running = false;
				over = true;
			}
		}

		float getScale() {
			float progress;
			if (running) {
				progress = startTime == 0 ? 0f : Math.min(1f, (System.currentTimeMillis() - startTime) / maxTimer);
			} else {
				progress = (over || isStart) ? 1f : 0f;
			}
			if (!isStart) {
				return over && maxTimer > 0 ? 0f : 1f - progress;
			}
			return reverse ? reverseScale - (reverseScale - 1f) * progress : progress;
		}
	}
}
