/*
 * Holds a flag bitmap with its name and id. Only getters are exposed, so the values come from the
 * constructor.
 */
package com.garlevel.worldofcricket.ui;

import android.graphics.Bitmap;

public class Flag {

	int flagId = -1;
	String flagName = null;
	Bitmap flag = null;

	public Flag(String flagName, Bitmap flag, int flagId) {
		this.flagName = flagName;
		this.flag = flag;
		this.flagId = flagId;
	}

	public Bitmap getFlag() {
		return flag;
	}

	public String getFlagName() {
		return flagName;
	}
	
	public int getFlagId() {
		return flagId;
	}

}
