/*
 * Callback that receives a selected index as an Int.
 */
package unnamed

/**
 * 索引选择回调接口
 */
interface IndexSelectionListener {
    fun onIndexSelected(index: Int)
}
