/*
 * Runs the language-selection screen as one shared instance. It builds a UI container from a menu
 * file, draws it over a tinted main menu, and turns taps on seven language tiles into a language
 * change. A tap only sets that tile's pressed flag through the container's event manager. On its
 * next paint the tile draws itself enlarged, records its index and calls gotoNextState, which
 * applies the language and switches the canvas back to the main menu. Paint, reset and the pointer
 * methods all use the container that load stores in MenuHandler, so load has to run first.
 */
package com.garlevel.worldofcricket.ui.languagemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

public class LanguageMenu {

    /**
     * Created lazily by getInstance and never replaced, so the fields below, including pressed
     * flags and the selection, carry over from one load/unload cycle to the next.
     */
    private static LanguageMenu instance = null;
    /**
     * Static and built at most once in load; every tile painter draws its label with it, and
     * unload leaves it in place.
     */
    private static GFont font = null;
    /**
     * customWidth and customHeight are the tile size returned for identifiers 1901 to 1907, scaled
     * from a 200 by 80 design size.
     */
    int customWidth = Util.getScaleValue(200, Constants.xScale);
    int customHeight = Util.getScaleValue(80, Constants.yScale);
    /**
     * Passed as the offset argument of every fillDoubleRectWithText call for the tiles.
     */
    int offset = Util.getScaleValue(4, Constants.yScale);
    /**
     * Outer and inner fill of a tile that is not the current selection; the Sel pair below is used
     * for the selected tile, together with font palette 31 instead of 0.
     */
    int innerColor = 0xff353D6B, outerColor = 0xff034E91;
    int innerSelColor = 0xffffbb24, outerSelColor = 0xffc08e1b;
    /**
     * Language index 0 to 6, in the order getLanguage maps them. reset loads it from the canvas
     * and a pressed tile's paint overwrites it.
     */
    int languageSelectedindex = 0;
    /**
     * Each flag is set by the event handler when its tile is tapped and cleared by that tile's
     * next paint, so repeat events before then play no second sound.
     */
    boolean isEnglishPressed = false;
    boolean isHindiPressed = false;
    boolean isTamilPressed = false;
    boolean isTeluguPressed = false;
    boolean isMarathiPressed = false;
    boolean isBengaliPressed = false;
    boolean isKanadaPressed = false;
    /**
     * Set only through loadedAtFirst(boolean). While true, the backdrop tint uses alpha 200
     * instead of 150 and gotoNextState sends the main menu to state 0 instead of 1, clearing the
     * flag as it does.
     */
    private boolean loadedAtFirst = false;
    /**
     * Placed at the bottom-left and bottom-right corners by loadButtons, with the back and next
     * images over the shared button background.
     */
    Button leftButton = new Button();
    Button rightButton = new Button();

    private LanguageMenu() {
    }

    public static LanguageMenu getInstance() {
        if (instance == null) {
            instance = new LanguageMenu();
        }
        return instance;
    }

    public void update() {
    }

    /**
     * Layers back to front: the main menu, a translucent tint, the language container, then the
     * buttons, so the main menu stays visible behind the dialog. The tile painters reached through
     * paintUI may call gotoNextState, so a single frame can change the language and the canvas
     * state.
     */
    public void paint(Canvas c, Paint paintObject) {
        WorldOfCricketMainMenu.getInstance().paint(c, paintObject);
        if (loadedAtFirst) {
            Tinter.getInstance().paintAplha(c, 200, paintObject);
        } else {
            Tinter.getInstance().paintAplha(c, 150, paintObject);
        }
        MenuHandler.getInstance().getLanguageMenuContainer().paintUI(c, paintObject);
        paintButtons(c, paintObject);

    }

