/*
 * Draws a fixed-height information panel with two stat rows and a closing line of text, and reads
 * the current player from the UpgradeMenu singleton on every paint. Both rows show an icon, a
 * skill value with a slash, a strength value and the fixed text 100, centred horizontally over a
 * dark rounded background. Rows are laid out top to bottom by advancing tempY by a padding plus an
 * icon height. The panel is wider when the resource directory is lres. The control takes no input,
 * and all pointer callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;

public class MakeProDetailsControl extends CustomControl {

    /**
     * The wider width is used only with the lres resource directory, and the height is the same
     * for both.
     */
    int controlWidth = Util.getScaleValue(250, Constants.xScale);
    int controlWidth_L = Util.getScaleValue(300, Constants.xScale);
    int controlHeight = Util.getScaleValue(150, Constants.yScale);
    int verticlePadding = Util.getScaleValue(10, Constants.yScale);
    /**
     * Horizontal padding is also scaled by the vertical factor.
     */
    int horPadding = Util.getScaleValue(10, Constants.yScale);

    int skillsCount = 0;

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        int textWidth = 0;

        int tempY = verticlePadding;
        int tempX = 0;
        int tempWidth1 = 0;
        int tempWidth2 = 0;
        int tempWidth3 = 0;

        // batting row: icon 0
        tempWidth1 = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
        Constants.ARIAL_B.setColor(33);
        // Each piece is measured first, in the same order and colour as it is drawn below, so the
        // centring step works from the real widths.
        tempWidth2 = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBattingSkills() + "/");
        Constants.ARIAL_B.setColor(46);
        tempWidth3 = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBatStrength() + "");
        Constants.ARIAL_B.setColor(60);
        textWidth = Constants.ARIAL_B.getStringWidth("100");

        // Centres the row. For example, width 250, icon 40, skill 30, strength 20, one padding
        // of 10 and "100" at 30 total 130, and (250 - 130) >> 1 gives tempX 60.
        tempX = (getPreferredWidth() - (tempWidth1 + tempWidth2 + tempWidth3 + horPadding + textWidth)) >> 1;

        paintObject.setColor(-16777216);
        // The background width is the three measured pieces plus five paddings and leaves out the
        // 100 text. Its height is twice the text height, so tempY plus one text height is its
        // vertical middle.
        GraphicsUtil.fillRoundRectWithLarge(tempX, tempY, tempWidth1 + tempWidth2 + tempWidth3 + (horPadding << 2) + horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1, g,paintObject);

        // The icon is centred on that middle line by subtracting half its frame height, and the
        // text in the row uses the same y.
        GGHandler.SMALL_ICON_GG.DrawFrame(g, 0, tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/") - (GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1), 0);
        // tempX advances by each piece's width so the next piece starts where the previous one
        // ended.
        tempX += GGHandler.SMALL_ICON_GG.getFrameWidth(0) + horPadding;
        Constants.ARIAL_B.setColor(33);
        Constants.ARIAL_B.drawString(g, UpgradeMenu.getInstance().getPlayer().getBattingSkills() + "/", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
        tempX += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBattingSkills() + "/");

        Constants.ARIAL_B.setColor(46);
        Constants.ARIAL_B.drawString(g, UpgradeMenu.getInstance().getPlayer().getBatStrength() + "", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
        tempX += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBatStrength() + "");

        Constants.ARIAL_B.setColor(60);
        Constants.ARIAL_B.drawString(g, "100", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);

        // bowling row: icon 2
        tempWidth1 = GGHandler.SMALL_ICON_GG.getFrameWidth(2);
        Constants.ARIAL_B.setColor(33);
        tempWidth2 = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBowlingSkills() + "/");
        Constants.ARIAL_B.setColor(46);
        tempWidth3 = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBowlingStrength() + "");
        Constants.ARIAL_B.setColor(60);
        textWidth = Constants.ARIAL_B.getStringWidth("100");

        // Same centring as the batting row, recomputed because the bowling values can have
        // different widths.
        tempX = (getPreferredWidth() - (tempWidth1 + tempWidth2 + tempWidth3 + horPadding + textWidth)) >> 1;

        // The next row starts one padding plus the batting icon's height further down.
        tempY += verticlePadding + GGHandler.SMALL_ICON_GG.getFrameHeight(0);

        paintObject.setColor(-16777216);
        GraphicsUtil.fillRoundRectWithLarge(tempX, tempY, tempWidth1 + tempWidth2 + tempWidth3 + (horPadding << 2) + horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1, g, paintObject);

        GGHandler.SMALL_ICON_GG.DrawFrame(g, 2, tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/") - (GGHandler.SMALL_ICON_GG.getFrameHeight(2) >> 1), 0);
        tempX += GGHandler.SMALL_ICON_GG.getFrameWidth(2) + horPadding;
        Constants.ARIAL_B.setColor(33);
        Constants.ARIAL_B.drawString(g, UpgradeMenu.getInstance().getPlayer().getBowlingSkills() + "/", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
        tempX += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBowlingSkills() + "/");

        Constants.ARIAL_B.setColor(46);
        Constants.ARIAL_B.drawString(g, UpgradeMenu.getInstance().getPlayer().getBowlingStrength() + "", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);
        tempX += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBowlingStrength() + "");

        Constants.ARIAL_B.setColor(60);
        Constants.ARIAL_B.drawString(g, "100", tempX, tempY + Constants.ARIAL_B.getStringHeight("0983/"), 257, paintObject);

        // Advances past the bowling row by its icon height and a padding before the text lines.
        tempY += verticlePadding + GGHandler.SMALL_ICON_GG.getFrameHeight(2);

        Constants.ARIAL_B.setColor(60);
        Constants.ARIAL_B.drawString(g, "", getPreferredWidth() >> 1, tempY + (Constants.ARIAL_B.getStringHeight("+5 skills") >> 1), 272, paintObject);
        // The space here uses the height of a sample string. With lres the padding is taken back,
        // which moves the final line up by verticlePadding.
        tempY += verticlePadding + Constants.ARIAL_B.getStringHeight("+5 skills");
        if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
            tempY -= verticlePadding;
        }
        Constants.ARIAL_B.setColor(43);
        // The final line is centred at half the preferred width, and that width depends on the
        // resource directory.
        Constants.ARIAL_B.drawString(g, StringConstant.Unlock_player_full_skils, getPreferredWidth() >> 1, tempY + (Constants.ARIAL_B.getStringHeight(StringConstant.Unlock_player_full_skils) >> 1), 272, paintObject);

    }

    @Override
    public int getPreferredHeight() {
        return controlHeight;
    }

    @Override
    public int getPreferredWidth() {
        // The resource directory is checked on every call, so the width and all centring in paint
        // follow it.
        return Resources.getResDirectory().equalsIgnoreCase("lres") ? controlWidth_L : controlWidth;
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
