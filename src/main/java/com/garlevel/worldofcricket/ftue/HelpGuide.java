/*
 * Shows a help overlay of four text boxes, each with an arrow drawn at a guide point, and a close
 * bar in the top-right corner. One shared instance is created lazily. initHelpGuide must run
 * before painting or hit tests, because it computes the close bar geometry and builds the boxes. A
 * press inside the bar marks it pressed, paint enlarges the bar while pressed, and a release
 * inside the bar sets engine state 26 through onBackPressed.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class HelpGuide {

	FtueMessege [] messeges;
	
	public static int closeButtonScalePercent =150 ;
	
	public static int closePadding = Util.getScaleValue(20, Constants.yScale);
	
	/**
	 * closeHeight and closeX are static and set only in initHelpGuide. Painting and both hit tests
	 * read them.
	 */
	public static int closeHeight;
	public static int closeX =0 ;
	
	public static HelpGuide instance;
	
	boolean isClosePressed = false;
	
	public static HelpGuide getInstance() {
		if (instance == null) {
			instance = new HelpGuide();
		}
		return instance;
	}
	
	
	public void initHelpGuide() {
		// The bar height is the scaled icon frame height plus one padding.
		closeHeight = GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent) +closePadding;
		Constants.ARIAL_B.setColor(0);
		
		// Three paddings leave room for a gap before the label, between label and icon, and after
		// the icon, matching paintCloseButton's layout. For example, a label of 100, an icon of 40
		// and padding of 20 give a bar 200 wide, so closeX is SCREEN_WIDTH minus 200.
		closeX = Constants.SCREEN_WIDTH-(Constants.ARIAL_B.getStringWidth(StringConstant.Close_help)+ (closePadding*3)+GGHandler.SMALL_ICON_GG.getFrameWidth(25, true, closeButtonScalePercent));
		
		messeges = new FtueMessege[4];
		for (int i = 0; i < messeges.length; i++) {
			messeges[i] = new FtueMessege();
			// Each box is anchored differently to its guide point. Boxes 0 and 1 start at the
			// point's x and are centred on its y. Box 2 is centred horizontally and sits above the
			// point, and box 3 is centred horizontally and hangs below it.
			switch (i) {
			case 0:
				
				messeges[i].setMessege(StringConstant.HELP_GUIDE_1);
				messeges[i].setX_pos(Constants.HELP_GUIDE_1_X);
				// Halving the height centres the box. A box 80 high starts 40 above
				// HELP_GUIDE_1_Y.
				messeges[i].setY_pos(Constants.HELP_GUIDE_1_Y- (messeges[i].getHeight()>>1));
				
				break;
			case 1:
				
				messeges[i].setMessege(StringConstant.HELP_GUIDE_2);
				messeges[i].setX_pos(Constants.HELP_GUIDE_2_X);
				messeges[i].setY_pos(Constants.HELP_GUIDE_2_Y- (messeges[i].getHeight()>>1));
				
				
				break;
			case 2:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_3);
				messeges[i].setX_pos(Constants.HELP_GUIDE_3_X- (messeges[i].getWidth()>>1));
				messeges[i].setY_pos(Constants.HELP_GUIDE_3_Y- (messeges[i].getHeight()));
				break;
			case 3:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_4);
				messeges[i].setX_pos(Constants.HELP_GUIDE_4_X- (messeges[i].getWidth()>>1));
				messeges[i].setY_pos(Constants.HELP_GUIDE_4_Y);
				break;

			default:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_1);
				messeges[i].setX_pos(Constants.HELP_GUIDE_1_X);
				messeges[i].setY_pos(Constants.HELP_GUIDE_1_Y );
				break;
			}
			
			
		}
	}
	
	
	public void paintHelpGuide(Canvas g,Paint paintObject) {
		
		for (int i = 0; i < messeges.length; i++) {
			messeges[i].paintFtueMessge(g, paintObject);
			// Each arrow is drawn right after its box, rotated about its guide point: 90 degrees
			// for boxes 0 and 1, none for box 2, and 180 degrees for box 3. Save and restore keep
			// each rotation off later drawing.
			switch (i) {
			case 0:
				
				g.save();
				g.rotate(90, Constants.HELP_GUIDE_1_X, Constants.HELP_GUIDE_1_Y);
				GraphicsUtil.drawBitmap(g, Constants.HELP_ARROW.getImage(), Constants.HELP_GUIDE_1_X, Constants.HELP_GUIDE_1_Y, 20, paintObject);
				g.restore();
				
				break;
			case 1:
				
				g.save();
				g.rotate(90, Constants.HELP_GUIDE_2_X, Constants.HELP_GUIDE_2_Y);
				GraphicsUtil.drawBitmap(g, Constants.HELP_ARROW.getImage(), Constants.HELP_GUIDE_2_X, Constants.HELP_GUIDE_2_Y, 20, paintObject);
				g.restore();
				
				
				break;
			case 2:
				GraphicsUtil.drawBitmap(g, Constants.HELP_ARROW.getImage(), Constants.HELP_GUIDE_3_X, Constants.HELP_GUIDE_3_Y, 0, paintObject);
				break;
				
			case 3:
				g.save();
				g.rotate(180, Constants.HELP_GUIDE_4_X, Constants.HELP_GUIDE_4_Y);
				GraphicsUtil.drawBitmap(g, Constants.HELP_ARROW.getImage(), Constants.HELP_GUIDE_4_X, Constants.HELP_GUIDE_4_Y, 0, paintObject);
				g.restore();
				break;

			default:
				
				break;
			}
		}
		paintCloseButton(g, paintObject);
		
		
	}
	
	private void paintCloseButton(Canvas g, Paint paintObject) {
		if (isClosePressed) {
			g.save();
			// The scale pivots on the bar's horizontal centre and half its height, so the pressed
			// bar grows in place.
			g.scale(1.1f, 1.1f, closeX+ ((Constants.SCREEN_WIDTH-closeX )>>1), closeHeight>>1);
			paintObject.setColor(0xffEB7E3C);
			int oldX = closeX;
			int oldY = 0;
			GraphicsUtil.fillRect(oldX, oldY, (Constants.SCREEN_WIDTH-closeX ), closeHeight , g, paintObject);
			oldX +=closePadding;

			Constants.ARIAL_B.setColor(0);
			Constants.ARIAL_B.drawString(g, StringConstant.Close_help, oldX, (closeHeight >>1)  ,257, paintObject);
			oldX +=closePadding + Constants.ARIAL_B.getStringWidth(StringConstant.Close_help);
			// The icon is centred vertically by subtracting half its frame height from half the
			// bar height.
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, oldX,  (closeHeight >>1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent)>>1), 0, true, closeButtonScalePercent, paintObject);
			
			g.restore();
		}else {
			paintObject.setColor(0xffEB7E3C);
			int oldX = closeX;
			int oldY = 0;
			GraphicsUtil.fillRect(oldX, oldY, (Constants.SCREEN_WIDTH-closeX ), closeHeight , g, paintObject);
			oldX +=closePadding;

			Constants.ARIAL_B.setColor(0);
			Constants.ARIAL_B.drawString(g, StringConstant.Close_help, oldX, (closeHeight >>1)  ,257, paintObject);
			oldX +=closePadding + Constants.ARIAL_B.getStringWidth(StringConstant.Close_help);
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, oldX,  (closeHeight >>1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent)>>1), 0, true, closeButtonScalePercent, paintObject);

		}
		
		
	}

	public void pointerPressed(int x, int y) {
		if (Util.isInRect(closeX, 0, Constants.SCREEN_WIDTH-closeX , closeHeight, x, y)) {
			isClosePressed  = true;
		}
	}
	public void pointerReleased(int x, int y) {
		// Both the press flag and the release position must be inside the bar. The flag is cleared
		// on every release, so dragging out before releasing cancels the close.
		if (isClosePressed && Util.isInRect(closeX, 0, Constants.SCREEN_WIDTH-closeX , closeHeight, x, y)) {
			onBackPressed();
		}
		isClosePressed  = false;
	}
	public void pointerDragged(int x, int y) {
	}
	
	
	
	public  void onBackPressed() {
		WorldOfCricketEngine.setWorldOfCricketEngineState(26);

	 }
	
	

}
