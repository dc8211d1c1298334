/*
 * Draws a confirmation button and, when it is released, carries out the choice it stands for. The
 * control with id 3 is the positive button and is drawn yellow; any other id is drawn blue; a
 * selected button is drawn 1.1 times larger around its centre. On release, the action depends on
 * the type held by the ConfirmationPopup singleton and on Constants.CURRENT_PLAY_MODE_STATE. For
 * the resume popup it either keeps or deletes the saved match and tournament, then moves the
 * canvas to another state and plays sound 17; a buy-item popup only plays the sound. The text
 * comes from setButtonText, which ConfirmationPopup.reset calls.
 */
package com.garlevel.worldofcricket.ui.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public class ConfirmationButton extends CustomControl {

	String buttonText;
	/**
	 * Size is 200 by 75 design units scaled to the screen; the same values are reported as the
	 * preferred size, so layout and drawing agree.
	 */
	int controlWidth=Util.getScaleValue(200, Constants.xScale);
	int controlHeight=Util.getScaleValue(75, Constants.yScale);
	
	/**
	 * Offset handed to the double-rectangle fill, scaled by the y scale like the height.
	 */
	int offset  = Util.getScaleValue(4, Constants.yScale);
	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}
	public int getClassCode() {
		return 0;
	}

	public void paint(Canvas g, Paint paintObject) {
		if(getId()==3){
			if (isSelected()) {
				// The save and restore calls bracket the scale so the enlargement does not carry
				// into controls painted after this one.
				g.save();
				g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);

				GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
				Constants.ARIAL_B.setColor(11);
				
				Constants.ARIAL_B.drawString(g, buttonText, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272, paintObject);
				g.restore();

			} else {
				GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
				Constants.ARIAL_B.setColor(11);
				Constants.ARIAL_B.drawString(g, buttonText, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272, paintObject);
			}
			
		}else{
			if (isSelected()) {
				g.save();
				g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
				Constants.ARIAL_B.setColor(9);
				Constants.ARIAL_B.drawString(g, buttonText, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272, paintObject);
				g.restore();

			} else {
				GraphicsUtil.fillDoubleRectWithShaddow(0, 0, controlWidth, controlHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
				Constants.ARIAL_B.setColor(9);
				Constants.ARIAL_B.drawString(g, buttonText, getPreferredWidth() >> 1, getPreferredHeight() >> 1, 272, paintObject);
			}
		}
		

	}

	public int getPreferredHeight() {
		return controlHeight;

	}

	public int getPreferredWidth() {
		return controlWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {
		// Selection is cleared first so the button returns to normal size whatever branch follows.
		setSelected(false);
		if (getId() == 3) {

			switch (ConfirmationPopup.getInstance().getType()) {
			case ConfirmationPopup.RESUME_POPUP:

				// Only play modes 0, 1 and 3 are handled; any other mode does nothing and plays no
				// sound.
				switch (Constants.CURRENT_PLAY_MODE_STATE) {
				case 0:
					// A match status of 2 keeps the saved data and goes to state 19; any other
					// status deletes the tournament data for this play mode before going to state
					// 4.
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus() != 2) {

						WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);

					} else {
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(19);
					}

					SoundManager.getInstance().playSound(17);
					break;
				case 1:

					// With a user country id of -1 the saved tournament is not resumed but reset
					// through restoreTournament.
					if (TournamentDiseigner.getCurrentTournament().getUserCountryId() == -1) {
						restoreTournament();

					} else {
						// Resuming copies the saved tour and its country into the engine and
						// Constants before choosing the screen, so the next state sees them.
						WorldOfCricketEngine.getInstance().setCurrentTour(TournamentDiseigner.getCurrentTournament());
						Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
						if (WorldOfCricketEngine.getInstance().getCurrentMatch() != null) {
							Constants.OPP_COUNTRY_ID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
							Constants.CURRENT_MATCH_TITLE = WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchTittle();
							// Example: status 1 with empty batsman and bowler lists goes to state
							// 15, and status 1 with three batsmen goes to state 4. Status 2, or no
							// current match at all, goes to state 15.
							if (WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus() != 2) {
								if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBatsman().size() == 0
										&& WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBowlers().size() == 0) {
									WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
								} else {
									WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
								}
							} else {
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
							}
						} else {
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
						}
					}
					SoundManager.getInstance().playSound(17);
					break;
				case 3:

					if (WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus() != 2) {

						WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);

					} else {
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(19);
					}
					SoundManager.getInstance().playSound(17);
					break;

				}

				break;
			case ConfirmationPopup.BUY_ITEM:
				
				SoundManager.getInstance().playSound(17);
				
				break;
			}
		} else {

			// The negative button discards the saved game. Modes 0 and 3 delete the data, clear
			// the current tour and go to state 9; mode 1 resets the tournament.
			switch (ConfirmationPopup.getInstance().getType()) {
			case ConfirmationPopup.RESUME_POPUP:

				switch (Constants.CURRENT_PLAY_MODE_STATE) {
				case 0:
					WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
					WorldOfCricketEngine.getInstance().setCurrentTour(null);
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
					SoundManager.getInstance().playSound(17);
					break;

				case 1:
					restoreTournament();
					SoundManager.getInstance().playSound(17);
					break;
				case 3:
					WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
					WorldOfCricketEngine.getInstance().setCurrentTour(null);
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
					SoundManager.getInstance().playSound(17);
					break;

				}

				break;
			case ConfirmationPopup.BUY_ITEM:
				SoundManager.getInstance().playSound(17);
				break;
			}

		}
	}

	@Override
	public void callpointerDragged(int x, int y) {

	}
	
	/**
	 * Clears the engine's tour, deletes the saved data for the current play mode and the
	 * tournament for the current tournament state, then saves game data so the deletion is stored.
	 * Afterwards, if a country is selected, the user country is copied from the tournament and the
	 * canvas goes to state 15; otherwise it goes to state 7.
	 */
	public void restoreTournament() {
		WorldOfCricketEngine.getInstance().setCurrentTour(null);
		WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);

		TournamentDiseigner.deleteTournament(Constants.CURRENT_TOURNAMENT_STATE);
		Constants.saveGameData(false);
		if (TournamentDiseigner.getCurrentTournament().isCountrySelected()) {
			
			Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(7);
		}
	}

}
