/*
 * Declares the string keys for a player profile's miscellaneous progress flags and counters, plus
 * a method that produces a JSON object for client game data. The keys are grouped by feature:
 * utnsils and ingredient unlocks, level_medels, challenges, area objectives, upgrade help screens
 * for appliances and ingredients, the current level position, recipes, popularity, retries and
 * supply storage. get_Client_game_data builds a fresh JSONObject on every call and returns it
 * without putting any entries into it, so a caller that needs these keys in the result must add
 * them itself.
 */
package com.torranix.backend;

import org.json.JSONObject;

/**
 * Holds no instance state: every field is static, so the keys are shared by all instances and can
 * be read through the class name without constructing an object.
 */
public class UserProfileOtherData {

    /**
     * The three utnsils keys differ only by suffix: unlocked state, popup shown, and unlock level.
     * These fields are public static but not final, so any code can reassign a key, and every
     * later reader then sees the new string.
     */
    public static String KS_UTNSILS_UNLOCKED_ATTRIBUTE_STRING           =   "KS_utnsilsUnlocked";
    public static String KS_UTNSILS_UNLOCKED_POPUP_ATTRIBUTE_STRING     =   "KS_utnsilsUnlockedPopUPShown";
    public static String KS_UTNSILS_UNLOCKED_LEVEL_ATTRIBUTE_STRING     =   "KS_utnsilsUnlockedLevel";

    /**
     * The ingredient unlock pair mirrors the utnsils pair above but has no level key.
     */
    public static String KS_INGREDIENT_UNLOCKED_ATTRIBUTE_STRING           =   "KS_ingredientUnlocked";
    public static String KS_INGREDIENT_UNLOCKED_POPUP_ATTRIBUTE_STRING     =   "KS_ingredientUnlockedPopUpShown";

    /**
     * Unlike most keys here, this literal is lower case and has no KS_ prefix. JSONObject keys
     * match case-sensitively, so a lookup must use exactly this spelling.
     */
    public static String LEVEL_MEDELS_ATTRIBUTE_STRING     =                    "level_medels";

    /**
     * In the challenge keys the second field's name says popup while its literal ends in Defeated.
     * The literal, not the field name, is what becomes the key.
     */
    public static String KS_CHALLENGE_LOCK_ATTRIBUTE_STRING                 =   "KS_Challenges_Lock";
    public static String KS_CHALLENGE_DEFEATED_POPUP_ATTRIBUTE_STRING         =   "KS_Challenges_Defeated";
    public static String KS_CHALLENGE_UNLOCK_EFFECT_ATTRIBUTE_STRING        =   "KS_Challenges_UnLock_EffectPlayed";

    /**
     * The area objective keys cover three stages: loaded, completed and claimed.
     */
    public static String KS_AREA_OBJECTIVE_ATTRIBUTE_STRING                 =   "KS_AreaObjectiveloaded";
    public static String KS_AREA_OBJECTIVE_COMPLETE_POPUP_ATTRIBUTE_STRING     =   "KS_AreaObjectiveCompleted";
    public static String KS_AREA_OBJECTIVE_CLAIMED_ATTRIBUTE_STRING            = "KS_AreaObjectiveClaimed";

    /**
     * These two help flags are the only upgrade help keys with the KS_ prefix. The per-appliance
     * and per-ingredient help keys further down drop it.
     */
    public static String KS_UPGRADE_FIRST_HELP_OVER_ATTRIBUTE_STRING        =   "KS_upgradeFirstHelpOver";
    public static String KS_UPGRADE_SECOND_HELP_OVER_ATTRIBUTE_STRING       =   "KS_upgradeSecondHelpOver";

    /**
     * Index and level id are kept as separate keys, so a reader can store or restore either one
     * without the other.
     */
    public static String KS_USER_CURRENT_INDEX_ATTRIBUTE_STRING             =   "KS_USER_CURRENT_INDEX";
    public static String KS_USER_CURRENT_LEVEL_ID_ATTRIBUTE_STRING          =   "KS_USER_CURRENT_LEVEL_ID";

