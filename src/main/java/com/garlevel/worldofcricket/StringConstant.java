/*
 * Holds the game's on-screen text as public static String fields, each filled by looking up a
 * numeric id through WorldOfCricketCanvas.getTextAtId when the class is first initialized. Three
 * tip arrays are then built from the single tip strings, and a final group of fields holds fixed
 * English literals that never go through the lookup. Calling reLoadText repeats every lookup with
 * the same ids, rebuilds the tip arrays from the new values, and only then calls reloadUi, so the
 * tournament, challenge, main menu, download and achievement code run after the text is already
 * updated. Code that reads a field when it draws gets the new text, while code that kept an
 * earlier String reference keeps the old text.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

/**
 * The class has no instance state; every member is static. All fields except HATTRIC are
 * non-final, so reLoadText can replace them at any time after the class is initialized.
 */
public class StringConstant {
	/**
	 * Final and given as a literal rather than by id, so it is the same whatever getTextAtId
	 * returns and reLoadText never changes it.
	 */
	final public static String HATTRIC = "HATRIC";
	/**
	 * Java runs these initializers top to bottom the first time any member of StringConstant is
	 * touched, so that first access makes hundreds of calls to getTextAtId. The text source behind
	 * WorldOfCricketCanvas must already be readable at that moment, or every field gets whatever
	 * that method returns before it is ready. Ids mostly rise with the order of the fields but not
	 * always: FTUE_CHANGE_SHOT_DIRECTION reads id 321 between ids 19 and 21, and STORE_TITLE reads
	 * 258 among the 180s. Only the id decides the text, not the position.
	 */
	public static String
			World_Of_Cricket = getTextAtId(0),
			PLEASE_WAIT = getTextAtId(1),
			MUSIC = getTextAtId(2),
	        EXTRAS = getTextAtId(3),
	        ON = getTextAtId(4),
	        OFF = getTextAtId(5),
			COMMENTARY = getTextAtId(6),
			LOG_IN_FACEBOOK = getTextAtId(7),
			CHECK_CONNECTION = getTextAtId(8),
			COLLECT = getTextAtId(9),
			CONGRATULATIONS = getTextAtId(10),
			SELECT_SIDE = getTextAtId(11),
			
			RIGHT_D = getTextAtId(12),
			LEFT_D = getTextAtId(13),
			
			EXIT = getTextAtId(14),
			DO_YOU_WANT_TO_EXIT = getTextAtId(15),
			
			simulating = getTextAtId(16),
			FRIENDS = getTextAtId(17),
			PurchaseError = getTextAtId(18),
			
			FTUE_TAP_HERE_TO_TAKE_LOFTED_SHOT = getTextAtId(19),
			FTUE_CHANGE_SHOT_DIRECTION = getTextAtId(321),
			FTUE_TAP_HERE_TO_TAKE_GROUNDED_SHOT =  getTextAtId(21),
			FTUE_BAT_DIRECTION_MSG =  getTextAtId(22),
			FTUE_BAT_WELCOME =  getTextAtId(23),
			FTUE_TAP_HERE_TO_TAKE_RUN =  getTextAtId(24),
			FTUE_AUTOPLAY =  getTextAtId(25),	
			
			FTUE_GREAT_WORK_SO_FAR = getTextAtId(26),
		    FTUE_THE_FIELD_LOOKS = getTextAtId(27),
			
			OK = getTextAtId(28),
			LETS_BOWL = getTextAtId(29),
			LETS_START = getTextAtId(30),
			TRY_YOURSELF = getTextAtId(31),
			CANCEL = getTextAtId(32),
			
			WorldCupTournament = getTextAtId(33),
			T20WorldCupTournament = getTextAtId(34),
			ChampionCupTournament = getTextAtId(35),
			AsiaCupODITournament = getTextAtId(36),
			AsiaCupT20Tournament = getTextAtId(37),
			NEXT_TWO_OVERS = getTextAtId(38),
			COMPLETE_INNING = getTextAtId(39),
			COMPLETED = getTextAtId(40),
			DO_YOU_WANT_TO_AUTO_PLAY = getTextAtId(41),			
			MAX = getTextAtId(42),
			TRAIN_CAP = getTextAtId(87),
			Unlock_player_full_skils = getTextAtId(44),
			UNLOCK = getTextAtId(45),
			LEVEL = getTextAtId(46),
			MAKE_HIM_PRO = getTextAtId(47),
			TRAIN_PLAYER = getTextAtId(48),
			YOUR_TEAM = getTextAtId(49),
			OPPONENT_TEAM = getTextAtId(50),
			QUICK_MATCH = getTextAtId(51),
			SELECT_TEAM = getTextAtId(52),			
			SELECT_DIFFICULTY = getTextAtId(53),
			SELECT_STRIKE_BATSMAN = getTextAtId(54),
			SELECT_BOWLER = getTextAtId(55),
			SELECT_NON_STRIKE_BATSMAN = getTextAtId(56),
			
			Swipe_upwards_to_toss_coin = getTextAtId(57),
			Hurry_You_won_the_toss = getTextAtId(58),
			won_the_toss = getTextAtId(59),
			Selected_to_bat = getTextAtId(60),
			Selected_to_ball = getTextAtId(61),
			
			BAT = getTextAtId(62),
			BOWLING = getTextAtId(63),
			
			PLAY = getTextAtId(64),
			SELECT = getTextAtId(65),
			
			CHALLENGE_MODE = getTextAtId(66),
			RELIVE_THE_MOST_EXCITING_MOMENTS = getTextAtId(67),
			WORLD_CUP = getTextAtId(68),
			LOCKED = getTextAtId(69),
			EASY = getTextAtId(70),
			MEDIUM = getTextAtId(71),
			HARD = getTextAtId(72),
			REPLAY = getTextAtId(73),
			PLAY_NOW = getTextAtId(74),
			UPCOMMING_MATCH = getTextAtId(75),
			//edit scr 
			
			Name  = getTextAtId(76),
			Batting_style = getTextAtId(77),
			Batting_skill = getTextAtId(78),
			Bowling_style = getTextAtId(79),
			Bowling_skill = getTextAtId(80),
			POWER = getTextAtId(81),
			Upgrade = getTextAtId(82),
			Right_Hand  = getTextAtId(83),
			Left_Hand  = getTextAtId(84),
			Right_Hand_BAT = getTextAtId(85),
			Left_Hand_BAT = getTextAtId(86),
			Train = getTextAtId(43),
			SPIN_LEG =  getTextAtId(88),
			SPIN_OFF =  getTextAtId(89),
			FAST_BOWLER =  getTextAtId(90),
			//country name
			AUSTRALIA = getTextAtId(91),
			BANGLADESH = getTextAtId(92),
			ENGLAND = getTextAtId(93),
			INDIA = getTextAtId(94),
			NETHERLAND = getTextAtId(95),
			PAKISTAN = getTextAtId(96),
			SOUTH_AFRICA = getTextAtId(97),
			SRILANKA = getTextAtId(98),
			WESTINDIES = getTextAtId(99),
			ZIMBABWE = getTextAtId(100),
			AFGHANISTAN = getTextAtId(101),
			CANADA = getTextAtId(102),
			NEWZEALAND = getTextAtId(103),
			KENYA = getTextAtId(104),
			SCOTLAND = getTextAtId(105),
			UAE = getTextAtId(106),
			// tournament
			SUPER_6 = getTextAtId(107),
			SUPER_8 = getTextAtId(108),
			POOL_MATCH = getTextAtId(109),
			POOL_A = getTextAtId(110),
			POOL_B = getTextAtId(111),
			ROUND1 = getTextAtId(112),
			ROUND2 = getTextAtId(113),
			ROUND3 = getTextAtId(114),
			ROUND4 = getTextAtId(115),
			ROUND5 = getTextAtId(116),
			ROUND6 = getTextAtId(117),
			ROUND7 = getTextAtId(118),
			ROUND8 = getTextAtId(119),
			ROUND9 = getTextAtId(120),
			ROUND10 = getTextAtId(121),
			POOL_A_MATCH  = getTextAtId(122),
			POOL_B_MATCH  = getTextAtId(123),
			TBD  = getTextAtId(124),
			QUATER_FINAL  = getTextAtId(125),
			SEMI_FINAL  = getTextAtId(126),
			FINAL  = getTextAtId(127),
			WINNER  = getTextAtId(128),
			WINNER_small  = getTextAtId(129),
			
