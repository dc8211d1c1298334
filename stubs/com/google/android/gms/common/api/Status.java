// Stand-in for the Google Play services (GMS) status type; no registry serves the SDK.
package com.google.android.gms.common.api;

public final class Status {

	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}
}
