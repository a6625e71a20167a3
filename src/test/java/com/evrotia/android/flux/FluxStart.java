/*
 * Prints, rather than asserts, what a user meets: the how-to screen's heading and button labels,
 * the settings titles and mode entries, then a second of wallpaper drawing with the mode, size and
 * frame count that ShadowNative_Flux recorded.
 */
package com.evrotia.android.flux;

import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FluxStart {

	@Test
	public void start() throws Exception {
		FluxTest.addChooser();
		HowToActivity howTo = Robolectric.setupActivity(HowToActivity.class);
		// The take-me button exists only when a wallpaper chooser is registered, which addChooser
		// arranges; missing views add nothing to the line.
		String shown = howTo.findViewById(R.id.button_takeme) != null ? "How-to guide:" : "No support:";
		for (int id : new int[] {R.id.button_takeme, R.id.button_close, R.id.upgrade_link}) {
			TextView view = howTo.findViewById(id);
			shown += view == null ? "" : " [" + view.getText() + "]";
		}
		PreferenceScreen settings = Robolectric.setupActivity(FluxActivity.class).getPreferenceScreen();
		shown += "\nSettings:";
		for (int i = 0; i < settings.getPreferenceCount(); i++) {
			shown += " [" + settings.getPreference(i).getTitle() + "]";
		}
		ListPreference mode = (ListPreference) settings.findPreference("mode");
		System.out.println(shown + "\nModes: " + Arrays.toString(mode.getEntries()) + " = "
				+ Arrays.toString(mode.getEntryValues()));

		FluxWallpaperService service = Robolectric.setupService(FluxWallpaperService.class);
		WallpaperService.Engine engine = FluxTest.engineOf(service);
		engine.onVisibilityChanged(true);
		// The engine is visible with a 480x800 surface, so the GL thread draws for about this
		// second.
		Thread.sleep(1000);
		System.out.println("Wallpaper: mode " + ShadowNative_Flux.mode + ", " + ShadowNative_Flux.width
				+ "x" + ShadowNative_Flux.height + ", " + ShadowNative_Flux.frames + " frames in a second");
		// Freeing the surface first lets onDestroy end the GL thread without waiting on a live
		// surface.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		engine.onDestroy();
		service.onDestroy();
		System.out.println("Ended, renderer destroyed: " + ShadowNative_Flux.destroyed);
	}
}
