/*
 * Two Robolectric tests of the voice broadcast module. The first turns on the every-day auto-play
 * option through one VoiceSettingViewModel and reads it back through both the store and a fresh
 * view model. The second shows the voice notification and checks that its tap is a broadcast aimed
 * at LyVoiceNotificationClickReceiver.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.module.voicebroadcast.mvp.ui.vm.Checked;
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel;
import com.module.voicebroadcast.notification.LyVoiceNotificationClickReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The auto-play setting is kept, and the voice notification's tap reaches its receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceAutoPlayAndNotificationTest {

    @Test
    public void autoPlayEveryDayIsKeptAndReadBackBySettingsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The store must be initialized before either view model reads or writes it.
        MmkvStore.initialize(app);
        new VoiceSettingViewModel(app).onChecked(Checked.EveryDay, false);
        // The test expects this call to store 1 under KEY_AUTO_PLAY_SETTING.
        assertEquals(1, MmkvStore.getInstance().getInt("KEY_AUTO_PLAY_SETTING", 0));
        // A fresh view model holds no state from the first one, so its checked value must come
        // from the stored setting.
        assertTrue(new VoiceSettingViewModel(app).getEveryDayChecked().getValue());
    }

    @Test
    public void voiceNotificationTapGoesToItsClickReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // setup with the application has to come before showNotification.
        NotificationHelper.Companion.getInstance().setup(app);
        NotificationHelper.Companion.getInstance().showNotification();
        // Robolectric records each posted notification; exactly one is expected here.
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
        Intent tap = shadowOf(all.get(0).contentIntent).getSavedIntent();
        assertTrue(shadowOf(all.get(0).contentIntent).isBroadcastIntent());
        assertEquals(LyVoiceNotificationClickReceiver.class.getName(), tap.getComponent().getClassName());
    }
}
