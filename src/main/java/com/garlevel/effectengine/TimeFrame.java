/*
 * Effect element with class code 2002, starting with id 0.
 */
package com.garlevel.effectengine;

public class TimeFrame extends EffectElement {

	public TimeFrame() {
		super(2002, 0);
	}
}
