/*
 * A PreferenceActivity that builds its whole screen in code over the "wallpaper" prefs file. The
 * Wallpaper service reads that file with the same keys and defaults. buildPreferences adds a
 * rate-us screen, a "common" category of settings and an about category with optional share, rate
 * and feedback entries, then installs the screen and calls updateDependencies. When
 * PreferenceUtil.isAdvanceEnabled is false, an "option_enable" checkbox gates most common entries.
 * Otherwise each feature checkbox gates its own sub-settings and option_enable is removed.
 * Lifecycle callbacks are forwarded to ModuleRegistry.
 */
package com.priravex.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.Window;

import com.priravex.activities.AboutActivity;
import com.priravex.activities.ActivityHost;
import com.priravex.config.BuildFlags;
import com.priravex.module.ModuleRegistry;
import com.priravex.util.LauncherToggle;
import com.priravex.util.PreferenceUtil;
import com.priravex.util.RateUsClickListener;

public class WallpaperSettings extends PreferenceActivity {

    /**
     * Does nothing when no "option_enable" preference is found.
     */
    private void removeOptionEnable()
    {
        Preference optionEnable = getPreferenceScreen().findPreference("option_enable");

        if (optionEnable != null)
        {
            getPreferenceScreen().removePreference(optionEnable);
        }
    }

    /**
     * Replaced on every onCreate and handed to PreferenceChangeHandler for the option_enable
     * checkbox.
     */
    public static Handler settingsHandler;

    private void buildPreferences(Handler handler)
    {
        // The screen is assembled detached and installed only by setPreferenceScreen. Lookups
        // through getPreferenceScreen work only after that.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

        if (BuildFlags.isTestMode())
        {
            LayoutPreference layoutPref = new LayoutPreference(this);
            screen.addPreference(layoutPref);
        }

        // The rate-us screen sits at the top level, ahead of the "common" category.
        screen.addPreference(PreferenceUtil.createRateUsScreen(this));

        PreferenceCategory common = new PreferenceCategory(this);
        // updateDependencies finds the category by this key.
        common.setKey("common");
        common.setTitle(R.string.general);
        screen.addPreference(common);

        // This is index 0 of common. Together with the next two entries it forms the three that
        // updateDependencies leaves ungated, so inserting or moving entries before index 3 changes
        // which entries get gated.
        PreferenceScreen pscr;
        pscr = getPreferenceManager().createPreferenceScreen(this);
        pscr.setKey("setting_choose_pics");
        pscr.setTitle(R.string.choose_girls);
        pscr.setSummary(R.string.choose_girls_desc);
        common.addPreference(pscr);

        // Opens ChooseGirlActivity, which writes its selection under "girls" in the same prefs
        // file.
        pscr.setIntent(new Intent(this, ChooseGirlActivity.class));

        EditTextPreference etp = new EditTextPreference(this);
        etp.setDialogTitle(R.string.seconds);
        etp.setKey("setting_time_gap2");
        etp.setTitle(R.string.timeout);
        etp.setSummary(R.string.seconds);
        // The default "60" matches the default in Wallpaper.loadTimeGap, which reads the value as
        // seconds.
        etp.setDefaultValue("60");

        // Keys typed into the time-gap field go through TimeGapKeyListener.
        etp.getEditText().setKeyListener(new TimeGapKeyListener(this));
        common.addPreference(etp);

        CheckBoxPreference cbEnable3d = new CheckBoxPreference(this);
        cbEnable3d.setKey("setting_enable_3d");
        cbEnable3d.setTitle(R.string.show3d);
        cbEnable3d.setSummary(R.string.show3d_short);
        // The defaults of true for the master switch and both axes match those used in
        // Wallpaper.load3dSettings.
        cbEnable3d.setDefaultValue(true);
        common.addPreference(cbEnable3d);

        CheckBoxPreference cbEnable3dx = new CheckBoxPreference(this);
        cbEnable3dx.setKey("setting_enable_3dX");
        cbEnable3dx.setTitle(R.string.show3dx);
        cbEnable3dx.setSummary(R.string.show3dx_short);
        cbEnable3dx.setDefaultValue(true);
        common.addPreference(cbEnable3dx);

        CheckBoxPreference cbEnable3dy = new CheckBoxPreference(this);
        cbEnable3dy.setKey("setting_enable_3dY");
        cbEnable3dy.setTitle(R.string.show3dy);
        cbEnable3dy.setSummary(R.string.show3dy_short);
        cbEnable3dy.setDefaultValue(true);
        common.addPreference(cbEnable3dy);

        // Added only in the non-advance layout. The summary string is formatted with the number
        // 50.
        if (!PreferenceUtil.isAdvanceEnabled()){
            CheckBoxPreference cboEnable = new CheckBoxPreference(this);
            cboEnable.setKey("option_enable");
            cboEnable.setTitle(R.string.option_enable);
            cboEnable.setSummary(getString(R.string.option_enable_msg, 50));
            cboEnable.setDefaultValue(false);
    
            // The change handler receives the activity's static Handler along with the activity.
            cboEnable.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, handler));
    
