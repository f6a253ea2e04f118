package com.badlogic.gdx.graphics;

/** Stand-in for the engine's OpenGL ES 2.0 interface: the calls and constants the renderer uses, with their GL values. */
public interface GL20 {
	int GL_DEPTH_BUFFER_BIT = 0x00000100;
	int GL_COLOR_BUFFER_BIT = 0x00004000;
	int GL_SRC_ALPHA = 0x0302;
	int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	int GL_CULL_FACE = 0x0B44;
	int GL_DEPTH_TEST = 0x0B71;
	int GL_BLEND = 0x0BE2;

	void glBlendFunc(int sfactor, int dfactor);

	void glClear(int mask);

	void glDisable(int cap);

	void glEnable(int cap);

	void glViewport(int x, int y, int width, int height);
}
