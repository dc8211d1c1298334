/*
 * Pairs an upgrade's cost and percentage to increase with a list of UpgradeSkill entries. getList
 * returns the live list, so anything added to it changes this object.
 */
package com.garlevel.worldofcricket.upgrades;

import java.util.ArrayList;

public class UpgradeDetails {
	
	
	private int perToIncr;
	private int cost;
	ArrayList<UpgradeSkill> list = new ArrayList<UpgradeSkill>(); 
	
	public ArrayList<UpgradeSkill> getList() {
		return this.list;
	}

	public int getPerToIncr() {
		return perToIncr;
	}
	public void setPerToIncr(int perToIncr) {
		this.perToIncr = perToIncr;
	}
	public int getCost() {
		return cost;
	}
	public void setCost(int cost) {
		this.cost = cost;
	}

}
