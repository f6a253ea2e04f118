package com.badlogic.gdx.backends.android.livewallpaper;

import com.badlogic.gdx.InputProcessor;

/** Stand-in for the live-wallpaper input: b(x, y) a launcher tap, b_() a drop; c_, f and g are called by nothing here. */
public interface InputProcessorLW extends InputProcessor {
	void b(int x, int y);

	void b_();

	void c_();

	void f();

	void g();
}
