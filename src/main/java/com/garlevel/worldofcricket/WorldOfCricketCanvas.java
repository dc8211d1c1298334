/*
 * Runs the whole game screen as one integer state machine. The update, paint, touch and back-press
 * handlers each switch on the static canvas state and forward to the matching menu or engine
 * singleton, and most of that work holds one lock object. Start-up runs a timed logo phase that
 * loads permanent assets, localization, fonts and sounds, one step per tick, and then moves to the
 * daily rewards menu or the main menu. Moving between menus and gameplay goes through two loaders,
 * states 4 and 5, which load one asset group per tick while a spinning loading screen is painted.
 * Every state change goes through a static setter that records the previous state, updates sound,
 * resets menu handling and may request an ad. The class also holds the loaded text table and the
 * language-specific fonts that text is drawn with.
 */
package com.garlevel.worldofcricket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.adssdk.TrigeredAds;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.loacalization.LoadText;
import com.garlevel.loacalization.LocalizedText;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesMenu;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenMenu;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.torranix.backend.ConstantsTorranix;
import com.torranix.backend.SocialImplementer;

import java.util.Vector;

/**
 * Singleton canvas: getInstance creates the one instance on first use. The canvas state, the
 * previous state and several flags are static, so every caller sees the same values no matter
 * which reference it holds.
 */
public class WorldOfCricketCanvas extends CricketGameCanvas {

    /**
     * Stores a state to enter when the menu loader (state 5) reaches its final step, instead of
     * stopping on the main menu. The value -1 means no follow-up state; the loader reads it and
     * resets it to -1.
     */
    public void setNextStateToSetAfterLoad(int nextStateToSetAfterLoad) {
        this.nextStateToSetAfterLoad = nextStateToSetAfterLoad;
    }

    /**
     * Read by loadMenu's final step, which then clears it.
     */
    public int getNextStateToSetAfterLoad() {
        return nextStateToSetAfterLoad;
    }

    /**
     * Stays null until the first getInstance call creates the canvas.
     */
    private static WorldOfCricketCanvas myGameCanvas = null;

    public static int PRO_COUNTER = 0;

    /**
     * Starts false. At the end of the logo phase it is overwritten from GlobalStorage when the
     * "isCoinSwipeHelpOver" key exists, and saveCoinSwipeHelp writes it back. Changes made at run
     * time persist only through that save call.
     */
    public static boolean isCoinSwipeHelpOver = false;

    /**
     * Loaded and saved like the coin swipe flag, under the "isChallengeHelpOver" key, through
     * saveChallengeHelp.
     */
    public static boolean isChallengeHelpOver = false;

    /**
     * Tells the game loader what to unload in its first step. When true, step 0 unloads the
     * previous gameplay assets rather than the menu assets, so a match can be reloaded without
     * going through the menus. Step 74 of the game loader resets it to false.
     */
    public static boolean IsReloadingGameplay = false;

    /**
     * Creates the canvas lazily with the given context. Unlike the no-argument overload, this path
     * does not turn on anti-aliasing, bitmap filtering or dithering on paintCanvas. Which
     * smoothing the canvas gets therefore depends on which overload is called first.
     */
    public static WorldOfCricketCanvas getInstance(Context context) {
        if (myGameCanvas == null) {
            myGameCanvas = new WorldOfCricketCanvas(context);
        }

        return myGameCanvas;
    }

    /**
     * Creates the canvas from the static context visible to this class, and only on this path sets
     * anti-aliasing, bitmap filtering and dithering on the shared Paint. If the instance already
     * exists, it is returned unchanged.
     */
    public static WorldOfCricketCanvas getInstance() {
        if (myGameCanvas == null) {
            myGameCanvas = new WorldOfCricketCanvas(context);
            myGameCanvas.paintCanvas.setAntiAlias(true);
            myGameCanvas.paintCanvas.setFilterBitmap(true);
            myGameCanvas.paintCanvas.setDither(true);
        }
        return myGameCanvas;
    }

    /**
     * Persists the current in-memory value under the same key that the logo phase reads back on
     * the next start.
     */
    public static void saveCoinSwipeHelp() {
        GlobalStorage.getInstance().addValue("isCoinSwipeHelpOver", isCoinSwipeHelpOver);
    }

    /**
     * Persists the challenge help flag under the key that the logo phase reads back on start-up.
     */
    public static void saveChallengeHelp() {
        GlobalStorage.getInstance().addValue("isChallengeHelpOver", isChallengeHelpOver);
    }

    // this canvas vars
    private static int worldOfCricketCanvasState;
    /**
     * The current state declared above starts at 0, the logo phase, because static ints default to
     * zero. This previous-state field stays -1 until the first state change. After that it holds
     * whatever state was active just before the latest setWorldOfCricketCanvasState call, even
     * when the new state equals the old one.
     */
    private static int worldOfCricketCanvasPreveousState = -1;
    /**
     * Rotation of the loading circle in degrees. rotateLoadingImage advances it by 4 on each
     * painted loading frame and wraps it back to 0 at 360.
     */
    private int angle;
    /**
     * The one Paint passed to every menu, engine and overlay paint call. Settings changed on it by
     * one painter carry over to the next.
     */
    public Paint paintCanvas = new Paint();
    /**
     * Set by OnBackPressed and cleared by the next setWorldOfCricketCanvasState call. While it is
     * true, returning to the main menu does not request the main-menu ad.
     */
    public static boolean isFromback = false;
    /**
     * Counts update ticks spent in the logo state. Each value 0 through 8 runs one loadAtLogo
     * step, and values 9 through 49 only keep the logo on screen.
     */
    private int logoTime = 0;
    /**
     * Number of logo ticks before leaving state 0. With 50, loadAtLogo sees 0 through 49, and the
     * tick that raises logoTime to 50 performs the transition.
     */
    private final int maxLogoTime = 50;

    /**
     * Step index of the game loader (state 4). It runs 0 through 75 and resets to 0 when gameplay
     * starts.
     */
    private int loadingCount = 0;
    /**
     * Step index of the menu loader (state 5). It resets to 0 in step 75.
     */
    private int menuLoadingCount = 0;
    /**
     * Lock shared by update, paint, pointerPressed, pointerDragged and part of pointerReleased. It
     * keeps state switches and asset loading from interleaving with drawing or touch handling.
     */
    private Object lckObject = new Object();

    /**
     * Package-visible and defaulting to -1. It is written through setNextStateToSetAfterLoad and
     * consumed in loadMenu's final step.
     */
    int nextStateToSetAfterLoad = -1;
    /**
     * Not read or written by any shown method of this class.
     */
    int xShifterForLoading = 0;

    /**
     * Protected, so instances normally come from getInstance and the singleton field stays the one
     * shared canvas.
     */
    protected WorldOfCricketCanvas(Context context) {
        super(context);
    }

    /**
     * Advances one frame while holding the lock. The wallet HUD updates first whenever it is
     * active, whatever the state. Then exactly one state handler runs. States 4 and 5 do loading
     * work here rather than menu logic, so each frame of those states advances its loader by one
     * step.
     */
    public void update() {
        synchronized (lckObject) {
            if (WalletHud.getInstance().handleWalletHud()) {
                WalletHud.getInstance().updateWalletHud();
            }
            switch (worldOfCricketCanvasState) {

                // Logo phase. loadAtLogo runs with the tick count before the increment, so steps 0
                // through 8 each run on their own frame. On the frame where logoTime reaches 50,
                // saved flags are restored and the first real screen is chosen.
                case 0: {
                    loadAtLogo(logoTime);
                    logoTime++;
                    if (logoTime >= maxLogoTime) {
                        // getValue returns null when the key was never saved; the flag then keeps
                        // its false default. A stored value is cast to Boolean.
                        if (GlobalStorage
                                .getInstance().getValue(
                                        "isCoinSwipeHelpOver") != null) {
                            isCoinSwipeHelpOver = (Boolean) GlobalStorage
                                    .getInstance().getValue("isCoinSwipeHelpOver");
                        }
                        if (GlobalStorage
                                .getInstance().getValue(
                                        "isChallengeHelpOver") != null) {
                            isChallengeHelpOver = (Boolean) GlobalStorage
                                    .getInstance().getValue("isChallengeHelpOver");
                        }
                        // First-run sign-in prompt. It fires only when the player is not signed in
                        // and the main menu's sign-in popup flag is still false. The flag is saved
                        // as true before sign-in begins, so later launches skip the prompt even if
                        // sign-in is cancelled.
                        if (!CricketGameActivity.getInstance().isSignedIn() && !WorldOfCricketMainMenu.getInstance().isGoogleSign_popup()){
                            WorldOfCricketMainMenu.getInstance().saveRMS_FirstTimeGoogleSign_popup(true);
                            CricketGameActivity.getInstance().beginUserInitiatedSignIn();
                        }
                        // The logo image is released here because state 0 no longer paints it. If
                        // state 0 were re-entered, paintLogo reloads it when getImage returns
                        // null.
                        Constants.APPON_LOGO.clear();
                        // Sound 0 starts once, at the moment the logo phase ends.
                        SoundManager.getInstance().playSound(0);
                        // A current day other than -1 means a daily reward is pending, so the
                        // rewards menu (22) opens first. Otherwise the main menu (2) opens and the
                        // all-team offer help is shown.
                        if(DailyRewardsMenu.getInstance().getCurrentDay() != -1) {
                            setWorldOfCricketCanvasState(22);
                        } else {
                            setWorldOfCricketCanvasState(2);
                            AllTeamProPopUp.getInstance().showOfferHelp();
                        }
                    }
                }
                break;
                // States 1, 2 and 6 through 25 forward the frame to their menu singleton's update,
                // and state 3 updates the game engine. State 17 has no case here and falls to
                // default, as does any unknown value.
                case 1: {
                    LanguageMenu.getInstance().update();
                }
                break;
                case 2: {
                    WorldOfCricketMainMenu.getInstance().update();
                }
                break;
                case 3: {
                    WorldOfCricketEngine.getInstance().updateMyGameEngine();
                }
                break;
                // Game loader step. Any Throwable from a load step, including out-of-memory
                // errors, makes HeapChecker print its details once, and the error is then replaced
                // by a new RuntimeException.
                case 4: {
                    try {
                        loadGame();
                    } catch (Throwable e) {
                        HeapChecker.getInst().printDetailsSoFarOnce();
                        throw new RuntimeException();
                    }
                }
                break;
                // Menu loader step. Like the game loader, it does one unit of work per frame.
                case 5: {
                    loadMenu();
                }
                break;
                case 6: {
                    MatchSettingMenu.getInstance().update();
                }
                break;
                case 7: {
                    SingleTeamSelection.getInstance().update();
                }
                break;
                case 8: {
                    FixtureMenu.getInstance().update();
                }
                break;
                case 9: {
                    TeamSelection.getInstance().update();
                }
                break;
                case 10: {
                    TossMenu.getInstance().update();
                }
                break;
                case 11: {
                    WonTossMenu.getInstance().update();
                }
                break;
                case 12: {
                    LossTossMenu.getInstance().update();
                }
                break;
                case 13: {
                    ChallengeMenuMainMode.getInstance().update();
                }
                break;
                case 14: {
                    ChallengeMenuSubMode.getInstance().update();
                }
                break;
                case 15: {
                    WorldCupMatchScreenMenu.getInstance().update();
                }
                break;
                case 16: {
                    StandingsMenu.getInstance().update();
                }
                break;
                case 18: {
                    TournamentSelectionMode.getInstance().update();
                }
                break;
                case 19: {
                    MatchSeriesMenu.getInstance().update();
                }
                break;
                case 20: {
                    MatchSeriesVictoryMenu.getInstance().update();
                }
                break;
                case 21: {
                    InAppPurchaseMenu.getInstance().update();
                }
                break;
                case 22: {
                    DailyRewardsMenu.getInstance().update();
                }
                break;
                case 23: {
                    UpgradeMenu.getInstance().update();
                }
                break;
                case 24: {
                    AllTeamUpgradeMenu.getInstance().update();
                }
                break;
                case 25: {
                    TournamentWinLooseMenu.getInstance().update();
                }
                break;
                // Unknown states and state 17 do nothing during update.
                default:
                    break;
            }
        }
    }

