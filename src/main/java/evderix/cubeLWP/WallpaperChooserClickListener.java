/*
 * Dialog button handler that opens the system live wallpaper chooser from the Settings activity
 * and then finishes that activity, removing it from the back stack.
 */
package evderix.cubeLWP;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;

final class WallpaperChooserClickListener implements DialogInterface.OnClickListener {
	final Settings settings;

	WallpaperChooserClickListener(Settings settings) {
		this.settings = settings;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		settings.startActivity(intent);
		settings.finish();
	}
}
