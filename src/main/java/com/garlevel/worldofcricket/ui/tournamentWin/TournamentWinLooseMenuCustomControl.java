/*
 * Delegates all drawing and sizing to the TournamentWinLooseMenu singleton and passes its id and
 * type, so one menu class can render many different controls. The pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class TournamentWinLooseMenuCustomControl extends CustomControl {

    public int id;
    public int identifier;

    public TournamentWinLooseMenuCustomControl(int id, int type) {
        this.id = id;
        this.identifier = type;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {

        // The menu draws in local coordinates from the origin, using the size reported by the two
        // size getters.
        TournamentWinLooseMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),paintObject);

    }

    @Override
    public int getPreferredHeight() {
        // Size depends only on the type and not the id, so all controls of one type share a size.
        return TournamentWinLooseMenu.getInstance().getCustomHeight(identifier);
    }

    @Override
    public int getPreferredWidth() {
        return TournamentWinLooseMenu.getInstance().getCustomWidth(identifier);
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
    public int getClassCode() {
        return 0;
    }

}
