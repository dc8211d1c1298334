package com.garlevel.animlib;

/**
 * Told by an {@link ENAnimation} each time a play of it reaches its end.
 */
public interface ENAnimListener {

	void animationOver(ENAnimation animation);
}
