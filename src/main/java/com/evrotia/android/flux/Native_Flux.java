/*
 * Static bridge to the native library; the library loads once at class initialization, before any
 * native GL or mode call runs.
 */
package com.evrotia.android.flux;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Native_Flux {
	static {
		System.loadLibrary("Native_Flux");
	}
	
	public Native_Flux(){}
	
	public static native void onSurfaceCreated(GL10 gl, EGLConfig config, int width, int height);
	public static native void onSurfaceChanged(GL10 gl, int width, int height);
	public static native void onDrawFrame(GL10 gl);
	public static native void setMode(int mode);
	public static native void OnDestroy();
}
