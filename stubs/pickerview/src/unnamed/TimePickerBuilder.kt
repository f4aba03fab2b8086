// Stand-in for Android-PickerView's TimePickerBuilder (not served): hour and minute wheels as framework NumberPickers in the decor view.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar
import java.util.Date

class TimePickerBuilder(private val context: Context, private val onSubmit: (Date, View) -> Unit) {
    private var decorView: ViewGroup? = null
    private var type = booleanArrayOf(true, true, true, true, true, true)
    private var cyclic = false
    private var date: Calendar = Calendar.getInstance()
    private var layoutRes = 0
    private var customListener: ((View) -> Unit)? = null
    private var onTimeSelected: ((Date) -> Unit)? = null

    /**
     * Here isDialog and the setters written as "= this" ignore their argument and just return the
     * builder, whereas Android-PickerView applies them to its picker.
     */
    fun isDialog(dialog: Boolean) = this
    fun setDecorView(view: ViewGroup) = apply { decorView = view }
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setBgColor(color: Int) = this
    fun setTitleBgColor(color: Int) = this
    fun setSubmitColor(color: Int) = this
    fun setAlpha(alpha: Float) = this
    fun setCancelColor(color: Int) = this
    fun setItemsVisibleCount(count: Int) = this
    fun setDividerColor(color: Int) = this
    fun setCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }
    fun setTextCenter(center: Boolean) = this
    fun setLabel(show: Boolean) = this
    fun setCancelable(cancelable: Boolean) = this
    fun setDividerPadding(padding: Int) = this
    fun setLayout(res: Int, listener: (View) -> Unit) = apply { layoutRes = res; customListener = listener }
    fun setOnTimeSelected(listener: (Date) -> Unit) = apply { onTimeSelected = listener }
    fun setDate(calendar: Calendar) = apply { date = calendar.clone() as Calendar }

    /** Puts the wheels the type asks for (here hour and minute) into the decor view. */
    fun build(): TimePickerView {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
        for (i in fields.indices) {
            if (!type[i]) continue
            val field = fields[i]
            val picker = NumberPicker(context)
            picker.minValue = date.getActualMinimum(field)
            picker.maxValue = date.getActualMaximum(field)
            picker.value = date.get(field)
            picker.wrapSelectorWheel = cyclic
            picker.setOnValueChangedListener { _, _, value ->
                date.set(field, value)
                onTimeSelected?.invoke(date.time)
            }
            row.addView(picker)
        }
        decorView?.addView(row)
        // The setLayout resource is never inflated: the listener gets the row of pickers, whereas
        // Android-PickerView hands it the inflated layout.
        customListener?.invoke(row)
        return TimePickerView(row) { onSubmit(date.time, row) }
    }

    class TimePickerView(val view: View, private val submit: () -> Unit) {
        fun setShowAnimation(show: Boolean) {}
        fun returnData() = submit()
    }
}
