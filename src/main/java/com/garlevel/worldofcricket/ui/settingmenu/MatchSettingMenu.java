/*
 * Runs the match-setting screen: it loads a layout, turns taps on its controls into changes to the
 * active match settings, and keeps the stored settings records in step with them. Quick-play and
 * test-match settings are held in two static objects. getQuickPlayMatchSettingInformation picks
 * between them by play mode, and it is used by every handler, so the same controls edit whichever
 * object is active. Call load before reset, paint or any input, because these look up controls in
 * the container that load builds. The screen has two states: state 0 is the menu itself, and state
 * 1 lays the overs unlock popup over it and sends all input to that popup.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.confirmunlock.OversUnlockPopupMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class MatchSettingMenu {

	/**
	 * Lazily created single instance. Every caller, including the dialog callbacks in this class,
	 * goes through getInstance.
	 */
	private static MatchSettingMenu instance;

	public static MatchSettingMenu getInstance() {
		if (instance == null) {
			instance = new MatchSettingMenu();
		}
		return instance;
	}

	/**
	 * 0 shows and drives the menu, 1 lets the overs unlock popup take input. Any other value
	 * paints nothing and ignores input.
	 */
	private int currentState;
	/**
	 * Both settings objects are static and are replaced as a whole by loadSetting when a stored
	 * record exists. Callers should fetch them again through getQuickPlayMatchSettingInformation
	 * rather than keep a reference.
	 */
	static MatchSettingInformation quickPlayMatchSettingInformation = new MatchSettingInformation();
	static MatchSettingInformation testMatchSettingInformation = new MatchSettingInformation();
	/**
	 * Read only by OnBackPressed. The value 9 sends back to canvas state 9, and anything else,
	 * including the default -1, sends back to state 2.
	 */
	int backStateToSet = -1;

	public void setBackStateToSet(int backStateToSet) {
		this.backStateToSet = backStateToSet;
	}

	private MatchSettingMenu() {

	}

	public void update() {

	}

	/**
	 * In state 1 the full menu is still drawn first, then a black full-screen fill, and the popup
	 * is drawn last so that it sits on top.
	 */
	public void paint(Canvas c, Paint paintObject) {
		switch (currentState) {
		case 0:

			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 80, paintObject);
			MenuHandler.getInstance().getMatchSettingMenuContainer().paintUI(c, paintObject);
			paintButtons(c, paintObject);

			break;
		case 1:
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 80, paintObject);
			MenuHandler.getInstance().getMatchSettingMenuContainer().paintUI(c, paintObject);
			paintButtons(c, paintObject);

			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 180, Color.BLACK, c, paintObject);
			OversUnlockPopupMenu.getInstance().paint(c, paintObject);
			break;

		default:
			break;
		}
	}

	/**
	 * In state 0 the container sees the press before the buttons do. Buttons are only acted on at
	 * release, in onButtonReleased.
	 */
	public void pointerPressed(int x, int y) {
		switch (currentState) {
		case 0:
			MenuHandler.getInstance().getMatchSettingMenuContainer().pointerPressed(x, y);
			onButtonPressed(x, y);
			break;
		case 1:
			OversUnlockPopupMenu.getInstance().pointerPressed(x, y);
			break;
		default:
			break;
		}
	}

	public void pointerDragged(int x, int y) {
		switch (currentState) {
		case 0:
			MenuHandler.getInstance().getMatchSettingMenuContainer().pointerDragged(x, y);
			break;
		case 1:
			OversUnlockPopupMenu.getInstance().pointerDragged(x, y);
			break;
		default:
			break;
		}
	}

	public void pointerReleased(int x, int y) {
		switch (currentState) {
		case 0:

			MenuHandler.getInstance().getMatchSettingMenuContainer().pointerReleased(x, y);
			onButtonReleased(x, y);

			break;
		case 1:
			OversUnlockPopupMenu.getInstance().pointerReleased(x, y);
			break;
		default:
			break;
		}
	}

	/**
	 * The order matters. Buttons and stored settings come first, then the layout is built, and
	 * only then can resetStediumData look up control 7 inside it. resetStediumData also saves and
	 * reloads the settings, so the stadium controls and the stored records agree before the layout
	 * tweaks below are applied.
	 */
	public void load() {
		loadButtons();
		loadSetting();
		loadContainer();

		getInstance().resetStediumData();

		// Containers 3 and 19 get extra height scaled by yScale, 80 and 25 units. Both have their
		// Y size setting set to 2.
		Container c = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 3);
		c.setAdditionalHeight(Util.getScaleValue(80, Constants.yScale));
		c.setSizeSettingY(2);

		Container c1 = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 19);
		c1.setAdditionalHeight(Util.getScaleValue(25, Constants.yScale));
		c1.setSizeSettingY(2);

		// For the lres and mres resource directories only, container 1 is widened to weight 99 and
		// the extra Y padding on container 30 is removed.
		if (Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres")) {
			((Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 1)).setWidthWeight(99);

			Container c2 = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 30);
			c2.getRelativeLocation().setAdditionalPaddingY(0);

		}
		// Realigned once, after all size and padding changes, so that the layout reflects every
		// adjustment above.
		Util.reallignContainer(MenuHandler.getInstance().getMatchSettingMenuContainer());

	}

	private void loadContainer() {
		try {

			// Font slot 0 is set before the layout is parsed. The layout file is authored for
			// 1280x800 and is scaled to the real screen size.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ScrollableContainer conatiner = Util.loadContainer(GTantra.getFileByteData("/settingMenu.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					true);

			MenuHandler.getInstance().setMatchSettingMenuContainer(conatiner);

			MenuHandler.getInstance().getMatchSettingMenuContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					// Only events with id 4 are handled. The source control's id picks the
					// setting. Ids 13-18 map in order to overs indexes 0-5, 22-24 to difficulty
					// 0-2, 31-33 to series 0-2, and 34-36 to stadiums 0-2.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						// overs options
						case 13: {

							// A locked overs option is not selected. Instead a confirm dialog
							// opens, with any "4000" in the prompt replaced by that option's coin
							// cost. getAlerDialog selects the option only after the unlock goes
							// through.
							if (Constants.getIsOverUnlockedToPlay(0)) {
								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setMatchOversIndex(0);

							} else {
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0] + ""), 0);
							}

						}
							break;
						case 14: {
							if (Constants.getIsOverUnlockedToPlay(1)) {
								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setMatchOversIndex(1);
							} else {
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1] + ""), 1);
							}
						}
							break;
						case 15: {
							if (Constants.getIsOverUnlockedToPlay(2)) {
								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setMatchOversIndex(2);
							} else {
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2] + ""), 2);
							}
						}
							break;
						case 16: {
							if (Constants.getIsOverUnlockedToPlay(3)) {
								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setMatchOversIndex(3);
							} else {
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3] + ""), 3);
							}
						}
							break;
						case 17: {
							if (Constants.getIsOverUnlockedToPlay(4)) {
								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setMatchOversIndex(4);
							} else {
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4] + ""), 4);
							}
						}
							break;
						case 18: {
							if (Constants.getIsOverUnlockedToPlay(5)) {
								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setMatchOversIndex(5);
							} else {
								getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5] + ""), 5);
							}
						}
							break;

						// difficulty levels
						case 22: {
							SoundManager.getInstance().playSound(17);
							getQuickPlayMatchSettingInformation().setDifficultylevel(0);
						}

							break;

						case 23: {
							SoundManager.getInstance().playSound(17);
							getQuickPlayMatchSettingInformation().setDifficultylevel(1);
						}

							break;

						case 24: {
							SoundManager.getInstance().playSound(17);
							getQuickPlayMatchSettingInformation().setDifficultylevel(2);
						}
							break;

						// series options
						case 31: {
							SoundManager.getInstance().playSound(17);
							getQuickPlayMatchSettingInformation().setSelectedSeriesIndex(0);
						}
							break;

						case 32: {
							SoundManager.getInstance().playSound(17);
							getQuickPlayMatchSettingInformation().setSelectedSeriesIndex(1);
						}
							break;

						case 33: {
							SoundManager.getInstance().playSound(17);
							getQuickPlayMatchSettingInformation().setSelectedSeriesIndex(2);
						}
							break;

						// stadiums
						case 34: {
							// Stadium 0 is only selected if its flag says unlocked. Otherwise the
							// tap does nothing.
							if (getQuickPlayMatchSettingInformation().getIsStediumUnLockd(0)) {

								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setStediumId(0);
							}

						}
							break;
						case 35: {

							// With no download URL configured, only an info dialog is shown. The
							// break leaves the switch, so the lock state and selection stay as
							// they were.
							if (Constants.DOWNLOAD_STADIUM_2_URL == null) {
								new AlertDialog.Builder(CricketGameActivity.getInstance()).setTitle(StringConstant.COMING_SOON_TILLE).setMessage(StringConstant.STADIUM_UNAVAILABLE)
										.setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();

											}
										}).show();
								break;
							}

							if (getQuickPlayMatchSettingInformation().getIsStediumUnLockd(1)) {

								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setStediumId(1);
							} else {

								// Stadium index 1 is paired with download index 0. If
								// download_stadium_data returns false, nothing else happens on
								// this tap.
								if (OnlineDataCallBacks.getInstance().download_stadium_data(0)) {
									// If the stadium reads as unlocked once the download call
									// returns, it is selected at once with no charge, and no
									// purchase dialog is shown.
									if (getQuickPlayMatchSettingInformation().getIsStediumUnLockd(1)) {
										getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(1, true);
										getQuickPlayMatchSettingInformation().setStediumId(1);
										getInstance().resetStediumData();
										break;
									}
									new AlertDialog.Builder(CricketGameActivity.getInstance()).setTitle(StringConstant.UNLOCK_STADIUM).setMessage(StringConstant.DO_YOU_WANT_TO_UNLOCK_STADIUM)
											.setPositiveButton(StringConstant.OK, new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialog, int which) {

													// The unlock costs a flat 1000 coins. With fewer
													// coins, the purchase menu is given the current
													// canvas state as its previous state, and the canvas
													// moves to state 21.
													if (Wallet.getInstance().getTotalCoins() >= 1000) {
														Wallet.getInstance().deductCoins(1000);
														getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(1, true);
														getQuickPlayMatchSettingInformation().setStediumId(1);
														getInstance().resetStediumData();
													} else {
														InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
														WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
													}
												}
											}).setNegativeButton(StringConstant.CANCEL, new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialog, int which) {

													// Cancel marks the stadium locked again and falls
													// back to stadium 0. resetStediumData then refreshes
													// the controls and saves.
													getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(1, false);
													getQuickPlayMatchSettingInformation().setStediumId(0);
													getInstance().resetStediumData();
													dialog.dismiss();
												}
											}).show();
								}
							}
						}

							break;

						case 36: {
							if (Constants.DOWNLOAD_STADIUM_3_URL == null) {
								new AlertDialog.Builder(CricketGameActivity.getInstance()).setTitle(StringConstant.COMING_SOON_TILLE).setMessage(StringConstant.STADIUM_UNAVAILABLE)
										.setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();

											}
										}).show();
								break;
							}

							if (getQuickPlayMatchSettingInformation().getIsStediumUnLockd(2)) {

								SoundManager.getInstance().playSound(17);
								getQuickPlayMatchSettingInformation().setStediumId(2);
							} else {

								// Same flow as the case above, except that stadium index 2 pairs
								// with download index 1. Here the confirm callback also dismisses
								// the dialog before charging the coins.
								if (OnlineDataCallBacks.getInstance().download_stadium_data(1)) {
									if (getQuickPlayMatchSettingInformation().getIsStediumUnLockd(2)) {
										getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(2, true);
										getQuickPlayMatchSettingInformation().setStediumId(2);
										getInstance().resetStediumData();
										break;
									}
									new AlertDialog.Builder(CricketGameActivity.getInstance()).setTitle(StringConstant.UNLOCK_STADIUM).setMessage(StringConstant.DO_YOU_WANT_TO_UNLOCK_STADIUM)
											.setPositiveButton(StringConstant.OK, new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialog, int which) {

													dialog.dismiss();
													if (Wallet.getInstance().getTotalCoins() >= 1000) {
														Wallet.getInstance().deductCoins(1000);
														getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(2, true);
														getQuickPlayMatchSettingInformation().setStediumId(2);
														getInstance().resetStediumData();
													} else {
														InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
														WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
													}
												}
											}).setNegativeButton(StringConstant.CANCEL, new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialog, int which) {

													getQuickPlayMatchSettingInformation().setIsStediumUnLockdAtIndex(2, false);
													getQuickPlayMatchSettingInformation().setStediumId(0);
													getInstance().resetStediumData();
													dialog.dismiss();
												}
											}).show();

								}
							}

						}
							break;
						}
					}
				}
			});

		} catch (Exception e) {
			// If loading fails, the trace is printed and the container stays as it was before the
			// call. load then goes on to look up controls in it.
			e.printStackTrace();
		}
	}

	/**
	 * After this, load must run again before the menu is painted, reset or given input.
	 */
	public void unload() {

		// unload the container here
		MenuHandler.getInstance().setMatchSettingMenuContainer(null);

	}

	/**
	 * Each child of container 7 is assumed to be a stadium control, and child i is matched to
	 * stadium index i. The settings are then saved and read back, so the stored record matches the
	 * lock flags that were just shown.
	 */
	public void resetStediumData() {
		Container continar = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 7);
		for (int i = 0; i < continar.getSize(); i++) {
			MatchSettingMenuStediumCustCtrl ctrl = ((MatchSettingMenuStediumCustCtrl) continar.getChild(i));
			ctrl.reset(getQuickPlayMatchSettingInformation().getIsStediumUnLockd(i), i);
		}
		saveSetting();
		loadSetting();

	}

	/**
	 * Refreshes each overs control in container 12 with its index, its over count and its unlock
	 * flag from Constants, then saves. Unlike resetStediumData, it does not reload the settings
	 * afterwards.
	 */
	private void resetoversData() {
		Container continar = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 12);
		for (int i = 0; i < continar.getSize(); i++) {
			MatchSettingMenuOversCustCtrl ctrl = ((MatchSettingMenuOversCustCtrl) continar.getChild(i));
			ctrl.reset(i, getQuickPlayMatchSettingInformation().getOversByIndex(i), Constants.getIsOverUnlockedToPlay(i));
		}

		saveSetting();

	}

	// Test match mode (3) uses its own settings
	public static MatchSettingInformation getQuickPlayMatchSettingInformation() {
		// Mode 3 is test match. Every other mode shares the quick-play object, so mode 0 and any
		// other non-3 mode edit the same settings.
		if (Constants.CURRENT_PLAY_MODE_STATE == 3)
			return testMatchSettingInformation;
		else
			return quickPlayMatchSettingInformation;
	}

	// Serializing bytes
	public static byte[] serializeQuickplay() throws Exception {
		// Writes the quick-play object through Serilize into an in-memory stream and returns the
		// bytes. saveQuickPlayRMS stores these under RMS_QUICK_PLAY.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Serilize.serialize(quickPlayMatchSettingInformation, bos);
		return bos.toByteArray();
	}

	// Serializing bytes
	public static byte[] serializeTestMatch() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Serilize.serialize(testMatchSettingInformation, bos);
		return bos.toByteArray();
	}

	/**
	 * Record keys for the two settings objects. Saving and loading must use the same key for each
	 * mode.
	 */
	public String RMS_QUICK_PLAY = "appon_quick_play";
	public String RMS_TEST_MATCH = "appon_test_match";

	/**
	 * Both modes are always saved together, whichever one is active.
	 */
	public void saveSetting() {
		saveQuickPlayRMS();
		saveTestMatchRMS();
	}

	public void loadSetting() {
		loadQuickPlayRMS();
		loadTestMatchRMS();

	}

	/**
	 * Errors are printed and swallowed, so a failed save leaves the previous record in place and
	 * gives the caller no sign.
	 */
	public void saveQuickPlayRMS() {
		try {
			byte[] quick_play = serializeQuickplay();
			com.garlevel.worldofcricket.accessories.Util.updateRecord(RMS_QUICK_PLAY, quick_play);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveTestMatchRMS() {
		try {
			byte[] quick_play = serializeTestMatch();
			com.garlevel.worldofcricket.accessories.Util.updateRecord(RMS_TEST_MATCH, quick_play);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When no record exists, data is null and the current in-memory object is kept. A record that
	 * fails to deserialize prints a trace and also keeps the current object.
	 */
	public void loadQuickPlayRMS() {
		try {
			byte[] data = com.garlevel.worldofcricket.accessories.Util.getRmsData(RMS_QUICK_PLAY);
			if (data != null) {
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				quickPlayMatchSettingInformation = (MatchSettingInformation) Serilize.deserialize(bis, CricketSerilize.getInstance());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadTestMatchRMS() {
		try {
			byte[] data = com.garlevel.worldofcricket.accessories.Util.getRmsData(RMS_TEST_MATCH);
			if (data != null) {
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				testMatchSettingInformation = (MatchSettingInformation) Serilize.deserialize(bis, CricketSerilize.getInstance());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloads the settings first, so that every control below is filled from the stored records of
	 * the active mode.
	 */
	public void reset() {

		loadSetting();
		if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
			MatchSeriesMenu.getInstance().setResultShown(false);
		}
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			MatchSeriesMenu.getInstance().setResultShown(false);

		}

		// Same stadium refresh as resetStediumData, but without saving or reloading.
		Container continar = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 7);
		for (int i = 0; i < continar.getSize(); i++) {
			MatchSettingMenuStediumCustCtrl ctrl = ((MatchSettingMenuStediumCustCtrl) continar.getChild(i));
			ctrl.reset(getQuickPlayMatchSettingInformation().getIsStediumUnLockd(i), i);
		}

		// The difficulty container starts with three children and is cut to two. On the first
		// call, children 0-2 get reset(0), reset(1) and reset(2), and then child 1 is removed. On
		// later calls the size is 2, so child 0 gets reset(0) and child 1 gets reset(2). The
		// remaining controls keep levels 0 and 2.
		Container continar1 = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 21);

		for (int i = 0; i < continar1.getSize(); i++) {
			MatchSettingMenuDifficultyLvlCustCtrl ctrl = ((MatchSettingMenuDifficultyLvlCustCtrl) continar1.getChild(i));

			if (continar1.getSize() < 3) {
				if (i > 0) {
					ctrl.reset(2);
				} else {
					ctrl.reset(i);
				}
			} else {
				ctrl.reset(i);
			}

		}

		if (continar1.getSize() >= 3) {
			continar1.removeChildren(((MatchSettingMenuDifficultyLvlCustCtrl) continar1.getChild(1)));
		}

		// Each series control i is given the value that getSeriesByIndex(i) returns.
		Container continar2 = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 30);

		for (int i = 0; i < continar2.getSize(); i++) {
			MatchSettingMenuSeriesCustCtrl ctrl = ((MatchSettingMenuSeriesCustCtrl) continar2.getChild(i));
			ctrl.reset(i, getQuickPlayMatchSettingInformation().getSeriesByIndex(i));
		}

		Container continar3 = (Container) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 12);

		for (int i = 0; i < continar3.getSize(); i++) {
			MatchSettingMenuOversCustCtrl ctrl = ((MatchSettingMenuOversCustCtrl) continar3.getChild(i));
			ctrl.reset(i, getQuickPlayMatchSettingInformation().getOversByIndex(i), Constants.getIsOverUnlockedToPlay(i));
		}

		// The title and the four section headings are restyled and retitled on every reset.
		// Control 37 gets a dark blue background and extra height, and the difficulty heading,
		// control 20, gets a scaled top inset of 10.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 37);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setBgType(2);
		textControl.setBgColor(Constants.blueDarkColor);
		textControl.setAdditionalHeight(Util.getScaleValue(30, Constants.yScale));
		textControl.setText(StringConstant.MATCH_SETTING_TITLE);

		TextControl textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 6);
		textControl1.setPallate(6);
		textControl1.setSelectionPallate(6);
		textControl1.setText(StringConstant.MATCH_SETTING_STEDIUM_TITLE);

		TextControl textControl2 = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 11);
		textControl2.setPallate(6);
		textControl2.setSelectionPallate(6);
		textControl2.setText(StringConstant.MATCH_SETTING_OVERS_TITLE);

		TextControl textControl3 = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 29);
		textControl3.setPallate(6);
		textControl3.setSelectionPallate(6);
		textControl3.setText(StringConstant.MATCH_SETTING_SERIES_TITLE);

		TextControl textControl4 = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSettingMenuContainer(), 20);
		textControl4.setPallate(6);
		textControl4.setSelectionPallate(6);
		textControl4.setTopInBound(Util.getScaleValue(10, Constants.yScale));
		textControl4.setText(StringConstant.MATCH_SETTING_DIFFICULTY_TITLE);

		// Realigned after the controls are changed, and before the button bounds are read for the
		// tutorial block.
		Util.reallignContainer(MenuHandler.getInstance().getMatchSettingMenuContainer());
		// In tutorial state 2, the back button is disabled, the tutorial block area is set to the
		// next button's bounds, and tutorial input is disabled. This relies on loadButtons having
		// set those bounds during load. In any other case the back button is enabled again.
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 2) {
			leftButton.setDisabled(true);
			int blockX = rightButton.getButtonX();
			int blockY = rightButton.getButtonY();
			int blockWidth = rightButton.getButtonW();
			int blockHeight = rightButton.getButtonH();
			FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockWidth, blockHeight);

			FtueManager.getInstance().setFtueInputEnable(false);
		} else {
			leftButton.setDisabled(false);
		}
		OversUnlockPopupMenu.getInstance().reset();

		// reset always returns the screen to the plain menu state, even if the popup was open.
		currentState = 0;
	}

	public void OnBackPressed() {

		switch (currentState) {
		case 0:

			// Back does nothing during tutorial state 2, which matches the back button being
			// disabled in reset.
			if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 2) {
				// back is blocked during this tutorial step
			} else {
				if (backStateToSet == 9) {
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
				} else {
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
				}
			}
			break;
		case 1:
			OversUnlockPopupMenu.getInstance().OnBackPressed();
			break;

		default:
			break;
		}

	}

	/**
	 * Saves both modes, then copies the chosen settings into the Constants globals before moving
	 * the canvas to state 10. The ball count is overs times 6. For example, if getOversByIndex
	 * returns 5 for the selected index, TOTAL_BALLS becomes 30.
	 */
	public void OnNextPressed() {
		saveSetting();
		Constants.CURRENT_MATCH_COUNT = getQuickPlayMatchSettingInformation().getSeriesByIndex(getQuickPlayMatchSettingInformation().getSelectedSeriesIndex());
		Constants.CURRENT_MATCH_DIFFICULTY = getQuickPlayMatchSettingInformation().getDifficultylevel();
		Constants.TOTAL_BALLS = getQuickPlayMatchSettingInformation().getOversByIndex(getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6;
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(10);

	}

	/**
	 * Both button bounds are filled in by loadButtons. reset reads the next button's bounds for
	 * the tutorial block.
	 */
	Button leftButton = new Button();
	Button rightButton = new Button();

	/**
	 * Both buttons use the BUTTON_BG size and sit a scaled padding above the bottom edge. The left
	 * one starts at the X padding, and the right one ends at the same padding from the right edge.
	 * For example, with a 1280-wide screen, 200-wide buttons and a scaled padding of 15, the right
	 * button starts at 1065.
	 */
	private void loadButtons() {

		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();
		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

	}

	private void paintButtons(Canvas c, Paint paintObject) {

		leftButton.paint(c, paintObject);
		rightButton.paint(c, paintObject);

	}

	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x, y)) {

		}
	}

	/**
	 * Only one button can fire per release, and the back button is checked first. Each one plays
	 * sound 17 and then runs the same handler as the system back key or the next step.
	 */
	private void onButtonReleased(int x, int y) {
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();

		} else if (rightButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);

			OnNextPressed();

		}
	}

	/**
	 * Entering state 0 refreshes the overs controls, which also saves both modes. Other states
	 * only store the value.
	 */
	public void setCurrentState(int currentState) {
		this.currentState = currentState;
		switch (this.currentState) {
		case 0:
			resetoversData();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds and shows the overs unlock confirm dialog for index 0-5. The index must be valid,
	 * because the cost lookup for it runs as soon as Yes is pressed.
	 */
	public AlertDialog getAlerDialog(String message, final int index) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(CricketGameActivity.getInstance()).setTitle(StringConstant.CONFIRM_UNLCOK_TITLE).setMessage(message)
				.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						// Too few coins sends the player to the purchase menu, which is given the
						// current canvas state as its previous state. Nothing is unlocked or
						// charged.
						if (Wallet.getInstance().getTotalCoins() < MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
							InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
						} else {
							// Each case repeats the coin check, deducts that option's cost,
							// selects the option, records it as unlocked in Constants, and then
							// refreshes the overs controls, which also saves both modes.
							switch (index) {
							case 0:
								if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]) {

									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]);
									MatchSettingMenu.getQuickPlayMatchSettingInformation().setMatchOversIndex(0);
									Constants.setOverUnLockAtIndex(0, true);
									resetoversData();
								}
								break;
							case 1:
								if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]) {

									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]);
									MatchSettingMenu.getQuickPlayMatchSettingInformation().setMatchOversIndex(1);
									Constants.setOverUnLockAtIndex(1, true);
									resetoversData();
								}
								break;
							case 2:
								if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]) {

									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]);
									MatchSettingMenu.getQuickPlayMatchSettingInformation().setMatchOversIndex(2);
									Constants.setOverUnLockAtIndex(2, true);
									resetoversData();
								}
								break;
							case 3:
								if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]) {

									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]);
									MatchSettingMenu.getQuickPlayMatchSettingInformation().setMatchOversIndex(3);
									Constants.setOverUnLockAtIndex(3, true);
									resetoversData();
								}
								break;
							case 4:
								if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]) {

									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]);
									MatchSettingMenu.getQuickPlayMatchSettingInformation().setMatchOversIndex(4);
									Constants.setOverUnLockAtIndex(4, true);
									resetoversData();
								}
								break;
							case 5:
								if (Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]) {

									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]);
									MatchSettingMenu.getQuickPlayMatchSettingInformation().setMatchOversIndex(5);
									Constants.setOverUnLockAtIndex(5, true);
									resetoversData();
								}
								break;
							}
						}
					}
				}).setNegativeButton(StringConstant.NO, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				});
		// The dialog is shown here and returned to the caller. The overs handlers ignore the
		// returned value.
		return alertDialog.show();
	}

}
