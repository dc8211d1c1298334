/*
 * Tracks the player's cricket achievements. Per-ball results passed to checkAchievement feed
 * career totals and per-match counters, and each threshold crossed unlocks one index in the
 * parallel 44-slot tables. An unlock goes to Google Play Games straight away when the client is
 * signed in and connected. Otherwise it is flagged offline and uploaded by checkOfflineAchivement
 * the next time loadRms runs while signed in. Totals, unlock flags and claim flags are static
 * fields persisted through GlobalStorage, so loadRms must run before counting starts, or the first
 * save writes totals counted from zero over the stored ones.
 */
package com.garlevel.worldofcricket.achievements;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.google.android.gms.games.Games;

/**
 * Singleton only as an access point: every counter and flag is static, so all callers share one
 * set of achievement state.
 */
public class WorldOfCricketAchievement {
    private static WorldOfCricketAchievement instance;

    /**
     * Play Games achievement IDs in index order; addNewAchievement and checkOfflineAchivement send
     * the entry at the unlocked index, so this order must match TARGET, RewardCoins, INFO and the
     * flag arrays.
     */
    private static final String[] achievemntID = {"YOUR_ACHIEVEMENT_ID_0","YOUR_ACHIEVEMENT_ID_1","YOUR_ACHIEVEMENT_ID_2","YOUR_ACHIEVEMENT_ID_3","YOUR_ACHIEVEMENT_ID_4","YOUR_ACHIEVEMENT_ID_5","YOUR_ACHIEVEMENT_ID_6","YOUR_ACHIEVEMENT_ID_7","YOUR_ACHIEVEMENT_ID_8","YOUR_ACHIEVEMENT_ID_9","YOUR_ACHIEVEMENT_ID_10","YOUR_ACHIEVEMENT_ID_11","YOUR_ACHIEVEMENT_ID_12","YOUR_ACHIEVEMENT_ID_13","YOUR_ACHIEVEMENT_ID_14","YOUR_ACHIEVEMENT_ID_15","YOUR_ACHIEVEMENT_ID_16","YOUR_ACHIEVEMENT_ID_17","YOUR_ACHIEVEMENT_ID_18","YOUR_ACHIEVEMENT_ID_19","YOUR_ACHIEVEMENT_ID_20","YOUR_ACHIEVEMENT_ID_21","YOUR_ACHIEVEMENT_ID_22","YOUR_ACHIEVEMENT_ID_23","YOUR_ACHIEVEMENT_ID_24","YOUR_ACHIEVEMENT_ID_25","YOUR_ACHIEVEMENT_ID_26","YOUR_ACHIEVEMENT_ID_27","YOUR_ACHIEVEMENT_ID_28","YOUR_ACHIEVEMENT_ID_29","YOUR_ACHIEVEMENT_ID_30","YOUR_ACHIEVEMENT_ID_31","YOUR_ACHIEVEMENT_ID_32","YOUR_ACHIEVEMENT_ID_33","YOUR_ACHIEVEMENT_ID_34","YOUR_ACHIEVEMENT_ID_35","YOUR_ACHIEVEMENT_ID_36","YOUR_ACHIEVEMENT_ID_37","YOUR_ACHIEVEMENT_ID_38","YOUR_ACHIEVEMENT_ID_39","YOUR_ACHIEVEMENT_ID_40","YOUR_ACHIEVEMENT_ID_41","YOUR_ACHIEVEMENT_ID_42","YOUR_ACHIEVEMENT_ID_43"};
    /**
     * Display titles in the same index order as the other tables.
     */
    private static String[] TITTLE = {"We Have Victory - I", "Over the Boundary - I" ,"Up in the Air - I", "Over the Boundary - II", "Up in the Air - II", "We Have Victory - II", "Scored - I", "Get Out - I", "Over the Boundary - III", "Up in the Air - III", "We Have Victory - III", "Scored - II", "Get Out - II",
                "We Have Victory - IV", "Over the Boundary - IV", "Up in the Air - IV", "We Have Victory - V", "Get Out - III", "Scored - III", "Get Out - IV", "We Have Victory - VI", "Scored - IV", "Get Out - V",
                "This Cup Is Mine","T20 Hero" , "World Champion", "Asian Champion" , "The Kangaroos '15" ,
                 "Men In Blue '11","The Kangaroos '07" , "The Kangaroos '03" ,"The Kangaroos '99" ,"The Green Shirts '96" ,"The Lions '92" ,"The Kangaroos '87" ,
                 "Men In Blue '83" ,"Caribbean Style '79" ,"Caribbean Style '75" , "Challenge Completed" , "Asian Hero" ,
                 "Forty Over Boundary"    , "Sixty Over Boundary"    , "Three In A Row" ,  "Leg Attack"    ,  };
    /**
     * Descriptions read by getINFO. The first eleven entries take the values the StringConstant
     * fields held when this class was initialised, so reloadInfo rebuilds the array to pick up
     * later values.
     */
    private static  String[] INFO = {  StringConstant.Achieve_1st_Win, StringConstant.Hit_10_Fours,StringConstant.Hit_10_Sixes, StringConstant.Hit_50_Fours,StringConstant.Hit_50_Sixes,StringConstant.Achieve_10_Wins, StringConstant.Score_500_Runs,StringConstant.Take_10_Wickets,StringConstant.Hit_100_Fours, StringConstant.Hit_100_Sixes,
            StringConstant.Achieve_50_Wins,
            "Score 1000 Runs",
            "Take 50 Wickets",
            "Achieve 100 Wins",
            "Hit 500 Fours",
            "Hit 500 Sixes",
            "Achieve 500 Wins",
            "Take 100 Wickets",
            "Score 5000 Runs",
            "Take 500 Wickets",
            "Achieve 1000 Wins",
            "Score 10000 Runs",
            "Take 1000 Wickets",
            "Win World Cup",
            "Win T20 World Cup",
            "Win Champions Cup",
            "Win Asia Cup",
            "Win 2015 World Cup",
            "Win 2011 World Cup",
            "Win 2007 World Cup",
            "Win 2003 World Cup",
            "Win 1999 World Cup",
            "Win 1996 World Cup",
            "Win 1992 World Cup",
            "Win 1987 World Cup",
            "Win 1983 World Cup",
            "Win 1979 World Cup",
            "Win 1975 World Cup",
            "Win All Challenges" 		 ,
             "Win Asia T20 Cup" 			 ,
            "Hit 10 Fours in a Match"  ,
            "Hit 10 Sixes in a Match"  ,
            "Bowl a Hattrick"  		 ,
            "Take 3 LBWs in a Match"
    };


