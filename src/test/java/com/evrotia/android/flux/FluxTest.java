/*
 * Robolectric tests of the how-to screen, the settings screen and the wallpaper engine, with
 * ShadowNative_Flux recording what the native renderer is given. The wallpaper tests run the real
 * GL thread and judge drawing by timing: draws() samples the shadow's frame counter across sleeps.
 * addChooser, engineOf and draws are shared with FluxStart.
 */
package com.evrotia.android.flux;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class FluxTest {
	static final String CHOOSER = "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER";

	/**
	 * Registers an activity answering the live wallpaper chooser action with the default category,
	 * so the app finds a chooser to send users to.
	 */
	static void addChooser() {
		ComponentName chooser = new ComponentName("com.android.wallpaper", "Chooser");
		IntentFilter filter = new IntentFilter(CHOOSER);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(chooser);
		pm.addIntentFilterForActivity(chooser, filter);
	}

	/**
	 * Uses a fresh activity for each click, checks the click finishes it, and returns the intent
	 * it started, or null if none.
	 */
	private static Intent click(int id) {
		HowToActivity activity = Robolectric.setupActivity(HowToActivity.class);
		activity.findViewById(id).performClick();
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void guideTakesToTheChooserOrTheStoreAndEveryClickFinishes() throws Exception {
		addChooser();
		assertEquals(CHOOSER, click(R.id.button_takeme).getAction());
		assertEquals("market://search?q=pub:\"Example Studio\"", click(R.id.upgrade_link).getDataString());
		assertNull(click(R.id.button_close));
	}

	@Test
	public void withoutChooserOnlyCloseShowsAndFinishes() {
		assertNull(Robolectric.setupActivity(HowToActivity.class).findViewById(R.id.button_takeme));
		assertNull(click(R.id.button_close));
	}

	@Test
	public void settingsListSixModesAndEachLinkOpensItsPage() {
		FluxActivity activity = Robolectric.setupActivity(FluxActivity.class);
		ListPreference mode = (ListPreference) activity.findPreference("mode");
		assertEquals(6, mode.getEntries().length);
		assertEquals("1502", mode.getEntryValues()[0]);
		String[] links = {"more", "market://search?q=pub:\"Example Studio\"",
				"matrix", "market://details?id=com.mai.livewallpaper.christmastree",
				"website", "http://www.studio.example"};
		// links holds pairs of preference key and the URI its click must open, so i steps by 2.
		for (int i = 0; i < links.length; i += 2) {
			activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference(links[i]));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[i + 1], intent.getDataString());
		}
	}

	/** Whether new frames come, once a frame under way has ended. */
	static boolean draws() throws InterruptedException {
		// The first sleep lets a frame already under way end before counting; any frame in the
		// next 300 ms counts as drawing.
		Thread.sleep(150);
		int before = ShadowNative_Flux.frames;
		Thread.sleep(300);
		return ShadowNative_Flux.frames > before;
	}

	/**
	 * Gives the engine a holder and a 480x800 size but leaves it invisible, so nothing draws until
	 * onVisibilityChanged(true).
	 */
	static WallpaperService.Engine engineOf(FluxWallpaperService service) {
		WallpaperService.Engine engine = service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, 480, 800);
		return engine;
	}

	@Test
	public void wallpaperDrawsWhileVisibleAtTheSurfaceSizeUntilDestroyed() throws Exception {
		FluxWallpaperService service = Robolectric.setupService(FluxWallpaperService.class);
		WallpaperService.Engine engine = engineOf(service);
		SurfaceHolder holder = engine.getSurfaceHolder();
		assertFalse(draws());
		engine.onVisibilityChanged(true);
		assertTrue(draws());
		// The surface size reaches the native renderer through onSurfaceChanged.
		assertEquals(480, ShadowNative_Flux.width);
		assertEquals(800, ShadowNative_Flux.height);
		engine.onVisibilityChanged(false);
		assertFalse(draws());
		engine.onVisibilityChanged(true);
		assertTrue(draws());
		engine.onSurfaceDestroyed(holder);
		assertFalse(draws());
		engine.onSurfaceCreated(holder);
		assertTrue(draws());
		// With its Surface released the holder can't back a window surface, so recreating it
		// brings no frames.
		holder.getSurface().release();
		engine.onSurfaceDestroyed(holder);
		engine.onSurfaceCreated(holder);
		assertFalse(draws());
		// onSurfaceDestroyed must return while surface creation keeps failing; running it on
		// another thread with a 5 s join turns a hang into a failed assertion.
		Thread destroyed = new Thread(() -> engine.onSurfaceDestroyed(holder));
		destroyed.start();
		destroyed.join(5000);
		assertFalse(destroyed.isAlive());
		engine.onDestroy();
		service.onDestroy();
		// Teardown reaches Native_Flux.OnDestroy, which the shadow records.
		assertTrue(ShadowNative_Flux.destroyed);
	}

	@Test
	public void modesPickedInSettingsReachTheRendererWhenChangedAndSurfaceChangesApplyTheStoredOne() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("mode", "1504").commit();
		WallpaperService.Engine engine = Robolectric.setupService(FluxWallpaperService.class)
				.onCreateEngine();
		// Cleared after the engine is made so only later mode changes are measured.
		ShadowNative_Flux.mode = 0;
		ListPreference mode = (ListPreference) Robolectric.setupActivity(FluxActivity.class)
				.findPreference("mode");
		mode.setValue("1502");
		assertEquals(0, ShadowNative_Flux.mode);
		mode.setValue("1506");
		assertEquals(1506, ShadowNative_Flux.mode);
		ShadowNative_Flux.mode = 0;
		// A surface change applies the stored mode again, here 1506 from the last setValue.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
		assertEquals(1506, ShadowNative_Flux.mode);
		engine.onDestroy();
	}

	@Test
	public void wallpaperIsListedWithItsSettingsActivity() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ResolveInfo service = app.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
		assertEquals(Manifest.permission.BIND_WALLPAPER, service.serviceInfo.permission);
		assertEquals(FluxActivity.class.getName(), new WallpaperInfo(app, service).getSettingsActivity());
	}
}
