/*
 * Opens WallpaperSettings with the isAdvanceEnabled flag set or cleared and works its preference
 * list through click. When locked, most entries hang on a single option_enable switch that refuses
 * to turn on and shows an unlock dialog. When unlocked, that switch is gone and each group has its
 * own switch. The other tests follow entries that start activities or change whether the launcher
 * activity is enabled.
 */
package com.priravex.wallpaper;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.preference.*;
import android.view.ViewGroup;
import android.widget.*;
import com.priravex.activities.AboutActivity;
import com.priravex.wallpaper.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The first test shows the settings screen writes to this same file.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wallpaper", 0);
    }

    /**
     * The flag is committed before the activity is built, because setup runs the activity's
     * creation, and that is when the flag is read.
     */
    static WallpaperSettings open(boolean unlocked) {
        prefs().edit().putBoolean("isAdvanceEnabled", unlocked).commit();
        return Robolectric.buildActivity(WallpaperSettings.class).setup().get();
    }

    /**
     * Finds a row whose key or title equals key, clicks it through the list view and returns its
     * preference. When no row matches, it fails with the key as the message.
     */
    static Preference click(WallpaperSettings s, Object key) {
        ListAdapter a = s.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            Preference p = (Preference) a.getItem(i);
            if (key.equals(p.getKey()) || key.equals(p.getTitle().toString())) {
                // The click goes through the list view by position, so the preference's own click
                // handling runs just as it would for a tap.
                s.getListView().performItemClick(null, i, 0);
                return p;
            }
        }
        throw new AssertionError(key);
    }

    @Test
    public void showsEveryEntryWithTitleAndStoresInWallpaperPrefs() {
        WallpaperSettings s = open(false);
        ListAdapter a = s.getPreferenceScreen().getRootAdapter();
        // The root adapter shows 23 rows, and each renders a non-empty title that matches its
        // preference.
        assertEquals(23, a.getCount());
        for (int i = 0; i < a.getCount(); i++) {
            TextView t = a.getView(i, null, s.getListView()).findViewById(android.R.id.title);
            assertFalse(t.getText().toString().isEmpty());
            assertEquals(((Preference) a.getItem(i)).getTitle(), t.getText().toString());
        }
        // Opening the screen stores the default gap of "60". One click on the 3D entry turns its
        // default true into false.
        assertEquals("60", prefs().getString("setting_time_gap2", null));
        click(s, "setting_enable_3d");
        assertFalse(prefs().getBoolean("setting_enable_3d", true));
    }

    @Test
    public void lockedGatesEntriesAndRefusesOptionEnable() {
        WallpaperSettings s = open(false);
        PreferenceGroup common = (PreferenceGroup) s.findPreference("common");
        Preference opt = s.findPreference("option_enable");
        assertNull(opt.getDependency());
        assertTrue(opt.isEnabled());
        // From the fourth entry of the common group on, every entry except option_enable depends
        // on it and starts disabled.
        for (int i = 3; i < common.getPreferenceCount(); i++) {
            Preference p = common.getPreference(i);
            if (p != opt) {
                assertEquals("option_enable", p.getDependency());
                assertFalse(p.isEnabled());
            }
        }
        // Clicking the switch leaves it unchecked and unsaved, and shows a dialog titled
        // unlock_title.
        click(s, "option_enable");
        assertFalse(((CheckBoxPreference) opt).isChecked());
        assertFalse(prefs().getBoolean("option_enable", false));
        assertEquals(s.getString(R.string.unlock_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void unlockedUsesPerGroupSwitches() {
        WallpaperSettings s = open(true);
        // When unlocked, option_enable is gone, and each entry depends on the switch named first
        // in its row.
        assertNull(s.findPreference("option_enable"));
        String[][] deps = {{"setting_enable_flowers", "flowerNum", "flowerSize", "flowerSpeed"},
                {"setting_enable_water", "waterNum", "waterSize", "waterSpeed"},
                {"setting_enable_3d", "setting_enable_3dX", "setting_enable_3dY"}};
        for (String[] d : deps)
            for (int i = 1; i < d.length; i++)
                assertEquals(d[0], s.findPreference(d[i]).getDependency());
    }

    // the entry is gated while locked, so the user clicks it unlocked
    @Test
    public void launcherCheckboxHidesAndRestoresMainActivity() {
        WallpaperSettings s = open(true);
        ComponentName main = new ComponentName(s, MainActivity.class);
        String title = s.getString(R.string.allow_create_shortcut_title);
        // Each row gives the dialog button to press, the expected checkbox state and the expected
        // state of MainActivity. -2 and -1 are AlertDialog's negative and positive buttons.
        // Negative keeps the box checked and the default state, the first positive unchecks it and
        // disables the activity, and the second positive restores both.
        int[][] steps = {{-2, 1, COMPONENT_ENABLED_STATE_DEFAULT},
                {-1, 0, COMPONENT_ENABLED_STATE_DISABLED}, {-1, 1, COMPONENT_ENABLED_STATE_DEFAULT}};
        for (int[] st : steps) {
            CheckBoxPreference box = (CheckBoxPreference) click(s, title);
            ShadowAlertDialog.getLatestAlertDialog().getButton(st[0]).performClick();
            // Runs whatever the button click posted before the state is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(st[1] == 1, box.isChecked());
            assertEquals(st[2], s.getPackageManager().getComponentEnabledSetting(main));
        }
    }

    @Test
    public void aboutShareRateOpenWhatTheySay() {
        WallpaperSettings s = open(false);
        ShadowActivity sa = shadowOf(s);
        click(s, "setting_about");
        // The about entry starts AboutActivity. That same intent then builds it, and its first
        // content view's text must begin with the app name and the version line.
        Intent about = sa.getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        ViewGroup root = Robolectric.buildActivity(AboutActivity.class, about).setup().get()
                .findViewById(android.R.id.content);
        String text = ((TextView) root.getChildAt(0)).getText().toString();
        assertTrue(text, text.startsWith(s.getString(R.string.app_name) + "\nVersion 1.8.6\n"));

        click(s, s.getString(R.string.share_title));
        // Share starts a chooser, and the send intent wrapped inside it carries text that ends
        // with the store link.
        Intent send = sa.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "market://details?id=bighead.wallpaper.fengjing.dream"));
        // Both rate entries open the same store page with ACTION_VIEW.
        for (int t : new int[] {R.string.rate_title, R.string.setting_rateUs}) {
            click(s, s.getString(t));
            Intent rate = sa.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=bighead.wallpaper.fengjing.dream", rate.getDataString());
        }
        // the feedback feature toggle is off
        assertNull(s.findPreference("setting_feedback"));
    }
}
