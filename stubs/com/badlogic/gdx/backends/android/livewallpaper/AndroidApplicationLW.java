package com.badlogic.gdx.backends.android.livewallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Stand-in for the live-wallpaper application: fills Gdx.* and runs a listener on the main Looper
 * (create once, resize on each surface size, a frame every FRAME_MILLIS while running). No GL is drawn.
 */
public class AndroidApplicationLW implements Application {
	/**
	 * A fixed step of 33 ms, about 30 frames a second, where libGDX renders continuously on its GL
	 * thread.
	 */
	static final long FRAME_MILLIS = 33;
	public AndroidApplicationConfiguration config;
	private final Context context;
	private final AndroidGraphicsLW graphics = new AndroidGraphicsLW();
	private final Input input = new Input();
	private final Files files;
	/**
	 * Frames run on the main thread here, so the listener's calls share the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener running;
	private boolean created;
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			graphics.deltaTime = Math.max(now - lastFrame, 1) / 1000f;
			lastFrame = now;
			if (created) {
				running.b();
			}
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public AndroidApplicationLW(Context context) {
		this.context = context;
		files = new Files(context.getAssets());
	}

	/** Sets up the engine's statics for this application. */
	public void a(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.config = config;
		Gdx.a = this;
		Gdx.b = graphics;
		Gdx.d = input;
		Gdx.e = files;
		Gdx.f = graphics.d();
		Gdx.i = graphics.d();
	}

	public void a(String tag, String message) {
		Log.i(tag, message);
	}

	public ApplicationType b() {
		return ApplicationType.Android;
	}

	public Preferences a(String name) {
		return new Preferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	/** A surface of this size: creates the listener the first time, then resizes it. */
	public void surface(ApplicationListener listener, int width, int height) {
		graphics.width = width;
		graphics.height = height;
		if (!created) {
			created = true;
			listener.a();
		}
		listener.a(width, height);
	}

	/** Renders the listener every frame from now on, once it is created; null stops the frames. */
	public void frames(ApplicationListener listener) {
		handler.removeCallbacks(frame);
		running = listener;
		if (listener != null) {
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}
}
