/*
 * Holds the state of one cricket match: either a limited-overs game with two TeamInningStatus
 * innings, or a test match with four innings plus day and per-day ball counters. init must run
 * first. It reads Constants.CURRENT_PLAY_MODE_STATE, where 3 selects the test setup, and pairs the
 * batting and bowling team ids for each innings. Callers then move through the game with
 * setSecondInning for limited overs or incrementInningID for tests. The getters map that position,
 * adjusted by the follow-on flag, to an innings object. serialize and deserialize share one field
 * order, and the test-only block is present only when the play mode is 3 at that moment.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Match implements Serilizable{

	/**
	 * Set true only by initTestMatch and false by initMatch; it decides which branch every innings
	 * getter takes.
	 */
	boolean isTestMatch;
	
	/**
	 * Starts at 0 in initTestMatch and only moves through incrementCurrentDayCounter; maxDays is
	 * fixed at 5 there.
	 */
	int currentDayCounter;
	int maxDays;
	   /**
	    * In test mode maxBallsInADay is the totalBalls given to init; ballsThrownInADay restarts
	    * at 0 there and is advanced or reset only by callers.
	    */
	   int maxBallsInADay ;
	   int ballsThrownInADay;

	/**
	 * When true, innings positions 3 and 4 swap thirdInning and fourthInning, so the side set up
	 * with secondInning's arguments bats third.
	 */
	boolean isFollowon ;
	
	/**
	 * Zero-based position 0..3 in test matches; getInningId and getInningWithId use the one-based
	 * form 1..4.
	 */
	int  currentInningID;// to identify current inning in case of test match
	
	
	String matchTittle;
	/**
	 * Ball allowance for each innings; in test mode the same value is also the daily ball limit.
	 */
	int totalBalls;
	int diffculty;
	
	int userTeam;
	int opponentTeam;
	  
	boolean isWorldCupTourMatch = false;
	boolean isKnoctOutMatch = false;

	/**
	 * Only the limited-overs path reads this directly; in tests isSecondInning() derives the
	 * answer from currentInningID and uses this flag only for an id outside 0..3.
	 */
	private boolean isSecondInning = false;

	boolean isUserFirstBatting = false;
	TeamInningStatus firstInning = new TeamInningStatus();
	TeamInningStatus secondInning = new TeamInningStatus();
	
	 
	 int matchStatus = 0;
	 /**
	  * Set up only by initTestMatch, and written or read only in play mode 3.
	  */
	 TeamInningStatus thirdInning = new TeamInningStatus();
	 TeamInningStatus fourthInning = new TeamInningStatus();
	
	 public void setFollowon(boolean isFollowon) {
	        this.isFollowon = isFollowon;
	    }
	
	 
	 public boolean isFollowon() {
	        return  isFollowon;
	    }
	 
	 public boolean isTestMatch() {
		 return isTestMatch;
	 }
	 
	 public int getCurrentDayCounter() {
	        return currentDayCounter;
	    }
	 

	    public  void incrementCurrentDayCounter() {
	        currentDayCounter++;
	    }
	    public int getMaxDays() {
	        return maxDays;
	    }
	    
	    public int getMaxBallsInADay() {
	        return maxBallsInADay;
	    }
	    public int getBallsThrownInADay() {
	        return ballsThrownInADay;
	    }
	    public void setBallsThrownInADay(int balls) {
	        this.ballsThrownInADay = balls;
	    }
	    public void incrementBallsThorwnInaDay() {
	        ballsThrownInADay++;
	    }
	   
	    public int getCurrentInningID() {
	        return currentInningID;
	    }
	    
	    public int getDiffculty() {
	        return diffculty;
	    }
	    /**
	     * Maps a one-based number to an innings, matching getCurrentInning's zero-based mapping;
	     * with follow-on, 3 gives fourthInning and 4 gives thirdInning. Any other number, 0
	     * included, yields firstInning.
	     */
	    public  TeamInningStatus getInningWithId(int inningId) {
	        
	        TeamInningStatus curInning;
	    
	            switch (inningId) {
	                case 1:
	                    curInning = firstInning;

	                    break;
	                case 2:
	                    curInning = secondInning;
	                  break;
	                case 3:
	                    curInning = isFollowon() ? fourthInning : thirdInning;
	                  break;
	                case 4:
	                    curInning = isFollowon() ? thirdInning : fourthInning;
	                    break;
	                default:
	                    curInning = firstInning;
	                    break;

	            }
	         
	        
	        return curInning;
	    }
	    

	    public void setMatchStatus(int status) {
	        this.matchStatus = status;
	    }
	    
	    public int getMatchStatus() {
	        return matchStatus;
	    }
	public void setMatchTittle(String matchTittle) {
		this.matchTittle = matchTittle;

	}

	/**
	 * The batting flag fixes the pairing: batting first gives firstInning (true, userTeam,
	 * opponent) and secondInning the reverse, otherwise the order flips.
	 * Constants.selectBolwerCount is raised and persisted only while below 3, so it stops at 3.
	 */
	public void initMatch(boolean isUserFirstBatting, int userTeam, int opponentTeamId, int diffculty
			, int totalBalls){
		isTestMatch = false;
		
		this.isUserFirstBatting = isUserFirstBatting;
		isSecondInning = false;

		if (isUserFirstBatting) {
			firstInning.init(true, userTeam, opponentTeamId);
			secondInning.init(false, opponentTeamId, userTeam);
		} else {

			firstInning.init(false, opponentTeamId, userTeam);

			secondInning.init(true, userTeam, opponentTeamId);

		}
		
		if (Constants.selectBolwerCount < 3) {
			Constants.selectBolwerCount++;
			Constants.saveSelectBolwerCountRms();
		}

		this.userTeam =  userTeam;
		this.opponentTeam = opponentTeamId;
		this.diffculty = diffculty;
		this.totalBalls = totalBalls;
		firstInning.setTotalBalls(totalBalls);
		secondInning.setTotalBalls(totalBalls);

	
	}
	/**
	 * Play mode 3 takes the four-innings test setup, any other mode the two-innings setup; both
	 * take the same arguments.
	 */
	public void init(boolean isUserFirstBatting, int userTeam, int opponentTeamId, int diffculty
			, int totalBalls) {
		
		// play mode 3 is the test match mode
		if(Constants.CURRENT_PLAY_MODE_STATE != 3) {

		initMatch(isUserFirstBatting, userTeam, opponentTeamId, diffculty
    			, totalBalls);
		
		}
		else {
			initTestMatch(isUserFirstBatting, userTeam, opponentTeamId, diffculty
	    			, totalBalls);
		
		}
	}

	  
	
	
	/**
	 * Pairs teams as initMatch does, with thirdInning repeating firstInning's arguments and
	 * fourthInning repeating secondInning's, so each side bats twice in the same order unless
	 * follow-on swaps positions 3 and 4. The day counter restarts at 0 with a five-day limit, and
	 * totalBalls becomes both the daily limit and every innings' allowance.
	 */
	private void initTestMatch(boolean isUserFirstBatting, int userTeam, int opponentTeamId, int diffculty
			, int totalBalls){
		  isTestMatch = true;
		  currentDayCounter = 0;
		  maxDays = 5;
		  ballsThrownInADay = 0;
		  maxBallsInADay = totalBalls;
		

		this.isUserFirstBatting = isUserFirstBatting;
		isSecondInning = false;

		if (isUserFirstBatting) {
			firstInning.init(true, userTeam, opponentTeamId);
			secondInning.init(false, opponentTeamId, userTeam);
			 thirdInning.init( true,userTeam,  opponentTeamId);
			    fourthInning.init(false ,opponentTeamId,userTeam);
		} else {

			firstInning.init(false, opponentTeamId, userTeam);

			secondInning.init(true, userTeam, opponentTeamId);
			
			 thirdInning.init( false,opponentTeamId, userTeam);
			    fourthInning.init(true,userTeam, opponentTeamId);


		}
		
		if (Constants.selectBolwerCount < 3) {
			Constants.selectBolwerCount++;
			Constants.saveSelectBolwerCountRms();
		}

		this.userTeam =  userTeam;
		this.opponentTeam = opponentTeamId;
		this.diffculty = diffculty;
		this.totalBalls = totalBalls;
		firstInning.setTotalBalls(totalBalls);
		secondInning.setTotalBalls(totalBalls);
		 thirdInning.setTotalBalls(totalBalls);
		    fourthInning.setTotalBalls(totalBalls);

	
	}


	
	
	public String getMatchTittle() {
		return matchTittle;
	}
	
	public boolean isUserFirstBatting() {
		return isUserFirstBatting;
	}
	
	/**
	 * Tests pick by currentInningID 0..3, with follow-on swapping positions 2 and 3 and any other
	 * id falling back to firstInning; limited overs look only at the isSecondInning field.
	 */
	public TeamInningStatus getCurrentInning(){
		TeamInningStatus curInning;
		  if (isTestMatch()) {
		        switch (getCurrentInningID()) {
		            case 0:
		                curInning = firstInning;
		                break;
		            case 1:
		                curInning = secondInning;
		                break;
		            case 2:
		                curInning = isFollowon() ? fourthInning : thirdInning;
		                break;
		            case 3:
		                curInning = isFollowon() ? thirdInning : fourthInning;
		                break;
		            default:
		                curInning = firstInning;
		                break;

		        }
		    } else {
		        curInning = isSecondInning ? secondInning : firstInning;

		    }
		  
		return  curInning;

	}
	
	
	  /**
	   * Converts the zero-based position to 1..4; an id outside 0..3 leaves the starting 1. In
	   * limited overs, isSecondInning() returns the stored flag, giving 2 or 1.
	   */
	  public int getInningId() {
	        int inningId = 1;
	        if (isTestMatch()) {
	            switch (getCurrentInningID()) {
	                case 0:
	                    inningId = 1;
	                    break;
	                case 1:
	                    inningId = 2;
	                    break;
	                case 2:
	                    inningId = 3;
	                    break;
	                case 3:
	                    inningId = 4;
	                    break;
	                default:
	                    break;

	            }
	        } else {
	            inningId = isSecondInning() ? 2 : 1;
	        }

	        return inningId;
	    }
	
	/**
	 * Returns the partner of the current innings within its pair: positions 0 and 1 point at each
	 * other, and at 2 or 3 it gives whichever of thirdInning and fourthInning getCurrentInning is
	 * not returning. For example, position 2 with follow-on makes fourthInning current and
	 * thirdInning the other.
	 */
	public TeamInningStatus getOtherInning (){
		
		TeamInningStatus otherInning;
		if (isTestMatch()) {
	        switch (getCurrentInningID()) {
	            case 0:
	                otherInning = secondInning;
	                break;
	            case 1:
	                otherInning = firstInning;
	                break;
	            case 2:
	                otherInning = isFollowon() ? thirdInning : fourthInning;
	                break;
	            case 3:
	                otherInning = isFollowon() ? fourthInning:thirdInning ;
	                break;
	            default:
	                otherInning = firstInning;
	                break;

	        }
	    } else {
	        otherInning = isSecondInning ? firstInning : secondInning ;
	    }
		return otherInning;
	}
	
