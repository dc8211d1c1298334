/*
 * Holds static scaling helpers and shared point buffers for the effect engine.
 */
package com.garlevel.effectengine;

public class Util {

	public static int LOADING_VERSION = 0;
	
	private static int xTrianglePoints[] = new int[3];
	private static int yTrianglePoints[] = new int[3];
	
	private static int resizePercentX = 0;
	private static int resizePercentY = 0;
	
	public static void setResizePercentX(int percent) {
		resizePercentX = percent;
	}
	
	public static void setResizePercentY(int percent) {
		resizePercentY = percent;
	}
	
	/**
	 * Adds resize percent of real using integer division. For example, real 200 with resize 15
	 * gives 200 + 3000/100 = 230. A resize of zero returns real unchanged.
	 */
	public static int getScaleValue(int real, int resize) {
		if(resize == 0){
			return real;
		} else {
			return real +(real*resize)/100;
		}
		
	}
	private static int[] xPoints = new int[4];
	private static int[] yPoints = new int[4];

	public static Point pointToRotate = new Point();

}
