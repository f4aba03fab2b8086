/*
 * Binds followed-city entities to spinner rows: each row shows the city name, labelled as the
 * current location for the located city, and sends clicks on its label root to one shared
 * listener.
 */
package com.module.remind.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity

class RemindCityAdapter : BaseQuickAdapter<AttentionCityEntity, BaseViewHolder>(R.layout.spinner_view) {

    var listener: View.OnClickListener? = null

    public override fun convert(helper: BaseViewHolder, item: AttentionCityEntity) {
        val cityName = item.cityName
        helper.setText(R.id.tvContext, if (item.isPositionCity) {
            "当前所在位置（$cityName）"
        } else {
            cityName
        })
        val labelRootView = helper.getView<View>(R.id.vLabelRoot)
        labelRootView.setOnClickListener(listener)
        // Storing the entity under the pojo tag lets the shared listener find the tapped city with
        // getTag(R.id.pojo).
        labelRootView.setTag(R.id.pojo, item)
    }
}
