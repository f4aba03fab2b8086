/*
 * Renders a list of VideoBean items with LyVideoBtnItemHolder. replace swaps the held list and
 * calls notifyDataSetChanged. Each holder captures mCallback when it is created, so a callback set
 * later is not seen by holders that already exist.
 */
package com.module.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.holder.TsCommItemHolder
import com.module.video.core.holder.LyVideoBtnItemHolder
import com.module.video.databinding.LyLayoutItemVideoBtnBinding
import com.service.video.bean.VideoBean
import unnamed.VideoClickListener
import java.util.ArrayList

class LyBtnItemAdapter(list: List<VideoBean>?) : RecyclerView.Adapter<TsCommItemHolder<Any>>() {

    private var mCallback: VideoClickListener? = null

    private var mList: List<VideoBean>? = ArrayList()

    init {
        mList = list
    }

    override fun getItemCount(): Int {
        // Null and empty lists both count as zero rows.
        return if (mList == null) 0 else (if (mList!!.isEmpty()) 0 else mList!!.size)
    }

    fun replace(list: List<VideoBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * No binding happens here; RecyclerView calls the payloads overload, which reaches this one
     * only through its super call.
     */
    override fun onBindViewHolder(holder: TsCommItemHolder<Any>, position: Int) {

    }

    fun setVideoCallback(callback: VideoClickListener?) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TsCommItemHolder<Any> {
        val binding =
            LyLayoutItemVideoBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LyVideoBtnItemHolder(binding, mCallback) as TsCommItemHolder<Any>
    }

    override fun onBindViewHolder(
        viewHolder: TsCommItemHolder<Any>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(viewHolder, position, payloads)
        if (mList == null || mList!!.isEmpty()) return
        // The position indexes straight into the held list, so it must still match the list that
        // getItemCount last reported.
        val bean = mList!![position]
        viewHolder.bindData(bean, payloads)
    }

}
