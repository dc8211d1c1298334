/*
 * Holds one cricketer's batting and bowling attributes and derives effective skills by scaling the
 * base strengths with the upgrade level. It also writes and reads itself as a fixed-order binary
 * record through Util. serialize and deserialize must walk the fields in the same order.
 * bowlerHandType is set only through its setter or copy and is not part of that record.
 */
package com.garlevel.worldofcricket.players;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public  class Player implements Serilizable{

	int playerSkillType;
	int playerId;
	String name;

	int upgradeLevel;
	int batStrength;

	int playerSequenceId;

	// Bowler
	int bowlerType;
	int bowlingSkills;
	int hand;
	int bowlerHandType;
	int spinDetails = 0;

	public Player() {
	}

	public Player(String name, int playerSequenceId, int playerId, int hand, int defaultUpgradeLevel, int bowlerType, int batStrength, int bowlingSkills, int playerSkill) {
		// Delegates to the full constructor with spinDetails fixed at 2.
		this(name, playerSequenceId, playerId, hand, defaultUpgradeLevel, bowlerType, batStrength, bowlingSkills, playerSkill, 2);
	}

	public Player(String name, int playerSequenceId, int playerId, int hand, int defaultUpgradeLevel, int bowlerType, int batStrength, int bowlingSkills, int playerSkill, int spinDetails) {
		this.name = name;
		this.playerSequenceId = playerSequenceId;
		this.playerId = playerId;
		this.upgradeLevel = defaultUpgradeLevel;
		this.bowlerType = bowlerType;
		this.batStrength = batStrength;
		this.bowlingSkills = bowlingSkills;
		this.playerSkillType = playerSkill;
		this.hand = hand;
		this.spinDetails = spinDetails;
	}

	/**
	 * Copies from this instance into the argument, not the other way round. bowlerHandType is
	 * copied here even though serialize leaves it out.
	 */
	public void copy(Player player) {
		player.name = name;
		player.playerId = playerId;
		player.playerSequenceId = playerSequenceId;
		player.upgradeLevel = upgradeLevel;
		player.bowlerType = bowlerType;
		player.batStrength = batStrength;
		player.bowlingSkills = bowlingSkills;
		player.playerSkillType = playerSkillType;
		player.hand = hand;
		player.spinDetails = spinDetails;
		player.bowlerHandType = bowlerHandType;
	}

	public int getHand() {
		return hand;
	}

	// 1 is left
	public boolean isLeftHanded() {
		return hand == 1;
	}

	public int getPlayerId() {
		return playerId;
	}

	public int getPlayerSequenceId() {
		return playerSequenceId;
	}

	public int getBowlerType() {
		return bowlerType;
	}

	// 1 is left
	public boolean isLeftHandBowlerType() {
		return bowlerHandType == 1;
	}

	public int getPlayerSkillType() {
		return playerSkillType;
	}

	public String getName() {
		return name;
	}

	public int getSpinDetails() {
		return this.spinDetails;
	}

	public int getBowlingStrength() {
		return bowlingSkills;
	}

	public int getBowlingSkills() {
		// Treats upgradeLevel as a percentage of the base strength. Multiplying before dividing
		// keeps precision, and integer division truncates: strength 80 at level 55 gives 4400 /
		// 100 = 44. getBattingSkills below works the same way.
		return (getBowlingStrength() * getUpgradeLevel()) / 100;
	}

	public int getBattingSkills() {
		return (getBatStrength() * getUpgradeLevel()) / 100;
	}

	public void setBowlingStregth(int bowlingSkills) {
		this.bowlingSkills = bowlingSkills;
	}

	public int getBatStrength() {
		return batStrength;
	}

	public void setBatStrength(int batStrength) {
		this.batStrength = batStrength;
	}

	public int getUpgradeLevel() {
		return upgradeLevel;
	}

	public int getUpgradeLevelIndex() {
		// Integer division buckets the level in steps of ten, so level 35 gives index 3 and level
		// 9 gives 0.
		return getUpgradeLevel()/10;
	}

	public void setUpgradeLevel(int upgradeLevel) {
		this.upgradeLevel = upgradeLevel;
	}

	public void setBowlerHandType(int bowlerHandType) {
		this.bowlerHandType = bowlerHandType;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public byte[] serialize() throws Exception {
		// Record layout: skill type, id, sequence id, name, hand, bowler type, upgrade level, bat
		// strength, bowling strength, spin details. Every int is written as 4 bytes.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeInt(bos, playerSkillType, 4);
		Util.writeInt(bos, playerId, 4);
		Util.writeInt(bos, playerSequenceId, 4);
		Util.writeString(bos, name);
		Util.writeInt(bos, hand, 4);
		Util.writeInt(bos, bowlerType, 4);
		Util.writeInt(bos, upgradeLevel, 4);
		Util.writeInt(bos, batStrength, 4);
		Util.writeInt(bos, bowlingSkills, 4);
		Util.writeInt(bos, spinDetails, 4);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		// Reads must follow exactly the order used in serialize. The same stream is returned so
		// the caller can keep reading whatever follows this record.
		playerSkillType = Util.readInt(bis, 4);
		playerId = Util.readInt(bis, 4);
		playerSequenceId =Util. readInt(bis, 4);
		name = Util.readString(bis);
		hand =Util. readInt(bis, 4);
		bowlerType =Util. readInt(bis, 4);
		upgradeLevel =Util. readInt(bis, 4);
		batStrength =Util. readInt(bis, 4);
		bowlingSkills =Util. readInt(bis, 4);
		spinDetails =Util. readInt(bis, 4);
		return bis;
	}

	@Override
	public int getClassCode() {
		// Fixed code 111 returned for every Player.
		return 111;
	}

}
