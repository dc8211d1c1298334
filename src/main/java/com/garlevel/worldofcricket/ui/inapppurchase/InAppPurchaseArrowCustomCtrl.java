/*
 * Provides a placeholder control that asks InAppPurchaseMenu for everything it needs. Painting and
 * the preferred width and height are looked up by identifier, so one class can serve several arrow
 * or button shapes. The pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class InAppPurchaseArrowCustomCtrl extends CustomControl {
    int id;
    public int identifier;

    /**
     * The id is kept in this class's own field rather than passed to the superclass, and that
     * field is what paint sends on.
     */
    public InAppPurchaseArrowCustomCtrl(int id, int identifier) {
        this.id = id;
       this.identifier = identifier;
        
    }

    public void callpointerDragged(int x, int y) {

    }

    public void callpointerPressed(int x, int y) {

    }

    public void callpointerRealease(int x, int y) {

    }

    public int getClassCode() {
        return 0;
    }

    public void paint(Canvas c, Paint paintObject) {
    	// Draws at the origin using its own preferred size, which InAppPurchaseMenu also supplies.
    	InAppPurchaseMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
    }

    public int getPreferredHeight() {
        return InAppPurchaseMenu.getInstance().getCustomHeight(identifier);
    }

    public int getPreferredWidth() {
        return InAppPurchaseMenu.getInstance().getCustomWidth(identifier);
    }
}
