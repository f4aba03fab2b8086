package com.module.dianzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.module.dianzan.helper.LyDianZanRequestHelper;
import com.service.dianzan.bean.DianZanBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** Likes: a like goes to the stand-in server and the count the view shows comes back from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class LikesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(new File("stubs/server/data"));
        System.setProperty("sky.server", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("sky.server");
        server.stop();
    }

    private static DianZanBean await(AtomicReference<DianZanBean> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ref.get();
    }

    @Test
    public void likeIsCountedByTheServer() throws Exception {
        AtomicReference<DianZanBean> before = new AtomicReference<>();
        LyDianZanRequestHelper.requestInfo(before::set);
        assertNotNull(await(before));
        assertFalse(before.get().todayHasDianZan("home"));

        AtomicReference<DianZanBean> liked = new AtomicReference<>();
        LyDianZanRequestHelper.dianZan("home", liked::set);
        DianZanBean bean = await(liked);
        assertNotNull(bean);
        assertEquals(before.get().getCurrent() + 1, bean.getCurrent());
        assertTrue(bean.todayHasDianZan("home"));
    }
}
