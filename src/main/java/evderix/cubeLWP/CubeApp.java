package evderix.cubeLWP;

import android.app.Application;

public class CubeApp extends Application {
	public boolean enabled;

	/** Constructor sets default values for instance vars. */
	public CubeApp() {
		// Each new application instance starts with enabled true and initialized false.
		enabled = true;
		initialized = false;
	}

	@Override
	public void onCreate() {
	}


	private boolean initialized;

}
