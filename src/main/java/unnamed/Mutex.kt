package unnamed

/**
 * Mutual exclusion lock for coroutines.
 */
internal interface Mutex {
    /**
     * Returns `true` when this mutex is locked.
     */
    val isLocked: Boolean

    /**
     * Returns `true` when this mutex is currently held by the specified [owner].
     */
    fun holdsLock(owner: Any): Boolean

    /**
     * Tries to lock this mutex, returning `false` if this mutex is already locked.
     *
     * @param owner Optional owner token.
     */
    fun tryLock(owner: Any? = null): Boolean

    /**
     * Locks this mutex, suspending caller while the mutex is locked.
     *
     * @param owner Optional owner token.
     */
    suspend fun lock(owner: Any? = null)

    /**
     * Clause for a select expression of the [lock] suspending function that selects when the mutex is locked.
     */
    val onLock: SelectClause2<Any?, Mutex>

    /**
     * Unlocks this mutex.
     *
     * @param owner Optional owner token.
     */
    fun unlock(owner: Any? = null)

}
