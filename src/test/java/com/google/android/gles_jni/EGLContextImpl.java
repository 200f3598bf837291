// Test stand-in for the Android host's EGL context, which Robolectric lacks (no GL).
package com.google.android.gles_jni;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
public class EGLContextImpl extends EGLContext {
  /**
   * The native handle is dropped; nothing is kept.
   */
  public EGLContextImpl(long context) {}
  /**
   * No GL object exists here, so callers always get null.
   */
  public GL getGL() { return null; }
}
