// Stand-in for the Google Play services (GMS) pending result; no registry serves the SDK. It holds
// a result that is ready at once.
package com.google.android.gms.common.api;

public class PendingResult<R> {

	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}
}
