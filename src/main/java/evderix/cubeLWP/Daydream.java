/*
 * Shows the cube wallpaper scene as an Android daydream, starting libGDX once the daydream
 * attaches to its window.
 */
package evderix.cubeLWP;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidDaydream;

import evderix.cube.CubeWallpaper;

public class Daydream extends AndroidDaydream {
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Non-interactive, so a touch ends the daydream instead of reaching the scene.
        setInteractive(false);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useGL20 = true;
        config.hideStatusBar = true;
        initialize(new CubeWallpaper(), config);
    }
}
