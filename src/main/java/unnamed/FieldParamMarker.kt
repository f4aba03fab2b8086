package unnamed

/**
 * 只用于标识用的。
 */
@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER])
annotation class FieldParamMarker
