/*
 * Merges the angle ranges of a set of hitting shots into a list of separate arcs, then paints each
 * arc as a translucent green sector around a point. calculateDirections clears and rebuilds the
 * shared allDirections list, so it must run before paint for the hint to match the current shots.
 * For each shot it either widens a range that already holds one endpoint, joins two ranges the
 * shot bridges, or adds a new range.
 */
package com.garlevel.worldofcricket.batsman;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

import java.util.ArrayList;

public class HintAngleDirection {

	
	ArrayList<Direction> allDirections = new ArrayList<Direction>();
	
	
	
	/**
	 * Returns false only when no range was built, which happens exactly when hittingShots is
	 * empty.
	 */
	public boolean calculateDirections(ArrayList<BatsmanHittingShots> hittingShots) {
		
		allDirections.removeAll(allDirections);
		
		for (int i = 0; i < hittingShots.size(); i++) {
			
			int min = hittingShots.get(i).getAngularAngles()[0];
			int max = hittingShots.get(i).getAngularAngles()[1];
			
			if(allDirections.size() == 0){
				addDirection(min, max);
			}else{
				
				// Min falls inside a known range, so that range is stretched to max; if max lands
				// in a different range, that range is absorbed and removed. Example: ranges
				// [10,40] and [60,90], shot [30,70]: dir is [10,40], maxDir is [60,90], and the
				// result is one range [10,90].
				Direction dir = findBetweenDirection(min);
				if(dir != null){
					Direction maxDir = findBetweenDirection(max);
					if(maxDir == null){
						dir.max = max;
					}else if(maxDir != dir){
						allDirections.remove(maxDir);
						dir.max = maxDir.max;
						dir.checkAndSwap();
					}
				}else{
					// Mirror of the case above, keyed on max, extending the range's lower end
					// instead.
					dir = findBetweenDirection(max);
					if(dir != null){
						Direction minDir = findBetweenDirection(min);
						if(minDir == null){
							dir.min = min;
						}else if(minDir != dir){
							allDirections.remove(minDir);
							dir.min = minDir.min;
							dir.checkAndSwap();
						}
					}else{
						// Neither endpoint lies in a known range, so the shot starts its own
						// range.
						addDirection(min, max);
					}
				}				
			}
		}
		
		if(allDirections.size() == 0){
			return false;
		}
		
		return true;
	}
	
	
	public void paint(Canvas canvas, Paint paint, int x, int y, int leftX, int topY, double scaleValue){
		for (int i = 0; i < allDirections.size(); i++) {
			drawArc(canvas, paint, x - leftX, y - topY, allDirections.get(i).getMin(), allDirections.get(i).getMax(), scaleValue);
			
		}
		paint.setAlpha(255);
	}
	
	@SuppressLint("NewApi")
	public void drawArc(Canvas canvas, Paint paint, int cx, int cy, int StartAngle,int EndAngle, double scaleValue){
		
		// For a left-handed striker, both angles are mirrored with xFlipAngle and start and end
		// trade places, since mirroring reverses which end comes first in the sweep.
		if( WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()){
			int temp = (int) WorldOfCricketProjectHelper.xFlipAngle(StartAngle);
			StartAngle = (int) WorldOfCricketProjectHelper.xFlipAngle(EndAngle);
			EndAngle = temp;
		}
		
		// The arc's radii are fixed fractions of screen height, scaled by scaleValue as a
		// percentage; at height 1080 and scale 50 they are 145 by 85. Subtracting them from cx, cy
		// gives the top-left of a bounding box centred on cx, cy.
		int width = Constants.SCREEN_HEIGHT * 290/1080;
		int height = Constants.SCREEN_HEIGHT * 170/1080;
		
		int cwidth = (int)(width *scaleValue/100);
		int cheight = (int)(height *scaleValue/100);
		int x = cx - cwidth;
		int y = cy - cheight;
		
		// Handles ranges that cross 0 degrees: start 350, end 20 becomes end 380, giving a 30
		// degree sweep.
		if(EndAngle < StartAngle)
			EndAngle += 360;

		paint.setColor(0x3300FF00);

		GraphicsUtil.drawArcCenter(canvas, x, y, cwidth*2, cheight*2, StartAngle, Math
				.abs(EndAngle - StartAngle), paint);
	}
	
	

	/**
	 * Returns the first stored range that contains the angle according to isAngleBetween, or null
	 * when none does.
	 */
	public Direction findBetweenDirection(int angle){
		for (int i = 0; i < allDirections.size(); i++) {
			int min = allDirections.get(i).getMin();
			int max = allDirections.get(i).getMax();
			if(WorldOfCricketProjectHelper.isAngleBetween(angle, min, max)){
				return allDirections.get(i);
			}
		}
		
		return null;
	}
	
	public void addDirection(int min, int max){
		allDirections.add(new Direction(min, max)); 
		
	}
	
	class Direction{
		int min;
		int max;
		
		public Direction(int min , int max){
			this.min = min;
			this.max = max;
		}

		public int getMax() {
			return max;
		}

		public int getMin() {
			return min;
		}

		public void checkAndSwap() {
		}
		
		
		
	}

}
