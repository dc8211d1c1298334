/*
 * Holds one profile's scores for an application, filled from a JSON object by populate, which the
 * constructor calls, and rendered by toString as a single comma-separated summary line.
 */
package com.torranix.sdk;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TorraNix Scores.
 * Represents the scores of a profile for an application.
 */
public class PBProfileScores implements Serializable {
	public long played=0, wins=0, losses=0;
	public int level=0;
	public double xp=0.0, rp=0.0, hp=0.0, level_completion=0.0;
	
	public PBProfileScores(JSONObject scores) throws JSONException{
		populate(scores);
	}
	/**
	 * Every key except level_completion is required; a missing one throws JSONException partway
	 * through, leaving fields read before it already overwritten.
	 */
	public void populate(JSONObject scores) throws JSONException{
		this.played = scores.getLong("played");
		this.wins = scores.getLong("wins");
		this.losses = scores.getLong("losses");
		this.level = scores.getInt("level");
		this.xp = scores.getDouble("xp");
		this.rp = scores.getDouble("rp");
		this.hp = scores.getDouble("hp");
		// When level_completion is absent, the field keeps its current value: 0.0 on construction,
		// or the earlier value when populate is called again.
		if (scores.has("level_completion")) {
			this.level_completion = scores.getDouble("level_completion");
		}
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder(100);
		sb.append("Played = ").append(played).append(", ");
		sb.append("Won = ").append(wins).append(", ");
		sb.append("Lost = ").append(losses).append(", ");
		sb.append("Level = ").append(level).append(", ");
		sb.append("XP = ").append(xp).append(", ");
		sb.append("RP = ").append(rp).append(", ");
		sb.append("HP = ").append(hp).append(", ");
		sb.append("Level completion = ").append(level_completion);
		return sb.toString();
	}
}
