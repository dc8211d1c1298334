package com.garlevel.worldofcricket.players;

import android.graphics.Bitmap;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.bowler.DeliveryType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Holds the 16 teams with their 11 players each, the delivery types and the team tables. Team ids
 * run 0..15 in the order of TeamFlagContainer: India, Pakistan, Australia, Bangladesh, England,
 * Netherland, South Africa, Sri Lanka, West Indies, Zimbabwe, Afghanistan, Canada, New Zealand,
 * Kenya, Scotland, UAE. The players' changed names, strengths and upgrade levels are kept in the
 * record store by saveRms and laid over the tables when the manager is built.
 */
public class PlayerManager {

	private static PlayerManager inst;

	/**
	 * Team batting strength used by the batting AI and the simulation; 50 is neutral.
	 */
	public static int[] TEAM_BATTING_STRENGTH = { 84, 76, 86, 62, 80, 44, 82, 72, 74, 54, 58, 36, 78, 40, 42, 38 };

	/**
	 * Associate teams whose bowlers bowl at the easier speeds.
	 */
	public static int[] EAZY_TEAMS = { 5, 11, 13, 14, 15 };

	/**
	 * Country name from the geo lookup (English). SocialImplementer replaces it when the lookup
	 * succeeds.
	 */
	public static String defaultContry = "India";

	private static final String RMS_PLAYERS = "appon_woc_players";

	private static final int TEAM_COUNT = 16;

	/**
	 * English names the geo lookup may give, per team id. Lower case.
	 */
	private static final String[][] GEO_NAMES = {
			{ "india" }, { "pakistan" }, { "australia" }, { "bangladesh" },
			{ "england", "united kingdom", "great britain", "uk" },
			{ "netherlands", "the netherlands", "netherland", "holland" },
			{ "south africa" }, { "sri lanka", "srilanka" },
			{ "west indies", "jamaica", "trinidad and tobago", "barbados", "guyana", "antigua and barbuda",
					"saint lucia", "grenada", "dominica", "saint vincent and the grenadines", "saint kitts and nevis" },
			{ "zimbabwe" }, { "afghanistan" }, { "canada" }, { "new zealand" }, { "kenya" }, { "scotland" },
			{ "united arab emirates", "uae" } };

	/**
	 * The eleven places of every team: {skill type (1 batsman, 2 bowler, 3 all-rounder), bowler
	 * type (1 fast, 0 spin), batting hand (1 left), bowling arm (1 left), spin (0 leg, 2 off), base
	 * batting strength, base bowling strength}.
	 */
	private static final int[][] ROLES = {
			{ 1, 0, 0, 0, 2, 88, 20 },
			{ 1, 1, 1, 0, 2, 86, 24 },
			{ 1, 0, 0, 0, 0, 87, 26 },
			{ 1, 1, 0, 0, 2, 82, 30 },
			{ 3, 1, 1, 1, 2, 74, 64 },
			{ 3, 0, 0, 0, 2, 70, 66 },
			{ 1, 0, 0, 0, 2, 72, 14 },
			{ 3, 0, 0, 0, 0, 56, 72 },
			{ 2, 1, 0, 1, 2, 34, 84 },
			{ 2, 1, 0, 0, 2, 28, 86 },
			{ 2, 0, 1, 1, 2, 22, 82 } };

	private static final int DEFAULT_UPGRADE_LEVEL = 50;

