/*
 * Draws one match entry in the series list and turns a tap on an open match into a change of
 * canvas state. The constructor works out the layout once: a title strip, a flag area and a bottom
 * strip the full width of the control. It also reads, for its matchId, whether the match is
 * completed or locked and who won, from the current tour's arrays. paint chooses one of three
 * layouts from those flags. A touch is handled in order: callpointerPressed sets isPlayPressed,
 * callpointerRealease sets isPlayRelesed, and the next paint draws the button enlarged and calls
 * onPlayPressed, which clears both flags.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;

public class MatchSeriesMatchCustomControl extends CustomControl {

    int              normalBgGradientColor = 0xFF000000;
    int              lockButtonColor       = 0xFF494949;
    int              borderColor           = 0xFF000000;
    int              tittleBgColor         = 0xFF212540;
    int              yPadding              = Util.getScaleValue(15, Constants.yScale);
    private int      offset                = Util.getScaleValue(4, Constants.yScale);
    private int      totalWidth;
    private int      totalHeight;
    private int      tittleH;
    private int      tittleW;
    private int      tittleY;
    private int      tittleX;
    private int      widthReducer          = Util.getScaleValue(20, Constants.xScale);
    private int      playButtonW;
    private int      playButtonH           = Util.getScaleValue(80, Constants.yScale);
    private int      playButtonX;
    private int      playButtonY;
    /**
     * Press and release flags, set in that order by the pointer handlers and cleared together in
     * onPlayPressed, so one tap leads to one state change.
     */
    private boolean  isPlayPressed         = false;
    private boolean  isPlayRelesed         = false;
    private String   title;
    private boolean  isPlayed              = false;
    private boolean  isLocked              = false;
    /**
     * Passed both to the rescale size helpers and to drawBitmap, so the flag position computed in
     * the constructor matches the size drawn in paint.
     */
    private int      flagPer               = 90;
    private int      flagX;
    private int      flagY;
    private int      wonCountryId;
    private int      userCountryId;
    private int      oppCountryId;
    private boolean  isDraw                = false;
    private int      matchId;

    public MatchSeriesMatchCustomControl(int matchId, int w, int h, int userCountryId, int oppCountryId) {
        this.matchId = matchId;
        this.userCountryId = userCountryId;
        this.oppCountryId = oppCountryId;
        totalWidth = w;
        totalHeight = h;
        tittleH = Util.getScaleValue(60, Constants.yScale);
        title = StringConstant.MATCH + " - " + (this.matchId + 1);
        // The title is inset by widthReducer on both sides; with totalWidth 280 and widthReducer
        // 20, the title is 240 wide and starts at x 20.
        tittleW = totalWidth - (widthReducer << 1);
        tittleY = 0;
        tittleX = (0 + widthReducer);

        // Moves the title down by twice offset, for example 8 when offset is 4; all later vertical
        // positions are measured from this.
        tittleY += (offset << 1);

        playButtonW = totalWidth;
        playButtonX = 0;
        // The bottom strip is anchored to the bottom edge, so flagBgH is the space between the
        // title's bottom and the strip's top; with height 290, tittleY 8, tittleH 60 and
        // playButtonH 80, this is 210 - 68 = 142.
        playButtonY = totalHeight - playButtonH;
        int flagBgH = (playButtonY - (tittleY + tittleH));

        // Centres the flag horizontally, using the user country's flag width at flagPer.
        flagX = (totalWidth - (GraphicsUtil.getRescaleIamgeWidth(PlayerManager.getFlagImage(userCountryId).getWidth(), flagPer)) >> 1);

        // Vertically centres the flag in flagBgH, then shifts it down by half of yPadding.
        flagY = tittleY + tittleH + (yPadding >> 1) + ((flagBgH - GraphicsUtil.getRescaleIamgeHeight(PlayerManager.getFlagImage(userCountryId).getHeight(), flagPer)) >> 1);

        // mode 3 is the test match series
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            // Both tour types are read by indexing their arrays with matchId, so matchId must be
            // below the length of those arrays.
            isPlayed = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getIsMatchCompleted()[this.matchId];
            isLocked = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getIsMatchLocked()[this.matchId];
            if (isPlayed) {
                wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getWonTeamId()[this.matchId];
                // In test series mode the code treats a winner id of 1001 as a draw and swaps in
                // the user team, so the flag of the user team is shown beside the draw text.
                if (wonCountryId == 1001) {
                    isDraw = true;
                    wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getUserTeam();
                } else {
                    isDraw = false;
                }
            }
        } else {
            // In other modes isDraw stays false, so a completed match always shows a winner's
            // name.
            isPlayed = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getIsMatchCompleted()[this.matchId];
            isLocked = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getIsMatchLocked()[this.matchId];
            if (isPlayed) {
                wonCountryId = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getWonTeamId()[this.matchId];
                isDraw = false;
            }
        }
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public int getPreferredHeight() {
        return totalHeight;
    }

    @Override
    public int getPreferredWidth() {
        return totalWidth;
    }

    @Override
    public void paint(Canvas g, Paint p) {

        // An unlocked match shows either its result (winner flag and text) when played, or the two
        // teams and a play button when not played.
        if (!isLocked) {
            GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, normalBgGradientColor, g, p);
            GraphicsUtil.fillRect(tittleX, tittleY, tittleW, tittleH, tittleBgColor, g, p);

            Constants.ARIAL_B.setColor(32);
            Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY, tittleW, tittleH, 272, p);

            if (isPlayed) {
                GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(wonCountryId), flagX, flagY, 0, true, flagPer, p);

                Constants.ARIAL_B.setColor(18);
                if (isDraw) {
                    Constants.ARIAL_B.drawPage(g, StringConstant.MATCH_DRAW, playButtonX, playButtonY, playButtonW, playButtonH, 272, p);
                } else {
                    if (Constants.Hindi_Marathi_Selected()) {
                        // The result text comes from the winner's uppercased country name followed
                        // by a suffix word, chosen by the Hindi/Marathi language check.
                        Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryName(wonCountryId).toUpperCase() + " " + StringConstant.jita, playButtonX, playButtonY, playButtonW, playButtonH, 272, p);
                    }
                    else {
                        Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryName(wonCountryId).toUpperCase() + " " + StringConstant.WON, playButtonX, playButtonY, playButtonW, playButtonH, 272, p);
                    }
                }
            } else {

                Constants.ARIAL_B.setColor(10);
                Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryShortName(userCountryId).toUpperCase() + //
                        " VS " + PlayerManager.getCountryShortName(oppCountryId).toUpperCase(), 0, tittleY + tittleH, totalWidth, (playButtonY - (tittleY + tittleH)), 272, p);

                // A completed press-and-release is acted on here during painting: the button is
                // drawn once at 1.1 times its size around its own centre, then onPlayPressed runs.
                if (isPlayRelesed) {
                    g.save();
                    g.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY_NOW, Constants.ARIAL_B, 31, playButtonX, playButtonY, playButtonW, playButtonH, offset, -0x4170e3, -0x217d5, g, p);
                    g.restore();
                    onPlayPressed();
                } else {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY_NOW, Constants.ARIAL_B, 31, playButtonX, playButtonY, playButtonW, playButtonH, offset, -0x4170e3, -0x217d5, g, p);

                }

            }

        } else {
            // A locked match keeps the title and team line but uses different palette values, and
            // fills the bottom strip with lockButtonColor behind two lines of text.
            GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, normalBgGradientColor, g, p);
            GraphicsUtil.fillRect(tittleX, tittleY, tittleW, tittleH, tittleBgColor, g, p);

            Constants.ARIAL_B.setColor(15);
            Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY, tittleW, tittleH, 272, p);
            Constants.ARIAL_B.setColor(80);

            Constants.ARIAL_B.drawPage(g, PlayerManager.getCountryShortName(userCountryId).toUpperCase() + //
                    " VS " + PlayerManager.getCountryShortName(oppCountryId).toUpperCase(), 0, tittleY + tittleH//
                    , totalWidth, (playButtonY - (tittleY + tittleH)), 272, p);
            GraphicsUtil.fillRect(playButtonX, playButtonY, playButtonW, playButtonH, lockButtonColor, g, p);

            Constants.ARIAL_B.setColor(31);
            Constants.ARIAL_B.drawPage(g, (StringConstant.UPCOMMING_MATCH) + "\n" + (StringConstant._MATCH), playButtonX, playButtonY, playButtonW, playButtonH, 272, p);
        }
    }

    @Override
    public void callpointerDragged(int x, int y) {

    }

    @Override
    public void callpointerPressed(int x, int y) {
        // A new press is ignored while one is pending, and locked or played matches never start
        // one.
        if (!isPlayPressed) {
            if (isLocked || isPlayed ) {

                return;
            }
            if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY, (playButtonW), (playButtonH), x, y)) {
                isPlayPressed = true;
            }
            // This whole-control test also covers the bottom strip, so a touch anywhere on the
            // control starts a press.
            if (com.garlevel.miniframework.Util.isInRect((getX()), (getY()), (getWidth()), (getHeight()), x, y)) {
                isPlayPressed = true;
            }
        }
    }

    @Override
    public void callpointerRealease(int x, int y) {

        // A release counts only after a press on this control, and only once until onPlayPressed
        // clears the flags.
        if (isPlayPressed && !isPlayRelesed) {
            if (isLocked || isPlayed) {
                return;
            }

            if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY, (playButtonW), (playButtonH), x, y)) {
                isPlayRelesed = true;
            }

            if (com.garlevel.miniframework.Util.isInRect((getX()), (getY()), (getWidth()), (getHeight()), x, y)) {
                isPlayRelesed = true;
            }
        }

    }

    /**
     * Clears both touch flags so the control can take another tap, then changes the canvas state
     * and plays a sound.
     */
    private void onPlayPressed() {
        isPlayPressed = false;
        isPlayRelesed = false;
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(10);
        SoundManager.getInstance().playSound(17);
    }

}
