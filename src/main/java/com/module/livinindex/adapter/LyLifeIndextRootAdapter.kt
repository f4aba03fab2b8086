/*
 * Builds rows for the root life index list. Type 4 gives a tab item holder, and the two ad types
 * give an ad holder created from a view binding. Each ad holder gets a close listener that removes
 * the closed bean from mList and refreshes the whole list. replaceData swaps in the full contents
 * at once. Binding casts each entry to TsCommItemBean and passes it on with its payloads.
 */
package com.module.livinindex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.module.livinindex.databinding.LyViewLifeHolderItemAdLayoutBinding
import com.module.livinindex.holder.LyLifeIndexTabItemAdHolder
import com.module.livinindex.holder.LyLifeIndexTabItemHolder

class LyLifeIndextRootAdapter(private val mContext: Context, mLifecycle: Lifecycle) :
    TsCommAdapter(mLifecycle) {
    override fun onCreateBaseViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TsCommItemHolder<*> {
        val tsCommItemHolder = when (viewType) {
            4 -> {
                // Inflating with the adapter's Context and a null parent means the parent's layout
                // params are not applied when the view is inflated.
                val itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.ly_life_index_adapter_item_layout, null)
                LyLifeIndexTabItemHolder(itemView)
            }

            // Both ad type constants share one holder layout and one close handling.
            TsCommItemADBean.TYPE_AD_FIRST, TsCommItemADBean.TYPE_AD_SECOND -> {
                val adBinding =
                    LyViewLifeHolderItemAdLayoutBinding.bind(
                        LayoutInflater.from(mContext)
                            .inflate(R.layout.ly_view_life_holder_item_ad_layout, null)
                    )
                LyLifeIndexTabItemAdHolder(adBinding, mLifecycle).apply {
                    setOnAdCloseListener {
                        // Posting runs the removal later on the view's message queue, not inside
                        // the close callback itself.
                        this.itemView.post {
                            showNoAdList(it)
                        }
                    }
                }
            }

            else -> {
                null
            }
        }
        return tsCommItemHolder!!
    }

    override fun onBindBaseViewHolder(
        holder: TsCommItemHolder<Any>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (mList.isEmpty()) return
        val itemBean = mList[position] as TsCommItemBean
        holder.bindData(itemBean, payloads)
    }

    /**
     * The old contents are cleared first, then the new list is added and the whole adapter is
     * refreshed.
     */
    fun replaceData(data: List<TsCommItemBean>?) {
        mList.clear()
        mList.addAll(data!!)
        this.notifyDataSetChanged()
    }

    /**
     * Removing a bean takes out its first equal entry. A null bean changes nothing, and a non-null
     * bean that is not in the list still triggers a full refresh.
     */
    fun showNoAdList(itemBean: TsCommItemBean?) {
        itemBean?.let {
            mList.remove(itemBean)
            notifyDataSetChanged()
        }
    }
}
