/*
 * Effect element of class code 2015 that serializes its id as four bytes.
 */
package com.garlevel.effectengine;

public class EImage extends EffectElement {

	public EImage(int id) {
		super(2015, id);
	}
}
