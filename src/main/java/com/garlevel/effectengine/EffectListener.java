/*
 * Empty interface in the effect engine; it declares no methods.
 */
package com.garlevel.effectengine;

public interface EffectListener {
}
