package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

/** Stand-in for the engine's axis-aligned bounding box. */
public class BoundingBox {
	public final Vector3 min = new Vector3();
	public final Vector3 max = new Vector3();

	public BoundingBox(Vector3 minimum, Vector3 maximum) {
		a(minimum, maximum);
	}

	/** Sets the box spanned by the two corners. */
	public BoundingBox a(Vector3 minimum, Vector3 maximum) {
		min.a(Math.min(minimum.a, maximum.a), Math.min(minimum.b, maximum.b), Math.min(minimum.c, maximum.c));
		max.a(Math.max(minimum.a, maximum.a), Math.max(minimum.b, maximum.b), Math.max(minimum.c, maximum.c));
		return this;
	}

	/** The centre. */
	public Vector3 a() {
		return new Vector3((min.a + max.a) / 2, (min.b + max.b) / 2, (min.c + max.c) / 2);
	}
}
