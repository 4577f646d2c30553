/*
 * Builds one dynamic proxy implementing both GL20 and GL10, so GL calls can run with no device:
 * shader and program creation hand back a handle, status queries report success, and all other
 * calls return a zero value.
 */
package com.ralvaria.game;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import javax.microedition.khronos.opengles.GL10;

/** Test helper, the device's GL (renderer, plain): GL20 + GL10 stand-in: shaders compile and link, every other call is a no-op returning 0 / false / "". */
final class FakeGl {
    private FakeGl() {}

    static Object create() {
        return Proxy.newProxyInstance(FakeGl.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glCreateShader":
                        case "glCreateProgram":
                            // A nonzero handle, so creation counts as succeeding.
                            return 1;
                        case "glGetShaderiv":   // GL_COMPILE_STATUS / GL_LINK_STATUS -> 1,
                        case "glGetProgramiv":  // GL_ACTIVE_ATTRIBUTES / GL_ACTIVE_UNIFORMS -> 0
                            int pname = (Integer) args[1];
                            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                            return null;
                        default:
                            // Zero for int, false for boolean, an empty string for String, and
                            // null for every other type, void and object returns included.
                            Class<?> type = method.getReturnType();
                            return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false
                                    : type == String.class ? "" : null;
                    }
                });
    }
}
