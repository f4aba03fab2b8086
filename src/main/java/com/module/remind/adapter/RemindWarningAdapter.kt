/*
 * Lists weather warnings for one followed city. Each row is tinted and given an icon by warning
 * level. The title ends with a placeholder that is drawn as an inflated detail image and made
 * clickable. A tap opens the main screen, posts an event to scroll to this city, asks the weather
 * service to show the warning list at the tapped position, and then closes the hosting activity.
 */
package com.module.remind.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.ScrollToRemindCityEvent
import com.service.weather.service.WeatherServerDelegate
import java.util.ArrayList
import org.simple.eventbus.EventBus
import unnamed.CenteredImageSpan
import unnamed.ImageLoader
import unnamed.ServiceLocator
import unnamed.ViewDrawableConverter
import unnamed.WeatherDisplayHelper

class RemindWarningAdapter(private val mActivity: FragmentActivity, private val remindCity: AttentionCityEntity, private val warningList: ArrayList<TsWarnWeatherPushEntity>) : BaseQuickAdapter<TsWarnWeatherPushEntity, BaseViewHolder>(R.layout.item_remind_warning, warningList) {

    /**
     * The service comes from the locator on first use and may be null, in which case the warning
     * display step on click is skipped.
     */
    val weatherServerDelegate: WeatherServerDelegate? by lazy {
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
    }

    public override fun convert(helper: BaseViewHolder, item: TsWarnWeatherPushEntity) {
        // The position is captured at bind time and later passed to the service as the index into
        // warningList.
        val position = helper.layoutPosition
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        tvTitle.setTextColor(WeatherDisplayHelper.getWarningColor(item.level))
        ImageLoader.loadImage(mActivity, ivIcon, item.getIconUrlByLevel(item.level))
        val title = item.title
        val viewDetail = LayoutInflater.from(mActivity).inflate(R.layout.view_remind_detail, null)
        val drawableDetail = ViewDrawableConverter.toDrawable(viewDetail, mActivity)
        // An ImageSpan's drawable needs bounds to be drawn; these use the view's minimum size.
        drawableDetail.setBounds(0, 0, drawableDetail.minimumWidth, drawableDetail.minimumHeight)
        // The placeholder text is drawn as the detail image and made clickable
        val spannableString = SpannableString("$title \$I am 查看详情 ")
        val startIndex = spannableString.indexOf("\$I am 查看详情")
        val drawableSpan = CenteredImageSpan(drawableDetail)
        val finalStartIndex = startIndex + 10
        spannableString.setSpan(drawableSpan, startIndex, finalStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The image span and the clickable span share one range, so tapping the image triggers the
        // click.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ServiceLocator.getInstance().build("/main/MainActivity").navigation()
                EventBus.getDefault().post(ScrollToRemindCityEvent(remindCity))
                weatherServerDelegate?.showWarnWeatherPush(mActivity, position, warningList, remindCity.areaCode)
                mActivity.finish()
            }
        }, startIndex, finalStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTitle.text = spannableString
        // Without LinkMovementMethod, the ClickableSpan receives no touch events.
        tvTitle.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the selection colour that is otherwise drawn over the
        // tapped span.
        tvTitle.highlightColor = ContextCompat.getColor(mActivity, R.color.transparent)
    }
}
