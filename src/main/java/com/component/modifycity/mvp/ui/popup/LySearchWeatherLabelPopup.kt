/*
 * Shows a popup that lets the user pick one of four fixed labels: home, company, family and trip.
 * It reuses the city popup's layout but fills it with a label adapter. The click listener is a
 * public property that is copied onto the adapter only inside showPopup, so callers must set it
 * before showing the popup.
 */
package com.component.modifycity.mvp.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.comm.common_sdk.utils.configureRecyclerView
import com.component.modifycity.adapters.LySearchWeatherMyCityPopupLabelAdapter
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.SearchWeatherMyCityPopupLabelPojo

import razerdp.basepopup.BasePopupWindow

import unnamed.ContextResourceExt

class LySearchWeatherLabelPopup(mContext: Context) : BasePopupWindow(mContext) {

    val adapter: LySearchWeatherMyCityPopupLabelAdapter
    /**
     * This is read only when showPopup runs. A change made while the popup is open does not reach
     * the adapter until the next showPopup call.
     */
    var listener: View.OnClickListener? = null


    init {
        val view = createPopupById(R.layout.ly_popup_search_weather_city)
        contentView = view
        val rv: RecyclerView = view.findViewById(R.id.recyclerView)!!
        rv.configureRecyclerView()
        adapter = LySearchWeatherMyCityPopupLabelAdapter()
        rv.adapter = adapter
        // Places the popup at the end and bottom relative to the anchor, with a separate gravity
        // mode for each of the two directions.
        popupGravity = Gravity.END or Gravity.BOTTOM
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
        setBackgroundColor(ContextResourceExt.getColorCompat(mContext, R.color.transparent))
    }

    fun showPopup(view: View) {
        adapter.listener = listener
        // The list is rebuilt on every call. No state carries over between showings, and the order
        // in which items are added is the order in which they are displayed.
        val list = mutableListOf<SearchWeatherMyCityPopupLabelPojo>()
        list.add(SearchWeatherMyCityPopupLabelPojo(AttentionCityEntity.LabelType.HOME))
        list.add(SearchWeatherMyCityPopupLabelPojo(AttentionCityEntity.LabelType.COMPANY))
        list.add(SearchWeatherMyCityPopupLabelPojo(AttentionCityEntity.LabelType.FAMILY))
        list.add(SearchWeatherMyCityPopupLabelPojo(AttentionCityEntity.LabelType.TRIP))
        adapter.setNewData(list)
        showPopupWindow(view)
    }
}
