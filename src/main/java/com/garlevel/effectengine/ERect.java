/*
 * Uses class code 2019, not 2018, which ETraingle takes; saves only its id.
 */
package com.garlevel.effectengine;

public class ERect extends EffectElement {

	public ERect(int id) {
		super(2019, id);
	}
}
