/*
 * Connects platform callbacks for in-app billing, Google Play Games sign-in, rewarded-video ads
 * and daily rewards to the game's singleton menus, engine, wallet and storage. Each callback
 * checks a SKU index, or the current canvas and engine state, and forwards the event to the
 * matching singleton. The constructor stores the instance in a static field so other code can
 * reach it through getInstance. Purchase flags are kept both in static fields and in
 * GlobalStorage, and isAllTeamPlayerProPackPurchased reads them back.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.MakeProBuyControl;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.torranix.backend.ConstantsTorranix;
import com.torranix.backend.SocialImplementer;
import com.torranix.backend.UserProfile;

public class WorldOfCricketActivity extends CricketGameActivity{
	/**
	 * Holds the most recent reward dialog so its OK listener can dismiss it. It is replaced each
	 * time showRewardPopup builds a new one.
	 */
	private AlertDialog dialogue;
	public WorldOfCricketActivity() {
		// getInstance returns null until an instance is constructed, and afterwards the most
		// recently constructed one.
		activity = this;
	}
	public static WorldOfCricketActivity getInstance() {
		return activity;
	}

	private static WorldOfCricketActivity activity;
	
	@Override
	public void onBackPressed() {
		// The canvas decides what back means for the current screen; this only adds the click
		// sound.
		SoundManager.getInstance().playSound(17);
		WorldOfCricketCanvas.getInstance().OnBackPressed();
	}

	@Override
	public void itemPurchaseSuccess(String purchaseData) {
		SoundManager.getInstance().playSound(51);
		if (getSKUIndex(purchaseData) == 5) {
			// The premium flag is set in memory first. The storage write is skipped when
			// GlobalStorage is null, so the flag then lasts only for the running session.
			premiumVesion = true;
			if (GlobalStorage.getInstance() != null) {
				GlobalStorage.getInstance().addValue("premium", "true");
			}
			InAppPurchaseMenu.getInstance().onRemoveAds(5);
			CustomAnalytics.PurchaseMade(5);
		} else if (getSKUIndex(purchaseData) == 0) {
			// Indices 0 to 3 differ only in the amount passed to currencyReceived: 3000, 9900,
			// 22500 and 45000.
			currencyReceived(3000);
			CustomAnalytics.PurchaseMade(0);
		} else if (getSKUIndex(purchaseData) == 1) {
			currencyReceived(9900);
			CustomAnalytics.PurchaseMade(1);
		} else if (getSKUIndex(purchaseData) == 2) {
			currencyReceived(22500);
			CustomAnalytics.PurchaseMade(2);
		} else if (getSKUIndex(purchaseData) == 3) {
			currencyReceived(45000);
			CustomAnalytics.PurchaseMade(3);
		} else if (getSKUIndex(purchaseData) == 4) {
			// Index 4 combines the other rewards: all players made pro, 45000 coins, premium and
			// combo flags, ads removed, and the purchase menu returned to state 0.
			PlayerManager.getInst().upgradeAllPlayers();
			if (GlobalStorage.getInstance() != null) {
				ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = true;
				GlobalStorage.getInstance().addValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED", ALL_TEAM_PLAYER_PRO_PACK_PURCHASED);
			}
			AllTeamProPopUp.getInstance().setShowPurchasePopup(false);
			currencyReceived(45000);
			premiumVesion = true;
			if (GlobalStorage.getInstance() != null) {
				GlobalStorage.getInstance().addValue("premium", "true");
			}
			comboPack_purchased=true;
			if (GlobalStorage.getInstance() != null) {
				GlobalStorage.getInstance().addValue("comboPack_purchased", comboPack_purchased);
			}
			InAppPurchaseMenu.getInstance().onRemoveAds(4);
			CustomAnalytics.PurchaseMade(4);
			InAppPurchaseMenu.getInstance().setCurretnState(0);
		} else if (getSKUIndex(purchaseData) == 6) {
			// PLAYER_PRO_ID holds the player chosen before the purchase started. Resetting it to
			// -1 afterwards keeps a later purchase from upgrading the same player again.
			UpgradeMenu.getInstance().makePlayerPro(MakeProBuyControl.PLAYER_PRO_ID);
			MakeProBuyControl.PLAYER_PRO_ID = -1;
			CustomAnalytics.PurchaseMade(6);
		}else if(getSKUIndex(purchaseData) == 7){
			// Index 7 repeats only the all-players-pro part of index 4, without coins or premium.
			PlayerManager.getInst().upgradeAllPlayers();
			if (GlobalStorage.getInstance() != null) {
				ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = true;
				GlobalStorage.getInstance().addValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED", ALL_TEAM_PLAYER_PRO_PACK_PURCHASED);
			}
			AllTeamProPopUp.getInstance().setShowPurchasePopup(false);
		}
		
	}
	/**
	 * Static, so the value is shared across instances. It is restored from GlobalStorage under the
	 * same key it is written with.
	 */
	public static boolean ALL_TEAM_PLAYER_PRO_PACK_PURCHASED =false;
	public static boolean isAllTeamPlayerProPackPurchased(){
		// The combo pack implies the pro pack. With comboPack_purchased true and this flag false,
		// the method still returns true.
		return (comboPack_purchased ? true : WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED);
	}
	
	@Override
	public void itemPurchaseFailed() {
	}
	
	@Override
	public CatalogEntry[] initCatalog() {		
		// Eight entries. Only supersaver and noads are MANAGED; the other six are UNMANAGED.
		return new CatalogEntry[] {
				new CatalogEntry("com.garlevel.woc.coinpack1", "Get 300 Gems",
						Managed.UNMANAGED),
				new CatalogEntry("com.garlevel.woc.coinpack2", "Get 800 Gems",
						Managed.UNMANAGED),
				new CatalogEntry("com.garlevel.woc.coinpack3", "Get 1550 Gems",
						Managed.UNMANAGED),
				new CatalogEntry("com.garlevel.woc.coinpack4", "Get 3000 Gems",
						Managed.UNMANAGED),
				 new CatalogEntry("com.garlevel.woc.supersaver", "Get 3000 Gems",
				 Managed.MANAGED),
						 new CatalogEntry("com.garlevel.woc.noads", "Go Ad Free", 
				 Managed.MANAGED),
				 new CatalogEntry("com.garlevel.woc.playerpro", "Player PRO",
				 Managed.UNMANAGED),
				 new CatalogEntry("com.garlevel.woc.playerallpro", "All Player PRO",
				 Managed.UNMANAGED)				 
				};
	}
	
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
		// Initialises GlobalStorage once, with the ad activity as context, before the localization
		// and achievement calls below run.
		if(!(GlobalStorage.getInstance().isInit())){
			GlobalStorage.getInstance().init(AppOnAdActivity.getAdsActivity(), true);
		}
		WorldOfCricketCanvas.getInstance().loadlocalization();
		WorldOfCricketAchievement.getInstance().checkOfflineAchivement();
		
		WorldOfCricketMainMenu.getInstance().loadFirstTimeGoogleSign();
		
		Player currentPlayer = null;
		// The reward popup appears only when the main menu flagged Google Play as visible. The
		// flag is cleared and the first-sign-in state is saved right after.
		if (WorldOfCricketMainMenu.getInstance().isGooglePlayVisible()) {
			showRewardPopup();
		}
		WorldOfCricketMainMenu.getInstance().setGooglePlayVisible(false);
		WorldOfCricketMainMenu.getInstance().saveRMS_FirstTimeGoogleSign_popup(true);
		WorldOfCricketMainMenu.getInstance().saveFirstTimeGoogleSign();	
		// When no current player is returned, the profile handling below is skipped entirely.
		currentPlayer = Games.Players.getCurrentPlayer(getGameHelper().getApiClient());
		if (currentPlayer != null) {
			
			
			// Three cases follow. A basic login id is replaced by the Google player id and a new
			// Google user is created. A guest gets the Google identity attached. Any other mode
			// just closes the progress dialog.
			if(ConstantsTorranix.USER_PROFILE.getUserLoginId().equalsIgnoreCase(UserProfile.USER_LOGIN_ID_BASIC_STRING)){
				ConstantsTorranix.USER_PROFILE. resetAllIdsAtGoogle(currentPlayer.getPlayerId());
				SocialImplementer.getInstance().generateGoogleNewUser(currentPlayer.getPlayerId(), currentPlayer.getDisplayName(),currentPlayer.getIconImageUrl());
			}
			else if(ConstantsTorranix.USER_PROFILE.getUserLoginMode().equalsIgnoreCase(UserProfile.GUEST_MODE_STRING)){
				System.out.println("torranix onSignsuccedd: 1111111111 :: "+ConstantsTorranix.USER_PROFILE.getGoogleid());
			// A guest with no stored Google id takes the player's id, picture and name. The server
			// profile is updated only when create_guest_state is -1; otherwise only the dialog is
			// closed.
			if(ConstantsTorranix.USER_PROFILE.getGoogleid().length()==0 && ConstantsTorranix.USER_PROFILE.getGoogleid().equalsIgnoreCase("")){
				System.out.println("torranix onSignsuccedd: 22222222222 : "+SocialImplementer.create_guest_state);
				ConstantsTorranix.USER_PROFILE.setGoogleid(currentPlayer.getPlayerId());
				ConstantsTorranix.USER_PROFILE.setPicture_url(currentPlayer.getIconImageUrl());
				ConstantsTorranix.USER_PROFILE.setfirstname(currentPlayer.getDisplayName());

					if(SocialImplementer.create_guest_state == -1){
					System.out.println("torranix onSignsuccedd: 333333333333");
					SocialImplementer.getInstance().updateProfileForModeGoogle(currentPlayer.getPlayerId(), currentPlayer.getDisplayName(), null,currentPlayer.getIconImageUrl());
					}
					else
					dismissProgressDialog(1);
				}
				else{
					System.out.println("progressD: onSignInSucceeded $$$$$$$$$$$$$$$$$$$$$$ ");
					dismissProgressDialog(2);
				}

			}else{
				System.out.println("progressD: onSignInSucceeded $$$$$$$$$$$$$$$$$$$$$$ ");
				dismissProgressDialog(24);
			}
		}
	}

	@Override
	public void currencyReceived(int worth) {
		// Adds the coins and shows a toast. Purchase branches and other callers share this path.
		Wallet.getInstance().addCoins(worth);
		showToast("Earned "+worth+" Coins");
		
	}
	
	public void showRewardPopup() {
		// Builds the dialog inside a Runnable posted to the handler. With no handler, neither the
		// popup nor its coins appear.
		if(getHandler()!=null)
			getHandler().post(new Runnable() {

				public void run() {
					try {
						dialogue = new AlertDialog.Builder(CricketGameActivity.getInstance())
								.setTitle(StringConstant.SignInTittle)
								.setMessage(getText())
								.setPositiveButton(StringConstant.OK,
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int which) {
												dialogue.dismiss();
												// The 50 coins are granted only when OK is pressed,
												// matching the 50 named in getText.
												Wallet.getInstance().addCoins(50);
											}

										}).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	}
	
	
	private String getText(){
		// Hindi or Marathi uses a shorter message that ends with the coins label.
		if(Constants.Hindi_Marathi_Selected())
			return StringConstant.you_have_been_rewarded+" 50 "+StringConstant.COINS;
		else
			return StringConstant.you_have_been_rewarded+" 50 "+StringConstant.coins_for_signing_into_google_play_services;
	}

	@Override
	public void rewardCoins() {
		// Canvas state 3 checks the pending reward contexts in a fixed order: rematch popup,
		// upgrade video, batsman revive, engine state 38. It falls back to plain coins when none
		// of them is pending.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			if (WinLooseMenu.getInstance().isShowingRematchPopup()) {				
				// Play mode 2 continues the match with extra balls, while any other mode restarts
				// it. The rematch popup is closed in both cases.
				if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
					WinLooseMenu.getInstance().setShowingRematchPopup(false);
					WorldOfCricketEngine.getInstance().addExtraBallsTomatch();
				}
				else {
					WorldOfCricketEngine.getInstance().onRestart();				
					WinLooseMenu.getInstance().setShowingRematchPopup(false);					
				}
			} else if (UpgradeMenu.getInstance().isRewardVideoPressed()) {
				UpgradeMenu.getInstance().upgradePLayer();
			}else if (BatsmanOutPopupMenu.getInstance().isRevieve()) {
				WorldOfCricketEngine.getInstance().revivePlayer(BatsmanOutPopupMenu.getInstance().getPlayer());
			}else if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 38) {
				WinLooseMenu.getInstance().onVideoShown();
			}else {				
				showToast(StringConstant.EARNED + " " + AdsConstants.REWARD_COINS	+ " " + StringConstant.COINS);
				Wallet.getInstance().addCoins(AdsConstants.REWARD_COINS);
			}
		}else if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 25) {
			TournamentWinLooseMenu.getInstance().onVideoShown();
		} else if(UpgradeMenu.getInstance().isRewardVideoPressed()) {
							UpgradeMenu.getInstance().upgradePLayer();					
		}
		else {
			// Default reward: AdsConstants.REWARD_COINS is added to the wallet and announced in a
			// toast.
			showToast(StringConstant.EARNED + " " + AdsConstants.REWARD_COINS	+ " " + StringConstant.COINS);
			Wallet.getInstance().addCoins(AdsConstants.REWARD_COINS);
		}
	}

	@Override
	public void adAvailable() {
	}
	
	@Override
	public void showReward(int day) {
		// A day of -1 skips the reset of the win/loss daily reward point, but -1 is still passed
		// to DailyRewardsMenu.
		if(day != -1) {
			WinLooseMenu.getInstance().resetDialyRewardPoint();
		}
		DailyRewardsMenu.getInstance().setCurrentDay(day);
	}
	@Override
	public void nothingRetured() {
		
	}
}
