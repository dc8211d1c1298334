/*
 * Runs a cricket game's account, sign-in and leaderboard traffic through one shared RESTClient,
 * and reports results through static state rather than return values. At startup fetchGeoAndTimer
 * stores the country and hands on to SocialManager. The create-or-fetch step then either reloads a
 * stored profile with checkUserPresent or registers a guest with generateGuest followed by
 * getprofileAtNewUser. Facebook and Google sign-ins create a server user when needed and then link
 * the external id; a profile-exists error makes the device adopt the server's existing account and
 * re-run checkUserPresent. Score uploads chain into leaderboard fetches whose callbacks refill the
 * result menus' static lists and set their fetched flags. initialise_server must run before any
 * method that uses client.
 */
package com.torranix.backend;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.FriendsAndGloble;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.facebook.AccessToken;
import com.torranix.sdk.Constant;
import com.torranix.sdk.PBException;
import com.torranix.sdk.internal.rest.RESTClient;
import com.torranix.sdk.internal.rest.WebServiceListner;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that wraps the RESTClient calls for user creation, profile linking, scores and
 * leaderboards. Results go into ConstantsTorranix.USER_PROFILE and the static state of the
 * result menus rather than being returned.
 */
public class SocialImplementer {

	/**
	 * Created by the first getInstance call and then reused, so all callers share one client and
	 * one Random.
	 */
	private static SocialImplementer instance;
	/**
	 * Stays null until initialise_server runs; the methods below dereference it without a check,
	 * except generateGoogleNewUser, so calling them earlier throws NullPointerException.
	 */
	private RESTClient client = null;
	/**
	 * Starts at -1; this class only ever sets it to 0, once when a guest request starts and again
	 * when guest creation or the follow-up profile fetch fails.
	 */
	public static int create_guest_state = -1;

	public static SocialImplementer getInstance() {
		if (instance == null) {
			instance = new SocialImplementer();
		}
		return instance;
	}

	/**
	 * Each call builds a new client from the app id and secret in ConstantsTorranix, aimed at
	 * Constant.PRODUCTION, and replaces the one before it.
	 */
	public void initialise_server() {
		client = new RESTClient(ConstantsTorranix.APP_ID, ConstantsTorranix.SECRETE_KEY_ID,
				Constant.PRODUCTION);
	}

	/**
	 * Passes the country lookup to SocialManager instead of calling this class's fetchGeoAndTimer
	 * directly.
	 */
	public void fetch_Country() {
		SocialManager.getInstance().fetchGeoAndTimer();
	}

	public String getAppSecretKey() {
		return client.getAppSecret();

	}

	/**
	 * Entry point for getting a server identity: a saved profile is validated against the server,
	 * otherwise a new guest account is registered.
	 */
	public void createNewUser_FetchOldUser_FromServer() {

		if (checkInternetConnection()) {
			if (ConstantsTorranix.USER_PROFILE.isUserPresent()) {
				checkUserPresent();
			} else {
				generateGuest();
			}
		} else {
			// Offline, no request is sent; only the flag that both profile-fetch success paths
			// also raise is set.
			ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;

		}

	}

	/**
	 * Used only to suffix guest names; nextInt(200) gives 0 to 199, so names run from GUEST0 to
	 * GUEST199 and can repeat between devices.
	 */
	Random random = new Random();

	private void generateGuest() {
		System.out.println("torranix create_Guest ===");
		// Resets the local profile to guest form before the request, e.g. a draw of 57 gives the
		// name GUEST57.
		ConstantsTorranix.USER_PROFILE.initAtCreateGuest(
				"random", "GUEST"
						+ (random.nextInt(200)));
		create_guest_state = 0;
		client.create_Guest(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						try {
							System.out
									.println("torranix create_Guest success=== "
											+ data);
							// The server-assigned id becomes both the device id and, through
							// resetAllIdsAtGuest, the profile's ids, and is saved before the
							// profile fetch so a failed fetch still leaves it stored.
							ConstantsTorranix.USER_PROFILE.setDeviceid(data
									.getString("id"));
							ConstantsTorranix.USER_PROFILE
									.resetAllIdsAtGuest(data.getString("id"));
							ConstantsTorranix.USER_PROFILE.saveRms();
							// Reached only when every step above succeeded; a response without an
							// "id" key jumps to the catch and no profile fetch follows.
							getprofileAtNewUser();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(PBException exc) {
						// Guest creation is not retried here; the state is reset to 0 and the
						// error is only logged.
						create_guest_state = 0;
						System.out
								.println("torranix create_Guest error===" + exc.get_message()
										+ " : " + exc.get_code_str() + " : "
										+ exc.get_code());
						exc.printStackTrace();
					}
				});

	}

	/**
	 * Creates a fresh server user for a Google sign-in, then links the Google id to it through
	 * updateProfileForModeGoogle once the server id is known.
	 */
	public void generateGoogleNewUser(final String googleID,
			final String name, final String imgURL) {
		// The current profile is saved before the request, so the local copy is up to date
		// whatever the response.
		ConstantsTorranix.USER_PROFILE.saveRms();
		CricketGameActivity
				.getInstance()
				.showProgressDialog("", "Please Wait! Creating User",
						6);

		Log.v("Jordan", "client :"  + client +" USER_PROFILE : " + ConstantsTorranix.USER_PROFILE);
		
		// With no client yet, no request is sent.
		if (client != null) {

			client.create_Guest(ConstantsTorranix.USER_PROFILE,
					new WebServiceListner() {

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {

							try {

								// Same id handling as generateGuest: the returned id is stored as
								// device id and profile ids and saved before any Google fields are
								// set.
								ConstantsTorranix.USER_PROFILE.setDeviceid(data
										.getString("id"));
								ConstantsTorranix.USER_PROFILE
										.resetAllIdsAtGuest(data.getString("id"));
								ConstantsTorranix.USER_PROFILE.saveRms();

								ConstantsTorranix.USER_PROFILE.setGoogleid(googleID);
								ConstantsTorranix.USER_PROFILE
										.setPicture_url(imgURL);
								ConstantsTorranix.USER_PROFILE.setfirstname(name);

								// The Google id, picture and name are set locally first, so the
								// linking request carries them.
								SocialImplementer.getInstance()
										.updateProfileForModeGoogle(googleID, name, null, imgURL);

							} catch (Exception e) {
								// Each exit passes its own code to dismissProgressDialog; a
								// missing "id" in the response lands here.
								CricketGameActivity
										.dismissProgressDialog(10);
								e.printStackTrace();
							}
						}

						@Override
						public void onError(PBException exc) {

							exc.printStackTrace();
							CricketGameActivity
									.dismissProgressDialog(9);

						}
					});
        }

	}

