/*
 * Draws one row of the batsman selection list: a header row with column titles when id is -1,
 * otherwise a player row with medal and upgrade level, name, batting hand, skill and strength, a
 * clipped timing bar and a train button. The constructor lays out seven columns from
 * percentageArray once and caches icon, text, bar and button positions, which paint reuses every
 * frame. A press inside the button sets isTrainPressed; the next paint draws the button enlarged
 * and calls onTrainPressed, which passes the player to UpgradeMenu and changes the engine state.
 * The current selection lives in the PlayerSelection singleton, which the constructor may seed and
 * a release updates.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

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

public class PlayerSelectionPlayerCustomControl extends CustomControl {

	/**
	 * Set from outside through setPlayUpgradeEffect; paint then plays the shared stars animation
	 * over the medal until it ends, clears this flag and resets the animation.
	 */
	boolean playUpgradeEffect = false;
	/**
	 * Set on a press inside the button and consumed by the next paint, which calls onTrainPressed,
	 * so the upgrade screen opens on the frame after the press, not on release.
	 */
	boolean isTrainPressed = false;
	/**
	 * Set by any press on a player row; a release acts only while this is set and always clears
	 * it.
	 */
	boolean isPointerPressed = false;
	
	int graybgColor = 0xFF454A5E;
	int bluebgColor = 0xFF353D6B;
	int selectionColor =  0xFF427ED6;
	int disableColor = 0x60427ED6;
	int outColor = 0xFF454A5E;
	int selectionHighlightColor = 0xFF00FF00;
	int greyColor = 0x334D4D4D;

	int fgColor =  0xFF000000;

	/**
	 * Column widths as percentages of totalWidth, summing to 100; alphaArray gives each column's
	 * overlay alpha, so alternate columns are shaded. Loops index percentageArray with
	 * alphaArray.length, so both arrays must keep the same length.
	 */
	float[] percentageArray =  { 1,5,25,20,17,17,15 };
	int[] alphaArray = { 70,0,70,0,70,0,70 };

	

	/**
	 * Scaled through Util.getScaleValue with the global x or y scale, so padding and button size
	 * follow the screen size.
	 */
	int textPadding =    Util.getScaleValue(15, Constants.xScale);
	private int upgradeButtonW = Util.getScaleValue(170, Constants.xScale);
	private int upgradeButtonH = Util.getScaleValue(40, Constants.yScale);
	private int offset = Util.getScaleValue(2, Constants.yScale);
	
	
	int  id;

	private int totalWidth;
	private int totalHeight;
	
	PlayingPlayer player;
	
	private String name;
	private String battingStyle;
	/**
	 * Stays null on the header row, which never draws it.
	 */
	private String playerBatttingSkill = null;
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
	 * Used as a frame index into SMALL_ICON_GG; it stays -1 only on the header row, which never
	 * draws the medal.
	 */
	private int playerMedalType = -1;
	
	/**
	 * Treated as a percentage of the bar width when the fill width is computed.
	 */
	private int batsmanSTimming = -1;

	boolean isPlayerSelected = false;
	boolean isPlayerOut = false;
	int playerIndex = -1;
	
	/**
	 * Selects the video-reward variant of the button in paint and the flag passed to UpgradeMenu.
	 */
	boolean isVideoControl = false;

	public boolean isVideoControl() {
		return isVideoControl;
	}

	public int getUpgradeButtonX() {
		return upgradeButtonX;
	}

	public int getUpgradeButtonY() {
		return upgradeButtonY;
	}

	public int getUpgradeButtonW() {
		return upgradeButtonW;
	}

	public int getUpgradeButtonH() {
		return upgradeButtonH;
	}

	public PlayerSelectionPlayerCustomControl(int pIndex,int id,int totalWidth, int totalHeight ,PlayingPlayer player,boolean isVideoControl) {
		playerIndex = pIndex;
		this.id = id;
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
		this.player = player;
		this.isVideoControl = isVideoControl;
		// An id of -1 marks the header row, which only sets its labels and marks itself selected
		// so no selection styling applies.
		if(id==-1){
			//if id ==-1 set constant
			name = StringConstant.Name;
			battingStyle= StringConstant.Batting_style;
			isPlayerSelected = true;
		}else{
			// Any non-zero status marks the row as selected, which greys it and keeps release from
			// choosing it; status 2 also marks the player as out.
			if(player.getCurrentPlayerStatus()!=0)
				isPlayerSelected = true;
			if(player.getCurrentPlayerStatus()==2)
				isPlayerOut = true;
			
			// When nothing is selected yet, the first row built with status 0 claims the
			// selection, so construction order decides the default choice.
			if(PlayerSelection.getInstance().getSelectedPlayerId()==-1 || PlayerSelection.getInstance().getSelectedPlayerIndex()==-1){
				if(player.getCurrentPlayerStatus()==0){
					PlayerSelection.getInstance().setSelectedPlayerId(this.id);
					PlayerSelection.getInstance().setSelectedPlayerIndex(playerIndex);
					setSelected(true);
				}
			}
			// A hand value other than 0 or 1 leaves battingStyle null.
			name = player.getName();
			//batting hand
			if(player.getHand()==0)
				battingStyle = StringConstant.Right_Hand;
			else if(player.getHand()==1)
				battingStyle = StringConstant.Left_Hand;
			
			//bs/bas
			playerBatttingSkill = player.getBattingSkills()+" / "+player.getBatStrength();
			//upgradeLevel
			palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();
			
			// The medal frame depends on the upgrade level, and its frame size drives the medal
			// centring below.
			playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);

			
			//batsmantimming
			batsmanSTimming = UpgradeManager.getInst().getBattingUpgradeLevel(player).getTiming();
			
			//column layout
			float newX = 0;
			// newX accumulates each column's left edge. With totalWidth 1000, column 1 starts at
			// 10 and is 50 wide, so a medal frame 30 wide gets playerTypeX = 10 + (50 - 30) / 2 =
			// 20.
			for(int i=0;i<alphaArray.length;i++){
				if(i == 1){
					// Because subtraction binds tighter than the shift, each centring expression
					// is (space - size) >> 1, half the free space.
					playerTypeX = (int) (newX+(((int) getWidth(percentageArray[i]) - GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType))>>1));
					playerTypeY = (totalHeight-GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType))>>1;
				}
				else if(i==4){
					//bas bs
					playerSkillX = (int) (newX+(((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(playerBatttingSkill))>>1));
					playerSkillY = (totalHeight-Constants.ARIAL_B.getStringHeight(playerBatttingSkill))>>1;
				}
				else if(i==5){
					barX =(int)( newX + (((int) getWidth(percentageArray[i])-GGHandler.SMALL_ICON_GG.getFrameWidth(3)) >> 1));
					barY = (totalHeight-GGHandler.SMALL_ICON_GG.getFrameHeight(3))>>1;
					// The collision array gives the fill area as offsets and size inside the bar
					// frame; the same rectangle later clips the fill.
					barCollisionX = barX+ PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
					barCollisionY = barY + PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1] ; 
					barCollisionW = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
					barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
					// A fill area 100 wide with timing 65 gives a clip 65 wide.
					barCurrentCollisionW = (int) (barCollisionW*batsmanSTimming/100.0f);
					
				}
				else if(i==6){
					// Column 6 starts at 85 percent of the row; with totalWidth 1000 it spans 850
					// to 1000, so a button 120 wide gets upgradeButtonX = 850 + 15 = 865.
					upgradeButtonX = (int)newX + (((int) getWidth(percentageArray[i])-upgradeButtonW) >> 1);
					upgradeButtonY = (totalHeight-upgradeButtonH)>>1;
				}
				
				newX += getWidth(percentageArray[i]);
			}
		}
	}
	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		//header
		if(id==-1){
			// Header: the grey background goes first, then each column gets its alpha overlay
			// before its title is drawn over it.
			GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, graybgColor, g, paint);
			float  newX = 0;
			for(int i=0;i<alphaArray.length;i++){
				GraphicsUtil.fillRect(0+newX,0, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paint);
				switch(i){
				
				case 2:
				Constants.ARIAL_B.setColor(18);
				Constants.ARIAL_B.drawString(g, name, (int) (0+newX+textPadding), (totalHeight-Constants.ARIAL_B.getStringHeight(name)>>1)+0, 0,paint);
				break;
				case 3:{
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(g, battingStyle, (int) (0+newX+textPadding), (totalHeight-Constants.ARIAL_B.getStringHeight(battingStyle)>>1)+0, 0,paint);
					
					break;
				}
				case 4:{//s/bs
					Constants.ARIAL_B.setColor(18);
					// Frame 0 is the icon placed before the SKILLS label; icon and label are
					// centred together as one unit of width strWidth.
					int batW = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
					int batY = (totalHeight-GGHandler.SMALL_ICON_GG.getFrameHeight(0))>>1;
					int strWidth = batW+Constants.ARIAL_B.getStringWidth(StringConstant.SKILLS); 
					int strHeight = Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS);
					int tempX = (int) (0+newX+ ( ((int) getWidth(percentageArray[i] ) - strWidth)>>1));
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 0, tempX, batY, 0, paint);
					tempX += batW;
					Constants.ARIAL_B.drawString(g, StringConstant.SKILLS, tempX, (totalHeight-strHeight>>1)+0, 0, paint);
					break;}
				
				case 5:{//[TIMMING]
				Constants.ARIAL_B.setColor(18);
				Constants.ARIAL_B.drawString(g, StringConstant.TIMMING, (int) (0+newX+ ( ((int) getWidth(percentageArray[i] ) - Constants.ARIAL_B.getStringWidth(StringConstant.TIMMING))>>1)), (totalHeight-Constants.ARIAL_B.getStringHeight(StringConstant.TIMMING)>>1)+0, 0, paint);
				break;}
				case 6:{//[Upgrade]
				Constants.ARIAL_B.setColor(18);
				Constants.ARIAL_B.drawString(g, StringConstant.Upgrade, (int) (0+newX+ ( ((int) getWidth(percentageArray[i] ) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade))>>1)), (totalHeight-Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade)>>1)+0, 0, paint);
				break;}
				}
				
				newX += getWidth(percentageArray[i]);
			}
		}else{
			//background
			if(isPlayerSelected){
				// A row with non-zero status gets an inner fill inset by offset that stops short
				// of the last column, so the button column keeps the blue background; out players
				// use outColor, the rest the translucent disableColor.
				GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(),bluebgColor, g,paint);
				if(isPlayerOut){
					GraphicsUtil.fillRect(0+offset, 0+offset, getPreferredWidth()-(offset<<1)-getWidth(percentageArray[percentageArray.length-1]), getPreferredHeight()-(offset<<1), outColor, g,paint);
				}else{
					GraphicsUtil.fillRect(0+offset, 0+offset, getPreferredWidth()-(offset<<1)-getWidth(percentageArray[percentageArray.length-1]), getPreferredHeight()-(offset<<1), disableColor, g,paint);
					
				}
			}else{
				GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(),bluebgColor, g,paint);
				// Among rows with status 0, only the current selection gets the highlight fill and
				// the green outline.
				if(id== PlayerSelection.getInstance().getSelectedPlayerId()){
					GraphicsUtil.fillRect(0+offset, 0+offset, getPreferredWidth()-(offset<<1), getPreferredHeight()-(offset<<1), selectionColor, g,paint);
					GraphicsUtil.drawRect(0, 0, getPreferredWidth(), getPreferredHeight(), selectionHighlightColor, g,paint);
				}
			}
			float  newX = 0;
		for(int i=0;i<alphaArray.length;i++){
			GraphicsUtil.fillRect(0+newX,0, getWidth(percentageArray[i]), totalHeight, alphaArray[i], fgColor, g, paint);
				switch(i){
				case 1: 
					GGHandler.SMALL_ICON_GG.DrawFrame(g, playerMedalType, playerTypeX, playerTypeY, 0, paint);
				
					 Constants.ARIAL_B.setColor(37);
					 // The upgrade level number is drawn inside the medal frame's bounds.
					 Constants.ARIAL_B.drawPage(g, ""+palyerUpgardeLevelIndex, playerTypeX, playerTypeY, GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType), GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType), 272, paint);
					if(playUpgradeEffect){
						// The animation is owned by EffectManager, so it is reset when it ends to
						// be ready for the next upgrade.
						if(!EffectManager.getInst().getUpgradeSucessFullAnim().isAnimOver()){
							EffectManager.getInst().getUpgradeSucessFullAnim().render(g, playerTypeX+(GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType)>>1), playerTypeY+(GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType)>>1), AnimHandler.STARS_ANIM_GROUP, paint, false);
						}else{
							playUpgradeEffect = false;
							EffectManager.getInst().getUpgradeSucessFullAnim().reset();
						}
					}
				break;
				case 2: 
					  Constants.ARIAL_B.setColor(37);
					  Constants.ARIAL_B.drawString(g, name, (int) (0+newX+textPadding), (totalHeight-Constants.ARIAL_B.getStringHeight(StringConstant.Name)>>1)+0, 0,paint);		
					if(!isPlayerSelected){
						// An extra icon, frame 22, follows the name only on the currently selected
						// row.
						if(id== PlayerSelection.getInstance().getSelectedPlayerId())
							GGHandler.SMALL_ICON_GG.DrawFrame(g, 22, (int) (textPadding*2+newX)+Constants.ARIAL_B.getStringWidth(name)+textPadding, (totalHeight>>1)-(GGHandler.SMALL_ICON_GG.getFrameHeight(22)>>1), 0);
					}
					break;
				case 3: 
					Constants.ARIAL_B.setColor(37);
				 	  Constants.ARIAL_B.drawString(g, battingStyle, (int) (0+newX+textPadding), (totalHeight-Constants.ARIAL_B.getStringHeight(battingStyle)>>1)+0, 0, paint);
					break;
				case 4:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(g, playerBatttingSkill, playerSkillX, playerSkillY, 0, paint);
				
					break;
				case 5:
					//Timming
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 3, barX, barY, 0, paint);
					g.save();
					g.clipRect(barCollisionX, barCollisionY, barCollisionX+barCurrentCollisionW, barCollisionY+barCollisionH);
					GGHandler.SMALL_ICON_GG.DrawFrame(g, 4, barX, barY, 0, paint);
					g.restore();
					break;
				case 6:
					//[Train]
					//draw trainbutton
					
					if(isVideoControl){
						// When the reward handler reports 0 for the player's team, the button
						// reads FREE; otherwise it shows the handler's remaining time string.
						if(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player))==0){
							
							// A pending press draws the button scaled by 1.1 about its centre for
							// this one frame, then onTrainPressed clears the flag and changes the
							// engine state.
							if(isTrainPressed){
								g.save();
								g.scale(1.1f, 1.1f, upgradeButtonX+(upgradeButtonW>>1), upgradeButtonY+(upgradeButtonH>>1));
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset,
										Constants.yellowDarkColor, Constants.yellowLightColor, g, paint);
								paint.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, (getPreferredHeight()>>1), 80, paint);
								g.restore();
								onTrainPressed();
							}else{
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset,
										Constants.yellowDarkColor, Constants.yellowLightColor, g, paint);
								paint.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, (getPreferredHeight()>>1), 80, paint);
							}
						}else{
							if(isTrainPressed){
								g.save();
								g.scale(1.1f, 1.1f, upgradeButtonX+(upgradeButtonW>>1), upgradeButtonY+(upgradeButtonH>>1));
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset,
										Constants.yellowDarkColor, Constants.yellowLightColor, g, paint);
								paint.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, (getPreferredHeight()>>1), 80, paint);
								g.restore();
								onTrainPressed();
							}else{
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)), Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset,
										Constants.yellowDarkColor, Constants.yellowLightColor, g, paint);
								paint.setAlpha(255);
								GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), upgradeButtonX, (getPreferredHeight()>>1), 80, paint);
							}
						}
					}else{
						// Without video rewards the button is a plain green Train button with the
						// same press handling.
						if(isTrainPressed){
							g.save();
							g.scale(1.1f, 1.1f, upgradeButtonX+(upgradeButtonW>>1), upgradeButtonY+(upgradeButtonH>>1));
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, 0xFF1F7D2F,
									0xFF3C9A3A, g, paint);
							
							
							g.restore();
							onTrainPressed();
						}else{
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, 0xFF1F7D2F,
									0xFF3C9A3A, g, paint);
						}
					}
					break;
				}
			if(isPlayerSelected && i == alphaArray.length - 1){
				// This overlay is drawn once, after the last column, over the whole row.
				GraphicsUtil.fillRect(0+offset, 0+offset, getPreferredWidth()-(offset<<1), getPreferredHeight()-(offset<<1), greyColor, g,paint);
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
	public void callpointerPressed(int xP, int yP) {

		// While a press waits for paint to handle it, further presses are ignored; the header row
		// never reacts.
		if(!isTrainPressed){

			if(id!=-1){
			// Button positions are local to the control, so the control's screen position is added
			// before the hit test.
			if(com.garlevel.miniframework.Util.isInRect(getX()+upgradeButtonX, getY()+upgradeButtonY, upgradeButtonW, upgradeButtonH, xP, yP)){
				isTrainPressed = true;
			}
			isPointerPressed = true;
		}
		}
	}

	@Override
	public void callpointerRealease(int xP, int yP) {
		if(id!=-1 && isPointerPressed){
		if(!isPlayerSelected){
			// Releasing on the name column of the row that is already selected opens the upgrade
			// screen directly. The loop adds the widths of columns 0 and 1 to find that column's
			// left edge: with totalWidth 1000, getX() + 10 + 50.
			if(id== PlayerSelection.getInstance().getSelectedPlayerId()){
				int newX = getX(), newY = getY();
				for(int i = 0 ; i < 2 ; i++){
					newX = (int) (newX + getWidth(percentageArray[i]));
				}
				if(com.garlevel.worldofcricket.accessories.Util.isInRect(newX, newY, (int) getWidth(percentageArray[2]), totalHeight, xP, yP))
					onTrainPressed();
			}
			// A release anywhere on a row with status 0 makes it the selection, so the next paint
			// moves the highlight to it.
			if(!isPlayerSelected){
				PlayerSelection.getInstance().setSelectedPlayerId(id);
				PlayerSelection.getInstance().setSelectedPlayerIndex(playerIndex);
			}
		 }
		}
		// Cleared on every release so the next release needs a fresh press.
		isPointerPressed = false;
	}

	@Override
	public void callpointerDragged(int xP, int yP) {
	}
	
	/**
	 * Converts a column percentage to pixels; 17 percent of 1000 gives 170.0.
	 */
	private float getWidth(float per) {
		return totalWidth*per/100;
	}
	/**
	 * Replaced in the constructor for player rows; the header row never draws it.
	 */
	private int palyerUpgardeLevelIndex = 1;

	/**
	 * The flag is cleared first so the next paint does not call this again. The video flag reaches
	 * UpgradeMenu only when the handler reports 0 for the team; otherwise false is passed. Then
	 * the engine moves to state 33.
	 */
	private void onTrainPressed() {
		isTrainPressed = false;
		if(isVideoControl()){
			if(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player))==0){
				UpgradeMenu.getInstance().setUPgradeDetails(id,playerIndex,isVideoControl);
			}else{
				UpgradeMenu.getInstance().setUPgradeDetails(id,playerIndex,false);
			}
		}else{
			UpgradeMenu.getInstance().setUPgradeDetails(id,playerIndex,false);
		}
		WorldOfCricketEngine.setWorldOfCricketEngineState(33);
		
	}
	
	/**
	 * Called from outside to start the stars animation over this row's medal on the next paints.
	 */
	public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
		this.playUpgradeEffect = playUpgradeEffect;
	}

}
