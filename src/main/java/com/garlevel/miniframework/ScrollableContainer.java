package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.layout.LinearLayout;

import java.util.Vector;

/**
 * A container that lays its children out with its LinearLayout and scrolls them when they take
 * more room than it has; it shows them only within its own area. The root of every menu is one:
 * its paintUI and pointer methods take screen coordinates and drive the whole tree, and its
 * EventManager gets the tree's events.
 */
public class ScrollableContainer extends Container {

	/**
	 * A press that moves further than this, in pixels, over something that scrolls becomes a
	 * drag and is no longer a tap.
	 */
	private static final int DRAG_SLOP = 12;

	private final Vector<Control> childrens = new Vector<Control>();
	private int scrollX, scrollY, maxScrollX, maxScrollY;
	/**
	 * 0 and 1 show the scroll bar while the content scrolls, 2 hides it.
	 */
	private int scrollBarVisabilityType;
	private EventManager eventManager;

	private Control pressedControl;
	private ScrollableContainer scroller;
	private boolean isPressed, isDragged;
	private int pressX, pressY, lastX, lastY;

	/**
	 * Set on a root when its start animations were restarted, or an end animation began; event 5
	 * or 6 goes out once none of them runs any more.
	 */
	boolean startAnimationPending, endAnimationPending;

	public ScrollableContainer() {
		super(1);
		setLayout(new LinearLayout());
	}

	public void addChildren(Control control) {
		childrens.addElement(control);
		control.setParent(this);
	}

	public void removeChildren(Control toBeRemoved) {
		if (childrens.removeElement(toBeRemoved)) {
			toBeRemoved.setParent(null);
		}
	}

	public void removeAll() {
		for (int i = 0; i < childrens.size(); i++) {
			childrens.elementAt(i).setParent(null);
		}
		childrens.removeAllElements();
		scrollX = 0;
		scrollY = 0;
	}

	/**
	 * The live list of children.
	 */
	public Vector<Control> getChildrens() {
		return childrens;
	}

	public int getSize() {
		return childrens.size();
	}

	public Control getChild(int position) {
		return childrens.elementAt(position);
	}

	/**
	 * Makes the container fill its parent on both axes.
	 */
	public void stretchDimentions() {
		setSizeSettingX(1);
		setSizeSettingY(1);
	}

	public int getScrolledY() {
		return scrollY;
	}

	public int getScrolledX() {
		return scrollX;
	}

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	EventManager getEventManager() {
		return eventManager;
	}

	public void setScrollBarVisabilityType(int scrollBarVisabilityType) {
		this.scrollBarVisabilityType = scrollBarVisabilityType;
	}

	/**
	 * Lets go of the tree: children (and theirs) are removed and the event manager dropped.
	 */
	public void cleanup() {
		for (int i = 0; i < childrens.size(); i++) {
			if (childrens.elementAt(i) instanceof ScrollableContainer) {
				((ScrollableContainer) childrens.elementAt(i)).cleanup();
			}
		}
		removeAll();
		eventManager = null;
		pressedControl = null;
		scroller = null;
	}

	// ---------------------------------------------------------------- layout

	protected void measureContent(boolean wrapWidth, boolean wrapHeight) {
		if (this instanceof TabControl) {
			layoutTabs();
			return;
		}
		measureChildren();
		if (wrapWidth || wrapHeight) {
			super.measureContent(wrapWidth, wrapHeight);
			measureChildren();
		}
		placeChildren();
	}

	/**
	 * Lays the children out again in the present size.
	 */
	protected void relayout() {
		measureContent(false, false);
	}

	private void measureChildren() {
		int innerWidth = getWidth() - leftInBound - rightInBound;
		int innerHeight = getHeight() - topInBound - bottomInBound;
		for (int i = 0; i < childrens.size(); i++) {
			childrens.elementAt(i).measure(innerWidth, innerHeight);
		}
	}

	/**
	 * Width and height of the block of children in the flow (skipped ones left out).
	 */
	private int[] getFlowExtent() {
		boolean vertical = getLayout().getOrientation() == LinearLayout.VERTICAL;
		int along = 0, across = 0, count = 0;
		for (int i = 0; i < childrens.size(); i++) {
			Control child = childrens.elementAt(i);
			if (child.isSkipParentWrapSizeCalc()) {
				continue;
			}
			along += vertical ? child.getHeight() : child.getWidth();
			across = Math.max(across, vertical ? child.getWidth() : child.getHeight());
			count++;
		}
		if (count > 1) {
			along += getLayout().getPadding() * (count - 1);
		}
		return vertical ? new int[] { across, along } : new int[] { along, across };
	}

