/*
 * Callback that the keeper logic notifies once a catch has been held.
 */
package com.garlevel.worldofcricket.keepar;

public interface KeeparListener {
	public void catchTaken();
}
