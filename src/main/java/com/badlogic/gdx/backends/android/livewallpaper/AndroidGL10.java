/*
 * Adapts the Android Khronos GL10 object to the libgdx GL10 interface so the rest of the program
 * can draw through it. Every method forwards its arguments unchanged to the single wrapped object
 * and keeps no state of its own; glGetString hands back the wrapped call's result as it is.
 */
package com.badlogic.gdx.backends.android.livewallpaper;

import com.badlogic.gdx.graphics.GL10;

import java.nio.Buffer;
import java.nio.IntBuffer;

class AndroidGL10 implements GL10 {
    /**
     * Set once in the constructor and never replaced; every call in this class and in AndroidGL11
     * goes through it.
     */
    private final javax.microedition.khronos.opengles.GL10 gl;

    /**
     * Nothing is checked here, so a null argument only fails at the first forwarded call.
     */
    public AndroidGL10(javax.microedition.khronos.opengles.GL10 gl) {
        this.gl = gl;
    }

    @Override
    public final void glBindTexture(int target, int texture) {
        gl.glBindTexture(target, texture);
    }

    @Override
    public final void glBlendFunc(int sfactor, int dfactor) {
        gl.glBlendFunc(sfactor, dfactor);
    }

    @Override
    public final void glClear(int mask) {
        gl.glClear(mask);
    }

    @Override
    public final void glCompressedTexImage2D(int target, int level, int internalformat, int width, int height, int border, int imageSize, Buffer data) {
        gl.glCompressedTexImage2D(target, level, internalformat, width, height, border, imageSize, data);
    }

    /**
     * Passed straight through, so the caller must make sure the buffer holds at least n texture
     * names from its current position.
     */
    @Override
    public final void glDeleteTextures(int n, IntBuffer textures) {
        gl.glDeleteTextures(n, textures);
    }

    @Override
    public final void glDisable(int cap) {
        gl.glDisable(cap);
    }

    @Override
    public final void glDrawArrays(int mode, int first, int count) {
        gl.glDrawArrays(mode, first, count);
    }

    @Override
    public final void glDrawElements(int mode, int count, int type, Buffer indices) {
        gl.glDrawElements(mode, count, type, indices);
    }

    @Override
    public final void glEnable(int cap) {
        gl.glEnable(cap);
    }

    /**
     * The generated names are written into the caller's buffer, not kept here.
     */
    @Override
    public final void glGenTextures(int n, IntBuffer textures) {
        gl.glGenTextures(n, textures);
    }

    /**
     * Returned as the wrapped call produced it, with no caching or null handling.
     */
    @Override
    public final String glGetString(int name) {
        return gl.glGetString(name);
    }

    @Override
    public final void glPixelStorei(int pname, int param) {
        gl.glPixelStorei(pname, param);
    }

    @Override
    public final void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
        gl.glTexImage2D(target, level, internalformat, width, height, border, format, type, pixels);
    }

    @Override
    public final void glTexParameterf(int target, int pname, float param) {
        gl.glTexParameterf(target, pname, param);
    }

    @Override
    public final void glViewport(int x, int y, int width, int height) {
        gl.glViewport(x, y, width, height);
    }
}
