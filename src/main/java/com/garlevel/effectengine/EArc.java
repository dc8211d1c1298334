/*
 * An effect element tagged with class code 2010, saving only its shape id.
 */
package com.garlevel.effectengine;

public class EArc extends EffectElement {

	public EArc(int id) {
		super(2010, id);
	}
}
