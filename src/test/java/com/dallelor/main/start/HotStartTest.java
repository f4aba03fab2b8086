package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dallelor.main.modules.flash.LyFlashHotActivity;
import com.dallelor.weather.business.weatherdetail.mvp.ui.activity.LyWeather15DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MmkvStore;

/** The hot start: back in the foreground, the hot splash shows, then the main screen again with start_type=hot (or the page the user left). */
@RunWith(RobolectricTestRunner.class)
public class HotStartTest extends StartTestBase {

    /** The app goes to the background over PAGE and comes back: the hot splash it starts. */
    private Intent hotStartOver(Class<? extends Activity> page) throws Exception {
        MmkvStore.getDefault().putBoolean("user_click_protocol", true);
        app.onCreate(); // a start with the stored agreement: the foreground/background tracking is on
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(page).setup();
        while (nextActivity(200) != null) { }
        shown.pause().stop();
        shown.restart().resume();
        Intent hot = nextActivity(2000);
        assertEquals(LyFlashHotActivity.class.getName(), name(hot));
        return hot;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void backInTheForegroundShowsTheHotSplash() throws Exception {
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.dallelor.main.main.activity.LyMainActivity");
        Intent hot = hotStartOver(main);
        Robolectric.buildActivity(LyFlashHotActivity.class, hot).setup();
        Intent back = nextActivity(15000);
        assertEquals(main.getName(), name(back));
        assertEquals("hot", back.getStringExtra("start_type"));
    }

    /** Over a page other than the main screen, the hot splash names it and goes back to it (no main screen). */
    @Test
    public void aHotStartOverAPageGoesBackToIt() throws Exception {
        Intent hot = hotStartOver(LyWeather15DetailActivity.class);
        assertEquals("LyWeather15DetailActivity", hot.getStringExtra("activity"));
        Activity splash = Robolectric.buildActivity(LyFlashHotActivity.class, hot).setup().get();
        assertNull(nextActivity(15000));
        assertTrue(splash.isFinishing());
    }
}
