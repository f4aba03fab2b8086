/*
 * Records one decision per instance. The first proposal written into the volatile field by
 * compare-and-set wins, and every later read sees that value. perform builds a proposal from the
 * affected object only while no decision exists. It then passes the winning value to
 * completeDecision, so subclasses supply only prepareDecision and completeDecision.
 */
package unnamed

import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * 共识抽象类
 * 以原子方式确定一次决策结果
 */
@Keep
abstract class Consensus<T> : SortedNode() {

    @Volatile
    private var _consensus: Any? = DecisionSymbols.NO_DECISION

    override fun getNode(): Consensus<*> = this

    /**
     * 获取优先级，默认值为0
     * @return 优先级数值
     */
    open val priority: Long
        get() = 0L

    @Suppress("UNCHECKED_CAST")
    final override fun perform(affected: Any?): Any? {
        var decision = _consensus
        if (decision === DecisionSymbols.NO_DECISION) {
            // Another thread may decide between the check above and this call; decide then returns
            // that thread's value instead of this proposal.
            decision = decide(prepareDecision(affected as T))
        }
        completeDecision(affected as T, decision)
        return decision
    }

    /**
     * 准备决策提案
     * @param affected 受影响的对象
     * @return 提案值
     */
    abstract fun prepareDecision(affected: T): Any?

    /**
     * 完成决策，由子类实现具体的决策逻辑
     * @param affected 受影响的对象
     * @param failure 最终决策结果
     */
    abstract fun completeDecision(affected: T, failure: Any?)

    /**
     * 决定共识值
     * @param proposal 提案值
     * @return 已存在的决策值，或成功写入的提案值
     */
    fun decide(proposal: Any?): Any? {
        if (DebugSupport.assertionsEnabled() && proposal === DecisionSymbols.NO_DECISION) {
            throw AssertionError()
        }
        val current = _consensus
        if (current !== DecisionSymbols.NO_DECISION) return current
        // The CAS fails only when another thread decided after the read above, so re-reading
        // _consensus yields that winner.
        return if (UPDATER.compareAndSet(this, DecisionSymbols.NO_DECISION, proposal)) proposal else _consensus
    }

    /**
     * 获取当前共识值
     */
    fun getConsensus(): Any? = _consensus

    /**
     * 检查是否已达成共识
     */
    val isDecided: Boolean get() = getConsensus() !== DecisionSymbols.NO_DECISION

    companion object {
        /**
         * Bound by name to the _consensus field; newUpdater throws if no such field exists when
         * the companion initializes.
         */
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            Consensus::class.java, Any::class.java, "_consensus")
    }
}