			//challenge UI
			
			OBJECTIVE = getTextAtId(130),
			NEEDS = getTextAtId(131),
			ACHIVEMENTS = getTextAtId(132),
			FIRST_BOWLER  = getTextAtId(133),
			NEXT_BOWLER  = getTextAtId(134),
			DO_NOT_RUNOUT  = getTextAtId(135),
			HIT  = getTextAtId(136),
			FOURS  = getTextAtId(137),
			SIXES  = getTextAtId(138),
			 RUNS = getTextAtId(139),
			RUNS_IN  = getTextAtId(140),
			OVERS  = getTextAtId(141),
			SKILLS  = getTextAtId(142),
			AVG_SPEED  = getTextAtId(143),
			TAP_TO_CONTINUE  = getTextAtId(144),
			LOADING  = getTextAtId(145),			
			TIMMING = getTextAtId(146),
			ACCURACY = getTextAtId(147),
			LAST_OVER  = getTextAtId(148),
			THIS_OVER   = getTextAtId(149),
			OVERS_LEFT   = getTextAtId(150),
			REMAINING_TARGET  =  getTextAtId(151),
			CURRENT_RUN_RATE   = getTextAtId(152),
			CURRENT_BATSMAN  = getTextAtId(153),
			BALLS = getTextAtId(154),
			Fours  = getTextAtId(155),
			sixes  = getTextAtId(156),
			STR_RATE  =getTextAtId(157),
			CURRENT_SCORE = getTextAtId(158),
			VS  ="VS",
			WIDES = getTextAtId(160),
			
			CHALLENGE_COMPLETE = getTextAtId(161),
			CHALLENGE_DRAW = getTextAtId(162),
			MATCH_WON =getTextAtId(163),
			MATCH_LOST =getTextAtId(164),
			MATCH_DRAW =getTextAtId(165),
			MATCH_SUMMARY =getTextAtId(166),
			CHALLENGE_LOST = getTextAtId(167),
			
			/*
			 * 
			 * Match Setting  String
			 * 
			 */
			MATCH_SETTING_TITLE = getTextAtId(168),
			MATCH_SETTING_STEDIUM_TITLE = getTextAtId(169),
			MATCH_SETTING_OVERS_TITLE = getTextAtId(170),
			MATCH_SETTING_DIFFICULTY_TITLE = getTextAtId(171),
			MATCH_SETTING_SERIES_TITLE = getTextAtId(172),
			STADIUM_KOLKATA = getTextAtId(173),
			STADIUM_MUMBAI = getTextAtId(174),
			STADIUM_MELBORNE = getTextAtId(175),
			DIFFICULTY_LEVEL_EASY = getTextAtId(176),
			DIFFICULTY_LEVEL_MEDIUM = getTextAtId(177),
			DIFFICULTY_LEVEL_HARD = getTextAtId(72),/// Same as HARD
			
			
			/*
			 * 	
			 * MAIN MENU OPTIONS
			 */
			
			CHALLANGES = getTextAtId(179),
			CHALLANGES_INFO = getTextAtId(180),
			QUICK_PLAY = getTextAtId(181),
			QUICK_PLAY_CAP = getTextAtId(182),
			QUICK_PLAY_INFO = getTextAtId(183),
			STORE_TITLE = getTextAtId(258),
			STORE = getTextAtId(184),
			UPGRADE_PLAYER = getTextAtId(185),
			UPGRADE_PLAYERS = getTextAtId(186),
			EARN_FREE_COINS = getTextAtId(187),
			TEST_MATCH = getTextAtId(188),
			TEST_MATCH_INFO = getTextAtId(189),
			TOURNAMENTS = getTextAtId(190),
			TOURNAMENTS_INFO = getTextAtId(191),
			
			SIGN_IN = getTextAtId(192),
			EARN_COINS_ON_SIGN_IN = getTextAtId(193),
			MULTIPLAYER_TITLE = getTextAtId(194),
			MULTIPLAYER_INFO = getTextAtId(195),
			
			COMING_SOON = getTextAtId(196),
			COMING_SOON_TILLE =  getTextAtId(320),
			MORE = getTextAtId(197),
			
			GAMES = getTextAtId(198),
			BOWLED = getTextAtId(199),
			CAUGHT = getTextAtId(200),
			RUN_OUT = getTextAtId(201),
			LBW = getTextAtId(202),
		    WRONG_SHOT = getTextAtId(203),
			// acknowltment
			
			TOO_EARLY = getTextAtId(204),
			TOO_LATE = getTextAtId(205),
			WIDE_BALL = getTextAtId(206),
			NO_BALL = getTextAtId(207),
			
			// achivment country
			
			IND  =getTextAtId(208),
			PAK  =getTextAtId(209),
			AUS = getTextAtId(210),
			BANG = getTextAtId(211),
			ENG = getTextAtId(212),
			NETH = getTextAtId(213),
			SA  = getTextAtId(214),
			SRI  = getTextAtId(215),
			W_IND  = getTextAtId(216),
			ZIM   = getTextAtId(217),         
			AFG = getTextAtId(218),
			CAN = getTextAtId(219),          		
			NEZ  = getTextAtId(220),         		
			KEN  = getTextAtId(221),         		
			SCOT = getTextAtId(222),
			
			BOWLED_batsman_out_popup = getTextAtId(223),
			RUN_OUT_batsman_out_popup = getTextAtId(224),
			CATCH_OUT_batsman_out_popup = getTextAtId(225),
			
			STANDINGS = getTextAtId(226),
			FIXTURES = getTextAtId(227),
			SCHEDULE = getTextAtId(228),
			MATCH = getTextAtId(229),
			WORLD_CUP_TITLE = getTextAtId(230),
			
