package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the engine's file access: internal files are the app's assets. */
public class Files {
	private final AssetManager assets;

	public Files(AssetManager assets) {
		this.assets = assets;
	}

	/** An internal file, a path under assets/. */
	public FileHandle b(String path) {
		return new FileHandle(assets, path);
	}
}
