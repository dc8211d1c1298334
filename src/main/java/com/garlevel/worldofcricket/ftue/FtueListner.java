/*
 * Callback through which FtueButton reports a pointer release.
 */
package com.garlevel.worldofcricket.ftue;

public interface FtueListner {
void buttonClicked();
}
