package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's file handle on an asset. */
public class FileHandle {
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	/** Opens the file for reading. */
	public InputStream b() {
		try {
			return assets.open(path);
		}
		catch (IOException e) {
			throw new RuntimeException("Couldn't read " + path, e);
		}
	}
}
