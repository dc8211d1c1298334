// Stand-in for the Google Play services (GMS) optional pending result; no registry serves the SDK.
package com.google.android.gms.common.api;

public class OptionalPendingResult<R> extends PendingResult<R> {

	public OptionalPendingResult(R result) {
		super(result);
	}
}
