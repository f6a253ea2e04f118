/*
 * Adds buffer-object calls on top of AndroidGL10 by casting the same Khronos object to its GL11
 * interface. GL10 calls still go through the inherited field, while the single-letter methods
 * forward to gl11.
 */
package com.badlogic.gdx.backends.android.livewallpaper;

import com.badlogic.gdx.graphics.GL11;

import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

final class AndroidGL11 extends AndroidGL10 implements GL11 {
     private final javax.microedition.khronos.opengles.GL11 gl11;

     public AndroidGL11(GL10 gl) {
          super(gl);
          // Throws ClassCastException if the context given does not also implement the Khronos
          // GL11 interface.
          gl11 = (javax.microedition.khronos.opengles.GL11) gl;
     }

     @Override
     public final void a(int target, int buffer) {
          gl11.glBindBuffer(target, buffer);
     }

     @Override
     public final void a(int target, int size, Buffer data, int usage) {
          gl11.glBufferData(target, size, data, usage);
     }

     @Override
     public final void a(int target, int size, Buffer data) {
          // The offset is fixed at 0, so every update writes from the start of the bound buffer.
          gl11.glBufferSubData(target, 0, size, data);
     }

     @Override
     public final void a(IntBuffer buffers) {
          // The count is fixed at 1, so only the first name in the buffer is deleted.
          gl11.glDeleteBuffers(1, buffers);
     }

     @Override
     public final void b(IntBuffer buffers) {
          // Only one buffer name is generated into the caller's buffer.
          gl11.glGenBuffers(1, buffers);
     }
}
