package com.badlogic.gdx.graphics.g3d.loaders.obj;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's Wavefront OBJ loader: reads the model's vertex positions ("v x y z" lines) into a mesh. */
public final class ObjLoader {
	private ObjLoader() {
	}

	public static Mesh a(InputStream in) {
		List<Float> positions = new ArrayList<Float>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				String[] parts = line.trim().split("\\s+");
				// Face, normal and texture lines are skipped here, while libGDX's loader builds
				// the triangles from the faces.
				if (parts.length >= 4 && parts[0].equals("v")) {
					for (int i = 1; i <= 3; i++) {
						positions.add(Float.parseFloat(parts[i]));
					}
				}
			}
		}
		catch (IOException e) {
			throw new RuntimeException("Couldn't read the OBJ model", e);
		}
		float[] vertices = new float[positions.size()];
		for (int i = 0; i < vertices.length; i++) {
			vertices[i] = positions.get(i);
		}
		return new Mesh(true, vertices.length / 3, 0, new VertexAttribute(0, 3, "a_position")).a(vertices);
	}
}
