// Stand-in for the Google Play Games API; no registry serves the SDK. The current player is the
// local player that GoogleApiClient.connect() signed in; achievements are unlocked in the app's
// preferences; no network.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashSet;
import java.util.Set;

public final class Games {

	public static final PlayersApi Players = new PlayersApi();
	public static final AchievementsApi Achievements = new AchievementsApi();

	private static final String KEY_UNLOCKED = "unlocked_achievements";

	private Games() {
	}

	private static SharedPreferences prefs(GoogleApiClient apiClient) {
		return apiClient.getContext().getSharedPreferences(GoogleApiClient.PREFS, Context.MODE_PRIVATE);
	}

	public static final class PlayersApi {

		/** null while the client is not connected. */
		public Player getCurrentPlayer(GoogleApiClient apiClient) {
			if (!apiClient.isConnected()) {
				return null;
			}
			String id = prefs(apiClient).getString(GoogleApiClient.KEY_PLAYER_ID, null);
			return new Player(id, "Player " + id.substring(0, 4));
		}
	}

	public static final class AchievementsApi {

		/** An intent listing the unlocked achievement ids; no app of this machine answers it. */
		public Intent getAchievementsIntent(GoogleApiClient apiClient) {
			Set<String> unlocked = prefs(apiClient).getStringSet(KEY_UNLOCKED, new HashSet<String>());
			return new Intent("standin.games.SHOW_ACHIEVEMENTS")
					.putExtra("unlocked", unlocked.toArray(new String[0]));
		}

		public void unlock(GoogleApiClient apiClient, String id) {
			synchronized (Games.class) {
				Set<String> unlocked = new HashSet<String>(
						prefs(apiClient).getStringSet(KEY_UNLOCKED, new HashSet<String>()));
				unlocked.add(id);
				prefs(apiClient).edit().putStringSet(KEY_UNLOCKED, unlocked).apply();
			}
		}
	}
}