	protected int getContentWidth() {
		return getFlowExtent()[0];
	}

	protected int getContentHeight() {
		return getFlowExtent()[1];
	}

	private void placeChildren() {
		LinearLayout layout = getLayout();
		boolean vertical = layout.getOrientation() == LinearLayout.VERTICAL;
		int innerWidth = getWidth() - leftInBound - rightInBound;
		int innerHeight = getHeight() - topInBound - bottomInBound;
		int[] extent = getFlowExtent();
		int position = vertical ? topInBound + LinearLayout.align(layout.getAllignmentY(), innerHeight - extent[1])
				: leftInBound + LinearLayout.align(layout.getAllignmentX(), innerWidth - extent[0]);
		for (int i = 0; i < childrens.size(); i++) {
			Control child = childrens.elementAt(i);
			if (vertical) {
				child.setPosition(leftInBound + LinearLayout.align(layout.getAllignmentX(), innerWidth - child.getWidth()), position);
			} else {
				child.setPosition(position, topInBound + LinearLayout.align(layout.getAllignmentY(), innerHeight - child.getHeight()));
			}
			if (!child.isSkipParentWrapSizeCalc()) {
				position += (vertical ? child.getHeight() : child.getWidth()) + layout.getPadding();
			}
		}
		maxScrollX = Math.max(0, extent[0] - innerWidth);
		maxScrollY = Math.max(0, extent[1] - innerHeight);
		scrollBy(0, 0);
	}

	/**
	 * A TabControl's children are TabPanes, each as big as the TabControl. A pane's first child is
	 * its tab button: the buttons share one row at the top. Only the selected pane shows the rest
	 * of its children, below the row.
	 */
	private void layoutTabs() {
		int count = childrens.size();
		if (count == 0) {
			return;
		}
		int innerWidth = getWidth() - leftInBound - rightInBound;
		int innerHeight = getHeight() - topInBound - bottomInBound;
		int buttonWidth = innerWidth / count;
		int rowHeight = 0;
		for (int i = 0; i < count; i++) {
			ScrollableContainer pane = (ScrollableContainer) childrens.elementAt(i);
			if (pane.getSize() > 0) {
				pane.getChild(0).measure(buttonWidth, innerHeight);
				rowHeight = Math.max(rowHeight, pane.getChild(0).getHeight());
			}
		}
		int selected = ((TabControl) this).getSelectedIndex();
		for (int i = 0; i < count; i++) {
			ScrollableContainer pane = (ScrollableContainer) childrens.elementAt(i);
			pane.setSize(innerWidth, innerHeight);
			pane.setPosition(leftInBound, topInBound);
			for (int j = 0; j < pane.getSize(); j++) {
				Control child = pane.getChild(j);
				if (j == 0) {
					child.setSize(buttonWidth, rowHeight);
					child.setPosition(i * buttonWidth, 0);
					continue;
				}
				child.setVisible(i == selected);
				child.measure(innerWidth, innerHeight - rowHeight);
				child.setPosition(LinearLayout.align(pane.getLayout().getAllignmentX(), innerWidth - child.getWidth()), rowHeight);
			}
		}
	}

	void scrollBy(int dx, int dy) {
		scrollX = Math.max(0, Math.min(maxScrollX, scrollX + dx));
		scrollY = Math.max(0, Math.min(maxScrollY, scrollY + dy));
	}

	boolean canScroll() {
		return maxScrollX > 0 || maxScrollY > 0;
	}

	/**
	 * Scrolls so that the child is centred in the view, as far as the content allows.
	 */
	void scrollTo(Control child) {
		scrollBy(child.getX() + child.getWidth() / 2 - getWidth() / 2 - scrollX, child.getY() + child.getHeight() / 2 - getHeight() / 2 - scrollY);
	}

	// ---------------------------------------------------------------- painting

	/**
	 * Paints the tree at its place on the screen. On a root this first hands out the queued events
	 * and advances the animations.
	 */
	public void paintUI(Canvas g, Paint p) {
		if (getParent() == null) {
			EventQueue.getInstance().processEvents();
			tickAnimations();
		}
		int saved = g.save();
		g.translate(Util.getActualX(this), Util.getActualY(this));
		paintControl(g, p);
		g.restoreToCount(saved);
	}

