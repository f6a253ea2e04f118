package com.eightbitmage.gdxlw;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/** Stand-in for the live-wallpaper library's service: the engine's log and preferences are there from the service's start. */
public abstract class LibdgxWallpaperService extends WallpaperService {
	@Override
	public void onCreate() {
		super.onCreate();
		Gdx.a = new AndroidApplicationLW(this);
	}
}
