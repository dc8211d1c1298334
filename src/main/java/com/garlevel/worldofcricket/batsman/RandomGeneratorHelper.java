/*
 * Draws numbers 0 to 99 without repeats: each draw removes its value from the list, and the list
 * refills once empty. Thus every 100 consecutive draws yield each value exactly once, and
 * isProbability(30) is true for exactly 30 of every 100 calls made with no other draws in between.
 */
package com.garlevel.worldofcricket.batsman;

import java.util.ArrayList;

public class RandomGeneratorHelper {
	
	int SIZE = 100;
	ArrayList<Integer> list = new ArrayList<Integer>(SIZE);
	
	public int getNextRandomNumber(){
		if(list.size() == 0){
			for (int i = 0; i < SIZE; i++) {
				list.add(i);
			}
			
		}
		int index = WorldOfCricketProjectHelper.getRandomNumber(0, list.size());
		int number = list.get(index);
		list.remove(index);
		return number;
	}

	public boolean isProbability(int per){
		return (getNextRandomNumber() < per);
	}
	
}