	/**
	 * Paints the children, scrolled, within the container's own area: what a child paints outside
	 * it is not shown.
	 */
	protected void paintContent(Canvas g, Paint p) {
		int saved = g.save();
		g.clipRect(0, 0, getWidth(), getHeight());
		for (int i = 0; i < childrens.size(); i++) {
			Control child = childrens.elementAt(i);
			int childSaved = g.save();
			g.translate(child.getX() - scrollX, child.getY() - scrollY);
			child.paintControl(g, p);
			g.restoreToCount(childSaved);
		}
		if (canScroll() && scrollBarVisabilityType != 2) {
			paintScrollBar(g, p);
		}
		g.restoreToCount(saved);
	}

	private void paintScrollBar(Canvas g, Paint p) {
		Paint.Style style = p.getStyle();
		int paintColor = p.getColor();
		p.setStyle(Paint.Style.FILL);
		p.setColor(0x99FFFFFF);
		int thickness = Math.max(3, getHeight() / 100);
		if (maxScrollY > 0) {
			int length = getHeight() * getHeight() / (getHeight() + maxScrollY);
			int top = scrollY * (getHeight() - length) / maxScrollY;
			g.drawRect(getWidth() - thickness * 2, top, getWidth() - thickness, top + length, p);
		}
		if (maxScrollX > 0) {
			int length = getWidth() * getWidth() / (getWidth() + maxScrollX);
			int left = scrollX * (getWidth() - length) / maxScrollX;
			g.drawRect(left, getHeight() - thickness * 2, left + length, getHeight() - thickness, p);
		}
		p.setStyle(style);
		p.setColor(paintColor);
	}

	private void tickAnimations() {
		long now = System.currentTimeMillis();
		boolean[] running = new boolean[2];
		tick(this, now, running);
		if (startAnimationPending && !running[0]) {
			startAnimationPending = false;
			Util.sendEvent(new Event(5, this, null));
		}
		if (endAnimationPending && !running[1]) {
			endAnimationPending = false;
			Util.sendEvent(new Event(6, this, null));
		}
	}

	private static void tick(Control control, long now, boolean[] running) {
		control.getStartAnimation().tick(now);
		control.getEndAnimation().tick(now);
		running[0] |= control.getStartAnimation().isRunning();
		running[1] |= control.getEndAnimation().isRunning();
		if (control instanceof Container) {
			Container container = (Container) control;
			for (int i = 0; i < container.getSize(); i++) {
				tick(container.getChild(i), now, running);
			}
		}
	}

	// ---------------------------------------------------------------- touch (screen coordinates)

	/**
	 * The selectable control under the point is selected and, if custom, told of the press in
	 * its parent's content coordinates.
	 */
	public void pointerPressed(int x, int y) {
		isPressed = true;
		isDragged = false;
		pressX = lastX = x;
		pressY = lastY = y;
		scroller = Util.findScroller(this, x, y);
		pressedControl = Util.getControlAt(this, x, y);
		if (pressedControl != null) {
			pressedControl.setSelected(true);
			if (pressedControl instanceof CustomControl) {
				((CustomControl) pressedControl).callpointerPressed(Util.toParentX(pressedControl, x), Util.toParentY(pressedControl, y));
			}
		}
	}

	/**
	 * Scrolls the container under the press. Once the pointer has moved beyond a small slop over
	 * something that scrolls, the press is no longer a tap and the control is deselected.
	 */
	public void pointerDragged(int x, int y) {
		if (!isPressed) {
			isPressed = true;
			pressX = lastX = x;
			pressY = lastY = y;
			scroller = canScroll() ? this : Util.findScroller(this, x, y);
			return;
		}
		if (Math.abs(x - pressX) > DRAG_SLOP || Math.abs(y - pressY) > DRAG_SLOP) {
			isDragged = true;
		}
		if (scroller != null && isDragged) {
			scroller.scrollBy(lastX - x, lastY - y);
			if (pressedControl != null) {
				pressedControl.setSelected(false);
				pressedControl = null;
			}
		}
		if (pressedControl instanceof CustomControl) {
			((CustomControl) pressedControl).callpointerDragged(Util.toParentX(pressedControl, x), Util.toParentY(pressedControl, y));
		}
		lastX = x;
		lastY = y;
	}

	/**
	 * The pressed control is told of the release and deselected; if the release is on it, the
	 * root's EventManager gets event 4 with it as source.
	 */
	public void pointerReleased(int x, int y) {
		Control control = pressedControl;
		pressedControl = null;
		scroller = null;
		isPressed = false;
		if (control == null) {
			return;
		}
		if (control instanceof CustomControl) {
			((CustomControl) control).callpointerRealease(Util.toParentX(control, x), Util.toParentY(control, y));
		}
		control.setSelected(false);
		if (Util.isInActualRect(control, x, y)) {
			control.tapped();
			Util.sendEvent(new Event(4, control, null));
		}
	}
}
