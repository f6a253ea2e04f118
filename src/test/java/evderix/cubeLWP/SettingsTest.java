/*
 * Builds a fresh Settings activity for each test; JUnit creates a new test instance per method, so
 * no state carries over between tests. The helpers tap rows the way the list does, get a row's
 * dialog, and press buttons with the looper idled afterwards. The tests cover the about notes, the
 * preset launch, colour validation, the anti-aliasing restart and the preset preview. They also
 * cover the sliders' display, storage, reversal and curve, and the tinted icon summary.
 */
package evderix.cubeLWP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

	/** Taps the row as the list does. */
	private Preference click(String key) {
		PreferenceScreen screen = settings.getPreferenceScreen();
		Preference preference = settings.findPreference(key);
		for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
			if (screen.getRootAdapter().getItem(i) == preference) {
				screen.onItemClick(null, null, i, 0);
			}
		}
		return preference;
	}

	private static AlertDialog dialogOf(Preference preference) {
		return (AlertDialog) ((DialogPreference) preference).getDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the dismissal and the listener work the button posts before the test reads
		// any stored value.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private String dialogText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Reads textView1 from the custom view of the AlertDialog shown most recently.
		return ((TextView) shadowOf(dialog).getView().findViewById(R.id.textView1)).getText().toString();
	}

	@Test
	public void aboutAndGalaxyRowsShowTheirNotes() {
		click("about");
		assertEquals("About - v1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The about text is the changelog followed directly by the credits.
		assertEquals(settings.getString(R.string.changelog) + settings.getString(R.string.credits), dialogText());
		click("galaxy");
		assertEquals("Samsung Galaxy Devices", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(settings.getString(R.string.galaxyusersnotes), dialogText());
	}

	@Test
	public void presetRowOpensPresetsForAResult() {
		click("presetcolours");
		Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(Presets.class.getName(), started.getComponent().getClassName());
		// The preset row must start Presets for a result, with type "colour".
		assertEquals("colour", started.getStringExtra("type"));
	}

	@Test
	public void colourPickerStoresOnlyAValidColour() {
		Preference picker = settings.findPreference("primaryColour");
		// An invalid entry and an empty entry come before a valid one; the contains() check, made
		// before each press, proves that the earlier presses stored nothing.
		for (String entry : new String[] { "not a colour", "", "#ff336699" }) {
			click("primaryColour");
			AlertDialog dialog = dialogOf(picker);
			((EditText) shadowOf(dialog).getView()).setText(entry);
			assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).contains("primaryColour"));
			press(dialog, DialogInterface.BUTTON_POSITIVE);
		}
		assertEquals(0xff336699, PreferenceManager.getDefaultSharedPreferences(settings).getInt("primaryColour", 0));
		// The stored int is 0xff336699, and the summary shows it in upper-case hex.
		assertEquals("Current Colour is :#FF336699", picker.getSummary().toString());
	}

	@Test
	public void antiAliasingChangeOffersARestart() {
		// Writing the key straight to the preferences, not through the UI, is enough to bring up
		// the restart dialog.
		PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("antiAliasing", "4").commit();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		// Declining starts nothing and keeps the screen open.
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertFalse(settings.isFinishing());

		PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("antiAliasing", "0").commit();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// Accepting opens the live-wallpaper chooser and closes Settings.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void presetPreviewFollowsTheColours() {
		Preference preset = settings.findPreference("presetcolours");
		View preview = ReflectionHelpers.getField(preset, "previewView");
		PreferenceManager.getDefaultSharedPreferences(settings).edit()
				.putString("color1", "1.0,0.0,0.0").putString("color2", "0.9,0.60,0.92").commit();
		// The preview's background follows the colour keys: red and pink select the redpink
		// drawable.
		assertEquals(R.drawable.redpink, shadowOf(preview.getBackground()).getCreatedFromResId());
	}

	@Test
	public void sliderRoundsToItsJumpAndStoresALong() {
		Preference slider = click("lightBrightness");
		AlertDialog dialog = dialogOf(slider);
		View view = shadowOf(dialog).getView();
		assertEquals("10", ((TextView) view.findViewById(R.id.min_value)).getText().toString());
		assertEquals("200", ((TextView) view.findViewById(R.id.max_value)).getText().toString());
		// The dialog shows a range of 10 to 200 and a current value of 100.
		assertEquals("100", ((TextView) view.findViewById(R.id.current_value)).getText().toString());
		((SeekBar) view.findViewById(R.id.seek_bar)).setProgress(47);
		// Progress 47 is shown as 50, stored as the long 50, and summarised as "50 %".
		assertEquals("50", ((TextView) view.findViewById(R.id.current_value)).getText().toString());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(50L, PreferenceManager.getDefaultSharedPreferences(settings).getLong("lightBrightness", 0L));
		assertEquals("50 %", slider.getSummary().toString());
	}

	@Test
	public void iconRowShowsItsIconAndATintedSummary() {
		Spanned summary = (Spanned) settings.findPreference("about").getSummary();
		ForegroundColorSpan[] spans = summary.getSpans(0, summary.length(), ForegroundColorSpan.class);
		// The first colour span in the about summary carries the int -16723713.
		assertEquals(-16723713, spans[0].getForegroundColor());
		LinearLayout frame = (LinearLayout) settings.getListView().getChildAt(0).findViewById(android.R.id.widget_frame);
		assertEquals(View.VISIBLE, frame.getVisibility());
		assertEquals(1, frame.getChildCount());
		// The first row's widget frame is made visible and holds one view with a background, the
		// row's icon.
		assertNotNull(frame.getChildAt(0).getBackground());
	}

	@Test
	public void reversedSliderStoresTheMirrorAndReadsItBack() {
		Preference slider = settings.findPreference("lightBrightness");
		// The flag is set after the screen is built but before the click, so the dialog that opens
		// already uses it.
		ReflectionHelpers.setField(slider, "reverseData", true);
		click("lightBrightness");
		((SeekBar) shadowOf(dialogOf(slider)).getView().findViewById(R.id.seek_bar)).setProgress(40);
		press(dialogOf(slider), DialogInterface.BUTTON_POSITIVE);
		// Progress 40 shows 50; reversed, the stored value is 200 - 10 + 1 - 50 + 10 = 151, that
		// is max + 1 - 50.
		assertEquals(200 - 10 + 1 - 50 + 10, PreferenceManager.getDefaultSharedPreferences(settings).getLong("lightBrightness", 0L));
		assertEquals("50 %", slider.getSummary().toString());
		click("lightBrightness");
		// Read back, 151 is reversed again and shows 50, so the stored mirror never shows in the
		// UI.
		assertEquals("50", ((TextView) shadowOf(dialogOf(slider)).getView().findViewById(R.id.current_value)).getText().toString());
	}

	@Test
	public void exponentialSliderShowsTheCurve() {
		Preference slider = settings.findPreference("fps");
		ReflectionHelpers.setField(slider, "exponential", true);
		PreferenceManager.getDefaultSharedPreferences(settings).edit().putLong("fps", 60L).commit();
		// With the exponential curve on, a stored 60 is summarised as "57 fps".
		assertEquals("57 fps", slider.getSummary().toString());
	}
}
