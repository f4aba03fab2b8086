/*
 * Checks process start against the manifest's application class. Without the stored agreement, no
 * service is started. After the agreement is stored, a second onCreate starts the initialize
 * service.
 */
package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallelor.main.app.LyInitializeService;
import com.dallelor.main.app.LyMainApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MmkvStore;
import unnamed.PrivacyHelper;

/** Process start: the manifest's LyMainApp starts; the deferred init waits for the stored agreement. */
@RunWith(RobolectricTestRunner.class)
public class LyMainAppTest extends StartTestBase {

    @Test
    public void firstStartWaitsForTheAgreement() {
        assertTrue(app instanceof LyMainApp);
        // The application Robolectric builds from the manifest must be the very instance held in
        // the static field.
        assertSame(app, LyMainApp.application);
        assertNotNull(LyMainApp.getContext());
        assertFalse(PrivacyHelper.isProtocolAccepted());
        // No service has started: the deferred init must not run before the agreement.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void startWithTheAgreementRunsTheDeferredInit() {
        MmkvStore.getDefault().putBoolean("user_click_protocol", true);
        app.onCreate();
        assertEquals(LyInitializeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
