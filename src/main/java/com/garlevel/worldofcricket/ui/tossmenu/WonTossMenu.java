/*
 * Shows the post-toss screen where the user chooses to bat or bowl, then sets up the match and
 * moves the game canvas to state 4. load builds the UI container from a layout file and installs
 * an event handler, and the pointer methods forward touches to that container. A press on control
 * 5 or 6 only sets battingPressed or bowlingPressed and plays a sound. The next paintCustomControl
 * pass for that button draws it enlarged, fills the match globals for the current play mode,
 * generates the match, reports analytics and switches canvas state. reset and paintCustomControl
 * look up controls in the container, so load must run before them.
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
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

public class WonTossMenu {

	private static WonTossMenu instance = null;

	/**
	 * Lazily creates the shared instance on the first call and returns the same one afterwards.
	 */
	public static WonTossMenu getInstance() {
		if (instance == null) {
			instance = new WonTossMenu();
		}

		return instance;
	}

	/**
	 * Country whose flag control 8 draws; reset refreshes it from USER_COUNTRY_ID.
	 */
	int CountryId=0;
	/**
	 * ARGB colours for the two-tone button fills, outer rectangle then inner, for the bat and bowl
	 * buttons.
	 */
	int battingOuterColor = 0xffbd9019;
	int battingInnerColor = 0xffffbc27;
	int bowlingOuterColor = 0xff2e3869;
	int bowlingInnerColor = 0xff3f498e;
	
	
	
	/**
	 * Gap between the outer and inner rectangles of a button: 4 units scaled by Constants.yScale
	 * at construction.
	 */
	private int offset;
	/**
	 * Set by the event handler and consumed by the next paint of the matching button, so the match
	 * starts in the paint pass rather than in the touch handler.
	 */
	private boolean battingPressed = false, bowlingPressed = false;

	public WonTossMenu() {
		offset = Util.getScaleValue(4, Constants.yScale);
	}

	public void update() {
	}

	public void paint(Canvas canvas, Paint paint) {
		// Centres the background: with a 1280-wide screen and a 1200-wide image, x = (1280 - 1200)
		// >> 1 = 40.
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paint);
		MenuHandler.getInstance().getWonTossMenuContainer().paintUI(canvas, paint);
	}

	public void OnBackPressed() {

	}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getWonTossMenuContainer().pointerPressed(x, y);

	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getWonTossMenuContainer().pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getWonTossMenuContainer().pointerReleased(x, y);
	}

	public void load() {
		try{
		// Font slot 0 and an empty image slot are set before the layout is parsed, and the slots
		// are cleared again after loading.
		ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
		ResourceManager.getInstance().setImageResource(0, null);
		// The layout is authored for 1280x800 and scaled to the real screen size.
		MenuHandler.getInstance().setWonTossMenuContainer(
				Util.loadContainer(GTantra.getFileByteData("/wonTossScreen.menuex", CricketGameActivity.getInstance()), 1280,
						800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

		MenuHandler.getInstance().getWonTossMenuContainer().setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				// Event ids 0 and 4 are both treated as a button activation; other ids are
				// ignored.
				if ((event.getEventId() == 4) || (event.getEventId() == 0)) {
					switch (event.getSource().getId()) {
						case 5:
							// The guard plays the click sound only once if several events arrive
							// before the next paint consumes the flag.
							if(!battingPressed){
								SoundManager.getInstance().playSound(17);
								battingPressed=true;
							}

							break;
						case 6:
							if(!bowlingPressed){
								SoundManager.getInstance().playSound(17);
								bowlingPressed=true;
							}
					
							break;
					}
				} // end if
			}
		});
		}catch(Exception e){}
		ResourceManager.getInstance().clear();
		
		// Control 2 gets the same colours in the normal and selected states, so touching it does
		// not change its look.
		Control bg = Util.findControl(MenuHandler.getInstance().getWonTossMenuContainer(), 2);
		bg.setBgColor(0xff353d6b);
		bg.setSelectionBgColor(0xff353d6b);
		bg.setBorderColor(0xffffffff);
		bg.setSelectionBorderColor(0xffffffff);
		bg.setBgType(2);
		bg = Util.findControl(MenuHandler.getInstance().getWonTossMenuContainer(), 4);
		bg.setBorderColor( 0xffffffff);
		// Semi-transparent black overlay; alpha 0x90 is 144 out of 255.
		bg.setBgColor((int) 0x90000000);
		bg.setSelectionBgColor(0x90000000);
		// Recomputes the container layout after the style changes.
		Util.reallignContainer(MenuHandler.getInstance().getWonTossMenuContainer());

	}

	public void unload() {

		// Drops the container; load must run again before this screen is painted or reset.
		MenuHandler.getInstance().setWonTossMenuContainer(null);
	}

	public void reset() {
		CountryId=Constants.USER_COUNTRY_ID;
		if (FtueManager.getInstance().isFtueOn()) {
			// In FTUE state 3, the on-screen bounds of the bat button (control 5) are handed to
			// FtueManager and FTUE input is enabled.
			if (FtueManager.getInstance().getCurrentFtueState() == 3) {
				final Control findControl = Util.findControl(MenuHandler.getInstance().getWonTossMenuContainer(), 5);
				final int actualX = Util.getActualX(findControl);
				final int actualY = Util.getActualY(findControl);
				final int width = findControl.getWidth();
				final int height = findControl.getHeight();
				FtueManager.getInstance().setFtueBlockSize(actualX, actualY, width, height);
				FtueManager.getInstance().setFtueInputEnable(true);
			}
		}
		// Control 3 shows the toss message, using palette 0 in both the normal and selected
		// states.
		TextControl textControl = ((TextControl) Util.findControl(MenuHandler.getInstance().getWonTossMenuContainer(), 3));
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.Hurry_You_won_the_toss);
		Util.reallignContainer(MenuHandler.getInstance().getWonTossMenuContainer());

	}

	/**
	 * Draws the custom controls by id; for the bat and bowl buttons, a pending press flag turns
	 * this paint into the action that starts the match.
	 */
	public void paintCustomControl(Canvas canvas, int id, int newEvent, int x, int y, int prefferedWidth, int prefferedHeight, Paint paint) {
		switch (id) {
			case 5: //BAT button
				if (battingPressed) {
					canvas.save();
					// Scales by 1.1 around the button centre: a 200-wide button at x=100 pivots at
					// 200 and spans 90 to 310, so the press shows for one frame.
					canvas.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
					GraphicsUtil.fillDoubleRectWithText(StringConstant.BAT, Constants.ARIAL_B, 31, x, y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, canvas, paint);
					canvas.restore();
					// Clearing the flag first ensures the match setup below runs once per press.
					battingPressed = false;
					Constants.IS_USER_BATTING = true;

					// Modes 0 and 3 read the quick-play settings and differ only in the title.
					// Mode 1 reads the current tournament and keeps the existing title. Any other
					// mode skips setup but still reports analytics and switches state.
					if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
						// Overs times 6 balls: 20 overs gives TOTAL_BALLS = 120.
						Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6;
						Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel();
						Constants.CURRENT_MATCH_TITLE = StringConstant.QUICK_PLAY.toUpperCase();
						WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();

					} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
						Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6;
						Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel();
						Constants.CURRENT_MATCH_TITLE = StringConstant.TEST_MATCH.toUpperCase();
						WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
					} else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
						Constants.TOTAL_BALLS = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex()) * 6;
						Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel();
						TournamentDiseigner.getCurrentTournament().generateNextTournamentMatch();
					}
					// The reported value is TOTAL_BALLS / 3, so 120 gives 40; the ninth argument
					// is true here and false in the bowl branch, matching IS_USER_BATTING.
					CustomAnalytics.StartMatchAfterToss(Constants.CURRENT_PLAY_MODE_STATE,CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),Constants.USER_COUNTRY_ID,Constants.OPP_COUNTRY_ID,Constants.TOTAL_BALLS/3,Constants.CURRENT_MATCH_DIFFICULTY,CustomAnalytics.getSeries(Constants.CURRENT_PLAY_MODE_STATE),true,true,FlurryAnalyticsData.getInstance().getMatchesPlayed());

					// Leaves this screen only after the match globals and the next match are in
					// place.
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);

				} else {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.BAT, Constants.ARIAL_B, 31, x, y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, canvas, paint);

				}

				break;
			case 6://Bowl button
				// Mirrors the bat branch, but sets IS_USER_BATTING to false and uses the bowling
				// label and colours.
				if (bowlingPressed) {
					canvas.save();
					canvas.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
					GraphicsUtil.fillDoubleRectWithText(StringConstant.BOWLING, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, bowlingOuterColor, bowlingInnerColor, canvas, paint);
					canvas.restore();
					bowlingPressed = false;
					Constants.IS_USER_BATTING = false;

					if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
						Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6;
						Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel();
						Constants.CURRENT_MATCH_TITLE = StringConstant.QUICK_PLAY.toUpperCase();
						WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();

					} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
						Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6;
						Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel();
						Constants.CURRENT_MATCH_TITLE = StringConstant.TEST_MATCH.toUpperCase();
						WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
					}

					else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
						Constants.TOTAL_BALLS = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex()) * 6;
						Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel();
						TournamentDiseigner.getCurrentTournament().generateNextTournamentMatch();
					}
					// Same report as the bat branch, with false for the batting choice.
					CustomAnalytics.StartMatchAfterToss(Constants.CURRENT_PLAY_MODE_STATE,CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),Constants.USER_COUNTRY_ID,Constants.OPP_COUNTRY_ID,Constants.TOTAL_BALLS/3,Constants.CURRENT_MATCH_DIFFICULTY,CustomAnalytics.getSeries(Constants.CURRENT_PLAY_MODE_STATE),true,false,FlurryAnalyticsData.getInstance().getMatchesPlayed());

					WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);

				} else {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.BOWLING, Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, bowlingOuterColor, bowlingInnerColor, canvas, paint);

				}

				break;
			case 8://Flag 
				// Draws the flag for CountryId as set by reset, at the control's top-left corner.
				GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(CountryId), x, y, 0, paint);
				break;

			// Other custom control ids draw nothing here.
			default:
				break;
		}

	}
}
