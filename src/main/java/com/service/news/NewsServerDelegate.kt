package com.service.news

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.TabStateListener

/**
 * The news module's service (route /news/news): builds a news feed view for a host page and keeps
 * it addressable by its newsFlag.
 */
interface NewsServerDelegate : IProvider {
    fun createNewsView(activity: FragmentActivity, source: String?, tabHeight: Int, newsFlag: String?, isVideoPage: Boolean): View?

    fun getNewsRecyclerView(newsFlag: String?): View?

    fun setTabStateListener(newsFlag: String?, listener: TabStateListener?)

    fun setNewsBackground(newsFlag: String?, isNews: Boolean)

    fun setFlag(key: String?, value: Boolean)
}
