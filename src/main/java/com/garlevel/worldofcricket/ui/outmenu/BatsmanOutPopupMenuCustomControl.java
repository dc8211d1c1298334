/*
 * Sizes and paints one of three parts of the batsman-out popup, chosen by the identifier given at
 * construction: a small flag area, the main container, and a review button. Sizes are fixed once
 * in the constructor from screen or flag dimensions and the current resource directory. Painting
 * is handed to the BatsmanOutPopupMenu singleton. For the container, the control first draws a
 * horizontally scrolling background pair and the current stumps animation, all shifted by the
 * menu's moving X offset so they move together. The control ignores touch input.
 */
package com.garlevel.worldofcricket.ui.outmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Resources;

public class BatsmanOutPopupMenuCustomControl extends CustomControl {

    private int preferHeight;
    private int preferWidth;

    /**
     * Design-space vertical offset of 178 scaled by the y scale; getStumpY subtracts it from the
     * control's half height.
     */
    int stumpY = Util.getScaleValue(178, Constants.yScale);

    public BatsmanOutPopupMenuCustomControl(int id, int identifier) {
        super(id);
        setIdentifier(identifier);
        // Any identifier other than 250, 251 or 252 leaves both sizes at 0.
        switch (identifier) {
            case 250:
                // The flag slot is 30 percent of the flag size, e.g. a 200 wide flag gives 60.
                preferWidth = (Constants.FLAG_WIDTH * 30) / 100;
                preferHeight = (Constants.FLAG_HEIGHT * 30) / 100;
                break;
            case 251:
                preferWidth = (Constants.SCREEN_WIDTH * BatsmanOutPopupMenu.containerWidthPercentage) / 100;
                preferHeight = (Constants.SCREEN_WIDTH * BatsmanOutPopupMenu.containerHeightPercentage) / 100;
                break;
            // Width is half the review-button percentage of the screen width, and the shift halves
            // the percentage before the multiply. With a percentage of 40 and a 1280 wide screen
            // the width is 1280*20/100 = 256; on mres, 40-5 = 35 halves to 17, giving 217.
            case 252:
                if (Resources.getResDirectory().equals("mres")) {
                    preferWidth = (Constants.SCREEN_WIDTH * ((BatsmanOutPopupMenu.reViewButtonPercentage_LRES - 5) >> 1)) / 100;
                } else if (Resources.getResDirectory().equals("lres")) {
                    preferWidth = (Constants.SCREEN_WIDTH * (BatsmanOutPopupMenu.reViewButtonPercentage_LRES >> 1)) / 100;
                } else {
                    preferWidth = (Constants.SCREEN_WIDTH * (BatsmanOutPopupMenu.reViewButtonPercentage >> 1)) / 100;
                }
                preferHeight = Util.getScaleValue(50, Constants.yScale);
                break;
        }
    }

    public int getClassCode() {

        return 0;
    }

    public void paint(Canvas g, Paint paintObject) {
        // Alpha is reset so transparency left on the shared paint by earlier drawing does not fade
        // this control.
        paintObject.setAlpha(255);
        switch (getIdentifier()) {
            case 251:
                int paintX = (int) BatsmanOutPopupMenu.getInstance().getBgMovingX();
                // Two copies of the background are drawn one background width apart, both centred
                // on the control and shifted by the moving X, so the second fills the gap the
                // first leaves as it slides.
                Constants.drawBg(g, (preferWidth >> 1) + paintX - (Constants.GAME_BG_getWidth() >> 1),
                        (preferHeight >> 1) - (Constants.GAME_BG_getHeight() >> 1), paintObject);
                Constants.drawBg(g, Constants.GAME_BG_getWidth() + (preferWidth >> 1) + paintX
                        - (Constants.GAME_BG_getWidth() >> 1), (preferHeight >> 1) - (Constants.GAME_BG_getHeight() >> 1),
                        paintObject);
                
                // Stumps are drawn at the horizontal centre plus the same moving X, so they slide
                // with the background.
                WorldOfCricketEngine.getInstance().getStumpsAnimations().
                getAnimation(WorldOfCricketEngine.getInstance().getCurrentStumpAnim()).
                render(g, paintX + (getPreferredWidth() >> 1)
                , getStumpY(), WorldOfCricketEngine.getInstance().getStumpsAnimations(), paintObject, false);
            // The container case also passes the stump Y so the menu can place its own drawing
            // relative to the stumps.
            BatsmanOutPopupMenu.getInstance().paintCustomControl(g, getId(), getIdentifier(), 0, 0, preferWidth, preferHeight,
                                paintObject, getStumpY());
                break;
            default:
                BatsmanOutPopupMenu.getInstance().paintCustomControl(g, getId(), getIdentifier(), 0, 0, preferWidth, preferHeight,
                        paintObject);
                break;
        }
    }
    
    /**
     * Example: a height of 400 and a stumpY of 178 give 200-178 = 22. On lres, half of stumpY is
     * added back, giving 22+89 = 111, so the stumps sit lower there.
     */
    private int getStumpY(){
        int tempY = (getPreferredHeight() >> 1)-(stumpY);
        if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
            tempY += (stumpY >> 1);
        }
        return tempY;
    }
    
    public int getPreferredHeight() {
        return preferHeight;
    }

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
