/*
 * Sorts a ball's shadow y into late, perfect and early zones stacked on a vertical band, and draws
 * that band with a marker for the batsman's chosen timing. The constructor or reset(int, int, int)
 * sets the zone bounds, and updateColliderResult uses them to fill a CollisionDecision with a type
 * code and a 0 to 100 score. The last type is kept in collisionType for the HUD label. createImage
 * and createImageTopHud render the zones into bitmaps, and the paint methods draw them, mirrored
 * for left-handers, with a dotted line and arrow at the point given to setSelectedTiming, which
 * shows the marker until reset(). load must run before any marker is painted, and createImage must
 * run before getImageDrawX, whose right-handed position reads the reduction createImage stores.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class CollisionDetector {
    /**
     * Scratch vector reused by every update call, so its values hold only until the next call.
     */
    Vector3 simulatedPositions = new Vector3();

    int timeToHitTarget = 90;
    /**
     * Default only; the constructor and reset(int, int, int) both overwrite it.
     */
    int perfectY = 395;
    int minY, maxY;

    int perfectBarHeight = 40;
    int lateBarHeight = 40;

    int earlyBarHeight = 40;
    int perfectStartY = 0;

    int perfectEndY = 0;

    Bitmap timingBarImage;
    Bitmap hudTimingBarImage;

    private int selectedTimingX;
    private int selectedTimingY;
    
    boolean displayTimingBar = false;
    
    int mapLineY;
    int mapLineX1;
    int mapLineX2;
    
    /**
     * Written by createImage and read by getImageDrawX, so the right-handed draw position lacks
     * this width until createImage has run.
     */
    int timingBarRightToReduce = 0; 

    Shader redToDarkGreen;
    Shader greenToLightGreen;
    Shader darkGreenToGreen;
    Shader lightGreenToYellow;
    
    int hudBoxWidth = GameConstants.TOP_HUD_BOX_WIDTH;
    int hudBoxHeight = GameConstants.TOP_HUD_BOX_HEIGHT;
    
    /**
     * Last classification from updateColliderResult (0 early, 1 perfect, 2 late); it picks the
     * label drawn in paintTopHudCollider.
     */
    int collisionType = 0;
    
    Paint paintObj = new Paint();
    Path path = new Path();
    
    /**
     * Dashes 10 px long with 10 px gaps, with the pattern starting 5 px in.
     */
    DashPathEffect  dottedLine = new DashPathEffect(new float[]{10,10}, 5);
    int blinkCounter = 0;
    int mod = 4;

    int maxBlinkCounter = 16;
    /**
     * Pulse state for getfontSize: extraSize climbs and falls between 0 and maxSize as increase
     * and decrease flip.
     */
    int extraSize = 0;
    int maxSize = 10;
    boolean decrease = false;
    boolean increase = true;
    
    ENAnimationGroup arrowAnimGroup;
    int arrowAnimId;
    
    /**
     * Shared transform, reset before each mirrored draw.
     */
    Matrix matrix = new Matrix();
    
    Bitmap batsmanTimingBarImage = null;
    
    int paintImageMapX;
    int paintImageMapY;

    boolean wasLeft =false;
	/**
	 * Zones are stacked by y: late from minY to perfectStartY, perfect up to perfectEndY, early up
	 * to maxY. With startY 300, safe 40, early 30 and late 20, this gives perfectY 340, minY 300,
	 * perfectStartY 320, perfectEndY 360 and maxY 390. minY always works back to startY. An odd
	 * safeHeight makes the perfect zone one pixel shorter because of integer halving.
	 */
	public CollisionDetector(int startY, int safeHeight, int earlyHeight, int lateHeight) {
        paintObj.setAntiAlias(true);
        paintObj.setFilterBitmap(true);
        paintObj.setDither(true);
        perfectY = startY + lateHeight + safeHeight / 2;
        this.perfectBarHeight = safeHeight;
        this.lateBarHeight  = lateHeight;
        this.earlyBarHeight = earlyHeight;
        
        minY = perfectY - perfectBarHeight / 2 - lateBarHeight;
        maxY = perfectY + perfectBarHeight / 2 + earlyBarHeight;

        perfectStartY = minY + lateBarHeight;
        perfectEndY = maxY - earlyBarHeight;

       
    }
	
    /**
     * Both marker-drawing paint methods render this arrow animation, so this must be called before
     * they run.
     */
    public void load(int arrowAnimId, ENAnimationGroup arrowAnimGroup) {
    	this.arrowAnimId = arrowAnimId;
    	this.arrowAnimGroup = arrowAnimGroup;
	}
	
    public void setTimingBarImage(Bitmap timingBarImage) {
	    this.timingBarImage = timingBarImage;
	}
	    
    public void setHudTimingBarImage(Bitmap hudTimingBarImage) {
	    this.hudTimingBarImage = hudTimingBarImage;
	}

    
	/**
	 * Same arithmetic as the constructor, with the start fixed at
	 * GameConstants.BAT_COLLIDER_START_Y. Bitmaps that are already built keep their old zones, so
	 * createImage and createImageTopHud must run again for the drawings to match.
	 */
	public void reset(int safeHeight, int earlyHeight, int lateHeight) {
		int startY = GameConstants.BAT_COLLIDER_START_Y;
		perfectY = startY + lateHeight + safeHeight / 2;
        this.perfectBarHeight = safeHeight;
        this.lateBarHeight  = lateHeight;
        this.earlyBarHeight = earlyHeight;
        
        minY = perfectY - perfectBarHeight / 2 - lateBarHeight;
        maxY = perfectY + perfectBarHeight / 2 + earlyBarHeight;

        perfectStartY = minY + lateBarHeight;
        perfectEndY = maxY - earlyBarHeight;
    }
	
	public int getPerfectBarHeight() {
		return perfectBarHeight;
	}

	public int getLateBarHeight() {
		return lateBarHeight;
	}

	public int getEarlyBarHeight() {
		return earlyBarHeight;
	}
	
	public void setMapLineX1(int mapLineX1) {
		this.mapLineX1 = mapLineX1;
	}
	
	public void setMapLineX2(int mapLineX2) {
		this.mapLineX2 = mapLineX2;
	}
	
	public void setMapLineY(int mapLineY) {
		this.mapLineY = mapLineY;
	}

    /**
     * The hit test uses the simulated y from update, while the zone and score come from
     * ball.getShadowY(). On a miss the type is 3 if the shadow y is below minY and 4 otherwise. A
     * shadow exactly at perfectStartY is not perfect, because the bounds are strict, so it scores
     * 100 as late. One exactly at perfectEndY falls through to early and also scores 100.
     */
    public void updateColliderResult(CollisionDecision result, WorldOfCricketBall ball) {
        if (update(ball)) {
            result.setCollided(true);
            if (isInPerfect(ball)) {
                result.setType(1);
                collisionType = 1;
                result.setPercentage(perfection((int) ball.getShadowY()));
            } else if (isLate(ball)) {
            	result.setType(2);
            	collisionType = 2;
                result.setPercentage(latePerfection((int) ball.getShadowY()));
            } else {
            	result.setType(0);
            	collisionType = 0;
                result.setPercentage(earlyPerfection((int) ball.getShadowY()));
            }
        } else {
            result.setCollided(false);
            if (ball.getShadowY() < minY) {
                result.setType(3);

            } else {
            	result.setType(4);
            }
            
        }
    }
    /**
     * Scores 100 at perfectY and falls linearly to 0 at either edge of the perfect zone: with
     * perfectY 340 and height 40, y 330 gives 100 - 10 * 100 / 20 = 50. A perfectBarHeight below 2
     * makes the divisor 0 and throws ArithmeticException.
     */
    public int perfection(int currentY) {
        int _y = Math.abs(perfectY - currentY);
        int allowedDiff = perfectBarHeight / 2;
        int pefection = 100 - (_y * 100 / allowedDiff);
        return pefection;
    }

    /**
     * Rises from 0 at minY to 100 at perfectStartY: with perfectStartY 320 and late height 20, y
     * 310 gives 100 - 10 * 100 / 20 = 50. A zero late height throws ArithmeticException.
     */
    public int latePerfection(int currentY) {
        int diff = perfectStartY - currentY;
        int allowedDiff = lateBarHeight;
        int pefection = diff * 100 / allowedDiff;
        return 100 - pefection;
    }

    /**
     * Falls from 100 at perfectEndY to 0 at maxY: with maxY 390 and early height 30, y 375 gives
     * 15 * 100 / 30 = 50. A zero early height throws ArithmeticException.
     */
    public int earlyPerfection(int currentY) {
        int diff = maxY - currentY;
        int allowedDiff = earlyBarHeight;
        int pefection = diff * 100 / allowedDiff;
        return pefection;
    }

    public void paint(Canvas g,Paint p, boolean isLeft) {
    	paintCollideInformation(g, p, isLeft);
    }


	/**
	 * Lays the zones out horizontally, late on the left, centered and scaled so that the largest
	 * possible zones together would fill 90% of the box width. With a 200 px box, maximum heights
	 * summing to 120 and a late height of 20, there are 180 usable px and 20 * 180 / 120 = 30 px
	 * of late zone. Any width the zones leave over stays black.
	 */
	public Bitmap createImageTopHud() {
    	hudTimingBarImage = Bitmap.createBitmap(hudBoxWidth, hudBoxHeight, Bitmap.Config.ARGB_8888);
    	Canvas g = new Canvas(hudTimingBarImage);
    	
    	int w = GameConstants.MAX_COLLIDER_EARLY_HEIGHT +
				GameConstants.MAX_COLLIDER_PERFECT_HEIGHT +
				GameConstants.MAX_COLLIDER_LATE_HEIGHT;
        int wAvaiable = hudBoxWidth * 90 / 100;
    	int safeInBar = perfectBarHeight * wAvaiable / w;
		int earlyInBar = earlyBarHeight * wAvaiable / w;
		int laterInBar = lateBarHeight * wAvaiable / w;
		
		int startX =  (hudBoxWidth - (earlyInBar + safeInBar +  laterInBar)) / 2;
		
        // Clears the shader left by earlier fills; setColor also replaces the alpha of 150 that
        // createImage leaves on paintObj.
        paintObj.setShader(null);
		paintObj.setColor(Color.BLACK);
    
        GraphicsUtil.fillRect(0, 0, hudBoxWidth, hudBoxHeight, g, paintObj);
    	
        redToDarkGreen = new LinearGradient(startX, 0, startX + laterInBar, 0, Color.YELLOW, 0xFF82DE7C, Shader.TileMode.CLAMP);
        paintObj.setShader(redToDarkGreen);
        GraphicsUtil.fillRect(startX, 0, laterInBar, hudBoxHeight, g, paintObj);
    
        darkGreenToGreen = new LinearGradient(startX + laterInBar, 0, startX + laterInBar + safeInBar / 2, 0, 0xFF82DE7C, Color.GREEN, Shader.TileMode.CLAMP);
    	paintObj.setShader(darkGreenToGreen);
    	// The perfect zone is filled in two halves, so its gradient peaks at the middle.
    	GraphicsUtil.fillRect(startX + laterInBar, 0, safeInBar / 2, hudBoxHeight, g, paintObj);
    
    	greenToLightGreen = new LinearGradient(startX + laterInBar + safeInBar / 2, 0, startX + laterInBar + safeInBar, 0, Color.GREEN, 0xFF1D7018, Shader.TileMode.CLAMP);
        paintObj.setShader(greenToLightGreen);
        GraphicsUtil.fillRect(startX + laterInBar + safeInBar / 2, 0, safeInBar / 2, hudBoxHeight, g, paintObj);

        lightGreenToYellow = new LinearGradient(startX + laterInBar + safeInBar, 0, startX + laterInBar + safeInBar + earlyInBar, 0, 0xFF1D7018, Color.RED, Shader.TileMode.CLAMP);
        paintObj.setShader(lightGreenToYellow);
        // Overlaps the previous fill by one pixel, so no gap appears between them after rounding.
        GraphicsUtil.fillRect(startX + laterInBar + safeInBar - 1, 0, earlyInBar, hudBoxHeight, g, paintObj);
        
        return hudTimingBarImage;
    }
	
	/**
	 * Draws nothing until the HUD image exists and the current inning is batting. Because the bar
	 * is mirrored, late ends up on the right. The marker math below must stay in step with the
	 * scale used in createImageTopHud.
	 */
	public void paintTopHudCollider(Canvas g, Paint p) {
		if( hudTimingBarImage == null ||  hudTimingBarImage.isRecycled() || !WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting() )
		return ;
		
		// draw the timing bar mirrored horizontally
	    p.setAlpha(190);
	    int _x = GameConstants.TOP_HUD_X - WorldOfCricketEngine.getInstance().getScoreBoard().getSecondBoxShifter() ;
		int _y = GameConstants.TOP_HUD_Y;
			
		matrix.reset();
	    matrix.postTranslate(_x, _y);
		// Translating first and then flipping about the box center in screen space keeps the image
		// inside the same box.
		matrix.postScale(-1, 1, hudBoxWidth/2 + _x, hudBoxHeight/2 + _y);
		g.drawBitmap(hudTimingBarImage, matrix, p);
		p.setAlpha(255);
		
		// Offset of the chosen y from minY; it is negative when the choice lies before the late
		// zone.
		int yDiff = selectedTimingY - minY;
		
		String text = "" ;

        int w = GameConstants.MAX_COLLIDER_EARLY_HEIGHT +
				GameConstants.MAX_COLLIDER_PERFECT_HEIGHT +
				GameConstants.MAX_COLLIDER_LATE_HEIGHT;
        int wAvaiable = hudBoxWidth * 90 / 100;
    	int safeInBar = perfectBarHeight * wAvaiable / w;
		int earlyInBar = earlyBarHeight * wAvaiable / w;
		int laterInBar = lateBarHeight * wAvaiable / w;

    	if (displayTimingBar) {
			int startX =  (hudBoxWidth - (earlyInBar + safeInBar +  laterInBar)) / 2;
			// Same scale as the bar: with 180 usable px over 120 and yDiff 40, pos is 60.
			int pos = yDiff * wAvaiable / w;
			p.setColor(Color.BLUE);
			int arrowX = startX + pos;
			boolean toLate = false;
			boolean toEarly = false;
			// The flags come from the unclamped position; the clamping below only keeps the arrow
			// inside the box.
			if (arrowX < startX){
				toLate = true;
			}
			else if(arrowX > hudBoxWidth - startX){
				toEarly = true;
			}
			if (arrowX < 0) {
				arrowX = 0;
				toLate = true;
			}
			else if (arrowX > hudBoxWidth) {
				arrowX = hudBoxWidth;
				toEarly = true;
			}
			// the bar is drawn mirrored, so mirror the arrow position as well
			arrowX = hudBoxWidth - arrowX;
			g.drawBitmap(Constants.TIMING_ARROW.getImage(), _x + arrowX - Constants.TIMING_ARROW.getWidth()/2,
					_y, p);
    		int vPaddingText	= 7;
    		vPaddingText 		= Util.getScaleValue(vPaddingText, Constants.yScale);
    		Constants.ARIAL_B.setColor(65);
    		
    		int oldStyle = Constants.ARIAL_B.getColor();
			int fontSize = Constants.ARIAL_B.getFontStyle().getFontSize(); 
			int fontColor = Constants.ARIAL_B.getFontStyle().getFontColor();
			
			// Text width is measured at the base size, and the text is then drawn at the pulsed
			// size. Too-late text sits at the right end, where the mirrored late zone is, and
			// too-early text sits at the left.
			if(toLate ){
		        text = StringConstant.TOO_LATE;
		        
		        Constants.ARIAL_B.getFontStyle().setFontSize(fontSize);
				int textX = (hudBoxWidth + _x - (Constants.ARIAL_B.getStringWidth(text) >> 1));
		        Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
		        Constants.ARIAL_B.getFontStyle().setFontColor(Color.YELLOW);

				Constants.ARIAL_B.drawString(g, text, textX, 
						Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
			}
			else if(toEarly){
		        text = StringConstant.TOO_EARLY;
		        
		        Constants.ARIAL_B.getFontStyle().setFontSize(fontSize);
				int textX = (_x + (Constants.ARIAL_B.getStringWidth(text) >> 1));
		        Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
		        Constants.ARIAL_B.getFontStyle().setFontColor(Color.RED);

				Constants.ARIAL_B.drawString(g, text, textX, 
						Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
			} else {
				// Only one branch runs per frame, so getfontSize advances the pulse once for each
				// label drawn.
				if(collisionType == 0 ){
					Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
			        Constants.ARIAL_B.getFontStyle().setFontColor(0xFFD8674A);
					text = StringConstant.EARLY;
					Constants.ARIAL_B.drawString(g, text, _x + arrowX  
							, Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
				}
				else if(collisionType == 2 ){
					Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
			        Constants.ARIAL_B.getFontStyle().setFontColor(Color.YELLOW);

					text = StringConstant.LATE;
					Constants.ARIAL_B.drawString(g, text, _x + arrowX 
							, Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
				}
				else if(collisionType == 1 ){
					Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
			        Constants.ARIAL_B.getFontStyle().setFontColor(Color.GREEN);
					
					text = StringConstant.PERFECT;
					Constants.ARIAL_B.drawString(g, text, _x + arrowX 
							, Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
				}
			}
			// Restores the shared font state so that later text drawn with ARIAL_B keeps its own
			// size and color.
			Constants.ARIAL_B.setColor(oldStyle);
			
			Constants.ARIAL_B.getFontStyle().setFontSize(fontSize);
			Constants.ARIAL_B.getFontStyle().setFontColor(fontColor);
				
		}
	}
	
	/**
	 * Returns fontSize plus 1 through 9, then 9 again on the call that reaches maxSize, because
	 * both blocks run in that call, then down to 0. The cycle repeats every 19 calls, and the
	 * extra never equals maxSize itself.
	 */
	private int getfontSize(int fontSize) {
		if(increase){
			extraSize ++;
			if(extraSize >= maxSize){
				extraSize = maxSize;
				increase = false;
				decrease = true;

			}
		}
		if(decrease){
			extraSize --;
			if(extraSize <= 0){
				extraSize = 0;
				increase = true;
				decrease = false;

			}
		}
		return extraSize + fontSize;
	}

	/**
	 * Builds a vertical bar with one pixel row per unit of y and row 0 at minY, so it lines up
	 * when drawn at getImageDrawY. Both reductions scale with the zone span relative to the
	 * designed length. The bitmap is widened by the right reduction to fit the slant.
	 */
	public Bitmap createImage() {
    	int _BoxHeight = maxY - minY;
    	int timingBarLeftToReduce = (GameConstants.TIMING_BAR_LEFT_REDUCE * _BoxHeight) / GameConstants.TIMING_BAR_DESIGNED_LENGTH;
    	timingBarRightToReduce = (GameConstants.TIMING_BAR_RIGHT_REDUCE * _BoxHeight) / GameConstants.TIMING_BAR_DESIGNED_LENGTH;
    	int _BoxWidth =  GameConstants.TIMING_BAR_WIDTH + timingBarRightToReduce;
    	timingBarImage = Bitmap.createBitmap(_BoxWidth, _BoxHeight,
				Bitmap.Config.ARGB_8888);
    	
    	int leftReduce = timingBarLeftToReduce;
    	int rightReduce = timingBarRightToReduce;
    	Canvas g = new Canvas(timingBarImage);
    	
        _BoxWidth = GameConstants.TIMING_BAR_WIDTH;
        
    	_BoxHeight = maxY - minY;
        int _yBoxStart  = 0;
        int _xBoxStart  = 0;
        
		path.reset();
		// Clips to a quadrilateral whose bottom edge spans the base width and whose top edge is
		// shifted in by leftReduce and out by rightReduce.
		path.moveTo(_xBoxStart + leftReduce		, _yBoxStart);
		path.lineTo(_xBoxStart					, _yBoxStart + _BoxHeight);
		path.lineTo(_xBoxStart + _BoxWidth		, _yBoxStart + _BoxHeight);
		path.lineTo(_xBoxStart + _BoxWidth + rightReduce	, _yBoxStart);
		path.lineTo(_xBoxStart + leftReduce		, _yBoxStart);
		g.clipPath(path);
		    	
    	_BoxWidth += rightReduce;
    	_xBoxStart = 0;
    	int _y = 0;
    	int _h = perfectStartY - minY;
    	// Gradient positions are offsets from row 0, matching the fills below rather than screen
    	// y.
    	redToDarkGreen = new LinearGradient(_xBoxStart, _y, _xBoxStart, _y + _h, Color.YELLOW, 0xFF82DE7C, Shader.TileMode.CLAMP);
    	
    	_y = _y + _h;
    	_h = (perfectEndY - perfectStartY) / 2;

    	darkGreenToGreen = new LinearGradient(_xBoxStart, _y, _xBoxStart, _y + _h, 0xFF82DE7C, Color.GREEN, Shader.TileMode.CLAMP);

    	_y = _y + _h;

    	greenToLightGreen = new LinearGradient(_xBoxStart, _y, _xBoxStart, _y + _h, Color.GREEN, 0xFF1D7018, Shader.TileMode.CLAMP);

    	_y = _y + _h;
    	_h = maxY - perfectEndY;
    	lightGreenToYellow = new LinearGradient(_xBoxStart, _y, _xBoxStart, _y + _h, 0xFF1D7018, Color.RED, Shader.TileMode.CLAMP);    	
    	
    	// This alpha and the last shader stay on paintObj after the method returns.
    	paintObj.setAlpha(150);
		paintObj.setShader(redToDarkGreen);
    	_h = perfectStartY - minY;
    	GraphicsUtil.fillRect(_xBoxStart, _yBoxStart, _BoxWidth, _h, g, paintObj);
    
		paintObj.setShader(darkGreenToGreen);
    	
    	_y = _yBoxStart + _h;
    	_h = (perfectEndY - perfectStartY) / 2;
    	GraphicsUtil.fillRect(_xBoxStart, _y, _BoxWidth, _h, g, paintObj);

		paintObj.setShader(greenToLightGreen);
        
    	_y = _y + _h;
    	GraphicsUtil.fillRect(_xBoxStart, _y, _BoxWidth, _h, g, paintObj);
    
		paintObj.setShader(lightGreenToYellow);

    	_y = _y + _h;
    	_h = maxY - perfectEndY;

    	GraphicsUtil.fillRect(_xBoxStart, _y, _BoxWidth, _h, g, paintObj); 
    	
    	return timingBarImage;
    }
	
    /**
     * The right-handed x sits left of the batsman grid position by two bar widths, a quarter width
     * and the right reduction. The left-handed x is measured from the player position, and the
     * image is mirrored about it.
     */
    public int getImageDrawX(boolean isLeft) {
		  int x = (GameConstants.BATSMAN_GRID_POS_X - GameConstants.TIMING_BAR_WIDTH * 2 - timingBarRightToReduce
	                - GameConstants.TIMING_BAR_WIDTH / 4);
	            if( isLeft ){
	         x = (GameConstants.PLAYER_POS_X + GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT);
		}
		  return x;
	}
	
    public int getImageDrawY() {
		return minY;
	}
	
	public int getLineDrawX1(boolean isLeft) {
		// The marker line starts a fixed distance left of the image x.
		return getImageDrawX(isLeft) - GameConstants.TIMING_BAR_LINE_ADDITIONAL_X;
	}
	
    public int getLineDrawX2() {
		return selectedTimingX;
	}
	
	public int getLineDrawY() {
		return selectedTimingY;
	}

    
    public void setPaintImageMapX(int paintImageMapX) {
		this.paintImageMapX = paintImageMapX;
	}
    
    public void setPaintImageMapY(int paintImageMapY) {
		this.paintImageMapY = paintImageMapY;
	}
    
    /**
     * Requires setSelectedTiming since the last reset(), a bar image and a batting inning. For a
     * left-hander the bitmap is flipped about its left edge, so it extends leftwards from _x.
     */
    private void paintCollideInformation(Canvas g, Paint p, boolean isLeft) {
    	if (!displayTimingBar || 
    			timingBarImage == null || 
    			timingBarImage.isRecycled() || 
    			!WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting() ) {
			return;
		}
    	
    	int _x = getImageDrawX(isLeft); 
        if( isLeft ){
        	matrix.reset();
    	    matrix.postTranslate(_x, minY);
    		matrix.postScale(-1, 1, _x, minY);
    		g.drawBitmap(timingBarImage, matrix, p);
        	
        }
        else{
        	g.drawBitmap(timingBarImage, _x, minY, p);
        }
    
        // The line runs horizontally at the chosen y, from beside the bar to the chosen x, and the
        // arrow animation plays at its start.
        drawMarkerLine(getLineDrawX1(isLeft), selectedTimingY, getLineDrawX2(), getLineDrawY(), g, p);
        arrowAnimGroup.getAnimation(arrowAnimId).render(g, getLineDrawX1(isLeft),
				selectedTimingY, arrowAnimGroup, p, false);
	}

    /**
     * Draws the same bar as paintCollideInformation but skips the displayTimingBar check and the
     * marker, so the bar shows before any timing is chosen.
     */
    public void paintColliderImage(Canvas g, Paint p, boolean isLeft) {
        if (timingBarImage == null || 
    			timingBarImage.isRecycled() || 
    			!WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting() ) {
			return;
		}
        
        int _x = getImageDrawX(isLeft); 
        if( isLeft ){
        	matrix.reset();
    	    matrix.postTranslate(_x, minY);
    		matrix.postScale(-1, 1, _x, minY);
    		g.drawBitmap(timingBarImage, matrix, p);
        	
        }
        else{
        	g.drawBitmap(timingBarImage, _x, minY, p);
        }
        
    }
    
    public void setWasLeft(boolean wasLeft) {
		this.wasLeft = wasLeft;
	}
    
    public void setBatsmanTimingBarImage(
			Bitmap batsmanTimingBarImage) {
		this.batsmanTimingBarImage  = batsmanTimingBarImage;
	}
    
    
    
    
    /**
     * Field-view variant: draws the image from setBatsmanTimingBarImage at map coordinates shifted
     * by the camera, plus the marker from the mapLine values. Nothing is drawn when the body was
     * hit. The canvas is scaled by GameConstants.ZOOM_VALUE_OF_FIELD percent about the map
     * center's screen position, and save and restore keep that zoom out of later draws.
     */
    public void paintCollideInformationFieldMode(Canvas g, Paint p, int camX, int camY, int mapCenterX, int mapCenterY, boolean isBodyCollided) {
    	// This local shadows the field of the same name, so the checks below test the batsman
    	// image.
    	Bitmap timingBarImage = batsmanTimingBarImage;
		if (!displayTimingBar || timingBarImage == null || timingBarImage.isRecycled()
				|| !WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning()
						.isBatting() || isBodyCollided) {
			return;
		}
		
		g.save();
		int px = mapCenterX - camX;
		int py = mapCenterY - camY;
		float scale = (float) ((float) (GameConstants.ZOOM_VALUE_OF_FIELD / 100.0));
		g.scale(scale, scale, px, py);

		if( wasLeft){
        	matrix.reset();
    	    matrix.postTranslate(paintImageMapX-camX, paintImageMapY-camY);
    		// The pivot y has no effect with a y scale of 1; the flip is about the image's left
    		// edge, as in paintCollideInformation.
    		matrix.postScale(-1, 1, paintImageMapX-camX, minY);
    		g.drawBitmap(timingBarImage, matrix, p);
		}
		else{
			g.drawBitmap(timingBarImage, paintImageMapX-camX, paintImageMapY-camY, p);
		}
	
			drawMarkerLine(mapLineX1 - camX, mapLineY - camY, mapLineX2 - camX, mapLineY - camY, g, p);
			arrowAnimGroup.getAnimation(arrowAnimId).render(g, mapLineX1 - camX, mapLineY - camY, 
				arrowAnimGroup, p, false);

			g.restore();
    }

	
	
	/**
	 * Leaves the caller's Paint black and at the line thickness; only the dash effect is cleared
	 * afterwards.
	 */
	private void drawMarkerLine(int x1, int y1, int x2, int y2, Canvas c, Paint p) {
		p.setPathEffect(dottedLine);
		p.setColor(Color.BLACK);
		p.setStrokeWidth(GameConstants.TIMING_BAR_LINE_THICKNESS);
		
		c.drawLine(x1, y1, x2, y2, p);
		p.setPathEffect(null);
	}

	public void paintC(Canvas g, Paint p) {
    }

    public boolean isInPerfect(WorldOfCricketBall ball) {
        return ball.getShadowY() > perfectStartY && ball.getShadowY() < perfectEndY;
    }
    
    /**
     * perfectEndY - perfectBarHeight / 2 equals perfectY, so this is true for any shadow y before
     * the center of the perfect zone, with no lower bound.
     */
    public boolean isInGoodPerfect(WorldOfCricketBall ball) {
		return ball.getShadowY() < perfectEndY - perfectBarHeight / 2;
	}

    /**
     * Turns the marker on until reset() is called.
     */
    public void setSelectedTiming(int x, int y) {
    	this.selectedTimingX = x;
        this.selectedTimingY = y;
        displayTimingBar = true;
    }
    
    public void reset() {
    	displayTimingBar = false;
    }


    /**
     * Meaningful only after isInPerfect is false: then any shadow y below perfectEndY lies at or
     * before perfectStartY.
     */
    public boolean isLate(WorldOfCricketBall ball) {
        return ball.getShadowY() < perfectEndY;
    }

    /**
     * Has the ball simulate at 0 into the scratch vector, and counts a hit only when that y lies
     * strictly between minY and maxY.
     */
    public boolean update(WorldOfCricketBall ball) {
        ball.simulate(0.0F, simulatedPositions);
        return (simulatedPositions.y > minY && simulatedPositions.y < maxY);
    }

}
