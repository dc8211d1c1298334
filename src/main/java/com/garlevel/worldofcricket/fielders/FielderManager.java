/*
 * Decides which fielders chase a hit ball and where they run, and also places and paints the
 * fielding side. calculatePositions simulates the ball's path into up to 25 reusable BallPosition
 * segments: airborne flights between bounces, then at most one rolling segment. It then calls
 * calculateTimeForFielder, which walks those segments for each non-keeper fielder. It compares
 * catch, moving-ball and rolling-ball reach times and stores the best, second-best and
 * out-of-ground candidates in FielderResult holders before giving fielders their states and
 * targets. load must run before reset, painting or getKeeper/getBolwer, because those index into
 * allFielders.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.umpire.Umpire;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Single shared instance obtained through getInstance. Its fields hold the field layout, the ball
 * segment pool and the latest chase decision, which other classes read through public and static
 * members.
 */
public class FielderManager {

	/**
	 * Private so that instances come only from getInstance, which also fills the segment pool.
	 */
	private FielderManager() {

	}

	/**
	 * Returns the fielder with the smallest straight-line distance to the map point. The loop
	 * starts at index 1, so the keeper at index 0 is never returned. The result is null only when
	 * the list holds at most one fielder. Because the comparison is strict, ties keep the lower
	 * index.
	 */
	public Fielder getClosestFielder(double xMap, double yMap) {
		// Starts at the largest int value so that any real distance replaces it on the first
		// comparison.
		double minimumDistance = 2147483647;
		int fielderId = -1;

		for (int i = 1; i < allFielders.size(); i++) {
			double distance = WorldOfCricketProjectHelper.getDistance(xMap, yMap, allFielders.get(i).getX(), allFielders.get(i).getY());
			if (distance < minimumDistance) {
				minimumDistance = distance;
				fielderId = i;
			}
		}

		if (fielderId != -1) {
			return allFielders.get(fielderId);
		}
		return null;

	}

	/**
	 * Sets state 0 on every fielder that is not one of the given ones, matched by reference. A
	 * null or empty argument resets all fielders.
	 */
	public void resetOtherFielders(Fielder... fielders) {
		for (Fielder fielder : allFielders) {
			boolean reset = true;
			if (fielders != null) {
				for (int i = 0; i < fielders.length; i++) {
					if (fielder == fielders[i]) {
						reset = false;
					}
				}
			}
			if (reset) {
				fielder.setState(0);
			}
		}
	}

	/*
	 * Field position sets; index 0 is the keeper, index 1 the bowler
	 */

	public int[][][] positions = new int[][][] {
			{ { 2642, 1535 }, { 2579, 2050 }, { 2068, 656 }, { 1988, 1424 }, { 2408, 2180 }, { 3040, 1244 },
					{ 3216, 1284 }, { 3728, 1384 }, { 3368, 1704 }, { 3420, 2140 }, { 4416, 1888 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2056, 660 }, { 2008, 1420 }, { 1440, 2212 }, { 2416, 2180 }, { 3048, 1228 },
					{ 3728, 1392 }, { 3364, 1708 }, { 3908, 1752 }, { 3412, 2132 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2448, 1048 }, { 1988, 1416 }, { 2040, 1900 }, { 2036, 2688 }, { 2940, 1212 },
					{ 3644, 1260 }, { 3840, 1564 }, { 3700, 1888 }, { 3760, 2752 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2132, 1260 }, { 1964, 1692 }, { 2400, 2192 }, { 2948, 1204 }, { 3604, 620 },
					{ 3628, 1268 }, { 3788, 1576 }, { 3700, 1896 }, { 3740, 2772 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 1428, 1092 }, { 1964, 1684 }, { 2400, 2180 }, { 3216, 1280 }, { 3732, 1372 },
					{ 3360, 1688 }, { 3772, 1720 }, { 4540, 1604 }, { 3460, 2180 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 1992, 544 }, { 2004, 1432 }, { 2040, 1900 }, { 2044, 2680 }, { 3684, 684 },
					{ 3732, 1388 }, { 3780, 1852 }, { 4368, 2220 }, { 3700, 2708 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2036, 620 }, { 1288, 1376 }, { 2040, 1884 }, { 2004, 2744 }, { 3328, 1044 },
					{ 3768, 1568 }, { 4428, 1332 }, { 4292, 2200 }, { 3412, 2136 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 1420, 1088 }, { 2456, 1048 }, { 1416, 2200 }, { 2404, 2168 }, { 3200, 1272 },
					{ 3772, 1568 }, { 4420, 1324 }, { 3704, 1912 }, { 3672, 2684 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 1288, 1372 }, { 2040, 1888 }, { 2460, 1048 }, { 2008, 2748 }, { 3060, 1240 },
					{ 3660, 1252 }, { 4500, 1608 }, { 3720, 1896 }, { 3664, 2664 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2048, 660 }, { 1292, 1368 }, { 1440, 2208 }, { 2028, 2708 }, { 2836, 1320 },
					{ 3332, 1048 }, { 3740, 1372 }, { 3800, 1744 }, { 3428, 2164 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2452, 1036 }, { 1982, 1420 }, { 1256, 1880 }, { 2040, 2680 }, { 3324, 1056 },
					{ 3640, 1272 }, { 3764, 1572 }, { 3412, 2140 }, { 4416, 1888 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2452, 1044 }, { 1996, 1416 }, { 1268, 1876 }, { 2412, 2168 }, { 3680, 684 },
					{ 3632, 1260 }, { 3760, 1564 }, { 3692, 1880 }, { 3664, 2648 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2112, 1252 }, { 1972, 1680 }, { 1440, 2204 }, { 2412, 2176 }, { 3200, 1280 },
					{ 3416, 2140 }, { 3752, 1720 }, { 4388, 1344 }, { 4280, 2184 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2116, 1256 }, { 1972, 1684 }, { 2040, 2664 }, { 3048, 1248 }, { 3360, 1696 },
					{ 3412, 2132 }, { 3636, 1260 }, { 4396, 1340 }, { 4284, 2180 } },
			{ { 2642, 1535 }, { 2579, 2050 }, { 2004, 1424 }, { 2448, 1048 }, { 2408, 2172 }, { 2964, 1328 }, { 3320, 1056 },
					{ 3692, 1876 }, { 3664, 2648 }, { 4388, 1336 }, { 4416, 1896 } } };

