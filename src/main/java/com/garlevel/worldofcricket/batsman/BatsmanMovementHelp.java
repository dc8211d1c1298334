/*
 * Shows a swipe hint over the striker until the striker has moved far enough, then calls the
 * engine's movement-help callback once and stops. Any touch hides the hint, and paint shows it
 * again 100 ms after the last touch.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;

public class BatsmanMovementHelp {

	boolean showMessageHelp = true;
	boolean msgOver = false;
	long timeHolder = 0L;
	/**
	 * Scaled from 65 on a 1080-high screen with integer arithmetic; a height of 720 gives -46800 /
	 * 1080 = -43.
	 */
	public static final int MINIMUM_MOVEMENT = -65  * Constants.SCREEN_HEIGHT/1080 ;

	public void paint(Canvas c, Paint p, Batsman b) {

		if (!msgOver) {

			if (showMessageHelp) {
				ENAnimation anim;
				if(WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded())
				{
					anim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10);
				}
				else
				{
					
					anim=AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(13);
				}
				anim.render(c, (int)b.getX() , (int)b.getY(), AnimHandler.COIN_SWIPE_ANIM_GROUP, p, true);
				
			}
			// && binds before ||, so a right-hander must go below MINIMUM_MOVEMENT (a front move)
			// and a left-hander above its negation (a back move).
			if (!WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()&&b.getBatsmanMoved() < MINIMUM_MOVEMENT
					|| WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()&&b.getBatsmanMoved() > -MINIMUM_MOVEMENT)

			{

				WorldOfCricketEngine.getInstance().callBackForBatsmanMovementHelpOver();
				msgOver = true;
			} else {
				// Each touch resets timeHolder, so during a continuous drag the hint stays hidden.
				if (System.currentTimeMillis() - timeHolder > 100) {
					showMessageHelp = true;
				}
			}

		}

	}

	public void pointerPressed(int x, int y) {
		showMessageHelp = false;
		timeHolder = System.currentTimeMillis();
	}

	public void pointerReleased(int x, int y) {
		showMessageHelp = false;

		timeHolder = System.currentTimeMillis();
	}

	public void pointerDragged(int x, int y) {
		showMessageHelp = false;
		timeHolder = System.currentTimeMillis();
	}

}
