/*
 * Covers the screens around the wallpaper: the how-to launcher, the Daydream service and the
 * social "like" rows with their dialogs and links. It also covers the like-us screen, custom
 * preferences built straight from an AttributeSet, and the application class. Started intents are
 * taken from the application shadow's queue, where each read removes one, so the order of the
 * reads in a test matters.
 */
package evderix.cubeLWP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import evderix.cubeLWP.custompref.SeekBarPreferenceFloat;
import evderix.facebooklikeus.DirectPreferenceFacebook;
import evderix.facebooklikeus.FacebooklikeusActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	/** Taps the row of a settings screen and answers its dialog with the button. */
	private static void answer(PreferenceActivity screen, String key, int button) {
		DialogPreference row = (DialogPreference) screen.findPreference(key);
		row.performClick(screen.getPreferenceScreen());
		((AlertDialog) row.getDialog()).getButton(button).performClick();
		idle(0);
	}

	private String nextStartedPage() {
		// Takes the next started intent off the queue, so a second call returns the start after
		// it; with none left the call fails with a NullPointerException.
		return shadowOf(app).getNextStartedActivity().getDataString();
	}

	@Test
	public void howToButtonOpensTheChooserAndElsewhereCloses() {
		LauncherShortcut howTo = Robolectric.buildActivity(LauncherShortcut.class).setup().get();
		howTo.findViewById(R.id.lwpLaunchbutton).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(howTo).getNextStartedActivity().getAction());
		// The launch button starts the live-wallpaper chooser and closes the screen.
		assertTrue(howTo.isFinishing());

		LauncherShortcut other = Robolectric.buildActivity(LauncherShortcut.class).setup().get();
		// A tap on the outer layout starts nothing but still closes the screen.
		other.findViewById(R.id.outerLL).performClick();
		assertNull(shadowOf(other).getNextStartedActivity());
		assertTrue(other.isFinishing());
	}

	@Test
	public void daydreamRunsTheCubesWhileAttached() {
		Daydream dream = Robolectric.buildService(Daydream.class).create().get();
		// The service built by Robolectric has no window, so one from a throwaway activity is set
		// by reflection before onAttachedToWindow.
		ReflectionHelpers.setField(dream, "mWindow", Robolectric.buildActivity(Activity.class).setup().get().getWindow());
		dream.onAttachedToWindow();
		assertFalse(dream.isInteractive());
		// The test expects Gdx.b.e() to equal the display's width in pixels.
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, Gdx.b.e());
		idle(300);
		int rendered = ShadowLog.getLogsForTag("fps").size();
		assertTrue(rendered > 0);
		dream.onDetachedFromWindow();
		idle(300);
		// After detaching, another 300 ms adds no "fps" entries, so drawing stopped.
		assertEquals(rendered, ShadowLog.getLogsForTag("fps").size());
	}

	@Test
	public void likeRowsOpenThePageAndRememberTheAnswer() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		Preference facebook = settings.findPreference("facebook");
		facebook.performClick(settings.getPreferenceScreen());
		AlertDialog dialog = (AlertDialog) ((DialogPreference) facebook).getDialog();
		assertEquals("Like our page on Facebook?", ((TextView) dialog.findViewById(R.id.fbDialogText)).getText().toString());
		assertEquals("Like This", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The click above only opened the dialog to read it; answer clicks the row again and
		// presses Like.
		answer(settings, "facebook", DialogInterface.BUTTON_POSITIVE);
		assertEquals("fb://page/100000000000000", nextStartedPage());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("facebook", false));
		assertEquals("Thanks", facebook.getSummary().toString());
		// The stored answer shows on the row as "Thanks", and the row is disabled so it can't be
		// answered twice.
		assertFalse(facebook.isEnabled());

		answer(settings, "twitter", DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(app).getNextStartedActivity());
		// The default true here proves that false was actually written, not just left unset.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("twitter", true));
		answer(settings, "twitter", DialogInterface.BUTTON_POSITIVE);
		// Two starts, the user link and then the follow link; Robolectric records the one Intent
		// object, which the code points at the follow link after the first start.
		assertEquals("twitter://follow?user_id=100000000", nextStartedPage());
		assertEquals("twitter://follow?user_id=100000000", nextStartedPage());
	}

	@Test
	public void likeRowFallsBackToTheWebPage() {
		String web = "http://www.facebook.com/pages/SamplePage/100000000000000";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With activity checks on, an intent no activity resolves can't start; the fb link has
		// none, so the next recorded start must be the web address, which has a handler.
		shadowOf(app).checkActivities(true);
		answer(Robolectric.buildActivity(Settings.class).setup().get(), "facebook", DialogInterface.BUTTON_POSITIVE);
		assertEquals(web, nextStartedPage());
	}

	@Test
	public void likeUsScreenAddsBuyAndDropsLikedRows() {
		// facebook is stored as already liked before the screen opens, so that row must be left
		// out.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("facebook", true).commit();
		FacebooklikeusActivity likeUs = Robolectric.buildActivity(FacebooklikeusActivity.class).setup().get();
		PreferenceScreen screen = likeUs.getPreferenceScreen();
		// Buy is expected as the last row, with a market link to the unlocker.
		Preference buy = screen.getPreference(screen.getPreferenceCount() - 1);
		assertEquals("Buy", buy.getTitle().toString());
		assertEquals("market://details?id=com.example.unlocker", buy.getIntent().getDataString());
		assertNull(likeUs.findPreference("facebook"));
		assertTrue(likeUs.findPreference("twitter").isEnabled());
	}

	@Test
	public void spareControlsWorkFromAnAttributeSet() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Built from attributes with type "facebook", the row opens the Facebook page as soon as
		// it is clicked.
		new DirectPreferenceFacebook(settings, Robolectric.buildAttributeSet().addAttribute(R.attr.type, "facebook").build())
				.performClick(settings.getPreferenceScreen());
		assertEquals("fb://page/100000000000000", nextStartedPage());

		SeekBarPreferenceFloat slider = new SeekBarPreferenceFloat(settings, Robolectric.buildAttributeSet().build());
		// The slider is given a key and added to the screen before the click, because a preference
		// stores its value only once it is attached to a PreferenceManager.
		slider.setKey("floatSlider");
		settings.getPreferenceScreen().addPreference(slider);
		slider.performClick(settings.getPreferenceScreen());
		((SeekBar) ((AlertDialog) slider.getDialog()).findViewById(R.id.seek_bar)).setProgress(37);
		((AlertDialog) slider.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		// Traced: progress 37 on the float slider is stored as 0.37f.
		assertEquals(0.37f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("floatSlider", 0f), 0f);
	}

	@Test
	public void applicationIsCubeApp() {
		// Robolectric builds the application from the manifest, so this checks that the manifest
		// names CubeApp.
		assertTrue(app instanceof CubeApp);
	}
}