    /**
     * The container sees the touch first, so its event manager can set a pressed flag before
     * onButtonPressed runs.
     */
    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getLanguageMenuContainer().pointerPressed(x, y);
        onButtonPressed(x, y);
    }

    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getLanguageMenuContainer().pointerDragged(x, y);
    }

    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getLanguageMenuContainer().pointerReleased(x, y);
        onButtonReleased(x, y);
    }

    /**
     * Places the buttons first. The try block then registers one font and two images as resources,
     * builds the container from LanguageMenu.menuex with 1280 by 800 as the design size and the
     * screen size as the target, and installs the event handler. An exception there is printed,
     * not rethrown, and the control styling below still runs.
     */
    public void load() {
        loadButtons();
        try {

            // Because unload keeps the font, only the first load pays for building it.
            if (font == null) {

                font = new GFont(0, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.getInstance());

            }
            Constants.CROSS_IMG.loadImage();

            // These slots are filled just before the container is built and emptied by clear()
            // right after the try block, so they serve only that build.
            ResourceManager.getInstance().setFontResource(0, font);
            ResourceManager.getInstance().setImageResource(0, Constants.SETTING_ICON.getImage());

            ResourceManager.getInstance().setImageResource(1, Constants.CROSS_IMG.getImage());
            MenuHandler.getInstance().setLanguageMenuContainer(Util.loadContainer(GTantra.getFileByteData("/LanguageMenu.menuex",
                    CricketGameActivity.getInstance()), 1280, 800,
                    Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

            MenuHandler.getInstance().getLanguageMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // Only event ids 4 and 0 are acted on. The source control id then picks the
                    // action; tile ids 5, 6, 10, 12, 13, 14 and 16 correspond to language indices
                    // 0 to 6 in paintCustomControl.
                    if (event.getEventId() == 4 || event.getEventId() == 0) {
                        switch (event.getSource().getId()) {

                            // Tile cases only flag the press and play the sound on the first
                            // event; the language is applied later by the tile's paint method, not
                            // here.
                            case 5:
                                if (!isEnglishPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isEnglishPressed = true;
                                }
                                break;

                            case 6:
                                if (!isHindiPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isHindiPressed = true;
                                }
                                break;
                            case 10:
                                if (!isTamilPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isTamilPressed = true;
                                }
                                break;
                            case 12:
                                if (!isTeluguPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isTeluguPressed = true;
                                }
                                break;
                            case 13:
                                if (!isMarathiPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isMarathiPressed = true;
                                }
                                break;
                            case 14:
                                if (!isBengaliPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isBengaliPressed = true;
                                }
                                break;
                            case 16:
                                if (!isKanadaPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    isKanadaPressed = true;
                                }
                                break;

                            // Control 17 applies the current languageSelectedindex at once. It
                            // sets no pressed flag, so there is no enlarged frame, and it plays
                            // the sound on every matching event.
                            case 17:


                                SoundManager.getInstance().playSound(17);
                                gotoNextState();
                                break;
                            default:
                                break;
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empties the resource slots filled above now that the container has been built from them.
        ResourceManager.getInstance().clear();
        // Control 1 gets width and height weights of 70. Controls 2 and 3 get the same colours for
        // normal and selected states, so selection does not change how they look.
        Control control = Util.findControl(MenuHandler.getInstance().getLanguageMenuContainer(), 1);
        control.setWidthWeight(70);
        control.setHeightWeight(70);

        control = Util.findControl(MenuHandler.getInstance().getLanguageMenuContainer(), 2);
        control.setBgColor(0xff353D6B);
        control.setSelectionBgColor(0xff353D6B);
        control.setBorderColor(0xffffffff);
        control.setSelectionBorderColor(0xffffffff);
        control.setBgType(2);

        control = Util.findControl(MenuHandler.getInstance().getLanguageMenuContainer(), 3);
        // 0x90000000 is black with alpha 0x90 (144 of 255), so this panel is a translucent shade
        // rather than the opaque fill of control 2.
        control.setBgColor(0x90000000);
        control.setSelectionBgColor(0x90000000);
        control.setBorderColor(0xffffffff);
        control.setSelectionBorderColor(0xffffffff);
        control.setBgType(0);

        // Realigns after the weight and style changes so the layout reflects them.
        Util.reallignContainer(MenuHandler.getInstance().getLanguageMenuContainer());


    }

    /**
     * Releases only the container; the font, the selection and the pressed flags keep their values
     * for the next load.
     */
    public void unload() {
        MenuHandler.getInstance().setLanguageMenuContainer(null);
    }


    /**
     * Syncs languageSelectedindex with the language the canvas holds so the right tile is
     * highlighted, then sets the title in control 4 and realigns, since new text can change its
     * size. Control 4 must be a TextControl or the cast throws.
     */
    public void reset() {
        languageSelectedindex = WorldOfCricketCanvas.getLanguageSelected();
        TextControl control = ((TextControl) Util.findControl(MenuHandler.getInstance().getLanguageMenuContainer(), 4));
        control.setPallate(0);
        control.setSelectionPallate(0);
        control.setText("SELECT LANGUAGE");
        Util.reallignContainer(MenuHandler.getInstance().getLanguageMenuContainer());
    }

    /**
     * Called by each LanguageMenuCustomControl's paint. The control id, not the identifier, picks
     * the language: 5 English, 6 Hindi, 10 Tamil, 12 Telugu, 13 Marathi, 14 Bengali, 16 Kannada.
     * Any other id draws nothing.
     */
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        switch (id) {

            case 5:
                paintEnglish(x, y, prefferedWidth, prefferedHeight, c, paintObject);

                break;
            case 6:
                paintHindi(x, y, prefferedWidth, prefferedHeight, c, paintObject);
                break;
            case 10:
                paintTamil(x, y, prefferedWidth, prefferedHeight, c, paintObject);
                break;
            case 12:
                paintTelegu(x, y, prefferedWidth, prefferedHeight, c, paintObject);
                break;
            case 13:
                paintMarathi(x, y, prefferedWidth, prefferedHeight, c, paintObject);
                break;
            case 14:
                paintBengali(x, y, prefferedWidth, prefferedHeight, c, paintObject);
                break;
            case 16:
                paintKanada(x, y, prefferedWidth, prefferedHeight, c, paintObject);
                break;

            default:
                break;
        }

    }

    public void OnBackPressed() {
    }

    /**
     * Any identifier outside 1901 to 1907 gets 0, so an unknown custom control has no height;
     * getCustomWidth follows the same rule for width.
     */
    public int getCustomHeight(int identifier) {
        switch (identifier) {
            case 1901:
            case 1902:
            case 1903:
            case 1904:
            case 1905:
            case 1906:
            case 1907:
                return customHeight;
        }
        return 0;
    }

    public int getCustomWidth(int identifier) {
        switch (identifier) {
            case 1901:
            case 1902:
            case 1903:
            case 1904:
            case 1905:
            case 1906:
            case 1907:
                return customWidth;
        }

        return 0;
    }

    /**
     * The only way to set the flag from outside; gotoNextState clears it after its first use.
     */
    public void loadedAtFirst(boolean isloadedAtfirst) {

        loadedAtFirst = isloadedAtfirst;

    }

    /**
     * Both buttons sit buttonYPadding above the bottom edge, one inset from the left side and one
     * from the right. For a 1280 by 800 screen, a 100 by 60 button and paddings of 15 and 5, the
     * left button lands at (15, 735) and the right at (1280 - 115, 735) = (1165, 735).
     */
    private void loadButtons() {
        int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
        int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
        int buttonW = Constants.BUTTON_BG.getWidth();
        int buttonH = Constants.BUTTON_BG.getHeight();
        int buttonX = buttonXPadding, buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

        buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
        buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
    }

    private void paintButtons(Canvas c, Paint paintObject) {
    }

    private void onButtonPressed(int x, int y) {
    }

    private void onButtonReleased(int x, int y) {
    }

    /**
     * Applies languageSelectedindex. If it differs from the canvas's stored language, it stores
     * it, switches the font and calls loadexcelSheet; an unchanged choice skips that reload.
     * Either way it logs the choice and sets canvas state 2, with main menu state 0 on the
     * first-time path and 1 otherwise.
     */
    private void gotoNextState() {
        if (WorldOfCricketCanvas.getLanguageSelected() != languageSelectedindex) {
            WorldOfCricketCanvas.setLanguageSelected(languageSelectedindex);
            WorldOfCricketCanvas.getInstance().changeFont(languageSelectedindex);
            WorldOfCricketCanvas.getInstance().loadexcelSheet();

        }
        if (loadedAtFirst) {

            // Cleared before the state switch, so later calls take the else branch and paint uses
            // the lighter tint.
            loadedAtFirst = false;
            CustomAnalytics.LanguageSelected(getLanguage(languageSelectedindex), true);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
            WorldOfCricketMainMenu.getInstance().setCurrent_main_menu_state(0);

        } else {
            CustomAnalytics.LanguageSelected(getLanguage(languageSelectedindex), false);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
            WorldOfCricketMainMenu.getInstance().setCurrent_main_menu_state(1);
        }


    }

    /**
     * Label sent to CustomAnalytics; any index outside 0 to 6 gives null.
     */
    private String getLanguage(int languageSelectedindex) {
        switch (languageSelectedindex) {
            case 0:
                return "ENGLISH";
            case 1:
                return "HINDI";
            case 2:
                return "TAMIL";
            case 3:
                return "TELUGU";
            case 4:
                return "MARATHI";
            case 5:
                return "BENGALI";
            case 6:
                return "KANNADA";

        }
        return null;
    }

    public boolean getLoadedAtFirst() {
        return loadedAtFirst;
    }

    /**
     * False when resources come from the lres or mres directory, compared ignoring case; true for
     * any other directory.
     */
    public static boolean isLocalizationEnabeled() {
        return !Resources.getResDirectory().equalsIgnoreCase("lres") && !Resources.getResDirectory().equalsIgnoreCase("mres");
    }

    // A pressed language is drawn enlarged for one frame, then selected and applied.
    private void paintEnglish(int x, int y, int width, int height, Canvas c, Paint paintObject) {
        // The colours are picked before languageSelectedindex is updated, so the enlarged frame
        // still shows the previous highlight; tile 0 takes the selected colours only from the next
        // frame on.
        if (isEnglishPressed) {
            c.save();
            // Scales by 1.1 around the tile centre. A 200 by 80 tile drawn at 0,0 has its pivot at
            // (100, 40) and grows by 10 px left and right and 4 px up and down. save and restore
            // keep the scale off later draws.
            c.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));

            if (languageSelectedindex == 0) {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(0), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(0), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
            c.restore();
            // The index is set after restore, then gotoNextState runs from inside paint, and the
            // flag is cleared last, so the enlarged frame is drawn exactly once per press.
            languageSelectedindex = 0;
            gotoNextState();
            isEnglishPressed = false;
        } else {
            if (languageSelectedindex == 0) {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(0), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(0), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }

        }

    }

    /**
     * Same one-frame enlarge-then-apply pattern as paintEnglish, for index 1 and language text id
     * 1.
     */
    private void paintHindi(int x, int y, int width, int height, Canvas c, Paint paintObject) {
        if (isHindiPressed) {
            c.save();
            c.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));

            if (languageSelectedindex == 1) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(1), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(1), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
            c.restore();
            languageSelectedindex = 1;
            gotoNextState();
            isHindiPressed = false;
        } else {
            if (languageSelectedindex == 1) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(1), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(1), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
        }

    }

    /**
     * Index 2 and text id 2. The press path sets the index only after drawing, so this frame keeps
     * the old colours.
     */
    private void paintTamil(int x, int y, int width, int height, Canvas c, Paint paintObject) {
        if (isTamilPressed) {
            c.save();
            c.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
            if (languageSelectedindex == 2) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(2), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(2), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
            c.restore();
            languageSelectedindex = 2;
            gotoNextState();
            isTamilPressed = false;
        } else {
            if (languageSelectedindex == 2) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(2), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(2), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
        }

    }

    /**
     * Index 3 and text id 3, reached from control id 12 in paintCustomControl.
     */
    private void paintTelegu(int x, int y, int width, int height, Canvas c, Paint paintObject) {
        if (isTeluguPressed) {
            c.save();
            c.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
            if (languageSelectedindex == 3) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(3), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(3), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
            c.restore();
            languageSelectedindex = 3;
            gotoNextState();
            isTeluguPressed = false;
        } else {
            if (languageSelectedindex == 3) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(3), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(3), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }


        }

    }

    /**
     * Index 4 and text id 4; a press here calls gotoNextState, which reloads resources only if 4
     * differs from the canvas's stored language.
     */
    private void paintMarathi(int x, int y, int width, int height, Canvas c, Paint paintObject) {
        if (isMarathiPressed) {
            c.save();
            c.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
            if (languageSelectedindex == 4) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(4), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(4), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
            c.restore();
            languageSelectedindex = 4;
            gotoNextState();
            isMarathiPressed = false;
        } else {
            if (languageSelectedindex == 4) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(4), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(4), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
        }

    }

    /**
     * Index 5 and text id 5, reached from control id 14; pressed flag cleared after gotoNextState
     * returns.
     */
    private void paintBengali(int x, int y, int width, int height, Canvas c, Paint paintObject) {
        if (isBengaliPressed) {
            c.save();
            c.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
            if (languageSelectedindex == 5) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(5), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(5), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
            c.restore();
            languageSelectedindex = 5;
            gotoNextState();
            isBengaliPressed = false;
        } else {
            if (languageSelectedindex == 5) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(5), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {
                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(5), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }

        }

    }

    /**
     * Index 6 and text id 6, reached from control id 16; it is the last index getLanguage maps to
     * a name.
     */
    private void paintKanada(int x, int y, int width, int height, Canvas c, Paint paintObject) {
        if (isKanadaPressed) {
            c.save();
            c.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
            if (languageSelectedindex == 6) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(6), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(6), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
            c.restore();
            languageSelectedindex = 6;
            gotoNextState();
            isKanadaPressed = false;
        } else {
            if (languageSelectedindex == 6) {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(6), font, 31, x, y, width, height, offset, outerSelColor, innerSelColor, c, paintObject);

            } else {

                GraphicsUtil.fillDoubleRectWithText(WorldOfCricketCanvas.getLanguageTextAtId(6), font, 0, x, y, width, height, offset, outerColor, innerColor, c, paintObject);

            }
        }

    }

}
