/*
 * Shows one feedback thread: the original message with up to three images, the follow-up entries
 * in a list, and either a status banner or a continue button. initData wires the two adapters,
 * takes the thread id from the intent and fires requestFeedbackDetail. The response is split so
 * that the first entry fills the header and the last entry decides the banner. Every entry after
 * the first goes to the list adapter. The continue button passes parentId to WeatherServiceBridge,
 * and a FeedbackCommitSuccessEvent arriving on the EventBus closes the screen.
 */
package com.module.suggestions.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.comm.common_sdk.base.response.TsBaseResponse
import com.comm.widget.title.CommonTitleLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import com.module.suggestions.mvp.entity.LyFeedbackDetailBean
import com.module.suggestions.mvp.entity.LyImageBean
import com.module.suggestions.ui.adapter.LyFeedbackDetailAdapter
import com.module.suggestions.ui.adapter.LyFeedbackDetailImageAdapter
import com.service.main.event.FeedbackCommitSuccessEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.ClickGuard
import unnamed.DateTimeUtils
import unnamed.ErrorHandlerFactory
import unnamed.FeedbackApi
import unnamed.Logger
import unnamed.RetrofitManager
import unnamed.StatusBarUtils
import unnamed.ToastUtils3
import unnamed.WeatherServiceBridge

class LyFeedbackDetailActivity : TsBaseBusinessPresenterActivity<IPresenter?>() {
    private val TAG = "FeedbackDetailActivity"
    /**
     * Thread id read from the intent in initData; stays 0 when the extra is missing or 0, and is
     * both the request parameter and the value the continue button passes on.
     */
    var parentId = 0
    /**
     * Shows the entries after the first one; filled in requestFeedbackDetail.
     */
    var adapterXt: LyFeedbackDetailAdapter? = null
    /**
     * Horizontal strip of the original message's images, capped at three by setContent.
     */
    var imageAdapterXt: LyFeedbackDetailImageAdapter? = null
    /**
     * Builds FeedbackApi from the shared Retrofit instance; each ?. step means a missing Retrofit
     * quietly skips the request. Errors go to the handler that ErrorHandlerFactory builds for this
     * activity, and only a successful, non-empty response changes the UI.
     */
    private fun requestFeedbackDetail() {
        RetrofitManager.getInstance().retrofit?.create<FeedbackApi?>(FeedbackApi::class.java)
            ?.getFeedbackDetail(parentId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                ErrorHandleSubscriber<TsBaseResponse<List<LyFeedbackDetailBean>>>(ErrorHandlerFactory(this@LyFeedbackDetailActivity).create()) {
                override fun onNext(t: TsBaseResponse<List<LyFeedbackDetailBean>>) {
                    if (t.isSuccess()) {
                        if (t.data != null && !t.data.isEmpty()) {
                            val list = t.data
                            // Example with three entries: entry 2 sets the banner, entry 0 fills
                            // the header, and subList(1, 3) hands entries 1 and 2 to the list.
                            // With a single entry, that entry drives both banner and header and
                            // the list gets an empty sublist.
                            setTipsAndCommit(list[list.size - 1])
                            setContent(list[0])
                            adapterXt?.setData(list.subList(1, list.size))                        }
                    }
                }
            })
    }

