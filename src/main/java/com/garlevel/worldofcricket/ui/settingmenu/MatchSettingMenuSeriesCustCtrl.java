/*
 * A button that shows a series value and paints yellow when focused or when its index equals the
 * selected series index in the active settings, blue otherwise. The settings come from the
 * tournament in play mode 1 and from quick play in any other mode, and they are read on each
 * paint. Sizes are fixed in load. reset sets both the value shown and the index compared.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public class MatchSettingMenuSeriesCustCtrl extends CustomControl {

	int preferWidth;
	int preferHeight;
	/**
	 * The value drawn as the label; it is separate from index, which is only used for the
	 * comparison.
	 */
	private int series;
	private int index;
	private int offset;
	public MatchSettingMenuSeriesCustCtrl(int id, int identifer) {
		super(id);
		super.setIdentifier(identifer);
		load();
	}

	public void load() {
		preferWidth = Util.getScaleValue(80, Constants.yScale);
		preferHeight = Util.getScaleValue(56, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);
	}

	/**
	 * Until this is called both fields are 0, so the button shows 0 and matches a stored index of
	 * 0.
	 */
	public void reset(int index ,  int series) {
		this.series = series;
		this.index = index;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	

	@Override
	public void paint(Canvas g, Paint paintObject) {
		int tempSeries;
		// 1 is the tournament play mode
		if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
			tempSeries = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getSelectedSeriesIndex();
		} else {
			tempSeries = MatchSettingMenu.getQuickPlayMatchSettingInformation().getSelectedSeriesIndex();
		}
		
		// A stored index equal to index highlights the button even when it has no focus.
		if (isSelected() || tempSeries==index) {
			GraphicsUtil.fillDoubleRectWithText("" + series, Constants.ARIAL_B, 5, 0, 0, preferWidth , preferHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
		} else {
			GraphicsUtil.fillDoubleRectWithText("" + series, Constants.ARIAL_B, 6, 0, 0, preferWidth , preferHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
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
