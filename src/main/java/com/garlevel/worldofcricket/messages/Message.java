/*
 * Plain holder for a message's text, a time value and an optional font, all set and read by
 * callers.
 */
package com.garlevel.worldofcricket.messages;

import com.garlevel.gtantra.GFont;

public class Message {

	String text;
	int time;
	GFont font;

	public Message(String str) {
		this.text = str;
	}

	public void setTime(int t) {
		this.time = t;
	}

	public int getTime() {
		return time;
	}

	public String getText() {
		return text;
	}
	
	public void setFont(GFont font){
		this.font = font;
	}
	
	public GFont getFont(){
		return font;
	}
}
