/*
 * Draws one of three rematch popup buttons and handles its release, chosen by the id passed to the
 * constructor: 3601 is a scaled icon, 3602 a blue text button and 3603 a yellow text button with a
 * video icon. The same id drives paint, the preferred size and the release action, so the three
 * switches must stay in step when a case is added. Releasing the icon or the blue button hides the
 * rematch popup through the WinLooseMenu singleton. Releasing the yellow button asks the game
 * activity to show a rewarded video. Text for the two text buttons comes from setText and should
 * be set before the first paint.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;

public class RematchRewardControl extends CustomControl {


    /**
     * Scaled once per instance from a 210 by 75 base through the global scale factors, and used
     * for every id except 3601.
     */
    int controlWidth = Util.getScaleValue(210, Constants.xScale);
    int controlHeight = Util.getScaleValue(75, Constants.yScale);

    /**
     * Passed to fillDoubleRectWithText for both text buttons and scaled by the vertical factor.
     */
    int offset = Util.getScaleValue(4, Constants.yScale);

    int identifierCustom = 0;
    String text;
    /**
     * Shared by every instance. It scales frame 25 both when drawn and when measured for the
     * preferred size, so changing it moves the touch size and the picture together.
     */
    public static int closeButtonScalePercent = 150;

    public RematchRewardControl(int id) {
        identifierCustom = id;
    }

    public int getIdentifierCustom() {
        return identifierCustom;
    }

    public void setText(String s) {
        text = s;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        switch (getIdentifierCustom()) {
            // close icon
            case 3601: {
                if (isSelected()) {
                    g.save();
                    // Scaling by 1.1 about the centre enlarges the pressed button evenly. For a
                    // width of 210 the pivot is 105, so each side grows outward by about 10.5
                    // pixels. The save/restore pair keeps this scale from leaking into later
                    // drawing.
                    g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
                    GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0, true, closeButtonScalePercent,paintObject);
                    g.restore();
                } else {
                    GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0, true, closeButtonScalePercent,paintObject);
                }
                break;
            }
            // blue text button
            case 3602: {
                if (isSelected()) {
                    g.save();
                    // Same centred 1.1 enlargement as the close icon.
                    g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
                    GraphicsUtil.fillDoubleRectWithText(text, Constants.ARIAL_B, 32, 0, 0, getPreferredWidth(),
                            getPreferredHeight(), offset, Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);

                    g.restore();
                } else {
                    GraphicsUtil.fillDoubleRectWithText(text, Constants.ARIAL_B, 32, 0, 0, getPreferredWidth(),
                            getPreferredHeight(), offset, Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
                }
                break;
            }
            // yellow button with video ad icon
            case 3603: {
                if (isSelected()) {
                    g.save();
                    g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
                    GraphicsUtil.fillDoubleRectWithText(text, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(),
                            getPreferredHeight(), offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
                    // Drawn after the rectangle so the icon sits on top of it, at the left edge
                    // and half the button height.
                    GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(),
                            0, getPreferredHeight() >> 1, 80, paintObject);
                    g.restore();
                } else {
                    GraphicsUtil.fillDoubleRectWithText(text, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(),
                            getPreferredHeight(), offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
                    GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(),
                            0, getPreferredHeight() >> 1, 80, paintObject);
                }
                break;
            }
        }
    }

    @Override
    public int getPreferredHeight() {
        switch (getIdentifierCustom()) {
            case 3601:
                // The close button's size follows the scaled icon frame, so the size matches what
                // paint draws.
                return GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent);
            case 3602:
            case 3603:
            // Unknown ids fall back to the text button size, and paint draws nothing for them.
            default:
                return controlHeight;
        }
    }

    @Override
    public int getPreferredWidth() {
        switch (getIdentifierCustom()) {
            case 3601:
                return GGHandler.SMALL_ICON_GG.getFrameWidth(25, true, closeButtonScalePercent);
            case 3602:
            case 3603:
            default:
                return controlWidth;

        }
    }

    @Override
    public void callpointerPressed(int x, int y) {

    }

    @Override
    public void callpointerRealease(int x, int y) {
        // Selection is cleared before acting so the enlarged pressed look does not stay on after
        // the popup closes or the video starts.
        setSelected(false);
        switch (getIdentifierCustom()) {
            case 3601: {
                WinLooseMenu.getInstance().setShowingRematchPopup(false);
                break;
            }
            case 3602: {
                WinLooseMenu.getInstance().setShowingRematchPopup(false);
                break;
            }
            // The video button does not hide the popup in this method.
            case 3603:
                CricketGameActivity.getInstance().showRewardedAddVideo();
                break;
        }
    }

    @Override
    public void callpointerDragged(int x, int y) {

    }
}
