/*
 * Tests ray-box hits with the slab method; hits behind the ray's origin don't count.
 */
package com.badlogic.gdx.math;

import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;

/** Stand-in for the engine's intersection tests. */
public final class Intersector {
	private Intersector() {
	}

	/** Whether the ray hits the box, ahead of its origin (slab test). */
	public static boolean a(Ray ray, BoundingBox box) {
		float[] origin = { ray.a.a, ray.a.b, ray.a.c };
		float[] direction = { ray.b.a, ray.b.b, ray.b.c };
		float[] low = { box.min.a, box.min.b, box.min.c };
		float[] high = { box.max.a, box.max.b, box.max.c };
		float near = 0f;
		float far = Float.MAX_VALUE;
		for (int i = 0; i < 3; i++) {
			if (direction[i] == 0f) {
				if (origin[i] < low[i] || origin[i] > high[i]) {
					return false;
				}
				continue;
			}
			float t1 = (low[i] - origin[i]) / direction[i];
			float t2 = (high[i] - origin[i]) / direction[i];
			near = Math.max(near, Math.min(t1, t2));
			far = Math.min(far, Math.max(t1, t2));
		}
		return near <= far;
	}
}
