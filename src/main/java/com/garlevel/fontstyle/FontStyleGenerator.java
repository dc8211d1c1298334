/*
 * Builds once, then caches, a fixed table of text-rendering styles that callers look up by an
 * integer id. The first call to getInst creates the only instance. Its constructor runs
 * createFontStyle for ids 0 through 100 and stores each result at the same position, so a style's
 * list index always equals its case number. Each numbered case creates a FontStyle, sets its size,
 * style and color, may add stroke, border, shadow and gradient settings, and finishes with
 * port(800, Constants.SCREEN_HEIGHT). Several cases branch on Resources.getResDirectory(), and
 * cases 4 and 75 publish their ported size into static fields. All of these reads happen once,
 * during the first getInst call, so Resources and Constants must be ready before then.
 */
package com.garlevel.fontstyle;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Resources;

import java.util.ArrayList;

/**
 * Callers reach the table through getInst().getFontStyle(id). The constructor is private, so
 * outside code cannot build a second table with different Resources or screen values.
 */
public class FontStyleGenerator {

	/**
	 * Null until the first getInst call. After that the same instance is returned for the life of
	 * the class, and its table is never rebuilt.
	 */
	private static FontStyleGenerator inst;
	/**
	 * Holds exactly 101 entries, where entry i is the result of createFontStyle(i). It is filled
	 * only in the constructor. getFontStyle hands out the stored object itself, not a copy, so
	 * changing a returned FontStyle changes it for every later caller of that id.
	 */
	ArrayList<FontStyle> fontStyles;

	/**
	 * Reads 0 until the table has been built. While building, case 75 overwrites it with style
	 * 75's size as read after port. Code that reads this field before the first getInst call
	 * therefore sees 0.
	 */
	public static int NORMAL_FONT_SIZE = 0;
	/**
	 * Follows the same rule as NORMAL_FONT_SIZE, but is filled by case 4. It stays 0 until getInst
	 * has run once.
	 */
	public static int WARNING_FONT_SIZE = 0;

	/**
	 * Runs the whole table build in one pass. Every Resources.getResDirectory() and
	 * Constants.SCREEN_HEIGHT read made by the cases happens here, so a later change to either has
	 * no effect on styles already cached.
	 */
	private FontStyleGenerator() {

		fontStyles = new ArrayList<FontStyle>();
		// The bound 101 covers cases 0 to 99 plus index 100, which falls through to the default
		// branch. A new case numbered 100 or higher is never built unless this bound is raised as
		// well. Ids are visited in ascending order so that each one lands at its own list
		// position.
		for (int index = 0; index < 101; index++) {
			// add appends to the end of the list. Because of that, insertion order is what ties
			// list position to case number; inserting elsewhere or skipping an id would shift
			// every later style.
			fontStyles.add(createFontStyle(index));
		}

	}

	/**
	 * The first call does the full construction, including every Resources lookup. Later calls
	 * only return the cached instance.
	 */
	public static FontStyleGenerator getInst() {
		if (inst == null) {
			inst = new FontStyleGenerator();
		}
		return inst;
	}

	public FontStyle getFontStyle(int index) {
		// There is no range check or fallback here. ArrayList.get throws IndexOutOfBoundsException
		// for an id below 0 or above 100. Id 100 itself returns the unported default style.
		return fontStyles.get(index);
	}

