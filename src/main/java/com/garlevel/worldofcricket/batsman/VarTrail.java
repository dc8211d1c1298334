/*
 * Builds a fading trail of ball positions. update clones the ball, steps the clone forward and
 * adds a point at the front of the list every few time units. Points are recycled through a fixed
 * pool of MAX_SIZE objects. paint draws the list from the last entry back to the first, with the
 * radius easing from maxradius at index 0 down towards minradius. The list-changing and painting
 * methods are synchronized on the instance, and setEnable clears the trail.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;

import java.util.ArrayList;

public class VarTrail {

	public static int maxradius = Util.getScaleValue(9, Constants.yScale);
	public static int minradius = Util.getScaleValue(2, Constants.yScale);
	
	int size = 0;
	long time = 0;

	boolean enable = false;
	int DELAY = 0;

	ArrayList<TrailPoint> objectPooling;
	ArrayList<TrailPoint> points;
	
	WorldOfCricketBall cloneBall = new WorldOfCricketBall();
	boolean isHide = false;
	
	boolean isFieldingState = false; // Don't use third parameter in this case

	/**
	 * Points and pool together always hold MAX_SIZE objects, and isOver frees one before each add,
	 * so getObject never finds the pool empty.
	 */
	public VarTrail(int MAX_SIZE) {
		objectPooling = new ArrayList<VarTrail.TrailPoint>(MAX_SIZE);
		for (int i = 0; i < MAX_SIZE; i++) {
			objectPooling.add(new TrailPoint());
		}

		points = new ArrayList<TrailPoint>(MAX_SIZE);

		this.size = MAX_SIZE;
	}

	public synchronized void setEnable(boolean enable) {
		this.enable = enable;
		removeAll();
		time = System.currentTimeMillis();
	}

	public boolean isOver() {
		return points.size() >= size;
	}

	public synchronized void removeAll() {
		while (points.size() > 0) {
			removeObject(0);
		}
	}

	public synchronized void update(WorldOfCricketBall ball) {
		
	}

	/**
	 * Adds one point per space units until delay is covered: a delay of 16 with space 4 adds 4
	 * points. A delay of 0 is treated as 83 with the clone held still, which stacks 21 points at
	 * one spot.
	 */
	public synchronized void update(WorldOfCricketBall ball, float delay) {
		if (enable) {
			isHide = ball.isHideBall();
			ball.clone(cloneBall);
			
			float space = 4;
			// A ball smaller than the field zoom gets points every 2 units instead of 4, so the
			// trail is denser.
			if (ball.getScale() < GameConstants.ZOOM_VALUE_OF_FIELD) {
				space = 2;
			}
			float totalDelay = 0;
			boolean st = false;
			if (delay == 0) {
				// Set steady
				delay = 83;
				st = true;
			}
			while (totalDelay < delay) {
				if (isOver()) {
					// When the trail is full, the last point in the list goes back to the pool
					// before the new one is added.
					removeObject(points.size() - 1);
				}
				totalDelay += space;
				TrailPoint p = getObject();
				
				if (isFieldingState) {
					p.x = (float) cloneBall.getX2D();
					p.y = (float) cloneBall.getY2D();
				} else {
					p.x = (float) cloneBall.getX();
					p.y = (float) cloneBall.getY();
					p.z = (float) cloneBall.getZ();	
				}
					
				
				points.add(0, p);
				if (st == false) {
					// Only the clone moves, so the next point shows where the ball will be space
					// units later, and the real ball is left unchanged.
					cloneBall.update(space);
				}
			}
			time = System.currentTimeMillis();
		}

	}

	private TrailPoint getObject() {
		TrailPoint p = objectPooling.get(0);
		objectPooling.remove(0);
		return p;
	}

	private void removeObject(int index) {
		TrailPoint p = points.get(index);
		points.remove(index);
		objectPooling.add(p);
	}

	public void setFieldingState(boolean isFieldingState) {
		this.isFieldingState = isFieldingState;
	}
	
	
	public synchronized void paint(Canvas g, Paint p, int camX, int camY, WorldOfCricketBall ball) {

		if (enable && !isHide) {
			for (int i = points.size() - 1; i >= 0; i--) {
				TrailPoint point = points.get(i);
				float _x  = point.x;
				float _y  = point.y;
				if (!isFieldingState) {
					// Outside fielding, each stored 3D point is projected through the current
					// ball's centre scaling and raised by its scaled height.
					_x =  (int) ball.getScaleValueFromCenterX(point.x);
					_y =  (int) (ball.getScaleValueFromCenterY(point.y) - ball.getScaledZ(point.z));
				}
				
				// Play mode 3 gives the trail a different colour.
				if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					paintTrailBall(g, p, _x - camX, _y - camY, i, points.size(), 0xCCCD7C7C);
				} else {
					paintTrailBall(g, p, _x - camX, _y - camY, i, points.size(), 0xCCCCCCCC);
				}
			}
		}

	}

	/**
	 * Radius falls off quadratically with index/size; with 9 and 2, halfway along gives 9 - 7*0.25
	 * = 7.25, truncated to 7. The circle is centred on (_x, _y).
	 */
	public static void paintTrailBall(Canvas c, Paint p, float _x, float _y, int index, int size, int color) {
		float radius = (int) easeIn(maxradius, minradius, ((float) index) / size);
		p.setStyle(Paint.Style.FILL);
		p.setColor(color);
		GraphicsUtil.drawArc(c, (int) (_x - (radius / 2)), (int) (_y - (radius / 2)), (int) radius, (int) radius, 0, 360, p);
	}

	public static float easeIn(float a, float b, float percent) {
		return (float) (a + (((b - a)) * Math.pow(percent, 2)));
	}

	class TrailPoint {

		float x, y, z;

	}
}
