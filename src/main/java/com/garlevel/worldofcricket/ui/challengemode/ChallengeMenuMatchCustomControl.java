/*
 * Draws one match card for a challenge menu. The card has a title strip, a bordered gradient body,
 * the opponent's flag (or a grey box with a lock icon when locked), the country name, a difficulty
 * label and a bottom button reading play, replay or locked. The constructor works out every
 * position once from totalWidth and totalHeight, and paint reads those positions on each frame.
 * Touch is handled in two steps: callpointerPressed sets isPlayPressed, callpointerRealease sets
 * isPlayRelesed, and the next paint draws the button enlarged. For an unlocked card that paint
 * then calls onPlayPressed, which clears both flags, writes the match settings into Constants and
 * passes worldCupId and matchId to ChallengesDeseigner.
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
import com.garlevel.worldofcricket.players.PlayerManager;

public class ChallengeMenuMatchCustomControl extends CustomControl {
	/**
	 * Three gradient stops for the body: this set fills an unlocked card, and lockBgGradientColor
	 * fills a locked one.
	 */
	int normalBgGradientColor [] = new int[]{0xff033665, 0xff031E4D, 0xff060435 };
	int lockBgGradientColor [] = new int[]{0xff515254, 0xff333436, 0xff171717 };

	int borderColor =  0xff8D8B8C;
	int tittleBgColor = 0xff010E17;
	int flagBgColor =  0xff515254;
	int flagBorderColor = 0xff767779;
	
	/**
	 * Vertical gap between the title strip and the flag; half of it also sets the star offset
	 * above the mode label.
	 */
	int yPadding = Util.getScaleValue(50, Constants.yScale);

	private int offset = Util.getScaleValue(4, Constants.yScale);
	private int thickness = Util.getScaleValue(2, Constants.yScale);

	private int playButtonW = Util.getScaleValue(180, Constants.xScale);
	private int playButtonH =  Util.getScaleValue(60, Constants.yScale);

	/**
	 * isPlayPressed and isPlayRelesed make up the tap state: a release counts only after a press,
	 * and paint clears both once it has acted on them.
	 */
	private boolean isLocKed = false;
	private boolean isPlayed = false;
	private boolean isPlayPressed = false;
	private boolean isPlayRelesed = false;
	
	/**
	 * The same value sizes the flag box in the constructor and scales the drawn bitmap in paint,
	 * so the computed box matches the image.
	 */
	private int flagPer = 98;
	
	private int worldCupId;
	int matchId;
	
	
	private int totalWidth;
	private int totalHeight;
	private int countryId;
	private String countryName;
	private String title;
	private int mode;
	private int targetRuns;
	private int starCount;
	
	
	private int tittleH;
	private int modeH;
	private int countryNameH;
	
	private int customWidth;
	private int customHeight;
	
	private int playButtonX ;
	private int playButtonY;
	
	private int tittleX;
	private int tittleY;
	
	private int flagW;
	private int flagH;
	private int flagX;
	private int flagY;
	
	private int lockX; 
	private int lockY;
	
	private int countryNameX;
	private int countryNameY;
	
	private int modeX ;
	private int modeY;
	
	private int starW;
	private int starH;
	private int starX;
	private int starY;
	
	
	
	public ChallengeMenuMatchCustomControl(int worldCupId, int matchId, int totalWidth, int totalHeight, int countryId, String tittle, int mode,  int  target, int starCount, boolean isLocked, boolean isPlayed) {
		this.worldCupId = worldCupId;
		this.matchId = matchId;
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
		this.countryId = countryId;
		this.countryName = PlayerManager.getCountryName(countryId);
		this.title = tittle;
		this.mode = mode;
		this.targetRuns = target;
		this.starCount = starCount;
		this.isLocKed = isLocked;
		this.isPlayed = isPlayed;
		
		
		tittleH = playButtonH;
		modeH = playButtonH;
		// Three quarters of the button height, e.g. 60 - (60 >> 2) = 45.
		countryNameH = playButtonH - (playButtonH >> 2);
		
		customWidth = totalWidth;
		// The body is 80% of totalHeight and starts below the title strip, so the painted card is
		// customHeight + tittleH tall, e.g. 320 + 60 for totalHeight 400.
		customHeight = getHeight(80);
		
		// Centres the button horizontally, e.g. (300 - 180) >> 1 = 60, and the next line puts its
		// bottom edge on the control's bottom edge.
		playButtonX = (totalWidth - playButtonW) >> 1;
		playButtonY = totalHeight - playButtonH;
		
		tittleX = 0;
		tittleY = 0;
		
		flagW = GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer);
		flagH = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer);
		flagX = (totalWidth - flagW) >> 1;
		// The flag sits one yPadding below the title strip, and the country name starts right
		// under the flag.
		flagY = tittleY + tittleH + yPadding;
		
		// Centres frame 9 of the small icon sheet inside the flag box; a locked card draws it
		// there.
		lockX = flagX + ((flagW - GGHandler.SMALL_ICON_GG.getFrameWidth(9)) >> 1);
		lockY = flagY + ((flagH - GGHandler.SMALL_ICON_GG.getFrameHeight(9)) >> 1);
		
		countryNameX = 0;
		countryNameY = flagY + flagH;
		
		modeX = 0;
		// The mode label sits directly above the play button.
		modeY = playButtonY - modeH;
		
		starW =GGHandler.SMALL_ICON_GG.getFrameWidth(17);
		starH =GGHandler.SMALL_ICON_GG.getFrameHeight(17);
		starX = totalWidth >> 1;
		starY = modeY - (starH - (yPadding >> 1));
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g,  Paint paintObject) {
		// Both branches draw the same layout, but a locked card uses grey colours, a lock box
		// instead of the flag, and a locked button that never starts a match.
		if (!isLocKed) {
			
			GraphicsUtil.fillRect(tittleX, tittleY, customWidth, tittleH, tittleBgColor, g, paintObject);
			
			GraphicsUtil.fillGradientRect(0, tittleH, customWidth, customHeight, g, paintObject, normalBgGradientColor);
			
			
			
			GraphicsUtil.drawBorder(g, 0, 0, customWidth, customHeight + tittleH, 255, borderColor, thickness, paintObject);
			
			
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY, customWidth, tittleH, 272, paintObject);
			

			GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(countryId), flagX, flagY, 0, true, flagPer, paintObject); 
			
			Constants.ARIAL_B.setColor(21);
			Constants.ARIAL_B.drawPage(g, countryName, countryNameX, countryNameY, customWidth, countryNameH, 272, paintObject);
			
			
			// Mode 0, 1 and 2 show the easy, medium and hard labels; any other value draws no
			// label.
			switch (mode) {
			case 0:
				Constants.ARIAL_B.setColor(60);
				Constants.ARIAL_B.drawPage(g, StringConstant.EASY, modeX, modeY, customWidth, modeH, 272, paintObject);
				break;
			
			case 2:
				Constants.ARIAL_B.setColor(46);
				Constants.ARIAL_B.drawPage(g, StringConstant.HARD, modeX, modeY, customWidth, modeH, 272, paintObject);
				break;
				
			case 1:
				Constants.ARIAL_B.setColor(42);
				Constants.ARIAL_B.drawPage(g, StringConstant.MEDIUM, modeX, modeY, customWidth, modeH, 272, paintObject);
				break;
			}

			// A match not yet played shows the play button; a played one shows replay.
			if (!isPlayed) {
					
				if (isPlayRelesed) {
					g.save();
					// Scales by 1.1 about the button centre so the pressed button grows in place;
					// save and restore keep the scale from affecting later drawing.
					g.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));
					GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 24,playButtonX, playButtonY, playButtonW, playButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
					g.restore();
					// Called after drawing, so the enlarged button is shown for this one frame;
					// clearing the flags makes the next paint draw it at normal size.
					onPlayPressed();
				} else {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 24,playButtonX, playButtonY, playButtonW, playButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
				}
			} else {
				if (isPlayRelesed) {
					g.save();
					g.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));
					
					
					// When this index check holds and matchId equals the world cup's current match
					// count, replay is drawn yellow; every other case draws it in blue.
					if (worldCupId < ChallengesDeseigner.getIsLockedWorldCupsMatches()[worldCupId].length) {
						if (matchId == ChallengesDeseigner.getWorldCupsCurrentMatchCount()[worldCupId]) {
							GraphicsUtil.fillDoubleRectWithText(StringConstant.REPLAY, Constants.ARIAL_B, 24,playButtonX, playButtonY, playButtonW, playButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
						} else {
							GraphicsUtil.fillDoubleRectWithText(StringConstant.REPLAY, Constants.ARIAL_B, 24,playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xff034E91, 0xff007CE6, g, paintObject);
						}
						
					} else {
						GraphicsUtil.fillDoubleRectWithText(StringConstant.REPLAY, Constants.ARIAL_B, 24,playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xff034E91, 0xff007CE6, g, paintObject);
					}
					
					
					g.restore();
					// A replay tap starts the match the same way a first play does.
					onPlayPressed();
				} else {
					
					if (worldCupId < ChallengesDeseigner.getIsLockedWorldCupsMatches()[worldCupId].length) {
						
						if (matchId == ChallengesDeseigner.getWorldCupsCurrentMatchCount()[worldCupId]) {
							GraphicsUtil.fillDoubleRectWithText(StringConstant.REPLAY, Constants.ARIAL_B, 24,playButtonX, playButtonY, playButtonW, playButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
						} else {
							GraphicsUtil.fillDoubleRectWithText(StringConstant.REPLAY, Constants.ARIAL_B, 24,playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xff034E91, 0xff007CE6, g, paintObject);
						}
						
					} else {
						GraphicsUtil.fillDoubleRectWithText(StringConstant.REPLAY, Constants.ARIAL_B, 24,playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xff034E91, 0xff007CE6, g, paintObject);
					}
				}
				
			}
		} else {
			GraphicsUtil.fillRect(tittleX, tittleY, customWidth, tittleH, tittleBgColor, g, paintObject);
			
			GraphicsUtil.fillGradientRect(0, tittleH, customWidth, customHeight, g, paintObject, lockBgGradientColor);
			
			GraphicsUtil.drawBorder(g, 0, 0, customWidth, customHeight + tittleH, 255, borderColor, thickness, paintObject);
			
			Constants.ARIAL_B.setColor(15);
			Constants.ARIAL_B.drawPage(g, title, tittleX, tittleY, customWidth, tittleH, 272, paintObject);
			
			GraphicsUtil.fillRect(flagX, flagY, flagW, flagH, flagBgColor, g, paintObject);
			
			GraphicsUtil.drawBorder(g, flagX, flagY, flagW, flagH, 255, flagBorderColor, thickness << 1, paintObject);
			
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 9, lockX, lockY, 0, paintObject);
			
			
			Constants.ARIAL_B.setColor(20);
			Constants.ARIAL_B.drawPage(g, countryName, countryNameX, countryNameY, customWidth, countryNameH, 272, paintObject);
			
			
			switch (mode) {
			case 0:
				Constants.ARIAL_B.setColor(72);
				Constants.ARIAL_B.drawPage(g, StringConstant.EASY, modeX, modeY, customWidth, modeH, 272, paintObject);
				break;
			case 2:
				Constants.ARIAL_B.setColor(72);
				Constants.ARIAL_B.drawPage(g, StringConstant.HARD, modeX, modeY, customWidth, modeH, 272, paintObject);
				break;
			case 1:
				Constants.ARIAL_B.setColor(72);
				Constants.ARIAL_B.drawPage(g, StringConstant.MEDIUM, modeX, modeY, customWidth, modeH, 272, paintObject);
				break;
			}
			

			// On a locked card a tap gives only the enlarge feedback; the flags are reset here
			// without calling onPlayPressed.
			if (isPlayRelesed) {
				
				g.save();
				g.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));
				GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED, Constants.ARIAL_B, 39, playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xff6C150B, 0xffAC1F16, g, paintObject);
				g.restore();
				
				
				isPlayPressed = false;
				isPlayRelesed = false;

			} else {
				
				GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED, Constants.ARIAL_B, 39, playButtonX, playButtonY, playButtonW, playButtonH, offset, 0xff6C150B, 0xffAC1F16, g, paintObject);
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
		// A new press is taken only when none is pending.
		if (!isPlayPressed) {
			if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY()+ playButtonY, playButtonW,
					playButtonH, x, y)) {

				isPlayPressed = true;
			}
			
			// This test uses the control's own bounds, so a press anywhere inside them also sets
			// the flag, not only one on the button.
			if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
				isPlayPressed = true;
			}
		}

	}

	@Override
	public void callpointerRealease(int x, int y) {
		// A release counts only after a recorded press and while no release is waiting for paint
		// to handle it.
		if (isPlayPressed && !isPlayRelesed) {
			if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY()+ playButtonY, playButtonW,
					playButtonH, x, y)) {

				isPlayRelesed = true;
			}
			
			if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
				isPlayRelesed = true;
			}
		}

	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}
	
	
	/**
	 * Integer percentage of totalHeight, truncated, e.g. 399 * 80 / 100 = 319.
	 */
	private int getHeight(int per) {
		
		return (totalHeight * per) / 100;
	}
	
	
	/**
	 * Marks the match played so later paints show replay. It copies the opponent, difficulty,
	 * target and title into static Constants fields before notifying ChallengesDeseigner, so that
	 * call can read the new values. new String throws if title is null.
	 */
	private void onPlayPressed () {
		isPlayPressed = false;
		isPlayRelesed = false;
		
		isPlayed = true;
		
		Constants.OPP_COUNTRY_ID = countryId;
		Constants.CURRENT_MATCH_DIFFICULTY = mode;
		Constants.CURRENT_MATCH_TARGET = targetRuns;
		Constants.CURRENT_MATCH_TITLE = new String(title);
		
		
		ChallengesDeseigner.onPlayPressed(worldCupId, matchId);
	}

}
