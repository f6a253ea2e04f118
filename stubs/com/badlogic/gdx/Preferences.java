package com.badlogic.gdx;

import android.content.SharedPreferences;

/** Stand-in for the engine's preferences, over an Android SharedPreferences file. */
public class Preferences {
	private final SharedPreferences prefs;

	public Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public long a(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public String a(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean a(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public int a(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/** Flush: SharedPreferences writes its own changes, so there is nothing left to write. */
	public void a() {
	}
}
