package com.eightbitmage.gdxlw;

import com.badlogic.gdx.ApplicationListener;

/** Stand-in for the live-wallpaper listener: a(x) the home-screen offset from 0 to 1; h() is called by nothing here. */
public interface a_2 extends ApplicationListener {
	void a(float offsetX);

	void h();
}
