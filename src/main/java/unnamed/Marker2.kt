/*
 * Marker annotation for fields and parameters, kept only in source, so nothing can read it at
 * runtime.
 */
package unnamed

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class Marker2
