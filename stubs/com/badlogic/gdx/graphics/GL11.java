package com.badlogic.gdx.graphics;

import java.nio.Buffer;
import java.nio.IntBuffer;

/** Stand-in for the engine's OpenGL ES 1.1 interface: the buffer-object calls that AndroidGL11 forwards. */
public interface GL11 extends GL10 {
	/** Bind buffer. */
	void a(int target, int buffer);

	/** Buffer data. */
	void a(int target, int size, Buffer data, int usage);

	/** Buffer sub-data from offset 0. */
	void a(int target, int size, Buffer data);

	/** Delete one buffer. */
	void a(IntBuffer buffers);

	/** Generate one buffer. */
	void b(IntBuffer buffers);
}
