/*
 * Effect element with class code 2020 whose serialized data is its id.
 */
package com.garlevel.effectengine;

public class ETimeFrameShape extends EffectElement {

	public ETimeFrameShape(int id) {
		super(2020, id);
	}
}
