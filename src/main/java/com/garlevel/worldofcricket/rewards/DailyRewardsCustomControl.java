/*
 * Draws one tile of the daily rewards strip: a title band with the day label, a coin-pack icon
 * chosen by day, and the reward amount taken from AdsConstants.DAY_REWARDS. The tile for today
 * gets a full gradient, a light border, spinning rays and a "today" strip. The caller must call
 * setDay and setToday, then setControlProperty, before paint. Both setControlProperty and paint
 * index DAY_REWARDS with day-1, so day must be at least 1. The pointer callbacks are empty, so the
 * tile ignores touches.
 */
package com.garlevel.worldofcricket.rewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;

public class DailyRewardsCustomControl extends CustomControl {
	
	/**
	 * Size is scaled from a 200 by 250 design-unit tile.
	 */
	private int preferWidth = Util.getScaleValue(200,Constants.xScale), preferHeight = Util.getScaleValue(250,Constants.yScale);
	
	int padding = Util.getScaleValue(10, Constants.yScale);
	int titleRectHeight;
	private int todayX, todayY;
	private int iconX, iconY;
	private int rewardX, rewardY;
	int tringleWidth = Util.getScaleValue(20, Constants.xScale);
	/**
	 * Kept between paints so the rays advance a further 10 degrees on each frame.
	 */
	private int rotatingAngle = 10;
	private int tringlesCount = 6;
	
	private int day;
	boolean isToday;
	
	public void setToday(boolean isToday) {
		this.isToday = isToday;
	}
	
	public void setDay(int day) {
		this.day = day;
	}
	
