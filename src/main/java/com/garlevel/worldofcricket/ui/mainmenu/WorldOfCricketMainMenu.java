/*
 * Routes the player from the hub to each mode in a fixed order. A tile tap only marks the tile
 * selected. A later setNextState call stores the requested state, and update() takes and clears
 * that value, switching the canvas or, for quick play and test match, first checking for a saved
 * series. load() must run before reset(), paint or any pointer call, because those read the
 * containers that load() stores in MenuHandler; unload() clears them again. Touch input goes to
 * the open panel if there is one, otherwise to the tiles and the exit button. Three flags are
 * persisted in GlobalStorage: whether the language picker was shown, and two Google sign-in flags.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.housead.HouseAdDialog;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.facebook.FacebookLike;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.worldofcricket.ui.rateus.RateUsMenu;
import com.garlevel.worldofcricket.ui.settingmenu.SettingsCustomControl;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.google.android.gms.games.Games;

/**
 * Singleton main menu (canvas state 2), the hub every play mode starts from. current_main_menu_state
 * 0 shows the mode tiles, 1 the settings panel, 2 the exit panel and 3 the Google Play services
 * panel, each panel drawn over the tinted main screen.
 */
public class WorldOfCricketMainMenu {

	private static WorldOfCricketMainMenu instance;

	/** The state a tile asked for once its selected animation ended; acted on in update(). */
	private static int nextState = -1;

	/**
	 * Selects what getPanel returns. Only 1, 2 and 3 open a panel; 0 or any other value leaves the
	 * tiles active.
	 */
	private int current_main_menu_state = 0;
	/**
	 * Read from GlobalStorage by loadFirstTimeGoogleSign. While true, tile 15 starts Google
	 * sign-in; otherwise it offers the house ad.
	 */
	private boolean isGooglePlayVisible = true;
	/**
	 * Set as soon as the first-launch picker opens, so the picker is not opened twice in one
	 * session even before the stored flag is read back.
	 */
	private boolean isLanguageMenuShown = false;
	/**
	 * Clip group from /mainMenu.clips, shared by every tile. It is null before load and after
	 * unload.
	 */
	private ENAnimationGroup group;
	/**
	 * Drawn and hit-tested only while no panel is open. A release on it acts like the back key.
	 */
	Button exitButton = new Button();

	// Tile ids in the main menu file, and the clip animation each tile draws.
	private static final int[] TILE_IDS = { 10, 11, 12, 13, 14, 15, 16, 17 };
	/**
	 * Parallel to TILE_IDS: the tile at index i draws animation TILE_ANIMS[i], so the tile with id
	 * 17 draws clip 9 and not 7.
	 */
	private static final int[] TILE_ANIMS = { 0, 1, 2, 3, 4, 5, 6, 9 };

	private WorldOfCricketMainMenu() {
	}

	public static WorldOfCricketMainMenu getInstance() {
		if (instance == null) {
			instance = new WorldOfCricketMainMenu();
		}
		return instance;
	}

	public static void setNextState(int state) {
		nextState = state;
	}

	public ENAnimationGroup getGroup() {
		return group;
	}

	public int getCurrent_main_menu_state() {
		return current_main_menu_state;
	}

	public void setCurrent_main_menu_state(int current_main_menu_state) {
		this.current_main_menu_state = current_main_menu_state;
	}

	public void update() {
		// The first launch opens the language picker once, over the main menu.
		if (LanguageMenu.isLocalizationEnabeled() && isLanguageMenuPending()) {
			// Set before leaving so that reset(), which also checks isLanguageMenuPending, stops
			// keeping the tutorial mask back.
			isLanguageMenuShown = true;
			// The stored flag keeps the picker from opening on later launches.
			GlobalStorage.getInstance().addValue("WOC_LANGUAGE_MENU_SHOWN", true);
			LanguageMenu.getInstance().loadedAtFirst(true);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(1);
			// Returning here leaves nextState untouched, so a request made in the same frame is
			// handled on a later update.
			return;
		}
		// The value is taken and cleared before acting, so each request runs once. -1 means
		// nothing was asked for, and the default case drops unknown values.
		int state = nextState;
		nextState = -1;
		switch (state) {
		// Quick play uses mode 0 both as the play-mode flag and for the saved-tour lookup in
		// startMatchMode.
		case 6:
			Constants.CURRENT_PLAY_MODE_STATE = 0;
			startMatchMode(0, StringConstant.QUICK_PLAY_CAP);
			break;
		// Mode 1 opens canvas state 18 directly, with no resume check.
		case 7:
			Constants.CURRENT_PLAY_MODE_STATE = 1;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(18);
			break;
		// Play mode 2 is the same value ChallengesDeseigner.onPlayPressed sets when a challenge
		// match starts.
		case 8:
			Constants.CURRENT_PLAY_MODE_STATE = 2;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(13);
			break;
		case 11:
			// The purchase menu is told to return to canvas state 2, this menu, when it closes.
			InAppPurchaseMenu.getInstance().setPreviousState(2);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
			break;
		case 14:
			// Test match uses mode 3 for both the flag and the saved tour, like quick play does
			// with 0.
			Constants.CURRENT_PLAY_MODE_STATE = 3;
			startMatchMode(3, StringConstant.TEST_MATCH);
			break;
		case 37:
			AllTeamUpgradeMenu.getInstance().setUserCurrentScreenId(-1);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(24);
			break;
		default:
			break;
		}
	}

