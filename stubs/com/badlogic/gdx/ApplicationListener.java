package com.badlogic.gdx;

/** Stand-in for the engine's application listener: a() create, a(w, h) resize, b() render, c() pause, d() resume, e() dispose. */
public interface ApplicationListener {
	void a();

	void a(int width, int height);

	void b();

	void c();

	void d();

	void e();
}
