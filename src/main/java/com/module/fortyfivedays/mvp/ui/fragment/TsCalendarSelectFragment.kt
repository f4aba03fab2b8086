/*
 * Shows one page of the calendar as a 7-column grid of CalendarAdapter cells. The list, the
 * preselected index and the page number arrive through the arguments Bundle built by newInstance.
 * The fragment registers on the default EventBus in onViewCreated and unregisters in
 * onDestroyView. A click marks one D45WeatherX as selected, redraws the grid and posts
 * LyCalendarSelectEvent with that item, its position and this page. Every registered page receives
 * the event, and getSelectEvent makes pages that are not resumed drop their own selection, which
 * clears a highlight left on another page.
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
import com.module.fortyfivedays.databinding.LyItemFortyFiveDaysCalendarBinding
import com.module.fortyfivedays.mvp.entity.LyCalendarSelectEvent
import com.module.fortyfivedays.widget.LySpaceItemDecoration
import java.util.ArrayList
import java.util.Date
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.DateHelper

class TsCalendarSelectFragment : Fragment() {
    var list= ArrayList<MultiItemEntity>()
    var calendarAdapter :CalendarAdapter?=null
    /**
     * Index into list of the selected day, or -1 when none is selected; it comes from the "index"
     * argument, changes on clicks and is reset by getSelectEvent.
     */
    private var currentSelectPosition = -1
    private var currentPage = 0
    /**
     * True between onResume and onPause; getSelectEvent uses it to keep the selection on the page
     * the user is interacting with.
     */
    private var isPageVisible = false

    companion object {
        /**
         * index defaults to -1, meaning no preselected day. The list is stored with
         * putSerializable, so its elements must be Serializable for the arguments to be saved.
         */
        fun newInstance(list: ArrayList<MultiItemEntity>,index:Int =-1,currentPage:Int) =
            TsCalendarSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("list", list)
                    putInt("index", index)
                    putInt("currentPage", currentPage)
                }
            }
    }

    @Subscriber
    fun getSelectEvent(eventXt: LyCalendarSelectEvent) {
        // The event's contents are not read. Any selection event makes a non-resumed page with a
        // selection clear it, while the page that was clicked is resumed and keeps its highlight.
        if (!isPageVisible && currentSelectPosition>=0){
            val D45Weather = list[currentSelectPosition]
            if (D45Weather is D45WeatherX) {
                D45Weather.selected =false
                currentSelectPosition = -1
                calendarAdapter?.notifyDataSetChanged()
            }
        }
    }
    fun initData(view: View){
        currentPage = arguments?.getInt("currentPage")?:0
        currentSelectPosition = arguments?.getInt("index")?:-1
        // Unchecked cast. The adapter below is built over this same list instance, so selected
        // flags set on its items appear on the next redraw.
        list = arguments?.getSerializable("list") as ArrayList<MultiItemEntity>
        val recyclerView = view.findViewById<RecyclerView>(R.id.calendar_recycler_view)
        val gridLayoutManager = GridLayoutManager(context, 7)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.addItemDecoration(
            LySpaceItemDecoration(
                7
            ))
        calendarAdapter= CalendarAdapter(list)
        recyclerView?.adapter = calendarAdapter
        // Only a day cell (itemType 1) is marked. This runs right after the adapter is attached,
        // before the cells are bound, so no notify call is made.
        if (currentSelectPosition>=0) {
            val D45Weather = list[currentSelectPosition]
            if (D45Weather.itemType==1) {
                (D45Weather as D45WeatherX).selected =true
            }
        }
        // position is the adapter position, which matches the index in list because the adapter
        // wraps that list; all flags are cleared first so only the clicked day stays selected.
        calendarAdapter?.setOnItemClickListener { adapter, _, position ->
            resetStatus()
            if (list[position] is D45WeatherX) {
                currentSelectPosition = position
                (list[position] as D45WeatherX).selected =true
                adapter.notifyDataSetChanged()
                EventBus.getDefault().post(LyCalendarSelectEvent(list[position] as D45WeatherX,currentSelectPosition,currentPage))
                //埋点上报
                LyStatisticHelper.dateClick(position.toString(), DateHelper.formatDate(Date((list[position] as D45WeatherX).date)))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LyItemFortyFiveDaysCalendarBinding.inflate(inflater).root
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
        // Paired with the unregister in onDestroyView, so the page receives selection events only
        // while its view exists.
        EventBus.getDefault().register(this)
        initData(view)
    }
    /**
     * Clears the flags only; callers redraw the grid themselves.
     */
    fun resetStatus(){
        for (D45Weather in list){
            if (D45Weather is D45WeatherX) {
                D45Weather.selected =false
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
