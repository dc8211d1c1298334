// Stand-in for the Facebook login SDK's CallbackManager (the login service can't be had here): the
// stand-in LoginManager answers its registered callback itself, so there is no activity result to
// route.
package com.facebook;

public interface CallbackManager {

	final class Factory {

		public static CallbackManager create() {
			return new CallbackManager() {
			};
		}
	}
}
