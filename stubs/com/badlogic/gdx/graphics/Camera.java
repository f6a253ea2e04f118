package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/** Stand-in for the engine's camera, with real math: a position, b direction, f combined matrix. */
public abstract class Camera {
	public final Vector3 a = new Vector3();
	public final Vector3 b = new Vector3(0f, 0f, -1f);
	public final Vector3 up = new Vector3(0f, 1f, 0f);
	public final Matrix4 f = new Matrix4();
	public float near = 1f;
	public float far = 100f;
	public float viewportWidth;
	public float viewportHeight;

	/** Update: recomputes the combined matrix. */
	public abstract void a();

	/** Turns to look at the point. */
	public void a(float x, float y, float z) {
		b.a(x - a.a, y - a.b, z - a.c).normalize();
		up.a(b.cross(up).normalize().cross(b).normalize());
	}

	/** Rotates the direction by the angle in degrees around the up axis. */
	public void a(float angle) {
		double radians = Math.toRadians(angle);
		float cos = (float) Math.cos(radians);
		float sin = (float) Math.sin(radians);
		Vector3 across = up.cross(b).a(sin);
		float along = up.dot(b) * (1f - cos);
		b.a(b.a * cos + across.a + up.a * along, b.b * cos + across.b + up.b * along, b.c * cos + across.c + up.c * along);
	}

	/** Moves by the offset. */
	public void b(float x, float y, float z) {
		a.b(x, y, z);
	}
}
