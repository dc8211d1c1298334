/*
 * Mutable holder for three double coordinates, with no behaviour.
 */
package com.garlevel.worldofcricket.batsman;

public class Vector3 {

	public double x, y, z;

}
