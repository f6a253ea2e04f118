package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/** Stand-in for the engine's mesh: holds its vertices and indices; no GL is drawn. */
public class Mesh {
	public final VertexAttribute[] attributes;
	public float[] vertices = new float[0];
	public short[] indices = new short[0];

	public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
		// isStatic and both maximums are ignored here, while libGDX sizes its buffers by them.
		this.attributes = attributes;
	}

	/** Sets the vertices. */
	public Mesh a(float[] vertices) {
		this.vertices = vertices.clone();
		return this;
	}

	/** Sets the indices. */
	public Mesh a(short[] indices) {
		this.indices = indices.clone();
		return this;
	}

	/** Render with the shader: nothing to draw without GL. */
	public void a(ShaderProgram shader) {
	}
}
