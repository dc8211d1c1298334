package com.garlevel.adssdk.housead;

import com.garlevel.adssdk.Rectangle;

/**
 * A click area of a house ad: what a tap in it does ("close", a link, or the package name of the
 * advertised app), where it is on the image, and its ARGB tint while pressed.
 */
public class HouseAdEvent {

	private String event;
	private Rectangle rect;
	private int color;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public Rectangle getRect() {
		return rect;
	}

	public void setRect(Rectangle rect) {
		this.rect = rect;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
