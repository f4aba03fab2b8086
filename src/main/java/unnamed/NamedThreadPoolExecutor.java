package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A ThreadPoolExecutor whose threads are named after the given name; with timeOutCoreThreads
 * idle core threads end too after the keep-alive time.
 */
public class NamedThreadPoolExecutor extends ThreadPoolExecutor {

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                   BlockingQueue<Runnable> workQueue, String name, boolean timeOutCoreThreads) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, ExecutorFactory.threadFactory(name));
        allowCoreThreadTimeOut(timeOutCoreThreads && keepAliveTime > 0);
    }
}
