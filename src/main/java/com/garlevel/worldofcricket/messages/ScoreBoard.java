/*
 * Draws a two-row score overlay on an Android Canvas. The top row has a runs-and-wickets box with
 * a box for the striking batsman's name beside it. The lower row shows the overs plus one of run
 * rate, required run rate, target, lead or trail, or else the balls of the last over. reset must
 * run first, because it stores the tour, derives the box heights that paint uses and publishes the
 * overlay's bottom edge in GameConstants.TOP_HUD_Y. resetScoreBoardAfterBallThrown advances the
 * lower-row flags and pushes both boxes off to the left through setDefaultShifter; update then
 * slides them back while the engine state is 26, and paint reads the shifters to place them.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.tour.Tour;

public class ScoreBoard {

	/**
	 * Static and public, unlike the other layout values, so every instance shares them; paint uses
	 * them as the rest widths of the left and right boxes, and the over row spans both plus
	 * LEFT_PADDING.
	 */
	public static int FIRST_BOX_WIDTH = GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH;
	public static int SECOND_BOX_WIDTH = GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH;

	int START_X = GameConstants.SCORE_BOARD_X;
	int START_Y = GameConstants.SCORE_BOARD_Y;

	int LEFT_PADDING = GameConstants.SCORE_BOARD_LEFT_PADDING;
	int VERTICAL_PADDING = GameConstants.SCORE_BOARD_V_PADDING;

	/**
	 * Set from the font in reset and zero before it, so both box heights are only valid after
	 * reset.
	 */
	int fontHeight;

	int firstBoxHeight;
	int secondBoxHeight;
	Tour currentTour;

	/**
	 * Every path that changes these four flags first clears all of them and then sets one, so at
	 * most one is set at a time; that flag picks what the lower row shows.
	 */
	boolean showingRuntate = false;
	boolean showingReqRuntate = false;
	boolean showingTarget = true;
	boolean showingOverRuns = false;
	/**
	 * Number of entries of the engine's last-over array drawn as bowled; later entries are drawn
	 * as "-".
	 */
	int currentBallThrown = 0;


	/**
	 * Pixels subtracted from firstBoxShifter per update call; setDefaultShifter sets it to the
	 * start offset divided by firstBoxMovingSteps.
	 */
	private int firstBoxShiftingSpeed = 0;
	private int firstBoxMovingSteps = 1;
	/**
	 * Pixels the left box is drawn to the left of START_X; update lowers it to zero, the rest
	 * position.
	 */
	int firstBoxShifter = 0;

	private int secondBoxShiftingSpeed = 0;
	private int secondBoxMovingSteps = 1;
	int secondBoxShifter = 0;
	/**
	 * Cleared by update while the left box is still sliding, so the batsman box and its lower row
	 * stay hidden until the left box is at rest.
	 */
	private boolean isSecondPaintingBoxPaintingEnabeled = true;

	/**
	 * Draws the right-hand box and its lower row first and the left box last, so the left box
	 * covers the right one where they overlap while sliding. currentTour is dereferenced, so reset
	 * must have run first.
	 */
	public void paint(Canvas canvas, Paint paint) {

		String targetStr = null;
		String txtStr = null;

		int startX = START_X - getFirstBoxShifter();
		int startY = START_Y;

		txtStr = currentTour.getCurrentMatch().getCurrentInning().getRuns()  + " | " + currentTour.getCurrentMatch().getCurrentInning().getWickets();
		// Undoes the first shift and applies the second, so the right-hand box moves with
		// secondBoxShifter rather than firstBoxShifter.
		startX += getFirstBoxShifter();
		startX -= getSecondBoxShifter();
		
		startY = START_Y;
		// The right-hand box starts FIRST_BOX_WIDTH plus LEFT_PADDING to the right of the left
		// box's start.
		startX += FIRST_BOX_WIDTH + LEFT_PADDING;
		if (isSecondPaintingBoxPaintingEnabeled) {

			// Alpha BG
			paintAlphaBg(canvas, paint, startX, startY, SECOND_BOX_WIDTH, firstBoxHeight);

			Constants.ARIAL_B.setColor(35);
			txtStr = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getName();
			Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH / 2 + LEFT_PADDING) , startY + firstBoxHeight / 2, 272, paint);
		}
		if (showingOverRuns) {

			// The over row starts at the left box's x and spans both boxes, but moves with
			// secondBoxShifter.
			startX = START_X - getSecondBoxShifter();

			startY +=  (firstBoxHeight + VERTICAL_PADDING);

			// Alpha BG
			paintAlphaBg(canvas, paint, startX, startY, FIRST_BOX_WIDTH + SECOND_BOX_WIDTH + LEFT_PADDING, secondBoxHeight);

			txtStr = StringConstant.THIS_OVER + " : ";
			// Example: a last over of {1, -1, 4, 0, 0, 0} with currentBallThrown 3 gives the
			// THIS_OVER label followed by "   1   W   4   -   -   -"; negative entries mark
			// wickets, and entries at or past currentBallThrown show "-" whatever they hold.
			for (int iS = 0; iS < WorldOfCricketEngine.getInstance().getLastOver().length; iS++) {
				if (iS < currentBallThrown) {
					if (WorldOfCricketEngine.getInstance().getLastOver()[iS] < 0) {
						txtStr += "   W";
					} else {
						txtStr += "   " + WorldOfCricketEngine.getInstance().getLastOver()[iS];
					}
				} else {
					txtStr += "   -";
				}
			}
			Constants.ARIAL_B.setColor(2);
			Constants.ARIAL_B.drawString(canvas, txtStr, (startX + (FIRST_BOX_WIDTH + SECOND_BOX_WIDTH + LEFT_PADDING) / 2 + LEFT_PADDING),
					(startY + VERTICAL_PADDING), 20, paint);
		} else {

			if (isSecondPaintingBoxPaintingEnabeled) {
				// In mode 3 the text depends on the inning id; the other branch only tells the
				// first inning from the later ones.
				if (Constants.CURRENT_PLAY_MODE_STATE == 3) {

					// Alpha BG
					Constants.ARIAL_B.setColor(2);

					startY = START_Y + firstBoxHeight + VERTICAL_PADDING;
					paintAlphaBg(canvas, paint, startX, startY, SECOND_BOX_WIDTH, secondBoxHeight);

					// Text
					int inningId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId();
					// In inning 1 this row always shows run rate, whatever the flags are.
					if (inningId == 1) {
						txtStr = StringConstant.Run_Rate;
						Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);

						txtStr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate());
						// Here the value sits one LEFT_PADDING in from the box's right edge, while
						// the flag-driven rows inset it by two.
						Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING), (startY + VERTICAL_PADDING), 6, paint);
					} else {
						Constants.ARIAL_B.setColor(2);

						// After the first innings the run rate slot shows the lead, trail or target instead
						if (showingRuntate) {
							// paint itself turns showingRuntate into showingReqRuntate here, and
							// the field keeps the change, so the next
							// resetScoreBoardAfterBallThrown starts from showingReqRuntate.
							showingRuntate = false;
							showingReqRuntate = true;
						}
						if (showingRuntate) {
							txtStr = StringConstant.Run_Rate;
							Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);

							txtStr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate());
							Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6, paint);

						} else if (showingReqRuntate) {

							// Inning 1 runs minus current runs: 250 and 180 give 70 and show
							// TRAIL_BY 70; 180 and 250 give -70 and show LEAD_BY 70; a tie shows
							// LEAD_BY 0.
							if (inningId == 2) {
								int firstInningSCore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() - WorldOfCricketEngine.getInstance().getCurrentInning().getRuns();
								if (firstInningSCore > 0) {
									txtStr = StringConstant.TRAIL_BY;
								} else {
									txtStr = StringConstant.LEAD_BY;
									firstInningSCore = Math.abs(firstInningSCore);
								}
								Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);

								txtStr = firstInningSCore + "";
								Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6,
										paint);
							} else if (inningId == 3) {
								if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
									// Under follow-on, innings 2 and 3 are summed against innings
									// 1, e.g. 300 - (150 + 100) = 50 shows TRAIL_BY 50.
									int firstInningSCore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
											- (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + WorldOfCricketEngine.getInstance().getCurrentInning().getRuns());
									// A tie, such as 300 - (150 + 150) = 0, shows LEAD_BY 0.
									if (firstInningSCore > 0) {
										txtStr = StringConstant.TRAIL_BY;
									} else {
										txtStr = StringConstant.LEAD_BY;
										firstInningSCore = Math.abs(firstInningSCore);
									}
									Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);

									txtStr = firstInningSCore + "";
									Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6,
											paint);

								} else {
									// Without follow-on, innings 1 and 3 are summed against inning
									// 2: 300 + 50 - 250 = 100 shows LEAD_BY 100, and a tie shows
									// TRAIL_BY 0, unlike the other two cases.
									int firstInningSCore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
											+ WorldOfCricketEngine.getInstance().getCurrentInning().getRuns() - WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns();
									if (firstInningSCore > 0) {
										txtStr = StringConstant.LEAD_BY;
									} else {
										txtStr = StringConstant.TRAIL_BY;
										firstInningSCore = Math.abs(firstInningSCore);
									}
									Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);

									txtStr = firstInningSCore + "";
									Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6,
											paint);

								}
							} else {
								// Any other inning id, such as 4, shows the current inning's
								// target.
								targetStr = StringConstant.TARGET;
								Constants.ARIAL_B.drawString(canvas, targetStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);
								targetStr = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget() + "";
								Constants.ARIAL_B.drawString(canvas, targetStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6,
										paint);

							}
						} else if (showingTarget) {
							targetStr = StringConstant.TARGET;
							Constants.ARIAL_B.drawString(canvas, targetStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);
							targetStr = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget() + "";
							Constants.ARIAL_B.drawString(canvas, targetStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6, paint);

						}

					}
				} else {

					Constants.ARIAL_B.setColor(2);

					startY = START_Y + firstBoxHeight + VERTICAL_PADDING;
					paintAlphaBg(canvas, paint, startX, startY, SECOND_BOX_WIDTH, secondBoxHeight);

					// Outside mode 3 the first inning always shows run rate unless the mode is 2;
					// otherwise the current flag picks run rate, required run rate or target,
					// since the over row was handled above.
					if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {
						txtStr = StringConstant.Run_Rate;
						Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);

						txtStr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate());
						Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING), (startY + VERTICAL_PADDING), 6, paint);
					} else {
						if (showingRuntate) {
							txtStr = StringConstant.Run_Rate;
							Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);

							txtStr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate());
							Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6, paint);

						} else if (showingReqRuntate) {
							txtStr = StringConstant.Req_RR;
							Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);
							txtStr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) WorldOfCricketEngine.getInstance().getCurrentInning().getReQuiredRunRate());
							Constants.ARIAL_B.drawString(canvas, txtStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6, paint);

						} else if (showingTarget) {
							targetStr = StringConstant.TARGET;
							Constants.ARIAL_B.drawString(canvas, targetStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING), 5, paint);
							targetStr = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget() + "";
							Constants.ARIAL_B.drawString(canvas, targetStr, (startX + SECOND_BOX_WIDTH - LEFT_PADDING * 2), (startY + VERTICAL_PADDING), 6, paint);

						}
					}
				}
			}
		}

		// Now painting First Box
		startX = START_X - getFirstBoxShifter();
		// The left box rests at START_X and moves with firstBoxShifter.
		startY = START_Y;

		// Alpha BG
		paintAlphaBg(canvas, paint, startX, startY, FIRST_BOX_WIDTH, firstBoxHeight);

		Constants.ARIAL_B.setColor(3);

		paint.setColor(0xFF00A2E8);

		// Opaque fill inset by the padding on each side over the translucent background:
		// FIRST_BOX_WIDTH - 2 * LEFT_PADDING wide and firstBoxHeight - 2 * VERTICAL_PADDING high.
		GraphicsUtil.fillRect(startX + LEFT_PADDING, startY + VERTICAL_PADDING, FIRST_BOX_WIDTH - LEFT_PADDING * 2, firstBoxHeight - VERTICAL_PADDING * 2, canvas, paint);

		// Gives text such as "134 | 3" for 134 runs and 3 wickets.
		txtStr = currentTour.getCurrentMatch().getCurrentInning().getRuns()  + " | " + currentTour.getCurrentMatch().getCurrentInning().getWickets();

		Constants.ARIAL_B.drawString(canvas, txtStr, (startX + FIRST_BOX_WIDTH / 2 ), (startY + firstBoxHeight / 2 ), 272, paint);

		// The overs row under the left box is skipped while the over row is drawn in the same
		// place.
		if (!showingOverRuns) {
			Constants.ARIAL_B.setColor(2);

			// The lower row starts one VERTICAL_PADDING below the top box.
			startY += firstBoxHeight + VERTICAL_PADDING;

			// Alpha BG
			paintAlphaBg(canvas, paint, startX, startY, FIRST_BOX_WIDTH, secondBoxHeight);
			if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				// Mode 3 leaves out the total: "OVERS 12.3" here, against "OVERS 12.3 (20)" in
				// other modes.
				txtStr = StringConstant.OVERS + " " + currentTour.getCurrentMatch().getCurrentInning().getOverThrown() + "." + (currentTour.getCurrentMatch().getCurrentInning().getCurrentBallCounter());
			} else {
				txtStr = StringConstant.OVERS + " " + currentTour.getCurrentMatch().getCurrentInning().getOverThrown() + "."
						+ (currentTour.getCurrentMatch().getCurrentInning().getCurrentBallCounter()) + " (" + currentTour.getCurrentMatch().getTotalOvers() + ")";
			}

			// Baseline is two VERTICAL_PADDING below the row top, one more than the right-hand row
			// uses.
			Constants.ARIAL_B.drawString(canvas, txtStr, (startX + LEFT_PADDING), (startY + VERTICAL_PADDING + VERTICAL_PADDING), 5, paint);

		}

	}

	/**
	 * Syncs the bowled-entry count of the over row with the current inning's run index, so the row
	 * can refresh without changing flags.
	 */
	public void resetCurrentBallThrown() {
		currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentRunIndex();
	}

	/**
	 * Restarts the slide-in and moves the lower row to its next item. In the first inning, unless
	 * the mode is 2, it alternates between run rate and the over row. Later it goes from target to
	 * required rate or run rate, then to run rate, then to the over row, then back to target. A
	 * flag outside these cases is left as it is.
	 */
	public void resetScoreBoardAfterBallThrown() {
		setDefaultShifter();
		if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {
			if (showingRuntate) {
				// Show Over Show
				resetScoreFuctioningParameters();

				showingOverRuns = true;
				// Capturing the run index here fixes how many balls show as bowled until
				// resetCurrentBallThrown runs again.
				currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentRunIndex();
			} else if (showingOverRuns) {
				// Show Runrate

				resetScoreFuctioningParameters();
				showingRuntate = true;
			}
		} else {

			if (showingTarget) {
				resetScoreFuctioningParameters();

				// In mode 2, once the runs pass the target, run rate takes over from the target
				// and required rate.
				if (Constants.CURRENT_PLAY_MODE_STATE == 2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()) {
					showingRuntate = true;
				} else {
					if (Constants.CURRENT_PLAY_MODE_STATE != 3) {
						// The required rate only appears while more than six balls remain: 120
						// total and 110 thrown leaves 10, so showingReqRuntate; 115 thrown leaves
						// 5, so run rate.
						if (WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls() - WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() > 6) {
							showingReqRuntate = true;
						} else {
							showingRuntate = true;
						}
					} else {
						showingRuntate = true;
					}
				}
			} else if (showingReqRuntate) {
				resetScoreFuctioningParameters();

				if (Constants.CURRENT_PLAY_MODE_STATE == 2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()) {
					showingRuntate = true;
				} else {
					showingRuntate = true;
				}
			}

			else if (showingRuntate) {
				resetScoreFuctioningParameters();
				// Show over
				showingOverRuns = true;
				currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentRunIndex();
			}
			else if (showingOverRuns) {
				// Show Target
				// Or Runrate
				resetScoreFuctioningParameters();
				// In mode 3 only inning 4 goes back to the target; earlier innings go back to run
				// rate.
				if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 4) {
						showingTarget = true;
					} else {
						showingRuntate = true;
					}

				} else if (Constants.CURRENT_PLAY_MODE_STATE == 2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()) {
					showingRuntate = true;
				} else {
					showingTarget = true;
				}

			}
		}

	}

	// Reset All paramters
	private void resetScoreFuctioningParameters() {
		// Clearing all four before one is set keeps at most one flag on.
		showingRuntate = false;
		showingReqRuntate = false;
		showingTarget = false;
		showingOverRuns = false;
	}

	private void paintAlphaBg(Canvas canvas, Paint paint, int startX, int startY, int width, int height) {
		// Black at alpha 0x3C, that is 60 of 255, a mostly transparent shade; the shared Paint
		// keeps this colour, so a later solid fill sets its own colour first.
		paint.setColor(0x3C000000);
		GraphicsUtil.fillRect(startX, startY, width, height, canvas, paint);
	}

	/**
	 * Picks the starting flag: test matches show the target in inning 4 and run rate otherwise;
	 * other matches show run rate in the first inning, unless the mode is 2, and the target after
	 * it.
	 */
	public void reset(Tour tour) {
		resetScoreFuctioningParameters();
		if (tour.getCurrentMatch().isTestMatch()) {
			if (tour.getCurrentMatch().getInningId() == 4) {
				showingTarget = true;
			} else {
				showingRuntate = true;
			}

		} else if (!tour.getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {
			showingRuntate = true;
		} else {
			showingTarget = true;
		}
		if (!tour.getCurrentMatch().isTestMatch()) {
			if (!tour.getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {
				showingRuntate = true;
			} else {
				showingTarget = true;
			}
		}

		Constants.ARIAL_B.setColor(2);
		fontHeight = Constants.ARIAL_B.getFontHeight();
		// Top box holds two font lines with three paddings, lower row one line with two:
		// fontHeight 20 and VERTICAL_PADDING 5 give 55 and 30.
		firstBoxHeight = fontHeight * 2 + VERTICAL_PADDING * 3;
		secondBoxHeight = fontHeight + VERTICAL_PADDING * 2;

		currentTour = tour;

		// With the heights above, TOP_HUD_Y = START_Y + 55 + 5 + 30 + 5 = START_Y + 95, the
		// overlay's bottom plus one padding, stored in a shared static field.
		GameConstants.TOP_HUD_Y = START_Y + firstBoxHeight + VERTICAL_PADDING + secondBoxHeight + VERTICAL_PADDING;

	}

	/**
	 * Moves the boxes only while the engine state is 26, one speed step per call. The setters
	 * clamp at zero, so an uneven last step stops at rest: an offset of 105 at speed 10 reaches 5
	 * after ten calls and -5 on the eleventh, which becomes 0.
	 */
	public void update() {
		if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 26) {
			if (getFirstBoxShifter() > 0) {
				setFirstBoxShifter(getFirstBoxShifter() - firstBoxShiftingSpeed);
				isSecondPaintingBoxPaintingEnabeled = false;
			} else {
				// The batsman box is re-enabled on the first call that finds the left box at rest.
				isSecondPaintingBoxPaintingEnabeled = true;
			}
			if (getSecondBoxShifter() > 0) {
				setSecondBoxShifter(getSecondBoxShifter() - secondBoxShiftingSpeed);
			}
		}
	}

	/**
	 * The offset START_X + FIRST_BOX_WIDTH + LEFT_PADDING + SECOND_BOX_WIDTH equals the right edge
	 * of the right-hand box at rest, so subtracting it puts both boxes fully left of x = 0. The
	 * left box returns in about 10 update calls and the right one in about 20, so the right one
	 * arrives later.
	 */
	public void setDefaultShifter() {
		isSecondPaintingBoxPaintingEnabeled = true;
		setFirstBoxMovingSteps(10);
		setFirstBoxShifter(START_X + FIRST_BOX_WIDTH + LEFT_PADDING + SECOND_BOX_WIDTH);
		firstBoxShiftingSpeed = getFirstBoxShifter() / firstBoxMovingSteps;

		setSecondBoxMovingSteps(20);
		setSecondBoxShifter(START_X + FIRST_BOX_WIDTH + LEFT_PADDING + SECOND_BOX_WIDTH);
		secondBoxShiftingSpeed = getSecondBoxShifter() / secondBoxMovingSteps;
	}

	public void setFirstBoxMovingSteps(int movingSteps) {
		this.firstBoxMovingSteps = movingSteps;
	}

	public int getFirstBoxShifter() {
		return firstBoxShifter;
	}

	/**
	 * A negative value is clamped to zero by a second call, so the box never moves past its rest
	 * position.
	 */
	public void setFirstBoxShifter(int firstBoxShifter) {
		this.firstBoxShifter = firstBoxShifter;
		if (getFirstBoxShifter() < 0) {
			setFirstBoxShifter(0);
		}
	}

	public void setSecondBoxMovingSteps(int movingSteps) {
		this.secondBoxMovingSteps = movingSteps;
	}

	public int getSecondBoxShifter() {
		return secondBoxShifter;
	}

	/**
	 * Clamps to zero the same way as setFirstBoxShifter.
	 */
	public void setSecondBoxShifter(int secondBoxShifter) {
		this.secondBoxShifter = secondBoxShifter;
		if (getSecondBoxShifter() < 0) {
			setSecondBoxShifter(0);
		}
	}

}
