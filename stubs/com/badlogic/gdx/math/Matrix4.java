package com.badlogic.gdx.math;

/** Stand-in for the engine's 4x4 matrix, column-major, with real math. */
public class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4() {
		a();
	}

	/** Sets this to the identity. */
	public Matrix4 a() {
		java.util.Arrays.fill(val, 0f);
		val[0] = val[5] = val[10] = val[15] = 1f;
		return this;
	}

	/** Transposes this. */
	public Matrix4 b() {
		for (int col = 0; col < 4; col++) {
			for (int row = col + 1; row < 4; row++) {
				float t = val[col * 4 + row];
				val[col * 4 + row] = val[row * 4 + col];
				val[row * 4 + col] = t;
			}
		}
		return this;
	}

	/** Post-multiplies by a scaling. */
	public Matrix4 a(float x, float y, float z) {
		for (int i = 0; i < 4; i++) {
			val[i] *= x;
			val[4 + i] *= y;
			val[8 + i] *= z;
		}
		return this;
	}

	/** Post-multiplies by a translation. */
	public Matrix4 a(Vector3 t) {
		for (int i = 0; i < 4; i++) {
			val[12 + i] += val[i] * t.a + val[4 + i] * t.b + val[8 + i] * t.c;
		}
		return this;
	}

	/** Sets this to left × right. */
	public Matrix4 setToProduct(Matrix4 left, Matrix4 right) {
		float[] out = new float[16];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				for (int k = 0; k < 4; k++) {
					out[col * 4 + row] += left.val[k * 4 + row] * right.val[col * 4 + k];
				}
			}
		}
		System.arraycopy(out, 0, val, 0, 16);
		return this;
	}
}
