/*
 * Loads, unloads and resets the game's menu singletons and their images in two groups, one keyed
 * by canvas ids and one by engine ids. Callers pass a numbered id to loadCanvasMenu or
 * loadEngineMenu, and each id loads one batch of images or menus. The matching unLoad method then
 * releases every batch of that group at once, whichever ids were actually loaded. reset() reads
 * the current canvas state and resets the menu for it. In canvas state 3 it reads the engine state
 * instead, and in canvas state 4 it also picks the tip text and centres the loading graphics. The
 * class also stores the ScrollableContainer that each menu registers, plus a tip counter kept in
 * GlobalStorage under the key "tipCount".
 */
package com.garlevel.worldofcricket.ui;

import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.ResetViewScreen;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.confirmunlock.OversUnlockPopupMenu;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.ComboPackPurchaseMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesMenu;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenMenu;

/**
 * Used as a single shared object reached through getInstance. The only per-instance state is the
 * container slots; the tip counters and loading coordinates are static.
 */
public class MenuHandler {

	/**
	 * In the shown code this is assigned only inside getInstance, on the first call; every later
	 * call returns that same object.
	 */
	private static MenuHandler instance;

	/**
	 * Each container slot is filled only through its setter by other code. No method of this class
	 * reads these fields except the getters, so each getter returns null until its setter has been
	 * called.
	 */
	private ScrollableContainer mainMenuContainer;
	private ScrollableContainer makeProContainer;
	private ScrollableContainer pauseMenuContainer;
	private ScrollableContainer matchSettingMenuContainer;
	private ScrollableContainer teamSelectionMenuContainer;
	private ScrollableContainer playerSelectionMenuContainer;
	private ScrollableContainer tossMenuContainer;
	private ScrollableContainer wonTossMenuContainer;
	private ScrollableContainer lossTossMenuContainer;
	private ScrollableContainer challengesMenuMainModeContainer;
	private ScrollableContainer googlePlayServiceMenuContainer;
	private ScrollableContainer exitMenuContainer;
	private ScrollableContainer settingMenuContainer;
	private ScrollableContainer challengesMenuSubModeContainer;
	private ScrollableContainer objectiveMenuContainer;
	private ScrollableContainer bowlerSelectionMenuContainer;
	private ScrollableContainer nextBowlerMenuContainer;
	private ScrollableContainer Quickplay_resultMenuContainer;
	private ScrollableContainer challeage_resultMenuContainer;
	private ScrollableContainer resultMenuContainer;
	private ScrollableContainer batsmanOutPopupMenuContainer;
	private ScrollableContainer newBatsmanContainer;
	private ScrollableContainer singleTeamSelectionMenuContainer;
	private ScrollableContainer worldCupMatchScreenContainer;
	private ScrollableContainer fixtureMenuContainer;
	private ScrollableContainer standingMenuContainer;
	private ScrollableContainer confirmationPopup;
	private ScrollableContainer upgrademenu;
	private ScrollableContainer firstInningResultMenuContainer;
	private ScrollableContainer winLooseMenuContainer;
	private ScrollableContainer autoplayContainer;
	private ScrollableContainer inAppPurchaseMenuContainer;
	private ScrollableContainer tournamentSelectionContainer;
	private ScrollableContainer matchSeriesMenuContainer;
	private ScrollableContainer matchSeriesVictoryMenuContainer;
	private ScrollableContainer comboPackPurchseMenuContainer;
	private ScrollableContainer oversUnlockMenuContainer;
	private ScrollableContainer allPlayerUpgradeMenuContainer;
	private ScrollableContainer dailyRewardsContainer;
	private ScrollableContainer tournamentWinLooseMenuContainer;
	private ScrollableContainer languageMenuContainer;
	private ScrollableContainer testMatchResultMenuContainer;
	private ScrollableContainer followOnConfirmationMenuContainer;
	private ScrollableContainer opponentFollowOnContainer;

	/**
	 * Counts how many of the first three upgrade tips have been shown. It is incremented only
	 * while below 3 and saved after each increment, so in this class it moves from 0 up to 3 and
	 * then stays there.
	 */
	private static int tipCount = 0;
	/**
	 * Its parity picks between an upgrade tip (even) and a batting or bowling tip (odd). It is not
	 * saved to storage, so it starts at 0 each time the class is loaded, and it wraps back to 0 at
	 * 50.
	 */
	private static int tipChanger = 0;
	/**
	 * Its parity picks UPGRADE_TIPS[1] (even) or UPGRADE_TIPS[2] (odd) on the upgrade turns of
	 * tipChanger. It wraps at 50 like tipChanger.
	 */
	private static int internalTipChanger = 0;

	/**
	 * The instance is created lazily on the first call. A caller that needs a particular container
	 * must therefore use the same instance the menu registered with, which this method guarantees
	 * by always returning the stored one.
	 */
	public static MenuHandler getInstance() {
		if (instance == null) {
			instance = new MenuHandler();
		}
		return instance;
	}

