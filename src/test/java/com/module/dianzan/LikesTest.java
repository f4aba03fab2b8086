/*
 * Checks likes against the server. The current like info is fetched first and must show no like on
 * "home" for today. Then a like on "home" is sent, and the bean that comes back must count one
 * more and record today's like. Both helper calls answer through a callback, so each result is
 * stored in an AtomicReference and read back once the wait ends.
 */
package com.module.dianzan;

import com.cyberia.sky.StubServerRule;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.module.dianzan.helper.LyDianZanRequestHelper;
import com.service.dianzan.bean.DianZanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** Likes: a like goes to the stand-in server and the count the view shows comes back from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class LikesTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Waits until the callback has stored a bean, then returns it. If the wait ends first, it
     * returns null, and the assertNotNull at the call site fails.
     */
    private DianZanBean await(AtomicReference<DianZanBean> ref) {
        stub.waitFor(() -> ref.get() != null);
        return ref.get();
    }

    @Test
    public void likeIsCountedByTheServer() throws Exception {
        AtomicReference<DianZanBean> before = new AtomicReference<>();
        LyDianZanRequestHelper.requestInfo(before::set);
        assertNotNull(await(before));
        // If today's "home" like were already recorded, the +1 check below could not show a new
        // like being counted.
        assertFalse(before.get().todayHasDianZan("home"));

        AtomicReference<DianZanBean> liked = new AtomicReference<>();
        LyDianZanRequestHelper.dianZan("home", liked::set);
        DianZanBean bean = await(liked);
        assertNotNull(bean);
        // If before reports 7, the liked bean must report 8.
        assertEquals(before.get().getCurrent() + 1, bean.getCurrent());
        assertTrue(bean.todayHasDianZan("home"));
    }
}