	/**
	 * Facebook counterpart of generateGoogleNewUser: creates a server user, stores the Facebook
	 * id, then links it with the name and token through updateProfileForModeFB.
	 */
	public void generateFacebookNewUser(final String fbid,
			final String fname, final String lname, final AccessToken accessToken) {

		ConstantsTorranix.USER_PROFILE.saveRms();
		CricketGameActivity
				.getInstance()
				.showProgressDialog("", "Please Wait! Creating User",
						6);
		client.create_Guest(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {

						try {

							ConstantsTorranix.USER_PROFILE.setDeviceid(data
									.getString("id"));
							ConstantsTorranix.USER_PROFILE
									.resetAllIdsAtGuest(data.getString("id"));
							ConstantsTorranix.USER_PROFILE.saveRms();
							// Only the Facebook id is set here; the name and token are applied by
							// updateProfileForModeFB.
							ConstantsTorranix.USER_PROFILE.setFbid(fbid);

							SocialImplementer.getInstance()
									.updateProfileForModeFB(fbid, fname, lname, accessToken);

						} catch (Exception e) {
							CricketGameActivity
									.dismissProgressDialog(10);
							e.printStackTrace();
						}
					}

					@Override
					public void onError(PBException exc) {

						exc.printStackTrace();
						CricketGameActivity
								.dismissProgressDialog(9);

					}
				});

	}

	/**
	 * Completes guest creation by loading the full server profile into USER_PROFILE.
	 */
	private void getprofileAtNewUser() {

		client.get_profile(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						System.out
								.println("torranix get_profile  onSuccess ===: ");

						// Raised before populate, so it is set even if populating fails partway.
						ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
						ConstantsTorranix.USER_PROFILE.populate(data);
						// The populated profile is saved only when isIsVersionGreater reports
						// true; otherwise the saved copy from generateGuest stays as it is.
						if (ConstantsTorranix.USER_PROFILE
								.isIsVersionGreater()) {
							ConstantsTorranix.USER_PROFILE.saveRms();
						}

					}

					@Override
					public void onError(PBException exc) {
						create_guest_state = 0;
						System.out.println("torranix get_profile  onError=== : "
								+ exc.getMessage() + ": " + exc.get_code()
								+ "::" + exc.get_code_str());
						exc.printStackTrace();
					}
				});
	}

	/**
	 * Reloads the stored user from the server, and on most errors replaces it with a new guest; it
	 * also finishes the account-takeover paths of both sign-in modes.
	 */
	public void checkUserPresent() {

		client.get_profile(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						ConstantsTorranix.USER_PROFILE.populate(data);
						System.out.println("torranix: checkUserPresent() onSuccess():: "+ConstantsTorranix.USER_PROFILE.isIsVersionGreater());
						CricketGameActivity
								.dismissProgressDialog(6);
						// Set after populate and dismissing the dialog, matching
						// getprofileAtNewUser's flag.
						ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
						// For Facebook users the SDK's current token is copied into the profile
						// and sent, which in turn triggers a friend-list fetch; a missing or
						// expired token only logs.
						if (ConstantsTorranix.USER_PROFILE.getUserLoginMode()
								.equalsIgnoreCase(
										"fb")) {
							if (AccessToken.getCurrentAccessToken() != null
									&& !(AccessToken.getCurrentAccessToken()
											.isExpired())) {
								System.out
										.println("playblzer: facebook accesstoken checkuserpreset");
								ConstantsTorranix.USER_PROFILE
										.setAccessToken(AccessToken
												.getCurrentAccessToken()
												.getToken());

								SocialImplementer.getInstance()
										.setAccessToken();
							} else {
								System.out
										.println("playblzer: facebook accesstoken null or expired checkuserpreset");

							}
						}
					}

					@Override
					public void onError(PBException exc) {
						CricketGameActivity
								.dismissProgressDialog(5);
						// No answer from the server (AsyncTaskForRequestResponse.notifyError): the
						// stored profile is kept.
						if ("error".equals(exc.get_code_str())) {
							return;
						}

						// Any error other than the "error" code discards the saved profile and
						// starts over with generateGuest, so the device gets a new server id and
						// name.
						ConstantsTorranix.USER_PROFILE.deleteOrResetRms();
						generateGuest();
					}
				});

	}

	/**
	 * Sends the whole profile, but not when FOUND_OLD_SAVE_DATA is set; the success callback is
	 * empty and errors are only printed.
	 */
	public void updateProfileGeneral() {
		if (ConstantsTorranix.USER_PROFILE != null
				&& !ConstantsTorranix.FOUND_OLD_SAVE_DATA) {

			client.update_profile(ConstantsTorranix.USER_PROFILE,
					new WebServiceListner() {

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {

						}

						@Override
						public void onError(PBException exc) {
							exc.printStackTrace();
						}
					});

		}
	}

	/**
	 * Links a Facebook id to the current user; an empty fbid sends nothing, and a profile-exists
	 * error switches the device to the server account already tied to that id.
	 */
	public void updateProfileForModeFB(final String fbid,
			final String fname, final String lname,
			final AccessToken accessToken) {
		if (ConstantsTorranix.USER_PROFILE != null && fbid.length() > 0) {

			// First and last name are joined with a space before the request, e.g. "Sam" and "Lee"
			// send "Sam Lee".
			ConstantsTorranix.USER_PROFILE.setfirstname(fname + " " + lname);
			client.update_profile_fbId(ConstantsTorranix.USER_PROFILE,
					new WebServiceListner() {

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {
							System.out
									.println("torranix facebook profile update success : ================= ");

							// On success the profile's ids are rebuilt around the Facebook id, the
							// version is raised and saved, and the token is stored before
							// setAccessToken sends it.
							ConstantsTorranix.USER_PROFILE
									.resetAllIdsAtFacebook(fbid);
							ConstantsTorranix.USER_PROFILE.setFbid(fbid);

							ConstantsTorranix.USER_PROFILE
									.increaseVersionAndSaveRms();
							ConstantsTorranix.USER_PROFILE.saveRms();
							ConstantsTorranix.USER_PROFILE
									.setAccessToken(accessToken.getToken());
							System.out
									.println("torranix facebook calling accessToken: ================= ");
							setAccessToken();

						}

						@Override
						public void onError(PBException exc) {
							exc.printStackTrace();

							// The existing-account case is detected by either the code string
							// E_PROFILE_EXISTS or the numeric code -1004; other errors end here.
							if (exc.get_code_str().equalsIgnoreCase(
									"E_PROFILE_EXISTS")
									|| exc.get_code() == -1004) {
								// A throwaway profile keyed only by the Facebook id, used to look
								// up the account that already owns it without touching
								// USER_PROFILE.
								UserProfile userProfile = new UserProfile();
								userProfile.setFbid(fbid);
								userProfile.resetAllIdsAtFacebook(fbid);
								userProfile.setfirstname(fname);
								client.get_profile(userProfile,
										new WebServiceListner() {

											@Override
											public void onSuccess(
													UserProfile u,
													JSONObject data) {

												CricketGameActivity
														.dismissProgressDialog(13);
												ConstantsTorranix.USER_PROFILE
														.setFbid(fbid);

												try {
													// The old account's device id is read from its
													// "attribs"; if that attribute is missing,
													// oldDeviceID keeps whatever value it held before.
													JSONObject attrs = data
															.getJSONObject("attribs");
													if (attrs
															.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)) {
														ConstantsTorranix.oldDeviceID = attrs
																.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
														GlobalStorage
																.getInstance()
																.addValue(
																		"OLD_DEVICE_ID",
																		ConstantsTorranix.oldDeviceID);
													}
												} catch (Exception e) {
													e.printStackTrace();
												}

												// The old ids and name are kept both in
												// ConstantsTorranix and in GlobalStorage under
												// OLD_DEVICE_ID, OLD_PLAYER_NAME and
												// OLD_FACEBOOK_ID.
												ConstantsTorranix.oldFacebookID = fbid;

												ConstantsTorranix.oldGame_PlayName = fname;
												GlobalStorage
														.getInstance()
														.addValue(
																"OLD_PLAYER_NAME",
																ConstantsTorranix.oldGame_PlayName);
												GlobalStorage
														.getInstance()
														.addValue(
																"OLD_FACEBOOK_ID",
																fbid);

												// USER_PROFILE is rewired to the old account's
												// Facebook and device ids, and checkUserPresent then
												// loads that account's server data over it.
												ConstantsTorranix.USER_PROFILE
														.setFbid(ConstantsTorranix.oldFacebookID);
												ConstantsTorranix.USER_PROFILE
														.setDeviceid(ConstantsTorranix.oldDeviceID);
												ConstantsTorranix.USER_PROFILE
														.resetAllIdsAtFacebook(ConstantsTorranix.oldFacebookID);

												SocialImplementer.getInstance()
														.checkUserPresent();

											}

											@Override
											public void onError(
													PBException exc) {
												CricketGameActivity
														.dismissProgressDialog(14);

											}
										});

							}

						}
					});

		}

	}

	/**
	 * Sends the access token stored in USER_PROFILE; on success the friend list is requested
	 * through SocialManager for the profile the callback returns.
	 */
	private void setAccessToken() {
		client.set_Access_Token(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {

						System.out
								.println("torranix facebook accessToken set success: ================= ");
						SocialManager.getInstance().get_FriendList(u);

					}

					@Override
					public void onError(PBException exc) {
						System.out
								.println("torranix facebook accessToken set error: ================= "
										+ exc.getMessage());
						exc.printStackTrace();

					}
				});

	}

	/**
	 * Turns a world cup index and a match index inside it into one index into
	 * ConstantsTorranix.LeaderBoard_ID. A current_WC_Index of 0 adds nothing, so the match index
	 * comes back unchanged.
	 */
	public int getMatchIndex(int current_WC_Index, int current_Match_Index) {

		// Sums column 2 of worldCups, the match count of each earlier cup, then adds the match
		// index; e.g. counts 4 and 6 with cup 2, match 3 give 4 + 6 + 3 = 13. current_WC_Index
		// must not exceed worldCups.length.
		int matchesCount = 0;
		for (int i = 0; i < current_WC_Index; i++) {
			matchesCount += ChallengesDeseigner.worldCups[i][2];
		}

		return matchesCount + current_Match_Index;
	}

	/**
	 * Links a Google id, choosing between three paths: a basic-login user gets a new server user
	 * first, any other user is linked directly, and a profile-exists error adopts the server's
	 * existing account.
	 */
	public void updateProfileForModeGoogle(final String googleId,
			final String fname, String accessToken, final String imgURL) {

		// Each early exit dismisses the progress dialog with its own code: 18 for no profile, 17
		// for an empty id, 11 and 12 for no network.
		if (ConstantsTorranix.USER_PROFILE != null) {

			if (googleId.length() > 0) {

				if (ConstantsTorranix.USER_PROFILE.getUserLoginId()
						.equalsIgnoreCase(
								UserProfile.USER_LOGIN_ID_BASIC_STRING)) {
					// Uses CricketGameActivity's connectivity check, not this class's private one.
					if (CricketGameActivity.checkInternetConnection()) {
						ConstantsTorranix.USER_PROFILE
								.resetAllIdsAtGoogle(googleId);
						// The ids are reset around the Google id before generateGoogleNewUser
						// creates the server user and sets the Google fields.
						getInstance().generateGoogleNewUser(googleId, fname, imgURL);
					} else {
						CricketGameActivity
								.dismissProgressDialog(11);
					}

				} else {
					if (CricketGameActivity.checkInternetConnection()) {
						ConstantsTorranix.USER_PROFILE.setGoogleid(googleId);
						client.update_profile_googleId(
								ConstantsTorranix.USER_PROFILE,
								new WebServiceListner() {

									@Override
									public void onSuccess(UserProfile u,
											JSONObject data) {
										// After the server accepts the link, the ids, Google id,
										// name and picture are stored locally and saved before the
										// dialog closes.
										ConstantsTorranix.USER_PROFILE
												.resetAllIdsAtGoogle(googleId);
										ConstantsTorranix.USER_PROFILE
												.setGoogleid(googleId);
										ConstantsTorranix.USER_PROFILE
												.setfirstname(fname);
										ConstantsTorranix.USER_PROFILE
												.setPicture_url(imgURL);
										ConstantsTorranix.USER_PROFILE
												.setfirstname(fname);
										ConstantsTorranix.USER_PROFILE
												.saveRms();
										CricketGameActivity
												.dismissProgressDialog(16);

									}

									@Override
									public void onError(PBException exc) {
										System.out
												.println("torranix updateProfileForModeGoogle onError=== : "
														+ exc.getMessage()
														+ ": "
														+ exc.get_code()
														+ "::"
														+ exc.get_code_str());
										exc.printStackTrace();

										// On any failure the Google link is first undone locally:
										// the id is cleared, the ids return to guest form built
										// from the device id, and that state is saved.
										ConstantsTorranix.USER_PROFILE
												.setGoogleid("");

										ConstantsTorranix.USER_PROFILE
												.resetAllIdsAtGuest(ConstantsTorranix.USER_PROFILE
														.getDeviceid());

										ConstantsTorranix.USER_PROFILE
												.setDeviceid(ConstantsTorranix.USER_PROFILE
														.getDeviceid());

										ConstantsTorranix.USER_PROFILE
												.saveRms();

										// Same takeover as the Facebook path: the account owning
										// this Google id is fetched, its device id and name are
										// recorded under OLD_DEVICE_ID, OLD_PLAYER_NAME and
										// OLD_GOOGLE_ID, and checkUserPresent reloads it.
										if (exc.get_code_str()
												.equalsIgnoreCase(
														"E_PROFILE_EXISTS")
												|| exc.get_code() == -1004) {
											UserProfile userProfile = new UserProfile();
											userProfile.setGoogleid(googleId);
											userProfile
													.resetAllIdsAtGoogle(googleId);
											userProfile.setfirstname(fname);
											client.get_profile(userProfile,
													new WebServiceListner() {

														@Override
														public void onSuccess(
																UserProfile u,
																JSONObject data) {
															CricketGameActivity
																	.dismissProgressDialog(13);
															ConstantsTorranix.USER_PROFILE
																	.setGoogleid(googleId);

															try {
																JSONObject attrs = data
																		.getJSONObject("attribs");
																if (attrs
																		.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)) {
																	ConstantsTorranix.oldDeviceID = attrs
																			.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
																	GlobalStorage
																			.getInstance()
																			.addValue(
																					"OLD_DEVICE_ID",
																					ConstantsTorranix.oldDeviceID);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}

															ConstantsTorranix.oldGoogleID = googleId;

															ConstantsTorranix.oldGame_PlayName = fname;
															GlobalStorage
																	.getInstance()
																	.addValue(
																			"OLD_PLAYER_NAME",
																			ConstantsTorranix.oldGame_PlayName);
															GlobalStorage
																	.getInstance()
																	.addValue(
																			"OLD_GOOGLE_ID",
																			googleId);

															ConstantsTorranix.USER_PROFILE
																	.setGoogleid(ConstantsTorranix.oldGoogleID);
															ConstantsTorranix.USER_PROFILE
																	.setDeviceid(ConstantsTorranix.oldDeviceID);
															ConstantsTorranix.USER_PROFILE
																	.resetAllIdsAtGoogle(ConstantsTorranix.oldGoogleID);

															SocialImplementer
																	.getInstance()
																	.checkUserPresent();

														}

														@Override
														public void onError(
																PBException exc) {
															CricketGameActivity
																	.dismissProgressDialog(14);

														}
													});

										} else {
											// Any other error only closes the dialog, leaving the
											// guest state saved above.
											CricketGameActivity
													.dismissProgressDialog(15);
										}

									}
								});
					} else {

						CricketGameActivity
								.dismissProgressDialog(12);

					}

				}
			} else {
				CricketGameActivity
						.dismissProgressDialog(17);
			}
		} else {
			CricketGameActivity
					.dismissProgressDialog(18);
		}
	}

	/**
	 * Counts a connecting network as available; a null ConnectivityManager or no active network
	 * gives false. CricketGameActivity.getInstance must be non-null when this runs.
	 */
	private static final boolean checkInternetConnection() {

		boolean isavailable = false;
		ConnectivityManager conMan = (ConnectivityManager) CricketGameActivity
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMan != null) {
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				isavailable = true;
			}
		}
		return isavailable;
	}

	/**
	 * Returns whatever the client's synchronous time call returns, with no error handling here.
	 */
	public long fetchCurrentTimeSynchronous(){
		return client.get_current_time_synchronous();
	}

	/**
	 * Startup step: stores the country name from data.country.name, reads the download-link
	 * configs, sets the default player country and only then starts user creation.
	 */
	public void fetchGeoAndTimer() {
		client.get_country(new WebServiceListner() {

			@Override
            public void onSuccess(UserProfile u, JSONObject data) {

				try {
					ConstantsTorranix.COUNTRY_NAME = data.getJSONObject(
							"country").getString("name");
					System.out.println("torranix: COUNTRY: "
							+ ConstantsTorranix.COUNTRY_NAME);
					// Starts a separate request; its result does not hold up the lines after it.
					getvodaphoneEula();
					PlayerManager.defaultContry = ConstantsTorranix.COUNTRY_NAME;

					System.out
							.println("torranix: Now Calling create new User or check user: ");
					// Any exception above, such as a missing "country" object, skips this, so user
					// creation does not start from here; the empty onError likewise starts
					// nothing.
					SocialManager.getInstance().createNewUser_FetchOldUser_FromServer();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(PBException exc) {
			}
		});
	}

	/**
	 * Scans the "configs" array for the download_link_1 and download_link_2 keys and uses their
	 * cfg_data as the stadium download URLs.
	 */
	public void getvodaphoneEula() {
		client.get_vodaphone_eula(new WebServiceListner() {

			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onSuccess(UserProfile u, JSONObject data) {
				try {
					System.out.println("COUNTRY CODE: getvodaphoneEula success ");
					JSONArray congig= data.getJSONArray("configs");
					// An entry without cfg_key or cfg_data throws, which ends the scan and leaves
					// later entries unread.
					for (int i = 0; i < congig.length(); i++) {
						JSONObject vodafoneEula = congig.getJSONObject(i);
						
						String key = vodafoneEula.getString("cfg_key");
						
						if(key.equalsIgnoreCase("download_link_1")) {
							String url = vodafoneEula.getString("cfg_data");
							// A URL replaces the default only when it starts with "http" and is
							// not "coming soon" in any case; "coming soon" leaves the current URL
							// in place.
							if(!url.equalsIgnoreCase("coming soon") && url.startsWith("http")) {
								Constants.DOWNLOAD_STADIUM_2_URL = url;
							}
						}
						
						if(key.equalsIgnoreCase("download_link_2")) {
							String url = vodafoneEula.getString("cfg_data");
							if(!url.equalsIgnoreCase("coming soon") && url.startsWith("http")) {
								Constants.DOWNLOAD_STADIUM_3_URL = url;
							}
						}
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}


			}

			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onError(PBException exc) {
			}

		});

	}
	
	/**
	 * Requests the friend list and, once it arrives, uploads the last match's runs to the
	 * leaderboard of the mode just played; offline it only logs.
	 */
	public void friendList_fetch(UserProfile userProfile) {
		if (checkInternetConnection()) {
			if (ConstantsTorranix.USER_PROFILE != null) {
				System.out.println("torranix: calling friendList_fetch ==: ");
				client.get_FriendList(userProfile, new WebServiceListner() {
					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						System.out.println("torranix: friendList_fetch successs ");
						// Acts only when the canvas state is 3 and the engine state is 31; in any
						// other state the response is ignored.
						if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3)
							if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 31) {
								if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
									// Challenge mode (2) turns the current cup and match into one
									// index, e.g. index 13 picks LeaderBoard_ID[13].
									int index = getMatchIndex(
											ChallengesDeseigner.currentPlayingWorldCupId,
											ChallengesDeseigner.currentPlayingWorldCupMatchId);
									System.out.println("torranix friendList_fetch index: "+index);
									System.out.println("torranix friendList_fetch lbID: "+ConstantsTorranix.LeaderBoard_ID[index]);
									System.out.println("torranix friendList_fetch wc: "+ChallengesDeseigner.currentPlayingWorldCupId);
									System.out.println("playblazerfriendList_fetch ch: "+ChallengesDeseigner.currentPlayingWorldCupMatchId);
									SocialManager
											.getInstance()
											.update_FB_Score(
													ConstantsTorranix.USER_PROFILE,
													ConstantsTorranix.user_runs,
													ConstantsTorranix.LeaderBoard_ID[index],
													ChallengesDeseigner.currentPlayingWorldCupId,
													ChallengesDeseigner.currentPlayingWorldCupMatchId);
								} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
									// Quick play (0) maps the over-count index 0 to 5 onto 3, 5,
									// 10, 20, 30 and 50 overs; e.g. index 2 sends over 10 with
									// over_leaderboard_id_production[2].
									int index = MatchSettingMenu
											.getQuickPlayMatchSettingInformation()
											.getMatchOverCountIndex();
									// An index outside 0 to 5 keeps the default of 3 overs, while
									// the leaderboard array is still indexed by the raw value.
									int over = 3;
									switch (index) {
									case 0:
										over = 3;
										break;
									case 1:
										over = 5;
										break;
									case 2:
										over = 10;
										break;
									case 3:
										over = 20;
										break;
									case 4:
										over = 30;
										break;
									case 5:
										over = 50;
										break;
									default:
										break;
									}
									SocialManager
											.getInstance()
											.update_FB_Score_quickPlay(
													ConstantsTorranix.USER_PROFILE,
													ConstantsTorranix.user_runs,
													ConstantsTorranix.over_leaderboard_id_production[index],
													over);
								}
							}
					}

					@Override
					public void onError(PBException exc) {
						System.out
								.println("torranix: friendList_fetch onError");
						exc.printStackTrace();
					}
				});

			}
		} else {
			System.out.println("torranix: calling friendList_fetch connection========");
		}

	}
	
	
	
	/**
	 * Fetches the global leaderboard around the player for a challenge match and rebuilds
	 * Challenges_ResultMenu.GloblesArrayList from it, whatever the play mode.
	 */
	public void getLeadarBoard_User_nearby(UserProfile userProfile,
			final String leaderboard_id, final int wc_index, final int ch_index) {
		
		client.get_leaderboard_nearby(userProfile, leaderboard_id,
				new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						System.out
								.println("torranix: Get LeaderBoard ID: "+ leaderboard_id);
						System.out.println("torranix: " + data.toString());
						try {
							
							int myRank = 0;
							// The friend flag of the current mode is cleared first; a Facebook
							// user with a valid token then has the friend list fetched again.
							if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
								Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
							} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
							}

							if (ConstantsTorranix.USER_PROFILE
									.getUserLoginMode().equalsIgnoreCase(
											"fb")
									&& AccessToken.getCurrentAccessToken() != null
									&& !(AccessToken.getCurrentAccessToken()
											.isExpired())) {

								SocialManager.getInstance()
										.get_FriendList(u);
							}
							
							
							JSONObject lbObject =data.getJSONObject("leaderboards");
							
							// The response uses a literal bracketed key, e.g. cup 1 and match 4
							// give "scores['WC_1_CH_4']"; each global entry carries its score
							// under the same key.
							String jsonKeyString = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
							JSONObject scroeObject = lbObject.getJSONObject(jsonKeyString);
							// JSONObject.get throws when "you" has no rank_global, which sends the
							// whole parse to the catch below.
							JSONObject youObject =  scroeObject.getJSONObject("you");
							System.out.println("torranix: "+youObject.get("rank_global"));
							if(youObject.get("rank_global")!=null){
							}
							// A rank_global that is present but not a number leaves myRank at 0.
							try {
								myRank = youObject.getInt("rank_global");
							} catch (Exception e) {
								e.printStackTrace();
							}

							
							// Passing the list to its own removeAll empties it, so each response
							// replaces the earlier entries instead of adding to them.
							Challenges_ResultMenu.GloblesArrayList.removeAll(Challenges_ResultMenu.GloblesArrayList);
							JSONArray globleArray =  scroeObject.getJSONArray("global");
							for (int i = 0; i < globleArray.length(); i++) {
								jsonKeyString = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
								JSONObject scoreObject =   globleArray.getJSONObject(i);
								int score =scoreObject.getInt(jsonKeyString);
								int rank = scoreObject.getInt("rank");
								JSONObject userObject = scoreObject.getJSONObject("user");
								JSONObject attribsObject = userObject.getJSONObject("attribs");
								// Missing names fall back to "Guest" and missing pictures to a
								// null link.
								String firstName = "Guest";
								if (attribsObject.has("first_name")) {
									firstName = attribsObject.getString("first_name");
								}
								String link = null;
								if (attribsObject.has("picture_url")) {
									link = attribsObject.getString("picture_url");
								}
								
								// The row whose rank equals the player's global rank is built with
								// true; with myRank still 0, no row is marked unless an entry has
								// rank 0.
								if(rank == myRank){
									FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(rank,Constants.IMG_PROFILE_PIC.getImage(),firstName,score,true);
									friendsAndGlobles.setProfile_url(link);
									Challenges_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
								}else{
									FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(rank,Constants.IMG_PROFILE_PIC.getImage(),firstName,score,false);
									friendsAndGlobles.setProfile_url(link);
									Challenges_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
								}
							}
							
							// The global flag is set on success, on a parse exception and on a
							// request error, so it ends up true whether data arrived or not.
							if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
								Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
							} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
								QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
							}
							
							System.out.println("torranix: IS_GLOBAL_DATA_FETCHED: "+Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED);
							System.out.println("torranix: IS_GLOBAL_DATA_FETCHED_quick: "+QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED);

						} catch (Exception e) {
							System.out.println("torranix: exception in getLeboard: "+e.getMessage());
							
							if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
								Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
							} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
								QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
							}
							e.printStackTrace();
						}
					}

					@Override
					public void onError(PBException exc) {
						if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
							Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
							QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						}

					}
				});

	}
	
	
	/**
	 * Fetches the friends leaderboard for a challenge match and rebuilds
	 * Challenges_ResultMenu.friendsArrayList, setting the friend flag when done or failed.
	 */
	public void get_User_Specific_LeadarBoard(UserProfile userProfile,
			final String leaderboard_id, final int wc_index, final int ch_index) {
		
		client.get_leaderboard_userspecific(userProfile, leaderboard_id,
				new WebServiceListner() {

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						System.out
								.println("torranix: GetLeaderBoard: "+ leaderboard_id);
						System.out.println("torranix: " + data.toString());
						try {
							
						
							// Stays 0, so the check below only skips friend entries whose rank is
							// 0.
							int rank_friends=0;
							Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
							
							if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
								Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
							} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
							}
							
							JSONObject lbObject =data.getJSONObject("leaderboards");
							
							String jsonKeyString = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
							JSONObject first_scroeObject = lbObject.getJSONObject(jsonKeyString);
							// The result is not used, but a response without "you" throws here and
							// ends in the catch.
							first_scroeObject.getJSONObject("you");
							
							JSONArray friendsObject =  first_scroeObject.getJSONArray("friends");
							System.out.println("torranix:  friend: "+friendsObject.length());
							
							for (int i = 0; i < friendsObject.length(); i++) {
								jsonKeyString = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
								JSONObject object	= friendsObject.getJSONObject(i);
								// Friend entries carry name and picture directly as fname and
								// picture_url; an absent name becomes "" and an absent picture
								// null.
								String picture_url = null;
								if(object.has("picture_url")){
									picture_url = object.getString("picture_url");
								}
								int rank = object.getInt("rank");
								int score = object.getInt(jsonKeyString);
								String fname = "";
								if(object.has("fname")){
									fname = object.getString("fname");
								}
								if(rank!=rank_friends){
									FriendsAndGloble friends = new FriendsAndGloble(rank,Constants.IMG_PROFILE_PIC.getImage(),fname, score,false);
									friends.setProfile_url(picture_url);
									Challenges_ResultMenu.friendsArrayList.add(friends);
								}
							}
							
							System.out.println("torranix:  friendList size 000 "+Challenges_ResultMenu.friendsArrayList.size());

							if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
								Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
							} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
							}
							
							System.out.println("torranix:  Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 000 "+Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED);

						} catch (Exception e) {
							
							if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
								Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
							} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
							}
							System.out.println("Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 111 "+Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED);
							System.out.println("torranix: exception in getLeboard: "+e.getMessage());
							e.printStackTrace();
						}
					}

					@Override
					public void onError(PBException exc) {
						if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
							Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
							QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						}
						System.out.println("Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 222 "+Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED);
						System.out.println("torranix: exception in get_User_Specific_LeadarBoard : "+exc.getMessage());
						exc.printStackTrace();
					}
				});

	}
	
	
	/**
	 * Uploads a challenge score and, on success, asks SocialManager for the leaderboard around the
	 * player with the same id, cup and match.
	 */
	public void updateScore(UserProfile userProfile, long score, final String leaderboard_id, final int wc_index, final int ch_index) {
		if (checkInternetConnection()) {
		// Only ConstantsTorranix.USER_PROFILE is checked for null; the userProfile argument is
		// what gets sent.
		if (ConstantsTorranix.USER_PROFILE != null) {
			System.out.println("torranix: calling update score ==: " + score);
			System.out.println("torranix:  "+leaderboard_id);
			client.update_Score(userProfile, score, leaderboard_id,wc_index,ch_index,
					new WebServiceListner() {

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {
							System.out
									.println("torranix: Update Score success");
							SocialManager.getInstance().fetchLeaderboard_User_nearby(u, leaderboard_id, wc_index, ch_index);
						}

						@Override
						public void onError(PBException exc) {
							System.out
							.println("torranix: update score onError");
							exc.printStackTrace();
						}
					});

		}
		} else {
			System.out.println("torranix: calling update score connection========");
		}

	}
	
	
	
	// Modified Uptate Score For Facebook

		public void update_FB_Score(UserProfile userProfile, long score,
				final String leaderboard_id, final int wc_index, final int ch_index) {

			// Same upload as updateScore, but success leads to the friends leaderboard instead of
			// the nearby global one.
			if (checkInternetConnection()) {
				if (ConstantsTorranix.USER_PROFILE != null) {

					System.out.println("torranix: calling update_FB_Score ==: "
							+ score);

					client.update_Score(userProfile, score,
							leaderboard_id, wc_index, ch_index,
							new WebServiceListner() {

								@Override
								public void onSuccess(UserProfile u, JSONObject data) {
									System.out
											.println("torranix: update_FB_Score success");
									SocialManager.getInstance().fetch_User_specific_Leaderboard(u, leaderboard_id, wc_index, ch_index);
								}

								@Override
								public void onError(PBException exc) {
									System.out
									.println("torranix: update_FB_Score onError");
									exc.printStackTrace();
								}
							});

				}
			} else {
				System.out
						.println("torranix: calling update_FB_Score connection========");

			}
		}

		
		

