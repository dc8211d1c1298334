/*
 * Builds REST URLs for the game backend and sends each request on an Android AsyncTask, with a
 * WebServiceListner receiving the outcome. Each public method takes a path template from
 * SERVICE_MAP and fills it with the user's login mode and id, and sometimes a leaderboard id.
 * getAbsoluteUrl then prefixes the environment's base URL and app id, the method appends query
 * parameters such as the app secret, and a new AsyncTaskForRequestResponse runs the URL. Tasks
 * live in a few slot fields shared by several methods, and what happens when a slot's task is
 * still running differs by method: the call is skipped, the old task is cancelled, or a second
 * task runs beside it. Only get_current_time_synchronous blocks the caller, calling OkHttp
 * directly.
 */
package com.torranix.sdk.internal.rest;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.torranix.backend.UserProfile;
import com.torranix.sdk.PBProfileScores;
import com.torranix.sdk.internal.APIClient;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Each slot field keeps the task most recently started through it. An AsyncTask can be executed
 * only once, and execute on a task that is not PENDING throws IllegalStateException. That is why
 * every method builds a new task before executing instead of re-running the one already in the
 * slot.
 */
public class RESTClient extends APIClient {

	public final static String TAG = RESTClient.class.getName();

	/**
	 * Holds a System.currentTimeMillis() reading, taken when the class loads and taken again each
	 * time get_profile, get_vodaphone_eula or get_country starts a request. It is public and
	 * static, so all instances and callers share one value.
	 */
	public static long timeDelay = System.currentTimeMillis();

	/**
	 * Base URLs indexed by environment, formatted with the app id.
	 */
	private static final String[] _BASE_URLS = {

            System.getProperty("torranix.api", "https://api.torranix.com/v1/app/%s/"),
            System.getProperty("torranix.api", "https://api.torranix.com/v1/app/%s/")


	};

