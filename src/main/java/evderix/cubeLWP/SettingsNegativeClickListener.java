/*
 * Dialog button handler whose onClick takes no action, so that button does nothing beyond the
 * dialog's own handling.
 */
package evderix.cubeLWP;

import android.content.DialogInterface;

final class SettingsNegativeClickListener implements DialogInterface.OnClickListener {
	final Settings settings;

	SettingsNegativeClickListener(Settings settings) {
		this.settings = settings;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
