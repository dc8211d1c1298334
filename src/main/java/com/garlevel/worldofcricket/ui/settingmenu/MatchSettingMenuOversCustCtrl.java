/*
 * A button that shows an over count and highlights it like the other setting buttons, but only
 * when the option is unlocked. A locked button always uses the blue colours, even with focus or a
 * matching index, and gets a lock image at its lower right. The compared index comes from the
 * tournament settings in play mode 1 and from the quick-play settings otherwise. reset supplies
 * the index, the count shown and the unlock flag.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public class MatchSettingMenuOversCustCtrl extends CustomControl {

	int preferWidth;
	int preferHeight;
	int overCount;
	private int index;
	private int offset;
	/**
	 * Defaults to false, so a button painted before reset draws as locked.
	 */
	boolean isUnLocked = false;

	public MatchSettingMenuOversCustCtrl(int id, int identifer) {
		super(id);
		super.setIdentifier(identifer);
		load();
	}

	public void load() {
		preferWidth = Util.getScaleValue(80, Constants.yScale);
		preferHeight = Util.getScaleValue(56, Constants.yScale);
		offset= Util.getScaleValue(4, Constants.yScale);

	}

	public void reset(int index,int over , boolean isUnLocked) {
		this.index= index;
		this.overCount = over;
		this.isUnLocked = isUnLocked;
    }

	@Override
	public int getClassCode() {
		return 0;
	}

	

	@Override
	public void paint(Canvas g, Paint paintObject) {
		int tempOverCountIndex;
		
		// 1 is the tournament play mode
		if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
			tempOverCountIndex =TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex();
		} else {
			tempOverCountIndex = MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex();
		}
		
		// The unlock flag is checked after the match test, so locking overrides both focus and the
		// stored choice.
		if ((isSelected() || index==tempOverCountIndex) && isUnLocked) {
		
			// The empty string concatenation turns the int count into the text drawn.
			GraphicsUtil.fillDoubleRectWithText("" + overCount, Constants.ARIAL_B, 5, 0, 0, preferWidth , preferHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
		} else {
			GraphicsUtil.fillDoubleRectWithText("" + overCount, Constants.ARIAL_B, 6, 0, 0, preferWidth , preferHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
		}
		
		
		if(!isUnLocked){
			// x is 95% of the width using integer math, e.g. width 80 gives 80 - 4 = 76. y is the
			// height minus twice the offset, e.g. 56 - 8 = 48 at scale 1.
			GraphicsUtil.drawBitmap(g, Constants.OVER_COUNT_LOCK_IMAGE.getImage(), getPreferredWidth() - getPreferredWidth() * 5/100, getPreferredHeight() - (offset<<1) , 66, paintObject);

		}
	}

 
	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
		
	}

}
