/*
 * Each method sends its argument to a Universal Tween Engine Tween and returns this, so calls
 * chain; the static a(Class, g) adapts g into a TweenAccessor.
 */
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenEquation;

/** Stand-in for a tween, handing on to the Universal Tween Engine's Tween. */
public class d {
	private final Tween tween;

	private d(Tween tween) {
		this.tween = tween;
	}

	/** Registers the accessor for a target class. */
	public static void a(Class<?> targetClass, final g accessor) {
		Tween.registerAccessor(targetClass, new TweenAccessor<Object>() {
			public int getValues(Object target, int tweenType, float[] returnValues) {
				return accessor.a(target, tweenType, returnValues);
			}

			public void setValues(Object target, int tweenType, float[] newValues) {
				accessor.b(target, tweenType, newValues);
			}
		});
	}

	/** A tween of the target's values of that type, over the duration. */
	public static d a(Object target, int type, float duration) {
		return new d(Tween.to(target, type, duration));
	}

	/** The target value. */
	public d c(float value) {
		tween.target(value);
		return this;
	}

	/** Goes back and forth without end. */
	public d e() {
		tween.repeatYoyo(Tween.INFINITY, 0f);
		return this;
	}

	/** Waits this long before starting. */
	public d a(float delay) {
		tween.delay(delay);
		return this;
	}

	public d a(TweenEquation ease) {
		tween.ease(ease);
		return this;
	}

	/** Starts it in the manager. */
	public d a(j manager) {
		tween.start(manager.manager);
		return this;
	}
}
