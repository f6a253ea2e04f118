package evderix.cubeLWP;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;
import com.eightbitmage.gdxlw.LibdgxWallpaperService;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the entry point to the Cubescape Live Wallpaper.  It creates a {@link WallpaperService.Engine} which does the actual drawing.
 *
 */
public class MyWallpaperService extends LibdgxWallpaperService {
	final String shortName = "cubelivewallpaper";
	WallpaperService.Engine engine; //the wallpaper engine last created by this service
	/** License checker created together with each engine. */
	private LicenseChecker licenseChecker;

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// Every engine creation replaces licenseChecker, so onDestroy releases only the one made
		// last.
		licenseChecker = new LicenseChecker(getApplicationContext());
		engine = new WallpaperEngine(this, this);

		Gdx.a.a("engine", "created engine in top service");

		// engines collects every engine this service creates, while engine points only at the
		// newest one.
		engines.add((WallpaperEngine) engine);
		return engine;
	}

	public MyWallpaperService() {
		super();

	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		// If the system kills the service it may restart it, passing a null intent.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		licenseChecker.release();
		engines.remove(engine);
		super.onDestroy();
	}

	/**
	 * Posts an auto-cancelling notification under id 6, so a later call replaces the earlier one.
	 * Tapping it launches an intent carrying invalidLicense=true.
	 */
	public final void showLicenseError(final String message) {

		final Context context = getApplicationContext();
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent();
		intent.putExtra("invalidLicense", true);
		String title = "Error";

		final Notification notification = new Notification(R.drawable.icon, title, System.currentTimeMillis());
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// Set the info for the views that show in the notification panel.
		notification.setLatestEventInfo(context, "Cubescape 3D Live Wallpaper", message,
				PendingIntent.getActivity(context, 0, intent, 0));
		// Send the notification.
		notificationManager.notify(6, notification);
	}


	private List engines = new ArrayList();
}
