/*
 * Creates GLThread's EGL context with no shared context and no attribute list, so EGL's default
 * client version applies, and destroys it on the same display when the thread ends.
 */
package com.evrotia.android.flux;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class DefaultContextFactory implements EGLContextFactory {

    public EGLContext createContext(EGL10 egl, EGLDisplay display,
            EGLConfig eglConfig) {
        return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, null);
    }

    public void destroyContext(EGL10 egl, EGLDisplay display,
            EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
