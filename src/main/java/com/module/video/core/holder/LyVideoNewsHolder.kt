/*
 * Hosts a news view created by NewsServerDelegate inside the item layout and passes its tab events
 * on. bindData looks up the delegate, adds the news view only while layoutContainer is empty, and
 * registers a TabStateListener. That listener forwards state changes and more-taps to whatever
 * VideoPlayerListener setCallback last stored. bindData then asks FeedbackService to show its
 * page. getRecyclerView and setNewsBackground use the delegate field, so they do nothing until the
 * first bindData has set it.
 */
package com.module.video.core.holder

import androidx.fragment.app.FragmentActivity
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.cyberia.sky.R
import com.module.video.core.bean.LyNewsItemBean
import com.module.video.databinding.LyVideoItemNewsBinding
import com.service.news.NewsServerDelegate
import com.service.video.FeedbackService
import unnamed.ServiceLocator
import unnamed.TabStateListener
import unnamed.VideoPlayerListener

class LyVideoNewsHolder(
    var binding: LyVideoItemNewsBinding,
    var newsFlag: String,
    var mActivity: FragmentActivity?
) : TsCommItemHolder<LyNewsItemBean>(binding.root) {

    private var newsServerDelegate: NewsServerDelegate? = null
    private var mCallback: VideoPlayerListener? = null

    fun getRecyclerView(): TsChildRecyclerView? {
        // Gives null while the delegate is unset; a non-null view of another type throws
        // ClassCastException at the cast.
        return newsServerDelegate?.getNewsRecyclerView(newsFlag) as TsChildRecyclerView?
    }

    fun setCallback(callback: VideoPlayerListener?) {
        this.mCallback = callback
    }

    override fun bindData(bean: LyNewsItemBean?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)

        this.newsServerDelegate = ServiceLocator.getInstance().getService(NewsServerDelegate::class.java)

        // The empty-container check creates the news view once per holder across rebinds; with no
        // activity, nothing is added.
        if (null != mActivity && this.binding.layoutContainer?.childCount == 0) {
            val layout = newsServerDelegate?.createNewsView(mActivity!!, "video_page", 999, newsFlag, true)
            this.binding.layoutContainer.addView(layout)
        }

        // Registered again on each bind; mCallback is read when an event fires, so setCallback
        // works before or after binding.
        this.newsServerDelegate?.setTabStateListener(
            newsFlag,
            object : TabStateListener {
                override fun onStateChanged(newState: Int) {
                    mCallback?.onStateChanged(newState)
                }

                override fun onClickTabForMore() {
                    mCallback?.onClickTabForMore()
                }
            }
        )

        val service: FeedbackService? = ServiceLocator.getInstance().getService(
            FeedbackService::class.java)
        // Runs on every bind and may receive a null activity.
        service?.showFeedbackPage(mActivity)
    }

    fun setNewsBackground(isNews: Boolean) {
        newsServerDelegate?.setNewsBackground(newsFlag, isNews)
        // true applies the plain black background, and false applies the black variant with the
        // top_corner resource.
        if (isNews) {
            this.binding.layoutContainer?.setBackgroundResource(R.drawable.ts_common_bg_black)
        } else {
            this.binding.layoutContainer?.setBackgroundResource(R.drawable.ts_common_bg_black_top_corner_14)
        }
    }
}
