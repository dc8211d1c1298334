/*
 * Runs the end-of-match result screen. It works out a win, loss or draw from the current match's
 * innings and builds the title and margin text. It plays the title, message and reward animations
 * one after another, and lets a winner claim a coin reward, either the plain amount or a doubled
 * amount through a rewarded video, within a stored daily cap of 1500. After load(), reset() must
 * run to compute the result and set up the controls; update() and paint() then run each frame.
 * Once isAllEffectOver() holds, paint() shows the rematch popup if one was set up, otherwise it
 * moves the engine to state 31. The single lazily created instance keeps its fields from one match
 * to the next, and paintCustomControl dispatches on the same control ids 2 to 7 that reset() and
 * update() look up in the loaded container.
 */
package com.garlevel.worldofcricket.ui.result;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.effectengine.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.RematchRewardControl;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.torranix.backend.ConstantsTorranix;
import com.torranix.backend.SocialManager;

public class WinLooseMenu {

    
    /**
     * Set by the container's event handler when control 6 is pressed. The next paint of control 6
     * consumes it: it draws the button enlarged, calls onCollectPressed and clears the flag, so
     * the claim runs from inside painting.
     */
    private boolean isCollectPressed=false;
    /**
     * Blocks a second claim on this screen. onCollectPressed or onVideoShown sets it, it hides
     * both claim buttons, and only reset() clears it.
     */
    private boolean isCoinCollected=false;
    /**
     * Same press-then-paint handshake as isCollectPressed, but for the doubled claim on control 7,
     * which leads to onDoublePressed.
     */
    private boolean isDoublePressed=false;
    
    /**
     * The three stage flags of the start animation chain driven by update(): title first, then
     * message, then reward, which a loss skips. paintCustomControl also reads them, so the message
     * and reward appear only after their earlier stages finish.
     */
    boolean TITTLE_CONTROL_ANIM_OVER = false;
    boolean MESSAGE_CONTROL_ANIM_OVER = false;
    boolean REWARD_CONTROL_ANIM_OVER = false;
    /**
     * Set when the last start animation stage ends. For a loss, or for a win at the daily cap,
     * isAllEffectOver waits until more than maxVisibleTime milliseconds have passed since this
     * moment.
     */
    long holdTime = 0;
    long maxVisibleTime = 2000;
    /**
     * Makes the result sound play once per reset() rather than on every painted frame.
     */
    boolean iswinLooseSoundPlay = false;
    /**
     * Computed only in calculateResult, from the stored daily total being at least 1500. A claim
     * made afterwards does not change it until the next reset().
     */
    private boolean isReachedMaxLimit = false;

    private static WinLooseMenu instance;

    /**
     * Daily running total of claimed coins, shared through the static field. calculateResult loads
     * it from GlobalStorage, and each claim and resetDialyRewardPoint writes it back.
     */
    private static int rewardPoint = 0;

    /**
     * Title and margin text drawn by controls 2 and 3, both filled in by calculateResult.
     */
    private String tittle;
    private String message;
    /**
     * Team whose flag control 3 draws: the user's team on a win or a draw, the opponent's on a
     * loss.
     */
    int countryId;
    private String userTeamCountryName, opponentCountryName;

    /**
     * In limited-overs matches a tie sets both isWon and isdraw, so win-only paths such as the
     * reward and the achievements also run on a tie. isdraw blanks the margin message.
     */
    private boolean isWon = false;
    private boolean isdraw = false;

    /**
     * True once the final start animation stage completes. It enables the claim buttons and is
     * part of every branch of isAllEffectOver.
     */
    private boolean isAllStartAnimOver = false;

    private int offset = Util.getScaleValue(4, Constants.yScale);
    int yPadding = com.garlevel.miniframework.Util.getScaleValue(25, Constants.yScale);
    /**
     * Percentage used to rescale the flag. Drawing in paintCustomControl and measuring in
     * getCustomHeight both use it, so the layout height matches what is drawn.
     */
    private int flagPer = 80;
    /**
     * Set when a claim starts the coin animation and cleared only in reset(). For a win below the
     * cap, isAllEffectOver needs it, so such a winner stays on this screen until they claim.
     */
    boolean ispLayingCoinEffect = false;

    /**
     * Popup loaded from rewardVideoPopup.menuex in load(). reset() fills its texts and sets the
     * showing flag only for qualifying losses; while shown, it takes all pointer input and is
     * drawn in place of leaving the screen.
     */
    ScrollableContainer rematchPopup;
    boolean isShowingRematchPopup = false;
    
    /**
     * Coin animation origin worked out in onDoublePressed. It is kept here because the coins are
     * only spawned later, when onVideoShown is called after the video.
     */
    int videoCoinX;
    int videoCoinY;
    
    /**
     * Coins offered on this screen: 80 for a win below the cap, otherwise 0. Control 7 and
     * onVideoShown double it, so 80 is shown as 160.
     */
    int currentRewardPoint = 0;
    
    AlertDialog myVideoDialogBox = null;
    
    /**
     * Creates the shared instance on first use. All of the screen's state lives in it and carries
     * over between matches until reset() reinitialises it.
     */
    public static WinLooseMenu getInstance() {
        if (instance == null) {
            instance = new WinLooseMenu();
        }
        return instance;
    }

