/*
 * Draws the combo-pack price button as a two-colour rectangle with the price text. Its size is
 * fixed at construction and the pointer callbacks do nothing. When the control is selected it is
 * drawn enlarged by 10% around its centre.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.Util;

public class ComboPackPurchaseMenuCustomCtrl extends CustomControl {

	/*
	 * Start Instance Variables
	 */
	private int preferWidth, preferHeight, offset;
	String price;


	public ComboPackPurchaseMenuCustomCtrl(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);

		// Width and height are both scaled by yScale, so the 196:70 shape stays the same at any
		// screen height.
		preferWidth = Util.getScaleFloatValue(196.0f, Constants.yScale);
		preferHeight = Util.getScaleFloatValue(70.0f, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);
		
		// The default text is used when the store has no price for SKU index 4; a non-null store
		// price replaces it.
		price = "$49.99";
		String comboPrice = (String) WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(4));
		if(comboPrice != null) {
			price = comboPrice;
		}
	}

	@Override
	public int getClassCode() {
		return 0;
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

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (isSelected()) {
			canvas.save();
			// The pivot is the centre of the control, so for a 196x70 size it is (98, 35) and the
			// button grows evenly in every direction.
			canvas.scale(1.1f, 1.1f, preferWidth >> 1, preferHeight >> 1);
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, 0, preferWidth, preferHeight, offset, 0xFF077300, 0xFF04B203, canvas, paint);
			canvas.restore();
		} else {
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, 0, preferWidth, preferHeight, offset, 0xFF077300, 0xFF04B203, canvas, paint);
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

}
