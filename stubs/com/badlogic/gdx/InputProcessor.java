package com.badlogic.gdx;

/** Stand-in for the engine's input processor: key down/up/typed, touch down/up, touch dragged. */
public interface InputProcessor {
	boolean a(int keycode);

	boolean b(int keycode);

	boolean a(char character);

	boolean a(int x, int y, int pointer, int button);

	boolean b(int x, int y, int pointer, int button);

	boolean a(int x, int y, int pointer);
}
