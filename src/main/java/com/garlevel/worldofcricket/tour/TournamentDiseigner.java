/*
 * Holds the five built-in tournaments, indexed 0 to 4 in the same order everywhere: the tournament
 * objects, the isResultShown flags, the tournamentCups names and the trophy images. Each
 * tournament is built from fixed team-id pools and a schedule table of date and venue rows, which
 * the Tournament load methods consume. Most lookups choose a tournament from
 * Constants.CURRENT_TOURNAMENT_STATE rather than from an argument. All tournaments plus lastPlayed
 * are saved and restored as one compressed byte stream under a single storage key. The
 * per-tournament result-shown flags are kept separately in GlobalStorage.
 */
package com.garlevel.worldofcricket.tour;

import android.graphics.Bitmap;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CompressionUtils;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;

public class TournamentDiseigner {

	/**
	 * One flag per tournament index 0 to 4. loadResult may replace this array with the stored one,
	 * and saveResult stores it again after deleteTournament clears an entry.
	 */
	public static boolean[] isResultShown = new boolean[] { false, false, false, false, false };

	/**
	 * These five instances are replaced wholesale by deserialize and deleteTournament, so callers
	 * should fetch them through getTournament or getCurrentTournament each time rather than keep
	 * an old reference.
	 */
	static Tournament worldCupTournament = new Tournament();
	static Tournament t20WorldCupTournament = new Tournament();
	static Tournament championCupTournament = new Tournament();
	static Tournament asiaCupOdiTournament = new Tournament();
	static Tournament asiaCupT20Tournament = new Tournament();

	/**
	 * Starts at -1 and is written and read as a 4-byte signed int after the five tournaments, so
	 * it survives save and restore together with them.
	 */
	public static int lastPlayed = -1;
	/**
	 * Display names in tournament index order. The array is built once when the class loads, and
	 * reloadText rebuilds it so it reflects later values of the StringConstant fields.
	 */
	private static String[] tournamentCups = new String[] {
			StringConstant.WorldCupTournament,
			StringConstant.T20WorldCupTournament,
			StringConstant.ChampionCupTournament,
			StringConstant.AsiaCupODITournament,
			StringConstant.AsiaCupT20Tournament };

	/**
	 * Team ids for the two pools of tournament 0. getCurrentTournamentTeams joins them as pool A
	 * followed by pool B.
	 */
	public static final int[] WC_POOLATeam = { 2, 7, 4, 5, 3, 14, 10 };
	public static final int[] WC_POOLBTeam = { 0, 6, 1, 8, 9, 12, 15 };

