/*
 * Runs one coin reward pickup: a coin and its amount rise in a straight line from the pickup point
 * while a burst of coins flies off to the wallet. addCoinEffect builds the instance, aims the line
 * at the wallet coin, attaches a CoinColletionEffect burst and hands the instance to WalletHud.
 * update steps the burst by wall-clock time and the line by a fixed speed, and drops the burst
 * once both have finished. isEffectOver then reports completion.
 */
package com.garlevel.worldofcricket.coinanim;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.wallet.WalletHud;

public class CoinCollection {

	private int rewardAmount;
	LineWalker line = new LineWalker();
	private int initialX, initialY, lastX, lastY;
	private int currentX, currentY;
	private boolean isCoinCollected = false;
	/**
	 * Set by initBlast and cleared in update once the line and the burst have both ended.
	 */
	CoinColletionEffect blastEffectRef = null;
	GAnim anim = new GAnim(GGHandler.COIN_GG, 0);
	private int coinWidth = GGHandler.COIN_GG.getFrameWidth(0);
	private boolean isAdded = false;
	/**
	 * Milliseconds of real time for each burst step.
	 */
	long maxHoldTime = 50;
	/**
	 * Both fields are static and shared by every instance; addCoinEffect resets them. Each
	 * instance steps its blast with its own clock below.
	 */
	static long holdTime;
	static float count = 0;
	/**
	 * Starts at construction time, so the first update also counts the time between creation and
	 * that call.
	 */
	private long blastHoldTime = System.currentTimeMillis();
	private float blastCount = 0;

	public CoinCollection() {
	}

	public CoinCollection(int amount) {
		setRewardAmount(amount);
	}

	// make the coin blast effect

	public static CoinColletionEffect makeBlastOfType(int x, int y) {
		CoinColletionEffect blastEffectRef = new CoinColletionEffect();
		blastEffectRef.init(x, y);
		return blastEffectRef;
	}

	/*
	 * start the effect
	 */

	public static void addCoinEffect(int x, int y, int money) {

		CoinCollection collections = new CoinCollection(money);
		collections.init(x, y, WalletHud.getInstance().getActualCoinX(), WalletHud.getInstance().getActualCoinY());
		collections.initBlast(makeBlastOfType(x, y));
		WalletHud.getInstance().addCoinEffect(collections);
		holdTime = System.currentTimeMillis();
		count = 0;
		SoundManager.getInstance().playSound(13);
	}

	public void init(int initX, int initY, int finalX, int finalY) {

		initialX = initX;
		initialY = initY;
		lastX = finalX;
		lastY = finalY;
		setIsCoinCollected(false);
		line.init(initialX, initialY, lastX, lastY);
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 31) {
				line.setMaxTime(500);
			} else {
				line.setMaxTime(800);
			}

		} else {
			line.setMaxTime(800);
		}
		currentX = line.getX();
		currentY = line.getY();
	}

	public void initBlast(CoinColletionEffect blastEffectRef) {
		this.blastEffectRef = blastEffectRef;
	}

	public void paint(Canvas g, Paint paintObject) {

		// The burst is drawn first, under the rising coin and its label.
		if (blastEffectRef != null) {
			blastEffectRef.paint(g, paintObject);
		}
		if (!line.isOver()) {
			Constants.ARIAL_B.setColor(32);
			// A zero amount shows the reward amount from AdsConstants instead.
			if (rewardAmount != 0) {
				// The sprite is placed half a coin width right of the line point and lowered by
				// half the text height. The number is drawn a full coin width to the right.
				anim.render(g, currentX + (coinWidth >> 1), currentY + (Constants.ARIAL_B.getStringHeight("" + rewardAmount) >> 1), 0, true, paintObject);
				Constants.ARIAL_B.drawString(g, "" + rewardAmount, currentX + coinWidth,
						currentY, 0, paintObject);

			} else {
				anim.render(g, currentX + (coinWidth >> 1), currentY + (Constants.ARIAL_B.getStringHeight("" + AdsConstants.REWARD_COINS) >> 1), 0, true, paintObject);
				Constants.ARIAL_B.drawString(g, "" + AdsConstants.REWARD_COINS, currentX + coinWidth,
						currentY, 0, paintObject);

			}
		}
	}

	public void update() {
		if (blastEffectRef != null) {

            // Elapsed milliseconds become burst steps, with the fraction carried over. After 120
            // ms, 2.4 is added, ceil gives 3 steps, and blastCount drops to -0.6, so the next
            // frame runs 0.6 of a step less. Any positive leftover forces at least one step per
            // frame.
            blastCount += (System.currentTimeMillis() - blastHoldTime)/(float)maxHoldTime;
        	
        	
        	int tempCount = (int) Math.ceil(blastCount);
        	for(int i = 0; i < tempCount; i++){
        		blastEffectRef.update();
        	}
        	blastCount -= tempCount;
        	
        	blastHoldTime = System.currentTimeMillis();
        
		}
		if (!line.isOver()) {
			// Only the y coordinate follows the line; currentX keeps its init value.
			line.update(Constants.COIN_UP_MOVE_SPEED);
			currentY = line.getY();
		}

		if (line.isOver()) {
			// The coin counts as collected only when a burst was attached and has ended. With no
			// burst attached, the flag is left unchanged.
			if (blastEffectRef != null && blastEffectRef.isEffectOver() || blastEffectRef == null) {
				if (blastEffectRef != null) {
					setIsCoinCollected(true);
				}
				blastEffectRef = null;
			}
		}
	}

	public boolean isEffectOver() {
		if (line.isOver() && isCoinCollected) {
			return true;
		} else {
			return false;
		}
	}

	public int getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(int rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public void setIsCoinCollected(boolean isCoinCollected) {
		this.isCoinCollected = isCoinCollected;
	}

}
