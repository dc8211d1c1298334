/*
 * Draws a fielding-position selector in the bottom-left corner (a translucent backdrop, a header
 * bar reading the current field number between two arrow animations, and a scaled-down dial with
 * mini fielders) and turns taps on that header into steps through the fielder position index.
 * Every method rebuilds the same layout from the padding, screen height, dial image size and
 * scale, so a layout change must be matched in all of them. The pressed flags are set by
 * pointerPressed, read by paint to enlarge an arrow, and cleared by pointerReleased.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;

public class FieldDial {
	
	int paddingX, paddingY;
	/**
	 * Shrink factor for the dial and backdrop, also used to size the touch areas.
	 */
	float scale = 0.75f;
	

	boolean isLeftArrowPressed;
	boolean isRightArrowPressed;
	private long counter;
	
	public FieldDial() {

		paddingX = GameConstants.DIAL_PADDING_X;
		paddingY = GameConstants.DIAL_PADDING_Y;
		
		isLeftArrowPressed = false;
		isRightArrowPressed = false;
		counter = 0;
	}

	
	
	
	public void paint(Canvas c, Paint paint, WorldOfCricketBall ball, ENAnimationGroup animationGroup, boolean isBlink){
		
		int xPos = paddingX ;
		// Unscaled top of the dial, placing its bottom edge paddingY above the screen bottom.
		int yPos = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
		
		paint.setColor(0x44000000);
		float heightScale = 1 - scale;
		
		int offset = (int) (Constants.DIAL_CIRCLE.getHeight() * (heightScale));
		
		// the dial itself is drawn at the unshifted position; the header and arrows use the shifted one
		int dialY = yPos;
		// Scaling about the bottom-left corner moves the dial's top down by (1 - scale) * height;
		// for a 200px dial that is 50px, so shifting yPos by the same offset lines the backdrop
		// and header up with the shrunken dial.
		yPos = yPos + offset;
		GraphicsUtil.fillRect(xPos, yPos,scale* Constants.DIAL_CIRCLE.getWidth(), scale* Constants.DIAL_CIRCLE.getHeight(), c, paint);
		
		Constants.ARIAL_B.setColor(2);
		// The header bar is three letter-heights tall and sits directly above the backdrop.
		int displayStringHeight = Constants.ARIAL_B.getStringHeight("F") * 3;
		paint.setColor(0xFF182909);
		GraphicsUtil.fillRect(xPos, yPos - displayStringHeight, scale* Constants.DIAL_CIRCLE.getWidth(), displayStringHeight, c, paint);
		
		// 272: centered anchor
		Constants.ARIAL_B.drawString(c, StringConstant.FIELD + " "+ (FielderManager.getInstance().getCurrentFielderPositionIndex()+1), 
				xPos + (int)((scale* Constants.DIAL_CIRCLE.getWidth())/2), yPos - displayStringHeight/2, 272, paint);
	
		
		
		
		// animation 23 is the left arrow, 22 the right arrow
		if(isLeftArrowPressed){
			c.save();
			// Scaling about the arrow's own anchor makes a pressed arrow grow in place rather than
			// drift.
			c.scale(1.1f, 1.1f, xPos , yPos-displayStringHeight/2);
			animationGroup.getAnimation(23).render(c,  xPos , yPos-displayStringHeight/2, animationGroup, paint, false);
			c.restore();
		}else{
			animationGroup.getAnimation(23).render(c,  xPos , yPos-displayStringHeight/2, animationGroup, paint, false);
		}
		
		if(isRightArrowPressed){
			c.save();
			c.scale(1.1f, 1.1f, (int)((scale* Constants.DIAL_CIRCLE.getWidth())) + xPos , yPos-displayStringHeight/2);
			animationGroup.getAnimation(22).render(c,  xPos + (int)((scale* Constants.DIAL_CIRCLE.getWidth()))  , yPos-displayStringHeight/2, animationGroup, paint, false);
			c.restore();
		}else{
			animationGroup.getAnimation(22).render(c,  xPos + (int)((scale* Constants.DIAL_CIRCLE.getWidth()))  , yPos-displayStringHeight/2, animationGroup, paint, false);
		}
		
		c.save();
		// Pivot at the dial's bottom-left corner keeps that corner fixed while the image shrinks
		// to scale.
		c.scale(scale, scale, xPos , dialY+Constants.DIAL_CIRCLE.getHeight());
		
		
		c.drawBitmap(Constants.DIAL_CIRCLE.getImage(), xPos, dialY, paint);
		
			int radius = GameConstants.MINI_DIAL_RADIUS;
			// Origin is the dial centre minus the radius, so the mini fielders are centred on the
			// dial; drawn inside the scaled canvas, they shrink with it.
			FielderManager.getInstance().paintMiniFielders(c, paint, xPos +(Constants.DIAL_CIRCLE.getWidth()/2 -radius) , dialY + (Constants.DIAL_CIRCLE.getHeight()/2-radius), radius, ball, true);
		c.restore();
	}
	
	/**
	 * Draws only the scaled dial and its fielders, without backdrop, header or arrows.
	 */
	public void paintDial(Canvas c, Paint paint, WorldOfCricketBall ball){
		
		int xPos = paddingX ;
		int yPos = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
		
		c.save();
		c.scale(scale, scale, xPos , yPos+Constants.DIAL_CIRCLE.getHeight());
		
		
		c.drawBitmap(Constants.DIAL_CIRCLE.getImage(), xPos, yPos, paint);
		
			int radius = GameConstants.MINI_DIAL_RADIUS;
			FielderManager.getInstance().paintMiniFielders(c, paint, xPos +(Constants.DIAL_CIRCLE.getWidth()/2 -radius) , yPos + (Constants.DIAL_CIRCLE.getHeight()/2-radius), radius, ball, true);
		c.restore();
	}
	
	
	public boolean pointerPressed(int x, int y){
		 
		int xPos = paddingX ;
		int yPos = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
		
		
		float heightScale = 1 - scale;
		int offset = (int)( Constants.DIAL_CIRCLE.getHeight() * (heightScale));
		yPos = yPos + offset;
		
		Constants.ARIAL_B.setColor(0x33);
		int displayStringHeight = Constants.ARIAL_B.getStringHeight("F") * 3;
		
		// Each arrow owns half the scaled width; e.g. a 200px dial scales to 150, giving 75px
		// halves.
		int halfWidth = (int)(scale* Constants.DIAL_CIRCLE.getWidth())>>1;
		
		if(Util.isInRect(xPos, yPos - displayStringHeight, halfWidth, displayStringHeight, x, y)){
			isLeftArrowPressed = true;
			
			FielderManager.getInstance().decrementFielderPositionIndex();
			
			return true;
		}else if(Util.isInRect(xPos + halfWidth, yPos - displayStringHeight, halfWidth, displayStringHeight, x, y)){
			isRightArrowPressed = true;
			
			FielderManager.getInstance().incrementFielderPositionIndex();
			return true;
		}
		
		
		return false;
	}

	public boolean pointerReleased(int x, int y) {

		
		Constants.ARIAL_B.setColor(0x33);
		int displayStringHeight = Constants.ARIAL_B.getStringHeight("F") * 3;
		
		
		int xPos = paddingX ;
		int yPos = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
		
		float heightScale = 1 - scale;
		
		// Flags are cleared before the hit test, so lifting anywhere ends the arrow highlight.
		isLeftArrowPressed = false;
		isRightArrowPressed = false;
		
		int offset = (int)( Constants.DIAL_CIRCLE.getHeight() * (heightScale));
		
		yPos = yPos + offset;
		
		// Reports whether the release fell anywhere on the panel: the header plus the scaled dial
		// area below it.
		return Util.isInRect(xPos, yPos - displayStringHeight, 
				(int)(scale* Constants.DIAL_CIRCLE.getWidth()), 
				(int)(scale* Constants.DIAL_CIRCLE.getHeight()) + displayStringHeight, 
				x, y);
		
	}
	
	
	

}
