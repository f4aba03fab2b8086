package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

/**
 * `ErrorContext` 是一个自定义的 `CoroutineContext` 元素类，用于在协程上下文中携带错误信息。
 *
 * 它继承自 `CoroutineContext.Element` 接口，允许将一个错误对象作为现有协程上下文的一部分传递下去。
 *
 * @property error 存储在这个上下文元素中的 [Throwable] 对象。这个属性是不可变的。
 */
class ErrorContext(@JvmField val error: Throwable) : CoroutineContext.Element {

    /**
     * `ErrorKey` 是 `ErrorContext` 的唯一键。
     *
     * 它是一个伴生对象单例，用于在 `CoroutineContext` 中唯一标识 `ErrorContext` 元素。
     * 当从上下文中查找 `ErrorContext` 时，会使用这个键。
     */
    companion object ErrorKey : CoroutineContext.Key<ErrorContext> // 单例错误标识键

    /**
     * 返回此上下文元素的唯一键。
     *
     * @return 返回与 `ErrorContext` 类型关联的唯一键 `ErrorKey`。
     */
    override val key: CoroutineContext.Key<*> // 实现唯一键标识
        get() = ErrorKey // 返回错误键
}
