/*
 * Opens the Presets list activity with an optional "type" extra. The tests check that choosing a
 * row writes color1 and color2 to the wallpaper's preferences and finishes with RESULT_OK. They
 * also cover the long-press dialog that lists a preset's colours, which rows and header each type
 * shows, and the icon lookup from colour strings.
 */
package evderix.cubeLWP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresetsTest {
	private static Presets open(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Presets.class);
		// A null type leaves the extra out altogether, which gives the full list with its header
		// shown.
		if (type != null) {
			intent.putExtra("type", type);
		}
		return Robolectric.buildActivity(Presets.class, intent).setup().get();
	}

	@Test
	public void choosingAPresetWritesItsColoursForTheWallpaper() {
		Presets presets = open("colour");
		shadowOf(presets.getListView()).performItemClick(1);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("evderix.cubeLWP_preferences", 0);
		// Row 1 of the colour list writes its colours without spaces, the exact form
		// findPresetIcon matches below.
		assertEquals("1.0,0.0,0.0", prefs.getString("color1", null));
		assertEquals("0.9,0.60,0.92", prefs.getString("color2", null));
		assertEquals(Activity.RESULT_OK, shadowOf(presets).getResultCode());
		assertTrue(presets.isFinishing());
	}

	@Test
	public void longPressShowsTheEntriesUntilDone() {
		Presets presets = open(null);
		ListView list = presets.getListView();
		// The long press must return true, showing it was handled, and ask for dialog id 1.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2));
		assertEquals(1, (int) shadowOf(presets).getLastShownDialogId());
		// What Activity.showDialog(id, args) does; Robolectric's calls only onCreateDialog(id).
		Bundle args = new Bundle();
		// The "position" entry picks the preset the dialog describes; row 2 holds the colours with
		// spaces after the commas.
		args.putInt("position", 2);
		AlertDialog dialog = (AlertDialog) presets.onCreateDialog(1, args);
		presets.onPrepareDialog(1, dialog, args);
		dialog.show();
		assertEquals("Colour1: 0.255, 0.188, 0.129\nColour2: 0.705, 0.768, 0.153\n", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the dismissal the button posts, so isShowing is checked only after it.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void typeChoosesTheListAndHeader() {
		// "style" gives an empty list, and "colour" gives 8 rows with the header hidden.
		assertEquals(0, open("style").getListAdapter().getCount());
		Presets colour = open("colour");
		assertEquals(8, colour.getListAdapter().getCount());
		assertEquals(View.GONE, colour.findViewById(R.id.listactivitytext1).getVisibility());
		Presets all = open(null);
		assertEquals(View.VISIBLE, all.findViewById(R.id.listactivitytext1).getVisibility());
		View row = all.getListView().getChildAt(3);
		// Row 3 of the full list must carry both its label and the matching icon resource.
		assertEquals("Black - Blue", ((TextView) row.findViewById(R.id.text1)).getText().toString());
		assertEquals(R.drawable.blackblue, shadowOf(((ImageView) row.findViewById(R.id.rowicon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void presetIconNeedsAnExactMatch() {
		assertEquals(R.drawable.redpink, Presets.findPresetIcon("1.0,0.0,0.0", "0.9,0.60,0.92"));
		// The match is on the exact string: the same numbers written with spaces don't give
		// redpink, and blacklightblue comes back instead.
		assertEquals(R.drawable.blacklightblue, Presets.findPresetIcon("1.0, 0.0, 0.0", "0.9, 0.60, 0.92"));
	}
}
