package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dallelor.main.modules.flash.LyFlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MmkvStore;

/** Job 4, the cold splash: offline it goes straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FlashTest extends StartTestBase {

    @Test
    public void offlineGoesToTheMainScreen() throws Exception {
        MmkvStore.getDefault().putBoolean("user_click_protocol", true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LyFlashActivity.class).setup();
        assertEquals("com.dallelor.main.main.activity.LyMainActivity", name(nextActivity(5000)));
    }
}
