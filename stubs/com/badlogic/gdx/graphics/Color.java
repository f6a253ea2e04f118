package com.badlogic.gdx.graphics;

/** Stand-in for the engine's colour: o, p, q, r are red, green, blue and alpha from 0 to 1; equal by value. */
public class Color {
	/** White. */
	public static final Color h = new Color(1f, 1f, 1f, 1f);
	public float o;
	public float p;
	public float q;
	public float r;

	public Color() {
	}

	public Color(float red, float green, float blue, float alpha) {
		o = red;
		p = green;
		q = blue;
		r = alpha;
	}

	public Color(Color color) {
		a(color);
	}

	/** Sets this to the given colour. */
	public Color a(Color color) {
		o = color.o;
		p = color.p;
		q = color.q;
		r = color.r;
		return this;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Color)) {
			return false;
		}
		Color c = (Color) other;
		return o == c.o && p == c.p && q == c.q && r == c.r;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new float[] { o, p, q, r });
	}
}
