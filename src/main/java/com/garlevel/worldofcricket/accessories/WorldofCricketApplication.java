/*
 * Application class for the game that calls MultiDex.install after the base onCreate finishes.
 */
package com.garlevel.worldofcricket.accessories;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class WorldofCricketApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		MultiDex.install(this);
	}
}
