package com.garlevel.animlib;

import android.graphics.Bitmap;

import com.garlevel.animlib.util.Util;
import com.garlevel.worldofcricket.accessories.Resources;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * The images ("modules") image shapes draw, read from a .modules file: one asset image name a
 * line, the module index being the line's place among the names; blank lines and lines
 * starting with '#' are skipped.
 */
public class ImagePack {

	/**
	 * Screen scale in percent (100 = the 800-pixel-high design), set by Resources.init.
	 */
	public static float perX = 100, perY = 100;

	private Vector images = new Vector();

	/**
	 * Loads each named image, scaled by offset percents (0 = unchanged). An image that cannot be
	 * read stays null, and its shapes draw nothing.
	 */
	public void load(byte[] modules, int offXpct, int offYpct) {
		images.clear();
		for (String line : new String(modules, StandardCharsets.UTF_8).split("\n")) {
			String name = line.trim();
			if (name.length() == 0 || name.startsWith("#")) {
				continue;
			}
			Bitmap image = Resources.createImage(name);
			if (image != null && (offXpct != 0 || offYpct != 0)) {
				image = Bitmap.createScaledBitmap(image, Math.max(1, Util.getScaleValue(image.getWidth(), offXpct)),
						Math.max(1, Util.getScaleValue(image.getHeight(), offYpct)), true);
			}
			images.add(image);
		}
	}

	public Bitmap getImage(int module) {
		return module < images.size() ? (Bitmap) images.get(module) : null;
	}

	public void unLoad() {
		images.clear();
	}
}
