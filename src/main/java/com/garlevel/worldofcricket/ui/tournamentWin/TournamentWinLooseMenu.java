/*
 * Runs the tournament result screen, from its entrance animations to the hand-off to the next
 * canvas state. load() builds the menu container and wires its button events. setWon() then
 * reset() prepare the flags, texts and layout for one showing. Each frame, update() moves a title
 * → message → reward chain of start animations, and paint() draws the background, tint, confetti,
 * rotating chakra and container. paintCustomControl() draws the per-control content and also
 * carries out claims that button events only flagged. On a loss the screen leaves after a fixed
 * hold. On a win it waits until a coin claim, the confetti and the wallet coin animation have all
 * finished.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.WalletHud;

/**
 * Singleton that holds the whole screen's state in instance fields, so every method works on the
 * same flags.
 */
public class TournamentWinLooseMenu {

    /**
     * Created on the first getInstance() call and reused after that, so the flags below carry over
     * between showings until reset() clears them.
     */
    private static TournamentWinLooseMenu instance;
    private String message;
    private String tittle;
    /**
     * Set by the container's event handler when the claim button is pressed. The next paint of
     * control 6 reads it, runs the claim and clears it.
     */
    private boolean isCollectPressed = false;
    /**
     * Becomes true after the first successful claim (500 coins directly, or 1000 after a video).
     * From then on both claim paths do nothing until reset().
     */
    private boolean isCoinCollected = false;    
    /**
     * Set by the event handler for the double-coins button (control 7). It is consumed and cleared
     * in the same way as isCollectPressed.
     */
    private boolean isDoublePressed = false;
    /**
     * Screen position where the coin effect starts for a video reward. onDoublePressed() stores it
     * and onVideoShown() reads it later.
     */
    int videoCoinX;
    int videoCoinY;
    /**
     * Stage flags for the entrance chain: title (control 2), then message (control 3), then reward
     * (control 4). update() sets them strictly in that order.
     */
    boolean TITTLE_CONTROL_ANIM_OVER = false;
    boolean MESSAGE_CONTROL_ANIM_OVER = false;
    boolean REWARD_CONTROL_ANIM_OVER = false;
    /**
     * Time in ms at which the last needed entrance animation finished. On a loss,
     * isAllEffectOver() needs maxVisibleTime ms to pass after it.
     */
    long holdTime = 0;
    long maxVisibleTime = 3000;
    /**
     * Chakra rotation in degrees. It grows by 4 on each paint and wraps to 0 at 360, so one full
     * turn takes 90 paints.
     */
    private int angle = 0;

    private int wonCountryId;
    /**
     * Coins paid by the plain claim and shown in the reward line. The video path pays a literal
     * 1000 instead.
     */
    final int currentRewardPoint = 500;

    private boolean isWon = false;
    /**
     * True once every entrance animation needed for this result has finished. It gates both
     * buttons, the chakra and the loss timeout.
     */
    private boolean isAllStartAnimOver = false;
    AlertDialog myVideoDialogBox;

    /**
     * Inset used by the button fills and the double-button text, scaled by the vertical factor
     * through the effect engine's Util rather than the miniframework Util.
     */
    private int offset = com.garlevel.effectengine.Util.getScaleValue(4, Constants.yScale);
    /**
     * Vertical gap, scaled like offset, used by the drawing code and by getCustomHeight. Both must
     * use the same value so the sizes match what is drawn.
     */
    int yPadding = Util.getScaleValue(25, Constants.yScale);
    /**
     * Percentage passed to every trophy rescale call, so drawing and measuring share one trophy
     * size.
     */
    private int flagPer = 100;
    /**
     * Set when a claim starts its coin effect. While true, all pointer input is dropped. On a win
     * it is also required before the screen can leave.
     */
    boolean ispLayingCoinEffect = false;

    public static TournamentWinLooseMenu getInstance() {
        if (instance == null) {
            instance = new TournamentWinLooseMenu();
        }
        return instance;
    }

