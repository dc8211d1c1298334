/*
 * A menu button that shows one difficulty label and paints itself with the yellow colours when it
 * has focus or when its index equals the difficulty level stored in the active match settings, and
 * with the blue colours otherwise. The stored level is read on every paint, from the current
 * tournament when CURRENT_PLAY_MODE_STATE is 1 and from the quick-play settings of
 * MatchSettingMenu in any other state, so the highlight follows later changes without another
 * reset. The constructor runs load for the scaled size and a default label, and reset then sets
 * the index and the label.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public class MatchSettingMenuDifficultyLvlCustCtrl extends CustomControl {

	/**
	 * Starts as the easy text from load and is replaced in reset only for the three known
	 * identifiers.
	 */
	String difficultyString;
	/**
	 * Compared on each paint with the stored difficulty level; it is 0 until reset sets it.
	 */
	int difficultyIndex;

	int preferWidth;
	int preferHeight;
	private int identifier;
	/**
	 * Scaled inset handed to fillDoubleRectWithText along with the box size.
	 */
	private int offset;
	public MatchSettingMenuDifficultyLvlCustCtrl(int id, int identifer) {
		super(id);
		super.setIdentifier(identifer);
		this.identifier = identifer;
		load();
	}
	public void load() {
		offset = Util.getScaleValue(4, Constants.yScale);
	 	preferWidth =  Util.getScaleValue(150, Constants.yScale);
		preferHeight = Util.getScaleValue(56, Constants.yScale);
		difficultyString = StringConstant.DIFFICULTY_LEVEL_EASY;
	}
	
	
	/**
	 * The label is picked from the identifier given to the constructor, not from index. For
	 * example, identifier 210 gives the medium text. Any identifier other than 209, 210 or 211
	 * leaves the label as it was.
	 */
	public void reset(int index ) {
		difficultyIndex = index;
		switch (super.getIdentifier()) {           
        case 209:
        	difficultyString = StringConstant.DIFFICULTY_LEVEL_EASY;
			break;
        case 210:
        	difficultyString = StringConstant.DIFFICULTY_LEVEL_MEDIUM;
			break;
        case 211:
        	difficultyString = StringConstant.DIFFICULTY_LEVEL_HARD;
			break;

        default:
            break;
		}
		
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		int tempDifficultyLevel;
		// 1 is the tournament play mode
		if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
			tempDifficultyLevel = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel();
		} else {
			tempDifficultyLevel = MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel();
		}
		
		// Focus alone is enough for the highlight, so a focused button that is not the stored
		// level still draws yellow.
		if (isSelected() || difficultyIndex==tempDifficultyLevel) {
			GraphicsUtil.fillDoubleRectWithText(difficultyString, Constants.ARIAL_B, 5, 0, 0, preferWidth , preferHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);

			
		}else{
			GraphicsUtil.fillDoubleRectWithText(difficultyString, Constants.ARIAL_B, 6, 0, 0, preferWidth , preferHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
			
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
