/*
 * Shows one red packet of the day as two stacked lines, its amount and its state, and turns taps
 * into calls on a PacketActionListener. setData stores the packet, the next receive time, the
 * listener and the paid multiple, then redraws. setHasSkip changes only the skip flag and redraws.
 * Both go through show(), and the click handler reads the same stored state.
 */
package com.module.redpacket.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.module.redpacket.entity.LyPacketBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One red packet of the day on the red-packet page: its amount and its state. Tapping the next
 * packet receives it when its time has come (or a skip was granted), else asks to wait.
 */
class LyPacketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface PacketActionListener {
        fun waitToReceive()
        fun receive(skip: Boolean)
    }

    private val moneyText = TextView(context)
    private val stateText = TextView(context)
    private var bean: LyPacketBean? = null
    private var nextReceiveTime = 0L
    private var listener: PacketActionListener? = null
    private var paidMulti = 0
    private var hasPaid = false
    private var hasSkip = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(moneyText)
        addView(stateText)
        // Only the next packet that is not yet received reacts to a tap. If it can be received now
        // or a skip was granted, the tap calls receive(hasSkip), otherwise waitToReceive.
        setOnClickListener {
            val b = bean ?: return@setOnClickListener
            if (!b.isNext || b.receive) return@setOnClickListener
            if (b.canReceive || hasSkip) listener?.receive(hasSkip) else listener?.waitToReceive()
        }
    }

    fun setData(bean: LyPacketBean, nextReceiveTime: Long, listener: PacketActionListener?, paidMulti: Int, last: Boolean, hasPaid: Boolean) {
        this.bean = bean
        this.nextReceiveTime = nextReceiveTime
        this.listener = listener
        this.paidMulti = paidMulti
        this.hasPaid = hasPaid
        show()
    }

    fun setHasSkip(hasSkip: Boolean) {
        this.hasSkip = hasSkip
        show()
    }

    private fun show() {
        val b = bean ?: return
        // The multiple applies only after payment and when it is above 1. For example, money 5
        // with paidMulti 3 and hasPaid true shows 15元, while hasPaid false or paidMulti 1 shows
        // 5元.
        val multi = if (hasPaid && paidMulti > 1) paidMulti else 1
        moneyText.text = "${b.money * multi}元"
        // The cases are checked in order, so a received packet always shows as received. The time
        // is shown only when no earlier case matches.
        stateText.text = when {
            b.receive -> "已领取"
            !b.isNext -> "待开启"
            b.canReceive -> "立即领取"
            hasSkip -> "跳过等待领取"
            else -> SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(nextReceiveTime)) + "可领"
        }
    }
}
