package com.garlevel.adssdk;

import com.garlevel.adssdk.apponadaptor.AppOnFullScreenAbstractAd;

/**
 * What a full-screen ad adaptor reports to the waterfall. name is the adaptor's getName().
 */
public interface ApponAdsListener {

	void adLoaded(String name);

	void adFailedToLoad(String name);

	void adClicked(String name);

	void adDisplayed(String name, AppOnFullScreenAbstractAd ad);

	void adClosed(String name, AppOnFullScreenAbstractAd ad);

	void requestReload(String name);
}
