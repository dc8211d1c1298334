/*
 * Plays the "versus" intro before a match and then hands control to the next engine state. load()
 * must run before the first paint(), because paint() uses the two animations that load() fetches,
 * and reset() supplies the team ids and re-arms the voice-over. Each paint() dims the screen, then
 * draws the background animation, the flags and text for the current background frame, and the
 * foreground animation on top. Once both animations report they are over, a wait counter runs, and
 * setNextState() picks the engine state from the current match and inning.
 */
package com.garlevel.worldofcricket.ui.versus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundDesigher;

public class VersusScreen {

    /**
     * Team ids for the two sides, copied from the current match by reset(); used to look up flag
     * images and country names.
     */
    int userTeamId = 0;
    int OppTeamId = 0;

    private static VersusScreen instance;

    public static VersusScreen getInstance() {
        if (instance == null) {
            instance = new VersusScreen();
        }
        return instance;
    }

    private VersusScreen() {
    }
    private ENAnimation bgAnim;
    private ENAnimation fgAnim;
    /**
     * Counts paint() calls made after both animations have finished; the screen moves on once it
     * reaches maxWaitCounter.
     */
    private int currentWaitCounter = 0;
    private int maxWaitCounter = 0;

    public void update() {

    }

    public void pointerPressed(int x, int y) {

    }

    public void pointerReleased(int x, int y) {

    }

    public void pointerDragged(int x, int y) {

    }

    /**
     * Called once per frame, so the wait counter advances by one per drawn frame. With
     * maxWaitCounter at 0, the first frame in which both animations are over already calls
     * setNextState().
     */
    public void paint(Canvas c, Paint p) {

        // Alpha is reset to opaque first, so a lower alpha left on the shared Paint does not fade
        // the animations drawn below.
        p.setAlpha(0xff);
        Tinter.getInstance().paintAplha(c, 200, Tinter.getInstance().getNormalPaint());

        paintAnimations(c, p);

        if (bgAnim.isAnimOver() && fgAnim.isAnimOver()) {
            currentWaitCounter++;
            if (currentWaitCounter >= maxWaitCounter) {
                setNextState();
            }
        }
    }

