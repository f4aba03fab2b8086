/*
 * A composite ThemeStyleable. update() first drops children that implement Disposable2 and report
 * themselves disposed, then updates the rest in the order they were added.
 */
package com.comm.common_sdk.mode

import unnamed.Disposable2
import unnamed.ThemeStyleable

/**
 * 当前模块可以支持快速实现皮肤调用.
 */
class TsStyleables : ThemeStyleable {

    private val styleables = ArrayList<ThemeStyleable>()

    override fun update() {
        // 替换皮肤之前检查, 删除已经销毁的对象.
        removeDisposed()
        styleables.forEach {
            it.update()
        }
    }

    fun addStyleable(styleable: ThemeStyleable) {
        // The check uses equals, so adding an equal styleable a second time is ignored.
        if (!styleables.contains(styleable)) {
            styleables.add(styleable)
        }
    }


    fun clear() {
        styleables.clear()
    }

    private fun isDisposedItem(c: ThemeStyleable): Boolean {
        return (c is Disposable2 && c.isDisposed)
    }

    private fun removeDisposed() {
        styleables.removeAll { isDisposedItem(it) }
    }
}
