/*
 * Binds each banner page to an image URL string and loads it into ivBarTop as a rounded image with
 * corner value 5 and a grey placeholder.
 */
package com.module.fishing.mvp.adpater

import android.content.Context
import android.widget.ImageView

import com.cyberia.sky.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import unnamed.ImageLoader
import unnamed.ScreenUtils
import unnamed.ViewSizeUtil

class LyBannerTopAdapter(private val mContext: Context) : BaseBannerAdapter<String>() {

    /**
     * A null URL leaves the recycled view as it was, and holder is assumed non-null, so the call
     * throws if it is null.
     */
    override fun bindData(holder: BaseViewHolder<String>?, data: String?, position: Int, pageSize: Int) {
        if (data == null) {
            return
        }

        val ivBarTop = holder!!.findViewById<ImageView>(R.id.ivBarTop)
        // 50 dp is converted to pixels and passed to resizeView as the size for ivBarTop.
        val h = ScreenUtils.dpToPx(mContext, 50f)
        ViewSizeUtil.resizeView(mContext, ivBarTop, h)
        ImageLoader.loadRoundImage(mContext, ivBarTop, data, R.drawable.ts_bg_e8e8e8_defalut_5, 5)
    }

    override fun getLayoutId(viewType: Int) = R.layout.ly_angling_bannr_item
}