	/**
	 * Each id loads one fixed batch. Some ids load two menus together: id 1 loads the language
	 * menu and the main menu, id 2 adds ConfirmationPopup to the match settings, id 3 loads both
	 * team selections, and id 12 loads the tournament selection and its win/lose menu. Ids outside
	 * 0 to 15 reach the default branch and load nothing.
	 */
	public void loadCanvasMenu(int menuId) {
		switch (menuId) {
		case 0: {

			// Id 0 loads images only, no menu. loadCanvasImages also loads all flags and records
			// the flag size.
			loadCanvasImages();

			break;
		}
		case 1: {

			LanguageMenu.getInstance().load();
			WorldOfCricketMainMenu.getInstance().load();

			break;
		}
		case 2: {
			MatchSettingMenu.getInstance().load();
			ConfirmationPopup.getInstance().load();
			
			break;
		}
		case 3: {
			SingleTeamSelection.getInstance().load();
			TeamSelection.getInstance().load();
			break;
		}
		case 4: {
			TossMenu.getInstance().load();
			break;
		}
		case 5: {
			WonTossMenu.getInstance().load();
			break;
		}
		case 6: {
			LossTossMenu.getInstance().load();
			break;
		}
		case 7: {
			ChallengeMenuMainMode.getInstance().load();
			break;
		}
		case 8: {
			ChallengeMenuSubMode.getInstance().load();
			break;
		}
		case 9: {
			FixtureMenu.getInstance().load();
			break;
		}
		case 10: {
			WorldCupMatchScreenMenu.getInstance().load();
			break;
		}
		case 11: {
			StandingsMenu.getInstance().load();
			break;
		}
		case 12: {
			TournamentSelectionMode.getInstance().load();
			TournamentWinLooseMenu.getInstance().load();
			break;
		}
		case 13: {
			MatchSeriesMenu.getInstance().load();
			break;
		}
		case 14: {
			MatchSeriesVictoryMenu.getInstance().load();
			break;
		}
		case 15: {
			OversUnlockPopupMenu.getInstance().load();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Releases the images first, then unloads every menu that any id of loadCanvasMenu can load,
	 * including ConfirmationPopup and TournamentWinLooseMenu. It runs the same way no matter which
	 * ids were loaded before.
	 */
	public void unLoadCanvasMenu() {
		unLoadCanvasImages();
		LanguageMenu.getInstance().unload();
		WorldOfCricketMainMenu.getInstance().unload();
		MatchSettingMenu.getInstance().unload();
		SingleTeamSelection.getInstance().unload();
		TeamSelection.getInstance().unload();
		TossMenu.getInstance().unload();
		WonTossMenu.getInstance().unload();
		LossTossMenu.getInstance().unload();
		ChallengeMenuMainMode.getInstance().unload();
		ChallengeMenuSubMode.getInstance().unload();
		WorldCupMatchScreenMenu.getInstance().unload();
		FixtureMenu.getInstance().unload();
		StandingsMenu.getInstance().unload();
		TournamentSelectionMode.getInstance().unload();
		MatchSeriesMenu.getInstance().unload();
		MatchSeriesVictoryMenu.getInstance().unload();
		OversUnlockPopupMenu.getInstance().unload();
		TournamentWinLooseMenu.getInstance().unload();
		ConfirmationPopup.getInstance().unload();
	}

	/**
	 * Ids 0 to 5 pass the same number on to loadEngineImages. Ids 6 to 14 load one or more menus,
	 * with ids 6, 7, 8 and 10 loading several. Any other id does nothing.
	 */
	public void loadEngineMenu(int stateId) {
		switch (stateId) {
		case 0: {
			loadEngineImages(0);
			break;
		}
		case 1: {
			loadEngineImages(1);
			break;
		}
		case 2: {
			loadEngineImages(2);
			break;
		}
		case 3: {
			loadEngineImages(3);
			break;
		}
		case 4: {
			loadEngineImages(4);
			break;
		}
		case 5: {
			loadEngineImages(5);
			break;
		}
		case 6: {
			AutoPlayMenu.getInstance().load();
			PauseMenu.getInstance().load();
			break;
		}
		case 7: {
			PlayerSelection.getInstance().load();
			BowlerSelection.getInstance().load();
			break;
		}
		case 8: {

			// Id 8 loads the two follow-on menus and the objective menu together; all three are
			// unloaded again by unLoadEngineMenu.
			FollowOnConfirmationMenu.getInstance().load();
			OpponentFollowOnMenu.getInstance().load();
			ObjectiveMenu.getInstance().load();

			break;
		}
		case 9: {
			NextBowlerMenu.getInstance().load();
			break;
		}
		case 10: {

			// Only one result variant is loaded, chosen by the play mode: 2 gives the challenge
			// result, 0 the quick play result, and 3 the test match result. Any other mode, for
			// example 1, falls through to the generic ResultMenu.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu.getInstance().load();
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				QuickPlay_ResultMenu.getInstance().load();
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu.getInstance().load();
			} else {
				ResultMenu.getInstance().load();
			}

			// WinLooseMenu is loaded alongside whichever result variant was chosen above, so it is
			// present for every play mode.
			WinLooseMenu.getInstance().load();
			break;
		}
		case 11: {

			VersusScreen.getInstance().load();

			break;
		}
		case 12: {

			BatsmanOutPopupMenu.getInstance().load();

			break;
		}
		case 13: {

			NewBatsmanMenu.getInstance().load();

			break;
		}
		case 14: {

			InningResultMenu.getInstance().load();

			break;
		}
		default:
			break;
		}
	}

	/**
	 * Clears the engine images first, which also clears all flags. It then unloads every menu that
	 * any loadEngineMenu id can load, including the result variants that the play mode did not
	 * select.
	 */
	public void unLoadEngineMenu() {
		unLoadEngineImages();

		PauseMenu.getInstance().unload();
		PlayerSelection.getInstance().unload();
		BowlerSelection.getInstance().unload();
		FollowOnConfirmationMenu.getInstance().unload();
		OpponentFollowOnMenu.getInstance().unload();
		ObjectiveMenu.getInstance().unload();
		NextBowlerMenu.getInstance().unload();
		Challenges_ResultMenu.getInstance().unload();
		QuickPlay_ResultMenu.getInstance().unload();
		TestMatchResultMenu.getInstance().unload();
		ResultMenu.getInstance().unload();
		WinLooseMenu.getInstance().unload();
		InningResultMenu.getInstance().unload();
		VersusScreen.getInstance().unload();
		BatsmanOutPopupMenu.getInstance().unload();
		NewBatsmanMenu.getInstance().unload();
		AutoPlayMenu.getInstance().unload();
	}

	/**
	 * setSalePosition and setadvertiseMentPosition run on every call, before the state branches.
	 * After that, only the menu that matches the current canvas state, or the engine state when
	 * the canvas state is 3, is reset.
	 */
	public void reset() {
		AllTeamProPopUp.getInstance().setSalePosition();
		setadvertiseMentPosition();
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		case 1: {
			LanguageMenu.getInstance().reset();
			break;
		}
		case 2: {
			WorldOfCricketMainMenu.getInstance().reset();
			break;
		}
		case 3: {
			// Engine states 27 to 44 each reset one menu, except state 42, which has no case.
			// State 42 and any unlisted state reach the default branch and do nothing.
			switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
			case 27: {
				PauseMenu.getInstance().reset();
				break;
			}
			case 28: {
				PlayerSelection.getInstance().reset();
				break;
			}
			case 29: {
				// Sound 15 is played before the objective menu resets. The next-bowler state (30)
				// does the same.
				SoundManager.getInstance().playSound(15);
				ObjectiveMenu.getInstance().reset();
				break;
			}
			case 30: {
				SoundManager.getInstance().playSound(15);
				NextBowlerMenu.getInstance().reset();
				break;
			}
			case 31: {

				// the result menus keep their state when returning from the in-app purchase state (40)
				if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

					// Worked example: in play mode 0 with a previous engine state of 40,
					// QuickPlay_ResultMenu keeps its state. With any other previous state, such as
					// 28, it is reset.
					if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() != 40) {
						Challenges_ResultMenu.getInstance().reset();
					}
				} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
					if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() != 40) {
						QuickPlay_ResultMenu.getInstance().reset();
					}
				} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() != 40) {
						TestMatchResultMenu.getInstance().reset();
					}
				} else {
					// The generic result menu does not check the previous state, so it resets even
					// when returning from state 40.
					ResultMenu.getInstance().reset();
				}

				break;
			}
			case 32: {

				VersusScreen.getInstance().reset();

				break;
			}
			case 33: {

				// UpgradeMenu is loaded by loadPermenentMenu, not by the engine or canvas load
				// ids. That is why it can be reset both here and from canvas state 23.
				UpgradeMenu.getInstance().reset();

				break;
			}
			case 34: {
				BatsmanOutPopupMenu.getInstance().reset();

				break;
			}

			case 35: {
				// ResetViewScreen is reset here in engine state 35, but none of the load or unload
				// methods in this class manage it.
				ResetViewScreen.getInstance().reset();

				break;
			}
			case 36: {
				BowlerSelection.getInstance().reset();
				break;
			}
			case 37: {
				InningResultMenu.getInstance().reset();
				break;
			}
			case 38: {
				WinLooseMenu.getInstance().reset();
				break;
			}
			case 39: {
				AutoPlayMenu.getInstance().reset();
				break;
			}
			case 40: {
				// InAppPurchaseMenu is also loaded by loadPermenentMenu, so it can be reset both
				// from engine state 40 and from canvas state 21.
				InAppPurchaseMenu.getInstance().reset();
				break;
			}
			case 41: {
				// AllTeamUpgradeMenu is likewise a permanently loaded menu, reset from engine
				// state 41 or canvas state 24.
				AllTeamUpgradeMenu.getInstance().reset();
				break;
			}
			case 43: {
				FollowOnConfirmationMenu.getInstance().reset();
				break;
			}
			case 44: {
				OpponentFollowOnMenu.getInstance().reset();
				break;
			}

			default: {
				break;
			}

			}
			break;
		}
		case 4: {
			// Canvas state 4 stops sound and music, chooses currentTip, loads the loading images,
			// and then sets the canvas loading count back to 0. The tip must be chosen on every
			// entry, because currentTip is a shared static field.
			SoundManager.getInstance().stopSoundAndMusic(false);

			// the first three loadings show the upgrade tips in order, then upgrade and play tips alternate
			loadTipCount();
			// Trace: if the stored count is 0, this call shows UPGRADE_TIPS[0] and saves 1. The
			// next two calls show [1] and [2], and after that the stored value stays at 3 and the
			// else branch runs. UPGRADE_TIPS must hold at least three entries.
			if (tipCount < 3) {
				StringConstant.currentTip = StringConstant.UPGRADE_TIPS[tipCount];
				tipCount++;
				// Saving right after the increment makes the next loadTipCount call read the
				// advanced value, so none of the first three tips is shown twice.
				saveTipCount();
			} else {

				// Trace of tipChanger 0, 1, 2, 3, 4 with internalTipChanger starting at 0:
				// UPGRADE_TIPS[1], a play tip, UPGRADE_TIPS[2], a play tip, UPGRADE_TIPS[1].
				// Upgrade tips thus take every other turn and alternate between indices 1 and 2.
				if (tipChanger % 2 == 0) {
					if (internalTipChanger % 2 == 0) {
						StringConstant.currentTip = StringConstant.UPGRADE_TIPS[1];
					} else {
						StringConstant.currentTip = StringConstant.UPGRADE_TIPS[2];
					}
					internalTipChanger++;
					// The wrap is at 50, which is even, so the alternation is kept. At 49 (odd)
					// the call shows [2], the counter becomes 50 and then 0, and the next call
					// shows [1].
					if (internalTipChanger >= 50) {
						internalTipChanger = 0;
					}
				} else {
					// Constants.IS_USER_BATTING decides between the batting and bowling tip
					// arrays. The index comes from getRandomNumber with bounds 0 and the array
					// length, so the lookup only stays in range if that helper never returns the
					// upper bound.
					if (Constants.IS_USER_BATTING) {
						StringConstant.currentTip = StringConstant.BATTING_TIPS[WorldOfCricketProjectHelper
								.getRandomNumber(0, StringConstant.BATTING_TIPS.length)];
					} else {
						StringConstant.currentTip = StringConstant.BOWLING_TIPS[WorldOfCricketProjectHelper
								.getRandomNumber(0, StringConstant.BOWLING_TIPS.length)];
					}
				}
				// tipChanger advances on every call after the first three, whether an upgrade tip
				// or a play tip was chosen. It is never saved, so after the class is loaded again
				// the sequence starts from an upgrade tip.
				tipChanger++;
				if (tipChanger >= 50) {
					tipChanger = 0;
				}

			}

			// The loading images are loaded here, which also sets loadingX and loadingY. Only
			// after that is the canvas loading count set to 0.
			loadLoadingImages();
			WorldOfCricketCanvas.getInstance().setLoadingCount(0);
			break;
		}

		// Canvas state 5 stops sound and loads the same loading images as state 4, but it chooses
		// no tip. It sets the menu loading count to 0 rather than the canvas loading count.
		case 5: {
			SoundManager.getInstance().stopSoundAndMusic(false);
			loadLoadingImages();
			WorldOfCricketCanvas.getInstance().setMenuLoadingCount(0);
			break;
		}
		case 6: {
			// Canvas states 6 to 25 each reset exactly one menu. States 0 and any number above 25
			// reach the default branch and do nothing.
			MatchSettingMenu.getInstance().reset();
			break;
		}
		case 7: {
			SingleTeamSelection.getInstance().reset();
			break;
		}
		case 8: {
			FixtureMenu.getInstance().reset();
			break;
		}
		case 9: {
			TeamSelection.getInstance().reset();
			break;
		}
		case 10: {

			TossMenu.getInstance().reset();
			break;
		}
		case 11: {
			WonTossMenu.getInstance().reset();
			break;
		}
		case 12: {
			LossTossMenu.getInstance().reset();
			break;
		}
		case 13: {

			ChallengeMenuMainMode.getInstance().reset();
			break;
		}
		case 14: {

			ChallengeMenuSubMode.getInstance().reset();
			break;
		}
		case 15: {
			WorldCupMatchScreenMenu.getInstance().reset();
			break;
		}
		case 16: {
			StandingsMenu.getInstance().reset();
			break;
		}
		case 17: {
			ConfirmationPopup.getInstance().reset();
			break;
		}

		case 18: {
			TournamentSelectionMode.getInstance().reset();
			break;
		}

		case 19: {
			MatchSeriesMenu.getInstance().reset();
			break;
		}

		case 20: {
			MatchSeriesVictoryMenu.getInstance().reset();
			break;
		}
		case 21: {
			InAppPurchaseMenu.getInstance().reset();
			break;
		}
		case 22: {

			// DailyRewardsMenu is loaded by loadPermenentMenu, so its reset does not depend on any
			// canvas load id.
			DailyRewardsMenu.getInstance().reset();
			break;
		}

		case 23: {
			UpgradeMenu.getInstance().reset();
			break;
		}

		case 24: {
			AllTeamUpgradeMenu.getInstance().reset();
			break;
		}

		case 25: {
			TournamentWinLooseMenu.getInstance().reset();
			break;
		}

		default:
			break;
		}
	}

	private void setadvertiseMentPosition() {
	}

	private void saveTipCount() {
		// tipCount is autoboxed to an Integer when it is stored. loadTipCount relies on this,
		// because it casts the stored value back to Integer.
		GlobalStorage.getInstance().addValue("tipCount", tipCount);
	}

	private void loadTipCount() {
		// If the key is absent, the current static value is kept: 0 on first use, or whatever this
		// process has already counted. A stored value of any type other than Integer would make
		// the cast throw ClassCastException.
		if (GlobalStorage.getInstance().getValue("tipCount") != null) {
			tipCount = (Integer) GlobalStorage.getInstance().getValue("tipCount");
		}
	}

	/**
	 * These hold the top-left position that centres the loading circle on screen. They stay at 0
	 * until loadLoadingImages runs for the first time.
	 */
	public static int loadingX = 0;
	public static int loadingY = 0;

	private void loadLoadingImages() {
		Constants.LOADING_CIRCLE.loadImage();
		Constants.LOADING_SQUARE.loadImage();
		// Both sizes are read after loadImage, so they come from the loaded image. Example: a
		// screen width of 480 and a circle width of 64 give (480 − 64) >> 1 = 208. If the image is
		// wider than the screen, the arithmetic shift rounds down, for example −5 >> 1 = −3.
		// LOADING_SQUARE is loaded too but does not affect the position.
		loadingX = (Constants.SCREEN_WIDTH - Constants.LOADING_CIRCLE.getWidth()) >> 1;
		loadingY = (Constants.SCREEN_HEIGHT - Constants.LOADING_CIRCLE.getHeight()) >> 1;
	}

	/**
	 * This is the public counterpart of loadLoadingImages and is not called from this class. It
	 * clears both loading images but leaves loadingX and loadingY unchanged.
	 */
	public void unLoadLoadingImages() {
		Constants.LOADING_CIRCLE.clear();
		Constants.LOADING_SQUARE.clear();
	}

	/**
	 * Loads the menu background, icons, the three stadium images, the lock and download images,
	 * the tournament images, and finally every flag.
	 */
	private void loadCanvasImages() {
		Constants.MENU_BG.loadImage();
		Constants.EXIT.loadImage();
		Constants.GAME_LOGO.loadImage();
		Constants.SETTING_CONTROL_BG.loadImage();
		Constants.SETTING_ICON.loadImage();
		Constants.SHARE_ICON.loadImage();
		Constants.FACEBOOK_LIKE_MENU_ICON.loadImage();
		Constants.GOOGLE_PLAY_SIGN_IN_ICON.loadImage();
		Constants.GIFT_BOX_ICON.loadImage();
		Constants.STEDIUM_IMG_KOLKOTTA.loadImage();
		Constants.STEDIUM_IMG_MUMBAI.loadImage();
		Constants.STEDIUM_IMG_MELBOURNE.loadImage();

		Constants.OVER_COUNT_LOCK_IMAGE.loadImage();
		Constants.STEDIUM_DOWNLAOD_IMAGE.loadImage();

		Constants.WorldCupTournament_IMAGE.loadImage();
		Constants.T20WorldCupTournament_IMAGE.loadImage();
		Constants.ChampionCupTournament_IMAGE.loadImage();
		Constants.AsiaCupODITournament_IMAGE.loadImage();
		Constants.AsiaCupT20Tournament_IMAGE.loadImage();
		Constants.CHAKRA.loadImage();
		// loadFlags also writes FLAG_WIDTH and FLAG_HEIGHT, so the flag size is refreshed each
		// time the canvas images load.
		loadFlags();
	}

	/**
	 * Clears every image that loadCanvasImages loads, in a slightly different order. The flags go
	 * through the guarded unLoadFlags, so ones that are already empty are skipped.
	 */
	private void unLoadCanvasImages() {
		Constants.MENU_BG.clear();
		Constants.EXIT.clear();
		Constants.GAME_LOGO.clear();
		Constants.SETTING_CONTROL_BG.clear();
		Constants.SETTING_ICON.clear();
		Constants.SHARE_ICON.clear();
		Constants.FACEBOOK_LIKE_MENU_ICON.clear();
		Constants.GOOGLE_PLAY_SIGN_IN_ICON.clear();
		Constants.GIFT_BOX_ICON.clear();
		Constants.STEDIUM_IMG_MUMBAI.clear();
		Constants.STEDIUM_IMG_KOLKOTTA.clear();
		Constants.STEDIUM_IMG_MELBOURNE.clear();

		Constants.OVER_COUNT_LOCK_IMAGE.clear();
		Constants.STEDIUM_DOWNLAOD_IMAGE.clear();

		Constants.WorldCupTournament_IMAGE.clear();
		Constants.T20WorldCupTournament_IMAGE.clear();
		Constants.ChampionCupTournament_IMAGE.clear();
		Constants.AsiaCupODITournament_IMAGE.clear();
		Constants.AsiaCupT20Tournament_IMAGE.clear();
		Constants.CHAKRA.clear();
		unLoadFlags();
	}

	/**
	 * Each resetState loads one fixed batch: 0 the four pitch backgrounds, 1 the dial, 2 the
	 * button backgrounds and shot icons, and 3 the run, timing, sound, pause, help,
	 * score-milestone and profile images. Any other value loads nothing.
	 */
	private void loadEngineImages(int resetState) {
		switch (resetState) {
		case 0: {

			// the pitch images depend on the stadium chosen in the match settings
			if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
				Constants.GAME_BG1.setImageName("pitch1_2.jpg");
				Constants.GAME_BG2.setImageName("pitch2_2.jpg");
				Constants.GAME_BG3.setImageName("pitch3_2.jpg");
				Constants.GAME_BG4.setImageName("pitch4_2.jpg");
			} else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
				Constants.GAME_BG1.setImageName("pitch1_3.jpg");
				Constants.GAME_BG2.setImageName("pitch2_3.jpg");
				Constants.GAME_BG3.setImageName("pitch3_3.jpg");
				Constants.GAME_BG4.setImageName("pitch4_3.jpg");
			} else {
				Constants.GAME_BG1.setImageName("pitch1.jpg");
				Constants.GAME_BG2.setImageName("pitch2.jpg");
				Constants.GAME_BG3.setImageName("pitch3.jpg");
				Constants.GAME_BG4.setImageName("pitch4.jpg");
			}

			// Each name is set above before loadImage is called, so the load picks up the chosen
			// file. Example: stadium 2 gives pitch1_3.jpg to pitch4_3.jpg, and stadium 0 or 3
			// gives pitch1.jpg to pitch4.jpg.
			Constants.GAME_BG1.loadImage();
			Constants.GAME_BG2.loadImage();
			Constants.GAME_BG3.loadImage();
			Constants.GAME_BG4.loadImage();
			break;
		}
		case 1: {
			Constants.DIAL_CIRCLE.loadImage();
			Constants.DIAL_ARROW.loadImage();
			break;
		}
		case 2: {
			Constants.GAME_BUTTONS_BG_IMAGE.loadImage();
			Constants.GAME_BUTTONS_SEL_BG_IMAGE.loadImage();
			Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.loadImage();
			Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.loadImage();
			break;
		}
		case 3: {
			Constants.GAME_BUTTONS_ICON_RUN.loadImage();
			Constants.GAME_BUTTONS_ICON_RUN_STOP.loadImage();
			Constants.TIMING_ARROW.loadImage();

			Constants.SOUND_BUTTON_BG.loadImage();
			Constants.SOUND_BUTTON_SELECTION_BG.loadImage();

			Constants.PAUSE.loadImage();
			Constants.HELP_ICON.loadImage();
			Constants.HELP_ARROW.loadImage();

			Constants.SOUND_ON.loadImage();
			Constants.SOUND_OFF.loadImage();
			Constants.MUSIC_ON.loadImage();
			Constants.MUSIC_OFF.loadImage();

			Constants.RESUME.loadImage();

			Constants.RUN_4.loadImage();
			Constants.RUN_6.loadImage();
			Constants.RUN_50.loadImage();
			Constants.RUN_100.loadImage();

			Constants.IMG_PROFILE_PIC.loadImage();
			break;
		}

		default:
			break;
		}

	}

	/**
	 * Clears every image that loadEngineImages cases 0 to 3 can load, whichever of them actually
	 * ran.
	 */
	private void unLoadEngineImages() {
		Constants.GAME_BG1.clear();
		Constants.GAME_BG2.clear();
		Constants.GAME_BG3.clear();
		Constants.GAME_BG4.clear();

		Constants.HELP_ICON.clear();
		Constants.HELP_ARROW.clear();

		Constants.PAUSE.clear();

		Constants.SOUND_ON.clear();
		Constants.SOUND_OFF.clear();
		Constants.MUSIC_ON.clear();
		Constants.MUSIC_OFF.clear();

		Constants.RESUME.clear();

		Constants.SOUND_BUTTON_BG.clear();
		Constants.SOUND_BUTTON_SELECTION_BG.clear();

		Constants.DIAL_CIRCLE.clear();
		Constants.DIAL_ARROW.clear();

		Constants.GAME_BUTTONS_BG_IMAGE.clear();
		Constants.GAME_BUTTONS_SEL_BG_IMAGE.clear();
		Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.clear();
		Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.clear();
		Constants.GAME_BUTTONS_ICON_RUN.clear();

		Constants.GAME_BUTTONS_ICON_RUN_STOP.clear();

		Constants.TIMING_ARROW.clear();

		Constants.RUN_4.clear();
		Constants.RUN_6.clear();
		Constants.RUN_50.clear();
		Constants.RUN_100.clear();

		Constants.IMG_PROFILE_PIC.clear();

		// The flags are cleared here even though they were loaded by the canvas or permanent image
		// loads. Code that needs them afterwards must load them again, through loadFlags callers
		// or loadFlagImage.
		unLoadFlags();

	}

	/**
	 * None of the unload methods in this class unload these menus. That is why the reset branches
	 * for upgrade, purchase, daily rewards and all-team upgrade work in both canvas and engine
	 * states.
	 */
	public void loadPermenentMenu() {
		AllTeamUpgradeMenu.getInstance().load();
		UpgradeMenu.getInstance().load();
		InAppPurchaseMenu.getInstance().load();
		ComboPackPurchaseMenu.getInstance().load();
		DailyRewardsMenu.getInstance().load();
		AllTeamProPopUp.getInstance().load();

	}

	/**
	 * Except for the flags, none of the unload methods in this class clear these images.
	 */
	public void loadPermenentImages() {

		Constants.VIDEO_AD_MENU_ICON.loadImage();

		Constants.BUTTON_BG.loadImage();
		Constants.BUTTON_BG_SELECTION.loadImage();

		Constants.NEXT.loadImage();
		Constants.REPLAY.loadImage();
		Constants.BACK.loadImage();
		Constants.HOME.loadImage();

		Constants.COIN_PACK_0.loadImage();
		Constants.COIN_PACK_1.loadImage();
		Constants.COIN_PACK_2.loadImage();
		Constants.COIN_PACK_3.loadImage();
		Constants.COIN_PACK_4.loadImage();
		Constants.COMBO_PACK.loadImage();
		Constants.TAPJOY_ICON.loadImage();
		Constants.FACEBOOK_ICON.loadImage();
		Constants.FREE_COINS_VIDEO_ICON.loadImage();
		Constants.REMOVE_ADS_ICON.loadImage();
		Constants.SUPER_COMBO_STRIP.loadImage();
		Constants.SUPER_COMBO_INFO.loadImage();
		
		Constants.BONUS_STRIP.loadImage();
		Constants.STORE_ICON.loadImage();
		Constants.OFFER_CARD.loadImage();
		Constants.CROSS_IMG.loadImage();

		// Flags are included here too. A later unLoadEngineImages or unLoadCanvasImages clears
		// them while the other permanent images stay loaded.
		loadFlags();
	}

	/**
	 * Loads all 16 flags. These are the same 16 that loadFlagImage can load one at a time and that
	 * unLoadFlags clears.
	 */
	private void loadFlags() {
		Constants.FLAG_AUSTRALIA.loadImage();
		Constants.FLAG_BANGLADESH.loadImage();
		Constants.FLAG_ENGLAND.loadImage();
		Constants.FLAG_INDIA.loadImage();
		Constants.FLAG_NETHERLAND.loadImage();
		Constants.FLAG_PAKISTAN.loadImage();
		Constants.FLAG_SOUTH_AFRICA.loadImage();
		Constants.FLAG_AFGHANISTAN.loadImage();
		Constants.FLAG_CANADA.loadImage();
		Constants.FLAG_NEWZEALAND.loadImage();
		Constants.FLAG_KENYA.loadImage();
		Constants.FLAG_SCOTLAND.loadImage();
		Constants.FLAG_SRILANKA.loadImage();
		Constants.FLAG_UAE.loadImage();
		Constants.FLAG_WESTINDIES.loadImage();
		Constants.FLAG_ZIMBABWE.loadImage();

		// The India flag is used as the reference size for every flag. The size is read after
		// loading so that it comes from the loaded image.
		Constants.FLAG_WIDTH = Constants.FLAG_INDIA.getWidth();
		Constants.FLAG_HEIGHT = Constants.FLAG_INDIA.getHeight();
	}

	/**
	 * Each flag is cleared only when isNull() returns false. Running this twice, once from the
	 * canvas unload and once from the engine unload, therefore skips flags that were already
	 * cleared.
	 */
	private void unLoadFlags() {
		if (!Constants.FLAG_AUSTRALIA.isNull()) {
			Constants.FLAG_AUSTRALIA.clear();
		}

		if (!Constants.FLAG_BANGLADESH.isNull()) {
			Constants.FLAG_BANGLADESH.clear();
		}

		if (!Constants.FLAG_ENGLAND.isNull()) {
			Constants.FLAG_ENGLAND.clear();
		}

		if (!Constants.FLAG_INDIA.isNull()) {
			Constants.FLAG_INDIA.clear();
		}

		if (!Constants.FLAG_NETHERLAND.isNull()) {
			Constants.FLAG_NETHERLAND.clear();
		}

		if (!Constants.FLAG_PAKISTAN.isNull()) {
			Constants.FLAG_PAKISTAN.clear();
		}

		if (!Constants.FLAG_SOUTH_AFRICA.isNull()) {
			Constants.FLAG_SOUTH_AFRICA.clear();
		}

		if (!Constants.FLAG_AFGHANISTAN.isNull()) {
			Constants.FLAG_AFGHANISTAN.clear();
		}

		if (!Constants.FLAG_CANADA.isNull()) {
			Constants.FLAG_CANADA.clear();
		}

		if (!Constants.FLAG_NEWZEALAND.isNull()) {
			Constants.FLAG_NEWZEALAND.clear();
		}

		if (!Constants.FLAG_KENYA.isNull()) {
			Constants.FLAG_KENYA.clear();
		}

		if (!Constants.FLAG_SCOTLAND.isNull()) {
			Constants.FLAG_SCOTLAND.clear();
		}

		if (!Constants.FLAG_SRILANKA.isNull()) {
			Constants.FLAG_SRILANKA.clear();
		}

		if (!Constants.FLAG_UAE.isNull()) {
			Constants.FLAG_UAE.clear();
		}

		if (!Constants.FLAG_WESTINDIES.isNull()) {
			Constants.FLAG_WESTINDIES.clear();
		}

		if (!Constants.FLAG_ZIMBABWE.isNull()) {
			Constants.FLAG_ZIMBABWE.clear();
		}
	}

	/**
	 * Loads a single flag by team id: 0 India, 1 Pakistan, 2 Australia, up to 15 UAE. This
	 * numbering differs from the order used in loadFlags. Ids outside 0 to 15 load nothing, and
	 * FLAG_WIDTH and FLAG_HEIGHT are not updated here.
	 */
	public void loadFlagImage(int id) {
		switch (id) {

		case 0: {
			Constants.FLAG_INDIA.loadImage();

			break;
		}
		case 1: {
			Constants.FLAG_PAKISTAN.loadImage();

			break;
		}
		case 2: {
			Constants.FLAG_AUSTRALIA.loadImage();

			break;
		}
		case 3: {
			Constants.FLAG_BANGLADESH.loadImage();

			break;
		}
		case 4: {
			Constants.FLAG_ENGLAND.loadImage();

			break;
		}
		case 5: {
			Constants.FLAG_NETHERLAND.loadImage();

			break;
		}
		case 6: {
			Constants.FLAG_SOUTH_AFRICA.loadImage();

			break;
		}
		case 7: {
			Constants.FLAG_SRILANKA.loadImage();

			break;
		}
		case 8: {
			Constants.FLAG_WESTINDIES.loadImage();

			break;
		}
		case 9: {
			Constants.FLAG_ZIMBABWE.loadImage();

			break;
		}
		case 10: {
			Constants.FLAG_AFGHANISTAN.loadImage();

			break;
		}
		case 11: {
			Constants.FLAG_CANADA.loadImage();

			break;
		}
		case 12: {
			Constants.FLAG_NEWZEALAND.loadImage();

			break;
		}
		case 13: {
			Constants.FLAG_KENYA.loadImage();

			break;
		}
		case 14: {
			Constants.FLAG_SCOTLAND.loadImage();

			break;
		}
		case 15: {
			Constants.FLAG_UAE.loadImage();

			break;
		}

		default:
			break;
		}
	}

	/**
	 * The container accessors store and return the given reference unchanged, with no null check.
	 * Whichever setter call came last decides what the getter returns.
	 */
	public void setMainMenuContainer(ScrollableContainer mainMenuContainer) {
		this.mainMenuContainer = mainMenuContainer;
	}

	public ScrollableContainer getMainMenuContainer() {
		return mainMenuContainer;
	}

	public void setPauseMenuContainer(ScrollableContainer pauseMenuContainer) {
		this.pauseMenuContainer = pauseMenuContainer;
	}

	public ScrollableContainer getPauseMenuContainer() {
		return pauseMenuContainer;
	}

	public ScrollableContainer getMatchSettingMenuContainer() {
		return matchSettingMenuContainer;
	}

	public void setMatchSettingMenuContainer(ScrollableContainer matchSettingMenuContainer) {
		this.matchSettingMenuContainer = matchSettingMenuContainer;
	}

	public void setTeamSelectionMenuContainer(ScrollableContainer teamSelectionMenuContainer) {
		this.teamSelectionMenuContainer = teamSelectionMenuContainer;
	}

	public ScrollableContainer getTeamSelectionMenuContainer() {
		return teamSelectionMenuContainer;
	}

	public void setPlayerSelectionMenuContainer(ScrollableContainer playerSelectionMenuContainer) {
		this.playerSelectionMenuContainer = playerSelectionMenuContainer;
	}

	public ScrollableContainer getPlayerSelectionMenuContainer() {
		return playerSelectionMenuContainer;
	}

	public void setTossMenuContainer(ScrollableContainer tossMenuContainer) {
		this.tossMenuContainer = tossMenuContainer;
	}

	public ScrollableContainer getTossMenuContainer() {
		return tossMenuContainer;
	}

	public void setWonTossMenuContainer(ScrollableContainer wonTossMenuContainer) {
		this.wonTossMenuContainer = wonTossMenuContainer;
	}

	public ScrollableContainer getWonTossMenuContainer() {
		return wonTossMenuContainer;
	}

	public void setLossTossMenuContainer(ScrollableContainer lossTossMenuContainer) {
		this.lossTossMenuContainer = lossTossMenuContainer;
	}

	public ScrollableContainer getLossTossMenuContainer() {
		return lossTossMenuContainer;
	}

	public void setChallengesMenuMainModeContainer(ScrollableContainer challengesMenuMainModeContainer) {
		this.challengesMenuMainModeContainer = challengesMenuMainModeContainer;
	}

	/**
	 * A container slot with a getter and setter like the others; no reset or load code in this
	 * class touches it.
	 */
	public ScrollableContainer getGooglePlayServiceMenuContainer() {
		return googlePlayServiceMenuContainer;
	}

	public void setGooglePlayServiceMenuContainer(ScrollableContainer googlePlayServiceMenuContainer) {
		this.googlePlayServiceMenuContainer = googlePlayServiceMenuContainer;
	}

	public ScrollableContainer getExitMenuContainer() {
		return exitMenuContainer;
	}

	public void setExitMenuContainer(ScrollableContainer exitMenuContainer) {
		this.exitMenuContainer = exitMenuContainer;
	}

	public ScrollableContainer getSettingMenuContainer() {
		return settingMenuContainer;
	}

	public void setSettingMenuContainer(ScrollableContainer settingMenuContainer) {
		this.settingMenuContainer = settingMenuContainer;
	}

	public ScrollableContainer getChallengesMenuMainModeContainer() {
		return challengesMenuMainModeContainer;
	}

	public void setChallengesMenuSubModeContainer(ScrollableContainer challengesMenuSubModeContainer) {
		this.challengesMenuSubModeContainer = challengesMenuSubModeContainer;
	}

	public ScrollableContainer getChallengesMenuSubModeContainer() {
		return challengesMenuSubModeContainer;
	}

	public void setObjectiveMenuContainer(ScrollableContainer objectiveMenuContainer) {
		this.objectiveMenuContainer = objectiveMenuContainer;
	}

	public ScrollableContainer getObjectiveMenuContainer() {
		return objectiveMenuContainer;
	}

	public void setNextBowlerMenuContainer(ScrollableContainer nextBowlerMenuContainer) {
		this.nextBowlerMenuContainer = nextBowlerMenuContainer;
	}

	public ScrollableContainer getNextBowlerMenuContainer() {
		return nextBowlerMenuContainer;
	}

	/**
	 * The parameter has the same name as the field, so the this qualifier is what makes the
	 * assignment reach the field.
	 */
	public void setQuickplay_resultMenuContainer(ScrollableContainer Quickplay_resultMenuContainer) {
		this.Quickplay_resultMenuContainer = Quickplay_resultMenuContainer;
	}

	public ScrollableContainer getQuickplay_resultMenuContainer() {
		return Quickplay_resultMenuContainer;
	}

	public void setChalleage_resultMenuContainer(ScrollableContainer challeage_resultMenuContainer) {
		this.challeage_resultMenuContainer = challeage_resultMenuContainer;
	}

	public ScrollableContainer getChalleage_resultMenuContainer() {
		return challeage_resultMenuContainer;
	}

	public void setResultMenuContainer(ScrollableContainer resultMenuContainer) {
		this.resultMenuContainer = resultMenuContainer;
	}

	public ScrollableContainer getResultMenuContainer() {
		return resultMenuContainer;
	}

	public ScrollableContainer getBatsmanOutPopupMenuContainer() {
		return batsmanOutPopupMenuContainer;
	}

	public void setBatsmanOutPopupMenuContainer(ScrollableContainer batsmanOutPopupMenuContainer) {
		this.batsmanOutPopupMenuContainer = batsmanOutPopupMenuContainer;
	}

	public void setNewBatsmanContainer(ScrollableContainer newBatsmanContainer) {
		this.newBatsmanContainer = newBatsmanContainer;
	}

	public ScrollableContainer getNewBatsmanContainer() {
		return newBatsmanContainer;
	}

	public void setSingleTeamSelectionMenuContainer(ScrollableContainer singleTeamSelectionMenuContainer) {
		this.singleTeamSelectionMenuContainer = singleTeamSelectionMenuContainer;
	}

	public ScrollableContainer getSingleTeamSelectionMenuContainer() {
		return singleTeamSelectionMenuContainer;
	}

	public ScrollableContainer getWorldCupMatchScreenContainer() {
		return worldCupMatchScreenContainer;
	}

	public void setWorldCupMatchScreenContainer(ScrollableContainer worldCupMatchScreenContainer) {
		this.worldCupMatchScreenContainer = worldCupMatchScreenContainer;
	}

	public void setFixtureMenuContainer(ScrollableContainer fixtureMenuContainer) {
		this.fixtureMenuContainer = fixtureMenuContainer;
	}

	public ScrollableContainer getFixtureMenuContainer() {
		return fixtureMenuContainer;
	}

	public ScrollableContainer getStandingMenuContainer() {
		return standingMenuContainer;
	}

	public void setStandingMenuContainer(ScrollableContainer standingMenuContainer) {
		this.standingMenuContainer = standingMenuContainer;
	}

	/**
	 * This slot is separate from the UpgradeMenu singleton that reset() calls; it holds only what
	 * its setter is given.
	 */
	public void setUpgrademenu(ScrollableContainer upgrademenu) {
		this.upgrademenu = upgrademenu;
	}

	public ScrollableContainer getUpgrademenu() {
		return upgrademenu;
	}

	public ScrollableContainer getConfirmationPopup() {
		return confirmationPopup;
	}

	public void setConfirmationPopup(ScrollableContainer confirmationPopup) {
		this.confirmationPopup = confirmationPopup;
	}

	public void setBowlerSelectionMenuContainer(ScrollableContainer bowlerSelectionMenuContainer) {
		this.bowlerSelectionMenuContainer = bowlerSelectionMenuContainer;
	}

	public ScrollableContainer getBowlerSelectionMenuContainer() {
		return bowlerSelectionMenuContainer;
	}

	public void setFirstInningResultMenuContainer(ScrollableContainer firstInningResultMenuContainer) {
		this.firstInningResultMenuContainer = firstInningResultMenuContainer;
	}

	public ScrollableContainer getFirstInningResultMenuContainer() {
		return firstInningResultMenuContainer;
	}

	public void setWinLooseMenuContainer(ScrollableContainer winLooseMenuContainer) {
		this.winLooseMenuContainer = winLooseMenuContainer;
	}

	public ScrollableContainer getWinLooseMenuContainer() {
		return winLooseMenuContainer;
	}

	public ScrollableContainer getAutoplayContainer() {
		return autoplayContainer;
	}

	public void setAutoplayContainer(ScrollableContainer autoplayContainer) {
		this.autoplayContainer = autoplayContainer;
	}

	public ScrollableContainer getInAppPurchaseMenuContainer() {
		return inAppPurchaseMenuContainer;
	}

	public void setInAppPurchaseMenuContainer(ScrollableContainer inAppPurchaseMenuContainer) {
		this.inAppPurchaseMenuContainer = inAppPurchaseMenuContainer;
	}

	public void setTournamentSelectionContainer(ScrollableContainer tournamentSelectionContainer) {
		this.tournamentSelectionContainer = tournamentSelectionContainer;
	}

	public ScrollableContainer getTournamentSelectionContainer() {
		return tournamentSelectionContainer;
	}

	public void setMatchSeriesMenuContainer(ScrollableContainer matchSeriesMenuContainer) {
		this.matchSeriesMenuContainer = matchSeriesMenuContainer;
	}

	public ScrollableContainer getMatchSeriesMenuContainer() {
		return matchSeriesMenuContainer;
	}

	public void setMatchSeriesVictoryMenuContainer(ScrollableContainer matchSeriesVictoryMenuContainer) {
		this.matchSeriesVictoryMenuContainer = matchSeriesVictoryMenuContainer;
	}

	public ScrollableContainer getMatchSeriesVictoryMenuContainer() {
		return matchSeriesVictoryMenuContainer;
	}

	public ScrollableContainer getComboPackPurchseMenuContainer() {
		return comboPackPurchseMenuContainer;
	}

	public void setComboPackPurchseMenuContainer(ScrollableContainer comboPackPurchseMenuContainer) {
		this.comboPackPurchseMenuContainer = comboPackPurchseMenuContainer;
	}

	public ScrollableContainer getOversUnlockMenuContainer() {
		return oversUnlockMenuContainer;
	}

	public void setOversUnlockMenuContainer(ScrollableContainer oversUnlockMenuContainer) {
		this.oversUnlockMenuContainer = oversUnlockMenuContainer;
	}

	public void setAllPlayerUpgradeMenuContainer(ScrollableContainer allPlayerUpgradeMenuContainer) {
		this.allPlayerUpgradeMenuContainer = allPlayerUpgradeMenuContainer;
	}

	public ScrollableContainer getAllPlayerUpgradeMenuContainer() {
		return allPlayerUpgradeMenuContainer;
	}

	public ScrollableContainer getDailyRewardsContainer() {
		return dailyRewardsContainer;
	}

	public void setDailyRewardsContainer(ScrollableContainer dailyRewardsContainer) {
		this.dailyRewardsContainer = dailyRewardsContainer;
	}

	public void setTournamentWinLooseMenuContainer(ScrollableContainer tournamentWinLooseMenuContainer) {
		this.tournamentWinLooseMenuContainer = tournamentWinLooseMenuContainer;
	}

	public ScrollableContainer getTournamentWinLooseMenuContainer() {
		return tournamentWinLooseMenuContainer;
	}

	public void setLanguageMenuContainer(ScrollableContainer languageMenuContainer) {
		this.languageMenuContainer = languageMenuContainer;
	}

	public ScrollableContainer getLanguageMenuContainer() {
		return languageMenuContainer;
	}

	public void setTestMatchResultMenuContainer(ScrollableContainer testMatchResultMenuContainer) {
		this.testMatchResultMenuContainer = testMatchResultMenuContainer;
	}

	public ScrollableContainer getTestMatchResultMenuContainer() {
		return testMatchResultMenuContainer;
	}

	public void setFollowOnConfirmationMenuContainer(ScrollableContainer followOnConfirmationMenuContainer) {
		this.followOnConfirmationMenuContainer = followOnConfirmationMenuContainer;
	}

	public ScrollableContainer getFollowOnConfirmationMenuContainer() {
		return followOnConfirmationMenuContainer;
	}

	public void setOpponentFollowOnContainer(ScrollableContainer opponentFollowOnContainer) {
		this.opponentFollowOnContainer = opponentFollowOnContainer;
	}

	public ScrollableContainer getOpponentFollowOnContainer() {
		return opponentFollowOnContainer;
	}

	/**
	 * Same store-and-return pair as the other container slots; it stays null until
	 * setMakeProContainer is called.
	 */
	public void setMakeProContainer(ScrollableContainer makeProContainer) {
		this.makeProContainer = makeProContainer;
	}

	public ScrollableContainer getMakeProContainer() {
		return makeProContainer;
	}

}
