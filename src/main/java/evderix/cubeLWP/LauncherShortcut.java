package evderix.cubeLWP;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows the how-to screen and lets the user switch to the chooser to select the wallpaper.
 */
public class LauncherShortcut extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.howto);
		final LinearLayout top = (LinearLayout) findViewById(R.id.outerLL);
		// A tap anywhere on the outer layout closes the how-to screen without opening the chooser.
		top.setOnClickListener(new CloseClickListener(this));
		final Button launchButton = (Button) findViewById(R.id.lwpLaunchbutton);
		// The launch button opens the system live-wallpaper chooser and then finishes this
		// activity.
		launchButton.setOnClickListener(new ChooserClickListener(this));
	}
}