    /**
     * Steps the staggered start animation one stage per completed animation. Each branch tests the
     * stage flags as well as the animation, so it fires once and then hands over to the next
     * branch. reset() leaves controls 3 and 4 marked finished and restarts control 2, so the chain
     * always starts with the title.
     */
    public void update() {
        Control titleControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
                .getWinLooseMenuContainer(), 2);
        Control messageControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
                .getWinLooseMenuContainer(), 3);
        Control rewardControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
                .getWinLooseMenuContainer(), 4);

        // Stage one: the title has finished. Controls 2 and 4 are marked finished and control 3's
        // animation is restarted, so only the message animates during the next stage.
        if (titleControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER == false && MESSAGE_CONTROL_ANIM_OVER == false && REWARD_CONTROL_ANIM_OVER == false) {
            TITTLE_CONTROL_ANIM_OVER = true;
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 2)
                    .getStartAnimation().setIsAnimationOver(true);
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 3)
                    .getStartAnimation().reset();
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    4).getStartAnimation().setIsAnimationOver(true);
        } else if (messageControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER == false
                && REWARD_CONTROL_ANIM_OVER == false) {
            // Stage two: the message has finished.
            MESSAGE_CONTROL_ANIM_OVER = true;
            // A loss has no reward panel, so the chain ends here: the reward stage is marked done
            // and the hold timer starts at once.
            if (isWon == false) {
                isAllStartAnimOver = true;
                holdTime = System.currentTimeMillis();
                REWARD_CONTROL_ANIM_OVER = true;
            } else {
                // On a win, the title and message are held as finished and the reward animation on
                // control 4 is restarted for the third stage.
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        2).getStartAnimation().setIsAnimationOver(true);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        3).getStartAnimation().setIsAnimationOver(true);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        4).getStartAnimation().reset();
            }
        }

        else if (rewardControl.getStartAnimation().isAnimationOver() && titleControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER
                && MESSAGE_CONTROL_ANIM_OVER && REWARD_CONTROL_ANIM_OVER == false) {
            REWARD_CONTROL_ANIM_OVER = true;
            isAllStartAnimOver = true;
            holdTime = System.currentTimeMillis();

        }
        // On a win the wallet HUD is advanced every frame. isAllEffectOver waits for its coin
        // animation to end after a claim.
        if (isWon) {
            WalletHud.getInstance().updateWalletHud();
        }
        
    }

    

    /**
     * Draws the result screen on a translucent tint whose colour depends on the result. It adds
     * confetti on a win, then either the rematch popup or a move to the next engine state once
     * every effect is over.
     */
    public void paint(Canvas c, Paint paintObject) {

        if (isWon) {
            Tinter.getInstance().paintAplhaWithColor(c, 0xAA061736, Tinter.getInstance().getNormalPaint());
            if (isAllStartAnimOver == false) {
                // Confetti keeps painting until ConflityBlast reports that every blast has been
                // painted, whatever stage the start animation is in.
                if (!ConflityBlast.getInstace().isAllBlastPainted())
                    ConflityBlast.getInstace().paint(c, paintObject);
            } else {
                if (!ConflityBlast.getInstace().isAllBlastPainted())
                    ConflityBlast.getInstace().paint(c, paintObject);

            }
            MenuHandler.getInstance().getWinLooseMenuContainer().paintUI(c, paintObject);
        } else {
            Tinter.getInstance().paintAplhaWithColor(c, 0xAA230000, Tinter.getInstance().getNormalPaint());
            MenuHandler.getInstance().getWinLooseMenuContainer().paintUI(c, paintObject);
        }
        // Past this point the screen's effects are done. Because paint runs every frame,
        // setNextState is reached on the first frame where this holds and no popup is showing.
        if (isAllEffectOver()) {
            
            
            
            if(isShowingRematchPopup()){
                // The dim overlay's colour carries its own alpha. setAlpha then puts the shared
                // Paint back to full opacity before the popup draws with it.
                paintObject.setColor(0x99000000);
                GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,c, paintObject);
                paintObject.setAlpha(0xff);
                rematchPopup.paintUI(c, paintObject);
            }else{
                setNextState();                
            }
        }
        // Playing the sound from paint, not from reset(), ties it to the first frame the screen is
        // actually drawn.
        if (iswinLooseSoundPlay == false) {
            iswinLooseSoundPlay = true;
            SoundManager.getInstance().playSound(6);
        }

    }

    public boolean isRewardReachedMaxLimit() {
        return isReachedMaxLimit;
    }

    /**
     * Three cases. A win at the cap needs the confetti done, the start animations over, and more
     * than 2000 ms since holdTime. A win below the cap needs a claim in progress, the confetti
     * done, the start animations over and the wallet coin animation finished, with no timer. A
     * loss needs the start animations over plus the 2000 ms hold. For example, with holdTime at
     * 10000, a loss reads false at 12000, because 2000 <= 2000, and true at 12001.
     */
    public boolean isAllEffectOver() {

        if (isWon) {
            if (isRewardReachedMaxLimit()) {
                if (ConflityBlast.getInstace().isAllBlastPainted() == false || isAllStartAnimOver == false
                        || (System.currentTimeMillis() - holdTime <= maxVisibleTime)) {
                    return false;
                } else {
                    return true;
                }
            }
            if (ispLayingCoinEffect == false || ConflityBlast.getInstace().isAllBlastPainted() == false || isAllStartAnimOver == false
                    || WalletHud.getInstance().isCoinAnimOver() == false) {
                return false;
            } else {
                return true;
            }
        } else {
            if (isAllStartAnimOver == false || (System.currentTimeMillis() - holdTime <= maxVisibleTime)) {
                return false;
            } else {
                return true;
            }
        }

    }

    public void pointerPressed(int x, int y) {
        // Input is dropped while the coin effect runs and for the whole screen once the daily cap
        // is reached, except by the rematch popup, which a loss at the cap shows too.
        // ispLayingCoinEffect is only cleared by reset(), so after a claim the rest of this screen
        // takes no input.
        if ((ispLayingCoinEffect || isRewardReachedMaxLimit()) && !isShowingRematchPopup()) {
            return;
        }
        
        // While the popup is shown it receives input on its own, and the result container
        // underneath gets nothing.
        if(isShowingRematchPopup()){
            rematchPopup.pointerPressed(x, y);
        }else{
            MenuHandler.getInstance().getWinLooseMenuContainer().pointerPressed(x, y);
        }
    }

    public boolean isWon() {
        return isWon;
    }

    /**
     * Uses the same input gate as pointerPressed, so drags and releases never reach a control that
     * missed its press.
     */
    public void pointerDragged(int x, int y) {
        if ((ispLayingCoinEffect || isRewardReachedMaxLimit()) && !isShowingRematchPopup()) {
            return;
        }
        if(isShowingRematchPopup()){
            rematchPopup.pointerDragged(x, y);
        }else{
            MenuHandler.getInstance().getWinLooseMenuContainer().pointerDragged(x, y);
        }
    }

    public void pointerReleased(int x, int y) {
        if ((ispLayingCoinEffect || isRewardReachedMaxLimit()) && !isShowingRematchPopup()) {
            return;
        }

        if(isShowingRematchPopup()){
            rematchPopup.pointerReleased(x, y);
        }else{
            MenuHandler.getInstance().getWinLooseMenuContainer().pointerReleased(x, y);
        }
    }

    /**
     * Loads the rematch popup and the result layout from their .menuex files. Both are authored at
     * 1280x800 and scaled to the screen. Each load sits in its own try block, so a failure in the
     * popup does not stop the result layout from loading. Font slot 0 is set before each load and
     * the resource manager is cleared after both.
     */
    public void load() {
        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            rematchPopup = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/rewardVideoPopup.menuex",
                    CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            MenuHandler.getInstance().setWinLooseMenuContainer(
                    com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/win_loose.menuex", CricketGameActivity.getInstance()), 1280,
                            800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
            // Button presses only set a flag and play sound 17. The claim itself happens on the
            // next paint of the pressed control in paintCustomControl.
            MenuHandler.getInstance().getWinLooseMenuContainer().setEventManager(new EventManager() {
                @Override
                public void event(Event event) {
                    // Event ids 4 and 0 are both treated as a press on the source control.
                    if (event.getEventId() == 4 || event.getEventId() == 0) {
                        switch (event.getSource().getId()) {
                        case 6:
                            // The press counts only after the start animations end, on a win below
                            // the cap, and only while an earlier press of the same button has not
                            // yet been consumed by paint.
                            if(isAllStartAnimOver && isWon && isCollectPressed==false && isRewardReachedMaxLimit()==false){
                                SoundManager.getInstance().playSound(17);
                                isCollectPressed=true;
                            }
                            break;
                        case 7:
                            if(isAllStartAnimOver && isWon && isDoublePressed==false && isRewardReachedMaxLimit()==false){
                                SoundManager.getInstance().playSound(17);
                                isDoublePressed=true;
                            }
                            break;
                        
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
        ResourceManager.getInstance().clear();
        ConflityBlast.getInstace().initBlast();
        com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getWinLooseMenuContainer());
    }

    /**
     * Drops the result container. load() must run again before reset(), update() or paint() use
     * it.
     */
    public void unload() {
        MenuHandler.getInstance().setWinLooseMenuContainer(null);
    }

    public void setShowingRematchPopup(boolean isShowingRematchPopup) {
        this.isShowingRematchPopup = isShowingRematchPopup;
    }
    public boolean isShowingRematchPopup() {
        return isShowingRematchPopup;
    }
   
    /**
     * Reinitialises the screen for the match just played. When the engine's previous state was 40,
     * nothing here runs and the screen keeps all of its current state. Otherwise it clears the
     * flags, recomputes the result, configures the controls and their animations, records
     * achievements and the leaderboard score, and may set up the rematch popup.
     */
    public void reset() {
        if(WorldOfCricketEngine.getWorldOfCricketEnginePreveousState()==40){
            
        }else{
            setShowingRematchPopup(false);
            isCoinCollected=false;            
            iswinLooseSoundPlay = false;
            ispLayingCoinEffect = false;
            TITTLE_CONTROL_ANIM_OVER = false;
            MESSAGE_CONTROL_ANIM_OVER = false;
            REWARD_CONTROL_ANIM_OVER = false;
            isAllStartAnimOver = false;
            ConflityBlast.getInstace().reset();
            // calculateResult must run before the branches below, because they depend on the isWon
            // it sets.
            calculateResult();
            
            // On a win, the reward panel (control 4) and control 5 are shown and counted in
            // layout. On a loss they are hidden, skipped in the parent's wrap size and given
            // height weight -1, so the relayout below is done without them.
            if(isWon()){
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        4).setVisible(true);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        4).setSkipParentWrapSizeCalc(false);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        4).setHeightWeight(0);
                
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        5).setVisible(true);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        5).setSkipParentWrapSizeCalc(false);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        5).setHeightWeight(0);
            }else{
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        4).setVisible(false);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        4).setSkipParentWrapSizeCalc(true);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        4).setHeightWeight(-1);
                
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        5).setVisible(false);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        5).setSkipParentWrapSizeCalc(true);
                com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                        5).setHeightWeight(-1);
                
            }
            
            
            // Each control gets its own start animation timer and reverse factor before the
            // relayout.
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    2).getStartAnimation().setMaxTimer(500f);
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    3).getStartAnimation().setMaxTimer(400f);
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    4).getStartAnimation().setMaxTimer(100f);
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    2).getStartAnimation().reset();
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    3).getStartAnimation().reset();
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    4).getStartAnimation().reset();
            
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    2).getStartAnimation().setReverse(true,3.f);
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    3).getStartAnimation().setReverse(true,1.5f);
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    4).getStartAnimation().setReverse(true,1.1f);
            // After relayout, the title animation is restarted and controls 3 and 4 are marked
            // finished. This is the starting condition that update()'s first branch expects.
            com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getWinLooseMenuContainer());
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    2).getStartAnimation().reset();
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    3).getStartAnimation().setIsAnimationOver(true);
            com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
                    4).getStartAnimation().setIsAnimationOver(true);
            // Because a limited-overs tie also sets isWon, a tie triggers the win achievement
            // check too.
            if (isWon) {
                WorldOfCricketAchievement.checkWonAchievement();
            }
            // The score goes to the leaderboard after every match, won or lost, as long as the
            // play mode is 0 or 2.
            setLeaderBoard();
            
            // The rematch popup is set up only for a loss, with a rewarded video available, in
            // play mode 1 or 2.
            if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable() && isWon()==false && (Constants.CURRENT_PLAY_MODE_STATE==1 || Constants.CURRENT_PLAY_MODE_STATE==2)   ){
                if(Constants.CURRENT_PLAY_MODE_STATE==2){
                    // In mode 2 the offer is made only when the user's side has not lost all its
                    // wickets; otherwise no popup is shown and the screen moves on normally.
                    if(WorldOfCricketEngine.getInstance().isAllWicketsFall() ==false){
                        setShowingRematchPopup(true);
                        
                        // Popup ids as used here: 4 is the heading, 2 the body text, 8 the accept
                        // button and 7 the decline button. Palettes 0 and 9 set the heading and
                        // body colours.
                        TextControl control=(TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);
                        control.setText(StringConstant.CHANCE_TO_WIN);
                        control.setPallate(0);
                        control.setSelectionPallate(0);
                        
                        MultilineTextControl multiControl=(MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 2);
                        multiControl.setText(StringConstant.Watch_video_and_earn_3_extra_ball);
                        multiControl.setPallate(9);
                        multiControl.setSelectionPallate(9);
                        
                        RematchRewardControl rematchPositive=(RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 8);
                        rematchPositive.setText(StringConstant.REPLAY_NOW);
                        
                        RematchRewardControl rematchNegative=(RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 7);
                        rematchNegative.setText(StringConstant.GIVE_UP);
                    }
                }else{
                    
                    setShowingRematchPopup(true);
                    
                    // In mode 1, a knockout match and other matches differ in the body text and in
                    // the decline button's label.
                    if(WorldOfCricketEngine.getInstance().getCurrentMatch().isKnoctOutMatch()){
                        TextControl control=(TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);
                        control.setText(StringConstant.OOPS_KNOCKED_OUT);
                        control.setPallate(0);
                        control.setSelectionPallate(0);
                        
                        MultilineTextControl multiControl=(MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 2);
                        multiControl.setText(StringConstant.YOU_ARE_KNOCKED_OUT);
                        multiControl.setPallate(9);
                        multiControl.setSelectionPallate(9);
                        
                        RematchRewardControl rematchPositive=(RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 8);
                        rematchPositive.setText(StringConstant.REPLAY_NOW);
                        
                        RematchRewardControl rematchNegative=(RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 7);
                        rematchNegative.setText(StringConstant.GIVE_UP);

                    }else{
                        TextControl control=(TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);
                        control.setText(StringConstant.CHANCE_TO_WIN);
                        control.setPallate(0);
                        control.setSelectionPallate(0);
                        
                        MultilineTextControl multiControl=(MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 2);
                        multiControl.setText(StringConstant.YOU_CAN_REPLAY);
                        multiControl.setPallate(9);
                        multiControl.setSelectionPallate(9);
                        
                        RematchRewardControl rematchPositive=(RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 8);
                        rematchPositive.setText(StringConstant.REPLAY_NOW);
                        
                        RematchRewardControl rematchNegative=(RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 7);
                        rematchNegative.setText(StringConstant.NEXT_MATCH);
                    }
                }
                // Relayout after the texts change, so the new strings are measured before the
                // popup is first painted.
                com.garlevel.miniframework.Util.reallignContainer(rematchPopup);
            }
        }
    }

    
    /**
     * Sends the user's innings runs to a leaderboard for play modes 2 and 0 only. In both modes it
     * first empties the matching result menu's cached friend and global lists. A profile whose
     * login id equals "firstlyOrGuest", compared without case, submits nothing and instead marks
     * the global data as fetched.
     */
    private void setLeaderBoard(){
        if(Constants.CURRENT_PLAY_MODE_STATE==2){
            ConstantsTorranix.WORLD_CUP_INDEX = ChallengesDeseigner.currentPlayingWorldCupId;
            ConstantsTorranix.CHALLENGES_INDEX = ChallengesDeseigner.currentPlayingWorldCupMatchId;
            
            // Turns the world cup and match ids into one flat index, which selects the leaderboard
            // id in LeaderBoard_ID.
            int  index= getMatchIndex(ChallengesDeseigner.currentPlayingWorldCupId, ChallengesDeseigner.currentPlayingWorldCupMatchId);

            System.out.println("LEADERBOARD SETLEADERBOARD");
            System.out.println("LEADERBOARD INDEX : " +index);
            System.out.println("LEADERBOARD WC_ID: " + ChallengesDeseigner.currentPlayingWorldCupId);
            System.out.println("LEADERBOARD CH_ID: " + ChallengesDeseigner.currentPlayingWorldCupMatchId);
            
            ConstantsTorranix.user_runs = 0;
            ConstantsTorranix.user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
                
            System.out.println("LEADERBOARD userRuns : "+ConstantsTorranix.user_runs);
            // Calling removeAll with the list itself empties it, so lists from an earlier match do
            // not carry into this one.
            Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
            Challenges_ResultMenu.GloblesArrayList.removeAll(Challenges_ResultMenu.GloblesArrayList);
            
            // A negative index skips the submission entirely.
            if(index>=0){
                if(ConstantsTorranix.USER_PROFILE.getUserLoginId().equalsIgnoreCase("firstlyOrGuest")==false) 
                {
                    SocialManager.getInstance().updateScore(ConstantsTorranix.USER_PROFILE, ConstantsTorranix.user_runs, ConstantsTorranix.LeaderBoard_ID[index], ChallengesDeseigner.currentPlayingWorldCupId, ChallengesDeseigner.currentPlayingWorldCupMatchId);
                }else{
                    Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
                    System.out.println("torranix: guest is not created..");
                }
            }
            
        }else if(Constants.CURRENT_PLAY_MODE_STATE==0){
            // The quick-play over-count index selects both the leaderboard id and the over count
            // that is sent.
            int index= MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex();
            
            System.out.println("LEADERBOARD SETLEADERBOARD");
            System.out.println("LEADERBOARD over index: "+MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex());
            
            // Index to overs: 0 is 3, 1 is 5, 2 is 10, 3 is 20, 4 is 30 and 5 is 50; any other
            // index keeps the default of 2. For example, index 2 sends 10 overs with
            // over_leaderboard_id_production[2].
            int over = 2;
            switch (index) {
            case 0:
                over = 3 ;
                break;
            case 1:
                over = 5;
                break;
            case 2:
                over = 10;
                break;
            case 3:
                over = 20;
                break;
            case 4:
                over = 30;
                break;
            case 5:
                over = 50;
                break;
            
            default:
                break;
            }     
            
            ConstantsTorranix.user_runs = 0;
            ConstantsTorranix.user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
            
            System.out.println("LEADERBOARD userRuns : "+ConstantsTorranix.user_runs);
            QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
            QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
            
            if(index>=0){
                if(ConstantsTorranix.USER_PROFILE.getUserLoginId().equalsIgnoreCase("firstlyOrGuest")==false) 
                {
                    SocialManager.getInstance().updateScore_quickPlay(ConstantsTorranix.USER_PROFILE, ConstantsTorranix.user_runs, ConstantsTorranix.over_leaderboard_id_production[index], over);
                }else{
                    QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
                    System.out.println("torranix: guest is not created..");
                }
            }
        }
    }
    /**
     * Adds column 2 of worldCups for every cup before the current one, then adds the match index.
     * For example, with earlier cups holding 5 and 7 in that column, cup index 2 and match 3 give
     * 5 + 7 + 3 = 15. current_WC_Index must not exceed worldCups.length.
     */
    public int getMatchIndex(int current_WC_Index, int current_Match_Index){
        int matchesCount = 0;
        for (int i = 0; i < current_WC_Index; i++) {
            matchesCount += ChallengesDeseigner.worldCups[i][2];
        }

        return matchesCount + current_Match_Index;
    }
    
    
    /**
     * Zeroes and saves the daily total. isReachedMaxLimit keeps its old value until the next
     * calculateResult reloads the total.
     */
    public void resetDialyRewardPoint(){
        rewardPoint=0;
        saveRewardPoints();
    }
    
    /**
     * Decides the result, the reward and the texts. The stored daily total is loaded first, so the
     * cap check at 1500 sees claims from earlier matches. For example, a stored 1500 sets the cap,
     * while 1420 does not, and that winner is still offered 80 coins.
     */
    private void calculateResult() {
        loadRewardspoints();
        holdTime =0;
        currentRewardPoint=0;
        isReachedMaxLimit = false;
        isWon = false;
        isdraw = false;
        if (rewardPoint >= 1500) {
            isReachedMaxLimit = true;
        }
        int userRuns=0;
        int oppRuns=0;

        int userWicket=0;
        int oppWicket=0;
        // Test matches have their own rules in calculateTestMatchResult. userWicket and oppWicket
        // then stay 0, but the test match text below does not use them.
        if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
            calculateTestMatchResult();
        } else {
            userWicket= WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
            oppWicket= WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
            // In mode 2 the opponent's score is taken as the user's target minus one. With target
            // 151 the opponent has 150: 150 runs is a tie, which counts as both won and drawn, and
            // 151 is a win.
            if(Constants.CURRENT_PLAY_MODE_STATE==2){
                userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
                oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTarget()-1;
            }else{
                userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
                oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
            }
            if (userRuns == oppRuns) {
                isdraw = true;
            }

            if (userRuns >= oppRuns) {
                isWon = true;
            }
        }
        if (isWon == true) {
            tittle = StringConstant.YOU_WIN;
            countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
            userTeamCountryName = PlayerManager.getCountryName(countryId);
            opponentCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
            // The reward is offered on any win, ties included, as long as the cap was not already
            // reached when the total was loaded.
            if(isRewardReachedMaxLimit()==false){
                currentRewardPoint=80;
            }
            if (isdraw == true) {
                tittle = StringConstant.MATCH_DRAW;
            }
        } else {
            tittle = StringConstant.YOU_LOST;
            countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
            userTeamCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
            opponentCountryName = PlayerManager.getCountryName(countryId);
            currentRewardPoint=0;
            if (isdraw == true) {
                tittle = StringConstant.MATCH_DRAW;
            }
        }

        // A draw shows the user's flag whichever branch set countryId above.
        if (isdraw == true) {
            countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
        }

        if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
            if (isWon) {
                // Test match text names only the winning team, with no margin.
                if (Constants.Hindi_Marathi_Selected()) {
                    setText(userTeamCountryName + " " + StringConstant.jita);
                } else {
                    setText(userTeamCountryName + " " + StringConstant.WON);
                }
            } else {
                if (Constants.Hindi_Marathi_Selected()) {
                    setText(opponentCountryName + " " + StringConstant.jita);
                } else {
                    setText(opponentCountryName + " " + StringConstant.WON);
                }
            }
        } else {
            // In mode 2 the user always bats second, so a win is counted in wickets in hand and a
            // loss in runs. For example, a win with 3 wickets down reads "won by 7 wickets".
            if(Constants.CURRENT_PLAY_MODE_STATE==2){
                if (isWon) {
                    if (Constants.Hindi_Marathi_Selected()) {
                        setText(userTeamCountryName + " " + Math.abs(10-userWicket)
                                + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
                    } else {
                        setText(userTeamCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10-userWicket)
                                + " " + StringConstant.WICKET);
                    }
                } else {
                    if (Constants.Hindi_Marathi_Selected()) {
                        setText(opponentCountryName + " " + Math.abs(userRuns-oppRuns)+ " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya);
                    } else {
                        setText(opponentCountryName + " " + StringConstant.WON_BY + " " +Math.abs(userRuns-oppRuns) + " " + StringConstant.RUNS);
                    }
                }
            }else{
                // Otherwise the margin depends on who batted first. The side batting first wins by
                // runs; the side chasing wins by 10 minus its wickets lost. Math.abs keeps the run
                // margin positive whichever side is ahead.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                    if (isWon) {
                        if (Constants.Hindi_Marathi_Selected()) {
                            setText(userTeamCountryName + " " + Math.abs(userRuns-oppRuns) + " "
                                    + StringConstant.RUNS + " " + StringConstant.se_jit_gaya);
                        } else {
                            setText(userTeamCountryName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns-oppRuns)+ " "
                                    + StringConstant.RUNS);
                        }

                    } else {
                        if (Constants.Hindi_Marathi_Selected()) {
                            setText(opponentCountryName + " " + Math.abs(10-oppWicket)+ " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
                        } else {
                            setText(opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10-oppWicket) + " " + StringConstant.WICKET);
                        }
                    }
                } else {
                    if (isWon) {
                        if (Constants.Hindi_Marathi_Selected()) {
                            setText(userTeamCountryName + " " + Math.abs(10-userWicket)+ " "
                                    + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
                        } else {
                            setText(userTeamCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10-userWicket) + " "
                                    + StringConstant.WICKET);
                        }

                    } else {

                        if (Constants.Hindi_Marathi_Selected()) {
                            setText(opponentCountryName + " " + Math.abs(userRuns-oppRuns) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya);
                        } else {
                            setText(opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns-oppRuns) + " " + StringConstant.RUNS);
                        }
                    }
                }    
            }
        }
    }

    /**
     * Innings ids 1 to 4 run in batting order, and isUserFirstBatting says whether the user batted
     * innings 1. With a follow-on, the side batting second also bats innings 3; without one, the
     * sides alternate.
     */
    private void calculateTestMatchResult() {
        isWon = false;
        isdraw = false;
        if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
            int userRuns;
            int oppRuns;
            // Follow-on ending in innings 3: if the side following on is all out and still behind,
            // the side batting first wins by an innings. For example, 400, then 150 and 200 all
            // out, gives 350 < 400. Any other state is a draw.
            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
                int totalScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                        + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10
                        && totalScore < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()) {
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                        isWon = true;
                        isdraw = false;
                    } else {
                        isWon = false;
                        isdraw = false;
                    }
                } else {
                    isWon = false;
                    isdraw = true;
                }

            } else {
                // For any other innings id with a follow-on, each side's two innings are added up
                // and compared.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                    userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();

                    oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                } else {
                    userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();

                    oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
                }
                // If innings 4 ends all out, the user wins on userRuns >= oppRuns and loses
                // otherwise. If it does not, more runs wins, fewer runs loses, and equal totals
                // are a draw.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
                    if (userRuns >= oppRuns) {
                        isWon = true;
                    } else if (oppRuns > userRuns) {
                        isWon = false;

                    }
                    isdraw = false;
                } else if (userRuns > oppRuns) {
                    isWon = true;
                    isdraw = false;
                } else if (oppRuns > userRuns) {
                    isWon = false;
                    isdraw = false;
                } else {
                    isWon = false;
                    isdraw = true;
                }
            }
        } else {
            // Without a follow-on, ending in innings 3: if the side batting first is all out and
            // its two innings still trail the second side's first innings, the side batting second
            // wins by an innings. Otherwise the match is a draw.
            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
                int totalScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                        + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10
                        && totalScore < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()) {
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                        isWon = false;
                        isdraw = false;
                    } else {
                        isWon = true;
                        isdraw = false;
                    }

                } else {
                    isWon = false;
                    isdraw = true;
                }
            } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 4) {
                int userRuns;
                int oppRuns;
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                    userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();

                    oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
                } else {
                    userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();

                    oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                }
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
                    if (userRuns >= oppRuns) {
                        isWon = true;
                    } else if (oppRuns > userRuns) {
                        isWon = false;

                    }
                    isdraw = false;
                } else if (userRuns > oppRuns) {
                    isWon = true;
                    isdraw = false;
                } else if (oppRuns > userRuns) {
                    isWon = false;
                    isdraw = false;
                } else {
                    isWon = false;
                    isdraw = true;
                }
            } else {
                isWon = false;
                isdraw = true;
            }
        }

    }

    /**
     * Stores the margin text, but a draw replaces it with a single space, so control 3 shows only
     * the flag. isdraw must already be set when this is called.
     */
    private void setText(String meassage) {
        this.message = meassage;
        if (isdraw == true) {
            this.message = " ";
        }
    }

    /**
     * Draws the custom content of controls 2, 3, 4, 6 and 7 inside the bounds the layout gives
     * them. Font colours are palette indexes on the shared ARIAL_B font, so each case sets one
     * before drawing or measuring.
     */
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        switch (id) {
        case 2: {
            if (isWon)
                Constants.ARIAL_B.setColor(0x43);
            else
                Constants.ARIAL_B.setColor(0x42);

            Constants.ARIAL_B.drawPage(c, tittle, x, y, prefferedWidth, prefferedHeight, 272, paintObject);
            break;
        }
        case 3:

            // The flag and margin appear only after the title stage. The flag is centred
            // horizontally at flagPer percent scale, and the text sits below it after yPadding on
            // a win or three times yPadding on a loss. This is the same spacing getCustomHeight
            // uses for identifier 1502.
            if (TITTLE_CONTROL_ANIM_OVER) {
                if (isWon)
                    Constants.ARIAL_B.setColor(0x44);
                else
                    Constants.ARIAL_B.setColor(0x45);

                GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(countryId),
                        x + (prefferedWidth - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer) >> 1), y, 0, true, flagPer, paintObject);

                int messageY = y;
                if (isWon()) {
                    messageY += GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + yPadding;
                } else {
                    messageY += GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + yPadding * 3;
                }
                Constants.ARIAL_B.drawString(c, message, x + (prefferedWidth >> 1), messageY, 20, paintObject);
            }
            break;
        case 4:

            // The reward panel waits for the title and message stages and is drawn only on a win.
            if (TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER) {

                if (isWon == false) {
                    return;
                }

                Constants.ARIAL_B.setColor(0x46);
                int rewardY = y;
                Constants.ARIAL_B.drawString(c, StringConstant.REWARD, x + (prefferedWidth >> 1), rewardY, 20, paintObject);
                rewardY += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);

                rewardY += yPadding >> 1;

                // At the cap, the panel shows a fixed 1500 with the limit message instead of the
                // amount. In both branches the icon and text are centred together.
                if (isRewardReachedMaxLimit()) {
                    Constants.ARIAL_B.setColor(0x47);
                    int totalWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21)
                            + (Constants.ARIAL_B.getStringWidth("  " + 1500 + " " + StringConstant.REACHED_DIALY_MAX_LIMIT));

                    // Subtraction binds tighter than the shift, so this is x + (prefferedWidth -
                    // totalWidth) / 2. For example, a width of 700 and a total of 200 give x +
                    // 250.
                    int coinX = x + (prefferedWidth - totalWidth >> 1);

                    GGHandler.SMALL_ICON_GG.DrawFrame(c, 21, coinX, rewardY, 0);

                    coinX += GGHandler.SMALL_ICON_GG.getFrameWidth(21);

                    // Moves the text down by half the difference between the icon height and the
                    // text height, so the text is centred vertically on the icon.
                    rewardY += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) - (Constants.ARIAL_B.getStringHeight("  " + 1500 + " "
                            + StringConstant.REACHED_DIALY_MAX_LIMIT))) >> 1;
                    Constants.ARIAL_B.drawString(c, "  " + 1500 + " " + StringConstant.REACHED_DIALY_MAX_LIMIT, coinX, rewardY, 0, paintObject);

                } else {
                    
                    
                    Constants.ARIAL_B.setColor(0x47);
                    int totalWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21)
                            + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);

                    int coinX = x + (prefferedWidth - totalWidth >> 1);

                    GGHandler.SMALL_ICON_GG.DrawFrame(c, 21, coinX, rewardY, 0);

                    coinX += GGHandler.SMALL_ICON_GG.getFrameWidth(21);

                    rewardY += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) - (Constants.ARIAL_B.getStringHeight("  "
                            + currentRewardPoint))) >> 1;
                    Constants.ARIAL_B.drawString(c, "  " + currentRewardPoint, coinX, rewardY, 0, paintObject);
                }
            }
            break;
        case 6:
            // Both claim buttons are drawn only after the start animations, on a win below the
            // cap, and before any claim. Once a claim is made they disappear.
            if(isAllStartAnimOver && isWon && isRewardReachedMaxLimit()==false && isCoinCollected==false){
                if(isCollectPressed){
                    c.save();
                    // On the frame of a press, the button is drawn at 110% scale around its centre
                    // to give feedback, and then the claim is made.
                    c.scale(1.1f, 1.1f,(prefferedWidth>>1)+x, (prefferedHeight>>1)+y);
                    GraphicsUtil.fillDoubleRectWithText (StringConstant.CLAIM +" "+currentRewardPoint+" ~", Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, 0xFF004E93, 0xFF007DE8, c, paintObject);                    
                    c.restore();
                    onCollectPressed();
                    isCollectPressed=false;
                }else{
                    GraphicsUtil.fillDoubleRectWithText (StringConstant.CLAIM +" "+currentRewardPoint+" ~", Constants.ARIAL_B, 0, x, y, prefferedWidth, prefferedHeight, offset, 0xFF004E93, 0xFF007DE8, c, paintObject);                    
                }
            }
            
            break;
        case 7:
            
            if(isAllStartAnimOver && isWon && isRewardReachedMaxLimit()==false && isCoinCollected==false){
                String s=StringConstant.X_COINS+ " ";
                if(Resources.getResDirectory().equalsIgnoreCase("lres")){
                    s=StringConstant.X_COINS;                
                }
                if(isDoublePressed){
                    c.save();
                    c.scale(1.1f, 1.1f,(prefferedWidth>>1)+x, (prefferedHeight>>1)+y);
                    
                    // The doubled claim shows twice the base amount, for example 80 shifted left
                    // once gives 160. The text is placed flush right with an offset margin, and
                    // the video icon is centred just left of it.
                    String str = StringConstant.CLAIM+" "+(currentRewardPoint<<1) + " ~";
                    Constants.ARIAL_B.setColor(0);
                    int strW =(Constants.ARIAL_B.getStringWidth(str) + offset);
                    int strX =(x + (prefferedWidth - strW));
                    GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, 0xFF027402, 0xFF02B301, c, paintObject);
                    Constants.ARIAL_B.drawString(c, str, strX, (prefferedHeight>>1), 257, paintObject);
                    int iconX = strX - offset - (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth()>>1);
                    
                    GraphicsUtil.drawBitmap(c, Constants.VIDEO_AD_MENU_ICON.getImage(), iconX, (prefferedHeight>>1), 80, paintObject);
                    
                    
                    c.restore();
                    onDoublePressed();
                    isDoublePressed=false;
                }else{
                    String str = StringConstant.CLAIM+" "+(currentRewardPoint<<1) + " ~";
                    Constants.ARIAL_B.setColor(0);
                    
                    int strW =(Constants.ARIAL_B.getStringWidth(str) + offset);
                    int strX =(x + (prefferedWidth - strW));
                    
                    GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, 0xFF027402, 0xFF02B301, c, paintObject);
                    Constants.ARIAL_B.drawString(c, str, strX, (prefferedHeight>>1), 257, paintObject);
                    
                    int iconX = strX - offset - (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth()>>1);
                    
                    GraphicsUtil.drawBitmap(c, Constants.VIDEO_AD_MENU_ICON.getImage(), iconX, (prefferedHeight>>1), 80, paintObject);
                    
                }
            }
            
            break;

        default:
            break;
        }
    }

    /**
     * Reports layout heights for identifiers 1501 to 1505 so they match what paintCustomControl
     * draws. The font palette is set to the drawing one before each measurement. Identifier 1502
     * follows the same win and loss padding rule as control 3, so it depends on calculateResult
     * having run.
     */
    public int getCustomHeight(int identifier) {
        int height = 0;

        switch (identifier) {

        case 1501:
            Constants.ARIAL_B.setColor(0x43);
            height += Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);

            break;

        case 1502:

            Constants.ARIAL_B.setColor(0x44);
            height += GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer);
            if (isWon()) {
                height += yPadding;
            } else {
                height += yPadding * 3;
            }
            height += Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
            break;
        case 1503:
            Constants.ARIAL_B.setColor(0x46);
            height += GGHandler.SMALL_ICON_GG.getFrameHeight(21);
            height += yPadding >> 1;
            height += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
            break;
        case 1504:
        case 1505:
            height += com.garlevel.miniframework.Util.getScaleValue(65, Constants.yScale);
            break;
        default:
            break;
        }

        return height;
    }

    /**
     * Widths are fixed scaled sizes: 700 for the three text panels and 270 for the two buttons.
     */
    public int getCustomWidth(int identifier) {
        int width = 0;
        switch (identifier) {
        case 1501:
        case 1502:
        case 1503:
            width += com.garlevel.miniframework.Util.getScaleValue(700, Constants.xScale);
            break;
        case 1504:
        case 1505:
            if(Resources.getResDirectory().equalsIgnoreCase("lres")){
                width += com.garlevel.miniframework.Util.getScaleValue(270, Constants.xScale);
            }else{
                width += com.garlevel.miniframework.Util.getScaleValue(270, Constants.xScale);
            }
            break;
        default:
            break;
        }

        return width;
    }


    public void OnBackPressed() {

    }
    /**
     * Starts the doubled claim. It records analytics and works out the coin origin as the centre
     * of the reward icon, repeating the layout arithmetic of control 4's drawing, then hands over
     * to the rewarded video. No coins are granted here; that waits for onVideoShown.
     */
    private void onDoublePressed() {
        if(isCoinCollected){
            return; 
        }
        CustomAnalytics.Result2XClaimPressed(Constants.CURRENT_PLAY_MODE_STATE,CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
       
        
        WinLooseMenuCustomControl control = (WinLooseMenuCustomControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
                .getWinLooseMenuContainer(), 4);
        int x = com.garlevel.miniframework.Util.getActualX(control);
        int y = com.garlevel.miniframework.Util.getActualY(control);
        
        Constants.ARIAL_B.setColor(0x46);
        y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);

        y += yPadding >> 1;
        Constants.ARIAL_B.setColor(0x47);
        int totalWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21)
                + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);

        int coinX = x + (control.getPreferredWidth() - totalWidth >> 1);

        coinX+= GGHandler.SMALL_ICON_GG.getFrameWidth(21)>>1;
        y+= GGHandler.SMALL_ICON_GG.getFrameHeight(21)>>1;
        this.videoCoinX = coinX;
        this.videoCoinY = y;
        
        // Sound and music stop before the video plays. With no video available, the dialog is
        // built and shown through the main-thread handler, because Android dialogs need a thread
        // with a Looper; the screen stays claimable.
        if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
            SoundManager.getInstance().stopSoundAndMusic(true);
            CricketGameActivity.showRewardedAddVideo();
        }else{
            CricketGameActivity.getHandler().post(new Runnable() {
                
                @Override
                public void run() {
                    noVideoAdAvialable().show();        
                }
            });        
        }
        
    }
    
    /**
     * Completes the doubled claim after the video. It marks the coins collected, starts the coin
     * effect from the saved origin with twice the base amount, and blocks further input. The daily
     * total grows by the base amount only: showing 160 coins adds 80 to the total.
     */
    public void onVideoShown(){
        isCoinCollected=true;
        ispLayingCoinEffect = true;
        CricketGameActivity.getInstance().showToast("Earned "+(currentRewardPoint*2)+" Coins");
        CustomAnalytics.XClaimReward(currentRewardPoint*2);
        CoinCollection.addCoinEffect(videoCoinX, videoCoinY, currentRewardPoint*2);
        rewardPoint+=currentRewardPoint;
        if (isRewardReachedMaxLimit()) {
            rewardPoint = 1500;
        }
        saveRewardPoints();

    }
    
    
    /**
     * The total is persisted under the key APPON_DAILY_REWARDS_POINTS, so the cap check in
     * calculateResult sees it in later matches.
     */
    private void saveRewardPoints()
    {
        GlobalStorage.getInstance().addValue("APPON_DAILY_REWARDS_POINTS", rewardPoint);        
    }
    
    
    /**
     * Leaves the in-memory total unchanged when nothing is stored. A stored value is cast to
     * Integer.
     */
    private void loadRewardspoints() {

        if (GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS") != null) {
            rewardPoint = (Integer) GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS");
        }
    }
    
    /**
     * Builds a new dialog on every call and keeps it in the field so its listeners can dismiss it.
     * OK and the back key both dismiss it; onKey returns false, so the key event is not marked
     * consumed.
     */
    public AlertDialog noVideoAdAvialable(){

        myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())
        .setTitle(StringConstant.NOT_AVAIBLE)

        .setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1)

        .setNeutralButton(StringConstant.OK,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                            int whichButton) {
                        myVideoDialogBox.dismiss();
                    }
                }).setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode==android.view.KeyEvent.KEYCODE_BACK){
                            myVideoDialogBox.dismiss();
                        }
                        return false;
                    }
                }).create();
        
        myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {
                
            }
        });
        return myVideoDialogBox;
    }
    
    /**
     * Completes the plain claim. It spawns coins from the centre of the reward icon, using the
     * same layout arithmetic as onDoublePressed, and adds the base amount to the saved daily
     * total. Setting ispLayingCoinEffect blocks further input, and the screen then waits for the
     * wallet coin animation before isAllEffectOver lets it move on.
     */
    private void onCollectPressed() {
        if(isCoinCollected){
            return;
        }
        CustomAnalytics.ResultClaimPressed(Constants.CURRENT_PLAY_MODE_STATE,CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
        WinLooseMenuCustomControl control = (WinLooseMenuCustomControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
                .getWinLooseMenuContainer(), 4);
        int x = com.garlevel.miniframework.Util.getActualX(control);
        int y = com.garlevel.miniframework.Util.getActualY(control);
        Constants.ARIAL_B.setColor(0x46);
        y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);

        y += yPadding >> 1;
        Constants.ARIAL_B.setColor(0x47);
        int totalWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21)
                + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);

        int coinX = x + (control.getPreferredWidth() - totalWidth >> 1);

        coinX+= GGHandler.SMALL_ICON_GG.getFrameWidth(21)>>1;
        y+= GGHandler.SMALL_ICON_GG.getFrameHeight(21)>>1;
        
        CoinCollection.addCoinEffect(coinX, y, currentRewardPoint);
        isCoinCollected=true;
        rewardPoint+=currentRewardPoint;
        if (isRewardReachedMaxLimit()) {
            rewardPoint = 1500;
        }
        saveRewardPoints();
        ispLayingCoinEffect = true;
    }


    /**
     * Moves the engine to state 31. paint() calls this on the first frame where every effect is
     * over and no popup is showing.
     */
    private void setNextState() {
        WorldOfCricketEngine.setWorldOfCricketEngineState(31);
        
    }

}
