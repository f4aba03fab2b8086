/*
 * Registers a FeedbackService under a route path so it can be looked up by routing. Both show
 * methods delegate to a permission dialog manager or a new feedback dialog, and init does nothing.
 */
package com.dallelor.weather.main.service

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dallelor.weather.main.view.LyVideoFeedbackDialog
import com.service.video.FeedbackService

import unnamed.DismissListener
import unnamed.PermissionDialogManager

@Route(path = "/feedback/video")//注解注册
class LyFeedbackServiceImpl : FeedbackService {

    override fun init(context: Context?) {
    }

    override fun showFeedbackPage(activity: FragmentActivity?) {
        PermissionDialogManager.getInstance().show(activity, null)
    }

    override fun showFeedbackDialog(context: Context, dialogListener: DismissListener?) {
        // Each call creates and shows a new dialog that carries the given dismiss listener.
        LyVideoFeedbackDialog(context, dialogListener).show()
    }
}