	public void setControlProperty() {
		titleRectHeight = Util.getScaleValue(50, Constants.yScale);
		rewardX = 0;
		// The icon is centred on the tile. The shifts halve the width and height, so 200 by 250
		// gives 100, 125.
		iconX = preferWidth>>1;
		iconY = preferHeight>>1;
		Constants.ARIAL_B.setColor(0x60);
		// Bottom-aligns the reward text by subtracting its measured height. In design units, a
		// 30-high string on a 250-high tile gives rewardY 220.
		rewardY = preferHeight - Constants.ARIAL_B.getStringHeight(AdsConstants.DAY_REWARDS[day-1]+"");
		 
		 todayX = 0;
		 todayY = titleRectHeight;
		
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
	public void callpointerDragged(int dx, int dy) {

	}

	@Override
	public void callpointerPressed(int px, int py) {

	}

	@Override
	public void callpointerRealease(int px, int py) {

	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// Today's gradient covers the whole tile. Other tiles start their gradient below the title
		// band, and both paint the dark title band on top.
		if(isToday){
			GraphicsUtil.fillGradientRect(0, 0, preferWidth, preferHeight, g, paintObject, new int[]{0xFF9E1C88, 0xFF181C77});
			paintObject.setColor(0xFF02203A);
			GraphicsUtil.fillRect(0, 0, preferWidth, titleRectHeight, g, paintObject);
			paintObject.setColor(Constants.yellowLightColor);
			GraphicsUtil.drawRect(0, 0, preferWidth, preferHeight, g, paintObject);
			// The ray radius is half the width of COIN_PACK_1, whichever pack is drawn.
			paintTringLeEffect(g, iconX, iconY, Constants.COIN_PACK_1.getImage().getWidth()>>1);
		}else {
			GraphicsUtil.fillGradientRect(0, titleRectHeight, preferWidth, preferHeight-titleRectHeight, g, paintObject, new int[]{0xFF043667, 0xFF050133});
			paintObject.setColor(0xFF02203A);
			GraphicsUtil.fillRect(0, 0, preferWidth, titleRectHeight, g, paintObject);
			paintObject.setColor(0xFF5C83AA);
			GraphicsUtil.drawRect(0, 0, preferWidth, preferHeight, g, paintObject);

		}
		
		Constants.ARIAL_B.setColor(0x0a);
		// Day 5 and later get a trailing "+", for example "- 5+" after the day word.
		if(day>=5)
			Constants.ARIAL_B.drawPage(g, StringConstant.DAY+" - "+day+"+", 0, 0, preferWidth, titleRectHeight, 272, paintObject);
		else
			Constants.ARIAL_B.drawPage(g, StringConstant.DAY+" - "+day, 0,0, preferWidth, titleRectHeight, 272, paintObject);

		
		// Day 4 reuses COIN_PACK_2 mirrored about the icon centre by scale(-1, 1). save and
		// restore keep the flip from leaking into later drawing. Day 5 and any other value fall
		// back to COIN_PACK_0.
		switch (day) {
		case 1:
			GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_0.getImage(), iconX, iconY, 80, paintObject);

			break;
		case 2:
			GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_1.getImage(), iconX, iconY, 80, paintObject);
			break;
		case 3:
			GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_2.getImage(), iconX, iconY, 80, paintObject);
			break;
		case 4:
			g.save();
			g.scale(-1f, 1f, iconX, iconY);
			GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_2.getImage(), iconX, iconY, 80, paintObject);
			g.restore();
			break;
		case 5:
			GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_0.getImage(), iconX, iconY, 80, paintObject);
			break;
		default:
			GraphicsUtil.drawBitmap(g, Constants.COIN_PACK_0.getImage(), iconX, iconY, 80, paintObject);
			break;
		}
		
		
		Constants.ARIAL_B.setColor(0x60);
		Constants.ARIAL_B.drawPage(g, AdsConstants.DAY_REWARDS[day-1]+" ~", rewardX, rewardY, preferWidth, -1, 272, paintObject);
		
		
		if(isToday){
			g.save();
			// Mirrors the bonus strip horizontally about half its image width at todayY before
			// drawing it.
			g.scale(-1f, 1f, Constants.BONUS_STRIP.getImage().getWidth()>>1, todayY);
			GraphicsUtil.drawBitmap(g, Constants.BONUS_STRIP.getImage(), todayX, todayY, 5, paintObject);
			g.restore();
			
			Constants.ARIAL_B.setColor(0x22);
			// Centres the label on the strip, nudged 4 scaled units to the left.
			Constants.ARIAL_B.drawString(g, StringConstant.Today, todayX+(Constants.BONUS_STRIP.getWidth()>>1)-Util.getScaleValue(4, Constants.xScale), todayY+(Constants.BONUS_STRIP.getImage().getHeight()>>1), 272, paintObject);
		}
	}
	

	public void paintTringLeEffect(Canvas g, int trinagleX, int tringaleY, int radius) {
		if (Resources.getResDirectory().equals("xlarges")) {
			tringleWidth = Util.getScaleValue(20, Constants.xScale);
		}else if (Resources.getResDirectory().equals("xhres")) {
			tringleWidth = Util.getScaleValue(20, Constants.xScale);
		}
		// Advances 10 degrees per call and wraps to 0 on reaching 360.
		rotatingAngle += 10;
		if (rotatingAngle >= 360) {
			rotatingAngle = 0;
		}
		int rotatingAngleTmp = rotatingAngle;
		Paint paint = new Paint();
		// Six triangles spaced 360 / 6 = 60 degrees apart. Each one fans from the centre to two
		// points on the circle whose angles differ by tringleWidth, which is used here as degrees.
		for (int i = 0; i < tringlesCount; i++) {
			rotatingAngleTmp +=  360/tringlesCount;
			// The shift by 14 treats the sin and cos results as fixed-point values with 14
			// fractional bits. If cos returns 16384 at 0 degrees, a radius of 50 gives an x offset
			// of 50.
			int xTrangle1 = trinagleX + ((ProjectileMotion.cos(rotatingAngleTmp) * radius) >> 14);
			int yTrangle1 = tringaleY + ((ProjectileMotion.sin(rotatingAngleTmp) * radius) >> 14);
			int xTrangle2 = trinagleX + ((ProjectileMotion.cos(rotatingAngleTmp + (tringleWidth)) * radius) >> 14);
			int yTrangle2  = tringaleY + ((ProjectileMotion.sin(rotatingAngleTmp + (tringleWidth)) * radius) >> 14);
			
			// Semi-transparent white, using a fresh Paint so the caller's paint object is left
			// unchanged.
			paint.setColor(0x80FFFFFF);
			GraphicsUtil.fillTriangle(g,  paint, trinagleX, tringaleY,
					xTrangle1,
					yTrangle1,
                    xTrangle2,
                    yTrangle2);
		}
	}
	 
	@Override
	public int getClassCode() {
		// Returns 0 for every instance.
		return 0;
	}

}
