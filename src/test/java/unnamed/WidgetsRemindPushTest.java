/*
 * Drives two entry points under Robolectric. A broadcast with action com.cyberia.sky.host.PUSH and
 * a JSON payload is expected to become exactly one notification that opens the app.
 * PermissionPort.selfStartingP is expected to start the system settings screen through the context
 * passed to each call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;

import com.component.guide.permission.port.PermissionPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** A push message becomes a notification that opens the app; the permission guide opens the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsRemindPushTest {

    @Test
    public void pushMessageShowsItsNotificationWhoseTapOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps delivery within the app. The payload's message field, not content, is
        // expected as the notification text.
        app.sendBroadcast(new Intent("com.cyberia.sky.host.PUSH").setPackage(app.getPackageName())
                .putExtra("payload", "{\"data\":{\"title\":\"暴雨预警\",\"content\":\"今晚有暴雨\",\"message\":\"今晚有暴雨，注意出行\"}}"));
        // Broadcast delivery is queued on the main looper; idling runs it before the notification
        // is checked.
        ShadowLooper.idleMainLooper();
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
        assertEquals("今晚有暴雨，注意出行", all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(all.get(0).contentIntent).getSavedIntent();
        // A MAIN action with the LAUNCHER category, the intent a home screen uses to open the app.
        assertEquals(Intent.ACTION_MAIN, tap.getAction());
        assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void permissionGuideOpensTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionPort.Companion.getInstance().selfStartingP(app, "remind");
        // The start goes through the application context and is recorded by its shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Settings.ACTION_SETTINGS, started.getAction());
        // a later caller's context opens it, not the first caller's
        Intent[] opened = new Intent[1];
        // This wrapper keeps the intent instead of starting anything. Since opened is filled, the
        // second call must use the context it is given rather than one kept from the first call.
        PermissionPort.Companion.getInstance().selfStartingP(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                opened[0] = intent;
            }
        }, "remind");
        assertNotNull(opened[0]);
    }
}
