/*
 * Click handler for the how-to screen's launch button. It opens the system live wallpaper chooser
 * with ACTION_LIVE_WALLPAPER_CHOOSER and then finishes the LauncherShortcut activity that created
 * it.
 */
package evderix.cubeLWP;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

final class ChooserClickListener implements View.OnClickListener {
	final LauncherShortcut activity;

	ChooserClickListener(final LauncherShortcut actv) {
		activity = actv;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent();
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		activity.startActivity(intent);
		activity.finish();
	}
}
