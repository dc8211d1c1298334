package com.garlevel.worldofcricket.fielders;

/**
 * One segment of the predicted ball path: a flight from (x, y) or, with type 1, a grounded roll.
 * FielderManager fills it in calculatePositions and reads it when it times the fielders.
 */
public class BallPosition {

	private double x;
	private double y;
	private double z;
	private double velx;
	private double vely;
	private double velz;
	private double maxHeight;
	private double thetaRadian;
	private double distance;
	private double endX;
	private double endY;
	private double startTime;
	private double endTime;
	/**
	 * 0 is a flight that ends in a bounce, 1 a grounded roll.
	 */
	private int type;
	private boolean catchable;

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public double getVelx() {
		return velx;
	}

	public void setVelx(double velx) {
		this.velx = velx;
	}

	public double getVely() {
		return vely;
	}

	public void setVely(double vely) {
		this.vely = vely;
	}

	public void setVelz(double velz) {
		this.velz = velz;
	}

	public double getMaxHeight() {
		return maxHeight;
	}

	public void setMaxHeight(double maxHeight) {
		this.maxHeight = maxHeight;
	}

	public void setThetaRadian(double thetaRadian) {
		this.thetaRadian = thetaRadian;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public double getEndX() {
		return endX;
	}

	public void setEndX(double endX) {
		this.endX = endX;
	}

	public double getEndY() {
		return endY;
	}

	public void setEndY(double endY) {
		this.endY = endY;
	}

	public void setStartTime(double startTime) {
		this.startTime = startTime;
	}

	public double getEndTime() {
		return endTime;
	}

	public void setEndTime(double endTime) {
		this.endTime = endTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isCatchable() {
		return catchable;
	}

	public void setCatchable(boolean catchable) {
		this.catchable = catchable;
	}

}
