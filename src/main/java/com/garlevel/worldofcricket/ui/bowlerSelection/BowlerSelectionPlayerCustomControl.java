/*
 * Draws one row of the bowler selection table and handles taps on it; a row built with id -1 is
 * the header, and any other row shows one player. The constructor reads the player's bowling data
 * and works out the x and y of each icon, label, bar and button once, using the same column widths
 * that paint later walks through. paint draws the row background based on the player's state and
 * then fills seven columns from left to right. Taps change the shared selection held by
 * BowlerSelection, and a tap on the upgrade button, or on the name of the bowler already selected,
 * opens the upgrade menu.
 */
package com.garlevel.worldofcricket.ui.bowlerSelection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class BowlerSelectionPlayerCustomControl extends CustomControl {

	/**
	 * -1 marks the header row; any other value is the player id written into BowlerSelection when
	 * this row is chosen.
	 */
	int id;

	/**
	 * Border width in scaled pixels; inner fills are inset by this on every side, so they are 2 *
	 * offset narrower and shorter than the row.
	 */
	private int offset = Util.getScaleValue(2, Constants.yScale);
	/**
	 * Translucent grey (alpha 0x33) painted over every column of a row that cannot be picked.
	 */
	int greyColor = 0x334D4D4D;
	
	/**
	 * Set from outside through setPlayUpgradeEffect; paint clears it once the stars animation has
	 * finished.
	 */
	boolean playUpgradeEffect = false;

	private int totalWidth, totalHeight;
	PlayingPlayer player;
	/**
	 * Set by a press on the upgrade button and cleared by onTrainPressed, which paint calls on the
	 * next frame after drawing the button enlarged.
	 */
	boolean isTrainPressed = false;
	/**
	 * Records that a press began on a row that can be picked, so the release that follows is
	 * allowed to change the selection.
	 */
	boolean isPointerPressed = false;
	int graybgColor;
	int bluebgColor;
	
	int selectionColor;
	
	int outColor;
	
	int fgColor;
	
	int selectionHighlightColor;
	
	/**
	 * Width of each of the seven columns as a percent of the row width; the values add up to 100.
	 * With a row 1000 wide, the columns start at 0, 10, 60, 310, 510, 680 and 850.
	 */
	float[] percentageArray =  { 1, 5, 25, 20, 17, 17, 15};
	/**
	 * Alpha of the black overlay on each column, giving alternating dark stripes; its length sets
	 * how many columns every loop walks, so it must match percentageArray.
	 */
	int alphaArray[] = { 70, 0, 70, 0, 70, 0, 70,};
	
	int textPadding = Util.getScaleValue(15, Constants.xScale);
	private int upgradeButtonW = Util.getScaleValue(170, Constants.xScale);
	private int upgradeButtonH = Util.getScaleValue(40, Constants.yScale);
	private String name;
	private String battingStyle;
	/**
	 * Holds the text "skills / strength" shown in column 4.
	 */
	private String playerBatttingSkill=null;
	private int playerMedalType=-1;
	private int bowlingAccuracy = -1;
	/**
	 * True for the header row and for any player whose bowler status is non-zero; such rows ignore
	 * presses and get the disabled look.
	 */
	boolean isBolwerSelected = false;
	boolean isMaxOverThrown = false;
	int playerIndex = -1;
	/**
	 * Shown as a number on the medal icon, and also picks which medal frame is drawn.
	 */
	private int palyerUpgardeLevelIndex = 1;
	boolean isVideoControl = false;

	public BowlerSelectionPlayerCustomControl(int index, int id ,int width, int height, PlayingPlayer player, boolean isVideoControl)
	{
		graybgColor = 0xFF454A5E;
		bluebgColor = -13288085;
		selectionColor = 0xFF427ED6;
		
		disableColor = 0x60427ED6;
		outColor = 0xFF454A5E;
		
		fgColor = 0xFF000000;
		selectionHighlightColor = 0xFF00FF00;
		this.playerIndex = index;
		this.id = id;
	
		this.totalWidth = width;
		this.totalHeight = height;
		this.player = player;
		this.isVideoControl = isVideoControl;
		
		// The header row only needs its column titles and is marked as selected so that input
		// never acts on it.
		if ( this.id ==-1) {
			name = StringConstant.Name;
			battingStyle = StringConstant.Bowling_style;
			isBolwerSelected = true;
		}else {
			if (this.player.getBowlerStatus() != 0) {
				isBolwerSelected = true;
			}
			if (this.player.isMaxOverThrown()) {
				isMaxOverThrown = true;
			}
			// First available bowler becomes the default selection
			if( BowlerSelection.getInstance().getSelectedPlayerId() == -1 || BowlerSelection.getInstance().getSelectedPlayerIndex()==-1 ) {
				
							// A player becomes the default choice only if its bowler status is 0,
							// so an unavailable row leaves the selection empty for a later row to
							// take.
							if (this.player.getBowlerStatus() == 0) {
										BowlerSelection.getInstance().setSelectedPlayerId(this.id);
										BowlerSelection.getInstance().setSelectedPlayerIndex(this.playerIndex);
										setSelected(true);
							}
			}
			this.name = this.player.getName();
			
			// Type 1 is shown as fast and type 0 as spin, where spin detail 0 means leg spin and
			// any other value means off spin; any other type leaves battingStyle null.
			if(this.player.getBowlerType() ==  1 ) {
					if(this.player.isLeftHandBowlerType()) {
						this.battingStyle = "Left Arm Fast";
					}else {
						this.battingStyle = "Right Arm Fast";
					}
			} else if(this.player.getBowlerType() ==  0 ) {
					if(this.player.getSpinDetails()==0) {
						if(this.player.isLeftHandBowlerType()) {
							this.battingStyle = "Left Arm Leg Spin";
						}else {
							this.battingStyle = "Right Arm Leg Spin";
						}
					}else {
						if(this.player.isLeftHandBowlerType()) {
							this.battingStyle = "Left Arm Off Spin";
						}else {
							this.battingStyle = "Right Arm Off Spin";
						}
					}
			} 
				playerBatttingSkill=this.player.getBowlingSkills()+" / "+this.player.getBowlingStrength();
				palyerUpgardeLevelIndex=this.player.getUpgradeLevelIndex();
				// The medal type is used directly as a frame index into the small icon sheet.
				playerMedalType=PlayerManager.getMedalType(palyerUpgardeLevelIndex);
		
				// Treated as a percentage of the bar, so it is expected to be in the range 0 to
				// 100.
				bowlingAccuracy = UpgradeManager.getInst().getBowlingUpgradeLevel(this.player).getBowlingAccuracy();
				float newX = 0;
				// Works out once where each drawn item sits in columns 1, 4, 5 and 6, centred
				// within its column; newX is the left edge of the current column and moves on only
				// after each branch runs.
				for (int i = 0; i < alphaArray.length; i++) {
				
				if (i==1) {
					playerTypeX = (int) (((((int)getWidth(percentageArray[i])) - GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType)) >> 1)+newX);
					// Subtraction binds more tightly than the shift, so this is (totalHeight -
					// frame height) / 2, which centres the icon vertically.
					playerTypeY = totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >>1;
				}else if (i==4) {
					playerSkillX = (int) (((((int)getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(playerBatttingSkill)  ) >> 1)+newX);
					playerSkillY = totalHeight - Constants.ARIAL_B.getStringHeight(playerBatttingSkill) >> 1;
				}
				else if (i==5) {
					barX = (int) (((((int)getWidth(percentageArray[i])) - GGHandler.SMALL_ICON_GG.getFrameWidth(3)) >> 1)+newX);
					barY = totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3) >> 1;
					// The bar's hit area comes from a fixed offset and size taken from
					// BowlerSelection, placed relative to the bar frame.
					barCollisionX = barX +  BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
					barCollisionY = barY +  BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
					barCollisionW = BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
					barCollisionH = BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
					// Width of the filled part of the bar; for example, a hit width of 200 and an
					// accuracy of 65 give 130.
					barCurrentCollisionW =  (int) (((barCollisionW)* bowlingAccuracy) / 100f) ;
					
				}else if (i==6) {
					// Centres the button within the last column; with the 1000-wide example, the
					// column starts at 850 and is 150 wide.
					upgradeButtonX = (int) newX + (( (((int) getWidth(percentageArray[i])) - upgradeButtonW) >> 1));
					upgradeButtonY = (totalHeight - upgradeButtonH) >> 1;
				}
				
					newX += getWidth(percentageArray[i]);
				}
		}
		
			
	}

	int disableColor;
	private int playerTypeX;
	private int playerTypeY;
	private int playerSkillX;
	private int playerSkillY;
	private int barX;
	private int barY;

	private int barCollisionX;
	private int barCollisionY;
	private int barCollisionW;
	private int barCollisionH;
	
	private int barCurrentCollisionW;
	private int upgradeButtonX;
	private int upgradeButtonY;
	/**
	 * @return the upgradeButtonX
	 */
	public int getUpgradeButtonX() {
		return upgradeButtonX;
	}

	/**
	 * @return the isVideoControl
	 */
	public boolean isVideoControl() {
		return isVideoControl;
	}

	/**
	 * @return the upgradeButtonY
	 */
	public int getUpgradeButtonY() {
		return upgradeButtonY;
	}

	/**
	 * @return the upgradeButtonW
	 */
	public int getUpgradeButtonW() {
		return upgradeButtonW;
	}

	/**
	 * @return the upgradeButtonH
	 */
	public int getUpgradeButtonH() {
		return upgradeButtonH;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		// The header row draws only titles over the stripes and none of the player state.
		if (id == -1) {
			GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, graybgColor, g, paintObject);
			float newX = 0;
			for (int i = 0; i < alphaArray.length; i++) {
				GraphicsUtil.fillRect(0 + newX, 0, getWidth(percentageArray[i]), totalHeight,alphaArray[i],  fgColor, g, paintObject);
				switch (i) {
				case 2:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, name, (int) (0 + newX + textPadding), 0 + (totalHeight - Constants.ARIAL_B.getStringHeight(name)) >> 1, 0,  paintObject);
					break;
				case 3:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, battingStyle, (int) (0 + newX + textPadding), 0 + (totalHeight - Constants.ARIAL_B.getStringHeight(battingStyle)) >> 1, 0,  paintObject);
					break;
				case 4:
				
						
						Constants.ARIAL_B
								.setColor(18);
						int batW = GGHandler.SMALL_ICON_GG.getFrameWidth(2);
						// The bat icon and the text " SKILLS" are centred together as a single
						// unit: stringW is the icon width plus the text width, and tempX is the
						// column start plus half of the space left over.
						int batY = totalHeight-GGHandler.SMALL_ICON_GG.getFrameHeight(2)>>1;

						int stringW = batW+ Constants.ARIAL_B.getStringWidth(" "+StringConstant.SKILLS);
						int tempX = (int) (0 + newX + ((((int) getWidth(percentageArray[i])) - stringW) >> 1));
						
						GGHandler.SMALL_ICON_GG.DrawFrame(g, 2, tempX, batY, 0,  paintObject);
						tempX +=batW;
						Constants.ARIAL_B.drawString(g, " "+StringConstant.SKILLS, tempX, 0 + (totalHeight - Constants.ARIAL_B.getStringHeight(" "+StringConstant.SKILLS)) >> 1, 0, paintObject);
					
					break;
				
				case 5:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, StringConstant.ACCURACY, (int) (0 + newX + ((((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(StringConstant.ACCURACY)) >> 1)), 0 + (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.ACCURACY)) >> 1, 0, paintObject);
				
				break;
				case 6:
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, StringConstant.Upgrade, (int) (0 + newX + ((((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade)) >> 1)), 0 + (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade)) >> 1, 0, paintObject);
					break;
				default:
					break;
				}
				newX += getWidth(percentageArray[i]);
			}
			
		}else {
			// Rows that cannot be picked keep the blue border, and their inner fill shows whether
			// the player has reached the most overs.
			if( isBolwerSelected ) {
				GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), bluebgColor, g, paintObject);
				if( isMaxOverThrown ) {
					GraphicsUtil.fillRect(offset + 0, offset + 0, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), outColor, g, paintObject);
				}else {
					GraphicsUtil.fillRect(offset + 0, offset + 0, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), disableColor, g, paintObject);
				}
				
			}else {
				GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), bluebgColor, g, paintObject);
				// Only the row whose id matches the shared selection gets the selection fill and
				// the highlight outline.
				if(id == BowlerSelection.getInstance().getSelectedPlayerId()) {
					GraphicsUtil.fillRect(offset + 0, offset + 0, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), selectionColor, g, paintObject);
					GraphicsUtil.drawRect(0, 0, getPreferredWidth(), getPreferredHeight(), selectionHighlightColor, g, paintObject);
				}
			}
			
			float newX = 0;
			for (int i = 0; i < alphaArray.length; i++) {
				// The striped overlay is drawn first, so the contents of each column sit on top of
				// it.
				GraphicsUtil.fillRect(0 + newX, 0, getWidth(percentageArray[i]), totalHeight,alphaArray[i],  fgColor, g, paintObject);
				switch (i) {
				case 1:
				
					
					GGHandler.SMALL_ICON_GG.DrawFrame(g, playerMedalType,
							playerTypeX, playerTypeY,
							0,  paintObject);
					
					Constants.ARIAL_B.setColor(37);
					// Writes the upgrade level inside the medal frame's own bounds so that the
					// number lines up with the icon.
					Constants.ARIAL_B.drawPage(g, ""+palyerUpgardeLevelIndex, playerTypeX , playerTypeY ,GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType), GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType),272,  paintObject);
				
					
					// The shared stars animation plays centred on the medal until it ends, and is
					// then reset so that the next upgrade starts it from the beginning.
					if(playUpgradeEffect) {
						if (!EffectManager.getInst()
								.getUpgradeSucessFullAnim().isAnimOver()) {
							EffectManager.getInst().getUpgradeSucessFullAnim().render(g, playerTypeX+(GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType)>>1),
									playerTypeY + (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >>1), AnimHandler.STARS_ANIM_GROUP,  paintObject,false);
				
						} else {
							playUpgradeEffect = false;
							EffectManager.getInst().getUpgradeSucessFullAnim()
									.reset();
						}
					}
					
					break;
				case 2:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, name, (int) (0 + newX + textPadding), 0 + (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Name)) >> 1, 0, paintObject);
				
					// The marker in frame 22 is drawn just after the name, and only for the
					// selected row that can be picked.
					if(!isBolwerSelected && id == BowlerSelection.getInstance().getSelectedPlayerId() ) {
						GGHandler.SMALL_ICON_GG.DrawFrame(g, 22, (int) (newX + textPadding*2) + Constants.ARIAL_B.getStringWidth( name) + textPadding , (totalHeight >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(22) >> 1), 0 );
					}
					break;
				case 3:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, battingStyle, (int) (0 + newX + textPadding), 0 + (totalHeight - Constants.ARIAL_B.getStringHeight(battingStyle)) >> 1, 0, paintObject);
				
					break;
				case 4:
					Constants.ARIAL_B
							.setColor(37);
					Constants.ARIAL_B.drawString(g, playerBatttingSkill, playerSkillX, playerSkillY, 0,  paintObject);
					
					break;
				case 5:
					GGHandler.SMALL_ICON_GG.DrawFrame(g,
							3, barX, barY, 0,  paintObject);
					
					// The canvas state is saved so that the clip below affects only the filled
					// bar.
					g.save();
					
					// Show the filled bar only up to the bowling accuracy
					g.clipRect(barCollisionX,
							barCollisionY, barCollisionX+ barCurrentCollisionW, barCollisionY+barCollisionH);
			
					// The full filled-bar frame is drawn over the empty one, but the clip shows it
					// only up to barCurrentCollisionW.
					GGHandler.SMALL_ICON_GG.DrawFrame(g,
							4, barX, barY, 0,  paintObject);
					
					// Without this restore, the clip would cut off the upgrade column and the grey
					// overlay that come after it.
					g.restore();
					
					break;
					
				case 6:
					
					// Video rows show a FREE label when the remaining count for the player's team
					// is 0, and otherwise show the remaining time as text.
					if(isVideoControl)
					{
						if(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0)
						{
							// The pressed look is drawn for a single frame, scaled by 1.1 about
							// the button centre, and the upgrade action then runs from inside
							// paint.
							if (isTrainPressed) {
								g.save(); // Save the canvas state before scaling
								g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1)); // Scale from center
								
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX , getPreferredHeight() >> 1, 80,  paintObject);
								g.restore(); // Restore the canvas to its original state
								onTrainPressed();
							} else {
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX , getPreferredHeight() >> 1, 80,  paintObject);
							}
						}
						else
						{
							if (isTrainPressed) {
								g.save(); // Save the canvas state before scaling
								g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1)); // Scale from center
								
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX , getPreferredHeight() >> 1, 80,  paintObject);
								g.restore(); // Restore the canvas to its original state
								onTrainPressed();
							} else {
								
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
								
								paintObject.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX , getPreferredHeight() >> 1, 80,  paintObject);
							
							}
						}
						
					}
					else
					{
						// Rows without video show a green Train button, using the same press
						// handling.
						if (isTrainPressed) {
							g.save(); // Save the canvas state before scaling
							g.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1)); // Scale from center
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset,0xFF1F7D2F,0xFF3C9A3A, g, paintObject);
							g.restore(); // Restore the canvas to its original state
							onTrainPressed();
						} else {
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, 0xFF1F7D2F, 0xFF3C9A3A, g, paintObject);
						}
						
					}
				
					break;
				default:
					break;
				}
				// Painted in the last pass of the loop, after column 6, so the grey covers the
				// contents of every column.
				if( (isBolwerSelected || isMaxOverThrown) && i == alphaArray.length - 1) {
					GraphicsUtil.fillRect(offset + 0, offset + 0, getPreferredWidth() - (offset << 1), getPreferredHeight() - (offset << 1), greyColor, g, paintObject);
				}
				
				newX += getWidth(percentageArray[i]);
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
		// Only player rows that can be picked, and that have no button press waiting, react to
		// presses.
		if ( !isTrainPressed && !isBolwerSelected && id != -1) {
			// The button position is relative to the row, so the row's own x and y are added to
			// compare it with the screen touch point.
			if (com.garlevel.miniframework.Util.isInRect(getX()+ upgradeButtonX, getY() + upgradeButtonY, upgradeButtonW, upgradeButtonH, x, y)) {
				isTrainPressed = true;
			}
			// Set even when the press misses the button, so that a release anywhere on the row
			// still selects it.
			isPointerPressed = true;
		}
	}

	@Override
	public void callpointerRealease(int x, int y) {
		if (id != -1) {
			if (isPointerPressed) {
				if (!isBolwerSelected) {
					if (id == BowlerSelection.getInstance().getSelectedPlayerId()) {
						int newX = (int) (getX()) ;
						int newY = getY();
						// Adds up the widths of columns 0 and 1 to find where the name column
						// starts.
						for (int i = 0; i < 2; i++) {
							newX += getWidth(percentageArray[i]);
						}
						// Tapping the name column of the already selected bowler opens the upgrade menu
						if (com.garlevel.worldofcricket.accessories.Util.isInRect(newX, newY, (int) getWidth(percentageArray[2]), totalHeight, x, y)) {
							onTrainPressed();
						}
					}
				}
				// Every release that follows an accepted press selects this row, including one
				// that has just opened the upgrade menu.
				BowlerSelection.getInstance().setSelectedPlayerId(id);
				BowlerSelection.getInstance().setSelectedPlayerIndex(playerIndex);
			}
		}
		// Cleared on every release so that a later release cannot reuse an old press.
		isPointerPressed = false;
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}

	private float getWidth(	float per)
	{
		// Converts a column percent into pixels; for example, 25 on a row 1000 wide gives 250.
		return (float) ((per * totalWidth) / 100f);
	}
	
	
	private void onTrainPressed() {
		// Makes this row the selected one before the menu opens, and clears the press so that
		// paint does not fire the action again.
		BowlerSelection.getInstance().setSelectedPlayerId(id);
		BowlerSelection.getInstance().setSelectedPlayerIndex(playerIndex);
		isTrainPressed = false;
		// The upgrade menu gets the video flag only when this is a video row and the remaining
		// count for the team is 0; in every other case it gets false.
		if(isVideoControl() && UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0)
		{
			UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex,isVideoControl);
		}
		else
		{
			UpgradeMenu.getInstance().setUPgradeDetails(id, playerIndex,false);
		}
		// The upgrade details are stored before the engine state changes.
		WorldOfCricketEngine.setWorldOfCricketEngineState(33);
	}

	public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
		this.playUpgradeEffect = playUpgradeEffect;
	}

	/**
	 * @return the index
	 */
	public int getPlayerIndex() {
		return playerIndex;
	}


}
