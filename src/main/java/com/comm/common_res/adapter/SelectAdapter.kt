/*
 * Base list adapter that keeps a selection flag on each Selectable item and gives subclasses an
 * isSelect value when binding a row. clickTag flips flags and refreshes the affected rows. In
 * single mode it also moves selectIndex, so at most the last clicked row stays on, while multi
 * mode only flips the clicked item. setNewData rebuilds selectIndex from the incoming flags, and
 * the getters read the flags or selectIndex back.
 */
package com.comm.common_res.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.Selectable

abstract class SelectAdapter<U : Selectable, V : BaseViewHolder> : BaseQuickAdapter<U, V> {
    /**
     * Row index of the current choice in single mode, -1 for none; clickTag changes it only when
     * multSelect is false.
     */
    var selectIndex = -1
    var multSelect = false

    constructor(layoutResId: Int, multSelect: Boolean = false) : super(layoutResId) {
        this.multSelect = multSelect
    }

    constructor(data: MutableList<U>?, multSelect: Boolean = false) : super(data) {
        this.multSelect = multSelect
    }

    constructor(layoutResId: Int, data: MutableList<U>?, multSelect: Boolean = false) : super(
        layoutResId,
        data
    ) {
        this.multSelect = multSelect
    }

    @Suppress("Unused")
    constructor(multSelect: Boolean = false) : super(null) {
        this.multSelect = multSelect
    }

    /**
     * Single-mode example: with selectIndex 2, clicking 5 flips item 2 off, sets selectIndex to 5
     * and flips item 5 on; clicking 5 again resets selectIndex to -1 and flips item 5 off.
     * Positions outside the data are ignored.
     */
    fun clickTag(position: Int) {
        if (position < 0 || position >= data.size) return
        if (!multSelect) {
            if (position == selectIndex) {
                selectIndex = -1
            } else {
                val size = data.size
                if (selectIndex >= 0 && selectIndex < size) {
                    data[selectIndex].selected = !data[selectIndex].selected
                    notifyItemChanged(selectIndex)
                }
                selectIndex = position
            }
        }
        data[position].selected = !data[position].selected
        notifyItemChanged(position)
    }

    fun getSelectIndexList(): ArrayList<Int> {
        val list = arrayListOf<Int>()
        data.forEachIndexed { index: Int, item: U ->
            if (item.selected) {
                list.add(index)
            }
        }
        return list
    }

    fun getSelectList(): ArrayList<U> {
        val list = arrayListOf<U>()
        data.onEachIndexed { _, item -> if (item.selected) list.add(item) }
        return list
    }

    fun getSelectSingle(): U? {
        // Returns null in multi mode or when nothing is chosen, otherwise the item at selectIndex.
        return if (multSelect || selectIndex == -1) null else data[selectIndex]
    }

    /**
     * If several incoming items are flagged, the last one wins: flags on items 1 and 3 give
     * selectIndex 3.
     */
    override fun setNewData(data: MutableList<U>?) {
        selectIndex = -1
        data?.forEachIndexed { index: Int, item: U ->
            if (item.selected) {
                selectIndex = index
            }
        }
        super.setNewData(data)
    }

    /**
     * In single mode the highlight comes from row position against selectIndex, not from the
     * item's own flag.
     */
    override fun convert(helper: V, item: U) {
        convert(
            helper,
            item,
            if (multSelect) {
                item.selected
            } else {
                helper.layoutPosition == selectIndex
            }
        )
    }

    abstract fun convert(helper: V, item: U, isSelect: Boolean)
}
