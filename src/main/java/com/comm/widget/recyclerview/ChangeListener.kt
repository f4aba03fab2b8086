/*
 * Defines an open base listener with a three-value state and a no-op callback.
 */
package com.comm.widget.recyclerview

open class TsChangeListener {
    enum class State {
        EXPANDED,//包括展开和部分展开
        COLLAPSED,//塌陷
        IDLE,       //中间的状态

    }

    open fun onStateChanged(state : State?){
    }

}
