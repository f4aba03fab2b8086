package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import com.cyberia.sky.R

/** The weather-warning strip of a page: one row per warning, titled as the warning is. */
class WarningHelper(activity: Activity) {
    private val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    fun getView(): View = layout

    /** Replaces the rows; with invalidate each row shows the small warning icon. */
    fun bind(context: Context, list: List<*>?, areaCode: String?, invalidate: Boolean) {
        layout.removeAllViews()
        list?.forEach { item ->
            val warn = item as? TsWarnWeatherPushEntity ?: return@forEach
            val row = TextView(context)
            row.text = warn.title
            if (invalidate) row.setCompoundDrawablesWithIntrinsicBounds(R.drawable.os_ic_regular_title_warn, 0, 0, 0)
            layout.addView(row)
        }
    }
}