    /**
     * Each per-area key stores one counter: previous coins, dishes served, customers, and perfect
     * dishes.
     */
    public static String KS_MAX_UNLOCKED_LEVELS_ATTRIBUTE_STRING             =    "KS_MAX_UNLOCKED_LEVELS";
    public static String KS_PREVIOUS_COINS_COUNT_FOR_AREA_ATTRIBUTE_STRING   = "KS_prevousCoinsCountForArea";
    public static String KS_CURRENT_SERVED_DISH_FOR_AREA_ATTRIBUTE_STRING    = "KS_currentServedDishesForArea";
    public static String KS_CURRENT_CUSTOMERS_FOR_AREA_ATTRIBUTE_STRING      = "KS_CurrentCustomersForArea";
    public static String KS_CURRENT_PERFECT_DISH_FOR_AREA_ATTRIBUTE_STRING   = "KS_CurrentPerfectDishesForArea";

    /**
     * Appliance help keys follow the pattern Name_Upgrade_HelpOver with no KS_ prefix. For
     * example, this field yields FryingPan_Upgrade_HelpOver.
     */
    public static String KS_FRYING_UPGRADE_ATTRIBUTE_STRING                  =   "FryingPan_Upgrade_HelpOver";
    public static String KS_DEEPFRYER_UPGRADE_ATTRIBUTE_STRING               =   "DeepFryer_Upgrade_HelpOver";
    public static String KS_CHOOPER_UPGRADE_ATTRIBUTE_STRING                 =   "Chopper_Upgrade_HelpOver";

    public static String KS_STREAMER_UPGRADE_ATTRIBUTE_STRING                 =   "Streamer_Upgrade_HelpOver";
    public static String KS_BOWL_UPGRADE_ATTRIBUTE_STRING                   =   "Bowl_Upgrade_HelpOver";
    public static String KS_OVEN_UPGRADE_ATTRIBUTE_STRING                   =   "Oven_Upgrade_HelpOver";
    public static String KS_WORKBOARD_UPGRADE_ATTRIBUTE_STRING               =   "WorkBoard_Upgrade_HelpOver";
    public static String KS_DONUTFRYER_UPGRADE_ATTRIBUTE_STRING              =   "DonutFryer_Upgrade_HelpOver";
    public static String KS_WAFFLEIRON_UPGRADE_ATTRIBUTE_STRING              =   "WaffleIron_Upgrade_HelpOver";
    public static String KS_MIXER_UPGRADE_ATTRIBUTE_STRING                   =   "Mixer_Upgrade_HelpOver";

    public static String KS_BOILER_UPGRADE_ATTRIBUTE_STRING                    =   "Boiler_Upgrade_HelpOver";
    public static String KS_WORKBOARD2_UPGRADE_ATTRIBUTE_STRING                 =   "WorkBoard2_Upgrade_HelpOver";
    public static String KS_WALLOVEN_UPGRADE_ATTRIBUTE_STRING                   =   "WallOven_Upgrade_HelpOver";

    public static String KS_FLOURMIXER_UPGRADE_ATTRIBUTE_STRING                 =   "FlourMixer_Upgrade_HelpOver";
    public static String KS_GRINDER_UPGRADE_ATTRIBUTE_STRING                    =   "Grinder_Upgrade_HelpOver";
    public static String KS_SAUCEPAN_UPGRADE_ATTRIBUTE_STRING                   =   "SaucePan_Upgrade_HelpOver";

    /**
     * The field name reads PIZZAOVER, but the literal is PizzaOven_Upgrade_HelpOver. Code that
     * builds or parses the key must use the literal.
     */
    public static String KS_PIZZAOVER_UPGRADE_ATTRIBUTE_STRING                  =   "PizzaOven_Upgrade_HelpOver";
    public static String KS_PASTABOILER_UPGRADE_ATTRIBUTE_STRING                =   "PastaBoiler_Upgrade_HelpOver";
    public static String KS_WORKBOARD3_UPGRADE_ATTRIBUTE_STRING                 =   "WorkBoard3_Upgrade_HelpOver";

    public static String KS_BAKINGMOULD_UPGRADE_ATTRIBUTE_STRING                =   "BakingMould_Upgrade_HelpOver";
    public static String KS_CHOCOLATEFOUNTAIN_UPGRADE_ATTRIBUTE_STRING          =   "ChocolateFountain_Upgrade_HelpOver";
    public static String KS_VANILLAFOUNTAIN_UPGRADE_ATTRIBUTE_STRING            =   "VanillaFountain_Upgrade_HelpOver";
    public static String KS_BATTERMIXER_UPGRADE_ATTRIBUTE_STRING                =   "BatterMixer_Upgrade_HelpOver";

