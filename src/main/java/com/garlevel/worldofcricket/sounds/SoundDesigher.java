/*
 * Plays commentary voice-overs for cricket events by passing sound ids to SoundManager. Each event
 * category cycles through its own ids, starting at a randomly drawn position and wrapping back to
 * the first. Wides, LBWs and no-balls each play one fixed id. The menu voice-over plays only once
 * while the static flag stays set. One lazily created instance holds the cycle positions, so all
 * callers share them.
 */
package com.garlevel.worldofcricket.sounds;

import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

public class SoundDesigher {
	private static SoundDesigher instance;
	/**
	 * Holds 71 entries, each 1.
	 */
	public static int[] PLAYABLE_SOUNDS_ARRAY = {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1
	};
	
	/**
	 * Holds 16 entries, each 1.
	 */
	public static int[] INAPP_PURCHASED_SOUNDS_ARRAY = {
		1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1
	};	
	
	
	/**
	 * Each voice-over array supplies only its length to the play methods, which hard-code the same
	 * ids in their switches. Changing an id here alone does not change what plays, but changing a
	 * length changes the random start and the wrap point.
	 */
	public static int[] BOWLED_VOICE_OVER_ARRAY = {
		43,
		44,
		45,
		};
	
	public static int[] RUN_OUT_VOICE_OVER_ARRAY = {
		41,
		42,
		};
	
	public static int[] MATCH_STARTS_VOICE_OVER_ARRAY = {
		47,
		48,
		49
		};
	
	public static int[] CATCH_OUT_VOICE_OVER_ARRAY = {
		34,
		35,
		36,
		37,
		};
	
	public static int[] SIX_RUN_VOICE_OVER_ARRAY = {
		28,
		29,
		30,
		31,
		32,
		33,
		
		};
	
	public static int[] FOUR_RUN_VOICE_OVER_ARRAY = {
		24,
		25,
		26,
		27,
		
		};
	
	public static int[] ONE_RUN_VOICE_OVER_ARRAY = {
		19,
		20,
		23,
		
		};
	
	/**
	 * Id 19 also appears in the one-run and three-run cycles.
	 */
	public static int[] TWO_RUN_VOICE_OVER_ARRAY = {
		21,
		19
		
		};
	
	public static int[] THREE_RUN_VOICE_OVER_ARRAY = {
		19,
		22,
		
		};
	
	public static boolean IS_MENU_VOICE_OVER_PLAYED = false;
	
