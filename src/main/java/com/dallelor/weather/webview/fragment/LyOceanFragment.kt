/*
 * Shows the weather host's /ocean web page inside the shared web view fragment base, with the same
 * structure as LyJieQiFragment. getBindView inflates the binding whose container receives the web
 * view. initData sets a transparent, immersive status bar and then attaches the web view, so the
 * binding must already exist. Tab clicks are reported through OCEAN_TAB.
 */
package com.dallelor.weather.webview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.base.http.HostUrls
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyFragmentWebviewBinding
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import unnamed.ImmersiveUtils
import unnamed.StatusBarHelper

class LyOceanFragment : LyBaseWebViewFragment<IPresenter>() {

    /**
     * Set in initData and used there with !!, which throws if the fragment has no activity.
     */
    private var mActivity: FragmentActivity? = null

    private var binding: LyFragmentWebviewBinding? = null
    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = LyFragmentWebviewBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Turns the IllegalStateException from an unattached fragment into a logged null result.
     */
    override fun getCurActivity(): ComponentActivity? {
        return try {
            requireActivity()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only the path differs from the solar-terms page, for example host h yields h/ocean.
     */
    override fun getUrl(): String? {
        return HostUrls.getWeatherHost() + "/ocean"
    }


    /**
     * jumpType is ignored, and any value simply reloads the current URL.
     */
    override fun initCurrentData(jumpType: Int) {
        reload()
    }

    override fun lazyFetchData() {

    }

    override fun initData(bundle: Bundle?) {

        super.initData(bundle)
        mActivity = activity
        StatusBarHelper.setColor(mActivity!!,
            resources.getColor(R.color.transparent), 0)
        ImmersiveUtils.setImmersive(mActivity!!, true, true)
        // Passes null to addWebView when the binding was never inflated.
        addWebView(binding?.webviewLlyt)
    }

    override fun setupView(view: View?) {

    }

    /**
     * No layout id is given, because the view comes from getBindView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getPageSource(): String? {
        return null
    }

    override fun setData(data: Any?) {

    }

    /**
     * The OCEAN_TAB item gets pageId and elementContent set and is then sent to tabClick.
     */
    override fun onStatisticResume(page: String?, content: String?) {
        LyMainTabItem.OCEAN_TAB.apply {
            pageId = page
            elementContent = content
            LyStatisticHelper.tabClick(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun getCurrentPageId(): String? {
        return "ocean_page"
    }

}
