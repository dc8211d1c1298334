/*
 * Runs one multi-team cricket cup for the country the user picked. A load method builds the pool
 * teams and a fixed list of group fixtures, then adds knockout fixtures as enough earlier fixtures
 * are marked played. The number of played fixtures, recounted from each fixture's played flag, is
 * used as the index of the next fixture. generateNextMatch and getCurrentMatchScheDule advance
 * from that index, giving fixtures without the user's team a random winner, until they reach one
 * with the user's team. onWin and onLoose record the user's results in the pool tables, and
 * serialize and deserialize write and read the whole state in one fixed order.
 */
package com.garlevel.worldofcricket.tour;

import android.util.Log;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Overrides Tour's match-flow hooks for a pooled cup, with one instance per cup chosen by
 * tournamentId; one of the load methods must fill match_Sedule before a match is generated,
 * because the lookups below read it by index without checking that it is empty.
 */
public class Tournament extends Tour implements Serilizable {

	private int	tournamentId; //0 world cup, 1 t20 world cup, 2 champion cup, 3 and 4 asia cups
	private int totalMatches;
	/**
	 * This value is stored and serialized, but most methods first overwrite it with the number of
	 * fixtures whose played flag is set, so that recount is the value that counts.
	 */
	private int matchesCompleted = 0;
	/**
	 * Holds -1 until setUserCountryId stores the team the user plays for; the skipping loops
	 * compare both teams of each fixture against it.
	 */
	private int userCountryId = -1;
	private boolean isCountrySelected = false;
	private Match currentMatch;
	/**
	 * Index into match_Sedule of the fixture the user is playing; it is set only by
	 * generateNextMatch and read by onWin and onLoose to record the result, and stays -1 before
	 * any match is generated.
	 */
	private int currentMatchIndex=-1;                                  
	
	
	private ArrayList<Team> pool_A_Teams = new ArrayList<Team>();
	private ArrayList<Team> pool_B_Teams = new ArrayList<Team>();
	/**
	 * Copies of the pools in Team's natural sort order, used only to seed knockout fixtures; each
	 * load method empties them first because the sorting methods append with addAll and would
	 * otherwise list teams twice.
	 */
	private ArrayList<Team> sorted_A_Teams = new ArrayList<Team>();
	private ArrayList<Team> sorted_B_Teams = new ArrayList<Team>();

	/**
	 * Fixtures in play order, group games first and knockout games appended later; every fixture
	 * is built with its own list position as its second argument.
	 */
	private ArrayList<MatchSchedule> match_Sedule = new ArrayList<MatchSchedule>();

	/**
	 * Starts as a default settings object; it is serialized last and replaced on deserialize.
	 */
	MatchSettingInformation matchSettingInformation  = new MatchSettingInformation();

