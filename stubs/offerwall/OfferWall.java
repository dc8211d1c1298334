// Stand-in for the offer-wall ad SDK (an ad service that can't be had here): shows the placement's
// offer wall as a plain panel that lists no offers, so no currency is ever earned; no network.
package offerwall;

import android.content.Context;

import standin.AdScreen;

public final class OfferWall {

	private OfferWall() {
	}

	/** Shows the wall of the placement; a tap or the back key closes it. */
	public static void show(Context context, String sdkKey, String placement) {
		AdScreen.show(context, "Offer wall \"" + placement + "\"\nNo offers available", true, 10000,
				new AdScreen.Listener() {
					@Override
					public void onOpened() {
					}

					@Override
					public void onClosed(boolean completed) {
					}
				});
	}
}
