package unnamed

/** Basic building block of lock-free algorithms */
abstract class AtomicDescriptor {
    /**
     * 保持对原子操作的引用，以便在完成方法中使用它
     */
    lateinit var atomicOp: Consensus<*>

    /**
     * atomicOp is lateinit, so reading it before assignment throws.
     */
    abstract fun prepare(op: Consensus<*>): Any?

    abstract fun complete(op: Consensus<*>, failure: Any?)
}
