/*
 * Plays the device's part in starting the wallpaper, so that tests get a running engine and its
 * listener. Field initialisers build the service and its engine, and the constructor then sends
 * onCreate, a surface size and visibility in that order. frames() advances the paused main looper,
 * which is what makes posted frames render. prefs() opens the preferences file the tests write to
 * drive the wallpaper.
 */
package evderix.cube;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import evderix.cubeLWP.BlankWallpaperListener;
import evderix.cubeLWP.MyWallpaperService;
import evderix.cubeLWP.WallpaperEngine;

/** Does the phone's part for the wallpaper: service, engine, a surface, visible. */
final class WallpaperRun {
	/**
	 * Field initialisers run in declaration order, so the controller exists before the engine line
	 * calls controller.get().
	 */
	final ServiceController<MyWallpaperService> controller = Robolectric.buildService(MyWallpaperService.class).create();
	final WallpaperEngine engine = (WallpaperEngine) controller.get().onCreateEngine();
	final BlankWallpaperListener listener;

	/**
	 * The surface size is given before visibility, and the listener is read last, once the engine
	 * has both.
	 */
	WallpaperRun(int width, int height) {
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		listener = (BlankWallpaperListener) engine.getListener();
	}

	/**
	 * Moves the main looper's clock forward by millis and runs everything posted in that span;
	 * frames render only while this runs.
	 */
	static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE; the file name matches the default-preferences naming for package
		// evderix.cubeLWP.
		return RuntimeEnvironment.getApplication().getSharedPreferences("evderix.cubeLWP_preferences", 0);
	}
}