/**
 * In tests, odd positions 1 and 3 count as the second innings of their pair, so the answer
 * alternates as incrementInningID advances.
 */
public boolean isSecondInning() {
	
	 if (isTestMatch()) {
	        switch (getCurrentInningID()) {
	            case 0:
	                return false;
	            case 1:
	                return true;
	            case 2:
	               return false;
	            case 3:
	                return true;
	            default:
	                break;

	        }
	    }
	 return isSecondInning;
	}

public void setSecondInning(boolean isSecondInning) {
	this.isSecondInning = isSecondInning;
}

/**
 * Shown as whole overs, a dot, then leftover balls: 50 balls gives "8.2".
 */
public String getTotalOvers() {
		return totalBalls/ 6 + "" + "." + totalBalls % 6 ;
}

/**
 * Partial overs are dropped: 50 balls gives 8.
 */
public int getMaxOvers() {
		return totalBalls / 6 ;
}

public void setTotalBalls(int totalBalls) {
	this.totalBalls = totalBalls;
}

public int getTotalBalls() {
	return totalBalls;
	}

public int getUserTeamId(){
	return userTeam;
}

public int getOpponentTeamId(){
	return opponentTeam;
}



//user and opponent inning
public TeamInningStatus getUserInning (){
	// In tests the choice depends only on the pair, ids 1–2 or 3–4, not on the follow-on flag: a
	// user who batted first gets firstInning, then thirdInning. getInningId yields 1..4 in test
	// mode, so the last line is reached only in limited overs.
	if (isTestMatch()) {
		 int inningId = getInningId();
	    if (isUserFirstBatting) {
	        switch (inningId) {
	            case 1:
	                return firstInning;
	            case 2:
	                return firstInning;
	            case 3:
	                return thirdInning;
	            case 4:
	                return thirdInning;
	        }
	    } else {
	        switch (inningId) {
	            case 1:
	                return secondInning;
	            case 2:
	                return secondInning;
	            case 3:
	                return fourthInning;
	            case 4:
	                return fourthInning;
	        }
	    }
	}   

	return isUserFirstBatting ? firstInning : secondInning;

}

