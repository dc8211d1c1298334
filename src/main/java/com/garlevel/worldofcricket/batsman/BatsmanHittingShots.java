package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.Constants;

/**
 * Holds one shot's animation, angle and force tables; the force arrays are converted in place by
 * port() during construction.
 */
public class BatsmanHittingShots {
	// =shotType
	int shotIndex;
	private int attackType;
	// =all animIndex
	private int[] animIndex;
	private int[] gridsAllowed;
	// Angluar angle for particular Shot.
	private int[] angularAngles;
	// Lofted angle for particaular shot.
	private int[] loftedAngles;
	// Collision frame indication
	private int[] collisionFrames;
	// Fource
	private int[] fource;
	// Z-Fource
	private int[] zfource;

	/** Ball velocity Factor. If this value is Defined then 
	 * fource will add to the ball velocity. 
	 * */
	private double ballVelocityFactor = 0;
 
	public BatsmanHittingShots(int shotIndex, int attackType, int[] animIndex, int[] collisionFrames, int[] gridsAllowed, int[] angulaAngles, int[] loftedAngles, int[] fource) {
		// zfource defaults to six zeros, so fource may have at most six entries here.
		this(shotIndex, attackType, animIndex, collisionFrames, gridsAllowed, angulaAngles, loftedAngles,  fource, new int[] { 0, 0, 0, 0, 0, 0 });
	}

	public void setGridDetails(ShotGridDetails gridDetails) {
		this.gridDetails = gridDetails;
	}

	private ShotGridDetails gridDetails = null;

	public BatsmanHittingShots(int shotIndex, int attackType, int[] animIndex, int[] collisionFrames, int[] gridsAllowed, int[] angulaAngles, int[] loftedAngles, int[] fource, int[] zfource) {
		this.shotIndex = shotIndex;
		this.attackType = attackType;
		this.animIndex = animIndex;
		this.gridsAllowed = gridsAllowed;
		this.angularAngles = angulaAngles;
		this.loftedAngles = loftedAngles;
		this.collisionFrames = collisionFrames;
		this.fource = fource;
		this.zfource = zfource;
		this.port();
	}
	
	/**
	 * Constructor will create object of Batsman hitting shot with 
	 * the ball velocity factor. Due to this factor the fource 
	 * will add to the ball velocity.
	 * 
	 * */
	public BatsmanHittingShots(int shotIndex, int attackType, int[] animIndex, int[] collisionFrames, int[] gridsAllowed, int[] angulaAngles, int[] loftedAngles, int[] fource, int[] zfource, double ballVelocityFactor) {
		this(shotIndex, attackType, animIndex, collisionFrames, gridsAllowed, angulaAngles, loftedAngles, fource, zfource);
		this.ballVelocityFactor = ballVelocityFactor;
	}

	/**
	 * Will return ball velocity factor.
	 */
	public double getBallVelocityFactor() {
		return this.ballVelocityFactor;
	}

	/**
	 * Converts fource and zfource in place with the physics y-scale; every call rescales the same
	 * arrays again, including arrays shared with other shots. zfource must be at least as long as
	 * fource, and a null fource skips both.
	 */
	public void port() {
		if (this.fource != null) {
			for (int i = 0; i < this.fource.length; i++) {
				this.fource[i] = (int) WorldOfCricketProjectHelper.portFource(this.fource[i], Constants.yScalePhysc);
				this.zfource[i] = (int) WorldOfCricketProjectHelper.portFource(this.zfource[i], Constants.yScalePhysc);
			}
		}
	}

	/**
	 * A grid-specific frame wins unless it is -1; otherwise collisionFrames[1] is used, so
	 * collisionFrames needs at least two entries.
	 */
	public int getCollisionFrame(int gridValue) {
		int collisionFrame;
		if (this.gridDetails != null) {
			collisionFrame = gridDetails.getCollisionFrame(gridValue);
			if (collisionFrame != -1) {
				return collisionFrame;
			}
		}
		collisionFrame = collisionFrames[1];
		return collisionFrames[1];
	}

	public int getShotIndex() {
		return shotIndex;
	}
	
	public int[] getZfource() {
		return zfource;
	}


	public int getAttackType() {
		return attackType;
	}

	public int[] getAnimIndex() {
		return animIndex;
	}

	public int[] getAngularAngles() {
		return angularAngles;
	}

	public int[] getLoftedAngles() {
		return loftedAngles;
	}

	public int[] getGridsAllowed() {
		return gridsAllowed;
	}

	public int[] getFource() {
		return fource;
	}
}
