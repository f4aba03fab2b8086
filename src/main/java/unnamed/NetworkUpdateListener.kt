/*
 * A listener with two callbacks: one takes force and status flags, the other takes none.
 */
package unnamed

interface NetworkUpdateListener {

    /**
     * 更新网络状态
     */
    fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean)
    fun forceUpdate()
}
