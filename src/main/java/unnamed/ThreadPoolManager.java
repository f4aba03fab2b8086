/*
 * Runs background work on one shared pool that is built when the class loads. execute prints and
 * drops any exception from submission, so the caller learns nothing of a failed hand-off.
 * executeTask runs an AsyncTask on the same pool.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */
public class ThreadPoolManager {
    public static ExecutorService EXECUTOR;

    static {
        // Sizes follow the CPU count: with 4 cores there are 4 core threads and up to 9 in total.
        // A SynchronousQueue stores no tasks, so each submission needs a free thread or a new one.
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // 空闲线程的存活时间是20s
        EXECUTOR = new NamedThreadPoolExecutor(cpuCount, cpuCount * 2 + 1
                , 20L, TimeUnit.SECONDS,
                new SynchronousQueue<>()
                , "\u200brazerdp.blur.thread.ThreadPoolManager", true
        );
    }

    public static void execute(Runnable runnable) {
        try {
            EXECUTOR.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行AsyncTask
     */
    @SafeVarargs
    public static <Params, Progress, Result> void executeTask(AsyncTask<Params
            , Progress, Result> task, Params... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }
}
