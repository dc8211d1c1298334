/*
 * Effect element under class code 2000 with id 0 until deserialize overwrites it.
 */
package com.garlevel.effectengine;

public class Effect extends EffectElement {

	public Effect() {
		super(2000, 0);
	}
}