	/**
	 * Made-up player names, row = team id, column = place in the team.
	 */
	private static final String[][] NAMES = {
		{ "B. PEESARD", "K. WATHARD", "J. ZURTAY", "K. DAIXEY", "P. TAMUM", "T. THOMICK", "A. VOSITH", "K. KRATHINS", "D. WINEN", "H. GONTAY", "V. STOUNTUM" },
		{ "D. MONTUM", "H. SELICK", "K. BRAINAY", "A. STANDOR", "H. ZAINDELL", "C. MENDARD", "A. KONOCK", "S. KRALVARD", "J. TOVICK", "A. GRALDUM", "J. GRAINDOR" },
		{ "B. KRORINS", "V. VITHEY", "S. KRUSELL", "J. ZOUNUM", "A. PEVEY", "B. SAISKICK", "E. TREEVINS", "V. KREEXOCK", "E. VEVOW", "K. BAIRTUM", "B. DOURTOCK" },
		{ "D. BREBEL", "V. BOMARD", "R. ZILEY", "V. ROLEL", "K. THAINAN", "T. WOUBOW", "V. STEEBITH", "N. DREENDEY", "N. GRORITH", "N. ZOUSARD", "B. BAISKOR" },
		{ "B. ZEENINS", "A. POLVARD", "M. VOLVEY", "M. KAISKITH", "N. DRALOW", "V. FILOW", "N. HITHOW", "C. TARUM", "B. SILEL", "M. GROURKOR", "N. SEEVEY" },
		{ "M. ROUMEL", "L. DASKICK", "L. VAILVEL", "P. RUVEN", "L. TUNDOW", "H. SEVUM", "K. DOLOW", "M. KONDAR", "B. THEREN", "L. LEETHEL", "A. NOTHUM" },
		{ "L. THAISKOR", "N. NEELEL", "D. FOURKOR", "P. MAINOW", "L. VOUNTEL", "L. SERANE", "T. BAMAR", "K. SEMOW", "P. BABEL", "N. KABAN", "V. BETHEY" },
		{ "S. HAVOW", "K. ZILDITH", "R. REELDINS", "B. SONDINS", "J. THORUM", "E. NITHELL", "E. LOLVOR", "N. WOUTHUM", "P. HARUM", "V. WORAY", "H. GRUSICK" },
		{ "H. ZARTEL", "G. WOLDAN", "A. POBAN", "H. DABAN", "A. BRINAR", "H. KAVAR", "T. REEREY", "B. HAMITH", "K. GRASKAN", "D. STARINS", "V. LARKEL" },
		{ "K. TRAINTOW", "B. TORTAN", "M. FORTELL", "M. WULOW", "E. LAILDICK", "B. HOUNTANE", "A. SAMUM", "G. FOVELL", "N. MOUVANE", "B. BREETHUM", "C. ZOULVAY" },
		{ "G. TALVICK", "P. BROBEY", "P. PERKITH", "C. BROLEN", "A. THOBAN", "A. KAILOCK", "V. TRAIRKOW", "T. WENEL", "L. GRARITH", "V. DAIRTINS", "P. GALDUM" },
		{ "R. FEEVUM", "P. FEENDOW", "V. RILVOR", "S. THAINTAN", "C. SUSAY", "V. SOXOR", "A. RALAR", "N. NESICK", "E. KOLVOW", "E. DUSEL", "M. HOXEY" },
		{ "N. ZATHOCK", "S. LANTEN", "G. ZUVICK", "R. VUVANE", "K. BOSKANE", "C. POUXAY", "J. FOBAR", "T. PUNEY", "T. KREETHITH", "D. DRURARD", "T. VALVOR" },
		{ "G. STOULUM", "A. WOTHINS", "R. GROBEL", "B. TRORKINS", "E. SINDEL", "C. STEENTOW", "G. STULEY", "B. THATHOCK", "V. THORTOW", "G. MIRTINS", "B. BRENTICK" },
		{ "J. WOXARD", "S. NENDINS", "E. LILVEN", "D. ROUMEN", "B. HARICK", "L. VONTUM", "D. DAISOCK", "E. LEESKAR", "A. BEERKEY", "B. MAVEY", "N. FOUNDOW" },
		{ "T. THARKICK", "D. HAILVOW", "P. BUTHEN", "R. TOUBEY", "V. FANOCK", "G. MAITHUM", "J. NEELDANE", "R. VAIXOR", "G. FALDARD", "P. TIVUM", "T. SORKINS" } };

	private ArrayList<ArrayList<Player>> teams = new ArrayList<ArrayList<Player>>();

