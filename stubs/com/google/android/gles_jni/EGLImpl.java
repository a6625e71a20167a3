// Stand-in for the device's EGL, compiled with the tests only: one display and config, window
// surfaces on valid Surfaces, contexts whose GL10 does nothing; the rest answers false or null.
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.egl.*;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLImpl implements EGL10 {
    /**
     * Every GL10 call here does nothing and answers null, so one with a primitive result throws
     * NullPointerException, unlike the device's GL.
     */
    private final GL gl = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> null);
    private final EGLDisplay display = new EGLDisplay() {};

    public EGLDisplay eglGetDisplay(Object nativeDisplay) { return display; }
    public boolean eglInitialize(EGLDisplay d, int[] version) { return true; }
    public boolean eglTerminate(EGLDisplay d) { return true; }
    /**
     * Ignores the attributes and size and always gives one config, unlike EGL, which returns only
     * matching configs.
     */
    public boolean eglChooseConfig(EGLDisplay d, int[] attributes, EGLConfig[] configs, int size, int[] count) {
        configs[0] = new EGLConfig() {};
        count[0] = 1;
        return true;
    }
    public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attributes) {
        return new EGLContext() {
            public GL getGL() { return gl; }
        };
    }
    public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return true; }
    public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] a) {
        try { // as on the device, the SurfaceHolder's Surface must be valid
            // Takes only objects with getSurface, so a bare Surface throws here, though device EGL
            // accepts one.
            Object surface = window.getClass().getMethod("getSurface").invoke(window);
            if ((Boolean) surface.getClass().getMethod("isValid").invoke(surface)) return new EGLSurface() {};
        } catch (ReflectiveOperationException e) {
        }
        throw new IllegalArgumentException("invalid Surface");
    }
    public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
    public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return true; }
    public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }
    public int eglGetError() { return EGL_SUCCESS; }
    public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap) { return false; }
    public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
    public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return null; }
    public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int a, int[] v) { return false; }
    public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int s, int[] n) { return false; }
    public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { return false; }
    public String eglQueryString(EGLDisplay d, int name) { return null; }
    public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { return false; }
    public EGLContext eglGetCurrentContext() { return null; }
    public EGLSurface eglGetCurrentSurface(int which) { return null; }
    public EGLDisplay eglGetCurrentDisplay() { return null; }
    public boolean eglReleaseThread() { return true; }
    public boolean eglWaitGL() { return true; }
    public boolean eglWaitNative(int engine, Object target) { return true; }
}