    /**
     * Chooses one of three states from the last entry. Type 0 shows the in-progress banner. Any
     * other type shows the closed banner once 48 hours have passed since its createTime, and
     * otherwise hides the banner and offers the continue button. Null input leaves the views as
     * they are.
     */
    private fun setTipsAndCommit(beanXt: LyFeedbackDetailBean?) {
        if (beanXt == null) {
            return
        }
        if (beanXt.type == 0) {
            findViewById<View>(R.id.feedback_detail_tip_view)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.feedback_detail_continue)!!.visibility = View.GONE
            findViewById<View>(R.id.feedback_detail_tip_view)!!.setBackgroundResource(R.drawable.ly_bg_feedback_tip_doing)
            (findViewById<View>(R.id.feedback_detail_tip_icon) as ImageView).setImageResource(R.mipmap.ly_feedback_icon_doing)
            (findViewById<View>(R.id.feedback_detail_tip_content) as TextView).setText(R.string.feedback_tip_doing)
        } else {
            val time = DateTimeUtils.parseDateToMillis(beanXt.createTime, "yyyy-MM-dd HH:mm:ss")
            // Elapsed milliseconds against the device clock. The limit 48 * 3600 * 1000 is
            // 172,800,000 ms and fits in Int. An entry created 50 hours ago gives 180,000,000 ms
            // and is closed; one created 10 hours ago gives 36,000,000 ms and shows the continue
            // button.
            val subTime = System.currentTimeMillis() - time
            // After 48 hours the feedback is shown as closed
            if (subTime >= 48 * 3600 * 1000) {
                findViewById<View>(R.id.feedback_detail_tip_view)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.feedback_detail_continue)!!.visibility = View.GONE
                findViewById<View>(R.id.feedback_detail_tip_view)!!.setBackgroundResource(R.drawable.ly_bg_feedback_tip_closed)
                (findViewById<View>(R.id.feedback_detail_tip_icon) as ImageView).setImageResource(R.mipmap.ly_feedback_icon_closed)
                (findViewById<View>(R.id.feedback_detail_tip_content) as TextView).setText(R.string.feedback_tip_closed)
            } else {
                findViewById<View>(R.id.feedback_detail_tip_view)!!.visibility = View.GONE
                findViewById<View>(R.id.feedback_detail_continue)!!.visibility = View.VISIBLE
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registered so that onCommitSuccess receives FeedbackCommitSuccessEvent.
        EventBus.getDefault().register(this)
        findViewById<CommonTitleLayout>(R.id.feedback_detail_title)!!
            .setTitle("反馈详情")
            .setTitleColor(R.color.app_theme_text_color)
            .setBgColor(R.color.transparent)
            .getBackImageView()?.setImageResource(R.mipmap.ts_common_icon_back_white)

        // Both adapters exist before the request is sent, so the response callbacks find them set.
        adapterXt = LyFeedbackDetailAdapter(this, lifecycle)
        findViewById<RecyclerView>(R.id.feedback_detail_recyclerview)!!.adapter = adapterXt
        findViewById<RecyclerView>(R.id.feedback_detail_recyclerview)!!.layoutManager = LinearLayoutManager(this)

        imageAdapterXt = LyFeedbackDetailImageAdapter(this, lifecycle)
        findViewById<RecyclerView>(R.id.feedback_detail_imgs)!!.adapter = imageAdapterXt
        findViewById<RecyclerView>(R.id.feedback_detail_imgs)!!.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val intent = intent
        if (intent != null) {
            val id = intent.getIntExtra(EXTRA_ID, 0)
            // A missing or zero extra keeps parentId at 0, and the detail request is still sent
            // with that value.
            if (id != 0) {
                parentId = id
            }
            requestFeedbackDetail()        }
        findViewById<View>(R.id.feedback_detail_continue)!!
            .setOnClickListener { view ->
                Tracker.onClick(view)
                // Drops taps that ClickGuard reports as too fast, then stops with a toast when no
                // network is available.
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                if (!TsNetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils3.showShortTextWithGravity(resources.getString(R.string.toast_string_tips_no_net))
                    return@setOnClickListener
                }
                WeatherServiceBridge.attachToParent(this, parentId)
            }
    }

    /**
     * Closes this screen when a feedback-commit success event is posted on the default EventBus.
     */
    @Subscriber
    fun onCommitSuccess(event: FeedbackCommitSuccessEvent?) {
        finish()
    }

    /**
     * Fills the header from the first entry. imgUrl is comma-separated; for example "a,b,c,d"
     * yields four LyImageBean items, of which only the first three are shown. An empty imgUrl
     * hides both the divider line and the image strip.
     */
    fun setContent(beanXt: LyFeedbackDetailBean) {
        findViewById<TextView>(R.id.feedback_detail_content)!!.text = beanXt.content
        findViewById<TextView>(R.id.feedback_detail_time)!!.text = beanXt.createTime
        if (!TextUtils.isEmpty(beanXt.imgUrl)) {
            val img = beanXt.imgUrl.split(",")
            if (!img.isEmpty()) {
                findViewById<View>(R.id.feedback_detail_line)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.feedback_detail_imgs)!!.visibility = View.VISIBLE
                var list: MutableList<LyImageBean> = ArrayList()
                for (i in img.indices) {
                    list.add(LyImageBean(img[i]))
                }
                if (list.size > 3) {
                    list = list.subList(0, 3)
                }
                imageAdapterXt?.setData(list)            } else {
                findViewById<View>(R.id.feedback_detail_line)!!.visibility = View.GONE
                findViewById<View>(R.id.feedback_detail_imgs)!!.visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id.feedback_detail_line)!!.visibility = View.GONE
            findViewById<View>(R.id.feedback_detail_imgs)!!.visibility = View.GONE
        }
    }

    override fun setStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.ly_actitivity_feedback_detail
    }

    /**
     * Only logs; nothing is injected for this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        Logger.info(TAG, "setupActivityComponent")
    }

    companion object {
        /**
         * Key for the thread id extra. It is mutable, and both startActivity and initData read its
         * current value. If it changes between sending and reading an intent, the id reads as 0.
         */
        private var EXTRA_ID = "extra_ID"

        fun getExtraId(): String {
            return EXTRA_ID
        }

        fun setExtraId(extraId: String) {
            EXTRA_ID = extraId
        }

        /**
         * Starts the detail screen for the given thread id, stored under the current extra key.
         */
        fun startActivity(context: Context, id: Int) {
            val intent = Intent(context, LyFeedbackDetailActivity::class.java)
            intent.putExtra(getExtraId(), id)
            context.startActivity(intent)
        }
    }
}
