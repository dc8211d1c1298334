/*
 * Draws one card of the free-coins menu and runs its action when tapped, with the card kind taken
 * from the pack ID: 0 offers a rewarded video, 1 opens an offer wall and 2 asks for a Facebook
 * like. The constructor fixes the layout once. Paint then draws the title bar, the icon and a
 * button that hangs half below the card's bottom edge. A tap is tracked in two flags: a press and
 * then a release inside the control arm it. The next paint draws the button enlarged and calls
 * onPlayPressed, which clears both flags and performs the card's action.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.facebook.FacebookLike;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class InAppPurchaseMenuFreeCustCtrl extends CustomControl {
    private int preferWidth;
    private int preferHeight;

    private int padding;
    private int titleRectHeight;
    
    private int iconX;
    private int iconY;
    private int buttonX;
    private int buttonY;
    private int buttonWidth;
    private int buttonHeight;
    
    private int offset;
    
    /**
     * Set by a press inside the control and cleared only in onPlayPressed; while it is set,
     * further presses are ignored.
     */
    boolean isButtonPressed=false;
    /**
     * Set by a release that follows a press; paintButton checks it on the next paint to trigger
     * the action, so nothing happens until the control is repainted.
     */
    boolean isButtonReleased=false;
    
    /**
     * Kept in a field so the dialog's own button and key listeners can reach it to dismiss it.
     */
    AlertDialog myVideoDialogBox = null;
    
    String title ;
    String info;
    /**
     * Chooses title, icon position, button label and action; a value other than 0, 1 or 2 leaves
     * title, icon and action unset.
     */
    private int cardID;
    
    public InAppPurchaseMenuFreeCustCtrl(int preferWidth, int preferHeight, int packID) {
    
        
        this.cardID =packID;
        this.preferWidth = preferWidth;
        this.preferHeight = preferHeight ;
        // Layout depends on preferWidth and preferHeight, so it must run after they are assigned.
        setControlProperty();
         // the free video card is hidden for premium users
         if( CricketGameActivity.premiumVesion && cardID==0){
             // Besides hiding, the card is left out of the parent's wrap-size calculation and
             // cannot be selected, so it takes no space in the menu.
             setVisible(false);
           setSkipParentWrapSizeCalc(true);
            setSelectable(false);
         }
    }
    private void setControlProperty(){
        padding = Util.getScaleFloatValue(10, Constants.yScale);
        offset = Util.getScaleValue(4, Constants.yScale);
        titleRectHeight = Util.getScaleFloatValue(42, Constants.yScale);
        
        buttonWidth=Util.getScaleFloatValue(150, Constants.yScale);
        buttonHeight = Util.getScaleFloatValue(50, Constants.yScale);
        Constants.ARIAL_B.setColor(49);
        // Centres the button horizontally; buttonY puts its top half a button height above the
        // bottom, so at scale 1 a 50-high button on a 200-high card starts at 175 and half of it
        // lies below the card.
        buttonX=(preferWidth-buttonWidth)>>1;
        buttonY=preferHeight - (buttonHeight >> 1);
        
        
        switch (cardID) {
            case 0:
                title = StringConstant.WATCH_VIDEO;
                iconX = (preferWidth-Constants.FREE_COINS_VIDEO_ICON.getWidth())>>1;
                iconY = (preferHeight-Constants.FREE_COINS_VIDEO_ICON.getHeight())>>1;
                break;
            case 1:
                title = StringConstant.TAPJOY;
                iconX = (preferWidth-Constants.TAPJOY_ICON.getWidth())>>1;
                iconY = (preferHeight-Constants.TAPJOY_ICON.getHeight())>>1;
                break;
            case 2:
                title = StringConstant.FACEBOOK;
                iconX = (preferWidth-Constants.FACEBOOK_ICON.getWidth())>>1;
                // The Facebook icon sits under the title bar instead of being centred, leaving
                // room for the reward text below it; at scale 1 this is 42 + 20 = 62.
                iconY = titleRectHeight+(padding << 1);
                info =StringConstant.FACEBOOK_LIKE_REWARD;
                // Every "20" in the reward text is replaced with "50" before it is drawn.
                info=info.replace("20", "50");
                break;
        }
    }
    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
        // The gradient covers only the area below the title bar; the title bar is filled on its
        // own, then a border is drawn around the whole card.
        GraphicsUtil.fillGradientRect(0, titleRectHeight, preferWidth, preferHeight - titleRectHeight, g, paintObject, new int[] { -16501145, -16449229 });

        paintObject.setColor(-16637894);

        GraphicsUtil.fillRect(0, 0, preferWidth, titleRectHeight, g, paintObject);

        paintObject.setColor(-10714198);
        GraphicsUtil.drawRect(0.00f, 0.00f, preferWidth, preferHeight, g, paintObject);
        
        switch (cardID) {
            case 0:
                Constants.ARIAL_B.setColor(18);
                Constants.ARIAL_B.drawPage(g, StringConstant.WATCH_VIDEO, 0, 0, preferWidth, titleRectHeight, 272, paintObject);

                GraphicsUtil.drawBitmap(g, Constants.FREE_COINS_VIDEO_ICON.getImage(), iconX, iconY, 0, paintObject);
                // Cards 0 and 1 share the same EARN button; only card 2 uses a different label.
                paintButton(StringConstant.EARN,  Constants.ARIAL_B, 39 ,-16289024,-16469501,offset, paintObject, g);
                
                break;
                
            case 1:
                Constants.ARIAL_B.setColor(18);
                Constants.ARIAL_B.drawPage(g, StringConstant.TAPJOY, 0, 0, preferWidth, titleRectHeight, 272, paintObject);
                GraphicsUtil.drawBitmap(g, Constants.TAPJOY_ICON.getImage(), iconX, iconY, 0, paintObject);
                paintButton(StringConstant.EARN,  Constants.ARIAL_B, 39 ,-16289024,-16469501,offset, paintObject, g);
            
                
                
                break;
            case 2:
                Constants.ARIAL_B.setColor(18);
                Constants.ARIAL_B.drawPage(g, StringConstant.FACEBOOK, 0, 0, preferWidth, titleRectHeight, 272, paintObject);

                GraphicsUtil.drawBitmap(g, Constants.FACEBOOK_ICON.getImage(), iconX, iconY, 0, paintObject);
                
                
                Constants.ARIAL_B.setColor(25);
                int tempY = iconY + Constants.FACEBOOK_ICON.getHeight() ;
                // The reward text is laid out in the band from the icon's bottom to the button's
                // top.
                Constants.ARIAL_B.drawPage(g, info, 0, tempY, preferWidth, buttonY - tempY, 272, paintObject);
                 // already liked: draw the button greyed out
                 if(FacebookLike.facebookLike){ 
                     // Passing the grey-tint paint into paintButton makes the whole button draw
                     // with that paint.
                     paintButton(StringConstant.LIKE,  Constants.ARIAL_B, 39 ,-16289024,-16469501,offset, Tinter.getInstance().getPaintGreyTint(), g);
                 }else{
                     paintButton(StringConstant.LIKE,  Constants.ARIAL_B, 39 ,-16289024,-16469501,offset, paintObject, g);
                 }
                

                break;
        }
        
      
    }

    private void paintButton(String text,GFont font,int fontStyle,int outerColor,int innerColor,int offeset, Paint paintObject, Canvas canvas){
        // On the frame after a release, the button is drawn 10% larger around its centre and the
        // action runs, which clears the flags, so the following paints show it at normal size.
        if(isButtonReleased){
            canvas.save();
            canvas.scale(1.1f, 1.1f, buttonX+(buttonWidth>>1), buttonY+(buttonHeight>>1));
            GraphicsUtil.fillDoubleRectWithText(text, font, fontStyle, buttonX, buttonY, buttonWidth, buttonHeight,  offset, outerColor, innerColor, canvas, paintObject);
            canvas.restore();
            onPlayPressed();
        }else{
            GraphicsUtil.fillDoubleRectWithText(text, font, fontStyle, buttonX, buttonY, buttonWidth, buttonHeight,  offset, outerColor, innerColor, canvas, paintObject);    
        }
    }
    
    @Override
    public int getPreferredHeight() {
        return preferHeight;
    }

    @Override
    public int getPreferredWidth() {
        return preferWidth;
    }

    @Override
    public void callpointerPressed(int x, int y) {
        if(!isButtonPressed){
        // Either check alone sets the flag, so a press anywhere on the card counts, not only one
        // on the button.
        if (com.garlevel.miniframework.Util.isInRect(getX() + buttonX, getY() + buttonY, buttonWidth, buttonHeight, x, y)) {
            isButtonPressed = true;
        }

        if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
            isButtonPressed = true;
        }
        }
    }

    @Override
    public void callpointerRealease(int x, int y) {
        // A release counts only after a press, and only once until onPlayPressed resets both
        // flags.
        if (isButtonPressed && !isButtonReleased) {
        if (com.garlevel.miniframework.Util.isInRect(getX() + buttonX, getY() + buttonY, buttonWidth, buttonHeight, x, y)) {
            isButtonReleased = true;
        }

        if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
            isButtonReleased = true;
        }
        }
    }

    @Override
    public void callpointerDragged(int x, int y) {

    }
    
    
    /**
     * Builds a new dialog on each call and overwrites myVideoDialogBox; the caller has to show it.
     */
    public AlertDialog noVideoAdAvialable() {
        myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())
        .setTitle(StringConstant.NOT_AVAIBLE)
        .setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1)
        .setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                    int whichButton) {

                myVideoDialogBox.dismiss();
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                // back key
                if (keyCode == 4) {
                     myVideoDialogBox.dismiss();
                }
                // Returns false even after dismissing, so the key event is not reported as
                // handled.
                return false;
            }
        }).create();

            myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {

                // The dismiss listener does nothing.
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        return myVideoDialogBox;

    }
    
    
    
    @SuppressLint("NewApi") private void onPlayPressed() {
        // The sound and the flag reset happen for every card before its action, whether or not the
        // action then goes ahead.
        SoundManager.getInstance().playSound(17);
        isButtonPressed = false;
        isButtonReleased = false;
        
        switch (cardID) {
            case 0:
                if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
                    
                    // The reward amount is reset to the fixed value before the video is shown.
                    AdsConstants.REWARD_COINS = AdsConstants.FIXED_REWARD_COINS;
                    CricketGameActivity.showRewardedAddVideo();
                }
                else{
                    // Instead of being shown here inside the paint pass, the dialog is built and
                    // shown in a Runnable posted to the game's handler.
                    CricketGameActivity.getHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            noVideoAdAvialable().show();
                        }
                    });
                    
                    
                }
                break;
                
            case 1:
                // The offer wall opens only when a connection is found; otherwise a network
                // message is shown.
                if(CricketGameActivity.checkInternetConnection()){
                    CricketGameActivity.getInstance().showofferwall();
                }else{
                    CricketGameActivity.DisplayMsg(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION);
                }
                break;
            case 2:
                if(!FacebookLike.facebookLike){
                    if(CricketGameActivity.checkInternetConnection()){
                        // The liked flag and the stored FACEBOOK_LIKE value are set before the
                        // like call, so from then on the button paints grey and further taps do
                        // nothing, whatever doFaceBookLike does.
                        FacebookLike.facebookLike =true;
                        GlobalStorage.getInstance().addValue("FACEBOOK_LIKE", true);
                        FacebookLike.getInstance().doFaceBookLike();
                    }else{
                        CricketGameActivity.DisplayMsg(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION);
                    }
                }
                break;
        }
    }
}
