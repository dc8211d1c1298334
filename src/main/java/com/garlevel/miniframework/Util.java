package com.garlevel.miniframework;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.Vector;

/**
 * Helpers of the menu framework: loading, finding and laying out menu trees, screen positions
 * and hit tests, and the byte readers and writers the saved data uses.
 */
public class Util {

	/**
	 * The screen a menu root is laid out on, taken from the last loadContainer.
	 */
	private static int screenWidth, screenHeight;

	// ---------------------------------------------------------------- menu files

	/*
	 * The *.menuex format: UTF-8 plain text, one control a line. Empty lines and lines starting
	 * with '#' are skipped. The indentation (spaces; a tab counts as 4) nests a control in the
	 * nearest line above with less indentation. The first line is the root and must be a
	 * ScrollableContainer.
	 *
	 * A line is the control's class, then key=value settings separated by spaces:
	 *
	 *   ScrollableContainer | TabControl | TabPane | TextControl | MultilineTextControl
	 *   TabButton              settings for the tab button of the TabPane it is nested in
	 *                          (it is the pane's first child; no new control is made)
	 *   <full class name>      a CustomControl subclass, made by reflection: the constructor
	 *                          (int id, int identifier), else (int identifier), else ()
	 *
	 *   id=N        control id (what Util.findControl and Event.getSource().getId() see)
	 *   ident=N     identifier (setIdentifier; passed to custom constructors)
	 *   w=N h=N     explicit size (design px); without it a control wraps its content
	 *   ww=N hw=N   width/height weight: percent of the parent's inner size (-1: zero); a
	 *               weight wins over w/h
	 *   sx=N sy=N   size setting: 0 as above (default), 1 fill the parent, 2 w/h even over a
	 *               weight
	 *   aw=N ah=N   additional width/height (design px)
	 *   in=L,T,R,B  in-bounds (inner padding, design px)
	 *   dx=N dy=N   extra offset of the laid-out position (design px)
	 *   orient=v|h  children top to bottom (default) or left to right      (containers)
	 *   ax=N ay=N   alignment of the children: 0 left/top, 1 centre (default), 2 right/bottom
	 *   pad=N       gap between children (design px)
	 *   scrollbar=N 0 shown while the content scrolls, 2 hidden
	 *   bg=N        background: 0 rectangle (default), 1 none, 2 rounded, 3 pill, 4 image,
	 *               7 lower corners rounded, 8 upper corners rounded
	 *   bgc=C sbgc=C       background colour, and while selected (default: bgc)
	 *   bc=C sbc=C bt=N    border colour, while selected (default: bc), thickness (design px;
	 *                      default 1 px; 0 none)
	 *   grad=C,C           vertical gradient (top, bottom) instead of bgc
	 *   img=N simg=N       background image from ResourceManager image slot N, and while selected
	 *   sel=0|1 vis=0|1 clip=0|1   selectable, visible, clip painting to the bounds. Only a
	 *                      selectable control takes a tap (it is then the source of event 4):
	 *                      custom controls and tab buttons are selectable unless sel=0, the
	 *                      others only with sel=1 (e.g. a row container acting as a button)
	 *   skip=0|1           take no room in the parent's flow (controls that share one place)
	 *   start=MS end=MS    start animation (grows in when the menu is laid out) / end animation
	 *                      (shrinks away after an event 0 on the control) length in ms; 0 none
	 *   font=N sfont=N     GFont from ResourceManager font slot N (text; default slot 0)
	 *   pal=N spal=N hpal=N  font style id, while selected (default: pal), while pressed (tabs)
	 *   anchor=N           text anchor in its box (default 272, centred)
	 *   tid=N              the text: text id N of the game's text pack
 *   text=...           the text: the rest of the line, so it comes last
	 *
	 * Colours C are #AARRGGBB or #RRGGBB (opaque); nothing is drawn in colour 0, the default.
	 * Design px are scaled from the design size to the screen (x values by width, y values by
	 * height). The root is centred on the screen; ww=100 hw=100 makes it fill the screen.
	 *
	 * Example:
	 *   ScrollableContainer ww=100 hw=100
	 *       ScrollableContainer id=1 ww=40 bg=2 bgc=#cc000000 bc=#ffffffff start=250 in=10,10,10,10 pad=5
	 *           TextControl id=3 pal=9 text=Title
	 *           com.garlevel.worldofcricket.ui.popup.ConfirmationButton id=4
	 */

