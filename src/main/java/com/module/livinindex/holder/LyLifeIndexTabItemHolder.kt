/*
 * Shows one life-index entry as a list row and opens its detail page on tap. The init block
 * creates the binding and one set of Glide options. bindData fills the texts, loads the top image
 * with those options and installs a click listener. The listener looks up LifeIndexServerDelegate
 * on first use and keeps it in lifeIndexService for later taps.
 */
package com.module.livinindex.holder

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.LyPageId
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.livinindex.bean.LyLifeAdapterItemBean
import com.module.livinindex.databinding.LyLifeIndexAdapterItemLayoutBinding
import com.service.lifes.LifeIndexServerDelegate

import unnamed.CornerRadiusTransform
import unnamed.ImageLoader
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.ClickGuard
import unnamed.ViewSizeUtil

class LyLifeIndexTabItemHolder(itemView: View) :
    TsCommItemHolder<LyLifeAdapterItemBean>(itemView) {
    var itemBinding: LyLifeIndexAdapterItemLayoutBinding

    /**
     * Built once per holder, so every image load in bindData reuses the same placeholder and
     * transforms.
     */
    var requestOptions: RequestOptions
    /**
     * Stays null until a tap succeeds in the lookup; ServiceLocator is queried again on each tap
     * while it remains null.
     */
    private var lifeIndexService: LifeIndexServerDelegate? = null


    init {
        itemBinding = LyLifeIndexAdapterItemLayoutBinding.bind(itemView)


        // 圆角半径为 8dp
        val cornerRadius = ScreenUtils.dpToPx(mContext, 8f)

        // 只保留顶部两个圆角，底部不做圆角。
        val cornerRadiusTransform = CornerRadiusTransform(
            mContext,
            cornerRadius
        )
        cornerRadiusTransform.setCorners(true, true, false, false)

        // One drawable serves as placeholder, fallback and error image. CenterCrop runs before the
        // corner transform, so the rounding applies to the cropped bitmap.
        requestOptions = RequestOptions()
            .placeholder(R.drawable.ts_common_bg_empty_top_corner_8)
            .fallback(R.drawable.ts_common_bg_empty_top_corner_8)
            .error(R.drawable.ts_common_bg_empty_top_corner_8)
            .transform(CenterCrop(), cornerRadiusTransform)
    }

    override fun bindData(dataBean: LyLifeAdapterItemBean?, payloads: List<Any>) {
        super.bindData(dataBean, payloads)

        // For a null bean, super.bindData still runs but the views keep whatever an earlier
        // binding set.
        if (dataBean == null)
            return


        itemBinding.liTvSource.visibility = View.GONE
        itemBinding.litvName.text = dataBean?.details

        // For example, name "A" and brief "B" give "A·B"; a null or empty brief leaves just the
        // name.
        var title = dataBean.name
        if (!TextUtils.isEmpty(dataBean.brief)) {
            title = dataBean?.name+"·"+dataBean.brief
        }

        itemBinding.litvTitle.text = title


        ViewSizeUtil.setViewSize(
            mContext,
            itemBinding.liIvTop,
            ScreenUtils.dipToPx(mContext, 30f)
        )


        ImageLoader.loadImage(mContext, itemBinding.liIvTop, dataBean?.backgroundImg,requestOptions)


        itemBinding.root.setOnClickListener {
            Tracker.onClick(it)
            // Fast taps still reach Tracker.onClick but skip the statistic event and navigation.
            if (ClickGuard.isFastClick())
                return@setOnClickListener

            LyStatisticHelper.clickEvent("lifeindex_click", "0",dataBean.name)




            // If the lookup returns null, the next check skips navigation for this tap, and a
            // later tap tries again.
            if (lifeIndexService == null) {
                lifeIndexService = ServiceLocator.getInstance()
                    .getService(LifeIndexServerDelegate::class.java)
            }
            if (lifeIndexService != null) {
                lifeIndexService!!.openLivingDetail(
                    mContext,
                    dataBean.code,
                    dataBean.name,
                    LyPageId.getInstance().pageId!!
                )
            }
        }
    }


}
