/*
 * Plain holder for the stats of one upgrade level. It covers batting values, spin angles, swing,
 * run speed, cost and accuracy. It also holds minimum and maximum bowling speeds for fast and spin
 * bowlers in a normal and an "Eazy" set, plus one delivery array per bowler kind. Each value is
 * filled by its setter and read back by its getter without checks, so nothing enforces that a
 * minimum stays at or below its maximum. getDeliveries is the only method with logic: it picks one
 * delivery array by the player's bowler type.
 */
package com.garlevel.worldofcricket.upgrades;

import com.garlevel.worldofcricket.players.Player;

public class UpgradeLevel {

	int power; 
	int timing;
	int attackPer;
	int missPer; 
	int minSpinAngle;
	int maxSpinAngle; 
	int maxFastBowlingSpeed; 
	int minFastBowlingSpeed; 
	int maxSpinBowlingSpeed; 
	int minSpinBowlingSpeed;
	int maxFastBowlingSpeedEazy; 
	int minFastBowlingSpeedEazy; 
	int maxSpinBowlingSpeedEazy; 
	int minSpinBowlingSpeedEazy;
	int runSpeed;
	
	int cost;
	int elevation;
	int bowlingSwing;
	
	/**
	 * Both getBowlingAccuracy and setBowlingAcuricy work on this one field despite their differing
	 * names.
	 */
	int bowlingAcuricy;
	int battingAccuracy;
	
	/**
	 * Separate from percentToIncrAfterUpgrade below; each setter touches only its own field.
	 */
	int percentage;
	
	int perIndex;
	
	/**
	 * Stays 0 until setUpgradeType is called.
	 */
	int upgradeType = 0;
	
	
	/**
	 * The setters keep the array reference itself and the getters return that same reference, so
	 * changes made through any holder are shared.
	 */
	int[] fastBowlerDeliveries;
	int[] slowBowlerDeliveries;

	int percentToIncrAfterUpgrade  =0;
	
	public void setMaxFastBowlingSpeedEazy(int maxFastBowlingSpeedEazy) {
		this.maxFastBowlingSpeedEazy = maxFastBowlingSpeedEazy;
	}

	public void setMaxSpinBowlingSpeedEazy(int maxSpinBowlingSpeedEazy) {
		this.maxSpinBowlingSpeedEazy = maxSpinBowlingSpeedEazy;
	}

	public void setMinFastBowlingSpeedEazy(int minFastBowlingSpeedEazy) {
		this.minFastBowlingSpeedEazy = minFastBowlingSpeedEazy;
	}

	public void setMinSpinBowlingSpeedEazy(int minSpinBowlingSpeedEazy) {
		this.minSpinBowlingSpeedEazy = minSpinBowlingSpeedEazy;
	}

	
	
	public void setPerIndex(int perIndex){
		this.perIndex = perIndex;
	}
	
	public void setPercentToIncrAfterUpgrade(int percentToIncrAfterUpgrade){
		this.percentToIncrAfterUpgrade = percentToIncrAfterUpgrade;
	}
	public int getPercentToIncrAfterUpgrade(){
		return percentToIncrAfterUpgrade;
	}

	public void setCost(int cost){
		this.cost = cost;
	}
	
	public int getCost(){
		return cost;
	}
	
	public int getPerIndex(){
		return perIndex;
	}
	
	/**
	 * Any bowler type other than 1 falls to the slow array. The result is null if the matching
	 * setter was never called, and a null player throws before either branch runs.
	 */
	public int[] getDeliveries(Player player){
		int[] deliveries;
		// bowler type 1 is a fast bowler
		if(player.getBowlerType() == 1){
			deliveries = getFastBowlerDeliveries();
		}else{
			deliveries = getSlowBowlerDeliveries();
		}
		return deliveries;
	}