public TeamInningStatus getOpponentInning (){
	
	 // Mirror of getUserInning: each pair's other object goes to the opponent, and the last line
	 // is reached only in limited overs.
	 if (isTestMatch()) {
		 int inningId = getInningId();
	        if (isUserFirstBatting) {
	            switch (inningId) {
	                case 1:
	                    return secondInning;
	                case 2:
	                    return secondInning;
	                case 3:
	                    return fourthInning;
	                case 4:
	                    return fourthInning;
	            }
	        } else {
	            switch (inningId) {
	                case 1:
	                    return firstInning;
	                case 2:
	                    return firstInning;
	                case 3:
	                    return thirdInning;
	                case 4:
	                    return thirdInning;
	            }
	        }
	    }

	    return isUserFirstBatting ? secondInning : firstInning;

}



public void setKnoctOutMatch(boolean b) {
	this.isKnoctOutMatch = b;
}

public void setWorldCupTourMatch(boolean b) {
	this.isWorldCupTourMatch = b;
}
 
public boolean isKnoctOutMatch() {
	return isKnoctOutMatch;
}

	/**
	 * Writes the title, status, balls, difficulty and both team ids as four-byte ints, four flags,
	 * then the first two innings. In play mode 3 it adds the test flags, the last two innings and
	 * five counters. deserialize applies the same mode check, so the mode must match at load time
	 * for the bytes to line up.
	 */
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeString(bos, matchTittle);
		Util.writeInt(bos, matchStatus,4);
		Util.writeInt(bos, totalBalls,4);
		Util.writeInt(bos, diffculty,4);
		Util.writeInt(bos, userTeam,4);
		Util.writeInt(bos, opponentTeam,4);
		Util.writeBoolean(bos, isWorldCupTourMatch);
		Util.writeBoolean(bos, isKnoctOutMatch);
		Util.writeBoolean(bos, isSecondInning);
		Util.writeBoolean(bos, isUserFirstBatting);
		Serilize.serialize(firstInning,bos);
		Serilize.serialize(secondInning,bos);
		
		 if(Constants.CURRENT_PLAY_MODE_STATE == 3){
	        Util.writeBoolean(bos,isTestMatch); 
	        Util.writeBoolean(bos,isFollowon); 
			Serilize.serialize(thirdInning,bos);
			Serilize.serialize(fourthInning,bos);
	         Util.writeInt(bos,currentDayCounter,4); 
	         Util.writeInt(bos,maxDays,4); 
	            Util.writeInt(bos,maxBallsInADay,4); 
	          Util.writeInt(bos,ballsThrownInADay,4); 
	           Util.writeInt(bos,currentInningID,4); 
	 }
		

		
		return bos.toByteArray();
	}

	/**
	 * Reads fields in serialize's order and returns the same stream, positioned after this record,
	 * so the caller can read what follows.
	 */
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		matchTittle = Util.readString(bis);
		matchStatus = Util.readInt(bis,4);
		totalBalls= Util.readInt(bis,4);
		diffculty= Util.readInt(bis,4);
		userTeam = Util.readInt(bis,4);
		opponentTeam = Util.readInt(bis,4);
		isWorldCupTourMatch = Util.readBoolean(bis);
		isKnoctOutMatch = Util.readBoolean(bis);
		isSecondInning = Util.readBoolean(bis);
		isUserFirstBatting = Util.readBoolean(bis);
		// The innings objects are replaced by whatever Serilize.deserialize returns, cast to
		// TeamInningStatus.
		firstInning = (TeamInningStatus) Serilize.deserialize(bis, CricketSerilize.getInstance());
		secondInning = (TeamInningStatus) Serilize.deserialize(bis, CricketSerilize.getInstance());
		   // Outside play mode 3 the test fields, isTestMatch included, keep their in-memory
		   // values.
		   if(Constants.CURRENT_PLAY_MODE_STATE == 3){
		        isTestMatch = Util.readBoolean(bis); 
		        isFollowon = Util.readBoolean(bis); 
		  		thirdInning = (TeamInningStatus) Serilize.deserialize(bis, CricketSerilize.getInstance());
				fourthInning = (TeamInningStatus) Serilize.deserialize(bis, CricketSerilize.getInstance());
				 currentDayCounter  = Util.readInt(bis,4); 
				 maxDays = Util.readInt(bis,4); 
				 maxBallsInADay = Util.readInt(bis,4); 
				 ballsThrownInADay = Util.readInt(bis,4); 
				 currentInningID = Util.readInt(bis,4); 
		 }
		return bis;
	}

	@Override
	public int getClassCode() {
		return 102;
	}

	/**
	 * True at positions 2 and 3, the second pair of innings, whatever the follow-on flag.
	 */
	public boolean IsTestMatchSecondInning() {
		return (currentInningID >=2 );
	}	
	
	/**
	 * No upper bound: past 3, getCurrentInning falls back to firstInning and getInningId to 1.
	 */
	public void incrementInningID() {
		currentInningID++;
	}

}
