/*
 * A challenge-mode card for one tournament. The constructor reads match progress from
 * TournamentDiseigner and lays out the title bar, trophy, lock icon and play button inside the
 * given width and height. paint draws either an unlocked card (gradient, progress percent,
 * blinking yellow border and a Play, Continue or Completed button) or a greyed locked card. Touch
 * is handled in two steps: callpointerPressed sets isPlayPressed, callpointerRealease sets
 * isPlayRelesed, and the next paint of an unlocked card draws the button enlarged and calls
 * onPlayPressed, which clears both flags and switches canvas state.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;

public class TournamentCupCustomControl extends CustomControl {

	/**
	 * Three-stop colour array passed to fillGradientRect for the unlocked background; the array
	 * below is used instead when the card is locked.
	 */
	int normalBgGradientColor[] = new int[] { 0xff033665, 0xff031e4d, 0xff060435 };
	int lockBgGradientColor[] = new int[] { 0xff515254, 0xff333436, 0xff171717 };

	int borderColor = 0xff8d8b8c;
	int tittleBgColor = 0xff010e17;
	int flagBgColor = 0xff515254;
	int flagBorderColor = 0xff767779;

	// paddings
	int yPadding = Util.getScaleValue(20, Constants.yScale);
	
	// play button
	private int offset = Util.getScaleValue(4, Constants.yScale);
	private int thickness = Util.getScaleValue(2, Constants.yScale);
	private int playButtonW = Util.getScaleValue(180, Constants.xScale);
	private int playButtonH = Util.getScaleValue(60, Constants.yScale);
	private boolean isPlayPressed = false;
	private boolean isPlayRelesed = false;
	
	private boolean isLocKed = false;
	private int trophyPer = 100;
	
	/**
	 * Set only for a completed tournament, from the last scheduled match; otherwise it stays -1.
	 */
	private int wonTeamId=-1;
	
	boolean isLastPlayed = false;
	int blinkCounter = 0;
	/**
	 * blinkCounter runs from 0 up to maxBlinkCounter and then wraps, which drives the on/off
	 * timing of the highlight border in paint.
	 */
	int maxBlinkCounter = 20;
	// constructor
	public TournamentCupCustomControl(int tournamentId, int width, int height, String tittle, boolean isLocked, boolean islastPlayed) {
		this.tournamentId = tournamentId;
		this.isLastPlayed = islastPlayed;
		totalWidth = width;
		totalHeight = height;

		// The tournament is looked up once for each value; these counts feed getProgress, and
		// isCompleted picks the button label.
		currentMatchCount = TournamentDiseigner.getTournament(tournamentId).getMatchesCompleted();
		maxMatchCount = TournamentDiseigner.getTournament(tournamentId).getTotalMatches();
		isCompleted = TournamentDiseigner.getTournament(tournamentId).isComplete();
		
		if(isCompleted) {
			// Requires the schedule to hold at least maxMatchCount entries; index maxMatchCount-1
			// is taken as the final match.
			wonTeamId=((MatchSchedule) TournamentDiseigner.getTournament(tournamentId).getMatch_Sedule().get(maxMatchCount-1)).getWonTeamID();
		}
		
		
		title = tittle;

		// The title row is as tall as the play button, and the progress text row below it reuses
		// the same height.
		tittleH = playButtonH;

		tittleX = 0;
		tittleY = 0;

		customWidth = totalWidth;
		// Body height is 80% of the total, e.g. 300 gives 240; the border then covers customHeight
		// + tittleH.
		customHeight = getHeight(80);


		// play button
		playButtonX = (totalWidth - playButtonW) >> 1;
		// The shift halves the spare width, so with width 400 and button 180 the button starts at
		// 110, flush with the bottom edge.
		playButtonY = totalHeight - playButtonH;

		// lock
		lockX = (totalWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(9)) >> 1;
		// Frame 9 of SMALL_ICON_GG is centred horizontally and sits yPadding above the play
		// button.
		lockY = playButtonY - (GGHandler.SMALL_ICON_GG.getFrameHeight(9) + yPadding);
		isLocKed = isLocked;
		
		//trophy
		trophyX = (totalWidth - GraphicsUtil.getRescaleIamgeWidth(getTrophyImage(tournamentId).getWidth(), trophyPer)) >> 1;
		// Centres the rescaled trophy between the bottom of the title row and the top of the
		// button. tournamentId must be 0–4, since getTrophyImage returns null otherwise.
		trophyY = tittleY + tittleH + ((playButtonY - (tittleY + tittleH) - GraphicsUtil.getRescaleIamgeHeight(getTrophyImage(tournamentId).getHeight(), trophyPer)) >> 1);

	}

	@Override
	public void paint(Canvas c, Paint p) {
		if (!isLocKed) {

			// tittle
			GraphicsUtil.fillRect(tittleX, tittleY, customWidth, tittleH, tittleBgColor, c, p);

			// Background
			GraphicsUtil.fillGradientRect(0, tittleH, customWidth, customHeight, c, p, normalBgGradientColor);
			// The grey border is always drawn; the blinking yellow border below is painted over
			// it.
			GraphicsUtil.drawBorder(c, 0, 0, customWidth, (customHeight + tittleH), 255, borderColor, thickness, p);
			
			if(!isCompleted){
				if(isLastPlayed) {
					if(getProgress()!=0){
						blinkCounter++;
						// The counter is incremented before the test, so the yellow border shows
						// while it is 1–9 and is hidden for 10–20; it resets at 20, giving a cycle
						// of about 20 frames.
						if(blinkCounter<(maxBlinkCounter>>1)){
							GraphicsUtil.drawBorder(c, 0, 0, customWidth, (customHeight + tittleH), 255, Constants.yellowLightColor, thickness, p);
						}else{
							if(blinkCounter>=maxBlinkCounter) {
								blinkCounter=0;
							}
						}
					}
				}
			}
			

			//tittle text
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(c, title, tittleX, tittleY, customWidth, tittleH, 272, p);
			
			if(isCompleted) {
				Constants.ARIAL_B.setColor(18);
				// Completed cards show a fixed 100 % instead of a computed value.
				Constants.ARIAL_B.drawPage(c, "100 %  ", tittleX, tittleY + tittleH, customWidth, tittleH, 258, p);	
			}else {
				// Zero progress hides the percent label entirely.
				if (getProgress() != 0) {
					Constants.ARIAL_B.setColor(36);
					Constants.ARIAL_B.drawPage(c, getProgress() + " %  ", tittleX, tittleY + tittleH, customWidth, tittleH,
							258, p);	
				}				
			}

			//trophy image
			GraphicsUtil.drawBitmap(c, getTrophyImage(tournamentId), trophyX, trophyY, 0, true, trophyPer, p);
			
			//play button
			if (isPlayRelesed) {
				c.save();
				// Enlarges the button by 10% around its own centre for this frame only; restore
				// undoes the scale before onPlayPressed runs.
				c.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));

				if (isCompleted) {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.COMPLETED, Constants.ARIAL_B, 39, playButtonX, playButtonY, playButtonW,
							playButtonH, offset, 0xff024d91, 0xff007ce6, c, p);
				}else{
					// The Continue label appears once any match is played, or for the last-played
					// tournament even at 0%.
					if (getProgress() == 0   && !isLastPlayed) {
						GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 39, playButtonX, playButtonY, playButtonW,
								playButtonH, offset, 0xff024d91, 0xff007ce6, c, p);
					} else {
						GraphicsUtil.fillDoubleRectWithText(StringConstant.CONTINUE, Constants.ARIAL_B, 24, playButtonX, playButtonY, playButtonW,
								playButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, c, p);
					}								
				}

				c.restore();
				// The action therefore fires from paint on the first frame after a release, not
				// inside the release handler.
				onPlayPressed();
			} else {
				if (isCompleted) {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.COMPLETED, Constants.ARIAL_B, 39, playButtonX, playButtonY, playButtonW,
							playButtonH, offset, 0xff024d91, 0xff007ce6, c, p);
				}else{
					if (getProgress() == 0 && !isLastPlayed) {
						GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 39, playButtonX, playButtonY, playButtonW,
								playButtonH, offset, 0xff024d91, 0xff007ce6, c, p);
					} else {
						GraphicsUtil.fillDoubleRectWithText(StringConstant.CONTINUE, Constants.ARIAL_B, 24, playButtonX, playButtonY, playButtonW,
								playButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, c, p);
					}								
				}
			}

		} else {
			// tittle
			GraphicsUtil.fillRect(tittleX, tittleY, customWidth, tittleH, tittleBgColor, c, p);

			// Background
			GraphicsUtil.fillGradientRect(0, tittleH, customWidth, customHeight, c, p, lockBgGradientColor);
			GraphicsUtil.drawBorder(c, 0, 0, customWidth, (customHeight + tittleH), 255, borderColor, thickness, p);

			//tittle text
			Constants.ARIAL_B.setColor(15);
			Constants.ARIAL_B.drawPage(c, title, tittleX, tittleY, customWidth, tittleH, 272, p);

			// lock
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 9, lockX, lockY, 0, p);
			
			// Same trophy drawn through the grey tint paint to mark the card as locked.
			GraphicsUtil.drawBitmap(c, getTrophyImage(tournamentId), trophyX, trophyY, 0, true, trophyPer, Tinter.getInstance().getPaintGrayImageTint());
			
		
			//play button
			if (isPlayPressed) {
				
				c.save();
				c.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));
				GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED, Constants.ARIAL_B, 39, playButtonX, playButtonY, playButtonW,
						playButtonH, offset, 0xff6c150b, 0xffac1f16, c, p);
				c.restore();
				
				// Clearing the flag here keeps the enlarged Locked button to a single frame; a
				// locked card never reaches onPlayPressed.
				isPlayPressed = false;
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.LOCKED, Constants.ARIAL_B, 39, playButtonX, playButtonY, playButtonW,
						playButtonH, offset, 0xff6c150b, 0xffac1f16, c, p);
			}					
		}

	}

	private int getProgress() {
		// Integer percent, truncated: 7 of 15 matches gives 700 / 15 = 46. Requires maxMatchCount
		// above zero.
		return currentMatchCount * 100 / maxMatchCount;
	}

	// total dimention
	private int totalWidth, totalHeight;
	private int tournamentId;
	private int currentMatchCount, maxMatchCount;
	private boolean isCompleted;
	// tittle
	private String title;
	private int tittleH;
	private int tittleX, tittleY;

	// Dimention
	private int customWidth, customHeight;

	// Play Button
	private int playButtonX, playButtonY;

	// Lock
	private int lockX, lockY;

	// trophy
	private int trophyX, trophyY;

	@Override
	public int getPreferredHeight() {
		return totalHeight;
	}

	@Override
	public int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void callpointerPressed(int x, int y) {

		if (!isPlayPressed) {
			// Touch coordinates are compared against rectangles offset by the control's own
			// position. A hit on either the button or the whole control arms the press.
			if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY, playButtonW, (playButtonH), x, y)) {
				isPlayPressed = true;

			}
			if (com.garlevel.miniframework.Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
				isPlayPressed = true;
			}

		}

	}

	@Override
	public void callpointerRealease(int x, int y) {

		// A release counts only after a press, and only until paint consumes the previous release.
		if (isPlayPressed && !isPlayRelesed) {
			if (com.garlevel.miniframework.Util.isInRect(getX() + playButtonX, getY() + playButtonY, playButtonW, (playButtonH), x, y)) {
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

	private int getHeight(int per) {
		// Integer percentage of totalHeight.
		return ((totalHeight * per) / 100);
	}


	private void onPlayPressed() {

		// Both flags are cleared first, so the next paint does not trigger the action again.
		isPlayPressed = false;
		isPlayRelesed = false;
		
		Constants.CURRENT_TOURNAMENT_STATE = tournamentId;
		
		// A null result means no saved tour exists for the current play mode.
		Tour loadedGame = WorldOfCricketEngine.getInstance().loadTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
		if(loadedGame == null){
			TournamentDiseigner.loadTournaments();
			TournamentDiseigner.lastPlayed = tournamentId;
			// Starts the tournament afresh and clears the engine's current tour; canvas state 15
			// is used when a country is already chosen, 7 otherwise.
			TournamentDiseigner.resetTournament(tournamentId);
			
			((WorldOfCricketEngine)WorldOfCricketEngine.getInstance()).setCurrentTour(null);	
			
			if (TournamentDiseigner.getCurrentTournament().isCountrySelected()) {
				Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
			} else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(7);
			}
		}else{
			TournamentDiseigner.loadTournaments();
			TournamentDiseigner.lastPlayed = tournamentId;
			TournamentDiseigner.resetTournament(tournamentId);
			// With saved data, the user country is restored and a resume confirmation popup is
			// shown in canvas state 17.
			Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
			ConfirmationPopup.getInstance().changeType(ConfirmationPopup.RESUME_POPUP, StringConstant.WORLD_CUP);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(17);
		}
		
		// Sound 17 plays on every activation, whichever branch ran.
		SoundManager.getInstance().playSound(17);
	}
	private Bitmap getTrophyImage(int tournamentId) {
		Bitmap bm=null;
		// Ids 0–4 each map to a trophy image; any other id leaves bm null.
		switch(tournamentId){
		case 0:
			bm= Constants.WorldCupTournament_IMAGE.getImage();
			break;
		case 1:
			bm= Constants.T20WorldCupTournament_IMAGE.getImage();
			break;
		case 2:
			bm= Constants.ChampionCupTournament_IMAGE.getImage();
			break;
		case 3:
			bm= Constants.AsiaCupODITournament_IMAGE.getImage();
			break;		
		
		case 4:
			bm= Constants.AsiaCupT20Tournament_IMAGE.getImage();
			break;

		}
		
		return bm;
	}
}
