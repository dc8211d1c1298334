/*
 * Adapts one language tile to the container's custom-control slot. Sizing and drawing go to the
 * shared LanguageMenu, keyed by the stored id and identifier; the pointer callbacks here do
 * nothing, and taps are handled by the container's event manager in LanguageMenu.
 */
package com.garlevel.worldofcricket.ui.languagemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class LanguageMenuCustomControl extends CustomControl {

    public int id;

    public int identifier;

    public LanguageMenuCustomControl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        // Draws at local origin 0,0 at its own preferred size; LanguageMenu picks the language
        // from id.
        LanguageMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0,
                getPreferredWidth(), getPreferredHeight(), paintObject);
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

    @Override
    public int getPreferredHeight() {
        // Identifiers outside 1901 to 1907 give 0 for both height and width.
        return LanguageMenu.getInstance().getCustomHeight(identifier);
    }

    @Override
    public int getPreferredWidth() {
        return LanguageMenu.getInstance().getCustomWidth(identifier);
    }

    @Override
    public int getClassCode() {
        return 0;
    }

}
