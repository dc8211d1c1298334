/*
 * Effect element under class code 2013, storing only the id passed in.
 */
package com.garlevel.effectengine;

public class EGFrame extends EffectElement {

	public EGFrame(int id) {
		super(2013, id);
	}
}
