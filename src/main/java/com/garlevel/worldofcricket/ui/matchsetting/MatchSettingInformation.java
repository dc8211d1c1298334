/*
 * Holds one match setup (stadium, overs index, difficulty and series index) plus stadium and overs
 * unlock flags, and maps stored indexes to actual overs and series lengths according to
 * Constants.CURRENT_PLAY_MODE_STATE. The static isHard reads whichever settings object is live for
 * the current mode, and the static getDiffenceForFollowon turns a match's overs into a follow-on
 * run margin. serialize and deserialize write and read the same fields in the same fixed order, so
 * any new field must be added to both at the same position.
 */
package com.garlevel.worldofcricket.ui.matchsetting;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class MatchSettingInformation implements Serilizable {
    
    
    /**
     * Follow-on margins indexed by getDiffenceForFollowon; the first five line up with overs 15,
     * 30, 45, 60 and 75 of testMatchOversArray, and the last is the fallback.
     */
    static int[] followonRunDiffernce = { 50, 65, 80, 100, 150, 200 };
    
    public static int[] COINS_FOR_UNLOCK_OVERS = new int[] { 4000, 4000, 4000, 4000, 4000, 4000 };

    /**
     * Only exact overs values match; for example 45 overs gives followonRunDiffernce[2] = 80,
     * while 90 or any unlisted value such as 50 falls to the default and gives 200.
     */
    public static int getDiffenceForFollowon(int overs) {
	switch (overs) {
	case 15:
	    return followonRunDiffernce[0];

	case 30:
	    return followonRunDiffernce[1];

	case 45:
	    return followonRunDiffernce[2];

	case 60:
	    return followonRunDiffernce[3];

	case 75:
	    return followonRunDiffernce[4];

	default:
	    return followonRunDiffernce[5];
	}
    }
    
    private int stediumId;
    
    private int matchOversIndex;
    private int difficultylevel;
    
    private int selectedSeriesIndex;
    
    /**
     * Limited-overs choices used by getOversByIndex outside play mode 3; matchOversIndex indexes
     * this array.
     */
    int[] oversArray = new int[]{3,5,10,20,30,50};
    /**
     * Overs choices used by getOversByIndex in play mode 3.
     */
    int[] testMatchOversArray = new int[] {15, 30, 45, 60, 75, 90};
    boolean[] oversUnlockArray = new boolean[] { true, true, true, false, false, false };
    /**
     * Unlock flags indexed by stadium id; only stadium 0 starts unlocked.
     */
    boolean[] stediumUnlock = new boolean[] { true, false, false };
    
    public MatchSettingInformation() {
	stediumId = 0;
	matchOversIndex = 0;
	difficultylevel = 0;
	selectedSeriesIndex = 0;
    }

    
    public int getStediumId() {
        return stediumId;
    }

    
    public int getMatchOverCountIndex() {
        return matchOversIndex;
    }

    
    public int getDifficultylevel() {
        return difficultylevel;
    }
    
    // play mode 1 is tournament, difficulty level 2 is hard
    public static boolean isHard(){
	if(Constants.CURRENT_PLAY_MODE_STATE  == 1){
	    if(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel()  == 2){
        	return true;
            }	
	} else {
	    if(MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel()  == 2){
        	return true;
            }
	}
	return false;
    }

    
    public int getSelectedSeriesIndex() {
        return selectedSeriesIndex;
    }

    
    public void setStediumId(int stediumId) {
        this.stediumId = stediumId;
    }

    
    public void setMatchOversIndex(int matchOversIndex) {
        this.matchOversIndex = matchOversIndex;
    }

    
    public void setDifficultylevel(int difficultylevel) {
        this.difficultylevel = difficultylevel;
    }

    
    public void setSelectedSeriesIndex(int selectedSeriesIndex) {
        this.selectedSeriesIndex = selectedSeriesIndex;
    }
    
    /**
     * Maps a series index to a series length; in play mode 3 index 1 gives 3 and index 2 gives 5,
     * elsewhere 1 gives 2 and 2 gives 3, and every other index, including 0, gives 1.
     */
    public int getSeriesByIndex(int selectedSeriesIndex) {
	int series = 1;
	if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
	    switch (selectedSeriesIndex) {
	    case 1:
		series = 3;
		break;
	    case 2:
		series = 5;
		break;
	    default:
		break;
	    }
	} else {
	    switch (selectedSeriesIndex) {
	    case 1:
		series = 2;
		break;
	    case 2:
		series = 3;
		break;
	    default:
		break;
	    }
	}
	return series;
    }
    
    /**
     * In play mode 3 an index past the end falls back to the first entry, so index 7 gives 15; in
     * other modes it keeps the starting value 3, which equals oversArray[0]. For example index 3
     * gives 20 outside mode 3 and 60 in mode 3.
     */
    public int getOversByIndex(int matchOversIndex) {
	int overs = 3;
	if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
	    if (matchOversIndex < testMatchOversArray.length) {
		overs = testMatchOversArray[matchOversIndex];
	    } else {
		overs = testMatchOversArray[0];
	    }
	} else {
	    if (matchOversIndex < oversArray.length) {
		overs = oversArray[matchOversIndex];
	    }
	}
	return overs;
    }
    
    /**
     * stediumID indexes stediumUnlock directly, so it must lie within that array's length (3 by
     * default, or whatever deserialize last read).
     */
    public boolean getIsStediumUnLockd(int stediumID){
	return stediumUnlock[stediumID];	
    }
    public void setIsStediumUnLockdAtIndex(int stediumID, boolean isUnlock){
	stediumUnlock[stediumID] = isUnlock;	
    }

    @Override
    public byte[] serialize() throws Exception {
	// Each int takes 4 bytes, so the four settings fill the first 16 bytes, followed by the overs
	// and stadium unlock arrays.
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	Util.writeSignedInt(bos, stediumId, 4);
	Util.writeSignedInt(bos, matchOversIndex, 4);
	Util.writeSignedInt(bos, difficultylevel, 4);
	Util.writeSignedInt(bos, selectedSeriesIndex, 4);
	Util.writeBooleanArray(bos, oversUnlockArray);
	Util.writeBooleanArray(bos, stediumUnlock);
	return bos.toByteArray();
    }

    @Override
    public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
	stediumId = Util.readSignedInt(bis, 4);
	matchOversIndex = Util.readSignedInt(bis, 4);
	difficultylevel = Util.readSignedInt(bis, 4);
	selectedSeriesIndex = Util.readSignedInt(bis, 4);
	// Both unlock arrays are replaced wholesale with what the stream holds, so their lengths come
	// from saved data rather than the defaults above.
	oversUnlockArray = Util.readBooleanArray(bis);
	stediumUnlock = Util.readBooleanArray(bis);
	// Returns the same stream, positioned after this object's bytes, so a caller can go on reading
	// the next object.
	return bis;
    }

    @Override
    public int getClassCode() {
	return 110;
    }


}
