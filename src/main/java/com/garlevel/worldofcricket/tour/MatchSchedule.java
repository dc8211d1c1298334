/*
 * Describes one tournament fixture: two team ids, match and pool indices, a display title, and a
 * time and location read from a table row chosen by match id. Pool and knockout fixtures have
 * separate constructors; the knockout one takes its title from the tournament's knockout indices.
 * A result is stored either by setWonTeamID or by setWinnerRandomly, which draws the winner from
 * team strengths. Both mark the fixture as played. serialize and deserialize keep the whole
 * fixture, result included, in one fixed order.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.RandomHelperForWin;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class MatchSchedule   implements Serilizable   {
	
	private boolean isplayed = false;
	
	/**
	 * Winner and loser ids mean something only once isplayed is true.
	 */
	private int WonTeamID;
	private int LossTeamID;
	private int tournamentId;
	private int userTeamId;

	private boolean isDraw = false;
	/**
	 * matchId and poolId stay -1 after the no-argument constructor, and poolId also stays -1 for
	 * knockout fixtures.
	 */
	private int matchId = -1;
	private boolean isknoctOutMatch = false;
	private int opponentTeamID;
	private int poolId = -1;

	public String matchtittle; 
	public String matchTime;
	
	public String matchLoc;

	public MatchSchedule() {

	}

	/**
	 * Titles are one-based: matchID 0 becomes POOL_MATCH followed by " 1". The table needs a row
	 * at matchID, with time in column 0 and location in column 1.
	 */
	public MatchSchedule(int tournamentId, int matchID, int userTeamID, int OpponentID, int poolID,
			String[][] worldcuptournamenttimeandlocation) {
		this.tournamentId = tournamentId;
		this.matchId = matchID;
		this.userTeamId = userTeamID;
		this.opponentTeamID = OpponentID;
		this.poolId = poolID;
		matchtittle =  StringConstant.POOL_MATCH+" "+(matchID+1);
		matchTime =worldcuptournamenttimeandlocation[matchID][0];
		matchLoc = worldcuptournamenttimeandlocation[matchID][1];
	loadRms();
	}
	
	public MatchSchedule(int tournamentId, int matchID, int userTeamID, int OpponentID
			, boolean isknoctOutMatch, String[][] worldcuptournamenttimeandlocation) {
		this.tournamentId = tournamentId;
		this.matchId = matchID;
		this.userTeamId = userTeamID;
		this.opponentTeamID = OpponentID;
		this.isknoctOutMatch = isknoctOutMatch;



		// Titles come from comparing matchId with the tournament's knockout indices at positions
		// 0–3 (quarter-finals 1–4), 46 and 47 (semi-finals) and 48 (final); the first match wins.
		// If none matches, or the flag is false, matchtittle stays null.
		if(this.isknoctOutMatch){
			if(this.matchId == TournamentDiseigner.getTournament(this.tournamentId).getKnockOutMatchIndex(0)){
				matchtittle =  StringConstant.QUATER_FINAL+" 1";

			}else if(this.matchId == TournamentDiseigner.getTournament(this.tournamentId).getKnockOutMatchIndex(1)){
				matchtittle =  StringConstant.QUATER_FINAL+" 2";

			}else if(this.matchId == TournamentDiseigner.getTournament(this.tournamentId).getKnockOutMatchIndex(2)){
				matchtittle =  StringConstant.QUATER_FINAL+" 3";

				
			}else if(this.matchId == TournamentDiseigner.getTournament(this.tournamentId).getKnockOutMatchIndex(3)){
				matchtittle =  StringConstant.QUATER_FINAL+" 4";

				
			}else if(this.matchId == TournamentDiseigner.getTournament(this.tournamentId).getKnockOutMatchIndex(46)){
				matchtittle =  StringConstant.SEMI_FINAL+" 1";

				
			}else if(this.matchId == TournamentDiseigner.getTournament(this.tournamentId).getKnockOutMatchIndex(47)){
				matchtittle =  StringConstant.SEMI_FINAL+" 2";

				
			}else  if(this.matchId == TournamentDiseigner.getTournament(this.tournamentId).getKnockOutMatchIndex(48)){
				matchtittle =  StringConstant.FINAL;

				
			}
		
		}
		
		matchTime =worldcuptournamenttimeandlocation[matchID][0];
		matchLoc = worldcuptournamenttimeandlocation[matchID][1];

	}

	public String getMatchtittle(){

		return matchtittle;
	}


	public String getMatchTime(){

		return matchTime;
	}
	public String getMatchLoc(){

		return matchLoc;
	}
	public boolean isIsplayed() {
		return isplayed;
	}

	/**
	 * Any id other than userTeamId makes the user the loser: passing opponentTeamID, or an
	 * unrelated id, sets LossTeamID to userTeamId.
	 */
	public void setWonTeamID(int wonTeamID) {
		this.isplayed = true;
		WonTeamID = wonTeamID;
		if(wonTeamID == this.userTeamId){
			this.LossTeamID = this.opponentTeamID;
		}else{
			this.LossTeamID = this.userTeamId; 
		}
	}

	public int getWonTeamID() {
		return WonTeamID;
	}

	

	public boolean getIsFinalUserWon(int userCountryID) {
		return WonTeamID == userCountryID;
	}

	public int getLossTeamID() {
		return LossTeamID;
	}

	public int getUserTeamId() {
		return userTeamId;
	}

	public int getOpponentTeamID() {
		return opponentTeamID;
	}

	public boolean isIsknoctOutMatch() {
		return isknoctOutMatch;
	}

	/**
	 * Each side's strength is the average of the first two values from getTeamStrength. The shares
	 * in whole percent are cut to tenths and topped up to sum to 10, and only the user's share
	 * goes to RandomHelperForWin. Example: 60 against 45 gives 57% and 42%, so 5 and 4, and the
	 * missing 1 goes to the stronger user, giving 6. Two zero averages make the division throw
	 * ArithmeticException.
	 */
	public void setWinnerRandomly() {

		this.isplayed = true;
		int []userTeamsStrenght = PlayerManager.getInst().getTeamStrength(this.userTeamId);
		int []oppTeamsStrenght = PlayerManager.getInst().getTeamStrength(this.opponentTeamID);
		int userTeamTotalStrenght = ((userTeamsStrenght[0] + userTeamsStrenght[1]) / 2);

		int opTeamTotalStrenght = ((oppTeamsStrenght[0] + oppTeamsStrenght[1]) / 2);

		
		int totalStrength = userTeamTotalStrenght + opTeamTotalStrenght;
		
		int userProbability = (userTeamTotalStrenght * 100)/totalStrength;
		int oppProbability 	= (opTeamTotalStrenght * 100)/totalStrength;
		
		
		userProbability = userProbability/10;
		oppProbability = oppProbability/10;
		
		
		
		// Both shares are floored, so their sum is at most 10; the remainder goes to the stronger
		// side, and to the opponent on equal strength, as in 50 against 50.
		if((userProbability + oppProbability) <= 10){
			int difference = 10 - (userProbability + oppProbability);
			
			if(userTeamTotalStrenght > opTeamTotalStrenght){
				userProbability += difference;
			}else{
				oppProbability += difference;
			}
		}else{
			int difference = 10 - (userProbability + oppProbability);
			
			if(userTeamTotalStrenght < opTeamTotalStrenght){
				userProbability += difference;
			}else{
				oppProbability += difference;
			}
		}

		WorldOfCricketProjectHelper.getRandomNumber(0, 10);

		boolean getRandomBooleanByProbabilityNew = RandomHelperForWin.getInstance().isProbability(userProbability);

		// The loser is the other team, as in setWonTeamID.
		if (getRandomBooleanByProbabilityNew){
		WonTeamID = this.userTeamId;
		LossTeamID = this.opponentTeamID;
	    }else{
	    	WonTeamID = this.opponentTeamID;
	    	LossTeamID = this.userTeamId;
	    }
		saveRms();
		
	}
	
	private void saveRms(){
		
		
	}
	



	private void  loadRms() {
		
	}
	
	
	
	/**
	 * Order must match deserialize exactly: two flags, six four-byte ints, the knockout flag,
	 * poolId, then title, time and location.
	 */
	@Override
	public byte[] serialize() throws Exception {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeBoolean(bos, isplayed);
		Util.writeBoolean(bos, isDraw);
		Util.writeSignedInt(bos, WonTeamID, 4);
		Util.writeSignedInt(bos, LossTeamID, 4);
		Util.writeSignedInt(bos, tournamentId, 4);
		Util.writeSignedInt(bos, userTeamId, 4);
		Util.writeSignedInt(bos, opponentTeamID, 4);
		Util.writeSignedInt(bos, matchId, 4);
		Util.writeBoolean(bos, isknoctOutMatch);
		Util.writeSignedInt(bos, poolId, 4);
		
		Util.writeString(bos, matchtittle);
		Util.writeString(bos, matchTime);
		Util.writeString(bos, matchLoc);
		

		return bos.toByteArray();
	}

	/**
	 * Reads in serialize's order and returns the stream positioned after this record.
	 */
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {



		isplayed = Util.readBoolean(bis);
		isDraw = Util.readBoolean(bis);
		WonTeamID = Util.readSignedInt(bis, 4);
		LossTeamID = Util.readSignedInt(bis, 4);
		tournamentId = Util.readSignedInt(bis, 4);
		userTeamId = Util.readSignedInt(bis, 4);
		opponentTeamID = Util.readSignedInt(bis, 4);
		matchId = Util.readSignedInt(bis, 4);
		isknoctOutMatch = Util.readBoolean(bis);
		poolId = Util.readSignedInt(bis, 4);
		
		matchtittle = Util.readString(bis);
		matchTime = Util.readString(bis);
		matchLoc = Util.readString(bis);

		return bis;
	}

	@Override
	public int getClassCode() {
		return 104;
	}

	
}
