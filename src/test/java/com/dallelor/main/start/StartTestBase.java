package com.dallelor.main.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** What the start tests share: the stand-in server, the main looper as time passes, and the activities the app starts. */
abstract class StartTestBase {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = StubServer.start(new File("stubs/server/data"));
        System.setProperty("sky.server", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        System.clearProperty("sky.server");
        server.stop();
    }

    /** The launcher activity as a home screen starts it: the manifest's MAIN/LAUNCHER entry. */
    @SuppressWarnings("unchecked")
    protected Activity startLauncher(Intent extras) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        Intent intent = Intent.makeMainActivity(new android.content.ComponentName(app, name)).putExtras(extras);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
    }

    /** Runs the main looper, letting time pass, until the app starts an activity; gives its intent (or null). */
    protected Intent nextActivity(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String name(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
