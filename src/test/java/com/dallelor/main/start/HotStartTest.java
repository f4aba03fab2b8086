package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dallelor.main.modules.flash.LyFlashHotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MmkvStore;

/** Job 6, the hot start: back in the foreground, the hot splash shows, then the main screen again with start_type=hot. */
@RunWith(RobolectricTestRunner.class)
public class HotStartTest extends StartTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void backInTheForegroundShowsTheHotSplash() throws Exception {
        MmkvStore.getDefault().putBoolean("user_click_protocol", true);
        app.onCreate(); // a start with the stored agreement: the foreground/background tracking is on
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.dallelor.main.main.activity.LyMainActivity");
        ActivityController<? extends Activity> page = Robolectric.buildActivity(main).setup();
        while (nextActivity(200) != null) { }
        page.pause().stop();
        page.restart().resume();
        Intent hot = nextActivity(2000);
        assertEquals(LyFlashHotActivity.class.getName(), name(hot));
        Robolectric.buildActivity(LyFlashHotActivity.class, hot).setup();
        Intent back = nextActivity(15000);
        assertEquals(main.getName(), name(back));
        assertEquals("hot", back.getStringExtra("start_type"));
    }
}