    public static String KS_PAN_UPGRADE_ATTRIBUTE_STRING                        =   "Pan_Upgrade_HelpOver";
    public static String KS_WORKBOARD4_UPGRADE_ATTRIBUTE_STRING                  =   "WorkBoard4_Upgrade_HelpOver";
    public static String KS_DOUBLEDOOROVEN_UPGRADE_ATTRIBUTE_STRING              =   "DoubleDoorOven_Upgrade_HelpOver";
    public static String KS_FREEZER_UPGRADE_ATTRIBUTE_STRING                     =   "Freezer_Upgrade_HelpOver";

    /**
     * The CHRITMAS group uses upper-case words in its literals, unlike the mixed-case appliance
     * keys above. Because matching is case-sensitive, for example CHRITMAS_OVEN_Upgrade_HelpOver
     * and Oven_Upgrade_HelpOver are different keys.
     */
    public static String KS_CHRITMAS_MIXER_UPGRADE_ATTRIBUTE_STRING   = "CHRITMAS_MIXER_Upgrade_HelpOver";
    public static String KS_CHRITMAS_PAN_UPGRADE_ATTRIBUTE_STRING   = "CHRITMAS_PAN_Upgrade_HelpOver";
    public static String KS_CHRITMAS_WAFFLE_IRON_UPGRADE_ATTRIBUTE_STRING   = "CHRITMAS_WAFFLE_IRON_Upgrade_HelpOver";
    public static String KS_CHRITMAS_FREEZER_UPGRADE_ATTRIBUTE_STRING= "CHRITMAS_FREEZER_Upgrade_HelpOver";
    public static String KS_CHRITMAS_OVEN_UPGRADE_ATTRIBUTE_STRING= "CHRITMAS_OVEN_Upgrade_HelpOver";
    public static String KS_CHRITMAS_WORKBOARD_UPGRADE_ATTRIBUTE_STRING= "CHRITMAS_WORKBOARD_Upgrade_HelpOver";
    public static String KS_CHRITMAS_SAUSAGE_DISPENSER_UPGRADE_ATTRIBUTE_STRING= "CHRITMAS_SAUSAGE_DISPENSER_Upgrade_HelpOver";

    /**
     * Ingredient help keys follow ING_<NAME>_Upgrade_HelpOver. The field name and the literal can
     * differ here, as with KS_ING_CHICHEN_UPGRADE_ATTRIBUTE_STRING, whose key is
     * ING_CHICKEN_Upgrade_HelpOver.
     */
    public static String KS_ING_CHICHEN_UPGRADE_ATTRIBUTE_STRING       =   "ING_CHICKEN_Upgrade_HelpOver";
    public static String KS_ING_EGG_UPGRADE_ATTRIBUTE_STRING            =   "ING_EGG_Upgrade_HelpOver";
    public static String KS_ING_POTATO_UPGRADE_ATTRIBUTE_STRING         =   "ING_POTATO_Upgrade_HelpOver";
    public static String KS_ING_BREAD_UPGRADE_ATTRIBUTE_STRING          =   "ING_BREAD_Upgrade_HelpOver";
    public static String KS_ING_CORN_UPGRADE_ATTRIBUTE_STRING           =   "ING_CORN_Upgrade_HelpOver";
    public static String KS_ING_FISH_UPGRADE_ATTRIBUTE_STRING           =   "ING_Fish_Upgrade_HelpOver";
    public static String KS_ING_FLOUR_UPGRADE_ATTRIBUTE_STRING          =   "ING_FLOUR_Upgrade_HelpOver";

    public static String KS_ING_TOMATO_UPGRADE_ATTRIBUTE_STRING         =   "ING_TOMATO_Upgrade_HelpOver";
    public static String KS_ING_BROCOLI_UPGRADE_ATTRIBUTE_STRING         =   "ING_BROCOLI_Upgrade_HelpOver";
    public static String KS_ING_LETTUCE_UPGRADE_ATTRIBUTE_STRING         =   "ING_LETTUCE_Upgrade_HelpOver";
    public static String KS_ING_ONION_UPGRADE_ATTRIBUTE_STRING           =   "ING_ONION_Upgrade_HelpOver";
    public static String KS_ING_CHOCLATE_UPGRADE_ATTRIBUTE_STRING        =   "ING_CHOCLATE_Upgrade_HelpOver";
    public static String KS_ING_BANANA_UPGRADE_ATTRIBUTE_STRING          =   "ING_BANANA_Upgrade_HelpOver";
    public static String KS_ING_STRAWBERRY_UPGRADE_ATTRIBUTE_STRING      =   "ING_STRAWBERRY_Upgrade_HelpOver";
    public static String KS_ING_BUTTER_UPGRADE_ATTRIBUTE_STRING          =   "ING_BUTTER_Upgrade_HelpOver";
    public static String KS_ING_PEPPER_UPGRADE_ATTRIBUTE_STRING          =   "ING_PEPPER_Upgrade_HelpOver";

