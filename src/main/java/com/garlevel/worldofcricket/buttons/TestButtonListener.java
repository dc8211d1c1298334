/*
 * Receives each pressed GameButton's own index; ButtonScreen ignores the returned int.
 */
package com.garlevel.worldofcricket.buttons;

public interface TestButtonListener {
	public int buttonClicked(int i);

}
