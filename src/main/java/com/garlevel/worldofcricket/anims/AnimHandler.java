/*
 * Loads the game's animation groups into public static fields and copies collision rectangles out
 * of them into fixed int arrays that other code reads. Every group is built the same way: a clips
 * file is parsed through ENUtil, an ImagePack is loaded from the matching modules file and
 * attached, and the group is ported to the same square size. Callers choose a set by a level
 * number, or load the permanent set once. In-game level 10 reads from the score-effect and versus
 * groups, so levels 0 and 1 must have loaded them first.
 */
package com.garlevel.worldofcricket.anims;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.messages.EffectManager;

public class AnimHandler {

    /**
     * Created on the first getInstance call; the groups and arrays are static, so every caller
     * shares them regardless of the instance.
     */
    private static AnimHandler instance = null;

    public static AnimHandler getInstance() {
        if (instance == null) {
            instance = new AnimHandler();
        }
        return instance;
    }


    /**
     * Each group stays null until its load path runs, and keeps its last reference after unLoad.
     */
    public static ENAnimationGroup COIN_SWIPE_ANIM_GROUP = null;
    public static ENAnimationGroup FIXTURE_ANIM_GROUP = null;
    public static ENAnimationGroup SCORE_EFFECT_ANIM_GROUP = null;
    public static ENAnimationGroup STARS_ANIM_GROUP = null;



    public static ENAnimationGroup VS_ANIM_GROUP = null;


    /**
     * Each array is allocated once and filled in place by getCollisionRect, so references taken
     * earlier see the values written later.
     */
    public static int []SCORE_EFFECT_SCORE_COLLISION_ARRAY					= new int[4];
    public static int []SCORE_EFFECT_COUNTRY_COLLISION_ARRAY 				= new int[4];
    public static int []SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY 	= new int[4];
    public static int []SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY 	= new int[4];
    public static int []SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY 				= new int[4];
    public static int []SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY 		= new int[4];
    public static int []SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY           = new int[4];
    public static int []SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY      = new int[4];
    public static int []SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY          = new int[4];
    public static int []SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY          = new int[4];
    public static int []SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY             = new int[4];

    /**
     * Six rows of two rectangles each, filled from VS_ANIM_GROUP with pairs of consecutive ids
     * (315/316, 320/321, up to 336/337).
     */
    public static int [][][]VS_EFFECT_COLLISION_ARRAY								= new int[6][2][4];
    public static int []VS_EFFECT_VS_TEXT_COLLISION_ARRAY 				= new int[4];
    public static int []VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY 	= new int[4];
    public static int []VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY 		= new int[4];
    public static int []VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY 	= new int[4];
    public static int []VS_EFFECT_MATCTH_LOCATION_TEXT_COLLISION_ARRAY = new int[4];