	/**
	 * Schedule for tournament 0, one row per match slot, each row holding a date text at index 0
	 * and a venue at index 1, handed to Tournament.loadWorldCup.
	 */
	public static final String[][] WorldCupTournamentTimeAndLocation = {

	{ "Tuesday, 14th February 2017", "Christchurch" },

	// Melbourne
	{ "Tuesday, 14th February 2017", "Melbourne" },

	// Hamilton
	{ "Wednesday, 15th February 2017", "Hamilton" },

	// Adelaide
	{ "Wednesday, 15th February 2017", "Adelaide" },

	// Nelson
	{ "Thursday, 16th February 2017", "Nelson" },

	// Dunedin
	{ "Friday, 17th February 2017", "Dunedin" },

	// Canberra
	{ "Saturday, 18th February 2017", "Canberra" },

	// Nelson
	{ "Sunday, 19th February 2017", "Nelson" },

	// Wellington
	{ "Monday, 20th February 2017", "Wellington" },

	// Christchurch
	{ "Tuesday, 21st February 2017", "Christchurch" },

	// Brisbane
	{ "Tuesday, 21st February 2017", "Brisbane" },

	// Dunedin
	{ "Wednesday, 22nd February 2017", "Dunedin" },

	// Melbourne
	{ "Wednesday, 22nd February 2017", "Melbourne" },

	// Christchurch
	{ "Thursday, 23rd February 2017", "Christchurch" },

	// Canberra
	{ "Friday, 24th February 2017", "Canberra" },

	// Brisbane
	{ "Saturday, 25th February 2017", "Brisbane" },

	// Dunedin
	{ "Sunday, 26th February 2017", "Dunedin" },

	// Melbourne
	{ "Sunday, 26th February 2017", "Melbourne" },

	// Sydney
	{ "Monday, 27th February 2017", "Sydney" },

	// Perth
	{ "Tuesday, 28th February 2017", "Perth" },

	// Auckland
	{ "Tuesday, 28th February 2017", "Auckland" },

	// Wellington
	{ "Wednesday, 1st March 2017", "Wellington" },

	// Brisbane
	{ "Wednesday, 1st March 2017", "Brisbane" },

	// Canberra
	{ "Friday, 3rd March 2017", "Canberra" },

	// Napier
	{ "Saturday, 4th March 2017", "Napier" },

	// Perth
	{ "Saturday, 4th March 2017", "Perth" },

	// Nelson
	{ "Sunday, 5th March 2017", "Nelson" },

	// Perth
	{ "Monday, 6th March 2017", "Perth" },

	// Auckland
	{ "Tuesday, 7th March 2017", "Auckland" },

	// Hobart
	{ "Tuesday, 7th March 2017", "Hobart" },

	// Napier
	{ "Wednesday, 8th March 2017", "Napier" },

	// Sydney
	{ "Wednesday, 8th March 2017", "Sydney" },

	// Adelaide
	{ "Thursday, 9th March 2017", "Adelaide" },

	// Hamilton
	{ "Friday, 10th March 2017", "Hamilton" },

	// Hobart
	{ "Saturday, 11th March 2017", "Hobart" },

	// Wellington
	{ "Sunday, 12th March 2017", "Wellington" },

	// Hamilton
	{ "Monday, 13th March 2017", "Hamilton" },

	// Sydney
	{ "Monday, 13th March 2017", "Sydney" },

	// Auckland
	{ "Tuesday, 14th March 2017", "Auckland" },

	// Hobart
	{ "Tuesday, 14th March 2017", "Hobart" },

	// Napier
	{ "Wednesday, 15th March 2017", "Napier" },

	// Adelaide
	{ "Wednesday, 15th March 2017", "Adelaide" },

	// Sydney
	{ "Saturday, 18th March 2017", "Sydney" },

	// Melbourne
	{ "Sunday, 19th March 2017", "Melbourne" },

	// Adelaide
	{ "Monday, 20th March 2017", "Adelaide" },

	// Wellington
	{ "Tuesday, 21st March 2017", "Wellington" },

	// Auckland
	{ "Friday, 24th March 2017", "Auckland" },

	// Sydney
	{ "Sunday, 26th March 2017", "Sydney" },

	// Melbourne
	{ "Wednesday, 29th March 2017", "Melbourne" },

	};
	// T20 World Cup ==================================================================================================
	public static final int[] T20_WC_POOLATeam = { 2, 7, 4, 5, 3, 14, 10 };
	/**
	 * Pool B for tournament 1. It has the same ids in the same order as tournament 0's pool B, but
	 * it is a separate array.
	 */
	public static final int[] T20_WC_POOLBTeam = { 0, 6, 1, 8, 9, 12, 15};

