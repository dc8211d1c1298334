/*
 * A custom control with no drawing logic of its own: it forwards paint and its preferred size to
 * the series menu singletons, chosen by its identifier and by the canvas state. In canvas state 19
 * every instance paints through MatchSeriesMenu. In state 20, identifier 1601 paints through
 * MatchSeriesMenu and 1602 through MatchSeriesVictoryMenu. The pointer callbacks are empty, so the
 * control ignores touch input.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public class MatchSeriesMenuGenericCustomControl extends CustomControl {

    /**
     * Picks which menu singleton paints and sizes this control.
     */
    public int identifier;
    /**
     * Passed unchanged to paintCustomControl, which switches on it; the victory menu draws only
     * for id 3.
     */
    int id;

    public MatchSeriesMenuGenericCustomControl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }

    @Override
    public int getClassCode() {
        return 0;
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
    public void paint(Canvas g, Paint paintObject) {
        // State 19 sends every identifier to MatchSeriesMenu, including 1602.
        if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 19) {
            MatchSeriesMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
        }else if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 20){
            // In state 20, identifiers other than 1601 and 1602 paint nothing, yet they still get
            // a size from MatchSeriesMenu through the default branch below.
            switch (identifier){
                case 1601:
                    MatchSeriesMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
                    break;
                case 1602:
                    MatchSeriesVictoryMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
                    break;
            }
        }
    }

    @Override
    public int getPreferredHeight() {
        int cusHeight=0;
        switch (identifier){
            case 1602:
                cusHeight = MatchSeriesVictoryMenu.getInstance().getCustomHeight(identifier);
                break;
            case 1601:
            // The default shares the 1601 branch, so every identifier except 1602 is sized by
            // MatchSeriesMenu.
            default:
                cusHeight = MatchSeriesMenu.getInstance().getCustomHeight(identifier);
                break;
        }
        return cusHeight;
    }

    @Override
    public int getPreferredWidth() {
        int cusWidth=0;
        switch (identifier){
            case 1602:
                cusWidth = MatchSeriesVictoryMenu.getInstance().getCustomWidth(identifier);
                break;
            case 1601:
            default:
                cusWidth = MatchSeriesMenu.getInstance().getCustomWidth(identifier);
                break;
        }
        return cusWidth;
    }

}
