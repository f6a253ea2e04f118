/*
 * Holds one easing equation, Quad.INOUT, as c.
 */
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Quad;

/** Stand-in for the tween engine's easing equations: c eases in and out. */
public final class a {
	public static final TweenEquation c = Quad.INOUT;

	private a() {
	}
}
