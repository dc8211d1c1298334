/*
 * Auto-play option button. It draws a shadowed double rectangle with a centred message, enlarged
 * 10% about its centre while selected. On release it simulates ballsToSimulate balls of the
 * current match through SimulationHelper, using the test-match path when the match is a test. It
 * then turns on AutoPlayMenu's simulating overlay, resets the engine view and plays a sound. The
 * menu sets the ball count and message before the button is used.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ai.SimulationHelper;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class AutoPlayButton extends CustomControl{

	/**
	 * Widths are scaled by Constants.xScale. getPreferredWidth uses controlWidth_L only when the
	 * resource directory is "lres".
	 */
	int controlWidth = Util.getScaleValue(300, Constants.xScale);
	
	int controlWidth_L = Util.getScaleValue(400, Constants.xScale);
	
	int controlHeight = Util.getScaleValue(75, Constants.yScale);
	
	String messege;
	
	int verticlepadding = Util.getScaleValue(4, Constants.yScale);
	int offset = Util.getScaleValue(4, Constants.yScale);
	
	
	/**
	 * AutoPlayMenu.reset sets 12 on one button and -1 on the other. The value is passed unchanged
	 * to the simulation call.
	 */
	int ballsToSimulate;

	
	
	
	
	public void setBallsToSimulate(int ballsToSimulate) {
		this.ballsToSimulate = ballsToSimulate;
	}

	public void setMessege(String messege) {
		this.messege = messege;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		if(isSelected()){
			g.save();
			// The pivot is half the preferred size because the control draws from its own origin,
			// so it grows about its centre.
			g.scale(1.1f, 1.1f, getPreferredWidth()>>1, getPreferredHeight()>>1);
			
			// The rectangle height is controlHeight, which matches getPreferredHeight, so the box
			// fills the control's bounds.
			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, getPreferredWidth(), controlHeight, offset, 0xFF2F3662, 0xFF3F4A8A, g, paintObject);
			
			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawString(g, messege, getPreferredWidth()>>1, getPreferredHeight()>>1, 272, paintObject);
			g.restore();
		}else{
			
			GraphicsUtil.fillDoubleRectWithShaddow(0, 0, getPreferredWidth(), controlHeight, offset, 0xFF2F3662, 0xFF3F4A8A, g, paintObject);
			
			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawString(g, messege, getPreferredWidth()>>1, getPreferredHeight()>>1, 272, paintObject);
		}
	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	@Override
	public int getPreferredWidth() {
		return  Resources.getResDirectory().equalsIgnoreCase("lres")?controlWidth_L:controlWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	
	@Override
	public void callpointerRealease(int x, int y) {
		setSelected(false);
		// Simulation runs first. Only then does the menu switch to the simulating overlay and the
		// view get reset.
		if(WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()){
			SimulationHelper.getInst().simulateTest(WorldOfCricketEngine.getInstance().getCurrentMatch(), ballsToSimulate);
		}else{
			SimulationHelper.getInst().simulate(WorldOfCricketEngine.getInstance().getCurrentMatch(), ballsToSimulate);
		}
		
		AutoPlayMenu.getInstance().setShowSimulatedEffect(true);
		WorldOfCricketEngine.getInstance().resetTheView(false, true);
		SoundManager.getInstance().playSound(17);
	}
	
	@Override
	public void callpointerDragged(int x, int y) {
	
	}

}