    /**
     * Chooses the next engine state. In the first innings with CURRENT_PLAY_MODE_STATE other than
     * 2: a batting inning with both the striker and non-striker set gives 30, a batting inning
     * missing either gives 28, and a non-batting inning gives 36. In the second innings, or in
     * play mode 2, it always gives 29.
     */
    private void setNextState() {
        if (!(WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) && (Constants.CURRENT_PLAY_MODE_STATE != 2)) {
            if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet()
                        && WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                    WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                } else {
                    WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                }
            } else {
                WorldOfCricketEngine.setWorldOfCricketEngineState(36);
            }
        } else {
            WorldOfCricketEngine.setWorldOfCricketEngineState(29);
        }
    }

    /**
     * Guards the start-of-match voice-over so it plays at most once per reset() rather than on
     * every frame that shows frame 4.
     */
    boolean isPLayedsound = false;

    private void paintAnimations(Canvas c, Paint p) {
        // The frame index is read before bgAnim.render, so every check below uses the frame value
        // from before this render call.
        int frameIndex = bgAnim.getCurrentTimeFrame();
        bgAnim.render(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), AnimHandler.VS_ANIM_GROUP, p, false);
        if (frameIndex == 4 && !isPLayedsound) {
            isPLayedsound = true;
            // Play the start-of-match voice-over once.
            SoundDesigher.getInstance().playStartMatchVoiceOver();
        }
        // Frames 6 to 11 each draw the flags at layout row frameIndex - 6, for example frame 8
        // uses row 2, which moves the flags step by step into place.
        if (frameIndex >= 6 && frameIndex <= 11) {
            switch (frameIndex) {
                case 6:
                    paintFlagsImages(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), 0, p);
                    break;
                case 7:
                    paintFlagsImages(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), 1, p);
                    break;
                case 8:
                    paintFlagsImages(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), 2, p);
                    break;
                case 9:
                    paintFlagsImages(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), 3, p);
                    break;
                case 10:
                    paintFlagsImages(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), 4, p);
                    break;
                case 11:
                    paintFlagsImages(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), 5, p);
                    break;
                default:
                    break;
            }
        } else if (frameIndex >= 6) {
            paintFlagsImages(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), 5, p);

            if (frameIndex >= 13) {
                paintText(c, StringConstant.VS, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[0], (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[1], AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[3], 28, p);
                paintText(c, Constants.CURRENT_MATCH_TITLE, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[0], (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[1], AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[3], 9, p);
            }
            if (frameIndex >= 15) {
                paintText(c, PlayerManager.getCountryName(userTeamId), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[0], (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[1], AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[3], 0, p);
                paintText(c, PlayerManager.getCountryName(OppTeamId), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[0], (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[1], AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[3], 0, p);

            }
        }
        // Drawn last, so the foreground animation layers over the flags and text.
        fgAnim.render(c, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), AnimHandler.VS_ANIM_GROUP, p, false);
    }

    /**
     * Places both flags relative to the screen centre (pX, pY), using row valueIndex of
     * VS_EFFECT_COLLISION_ARRAY: entry [0] holds the user flag's x, y, width and height, and entry
     * [1] holds the opponent's x and y. Both flags take their size from the user entry.
     */
    private void paintFlagsImages(Canvas c, int pX, int pY, int valueIndex, Paint p) {

        int userTeamFlagX = pX + AnimHandler.VS_EFFECT_COLLISION_ARRAY[valueIndex][0][0];
        int userTeamFlagY = pY + AnimHandler.VS_EFFECT_COLLISION_ARRAY[valueIndex][0][1];
        int oppTeamFlagX = pX + AnimHandler.VS_EFFECT_COLLISION_ARRAY[valueIndex][1][0];
        int oppTeamFlagY = pY + AnimHandler.VS_EFFECT_COLLISION_ARRAY[valueIndex][1][1];
        float flagWidth = AnimHandler.VS_EFFECT_COLLISION_ARRAY[valueIndex][0][2];
        float flagHeight = AnimHandler.VS_EFFECT_COLLISION_ARRAY[valueIndex][0][3];
        // The size is given as a percentage of the base flag size, in float arithmetic so that it
        // is not truncated. For example, a width of 60 with a FLAG_WIDTH of 120 gives 50.
        float userTeamDrawW = ((flagWidth / Constants.FLAG_WIDTH) * 100);
        float userTeamDrawH = ((flagHeight / Constants.FLAG_HEIGHT) * 100);
        float oppTeamDrawW = userTeamDrawW;
        float oppTeamDrawH = userTeamDrawH;
        GraphicsUtil.paintRescaleImage(c, PlayerManager.getFlagImage(userTeamId), userTeamFlagX, userTeamFlagY, userTeamDrawW, userTeamDrawH, Tinter.getInstance().getHdPaint());
        GraphicsUtil.paintRescaleImage(c, PlayerManager.getFlagImage(OppTeamId), oppTeamFlagX, oppTeamFlagY, oppTeamDrawW, oppTeamDrawH, Tinter.getInstance().getHdPaint());

    }

    /**
     * Sets the colour on the shared ARIAL_B font, so the colour stays on it for later users, then
     * lays out the text inside a box w wide starting at (textX, textY).
     */
    private void paintText(Canvas c, String text, int textX, int textY, int tittlePeral, int w, int color, Paint p) {
        Constants.ARIAL_B.setColor(color);
        Constants.ARIAL_B.drawPage(c, text, textX, textY, tittlePeral, w, 272, p);
    }

    /**
     * Takes animations 0 and 1 of VS_ANIM_GROUP as background and foreground. Calling paint()
     * before this, or after unload(), would dereference null.
     */
    public void load() {
        bgAnim = AnimHandler.VS_ANIM_GROUP.getAnimation(0);
        bgAnim.setReverseAnimEnabeled(true);
        fgAnim = AnimHandler.VS_ANIM_GROUP.getAnimation(1);
        fgAnim.setReverseAnimEnabeled(true);

    }

    public void unload() {
        bgAnim = null;
        fgAnim = null;
    }

    /**
     * Re-arms the voice-over and reads the team ids from the current match. It must be called
     * before painting for each new match, otherwise the previous match's flags and names are
     * shown.
     */
    public void reset() {
        isPLayedsound = false;
        userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
        OppTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
    }

    public void OnBackPressed() {

    }
}
