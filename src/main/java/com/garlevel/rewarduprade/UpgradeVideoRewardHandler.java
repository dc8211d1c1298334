/*
 * Tracks, for 16 team slots, a one-hour upgrade cooldown, an upgrade index and a one-time reset
 * flag, and keeps all three arrays in GlobalStorage under the three key strings. getInstance
 * creates the single instance lazily; its constructor loads each array from storage or fills
 * defaults, then writes them back. resetCurrentUpgradeHoldTime restarts a team's cooldown and
 * advances its index, while getCurrentUPgradeRemaining and getCurrentRemainingTimeinString report
 * what is left of the hour. currentPlayerUpradedFullyMovetoNext only increments the index, so the
 * change is stored at the next saveRms call.
 */
package com.garlevel.rewarduprade;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.concurrent.TimeUnit;

public class UpgradeVideoRewardHandler {

    public static UpgradeVideoRewardHandler instance;
    public static String appon_woc_rewadHoldTime = "appon_woc_rewadHoldTime";
    public static String appon_woc_Indexs = "appon_woc_Indexs";
    public static String appon_woc_Reset_Done = "appon_woc_Reset_Done";

    /**
     * Arrays are indexed by team id, so an id outside the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    static boolean[] isResetDone = {false, false,false, false,false, false,false, false,false, false,false, false,false, false,false, false};
    static  long[] holdTime = {0l, 0l,0l, 0l,0l, 0l,0l, 0l,0l, 0l,0l, 0l,0l, 0l,0l, 0l};
    static int[] upgradedPlayerIndex = {0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0};
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    static long maxHoldTime = 60*60*1000 ;

    private UpgradeVideoRewardHandler(){
        loadRms();

    }

    private void loadRms(){
        // With no stored hold times, every team's hold starts now, so the first upgrade waits a
        // full hour.
        if(GlobalStorage.getInstance().getValue(appon_woc_rewadHoldTime) == null){
            for(int i = 0; i <holdTime.length; i++){
                holdTime[i] = System.currentTimeMillis();
            }

        }else {
            // The stored array replaces the default, so its length sets the valid team ids from
            // then on.
            holdTime = (long[])GlobalStorage.getInstance().getValue(appon_woc_rewadHoldTime);
        }

        if(GlobalStorage.getInstance().getValue(appon_woc_Reset_Done) == null){
            for(int i = 0; i <isResetDone.length; i++){
                isResetDone[i] = false;
            }

        }else {
            isResetDone = (boolean[])GlobalStorage.getInstance().getValue(appon_woc_Reset_Done);
        }

        if(GlobalStorage.getInstance().getValue(appon_woc_Indexs) == null){
            for(int i = 0; i <upgradedPlayerIndex.length; i++){
                upgradedPlayerIndex[i] = 0;
            }

        }else {
            upgradedPlayerIndex = (int[])GlobalStorage.getInstance().getValue(appon_woc_Indexs);
        }
        // Writing straight back means the keys exist on the next load, even when defaults were
        // used.
        saveRms();
    }

    public void saveRms(){
        GlobalStorage.getInstance().addValue(appon_woc_Reset_Done, isResetDone);
        GlobalStorage.getInstance().addValue(appon_woc_rewadHoldTime, holdTime);
        GlobalStorage.getInstance().addValue(appon_woc_Indexs, upgradedPlayerIndex);
    }

    public static UpgradeVideoRewardHandler getInstance(){
        if(instance == null){
            instance = new UpgradeVideoRewardHandler();
        }
        return instance;
    }

    public long getCurrentTime(){
        return System.currentTimeMillis();
    }

    public int getCurrentTeamUpgradeIndex(int teamid){
        return  upgradedPlayerIndex[teamid];
    }

    public long getCurrentUPgradeRemaining(int teamid){
        // Example: a hold set 10 minutes ago gives 3,600,000 - 600,000 = 3,000,000 ms left. Past
        // the hour the result is clamped to 0.
        long time = maxHoldTime - (System.currentTimeMillis() - holdTime[teamid]);
        if(time < 0){
            time = 0l;
        }
        return time;
    }

    public void resetCurrentUpgradeHoldTime(int teamID){
        holdTime[teamID] = getCurrentTime();
        upgradedPlayerIndex[teamID] ++ ;

        if(GlobalStorage.getInstance().getValue(appon_woc_Reset_Done) == null){
            for(int i = 0; i <isResetDone.length; i++){
                isResetDone[i] = false;
            }
        }else {
            isResetDone = (boolean[])GlobalStorage.getInstance().getValue(appon_woc_Reset_Done);
        }

        // When the index passes 11, after twelve increments, it wraps to 0 once per team. The flag
        // stops later wraps, so the index keeps growing.
        if(upgradedPlayerIndex[teamID] > 11 && isResetDone[teamID] == false ){
            isResetDone[teamID] = true;
            upgradedPlayerIndex[teamID] = 0 ;
        }

        saveRms();

    }

    public String getCurrentRemainingTimeinString(int teamId)
    {
        long currentRemaining = getCurrentUPgradeRemaining(teamId);
        String str = "";

        // Example: 5,400,000 ms gives 1 hour and 90 % 60 = 30 minutes, so "01:30m". 90,000 ms
        // gives "01:30s".
        if(TimeUnit.MILLISECONDS.toHours(currentRemaining) > 0) {
            str = String.format("%02d:%02dm",
                    TimeUnit.MILLISECONDS.toHours(currentRemaining),
                    TimeUnit.MILLISECONDS.toMinutes(currentRemaining) % TimeUnit.HOURS.toMinutes(1)
            );
        } else{
            str = String.format("%02d:%02ds",
                    TimeUnit.MILLISECONDS.toMinutes(currentRemaining) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(currentRemaining) % TimeUnit.MINUTES.toSeconds(1)
            );
        }
        return str;
    }

    public void currentPlayerUpradedFullyMovetoNext(int teamID){
        upgradedPlayerIndex[teamID] ++;
    }


}
