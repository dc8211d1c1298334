/*
 * Runs the pre-innings objectives screen: the batting team's target, overs and current bowler,
 * plus up to three achievement slots that can be swiped or tapped to collect coin rewards. load()
 * builds the container from a 1280x800 layout and styles its controls. reset() reads the current
 * match from the engine and, through setText, calls resetClaim to fill the slots. paint draws the
 * container zoomed 1.2x around the screen centre, so the pointer handlers map the stored slot
 * rectangles through getScaleX and getScaleValue before hit testing. Each collected slot spawns a
 * Claim star animation, and when one finishes paint refills the slots and re-reads their
 * rectangles.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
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
import com.garlevel.worldofcricket.coinanim.CoinCollection;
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
 * getInstance lazily creates one shared object. All painting, input and layout methods read and
 * write the same per-slot arrays held here.
 */
public class ObjectiveMenu {
	private static ObjectiveMenu instance;
	public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];
	/**
	 * Control ids of the three slot containers. Index i of ClaimX, rewards, achievementIds,
	 * isObjectiveAchieved, message and claimEffects always refers to the control containerIds[i].
	 */
	int[] containerIds= {14 ,24,27};
	
	/**
	 * Unzoomed layout rectangles of the slot containers, filled by resetClaimXY. They are used
	 * as-is for drawing inside the scaled canvas and mapped through the 1.2x zoom for hit testing.
	 */
	int[] ClaimX = new int[3];
	int[] ClaimY = new int[3];
	int[] ClaimW = new int[3];
	int[] ClaimH = new int[3];
	/**
	 * Layout rectangle of control 12, read in resetClaimXY. Tapping it opens the achievements
	 * screen.
	 */
	int achievementX = 0,  achievementY = 0, achievementW = 0 , achievementH =0;
	
	/**
	 * Pointer x of the last gated press, or -1 when no press is active. Drag measures the swipe
	 * distance from it, and release puts it back to -1.
	 */
	int claimXpressed = -1;
	
	/**
	 * One cloned effect per slot, so each slot's effect runs on its own. resetClaimXY replaces all
	 * three with fresh clones.
	 */
	ENAnimation[] claimEffects = new ENAnimation[3];
	
	/**
	 * Star animations still playing for collected slots. tempClaims is scratch space for the ones
	 * that finished this frame and is emptied at the start of each pass.
	 */
	Vector<Claim> claims = new Vector<Claim>();
	Vector<Claim> tempClaims = new Vector<Claim>();
	
	private int CountryId, requiredScore;
	private String maxOvers;
	private int bowlerUpgardeLevelIndex, bowlerMedalType, skill, speed;
	private String bowlerName;
	private int barCollisionX, barCollisionY, barCollisionW, barCollisionH, barCurrentCollisionW;
	private ENAnimation handCoinSwipeAnim;
	
	/**
	 * Achievement id shown in each slot; -1 marks a slot that resetClaim could not fill.
	 */
	private int[] achievementIds={
		-1,
		-1,
		-1
	};
	
	private int[] rewards={
		0,0,0
	};
	
	
	/**
	 * Per-slot description text and target/current progress text, copied into the slot text
	 * controls by resetClaim.
	 */
	String[] message= {
		"","",""
	};
	String[] targetCurrentValue= {
			"","",""
			};
	
	
	/**
	 * blinkCounter runs from 0 to 43 (maxBlinkCounter = 2 * 22) and advances once per paint of
	 * custom control 48, which drives the blinking of that control's text.
	 */
	int blinkCounter=0;
	int mod=22;
	int maxBlinkCounter=mod*2;
	
	
	private int yPadding;
	/**
	 * True while a slot holds an achievement that can be collected. It is cleared as soon as the
	 * slot is collected, so later drag or release events in the same gesture skip that slot.
	 */
	private boolean[] isObjectiveAchieved = new boolean[3];

	Button leftButton = new Button();
	Button rightButton = new Button();
	public static ObjectiveMenu getInstance(){
		if(instance == null){
			instance = new ObjectiveMenu();
		}
		return instance;
	}
	
	public ObjectiveMenu() {
		// One unit scaled by yScale, used to lift the blinking text slightly.
		yPadding = Util.getScaleValue(1, Constants.yScale);
		isObjectiveAchieved[0]=false;
		isObjectiveAchieved[1]=false;
		isObjectiveAchieved[2]=false;
	}
	
	public void update() {
	}
	
	/**
	 * Order matters here. The dim overlay goes first, then the zoomed container and slot effects,
	 * and the save/restore keeps the zoom off the buttons and star claims. Those are drawn
	 * afterwards in plain screen coordinates, because claim positions were already mapped through
	 * the zoom when they were created.
	 */
	public void paint(Canvas c, Paint paintObject) {
		paintObject.setAlpha(255);
		
		Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());
		c.save();
		// Zooms 1.2x about the screen centre. getScaleX applies the same mapping to points, so
		// drawing and hit testing stay in step.
		c.scale(1.2f, 1.2f, Constants.SCREEN_WIDTH>>1, Constants.SCREEN_HEIGHT>>1);
		MenuHandler.getInstance().getObjectiveMenuContainer().paintUI(c, paintObject);
		// The swipe hint is drawn over the first collectable slot only, or not at all when
		// handHelpIndex stays -1.
		int handHelpIndex = -1;
		if(isAnimOver()){
			for(int i=0; i<ClaimH.length; i++){
				if(isObjectiveAchieved[i]){
					claimEffects[i].render(c, ClaimX[i], ClaimY[i],AnimHandler.SCORE_EFFECT_ANIM_GROUP,paintObject,true);
					if(handHelpIndex == -1)
						handHelpIndex = i;
				}
			}
			
			paintSwipeHelp(c,paintObject,handHelpIndex);
		}
		
		
		c.restore();

		paintButtons(c, paintObject);
		
		// Claims are only painted and pruned once the container's start animation is over, the
		// same gate that input uses.
		if(isAnimOver() && !claims.isEmpty()){
			boolean reallign = false;
			tempClaims.removeAllElements();
			for(int i=0; i<claims.size(); i++){
				if(claims.elementAt(i).isOver()){
					tempClaims.add(claims.elementAt(i));
					reallign = true;
				}else{
					claims.elementAt(i).paint(c, paintObject);
				}
			}
			
			// When any star animation ends, the slots are rebuilt from the current achievement
			// state, so collected ones drop out and pending ones move up. resetClaimXY then
			// re-reads rectangles after resetClaim's realignment. Control 1's start animation is
			// marked finished so the isAnimOver gates stay open.
			if(reallign){
				claims.removeAll(tempClaims);
				resetClaim();
				resetClaimXY();
				Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 1).getStartAnimation().setIsAnimationOver(true);
			}
		}
		
		
		
	}

	/**
	 * The hand is placed an eighth of the slot width right of its left edge and a quarter of its
	 * height above its top. For example, a slot at x=100, w=400, y=300, h=80 puts the hand at
	 * (150, 280). It stops showing once the first collection sets isCoinSwipeHelpOver.
	 */
	private void paintSwipeHelp(Canvas g, Paint paintObject, int index) {
		if(!WorldOfCricketCanvas.isCoinSwipeHelpOver && index != -1){
			handCoinSwipeAnim.render(g, ClaimX[index]+(ClaimW[index]>>3), ClaimY[index]- (ClaimH[index]>>2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
		}
	}

	/**
	 * Gate for painting slot effects and for press and release handling: true only after control
	 * 1's start animation has finished.
	 */
	private boolean isAnimOver() {
		return Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 1).getStartAnimation().isAnimationOver();
	}

	/**
	 * Clears all three slots, then fills them in id order 0..43: claimable achievements first,
	 * then upcoming ones, stopping at three. For example, if 5 and 30 are claimable and 7 and 8
	 * are upcoming, the slots become [5 claimable, 30 claimable, 7 upcoming]. Unfilled slots keep
	 * id -1 and reward 0, but their message and target texts are not cleared.
	 */
	private void resetClaim() {
		
		for(int i=0; i<achievementIds.length; i++){
			achievementIds[i] = -1;
			isObjectiveAchieved[i] = false;
			rewards[i]=0;
		}
		
		int count = 0;
		for(int i=0; i< 44; i++){
			if(WorldOfCricketAchievement.isAvailabelforClaim(i)){
				achievementIds[count] = i;
				isObjectiveAchieved[count] = true;
				message[count]=  WorldOfCricketAchievement.getINFO(achievementIds[count]);
				targetCurrentValue[count]= WorldOfCricketAchievement.getcurrentTagetValue(achievementIds[count]); 
				rewards[count]= WorldOfCricketAchievement.getReward(achievementIds[count]);
				count++;
				if(count >= 3)
					break;
			}
		}
		// Only runs when fewer than three claimable achievements were found, and it continues
		// filling from the current count.
		if(count<3){
			for(int i=0; i< 44; i++){
				if(WorldOfCricketAchievement.isUpcommingAchievement(i)){
					achievementIds[count] = i;
					isObjectiveAchieved[count] = false;
					message[count]=  WorldOfCricketAchievement.getINFO(achievementIds[count]);
					targetCurrentValue[count]= WorldOfCricketAchievement.getcurrentTagetValue(achievementIds[count]);
					rewards[count]= WorldOfCricketAchievement.getReward(achievementIds[count]);
					count++;
					if(count >= 3)
						break;
				}
			}
		}
		
		// Text controls 23, 26 and 29 hold the descriptions for slots 0, 1 and 2.
		TextControl textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),23);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(message[0]);
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),26);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(message[1]);
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),29);
		textControl.setPallate(34);
		textControl.setSelectionPallate(34);
		textControl.setText(message[2]);
		
		// Controls 50, 51 and 52 show "~" plus the reward for a claimable slot, or the progress
		// text otherwise. The slot container's background switches with it. The non-claimable
		// colours repeat those that load gives controls 14, 24 and 27, so the middle slot differs
		// from the outer two.
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),50);
		Control control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), containerIds[0]);
		if(isObjectiveAchieved[0]){
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
			textControl.setText("~"+rewards[0]);
			
			control.setBgColor(0x840DE317);
			control.setSelectionBgColor(0x840DE317);
		}else{
			textControl.setPallate(19);
			textControl.setSelectionPallate(19);
			textControl.setText(targetCurrentValue[0]);
			
			control.setBgColor(0xFF1D2D3D);
			control.setSelectionBgColor(0xFF1D2D3D);
		}
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		
		
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),51);
		control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), containerIds[1]);
		if(isObjectiveAchieved[1]){
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
			textControl.setText("~"+rewards[1]);
			
			control.setBgColor(0x840DE317);
			control.setSelectionBgColor(0x840DE317);
		}else{
			textControl.setPallate(19);
			textControl.setSelectionPallate(19);
			textControl.setText(targetCurrentValue[1]);
			
			control.setBgColor(0xFF333951);
			control.setSelectionBgColor(0xFF333951);
		}
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),52);
		control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), containerIds[2]);
		if(isObjectiveAchieved[2]){
			textControl.setPallate(17);
			textControl.setSelectionPallate(17);
			textControl.setText("~"+rewards[2]);
			
			control.setBgColor(0x840DE317);
			control.setSelectionBgColor(0x840DE317);
		}else{
			textControl.setPallate(19);
			textControl.setSelectionPallate(19);
			textControl.setText(targetCurrentValue[2]);
			
			control.setBgColor(0xFF1D2D3D);
			control.setSelectionBgColor(0xFF1D2D3D);
		}
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		
		// Realigns after the text changes so control sizes are recomputed before resetClaimXY
		// reads them.
		Util.reallignContainer(MenuHandler.getInstance().getObjectiveMenuContainer());
	}

	/**
	 * A press inside the achievements rectangle is consumed there and never reaches the buttons or
	 * slots. Presses before the start animation ends are ignored entirely.
	 */
	public void pointerPressed(int x, int y) {
		if(isAnimOver() && !onAchievmentPressed(x, y)){
			onButtonPressed(x, y);
			onClaimPressed(x, y);
		}
	}
	
	/**
	 * Not gated itself, but onClaimdragged does nothing unless a gated press has set
	 * claimXpressed.
	 */
	public void pointerDragged(int x, int y) {
		onClaimdragged(x, y);
	}

	/**
	 * Release also waits for the wallet coin animation, so a collection cannot start while coins
	 * from the previous one are still flying.
	 */
	public void pointerReleased(int x, int y) {
		if(isAnimOver() && WalletHud.getInstance().isCoinAnimOver()){
			onButtonReleased(x, y);
			onClaimRealeased(x, y);
		}
	}

	private void onClaimPressed(int x, int y) {
		claimXpressed = x;
	}

	
	private void onClaimdragged(int x, int y) {
		// a swipe to the right of a quarter claim width collects the claim under the pointer
		if(claimXpressed != -1  && ( x - claimXpressed ) > ClaimW[0]>>2){
			// The threshold uses slot 0's unzoomed width: with ClaimW[0] = 400, the pointer must
			// be more than 100 px right of where it was pressed. Only the slot under the current
			// pointer is collected.
			for(int i=0; i<ClaimX.length; i++){
				// The slot rectangle is mapped into the zoomed screen space before testing. The
				// claim is placed at the centre of that mapped rectangle.
				if(isObjectiveAchieved[i] && Util.isInRect((int)getScaleX(ClaimX[i],Constants.SCREEN_WIDTH), (int)getScaleX(ClaimY[i],Constants.SCREEN_HEIGHT),(int)getScaleValue(ClaimW[i]),(int)getScaleValue(ClaimH[i]), x, y)){
					onClaimPressed(i,
							(int)getScaleX(ClaimX[i],Constants.SCREEN_WIDTH)+((int)getScaleValue(ClaimW[i])>>1),
							(int)getScaleX(ClaimY[i],Constants.SCREEN_HEIGHT)+(((int)getScaleValue(ClaimH[i]))>>1),
							rewards[i]);
				}
			}
		}
	}

	/**
	 * A release over a collectable slot collects it even without a swipe, provided a gated press
	 * came first.
	 */
	private void onClaimRealeased(int x, int y) {
		if(claimXpressed != -1){
			for(int i=0; i<ClaimX.length; i++){
				if(isObjectiveAchieved[i] && Util.isInRect((int)getScaleX(ClaimX[i],Constants.SCREEN_WIDTH), (int)getScaleX(ClaimY[i],Constants.SCREEN_HEIGHT),(int)getScaleValue(ClaimW[i]),(int)getScaleValue(ClaimH[i]), x, y)){
					onClaimPressed(i,
							(int)getScaleX(ClaimX[i],Constants.SCREEN_WIDTH)+((int)getScaleValue(ClaimW[i])>>1),
							(int)getScaleX(ClaimY[i],Constants.SCREEN_HEIGHT)+(((int)getScaleValue(ClaimH[i]))>>1),
							rewards[i]);
				}
			}
		}
		claimXpressed = -1;
	}
	
	
	/**
	 * Returns true for any press inside the rectangle, even when not signed in, so that press is
	 * always consumed. When signed in, the Play Games achievements intent is started with request
	 * code 0.
	 */
	private boolean onAchievmentPressed(int x, int y) {
		if(Util.isInRect((int)getScaleX(achievementX,Constants.SCREEN_WIDTH), (int)getScaleX(achievementY,Constants.SCREEN_HEIGHT), (int)getScaleValue(achievementW), (int)getScaleValue(achievementH), x, y)){
			if (CricketGameActivity.getInstance().isSignedIn() == true) {
				CricketGameActivity
						.getInstance()
						.startActivityForResult(
								Games.Achievements
										.getAchievementsIntent(CricketGameActivity
												.getInstance()
												.getApiClient()),
								0);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Spawns stars and a coin effect at the given screen point, then marks the achievement
	 * claimed. It clears the slot flag so further events skip it. The first collection ever also
	 * sets and saves the swipe-help flag, which hides the hand hint and relaxes the exit rule in
	 * OnBackPressed.
	 */
	private void onClaimPressed(int index,int x, int y, int reward) {
		claims.add(new Claim(x,y,AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone()));
		CoinCollection.addCoinEffect(x, y, reward);
		WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[index]);
		isObjectiveAchieved[index] = false;
		if(!WorldOfCricketCanvas.isCoinSwipeHelpOver){
			WorldOfCricketCanvas.isCoinSwipeHelpOver=true;
			WorldOfCricketCanvas.saveCoinSwipeHelp();
		}
	}

	// maps a coordinate into the 1.2x zoom around the screen centre
	private float getScaleX(int x, int w) {
		// For example, with w = 1280, x = 1000 maps to 1000 + (1000 - 640) * 0.2 = 1072, and the
		// centre 640 maps to itself. The same method is used for y with SCREEN_HEIGHT. The result
		// is truncated to an int before being returned as a float.
		return (int) ((x + (x - w * .5f) * (1.2f - 1)) );
	}
	
	/**
	 * Sizes scale by the same 1.2 factor as the canvas zoom.
	 */
	private float getScaleValue(int w) {
		return w * 1.2f;
	}

	
	
	
	
	/**
	 * Must run before reset or paint, since every later method looks controls up in the container
	 * built here. Exceptions in either block are printed and swallowed, so load always returns
	 * normally.
	 */
	public void load() {
		
		handCoinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10).clone();
		
		try {
			loadButtons();
			// The font and image slots are registered while the layout is parsed;
			// ResourceManager.clear is called right after.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout is authored at 1280x800 and scaled to the actual screen size.
			MenuHandler.getInstance().setObjectiveMenuContainer(
					Util.loadContainer(
							GTantra.getFileByteData("/OjectiveMenu.menuex", CricketGameActivity.getInstance()),
							1280,
							800,
							Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT,
							true
					));
			
			MenuHandler.getInstance().getObjectiveMenuContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4
							|| event.getEventId() == 0) {
						event.getSource().getId();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
			ResourceManager.getInstance().clear();
			
			// Control 1 is the panel whose start animation gates drawing and input. It gets a
			// wider weight when the resource directory is "lres", and its start animation timer is
			// set here.
			Control control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 1);
			control.setWidthWeight(58);
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){	
				control.setWidthWeight(70);
			}
			
			control.setHeightWeight(60);
			control.getStartAnimation().setMaxTimer(250);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 2);
			control.setBgColor(0xFF353D6B);
			control.setSelectionBgColor(0xFF353D6B);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			control.setBgType(2);
			
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 35);
			control.setBgColor(0xFF353D6B);
			control.setSelectionBgColor(0xFF353D6B);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 9);
			control.setBgColor(0xFF3966AA);
			control.setSelectionBgColor(0xFF3966AA);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			control.setBgType(2);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 12);
			control.setBgColor(0xFF3966AA);
			control.setSelectionBgColor(0xFF3966AA);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 13);
			control.setBgColor(0xFF3966AA);
			control.setSelectionBgColor(0xFF3966AA);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 3);
			control.setBgColor(0x90000000);
			control.setSelectionBgColor(0x90000000);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 6);
			control.setBgColor(0x90000000);
			control.setSelectionBgColor(0x90000000);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 7);
			control.setBgColor(0x90000000);
			control.setSelectionBgColor(0x90000000);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 14);
			control.setBgColor(0xFF1D2D3D);
			control.setSelectionBgColor(0xFF1D2D3D);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 24);
			control.setBgColor(0xFF333951);
			control.setSelectionBgColor(0xFF333951);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			control = Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 27);
			control.setBgColor(0xFF1D2D3D);
			control.setSelectionBgColor(0xFF1D2D3D);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);
			
			
			
			TextControl textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getObjectiveMenuContainer(), 4);
			textControl.setPallate(9);
			textControl.setSelectionPallate(9);
			textControl.setText(StringConstant.OBJECTIVE);
			
			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getObjectiveMenuContainer(), 21);
			textControl.setPallate(18);
			textControl.setSelectionPallate(18);
			textControl.setText(StringConstant.ACHIVEMENTS);
			
			
			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getObjectiveMenuContainer(), 17);
			textControl.setPallate(40);
			textControl.setSelectionPallate(40);
			textControl.setText(StringConstant.RUNS);
			
			
			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getObjectiveMenuContainer(), 43);
			textControl.setPallate(34);
			textControl.setSelectionPallate(34);
			textControl.setText(StringConstant.FIRST_BOWLER);
			
			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getObjectiveMenuContainer(), 45);
			textControl.setPallate(34);
			textControl.setSelectionPallate(34);
			textControl.setText(StringConstant.SKILLS);
			
			textControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().getObjectiveMenuContainer(), 46);
			textControl.setPallate(34);
			textControl.setSelectionPallate(34);
			textControl.setText(StringConstant.AVG_SPEED);
			
			
			// Control 11 is removed from container 3 before the first realignment.
			Container container = (Container) Util.findControl(
					MenuHandler.getInstance().getObjectiveMenuContainer(), 3);
			container.removeChildren(Util.findControl(
					MenuHandler.getInstance().getObjectiveMenuContainer(), 11));
			
			
			Util.reallignContainer(MenuHandler.getInstance().getObjectiveMenuContainer());

			// Slot rectangles are read only after realignment, so they match the final layout.
			resetClaimXY();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates a fresh effect clone for each slot, so effects restart whenever slots are rebuilt.
	 * Positions come from Util.getActualX/Y and are recorded unzoomed.
	 */
	private void resetClaimXY(){
		for(int i=0; i<ClaimX.length; i++){
			claimEffects[i] =  AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(9).clone();
			Control controlCon = Util.findControl(MenuHandler
					.getInstance().getObjectiveMenuContainer(), containerIds[i]);
			ClaimX[i] = Util.getActualX(controlCon);
			ClaimY[i] = Util.getActualY(controlCon);
			ClaimW[i] = controlCon.getWidth();
			ClaimH[i] = controlCon.getHeight();
		}
		
		Control controlCon = Util.findControl(MenuHandler
				.getInstance().getObjectiveMenuContainer(), 12);
		achievementX = Util.getActualX(controlCon);
		achievementY = Util.getActualY(controlCon);
		achievementW = controlCon.getWidth();
		achievementH = controlCon.getHeight();
	}

	/**
	 * Drops the container; load must run again before any other method touches controls.
	 */
	public void unload() {
		MenuHandler.getInstance().setObjectiveMenuContainer(null);
	}

	/**
	 * Reads the current bowler, batting team, target and overs from the engine. load must already
	 * have run.
	 */
	public void reset() {
		PlayingPlayer bolwer =  WorldOfCricketEngine.getInstance().getCurrentBowler();
		CountryId = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
		requiredScore = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget();
		maxOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalOvers();
		
		UpgradeLevel u = UpgradeManager.getInst().getBowlingUpgradeLevel(bolwer);
		
		bowlerUpgardeLevelIndex = bolwer.getUpgradeLevelIndex();
		bowlerMedalType = PlayerManager.getMedalType(bowlerUpgardeLevelIndex);
		skill = bolwer.getBowlingSkills();
		speed = UpgradeManager.getInst().getMaxBowlingSpeed(u, bolwer);
		bowlerName = bolwer.getName();
		
		// Bar geometry is copied from PlayerSelection's static array, so that array must already
		// hold values.
		barCollisionX = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
		barCollisionY = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
		barCollisionW = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
		barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
		
		// Filled width of the skill bar as a percentage of its full width: skill 75 with
		// barCollisionW 200 gives 150.
		barCurrentCollisionW = (int) (skill*barCollisionW/100.0f);
		
		setText(CountryId, requiredScore, maxOvers, speed, bowlerName);
	}

	/**
	 * Writes the header and bowler texts. resetClaim runs partway through, and the method ends
	 * with a realignment and resetClaimXY so slot rectangles reflect the final layout.
	 */
	private void setText(int countryId, int requiredScore, String maxOvers,
			int speed, String bowlerName) {
		TextControl textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),18);
		textControl.setPallate(18);
		textControl.setSelectionPallate(18);
		textControl.setText(PlayerManager.getCountryShortName(countryId)+" "+StringConstant.NEEDS);
		
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),16);
		textControl.setPallate(23);
		textControl.setSelectionPallate(23);
		textControl.setText(""+requiredScore);
		
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),17);
		textControl.setPallate(40);
		textControl.setSelectionPallate(40);
		textControl.setText(StringConstant.RUNS);
		
		
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),19);
		textControl.setPallate(33);
		textControl.setSelectionPallate(33);
		textControl.setText(maxOvers+" "+StringConstant.OVERS);
		
		resetClaim();
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),44);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(bowlerName);
		
		
		textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getObjectiveMenuContainer(),47);
		textControl.setPallate(38);
		textControl.setSelectionPallate(38);
		textControl.setText(""+speed);
		
		// When batting, control 8 is shown and counted in its parent's wrap size. Otherwise it is
		// hidden, given weight -1 and skipped, and controls 3 and 5 change weights to fill the
		// space.
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 3).setHeightWeight(88);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 5).setHeightWeight(68);
			
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setVisible(true);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setHeightWeight(22);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setSkipParentWrapSizeCalc(false);
		}else{
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 3).setHeightWeight(70);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 5).setHeightWeight(88);
			
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setVisible(false);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setHeightWeight(-1);
			Util.findControl(MenuHandler.getInstance().getObjectiveMenuContainer(), 8).setSkipParentWrapSizeCalc(true);
		}
		
		Util.reallignContainer(MenuHandler.getInstance().getObjectiveMenuContainer());
		resetClaimXY();
	}

	/**
	 * Draws the layout's custom controls by id, inside the zoomed canvas that paint has set up.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {

		case 48:
			// Draws when blinkCounter % 22 is 0..10. For example, counters 0-10 and 22-32 show the
			// text, while 11-21 and 33-43 hide it.
			if(blinkCounter%mod ==0 
					|| blinkCounter%mod == 1 
					|| blinkCounter%mod == 2
					|| blinkCounter%mod == 3 
					|| blinkCounter%mod ==4 
					|| blinkCounter%mod == 5 
					|| blinkCounter%mod == 6
					|| blinkCounter%mod == 7 
					|| blinkCounter%mod == 8
					|| blinkCounter%mod ==9 
					|| blinkCounter%mod == 10){
				Constants.ARIAL_B.setColor(48);
				Constants.ARIAL_B.drawPage(c, StringConstant.TAP_TO_CONTINUE, x, y - yPadding, prefferedWidth, prefferedHeight, 272, paintObject);
			}
			blinkCounter++;
			if(blinkCounter>=maxBlinkCounter){
				blinkCounter = 0;
			}
			break;
			
		case 20:
			// Drawn with the same 30 rescale that getCustomWidth/Height use for identifier 701, so
			// the flag fits its reserved box.
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, true, 30f, paintObject);
			break;

		case 22:
		case 25:
		case 28:
			// The same icon frame for all three slots, sized to match identifier 702 in
			// getCustomWidth/Height.
			GGHandler.SMALL_ICON_GG.DrawFrame(c,
					26, x, y,
					0, paintObject);
			break;
			
		case 40:{
			// Centres frame 2, drawn at 130f, in the preferred box. For example, a box 100 wide
			// with a 60-wide frame gives x1 = x + 20.
			int x1 = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG
					.getFrameWidth(2, true, 130f)) >> 1);
			int y1 = y + ((prefferedHeight - GGHandler.SMALL_ICON_GG
					.getFrameHeight(2, true, 130f)) >> 1);
			GGHandler.SMALL_ICON_GG.DrawFrame(c,
					2, x1, y1, 0, true, 130f,Tinter.getInstance().getHdPaint());
			break;
			}
		// The medal frame is chosen by bowlerMedalType, and the upgrade level number is centred
		// over it.
		case 41:{
			int x1 = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG
					.getFrameWidth(bowlerMedalType)) >> 1);
			int y1 = y + ((prefferedHeight - GGHandler.SMALL_ICON_GG
					.getFrameHeight(bowlerMedalType)) >> 1);
			GGHandler.SMALL_ICON_GG.DrawFrame(c,
					bowlerMedalType, x1, y1, 0, paintObject);
			Constants.ARIAL_B.setColor(37);
			
			Constants.ARIAL_B.drawPage(c, ""+bowlerUpgardeLevelIndex, x1, y1, GGHandler.SMALL_ICON_GG
					.getFrameWidth(bowlerMedalType), GGHandler.SMALL_ICON_GG
					.getFrameHeight(bowlerMedalType), 272, paintObject);
			
			break;
			}
		case 42:{
			
			// Frame 3 is drawn in full; frame 4 is then drawn clipped to the bar's filled width,
			// measured from the bar's offset inside the frame.
			int x1 = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG
					.getFrameWidth(3)) >> 1);
			int y1 = y + ((prefferedHeight - GGHandler.SMALL_ICON_GG
					.getFrameHeight(3)) >> 1);
		
			 GGHandler.SMALL_ICON_GG.DrawFrame(c,3, x1,
					  y1, 0, paintObject);
			 
			
			
			c.save();
			
			// only the filled part of the skill bar is drawn
			c.clipRect(
					barCollisionX+x1,
					barCollisionY+y1,
					barCollisionX+x1+barCurrentCollisionW,
					barCollisionY+y1+barCollisionH
					);
			
			GGHandler.SMALL_ICON_GG.DrawFrame(c,4, x1,
					  y1, 0, paintObject);
			 
			 c.restore();
			 
			 
			 
			 
			break;
			}
		
		default:
			break;
		}
	}

	/**
	 * Leaves the screen only once the swipe help has been completed or no slot is collectable, so
	 * a first-time player must collect pending rewards before moving on. The engine state chosen
	 * depends on whether the current innings is batting.
	 */
	public void OnBackPressed() {
		if(WorldOfCricketCanvas.isCoinSwipeHelpOver || (
				!isObjectiveAchieved[0] &&
			!isObjectiveAchieved[1] &&
			!isObjectiveAchieved[2]
			)){
			if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
			}else{
				WorldOfCricketEngine.setWorldOfCricketEngineState(36);
			}
		}
			
	}

	/**
	 * Identifiers 701 and 702 return the flag and icon heights, 703-706 pass the parent height
	 * through, and any other identifier returns 0.
	 */
	public int getCustomHeight(int identifier, int parentHeight) {
		switch (identifier) {
		case 701:
			parentHeight =  GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30) ;
			break;
		case 702:
			parentHeight =  GGHandler.SMALL_ICON_GG.getFrameHeight(26) ;
			break;
			
		case 703:{
			break;
			}
		case 704:{
			break;
			}
		case 705:{
			break;
		}
		case 706:{
			break;
			}
		
		default:
			parentHeight = 0;
			break;
		}
		return parentHeight;
	}

	/**
	 * Mirrors getCustomHeight for widths, with the same identifier cases.
	 */
	public int getCustomWidth(int identifier, int parentWidth) {
		switch (identifier) {
		case 701:
			parentWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) ;
			break;
		case 702:
			parentWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(26)  ;
			break;
			
		case 703:{
			break;
			}
		case 704:{
			break;
			}
		case 705:{
			break;
		}
		case 706:{
			break;
			}
		
		default:
			parentWidth = 0;
			break;
		}
		return parentWidth;
		
	}
	
	
	/**
	 * A star animation pinned to a screen point. Its clone is reset on construction so it starts
	 * from its first frame, and paint prunes it once isOver reports the end.
	 */
	class Claim{
		int x,y;
		ENAnimation animation;
		public Claim(int x,int y, ENAnimation anim){
			this.x =x;
			this.y = y;
			this.animation = anim;
			animation.reset();
		}
		
		public void paint(Canvas c, Paint paint){
			if(!animation.isAnimOver()){
				animation.render(c, x, y,AnimHandler.STARS_ANIM_GROUP,paint,false);
			}
		}
		
		public boolean isOver(){
			return animation.isAnimOver();
		}
	}
	
	/**
	 * Places the two buttons in the bottom corners, inset 15 scaled x units from the side edges
	 * and 5 scaled y units from the bottom.
	 */
	private void loadButtons(){
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue( 5, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();
		
		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT -(buttonH + buttonYPadding);
		
		
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
		
		buttonX = Constants.SCREEN_WIDTH -(buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT -(buttonH + buttonYPadding);
		
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	}
	
	/**
	 * Only the right button is drawn.
	 */
	private void paintButtons(Canvas c, Paint paintObject) {
		rightButton.paint(c, paintObject);
	}
	
	private void onButtonPressed(int x, int y) {
		if(leftButton.isButtonPressed(x, y)){
		}else if(rightButton.isButtonPressed(x, y)){
		}
	}
	
	private void onButtonReleased(int x, int y) {
		if(leftButton.isButtonReleased(x, y)){
		}else if(rightButton.isButtonReleased(x, y)){
			// Repeats OnBackPressed's condition so the sound plays only when leaving will actually
			// happen.
			if(WorldOfCricketCanvas.isCoinSwipeHelpOver
					|| (
							!isObjectiveAchieved[0] &&
						!isObjectiveAchieved[1] &&
						!isObjectiveAchieved[2]
						)){
				SoundManager.getInstance().playSound(17);
				OnBackPressed();
			}
		}
	}

}
