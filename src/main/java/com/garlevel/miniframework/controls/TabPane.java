package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.ScrollableContainer;

/**
 * One page of a TabControl. Its first child is its tab button; the children after it are the
 * page's content.
 */
public class TabPane extends ScrollableContainer {

	private final TabButton tabButton = new TabButton();

	public TabPane() {
		addChildren(tabButton);
	}

	public TabButton getTabButton() {
		return tabButton;
	}

	/**
	 * The button of a tab: its text is drawn in the pallet, in the selection pallet while its
	 * pane is the selected one, and in the highlight pallet while it is pressed.
	 */
	public static class TabButton extends TextControl {

		private int pallet, selectionPallet, highlightPallet;

		TabButton() {
			setSelectable(true);
		}

		public void setPallet(int pallet) {
			this.pallet = pallet;
		}

		public void setSelectionPallet(int selectionPallet) {
			this.selectionPallet = selectionPallet;
		}

		public void setHighlightPallet(int highlightPallet) {
			this.highlightPallet = highlightPallet;
		}

		private boolean isCurrent() {
			Container pane = getParent();
			if (pane == null || !(pane.getParent() instanceof TabControl)) {
				return false;
			}
			TabControl tabControl = (TabControl) pane.getParent();
			return tabControl.getChildrens().indexOf(pane) == tabControl.getSelectedIndex();
		}

		protected boolean isHighlighted() {
			return super.isHighlighted() || isCurrent();
		}

		protected int getCurrentPallate() {
			return isSelected() ? highlightPallet : isCurrent() ? selectionPallet : pallet;
		}

		protected void tapped() {
			Container pane = getParent();
			if (pane != null && pane.getParent() instanceof TabControl) {
				TabControl tabControl = (TabControl) pane.getParent();
				tabControl.setSelectedIndex(tabControl.getChildrens().indexOf(pane));
			}
		}
	}
}
