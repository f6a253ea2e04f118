/*
 * Holds a context together with its PackageManager and default SharedPreferences, all taken in the
 * constructor, plus an optional checker object. MyWallpaperService creates one for each engine and
 * calls release() from onDestroy. release() calls checker.a() only when checker is non-null.
 */
package evderix.cubeLWP;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public final class LicenseChecker {

	private final String name = "cubelivewallpaper";

	// Placeholder salt values.
	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	private PackageManager packageManager;
	/** License checker; released in release() when set. */
	private com.android.vending.licensing.g checker;
	private Context context;
	private SharedPreferences prefs;

	public LicenseChecker(final Context context) {
		this.context = context;
		packageManager = context.getPackageManager();
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public void release() {
		if (checker != null) {
			checker.a();
		}
	}


}