	public int getElevation() {
		return elevation;
	}
	public void setElevation(int elevation) {
		this.elevation = elevation;
	}
	public int getPower() {
		return power;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public int getTiming() {
		return timing;
	}
	public void setTiming(int timing) {
		this.timing = timing;
	}
	public int getAttackPer() {
		return attackPer;
	}
	public void setAttackPer(int attackPer) {
		this.attackPer = attackPer;
	}
	public int getMissPer() {
		return missPer;
	}
	public void setMissPer(int missPer) {
		this.missPer = missPer;
	}
	public int getMaxSpinAngle() {
		return maxSpinAngle;
	}
	public void setMaxSpinAngle(int maxSpinAngle) {
		this.maxSpinAngle = maxSpinAngle;
	}
	public int getMinSpinAngle() {
		return minSpinAngle;
	}
	public void setMinSpinAngle(int minSpinAngle) {
		this.minSpinAngle = minSpinAngle;
	}
	public int[] getFastBowlerDeliveries() {
		return fastBowlerDeliveries;
	}
	public int[] getSlowBowlerDeliveries() {
		return slowBowlerDeliveries;
	}
	public void setFastBowlerDeliveries(int[] fastBowlerDeliveries) {
		this.fastBowlerDeliveries = fastBowlerDeliveries;
	}
	public void setSlowBowlerDeliveries(int[] slowBowlerDeliveries) {
		this.slowBowlerDeliveries = slowBowlerDeliveries;
	}
	public int getPercentage() {
		return percentage;
	}
	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}
	public int getBowlingAccuracy() {
		return bowlingAcuricy;
	}
	public void setBowlingAcuricy(int bowlingAcuricy) {
		this.bowlingAcuricy = bowlingAcuricy;
	}
	public int getBattingAccuracy() {
		return battingAccuracy;
	}
	public void setBattingAccuracy(int battingAccuracy) {
		this.battingAccuracy = battingAccuracy;
	}
	public int getUpgradeType() {
		return upgradeType;
	}
	public void setUpgradeType(int upgradeType) {
		this.upgradeType = upgradeType;
	}
	public int getRunSpeed() {
		return runSpeed;
	}
	public void setRunSpeed(int runSpeed) {
		this.runSpeed = runSpeed;
	}
	public int getBowlingSwing() {
		return bowlingSwing;
	}
	public void setBowlingSwing(int bowlingSwing) {
		this.bowlingSwing = bowlingSwing;
	}
	public int getMaxFastBowlingSpeed() {
		return maxFastBowlingSpeed;
	}
	
	public int getMaxFastBowlingSpeedEazy() {
		return maxFastBowlingSpeedEazy;
	}

	public int getMaxSpinBowlingSpeedEazy() {
		return maxSpinBowlingSpeedEazy;
	}

	public int getMinFastBowlingSpeedEazy() {
		return minFastBowlingSpeedEazy;
	}

	public int getMinSpinBowlingSpeedEazy() {
		return minSpinBowlingSpeedEazy;
	}

	public void setMaxFastBowlingSpeed(int maxFastBowlingSpeed) {
		this.maxFastBowlingSpeed = maxFastBowlingSpeed;
	}
	public int getMinFastBowlingSpeed() {
		return minFastBowlingSpeed;
	}
	public void setMinFastBowlingSpeed(int minFastBowlingSpeed) {
		this.minFastBowlingSpeed = minFastBowlingSpeed;
	}
	public int getMinSpinBowlingSpeed() {
		return minSpinBowlingSpeed;
	}
	public void setMinSpinBowlingSpeed(int minSpinBowlingSpeed) {
		this.minSpinBowlingSpeed = minSpinBowlingSpeed;
	}
	public int getMaxSpinBowlingSpeed() {
		return maxSpinBowlingSpeed;
	}
	public void setMaxSpinBowlingSpeed(int maxSpinBowlingSpeed) {
		this.maxSpinBowlingSpeed = maxSpinBowlingSpeed;
	}
	
	
}
