/*
 * Draws a small icon button: the background bitmap, with the icon chosen by identifiers 237 to 240
 * drawn at its centre. The whole button is scaled up by 1.1 around its centre while selected, and
 * the pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

/**
 * Custom control for the main menu icon buttons.
 */
public class WorldOfCricketMainMenuSettingsCustomControl extends CustomControl {
	
	/** The prefer widrth. */
	private int preferWidrth = 20;
	
	/** The prefer height. */
	private int preferHeight = 20;
	
	

	/**
	 * Instantiates a new main menu icon control.
	 *
	 * @param id the id
	 * @param identifier the identifier
	 */
	public WorldOfCricketMainMenuSettingsCustomControl(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
		// The preferred size is fixed at construction from the background bitmap, so it also sets
		// the scale pivot and the icon position.
		preferWidrth = Constants.SETTING_CONTROL_BG.getWidth();
		preferHeight = Constants.SETTING_CONTROL_BG.getHeight();
	
	}


	@Override
	public int getClassCode() {
		return 0;
	}

	 
	@Override
	public void paint(Canvas g, Paint paintObject) {
		// The save is conditional, and the restore at the end checks the same isSelected condition
		// to keep them paired.
		if(isSelected()){
			g.save();
			g.scale(1.1f, 1.1f, preferWidrth>>1, preferHeight>>1);
		}
		GraphicsUtil.drawBitmap(g, Constants.SETTING_CONTROL_BG.getImage(), 0, 0,0, paintObject);
		// An identifier outside 237 to 240 draws only the background.
		switch (super.getIdentifier()) {
		
		case 237: {
			// Icons are placed at the background's centre; a 60-pixel-wide background puts the
			// icon at x 30.
			GraphicsUtil.drawBitmap(g, Constants.SETTING_ICON.getImage(), preferWidrth>>1, preferHeight>>1, 80, paintObject);
			break;
		}
		case 238: {
			GraphicsUtil.drawBitmap(g, Constants.SHARE_ICON.getImage(), preferWidrth>>1, preferHeight>>1, 80, paintObject);
 			break;
		}
		case 239: {
			GraphicsUtil.drawBitmap(g, Constants.GOOGLE_PLAY_SIGN_IN_ICON.getImage(), preferWidrth>>1, preferHeight>>1, 80, paintObject);

			break;
		}
		case 240: {
 
			GraphicsUtil.drawBitmap(g, Constants.FACEBOOK_LIKE_MENU_ICON.getImage(), preferWidrth>>1, preferHeight>>1, 80, paintObject);
 
			break;
		}
	 
		}
		if(isSelected()){
			g.restore();
		}
	}

	@Override
	public int getPreferredHeight() {

		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {

		return preferWidrth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

 

}
