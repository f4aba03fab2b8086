/*
 * Hosts the goods host's /activity/entry/ page in the shared web view fragment and tracks it as
 * "activity_page". getBindView provides the container, and initData styles the status bar and
 * attaches the web view into it. Each onResume records the page id and a page-start event, then
 * requests config and an ad with callbacks that do nothing with the outcome. onPause closes the
 * page event. A TsReloadEvent reloads the page.
 */
package com.dallelor.weather.webview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.comm.common_res.entity.event.TsReloadEvent
import com.comm.common_sdk.base.http.HostUrls
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyFragmentWebviewBinding
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.ConfigManager
import unnamed.ImmersiveUtils
import unnamed.AdManager2
import unnamed.StatusBarUtils

/**
 * Declared open, unlike the two sibling pages, so subclasses can override its members.
 */
open class LyWebViewFragment : LyBaseWebViewFragment<IPresenter>() {

    private var mActivity: FragmentActivity? = null

    private var binding: LyFragmentWebviewBinding? = null
    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = LyFragmentWebviewBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Returns null instead of throwing when the fragment is not attached to an activity.
     */
    override fun getCurActivity(): ComponentActivity? {
        return try {
            requireActivity()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    override fun getUrl(): String? {
        // The URL keeps its trailing slash after entry.
        return HostUrls.getGoodsHost() + "/activity/entry/"
    }

    override fun initCurrentData(jumpType: Int) {
        reload()
    }

    override fun lazyFetchData() {

    }

    override fun initData(bundle: Bundle?) {

        super.initData(bundle)
        mActivity = activity
        // Uses StatusBarUtils rather than StatusBarHelper. mActivity!! throws if the fragment has
        // no activity.
        StatusBarUtils.setColor(mActivity!!,
            resources.getColor(R.color.transparent), 0)
        ImmersiveUtils.setImmersive(mActivity!!, true, true)
        // addWebView gets null if the binding was not inflated first.
        addWebView(binding?.webviewLlyt)
    }

    override fun setupView(view: View?) {

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getPageSource(): String? {
        return null
    }

    override fun setData(data: Any?) {

    }

    override fun onStatisticResume(page: String?, content: String?) {
        // Sets page and content on ACTIVITY_TAB before passing it to tabClick.
        LyMainTabItem.ACTIVITY_TAB.apply {
            pageId = page
            elementContent = content
            LyStatisticHelper.tabClick(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the global page id returns to activity_page whenever this page
        // comes back.
        LyPageId.getInstance().pageId = "activity_page"
        LyStatistic.onViewPageStart("page_start_activity_page")

        // Both requests are issued again on each resume, and their callbacks ignore every result.
        ConfigManager.getInstance().requestConfig(mContext, ConfigCallback())
        AdManager2.getInstance().requestAd(mContext, "", ResultCallback())



    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start event in onResume, so each visible stretch of the page logs one
        // start and one end.
        LyStatistic.onViewPageEnd("page_end_activity_page", "")

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun getCurrentPageId(): String? {
        return "activity_page"
    }

    /**
     * Delivered on the main thread. The event itself may be null and is never read, only used as a
     * reload trigger.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun reloadEvent(event: TsReloadEvent?) {
        reload()
    }



}