    /**
     * The field name says BAKING, but the key written is ING_BAKING_POWDER_Upgrade_HelpOver.
     */
    public static String KS_ING_BAKING_UPGRADE_ATTRIBUTE_STRING          =   "ING_BAKING_POWDER_Upgrade_HelpOver";
    public static String KS_ING_MILK_UPGRADE_ATTRIBUTE_STRING          =   "ING_MILK_Upgrade_HelpOver";
    public static String KS_ING_PASTA_UPGRADE_ATTRIBUTE_STRING            =   "ING_PASTA_Upgrade_HelpOver";

    /**
     * The C4 ingredient keys add a C4_ segment after ING_. That segment keeps names such as FLOUR
     * apart from the unprefixed ING_FLOUR key above. Each literal must be kept character for
     * character, case included, for lookups to match.
     */
    public static String KS_ING_C4_FLOUR_UPGRADE_ATTRIBUTE_STRING            =   "ING_C4_FlOUR_Upgrade_HelpOver";
    public static String KS_ING_C4_SPIRAL_PASTA_UPGRADE_ATTRIBUTE_STRING            =   "ING_C4_SPIRAL_PASTA_Upgrade_HelpOver";
    /**
     * The field says PENNIE, but the literal is ING_C4_PENNIE_PASTA_Upgrade_HelpOver.
     */
    public static String KS_ING_C4_PENNIE_UPGRADE_ATTRIBUTE_STRING            =   "ING_C4_PENNIE_PASTA_Upgrade_HelpOver";
    public static String KS_ING_C4_CHEESE_UPGRADE_ATTRIBUTE_STRING            =   "ING_C4_CHEESE_Upgrade_HelpOver";
    public static String KS_ING_C4_NACHOS_UPGRADE_ATTRIBUTE_STRING            =   "ING_C4_NACHOS_Upgrade_HelpOver";
    public static String KS_ING_C4_TIRIMISU_UPGRADE_ATTRIBUTE_STRING            =   "ING_C4_TIRIMISU_Upgrade_HelpOver";
    public static String KS_ING_C4_WHITE_SAUCE_UPGRADE_ATTRIBUTE_STRING            =   "ING_C4_WHITE_SAUCE_Upgrade_HelpOver";
    public static String KS_ING_C4_ROSE_MARY_UPGRADE_ATTRIBUTE_STRING            =   "ING_C4_ROSE_MARY_Upgrade_HelpOver";
    public static String KS_ING_C4_PEPRONI_UPGRADE_ATTRIBUTE_STRING                =   "ING_C4_PEPRONI_Upgrade_HelpOver";
    public static String KS_ING_C4_BEANS_UPGRADE_ATTRIBUTE_STRING                =   "ING_C4_BEANS_Upgrade_HelpOver";
    /**
     * The C5 keys use the same ING_C5_<NAME>_Upgrade_HelpOver layout as the C4 group.
     */
    public static String KS_ING_C5_MARSH_MALLOW_UPGRADE_ATTRIBUTE_STRING                =   "ING_C5_MARSH_MALLOW_Upgrade_HelpOver";
    public static String KS_ING_C5_CAKE_FLOUR_UPGRADE_ATTRIBUTE_STRING                =   "ING_C5_CAKE_FLOUR_Upgrade_HelpOver";
    public static String KS_ING_C5_CIRCULAR_MOULD_UPGRADE_ATTRIBUTE_STRING                =   "ING_C5_CIRCULAR_MOULD_Upgrade_HelpOver";
    public static String KS_ING_C5_ICE_POPSICLE_UPGRADE_ATTRIBUTE_STRING                  =   "ING_C5_ICE_POPSICLE_Upgrade_HelpOver";
    public static String KS_ING_C5_GELATIN_POWDER_UPGRADE_ATTRIBUTE_STRING                =   "ING_C5_GELATIN_POWDER_Upgrade_HelpOver";
    public static String KS_ING_C5_CREAM_UPGRADE_ATTRIBUTE_STRING                        =   "ING_C5_CREAM_Upgrade_HelpOver";
    /**
     * The C6 group repeats names from the plain group, such as MILK, EGG, FLOUR and BUTTER. The
     * C6_ segment keeps each one a separate key from ING_MILK_Upgrade_HelpOver and its neighbours.
     */
    public static String KS_ING_C6_TURKEY_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_TURKEY_Upgrade_HelpOver";
    public static String KS_ING_C6_LEMON_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_LEMON_Upgrade_HelpOver";
    public static String KS_ING_C6_TINY_MASHMALLOWS_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_TINY_MASHMALLOWS_Upgrade_HelpOver";
    /**
     * This field name lacks UPGRADE, yet its literal still ends in _Upgrade_HelpOver like the rest
     * of the group.
     */
    public static String KS_ING_C6_CROISSANT_ATTRIBUTE_STRING                =   "ING_C6_CROISSANT_Upgrade_HelpOver";
    public static String KS_ING_C6_MILK_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_MILK_Upgrade_HelpOver";
    public static String KS_ING_C6_EGG_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_EGG_Upgrade_HelpOver";
    public static String KS_ING_C6_FLOUR_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_FLOUR_Upgrade_HelpOver";
    public static String KS_ING_C6_BUTTER_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_BUTTER_Upgrade_HelpOver";
    public static String KS_ING_C6_STAR_MOULD_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_STAR_MOULD_Upgrade_HelpOver";
    /**
     * The field name ends in MOULD_BEANS, but the key is ING_C6_GUY_MOULD_Upgrade_HelpOver with no
     * BEANS.
     */
    public static String KS_ING_C6_GUY_MOULD_BEANS_UPGRADE_ATTRIBUTE_STRING                =   "ING_C6_GUY_MOULD_Upgrade_HelpOver";






