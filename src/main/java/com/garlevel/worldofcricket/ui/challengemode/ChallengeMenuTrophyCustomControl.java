/*
 * Draws one world-cup tile for the challenge menu and turns a tap on it into starting that cup.
 * The constructor works out the whole layout once from the tile size: a title bar, a gradient body
 * 80% of the tile high, the select button at the bottom, the flag above it and the trophy above
 * the flag. Unlocked tiles show the title, a current/max match count, the flag, the trophy and a
 * Select button, with a blinking yellow border when marked as last played. Locked tiles use grey
 * colours and show a lock and a Locked button. A press and then a release inside the tile set two
 * flags, and the next paint of an unlocked tile acts on them through onPlayPressed.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

public class ChallengeMenuTrophyCustomControl extends CustomControl {

	/**
	 * Three-stop gradients for the body, one for open tiles and one for locked ones.
	 */
	int[] normalBgGradientColor = { 0xFF033665, 0xFF031E4D, 0xFF060435 };
	int[] lockBgGradientColor = { 0xFF515254, 0xFF333436, 0xFF171717 };

	int borderColor = 0xFF8D8B8C;
	int tittleBgColor = 0xFF010E17;
	int flagBgColor = 0xFF515254;
	int flagBorderColor = 0xFF767779;
	/**
	 * Gap between button, flag and trophy, scaled to the screen height.
	 */
	int yPadding = Util.getScaleValue(15, Constants.yScale);
	private int offset = Util.getScaleValue(4, Constants.yScale);
	private int thickness = Util.getScaleValue(2, Constants.yScale);

	private int playButtonW = Util.getScaleValue(180, Constants.xScale);
	private int playButtonH = Util.getScaleValue(60, Constants.yScale);

	private boolean isPlayPressed = false;
	private boolean isPlayRelesed = false;
	
	private boolean isLocKed = false;

	/**
	 * Flag and trophy are drawn at these percentages of their image size, 80 and 95.
	 */
	private int flagPer = 80;
	
	private int trophyPer = 95;
	boolean isLastPlayed = false;

	/**
	 * Counts paints for the last-played blink; see paint.
	 */
	int blinkCounter = 0;
	int maxBlinkCounter = 20;
	int worldCupId;
	private int countryId;

	private int year;

	private int totalWidth;
	private int totalHeight;
	private int currentMatchCount;
	private int maxMatchCount;
	private String title;
	private int tittleH;
	private int tittleX;
	private int tittleY;
	private int customWidth;
	private int customHeight;
	private int playButtonX;
	private int playButtonY;
	private int flagW;
	private int flagH;
	private int flagX;
	private int flagY;
	private int lockX;
	private int lockY;
	private int trophyX;
	private int trophyY;

	public ChallengeMenuTrophyCustomControl(int worldCupId, int totalWidth,
			int totalHeight, int countryId, int year, int matchCount,
			int totalMatchCount, boolean isLocked, boolean isLastPlayed) {
		this.isLastPlayed = isLastPlayed;
		this.worldCupId = worldCupId;
		this.countryId = countryId;
		this.year = year;
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
		this.currentMatchCount = matchCount;
		this.maxMatchCount = totalMatchCount;
		title = StringConstant.WORLD_CUP+" "+year;
		
		// top bar
		tittleH = playButtonH;
		tittleX = 0;
		tittleY = 0;

		customWidth = this.totalWidth;
		// getHeight(80) gives 80% of the tile, for example 320 for a height of 400. The body
		// starts below the title bar, so the border covers customHeight plus tittleH.
		customHeight = getHeight(80);

		// select button
		playButtonX = (this.totalWidth - playButtonW) >> 1;
		// The button's bottom meets the tile's bottom. Its x centres it: with a tile 280 wide and
		// a button 180 wide, (280 - 180) >> 1 = 50.
		playButtonY = this.totalHeight - playButtonH;

		// flags
		flagW = GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer);
		flagH = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer);
		flagX = (this.totalWidth - flagW) >> 1;
		// The flag sits yPadding above the button, and the lock icon is centred inside the flag's
		// box.
		flagY = playButtonY - (flagH + yPadding);
		
		// lock
		isLocKed = isLocked;
		lockX = flagX + ((flagW - GGHandler.SMALL_ICON_GG.getFrameWidth(9))>>1);
		lockY = flagY + ((flagH - GGHandler.SMALL_ICON_GG.getFrameHeight(9))>>1);
		
		//trophy
		trophyX = (this.totalWidth - GraphicsUtil.getRescaleIamgeWidth(WorldOfCricketMainMenu.getInstance().getGroup().getImagePack().getImage(11).getWidth(), trophyPer))>>1;
		trophyY = flagY - ((yPadding>>1) + GraphicsUtil.getRescaleIamgeHeight(WorldOfCricketMainMenu.getInstance().getGroup().getImagePack().getImage(11).getHeight(), trophyPer));
		
	}

	@Override
	public int getClassCode() {

		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		if (!isLocKed) {
			// top bar
			GraphicsUtil.fillRect(tittleX, tittleY, customWidth, tittleH,
					tittleBgColor, g, paintObject);

			// bg
			GraphicsUtil.fillGradientRect(0.0F, tittleH, customWidth, customHeight, g, paintObject, normalBgGradientColor);

			// border
			GraphicsUtil.drawBorder(g, 0, 0, customWidth, customHeight+tittleH, 255, borderColor, thickness, paintObject);
			
			// Blink trace: the counter rises on each paint and the yellow border shows while it is
			// below 10. Counts 1 to 9 light it, 10 to 19 do not, and at 20 it resets to 0, giving
			// 9 lit paints in every 20.
			if(isLastPlayed){
				
				blinkCounter++;
				if(blinkCounter<(maxBlinkCounter>>1)){
					GraphicsUtil.drawBorder(g, 0, 0, customWidth, customHeight+tittleH, 255, Constants.yellowLightColor, thickness, paintObject);
				}
				else if(blinkCounter>=maxBlinkCounter){
					blinkCounter = 0;
				}
				
			}

			// tittle
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY,
					customWidth, tittleH, 272,
					paintObject);
			
			Constants.ARIAL_B.setColor(36);
			// Shows progress as current/max, for example 3/7.
			Constants.ARIAL_B.drawPage(g, currentMatchCount+"/"+maxMatchCount+"   ", tittleX, tittleH,
					customWidth, tittleH, 258,
					paintObject);

			// flag
			
			GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(countryId),
					flagX, flagY, 0, true, flagPer, paintObject);
			
			// trophy
			GraphicsUtil.drawBitmap(g, WorldOfCricketMainMenu.getInstance().getGroup().getImagePack().getImage(11),
					trophyX, trophyY, 0, true, trophyPer, paintObject);
			

			// button
			if (isPlayRelesed) {

				// After a release, the button is drawn 10% larger around its centre for this
				// paint. save and restore keep the scale from affecting later drawing.
				g.save();
				g.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1),
						playButtonY + (playButtonH >> 1));
				// The last-played tile uses the yellow colour pair for its button; other tiles use
				// a fixed blue pair.
				if(isLastPlayed){
					
					GraphicsUtil.fillDoubleRectWithText(StringConstant.SELECT,
							Constants.ARIAL_B, 24,
							playButtonX, playButtonY, playButtonW, playButtonH,
							offset,
							Constants.yellowDarkColor,
							Constants.yellowLightColor, g, paintObject);

				}else{

				GraphicsUtil.fillDoubleRectWithText(StringConstant.SELECT,
						Constants.ARIAL_B, 39,
						playButtonX, playButtonY, playButtonW, playButtonH,
						offset,
						0xFF024D91,
						0xFF007CE6, g, paintObject);
				}

				g.restore();

				// The tap is acted on from paint, after the enlarged button has been drawn once;
				// onPlayPressed clears both flags so it runs a single time.
				onPlayPressed();
			} else {

				if(isLastPlayed){
					
					GraphicsUtil.fillDoubleRectWithText(StringConstant.SELECT,
							Constants.ARIAL_B, 24,
							playButtonX, playButtonY, playButtonW, playButtonH,
							offset,
							Constants.yellowDarkColor,
							Constants.yellowLightColor, g, paintObject);

				}else{
					
				GraphicsUtil.fillDoubleRectWithText(StringConstant.SELECT,
						Constants.ARIAL_B, 39,
						playButtonX, playButtonY, playButtonW, playButtonH,
						offset,
						0xFF024D91,
						0xFF007CE6, g, paintObject);
				}
			}

		}
		else {
			// top bar
			GraphicsUtil.fillRect(tittleX, tittleY, customWidth, tittleH,
					tittleBgColor, g, paintObject);

			// bg
			GraphicsUtil.fillGradientRect(0.0F, tittleH, customWidth, customHeight, g, paintObject, lockBgGradientColor);

			// border
			GraphicsUtil.drawBorder(g, 0, 0, customWidth, customHeight+tittleH, 255, borderColor, thickness, paintObject);

			// tittle
			Constants.ARIAL_B.setColor(15);
			Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY,
					customWidth, tittleH, 272,
					paintObject);
			

			// flag frame
			GraphicsUtil.fillRect(flagX, flagY, flagW, flagH, flagBgColor, g, paintObject);
			GraphicsUtil.drawBorder(g, flagX, flagY, flagW, flagH, 255, flagBorderColor, thickness<<1, paintObject);
			
			// lock
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 9, lockX, lockY, 0, paintObject);

			// trophy
			GraphicsUtil.drawBitmap(g, WorldOfCricketMainMenu.getInstance().getGroup().getImagePack().getImage(11),
					trophyX, trophyY, 0, true, trophyPer, Tinter.getInstance().getPaintGrayImageTint());
			
			// play button

			if (isPlayPressed) {

				// Locked tiles only give press feedback: the enlarged Locked button is drawn for
				// one paint, the press flag is cleared, and nothing is started.
				g.save();
				g.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1),
						playButtonY + (playButtonH >> 1));

				GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED,
						Constants.ARIAL_B, 39,
						playButtonX, playButtonY, playButtonW,
						playButtonH, offset, 0xFF6C150B, 0xFFAC1F16, g, paintObject);

				g.restore();

				isPlayPressed = false;

			} else {

				GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED,
						Constants.ARIAL_B, 39,
						playButtonX, playButtonY, playButtonW,
						playButtonH, offset, 0xFF6C150B, 0xFFAC1F16, g, paintObject);
			}

			

		}

	}

	@Override
	public int getPreferredHeight() {

		return totalHeight;
	}

	@Override
	public int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {

		if (!isPlayPressed) {

			// A press inside either the button rectangle, offset to screen space by getX and getY,
			// or the tile's own bounds sets the flag.
			if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY,
					playButtonW, playButtonH, x, y)) {
				isPlayPressed = true;
			}
			if (com.garlevel.miniframework.Util.isInRect(getX(), getY() , getWidth(),
					getHeight(), x, y)) {
				isPlayPressed = true;
			}
		}

	}

	@Override
	public void callpointerRealease(int x, int y) {

		// A release counts only after a press and only inside the same areas; the flag is consumed
		// by the next unlocked paint.
		if (isPlayPressed) {

			if (!isPlayRelesed) {

				if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY,
						playButtonW, playButtonH, x, y)) {
					isPlayRelesed = true;
				}
				if (com.garlevel.miniframework.Util.isInRect(getX(), getY() , getWidth(),
						getHeight(), x, y)) {
					isPlayRelesed = true;
				}
			}

		}

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	private int getHeight(int per) {
		// Integer percentage of the tile height; multiplying before dividing keeps precision, so
		// 400 * 80 / 100 = 320.
		return totalHeight * per / 100;
	}

	private void onPlayPressed() {

		
		// The help flag is set and saved only the first time any tile is started.
		if(!WorldOfCricketCanvas.isChallengeHelpOver){
			WorldOfCricketCanvas.isChallengeHelpOver = true;
			WorldOfCricketCanvas.saveChallengeHelp();
		}
		isPlayPressed = false;
		isPlayRelesed = false;
		// Hands the cup id, country and year to ChallengeMenuSubMode, whose reset uses them for
		// its subtitle and match list. It then sets the user's country, plays sound 17 and
		// switches the canvas to state 14.
		ChallengesDeseigner.currentPlayingWorldCupId = worldCupId;
		ChallengeMenuSubMode.getInstance().setCountryId(countryId);
		ChallengeMenuSubMode.getInstance().setYear(year);
		ChallengeMenuSubMode.getInstance().setWorldCupId(worldCupId);
		Constants.USER_COUNTRY_ID = countryId;
		SoundManager.getInstance().playSound(17);
		WorldOfCricketCanvas
				.setWorldOfCricketCanvasState(14);

	}
}
