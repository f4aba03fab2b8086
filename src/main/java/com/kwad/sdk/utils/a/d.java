/*
 * Holds a lazily built shared thread pool, a second named executor and a static callback slot.
 * getExecutor creates the pool once, using double-checked locking on the volatile aRZ. The pool
 * gets sizes 4 and 4, an unbounded queue and a 10-second keep-alive that core threads also obey,
 * so an idle pool shrinks to no threads.
 */
package com.kwad.sdk.utils.a;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.ExecutorFactory;
import unnamed.NamedThreadPoolExecutor;

public final class d {
    public static volatile Executor aRZ;
    public static ExecutorService aSa = ExecutorFactory.newNamedExecutor("\u200bcom.kwad.sdk.utils.a.d");
    public static c.d aRY;
    private d() {
    }

    public static void a(c.d callback1) {
        // Only stores the callback, replacing any earlier one.
        aRY = callback1;
    }

    public static Executor getExecutor() {
        if (aRZ == null) {
            synchronized (d.class) {
                if (aRZ == null) {
                    ThreadPoolExecutor threadPoolExecutor = new NamedThreadPoolExecutor(4, 4, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), "\u200bcom.kwad.sdk.utils.a.d",true);
                    threadPoolExecutor.allowCoreThreadTimeOut(true);
                    aRZ = threadPoolExecutor;
                }
            }
        }

        return aRZ;
    }

    public static void setExecutor(Executor executor) {
        if (executor != null) {
            // If called before the first getExecutor, the built-in pool is never created; a null
            // argument leaves the current executor in place.
            d.aRZ = executor;
        }
    }
}
