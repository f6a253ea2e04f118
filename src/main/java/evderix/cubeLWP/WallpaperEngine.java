/*
 * Wallpaper engine that sets up the gdx application with a BlankWallpaperListener and keeps that
 * listener in step with the "evderix.cubeLWP_preferences" file. In a(app) it records the first
 * run, registers itself for preference changes, builds an AndroidApplicationConfiguration from the
 * stored antiAliasing value and starts the app. When hasFullUnlock() is false, it also pauses the
 * listener and posts an error notification through the service. Offsets go to the listener's
 * a(float), and preference changes adjust usePicker or presetColour before being passed on to the
 * listener.
 */
package evderix.cubeLWP;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidGraphicsLW;
import com.eightbitmage.gdxlw.LibdgxWallpaperService;

/**
 * Engine for wallpaper.  This encapsulates all the Wallpaper functionality.  The Service acts as a factory for Engines, which in this case use the gdx library to do their drawing.
 */
public final class WallpaperEngine extends com.eightbitmage.gdxlw.b implements SharedPreferences.OnSharedPreferenceChangeListener {
	final MyWallpaperService service; //the service of which this engine is part
	private boolean firstBoot = true; //flag to tell if this is 1st run of the app.  It can reset the anti-aliasing setting.

	public WallpaperEngine(final MyWallpaperService service, final LibdgxWallpaperService aglwp) {
		super(service, aglwp);
		this.service = service;
	}

	//fires when the engine is initially created
	@Override
	protected final void a(final AndroidApplicationLW app) {
		SharedPreferences settings = service.getSharedPreferences("evderix.cubeLWP_preferences", Context.MODE_PRIVATE);

		//check for brand new installations
		firstBoot = settings.getBoolean("firstBoot", true);
		// The stored flag is cleared at once, so later engines read false, while the local
		// firstBoot stays true for the rest of this call.
		if (firstBoot) {
			final SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("firstBoot", false);
			editor.commit();
		}
		if (hasFullUnlock()) {
			// new Handler() binds to the calling thread's Looper, and the runnable fires 30000 ms
			// after this point.
			new Handler().postDelayed(new PreviewCheckRunnable(this), 30000);


			// blankListener is set before any other engine callback uses it; onOffsetsChanged, a()
			// and b() dereference it without a null check.
			blankListener = new BlankWallpaperListener();
			a(blankListener);

			settings = service.getSharedPreferences("evderix.cubeLWP_preferences", Context.MODE_PRIVATE);
			settings.registerOnSharedPreferenceChangeListener(this);

			final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

			// The setting is stored as a string, with "2" used when it is unset; a non-numeric
			// value makes parseInt throw NumberFormatException.
			config.h = Integer.parseInt(settings.getString("antiAliasing", "2"));
			// On a first boot where AndroidGraphicsLW.j() is true, 0 is used instead of the stored
			// value. It is then saved as "0" after app.a, so the next boot, with firstBoot now
			// false, reads "0".
			if (firstBoot && AndroidGraphicsLW.j()) {
				config.h = 0;
			}


			config.a = true;
			config.i = false;
			config.j = false;

			app.a(blankListener, config);
			// This listener is already registered, so this commit calls onSharedPreferenceChanged
			// with "antiAliasing", which forwards it to blankListener.notifyPreferenceChanged.
			if (firstBoot && AndroidGraphicsLW.j()) {
				final SharedPreferences.Editor editor = settings.edit();
				editor.putString("antiAliasing", "0");
				editor.commit();
			}
		}
		else {
			blankListener = new BlankWallpaperListener();
			a(blankListener);

			settings = service.getSharedPreferences("evderix.cubeLWP_preferences", Context.MODE_PRIVATE);
			settings.registerOnSharedPreferenceChangeListener(this);

			final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

			config.h = Integer.parseInt(settings.getString("antiAliasing", "2"));
			if (firstBoot && AndroidGraphicsLW.j()) {
				config.h = 0;
			}


			config.a = true;
			config.i = false;
			config.j = false;

			app.a(blankListener, config);
			if (firstBoot && AndroidGraphicsLW.j()) {
				final SharedPreferences.Editor editor = settings.edit();
				editor.putString("antiAliasing", "0");
				editor.commit();
			}
			// Runs after app.a, so the listener is set up first and then paused; isActive()
			// returns false from then on.
			blankListener.restrict();
			service.showLicenseError("Error: GL_INVALID_FRAMEBUFFER_OPERATION.");
		}
	}

	@Override
	public final void onOffsetsChanged(final float xOffset, final float yOffset, final float xOffsetStep, final float yOffsetStep, final int xPixelOffset, final int yPixelOffset)
	{
		// The listener receives the offset before the superclass handles it.
		blankListener.a(xOffset);
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
	}

	/**
	 * Looks for the donate key package.
	 *
	 * @return false if that package is installed, true otherwise
	 */
	private boolean hasFullUnlock() {
		boolean hasIt = false;
		final Context context = service.getApplicationContext();
		try {
			if (context.getPackageManager().getPackageInfo("evderix.cubeLWP.unlocker.pro.key.donate.full", 0) != null) {
				return hasIt;
			}
			return true;
		}
		catch (final PackageManager.NameNotFoundException e) {
			return true;
		}
	}

	@Override
	public final void b() {
		super.b();
		// The notification is posted only while the listener is not paused and hasFullUnlock()
		// returns false.
		if (blankListener.isActive()) {

			if (hasFullUnlock()) {
			}
			else {
				service.showLicenseError("GL_INVALID_FRAMEBUFFER_OPERATION.");
			}
		}
	}

	@Override
	public final void a() {
		super.a();
		blankListener.c();
	}

	/**
	 * This is the app's BlankWallpaperListener object which actually handles the gdx calls from within the service
	 */
	private BlankWallpaperListener blankListener;

	@Override
	public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		// Any change to foregroundcolor marks presetColour as "custom".
		if (key.equals("foregroundcolor")) {
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("presetColour", "custom");
			editor.commit();
		}

		// Skipping "usePicker" means the commits below, which call this method again with that
		// key, are not rewritten a second time. A change to color1 or color2 sets usePicker to
		// false, and a change to primaryColour or secondaryColour sets it to true.
		if (!key.equals("usePicker")) {
			if (key.equals("color1") || key.equals("color2")) {
				final SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("usePicker", false);
				editor.commit();
			}
			else if (key.equals("primaryColour") || key.equals("secondaryColour")) {
				final SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("usePicker", true);
				editor.commit();
			}
		}


		// Every key reaches the listener, including the keys committed just above.
		if (blankListener != null)
		{
			blankListener.notifyPreferenceChanged(key);
		}
	}

	@Override
	public final void onVisibilityChanged(final boolean visible)
	{
		super.onVisibilityChanged(visible);
	}

	/**
	 * Returns null until a(app) has run.
	 */
	public final BaseWallpaperListener getListener()
	{
		return blankListener;
	}

}
