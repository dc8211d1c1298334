/*
 * Effect element with class code 2018, saving only the id it is given.
 */
package com.garlevel.effectengine;

public class ETraingle extends EffectElement {

	public ETraingle(int id) {
		super(2018, id);
	}
}
