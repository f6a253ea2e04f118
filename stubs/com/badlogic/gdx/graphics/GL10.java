/*
 * Declares OpenGL ES 1.0 calls under their GL names; implementations supply all bodies.
 */
package com.badlogic.gdx.graphics;

import java.nio.Buffer;
import java.nio.IntBuffer;

/** Stand-in for the engine's OpenGL ES 1.0 interface, with the calls that AndroidGL10 forwards. */
public interface GL10 {
	void glBindTexture(int target, int texture);

	void glBlendFunc(int sfactor, int dfactor);

	void glClear(int mask);

	void glCompressedTexImage2D(int target, int level, int internalformat, int width, int height, int border, int imageSize, Buffer data);

	void glDeleteTextures(int n, IntBuffer textures);

	void glDisable(int cap);

	void glDrawArrays(int mode, int first, int count);

	void glDrawElements(int mode, int count, int type, Buffer indices);

	void glEnable(int cap);

	void glGenTextures(int n, IntBuffer textures);

	String glGetString(int name);

	void glPixelStorei(int pname, int param);

	void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels);

	void glTexParameterf(int target, int pname, float param);

	void glViewport(int x, int y, int width, int height);
}
