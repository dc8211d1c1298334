// Stand-in for the Google Play services (GMS) API client; no registry serves the SDK. Connecting
// signs a local player in (an id kept in the app's preferences) and calls the connection listener
// back on the main thread; no network.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class GoogleApiClient {

	/** Preferences of the local player that the stand-ins share. */
	public static final String PREFS = "gms_standin";
	public static final String KEY_PLAYER_ID = "player_id";

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	/** Key of a client that the API client makes on first use. */
	public abstract static class ClientKey<C> {
		protected abstract C build(GoogleApiClient apiClient);
	}

	public static final class Builder {
		private final Context context;
		private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			callbacks.add(listener);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(context, callbacks);
		}
	}

	private final Context context;
	private final List<ConnectionCallbacks> callbacks;
	private final Map<ClientKey<?>, Object> clients = new HashMap<ClientKey<?>, Object>();
	private volatile boolean connected;

	private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
		this.context = context;
		this.callbacks = callbacks;
	}

	public Context getContext() {
		return context;
	}

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		if (connected) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (prefs.getString(KEY_PLAYER_ID, null) == null) {
			prefs.edit().putString(KEY_PLAYER_ID, UUID.randomUUID().toString()).apply();
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				connected = true;
				for (ConnectionCallbacks listener : callbacks) {
					listener.onConnected(null);
				}
			}
		});
	}

	public void disconnect() {
		connected = false;
	}

	@SuppressWarnings("unchecked")
	public synchronized <C> C zza(ClientKey<C> key) {
		C client = (C) clients.get(key);
		if (client == null) {
			client = key.build(this);
			clients.put(key, client);
		}
		return client;
	}
}
