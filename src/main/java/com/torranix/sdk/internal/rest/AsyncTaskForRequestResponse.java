/*
 * Runs one REST call off the UI thread and hands the outcome to a WebServiceListner back on the UI
 * thread. The int given to the constructor picks the request. doInBackground switches on it and
 * sends either a GET or a form-encoded POST to the URL passed as the first execute argument. It
 * returns the raw body, or the marker "error" when anything throws. Form fields come from the
 * UserProfile set through setUserProfile, and the score and leaderboard posts also read the global
 * play mode to choose which field list to send. onPostExecute turns the body into onSuccess or
 * onError, and for a failed score update it first changes a loading widget on the challenge result
 * menu, so setUserProfile and setListener must be called before execute.
 */
package com.torranix.sdk.internal.rest;

import android.os.AsyncTask;
import android.util.Log;

import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.SignAndLoading;
import com.torranix.backend.KeyValuePair;
import com.torranix.backend.UserProfile;
import com.torranix.sdk.PBException;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * As an AsyncTask an instance can be executed only once, so each request needs a new task built
 * with the matching state.
 */
public class AsyncTaskForRequestResponse extends AsyncTask<String, String, String> {
    /**
     * Request selector fixed by the constructor; the switch has cases for 0 to 2, 5 and 7 to 29,
     * and any other value (such as the initial -1, 3, 4 or 6) falls to default and returns an
     * empty body.
     */
    private int state = -1;
    /**
     * Used only in onPostExecute and notifyError; while null, results are logged and dropped.
     */
    private WebServiceListner listener;
    /**
     * Read on the background thread by every POST state to build its form, and passed back to the
     * listener on success; if it is null, those states throw inside their try and return "error".
     */
    private UserProfile userProfile = null;
    Map<String, String> custom_data = null;
    String msg = "";

    /**
     * Only stores the selector; nothing is sent until execute is called with the URL as its first
     * argument.
     */
    public AsyncTaskForRequestResponse(int methode_state) {
        this.state = methode_state;
    }

