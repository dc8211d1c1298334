// Stand-in for an AppNext SDK callback; no registry serves the SDK.
package com.appnext.core.callbacks;

public interface OnAdOpened {
	void adOpened();
}
