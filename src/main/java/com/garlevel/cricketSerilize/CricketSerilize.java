/*
 * Maps the numeric class codes read back from saved data to new, empty game objects, which the
 * Serilize base class then fills. getInstance creates one shared instance the first time it is
 * called.
 */
package com.garlevel.cricketSerilize;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Team;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

public class CricketSerilize extends Serilize {

	private static CricketSerilize instance = null;

	private CricketSerilize() {
	}

	public static CricketSerilize getInstance() {
		return instance == null ? (instance = new CricketSerilize()) : instance;
	}
	
	@Override
	public Serilizable getClassObject(int classcode, int id, int size) {

		// Codes 101 to 112 each build a new object. The test order does not matter because each
		// code is distinct. Any other code, such as 100 or 113, returns null. The id and size
		// arguments are never used.
		return classcode == 101 		? new Tournament() 		                  
			 : classcode == 102 			? new Match() 				
			 : classcode == 103 			? new Team() 				
			 : classcode == 104  ? new MatchSchedule() 		
			 : classcode == 105 ? new TeamInningStatus() 
			 : classcode == 106  ? new PlayingPlayer() 
			 : classcode == 107  ?  new Bowler()
			 : classcode == 108  ?  new Delivery()
			 : classcode == 109 ? new MatchSeriesTour()
		     : classcode == 112 ? new TestMatchSeriesTour()
		     : classcode == 110 ? new MatchSettingInformation()
 		     : classcode == 111 ? new Player()
			 : null;

	}

}