	/**
	 * Starts at the fixture whose index equals the played count and moves forward until a fixture
	 * includes the user's team, then builds currentMatch for it. Example: with 10 fixtures played
	 * and the user's team first appearing in fixture 12, fixtures 10 and 11 get random winners,
	 * the count reaches 12, and fixture 12 becomes currentMatchIndex.
	 */
	@Override
	public void generateNextMatch(boolean isuserbatting, int difficulty, int totalBalls) {
		int teamID = userCountryId;
		resetMatchesPlayedCount();
		int nextMatchIndex = 0;
		currentMatch = new Match();
		if(getMatchesCompleted() > 0) {
			nextMatchIndex = getMatchesCompleted();
		}
		// The schedule's user and opponent fields are just the fixture's two teams; either one may
		// be the user's country, which is why both are tested.
		int userTeamId = match_Sedule.get(nextMatchIndex).getUserTeamId();
		int oppTeamID = match_Sedule.get(nextMatchIndex).getOpponentTeamID();
		boolean onResult = false;
		// Each skipped fixture raises the count by one, and the next index is read back from the
		// count rather than kept as a separate step.
		while(teamID != userTeamId && teamID != oppTeamID) {
			incrementMatchesCompletedCount();
			// Only an unplayed fixture gets a random winner; a fixture already marked played keeps
			// its result.
			if(!match_Sedule.get(nextMatchIndex).isIsplayed()) {

				match_Sedule.get(nextMatchIndex).setWinnerRandomly();
				onResult = true;

				// Knockout fixtures decided at random award no points; only group fixtures change
				// the pool tables.
				if(!match_Sedule.get(nextMatchIndex).isIsknoctOutMatch()) {

					// Asia cups 3 and 4 award 4 points and pass a random number modulo 2 as the
					// abandonment flag, so a simulated result may count as abandoned; the other
					// cups award 2 points with flag 0.
					if (tournamentId == 3 || tournamentId == 4) {
						addPointsOnMatchWin(nextMatchIndex,
								match_Sedule.get(nextMatchIndex).getWonTeamID(),
								match_Sedule.get(nextMatchIndex).getLossTeamID(), 4,
								WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2);
					} else {
						addPointsOnMatchWin(nextMatchIndex,
										match_Sedule.get(nextMatchIndex).getWonTeamID(),
										match_Sedule.get(nextMatchIndex).getLossTeamID(),
										2, 0);
					}
				}

			}

			nextMatchIndex = getMatchesCompleted();
			// The schedule ran out before another fixture with the user's team; resetTournament is
			// called and the size is checked again afterwards.
			if (nextMatchIndex >= match_Sedule.size()) {
				TournamentDiseigner.resetTournament(tournamentId);
			}
			if (nextMatchIndex >= match_Sedule.size()) {
				// No fixture left for the user's team: take its latest one, as getCurrentMatchScheDule does.
				do {
					// Steps back one fixture at a time; the loop also stops at index 0 even when
					// that fixture lacks the user's team.
					nextMatchIndex--;
					userTeamId = match_Sedule.get(nextMatchIndex).getUserTeamId();
					oppTeamID = match_Sedule.get(nextMatchIndex).getOpponentTeamID();
				} while (nextMatchIndex > 0 && teamID != userTeamId && teamID != oppTeamID);
				break;
				
			}
			userTeamId = match_Sedule.get(nextMatchIndex).getUserTeamId();
			oppTeamID = match_Sedule.get(nextMatchIndex).getOpponentTeamID();
		}
		// currentMatchIndex changes only here, after the search, so onWin and onLoose refer to the
		// fixture just chosen.
		currentMatchIndex = nextMatchIndex;

		// Match.init always receives the user's country as its first team, whichever side of the
		// fixture it was listed on.
		if(userCountryId == userTeamId)
			currentMatch.init(isuserbatting, userTeamId, oppTeamID, difficulty, totalBalls);
		else currentMatch.init(isuserbatting, oppTeamID, userTeamId, difficulty, totalBalls);

		currentMatch.setWorldCupTourMatch(true);
		// The knockout flag is copied from the fixture to the match.
		currentMatch.setKnoctOutMatch(match_Sedule.get(currentMatchIndex).isIsknoctOutMatch());

		// Simulated results changed the schedule and tables, so the engine's current tour is set
		// from TournamentDiseigner and the game is saved; when no fixture was simulated, nothing
		// is saved here.
		if (onResult){
			WorldOfCricketEngine.getInstance().setCurrentTour(TournamentDiseigner.getCurrentTournament());
			Constants.saveGameNormally();
		}
	}

	/**
	 * Acts on the engine's current tour, which need not be this object, and only when that tour's
	 * current match reports status 2. It then generates the next fixture with the settings held in
	 * Constants and resets the batting AI, passing the opposite of whether the user bats first.
	 */
	public void generateNextTournamentMatch(){
			if (WorldOfCricketEngine.getInstance().getCurrentTour() != null
					&& WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getMatchStatus() == 2) {

				WorldOfCricketEngine.getInstance().getCurrentTour().generateNextMatch(Constants.IS_USER_BATTING, Constants.CURRENT_MATCH_DIFFICULTY, Constants.TOTAL_BALLS);
				WorldOfCricketEngine.getInstance().getBattingAI()
						.resetOnce(WorldOfCricketEngine.getInstance().getCurrentTour(), !WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isUserFirstBatting());

			}
	}

