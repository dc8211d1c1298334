// Stand-in for the Facebook login SDK's FacebookCallback (the login service can't be had here).
package com.facebook;

public interface FacebookCallback<RESULT> {

	void onSuccess(RESULT result);

	void onCancel();

	void onError(FacebookException error);
}
