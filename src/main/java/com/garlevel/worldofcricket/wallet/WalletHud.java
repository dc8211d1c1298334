/*
 * Singleton that draws the coin panel and runs its input and coin animations. The panel is a
 * rounded box holding a coin icon, the Wallet balance and a plus icon. handleWalletHud decides
 * from the canvas and engine states whether the panel is active. A press inside the panel marks it
 * selected, so paintWalletHud draws it 10% larger. A release inside it saves the current state and
 * switches to the in-app purchase state. Coin animations queued by addCoinEffect advance in
 * updateWalletHud and are credited to the Wallet as each one finishes. They are painted over the
 * panel.
 */
package com.garlevel.worldofcricket.wallet;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;

import java.util.Vector;

public class WalletHud {

	static WalletHud instance;
	/**
	 * Opaque ARGB fill for the panel. It is public, static and non-final, so any assignment
	 * changes every later paint.
	 */
	static public int bgColorCoinControl = 0xFF028501;
	/**
	 * Set by a press inside the panel and cleared on every release; while it is true the panel is
	 * drawn at 1.1 scale.
	 */
	boolean isCoinControlSelected = false;

	private Vector<CoinCollection> coinEffectVector = new Vector<CoinCollection>();
	/**
	 * Collects the effects that finish during one update, so they are removed only after the loop
	 * has finished walking the indices.
	 */
	private Vector<CoinCollection> tempCoinEffectVector = new Vector<CoinCollection>();

	boolean rescaleCoin = false;

	private int maxCoinPercentage = 110;

	private WalletHud() {

	}

	public static WalletHud getInstance() {
		if (instance == null) {
			instance = new WalletHud();
		}
		return instance;
	}

	// whether the coin HUD is active in the current canvas and engine state
	public boolean handleWalletHud() {
		// The listed canvas states keep this true. Canvas state 3 defers to the engine state, and
		// any other canvas state hides the panel.
		boolean canHandle = true;

		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {

		case 2:
		case 6:
		case 7:
		case 8:
		case 9:
		case 13:
		case 14:
		case 15:
		case 16:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
			break;

		case 3:

			// Engine states 28 and 36 wait for their selection menu's opening animation to end.
			// State 38 shows the panel only after a win, and unlisted engine states hide it.
			switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
			case 28:
				canHandle = PlayerSelection.getInstance().checkMenueStartAnimOver();
				break;

			case 29:
			case 30:
			case 31:
			case 33:
			case 37:
			case 40:
			case 41:
				break;

			case 36:
				canHandle = BowlerSelection.getInstance().checkMenueStartAnimOver();
				break;

			case 38:
				canHandle = WinLooseMenu.getInstance().isWon();
				break;

			default:
				canHandle = false;
				break;

			}

			break;

		default:
			canHandle = false;
			break;

		}

