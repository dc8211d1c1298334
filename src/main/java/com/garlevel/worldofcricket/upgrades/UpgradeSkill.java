package com.garlevel.worldofcricket.upgrades;

/**
 * One row of an upgrade's details: the skill's name with its value before and after the upgrade,
 * both as decimal text.
 */
public class UpgradeSkill {

	private String name;
	private String oldValue;
	private String newValue;

	public UpgradeSkill(String name, String oldValue, String newValue) {
		this.name = name;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String getName() {
		return name;
	}

	public String getOldValue() {
		return oldValue;
	}

	public String getNewValue() {
		return newValue;
	}

}
