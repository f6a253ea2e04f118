/*
 * Dialog button handler that cancels the dialog it was clicked in, which also runs that dialog's
 * cancel listener.
 */
package evderix.cubeLWP;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final Presets presets;

	CancelClickListener(Presets presets) {
		this.presets = presets;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