		return canHandle;
	}

	public void paintWalletHud(Canvas g, Paint paintObject) {
		if (!isCoinControlSelected) {
			paintCoinControl(g, paintObject);
		} else {
			g.save();
			// The scale pivots on a point inside the panel, so the enlarged panel grows around it
			// rather than shifting toward the origin.
			int pivotX = Constants.COIN_HUD_X + (Constants.COIN_HUD_WIDTH >> 1);
			int pivoteY = Constants.COIN_HUD_VERTICLE_PADDING + (Constants.COIN_HUD_HEIGHT >> 1);
			g.scale(1.1f, 1.1f, pivotX, pivoteY);

			paintCoinControl(g, paintObject);
			g.restore();
		}
	}

	public void paintCoinControl(Canvas g, Paint paintObject) {

		paintObject.setColor(bgColorCoinControl);
		GraphicsUtil
				.fillRoundRect(Constants.COIN_HUD_X, Constants.COIN_HUD_Y, Constants.COIN_HUD_WIDTH, Constants.COIN_HUD_HEIGHT, g, paintObject);

		int coinX = Constants.COIN_HUD_X + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1);
		int coinY = Constants.COIN_HUD_VERTICLE_PADDING - (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 2);

		GGHandler.SMALL_ICON_GG.DrawFrame(g, 21, coinX, coinY, 0);

		// Right-aligned half a padding in from the panel's right edge and centred vertically in
		// the panel.
		int plusIconX = Constants.COIN_HUD_X + Constants.COIN_HUD_WIDTH - GGHandler.SMALL_ICON_GG.getFrameWidth(24) - (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1);
		int plusIconY = Constants.COIN_HUD_Y + (Constants.COIN_HUD_HEIGHT >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(24) >> 1);

		// Canvas 21 and engine 40 are the states pointerReleased switches to, so the plus icon is
		// hidden while the purchase menu is shown.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 21
				&& WorldOfCricketEngine.getWorldOfCricketEngineState() != 40) {
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 24, plusIconX, plusIconY, 0);
		}

		int coinTextX = coinX + GGHandler.SMALL_ICON_GG.getFrameWidth(21);
		int coinTextY = Constants.COIN_HUD_VERTICLE_PADDING;
		// Spans from the coin icon's right edge to half a padding before the plus icon, even when
		// the plus icon is not drawn.
		int coinTextwidth = plusIconX - (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1) - coinTextX;
		int coinTextheight = Constants.COIN_HUD_HEIGHT;

		Constants.ARIAL_B.setColor(0x003a);

		Constants.ARIAL_B.drawPage(g, "" + Wallet.getInstance().getTotalCoins(), coinTextX, coinTextY, coinTextwidth, coinTextheight,
				272, paintObject);

		// Drawn last so flying coins sit on top, and inside the scaled canvas when the panel is
		// selected.
		paintCoinEffect(g, paintObject);
	}

	public void updateWalletHud() {
		updateCoinHud();
	}

	public void pointerPressed(int x, int y) {
		// While the purchase menu is shown, presses never select the panel.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 21) {
			isCoinControlSelected = false;
			return;
		} else if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 40) {
			isCoinControlSelected = false;
			return;
		} else if (FtueManager.getInstance().canHandleCoinsPlusbutton()
				&& Util.isInRect(Constants.COIN_HUD_X, Constants.COIN_HUD_Y, Constants.COIN_HUD_WIDTH, Constants.COIN_HUD_HEIGHT, x, y)) {

			isCoinControlSelected = true;
		}

	}

	public void pointerReleased(int x, int y) {
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 21
				&& WorldOfCricketEngine.getWorldOfCricketEngineState() != 40) {
			if (FtueManager.getInstance().canHandleCoinsPlusbutton()
					&& Util.isInRect(Constants.COIN_HUD_X, Constants.COIN_HUD_Y, Constants.COIN_HUD_WIDTH, Constants.COIN_HUD_HEIGHT, x, y)) {
				SoundManager.getInstance().playSound(17);
				// From canvas state 3 the menu is opened through engine state 40 and remembers the
				// engine state. Any other canvas state goes to canvas 21 and remembers the canvas
				// state.
				if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
					InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketEngine.getWorldOfCricketEngineState());
					WorldOfCricketEngine.setWorldOfCricketEngineState(40);
				} else {
					InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
				}
			}
		}
		// Cleared on every release, so a press dragged outside the panel does not leave it
		// enlarged. The menu opens on any release inside the panel, whether or not the press began
		// there.
		isCoinControlSelected = false;
	}

	public void pointerDragged(int x, int y) {

	}

	public void setRescaleCoin(boolean rescaleCoin) {
		this.rescaleCoin = rescaleCoin;
	}

	public int getActualCoinX() {
		// Centre of the coin icon drawn by paintCoinControl: its left edge plus half its frame
		// width.
		int coinX = Constants.COIN_HUD_X + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1) + (GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1);
		return coinX;
	}

	public int getActualCoinY() {
		// Works out to padding plus a quarter of the frame height. With padding 20 and a height of
		// 40, that is 20 - 10 + 20 = 30.
		int coinY = Constants.COIN_HUD_VERTICLE_PADDING - (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 2) + (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1);
		return coinY;
	}

	public void addCoinEffect(CoinCollection coinEffect) {
		coinEffectVector.add(coinEffect);

	}

	/**
	 * An effect that has finished but is still waiting for the next update keeps this false until
	 * that update credits and removes it.
	 */
	public boolean isCoinAnimOver() {
		return coinEffectVector.isEmpty();
	}

	private void updateCoinHud() {
		tempCoinEffectVector.removeAllElements();
		if (!coinEffectVector.isEmpty()) {
			for (int i = 0; i < coinEffectVector.size(); i++) {
				CoinCollection coinEffect = coinEffectVector.elementAt(i);
				// A finished effect is credited once and is not updated again. Wallet.addCoins
				// saves on each call, so several effects finishing in one frame save several
				// times.
				if (coinEffect.isEffectOver()) {
					Wallet.getInstance().addCoins(coinEffect.getRewardAmount());
					tempCoinEffectVector.add(coinEffect);
				} else {
					coinEffectVector.elementAt(i).update();

				}

			}
			coinEffectVector.removeAll(tempCoinEffectVector);
		}

	}

	private void paintCoinEffect(Canvas g, Paint paintObject) {
		if (!coinEffectVector.isEmpty()) {
			for (int i = 0; i < coinEffectVector.size(); i++) {
				coinEffectVector.elementAt(i).paint(g, paintObject);
			}
		}
	}

	public void paintBigCoin(Canvas g, Paint paint) {
		int actualCoinX = getActualCoinX();
		int actualCoinY = getActualCoinY();
		// Draws the coin frame at maxCoinPercentage and subtracts half of the scaled width and
		// height, so the enlarged coin stays centred on the icon's centre.
		GGHandler.SMALL_ICON_GG.DrawFrame(g, 21, actualCoinX - (GGHandler.SMALL_ICON_GG.getFrameWidth(21, true, maxCoinPercentage) >> 1), actualCoinY
				- (GGHandler.SMALL_ICON_GG.getFrameHeight(21, true, maxCoinPercentage) >> 1), 0, true, maxCoinPercentage, Tinter.getInstance().getHdPaint());
	}
}
