/*
 * Debug overlay singleton that collects key and value strings and paints them as rows over a
 * filled box at the top-left. Both storing and painting do nothing unless enableTestHud is set.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

import java.util.Enumeration;
import java.util.Hashtable;

public class TestHud {

	private static boolean enableTestHud = false;


	private Hashtable<String, String> values = new Hashtable<String, String>();
	static TestHud inst;

	public static TestHud getInst() {
		if (inst == null)
			inst = new TestHud();
		return inst;
	}


	public void addValue(String key, String value) {
		if (enableTestHud) {
			// Hashtable rejects null keys and values with an exception.
			if (values.containsKey(key)) {
				values.remove(key);
			}
			values.put(key, value);
		}
	}

	public void paint(Canvas g, Paint p) {
		if (enableTestHud) {
			int padding = 10, h = Constants.ARIAL_B.getFontHeight();
			// The box is sized with one font height plus padding for each entry and a fixed width
			// of 500; rows follow Hashtable key order, not insertion order.
			int totalHeight = values.size() * h + values.size() * padding;
			int totalWidth = 500;
			int x = 10, y = 10;
			p.setColor(0xff0000ff);
			GraphicsUtil.fillRect(x, y, totalWidth, totalHeight, g, p);
			Enumeration<String> keyEnu = values.keys();
			while(keyEnu.hasMoreElements()) {
				String key = keyEnu.nextElement();
				String value = values.get(key);
				Constants.ARIAL_B.drawString(g, key + " : " + value, x, y,
						5, p);
				y += Constants.ARIAL_B.getFontHeight() + padding;
			}
		}
	}
}