    /**
     * These two keys hold indexes for the level upgrade and for the ingredient or appliance
     * upgrade. Both literals start with KS_ and drop the ATTRIBUTE part of the field name.
     */
    public static String KS_LEVEL_UPGRADE_CURRENT_INDEX_ATTRIBUTE_STRING = "KS_LEVEL_UPGRADE_CURRENT_INDEX";
    public static String KS_INGREDIENT_APPLIANCE_UPGRADE_INDEX_ATTRIBUTE_STRING = "KS_INGREDIENT_UPGRADE_INDEX";


    /**
     * The recipe, popularity and retry keys are spelled exactly as their fields are, minus the
     * ATTRIBUTE_STRING suffix.
     */
    public static String KS_RECEIOPES_ATTRIBUTE_STRING =    "KS_RECEIOPES";
    public static String KS_CURRENT_POULARITY_COUNT_ATTRIBUTE_STRING =    "KS_CURRENT_POULARITY_COUNT";
    public static String KS_RETRY_COUNT_ATTRIBUTE_STRING =    "KS_RETRY_COUNT";

    /**
     * This is a separate key from KS_RECEIOPES, so a lock state can be stored apart from the
     * recipe entry.
     */
    public static String KS_RECEPIED_LOCK_ATTRIBUTE_STRING     = "KS_RECEPIED_LOCK";

    // supply
    public static String KS_PURCHASE_STORAGE_ATTRIBUTE_STRING                    = "ispurchasedStorage";
    /**
     * The supply keys, like the purchase key above them, use lower-case snake or camel case with
     * no KS_ prefix. Together they cover the purchase flag, the current stored supply, and a
     * generated count.
     */
    public static String KS_CURRENT_SUPPLY_STORAGE_ATTRIBUTE_STRING              = "current_supply";
    public static String KS_GENERATED_SUPPLY_COUNT_ATTRIBUTE_STRING              = "generate_supply_count";
    public void resetGameData()
    {

    }



    /**
     * On each call this method returns a newly built JSONObject. Nothing is put into it, so with
     * normal construction the result serialises as an empty object.
     */
    public JSONObject get_Client_game_data()
    {

        // Starting at null means the method still has a value to return if construction throws. In
        // that case the caller receives null instead of an object.
        JSONObject localGameDataJSONObject = null;

        try {
            localGameDataJSONObject = new JSONObject();
        }
        catch (Exception e) {
            // The trace is printed and control falls through to the return, so the failure is not
            // rethrown to the caller.
            e.printStackTrace();

        }

        // Each returned object is separate from those returned by earlier calls, so a caller can
        // add entries to it without affecting anyone else's copy.
        return localGameDataJSONObject;

    }
}
