/*
 * Shows a reminder card that reports a show event, may show copy text, colours part of a tip and,
 * when its jump view is tapped, saves a click flag and posts an event to open the remind tab. The
 * (data, context) constructor runs the two-argument one first, so mContext is set before initView
 * and bind read it.
 */
package com.module.remind.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.RemindStatisticHelper
import com.cyberia.sky.R
import com.module.remind.databinding.ItemOutRemidBinding
import org.simple.eventbus.EventBus
import unnamed.ConfigHelper
import unnamed.MmkvStore

class RemindItemView : LinearLayout {

    constructor(data: String?, context: Context) : this(context, null){
        initView(context,data)
    }
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0){
        mContext = context
    }


    var mContext:Context?=null
    var mBinding: ItemOutRemidBinding? = null
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The root is inflated unattached and then added, so it becomes this view's child; the show
     * statistic fires once for each card built.
     */
    fun initView(context: Context,data: String?) {
        mBinding = ItemOutRemidBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mBinding?.root)
        RemindStatisticHelper.aiRemindModeShow("是","")
        bind(data)
    }

    fun bind(data: String?) {
        val aormp2 = ConfigHelper.getAormp2()
        // Copy text appears only when the config value is exactly 2; otherwise tvCopywriting keeps
        // its layout visibility.
        if (aormp2==2){
            mBinding?.tvCopywriting?.visibility = View.VISIBLE
            mBinding?.tvCopywriting?.setText(data)
        }


        val text = mContext?.getString(R.string.remid_out_tips)
        val span = SpannableStringBuilder(text)
        // Colours characters 1 to 15; the tip string must hold at least 16 characters or setSpan
        // throws.
        span.setSpan(
            ForegroundColorSpan(mContext?.getResources()!!.getColor(R.color.color_ff623c)),
            1,
            16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        mBinding?.tvTips?.text = span

        mBinding?.tvJump?.setOnClickListener { view ->
            Tracker.onClick(view)
            RemindStatisticHelper.aiRemindEnterClick("模块")
            MmkvStore.getInstance().putBoolean("item_remind_click",true)
            EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.REMIND_TAB))
        }
    }


}
