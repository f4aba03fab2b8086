/*
 * Integer constants for animation states, kept in a companion so callers use
 * AnimState.ANIM_STATE_* without an instance.
 */
package com.zalrilor.weatheranim.bean

/*** 动画状态  */
interface AnimState {
    companion object {
        /** 初始状态  */
        const val ANIM_STATE_IDEL = 0

        /** 动画暂停状态  */
        const val ANIM_STATE_PAUSE = 1

        /** 动画启动状态  */
        const val ANIM_STATE_START = 2

        /** 暂停之后恢复状态  */
        const val ANIM_STATE_RESUME = 3

        /** 动画禁用  */
        const val ANIM_STATE_DISABLE = 4
    }
}
