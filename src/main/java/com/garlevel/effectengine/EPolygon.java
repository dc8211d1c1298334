/*
 * Effect element with class code 2017, carrying and saving only an id.
 */
package com.garlevel.effectengine;

public class EPolygon extends EffectElement {

	public EPolygon(int id) {
		super(2017, id);
	}
}
