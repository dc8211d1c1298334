/*
 * Manages the game's audio through one shared instance: type 1 tracks each play through their own
 * MediaPlayer, and type 0 effects share one SoundPool with up to 10 streams. initSounds must be
 * called with step 0 first, which creates the pool, the id map and the AudioManager, and then with
 * steps 1 to 7 to register sounds. Only step 7 sets inited, which the one-argument playSound,
 * isPlaying and stopSound depend on. Playback is gated by CricketGameActivity.wasScreenOn and by
 * the music and sound flags kept in GlobalStorage, with indices 0 to 2 treated as music. The
 * canvas and engine state helpers switch between track 0 and track 1.
 */
package com.garlevel.worldofcricket.sounds;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager implements MediaPlayer.OnCompletionListener {

    /**
     * Holds one registered sound: its index, its type, its asset path with the "sound/" prefix,
     * and a MediaPlayer that only type 1 entries receive.
     */
    class SoundFile {

	MediaPlayer	player;
	int			type;
	String		path;
	int			index;
	/**
	 * Set to true after the player is stopped and back to false after a successful start;
	 * StopAllSounds reads it so it does not stop a player twice.
	 */
	boolean		isStop	= false;

	public SoundFile(int index, int type, String name) {
	    this.type = type;
	    this.path = name;
	    this.index = index;
	}

	public String getPath() {
	    return path;
	}

	public int getType() {
	    return type;
	}

	public void setPlayer(MediaPlayer player) {
	    this.player = player;
	}

	public MediaPlayer getPlayer() {
	    return player;
	}

	public void setStop(boolean isStop) {

	    this.isStop = isStop;
	}

    }

    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls still share
     * one instance.
     */
    private static SoundManager	manager;
    /**
     * A true value means muted; it is persisted under "cricket_isVolume", while isMusicOff uses
     * "cricket_isMusic".
     */
    public boolean	isSoundOff	= false;
    public boolean	isMusicOff	= false;
    private SoundPool					mSoundPool;
    private AudioManager				mAudioManager;
    private Context						mContext;
    private HashMap<Integer, Integer>   mSoundPoolMap;
    /**
     * Maps a sound index to the SoundPool stream ids returned by play. isPlaying treats a
     * non-empty list as playing, and stopSound empties it.
     */
    private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();
	/**
	 * Positions in this list are meant to match sound indices, because addSound inserts each entry
	 * with add(index, ...).
	 */
	private ArrayList<SoundFile>		soundList;	
	
	private boolean inited=false;
	private boolean isdownloadedSoundLoaded = false;
	private boolean isMultiplayerdownloadedSoundLoaded = false;
	
	private SoundManager() {
		soundList	= new ArrayList<SoundFile>();
	}
	

	public static synchronized SoundManager getInstance() {

		if (manager == null)
			manager	= new SoundManager();

		return manager;
	}

	public void loadSoundRMS() {

		// A missing key leaves the default false, which means audio is on. A stored value that is
		// not a Boolean would make the cast throw ClassCastException.
		if (GlobalStorage.getInstance().getValue("cricket_isVolume") != null) {

			isSoundOff = (Boolean) GlobalStorage.getInstance().getValue(
							"cricket_isVolume");
		}
		if (GlobalStorage.getInstance().getValue("cricket_isMusic") != null) {

			isMusicOff = (Boolean) GlobalStorage.getInstance().getValue(
							"cricket_isMusic");
		}
		
		

	}

	public void saveMusicRMS() {

		GlobalStorage.getInstance().addValue("cricket_isMusic", isMusicOff);

	}

	public void saveSoundRMS() {

		GlobalStorage.getInstance().addValue("cricket_isVolume", isSoundOff);

	}

	/**
	 * Loads the sounds in steps; type 1 is a MediaPlayer background track, type 0 a SoundPool effect.
	 * 
	 * @param context
	 */
	public void initSounds(Context context,int index) {
		// Each call loads one group of sounds, so loading can be spread across several calls. Step
		// 0 has to run before the others because addPoolSound writes into mSoundPoolMap and
		// mSoundPool.
		switch (index) {
		case 0:
			mContext = context;
			getInstance().loadSoundRMS();
			// Uses the builder API on Lollipop and newer and the deprecated constructor on older
			// devices; both paths give a pool with 10 streams.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			    createSoundPoolUsingBuilder();
			} else {
			    /* deprecated */
				createSoundPool();
			}
			mSoundPoolMap = new HashMap<Integer, Integer>();
			mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
			break;
		case 1:
			// Type 1 entries only get an empty MediaPlayer here; their data source is set each
			// time they are played.
			addSound(0, 1, "Menu BG.ogg",	context);
			break;
		case 2:			
			addSound(1, 1, "crowd-mcg-ambience-chantin.ogg",	context);
			addSound(2, 1, "crowd-ambience-medium0.ogg",	context);
			break;
		case 3:
			addSound(3, 0, "spnier_ball_throw.ogg",	context);
			addSound(4, 0, "bat_hitting_ball.ogg",	context);
			addSound(5, 0, "bowled.ogg",	context);
			break;
		case 4:
			addSound(6, 0, "four_or_six.ogg",	context);
			addSound(7, 0, "LBW.ogg",	context);
			addSound(8, 0, "BooSound.ogg",	context);
			addSound(9, 0, "random_bg_sound.ogg",	context);
			addSound(10, 0, "run_out.ogg",	context);
			addSound(11, 0, "timing_perfect_sound.ogg", context);
			addSound(12, 0, "Coin Throw Sound.ogg",	context);
			addSound(13, 0, "coins collect.ogg",	context);
			addSound(14, 0, "Toss Dropping coins.ogg", context);
			addSound(15, 0, "popup_Opern_Close.ogg", context);
			addSound(16, 0, "placecoins.wav", context);
			addSound(17, 0, "ButtonClick.ogg", context);
			addSound(18, 0, "coin add.ogg", context);
			
			
			
			// For Custom Commentry
			break;
		case 5:
			addSound(19, 0, "Good_running_between_wickets_01.ogg", context);
			addSound(20, 0, "Run_one_02.ogg", context);
			addSound(21,0, "Runs_2_03.ogg", context);
			addSound(22,0, "Runs_3_04.ogg", context);
			addSound(23,0, "Easy_Single_05.ogg", context);
			addSound(24,0, "Good_shot_08.ogg", context);
			addSound(25,0, "Hit_nicely_gap_4_runs_11.ogg", context);
			addSound(26,0, "Runs_4_12.ogg", context);
			addSound(27,0, "Brillant_Timing_4_Runs_13.ogg", context);
			addSound(28,0, "He_goes_for_big_one_14.ogg", context);
			addSound(29,0, "That_Huge_16.ogg", context);
			addSound(30,0, "That_Cleared_the_boundary_17.ogg", context);
			addSound(31,0, "It_Going_All_6_18.ogg", context);
			addSound(32,0, "Big_Big_Shot_19.ogg", context);
			break;
		case 6:
			addSound(33,0, "Runs_6_20.ogg", context);
			addSound(34,0, "Poor_Timing_23.ogg", context);
			addSound(35,0, "Its_Taken_23.ogg", context);
			addSound(36,0, "He_is_got_Catch_24.ogg", context);
			addSound(37,0, "Sensational_Catch _Out_25.ogg", context);
			addSound(38,0, "Umpire_gives_No_Ball_26.ogg", context);
			addSound(39,0, "Bowler_shakes_Wide_Ball_27.ogg", context);
			addSound(40,0, "It_a_Free_Hit_28.ogg", context);
			addSound(41,0, "Runout_29.ogg", context);
			addSound(42,0, "Batsman_in_trouble_30.ogg", context);
			addSound(43,0, "Nice_bowling_33.ogg", context);
			addSound(44,0, "Beautifully_bowl_34.ogg", context);
			addSound(45,0, "Bang_Bowled_In_35.ogg", context);
			addSound(46,0, "Out_Given_LBW_36.ogg", context);
			
			break;
		case 7:
			addSound(47,0, "The_game_is_37.ogg", context);
			addSound(48,0, "Both_teams_make_38.ogg", context);
			addSound(49,0, "The_atmosphere_is_44.ogg", context);
			addSound(50,0, "Welcome_to_World_48.ogg", context);
			addSound(51,0, "Upgrade_Buy.ogg", context);
			// The case falls through into default, which only breaks, so reaching step 7 ends with
			// inited set to true.
			inited = true;
		default:
			break;
		}

	}
	
	private static FileInputStream loadAsssetFromExternalStorage(String path, Context act)
			throws Exception {

		return null;

	}

	private File getExternalStorageFile(String path, Context act)
			throws Exception {

	    return null;

	}

	@SuppressWarnings("deprecation")
	public void createSoundPool() {
	    mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void createSoundPoolUsingBuilder() {
	    // The game usage and sonification content type set how the system routes these effects.
	    AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(
	            AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
	    mSoundPool = new SoundPool.Builder().setAudioAttributes(attrs).setMaxStreams(10).build();
	}
	public void playSound(int Index){
		// Plays the sound once, and only if SoundDesigher marks it as playable and loading has
		// reached step 7.
		if (SoundDesigher.PLAYABLE_SOUNDS_ARRAY[Index] == 1) {
			if(inited)
			playSound(Index,false);
		}
	}
	
	// indices 0, 1 and 2 are the background music tracks; the rest are sound effects
	public void playSound(int Index ,boolean isLoop){
		if(CricketGameActivity.wasScreenOn){
		// Music indices pass only when music is on, and effects pass only when sound is on. For
		// example, index 1 with sound off and music on passes both checks, while index 5 with
		// sound off fails the second check.
		if(	(!SoundManager.getInstance().isMusicOff() || !(Index==0 || Index==1 || Index==2))
			
				&&( !SoundManager.getInstance().isSoundOff() ||  (Index==0 ||  Index==1 || Index==2))
				){		
			soundPlay(Index,isLoop);			
		}
		}
	}
	
	private synchronized void soundPlay(int index,boolean isLoop) {
		// An index beyond the registered sounds is ignored without any error.
		if (index >= soundList.size())
			return;

		SoundFile f = soundList.get(index);

		if (f.getType() == 1) {
			try {
				MediaPlayer mp = (MediaPlayer) f.getPlayer();
				// Resetting returns the player to the Idle state, because MediaPlayer only accepts
				// setDataSource there, even after a previous track was played.
				mp.reset();
				try {
					
					
					AssetFileDescriptor afd = mContext.getAssets().openFd(f.getPath());
					// Only the menu track at index 0 gets this instance as its completion
					// listener.
					if(index == 0){
						((MediaPlayer) f.getPlayer()).setOnCompletionListener(this);
					}
				    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				    afd.close();
				    
				} catch (Exception e) {
					FileInputStream fs = loadAsssetFromExternalStorage(f.getPath(),mContext);
					if(index == 0){
						((MediaPlayer) f.getPlayer()).setOnCompletionListener(this);
					}
					mp.setDataSource(fs.getFD());
					fs.close();
					
				}  
				// The player is prepared synchronously, and looping is set before start so a
				// looped track repeats from its first pass.
				mp.prepare();
				if(isLoop){
					mp.setLooping(true);
				}
				mp.start();
				f.setStop(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// Creates the list of stream ids for this index the first time the sound is played.
			ArrayList<Integer> playedIndex = playedSoundIndexes.get(index);
			if (playedIndex == null) {
				playedIndex = new ArrayList<Integer>();
				playedSoundIndexes.put(index, playedIndex);
			}
        mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Plays at full left and right volume with priority 1 and rate 1.0. A loop value of -1
        // repeats forever, and 0 plays the sound once.
        float maxVolume = 1.0f;
		
			int streamId = 0;
			
			if(isLoop)
				streamId = mSoundPool.play(mSoundPoolMap.get(index), maxVolume, maxVolume, 1, -1, 1.0f);				
			else
				streamId = mSoundPool.play(mSoundPoolMap.get(index), maxVolume, maxVolume, 1, 0, 1.0f);
					
			// SoundPool.play returns 0 when it fails, so only real stream ids are recorded.
			if (streamId != 0)
				playedIndex.add(streamId);
		}

	}
	
	public synchronized void stopSound(int index){
		// isPlaying already returns false when loading is not finished or the index is out of
		// range, so the two checks below only repeat those conditions.
		if (isPlaying(index)) {
			if (index >= soundList.size()){
				return;
			}
			if(!inited)
				return;
			SoundFile f = soundList.get(index);
			if (f.getType() == 1) {
				MediaPlayer mp = f.getPlayer();
				if (mp != null && mp.isPlaying()){
					mp.stop();
					mp.reset();				
					f.setStop(true);
				}
			} else {
				ArrayList<Integer> playedIndex = playedSoundIndexes.get(index);
				if (playedIndex != null) {
					// The finally block removes each id even if stop throws, which keeps the loop
					// from retrying the same id forever.
					while (playedIndex.size() > 0) {
						try {
						mSoundPool.stop(playedIndex.get(0));						
						}finally{
							playedIndex.remove(0);
						}

					}
				}
			}
		}
	}
	
	public synchronized boolean isPlaying(int index) {
		if ((index>=soundList.size()) || !inited)
			return false;
		boolean playing = false;
		SoundFile f = soundList.get(index);
		if (f.getType() == 1) {
			
			playing = (f.getPlayer()).isPlaying();
			
		} else {
			ArrayList<Integer> playedIndex = playedSoundIndexes.get(index);
			if (playedIndex != null) {
				// SoundPool gives no completion callback, so a one-shot effect that has finished
				// still counts as playing until stopSound clears its ids.
				playing = (playedIndex.size() > 0);
			}
		}
		return playing;
	}
	
	public void stopSound(){
		if(!inited)
			return;
		// The stop runs on a new thread, so the caller does not wait on the synchronized stopSound
		// calls.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				stopMediaPlayer();
			}
		}).start();
	}
	

	public boolean isSoundOff() {
		return isSoundOff;
	}

	public boolean isMusicOff() {
		return isMusicOff;
	}

	public void musicSwitchToggle() {
		isMusicOff = !isMusicOff;
		saveMusicRMS();
		// Turning music back on restarts the track that fits the current screen: canvas state 3
		// defers to the engine state, and every other canvas state is handled by the canvas rules.
		if(!isMusicOff){
			if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
				updateSoundInEngineState(WorldOfCricketEngine.getWorldOfCricketEngineState());
			}else{
				updateSoundInCanvasState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
			}
		}else
			stopMediaPlayer();
		 
	}

	public void soundSwitchToggle() {
		isSoundOff = !isSoundOff;
		// Only the stored flag changes here; effects that are already playing keep going.
		saveSoundRMS(); 
	} 

	private void addSound(int index, int type, String name, Context c) {
		// Sounds that SoundDesigher marks as unplayable get no entry in the list and no SoundPool
		// load.
		if (SoundDesigher.PLAYABLE_SOUNDS_ARRAY[index] == 1) {
			SoundFile sound = new SoundFile(index, type,"sound/" + name);
			soundList.add(index, sound);
			if (type == 0) {
				addPoolSound(index, sound.getPath(), c);
			} else {
				sound.setPlayer(new MediaPlayer());
			}
		}
	}

	private void addPoolSound(int Index, String path, Context conext){
		try {
			AssetFileDescriptor fd = conext.getAssets().openFd(path);
		    // The map links a sound index to the SoundPool sound id that soundPlay later passes to
		    // play.
		    mSoundPoolMap.put(Index, mSoundPool.load(fd, 1));
		    fd.close();
		}catch(Exception e){
			try{
				// If the asset cannot be opened, this tries to load the same path through
				// getExternalStorageFile instead.
				File mp3 = getExternalStorageFile(path, conext);
				mSoundPoolMap.put(Index, mSoundPool.load(mp3.getPath(), 1));
			}catch(Exception excep){
				excep.printStackTrace();
			}
		  e.printStackTrace();
	  }
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	public void stopMediaPlayer() {
	    // Stops the three music indices; each call does nothing unless that track is playing.
	    stopSound(0);
	    stopSound(1);
	    stopSound(2);
		
	}
	
	public void updateSoundInCanvasState(int state){
		// Canvas states other than 0, 3, 4 and 5 switch to the menu track, for example state 2.
		// States 4 and 5 stop all music, and states 0 and 3 leave the music unchanged.
		if(state != 3 && 
		state != 0 &&
		 state != 4 && 
		 state != 5 ){
				startSplash_StopIngame();
		}
		
		if(state == 4 || state == 5 ){
			stopMediaPlayer();
	
		}
	}
	
	public void updateSoundInEngineState(int state){
		// Engine state 31 switches to the menu track, state 27 leaves the music unchanged, and any
		// other state switches to the crowd track at index 1.
		if(state != 27
		 && state != 31){
			startIngame_StopSplash();
		}		
		if(state == 31){
			startSplash_StopIngame();
		
		}
	
	}
	
	public void startSplash_StopIngame(){
		
	    // The other track is stopped first, and this track starts only if it is not already
	    // playing, so a running loop is not restarted.
	    if (SoundManager.getInstance().isPlaying(1)) {
			SoundManager.getInstance().stopSound(1);
		}
	    if (!SoundManager.getInstance().isPlaying(0)) {
			SoundManager.getInstance().playSound(0, true);
		}
	}
	public void startIngame_StopSplash(){
	    if (SoundManager.getInstance().isPlaying(0)) {
			SoundManager.getInstance().stopSound(0);
		}
	    if (!SoundManager.getInstance().isPlaying(1)) {
			SoundManager.getInstance().playSound(1, true);
		}
	}
	
	
	public void stopSoundAndMusic(boolean StopInthread) {
	    // When StopInthread is true, the work runs on a new thread and this method returns at
	    // once.
	    if(StopInthread){
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						StopAllSounds();
					}
				}).start();
	    }else{
	    	StopAllSounds();
	    }
	}
	
	protected synchronized void StopAllSounds(){
	    try { 
	    // First stops every index that has recorded SoundPool streams; stopSound acts only on
	    // indices that isPlaying reports as playing.
	    Enumeration<Integer> enu = playedSoundIndexes.keys();
	    while(enu.hasMoreElements()){
	    	int key = enu.nextElement();
	    	SoundManager.getInstance().stopSound(key);
	    }
	    for (int i = 0; i < soundList.size(); i++) {
			SoundFile f = soundList.get(i);
			// For each MediaPlayer track, stops it if it is playing and not already marked
			// stopped, then resets it in every case.
			if (f.getType() == 1) {
				try{
					if ((f.getPlayer()).isPlaying()) 
						if(!f.isStop){
							f.getPlayer().stop();
							f.setStop(true);
						}
				}catch(Exception e){
					e.printStackTrace();
				}
				(f.getPlayer()).reset();
		}
	    }
	    }catch(ArrayIndexOutOfBoundsException ex){
	    	ex.printStackTrace();
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}
}
