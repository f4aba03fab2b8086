package unnamed

import java.util.concurrent.Executors

/** One background thread for the widgets' work. */
object ThreadHelper {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun runOnBackground(runnable: Runnable) {
        executor.execute(runnable)
    }
}
