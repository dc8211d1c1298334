/*
 * Shows the two teams of a world cup fixture side by side, each flag with its country name under
 * it and "VS" between them. When both team ids are the same, it shows a single flag with a winner
 * label instead. reset() must be called before layout or paint(), because it fixes which side is
 * the user, computes the preferred size and text positions, and also writes the team ids back into
 * the global Constants when they differ. Only identifier 1303 is drawn.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.PlayerManager;

public class WorldCupMatchVsTeamInfoCustomControl extends CustomControl {
    int userTeamId = 0;
    int OppTeamId = 0;
    private int preferWidth;
    private int preferHeight;
    private int flagWidth;
    private int flagHeight;
    private int offset;
    private int userTeamNameX;
    private int userTeamNameY;
    private int oppTeamNameX;
    private int oppTeamNameY;
    private String userTeamName;
    private String oppTeamName;

    public WorldCupMatchVsTeamInfoCustomControl(int id, int identifier) {
        super(id);
        super.setIdentifier(identifier);
    }

    /**
     * The team matching Constants.USER_COUNTRY_ID goes on the left as the user team. If neither
     * team matches, secondTeam is treated as the user team.
     */
    public void reset(int firstTeam, int secondTeam) {
        if (Constants.USER_COUNTRY_ID == firstTeam) {
            userTeamId = firstTeam;
            OppTeamId = secondTeam;
        } else {
            userTeamId = secondTeam;
            OppTeamId = firstTeam;
        }
        // When both ids are equal, the control shows the winner view, and the globals are left
        // unchanged.
        if((firstTeam != secondTeam)){
            Constants.USER_COUNTRY_ID = userTeamId;
            Constants.OPP_COUNTRY_ID = OppTeamId;
        }
        flagHeight = Constants.FLAG_HEIGHT;
        flagWidth = Constants.FLAG_WIDTH;
        userTeamName = PlayerManager.getCountryName(userTeamId);
        oppTeamName = PlayerManager.getCountryName(OppTeamId);
        // The colour is set to the one later used for the names before measuring them, so the
        // widths match what paint() draws.
        Constants.ARIAL_B.setColor(0x12);
        // The width holds two flags with a gap of 70% of a flag between them. For example, a
        // FLAG_WIDTH of 100 gives 270.
        preferWidth = (flagWidth << 1) + (Constants.FLAG_WIDTH * 70 / 100);
        offset = Util.getScaleValue(10, Constants.yScale);
        preferHeight = flagHeight + offset + Constants.ARIAL_B.getFontHeight();
        // Each name is centred under its flag. With a flag 100 wide and a name 60 wide, the user
        // name starts at x 20, and the opponent name starts at 270 - 100 + 20 = 190.
        userTeamNameX = (flagWidth - Constants.ARIAL_B.getStringWidth(userTeamName)) >> 1;
        oppTeamNameX = preferWidth - flagWidth + ((flagWidth - Constants.ARIAL_B.getStringWidth(oppTeamName)) >> 1);
        // Names sit one offset below the bottom of the flags, which is why preferHeight adds the
        // offset plus one font height to the flag height.
        userTeamNameY = flagHeight + offset;
        oppTeamNameY = flagHeight + offset;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        switch (super.getIdentifier()) {
            case 1303:
                if (userTeamId == OppTeamId) {
                    // Winner view: the single flag is centred horizontally and pushed down by four
                    // offsets so that it clears the winner label drawn at the top.
                    Bitmap winnerFlag = PlayerManager.getFlagImage(userTeamId);
                    GraphicsUtil.drawBitmap(canvas, winnerFlag, getPreferredWidth() >> 1, (getPreferredHeight() >> 1) + (offset << 2), 80, paint);
                    Constants.ARIAL_B.setColor(54);
                    Constants.ARIAL_B.drawString(canvas, StringConstant.WINNER_small, preferWidth >> 1, offset, 272, paint);
                } else {
                    // Paint user team flag
                    GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(userTeamId), 0, 0, 0, paint);
                    // Paint opp team flag
                    GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(OppTeamId), preferWidth, 0, 6, paint);
                    Constants.ARIAL_B.setColor(54);
                    // "VS" is drawn at the horizontal centre, halfway down the flags.
                    Constants.ARIAL_B.drawString(canvas, StringConstant.VS, preferWidth >> 1, Constants.FLAG_HEIGHT >> 1, 272, paint);
                    Constants.ARIAL_B.setColor(0x12);
                    // Paint country names.
                    Constants.ARIAL_B.drawString(canvas, userTeamName, userTeamNameX, userTeamNameY, 0, paint);
                    Constants.ARIAL_B.drawString(canvas, oppTeamName, oppTeamNameX, oppTeamNameY, 0, paint);
                }
                break;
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
    public int getClassCode() {
        return 0;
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
