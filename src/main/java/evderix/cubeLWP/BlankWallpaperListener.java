/*
 * Concrete listener that WallpaperEngine installs and feeds. Key callbacks and most touch
 * callbacks return false after passing a message to Gdx.a.a, and a tap goes to
 * CubeWallpaper.pickCube. The xOffset that WallpaperEngine.onOffsetsChanged passes to a(float)
 * becomes the target progress. That offset is also kept in a field, so a later resize can hand it
 * to setCameraProgress. Preference changes reload one key at a time, and restrict() switches to
 * the paused state that isActive() reports.
 */
package evderix.cubeLWP;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.livewallpaper.InputProcessorLW;

/*============================================================================================
 * Wallpaper listener that receives the touch input and passes the
 * screen offset and taps on to the cube rendering.
 *============================================================================================
 */
public final class BlankWallpaperListener extends BaseWallpaperListener implements InputProcessorLW
{
	@Override
	public final boolean a(final int keycode)
	{
		return false;
	}

	@Override
	public final boolean b(final int keycode)
	{
		return false;
	}

	@Override
	public final boolean a(final char character)
	{
		return false;
	}

	@Override
	public final boolean a(final int x, final int y, final int pointer, final int button) {
		Gdx.a.a("touch", "got touchDown:...............");
		return false;
	}

	@Override
	public final boolean b(final int x, final int y, final int pointer, final int button)
	{
		Gdx.a.a("touch", "got touchUp:...............");
		return false;
	}

	@Override
	public final boolean a(final int x, final int y, final int pointer)
	{
		Gdx.a.a("touch", "got touchDragged:...............");
		return false;
	}

	@Override
	public final void b(final int x, final int y) {
		Gdx.a.a("touch", "got touchTap:...............");
		// Tap coordinates reach pickCube unchanged; none of the other touch callbacks here forward
		// anything to CubeWallpaper.
		super.pickCube(x, y);
	}

	@Override
	public final void b_()
	{
		Gdx.a.a("touch", "got touchDrop:...............");
	}

	@Override
	public final void a(final float progressX)
	{
		super.setTargetProgress(progressX);
		// Kept because a(width, height) reuses it with setCameraProgress; it stays 0 until the
		// first offset arrives.
		this.offset = progressX;
	}

	@Override
	public final void c() {
	}

	@Override
	public final void a() {
		super.a();
		// Passes this listener, which also implements InputProcessorLW, to Gdx.d.a, after
		// CubeWallpaper's a() has finished.
		Gdx.d.a(this);
	}

	@Override
	public final void a(final int width, final int height)
	{
		super.a(width, height);
		Gdx.a.a("gdx", "resize BlankLW");
		// Reapplies the last stored offset after the superclass resize. If no offset has arrived
		// yet, this applies 0.
		super.setCameraProgress(offset);
	}

	@Override
	public final void b() {
		super.b();
	}

	@Override
	public final void c_() {
	}

	@Override
	public final void f() 	{

	}

	@Override
	public final void g() {
		Gdx.a.a("touch", "got touchUp LW:...............");
	}

	private float offset = 0;
	private float scale = 1.0F;

	public final void notifyPreferenceChanged(final String key) {
		// Reloads only the changed key from evderix.cubeLWP_preferences, the same file
		// WallpaperEngine listens on.
		loadPreferences("evderix.cubeLWP_preferences", key);
	}

	/**
	 * Puts the listener in the paused state, which clears the screen but draws no cube.
	 */
	public final void restrict() {
		setPaused();
	}

	public final boolean isActive() {
		// isActive() is the negation of isPaused(), so it returns false after restrict();
		// WallpaperEngine.b() uses it to decide whether to post its notification.
		return !isPaused();
	}

}
