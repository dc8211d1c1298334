/*
 * Shows a yes/no dialog over the match. In internal mode 0 it offers the follow-on to the
 * opponent; in any other mode it asks whether to declare the innings. load() builds the menu
 * container from a layout file and stores it in MenuHandler, reset() sets the question text and
 * the country whose flag is shown, and the paint and pointer methods pass everything to that
 * container. A button press only sets a flag and plays a sound. The next repaint of that button
 * draws it enlarged, clears the flag and runs the matching action, so the action fires during
 * painting, once per press.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class FollowOnConfirmationMenu {
	
	private static FollowOnConfirmationMenu instance;

	/**
	 * Stays -1 until setInternalMode is called. reset() and both button actions treat 0 as the
	 * follow-on question and every other value, -1 included, as the declare question.
	 */
	private int internalMode = -1;
	
	/**
	 * Set by reset() and read when the flag control is painted, so it stays 0 until reset() runs.
	 */
	int CountryId = 0;

	int battingOuterColor = 0xFFBD9019;
	int battingInnerColor = 0xFFFFBC27;
	int bowlingOuterColor = 0xFF2E3869;
	int bowlingInnerColor = 0xFF3F498E;
	/**
	 * 4 scaled by Constants.yScale. It is passed as the offset argument to every
	 * fillDoubleRectWithText call for the two buttons.
	 */
	private int offset = Util.getScaleValue(4, Constants.yScale);
	 /**
	  * Set by a press event and cleared by the next paint of the yes button, which then runs the
	  * action. While the flag is set, further presses neither replay the sound nor queue a second
	  * action; noPressed works the same way for the no button.
	  */
	 private boolean yesPressed = false;
	 private boolean noPressed = false; 
	
	public void setInternalMode(int internalMode) {
		this.internalMode = internalMode;
	}

	public int getInternalMode() {
		return internalMode;
	}

	/**
	 * Created on the first call and shared after that, so the fields keep their values across load
	 * and unload cycles.
	 */
	public static FollowOnConfirmationMenu getInstance() {
		if (instance == null) {
			instance = new FollowOnConfirmationMenu();
		}
		return instance;
	}

	public void update() {

	}

	public void paint(Canvas c, Paint paintObject) {
		// Dims the whole screen with translucent black before the dialog is drawn on top.
		paintObject.setColor(0x99000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, c, paintObject);
		// The fill left the paint's alpha at 0x99. Setting it back to 255 stops the container from
		// inheriting that transparency.
		paintObject.setAlpha(255);
        MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().paintUI(c, paintObject);

	}

	/**
	 * Input goes straight to the loaded container, whose event manager from load() reacts to the
	 * buttons.
	 */
	public void pointerPressed(int x, int y) {
	
		MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().pointerPressed(x, y);

		
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().pointerDragged(x, y);

	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getFollowOnConfirmationMenuContainer().pointerReleased(x, y);

	}

	
	public void load() {
		try {
			// Font and image slots are set before the layout is loaded so the loader can resolve
			// them, and they are cleared once loading is done.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			// The layout is read from "/wonTossScreen.menuex" and given a 1280 by 800 reference
			// size together with the real screen size.
			MenuHandler
					.getInstance()
					.setFollowOnConfirmationMenuContainer(
							Util.loadContainer(GTantra
									.getFileByteData(
											"/wonTossScreen.menuex",
											CricketGameActivity.getInstance()),
									1280, 800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));

			MenuHandler.getInstance().getFollowOnConfirmationMenuContainer()
					.setEventManager(new EventManager() {
                        @Override
                        public void event(Event event) {

                            // Only events with id 4 or 0 count as a press; all other events are
                            // ignored.
                            if(event.getEventId() == 4 || event.getEventId() == 0  ){
                                switch (event.getSource().getId()){
                                
                                case 5: // yes button
                                    if ( !yesPressed) {
                                        SoundManager.getInstance().playSound(17);
                                        yesPressed = true;
                                    }
                                    break;
                                case 6: // no button
                                    if ( !noPressed) {
                                        SoundManager.getInstance().playSound(17);
                                        noPressed = true;
                                    }
                                    break;
                           
                                    
                                }
                            }

                        }
                    });

		} catch (Exception e) {

		}

		// Releases the font and image slots set at the top of load().
		ResourceManager.getInstance().clear();

		// Control 2 gets the same opaque fill and white border whether selected or not, so
		// selecting it does not change its look. Control 4 gets a translucent black fill.
		Control clickToContinueControl = Util.findControl(MenuHandler
				.getInstance().getFollowOnConfirmationMenuContainer(), 2);
		clickToContinueControl.setBgColor(0xFF353D6B);
		clickToContinueControl.setSelectionBgColor(0xFF353D6B);
		clickToContinueControl.setBorderColor(0xFFffffff);
		clickToContinueControl.setSelectionBorderColor(0xFFffffff);
		clickToContinueControl.setBgType(2);

		clickToContinueControl = Util.findControl(MenuHandler
				.getInstance().getFollowOnConfirmationMenuContainer(), 4);
		clickToContinueControl.setBorderColor(0xFFffffff);
		clickToContinueControl.setBgColor(0x90000000);
		clickToContinueControl.setSelectionBgColor(0x90000000);

		// Lays the container out again after the style changes.
		Util.reallignContainer(MenuHandler.getInstance()
				.getFollowOnConfirmationMenuContainer());

	}

	/**
	 * Drops the container, so load() must run again before paint, input or reset() can use it.
	 */
	public void unload() {
		MenuHandler.getInstance().setFollowOnConfirmationMenuContainer(null);
	}

	/**
	 * Must run after load() and after setInternalMode(). It looks up text control 3 in the loaded
	 * container and branches on the mode.
	 */
	public void reset() {

		
		if(getInternalMode() == 0){
			CountryId = Constants.OPP_COUNTRY_ID;
		
			 TextControl textControl = (TextControl) Util.findControl(MenuHandler
		                .getInstance().getFollowOnConfirmationMenuContainer(), 3);
				 textControl.setPallate(0);
				 textControl.setSelectionPallate(0);
				 // Joins the follow-on prompt, a space and the opponent's short country name.
				 textControl.setText(StringConstant.Give_Follow_On_To+" "+ PlayerManager.getCountryShortName(CountryId));
				 
				
		} else {
			CountryId = Constants.USER_COUNTRY_ID;
			
			TextControl textControl = (TextControl) Util.findControl(MenuHandler
	                .getInstance().getFollowOnConfirmationMenuContainer(), 3);
			 textControl.setPallate(0);
			 textControl.setSelectionPallate(0);
			 textControl.setText(StringConstant.WOULD__YOU_LIKE_TO_DECLARE_INNINGS);
			 
				
			
		}
		
		
		 // Lays the container out again so it fits the new text.
		 Util.reallignContainer(MenuHandler.getInstance().getFollowOnConfirmationMenuContainer());
	
	}

	/**
	 * Called for each custom control the container draws. The id chooses what is painted, and
	 * identifier is not used here.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {
		  case 5: // yes button
	            if (yesPressed) {
	                c.save();
	                // Scales by 1.1 around the button's centre. A 200 by 80 button at (0,0) pivots
	                // at (100,40) and is drawn 220 by 88, growing evenly on every side.
	                c.scale(1.1f, 1.1f, (prefferedWidth >> 1) + x, (prefferedHeight >> 1) + y);
	                GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 31, x,
	                        y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);
	                c.restore();
	                // The flag is cleared before the action runs, so the enlarged frame is drawn
	                // only once and the action runs only once per press.
	                yesPressed = false;
	                onyesPressed();
	            } else {
	                GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 31, x,
	                        y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);
	            }
	            break;
	        case 6: // no button
	            if (noPressed) {
	                c.save();
	                c.scale(1.1f, 1.1f, (prefferedWidth >> 1) + x, (prefferedHeight >> 1) + y);
	                GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 0, x,
	                        y, prefferedWidth, prefferedHeight, offset, bowlingOuterColor, bowlingInnerColor, c, paintObject);
	                c.restore();
	                noPressed = false;
	                onNoPressed();
	            } else {
	                GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 0, x,
	                        y, prefferedWidth, prefferedHeight, offset, bowlingOuterColor, bowlingInnerColor, c, paintObject);
	            }
	            break;
        case 8: // country flag
        	// Uses the CountryId set by reset(): the opponent in follow-on mode, the user
        	// otherwise.
        	GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId),x ,y, 0, paintObject);
			break;

	
		}
	}
	  /**
	   * In mode 0 the follow-on is recorded on the current match and gameplay is reloaded through
	   * canvas state 4. In any other mode the engine declares the innings.
	   */
	  private void onyesPressed() {
		  if(getInternalMode() == 0){
              WorldOfCricketEngine.getInstance().getCurrentMatch().setFollowon(true);
              WorldOfCricketCanvas.IsReloadingGameplay = true;
              WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
		  }else{
			  WorldOfCricketEngine.getInstance().declareInnings();
		  }
	    }
	  /**
	   * In mode 0 declining reloads gameplay without setting the follow-on. In any other mode the
	   * engine is moved to state 26.
	   */
	  private void onNoPressed() {
		  if(getInternalMode() == 0){
              WorldOfCricketCanvas.IsReloadingGameplay = true;
              WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
     
		  }else{
			  WorldOfCricketEngine.setWorldOfCricketEngineState(26);
		  }
	    }
	public void OnBackPressed() {
		
		
		
	}
}
