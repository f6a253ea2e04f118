package a.a;

import aurelienribon.tweenengine.TweenManager;

/** Stand-in for the tween manager, handing on to the Universal Tween Engine's. */
public class j {
	final TweenManager manager = new TweenManager();

	/** Moves every tween on by delta, in the unit of their durations. */
	public void a(float delta) {
		manager.update(delta);
	}
}
