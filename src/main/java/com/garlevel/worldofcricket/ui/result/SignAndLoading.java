/*
 * A single list row that either offers Facebook sign-in or shows a status message, sized from the
 * row rectangle of animation 8 in SCORE_EFFECT_ANIM_GROUP. The isSignEntry and isLoadingEntry
 * flags choose what paint draws, and both may be set at once. With isSignEntry set, a release
 * inside the row logs out and starts a Facebook login with read permissions through LoginManager.
 * Setting LOGIN_SUCCESS replaces the button with "Please Wait.." text.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class SignAndLoading extends CustomControl{

	
	ENAnimation enAnimFriendInfoBox;
	
	int rectNo[] = new int[4];
	int rectImg[] = new int[4];
	int rectName[] = new int[4];
	int rectTime[] = new int[4];
	int rectHoleBox[] = new int[4];
	public boolean isSignEntry = false;
	public boolean isLoadingEntry = false;
	public boolean LOGIN_SUCCESS = false;
	
	int padding=10;
	int offset ;
	
	String msg = "";
	
	
	
	/**
	 * offset is 4 scaled by yScale and is used for the button shadow; padding is 10 scaled by
	 * xScale. The set width is the row width minus padding, while the preferred size reports the
	 * full rectangle.
	 */
	public SignAndLoading() {

		enAnimFriendInfoBox = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(8).clone();
		enAnimFriendInfoBox.reset();
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectImg, 2261);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectName, 2262);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectTime, 2264);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectHoleBox , 2260);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectNo, 2263);
		offset= Util.getScaleValue(4, Constants.yScale);
		
		
		setBorderThickness(0);
		setSizeSettingX(2);
		
		padding =Util.getScaleValue( padding, Constants.xScale);
		setWidth( (rectHoleBox[2]-padding));
		setHeight(rectHoleBox[3] );
		
		port();
	}
	public void setLoginSuccess(boolean isSelect){
		LOGIN_SUCCESS = isSelect;
	}
	
	public void setIsSignEntry(boolean isSelect){
		isSignEntry = isSelect;
	}
	public void setIsLoadingEntry(boolean isSelect){
		isLoadingEntry = isSelect;
	}
	
	
	/**
	 * Empty; sizing is done in the constructor.
	 */
	public void init(int width, int height){
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getMsg(){
		return msg;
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
		// Login starts only on SDK 11 or later, and only when the release falls within the row's
		// width and height; logging out first means each attempt starts without a session.
		if(isSignEntry){
			if( Util.isInRect(0, 0, rectHoleBox[2], rectHoleBox[3], x, y)){
				if (Build.VERSION.SDK_INT >= 11){
					LoginManager.getInstance().logOut();
					LoginManager.getInstance().logInWithReadPermissions(CricketGameActivity.getInstance(), Arrays.asList("public_profile",
							"user_friends", "read_custom_friendlists"));
				}
				
			}
		}
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
		
	}
	@Override
	public void paint(Canvas g, Paint p) {
		
		if(isSignEntry){
			if(!LOGIN_SUCCESS){
				// The button is inset by half the padding on the left, and is drawn only until
				// LOGIN_SUCCESS is set.
				GraphicsUtil.fillDoubleRectWithShaddow(padding>>1, 0, rectHoleBox[2]-(padding>>1), rectHoleBox[3], offset,-13683102,-12629366,g,p);
				Constants.ARIAL_B.setColor(0x21);
				Constants.ARIAL_B.drawString(g, StringConstant.LOG_IN_FACEBOOK,rectHoleBox[2]>>1, rectHoleBox[3]>>1, 272, p);
			}else{
				Constants.ARIAL_B.setColor(0x21);
				Constants.ARIAL_B.drawString(g, "Please Wait..",rectHoleBox[2]>>1, rectHoleBox[3]>>1, 272, p);
			}
			
			
		}
		// The message is drawn at the same centre point as the sign-in text, so both show together
		// when both flags are set.
		if(isLoadingEntry){
			Constants.ARIAL_B.setColor(0x21);
			Constants.ARIAL_B.drawString(g, msg,rectHoleBox[2]>>1, rectHoleBox[3]>>1, 272, p);
		}
		
	}
	@Override
	public int getPreferredHeight() {
		
		return rectHoleBox[3];
	}
	@Override
	public int getPreferredWidth() {
		
		return rectHoleBox[2];
	}
	
}