	/**
	 * Returns the next fixture with the user's team and simulates the fixtures in between, as
	 * generateNextMatch does, but initialises no match. currentMatch is still replaced by a new,
	 * uninitialised Match, so any match built earlier is dropped.
	 */
	public MatchSchedule getCurrentMatchScheDule() {
		resetMatchesPlayedCount();
		int teamID = userCountryId;
		int nextMatchIndex = 0;
		currentMatch = new Match();
		if(getMatchesCompleted() > 0) {
			nextMatchIndex = getMatchesCompleted();
		}
		boolean onResult = false;
		boolean onFailure = false;
		// The count can already be past the last fixture, for example once all 49 World Cup
		// fixtures are played; the reset is tried first, and if the list is still used up, the
		// last index and the backward search below are used.
		if (nextMatchIndex >= match_Sedule.size()) {
			TournamentDiseigner.resetTournament(tournamentId);
		}
		if(nextMatchIndex<match_Sedule.size()) {
			int userTeamId = match_Sedule.get(nextMatchIndex).getUserTeamId();
			int oppTeamID = match_Sedule.get(nextMatchIndex).getOpponentTeamID();
			while (teamID != userTeamId && teamID != oppTeamID) {
				incrementMatchesCompletedCount();
				if (!match_Sedule.get(nextMatchIndex).isIsplayed()) {
					// The user's team doesn't play this match, so its result is decided randomly.
					match_Sedule.get(nextMatchIndex).setWinnerRandomly();
					onResult = true;

					if(!match_Sedule.get(nextMatchIndex).isIsknoctOutMatch()) {

						if (tournamentId == 3 || tournamentId == 4) {
							addPointsOnMatchWin(nextMatchIndex,
									match_Sedule.get(nextMatchIndex).getWonTeamID(),
									match_Sedule.get(nextMatchIndex).getLossTeamID(), 4,
									WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2);
						} else {
							addPointsOnMatchWin(nextMatchIndex,
									match_Sedule.get(nextMatchIndex).getWonTeamID(),
									match_Sedule.get(nextMatchIndex).getLossTeamID(), 2, 0);
						}
					}

				}

				nextMatchIndex = getMatchesCompleted();
				if (nextMatchIndex >= match_Sedule.size()) {
					TournamentDiseigner.resetTournament(tournamentId);
				}
				// Running past the end sets onFailure, so the search below looks backwards for the
				// user's team instead of forwards.
				if (nextMatchIndex >= match_Sedule.size()) {
					nextMatchIndex--;
					onFailure = true;
					break;

				}
				userTeamId = match_Sedule.get(nextMatchIndex).getUserTeamId();
				oppTeamID = match_Sedule.get(nextMatchIndex).getOpponentTeamID();

			}
		}else {
			// Game is finished just we are trying to access one more Match.
			nextMatchIndex--;
			onFailure = true;
		}
		// Walks back from the last valid index to the latest fixture that includes the user's
		// team, so a finished cup returns the user's last fixture.
		if(onFailure){
			int userTeamId = match_Sedule.get(nextMatchIndex).getUserTeamId();
			int oppTeamID = match_Sedule.get(nextMatchIndex).getOpponentTeamID();
			while(teamID != userTeamId && teamID != oppTeamID) {
				// Reaching -1 means no fixture in the list includes the selected country; the cup,
				// the countries and the count are then reported to analytics.
				if(--nextMatchIndex == -1) {
					// Here something went wrong, Need to check.
					String data = "Default Country = "+ PlayerManager.defaultContry+", CupId = "+tournamentId+
							", CupName = "+TournamentDiseigner.getCurrentTourName()+", Sel Country = "+userCountryId+", teamId = "+teamID+", matchesPlayed = "+getMatchesCompleted();
					CustomAnalytics.TournamentCrash(data);
				}
				userTeamId = match_Sedule.get(nextMatchIndex).getUserTeamId();
				oppTeamID = match_Sedule.get(nextMatchIndex).getOpponentTeamID();
			}
			
		}
		if (onResult) {
			WorldOfCricketEngine.getInstance().setCurrentTour(TournamentDiseigner.getCurrentTournament());
			Constants.saveGameNormally();
		}
		return match_Sedule.get(nextMatchIndex);
	}
	
	@Override
	public Match getCurrentMatch() {
		return currentMatch;
	}

	/**
	 * Recounts played fixtures first, so the answer follows the flags and not a stored counter. It
	 * can only be true after the knockout fixtures are added and played, because totalMatches is
	 * larger than the number of group fixtures.
	 */
	public boolean isComplete() {
		resetMatchesPlayedCount();
		return (matchesCompleted >= totalMatches ? true : false);
	}

