package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

/**
 * One row of the upgrade table: attribute name, current level and the level after upgrade, each in
 * its own column.
 */
public class UpgradeParameterControl extends CustomControl {

	String attributeValue = StringConstant.POWER;
	int currentLevel, upradedLevel;
	/**
	 * The size is fixed from a 255 x 40 base scaled to the screen, and paint lays out its columns
	 * from it.
	 */
	int controlheight = Util.getScaleValue(40, Constants.yScale);
	int controlWidth = Util.getScaleValue(255, Constants.xScale);
	int attributeWidthPercentage = 59;
	int upgradeLevelWidthPercentage = 20;
	int currentLevelWidthPercentage = 20;
	int paddingPercentage = 1;
	int maxCharactors = 10;

	public UpgradeParameterControl() {

	}

	public void setProperties(String attribute, int current, int next) {

		// With maxCharactors at 10, names of 10 or more characters become their first 7 characters
		// plus "...", so a label is never longer than 10 characters.
		attributeValue = ellipsize(attribute, maxCharactors, 3);
		currentLevel = current;
		upradedLevel = next;
	}

	@Override
	public int getClassCode() {

		return 0;
	}

	/**
	 * Shortens a string whose length is at least {@code maxCharacters} to its
	 * first {@code maxCharacters - 3} characters followed by "...". Shorter
	 * strings and {@code null} are returned unchanged.
	 * {@code charactersAfterEllipsis} is not used.
	 * 
	 * <p>
	 * e.g.
	 * 
	 * <code>
	 * ellipsize(null, 11, 3) = null;
	 * ellipsize("123456789", 3, 2) = "..."
	 * ellipsize("123456789", 8, 3) = "12345..."
	 * ellipsize("123456789", 9, 1) = "123456..."
	 * ellipsize("123456789", 19, 8) = "123456789"
	 * </code>
	 * 
	 * </p>
	 * 
	 * @param input
	 *            The input string.
	 * @param maxCharacters
	 *            The length from which the string is shortened.
	 * @param charactersAfterEllipsis
	 *            Unused.
	 * 
	 * @return The ellipsized string or {@code null} if {@code input == null}
	 */
	public static String ellipsize(String input, int maxCharacters, int charactersAfterEllipsis) {

		if (input == null || input.length() < maxCharacters) {
			return input;
		}

		// A maxCharacters below 3 gives a negative end index, and substring throws.
		return input.substring(0, maxCharacters - 3) + "...";
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {

		paintObject.setColor(0xffcdc4a5);

		GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), g, paintObject);

		// The columns take 59%, 20%, a 1% gap and 20% of the width. At a width of 255 that is 150,
		// 51, 2 and 51 pixels, so integer division leaves the last pixel unfilled.
		int tempWidth = getPreferredWidth() * attributeWidthPercentage / 100;
		int tempX = 0;
		
		// ARIAL_B is shared, so its colour is set again before every draw.
		Constants.ARIAL_B.setColor(0x18);

		// The label is inset by one eighth of its column width.
		Constants.ARIAL_B.drawPage(g, attributeValue, tempWidth >> 3, 0, tempWidth, getPreferredHeight(), 257, paintObject);
		tempX += tempWidth;

		tempWidth = getPreferredWidth() * currentLevelWidthPercentage / 100;
		paintObject.setColor(0xffe6dcb9);
		GraphicsUtil.fillRect(tempX, 0, tempWidth , getPreferredHeight(), g, paintObject);
		Constants.ARIAL_B.setColor(0x37);
		Constants.ARIAL_B.drawPage(g, "" + currentLevel, tempX, 0, tempWidth, getPreferredHeight(), 272, paintObject);
		tempX += tempWidth;
		tempX += getPreferredWidth() * paddingPercentage / 100;

		tempWidth = getPreferredWidth() * currentLevelWidthPercentage / 100;
		
		paintObject.setColor(0xffe6dcb9);
		GraphicsUtil.fillRect(tempX, 0, tempWidth, getPreferredHeight(), g, paintObject);
		Constants.ARIAL_B.setColor(0x3d);
		
		// Only a changed level gets the " `" suffix; equal levels show the bare number.
		if(currentLevel != upradedLevel)
			 Constants.ARIAL_B.drawPage(g, upradedLevel + " `", tempX, 0, tempWidth, getPreferredHeight(), 272, paintObject);
		else
			Constants.ARIAL_B.drawPage(g, "" + upradedLevel, tempX, 0, tempWidth, getPreferredHeight(), 272, paintObject);
	}

	@Override
	public int getPreferredHeight() {
		return controlheight;
	}

	@Override
	public int getPreferredWidth() {
		return controlWidth;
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
