/*
 * Draws a daily-reward button and handles its release. A control with id 19 paints the claim label
 * in a fixed color pair and, on release, starts a coin effect for the current day's reward. Any
 * other id paints the coins label in the field colors and, if a rewarded video is available, puts
 * double that reward into AdsConstants.REWARD_COINS and shows the video. The static
 * DailyRewardsMenu.IS_EVENT_TAKEN flag and the current day, both shared with DailyRewardsMenu,
 * block a second claim.
 */
package com.garlevel.worldofcricket.rewards;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.coinanim.CoinCollection;

public class RewardsButton extends CustomControl {
	int claimButtonColor1 = 0xFF027402, claimButtonColor2 = 0xFF02B301;
	/**
	 * Size is a fixed base of 200 by 65 scaled by the screen factors in Constants, and paint
	 * always draws into this box from the origin.
	 */
	int prefeeredWidth = Util.getScaleValue(200, Constants.xScale);
	int prefeeredHeight = Util.getScaleValue(65, Constants.yScale);
	AlertDialog myVideoDialogBox = null;

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// While selected the same button is drawn 10% larger, scaled around its own center (half
		// width, half height) between save and restore so the scale does not carry into later
		// drawing.
		if (isSelected()) {
			g.save();
			g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			if (getId() == 19) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM, Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(), 2, 0xFF0F487D, 0xFF0A6DC2,
						g, paintObject);
			} else {
				paintObject.setAlpha(255);
				GraphicsUtil.fillDoubleRectWithText(StringConstant.X_COINS + " ^", Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(), 2,
						claimButtonColor1, claimButtonColor2, g, paintObject);
			}
			g.restore();
		} else {
			if (getId() == 19) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM, Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(), 2, 0xFF0F487D, 0xFF0A6DC2, g,
						paintObject);
			} else {
				paintObject.setAlpha(255);
				GraphicsUtil.fillDoubleRectWithText(StringConstant.X_COINS + " ^", Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(), 2, claimButtonColor1,
						claimButtonColor2, g, paintObject);
			}
		}
	}

	@Override
	public int getPreferredHeight() {
		return prefeeredHeight;
	}

	@Override
	public int getPreferredWidth() {
		return prefeeredWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {

		// A negative current day or an already set IS_EVENT_TAKEN ignores the release; the flag is
		// set before either branch so a second release cannot claim again.
		if (DailyRewardsMenu.getInstance().getCurrentDay() >= 0 && DailyRewardsMenu.IS_EVENT_TAKEN == false) {
			DailyRewardsMenu.IS_EVENT_TAKEN = true;
			if (getId() == 19) {
				DailyRewardsMenu.getInstance().setCoinsAdded(true);
				int coinX = com.garlevel.miniframework.Util.getActualX(this) + (getWidth() >> 1);
				int coinY = com.garlevel.miniframework.Util.getActualY(this) + (getHeight() >> 1);
				CoinCollection.addCoinEffect(coinX, coinY, AdsConstants.DAY_REWARDS[DailyRewardsMenu.getInstance().getCurrentDay() - 1]);
			} else {
				if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
					DailyRewardsMenu.getInstance().setCoinsAdded(true);
					AdsConstants.REWARD_COINS = AdsConstants.DAY_REWARDS[DailyRewardsMenu.getInstance().getCurrentDay() - 1] * 2;
					int coinX = com.garlevel.miniframework.Util.getActualX(this) + (getWidth() >> 1);
					int coinY = com.garlevel.miniframework.Util.getActualY(this) + (getHeight() >> 1);
					CoinCollection.addCoinEffect(coinX, coinY, 0);
					// Setting the day to -1 makes the guard above reject further releases; the
					// coin effect here gets 0 while the doubled amount is left in REWARD_COINS.
					DailyRewardsMenu.getInstance().setCurrentDay(-1);
					CricketGameActivity.showRewardedAddVideo();
				} else {
					// With no video the flag is cleared again, so the player can press the button
					// again later.
					DailyRewardsMenu.IS_EVENT_TAKEN = false;
					CricketGameActivity.showInfoAlert(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1, StringConstant.NOT_AVAIBLE);
				}
			}
		}
	}

	@Override
	public void callpointerDragged(int x, int y) {
	}
}
