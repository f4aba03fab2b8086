/*
 * Runs a help-and-feedback screen that lists common questions and links to the help center and the
 * user's feedback list. `initData` registers with the EventBus, puts a `LyCommonQuestionAdapter`
 * in a vertical RecyclerView, styles the title bar, asks the presenter for questions, and adds an
 * optional weather view. The presenter's answer comes back through `setCommonQuestions`, which
 * fills the list. Both click handlers ignore fast repeat clicks and stop with a toast when
 * offline. The unread feedback count in `FeedbackUnreadHelper` is shared state: `onResume` reads
 * it to show the red dot, and opening the feedback list sets it to zero.
 */
package com.module.suggestions.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.jess.arms.di.component.AppComponent
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import com.module.suggestions.mvp.entity.LyHelperQuestionBean
import com.module.suggestions.mvp.presenter.LyFeedbackPresenter
import com.module.suggestions.ui.adapter.LyCommonQuestionAdapter
import com.service.feedback.event.FeedbackReplyClearEvent

import org.simple.eventbus.EventBus

import unnamed.DaggerHelperFeedbackComponent
import unnamed.ClickGuard
import unnamed.FeedbackPresenter
import unnamed.FeedbackUnreadHelper
import unnamed.QuestionContract
import unnamed.ServiceLocator
import unnamed.StatusBarUtils
import unnamed.ToastUtils3
import unnamed.WeatherServiceBridge

class LyHelperAndFeedbackActivity : TsBaseBusinessPresenterActivity<LyFeedbackPresenter>(),
    QuestionContract.QuestionView {
    /**
     * Stays null until `initData` runs; `setCommonQuestions` uses safe calls on it, so an earlier
     * call changes only the header's visibility.
     */
    var adapterXt: LyCommonQuestionAdapter? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.ly_activity_helper_feedback
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The adapter gets this activity's lifecycle along with the context.
        adapterXt = LyCommonQuestionAdapter(this, lifecycle)
        findViewById<RecyclerView>(R.id.feedback_recyclerview)!!.adapter = adapterXt
        findViewById<RecyclerView>(R.id.feedback_recyclerview)!!.layoutManager =
            LinearLayoutManager(this)
        // Each setter returns the title layout, so the calls chain; the last step swaps in a white
        // back icon only when `backImageView` is not null.
        findViewById<CommonTitleLayout>(R.id.feedback_title)!!.setTitle("帮助与反馈")
            .setTitleColor(R.color.app_theme_text_color).setRightText("我的反馈").setRightTextColor(R.color.app_theme_text_color_70)
            .setRightTextSize(14).setBgColor(R.color.transparent)
            .backImageView?.setImageResource(R.mipmap.ts_common_icon_back_white)
        // Starts the question request; the result comes back through `setCommonQuestions`.
        mPresenter?.getCommonQuestions()
        initListener()
        // The weather view is optional and is added to the `feedback_view` frame only when the
        // bridge returns one.
        val weatherView: ViewGroup? = WeatherServiceBridge.getWeatherView(this)
        if (weatherView != null) {
            findViewById<FrameLayout>(R.id.feedback_view)!!.addView(weatherView)
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.feedback_more)!!.setOnClickListener { view ->
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // When TsNetworkUtils.isNetworkAvailable returns false, only the no-net toast shows and the help center
            // is not opened.
            if (!TsNetworkUtils.isNetworkAvailable(this)) {
                ToastUtils3.showShortText(
                    resources.getString(com.cyberia.sky.R.string.toast_string_tips_no_net)
                )
                return@setOnClickListener
            }
            // Opens the help center by route path through the service locator, not by an explicit
            // activity class.
            ServiceLocator.getInstance().build(
                "/main/helperCenter"
            ).navigation(this)
        }
        findViewById<CommonTitleLayout>(R.id.feedback_title)!!
            .getRightTv().setOnClickListener { view ->
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            if (!TsNetworkUtils.isNetworkAvailable(this)) {
                ToastUtils3.showShortText(
                    resources.getString(com.cyberia.sky.R.string.toast_string_tips_no_net)
                )
                return@setOnClickListener
            }
            // The unread count is set to zero after the list opens, so the next `onResume` hides
            // the red dot; for example, a count of 3 becomes 0. The posted event lets other
            // subscribers clear their own unread state.
            startActivity(Intent(this, LyFeedbackListActivity::class.java))
            FeedbackUnreadHelper.setUnreadCount(0)
            EventBus.getDefault().post(FeedbackReplyClearEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts page statistics under a fixed page name and records it as the current page id,
        // which `onPause` pairs with LyPageId's `lastPageId`.
        LyStatistic.onViewPageStart("help_feedback_page")
        LyPageId.Companion.getInstance().pageId = "help_feedback_page"
        // Any count above zero shows the dot; zero or a negative value hides it.
        if (FeedbackUnreadHelper.getUnreadCount() > 0) {
            findViewById<CommonTitleLayout>(R.id.feedback_title)!!.showRightRedDot(true)
        } else {
            findViewById<CommonTitleLayout>(R.id.feedback_title)!!.showRightRedDot(false)
        }
    }

    override fun onPause() {
        super.onPause()
        LyStatistic.onViewPageEnd(
            "help_feedback_page",
            LyPageId.Companion.getInstance().lastPageId
        )
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStatusBarPadding(this)
    }

    override fun setCommonQuestions(list: List<LyHelperQuestionBean>?) {
        // A null or empty list only hides the header and leaves any earlier adapter data in place.
        if (list == null || list.isEmpty()) {
            findViewById<RelativeLayout>(R.id.feedback_helper_title_view)!!.visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.feedback_helper_title_view)!!.visibility = View.VISIBLE
            // Caps the list at three entries: with 5 questions, `subList(0, 3)` passes items 0 to
            // 2; with 3 or fewer, the whole list goes to the adapter.
            if (list.size > 3) {
                adapterXt?.setData(list.subList(0, 3))
            } else {
                adapterXt?.setData(list)
            }
        }
    }

    /**
     * Builds the DI component with a `FeedbackPresenter` for this view as its module, then injects
     * this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHelperFeedbackComponent.builder().appComponent(appComponent)
            .feedbackModule(FeedbackPresenter(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes only the request and result codes to the weather bridge; the result Intent is not
        // passed on.
        WeatherServiceBridge.forwardActivityResult(requestCode, resultCode)
    }

    /**
     * These four overrides use the `QuestionContract.QuestionView` implementations through a
     * qualified super call instead of the base activity's.
     */
    override fun launchActivity(intent: Intent) {
        super<QuestionContract.QuestionView>.launchActivity(intent)
    }

    override fun showLoading() {
        super<QuestionContract.QuestionView>.showLoading()
    }

    override fun hideLoading() {
        super<QuestionContract.QuestionView>.hideLoading()
    }

    override fun killMyself() {
        super<QuestionContract.QuestionView>.killMyself()
    }
}
