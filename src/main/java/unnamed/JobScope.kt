/*
 * Abstract JobHandleNode base, covariant in its job type, that only forwards the job upward.
 */
package unnamed

internal abstract class JobScope<out J : CoroutineJob>(job: J) : JobHandleNode<J>(job)
