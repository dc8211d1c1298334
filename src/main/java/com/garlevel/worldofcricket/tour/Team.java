/*
 * Holds one country's standing within a tournament and updates the played, won and lost counts and
 * the points as results come in. compareTo orders teams for a points table, and the eight int
 * fields are serialized as signed 4-byte values in one fixed order that deserialize mirrors.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Team implements Serilizable, Comparable<Team> {
	int countryId = -1;
	int matchesPlayed = 0;
	int matchesWon;
	int matchesloss;
	int matchesTied;
	int points = 0;
	int bonusPoints = 0;
	private int tournamentId; 
	
	public Team()
	{
	
	}

	public Team(int tournamentId, int countryId)
	{
		this.tournamentId  = tournamentId;
		this.countryId = countryId;
		loadRms();
	}
	public int getCountryId() {
		return countryId;
	}
	
	public int getMatchesPlayed() {
		return matchesPlayed;
	}
	
	public int getMatchesWon() {
		return matchesWon;
	}

	public int getMatchesloss() {
		return matchesloss;
	}

	public int getMatchesTied() {
		return matchesTied;
	}

	public int getPoints() {
		return points;
	}

	/**
	 * Higher points sort first; when points tie, the number of matches played breaks the tie.
	 */
	@Override
	public int compareTo(Team anotherTeam) {
		
		int argMatchesPlayed = anotherTeam.getMatchesPlayed();
		int argTotalPoints = anotherTeam.getPoints();
		final int thisTotalPoints = this.getPoints();
		
		if(argTotalPoints == thisTotalPoints){
			// If both teams have played, fewer matches ranks higher, so two teams on 6 points with
			// 3 and 4 played give 3-4 = -1 and the first ranks ahead. If either team has played 0,
			// the team with more matches played ranks first.
			if(argMatchesPlayed !=0 && getMatchesPlayed() !=0){
				return this.getMatchesPlayed() - argMatchesPlayed;
			}else{
				return argMatchesPlayed - getMatchesPlayed();
			}
			
		}else{
			return argTotalPoints - getPoints() ;
		}
		
		
		
	}
	
	/**
	 * points includes the bonus while bonusPoints keeps it separately, so a win worth 4 with a
	 * bonus of 1 adds 5 and 1.
	 */
	public void addPointsOnMatchWin(int points, int bonusPoints) {
		this.points += points + bonusPoints;	
		this.bonusPoints += bonusPoints;
		this.matchesWon++;
		this.matchesPlayed++;
		saveRms();
	}
	
	public void addMatchesLost() {
		this.matchesloss++;
		this.matchesPlayed++;
		saveRms();
		
	}

	private void saveRms () {
	}
	
	
	private void loadRms () {
	}
	/**
	 * Every field is written signed because countryId defaults to -1; deserialize must read the
	 * fields in this same order.
	 */
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeSignedInt(bos, countryId,4);
		Util.writeSignedInt(bos, matchesPlayed,4);
		Util.writeSignedInt(bos, matchesWon,4);
		Util.writeSignedInt(bos, matchesloss,4);
		Util.writeSignedInt(bos, matchesTied,4);
		Util.writeSignedInt(bos, points,4);
		Util.writeSignedInt(bos, bonusPoints,4);
		Util.writeSignedInt(bos, tournamentId,4);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		countryId = Util.readSignedInt(bis,4);
		matchesPlayed = Util.readSignedInt(bis,4);
		matchesWon = Util.readSignedInt(bis,4);
		matchesloss = Util.readSignedInt(bis,4);
		matchesTied = Util.readSignedInt(bis,4);
		points = Util.readSignedInt(bis,4);
		bonusPoints = Util.readSignedInt(bis,4);
		tournamentId = Util.readSignedInt(bis, 4);
		return bis;
	}

	

	@Override
	public int getClassCode() {
		return 103;
	}

	
	
}
