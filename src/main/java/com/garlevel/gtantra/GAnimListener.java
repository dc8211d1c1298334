package com.garlevel.gtantra;

/**
 * Told by GAnim when an animation reaches its end and after every frame step.
 */
public interface GAnimListener {

	void animationOver(GAnim anim);

	void frameChanged(GAnim anim);
}
