/*
 * Draws a purchase button labelled with the UNLOCK string and the store price, and starts the
 * in-app purchase when it is released. Paint places the label above the centre and the price below
 * it, and looks up the price for SKU 6 on every frame. Release records the parent control's id in
 * the static PLAYER_PRO_ID. It then posts the purchase of item 6 to the activity handler, so the
 * purchase call runs from that handler's queue rather than inside the touch callback.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class MakeProBuyControl extends CustomControl {

    int controlWidth = Util.getScaleValue(150, Constants.xScale);
    int controlHeight = Util.getScaleValue(75, Constants.yScale);
    int verticlepadding = Util.getScaleValue(4, Constants.yScale);
    /**
     * Shown until a store price is found. After a lookup succeeds that price stays here, so a
     * later failed lookup still shows the last known price.
     */
    String strPrice = "$1.00";
    String val = "";

    int offset = Util.getScaleValue(4, Constants.yScale);

    /**
     * Shared across instances and holds the id of the parent of the last released button. It is -1
     * until any button is released.
     */
    public static int PLAYER_PRO_ID = -1;

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {

        if (isSelected()) {
            g.save();
            // Enlarges the pressed button by 1.1 about its centre, and restore undoes this after
            // both strings are drawn.
            g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);


            GraphicsUtil.fillDoubleRectWithShaddow(0,
                    0, controlWidth, controlHeight, offset, -5087222, -1344506, g,paintObject);
            Constants.ARIAL_B.setColor(9);
            // The label is placed half its own height plus the padding above the middle, and the
            // price the same distance below, so the pair sits around the centre line.
            Constants.ARIAL_B.drawString(g, StringConstant.UNLOCK, getPreferredWidth() >> 1,
                    (getPreferredHeight() >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.UNLOCK) >> 1)
                            - verticlepadding, 272, paintObject);
            Constants.ARIAL_B.setColor(11);

            // The price map is read with the same index 6 that doPurchase uses, so the shown price
            // and the bought item match. A missing entry leaves strPrice as it was.
            val = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(6));
            if (val != null) {
                strPrice = val;
            }
            // Measuring a fixed sample string keeps the price row at the same height whatever the
            // price text is.
            Constants.ARIAL_B.drawString(g, strPrice, getPreferredWidth() >> 1,
                    (getPreferredHeight() >> 1) + (Constants.ARIAL_B.getStringHeight("2000 `") >> 1)
                            + verticlepadding, 272, paintObject);

            g.restore();
        } else {
            GraphicsUtil.fillDoubleRectWithShaddow(0,
                    0, controlWidth, controlHeight, offset, -5087222, -1344506, g,paintObject);
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(g, StringConstant.UNLOCK, getPreferredWidth() >> 1,
                    (getPreferredHeight() >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.UNLOCK) >> 1)
                            - verticlepadding, 272, paintObject);
            Constants.ARIAL_B.setColor(11);

            val = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(6));
            if (val != null) {
                strPrice = val;
            }
            Constants.ARIAL_B.drawString(g, strPrice, getPreferredWidth() >> 1,
                    (getPreferredHeight() >> 1) + (Constants.ARIAL_B.getStringHeight("2000 `") >> 1)
                            + verticlepadding, 272, paintObject);

        }

    }

    @Override
    public int getPreferredHeight() {
        return controlHeight;
    }

    @Override
    public int getPreferredWidth() {
        return controlWidth;
    }

    @Override
    public void callpointerPressed(int x, int y) {
    }

    @Override
    public void callpointerRealease(int x, int y) {

            // Deselect first so the enlarged look is dropped before the purchase flow starts.
            setSelected(false);
            SoundManager.getInstance().playSound(17);
            // Recorded before posting, so PLAYER_PRO_ID is already set when doPurchase runs.
            PLAYER_PRO_ID = getParent().getId();
            // Posting puts the purchase call on the handler's queue instead of running it inside
            // the touch callback.
            CricketGameActivity.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SoundManager.getInstance().playSound(17);
                    CricketGameActivity.getInstance().doPurchase(6);
                }
            });

    }

    @Override
    public void callpointerDragged(int x, int y) {

    }

}
