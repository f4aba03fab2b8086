/*
 * Shows a centered dialog whose ViewPager previews the images for one reminder type. showDialog
 * inflates the dialog layout, sets the page spacing and a close button, then gets its adapter from
 * createAdapter. createAdapter wraps each drawable from loadDrawables in an inflated item view.
 * loadDrawables maps each of the four type strings to a _lock and a _desk mipmap. Any other string
 * yields an empty list and therefore a pager with no pages.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseCenterDialog
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.cyberia.sky.R
import com.module.remind.adapter.NoticeAdapter

/**
 * desc   : 预览弹框
 */
object RemindPreviewHelper {

    val rainType = "RAIN_TYPE"
    val warnType = "WARN_TYPE"
    val airType = "AIR_TYPE"
    val festivalType = "FESTIVAL_TYPE"

    @JvmStatic
    fun showDialog(context: ComponentActivity, type: String): TsBaseCenterDialog? {
        val dialog = TsBaseCenterDialogLife(context, R.layout.remind_preview_dialog)
        dialog.window = context.window
        // The !! throws if the dialog layout has no view with this id.
        val vp = dialog.dialogView.findViewById<ViewPager>(R.id.viewPage)!!
        vp.pageMargin = context.resources.getDimension(R.dimen.dp_10).toInt()
        dialog.dialogView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            // Reports the click to the applog Tracker before dismissing the dialog.
            Tracker.onClick(it)
            dialog.dismiss()
        }
        // Set before show, so the pages are in place when the dialog first appears.
        vp.adapter = createAdapter(context, type, dialog)
        dialog.show()
        return dialog
    }

    fun createAdapter(
        context: ComponentActivity,
        type: String,
        dialog: TsBaseCenterDialog
    ): PagerAdapter {
        val list = mutableListOf<View>()
        loadDrawables(context, type).forEach {
            // Inflated with a null parent, so the item root's layout params are not applied during
            // inflation.
            val item = LayoutInflater.from(context).inflate(R.layout.remind_preview_item, null)
            item.findViewById<ImageView>(R.id.iv_preview)!!.setImageDrawable(it)
            list.add(item)
        }
        // Pages keep the list order: the _lock image comes first, then the _desk image.
        return NoticeAdapter(list)
    }

    fun loadDrawables(context: ComponentActivity, type: String): List<Drawable> {
        val list = mutableListOf<Drawable>()
        // Matches by string equality against the four constants; each match adds exactly two
        // drawables.
        when (type) {
            rainType -> {
                // The !! throws if getDrawable returns null for the resource.
                list.add(context.getDrawable(R.mipmap.remind_rain_lock)!!)
                list.add(context.getDrawable(R.mipmap.remind_rain_desk)!!)
            }
            warnType -> {
                list.add(context.getDrawable(R.mipmap.remind_warn_lock)!!)
                list.add(context.getDrawable(R.mipmap.remind_warn_desk)!!)
            }
            airType -> {
                list.add(context.getDrawable(R.mipmap.remind_air_lock)!!)
                list.add(context.getDrawable(R.mipmap.remind_air_desk)!!)
            }
            festivalType -> {
                list.add(context.getDrawable(R.mipmap.remind_festival_lock)!!)
                list.add(context.getDrawable(R.mipmap.remind_festival_desk)!!)
            }
        }
        return list
    }
}
