package com.badlogic.gdx.backends.android;

/** Stand-in for the engine's Android configuration: h is the number of anti-aliasing samples. */
public class AndroidApplicationConfiguration {
	public boolean a;
	public int h;
	public boolean i;
	public boolean j;
	public boolean useGL20;
	public boolean hideStatusBar;
}
