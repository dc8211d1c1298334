/*
 * Holds the fixed parameters of one kind of delivery: id, name, allowed grid cells, restitution,
 * bowler direction, vspeed, speed and swing per-ranges, and a chances value. All of them are set
 * once in the constructor and only read afterwards through getters.
 */
package com.garlevel.worldofcricket.bowler;

public class DeliveryType {

	
	int id;
	
	public int[] gridsAllowed;

	public float restitution;
	
	int bowlerDirection;
	
	double vspeed = 0;
	
	double minSpeedPer;
	
	double maxSpeedPer;
	
	int chances;
	
	String name;
	
	int swingPerMin;
	
	int swingPerMax;
	
	/**
	 * The argument order differs from the field order: name comes first and chances last. The int
	 * maxSpeedPer is widened into the double field.
	 */
	public DeliveryType(String name, int id, int[] gridsAllowed, float restitution, int bowlerDirection, double vspeed, double minSpeedPer, int maxSpeedPer, int swingPerMin , int swingPerMax, int chances) {
		this.id = id;
		this.gridsAllowed = gridsAllowed;
		this.restitution = restitution;
		this.bowlerDirection = bowlerDirection;
		this.vspeed = vspeed;
		this.minSpeedPer = minSpeedPer;
		this.maxSpeedPer = maxSpeedPer;
		this.chances = chances;
		this.name = name;
		this.swingPerMin = swingPerMin;
		this.swingPerMax = swingPerMax;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the stored array itself, so a caller's changes to it also change this type.
	 */
	public int[] getGridsAllowed() {
		return gridsAllowed;
	}

	public float getRestitution() {
		return restitution;
	}

	public int getBowlerDirection() {
		return bowlerDirection;
	}

	public double getVspeed() {
		return vspeed;
	}

	public int getChances() {
		return chances;
	}
	
	public double getMinSpeedPer() {
		return minSpeedPer;
	}
	
	public double getMaxSpeedPer() {
		return maxSpeedPer;
	}
	
	public int getSwingPerMin(){
		return swingPerMin;
	}
	
	public int getSwingPerMax(){
		return swingPerMax;
	}

}
