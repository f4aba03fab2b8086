/*
 * Hosts a web page inside a tab: getBindView inflates an empty layout and gets a WebViewBridge for
 * the host activity from WebManager. It adds the bridge's view over the whole root and loads the
 * groupProList path under the activities host. mWebInterface keeps the bridge so that resume,
 * pause and view destruction reach it; the remaining base hooks are empty.
 */
package com.module.luckdraw.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.comm.common_sdk.base.http.HostUrls
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.module.luckdraw.databinding.LyFragmentLuckdrawBinding
import unnamed.WebManager
import unnamed.WebViewBridge

/**
 * The luck-draw centre tab: the group product list page (as LyLuckDrawActivity shows it) in a web
 * view filling the tab.
 */
class LyLuckDrawFragment : TsAppBaseFragment<IPresenter?>() {
    private var mWebInterface: WebViewBridge? = null

    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = LyFragmentLuckdrawBinding.inflate(inflater, container, false)
        mWebInterface = WebManager.getInstance().createWebViewBridge(requireActivity())
        mWebInterface?.let {
            // The MATCH_PARENT params, together with casting binding.root to ViewGroup, make the
            // bridge's view fill the whole tab.
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            (binding.root as ViewGroup).addView(it.getLayoutView(), params)
            it.loadUrl(HostUrls.getActivitysHost() + "/groupProList")
        }
        return binding.root
    }

    override fun getLayoutId(): Int = 0

    override fun lazyFetchData() {}

    override fun setupView(view: View?) {}

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onResume() {
        super.onResume()
        mWebInterface?.onResume()
    }

    override fun onPause() {
        mWebInterface?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The bridge is destroyed and cleared along with the view, so a recreated view gets a
        // fresh bridge from getBindView.
        mWebInterface?.onDestroy()
        mWebInterface = null
        super.onDestroyView()
    }
}
