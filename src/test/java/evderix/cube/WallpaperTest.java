/*
 * Checks the wallpaper's scene through WallpaperRun: the grid size and field of view chosen from
 * the surface size, the drift of the cube anchors, settings read at start, swipes and taps. The
 * last test builds a bare CubeWallpaper on an AndroidApplicationLW, with no service, and checks
 * its key and touch handling. Fields that aren't public are read by reflection, so renaming them
 * breaks these tests without a compile error.
 */
package evderix.cube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private static final float EPSILON = 1e-4f;

	@Test
	public void startGivesTheGridAndRendersFrames() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		WallpaperRun.frames(300);
		// A 720x1280 portrait surface gives 10 columns by 22 rows, so 220 cubes, at a 55 degree
		// field of view.
		assertEquals(10, (int) ReflectionHelpers.getField(run.listener, "columns"));
		assertEquals(22, (int) ReflectionHelpers.getField(run.listener, "rows"));
		assertEquals(10 * 22, run.listener.cubes.length);
		assertEquals(55f, run.listener.camera.fieldOfView, 0f);
		// Within 300 ms of idling, at least five frames must have been logged.
		assertTrue(ShadowLog.getLogsForTag("fps").size() >= 5);
	}

	@Test
	public void landscapeNarrowsTheFieldOfView() {
		WallpaperRun run = new WallpaperRun(1280, 720);
		// The landscape 1280x720 surface gives 18 by 12 = 216 cubes and a narrower field of view
		// of 30 degrees.
		assertEquals(18 * 12, run.listener.cubes.length);
		assertEquals(30f, run.listener.camera.fieldOfView, 0f);
	}

	@Test
	public void cubesDriftWithTheirAnchors() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		WallpaperRun.frames(600);
		// offsets is index-aligned with cubes: each cube's z must equal its parent anchor's z plus
		// its own offset, exactly.
		float[] offsets = ReflectionHelpers.getField(run.listener, "offsets");
		boolean moved = false;
		for (int i = 0; i < offsets.length; i++) {
			float anchorZ = run.listener.cubes[i].parent.position.c;
			// Every anchor's z stays within 0 to 1, and after 600 ms at least one has moved above
			// 0.
			assertTrue(anchorZ >= 0f && anchorZ <= 1f);
			moved |= anchorZ > 0f;
			assertEquals(anchorZ + offsets[i], run.listener.cubes[i].position.c, 0f);
		}
		assertTrue(moved);
	}

	@Test
	public void movementSpeedZeroStartsNoDrift() {
		// The setting is written before WallpaperRun because it is read when the wallpaper starts;
		// with speed 0 every anchor stays at z 0.
		WallpaperRun.prefs().edit().putLong("movementSpeed", 0L).commit();
		WallpaperRun run = new WallpaperRun(720, 1280);
		WallpaperRun.frames(600);
		for (Actor cube : run.listener.cubes) {
			assertEquals(0f, cube.parent.position.c, 0f);
		}
	}

	@Test
	public void randomStartingPositionGivesEachCubeItsOwnOffset() {
		WallpaperRun.prefs().edit().putBoolean("randomStartingPosition", true).commit();
		WallpaperRun run = new WallpaperRun(720, 1280);
		Set<Float> zs = new HashSet<Float>();
		for (Actor cube : run.listener.cubes) {
			zs.add(cube.position.c);
		}
		// A set of the z values is as large as the grid only if no two cubes share a starting z.
		assertEquals(run.listener.cubes.length, zs.size());
	}

	@Test
	public void swipeEasesTheCameraAcross() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		// The x offset goes to 1 with an x step of 0.25; after 1000 ms of easing, the camera must
		// end at x 9 and z 10.5.
		run.engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		WallpaperRun.frames(1000);
		assertEquals(9f, run.listener.camera.a.a, EPSILON);
		assertEquals(10.5f, run.listener.camera.a.c, EPSILON);
	}

	@Test
	public void tapBlendsTheCubeToTheOtherColour() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		// A tap at the centre of the 720x1280 surface must start a tween on exactly one cube.
		run.engine.onCommand(WallpaperManager.COMMAND_TAP, 360, 640, 0, null, false);
		Actor picked = null;
		for (Actor cube : run.listener.cubes) {
			if (cube.tween != null) {
				assertNull(picked);
				picked = cube;
			}
		}
		assertNotNull(picked);
		// The target colour is chosen before any frame runs, while picked.color still holds the
		// cube's starting colour.
		Color other = new Color(picked.color.equals(CubeWallpaper.primaryColor) ? CubeWallpaper.secondaryColor : CubeWallpaper.primaryColor);
		WallpaperRun.frames(1700);
		// After 1700 ms the tween has ended: the blend is back to 0 and the cube holds the other
		// colour.
		assertEquals(0f, picked.getBlend(), 0f);
		assertEquals(other.o, picked.color.o, EPSILON);
		assertEquals(other.p, picked.color.p, EPSILON);
		assertEquals(other.q, picked.color.q, EPSILON);
	}

	@Test
	public void tapOnEmptySpacePicksNothing() {
		WallpaperRun run = new WallpaperRun(720, 1280);
		// After camera.a(0, 0, 100), the same centre tap must start no tween on any cube.
		run.listener.camera.a(0f, 0f, 100f);
		run.engine.onCommand(WallpaperManager.COMMAND_TAP, 360, 640, 0, null, false);
		for (Actor cube : run.listener.cubes) {
			assertNull(cube.tween);
		}
	}

	@Test
	public void keysMoveTurnAndReaimTheCamera() {
		CubeWallpaper cube = new CubeWallpaper();
		AndroidApplicationLW app = new AndroidApplicationLW(RuntimeEnvironment.getApplication());
		app.a(cube, new AndroidApplicationConfiguration());
		app.surface(cube, 720, 1280);
		// position is the camera's own vector rather than a copy taken once, and the later
		// assertions depend on that to see its changes.
		Vector3 position = cube.camera.a;

		cube.a(100, 100, 0, 0);
		cube.a(160, 130, 0);
		// After these two calls the camera must sit at (-9, 0, 10.5).
		assertEquals(new Vector3(-9f, 0f, 10.5f).d(position), 0f, EPSILON);

		cube.a(Input.Keys.DPAD_UP);
		// DPAD_UP raises y by 1 and DPAD_DOWN brings it back to 0.
		assertEquals(1f, position.b, EPSILON);
		cube.a(Input.Keys.DPAD_DOWN);
		assertEquals(0f, position.b, EPSILON);

		Vector3 before = position.a();
		cube.a(Input.Keys.DPAD_RIGHT);
		float distance = before.d(new Vector3());
		assertEquals(distance, position.d(new Vector3()), EPSILON);
		// The turn keeps the distance from the origin, so dot / (distance * distance) is the
		// cosine of the angle moved through, which must equal cos 10 degrees.
		assertEquals(Math.cos(Math.toRadians(10)), before.dot(position) / (distance * distance), EPSILON);

		cube.camera.a(5f, 0f, 0f);
		cube.a(Input.Keys.SPACE);
		Vector3 towardOrigin = position.a().a(-1f).normalize();
		// From (5, 0, 0), SPACE must leave camera.b equal to the unit vector from the position
		// toward the origin, and x must not end at 0.
		assertEquals(0f, towardOrigin.d(cube.camera.b), EPSILON);
		assertNotEquals(0f, position.a, 0f);
	}
}
