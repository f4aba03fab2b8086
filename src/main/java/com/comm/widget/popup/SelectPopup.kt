/*
 * Shows a popup of place labels laid out in a flow layout, with the label at currentPos
 * highlighted. A tapped label's text and index go to the listener, and then the popup dismisses.
 * Both constructors store their arguments and then call initData. initData inflates the content,
 * binds the views through initView, and builds one item per label. setShowPopupWindow places the
 * popup either at a computed offset below the anchor or through anchor-based showing. The show and
 * dismiss animations are both built from flyTop's height.
 */
package com.comm.widget.popup

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView

import com.comm.widget.flow.TsCommonFlowLayout
import com.comm.widget.listener.PopClickItemListener
import com.zalrilor.libary.utils.TsDisplayUtils
import com.cyberia.sky.R

import i.d.d.c

import razerdp.basepopup.BasePopupWindow

class SelectPopup : BasePopupWindow {
    var flyTop: FrameLayout? = null
    /**
     * Labels in display order; their indices are what the listener receives.
     */
    private val mPlaces: List<String>
    private val mCurrentPos: Int
    private val mContext: Context
    var flowLayout: TsCommonFlowLayout? = null
    private val mItemListener: PopClickItemListener?
    private var mTop = 0

    constructor(
        context: Context,
        places: List<String>,
        currentPos: Int,
        itemListener: PopClickItemListener?
    ) : super(context) {
        mPlaces = places
        mCurrentPos = currentPos
        mContext = context
        mItemListener = itemListener
        initData()
    }

    constructor(
        context: Context, places: List<String>, currentPos: Int,
        itemListener: PopClickItemListener?, top: Int
    ) : super(context) {
        mPlaces = places
        mCurrentPos = currentPos
        mContext = context
        mTop = top
        mItemListener = itemListener
        initData()
    }

    private fun initData() {
        val contentView =
            createPopupById(R.layout.xw_common_top_popup_window)
        // initView must run before the loop below, because it assigns flowLayout, which the loop
        // dereferences with !!.
        initView(contentView)
        setContentView(contentView)

        for (i in mPlaces.indices) {
            val itemLayout = LayoutInflater.from(
                mContext
            ).inflate(
                R.layout.xw_common_popup_item_layout, null,
                false
            )
            itemLayout.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val itemTV = itemLayout.findViewById<TextView>(R.id.tv_tide_place)
            val item = mPlaces[i]
            itemTV.text = item
            // Empty labels are inflated but not added, while i keeps counting, so for labels A,
            // empty, B, tapping B reports index 2.
            if (!TextUtils.isEmpty(item)) {
                flowLayout!!.addView(itemLayout)
            }
            // A currentPos outside the list's indices highlights no item.
            if (i == mCurrentPos) {
                itemTV.setTextColor(
                    mContext.resources
                        .getColor(R.color.app_theme_blue_color)
                )
                itemTV.setBackgroundResource(
                    R.drawable.bg_popup_window_item_selected
                )
            } else {
                itemTV.setTextColor(
                    mContext.resources
                        .getColor(R.color.app_theme_text_color)
                )
                itemTV.setBackgroundResource(
                    R.drawable.bg_popup_window_item_normal
                )
            }
            itemTV.tag = item
            // The listener gets the label from the view's tag together with the loop index, and it
            // runs before dismiss.
            itemTV.setOnClickListener { v ->
                val item = v.tag as String
                if (mItemListener != null) {
                    mItemListener.clickItem(item, i)
                }
                dismiss()
            }
        }
    }

    private fun initView(views: View) {
        flyTop = views.findViewById<View>(R.id.flyTop) as FrameLayout
        flowLayout = views.findViewById<View>(R.id.custom) as TsCommonFlowLayout
        val icon_close = views.findViewById<View>(R.id.icon_close)
        icon_close.setOnClickListener { v: View? ->
            dismiss()
        }
    }

    /**
     * Both animations read flyTop's height, so they rely on initView having set flyTop.
     */
    override fun onCreateDismissAnimation(): Animation {
        return c.a().a(
            i.d.d.i().b(0)
                .d(-flyTop!!.height)
        )
            .a()
    }

    override fun onCreateShowAnimation(): Animation {
        return c.a().a(
            i.d.d.i().b(-flyTop!!.height)
                .d(0)
        )
            .b()
    }

    fun setShowPopupWindow(view: View) {
        // Places the popup at the anchor's screen y plus its height plus mTop converted by dip2px:
        // with y of 200, a height of 100 and mTop converting to 30 px, the top is at 330.
        if (mTop != 0) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            showPopupWindow(
                0,
                y + TsDisplayUtils.dip2px(mContext, mTop.toFloat()) + view.height
            )
        } else {
            showPopupWindow(view)
        }
        // Called after the show call in both branches.
        setAlignBackground(true)
    }
}
