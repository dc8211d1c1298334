/*
 * Runs the game's first-time tutorial as a single shared instance that tracks a numbered step,
 * progress counters and one highlighted screen rectangle (the block). paintFtue draws the dimming,
 * hand animation, message or popup for the current step inside that block. The pointer handlers
 * advance the step only when a press and its release both land inside the block, and they report
 * whether touches outside it should be held back. load() must run before any popup or hand
 * painting, because it creates handAnimUp and popupContainer. Progress is persisted through
 * serialize and deserialize under FTUE_RMS, and the session count is kept in GlobalStorage.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.wallet.WalletHud;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Implements Serilizable so its progress can be stored as a byte record, and FtueListner so popup
 * button clicks can play a sound.
 */
public class FtueManager implements Serilizable, FtueListner {
	public static int maxRunsForSimulationWin = 20;
	public static int maxMatchesForUpgrade = 0;
	
	
	/**
	 * Key of the stored record; saveRms writes the serialize() bytes under it and loadRms reads
	 * them back.
	 */
	public static String FTUE_RMS = "apppon_ftue_cricket";
	/**
	 * Kept as a decimal string in GlobalStorage under "Appon_woc_sessionCount" and written back on
	 * every change.
	 */
	private int sessionCount;

	/**
	 * The first call has side effects: construction reads the stored tutorial record and adds one
	 * to the stored session count.
	 */
	static public FtueManager getInstance() {

		if (instance == null) {
			instance = new FtueManager();
		}
		return instance;
	}

	/**
	 * loadRms runs first, so saved progress is in place before anything else. The session count is
	 * then read and bumped by one: a stored "4" becomes 5, and "5" is written back.
	 */
	private FtueManager() {
		loadRms();
		 if(GlobalStorage.getInstance().getValue("Appon_woc_sessionCount")!=null)
	        {
	            String str = (String) GlobalStorage.getInstance().getValue("Appon_woc_sessionCount");
	            sessionCount = Integer.parseInt(str);
	        }
	        else
	        {
	            sessionCount = 0;
	        }
		 
		 addSessionCount(1);
	}
	

	static FtueManager instance;

	/**
	 * While set, paintFtue draws only the block highlight and hand and keeps input gating on. A
	 * release inside the block then clears the view without advancing the step, and
	 * canHandleBackPress returns false.
	 */
	boolean doNotIncrementFtueState = false;

	public void setDoNotIncrement(boolean doNotIncre) {
		doNotIncrementFtueState = doNotIncre;
	}

	public void setChallengeModeFtueShown(boolean challengeModeFtueShown) {
		this.isChallengeModeFtueShown = challengeModeFtueShown;
	}

	public boolean isChallengeModeFtueShown() {
		return isChallengeModeFtueShown;
	}

	int ftueSessionCount = 0;
	boolean isFtueOn = false;
	/**
	 * Tutorial step number; paintFtue handles steps 0 to 19, and pointerReleased moves it forward
	 * by one.
	 */
	int currentFtueState = 0;
	int matchesPlayed = 0;

	/**
	 * Counts updateGameVars calls and is persisted; deserialize uses it to decide whether a saved
	 * step must fall back.
	 */
	int ballsThrown = 0;
	boolean isBatsmanAlreadyTrained = false;
	boolean isBowlerAlreadyTrained = false;

	/**
	 * Persisted flag; when set, touches outside the block make the pointer handlers return true.
	 */
	boolean isFtueInputEnable = false;

	
	/**
	 * Starts true and is cleared only by updateGameVars; only resetToDefault or a stored record
	 * sets it back.
	 */
	boolean ftueHighStatus = true;

	public boolean isIsfirstSimulation() {
		return isfirstSimulation;
	}

	/**
	 * Writes the record at once, so the flag survives a restart.
	 */
	public void setFirstSimulation(boolean isfirstSimulation) {
		this.isfirstSimulation = isfirstSimulation;
		saveRms();
	}

	boolean isfirstSimulation = true;

