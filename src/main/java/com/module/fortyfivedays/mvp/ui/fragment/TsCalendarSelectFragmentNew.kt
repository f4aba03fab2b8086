/*
 * Shows one page of the calendar as a 7-column grid drawn by XtCalendarAdapterNew. It is set up
 * from the arguments Bundle written by newInstance, and refreshData can later refill it in place.
 * The fragment registers on the default EventBus while its view exists. A click reports a
 * statistic, clears all flags and, unless TimeCodec marks the date disabled, selects that day and
 * posts LyCalendarSelectEvent with the item, its position and currentPage. getSelectEvent clears
 * the selection on pages that are not resumed when any page posts that event. isPageVisible
 * follows onResume and onPause, and currentSelectPosition tracks the selected index or -1.
 */
package com.module.fortyfivedays.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.fortyfivedays.databinding.LyItemFortyFiveDaysCalendarNewBinding
import com.module.fortyfivedays.mvp.entity.LyCalendarSelectEvent
import com.module.fortyfivedays.widget.LySpaceItemDecoration
import java.util.ArrayList
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.TimeCodec

class TsCalendarSelectFragmentNew : Fragment() {
    var list = ArrayList<MultiItemEntity>()
    var calendarAdapter: XtCalendarAdapterNew? = null
    /**
     * Index of the selected day in the list, or -1; it is set by the arguments, by clicks and by
     * refreshData, and reset by getSelectEvent.
     */
    private var currentSelectPosition = -1
    private var currentPage = 0
    /**
     * True only between onResume and onPause; a resumed page keeps its selection when the event
     * arrives.
     */
    private var isPageVisible = false

    companion object {
        /**
         * index defaults to -1 for no preselected day. The list travels through putSerializable,
         * so its items must be Serializable.
         */
        fun newInstance(list: ArrayList<MultiItemEntity>, index: Int = -1, currentPage: Int) =
            TsCalendarSelectFragmentNew().apply {
                arguments = Bundle().apply {
                    putSerializable("list", list)
                    putInt("index", index)
                    putInt("currentPage", currentPage)
                }
            }
    }

    @Subscriber
    fun getSelectEvent(eventXt: LyCalendarSelectEvent) {
        // Any LyCalendarSelectEvent triggers this check; the event's payload is not used, only
        // this page's own state.
        if (!isPageVisible && currentSelectPosition >= 0) {
            val D45Weather = list[currentSelectPosition]
            if (D45Weather is D45WeatherX) {
                D45Weather.selected = false
                currentSelectPosition = -1
                calendarAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun initData(view: View) {
        currentPage = arguments?.getInt("currentPage") ?: 0
        currentSelectPosition = arguments?.getInt("index") ?: -1
        // Unchecked cast. XtCalendarAdapterNew is built over this same list instance, so flag
        // changes on its items show after a notify.
        list = arguments?.getSerializable("list") as ArrayList<MultiItemEntity>
        val recyclerView = view.findViewById<RecyclerView>(R.id.calendar_recycler_view)
        val gridLayoutManager = GridLayoutManager(context, 7)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.addItemDecoration(
            LySpaceItemDecoration(
                7
            )
        )
        calendarAdapter = XtCalendarAdapterNew(list)
        recyclerView?.adapter = calendarAdapter
        // Only an item with itemType 1 is a D45WeatherX day, so only such an item is marked as
        // preselected.
        if (currentSelectPosition >= 0) {
            val D45Weather = list[currentSelectPosition]
            if (D45Weather.itemType == 1) {
                (D45Weather as D45WeatherX).selected = true
            }
        }
        // day45Click and resetStatus run on every click, before the type and disabled-date checks
        // below.
        calendarAdapter?.setOnItemClickListener { adapter, _, position ->
            LyStatisticHelper.day45Click("日期")
            resetStatus()
            if (list[position] is D45WeatherX) {
                // dates that cannot be selected are ignored
                if(TimeCodec.isDateDisabled((list[position] as D45WeatherX).date)){
                     return@setOnItemClickListener
                }
                // position indexes list directly, because the adapter was built over that list.
                currentSelectPosition = position
                (list[position] as D45WeatherX).selected = true
                adapter.notifyDataSetChanged()
                // Other pages receive this event in getSelectEvent; currentPage tells them which
                // page made the selection.
                EventBus.getDefault().post(
                    LyCalendarSelectEvent(
                        list[position] as D45WeatherX,
                        currentSelectPosition, currentPage
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LyItemFortyFiveDaysCalendarNewBinding.inflate(inflater).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
        isPageVisible = false
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
        isPageVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initData(view)
    }

    /**
     * Marks the item at index in the new list as selected (itemType 1 only), updates the fields
     * later events use, and gives the new items to the adapter. Before initData runs,
     * calendarAdapter is null, so only the fields and flags change. index defaults to -1, which
     * selects nothing.
     */
    fun refreshData(
        list: ArrayList<MultiItemEntity>,
        index: Int = -1,
        currentPage: Int
    ) {
        this.currentSelectPosition =index
        if (currentSelectPosition >= 0) {
            val D45Weather = list[currentSelectPosition]
            if (D45Weather.itemType == 1) {
                (D45Weather as D45WeatherX).selected = true
            }
        }
        this.currentPage = currentPage
        calendarAdapter?.replaceData(list)
    }

    /**
     * Clears the flags only; the click handler calls notifyDataSetChanged afterwards when a day
     * gets selected.
     */
    fun resetStatus() {
        for (D45Weather in list) {
            if (D45Weather is D45WeatherX) {
                D45Weather.selected = false
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
