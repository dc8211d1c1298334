package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.ScrollableContainer;

/**
 * Holds TabPanes. Their tab buttons share a row at the top; only the selected pane's content is
 * shown, below the row. Tapping a tab button selects its pane.
 */
public class TabControl extends ScrollableContainer {

	private int selectedIndex;

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		relayout();
	}
}