    /**
     * Spreads the switch from menus to gameplay over 76 update ticks, one step per tick, so the
     * loading screen keeps animating between steps. Step 0 unloads, steps 1–11 load in-game
     * graphics groups 0–10, and steps 12–22 load animation groups 0–10. Steps 23–43 load engine
     * menus 0–20 and steps 44–74 call engine load 0–30. Step 74 also picks the engine state that
     * resumes the saved match. Step 75 releases the loading images and enters state 3. The order
     * matters: unloading comes first, and engine loading comes after the graphics, animations and
     * menus.
     */
    private void loadGame() {

        switch (loadingCount) {
            // Frees memory before loading. Coming from the menus, the menu-side assets are
            // released. When a match is being reloaded, the previous gameplay assets are released
            // instead. Exactly one branch runs, because the two conditions test the same flag.
            case 0: {

                if (!IsReloadingGameplay)
                    unloadMenu();

                if (IsReloadingGameplay)
                    unLoadGame();

                loadingCount++;
            }
            break;
            // Steps 1 through 11 load in-game graphics groups 0 through 10, one group per frame,
            // so no single frame carries the whole cost.
            case 1: {
                GGHandler.getInstance().loadInGameGG(0);
                loadingCount++;
            }
            break;
            case 2: {
                GGHandler.getInstance().loadInGameGG(1);
                loadingCount++;
            }
            break;
            case 3: {
                GGHandler.getInstance().loadInGameGG(2);
                loadingCount++;
            }
            break;
            case 4: {
                GGHandler.getInstance().loadInGameGG(3);
                loadingCount++;
            }
            break;
            case 5: {
                GGHandler.getInstance().loadInGameGG(4);
                loadingCount++;
            }
            break;
            case 6: {
                GGHandler.getInstance().loadInGameGG(5);
                loadingCount++;
            }
            break;
            case 7: {
                GGHandler.getInstance().loadInGameGG(6);
                loadingCount++;
            }
            break;
            case 8: {
                GGHandler.getInstance().loadInGameGG(7);
                loadingCount++;
            }
            break;
            case 9: {
                GGHandler.getInstance().loadInGameGG(8);
                loadingCount++;
            }
            break;
            case 10: {
                GGHandler.getInstance().loadInGameGG(9);
                loadingCount++;
            }
            break;
            case 11: {
                GGHandler.getInstance().loadInGameGG(10);
                loadingCount++;
            }
            break;
            // Steps 12 through 22 load in-game animation groups 0 through 10, after the graphics
            // groups from the steps before.
            case 12: {
                AnimHandler.getInstance().loadInGameAnimGroup(0);
                loadingCount++;
            }
            break;
            case 13: {
                AnimHandler.getInstance().loadInGameAnimGroup(1);
                loadingCount++;
            }
            break;
            case 14: {
                AnimHandler.getInstance().loadInGameAnimGroup(2);
                loadingCount++;
            }
            break;
            case 15: {
                AnimHandler.getInstance().loadInGameAnimGroup(3);
                loadingCount++;

            }
            break;
            case 16: {
                AnimHandler.getInstance().loadInGameAnimGroup(4);
                loadingCount++;

            }
            break;
            case 17: {
                AnimHandler.getInstance().loadInGameAnimGroup(5);
                loadingCount++;
            }
            break;
            case 18: {
                AnimHandler.getInstance().loadInGameAnimGroup(6);
                loadingCount++;

            }
            break;
            case 19: {
                AnimHandler.getInstance().loadInGameAnimGroup(7);
                loadingCount++;

            }
            break;
            case 20: {
                AnimHandler.getInstance().loadInGameAnimGroup(8);

                loadingCount++;

            }
            break;
            case 21: {
                AnimHandler.getInstance().loadInGameAnimGroup(9);
                loadingCount++;

            }
            break;
            case 22: {
                AnimHandler.getInstance().loadInGameAnimGroup(10);
                loadingCount++;

            }
            break;
            // Steps 23 through 43 load engine menus 0 through 20.
            case 23: {
                MenuHandler.getInstance().loadEngineMenu(0);
                loadingCount++;
            }
            break;
            case 24: {
                MenuHandler.getInstance().loadEngineMenu(1);
                loadingCount++;
            }
            break;
            case 25: {
                MenuHandler.getInstance().loadEngineMenu(2);
                loadingCount++;
            }
            break;
            case 26: {
                MenuHandler.getInstance().loadEngineMenu(3);
                loadingCount++;
            }
            break;
            case 27: {
                MenuHandler.getInstance().loadEngineMenu(4);
                loadingCount++;
            }
            break;
            case 28: {
                MenuHandler.getInstance().loadEngineMenu(5);
                loadingCount++;
            }
            break;
            case 29: {
                MenuHandler.getInstance().loadEngineMenu(6);
                loadingCount++;
            }
            break;
            case 30: {
                MenuHandler.getInstance().loadEngineMenu(7);
                loadingCount++;
            }
            break;
            case 31: {

                MenuHandler.getInstance().loadEngineMenu(8);
                loadingCount++;
            }
            break;
            case 32: {
                MenuHandler.getInstance().loadEngineMenu(9);
                loadingCount++;
            }
            break;
            case 33: {

                MenuHandler.getInstance().loadEngineMenu(10);
                loadingCount++;
            }
            break;
            case 34: {
                MenuHandler.getInstance().loadEngineMenu(11);
                loadingCount++;
            }
            break;
            case 35: {
                MenuHandler.getInstance().loadEngineMenu(12);
                loadingCount++;
            }
            break;
            case 36: {
                MenuHandler.getInstance().loadEngineMenu(13);
                loadingCount++;
            }
            break;
            case 37: {
                MenuHandler.getInstance().loadEngineMenu(14);
                loadingCount++;
            }
            break;
            case 38: {
                MenuHandler.getInstance().loadEngineMenu(15);
                loadingCount++;
            }
            break;
            case 39: {
                MenuHandler.getInstance().loadEngineMenu(16);
                loadingCount++;
            }
            break;
            case 40: {
                MenuHandler.getInstance().loadEngineMenu(17);

                loadingCount++;
            }
            break;
            case 41: {
                MenuHandler.getInstance().loadEngineMenu(18);

                loadingCount++;
            }
            break;
            case 42: {
                MenuHandler.getInstance().loadEngineMenu(19);
                loadingCount++;
            }
            break;
            case 43: {
                MenuHandler.getInstance().loadEngineMenu(20);
                loadingCount++;
            }
            break;
            // Steps 44 through 74 call the engine's load with indexes 0 through 30, which makes
            // step n load index n − 44. For example, step 60 loads 16.
            case 44: {
                WorldOfCricketEngine.getInstance().load(0);
                loadingCount++;
            }
            break;
            case 45: {
                WorldOfCricketEngine.getInstance().load(1);
                loadingCount++;
            }
            break;
            case 46: {
                WorldOfCricketEngine.getInstance().load(2);
                loadingCount++;
            }
            break;
            case 47: {
                WorldOfCricketEngine.getInstance().load(3);
                loadingCount++;
            }
            break;
            case 48: {
                WorldOfCricketEngine.getInstance().load(4);
                loadingCount++;
            }
            break;
            case 49: {
                WorldOfCricketEngine.getInstance().load(5);
                loadingCount++;
            }
            break;
            case 50: {
                WorldOfCricketEngine.getInstance().load(6);
                loadingCount++;
            }
            break;
            case 51: {
                WorldOfCricketEngine.getInstance().load(7);
                loadingCount++;
            }
            break;
            case 52: {
                WorldOfCricketEngine.getInstance().load(8);
                loadingCount++;
            }
            break;
            case 53: {
                WorldOfCricketEngine.getInstance().load(9);
                loadingCount++;
            }
            break;
            case 54: {
                WorldOfCricketEngine.getInstance().load(10);
                loadingCount++;
            }
            break;
            case 55: {
                WorldOfCricketEngine.getInstance().load(11);
                loadingCount++;
            }
            break;
            case 56: {
                WorldOfCricketEngine.getInstance().load(12);
                loadingCount++;
            }
            break;
            case 57: {
                WorldOfCricketEngine.getInstance().load(13);
                loadingCount++;
            }
            break;
            case 58: {
                WorldOfCricketEngine.getInstance().load(14);
                loadingCount++;
            }
            break;
            case 59: {
                WorldOfCricketEngine.getInstance().load(15);
                loadingCount++;
            }
            break;
            case 60: {
                WorldOfCricketEngine.getInstance().load(16);
                loadingCount++;
            }
            break;
            case 61: {
                WorldOfCricketEngine.getInstance().load(17);
                loadingCount++;
            }
            break;
            case 62: {
                WorldOfCricketEngine.getInstance().load(18);
                loadingCount++;
            }
            break;
            case 63: {
                WorldOfCricketEngine.getInstance().load(19);
                loadingCount++;
            }
            break;
            case 64: {
                WorldOfCricketEngine.getInstance().load(20);
                loadingCount++;
            }
            break;
            case 65: {
                WorldOfCricketEngine.getInstance().load(21);
                loadingCount++;
            }
            break;
            case 66: {
                WorldOfCricketEngine.getInstance().load(22);
                loadingCount++;
            }
            break;
            case 67: {
                WorldOfCricketEngine.getInstance().load(23);
                loadingCount++;
            }
            break;
            case 68: {
                WorldOfCricketEngine.getInstance().load(24);
                loadingCount++;
            }
            break;
            case 69: {
                WorldOfCricketEngine.getInstance().load(25);
                loadingCount++;
            }
            break;
            case 70: {
                WorldOfCricketEngine.getInstance().load(26);
                loadingCount++;
            }
            break;
            case 71: {
                WorldOfCricketEngine.getInstance().load(27);
                loadingCount++;
            }
            break;
            case 72: {
                WorldOfCricketEngine.getInstance().load(28);
                loadingCount++;
            }
            break;
            case 73: {
                WorldOfCricketEngine.getInstance().load(29);
                loadingCount++;
            }
            break;
            // Final engine load, followed by choosing the engine state that resumes the match from
            // its saved progress. An inning counts as untouched when its runs, wide-ball count and
            // balls thrown are all zero. The chosen engine state depends on that test, on whether
            // the user batted first and on which inning is current.
            case 74: {
                WorldOfCricketEngine.getInstance().load(30);
                // The reload flag is cleared only here, once every load step has run. Until then,
                // a reload keeps the flag set.
                IsReloadingGameplay = false;
                // Engine state 26 is set first as the default. Every branch below either keeps it
                // or replaces it.
                WorldOfCricketEngine.setWorldOfCricketEngineState(26);

                // pick the engine state that resumes the match from its current progress
                if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    // In play mode 3, a match status of 2 selects engine state 38 and internal
                    // state 0xc, before any inning is examined.
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus() == 2) {
                        WorldOfCricketEngine.setWorldOfCricketEngineState(38);
                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                    } else {
                        // Inning id 1. An untouched inning selects engine state 32. Otherwise the
                        // branch depends on whether the user bats first.
                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 1) {
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                            } else {
                                // When the user is batting, the game resumes mid-play (26, view
                                // reset, afterBallThrown(true)) only if a striker or non-striker
                                // is already set. With neither set, it goes to engine state 28.
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet()
                                            || WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                        WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                    }

                                } else {
                                    // When the user is not batting first, the engine resumes in 26
                                    // with internal state 0xc and no view reset.
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                    WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                }
                            }
                        } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 2) {
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(36);
                                    WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                    WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                }

                            } else {
                                // In inning 2 when the user batted second, the inning currently
                                // being played is examined. Only an untouched inning is checked
                                // for set batsmen, choosing 26 with a view reset or 28. Any inning
                                // already under way resumes in 26 with a view reset and
                                // afterBallThrown(true).
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet()
                                            || WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                        WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                    }

                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                    WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                    WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                }
                            }
                        } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
                            // With a follow-on and the user batting first, inning 3 gets the
                            // untouched test (36 or 26, with internal state 0xc). Otherwise the
                            // batsman-set test decides between resuming in 26 and state 28.
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(36);
                                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                    }

                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet()
                                            || WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                        WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                    }

                                }

                            } else {
                                // Without a follow-on, inning 3 uses the opposite pairing: the
                                // user batting first gets the batsman-set test, and the user
                                // batting second gets the untouched test.
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet()
                                            || WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                        WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                    }

                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(36);
                                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                    }

                                }
                            }
                        } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                            // Inning ids other than 1, 2 and 3 reach this chain. An untouched
                            // current inning selects engine state 29 and no internal state is set.
                            // Otherwise the follow-on and batting-order tests below decide.
                            WorldOfCricketEngine.setWorldOfCricketEngineState(29);
                        } else {

                            // With a follow-on, the user batting first gets the batsman-set test
                            // and the user batting second gets the untouched test. Without a
                            // follow-on the pairing is reversed.
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {

                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet()
                                            || WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                        WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                    }

                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(36);
                                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                    }


                                }
                            } else {
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(36);
                                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                    }


                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet()
                                            || WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                        WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                        WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                    }

                                }
                            }
                        }
                    }
                } else {

                    // Play modes other than 3 keep no inning id and use the match's second-inning
                    // flag instead. A match status of 2 in the second inning selects 38 with
                    // internal state 0xc.
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {
                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus() == 2) {
                            WorldOfCricketEngine.setWorldOfCricketEngineState(38);
                            WorldOfCricketEngine.getInstance().setInternalState(0xc);
                        } else {
                            // Second inning, user batted first: the opponent's inning is the one
                            // being played, so its counters decide. Untouched gives 29 with 0xc.
                            // Otherwise the engine resumes in 26 with 0xc and the over and
                            // match-over checks below run.
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(29);
                                    WorldOfCricketEngine.getInstance().setInternalState(0xc);
                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                    WorldOfCricketEngine.getInstance().setInternalState(0xc);

                                    // Marks all overs as completed when the match is over or the
                                    // overs thrown have reached the maximum. For example, with a
                                    // maximum of 5 and 5 overs thrown, 5 < 5 is false, so the flag
                                    // is set. With 4 thrown and the match not over, the empty
                                    // branch leaves the flag alone.
                                    if (!WorldOfCricketEngine.getInstance().isMatchOver() && WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers()) {

                                    } else {
                                        WorldOfCricketEngine.getInstance().setAllOverCompleted(true);
                                    }
                                    // A finished match goes through afterBallThrown(false) at
                                    // once, so the engine moves past the last ball instead of
                                    // waiting for play.
                                    if (WorldOfCricketEngine.getInstance().isMatchOver()) {
                                        WorldOfCricketEngine.getInstance().afterBallThrown(false);

                                    }
                                }

                            } else {
                                // Second inning, user batted second: the user's own inning is
                                // examined. Untouched gives 29. Otherwise it resumes in 26 with a
                                // view reset, followed by the same over and match-over checks.
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(29);
                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                    WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                    if (!WorldOfCricketEngine.getInstance().isMatchOver() && WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers()) {

                                    } else {
                                        WorldOfCricketEngine.getInstance().setAllOverCompleted(true);
                                    }
                                    if (WorldOfCricketEngine.getInstance().isMatchOver()) {
                                        WorldOfCricketEngine.getInstance().afterBallThrown(false);

                                    }
                                }
                            }
                        }
                    } else {
                        // First inning: if the user bats first, their inning is examined,
                        // otherwise the opponent's. In both cases an untouched inning requests ad
                        // 1 and goes to engine state 32.
                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {
                                CricketGameActivity.apponAds.loadAd(1);
                                WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                            } else {
                                // First inning already under way with the user batting: resume
                                // mid-play with a view reset and afterBallThrown(true).
                                WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                WorldOfCricketEngine.getInstance().afterBallThrown(true);
                            }

                        } else {
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {
                                CricketGameActivity.apponAds.loadAd(1);
                                WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                            } else {
                                // First inning under way with the opponent batting: resume in 26
                                // with internal state 0xc and no view reset.
                                WorldOfCricketEngine.setWorldOfCricketEngineState(26);
                                WorldOfCricketEngine.getInstance().setInternalState(0xc);

                            }
                        }
                    }
                }

                // Moves the loader to step 75 on the next tick, so the resume choice above runs
                // exactly once.
                loadingCount++;
            }
            break;
            // Last step: the loading images are released, the counter is reset to 0 for the next
            // load, and the canvas switches to gameplay (state 3).
            case 75: {
                MenuHandler.getInstance().unLoadLoadingImages();
                loadingCount = 0;
                setWorldOfCricketCanvasState(3);
            }
            break;
            default:
                // Reached only if the counter is set above 75 from outside, for example through
                // setLoadingCount; it keeps counting without doing any work.
                loadingCount++;
                break;
        }
    }

    /**
     * Releases every gameplay asset set that the game loader builds: in-game graphics, animations,
     * engine menus and the engine's own data.
     */
    private void unLoadGame() {
        GGHandler.getInstance().unLoadInGameGG();
        AnimHandler.getInstance().unLoadInGameAnimGroup();
        MenuHandler.getInstance().unLoadEngineMenu();
        WorldOfCricketEngine.getInstance().unLoad();
    }

    /**
     * Spreads the return from gameplay to the menus over update ticks. Step 0 unloads gameplay,
     * steps 1–11 load canvas graphics groups 0–10, steps 12–22 load canvas animation groups 0–10,
     * and steps 23–43 load canvas menus 0–20. Steps 44 through 74 do no loading, so the loading
     * screen stays up for those ticks, and step 75 finishes. Starting from 0, the whole sequence
     * takes 76 ticks.
     */
    private void loadMenu() {

        switch (menuLoadingCount) {
            // Gameplay assets are freed before any menu asset is loaded.
            case 0: {
                unLoadGame();
                menuLoadingCount++;
            }
            break;
            // Steps 1 through 11 load canvas graphics groups 0 through 10, one per tick.
            case 1: {
                GGHandler.getInstance().loadCanvasGG(0);
                menuLoadingCount++;

            }
            break;
            case 2: {
                GGHandler.getInstance().loadCanvasGG(1);
                menuLoadingCount++;

            }
            break;
            case 3: {
                GGHandler.getInstance().loadCanvasGG(2);
                menuLoadingCount++;

            }
            break;
            case 4: {
                GGHandler.getInstance().loadCanvasGG(3);
                menuLoadingCount++;
            }
            break;
            case 5: {
                GGHandler.getInstance().loadCanvasGG(4);
                menuLoadingCount++;
            }
            break;
            case 6: {
                GGHandler.getInstance().loadCanvasGG(5);
                menuLoadingCount++;
            }
            break;
            case 7: {
                GGHandler.getInstance().loadCanvasGG(6);
                menuLoadingCount++;
            }
            break;
            case 8: {
                GGHandler.getInstance().loadCanvasGG(7);
                menuLoadingCount++;
            }
            break;
            case 9: {
                GGHandler.getInstance().loadCanvasGG(8);
                menuLoadingCount++;
            }
            break;
            case 10: {
                GGHandler.getInstance().loadCanvasGG(9);
                menuLoadingCount++;
            }
            break;
            case 11: {
                GGHandler.getInstance().loadCanvasGG(10);
                menuLoadingCount++;
            }
            break;
            // Steps 12 through 22 load canvas animation groups 0 through 10.
            case 12: {
                AnimHandler.getInstance().loadCanvasAnimGroup(0);
                menuLoadingCount++;

            }
            break;
            case 13: {
                AnimHandler.getInstance().loadCanvasAnimGroup(1);
                menuLoadingCount++;

            }
            break;
            case 14: {
                AnimHandler.getInstance().loadCanvasAnimGroup(2);
                menuLoadingCount++;

            }
            break;
            case 15: {
                AnimHandler.getInstance().loadCanvasAnimGroup(3);
                menuLoadingCount++;

            }
            break;
            case 16: {
                AnimHandler.getInstance().loadCanvasAnimGroup(4);
                menuLoadingCount++;
            }
            break;
            case 17: {
                AnimHandler.getInstance().loadCanvasAnimGroup(5);
                menuLoadingCount++;
            }
            break;
            case 18: {
                AnimHandler.getInstance().loadCanvasAnimGroup(6);
                menuLoadingCount++;
            }
            break;
            case 19: {
                AnimHandler.getInstance().loadCanvasAnimGroup(7);
                menuLoadingCount++;
            }

            break;
            case 20: {
                AnimHandler.getInstance().loadCanvasAnimGroup(8);
                menuLoadingCount++;
            }
            break;
            case 21: {
                AnimHandler.getInstance().loadCanvasAnimGroup(9);
                menuLoadingCount++;
            }
            break;
            case 22: {
                // A save requested by the result menu runs here, once the gameplay assets have
                // been unloaded. The flag is cleared right after, so the save happens once per
                // request.
                if (Constants.saveEnabledFromResultMenu) {
                    Constants.saveGameNormally();
                    Constants.saveEnabledFromResultMenu = false;
                }
                AnimHandler.getInstance().loadCanvasAnimGroup(10);
                menuLoadingCount++;

            }
            break;
            // Steps 23 through 43 load canvas menus 0 through 20.
            case 23: {
                MenuHandler.getInstance().loadCanvasMenu(0);
                menuLoadingCount++;
            }
            break;
            case 24: {
                MenuHandler.getInstance().loadCanvasMenu(1);
                menuLoadingCount++;
            }
            break;
            case 25: {
                MenuHandler.getInstance().loadCanvasMenu(2);
                menuLoadingCount++;
            }
            break;
            case 26: {
                MenuHandler.getInstance().loadCanvasMenu(3);
                menuLoadingCount++;
            }
            break;
            case 27: {
                MenuHandler.getInstance().loadCanvasMenu(4);

                menuLoadingCount++;
            }

            break;
            case 28: {
                MenuHandler.getInstance().loadCanvasMenu(5);
                menuLoadingCount++;
            }
            break;
            case 29: {
                MenuHandler.getInstance().loadCanvasMenu(6);

                menuLoadingCount++;
            }
            break;
            case 30: {
                MenuHandler.getInstance().loadCanvasMenu(7);

                menuLoadingCount++;
            }
            break;
            case 31: {
                MenuHandler.getInstance().loadCanvasMenu(8);

                menuLoadingCount++;
            }
            break;
            case 32: {
                MenuHandler.getInstance().loadCanvasMenu(9);

                menuLoadingCount++;
            }
            break;
            case 33: {
                MenuHandler.getInstance().loadCanvasMenu(10);
                menuLoadingCount++;
            }
            break;
            case 34: {
                MenuHandler.getInstance().loadCanvasMenu(11);
                menuLoadingCount++;
            }
            break;
            case 35: {
                MenuHandler.getInstance().loadCanvasMenu(12);
                menuLoadingCount++;
            }
            break;
            case 36: {
                MenuHandler.getInstance().loadCanvasMenu(13);

                menuLoadingCount++;
            }
            break;
            case 37: {
                MenuHandler.getInstance().loadCanvasMenu(14);

                menuLoadingCount++;
            }
            break;
            case 38: {
                MenuHandler.getInstance().loadCanvasMenu(15);

                menuLoadingCount++;
            }
            break;
            case 39: {
                MenuHandler.getInstance().loadCanvasMenu(16);

                menuLoadingCount++;
            }
            break;
            case 40: {
                MenuHandler.getInstance().loadCanvasMenu(17);

                menuLoadingCount++;
            }
            break;
            case 41: {
                MenuHandler.getInstance().loadCanvasMenu(18);

                menuLoadingCount++;
            }
            break;
            case 42: {
                MenuHandler.getInstance().loadCanvasMenu(19);
                menuLoadingCount++;
            }
            break;
            case 43: {
                MenuHandler.getInstance().loadCanvasMenu(20);
                menuLoadingCount++;
            }
            break;
            // Only advances the counter. From 45 to 74, the default branch keeps counting with no
            // work until step 75 is reached.
            case 44: {
                menuLoadingCount++;
            }
            break;
            // Finishes menu loading. The tournament data is reloaded, the counter is reset to 0
            // and the canvas moves to the main menu. The loading images are then released, and a
            // pending follow-up state replaces the main menu. For example, with a follow-up of 16
            // the state goes 5→2 and then 2→16, so the previous state ends as 2, and the main-menu
            // ad check runs on the first of the two changes.
            case 75: {
                TournamentDiseigner.loadWorldCupTournament();
                menuLoadingCount = 0;
                setWorldOfCricketCanvasState(2);

                MenuHandler.getInstance().unLoadLoadingImages();
                if (getNextStateToSetAfterLoad() != -1) {
                    setWorldOfCricketCanvasState(getNextStateToSetAfterLoad());
                    setNextStateToSetAfterLoad(-1);
                }

            }
            break;

            // Covers steps 45 through 74, and any counter value above 75 set from outside; none of
            // them does any work.
            default:
                menuLoadingCount++;
                break;
        }
    }

    /**
     * Releases the canvas-side graphics, animations and menus. The game loader calls it in step 0
     * unless a match is being reloaded.
     */
    private void unloadMenu() {
        GGHandler.getInstance().unLoadCanvasGG();
        AnimHandler.getInstance().unLoadCanvasAnimGroup();
        MenuHandler.getInstance().unLoadCanvasMenu();
    }

    /**
     * One start-up step per logo tick, selected by the tick count. Each later step depends on what
     * the earlier ones loaded: localization comes before the fonts, and the permanent graphics
     * before the canvas assets and menus. Values 9 and above match no case and do nothing.
     */
    private void loadAtLogo(int timeValue) {
        switch (timeValue) {
            // Tick 0 loads only the logo image, so paintLogo has it from the first frame.
            case 0: {
                Constants.APPON_LOGO.loadImage();
                break;
            }
            // Tick 1 loads localization before anything reads text, creates the player and reward
            // singletons through their getters, prepares the tinting paints, and loads the
            // online-data callbacks. The combo-pack purchase flag is then restored from storage.
            case 1:
                Constants.port();
                loadlocalization();
                PlayerManager.getInst();
                UpgradeVideoRewardHandler.getInstance();
                Tinter.getInstance().createTintingObjects();
                OnlineDataCallBacks.getInstance().load();
                if (GlobalStorage.getInstance() != null) {
                    // A missing key returns null and leaves the activity's flag unchanged. A
                    // stored value is cast to Boolean.
                    Object comboPack_purchased = GlobalStorage.getInstance().getValue("comboPack_purchased");
                    if (comboPack_purchased != null)
                        CricketGameActivity.comboPack_purchased = (Boolean) comboPack_purchased;
                }
                break;
            // Tick 2 loads the saved user profile and starts the country fetch. It also loads the
            // permanent images and graphics, achievements, analytics data and the sponsor ad
            // screen, and then reports the game start, with the screen size, and the game opening
            // to analytics.
            case 2: {

                ConstantsTorranix.USER_PROFILE.loadRms();
                SocialImplementer.getInstance().fetch_Country();

                MenuHandler.getInstance().loadPermenentImages();
                GGHandler.getInstance().loadPermanentGG();
                WorldOfCricketAchievement.getInstance().loadRms();
                FlurryAnalyticsData.getInstance().loadRMS();
                TrigeredAds.getInstance().loadSpnserAdScreen();
                CustomAnalytics.GameStarted(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                CustomAnalytics.GameOpened();
                break;
            }
            // Tick 3 builds the fonts for the language chosen in tick 1. The font setters read
            // SMALL_ICON_GG modules and VIDEO_AD_MENU_ICON, so those images must be loaded by this
            // tick.
            case 3:
                changeFont(getLanguageSelected());
                break;
            // Tick 4 loads all eleven canvas graphics groups in a single tick. The menu loader
            // spreads the same work over eleven ticks.
            case 4: {

                GGHandler.getInstance().loadCanvasGG(0);
                GGHandler.getInstance().loadCanvasGG(1);
                GGHandler.getInstance().loadCanvasGG(2);
                GGHandler.getInstance().loadCanvasGG(3);
                GGHandler.getInstance().loadCanvasGG(4);
                GGHandler.getInstance().loadCanvasGG(5);
                GGHandler.getInstance().loadCanvasGG(6);
                GGHandler.getInstance().loadCanvasGG(7);
                GGHandler.getInstance().loadCanvasGG(8);
                GGHandler.getInstance().loadCanvasGG(9);
                GGHandler.getInstance().loadCanvasGG(10);
            }
            break;
            case 5: {

                // Tick 5 loads the permanent animation group, all canvas animation groups 0
                // through 10 and the first-time-user-experience data.
                AnimHandler.getInstance().loadPermanentAnimGroup();

                AnimHandler.getInstance().loadCanvasAnimGroup(0);
                AnimHandler.getInstance().loadCanvasAnimGroup(1);
                AnimHandler.getInstance().loadCanvasAnimGroup(2);
                AnimHandler.getInstance().loadCanvasAnimGroup(3);
                AnimHandler.getInstance().loadCanvasAnimGroup(4);
                AnimHandler.getInstance().loadCanvasAnimGroup(5);
                AnimHandler.getInstance().loadCanvasAnimGroup(6);
                AnimHandler.getInstance().loadCanvasAnimGroup(7);
                AnimHandler.getInstance().loadCanvasAnimGroup(8);
                AnimHandler.getInstance().loadCanvasAnimGroup(9);
                AnimHandler.getInstance().loadCanvasAnimGroup(10);
                FtueManager.getInstance().load();
            }
            break;
            case 6: {

                // Tick 6 loads the tournament data and every canvas menu 0 through 20 in one tick,
                // so the main menu is ready when the logo phase ends.
                TournamentDiseigner.loadWorldCupTournament();
                MenuHandler.getInstance().loadCanvasMenu(0);
                MenuHandler.getInstance().loadCanvasMenu(1);
                MenuHandler.getInstance().loadCanvasMenu(2);
                MenuHandler.getInstance().loadCanvasMenu(3);
                MenuHandler.getInstance().loadCanvasMenu(4);
                MenuHandler.getInstance().loadCanvasMenu(5);
                MenuHandler.getInstance().loadCanvasMenu(6);
                MenuHandler.getInstance().loadCanvasMenu(7);
                MenuHandler.getInstance().loadCanvasMenu(8);
                MenuHandler.getInstance().loadCanvasMenu(9);
                MenuHandler.getInstance().loadCanvasMenu(10);
                MenuHandler.getInstance().loadCanvasMenu(11);
                MenuHandler.getInstance().loadCanvasMenu(12);
                MenuHandler.getInstance().loadCanvasMenu(13);
                MenuHandler.getInstance().loadCanvasMenu(14);
                MenuHandler.getInstance().loadCanvasMenu(15);
                MenuHandler.getInstance().loadCanvasMenu(16);
                MenuHandler.getInstance().loadCanvasMenu(17);
                MenuHandler.getInstance().loadCanvasMenu(18);
                MenuHandler.getInstance().loadCanvasMenu(19);
                MenuHandler.getInstance().loadCanvasMenu(20);
            }
            break;
            case 7: {

                // Sound initialisation is split across two ticks: sounds 0 through 4 here, and 5
                // through 7 on the next tick.
                SoundManager.getInstance().initSounds(
                        CricketGameActivity.getInstance(), 0);

                SoundManager.getInstance().initSounds(
                        CricketGameActivity.getInstance(), 1);

                SoundManager.getInstance().initSounds(
                        CricketGameActivity.getInstance(), 2);

                SoundManager.getInstance().initSounds(
                        CricketGameActivity.getInstance(), 3);

                SoundManager.getInstance().initSounds(
                        CricketGameActivity.getInstance(), 4);

            }
                break;
            case 8: {
                SoundManager.getInstance().initSounds(
                        CricketGameActivity.getInstance(), 5);

                SoundManager.getInstance().initSounds(
                        CricketGameActivity.getInstance(), 6);

                SoundManager.getInstance().initSounds(
                        CricketGameActivity.getInstance(), 7);

                // The last start-up step also loads the permanent menu. Ticks 9 through 49 only
                // show the logo.
                MenuHandler.getInstance().loadPermenentMenu();
                break;
            }
        }
    }

    /**
     * Maps a language index to a font set. Index 0 uses the English set, 1 and 4 both use the
     * Devanagari set, 2 Tamil, 3 Telugu, 5 Bengali and 6 Kannada. Any other value leaves the
     * current fonts as they are.
     */
    public void changeFont(int fontTypeToSet) {
        switch (fontTypeToSet) {
            case 0:
                setEnglishFont();
                break;
            case 1:
                setDevNagariFont();
                break;
            case 2:
                setTamilFont();
                break;
            case 3:
                setTeluguFont();
                break;
            case 4:
                setDevNagariFont();
                break;
            case 5:
                setBengaliFont();
                break;
            case 6:
                setKannadaFont();
                break;
        }

    }

    /**
     * Each font setter fills three shared font slots: the bold font with id 0, the regular font
     * with id 4 and the messaging font with id 1. A slot is created the first time and reloaded in
     * place afterwards, so holders of the existing font objects see the new face.
     */
    private void setEnglishFont() {
        if (Constants.ARIAL_B == null) {
            Constants.ARIAL_B = new GFont(0, "ARIALBD.TTF",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_B
                    .reloadGFont(0, "ARIALBD.TTF",
                            WorldOfCricketActivity.getInstance());
        }
        // The bold font is given four inline icon bitmaps and an empty character list. The fourth
        // icon is the video-ad menu icon at half size plus a scaled 10 on each axis. For example,
        // a 120×80 icon becomes 60 + s by 40 + s, where s is Util.getScaleValue(10, scale) for
        // that axis.
        Constants.ARIAL_B.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
                        GGHandler.SMALL_ICON_GG.getModuleImage(16),
                        GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1) + Util.getScaleValue(10, Constants.xScale),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() >> 1) + Util.getScaleValue(10, Constants.yScale))
                });

        // The regular font gets only the first two of the bold font's icons: module 18 and module
        // 16 rescaled with 50.
        if (Constants.ARIAL_N == null) {
            Constants.ARIAL_N = new GFont(4, "ARIALN.TTF",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_N.reloadGFont(4, "ARIALN.TTF",
                    WorldOfCricketActivity.getInstance());
        }
        Constants.ARIAL_N.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50)
                });

        // In the English set the messaging font uses its own display face. The other language
        // setters reuse their bold file for this slot.
        if (Constants.messegingFont == null) {
            Constants.messegingFont = new GFont(1,
                    "IMPACT_0.TTF", WorldOfCricketActivity.getInstance());
        } else {
            Constants.messegingFont.reloadGFont(1,
                    "IMPACT_0.TTF", WorldOfCricketActivity.getInstance());
        }
    }

    /**
     * Used for language indexes 1 and 4. It fills the same three slots, with the same icon lists,
     * using Devanagari faces.
     */
    private void setDevNagariFont() {
        if (Constants.ARIAL_B == null) {
            Constants.ARIAL_B = new GFont(0,
                    "NotoSansDevanagari-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_B.reloadGFont(0,
                    "NotoSansDevanagari-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }
        Constants.ARIAL_B.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
                        GGHandler.SMALL_ICON_GG.getModuleImage(16),
                        GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1) + Util.getScaleValue(10, Constants.xScale),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() >> 1) + Util.getScaleValue(10, Constants.yScale))
                }
        );

        if (Constants.ARIAL_N == null) {
            Constants.ARIAL_N = new GFont(4,
                    "NotoSansDevanagari-Regular.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_N.reloadGFont(4,
                    "NotoSansDevanagari-Regular.ttf",
                    WorldOfCricketActivity.getInstance());
        }

        Constants.ARIAL_N.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
                }
        );


        // The messaging font reuses the Devanagari bold file, so messages in this language are
        // drawn with the bold face.
        if (Constants.messegingFont == null) {
            Constants.messegingFont = new GFont(1,
                    "NotoSansDevanagari-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.messegingFont.reloadGFont(1,
                    "NotoSansDevanagari-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }
    }

    /**
     * Kannada set. Apart from the font files, the slot ids and icon lists are the same as in the
     * other setters.
     */
    private void setKannadaFont() {

        if (Constants.ARIAL_B == null) {
            Constants.ARIAL_B = new GFont(0,
                    "NotoSerifKannada-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_B.reloadGFont(0,
                    "NotoSerifKannada-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }
        Constants.ARIAL_B.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
                        GGHandler.SMALL_ICON_GG.getModuleImage(16),
                        GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1) + Util.getScaleValue(10, Constants.xScale),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() >> 1) + Util.getScaleValue(10, Constants.yScale))
                }
        );

        if (Constants.ARIAL_N == null) {
            Constants.ARIAL_N = new GFont(4,
                    "NotoSerifKannada-Regular.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_N.reloadGFont(4,
                    "NotoSerifKannada-Regular.ttf",
                    WorldOfCricketActivity.getInstance());

        }

        Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{
        }, new Bitmap[]{
                GGHandler.SMALL_ICON_GG.getModuleImage(18),
                GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
        });


        if (Constants.messegingFont == null) {
            Constants.messegingFont = new GFont(1,
                    "NotoSerifKannada-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.messegingFont.reloadGFont(1,
                    "NotoSerifKannada-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }

    }

    /**
     * Bengali set, built the same way as the other setters: bold, regular, then the messaging
     * font.
     */
    private void setBengaliFont() {

        if (Constants.ARIAL_B == null) {
            Constants.ARIAL_B = new GFont(0,
                    "NotoSansBengali-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_B.reloadGFont(0,
                    "NotoSansBengali-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }
        Constants.ARIAL_B.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
                        GGHandler.SMALL_ICON_GG.getModuleImage(16),
                        GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1) + Util.getScaleValue(10, Constants.xScale),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() >> 1) + Util.getScaleValue(10, Constants.yScale))
                }
        );

        if (Constants.ARIAL_N == null) {
            Constants.ARIAL_N = new GFont(4,
                    "NotoSansBengali-Regular.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_N.reloadGFont(4,
                    "NotoSansBengali-Regular.ttf",
                    WorldOfCricketActivity.getInstance());

        }

        Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{
        }, new Bitmap[]{
                GGHandler.SMALL_ICON_GG.getModuleImage(18),
                GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
        });


        if (Constants.messegingFont == null) {
            Constants.messegingFont = new GFont(1,
                    "NotoSansBengali-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.messegingFont.reloadGFont(1,
                    "NotoSansBengali-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }
    }

    /**
     * Telugu set, following the same create-or-reload pattern for each of the three slots.
     */
    private void setTeluguFont() {

        if (Constants.ARIAL_B == null) {
            Constants.ARIAL_B = new GFont(0,
                    "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_B.reloadGFont(0,
                    "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.getInstance());
        }
        Constants.ARIAL_B.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
                        GGHandler.SMALL_ICON_GG.getModuleImage(16),
                        GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1) + Util.getScaleValue(10, Constants.xScale),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() >> 1) + Util.getScaleValue(10, Constants.yScale))
                }
        );

        if (Constants.ARIAL_N == null) {
            Constants.ARIAL_N = new GFont(4,
                    "NotoSansTelugu-Regular.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_N.reloadGFont(4,
                    "NotoSansTelugu-Regular.ttf",
                    WorldOfCricketActivity.getInstance());

        }

        Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{
        }, new Bitmap[]{
                GGHandler.SMALL_ICON_GG.getModuleImage(18),
                GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
        });


        if (Constants.messegingFont == null) {
            Constants.messegingFont = new GFont(1,
                    "NotoSansTelugu-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.messegingFont.reloadGFont(1,
                    "NotoSansTelugu-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }
    }


    /**
     * Tamil set. As in the others, the icons are reattached after each create or reload.
     */
    private void setTamilFont() {

        if (Constants.ARIAL_B == null) {
            Constants.ARIAL_B = new GFont(0,
                    "NotoSansTamil-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_B.reloadGFont(0,
                    "NotoSansTamil-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }
        Constants.ARIAL_B.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
                        GGHandler.SMALL_ICON_GG.getModuleImage(16),
                        GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1) + Util.getScaleValue(10, Constants.xScale),
                                (Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() >> 1) + Util.getScaleValue(10, Constants.yScale))
                }
        );


        if (Constants.ARIAL_N == null) {
            Constants.ARIAL_N = new GFont(4,
                    "NotoSansTamil-Regular.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.ARIAL_N.reloadGFont(4,
                    "NotoSansTamil-Regular.ttf",
                    WorldOfCricketActivity.getInstance());

        }
        Constants.ARIAL_N.setSpecialCharactorsInfo(
                new char[]{
                },
                new Bitmap[]{
                        GGHandler.SMALL_ICON_GG.getModuleImage(18),
                        GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 50),
                }
        );

        if (Constants.messegingFont == null) {
            Constants.messegingFont = new GFont(1,
                    "NotoSansTamil-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        } else {
            Constants.messegingFont.reloadGFont(1,
                    "NotoSansTamil-Bold.ttf",
                    WorldOfCricketActivity.getInstance());
        }

    }

    /**
     * Draws the frame while holding the same lock as update and input, so no handler changes state
     * in the middle of a frame.
     */
    public void paint(Canvas c) {
        synchronized (lckObject) {
            paint(c, paintCanvas);
        }

    }

    /**
     * Draws the current state's screen and then, in order, the all-team offer popup, the wallet
     * HUD when it is active, the first-time-user-experience overlay when it is on, and the
     * triggered ads. Later draws cover earlier ones, so the ads are topmost. States with no case,
     * such as unknown values, draw only these overlays.
     */
    protected void paint(Canvas c, Paint paint) {


        switch (worldOfCricketCanvasState) {
            case 0: {
                paintLogo(c, paint);
            }
            break;

            case 1: {
                LanguageMenu.getInstance().paint(c, paint);
            }
            break;
            case 2: {
                WorldOfCricketMainMenu.getInstance().paint(c, paint);
            }
            break;
            case 3: {

                WorldOfCricketEngine.getInstance().paintMyGameEngine(c, paint);

            }
            break;
            // Both loader states draw the same spinning loading screen. The tip panel is the only
            // difference, and it appears only in state 4.
            case 4: {
                rotateLoadingImage(c, paint);
            }
            break;
            case 5: {
                rotateLoadingImage(c, paint);
            }
            break;
            case 6: {
                MatchSettingMenu.getInstance().paint(c, paint);
            }
            break;
            case 7: {
                SingleTeamSelection.getInstance().paint(c, paint);
            }
            break;
            case 8: {
                FixtureMenu.getInstance().paint(c, paint);
            }
            break;
            case 9: {
                TeamSelection.getInstance().paint(c, paint);
            }
            break;
            case 10: {
                TossMenu.getInstance().paint(c, paint);
            }
            break;
            case 11: {
                WonTossMenu.getInstance().paint(c, paint);
            }
            break;
            case 12: {
                LossTossMenu.getInstance().paint(c, paint);
            }
            break;
            case 13: {
                ChallengeMenuMainMode.getInstance().paint(c, paint);
            }
            break;
            case 14: {
                ChallengeMenuSubMode.getInstance().paint(c, paint);
            }
            break;
            case 15: {
                WorldCupMatchScreenMenu.getInstance().paint(c, paint);
            }
            break;
            case 16: {
                StandingsMenu.getInstance().paint(c, paint);
            }
            break;
            // State 17 draws only the confirmation popup, with no menu background behind it.
            case 17: {
                ConfirmationPopup.getInstance().paint(c, paint);
            }
            break;
            case 18: {
                TournamentSelectionMode.getInstance().paint(c, paint);
            }
            break;
            case 19: {
                MatchSeriesMenu.getInstance().paint(c, paint);
            }
            break;
            case 20: {
                MatchSeriesVictoryMenu.getInstance().paint(c, paint);
            }
            break;
            case 21: {
                // Centres the menu background. The offset is half the difference between screen
                // and image size, so a 1280-wide screen and a 1200-wide image give x = 40.
                GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paint);
                InAppPurchaseMenu.getInstance().paint(c, paint);
            }
            break;
            case 22: {
                GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paint);
                DailyRewardsMenu.getInstance().paint(c, paint);
            }
            break;
            case 23: {
                GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paint);
                // The upgrade state draws the all-team upgrade menu first and then the upgrade
                // menu on top, so the list stays visible behind the upgrade screen.
                AllTeamUpgradeMenu.getInstance().paint(c, paint);
                UpgradeMenu.getInstance().paint(c, paint);
            }
            break;
            case 24: {
                GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paint);
                AllTeamUpgradeMenu.getInstance().paint(c, paint);
            }
            break;
            case 25: {
                TournamentWinLooseMenu.getInstance().paint(c, paint);
            }
            break;
        }
        // The offer popup is drawn in every state, including loading and logo. Its own paint
        // decides whether anything appears.
        AllTeamProPopUp.getInstance().paint(c, paint);

        if (WalletHud.getInstance().handleWalletHud()) {
            WalletHud.getInstance().paintWalletHud(c, paint);
        }

        if(FtueManager.getInstance().isFtueOn()){
            FtueManager.getInstance().paintFtue(c, paint);
        }


        TrigeredAds.getInstance().paint(c, paint);

    }

    /**
     * Draws a gradient fill, then a grid of square tiles, the loading text, and the rotating
     * circle at the menu handler's loading position. The circle uses the HD paint from the tinter.
     * In state 4 a tip panel is drawn as well.
     */
    private void rotateLoadingImage(Canvas c, Paint paint) {

        GraphicsUtil.fillGradientRect(0, 0, Constants.SCREEN_WIDTH,
                Constants.SCREEN_HEIGHT, c, paint,
                Constants.LODING_GRADIENT_COLORS);

        // If either loading image is not loaded, only the gradient is drawn. The angle then does
        // not advance, so the spin continues from the same point once the images exist.
        if (Constants.LOADING_SQUARE.isNull() || Constants.LOADING_CIRCLE.isNull()) {
            return;
        }
        int w = Constants.LOADING_SQUARE.getWidth();
        int h = Constants.LOADING_SQUARE.getHeight();

        // Covers the screen in whole tiles from the top-left corner. A screen that is not a
        // multiple of the tile size gets a final row and column that extend past the edge. For
        // example, 100-pixel tiles on a 1280-wide screen draw at x = 0 through 1200, 13 columns.
        for (int y = 0; y < Constants.SCREEN_HEIGHT; y += h) {
            for (int x = 0; x < Constants.SCREEN_WIDTH; x += w) {
                GraphicsUtil.drawBitmap(c,
                        Constants.LOADING_SQUARE.getImage(), x, y, 0, paint);
            }
        }

        Constants.ARIAL_B.setColor(50);
        // The loading text is laid out inside a box covering the whole screen, with 272 passed as
        // the drawPage layout argument.
        Constants.ARIAL_B.drawPage(c, StringConstant.LOADING, 0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272, paint);

        GraphicsUtil.paintRoatateImage(c,
                Constants.LOADING_CIRCLE.getImage(), MenuHandler.loadingX,
                MenuHandler.loadingY, angle, Tinter.getInstance().getHdPaint());

        // At 4 degrees per frame, one full turn takes 90 painted frames.
        angle += 4;
        if (angle >= 360) {
            angle = 0;
        }

        // Only states 4 and 5 call this method, so this branch draws the tip panel during game
        // loading only.
        if (getWorldOfCricketCanvasState() != 5) {

            // 0x90000000 is black at alpha 0x90, 144 of 255, so the panel darkens what is behind
            // it without hiding it.
            Tinter.getInstance().getNormalPaint().setColor(0x90000000);
            GraphicsUtil.fillRect(Constants.TIP_X, Constants.TIP_Y,
                    Constants.TIP_W, Constants.TIP_H, c, Tinter
                            .getInstance().getNormalPaint());

            Constants.ARIAL_B.setColor(10);
            Constants.ARIAL_B.drawPage(c, StringConstant.Tip,
                    Constants.TIP_X, Constants.TIP_TITTLE_Y, Constants.TIP_W,
                    Constants.TIP_TITTLE_H, 272, paint);


            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawPage(c, StringConstant.currentTip,
                    Constants.TIP_X, Constants.TIP_MESSAGE_Y, Constants.TIP_W,
                    Constants.TIP_MESSAGE_H, 20, paint);

        }

    }

    /**
     * Fills the screen white and centres the logo on it. For example, a 400-wide logo on a
     * 1280-wide screen is drawn at x = 440.
     */
    private void paintLogo(Canvas c, Paint paint) {
        // The logo is reloaded when its image is missing, for instance after the logo phase has
        // cleared it.
        if (Constants.APPON_LOGO.getImage() == null)
            Constants.APPON_LOGO.loadImage();

        GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Color.WHITE, c, paint);
        GraphicsUtil.drawBitmap(c, Constants.APPON_LOGO.getImage(),
                (Constants.SCREEN_WIDTH - Constants.APPON_LOGO.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.APPON_LOGO.getHeight()) >> 1, 0, paint);
    }

    /**
     * Routes a touch-down while holding the lock. The first-time-user-experience layer and the
     * offer popup can consume the touch first. If they don't, the wallet HUD and a loaded
     * triggered ad both receive it, and then the current state's handler does. States 0, 4 and 5
     * have no handler, so touches during the logo and loading screens reach only those overlays.
     */
    public void pointerPressed(final int x, final int y) {
        synchronized (lckObject) {


            // The touch is blocked only when all three hold: the overlay is on, its handler
            // returns true, and it is painting. Because of short-circuiting, the overlay's handler
            // is called only while it is on, and isFtuePainting is checked only after the handler
            // returns true.
            if(!FtueManager.getInstance().isFtueOn() || !FtueManager.getInstance().pointerPressed(x, y) || !FtueManager.getInstance().isFtuePainting()) {

                // A true result from the popup consumes the touch, and nothing beneath it sees it.
                if(!AllTeamProPopUp.getInstance().pointerPressed(x, y)) {
                    if (WalletHud.getInstance().handleWalletHud()) {
                        WalletHud.getInstance().pointerPressed(x, y);
                    }


                        // A loaded triggered ad receives the press as well, and the touch still
                        // goes on to the current state.
                        if (TrigeredAds.isTriggerdAdLoaded) {
                            TrigeredAds.getInstance().pointerPressed(x, y);
                        }

                    // Each state forwards the press to its own menu or engine. State 17 forwards
                    // it to the confirmation popup.
                    switch (worldOfCricketCanvasState) {
                        case 1: {
                            LanguageMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 2: {
                            WorldOfCricketMainMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 3: {
                            WorldOfCricketEngine.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 6: {
                            MatchSettingMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 7: {
                            SingleTeamSelection.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 8: {
                            FixtureMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 9: {
                            TeamSelection.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 10: {
                            TossMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 11: {
                            WonTossMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 12: {
                            LossTossMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 13: {
                            ChallengeMenuMainMode.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 14: {
                            ChallengeMenuSubMode.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 15: {
                            WorldCupMatchScreenMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 16: {
                            StandingsMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 17: {
                            ConfirmationPopup.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 18: {
                            TournamentSelectionMode.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 19: {
                            MatchSeriesMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 20: {
                            MatchSeriesVictoryMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 21:{
                            InAppPurchaseMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 22: {
                            DailyRewardsMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 23:{
                            UpgradeMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 24 :{
                            AllTeamUpgradeMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                        case 25: {
                            TournamentWinLooseMenu.getInstance().pointerPressed(x, y);
                        }
                        break;
                    }
                }
            }
        }
    }


    /**
     * Routes a touch-up through the same filters as a press. Here the first-time-user-experience
     * and popup checks run before the lock is taken, and only the ad, wallet and state dispatch
     * run under it. The triggered ad gets the release before the wallet HUD.
     */
    public void pointerReleased(final int x, final int y) {
        // Uses the same three-part test as the press. The overlay blocks the release only when it
        // is on, handles it, and is painting.
        if(!FtueManager.getInstance().isFtueOn() || !FtueManager.getInstance().pointerReleased(x, y) || !FtueManager.getInstance().isFtuePainting()) {
            if(!AllTeamProPopUp.getInstance().pointerReleased(x, y)) {
                // The lock is entered only after both consumers have declined the release.
                synchronized (lckObject) {

                    if (TrigeredAds.isTriggerdAdLoaded) {
                        TrigeredAds.getInstance().pointerReleased(x, y);
                    }
                    if (WalletHud.getInstance().handleWalletHud()) {
                        WalletHud.getInstance().pointerReleased(x, y);
                    }
                    switch (worldOfCricketCanvasState) {
                        case 1: {
                            LanguageMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 2: {
                            WorldOfCricketMainMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 3: {
                            WorldOfCricketEngine.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 6: {
                            MatchSettingMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 7: {
                            SingleTeamSelection.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 8: {
                            FixtureMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 9: {
                            TeamSelection.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 10: {
                            TossMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 11: {
                            WonTossMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 12: {
                            LossTossMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 13: {
                            ChallengeMenuMainMode.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 14: {
                            ChallengeMenuSubMode.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 15: {
                            WorldCupMatchScreenMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 16: {
                            StandingsMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 17: {
                            ConfirmationPopup.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 18: {
                            TournamentSelectionMode.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 19: {
                            MatchSeriesMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 20: {
                            MatchSeriesVictoryMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 21:{
                            InAppPurchaseMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 22: {
                            DailyRewardsMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 23:{
                            UpgradeMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 24 :{
                            AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                        case 25: {
                            TournamentWinLooseMenu.getInstance().pointerReleased(x, y);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Routes a drag like a press but without the triggered-ad step. Only the wallet HUD and the
     * current state's handler receive drags that pass the filters.
     */
    public void pointerDragged(final int x, final int y) {

        synchronized (lckObject) {
            if(!FtueManager.getInstance().isFtueOn() || !FtueManager.getInstance().pointerDragged(x, y) || !FtueManager.getInstance().isFtuePainting()) {
                if(!AllTeamProPopUp.getInstance().pointerDragged(x, y)) {

                    // The wallet HUD receives drags whenever it is active, before the state
                    // handler.
                    if (WalletHud.getInstance().handleWalletHud()) {
                        WalletHud.getInstance().pointerDragged(x, y);
                    }

                    switch (worldOfCricketCanvasState) {
                        case 1: {
                            LanguageMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 2: {
                            WorldOfCricketMainMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 3: {
                            WorldOfCricketEngine.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 6: {
                            MatchSettingMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 7: {
                            SingleTeamSelection.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 8: {
                            FixtureMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 9: {
                            TeamSelection.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 10: {
                            TossMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 11: {
                            WonTossMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 12: {
                            LossTossMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 13: {
                            ChallengeMenuMainMode.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 14: {
                            ChallengeMenuSubMode.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 15: {
                            WorldCupMatchScreenMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 16: {
                            StandingsMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 17: {
                            ConfirmationPopup.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 18: {
                            TournamentSelectionMode.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 19: {
                            MatchSeriesMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 20: {
                            MatchSeriesVictoryMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 21:{
                            InAppPurchaseMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 22: {
                            DailyRewardsMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 23:{
                            UpgradeMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 24 :{
                            AllTeamUpgradeMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                        case 25: {
                            TournamentWinLooseMenu.getInstance().pointerDragged(x, y);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Called when the game is hidden. It dismisses an open exit dialog and, during gameplay, may
     * pause the match and save progress. Sound is always stopped, whatever the state.
     */
    public void hideNotify() {
        // The dialog is dismissed only when it is showing and has an object. showNotify uses the
        // showing flag to bring the alert back.
        if (ExitScreen.isExitAlertShowing && ExitScreen.myQuittingDialogBox != null) {
            ExitScreen.myQuittingDialogBox.dismiss();
        }
        if (getWorldOfCricketCanvasState() == 3) {
            // The pause button moves out only in engine state 26, and only when the
            // first-time-user-experience allows pausing.
            if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 26 && FtueManager.getInstance().canHandlePause()) {
                WorldOfCricketEngine.getInstance().pauseButtonMoveOut();
            }
            // Saves without the flag that the call passes, and only if no save has already been
            // recorded for this session through isDataSaveCalled.
            if (!Constants.isDataSaveCalled) {
                Constants.saveGameData(false);
            }
        }
        SoundManager.getInstance().stopSound();
    }

    /**
     * Called when the game is visible again. Music resumes only when it is not switched off and
     * the canvas is not in the logo or loading states. In gameplay the engine's state picks the
     * track, elsewhere the canvas state does. The engine resumes if it has been initialised, and
     * an exit alert that was showing is brought back.
     */
    public void showNotify() {
        if (!SoundManager.getInstance().isMusicOff) {
            if (worldOfCricketCanvasState != 0) {
                if (worldOfCricketCanvasState != 4 && worldOfCricketCanvasState != 5) {
                    if (worldOfCricketCanvasState == 3) {
                        SoundManager.getInstance().updateSoundInEngineState(WorldOfCricketEngine.getWorldOfCricketEngineState());
                    } else {
                        SoundManager.getInstance().updateSoundInCanvasState(getWorldOfCricketCanvasState());
                    }
                }
            }
        }

        if (WorldOfCricketEngine.isInit) {
            WorldOfCricketEngine.getInstance().onResume();
        }

        // Re-shows the exit prompt with false after the dialog was dismissed in hideNotify.
        if (ExitScreen.isExitAlertShowing)
            ExitScreen.rateUsAndExit(false);
    }

    public static int getWorldOfCricketCanvasPreveousState() {
        return worldOfCricketCanvasPreveousState;
    }

    /**
     * The only way the canvas state changes. It saves the video-reward data, records the old state
     * as previous, may request the main-menu ad, clears the back-press flag, switches the state,
     * updates sound for it and resets the menu handler. Calling it with the current state still
     * runs every step and overwrites the previous state.
     */
    public static void setWorldOfCricketCanvasState(int myGameCanvasState) {
        // Reward data is saved on every screen change, including changes to the same state.
        UpgradeVideoRewardHandler.getInstance().saveRms();
        worldOfCricketCanvasPreveousState = worldOfCricketCanvasState;

        if (myGameCanvasState == 2) {
            // Ad 2 is requested only when entering the main menu by some means other than back
            // navigation. Onboarding must be complete or there must be at least two sessions, at
            // least two matches must have been played, and the main menu must be in its state 0.
            // For example, a player with one match played never gets this ad.
            if (!isFromback &&
                    (FtueManager.getInstance().isFtueComplete() || FtueManager.getInstance().getSessionCount()>=2)
                    && FlurryAnalyticsData.getInstance().getMatchesPlayed() >= 2) {

                if (WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state() == 0) {
                    WorldOfCricketActivity.apponAds.loadAd(2);
                }
            }
        }
        // The back-press flag lasts for only one transition, whether or not that transition was
        // the main menu.
        isFromback = false;

        worldOfCricketCanvasState = myGameCanvasState;
        SoundManager.getInstance().updateSoundInCanvasState(
                worldOfCricketCanvasState);
        // Resets the menu handler after the new state is stored, so the handler sees the new
        // screen.
        MenuHandler.getInstance().reset();
        // Returning to the main menu drops the engine's current tour unless the play mode is 0 or
        // 3, so those two modes keep their tour.
        if (myGameCanvasState == 2
                && Constants.CURRENT_PLAY_MODE_STATE != 0 && Constants.CURRENT_PLAY_MODE_STATE != 3) {
            WorldOfCricketEngine.getInstance().setCurrentTour(null);
        }
    }

    public static int getWorldOfCricketCanvasState() {
        return worldOfCricketCanvasState;
    }

    /**
     * Holds the text rows for the selected language. loadexcelSheet fills it and getTextAtId reads
     * it. It is static and shared by all callers.
     */
    private static Vector vector = new Vector();

    /**
     * Created once by loadlocalization. The static getters below dereference it, so they need
     * loadlocalization to have run first, which logo tick 1 does.
     */
    private static LocalizedText localizedText = null;

    /**
     * Replaced by a new loader on each text reload.
     */
    private LoadText loadText = null;

    /**
     * Routes the back key. It marks the next state change as a back navigation and asks the
     * first-time-user-experience layer whether back is allowed. An open purchase popup takes the
     * key before any screen does. States 0, 4 and 5 have no case, so during logo and loading only
     * the flag is set.
     */
    public void OnBackPressed() {
        // Set before any check. Even a back press the overlay refuses leaves the flag set until
        // the next state change.
        isFromback = true ;
        if(FtueManager.getInstance().canHandleBackPress()) {
            // While the offer popup's purchase dialog is showing, it alone handles back, and the
            // current screen stays unchanged.
            if (AllTeamProPopUp.getInstance().isShowPurchasePopup()) {
                AllTeamProPopUp.getInstance().OnBackPressed();
            } else {
                switch (worldOfCricketCanvasState) {
                    case 1: {
                        LanguageMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 2: {
                        WorldOfCricketMainMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 3: {
                        WorldOfCricketEngine.getInstance().OnBackPressed();
                    }
                    break;
                    case 6: {
                        MatchSettingMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 7: {
                        SingleTeamSelection.getInstance().OnBackPressed();
                    }
                    break;
                    case 8: {
                        FixtureMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 9: {
                        TeamSelection.getInstance().OnBackPressed();
                    }
                    break;
                    case 10: {
                        TossMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 11: {
                        WonTossMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 12: {
                        LossTossMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 13: {
                        ChallengeMenuMainMode.getInstance().OnBackPressed();
                    }
                    break;
                    case 14: {
                        ChallengeMenuSubMode.getInstance().OnBackPressed();
                    }
                    break;
                    case 15: {
                        WorldCupMatchScreenMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 16: {
                        StandingsMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 17: {
                        ConfirmationPopup.getInstance().OnBackPressed();
                    }
                    break;
                    case 18: {
                        TournamentSelectionMode.getInstance().OnBackPressed();
                    }
                    break;
                    case 19: {
                        MatchSeriesMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 20: {
                        MatchSeriesVictoryMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 21:{
                        InAppPurchaseMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 22: {
                        DailyRewardsMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 23:{
                        UpgradeMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 24:{
                        AllTeamUpgradeMenu.getInstance().OnBackPressed();
                    }
                    break;
                    case 25: {
                        TournamentWinLooseMenu.getInstance().OnBackPressed();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Lets other code restart the game loader at a chosen step. The loader does not clamp the
     * value: values above 75 only count upward in the default branch.
     */
    public void setLoadingCount(int loadingCount) {
        this.loadingCount = loadingCount;
    }

    /**
     * Lets other code restart the menu loader. A value from 45 to 74 goes straight to the idle
     * counting before the final step.
     */
    public void setMenuLoadingCount(int menuLoadingCount) {
        this.menuLoadingCount = menuLoadingCount;
    }

    /**
     * Prepares the text system. It creates the language object once, falls back to language 0 when
     * no language has been chosen or localization is disabled, enables the selected language and
     * then reloads the text table for it.
     */
    public void loadlocalization() {

        if (localizedText == null) {
            localizedText = new LocalizedText();
        }

        // Either condition forces language 0. For example, with localization disabled, a saved
        // choice of 3 is replaced by 0.
        if (!Constants.WOC_LANGUAGE_SELECTED || !LanguageMenu.isLocalizationEnabeled())
        {
            localizedText.languageSelected(0);
        }

        // The language enabled is whatever is selected after the fallback, so the fallback must
        // run first.
        localizedText.enableLanguage(localizedText.getLanguageSelected());
        loadexcelSheet();
    }

    /**
     * Rebuilds the text table. It clears the shared vector, loads the "textfile" rows for the
     * selected language into it, and then has StringConstant refresh its strings from the new
     * rows. localizedText must already exist.
     */
    public void loadexcelSheet() {
        loadText = null;
        loadText = new LoadText();
        // Clears the old rows first so the new load does not append to the previous language's
        // text.
        vector.removeAllElements();
        loadText.loadText(vector, "textfile", localizedText
                .getLanguageSelected());
        // Runs after the vector is filled, because the refreshed strings are read from it.
        StringConstant.reLoadText();
    }

    /**
     * Returns the row at the given index of the loaded table. As with any Vector, an index outside
     * 0 to size − 1 throws ArrayIndexOutOfBoundsException, and a row that is not a String fails
     * the cast.
     */
    public static String getTextAtId(int id) {
        return (String) vector.elementAt(id);
    }

    /**
     * Reads a string from the language object rather than the loaded table. It throws a
     * NullPointerException if loadlocalization has not run.
     */
    public static String getLanguageTextAtId(int id) {
        return localizedText.getLanguageText(id);
    }

    /**
     * Returns the selected language index that changeFont and the text loader use.
     */
    public static int getLanguageSelected() {
        return localizedText.getLanguageSelected();
    }

    /**
     * Only stores the index. Fonts and text change when changeFont and loadexcelSheet, or
     * loadlocalization, are called afterwards.
     */
    public static void setLanguageSelected(int index) {
        localizedText.languageSelected(index);
    }

}
