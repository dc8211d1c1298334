/*
 * Bridges the layout's custom controls to NewBatsmanMenu: painting and preferred size are
 * delegated to the singleton by id and identifier, passing the parent's size as the default.
 * Pointer callbacks are empty, so these controls react to no touches themselves.
 */
package com.garlevel.worldofcricket.ui.newbatsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class NewBatsmanMenuCustomControl extends CustomControl {
    /**
     * id picks what paintCustomControl draws; identifier picks the sizing rule in getCustomHeight
     * and getCustomWidth.
     */
    public int id;
    public int identifier;

    public NewBatsmanMenuCustomControl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }

    public void paint(Canvas g,Paint paintObject) {
        // Origin 0,0 is passed, so NewBatsmanMenu draws in the control's own coordinates.
        NewBatsmanMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(),
                getPreferredHeight(),paintObject);

    }

    public int getPreferredHeight() {
        return NewBatsmanMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
    }

    public int getPreferredWidth() {
        return NewBatsmanMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());
    }

    @Override
    public void callpointerPressed(int xTmp, int yTmp) {

    }

    @Override
    public void callpointerRealease(int xTmp, int yTmp) {

    }

    @Override
    public void callpointerDragged(int xTmp, int yTmp) {

    }

    @Override
    public int getClassCode() {
        return 0;
    }

   
   
}
