/*
 * Runs the in-game pause menu as a singleton. It loads a scaled menu layout, restyles and labels
 * its rows, and draws two sound toggle buttons, music and SFX, that fly out from the pause button
 * along straight lines and return along arcs. load must run first, because it builds the container
 * that every other method reaches through MenuHandler and fixes the pause button centre and the
 * button targets. reset then adapts row labels to the play mode, and pauseButtonClicked starts the
 * fly-out. Touches and back presses are ignored while any button or container animation is
 * running. Most row clicks start the return animation, and when both buttons have landed,
 * colntrolClicked decides whether play resumes or the auto-play menu opens.
 */
package com.garlevel.worldofcricket.ui.pause;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.accessories.ParabolicPath;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

/**
 * Singleton whose fields outlive each pause, so reset and pauseButtonClicked clear the per-pause
 * flags every time the menu is shown.
 */
public class PauseMenu {

    /**
     * counter indexes angleArray during the return animation. buttonInitedX and buttonInitedY are
     * the pause button centre, set by load. For example, a 1280-wide screen, a 100-pixel button
     * and a padding of 20 give 1280 - (50 + 20) = 1210 and 20 + 50 = 70.
     */
    private int     counter, buttonInitedX, buttonInitedY;
    /**
     * Set when a touch goes down on a sound button, so that button is drawn on the selection
     * background with its icon offset. Cleared on a release inside the button or a drag out of it.
     */
    private boolean isPressMusicButton,
                    isPressSFXButton;

    /**
     * True while the buttons travel out. paintSoundButton clears it and sets isStartAnimOver once
     * both line walkers finish.
     */
    private boolean isStartAnim = false;
    /**
     * Set by the container event handler on events 5 and 6. reset clears the start flag and sets
     * the end flag. OnBackPressed clears the end flag until event 6 arrives again. Touches and
     * back presses are accepted only while both are true.
     */
    boolean         isContainerStartAnimOver = false,
                    isContainerEndAnimOver   = false;
    /**
     * isStartAnimOver gates the sound-button hit tests. isEndAnim is true while the buttons arc
     * back, and while it is set all input is ignored.
     */
    private boolean isStartAnimOver = false,
                    isEndAnim = false;
    private static PauseMenu     instance;

    /**
     * Straight-line paths for the fly-out, aimed at MUSIX_X/Y and SFX_X/Y from load. Both being
     * finished also lets update save the game.
     */
    private LineWalker           lineMusicOnOff      = new LineWalker();
    private LineWalker           lineSFXOnOff        = new LineWalker();
    /**
     * Arc paths for the return to the pause button, started by goToBackState from wherever the
     * buttons currently are.
     */
    private ParabolicPath     projectileMusicOnOff = new ParabolicPath();
    private ParabolicPath     projectileSFXOnOff   = new ParabolicPath();

    /**
     * Stepped by counter during the return animation. counter wraps before reaching the last
     * entry, so only indices 0 to 7 are read.
     */
    private int[]                angleArray          = new int[] { 0, 45, 90, 135, 180, 225, 270, 315, 360 };
    /**
     * Percent-style fade value. goToBackState sets it to 100, each return frame subtracts 5, and
     * it is scaled to 0–255 before being applied to the Paint.
     */
    private int                  alphaValue          = 255;
    /**
     * Distance in pixels from the pause button centre to each sound button, scaled by the vertical
     * screen factor.
     */
    private int                  RADIUS              = Util.getScaleValue(130,Constants.yScale);
    /**
     * False after reset until update has saved the game once.
     */
    private boolean              isSaved             = true;

    private PauseMenu() {
    }

    /**
     * Lazily creates the single instance. The container event handler and the FTUE code reach the
     * menu through it.
     */
    public static PauseMenu getInstance() {
        if (instance == null) {
            instance = new PauseMenu();
        }
        return instance;
    }

    /**
     * Saves at most once per pause: only after reset has cleared isSaved and both fly-out lines
     * have finished, so no save happens while the buttons are still moving. If a save was already
     * requested (isDataSaveCalled), only the flag is set.
     */
    public void update() {
        if (!isSaved && (lineMusicOnOff.isOver())
                && (lineSFXOnOff.isOver())) {
            if(!Constants.isDataSaveCalled)
                Constants.saveGameData(false);
             isSaved = true;
        }

    }

