package com.badlogic.gdx.backends.android;

import android.service.dreams.DreamService;
import android.util.DisplayMetrics;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/** Stand-in for the engine's daydream: runs a listener in the dream's window (created, sized to the display, frames while attached). */
public class AndroidDaydream extends DreamService {
	private AndroidApplicationLW app;

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		app = new AndroidApplicationLW(this);
		app.a(listener, config);
		setFullscreen(config.hideStatusBar);
		// An empty View takes the place of libGDX's GL surface view, so the dream shows nothing
		// the listener draws.
		setContentView(new View(this));
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		app.surface(listener, metrics.widthPixels, metrics.heightPixels);
		app.frames(listener);
	}

	@Override
	public void onDetachedFromWindow() {
		if (app != null) {
			app.frames(null);
		}
		super.onDetachedFromWindow();
	}
}
