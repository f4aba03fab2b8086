package unnamed

import java.util.concurrent.CancellationException

/**
 * Represents a cancellable job with a cause for cancellation.
 */
@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated(
    message = "This is internal API and may be removed in the future releases",
    level = DeprecationLevel.ERROR
)
/**
 * Deprecated at ERROR level, so any reference fails compilation unless that error is suppressed.
 */
@mg0
public interface CancellableJob: Job {
    @mg0
    public val cancellationCause: CancellationException
}
