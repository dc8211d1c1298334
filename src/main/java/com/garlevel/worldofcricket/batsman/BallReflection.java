/*
 * Turns a ball contact into a new direction and force, then passes both to the ball's applyFource.
 * reset derives a unit normal from the current angle. The LBW path mirrors the ball's velocity
 * across that normal. Each forced reflection also updates a shared zoom level.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;

public class BallReflection {

	/**
	 * Static and written by calculateReflection, so it holds the zoom of the latest reflection
	 * across all instances.
	 */
	public static float BALL_ZOOM_LEVEL = 0.0f;

    private double restition = 0.3499999940395355;

	private SpeedVector normal;

	double begX;
	double begY;
	double endX;

	double endY;

	int centerX;
	int centerY;
	public int angle = 45;
	public int batAngle = 45;
	private SpeedVector batVerticalNormal;
	double batBegX;

	double batBegY;

	double batEndX;

	double batEndY;

	public BallReflection(int x, int y) {

		centerX = x;
		centerY = y;
	}

	/** apply forces to a ball */
	public void calculateReflection(WorldOfCricketBall ball, double fource, double zfource, double ballVelocityAddPer) {

		double _a = Math.toRadians(angle);

		// The angle's point on the field ellipse; its distance from the centre over the width
		// gives the zoom fraction, e.g. 1 at 0 degrees and height over width at 90.
		double _x = GameConstants.MAP_ELIPSE_WIDTH * Math.cos(_a);
		double _y = GameConstants.MAP_ELIPSE_HEIGHT * Math.sin(_a);

		double d = Math.sqrt((_x * _x) + (_y * _y));

		double per = d / (GameConstants.MAP_ELIPSE_WIDTH);
		BALL_ZOOM_LEVEL = (float) (GameConstants.ZOOM_VALUE_OF_FIELD * per);
		double vLiner = Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y() * ball.getVel_y());
		ball.applyFource(angle, batAngle, fource + (vLiner * ballVelocityAddPer), zfource);
	}

	public void reset() {
		int length = 300;

		// One step only, enough for atan2 results, which lie within -180..180.
		if (angle < 0)
			angle += 360;
		if (angle > 360)
			angle -= 360;

		// With theta = angle - 90 the perpendicular (-dy, dx) equals (cos angle, sin angle) times
		// length, so after normalising the normal points along angle, about (0, 1) at 90 degrees.
		double theta = Math.toRadians(angle - 90);
		double diffX = (length * Math.cos(theta));
		double diffY = (length * Math.sin(theta));

		begX = centerX;
		begY = centerY;
		endX = centerX + diffX;
		endY = centerY + diffY;

		normal = new SpeedVector(-(endY - begY), endX - begX);

		batVerticalNormal = new SpeedVector(-(batEndY - batBegY), batEndX - batBegX);

		normal.normalize();
		batVerticalNormal.normalize();
	}

	/**
	 * This method will add forces to the ball regarding the reflection of the wall
	 */
	public void calculateReflectionLBW(WorldOfCricketBall ball) {
		// At 90 degrees the normal is about (0, 1), so the reflection flips the y part of the unit
		// velocity. Example: velocity (3, 4) gives unit (0.6, 0.8), dot 0.8, reflected (0.6,
		// -0.8), atan2 about -53.13, cast to -53, which the next reset turns into 307.
		angle = 90;
		reset();
		double dn = Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y() * ball.getVel_y());
		double unitvx = ball.getVel_x() / dn;
		double unitvy = ball.getVel_y() / dn;
		double velocityDotProduct = unitvx * normal.getX() + unitvy * normal.getY();
		double newVX = (unitvx - 2 * velocityDotProduct * normal.getX()) * restition;
		double newVY = (unitvy - 2 * velocityDotProduct * normal.getY()) * restition;
		angle = (int) (Math.toDegrees(Math.atan2(newVY, newVX)));

		reset();

		calculateReflection(ball, 2, 0, 1);
	}

	/**
	 * Sends the ball back opposite to its current direction, with its speed capped.
	 */
	public void calculateReflectionSixFour(WorldOfCricketBall ball) {
		// Reverses direction: velocity (1, 0) gives 0 + 180 = 180. Speed is capped at the ported
		// force of 20, and the bat angle passed is 0.
		angle = (int) (Math.toDegrees(Math.atan2(ball.getVel_y(), ball.getVel_x()))) + 180;
		if (angle > 360) {
			angle = angle % 360;
		}

		float fource = WorldOfCricketProjectHelper.portFource(20, Constants.yScalePhysc);
		double vLiner = Math.min(Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y() * ball.getVel_y()), fource);
		ball.applyFource(angle, 0, vLiner, 0);
	}

	public void paint(Canvas g, Paint p) {
	}
}
