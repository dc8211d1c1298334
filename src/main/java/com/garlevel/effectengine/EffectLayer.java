/*
 * Effect element with class code 2001 and an initial id of 0.
 */
package com.garlevel.effectengine;

public class EffectLayer extends EffectElement {

	public EffectLayer() {
		super(2001, 0);
	}
}
