/*
 * Drives LyMainActivity under Robolectric to check that its bottom tab strip and ViewPager2 stay
 * in step: tab clicks, back presses, EventBus tab events and a notification-entry extra each move
 * the pager, and replacing the adapter's list drops stale pages. open builds and sets up the
 * activity, keeps the controller so a test can deliver a new intent later, then drains the main
 * looper so posted work runs before assertions. tabs and tabIndex find a tab by its title inside
 * the nav_tab container, so the tests depend only on home being first.
 */
package com.dallelor.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.component.statistic.event.LyMainTabItem;
import com.cyberia.sky.R;
import com.dallelor.main.main.activity.LyMainActivity;
import com.dallelor.main.modules.widget.LyBaseMainTabItem;
import com.dallelor.weather.main.adapter.LyBaseFragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

/** The main screen's bottom tabs, switching them, its extras and the exit by back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest {
    /**
     * Kept as a field because newIntent must go through the same controller that created the
     * activity.
     */
    private ActivityController<LyMainActivity> controller;

    private LyMainActivity open(Intent intent) {
        controller = Robolectric.buildActivity(LyMainActivity.class, intent).setup();
        // Work posted during setup, such as page selection, runs only when the main looper is
        // idled, so pager state is read after it settles.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), LyMainActivity.class);
    }

    private static ViewGroup tabs(LyMainActivity main) {
        // The tab items are children of nav_tab's first child, not of nav_tab itself.
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.nav_tab)).getChildAt(0);
    }

    /**
     * Returns the position of the first tab whose title equals title, or -1 when none match; every
     * child is cast to LyBaseMainTabItem, so any other kind of child would throw.
     */
    private static int tabIndex(LyMainActivity main, String title) {
        ViewGroup tabs = tabs(main);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((LyBaseMainTabItem) tabs.getChildAt(i)).getTitle())) return i;
        }
        return -1;
    }

    @Test
    public void tabsSwitchThePagesAndBackReturnsHome() {
        LyMainActivity main = open(mainIntent());
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        ViewGroup tabs = tabs(main);
        // One tab per adapter page is what lets a tab's position double as a pager index.
        assertEquals(pager.getAdapter().getItemCount(), tabs.getChildCount());
        assertEquals(0, tabIndex(main, LyMainTabItem.HOME_TAB.elementName));
        assertTrue("more tabs than home", tabs.getChildCount() > 1);
        // the tabs after home are appended to the adapter; it still counts their pages as its own
        assertTrue(((FragmentStateAdapter) pager.getAdapter()).containsItem(pager.getAdapter().getItemId(1)));

        // Position 1 is the first tab after home; the pager reports the switch only after the
        // looper idles.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        // Back on a tab other than home returns to position 0 instead of leaving, unlike back on
        // home in the last test.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void setListAgainReplacesThePages() {
        ViewPager2 pager = open(mainIntent()).findViewById(R.id.view_pager);
        LyBaseFragmentPagerAdapter adapter = (LyBaseFragmentPagerAdapter) pager.getAdapter();
        // The id of page 1 is read before the reset so its removal can be checked afterwards.
        long voiceId = adapter.getItemId(1);
        // Passing only the tab at position 0 leaves a single page, and containsItem must then
        // reject the old id so FragmentStateAdapter does not keep the removed page's fragment.
        adapter.setList(adapter.getCurrentTab(0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getItemCount());
        assertFalse(adapter.containsItem(voiceId));
    }

    @Test
    public void tabEventsAndNotificationExtraSelectTabs() {
        LyMainActivity main = open(mainIntent());
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // Looked up by title because the voice tab's position is not fixed; greater than 0
        // confirms it sits after home.
        int voice = tabIndex(main, LyMainTabItem.VOICE_TAB.elementName);
        assertTrue(voice > 0);

        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.VOICE_TAB));
        ShadowLooper.idleMainLooper();
        assertEquals(voice, pager.getCurrentItem());

        // A notification entry forces home, so the pager goes back to 0 even though the voice tab
        // was selected just before.
        controller.newIntent(mainIntent().putExtra(LyMainActivity.FROM_KEY, LyMainActivity.CLICK_NOTIFICATION_ENTER));
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backOnTheHomeTabLeavesTheApp() {
        LyMainActivity main = open(mainIntent());
        // onKeyDown is called directly with a back key-down event so the activity's own key
        // handling runs.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        // The sample ad config has no exit ad ("ly_apply_back"), so back on home ends the app at once.
        assertTrue(main.isFinishing());
    }
}
