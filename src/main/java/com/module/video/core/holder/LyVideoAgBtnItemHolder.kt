/*
 * Binds a VideoBean to a button cell whose width is a third of the screen width minus 64 dp. The
 * cell shows the bean's title, subtitle and selected state. A tap on the cell root passes the
 * bound bean to the VideoClickListener.
 */
package com.module.video.core.holder

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.module.video.databinding.LyLayoutItemVideoAgBtnBinding
import com.service.video.bean.VideoBean
import unnamed.DimenUtils
import unnamed.ScreenUtils
import unnamed.VideoClickListener

class LyVideoAgBtnItemHolder(
    binding: LyLayoutItemVideoAgBtnBinding,
    callback: VideoClickListener?
) : TsCommItemHolder<VideoBean>(binding!!.getRoot()), View.OnClickListener {
    var mBinding: LyLayoutItemVideoAgBtnBinding? = null
    var mCallback: VideoClickListener? = null
    var mBean: VideoBean? = null
    var width = 0
    override fun onClick(view: View?) {
        Tracker.onClick(view)
        var id: Int? = null
        if (view != null) {
            id = view.getId()
        }
        // Only the root is given this listener, so only a root tap selects the bean. The callback
        // gets whichever bean was bound last.
        if (id == mBinding?.videoItemBtnRoot?.getId()) {
            if (mCallback != null) mCallback!!.onVideoSelected(mBean)
        }
    }

    override fun bindData(bean: VideoBean?, payloads: MutableList<Any?>?) {
        super.bindData(bean, payloads)
        if (bean == null) return
        mBean = bean
        mBinding?.videoItemBtnRoot?.layoutParams?.width = width / 3
        mBinding?.videoItemBtnRoot?.isSelected = mBean!!.selected
        mBinding?.videoItemBtnText?.text = mBean!!.title
        mBinding?.videoItemBtnPublish?.text = mBean!!.subTitle
        mBinding?.videoItemBtnRoot?.setOnClickListener(this)
    }

    init {
        // Computed once per holder. For example, a 1080 px screen at density 3 gives 1080 - 192 =
        // 888, so the cell is 296 px wide.
        width = ScreenUtils.getScreenWidthSafe(mContext) - DimenUtils.dpToPx(
            mContext, 64
        )
        mBinding = binding
        mCallback = callback
    }
}
