/*
 * Marker annotation for fields and parameters, kept only in source and dropped by the compiler.
 */
package unnamed

/**
 * 业务逻辑无关
 * 只是单纯用来标记字段和参数的注解
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class FieldAndParameterAnnotation
