/*
 * Draws a player summary strip for the upgrade screen and lets the user rename the player by
 * tapping the name. paint reads the player from the UpgradeMenu singleton on every call and lays
 * out four items left to right (medal icon with level number, name box, batting pill, bowling
 * pill), advancing one running x offset; callpointerRealease recomputes the name box position with
 * the same arithmetic, so both must change together. Tapping the name opens an AlertDialog whose
 * field holds at most 13 characters. Confirming copies the name into the team list, into the other
 * inning's lineup during a first-inning match, and into saved storage.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

import java.util.ArrayList;

public class UpgradePlayerDetailsControl extends CustomControl {

	/**
	 * Base spacing unit, scaled from 50 on the x axis; the layout uses halves, quarters and
	 * multiples of it. For example, with a scale of 1 the medal starts at x 25 and the name box
	 * starts 12 px left of the name text.
	 */
	int paddingNameX = Util.getScaleValue(50, Constants.xScale);
	/**
	 * Rename dialog currently open, or null when none is showing; showDialogBox builds one only
	 * while this is null, and the Cancel button and onOkClick reset it.
	 */
	AlertDialog alertDialog;

	@Override
	public int getClassCode() {

		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {

		paintObject.setColor(0xff3f497a);
		GraphicsUtil.fillRoundRect(0, 0, getPreferredWidth(), getPreferredHeight() + 10, g, paintObject);

		int tempX = paddingNameX >> 1;
		
		// The medal frame is picked from the upgrade level, but centring here and in the level
		// text uses frame 5's height and width, so every medal frame is assumed to be the size of
		// frame 5.
		GGHandler.SMALL_ICON_GG.DrawFrame(g, PlayerManager.getMedalType(UpgradeMenu.getInstance().getPlayer().getUpgradeLevelIndex()), tempX, (getPreferredHeight() >> 1) - (GGHandler.SMALL_ICON_GG .getFrameHeight(5) >> 1), 0);
		Constants.ARIAL_B.setColor(0x30);
		Constants.ARIAL_B.drawString(g, "" + UpgradeMenu.getInstance().getPlayer().getUpgradeLevelIndex(), tempX	+ (GGHandler.SMALL_ICON_GG.getFrameWidth(5) >> 1), getPreferredHeight() >> 1, 272, paintObject);
		// Move past the medal plus half a padding; callpointerRealease repeats this arithmetic to
		// locate the name box.
		tempX += GGHandler.SMALL_ICON_GG.getFrameWidth(5) + (paddingNameX >> 1);
		Constants.ARIAL_B .setColor(0x3a);
		paintObject.setColor(0xff000000);
		// The name box is centred vertically: its top is mid-height minus one text height and its
		// height is two text heights. With text height 20 and control height 90 it spans y 25 to
		// 65, and it is two paddings wider than the name.
		GraphicsUtil.fillRoundRect(tempX - (paddingNameX >> 2),	(getPreferredHeight() >> 1) - Constants.ARIAL_B .getStringHeight(UpgradeMenu.getInstance().getPlayer().getName()),
				Constants.ARIAL_B.getStringWidth( UpgradeMenu.getInstance().getPlayer().getName()) + paddingNameX * 2,
				Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().getPlayer().getName()) << 1, g, paintObject);
		Constants.ARIAL_B. drawString(g, UpgradeMenu.getInstance().getPlayer().getName(), tempX, getPreferredHeight() >> 1, 257,paintObject);
		// Frame 22 sits inside the right end of the name box: its right edge is at tempX +
		// nameWidth + 1.25 padding, half a padding short of the box's right edge at tempX +
		// nameWidth + 1.75 padding.
		GGHandler.SMALL_ICON_GG
				.DrawFrame(
						g,
						22,
						Constants.ARIAL_B
								.getStringWidth( UpgradeMenu.getInstance().getPlayer().getName())
								+ paddingNameX * 3 / 2
								+ tempX - GGHandler.SMALL_ICON_GG.getFrameWidth(22) - (paddingNameX >> 2),
						(getPreferredHeight() >> 1)	- (GGHandler.SMALL_ICON_GG.getFrameHeight(22) >> 1), 0);
		// Advance by the box width plus half a padding, which starts the batting pill 0.75 padding
		// past the name box's right edge.
		tempX += (paddingNameX >> 1)
				+ (Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getName()) + paddingNameX * 2);
	
		paintObject.setColor(0xff000000);

		// ARIAL_B is shared through Constants and keeps its colour between draws, so the colour is
		// set again before each group of text.
		Constants.ARIAL_B.setColor(0x19);

		// Batting pill: its width is icon frame 0 plus the "skills / strength" text plus one
		// padding. The same string is built again for the text and for the advance below, and all
		// copies must match so the box and text line up.
		GraphicsUtil.fillRoundRectWithLarge(
				tempX,
				(getPreferredHeight() >> 1)
						- Constants.ARIAL_B
								.getStringHeight(UpgradeMenu.getInstance().getPlayer().getBattingSkills()
										+ " / " + UpgradeMenu.getInstance().getPlayer().getBatStrength()),
				GGHandler.SMALL_ICON_GG.getFrameWidth(0)
						+ Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer()
								.getBattingSkills()
								+ " / " + UpgradeMenu.getInstance().getPlayer().getBatStrength())
						+ paddingNameX,
				Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().getPlayer().getBattingSkills()
						+ " / " + UpgradeMenu.getInstance().getPlayer().getBatStrength()) << 1, g, paintObject);

		GGHandler.SMALL_ICON_GG.DrawFrame(
				g,
				0,
				tempX,
				(getPreferredHeight() >> 1)
						- (GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1), 0);
		// The text starts a quarter padding right of the icon, which leaves three quarters of a
		// padding of the pill's width after it.
		Constants.ARIAL_B.drawString(
				g,
				UpgradeMenu.getInstance().getPlayer().getBattingSkills() + " / " + UpgradeMenu.getInstance().getPlayer().getBatStrength(),
				GGHandler.SMALL_ICON_GG.getFrameWidth(0) + tempX
						+ (paddingNameX >> 2), getPreferredHeight() >> 1,
				257, paintObject);

			// Advance by the pill width plus half a padding of gap before the bowling pill.
			tempX += (paddingNameX >> 1)
				+ GGHandler.SMALL_ICON_GG.getFrameWidth(0)
				+ Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBattingSkills() + " / "
								+ UpgradeMenu.getInstance().getPlayer().getBatStrength()) + paddingNameX;
	
		paintObject.setColor(0xff000000);

		Constants.ARIAL_B.setColor(0x19);

		// The bowling pill repeats the batting layout with icon frame 2 and the bowling figures;
		// it is the last item, so tempX is not advanced afterwards.
		GraphicsUtil.fillRoundRectWithLarge(
				tempX,
				(getPreferredHeight() >> 1)
						- Constants.ARIAL_B
								.getStringHeight(UpgradeMenu.getInstance().getPlayer().getBowlingSkills()
										+ " / " + UpgradeMenu.getInstance().getPlayer().getBowlingStrength()),
				GGHandler.SMALL_ICON_GG.getFrameWidth(2)
						+ Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getBowlingSkills()
								+ " / " + UpgradeMenu.getInstance().getPlayer().getBowlingStrength())
						+ paddingNameX,
				Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().getPlayer().getBowlingSkills()
						+ " / " + UpgradeMenu.getInstance().getPlayer().getBowlingStrength())
						<< 1, g, paintObject);

		GGHandler.SMALL_ICON_GG.DrawFrame(
				g,
				2,
				tempX,
				(getPreferredHeight() >> 1)
						- (GGHandler.SMALL_ICON_GG.getFrameHeight(2) >> 1), 0);
		Constants.ARIAL_B.drawString(
				g,
				UpgradeMenu.getInstance().getPlayer().getBowlingSkills() + " / "
						+ UpgradeMenu.getInstance().getPlayer().getBowlingStrength(),
				GGHandler.SMALL_ICON_GG.getFrameWidth(2) + tempX
						+ (paddingNameX >> 2), getPreferredHeight() >> 1,
				257, paintObject);
	}

	@Override
	public int getPreferredHeight() {

		// Height is one and a half medal frames (frame 5), leaving a quarter frame above and below
		// the centred medal.
		return GGHandler.SMALL_ICON_GG.getFrameHeight(5) * 3 / 2;
	}

	@Override
	public int getPreferredWidth() {

		// The "mres" and "lres" resource directories, matched ignoring case, use a base width of
		// 1070 instead of 1024 before scaling.
		if (Resources.getResDirectory().equalsIgnoreCase("mres")
				|| Resources.getResDirectory().equalsIgnoreCase("lres")) {

			return Util.getScaleValue(1070, Constants.xScale);
		}
		return Util.getScaleValue(1024, Constants.xScale);
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// Rebuild the name box's x in screen coordinates by adding getX() to the offsets paint
		// uses; any change to the paint layout must be mirrored here.
		int tempX = getX() + (paddingNameX >> 1);
		int tempY = getY();

		tempX += GGHandler.SMALL_ICON_GG.getFrameWidth(5) + (paddingNameX >> 1);
		
		// The hit area uses the name box's x and width but spans the control's full height rather
		// than the box's two text heights, so taps just above or below the box also count.
		if (com.garlevel.worldofcricket.accessories.Util.isInRect(tempX - (paddingNameX >> 2),
				tempY,
				Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().getPlayer().getName())
						+ paddingNameX * 2, getPreferredHeight(), x, y)) {
			showDialogBox();
		} 

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	// Shows a dialog for renaming the player, opened by tapping the name

	public void showDialogBox() {
		// Builds a vertical layout with a label and a single-line field prefilled with the current
		// name. The text is selected on focus, so typing replaces it.
		final EditText promptsView;
		TextView t = new TextView(CricketGameActivity.getInstance());
		t.setText(StringConstant.edit_player_name);
		LinearLayout linearLayout = new LinearLayout(CricketGameActivity.getInstance());
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		promptsView = new EditText(CricketGameActivity.getInstance());

		promptsView.setLongClickable(false);
		promptsView.setText(UpgradeMenu.getInstance().getPlayer().getName());
		promptsView.setSelectAllOnFocus(true);
		promptsView.setSingleLine();
		promptsView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done with blank text does nothing and keeps the dialog open. Otherwise it clicks
				// the positive button when the dialog exists, so the OK path and its automatic
				// dismissal run; without a dialog it calls onOkClick directly.
				if ((actionId == EditorInfo.IME_ACTION_DONE) ) {
					String result = promptsView.getText().toString();
					if (result.trim() == null || result.trim().length() == 0) {							
					}else{
						promptsView.setSelection(0, 0);
					
							if (alertDialog != null) {
								alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
							} else {
								onOkClick(promptsView.getText().toString());
							} 
					
					}
				
				}
				// Returning true consumes every editor action, including actions other than Done.
				return true;
			}
	});
	InputFilter[]	filters = new InputFilter[1];
		// The 13-character cap is applied only as the user types; onOkClick does no length check
		// of its own.
		filters[0] = new InputFilter.LengthFilter(13);

		promptsView.setFilters(filters);

		linearLayout.addView(t);
		linearLayout.addView(promptsView);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				CricketGameActivity.getInstance());

		alertDialogBuilder.setView(linearLayout);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setNegativeButton(StringConstant.CANCEL,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Dropping the reference lets the next tap on the name build a fresh
						// dialog.
						alertDialog.dismiss();
						alertDialog = null;
					}
				});

		alertDialogBuilder.setPositiveButton(StringConstant.OK,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						onOkClick(promptsView.getText().toString());
					}
				});

		// When a dialog is already referenced, the new builder is discarded and nothing is shown,
		// so repeated taps never stack dialogs.
		if (alertDialog == null) {
			alertDialog = alertDialogBuilder.create();
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

				@Override
				public void onShow(DialogInterface dialog) {

					// Focus and the soft keyboard are requested once the dialog is shown, when the
					// field is attached to a window.
					promptsView.requestFocus();
					InputMethodManager imm = (InputMethodManager) CricketGameActivity
							.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.showSoftInput(promptsView, 0);

				}
			});
			
			alertDialog.show();
		}

		
	}

	private void onOkClick(String result) {

		// Whitespace-only input changes nothing, but the reference is still cleared below. When
		// the name is accepted, the untrimmed text is stored.
		if (result.trim() != null && result.trim().length() != 0) {


			UpgradeMenu.getInstance().getPlayer().setName(result);
			// Copies the name onto the entry with the same player id in the country's team list.
			// For that entry it also logs an analytics rename and updates the all-team upgrade
			// menu's record, keyed by id and sequence id.
			ArrayList<Player> players = PlayerManager.getInst()
					.getTeamList(UpgradeMenu.getInstance().getCountryId());

			for (int i = 0; i < players.size(); i++) {
				Player player = players.get(i);

				if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer().getPlayerId()) {
					CustomAnalytics.PlayerRename(player.getPlayerId());
					player.setName(result);
					AllTeamUpgradeMenu.getInstance().changeName(player.getPlayerId(),
							player.getPlayerSequenceId(), result);
				}

			}

			// During the first inning of a tour match the opposing inning's lineup holds its own
			// copy of the name. The other inning's bowlers are searched when the current inning is
			// batting, and its batsmen otherwise.
			if (WorldOfCricketEngine.getInstance().getCurrentTour() != null
					&& !WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {
				if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {

					ArrayList<PlayingPlayer> players1 = WorldOfCricketEngine
							.getInstance().getCurrentMatch().getOtherInning().getBowlers();
					for (int i = 0; i < players1.size(); i++) {

						PlayingPlayer player = players1.get(i);

						if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer()
								.getPlayerId()) {

							WorldOfCricketEngine.getInstance().getCurrentMatch().getOtherInning()
									.getBowlers().get(i).setName(result);
						}

					}
				} else {
					ArrayList<PlayingPlayer> players1 = WorldOfCricketEngine
							.getInstance().getCurrentMatch().getOtherInning().getBatsman();
					for (int i = 0; i < players1.size(); i++) {

						PlayingPlayer player = players1.get(i);

						if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer()
								.getPlayerId()) {

							WorldOfCricketEngine.getInstance().getCurrentMatch().getOtherInning()
									.getBatsman().get(i).setName(result);
						}

					}
				}

			}

			// Saves only after every in-memory copy has been updated.
			PlayerManager.getInst().saveRms();
		}
		// The positive button always closes the dialog, so allow it to be opened again
		alertDialog = null;
	}
}
