package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/** Stand-in for the engine's graphics: d() GL20, e() width, f() height, g() seconds since the last frame, h() frames per second. */
public interface Graphics {
	GL20 d();

	int e();

	int f();

	float g();

	int h();
}
