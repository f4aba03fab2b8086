/*
 * Shows a popup list of followed cities anchored to a view, built on RemindCityAdapter. Callers
 * set listener and then call showPopup, which passes the listener to the adapter, replaces the
 * list and shows the window.
 */
package com.module.remind.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_sdk.utils.setupVerticalLinearLayoutManager
import com.cyberia.sky.R
import com.module.remind.adapter.RemindCityAdapter
import com.service.dbcitys.entity.AttentionCityEntity
import razerdp.basepopup.BasePopupWindow
import unnamed.getColorCompat

class RemindCityPopup(mContext: Context) : BasePopupWindow(mContext) {

    val adapter: RemindCityAdapter

    init {
        val contentView = createPopupById(R.layout.popup_remind_city)
        setContentView(contentView)
        // The !! throws if the popup layout has no recyclerView view.
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.setupVerticalLinearLayoutManager()
        adapter = RemindCityAdapter()
        recyclerView.adapter = adapter
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        // The popup is placed below the anchor and lined up with its end edge.
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setBackgroundColor(mContext.getColorCompat(R.color.transparent))
    }

    var listener: View.OnClickListener? = null

    fun showPopup(view: View, data: List<AttentionCityEntity>) {
        // The listener is copied over on each show, so a change to it takes effect at the next
        // showPopup call.
        adapter.listener = listener
        adapter.setNewData(data)
        showPopupWindow(view)
    }
}
