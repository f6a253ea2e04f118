/*
 * Starts the live wallpaper through WallpaperRun and checks how preference writes reach the
 * running code. Colour keys are checked through the static CubeWallpaper colours and the
 * listener's cube grid. Frame settings are checked through listener fields read by reflection. The
 * file also covers the first-boot anti-aliasing choice, the stop and resume of frames on
 * visibility changes, and the unlock-key notification. Every test builds its own WallpaperRun
 * before it reads prefs or listener state, and keys that must shape the start are written before
 * that.
 */
package evderix.cube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import evderix.util.Cube;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreferencesTest {
	/**
	 * Gives the notification posted under id 6 to the shadow NotificationManager, or null when
	 * none has been posted.
	 */
	private static Notification licenseNotification() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(6);
	}

	/**
	 * Makes the package manager report this package as installed; the tests show that its presence
	 * stops the listener and posts the "Error" notification.
	 */
	private static void installUnlockKey() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("evderix.cubeLWP.unlocker.pro.key.donate.full");
	}

	/**
	 * Each entry logged under tag "fps" is counted as one rendered frame, so comparing counts
	 * before and after idling shows whether drawing went on.
	 */
	private static int framesRendered() {
		return ShadowLog.getLogsForTag("fps").size();
	}

	@Test
	public void presetColoursClearUsePickerAndRebuildTheGrid() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		SharedPreferences prefs = WallpaperRun.prefs();
		// usePicker is set true first, so that its clearing by the colour commit below can be
		// observed.
		prefs.edit().putBoolean("usePicker", true).commit();
		Color before = run.listener.cubes[0].color;
		final List<String> keys = new ArrayList<String>();
		// The recorder sees every changed key from here on, including writes the app makes in
		// reaction to the commit.
		SharedPreferences.OnSharedPreferenceChangeListener recorder = (p, key) -> keys.add(key);
		prefs.registerOnSharedPreferenceChangeListener(recorder);

		prefs.edit().putString("color1", "0.255, 0.188, 0.129").putString("color2", "0.705, 0.768, 0.153").commit();

		assertFalse(prefs.getBoolean("usePicker", true));
		// The single commit changes two colour keys, yet usePicker must be reported as changed
		// exactly once.
		assertEquals(1, Collections.frequency(keys, "usePicker"));
		assertEquals(new Color(0.255f, 0.188f, 0.129f, 1f), CubeWallpaper.primaryColor);
		assertEquals(new Color(0.705f, 0.768f, 0.153f, 1f), CubeWallpaper.secondaryColor);
		// This checks identity rather than equality, so it holds only if the grid was rebuilt with
		// new Color objects, not if the old object was edited in place.
		assertNotSame(before, run.listener.cubes[0].color);
		for (Actor cube : run.listener.cubes) {
			assertTrue(cube.color.equals(CubeWallpaper.primaryColor) || cube.color.equals(CubeWallpaper.secondaryColor));
		}
	}

	@Test
	public void pickerColoursSetUsePicker() {
		new WallpaperRun(720, 1280);
		// Writing a picker int must switch usePicker on and turn 0xff336699 into r 0x33/255, g
		// 0x66/255, b 0x99/255, with alpha 1.
		WallpaperRun.prefs().edit().putInt("primaryColour", 0xff336699).commit();
		assertTrue(WallpaperRun.prefs().getBoolean("usePicker", false));
		assertEquals(new Color(0x33 / 255f, 0x66 / 255f, 0x99 / 255f, 1f), CubeWallpaper.primaryColor);
		// When no secondaryColour is stored, the secondary colour comes out as 0xb9/255 in every
		// channel.
		assertEquals(new Color(0xb9 / 255f, 0xb9 / 255f, 0xb9 / 255f, 1f), CubeWallpaper.secondaryColor);
		WallpaperRun.prefs().edit().putInt("secondaryColour", 0xccf0a030).commit();
		assertEquals(0xcc / 255f, CubeWallpaper.secondaryColor.r, 0f);
	}

	@Test
	public void argbIntBecomesRedGreenBlueAlpha() {
		// Traced through toFloatArray: 0x80ff4000 has alpha 0x80, red 0xff, green 0x40 and blue
		// 0x00, so the result is {255/255, 64/255, 0, 128/255}.
		assertArrayEquals(new float[] { 1f, 64 / 255f, 0f, 128 / 255f }, Cube.toFloatArray(0x80ff4000), 0f);
	}

	@Test
	public void frameSettingsApplyWithoutRebuild() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		// This is kept to show later, with assertSame, that these keys don't rebuild the grid.
		Color before = run.listener.cubes[0].color;
		WallpaperRun.prefs().edit().putLong("fps", 10L).putString("cameraSpeed", "0.2")
				.putBoolean("useSpecular", false).putLong("lightBrightness", 50L).commit();
		assertSame(before, run.listener.cubes[0].color);
		// fps 10 becomes a frame delay of 1000 / 10 = 100 ms.
		assertEquals(100.0, run.listener.frameDelay, 1e-9);
		assertEquals(0.2f, (float) ReflectionHelpers.getField(run.listener, "cameraSpeed"), 0f);
		// useSpecular false is held as the int 0, and lightBrightness 50 (a percent) as 0.5f.
		assertEquals(0, (int) ReflectionHelpers.getField(run.listener, "useSpecular"));
		assertEquals(0.5f, (float) ReflectionHelpers.getField(run.listener, "lightBrightness"), 0f);
	}

	@Test
	public void firstBootKeepsAntiAliasingElsewhere() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		assertFalse(WallpaperRun.prefs().getBoolean("firstBoot", true));
		assertNull(WallpaperRun.prefs().getString("antiAliasing", null));
		// On a device that isn't Samsung, the first boot stores no antiAliasing and config.h stays
		// 2.
		assertEquals(2, run.engine.app.config.h);
	}

	@Test
	public void firstBootOnSamsungResetsAntiAliasing() {
		// The manufacturer must be set before WallpaperRun, because the first-boot check runs
		// while the engine starts.
		ShadowBuild.setManufacturer("samsung");
		WallpaperRun run = new WallpaperRun(720, 1280);
		assertEquals("0", WallpaperRun.prefs().getString("antiAliasing", null));
		// The first boot on Samsung writes antiAliasing "0", and config.h follows it to 0.
		assertEquals(0, run.engine.app.config.h);
	}

	@Test
	public void hiddenStopsFramesAndVisibleRepeatsTheUnlockCheck() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		WallpaperRun.frames(200);
		// The engine draws for 200 ms before it is hidden, so the frame count taken next is
		// already above zero.
		run.engine.onVisibilityChanged(false);
		int rendered = framesRendered();
		WallpaperRun.frames(300);
		assertEquals(rendered, framesRendered());
		assertNull(licenseNotification());

		// The key is installed only after the first check has passed without a notification, so
		// the notification below can only come from the check repeated on becoming visible.
		installUnlockKey();
		run.engine.onVisibilityChanged(true);
		WallpaperRun.frames(300);
		// Frames resume after it is shown again, even though the repeated check now finds the key
		// and posts the error.
		assertTrue(framesRendered() > rendered);
		assertEquals("Error", licenseNotification().tickerText);
	}

	@Test
	public void unlockKeyRestrictsTheListenerAndPostsTheError() {
		// Here the key is present before the start, so the first check stops the listener and no
		// frame is ever drawn.
		installUnlockKey();
		WallpaperRun run = new WallpaperRun(720, 1280);
		WallpaperRun.frames(300);
		assertFalse(run.listener.isActive());
		assertEquals(0, framesRendered());
		Notification notification = licenseNotification();
		assertEquals("Error", notification.tickerText);
		assertEquals("Error: GL_INVALID_FRAMEBUFFER_OPERATION.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The notification's content intent carries invalidLicense true, which lets the screen it
		// opens tell this case apart.
		assertTrue(shadowOf(notification.contentIntent).getSavedIntent().getBooleanExtra("invalidLicense", false));
	}

	@Test
	public void destroyDropsTheEngine() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		run.controller.destroy();
		// destroy() runs the service's onDestroy; the engines list, read by reflection, must then
		// be empty.
		assertTrue(((List<?>) ReflectionHelpers.getField(run.controller.get(), "engines")).isEmpty());
	}
}
