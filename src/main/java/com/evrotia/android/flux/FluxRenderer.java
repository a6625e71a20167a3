/*
 * Thin GL renderer that passes each surface and frame callback to the native library and pads
 * drawing so each frame takes at least 80 ms.
 */
package com.evrotia.android.flux;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FluxRenderer implements GLSurfaceView.Renderer,GLWallpaperService.Renderer {

	private static final int FRAME_MILLIS = 80; 
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Size is passed as zero here; the real width and height arrive later in onSurfaceChanged.
        Native_Flux.onSurfaceCreated(gl, config, 0, 0);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Native_Flux.onSurfaceChanged(gl, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		
		long t = System.currentTimeMillis();
		Native_Flux.onDrawFrame(gl);
		t = System.currentTimeMillis() - t;
		// A 30 ms draw sleeps 50 ms, which caps output near 12.5 frames per second; draws of 80 ms
		// or more get no sleep.
		if (t < FRAME_MILLIS) {
			try {
				Thread.sleep(FRAME_MILLIS - t);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
