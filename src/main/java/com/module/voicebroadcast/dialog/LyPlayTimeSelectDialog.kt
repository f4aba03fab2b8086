/*
 * Shows a bottom dialog with an hour-and-minute wheel picker placed inside the layout's wheel
 * container, and reports the chosen time as "HH:mm" text. The picker's selection callback keeps
 * the time field current. A preset time, if given, is parsed to set both the wheel and that field.
 * Confirm passes the last held time to the caller and closes the dialog; cancel only closes it.
 */
package com.module.voicebroadcast.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseBottomDialog
import com.cyberia.sky.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.DateHelper
import unnamed.ScreenUtils
import unnamed.TimePickerBuilder

class LyPlayTimeSelectDialog(
    context: Context,
    selectTime: String?,
    confirm: (time: String) -> Unit
) : TsBaseBottomDialog(context, R.layout.ly_voice_dialog_select_time) {
    /**
     * Holds the time in "HH:mm" form; it stays empty until the wheel reports a selection or a
     * preset is given.
     */
    private var time: String = ""

    init {
        val wheelContainer = getView(R.id.wheelContainer) as FrameLayout
        // The builder's submit callback ignores its arguments; the result comes from
        // setOnTimeSelected instead.
        val builder = TimePickerBuilder(context) { _: Date, _: View -> }
            .isDialog(false)
            .setDecorView(wheelContainer)
            // only the hour and minute wheels are shown
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setBgColor(context.resources.getColor(android.R.color.transparent))
            .setTitleBgColor(context.resources.getColor(android.R.color.transparent))
            .setSubmitColor(context.resources.getColor(R.color.color_black_a80))
            .setAlpha(1.0f)
            .setCancelColor(context.resources.getColor(android.R.color.transparent))
            .setItemsVisibleCount(3)
            .setDividerColor(context.resources.getColor(R.color.color_black_a30))
            .setCyclic(true)
            .setTextCenter(false)
            .setLabel(true)
            .setCancelable(true)
            .setDividerPadding(ScreenUtils.dpToPx(context,40f))
            .setLayout(R.layout.ly_voice_pickerview_time) {

            }
            .setOnTimeSelected {
                // Each wheel change is turned into zero-padded text, e.g. 7 hours 5 minutes
                // becomes "07:05".
                time = SimpleDateFormat("HH:mm").format(it)
            }
        // A preset must be in "HH:mm" form; otherwise parse throws ParseException.
        if (!selectTime.isNullOrEmpty()) {
            val formatter = SimpleDateFormat("HH:mm")
            val date = formatter.parse(selectTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            builder.setDate(calendar)
            // Sets the field from the preset, so confirming without scrolling returns the preset
            // unchanged.
            time = selectTime
        }
        // Built after setDate so the wheel opens on the preset time.
        val timePickerView = builder.build()
        timePickerView.setShowAnimation(false)

        getView(R.id.textConfirm).setOnClickListener {
            Tracker.onClick(it)
            confirm(time)
            dismiss()
        }

        getView(R.id.textCancel).setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }
}
