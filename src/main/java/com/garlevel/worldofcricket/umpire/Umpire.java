/*
 * Holds one umpire figure and draws its standing animation on the field. load() converts a map
 * position through the engine and creates the animation, and unload() drops it again. paintUmpire
 * draws at fixed coordinates when both camera offsets are -1. Otherwise it draws relative to the
 * camera, zoomed around the umpire itself.
 */
package com.garlevel.worldofcricket.umpire;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class Umpire {

	GAnim umpireStandAnim;

	int umpireX;
	int umpireY;

	private Umpire() {

	}

	static Umpire instance;

	public static Umpire getInstance() {
		if (instance == null)
			instance = new Umpire();
		return instance;
	}
	
	public void paintUmpire(Canvas g, Paint paintObject, int alfaCamX, int alfaCamY) {
		// Only the pair (-1, -1) selects the fixed position. load() must have run first, since
		// construction and unload() leave umpireStandAnim null.
		if (alfaCamX == -1 && alfaCamY == -1) {
			umpireStandAnim.render(g, GameConstants.UMPIRE_X, GameConstants.UMPIRE_Y, 0, false, paintObject);	
		}else{
		g.save();
		// ZOOM_VALUE_OF_FIELD is a percentage, so 150 gives a scale of 1.5. The pivot is the
		// umpire's screen point, so the figure grows in place instead of sliding away from it.
		float scale = (float) (GameConstants.ZOOM_VALUE_OF_FIELD / 100.0 );
		g.scale(scale, scale, umpireX - alfaCamX, umpireY - alfaCamY);
		umpireStandAnim.render(g, umpireX - alfaCamX, umpireY - alfaCamY, 0, false, paintObject);	
		g.restore();
		}
	}
	
	public void load(int x, int y){
		this.umpireX = WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(x);
		this.umpireY = WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(y);
		umpireStandAnim = new GAnim(GGHandler.UMIRE_GG, 0);
	}

	public void unload() {
		umpireStandAnim = null;
		
	}
}