	/**
	 * Ids 0-3 are pace deliveries, 4-7 spin; the chances of each group add up to 100.
	 */
	private DeliveryType[] deliveryTypes = {
			new DeliveryType("PACE GOOD LENGTH", 0, new int[] { 6, 7, 8, 11, 12, 13 }, 0.80f, 0, 7, 90, 100, 60, 100, 40),
			new DeliveryType("PACE SHORT", 1, new int[] { 1, 2, 3 }, 0.84f, 1, 7, 95, 100, 40, 80, 20),
			new DeliveryType("PACE FULL", 2, new int[] { 16, 17, 18 }, 0.76f, 2, 7.5, 95, 100, 70, 100, 20),
			new DeliveryType("PACE SLOWER", 3, new int[] { 7, 12, 17 }, 0.72f, 3, 6, 70, 80, 30, 60, 20),
			new DeliveryType("SPIN STOCK", 4, new int[] { 6, 7, 8, 11, 12, 13 }, 0.72f, 0, 5, 90, 100, 60, 100, 40),
			new DeliveryType("SPIN FLIGHTED", 5, new int[] { 11, 12, 13, 16, 17 }, 0.70f, 1, 4.5, 80, 90, 80, 100, 25),
			new DeliveryType("SPIN QUICKER", 6, new int[] { 2, 7, 12 }, 0.76f, 2, 5.5, 100, 110, 20, 50, 20),
			new DeliveryType("SPIN WIDE", 7, new int[] { 8, 13, 18 }, 0.74f, 3, 5, 90, 100, 50, 90, 15) };

	public static PlayerManager getInst() {
		if (inst == null) {
			inst = new PlayerManager();
		}
		return inst;
	}

	/**
	 * A player's id is team * 100 + place, and its sequence id is its place in the team. Team
	 * strength moves every player's strengths by (strength - 70) / 4.
	 */
	private PlayerManager() {
		for (int team = 0; team < TEAM_COUNT; team++) {
			ArrayList<Player> list = new ArrayList<Player>();
			int shift = (TEAM_BATTING_STRENGTH[team] - 70) / 4;
			for (int i = 0; i < ROLES.length; i++) {
				int[] r = ROLES[i];
				Player p = new Player(NAMES[team][i], i, team * 100 + i, r[2], DEFAULT_UPGRADE_LEVEL, r[1],
						Math.max(5, Math.min(99, r[5] + shift)), Math.max(5, Math.min(99, r[6] + shift)), r[0], r[4]);
				p.setBowlerHandType(r[3]);
				list.add(p);
			}
			teams.add(list);
		}
		loadRms();
	}

	public ArrayList<Player> getTeamList(int teamId) {
		return teams.get(teamId);
	}

	/**
	 * Works on copies too, since it reads the id: 0..15.
	 */
	public int getTeamID(Player p) {
		return p.getPlayerId() / 100;
	}

	/**
	 * {average batting skill, average bowling skill} of the team, upgrades included.
	 */
	public int[] getTeamStrength(int teamId) {
		int bat = 0;
		int bowl = 0;
		ArrayList<Player> list = teams.get(teamId);
		for (int i = 0; i < list.size(); i++) {
			bat += list.get(i).getBattingSkills();
			bowl += list.get(i).getBowlingSkills();
		}
		return new int[] { Math.max(1, bat / list.size()), Math.max(1, bowl / list.size()) };
	}

	public DeliveryType getDeliveryType(int id) {
		return deliveryTypes[id];
	}

	/**
	 * Makes every player of every team PRO and saves.
	 */
	public void upgradeAllPlayers() {
		for (int t = 0; t < teams.size(); t++) {
			for (int i = 0; i < teams.get(t).size(); i++) {
				teams.get(t).get(i).setBatStrength(100);
				teams.get(t).get(i).setBowlingStregth(100);
			}
		}
		saveRms();
	}

