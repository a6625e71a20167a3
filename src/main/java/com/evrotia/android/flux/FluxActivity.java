/*
 * Settings screen for the wallpaper. It loads the preference layout and connects the current
 * wallpaper engine to preference changes, so a newly chosen mode reaches the native renderer.
 * Three link entries open view intents, and every click still goes through the default handling.
 */
package com.evrotia.android.flux;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

public class FluxActivity extends PreferenceActivity {

	private static final String KEY_MORE = "more";
	private static final String KEY_MATRIX = "matrix";
	private static final String KEY_WEB = "website";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting);
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The listener is the engine most recently built by FluxWallpaperService.onCreateEngine,
		// so a mode picked here arrives through its onSharedPreferenceChanged.
		sp.registerOnSharedPreferenceChangeListener(FluxWallpaperService.instance);
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		String key = preference.getKey();
		if (KEY_MORE.equals(key)) {
			Uri uri = Uri.parse("market://search?q=pub:\"Example Studio\"");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
		}
        else if (KEY_MATRIX.equals(key)) {
        	Uri uri = Uri.parse("market://details?id=com.mai.livewallpaper.christmastree");
        	Intent it = new Intent(Intent.ACTION_VIEW, uri);
        	startActivity(it);
        }
        else if (KEY_WEB.equals(key))
        {
        	Uri uri = Uri.parse("http://www.studio.example");
        	Intent it = new Intent(Intent.ACTION_VIEW, uri);
        	startActivity(it);
        }
		// Reached for every key, including the three links, so entries such as the mode list keep
		// the default preference handling.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
}
