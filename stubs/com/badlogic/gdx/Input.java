package com.badlogic.gdx;

/** Stand-in for the engine's input: holds the processor that key, touch and tap events go to. */
public class Input {
	/** Android's key codes. */
	public static final class Keys {
		public static final int DPAD_UP = 19;
		public static final int DPAD_DOWN = 20;
		public static final int DPAD_LEFT = 21;
		public static final int DPAD_RIGHT = 22;
		public static final int SPACE = 62;
	}

	public InputProcessor processor;

	/** Sets the input processor. */
	public void a(InputProcessor processor) {
		this.processor = processor;
	}
}