    /**
     * Set once the coin reward for an index has been taken; persisted by saveClaimRms.
     */
    private static boolean[] isClaimed = new boolean[44];
    /**
     * Indices already sent to Play Games; persisted by saveOnlineRms.
     */
    private static boolean[] isAchievemntAcquiry = new boolean[44];
    /**
     * Indices earned while not connected and waiting for upload; persisted by saveOfflineRms.
     */
    private static boolean[] isAchievemnt_CompleteOffline = new boolean[44];
    // progress needed per achievement index; cup and challenge wins (23-39) need none
    private static final  int[] TARGET = {1,			//0
            10,				//1
            10,				//2
            50,				//3
            50,				//4
            10, 			//5
            500,			//6
            10,				//7
            100,			//8
            100, 			//9
            50,
            1000,
            50,
            100,
            500,
            500,
            500,
            100,
            5000,
            500,
            1000,
            10000,
            1000 ,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            10,
            10,
            3,
            3
    };


    /**
     * Coin reward per index, returned by getReward; for example, index 38 (all challenges won)
     * gives 1000 and index 0 (first win) gives 50.
     */
    private static final  int[] RewardCoins = {50,			//0
            50,				//1
            50,				//2
            100,				//3
            100,				//4
            100, 			//5
            200,			//6
            200,				//7
            200,			//8
            200, 			//9
            300,
            300,
            300,
            300,
            400,
            400,
            400,
            400,
            400,
            400,
            500,
            500,
            500 ,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            500,
            1000,
            500,
            50,
            50,
            100,
            500
    };

    /**
     * Private so that the only instance comes from getInstance.
     */
    private WorldOfCricketAchievement() {
    }

    /**
     * Creates the instance on first use and returns the same one afterwards.
     */
    public static WorldOfCricketAchievement getInstance() {
        if (instance == null) {
            instance = new WorldOfCricketAchievement();
        }
        return instance;
    }

