/*
 * Shows and drives the training popup for one player, kept as a single shared instance. Callers
 * first pass the player index, team and video flag through setUPgradeDetails. reset() then
 * resolves the Player, using canvas state 3 and the engine's previous state 41 to decide between
 * the current inning's lists and the team list, and fills the popup's controls, looked up by
 * numeric id, with upgrade rows, cost, level and first-time-user highlighting. paint() draws the
 * screen underneath, then the popup, then the buy effect, and calls OnBackPressed when the effect
 * ends. makePlayerPro() raises every copy of the player to full strength, marks the calling screen
 * as changed, saves and plays a sound.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeDetails;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.upgrades.UpgradeSkill;

import java.util.ArrayList;

public class UpgradeMenu {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	static UpgradeMenu instance;

	/**
	 * Written by reset only when the canvas state is 3 and the previous engine state is not 41.
	 * paint, OnBackPressed and makePlayerPro use it to choose between the batsman and bowler
	 * selection screens; reset uses it to pick which first-time-user trained flag to check.
	 */
	boolean isbatting;

	/**
	 * The player shown in the popup, chosen by reset from playerIndex. During a match this can be
	 * the inning's own player object instead of the team list entry.
	 */
	Player player;

	/**
	 * Team of the shown player. It equals teamId except when the canvas state is 3 and the
	 * previous state is not 41, where it becomes the current inning's batting or bowling team id.
	 */
	int countryId;

	/**
	 * Animation 3 of the stars group, set in load. paint renders it until it finishes and then
	 * resets it.
	 */
	ENAnimation buyEffect;
	boolean isPaintEffect;
	/**
	 * Id of the control in the upgrade container that the buy effect is centred on; -1 until
	 * makePlayerPro sets it.
	 */
	int idOfControlForEffect = -1;
	private int playerId;
	/**
	 * Index into whichever list reset reads the player from, so it must be valid for that list.
	 */
	private int playerIndex;
	/**
	 * Only the four-argument setUPgradeDetails writes this, so the three-argument overload keeps
	 * the team from an earlier call.
	 */
	private int teamId;
	/**
	 * One-shot flag: when set, the next reset returns at once and clears it.
	 */
	private boolean donotReset = false;
	/**
	 * Cleared by upgradePLayer after a purchase goes through.
	 */
	boolean isRewardVideoPressed = false;
	/**
	 * Previous engine state captured by reset during a match. The value 41 sends paint and
	 * OnBackPressed to AllTeamUpgradeMenu. It is not refreshed outside the match, but the readers
	 * only consult it when the canvas state is 3.
	 */
	int backUpPrevousState = -1;
	/**
	 * Passed to the main buy control (id 14) so it knows whether it is the video-reward variant.
	 */
	boolean isVideoControl = false;
	
	/**
	 * Private so the instance is only obtained through getInstance.
	 */
	private UpgradeMenu() {
		
	}

	public void setIdOfControlForEffect(int idOfControlForEffect) {
		this.idOfControlForEffect = idOfControlForEffect;
	}

	public void setPaintEffect(boolean isPaintEffect) {
		this.isPaintEffect = isPaintEffect;
	}

	public boolean isPaintEffect() {
		return isPaintEffect;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setRewardVideoPressed(boolean isVideRewardPressed) {
		this.isRewardVideoPressed = isVideRewardPressed;
	}
	
	public boolean isRewardVideoPressed() {
		return isRewardVideoPressed;
	}
	
	public boolean isIsbatting() {
		return isbatting;
	}

	public Player getPlayer() {
		return player;
	}

	public static UpgradeMenu getInstance() {
		if (instance == null) {
			instance = new UpgradeMenu();
		}
		return instance;
	}

	public void update() {

	}

	/**
	 * Draws the screen the popup sits over first and then the popup, so the popup appears on top.
	 * The background is AllTeamUpgradeMenu outside the match, or inside it when the saved previous
	 * state is 41, and otherwise the batsman or bowler selection depending on isbatting.
	 */
	public void paint(Canvas g, Paint p) {
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			if(backUpPrevousState == 41)
			{
				AllTeamUpgradeMenu.getInstance().paint(g, p);
			}else if(isbatting){
				PlayerSelection.getInstance().paint(g, p);
			}else {
				BowlerSelection.getInstance().paint(g, p);
			}
		} else {
			AllTeamUpgradeMenu.getInstance().paint(g, p);
		}
		MenuHandler.getInstance().getUpgrademenu().paintUI(g, p);
		// The effect stays active until the animation reports it is over; that finishing frame
		// also closes the popup through OnBackPressed.
		if (isPaintEffect) {
			if (!buyEffect.isAnimOver()) {

				Control control = Util.findControl(MenuHandler.getInstance().getUpgrademenu(), idOfControlForEffect);
				// Centres the effect on the control. For example, a control at actual x 100 with
				// width 60 gives 100 + (60 >> 1) = 130.
				int x = Util.getActualX(control) + (control.getWidth() >> 1);
				int y = Util.getActualY(control) + (control.getHeight() >> 1);
				buyEffect.render(g, x, y, AnimHandler.STARS_ANIM_GROUP, p, false);
			} else {
				buyEffect.reset();
				isPaintEffect = false;
				OnBackPressed();
			}
		}
	}

	/**
	 * Builds the popup container from its menu file, authored at 1280x800 and scaled to the screen
	 * size, and registers it with MenuHandler. Any exception is printed and swallowed, so the
	 * container may stay unset after a failure.
	 */
	public void load() {
		try {
			buyEffect = AnimHandler.STARS_ANIM_GROUP.getAnimation(3);
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			MenuHandler
					.getInstance()
					.setUpgrademenu(
							Util.loadContainer(GTantra.getFileByteData("/upgradepopup.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));
			if (Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres")) {
				// On the lres and mres resource sets, control 1 gets a width weight of 90 before
				// the layout is realigned.
				Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 1).setWidthWeight(90);
			}
			Util.reallignContainer(MenuHandler.getInstance().getUpgrademenu());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds the popup for the current player. It must follow setUPgradeDetails, and the skill
	 * rows from an earlier call must already have been removed by OnBackPressed, because rows are
	 * only ever added here.
	 */
	public void reset() {

		if (donotReset) {
			donotReset = false;
			return;
		}
		donotReset = false;
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			backUpPrevousState = WorldOfCricketEngine.getWorldOfCricketEnginePreveousState();
			// When the popup was opened from state 41, teamId is compared with the inning's
			// batting and bowling teams. This takes the inning's own player object when one
			// exists, and falls back to the team list.
			if ( WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 41 ) {
				if(teamId == WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId())
				{
					player = WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(playerIndex);
				}else if(teamId == WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId()){
					player = WorldOfCricketEngine.getInstance().getCurrentInning().getBowlers().get(playerIndex);
				}else{
					player = PlayerManager.getInst().getTeamList(teamId).get(playerIndex);
				}
				countryId = teamId;
			}else{
				isbatting = WorldOfCricketEngine.getInstance().getCurrentInning().isBatting();
				if (isbatting) {
					player = WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(playerIndex);
					countryId = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
				} else {
					player = WorldOfCricketEngine.getInstance().getCurrentInning().getBowlers().get(playerIndex);
					countryId = WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId();
				}
			}
		} else {

			player = PlayerManager.getInst().getTeamList(teamId).get(playerIndex);
			countryId = teamId;
		}

		// A player at 100 in both batting and bowling has nothing left to train, so selection
		// container 5 is hidden and left out of its parent's wrap-size calculation.
		if (player.getBatStrength() == 100 && player.getBowlingStrength() == 100) {
			ScrollableContainer upgradeSelectionContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 5));
			upgradeSelectionContainer.setVisible(false);
			upgradeSelectionContainer.setSkipParentWrapSizeCalc(true);
		} else {
			ScrollableContainer upgradeSelectionContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 5));
			upgradeSelectionContainer.setVisible(true);
			upgradeSelectionContainer.setSkipParentWrapSizeCalc(false);
		}

		MultilineTextControl mult = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 9);
		mult.setPallate(59);
		mult.setSelectionPallate(59);
		if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
			mult.setWidth((Util.getScaleValue(270, Constants.xScale)));
		}
		mult.setText(StringConstant.MAKE_HIM_PRO);

		TextControl text = (TextControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 26);
		
		text.setPallate(22);
		text.setSelectionPallate(22);
		text.setText(StringConstant.TRAIN_PLAYER);
		// Option 0 fills row container 12, cost text 13, buy control 14 and level control 11.
		// Option 1 fills container 17, cost text 18, buy control 19 and level control 16. Options
		// beyond the second are ignored.
		ArrayList<UpgradeLevel> upgrades = UpgradeManager.getInst().getUpgradeOptions(player);
		boolean isUpgradehelp = false;
		for (int i = 0; i < upgrades.size(); i++) {
			UpgradeDetails upgrade = UpgradeManager.getInst().getUpgradeDetails(player, upgrades.get(i));
			switch (i) {

			case 0:

				ScrollableContainer parameterBowlingContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 12));

				// Old and new skill values are parsed with Integer.parseInt, so a non-numeric
				// value throws NumberFormatException out of reset.
				for (int j = 0; j < upgrade.getList().size(); j++) {
					UpgradeSkill skill = (UpgradeSkill) upgrade.getList().get(j);
					UpgradeParameterControl upgradeParamenterControl = new UpgradeParameterControl();
					upgradeParamenterControl.setProperties(skill.getName(), Integer.parseInt(skill.getOldValue()), Integer.parseInt(skill.getNewValue()));
					parameterBowlingContainer.addChildren(upgradeParamenterControl);

				}

				TextControl upgradecost = (TextControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 13);
				
				upgradecost.setPallate(47);
				upgradecost.setSelectionPallate(47);
				// For example, an option with 3 skills reads "+3 " followed by the SKILLS text.
				upgradecost.setText("+" + upgrade.getList().size() + " " + StringConstant.SKILLS);
				if (isIsbatting()) {
					// During the first-time-user flow at state 18 or 19, for a batsman who has not
					// yet been trained, the main buy button is marked free and becomes the
					// highlighted input block. The break then leaves the switch and skips the
					// normal setup below.
					if (!FtueManager.getInstance().isBatsmanAlreadyTrained() && FtueManager.getInstance().isFtueOn()) {
						if (FtueManager.getInstance().getCurrentFtueState() == 19
								|| FtueManager.getInstance().getCurrentFtueState() == 18) {
							isUpgradehelp = true;
							UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
							FtueManager.getInstance().setFtueBlockSize(Util.getActualX(upgradebuy), Util.getActualY(upgradebuy), upgradebuy.getWidth(), upgradebuy.getHeight());
							FtueManager.getInstance().setFtueInputEnable(true);
							upgradebuy.setPrice(upgrade.getCost());
							upgradebuy.setFree(true);
							upgradebuy.setVideoControl(isVideoControl);
							upgradebuy.setPercetageToIncrease(upgrade.getPerToIncr());
							UpgradeLevelControl upgradeLevelControl = (UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 11);
							// The level index uses integer division. For example, upgrade level 20
							// plus 15 percent gives 35 / 10 = 3.
							upgradeLevelControl.setUpgradeIndex((player.getUpgradeLevel() + upgrade.getPerToIncr()) / 10);
							break;
						}
					}
					// Outside the free first-time-user case, the button is marked not free and
					// gets the price, the percentage and the video flag.
					if (isVideoControl) {
						UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
						upgradebuy.setPrice(upgrade.getCost());
						upgradebuy.setFree(false);
						upgradebuy.setVideoControl(true);
						upgradebuy.setPercetageToIncrease(upgrade.getPerToIncr());
						UpgradeLevelControl upgradeLevelControl = (UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 11);
						upgradeLevelControl.setUpgradeIndex((player.getUpgradeLevel() + upgrade.getPerToIncr()) / 10);
					} else {
						UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
						upgradebuy.setPrice(upgrade.getCost());
						upgradebuy.setFree(false);
						upgradebuy.setVideoControl(isVideoControl);
						upgradebuy.setPercetageToIncrease(upgrade.getPerToIncr());
						UpgradeLevelControl upgradeLevelControl = (UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 11);
						upgradeLevelControl.setUpgradeIndex((player.getUpgradeLevel() + upgrade.getPerToIncr()) / 10);
					}
				} else {
					// Same first-time-user handling as the batsman branch, but it checks the
					// bowler's trained flag.
					if (!FtueManager.getInstance().isBowlerAlreadyTrained() && FtueManager.getInstance().isFtueOn()) {
						if (FtueManager.getInstance().getCurrentFtueState() == 19
								|| FtueManager.getInstance().getCurrentFtueState() == 18) {
							isUpgradehelp = true;
							UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
							FtueManager.getInstance().setFtueBlockSize(Util.getActualX(upgradebuy), Util.getActualY(upgradebuy), upgradebuy.getWidth(), upgradebuy.getHeight());
							FtueManager.getInstance().setFtueInputEnable(true);
							upgradebuy.setPrice(upgrade.getCost());
							upgradebuy.setFree(true);
							upgradebuy.setVideoControl(isVideoControl);
							upgradebuy.setPercetageToIncrease(upgrade.getPerToIncr());
							UpgradeLevelControl upgradeLevelControlControl = (UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 11);
							upgradeLevelControlControl.setUpgradeIndex((player.getUpgradeLevel() + upgrade.getPerToIncr()) / 10);
							break;
						}
					}
					if (isVideoControl) {
						UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
						upgradebuy.setPrice(upgrade.getCost());
						upgradebuy.setFree(false);
						upgradebuy.setVideoControl(true);
						upgradebuy.setPercetageToIncrease(upgrade.getPerToIncr());
						UpgradeLevelControl upgradeLevelControlControl = (UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 11);
						upgradeLevelControlControl.setUpgradeIndex((player.getUpgradeLevel() + upgrade.getPerToIncr()) / 10);
					} else {
						UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
						upgradebuy.setPrice(upgrade.getCost());
						upgradebuy.setFree(false);
						upgradebuy.setVideoControl(isVideoControl);
						upgradebuy.setPercetageToIncrease(upgrade.getPerToIncr());
						UpgradeLevelControl upgradeLevelControlControl = (UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 11);
						upgradeLevelControlControl.setUpgradeIndex((player.getUpgradeLevel() + upgrade.getPerToIncr()) / 10);
					}
				}
				break;

			case 1:
				ScrollableContainer parameterBattingContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 17));
				for (int j = 0; j < upgrade.getList().size(); j++) {
					UpgradeSkill skill = (UpgradeSkill) upgrade.getList().get(j);
					UpgradeParameterControl upgradeParamenterControl = new UpgradeParameterControl();
					upgradeParamenterControl.setProperties(skill.getName(), Integer.parseInt(skill.getOldValue()), Integer.parseInt(skill.getNewValue()));
					parameterBattingContainer.addChildren(upgradeParamenterControl);
				}
				// Only the price and percentage are set on the second buy control; its free and
				// video flags are left as they were.
				UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 19));
				upgradebuy.setPrice(upgrade.getCost());
				upgradebuy.setPercetageToIncrease(upgrade.getPerToIncr());
				UpgradeLevelControl upgradeLevelControlControl = (UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 16);
				upgradeLevelControlControl.setUpgradeIndex((player.getUpgradeLevel() + upgrade.getPerToIncr()) / 10);

				upgradecost = (TextControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 18);
				
				upgradecost.setPallate(47);
				upgradecost.setSelectionPallate(47);
				upgradecost.setText("+" + upgrade.getList().size() + " " + StringConstant.SKILLS);
				break;
			}
		}

		// Both upgrade sections and both buy controls are made visible first; the option count
		// then decides what is hidden again.
		ScrollableContainer bowlerUpgradeContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 7));
		bowlerUpgradeContainer.setVisible(true);
		bowlerUpgradeContainer.setSkipParentWrapSizeCalc(false);

		ScrollableContainer batsmanUpgradeContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 15));
		batsmanUpgradeContainer.setVisible(true);
		batsmanUpgradeContainer.setSkipParentWrapSizeCalc(false);

		UpgradeBuyControl upgradebuybatsmen = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
		upgradebuybatsmen.setVisible(true);
		upgradebuybatsmen.setSkipParentWrapSizeCalc(false);

		UpgradeBuyControl upgradebuyBowling = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 19));
		upgradebuyBowling.setVisible(true);
		upgradebuyBowling.setSkipParentWrapSizeCalc(false);
		// With no options left, the first section shows the maximum upgrade details instead and
		// the second section is hidden.
		if (upgrades.size() == 0) {
			bowlerUpgradeContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 7));
			bowlerUpgradeContainer.setVisible(true);
			bowlerUpgradeContainer.setSkipParentWrapSizeCalc(false);

			batsmanUpgradeContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 15));
			batsmanUpgradeContainer.setVisible(false);
			// Buy control 19 is cleared of its free flag even though its section is hidden.
			upgradebuyBowling.setFree(false);
			batsmanUpgradeContainer.setSkipParentWrapSizeCalc(true);

			UpgradeDetails upgradeMax = UpgradeManager.getInst().getMaxUpgradeDetails(player);
			ScrollableContainer parameterBowlingContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 12));

			for (int j = 0; j < upgradeMax.getList().size(); j++) {
				UpgradeSkill skill = (UpgradeSkill) upgradeMax.getList().get(j);
				UpgradeParameterControl upgradeParamenterControl = new UpgradeParameterControl();
				upgradeParamenterControl.setProperties(skill.getName(), Integer.parseInt(skill.getOldValue()), Integer.parseInt(skill.getNewValue()));
				parameterBowlingContainer.addChildren(upgradeParamenterControl);

			}
			TextControl upgradecost = (TextControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 13);
			
			upgradecost.setPallate(47);
			upgradecost.setSelectionPallate(47);
			// No leading "+" here. For example, 4 skills read "4 " followed by the SKILLS text.
			upgradecost.setText(upgradeMax.getList().size() + " " + StringConstant.SKILLS);

			UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
			upgradebuy.setPrice(upgradeMax.getCost());
			upgradebuy.setPercetageToIncrease(upgradeMax.getPerToIncr());
			UpgradeLevelControl upgradeLevelControlControl = (UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 11);
			upgradeLevelControlControl.setUpgradeIndex((player.getUpgradeLevel() + upgradeMax.getPerToIncr()) / 10);
		} else if (upgrades.size() == 1) {
			batsmanUpgradeContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 15));
			batsmanUpgradeContainer.setVisible(false);
			batsmanUpgradeContainer.setSkipParentWrapSizeCalc(true);
		}

		// Realigning after the visibility changes recomputes positions and sizes. This must happen
		// before the first-time-user block below is measured.
		Util.reallignContainer(MenuHandler.getInstance().getUpgrademenu());

		// The block bounds were set inside the loop before realignment, so they are set again from
		// the buy control's final position.
		if (isUpgradehelp) {
			UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
			FtueManager.getInstance().setFtueBlockSize(Util.getActualX(upgradebuy), Util.getActualY(upgradebuy), upgradebuy.getWidth(), upgradebuy.getHeight());
			FtueManager.getInstance().setFtueInputEnable(true);
		}
	}

	/**
	 * Empties row containers 17 and 12, which reset adds to on every call, then returns to the
	 * calling screen. In a match, previous state 41 goes back to state 41, and otherwise to 28 for
	 * a batsman or 36 for a bowler, with that screen's start animation marked over. Outside a
	 * match the canvas goes to state 24.
	 */
	public void OnBackPressed() {

		ScrollableContainer parameterBattingContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 17));
		parameterBattingContainer.getChildrens().removeAllElements();
		ScrollableContainer parameterBowlingContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 12));
		parameterBowlingContainer.getChildrens().removeAllElements();
		Util.reallignContainer(MenuHandler.getInstance().getUpgrademenu());
		/**
		 * Returning to the screen this menu was opened from.
		 */
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			if(backUpPrevousState == 41  )
			{
				WorldOfCricketEngine.setWorldOfCricketEngineState(41);
			}else if (isbatting) {
				PlayerSelection.getInstance().setStartAnimationOver(true);
				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
			} else {
				BowlerSelection.getInstance().setStartAnimationOver(true);
				WorldOfCricketEngine.setWorldOfCricketEngineState(36);
			}
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(24);
		}
	}

	/**
	 * Pointer events go straight to the popup container, whose controls handle them.
	 */
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getUpgrademenu().pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getUpgrademenu().pointerReleased(x, y);

	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getUpgrademenu().pointerDragged(x, y);
	}

	/**
	 * Leaves teamId unchanged, so any reset path that reads teamId uses the last value passed to
	 * the four-argument overload.
	 */
	public void setUPgradeDetails(int playerId, int playerIndex, boolean isVideoControl) {
		this.playerId = playerId;
		this.playerIndex = playerIndex;
		this.isVideoControl = isVideoControl;
	}

	public void setUPgradeDetails(int playerId, int playerIndex, int teamId, boolean isVideoControl) {
		this.playerId = playerId;
		this.playerIndex = playerIndex;
		this.teamId = teamId;
		this.isVideoControl = isVideoControl;
	}

	/**
	 * Applies the purchase through the main buy control (id 14), clears the reward-video flag, and
	 * resets the upgrade hold time for the player's team.
	 */
	public void upgradePLayer() {
		UpgradeBuyControl upgradebuy = ((UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14));
		upgradebuy.upgrade();
		setRewardVideoPressed(false);
		UpgradeVideoRewardHandler.getInstance().resetCurrentUpgradeHoldTime(PlayerManager.getInst().getTeamID(player));
	}

	/**
	 * The strength is written to the shown player and to every team-list entry with the same
	 * player id, because during a match the shown player can be an inning object separate from the
	 * team list.
	 */
	public void makePlayerPro(int idOfCtrlToShowEffect) {
		/*
		 * Making player Highest level upgrade
		 */
		if (UpgradeMenu.getInstance().getPlayer() != null) {
			UpgradeMenu.getInstance().getPlayer().setBatStrength(100);
			UpgradeMenu.getInstance().getPlayer().setBowlingStregth(100);

			ArrayList<Player> playerList = PlayerManager.getInst().getTeamList(getInstance().getCountryId());
			for (int i = 0; i < playerList.size(); i++) {
				Player player = playerList.get(i);
				if (player.getPlayerId() == UpgradeMenu.getInstance().getPlayer().getPlayerId()) {
					player.setBatStrength(100);
					player.setBowlingStregth(100);
				}
			}

			// During a match the copies in the other inning are updated as well. When the popup
			// came from state 41, this only happens if the player's team is batting or bowling in
			// the current inning.
			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
				if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 41 ) {
					
					if(getInstance().getCountryId() == WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId() 
							|| getInstance().getCountryId() == WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId())
					{
						upgradeGamePlayPlayingPlayer();
					}
				}else
				{
					upgradeGamePlayPlayingPlayer();
				}
			}

			/*
			 * enabling the flag to play effect of buying upgrades
			 */
			getInstance().setPaintEffect(true);
			getInstance().setIdOfControlForEffect(idOfCtrlToShowEffect);

			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {

				// A PlayingPlayer already loaded in the current inning is unloaded and its timer
				// bar images loaded again. The screen the popup came from is then flagged as
				// having an upgraded player.
				if ( WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 41 ) {
					if(teamId == WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId() || teamId == WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId())
					{
						if((getInstance().getPlayer() instanceof PlayingPlayer) && WorldOfCricketEngine.getInstance().getCurrentInning().isLoaded((PlayingPlayer) getInstance().getPlayer()))
						{
							WorldOfCricketEngine.getInstance().getCurrentInning().unload( (PlayingPlayer) getInstance().getPlayer() );
							WorldOfCricketEngine.getInstance().getCurrentInning().loadTimerBarImages( (PlayingPlayer) getInstance().getPlayer());
						}
					}
					AllTeamUpgradeMenu.getInstance().setPLayerUpgraded(true);
				}else{
					
					if((getInstance().getPlayer() instanceof PlayingPlayer) && WorldOfCricketEngine.getInstance().getCurrentInning().isLoaded((PlayingPlayer) getInstance().getPlayer()))
					{
						WorldOfCricketEngine.getInstance().getCurrentInning().unload( (PlayingPlayer) getInstance().getPlayer() );
						WorldOfCricketEngine.getInstance().getCurrentInning().loadTimerBarImages( (PlayingPlayer) getInstance().getPlayer());
					}
					if (getInstance().isIsbatting()) {
						PlayerSelection.getInstance().setPLayerUpgraded(true);
					} else {
						BowlerSelection.getInstance().setPLayerUpgraded(true);
					}
				}
			} else {
				AllTeamUpgradeMenu.getInstance().setPLayerUpgraded(true);
			}

			// Saves player data, plays sound 51 and reports the player id with its upgrade level.
			PlayerManager.getInst().saveRms();
			SoundManager.getInstance().playSound(51);
			
			//Custom analytics
			CustomAnalytics.PlayerTrain(getInstance().getPlayer().getPlayerId(),getInstance().getPlayer().getUpgradeLevel() );
		}
	}

	/**
	 * Only acts in the first inning. The other inning keeps separate PlayingPlayer objects, so it
	 * updates that inning's bowlers when the current inning is batting and its batsmen otherwise,
	 * matching by player id. In the second inning nothing is changed.
	 */
	private void upgradeGamePlayPlayingPlayer() {
		if(!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning())
		{
			if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting())
			{
				ArrayList<PlayingPlayer> playingPlayer = WorldOfCricketEngine.getInstance().getCurrentMatch().getOtherInning().getBowlers();
				
				for(int i= 0;i<playingPlayer.size();i++)
				{
					PlayingPlayer player = playingPlayer.get(i);
					if(player.getPlayerId() == getInstance().getPlayer().getPlayerId())
					{
						player.setBatStrength(100);
						player.setBowlingStregth(100);
					}
				}
			}else{
				ArrayList<PlayingPlayer> playingPlayer = WorldOfCricketEngine.getInstance().getCurrentMatch().getOtherInning().getBatsman();
				
				for(int i= 0;i<playingPlayer.size();i++)
				{
					PlayingPlayer player = playingPlayer.get(i);
					if(player.getPlayerId() == getInstance().getPlayer().getPlayerId())
					{
						player.setBatStrength(100);
						player.setBowlingStregth(100);
					}
				}
			}
		}
	}

	/**
	 * Makes the next reset call return without rebuilding the popup; the flag is consumed by that
	 * call.
	 */
	public void donotReset() {
		donotReset = true;
	}
	
}
