/*
 * Click handler set on the how-to layout's outer LinearLayout; a click there finishes the
 * LauncherShortcut activity and does nothing else.
 */
package evderix.cubeLWP;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	CloseClickListener(final LauncherShortcut activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
	final LauncherShortcut activity;
}
