/*
 * Lists colour presets and copies the chosen one into the default SharedPreferences.
 * buildPresets() creates eight PresetSummary objects, each mapping the keys "color1" and "color2"
 * to a PresetEntry. The static presets list keeps them for findPresetIcon, while the instance list
 * selected feeds the PresetRowAdapter and depends on the launch extra "type". A tap writes every
 * entry of the tapped summary with the put method matching its type, commits, returns RESULT_OK
 * and finishes. A long press shows dialog 1 with the summary's text.
 */
package evderix.cubeLWP;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Activity which chooses a preset appearance for the wallpaper.  This works by having an arraylist of preset options and their preference values, and when a preset is selected from the list, those preference values are written into the SharedPreferences which the app uses by default.
 */
public class Presets extends ListActivity implements AdapterView.OnItemLongClickListener {
	/**
	 * Rows shown by the adapter. onCreate sets it in every branch of the "type" check, so it is
	 * null only before the first onCreate.
	 */
	private ArrayList selected = null;
	/**
	 * Static, so it is built once at class load and rebuilt only when the activity opens with no
	 * recognised type. findPresetIcon reads it without needing an activity instance.
	 */
	private static ArrayList presets = buildPresets();

	@Override
	public void onCreate(final Bundle onSavedInstance) {
		super.onCreate(onSavedInstance);

		//get intent parameters
		final Intent launchIntent = getIntent();
		final Bundle params = launchIntent.getExtras();

		//do setup based on param status
		boolean style = false;
		boolean colour = false;
		// Missing extras, a missing "type" or an unknown value all leave both flags false. The
		// match ignores case, so "Colour" also selects the colour list.
		if (params != null) {
			final String type = params.getString("type");
			if (type != null) {
				if (type.equalsIgnoreCase("style")) {
					style = true;
				}
				else if (type.equalsIgnoreCase("colour")) {
					colour = true;
				}
			}

		}

		// With no type, presets is rebuilt and copied into a new list, so the shown rows are the
		// same PresetSummary objects as the static list.
		if (!style && !colour) {
			selected = new ArrayList();
			presets = buildPresets();
			selected.addAll(presets);
		}
		else if (style) {
			// type "style" gives an empty list, so no rows appear.
			selected = new ArrayList();
		}
		else if (colour) {
			// type "colour" gets a separate build whose objects are not shared with the static
			// presets.
			selected = buildPresets();
		}

		setContentView(R.layout.listactivitylayout);

		final PresetRowAdapter adapter = new PresetRowAdapter(getApplicationContext(), selected);

		setListAdapter(adapter);

		getListView().setOnItemLongClickListener(this);

		// listactivitytext1 is hidden only for the colour list; in the other cases it stays
		// visible.
		if (colour) {
			final TextView tv = (TextView) findViewById(R.id.listactivitytext1);

			tv.setVisibility(View.GONE);
		}
	}



	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
		// The adapter was built on selected, so position indexes that list.
		final PresetSummary itemSummary = (PresetSummary) getListAdapter().getItem(position);

		//write every value of the chosen preset into the default preferences
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		final SharedPreferences.Editor editor = settings.edit();
		// The order of the map does not matter, because every put goes through one editor and all
		// of them land together at commit.
		for (final Iterator iterator = itemSummary.entries.keySet().iterator(); iterator.hasNext();) {
			final String key = (String) iterator.next(); //get the field name

			final PresetEntry entry = (PresetEntry) itemSummary.entries.get(key); //get the preset entry under the field name

			// Types are compared with the primitive class objects, so Boolean.TYPE matches but
			// Boolean.class does not; an entry of any other type is skipped without error. A value
			// that fails to parse, such as "abc" with Integer.TYPE, throws before commit, so
			// nothing is saved. Every built-in preset uses String.class, so only putString runs
			// for them.
			if (entry.type == Boolean.TYPE) {
				editor.putBoolean(key, Boolean.parseBoolean(entry.value));
			}
			else if (entry.type == Integer.TYPE) {
				editor.putInt(key, Integer.parseInt(entry.value));
			}
			else if (entry.type == Float.TYPE) {
				editor.putFloat(key, Float.parseFloat(entry.value));
			}
			else if (entry.type == String.class) {
				editor.putString(key, entry.value);
			}
		}

		// commit() writes the edits synchronously, before the result is set and the activity
		// finishes.
		editor.commit();

		// Settings opens the colour list with startActivityForResult, so this result goes back to
		// its onActivityResult.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public boolean onItemLongClick(final AdapterView arg0, final View v, final int position, final long id) {
		final Bundle bundle = new Bundle();
		// The position travels in the Bundle because onPrepareDialog receives only these args, not
		// the long-pressed view.
		bundle.putInt("position", position); //set the chosen element position

		showDialog(1, bundle); //launch the dialog

