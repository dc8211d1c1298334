/*
 * Holds a single shared set of delayed animation bursts spread over the screen. initBlast loads
 * four copies of score-effect animation 6 at 30 fps, and initSeriesBlast loads six copies of star
 * animation 3. Each call replaces the previous set and gives every burst a random start delay.
 * paint draws all of them each frame, and isAllBlastPainted reports when every animation has
 * finished.
 */
package com.garlevel.worldofcricket.conflity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.anims.AnimHandler;

import java.util.Random;
import java.util.Vector;

public class ConflityBlast {

    private Vector<ConflityBlastObject> vector;
    /**
     * Upper bound on a burst's start delay, counted in that burst's paint calls.
     */
    private final int MAX_DELAY = 90;
    private static ConflityBlast instance;
    public static Random random = new Random();

    private ConflityBlast() {

        vector = new Vector<ConflityBlastObject>();
    }

    public static ConflityBlast getInstace() {
        if (instance == null) {
            instance = new ConflityBlast();
        }

        return instance;
    }

    // initialize blast

    public void initBlast() {
        vector.removeAllElements();

        // The layout uses 7/8 of the screen. For an 800 by 480 screen, width is 700 and height is
        // 420 around the center 400, 240. The two lower bursts sit at x 50 and 750 with y 345, and
        // the two upper ones at x 225 and 575 with y 135.
        int width = Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 3);
        int height = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3);
        int centerX = Constants.SCREEN_WIDTH >> 1;
        int centerY = Constants.SCREEN_HEIGHT >> 1;

        ENAnimation anim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6)
                .clone();
        anim.setAnimationFps(30);
        vector.add(new ConflityBlastObject(anim, 0, centerX - (width >> 1),
                centerY + (height >> 2), getRandom(MAX_DELAY)));

        anim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        anim.setAnimationFps(30);
        vector.add(new ConflityBlastObject(anim, 0, centerX + (width >> 1),
                centerY + (height >> 2), getRandom(MAX_DELAY)));

        anim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        anim.setAnimationFps(30);
        vector.add(new ConflityBlastObject(anim, 0, centerX - (width >> 2),
                centerY - (height >> 2), getRandom(MAX_DELAY)));

        anim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        anim.setAnimationFps(30);
        vector.add(new ConflityBlastObject(anim, 0, centerX + (width >> 2),
                centerY - (height >> 2), getRandom(MAX_DELAY)));

    }

    public void initSeriesBlast() {
        vector.removeAllElements();

        int width = Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 3);
        int height = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3);
        int centerX = Constants.SCREEN_WIDTH >> 1;
        int centerY = Constants.SCREEN_HEIGHT >> 1;

        // No fps is set on the star animations, so they keep their own frame rate.
        ENAnimation anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();

        vector.add(new ConflityBlastObject(anim, 1, centerX - (width >> 1),
                centerY + (height >> 2), getRandom(MAX_DELAY)));

        anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        vector.add(new ConflityBlastObject(anim, 1, centerX + (width >> 1),
                centerY + (height >> 2), getRandom(MAX_DELAY)));

        anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        vector.add(new ConflityBlastObject(anim, 1, centerX - (width >> 2),
                centerY - (height >> 2), getRandom(MAX_DELAY)));

        anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        vector.add(new ConflityBlastObject(anim, 1, centerX + (width >> 2),
                centerY - (height >> 2), getRandom(MAX_DELAY)));
        anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();

        // The two extra bursts take the inner x positions in the lower row, between the lower
        // corners.
        vector.add(new ConflityBlastObject(anim, 1, centerX - (width >> 2),
                centerY + (height >> 2), getRandom(MAX_DELAY)));
        anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();

        vector.add(new ConflityBlastObject(anim, 1, centerX + (width >> 2),
                centerY + (height >> 2), getRandom(MAX_DELAY)));

    }

    public static int getRandom(int max) {
        // A zero bound returns 0 instead of dividing by zero in the modulo.
        if (max == 0)
            return 0;
        return Math.abs(random.nextInt()) % max;
    }

    // paint
    public void paint(Canvas g, Paint paintObject) {
        for (int i = 0; i < vector.size(); i++) {
            vector.elementAt(i).paint(g, paintObject);
        }
    }

    public boolean isAllBlastPainted() {
        boolean res = true;
        for (int i = 0; i < vector.size(); i++) {
            // Stops at the first animation that is not over yet; an empty set counts as all
            // painted.
            if (vector.elementAt(i).getAnim().isAnimOver() == false) {
                res = false;
                break;
            }
        }

        return res;
    }

    /**
     * Always rebuilds the four score-effect bursts, even after initSeriesBlast was used.
     */
    public void reset() {
        initBlast();
    }

}