	/**
	 * Schedule for tournament 1, in the same date-then-venue row layout as the table above.
	 */
	public static final String[][] T20_WorldCupTournamentTimeAndLocation = {
		
		{ "Wednesday, 8th March 2017", "Nagpur" },

		{ "Wednesday, 8th March 2017", "Dharmasala" },

		{ "Thursday, 9th March 2017", "Mumbai" },

		{ "Thursday, 9th March 2017", "New Delhi" },

		{ "Friday, 10th March 2017", "Kolkatta" },
		
		{ "Friday, 10th March 2017", "Pune" },

		{ "Saturday, 11th March 2017", "Mohali" },
		
		{ "Saturday, 11th March 2017", "Nagpur" },
		
		{ "Sunday, 12th March 2017", "Dharmasala" },
		
		{ "Sunday, 12th March 2017", "Mumbai" },
		
		{ "Monday, 13th March 2017", "New Delhi" },
		
		{ "Monday, 13th March 2017", "Kolkatta" },
		
		{ "Tuesday, 14th March 2017", "Pune" },
		
		{ "Tuesday, 14th March 2017", "Mohali" },
		
		{ "Wednesday, 15th March 2017", "Nagpur" },
		
		{ "Wednesday, 15th March 2017", "Dharmasala" },
		
		{ "Thursday, 16th March 2017", "Mumbai" },
		
		{ "Thursday, 16th March 2017", "New Delhi" },
		
		{ "Friday, 17th March 2017", "Kolkatta" },
		
		{ "Friday, 17th March 2017", "Pune" },
		
		{ "Saturday, 18th March 2017", "Mohali" },
		
		{ "Saturday, 18th March 2017", "Nagpur" },
		
		{ "Sunday, 19th March 2017", "Dharmasala" },
		
		{ "Sunday, 19th March 2017", "Mumbai" },
		
		{ "Monday, 20th March 2017", "New Delhi" },
		
		{ "Monday, 20th March 2017", "Kolkatta" },
		
		{ "Tuesday, 21st March 2017", "Pune" },
		
		{ "Tuesday, 21st March 2017", "Mohali" },
		
		{ "Wednesday, 22nd March 2017", "Nagpur" },
		
		{ "Wednesday, 22nd March 2017", "Dharmasala" },
		
		{ "Thursday, 23rd March 2017", "Mumbai" },
		
		{ "Thursday, 23rd March 2017", "New Delhi" },
		
		{ "Friday, 24th March 2017", "Kolkatta" },
		
		{ "Friday, 24th March 2017", "Pune" },
		
		{ "Saturday, 25th March 2017", "Mohali" },
		
		{ "Saturday, 25th March 2017", "Nagpur" },
		
		{ "Sunday, 26th March 2017", "Dharmasala" },
		
		{ "Sunday, 26th March 2017", "Mumbai" },
		
		{ "Monday, 27th March 2017", "New Delhi" },
		
		{ "Monday, 27th March 2017", "Kolkatta" },
		
		{ "Tuesday, 28th March 2017", "Pune" },
		
		{ "Tuesday, 28th March 2017", "Mohali" },
		
		{ "Thursday, 30th March 2017", "New Delhi" },
		
		{ "Thursday, 30th March 2017", "Mumbai" },
		
		{ "Friday, 31st March 2017", "Kolkatta" },
		
		{ "Friday, 31st March 2017", "Dharmasala" },
		
		{ "Saturday, 1st April 2017", "New Delhi" },

		{ "Saturday, 1st April 2017", "Mumbai" },

		{ "Monday, 3rd April 2017", "Kolkatta" },
	};
	
	// Champion Trophy ==========================================================================
	public static final int[] CHAMPION_POOLATeam = { 4, 7, 12, 2 };
	/**
	 * Four-team pools for tournament 2, so getCurrentTournamentTeams returns 4 + 4 = 8 ids for it.
	 */
	public static final int[] CHAMPION_POOLBTeam = { 0, 6, 8, 1 };
	/**
	 * Schedule for tournament 2, with date text at index 0 and venue at index 1 of each row.
	 */
	public static final String[][] ChampionCup_TournamentTimeAndLocation = {
		{ "Tuesday, 6th June 2017", "Cardiff" },
		
		{ "Wednesday, 7th June 2017", "London" },
		
		{ "Thursday, 8th June 2017", "London" },
		
		{ "Friday, 9th June 2017", "Birmingham" },
		
		{ "Saturday, 10th June 2017", "Birmingham" },
		
		{ "Sunday, 11th June 2017", "London" },
		
		{ "Monday, 12th June 2017", "Birmingham" },
		
		{ "Tuesday, 13th June 2017", "London" },
		
		{ "Wednesday, 14th June 2017", "Cardiff" },
		
		{ "Thursday, 15th June 2017", "Birmingham" },
		
		{ "Friday, 16th June 2017", "Cardiff" },
		
		{ "Saturday, 17th June 2017", "London" },
		
		{ "Monday, 19th June 2017", "London" },
		
		{ "Tuesday, 20th June 2017", "Cardiff" },
		
		{ "Friday, 23rd June 2017", "Birmingham" }
	};
	
