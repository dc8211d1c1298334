/*
 * Builds and runs the between-overs screen, the singleton `NextBowlerMenu`. `load` reads a
 * container from `/NextBowlerMenu.menuex`, then styles controls by their numeric ids. `reset`
 * fills those controls with the next bowler, both batsmen, overs left and the target or run rate,
 * and picks two achievement rows, each either claimable or upcoming. `paint` draws the container
 * under a 1.2x scale about the screen centre, so the touch handlers map the stored unscaled
 * rectangles through `getScaleX` and `getScaleValue` before hit-testing. Presses and releases are
 * ignored until control 1's start animation is over. A swipe or release on a claimable row claims
 * its coins, and the right button leaves the menu. Call `load` first, then `reset`, before any
 * painting or input, since every step looks up controls in that container.
 */
package com.garlevel.worldofcricket.ui.nextbowlermenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.google.android.gms.games.Games;

import java.util.Vector;

/**
 * Singleton holding one between-overs menu; its fields keep values across visits until `reset`
 * refreshes them.
 */
public class NextBowlerMenu {

	/**
	 * Medal types and upgrade indices for the bowler and both batsmen, set in `reset` and
	 * `setText`, then drawn by `paintMedal` for custom controls 41, 77 and 92.
	 */
	private int												bowlerMedaltype;
	private int												strikerBatsmanMedaltype;
	private int												strikerBatsmanUpgradeLevelIndex;
	private int												bowlerUpgradeLevelIndex;
	private int												nonStrikerBatsmanUpgradeLevelIndex;
	private int												nonStrikerBatsmanMedaltype;
	/**
	 * Cloned in `load`; custom control 50 paints its frame 1 and control 51 its frame 0.
	 */
	ENAnimation												scoreInfoAnim	= null;
	/**
	 * Ids of the two achievement row containers; index i lines up with `achievementIds[i]`,
	 * `ClaimX[i]`, `rewards[i]` and `isObjectiveAchieved[i]`.
	 */
	int[]													containerIds	= {24, 27};
	private String											bowlerName;
	/**
	 * Maximum bowling speed for the bowler's upgrade level, computed in `reset` and shown in
	 * control 47.
	 */
	private int												speed;
	/**
	 * Skill-bar rectangle, copied from `PlayerSelection` in `reset` and used in custom control 42
	 * to clip the filled bar frame.
	 */
	private int												barCollisionX;
	private int												barCollisionY;
	private int												barCollisionW;
	private int												barCollisionH;

	/**
	 * Seven last-over cells as {x, y, w, h} offsets from the custom control origin: indices 0 to 5
	 * are balls, index 6 shows the wide-ball count.
	 */
	public static int[][]									NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS	= new int[7][4];

	/**
	 * Created lazily by `getInstance` and then reused for every later call.
	 */
	private static NextBowlerMenu							instance;
	/**
	 * Bowling skill on a 0 to 100 scale; `reset` turns it into a bar width.
	 */
	private int												skill;
	/**
	 * Filled part of the skill bar, `skill` percent of `barCollisionW`.
	 */
	private int												barCurrentCollisionW;

	/**
	 * Returns the one shared instance, creating it on the first call.
	 */
	public static NextBowlerMenu getInstance() {
		if (instance == null) {
			instance = new NextBowlerMenu();
		}

		return instance;
	}

	/**
	 * Hand-swipe hint, cloned from frame 10 of the coin-swipe group in `load`; drawn over the
	 * first claimable row until the coin-swipe help flag is set.
	 */
	private ENAnimation	handCoinSwipeAnim;

	public void update() {
	}

