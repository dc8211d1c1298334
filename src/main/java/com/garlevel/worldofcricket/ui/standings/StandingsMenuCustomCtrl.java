/*
 * A single row of the standings table, drawn as an animation frame with six text cells laid over
 * it. Each cell is a four-int rectangle: the first two entries are offsets from the animation's
 * centre point, and the last two are passed on to drawPage as the box size. An id of -1 makes the
 * row the header, which draws fixed column titles. Any other id makes it a data row that shows one
 * team's match statistics. The team's numbers are read once in the constructor and drawn from
 * those cached fields in paint.
 */
package com.garlevel.worldofcricket.ui.standings;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.Team;

public class StandingsMenuCustomCtrl extends CustomControl {

	/**
	 * Cell rectangles for the name, played, won, lost, tied and points columns, in the order
	 * [xOffset, yOffset, boxValue, boxValue].
	 */
	int countryNameRect[] = new int[4];
	int[] matchRect = new int[4];
	int[] winRect = new int[4];
	int[] loseRect = new int[4];
	int[] tieRect = new int[4];
	int[] pointsRect = new int[4];

	/**
	 * Set in the constructor and rendered first in paint, so the cell text is drawn on top of it.
	 */
	ENAnimation anim = null;
	/**
	 * -1 selects the header layout in both the constructor and paint.
	 */
	int id;
	private int preferWidth, preferHeight;
	int x, y;
	int animX;
	int animY;

	/**
	 * Snapshot of the team's record taken at construction, so later changes to the Team object are
	 * not shown until a new row is built.
	 */
	private String countryName;
	private int totalMatch;
	private int winMatch;
	private int loseMatch;
	private int tieMatch;
	private int totalPoints;

	/**
	 * Each rectangle argument must hold at least four entries, or the copy loop throws. The team
	 * argument is read only when id is not -1, so a header row may be given null.
	 */
	public StandingsMenuCustomCtrl(int id, int totalWidth, int totalHeight, int[] _countryNameRect, int[] _matchRect, int[] _winRect, int[] _loseRect,
			int[] _tieRect, int[] _pointsRect, Team team) {

		setBorderColor(Color.WHITE);
		setSelectable(false);
		setClipData(true);

		this.id = id;
		preferWidth = totalWidth;
		preferHeight = totalHeight;

		// Position is sampled once here, so the animation centre does not follow later moves of
		// the control.
		x = getX();
		y = getY();

		// Centre of the row, e.g. x = 0 and width 400 give animX = 200, where the animation is
		// drawn and cell offsets are measured from.
		animX = (x + (preferWidth >> 1));
		animY = (y + (preferHeight >> 1));

		// Copies the caller's arrays, so the caller can reuse or change them after construction.
		for (int i = 0; i < 4; i++) {
			countryNameRect[i] = _countryNameRect[i];
			matchRect[i] = _matchRect[i];
			winRect[i] = _winRect[i];
			loseRect[i] = _loseRect[i];
			tieRect[i] = _tieRect[i];
			pointsRect[i] = _pointsRect[i];
		}

		if (id == -1) {
			anim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(StandingsMenu.ANIM_ID_FOR_TITLE);

			// The layer at index 1 is hidden in both branches before the row is ever painted.
			ENLayer ballImage = (ENLayer) anim.getLayers().elementAt(1);
			ballImage.setVisible(false);

		} else {
			anim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(StandingsMenu.ANIM_ID_FOR_INFO);

			ENLayer ballImage = (ENLayer) anim.getLayers().elementAt(1);
			ballImage.setVisible(false);

			// Only data rows look up the country name and record.
			countryName = PlayerManager.getCountryName(team.getCountryId());
			totalMatch = team.getMatchesPlayed();
			winMatch = team.getMatchesWon();
			loseMatch = team.getMatchesloss();
			tieMatch = team.getMatchesTied();
			totalPoints = team.getPoints();

		}

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Touch is ignored by this row, which is consistent with setSelectable(false) in the
	 * constructor.
	 */
	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// The background goes first, then every cell is drawn relative to the same animX/animY
		// centre.
		anim.render(g, animX, animY, AnimHandler.FIXTURE_ANIM_GROUP, paintObject, true);
		switch (id) {

		case -1:
			Constants.ARIAL_B.setColor(24);

			Constants.ARIAL_B.drawPage(g, StringConstant.NAME, animX + countryNameRect[0], animY + countryNameRect[1], countryNameRect[2],
					countryNameRect[3], 272, paintObject);

			Constants.ARIAL_B.drawPage(g, StringConstant.MATCH_M, animX + matchRect[0], animY + matchRect[1], matchRect[2], matchRect[3],
					272, paintObject);

			Constants.ARIAL_B.drawPage(g, StringConstant.MATCH_W, animX + winRect[0], animY + winRect[1], winRect[2], winRect[3],
					272, paintObject);

			Constants.ARIAL_B.drawPage(g, StringConstant.MATCH_L, animX + loseRect[0], animY + loseRect[1], loseRect[2], loseRect[3],
					272, paintObject);

			Constants.ARIAL_B.drawPage(g, StringConstant.MATCH_T, animX + tieRect[0], animY + tieRect[1], tieRect[2], tieRect[3],
					272, paintObject);

			Constants.ARIAL_B.drawPage(g, StringConstant.MATCH_POINTS, animX + pointsRect[0], animY + pointsRect[1], pointsRect[2], pointsRect[3],
					272, paintObject);

			break;

		// Any id other than -1 is treated as a data row. Integers are turned into text by
		// concatenating them with an empty string.
		default:
			Constants.ARIAL_B.setColor(24);

			Constants.ARIAL_B.drawPage(g, countryName, animX + countryNameRect[0], animY + countryNameRect[1], countryNameRect[2], countryNameRect[3],
					272, paintObject);

			Constants.ARIAL_B.drawPage(g, "" + totalMatch, animX + matchRect[0], animY + matchRect[1], matchRect[2], matchRect[3],
					272, paintObject);

			Constants.ARIAL_B.drawPage(g, "" + winMatch, animX + winRect[0], animY + winRect[1], winRect[2], winRect[3], 272, paintObject);

			Constants.ARIAL_B.drawPage(g, "" + loseMatch, animX + loseRect[0], animY + loseRect[1], loseRect[2], loseRect[3], 272, paintObject);

			Constants.ARIAL_B.drawPage(g, "" + tieMatch, animX + tieRect[0], animY + tieRect[1], tieRect[2], tieRect[3], 272, paintObject);

			Constants.ARIAL_B.drawPage(g, "" + totalPoints, animX + pointsRect[0], animY + pointsRect[1], pointsRect[2], pointsRect[3],
					272, paintObject);

			break;
		}
	}

	/**
	 * The preferred size is the total width and height given to the constructor, not anything
	 * measured from the animation.
	 */
	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;

	}
}