    /**
     * Only levels 1 and 10 do anything; any other value falls through the switch and loads
     * nothing.
     */
    public void loadCanvasAnimGroup(int forLevel) {
        try {
            switch (forLevel) {

                case 1: {
                    FIXTURE_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/fixtures.clips", CricketGameActivity.getInstance()));
                    ImagePack fixturesIP = new ImagePack();
                    // Width and height are both perY minus 100, truncated to int; for example,
                    // perY of 900 gives an 800 by 800 pack.
                    fixturesIP.load(GTantra.getFileByteData("/fixtures.modules", WorldOfCricketActivity.getInstance()),(int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
                    FIXTURE_ANIM_GROUP.setImagePack(fixturesIP);
                    // Porting happens after the image pack is attached, with the same dimensions
                    // used to load it.
                    FIXTURE_ANIM_GROUP.port((int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
                    break;
                }






                case 10: {
                    loadCanvasCollisions();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unLoadCanvasAnimGroup() {

    }


    /**
     * Level 0 loads the score-effect group, 1 the versus group and 10 the collisions that read
     * both. Other values do nothing, so the call order 0, 1, 10 matters.
     */
    public void loadInGameAnimGroup(int forLevel) {
        try {
            switch (forLevel) {

                case 0:
                    SCORE_EFFECT_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/score-effect.clips", CricketGameActivity.getInstance()));
                    ImagePack scoreEffectIP = new ImagePack();
                    scoreEffectIP.load(GTantra.getFileByteData("/score-effect.modules", WorldOfCricketActivity.getInstance()),(int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
                    SCORE_EFFECT_ANIM_GROUP.setImagePack(scoreEffectIP);
                    SCORE_EFFECT_ANIM_GROUP.port((int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
                    break;

                case 1:
                    VS_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/vs-screen.clips", CricketGameActivity.getInstance()));
                    ImagePack VsIP = new ImagePack();
                    VsIP.load(GTantra.getFileByteData("/vs-screen.modules", WorldOfCricketActivity.getInstance()),(int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
                    VS_ANIM_GROUP.setImagePack(VsIP);
                    VS_ANIM_GROUP.port((int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
                    break;



                case 10: {
                    // Any exception from the collision reads is caught below, and the arrays not
                    // yet reached keep their earlier contents.
                    loadInGameCollisions();
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both groups must have been loaded, since unLoad is called on each field directly; the fields
     * are not reset to null afterwards.
     */
    public void unLoadInGameAnimGroup() {
        SCORE_EFFECT_ANIM_GROUP.unLoad();
        VS_ANIM_GROUP.unLoad();
    }

    /**
     * Loads the coin and stars groups in one try block, so a failure in any step skips every step
     * after it.
     */
    public void loadPermanentAnimGroup() {
        try {
            COIN_SWIPE_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/coin_animation.clips", CricketGameActivity.getInstance()));
            ImagePack swipeAnimIP = new ImagePack();
            swipeAnimIP.load(GTantra.getFileByteData("/coin_animation.modules", WorldOfCricketActivity.getInstance()),(int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
            COIN_SWIPE_ANIM_GROUP.setImagePack(swipeAnimIP);
            COIN_SWIPE_ANIM_GROUP.port((int)(ImagePack.perY-100), (int)(ImagePack.perY-100));

            STARS_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/stars.clips", CricketGameActivity.getInstance()));
            // Runs between parsing the stars clips and loading their image pack, so it sees
            // STARS_ANIM_GROUP assigned but not yet given images or ported.
            EffectManager.getInst().loadUpgradeSuccessFullAnim();
            ImagePack starsAnimIP = new ImagePack();
            starsAnimIP.load(GTantra.getFileByteData("/stars.modules", WorldOfCricketActivity.getInstance()),(int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
            STARS_ANIM_GROUP.setImagePack(starsAnimIP);
            STARS_ANIM_GROUP.port((int)(ImagePack.perY-100), (int)(ImagePack.perY-100));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so it runs even when loading above failed.
        loadPermanentCollisions();
    }

    public void loadCanvasCollisions(){

    }
    /**
     * Each call writes one rectangle into the given array, selected by the first argument and the
     * numeric id. This method does not catch exceptions itself, so a null group fails here and the
     * exception reaches the caller.
     */
    public void loadInGameCollisions(){
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3,
                SCORE_EFFECT_SCORE_COLLISION_ARRAY, 1284);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3,
                SCORE_EFFECT_COUNTRY_COLLISION_ARRAY, 1274);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3,
                SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY, 1271);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3,
                SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY, 1273);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3,
                SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY, 1268);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3,
                SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY, 1266);
        // The result-menu rectangles come from the score-effect group with first argument 5, while
        // the score rectangles above use 3.
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5,
                SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY, 1295);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5,
                SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY, 1291);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5,
                SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY, 1292);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5,
                SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY, 1294);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5,
                SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY, 1293);


        // The two ids in each pair fill the two slots of one row of VS_EFFECT_COLLISION_ARRAY.
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[0][0], 315);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[0][1], 316);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[1][0], 320);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[1][1], 321);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[2][0], 324);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[2][1], 325);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[3][0], 328);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[3][1], 329);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[4][0], 332);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[4][1], 333);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[5][0], 336);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_COLLISION_ARRAY[5][1], 337);

        // The versus-screen text rectangles come from the same group and first argument as the
        // rows above.
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_VS_TEXT_COLLISION_ARRAY, 429);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY, 400);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY, 401);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY, 476);
        VS_ANIM_GROUP.getCollisionRect(0,
                VS_EFFECT_MATCTH_LOCATION_TEXT_COLLISION_ARRAY, 477);

    }

    /**
     * Called at the end of loadPermanentAnimGroup after the coin and stars groups load.
     */
    public void loadPermanentCollisions() {

    }
}
