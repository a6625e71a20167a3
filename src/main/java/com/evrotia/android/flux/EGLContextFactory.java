package com.evrotia.android.flux;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates and destroys the EGLContext. destroyContext should receive the display and context that
 * createContext produced.
 */
interface EGLContextFactory {
    
    /**
     * 创建EGLContext
     *
     * @param egl EGL10
     * @param display EGLDisplay
     * @param eglConfig EGLConfig
     */
    EGLContext createContext(EGL10 egl, EGLDisplay display,
            EGLConfig eglConfig);
    
    /**
     * 销毁EGLContext
     *
     * @param egl EGL10
     * @param display EGLDisplay
     * @param context EGLContext
     */
    void destroyContext(EGL10 egl, EGLDisplay display,
            EGLContext context);
}
