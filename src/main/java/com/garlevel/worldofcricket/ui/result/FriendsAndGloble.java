/*
 * One numbered list row showing a rank number, a picture, a name and a "<n> Runs" score. It is
 * laid out with rectangles read from animation 8 of SCORE_EFFECT_ANIM_GROUP. The constructor reads
 * these rectangles and resizes the initial bitmap to the picture rectangle. setProfile_url starts
 * a LoadImageTask with this row as its ImageDownload receiver, and imageDownloadComplete swaps in
 * the resized result. init() needs a parent, since it stretches the row to the parent's width. The
 * player's own row gets a different background and is not selectable.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.anims.AnimHandler;

public class FriendsAndGloble extends CustomControl implements ImageDownload{

	
	String strNo;
	Bitmap img;
	String strName;
	String strTime;
	
	ENAnimation enAnimFriendInfoBox;
	
	int rectNo[] = new int[4];
	int rectImg[] = new int[4];
	int rectName[] = new int[4];
	int rectTime[] = new int[4];
	int rectHoleBox[] = new int[4];

	int xAdd;
	String profile_url;
	boolean isUser; 
	
	/**
	 * The three tests reduce to non-null and non-empty; otherwise the URL is ignored and no
	 * download starts, and errors from execute are only logged.
	 */
	public void setProfile_url(String profile_url){
		if( profile_url != null && ((profile_url != null && profile_url.length() > 0)) && (profile_url != null && !profile_url.equalsIgnoreCase(""))){
			this.profile_url = profile_url;
			LoadImageTask imageTask = new LoadImageTask(this);
			try {
				imageTask.execute(new String[]{profile_url});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Rectangle indices 2 and 3 serve as width and height, both for resizing the picture and for
	 * the preferred size.
	 */
	public FriendsAndGloble(int no, Bitmap img, String name, int time, boolean isUser) {

		this.isUser = isUser;
		strNo = no+"";
		this.img = img;
		strName = name;
		strTime = time + " Runs";
		// The animation is cloned so that reset() leaves the shared group's animation untouched.
		enAnimFriendInfoBox = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(8).clone();
		enAnimFriendInfoBox.reset();
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectImg, 2261);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectName, 2262);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectTime, 2264);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectHoleBox , 2260);
		AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectNo, 2263);
		this.img = GraphicsUtil.getResizedBitmap(this.img, rectImg[2], rectImg[3]);
		setBorderThickness(0);
		setSelectionBgColor(-11806832);
		setSizeSettingX(1);
		if(isUser){
			setSelectable(false);
		}
	}
	/**
	 * Example: with parent width 480, rectHoleBox[2] becomes 480 and xAdd is (480 - 480) >> 1 = 0,
	 * so content is drawn at the rectangles' own x positions.
	 */
	public void init(){
		rectHoleBox[2] = getParent().getWidth();
		xAdd = (getParent().getWidth() - rectHoleBox[2])>>1;
	}
	/**
	 * Every image, initial or downloaded, is scaled to the picture rectangle's size.
	 */
	public void setImg(Bitmap img) {
		this.img = GraphicsUtil.getResizedBitmap(img, rectImg[2], rectImg[3]);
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
		
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
		
	}
	@Override
	public void paint(Canvas g, Paint p) {
		// Both branches draw the same text and differ only in fill colour; the name and score are
		// centred vertically, e.g. height 40 and text 20 give an offset of 10.
		if(isUser){
			p.setColor(-15829714);
			GraphicsUtil.fillRect(rectHoleBox[0], rectHoleBox[1], rectHoleBox[2], rectHoleBox[3], g, p);
			Constants.ARIAL_N.setColor(0x26);
			Constants.ARIAL_N.drawString(g, strName, xAdd+rectName[0], rectName[1]+((rectName[3]-Constants.ARIAL_B.getStringHeight(strName))/2), 0, p);
			Constants.ARIAL_N.setColor(0x59);
			Constants.ARIAL_N.drawString(g, strTime, xAdd+rectTime[0], rectTime[1]+((rectTime[3]-Constants.ARIAL_B.getStringHeight(strTime))/2), 0, p);
			
		}else{
			p.setColor(-14470551);
			GraphicsUtil.fillRect(rectHoleBox[0], rectHoleBox[1], rectHoleBox[2], rectHoleBox[3], g, p);
			Constants.ARIAL_N.setColor(0x26);
			Constants.ARIAL_N.drawString(g, strName, xAdd+rectName[0], rectName[1]+((rectName[3]-Constants.ARIAL_B.getStringHeight(strName))/2), 0, p);
			Constants.ARIAL_N.setColor(0x59);
			Constants.ARIAL_N.drawString(g, strTime, xAdd+rectTime[0], rectTime[1]+((rectTime[3]-Constants.ARIAL_B.getStringHeight(strTime))/2), 0, p);
		}
		
		
		
		Constants.ARIAL_B.setColor(0x57);
		// Example of centring the rank in rectNo: width 60 and text width 20 give an x offset of
		// 20.
		Constants.ARIAL_B.drawString(g, strNo, xAdd+rectNo[0]+((rectNo[2]-Constants.ARIAL_B.getStringWidth(strNo))/2), rectNo[1]+((rectNo[3]-Constants.ARIAL_B.getStringHeight(strNo))/2), 0, p);

		// Alpha is reset so the picture is drawn opaque, whatever alpha the shared Paint held.
		p.setAlpha(255);
		g.drawBitmap(img, xAdd+rectImg[0], rectImg[1], p);
	}
	@Override
	public int getPreferredHeight() {
		
		return rectHoleBox[3];
	}
	@Override
	public int getPreferredWidth() {
		
		return rectHoleBox[2];
	}
	@Override
	public void imageDownloadComplete(Bitmap bitmap) {
		// A null result is ignored, so the current picture stays.
		if(bitmap !=null){
			setImg(bitmap);
		}
		
	}
	
}
