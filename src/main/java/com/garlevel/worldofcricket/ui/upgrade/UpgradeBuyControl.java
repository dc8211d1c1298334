/*
 * A train button in the upgrade menu that draws one of three looks and acts on release. The looks
 * are a video-ad offer, a priced or free train button, or a grey MAX button when price is -1. On
 * release it shows a rewarded video, spends coins and calls upgrade(), or, when coins are short,
 * sets animate so that later paint calls shake the button and then open the in-app purchase menu.
 * upgrade() raises the upgrade level of the player held by the UpgradeMenu singleton, copies it to
 * matching team-list and in-match players, and sets "upgraded" flags on the selection menus.
 * UpgradeMenu supplies the player, the country and the paint-effect flag that gates taps.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.ArrayList;

public class UpgradeBuyControl extends CustomControl {
	

	/**
	 * Size is scaled from 170x75 by the global scale factors; paint and both size getters read
	 * these fields, so drawing and layout stay the same size.
	 */
	int controlWidth = Util.getScaleValue(170, Constants.xScale);
	int controlHeight = Util.getScaleValue(75, Constants.yScale);
	int verticlepadding = Util.getScaleValue(4, Constants.yScale);
	/**
	 * Amount added to the player's upgrade level by each successful upgrade() call.
	 */
	int percetageToIncrease;
	/**
	 * A price of -1 marks the maxed state: the button is grey with a MAX label, and non-video
	 * releases do nothing.
	 */
	int price;
	boolean isVideoControl = false;
	/**
	 * With a price other than -1, this shows FREE, and a release upgrades without touching the
	 * wallet and sets FTUE state 18.
	 */
	boolean isFree;
	/**
	 * Counts animated paint calls; the shake ends when it reaches maxCounter or when addCount is
	 * no longer positive.
	 */
	int counter = 0;
	int maxCounter = 10; 
	/**
	 * The shake offset alternates sides and shrinks by addCountsubtractor each frame. With scaled
	 * values 10 and 2, the offsets are -10, 8, -6, 4, -2, and the sixth frame finds addCount at 0
	 * and opens the purchase menu.
	 */
	private int addCount = Util.getScaleValue(10, Constants.xScale);
	int addCountsubtractor = Util.getScaleValue(2, Constants.xScale);
	int offset = Util.getScaleValue(4, Constants.yScale);
	/**
	 * Set by callpointerRealease when the wallet holds fewer coins than price; cleared by paint
	 * once the shake finishes.
	 */
	boolean animate;

	public void setVideoControl(boolean isVideoControl) {
		this.isVideoControl = isVideoControl;
	}
	
	public boolean isVideoControl() {
		return isVideoControl;
	}
	
	public void setFree(boolean isFree) {
		this.isFree = isFree;
	}

	public void setPercetageToIncrease(int percetageToIncrease) {
		this.percetageToIncrease = percetageToIncrease;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paintObject) {
		// The shake translation is applied between save and restore, so it never shifts controls
		// painted after this one.
		if (animate) {

			// shake the button, then open the in-app purchase menu
			canvas.save();
			counter++;
			if (counter < maxCounter && addCount > 0) {
				if (counter % 2 == 0) {
						canvas.translate(addCount, 0);
				} else {
					canvas.translate(-addCount, 0);
				}
				addCount -= addCountsubtractor;
			} else {
				// The shake has ended, so the screen switches to the purchase menu. With canvas
				// state 3, the back state is 33 and the engine state is set to 40; otherwise the
				// back state is 23 and the canvas state is set to 21. Both branches call
				// donotReset on UpgradeMenu first.
				if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
					UpgradeMenu.getInstance().donotReset();
					InAppPurchaseMenu.getInstance().setBackState(33);
					WorldOfCricketEngine.setWorldOfCricketEngineState(40);
				} else {
					UpgradeMenu.getInstance().donotReset();
					InAppPurchaseMenu.getInstance().setBackState(23);
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
				}
				// Resetting the amplitude, counter and flag lets the next shortfall run a full
				// shake again.
				addCount = Util.getScaleValue(10, Constants.xScale);
				canvas.translate(0, 0);
				animate = false;
				counter = 0;
			}
			// The button is still drawn on the last shake frame, inside the saved canvas state.
			paintButton(canvas, paintObject);
			canvas.restore();
		} else {
			paintButton(canvas, paintObject);
		}

	}

	/**
	 * The selected branch draws the same content as the unselected one, scaled 1.1 times about the
	 * centre; any edit to one branch has to be made to the other.
	 */
	private void paintButton(Canvas canvas, Paint paintObject) {
		if (isSelected()) {
			canvas.save();
			// The pivot is half the preferred width and height (>>1 halves), so the button grows
			// evenly around its centre.
			canvas.scale(1.1f, 1.1f, (getPreferredWidth()) >> 1, (getPreferredHeight()) >> 1);
			
			 // A video control always shows the yellow FREE box with the video icon at its left
			 // middle, and ignores price and isFree.
			 if(isVideoControl()) {
				 GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paintObject);
				 GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON.getImage(), 0, getPreferredHeight() >> 1, 80, paintObject);
			} else {
				if (price != -1) {
					GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, 0xff038501, 0xff04b203, canvas, paintObject);
				} else {
					GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, 0xff4d4d4d, 0xff666666, canvas, paintObject);
				}
				if (price != -1) {
					Constants.ARIAL_B.setColor(9);
					if (isFree) {
						Constants.ARIAL_B.drawString(canvas, StringConstant.FREE, (getPreferredWidth() >> 1), (getPreferredHeight() >> 1), 272, paintObject);
					} else {
						Constants.ARIAL_B.setColor(11);
						// Two lines straddle the centre: TRAIN_CAP is raised by half its own
						// height plus verticlepadding.
						Constants.ARIAL_B.drawString(canvas, StringConstant.TRAIN_CAP, (getPreferredWidth() >> 1), (getPreferredHeight() >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.TRAIN_CAP) >> 1) - verticlepadding, 272, paintObject);
						// The price line is lowered by half the height of the fixed sample "2000
						// `", not the drawn text, so its offset does not change with the price.
						Constants.ARIAL_B.drawString(canvas, price + " " + '#', (getPreferredWidth() >> 1), ((getPreferredHeight() >> 1) + ((Constants.ARIAL_B.getStringHeight("2000 `") >> 1)) + verticlepadding), 272, paintObject);
					}
				} else {
					Constants.ARIAL_B.setColor(11);
					Constants.ARIAL_B.drawString(canvas, StringConstant.MAX, (getPreferredWidth() >> 1), (getPreferredHeight()) >> 1, 272, paintObject);

				}
			}

			canvas.restore();
		} else {
			if(isVideoControl()) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paintObject);
				GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON.getImage(), 0, getPreferredHeight() >> 1, 80, paintObject);
			} else {
				if (price != -1) {
					GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, 0xff038501, 0xff04b203, canvas, paintObject);
				} else {
					GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, 0xff4d4d4d, 0xff666666, canvas, paintObject);
				}
				if (price != -1) {
					Constants.ARIAL_B.setColor(9);
					if (isFree) {
						Constants.ARIAL_B.drawString(canvas, StringConstant.FREE, (getPreferredWidth() >> 1), (getPreferredHeight() >> 1), 272, paintObject);
					} else {
						Constants.ARIAL_B.setColor(11);
						Constants.ARIAL_B.drawString(canvas, StringConstant.TRAIN_CAP, (getPreferredWidth() >> 1), (getPreferredHeight() >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.TRAIN_CAP) >> 1) - verticlepadding, 272, paintObject);
						Constants.ARIAL_B.drawString(canvas, price + " " + '#', (getPreferredWidth() >> 1), ((getPreferredHeight() >> 1) + ((Constants.ARIAL_B.getStringHeight("2000 `") >> 1)) + verticlepadding), 272, paintObject);
					}
				} else {
					Constants.ARIAL_B.setColor(11);
					Constants.ARIAL_B.drawString(canvas, StringConstant.MAX, (getPreferredWidth() >> 1), (getPreferredHeight()) >> 1, 272, paintObject);

				}
			}

		}

	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	@Override
	public int getPreferredWidth() {
		return controlWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	/**
	 * Any release plays sound 17 and clears selection before branching.
	 */
	@Override
	public void callpointerRealease(int x, int y) {
		SoundManager.getInstance().playSound(17);

		setSelected(false);
		if (isVideoControl()) {
			// Before the ad is shown, the parent's id and the reward flag are stored on
			// UpgradeMenu; if no ad is available, an info alert is shown instead.
			if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
				UpgradeMenu.getInstance().setIdOfControlForEffect(getParent().getId());
				UpgradeMenu.getInstance().setRewardVideoPressed(true);
				CricketGameActivity.getInstance();
				CricketGameActivity.showRewardedAddVideo();
				} else  {
					CricketGameActivity.showInfoAlert(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1,StringConstant.NOT_AVAIBLE);
				}
		} else if (!UpgradeMenu.getInstance().isPaintEffect() && price != -1) {
			if (isFree) {
				FtueManager.getInstance().setCurrentFtueState(18);
				upgrade();
				PlayerManager.getInst().saveRms();
			} else {
				// A price equal to the coin total is allowed. Coins are deducted before upgrade(),
				// and saveRms then stores the new level.
				if (price <= Wallet.getInstance().getTotalCoins()) {
					Wallet.getInstance().deductCoins(price);
					upgrade();
					PlayerManager.getInst().saveRms();
				} else {
					animate = true;

				}
			}

		}

	}

	/**
	 * The new level is the current level plus percetageToIncrease, with no cap in this method. For
	 * example, level 20 with an increase of 10 gives 30.
	 */
	public void upgrade() {
		int percentageUpdated;
		int lvl = UpgradeMenu.getInstance().getPlayer().getUpgradeLevel();
		percentageUpdated = lvl + percetageToIncrease;
		UpgradeMenu.getInstance().getPlayer().setUpgradeLevel(percentageUpdated);
		SoundManager.getInstance().playSound(51);
		CustomAnalytics.PlayerTrain(UpgradeMenu.getInstance().getPlayer().getPlayerId(),UpgradeMenu.getInstance().getPlayer().getUpgradeLevel());
		// Every player in the country's team list whose id matches gets the same level, so the
		// stored list agrees with the menu's player.
		ArrayList<Player> players = PlayerManager.getInst().getTeamList(UpgradeMenu.getInstance().getCountryId());
		for (int i = 0; i < players.size(); i++) {
			Player player = players.get(i);
			if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer().getPlayerId()) {
				player.setUpgradeLevel(percentageUpdated);
			}
		}
		
		// With canvas state 3, in-match copies are updated too. If the engine's previous state was
		// 41, this happens only when the menu's country is the batting or bowling team of the
		// current inning.
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			if(WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 41) {
				
				if((UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId())
						|| (UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId())) {
					upgradeGamePlayPlayingPlayer(percentageUpdated);
				}
			} else {
				upgradeGamePlayPlayingPlayer(percentageUpdated);
			}
		}
	
		
		// Setting the paint effect and the control id here is what blocks further priced taps
		// through callpointerRealease.
		UpgradeMenu.getInstance().setPaintEffect(true);
		UpgradeMenu.getInstance().setIdOfControlForEffect(getParent().getId());
		
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			if(WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 41) {
				// If the player is a PlayingPlayer that the current inning has loaded, it is
				// unloaded and its timer bar images are loaded again.
				if(((UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId())
						|| (UpgradeMenu.getInstance().getCountryId() == WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId()))
						&& UpgradeMenu.getInstance().getPlayer() instanceof PlayingPlayer && WorldOfCricketEngine.getInstance().getCurrentInning().isLoaded((PlayingPlayer) UpgradeMenu.getInstance().getPlayer())) {
					WorldOfCricketEngine.getInstance().getCurrentInning().unload((PlayingPlayer) UpgradeMenu.getInstance().getPlayer());
					WorldOfCricketEngine.getInstance().getCurrentInning().loadTimerBarImages((PlayingPlayer) UpgradeMenu.getInstance().getPlayer());
				} 	
			
				// AllTeamUpgradeMenu is flagged only in this branch and the final else; with
				// canvas state 3 and a previous engine state other than 41, it is not flagged.
				AllTeamUpgradeMenu.getInstance().setPLayerUpgraded(true);
				// isIsbatting picks which FTUE "already trained" flag and which selection menu is
				// marked as upgraded.
				if(UpgradeMenu.getInstance().isIsbatting()) {
					FtueManager.getInstance().setBatsmanAlreadyTrained(true);
					PlayerSelection.getInstance().setPLayerUpgraded(true);
				} else {
					FtueManager.getInstance().setBowlerAlreadyTrained(true); 
					BowlerSelection.getInstance().setPLayerUpgraded(true);
				}			
				
			} else {
				if(UpgradeMenu.getInstance().getPlayer() instanceof PlayingPlayer && WorldOfCricketEngine.getInstance().getCurrentInning().isLoaded((PlayingPlayer) UpgradeMenu.getInstance().getPlayer())) {
					WorldOfCricketEngine.getInstance().getCurrentInning().unload((PlayingPlayer) UpgradeMenu.getInstance().getPlayer());
					WorldOfCricketEngine.getInstance().getCurrentInning().loadTimerBarImages((PlayingPlayer) UpgradeMenu.getInstance().getPlayer());
				} 									
				if(UpgradeMenu.getInstance().isIsbatting()) {
					FtueManager.getInstance().setBatsmanAlreadyTrained(true);
					PlayerSelection.getInstance().setPLayerUpgraded(true);
				} else {
					FtueManager.getInstance().setBowlerAlreadyTrained(true); 
					BowlerSelection.getInstance().setPLayerUpgraded(true);
				}
			}
		} else {
			
			AllTeamUpgradeMenu.getInstance().setPLayerUpgraded(true);
			if(UpgradeMenu.getInstance().isIsbatting()) {
				FtueManager.getInstance().setBatsmanAlreadyTrained(true);
				PlayerSelection.getInstance().setPLayerUpgraded(true);
			} else {
				FtueManager.getInstance().setBowlerAlreadyTrained(true); 
				BowlerSelection.getInstance().setPLayerUpgraded(true);
			}
		}
	}

	/**
	 * Only acts in the first inning. It updates the matching player in the other inning's bowlers
	 * when the current inning is batting, and in its batsmen otherwise. In the second inning it
	 * changes nothing.
	 */
	private void upgradeGamePlayPlayingPlayer(int percentageUpdated) {
		if(!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
				ArrayList<PlayingPlayer> players = WorldOfCricketEngine.getInstance().getCurrentMatch().getOtherInning().getBowlers();
				for (int i = 0; i < players.size(); i++) {
					PlayingPlayer player = players.get(i);
					if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer().getPlayerId()) {
						player.setUpgradeLevel(percentageUpdated);
					}
				}
			} else {
				
				ArrayList<PlayingPlayer> players = WorldOfCricketEngine.getInstance().getCurrentMatch().getOtherInning().getBatsman();
				for (int i = 0; i < players.size(); i++) {
					PlayingPlayer player = players.get(i);
					if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer().getPlayerId()) {
						player.setUpgradeLevel(percentageUpdated);
					}
				}
				
			} 
		}
		
	}

	@Override
	public void callpointerDragged(int x, int y) {
	}
}
