/*
 * Marks a function at runtime with a path plus the names of its request and response adapters.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiMethod(
    val path: String,
    val requestAdapter: String,
    val responseAdapter: String
)
