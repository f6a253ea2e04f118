package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

/** Stand-in for the engine's ray: a origin, b unit direction. */
public class Ray {
	public final Vector3 a;
	public final Vector3 b;

	public Ray(Vector3 origin, Vector3 direction) {
		a = new Vector3(origin);
		// The direction is not normalized here, unlike in libGDX.
		b = new Vector3(direction);
	}
}