	/**
	 * Sets up a World Cup layout with 42 group fixtures and 49 fixtures in all. Teams and fixtures
	 * are created only when their lists are empty, so calling this again on a restored tournament
	 * keeps its points and results and only adds a knockout round if one is due.
	 */
	public void loadWorldCup(int tournamentId, int[] pool_A_Teams_ID, int[] pool_B_Teams_ID, String[][] worldcuptournamenttimeandlocation) {

		//initialization
		totalMatches = 49;
		this.tournamentId = tournamentId;
		loadUserCountryId(this.tournamentId);
		sorted_A_Teams.removeAll(sorted_A_Teams);
		sorted_B_Teams.removeAll(sorted_B_Teams);

		if(pool_A_Teams.isEmpty() && pool_B_Teams.isEmpty()) {

			// Both ID arrays are read with the same index, so pool_B_Teams_ID must be at least as
			// long as pool_A_Teams_ID; the fixtures below use pool positions 0 to 6, so each pool
			// needs at least seven teams.
			for (int i = 0; i < pool_A_Teams_ID.length; i++) {
				pool_A_Teams.add(new Team(tournamentId, pool_A_Teams_ID[i]));
				pool_B_Teams.add(new Team(tournamentId, pool_B_Teams_ID[i]));
			}
		}
		//initialization ends here..

		if(match_Sedule.isEmpty()) {
			// The fifth argument names the pool, 0 for A and 1 for B, and always matches the pool
			// both teams come from.
			match_Sedule.add(new MatchSchedule(tournamentId, 0, pool_A_Teams.get(3).getCountryId(), pool_A_Teams.get(2).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 1, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(1).getCountryId(), 0, worldcuptournamenttimeandlocation));

			match_Sedule.add(new MatchSchedule(tournamentId, 2, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(1).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 3, pool_B_Teams.get(2).getCountryId(), pool_B_Teams.get(0).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 4, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(5).getCountryId(), 1, worldcuptournamenttimeandlocation));

			match_Sedule.add(new MatchSchedule(tournamentId, 5, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 6, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(6).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 7, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(6).getCountryId(), 1, worldcuptournamenttimeandlocation));

			match_Sedule.add(new MatchSchedule(tournamentId, 8, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 9, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(2).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 10, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(0).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 11, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(6).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 12, pool_B_Teams.get(1).getCountryId(), pool_B_Teams.get(0).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 13, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(1).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 14, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(3).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 15, pool_B_Teams.get(6).getCountryId(), pool_B_Teams.get(5).getCountryId(), 1, worldcuptournamenttimeandlocation));

			match_Sedule.add(new MatchSchedule(tournamentId, 16, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(6).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 17, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(2).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 18, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(1).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 19, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 20, pool_B_Teams.get(6).getCountryId(), pool_B_Teams.get(0).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 21, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(1).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 22, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(2).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 23, pool_B_Teams.get(1).getCountryId(), pool_B_Teams.get(5).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 24, pool_B_Teams.get(6).getCountryId(), pool_B_Teams.get(2).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 25, pool_A_Teams.get(6).getCountryId(), pool_A_Teams.get(0).getCountryId(), 0, worldcuptournamenttimeandlocation));

			match_Sedule.add(new MatchSchedule(tournamentId, 26, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(4).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 27, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(0).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 28, pool_B_Teams.get(1).getCountryId(), pool_B_Teams.get(2).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 29, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(5).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 30, pool_A_Teams.get(6).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 31, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(0).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 32, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(4).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 33, pool_B_Teams.get(5).getCountryId(), pool_B_Teams.get(0).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 34, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(5).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 35, pool_B_Teams.get(6).getCountryId(), pool_B_Teams.get(1).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 36, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 37, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(6).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 38, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(0).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 39, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(0).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 40, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(6).getCountryId(), 1, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 41, pool_B_Teams.get(2).getCountryId(), pool_B_Teams.get(5).getCountryId(), 1, worldcuptournamenttimeandlocation));
		}


		//sorting the teams according to points and
		// moving to the knockout stage

		resetMatchesPlayedCount();
		// The knockout stage starts once all 42 group fixtures count as played; the count was just
		// recomputed, so restored data is judged by its played flags.
		if(getMatchesCompleted() >= 42) {
			sortTeamsAcoordingToPoints(tournamentId, worldcuptournamenttimeandlocation);
		}

	}

