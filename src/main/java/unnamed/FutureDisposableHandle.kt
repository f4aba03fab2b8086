/*
 * Lets a submitted Future be disposed as a CancellableSource; dispose cancels it without
 * interrupting a task already running.
 */
package unnamed

import java.util.concurrent.Future

internal class FutureDisposableHandle(
    private val future: Future<*>
) : CancellableSource {


    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String {
        return "DisposableFutureHandle[$future]"
    }


}
