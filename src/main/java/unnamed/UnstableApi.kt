/*
 * Opt-in marker: any use of an annotated API without opting in gives a compiler warning.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class UnstableApi