			UPCOMING_MATCH = getTextAtId(231),
			NAME = getTextAtId(232),
			MATCH_M = getTextAtId(233),
			MATCH_W = getTextAtId(234),
			MATCH_L = getTextAtId(235),
			MATCH_T = getTextAtId(236),
			MATCH_POINTS = getTextAtId(237),
			Tip = getTextAtId(238),
			FIRST_INNING_COMPLETED = getTextAtId(239),
			WOULD_YOU_LIKE_TO_RESUME_SAVED_GAME = getTextAtId(240),
			YES = getTextAtId(241),
			NO = getTextAtId(242),
			RESUME = getTextAtId(243),
			RESTART = getTextAtId(244),
			NEW = getTextAtId(245),
			
		    WOULD_YOU_LIKE_TO_BUY_THIS_ITEM = getTextAtId(246),
		    
		    YOU_WIN = getTextAtId(247),
		    YOU_LOST = getTextAtId(248),
		    REWARD = getTextAtId(249),
		    
		    CLAIM = getTextAtId(250),
		    X_COINS = getTextAtId(251),
		    REACHED_DIALY_MAX_LIMIT = getTextAtId(252),
		    SKIP = getTextAtId(253),
		    CONTINUE = getTextAtId(254),
		    
		    DAILY_BONUS = getTextAtId(255),
		    CLAIM_YOUR_TODAYS_BONUS = getTextAtId(256),
		    PLAY_EVERYDAY_TO_EARN_BONUS_COINS = getTextAtId(257),
		    
		    IN_APP_PURCHSE_STRING = getTextAtId(259),
		    BUY = getTextAtId(260),
		    FREE = getTextAtId(261),
		    COINS = getTextAtId(262),
		    SUPER_COMBO = getTextAtId(263),
		    COMBO_PACK_TITLE = getTextAtId(276),
		    COMBO_PACK_PURCHSE_1 = getTextAtId(277),
		    COMBO_PACK_PURCHSE_3 = getTextAtId(279),
		    
		    
		    Perfect = getTextAtId(295),
			Late = getTextAtId(294),
			early = getTextAtId(293),
			
			
			EARN = getTextAtId(264),
			LIKE = getTextAtId(265),
			WATCH_VIDEO = getTextAtId(266),
			TAPJOY = getTextAtId(267),
			FACEBOOK = getTextAtId(268),
			FACEBOOK_LIKE_REWARD = getTextAtId(269),
			
			BONUS = getTextAtId(270),
			
			
			
			PAUSE = getTextAtId(271),
			AUTO_PLAY = getTextAtId(272),
			SHARE = getTextAtId(273),
			
			UPGRADE = getTextAtId(274),
			HOME = getTextAtId(275),
			PLEASE_CHECK_NETWORK_CONNECTION = getTextAtId(280),
			
			FREINDS = getTextAtId(17),	
			
			CONFIRM_UNLCOK_TITLE = getTextAtId(282),
			DO_YOU_WANT_TO_UNLOCK = getTextAtId(283),
			
			DO_YOU_WANT_TO_UNLOCK_STADIUM =  getTextAtId(322),
			UNLOCK_STADIUM = getTextAtId(284),
			
			GLOBAL = getTextAtId(285),
			LEADERBOARD = getTextAtId(286),
			Today = getTextAtId(287),
			DAY = getTextAtId(288),
			SPEED= getTextAtId(289),
			FIELD = getTextAtId(290),
			
			CHALLANGE_TEXT = getTextAtId(291),
			HIGH_SCORE_CHALLANGE_TEXT = getTextAtId(292),
			EARLY = getTextAtId(293),
			LATE = getTextAtId(294),
			PERFECT = getTextAtId(295),
			MATCH_SETTING = getTextAtId(296),
			
			currentTip = null,
			
			NOT_AVAIBLE = getTextAtId(297),
			Sorry_No_Videos_available_this_time_Please_come_back_later_1 = getTextAtId(298),
			/*
			 * loading tips 
			 */
			
			UPGRADE_TIPS_1 = getTextAtId(299),
			UPGRADE_TIPS_2 = getTextAtId(300),
			UPGRADE_TIPS_3 = getTextAtId(301),

			BATTING_TIPS_1 = getTextAtId(302),
			BATTING_TIPS_2 = getTextAtId(303),
			BATTING_TIPS_3 = getTextAtId(304),
			BATTING_TIPS_4 = getTextAtId(305),
			BATTING_TIPS_5 = getTextAtId(306),
			BATTING_TIPS_6 = getTextAtId(307),
			BATTING_TIPS_7 = getTextAtId(308),
			BATTING_TIPS_8 = getTextAtId(309),
			BATTING_TIPS_9 = getTextAtId(310),
			BATTING_TIPS_10 = getTextAtId(311),

			BOWLING_TIPS_1 = getTextAtId(312),
			BOWLING_TIPS_2 = getTextAtId(313),
			BOWLING_TIPS_3 = getTextAtId(314),
			BOWLING_TIPS_4 = getTextAtId(315),
			BOWLING_TIPS_5 = getTextAtId(316),
			BOWLING_TIPS_6 = getTextAtId(317),
			BOWLING_TIPS_7 = getTextAtId(318),
			BOWLING_TIPS_8 = getTextAtId(319),
			
			PERMISSION_ALERT = getTextAtId(323),
			Data_downloaded_successfully = getTextAtId(324),
			Failed_to_download_data = getTextAtId(326),
			NOT_NOW = getTextAtId(327),
			
			Login_Cancel = getTextAtId(328),
			Error_in_Sharing = getTextAtId(329),
			
			Share_Cancel = getTextAtId(330),
			
			Restricted_for_tutorial = getTextAtId(331),
			Select_Power = getTextAtId(332),
			Select_Swing = getTextAtId(333),
			Select_Spin = getTextAtId(334),
			
			Please_enter_your_name = getTextAtId(335),
			Run_Rate  = getTextAtId(336),
			Req_RR  = getTextAtId(337),
			TARGET = getTextAtId(338),
			
			Network = getTextAtId(339),
			
           you_need_to_download = getTextAtId(340),
		   Not_enough_memory = getTextAtId(341),
		   downloading_files_please_wait = getTextAtId(342),
           you_need_coins_to_4000 = getTextAtId(343),
		   you_need_coins_to_1000 = getTextAtId(344),
		   RemoveAds = getTextAtId(345),
		   
		   CONFIRM_EXIT = getTextAtId(346),
		   SERVICES = getTextAtId(347),
		   ACHIVEMENT = getTextAtId(348),
		   
		   BOWLED_By = getTextAtId(349),
		   LBW_By = getTextAtId(350),
		   RUN_OUT_By = getTextAtId(351),
		   Bowler = getTextAtId(352),
		   CATCH_By = getTextAtId(353),
		   
		   RateUsTittle = getTextAtId(354),
		   RateUsMessage = getTextAtId(355),
		   
		   REVIEW = getTextAtId(356),
		   LATER = getTextAtId(357),
		   NEVER = getTextAtId(358),
		   WON_BY = getTextAtId(359),
		   WICKET = getTextAtId(360),
		   OVER = getTextAtId(361),
		   Need = getTextAtId(362),
		   Runs_to_win = getTextAtId(363),
		   WON = getTextAtId(364),
		   SERIES = getTextAtId(365),
		   won_the_Series = getTextAtId(366),
		   victory = getTextAtId(367),
		   STADIUM_UNAVAILABLE = getTextAtId(368),
		   EARNED = getTextAtId(369),
		   
