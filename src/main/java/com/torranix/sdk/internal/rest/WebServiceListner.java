package com.torranix.sdk.internal.rest;

import com.torranix.backend.UserProfile;
import com.torranix.sdk.PBException;

import org.json.JSONObject;

/**
 * Answer of an asynchronous back-end request, on the UI thread: onSuccess when its "status" is
 * "ok", else onError with the response's error.
 */
public interface WebServiceListner {

	void onSuccess(UserProfile u, JSONObject data);

	void onError(PBException exc);
}