		// Returning true consumes the long press, so onListItemClick does not also fire and apply
		// the preset.
		return true;
	}

	@Override
	protected Dialog onCreateDialog(final int id, final Bundle args) {
		final AlertDialog alert;
		AlertDialog.Builder builder;
		switch (id) {
		// Android creates a managed dialog once per id and reuses it on later showDialog calls.
		// The message starts empty here and is replaced in onPrepareDialog each time the dialog is
		// shown.
		case 1: //the only dialog
			builder = new AlertDialog.Builder(this);
			builder.setMessage("")
			.setCancelable(true)
			.setNegativeButton("Done", new CancelClickListener(this));
			alert = builder.create();
			break;
		default:
			alert = null;
		}
		return alert;
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog, final Bundle args) {
		if (id == 1) {
			// Reads the position stored by onItemLongClick, so the reused dialog shows the row
			// that was pressed most recently.
			final int position = args.getInt("position"); //retrieve the selected record's position from setting before the dialog runs

			final PresetSummary listViewSelectedItem = (PresetSummary) getListAdapter().getItem(position); //get the selected record

			final String displayMessage = listViewSelectedItem.toString();
			//set message here
			final AlertDialog d = (AlertDialog) dialog;
			d.setMessage(displayMessage); //make the message display the record details
		}

	}

	/**
	 * Each call returns new PresetSummary and PresetEntry objects, so lists from separate calls
	 * share nothing. findPresetIcon compares these colour strings verbatim, spaces included.
	 */
	private static ArrayList buildPresets() {
		final ArrayList presets = new ArrayList();
		PresetEntry entry;
		PresetSummary summ;

		summ = new PresetSummary("Black - Light Blue", R.drawable.blacklightblue);
		entry = new PresetEntry("0.1,0.1,0.1", String.class, "Colour1");
		summ.entries.put("color1", entry);
		entry = new PresetEntry("0.2,0.709,0.898", String.class, "Colour2");
		summ.entries.put("color2", entry);
		presets.add(summ);

		summ = new PresetSummary("Red - Pink", R.drawable.redpink);
		entry = new PresetEntry("1.0,0.0,0.0", String.class, "Colour1");
		summ.entries.put("color1", entry);
		entry = new PresetEntry("0.9,0.60,0.92", String.class, "Colour2");
		summ.entries.put("color2", entry);
		presets.add(summ);

		summ = new PresetSummary("Brown - Yellow", R.drawable.brownyellow);
		// These strings have spaces after the commas, and a lookup must use exactly the same
		// spacing to match them.
		entry = new PresetEntry("0.255, 0.188, 0.129", String.class, "Colour1");
		summ.entries.put("color1", entry);
		entry = new PresetEntry("0.705, 0.768, 0.153", String.class, "Colour2");
		summ.entries.put("color2", entry);
		presets.add(summ);

		summ = new PresetSummary("Black - Blue", R.drawable.blackblue);
		entry = new PresetEntry("0.137, 0.137, 0.137", String.class, "Colour1");
		summ.entries.put("color1", entry);
		entry = new PresetEntry("0.321, 0.298, 0.811", String.class, "Colour2");
		summ.entries.put("color2", entry);
		presets.add(summ);

		summ = new PresetSummary("Blue - Green", R.drawable.bluegreen);
		entry = new PresetEntry("0.114, 0.604, 0.604", String.class, "Colour1");
		summ.entries.put("color1", entry);
		entry = new PresetEntry("0.259, 0.961, 0.282", String.class, "Colour2");
		summ.entries.put("color2", entry);
		presets.add(summ);

		summ = new PresetSummary("Orange - Yellow", R.drawable.orangeyellow);
		entry = new PresetEntry("0.847, 0.420, 0.059", String.class, "Colour1");
		summ.entries.put("color1", entry);
		// This color2 string is the same as the one in Brown - Yellow, so findPresetIcon needs
		// color1 as well to tell the two presets apart.
		entry = new PresetEntry("0.705, 0.768, 0.153", String.class, "Colour2");
		summ.entries.put("color2", entry);
		presets.add(summ);

		summ = new PresetSummary("Pink - Purple", R.drawable.pinkpurple);
		entry = new PresetEntry("0.788, 0.282, 0.745", String.class, "Colour1");
		summ.entries.put("color1", entry);
		entry = new PresetEntry("0.474, 0.0, 0.357", String.class, "Colour2");
		summ.entries.put("color2", entry);
		presets.add(summ);

		summ = new PresetSummary("Grey - Green", R.drawable.greygreen);
		entry = new PresetEntry("0.294, 0.282, 0.376", String.class, "Colour1");
		summ.entries.put("color1", entry);
		entry = new PresetEntry("0.309, 0.831, 0.309", String.class, "Colour2");
		summ.entries.put("color2", entry);
		presets.add(summ);

		return presets;
	}

	/**
	 * Returns the iconRes of the first preset whose color1 and color2 strings both equal the
	 * arguments. For example, ("0.1,0.1,0.1", "0.2,0.709,0.898") gives R.drawable.blacklightblue.
	 * "0.255,0.188,0.129" without spaces matches nothing and falls through to the default. primary
	 * must be non-null, because equals is called on it.
	 */
	public static int findPresetIcon(final String primary, final String secondary) {
		for (final Iterator iterator = presets.iterator(); iterator.hasNext();) {
			final PresetSummary summ = (PresetSummary) iterator.next();
			if (primary.equals(((PresetEntry) summ.entries.get("color1")).value)
					&& secondary.equals(((PresetEntry) summ.entries.get("color2")).value)) {
				return summ.iconRes;
			}
		}

		return R.drawable.blacklightblue;
	}

}
