package com.garlevel.animlib;

import com.garlevel.animlib.basicelements.APRectShape;

import java.util.Vector;

/**
 * The animations of one clips file, by index, and the image pack their image shapes draw from.
 */
public class ENAnimationGroup {

	private Vector animations = new Vector();
	private ImagePack imagePack;

	/**
	 * The shared instance: callers clone it for a playback of their own.
	 */
	public ENAnimation getAnimation(int index) {
		return (ENAnimation) animations.get(index);
	}

	/**
	 * Indices a clips file leaves out hold empty animations.
	 */
	void setAnimation(int index, ENAnimation animation) {
		while (animations.size() <= index) {
			animations.add(new ENAnimation(15));
		}
		animations.set(index, animation);
	}

	/**
	 * Fills out with {x, y, width, height} of the shape with that id in animation anim, relative
	 * to the animation's origin.
	 */
	public void getCollisionRect(int anim, int[] out, int shapeId) {
		APRectShape shape = getAnimation(anim).findShape(shapeId);
		if (shape == null) {
			throw new IllegalArgumentException("No shape " + shapeId + " in animation " + anim);
		}
		out[0] = shape.getX();
		out[1] = shape.getY();
		out[2] = (int) shape.getWidth();
		out[3] = (int) shape.getHeight();
	}

	/**
	 * Scales the geometry of every animation by offset percents (0 = unchanged, -25 = 75 %).
	 */
	public void port(int offXpct, int offYpct) {
		for (int i = 0; i < animations.size(); i++) {
			getAnimation(i).port(offXpct, offYpct);
		}
	}

	public void setImagePack(ImagePack imagePack) {
		this.imagePack = imagePack;
	}

	public ImagePack getImagePack() {
		return imagePack;
	}

	public void resetAllAnims() {
		for (int i = 0; i < animations.size(); i++) {
			getAnimation(i).reset();
		}
	}

	/**
	 * Drops the images; the animations stay usable and draw their rectangles only.
	 */
	public void unLoad() {
		if (imagePack != null) {
			imagePack.unLoad();
		}
		imagePack = null;
	}
}
