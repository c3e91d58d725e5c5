/*
 * Base for objects that take an activity's lifecycle, saved state, new intents, results and back
 * presses as plain calls, so a subclass overrides only the hooks it uses. attach must come before
 * the others, since the activity field is null until then.
 */
package com.example.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Driven by DialogActivity and FullActivity, which build it from the "class.ad" extra. Each hook
 * does nothing by default; attach keeps the activity.
 */
public abstract class ActivityDelegate {
    /**
     * Replaced on every attach, so after the activity is recreated the delegate follows the new
     * instance.
     */
    protected Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void create(Bundle savedInstanceState) {
    }

    public void postCreate(Bundle savedInstanceState) {
    }

    public void start() {
    }

    public void restart() {
    }

    public void resume() {
    }

    public void postResume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    public void saveState(Bundle outState) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void handleNewIntent(Intent intent) {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * True when the delegate has handled back; false leaves it to the activity.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
