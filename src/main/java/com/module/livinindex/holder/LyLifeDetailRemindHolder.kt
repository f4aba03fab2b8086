/*
 * Binds the encyclopedia reminder card: the heading is a fixed label, and the reminder line shows
 * the note of the first entry in the item's list, cleared on every bind so a recycled row never
 * keeps an earlier note.
 */
package com.module.livinindex.holder

import android.view.View

import com.comm.common_res.holder.TsCommItemHolder
import com.module.livinindex.bean.LyLifeDetailRemindHolderBean
import com.module.livinindex.databinding.LyViewLifeDetailRemindLayoutBinding

class LyLifeDetailRemindHolder(itemView: View) : TsCommItemHolder<LyLifeDetailRemindHolderBean>(itemView) {

    var binding: LyViewLifeDetailRemindLayoutBinding

    init {
        binding = LyViewLifeDetailRemindLayoutBinding.bind(itemView)
    }

    override fun bindData(item: LyLifeDetailRemindHolderBean?, items: List<Any>) {
        super.bindData(item, items)
        // A null item skips all of this, so the views keep whatever the previous bind set.
        item?.apply {  //生活小百科
            binding.lifeTvBaike.setText("生活小百科")
            val itemDatas = itemDatas
            binding.lifeTvBaikeRemind.setText("")
            itemDatas?.apply {
                // Only the first entry is used. A null or empty list leaves the reminder text
                // empty.
                if (this.size > 0) {
                    val bean = this.get(0)
                    bean?.apply {
                        binding.lifeTvBaikeRemind.setText(note)
                    }
                }
            }
        }
    }

}
