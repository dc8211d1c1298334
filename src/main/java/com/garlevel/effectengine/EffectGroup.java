/*
 * Class code 2003 element; id starts at 0 and deserialize overwrites it.
 */
package com.garlevel.effectengine;

public class EffectGroup extends EffectElement {

	public EffectGroup() {
		super(2003, 0);
	}
}
