/*
 * Hosts an ActivityDelegate chosen at launch: the "class.ad" string extra of the starting intent
 * names a class that onCreate instantiates reflectively, attaches to this activity and creates.
 * From then on, the lifecycle, result, new-intent and state callbacks each call the superclass
 * first and then forward to that delegate when it exists. Without the extra, or if loading throws,
 * the activity finishes.
 */
package com.example.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class FullActivity extends Activity {
    /**
     * Set only in onCreate, and null when no class name was given or reflection failed before
     * assignment, so each forwarding call is guarded.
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
            // Default back handling runs only when there is no delegate or when handleBackPressed
            // returns false.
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
                // A failure here, in the cast, or in attach or create ends up in the catch and
                // finishes the activity.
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

        // Prints at error level whatever string sits under "class.ad" in the outgoing bundle; it
        // is null unless the superclass or the delegate put it there.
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
