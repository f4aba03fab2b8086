/*
 * Interrupts the thread that built this object if the job is cancelled while that thread's work
 * runs. A small compare-and-set state machine makes cancellation (invoke) and normal completion
 * (complete) race safely. Only one of them can move the state out of INITIAL. The expected order
 * is: construct on the worker thread, call setup, run the work, then call complete.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class InterruptOnCancel(private val job: Job) : (Throwable?) -> Unit {
    companion object {
        private val STATE_UPDATER: AtomicIntegerFieldUpdater<InterruptOnCancel> =
            AtomicIntegerFieldUpdater.newUpdater(InterruptOnCancel::class.java, "_state")
        /** 初始状态, 执行中 **/
        private const val STATE_INITIAL = 0
        /** 执行完成, 已移除注册 **/
        private const val STATE_FINISHED = 1
        /** 正在中断线程 **/
        private const val STATE_INTERRUPTING = 2
        /** 线程已中断 **/
        private const val STATE_INTERRUPTED = 3
    }

    /**
     * Captured when the object is built, so it must be constructed on the thread that should be
     * interrupted.
     */
    private val thread = Thread.currentThread()
    @Volatile
    private var _state = STATE_INITIAL
    private var handle: CancellableSource? = null

    /** 注册监听 */
    fun setup() {
        // With invokeImmediately = true, a job that is already cancelling runs invoke during this
        // call, so the state may already be INTERRUPTED when the loop reads it.
        handle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true, handler = this)
        while(true) {
            val state = _state
            when(state) {
                STATE_INITIAL -> if(STATE_UPDATER.compareAndSet(this, state, STATE_INITIAL)) {
                    return
                }
                STATE_INTERRUPTING, STATE_INTERRUPTED -> {
                    return
                }
                else -> illegalState(state)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        while(true) {
            val state = _state
            when(state) {
                // Winning this CAS gives invoke exclusive rights to interrupt; if complete has
                // already set FINISHED, the CAS fails and the next loop pass returns.
                STATE_INITIAL -> if(STATE_UPDATER.compareAndSet(this, state, STATE_INTERRUPTING)) {
                    this.thread.interrupt()
                    // Writing INTERRUPTED is what frees complete from its busy-wait.
                    _state = STATE_INTERRUPTED
                    return
                }
                STATE_FINISHED, STATE_INTERRUPTING, STATE_INTERRUPTED -> {
                    return
                }
                else -> illegalState(state)
            }
        }
    }

    fun illegalState(state: Int): Nothing {
        throw IllegalStateException("Illegal state $state")
    }

    fun complete() {
        while(true) {
            val state = _state
            when(state) {
                STATE_INITIAL -> if(STATE_UPDATER.compareAndSet(this, state, STATE_FINISHED)) {
                    handle?.dispose() //移除注册
                    return
                }
                // Spinning here keeps complete from returning while an interrupt is still about to
                // land, which would otherwise hit whatever code the thread runs next.
                STATE_INTERRUPTING -> {
                    // 等待中断完成
                    continue
                }
                STATE_INTERRUPTED -> {
                    // 清除中断标志
                    Thread.interrupted()
                    return
                }
                else -> illegalState(state)
            }
        }
    }
}