	/**
	 * Each index is drawn once, when the single instance is created, from getRandomNumber(0,
	 * length - 1). Later plays step it forward rather than drawing again.
	 */
	private	int BOWLED_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,BOWLED_VOICE_OVER_ARRAY.length-1);		
	private	int RUN_OUT_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,RUN_OUT_VOICE_OVER_ARRAY.length-1);
	private	int MATCH_STARTS_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,MATCH_STARTS_VOICE_OVER_ARRAY.length-1);
	private	int CATCH_OUT_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,CATCH_OUT_VOICE_OVER_ARRAY.length-1);
	private	int SIX_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,SIX_RUN_VOICE_OVER_ARRAY.length-1);
	private	int FOUR_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,FOUR_RUN_VOICE_OVER_ARRAY.length-1);
	private	int ONE_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,ONE_RUN_VOICE_OVER_ARRAY.length-1);
	private	int TWO_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,TWO_RUN_VOICE_OVER_ARRAY.length-1);
	private	int THREE_RUN_VOICE_OVER_SOUND_INDEX = WorldOfCricketProjectHelper.getRandomNumber(0,THREE_RUN_VOICE_OVER_ARRAY.length-1);
	
	/**
	 * Lazily creates the one instance on first call; the cycle positions live there.
	 */
	public static SoundDesigher getInstance(){
		if (instance==null) {
			instance = new SoundDesigher();
		}
		return instance;
	}
	
		
	/**
	 * Plays the id for the current index, then advances with wrap-around. A start at 1 plays 44,
	 * then 45, then 43, and repeats from 44.
	 */
	public void playBowledVoiceOver(){
		switch (BOWLED_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(43);	
			break;
			case 1:
			SoundManager.getInstance().playSound(44);	
			break;
			case 2:
			SoundManager.getInstance().playSound(45);	
			break;
		}
		
		// Wraps at length - 1, so the index stays within the cases of the switch above.
		if(BOWLED_VOICE_OVER_SOUND_INDEX < BOWLED_VOICE_OVER_ARRAY.length -1 ){
			BOWLED_VOICE_OVER_SOUND_INDEX++;
		}else{
			BOWLED_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	public void playRunOutVoiceOver(){
		switch (RUN_OUT_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(41);	
			break;
			case 1:
			SoundManager.getInstance().playSound(42);	
			break;
		}
		
		if(RUN_OUT_VOICE_OVER_SOUND_INDEX < RUN_OUT_VOICE_OVER_ARRAY.length -1 ){
			RUN_OUT_VOICE_OVER_SOUND_INDEX++;
		}else{
			RUN_OUT_VOICE_OVER_SOUND_INDEX = 0;
		}
	}

	public void playStartMatchVoiceOver(){
		switch (MATCH_STARTS_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(47);	
			break;
			case 1:
			SoundManager.getInstance().playSound(48);
			break;
			case 2:
			SoundManager.getInstance().playSound(49);
			break;
		}
		
		if(MATCH_STARTS_VOICE_OVER_SOUND_INDEX < MATCH_STARTS_VOICE_OVER_ARRAY.length -1 ){
			MATCH_STARTS_VOICE_OVER_SOUND_INDEX++;
		}else{
			MATCH_STARTS_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	public void playCatchOutVoiceOver(){
		// Case 3 is the last case, so no break is needed after it.
		switch (CATCH_OUT_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(34);	
			break;
			case 1:
			SoundManager.getInstance().playSound(35);	
			break;
			case 2:
			SoundManager.getInstance().playSound(36);	
			break;
			case 3:
			SoundManager.getInstance().playSound(37);	
		}
		
		if(CATCH_OUT_VOICE_OVER_SOUND_INDEX < CATCH_OUT_VOICE_OVER_ARRAY.length -1 ){
			CATCH_OUT_VOICE_OVER_SOUND_INDEX++;
		}else{
			CATCH_OUT_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * Private; reached only through playRunsScoredVoiceOver with 6 runs.
	 */
	private  void playSixVoiceOver(){
		switch (SIX_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(28);	
			break;
		case 1:
			SoundManager.getInstance().playSound(29);	
			break;
		case 2:
			SoundManager.getInstance().playSound(30);	
			break;
		case 3:
			SoundManager.getInstance().playSound(31);	
			break;
		case 4:
			SoundManager.getInstance().playSound(32);	
			break;
		case 5:
			SoundManager.getInstance().playSound(33);	
			break;
		}
		
		if(SIX_RUN_VOICE_OVER_SOUND_INDEX < SIX_RUN_VOICE_OVER_ARRAY.length -1 ){
			SIX_RUN_VOICE_OVER_SOUND_INDEX++;
		}else{
			SIX_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	private  void playFourVoiceOver(){
		switch (FOUR_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(24);	
			break;
		case 1:
			SoundManager.getInstance().playSound(25);	
			break;
		case 2:
			SoundManager.getInstance().playSound(26);	
			break;
		case 3:
			SoundManager.getInstance().playSound(27);	
			break;
		}
		
		if(FOUR_RUN_VOICE_OVER_SOUND_INDEX < FOUR_RUN_VOICE_OVER_ARRAY.length -1 ){
			FOUR_RUN_VOICE_OVER_SOUND_INDEX++;
		}else{
			FOUR_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * One-run cycle order from index 0 is 19, 20, 23.
	 */
	private  void playOneVoiceOver(){
		
		switch (ONE_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(19);	
			break;
		case 1:
			SoundManager.getInstance().playSound(20);	
			break;
		case 2:
			SoundManager.getInstance().playSound(23);	
			break;
		}
		
		if(ONE_RUN_VOICE_OVER_SOUND_INDEX < ONE_RUN_VOICE_OVER_ARRAY.length -1 ){
			ONE_RUN_VOICE_OVER_SOUND_INDEX++;
		}else{
			ONE_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * A start at 1 plays 19, then 21, alternating from then on.
	 */
	private  void playTwoVoiceOver(){
		switch (TWO_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(21);	
			break;
		case 1:
			SoundManager.getInstance().playSound(19);	
			break;
		}
		
		if(TWO_RUN_VOICE_OVER_SOUND_INDEX < TWO_RUN_VOICE_OVER_ARRAY.length -1 ){
			TWO_RUN_VOICE_OVER_SOUND_INDEX++;
		}else{
			TWO_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	private  void playThreeVoiceOver(){
		
		switch (THREE_RUN_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(19);	
			break;
		case 1:
			SoundManager.getInstance().playSound(22);	
			break;
		}
		
		if(THREE_RUN_VOICE_OVER_SOUND_INDEX < THREE_RUN_VOICE_OVER_ARRAY.length -1 ){
			THREE_RUN_VOICE_OVER_SOUND_INDEX++;
		}else{
			THREE_RUN_VOICE_OVER_SOUND_INDEX = 0;
		}
	}
	
	/**
	 * The flag is static and nothing here resets it, so the menu voice-over plays once per process
	 * however often the menu is shown.
	 */
	public void  playMenuScreenVoiceOver(){
		if (!IS_MENU_VOICE_OVER_PLAYED) {
			
			SoundManager.getInstance().playSound(50);
			
			IS_MENU_VOICE_OVER_PLAYED = true;
		}
	}

	public void playRunsScoredVoiceOver(int runScored){
		// Only 1, 2, 3, 4 and 6 map to a voice-over; 0, 5 or any other value plays nothing.
		switch (runScored) {
		case 1:
			playOneVoiceOver();
			break;
		case 2:
			playTwoVoiceOver();
			break;
		case 3:
			playThreeVoiceOver();
			break;
		case 4:
			playFourVoiceOver();
			break;
		case 6:
			playSixVoiceOver();
			break;
		}
	}
	
	/**
	 * Wide, LBW and no-ball each play one fixed id with no cycling: 39, 46 and 38.
	 */
	public void playWideVoiceOver(){
		SoundManager.getInstance().playSound(39);
	}
	
	public void playLBWVoiceOver(){
		SoundManager.getInstance().playSound(46);
	}
	
	public void playNoBallVoiceOver(){
		SoundManager.getInstance().playSound(38);
	}
	
	
}
