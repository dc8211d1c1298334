/*
 * Draws the in-app purchase menu's buy tab (id 13), free tab (id 14) and remove-ads button (id
 * 17), picking each by the control id. The constructor scales base sizes by the vertical scale and
 * gives each tab a state index. When painting, a tab compares that index with InAppPurchaseMenu's
 * current state to choose blue or yellow colours. The pointer callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public class InAppPurchaseMenuButtonCtrl extends CustomControl {

	private int preferWidth;
	private int preferHeight;
	private int offset;
	private int index;
	private int removeAdsWidth;
	private int removeAdsHeight;
	private int removeAdsX;
	private int removeAdsY;

	public InAppPurchaseMenuButtonCtrl(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
		preferWidth = Util.getScaleFloatValue(196, Constants.yScale);
		preferHeight = Util.getScaleFloatValue(70, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);

		switch (id) {

			// buy state tab
			case 13 :
				// Index 0 is compared with the menu's current state in paint, so this tab is
				// highlighted whenever the menu is in state 0.
				this.index = 0;
				break;

			// free state tab
			case 14 :
				this.index = 1;
				break;

			// remove ads button
			case 17 :
				removeAdsWidth = Util.getScaleFloatValue(174, Constants.yScale);
				// The width includes the icon because paint draws the icon at x = removeAdsWidth,
				// to the right of the text area.
				preferWidth = removeAdsWidth + Constants.REMOVE_ADS_ICON.getWidth();
				preferHeight = Constants.REMOVE_ADS_ICON.getHeight();
				removeAdsHeight = (preferHeight * 75) / 100;
				removeAdsX = 0;
				// The text band is 75% of the icon height and centred vertically. For example, an
				// icon 80 high gives a band 60 high starting at y = 10.
				removeAdsY = (preferHeight - removeAdsHeight) >> 1;
				break;
		}


	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		switch (super.getId()) {

			case 13 :

				// The tab is blue only if it is neither selected nor the current state; either
				// condition turns it yellow.
				if (!isSelected() && InAppPurchaseMenu.getInstance().getCurretnState() != index) {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.BUY + " ~", Constants.ARIAL_B, 0x0D, 0, 0, preferWidth, preferHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, c, paintObject);
				} else {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.BUY + " ~", Constants.ARIAL_B, 0x3E, 0, 0, preferWidth, preferHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, c, paintObject);

				}

				break;
			case 14 :

				if (!isSelected() && InAppPurchaseMenu.getInstance().getCurretnState() != index) {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE + " ~", Constants.ARIAL_B, 0x0D, 0, 0, preferWidth, preferHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, c, paintObject);
				} else {

					GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE + " ~", Constants.ARIAL_B, 0x3E, 0, 0, preferWidth, preferHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, c, paintObject);
				}

				break;
			case 17 :

				if (isSelected()) {
					float scale = 1.04f;
					c.save();
					// A selected remove-ads button is enlarged by 4% around the centre of its
					// preferred size. The matching restore below depends on the same isSelected
					// check.
					c.scale(scale, scale, preferWidth >> 1, preferHeight >> 1);
				}
				// The background extends four offsets past the text width, so the icon drawn
				// afterwards overlaps its right edge.
				GraphicsUtil.fillGradientRoundRect(removeAdsX, removeAdsY, removeAdsWidth + (offset << 2), removeAdsHeight, c, paintObject, new int[]{0xff043667, 0xff050133});
				Constants.ARIAL_B.setColor(0x0D);
				// Draws the label and the price of pack 5 as two lines inside the band.
				Constants.ARIAL_B.drawPage(c, StringConstant.RemoveAds + "\n" + InAppPurchaseMenu.getPackPrice(5), removeAdsX, removeAdsY, removeAdsWidth, removeAdsHeight, 272, paintObject);
				GraphicsUtil.drawBitmap(c, Constants.REMOVE_ADS_ICON.getImage(), removeAdsWidth, 0, 0, paintObject);
				if (isSelected()) {
					c.restore();
				}
				break;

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
	public void callpointerDragged(int x, int y) {

	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

}
