/*
 * Sends help-and-feedback calls to activities and a view: the two open methods and
 * showFeedbackDialog each build an Intent and hand it to start, which adds the new-task flag for a
 * non-activity Context. createFeedbackView gives the inline view only for a FragmentActivity, and
 * isFeedbackEnabled is a constant true.
 */
package com.module.suggestions.service

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallelor.main.modules.feedback.mvp.ui.activity.LyFeedBackActivity
import com.dallelor.main.modules.feedback.mvp.widght.LyFeedBackView
import com.module.suggestions.ui.activity.LyHelperAndFeedbackActivity
import com.service.feedback.HelperFeedbackService
import unnamed.FeedbackCallback

/** Help and feedback (route /helperFeedback/service): the hub, the feedback form and its view. */
@Route(path = "/helperFeedback/service")
class LyHelperFeedbackServiceImpl : HelperFeedbackService {
    override fun init(context: Context?) {
    }

    override fun openFeedback(context: Context) {
        start(context, Intent(context, LyHelperAndFeedbackActivity::class.java))
    }

    override fun openFeedbackCategory(context: Context, id: Int) {
        // The form activity gets the category id as the parent_id extra.
        start(context, Intent(context, LyFeedBackActivity::class.java).putExtra("parent_id", id))
    }

    /**
     * Returns null when the context is not a FragmentActivity, for example an application context.
     */
    override fun createFeedbackView(context: Context, callback: FeedbackCallback): ViewGroup? =
        (context as? FragmentActivity)?.let { LyFeedBackView(it) }

    override fun isFeedbackEnabled(): Boolean = true

    override fun showFeedbackDialog(context: Context) {
        start(context, Intent(context, LyFeedBackActivity::class.java))
    }

    private fun start(context: Context, intent: Intent) {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
        // such as a Service or the Application.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
