/*
 * Lets a fragment say whether it consumed a back press.
 */
package com.component.modifycity.callbacks

interface LyFragmentBackHandler {
    /**
     * 当前的fragment是否需要处理该返回事件，如果不需要则回到上一层fragment
     */
    fun onBackPressed(): Boolean
}
