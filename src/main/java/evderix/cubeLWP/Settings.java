/*
 * Preference screen built from R.xml.prefs. onCreate sets click handling for the about, galaxy and
 * preset-colour entries and change handling for the two colour pickers. It also registers this
 * activity as a listener on the screen's SharedPreferences until onDestroy. A change to
 * "antiAliasing" opens a restart prompt, and a change to "color1" or "color2" refreshes the preset
 * preview. Clicks open the about or Samsung Galaxy dialogs, or start Presets with a "type" extra.
 */
package evderix.cubeLWP;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.att.preference.colorpicker.ColorPickerPreference;

import evderix.cubeLWP.custompref.PresetPreference;

/**
 * Manages user settings.
 */
public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
	private SharedPreferences defaultPrefs;

	private Preference aboutPref;
	private PresetPreference stylePref;
	private PresetPreference colourPresetPref;
	private Preference galaxyPref;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		// Paired with the unregister call in onDestroy, so preference changes are handled only
		// while this activity exists.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		aboutPref = findPreference("about");
		aboutPref.setOnPreferenceClickListener(this);
		galaxyPref = findPreference("galaxy");
		galaxyPref.setOnPreferenceClickListener(this);
		// prefs.xml must declare "presetcolours" as a PresetPreference, or this cast throws
		// ClassCastException.
		colourPresetPref = (PresetPreference) findPreference("presetcolours");
		colourPresetPref.setOnPreferenceClickListener(this);

		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Only the two colour pickers get this change listener, so onPreferenceChange can expect
		// an integer colour value.
		final ColorPickerPreference cpp1 = (ColorPickerPreference) findPreference("primaryColour");
		final ColorPickerPreference cpp2 = (ColorPickerPreference) findPreference("secondaryColour");

		cpp1.setOnPreferenceChangeListener(this);
		cpp2.setOnPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the stored icon is reset; each bind and updatePreview draw the preview from color1
		// and color2.
		colourPresetPref.setPreviewIcon(getApplicationContext().getResources().getDrawable(R.drawable.blacklightblue));
	}

	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}


	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		// WallpaperEngine reads antiAliasing into its config only when it sets up the gdx app, so
		// a new value takes effect only after the wallpaper is set up again.
		if (key.equals("antiAliasing")) {
			new AlertDialog.Builder(this)
			.setTitle("Restart Wallpaper")
			.setMessage("Applying smoothing settings requires a restart of the Wallpaper. Pick another from the list, set as wallpaper then repick Cubescape. Smoothing may not work with Samsung Galaxy devices.")
			.setIcon(R.drawable.icon)
			.setPositiveButton(android.R.string.yes, new WallpaperChooserClickListener(this))
			.setNegativeButton(android.R.string.no, new SettingsIgnoreClickListener(this))
			.show();
		}

		// A change to either key refreshes the preview, so one commit that writes both keys
		// refreshes it twice.
		if (key.equals("color1") || key.equals("color2")) {
			colourPresetPref.updatePreview();
		}
	}

	private String getAppVersion() {

		// Stays "" when the lookup throws or returns nothing, and the About title then reads
		// "About - v" with no version after it.
		String app_ver = "";

		PackageInfo packageInfo = null;
		try {
			packageInfo = this.getPackageManager().getPackageInfo( this.getPackageName(), PackageManager.GET_META_DATA );
		}
		catch ( final PackageManager.NameNotFoundException e ) {
			//error unable to find version
		}
		if ( packageInfo != null ) {
			app_ver = packageInfo.versionName;
		}

		return app_ver;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// newValue is turned into a string and parsed back into an int; anything other than a
		// decimal integer string throws NumberFormatException. Returning true lets the preference
		// store newValue.
		preference.setSummary("Current Colour is :" + ColorPickerPreference.b(Integer.parseInt(String.valueOf(newValue))));
		return true;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference) {

		// Both dialogs inflate R.layout.helpscroll. The about branch appends the changelog and
		// then the credits to the existing text, while the galaxy branch replaces the text with
		// setText.
		if (preference == aboutPref) {
			final LayoutInflater factory = LayoutInflater.from(getBaseContext());
			final ScrollView helpview = (ScrollView) factory.inflate(R.layout.helpscroll, null);
			final TextView tv = (TextView) helpview.findViewById(R.id.textView1);
			final CharSequence helptext = this.getText(R.string.changelog);
			tv.append(helptext);
			final CharSequence credtext = this.getText(R.string.credits);
			tv.append(credtext);
			new AlertDialog.Builder(this)
			.setTitle("About - v" + getAppVersion())
			.setView(helpview)
			.setIcon(R.drawable.icon)
			.setPositiveButton(android.R.string.yes, new SettingsNegativeClickListener(this))
			.show();
		}
		else if (preference == stylePref) {
			// Started without a result, unlike the colour list below.
			final Intent intent = new Intent(getApplicationContext(), Presets.class)
			.putExtra("type", "style")
			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
		}
		else if (preference == colourPresetPref) {
			// Request code 0. Presets returns RESULT_OK after writing a preset, and
			// onActivityResult here only calls the superclass.
			final Intent intent = new Intent(getApplicationContext(), Presets.class).putExtra("type", "colour").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 0);
		}
		else if (preference == galaxyPref) {

			final LayoutInflater factory = LayoutInflater.from(getBaseContext());
			final ScrollView helpview = (ScrollView) factory.inflate(R.layout.helpscroll, null);
			final TextView tv = (TextView) helpview.findViewById(R.id.textView1);
			final CharSequence usershelptext = this.getText(R.string.galaxyusersnotes);
			tv.setText(usershelptext);

			new AlertDialog.Builder(this)
			.setTitle("Samsung Galaxy Devices")
			.setView(helpview)
			.setIcon(R.drawable.icon)
			.setPositiveButton(android.R.string.yes, new SettingsNeutralClickListener(this))
			.show();
		}


		// Returning false reports the click as not handled, so the preference's default click
		// behaviour still runs after any dialog or activity started above.
		return false;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

}