    /**
     * Draws the loaded menu, then the sound buttons on top; painting also advances their
     * animations. In play mode 3 while not batting, row 4 gets a translucent grey overlay,
     * matching the non-selectable state that reset gives it.
     */
    public void paint(Canvas c, Paint paintObject) {

        // Draw Background
        MenuHandler.getInstance().getPauseMenuContainer().paintUI(c,paintObject);
        this.paintSoundButton(c, paintObject);
        if(Constants.CURRENT_PLAY_MODE_STATE == 3)
        {
            // Control id 1 is the scrollable list of rows that load, setText and reset also look
            // up.
            ScrollableContainer scrollableContainer = (ScrollableContainer)Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(),1);
            Container child  = (Container)scrollableContainer.getChild(4);
            if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting())
            {
             paintObject.setColor(0x33CCCCCC);
             GraphicsUtil.fillRect(Util.getActualX(child),
                                   Util.getActualY(child),
                                   child.getWidth(),
                                   child.getHeight(),
                                   c,
                                   paintObject);
            }
        }
    }

    /**
     * Starts the fly-out: clears the press and animation flags, then sends both buttons from the
     * pause button centre to their targets. Needs load to have run, since the start point and the
     * targets come from it.
     */
    public void pauseButtonClicked() {
        this.isPressSFXButton = false;
        this.isPressMusicButton = false;
        this.isStartAnimOver = false;
        this.isStartAnim = false;
        this.isEndAnim = false;
        this.isStartAnim = true;
        this.lineMusicOnOff.init(buttonInitedX, buttonInitedY, Constants.MUSIX_X, Constants.MUSIX_Y);
        this.lineSFXOnOff.init(buttonInitedX, buttonInitedY, Constants.SFX_X, Constants.SFX_Y);
    }

    /**
     * Pending action for the end of the return animation. -1 resumes play and any other value
     * opens the auto-play menu. Only case 6 outside play mode 2 sets it.
     */
    int colntrolClicked = -1;

    /**
     * Builds and styles the menu. This must come before reset, paint or the pointer methods, all
     * of which look up the container created here. It ends by computing the pause button centre
     * and the two sound button targets.
     */
    public void load() {
        lineMusicOnOff.setMaxTime(250.0F);
        lineSFXOnOff.setMaxTime(250.0F);
        // Creates the container and attaches its event handler; everything below restyles what was
        // loaded.
        loadContainer();
        ScrollableContainer Container  = (ScrollableContainer)Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(),1);

        Container.setWidthWeight(20);
        Container.setBgColor(-1);
        Container.setSelectionBgColor(-1);
        Container.setBorderColor(-1);
        Container.setSelectionBorderColor(-1);
        ((LinearLayout)Container.getLayout()).setPadding(1);
        // Adds 55 design pixels, scaled by yScale, of vertical padding to the list's position.
        Container.getRelativeLocation().setAdditionalPaddingY(Util.getScaleValue(55, Constants.yScale));

        // Every row gets the same scaled height, and its label is pulled 45 scaled pixels left.
        // Row 0 is styled as the header, with its own colour and a one-pixel border, and gets
        // background type 8. The last row gets type 7, so a one-row list would end up with 7
        // overwriting 8.
        for (int iCtr = 0; iCtr < Container.getSize(); iCtr++) {
            Container.getChild(iCtr).setSizeSettingY(2);
            Container.getChild(iCtr).setHeight(Util.getScaleValue(75, Constants.yScale));
            ((Container)Container.getChild(iCtr)).getChild(0).getRelativeLocation().setAdditionalPaddingX(Util.getScaleValue(-45, Constants.yScale));

            if(iCtr == 0) {
               Container.getChild(iCtr).setSelectionBgColor(0xFF353D6B);
               Container.getChild(iCtr).setBgColor(0xFF353D6B);
               Container.getChild(iCtr).setBorderThickness(1);
               Container.getChild(iCtr).setBorderColor(0x64FFFFFF);
               Container.getChild(iCtr).setSelectionBorderColor(0x64FFFFFF);
            } else {
                Container.getChild(iCtr).setSelectionBgColor(0xFF0A1D17);
                Container.getChild(iCtr).setBgColor(0xFF0A1D17);
                Container.getChild(iCtr).setBorderThickness(0);
                Container.getChild(iCtr).setBorderColor(-1);
                Container.getChild(iCtr).setSelectionBorderColor(-1);
            }
            if(iCtr == 0)
            {
                Container.getChild(iCtr).setBgType(8);
            }
            if(iCtr == Container.getSize()-1)
            {
                Container.getChild(iCtr).setBgType(7);
            }
        }
        setText();
        // Recomputes the layout after the row heights and paddings changed above.
        Util.reallignContainer(MenuHandler.getInstance().getPauseMenuContainer());
        int pauseButtonW =Constants.SOUND_BUTTON_SELECTION_BG.getWidth();
        // The pause button sits in the top-right corner: its centre is half a button width plus
        // the padding in from the right and top edges.
        buttonInitedX = Constants.SCREEN_WIDTH - ((pauseButtonW >> 1) + Constants.PAUSE_RESUME_BUTTON_PADDING);
        buttonInitedY =  Constants.PAUSE_RESUME_BUTTON_PADDING +(pauseButtonW >> 1);
        // sound buttons sit on a circle around the pause button; trig values are fixed point (<< 14)
        Constants.MUSIX_X = buttonInitedX + ((RADIUS * ProjectileMotion.cos(160)) >> 14);
        // Example: if cos returns 8192, which is half of 1 << 14, a RADIUS of 130 gives 130 * 8192
        // >> 14 = 65 pixels. The SFX button uses a different angle on the same circle.
        Constants.MUSIX_Y = buttonInitedY + ((RADIUS * ProjectileMotion.sin(160)) >> 14);
        Constants.SFX_X = buttonInitedX + ((RADIUS * ProjectileMotion.cos(115)) >> 14);
        Constants.SFX_Y = buttonInitedY + ((RADIUS * ProjectileMotion.sin(115)) >> 14);

    }

   
    /**
     * Gives rows 0 to 5 their labels in order: pause title, resume, auto play, upgrade, restart,
     * home. Rows past 5 keep their text but still get the font. reset later overwrites rows 2 and
     * 4 depending on the play mode.
     */
    public void setText()
    {
        ScrollableContainer Container  = (ScrollableContainer)Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(),1);

        for (int iCtr = 0; iCtr < Container.getSize(); iCtr++)
        {
            switch (iCtr) {
                case 0:
                    ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setText(StringConstant.PAUSE);
                    break;
               case 1:
                    ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setText(StringConstant.RESUME);
                   break;
               case 2:
                   ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setText(StringConstant.AUTO_PLAY);
                   break;
               case 3:
                   ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setText(StringConstant.UPGRADE);
                   break;
               case 4:
                   ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setText(StringConstant.RESTART);
                   break;
               case 5:
                    ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setText(StringConstant.HOME);
                   break;
               default:
                   break;
               }
            // Row 0, the title, uses palette 53; all other rows use palette 9. Both use ARIAL_B.
            if(iCtr == 0)
            {
                ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setFont(Constants.ARIAL_B);
                ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setPallate(53);
            }
            else
            {
                ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setFont(Constants.ARIAL_B);
                ((TextControl)((Container)Container.getChild(iCtr)).getChild(0)).setPallate(9);
            }
        }
    }

    /**
     * Loads the menu layout, designed at 1280 by 800 and scaled to the screen, and attaches the
     * handler for its animation events and row clicks. Font slot 0 is registered before loading.
     * ResourceManager is cleared after the try block, so the clear runs whether or not loading
     * threw.
     */
    private void loadContainer() {

        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            MenuHandler.getInstance().setPauseMenuContainer(Util.loadContainer(GTantra.getFileByteData("/pauseMenu.menuex",
                                                                                                       CricketGameActivity.getInstance()), 
                                                                               1280, 
                                                                               800, 
                                                                               Constants.SCREEN_WIDTH, 
                                                                               Constants.SCREEN_HEIGHT, 
                                                                               true));

            // Receives every container event. Events 5 and 6 set the container animation flags.
            // Events 4 and 0 are clicks, routed by the id of the source control.
            MenuHandler.getInstance().getPauseMenuContainer().setEventManager(new EventManager() {

                                                                                  @Override
                                                                                  public void event(Event event) {

                                                                                      if (event.getEventId() == 5) {

                                                                                          isContainerStartAnimOver = true;
                                                                                          // In FTUE step 17 the tutorial targets only the
                                                                                          // auto-play row. Once the container has settled,
                                                                                          // that row's on-screen bounds become the FTUE block
                                                                                          // and FTUE input is enabled.
                                                                                          if (FtueManager.getInstance().isFtueOn() && 
                                                                                              FtueManager.getInstance().getCurrentFtueState() == 17) 
                                                                                          {
                                                                                              int blockX = Util.getActualX(PauseMenu.getInstance().getAutoPlayButton());
                                                                                              int blockY = Util.getActualY(PauseMenu.getInstance().getAutoPlayButton());
                                                                                              int blockW = PauseMenu.getInstance().getAutoPlayButton().getWidth();
                                                                                              int blockH = PauseMenu.getInstance().getAutoPlayButton().getHeight();
                                                                                              FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockW, blockH);
                                                                                              FtueManager.getInstance().setFtueInputEnable(true);
                                                                                          }

                                                                                      } else if (event.getEventId() == 6) {

                                                                                          isContainerEndAnimOver = true;

                                                                                      } else if (event.getEventId() == 4 || 
                                                                                                 event.getEventId() == 0) {
                                                                                          // Ids by behaviour: 4 resumes, 6 is auto play or
                                                                                          // share, 8 upgrades, 10 restarts or declares, 12
                                                                                          // goes home, 15 shares. Every handled id plays sound
                                                                                          // 17.
                                                                                          switch (event.getSource().getId()) {

                                                                                              // onResume runs at once, while the state change back
                                                                                              // to play waits for the return animation; there, a
                                                                                              // colntrolClicked of -1 selects resumeGamePlay.
                                                                                              // OnBackPressed also arrives here through a queued
                                                                                              // event 0 from control 4.
                                                                                              case 4:
                                                                                                  goToBackState();
                                                                                                   WorldOfCricketEngine.getInstance().onResume();
                                                                                                   colntrolClicked = -1;
                                                                                                   SoundManager.getInstance().playSound(17);
                                                                                                  break;
                                                                                            
                                                                                              case 6: {

                                                                                                    // In play mode 2 this row reads SHARE (see reset),
                                                                                                    // so it opens the platform share sheet with a
                                                                                                    // plain-text link. In other modes it records 6, so
                                                                                                    // the end of the return animation opens the
                                                                                                    // auto-play menu.
                                                                                                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                                                                                                        goToBackState();
                                                                                                        SoundManager.getInstance().playSound(17);
                                                                                                            String shareBody  = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
                                                                                                              Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                                                                                              sharingIntent.setType("text/plain");
                                                                                                              sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "World Cricket Championship(Open it in Google Play Store to Download the Application)");
                                                                                                              sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                                                                                              CricketGameActivity.getInstance().startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                                                                                    } else {
                                                                                                       colntrolClicked = 6;
                                                                                                       goToBackState();
                                                                                                       SoundManager.getInstance().playSound(17);

                                                                                                    }
                                                                                                }
                                                                                                  break;
                                                                                              case 8: {

                                                                                                      goToBackState();
                                                                                                      WorldOfCricketEngine.getInstance().pauseButtonMoveIn();
                                                                                                      // Clearing isEndAnim right after goToBackState means
                                                                                                      // the return animation never completes, so neither
                                                                                                      // resumeGamePlay nor openAutoplayMenu runs; engine
                                                                                                      // state 41 takes over directly.
                                                                                                      isEndAnim = false;
                                                                                                      AllTeamUpgradeMenu.getInstance().setUserCurrentScreenId(-1);
                                                                                                      WorldOfCricketEngine.setWorldOfCricketEngineState(41);
                                                                                                      SoundManager.getInstance().playSound(17);

                                                                                                  } break;
                                                                                              case 10: {
                                                                                                      // In play mode 3 this row reads DECLARE and acts
                                                                                                      // only while batting, asking for confirmation
                                                                                                      // through FollowOnConfirmationMenu in internal mode
                                                                                                      // 1. When not batting, nothing changes except that
                                                                                                      // the click sound plays, which matches the
                                                                                                      // greyed-out row.
                                                                                                      if(Constants.CURRENT_PLAY_MODE_STATE == 3)
                                                                                                      {
                                                                                                      if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                                                                                                           FollowOnConfirmationMenu.getInstance().setInternalMode(1);
                                                                                                           WorldOfCricketEngine.setWorldOfCricketEngineState(43);
                                                                                                           goToBackState();
                                                                                                           WorldOfCricketEngine.getInstance().pauseButtonMoveIn();
                                                                                                           }
                                                                                                      }
                                                                                                      else
                                                                                                      {
                                                                                                          // In the other modes a rewarded video ad is
                                                                                                          // requested and the game restarts; the restart is
                                                                                                          // not gated on the ad's outcome here.
                                                                                                          RewardedVideoAd.getInstance().showAd();                                                                                                          
                                                                                                          goToBackState();
                                                                                                           WorldOfCricketEngine.getInstance().onRestart();
                                                                                                      }
                                                                                                      SoundManager.getInstance().playSound(17);

                                                                                                  } break;
                                                                                              // Leaves the match for the home flow through
                                                                                              // OnHomePressed after starting the return animation.
                                                                                              case 12: {

                                                                                                      goToBackState();
                                                                                                      OnHomePressed();
                                                                                                      SoundManager.getInstance().playSound(17);

                                                                                                  } break;
                                                                                              // Opens the same share sheet as case 6 does in play
                                                                                              // mode 2, but here the sound and goToBackState come
                                                                                              // after the chooser is started.
                                                                                              case 15: {
                                                                                                      String shareBody  = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
                                                                                                      Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                                                                                      sharingIntent.setType("text/plain");
                                                                                                      sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "World Cricket Championship" + " (Open it in Google Play Store to Download the Application)");
                                                                                                      sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                                                                                      CricketGameActivity.getInstance().startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                                                                                      SoundManager.getInstance().playSound(17);
                                                                                                      goToBackState();

                                                                                                  }
                                                                                                  break;

                                                                                              default:
                                                                                                  break;
                                                                                          }

                                                                                      }

                                                                                  }
                                                                              });

        }// end try
        catch (Exception e) {
        }
        ResourceManager.getInstance().clear();

    }

    /**
     * Switches the canvas to state 5 and queues state 2 to follow once its load finishes.
     */
    private void OnHomePressed() {
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
        WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);

    }

    /**
     * Drops the container reference, so load must run again before the menu is used.
     */
    public void unload() {
        MenuHandler.getInstance().setPauseMenuContainer(null);
    }

    /**
     * Touches are taken only while no button or container animation is running. The sound buttons
     * are hit-tested only after they have finished flying out, each with a box the size of the
     * selection background centred on the button. Every accepted touch is also passed to the
     * container, so a touch over both reaches both.
     */
    public void pointerPressed(int x, int y) {

        if (!isEndAnim && !isStartAnim && isContainerEndAnimOver && isContainerStartAnimOver) {
            if (isStartAnimOver) {
                if (Util.isInRect(musicX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), 
                                  musicY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1), 
                                  Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), 
                                  Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), 
                                  x, 
                                  y)) {
                    isPressMusicButton = true;
                } else if (Util.isInRect(sfxX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), 
                                         sfxY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1), 
                                         Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), 
                                         Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), 
                                         x, 
                                         y)) {
                    isPressSFXButton = true;
                }
            }
            MenuHandler.getInstance().getPauseMenuContainer().pointerPressed(x, y);
        }

    }

    /**
     * Toggling depends only on where the release lands; the press flags only change how the
     * buttons are drawn. The release is forwarded to the container as well.
     */
    public void pointerReleased(int x, int y) {

        if (!isEndAnim && !isStartAnim && isContainerEndAnimOver && isContainerStartAnimOver) {
            if (isStartAnimOver) {

                if (Util.isInRect(musicX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), 
                                  musicY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1), 
                                  Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), 
                                  Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), 
                                  x, 
                                  y)) {
                    SoundManager.getInstance().playSound(17);

                    SoundManager.getInstance().musicSwitchToggle();
                    isPressMusicButton = false;
                } else if (Util.isInRect(sfxX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), 
                                         sfxY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1), 
                                         Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), 
                                         Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), 
                                         x, 
                                         y)) {
                    SoundManager.getInstance().playSound(17);

                    SoundManager.getInstance().soundSwitchToggle();
                    isPressSFXButton = false;
                }
            }
            MenuHandler.getInstance().getPauseMenuContainer().pointerReleased(x, y);
        }
    }

    /**
     * Dragging off a button clears its press highlight. Unlike press and release, this check runs
     * whether or not the fly-out has finished.
     */
    public void pointerDragged(int x, int y) {
        if (!isEndAnim && !isStartAnim && isContainerEndAnimOver && isContainerStartAnimOver) {
            if (!Util.isInRect(musicX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), 
                               musicY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1), 
                               Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), 
                               Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), 
                               x, 
                               y)) {
                isPressMusicButton = false;
            }
            if (!Util.isInRect(sfxX - (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1), 
                               sfxY - (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1), 
                               Constants.SOUND_BUTTON_SELECTION_BG.getWidth(), 
                               Constants.SOUND_BUTTON_SELECTION_BG.getHeight(), 
                               x, 
                               y)) {
                isPressSFXButton = false;
            }
            MenuHandler.getInstance().getPauseMenuContainer().pointerDragged(x, y);
        }
    }

    /**
     * Prepares the menu each time it is shown. The container start flag stays clear until event 5
     * arrives, and the end flag is set so input is not waiting on a close. Sounds 1 and 2 and all
     * audio are stopped, rows 2 and 4 are relabelled for the play mode, and isSaved is cleared so
     * update saves once.
     */
    public void reset() {
        alphaValue = 255;

        isContainerStartAnimOver = false;
        isContainerEndAnimOver = true;
        if(SoundManager.getInstance().isPlaying(1))
            SoundManager.getInstance().stopSound(1);
        if(SoundManager.getInstance().isPlaying(2))
            SoundManager.getInstance().stopSound(2);
        SoundManager.getInstance().stopSoundAndMusic(true);
        ScrollableContainer scrollableContainer = (ScrollableContainer)Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(),1);
        // Play mode 2 turns the auto-play row into SHARE, which case 6 of the handler checks for.
        if(Constants.CURRENT_PLAY_MODE_STATE == 2)
            ((TextControl)((Container)scrollableContainer.getChild(2)).getChild(0)).setText(StringConstant.SHARE);
        else
            ((TextControl)((Container)scrollableContainer.getChild(2)).getChild(0)).setText(StringConstant.AUTO_PLAY);

        // Play mode 3 turns restart into DECLARE, selectable only while batting; otherwise paint
        // also greys it out.
        if(Constants.CURRENT_PLAY_MODE_STATE == 3)
        {
            if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                ((Container)scrollableContainer.getChild(4)).setSelectable(false);
            }
             else
                {
                 ((Container)scrollableContainer.getChild(4)).setSelectable(true);
               }
            ((TextControl)((Container)scrollableContainer.getChild(4)).getChild(0)).setText(StringConstant.DECLARE);
       }
        else
        {
            ((Container)scrollableContainer.getChild(4)).setSelectable(true);
            ((TextControl)((Container)scrollableContainer.getChild(4)).getChild(0)).setText(StringConstant.RESTART);
        }
        // Recomputes the layout after the label and selectable changes.
        Util.reallignContainer(MenuHandler.getInstance().getPauseMenuContainer());
        isSaved = false;


    }

    /**
     * Back acts like tapping resume: it queues a click event (id 0) from control 4, which the
     * container handler runs as case 4. It is ignored during animations and during FTUE step 17,
     * where only the auto-play row may be used. isContainerEndAnimOver is cleared, so input stays
     * blocked until the container reports event 6.
     */
    public void OnBackPressed() {
        if (!isEndAnim && !isStartAnim && isContainerEndAnimOver && isContainerStartAnimOver && 
            !(FtueManager.getInstance().isFtueOn() && 
             FtueManager.getInstance().getCurrentFtueState() == 17)) 
        {
            EventQueue.getInstance().addEvent(new Event(0, 
                                                        Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(), 4), 
                                                        null));
            isContainerEndAnimOver = false;
            goToBackState();

        }

    }

    /**
     * Starts the return: both buttons arc from their current positions back to the pause button
     * centre, the fade restarts at 100, and the hit tests stop until the next fly-out.
     * paintSoundButton drives the arcs and acts on colntrolClicked when both land.
     */
    private void goToBackState() {
        isStartAnimOver = false;
        isEndAnim = true;

        alphaValue = 100;
        projectileMusicOnOff.ballInit(musicX, musicY, buttonInitedX, buttonInitedY, 40, 0);
        projectileSFXOnOff.ballInit(sfxX, sfxY, buttonInitedX, buttonInitedY, 20, 0);

    }

    /**
     * Current centres of the two sound buttons, updated by paintSoundButton and used for both
     * drawing and hit tests.
     */
    private int musicX, musicY, sfxX, sfxY;

    /**
     * Advances whichever animation is active by one step per paint call, then draws both buttons.
     * Positions are read before each update, so the drawing lags the path by one step until a
     * finished line's final point is copied in.
     */
    private void paintSoundButton(Canvas c, Paint paintObject) {
        paintObject.setAlpha(0xff);
        if (isStartAnim) {

            if (!lineMusicOnOff.isOver()) {

                musicX = lineMusicOnOff.getX();
                musicY = lineMusicOnOff.getY();
                lineMusicOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);
                if (lineMusicOnOff.isOver()) {
                    musicX = lineMusicOnOff.getFinalX();
                    musicY = lineMusicOnOff.getFinalY();
                }
            }
            if (!lineSFXOnOff.isOver()) {
                sfxX = lineSFXOnOff.getX();
                sfxY = lineSFXOnOff.getY();
                lineSFXOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);

                if (lineSFXOnOff.isOver()) {
                    sfxX = lineSFXOnOff.getFinalX();
                    sfxY = lineSFXOnOff.getFinalY();
                }
            }

            // Input on the sound buttons opens up only once both lines are done.
            if (lineMusicOnOff.isOver() && lineSFXOnOff.isOver()) {
                isStartAnim = false;
                isStartAnimOver = true;
            }
        } 
        else if (isEndAnim) 
        {
            if (!projectileMusicOnOff.hasFall()) {
                musicX = projectileMusicOnOff.getShadowX();
                musicY = projectileMusicOnOff.getShadowY();
                projectileMusicOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);
            }
            if (!projectileSFXOnOff.hasFall()) {
                sfxX = projectileSFXOnOff.getShadowX();
                sfxY = projectileSFXOnOff.getShadowY();
                projectileSFXOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);
            }

            // Both arcs have landed, so colntrolClicked chooses between the auto-play menu and
            // resuming. Each path clears isEndAnim, so this branch runs only once.
            if (projectileSFXOnOff.hasFall() && projectileMusicOnOff.hasFall()) {
                if(colntrolClicked!=-1)
                {
                    openAutoplayMenu();
                    colntrolClicked = -1;
                } else {
                resumeGamePlay();
                }
               
            }

        }
        // During the return the fade drops by 5 per frame; for example, 95 gives 95 * 255 / 100 =
        // 242. At 0 it jumps back to 10, so from the twentieth frame on the alpha alternates
        // between 25 and 12 instead of reaching zero.
        if (isEndAnim) {
            alphaValue -= 5;
            counter++;
            if (counter >= angleArray.length - 1)
                counter = 0;
            if (alphaValue <= 0)
                alphaValue = 10;
            paintObject.setAlpha((alphaValue * 0xff) / 100);

            paintMusicButton(c, paintObject, musicX, musicY, angleArray[counter]);
            paintSFXButton(c, paintObject, sfxX, sfxY, angleArray[counter]);

            // Restores full alpha so later drawing with the shared Paint is opaque.
            paintObject.setAlpha(0xff);
        } else {
            paintMusicButton(c, paintObject, musicX, musicY, 0);
            paintSFXButton(c, paintObject, sfxX, sfxY, 0);
        }

    }

    

    /**
     * Ends the return animation and switches the engine to state 39; reached when colntrolClicked
     * was set.
     */
    private void openAutoplayMenu() {
        WorldOfCricketEngine.getInstance().pauseButtonMoveIn();
        isEndAnim =false;
        WorldOfCricketEngine.setWorldOfCricketEngineState(39);

    }

    /**
     * Ends the return animation and switches the engine to state 26; reached from the return
     * animation when colntrolClicked is -1.
     */
    public void resumeGamePlay() {
        WorldOfCricketEngine.getInstance().pauseButtonMoveIn();
        isEndAnim =false;
        WorldOfCricketEngine.setWorldOfCricketEngineState(26);

    }

    /**
     * Draws the background, using the selection variant while pressed, then the on or off icon
     * according to SoundManager's music state. While pressed, the icon is offset vertically by
     * SHIFT_SELECTION_BUTTON.
     */
    private void paintMusicButton(Canvas c, Paint paintObject2, int x, int y, int angle) {
        if (isPressMusicButton) {
            GraphicsUtil.paintRoatateImage(c, Constants.SOUND_BUTTON_SELECTION_BG.getImage(), x, y, 0, 80, paintObject2);
            if (!SoundManager.getInstance().isMusicOff()) {
                GraphicsUtil.paintRoatateImage(c, Constants.MUSIC_ON.getImage(), x, y + Constants.SHIFT_SELECTION_BUTTON, 0, 80, paintObject2);
            } else
                GraphicsUtil.paintRoatateImage(c, Constants.MUSIC_OFF.getImage(), x, y + Constants.SHIFT_SELECTION_BUTTON, 0, 80, paintObject2);
        } else {
            GraphicsUtil.paintRoatateImage(c, Constants.SOUND_BUTTON_BG.getImage(), x, y, 0, 80, paintObject2);
            if (!SoundManager.getInstance().isMusicOff()) {
                GraphicsUtil.paintRoatateImage(c, Constants.MUSIC_ON.getImage(), x, y, 0, 80, paintObject2);
            } else
                GraphicsUtil.paintRoatateImage(c, Constants.MUSIC_OFF.getImage(), x, y, 0, 80, paintObject2);
        }

    }

    /**
     * Works like paintMusicButton but for sound effects, using isPressSFXButton and isSoundOff.
     */
    private void paintSFXButton(Canvas c, Paint paintObject2, int x, int y, int angle) {
        if (isPressSFXButton) {

            GraphicsUtil.paintRoatateImage(c, Constants.SOUND_BUTTON_SELECTION_BG.getImage(), x, y, 0, 80, paintObject2);
            if (!SoundManager.getInstance().isSoundOff()) {

                GraphicsUtil.paintRoatateImage(c, Constants.SOUND_ON.getImage(), x, y + Constants.SHIFT_SELECTION_BUTTON, 0, 80, paintObject2);
            } else {
                GraphicsUtil.paintRoatateImage(c, Constants.SOUND_OFF.getImage(), x, y + Constants.SHIFT_SELECTION_BUTTON, 0, 80, paintObject2);

            }

        } else {
            GraphicsUtil.paintRoatateImage(c, Constants.SOUND_BUTTON_BG.getImage(), x, y, 0, 80, paintObject2);
            if (!SoundManager.getInstance().isSoundOff()) {
                GraphicsUtil.paintRoatateImage(c, Constants.SOUND_ON.getImage(), x, y, 0, 80, paintObject2);

            } else {
                GraphicsUtil.paintRoatateImage(c, Constants.SOUND_OFF.getImage(), x, y, 0, 80, paintObject2);
            }
        }

    }



    /**
     * Looks up control id 6, the row handled by case 6. The FTUE block set in the event handler
     * uses its bounds.
     */
    public Control getAutoPlayButton() 
    {
        return (Util.findControl(MenuHandler.getInstance().getPauseMenuContainer(), 6));

    }

}
