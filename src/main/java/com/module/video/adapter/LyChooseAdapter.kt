/*
 * Builds a LyChooseHolder for each created row, hands it the selection listener, and binds rows
 * from the list inherited from TsCommAdapter. It keeps a reference to the most recently created
 * holder, which can be read or replaced through the getter and setter. setData refills the
 * inherited list in place and sends no change notification itself.
 */
package com.module.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.module.video.core.bean.LyChooseBean
import com.module.video.core.holder.LyChooseHolder
import com.module.video.databinding.LyVideoItemChooseBinding
import unnamed.IndexSelectionListener

class LyChooseAdapter(lifecycle: Lifecycle?) : TsCommAdapter(lifecycle) {

    private var mListener: IndexSelectionListener? = null

    /**
     * Overwritten on every onCreateBaseViewHolder call, so with several rows it points only at the
     * latest one.
     */
    private var mChooseHolder: LyChooseHolder? = null

    fun getMChooseHolder(): LyChooseHolder? {
        return mChooseHolder
    }

    override fun onBindBaseViewHolder(
        holder: TsCommItemHolder<Any>,
        position: Int,
        payloads: List<Any>
    ) {
        if (mList == null || mList.isEmpty()) return
        holder.bindData(mList[position] as TsCommItemBean, payloads)
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): TsCommItemHolder<*> {
        val binding =
            LyVideoItemChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mChooseHolder = LyChooseHolder(binding)
        // The listener is copied at creation time; calling setListener afterwards does not reach
        // holders that already exist.
        mChooseHolder?.setListener(mListener)
        return mChooseHolder as LyChooseHolder
    }

    fun setData(list:List<LyChooseBean>){
        mList.clear()
        mList.addAll(list)
    }

    fun setListener(listener: IndexSelectionListener?) {
        mListener = listener
    }

    fun setMChooseHolder(mChooseHolder: LyChooseHolder?) {
        this.mChooseHolder = mChooseHolder
    }

}
