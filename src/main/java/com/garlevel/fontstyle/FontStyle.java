package com.garlevel.fontstyle;

/**
 * One text style of the game: size, weight, fill colour, and an optional outline, drop shadow and
 * vertical gradient. FontStyleGenerator builds them by id and GFont draws with the current one.
 */
public class FontStyle {

	private int fontSize = 30;
	private int fontStyle;
	private int fontColor = 0xffffffff;
	private int borderColor = 0xff000000;
	private int strokeSize;
	private boolean enableBorder;
	private boolean roundJoint = true;
	private boolean useShadow;
	private float shadowRadious;
	private float shadowDx;
	private float shadowDy;
	private int shadowColor = 0xff000000;
	private boolean useGradient;
	private int gradientEndColor;

	/**
	 * Size and colour as they stood after port, which resetToDefault brings back after a caller
	 * changed them on the shared instance.
	 */
	private int defaultFontSize = fontSize;
	private int defaultFontColor = fontColor;

	/**
	 * Scales the size, stroke and shadow from the design height to the screen height, e.g. 30 at
	 * 800 becomes 40 at 1080 (integer division). A stroke that was set stays at least 1.
	 */
	public void port(int designHeight, int screenHeight) {
		fontSize = fontSize * screenHeight / designHeight;
		if (strokeSize > 0) {
			strokeSize = Math.max(1, strokeSize * screenHeight / designHeight);
		}
		shadowRadious = shadowRadious * screenHeight / designHeight;
		shadowDx = shadowDx * screenHeight / designHeight;
		shadowDy = shadowDy * screenHeight / designHeight;
		defaultFontSize = fontSize;
		defaultFontColor = fontColor;
	}

	public void resetToDefault() {
		fontSize = defaultFontSize;
		fontColor = defaultFontColor;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * 0 plain, 1 bold.
	 */
	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getStrokeSize() {
		return strokeSize;
	}

	public void setStrokeSize(int strokeSize) {
		this.strokeSize = strokeSize;
	}

	public boolean isEnableBorder() {
		return enableBorder;
	}

	public void setEnableBorder(boolean enableBorder) {
		this.enableBorder = enableBorder;
	}

	public boolean isRoundJoint() {
		return roundJoint;
	}

	public void setRoundJoint(boolean roundJoint) {
		this.roundJoint = roundJoint;
	}

	public boolean isUseShadow() {
		return useShadow;
	}

	public void setUseShadow(boolean useShadow) {
		this.useShadow = useShadow;
	}

	public float getShadowRadious() {
		return shadowRadious;
	}

	public void setShadowRadious(float shadowRadious) {
		this.shadowRadious = shadowRadious;
	}

	public float getShadowDx() {
		return shadowDx;
	}

	public void setShadowDx(float shadowDx) {
		this.shadowDx = shadowDx;
	}

	public float getShadowDy() {
		return shadowDy;
	}

	public void setShadowDy(float shadowDy) {
		this.shadowDy = shadowDy;
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public boolean isUseGradient() {
		return useGradient;
	}

	public void setUseGradient(boolean useGradient) {
		this.useGradient = useGradient;
	}

	public int getGradientEndColor() {
		return gradientEndColor;
	}

	public void setGradientEndColor(int gradientEndColor) {
		this.gradientEndColor = gradientEndColor;
	}
}
