package com.android.vending.licensing;

/** Stand-in for the licensing library's checker: a() releases it. Nothing here creates one. */
public interface g {
	void a();
}
