/*
 * Draws one delayed burst. Each paint call counts a frame, and once the count passes the start
 * delay the animation is rendered at a fixed point until it reports over.
 */
package com.garlevel.worldofcricket.conflity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.worldofcricket.anims.AnimHandler;

public class ConflityBlastObject {

    private ENAnimation anim;
    private int x, y;
    /**
     * Delay in paint calls; the constructor overwrites this value.
     */
    private int fpsStart = 10;
    private int fpsCnt = 0;
    private boolean isSoundPlayed = false;
    private int _animGroupId = 0;
    public ConflityBlastObject(ENAnimation _anim, int _animGroupId, int x,
                               int y, int _fpsStart) {

        anim = _anim;
        this._animGroupId = _animGroupId;
        this.x = x;
        this.y = y;
        this.fpsStart = _fpsStart;
        fpsCnt = 0;
        isSoundPlayed = false;

    }
    
    // paint
    public void paint(Canvas g, Paint paint) {
        fpsCnt++;

        // With a delay of 30, drawing starts on the 31st paint call; a delay of 0 draws on the
        // first call.
        if (fpsCnt > fpsStart) {
            if (!anim.isAnimOver()) {
                // Group id 0 renders against the score-effect group, and any other id against the
                // star group.
                if (_animGroupId == 0) {
                    anim.render(g, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP,paint,false);
                } else {
                    anim.render(g, x, y, AnimHandler.STARS_ANIM_GROUP,paint,false);
                }
                if (anim.getCurrentTimeFrame() == 1) {
                    isSoundPlayed = true;
                }
            }
        }

    }

    public ENAnimation getAnim() {
        return anim;
    }
    
}
