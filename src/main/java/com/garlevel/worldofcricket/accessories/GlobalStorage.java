package com.garlevel.worldofcricket.accessories;

import android.content.Context;

/**
 * Front of the SQLite key/value store. Values come back as the objects stored, so they must be
 * Serializable. Before init, getValue returns null and changes are dropped.
 */
public class GlobalStorage {

	private static GlobalStorage instance;

	public static synchronized GlobalStorage getInstance() {
		if (instance == null) {
			instance = new GlobalStorage();
		}
		return instance;
	}

	/**
	 * Opens the store and loads its table. With reload false (broadcast receivers) a store that is
	 * already open is kept as it is.
	 */
	public synchronized void init(Context context, boolean reload) {
		if (reload || !isInit()) {
			SQLGlobalStorage.init(context);
		}
	}

	public synchronized boolean isInit() {
		return SQLGlobalStorage.getInstance() != null;
	}

	public synchronized Object getValue(String key) {
		if (!isInit()) {
			return null;
		}
		return SQLGlobalStorage.getInstance().getValue(key);
	}

	public synchronized void addValue(String key, Object value) {
		if (isInit()) {
			SQLGlobalStorage.getInstance().addValue(key, value);
		}
	}

	public synchronized void remove(String key) {
		if (isInit()) {
			SQLGlobalStorage.getInstance().remove(key);
		}
	}
}