    /**
     * For updation purpose
     */
    public void update() {

        Control titlControl = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 2);
        Control messageControl = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 3);
        Control rewardControl = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4);

        // title control effect
        if (titlControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER == false && MESSAGE_CONTROL_ANIM_OVER == false && REWARD_CONTROL_ANIM_OVER == false) {
            TITTLE_CONTROL_ANIM_OVER = true;
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 2).getStartAnimation().setIsAnimationOver(true);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 3).getStartAnimation().reset();
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).getStartAnimation().setIsAnimationOver(true);

        } else
            // message control effect
            if (messageControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER == false && REWARD_CONTROL_ANIM_OVER == false) {
                MESSAGE_CONTROL_ANIM_OVER = true;
                if (isWon == false) {
                    isAllStartAnimOver = true;
                    holdTime = System.currentTimeMillis();
                    REWARD_CONTROL_ANIM_OVER = true;
                } else {
                    Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 2).getStartAnimation().setIsAnimationOver(true);
                    Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 3).getStartAnimation().setIsAnimationOver(true);
                    Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).getStartAnimation().reset();
                }

            } else {
                // Stage three, reached only on a win: the reward animation has ended, so the hold
                // timer starts.
                if (rewardControl.getStartAnimation().isAnimationOver() && titlControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER
                        && MESSAGE_CONTROL_ANIM_OVER && REWARD_CONTROL_ANIM_OVER == false) {
                    REWARD_CONTROL_ANIM_OVER = true;
                    isAllStartAnimOver = true;
                    holdTime = System.currentTimeMillis();
                }
            }

        // The wallet HUD is updated on every frame of a win so that its coin animation advances.
        // isAllEffectOver() waits for that animation.
        if (isWon) {
            WalletHud.getInstance().updateWalletHud();
        }

    }

    public void paint(Canvas c, Paint paintObject) {

        // Menu background centred on half the screen width and height, drawn before everything
        // else so later layers cover it.
        GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 80, paintObject);

        if (isWon) {
            // Win and loss use different translucent tints over the background. The container is
            // painted last in both cases so its controls stay on top.
            Tinter.getInstance().paintAplhaWithColor(c, 0xaa061736, Tinter.getInstance().getNormalPaint());
           
            // Confetti is drawn only until every burst reports it has been painted, then it is
            // skipped.
            if(!ConflityBlast.getInstace().isAllBlastPainted()){
                ConflityBlast.getInstace().paint(c, paintObject);
            }
            
            // The chakra appears only after the entrance chain ends. It is painted before the
            // container UI so it sits behind the trophy and text.
            if (isAllStartAnimOver) {
                paintRotateImage(c, paintObject);
            }
            MenuHandler.getInstance().getTournamentWinLooseMenuContainer().paintUI(c, paintObject);
        } else {
            Tinter.getInstance().paintAplhaWithColor(c, 0xaa230000, Tinter.getInstance().getNormalPaint());
            MenuHandler.getInstance().getTournamentWinLooseMenuContainer().paintUI(c, paintObject);
        }
        
        
        // Checked after every paint. Once every effect is done, the canvas is switched to state 15
        // by setNextState().
        if(isAllEffectOver()){
        	setNextState();
        }
    }

    /**
     * Centres the chakra horizontally on screen. Vertically, it is centred on the base trophy's
     * slot at the top of the message control. Example: base trophy height 200 and chakra height
     * 120 give chakraY = messageTop + 40, so both centres are at messageTop + 100.
     */
    private void paintRotateImage(Canvas c, Paint paint) {

        Control messageControl = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 3);

        int trophyNormalHeight = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(0).getHeight(), flagPer);
        int trophyScaleHeight = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getHeight(), flagPer);

        int chackraY = Util.getActualY(messageControl) + ((trophyNormalHeight - Constants.CHAKRA.getHeight()) >> 1);
        GraphicsUtil.paintRoatateImage(c, Constants.CHAKRA.getImage(),
                ((Constants.SCREEN_WIDTH - Constants.CHAKRA.getWidth()) >> 1), chackraY, angle, Tinter.getInstance().getHdPaint());
        // Advancing the angle here ties the spin speed to the paint rate, not to elapsed time.
        angle = angle + 4;
        if (angle >= 360) {
            angle = 0;
        }
    }
    
    /**
     * A win needs four things: a claim has started, the confetti is done, the entrance chain is
     * done, and the wallet coin animation is over. Without a claim the win screen never leaves. A
     * loss needs only the hold time to pass.
     */
    public boolean isAllEffectOver(){
    	
    	boolean isAll = false;
    	if(isWon){
    		if(ispLayingCoinEffect && ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver()){
    			isAll=true;
    		}
    	}else {
    		// Example: if holdTime is 10000, the test is true from 13001 on. At exactly 13000 the
    		// difference 3000 is not greater than maxVisibleTime.
    		if(isAllStartAnimOver && (System.currentTimeMillis() - holdTime > (maxVisibleTime))){
    			isAll =true;
    		}
    	}
		
    	return isAll;
    }

    /**
     * Touches go to the container only while no coin effect runs. After a claim the screen ignores
     * input until reset().
     */
    public void pointerPressed(int x, int y) {
        if(!ispLayingCoinEffect){
            MenuHandler.getInstance().getTournamentWinLooseMenuContainer().pointerPressed(x, y);
        }
    }   
    
    public boolean isWon(){
    	return isWon;
    }

    public void pointerDragged(int x, int y) {
        if(!ispLayingCoinEffect){
            MenuHandler.getInstance().getTournamentWinLooseMenuContainer().pointerDragged(x, y);
        }
    }

    public void pointerReleased(int x, int y) {
        if(!ispLayingCoinEffect){
            MenuHandler.getInstance().getTournamentWinLooseMenuContainer().pointerReleased(x, y);
        }
    }

    /**
     * Load the container
     */
    public void load() {
        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            MenuHandler.getInstance().setTournamentWinLooseMenuContainer(Util.loadContainer(GTantra.getFileByteData("/tournament_win_loose.menuex", CricketGameActivity.getInstance()),
                    1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

            MenuHandler.getInstance().getTournamentWinLooseMenuContainer().setEventManager(new EventManager() {
                @Override
                public void event(Event event) {

                    // Event ids 4 and 0 are both handled as presses. The handler only sets a flag
                    // and plays a sound, and the claim itself runs in paintCustomControl on the
                    // next paint.
                    if (event.getEventId() == 4 || event.getEventId() == 0) {

                        switch ((event.getSource().getId())) {

                            case 7:
                                // The !isDoublePressed test keeps repeated events from replaying
                                // the sound before paint has used the flag.
                                if ( isAllStartAnimOver && isWon && !isDoublePressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isDoublePressed = true;
                                }
                                break;
                            case 6:
                                if (isAllStartAnimOver && isWon && !isCollectPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isCollectPressed = true;
                                }
                                break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the try block finished, so the resource slots are always released.
        ResourceManager.getInstance().clear();
        
        // The confetti series is prepared here and again in every reset(), so each showing starts
        // with fresh bursts.
        ConflityBlast.getInstace().initSeriesBlast();
        
        
        Util.reallignContainer(MenuHandler.getInstance().getTournamentWinLooseMenuContainer());
    }

    /**
     * for unloading the resource
     */
    public void unload() {
        // Drops the container. load() must run again before reset, update, paint or input, since
        // they all look up controls on it.
        MenuHandler.getInstance().setTournamentWinLooseMenuContainer(null);
    }

    /**
     * Must be called before reset(), because calculateResult() reads both values to build the
     * title and message.
     */
    public void setWon(boolean isWon,int wonTeamId) {
        this.isWon = isWon;
        this.wonCountryId = wonTeamId;
    }

    public void reset() {
        
        // When the previous canvas state is 21, reset() does nothing. Flags, texts and claim
        // progress stay as they were.
        if (WorldOfCricketCanvas.getWorldOfCricketCanvasPreveousState() != 21)
        {
        isCoinCollected = false;	
        ispLayingCoinEffect = false;
        TITTLE_CONTROL_ANIM_OVER = false;
        MESSAGE_CONTROL_ANIM_OVER = false;
        REWARD_CONTROL_ANIM_OVER = false;
        isAllStartAnimOver = false;
        
        ConflityBlast.getInstace().initSeriesBlast();
        
        // Texts are computed before the layout changes so that the title and message match the
        // result being shown.
        calculateResult();
        if (isWon() == true) {
            // On a win, controls 4 and 5 are shown and take part in layout. On a loss, they are
            // hidden, marked to be skipped by the parent's wrap-size calculation and given weight
            // -1, so realignment closes their space.
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).setVisible(true);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).setSkipParentWrapSizeCalc(false);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).setHeightWeight(0);

            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setVisible(true);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setSkipParentWrapSizeCalc(false);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setHeightWeight(0);
        } else {
            
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).setVisible(false);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).setSkipParentWrapSizeCalc(true);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).setHeightWeight(-1);

            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setVisible(false);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setSkipParentWrapSizeCalc(true);
            Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setHeightWeight(-1);
           
        }
        
        // Entrance timers are 500 for the title, 400 for the message and 100 for the reward, each
        // with its own reverse factor.
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 2).getStartAnimation().setMaxTimer(500f);
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 3).getStartAnimation().setMaxTimer(400f);
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).getStartAnimation().setMaxTimer(100f);
               
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 2).getStartAnimation().reset();
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 3).getStartAnimation().reset();
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).getStartAnimation().reset();

        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 2).getStartAnimation().setReverse(true, 3f);
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 3).getStartAnimation().setReverse(true, 1.5f);
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).getStartAnimation().setReverse(true, 1.1f);
        Util.reallignContainer(MenuHandler.getInstance().getTournamentWinLooseMenuContainer());
        
        // After realignment, only the title animation is restarted. Message and reward are marked
        // finished, so update() begins the chain at stage one.
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 2).getStartAnimation().reset();
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 3).getStartAnimation().setIsAnimationOver(true);
        Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4).getStartAnimation().setIsAnimationOver(true);
        
        }
    }

    /**
     * Clearing holdTime here means the loss timeout only counts from the moment stage two or three
     * sets it again.
     */
    private void calculateResult() {
        holdTime = 0;
        if (isWon) {
            tittle = StringConstant.YOU_WIN;
        } else {
            tittle = StringConstant.YOU_LOST;
        }
        // Word order depends on the language: with Hindi or Marathi selected it is country,
        // tournament name, then jita. Otherwise it is country, WON, then the tournament name in
        // upper case.
        if (Constants.Hindi_Marathi_Selected()) {
            setText(PlayerManager.getCountryName(wonCountryId) + " " + TournamentDiseigner.getCurrentTourName() + " " + StringConstant.jita);
        } else {
            setText(PlayerManager.getCountryName(wonCountryId) + " " + StringConstant.WON + " " + TournamentDiseigner.getCurrentTourName().toUpperCase());
        }
    }

    private void setText(String message) {
        this.message = message;
    }

    /**
     * Called by the container for each custom control with that control's clip rectangle. Ids 2, 3
     * and 4 draw text blocks, and ids 6 and 7 draw the two claim buttons.
     */
    public void paintCustomControl(Canvas c, int controlId, int controlType, int clipX, int clipY, int customWidth, int customHeight, Paint paint) {

        switch (controlId) {
            case 2:
                
                if (isWon) {
                    Constants.ARIAL_B.setColor(67);
                } else {
                    Constants.ARIAL_B.setColor(66);
                }
                Constants.ARIAL_B.drawPage(c, tittle, clipX, clipY, customWidth, customHeight, 272, paint);
                break;
            case 3:
            {
                // Nothing is drawn in the message area until the title stage ends, so the trophy
                // and message appear together with their own animation.
                if (TITTLE_CONTROL_ANIM_OVER)
                {
                    int trophyNormalHeight = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(0).getHeight(), flagPer);                    
                    int trophyScaleHeight = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getHeight(), flagPer);

                    if (isWon) {
                        Constants.ARIAL_B.setColor(68);
                    } else {
                        Constants.ARIAL_B.setColor(69);
                    }
                    // The current tournament's trophy is centred horizontally. It is pushed down
                    // by half the height difference from the base trophy, so smaller trophies sit
                    // centred in the same slot. Example: base 200 and current 160 give an offset
                    // of 20.
                    GraphicsUtil.drawBitmap(c, TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE),
                            clipX + ((customWidth - GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getWidth(), flagPer)) >> 1), clipY + ((trophyNormalHeight - trophyScaleHeight) >> 1), 0, true, flagPer, paint);

                    // The message goes below the trophy slot: one yPadding below on a win, three
                    // on a loss. getCustomHeight(1802) adds the same gaps.
                    int messageY = 0;
                    if (isWon()) {
                        messageY = clipY + (yPadding + trophyNormalHeight);
                    } else {
                        messageY = clipY + ((yPadding*3) + trophyNormalHeight);
                    }
                    Constants.ARIAL_B.drawString(c, message, clipX + (customWidth >> 1), messageY, 20, paint);
                }
                break;
            }
            case 4:

                if (TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER && isWon) {

                    Constants.ARIAL_B.setColor(70);
                    Constants.ARIAL_B.drawString(c, StringConstant.REWARD, clipX + (customWidth >> 1), clipY, 20, paint);

                    // The label height plus half of yPadding moves the drawing down to the amount
                    // line. onCollectPressed and onDoublePressed repeat this same step.
                    clipY += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding>>1);

                    Constants.ARIAL_B.setColor(71);
                    // The coin icon (frame 21) and the text "  500" are centred together as one
                    // group. Example: icon width 40, text width 60 and customWidth 300 give clipX
                    // += (300 - 100) / 2 = 100.
                    int amountWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
                    clipX = clipX + ((customWidth - amountWidth) >> 1);
                    GGHandler.SMALL_ICON_GG.DrawFrame(c, 21, clipX, clipY, 0);
                    clipX += GGHandler.SMALL_ICON_GG.getFrameWidth(21);
                    // The amount text is moved down by half the difference between icon height and
                    // text height, so the two are centred on each other.
                    clipY += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  " + currentRewardPoint)) >> 1;
                    Constants.ARIAL_B.drawString(c, "  " + currentRewardPoint, clipX, clipY, 0, paint);
                }
                break;
            case 6:
                if (isAllStartAnimOver && isWon) {
                    String amount = StringConstant.CLAIM + " " + currentRewardPoint + " ~";
                    // On the paint after a press, the button is drawn scaled by 1.1 around its
                    // centre. Then the claim runs and the flag is cleared, so the enlarged button
                    // shows for that single frame.
                    if (isCollectPressed) {
                        c.save();
                        c.scale(1.1f, 1.1f, (customWidth >> 1) + clipX, (customHeight >> 1) + clipY);
                        GraphicsUtil.fillDoubleRectWithText(amount, Constants.ARIAL_B, 0, clipX, clipY, customWidth, customHeight, offset, 0xFF004E93, 0xFF007DE8, c, paint);
                        c.restore();
                        onCollectPressed();
                        isCollectPressed = false;
                    } else {
                        GraphicsUtil.fillDoubleRectWithText(amount, Constants.ARIAL_B, 0, clipX, clipY, customWidth, customHeight, offset, 0xFF004E93, 0xFF007DE8, c, paint);
                    }

                }
                break;
            case 7:
                if (isAllStartAnimOver && isWon) {
                      String amount = StringConstant.X_COINS + " ";
        if ((Resources.getResDirectory().equalsIgnoreCase("lres"))) {
            amount = StringConstant.X_COINS;
        }
                    // Same one-frame press effect as the claim button, followed by the video path
                    // in onDoublePressed().
                    if (isDoublePressed) {
                        c.save();
                        c.scale(1.1f, 1.1f, (customWidth >> 1) + clipX, (customHeight >> 1) + clipY);
                        String coinAmount = StringConstant.CLAIM + " 1000" + " ~";
                        Constants.ARIAL_B.setColor(9);
                        int textWidth = Constants.ARIAL_B.getStringWidth(coinAmount) + offset;
                        // The text is placed against the right edge: textX = clipX + customWidth -
                        // (text width + offset). The video icon goes to its left, offset plus half
                        // the icon width away from textX.
                        int textX = clipX + (customWidth - textWidth);
                        GraphicsUtil.fillDoubleRect(clipX, clipY, customWidth, customHeight, offset, 0xFF027402, 0xFF02B301, c, paint);
                        Constants.ARIAL_B.drawString(c, coinAmount, textX, clipY + (customHeight >> 1), 257, paint);
                        int imageX = textX - offset - (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);
                        GraphicsUtil.drawBitmap(c, Constants.VIDEO_AD_MENU_ICON.getImage(), imageX, clipY + (customHeight >> 1), 80, paint);
                        c.restore();
                        onDoublePressed();
                        isDoublePressed = false;
                    } else {
                        String coinAmount = StringConstant.CLAIM + " 1000" + " ~";
                        Constants.ARIAL_B.setColor(9);
                        int textWidth = Constants.ARIAL_B.getStringWidth(coinAmount) + offset;
                        int textX = clipX + (customWidth - textWidth);
                        GraphicsUtil.fillDoubleRect(clipX, clipY, customWidth, customHeight, offset, 0xFF027402, 0xFF02B301, c, paint);
                        Constants.ARIAL_B.drawString(c, coinAmount, textX, clipY + (customHeight >> 1), 257, paint);
                        int imageX = textX - offset - (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);
                        GraphicsUtil.drawBitmap(c, Constants.VIDEO_AD_MENU_ICON.getImage(), imageX, clipY + (customHeight >> 1), 80, paint);
                    }
                }
                break;
        }
    }

    /**
     * Gives layout heights for custom ids 1801 to 1805. They must match what paintCustomControl
     * draws, or the controls will be clipped or padded. Unknown ids get 0.
     */
    public int getCustomHeight(int controlId) {
        int currentControlHeight = 0;
        switch (controlId) {
            case 1801: {
                Constants.ARIAL_B.setColor(67);
                currentControlHeight = Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
                break;
            }
            case 1802: {

                Constants.ARIAL_B.setColor(68);
                // Uses the same sum as the message drawing: base trophy height, then one yPadding
                // on a win or three on a loss, then one line of text.
                int trophyNormalHeight = GraphicsUtil.getRescaleIamgeHeight(TournamentDiseigner.getTrophyImage(0).getHeight(), flagPer);
                if (isWon()) {
                    currentControlHeight = (trophyNormalHeight + yPadding) + Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
                } else {
                    currentControlHeight = trophyNormalHeight + (yPadding*3) + Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
                }
                break;
            }
            case 1803: {
                Constants.ARIAL_B.setColor(70);
                // Matches the reward drawing: icon frame height, half yPadding, and the reward
                // label height.
                currentControlHeight = GGHandler.SMALL_ICON_GG.getFrameHeight(21) + (yPadding>>1) + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
                break;
            }
            case 1804:
            case 1805:
                currentControlHeight = Util.getScaleValue(65, Constants.yScale);
                break;
            default:
                currentControlHeight = 0;
        }
        return currentControlHeight;
    }

    /**
     * All three text blocks are 700 scaled units wide. Both buttons are 240 on the lres resource
     * set and 200 otherwise. Unknown ids get 0.
     */
    public int getCustomWidth(int controlId) {
        int currentControlWidth = 0;
        switch (controlId) {
            case 1801:
            case 1802:
            case 1803:
                currentControlWidth = Util.getScaleValue(700, Constants.xScale);
                break;
            case 1804:
            case 1805:
                currentControlWidth = (Resources.getResDirectory().equalsIgnoreCase("lres")) ?  Util.getScaleValue(240, Constants.xScale) : Util.getScaleValue(200, Constants.xScale);
                break;
        }
        return currentControlWidth;
    }

    /**
     * Does nothing once a claim has been paid. It does not set isCoinCollected itself;
     * onVideoShown() does that when the reward arrives.
     */
    private void onDoublePressed() {

        if (!isCoinCollected) {
            
            CustomAnalytics.Result2XClaimPressed(Constants.CURRENT_PLAY_MODE_STATE,CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
        
            // Recomputes the centre of the reward coin icon, using the same steps as case 4 of
            // paintCustomControl but with the control's preferred width and added half-icon sizes.
            // It stores the point for onVideoShown().
            TournamentWinLooseMenuCustomControl control = (TournamentWinLooseMenuCustomControl) Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4);
            int x = Util.getActualX(control);
            int y = Util.getActualY(control);
            Constants.ARIAL_B.setColor(70);
            y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding>>1);
            Constants.ARIAL_B.setColor(71);
            int amountWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
            x = x + ((control.getPreferredWidth() - amountWidth) >> 1);
            x += (GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1);
            y += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1);
            videoCoinX = x;
            videoCoinY = y;
            // When a rewarded video is available, sound and music are stopped before it plays.
            // Otherwise the "not available" dialog is built and shown through a Runnable posted to
            // the activity's handler.
            if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
            	SoundManager.getInstance().stopSoundAndMusic(true);
            	CricketGameActivity.showRewardedAddVideo();
	        }
	        else{
	        	CricketGameActivity.getHandler().post(new Runnable() {
					public void run() {
						noVideoAdAvialable().show();
					}
				});
	        }
             
        }
    }
    /**
     * Pays the video reward: marks the claim as done, blocks input, shows a toast, logs 1000 coins
     * and starts a 1000-coin effect at the stored origin.
     */
    public void onVideoShown(){
    	isCoinCollected = true;
    	ispLayingCoinEffect = true;
        CricketGameActivity.getInstance().showToast(StringConstant.EARNED + " 1000 " + StringConstant.COINS);
    	CustomAnalytics.XClaimReward(1000);
        CoinCollection.addCoinEffect(videoCoinX, videoCoinY, 1000);
    }

    /**
     * Builds a new dialog on each call and keeps it in myVideoDialogBox so the listeners can
     * dismiss it. Both the OK button and the back key close it.
     */
    public AlertDialog noVideoAdAvialable(){

        myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())
        .setTitle(StringConstant.NOT_AVAIBLE)
        .setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1)
        .setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	myVideoDialogBox.dismiss();
            }
        })
        .setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                   myVideoDialogBox.dismiss();

            }
            // Returning false leaves the key event unconsumed, so the dialog's normal key handling
            // still runs after the back key dismisses it.
            return false;
            }
        })
        .create();
        myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
        });
        return myVideoDialogBox;
    }

    /**
     * Pays the plain reward once: a 500-coin effect starts from the centre of the reward icon. The
     * flags it sets block a second claim and all input, and let isAllEffectOver() move on once the
     * other effects finish.
     */
    private void onCollectPressed() {
        if (!isCoinCollected) {
        	
            CustomAnalytics.ResultClaimPressed(Constants.CURRENT_PLAY_MODE_STATE,CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));

            
            TournamentWinLooseMenuCustomControl control = (TournamentWinLooseMenuCustomControl) Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 4);
            int x = Util.getActualX(control);
            int y = Util.getActualY(control);
            Constants.ARIAL_B.setColor(70);
            y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding>>1);
            Constants.ARIAL_B.setColor(71);
            int amountWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
            x = x + ((control.getPreferredWidth() - amountWidth) >> 1);
            x += (GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1);
            y += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1);
        
            CoinCollection.addCoinEffect(x, y, 500);
        	isCoinCollected = true;
        	ispLayingCoinEffect = true;
        }
    }

    /**
     * State 15 is the canvas state entered after this screen, read by whatever handles canvas
     * states.
     */
    private void setNextState() {
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
    }

    public void OnBackPressed() {
       
    }
}
