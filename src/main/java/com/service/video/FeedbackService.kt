package com.service.video

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.DismissListener

/**
 * 反馈服务，通过arouter提供。
 */
interface FeedbackService : IProvider {

    /**
     * 显示反馈页面
     */
    fun showFeedbackPage(activity: FragmentActivity?)
    /**
     * 反馈入口
     */
    fun showFeedbackDialog(context: Context, dialogListener: DismissListener? = null)

}
