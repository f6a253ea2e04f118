/*
 * Unpacks a packed ARGB int into floats from 0 to 1, in the order red, green, blue, alpha.
 */
package evderix.util;

/**
 * Colour helpers for the cube renderer.
 */
public final class Cube {
	private Cube() {
	}

	/**
	 * An ARGB colour int as {r, g, b, a}, each from 0 to 1.
	 */
	public static float[] toFloatArray(final int argb) {
		// The unsigned shift keeps alpha non-negative when its top bit is set, so 0x80ff4000 gives
		// {1, 64/255, 0, 128/255}.
		return new float[] { (argb >> 16 & 0xff) / 255f, (argb >> 8 & 0xff) / 255f, (argb & 0xff) / 255f, (argb >>> 24) / 255f };
	}
}
