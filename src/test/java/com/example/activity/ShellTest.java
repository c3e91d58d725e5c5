/*
 * Robolectric tests of the shell activities. A recording delegate is built from the class.ad extra
 * and driven through a full lifecycle, and its call log is compared with the expected order. A
 * missing class, or one that is not a delegate, must make FullActivity finish.
 */
package com.example.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Static because the shell creates Rec itself; each test that checks it clears it first.
     */
    static final List<String> calls = new ArrayList<>();

    public static class Rec extends ActivityDelegate {
        void c(String s) { calls.add(s); }
        /**
         * Calls super so the activity field is set, which the assertSame below checks.
         */
        public void attach(Activity a) { super.attach(a); c("attach"); }
        public void create(Bundle b) { c("create"); }
        public void postCreate(Bundle b) { c("postCreate"); }
        public void start() { c("start"); }
        public void restart() { c("restart"); }
        public void resume() { c("resume"); }
        public void postResume() { c("postResume"); }
        public void pause() { c("pause"); }
        public void stop() { c("stop"); }
        public void destroy() { c("destroy"); }
        public void saveState(Bundle b) { c("save"); }
        public void restoreState(Bundle b) { c("restore"); }
        public void handleNewIntent(Intent i) { c("newIntent"); }
        public void handleActivityResult(int q, int r, Intent d) { c("result" + q + r); }
        /**
         * Returns false, leaving back to the activity, which the test then expects to be
         * finishing.
         */
        public boolean handleBackPressed() { c("back"); return false; }
    }

    @Test
    public void dialogShellForwardsLifecycleToDelegate() {
        calls.clear();
        Intent i = new Intent().putExtra("class.ad", Rec.class.getName());
        ActivityController<DialogActivity> c = Robolectric.buildActivity(DialogActivity.class, i).setup();
        assertSame(c.get(), c.get().delegate.activity);
        // recreate saves state and destroys the first activity, then attaches a new delegate that
        // sees restore between start and postCreate.
        c.pause().stop().restart().resume().recreate().newIntent(i);
        DialogActivity a = c.get();
        a.startActivityForResult(i, 7);
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // result7-1 is request code 7 followed by RESULT_OK, which is -1.
        assertEquals("attach,create,start,postCreate,resume,postResume,pause,stop,restart,start,"
                + "resume,postResume,pause,stop,save,destroy,attach,create,start,restore,postCreate,resume,"
                + "postResume,postResume,newIntent,result7-1,back,pause,stop,destroy", String.join(",", calls));
    }

    @Test
    public void fullShellWithoutUsableDelegateFinishes() {
        assertTrue(Robolectric.buildActivity(FullActivity.class).setup().get().isFinishing());
        // String names a real class that is not an ActivityDelegate, so the shell must finish and
        // keep no delegate.
        Intent bad = new Intent().putExtra("class.ad", String.class.getName());
        FullActivity a = Robolectric.buildActivity(FullActivity.class, bad).setup().get();
        assertTrue(a.isFinishing());
        assertNull(a.delegate);
    }
}