	// AsiaCup ODI =================================================================================
	
	public static final int[] ASIA_CUP_ODI_Team = {
		0, 3, 1, 7, 10
	};
	/**
	 * Schedule for tournament 3. Tournaments 3 and 4 use a single team list with no pools, passed
	 * to Tournament.loadAsiaCup.
	 */
	public static final String[][] AsiaCup_ODI_TournamentTimeAndLocation = {
		{ "Saturday, 25th February 2017", "Fatullah" },
		
		{ "Sunday, 26th February 2017", "Fatullah" },
		
		{ "Monday, 27th February 2017", "Fatullah" },
		
		{ "Tuesday, 28th February 2017", "Fatullah" },
		
		{ "Wednesday, 1st March 2017", "Fatullah" },
		
		{ "Thursday, 2nd March 2017", "Mirpur" },
		
		{ "Friday, 3rd March 2017", "Mirpur" },
		
		{ "Saturday, 4th March 2017", "Mirpur" },
		
		{ "Sunday, 5th March 2017", "Mirpur" },

		{ "Monday, 6th March 2017", "Mirpur" },
		
		{ "Wednesday, 8th March 2017", "Mirpur" },
	};
	
	// AsiaCup T20 ========================================================================
	
	public static final int[] ASIA_CUP_T20_Team = {
		0, 3, 1, 7, 15
	};
	/**
	 * Schedule for tournament 4, in the same two-column row layout as the other tables.
	 */
	public static final String[][] AsiaCup_T20_TournamentTimeAndLocation = {
		{ "Friday, 24th February 2017", "Mirpur" },
		
		{ "Saturday, 25th February 2017", "Mirpur" },
		
		{ "Sunday, 26th February 2017", "Mirpur" },
		
		{ "Monday, 27th February 2017", "Mirpur" },
		
		{ "Tuesday, 28th February 2017", "Mirpur" },
		
		{ "Wednesday, 1st March 2017", "Mirpur" },
		
		{ "Thursday, 1st March 2017", "Mirpur" },
		
		{ "Friday, 2nd March 2017", "Mirpur" },
		
		{ "Saturday, 3rd March 2017", "Mirpur" },
		
		{ "Sunday, 4th March 2017", "Mirpur" },
		
		{ "Tuesday, 6th March 2017", "Mirpur" },
	};

	/**
	 * Storage key under which the compressed output of serialize is read by loadTournaments and
	 * staged by saveTournamentnsTournaments.
	 */
	public static String RMS_TOUNAMENTS = "appon_Tournaments";
	
	/**
	 * First restores any saved tournaments, replacing the static instances. Then it calls the
	 * matching load method with the fixed pools and schedule on each of the five, whether or not
	 * saved data was found. Finally it pulls the result-shown flags from GlobalStorage.
	 */
	public static void loadWorldCupTournament() {
		loadTournaments();
			worldCupTournament.loadWorldCup(0, WC_POOLATeam, WC_POOLBTeam, WorldCupTournamentTimeAndLocation);
			t20WorldCupTournament.loadWorldCup(1, T20_WC_POOLATeam, T20_WC_POOLBTeam, T20_WorldCupTournamentTimeAndLocation);
			championCupTournament.loadChampionTrophy(2, CHAMPION_POOLATeam, CHAMPION_POOLBTeam, ChampionCup_TournamentTimeAndLocation);
			asiaCupOdiTournament.loadAsiaCup(3, ASIA_CUP_ODI_Team, AsiaCup_ODI_TournamentTimeAndLocation);
			asiaCupT20Tournament.loadAsiaCup(4, ASIA_CUP_T20_Team, AsiaCup_T20_TournamentTimeAndLocation);
			loadResult();
		
	}

