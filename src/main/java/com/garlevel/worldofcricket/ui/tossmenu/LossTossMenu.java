/*
 * Shows the screen after the user loses the toss. reset() names the opponent as the toss winner,
 * randomly decides whether the opponent bats or bowls, and stores the result in
 * Constants.IS_USER_BATTING. load() builds the container from "/lossTossScreen.menuex" and
 * registers the play button handler, and the paint and pointer methods pass everything to that
 * container. Pressing play sets a flag. The next paint of the play button draws it enlarged, sets
 * up the match for the current play mode, sends an analytics event and switches the canvas to
 * state 4.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

public class LossTossMenu {

	private static LossTossMenu instance;
	/**
	 * The opponent's country, set by reset() and used for the toss text and the flag. It stays 0
	 * until reset() runs.
	 */
	int CountryId = 0;

	int battingOuterColor = 0xFFBD9019;
	int battingInnerColor = 0xFFFFBC27;
	private int offset = Util.getScaleValue(4, Constants.yScale); 
	/**
	 * Set by the press event and cleared by the next paint of the play button, which then starts
	 * the match. While the flag is set, repeated presses neither replay the sound nor start a
	 * second match.
	 */
	private boolean playPressed = false;
	 
	
	/**
	 * Created on the first call and shared after that, so the fields survive unload() and a later
	 * load().
	 */
	public static LossTossMenu getInstance() {
		if (instance == null) {
			instance = new LossTossMenu();
		}
		return instance;
	}

	public void update() {

	}

	public void paint(Canvas c, Paint paintObject) {
		
		// Centres the menu background. On a 1280-wide screen with a 1000-wide image, x is
		// (1280-1000)>>1 = 140; y is worked out the same way from the heights.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH -Constants.MENU_BG.getWidth() ) >> 1 , (Constants.SCREEN_HEIGHT -Constants.MENU_BG.getHeight() ) >> 1, 0, paintObject);
        MenuHandler.getInstance().getLossTossMenuContainer().paintUI(c, paintObject);

	}

	/**
	 * Passes input to the container built in load(), whose event manager handles the play button.
	 */
	public void pointerPressed(int x, int y) {
	
		MenuHandler.getInstance().getLossTossMenuContainer().pointerPressed(x, y);

		
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getLossTossMenuContainer().pointerDragged(x, y);

	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getLossTossMenuContainer().pointerReleased(x, y);

	}

	
	public void load() {
		try {
			// Font and image slots are set before the layout is loaded and are cleared right
			// after.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			MenuHandler
					.getInstance()
					.setLossTossMenuContainer(
							Util.loadContainer(GTantra
									.getFileByteData(
											"/lossTossScreen.menuex",
											CricketGameActivity.getInstance()),
									1280, 800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));

			MenuHandler.getInstance().getLossTossMenuContainer()
					.setEventManager(new EventManager() {
                        @Override
                        public void event(Event event) {

                            // Only events with id 4 or 0 count as a press of the play button.
                            if(event.getEventId() == 4 || event.getEventId() == 0  ){
                                switch (event.getSource().getId()) {
                                
                                case 5: // play button
                                    if (!playPressed ) {
                                        SoundManager.getInstance()
                                                .playSound(17);

                                        playPressed = true;
                                    }
                                    break;

                                }
                            }

                        }
                    });

		} catch (Exception e) {

		}

		ResourceManager.getInstance().clear();

		// Control 2 gets the same opaque fill and white border whether selected or not. Control 4
		// gets a white border and a translucent black fill.
		Control clickToContinueControl = Util.findControl(MenuHandler
				.getInstance().getLossTossMenuContainer(), 2);
		clickToContinueControl.setBgColor(0xFF353D6B);
		clickToContinueControl.setSelectionBgColor(0xFF353D6B);
		clickToContinueControl.setBorderColor(0xFFffffff);
		clickToContinueControl.setSelectionBorderColor(0xFFffffff);
		clickToContinueControl.setBgType(2);

		clickToContinueControl = Util.findControl(MenuHandler
				.getInstance().getLossTossMenuContainer(), 4);
		clickToContinueControl.setBorderColor(0xFFffffff);
		clickToContinueControl.setBgColor(0x90000000);
		clickToContinueControl.setSelectionBgColor(0x90000000);

		// Lays the container out again after the style changes.
		Util.reallignContainer(MenuHandler.getInstance()
				.getLossTossMenuContainer());

	}

	/**
	 * Drops the container, so load() must run again before the screen is shown.
	 */
	public void unload() {
		MenuHandler.getInstance().setLossTossMenuContainer(null);
	}

	/**
	 * Needs the loaded container and Constants.OPP_COUNTRY_ID already set. Each call draws a new
	 * random choice, so calling it twice can flip IS_USER_BATTING.
	 */
	public void reset() {

		CountryId = Constants.OPP_COUNTRY_ID;
		
		 TextControl textControl = (TextControl) Util.findControl(MenuHandler
	                .getInstance().getLossTossMenuContainer(), 3);
			 textControl.setPallate(0);
			 textControl.setSelectionPallate(0);
			 // Builds the opponent's full country name, a space, then the won-the-toss text.
			 textControl.setText(PlayerManager.getCountryName(CountryId)+" "+StringConstant.won_the_toss);
			 
			 
			 TextControl textControl1 = (TextControl) Util.findControl(MenuHandler
		                .getInstance().getLossTossMenuContainer(), 9);
				 textControl1.setPallate(0);
				 textControl1.setSelectionPallate(0);
				 
				 
				// the opponent picks batting or bowling at random
				int randomNumber = WorldOfCricketProjectHelper.getRandomNumber(1, 100);
				// An even number means the opponent bats and the user bowls. A roll of 42 gives
				// IS_USER_BATTING false with the bat text; 37 gives true with the bowl text.
				if(randomNumber % 2 == 0){
					Constants.IS_USER_BATTING = false;
					textControl1.setText(StringConstant.Selected_to_bat);
				}else{
					Constants.IS_USER_BATTING = true;
				 textControl1.setText(StringConstant.Selected_to_ball);
				}
		 
		
		 Util.reallignContainer(MenuHandler.getInstance().getLossTossMenuContainer());
	
	}

	/**
	 * Only ids 5 and 8 are drawn; identifier is not used.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {
	
            case 5: // play button
                if (playPressed) {
                    c.save();
                    // Enlarges the pressed button by 1.1 around its centre, so an 80-high button
                    // is drawn 88 high and centred on the same point.
                    c.scale(1.1f, 1.1f, (prefferedWidth >> 1) + x, (prefferedHeight >> 1) + y);
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 31, x,
                            y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);
                    c.restore();
                    
                    // Cleared before the match is set up, so the setup below runs once per press.
                    playPressed = false;

            		// Modes 0 and 3 read the quick-play settings and differ only in the title they
            		// set. Mode 1 reads the current tournament's settings and leaves the title
            		// unchanged. Any other mode sets up no match but still logs analytics and
            		// changes the canvas state.
            		if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
            			// Overs times six gives the ball count, so 20 overs sets TOTAL_BALLS to
            			// 120.
            			Constants.TOTAL_BALLS = MatchSettingMenu
            					.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex())*6;
            			Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu
            					.getQuickPlayMatchSettingInformation()
            					.getDifficultylevel();
            			Constants.CURRENT_MATCH_TITLE = StringConstant.QUICK_PLAY.toUpperCase();
            			WorldOfCricketEngine.getInstance()
            			.generateNextQuickPlayMatch();
            			
            		} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            			Constants.TOTAL_BALLS = MatchSettingMenu
            					.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex())*6;
            			Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu
            					.getQuickPlayMatchSettingInformation()
            					.getDifficultylevel();
            			Constants.CURRENT_MATCH_TITLE = StringConstant.TEST_MATCH.toUpperCase();
            			WorldOfCricketEngine.getInstance()
            			.generateNextQuickPlayMatch();
            			
            		}else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
            			Constants.TOTAL_BALLS =  TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().
            					getOversByIndex(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex())*6;
            			Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
            					.getDifficultylevel();
            			TournamentDiseigner.getCurrentTournament().generateNextTournamentMatch();
            			
            			
            		}
            		
            		// Analytics receives TOTAL_BALLS/3 (120 gives 40), along with the mode, both
            		// countries, the difficulty and the batting choice made in reset().
            		CustomAnalytics.StartMatchAfterToss(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), Constants.USER_COUNTRY_ID ,
            				Constants.OPP_COUNTRY_ID, Constants.TOTAL_BALLS/3, Constants.CURRENT_MATCH_DIFFICULTY, CustomAnalytics.getSeries(Constants.CURRENT_PLAY_MODE_STATE), false
            				,Constants.IS_USER_BATTING, FlurryAnalyticsData.getInstance().getMatchesPlayed());
            				
            		
            		// The canvas state changes last, after every match setting above has been
            		// written.
            		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                } else {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 31, x,
                            y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);
                }
                break;
        case 8: // country flag
        	// Draws the flag of the opponent chosen in reset().
        	GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId),x ,y, 0, paintObject);
			break;

	
		}

	}
	public void OnBackPressed() {
		
		
		
	}
}