	/**
	 * Quick play and test match ask first whether to resume a saved series of that mode;
	 * ConfirmationButton then resumes it or starts a new one.
	 */
	private void startMatchMode(int mode, String title) {
		// A non-null result means a series of this mode was saved. It is made current before the
		// popup opens, so a resume has it ready.
		Tour tour = WorldOfCricketEngine.getInstance().loadTournamentData(mode);
		if (tour != null) {
			WorldOfCricketEngine.getInstance().setCurrentTour(tour);
			ConfirmationPopup.getInstance().changeType(ConfirmationPopup.RESUME_POPUP, title);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(17);
		} else {
			// With nothing saved, the popup is skipped and canvas state 9 opens directly.
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
		}
	}

	/**
	 * Also the background of LanguageMenu and of the resume popup, so it only draws.
	 */
	public void paint(Canvas c, Paint paintObject) {
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 80, paintObject);
		GraphicsUtil.drawBitmap(c, Constants.GAME_LOGO.getImage(), Constants.SCREEN_WIDTH >> 1, Util.getScaleValue(10, Constants.yScale), 20, paintObject);
		MenuHandler.getInstance().getMainMenuContainer().paintUI(c, paintObject);
		exitButton.paint(c, paintObject);
		// Draw order matters: the 150-alpha tint is painted after the tiles and the exit button,
		// so it dims them, and the panel is painted over the tint.
		ScrollableContainer panel = getPanel();
		if (panel != null) {
			Tinter.getInstance().paintAplha(c, 150, paintObject);
			panel.paintUI(c, paintObject);
		}
	}

	private ScrollableContainer getPanel() {
		switch (current_main_menu_state) {
		case 1:
			return MenuHandler.getInstance().getSettingMenuContainer();
		case 2:
			return MenuHandler.getInstance().getExitMenuContainer();
		case 3:
			return MenuHandler.getInstance().getGooglePlayServiceMenuContainer();
		}
		return null;
	}

	/**
	 * Only one layer receives each press. An open panel takes it, so taps cannot reach the tiles
	 * behind the tint.
	 */
	public void pointerPressed(int x, int y) {
		ScrollableContainer panel = getPanel();
		if (panel != null) {
			panel.pointerPressed(x, y);
		} else {
			MenuHandler.getInstance().getMainMenuContainer().pointerPressed(x, y);
			// Only records the press. The matching release in pointerReleased is what triggers the
			// button.
			exitButton.isButtonPressed(x, y);
		}
	}

	/**
	 * The exit button ignores drags, so only the container scrolls.
	 */
	public void pointerDragged(int x, int y) {
		ScrollableContainer panel = getPanel();
		if (panel != null) {
			panel.pointerDragged(x, y);
		} else {
			MenuHandler.getInstance().getMainMenuContainer().pointerDragged(x, y);
		}
	}

	public void pointerReleased(int x, int y) {
		ScrollableContainer panel = getPanel();
		if (panel != null) {
			panel.pointerReleased(x, y);
		} else {
			MenuHandler.getInstance().getMainMenuContainer().pointerReleased(x, y);
			// A press and release on the button both count; a hit acts like the back key, opening
			// the exit panel.
			if (exitButton.isButtonReleased(x, y)) {
				SoundManager.getInstance().playSound(17);
				OnBackPressed();
			}
		}
	}

	/**
	 * Back from the tiles opens the exit panel with its texts refreshed first. Back from any open
	 * panel just closes it, so the game only closes through the exit panel's Yes button.
	 */
	public void OnBackPressed() {
		if (current_main_menu_state == 0) {
			resetExitMenu();
			current_main_menu_state = 2;
		} else {
			current_main_menu_state = 0;
		}
	}

	public void load() {
		// Order matters here. The sign-in flag is read first; resources at index 0 are registered
		// before the .menuex files are parsed and cleared right after; tiles are loaded before the
		// layout is realigned at the end.
		loadFirstTimeGoogleSign();
		RateUsMenu.getInstance().load();
		int buttonPadding = Util.getScaleValue(15, Constants.xScale);
		exitButton.setButtonProperties(Constants.SETTING_CONTROL_BG.getImage(), Constants.EXIT.getImage(), -1, buttonPadding, buttonPadding,
				Constants.SETTING_CONTROL_BG.getWidth(), Constants.SETTING_CONTROL_BG.getHeight());
		// Must be loaded before it is registered below as image resource 0.
		Constants.CROSS_IMG.loadImage();
		try {
			group = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/mainMenu.clips", CricketGameActivity.getInstance()));
			ImagePack mainMenuIP = new ImagePack();
			// The same perY - 100 pair is passed to the image pack and to port, so the clips and
			// their images are sized with the same values.
			mainMenuIP.load(GTantra.getFileByteData("/mainMenu.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			group.setImagePack(mainMenuIP);
			group.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			// Resources registered at index 0 are what the menu files parsed below refer to.
			// ResourceManager is cleared once all four are loaded.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, Constants.CROSS_IMG.getImage());
			MenuHandler.getInstance().setMainMenuContainer(loadMenu("/mainMenu.menuex"));
			MenuHandler.getInstance().setSettingMenuContainer(loadMenu("/mainMenuSettings.menuex"));
			MenuHandler.getInstance().setExitMenuContainer(loadMenu("/mainMenuExit.menuex"));
			MenuHandler.getInstance().setGooglePlayServiceMenuContainer(loadMenu("/mainMenuServices.menuex"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();

		// Each tile takes its size and text places from its own clip, so they are loaded before
		// the layout is realigned.
		for (int i = 0; i < TILE_IDS.length; i++) {
			((WorldOfCricketMainMenuCustomControl) Util.findControl(MenuHandler.getInstance().getMainMenuContainer(), TILE_IDS[i]))
					.load(group.getAnimation(TILE_ANIMS[i]), 0, group);
		}

		// In all four containers, event ids 4 and 0 are both treated as activation; any other
		// event id is ignored.
		MenuHandler.getInstance().getMainMenuContainer().setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 4 || event.getEventId() == 0) {
					onMainEvent(event.getSource());
				}
			}
		});
		MenuHandler.getInstance().getSettingMenuContainer().setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 4 || event.getEventId() == 0) {
					onSettingEvent(event.getSource().getId());
				}
			}
		});
		MenuHandler.getInstance().getExitMenuContainer().setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 4 || event.getEventId() == 0) {
					switch (event.getSource().getId()) {
					// Yes (id 6) closes the game; No (id 7) returns to the tiles.
					case 6:
						SoundManager.getInstance().playSound(17);
						WorldOfCricketActivity.getInstance().closeGame();
						break;
					case 7:
						SoundManager.getInstance().playSound(17);
						current_main_menu_state = 0;
						break;
					}
				}
			}
		});
		MenuHandler.getInstance().getGooglePlayServiceMenuContainer().setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 4 || event.getEventId() == 0) {
					switch (event.getSource().getId()) {
					// Id 5 closes the panel. Id 6 opens the achievements screen when signed in,
					// and starts sign-in otherwise.
					case 5:
						SoundManager.getInstance().playSound(17);
						current_main_menu_state = 0;
						break;
					case 6:
						SoundManager.getInstance().playSound(17);
						if (CricketGameActivity.getInstance().isSignedIn()) {
							CricketGameActivity.getInstance().startActivityForResult(
									Games.Achievements.getAchievementsIntent(CricketGameActivity.getInstance().getApiClient()), 0);
						} else {
							CricketGameActivity.getInstance().beginUserInitiatedSignIn();
						}
						break;
					}
				}
			}
		});

		// Texts are filled once the containers exist. Each reset method realigns its own panel.
		resetSettingMenu();
		resetExitMenu();
		resetServicesMenu();
		Util.reallignContainer(MenuHandler.getInstance().getMainMenuContainer());
	}

	private ScrollableContainer loadMenu(String name) throws Exception {
		// The menu files are laid out for 1280x800 and scaled to the current screen size.
		return Util.loadContainer(GTantra.getFileByteData(name, CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, true);
	}

	/**
	 * After this, reset, paint and input calls read null containers until load runs again.
	 */
	public void unload() {
		MenuHandler.getInstance().setMainMenuContainer(null);
		MenuHandler.getInstance().setSettingMenuContainer(null);
		MenuHandler.getInstance().setExitMenuContainer(null);
		MenuHandler.getInstance().setGooglePlayServiceMenuContainer(null);
		group = null;
	}

	public void reset() {
		// Dropping nextState means a request left over from an earlier visit does not fire on
		// return.
		nextState = -1;
		for (int i = 0; i < TILE_IDS.length; i++) {
			((WorldOfCricketMainMenuCustomControl) Util.findControl(MenuHandler.getInstance().getMainMenuContainer(), TILE_IDS[i])).reset();
		}
		resetSettingMenu();
		Util.reallignContainer(MenuHandler.getInstance().getMainMenuContainer());

		// The tutorial's first hint: only the quick play tile takes input. It waits while the
		// first-launch language picker is still to come, which would otherwise sit under the mask.
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 0
				&& !(LanguageMenu.isLocalizationEnabeled() && isLanguageMenuPending())) {
			// Uses actual screen coordinates, which are final only after the realign just above.
			Control quickPlay = Util.findControl(MenuHandler.getInstance().getMainMenuContainer(), TILE_IDS[0]);
			FtueManager.getInstance().setFtueBlockSize(Util.getActualX(quickPlay), Util.getActualY(quickPlay), quickPlay.getWidth(),
					quickPlay.getHeight());
			FtueManager.getInstance().setFtueInputEnable(true);
		}
	}

	private void onMainEvent(Control source) {
		switch (source.getId()) {
		// Mode tiles only mark themselves selected here. The state change comes later, through
		// setNextState and update.
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 17:
			((WorldOfCricketMainMenuCustomControl) source).setControlSelected(true);
			SoundManager.getInstance().playSound(17);
			break;
		case 15:
			SoundManager.getInstance().playSound(17);
			if (isGooglePlayVisible) {
				CricketGameActivity.getInstance().beginUserInitiatedSignIn();
			} else {
				showMoreGames();
			}
			break;
		case 16:
			SoundManager.getInstance().playSound(17);
			CricketGameActivity.DisplayMsg(StringConstant.COMING_SOON);
			break;
		case 20:
			SoundManager.getInstance().playSound(17);
			CustomAnalytics.SettingsMenuOpen();
			// Refreshed before opening so the ON/OFF values match the current sound settings.
			resetSettingMenu();
			current_main_menu_state = 1;
			break;
		case 21: {
			SoundManager.getInstance().playSound(17);
			String shareBody = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
			// The text is shared through the system chooser, so any app that accepts plain text
			// can receive it.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "World Cricket Championship" + " (Open it in Google Play Store to Download the Application)");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			CricketGameActivity.getInstance().startActivity(Intent.createChooser(sharingIntent, "Share via"));
			break;
		}
		case 22:
			SoundManager.getInstance().playSound(17);
			// The panel opens only when signed in. Otherwise this tap just starts sign-in, and the
			// player has to tap again.
			if (CricketGameActivity.getInstance().isSignedIn()) {
				resetServicesMenu();
				current_main_menu_state = 3;
			} else {
				CricketGameActivity.getInstance().beginUserInitiatedSignIn();
			}
			break;
		case 23:
			SoundManager.getInstance().playSound(17);
			FacebookLike.getInstance().doFaceBookLike();
			break;
		default:
			break;
		}
	}

	/** The house (cross-promotion) ad stands for "more games" once the player has signed in. */
	private void showMoreGames() {
		// The dialog may be missing or its ad not loaded yet; both cases fall back to the network
		// message.
		HouseAdDialog dialog = WorldOfCricketActivity.apponAds.getHouseAdDialog();
		if (dialog != null && dialog.getHouseAd().actualAdLoaded()) {
			WorldOfCricketActivity.apponAds.setShowDialog(2);
		} else {
			CricketGameActivity.DisplayMsg(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION);
		}
	}

	private void onSettingEvent(int id) {
		switch (id) {
		case 5:
			SoundManager.getInstance().playSound(17);
			current_main_menu_state = 0;
			break;
		case 10:
			// Each toggle is followed by resetSettingMenu so the row shows the new ON/OFF value.
			SoundManager.getInstance().musicSwitchToggle();
			SoundManager.getInstance().playSound(17);
			resetSettingMenu();
			break;
		case 11:
			SoundManager.getInstance().soundSwitchToggle();
			SoundManager.getInstance().playSound(17);
			resetSettingMenu();
			break;
		case 12:
			SoundManager.getInstance().playSound(17);
			// Passes false to mark a visit from settings, unlike the first-launch call in update,
			// which passes true.
			LanguageMenu.getInstance().loadedAtFirst(false);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Also called by StringConstant after a language change, possibly before the panels are
	 * loaded.
	 */
	public void resetSettingMenu() {
		ScrollableContainer root = MenuHandler.getInstance().getSettingMenuContainer();
		if (root == null) {
			return;
		}
		setText(root, 3, StringConstant.SETTINGS);
		SettingsCustomControl row = (SettingsCustomControl) Util.findControl(root, 10);
		row.setTitle(StringConstant.MUSIC);
		row.setTitle_value(SoundManager.getInstance().isMusicOff() ? StringConstant.OFF : StringConstant.ON);
		row = (SettingsCustomControl) Util.findControl(root, 11);
		row.setTitle(StringConstant.COMMENTARY);
		row.setTitle_value(SoundManager.getInstance().isSoundOff() ? StringConstant.OFF : StringConstant.ON);
		row = (SettingsCustomControl) Util.findControl(root, 12);
		// Without localization, the language row is hidden and skipped in the parent's size
		// calculation, so the panel shrinks instead of leaving a gap.
		if (LanguageMenu.isLocalizationEnabeled()) {
			row.setTitle(StringConstant.LANGUAGE);
			row.setTitle_value(WorldOfCricketCanvas.getLanguageTextAtId(WorldOfCricketCanvas.getLanguageSelected()));
		} else {
			row.setVisible(false);
			row.setSkipParentWrapSizeCalc(true);
		}
		// Realigned after the texts change so the sizes fit the new strings.
		Util.reallignContainer(root);
	}

	public void resetExitMenu() {
		ScrollableContainer root = MenuHandler.getInstance().getExitMenuContainer();
		if (root == null) {
			return;
		}
		setText(root, 3, StringConstant.CONFIRM_EXIT);
		((MultilineTextControl) Util.findControl(root, 4)).setText(StringConstant.DO_YOU_WANT_TO_EXIT);
		setText(root, 6, StringConstant.YES);
		setText(root, 7, StringConstant.NO);
		Util.reallignContainer(root);
	}

	private void resetServicesMenu() {
		ScrollableContainer root = MenuHandler.getInstance().getGooglePlayServiceMenuContainer();
		if (root == null) {
			return;
		}
		setText(root, 3, StringConstant.SERVICES);
		setText(root, 6, StringConstant.ACHIVEMENT);
		Util.reallignContainer(root);
	}

	private void setText(ScrollableContainer root, int id, String text) {
		((TextControl) Util.findControl(root, id)).setText(text);
	}

	/**
	 * Pending only if neither this session nor storage records it. Any stored value, whatever it
	 * is, counts as shown.
	 */
	private boolean isLanguageMenuPending() {
		return !isLanguageMenuShown && GlobalStorage.getInstance().getValue("WOC_LANGUAGE_MENU_SHOWN") == null;
	}

	/******************* Google sign-in ********************/

	public boolean isGooglePlayVisible() {
		return isGooglePlayVisible;
	}

	public void setGooglePlayVisible(boolean isGooglePlayVisible) {
		this.isGooglePlayVisible = isGooglePlayVisible;
	}

	public void loadFirstTimeGoogleSign() {
		Object value = GlobalStorage.getInstance().getValue("WOC_GOOGLE_PLAY_VISIBLE");
		// A missing value counts as true, so a fresh install starts with the sign-in tap on tile
		// 15.
		isGooglePlayVisible = value == null || (Boolean) value;
	}

	/**
	 * setGooglePlayVisible alone does not store the flag; this call is needed for it to survive a
	 * restart.
	 */
	public void saveFirstTimeGoogleSign() {
		GlobalStorage.getInstance().addValue("WOC_GOOGLE_PLAY_VISIBLE", isGooglePlayVisible);
	}

	public boolean isGoogleSign_popup() {
		Object value = GlobalStorage.getInstance().getValue("WOC_GOOGLE_SIGN_POPUP");
		// A missing value counts as false.
		return value != null && (Boolean) value;
	}

	public void saveRMS_FirstTimeGoogleSign_popup(boolean isShown) {
		GlobalStorage.getInstance().addValue("WOC_GOOGLE_SIGN_POPUP", isShown);
	}
}