	/**
	 * handAnimUp is the sprite that both hand painters draw. Font slot 0 is set before the popup
	 * layout is loaded, and the layout is scaled from a 1280x800 design to the screen size. If
	 * loading throws, the exception is only printed and popupContainer keeps its previous value.
	 * Control 1's start animation gets a timer of 200.
	 */
	public void load() {
		Constants.FTUE_COACH.loadImage();
		Constants.FTUE_DIRECTION_SELECTION.loadImage();
		Constants.FTUE_DIRECTION_SELECTION_FLIP.loadImage();
		Constants.FTUE_FIELD_DIAL.loadImage();

		handAnimDown = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(8);
		handAnimUp = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);

		ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
		try {
			popupContainer = Util.loadContainer(
					GTantra.getFileByteData("/ftuePopup.menuex",
							CricketGameActivity.getInstance()), 1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			Control animtionContainer = Util.findControl(popupContainer, 1);
			animtionContainer.getStartAnimation().setMaxTimer(200);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean isFtueInputEnable() {
		return isFtueInputEnable;
	}

	public void setFtueInputEnable(boolean isFtueInputEnable) {
		this.isFtueInputEnable = isFtueInputEnable;
	}

	/**
	 * Adds one ball on every call. It clears ftueHighStatus either when the player is batting, has
	 * faced more than 8 balls in the inning, has a run rate above 17 and has at least 2 matches
	 * recorded in analytics, or when this manager has counted more than 5 matches. For example,
	 * matchesPlayed of 6 clears it whatever the inning. Nothing is saved here; the change is
	 * stored on the next saveRms.
	 */
	public void updateGameVars(TeamInningStatus currentInning) {

		ballsThrown++;

		if ((currentInning.isBatting() && currentInning.getBallsThrown() > 8
				&& currentInning.getRunRate() > 17 && FlurryAnalyticsData.getInstance()
					.getMatchesPlayed()>=2) || getInstance().getMatchesPlayed()>5) {
			ftueHighStatus=false;
		}

	}

	/**
	 * Recomputed on every paintFtue call; isButtonEnable reads it for steps 8 and 9.
	 */
	boolean isFtuePainting = false;

	public boolean isFtuePainting() {
		return isFtuePainting;
	}

	public int getBallsThrown() {
		return ballsThrown;
	}

	public boolean isFtueOn() {
		return isFtueOn;
	}

	public void setFtueOn(boolean isFtueOn) {
		this.isFtueOn = isFtueOn;
	}

	public void setCurrentFtueState(int currentFtueState) {
		this.currentFtueState = currentFtueState;
	}

	/**
	 * Returns true if either coordinate is set, whereas paintFtue skips drawing only when both are
	 * -1.
	 */
	public boolean isBlockSizeSet() {
		if (ftueBlockX != -1 || ftueBlockY != -1) {
			return true;
		}

		else {
			return false;
		}
	}

	public int getCurrentFtueState() {
		return currentFtueState;
	}

	/**
	 * -1 for both coordinates means no block; width and height only matter once a block is set.
	 */
	int ftueBlockX = -1;
	int ftueBlockY = -1;
	int ftueBlockWidth;
	int ftueBlockHeight;

	

	boolean isChallengeModeFtueShown = false;

	FtueMessege ftueMessegepopup = new FtueMessege();

	/**
	 * Time at which the most recent block was placed.
	 */
	long holdTime = 0;
	long maxHoldTime = 500;

	public int getSessionCount() {
		return sessionCount;
	}

	/**
	 * Adds the delta and stores the new total immediately as a string.
	 */
	public void addSessionCount(int shakeSession) {
		this.sessionCount = sessionCount + shakeSession;
		GlobalStorage.getInstance().addValue("Appon_woc_sessionCount",""+this.sessionCount);
	}

	/**
	 * When both coordinates are real, this records the time and repositions the step's message
	 * beside the new block through resetFtueMessge, which may save the record. The reverse
	 * rectangle is turned back on even when the block is being cleared with -1.
	 */
	public void setFtueBlockSize(int x, int y, int width, int height) {
		ftueBlockX = x;
		ftueBlockY = y;
		ftueBlockWidth = width;
		ftueBlockHeight = height;

		if (ftueBlockX != -1 && ftueBlockY != -1) {
			holdTime = System.currentTimeMillis();
			resetFtueMessge();
		}

		setShowReversRect(true);

	}

	/**
	 * Persists at once so the match count survives a restart.
	 */
	public void addMatchesPlayed(int _matchesPlayed) {
		matchesPlayed += _matchesPlayed;
		saveRms();
	}

	public int getMatchesPlayed() {
		return matchesPlayed;
	}

	public void setBatsmanAlreadyTrained(boolean isBatsmanAlreadyTrained) {
		this.isBatsmanAlreadyTrained = isBatsmanAlreadyTrained;
		saveRms();
	}

	public boolean isBatsmanAlreadyTrained() {
		return isBatsmanAlreadyTrained;
	}

	/**
	 * Saves first, then fires the completion event only when the flag becomes true; the
	 * getInstance() result is not used.
	 */
	public void setBowlerAlreadyTrained(boolean isBowlerAlreadyTrained) {
		this.isBowlerAlreadyTrained = isBowlerAlreadyTrained;
		saveRms();

		if (this.isBowlerAlreadyTrained) {
			CricketGameActivity.getInstance();
			CricketGameActivity.appFlierEventForFtueComplete();

		}
	}

	public boolean isBowlerAlreadyTrained() {
		return isBowlerAlreadyTrained;
	}

	/**
	 * Serialization or write errors are only printed, so the stored record can fall behind the
	 * fields held in memory.
	 */
	public void saveRms() {
		try {
			com.garlevel.worldofcricket.accessories.Util.updateRecord(FTUE_RMS, serialize());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * With no stored record, or with any exception while reading it, every field is reset to its
	 * default. isFtueInputEnable is not among the defaults, so a partial read can leave its newly
	 * read value in place.
	 */
	private void loadRms() {
		byte data[] = com.garlevel.worldofcricket.accessories.Util.getRmsData(FTUE_RMS);

		try {
			if (data != null) {
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				deserialize(bis);
				bis.close();
			} else {
				resetToDefault();
			}
		} catch (Exception e) {
			resetToDefault();
		}
	}

	/**
	 * Defaults for a fresh install: the tutorial is on at step 0 with no training done. Nothing is
	 * saved here.
	 */
	private void resetToDefault() {
		isFtueOn = true;
		currentFtueState = 0;
		matchesPlayed = 0;
		isBatsmanAlreadyTrained = false;
		isBowlerAlreadyTrained = false;
		ballsThrown = 0;
		ftueHighStatus = true;
		isChallengeModeFtueShown=false;
		isfirstSimulation = true;
	}

	ENAnimation handAnimDown, handAnimUp;

	public void setShowingPopup(boolean isShowingPopup) {
		this.isShowingPopup = isShowingPopup;
	}

	/**
	 * Only steps 8, 9, 10 and 17 set a message; other steps leave the popup unchanged. It reads
	 * the block coordinates, so the block must be set first. Size is read after the text is set.
	 * For steps 8 to 10 the popup sits left of the block and is raised by 1.5 of its heights: a
	 * block at (600,400) with a 200x60 popup gives x=400 and y=400-90=310. Step 17 adds padding on
	 * the left and raises the popup by half its height, giving y=370.
	 */
	public void resetFtueMessge() {

		switch (currentFtueState) {
		case 8:
			ftueMessegepopup
					.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_LOFTED_SHOT
							+ "\n"
							+ StringConstant.a_Lofted_Shot);
			ftueMessegepopup.setX_pos(ftueBlockX - ftueMessegepopup.getWidth());
			ftueMessegepopup.setY_pos(ftueBlockY
					- ((ftueMessegepopup.getHeight() * 3) >> 1));

			getInstance().saveRms();

			break;

		case 9:
			ftueMessegepopup
					.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_GROUNDED_SHOT);
			ftueMessegepopup.setX_pos(ftueBlockX - ftueMessegepopup.getWidth());
			ftueMessegepopup.setY_pos(ftueBlockY
					- ((ftueMessegepopup.getHeight() * 3) >> 1));

			getInstance().saveRms();

			break;
		case 10:
			ftueMessegepopup
					.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_RUN);
			ftueMessegepopup.setX_pos(ftueBlockX - ftueMessegepopup.getWidth());
			ftueMessegepopup.setY_pos(ftueBlockY
					- ((ftueMessegepopup.getHeight() * 3) >> 1));

			getInstance().saveRms();

			break;

		case 17:
			ftueMessegepopup.setMessege(StringConstant.FTUE_AUTOPLAY);
			ftueMessegepopup.setX_pos(ftueBlockX - ftueMessegepopup.getWidth()
					- Constants.FTUE_MESSGE_PADDING);
			ftueMessegepopup.setY_pos(ftueBlockY
					- (ftueMessegepopup.getHeight() >> 1));

			getInstance().saveRms();

			break;

		}

	}

	ScrollableContainer popupContainer;

	/**
	 * Needs load() to have filled popupContainer. Controls 2 and 5 are restyled on every call.
	 * Steps 6, 7, 11 and 16 then set the text, image, image alignment and button label. Step 6
	 * makes the whole scroll area the tap block, while the other steps use only the button. Input
	 * gating is switched on for each of these steps.
	 */
	public void resetFtuePopup() {
		ScrollableContainer conaienr = (ScrollableContainer) Util.findControl(
				popupContainer, 2);
		conaienr.setBgType(2);

		ScrollableContainer scrollContainer = (ScrollableContainer) Util
				.findControl(popupContainer, 5);
		scrollContainer.setScrollBarVisabilityType(2);

		switch (currentFtueState) {

		case 6: {
			SoundDesigher.getInstance().playMenuScreenVoiceOver();

			MultilineTextControl multilineControl = (MultilineTextControl) Util
					.findControl(popupContainer, 6);
			multilineControl.setText(StringConstant.FTUE_BAT_WELCOME + "\n"
					+ StringConstant.I_am_here_to_help_you_for_inital_few_deliveries);
			multilineControl.setPallate(11);
			multilineControl.setSelectionPallate(11);

			FtuePopupImage imageControl = (FtuePopupImage) Util.findControl(
					popupContainer, 4);

			imageControl.setImage(Constants.FTUE_COACH.getImage());

			((LinearLayout) imageControl.getParent().getLayout())
					.setAllignmentX(0);

			FtueButton popupButton = (FtueButton) Util.findControl(
					popupContainer, 7);
			popupButton.setMessege(StringConstant.LETS_START);

			getInstance().setFtueBlockSize(Util.getActualX(scrollContainer),
					Util.getActualY(scrollContainer),
					scrollContainer.getWidth(), scrollContainer.getHeight());
			getInstance().setFtueInputEnable(true);
		}

			break;
		case 7: {// direction selection on bat

			MultilineTextControl multilineControl = (MultilineTextControl) Util
					.findControl(popupContainer, 6);
			multilineControl.setText(StringConstant.FTUE_BAT_DIRECTION_MSG);
			multilineControl.setPallate(11);
			multilineControl.setSelectionPallate(11);

			FtuePopupImage imageControl = (FtuePopupImage) Util.findControl(
					popupContainer, 4);

			// Right-handed batsmen get the normal direction image; left-handed ones get the
			// flipped image.
			if (WorldOfCricketEngine.getInstance().isLeftHandBatsman() == false) {
				imageControl.setImage(Constants.FTUE_DIRECTION_SELECTION
						.getImage());
			} else {
				imageControl.setImage(Constants.FTUE_DIRECTION_SELECTION_FLIP
						.getImage());

			}

			((LinearLayout) imageControl.getParent().getLayout())
					.setAllignmentX(2);

			FtueButton popupButton = (FtueButton) Util.findControl(
					popupContainer, 7);
			popupButton.setMessege(StringConstant.OK);

			getInstance().setFtueBlockSize(Util.getActualX(popupButton),
					Util.getActualY(popupButton), popupButton.getWidth(),
					popupButton.getHeight());

			getInstance().setFtueInputEnable(true);
		}

			break;

		case 11: {

			MultilineTextControl multilineControl = (MultilineTextControl) Util
					.findControl(popupContainer, 6);
			multilineControl.setText(StringConstant.FTUE_GREAT_WORK_SO_FAR
					+ "\n"
					+ StringConstant.Time_the_shot_PERFECTLY_to_score_more);
			multilineControl.setPallate(11);
			multilineControl.setSelectionPallate(11);

			FtuePopupImage imageControl = (FtuePopupImage) Util.findControl(
					popupContainer, 4);

			imageControl.setImage(Constants.FTUE_COACH.getImage());

			((LinearLayout) imageControl.getParent().getLayout())
					.setAllignmentX(0);

			FtueButton popupButton = (FtueButton) Util.findControl(
					popupContainer, 7);
			popupButton.setMessege(StringConstant.TRY_YOURSELF);

			getInstance().setFtueBlockSize(Util.getActualX(popupButton),
					Util.getActualY(popupButton), popupButton.getWidth(),
					popupButton.getHeight());
			getInstance().setFtueInputEnable(true);
		}

			break;

		case 16: {// direction selection for field

			MultilineTextControl multilineControl = (MultilineTextControl) Util
					.findControl(popupContainer, 6);
			multilineControl
					.setText(StringConstant.FTUE_THE_FIELD_LOOKS);
			multilineControl.setPallate(11);
	        multilineControl.setSelectionPallate(11);

			FtuePopupImage imageControl = (FtuePopupImage) Util.findControl(
					popupContainer, 4);

			imageControl.setImage(Constants.FTUE_FIELD_DIAL.getImage());

			((LinearLayout) imageControl.getParent().getLayout())
					.setAllignmentX(2);

			FtueButton popupButton = (FtueButton) Util.findControl(
					popupContainer, 7);
			popupButton.setMessege(StringConstant.LETS_BOWL);

			getInstance().setFtueBlockSize(Util.getActualX(popupButton),
					Util.getActualY(popupButton), popupButton.getWidth(),
					popupButton.getHeight());

			getInstance().setFtueInputEnable(true);
		}

			break;

		}

		// Re-lays out the container after its text, image and alignment have changed.
		Util.reallignContainer(popupContainer);

	}

	/**
	 * While true, the popup is painted and receives pointer events inside the block; a release
	 * inside the block clears it.
	 */
	boolean isShowingPopup = false;

	/**
	 * Consulted only in the doNotIncrementFtueState branch of paintFtue; setFtueBlockSize sets it
	 * back to true.
	 */
	boolean showReversRect = true;

	public void setShowReversRect(boolean showReversRect) {
		this.showReversRect = showReversRect;
	}

	public boolean isShowReversRect() {
		return showReversRect;
	}

	/**
	 * isFtuePainting is cleared first and set again only by branches that show something. Nothing
	 * is drawn when the tutorial is off, when the canvas state is 0 or 4, or when no block is set.
	 */
	public void paintFtue(Canvas g, Paint paint) {

		isFtuePainting = false;

		if (isFtueOn == false) {
			return;
		}
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 0
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 4) {
			return;
		}

		if (ftueBlockX == -1 && ftueBlockY == -1) {
			return;
		}

		if (doNotIncrementFtueState == true) {
			if (isShowReversRect()) {
				GraphicsUtil.fillReverseRectangles(g, ftueBlockX, ftueBlockY,
						ftueBlockWidth, ftueBlockHeight, blockTransmarantColor,
						blockBorderColor, paint, true);
			}

			if (isRightTopAnimationPLay) {
				paintHandAnim(g, paint, 3);

			} else {
				paintHandAnim(g, paint, 5);
			}

			isFtuePainting = true;

			// Turned on every frame in this mode, so touches outside the block keep returning
			// true.
			isFtueInputEnable = true;
			return;
		} else {

			// The steps fall into groups. Steps 0 and 3 dim everything outside the block and show
			// hand style 1, and step 13 does the same with style 5. Steps 1, 2, 4, 5 and 12 show
			// only hand style 0. Steps 6, 7, 11 and 16 show the popup while it is open. Steps 8,
			// 9, 10 and 17 show a message and a hand. Step 14 draws nothing but still counts as
			// painting. Step 15 shows hand style 5, and steps 18 and 19 show style 1.
			switch (currentFtueState) {
			case 0:
				GraphicsUtil.fillReverseRectangles(g, ftueBlockX, ftueBlockY,
						ftueBlockWidth, ftueBlockHeight, blockTransmarantColor,
						blockBorderColor, paint, true);
				paintHandAnim(g, paint, 1);
				isFtuePainting = true;
				break;

			case 1:
			case 2:
			case 4:
			case 5:
			case 12: {
				paintHandAnim(g, paint, 0);
				isFtuePainting = true;
			}

				break;

			case 7: {

				if (isShowingPopup) {

					popupContainer.paintUI(g, paint);

					isFtuePainting = true;

				}
			}

				break;

			case 6:
			case 11: {
				if (isShowingPopup) {

					popupContainer.paintUI(g, paint);

					isFtuePainting = true;
				}

			}

				break;

			case 3: {
				GraphicsUtil.fillReverseRectangles(g, ftueBlockX, ftueBlockY,
						ftueBlockWidth, ftueBlockHeight, blockTransmarantColor,
						blockBorderColor, paint, true);
				paintHandAnim(g, paint, 1);
				isFtuePainting = true;

			}

				break;

			case 13: {

				GraphicsUtil.fillReverseRectangles(g, ftueBlockX, ftueBlockY,
						ftueBlockWidth, ftueBlockHeight, blockTransmarantColor,
						blockBorderColor, paint, true);

				paintHandAnim(g, paint, 5);

				isFtuePainting = true;

			}

				break;
			case 14:

				isFtuePainting = true;
				break;

			case 15: {
				paintHandAnim(g, paint, 5);

				isFtuePainting = true;

			}

				break;

			case 16: {

				if (isShowingPopup) {

					popupContainer.paintUI(g, paint);

					isFtuePainting = true;

				}
			}

				break;

			case 8: {
				ftueMessegepopup.paintFtueMessge(g, paint);
				paintHandAnim(g, paint, 0);
				isFtuePainting = true;

			}

				break;

			case 9: {
				ftueMessegepopup.paintFtueMessge(g, paint);
				paintHandAnim(g, paint, 0);

				isFtuePainting = true;

			}

				break;
			case 10: {
				ftueMessegepopup.paintFtueMessge(g, paint);
				paintHandAnim(g, paint, 0);

				isFtuePainting = true;

			}

				break;

			case 17: {
				ftueMessegepopup.paintFtueMessge(g, paint);
				paintHandAnim(g, paint, 1);

				isFtuePainting = true;

			}

				break;

			case 18:
			case 19: {
				paintHandAnim(g, paint, 1);

				isFtuePainting = true;

			}

				break;

			default: {
				isFtuePainting = false;
			}
				break;

			}
		}

	}

