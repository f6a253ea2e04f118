/*
 * Walks the wallpaper through the same start as WallpaperRun on a 720x1280 surface, then lets it
 * draw for two seconds and hides it. It has no assertions: its output is the app's log, printed to
 * standard output while the test runs.
 */
package evderix.cubeLWP;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the phone's part for the wallpaper (service, engine, a 720x1280 surface, visible,
 * frames for two seconds) and prints the app's log. Run with: mvn -B test -Dtest=WallpaperStartRun
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStartRun {
	@Test
	public void start() {
		// Set before the service starts, so every log line from the start is printed as it is
		// written.
		ShadowLog.stream = System.out;
		MyWallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, 720, 1280);
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		// Hiding the engine at the end stops the frame loop.
		engine.onVisibilityChanged(false);
	}
}
