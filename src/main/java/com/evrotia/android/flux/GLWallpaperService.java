/*
 * Runs each wallpaper engine's OpenGL drawing on its own thread. Engine callbacks hand the holder,
 * size, visibility and render mode to GLThread through change(), which sets them under the
 * thread's lock and wakes it. GLThread then creates a window surface when it has a holder and
 * calls the Renderer's created, changed and draw callbacks in that order. onSurfaceDestroyed and
 * onDestroy block in await() until the surface is freed or the thread has ended, and setRenderer
 * must come before any other callback, since each one uses the thread it starts.
 */
package com.evrotia.android.flux;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLWallpaperService extends WallpaperService {

	public interface Renderer {
		void onSurfaceCreated(GL10 gl, EGLConfig config);
		void onSurfaceChanged(GL10 gl, int width, int height);
		void onDrawFrame(GL10 gl);
	}

	public class GLEngine extends Engine {
		private GLThread thread;

		public void setRenderer(Renderer renderer) {
			thread = new GLThread(renderer);
			thread.start();
		}

		public void setRenderMode(int renderMode) {
			// The change() call itself flags a request, so switching to RENDERMODE_WHEN_DIRTY
			// still yields one frame.
			thread.change(() -> thread.renderMode = renderMode);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			thread.change(() -> thread.holder = holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			thread.change(() -> {
				thread.width = width;
				thread.height = height;
				thread.sizeChanged = true;
			});
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			thread.change(() -> thread.visible = visible);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			// Ends a surface creation that keeps failing on the window going away.
			if (thread.surface == null) {
				thread.interrupt();
			}
			thread.change(() -> thread.holder = null);
			// Polls until the thread, seeing no holder, has released the surface, so EGL lets go
			// of the window before super runs.
			thread.await(() -> thread.surface == null);
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			thread.change(() -> thread.done = true);
			// done makes the render loop return; waiting for the thread to end lets its finally
			// block destroy the context first.
			thread.await(() -> !thread.isAlive());
		}
	}

	private static class GLThread extends Thread {
		private final Renderer renderer;
		private final EGLConfigChooser configChooser = new DefaultConfigChooser();
		private final EGLContextFactory contextFactory = new DefaultContextFactory();
		private final EGLWindowSurfaceFactory surfaceFactory = new DefaultWindowSurfaceFactory();
		private EGL10 egl;
		private EGLDisplay display;
		private EGLSurface surface;
		private SurfaceHolder holder;
		/**
		 * A width of 0 means no size has arrived yet, and the loop draws nothing until
		 * onSurfaceChanged supplies one.
		 */
		private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY, width, height;
		/**
		 * requested is set by every change() and cleared as a frame starts; sizeChanged makes the
		 * next frame call onSurfaceChanged.
		 */
		private boolean visible, sizeChanged, requested, done;

		GLThread(Renderer renderer) {
			super("GLThread");
			this.renderer = renderer;
		}

		synchronized void change(Runnable change) {
			change.run();
			requested = true;
			notifyAll();
		}

		/**
		 * Polls every 10 ms because release() sets surface to null without notifying; an interrupt
		 * ends the wait early and is swallowed.
		 */
		synchronized void await(BooleanSupplier condition) {
			try {
				while (!condition.getAsBoolean()) {
					wait(10);
				}
			} catch (InterruptedException e) {
			}
		}

		@Override
		public void run() {
			egl = (EGL10) EGLContext.getEGL();
			display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			egl.eglInitialize(display, new int[2]);
			EGLConfig config = configChooser.chooseConfig(egl, display);
			EGLContext context = contextFactory.createContext(egl, display, config);
			GL10 gl = (GL10) context.getGL();
			try {
				while (true) {
					boolean created = false, changed;
					int w, h;
					synchronized (this) {
						// && binds tighter than ||, so the last term waits only in
						// RENDERMODE_WHEN_DIRTY with no pending request; in continuous mode a
						// visible, sized surface never waits.
						while (done || holder == null || !visible || width == 0 || !requested
								&& renderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
							if (done) {
								return;
							}
							if (holder == null) {
								// Freeing the surface while waiting is what onSurfaceDestroyed's
								// await sees.
								release();
							}
							try {
								wait();
							} catch (InterruptedException e) {
							}
						}
						if (surface == null) {
							surface = surfaceFactory.createWindowSurface(egl, display, config, holder);
							if (surface == null) { // interrupted: the window is going away
								holder = null;
								continue;
							}
							egl.eglMakeCurrent(display, surface, surface, context);
							created = true;
						}
						// A new surface always gets onSurfaceChanged, and w and h are copied under
						// the lock so the renderer gets a matching pair.
						changed = created || sizeChanged;
						w = width;
						h = height;
						sizeChanged = requested = false;
					}
					// Renderer calls run outside the lock, so engine callbacks don't block for a
					// whole frame.
					if (created) {
						renderer.onSurfaceCreated(gl, config);
					}
					if (changed) {
						renderer.onSurfaceChanged(gl, w, h);
					}
					renderer.onDrawFrame(gl);
					egl.eglSwapBuffers(display, surface);
				}
			} finally {
				// Runs when done ends the loop and also when a renderer call throws.
				release();
				contextFactory.destroyContext(egl, display, context);
				egl.eglTerminate(display);
			}
		}

		private synchronized void release() {
			if (surface != null) {
				egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
						EGL10.EGL_NO_CONTEXT);
				surfaceFactory.destroySurface(egl, display, surface);
				surface = null;
			}
		}
	}
}