	/**
	 * Builds a menu tree from a *.menuex file (format above) laid out for designWidth x
	 * designHeight, scaled to the screen when scale is true, and lays it out.
	 */
	public static ScrollableContainer loadContainer(byte[] data, int designWidth, int designHeight, int screenWidth, int screenHeight, boolean scale) throws Exception {
		Util.screenWidth = screenWidth;
		Util.screenHeight = screenHeight;
		MenuFileReader reader = new MenuFileReader(scale ? screenWidth : designWidth, designWidth, scale ? screenHeight : designHeight, designHeight);
		ScrollableContainer root = reader.read(new String(data, "UTF-8"));
		reallignContainer(root);
		return root;
	}

	private static class MenuFileReader {
		private final int screenW, designW, screenH, designH;

		MenuFileReader(int screenW, int designW, int screenH, int designH) {
			this.screenW = screenW;
			this.designW = designW;
			this.screenH = screenH;
			this.designH = designH;
		}

		private int sx(int v) {
			return v * screenW / designW;
		}

		private int sy(int v) {
			return v * screenH / designH;
		}

		ScrollableContainer read(String text) throws Exception {
			Vector<Control> stack = new Vector<Control>();
			Vector<Integer> indents = new Vector<Integer>();
			ScrollableContainer root = null;
			String[] lines = text.split("\r?\n");
			for (int n = 0; n < lines.length; n++) {
				String line = lines[n];
				String trimmed = line.trim();
				if (trimmed.length() == 0 || trimmed.startsWith("#")) {
					continue;
				}
				int indent = 0;
				for (int c = 0; Character.isWhitespace(line.charAt(c)); c++) {
					indent += line.charAt(c) == '\t' ? 4 : 1;
				}
				while (!indents.isEmpty() && indents.lastElement() >= indent) {
					indents.removeElementAt(indents.size() - 1);
					stack.removeElementAt(stack.size() - 1);
				}
				Control parent = stack.isEmpty() ? null : stack.lastElement();
				Control control;
				try {
					control = readControl(trimmed, parent);
				} catch (Exception e) {
					throw new Exception("menuex line " + (n + 1) + ": " + e.getMessage(), e);
				}
				if (parent == null) {
					if (root != null || !(control instanceof ScrollableContainer)) {
						throw new Exception("menuex line " + (n + 1) + ": the root must be the one ScrollableContainer");
					}
					root = (ScrollableContainer) control;
				} else if (control.getParent() == null) {
					if (!(parent instanceof ScrollableContainer)) {
						throw new Exception("menuex line " + (n + 1) + ": parent is no container");
					}
					((ScrollableContainer) parent).addChildren(control);
				}
				stack.addElement(control);
				indents.addElement(indent);
			}
			if (root == null) {
				throw new Exception("menuex: empty file");
			}
			return root;
		}