		   edit_player_name = getTextAtId(370),
		   Max_Speed = getTextAtId(371),
		   Min_Speed = getTextAtId(372),
		   
		   Swing = getTextAtId(373),
		   Spin = getTextAtId(374),
		   Bow_Accuracy = getTextAtId(375),
		   Runing_Speed = getTextAtId(376),
		   Timing = getTextAtId(377),
		   Power = getTextAtId(378),
		   Elevation = getTextAtId(379),
		   Attack = getTextAtId(380),
		   Miss = getTextAtId(381),
		   Bat_Accuracy = getTextAtId(382),
		   
		   SignInTittle = getTextAtId(383),
		   you_have_been_rewarded = getTextAtId(384),
		   coins_for_signing_into_google_play_services = getTextAtId(385),
		   
		   SHOT_DIRECTION = getTextAtId(386),
		   GROUNDED = getTextAtId(387),
		   LOFTED = getTextAtId(388),
		   RUN = getTextAtId(389),
		   
		   LANGUAGE = getTextAtId(390),
		   SETTINGS = getTextAtId(391);
		   
	/**
	 * Declared after the String block because static initializers run in textual order: if these
	 * came first, every element would be copied from a field that was still null. Each array keeps
	 * the String references current when it was built, so a later change to BATTING_TIPS_1 does
	 * not change BATTING_TIPS[0]. That is why reLoadText builds all three arrays again. Their
	 * lengths are 3, 10 and 8, from ids 299–301, 302–311 and 312–319.
	 */
	public static String[]
		   UPGRADE_TIPS = new String[]{UPGRADE_TIPS_1,UPGRADE_TIPS_2,UPGRADE_TIPS_3} ,
           BATTING_TIPS = new String[]{BATTING_TIPS_1,BATTING_TIPS_2,BATTING_TIPS_3,BATTING_TIPS_4,BATTING_TIPS_5,BATTING_TIPS_6,BATTING_TIPS_7,BATTING_TIPS_8,BATTING_TIPS_9,BATTING_TIPS_10} ,
           BOWLING_TIPS = new String[]{BOWLING_TIPS_1,BOWLING_TIPS_2,BOWLING_TIPS_3,BOWLING_TIPS_4,BOWLING_TIPS_5,BOWLING_TIPS_6,BOWLING_TIPS_7,BOWLING_TIPS_8};
           
           
     /**
      * A second declaration of looked-up fields, using ids 392 to 417. No other initializer reads
      * them, so placing them after the arrays has no effect on any value. reLoadText re-reads them
      * after it rebuilds the arrays.
      */
     public static 
     
     String a_Lofted_Shot = getTextAtId(392),
     I_am_here_to_help_you_for_inital_few_deliveries = getTextAtId(393),

     Time_the_shot_PERFECTLY_to_score_more = getTextAtId(394),
     _MATCH = getTextAtId(395),
     _LEFT = getTextAtId(396),
     _TARGET = getTextAtId(397),
     _RUN_RATE = getTextAtId(398),
     _Free_Coins = getTextAtId(399),
     _To_try_again_click_on_the_stadium_you_want_to_open = getTextAtId(400),
	
	se_jit_gaya = getTextAtId(401),
	se = getTextAtId(402),
	me = getTextAtId(403),
	jita = getTextAtId(404),
	jit_ke_liye = getTextAtId(405),
	runs_chahiye = getTextAtId(406),
	 
	Achieve_1st_Win = getTextAtId(407),
	Hit_10_Fours = getTextAtId(408),
	Hit_10_Sixes = getTextAtId(409),
	Hit_50_Fours = getTextAtId(410),
	Hit_50_Sixes = getTextAtId(411),
	Achieve_10_Wins = getTextAtId(412),
	Score_500_Runs = getTextAtId(413),
	Take_10_Wickets = getTextAtId(414),
	Hit_100_Fours = getTextAtId(415),
	Hit_100_Sixes = getTextAtId(416),
	Achieve_50_Wins = getTextAtId(417);


