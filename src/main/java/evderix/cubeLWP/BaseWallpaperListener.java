/*
 * Abstract CubeWallpaper subclass used as the gdx ApplicationListener. a(), b() and a(width,
 * height) pass straight to CubeWallpaper, and the other callbacks do nothing. d(), e() and h() are
 * final, so subclasses such as BlankWallpaperListener cannot change them.
 */
package evderix.cubeLWP;

import com.badlogic.gdx.ApplicationListener;

import evderix.cube.CubeWallpaper;

/**
 * Holds the things that all wallpaper listeners need to have and do.
 *
 */
public abstract class BaseWallpaperListener extends CubeWallpaper implements ApplicationListener, com.eightbitmage.gdxlw.a_2
{

	@Override
	public void a() {
		super.a();
	}

	@Override
	public final void d() {
	}
	@Override
	public void b() {
		super.b();
	}
	@Override
	public void a(final int width, final int height) {
		super.a(width, height);
	}
	@Override
	public void c() {
	}
	@Override
	public final void e() {
	}

	/**
	 * Never set.
	 */
	private boolean ready;

	@Override
	public void a(final float progressX)
	{
	}

	@Override
	public final void h() {
		if (!ready) {

		}
	}

}
