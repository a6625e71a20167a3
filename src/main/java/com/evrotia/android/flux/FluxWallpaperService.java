/*
 * Live wallpaper service whose engines all draw through one shared FluxRenderer and keep the
 * native display mode in step with the stored "mode" preference. The mode is read again on each
 * surface change and pushed on preference edits, with 1502 as the fallback.
 */
package com.evrotia.android.flux;

import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class FluxWallpaperService extends GLWallpaperService {
	/**
	 * Points to the newest engine, which the settings screen registers as its preference listener.
	 */
	public static FluxEngine instance;
	
	private FluxRenderer renderer;
	
	class FluxEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {
		/**
		 * Last mode sent to native code, used to skip repeat calls.
		 */
		private int mode = 1502;
		public FluxEngine() {
			super();
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(false);
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			SharedPreferences sp = getSharedPreferences("com.evrotia.android.flux_preferences", MODE_PRIVATE);
			// parseInt throws NumberFormatException if the stored string is not an integer.
			mode = Integer.parseInt(sp.getString("mode", "1502"));
			// The mode goes to native code before the superclass handles the size change.
			setMode(mode);
			super.onSurfaceChanged(holder, format, width, height);
		}
		
		/**
		 * 设置节目模式
		 * 
		 * @param mode
		 */
		private void setMode(int mode) {
			Native_Flux.setMode(mode);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
			// Other keys are ignored, and an unchanged value makes no native call.
			if (key.equals("mode"))
			{
				int mode = Integer.parseInt(sp.getString("mode", "1502"));
				if (this.mode != mode) {
					this.mode = mode;
					setMode(this.mode);
				}
			}
		}
	}



	@Override
	public WallpaperService.Engine onCreateEngine() {
		// One renderer is built on first use and reused by each later engine.
		if (renderer == null) {
			renderer = new FluxRenderer();
		}
		instance = new FluxEngine();
		return instance;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Native teardown runs after the superclass has finished its own destroy.
		Native_Flux.OnDestroy();
	}
}
