// Stand-in for the native renderer libNative_Flux: a Robolectric shadow of Native_Flux that draws
// nothing and keeps what it was given.
package com.evrotia.android.flux;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, records the surface size, mode, frame count and destruction in static fields
 * instead of rendering anything.
 */
@Implements(className = "com.evrotia.android.flux.Native_Flux")
public class ShadowNative_Flux {
    public static volatile int mode, width, height, frames;
    public static volatile boolean destroyed;
    @Implementation protected static void __staticInitializer__() {}
    @Implementation protected static void onSurfaceCreated(GL10 gl, EGLConfig config, int width, int height) {}
    @Implementation protected static void onSurfaceChanged(GL10 gl, int width, int height) {
        ShadowNative_Flux.width = width;
        ShadowNative_Flux.height = height;
    }
    @Implementation protected static void onDrawFrame(GL10 gl) { frames++; }
    @Implementation protected static void setMode(int mode) { ShadowNative_Flux.mode = mode; }
    @Implementation protected static void OnDestroy() { destroyed = true; }
}
