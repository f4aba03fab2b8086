package unnamed

/**
 * 检查该函数对象是否为类型 T 的实例。
 */
inline fun <reified T> Function1<Throwable, Unit>.isObjectType(): Boolean {
    // T is reified, so the check runs against the lambda's real runtime class. For example, any
    // receiver is a Function1.
    return this is T
}
