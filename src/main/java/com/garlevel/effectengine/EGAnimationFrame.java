/*
 * Effect element with class code 2011; serializes just the id it is given.
 */
package com.garlevel.effectengine;

public class EGAnimationFrame extends EffectElement {

	public EGAnimationFrame(int id) {
		super(2011, id);
	}
}