	/**
	 * Holds one entry per position set (15 in all), compared in reset with the striker's
	 * getHand(). When the two differ, that set is mirrored about the map center. Only index 9
	 * holds 0.
	 */
	public int[] fieldDirection = { 1,1,1,1,1,1,1,1,1,0,1,1,1,1,1 };


	/**
	 * Index equals fielder id, because load adds fielders in id order. Index 0 is the keeper and
	 * index 1 the bowler, as getKeeper and getBolwer assume.
	 */
	public ArrayList<Fielder> allFielders = new ArrayList<Fielder>();

	public ArrayList<Fielder> getAllFielders() {
		return allFielders;
	}

	/**
	 * Created lazily by getInstance.
	 */
	static FielderManager instance;

	/**
	 * Output of calculateGroundedBallTiming. Each call overwrites it, and calculateTimeForFielder
	 * reads it immediately after the call.
	 */
	double fielderTime;

	/**
	 * Interception point from calculateGroundedBallTiming, overwritten by each call together with
	 * fielderTime.
	 */
	double filderTargetX;
	
	double filderTargetY;
	/**
	 * Published interception of the winning in-ground candidate. The out-of-ground fallback path
	 * leaves these unchanged.
	 */
	public static double finalTargetX = 0;
	public static double finalTargetY = 0;
	public static double finalMinimumTime = 0;
	/**
	 * Both flags are cleared by reset whenever the field is re-placed.
	 */
	public static boolean hasFilederThrewTheBall = false;
	public static boolean hasKeeparCollectedTheBall = false;

	/**
	 * Pool of 25 segments created once by getInstance and overwritten in place by each
	 * calculatePositions. Its size caps how many bounces are simulated.
	 */
	ArrayList<BallPosition> ballPositions = new ArrayList<BallPosition>();

	GTantra filedersGT;

	/**
	 * Set by load. Used as the ground ellipse center and as the origin for the mini map and
	 * play-mode conversions.
	 */
	int mapCenterX, mapCenterY;
	int keeparPositionX, keeparPositionY;
	/**
	 * Scaled ground distance from the ball's shadow start along ballAngle, summed over segments.
	 * It restarts at 0 in each calculatePositions call.
	 */
	double totalDistance = 0;

	/**
	 * Direction of the initial horizontal velocity, in degrees. Every segment end point is
	 * projected along this one angle.
	 */
	double ballAngle = 0;
	ArrayList<Point> debugPoints = new ArrayList<Point>();

	/**
	 * Reused candidate holders, reset at the start of each calculateTimeForFielder call. A time of
	 * -1 marks an empty holder.
	 */
	private FielderResult finalResult = new FielderResult();
	private FielderResult outsideFielderResult = new FielderResult();
	private FielderResult secondBest = new FielderResult();

	/**
	 * Finds when and where a fielder meets a ball rolling in a straight line and slowing at
	 * constant deceleration a, so the ball has gone s(t) = v·t − a·t²/2 after t. With D as the
	 * fielder's distance and theta as the angle between the ball's heading and the fielder's
	 * bearing, meeting needs s² − 2·D·s·cosθ + D² = (speed·t)². Expanding gives the quartic below.
	 * The result is left in fielderTime, filderTargetX and filderTargetY.
	 */
	private void calculateGroundedBallTiming(Fielder fielderM, BallPosition ballPosition) {
		// region Constants And Variable declarations
		double fielderPosX = fielderM.getX();
		double fielderPosY = fielderM.getY();
		double ballPosX = ballPosition.getX();
		double ballPosY = ballPosition.getY();
		final double deacceleration = GameConstants.GROUND_DECELERATION;
		double ballVelX = ballPosition.getVelx();
		double ballVelY = ballPosition.getVely();
		double ballVel = Math.sqrt((ballPosition.getVelx() * ballPosition.getVelx()) + (ballPosition.getVely() * ballPosition.getVely()));
		final double ballAcceleration = deacceleration;

		double ballAngle = Math.atan2(ballVelY, ballVelX);// in radian
		double fielderAngle = Math.atan2((double) fielderPosY - ballPosY, (double) fielderPosX - ballPosX); // in
																											// radian

		double theta = ballAngle - fielderAngle;// in radian
		double distanceToFielder = FielderManager.getDistance(fielderPosX, fielderPosY, ballPosX, ballPosY);

		// endregion

		// region solving quartic equation
		double a = ballAcceleration * ballAcceleration / 4;
		// The coefficients come from expanding s² = v²t² − a·v·t³ + a²t⁴/4 and −2·D·s·cosθ =
		// −2·D·v·cosθ·t + D·a·cosθ·t².
		double b = -ballAcceleration * ballVel;
		double c = ballVel * ballVel + ballAcceleration * distanceToFielder * Math.cos(theta) - fielderM.getSpeed() * fielderM.getSpeed();
		double d = -2 * distanceToFielder * Math.cos(theta) * ballVel;
		double e = distanceToFielder * distanceToFielder;
		// Roots are scanned in the order Solvers returns them.
		double[] t = Solvers.solveQuartic(a, b, c, d, e);
		double finalT = -1;

		// Time until the ball stops. For example, v = 100 and deceleration 20 give 5, and a
		// stopping distance of 100·5 − 20·25/2 = 250.
		double totalTimeOfBall = ballVel / deacceleration;

		// endregion

		for (int tIndex = 0; t != null && tIndex < t.length; tIndex++) {
			double tCheck = t[tIndex];
			// Accepts the first root that is positive and not later than the stopping time,
			// because a root after the ball has stopped does not describe the rolling path.
			if (tCheck > 0 && totalTimeOfBall >= tCheck) {
				// finalT is still -1 here, so the targets written in this block are replaced by
				// the else branch below, which uses the accepted root.
				double maxLengthOfBall = (ballVel * finalT) - (deacceleration * finalT * finalT / 2);
				double tx = ballPosX + Math.cos(ballAngle) * maxLengthOfBall;
				double ty = ballPosY + Math.sin(ballAngle) * maxLengthOfBall;

				filderTargetX = tx;
				filderTargetY = ty;
				finalT = tCheck;
				break;
			}
		}
		// No usable root means the fielder cannot meet the ball while it rolls. The target becomes
		// the stopping point, and the time is the plain running time to it.
		if (finalT == -1) {

			double maxLengthOfBall = (ballVel * totalTimeOfBall - (deacceleration * totalTimeOfBall * totalTimeOfBall / 2));

			filderTargetX = ballPosX + Math.cos(ballAngle) * maxLengthOfBall;
			filderTargetY = ballPosY + Math.sin(ballAngle) * maxLengthOfBall;
			distanceToFielder = FielderManager.getDistance(fielderPosX, fielderPosY, filderTargetX, filderTargetY);
			finalT = distanceToFielder / fielderM.getSpeed();
		} else {

			// Ball distance covered at the accepted meeting time, laid along the ball's heading
			// from its segment start.
			double maxLengthOfBall = (ballVel * finalT) - (deacceleration * finalT * finalT / 2);

			filderTargetX = ballPosX + Math.cos(ballAngle) * maxLengthOfBall;
			filderTargetY = ballPosY + Math.sin(ballAngle) * maxLengthOfBall;

		}

		fielderTime = finalT;

	}

