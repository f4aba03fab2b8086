/*
 * Provides an executor that posts tasks to the Android main thread and a factory for a background
 * thread pool sized from the processor count.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Example: with 4 processors the pool has 5 core threads and a maximum of 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public final Executor mainExecutor = new MainThreadExecutor();

    public static ExecutorService createExecutorService() {
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues tasks once the core
        // threads are busy instead of starting more threads.
        ThreadPoolExecutor executor = new NamedThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                "\u200bcom.huawei.hmf.tasks.a.a", true);
        // Core threads also stop after one idle second, so an idle pool keeps no threads alive.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static final class MainThreadExecutor implements Executor {

        @Override
        public final void execute(Runnable runnable) {
            // A new Handler is made per call; posting returns at once and the task runs later on
            // the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