            common.addPreference(cboEnable);
        }

        CheckBoxPreference cbEnableFlowers = new CheckBoxPreference(this);
        cbEnableFlowers.setKey("setting_enable_flowers");
        cbEnableFlowers.setTitle(R.string.show_flowers);
        cbEnableFlowers.setSummary(R.string.show_flowers_desc);
        cbEnableFlowers.setDefaultValue(true);
        common.addPreference(cbEnableFlowers);

        ListPreference lpFlwSpd = new ListPreference(this);
        lpFlwSpd.setKey("flowerSpeed");
        lpFlwSpd.setTitle(R.string.flower_speed);
        lpFlwSpd.setSummary(R.string.flower_speed_desc);
        lpFlwSpd.setEntries(R.array.flower_spd);
        // Values are stored as strings and parsed by Wallpaper.readIntPref. The default "1"
        // matches the default there.
        lpFlwSpd.setEntryValues(R.array.corr_spd);
        lpFlwSpd.setDefaultValue("1");
        common.addPreference(lpFlwSpd);

        ListPreference lpFlwNum = new ListPreference(this);
        lpFlwNum.setKey("flowerNum");
        lpFlwNum.setTitle(R.string.flower_num);
        lpFlwNum.setSummary(R.string.flower_num_desc);
        lpFlwNum.setEntries(R.array.flower_num);
        lpFlwNum.setEntryValues(R.array.corr_num);
        lpFlwNum.setDefaultValue("1");
        common.addPreference(lpFlwNum);

        ListPreference lpFlwSiz = new ListPreference(this);
        lpFlwSiz.setKey("flowerSize");
        lpFlwSiz.setTitle(R.string.flower_size);
        lpFlwSiz.setSummary(R.string.flower_size_desc);
        lpFlwSiz.setEntries(R.array.flower_size_desc);
        lpFlwSiz.setEntryValues(R.array.corr_flower);
        lpFlwSiz.setDefaultValue("1");
        common.addPreference(lpFlwSiz);

        CheckBoxPreference cbEnableWater = new CheckBoxPreference(this);
        cbEnableWater.setKey("setting_enable_water");
        cbEnableWater.setTitle(R.string.show_waters);
        cbEnableWater.setSummary(R.string.show_waters_desc);
        cbEnableWater.setDefaultValue(true);
        // The default of true matches the default in Wallpaper.loadWaterSettings.
        common.addPreference(cbEnableWater);

        ListPreference lpWatSpd = new ListPreference(this);
        lpWatSpd.setKey("waterSpeed");
        lpWatSpd.setTitle(R.string.water_speed);
        lpWatSpd.setSummary(R.string.water_speed_desc);
        // The water lists reuse the flower arrays, so both features offer the same choices and
        // stored values.
        lpWatSpd.setEntries(R.array.flower_spd);
        lpWatSpd.setEntryValues(R.array.corr_spd);
        lpWatSpd.setDefaultValue("1");
        common.addPreference(lpWatSpd);

        ListPreference lpWatNum = new ListPreference(this);
        lpWatNum.setKey("waterNum");
        lpWatNum.setTitle(R.string.water_num);
        lpWatNum.setSummary(R.string.water_num_desc);
        lpWatNum.setEntries(R.array.flower_num);
        lpWatNum.setEntryValues(R.array.corr_num);
        lpWatNum.setDefaultValue("1");
        common.addPreference(lpWatNum);

        ListPreference lpWatSiz = new ListPreference(this);
        lpWatSiz.setKey("waterSize");
        lpWatSiz.setTitle(R.string.water_size);
        lpWatSiz.setSummary(R.string.water_size_desc);
        lpWatSiz.setEntries(R.array.flower_size_desc);
        lpWatSiz.setEntryValues(R.array.corr_flower);
        lpWatSiz.setDefaultValue("1");
        common.addPreference(lpWatSiz);

        CheckBoxPreference cbEnableSprite = new CheckBoxPreference(this);
        cbEnableSprite.setKey("setting_enable_sprite");
        cbEnableSprite.setTitle(R.string.show_sprite);
        cbEnableSprite.setSummary(R.string.show_sprite_desc);
        cbEnableSprite.setDefaultValue(true);
        // The default of true matches Wallpaper.loadSpriteSettings. Sprite, flowers and water all
        // off makes Wallpaper.isSleeping report true.
        common.addPreference(cbEnableSprite);

        CheckBoxPreference cbep = new CheckBoxPreference(this);
        cbep.setKey("setting_battery_protect");
        cbep.setTitle(R.string.bettery_protect);
        cbep.setSummary(R.string.bettery_protect_long);
        // The default of false matches Wallpaper.loadBatteryProtect.
        cbep.setDefaultValue(false);
        common.addPreference(cbep);

        // Added last to common. Having no key, its state comes from LauncherToggle each time
        // rather than from the prefs file.
        common.addPreference(createCheckPreference(this));

        PreferenceCategory aboutCategory = new PreferenceCategory(this);
        aboutCategory.setTitle(R.string.about_cat);
        screen.addPreference(aboutCategory);

        pscr = getPreferenceManager().createPreferenceScreen(this);
        pscr.setKey("setting_about");
        pscr.setTitle(R.string.about);
        pscr.setSummary(R.string.about_short);
        aboutCategory.addPreference(pscr);
        pscr.setIntent(new Intent(this, AboutActivity.class));

        // The share, rate and feedback entries each appear only when their module or component
        // reports itself enabled.
        if (ModuleRegistry.getInstance().isShareEnabled(this))
        {
            PreferenceScreen shareScreen =
                getPreferenceManager().createPreferenceScreen(this);
            shareScreen.setTitle(R.string.share_title);
            shareScreen.setSummary(R.string.share_summary);

            aboutCategory.addPreference(shareScreen);

            shareScreen.setOnPreferenceClickListener(new ShareClickListener(this));
        }

        if (ModuleRegistry.getInstance().isRateEnabled())
        {
            PreferenceScreen rateScreen =
                getPreferenceManager().createPreferenceScreen(this);
            rateScreen.setTitle(R.string.rate_title);
            rateScreen.setSummary(R.string.rate_summary);

            aboutCategory.addPreference(rateScreen);

            rateScreen.setOnPreferenceClickListener(new RateUsClickListener(this));
        }

        if (ActivityHost.getInstance().getComponents().getFeedback().isEnabled())
        {
            PreferenceScreen feedbackScreen =
                getPreferenceManager().createPreferenceScreen(this);
            feedbackScreen.setKey("setting_feedback");
            feedbackScreen.setTitle(R.string.feedback);
            feedbackScreen.setSummary(R.string.feedback_desc);

            aboutCategory.addPreference(feedbackScreen);

            feedbackScreen.setOnPreferenceClickListener(new FeedbackClickListener(
                this));
        }

        // Must come before updateDependencies, which looks entries up through getPreferenceScreen.
        setPreferenceScreen(screen);

        updateDependencies();
    }

    final void updateDependencies()
    {
        if (!PreferenceUtil.isAdvanceEnabled())
        {
            PreferenceCategory common =
                (PreferenceCategory)getPreferenceScreen().findPreference("common");

            // every entry after the first three, but "option_enable" itself, depends on it
            int count = common.getPreferenceCount();
            // For example, with option_enable present, indexes 3 onward are 3dX, 3dY,
            // option_enable, the flower, water and sprite entries, battery protect and the
            // shortcut checkbox. All except option_enable become gated by it.
            for (int i = 3; i < count; i++)
            {
                Preference pref = common.getPreference(i);
                // option_enable is skipped so that it never depends on itself.
                if (!"option_enable".equals(pref.getKey()))
                    pref.setDependency("option_enable");
            }
        }
        else
        {
            // In the advance layout, each sub-setting is gated only by its own feature checkbox.
            // buildPreferences always adds these keys, so the lookups find them.
            getPreferenceScreen().findPreference("flowerNum")
                    .setDependency("setting_enable_flowers");
            getPreferenceScreen().findPreference("flowerSize")
                    .setDependency("setting_enable_flowers");
            getPreferenceScreen().findPreference("flowerSpeed")
                    .setDependency("setting_enable_flowers");

            getPreferenceScreen().findPreference("waterNum")
                    .setDependency("setting_enable_water");
            getPreferenceScreen().findPreference("waterSize")
                    .setDependency("setting_enable_water");
            getPreferenceScreen().findPreference("waterSpeed")
                    .setDependency("setting_enable_water");

            getPreferenceScreen().findPreference("setting_enable_3dX")
                    .setDependency("setting_enable_3d");
            getPreferenceScreen().findPreference("setting_enable_3dY")
                    .setDependency("setting_enable_3d");

            // Runs after the dependencies are set.
            removeOptionEnable();
        }
    }

    public Preference createCheckPreference(Activity ctx)
    {
        CheckBoxPreference ps = new CheckBoxPreference(ctx);
        ps.setTitle(R.string.allow_create_shortcut_title);
        ps.setSummary(R.string.allow_create_shortcut_summary);
        // Checked means the launcher entry is not hidden, as reported by LauncherToggle.
        ps.setChecked(!LauncherToggle.isLauncherHidden(ctx));

        // The listener receives the checkbox itself along with the activity.
        ps.setOnPreferenceClickListener(new CheckBoxConfirmListener(this, ps));
        return ps;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        // It has to be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Must exist before buildPreferences, which passes it to the option_enable change handler.
        settingsHandler = new Handler();
        // Must be set before any preference is created, so that values persist to the "wallpaper"
        // file that Wallpaper and ChooseGirlActivity read.
        getPreferenceManager().setSharedPreferencesName("wallpaper");
        buildPreferences(settingsHandler);

        ModuleRegistry.getInstance().onCreate(this);

        if (ModuleRegistry.getInstance().hasStartupAction())
        {
            // Runs SettingsRunnable 2000 ms after creation, and only when the module registry
            // reports a startup action.
            new Handler().postDelayed(new SettingsRunnable(this), 2000L);
        }
    }

    public void onPause()
    {
        super.onPause();

        ModuleRegistry.getInstance().onPause(this);

        // When the activity is finishing, the module onDestroy and onFinish calls are made here in
        // onPause, not from an onDestroy override.
        if (isFinishing())
        {
            ModuleRegistry.getInstance().onDestroy(this);

            ModuleRegistry.getInstance().onFinish(this);
        }
    }

    public void onResume()
    {
        super.onResume();

        // Called after the activity has resumed.
        ModuleRegistry.getInstance().onResume(this);
    }
}
