/*
 * Holds a bowler's delivery types and picks the next one by a weighted draw without replacement
 * over a cycle sized from each delivery's chance percentage. When the cycle runs out it is
 * refilled. Each Delivery gets this bowler as its parent whenever the type is set or the list is
 * read back. serialize and deserialize must use the same field order.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class Bowler implements Serilizable {

	ArrayList<Delivery> deliveries = new ArrayList<Delivery>();
	private int currentDelivey = 0;
	/**
	 * Balls left in the current cycle; when it reaches zero, reset runs on the next draw.
	 */
	int totalDeliveies = 0;
	/**
	 * Stored as a signed int because the unset value is -1.
	 */
	private int bowlerType = -1;
	private boolean flipSide = false;
	private boolean leftHanded = false;
	int id = 0;
	public Bowler() {
	}
	public Bowler(int id) {
		this.id = id;
	}

	public boolean isleftHanded() {
		return leftHanded;
	}

	public void setleftHanded(boolean leftHanded) {
		this.leftHanded = leftHanded;
	}

	public void setBowlerType(int bowlerType) {
		this.bowlerType = bowlerType;
		Iterator<Delivery> it = deliveries.iterator();
		while(it.hasNext()) {
			Delivery type = it.next();
			type.setParentBowler(this);
		}
	}

	public boolean isFlipSide() {
		return flipSide;
	}

	public void setFlipSide(boolean flipSide) {
		
	}
	public void setFlipSideO(boolean flipSide) {
		this.flipSide = flipSide;
	}


	public ArrayList<Delivery> getDeliveries() {
		return deliveries;
	}

	public int getBowlerType() {
		return bowlerType;
	}
	public int getBowlerTypeSafe() {
		// Maps type 2 to 0 and passes every other value through unchanged.
		return (bowlerType == 2) ? 0 : bowlerType;
	}




	public void generateNextDelivery() {
		if (totalDeliveies == 0)
			reset();
		// Draws a value in 0..totalDeliveies-1 and walks the running totals: with counts 6, 4 and
		// 8, a draw of 7 passes the first 6 and lands in the second delivery, whose count drops to
		// 5.
		int random = WorldOfCricketProjectHelper.getRandomNumber(0,
				totalDeliveies);
		int addition = 0;
		for (int i = 0; i < deliveries.size(); i++) {
			if (random < deliveries.get(i).getCountedBalls() + addition) {
				deliveries.get(i).setCountedBalls(
						deliveries.get(i).getCountedBalls() - 1);
				currentDelivey = i;
				break;
			}
			addition += deliveries.get(i).getCountedBalls();
		}
		totalDeliveies--;

	}

	public Delivery getCurrentDelivey() {
		// ArrayList.get throws if the list is empty.
		return deliveries.get(currentDelivey);
	}

	public void reset() {
		totalDeliveies = 0;
		Iterator<Delivery> it= deliveries.iterator();
		while(it.hasNext()){
			Delivery delivery = (Delivery) it.next();
			// Each delivery gets its share of an 18-ball cycle, rounded up: 30% gives ceil(5.4) =
			// 6, so the total can exceed 18.
			delivery.setCountedBalls((int) Math.ceil(18.0 * delivery.getChances()
					/ 100.0));
			totalDeliveies += delivery.getCountedBalls();
		}
	}
	
	public byte[] serialize() throws Exception {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Serilize.serialize(deliveries, bos);
		// This order must match the reads in deserialize; leftHanded is not written.
		Util.writeInt(bos, id, 4);
		Util.writeInt(bos, currentDelivey, 4);
		Util.writeInt(bos, totalDeliveies, 4);
		Util.writeSignedInt(bos, bowlerType, 4);
		Util.writeBoolean(bos, flipSide);
		return bos.toByteArray();
	}

	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {

		deliveries = (ArrayList<Delivery>) Serilize.deserialize(bis,CricketSerilize.getInstance());
		Iterator<Delivery> it = deliveries.iterator();
		while(it.hasNext()){
			Delivery delivery = (Delivery) it.next();
			// The parent link is set again after reading so each delivery refers to this instance.
			delivery.setParentBowler(this);
		}
		id = Util.readInt(bis, 4);
		currentDelivey = Util.readInt(bis, 4);
		totalDeliveies = Util.readInt(bis, 4);
		bowlerType  = Util.readSignedInt(bis, 4);
		flipSide = Util.readBoolean(bis);
		return bis;
	}

	public int getClassCode() {
		return 107;
	}
}