	/**
	 * Same pattern as loadWorldCup with at least four teams per pool: 12 group fixtures, then two
	 * cross-pool knockout fixtures and one between their winners, 15 in all.
	 */
	public void loadChampionTrophy(int tournamentId, int[] pool_A_Teams_ID, int[] pool_B_Teams_ID, String[][] champinstotime) {
		//initialization
		totalMatches = 15;
		this.tournamentId = tournamentId;
		loadUserCountryId(this.tournamentId);
		sorted_A_Teams.removeAll(sorted_A_Teams);
		sorted_B_Teams.removeAll(sorted_B_Teams);

		if(pool_A_Teams.isEmpty() && pool_B_Teams.isEmpty()) {

			for (int i = 0; i < pool_A_Teams_ID.length; i++) {
				pool_A_Teams.add(new Team(tournamentId, pool_A_Teams_ID[i]));
				pool_B_Teams.add(new Team(tournamentId, pool_B_Teams_ID[i]));
			}
		}

		if(match_Sedule.isEmpty()) {
			match_Sedule.add(new MatchSchedule(tournamentId, 0, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, champinstotime));
			match_Sedule.add(new MatchSchedule(tournamentId, 1, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(1).getCountryId(), 0, champinstotime));

			match_Sedule.add(new MatchSchedule(tournamentId, 2, pool_B_Teams.get(2).getCountryId(), pool_B_Teams.get(1).getCountryId(), 1, champinstotime));
			match_Sedule.add(new MatchSchedule(tournamentId, 3, pool_B_Teams.get(0).getCountryId(), pool_B_Teams.get(3).getCountryId(), 1, champinstotime));
			match_Sedule.add(new MatchSchedule(tournamentId, 4, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(1).getCountryId(), 1, champinstotime));

			match_Sedule.add(new MatchSchedule(tournamentId, 5, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, champinstotime));
			match_Sedule.add(new MatchSchedule(tournamentId, 6, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(1).getCountryId(), 0, champinstotime));

			match_Sedule.add(new MatchSchedule(tournamentId, 7, pool_B_Teams.get(0).getCountryId(), pool_B_Teams.get(2).getCountryId(), 1, champinstotime));
			match_Sedule.add(new MatchSchedule(tournamentId, 8, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, champinstotime));
			match_Sedule.add(new MatchSchedule(tournamentId, 9, pool_B_Teams.get(0).getCountryId(), pool_B_Teams.get(1).getCountryId(), 1, champinstotime));
			match_Sedule.add(new MatchSchedule(tournamentId, 10, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(2).getCountryId(), 0, champinstotime));
			match_Sedule.add(new MatchSchedule(tournamentId, 11, pool_B_Teams.get(2).getCountryId(), pool_B_Teams.get(3).getCountryId(), 1, champinstotime));
		}

		//sorting the teams according to points
		
		resetMatchesPlayedCount();
		// Knockout fixtures are added only after all 12 group fixtures are played.
		if(getMatchesCompleted() >= 12) {
			sortChampionTeamsAcoordingToPoints(tournamentId, champinstotime);
		}
	}

	/**
	 * One pool of at least five teams plays 10 group fixtures, all marked pool 0, followed by one
	 * fixture between the top two of the sorted pool, 11 in all.
	 */
	public void loadAsiaCup(int tournamentId, int[] pool_A_Teams_ID, String[][] worldcuptournamenttimeandlocation){
		//initialization
		totalMatches = 11;
		this.tournamentId = tournamentId;
		loadUserCountryId(this.tournamentId);
		sorted_A_Teams.removeAll(sorted_A_Teams);

		if(pool_A_Teams.isEmpty()) {
			for (int i = 0; i < pool_A_Teams_ID.length; i++) {
				pool_A_Teams.add(new Team(tournamentId, pool_A_Teams_ID[i]));
			}
		}
		if(match_Sedule.isEmpty()){
			match_Sedule.add(new MatchSchedule(tournamentId,0,  pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(1).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 1, pool_A_Teams.get(3).getCountryId(), pool_A_Teams.get(4).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 2,  pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(4).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 3, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(0).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 4,  pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(3).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 5, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(2).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 6, pool_A_Teams.get(3).getCountryId(), pool_A_Teams.get(0).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 7,  pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(1).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 8, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(0).getCountryId(), 0, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 9,  pool_A_Teams.get(3).getCountryId(), pool_A_Teams.get(2).getCountryId(), 0, worldcuptournamenttimeandlocation));

		}
		resetMatchesPlayedCount();
		// Once the ten group fixtures are played, the pool is sorted and fixture 10 is added
		// between sorted places one and two; the count and size guards stop it from being added
		// again when the cup is reloaded.
		if(getMatchesCompleted() >= 10){
			sorted_A_Teams.addAll(pool_A_Teams);
			Collections.sort(sorted_A_Teams);

			if (getMatchesCompleted()<11 && match_Sedule.size()<11) {
				match_Sedule.add(new MatchSchedule(tournamentId, 10, sorted_A_Teams.get(0).getCountryId(), sorted_A_Teams.get(1).getCountryId(), true, worldcuptournamenttimeandlocation));
			}
			resetMatchesPlayedCount();
			totalMatches = 11;
		}
	}


