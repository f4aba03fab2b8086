/*
 * A base fragment that inflates its data binding in onCreateView. In onViewCreated it marks the
 * view as ready and calls initData. On each resume it tries lazyData, which runs at most once
 * until onDestroy resets the flags. Resume, pause, visibility-hint and hidden-state changes are
 * also reported to Tracker.
 */
package com.comm.common_sdk.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import unnamed.ViewBindingInflater

/**'
 * fragment binding 父类.免去手动绑定定义
 */
abstract class TsBaseBusinessFragment<Binding : ViewDataBinding> : Fragment() {


    // 当前是否获取过数据.
    var hasFetchData: Boolean = false

    // 当前fragment 的视图是否已经准备好
    private var isViewPrepared: Boolean = false

    lateinit var binding: Binding

    /**
     * Open so that subclasses can add conditions. The base rule needs a prepared view and no
     * earlier fetch.
     */
    open fun enableLazyFetch(): Boolean {
        // 没有获取过数据，并且是准备好之后，才会触发.
        return !hasFetchData && isViewPrepared
    }

    // 页面可见时 触发懒加载.
    fun lazyFetchData() {
        if (enableLazyFetch()) {
            // The flag is set before lazyData, so a call made from inside lazyData does not run it
            // again.
            hasFetchData = true
            lazyData()
        }
    }

    /**
     * 初始化界面信息
     */
    abstract fun initData()

    /**
     * 懒加载数据
     */
    open fun lazyData() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ViewBindingInflater.inflateFragmentBinding(this, container)!!
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reset happens in onDestroy, not onDestroyView, so a view that is recreated while the
        // fragment lives keeps hasFetchData true and skips lazyData.
        hasFetchData = false
        isViewPrepared = false
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepared = true
        initData()
    }

    override fun onResume() {
        // Tracker is notified before the superclass call here and in the other lifecycle overrides
        // below.
        Tracker.onResume(this)
        super.onResume()
        lazyFetchData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }
}
