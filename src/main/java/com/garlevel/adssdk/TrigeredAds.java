/*
 * Shows a sponsor button that opens a Google interstitial ad, drawing it on several menu screens
 * and two in-game engine states. loadSpnserAdScreen must run first: it creates the interstitial,
 * requests an ad, attaches the listener and loads the three button animations. The listener keeps
 * the shared static flag isTriggerdAdLoaded in step with the ad's lifecycle, and paint draws the
 * button only while that flag is true. A press followed by a release inside the button area posts
 * showAds to the activity handler, and closing the ad triggers the next load.
 */
package com.garlevel.adssdk;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TrigeredAds {

	/**
	 * Created lazily by getInstance on its first call, then reused.
	 */
	public static TrigeredAds instance;

	/**
	 * Draw point of the button, set by paint for each screen before paintSponserAD runs; the touch
	 * methods also use it as the centre of the hit area.
	 */
	int sponserAdX, sponserAdY;
	int sposerAdWidth, sposerAdHeight;
	/**
	 * Set by a press inside the button and cleared on every release; it marks the button as held.
	 */
	boolean isPressedSponserAd = false;
	public static boolean isTriggerdAdLoaded = false;
	boolean isShowingSponserAd = false;
	/**
	 * Picks one of the three sponsor animations; each loaded ad advances it 0 to 1 to 2 and back
	 * to 0.
	 */
	public static int randValue = 0;;

	private ENAnimationGroup group;
	private ENAnimation play_anim, play_anim1, play_anim2;

	public static TrigeredAds getInstance() {
		if (instance == null) {
			instance = new TrigeredAds();
		}
		return instance;
	}

	InterstitialAd interstitialAd;

	public void loadAds() {
		// Ads are only requested after at least two matches have been played; before that the flag
		// stays false, so the button is hidden.
		if(FlurryAnalyticsData.getInstance().getMatchesPlayed()>=2){
        // The load request is posted through the activity handler rather than made on the calling
        // thread.
        CricketGameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				if (interstitialAd != null) {
					interstitialAd.loadAd(new AdRequest.Builder().build());
				}
			}
		});
		}else {
			isTriggerdAdLoaded = false;
		}
	}

	public void showAds() {
		// Stops the canvas thread before the interstitial covers the screen.
		CricketGameActivity.getInstance().getCanvas().threadStop();
		interstitialAd.show();
	}

	public void adsListener() {
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Clears the flag so the button disappears, then requests the next ad, which sets
				// the flag again once it loads.
				isTriggerdAdLoaded = false;
				loadAds();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				isTriggerdAdLoaded = false;
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();

				isTriggerdAdLoaded = false;

			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				// Advances the cycle so each new ad shows the next of the three animations.
				if (randValue == 0)
					randValue = 1;
				else if (randValue == 1)
					randValue = 2;
				else if (randValue == 2)
					randValue = 0;

				isTriggerdAdLoaded = true;
			}

			@Override
			public void onAdOpened() {
				// Stops the canvas thread on a separate thread, and any exception from it is
				// discarded.
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							CricketGameActivity.getInstance().getCanvas()
									.threadStop();
						} catch (Exception e) {
						}
					}
				});
				t.start();
			}
		});
	}
	

	public void loadSpnserAdScreen() {
		try {
			interstitialAd = new InterstitialAd(CricketGameActivity
					.getInstance());
			interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
			// The listener is attached after this call, and loadAds only posts its request to the
			// handler.
			loadAds();
			adsListener();

			group = ENUtil.loadAnimationGroup(ENUtil.getFileByteData(
					"/sponsor_ad.clips", CricketGameActivity.getInstance()));
			ImagePack imagePack = new ImagePack();

			// The module images are loaded and ported at ImagePack.perY minus 100 in both
			// dimensions, the same size given to the group.
			imagePack.load(GTantra.getFileByteData("/sponsor_ad.modules",
					WorldOfCricketActivity.getInstance()),
					(int) (ImagePack.perY - 100),
					(int) (ImagePack.perY - 100));
			group.setImagePack(imagePack);
			group.port((int) (ImagePack.perY - 100),
					(int) (ImagePack.perY - 100));

			// Clones of animations 0 to 2 are kept so that rendering them does not touch the
			// group's own copies.
			play_anim = group.getAnimation(0).clone();
			play_anim1 = group.getAnimation(1).clone();
			play_anim2 = group.getAnimation(2).clone();

			// Width and height both come from 65 scaled by the y scale, so the button is square.
			sposerAdWidth = Util.getScaleValue(65, Constants.yScale);
			sposerAdHeight = Util.getScaleValue(65, Constants.yScale);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void paint(Canvas g, Paint paintObject) {
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		case 13:
			// The draw point is half a width left of the screen's sponsor button and half a height
			// below it; for example, with a scaled size of 66, it lies 33 left and 33 below.
			sponserAdX = ChallengeMenuMainMode.getInstance()
					.getSponsorButtonX() - (sposerAdWidth >> 1);
			sponserAdY = ChallengeMenuMainMode.getInstance()
					.getSponsorButtonY() + (sposerAdHeight >> 1);
			paintSponserAD(g, paintObject);
			break;
		case 14:
			sponserAdX = ChallengeMenuSubMode.getInstance().getSponsorButtonX()
					- (sposerAdWidth >> 1);
			sponserAdY = ChallengeMenuSubMode.getInstance().getSponsorButtonY()
					+ (sposerAdHeight >> 1);
			paintSponserAD(g, paintObject);
			break;
		case 3:
			// Canvas state 3 defers to the engine state, which decides whether and where the
			// button appears.
			paintSponserAdIngame(WorldOfCricketEngine.getWorldOfCricketEngineState(), g,
					paintObject);
			break;
		case 18:
			sponserAdX = TournamentSelectionMode.getInstance()
					.getSponsorButtonX() - (sposerAdWidth >> 1);
			sponserAdY = TournamentSelectionMode.getInstance()
					.getSponsorButtonY() + (sposerAdHeight >> 1);
			paintSponserAD(g, paintObject);
			break;

		case 7:

			int offsetForSpnserAd = Util.getScaleValue(15, Constants.xScale);

			int offsetSponserAdY = Util.getScaleValue(2, Constants.yScale);
			// The offset becomes twice the scaled 15 plus the BUTTON_BG width; with 15 and a width
			// of 100, it is 130, so X is SCREEN_WIDTH minus the button width minus 130.
			offsetForSpnserAd += Constants.BUTTON_BG.getWidth()
					+ offsetForSpnserAd;
			sponserAdX = Constants.SCREEN_WIDTH
					- (sposerAdWidth + offsetForSpnserAd);
			// Y sits the scaled 2 plus the button height above the bottom edge.
			sponserAdY = Constants.SCREEN_HEIGHT
					- (sposerAdHeight + offsetSponserAdY);
			 paintSponserAD(g, paintObject);

			break;

		case 15:


			int offsetForSpAd = Util.getScaleValue(15, Constants.xScale);

			int offsetSpAdY = Util.getScaleValue(2, Constants.yScale);
			// Same placement as canvas state 7: to the left of a BUTTON_BG-wide slot at the
			// bottom-right corner.
			offsetForSpAd += Constants.BUTTON_BG.getWidth()
					+ offsetForSpAd;
			sponserAdX = Constants.SCREEN_WIDTH
					- (sposerAdWidth + offsetForSpAd);
			sponserAdY = Constants.SCREEN_HEIGHT
					- (sposerAdHeight + offsetSpAdY);
			paintSponserAD(g, paintObject);

			break;

		default:
			break;
		}
	}

	public void paintSponserAD(Canvas g, Paint paintObject) {

		// Nothing is drawn until an ad has loaded, so the button can only be pressed when there is
		// an ad to show.
		if (isTriggerdAdLoaded) {
			if (isPressedSponserAd) {
				g.save();
				// While held, the button is drawn 10% larger, scaled about its draw point; save
				// and restore keep the scale from affecting later drawing.
				g.scale(1.1f, 1.1f, sponserAdX, sponserAdY);
				ENAnimation pressedAnim = TrigeredAds.randValue == 0 ? play_anim
						: (TrigeredAds.randValue == 1 ? play_anim1 : play_anim2);
				if (pressedAnim != null) {
					pressedAnim.render(g, sponserAdX, sponserAdY, group,
							paintObject, true);
					// render receives the shared Paint, so it is reset afterwards and given
					// anti-alias, filter-bitmap and dither again before other code uses it.
					paintObject.reset();
					paintObject.setAntiAlias(true);
					paintObject.setFilterBitmap(true);
					paintObject.setDither(true);
				}
				g.restore();

			} else {
				// one of three sponsor animations, chosen by randValue
				if (play_anim != null
						&& TrigeredAds.randValue == 0) {
					this.play_anim.render(g, sponserAdX, sponserAdY, group,
							paintObject, true);
					paintObject.reset();
					paintObject.setAntiAlias(true);
					paintObject.setFilterBitmap(true);
					paintObject.setDither(true);
				}
				if (play_anim1 != null
						&& TrigeredAds.randValue == 1) {
					this.play_anim1.render(g, sponserAdX, sponserAdY, group,
							paintObject, true);
					paintObject.reset();
					paintObject.setAntiAlias(true);
					paintObject.setFilterBitmap(true);
					paintObject.setDither(true);
				}
				if (play_anim2 != null
						&& TrigeredAds.randValue == 2) {
					this.play_anim2.render(g, sponserAdX, sponserAdY, group,
							paintObject, true);
					paintObject.reset();
					paintObject.setAntiAlias(true);
					paintObject.setFilterBitmap(true);
					paintObject.setDither(true);
				}

			}
		}
	}

	private void paintSponserAdIngame(int engnieState, Canvas g,
			Paint paintObject) {
		switch (engnieState) {
		case 31:
			// Engine state 31 draws nothing while CURRENT_PLAY_MODE_STATE is 2.
			if (Constants.CURRENT_PLAY_MODE_STATE != 2) {

				int offsetX = Util.getScaleValue(15, Constants.xScale);

				int offsetY = Util.getScaleValue(2, Constants.yScale);
				offsetX += Constants.BUTTON_BG.getWidth() + offsetX;
				sponserAdX = Constants.SCREEN_WIDTH - (sposerAdWidth + offsetX);
				sponserAdY = Constants.SCREEN_HEIGHT
						- (sposerAdHeight + offsetY);
				paintSponserAD(g, paintObject);
			}

			break;
		case 37:


			int offsetXForSponserAd = Util.getScaleValue(15, Constants.xScale);

			int offsetYSponserAd = Util.getScaleValue(2, Constants.yScale);
			// Same bottom-right placement as canvas states 7 and 15.
			offsetXForSponserAd += Constants.BUTTON_BG.getWidth()
					+ offsetXForSponserAd;
			sponserAdX = Constants.SCREEN_WIDTH
					- (sposerAdWidth + offsetXForSponserAd);
			sponserAdY = Constants.SCREEN_HEIGHT
					- (sposerAdHeight + offsetYSponserAd);
			 paintSponserAD(g, paintObject);

			break;

		default:
			break;
		}
	}

	public void pointerPressed(int pointerX, int pointerY) {


		// The engine states 31 and 37 pass this test whatever the canvas state is. The hit box
		// passed to isInRect starts half a size left of and above the draw point, spanning one
		// full button size.
		if ((WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 13
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 18
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 14
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 7
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 15
				|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 31
				|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 37)
				&& Util.isInRect(sponserAdX - (sposerAdWidth >> 1), sponserAdY
						- (sposerAdHeight >> 1), sposerAdWidth, sposerAdHeight,
						pointerX, pointerY)) {
			isPressedSponserAd = true;
		}
	}

	public void pointerReleased(final int pointerX, final int pointerY) {
		
		if ((WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 13
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 18
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 14
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 7
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 15
				|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 31
				|| WorldOfCricketEngine.getWorldOfCricketEngineState() == 37)
				&& isPressedSponserAd
				&& Util.isInRect(sponserAdX - (sposerAdWidth >> 1), sponserAdY
						- (sposerAdHeight >> 1), sposerAdWidth, sposerAdHeight,
						pointerX, pointerY)) {
			// A tap only shows the ad if it both started and ended inside the button; showAds is
			// posted to the activity handler.
			if (isTriggerdAdLoaded) {
				CricketGameActivity.getHandler().post(new Runnable() {

					@Override
					public void run() {
						showAds();
					}
				});
			}
		}
		// Cleared on every release, including ones outside the button, so the enlarged look never
		// stays after a touch ends.
		isPressedSponserAd = false;
	}
}
