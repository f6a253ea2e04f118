/*
 * Runnable that keeps a WallpaperEngine and checks its isPreview() state when run; WallpaperEngine
 * posts it 30 seconds after setup.
 */
package evderix.cubeLWP;

final class PreviewCheckRunnable implements Runnable {
	@Override
	public final void run() {
		if (!engine.isPreview()) {
		}
	}

	final WallpaperEngine engine;

	PreviewCheckRunnable(final WallpaperEngine wallpaperEngine) {
		engine = wallpaperEngine;
	}

}
