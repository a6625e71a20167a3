package com.evrotia.android.flux;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
            EGLConfig config, Object nativeWindow) {
        // Blocks until a window surface exists, or returns null once the thread is interrupted. Any
        // Throwable or EGL_NO_SURFACE from creation counts as a failure, and each failure waits 10 ms
        // before the next attempt.
        EGLSurface result = null;
        // 创建失败时等待10毫秒后重试，直到得到窗口表面或线程被中断
        do {
            try {
                result = egl.eglCreateWindowSurface(display, config, nativeWindow, null); 
            } catch (Throwable t) {
            } finally {
                if (result == null || result == EGL10.EGL_NO_SURFACE) {
                        result = null;
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            return null;
                        }
                } 
            }
        } while (result == null);
        
        return result;
    }

    public void destroySurface(EGL10 egl, EGLDisplay display,
            EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
