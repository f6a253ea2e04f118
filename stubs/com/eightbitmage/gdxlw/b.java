package com.eightbitmage.gdxlw;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;
import com.badlogic.gdx.backends.android.livewallpaper.InputProcessorLW;

/**
 * Stand-in for the live-wallpaper library's engine: onCreate hands a new application to a(app); the
 * surface size creates then resizes the listener given to a(listener); visibility stops (a()) and
 * resumes (b()) it and its frames; the launcher's tap and drop commands go to the input processor.
 */
public abstract class b extends WallpaperService.Engine {
	public final AndroidApplicationLW app;
	private a_2 listener;

	public b(WallpaperService service, LibdgxWallpaperService wallpaperService) {
		service.super();
		app = new AndroidApplicationLW(service);
	}

	/** Sets up the application once, when the engine is created. */
	protected abstract void a(AndroidApplicationLW application);

	/** Keeps the listener that this engine drives. */
	public void a(a_2 wallpaperListener) {
		listener = wallpaperListener;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		a(app);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		app.surface(listener, width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		if (visible) {
			b();
		}
		else {
			a();
		}
	}

	/** Pause: frames stop; the engine's own a() pauses its listener. */
	public void a() {
		app.frames(null);
	}

	/** Resume: frames go on. */
	public void b() {
		listener.d();
		app.frames(listener);
	}

	@Override
	public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
		InputProcessor processor = Gdx.d == null ? null : Gdx.d.processor;
		if (processor instanceof InputProcessorLW) {
			if (WallpaperManager.COMMAND_TAP.equals(action)) {
				((InputProcessorLW) processor).b(x, y);
			}
			else if (WallpaperManager.COMMAND_DROP.equals(action)) {
				((InputProcessorLW) processor).b_();
			}
		}
		return super.onCommand(action, x, y, z, extras, resultRequested);
	}
}
