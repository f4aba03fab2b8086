/*
 * Binds each LyHelperQuestionBean to a row that shows its title and its icon, with the icon loaded
 * through ImageLoader. Tapping a row opens its questionUrl page and logs a click statistic, but
 * only while the network is available. Only the two-argument constructor builds requestOptions.
 * The one-argument constructor leaves them null, and null is what it then passes to ImageLoader.
 */
package com.dallelor.main.modules.settings.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.statistic.helper.LyStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import com.dallelor.main.main.bean.LyHelperQuestionBean
import unnamed.ScreenUtils
import unnamed.CornerRadiusTransform
import unnamed.ImageLoader
import unnamed.PageNavigator

class LyHelperItemAdapter : BaseQuickAdapter<LyHelperQuestionBean, BaseViewHolder> {

    var requestOptions: RequestOptions? = null

    constructor(mDataList: MutableList<LyHelperQuestionBean>) : super(R.layout.ly_adapter_helper_item_layout, mDataList)

    constructor(mContext: Context, mDataList: MutableList<LyHelperQuestionBean>) : this(mDataList) {
        //设置圆角类型
        val cornerTransform =
            CornerRadiusTransform(mContext, ScreenUtils.dpToPx(mContext, 8f))
        // All four corners are rounded, with the 8dp radius converted to pixels for this context.
        cornerTransform.setCorners(true, true, true, true)
        //泛型中传入实现了Transformation接口的类即可,比如修改成CircleCrop()便是圆形图片
        requestOptions = RequestOptions()
            .placeholder(R.drawable.ts_common_bg_white_corner_8) //图片加载出来前，显示的图片
            .fallback(R.drawable.ts_common_bg_white_corner_8)
            .error(R.drawable.ts_common_bg_white_corner_8) //图片加载失败后，显示的图片
            .transform(
                CenterCrop(),
                cornerTransform
            )
    }

    override fun convert(helper: BaseViewHolder, item: LyHelperQuestionBean) {
        helper?.setText(R.id.tv_name, item?.questionTitle)
        val imageView = helper?.getView<ImageView>(R.id.iv_left)
        ImageLoader.loadImage(
            mContext,
            imageView,
            item?.iconUrl,
            this.requestOptions
        )
        // A new listener is set on every bind, replacing the one left by a recycled row. Without a
        // network connection a tap does nothing, and no event is logged.
        helper?.itemView?.setOnClickListener{
            if(TsNetworkUtils.isNetworkAvailable(mContext)){
                PageNavigator.openWebPage(mContext, item?.questionUrl)
                LyStatisticHelper.clickEvent("help_center_click", helper?.layoutPosition.toString(), item?.questionTitle)
            }
        }

    }
}
