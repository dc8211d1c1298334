/*
 * Class code 2016 effect element; its whole saved state is the id.
 */
package com.garlevel.effectengine;

public class ELine extends EffectElement {

	public ELine(int id) {
		super(2016, id);
	}
}
