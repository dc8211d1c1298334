/*
 * Draws values 0 to 9 from a shared bag without putting them back, refilling it when empty. After
 * each refill, ten calls return every value once.
 */
package com.garlevel.worldofcricket.accessories;

import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.util.ArrayList;

public class RandomHelperForWin {

	static RandomHelperForWin instance;
	ArrayList<Integer> list;
	int SIZE = 10;

	// private constructor.
	private RandomHelperForWin() {
		list = new ArrayList<Integer>(SIZE);
	}

	public static RandomHelperForWin getInstance() {
		if (instance == null) {
			instance = new RandomHelperForWin();
		}
		return instance;
	}

	public int getNextRandomNumber() {
		if (list.size() == 0) {
			
			for (int i = 0; i < SIZE; i++) {
				list.add(i);
			}
		}

		int index = WorldOfCricketProjectHelper.getRandomNumber(0, list.size());
		int valueAtIndex = list.get(index);
		list.remove(index);
		return valueAtIndex;
	}

	/**
	 * Returns true for draws below per, so per 3 is true on 3 of each ten draws.
	 */
	public boolean isProbability(int per) {
		return (getNextRandomNumber() < per);
	}
}
