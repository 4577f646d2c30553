package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL (renderer, plain), in place of android-all's EGLContext. Robolectric
 * never acquires javax.* classes, so the real one is loaded from the class path and its static
 * EGLImpl needs native code (UnsatisfiedLinkError). The app's classes come first on the class path,
 * so this one wins. It only has to satisfy libGDX's AndroidGraphics.checkGL20(): eglChooseConfig
 * reports one config.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
