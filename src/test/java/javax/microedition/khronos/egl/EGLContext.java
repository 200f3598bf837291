// Test stand-in for the part of the Android host that Robolectric lacks: EGL reports one GLES2 config.
package javax.microedition.khronos.egl;
import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;
public abstract class EGLContext {
  public static EGL getEGL() {
    return (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(), new Class[]{EGL10.class}, (p, m, a) -> {
      // eglChooseConfig's fifth argument is num_config: writing 1 reports one matching config, and
      // the call always succeeds.
      if (m.getName().equals("eglChooseConfig")) { ((int[]) a[4])[0] = 1; return true; }
      Class<?> r = m.getReturnType(); if (r == boolean.class) return true; if (r == int.class) return 0; return null; });
  }
  public abstract GL getGL();
}
