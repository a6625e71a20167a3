/*
 * Help screen that checks whether a live wallpaper chooser can be launched. If it can, it shows
 * the how-to layout chosen by orientation; if not, it shows a no-support layout. Clicks open the
 * chooser or a store search, and any click, including close, then finishes the activity.
 */
package com.evrotia.android.flux;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class HowToActivity extends Activity implements View.OnClickListener {
    private Button takeMeButton = null;
    private Button closeButton = null;
    private TextView upgradeLink = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean hasWallpaperFeature = isIntentAvailable(this, WALLPAPER_CHOOSER);
        if (hasWallpaperFeature) {
            // Must come before setContentView, because Android rejects window feature requests
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Landscape picks the wide layout, and every other orientation, including undefined,
            // uses the portrait one.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setContentView(R.layout.howto_landscape);
            } else {
                setContentView(R.layout.howto);
            }
            // findViewById infers Button or TextView from the field type; a layout without one of
            // these ids yields null, and the listener calls below would then throw.
            takeMeButton = findViewById(R.id.button_takeme);
            closeButton = findViewById(R.id.button_close);
            upgradeLink = findViewById(R.id.upgrade_link);
            takeMeButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            upgradeLink.setOnClickListener(this);
        } else {
            // This layout only binds the close button, so takeMeButton and upgradeLink stay null and
            // never match a click.
            setContentView(R.layout.howto_nosupport);
            closeButton = findViewById(R.id.button_close);
            closeButton.setOnClickListener(this);
        }

    }

    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent(action);
        // MATCH_DEFAULT_ONLY limits results to activities that accept the default category, the
        // ones a plain startActivity can reach.
        List<ResolveInfo> list = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity handles the action; an empty list means startActivity
        // would find no target.
        return list.size() > 0;
    }

    private static final String WALLPAPER_CHOOSER = "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER";

    public void onClick(View v) {
        if (v == takeMeButton) {
            Intent intent = new Intent(WALLPAPER_CHOOSER);
            startActivity(intent);
        } else if (v == upgradeLink) {
            Uri uri = Uri.parse("market://search?q=pub:\"Example Studio\"");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
        // Runs for every bound view, so the close button needs no branch of its own.
        finish();
    }
}