		private Control readControl(String line, Control parent) throws Exception {
			String text = null;
			int textAt = line.indexOf(" text=");
			if (textAt >= 0) {
				text = line.substring(textAt + 6);
				line = line.substring(0, textAt);
			}
			String[] tokens = line.trim().split("\\s+");
			int id = -1, identifier = 0;
			for (int i = 1; i < tokens.length; i++) {
				if (tokens[i].startsWith("id=")) {
					id = Integer.parseInt(tokens[i].substring(3));
				} else if (tokens[i].startsWith("ident=")) {
					identifier = Integer.parseInt(tokens[i].substring(6));
				}
			}
			Control control = create(tokens[0], id, identifier, parent);
			control.setId(id);
			control.setIdentifier(identifier);
			GFont defaultFont = ResourceManager.getInstance().getFontResource(0);
			if (control instanceof TextControl) {
				((TextControl) control).setFont(defaultFont);
			} else if (control instanceof TabPane) {
				((TabPane) control).getTabButton().setFont(defaultFont);
			}
			int bgColor = 0, borderColor = 0;
			Integer selectionBgColor = null, selectionBorderColor = null, selectionPallate = null;
			int pallate = 0;
			int[] inBounds = null;
			int bgImage = -1, selectionBgImage = -1;
			for (int i = 1; i < tokens.length; i++) {
				int eq = tokens[i].indexOf('=');
				if (eq < 0) {
					throw new Exception("bad setting " + tokens[i]);
				}
				String key = tokens[i].substring(0, eq);
				String value = tokens[i].substring(eq + 1);
				if (key.equals("id") || key.equals("ident")) {
					continue;
				} else if (key.equals("w")) {
					control.setWidth(sx(Integer.parseInt(value)));
				} else if (key.equals("h")) {
					control.setHeight(sy(Integer.parseInt(value)));
				} else if (key.equals("ww")) {
					control.setWidthWeight(Integer.parseInt(value));
				} else if (key.equals("hw")) {
					control.setHeightWeight(Integer.parseInt(value));
				} else if (key.equals("sx")) {
					control.setSizeSettingX(Integer.parseInt(value));
				} else if (key.equals("sy")) {
					control.setSizeSettingY(Integer.parseInt(value));
				} else if (key.equals("aw")) {
					control.setAdditionalWidth(sx(Integer.parseInt(value)));
				} else if (key.equals("ah")) {
					control.setAdditionalHeight(sy(Integer.parseInt(value)));
				} else if (key.equals("in")) {
					String[] parts = value.split(",");
					inBounds = new int[] { sx(Integer.parseInt(parts[0])), sy(Integer.parseInt(parts[1])), sx(Integer.parseInt(parts[2])), sy(Integer.parseInt(parts[3])) };
				} else if (key.equals("dx")) {
					control.getRelativeLocation().setAdditionalPaddingX(sx(Integer.parseInt(value)));
				} else if (key.equals("dy")) {
					control.getRelativeLocation().setAdditionalPaddingY(sy(Integer.parseInt(value)));
				} else if (key.equals("orient")) {
					layoutOf(control).setOrientation(value.equals("h") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
				} else if (key.equals("ax")) {
					layoutOf(control).setAllignmentX(Integer.parseInt(value));
				} else if (key.equals("ay")) {
					layoutOf(control).setAllignmentY(Integer.parseInt(value));
				} else if (key.equals("pad")) {
					layoutOf(control).setPadding(layoutOf(control).getOrientation() == LinearLayout.HORIZONTAL ? sx(Integer.parseInt(value)) : sy(Integer.parseInt(value)));
				} else if (key.equals("scrollbar")) {
					((ScrollableContainer) layoutOwner(control)).setScrollBarVisabilityType(Integer.parseInt(value));
				} else if (key.equals("bg")) {
					control.setBgType(Integer.parseInt(value));
				} else if (key.equals("bgc")) {
					bgColor = color(value);
				} else if (key.equals("sbgc")) {
					selectionBgColor = color(value);
				} else if (key.equals("bc")) {
					borderColor = color(value);
				} else if (key.equals("sbc")) {
					selectionBorderColor = color(value);
				} else if (key.equals("bt")) {
					int thickness = Integer.parseInt(value);
					control.setBorderThickness(thickness <= 0 ? 0 : Math.max(1, sy(thickness)));
				} else if (key.equals("grad")) {
					String[] parts = value.split(",");
					control.setBgGradientColors(new int[] { color(parts[0]), color(parts[1]) });
				} else if (key.equals("img")) {
					bgImage = Integer.parseInt(value);
				} else if (key.equals("simg")) {
					selectionBgImage = Integer.parseInt(value);
				} else if (key.equals("sel")) {
					control.setSelectable(value.equals("1"));
				} else if (key.equals("vis")) {
					control.setVisible(value.equals("1"));
				} else if (key.equals("skip")) {
					control.setSkipParentWrapSizeCalc(value.equals("1"));
				} else if (key.equals("clip")) {
					control.setClipData(value.equals("1"));
				} else if (key.equals("start")) {
					control.getStartAnimation().setMaxTimer(Integer.parseInt(value));
				} else if (key.equals("end")) {
					control.getEndAnimation().setMaxTimer(Integer.parseInt(value));
				} else if (key.equals("font")) {
					textOf(control).setFont(ResourceManager.getInstance().getFontResource(Integer.parseInt(value)));
				} else if (key.equals("sfont")) {
					textOf(control).setSelectionFont(ResourceManager.getInstance().getFontResource(Integer.parseInt(value)));
				} else if (key.equals("pal")) {
					pallate = Integer.parseInt(value);
				} else if (key.equals("spal")) {
					selectionPallate = Integer.parseInt(value);
				} else if (key.equals("hpal")) {
					((TabPane.TabButton) textOf(control)).setHighlightPallet(Integer.parseInt(value));
				} else if (key.equals("tid")) {
					text = WorldOfCricketCanvas.getTextAtId(Integer.parseInt(value));
				} else if (key.equals("anchor")) {
					textOf(control).setAnchor(Integer.parseInt(value));
				} else {
					throw new Exception("unknown setting " + key);
				}
			}
			control.setBgColor(bgColor);
			control.setSelectionBgColor(selectionBgColor != null ? selectionBgColor : bgColor);
			control.setBorderColor(borderColor);
			control.setSelectionBorderColor(selectionBorderColor != null ? selectionBorderColor : borderColor);
			if (inBounds != null) {
				control.setInBounds(inBounds[0], inBounds[1], inBounds[2], inBounds[3]);
			}
			if (bgImage >= 0 || selectionBgImage >= 0) {
				control.setBgImages(bgImage >= 0 ? ResourceManager.getInstance().getImageResource(bgImage) : null,
						selectionBgImage >= 0 ? ResourceManager.getInstance().getImageResource(selectionBgImage) : null);
			}
			if (control instanceof TabPane.TabButton) {
				TabPane.TabButton button = (TabPane.TabButton) control;
				button.setPallet(pallate);
				button.setSelectionPallet(selectionPallate != null ? selectionPallate : pallate);
			} else if (control instanceof TextControl) {
				((TextControl) control).setPallate(pallate);
				((TextControl) control).setSelectionPallate(selectionPallate != null ? selectionPallate : pallate);
			}
			if (text != null) {
				textOf(control).setText(text);
			}
			return control;
		}

		private Control create(String name, int id, int identifier, Control parent) throws Exception {
			if (name.equals("ScrollableContainer")) {
				return new ScrollableContainer();
			} else if (name.equals("TabControl")) {
				return new TabControl();
			} else if (name.equals("TabPane")) {
				return new TabPane();
			} else if (name.equals("TextControl")) {
				return new TextControl();
			} else if (name.equals("MultilineTextControl")) {
				return new MultilineTextControl();
			} else if (name.equals("TabButton")) {
				if (!(parent instanceof TabPane)) {
					throw new Exception("TabButton outside a TabPane");
				}
				return ((TabPane) parent).getTabButton();
			}
			Class<?> type = Class.forName(name);
			Constructor<?>[] constructors = type.getDeclaredConstructors();
			for (int arguments = 2; arguments >= 0; arguments--) {
				for (int i = 0; i < constructors.length; i++) {
					Class<?>[] parameters = constructors[i].getParameterTypes();
					if (parameters.length != arguments) {
						continue;
					}
					boolean ints = true;
					for (int j = 0; j < parameters.length; j++) {
						ints &= parameters[j] == int.class;
					}
					if (!ints) {
						continue;
					}
					constructors[i].setAccessible(true);
					Object made = arguments == 2 ? constructors[i].newInstance(id, identifier)
							: arguments == 1 ? constructors[i].newInstance(identifier) : constructors[i].newInstance();
					return (Control) made;
				}
			}
			throw new Exception("no (int,int), (int) or () constructor in " + name);
		}

		private static Control layoutOwner(Control control) throws Exception {
			if (control.getLayout() == null) {
				throw new Exception("layout setting on a control that holds no children");
			}
			return control;
		}

		private static LinearLayout layoutOf(Control control) throws Exception {
			return layoutOwner(control).getLayout();
		}

		private static TextControl textOf(Control control) throws Exception {
			if (!(control instanceof TextControl)) {
				throw new Exception("text setting on a control without text");
			}
			return (TextControl) control;
		}

		private static int color(String value) {
			if (value.startsWith("#")) {
				long argb = Long.parseLong(value.substring(1), 16);
				return (int) (value.length() == 7 ? argb | 0xFF000000L : argb);
			}
			return Integer.parseInt(value);
		}
	}

