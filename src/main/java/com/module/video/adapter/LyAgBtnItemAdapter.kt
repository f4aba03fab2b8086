/*
 * Shows a list of VideoBean items, each through an LyVideoAgBtnItemHolder. The list is held by
 * reference, and replace swaps it whole and redraws every row. The callback reaches a holder only
 * when that holder is created, so setVideoCallback has to run before rows are laid out for them to
 * receive it.
 */
package com.module.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.holder.TsCommItemHolder
import com.module.video.core.holder.LyVideoAgBtnItemHolder
import com.module.video.databinding.LyLayoutItemVideoAgBtnBinding
import com.service.video.bean.VideoBean
import unnamed.VideoClickListener
import java.util.ArrayList

class LyAgBtnItemAdapter(list:List<VideoBean>?) :RecyclerView.Adapter<TsCommItemHolder<Any>>() {

    private var mCallback: VideoClickListener? =null

    /**
     * The empty initial list is replaced at once by the constructor argument, which may be null.
     */
    private var mList:List<VideoBean>? = ArrayList()

    init {
        mList = list
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else (if( mList!!.isEmpty() )0 else mList!!.size)
    }

    fun replace(list:List<VideoBean>?){
        mList = list
        notifyDataSetChanged()
    }

    /**
     * Left empty because binding happens in the payloads overload below, whose super call lands
     * here.
     */
    override fun onBindViewHolder(holder: TsCommItemHolder<Any>, position: Int) {

    }

    fun setVideoCallback(callback: VideoClickListener?) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TsCommItemHolder<Any> {
        val binding =
            LyLayoutItemVideoAgBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LyVideoAgBtnItemHolder(binding,mCallback) as TsCommItemHolder<Any>
    }

    override fun onBindViewHolder(
        viewHolder: TsCommItemHolder<Any>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(viewHolder, position, payloads)
        // A null or empty list binds nothing, which matches getItemCount returning 0.
        if (mList == null || mList!!.isEmpty()) return
        val bean = mList!![position]
        viewHolder.bindData(bean, payloads)
    }
}
