package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;

/** The Class InAppPurchaseMenuCardCustCtrl. */
public class InAppPurchaseMenuCardCustCtrl extends CustomControl {

	/** The is button pressed. */
	boolean isButtonPressed = false;

	/** The is button released. */
	boolean isButtonReleased = false;
	/** The padding. */
	private int padding;

	/** The preffered width. */
	private int preferWidth;

	/** The preffered height. */
	private int preferHeight;

	/** The in app purchase pack id. */
	private int inAppPurchasePackID;

	/** The pack price. */
	private String packPrice;

	/** The current coin for pack. */
	private int currentCoinForPack;

	/** The is super combo pack. */
	private boolean isSuperComboPack;

	/** The is get extra bonus. */
	private boolean isGetExtraBonus;

	/** The button x. */
	private int buttonX;

	/** The button y. */
	private int buttonY;

	/** The button width. */
	private int buttonWidth;

	/** The button height. */
	private int buttonHeight;

	/** The actual coins for pack. */
	private int actualCoinsForPack;

	/** The icon x. */
	private int iconX;

	/** The icon y. */
	private int iconY;

	/** The title rect height. */
	private int titleRectHeight;

	/** The pack value x. */
	private int packValueX;

	/** The pack value y. */
	private int packValueY;

	/** The bonus x. */
	private int bonusX;

	/** The bonus y. */
	private int bonusY;

	/** The line y. */
	private int lineY;

	/** The offset. */
	private int offset;

	/** The line w. */
	private int lineW;

	/** The bonus string width. */
	private int bonusStringWidth;

	/** The bonus percentage. */
	private int bonusPercentage;

	/** The bonus strip x. */
	private int bonusStripX;

	/** The bonus strip y. */
	private int bonusStripY;

	/**
	 * Instantiates a new in app purchase menu card cust ctrl.
	 * 
	 * @param preferWidth the prefer width
	 * @param preferHeight the prefer height
	 * @param inAppPurchasePackID the in app purchase pack id
	 * @param packPrice the pack price
	 * @param currentCoinForPack the current coin for pack
	 * @param isSuperComboPack the is super combo pack
	 * @param isGetExtraBonus the is get extra bonus
	 * @param actualCoinForPack the actual coin for pack
	 */
	public InAppPurchaseMenuCardCustCtrl(int preferWidth, int preferHeight, int inAppPurchasePackID, String packPrice, int currentCoinForPack, boolean isSuperComboPack, boolean isGetExtraBonus, int actualCoinForPack) {
		this.inAppPurchasePackID = inAppPurchasePackID;
		this.packPrice = packPrice;
		this.currentCoinForPack = currentCoinForPack;
		this.isSuperComboPack = isSuperComboPack;
		this.isGetExtraBonus = isGetExtraBonus;
		this.actualCoinsForPack = actualCoinForPack;
		// This must follow the assignment of actualCoinsForPack, because it reads that field. A
		// zero actual coin count throws ArithmeticException. The % 100 keeps only the part past
		// whole hundreds: 1200 of 1000 gives 20, and 2000 of 1000 gives 0.
		this.bonusPercentage = (currentCoinForPack * 100) / actualCoinsForPack % 100;
		this.preferWidth = preferWidth;
		this.preferHeight = preferHeight;
		// Relies on preferWidth and preferHeight being set just above.
		setControlProperty();

	}

	/**
	 * Sets the control property.
	 */
	private void setControlProperty() {
		padding = Util.getScaleFloatValue(10, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);
		titleRectHeight = Util.getScaleFloatValue(42, Constants.yScale);
		buttonWidth = Util.getScaleFloatValue(150, Constants.yScale);
		buttonHeight = Util.getScaleFloatValue(50, Constants.yScale);
		packValueY = titleRectHeight + padding;
		// Each value is measured in the same colour it is drawn with in paint.
		Constants.ARIAL_B.setColor(0x03);
		packValueX = (preferWidth - Constants.ARIAL_B.getStringWidth(currentCoinForPack + "")) >> 1;
		bonusY = packValueY + Constants.ARIAL_B.getFontHeight();
		Constants.ARIAL_B.setColor(0x39);
		bonusStringWidth = Constants.ARIAL_B.getStringWidth(actualCoinsForPack + "");
		bonusX = (preferWidth - bonusStringWidth) >> 1;
		lineW = bonusStringWidth + padding;
		// The strike line runs through the middle of the old coin count and is padding wider than
		// the text.
		lineY = bonusY + (Constants.ARIAL_B.getStringHeight(actualCoinsForPack + "") >> 1);
		buttonX = (preferWidth - buttonWidth) >> 1;
		// The button straddles the bottom edge, with half of it below the card. For example, a
		// height of 300 and a button of 50 give y 275.
		buttonY = preferHeight - (buttonHeight >> 1);
		iconX = (preferWidth - Constants.COIN_PACK_1.getWidth()) >> 1;
		iconY = buttonY - Constants.COIN_PACK_1.getHeight();
		// Without a bonus the icon is centred and raised 2*padding above the button. With a bonus
		// it moves to the left edge, clearing the bonus strip on the right.
		if (!isGetExtraBonus) {
			iconY -= (padding << 1);
		}
		if (isGetExtraBonus) {
			iconX = padding;
		}
		bonusStripX = preferWidth - Constants.BONUS_STRIP.getWidth();
		bonusStripY = buttonY - Constants.BONUS_STRIP.getHeight() - (Constants.BONUS_STRIP.getHeight() >> 1) + 2;
	}

