package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the engine's shader program. With no GL here, a program counts as compiled when both
 * sources have a main function; begin, end and the uniform setters have nothing to send.
 */
public class ShaderProgram {
	/** Pedantic: whether unknown uniforms are errors. */
	public static boolean a = true;
	private final String log;

	public ShaderProgram(String vertexShader, String fragmentShader) {
		log = (vertexShader.contains("void main") ? "" : "vertex shader has no main\n")
				+ (fragmentShader.contains("void main") ? "" : "fragment shader has no main\n");
	}

	/** Whether it compiled. */
	public boolean c() {
		return log.isEmpty();
	}

	/** The compile log. */
	public String a() {
		return log;
	}

	/** Begin. */
	public void d() {
	}

	/** End. */
	public void e() {
	}

	public void a(String name, int value) {
	}

	public void a(String name, float value) {
	}

	public void a(String name, float x, float y, float z) {
	}

	public void a(String name, float x, float y, float z, float w) {
	}

	public void a(String name, Matrix4 matrix) {
	}
}