    /**
     * Restores every flag array and counter from GlobalStorage, then pushes pending offline
     * unlocks. A missing key keeps the in-memory default of false or zero.
     */
    public void loadRms() {

        if (GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE") == null) {
            for (int i = 0; i < isAchievemntAcquiry.length; i++) {
                isAchievemntAcquiry[i] = false;
            }
        } else {
            // The stored value is cast to boolean[], so the key must hold an array written by
            // saveOnlineRms.
            isAchievemntAcquiry = (boolean[]) GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE");
        }


        if (GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE") == null) {
            for (int i = 0; i < isAchievemnt_CompleteOffline.length; i++) {
                isAchievemnt_CompleteOffline[i] = false;
            }
        } else {
            isAchievemnt_CompleteOffline = (boolean[]) GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE");
        }

        if (GlobalStorage.getInstance().getValue("APPON_ACHIEVEMENT_CLAIMED") == null) {
            for (int i = 0; i < isClaimed.length; i++) {
                isClaimed[i] = false;
            }
        } else {
            isClaimed = (boolean[]) GlobalStorage.getInstance().getValue("APPON_ACHIEVEMENT_CLAIMED");
        }

        // These are separate ifs, not an else-if chain, so each counter is restored on its own and
        // only keys that exist overwrite the current value.
        if (GlobalStorage.getInstance().getValue("APPON_TOTAL_FOURS") != null) {
            TOTAL_FOURS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_FOURS");
        }  if (GlobalStorage.getInstance().getValue("APPON_TOTAL_RUNS") != null) {
            TOTAL_RUNS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_RUNS");
        }  if (GlobalStorage.getInstance().getValue("APPON_TOTAL_SIXES") != null) {
            TOTAL_SIXES = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_SIXES");
        }  if (GlobalStorage.getInstance().getValue("APPON_TOTAL_WICKETS") != null) {
            TOTAL_WICKETS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_WICKETS");
        }  if (GlobalStorage.getInstance().getValue("APPON_TOTAL_WINS") != null) {
            TOTAL_WINS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_WINS");
        }

        // Restoring this flag matters because checkHATRICK stops counting once it is true, which
        // keeps index 42 from being re-checked across sessions.
        if (GlobalStorage.getInstance().getValue("APPON_HATTRICK") != null) {
            IS_HATTRICK = (Boolean) GlobalStorage.getInstance().getValue("APPON_HATTRICK");
        }



        // Uploading needs a signed-in player. Any exception from the games client is printed and
        // swallowed, and the saved data above is already loaded by then.
        try {
            if (CricketGameActivity.getInstance().isSignedIn()) {

                checkOfflineAchivement();
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Each save_ method writes one counter under its own key; the add methods call them after
     * every update, so a crash loses at most the current ball.
     */
    public void save_TOTAL_FOURS() {


        GlobalStorage.getInstance().addValue("APPON_TOTAL_FOURS",  TOTAL_FOURS) ;

    }public void save_TOTAL_RUNS() {


        GlobalStorage.getInstance().addValue("APPON_TOTAL_RUNS",  TOTAL_RUNS) ;

    }public void save_TOTAL_SIXES() {


        GlobalStorage.getInstance().addValue("APPON_TOTAL_SIXES",  TOTAL_SIXES) ;

    }public void save_TOTAL_WICKETS() {


        GlobalStorage.getInstance().addValue("APPON_TOTAL_WICKETS",  TOTAL_WICKETS) ;

    }


    /**
     * Persists the career win count after addWin changes it.
     */
    public void save_TOTAL_WINS() {
        GlobalStorage.getInstance().addValue("APPON_TOTAL_WINS",  TOTAL_WINS) ;

    }

    /**
     * Persists the hat-trick flag once checkHATRICK sets it.
     */
    public void save_HATTRICK() {
        GlobalStorage.getInstance().addValue("APPON_HATTRICK",  IS_HATTRICK) ;

    }


    /**
     * Writes the whole offline-unlock array, called after each offline unlock.
     */
    public void saveOfflineRms() {

        GlobalStorage.getInstance().addValue("APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE", isAchievemnt_CompleteOffline);

    }

    /**
     * Writes the whole claim array, called by setAchievementClaimed.
     */
    public void saveClaimRms() {
        GlobalStorage.getInstance().addValue("APPON_ACHIEVEMENT_CLAIMED", isClaimed);

    }


    /**
     * Writes the whole online-unlock array, called after each upload.
     */
    public void saveOnlineRms() {

        GlobalStorage.getInstance().addValue("APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE", isAchievemntAcquiry);

    }

    /**
     * Records an unlock for index ID, which must be 0 to 43. When signed in and connected it marks
     * the online flag, unlocks on Play Games and saves. Otherwise it only marks the offline flag,
     * and checkOfflineAchivement uploads it later.
     */
    public void addNewAchievement(int ID) {
        achievementUnlockSound();
        if (CricketGameActivity.getInstance().isSignedIn() && CricketGameActivity.getInstance().getApiClient().isConnected()) {
            isAchievemntAcquiry[ID] = true;

            Games.Achievements.unlock(CricketGameActivity.getInstance().getApiClient(), achievemntID[ID]);
            saveOnlineRms();

        } else {
            isAchievemnt_CompleteOffline[ID] = true;
            saveOfflineRms();
        }


    }

    /**
     * Uploads each index that is flagged offline but not yet online, then marks it online and
     * saves after each one, so a failure midway keeps the uploads already made. The offline flag
     * is left set, and the online flag is what stops a second upload.
     */
    public void checkOfflineAchivement() {
        for (int i = 0; i < isAchievemnt_CompleteOffline.length; i++) {
            if (isAchievemnt_CompleteOffline[i] && !isAchievemntAcquiry[i]) {
                isAchievemntAcquiry[i] = true;
                Games.Achievements.unlock(CricketGameActivity.getInstance().getApiClient(), achievemntID[i]);
                saveOnlineRms();

            }
        }
    }


    /**
     * When connected this reads the online flags, otherwise the offline and online flags. So while connected,
     * an unlock earned offline but not yet uploaded reads as false. An ID past the array end
     * returns false rather than throwing.
     */
    public boolean isAchievmentGetAlradey(int ID) {
        if (CricketGameActivity.getInstance().isSignedIn() && CricketGameActivity.getInstance().getApiClient().isConnected()) {
            if (ID < isAchievemntAcquiry.length) {
                return isAchievemntAcquiry[ID];
            }
        } else {
            if (ID < isAchievemntAcquiry.length && isAchievemntAcquiry[ID]) {
                return true;
            }
            if (ID < isAchievemnt_CompleteOffline.length) {
                return isAchievemnt_CompleteOffline[ID];
            }
        }
        return false;
    }


    private void achievementUnlockSound() {

    }
    /**
     * Persisted. Once true, checkHATRICK stops counting and checkAchievement no longer resets
     * CURRENT_MATCH_WICKETS.
     */
    private static boolean IS_HATTRICK = false;
    /**
     * Per-match counters below are cleared only by reset, so without it they carry over into the
     * next match.
     */
    private static int CURRENT_MATCH_FOURS = 0;
    private static int CURRENT_MATCH_SIXES = 0;
    private static int CURRENT_MATCH_WICKETS = 0;
    /**
     * A separate consecutive-wicket count used only for the on-screen message. Unlike
     * CURRENT_MATCH_WICKETS, it is cleared by every non-wicket ball even after the hat-trick is
     * earned.
     */
    private static int CURRENT_WICKETS_FOR_HATRIK = 0;
    private static int CURRENT_MATCH_LBW = 0;

    /**
     * Career totals below persist through their save_ methods and are compared against TARGET.
     */
    private static int TOTAL_FOURS = 0;
    private static int TOTAL_SIXES = 0;
    private static int TOTAL_RUNS = 0;
    private static int TOTAL_WINS = 0;
    private static int TOTAL_WICKETS = 0;
    /**
     * The else-if chain unlocks at most one run achievement per call, lowest threshold first. For
     * example, 480 plus 30 gives 510, which unlocks index 6 (500). If a total jumps past 1000 in
     * one call, index 11 waits for the next scoring call.
     */
    public static void addRuns(int runs) {
        TOTAL_RUNS = TOTAL_RUNS + runs;
        if (TOTAL_RUNS >= getTarget(6) && !getInstance().isAchievmentGetAlradey(6)) {
            getInstance().addNewAchievement(6);

        } else if (TOTAL_RUNS >= getTarget(11) && !getInstance().isAchievmentGetAlradey(11)) {
            getInstance().addNewAchievement(11);

        } else if (TOTAL_RUNS >= getTarget(18) && !getInstance().isAchievmentGetAlradey(18)) {
            getInstance().addNewAchievement(18);

        } else if (TOTAL_RUNS >= getTarget(21) && !getInstance().isAchievmentGetAlradey(21)) {
            getInstance().addNewAchievement(21);

        }

        getInstance().save_TOTAL_RUNS();
    }

    /**
     * Adds one wicket and checks thresholds 10, 50, 100, 500 and 1000 (indices 7, 12, 17, 19, 22),
     * unlocking at most one per call.
     */
    public static void addWickets() {
        TOTAL_WICKETS++;
        if (TOTAL_WICKETS >= getTarget(7) && !getInstance().isAchievmentGetAlradey(7)) {
            getInstance().addNewAchievement(7);

        } else if (TOTAL_WICKETS >= getTarget(12) && !getInstance().isAchievmentGetAlradey(12)) {
            getInstance().addNewAchievement(12);

        } else if (TOTAL_WICKETS >= getTarget(17) && !getInstance().isAchievmentGetAlradey(17)) {
            getInstance().addNewAchievement(17);

        } else if (TOTAL_WICKETS >= getTarget(19) && !getInstance().isAchievmentGetAlradey(19)) {
            getInstance().addNewAchievement(19);

        } else if (TOTAL_WICKETS >= getTarget(22) && !getInstance().isAchievmentGetAlradey(22)) {
            getInstance().addNewAchievement(22);

        }
        getInstance().save_TOTAL_WICKETS();
    }

    /**
     * The per-match check is a separate if from the career chain, so the tenth four of a match can
     * unlock index 40 and a career index in the same call.
     */
    public static void addFours() {
        CURRENT_MATCH_FOURS++;
        if(CURRENT_MATCH_FOURS >= getTarget(40) && !getInstance().isAchievmentGetAlradey(40)){
            getInstance().addNewAchievement(40);
        }
        // Career fours unlock indices 1, 3, 8 and 14 at 10, 50, 100 and 500, one per call.
        TOTAL_FOURS++;
        if (TOTAL_FOURS >= getTarget(1) && !getInstance().isAchievmentGetAlradey(1)) {
            getInstance().addNewAchievement(1);

        } else if (TOTAL_FOURS >= getTarget(3) && !getInstance().isAchievmentGetAlradey(3)) {
            getInstance().addNewAchievement(3);

        } else if (TOTAL_FOURS >= getTarget(8) && !getInstance().isAchievmentGetAlradey(8)) {
            getInstance().addNewAchievement(8);

        } else if (TOTAL_FOURS >= getTarget(14) && !getInstance().isAchievmentGetAlradey(14)) {
            getInstance().addNewAchievement(14);

        }

        getInstance().save_TOTAL_FOURS();
    }

    /**
     * Same pattern as addFours: the per-match check for index 41 is independent of the career
     * chain for indices 2, 4, 9 and 15.
     */
    public static void addSixes() {
        CURRENT_MATCH_SIXES++;
        if(CURRENT_MATCH_SIXES >= getTarget(41) && !getInstance().isAchievmentGetAlradey(41)){
            getInstance().addNewAchievement(41);
        }

        TOTAL_SIXES++;
        if (TOTAL_SIXES >= getTarget(2) && !getInstance().isAchievmentGetAlradey(2)) {
            getInstance().addNewAchievement(2);

        } else if (TOTAL_SIXES >= getTarget(4) && !getInstance().isAchievmentGetAlradey(4)) {
            getInstance().addNewAchievement(4);

        } else if (TOTAL_SIXES >= getTarget(9) && !getInstance().isAchievmentGetAlradey(9)) {
            getInstance().addNewAchievement(9);

        } else if (TOTAL_SIXES >= getTarget(15) && !getInstance().isAchievmentGetAlradey(15)) {
            getInstance().addNewAchievement(15);

        }
        getInstance().save_TOTAL_SIXES();
    }

    /**
     * The first win takes TOTAL_WINS to 1 and unlocks index 0. Later wins reach 10, 50, 100, 500
     * and 1000 for indices 5, 10, 13, 16 and 20, one per call.
     */
    public static void addWin() {

        TOTAL_WINS++;
        if (TOTAL_WINS >= getTarget(0) && !getInstance().isAchievmentGetAlradey(0)) {
            getInstance().addNewAchievement(0);

        } else if (TOTAL_WINS >= getTarget(5) && !getInstance().isAchievmentGetAlradey(5)) {
            getInstance().addNewAchievement(5);

        } else if (TOTAL_WINS >= getTarget(10) && !getInstance().isAchievmentGetAlradey(10)) {
            getInstance().addNewAchievement(10);

        } else if (TOTAL_WINS >= getTarget(13) && !getInstance().isAchievmentGetAlradey(13)) {
            getInstance().addNewAchievement(13);

        } else if (TOTAL_WINS >= getTarget(16) && !getInstance().isAchievmentGetAlradey(16)) {
            getInstance().addNewAchievement(16);

        } else if (TOTAL_WINS >= getTarget(20) && !getInstance().isAchievmentGetAlradey(20)) {
            getInstance().addNewAchievement(20);

        }

        getInstance().save_TOTAL_WINS();
    }

    /**
     * Entry point for every ball. A non-negative run resets the wicket streaks, and the rest is
     * routed by whether the current inning is batting.
     */
    public static void checkAchievement(int run) {
        // a ball without a wicket breaks the run of consecutive wickets, so the count restarts
        if (!IS_HATTRICK && run>= 0)
            CURRENT_MATCH_WICKETS = 0;


        // Clears the message streak on every non-wicket ball, even once IS_HATTRICK is set.
        if(run>= 0){
            CURRENT_WICKETS_FOR_HATRIK = 0;
        }

        // Runs, fours and sixes only count while batting. A dot ball (0) adds nothing here but has
        // still broken the streaks above.
        if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
            if (run > 0)
                addRuns(run);
            if (run == 4)
                addFours();
            if (run == 6)
                addSixes();
        }
        // Wickets only count while bowling. Each one updates the career total, the hat-trick count
        // and the message streak, and an LBW (-5) also counts toward index 43.
        if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
            // negative values mark a wicket, -5 an LBW
            if (run < 0)
            {
                addWickets();
                checkHATRICK() ;
                checkHatrickForMSg();
            }
            if (run == -5)
                checkLBW();
        }
    }


    /**
     * Shows the message from the third consecutive wicket on, since TARGET[42] is 3, so a fourth
     * wicket in a row shows it again.
     */
    private static void checkHatrickForMSg() {
        CURRENT_WICKETS_FOR_HATRIK++;
        if(CURRENT_WICKETS_FOR_HATRIK>=getTarget(42)){
            EffectManager.getInst().setMessageOver() ;
            EffectManager.getInst().setPlainText(8,"HATRIC", Constants.ARIAL_B,800);

        }

    }

    /**
     * Delegates to addWin.
     */
    public static void checkWonAchievement( ) {
        addWin();

    }


    /**
     * The guard keeps an earned cup achievement from being recorded or sent again; the cup methods
     * below follow the same pattern for indices 24, 25, 26 and 39.
     */
    public static void onWorldCupWin()  {
        if (!getInstance().isAchievmentGetAlradey(23)) {
            getInstance().addNewAchievement(23);
        }
    }
    public static void onT20WorldCupWin()  {
        if (!getInstance().isAchievmentGetAlradey(24)) {
            getInstance().addNewAchievement(24);
        }
    }

    public static void onChampionCupCupWin()  {
        if (!getInstance().isAchievmentGetAlradey(25)) {
            getInstance().addNewAchievement(25);
        }
    }

    public static void onAsiaChampionCupCupWin()  {
        if (!getInstance().isAchievmentGetAlradey(26)) {
            getInstance().addNewAchievement(26);
        }
    }

    public static void onAsiaHeroCupCupWin()  {
        if (!getInstance().isAchievmentGetAlradey(39)) {
            getInstance().addNewAchievement(39);
        }
    }

    public static void onFirstChallengeWin() {

    }

    /**
     * Challenge IDs 0 to 10 map to indices 27 to 37, that is, 27 plus the ID; for example, 3
     * unlocks index 30. Any other value does nothing.
     */
    public static void onWC_ChallengeWin(int WorldCupId) {
        switch (WorldCupId) {
            case 0:
                if (!getInstance().isAchievmentGetAlradey(27)) {
                    getInstance().addNewAchievement(27);
                }
                break;
            case 1:
                if (!getInstance().isAchievmentGetAlradey(28)) {
                    getInstance().addNewAchievement(28);
                }
                break;
            case 2:
                if (!getInstance().isAchievmentGetAlradey(29)) {
                    getInstance().addNewAchievement(29);
                }
                break;
            case 3:
                if (!getInstance().isAchievmentGetAlradey(30)) {
                    getInstance().addNewAchievement(30);
                }
                break;
            case 4:
                if (!getInstance().isAchievmentGetAlradey(31)) {
                    getInstance().addNewAchievement(31);
                }
                break;
            case 5:
                if (!getInstance().isAchievmentGetAlradey(32)) {
                    getInstance().addNewAchievement(32);
                }
                break;
            case 6:
                if (!getInstance().isAchievmentGetAlradey(33)) {
                    getInstance().addNewAchievement(33);
                }
                break;
            case 7:
                if (!getInstance().isAchievmentGetAlradey(34)) {
                    getInstance().addNewAchievement(34);
                }
                break;
            case 8:
                if (!getInstance().isAchievmentGetAlradey(35)) {
                    getInstance().addNewAchievement(35);
                }
                break;
            case 9:
                if (!getInstance().isAchievmentGetAlradey(36)) {
                    getInstance().addNewAchievement(36);
                }
                break;
            case 10:
                if (!getInstance().isAchievmentGetAlradey(37)) {
                    getInstance().addNewAchievement(37);
                }
                break;
        }
    }

    /**
     * Unlocks index 38 only when every entry from ChallengesDeseigner.getIsWonWorldCups is true;
     * the loop stops at the first false entry. An empty array leaves the flag true.
     */
    public static void onAllChallengesWin() {
        boolean iswonAllWorldCups = true;
        for (int i = 0; i < ChallengesDeseigner.getIsWonWorldCups().length; i++) {
            if (!ChallengesDeseigner.getIsWonWorldCups()[i]) {
                iswonAllWorldCups = false;
                break;
            }
        }

        if (iswonAllWorldCups) {
            if (!getInstance().isAchievmentGetAlradey(38)) {
                getInstance().addNewAchievement(38);

            }
        }
    }

    /**
     * Counts LBWs in the current match; the third (TARGET[43] is 3) unlocks index 43.
     */
    private static void checkLBW (){
        CURRENT_MATCH_LBW++;
        if(CURRENT_MATCH_LBW >= getTarget(43) && !getInstance().isAchievmentGetAlradey(43) ){
            getInstance().addNewAchievement(43);
        }
    }

    /**
     * Three wickets with no non-negative ball between them take the count through 1, 2 and 3 and
     * unlock index 42. The flag is then set and saved so that counting stops for good.
     */
    private static void checkHATRICK (){
        if(!IS_HATTRICK) {
            CURRENT_MATCH_WICKETS++;
            if (CURRENT_MATCH_WICKETS >= getTarget(42) && !getInstance().isAchievmentGetAlradey(42)) {
                getInstance().addNewAchievement(42);
                IS_HATTRICK = true;
                getInstance().save_HATTRICK();
            }
        }

    }


    /**
     * These lookups throw ArrayIndexOutOfBoundsException for an index outside 0 to 43.
     */
    public static int getTarget(int index) {
        return TARGET[index];
    }

    public static int getReward(int index) {
        return RewardCoins[index];
    }

    public static String getINFO(int index) {
        return INFO[index];
    }

    /**
     * Clears only the per-match counters; career totals and IS_HATTRICK are kept.
     */
    public static void reset() {
        CURRENT_MATCH_FOURS = 0;
        CURRENT_MATCH_LBW = 0;
        CURRENT_MATCH_WICKETS = 0;
        CURRENT_WICKETS_FOR_HATRIK = 0;
        CURRENT_MATCH_SIXES =0;

    }

    /**
     * Only the first claim of an index saves, so repeated calls are harmless. It does not check
     * that the achievement was earned; isAvailabelforClaim does that.
     */
    public void setAchievementClaimed(int index) {
        if (!isClaimed[index]) {
            isClaimed[index] = true;
            saveClaimRms();
        }
    }

    public static boolean isClaimed(int index) {
        return isClaimed[index];
    }

    /**
     * Earned but not yet claimed: the state in which a reward can be taken.
     */
    public static boolean isAvailabelforClaim(int index) {
        return getInstance().isAchievmentGetAlradey(index) && !isClaimed(index);

    }
    /**
     * Neither earned nor claimed. With isAvailabelforClaim, this splits indices into upcoming,
     * claimable and, when claimed, done.
     */
    public static boolean isUpcommingAchievement(int index) {
        return !getInstance().isAchievmentGetAlradey(index) && !isClaimed(index);

    }

    /**
     * Builds a "current/target" progress string from the counter that feeds the index; for
     * example, with 7 wins, index 5 gives "7/10". Index 42, the cup and challenge indices 23 to
     * 39, and any other index return a single space.
     */
    public static String getcurrentTagetValue(int index) {
        String current = " " ;
        switch (index) {
            case 0:
            case 5:
            case 10:
            case 13:
            case 16:
            case 20:
                current = TOTAL_WINS +"/"+getTarget(index);
                break;
            case 1:
            case 3:
            case 8:
            case 14:
                current = TOTAL_FOURS+"/"+getTarget(index);
                break;
            case 2:
            case 4:
            case 9:
            case 15:
                current = TOTAL_SIXES+"/"+getTarget(index);
                break;
            case 6:
            case 11:
            case 18:
            case 21:
                current = TOTAL_RUNS+"/"+getTarget(index);
                break;
            case 7:
            case 12:
            case 17:
            case 19:
            case 22:
                current = TOTAL_WICKETS+"/"+getTarget(index);
                break;
            case 40:
                current = CURRENT_MATCH_FOURS+"/"+ getTarget(index);
                break;
            case 41:
                current = CURRENT_MATCH_SIXES+"/"+ getTarget(index);
                break;
            case 42:
                current = " ";
                break;
            case 43:
                current = CURRENT_MATCH_LBW+"/"+ getTarget(index);
                break;
        }
        return current;
    }

    public static int getTOTAL_RUNS() {
        return TOTAL_RUNS;
    }

    /**
     * Rebuilds INFO in the same order so the StringConstant entries take their current values;
     * call it after those fields change.
     */
    public static void reloadInfo() {
        INFO = new String[] { StringConstant.Achieve_1st_Win, StringConstant.Hit_10_Fours,StringConstant.Hit_10_Sixes, StringConstant.Hit_50_Fours,StringConstant.Hit_50_Sixes,StringConstant.Achieve_10_Wins, StringConstant.Score_500_Runs,StringConstant.Take_10_Wickets,StringConstant.Hit_100_Fours, StringConstant.Hit_100_Sixes,
                StringConstant.Achieve_50_Wins,
                "Score 1000 Runs",
                "Take 50 Wickets",
                "Achieve 100 Wins",
                "Hit 500 Fours",
                "Hit 500 Sixes",
                "Achieve 500 Wins",
                "Take 100 Wickets",
                "Score 5000 Runs",
                "Take 500 Wickets",
                "Achieve 1000 Wins",
                "Score 10000 Runs",
                "Take 1000 Wickets",
                "Win World Cup",
                "Win T20 World Cup",
                "Win Champions Cup",
                "Win Asia Cup",
                "Win 2015 World Cup",
                "Win 2011 World Cup",
                "Win 2007 World Cup",
                "Win 2003 World Cup",
                "Win 1999 World Cup",
                "Win 1996 World Cup",
                "Win 1992 World Cup",
                "Win 1987 World Cup",
                "Win 1983 World Cup",
                "Win 1979 World Cup",
                "Win 1975 World Cup",
                "Win All Challenges"         ,
                "Win Asia T20 Cup"               ,
                "Hit 10 Fours in a Match",
                "Hit 10 Sixes in a Match",
                "Bowl a Hattrick"          ,
                "Take 3 LBWs in a Match"
        };
    }
}
