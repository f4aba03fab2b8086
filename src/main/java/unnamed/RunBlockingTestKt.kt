/*
 * Runs a test body in a test scope on the current thread. It then throws AssertionError listing
 * the scope's uncaught exceptions if any of them is not a CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException

@Deprecated(
    "This API has been deprecated to integrate with Structured Concurrency.",
    ReplaceWith("testContext.runBlockingTest(testBody)", "kotlin.coroutines.test"),
)
fun runBlockingTest(
    testContext: TestCoroutineScope = TestCoroutineScope(),
    testBody: TestCoroutineScope.() -> Unit
) {
    testContext.testBody()
    testContext.uncaughtExceptions.firstOrNull{it !is CancellationException}
        ?.let { throw AssertionError("Coroutine encountered unhandled exceptions:\n" + testContext.uncaughtExceptions)}
}
