/*
 * Computes the combined projection-view matrix and screen picking rays with standard OpenGL
 * perspective math.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

/** Stand-in for the engine's perspective camera, with real math; fieldOfView is vertical, in degrees. */
public class PerspectiveCamera extends Camera {
	public float fieldOfView;

	public PerspectiveCamera(float fieldOfView, float viewportWidth, float viewportHeight) {
		this.fieldOfView = fieldOfView;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		a();
	}

	@Override
	public void a() {
		Matrix4 projection = new Matrix4();
		float[] p = projection.val;
		float focal = 1f / (float) Math.tan(Math.toRadians(fieldOfView) / 2);
		p[0] = focal * viewportHeight / viewportWidth;
		p[5] = focal;
		p[10] = (far + near) / (near - far);
		p[11] = -1f;
		p[14] = 2 * far * near / (near - far);
		p[15] = 0f;
		Vector3 side = b.cross(up).normalize();
		Vector3 upward = side.cross(b);
		Matrix4 view = new Matrix4();
		float[] v = view.val;
		Vector3[] rows = { side, upward, new Vector3(b).a(-1f) };
		for (int row = 0; row < 3; row++) {
			v[row] = rows[row].a;
			v[4 + row] = rows[row].b;
			v[8 + row] = rows[row].c;
			v[12 + row] = -rows[row].dot(a);
		}
		// Only f is refreshed, unlike libGDX, which also updates its frustum and inverse matrix.
		f.setToProduct(projection, view);
	}

	/** The ray from the camera through the screen point (y down) of a screen of that size. */
	public Ray a(float x, float y, float width, float height) {
		float tan = (float) Math.tan(Math.toRadians(fieldOfView) / 2);
		float right = (2f * x / width - 1f) * tan * viewportWidth / viewportHeight;
		float upward = (1f - 2f * y / height) * tan;
		Vector3 side = b.cross(up).normalize();
		Vector3 trueUp = side.cross(b);
		Vector3 direction = new Vector3(b).b(side.a(right)).b(trueUp.a(upward)).normalize();
		return new Ray(a, direction);
	}
}
