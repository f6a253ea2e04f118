package com.badlogic.gdx;

/** Stand-in for the engine's application interface. */
public interface Application {
	enum ApplicationType {
		Android
	}

	/** Logs a message under a tag. */
	void a(String tag, String message);

	/** The platform this runs on. */
	ApplicationType b();

	/** The preferences file of that name. */
	Preferences a(String name);
}
