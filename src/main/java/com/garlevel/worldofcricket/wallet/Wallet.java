package com.garlevel.worldofcricket.wallet;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

/**
 * Process-wide coin balance that writes itself to GlobalStorage after every change.
 */
public class Wallet {

	static Wallet instance;
	int totalCoins;

	private Wallet() {
		reset();
	}

	void reset() {
		totalCoins = 100;
	}

	public static String APPOON_COINS = "APPOON_COINS";

	/**
	 * Storage holds the balance scaled by 2/10, so 30 stored reads back as 150 and 30.6 as 153.
	 * A missing value gives 100.
	 */
	public void loadRMS() {
		Number rmsStoredAppoonPoints = (Number) GlobalStorage.getInstance().getValue(APPOON_COINS);
		if (rmsStoredAppoonPoints != null)
			totalCoins = (int) Math.round(rmsStoredAppoonPoints.doubleValue() * 10 / 2);
		else {
			totalCoins = 100;
		}
	}

	public void saveRMS() {
		// Inverse of loadRMS: 150 coins are stored as 30, and 153 as 30.6, so no coin is lost.
		Double storeAppoonPoints = totalCoins * 2 / 10d;
		GlobalStorage.getInstance().addValue(APPOON_COINS, storeAppoonPoints);
	}

	public void addCoins(int coinsToAdd) {
		totalCoins += coinsToAdd;
		saveRMS();
	}

	/**
	 * The balance is clamped so it never goes below 0.
	 */
	public void deductCoins(int coinsToDeduct) {
		totalCoins -= coinsToDeduct;
		if(totalCoins<0){
			totalCoins=0;
		}
		saveRMS();
	}

	public int getTotalCoins() {
		return totalCoins;
	}

	public static Wallet getInstance() {
		if (instance == null) {
			instance = new Wallet();
		}
		return instance;
	}

}
