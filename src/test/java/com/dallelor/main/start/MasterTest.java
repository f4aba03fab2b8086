package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyberia.sky.R;
import com.dallelor.main.modules.flash.LyMasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import unnamed.ConfigCallback;
import unnamed.MmkvStore;
import unnamed.SplashRepository;

/** The steward page: today's date and the calendar of the stand-in server; "next" leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MasterTest extends StartTestBase {

    @Test
    public void showsTodayAndNextLeadsToTheMainScreen() throws Exception {
        MmkvStore.getDefault().putBoolean("user_click_protocol", true);
        boolean[] loaded = {false}; // the switch config, as the launcher loads it before this page
        SplashRepository.getInstance().loadConfig(app, new ConfigCallback() {
            @Override public void onConfigSuccess() { loaded[0] = true; }
            @Override public void onConfigFailed(int errorCode) { }
        });
        for (int i = 0; i < 100 && !loaded[0]; i++) nextActivity(50);
        Activity master = Robolectric.buildActivity(LyMasterActivity.class).setup().get();
        TextView yi = master.findViewById(R.id.master_yi_textview);
        for (int i = 0; i < 100 && yi.getText().length() == 0; i++) nextActivity(50);
        String date = ((TextView) master.findViewById(R.id.master_date)).getText().toString();
        assertTrue(date, date.startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        assertTrue(yi.getText().length() > 0);
        // "next" is seen and tapped by its word: 下一页 lies inside master_next_clyt, which has a size
        View next = master.findViewById(R.id.master_next_text);
        while (!next.hasOnClickListeners()) next = (View) next.getParent();
        assertEquals(R.id.master_next_clyt, next.getId());
        assertTrue(next.getWidth() > 0 && next.getHeight() > 0);
        next.performClick();
        assertEquals("com.dallelor.main.main.activity.LyMainActivity", name(nextActivity(2000)));
    }
}
