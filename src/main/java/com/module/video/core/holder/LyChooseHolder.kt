/*
 * Shows one LyChooseBean's time text, with a checked background when the bean is selected and a
 * transparent one otherwise. A tap reports the bean's stored position to the listener. The
 * listener may be set before or after binding, because the click reads mListener only when the tap
 * happens.
 */
package com.module.video.core.holder

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.module.video.core.bean.LyChooseBean
import com.module.video.databinding.LyVideoItemChooseBinding
import unnamed.IndexSelectionListener

class LyChooseHolder(var binding: LyVideoItemChooseBinding) :
    TsCommItemHolder<LyChooseBean>(binding.root) {
    private var mListener: IndexSelectionListener? = null

    fun setListener(listener: IndexSelectionListener?) {
        mListener = listener
    }

    override fun bindData(bean: LyChooseBean?, payloads: MutableList<Any?>?) {
        super.bindData(bean, payloads)
        if (bean == null)return
        binding.date.text = bean.time
        if (bean.checked) {
            binding.date.setBackgroundResource(R.drawable.ly_bg_video_checked)
        } else {
            binding.date.setBackgroundResource(R.color.transparent)
        }
        // The lambda captures this bean, so a rebind replaces it. With no listener set, the tap is
        // only tracked.
        binding.date.setOnClickListener { view ->
            Tracker.onClick(view)
            mListener?.onIndexSelected(bean.position)
        }

    }

}
