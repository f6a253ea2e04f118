package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/** Stand-in for the engine's static entry points, filled by AndroidApplicationLW.a(listener, config). */
public final class Gdx {
	/** The application: log, type, preferences. */
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	/** GL entry points; no GL is drawn here. */
	public static GL20 f;
	public static GL20 i;

	private Gdx() {
	}
}
