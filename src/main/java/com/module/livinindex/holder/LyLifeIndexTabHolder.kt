/*
 * Shows one life-index category as a titled two-column grid. The constructor binds the layout and
 * sets up a grid layout, a spacing decoration and the adapter. Each bindData call then sets the
 * title from the bean's living type and copies its item list into recommendDataList. It splices up
 * to two ad placeholder items into that list and hands it to the adapter.
 */
package com.module.livinindex.holder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.glide.TsGridDecoration
import com.cyberia.sky.R
import com.module.livinindex.adapter.LyLifeIndextRootAdapter
import com.module.livinindex.bean.LyLifeTabViewHolderBean
import com.module.livinindex.databinding.LyViewLifeTabHolderLayoutBinding
import unnamed.ScreenUtils

/**
 * The lifecycle must be non-null: it reaches the adapter through !!, so a null value throws during
 * construction.
 */
class LyLifeIndexTabHolder(itemView: View, lifecycle: Lifecycle?) : TsCommItemHolder<LyLifeTabViewHolderBean>(itemView) {

    var binding: LyViewLifeTabHolderLayoutBinding
    var recommendDataList: MutableList<TsCommItemBean> = mutableListOf()
    var medicalItemAdapter: LyLifeIndextRootAdapter

    init {
        binding = LyViewLifeTabHolderLayoutBinding.bind(itemView)
        // The span count of 2 is what the decoration's itemPosition % 2 test relies on to tell the
        // two columns apart.
        binding.itemRlv.layoutManager = GridLayoutManager(mContext, 2)
        addDecoration()
        medicalItemAdapter = LyLifeIndextRootAdapter(mContext, lifecycle!!)
        binding.itemRlv.adapter = medicalItemAdapter
    }

    private fun addDecoration() {
        // This holds a color int read from resources, not a height. It is passed to the decoration
        // together with 10dp converted to pixels.
        val itemDecHeight = mContext.getResources().getColor(R.color.public_color_transparent)
        val dp10 = ScreenUtils.dpToPx(mContext, 10f)
        binding.itemRlv.addItemDecoration(object :
            TsGridDecoration(mContext, dp10, itemDecHeight) {
            override fun getItemSidesIsHaveOffsets(itemPosition: Int): BooleanArray {
                // Even positions set entries 2 and 3, and odd positions set entries 0 and 3.
                // TsGridDecoration gives each entry its meaning.
                val offsetsValue = booleanArrayOf(false, false, false, false)
                when (itemPosition % 2) {
                    0 -> {
                        offsetsValue[2] = true
                        offsetsValue[3] = true
                    }

                    1 -> {
                        offsetsValue[0] = true
                        offsetsValue[3] = true
                    }
                }
                return offsetsValue
            }
        })
    }

    private var mLivingType: String? = null

    fun currentTabName(): String {
        return binding.tvMdlTitle.text.toString()
    }

    /**
     * Insertion indices count earlier inserts, and the second check sees the grown size. For
     * example, 5 items become 0, ad1, 1, 2, ad2, 3, 4. Four items still get both ads (size 5 after
     * the first insert), three items get only ad1, and zero or one item gets none.
     */
    private fun assembleAdList(living: MutableList<TsCommItemBean>) {
        if(living.size>1){
            living.add(
                1,
                TsCommItemADBean(
                    "ly_life_card1",
                    TsCommItemADBean.TYPE_AD_FIRST
                )
            )
        }
        if (living.size>4){
            living.add(
                4,
                TsCommItemADBean(
                    "ly_life_card2",
                    TsCommItemADBean.TYPE_AD_SECOND
                )
            )
        }
    }

    override fun bindData(
        bean: LyLifeTabViewHolderBean?,
        payloads: List<Any>
    ) {
        super.bindData(bean, payloads)
        // A null bean or rootBean returns early, so the grid keeps whatever the previous bind
        // showed.
        val root = bean?.rootBean ?: return
        mLivingType = root.livingType
        binding.tvMdlTitle.text = root.livingType
        // Clearing before the refill stops a recycled holder from keeping items or ad placeholders
        // from an earlier bean.
        recommendDataList.clear()
        recommendDataList.addAll(root.livingList)
        assembleAdList(recommendDataList)
        medicalItemAdapter.replaceData(recommendDataList)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
