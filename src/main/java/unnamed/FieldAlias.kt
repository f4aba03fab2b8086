package unnamed

/**
 * 标记字段的声明名称 [declaredName]。
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldAlias(val declaredName: String = "")
