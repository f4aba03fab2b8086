/*
 * Declares an interface that adds cancelling with a given cause and returns a Boolean result.
 */
package unnamed

import kotlin.DeprecationLevel

@Deprecated(
    "This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
public interface CauseCancellable : CancellableSource {
  public fun cancelWithCause(cause: Throwable): Boolean
}
