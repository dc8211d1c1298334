/*
 * Holds one screen's GameButtons in insertion order and passes painting, resets and slide setup to
 * each of them. Presses are hit-tested against every button, skipping the ones the FTUE manager
 * hides. Each hit is marked selected and reported to the optional listener. The enable flag dims
 * the whole screen and blocks its input.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.ftue.FtueManager;

import java.util.ArrayList;

public class ButtonScreen {
	
	ArrayList<GameButton> list = new ArrayList<GameButton>();
	boolean enable = true;
	TestButtonListener testButtonListener;
	
	public void unload() {
		// Removing the list from itself empties it, leaving the screen ready for fresh addButton
		// calls.
		list.removeAll(list);
	}
	
	public ButtonScreen() {
		
	}
	
	public GameButton addButton(int index, int x, int y, Bitmap bgImage, Bitmap selImage,  Bitmap iconImage, String name) {
		
		GameButton obj = new GameButton(index, x, y, bgImage, selImage, iconImage, name, this);
		list.add(obj);
		return obj;
	}
	
	public void setTestButtonListener (TestButtonListener testButtonListener) {
		this.testButtonListener = testButtonListener;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	public void reset() {
		for (GameButton button : list) {
			button.reset();
		}
	}
	
	public void setDefaultShifter() {
		for (GameButton button : list) {
			button.setDefaultShifter();
		}
	}
		
	/**
	 * A disabled screen draws at alpha 110, and the alpha is put back to 255 afterwards so later
	 * drawing with the shared Paint is not dimmed.
	 */
	public void paint(Canvas g, Paint p) {
		for (GameButton button : list) {
			if(!enable)
				p.setAlpha(110);
			else p.setAlpha(255);
			button.paint(g, p, enable);
		}
		if(!enable)
			p.setAlpha(255);
	}
	
	/**
	 * Overlapping buttons all fire, one listener call each, in list order.
	 */
	public void pointerPressed(int x, int y) {
		if(enable) {
			for (GameButton button : list) {
				if(FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isButtonEnable(button.getIndex())){
					continue;
				}
				if(button.isCollision(x,y)){
					button.setSelected(true);
					if(testButtonListener != null) {
						testButtonListener.buttonClicked(button.getIndex());
					}
				}
			}
		}
	}


	public boolean canHandleByTestButtons(int x, int y) {
		if(enable) {
			for (GameButton button : list) {
				if(button.isCollision(x,y))
					return true;
			}
		}
		return false;
	}

	/**
	 * Here index is the list position set by the order of addButton calls, not the button's own
	 * index; a position out of range throws.
	 */
	public boolean canHandleByTestButtons(int x, int y, int index) {
		if(!enable) {
			return false;
		}
		return list.get(index).isCollision(x, y); 
				}
	
	public GameButton getGameButton(int index){
		if(list!=null && !list.isEmpty()){
			return list.get(index);
		}
		return null;
	}

}
