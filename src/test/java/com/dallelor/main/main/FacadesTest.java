/*
 * Checks that ServiceLocator hands out the weather module's implementations of two shell-facing
 * service interfaces, and that the plugin singletons behind them build the main-screen intent,
 * carry the selected channel and name the home fragment. Each test fetches a service by interface,
 * checks its concrete class, then calls the matching plugin singleton directly. The channel set on
 * LyMainPlugin is read back both from the plugin and from LyMainActivity's static
 * currentSelectTab, so those two share that value.
 */
package com.dallelor.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dallelor.main.delegate.LyWeatherMainDelegateImpl;
import com.dallelor.main.main.activity.LyMainActivity;
import com.dallelor.main.plugs.WeatherForecastPlugin;
import com.dallelor.weather.business.delegate.LyFragmentDelegateImpl;
import com.dallelor.weather.main.vpfragment.LyHomeFragment;
import com.dallelor.weather.plugs.LyMainPlugin;
import com.service.main.WeatherMainService;
import com.service.videoplayer.WeatherForecastService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ServiceLocator;

/** The facades through which the shell reaches the weather module, found through ServiceLocator. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FacadesTest {

    @Test
    public void weatherMainServiceOpensTheMainScreenAndKeepsTheChannel() {
        // The lookup is by interface class, and instanceof is false for null, so this also proves
        // a registration exists.
        WeatherMainService service = ServiceLocator.getInstance().getService(WeatherMainService.class);
        assertTrue(service instanceof LyWeatherMainDelegateImpl);

        // Only the application context is needed to build the intent, and no activity is started
        // here.
        Intent intent = LyMainPlugin.INSTANCE.createIntent(RuntimeEnvironment.getApplication());
        assertNotNull(intent);
        assertEquals(LyMainActivity.class.getName(), intent.getComponent().getClassName());

        // currentSelectTab is static, so the channel is visible on LyMainActivity without any
        // activity being created.
        LyMainPlugin.INSTANCE.setChannel("voice_page");
        assertEquals("voice_page", LyMainPlugin.INSTANCE.getServiceText());
        assertEquals("voice_page", LyMainActivity.currentSelectTab);
    }

    @Test
    public void weatherForecastServiceGivesTheHomePage() {
        WeatherForecastService service = ServiceLocator.getInstance().getService(WeatherForecastService.class);
        assertTrue(service instanceof LyFragmentDelegateImpl);
        // The home page is compared by class, so no fragment instance is made here.
        assertEquals(LyHomeFragment.class, WeatherForecastPlugin.instance.getDetailFragmentClass(RuntimeEnvironment.getApplication()));
    }
}
