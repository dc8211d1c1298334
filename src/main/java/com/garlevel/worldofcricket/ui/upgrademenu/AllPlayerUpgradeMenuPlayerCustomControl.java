/*
 * Shows one row of a team's player upgrade list: either a header row (id -1) with column titles,
 * or a player row. A player row shows the medal and upgrade level, name, batting and bowling
 * skill, a timing bar and a Train or free-video button. The row is split into seven columns whose
 * widths are percentages of the total width. The constructor lays out the player columns once, and
 * paint walks the same percentages to draw them. Press and release select the row through the
 * shared AllTeamUpgradeMenu instance, and onTrainPressed hands the player to UpgradeMenu and
 * switches canvas or engine state.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class AllPlayerUpgradeMenuPlayerCustomControl extends CustomControl {

	/**
	 * When true, paint draws the shared upgrade-success animation over the medal icon until it
	 * ends, then clears this flag and resets that animation.
	 */
	boolean playUpgradeEffect = false;

	/**
	 * Set when a press lands on the button. The next paint draws the button enlarged and then
	 * calls onTrainPressed, which clears it. While it is set, callpointerPressed ignores further
	 * presses.
	 */
	boolean isTrainPressed = false;
	boolean isPointerPressed = false;
	int graybgColor = 0xFF454A5E;
	int bluebgColor = 0xFF353D6B;
	int selectionColor = 0xFF427ED6;
	int disableColor = 0x60427ED6;
	int selectionHighlightColor = 0xFF00FF00;
	int greyColor = 0x334D4D4D;
	int fgColor = 0xFF000000;
	/**
	 * Column widths in percent of totalWidth: 1+5+25+20+17+17+15 = 100. The columns are spacer,
	 * medal, name, batting, bowling, timing bar and button.
	 */
	float[] percentageArray = { 1f, 5f, 25f, 20f, 17f, 17f, 15f };
	/**
	 * Alpha of the black overlay drawn over each column; it has the same length as
	 * percentageArray, and the loops use this length to walk both arrays.
	 */
	int[] alphaArray = { 70, 0, 70, 0, 70, 0, 70 };
	int textPadding = Util.getScaleValue(15,Constants.xScale);

	private int upgradeButtonW = Util.getScaleValue(170,Constants.xScale);
	private int upgradeButtonH = Util.getScaleValue(40,Constants.yScale);

	private int offset = Util.getScaleValue(2,Constants.yScale);

	private String playerBatttingSkill = null;
	private String playerBowlingSkill = null;
	private int playerMedalType = -1;
	private int batsmanSTimming = -1;

	int playerIndex = -1;
	int id;
	/**
	 * Keeps its default of 1 on the header row, which never reads a player.
	 */
	private int palyerUpgardeLevelIndex = 1;

	private int totalWidth;
	private int totalHeight;

	Player player;
	int teamId;

	private int playerTypeX;
	private int playerTypeY;
	private String name;

	private int playerBatSkillX;
	private int playerBatSkillY;

	private int playerBowSkillX;
	private int playerBowSkillY;

	private int	barX;
	private int	barY;

	private int barCollisionX;
	private int barCollisionY;
	private int barCollisionW;
	private int barCollisionH;
	/**
	 * Filled width of the timing bar, taken as a percentage of barCollisionW; for example, timing
	 * 60 with a collision width of 200 gives 120.
	 */
	private int barCurrentCollisionW;

	private int upgradeButtonX;
	private int upgradeButtonY;

	boolean isVideoControl = false;

	/**
	 * Row index 0 makes itself the selected row as soon as it is built. With id -1 only the header
	 * name is set, and no player field is read.
	 */
	public AllPlayerUpgradeMenuPlayerCustomControl(int playerIndex, int id, int totalWidth, int totalHeight, Player player, int teamId,
			boolean isRewardedControl) {
		this.playerIndex = playerIndex;
		this.id = id;
		if (this.playerIndex == 0) {
			AllTeamUpgradeMenu.getInstance().setSelectedPlayerId(this.id);
			AllTeamUpgradeMenu.getInstance().setSelectedPlayerIndex(this.playerIndex);
		}
		isVideoControl = isRewardedControl;

		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;

		this.player = player;

		this.teamId = teamId;

		if (id == -1) {
			name = StringConstant.Name;
		} else {
			name = this.player.getName();
			playerBatttingSkill = this.player.getBattingSkills() + " / " + this.player.getBatStrength();
			playerBowlingSkill = this.player.getBowlingSkills() + " / " + this.player.getBowlingStrength();
			palyerUpgardeLevelIndex = this.player.getUpgradeLevelIndex();
			playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);

			batsmanSTimming = UpgradeManager.getInst().getBattingUpgradeLevel(this.player).getTiming();

			// newX accumulates each column's left edge. Each item is centred in its column as x =
			// newX + (columnWidth - itemWidth) / 2 and y = (totalHeight - itemHeight) / 2. For
			// example, with totalWidth 1000 the medal column starts at 10 and is 50 wide, so a 30
			// px medal gets x = 10 + 10 = 20.
			float newX = 0;
			float newW;
			for (int i = 0; i < alphaArray.length; i++) {
				newW = getWidth(percentageArray[i]);
				if (i == 1) {
					playerTypeX = (int) ((((int) newW - GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType)) >> 1) + newX);
					playerTypeY = (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType)) >> 1;

				} else if (i == 3) {
					playerBatSkillX = (int) ((((int) newW - Constants.ARIAL_B.getStringWidth(playerBatttingSkill)) >> 1) + newX);
					playerBatSkillY = (totalHeight - Constants.ARIAL_B.getStringHeight(playerBatttingSkill)) >> 1;

				} else if (i == 4) {
					playerBowSkillX = (int) ((((int) newW - Constants.ARIAL_B.getStringWidth(playerBowlingSkill)) >> 1) + newX);
					playerBowSkillY = (totalHeight - Constants.ARIAL_B.getStringHeight(playerBowlingSkill)) >> 1;

				}

				else if (i == 5) {
					barX = (int) ((((int) newW - GGHandler.SMALL_ICON_GG.getFrameWidth(3)) >> 1) + newX);
					barY = (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3)) >> 1;

					// The clip rectangle for the bar fill is offset inside the bar frame by the
					// menu's collision array, read as x, y, width and height.
					barCollisionX = barX + AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
					barCollisionY = barY + AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
					barCollisionW = AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
					barCollisionH = AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];

					barCurrentCollisionW = (int) (batsmanSTimming * barCollisionW / 100f);
				} else if (i == 6) {
					// Subtraction binds tighter than the shift, so this is newX + (newW -
					// upgradeButtonW) / 2, which centres the button in the last column.
					upgradeButtonX = (int) newX + ((int) newW - upgradeButtonW >> 1);
					upgradeButtonY = (totalHeight - upgradeButtonH) >> 1;
				}
				newX += newW;
			}

		}
	}

	public boolean isVideoControl() {
		return isVideoControl;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// Header row: gray background, then each column's overlay and its title. Titles are
		// measured on every paint rather than cached.
		if (id == -1) {
			GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, graybgColor, g, paintObject);
			float newX = 0;
			for (int i = 0; i < alphaArray.length; i++) {
				GraphicsUtil.fillRect(newX, 0, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paintObject);
				switch (i) {
				case 2:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, name, (int) (newX + textPadding), 0 + ((totalHeight - Constants.ARIAL_B.getStringHeight(name)) >> 1), 0, paintObject);
					break;
				case 3: {
					Constants.ARIAL_B.setColor(18);
					int batW = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
					int batY = (0 + (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(0))) >> 1;
					int stringW = batW + Constants.ARIAL_B.getStringWidth(" " + StringConstant.SKILLS);
					// Centres the icon and the " " + SKILLS label together as one unit in the
					// column; the same precedence as the button centring applies.
					int tempX = (int) (newX + ((int) getWidth(percentageArray[i]) - stringW >> 1));
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 0, tempX, batY, 0, paintObject);

					tempX += batW;

					Constants.ARIAL_B.drawString(g, " " + StringConstant.SKILLS, tempX, 0 + ((totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS)) >> 1), 0, paintObject);
				}
					break;
				case 4: {
					Constants.ARIAL_B.setColor(18);
					int batW = GGHandler.SMALL_ICON_GG.getFrameWidth(2);
					int batY = (0 + (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(2))) >> 1;
					int stringW = batW + Constants.ARIAL_B.getStringWidth(" " + StringConstant.SKILLS);
					int tempX = (int) (newX + ((int) getWidth(percentageArray[i]) - stringW >> 1));
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 2, tempX, batY, 0, paintObject);

					tempX += batW;

					Constants.ARIAL_B.drawString(g, " " + StringConstant.SKILLS, tempX, 0 + ((totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS)) >> 1), 0, paintObject);
				}
					break;
				case 5:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, StringConstant.TIMMING, (int) (newX + ((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.TIMMING) >> 1)), 0 + ((totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.TIMMING)) >> 1), 0, paintObject);
					break;
				case 6:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, StringConstant.Upgrade, (int) (newX + ((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade) >> 1)), 0 + ((totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade)) >> 1), 0, paintObject);

					break;

				default:
					break;
				}
				newX += getWidth(percentageArray[i]);
			}

		} else {
			// Player row: blue background. Only the selected row gets an inset fill, `offset`
			// pixels in from each edge, plus a green outline.
			GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), bluebgColor, g, paintObject);
			if (id == AllTeamUpgradeMenu.getInstance().getSelectedPlayerId()) {
				GraphicsUtil.fillRect(offset + 0, offset + 0, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), selectionColor, g, paintObject);
				GraphicsUtil.drawRect(0, 0, getPreferredWidth(), getPreferredHeight(), selectionHighlightColor, g, paintObject);
			}
			float newX = 0;
			for (int i = 0; i < alphaArray.length; i++) {
				GraphicsUtil.fillRect(newX, 0, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paintObject);
				switch (i) {
				case 1: {

					GGHandler.SMALL_ICON_GG.DrawFrame(g, playerMedalType, playerTypeX, playerTypeY, 0, paintObject);
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawPage(g, palyerUpgardeLevelIndex + "", playerTypeX, playerTypeY, GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType),
							GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType), 272, paintObject);
					// Centres the star animation on the medal icon. Once isAnimOver reports true,
					// the flag is dropped and the shared animation is reset so it can play again.
					if (playUpgradeEffect) {
						if(!EffectManager.getInst().getUpgradeSucessFullAnim().isAnimOver()){
							EffectManager.getInst().getUpgradeSucessFullAnim().render(g, playerTypeX + (GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1),playerTypeY + (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1), AnimHandler.STARS_ANIM_GROUP, paintObject,false);
						}
						else{
							playUpgradeEffect = false;
							EffectManager.getInst().getUpgradeSucessFullAnim().reset();
						}

					}
				}
					break;
				case 2:
					Constants.ARIAL_B.setColor(37);
					// The name is centred vertically by the height of StringConstant.Name, not by
					// the height of the name itself.
					Constants.ARIAL_B.drawString(g, name, (int) (newX + textPadding), 0 + ((0 + (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Name))) >> 1), 0, paintObject);
					if(id ==  AllTeamUpgradeMenu.getInstance().getSelectedPlayerId()){
						// Icon frame 22 is drawn after the name only on the selected row, placed
						// from the measured name width plus padding.
						GGHandler.SMALL_ICON_GG.DrawFrame(g, 22, (int) ((textPadding*2)+newX)+(Constants.ARIAL_B.getStringWidth(name))+textPadding, (totalHeight >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(22) >> 1), 0);

					}
					break;
				case 3:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, playerBatttingSkill, playerBatSkillX, playerBatSkillY, 0, paintObject);
					break;
				case 4:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, playerBowlingSkill, playerBowSkillX, playerBowSkillY, 0, paintObject);
					break;

				case 5: {
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 3, barX, barY, 0, paintObject);
					// The empty bar frame 3 is drawn in full, then the fill frame 4 is drawn
					// clipped to barCurrentCollisionW, so only the timing share shows as filled.
					// Restoring the canvas removes the clip before later columns are drawn.
					g.save();
					g.clipRect(barCollisionX, barCollisionY, barCollisionX + barCurrentCollisionW, barCollisionY + barCollisionH);
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 4, barX, barY, 0, paintObject);
					g.restore();
				}
					break;

				case 6: {
					// Video controls show FREE when getCurrentUPgradeRemaining for the player's
					// team returns 0, and that team's remaining-time string otherwise. Non-video
					// rows show Train. A pending press draws the button scaled by 1.1 about its
					// centre.
					if (isVideoControl) {

						if (UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0) {
							if (isTrainPressed) {
								g.save();
								g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
								g.restore();
								// The action runs from paint, one frame after the press, so the
								// enlarged button is drawn once before the upgrade screen opens.
								onTrainPressed();
							} else {
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
							}

						}

						else {
							if (isTrainPressed) {
								g.save();
								g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
								GraphicsUtil.fillDoubleRectWithText(
										UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)),
										Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor,
										Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);
								g.restore();
								onTrainPressed();
							} else {
								GraphicsUtil.fillDoubleRectWithText(
										UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)),
										Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor,
										Constants.yellowLightColor, g, paintObject);
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, getPreferredHeight() >> 1, 80, paintObject);

							}
						}

					} else {
						if (isTrainPressed) {
							g.save();
							g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset,
									0xFF1F7D2F, 0xFF3C9A3A, g, paintObject);
							g.restore();
							onTrainPressed();
						} else {
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset,
									0xFF1F7D2F, 0xFF3C9A3A, g, paintObject);
						}
					}

				}
					break;
				}

				newX += getWidth(percentageArray[i]);
			}
		}

	}

	// Width of a column given as a percentage of the total width.
	private float getWidth(float per) {
		// Returns a float, so column edges can be fractional; callers cast positions to int where
		// needed.
		return (totalWidth * per / 100f);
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
		if(isTrainPressed){
			return;
		}
		if (id == -1) {
			return;
		}
		if (com.garlevel.miniframework.Util.isInRect(getX() + upgradeButtonX, getY() + upgradeButtonY, upgradeButtonW, upgradeButtonH, x, y)) {
			isTrainPressed = true;
		}

		isPointerPressed = true;
	}
	
	@Override
	public void callpointerRealease(int x, int y) {
		// A release acts only after a press on this same player row.
		if (id == -1 || !isPointerPressed) {
			return;
		}
		// On the already selected row, a release inside the name column opens the upgrade. That
		// column starts after the widths of columns 0 and 1. So the first tap selects the row and
		// a second tap on the name opens it.
		if(id == AllTeamUpgradeMenu.getInstance().getSelectedPlayerId()){
			int newX = getX();
			int newY = getY();
			int rewardWidth =  (int) getWidth(percentageArray[2]);
			int rewardHeight = totalHeight;
			for (int i = 0; i < 2; i++) {
				newX += getWidth(percentageArray[i]);
			}
			if (com.garlevel.worldofcricket.accessories.Util.isInRect(newX, newY, rewardWidth, rewardHeight, x, y)) {
				onTrainPressed();
			}
		}
		
		// The selection moves to this row whether or not the upgrade was opened.
		AllTeamUpgradeMenu.getInstance().setSelectedPlayerId(id);
		AllTeamUpgradeMenu.getInstance().setSelectedPlayerIndex(playerIndex);
		isPointerPressed = false;
	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	/**
	 * Selects this row, clears the pending press and passes the row to UpgradeMenu. The video flag
	 * passed on is true only for a video control whose team has 0 remaining from
	 * getCurrentUPgradeRemaining, and false in every other case. When the canvas state is 3 the
	 * engine state is changed; otherwise the canvas state is.
	 */
	private void onTrainPressed() {
		AllTeamUpgradeMenu.getInstance().setSelectedPlayerId(id);
		AllTeamUpgradeMenu.getInstance().setSelectedPlayerIndex(playerIndex);
		isTrainPressed = false;
		if (isVideoControl()) {
			if (UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0) {
				UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex, teamId, isVideoControl());
			} else {
				UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex, teamId, false);
			}

		} else {
			UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex, teamId, false);
		}

		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			WorldOfCricketEngine.setWorldOfCricketEngineState(33);
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(23);
		}
	}

	/**
	 * Re-reads the player's text, level, medal and timing after an upgrade. The x and y positions
	 * worked out in the constructor are kept as they are; only the bar fill width is recomputed.
	 */
	private void resetPlayer() {
		name = player.getName();
		playerBatttingSkill = player.getBattingSkills() + " / " + player.getBatStrength();
		playerBowlingSkill = player.getBowlingSkills() + " / " + player.getBowlingStrength();
		palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();
		playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);

		batsmanSTimming = UpgradeManager.getInst().getBattingUpgradeLevel(player).getTiming();

		barCurrentCollisionW = (int) (batsmanSTimming * barCollisionW / 100f);
	}

	/**
	 * Turning the effect on refreshes the player's data first, so the new level and timing show
	 * with the animation. Turning it off only stops the effect.
	 */
	public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
		this.playUpgradeEffect = playUpgradeEffect;
		if (this.playUpgradeEffect) {
			resetPlayer();
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public Player getPlayer() {
		return player;
	}
}
