/*
 * Checks the cold splash on the shared start base: offline it forwards to the main screen, and
 * after its ad is clicked it holds off until it is resumed. The second test swaps in the ad data
 * set on a fresh server. It then drives the flash activity's lifecycle by hand: it pauses and
 * stops the activity while the web page is in front, then restarts it. This shows that only the
 * return leads on to the main screen.
 */
package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallelor.main.modules.flash.LyFlashActivity;
import com.jalriria.webview.web.activity.OsWebpageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;
import unnamed.MmkvStore;

/** The cold splash: offline it goes straight to the main screen; a clicked splash ad waits for the user's return. */
@RunWith(RobolectricTestRunner.class)
public class FlashTest extends StartTestBase {

    @Test
    public void offlineGoesToTheMainScreen() throws Exception {
        // Marks the agreement as accepted, as on a later start.
        MmkvStore.getDefault().putBoolean("user_click_protocol", true);
        // A null active network makes the connectivity service report the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LyFlashActivity.class).setup();
        assertEquals("com.dallelor.main.main.activity.LyMainActivity", name(nextActivity(5000)));
    }

    /** With data-ads-web (the splash ad is a web page): its web page stays past the splash's 3 s, and home follows the back from it. */
    @Test
    public void clickedSplashAdStaysUntilTheUserIsBack() throws Exception {
        // The base class started the default data set; it is stopped and replaced by one whose
        // splash ad is a web page, and the server property follows the new URL.
        server.stop();
        server = StubServer.start(new File("stubs/server/data-ads-web"));
        System.setProperty("sky.server", server.url());
        unnamed.AppContextHolder3.init(app); // kept from the JVM's first app: the web page opens through this test's app
        MmkvStore.getDefault().putBoolean("user_click_protocol", true);
        startLauncher(new Intent());
        Intent splash = nextActivity(15000);
        assertEquals(LyFlashActivity.class.getName(), name(splash));
        ActivityController<LyFlashActivity> flash = Robolectric.buildActivity(LyFlashActivity.class, splash).setup();
        View ad = null;
        // Up to 100 rounds of 50 ms looper time, so the ad has 5 s to appear before the click
        // below.
        for (int i = 0; i < 100 && ad == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ad = find(flash.get().getWindow().getDecorView(), "AD · ly_start_cold");
        }
        ad.performClick();
        Intent web = nextActivity(1000);
        assertEquals(OsWebpageActivity.class.getName(), name(web));
        // Pause, start the web page, then stop the splash, as when a page covers it; 4 s of looper
        // time, past the splash's 3 s, must then start nothing.
        flash.pause();
        ActivityController<OsWebpageActivity> page = Robolectric.buildActivity(OsWebpageActivity.class, web).setup();
        flash.stop();
        assertNull(name(nextActivity(4000)));
        page.pause();
        // Pausing the page and restarting and resuming the splash reproduce the user's return;
        // only now may the main screen start.
        flash.restart().resume();
        assertEquals("com.dallelor.main.main.activity.LyMainActivity", name(nextActivity(2000)));
    }

    /**
     * Depth-first in child order, returning the first TextView whose characters equal the given
     * text; contentEquals compares the CharSequence directly, and hidden views match too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