	/**
	 * Euclidean distance; for example, (0,0) to (3,4) gives 5.
	 */
	public static double getDistance(double x1, double y1, double x2, double y2) {
		return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	/**
	 * Running time to a fixed point: straight-line distance divided by fielder speed. Under Java
	 * double rules, a speed of 0 gives Infinity, or NaN when the distance is also 0.
	 */
	private double getFilderReachTimeStatic(Fielder fielder, double ballPosX, double ballPosY) {

		double fielderPosX = fielder.getX();
		double fielderPosY = fielder.getY();

		double dx = ballPosX - fielderPosX;
		double dy = ballPosY - fielderPosY;

		double distance = Math.sqrt(dx * dx + dy * dy);

		double t = distance / fielder.getSpeed();

		return t;
	}

	/**
	 * Time for a fielder to meet a ball moving at constant velocity with no deceleration. The gap
	 * squared is D² + v²t² − 2·D·v·t·cosθ, and setting it equal to (speed·t)² gives (v² −
	 * speed²)t² − 2·D·v·cosθ·t + D² = 0. For example, with D = 30, v = 10, speed 5 and θ = 0, the
	 * roots are 6 and 2, so 2 is chosen: the ball covers 20 and the fielder 10.
	 */
	private double getFilderReachTimeMoving(Fielder filder, double ballPosX, double ballPosY, double ballVelX, double ballVelY) {
		double fielderPosX = filder.getX();
		double fielderPosY = filder.getY();

		double ballVel = Math.sqrt(ballVelX * ballVelX + ballVelY * ballVelY);

		double ballAngle = Math.atan2(ballVelY, ballVelX);// in radian
		double fielderAngle = Math.atan2((double) fielderPosY - ballPosY, (double) fielderPosX - ballPosX); // in
																											// radian

		double theta = ballAngle - fielderAngle;// in radian

		double distance = getDistance(fielderPosX, fielderPosY, ballPosX, ballPosY);

		double a = ballVel * ballVel - (filder.getSpeed() * filder.getSpeed());
		double b = -2 * distance * ballVel * Math.cos(theta);
		double c = distance * distance;
		
		// A negative discriminant makes Math.sqrt return NaN, so both answers are NaN and fail the
		// > 0 tests below.
		double answer1 = ( -b + Math.sqrt( Math.pow(b, 2) - 4*a*c ) )/(2*a);
		double answer2 = ( -b - Math.sqrt( Math.pow(b, 2) - 4*a*c ) )/(2*a);
		double answare = -1;
		// Keeps the smaller positive root, which is the earliest meeting.
		if(answer1 > 0){
			answare = answer1;
		}
		if(answer2 > 0){
			if(answer1 > 0){
				answare = Math.min(answare, answer2);
			} else {
				answare = answer2;
			}
			
		}
		// no positive root: the fielder cannot reach the moving ball
		double tCheck = answare;

		// Written as !(t > 0) so that both -1 and NaN map to Double.MAX_VALUE, which then loses
		// every time comparison.
		if (!(tCheck > 0)) {
			tCheck = Double.MAX_VALUE;
		}
		return tCheck;
	}

	/**
	 * Walks the ball segments for each non-keeper fielder and keeps the fastest reachable
	 * interception. Aerial segments, and every segment once a catch is chosen, use the running
	 * time to the segment's end point. A rolling segment uses the quartic, and any other segment
	 * uses the constant-velocity quadratic from its start. If the current best is the bowler and
	 * its target is farther than BALL_PRESPECTIVE_HEIGHT from the bowler, any other fielder's
	 * candidate replaces it.
	 */
	private void calculateTimeForFielder(ArrayList<BallPosition> positions, WorldOfCricketBall b, int keeparPositionX, int keeparPositionY) {
		finalResult.reset();
		outsideFielderResult.reset();
		secondBest.reset();

		for (Fielder fielder : allFielders) {

			// The keeper is skipped here and always sent to the keeper position after the loop.
			if (fielder.getId() == 0) {// this is a Keeper
				continue;
			}

			for (BallPosition ballPosition : positions) {
				// calculate the time required by every fielder if ball was
				// static or moving


				if (!isBallPositionWithinGround(ballPosition.getX(), ballPosition.getY())) {
					// Stops this fielder's scan at the first segment whose start lies outside the
					// ground ellipse, so later segments are not considered.
					break;
				}

				// Once a catch is chosen, the goForCatch test routes every later segment here. The
				// rolling and moving-ball branches therefore cannot replace a catch.
				if (ballPosition.getMaxHeight() >= fielder.getHeight() || finalResult.goForCatch) {
					double reachTime = getFilderReachTimeStatic(fielder, ballPosition.getEndX(), ballPosition.getEndY());
					// The fielder must arrive before the segment ends, and the landing point must
					// be inside the ground.
					if (reachTime < ballPosition.getEndTime() && isBallPositionWithinGround(ballPosition.getEndX(), ballPosition.getEndY())) {
						if (ballPosition.isCatchable()) {
							// The first catchable candidate beats any ground candidate. Later
							// catches replace it only if they are faster, if the current catcher
							// is the bowler far from its target, or if no time is set yet.
							if ((finalResult.goForCatch && (reachTime < finalResult.time
									|| (finalResult.finalFielder == getBolwer() && (GameConstants.BALL_PRESPECTIVE_HEIGHT < getDistance(finalResult.resultX, finalResult.resultY, finalResult.finalFielder.getX(),
											finalResult.finalFielder.getY())))
									|| finalResult.time == -1))
									|| !finalResult.goForCatch) {
								finalResult.goForCatch = true;
								finalResult.time = reachTime;
								finalResult.finalFielder = fielder;
								finalResult.resultX = ballPosition.getEndX();
								finalResult.resultY = ballPosition.getEndY();
							}
						} else {
							// A non-catchable aerial landing counts only while no catch has been
							// chosen.
							if (!finalResult.goForCatch && (finalResult.time > reachTime || (finalResult.time == -1))) {
								finalResult.time = reachTime;
								finalResult.finalFielder = fielder;
								finalResult.resultX = ballPosition.getEndX();
								finalResult.resultY = ballPosition.getEndY();
							}
						}


					}else{
						// Fallback used only while no in-ground winner exists and the landing is
						// beyond the ground. It records whoever reaches that point fastest.
						if (finalResult.finalFielder==null && !isBallPositionWithinGround(ballPosition.getEndX(), ballPosition.getEndY())) {
							if (outsideFielderResult.time > reachTime || outsideFielderResult.time == -1) {
								outsideFielderResult.time = reachTime;
								outsideFielderResult.finalFielder = fielder;
								outsideFielderResult.resultX = ballPosition.getEndX();
								outsideFielderResult.resultY = ballPosition.getEndY();
							}
						} 
					}
				} else if (ballPosition.getType() == 1) {
					// ball is rolling on the ground and slowing down
					calculateGroundedBallTiming(fielder, ballPosition);

					// The rolling interception counts for the main result only when its point lies
					// inside the ground ellipse.
					if (isBallPositionWithinGround(filderTargetX, filderTargetY)) {
						if ((finalResult.time > fielderTime)
								|| ((finalResult.finalFielder == getBolwer()) && (GameConstants.BALL_PRESPECTIVE_HEIGHT < getDistance(finalResult.resultX, finalResult.resultY, finalResult.finalFielder.getX(),
										finalResult.finalFielder.getY())))
								|| (finalResult.time == -1)) {
							finalResult.time = fielderTime;
							finalResult.finalFielder = fielder;
							finalResult.resultX = filderTargetX;
							finalResult.resultY = filderTargetY;
						} else {

							// Tracks the fastest fielder that did not take the lead at this
							// comparison, to be sent as backup.
							if ((secondBest.time == -1) || (secondBest.time > fielderTime)) {
								if (fielder != finalResult.finalFielder) {
									secondBest.time = fielderTime;
									secondBest.finalFielder = fielder;
									secondBest.resultX = filderTargetX;
									secondBest.resultY = filderTargetY;
								}
							}
						}
					} else {
						if (outsideFielderResult.time > fielderTime || outsideFielderResult.time == -1) {
							outsideFielderResult.time = fielderTime;
							outsideFielderResult.finalFielder = fielder;
							outsideFielderResult.resultX = filderTargetX;
							outsideFielderResult.resultY = filderTargetY;
						}
					}
				} else {

					double reachTime = getFilderReachTimeMoving(fielder, ballPosition.getX(), ballPosition.getY(), ballPosition.getVelx(), ballPosition.getVely());

					// Interception point from projecting the segment's start along its velocity
					// for the computed time.
					double checkX = ballPosition.getX() + ballPosition.getVelx() * reachTime;
					double checkY = ballPosition.getY() + ballPosition.getVely() * reachTime;

					if (isBallPositionWithinGround(checkX, checkY)) {
						// Besides winning on time, the meeting must happen before this segment
						// ends.
						if (((finalResult.time > reachTime) //
								|| ((finalResult.finalFielder == getBolwer()) && (GameConstants.BALL_PRESPECTIVE_HEIGHT < getDistance(finalResult.resultX, finalResult.resultY, finalResult.finalFielder.getX(),
										finalResult.finalFielder.getY()))) //
								|| (finalResult.time == -1)) && (ballPosition.getEndTime() > reachTime)
								) {
							finalResult.time = reachTime;
							finalResult.finalFielder = fielder;

							finalResult.resultX = ballPosition.getX() + ballPosition.getVelx() * reachTime;
							finalResult.resultY = ballPosition.getY() + ballPosition.getVely() * reachTime;
						} else {

							if ((secondBest.time == -1) || (secondBest.time > reachTime)) {
								if (fielder != finalResult.finalFielder) {
									secondBest.time = reachTime;
									secondBest.finalFielder = fielder;
									secondBest.resultX = ballPosition.getX() + ballPosition.getVelx() * reachTime;
									secondBest.resultY = ballPosition.getY() + ballPosition.getVely() * reachTime;
								}

							}

						}
					} else {
						if (finalResult.finalFielder==null && !isBallPositionWithinGround(ballPosition.getEndX(), ballPosition.getEndY())) {
							if (outsideFielderResult.time > reachTime || outsideFielderResult.time == -1) {
								outsideFielderResult.time = reachTime;
								outsideFielderResult.finalFielder = fielder;
								outsideFielderResult.resultX = ballPosition.getX() + ballPosition.getVelx() * reachTime;
								outsideFielderResult.resultY = ballPosition.getY() + ballPosition.getVely() * reachTime;
							}
						} 
					}

				}
				// A rolling segment is always the last one simulated, so the scan ends there.
				if (ballPosition.getType() == 1) {
					break;
				}
			}

		}

		// calculating for keepar
		getKeeper().setTargetX( keeparPositionX);
		getKeeper().setTargetY( keeparPositionY);
		// The keeper always goes to the given keeper position in state 9, whatever the chase
		// result.
		getKeeper().resetKeepar();
		getKeeper().setState(9);
		getKeeper().init(b);
		

		// The winner gets state 1 for a catch or state 2 for a chase, and the static final targets
		// are published for other classes.
		if ((finalResult.time != -1) && (finalResult.finalFielder != null)) {
			if (finalResult.goForCatch) {
				finalResult.finalFielder.setState(1);
			} else {
				finalResult.finalFielder.setState(2);
			}
			finalMinimumTime = finalResult.time;
			finalTargetX = finalResult.resultX;
			finalTargetY = finalResult.resultY;
			finalResult.finalFielder.setTargetX(finalResult.resultX);
			finalResult.finalFielder.setTargetY(finalResult.resultY);
			finalResult.finalFielder.init(b);
		} else if ((outsideFielderResult.time != -1)) {
			outsideFielderResult.finalFielder.setState(2);
			outsideFielderResult.finalFielder.setTargetX(outsideFielderResult.resultX);
			outsideFielderResult.finalFielder.setTargetY(outsideFielderResult.resultY);
			outsideFielderResult.finalFielder.init(b);
			
		}
		// The backup chaser runs toward its own interception point unless it is also the winner.
		if ((secondBest.time != -1) && (secondBest.finalFielder != finalResult.finalFielder)) {
			secondBest.finalFielder.setState(2);
			secondBest.finalFielder.setTargetX(secondBest.resultX);
			secondBest.finalFielder.setTargetY(secondBest.resultY);
			secondBest.finalFielder.init(b);
		}

	}

	/**
	 * Candidate holder for calculateTimeForFielder. A time of -1 means no candidate yet, and
	 * goForCatch marks a catch.
	 */
	class FielderResult {
		boolean goForCatch = false;

		double time = -1;
		Fielder finalFielder = null;
		double resultX = 0;
		double resultY = 0;

		private void reset() {
			goForCatch = false;

			time = -1;
			finalFielder = null;
			resultX = 0;
			resultY = 0;

		}
	}

	/**
	 * Ellipse test: (dx/rx)² + (dy/ry)² ≤ 1, with the boundary counted as inside. For example, rx
	 * = 1000, ry = 800, dx = 600 and dy = 640 give 0.36 + 0.64 = 1.0, which is inside.
	 */
	public boolean isBallPositionWithinGround(double ballPosX, double ballPosY) {
		final double _xRadius = GameConstants.MAP_ELIPSE_WIDTH;
		final double _yRadius = GameConstants.MAP_ELIPSE_HEIGHT;

		double dx = ballPosX - mapCenterX;
		double dy = ballPosY - mapCenterY;

		return (((dx * dx) / (_xRadius * _xRadius)) + ((dy * dy) / (_yRadius * _yRadius)) <= 1.0);
	}

	/**
	 * A moving ball is tested against an ellipse at 99% of the radii. A stopped ball is tested
	 * against the full ellipse.
	 */
	public boolean isBallPositionWithinGroundFielder(double ballPosX, double ballPosY, boolean isStopped) {

		double _xRadius = GameConstants.MAP_ELIPSE_WIDTH * .99f;
		double _yRadius = GameConstants.MAP_ELIPSE_HEIGHT * .99f;

		if (isStopped) {
			_xRadius = GameConstants.MAP_ELIPSE_WIDTH;
			_yRadius = GameConstants.MAP_ELIPSE_HEIGHT;
		}

		double dx = ballPosX - mapCenterX;
		double dy = ballPosY - mapCenterY;

		return (((dx * dx) / (_xRadius * _xRadius)) + ((dy * dy) / (_yRadius * _yRadius)) <= 1.0);
	}

	/**
	 * Apex height under g = 9.8: t = vz/g and h = vz·t − g·t²/2. For example, vz = 19.6 gives t =
	 * 2 and h = 39.2 − 19.6 = 19.6 above currentZ.
	 */
	public double calculateMaxHeight(double currentVel_z, double currentZ) {
		double t = (currentVel_z / 9.8f);

		double h = (currentVel_z * t) - (9.8f * t * t / 2);
		return currentZ + h;
	}

	public int getKeeparPositionX() {
		return keeparPositionX;
	}

	public int getKeeparPositionY() {
		return keeparPositionY;
	}

	/**
	 * Each loop pass simulates one flight between bounces. Horizontal position advances by
	 * velocity·time, and each ground contact reverses vertical speed scaled by reductionZ and
	 * scales horizontal speed by reduction. When the rebound is below 9.8, the next pass writes a
	 * single rolling segment and stops. The loop also stops when horizontal speed falls below 9.8.
	 */
	public void calculatePositions(final WorldOfCricketBall ball, int fps, int keeparPositionX, int keeparPositionY) {
		this.keeparPositionX = keeparPositionX;
		this.keeparPositionY = keeparPositionY;
		double ballPositionX = ball.getX();
		double ballPositionY = ball.getY();

		// Segment end points are measured from the shadow position along ballAngle.
		double ballInitialPosX = ball.getShadowX();
		double ballInitialPosY = ball.getShadowY();

		double ballPositionZ = ball.getZ();

		double ballVelX = ball.getVel_x();
		double ballVelY = ball.getVel_y();
		double ballVelZ = ball.getVel_z();
		double reductionZ = ball.getReductionZ();
		float reduction = ball.getReduction();
		double totalTimeCheck = 0;
		boolean catchable = ball.isCatchable();
		boolean grounded;
		ballAngle = Math.toDegrees(Math.atan2(ballVelY, ballVelX));

		totalDistance = 0;
		grounded = false;
		// Stays at the pool size when the loop ends on the rolling segment. Any entries after that
		// segment are not reached, because the fielder scan stops at the first rolling segment.
		int filledCount = ballPositions.size();
		for (int index = 0; index < ballPositions.size(); index++) {
			BallPosition ballPosition = ballPositions.get(index);
			double time = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(ballPositionZ, ballVelZ);

			// Cast to int before scaling, so the fractional part of the apex is dropped.
			int maxHeight = (int) calculateMaxHeight(ballVelZ, ballPositionZ);

			ballPosition.setX(ball.getScaleValueFromCenterX(ballPositionX));
			ballPosition.setY(ball.getScaleValueFromCenterY(ballPositionY));
			ballPosition.setZ(ball.getScaledZ(ballPositionZ));

			ballPosition.setVelx(ball.scaleValue(ballVelX));
			ballPosition.setVely(ball.scaleValue(ballVelY));
			ballPosition.setVelz(ballVelZ);

			ballPosition.setMaxHeight(ball.getScaledZ(maxHeight));

			ballPosition.setThetaRadian(Math.atan2(ballVelY, ballVelX));

			double xDiff = ballVelX * time;
			double yDiff = ballVelY * time;

			ballVelZ = (ballVelZ - (9.8f * time));
			ballPositionZ += ballVelZ * time;

			double distanceTraveled;
			double dist = Math.sqrt((ballVelX * ballVelX) + (ballVelY * ballVelY));
			// Rolling distance is v²/(2a). For example, dist = 40 with deceleration 10 gives a
			// time of 4 and 160 − 80 = 80, which is then scaled by getScale()/100.
			if (grounded) {
				// A rolling ball is never catchable.
				catchable = false;
				double groundedTime = dist / GameConstants.GROUND_DECELERATION;
				ball.convertTime(groundedTime);
				double firstPart = dist * groundedTime;
				double secondPart = (GameConstants.GROUND_DECELERATION * groundedTime * groundedTime / 2);
				distanceTraveled = firstPart - secondPart;
				distanceTraveled = ball.getScale() * distanceTraveled / 100;

				ballPosition.setDistance(distanceTraveled);
				totalDistance += distanceTraveled;
				double endPositionX = ballInitialPosX;
				double endPositionY = ballInitialPosY;

				endPositionX += totalDistance * Math.cos(Math.toRadians(ballAngle));
				endPositionY += totalDistance * Math.sin(Math.toRadians(ballAngle));

				ballPosition.setEndX(endPositionX);
				ballPosition.setEndY(endPositionY);

				ballPosition.setType(1);// grounded
				ballPosition.setStartTime(totalTimeCheck);
				ballPosition.setMaxHeight(0);
				totalTimeCheck += groundedTime;
				ballPosition.setEndTime(totalTimeCheck);
				ballPosition.setCatchable(catchable);
				break;
			} else {

				// The flight distance is truncated to an int before scaling.
				distanceTraveled = (int) Math.sqrt((xDiff * xDiff) + (yDiff * yDiff));

				ballPositionX += ballVelX * time;
				ballPositionY += ballVelY * time;

				distanceTraveled = ball.getScale() * distanceTraveled / 100;

			}
			totalDistance += distanceTraveled;
			ballPosition.setCatchable(catchable);

			// After the first ground contact nothing is catchable. For example, vz = −30 with
			// reductionZ 0.5 rebounds at 15, which is at least 9.8 and so leads to another flight.
			if (ballPositionZ <= 0) {
				catchable = false;
				ballVelZ = -ballVelZ * reductionZ;
				ballVelY *= reduction;
				ballVelX *= reduction;
				ballPositionZ = 0;

				if (Math.abs(ballVelZ) < 9.8f) {
					grounded = true;
				}

			}
			double endPositionX = ballInitialPosX;
			double endPositionY = ballInitialPosY;

			endPositionX += totalDistance * Math.cos(Math.toRadians(ballAngle));
			endPositionY += totalDistance * Math.sin(Math.toRadians(ballAngle));

			ballPosition.setEndX(endPositionX);
			ballPosition.setEndY(endPositionY);

			ballPosition.setType(0);// pitching
			ballPosition.setStartTime(totalTimeCheck);
			totalTimeCheck += time;
			ballPosition.setEndTime(totalTimeCheck);
			ballPosition.setDistance(distanceTraveled);

			// dist is the horizontal speed before this pass's bounce reduction. Below 9.8 the ball
			// counts as stopped, and the filled count ends at this segment.
			if (dist < 9.8f) {
				filledCount = index + 1;
				break;
			}
		}
		// The fielder choice must run after every segment is filled, since it walks all the
		// filled segments.
		calculateTimeForFielder(new ArrayList<BallPosition>(ballPositions.subList(0, filledCount)), ball, keeparPositionX, keeparPositionY);

	}

	/**
	 * Creates the instance on first call and fills the 25-segment pool once.
	 */
	public static FielderManager getInstance() {
		if (instance == null) {
			instance = new FielderManager();
			for (int i = 0; i < 25; i++) {
				instance.ballPositions.add(new BallPosition());
			}
		}
		return instance;
	}

	/**
	 * Rescales every stored coordinate in place with Util.getScaleValue, passing heightRatio for
	 * both axes. Placement changes only when load or reset next reads the table.
	 */
	public void port(int widthRatio, int heightRatio) {
		for (int i = 0; i < positions.length; i++) {
			for (int j = 0; j < positions[i].length; j++) {
				positions[i][j][0] = Util.getScaleValue(positions[i][j][0], heightRatio);
				positions[i][j][1] = Util.getScaleValue(positions[i][j][1], heightRatio);
			}
		}
	}

	/**
	 * Scratch list reused by both paint methods and cleared after each use, so it holds nothing
	 * between frames.
	 */
	ArrayList<Fielder> fieldersToPaint = new ArrayList<Fielder>();

	/**
	 * Skips the keeper and bowler. The umpire is drawn once, just before the first fielder in
	 * sorted order whose Y exceeds UMPIRE_Y. If no fielder is past that line, this method does not
	 * draw the umpire.
	 */
	public void paintFieldersInPlayMode(Canvas c, Paint p, Batsman batsman, WorldOfCricketBall b) {
		p.setAlpha(255);
		fieldersToPaint.addAll(allFielders);
		Collections.sort(fieldersToPaint);
		boolean isUmirePainted = false;
		for (Fielder fielder : fieldersToPaint) {
			if (fielder.getId() == 0 || (fielder.getId() == 1)) {
				// keeper and bowler are not painted here
				continue;
			}
			if (fielder.getY() > GameConstants.UMPIRE_Y) {
				if (!isUmirePainted) {
					isUmirePainted = true;
					Umpire.getInstance().paintUmpire(c, p, -1, -1);
				}

				fielder.paintInPlayMode(c, p, convertXCoordinateToPlayMode(fielder.getX()), convertYCoordinateToPlayMode(fielder.getY()), batsman.getIntialX(), batsman.getInitialY(), b);
			} else {
				fielder.paintInPlayMode(c, p, convertXCoordinateToPlayMode(fielder.getX()), convertYCoordinateToPlayMode(fielder.getY()), batsman.getIntialX(), batsman.getInitialY(), b);
			}
		}
		fieldersToPaint.clear();

	}

	/**
	 * Scales the offset from the map center by (200 − ZOOM_VALUE_OF_FIELD)/100 around the screen
	 * center. For example, a zoom value of 50 gives a factor of 1.5, so a fielder 100 right of the
	 * map center appears 150 pixels right of the screen center.
	 */
	private int convertXCoordinateToPlayMode(double cx) {
		double diff = cx - mapCenterX;
		double zoomVal = 200.0 - GameConstants.ZOOM_VALUE_OF_FIELD;
		diff = diff * zoomVal;
		diff = (diff / 100);
		return (int) (diff + (Constants.SCREEN_WIDTH / 2));
	}

	private int convertYCoordinateToPlayMode(double cy) {
		double diff = cy - mapCenterY;
		double zoomVal = 200.0 - GameConstants.ZOOM_VALUE_OF_FIELD;
		diff = diff * zoomVal;
		diff = (diff / 100);
		return (int) (diff + (Constants.SCREEN_HEIGHT / 2));
	}

	public void updateFielder() {
		for (Fielder fielder : allFielders) {
			fielder.update();
		}
	}

	/**
	 * Unlike play mode, this also draws the keeper and bowler, each offset by the map offset.
	 */
	public void paintFielders(Canvas c, Paint p, int mapOffsetX, int mapOffsetY) {
		p.setAlpha(255);
		fieldersToPaint.addAll(allFielders);
		boolean isUmirePainted = false;
		Collections.sort(fieldersToPaint);
		for (Fielder fielder : fieldersToPaint) {
			if (fielder.getY() > GameConstants.UMPIRE_Y) {
				if (!isUmirePainted) {
					isUmirePainted = true;
					Umpire.getInstance().paintUmpire(c, p, mapOffsetX, mapOffsetY);
				}

				fielder.paint(c, p, mapOffsetX, mapOffsetY);
			} else {
				fielder.paint(c, p, mapOffsetX, mapOffsetY);
			}
		}
		fieldersToPaint.clear();

	}

	public void paintMiniFielders(Canvas c, Paint p, int sx, int sy, int radius, WorldOfCricketBall ball) {
		paintMiniFielders(c, p, sx, sy, radius, ball, false);
	}

	/**
	 * Maps each fielder's offset from the map center so that the ellipse radii become radius,
	 * inside a dial box whose top-left is (sx, sy). For example, an ellipse width of 1000, a
	 * radius of 50 and an x offset of 300 give 15, using integer division.
	 */
	public void paintMiniFielders(Canvas c, Paint p, int sx, int sy, int radius, WorldOfCricketBall ball, boolean callingFieldDial) {

		for (Fielder fielder : allFielders) {
			int x = (int) fielder.getX() - mapCenterX;
			int y = (int) fielder.getY() - mapCenterY;
			x = (x * radius) / GameConstants.MAP_ELIPSE_WIDTH;
			y = (y * radius) / GameConstants.MAP_ELIPSE_HEIGHT;
			paintMiniFielder(c, p, sx + radius + x, sy + radius + y, fielder.getId());
		}

		// The ball dot is drawn only for a thrown ball, outside the field dial, in engine state 5,
		// and when the shadow is inside the ground.
		if (ball.isBalllThrown() && !callingFieldDial && (WorldOfCricketEngine.getInstance().getInternalState() == 5)) {
			int fieldersizeRadius = (int) GameConstants.MINI_FIELDER_SIZE;
			p.setColor(Color.WHITE);
			int x = (int) (ball.getShadowX() - mapCenterX);// shadow position
			int y = (int) (ball.getShadowY() - mapCenterY);
			x = (x * radius) / GameConstants.MAP_ELIPSE_WIDTH;
			y = (y * radius) / GameConstants.MAP_ELIPSE_HEIGHT;
			if (isBallPositionWithinGround(ball.getShadowX(), ball.getShadowY())) {
				GraphicsUtil.fillArc(c, sx + radius + x - fieldersizeRadius, sy + radius + y - fieldersizeRadius, fieldersizeRadius * (int) 2, fieldersizeRadius * (int) 2, 0, 360, p);
			}
		}

	}

	/**
	 * Draws a green filled circle; id does not affect the drawing.
	 */
	private void paintMiniFielder(Canvas c, Paint p, int sx, int sy, int id) {

		int fieldersizeRadius = (int) GameConstants.MINI_FIELDER_SIZE;
		p.setColor(Color.GREEN);
		GraphicsUtil.fillArc(c, sx - fieldersizeRadius, sy - fieldersizeRadius, fieldersizeRadius * (int) 2, fieldersizeRadius * (int) 2, 0, 360, p);

	}

	/**
	 * Index 0 is the keeper. ArrayList.get throws IndexOutOfBoundsException when load has not
	 * filled the list.
	 */
	public Fielder getKeeper() {
		return allFielders.get(0);
	}

	public Fielder getBolwer() {
		return allFielders.get(1);
	}

	/**
	 * Stores the map center and resets the position set to 0. It picks the opponent's palette when
	 * the user bats and the user's otherwise, or palette 16 in play-mode state 3. One Fielder per
	 * entry of set 0 is appended, with id equal to its index and its animation array filled from
	 * the loaded sprite sheet. The list is not cleared here, so unload must run before a second
	 * load.
	 */
	public void load(int mapCenterX, int mapCenterY, WorldOfCricketBall ball) {
		currentFielderPositionIndex = 0;
		int _mapCenterX = mapCenterX * 2;
		int _mapCenterY = mapCenterY * 2;

		this.mapCenterX = mapCenterX;
		this.mapCenterY = mapCenterY;
		Fielder fielder;
		double totalfielders = positions[currentFielderPositionIndex].length;
		GAnim[] fielderAnims;
		filedersGT = new GTantra();

		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			filedersGT.setCurrentPallete(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
		} else {
			filedersGT.setCurrentPallete(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
		}

		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			filedersGT.setCurrentPallete(16);
		}

		filedersGT.Load(GTantra.getFileByteDataInputStream("/filder_GG.GT", CricketGameActivity.getInstance()), true, "filder_GG");

		for (int i = 0; i < totalfielders; i++) {
			fielder = new Fielder(i, ball);

			fielder.set(positions[currentFielderPositionIndex][i][0] + additionShiftFielderX, positions[currentFielderPositionIndex][i][1] + additionShiftFielderY);
			fielderAnims = fielder.getAnims();
			for (int j = 0, length = fielderAnims.length; j < length; j++) {
				fielderAnims[j] = new GAnim(filedersGT, j);

			}
			allFielders.add(fielder);
		}
	}

	/**
	 * Offsets added to every stored position when fielders are placed.
	 */
	int additionShiftFielderX = 0;
	int additionShiftFielderY = 0;
	private int currentFielderPositionIndex = 0;

	/**
	 * Puts every fielder, including the keeper and bowler, in state 11.
	 */
	public void setAllFieldersCheerState() {
		for (Fielder fielder : allFielders) {
			fielder.setState(11);
		}
	}

	public void setAllWinAngles() {
		for (Fielder fielder : allFielders) {
			fielder.setAllWinAngles();
		}
	}

	public int getMapCenterX() {
		return mapCenterX;
	}

	public int getMapCenterY() {
		return mapCenterY;
	}

	/**
	 * Releases the sprite sheet and empties allFielders, making a later load start from an empty
	 * list.
	 */
	public void unload() {

		filedersGT.unload();
		allFielders.removeAll(allFielders);

	}

	/**
	 * Cycles through the 15 sets, so 14 wraps to 0, then re-places the fielders through reset.
	 */
	public void incrementFielderPositionIndex() {
		currentFielderPositionIndex++;
		if (currentFielderPositionIndex >= 15) {
			currentFielderPositionIndex = 0;
		}
		reset();
	}

	/**
	 * Cycles backwards, so 0 wraps to 14, then re-places the fielders through reset.
	 */
	public void decrementFielderPositionIndex() {
		currentFielderPositionIndex--;
		if (currentFielderPositionIndex < 0) {
			currentFielderPositionIndex = 15 - 1;
		}
		reset();
	}

	public int getCurrentFielderPositionIndex() {
		return currentFielderPositionIndex;
	}

	public void setCurrentFielderPositionIndex(int currentFielderPositionIndex) {
		this.currentFielderPositionIndex = currentFielderPositionIndex;
		// reset may force the index back to 0 during the first deliveries.
		reset();

	}

	/**
	 * Re-places fielders from the current set, forcing set 0 while FtueManager reports at most 3
	 * balls thrown. A mirrored set uses x' = 2·center − x, so with center 2560, 3040 becomes 2080
	 * and Y is unchanged. Each fielder then gets its angle from the stumps, its speed and a reset,
	 * and both static ball flags are cleared.
	 */
	public void reset() {

		if (FtueManager.getInstance().getBallsThrown() <= 3) {
			currentFielderPositionIndex = 0;
		}
		int stumpsPostionMapX = WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(GameConstants.STUMPS_X);
		int stumpsPostionMapY = WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(GameConstants.STUMPS_Y);
		// Reads allFielders by set index, so load must already have added at least one fielder per
		// entry of the set.
		for (int i = 0; i < positions[currentFielderPositionIndex].length; i++) {
			Fielder fielder = allFielders.get(i);

			if (fieldDirection[currentFielderPositionIndex] != WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getHand()) {
				// mirror the field around the map center for the other hand
				int _x = positions[currentFielderPositionIndex][i][0] + additionShiftFielderX;

				_x -= getMapCenterX();

				fielder.set(getMapCenterX() - _x, positions[currentFielderPositionIndex][i][1] + additionShiftFielderY);
			} else {

				fielder.set(positions[currentFielderPositionIndex][i][0] + additionShiftFielderX, positions[currentFielderPositionIndex][i][1] + additionShiftFielderY);
			}
			// Angle from the stumps to the fielder in degrees, truncated to int.
			fielder.setOrigionalAngle((int) Math.toDegrees(Math.atan2(fielder.getY() - stumpsPostionMapY, fielder.getX() - stumpsPostionMapX)));
			// FILEDER_SPEED is used only when the user bats on the hard setting. Every other case
			// gets FILEDER_HARD_SPEED.
			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && MatchSettingInformation.isHard()) {
				fielder.setSpeed(GameConstants.FILEDER_SPEED);
			} else {
				fielder.setSpeed(GameConstants.FILEDER_HARD_SPEED);
			}
			fielder.reset();

		}
		hasFilederThrewTheBall = false;
		hasKeeparCollectedTheBall = false;

	}

	/**
	 * Moves only the fielder at index 1.
	 */
	public void setBolwerPosition(int x, int y) {

		getBolwer().set(x, y);
	}

}
