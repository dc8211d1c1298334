/*
 * Class code 2012 element whose saved form is the given id alone.
 */
package com.garlevel.effectengine;

public class EGFont extends EffectElement {

	public EGFont(int id) {
		super(2012, id);
	}
}