    /**
     * Must be set before execute for any POST state, since doInBackground reads it on the worker
     * thread.
     */
    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    // Each state sends one request to params[0] and returns the raw body, or "error" on failure.
    @Override
    protected String doInBackground(String... params) {

        // Stays empty for a state with no case; onPostExecute then fails to parse "" as JSON and
        // reports "Invalid response" to the listener.
        String response = "";

        // Each case builds its own OkHttpClient and reads the whole body into a String; any
        // exception, whether network, null profile or a missing JSON key, makes the catch
        // overwrite the body with "error".
        switch (state) {
            case 0:
                // GET, response must carry a status
                OkHttpClient getClient0 = new OkHttpClient();
                Request getRequest0 = null;
                Response getResponse0 = null;
                try {
                    // An empty params array or a URL that is not a valid http or https address
                    // throws here and is handled like a network failure.
                    getRequest0 = new Request.Builder().url(params[0]).build();
                    getResponse0 = getClient0.newCall(getRequest0).execute();
                    // execute does not throw on HTTP error codes, so a 404 or 500 page is read as
                    // a normal body and must pass the status check below.
                    response = getResponse0.body().string();
                    JSONObject jobject0 = new JSONObject(response);
                    // The value is discarded; getString throws JSONException when "status" is
                    // absent, so a non-JSON body or one without that key is turned into "error"
                    // even though a reply arrived.
                    jobject0.getString("status");
                } catch (Exception e) {
                    e.printStackTrace();
                    response = "error";
                }
                break;

            case 19:
                // POST to set access token
                OkHttpClient postClient1 = new OkHttpClient();
                Request postRequest1 = null;
                Response postResponse1 = null;

                try {
                    System.out.println("torranix: setAccessToken:: =================");
                    // Logged marker lines here and below only go to standard output; the request
                    // itself depends on userProfile being set.
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForSetAccessToken();
                    FormBody.Builder postBodyBuilder1 = new FormBody.Builder();
                    // Each pair becomes one form field in list order; a key that appears twice is
                    // sent as two fields.
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);
                        postBodyBuilder1.add(keyValue.getKey(), keyValue.getValue());
                    }
                    RequestBody postBody1 = postBodyBuilder1.build();

                    postRequest1 = new Request.Builder().url(params[0]).post(postBody1).build();
                    postResponse1 = postClient1.newCall(postRequest1).execute();

                    response = postResponse1.body().string();
                    System.out.println("torranix: setAccessTOken:: " + response);
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 5:
                // GET, response must carry a status
                OkHttpClient getClient5 = new OkHttpClient();
                Request getRequest5 = null;
                Response getResponse5 = null;
                try {
                    getRequest5 = new Request.Builder().url(params[0]).build();
                    getResponse5 = getClient5.newCall(getRequest5).execute();
                    response = getResponse5.body().string();
                    JSONObject jobject5 = new JSONObject(response);
                    // Same status check as state 0: a reply lacking "status" becomes "error".
                    jobject5.getString("status");
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 9:
                // GET, response must carry a status
                OkHttpClient postClient9 = new OkHttpClient();
                Request postRequest9 = null;
                Response postResponse9 = null;
                try {
                    postRequest9 = new Request.Builder().url(params[0]).build();
                    postResponse9 = postClient9.newCall(postRequest9).execute();
                    response = postResponse9.body().string();
                    JSONObject jobject9 = new JSONObject(response);
                    // Same status check as states 0 and 5.
                    jobject9.getString("status");

                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;
            case 10:
                // POST overall leaderboard
                OkHttpClient postClient10 = new OkHttpClient();
                Request postRequest10 = null;
                Response postResponse10 = null;

                try {

                    FormBody.Builder postBodyBuilder10 = new FormBody.Builder();
                    // Only play modes 0 and 2 add fields; for any other mode, for example 1,
                    // neither branch runs and the POST goes out with an empty form body.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                        ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForGlobleLB_quick();
                        for (int i = 0; i < keyValues.size(); i++) {
                            KeyValuePair keyValue = keyValues.get(i);
                            postBodyBuilder10.add(keyValue.getKey(), keyValue.getValue());
                        }
                    }
                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                        ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForGlobleLB();
                        for (int i = 0; i < keyValues.size(); i++) {
                            KeyValuePair keyValue = keyValues.get(i);
                            postBodyBuilder10.add(keyValue.getKey(), keyValue.getValue());
                        }
                    }

                    RequestBody postBody10 = postBodyBuilder10.build();
                    System.out.println("torranix: RestClient.OVERALL_LEADERBOARD_STATE: " + params[0]);
                    postRequest10 = new Request.Builder().url(params[0]).post(postBody10).build();
                    postResponse10 = postClient10.newCall(postRequest10).execute();
                    response = postResponse10.body().string();
                    System.out.println("torranix: RESTClient.OVERALL_LEADERBOARD_STATE:" + response);
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 27:
                // POST for update score
                OkHttpClient postClient20 = new OkHttpClient();
                Request postRequest20 = null;
                Response postResponse20 = null;

                System.out.println("torranix: AsyncTask UPdateScoreState: " + params[0]);

                try {
                    FormBody.Builder postBodyBuilder20 = new FormBody.Builder();
                    // Mode 2 sends the full update-score fields; every other mode, including 0 and
                    // 1, sends the quick variant.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                        ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForUpdateScore();
                        for (int i = 0; i < keyValues.size(); i++) {
                            KeyValuePair keyValue = keyValues.get(i);
                            postBodyBuilder20.add(keyValue.getKey(), keyValue.getValue());
                        }
                    } else {
                        ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForUpdateScore_quick();
                        for (int i = 0; i < keyValues.size(); i++) {
                            KeyValuePair keyValue = keyValues.get(i);
                            postBodyBuilder20.add(keyValue.getKey(), keyValue.getValue());
                        }
                    }


                    RequestBody postBody20 = postBodyBuilder20.build();
                    postRequest20 = new Request.Builder().url(params[0]).post(postBody20).build();
                    postResponse20 = postClient20.newCall(postRequest20).execute();

                    response = postResponse20.body().string();
                    System.out.println("torranix: RESTClient.UPDATE_SCORE_STATE: " + response);
                    // Parsing only validates the reply: a non-JSON body throws and becomes "error"
                    // even though the request was already sent, and that "error" is what drives
                    // the result-screen update in onPostExecute.
                    JSONObject jobject20 = new JSONObject(response);
                    System.out.println("torranix: RESTClient.UPDATE_SCORE_STATE: " + jobject20.toString());
                } catch (Exception e) {
                    response = "error";
                    System.out.println("torranix: " + e.getMessage());
                    e.printStackTrace();
                }
                break;

            case 2:
                // GET request
                OkHttpClient postClient21 = new OkHttpClient();
                Request postRequest21 = null;
                Response postResponse21 = null;

                try {
                    postRequest21 = new Request.Builder().url(params[0]).build();
                    postResponse21 = postClient21.newCall(postRequest21).execute();
                    // No JSON check in this state: any body, even non-JSON, is returned as is, and
                    // only onPostExecute rejects it as "Invalid response".
                    response = postResponse21.body().string();
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }

                break;

            case 11: // POST for update profile
                OkHttpClient httpClient3 = new OkHttpClient();
                String responseStr3 = "";
                try {
                    // The profile update posts are returned unparsed, so their status is judged
                    // only in onPostExecute.
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForUpdateProfile();
                    FormBody.Builder postBodyBuilder3 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);
                        postBodyBuilder3.add(keyValue.getKey(), keyValue.getValue());
                    }
                    RequestBody postBody3 = postBodyBuilder3.build();
                    Request request3 = new Request.Builder().url(params[0]).post(postBody3).build();
                    Response response3 = httpClient3.newCall(request3).execute();
                    responseStr3 = response3.body().string();
                    response = responseStr3;
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 13: //POST for update fb profile
                OkHttpClient httpClient4 = new OkHttpClient();
                String responseStr4 = "";
                try {
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForUpdateProfileFB();
                    FormBody.Builder postBodyBuilder4 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);
                        postBodyBuilder4.add(keyValue.getKey(), keyValue.getValue());
                    }
                    RequestBody postBody4 = postBodyBuilder4.build();
                    Request request4 = new Request.Builder().url(params[0]).post(postBody4).build();
                    Response response4 = httpClient4.newCall(request4).execute();
                    responseStr4 = response4.body().string();
                    System.out.println("torranix: UPDATE_PROFILE_FB_STATE response: \n" + responseStr4);
                    response = responseStr4;
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;


            case 14: //POST to update profile google
                OkHttpClient httpClient5 = new OkHttpClient();
                String responseStr5 = "";
                try {
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForUpdateProfileGoogle();
                    FormBody.Builder postBodyBuilder5 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);
                        postBodyBuilder5.add(keyValue.getKey(), keyValue.getValue());
                    }
                    RequestBody postBody5 = postBodyBuilder5.build();
                    Request request5 = new Request.Builder().url(params[0]).post(postBody5).build();
                    Response response5 = httpClient5.newCall(request5).execute();
                    responseStr5 = response5.body().string();
                    System.out.println("torranix: UPDATE_PROFILE_GOOGLE_STATE response: \n" + responseStr5);

                    response = responseStr5;
                } catch (Exception e) {
                    response = "error";

                    e.printStackTrace();
                }
                break;

            case 7:
                // GET request
                OkHttpClient getClient7 = new OkHttpClient();
                Request getRequest7 = null;
                Response getResponse7 = null;
                try {
                    getRequest7 = new Request.Builder().url(params[0]).build();
                    getResponse7 = getClient7.newCall(getRequest7).execute();
                    response = getResponse7.body().string();
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 28://GET leaderboard nearby
                OkHttpClient postClient7 = new OkHttpClient();
                Request postRequest7 = null;
                Response postResponse7 = null;

                try {
                    System.out.println("torranix: RestClient.USER_LEADERBOARD_NEAEBY_STATE: " + params[0]);
                    postRequest7 = new Request.Builder().url(params[0]).build();
                    postResponse7 = postClient7.newCall(postRequest7).execute();
                    response = postResponse7.body().string();
                    System.out.println("torranix: RESTClient.USER_LEADERBOARD_NEAEBY_STATE:" + response);
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 8:
                // Get User Rank
                OkHttpClient postClient8 = new OkHttpClient();
                Request postRequest8 = null;
                Response postResponse8 = null;

                try {
                    // Writes the wall-clock time into the static RESTClient.timeDelay just before
                    // sending; it is written even when the request then fails.
                    RESTClient.timeDelay = System.currentTimeMillis();
                    postRequest8 = new Request.Builder().url(params[0]).build();
                    postResponse8 = postClient8.newCall(postRequest8).execute();
                    response = postResponse8.body().string();
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 12:
                // GET request, response is logged
                OkHttpClient getClient12 = new OkHttpClient();
                Request getRequest12 = null;
                Response getResponse12 = null;
                try {
                    getRequest12 = new Request.Builder().url(params[0]).build();
                    getResponse12 = getClient12.newCall(getRequest12).execute();
                    response = getResponse12.body().string();
                    System.out.println("response: " + response);
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 1:
                // Post to create profile
                OkHttpClient postClient2 = new OkHttpClient();
                Request postRequest2 = null;
                Response postResponse2 = null;

                try {
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForCreateProfile();
                    FormBody.Builder postBodyBuilder2 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);
                        postBodyBuilder2.add(keyValue.getKey(), keyValue.getValue());
                    }
                    RequestBody postBody = postBodyBuilder2.build();
                    postRequest2 = new Request.Builder().url(params[0]).post(postBody).build();
                    postResponse2 = postClient2.newCall(postRequest2).execute();
                    response = postResponse2.body().string();
                    // Parsed only to validate: a non-JSON body throws and becomes "error"; unlike
                    // state 0 no "status" key is required here.
                    JSONObject jobject2 = new JSONObject(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    response = "error";
                }
                break;

            case 15:
                //Register Guest USer
                OkHttpClient postClient15 = new OkHttpClient();
                Request postRequest15 = null;
                Response postResponse15 = null;

                try {
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForGuestUser();
                    FormBody.Builder postBodyBuilder15 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);
                        postBodyBuilder15.add(keyValue.getKey(), keyValue.getValue());
                    }

                    RequestBody postBody15 = postBodyBuilder15.build();
                    postRequest15 = new Request.Builder().url(params[0]).post(postBody15).build();
                    postResponse15 = postClient15.newCall(postRequest15).execute();
                    response = postResponse15.body().string();
                    // The inner try separates a reply that is not JSON from a network failure;
                    // only the former leads to the resend below.
                    try {
                        JSONObject jobject15 = new JSONObject(response);
                    } catch (Exception e) {
                        e.printStackTrace();

                        // Resend once; the body of the second attempt is discarded
                        RequestBody postBody = postBodyBuilder15.build();
                        Request req = new Request.Builder().url(params[0]).post(postBody).build();
                        Response resp = postClient15.newCall(req).execute();
                        resp.body().string();
                        // The result is "error" whatever the resend returned; if the resend itself
                        // throws, the outer catch gives the same result.
                        response = "error";
                    }

                } catch (Exception e) {
                    response = "error";
                    System.out.println("torranix exception: " + e.getMessage());
                    e.printStackTrace();
                }
                break;


            case 26:
                // POST to debit coins
                OkHttpClient postClient13 = new OkHttpClient();
                Request postRequest13 = null;
                Response postResponse13 = null;

                try {
                    // The coin and gem credit and debit posts all return the body unparsed, so
                    // onPostExecute alone decides success from its status field.
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForDebitCoins();
                    FormBody.Builder postBodyBuilder13 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);

                        postBodyBuilder13.add(keyValue.getKey(), keyValue.getValue());
                    }

                    RequestBody postBody = postBodyBuilder13.build();
                    postRequest13 = new Request.Builder().url(params[0]).post(postBody).build();
                    postResponse13 = postClient13.newCall(postRequest13).execute();
                    response = postResponse13.body().string();

                } catch (Exception e) {
                    response = "error";

                    e.printStackTrace();
                }
                break;

            case 25:
                // POST to credit coins
                OkHttpClient postClient14 = new OkHttpClient();
                Request postRequest14 = null;
                Response postResponse14 = null;

                try {
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForCreditCoins();
                    FormBody.Builder postBodyBuilder14 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);

                        postBodyBuilder14.add(keyValue.getKey(), keyValue.getValue());
                    }

                    RequestBody postBody14 = postBodyBuilder14.build();
                    postRequest14 = new Request.Builder().url(params[0]).post(postBody14).build();
                    postResponse14 = postClient14.newCall(postRequest14).execute();
                    response = postResponse14.body().string();


                } catch (Exception e) {
                    response = "error";
                    System.out.println("TORRANIX:: " + e.getMessage());
                    e.printStackTrace();
                }
                break;

            case 24:
                // POST to debit gems
                OkHttpClient postClient16 = new OkHttpClient();
                Request postRequest16 = null;
                Response postResponse16 = null;

                try {
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForDebitGems();
                    FormBody.Builder postBodyBuilder16 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);

                        postBodyBuilder16.add(keyValue.getKey(), keyValue.getValue());
                    }

                    RequestBody postBody16 = postBodyBuilder16.build();
                    postRequest16 = new Request.Builder().url(params[0]).post(postBody16).build();
                    postResponse16 = postClient16.newCall(postRequest16).execute();
                    response = postResponse16.body().string();

                } catch (Exception e) {
                    response = "error";

                    e.printStackTrace();
                }
                break;

            case 23:
                // POST to credit gems
                OkHttpClient postClient17 = new OkHttpClient();
                Request postRequest17 = null;
                Response postResponse17 = null;

                try {
                    ArrayList<KeyValuePair> keyValues = userProfile.getKeyValuesForCreditGems();
                    FormBody.Builder postBodyBuilder17 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        KeyValuePair keyValue = keyValues.get(i);

                        postBodyBuilder17.add(keyValue.getKey(), keyValue.getValue());
                    }

                    RequestBody postBody17 = postBodyBuilder17.build();
                    postRequest17 = new Request.Builder().url(params[0]).post(postBody17).build();
                    postResponse17 = postClient17.newCall(postRequest17).execute();
                    response = postResponse17.body().string();


                } catch (Exception e) {
                    response = "error";

                    e.printStackTrace();
                }
                break;
            case 16:
                // GET request
                OkHttpClient postClient18 = new OkHttpClient();
                Request postRequest18 = null;
                Response postResponse18 = null;
                try {
                    postRequest18 = new Request.Builder().url(params[0]).build();
                    postResponse18 = postClient18.newCall(postRequest18).execute();
                    response = postResponse18.body().string();
                } catch (Exception e) {

                    response = "error";

                    e.printStackTrace();
                }
                break;

            case 17:
                // GET request
                OkHttpClient postClient19 = new OkHttpClient();
                Request postRequest19 = null;
                Response postResponse19 = null;
                try {
                    postRequest19 = new Request.Builder().url(params[0]).build();
                    postResponse19 = postClient19.newCall(postRequest19).execute();
                    response = postResponse19.body().string();
                } catch (Exception e) {

                    response = "error";

                    e.printStackTrace();
                }
                break;

            case 18:
                // GET request
                OkHttpClient postClient30 = new OkHttpClient();
                Request postRequest30 = null;
                Response postResponse30 = null;
                try {
                    postRequest30 = new Request.Builder().url(params[0]).build();
                    postResponse30 = postClient30.newCall(postRequest30).execute();
                    response = postResponse30.body().string();
                } catch (Exception e) {

                    response = "error";

                    e.printStackTrace();
                }
                break;

            case 20:
                // GET request
                OkHttpClient getClient20 = new OkHttpClient();
                Request getRequest20 = null;
                Response getResponse20 = null;
                try {
                    getRequest20 = new Request.Builder().url(params[0]).build();
                    getResponse20 = getClient20.newCall(getRequest20).execute();
                    response = getResponse20.body().string();
                } catch (Exception e) {
                    response = "error";
                    e.printStackTrace();
                }
                break;

            case 21:
                // POST to save storage data
                OkHttpClient postClient27 = new OkHttpClient();
                Request postRequest27 = null;
                Response postResponse27 = null;
                try {
                    // This state reads NameValuePair entries through getName rather than
                    // KeyValuePair, but fills the form body the same way.
                    ArrayList<NameValuePair> keyValues = userProfile.getKeyValuesForSaveStorageData();
                    FormBody.Builder postBodyBuilder29 = new FormBody.Builder();
                    for (int i = 0; i < keyValues.size(); i++) {
                        NameValuePair keyValue = keyValues.get(i);
                        postBodyBuilder29.add(keyValue.getName(), keyValue.getValue());
                    }
                    RequestBody postBody27 = postBodyBuilder29.build();

                    postRequest27 = new Request.Builder()
                            .addHeader("content-type", "application/json; charset=utf-8")
                            .url(params[0]).post(postBody27).build();
                    postResponse27 = postClient27.newCall(postRequest27).execute();
                    response = postResponse27.body().string();
                } catch (Exception e) {

                    response = "error";

                    e.printStackTrace();
                }
                break;

            case 22:
                // GET request
                OkHttpClient postClient28 = new OkHttpClient();
                Request postRequest28 = null;
                Response postResponse28 = null;
                try {
                    postRequest28 = new Request.Builder().url(params[0]).build();
                    postResponse28 = postClient28.newCall(postRequest28).execute();
                    response = postResponse28.body().string();
                } catch (Exception e) {
                    response = "error";

                    e.printStackTrace();
                }
                break;

            case 29:
                OkHttpClient postClient29 = new OkHttpClient();
                Request postRequest29 = null;
                Response postResponse29 = null;
                try {
                    postRequest29 = new Request.Builder().url(params[0]).build();
                    postResponse29 = postClient29.newCall(postRequest29).execute();
                    response = postResponse29.body().string();
                    System.out.println("torranix: " + response);
                } catch (Exception e) {
                    e.printStackTrace();
                    response = "error";
                }
                break;

            default:
                break;
        }
        // The value returned here is what AsyncTask passes to onPostExecute on the UI thread.
        return response;
    }

    /**
     * Runs on the UI thread with the string from doInBackground. A null result does nothing.
     * "error" in any letter case becomes onError through notifyError, so a server body that is
     * literally "ERROR" is treated as a failed request. Any other result is parsed as JSON and
     * routed by its status field.
     */
    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            if (result.equalsIgnoreCase("error")) {

                // Only a failed score update (state 27) touches the UI, and only when the engine
                // state is 31 and the challenge result menu exists. The control id searched for
                // differs by play mode: 95 for mode 2 and 99 for mode 0. Any other mode skips the
                // UI step.
                if (state == 27) {
                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

                        if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 31
                                && MenuHandler.getInstance().getChalleage_resultMenuContainer() != null) {
                            try {
                                // The cast and getChild(0) expect the found control to be a
                                // ScrollableContainer whose first child is a SignAndLoading; a
                                // different type throws, the catch logs it, and the error callback
                                // below still runs.
                                ScrollableContainer sc = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 95);
                                if (sc != null) {
                                    SignAndLoading sal = (SignAndLoading) sc.getChild(0);
                                    sal.setMsg(StringConstant.CHECK_CONNECTION);
                                    sal.setIsLoadingEntry(true);
                                }
                            } catch (Exception ex) {
                                System.out.println("torranix: exception in AsyncTask onpost====");
                                ex.printStackTrace();
                            }
                        }

                    } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                        if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 31
                                && MenuHandler.getInstance().getChalleage_resultMenuContainer() != null) {
                            try {
                                ScrollableContainer sc = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 99);
                                if (sc != null) {
                                    SignAndLoading sal = (SignAndLoading) sc.getChild(0);
                                    sal.setMsg(StringConstant.CHECK_CONNECTION);
                                    sal.setIsLoadingEntry(true);
                                }
                            } catch (Exception ex) {
                                System.out.println("torranix: exception in AsyncTask onpost====");
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                // Reached for every "error" result after any UI change, so the listener always
                // learns of the failure when one is set.
                notifyError("Request failed");

            } else if (listener != null) {
                // Set just before each listener call so that an exception thrown inside onSuccess
                // or onError is only logged and does not cause a second, conflicting onError.
                boolean notified = false;
                try {
                    System.out.println("torranix: onPostExecute: " + result);
                    JSONObject jobject = new JSONObject(result);
                    if (jobject != null) {
                        // A reply without "status" throws here and ends as "Invalid response".
                        String status = jobject.getString("status");

                        // The match ignores case, so {"status":"OK"} counts as success and the
                        // whole parsed object goes to onSuccess along with the profile.
                        if (status.equalsIgnoreCase("ok")) {
                            notified = true;
                            listener.onSuccess(userProfile, jobject);
                        } else {
                            System.out.println("PBException state :" + state);
                            // Any other status must carry an error object; for example
                            // {"status":"fail","error":{"code":3,"code_str":"x","message":"m"}}
                            // yields PBException(3, "x", "m"). If the object or one of its three
                            // keys is missing, the JSONException is thrown before notified is set,
                            // so the listener gets "Invalid response" instead.
                            JSONObject error = jobject.getJSONObject("error");
                            PBException exc = new PBException(
                                    error.getInt("code"), error.getString("code_str"), error
                                    .getString("message"));
                            notified = true;
                            listener.onError(exc);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!notified) {
                        notifyError("Invalid response");
                    }
                }
            } else {
                // When no listener is set, a non-error result is dropped with only this log line.
                Log.v("Error", "Listner not set");
            }
        }
        super.onPostExecute(result);
    }

    /**
     * Wraps a failure found on this side in a PBException with code -1 and code string "error".
     * With no listener it does nothing. An exception thrown by the listener is caught and logged,
     * so it cannot escape onPostExecute.
     */
    private void notifyError(String message) {
        if (listener == null) {
            return;
        }
        try {
            listener.onError(new PBException(-1, "error", message));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Read only on the UI thread in onPostExecute; it must be set before execute so that the
     * result has a receiver.
     */
    public void setListener(WebServiceListner listener) {
        this.listener = listener;
    }
}
