/*
 * Builds a LyNewsInfosFrameLayout from the LyNewsJumpParamsBean in the fragment's arguments and
 * returns it as the page's view. getBindView takes the channel, news flag and hot-information
 * choice from the bean, and forwards the list's first-page result and scroll state to the
 * ScrollCallback set through setOnNewsScrollListener. lazyFetchData then calls refresh to load the
 * first page. Subclasses put the bean in place through withParams before the fragment is shown.
 */
package com.module.weathernews.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.module.weathernews.bean.LyNewsJumpParamsBean
import com.module.weathernews.mvp.ui.LyNewsInfosFrameLayout
import unnamed.ScrollCallback

/** A news tab's page: the information list of its channel, loaded when the page is first shown. */
open class LyBaseNewsFragment : TsAppBaseFragment<IPresenter>() {
    var recyclerView: TsChildRecyclerView? = null
    private var newsView: LyNewsInfosFrameLayout? = null
    /**
     * Read each time an event arrives, so a listener set after getBindView still gets later
     * events.
     */
    private var scrollListener: ScrollCallback? = null

    fun setOnNewsScrollListener(listener: ScrollCallback?) {
        scrollListener = listener
    }

    /**
     * No layout resource is given; getBindView builds the view in code.
     */
    override fun getLayoutId() = 0

    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        val params = arguments?.getSerializable(KEY_PARAMS) as? LyNewsJumpParamsBean
        // a channel named by number asks for that list, any other for the basic list (1)
        val infoType = params?.channelID?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val view = LyNewsInfosFrameLayout(requireContext(), infoType, params?.currentNewsFlag,
            if (params?.isWeatherHot == true) "hot_information" else null)
        view.resultListener = { empty -> scrollListener?.onRefresh(empty) }
        view.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                scrollListener?.onScrollStateChanged(rv, newState)
            }
        })
        recyclerView = view.recyclerView
        newsView = view
        return view
    }

    override fun setupView(view: View?) {}

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun initData(savedInstanceState: Bundle?) {}

    override fun lazyFetchData() {
        // Does nothing when the view has not been built yet.
        newsView?.refresh()
    }

    companion object {
        const val KEY_PARAMS = "news_jump_params_bean_key"

        @JvmStatic
        fun <T : LyBaseNewsFragment> withParams(fragment: T, params: LyNewsJumpParamsBean?): T {
            // Replaces any arguments the fragment had; a null bean is stored as null and later
            // reads as no params, which gives list 1.
            fragment.arguments = Bundle().apply { putSerializable(KEY_PARAMS, params) }
            return fragment
        }
    }
}
