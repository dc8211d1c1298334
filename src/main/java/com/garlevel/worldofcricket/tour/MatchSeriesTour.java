/*
 * Tracks a series of matches between the user's team and one opponent. The constructor sizes the
 * per-match result and lock arrays, generateNextMatch builds the match to be played, and
 * OnComplete records each result and unlocks the next slot. matchesCompleted is the shared cursor
 * into every per-match array, so results are written at that index and the series queries only
 * give an answer once it reaches totalMatches. serialize and deserialize handle the same fields in
 * the same order, so a change to one must be mirrored in the other.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MatchSeriesTour extends Tour {
	
	private static MatchSettingInformation matchSettingInformation = new MatchSettingInformation();
	
	Match currentMatch;
	
	/**
	 * Index of the match in progress and also the count of finished matches; OnComplete never
	 * moves it past totalMatches.
	 */
	int matchesCompleted = 0;
	
	ArrayList<Match> previousMatches = new ArrayList<Match>();
	
	int totalMatches;
	
	int userTeam;
	int opponentTeam;
	
	int wonTeamId[];
	int lossTeamId[];
	
	boolean isMatchCompleted[];
	boolean isMatchLocked[];
	
	public MatchSeriesTour(){
		
	}
	
	/**
	 * totalMatches sets the length of all four per-match arrays, and every match starts incomplete
	 * and locked.
	 */
	public MatchSeriesTour(int totalMatches, int userTeam, int opponenetTeam){
		this.totalMatches = totalMatches;
		this.userTeam = userTeam;
		this.opponentTeam = opponenetTeam;
		
		this.wonTeamId = new int[this.totalMatches];
		this.lossTeamId = new int[this.totalMatches];
		
		isMatchCompleted = new boolean[this.totalMatches];
		isMatchLocked = new boolean[this.totalMatches];
		for(int i=0; i<isMatchCompleted.length; i++)
		{
			isMatchCompleted[i] = false;
			isMatchLocked[i] = true;
		}
		
		// only the first match is playable at the start of the series
		isMatchLocked[0] = false;
	}
	
	public boolean isComplete()
	{
		return matchesCompleted >= totalMatches;
	}
	
	public void OnComplete(boolean isUserWon)
	{
		// The result goes into the slot the cursor points at, before the cursor moves.
		isMatchCompleted[matchesCompleted] = true; /* set completed to current match*/
		
		if(isUserWon)
		{
			wonTeamId[matchesCompleted] = userTeam;
			lossTeamId[matchesCompleted] = opponentTeam;
		}else
		{
			wonTeamId[matchesCompleted] = opponentTeam;
			lossTeamId[matchesCompleted] = userTeam;
		}
		
		// With 3 matches, the third result is stored at index 2, the cursor moves to 3, and the
		// inner check then skips the unlock because no slot 3 exists.
		if(!isComplete())
		{
			matchesCompleted++;
			if(!isComplete())
			{
				isMatchLocked[matchesCompleted] = false;
			}
		}
		
		
		
	}
	
	@Override
	public void generateNextMatch(boolean isUserBatting, int diffculty, int totalBalls)
	{
		// Each call builds a fresh Match that replaces the current one.
		currentMatch = new Match();
		
		currentMatch.init(isUserBatting, userTeam, opponentTeam, diffculty, totalBalls);
	}
	
	@Override
	public Match getCurrentMatch()
	{
		return currentMatch;
	}
	
	@Override
	public void onWin(int points, int bonusPoint){
	}
	@Override
	public void onLoose(int points, int bonusPoint){
	}
	
	

	@Override
	public byte[] serialize() throws Exception {
		// Fixed field order: four 4-byte ints, the current match, the match list, two int arrays,
		// then two boolean arrays; deserialize reads them back in exactly this order.
		ByteArrayOutputStream bos = new ByteArrayOutputStream ();
		
		Util.writeInt(bos, totalMatches, 4);
		Util.writeInt(bos, matchesCompleted, 4);
		
		Util.writeInt(bos, userTeam, 4);
		Util.writeInt(bos, opponentTeam, 4);
		
		com.garlevel.util.Serilize.serialize(currentMatch, bos);
		

		com.garlevel.util.Serilize.serialize(previousMatches, bos);
		
		Util.writeIntArray(bos, wonTeamId);
		Util.writeIntArray(bos, lossTeamId);
		
		Util.writeBooleanArray(bos, isMatchCompleted);
		
		Util.writeBooleanArray(bos, isMatchLocked);
		
		
		return bos.toByteArray ();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		totalMatches = Util.readInt(bis, 4);
		matchesCompleted = Util.readInt(bis, 4);
		
		userTeam = Util.readInt(bis, 4);
		opponentTeam = Util.readInt(bis, 4);
		
		// The casts rely on the serializer returning the same types that serialize wrote at these
		// positions.
		currentMatch = (Match) com.garlevel.util.Serilize.deserialize(bis, CricketSerilize.getInstance());
		
		previousMatches = (ArrayList<Match>) com.garlevel.util.Serilize.deserialize(bis, CricketSerilize.getInstance());
		
		
		wonTeamId = Util.readIntArray(bis);
		lossTeamId = Util.readIntArray(bis);
		
		
		isMatchCompleted = Util.readBooleanArray(bis);
		
		isMatchLocked = Util.readBooleanArray(bis);
		
		return bis;
	}

	@Override
	public int getClassCode() {
		return 109;
	}
	
	
	public int getTotalMatches()
	{
		return totalMatches;
	}
	
	/**
	 * These getters return the live arrays, so a caller who changes one changes the tour's state.
	 */
	public boolean[] getIsMatchCompleted()
	{
		return isMatchCompleted;
	}
	
	public boolean[] getIsMatchLocked()
	{
		return isMatchLocked;
	}
	
	public int[] getWonTeamId()
	{
		return wonTeamId;
	}

	/**
	 * Returns false until the series is complete; a drawn tally counts as a user win, so a 2-2
	 * result in four matches returns true.
	 */
	public boolean isUserWonSeries() {
		
		boolean isUserWon = false;
		
		if(isComplete())
		{
			int wonMatchsCountUser = 0;
			int wonMatchesCountOpp = 0;
			
			// Any stored winner that is not userTeam counts as an opponent win.
			for(int i=0; i<wonTeamId.length; i++)
			{
				if(userTeam == wonTeamId[i])
				{
					wonMatchsCountUser++;
				}else
				{
					wonMatchesCountOpp++;
				}
			}
			
			if(wonMatchsCountUser >= wonMatchesCountOpp)
			{
				isUserWon = true;
			}
		}
		
		return isUserWon;
	}
	
	public int getWonSeriesCountryId() {
		
		// Stays -1 while matches remain; otherwise it uses the same tally and tie rule as
		// isUserWonSeries, so 1 user win against 2 returns opponentTeam.
		int wonSeriesTeamId = -1;
		
		if(isComplete())
		{
			int wonMatchsCountUser = 0;
			int wonMatchesCountOpp = 0;
			
			for(int i=0; i<wonTeamId.length; i++)
			{
				if(userTeam == wonTeamId[i])
				{
					wonMatchsCountUser++;
				}else
				{
					wonMatchesCountOpp++;
				}
			}
			
			if(wonMatchsCountUser >= wonMatchesCountOpp)
			{
				wonSeriesTeamId = userTeam;
			}else
			{
				wonSeriesTeamId = opponentTeam;
			}
		}
		
		return wonSeriesTeamId;
	}
}
