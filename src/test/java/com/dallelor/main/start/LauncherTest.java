package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dallelor.main.modules.flash.LyMasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigHelper;
import unnamed.MmkvStore;

/** The launcher on a later start: no agreement; the switch config, then the page it names, with the launch extras. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends StartTestBase {

    @Test
    public void laterStartGoesOnWithTheLaunchExtras() throws Exception {
        MmkvStore.getDefault().putBoolean("user_click_protocol", true);
        startLauncher(new Intent().putExtra("from", "click_notification_enter"));
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = nextActivity(15000);
        // the sample switch config has the cold splash (aoscc) off: the steward page comes next
        assertEquals(false, ConfigHelper.isAosccEnabled());
        assertEquals(LyMasterActivity.class.getName(), name(next));
        assertEquals("click_notification_enter", next.getStringExtra("from"));
    }
}
