/*
 * Fans out a burst of coins, each a CoinAnimWalker that arcs up and then flies to the wallet coin.
 * init launches one coin. Each later update launches one more until five exist, and advances or
 * removes the rest. isEffectOver is true once none remain.
 */
package com.garlevel.worldofcricket.coinanim;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.wallet.WalletHud;

import java.util.Vector;

public class CoinColletionEffect {
	/**
	 * These counters are static, so every burst shares them; init resets both.
	 */
	static int counter = 0;
	static int angleCounter = 0;
	int coinGenerateTimer = 0;
	int coinGenerateTime;
	int initX;
	int initY;
	Vector<CoinAnimWalker> coinVector = new Vector<CoinAnimWalker>();
	private int[] angle = { 65, 75, 85, 95, 105, 115 };
	private static int LINE_WALER_SPEED = Util.getScaleValue(15, Constants.yScale);
	private static int PARABOLIC_PATH_SPEED = Util.getScaleValue(20, Constants.yScale);

	public void init(int xPos, int yPos) {
		this.initX = xPos;
		this.initY = yPos;

		coinGenerateTime = 4;
		counter = 0;
		angleCounter = 0;
		CoinAnimWalker effct = new CoinAnimWalker();
		effct.init(initX, initY, angle[angleCounter], GGHandler.COIN_GG, PARABOLIC_PATH_SPEED, LINE_WALER_SPEED);
		angleCounter += 2;
		coinVector.add(effct);

	}

	public void paint(Canvas c, Paint paintObject) {
		for (int i = 0; i < coinVector.size(); i++) {
			CoinAnimWalker effct = coinVector.elementAt(i);
			if (effct.isEffectComplete()) {
				SoundManager.getInstance().playSound(18);
				effct.paintFinal(c, paintObject);
				WalletHud.getInstance().paintBigCoin(c, paintObject);
				effct.setLastPainted(true);
			} else {
				effct.paint(c, paintObject);
			}

		}
	}

	public void update() {
		// Adds one coin per update for four updates. counter flips 1, 0, 1, 0, and the angle index
		// steps by 1 after a 1 and by 2 after a 0, so the angles run 65, 85, 95, 115, 65.
		if (coinGenerateTimer < coinGenerateTime) {
			coinGenerateTimer++;
			counter = Math.abs(counter - 1);
			CoinAnimWalker effct = new CoinAnimWalker();
			if (angleCounter >= angle.length) {
				angleCounter = 0;
			}
			// Each coin gets an arc speed 2 lower and a line speed 2 higher for every coin already
			// in the list.
			effct.init(initX, initY, angle[angleCounter], GGHandler.COIN_GG, Math.abs(PARABOLIC_PATH_SPEED - (coinVector.size() * 2)),
					Math.abs(LINE_WALER_SPEED + (coinVector.size() * 2)));
			if (counter == 0) {
				angleCounter += 2;
			} else {
				angleCounter += 1;
			}
			coinVector.add(effct);
		}
		// Iterating backwards keeps removals from skipping elements.
		for (int i = coinVector.size() - 1; i >= 0; i--) {
			CoinAnimWalker effct = coinVector.elementAt(i);
			if (!effct.isLastPainted()) {
				effct.update();
			}
			// A coin is removed only after paint has drawn it at the wallet position.
			if (effct.isEffectComplete() && effct.isLastPainted()) {
				coinVector.removeElementAt(i);
			}
		}
	}

	public boolean isEffectOver() {
		return coinVector.isEmpty();
	}
}
