/*
 * A screen button drawn from a background bitmap, a selected bitmap and a centred icon with an
 * optional caption, or drawn as a filled rectangle when it has no background. A press shows the
 * selected image for TIMER milliseconds and flips the toggle state; for indices 3 and 4 it also
 * switches the runner's add-run mode. Each paint first slides the button up by shiftingSpeed
 * toward its resting y, using the offset and speed set by setDefaultShifter. Drawing is skipped
 * while the FTUE manager hides the button.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.ftue.FtueManager;

public class GameButton extends CricketGrid {

	boolean isSelected = false;
	Bitmap bgImage;
	Bitmap selBgImgae;
	Bitmap iconImage;
	String text;
	int color;
	ButtonScreen parent;
	/**
	 * Milliseconds a press keeps the selected background showing.
	 */
	int TIMER = 1000;
	boolean isToggleButton = false;
	private boolean isToggled = false;
	Bitmap toggleIcon;
	String toggleText;
	long time;

	private int shiftingSpeed = 0;
	private int movingSteps = 1;

	public GameButton(int index, int x, int y, Bitmap bgImage, Bitmap selBgImage, Bitmap iconImage, String name, ButtonScreen parent) {
		super(index, x, y, bgImage.getWidth(), bgImage.getHeight());
		this.bgImage = bgImage;
		this.iconImage = iconImage;
		this.selBgImgae = selBgImage;
		this.text = name;
		this.parent = parent;
	}

	public ButtonScreen getParent() {
		return parent;
	}

	/**
	 * isToggled flips on every call, plain buttons included, while isSelected and the add-run
	 * switch change only for non-toggle buttons; the time is stamped either way.
	 */
	public void setSelected(boolean isSelected) {
		if (!isToggleButton && this.getIndex() == 3) {
			RunnerManager.getInst().setAddRunEnabled(true);
		} else if (!isToggleButton && this.getIndex() == 4) {
			RunnerManager.getInst().setAddRunEnabled(false);
		}
		if (!isToggleButton)
		this.isSelected = isSelected;
		this.time = System.currentTimeMillis();
		isToggled = !isToggled;
	}
	
	public void reset() {
		isToggled = false;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		super.paint(g, paintObject);
	}
	
	public void paint(Canvas g, Paint paintObject, boolean enable) {
		update();
		
		
		// update has already run, so a hidden button keeps sliding while it is not drawn.
		if(FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isButtonEnable(getIndex())){
			return;
		}
		
		if(System.currentTimeMillis() - time > TIMER)
			isSelected = false;
		if(bgImage != null) {
			
			if(isSelected)
				g.drawBitmap(selBgImgae, x, y+getyShifter(), paintObject);
			else g.drawBitmap(bgImage, x, y+getyShifter(), paintObject);	
			
			if(isToggleButton) {
				if(isToggled) {
					// Both toggle states centre the icon using iconImage's size, so toggleIcon is
					// placed as if it had the same dimensions.
					g.drawBitmap(toggleIcon, x + width/2f - iconImage.getWidth()/2, y+getyShifter() + height/2f - iconImage.getHeight()/2, paintObject);
					if(toggleText != null) {
						Constants.ARIAL_B.setColor(0x62);
						Constants.ARIAL_B.drawString(g, toggleText, (int)(x + width/2f), (int)(y+getyShifter() + height), 20, paintObject);						
					}
				}
				else {
					g.drawBitmap(iconImage, x + width/2f - iconImage.getWidth()/2, y+getyShifter() + height/2f - iconImage.getHeight()/2, paintObject);
					if(text != null) {
						Constants.ARIAL_B.setColor(0x62);
						Constants.ARIAL_B.drawString(g, text, (int)(x + width/2f), (int)(y+getyShifter() + height), 20, paintObject);						
					}
				}
			}
			else {
				g.drawBitmap(iconImage, x + width/2f - iconImage.getWidth()/2, y+getyShifter() + height/2f - iconImage.getHeight()/2, paintObject);
				if(text != null) {
					Constants.ARIAL_B.setColor(0x62);
					Constants.ARIAL_B.drawString(g, text, (int)(x + width/2f), (int)(y+getyShifter() + height), 20, paintObject);						
				}
			}
		}
		else {
			// Without a background the button is a plain rectangle, with its caption centred
			// vertically instead of drawn below.
			paintObject.setColor(color);
			GraphicsUtil.fillRect(x, y+getyShifter(), width, height, g, paintObject);
			if(text != null) {
				Constants.ARIAL_B.setColor(0x62);
				Constants.ARIAL_B.drawString(g, text, (int)(x + width/2f), (int)(y + getyShifter() + height/2f), 272, paintObject);						
			}
		}
	}

	/**
	 * Buttons 0, 3 and 4 slide only while screen 1 is current; the others slide only on screen 0
	 * with dial shifting on. Movement stops once the offset is no longer positive, so an uneven
	 * step can leave it just below zero.
	 */
	private void update() {
		if((this.getIndex()) == 3 || (this.getIndex()) == 4 || (this.getIndex()) == 0){
			if(WorldOfCricketEngine.getInstance().getGameButtons().getCurrentScreenId() == 1 && getyShifter() > 0){
				setyShifter(getyShifter()-shiftingSpeed);
			}
		}else{
			if(WorldOfCricketEngine.getInstance().getGameButtons().getCurrentScreenId() == 0 && getyShifter() > 0 && WorldOfCricketEngine.getInstance().getDial().isShiftingEnabeled()) {
				setyShifter(getyShifter()-shiftingSpeed);
			}
		}
	}
	
	public void setDefaultShifter(){
		if((this.getIndex()) == 3 || (this.getIndex()) == 4 || (this.getIndex()) == 0){
			if(WorldOfCricketEngine.getInstance().getGameButtons().getCurrentScreenId() == 1){
				setMovingSteps(1);
			}
		}else if(WorldOfCricketEngine.getInstance().getGameButtons().getCurrentScreenId() == 0){
				setMovingSteps(20);
		}
		// The offset starts the button at the screen's bottom edge. Trace: a screen height of 720,
		// y of 620 and 20 steps give offset 100 and speed 5, so the button reaches its place after
		// 20 paints. With 1 step it arrives in one paint, and a distance smaller than the step
		// count gives speed 0 and no movement.
		setyShifter(Constants.SCREEN_HEIGHT - (int)y);
		shiftingSpeed = getyShifter()/movingSteps;
	}

	public void setMovingSteps(int movingSteps) {
		this.movingSteps = movingSteps;
	}


}
