// Stand-in for the Facebook login SDK's Profile (the login service can't be had here): the name of
// the local user that the stand-in LoginManager signs in.
package com.facebook;

public final class Profile {

	private static Profile current;

	private final String firstName;
	private final String lastName;

	public Profile(String firstName, String lastName) {
		this.firstName = firstName;
		this.lastName = lastName;
	}

	/** null when nobody is logged in. */
	public static Profile getCurrentProfile() {
		return current;
	}

	public static void setCurrentProfile(Profile profile) {
		current = profile;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}
}