// QuickPlay leaderboard


		// Get Leaderboard for nearby users for quick play
		public void getLeadarBoard_User_nearby_quickPlay(UserProfile userProfile,
				final String leaderboard_id, final int overCount) {
			
			// Quick-play version of getLeadarBoard_User_nearby: only QuickPlay_ResultMenu's lists
			// and flags are touched, and the key is built from the over count.
			client.get_leaderboard_nearby_quickPlay(userProfile, leaderboard_id,
					new WebServiceListner() {

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {
							System.out
									.println("torranix: Get LeaderBoard ID: "+ leaderboard_id);
							System.out.println("torranix: " + data.toString());
							try {
								
								int myRank = 0;
								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;

								if (ConstantsTorranix.USER_PROFILE.getUserLoginMode().equalsIgnoreCase("fb")
										&& AccessToken.getCurrentAccessToken() != null && !(AccessToken.getCurrentAccessToken().isExpired())) {

									SocialManager.getInstance().get_FriendList(u);
								}
								
								
								JSONObject lbObject =data.getJSONObject("leaderboards");
								
								// e.g. overCount 20 gives the key "scores['over_20']", used for
								// the section and for each entry's score.
								String jsonKeyString = "scores['over_"+overCount+"']";
								JSONObject scroeObject = lbObject.getJSONObject(jsonKeyString);
								JSONObject youObject =  scroeObject.getJSONObject("you");
								System.out.println("torranix: "+youObject.get("rank_global"));
								// As in the challenge version, a missing rank_global throws at get
								// before this check; the inner try only covers a non-numeric rank.
								if(youObject.get("rank_global")!=null){
									try{
										myRank = youObject.getInt("rank_global");
									}catch(Exception e){
										e.printStackTrace();
									}
									
								}
								
								QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
								JSONArray globleArray =  scroeObject.getJSONArray("global");
								for (int i = 0; i < globleArray.length(); i++) {
									jsonKeyString = "scores['over_"+overCount+"']";
									JSONObject scoreObject =   globleArray.getJSONObject(i);
									int score =scoreObject.getInt(jsonKeyString);
									int rank = scoreObject.getInt("rank");
									JSONObject userObject = scoreObject.getJSONObject("user");
									JSONObject attribsObject = userObject.getJSONObject("attribs");
									String firstName = "Guest";
									if (attribsObject.has("first_name")) {
										firstName = attribsObject.getString("first_name");
									}
									
									String link = null;
									if (attribsObject.has("picture_url")) {
										link = attribsObject.getString("picture_url");
									}
									
									if(rank == myRank){
										FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(rank,Constants.IMG_PROFILE_PIC.getImage(),firstName,score,true);
										friendsAndGlobles.setProfile_url(link);
										QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
									}else{
										FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(rank,Constants.IMG_PROFILE_PIC.getImage(),firstName,score,false);
										friendsAndGlobles.setProfile_url(link);
										QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
									}
								}
								
								// Set true on success, on a parse exception and on a request
								// error.
								QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
								System.out.println("torranix: IS_GLOBAL_DATA_FETCHED: "+QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED);

							} catch (Exception e) {
								System.out.println("torranix: exception in getLeboard: "+e.getMessage());
								QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
								e.printStackTrace();
							}
						}

						@Override
						public void onError(PBException exc) {
							QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;

						}
					});

		}
		
		
		// Get Leaderboard for users using FB for quick play
		public void get_User_Specific_LeadarBoard_quickPlay(UserProfile userProfile,
				final String leaderboard_id, final int overCount) {
			
			// Quick-play version of get_User_Specific_LeadarBoard, filling
			// QuickPlay_ResultMenu.friendsArrayList under the "scores['over_N']" key.
			client.get_leaderboard_userspecific_quickPlay(userProfile, leaderboard_id,
					new WebServiceListner() {

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {
							System.out
									.println("torranix: GetLeaderBoard: "+ leaderboard_id);
							System.out.println("torranix: " + data.toString());
							try {
								
							
								int rank_friends=0;
								QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
								
								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
								
								JSONObject lbObject =data.getJSONObject("leaderboards");
								
								String jsonKeyString = "scores['over_"+overCount+"']";
								JSONObject first_scroeObject = lbObject.getJSONObject(jsonKeyString);
								first_scroeObject.getJSONObject("you");
								
								JSONArray friendsObject =  first_scroeObject.getJSONArray("friends");
								System.out.println("torranix:  friend: "+friendsObject.length());
								
								for (int i = 0; i < friendsObject.length(); i++) {
									jsonKeyString = "scores['over_"+overCount+"']";
									JSONObject object	= friendsObject.getJSONObject(i);
									String picture_url = null;
									if(object.has("picture_url")){
										picture_url = object.getString("picture_url");
									}
									int rank = object.getInt("rank");
									int score = object.getInt(jsonKeyString);
									String fname = "";
									if(object.has("fname")){
										fname = object.getString("fname");
									}
									// rank_friends stays 0, so only entries with rank 0 are left
									// out.
									if(rank!=rank_friends){
										FriendsAndGloble friends = new FriendsAndGloble(rank,Constants.IMG_PROFILE_PIC.getImage(),fname, score,false);
										friends.setProfile_url(picture_url);
										QuickPlay_ResultMenu.friendsArrayList.add(friends);
									}
								}
								
								System.out.println("torranix:  friendList size 000 "+QuickPlay_ResultMenu.friendsArrayList.size());

								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
								System.out.println("torranix:  Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 000 "+QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);

							} catch (Exception e) {
								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
								System.out.println("Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 111 "+QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);
								System.out.println("torranix: exception in getLeboard: "+e.getMessage());
								e.printStackTrace();
							}
						}

						@Override
						public void onError(PBException exc) {
							// The error path picks the flag by play mode, while the success and
							// catch paths always set QuickPlay_ResultMenu's.
							if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
								Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
							} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
								QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
							}
							System.out.println("Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 222 "+Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED);
							System.out.println("QuickPlay.IS_FRIEND_DATA_FETCHED 222 "+QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);
							System.out.println("torranix: exception in get_User_Specific_LeadarBoard : "+exc.getMessage());
							exc.printStackTrace();
						}
					});

		}

		
		/**
		 * Uploads a quick-play score for an over count and, on success, asks SocialManager for the
		 * nearby quick-play leaderboard.
		 */
		public void updateScore_quickPlay(UserProfile userProfile, long score, final String leaderboard_id, final int overCount) {
			if (checkInternetConnection()) {
			if (ConstantsTorranix.USER_PROFILE != null) {
				System.out.println("torranix: calling update score quickPlay ==: " + score);
				System.out.println("torranix:  "+leaderboard_id);
				client.update_Score_quickPlay(userProfile, score, leaderboard_id, overCount,
						new WebServiceListner() {

							@Override
							public void onSuccess(UserProfile u, JSONObject data) {
								System.out
										.println("torranix: Update Score quickPlay success");
								SocialManager.getInstance().fetchLeaderboard_User_nearby_quickPlay(u, leaderboard_id, overCount);
							}

							@Override
							public void onError(PBException exc) {
								System.out.println("torranix: update score quickPlay onError");
								exc.printStackTrace();
							}
						});

			}
			} else {
				System.out.println("torranix: calling update score quickPlay connection========");
			}

		}

		// Upading FB Score for Quickplay

		public void update_FB_Score_quickPlay(UserProfile userProfile, long score,
				final String leaderboard_id, final int overCount) {

			// Same upload as updateScore_quickPlay, but success leads to the quick-play friends
			// leaderboard; offline, nothing is sent.
			if (checkInternetConnection()) {
				if (ConstantsTorranix.USER_PROFILE != null) {

					System.out.println("torranix: calling update_FB_Score ==: "
							+ score);

					client.update_Score_quickPlay(userProfile, score,
							leaderboard_id, overCount, new WebServiceListner() {

								@Override
								public void onSuccess(UserProfile u, JSONObject data) {
									System.out
											.println("torranix: update_FB_Score success");
									SocialManager.getInstance().fetch_User_specific_Leaderboard_quickPlay(u, leaderboard_id, overCount);
								}

								@Override
								public void onError(PBException exc) {
									System.out
									.println("torranix: update_FB_Score onError");
									exc.printStackTrace();
								}
							});

				}
			} else {
				System.out
						.println("torranix: calling update_FB_Score connection========");

			}
		}

		


}
