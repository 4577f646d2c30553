package com.google.android.gles_jni;

/**
 * Stand-in for the device's GL (renderer, plain): the class-path EGL10 interface (javax.*, never loaded by Robolectric's sandbox)
 * creates EGLContextImpl, whose constructor does new GLImpl(); the real GLImpl's static
 * initializer calls native _nativeClassInit (UnsatisfiedLinkError).
 */
public class GLImpl implements javax.microedition.khronos.opengles.GL {
}
