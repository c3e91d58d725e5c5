/*
 * Runs an Activity whose behaviour is supplied by an ActivityDelegate named in the launching
 * intent's "class.ad" string extra. onCreate loads that class by reflection, attaches this
 * activity and calls create. Each other lifecycle callback runs the superclass first and then
 * forwards to the delegate if one was set. A missing extra or a failed load finishes the activity.
 */
package com.example.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class DialogActivity extends Activity {
    /**
     * Stays null when the extra is missing or when Class.forName or newInstance throws, which is
     * why every callback checks it before forwarding.
     */
    ActivityDelegate delegate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (delegate != null) {
            delegate.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (delegate != null) {
            // The delegate gets the first say: true consumes the press, and false falls back to
            // the default back handling.
            if (!delegate.handleBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String cls = getIntent().getStringExtra("class.ad");

        if (cls != null) {
            try {
                // The named class must implement ActivityDelegate and have a public no-argument
                // constructor; otherwise the exception is caught below and the activity finishes.
                delegate = (ActivityDelegate) Class.forName(cls).newInstance();
                delegate.attach(this);
                delegate.create(savedInstanceState);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (delegate != null) {
            delegate.handleNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (delegate != null) {
            delegate.postCreate(savedInstanceState);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        if (delegate != null) {
            delegate.postResume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (delegate != null) {
            delegate.restart();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (delegate != null) {
            delegate.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (delegate != null) {
            delegate.saveState(outState);
        }

        // Logs the "class.ad" value found in the bundle after the superclass and the delegate have
        // written it, or null when neither stored it.
        Log.e("delegate", "onSaveInstanceState " + outState.getString("class.ad"));
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (delegate != null) {
            delegate.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (delegate != null) {
            delegate.stop();
        }
    }
}
