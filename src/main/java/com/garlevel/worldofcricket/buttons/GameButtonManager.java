/*
 * Owns the batting, fielding and bowling button screens and routes painting and presses to
 * whichever one is current, chosen by setCurrentScreen with ids 0, 1 and 2. Any other id clears
 * the current screen, after which paint, presses and hit tests do nothing. setDefaultShifter calls
 * the current screen without a null check, so a screen must be selected first.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameButtonManager {

	ButtonScreen battingScreen = new ButtonScreen();
	ButtonScreen fieldingScreen = new ButtonScreen();
	ButtonScreen bowlingScreen = new ButtonScreen();

	ButtonScreen currentScreen = battingScreen;
	int currentScreenId = -1;
	TestButtonListener testButtonListener;
	
	
	public void unload() {
		battingScreen.unload();
		fieldingScreen.unload();
		bowlingScreen.unload();
	}

	public GameButtonManager() {

	}
	
	/**
	 * Switching screens resets the toggle state of every button on the new screen; GameButton
	 * reads this id back to decide how its buttons slide.
	 */
	public void setCurrentScreen(int screen) {
		if (screen == 0) {
			currentScreenId = 0;
			currentScreen = battingScreen;
			currentScreen.reset();
		} else if (screen == 1) {
			currentScreenId = 1;
			currentScreen = fieldingScreen;
			currentScreen.reset();
		} else if (screen == 2) {
			currentScreenId = 2;
			currentScreen = bowlingScreen;
			currentScreen.reset();
		} else {
			currentScreenId = -1;
			currentScreen = null;
		}
	}
	
	public void setDefaultShifter(){
		currentScreen.setDefaultShifter();
	}
	
	public ButtonScreen getBattingScreen() {
		return battingScreen;
	}
	
	public ButtonScreen getFieldingScreen() {
		return fieldingScreen;
	}
	
	/**
	 * Only the batting and fielding screens get the listener here, so presses on the bowling
	 * screen are marked selected but reported to nobody.
	 */
	public void setTestButtonListener (TestButtonListener testButtonListener) {
		this.testButtonListener = testButtonListener;
		battingScreen.setTestButtonListener(testButtonListener);
		fieldingScreen.setTestButtonListener(testButtonListener);
	}
	
	public void paint (Canvas g, Paint p) {
		if(currentScreen != null) {
			currentScreen.paint(g, p);
		}
	}
	
	public void pointerPressed(int x, int y) {
		if(currentScreen != null) {
			currentScreen.pointerPressed(x,y);
		}
	}

	public boolean canHandleByTestButtons (int x, int y) {
		if(currentScreen != null) {
			return currentScreen.canHandleByTestButtons(x,y);
		}
		
		return false;
	}

	public boolean canHandleByTestButtons (int x, int y,int index) {
		if(currentScreen != null) {
			return currentScreen.canHandleByTestButtons(x,y, index);
		}
		
		return false;
	}

	public int getCurrentScreenId() {
		return currentScreenId;
	}
}
