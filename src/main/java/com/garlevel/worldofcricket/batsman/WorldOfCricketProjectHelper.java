/*
 * Stateless math helpers shared by the batting and bowling code. They cover angles on a 0–360
 * degree circle, number formatting, ARGB colour blending, easing, interpolation, random integers
 * and projectile motion under gravity. The shared Random is the only state that changes between
 * calls. getAngleSpinner returns its angle in radians, while getVelocity takes its angle in
 * degrees.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.GameConstants;

import java.text.DecimalFormat;
import java.util.Random;

public class WorldOfCricketProjectHelper {
	public static Random random = new Random();
	static DecimalFormat	df	 = new DecimalFormat("#.00");
	static String zero = "0";
	
	public static int calculateLeftBowlerGridShift() {
		 // Returns the grid width minus twice the gap between the player x and the grid's left
		 // edge: a gap of 100 and a width of 150 give -50.
		 return -((GameConstants.PLAYER_POS_X  - GameConstants.BOWLER_GRID_X) * 2 - GameConstants.BOWLER_GRID_WIDTH);		 
	}
	
	/**
	 * Wraps any int into 0..359 and corrects Java's negative remainder: -30 % 360 is -30, which
	 * becomes 330.
	 */
	static int modN(int x) {
	    int N = 360;
	    int m = x % N;

	    if (m < 0)
	        return m + N;
	    return m;
	}
	
	public static float getDecimal2Places(float f) {
		return Float.valueOf(df.format(f));
	}
	
	public static String getDecimal2PlacesString(float f) {
 
		String temp = df.format(f);
		// Zero is handled apart because the "#.00" pattern has no leading digit and would print it
		// as ".00".
		if(f ==0){
			return zero;
		}
		if (temp.length() > 6) {
			int pos = temp.indexOf(".");
			if (pos != -1 && (pos + 2 < temp.length())) {
				temp = temp.substring(0, temp.indexOf(".") + 2);
			}
			pos = temp.indexOf(",");
			if (pos != -1 && (pos + 2 < temp.length())) {
				temp = temp.substring(0, temp.indexOf(",") + 2);
			}
		}
		temp = df.format(f);
		return temp;
	}
	
	public static int findItemInArray(int index, int[] array) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == index) {
				return i;
			}
		}
		return -1;
	}
	
	public static boolean isAngleBetween(float target, float angle1, float angle2) 
	{ 
	    return point_in_closed_interval((int) target, (int) angle1,(int) angle2); 
	} 
	static boolean point_in_closed_interval(int x, int a, int b) { 
	    // Both the point and the far end are measured as forward sweeps from a, so arcs that cross
	    // 0 work: a=350, b=10, x=5 gives 15 <= 20, which is true.
	    return modN(x-a) <= modN(b-a); 
	}
	
	public static double AngleDifference(double angle1, double angle2)
	{
	    // Shifts the raw difference into about -180..180 to get the shorter way round: 350 and 10
	    // give -340, which is corrected to 20.
	    angle2 = ((angle2 - angle1 + 180) % 360 - 180);
	    if (angle2 < -180)
	    {
	        angle2 += 360;
	    }
	    return Math.abs(angle2);
	}
	
	public static double xFlipAngle(double a) {
	    // Mirrors the angle about the vertical axis and keeps it in 0..360: 30 becomes 150, and
	    // 270 becomes -90 and then 270.
	    a = 180 - a;
	    if (a < 0) {
	        a += 360;
	    }
	    return a;
	}
	
	public static boolean isGoClockWise(double currentBallAngle, double endAngle) {
	    // True when current minus end lies in 0..180 or in -360..-180; for example, 100 and 40
	    // give 60, which is true.
	    return (((currentBallAngle - endAngle) >= 0) && ((currentBallAngle - endAngle) <= 180)) || (((currentBallAngle - endAngle) <= -180) && ((currentBallAngle - endAngle) >= -360));
	}

	public static float calculateRequiredRunRate(float requiredRuns, float scoredRuns,
			float totalBallsToBeThrown, float ballsThrown) {
		// -1 marks that no balls remain, and it also avoids dividing by zero overs.
		if (ballsThrown >= totalBallsToBeThrown) {
			return -1;
		}
		float minn = totalBallsToBeThrown - ballsThrown;
		// Remaining balls become overs at six per over: needing 60 with 30 scored and 60 balls
		// left gives 30 / 10 = 3.0.
		minn = minn / 6;
		return (requiredRuns - scoredRuns) / minn;
	}

	public static int blend(int color1, int color2, float ratio){
	    if ( ratio > 1f ) ratio = 1f;
	    else if ( ratio < 0f ) ratio = 0f;
	    float iRatio = 1.0f - ratio;

	    int i1 = color1;
	    int i2 = color2;

	    int a1 = (i1 >> 24 & 0xff);
	    int r1 = ((i1 & 0xff0000) >> 16);
	    int g1 = ((i1 & 0xff00) >> 8);
	    int b1 = (i1 & 0xff);

	    int a2 = (i2 >> 24 & 0xff);
	    int r2 = ((i2 & 0xff0000) >> 16);
	    int g2 = ((i2 & 0xff00) >> 8);
	    int b2 = (i2 & 0xff);

	    // Each channel is mixed and truncated on its own: red 200 and 100 at ratio 0.25 give 150 +
	    // 25 = 175.
	    int a = (int)(a1 * iRatio) + (int)(a2 * ratio);
	    int r = (int)(r1 * iRatio) + (int)(r2 * ratio);
	    int g = (int)(g1 * iRatio) + (int)(g2 * ratio);
	    int b = (int)(b1 * iRatio) + (int)(b2 * ratio);

	    return a << 24 | r << 16 | g << 8 | b;
	}
	
	public static float portFource( float fource , float fps) {
		
		return  ( float ) (fource * Math.sqrt (fps));
	}	
	
	public static float easeOut(float value1, float value2, float amount) {
		// Quadratic ease-out: an amount of 0.5 already covers 75% of the way from value1 to
		// value2.
		return ((float) ((value1) + (value2 - value1) * (1 - Math.pow((1 - (amount)), 2))));
	}


	//elipse formula
	public static boolean isInElipse(double _xCenter2, double _yCenter2, double _widthEllipse, double _heightEllipse, double _xPoint, double _yPoint)
	{
	  double  _xRadius = _widthEllipse / 2;
	  double  _yRadius = _heightEllipse / 2;
	  double xDifference = _xPoint - _xCenter2;
	  double yDifference = _yPoint - _yCenter2;
	  return (((xDifference * xDifference) / (_xRadius * _xRadius))
	    + ((yDifference * yDifference) / (_yRadius * _yRadius)) <= 1);
	}
	
	public static int calculatePer(float min, float max, float i_per) {
		float length = max - min;
		// i_per is a percentage of the range, and the result is truncated: min 10, max 30 and 50
		// give 20.
		return (int) ((length * i_per) / 100 + min);
	}
	
	public static int getRandomNumber(int min, int max) {
		// When max is above min the result lies in min..max-1; equal bounds return that bound
		// without a draw.
		if (max != min) {
			int randomNum = Math.abs(random.nextInt());
	            max = min + Math.abs(randomNum % (max - min));
		}
		return max;
	}
	
	public static double calculateCompleteProjectileTime(double currentZ, double velZ) {
	    double g = 9.8f;
	    double answer1, answer2;
	    double a = g / 2;
	    double b = -velZ;
	    double c = -currentZ;
	    // Solves currentZ + velZ*t - g*t²/2 = 0 for t. With currentZ 0 and velZ 9.8 the roots are
	    // 0 and 2, and the larger one is returned. A negative discriminant gives NaN.
	    answer1 = (-b + Math.sqrt(Math.pow(b, 2.0) - (4.0 * a * c))) / (2 * a);
	    answer2 = (-b - Math.sqrt(Math.pow(b, 2.0) - (4.0 * a * c))) / (2 * a);
	    
	    return Math.max(answer1, answer2);
	}
	public static double getAngleSpinner(double distanceToTravel, double heightToTravel, double speed, double g, int spinnerAngle, boolean forceLowerAngle) {
        double angle = 0;
        double x = distanceToTravel;
        double y = heightToTravel;

        double v = speed;

        double s = v * v * v * v - (x * x * g + 2 * y * (v * v)) * g;
        angle = Math.atan((v * v + Math.sqrt(s)) / (g * x));
        double degAngle = Math.toDegrees(angle);
        
        // The steeper root is kept unless it exceeds spinnerAngle degrees or the lower root is
        // forced; a negative s gives NaN.
        if(degAngle > spinnerAngle || forceLowerAngle) {
            angle = Math.atan((v * v - Math.sqrt(s)) / (g * x));
        }
        
        return angle;
    }
	
	public static double getVelocity(double x, double h, double theta, double gravity) {
        double v; // objects initial velocity
        // h = initial height off ground
        theta = Math.toRadians(theta); // Convert to radians
        // Solves the trajectory equation for speed; if x*tan(theta) is not above h, the result is
        // NaN or infinite.
        v = (gravity * x * x) / (2 * Math.cos(theta) * Math.cos(theta) * (x
                * Math.tan(theta) - h));
        v = Math.sqrt(v);
        return v;
    }
	
	public static double getDistance(double x1, double y1, double x2, double y2) {
		return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}
	
	 public static double getSlopeAcurate(double x1, double y1, double x2, double y2) {
	      double ret = Math.atan2(y2-y1, x2-x1);
	     return ret;
	 }
	 
		public static float interpolate(float start, float end, float percentage) {
			// percentage runs from 0 to 100: start 10, end 20 and 25 give 12.5.
			return ((start + ((end - start) * percentage) / 100));
		}
		
		public static boolean isPointInCircle(int cx, int cy, int r, int x, int y) {
			// The comparison is strict, so points exactly on the circle count as outside.
			return ((cx - x) * (cx - x) + (cy - y) * (cy - y)) < (r * r);
		}

}
