package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates executors whose threads carry the given name (the caller's class name), so a thread
 * dump shows who started them.
 */
public class ExecutorFactory {

    public static ExecutorService newExecutor(String name) {
        return Executors.newSingleThreadExecutor(threadFactory(name));
    }

    public static ExecutorService newNamedExecutor(String name) {
        return newExecutor(name);
    }

    static ThreadFactory threadFactory(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, name + "#" + count.getAndIncrement());
            }
        };
    }
}