	/**
	 * Maps a request name to a path relative to the base URL, with no leading slash. String.format
	 * fills the %s slots in order: login mode, then login id, then any third id. For example,
	 * "user_leaderboard_nearby" with mode "email", id "42" and board "weekly" gives
	 * "leaderboards/user/email/42/weekly/nearby". A key missing from the map returns null, and
	 * String.format then throws NullPointerException.
	 */
	private static final HashMap<String, String> SERVICE_MAP = new HashMap<String,String>();
	static {
		SERVICE_MAP.put("new_profile","profile/%s/%s/new");
		SERVICE_MAP.put("login","profile/%s/%s/login");
		SERVICE_MAP.put("logout","profile/%s/%s/logout");
		SERVICE_MAP.put("profile_status","profile/%s/%s/status");
		// This path is the same as set_profile's, so the path alone does not tell these two
		// requests apart. The same holds for new_profile and guest_profile, for the two storage
		// keys, and for current_time and get_current_time.
		SERVICE_MAP.put("get_profile","profile/%s/%s");
		SERVICE_MAP.put("set_profile","profile/%s/%s");
		SERVICE_MAP.put("delete_profile","profile/%s/%s/delete");
		SERVICE_MAP.put("get_profile_details","profile/details");
		SERVICE_MAP.put("migrate_profile","profile/%s/%s/migrate");
		SERVICE_MAP.put("get_user_stats","profile/%s/%s/stats");
		SERVICE_MAP.put("get_user_history","profile/%s/%s/history");
		SERVICE_MAP.put("new_session","session/%s/%s/new");
		SERVICE_MAP.put("join_session","session/%s/%s/%s/join");
		SERVICE_MAP.put("leave_session","session/%s/%s/%s/leave");
		SERVICE_MAP.put("switch_turn","session/%s/%s/%s/switch_turn");
		SERVICE_MAP.put("post_action","session/%s/%s/%s/action");
		SERVICE_MAP.put("new_round","session/%s/%s/%s/round/new");
		SERVICE_MAP.put("delete_session","session/%s/%s/%s/delete");
		SERVICE_MAP.put("bulk_delete_session","session/%s/%s/bulk_delete");
		SERVICE_MAP.put("check_challenge","session/challenge/%s/%s/check");
		SERVICE_MAP.put("new_challenge","session/challenge/%s/%s/new");
		SERVICE_MAP.put("reply_challenge","session/challenge/%s/%s/%s/reply");
		SERVICE_MAP.put("get_notifications","notifications/%s/%s");
		SERVICE_MAP.put("post_notification","notifications/%s/%s/post");
		SERVICE_MAP.put("user_leaderboard_nearby","leaderboards/user/%s/%s/%s/nearby");
		SERVICE_MAP.put("user_leaderboard","leaderboards/user/%s/%s");
		// Entries with no %s, such as this one, "config", "profile/user_location" and the timer
		// paths, are used as they stand.
		SERVICE_MAP.put("overall_leaderboard","leaderboards");
		SERVICE_MAP.put("current_time","timer/current_time");
		SERVICE_MAP.put("gifts","gifts/%s/%s/request/new");
		SERVICE_MAP.put("gifts_lists","gifts/%s/%s/list");
		SERVICE_MAP.put("send_gifts","gifts/%s/%s/request/reply");
		SERVICE_MAP.put("set_access_token","social/graph/%s/%s/token");
		SERVICE_MAP.put("get_friends_list","social/graph/%s/%s");
		SERVICE_MAP.put("get_lobby","lobby/%s/%s");
		SERVICE_MAP.put("get_random_lobby","lobby/%s/%s/random");
		SERVICE_MAP.put("current_League","leagues/%s/%s/running");
		SERVICE_MAP.put("past_League","leagues/%s/%s/past");

		// Score updates
		SERVICE_MAP.put("update_score", "scores/profile/%s/%s/set");
		// create_Guest fills this template with the literal values "guest" and "random" rather
		// than with a user's mode and id.
		SERVICE_MAP.put("guest_profile", "profile/%s/%s/new");
		SERVICE_MAP.put("get_country", "profile/user_location");
		SERVICE_MAP.put("get_config_data", "config");
		SERVICE_MAP.put("get_current_time", "timer/current_time");
		SERVICE_MAP.put("fetch_storage_latest_data","storage/%s/%s/latest");
		SERVICE_MAP.put("save_storage_data", "storage/%s/%s/latest");
		SERVICE_MAP.put("fetch_wallet", "wallet/%s/%s");
		SERVICE_MAP.put("credit_wallet", "wallet/%s/%s/credit");
		SERVICE_MAP.put("debit_wallet", "wallet/%s/%s/debit");
	}

	/**
	 * This slot is shared by create_Guest, the three update_profile variants, get_profile, both
	 * score updates and all four leaderboard methods, so starting any one of them replaces the
	 * task reference held for the others.
	 */
	private AsyncTaskForRequestResponse asyncTaskObjectForAll = null;
	/**
	 * This slot is shared by get_vodaphone_eula and get_FriendList. A running friend-list request
	 * can therefore be cancelled by get_vodaphone_eula.
	 */
	private AsyncTaskForRequestResponse asyncTaskObjectForEULE = null;
	/**
	 * This slot is shared by get_country and set_Access_Token. get_country cancels whatever task
	 * is running here, including an access-token request.
	 */
	private AsyncTaskForRequestResponse asyncTaskForCountryGeo = null;
	/**
	 * Points at the last task started by get_profile. Because of this, get_profile can tell
	 * whether the task now in asyncTaskObjectForAll is one of its own fetches. It stays null until
	 * the first get_profile call.
	 */
	private AsyncTaskForRequestResponse asyncTaskForProfileFetch = null;

	private AsyncTaskForRequestResponse asyncTaskForStorageAPISaveData = null;

	/**
	 * The constructor puts a PENDING task into three of the slots, so the first getStatus() call
	 * in each method never hits a null field. asyncTaskForProfileFetch is left null, and
	 * get_profile only compares it by reference, so null is harmless there.
	 */
	public RESTClient(String appid, String app_secret, int env) {
		super(appid, app_secret, env);
		init_client();

		asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(17);
		asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(16);
		asyncTaskObjectForAll = new AsyncTaskForRequestResponse(0);

		asyncTaskForStorageAPISaveData = new AsyncTaskForRequestResponse(21);
	}

	private void init_client() {

	}

