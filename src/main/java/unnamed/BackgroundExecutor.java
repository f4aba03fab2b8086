/*
 * Runs submitted tasks on one shared, statically created executor service obtained from
 * ExecutorFactory.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class BackgroundExecutor {

    public static final ExecutorService executor = ExecutorFactory.newExecutor("\u200bcom.dallelor.main.utils.LyTDUtils");

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
