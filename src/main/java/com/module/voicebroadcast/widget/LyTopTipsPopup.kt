/*
 * A top banner popup that slides in and out vertically, using the screen height from
 * StatusBarUtils as its start and end offsets. When its container is tapped, PopupClickListener
 * runs the onClick lambda and then dismisses the popup.
 */
package com.module.voicebroadcast.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.cyberia.sky.R
import razerdp.basepopup.BasePopupWindow
import unnamed.AnimatorConfig
import unnamed.AnimatorHelper
import unnamed.StatusBarUtils

class LyTopTipsPopup(private val mContext: Context, val onClick: () -> Unit) :
    BasePopupWindow(mContext) {
    init {
        val contentView = createPopupById(R.layout.ly_voice_dialog_top_tips)
        // The !! throws if the layout has no layoutContainer view.
        contentView.findViewById<View>(R.id.layoutContainer)!!.setOnClickListener(PopupClickListener(this))
        setContentView(contentView)
    }

    private fun initView(views: View) {
        views.findViewById<View>(R.id.layoutContainer)!!.setOnClickListener(PopupClickListener(this))
    }

    override fun onCreateDismissAnimation(): Animation {
        // The dismiss animation runs from the screen height to its negative, the opposite of the
        // show animation's direction.
        return AnimatorHelper.builder()
            .setConfig(
                AnimatorConfig().from(StatusBarUtils.getScreenHeight(mContext))
                    .to(-StatusBarUtils.getScreenHeight(mContext))
            )
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimatorHelper.builder()
            .setConfig(
                AnimatorConfig().from(-StatusBarUtils.getScreenHeight(mContext))
                    .to(StatusBarUtils.getScreenHeight(mContext))
            )
            .toShow()
    }

    fun setShowPopupWindow() {
        showPopupWindow()
    }

}
