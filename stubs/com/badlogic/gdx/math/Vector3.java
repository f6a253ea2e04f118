package com.badlogic.gdx.math;

/** Stand-in for the engine's 3D vector, with real math: a, b, c are x, y, z. */
public class Vector3 {
	public float a;
	public float b;
	public float c;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		a(x, y, z);
	}

	public Vector3(Vector3 vector) {
		a(vector);
	}

	/** A copy. */
	public Vector3 a() {
		return new Vector3(this);
	}

	/** Sets this to the vector. */
	public Vector3 a(Vector3 vector) {
		return a(vector.a, vector.b, vector.c);
	}

	/** Sets the components. */
	public Vector3 a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	/** Scales by a scalar. */
	public Vector3 a(float scalar) {
		return a(a * scalar, b * scalar, c * scalar);
	}

	/** Multiplies this point by the matrix. */
	public Vector3 a(Matrix4 matrix) {
		float[] m = matrix.val;
		return a(m[0] * a + m[4] * b + m[8] * c + m[12], m[1] * a + m[5] * b + m[9] * c + m[13],
				m[2] * a + m[6] * b + m[10] * c + m[14]);
	}

	/** Another copy, so that two can be used in one expression. */
	public Vector3 b() {
		return a();
	}

	/** Adds the vector. */
	public Vector3 b(Vector3 vector) {
		return b(vector.a, vector.b, vector.c);
	}

	/** Adds the components. */
	public Vector3 b(float x, float y, float z) {
		return a(a + x, b + y, c + z);
	}

	/** Distance to the vector. */
	public float d(Vector3 vector) {
		float x = vector.a - a;
		float y = vector.b - b;
		float z = vector.c - c;
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	public float dot(Vector3 vector) {
		return a * vector.a + b * vector.b + c * vector.c;
	}

	/** This × vector, as a new vector. */
	public Vector3 cross(Vector3 vector) {
		// Returns a new vector and leaves this one as it is, unlike libGDX's crs, which overwrites
		// this.
		return new Vector3(b * vector.c - c * vector.b, c * vector.a - a * vector.c, a * vector.b - b * vector.a);
	}

	public Vector3 normalize() {
		float length = (float) Math.sqrt(dot(this));
		return length == 0 ? this : a(1f / length);
	}
}