	// Font style 0 is plain, 1 is bold; every ported style is scaled from an 800 wide layout.
	private FontStyle createFontStyle(int fontStyleId) {
		// Every branch of the switch, including default, assigns fontStyle. That is what lets the
		// method return it after the switch without any null path.
		FontStyle fontStyle;
		// In each numbered case the setters run first and port is called after them. Port is only
		// followed by the reads in cases 4 and 75 and by break. Any setting added after port is
		// outside whatever port does with the values set before it.
		switch (fontStyleId) {
		// This is the minimal pattern most cases follow: size, style, color, then port. Cases 2,
		// 3, 5 to 28 and similar differ from it only in their numbers, apart from the
		// resource-dependent ones noted below.
		case 0:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Case 1 uses the full decoration set: stroke 2, a border color, shadow offset (0, 6.6)
		// with radius 1, and a gradient. setEnableBorder is never called here, unlike case 4, so
		// the border flag keeps whatever new FontStyle() gives. Case 74 repeats these settings at
		// size 90 instead of 170.
		case 1:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(170);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffed);
			fontStyle.setRoundJoint(false);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffafafa);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xfff4bdac);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 2:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(25);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 3:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(35);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Case 4 turns the border on explicitly and adds a gradient with stroke 2. Its final size
		// is also published as WARNING_FONT_SIZE.
		case 4:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(90);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffff00);
			fontStyle.setEnableBorder(true);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffd8674a);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			// The size is read after port, so the field holds the value style 4 actually carries.
			// That is not necessarily the 90 passed to setFontSize above. Moving this line before
			// port would publish the pre-port value instead.
			WARNING_FONT_SIZE = fontStyle.getFontSize();
			break;

		case 5:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 6:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 7:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 8:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(42);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xdcffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Cases 9, 10 and 11 share size 28 and style 1 and differ only in color.
		case 9:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 10:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 11:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xcc000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 12:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 13:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(26);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 14:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(34);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 15:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 16:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xfffefcff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Case 17 starts at 18. The check below replaces that value for one resource directory
		// only.
		case 17:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			// equalsIgnoreCase makes the match case-insensitive, so "lres" and "LRES" both give
			// 22. Any other directory keeps 18. The second setFontSize call simply overwrites the
			// first.
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff08ff3e);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 18:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xfff3cc15);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Case 19 applies the same rule as case 17: 22 on lres, 18 elsewhere. Only the color
		// differs.
		case 19:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdf2111);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 20:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff131313);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 21:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 22:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 23:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(72);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 24:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 25:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 26:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff3a4270);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Case 27 runs the lres rule in the other direction. On lres the size is 26, and on every
		// other directory it is 28, so lres gets the smaller size here.
		case 27:
			fontStyle = new FontStyle();
			if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
				fontStyle.setFontSize(28);
			} else {
				fontStyle.setFontSize(26);
			}
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff67afe9);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 28:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfff3cc15);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Case 29 sets stroke size and border color but explicitly disables the border. It keeps
		// the shadow and gradient. Case 54 uses identical settings at size 67 instead of 250.
		case 29:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(250);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffd802);
			fontStyle.setEnableBorder(false);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffe9f1f3);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(4.0f);
			fontStyle.setShadowDx(1);
			fontStyle.setShadowDy(6);
			fontStyle.setShadowColor(0xff000000);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffa320e1);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Case 30 matches case 29 except for three things: the border is enabled, the size is 90,
		// and the gradient ends on a different color.
		case 30:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(90);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffd802);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffe9f1f3);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(4.0f);
			fontStyle.setShadowDx(1);
			fontStyle.setShadowDy(6);
			fontStyle.setShadowColor(0xff000000);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xfff42f29);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);

			break;
		case 31:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 32:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 33:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Case 34 follows the case 17 rule: 22 on lres, 18 elsewhere.
		case 34:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 35:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 36:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 37:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 38:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 39:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xfffefcff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 40:
			fontStyle = new FontStyle();
			// The three negated checks are joined by &&, so the size is 22 unless the directory
			// matches xres, xhres or xlarges. Those three get 18. For example, "lres" gives 22,
			// while "XHRES" gives 18 because the comparison ignores case.
			if(!Resources.getResDirectory().equalsIgnoreCase("xres")
					&& !Resources.getResDirectory().equalsIgnoreCase("xhres")
					&& !Resources.getResDirectory().equalsIgnoreCase("xlarges")){
				fontStyle.setFontSize(22);
			} else {
				fontStyle.setFontSize(18);
			}
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 41:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 42:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 43:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Cases 43 and 44 both use the lres rule (22 on lres, otherwise 18). They differ only in
		// the style value passed to setFontStyle.
		case 44:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 45:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(46);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 46:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdf2111);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 47:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 48:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(16);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 49:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(48);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 50:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff06bfc6);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 51:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 52:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff6800);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 53:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0x80ffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Case 54 is the size-67 twin of case 29, with the border disabled and the same shadow and
		// gradient.
		case 54:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(67);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffd802);
			fontStyle.setEnableBorder(false);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffe9f1f3);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(4.0f);
			fontStyle.setShadowDx(1);
			fontStyle.setShadowDy(6);
			fontStyle.setShadowColor(0xff000000);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffa320e1);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);

			break;
		case 55:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 56:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff00ff00);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 57:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 58:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(32);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 59:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 60:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff08ff3e);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 61:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff27b521);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 62:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(26);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 63:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 64:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfffae146);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 65:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Cases 66 to 71 share one shape. Size, style and color are always set. Everything inside
		// the negated lres check is skipped on lres, so there the style stays plain with no
		// border, shadow or gradient.
		case 66:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(100);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfff93b00);
			// On any directory other than lres, case 66 gets border, stroke 2, a shadow with
			// offset (0, 6) and radius 2, and a gradient. Case 67 mirrors this with its own
			// colors.
			if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
			fontStyle.setRoundJoint(false);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffefafa);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(2.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.0f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xfffd7c00);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 67:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(100);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfffd7c00);
			if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
			fontStyle.setRoundJoint(false);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffefaf8);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(2.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.0f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xfff9cd00);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Cases 68 to 71 add border and shadow only, with stroke 1 and shadow offset (0, 2). None
		// of them sets a gradient, even outside lres.
		case 68:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff56c4f7);
			if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
			fontStyle.setRoundJoint(false);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(1);
			fontStyle.setBorderColor(0xff04150b);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(2.0f);
			fontStyle.setShadowColor(0xff101010);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case 69:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfff23d06);
			if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
			fontStyle.setRoundJoint(false);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(1);
			fontStyle.setBorderColor(0xff04150b);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(2.0f);
			fontStyle.setShadowColor(0xff101010);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Case 70 repeats every setting of case 69, so ids 69 and 70 yield equal but separate
		// FontStyle objects.
		case 70:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfff23d06);
			if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
			fontStyle.setRoundJoint(false);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(1);
			fontStyle.setBorderColor(0xff04150b);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(2.0f);
			fontStyle.setShadowColor(0xff101010);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 71:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfffad314);
			if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
			fontStyle.setRoundJoint(false);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(1);
			fontStyle.setBorderColor(0xff02050a);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(2.0f);
			fontStyle.setShadowColor(0xff101010);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 72:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Case 73 matches case 1 except for the gradient end color. Like case 1, it sets stroke
		// and border color without calling setEnableBorder.
		case 73:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(170);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffed);
			fontStyle.setRoundJoint(false);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffafafa);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffacdff4);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Case 74 is case 1 at size 90. Case 75 is case 73 at size 90.
		case 74:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(90);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffed);
			fontStyle.setRoundJoint(false);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffafafa);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xfff4bdac);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 75:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(90);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffed);
			fontStyle.setRoundJoint(false);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffafafa);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1.0f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffacdff4);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			// Published after port, exactly as case 4 does for WARNING_FONT_SIZE. This is the only
			// write to NORMAL_FONT_SIZE in the class.
			NORMAL_FONT_SIZE = fontStyle.getFontSize();
			break;
		case 76:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(34);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 77:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 78:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 79:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(80);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 80:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 81:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);
			// Case 81 enables a border only when the directory matches xres, xhres or xlarges,
			// case-insensitively. The shadow below applies to every directory. Its shadow color is
			// never set here, so it keeps whatever new FontStyle() gives.
			if(Resources.getResDirectory().equalsIgnoreCase("xres")
					|| Resources.getResDirectory().equalsIgnoreCase("xhres")
					|| Resources.getResDirectory().equalsIgnoreCase("xlarges")){
				fontStyle.setEnableBorder(true);
				fontStyle.setBorderColor(0xff000000);
			}
			fontStyle.setUseShadow(true);
			fontStyle.setShadowDx(2.0f);
			fontStyle.setShadowDy(2.0f);
			fontStyle.setShadowRadious(3.0f);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 82:
			fontStyle = new FontStyle();
			// Case 82 gives 26 on lres and 22 elsewhere, so lres gets the larger size here.
			if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
				fontStyle.setFontSize(22);
			} else {
				fontStyle.setFontSize(26);
			}
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 83:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(45);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffff00);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 84:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff71aee5);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 85:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(20);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 86:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff27b521);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 87:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(20);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 88:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(20);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 89:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(18);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 90:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0x80ffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 91:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 92:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(48);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 93:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(16);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 94:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(26);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 95:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(26);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Cases 96 and 99 share the same stroke, gradient and enabled border settings. Case 96
		// uses size 44 with style 0, and case 99 uses size 36 with style 1.
		case 96:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(44);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfffbf5d2);
			fontStyle.setStrokeSize(1);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffffdf07);
			fontStyle.setEnableBorder(true);
			fontStyle.setBorderColor(0xff820100);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 97:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff999999);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 98:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffcccccc);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case 99:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xfffbf5d2);
			fontStyle.setStrokeSize(1);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffffdf07);
			fontStyle.setEnableBorder(true);
			fontStyle.setBorderColor(0xff820100);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// From the constructor this branch is reached only for id 100. It returns a FontStyle
		// exactly as its constructor left it, with no size, color or port call. It still fills
		// position 100, so the list holds 101 entries.
		default:
			fontStyle = new FontStyle();
			break;
		}
		// Each call returns a new object, but the constructor calls this method once per id, so
		// the table holds one instance per style.
		return fontStyle;
	}

}
