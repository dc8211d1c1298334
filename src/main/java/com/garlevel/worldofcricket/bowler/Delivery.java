/*
 * Describes one delivery a bowler can bowl: allowed grid cells, speed range, bounce restitution,
 * run-up direction, vertical speed and chances. It turns the direction plus the owning bowler's
 * flip state into screen positions and sides. setParentBowler must be called before any side or
 * position method, as they all read the parent's isFlipSide. Speed and restitution getters pass
 * the stored values through BallVaritionAI, while serialize writes the raw fields. The parent
 * bowler is not serialized.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.ai.BallVaritionAI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Delivery implements Serilizable {
	public int[] gridsAllowed;

	public int minSpeed;

	public int maxSpeed;

	public float restitution;
	
	/**
	 * Directions 0 to 3 are used by the position methods. Unflipped, even values are the left side
	 * and odd the right; 0 and 1 use the first release column and 2 and 3 the second. Any other
	 * value gives -1 from getBowlerX and getBowlerStartX.
	 */
	int bowlerDirection;
	
	double vspeed = 0;
	
	double chances = 0;
	
	double[] speen;
	
	Bowler parentBowler;
	
	int countedBalls;

	public Delivery() {
		
	}
	

	/**
	 * countedBalls starts at 0 and parentBowler stays null until setParentBowler is called.
	 */
	public Delivery(int[] gridsAllowed, int minSpeed, int maxSpeed, float restitution, int bowlerDirection, double vspeed, double[] speen, double chances) {
		super();
		this.gridsAllowed = gridsAllowed;
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
		this.restitution = restitution;
		this.bowlerDirection = bowlerDirection;
		this.vspeed = vspeed;
		this.speen = speen;
		this.chances = chances;
	}

	public void setParentBowler(Bowler parentBowler) {
		this.parentBowler = parentBowler;
	}


	public int[] getGridsAllowed() {
		return gridsAllowed;
	}

	public int getMinSpeed() {
		return BallVaritionAI.getInst().getMinSpeed(minSpeed);
	}
	

	public int getCountedBalls() {
		return countedBalls;
	}




	public void setCountedBalls(int countedBalls) {
		this.countedBalls = countedBalls;
	}




	public int getMaxSpeed() {
		return BallVaritionAI.getInst().getMaxSpeed(maxSpeed);
	}

	public float getRestitution() {
		return BallVaritionAI.getInst().getRestitution(restitution);
	}

	public double getVspeed() {
		return vspeed;
	}

	/**
	 * Directions 1 and 3 count as left only when the bowler is flipped; 0 and 2 count as left only
	 * when it isn't.
	 */
	public boolean isBowlingSideLeft() {
		if(bowlerDirection == 1 || bowlerDirection == 3) {
			return parentBowler.isFlipSide();
		}
		return !parentBowler.isFlipSide();
	}
	

	public int getBowlerX(){
		
		int x = -1;
		// Flipping swaps left for right at the same column: direction 2 gives BALL_RELEASE_LEFT_2X
		// unflipped and BALL_RELEASE_RIGHT_2X flipped.
		if(parentBowler.isFlipSide()) {
			switch(bowlerDirection){
			case 0:
				x = GameConstants.BALL_RELEASE_RIGHT_1X;
				break;
			case 1:
				x = GameConstants.BALL_RELEASE_LEFT_1X;
				break;
			case 2:
				x = GameConstants.BALL_RELEASE_RIGHT_2X;
				break;
			case 3:
				x = GameConstants.BALL_RELEASE_LEFT_2X;
				break;
			}
		} else {
			switch(bowlerDirection){
			case 0:
				x = GameConstants.BALL_RELEASE_LEFT_1X;
				break;
			case 1:
				x = GameConstants.BALL_RELEASE_RIGHT_1X;
				break;
			case 2:
				x = GameConstants.BALL_RELEASE_LEFT_2X;
				break;
			case 3:
				x = GameConstants.BALL_RELEASE_RIGHT_2X;
				break;
			}
		}
		return x;
	}
	
	public int getBowlerStartX(){
		int x = -1;
		int type = parentBowler.getBowlerType();
		// bowler type 2 shares the start positions of type 0
		if(type == 2){
			type = 0;
		}
		// BALL_START_X rows do not follow direction order. Unflipped, 0 maps to row 0, 1 to row 2,
		// 2 to row 1 and 3 to row 3; flipping swaps rows 0 with 2 and 1 with 3. The column is the
		// bowler type.
		if(!parentBowler.isFlipSide()) {
			
			switch(bowlerDirection){
			case 0:
				x = GameConstants.BALL_START_X[0][type];
				break;
			case 1:
				x = GameConstants.BALL_START_X[2][type];
				break;
			case 2:
				x = GameConstants.BALL_START_X[1][type];
				break;
			case 3:
				x = GameConstants.BALL_START_X[3][type];
				break;
			}
		} else {
			switch(bowlerDirection){
			case 0:
				x = GameConstants.BALL_START_X[2][type];
				break;
			case 1:
				x = GameConstants.BALL_START_X[0][type];
				break;
			case 2:
				x = GameConstants.BALL_START_X[3][type];
				break;
			case 3:
				x = GameConstants.BALL_START_X[1][type];
				break;
			}
		}		

		return x;
	}
	

	public int getNonStrikeBatsmanSide(){
		// Directions 0 and 2 give 1 unflipped and 0 flipped. Every other direction, including
		// out-of-range ones, takes the reverse mapping below.
		if(bowlerDirection == 0 || bowlerDirection == 2) {
			return parentBowler.isFlipSide() ? 0 :1;
		}
		return parentBowler.isFlipSide() ? 1 :0;
	}
	
	public double getChances() {
		return chances;
	}
	

	@Override
	public byte[] serialize() throws Exception {
		
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		
		// This order is the stored format. deserialize reads the fields in exactly the same
		// sequence, so any change must be made in both methods.
		Util.writeIntArray(outStream, gridsAllowed);
		
		Util.writeInt(outStream, minSpeed, 4);
		Util.writeInt(outStream, maxSpeed, 4);
		Util.writeFloat(outStream, restitution);
		Util.writeInt(outStream, bowlerDirection, 4);
		
		
		Util.writeDouble(outStream, vspeed);
		Util.writeDoubleArray(outStream, speen);
		Util.writeDouble(outStream, chances);
		Util.writeInt(outStream, countedBalls, 4);
		
		return outStream.toByteArray();
	}


	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream inputStream)
			throws Exception {
		
		gridsAllowed = Util.readIntArray(inputStream);
		
		minSpeed = Util.readInt(inputStream, 4);
		maxSpeed = Util.readInt(inputStream, 4);
		restitution = Util.readFloat(inputStream);
		bowlerDirection = Util.readInt(inputStream, 4);
		
		
		vspeed = Util.readDouble(inputStream);
		speen = Util.readDoubleArray(inputStream);
		chances = Util.readDouble(inputStream);
		countedBalls = Util.readInt(inputStream, 4);
		return inputStream;
	}

	@Override
	public int getClassCode() {
		return 108;
	}
	
}
