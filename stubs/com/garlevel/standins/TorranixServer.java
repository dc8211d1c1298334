// Stand-in for the torranix REST API (https://api.torranix.com/v1/app/<app id>/) that RESTClient and
// AsyncTaskForRequestResponse call through okhttp. It listens on 127.0.0.1 only, keeps the profiles
// with their attributes, scores and social tokens in memory, and answers the calls the game makes
// (country, config, time, guest creation, profile read/update, token, friends, score set and the
// two leaderboards) from them. start() points the setting "torranix.api", read by RESTClient, at it.
package com.garlevel.standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TorranixServer implements HttpHandler {

	/** The attribute that holds a profile's id for each login mode. */
	private static final Map<String, String> ID_ATTRIBUTES = Map.of("guest", "deviceid", "google", "googleid", "fb", "fbid");

	private static HttpServer server;

	/** Requests are served one at a time on the server's thread, so this needs no lock. */
	private final List<Profile> profiles = new ArrayList<>();

	private static final class Profile {
		final String id = UUID.randomUUID().toString().replace("-", "");
		final JSONObject attribs = new JSONObject();
		final Map<String, Long> scores = new HashMap<>();
		String token;
	}

	private TorranixServer() {
	}

	/** Starts the server once and sets "torranix.api" to its base URL (with %s for the app id). */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = Loopback.serve("/v1/app/", new TorranixServer());
			System.setProperty("torranix.api", Loopback.url(server) + "/v1/app/%s/");
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		JSONObject answer;
		try {
			// "/v1/app/<app id>/<call...>": every app shares the one store
			String[] path = exchange.getRequestURI().getPath().split("/");
			answer = answer(Arrays.copyOfRange(path, 4, path.length), "POST".equals(exchange.getRequestMethod()), params(exchange));
		} catch (JSONException | RuntimeException e) {
			answer = error(-1000, "E_BAD_REQUEST", e.toString());
		}
		Loopback.reply(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private JSONObject answer(String[] call, boolean post, Map<String, String> params) throws JSONException {
		String route = String.join("/", call);
		if (route.equals("profile/user_location")) {
			// the caller is this machine, so its country is the one this machine is set to
			Locale here = Locale.getDefault();
			return ok().put("country", new JSONObject().put("name", here.getDisplayCountry(Locale.ENGLISH)).put("code", here.getCountry()));
		}
		if (route.equals("config")) {
			return ok().put("configs", config());
		}
		if (route.equals("timer/current_time")) {
			return ok().put("timestamp", String.valueOf(System.currentTimeMillis()));
		}
		// the other calls name a profile as <mode>/<id>: profile/<mode>/<id>..., <word>/<word>/<mode>/<id>...
		int at = call[0].equals("profile") ? 1 : 2;
		if (call[0].equals("profile") && call.length == 4 && call[3].equals("new")) {
			return create(call[1], call[2], params);
		}
		Profile user = find(ID_ATTRIBUTES.get(call[at]), call[at + 1]);
		if (user == null) {
			return error(-1002, "E_PROFILE_NOT_FOUND", "No profile " + call[at] + "/" + call[at + 1]);
		}
		switch (call[0]) {
			case "profile":
				return post ? update(user, params) : describe(user);
			case "social":
				return call.length == 5 ? setToken(user, params) : friends(user);
			case "scores":
				return setScores(user, params);
			case "leaderboards":
				return call.length == 6 ? nearby(user, params) : friendsBoards(user);
			default:
				return error(-1001, "E_UNKNOWN_CALL", route);
		}
	}

	/** Download links of the stadium packs: the file stand-in's, when it runs. */
	private static JSONArray config() throws JSONException {
		String files = System.getProperty(StadiumFilesServer.PROPERTY);
		JSONArray configs = new JSONArray();
		for (int stadium = 2; stadium <= 3; stadium++) {
			configs.put(new JSONObject().put("cfg_key", "download_link_" + (stadium - 1))
					.put("cfg_data", files == null ? "coming soon" : files + "STADIUM_" + stadium + "_Xres.zip"));
		}
		return configs;
	}

	private Profile find(String attribute, String value) {
		for (Profile profile : profiles) {
			if (attribute != null && value.equals(profile.attribs.optString(attribute, null))) {
				return profile;
			}
		}
		return null;
	}

	/** A new profile under the mode; the id "random" asks for a fresh one. */
	private JSONObject create(String mode, String id, Map<String, String> params) throws JSONException {
		String attribute = ID_ATTRIBUTES.get(mode);
		if (attribute == null || find(attribute, id) != null) {
			return error(-1004, "E_PROFILE_EXISTS", "Cannot create " + mode + "/" + id);
		}
		Profile profile = new Profile();
		profile.attribs.put(attribute, id.equals("random") ? profile.id : id);
		profiles.add(profile);
		return update(profile, params);
	}

	/** Sets the "attrib:" fields; an id that another profile holds is refused, and nothing changes. */
	private JSONObject update(Profile user, Map<String, String> params) throws JSONException {
		Map<String, String> attribs = new LinkedHashMap<>();
		for (Map.Entry<String, String> field : params.entrySet()) {
			if (field.getKey().startsWith("attrib:")) {
				attribs.put(field.getKey().substring(7), field.getValue());
			}
		}
		for (Map.Entry<String, String> attrib : attribs.entrySet()) {
			Profile holder = ID_ATTRIBUTES.containsValue(attrib.getKey()) ? find(attrib.getKey(), attrib.getValue()) : null;
			if (holder != null && holder != user && !attrib.getValue().isEmpty()) {
				return error(-1004, "E_PROFILE_EXISTS", "Another profile has " + attrib.getKey() + " " + attrib.getValue());
			}
		}
		for (Map.Entry<String, String> attrib : attribs.entrySet()) {
			user.attribs.put(attrib.getKey(), attrib.getValue());
		}
		return describe(user);
	}

	private static JSONObject describe(Profile user) throws JSONException {
		return ok().put("id", user.id).put("attribs", user.attribs).put("scores", new JSONObject(user.scores));
	}

	private static JSONObject setToken(Profile user, Map<String, String> params) throws JSONException {
		user.token = params.get("token");
		return ok();
	}

	/** Friends come from the social network's graph, which is not reachable here: none are known. */
	private static JSONObject friends(Profile user) throws JSONException {
		if (user.token == null) {
			return error(-1010, "E_NO_TOKEN", "No social token set");
		}
		return ok().put("friends", new JSONArray());
	}

	/** Each field but the secret is a score; a profile keeps its best one. */
	private static JSONObject setScores(Profile user, Map<String, String> params) throws JSONException {
		for (Map.Entry<String, String> field : params.entrySet()) {
			if (!field.getKey().equals("secret_key")) {
				user.scores.merge(field.getKey(), Long.parseLong(field.getValue()), Math::max);
			}
		}
		return ok().put("scores", new JSONObject(user.scores));
	}

	/** The profiles with a score under the name, best first (ties in order of joining). */
	private List<Profile> ranking(String score) {
		List<Profile> ranked = new ArrayList<>();
		for (Profile profile : profiles) {
			if (profile.scores.containsKey(score)) {
				ranked.add(profile);
			}
		}
		ranked.sort((a, b) -> Long.compare(b.scores.get(score), a.scores.get(score)));
		return ranked;
	}

	private static JSONObject entry(Profile profile, String board, long score, int rank) throws JSONException {
		return new JSONObject().put(board, score).put("rank", rank)
				.put("user", new JSONObject().put("id", profile.id).put("attribs", profile.attribs));
	}

	/**
	 * One board per score the player has (leaderboard ids are not tied to score names here): the
	 * top entries, those just above and below the player, and the player's global rank.
	 */
	private JSONObject nearby(Profile user, Map<String, String> params) throws JSONException {
		int top = Integer.parseInt(params.getOrDefault("top", "5"));
		int higher = Integer.parseInt(params.getOrDefault("higher", "4"));
		int lower = Integer.parseInt(params.getOrDefault("lower", "1"));
		JSONObject boards = new JSONObject();
		for (String score : user.scores.keySet()) {
			String board = "scores['" + score + "']";
			List<Profile> ranked = ranking(score);
			int you = ranked.indexOf(user);
			JSONArray global = new JSONArray();
			for (int i = 0; i < ranked.size(); i++) {
				if (i < top || (i >= you - higher && i <= you + lower)) {
					global.put(entry(ranked.get(i), board, ranked.get(i).scores.get(score), i + 1));
				}
			}
			boards.put(board, new JSONObject().put("you", entry(user, board, user.scores.get(score), you + 1).put("rank_global", you + 1))
					.put("global", global));
		}
		return ok().put("leaderboards", boards);
	}

	/** The player's boards among friends; with no friends known, the player stands alone. */
	private static JSONObject friendsBoards(Profile user) throws JSONException {
		JSONObject boards = new JSONObject();
		for (Map.Entry<String, Long> score : user.scores.entrySet()) {
			String board = "scores['" + score.getKey() + "']";
			JSONObject you = new JSONObject().put(board, score.getValue()).put("rank", 1)
					.put("fname", user.attribs.optString("first_name")).put("picture_url", user.attribs.optString("picture_url"));
			boards.put(board, new JSONObject().put("you", you).put("friends", new JSONArray().put(you)));
		}
		return ok().put("leaderboards", boards);
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("status", "ok");
	}

	private static JSONObject error(int code, String codeStr, String message) {
		try {
			return new JSONObject().put("status", "error")
					.put("error", new JSONObject().put("code", code).put("code_str", codeStr).put("message", message));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The query's and the form body's fields. */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new LinkedHashMap<>();
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String text : new String[] {exchange.getRequestURI().getRawQuery(), form}) {
			for (String pair : text == null ? new String[0] : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}
}
