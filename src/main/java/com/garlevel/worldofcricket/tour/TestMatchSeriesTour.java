/*
 * Tracks a fixed-length series between a user team and one opponent, storing each match's winner
 * and loser in parallel arrays indexed by matchesCompleted. Each OnComplete call fills the current
 * slot, advances the counter and unlocks the next slot, so matches open strictly in order. The
 * series-outcome queries tally the won-team array only once every slot is filled. serialize and
 * deserialize handle the same fields in the same order.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class TestMatchSeriesTour extends Tour {

	int totalMatches;

	int matchesCompleted = 0;
	
	Match currentMatch;
	
	int userTeam,opponentTeam;
	
	
	int wonTeamId[];
	int lossTeamId[];
	
	
	boolean isMatchCompleted[];
	boolean isMatchLocked[];

	
	public TestMatchSeriesTour(){
		
	}

	/**
	 * totalMatches must be at least 1, since slot 0 is unlocked directly and every other slot
	 * starts locked and incomplete.
	 */
	public TestMatchSeriesTour(int totalMatches,  int userTeam,int opponenetTeam) {
		super();
		this.totalMatches = totalMatches;
		

		this.userTeam = userTeam;
		opponentTeam = opponenetTeam;

		
		wonTeamId = new int[totalMatches];
		lossTeamId = new int[totalMatches];
		isMatchCompleted = new boolean[totalMatches];
		isMatchLocked = new boolean[totalMatches];
		
		for (int i = 0; i < isMatchCompleted.length; i++) {
			isMatchCompleted[i] = false;
			isMatchLocked[i] = true;
		}
		isMatchLocked[0] = false;
	}

	public boolean isComplete() {
		return (matchesCompleted >= totalMatches);
	}

	/**
	 * Fills the slot at matchesCompleted, then advances. With totalMatches 3, the third call moves
	 * the counter from 2 to 3, which completes the series, so no slot 3 is unlocked.
	 */
	public void OnComplete( boolean  isUserWon, boolean isdraw) {
		isMatchCompleted[matchesCompleted] = true;
		if (isdraw) {
			// 1001 marks a drawn match
			lossTeamId[matchesCompleted] = wonTeamId[matchesCompleted] = 1001;
		} else {
			if (isUserWon) {
				wonTeamId[matchesCompleted] = userTeam;
				lossTeamId[matchesCompleted] = opponentTeam;
			} else {
				wonTeamId[matchesCompleted] = opponentTeam;
				lossTeamId[matchesCompleted] = userTeam;
			}
		}

		if (!isComplete()) {
			matchesCompleted++;
			
			if (!isComplete()) {
				isMatchLocked[matchesCompleted] = false;
			}
		}
	}

	@Override
	public void generateNextMatch(boolean isUserBatting,int diffculty, int totalBalls){

		// Replaces any earlier current match with a new one between the same two teams.
		currentMatch = new Match();
		currentMatch.init(isUserBatting, userTeam, opponentTeam, diffculty, totalBalls);
		
	}

	@Override
	public Match getCurrentMatch() {
		return currentMatch;
	}
	
	
	ArrayList<Match> previousMatches = new ArrayList<>();
	
	
	@Override
	public void onWin(int points, int bonusPoint) {
	

		
	}

	@Override
	public void onLoose(int points, int bonusPoint) {
		
		
	}




	@Override
	public byte[] serialize() throws Exception {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		Util.writeInt(bos, totalMatches,4);
		Util.writeInt(bos, matchesCompleted,4);
		Util.writeInt(bos, userTeam,4);
		Util.writeInt(bos, opponentTeam,4);
		Serilize.serialize(currentMatch, bos);
		Serilize.serialize(previousMatches, bos);
		Util.writeIntArray(bos, wonTeamId);
		Util.writeIntArray(bos, lossTeamId);
		Util.writeBooleanArray(bos, isMatchCompleted);
		Util.writeBooleanArray(bos, isMatchLocked);

		return bos.toByteArray();

	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		totalMatches = Util.readInt(bis,4);
		matchesCompleted = Util.readInt(bis,4);
		userTeam = Util.readInt(bis,4);
		opponentTeam = Util.readInt(bis,4);
		currentMatch = (Match) Serilize.deserialize(bis, CricketSerilize.getInstance());
		previousMatches = (ArrayList<Match>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		wonTeamId = Util.readIntArray(bis);
		lossTeamId = Util.readIntArray(bis);
		isMatchCompleted = Util.readBooleanArray(bis);
		isMatchLocked = Util.readBooleanArray(bis);

		return bis;
	}

	@Override
	public int getClassCode() {

		return 112;
	}
	
	public int getTotalMatches() {
		return totalMatches;
	}
	
	public boolean[] getIsMatchCompleted() {
		return isMatchCompleted;
	}

	public boolean[] getIsMatchLocked() {
		return isMatchLocked;
	}
	
	public int[] getWonTeamId() {
		return wonTeamId;
	}
	
	
	/**
	 * Drawn matches are skipped, and any other winner counts for the opponent. For winners [user,
	 * 1001, opp] the tally is 1-1, so this returns false and isSeriesDraw returns true. An
	 * unfinished series always yields false.
	 */
	public boolean isUserWonSeries(){
		
		
		if( isComplete()){
			int userWin = 0 ;
			int oppWin = 0;
			for (int i = 0; i < wonTeamId.length; i++) {
				
				if(wonTeamId[i] == 1001)
					continue;
				
				if(userTeam == wonTeamId[i])
					userWin++;
				else
					oppWin++;
				
			}
	
			if( userWin > oppWin)
				return true;
		}
		
		return false;
	}

	/**
	 * A tie in decided matches counts as a series draw, including 0-0 when every match was drawn.
	 */
	public boolean isSeriesDraw(){
		
			if( isComplete()){
			int userWin = 0 ,oppWin =0;
			for (int i = 0; i < wonTeamId.length; i++) {
				
				if(wonTeamId[i] == 1001)
					continue;
				
				if(userTeam == wonTeamId[i])
					userWin++;
				else
					oppWin++;
				
			}
			
			if( userWin == oppWin)
				return true;
		}
		
		return false;
	}
	public int getUserTeam() {
		return userTeam;
	}
	
	/**
	 * Gives the id of the side with more decided wins, or -1 for a tie or an unfinished series.
	 */
	public int getWonSeriesCountryId() {
		
		
		if( isComplete()){
			int userWin = 0 ,oppWin =0;
			for (int i = 0; i < wonTeamId.length; i++) {
				
				if(wonTeamId[i] == 1001)
					continue;
				
				if(userTeam == wonTeamId[i])
					userWin++;
				else
					oppWin++;
				
			}
			if( userWin > oppWin)
				return userTeam;
			else if ( userWin < oppWin)
				return opponentTeam;
		}
		
		return -1;
	}

	
}
