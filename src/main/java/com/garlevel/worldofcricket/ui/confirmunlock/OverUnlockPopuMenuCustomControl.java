/*
 * Draws one of two confirmation buttons, picked by identifier: 450 paints the yes label on yellow
 * rectangles and 451 the no label on blue ones, and any other identifier draws nothing. Size and
 * inner offset are computed once in the constructor and reported as the preferred size. A selected
 * button is drawn enlarged by 10 percent about its own centre, with the canvas saved and restored
 * around it. The pointer callbacks do nothing here.
 */
package com.garlevel.worldofcricket.ui.confirmunlock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public class OverUnlockPopuMenuCustomControl extends CustomControl{

	
	  private int preferWidth;
	  private int preferHeight;
	  private int offset;
	    
	   
	    public OverUnlockPopuMenuCustomControl(int id, int identifer) {
	        super(id);
	        super.setIdentifier(identifer);
	        
	        // Width and height both scale by yScale, so the 194x68 shape keeps its proportions on
	        // any screen aspect.
	        preferWidth = Util.getScaleFloatValue(194.0f, Constants.yScale);
	        preferHeight = Util.getScaleFloatValue(68.0f, Constants.yScale);
	        offset = Util.getScaleValue(4, Constants.yScale);
	    }

	     

	    @Override
	    public int getClassCode() {
	        return 0;
	    }

	    @Override
	    public void paint(Canvas g, Paint paintObject) {

	        
	    
	        if (isSelected()) {
	            g.save();
	            // The pivot is the button's own centre in local coordinates, since the rectangles
	            // are drawn from 0,0; the matching restore below undoes the scale, so later
	            // drawing on this canvas is not enlarged.
	            g.scale(1.1f, 1.1f, (preferWidth >> 1), (preferHeight >> 1));
	        }  

	        switch (super.getIdentifier()) {
	        case 450:
	        	GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 24,0, 0,preferWidth, preferHeight, offset, Constants.yellowDarkColor,Constants.yellowLightColor, g, paintObject);
	        	 
	            break;
	        case 451:
	        	GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 24,0, 0,preferWidth, preferHeight, offset, Constants.blueDarkColor,Constants.blueLightColor, g, paintObject);
	        	
	            break;
	        default:
	            break;
	        }
	        if (isSelected()) {
	            g.restore();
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
	    public void callpointerPressed(int xPos, int yPos) {

	    }

	    @Override
	    public void callpointerRealease(int xPos, int yPos) {


	    }

	    @Override
	    public void callpointerDragged(int xPos, int yPos) {

	    }

}