	/**
	 * Returns null when CURRENT_TOURNAMENT_STATE is outside 0 to 4, so callers must handle a
	 * missing tournament.
	 */
	public static Tournament getCurrentTournament() {
		Tournament currentTournament = null;
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
			currentTournament = worldCupTournament;
			break;
		case 1:
			currentTournament = t20WorldCupTournament;
			break;
		case 2:
			currentTournament = championCupTournament;
			break;
		case 3:
			currentTournament = asiaCupOdiTournament;
			break;
		case 4:
			currentTournament = asiaCupT20Tournament;
			break;
		}
		return currentTournament;
	}

	/**
	 * Unlike the other lookups, an out-of-range state does not give null here. The initial value
	 * means it falls back to the tournament 0 name.
	 */
	public static String getCurrentTourName() {
		String tournamentName = StringConstant.WorldCupTournament;
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
			tournamentName = StringConstant.WorldCupTournament;
			break;
		case 1:
			tournamentName = StringConstant.T20WorldCupTournament;
			break;
		case 2:
			tournamentName = StringConstant.ChampionCupTournament;
			break;
		case 3:
			tournamentName = StringConstant.AsiaCupODITournament;
			break;
		case 4:
			tournamentName = StringConstant.AsiaCupT20Tournament;
			break;
		}
		return tournamentName;
	}
	
	/**
	 * Maps an explicit index to its tournament using the same order as getCurrentTournament. It
	 * returns null for any id outside 0 to 4.
	 */
	public static Tournament getTournament(int tournamentId) {
		Tournament currentTournament = null;
		switch (tournamentId) {
		case 0:
			currentTournament = worldCupTournament;
			break;
		case 1:
			currentTournament = t20WorldCupTournament;
			break;
		case 2:
			currentTournament = championCupTournament;
			break;
		case 3:
			currentTournament = asiaCupOdiTournament;
			break;
		case 4:
			currentTournament = asiaCupT20Tournament;
			break;
		}
		return currentTournament;
	}

	/**
	 * Builds a new array on each call, so callers may change it without touching the pool
	 * constants. For state 0 it has length 7 + 7 = 14, with pool A at slots 0 to 6 and pool B
	 * starting at slot 7, where Teams[7] is 0. An out-of-range state returns null.
	 */
	public static int[] getCurrentTournamentTeams() {
		int[] Teams = null;
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
			Teams = new int[WC_POOLATeam.length + WC_POOLBTeam.length];
			for (int i = 0; i < WC_POOLATeam.length; i++) {
				Teams[i] = WC_POOLATeam[i];
			}

			for (int i = 0; i < WC_POOLBTeam.length; i++) {
				Teams[WC_POOLATeam.length + i] = WC_POOLBTeam[i];
			}

			break;
		case 1:
			Teams = new int[T20_WC_POOLATeam.length + T20_WC_POOLBTeam.length];
			for (int i = 0; i < T20_WC_POOLATeam.length; i++) {
				Teams[i] = T20_WC_POOLATeam[i];
			}

			for (int i = 0; i < T20_WC_POOLBTeam.length; i++) {
				Teams[T20_WC_POOLATeam.length + i] = T20_WC_POOLBTeam[i];
			}

			break;
		case 2:
			Teams = new int[CHAMPION_POOLATeam.length + CHAMPION_POOLBTeam.length];
			for (int i = 0; i < CHAMPION_POOLATeam.length; i++) {
				Teams[i] = CHAMPION_POOLATeam[i];
			}

			for (int i = 0; i < CHAMPION_POOLBTeam.length; i++) {
				Teams[CHAMPION_POOLATeam.length + i] = CHAMPION_POOLBTeam[i];
			}

			break;
		case 3:
			Teams = new int[ASIA_CUP_ODI_Team.length];
			for (int i = 0; i < ASIA_CUP_ODI_Team.length; i++) {
				Teams[i] = ASIA_CUP_ODI_Team[i];
			}
			
			break;
		case 4:
			Teams = new int[ASIA_CUP_T20_Team.length];
			for (int i = 0; i < ASIA_CUP_T20_Team.length; i++) {
				Teams[i] = ASIA_CUP_T20_Team[i];
			}
			
			break;
		}

		return Teams;
	}

	public static String[] getTournamentCups() {
		return tournamentCups;
	}

	/**
	 * Returns false when saved data was found and deserialized, and true when nothing is stored or
	 * any exception occurs. On a failure partway through, the tournaments that were already read
	 * keep their new values.
	 */
	public static boolean loadTournaments() {

		byte[] data = null;
		data = Util.getRmsData(RMS_TOUNAMENTS);

		try {
			if (data != null) {
				try {
					// If the stored bytes are not valid compressed data, the raw stored bytes are
					// fetched again and parsed as they are, so data stored without compression can
					// still be read.
					data = CompressionUtils.decompress(data);

				} catch (DataFormatException e) {
					// stored data is not compressed, use it as it is
					data = Util.getRmsData(RMS_TOUNAMENTS);
				}
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				deserialize(bis);
				bis.close();
				return false;
			}
		} catch (Exception e) {
		}

		return true;
	}
	
	/**
	 * Does not write to storage itself. It places the key and the compressed serialized bytes in
	 * Constants.name2 and Constants.data2 for other code to persist. Failures are only printed,
	 * which leaves those fields as they were.
	 */
	public static void saveTournamentnsTournaments() {
		try {
			Constants.name2 = RMS_TOUNAMENTS;
			Constants.data2 = CompressionUtils.compress(serialize());
			System.out.println("tournaments saved ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the five tournaments in index order, then lastPlayed as 4 signed bytes. deserialize
	 * reads in exactly this order, so any change to the layout must be made in both methods, or
	 * older saves will be misread.
	 */
	public static byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Serilize.serialize(worldCupTournament, bos);
			Serilize.serialize(t20WorldCupTournament, bos);
			Serilize.serialize(championCupTournament, bos);
			Serilize.serialize(asiaCupOdiTournament, bos);
			Serilize.serialize(asiaCupT20Tournament, bos);
			com.garlevel.miniframework.Util.writeSignedInt(bos, lastPlayed ,4);
		return bos.toByteArray();
	}

	/**
	 * Reads in the same order that serialize writes, and replaces each static tournament with a
	 * new object. The stream position ends just after the 4-byte lastPlayed, and the same stream
	 * is returned.
	 */
	public static ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		worldCupTournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		t20WorldCupTournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		championCupTournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		asiaCupOdiTournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		asiaCupT20Tournament = (Tournament) Serilize.deserialize(bis, CricketSerilize.getInstance());
		lastPlayed = com.garlevel.miniframework.Util.readSignedInt(bis, 4);
		return bis;
	}

	/**
	 * The tournamentId argument is not read. The tournament chosen comes from
	 * CURRENT_TOURNAMENT_STATE. It reloads the existing object in place and leaves isResultShown
	 * and storage untouched.
	 */
	public static void resetTournament(int tournamentId) {

		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
			worldCupTournament.loadWorldCup(0, WC_POOLATeam, WC_POOLBTeam, WorldCupTournamentTimeAndLocation);
			break;
		case 1:
			t20WorldCupTournament.loadWorldCup(1, T20_WC_POOLATeam, T20_WC_POOLBTeam, T20_WorldCupTournamentTimeAndLocation);
			break;
		case 2:
			championCupTournament.loadChampionTrophy(2, CHAMPION_POOLATeam, CHAMPION_POOLBTeam, ChampionCup_TournamentTimeAndLocation);
			break;
		case 3:
			asiaCupOdiTournament.loadAsiaCup(3, ASIA_CUP_ODI_Team, AsiaCup_ODI_TournamentTimeAndLocation);
			break;
		case 4:
			asiaCupT20Tournament.loadAsiaCup(4, ASIA_CUP_T20_Team, AsiaCup_T20_TournamentTimeAndLocation);
			break;
		}

	}

	/**
	 * As in resetTournament, the argument is not read. This one swaps in a fresh Tournament rather
	 * than reloading the old one, clears that index's result-shown flag, and stores the flags
	 * again. The saved tournament bytes are not rewritten here.
	 */
	public static void deleteTournament(int tournamentId) {

		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
			worldCupTournament = null;
			worldCupTournament = new Tournament();
			worldCupTournament.loadWorldCup(0, WC_POOLATeam, WC_POOLBTeam, WorldCupTournamentTimeAndLocation);
			isResultShown[0] = false;
			saveResult();
			break;
		case 1:
			t20WorldCupTournament = null;
			t20WorldCupTournament = new Tournament();
			t20WorldCupTournament.loadWorldCup(1, T20_WC_POOLATeam, T20_WC_POOLBTeam, T20_WorldCupTournamentTimeAndLocation);
			isResultShown[1] = false;
			saveResult();
			break;
		case 2:
			championCupTournament = null;
			championCupTournament = new Tournament();
			championCupTournament.loadChampionTrophy(2, CHAMPION_POOLATeam, CHAMPION_POOLBTeam, ChampionCup_TournamentTimeAndLocation);
			isResultShown[2] = false;
			saveResult();
			break;
		case 3:
			asiaCupOdiTournament = null;
			asiaCupOdiTournament = new Tournament();
			asiaCupOdiTournament.loadAsiaCup(3, ASIA_CUP_ODI_Team, AsiaCup_ODI_TournamentTimeAndLocation);
			isResultShown[3] = false;
			saveResult();
			break;
		case 4:
			asiaCupT20Tournament = null;
			asiaCupT20Tournament = new Tournament();
			asiaCupT20Tournament.loadAsiaCup(4, ASIA_CUP_T20_Team, AsiaCup_T20_TournamentTimeAndLocation);
			isResultShown[4] = false;
			saveResult();
			break;
		}

	}

	/**
	 * Uses the same 0 to 4 index order as the tournament lookups. It returns null for any other
	 * id.
	 */
	public static Bitmap getTrophyImage(int tournamnetId) {
		Bitmap trophyImage =null;
		switch(tournamnetId){
		case 0:
			trophyImage = Constants.WorldCupTournament_IMAGE.getImage();
			break;
		case 1:
			trophyImage = Constants.T20WorldCupTournament_IMAGE.getImage();
			break;
		case 2:
			trophyImage = Constants.ChampionCupTournament_IMAGE.getImage();
			break;
		case 3:
			trophyImage = Constants.AsiaCupODITournament_IMAGE.getImage();
			break;
		case 4:
			trophyImage = Constants.AsiaCupT20Tournament_IMAGE.getImage();
			break;
		}
		return trophyImage;
	}

	/**
	 * Stores the current flag array object in GlobalStorage under the same key that loadResult
	 * reads.
	 */
	public static void saveResult() {
		GlobalStorage.getInstance().addValue("isTournamentResultShown", isResultShown);
	}
	
	/**
	 * When nothing has been stored, the flags stay as they are: either the defaults, which are all
	 * false, or whatever was loaded earlier.
	 */
	public static void loadResult() {
		if (GlobalStorage.getInstance().getValue("isTournamentResultShown") != null) {
			isResultShown = (boolean[]) GlobalStorage.getInstance().getValue("isTournamentResultShown");
		} 
	}
	
	public static boolean[] getIsResultShown() {
		return isResultShown;
	}

	/**
	 * Rebuilds the names from the current StringConstant values in the same index order as the
	 * tournaments. Callers that kept the old array from getTournamentCups still see the old names.
	 */
	public static void reloadText() {
		tournamentCups = new String[] {
				StringConstant.WorldCupTournament,
				StringConstant.T20WorldCupTournament,
				StringConstant.ChampionCupTournament,
				StringConstant.AsiaCupODITournament,
				StringConstant.AsiaCupT20Tournament };
	}
	
}
