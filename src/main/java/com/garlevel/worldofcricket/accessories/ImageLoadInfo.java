package com.garlevel.worldofcricket.accessories;

import android.graphics.Bitmap;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.HeapChecker;

/**
 * An image by file name that is loaded through Resources on demand and released by clear().
 * Type 5 is a full-screen background, scaled to cover the screen; any other type is scaled by
 * the resolution's resize percent.
 */
public class ImageLoadInfo {

	private String fileName;
	private byte type;
	private Bitmap image;

	public ImageLoadInfo(String fileName, byte type) {
		this.fileName = fileName;
		this.type = type;
	}

	public Bitmap getImage() {
		return image;
	}

	public void loadImage() {
		if (image != null) {
			return;
		}
		if (type == 5) {
			image = Resources.loadResizeImageFitToScreen(fileName, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
		} else {
			image = Resources.loadResizeImage(fileName, -1, -1);
		}
		HeapChecker.getInst().loadImage(fileName);
	}

	public void clear() {
		if (image != null) {
			HeapChecker.getInst().unloadImage(fileName);
		}
		image = null;
	}

	public boolean isNull() {
		return image == null;
	}

	public int getWidth() {
		return image == null ? 0 : image.getWidth();
	}

	public int getHeight() {
		return image == null ? 0 : image.getHeight();
	}

	/**
	 * A new name drops the image loaded under the old one, so the next loadImage reads the new file.
	 */
	public void setImageName(String fileName) {
		if (!fileName.equals(this.fileName)) {
			clear();
			this.fileName = fileName;
		}
	}
}