	/**
	 * Repeats every lookup from the declarations with the same ids, so each field takes whatever
	 * getTextAtId returns at the time of the call, then rebuilds the tip arrays and calls reloadUi
	 * last. The list is kept in step with the declarations by hand. A field added above but not
	 * here keeps the text it got at class initialization. Using a different id here than in the
	 * declaration would make the first load and later reloads show different text. currentTip,
	 * HATTRIC and the literal fields at the end of the class are not touched.
	 */
	public static void reLoadText() {
		 // Each assignment only swaps the reference held by the field. String objects handed out
		 // earlier are not changed, so a label or dialog that stored the old value keeps showing
		 // it until it reads the field again.
		 World_Of_Cricket = getTextAtId(0);
		PLEASE_WAIT = getTextAtId(1);
		MUSIC = getTextAtId(2);
        EXTRAS = getTextAtId(3);
        ON = getTextAtId(4);
        OFF = getTextAtId(5);
		COMMENTARY = getTextAtId(6);
		LOG_IN_FACEBOOK = getTextAtId(7);
		CHECK_CONNECTION = getTextAtId(8);
		COLLECT = getTextAtId(9);
		CONGRATULATIONS = getTextAtId(10);
		SELECT_SIDE = getTextAtId(11);
		
		RIGHT_D = getTextAtId(12);
		LEFT_D = getTextAtId(13);
		
		EXIT = getTextAtId(14);
		DO_YOU_WANT_TO_EXIT = getTextAtId(15);
		
		simulating = getTextAtId(16);
		// Id 17 is also read into FREINDS further down. Both fields always end up with the same
		// text, and changing the entry behind id 17 changes both.
		FRIENDS = getTextAtId(17);
		PurchaseError = getTextAtId(18);
		
		FTUE_TAP_HERE_TO_TAKE_LOFTED_SHOT = getTextAtId(19);
		
		// Uses id 321 as in the declaration, not the 20 that its position between ids 19 and 21
		// would suggest. The two places must agree so that a reload yields the same text as
		// startup.
		FTUE_CHANGE_SHOT_DIRECTION = getTextAtId(321);
		
		FTUE_TAP_HERE_TO_TAKE_GROUNDED_SHOT =  getTextAtId(21);
		FTUE_BAT_DIRECTION_MSG =  getTextAtId(22);
		FTUE_BAT_WELCOME =  getTextAtId(23);
		FTUE_TAP_HERE_TO_TAKE_RUN =  getTextAtId(24);
		FTUE_AUTOPLAY =  getTextAtId(25);
		
		
		FTUE_GREAT_WORK_SO_FAR = getTextAtId(26);
	    FTUE_THE_FIELD_LOOKS = getTextAtId(27);
		
		OK = getTextAtId(28);
		LETS_BOWL = getTextAtId(29);
		LETS_START = getTextAtId(30);
		TRY_YOURSELF = getTextAtId(31);
		CANCEL = getTextAtId(32);
		
		WorldCupTournament = getTextAtId(33);
		T20WorldCupTournament = getTextAtId(34);
		ChampionCupTournament = getTextAtId(35);
		AsiaCupODITournament = getTextAtId(36);
		AsiaCupT20Tournament = getTextAtId(37);
		NEXT_TWO_OVERS = getTextAtId(38);
		COMPLETE_INNING = getTextAtId(39);
		COMPLETED = getTextAtId(40);
		DO_YOU_WANT_TO_AUTO_PLAY = getTextAtId(41);			
		MAX = getTextAtId(42);
		// TRAIN_CAP reads id 87 and Train, assigned later, reads id 43. Both match their
		// declarations exactly, so the mapping after a reload is the same as at startup.
		TRAIN_CAP = getTextAtId(87);
		Unlock_player_full_skils = getTextAtId(44);
		UNLOCK = getTextAtId(45);
		LEVEL = getTextAtId(46);
		MAKE_HIM_PRO = getTextAtId(47);
		TRAIN_PLAYER = getTextAtId(48);
		YOUR_TEAM = getTextAtId(49);
		OPPONENT_TEAM = getTextAtId(50);
		QUICK_MATCH =getTextAtId( 51);
		SELECT_TEAM = getTextAtId(52);			
		SELECT_DIFFICULTY = getTextAtId(53);
		SELECT_STRIKE_BATSMAN = getTextAtId(54);
		SELECT_BOWLER = getTextAtId(55);
		SELECT_NON_STRIKE_BATSMAN = getTextAtId(56);
		
		// The toss texts, ids 57 to 61, sit next to each other in order, so a missing or shifted
		// entry in the text source would move all five at once.
		Swipe_upwards_to_toss_coin = getTextAtId(57);
		Hurry_You_won_the_toss = getTextAtId(58);
		won_the_toss = getTextAtId(59);
		Selected_to_bat = getTextAtId(60);
		Selected_to_ball = getTextAtId(61);
		
		BAT = getTextAtId(62);
		BOWLING = getTextAtId(63);
		
		PLAY = getTextAtId(64);
		SELECT = getTextAtId(65);
		
		CHALLENGE_MODE = getTextAtId(66);
		RELIVE_THE_MOST_EXCITING_MOMENTS = getTextAtId(67);
		WORLD_CUP = getTextAtId(68);
		LOCKED = getTextAtId(69);
		EASY = getTextAtId(70);
		MEDIUM = getTextAtId(71);
		// Id 72 is read again for DIFFICULTY_LEVEL_HARD in the match-setting group, so HARD and
		// that field always carry the same text after every reload.
		HARD = getTextAtId(72);
		REPLAY = getTextAtId(73);
		PLAY_NOW = getTextAtId(74);
		UPCOMMING_MATCH = getTextAtId(75);
		//edit scr 
		
		Name  = getTextAtId(76);
		Batting_style = getTextAtId(77);
		Batting_skill = getTextAtId(78);
		Bowling_style = getTextAtId(79);
		Bowling_skill = getTextAtId(80);
		POWER = getTextAtId(81);
		Upgrade = getTextAtId(82);
		Right_Hand  = getTextAtId(83);
		Left_Hand  = getTextAtId(84);
		Right_Hand_BAT = getTextAtId(85);
		Left_Hand_BAT = getTextAtId(86);
		Train = getTextAtId(43);
		SPIN_LEG =  getTextAtId(88);
		SPIN_OFF =  getTextAtId(89);
		FAST_BOWLER =  getTextAtId(90);
		//country name
		AUSTRALIA = getTextAtId(91);
		// Full country names use ids 91 to 106. The short forms reloaded later (IND, PAK and so
		// on) use their own ids from 208, so each form comes from its own entry.
		BANGLADESH = getTextAtId(92);
		ENGLAND = getTextAtId(93);
		INDIA = getTextAtId(94);
		NETHERLAND = getTextAtId(95);
		PAKISTAN = getTextAtId(96);
		SOUTH_AFRICA = getTextAtId(97);
		SRILANKA = getTextAtId(98);
		WESTINDIES = getTextAtId(99);
		ZIMBABWE = getTextAtId(100);
		AFGHANISTAN = getTextAtId(101);
		CANADA = getTextAtId(102);
		NEWZEALAND = getTextAtId(103);
		KENYA = getTextAtId(104);
		SCOTLAND = getTextAtId(105);
		UAE = getTextAtId(106);
		// tournament
		SUPER_6 = getTextAtId(107);
		SUPER_8 = getTextAtId(108);
		POOL_MATCH = getTextAtId(109);
		POOL_A = getTextAtId(110);
		POOL_B = getTextAtId(111);
		// The round labels follow id = 111 + round number. For example, ROUND4 reads id 115 and
		// ROUND10 reads id 121.
		ROUND1 = getTextAtId(112);
		ROUND2 = getTextAtId(113);
		ROUND3 = getTextAtId(114);
		ROUND4 = getTextAtId(115);
		ROUND5 = getTextAtId(116);
		ROUND6 = getTextAtId(117);
		ROUND7 = getTextAtId(118);
		ROUND8 = getTextAtId(119);
		ROUND9 = getTextAtId(120);
		ROUND10 = getTextAtId(121);
		POOL_A_MATCH  = getTextAtId(122);
		POOL_B_MATCH  = getTextAtId(123);
		TBD  = getTextAtId(124);
		QUATER_FINAL  = getTextAtId(125);
		SEMI_FINAL  = getTextAtId(126);
		FINAL  = getTextAtId(127);
		WINNER  = getTextAtId(128);
		WINNER_small  = getTextAtId(129);
		
		//challenge UI
		
		OBJECTIVE = getTextAtId(130);
		NEEDS = getTextAtId(131);
		ACHIVEMENTS = getTextAtId(132);
		FIRST_BOWLER  = getTextAtId(133);
		NEXT_BOWLER  = getTextAtId(134);
		DO_NOT_RUNOUT  = getTextAtId(135);
		HIT  = getTextAtId(136);
		FOURS  = getTextAtId(137);
		SIXES  = getTextAtId(138);
		 RUNS = getTextAtId(139);
		RUNS_IN  = getTextAtId(140);
		OVERS  = getTextAtId(141);
		SKILLS  = getTextAtId(142);
		AVG_SPEED  = getTextAtId(143);
		TAP_TO_CONTINUE  = getTextAtId(144);
		LOADING  = 	getTextAtId(145);		
		TIMMING = getTextAtId(146);
		 ACCURACY = getTextAtId(147);
		LAST_OVER  = getTextAtId(148);
		THIS_OVER   = getTextAtId(149);
		OVERS_LEFT   = getTextAtId(150);
		REMAINING_TARGET  =  getTextAtId(151);
		CURRENT_RUN_RATE   = getTextAtId(152);
		CURRENT_BATSMAN  = getTextAtId(153);
		BALLS = getTextAtId(154);
		Fours  = getTextAtId(155);
		sixes  = getTextAtId(156);
		STR_RATE  =getTextAtId(157);
		CURRENT_SCORE =  getTextAtId(158);
		// VS is a literal, not a lookup, so it reads the same before and after a reload, whatever
		// getTextAtId returns.
		VS  ="VS";
		WIDES = getTextAtId(160);
		
		CHALLENGE_COMPLETE =  getTextAtId(161);
		CHALLENGE_DRAW =  getTextAtId(162);
		MATCH_WON = getTextAtId(163);
		MATCH_LOST = getTextAtId(164);
		MATCH_DRAW = getTextAtId(165);
		MATCH_SUMMARY = getTextAtId(166);
		CHALLENGE_LOST =  getTextAtId(167);
		
		/*
		 * 
		 * Match Setting  Strings
		 * 
		 */
		MATCH_SETTING_TITLE = getTextAtId(168);
		MATCH_SETTING_STEDIUM_TITLE = getTextAtId(169);
		MATCH_SETTING_OVERS_TITLE = getTextAtId(170);
		MATCH_SETTING_DIFFICULTY_TITLE = getTextAtId(171);
		MATCH_SETTING_SERIES_TITLE = getTextAtId(172);
		STADIUM_KOLKATA = getTextAtId(173);
		STADIUM_MUMBAI = getTextAtId(174);
		STADIUM_MELBORNE = getTextAtId(175);
		DIFFICULTY_LEVEL_EASY = getTextAtId(176);
		DIFFICULTY_LEVEL_MEDIUM = getTextAtId(177);
		// Keeping id 72 here means a reload can never leave DIFFICULTY_LEVEL_HARD showing
		// different text from HARD.
		DIFFICULTY_LEVEL_HARD = getTextAtId(72);
		
		
		/*
		 * 	
		 * MAIN MENU OPTIONS
		 */
		
		CHALLANGES = getTextAtId(179);
		CHALLANGES_INFO = getTextAtId(180);
		QUICK_PLAY = getTextAtId(181);
		QUICK_PLAY_CAP = getTextAtId(182);
		QUICK_PLAY_INFO = getTextAtId(183);
		// STORE_TITLE reads id 258 although it sits among ids in the 180s. Its order in this list
		// has no effect; only the id matters.
		STORE_TITLE = getTextAtId(258);
		STORE = getTextAtId(184);
		UPGRADE_PLAYER = getTextAtId(185);
		UPGRADE_PLAYERS = getTextAtId(186);
		EARN_FREE_COINS = getTextAtId(187);
		TEST_MATCH = getTextAtId(188);
		TEST_MATCH_INFO =  getTextAtId(189);
		TOURNAMENTS = getTextAtId(190);
		TOURNAMENTS_INFO = getTextAtId(191);
		
		SIGN_IN = getTextAtId(192);
		EARN_COINS_ON_SIGN_IN = getTextAtId(193);
		MULTIPLAYER_TITLE = getTextAtId(194);
		MULTIPLAYER_INFO =  getTextAtId(195);
		
		COMING_SOON =  getTextAtId(196);
		// COMING_SOON_TILLE reads id 320, well away from COMING_SOON's 196. Each keeps the id from
		// its declaration.
		COMING_SOON_TILLE =  getTextAtId(320);;
		MORE =  getTextAtId(197);;
		
		GAMES =  getTextAtId(198);;
		BOWLED =  getTextAtId(199);;
		CAUGHT =  getTextAtId(200);;
		RUN_OUT =  getTextAtId(201);;
		LBW =  getTextAtId(202);;
	    WRONG_SHOT = getTextAtId(203);;
		// acknowltment
		
		TOO_EARLY =  getTextAtId(204);;
		TOO_LATE =  getTextAtId(205);;
		WIDE_BALL =  getTextAtId(206);;
		NO_BALL =  getTextAtId(207);;
		
		// achivment country
		
		IND  = getTextAtId(208);;
		// Short country forms, ids 208 to 222, are filled after the full names and are independent
		// of them.
		PAK  = getTextAtId(209);;
		AUS = getTextAtId(210);;
		BANG = getTextAtId(211);;
		ENG =  getTextAtId(212);;
		NETH = getTextAtId(213);;
		SA  =  getTextAtId(214);;
		SRI  = getTextAtId(215);;
		W_IND  = getTextAtId(216);;
		ZIM   = getTextAtId(217);;          
		AFG =  getTextAtId(218);;
		CAN =  getTextAtId(219);;             		
		NEZ  = getTextAtId(220);;           		
		KEN  = getTextAtId(221);;           		
		SCOT = getTextAtId(222);;
        
		// The three popup texts, ids 223 to 225, are separate fields from BOWLED, RUN_OUT and
		// CAUGHT, ids 199 to 201, so a popup and a scorecard entry can use different wording.
		BOWLED_batsman_out_popup = getTextAtId(223);
		RUN_OUT_batsman_out_popup = getTextAtId(224);
		CATCH_OUT_batsman_out_popup = getTextAtId(225);
		
		STANDINGS = getTextAtId(226);
		FIXTURES = getTextAtId(227);
		SCHEDULE = getTextAtId(228);
		MATCH = getTextAtId(229);
		WORLD_CUP_TITLE = getTextAtId(230);
		
		UPCOMING_MATCH = getTextAtId(231);
		NAME = getTextAtId(232);
		MATCH_M = getTextAtId(233);
		MATCH_W = getTextAtId(234);
		MATCH_L = getTextAtId(235);
		MATCH_T = getTextAtId(236);
		MATCH_POINTS = getTextAtId(237);
		Tip = getTextAtId(238);
		FIRST_INNING_COMPLETED = getTextAtId(239);
		WOULD_YOU_LIKE_TO_RESUME_SAVED_GAME = getTextAtId(240);
		YES = getTextAtId(241);
		NO = getTextAtId(242);
		RESUME = getTextAtId(243);
		RESTART = getTextAtId(244);
		NEW = getTextAtId(245);
		
	    WOULD_YOU_LIKE_TO_BUY_THIS_ITEM = getTextAtId(246);
	    
	    YOU_WIN = getTextAtId(247);
	    YOU_LOST = getTextAtId(248);
	    REWARD = getTextAtId(249);
	    
	    CLAIM = getTextAtId(250);
	    X_COINS = getTextAtId(251);
	    REACHED_DIALY_MAX_LIMIT = getTextAtId(252);
	    SKIP = getTextAtId(253);
	    CONTINUE = getTextAtId(254);
	    
	    DAILY_BONUS = getTextAtId(255);
	    CLAIM_YOUR_TODAYS_BONUS = getTextAtId(256);
	    PLAY_EVERYDAY_TO_EARN_BONUS_COINS = getTextAtId(257);
	    
	    IN_APP_PURCHSE_STRING = getTextAtId(259);
	    BUY = getTextAtId(260);
	    FREE = getTextAtId(261);
	    COINS = getTextAtId(262);
	    SUPER_COMBO = getTextAtId(263);
	    
	    
	    // The combo pack fields read ids 276, 277 and 279 and are listed apart from SUPER_COMBO at
	    // 263. Only these three ids in that range are used by this class.
	    COMBO_PACK_TITLE = getTextAtId(276);
	    COMBO_PACK_PURCHSE_1 = getTextAtId(277);
	    COMBO_PACK_PURCHSE_3 = getTextAtId(279);
	    
	    
	    // Perfect, Late and early read ids 295, 294 and 293. PERFECT, LATE and EARLY read the same
	    // ids further down, so each pair always holds the same text, and either name can be used
	    // by callers.
	    Perfect = getTextAtId(295);
		Late = getTextAtId(294);
		early = getTextAtId(293);
		
		
		EARN = getTextAtId(264);
		LIKE = getTextAtId(265);
		WATCH_VIDEO = getTextAtId(266);
		TAPJOY = getTextAtId(267);
		FACEBOOK = getTextAtId(268);
		FACEBOOK_LIKE_REWARD = getTextAtId(269);
		
		BONUS = getTextAtId(270);
		
		PAUSE = getTextAtId(271);
		AUTO_PLAY = getTextAtId(272);
		SHARE = getTextAtId(273);
		
		UPGRADE = getTextAtId(274);
		HOME = getTextAtId(275);
		
		
		
		PLEASE_CHECK_NETWORK_CONNECTION = getTextAtId(280);
		// FREINDS reads id 17 like FRIENDS, so after a reload the two still agree.
		FREINDS = getTextAtId(17);
		
		CONFIRM_UNLCOK_TITLE = getTextAtId(282);
		DO_YOU_WANT_TO_UNLOCK = getTextAtId(283);
		
		DO_YOU_WANT_TO_UNLOCK_STADIUM =  getTextAtId(322);
		UNLOCK_STADIUM = getTextAtId(284);
		
		
		GLOBAL = getTextAtId(285);
		LEADERBOARD = getTextAtId(286);
		Today = getTextAtId(287);
		DAY = getTextAtId(288);
		SPEED= getTextAtId(289);
		FIELD = getTextAtId(290);
		
		CHALLANGE_TEXT = getTextAtId(291);
		HIGH_SCORE_CHALLANGE_TEXT = getTextAtId(292);
		// These three share their ids with Perfect, Late and early above. Because both fields of a
		// pair read the same id in the same reload, they cannot drift apart.
		EARLY = getTextAtId(293);
		LATE = getTextAtId(294);
		PERFECT = getTextAtId(295);
		MATCH_SETTING = getTextAtId(296);
		
		// currentTip, declared between MATCH_SETTING and NOT_AVAIBLE, is not assigned in this
		// method. Whatever a caller stored there stays, even if it was a tip string loaded before
		// this reload.
		NOT_AVAIBLE = getTextAtId(297);
		Sorry_No_Videos_available_this_time_Please_come_back_later_1 = getTextAtId(298);
		/*
		 * loading tips 
		 */
		
		UPGRADE_TIPS_1 = getTextAtId(299);
		UPGRADE_TIPS_2 = getTextAtId(300);
		UPGRADE_TIPS_3 = getTextAtId(301);

		BATTING_TIPS_1 = getTextAtId(302);
		BATTING_TIPS_2 = getTextAtId(303);
		BATTING_TIPS_3 = getTextAtId(304);
		BATTING_TIPS_4 = getTextAtId(305);
		BATTING_TIPS_5 = getTextAtId(306);
		BATTING_TIPS_6 = getTextAtId(307);
		BATTING_TIPS_7 = getTextAtId(308);
		BATTING_TIPS_8 = getTextAtId(309);
		BATTING_TIPS_9 = getTextAtId(310);
		BATTING_TIPS_10 = getTextAtId(311);

		BOWLING_TIPS_1 = getTextAtId(312);
		BOWLING_TIPS_2 = getTextAtId(313);
		BOWLING_TIPS_3 = getTextAtId(314);
		BOWLING_TIPS_4 = getTextAtId(315);
		BOWLING_TIPS_5 = getTextAtId(316);
		BOWLING_TIPS_6 = getTextAtId(317);
		BOWLING_TIPS_7 = getTextAtId(318);
		BOWLING_TIPS_8 = getTextAtId(319);
		
		
		// Id 325 is skipped here just as in the declaration. Data_downloaded_successfully reads
		// 324 and Failed_to_download_data reads 326.
		PERMISSION_ALERT = getTextAtId(323);
		Data_downloaded_successfully = getTextAtId(324);
		Failed_to_download_data = getTextAtId(326);
		NOT_NOW = getTextAtId(327);
		
		Login_Cancel = getTextAtId(328);
		Error_in_Sharing = getTextAtId(329);
		
		Share_Cancel = getTextAtId(330);
		
		Restricted_for_tutorial = getTextAtId(331);
		Select_Power = getTextAtId(332);
		Select_Swing = getTextAtId(333);
		Select_Spin = getTextAtId(334);
		
		Please_enter_your_name = getTextAtId(335);
		 Run_Rate  = getTextAtId(336);
		 Req_RR  = getTextAtId(337);
		TARGET = getTextAtId(338);
		
		Network = getTextAtId(339);
		
       // This block runs from id 340 to 391 without gaps, each field reading the same id as in its
       // declaration.
       you_need_to_download = getTextAtId(340);
	   Not_enough_memory = getTextAtId(341);
	   downloading_files_please_wait = getTextAtId(342);
       you_need_coins_to_4000 = getTextAtId(343);
	   you_need_coins_to_1000 = getTextAtId(344);
	   RemoveAds = getTextAtId(345);
	   
	   CONFIRM_EXIT = getTextAtId(346);
	   SERVICES = getTextAtId(347);
	   ACHIVEMENT = getTextAtId(348);
	   
	   BOWLED_By = getTextAtId(349);
	   LBW_By = getTextAtId(350);
	   RUN_OUT_By = getTextAtId(351);
	   Bowler = getTextAtId(352);
	   CATCH_By = getTextAtId(353);
	   
	   RateUsTittle = getTextAtId(354);
	   RateUsMessage = getTextAtId(355);
	   
	   REVIEW = getTextAtId(356);
	   LATER = getTextAtId(357);
	   NEVER = getTextAtId(358);
	   WON_BY = getTextAtId(359);
	   WICKET = getTextAtId(360);
	   OVER = getTextAtId(361);
	   Need = getTextAtId(362);
	   Runs_to_win = getTextAtId(363);
	   WON = getTextAtId(364);
	   SERIES = getTextAtId(365);
	   won_the_Series = getTextAtId(366);
	   victory = getTextAtId(367);
	   STADIUM_UNAVAILABLE = getTextAtId(368);
	   EARNED = getTextAtId(369);
	   
	   edit_player_name = getTextAtId(370);
	   Max_Speed = getTextAtId(371);
	   Min_Speed = getTextAtId(372);
	   
	   Swing = getTextAtId(373);
	   Spin = getTextAtId(374);
	   Bow_Accuracy = getTextAtId(375);
	   Runing_Speed = getTextAtId(376);
	   Timing = getTextAtId(377);
	   Power = getTextAtId(378);
	   Elevation = getTextAtId(379);
	   Attack = getTextAtId(380);
	   Miss = getTextAtId(381);
	   Bat_Accuracy = getTextAtId(382);
	   
	   SignInTittle = getTextAtId(383);
	   you_have_been_rewarded = getTextAtId(384);
	   coins_for_signing_into_google_play_services = getTextAtId(385);
	   
	   SHOT_DIRECTION = getTextAtId(386);
	   GROUNDED = getTextAtId(387);
	   LOFTED = getTextAtId(388);
	   RUN = getTextAtId(389);
	   
	   LANGUAGE = getTextAtId(390);
	   SETTINGS = getTextAtId(391);
	   
	   // These are new array objects. Code that kept a reference to an old UPGRADE_TIPS,
	   // BATTING_TIPS or BOWLING_TIPS array still sees the old text. The lengths stay 3, 10 and 8,
	   // so any index that was valid before stays valid.
	   UPGRADE_TIPS = new String[]{UPGRADE_TIPS_1,UPGRADE_TIPS_2,UPGRADE_TIPS_3} ;
       BATTING_TIPS = new String[]{BATTING_TIPS_1,BATTING_TIPS_2,BATTING_TIPS_3,BATTING_TIPS_4,BATTING_TIPS_5,BATTING_TIPS_6,BATTING_TIPS_7,BATTING_TIPS_8,BATTING_TIPS_9,BATTING_TIPS_10} ;
       BOWLING_TIPS = new String[]{BOWLING_TIPS_1,BOWLING_TIPS_2,BOWLING_TIPS_3,BOWLING_TIPS_4,BOWLING_TIPS_5,BOWLING_TIPS_6,BOWLING_TIPS_7,BOWLING_TIPS_8};
       
       
 
 // The fields from the second declaration, ids 392 to 417, are reloaded after the arrays. None of
 // the arrays refers to them, so this order does not affect the arrays.
 a_Lofted_Shot = getTextAtId(392);
 I_am_here_to_help_you_for_inital_few_deliveries = getTextAtId(393);

 Time_the_shot_PERFECTLY_to_score_more = getTextAtId(394);
 _MATCH = getTextAtId(395);
 _LEFT = getTextAtId(396);
 _TARGET = getTextAtId(397);
 _RUN_RATE = getTextAtId(398);
 _Free_Coins = getTextAtId(399);
 _To_try_again_click_on_the_stadium_you_want_to_open = getTextAtId(400);

	
	// Ids 401 to 406 are reloaded in the same way as the rest, each from the id used in its
	// declaration.
	se_jit_gaya = getTextAtId(401);
	se = getTextAtId(402);
	me = getTextAtId(403);
	jita = getTextAtId(404);
	jit_ke_liye = getTextAtId(405);
	runs_chahiye = getTextAtId(406);
	 
	// The achievement texts, ids 407 to 417, are reassigned before reloadUi runs. Anything
	// reloadUi's callees read from these fields therefore already sees the new values.
	Achieve_1st_Win = getTextAtId(407);
	Hit_10_Fours = getTextAtId(408);
	Hit_10_Sixes = getTextAtId(409);
	Hit_50_Fours = getTextAtId(410);
	Hit_50_Sixes = getTextAtId(411);
	Achieve_10_Wins = getTextAtId(412);
	Score_500_Runs = getTextAtId(413);
	Take_10_Wickets = getTextAtId(414);
	Hit_100_Fours = getTextAtId(415);
	Hit_100_Sixes = getTextAtId(416);
	Achieve_50_Wins = getTextAtId(417);


		// Called only after every field and array above has been replaced. If it ran earlier, the
		// components it refreshes could read a mix of old and new text.
		reloadUi();
	}