	/**
	 * While fewer than 14 fixtures are played, adds the first knockout pair, A first against B
	 * second and A second against B first. When exactly 14 are played, it adds fixture 14 between
	 * the winners of fixtures 12 and 13.
	 */
	private void sortChampionTeamsAcoordingToPoints(int tournamentId, String[][] worldcuptournamenttimeandlocation) {
		sorted_A_Teams.addAll(pool_A_Teams);
		sorted_B_Teams.addAll(pool_B_Teams);
		
		Collections.sort(sorted_A_Teams);
		Collections.sort(sorted_B_Teams);

		if(getMatchesCompleted()<14 && match_Sedule.size()<14) {
			match_Sedule.add(new MatchSchedule(tournamentId, 12, sorted_A_Teams.get(0).getCountryId(), sorted_B_Teams.get(1).getCountryId(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 13, sorted_A_Teams.get(1).getCountryId(), sorted_B_Teams.get(0).getCountryId(), true, worldcuptournamenttimeandlocation));
		}
		
		if(getMatchesCompleted() >= 14 && getMatchesCompleted()<15 && match_Sedule.size()<15) {
			match_Sedule.add(new MatchSchedule(tournamentId, 14, match_Sedule.get(12).getWonTeamID(), match_Sedule.get(13).getWonTeamID(), true, worldcuptournamenttimeandlocation));
		}

		resetMatchesPlayedCount();
		totalMatches = 15;
	}
	
	/**
	 * Adds knockout rounds in three stages, each guarded by the played count and the list size so
	 * a reload never adds a round twice. Fixtures 42 to 45 pair sorted A places 1 to 4 with sorted
	 * B places 4 to 1. Fixtures 46 and 47 pair the winners of 42 and 44, and of 43 and 45. Fixture
	 * 48 pairs the winners of 46 and 47.
	 */
	private void sortTeamsAcoordingToPoints(int tournamentId, String[][] worldcuptournamenttimeandlocation) {
		sorted_A_Teams.addAll(pool_A_Teams);
		sorted_B_Teams.addAll(pool_B_Teams);
		
		Collections.sort(sorted_A_Teams);
		Collections.sort(sorted_B_Teams);

		if(getMatchesCompleted()<46 && match_Sedule.size()<46) {
			match_Sedule.add(new MatchSchedule(tournamentId, 42, sorted_A_Teams.get(0).getCountryId(), sorted_B_Teams.get(3).getCountryId(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 43, sorted_A_Teams.get(1).getCountryId(), sorted_B_Teams.get(2).getCountryId(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 44, sorted_A_Teams.get(2).getCountryId(), sorted_B_Teams.get(1).getCountryId(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 45, sorted_A_Teams.get(3).getCountryId(), sorted_B_Teams.get(0).getCountryId(), true, worldcuptournamenttimeandlocation));
		}
		
		// The second round appears only when the count reaches 46, that is, once all four
		// first-round fixtures are marked played and their winners can be read.
		if(getMatchesCompleted() >= 46 && getMatchesCompleted()<48 && match_Sedule.size()<48) {
			match_Sedule.add(new MatchSchedule(tournamentId, 46, match_Sedule.get(42).getWonTeamID(), match_Sedule.get(44).getWonTeamID(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 47, match_Sedule.get(43).getWonTeamID(), match_Sedule.get(45).getWonTeamID(), true, worldcuptournamenttimeandlocation));
		}
		// The last fixture is added only when exactly 48 fixtures count as played.
		if(getMatchesCompleted() >= 48 && getMatchesCompleted()<49 && match_Sedule.size()<49) {
			match_Sedule.add(new MatchSchedule(tournamentId, 48, match_Sedule.get(46).getWonTeamID(), match_Sedule.get(47).getWonTeamID(), true, worldcuptournamenttimeandlocation));
		}
		
		
		resetMatchesPlayedCount();
		totalMatches = 49;
	}


	/**
	 * Rebuilds matchesCompleted from scratch by counting fixtures whose played flag is set;
	 * generateNextMatch, getCurrentMatchScheDule, isComplete and the load methods call this before
	 * using the count.
	 */
	public void resetMatchesPlayedCount() {
		setMatchesCompleted(0);
		for (int i = 0; i < match_Sedule.size(); i++) {
			if (match_Sedule.get(i).isIsplayed()) {
				incrementMatchesCompletedCount();
			}
		}

	}
	
	/**
	 * Only the upper bound is checked: an index at or past the end returns null, while a negative
	 * index is passed straight to ArrayList.get.
	 */
	public MatchSchedule getMatchofIndex(int nextMatchIndex) {
		if(nextMatchIndex < match_Sedule.size() ) {
			return match_Sedule.get(nextMatchIndex);
		}
		else return null;
	}

	/**
	 * Returns the live list, so a caller's changes alter this tournament and what gets serialized;
	 * the pool getters below work the same way.
	 */
	public ArrayList<MatchSchedule> getMatch_Sedule() {
		return match_Sedule;
	}

	public ArrayList<Team> getPool_A_Teams() {
		return pool_A_Teams;
	}

	public ArrayList<Team> getPool_B_Teams() {
		return pool_B_Teams;
	}

	/**
	 * The second argument is the winner and the third the loser, whatever their names say, and
	 * onLoose relies on this by passing the opponent first. The winner is searched in pool A, then
	 * in pool B, recorded as the fixture's winner and given the points with the abandonment flag.
	 * The loser gets a loss in whichever pool holds it, which in knockout games can differ from
	 * the winner's pool. A winner found in neither pool changes nothing.
	 */
	private void addPointsOnMatchWin(int currentMatchIndex, int usr_countryID, int opp_countryID, int points,int isAbandoned) {

		int Team_A_INDEX = getPool_A_Team_Index(usr_countryID);
		if ( Team_A_INDEX == -1 ) {	// Not found in Team A.
			Team_A_INDEX = getPool_B_Team_Index(usr_countryID);
			if( Team_A_INDEX != -1 ) {
				match_Sedule.get(currentMatchIndex).setWonTeamID(usr_countryID);
				pool_B_Teams.get(Team_A_INDEX).addPointsOnMatchWin(points,isAbandoned);
				if ( getPool_B_Team_Index(opp_countryID) != -1 ) {
					pool_B_Teams.get(getPool_B_Team_Index(opp_countryID)).addMatchesLost();
				}else  pool_A_Teams.get(getPool_A_Team_Index(opp_countryID)).addMatchesLost();
			}
		}else {
			match_Sedule.get(currentMatchIndex).setWonTeamID(usr_countryID);
			pool_A_Teams.get(Team_A_INDEX).addPointsOnMatchWin(points,isAbandoned);
			if ( getPool_A_Team_Index(opp_countryID) != -1 ) {
				pool_A_Teams.get(getPool_A_Team_Index(opp_countryID)).addMatchesLost();
			}else  pool_B_Teams.get(getPool_B_Team_Index(opp_countryID)).addMatchesLost();
		}
		
	}
	
	/**
	 * Linear search that returns the first pool A position holding this country ID, or -1;
	 * getPool_B_Team_Index does the same for pool B.
	 */
	public int getPool_A_Team_Index(int countryID)
	{
		for(int i=0;i<pool_A_Teams.size();i++)
		{
			if(pool_A_Teams.get(i).getCountryId()==countryID)
			{
				return i;
			}
		}
		return -1;
	}
	
	public int getPool_B_Team_Index(int countryID)
	{
		for(int i=0;i<pool_B_Teams.size();i++)
		{
			if(pool_B_Teams.get(i).getCountryId()==countryID)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Records the user's country as winner of the fixture at currentMatchIndex, using the IDs held
	 * in Constants, and is called without any knockout check, so the user's knockout wins also add
	 * points. It then unlocks the cup's achievement when the schedule is complete and the fixture
	 * at totalMatches - 1 reports the user's country as its winner.
	 */
	@Override
	public void onWin(int points,int isAbandoned) {
		Log.e("CRASH",  "-----------USER_COUNTRY_ID = "+Constants.USER_COUNTRY_ID+
						" OPP_COUNTRY_ID = "+Constants.OPP_COUNTRY_ID);
		// After Match is over, Need to update the team points.
		addPointsOnMatchWin(currentMatchIndex,Constants.USER_COUNTRY_ID,Constants.OPP_COUNTRY_ID, points, isAbandoned);

		// isComplete recounts the played flags, so this check passes only once the last fixture is
		// marked played.
		if(isComplete() && getMatch_Sedule().get(getTotalMatches()-1).getIsFinalUserWon(userCountryId)) {
			switch (tournamentId) {
				case 0:
					WorldOfCricketAchievement.onWorldCupWin();
					break;
				case 1:
					WorldOfCricketAchievement.onT20WorldCupWin();
					break;
				case 2:
					WorldOfCricketAchievement.onChampionCupCupWin();
					break;
				case 3:
					WorldOfCricketAchievement.onAsiaChampionCupCupWin();
					break;
				case 4:
					WorldOfCricketAchievement.onAsiaHeroCupCupWin();
					break;
				default:
					break;
			}
		}
		
	}

	/**
	 * Same bookkeeping as onWin with the teams swapped, so the opponent gets the points and the
	 * user's country gets the loss; no achievement is checked.
	 */
	@Override
	public void onLoose(int points,int isAbandoned) {
		// After Match is over, Need to update the team points.	
		Log.e("CRASH", "-----------USER_COUNTRY_ID = "+Constants.USER_COUNTRY_ID+
				" OPP_COUNTRY_ID = "+Constants.OPP_COUNTRY_ID);
		addPointsOnMatchWin(currentMatchIndex,Constants.OPP_COUNTRY_ID,Constants.USER_COUNTRY_ID,points,isAbandoned);

	}

	private void incrementMatchesCompletedCount() {
		matchesCompleted++;
	}

	public int getMatchesCompleted() {
		return matchesCompleted;
	}

	public int getTotalMatches() {
		return totalMatches;
	}

	public void setMatchesCompleted(int matchesCompleted) {
		this.matchesCompleted = matchesCompleted;
	}

	/**
	 * Storing the country also sets isCountrySelected through saveUserCountryId.
	 */
	public void setUserCountryId(int countryId) {
		this.userCountryId = countryId;
		saveUserCountryId(tournamentId);
	}

	public int getUserCountryId() {
		return userCountryId;
	}

	public void loadUserCountryId(int tournamentId) {

	}

	public void saveUserCountryId(int tournamentId) {
		isCountrySelected = true;
		
	}

	
	public boolean isCountrySelected() {
		return isCountrySelected;
	}


	/**
	 * Maps a knockout slot number to its position in match_Sedule for the current cup, returning
	 * -1 when the cup has no such slot. Example: for cup 2, slot 47 maps to index 13, the second
	 * cross-pool knockout fixture; for cups 3 and 4, only slot 48 exists and maps to 10.
	 */
	public int getKnockOutMatchIndex(int matchId) {
		/*
		* World cup knockout matches come at indexes 42	43	44	45
		* followed by ..........................	46	47	48
		* */

		switch (tournamentId){
			case 0:
			case 1:
				switch (matchId) {
					case 0:        // for 42
						return 42;
					case 1:        // for 43
						return 43;
					case 2:        // for 44
						return 44;
					case 3:        // for 45
						return 45;
					case 46:    // For 46
						return 46;
					case 47:    // For 47
						return 47;
					case 48:    // For 48
						return 48;
					default: // if it is not coming in above set of index, then there is a problem with code
						return -1;
				}
			case 2:
				switch (matchId) {
					case 46:    // For 12
						return 12;
					case 47:    // For 13
						return 13;
					case 48:    // For 14
						return 14;
					default: // if it is not coming in above set of index, then there is a problem with code
						return -1;
				}
			case 3:
			case 4:
				switch (matchId) {
					case 48: // For 10
						return 10;
					default: // if it is not coming in above set of index, then there is a problem with code
						return -1;
				}
		}
		return -1;
	}

	/**
	 * Writes the fields in a fixed order that deserialize reads back in exactly the same order,
	 * with each int taking four bytes; a boolean before the match records whether currentMatch was
	 * present.
	 */
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeInt(bos, tournamentId,4);
		Util.writeInt(bos, totalMatches,4);
		Util.writeInt(bos,matchesCompleted,4);
		Util.writeInt(bos,userCountryId,4);
		Util.writeBoolean(bos, isCountrySelected);
	
		if(currentMatch == null) {
			Util.writeBoolean(bos, false);
		} else {
			Util.writeBoolean(bos, true);
		}
		Serilize.serialize(currentMatch,bos);
		Util.writeInt(bos,currentMatchIndex,4);
		
		Serilize.serialize(pool_A_Teams,bos);
		Serilize.serialize(pool_B_Teams,bos);
		Serilize.serialize(sorted_A_Teams,bos);
		Serilize.serialize(sorted_B_Teams,bos);
		
		Serilize.serialize(match_Sedule,bos);
		Serilize.serialize(matchSettingInformation,bos);
		return bos.toByteArray();
	}

	/**
	 * Reads the layout written by serialize and replaces the team and schedule lists with the
	 * restored ones. currentMatch is assigned only when its presence flag is true and otherwise
	 * keeps its previous value. The same stream is returned so the caller can go on reading after
	 * this object.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		tournamentId = Util.readInt(bis,4);
		totalMatches = Util.readInt(bis,4);
		matchesCompleted = Util.readInt(bis,4);
		userCountryId = Util.readInt(bis,4);
		isCountrySelected = Util.readBoolean(bis);
		
		if(Util.readBoolean(bis) ) {
			currentMatch = (Match) Serilize.deserialize(bis, CricketSerilize.getInstance());
		}
		currentMatchIndex = Util.readInt(bis,4);
		
		pool_A_Teams =  (ArrayList<Team>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		pool_B_Teams =  (ArrayList<Team>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		
		sorted_A_Teams =  (ArrayList<Team>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		sorted_B_Teams =  (ArrayList<Team>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		
		// matchesCompleted keeps its stored value until the next recount, which replaces it with
		// the number of played fixtures in this restored schedule.
		match_Sedule =  (ArrayList<MatchSchedule>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		matchSettingInformation = (MatchSettingInformation) Serilize.deserialize(bis, CricketSerilize.getInstance());
		return bis;
	}

	
	@Override
	public int getClassCode() {
		return 101;
	}

	public MatchSettingInformation getMatchSettingInformation() {
		return matchSettingInformation;
	}



}
