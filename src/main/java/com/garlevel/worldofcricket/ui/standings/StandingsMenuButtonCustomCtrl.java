/*
 * Draws one pool tab: "Pool A" for identifier 1401 and "Pool B" for 1402. The tab whose pool
 * matches StandingsMenu's current pool is drawn in yellow, and the other in blue. Its size is
 * fixed at construction from scaled design values and reported as its preferred size. Its pointer
 * callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.standings;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public class StandingsMenuButtonCustomCtrl extends CustomControl {

    private int preferWidth;
    private int preferHeight;
    private int offset;
    private int index;

    public StandingsMenuButtonCustomCtrl(int id, int identifier) {
        super(id);

        super.setIdentifier(identifier);

        // Width and height both scale by yScale, so the 194:68 design ratio holds on any screen.
        preferWidth = Util.getScaleFloatValue(194.0F, Constants.yScale);
        preferHeight = Util.getScaleFloatValue(68.0F, Constants.yScale);
        offset = Util.getScaleValue(4, Constants.yScale);

        // Identifier 1401 maps to index 0 and 1402 to index 1; any other identifier leaves index
        // at 0.
        switch (identifier) {
            case 1401:
                index = 0;
                break;
            case 1402:
                index = 1;
                break;
        }
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        // Draws at the control's local origin. The selected tab uses yellow colours with a size
        // argument of 24, and the unselected one uses blue with 32.
        switch (super.getIdentifier()) {
            case 1401:
            {
                if (StandingsMenu.getInstance().getCurrent_Pool() == 0) {
                    GraphicsUtil.fillDoubleRectWithText( StringConstant.POOL_A, Constants.ARIAL_B, 24, 0, 0, preferWidth, preferHeight, offset,   Constants.yellowDarkColor, Constants. yellowLightColor, g, paintObject);
                } else {
                    GraphicsUtil.fillDoubleRectWithText( StringConstant.POOL_A, Constants.ARIAL_B, 32, 0, 0, preferWidth, preferHeight, offset,   Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
                    
                }
                break;
            }
            case 1402:
            {
                if (StandingsMenu.getInstance().getCurrent_Pool() == 1) {
                    GraphicsUtil.fillDoubleRectWithText( StringConstant.POOL_B, Constants.ARIAL_B, 24, 0, 0, preferWidth, preferHeight, offset,   Constants.yellowDarkColor, Constants. yellowLightColor, g, paintObject);
                } else {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_B, Constants.ARIAL_B, 32, 0, 0, preferWidth, preferHeight, offset,   Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
                    
                }
            }
                // This break sits outside the 1402 braces but ends that case the same way.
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
    public void callpointerPressed(int x, int y) {
        
    }

    @Override
    public void callpointerRealease(int x, int y) {
        
    }

    @Override
    public void callpointerDragged(int x, int y) {
        
    }
}
