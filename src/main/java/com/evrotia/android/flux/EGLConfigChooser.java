package com.evrotia.android.flux;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * 设置EGLContext配置的Chooser的接口
 */
interface EGLConfigChooser {
    
    /**
     * 选择EGLConfig
     *
     *
     * @param egl EGL10
     * @param display EGLDisplay
     */
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