	// ---------------------------------------------------------------- trees

	/**
	 * The control with the id in the tree of root (root included), depth first; null if none.
	 */
	public static Control findControl(Container root, int id) {
		if (root == null) {
			return null;
		}
		if (root.getId() == id) {
			return root;
		}
		for (int i = 0; i < root.getSize(); i++) {
			Control child = root.getChild(i);
			if (child.getId() == id) {
				return child;
			}
			if (child instanceof Container) {
				Control found = findControl((Container) child, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Lays out the whole tree the container belongs to again, and restarts its start animations
	 * (end animations go back to waiting). The root takes the screen and is centred on it.
	 */
	public static void reallignContainer(Container container) {
		Control root = getRoot(container);
		int width = screenWidth > 0 ? screenWidth : root.getWidth();
		int height = screenHeight > 0 ? screenHeight : root.getHeight();
		root.measure(width, height);
		root.setPosition((width - root.getWidth()) / 2, (height - root.getHeight()) / 2);
		resetAnimations(root);
		if (root instanceof ScrollableContainer) {
			((ScrollableContainer) root).startAnimationPending = true;
		}
	}

	private static void resetAnimations(Control control) {
		control.getStartAnimation().reset();
		control.getEndAnimation().reset();
		if (control instanceof Container) {
			Container container = (Container) control;
			for (int i = 0; i < container.getSize(); i++) {
				resetAnimations(container.getChild(i));
			}
		}
	}

	/**
	 * Selects the control and scrolls its container so that it shows; its siblings are
	 * deselected.
	 */
	public static void selectControl(Control control) {
		Container parent = control.getParent();
		if (parent != null) {
			for (int i = 0; i < parent.getSize(); i++) {
				parent.getChild(i).setSelected(false);
			}
			if (parent instanceof ScrollableContainer) {
				((ScrollableContainer) parent).scrollTo(control);
			}
		}
		control.setSelected(true);
	}

	static Control getRoot(Control control) {
		while (control.getParent() != null) {
			control = control.getParent();
		}
		return control;
	}

	/**
	 * Hands the event to the EventManager of its source's root, if it has one.
	 */
	static void sendEvent(Event event) {
		Control root = getRoot(event.getSource());
		if (root instanceof ScrollableContainer && ((ScrollableContainer) root).getEventManager() != null) {
			((ScrollableContainer) root).getEventManager().event(event);
		}
	}

	/**
	 * The deepest visible, selectable control under the screen point, the topmost first.
	 */
	static Control getControlAt(Container container, int x, int y) {
		for (int i = container.getSize() - 1; i >= 0; i--) {
			Control child = container.getChild(i);
			if (!child.isVisible() || !isInActualRect(child, x, y)) {
				continue;
			}
			if (child instanceof Container) {
				Control inner = getControlAt((Container) child, x, y);
				if (inner != null) {
					return inner;
				}
			}
			if (child.isSelectable()) {
				return child;
			}
		}
		return null;
	}

	/**
	 * The deepest visible container under the screen point that has something to scroll.
	 */
	static ScrollableContainer findScroller(Container container, int x, int y) {
		for (int i = container.getSize() - 1; i >= 0; i--) {
			Control child = container.getChild(i);
			if (child.isVisible() && child instanceof Container && isInActualRect(child, x, y)) {
				ScrollableContainer inner = findScroller((Container) child, x, y);
				if (inner != null) {
					return inner;
				}
			}
		}
		if (container instanceof ScrollableContainer && ((ScrollableContainer) container).canScroll()) {
			return (ScrollableContainer) container;
		}
		return null;
	}

	/**
	 * A screen point in the content space of the control's parent (the space of getX()).
	 */
	static int toParentX(Control control, int x) {
		return x - getActualX(control) + control.getX();
	}

	static int toParentY(Control control, int y) {
		return y - getActualY(control) + control.getY();
	}

	// ---------------------------------------------------------------- positions

	/**
	 * Screen position: the positions of the control and its ancestors, less their scrolling.
	 */
	public static int getActualX(Control control) {
		int x = control.getX();
		for (Container parent = control.getParent(); parent != null; parent = parent.getParent()) {
			x += parent.getX() - parent.getScrolledX();
		}
		return x;
	}

	public static int getActualY(Control control) {
		int y = control.getY();
		for (Container parent = control.getParent(); parent != null; parent = parent.getParent()) {
			y += parent.getY() - parent.getScrolledY();
		}
		return y;
	}

	public static boolean isInActualRect(Control control, int x, int y) {
		return isInRect(getActualX(control), getActualY(control), control.getWidth(), control.getHeight(), x, y);
	}

	/**
	 * Whether the point is in the rectangle, edges included.
	 */
	public static boolean isInRect(int rectX, int rectY, int width, int height, int x, int y) {
		return x >= rectX && x <= rectX + width && y >= rectY && y <= rectY + height;
	}

	/**
	 * The value grown by resize percent (0 leaves it as it is).
	 */
	public static int getScaleValue(int real, int resize) {
		if (resize == 0) {
			return real;
		}
		return real + (real * resize) / 100;
	}

	// ---------------------------------------------------------------- bytes (big-endian)

	/**
	 * Writes the low nBytes bytes of the value, high byte first.
	 */
	public static void writeInt(ByteArrayOutputStream out, int value, int nBytes) {
		for (int i = nBytes - 1; i >= 0; i--) {
			out.write((value >>> (i * 8)) & 0xFF);
		}
	}

	/**
	 * Reads nBytes bytes, high byte first, as an unsigned value (all 32 bits for 4 bytes).
	 */
	public static int readInt(ByteArrayInputStream in, int nBytes) {
		int value = 0;
		for (int i = 0; i < nBytes; i++) {
			value = (value << 8) | (in.read() & 0xFF);
		}
		return value;
	}

	public static void writeSignedInt(ByteArrayOutputStream out, int value, int nBytes) {
		writeInt(out, value, nBytes);
	}

	/**
	 * Reads nBytes bytes written by writeSignedInt and extends the sign.
	 */
	public static int readSignedInt(ByteArrayInputStream in, int nBytes) {
		int shift = 32 - nBytes * 8;
		return (readInt(in, nBytes) << shift) >> shift;
	}

	public static void writeBoolean(ByteArrayOutputStream out, boolean value) {
		out.write(value ? 1 : 0);
	}

	public static boolean readBoolean(ByteArrayInputStream in) {
		return in.read() == 1;
	}

	/**
	 * A length (-1 for null) then the UTF-8 bytes.
	 */
	public static void writeString(ByteArrayOutputStream out, String value) {
		if (value == null) {
			writeInt(out, -1, 4);
			return;
		}
		byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		writeInt(out, bytes.length, 4);
		out.write(bytes, 0, bytes.length);
	}

	public static String readString(ByteArrayInputStream in) {
		int length = readSignedInt(in, 4);
		if (length < 0) {
			return null;
		}
		byte[] bytes = new byte[length];
		in.read(bytes, 0, length);
		return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
	}

	/**
	 * A length (-1 for null) then the values, 4 bytes each.
	 */
	public static void writeIntArray(ByteArrayOutputStream out, int[] values) {
		writeInt(out, values == null ? -1 : values.length, 4);
		for (int i = 0; values != null && i < values.length; i++) {
			writeInt(out, values[i], 4);
		}
	}

	public static int[] readIntArray(ByteArrayInputStream in) {
		int length = readSignedInt(in, 4);
		if (length < 0) {
			return null;
		}
		int[] values = new int[length];
		for (int i = 0; i < length; i++) {
			values[i] = readInt(in, 4);
		}
		return values;
	}

	public static void writeBooleanArray(ByteArrayOutputStream out, boolean[] values) {
		writeInt(out, values == null ? -1 : values.length, 4);
		for (int i = 0; values != null && i < values.length; i++) {
			writeBoolean(out, values[i]);
		}
	}

	public static boolean[] readBooleanArray(ByteArrayInputStream in) {
		int length = readSignedInt(in, 4);
		if (length < 0) {
			return null;
		}
		boolean[] values = new boolean[length];
		for (int i = 0; i < length; i++) {
			values[i] = readBoolean(in);
		}
		return values;
	}

	public static void writeDouble(ByteArrayOutputStream out, double value) {
		long bits = Double.doubleToLongBits(value);
		writeInt(out, (int) (bits >>> 32), 4);
		writeInt(out, (int) bits, 4);
	}

	public static double readDouble(ByteArrayInputStream in) {
		long high = readInt(in, 4) & 0xFFFFFFFFL;
		long low = readInt(in, 4) & 0xFFFFFFFFL;
		return Double.longBitsToDouble((high << 32) | low);
	}

	public static void writeDoubleArray(ByteArrayOutputStream out, double[] values) {
		writeInt(out, values == null ? -1 : values.length, 4);
		for (int i = 0; values != null && i < values.length; i++) {
			writeDouble(out, values[i]);
		}
	}

	public static double[] readDoubleArray(ByteArrayInputStream in) {
		int length = readSignedInt(in, 4);
		if (length < 0) {
			return null;
		}
		double[] values = new double[length];
		for (int i = 0; i < length; i++) {
			values[i] = readDouble(in);
		}
		return values;
	}

	public static void writeFloat(ByteArrayOutputStream out, float value) {
		writeInt(out, Float.floatToIntBits(value), 4);
	}

	public static float readFloat(ByteArrayInputStream in) {
		return Float.intBitsToFloat(readInt(in, 4));
	}
}