	/**
	 * Draws the dimmed backdrop, the scaled container, the claim glows and the hand hint, then the
	 * unscaled button and star bursts, and prunes finished bursts.
	 */
	public void paint(Canvas c, final Paint paintObject) {
		paintObject.setAlpha(255);
		// Dims whatever is behind the menu with alpha 160 before the panel is drawn.
		Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());
		c.save();
		// Enlarges everything up to `restore` by 1.2x about the screen centre; the stored claim
		// rectangles stay in unscaled layout space, so input code must map them through
		// `getScaleX` and `getScaleValue`.
		c.scale(1.2f, 1.2f, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1));
		MenuHandler.getInstance().getNextBowlerMenuContainer().paintUI(c, paintObject);
		paintTouchToContinue(touchX, touchY, touchW, touchH >> 1, c, paintObject);
		int handHelpIndex = -1;
		// Glows and the hint wait for the intro animation of control 1, the same gate that input
		// uses.
		if (isAnimOver()) {
			for (int i = 0; i < ClaimH.length; i++) {
				if (isObjectiveAchieved[i]) {
					claimEffects[i].render(c, ClaimX[i], ClaimY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, true);
					// Keeps only the first claimable row so the hand hint points at one row at a
					// time.
					if (handHelpIndex == -1) {
						handHelpIndex = i;
					}
				}
			}
			paintSwipeHelp(c, paintObject, handHelpIndex);
		}
		// Restoring before `paintButtons` draws the button at its real screen position, where the
		// release hit test looks for it.
		c.restore();
		paintButtons(c, paintObject);
		
		// Star bursts use screen coordinates already scaled by the claim handlers, so they are
		// painted after the `restore`.
		if (isAnimOver() && ! claims.isEmpty()) {
			boolean reallign = false;
			// Finished bursts are gathered in `tempClaims` and removed after the loop, so the
			// index-based loop never sees the vector shrink.
			tempClaims.removeAllElements();
			for(int i=0; i< claims.size();i++){
				if(claims.elementAt(i).isOver()){
					tempClaims.add(claims.elementAt(i));
					reallign = true;
					continue;
				}
				claims.elementAt(i).paint(c, paintObject);
			}
			
			// Once a burst ends, the rows are rebuilt: `resetClaim` fetches the next achievements
			// and texts and realigns, then `resetClaimXY` re-reads the row rectangles from the new
			// layout.
			if(reallign){
				claims.removeAll(tempClaims);
				resetClaim();
				resetClaimXY();
				// Forces control 1's start animation to the finished state, so the `isAnimOver`
				// gate stays open after the rebuild.
				Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 1).getStartAnimation().setIsAnimationOver(true);
			}
		}
	}

	/**
	 * Places the hand at one eighth of the row width in and one quarter of the row height above;
	 * for a 400x80 row at (100,300) it renders at (150,280), in unscaled space because the canvas
	 * is still scaled.
	 */
	private void paintSwipeHelp(Canvas canvas, Paint paintObject, int index) {
		if (!WorldOfCricketCanvas.isCoinSwipeHelpOver && (index != -1)) {
			handCoinSwipeAnim.render(canvas, ClaimX[index] + (ClaimW[index] >> 3), ClaimY[index] - (ClaimH[index] >> 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject,true);
		}
	}
	
	/**
	 * Touch-to-continue area, set in `reset` to run from below control 48 to the bottom of the
	 * screen.
	 */
	int touchX, touchY, touchW, touchH;

	/**
	 * True once control 1's start animation, timed at 250 in `load`, has ended.
	 */
	private boolean isAnimOver() {
		return Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 1).getStartAnimation().isAnimationOver();
	}

	/**
	 * Fills the two achievement slots. Claimable achievements come first, scanning ids 0 to 43 in
	 * order, and upcoming ones fill any remaining slot. For example, with only id 5 claimable and
	 * ids 7 and 9 upcoming, slot 0 is id 5 (claimable) and slot 1 is id 7. A slot still unfilled
	 * keeps id -1 and the flag false, while its message, target and reward keep their earlier
	 * values.
	 */
	private void resetClaim() {
		// Clears ids and flags first so a row claimed earlier does not stay claimable; the loop
		// covers two entries, so `isObjectiveAchieved[2]` is left untouched.
		for(int i=0;i<achievementIds.length;i++){
			achievementIds[i] = -1;
			isObjectiveAchieved[i] = false;
		}
		int count = 0;
		for (int i=0 ; i< 44; i++){
			if(WorldOfCricketAchievement.isAvailabelforClaim(i)){
				achievementIds[count] = i;
				isObjectiveAchieved[count] = true;
				message[count] = WorldOfCricketAchievement.getINFO(i);
				targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
				rewards[count] = WorldOfCricketAchievement.getReward(i);
				count++;
				// Stops at two because only two rows exist.
				if(count >=2){
					break;
				}
			}
		}
		// Upcoming achievements start at the current count, so they fill only the slots the
		// claimable scan left empty.
		if( count < 2){
			for (int i=0 ; i< 44; i++){
				if(WorldOfCricketAchievement.isUpcommingAchievement(i)){
					achievementIds[count] = i;
					isObjectiveAchieved[count] = false;
					message[count] = WorldOfCricketAchievement.getINFO(i);
					targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
					rewards[count] = WorldOfCricketAchievement.getReward(i);
					count++;
					if(count >=2){
						break;
					}
				}
			}
			
		}
		
		TextControl textControl =(TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 23);
		textControl.setPallate(18);
		textControl.setSelectionPallate(18);
		textControl.setText(StringConstant.ACHIVEMENTS);
		
		textControl = (TextControl)Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 26);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(message[0]);
		
		textControl =(TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 29);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(message[1]);
		
		textControl =(TextControl)Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 106);
		Control control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), containerIds[0]);
		// A claimable row shows "~" plus the reward in palette 17 on a highlight background.
		// Otherwise the row shows its progress text in palette 19 on the same background that
		// `load` gives container 24.
		if(isObjectiveAchieved[0]){
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
			textControl.setText("~"+rewards[0]);
			control.setBgColor(0x840de317);
			control.setSelectionBgColor(0x840de317);
		}
		else{
			textControl.setPallate(19);
			textControl.setSelectionPallate(19);
			textControl.setText(targetCurrentValue[0]);
			control.setBgColor(0xff333951);
			control.setSelectionBgColor(0xff333951);
		}
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		textControl =(TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 107);
		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(),containerIds[1]);
		// Same choice for the second row; its plain background matches the one `load` sets on
		// container 27.
		if(isObjectiveAchieved[1]){
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
			textControl.setText("~"+rewards[1]);
			control.setBgColor(0x840de317);
			control.setSelectionBgColor(0x840de317);
		}
		else{
			textControl.setPallate(19);
			textControl.setSelectionPallate(19);
			textControl.setText(targetCurrentValue[1]);
			control.setBgColor(0xff1d2d3d);
			control.setSelectionBgColor(0xff1d2d3d);
		}
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		// Relayout after the text changes; callers follow with `resetClaimXY` so the stored
		// rectangles match the new layout.
		Util.reallignContainer(MenuHandler.getInstance().getNextBowlerMenuContainer());
		
	}

	/**
	 * After the intro animation, a press on the achievements panel is consumed there. Any other
	 * press is offered to the buttons and records its x as the start of a possible claim swipe.
	 */
	public void pointerPressed(int x, int y) {
		if (isAnimOver()) {
			if (onAchievmentPressed(x, y)) {
				return;
			}
			onButtonPressed(x, y);
			onClaimPressed(x, y);
		}
	}
	
	/**
	 * Not gated itself, but nothing happens until a gated press has set `claimXpressed`.
	 */
	public void pointerDragged(int x, int y){
		onClaimdragged(x, y);
	}

	/**
	 * Also waits for the wallet coin animation, so releases are ignored while coins are still
	 * flying into the wallet.
	 */
	public void pointerReleased(int x, int y) {
		if (isAnimOver() && WalletHud.getInstance().isCoinAnimOver()) {
			onButtonReleased(x, y);
			onClaimRealeased(x, y);
		}
	}

	/**
	 * Hit-tests the panel's scaled rectangle; if it is hit, the Play Games achievements screen
	 * opens with request code 0 when signed in. The tap is consumed either way.
	 */
	private boolean onAchievmentPressed(int x, int y) {
		if (Util.isInRect((int)getScaleX(achievementX, Constants.SCREEN_WIDTH), (int)getScaleX(achievementY, Constants.SCREEN_HEIGHT),(int) getScaleValue(achievementW),(int) getScaleValue(achievementH), x, y)) {
			if (CricketGameActivity.getInstance().isSignedIn()) {
				CricketGameActivity.getInstance().startActivityForResult(Games.Achievements.getAchievementsIntent(CricketGameActivity.getInstance().getApiClient()), 0);
			}
			return true;
		}
		return false;
	}

	/**
	 * X where the current press began, or -1 when no press is active.
	 */
	int										claimXpressed	= -1;

	/**
	 * Unscaled rectangle of panel control 14, captured in `resetClaimXY`.
	 */
	int										achievementX	= 0;
	int										achievementY	= 0;
	int										achievementW	= 0;
	int										achievementH	= 0;

	/**
	 * Only records the start x; claiming happens on drag or release.
	 */
	private void onClaimPressed(int x, int y) {
		claimXpressed = x;
	}
	private void onClaimdragged(int x, int y) {
		// Fires once the finger has moved right by more than a quarter of row 0's unscaled width,
		// e.g. more than 100 px for a 400-wide row; leftward drags never claim.
		if (claimXpressed != -1 && (x - claimXpressed > ClaimW[0]>>2)) {
			for (int i = 0; i < ClaimX.length; i++) {
				// Only a claimable row under the finger is claimed, and claiming clears its flag,
				// so later drag events cannot claim it again.
				if (isObjectiveAchieved[i] && Util.isInRect((int)getScaleX(ClaimX[i], Constants.SCREEN_WIDTH), (int)getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT),(int) getScaleValue(ClaimW[i]),(int) getScaleValue(ClaimH[i]), x, y)) {
					// The burst and coin effect are centred on the row's scaled rectangle, in
					// screen coordinates.
					onClaimPressed(i, (int)getScaleX(ClaimX[i], Constants.SCREEN_WIDTH) + ((int) getScaleValue(ClaimW[i]) >>1), (int)getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT) + ((int) getScaleValue(ClaimH[i]) >>1), rewards[i]);
				}
			}
		}
	}

	/**
	 * A release over a claimable row also claims it, so a plain tap works as well as a swipe; the
	 * press state is cleared afterwards in every case.
	 */
	private void onClaimRealeased(int x, int y) {
		if (claimXpressed != -1) {
			for (int i = 0; i < ClaimX.length; i++) {
				if (isObjectiveAchieved[i] && Util.isInRect((int)getScaleX(ClaimX[i], Constants.SCREEN_WIDTH), (int)getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT),(int) getScaleValue(ClaimW[i]),(int) getScaleValue(ClaimH[i]), x, y)) {
					onClaimPressed(i, (int)getScaleX(ClaimX[i], Constants.SCREEN_WIDTH) + ((int) getScaleValue(ClaimW[i]) >>1), (int)getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT) + ((int) getScaleValue(ClaimH[i]) >>1), rewards[i]);
				}
			}
		}
		claimXpressed = -1;
	}
	
	/**
	 * Star bursts still playing; `paint` draws them and removes finished ones.
	 */
	Vector<Claim> claims = new Vector<NextBowlerMenu.Claim>();
	/**
	 * Scratch list reused by `paint` to collect finished bursts before removal.
	 */
	Vector<Claim> tempClaims = new Vector<NextBowlerMenu.Claim>();
	
	/**
	 * Starts a star burst at (x, y), spawns a coin effect worth `reward`, marks the achievement
	 * claimed and clears the row flag. On the first claim it also records that the coin-swipe help
	 * was seen and saves that flag.
	 */
	private void onClaimPressed(int index, int x, int y,int reward) {
		claims.add(new Claim(x, y, AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone()));
		CoinCollection.addCoinEffect(x, y, reward);
		WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[index]);
		isObjectiveAchieved[index] = false;
		if (!WorldOfCricketCanvas.isCoinSwipeHelpOver) {
			WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
			WorldOfCricketCanvas.saveCoinSwipeHelp();
		}
	}

	// Maps a coordinate through the 1.2x scale around the screen center used in paint
	private float getScaleX(int x, int w){
		// Example: with width 1280 the centre is 640, so x = 140 becomes 140 + (140 - 640) * 0.2 =
		// 40. The result is truncated to int before being widened back to float.
		return (int)( x + (x - (0.5f * w)) * 0.20000005f);
	}
	
	/**
	 * Sizes scale without any centre offset, e.g. a 400-wide row covers 480 px on screen.
	 */
	private float getScaleValue(int w) {
		return 1.2f * w;
	}

	/**
	 * Per-row glow effects, recreated from frame 9 in every `resetClaimXY`.
	 */
	ENAnimation[]	claimEffects	= new ENAnimation[2];
	/**
	 * Row rectangles in unscaled layout coordinates, taken from containers 24 and 27.
	 */
	int[]			ClaimX			= new int[2];
	int[]			ClaimY			= new int[2];
	int[]			ClaimW			= new int[2];
	int[]			ClaimH			= new int[2];
	/**
	 * Achievement id for each row; -1 when `resetClaim` found none.
	 */
	private int[]	achievementIds = new int[] {-1,-1};
	/**
	 * Coin reward per row, shown as "~" plus the value and passed to `CoinCollection` on claim.
	 */
	private int[] rewards = new int[] {0,0};

	/**
	 * Clones the animations, lays out the buttons, then parses the menu file. The file is laid out
	 * for 1280x800 and scaled to the screen. Controls are then styled by id, the static labels
	 * set, and the claim rectangles captured.
	 */
	public void load() {
		handCoinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10).clone();
		scoreInfoAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(3).clone();
		try {
			loadButtons();
			// Font slot 0 must be set before parsing so the container's text controls resolve
			// their font; the slots are cleared again after the try block.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setNextBowlerMenuContainer(Util.loadContainer(GTantra.getFileByteData("/NextBowlerMenu.menuex", CricketGameActivity.getInstance()),
			            1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getNextBowlerMenuContainer().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						event.getSource().getId();
					}
				}
			});
		}
		catch (Exception e) {
		}
		ResourceManager.getInstance().clear();

		Control control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 1);
		// Width and height weights for the main panel; low-resolution assets widen it to 70.
		control.setWidthWeight(58);
		if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			control.setWidthWeight(70);
		}
		control.setHeightWeight(70);
		// Sets the intro animation length that `isAnimOver` waits for before enabling claims and
		// buttons.
		control.getStartAnimation().setMaxTimer(250.0f);

		// Control 73 is also in the next list, so its final background is the lighter one set
		// there.
		int[] tempArray = new int[] { 3, 73 };
		for (int i = 0; i < tempArray.length; i++) {
			control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), tempArray[i]);
			control.setBgColor(0x90000000);
			control.setSelectionBgColor(0x90000000);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
		}

		tempArray = new int[] { 65, 69, 73, 80, 84, 88, 95, 99, 103 };
		for (int i = 0; i < tempArray.length; i++) {
			control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), tempArray[i]);
			control.setBgColor(0x25000000);
			control.setSelectionBgColor(0x25000000);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
		}

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 2);
		control.setBgColor(0xff353d6b);
		control.setSelectionBgColor(0xff353d6b);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		// Controls 2, 9 and 60 also get background type 2, unlike the other styled controls.
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 15);
		control.setBgColor(0xff982729);
		control.setSelectionBgColor(0xff982729);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		// Makes control 15 square, using its height as the width; control 56 gets the same
		// treatment.
		control.setWidth(control.getHeight());

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 56);
		control.setBgColor(0xff31568a);
		control.setSelectionBgColor(0xff31568a);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setWidth(control.getHeight());

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 60);
		control.setBgColor(0xff3966aa);
		control.setSelectionBgColor(0xff3966aa);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 75);
		control.setBgColor(0xff282e50);
		control.setSelectionBgColor(0xff282e50);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 90);
		control.setBgColor(0xff282e50);
		control.setSelectionBgColor(0xff282e50);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 9);
		control.setBgColor(0xffffc000);
		control.setSelectionBgColor(0xffffc000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 35);
		control.setBgColor(0xff5f4603);
		control.setSelectionBgColor(0xff5f4603);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 14);
		control.setBgColor(0xff1d2d3d);
		control.setSelectionBgColor(0xff1d2d3d);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		// Default backgrounds for the two achievement rows; `resetClaim` restores these for rows
		// that are not claimable.
		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 24);
		control.setBgColor(0xff333951);
		control.setSelectionBgColor(0xff333951);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 27);
		control.setBgColor(0xff1d2d3d);
		control.setSelectionBgColor(0xff1d2d3d);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		MultilineTextControl multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 54);
		multilineTextControl.setPallate(34);
		multilineTextControl.setSelectionPallate(34);
		// Default two-line labels; `setText` rewrites control 57 for each match type.
		multilineTextControl.setText(StringConstant.OVERS_LEFT + "\n" + StringConstant._LEFT);

		multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 57);
		multilineTextControl.setPallate(34);
		multilineTextControl.setSelectionPallate(34);
		multilineTextControl.setText(StringConstant.REMAINING_TARGET + "\n" + StringConstant._TARGET);

		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 108);
		textControl.setPallate(16);
		textControl.setSelectionPallate(16);
		textControl.setText(StringConstant.EXTRAS);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 64);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(StringConstant.CURRENT_BATSMAN);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 66);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(StringConstant.RUNS);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 68);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(StringConstant.BALLS);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 70);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(StringConstant.Fours);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 72);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(StringConstant.sixes);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 74);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(StringConstant.STR_RATE);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 43);
		textControl.setPallate(43);
		textControl.setSelectionPallate(43);
		textControl.setText(StringConstant.NEXT_BOWLER);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 45);
		textControl.setPallate(43);
		textControl.setSelectionPallate(43);
		textControl.setText(StringConstant.SKILLS);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 46);
		textControl.setPallate(43);
		textControl.setSelectionPallate(43);
		textControl.setText(StringConstant.AVG_SPEED);

		// Relayout first so `resetClaimXY` reads final positions.
		Util.reallignContainer(MenuHandler.getInstance().getNextBowlerMenuContainer());
		resetClaimXY();
	}

	/**
	 * Recreates the glow effects and captures the absolute rectangles of the two rows and of panel
	 * 14 from the current layout. Any relayout must be followed by this call, or touches and glows
	 * land on stale positions.
	 */
	public void resetClaimXY() {
		for (int i = 0; i < ClaimX.length; i++) {
			claimEffects[i] = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(9).clone();
			Control controlCon = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), containerIds[i]);
			ClaimX[i] = Util.getActualX(controlCon);
			ClaimY[i] = Util.getActualY(controlCon);
			ClaimW[i] = controlCon.getWidth();
			ClaimH[i] = controlCon.getHeight();
		}

		Control controlCon = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 14);
		achievementX = Util.getActualX(controlCon);
		achievementY = Util.getActualY(controlCon);
		achievementW = controlCon.getWidth();
		achievementH = controlCon.getHeight();

	}

	/**
	 * Drops the container; `load` must run again before any method that looks up controls.
	 */
	public void unload() {
		MenuHandler.getInstance().setNextBowlerMenuContainer(null);
	}

	/**
	 * Collects the current bowler's level, medal, skill, speed and name. It then computes the
	 * skill-bar width and the overs and target figures, fills every label through `setText`, and
	 * positions the touch-to-continue area.
	 */
	public void reset() {
		PlayingPlayer bolwer = WorldOfCricketEngine.getInstance().getCurrentBowler();
		UpgradeLevel upgradeLevel = UpgradeManager.getInst().getBowlingUpgradeLevel(bolwer);

		bowlerUpgradeLevelIndex = bolwer.getUpgradeLevelIndex();
		bowlerMedaltype = PlayerManager.getMedalType(bowlerUpgradeLevelIndex);

		skill = bolwer.getBowlingSkills();
		speed = UpgradeManager.getInst().getMaxBowlingSpeed(upgradeLevel, bolwer);
		bowlerName 	= bolwer.getName();

		barCollisionX = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
		barCollisionY = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
		barCollisionW = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
		barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
		
		// Example: skill 75 with a 200 px bar gives a 150 px fill.
		barCurrentCollisionW = (int)(skill * barCollisionW / 100f);
		
		// Remaining balls become overs as balls/6 "." balls%6, e.g. 40 balls gives "6.4".
		int remaingballs = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls() - WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown();
		int remainingTarget = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget() - WorldOfCricketEngine.getInstance().getCurrentInning().getRuns();
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			// In play mode 3 the remaining balls count only to the day's limit instead of the
			// match total.
			remaingballs = WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxBallsInADay() - WorldOfCricketEngine.getInstance().getCurrentMatch().getBallsThrownInADay();
		}
		setText(remaingballs/6 + "." + remaingballs%6, remainingTarget, speed, bowlerName, WorldOfCricketEngine.getInstance().getStrikeBatsman(),
				WorldOfCricketEngine.getInstance().getNonStrikeBatsman());
		Control control = Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 48);
		touchX = 0;
		// The touch area starts below control 48 and runs across the full width to the bottom of
		// the screen.
		touchY = Util.getActualY(control) + control.getHeight();
		touchW = Constants.SCREEN_WIDTH;
		touchH = Constants.SCREEN_HEIGHT - touchY;
	}

	/**
	 * Writes the overs, the bowler and both batsmen's stats into their controls, and picks the
	 * run-rate or target label. It rebuilds the achievement rows, then relays out and recaptures
	 * the claim rectangles.
	 */
	private void setText(String overLeft, int remainingTarget, int speed, String bowlerName, PlayingPlayer strikerBatsmanPlayer, PlayingPlayer nonStrikerBatsmanPlayer) {
		MultilineTextControl multilineTextControl = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 57);
		multilineTextControl.setPallate(34);
		multilineTextControl.setSelectionPallate(34);

		// Cached for the medal custom controls 77 and 92 painted later.
		strikerBatsmanUpgradeLevelIndex = strikerBatsmanPlayer.getUpgradeLevelIndex();
		nonStrikerBatsmanUpgradeLevelIndex = nonStrikerBatsmanPlayer.getUpgradeLevelIndex();
		strikerBatsmanMedaltype = PlayerManager.getMedalType(strikerBatsmanUpgradeLevelIndex);
		nonStrikerBatsmanMedaltype = PlayerManager.getMedalType(nonStrikerBatsmanUpgradeLevelIndex);

		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 53);
		textControl.setPallate(45);
		textControl.setSelectionPallate(45);
		textControl.setText(overLeft);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 4);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		// The header reads "last over" once any ball of the innings has been bowled, otherwise
		// "this over".
		if (WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() != 0) {
			textControl.setText(StringConstant.LAST_OVER);
		} else {
			textControl.setText(StringConstant.THIS_OVER);
		}

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 58);
		// Test matches show a one-based day number (counter + 1) in control 58 and the innings
		// number in control 112.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
			multilineTextControl.setText(StringConstant.CURRENT_RUN_RATE + "\n" + StringConstant.MATCH);
			textControl.setPallate(33);
			textControl.setSelectionPallate(33);
			textControl.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1));
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 112);
			textControl.setPallate(33);
			textControl.setSelectionPallate(33);
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().IsTestMatchSecondInning()) {
				textControl.setText(StringConstant.INNING + " 2");
			} else {
				textControl.setText(StringConstant.INNING + " 1");
			}
		} else {
			textControl.setPallate(45);
			textControl.setSelectionPallate(45);
			// Shows the run rate in the first innings outside mode 2, or in mode 2 once runs pass
			// the target; every other case shows the runs still needed.
			if ((WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() == false && Constants.CURRENT_PLAY_MODE_STATE != 2)
					|| (Constants.CURRENT_PLAY_MODE_STATE == 2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget())) {
				double runrate = WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate();
				multilineTextControl.setText(StringConstant.CURRENT_RUN_RATE + "\n" + StringConstant._RUN_RATE);
				// Run rate shown with two decimal places.
				textControl.setText("" + WorldOfCricketProjectHelper.getDecimal2PlacesString((float)runrate));
			} else {
				multilineTextControl.setText(StringConstant.REMAINING_TARGET + "\n" + StringConstant._TARGET);
				textControl.setText("" + remainingTarget);
			}

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 112);
			
			textControl.setPallate(33);
			textControl.setSelectionPallate(33);
			// Blanks the innings label, which only test matches use.
			textControl.setText(" ");
				
		}
		// Rebuilds the achievement rows here; the final relayout and `resetClaimXY` below then
		// capture their positions.
		resetClaim();
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 44);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(bowlerName);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 47);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(speed + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 79);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(strikerBatsmanPlayer.getName());

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 81);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(strikerBatsmanPlayer.getRunsScored() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 83);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(strikerBatsmanPlayer.getBallFaced() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 85);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(strikerBatsmanPlayer.getTotalFour() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 87);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(strikerBatsmanPlayer.getTotalSix() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 89);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(strikerBatsmanPlayer.getStrikeRate() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 94);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(nonStrikerBatsmanPlayer.getName());

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 96);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(nonStrikerBatsmanPlayer.getRunsScored() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 98);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(nonStrikerBatsmanPlayer.getBallFaced() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 100);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(nonStrikerBatsmanPlayer.getTotalFour() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 102);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(nonStrikerBatsmanPlayer.getTotalSix() + "");

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getNextBowlerMenuContainer(), 104);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(nonStrikerBatsmanPlayer.getStrikeRate() + "");

		Util.reallignContainer(MenuHandler.getInstance().getNextBowlerMenuContainer());

		resetClaimXY();
	}

	/**
	 * Draws custom content for the control whose id is `id`, inside the box at (x, y) with the
	 * given preferred size.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, final Paint paintObject) {
		switch (id) {
	
			case 50:
				scoreInfoAnim.paintFrame(c, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false, 1);
				Constants.ARIAL_B.setColor(43);
				String _CURRENT_SCORE_ = StringConstant.CURRENT_SCORE;
				int _CURRENT_SCORE_W = Constants.ARIAL_B.getStringWidth(_CURRENT_SCORE_);
				int _CURRENT_SCORE_H = Constants.ARIAL_B.getStringHeight(_CURRENT_SCORE_);
				// Centres the text inside a box taken from the animation data: box x + (box width
				// - text width) / 2. For a box at offset 10, 100 wide, with 40-wide text, the text
				// starts 40 px right of x.
				int _CURRENT_SCORE_X = (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY[0] + x + ((AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY[2] - _CURRENT_SCORE_W) >> 1));
				int _CURRENT_SCORE_Y = (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY[1] + y + ((AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY[3] - _CURRENT_SCORE_H) >> 1));
				Constants.ARIAL_B.drawString(c, _CURRENT_SCORE_, _CURRENT_SCORE_X, _CURRENT_SCORE_Y, 0, paintObject);

				Constants.ARIAL_B.setColor(31);
				String _CURRENT_SCORE_VALUE_ = "" + WorldOfCricketEngine.getInstance().getCurrentInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentInning().getWickets();
				int _CURRENT_SCORE_VALUE_W = Constants.ARIAL_B.getStringWidth(_CURRENT_SCORE_VALUE_);
				int _CURRENT_SCORE_VALUE_H = Constants.ARIAL_B.getStringHeight(_CURRENT_SCORE_VALUE_);
				int _CURRENT_SCORE_VALUE_X = (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY[0] + x + ((AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY[2] - _CURRENT_SCORE_VALUE_W) >> 1));
				int _CURRENT_SCORE_VALUE_Y = (AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY[1] + y + ((AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY[3] - _CURRENT_SCORE_VALUE_H) >> 1));
				Constants.ARIAL_B.drawString(c, _CURRENT_SCORE_VALUE_, _CURRENT_SCORE_VALUE_X, _CURRENT_SCORE_VALUE_Y, 0, paintObject);
				break;

			case 51: {
				// Anchored at the right edge of the control, x + prefferedWidth; the text
				// positions below use the same anchor.
				scoreInfoAnim.paintFrame(c, x + prefferedWidth, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject, false, 0);
				Constants.ARIAL_B.setColor(46);
				String _VS_ = StringConstant.VS;
				int _VS_W = Constants.ARIAL_B.getStringWidth(_VS_);
				int _VS_H = Constants.ARIAL_B.getStringHeight(_VS_);
				int _VS_X = (x + prefferedWidth + AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY[2] - _VS_W) >> 1));
				int _VS_Y = (AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY[1] + y + ((AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY[3] - _VS_H) >> 1));
				Constants.ARIAL_B.drawString(c, _VS_, _VS_X, _VS_Y, 0, paintObject);

				Constants.ARIAL_B.setColor(47);
				String strBowlingZone = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentInning().getBowlingTeamId());
				int _BowlingZone_W = Constants.ARIAL_B.getStringWidth(strBowlingZone);
				int _BowlingZone_H = Constants.ARIAL_B.getStringHeight(strBowlingZone);
				int _BowlingZone_X = (x + prefferedWidth + AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY[2] - _BowlingZone_W) >> 1));
				int _BowlingZone_Y = (AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY[1] + y + ((AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY[3] - _BowlingZone_H) >> 1));
				Constants.ARIAL_B.drawString(c, strBowlingZone, _BowlingZone_X, _BowlingZone_Y, 0, paintObject);
			}
				break;

			case 52:
				// Frame 18 is the last-over strip background; each cell's text is drawn in its
				// rectangle from the collision array.
				GGHandler.SMALL_ICON_GG.DrawFrame(c, 18, x, y, 0, Tinter.getInstance().getHdPaint());
				for (int i = 0; i < NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS.length; i++) {
					if (i != 6) {
						if (WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() != 0) {
							// A negative entry is drawn as "W". Before the first ball of the
							// innings every ball cell shows "-", while cell 6 always shows "+" and
							// the wide-ball count.
							if (WorldOfCricketEngine.getInstance().getLastOver()[i] < 0) {
								Constants.ARIAL_B.setColor(57);
								Constants.ARIAL_B.drawPage(c, "W", x + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][0], y + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][1],
										NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][2], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][3], 272, paintObject);
							} else {
								Constants.ARIAL_B.setColor(31);
								Constants.ARIAL_B.drawPage(c, "" + WorldOfCricketEngine.getInstance().getLastOver()[i], x + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][0], y
										+ NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][1], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][2],
										NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][3], 272, paintObject);
							}
						} else {
							Constants.ARIAL_B.setColor(31);
							Constants.ARIAL_B.drawPage(c, "-", x + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][0], y + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][1],
									NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][2], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][3], 272, paintObject);
						}
					} else {
						Constants.ARIAL_B.setColor(31);
						Constants.ARIAL_B.drawPage(c, "+" + WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(), x + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][0],
								y + NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][1], NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][2],
								NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[i][3], 272, paintObject);
					}
				}
				break;
			case 40:
			{
				// The shift binds looser than the minus, so this is (box - frame) / 2, centring
				// frame 2 drawn with parameters (true, 130).
				x = x + (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(2, true, 130) >> 1);
				y = y + (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(2, true, 130) >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(c, 2, x, y, 0, true, 130, Tinter.getInstance().getHdPaint());
			}
				break;
			case 41:
				paintMedal(c, x, y, prefferedWidth, prefferedHeight, bowlerMedaltype, bowlerUpgradeLevelIndex, paintObject);
				break;
			case 42:
			{
				x = x + (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(3) >> 1);
				y = y + (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3) >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(c, 3, x, y, 0, paintObject);
				c.save();
	        	// Clips the filled bar frame 4 to `barCurrentCollisionW`, so only the skill
	        	// fraction shows, e.g. 150 of 200 px.
	        	c.clipRect(barCollisionX + x, barCollisionY + y, barCollisionX + x + barCurrentCollisionW, barCollisionY + y + barCollisionH);
	    		GGHandler.SMALL_ICON_GG.DrawFrame(c, 4, x, y, 0, paintObject);
	        	c.restore();
			}
				break;
			case 62:
			{
				x = x + (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(0, true, 120) >> 1);
				y = y + (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(0, true, 120) >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(c, 0, x, y, 0, true, 120, Tinter.getInstance().getHdPaint());
			}
				break;
			case 77:
				paintMedal(c, x, y, prefferedWidth, prefferedHeight, strikerBatsmanMedaltype, strikerBatsmanUpgradeLevelIndex, paintObject);
				break;
			case 92:
				paintMedal(c, x, y, prefferedWidth, prefferedHeight, nonStrikerBatsmanMedaltype, nonStrikerBatsmanUpgradeLevelIndex, paintObject);
				break;
			case 28:
				// Controls 22, 25 and 28 draw a star through `paintStar`, passing the flag of the
				// matching row.
				paintStar(c, x, y, prefferedWidth, prefferedHeight,  isObjectiveAchieved[2], paintObject);
				break;
			case 111:
				GGHandler.SMALL_ICON_GG.DrawFrame(c, 26, x, y, 0, true, 90, paintObject);
				break;
			case 22:
				paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[0], paintObject);
				break;
			case 25:
				paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[1], paintObject);
				break;
		}

	}

	/**
	 * Returns asset-based widths for identifiers 802, 807, 808 and 809. 803 to 806 and 810 keep
	 * the parent width, and any other identifier gets 0.
	 */
	public int getCustomWidth(int identifier, int parentWidth) {
		switch (identifier) {
			case 802:
				parentWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(26, true, 90);
				break;
			case 807:
				parentWidth = AnimHandler.SCORE_EFFECT_SCORE_COLLISION_ARRAY[2];
				break;
			case 808:
				parentWidth = AnimHandler.SCORE_EFFECT_COUNTRY_COLLISION_ARRAY[2];
				break;
			case 809:
				parentWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(18);
				break;
			case 803:
			case 805:
			case 804:
			case 806:
			case 810:
				break;
			default:
				parentWidth = 0;
				break;
		}
		return parentWidth;
	}

	/**
	 * Same rules as `getCustomWidth` applied to heights.
	 */
	public int getCustomHeight(int identifier, int parentHeight) {

		switch (identifier) {
			case 802:
				parentHeight = GGHandler.SMALL_ICON_GG.getFrameHeight(26, true, 90);
				break;
			case 809:
				parentHeight = GGHandler.SMALL_ICON_GG.getFrameHeight(18);
				break;
			case 808:
				parentHeight = AnimHandler.SCORE_EFFECT_COUNTRY_COLLISION_ARRAY[3];
				break;
			case 807:
				parentHeight = AnimHandler.SCORE_EFFECT_SCORE_COLLISION_ARRAY[3];
				break;
			case 803:
			case 810:
			case 805:
			case 804:
			case 806:
				break;
			default:
				parentHeight = 0;
				break;
		}
		return parentHeight;
	}
		
	/**
	 * Centres frame 26 of the small icon set in the control box.
	 */
	private void paintStar(Canvas c, int x,int y,int prefferedWidth,int prefferedHeight, boolean isObjectiveAchieved ,final Paint paintObject) {
		
		x = x + (prefferedWidth  - GGHandler.SMALL_ICON_GG.getFrameWidth(26) >> 1);
		y = y + (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(26) >> 1);
		GGHandler.SMALL_ICON_GG.DrawFrame(c, 26, x, y, 0, paintObject);
	}
	 
	private void paintTouchToContinue(int x, int y, int prefferedWidth, int prefferedHeight, Canvas c, final Paint paintObject) {
	}

	/**
	 * Draws the medal frame chosen by `medaltype`, then centres the upgrade level number over it
	 * with the same alignment flag 272 the last-over cells use.
	 */
	private void paintMedal(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, int medaltype, int upgardeLevelIndex, final Paint paintObject) {
		GGHandler.SMALL_ICON_GG.DrawFrame(c, medaltype, x, y, 0, paintObject);
		Constants.ARIAL_B.setColor(37);
		Constants.ARIAL_B.drawPage(c, "" + upgardeLevelIndex, x, y, GGHandler.SMALL_ICON_GG.getFrameWidth(medaltype), GGHandler.SMALL_ICON_GG.getFrameHeight(medaltype), 272, paintObject);
	}

	/**
	 * Leaves the menu only when the coin-swipe help is done or neither row is claimable. It clears
	 * the last-over record and sets engine state 26. When the player is not batting it also sets
	 * internal state 12 and, during FTUE step 13, limits input to the dial strip.
	 */
	public void OnBackPressed() {
		if (WorldOfCricketCanvas.isCoinSwipeHelpOver || (!isObjectiveAchieved[0] && !isObjectiveAchieved[1] )) {
			WorldOfCricketEngine.getInstance().resetLastOver();
			WorldOfCricketEngine.setWorldOfCricketEngineState(26);
			if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
				WorldOfCricketEngine.getInstance().setInternalState(12);
				if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 13) {
					// The input block spans the dial's width at the right edge, over the full
					// screen height.
					FtueManager.getInstance().setFtueBlockSize(Constants.SCREEN_WIDTH - Constants.DIAL_CIRCLE.getWidth(), 0, Constants.DIAL_CIRCLE.getWidth(), Constants.SCREEN_HEIGHT);
					FtueManager.getInstance().setFtueInputEnable(true);
				}

			}
		}
	}

	/**
	 * Button paddings in base units, scaled to the screen by `Util.getScaleValue` in
	 * `loadButtons`.
	 */
	private static final int	BTN_PADDING_X	= 15;
	private static final int	BTN_PADDING_Y	= 5;

	/**
	 * One star burst at screen coordinates. The constructor resets the cloned animation so it
	 * plays from the start, and `paint` skips it once it ends.
	 */
	class Claim {

		int			x;
		int			y;
		ENAnimation	animation;

		public Claim(int x, int y, ENAnimation anim) {
			this.x = x;
			this.y = y;

			this.animation = anim;
			animation.reset();
		}

		public void paint(Canvas c, Paint paint) {
			if(!animation.isAnimOver()){
				animation.render(c, x, y, AnimHandler.STARS_ANIM_GROUP, paint, false);
			}
		}

		public boolean isOver() {
			return animation.isAnimOver();
		}

	}
	/**
	 * Row texts set by `resetClaim`: the achievement info and the current/target progress shown on
	 * rows that are not claimable.
	 */
	String[] message = new String[]{"",""};
	String[] targetCurrentValue= new String[] {"",""};
	int blinkCounter =0;
	int mod = 16;
	int maxBlinkCounter = 2*mod;
	Button leftButton = new Button();
	Button rightButton = new Button();
	/**
	 * Per-row claimable flags; the third entry is read only by custom control 28.
	 */
	boolean[] isObjectiveAchieved = new boolean[]{true,true,false};

	/**
	 * Places the back button at the bottom-left and the next button at the bottom-right, both
	 * inset by the scaled padding. Example with a 1280x720 screen, a 100x60 background and padding
	 * 15/5: the right button sits at (1165, 655).
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(BTN_PADDING_X, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(BTN_PADDING_Y, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	}

	private void paintButtons(Canvas c, Paint paintObject) {
		rightButton.paint(c, paintObject);
	}

	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {
		} else if (rightButton.isButtonPressed(x, y)) {
		}
	}

	/**
	 * Tests the left button's release first; only a release on the right button continues, playing
	 * sound 17 and then calling `OnBackPressed` under the same claim condition.
	 */
	private void onButtonReleased(int x, int y) {
		if (!leftButton.isButtonReleased(x, y)) {
			if (rightButton.isButtonReleased(x, y)) {
				if (WorldOfCricketCanvas.isCoinSwipeHelpOver || (!isObjectiveAchieved[0] && !isObjectiveAchieved[1] )) {
					SoundManager.getInstance().playSound(17);
					OnBackPressed();
				}
			}
		}
	}
}
