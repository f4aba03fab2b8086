/*
 * Checks that ServiceLocator resolves LuckyService to LyLuckyServiceImpl, both by type and by the
 * path /goodLuck/server. It also checks that the service's jsCallback reaches the page it is
 * given. LuckyPage stands in for the good-luck page by storing the call it receives in a field.
 */
package com.module.goodluck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.module.goodluck.activity.LyBaseLuckyActivity;
import com.module.goodluck.service.LyLuckyServiceImpl;
import com.service.goodluck.LuckyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ServiceLocator;

/** Good luck: the service at /goodLuck/server hands a JS callback on to the good-luck page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class GoodLuckServiceTest {

    /**
     * Overrides jsCallback to record the function name and data as one call string. For example,
     * "videoCallback" with {"status":1} becomes videoCallback({"status":1}).
     */
    public static class LuckyPage extends LyBaseLuckyActivity {
        String called;

        @Override
        public void jsCallback(String funcName, String data) {
            called = funcName + "(" + data + ")";
        }
    }

    @Test
    public void jsCallbackReachesTheGoodLuckPage() {
        // The locator is initialised with the application before the type lookup and the path
        // lookup below.
        ServiceLocator.init(RuntimeEnvironment.getApplication());
        LuckyService service = ServiceLocator.getInstance().getService(LuckyService.class);
        assertTrue(service instanceof LyLuckyServiceImpl);
        assertTrue(ServiceLocator.getInstance().build("/goodLuck/server").navigation() instanceof LyLuckyServiceImpl);

        // Only create() runs, not start or resume, so the callback is handed to a page that has
        // just been created.
        LuckyPage page = Robolectric.buildActivity(LuckyPage.class).create().get();
        service.jsCallback(page, "videoCallback", "{\"status\":1}");
        assertEquals("videoCallback({\"status\":1})", page.called);
    }
}
