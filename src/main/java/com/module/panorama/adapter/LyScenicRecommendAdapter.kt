/*
 * convert fills a row from one BaiduPoiPojo: a null scenicName shows as empty text, and Glide
 * loads img into the row's ImageView under the item view's lifecycle. The click listener resolves
 * PanoramaService through ServiceLocator at tap time rather than at bind time.
 */
package com.module.panorama.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.panorama.PanoramaService
import com.service.panorama.pojo.BaiduPoiPojo
import unnamed.ServiceLocator
import android.widget.ImageView

/** The recommended scenic spots: picture and name; a tap opens the spot's panorama, from the list named by [source]. */
class LyScenicRecommendAdapter(private val source: String) :
    BaseQuickAdapter<BaiduPoiPojo, BaseViewHolder>(R.layout.ly_item_scenic_recommend) {

    override fun convert(helper: BaseViewHolder, item: BaiduPoiPojo) {
        helper.setText(R.id.tv_scenic_name, item.scenicName ?: "")
        Glide.with(helper.itemView).load(item.img).into(helper.getView<ImageView>(R.id.iv_scenic_img))
        // The listener is reset on every bind, so a recycled row always opens the item it
        // currently shows; if no PanoramaService is found, the tap does nothing.
        helper.itemView.setOnClickListener {
            ServiceLocator.getInstance().getService(PanoramaService::class.java)
                ?.openPoiPanorama(helper.itemView.context, item, source, 0)
        }
    }
}
