/*
 * Checks two app-wide mechanisms under Robolectric: ServiceLocator routing and the simple EventBus
 * tied to a LifecycleOwner. For routing, a provider is resolved by interface type or by path, an
 * activity is started by path, and a fragment is created by path. CountingProvider counts its
 * constructions and init calls in static fields, so the first test can require one shared instance
 * after three lookups. The second test registers a Listener and posts from the test thread, from a
 * background thread, with a tag and with an Integer. It then checks each delivery, including that
 * nothing arrives after ON_DESTROY.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.common_sdk.utils.LifecycleEventBusKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Routing rules of ServiceLocator (test routes in src/test/resources/META-INF/unnamed.routes) and EventBus delivery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterAndEventsTest {

    /**
     * The interface the locator is asked for by type; the test expects the path
     * /test/router/provider to resolve to the same object.
     */
    public interface CountingService extends IProvider {
        Context context();
    }

    public static class CountingProvider implements CountingService {
        /**
         * Static so the counts cover every instance the locator builds; the test expects both to
         * end at 1 after three lookups.
         */
        static int created;
        static int inits;
        Context context;

        public CountingProvider() {
            created++;
        }

        @Override
        public void init(Context context) {
            inits++;
            // Keeps the context handed in by the locator; the test requires it to be the
            // Application given to ServiceLocator.init.
            this.context = context;
        }

        @Override
        public Context context() {
            return context;
        }
    }

    public static class TargetActivity extends Activity {
    }

    public static class TargetFragment extends Fragment {
    }

    @Test
    public void routesByPathAndByTypeAndCreatesAProviderOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Must precede every lookup, since the provider's init receives this application as its
        // context.
        ServiceLocator.init(app);

        CountingService byType = ServiceLocator.getInstance().getService(CountingService.class);
        assertNotNull(byType);
        assertSame(app, byType.context());
        // Both this lookup and the path lookup must return the very object from the first lookup,
        // so the locator reuses the provider after creating it once.
        assertSame(byType, ServiceLocator.getRouter().navigation(CountingService.class));
        assertSame(byType, ServiceLocator.instance().build("/test/router/provider").navigation());
        assertEquals(1, CountingProvider.created);
        assertEquals(1, CountingProvider.inits);

        Bundle extras = new Bundle();
        extras.putString("remind_from", "test");
        // Activity navigation returns null; both the extras bundle and the withInt value must
        // reach the started intent. NEW_TASK is expected because the start comes from an
        // Application context, not an Activity.
        assertNull(ServiceLocator.getInstance().build("/test/router/activity").with(extras).withInt("fragment_size", 3).navigation());
        // Takes the intent that Robolectric recorded for the start above.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("test", started.getStringExtra("remind_from"));
        assertEquals(3, started.getIntExtra("fragment_size", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // route is a second entry point to the same builder; each fragment path yields a
        // TargetFragment whose arguments hold the withInt values, here index 2.
        Object fragment = ServiceLocator.getInstance().route("/test/router/fragment").withInt("index", 2).navigation();
        assertTrue(fragment instanceof TargetFragment);
        assertEquals(2, ((TargetFragment) fragment).requireArguments().getInt("index"));

        // An unknown path gives null rather than throwing.
        assertNull(ServiceLocator.getInstance().build("/no/such/route").navigation());
    }

    public static class Listener {
        final List<String> got = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        /**
         * Count 1 lets the test wait for the single asynchronous delivery on another thread.
         */
        final CountDownLatch async = new CountDownLatch(1);
        Thread asyncThread;

        /**
         * With no tag or mode given, the test expects this to run on the main looper's thread even
         * when the post comes from another thread.
         */
        @Subscriber
        public void onText(String text) {
            got.add("main:" + text);
            threads.add(Thread.currentThread());
        }

        /**
         * Receives only Strings posted with tag "other"; the test shows it is reached although it
         * is private.
         */
        @Subscriber(tag = "other", mode = ThreadMode.POST)
        private void onOther(String text) {
            got.add("other:" + text);
        }

        /**
         * The test expects this to run on a thread other than the main one.
         */
        @Subscriber(mode = ThreadMode.ASYNC)
        public void onNumber(Integer number) {
            asyncThread = Thread.currentThread();
            async.countDown();
        }
    }

    @Test
    public void deliversEventsByTypeTagAndThreadWhileTheOwnerLives() throws Exception {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        Listener listener = new Listener();
        // Registered while the owner is still INITIALIZED; the posts below come after ON_CREATE.
        LifecycleEventBusKt.registerSubscriber(owner, listener);
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        // The test thread is the main looper's thread under Robolectric, so the untagged
        // subscriber runs at once and needs no idling.
        LifecycleEventBusKt.postEvent(owner, "a");
        EventBus.getDefault().post("b", "other");
        // A plain Object matches no subscriber, so got keeps just the two entries.
        EventBus.getDefault().post(new Object());
        assertEquals(List.of("main:a", "other:b"), listener.got);

        Thread poster = new Thread(() -> EventBus.getDefault().post("c"));
        poster.start();
        // join only ensures post returned; delivery to the main-thread subscriber is still queued,
        // so got stays at 2 entries.
        poster.join();
        assertEquals(2, listener.got.size()); // MAIN waits for the main looper
        // Runs the queued delivery of "c".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("main:c", listener.got.get(2));
        // threads gets one entry per onText call: "a" at index 0, "c" at index 1.
        assertSame(Looper.getMainLooper().getThread(), listener.threads.get(1));

        EventBus.getDefault().post(7);
        assertTrue(listener.async.await(5, TimeUnit.SECONDS));
        assertNotEquals(Looper.getMainLooper().getThread(), listener.asyncThread);

        // After ON_DESTROY the listener no longer receives events, so "d" leaves got at 3 entries.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        EventBus.getDefault().post("d");
        assertEquals(3, listener.got.size());
    }
}
