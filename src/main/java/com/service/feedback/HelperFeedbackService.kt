/*
 * Declares a feedback contract as an ARouter IProvider. Implementations open feedback screens and
 * build an embeddable feedback view. They also report whether feedback is enabled.
 */
package com.service.feedback

import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.FeedbackCallback

interface HelperFeedbackService : IProvider {

    fun openFeedback(context: Context)


    fun openFeedbackCategory(context: Context, id: Int)


    /**
     * The result may be null, so callers must check for a missing view before adding it to a
     * layout.
     */
    fun createFeedbackView(context: Context, callback: FeedbackCallback): ViewGroup?

    /**
     * 检查是否启用了反馈功能
     */
    fun isFeedbackEnabled(): Boolean

    /**
     * 打开反馈对话框
     * @param context 上下文
     */
    fun showFeedbackDialog(context: Context)
}
