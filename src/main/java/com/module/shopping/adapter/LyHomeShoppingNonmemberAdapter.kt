/*
 * Binds one non-member product row with a VIP price, a buy button label, a rounded cover and a
 * countdown to the next local midnight. Each bind starts a new CountDownHelper that ticks every
 * second and writes two-digit time fields into three text views. The map, keyed by the row's
 * parent view, keeps only the newest helper for each recycled view and cancels the one it
 * replaces. release cancels every stored helper but does not empty the map.
 */
package com.module.shopping.adapter

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.user.bean.CommodityBean
import java.util.Date
import unnamed.CountDownHelper
import unnamed.CornerRadiusTransform
import unnamed.FloatFormatter
import unnamed.ImageLoader
import unnamed.ScreenUtils
import unnamed.TimeUtils

class LyHomeShoppingNonmemberAdapter(var listener: View.OnClickListener? = null) :
    BaseQuickAdapter<CommodityBean, BaseViewHolder>(R.layout.ly_item_home_nonmember) {

    /**
     * Holds one helper for each row parent view, so a recycled view's old countdown can be found
     * and cancelled.
     */
    val map = HashMap<View, CountDownHelper>()


    /**
     * Sets today's local time to 00:00:00 and adds 86,400,000 ms. The millisecond part of now is
     * kept, so at 15:30:20.250 it returns the next day's 00:00:00.250.
     */
    fun nextDayTime(): Long {
        val endTime = Date()
        endTime.hours = 0
        endTime.minutes = 0
        endTime.seconds = 0
        return endTime.time + 1 * 24 * 60 * 60 * 1000
    }

    fun release() {
        for ((key, value) in map) {
            value.cancel()
        }
    }


    override fun convert(helper: BaseViewHolder, item: CommodityBean) {
        val position = helper.layoutPosition

        // 配置商品价格

        // 会员价
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val price =
            if (item.commodityPriceList.isEmpty()) "0" else FloatFormatter.getFloatStr1(item.commodityPriceList[0].vipPrice)
                .removeSuffix(".0")
        tvPrice.text = price


        // 商品立即抢购价
        val btnPrice = helper.getView<TextView>(R.id.btnPrice)
        // Reuses the already formatted price, so the button and the price label always match.
        btnPrice.text = buildString {
            append(price)
            append("元立即抢购")
        }

        // 商品名称设置
        val ivCommodity = helper.getView<TextView>(R.id.tvCommodityName)
        ivCommodity.text = SpannableString(item.commodityName.toString())


        // 商品背景
        val ivProduct = helper.getView<ImageView>(R.id.ivProduct)
        val img = mContext
        val cornerRadius = ScreenUtils.dpToPx(img, 14f)
        val cornerRadiusTransform = CornerRadiusTransform(img, cornerRadius)
        cornerRadiusTransform.setCorners(true, true, false, false)
        val mRequestOptions = RequestOptions()
            .transform(CenterCrop(), cornerRadiusTransform)
        ImageLoader.load(img, ivProduct, item.commodityCoverUrl, mRequestOptions)


        // 商品剩余时间展示
        val getEndTime = nextDayTime()
        val minute = helper.getView<TextView>(R.id.paycoupon_endtime_minute)
        val second = helper.getView<TextView>(R.id.paycoupon_endtime_second)
        val millisecond = helper.getView<TextView>(R.id.paycoupon_endtime_millisecond)
        val countDown = CountDownHelper("")
        // The duration is the milliseconds left until that midnight, with a one-second interval.
        // The views named minute, second and millisecond receive the hour, minute and second
        // fields.
        countDown.start(getEndTime - System.currentTimeMillis(), 1000, CountDownListener(getEndTime, minute, second, millisecond))

        val vParent = helper.getView<View>(R.id.vParent)
        vParent.setTag(R.id.position, position)
        vParent.setOnClickListener(listener)



        run breaking@{

            val countDownHelper: CountDownHelper? = map[vParent]

            // Cancel the countdown this recycled view had from its previous item before storing
            // the new one, so only one helper keeps writing to these text views.
            if (countDownHelper != null) {
                countDownHelper.cancel()
            }
            map[vParent] = countDown
        }
    }

    internal class CountDownListener(
        private val endTime: Long,
        private val hourView: TextView?,
        private val minutesView: TextView?,
        private val secondView: TextView?
    ) : CountDownHelper.Listener {

        override fun onTick(tick: Long) {
            // Recomputes the remainder from the clock instead of using tick, then turns it into
            // whole seconds. A zero or negative remainder shows 00 in all three fields.
            val remainingDuration = endTime - System.currentTimeMillis()
            if (remainingDuration > 0) {
                val endTimeBean = TimeUtils.toEndTime(remainingDuration / 1000)
                hourView?.setText("%02d".format(endTimeBean.hour))
                minutesView?.setText("%02d".format(endTimeBean.minutes))
                secondView?.setText("%02d".format(endTimeBean.second))

            } else {
                hourView?.setText("00")
                minutesView?.setText("00")
                secondView?.setText("00")
            }
        }

        override fun onComplete(name: String?) {

        }
    }
}
