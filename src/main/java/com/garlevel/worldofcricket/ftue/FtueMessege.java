/*
 * Wraps a text into lines for a fixed width and paints them in a white rounded box with a dark
 * border at a set position. Call setMessege before painting or reading getHeight, since it
 * computes the width, height and line array that paintFtueMessge uses.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public class FtueMessege {
	int width;
	int height;

	int x_pos;
	int y_pos;
	
	int messegeBoxColor = 0xffffffff;
	int border =0xcc000000;

	String[] messege;

	public  int getWidth() {
		return width;
	}
	public  int getHeight() {
		return height;
	}
	public void setX_pos(int x_pos) {
		this.x_pos = x_pos;
	}
	public void setY_pos(int y_pos) {
		this.y_pos = y_pos;
	}
	
	public void setMessege(String messege) {

		// Padding is added on both sides here and taken off again for the wrap width below, so the
		// lines fill exactly the text area.
		width = Constants.FTUE_MESSGE_WIDTH+(Constants.FTUE_MESSGE_PADDING << 1);

		Constants.ARIAL_B.setColor(11);
		String[] mssg = Constants.ARIAL_B.getBoxString(messege, width-(Constants.FTUE_MESSGE_PADDING<<1), -1);
		// There is one font height per wrapped line plus a single padding. For example, three
		// lines give three font heights plus one padding.
		height = Constants.ARIAL_B.getFontHeight() * mssg.length + Constants.FTUE_MESSGE_PADDING ;
		this.messege =mssg;
	}


	public void paintFtueMessge(Canvas g, Paint painObject) {
		painObject.setColor(messegeBoxColor);
		GraphicsUtil.fillRoundRect(x_pos , y_pos, width  , height , g, painObject);
		// The paint is reset after the box fill so the text is drawn with anti-alias, filtering
		// and dither. The border colour is set only after the text.
		painObject.reset();
		painObject.setAntiAlias(true);
		painObject.setFilterBitmap(true);
		painObject.setDither(true);
		Constants.ARIAL_B.setColor(11);
		Constants.ARIAL_B.drawPage(g, messege, x_pos, y_pos, width , height , 272, painObject);
		painObject.setColor(border);
		GraphicsUtil.drawRoundRect(x_pos , y_pos, width , height, g, painObject);
	}
}
