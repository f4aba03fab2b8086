/*
 * Bottom dialog for picking repeat days from a horizontal list of seven entries with ids 0 to 6.
 * An entry starts selected if its id appears in the given list. Tapping an entry toggles it and
 * redraws the list. Confirm returns the selected entries, or shows a toast and stays open when
 * none are picked; cancel just closes.
 */
package com.module.voicebroadcast.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseBottomDialog
import com.cyberia.sky.R
import com.module.voicebroadcast.adapter.TsTimeSelectAdapter
import unnamed.TimeClickHolder
import unnamed.TimeEntity
import unnamed.ToastUtils3

class PlayTimeRepeatSelectDialog(
    context: Context,
    selectList: List<Int>?,
    confirm: (list: List<TimeEntity>) -> Unit
) : TsBaseBottomDialog(context, R.layout.ly_voice_dialog_select_repeat) {
    /**
     * Filled once by initData and handed to the adapter through setData; confirm reads the
     * selection back from the adapter's dataList.
     */
    private val timeList = ArrayList<TimeEntity>()
    private lateinit var timeSelectAdapter: TsTimeSelectAdapter
    /**
     * Ids of the days to preselect; null leaves every entry unselected, and values outside 0..6
     * match no entry.
     */
    val selectList: List<Int>? = selectList

    init {
        val layoutRecyclerview = getView(R.id.layoutRecyclerview) as RecyclerView
        // Must run before setData so the adapter receives all seven entries.
        initData()

        layoutRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The click flips the entry's flag in place and redraws every row; the lateinit adapter is
        // assigned before any click can arrive.
        timeSelectAdapter = TsTimeSelectAdapter(TimeClickHolder {
            it.isSelected = !it.isSelected
            timeSelectAdapter.notifyDataSetChanged()
        })

        layoutRecyclerview.adapter = timeSelectAdapter

        timeSelectAdapter.setData(timeList)

        getView(R.id.textConfirm).setOnClickListener {
            Tracker.onClick(it)
            val selected =
                timeSelectAdapter.dataList.filter { it.isSelected }
            // At least one day must be selected; an empty choice keeps the dialog open.
            if (selected.isEmpty()) {
                ToastUtils3.showShortText("至少选择一个重复时间")
                return@setOnClickListener
            }
            confirm(selected)
            dismiss()
        }

        getView(R.id.textCancel).setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    private fun initData() {
        // These ids are what selectList is matched against, e.g. selectList [0, 6] preselects the
        // first and last entries.
        timeList.add(TimeEntity(0, "一", isSelect(0)))
        timeList.add(TimeEntity(1, "二", isSelect(1)))
        timeList.add(TimeEntity(2, "三", isSelect(2)))
        timeList.add(TimeEntity(3, "四", isSelect(3)))
        timeList.add(TimeEntity(4, "五", isSelect(4)))
        timeList.add(TimeEntity(5, "六", isSelect(5)))
        timeList.add(TimeEntity(6, "日", isSelect(6)))
    }

    /**
     * Linear scan over selectList; duplicate ids change nothing.
     */
    private fun isSelect(index: Int): Boolean {
        if (selectList == null) {
            return false
        } else {
            for (i in selectList) {
                if (i == index) {
                    return true
                }
            }
        }
        return false
    }
}
