// Stand-in for the AdMob (Google Mobile Ads SDK) ad request; no registry serves the SDK.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