	/**
	 * Private, so in this class it runs only at the end of reLoadText. It calls the static
	 * reloadText on TournamentDiseigner and ChallengesDeseigner, resets two menus on the
	 * WorldOfCricketMainMenu singleton, clears the dialog box held by OnlineDataCallBacks, and
	 * then calls WorldOfCricketAchievement.reloadInfo, in that order.
	 */
	private static void reloadUi() {
		TournamentDiseigner.reloadText();
		ChallengesDeseigner.reloadText();
		// getInstance is called separately for each reset. The settings menu and the exit menu are
		// reset on whatever instance that method returns at reload time.
		WorldOfCricketMainMenu.getInstance().resetSettingMenu();
		WorldOfCricketMainMenu.getInstance().resetExitMenu();
		// Passes null, so OnlineDataCallBacks no longer holds the dialog box that existed before
		// this reload.
		OnlineDataCallBacks.getInstance().setMyDownloadDialogBox(null);
		WorldOfCricketAchievement.reloadInfo();
	}

	/**
	 * A thin wrapper so the long field lists can call getTextAtId directly. Because the static
	 * initializers call it, the first use of StringConstant also initializes WorldOfCricketCanvas
	 * if it is not initialized already. What happens for an id with no entry is decided entirely
	 * by that method.
	 */
	private static String getTextAtId(int id) {
		return WorldOfCricketCanvas.getTextAtId(id);
	}

	
	
	
	
	
	/**
	 * From here on, fields hold fixed English literals that never go through getTextAtId and are
	 * not reassigned by reLoadText, so they read the same whatever the lookup returns. Despite its
	 * name, this field holds the text REVIVE THIS PLAYER.
	 */
	public static String REVIEW_THIS_PLAYER = "REVIVE THIS PLAYER";
	public static String OOPS_KNOCKED_OUT = "OOPS!! KNOCKED OUT!!";
	public static String YOU_ARE_KNOCKED_OUT = "You are Knocked out of the tournament. REMATCH now and stand the chance to fight back and win for your Nation.";
	public static String CHANCE_TO_WIN = "CHANCE TO WIN AGAIN";
	public static String YOU_CAN_REPLAY = "You can replay and win the match for better STANDING ranks.";
	public static String GIVE_UP = "Give Up!!";
	public static String REPLAY_NOW = "Replay now";
	public static String NEXT_MATCH = "Next match";
	/**
	 * The extra-ball count of 3 is part of the literal text itself, so the message does not follow
	 * any numeric setting kept elsewhere.
	 */
	public static String Watch_video_and_earn_3_extra_ball = "Watch video and earn 3 extra ball to win for your Nation.";
	public static String PREVEOUS_INNINGS = "PREVIOUS INNINGS";
	public static String INNINGS = "INNINGS";
	public static String INNING = "INNING";
	public static String IN_PROGRESS = "IN PROGRESS";
	public static String BATTING = "BATTING";
	/**
	 * The step numbers 1 to 3 and the TIMING BAR heading are written into each literal, so
	 * reordering these fields does not renumber the steps.
	 */
	public static String HELP_GUIDE_1 = "STEP 1: You can DRAG & MOVE the Batsman to his Left / Right side.";
	public static String HELP_GUIDE_2 = "STEP 2: Based on Ball Pitch Marker & Angle, set your shot direction to hit the ball in the region you want.";
	public static String HELP_GUIDE_3 = "STEP 3: Choose & Tap on any shot at the PERFECT time.";
	public static String HELP_GUIDE_4 = "TIMING BAR: You need to time GROUNDED / LOFTED shot in the PERFECT REGION.";
	public static String Close_help = "Close Help";
	public static String TRAIL_BY = "TRAIL BY";
	public static String LEAD_BY = "LEAD BY";
	/**
	 * The follow-on and declare texts are literals like the rest of this group, so they stay in
	 * English after reLoadText while the looked-up fields around them can change.
	 */
	public static String Give_Follow_On_To = "Give Follow On To";
	public static String Decided_To_Follow_On = "Decided To Follow On";
	public static String FOLLOW_ON = "FOLLOW ON";
	public static String DECLARED = "DECLARED";
	public static String Decided_To_Declare_The_Inning = "Decided To Declare The Inning";
	public static String DECLARE = "DECLARE";
	public static String DECLARE_INNINGS = "DECLARE INNINGS ?";
	public static String WOULD__YOU_LIKE_TO_DECLARE_INNINGS = "Would you like to declare innings ?";
	/**
	 * The last literal. Like the others, it is non-final and is never touched by reLoadText.
	 */
	public static String SERIES_DRAW = "SERIES DRAW";

}
