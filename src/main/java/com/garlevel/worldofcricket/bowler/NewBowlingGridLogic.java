/*
 * Picks the grid cell a bowled ball aims at. A lazily created singleton holds eight Bowler tables,
 * one for each combination of batsman hand, off or leg line, and flip side, and fills each table
 * once with three deliveries. getCalculatedGridIndex keeps calling getCalculatedGridIndexO, which
 * chooses a table, advances its delivery and draws one allowed cell, until the cell differs from
 * the two most recent results kept in lastBowlingGrids. Each pick also records whether the leg
 * line was chosen, and isTakenLeg reads that back afterwards.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.worldofcricket.batsman.RandomGeneratorHelper;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

import java.util.ArrayList;

public class NewBowlingGridLogic {

	/**
	 * Supplies the off-or-leg choice, via isProbability(50), for bowlers whose type is not 0.
	 */
	RandomGeneratorHelper randomGeneratorHelper = new RandomGeneratorHelper();

	private static NewBowlingGridLogic inst;

	/**
	 * The grids are filled only when the instance is first created, so repeated calls never add
	 * the deliveries twice.
	 */
	public static NewBowlingGridLogic getInst() {
		if (inst == null) {
			inst = new NewBowlingGridLogic();
			inst.resetBowlingGrids();
		}
		return inst;
	}
	
	/**
	 * Table names read batsman hand, then line, then side; getCalculatedGridIndexO uses the
	 * leftside table when the flip flag is set and the rightside table otherwise.
	 */
	Bowler left_off_leftside = new Bowler();
	Bowler left_off_rightside = new Bowler();
	
	Bowler left_leg_leftside = new Bowler();
	Bowler left_leg_rightside = new Bowler();
	
	Bowler right_off_leftside = new Bowler();
	Bowler right_off_rightside = new Bowler();
	
	Bowler right_leg_leftside = new Bowler();
	Bowler right_leg_rightside = new Bowler();
	
	
	/**
	 * The three weights add up to 100 and are passed as the last Delivery argument, tagging each
	 * table's good, ok and wide entries.
	 */
	int GOOD_PER = 60;
	int OK_PER = 35;
	int WIDE_PER = 5;

	/**
	 * Overwritten on every grid pick: true when a leg table was used, false for off.
	 */
	private boolean isTakenLeg=false;

	
	/**
	 * Adds the good, ok and wide deliveries to each of the eight tables in that order; each array
	 * lists the cells that delivery may land on.
	 */
	private void resetBowlingGrids() {
		
		left_off_leftside.getDeliveries().add(new Delivery(
				new int[]{1, 2, 5, 6, 7, 10, 11, 15, 16},
				0, 0, 0, 0, 0, null, GOOD_PER));

		left_off_leftside.getDeliveries().add(new Delivery(
				new int[]{20, 12, 8, 3},
				0, 0, 0, 0, 0, null, OK_PER));
		
		left_off_leftside.getDeliveries().add(new Delivery(
				new int[]{8, 12, 20, 21},
				0, 0, 0, 0, 0, null, WIDE_PER));
		// -----------------------------------------------------------------------------------------------
		
		left_off_rightside.getDeliveries().add(new Delivery(
				new int[]{1, 2, 3, 6, 7, 8, 11, 12},
				0, 0, 0, 0, 0, null, GOOD_PER));

		left_off_rightside.getDeliveries().add(new Delivery(
				new int[]{17, 22, 13},
				0, 0, 0, 0, 0, null, OK_PER));
		
		left_off_rightside.getDeliveries().add(new Delivery(
				new int[]{0, 5, 23, 18, 21, 16},
				0, 0, 0, 0, 0, null, WIDE_PER));
		// -----------------------------------------------------------------------------------------------

		
		left_leg_leftside.getDeliveries().add(new Delivery(
				new int[]{1, 2, 3, 6, 7, 8, 12},
				0, 0, 0, 0, 0, null, GOOD_PER));

		left_leg_leftside.getDeliveries().add(new Delivery(
				new int[]{11, 17, 21},
				0, 0, 0, 0, 0, null, OK_PER));
		
		left_leg_leftside.getDeliveries().add(new Delivery(
				new int[]{22, 13, 4, 16},
				0, 0, 0, 0, 0, null, WIDE_PER));
		// -----------------------------------------------------------------------------------------------

		
		left_leg_rightside.getDeliveries().add(new Delivery(
				new int[]{1, 2, 3, 7, 8, 12, 13,18},
				0, 0, 0, 0, 0, null, GOOD_PER));

		left_leg_rightside.getDeliveries().add(new Delivery(
				new int[]{23, 24},
				0, 0, 0, 0, 0, null, OK_PER));
		
		left_leg_rightside.getDeliveries().add(new Delivery(
				new int[]{0, 24, 19, 14, 9, 4},
				0, 0, 0, 0, 0, null, WIDE_PER));
		// -----------------------------------------------------------------------------------------------

		
		right_off_leftside.getDeliveries().add(new Delivery(
				new int[]{1, 2, 3, 6, 7, 11},
				0, 0, 0, 0, 0, null, GOOD_PER));

		// 15 appears twice in this array, so it takes up two of the positions the random index can
		// land on.
		right_off_leftside.getDeliveries().add(new Delivery(
				new int[]{10, 15, 20, 21, 12, 8, 15},
				0, 0, 0, 0, 0, null, OK_PER));
		
		right_off_leftside.getDeliveries().add(new Delivery(
				new int[]{13, 22, 0, 5, 10},
				0, 0, 0, 0, 0, null, WIDE_PER));
		// -----------------------------------------------------------------------------------------------

		
		right_off_rightside.getDeliveries().add(new Delivery(
				new int[]{1, 2, 3, 6, 7, 8, 11, 12, 13},
				0, 0, 0, 0, 0, null, GOOD_PER));

		right_off_rightside.getDeliveries().add(new Delivery(
				new int[]{17, 18, 22, 18},
				0, 0, 0, 0, 0, null, OK_PER));
		
		right_off_rightside.getDeliveries().add(new Delivery(
				new int[]{0, 5, 23},
				0, 0, 0, 0, 0, null, WIDE_PER));
		// -----------------------------------------------------------------------------------------------

		
		right_leg_leftside.getDeliveries().add(new Delivery(
				new int[]{2, 3, 7, 8, 12, 17},
				0, 0, 0, 0, 0, null, GOOD_PER));

		right_leg_leftside.getDeliveries().add(new Delivery(
				new int[]{1, 22, 13},
				0, 0, 0, 0, 0, null, OK_PER));
		
		right_leg_leftside.getDeliveries().add(new Delivery(
				new int[]{21, 16, 18, 6},
				0, 0, 0, 0, 0, null, WIDE_PER));
		// -----------------------------------------------------------------------------------------------

		
		right_leg_rightside.getDeliveries().add(new Delivery(
				new int[]{2, 3, 7, 8, 13, 14},
				0, 0, 0, 0, 0, null, GOOD_PER));

		right_leg_rightside.getDeliveries().add(new Delivery(
				new int[]{1, 9, 19, 24},
				0, 0, 0, 0, 0, null, OK_PER));
		
		right_leg_rightside.getDeliveries().add(new Delivery(
				new int[]{4, 18, 12},
				0, 0, 0, 0, 0, null, WIDE_PER));

		// -----------------------------------------------------------------------------------------------
	}

	public boolean isTakenLeg() {
		return isTakenLeg;
	}
	ArrayList<Integer> lastBowlingGrids = new ArrayList<Integer>();//recently generated grid indices, newest first
	
	/**
	 * Redraws until the cell is not among the previous two results, then stores it at the front.
	 * Trace: with history [7, 3], a draw of 3 loops again, while a draw of 12 gives [12, 7, 3],
	 * which is trimmed to [12, 7].
	 */
	public int getCalculatedGridIndex(PlayingPlayer bowler, Bowler currentFoundObj, boolean isLeftHandBatsman) {
		
		int calculatedGridIndex=0;
		do {
			calculatedGridIndex=getCalculatedGridIndexO(bowler, currentFoundObj, isLeftHandBatsman);
		} while (isIndexFoundInLast(calculatedGridIndex));
		
		lastBowlingGrids.add(0, calculatedGridIndex);
		
		// Trimming at three right after each insert keeps at most two earlier cells, so a cell can
		// come back on the third pick.
		if (lastBowlingGrids.size() >= 3) {
			lastBowlingGrids.remove(lastBowlingGrids.size()-1);
		}
		return calculatedGridIndex;
	}
	private boolean isIndexFoundInLast(int calculatedGridIndex) {
		boolean isFound =false;
		for (Integer integer : lastBowlingGrids) {
			
			// The Integer is unboxed for ==, so cells compare by value.
			if(integer==calculatedGridIndex){
				isFound=true;
				break;
			}
		}
		return isFound;
	}
	public int getCalculatedGridIndexO(PlayingPlayer bowler,Bowler currentFoundObj, boolean isLeftHandBatsman) {//bowler identity and batsman stance decide the grid set
		
		// Only the flip flag is taken from the caller's object; the parameter is then reused to
		// hold the chosen table.
		boolean isFlipSide=currentFoundObj.isFlipSide();
		
		boolean isOff;
		// Type 0 bowlers get a fixed line from their spin details, where 0 means leg; other types
		// draw the line again on every ball.
		if(bowler.getBowlerType()==0){
			isOff=bowler.getSpinDetails()==0?false:true;
		} else {
			isOff=randomGeneratorHelper.isProbability(50)?true:false;
		}
		isTakenLeg = !isOff;
		if (isLeftHandBatsman) {
			if(isOff){
				if(isFlipSide){
					currentFoundObj=left_off_leftside;
				} else {
					currentFoundObj=left_off_rightside;
				}
			} else {
				if(isFlipSide){
					currentFoundObj=left_leg_leftside;
				} else {
					currentFoundObj=left_leg_rightside;
				}
			}
		} else {
			if(isOff){
				if(isFlipSide){
					currentFoundObj=right_off_leftside;
				} else {
					currentFoundObj=right_off_rightside;
				}
			} else {
				if(isFlipSide){
					currentFoundObj=right_leg_leftside;
				} else {
					currentFoundObj=right_leg_rightside;
				}
			}
		}
		if(currentFoundObj==null)
			return -1;
		
		// The delivery is advanced before it is read, so the cells come from the delivery
		// generated for this ball. The random position indexes gridsAllowed directly, so it must
		// stay below the array's length.
		currentFoundObj.generateNextDelivery();
				int []gridsAllowed=currentFoundObj.getCurrentDelivey().getGridsAllowed();
				int index=WorldOfCricketProjectHelper.getRandomNumber(0, gridsAllowed.length);
				return gridsAllowed[index];
	}

}
