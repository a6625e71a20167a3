/*
 * Picks the EGL config GLThread renders with by asking EGL for one config whose depth buffer has
 * at least 16 bits.
 */
package com.evrotia.android.flux;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class DefaultConfigChooser implements EGLConfigChooser {

    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(display, new int[] {EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE},
                configs, 1, new int[1]);
        return configs[0];
    }
}
