package com.service.news

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.LoadDataListener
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

    /** One news list (no tabs) for a detail page; [listener] hears when it can't load. */
    fun loadView(context: Context, cityCode: String?, channelId: String?, pageId: String?, infoSource: String?, newsFlag: String?, lifecycle: Lifecycle?, listener: LoadDataListener?): View?

    /** [listener] hears, for the list of [newsFlag], whether its first page came back empty. */
    fun setListener(newsFlag: String?, listener: (Boolean) -> Unit)
}