	private String getBaseURL() {

		// getEnv() indexes a two-entry array, so it must return 0 or 1; any other value throws
		// ArrayIndexOutOfBoundsException. Both entries read the same "torranix.api" system
		// property with the same default, so indices 0 and 1 give the same string.
		return _BASE_URLS[this.getEnv()];

	}

	private String getAbsoluteUrl(String relative_url) {
		// The base URL holds one %s for the app id and ends with '/', so a relative path such as
		// "profile/guest/random/new" is simply joined onto it. Query strings are added by the
		// callers after this method returns.
		String _url = String.format(this.getBaseURL(), this.getAppID());
		_url = _url + relative_url;
		Log.d("PBSDK", "getAbsoluteUrl: " + _url);
		return _url;
	}

	@SuppressLint("NewApi")
	public void set_Access_Token(UserProfile user, WebServiceListner handler) {

		final String request_gift_url = SERVICE_MAP.get("set_access_token");
        // For example, mode "email" and id "42" give "social/graph/email/42/token".
        String final_url = String.format(request_gift_url, user.getUserLoginMode() , user.getUserLoginId());

        System.out.println("ACCESSTOKEN URL: "+final_url);
        System.out.println("ACCESSTOKEN status: "+asyncTaskForCountryGeo.getStatus());

        // While the task left in the slot is RUNNING, this check and the next one both fail. The
        // call then returns without starting a request and without calling handler.
        if (asyncTaskForCountryGeo.getStatus() != AsyncTask.Status.RUNNING) {

            System.out.println("ACCESSTOKEN status: FINISHED");
            asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(19);
            asyncTaskForCountryGeo.setListener(handler);
            asyncTaskForCountryGeo.setUserProfile(user);
        }
        // If the block above just ran, the slot holds a new PENDING task, so this check passes as
        // well.
        if (asyncTaskForCountryGeo.getStatus() != AsyncTask.Status.RUNNING) {
            System.out.println("ACCESSTOKEN status: RUNNING");

            // No query string is appended for this request, unlike most requests that send the app
            // secret.
            final String api_url = this.getAbsoluteUrl(final_url);

            System.out.println("ACCESSTOKEN API URL: "+api_url);

            asyncTaskForCountryGeo.setListener(handler);
            asyncTaskForCountryGeo.setUserProfile(user);

            // executeOnExecutor exists from API level 11. Running on THREAD_POOL_EXECUTOR lets
            // tasks from different slots run at the same time instead of queuing on the default
            // serial executor; @SuppressLint("NewApi") silences lint for that call. Every launch
            // in this class uses the same switch.
            if (Build.VERSION.SDK_INT >= 11) {
                asyncTaskForCountryGeo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,api_url);
            } else {
                asyncTaskForCountryGeo.execute(api_url);
            }
        }
	}

	@SuppressLint("NewApi")
	public void get_FriendList(UserProfile user, WebServiceListner handler) {

        final String request_gift_url = SERVICE_MAP.get("get_friends_list");
        // For example, mode "email" and id "42" give "social/graph/email/42". The query string
        // below adds show=all and the app secret.
        String final_url = String.format(request_gift_url, user.getUserLoginMode() , user.getUserLoginId());

        System.out.println("FriendList URL: "+final_url);
        System.out.println("FriendList status: "+asyncTaskObjectForEULE.getStatus());

        // As in set_Access_Token, a still-running task in this slot makes the call return with no
        // request and no callback.
        if (asyncTaskObjectForEULE.getStatus() != AsyncTask.Status.RUNNING) {
            System.out.println("FriendList status: FINISHED");
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(29);
            asyncTaskObjectForEULE.setListener(handler);
            asyncTaskObjectForEULE.setUserProfile(user);
        }
        if (asyncTaskObjectForEULE.getStatus() != AsyncTask.Status.RUNNING) {
            System.out.println("FriendList status: RUNNING");

            String api_url = this.getAbsoluteUrl(final_url);

            System.out.println("FriendList API URL: "+api_url);

            // The secret is appended after logging so it never reaches the log
            api_url = api_url+"?show=all&secret_key="+this.getAppSecret();

            asyncTaskObjectForEULE.setListener(handler);
            asyncTaskObjectForEULE.setUserProfile(user);

            if (Build.VERSION.SDK_INT >= 11) {
                asyncTaskObjectForEULE.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,api_url);
            } else {
                asyncTaskObjectForEULE.execute(api_url);
            }
        }

	}
	/**
	 * create new guest account
	 */

	@SuppressLint("NewApi")
	public void create_Guest(UserProfile user, WebServiceListner handler) {

		String new_profile_url = SERVICE_MAP.get("guest_profile");
		// Gives "profile/guest/random/new", which getAbsoluteUrl turns into the full URL; no query
		// string is added.
		new_profile_url = String.format(new_profile_url, "guest", "random");

		String final_url = new_profile_url;
		System.out.println("RESTCLIENT: CREATE_GUEST :: " + Build.VERSION.SDK_INT);
		// If the previous task has finished, it is replaced by a PENDING one. The next branch
		// replaces it again before executing, so only the task built there is ever run.
		if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(15);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
		}
		// Both this branch and the else branch start a new task, so every call that does not throw
		// sends one request, whatever state the slot was in.
		if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {

			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(15);
			asyncTaskObjectForAll.setUserProfile(user);
			asyncTaskObjectForAll.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		} else {

			// A task that is still running is not cancelled; only its reference is dropped. It
			// keeps its own listener and profile, so both the old request and the new one can
			// complete.
			asyncTaskObjectForAll = null;
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(15);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
			String api_url = this.getAbsoluteUrl(final_url);
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		}
	}
	/**
	 * Update user profile
	 */

	@SuppressLint("NewApi")
	public void update_profile(UserProfile user, WebServiceListner handler) {

		String new_profile_url = SERVICE_MAP.get("set_profile");
		// The set_profile path is the same as get_profile's. This method adds no secret_key query
		// parameter, whereas get_profile does.
		new_profile_url = String.format(new_profile_url, user.getUserLoginMode(), user.getUserLoginId());

		String final_url = new_profile_url;
		System.out.println("RESTCLIENT: update_profile :: " + Build.VERSION.SDK_INT);
		if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(11);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
		}
		// Like create_Guest, this method starts a new task in both branches; a running task in the
		// slot is left to finish on its own.
		if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(11);
			asyncTaskObjectForAll.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);
			asyncTaskObjectForAll.setUserProfile(user);
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		} else {

			asyncTaskObjectForAll = null;
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(11);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
			String api_url = this.getAbsoluteUrl(final_url);

			asyncTaskObjectForAll.setUserProfile(user);

			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		}
	}

	/**
	 * get user profile
	 */

	@SuppressLint("NewApi")
	public void get_profile(UserProfile user, WebServiceListner handler) {

		String new_profile_url = SERVICE_MAP.get("get_profile");
		// For example, mode "email" and id "42" give "profile/email/42", and the secret_key query
		// parameter is added below.
		new_profile_url = String.format(new_profile_url, user.getUserLoginMode(), user.getUserLoginId());

		String final_url = new_profile_url;
		System.out.println("RESTCLIENT: get_profile :: " + Build.VERSION.SDK_INT);
		if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(7);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
		}
		// Unlike the methods that share this slot, this one cancels a running profile fetch before
		// replacing it; other running requests are left to finish. AsyncTask.cancel(true) interrupts the worker thread, and a cancelled task
		// goes to onCancelled instead of onPostExecute.
		if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {
			timeDelay = System.currentTimeMillis();

			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(7);
			// Recording the new task here is what lets a later get_profile recognise it in the
			// else branch and cancel it.
			asyncTaskForProfileFetch = asyncTaskObjectForAll;
			asyncTaskObjectForAll.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);

			api_url = api_url + "?secret_key=" + this.getAppSecret();

			asyncTaskObjectForAll.setUserProfile(user);
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		} else {
			timeDelay = System.currentTimeMillis();
			// This is a reference comparison. It is true only when no other method has replaced
			// the slot since this method last started a fetch.
			if (asyncTaskObjectForAll == asyncTaskForProfileFetch) {
				asyncTaskObjectForAll.cancel(true);
			}

			asyncTaskObjectForAll = null;
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(7);
			asyncTaskForProfileFetch = asyncTaskObjectForAll;
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
			String api_url = this.getAbsoluteUrl(final_url);
			api_url = api_url + "?secret_key=" + this.getAppSecret();
			asyncTaskObjectForAll.setUserProfile(user);
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		}
	}

	@SuppressLint("NewApi")
	public void get_vodaphone_eula(WebServiceListner handler) {

		// The config request takes no user, so setUserProfile is never called on this task.
		String new_profile_url = SERVICE_MAP.get("get_config_data");
		String final_url = new_profile_url;
		System.out.println("RESTCLIENT: get_vodaphone_eula :: " + Build.VERSION.SDK_INT);
		if (asyncTaskObjectForEULE.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(17);
			asyncTaskObjectForEULE.setListener(handler);
		}
		if (asyncTaskObjectForEULE.getStatus() != AsyncTask.Status.RUNNING) {
			timeDelay = System.currentTimeMillis();

			asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(17);
			asyncTaskObjectForEULE.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);
			api_url = api_url + "?secret_key=" + this.getAppSecret();
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForEULE.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForEULE.execute(api_url);
			}
		} else {
			timeDelay = System.currentTimeMillis();
			// This cancels whatever is running in the shared slot, which may be a get_FriendList
			// request rather than an earlier config fetch.
			asyncTaskObjectForEULE.cancel(true);

			asyncTaskObjectForEULE = null;
			asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(17);
			asyncTaskObjectForEULE.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);
			api_url = api_url + "?secret_key=" + this.getAppSecret();
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForEULE.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForEULE.execute(api_url);
			}
		}
	}

	@SuppressLint("NewApi")
	public void get_country(WebServiceListner handler) {

		// The location path has no %s and takes no user; only the secret_key query parameter is
		// added.
		String new_profile_url = SERVICE_MAP.get("get_country");
		String final_url = new_profile_url;
		System.out.println("RESTCLIENT: get_country :: " + Build.VERSION.SDK_INT);
		if (asyncTaskForCountryGeo.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(16);
			asyncTaskForCountryGeo.setListener(handler);
		}
		if (asyncTaskForCountryGeo.getStatus() != AsyncTask.Status.RUNNING) {
			timeDelay = System.currentTimeMillis();

			asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(16);
			asyncTaskForCountryGeo.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);
			api_url = api_url + "?secret_key=" + this.getAppSecret();
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskForCountryGeo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskForCountryGeo.execute(api_url);
			}
		} else {
			timeDelay = System.currentTimeMillis();
			// This cancels whatever is running in the shared slot, which may be an access-token
			// request started by set_Access_Token.
			asyncTaskForCountryGeo.cancel(true);

			asyncTaskForCountryGeo = null;
			asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(16);
			asyncTaskForCountryGeo.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);
			api_url = api_url + "?secret_key=" + this.getAppSecret();
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskForCountryGeo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskForCountryGeo.execute(api_url);
			}
		}
	}

	/**
	 * get current_time
	 */

	public long get_current_time_synchronous() {

		// Stays 0 unless the server replies with status "ok" and a parsable timestamp. Callers
		// therefore get 0 for any failure, whether a network error, non-JSON body, missing field
		// or non-numeric timestamp.
		long time  = 0;
		String final_url = SERVICE_MAP.get("get_current_time");

		final String api_url = this.getAbsoluteUrl(final_url);
		System.out.println("RESTCLIENT: get_current_time_synchronous :: " + Build.VERSION.SDK_INT);

        String final_final_url = api_url + "?secret_key=" +  this.getAppSecret();

		// The request below runs on the calling thread. On the Android main thread, current
		// platform versions throw NetworkOnMainThreadException, which the catch turns into a
		// result of 0.
		OkHttpClient client = new OkHttpClient();

			try {

                Request request = new Request.Builder().url(final_final_url).build();

                Response response = client.newCall(request).execute();

                // The whole body is read as a string, whatever the HTTP status; an error page that
                // is not JSON makes the next line throw.
                String jsonData = response.body().string();

                JSONObject Jobject = new JSONObject(jsonData);
                // getString throws JSONException when "status" is absent, which also leads to a
                // result of 0.
                Object aObj = Jobject.getString("status");
                if (aObj.equals("ok")) {
									Object time_ref = Jobject.getString("timestamp");
									// getString returns a number as its decimal text too, so both
									// {"timestamp":"12345"} and {"timestamp":12345} yield 12345.
									time = Long.parseLong((String) time_ref);
                }
            } catch (Exception e) {
							e.printStackTrace();
            }

		return time;
	}

	@SuppressLint("NewApi")
	public void update_profile_fbId(UserProfile user, WebServiceListner handler) {

		String new_profile_url = SERVICE_MAP.get("set_profile");
		// The request is the same as update_profile's, with no query string; only the integer
		// passed to the task constructor differs. update_profile_googleId repeats the pattern with
		// its own integer.
		new_profile_url = String.format(new_profile_url, user.getUserLoginMode(), user.getUserLoginId());

		String final_url = new_profile_url;
		System.out.println("RESTCLIENT: update_profile_fbId :: " + Build.VERSION.SDK_INT);
		if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(13);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
		}
		if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {

			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(13);
			asyncTaskObjectForAll.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);

			asyncTaskObjectForAll.setUserProfile(user);
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		} else {

			asyncTaskObjectForAll = null;
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(13);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
			String api_url = this.getAbsoluteUrl(final_url);

			asyncTaskObjectForAll.setUserProfile(user);

			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		}
	}

	@SuppressLint("NewApi")
	public void update_profile_googleId(UserProfile user, WebServiceListner handler) {

		String new_profile_url = SERVICE_MAP.get("set_profile");
		new_profile_url = String.format(new_profile_url, user.getUserLoginMode(), user.getUserLoginId());

		String final_url = new_profile_url;
		System.out.println("RESTCLIENT: update_profile_googleId :: " + Build.VERSION.SDK_INT);
		if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(14);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
		}
		if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {

			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(14);
			asyncTaskObjectForAll.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);
			asyncTaskObjectForAll.setUserProfile(user);

			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		} else {

			asyncTaskObjectForAll = null;
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(14);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
			String api_url = this.getAbsoluteUrl(final_url);

			asyncTaskObjectForAll.setUserProfile(user);

			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		}
	}

	@SuppressLint("NewApi")
	public void update_Score(UserProfile user, long score, String leaderBoard_ID, int wc_index, int ch_index, WebServiceListner handler) {

		// The try block matters because JSONObject.put declares JSONException. It also catches
		// anything thrown while building the URL or starting the task; that error is only printed,
		// and handler is not called.
		String login_url = SERVICE_MAP.get("update_score");

		try {
			System.out.println("torranix: calling update score =============" + score);
			System.out.println("torranix: calling update wc_index =============" + wc_index);
			System.out.println("torranix: calling update ch_index =============" + ch_index);
			System.out.println("torranix: calling update leaderBoard_ID =============" + leaderBoard_ID);

			// Every counter is sent as 0 apart from one entry keyed by the world and challenge
			// indexes.
			JSONObject jscore = new JSONObject();
			jscore.put("active_losses", 0);
			// For example, wc_index 2, ch_index 3 and score 150 add "WC_2_CH_3": 150.
			jscore.put("WC_"+wc_index+"_CH_"+ch_index, score);
			jscore.put("rp", 0);
			jscore.put("level", 0);
			jscore.put("wins", 0);
			jscore.put("hp", 0);
			jscore.put("losses", 0);
			jscore.put("passive_losses", 0);
			jscore.put("played", 0);
			jscore.put("passive_wins", 0);
			jscore.put("xp", 0);
			jscore.put("active_wins", 0);

			String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId());
			if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {

				asyncTaskObjectForAll = new AsyncTaskForRequestResponse(27);
				asyncTaskObjectForAll.setUserProfile(user);
				asyncTaskObjectForAll.setListener(handler);

				// The scores are stored on user, the object also handed to the task, before the
				// task starts; execute itself receives only the URL. This assignment repeats in
				// each branch that builds a task, so user holds the new scores whichever path
				// runs.
				PBProfileScores scores =new PBProfileScores(jscore);
				user.set_profile_scores(scores);
			}
			if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {
				asyncTaskObjectForAll = new AsyncTaskForRequestResponse(27);
				asyncTaskObjectForAll.setUserProfile(user);
				asyncTaskObjectForAll.setListener(handler);
				String api_url = this.getAbsoluteUrl(final_url);

				api_url = api_url + "?secret_key=" + this.getAppSecret();

				PBProfileScores scores =new PBProfileScores(jscore);
				user.set_profile_scores(scores);
				if (Build.VERSION.SDK_INT >= 11) {
					asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
				} else {
					asyncTaskObjectForAll.execute(api_url);
				}
			} else {

				// The running task is dropped without being cancelled, as in create_Guest, so a
				// second score request can be in flight alongside the first.
				asyncTaskObjectForAll = null;
				asyncTaskObjectForAll = new AsyncTaskForRequestResponse(27);
				asyncTaskObjectForAll.setUserProfile(user);
				asyncTaskObjectForAll.setListener(handler);

				String api_url = this.getAbsoluteUrl(final_url);

				api_url = api_url + "?secret_key=" + this.getAppSecret();

				PBProfileScores scores =new PBProfileScores(jscore);
				user.set_profile_scores(scores);

				if (Build.VERSION.SDK_INT >= 11) {
					asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
				} else {
					asyncTaskObjectForAll.execute(api_url);
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	public void get_leaderboard_nearby(UserProfile user, String lb_id, WebServiceListner handler) {

		String login_url = SERVICE_MAP.get("user_leaderboard_nearby");

		// The board id becomes the third path segment.
		final String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId(), lb_id);

		System.out.println("RESTCLIENT: get_leaderboard_nearby :: " + final_url);
		if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(28);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
		}
		if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(28);
			asyncTaskObjectForAll.setUserProfile(user);
			asyncTaskObjectForAll.setListener(handler);
			String api_url = this.getAbsoluteUrl(final_url);
			// top, higher and lower are fixed query values sent with every nearby request, after
			// the app secret.
			api_url = api_url + "?secret_key=" + this.getAppSecret() + "&top=" + 5 + "&higher=" + 4 + "&lower=" + 1;
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		} else {

			asyncTaskObjectForAll = null;
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(28);
			asyncTaskObjectForAll.setUserProfile(user);
			asyncTaskObjectForAll.setListener(handler);

			String api_url = this.getAbsoluteUrl(final_url);
			api_url = api_url + "?secret_key=" + this.getAppSecret() + "&top=" + 5 + "&higher=" + 4 + "&lower=" + 1;
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		}
	}

	@SuppressLint("NewApi")
	public void get_leaderboard_userspecific(UserProfile user, String lb_id, WebServiceListner handler) {

		String login_url = SERVICE_MAP.get("user_leaderboard");

		// This template has only two slots; lb_id travels in the query string below, not in the
		// path.
		String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId());

		if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(12);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
		}
		if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(12);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
			String api_url = this.getAbsoluteUrl(final_url);
			// This line is printed before the secret and lb_id are appended, so the logged URL has
			// no query string.
			System.out.println("RESTCLIENT: get_leaderboard_userspecific apiURL:: " + api_url);
			api_url = api_url + "?secret_key=" + this.getAppSecret() + "&lb_id=" + lb_id;
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		} else {

			asyncTaskObjectForAll = null;
			asyncTaskObjectForAll = new AsyncTaskForRequestResponse(12);
			asyncTaskObjectForAll.setListener(handler);
			asyncTaskObjectForAll.setUserProfile(user);
			String api_url = this.getAbsoluteUrl(final_url);
			api_url = api_url + "?secret_key=" + this.getAppSecret() + "&lb_id=" + lb_id;
			if (Build.VERSION.SDK_INT >= 11) {
				asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
			} else {
				asyncTaskObjectForAll.execute(api_url);
			}
		}
	}

	@SuppressLint("NewApi")
    public void update_Score_quickPlay(UserProfile user, long score, String leaderBoard_ID, int overCount, WebServiceListner handler) {

        String login_url = SERVICE_MAP.get("update_score");

        try {
            System.out.println("torranix: calling update score quickPlay =============" + score);
            System.out.println("torranix: calling update overCount quickPlay =============" + overCount);
            System.out.println("torranix: calling update leaderBoard_ID  quickPlay=============" + leaderBoard_ID);

            JSONObject jscore = new JSONObject();
            jscore.put("active_losses", 0);
            // For example, overCount 5 and score 80 add "over_5": 80.
            jscore.put("over_"+overCount, score);
            jscore.put("rp", 0);
            jscore.put("level", 0);
            jscore.put("wins", 0);
            jscore.put("hp", 0);
            jscore.put("losses", 0);
            jscore.put("passive_losses", 0);
            jscore.put("played", 0);
            jscore.put("passive_wins", 0);
            jscore.put("xp", 0);
            jscore.put("active_wins", 0);

            String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId());
            if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {

                asyncTaskObjectForAll = new AsyncTaskForRequestResponse(27);
                asyncTaskObjectForAll.setUserProfile(user);
                asyncTaskObjectForAll.setListener(handler);

                PBProfileScores scores =new PBProfileScores(jscore);
                user.set_profile_scores(scores);
            }
            if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {
                asyncTaskObjectForAll = new AsyncTaskForRequestResponse(27);
                asyncTaskObjectForAll.setUserProfile(user);
                asyncTaskObjectForAll.setListener(handler);
                String api_url = this.getAbsoluteUrl(final_url);

                api_url = api_url + "?secret_key=" + this.getAppSecret();

                PBProfileScores scores =new PBProfileScores(jscore);
                user.set_profile_scores(scores);
                if (Build.VERSION.SDK_INT >= 11) {
                    asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
                } else {
                    asyncTaskObjectForAll.execute(api_url);
                }
            } else {

                // As in update_Score, a running task in the shared slot is left to finish while
                // the new one starts.
                asyncTaskObjectForAll = null;
                asyncTaskObjectForAll = new AsyncTaskForRequestResponse(27);
                asyncTaskObjectForAll.setUserProfile(user);
                asyncTaskObjectForAll.setListener(handler);

                String api_url = this.getAbsoluteUrl(final_url);

                api_url = api_url + "?secret_key=" + this.getAppSecret();

                PBProfileScores scores =new PBProfileScores(jscore);
                user.set_profile_scores(scores);

                if (Build.VERSION.SDK_INT >= 11) {
                    asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
                } else {
                    asyncTaskObjectForAll.execute(api_url);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

	@SuppressLint("NewApi")
    public void get_leaderboard_nearby_quickPlay(UserProfile user, String lb_id, WebServiceListner handler) {

        String login_url = SERVICE_MAP.get("user_leaderboard_nearby");

        final String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId(), lb_id);

        System.out.println("RESTCLIENT: get_leaderboard_nearby :: " + final_url);
        if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(28);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }
        if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(28);
            asyncTaskObjectForAll.setUserProfile(user);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = this.getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret() + "&top=" + 5 + "&higher=" + 4 + "&lower=" + 1;
            if (Build.VERSION.SDK_INT >= 11) {
                asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {

            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(28);
            asyncTaskObjectForAll.setUserProfile(user);
            asyncTaskObjectForAll.setListener(handler);

            String api_url = this.getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret() + "&top=" + 5 + "&higher=" + 4 + "&lower=" + 1;
            if (Build.VERSION.SDK_INT >= 11) {
                asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
    }

	@SuppressLint("NewApi")
    public void get_leaderboard_userspecific_quickPlay(UserProfile user, String lb_id, WebServiceListner handler) {

        String login_url = SERVICE_MAP.get("user_leaderboard");

        String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId());

        if (asyncTaskObjectForAll.getStatus() == AsyncTask.Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(12);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }
        if (asyncTaskObjectForAll.getStatus() != AsyncTask.Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(12);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = this.getAbsoluteUrl(final_url);
            System.out.println("RESTCLIENT: get_leaderboard_userspecific apiURL:: " + api_url);
            // The query carries the app secret and the board id, inserted as given.
            api_url = api_url + "?secret_key=" + this.getAppSecret() + "&lb_id=" + lb_id;
            if (Build.VERSION.SDK_INT >= 11) {
                asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {

            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(12);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = this.getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret() + "&lb_id=" + lb_id;
            if (Build.VERSION.SDK_INT >= 11) {
                asyncTaskObjectForAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
    }

}
