/*
 * Singleton controller for the auto-play screen. load builds the container from the
 * autoPlay.menuex layout and stores it in MenuHandler. reset must follow, because it fills that
 * container's controls by id: title, the two team flags, the prompt and the two option buttons.
 * paint draws the container, plus an FTUE hand around the close control on the first qualifying
 * visit. Once an AutoPlayButton turns on the simulated effect, paint instead plays a zoom-in, hold
 * and zoom-out "simulating" animation. That animation ends by setting engine state 26 and calling
 * afterBallThrown. Pointer events are forwarded to the container.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class AutoPlayMenu {

	boolean showSimulatedEffect = false;
	/**
	 * The text scale is zoomCounter / maxZoomCounter, so it reaches full size after 15 frames.
	 */
	int zoomCounter = 0;
	int maxZoomCounter = 15;
	
	/**
	 * Counts paint frames held at full zoom. Zoom-out begins once this passes maxSustainCounter.
	 */
	int sustainCounter = 0;
	int maxSustainCounter = 80;
	
	/**
	 * Number of trailing dots shown, cycling from 0 to 3.
	 */
	int simulatingCount = 0;
	int maxSimulatingCount = 3;
	
	
	/**
	 * True only while at full zoom. It selects the dotted text in paint.
	 */
	boolean isSustained = false;
	/**
	 * Once true, the animation counters stop changing.
	 */
	boolean isEffectShown = false;
	
	
	


	/**
	 * Turning the effect on clears isEffectShown so the animation can run again. zoomCounter and
	 * sustainCounter are cleared only by reset.
	 */
	public void setShowSimulatedEffect(boolean showSimulatedEffect) {
		this.showSimulatedEffect = showSimulatedEffect;
		if(showSimulatedEffect){
			isEffectShown = false;
		}
	}

	static AutoPlayMenu instance;

	public static AutoPlayMenu getInstance() {
		if (instance == null) {
			instance = new AutoPlayMenu();
		}

		return instance;
	}

	private AutoPlayMenu() {
	}

	public void update() {
	
	}

	boolean showHand = false;
	
	public void paint(Canvas c, Paint paintObject) {
		if(!showSimulatedEffect){
			MenuHandler.getInstance().getAutoplayContainer().paintUI(c, paintObject);
			
			if(showHand){
				// Control id 4 is the close control. The hand is drawn around it.
				AutoPLayClose autoPLayClose = (AutoPLayClose) Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 4);
				int padding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
				// The box is grown by the padding on every side. With padding 4, the width grows
				// by 8 and x moves left by 4.
				int blockX = Util.getActualX(autoPLayClose)-padding;
	  			int blockY = Util.getActualY(autoPLayClose)-padding;
	  			int blockW = autoPLayClose.getWidth() + (padding<<1);
	  			int blockH = autoPLayClose.getHeight() + (padding<<1);
	  			
	  			FtueManager.getInstance().paintHandAnimFromOutside(c, paintObject, blockX, blockY, blockW, blockH, 5);
			}
			
		}else{
				// zoom the "simulating" text in, hold it, then zoom out and resume play
				if(!isEffectShown){
					// The animation state advances once per paint. zoomCounter climbs to 15 by
					// frame 15, and sustainCounter then rises one per frame, passing 80 at frame
					// 95. After that, zoomCounter falls from 14 to 0 by frame 110, which ends the
					// effect.
					if(sustainCounter <= maxSustainCounter){
						zoomCounter++;
						if(zoomCounter > maxZoomCounter){
							zoomCounter = maxZoomCounter;
						}
					}else{
						zoomCounter--;
						isSustained = false;
						if(zoomCounter <= 0){
							isEffectShown = true;
							showSimulatedEffect = false;
							// The end of the animation hands control back to the engine. An ad is
							// loaded only after the FTUE is complete.
							WorldOfCricketEngine.setWorldOfCricketEngineState(26);
							WorldOfCricketEngine.getInstance().afterBallThrown(true);
							if(FtueManager.getInstance().isFtueComplete()){
								WorldOfCricketActivity.apponAds.loadAd(1);
							}
						}
					}
					
					// During zoom-out zoomCounter is below 15, so sustainCounter stops there.
					if(zoomCounter >= maxZoomCounter){
						isSustained = true;
						sustainCounter++;
					}
				}	
		  		
		  		// Scale runs from 0 to 1. For example, zoomCounter 6 gives 0.4.
		  		float scale = (float)zoomCounter/(float)maxZoomCounter;
		  		
		  		c.save();
		  		c.scale(scale, scale, Constants.SCREEN_WIDTH>>1, Constants.SCREEN_HEIGHT>>1);
		  		
		  		Constants.ARIAL_B.setColor(79);
		  		if(isSustained){
		  			switch (simulatingCount) {
					case 0:
						// Every case centres on the width of the text with three dots, so the
						// text's left edge stays fixed as dots appear.
						Constants.ARIAL_B.drawString(c,StringConstant.simulating, (Constants.SCREEN_WIDTH>>1)-(Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...")>>1), Constants.SCREEN_HEIGHT>>1, 257, paintObject);
						break;
					case 1:
						Constants.ARIAL_B.drawString(c,StringConstant.simulating+ "." , (Constants.SCREEN_WIDTH>>1)-(Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...")>>1), Constants.SCREEN_HEIGHT>>1, 257, paintObject);
						break;
					case 2:
						Constants.ARIAL_B.drawString(c,StringConstant.simulating + ".." , (Constants.SCREEN_WIDTH>>1)-(Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...")>>1), Constants.SCREEN_HEIGHT>>1, 257, paintObject);
						break;
					case 3:
						Constants.ARIAL_B.drawString(c,StringConstant.simulating + "..." , (Constants.SCREEN_WIDTH>>1)-(Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...")>>1), Constants.SCREEN_HEIGHT>>1, 257, paintObject);
						break;

					default:
						break;
					}
		  			
		  			// Adds a dot every fourth held frame and wraps back to none after three.
		  			if(sustainCounter%4 == 0){
		  				simulatingCount++;
		  			}
		  			if(simulatingCount > maxSimulatingCount){
		  				simulatingCount = 0;
		  			}
		  		}else{
		  			// While zooming in or out, the text is drawn without dots.
		  			Constants.ARIAL_B.drawString(c,StringConstant.simulating, (Constants.SCREEN_WIDTH>>1)-(Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...")>>1), Constants.SCREEN_HEIGHT>>1, 257, paintObject);
		  		}
		  		
		  		c.restore();
		  	}
		}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getAutoplayContainer().pointerPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getAutoplayContainer().pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getAutoplayContainer().pointerReleased(x, y);
	}


	public void load() {
		try {
			// Registers Constants.ARIAL_B as font resource 0 before the container is parsed.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			MenuHandler.getInstance().setAutoplayContainer(
					Util.loadContainer(
								GTantra.getFileByteData("/autoPlay.menuex",CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
	
			// On failure the stored container is left as it was.
			e.printStackTrace();
		}

	}

	public void unload() {
		// After this, load must run again before paint or reset.
		MenuHandler.getInstance().setAutoplayContainer(null);
	}

	public void reset() {
		sustainCounter = 0;
		showSimulatedEffect = false;
		isEffectShown = false;
		zoomCounter = 0;
		
		
		// Fills controls by their layout ids. Each lookup is cast to the type that id holds in the
		// layout.
		ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 2);
		container.setBgType(2);
		
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 14);
		textControl.setText(StringConstant.AUTO_PLAY);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		
		
		AutoPlayFlags flag = (AutoPlayFlags) Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 7);
		flag.setCountryId(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
		
		AutoPlayFlags flag1 = (AutoPlayFlags) Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 9);
		flag1.setCountryId(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
		
		MultilineTextControl multiTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 10);
		multiTextControl.setText(StringConstant.DO_YOU_WANT_TO_AUTO_PLAY);
		multiTextControl.setPallate(58);
		multiTextControl.setSelectionPallate(58);
		
		AutoPlayButton button = (AutoPlayButton) Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 12);
		// Twelve balls are two six-ball overs, matching the NEXT_TWO_OVERS label.
		button.setBallsToSimulate(12);
		button.setMessege(StringConstant.NEXT_TWO_OVERS);
		
		AutoPlayButton button1 = (AutoPlayButton) Util.findControl(MenuHandler.getInstance().getAutoplayContainer(), 13);
		button1.setBallsToSimulate(-1);
		button1.setMessege(StringConstant.COMPLETE_INNING);
		
		
		// The hand shows only when the stored key is absent, the FTUE is on and incomplete, and
		// its state is 18. Storing the key keeps later resets from showing it again.
		if(GlobalStorage.getInstance().getValue("ISshownArrowHelp") == null){
			if(FtueManager.getInstance().isFtueOn()){
				if(!FtueManager.getInstance().isFtueComplete()){
					if(FtueManager.getInstance().getCurrentFtueState() == 18){
						showHand = true;
						GlobalStorage.getInstance().addValue("ISshownArrowHelp", "shown");
					}
				}
			}
		}else{
			showHand = false;
		}
		
		// Runs last so the layout picks up the new texts and flags.
		Util.reallignContainer(MenuHandler.getInstance().getAutoplayContainer());
	}

	
	public void OnBackPressed() {
		// Sets the same engine state that the end of the simulation animation sets.
		WorldOfCricketEngine.setWorldOfCricketEngineState(26);
	}
	
}
