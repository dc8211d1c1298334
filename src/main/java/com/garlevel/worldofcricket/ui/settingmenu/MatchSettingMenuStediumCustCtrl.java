/*
 * A stadium card: a full-size background, a lighter frame around a centred stadium image, and a
 * name strip below the frame. reset works out the layout from the chosen image's size, so it must
 * run before the first paint. paint picks the selected or unselected paints and draws a download
 * image when the card is locked. The stored stadium id comes from the tournament in play mode 1
 * and from quick play otherwise.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public class MatchSettingMenuStediumCustCtrl extends CustomControl {

	int preferWidth;
	int preferHeight;
	/**
	 * These three fields are static and are shared by all cards. Each load or reset overwrites
	 * them with values computed from the same scaled constants.
	 */
	private static int stediumStripWidth;
	private static int stediumStripHeight;
	private static int border;
	int borderW;
	int borderH;
	int stediumBgW;
	int stediumBgH;
	int stediumImagePaintX;
	int stediumImagePaintY;
	private int stediumStripX;
	private int stediumStripY;
	/**
	 * Defaults to false, so a card painted before reset shows the download image.
	 */
	private boolean isUnlocked = false;
	/**
	 * Selects both the image and the name; 0, 1 and 2 are the only ids with an image.
	 */
	int stediumID = 0;

	public MatchSettingMenuStediumCustCtrl(int id, int identifer) {
		super(id);
		super.setIdentifier(identifer);
		load();
	}

	public void load() {
		preferWidth = Util.getScaleValue(184, Constants.yScale);
		preferHeight = Util.getScaleValue(280, Constants.yScale);
		border = Util.getScaleValue(5, Constants.yScale);
	}

	/**
	 * The first argument is stored as isUnlocked as it stands, and true paints the card as
	 * unlocked. An id outside 0 to 2 keeps the earlier image size, which is 0 on a first reset.
	 */
	public void reset(boolean isLocked, int index) {
		isUnlocked = isLocked;
		stediumID = index;

		if (stediumID == 0) {
			stediumBgW = Constants.STEDIUM_IMG_MUMBAI.getWidth();
			stediumBgH = Constants.STEDIUM_IMG_MUMBAI.getHeight();
		} else if (stediumID == 1) {
			stediumBgW = Constants.STEDIUM_IMG_KOLKOTTA.getWidth();
			stediumBgH = Constants.STEDIUM_IMG_KOLKOTTA.getHeight();
		} else if (stediumID == 2) {
			stediumBgW = Constants.STEDIUM_IMG_MELBOURNE.getWidth();
			stediumBgH = Constants.STEDIUM_IMG_MELBOURNE.getHeight();
		}

		borderW = preferWidth;
		// The frame height is the image height plus the border above and below, e.g. 200 + 10 =
		// 210.
		borderH = stediumBgH + (border << 1);

		stediumImagePaintY = border;
		// Centres the image horizontally, e.g. (184 - 160) / 2 = 12.
		stediumImagePaintX = (preferWidth - stediumBgW) >> 1;

		stediumStripX = Util.getScaleValue(5, Constants.yScale);
		// The strip starts a scaled 4 below the frame, so it moves down with taller images.
		stediumStripY = borderH + Util.getScaleValue(4, Constants.yScale);
		// The width leaves an equal margin on each side, e.g. 184 - 10 = 174.
		stediumStripWidth = preferWidth - (stediumStripX << 1);
		stediumStripHeight = Util.getScaleValue(50, Constants.yScale);

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Any id other than 0, 1 or 2 falls back to the Kolkata name.
	 */
	public String getStadiumName(int stadiumID) {
		String stadiumName;
		switch (stadiumID) {
		case 0:
			stadiumName = StringConstant.STADIUM_MUMBAI;
			break;
		case 1:
			stadiumName = StringConstant.STADIUM_KOLKATA;
			break;
		case 2:
			stadiumName = StringConstant.STADIUM_MELBORNE;
			break;
		default:
			stadiumName = StringConstant.STADIUM_KOLKATA;
			break;
		}

		return stadiumName;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		int tempStediumId;
		// 1 is the tournament play mode
		if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
			tempStediumId = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getStediumId();
		} else {
			tempStediumId = MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId();
		}
		
		
		// As with the overs button, a locked card never uses the selected paints.
		if ((isSelected() || tempStediumId==stediumID) && isUnlocked) {
			GraphicsUtil.fillRect(0.0F, 0.0F, preferWidth, preferHeight, g, Constants.selectedDarkPaint);
			GraphicsUtil.fillRect(0.0F, 0.0F, borderW, borderH, g, Constants.selectedLightPaint);
			if (stediumID == 0) {
				GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_MUMBAI.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
			} else if (stediumID == 1) {
				GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_KOLKOTTA.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
			} else if (stediumID == 2) {
				GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_MELBOURNE.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
			}

			GraphicsUtil.fillRect(stediumStripX, stediumStripY, stediumStripWidth, stediumStripHeight, g, Constants.selectedLightPaint);
			Constants.ARIAL_B.setColor(5);
			// The text is placed at the strip centre, e.g. x = 5 + 174 / 2 = 92.
			Constants.ARIAL_B.drawString(g, getStadiumName(stediumID), stediumStripX + (stediumStripWidth >> 1), stediumStripY + (stediumStripHeight >> 1), 272, paintObject);

		} else {
			GraphicsUtil.fillRect(0.0F, 0.0F, preferWidth, preferHeight, g, Constants.unSelectedDarkPaint);
			GraphicsUtil.fillRect(0.0F, 0.0F, borderW, borderH, g, Constants.unSelectedLightPaint);
			if (stediumID == 0) {
				GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_MUMBAI.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
			} else if (stediumID == 1) {
				GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_KOLKOTTA.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
			} else if (stediumID == 2) {
				GraphicsUtil.drawBitmap(g, Constants.STEDIUM_IMG_MELBOURNE.getImage(), stediumImagePaintX, stediumImagePaintY, 0, paintObject);
			}

			GraphicsUtil.fillRect(stediumStripX, stediumStripY, stediumStripWidth, stediumStripHeight, g, Constants.unSelectedLightPaint);
			Constants.ARIAL_B.setColor(6);
			Constants.ARIAL_B.drawString(g, getStadiumName(stediumID), stediumStripX + (stediumStripWidth >> 1), stediumStripY + (stediumStripHeight >> 1), 272, paintObject);
		}

		if (!isUnlocked) {
			// The download image is drawn at the card's right edge, 5% down, e.g. 280 * 5 / 100 =
			// 14.
			GraphicsUtil.drawBitmap(g, Constants.STEDIUM_DOWNLAOD_IMAGE.getImage(), getPreferredWidth() + 0, getPreferredHeight() * 5 / 100, 6, paintObject);

		}
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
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
