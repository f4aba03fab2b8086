/*
 * Shows a bottom-gravity popup that lists attention cities in a RecyclerView. The constructor
 * inflates the layout and attaches the adapter once, and showPopup swaps in new data before each
 * display.
 */
package com.component.modifycity.mvp.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.comm.common_sdk.utils.configureRecyclerView
import com.component.modifycity.adapters.LySearchWeatherMyCityPopupCityAdapter
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity

import razerdp.basepopup.BasePopupWindow

import unnamed.ContextResourceExt

class LySearchWeatherCityPopup(mContext: Context, val listener: View.OnClickListener? = null) : BasePopupWindow(mContext) {

    val adapter: LySearchWeatherMyCityPopupCityAdapter

    init {
        val view = createPopupById(R.layout.ly_popup_search_weather_city)
        contentView = view
        val rv: RecyclerView = view.findViewById(R.id.recyclerView)!!
        rv.configureRecyclerView()
        // The click listener reaches the adapter only here, so it is fixed for the life of the
        // popup.
        adapter = LySearchWeatherMyCityPopupCityAdapter(listener)
        rv.adapter = adapter
        popupGravity = Gravity.BOTTOM
        setBackgroundColor(ContextResourceExt.getColorCompat(mContext, R.color.transparent))
    }

    /**
     * Passes dataList to the adapter unchanged, null included, before the popup is shown against
     * the anchor view. Calling this again refreshes the list shown.
     */
    fun showPopup(view: View, dataList: MutableList<AttentionCityEntity>?) {
        adapter.setNewData(dataList)
        showPopupWindow(view)
    }
}
