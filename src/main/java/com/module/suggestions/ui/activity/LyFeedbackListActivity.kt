/*
 * Lists the user's own feedback submissions and refreshes the list when the user returns to it.
 * initData sets up the title and adapter and sends the first request. onResume skips its refresh
 * on the first call, since that request is already in flight, and refreshes on every later resume.
 * onResume and onPause also report the start and end of the page view to LyStatistic under the
 * name my_feedback_page.
 */
package com.module.suggestions.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.comm.common_sdk.base.response.TsBaseResponse
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.module.suggestions.mvp.entity.LyFeedbackListBean
import com.module.suggestions.ui.adapter.LyFeedbackListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.ErrorHandlerFactory
import unnamed.FeedbackApi
import unnamed.Logger
import unnamed.RetrofitManager
import unnamed.StatusBarUtils

class LyFeedbackListActivity : TsBaseBusinessPresenterActivity<IPresenter?>() {
    private val TAG = "FeedbackListActivity"
    /**
     * Receives the whole list on each successful, non-empty response.
     */
    var adapterXt: LyFeedbackListAdapter? = null
    /**
     * True only until the first onResume; prevents a second request right after the one initData
     * sends.
     */
    var isFirst = true
    /**
     * A missing Retrofit instance skips the call, and errors go to the handler from
     * ErrorHandlerFactory. A successful but null or empty result shows the no-data view; a
     * non-success response changes nothing.
     */
    private fun requestFeedbackList() {
        RetrofitManager.getInstance().retrofit?.create<FeedbackApi?>(FeedbackApi::class.java)
            ?.getFeedbackList()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                ErrorHandleSubscriber<TsBaseResponse<List<LyFeedbackListBean>>>(ErrorHandlerFactory(this@LyFeedbackListActivity).create()) {
                override fun onNext(t: TsBaseResponse<List<LyFeedbackListBean>>) {
                    if (t.isSuccess()) {
                        if (t.data != null && !t.data.isEmpty()) {
                            adapterXt?.setData(t.data)                        } else {
                            findViewById<View>(R.id.feedback_list_nodata)!!.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<CommonTitleLayout>(R.id.feedback_list_title)!!
            .setTitle("我的反馈")
            .setTitleColor(R.color.app_theme_text_color)
            .setBgColor(R.color.transparent)
            .getBackImageView()?.setImageResource(R.mipmap.ts_common_icon_back_white)

        adapterXt = LyFeedbackListAdapter(this, lifecycle)
        findViewById<RecyclerView>(R.id.feedback_list_recyclerview)!!.adapter = adapterXt
        findViewById<RecyclerView>(R.id.feedback_list_recyclerview)!!.layoutManager = LinearLayoutManager(this)

        requestFeedbackList()
    }

    override fun onPause() {
        super.onPause()
        // Ends the page view, passing the page id that LyPageId holds as the last one.
        LyStatistic.onViewPageEnd("my_feedback_page", LyPageId.getInstance().lastPageId)
    }

    override fun onResume() {
        super.onResume()
        LyStatistic.onViewPageStart("my_feedback_page")
        // Marks this screen as the current page in LyPageId.
        LyPageId.getInstance().pageId = "my_feedback_page"
        if (!isFirst) {
            requestFeedbackList()        }
        isFirst = false
    }

    override fun setStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.ly_activity_feedback_list
    }

    /**
     * Only logs; nothing is injected for this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        Logger.info(TAG, "setupActivityComponent")
    }
}
