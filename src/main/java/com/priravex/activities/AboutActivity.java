/*
 * Shows the about text in a single padded TextView built in code, with no layout resource.
 */
package com.priravex.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.priravex.util.AppVersionUtil;
import com.priravex.wallpaper.R;

/**
 * The app's name, its version and a short text.
 */
public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        // Lines are the app name, the version string with AppVersionUtil's name in its
        // placeholder, a blank line, then the about text.
        text.setText(getString(R.string.app_name) + "\n"
                + getString(R.string.version, AppVersionUtil.getVersionName(this)) + "\n\n"
                + getString(R.string.about_text));
        setContentView(text);
    }
}