	/**
	 * Record: team count, players per team, then every player as Player.serialize writes it.
	 */
	public void saveRms() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Util.writeInt(bos, teams.size(), 4);
			Util.writeInt(bos, ROLES.length, 4);
			for (int t = 0; t < teams.size(); t++) {
				for (int i = 0; i < teams.get(t).size(); i++) {
					bos.write(teams.get(t).get(i).serialize());
				}
			}
			com.garlevel.worldofcricket.accessories.Util.updateRecord(RMS_PLAYERS, bos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing or differently shaped record leaves the tables as they are.
	 */
	private void loadRms() {
		byte[] data = com.garlevel.worldofcricket.accessories.Util.getRmsData(RMS_PLAYERS);
		if (data == null) {
			return;
		}
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(data);
			if (Util.readInt(bis, 4) == teams.size() && Util.readInt(bis, 4) == ROLES.length) {
				for (int t = 0; t < teams.size(); t++) {
					for (int i = 0; i < teams.get(t).size(); i++) {
						teams.get(t).get(i).deserialize(bis);
					}
				}
			}
			bis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getCountryName(int teamId) {
		switch (teamId) {
		case 0:
			return StringConstant.INDIA;
		case 1:
			return StringConstant.PAKISTAN;
		case 2:
			return StringConstant.AUSTRALIA;
		case 3:
			return StringConstant.BANGLADESH;
		case 4:
			return StringConstant.ENGLAND;
		case 5:
			return StringConstant.NETHERLAND;
		case 6:
			return StringConstant.SOUTH_AFRICA;
		case 7:
			return StringConstant.SRILANKA;
		case 8:
			return StringConstant.WESTINDIES;
		case 9:
			return StringConstant.ZIMBABWE;
		case 10:
			return StringConstant.AFGHANISTAN;
		case 11:
			return StringConstant.CANADA;
		case 12:
			return StringConstant.NEWZEALAND;
		case 13:
			return StringConstant.KENYA;
		case 14:
			return StringConstant.SCOTLAND;
		default:
			return StringConstant.UAE;
		}
	}

	public static String getCountryShortName(int teamId) {
		switch (teamId) {
		case 0:
			return StringConstant.IND;
		case 1:
			return StringConstant.PAK;
		case 2:
			return StringConstant.AUS;
		case 3:
			return StringConstant.BANG;
		case 4:
			return StringConstant.ENG;
		case 5:
			return StringConstant.NETH;
		case 6:
			return StringConstant.SA;
		case 7:
			return StringConstant.SRI;
		case 8:
			return StringConstant.W_IND;
		case 9:
			return StringConstant.ZIM;
		case 10:
			return StringConstant.AFG;
		case 11:
			return StringConstant.CAN;
		case 12:
			return StringConstant.NEZ;
		case 13:
			return StringConstant.KEN;
		case 14:
			return StringConstant.SCOT;
		default:
			return StringConstant.UAE;
		}
	}

	public static Bitmap getFlagImage(int teamId) {
		switch (teamId) {
		case 0:
			return Constants.FLAG_INDIA.getImage();
		case 1:
			return Constants.FLAG_PAKISTAN.getImage();
		case 2:
			return Constants.FLAG_AUSTRALIA.getImage();
		case 3:
			return Constants.FLAG_BANGLADESH.getImage();
		case 4:
			return Constants.FLAG_ENGLAND.getImage();
		case 5:
			return Constants.FLAG_NETHERLAND.getImage();
		case 6:
			return Constants.FLAG_SOUTH_AFRICA.getImage();
		case 7:
			return Constants.FLAG_SRILANKA.getImage();
		case 8:
			return Constants.FLAG_WESTINDIES.getImage();
		case 9:
			return Constants.FLAG_ZIMBABWE.getImage();
		case 10:
			return Constants.FLAG_AFGHANISTAN.getImage();
		case 11:
			return Constants.FLAG_CANADA.getImage();
		case 12:
			return Constants.FLAG_NEWZEALAND.getImage();
		case 13:
			return Constants.FLAG_KENYA.getImage();
		case 14:
			return Constants.FLAG_SCOTLAND.getImage();
		default:
			return Constants.FLAG_UAE.getImage();
		}
	}

	/**
	 * Team id for an English country name; an unknown or empty name gives 0.
	 */
	public static int getCountryIdFromName(String name) {
		if (name != null) {
			String n = name.trim().toLowerCase();
			for (int id = 0; id < GEO_NAMES.length; id++) {
				for (int i = 0; i < GEO_NAMES[id].length; i++) {
					if (GEO_NAMES[id][i].equals(n)) {
						return id;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * The lowest team id other than the user's.
	 */
	public static int getLowestCounryIndex(int userTeamId) {
		return userTeamId == 0 ? 1 : 0;
	}

	/**
	 * Frame of GGHandler.SMALL_ICON_GG for an upgrade level index 0..10: 5 bronze (0-3), 6 silver
	 * (4-6), 7 gold (7-9), 8 PRO (10).
	 */
	public static int getMedalType(int upgradeLevelIndex) {
		if (upgradeLevelIndex >= 10) {
			return 8;
		} else if (upgradeLevelIndex >= 7) {
			return 7;
		} else if (upgradeLevelIndex >= 4) {
			return 6;
		}
		return 5;
	}

}
