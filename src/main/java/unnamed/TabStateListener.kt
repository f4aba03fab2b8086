/*
 * Callback for tab state changes, with an optional handler for a "more" tab click.
 */
package unnamed

interface TabStateListener {

    fun onStateChanged(newState: Int)
    /**
     * The empty default means implementers only have to override onStateChanged.
     */
    fun onClickTabForMore() {}
}
