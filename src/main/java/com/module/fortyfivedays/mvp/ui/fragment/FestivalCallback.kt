package com.module.fortyfivedays.mvp.ui.fragment

import android.text.TextUtils
import android.widget.TextView
import com.module.fortyfivedays.mvp.entity.LyFestivalBean
import unnamed.DataCallback

/**
 * Shows the festival or solar term of a day, falling back to the default date text,
 * and caches the shown text in the adapter's data helper.
 */
class FestivalCallback(private val titleView: TextView, private val adapter: XtCalendarAdapterNew, private val date: Long, private val defaultDate: String) : DataCallback<LyFestivalBean> {

    /**
     * Failure shows and caches the default text, so that date is not requested again while cached.
     */
    override fun onFailure(code: String?, message: String?) {
        titleView.text = defaultDate
        adapter.dataHelper.dateTextCache()[date] = defaultDate
    }

    override fun onSuccess(result: LyFestivalBean?) {
        // The traditional festival takes precedence over the solar term. A null result or two
        // empty fields falls back to the default text.
        val desc = if (!TextUtils.isEmpty(result?.chuantong)) {
            result?.chuantong
        } else if (!TextUtils.isEmpty(result?.solarTerm24)) {
            result?.solarTerm24
        } else {
            null
        }
        if (!TextUtils.isEmpty(desc)) {
            titleView.text = desc
            // isEmpty is true for null, so desc is non-null here.
            adapter.dataHelper.dateTextCache()[date] = desc!!
        } else {
            titleView.text = defaultDate
            adapter.dataHelper.dateTextCache()[date] = defaultDate
        }
    }
}
