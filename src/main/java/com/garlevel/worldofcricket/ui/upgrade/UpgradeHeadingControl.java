/*
 * Draws the flag of UpgradeMenu's current country at flagControlPercentage scale as a fixed
 * heading. It takes no touch input.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.players.PlayerManager;

public class UpgradeHeadingControl extends CustomControl {
	
	
	@Override
	public int getClassCode() {
		return 0;
	}
	
	/**
	 * The same percentage is used to draw the flag and to compute the size. The size comes from
	 * Constants.FLAG_WIDTH and FLAG_HEIGHT, not from the bitmap being drawn.
	 */
	int flagControlPercentage = 38;

	@Override
	public void paint(Canvas canvas, Paint paintObject) {
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(UpgradeMenu.getInstance().getCountryId()), 0L, 0, 0, true, flagControlPercentage, paintObject);
		
	}

	@Override
	public int getPreferredHeight() {
		return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagControlPercentage);
	}

	@Override
	public int getPreferredWidth() {
		return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagControlPercentage);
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
