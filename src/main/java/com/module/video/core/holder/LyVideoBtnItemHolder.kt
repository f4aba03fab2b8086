/*
 * Shows one selectable video button. bindData keeps the bean, mirrors its selected flag onto the
 * root and its title onto the text, and makes the text clickable. Tapping the text passes the
 * stored bean to the VideoClickListener.
 */
package com.module.video.core.holder

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.module.video.databinding.LyLayoutItemVideoBtnBinding
import com.service.video.bean.VideoBean
import unnamed.VideoClickListener

class LyVideoBtnItemHolder(
    binding: LyLayoutItemVideoBtnBinding,
    callback: VideoClickListener?
) : TsCommItemHolder<VideoBean>(binding.root), View.OnClickListener {

    var mBean: VideoBean? = null
    var mBinding: LyLayoutItemVideoBtnBinding? = null
    var mCallback: VideoClickListener? = null

    init {
        mBinding = binding
        mCallback = callback
    }

    /**
     * Tracker logs every click, but only a click on the text view reaches the callback.
     */
    override fun onClick(view: View?) {
        Tracker.onClick(view)
        if (view?.id == mBinding?.videoItemBtnText?.id) {
            mCallback?.onVideoSelected(mBean)
        }
    }

    override fun bindData(bean: VideoBean?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        // A null bean returns early and leaves the previous bean and views, so a later tap reports
        // that older bean.
        if (null == bean) return
        mBean = bean

        mBinding?.videoItemBtnRoot?.isSelected = bean.selected
        mBinding?.videoItemBtnText?.text = bean.title
        mBinding?.videoItemBtnText?.setOnClickListener(this)
    }

}
