/*
 * Registers class code 2014 with the base element; only the id is saved.
 */
package com.garlevel.effectengine;

public class EGModule extends EffectElement {

	public EGModule(int id) {
		super(2014, id);
	}
}