	/**
	 * ARGB colours: black at alpha 0x99 (about 60% opaque) for the dimmed area, and opaque white
	 * for the border.
	 */
	int blockTransmarantColor = 0x99000000;
	int blockBorderColor = 0xFFFFFFFF;
	/**
	 * Set when a press lands inside the block, so a release counts only after an inside press, and
	 * an inside press released outside is consumed.
	 */
	boolean isPointerPressHandled = false;

	/**
	 * In the doNotIncrementFtueState branch, picks hand style 3 when true and 5 when false; a
	 * qualifying release clears it.
	 */
	boolean isRightTopAnimationPLay = false;

	/**
	 * Uses the same six hand placements as paintHandAnim but on a rectangle passed in by the
	 * caller; an unknown number draws nothing. For example, x=100 and width=80 give a quarter
	 * offset of 20, so the anchor is x=120.
	 */
	public void paintHandAnimFromOutside(Canvas g, Paint paint, int x, int y,
			int width, int height, int animationNo) {

		switch (animationNo) {
		case 0: {
			g.save();

			g.rotate(60, x + (width >> 2), y + (height >> 2));
			handAnimUp.render(g, x + (width >> 2), y + (height >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;
		}

		case 1: {

			g.save();
			g.rotate(0, x + (width >> 2), y + height - (height >> 2));
			handAnimUp.render(g, x + (width >> 2), y + height
					- (height >> 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint,
					true);
			g.restore();
			break;

		}
		case 2: {
			g.save();
			g.rotate(-120, x + width - (width >> 2), y + height
					- (height >> 2));
			handAnimUp.render(g, x + width - (width >> 2), y + height
					- (height >> 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint,
					true);
			g.restore();
			break;
		}
		case 3: {

			g.save();
			g.rotate(150, x + width - (width >> 2), y + (height >> 2));
			handAnimUp.render(g, x + width - (width >> 2), y + (height >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;
		}
		case 4: {

			g.save();
			g.rotate(0, x + (width >> 1), y + height - (height >> 1));
			handAnimUp.render(g, x + (width >> 1), y + height
					- (height >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint,
					true);
			g.restore();
			break;

		}

		case 5: {

			g.save();
			g.rotate(0, x + (Constants.FTUE_MESSGE_PADDING), y + height
					- (height >> 1));
			handAnimUp.render(g, x + (Constants.FTUE_MESSGE_PADDING), y
					+ height - (height >> 1),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;

		}

		}

	}

	/**
	 * Each style rotates the canvas around the same point the sprite is drawn at, so the hand
	 * turns in place, and save/restore keeps that rotation off later drawing. Style 0 is at the
	 * top-left quarter turned 60°, 1 at the bottom-left quarter upright, 2 at the bottom-right
	 * quarter turned -120°, 3 at the top-right quarter turned 150°, and 4 at the centre. Style 5
	 * sits at mid-height, inset by the message padding. For example, a block (200,100,160,80) puts
	 * style 1 at (240,160) and style 4 at (280,140).
	 */
	public void paintHandAnim(Canvas g, Paint paint, int animationNo) {

		switch (animationNo) {
		case 0: {
			g.save();

			g.rotate(60, ftueBlockX + (ftueBlockWidth >> 2), ftueBlockY
					+ (ftueBlockHeight >> 2));
			handAnimUp.render(g, ftueBlockX + (ftueBlockWidth >> 2),
					ftueBlockY + (ftueBlockHeight >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;
		}

		case 1: {

			g.save();
			g.rotate(0, ftueBlockX + (ftueBlockWidth >> 2), ftueBlockY
					+ ftueBlockHeight - (ftueBlockHeight >> 2));
			handAnimUp.render(g, ftueBlockX + (ftueBlockWidth >> 2),
					ftueBlockY + ftueBlockHeight - (ftueBlockHeight >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;

		}
		case 2: {
			g.save();
			g.rotate(-120, ftueBlockX + ftueBlockWidth - (ftueBlockWidth >> 2),
					ftueBlockY + ftueBlockHeight - (ftueBlockHeight >> 2));
			handAnimUp.render(g, ftueBlockX + ftueBlockWidth
					- (ftueBlockWidth >> 2), ftueBlockY + ftueBlockHeight
					- (ftueBlockHeight >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;
		}
		case 3: {

			g.save();
			g.rotate(150, ftueBlockX + ftueBlockWidth - (ftueBlockWidth >> 2),
					ftueBlockY + (ftueBlockHeight >> 2));
			handAnimUp.render(g, ftueBlockX + ftueBlockWidth
					- (ftueBlockWidth >> 2), ftueBlockY
					+ (ftueBlockHeight >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;
		}
		case 4: {

			g.save();
			g.rotate(0, ftueBlockX + (ftueBlockWidth >> 1), ftueBlockY
					+ ftueBlockHeight - (ftueBlockHeight >> 1));
			handAnimUp.render(g, ftueBlockX + (ftueBlockWidth >> 1),
					ftueBlockY + ftueBlockHeight - (ftueBlockHeight >> 1),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;

		}

		case 5: {

			g.save();
			g.rotate(0, ftueBlockX + (Constants.FTUE_MESSGE_PADDING),
					ftueBlockY + ftueBlockHeight - (ftueBlockHeight >> 1));
			handAnimUp.render(g, ftueBlockX + (Constants.FTUE_MESSGE_PADDING),
					ftueBlockY + ftueBlockHeight - (ftueBlockHeight >> 1),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			g.restore();
			break;

		}

		}

	}

	/**
	 * Returns false until the wallet coin animation ends, and false while the tutorial is off. An
	 * inside press marks the press as pending, forwards it to an open popup and returns false. An
	 * outside press returns false if an inside press is still pending; otherwise it returns the
	 * gating flag.
	 */
	public boolean pointerPressed(int x, int y) {
		
		if (WalletHud.getInstance().isCoinAnimOver() == false) {
			return false;
		}

		if (isFtueOn == false) {
			return false;
		}

		if (com.garlevel.worldofcricket.accessories.Util.isInRect(ftueBlockX, ftueBlockY, ftueBlockWidth,
				ftueBlockHeight, x, y)) {
			isPointerPressHandled = true;
			
			
			if (isShowingPopup) {
				popupContainer.pointerPressed(x, y);
			}

			return false;
		} else {

			if (isPointerPressHandled == true) {
				return false;
			} else {
				return isFtueInputEnable();

			}
		}

	}

	/**
	 * Complete when the tutorial is off, or when the step is at least 18 and both batsman and
	 * bowler training are done.
	 */
	public boolean isFtueComplete() {
		boolean isFtuecomplete = false;

		if (!isFtueOn) {
			isFtuecomplete = true;
		} else if (currentFtueState >= 18 && isBatsmanAlreadyTrained
				&& isBowlerAlreadyTrained) {

			isFtuecomplete = true;
		}

		return isFtuecomplete;
	}

	/**
	 * Clears gating and the block, which also turns the reverse rectangle back on. If the step is
	 * now 7, the direction popup opens at once and the record is saved, so a tap on the step 6
	 * welcome popup leads straight to the step 7 popup.
	 */
	public void resetView() {
		getInstance().setFtueInputEnable(false);
		setFtueBlockSize(-1, -1, -1, -1);

		if (currentFtueState == 7) {
			getInstance().setShowingPopup(true);
			getInstance().resetFtuePopup();
			getInstance().saveRms();
		}

	}

	/**
	 * The step advances only when a pending inside press is released inside the block. The popup
	 * receives the release while currentFtueState still holds the old step, and the engine
	 * callbacks for steps 16, 7 and 11 also run before the increment. For example, a release at
	 * step 7 triggers the velocity selection callback, then moves to step 8 and clears the block.
	 * The increment is not saved here; it is stored by a later saveRms.
	 */
	public boolean pointerReleased(int x, int y) {

		if (isFtueOn == false) {
			return false;
		}

		if (isPointerPressHandled == true
				&& com.garlevel.worldofcricket.accessories.Util.isInRect(ftueBlockX, ftueBlockY, ftueBlockWidth,
						ftueBlockHeight, x, y)) {
			isPointerPressHandled = false;

			if (doNotIncrementFtueState == true) {
				resetView();
				doNotIncrementFtueState = false;
				isRightTopAnimationPLay = false;
				return false;
			}
			if (isShowingPopup) {
				isShowingPopup = false;
				popupContainer.pointerReleased(x, y);

			}

			if (currentFtueState == 16) {
				WorldOfCricketEngine.getInstance().changeStateToBall_Throw();
			}

			if (currentFtueState == 7) {
				WorldOfCricketEngine.getInstance()
						.callBackForVelocitySelection();

			}

			if (currentFtueState == 11) {
				WorldOfCricketEngine.getInstance()
						.selectVelocityStateFromFtuePopup();

			}
			currentFtueState++;

			resetView();

			return false;
		} else if (isPointerPressHandled == true) {
			isPointerPressHandled = false;
			return true;
		}

		else {
			return isFtueInputEnable();

		}

	}

	/**
	 * Unlike the press and release handlers, this does not check whether a press is pending.
	 */
	public boolean pointerDragged(int x, int y) {
		if (isFtueOn == false) {
			return false;
		}

		if (com.garlevel.worldofcricket.accessories.Util.isInRect(ftueBlockX, ftueBlockY, ftueBlockWidth,
				ftueBlockHeight, x, y)) {

			if (isShowingPopup) {
				popupContainer.pointerDragged(x, y);
			}

			return false;
		} else {
			return isFtueInputEnable();

		}

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Field order and widths must match deserialize exactly; only the restore rule differs between
	 * them.
	 */
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		Util.writeBoolean(bos, isFtueOn);
		Util.writeSignedInt(bos, currentFtueState, 4);
		Util.writeInt(bos, matchesPlayed, 4);
		Util.writeBoolean(bos, isBatsmanAlreadyTrained);
		Util.writeBoolean(bos, isBowlerAlreadyTrained);
		Util.writeBoolean(bos, isFtueInputEnable);
		Util.writeInt(bos, ballsThrown, 4);
		Util.writeBoolean(bos, ftueHighStatus);
		Util.writeBoolean(bos, isChallengeModeFtueShown);
		Util.writeBoolean(bos, isfirstSimulation);

		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {

		isFtueOn = Util.readBoolean(bis);
		currentFtueState = Util.readSignedInt(bis, 4);
		matchesPlayed = Util.readInt(bis, 4);
		isBatsmanAlreadyTrained = Util.readBoolean(bis);
		isBowlerAlreadyTrained = Util.readBoolean(bis);
		isFtueInputEnable = Util.readBoolean(bis);
		ballsThrown = Util.readInt(bis, 4);
		ftueHighStatus = Util.readBoolean(bis);
		isChallengeModeFtueShown = Util.readBoolean(bis);
		
		isfirstSimulation = Util.readBoolean(bis);
		
		// A saved step of 5 or more with no balls counted restarts at step 6, the welcome popup.
		// For example, a stored step 9 with ballsThrown 0 becomes 6.
		if(ballsThrown == 0 && currentFtueState >= 5) {
			currentFtueState = 6;
		}

		return bis;
	}

	public boolean isFtueHighStatus() {
		return ftueHighStatus;
	}

	/**
	 * FtueListner callback for popup buttons; it plays sound 17.
	 */
	@Override
	public void buttonClicked() {
		SoundManager.getInstance().playSound(17);

	}

	/**
	 * Always allowed when the tutorial is off or play mode is 2; otherwise blocked during steps 1,
	 * 2, 4, 5 and 12.
	 */
	public boolean canHandleCoinsPlusbutton() {

		if (!getInstance().isFtueOn()
				|| Constants.CURRENT_PLAY_MODE_STATE == 2) {
			return true;
		}

		if (currentFtueState == 4
				|| currentFtueState == 5
				|| currentFtueState == 12 || currentFtueState == 1
				|| currentFtueState == 2) {
			return false;
		}

		return true;
	}
	
	public boolean canHandleBackPress() {
		
		if(doNotIncrementFtueState) {
			return false;
		}
		
		return true;
	}

	/**
	 * Always allowed when the tutorial is off, the play mode is 2 or a match has been played.
	 * Before step 11 pausing is blocked. After that, batting needs this manager's overall
	 * ballsThrown to be at least 3, while bowling needs the current inning's own ball count to be
	 * at least 1. For example, batting at step 12 with 2 balls counted returns false.
	 */
	public boolean canHandlePause() {
		 if(!getInstance().isFtueOn() || Constants.CURRENT_PLAY_MODE_STATE == 2 
				 || getInstance().getMatchesPlayed()>=1){
		return true;
	}
		
	if((getInstance().getCurrentFtueState()<11)){
		return false;
	}

	if((WorldOfCricketEngine
			.getInstance().getCurrentMatch().getCurrentInning().isBatting()
				&& getInstance().getBallsThrown() < 3)){
		return false;
	}else if((!WorldOfCricketEngine
			.getInstance().getCurrentMatch().getCurrentInning().isBatting()
				&& WorldOfCricketEngine
				.getInstance().getCurrentMatch().getCurrentInning()
				.getBallsThrown() < 1)){
		return false;
	
	}
	return true;	
	}

	/**
	 * Button 1 is enabled from step 8 and button 2 from step 9. On exactly that step each follows
	 * isFtuePainting, so its result depends on the most recent paintFtue call. Any other button id
	 * is always enabled.
	 */
	public boolean isButtonEnable(int buttonId) {

		switch (buttonId) {
		case 1: {
			if (currentFtueState >= 8) {

				if (currentFtueState == 8) {
					return isFtuePainting;
				} else {
					return true;
				}

			} else {
				return false;
			}
		}

		case 2: {
			if (currentFtueState >= 9) {
				if (currentFtueState == 9) {
					return isFtuePainting;
				} else {
					return true;
				}
			} else {
				return false;
			}
		}

		}
		return true;
	}
}
