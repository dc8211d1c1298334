package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;

import java.util.HashMap;

/**
 * Font and image slots that a menu file refers to by number (font=N, img=N). A menu fills them
 * before Util.loadContainer; the controls keep the objects, so the slots may be cleared after.
 */
public class ResourceManager {

	private static ResourceManager instance;

	private final HashMap<Integer, GFont> fonts = new HashMap<Integer, GFont>();
	private final HashMap<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();

	private ResourceManager() {
	}

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void setFontResource(int slot, GFont font) {
		fonts.put(slot, font);
	}

	public void setImageResource(int slot, Bitmap image) {
		images.put(slot, image);
	}

	GFont getFontResource(int slot) {
		return fonts.get(slot);
	}

	Bitmap getImageResource(int slot) {
		return images.get(slot);
	}

	public void clear() {
		fonts.clear();
		images.clear();
	}
}
