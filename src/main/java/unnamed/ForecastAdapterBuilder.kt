package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a forecast column and hands it to the caller (view, position, parent, layout id). */
class ForecastAdapterBuilder private constructor(private val context: Context) {

    fun bind(layoutId: Int, parent: ViewGroup?, position: Int, callback: (View, Int, ViewGroup?, Int) -> Unit) {
        callback(LayoutInflater.from(context).inflate(layoutId, parent, false), position, parent, layoutId)
    }

    companion object {
        @JvmStatic
        fun create(context: Context?): ForecastAdapterBuilder? = context?.let { ForecastAdapterBuilder(it) }
    }
}