	public void callpointerDragged(int x, int y) {
	}

	/**
	 * The button check is needed because the lower half of the button lies outside the card
	 * rectangle. A touch on either area counts as a press.
	 */
	public void callpointerPressed(int x, int y) {

		if (!isButtonPressed) {
			if (com.garlevel.miniframework.Util.isInRect(getX() + buttonX, getY() + buttonY, buttonWidth, buttonHeight, x, y)) {
				isButtonPressed = true;

			}
			if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
				isButtonPressed = true;
			}
		}
	}

	/**
	 * A release counts only after a press. The purchase itself runs on the next paint, in
	 * paintButton.
	 */
	public void callpointerRealease(int x, int y) {
		if (isButtonPressed && !isButtonReleased) {
			if (com.garlevel.miniframework.Util.isInRect(getX() + buttonX, getY() + buttonY, buttonWidth, buttonHeight, x, y)) {
				isButtonReleased = true;
			}
			if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
				isButtonReleased = true;
			}
		}

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas c, Paint paintobject) {

		// Order matters: body gradient, then title bar over the top strip, then the border around
		// everything.
		GraphicsUtil.fillGradientRect(0, titleRectHeight, preferWidth, preferHeight - titleRectHeight, c, paintobject, new int[]{0xff043667, 0xff050133});
		paintobject.setColor(0xff02203A);
		GraphicsUtil.fillRect(0, 0, preferWidth, titleRectHeight, c, paintobject);
		paintobject.setColor(0xff5C83AA);
		GraphicsUtil.drawRect(0, 0, preferWidth, preferHeight, c, paintobject);
		if (isSuperComboPack) {
			// The horizontal scale is in percent so the strip spans the card width. For example, a
			// card 300 wide and a strip 200 wide give 150.
			GraphicsUtil.paintRescaleImage(c, Constants.SUPER_COMBO_STRIP.getImage(), 0, 0, (preferWidth * 100) / Constants.SUPER_COMBO_STRIP.getWidth(), 100, paintobject);
			Constants.ARIAL_B.setColor(0x51);
			Constants.ARIAL_B.drawPage(c, StringConstant.SUPER_COMBO, 0, 0, preferWidth, titleRectHeight, 272, paintobject);

		} else {
			Constants.ARIAL_B.setColor(0x12);
			Constants.ARIAL_B.drawPage(c, StringConstant.COINS, 0, 0, preferWidth, titleRectHeight, 272, paintobject);
		}
		Constants.ARIAL_B.setColor(0x03);
		Constants.ARIAL_B.drawString(c, currentCoinForPack + "", packValueX, packValueY, 0, paintobject);
		if (isGetExtraBonus) {
			Constants.ARIAL_B.setColor(0x39);
			Constants.ARIAL_B.drawString(c, actualCoinsForPack + "", bonusX, bonusY, 0, paintobject);
			paintobject.setColor(0xffff0000);
			paintobject.setStrokeWidth(padding >> 2);
			GraphicsUtil.drawLine(bonusX, lineY, bonusX + lineW, lineY, c, paintobject);
			// Reset drops the red colour and stroke width before later draws. It also drops any
			// other settings on this Paint, so the smoothing flags are set again.
			paintobject.reset();
			paintobject.setAntiAlias(true);
			paintobject.setFilterBitmap(true);
			paintobject.setDither(true);
		}
		// Pack ids 0 to 4 each have an icon; any other id draws none.
		switch (inAppPurchasePackID) {

			case 0 :
				GraphicsUtil.drawBitmap(c, Constants.COIN_PACK_1.getImage(), iconX, iconY, 0, paintobject);
				break;
			case 1 :
				GraphicsUtil.drawBitmap(c, Constants.COIN_PACK_2.getImage(), iconX, iconY, 0, paintobject);
				break;
			case 2 :
				GraphicsUtil.drawBitmap(c, Constants.COIN_PACK_3.getImage(), iconX, iconY, 0, paintobject);
				break;
			case 3 :
				GraphicsUtil.drawBitmap(c, Constants.COIN_PACK_4.getImage(), iconX, iconY, 0, paintobject);
				break;
			case 4 :
				GraphicsUtil.drawBitmap(c, Constants.COMBO_PACK.getImage(), iconX, iconY, 0, paintobject);
				break;

		}

		if (isSuperComboPack) {
			paintButton(packPrice, Constants.ARIAL_B, 0x27, 0xff014B88, 0xff0075D6, padding, paintobject, c);
		} else {
			paintButton(packPrice, Constants.ARIAL_B, 0x27, 0xff077300, 0xff04B203, padding, paintobject, c);
			
		}
		if (isSuperComboPack) {
			GraphicsUtil.drawBitmap(c, Constants.SUPER_COMBO_INFO.getImage(), buttonX + padding, buttonY + (buttonHeight >> 1), 66, paintobject);
		}
		if (isGetExtraBonus) {
			GraphicsUtil.drawBitmap(c, Constants.BONUS_STRIP.getImage(), bonusStripX, bonusStripY, 65, paintobject);
			// The mres and lres resources use different colours, and other resources draw the
			// label one pixel lower.
			if (Resources.getResDirectory().equalsIgnoreCase("mres") || Resources.getResDirectory().equalsIgnoreCase("lres")) {
				Constants.ARIAL_B.setColor(0x26);
			} else {
				Constants.ARIAL_B.setColor(0x20);
			}
			Constants.ARIAL_B.drawString(c, bonusPercentage + "%", bonusStripX + (Constants.BONUS_STRIP.getWidth() >> 1), bonusStripY, 24, paintobject);
			if (Resources.getResDirectory().equalsIgnoreCase("mres") || Resources.getResDirectory().equalsIgnoreCase("lres")) {
				Constants.ARIAL_B.setColor(0x2C);
				Constants.ARIAL_B.drawString(c, StringConstant.BONUS, bonusStripX + (Constants.BONUS_STRIP.getWidth() >> 1), bonusStripY, 20, paintobject);
			} else {
				Constants.ARIAL_B.setColor(0x2B);
				Constants.ARIAL_B.drawString(c, StringConstant.BONUS, bonusStripX + (Constants.BONUS_STRIP.getWidth() >> 1), bonusStripY + 1, 20, paintobject);
			}
		}

	}

	/**
	 * Paint button.
	 * 
	 * @param string the string
	 * @param arialB the arial b
	 * @param fontColor the font color
	 * @param outerColor the outer color
	 * @param innerColor the inner color
	 * @param offeset the offeset
	 * @param paintobject the paintobject
	 * @param c the c
	 */
	private void paintButton(String string, GFont arialB, int fontColor, int outerColor, int innerColor, int offeset, Paint paintobject, Canvas c) {
		// The action fires from paint. The button is drawn 10% larger for one frame, then
		// onPlayPressed clears both flags, so each press and release triggers it once.
		if (isButtonReleased) {
			c.save();
			c.scale(1.1f, 1.1f, buttonX + (buttonWidth >> 1), buttonY + (buttonHeight >> 1));
			GraphicsUtil.fillDoubleRectWithText(string, arialB, fontColor, buttonX, buttonY, buttonWidth, buttonHeight, offset, outerColor, innerColor, c, paintobject);
			c.restore();
			onPlayPressed();
		} else {
			GraphicsUtil.fillDoubleRectWithText(string, arialB, fontColor, buttonX, buttonY, buttonWidth, buttonHeight, offset, outerColor, innerColor, c, paintobject);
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

	/**
	 * Gets the in app purchase pack id.
	 * 
	 * @return the in app purchase pack id
	 */
	public int getInAppPurchasePackID() {

		return inAppPurchasePackID;
	}

	/**
	 * On play pressed.
	 */
	private void onPlayPressed() {
		isButtonPressed = false;
		isButtonReleased = false;
		// Pack 4 only switches the menu to state 2. Other packs post the sound and purchase to the
		// activity handler, so they run after this paint call, not inside it.
		if (inAppPurchasePackID == 4) {

			InAppPurchaseMenu.getInstance().setCurretnState(2);

		} else {
			CricketGameActivity.getHandler().post(new Runnable() {

				@Override
				public void run() {
					SoundManager.getInstance().playSound(17);
					CricketGameActivity.getInstance().doPurchase(inAppPurchasePackID);
					
				}
			});
		}
	}

}
