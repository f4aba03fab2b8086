package unnamed

/**
 * 作用域注解，用于标记组件接口。
 */
@df3
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
