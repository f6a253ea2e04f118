package com.badlogic.gdx.backends.android.livewallpaper;

import android.os.Build;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;

/** Stand-in for the live-wallpaper graphics: the surface size and frame timing; its GL draws nothing. */
public class AndroidGraphicsLW implements Graphics {
	int width;
	int height;
	float deltaTime = 1f / 30f;
	private final GL20 gl = new GL20() {
		public void glBlendFunc(int sfactor, int dfactor) {
		}

		public void glClear(int mask) {
		}

		public void glDisable(int cap) {
		}

		public void glEnable(int cap) {
		}

		public void glViewport(int x, int y, int width, int height) {
		}
	};

	/** True on Samsung devices, whose anti-aliasing may fail. */
	public static boolean j() {
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public GL20 d() {
		return gl;
	}

	public int e() {
		return width;
	}

	public int f() {
		return height;
	}

	public float g() {
		return deltaTime;
	}

	public int h() {
		// This is taken from the last frame alone (0.033 s gives 30), while libGDX counts frames
		// over each second.
		return Math.round(1f / deltaTime);
	}
}
