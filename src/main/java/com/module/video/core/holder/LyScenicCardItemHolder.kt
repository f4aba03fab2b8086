/*
 * Hosts a panorama fragment inside a list card. Binding stores the bean and records an entry-show
 * statistic. Attaching to the window gets a fragment from the located PanoramaService, keyed by
 * this holder's hash code, and puts it in the card container through the host fragment's child
 * manager. isAdd stops the replace from running again once it has succeeded. isAttachToWindow lets
 * a bind that arrives while the view is already attached add the fragment at once.
 */
package com.module.video.core.holder

import android.util.Log
import androidx.fragment.app.Fragment
import com.comm.common_res.entity.ChartAssembleBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.video.databinding.LyLayoutItemScenicCardBinding
import com.service.panorama.PanoramaService
import unnamed.ServiceLocator

class LyScenicCardItemHolder(
    val binding: LyLayoutItemScenicCardBinding,
    val innerFragment: Fragment
) : TsCommItemHolder<Any>(binding.getRoot(), innerFragment) {
    private var mTopHolderBean: TsCommItemBean? = null

    private var isAdd = false
    private var weatherFragment: Fragment? = null
    private var isAttachToWindow = false
    /**
     * Looked up on first use. If no PanoramaService is registered, it stays null and no fragment
     * is shown.
     */
    private val weatherChartService: PanoramaService? by lazy {
        ServiceLocator.getInstance().getService(
            PanoramaService::class.java
        )
    }

    private fun provideWeatherChartView(
        dataBean: ChartAssembleBean?,
        weatherDesc: String?,
        onItemClick: (() -> Unit) -> Unit
    ): Fragment? {
        var f: Fragment? = null
        if (dataBean == null) return f
        Log.w("dkkkkk", "=======>>>>> 0000 weatherDesc = " + weatherDesc)
        return if (weatherChartService != null) {
            weatherChartService!!.getPanoramaFragment(hashCode().toString() + "")
        } else {
            f
        }
    }

    override fun bindData(t: Any?, payloads: MutableList<Any>?) {
        // Narrows the generic bind to the typed overload below. A non-null item that is not a
        // TsCommItemBean throws a ClassCastException here.
        bindData(t as TsCommItemBean?, payloads)
    }

    override fun onAttachedToWindow() {
        // Nothing is added until a bean has been bound.
        if (mTopHolderBean == null) {
            return
        }
        try {
            isAttachToWindow = true
            weatherFragment = weatherChartService?.getPanoramaFragment(hashCode().toString() + "")
            if (weatherFragment != null && !isAdd) {
                val mFragmentTransaction =
                    mFragment.childFragmentManager.beginTransaction()
                mFragmentTransaction.replace(R.id.item_card_fragment_container, weatherFragment!!)
                // isAdd is set before the commit, so the catch resets it if the commit throws, and
                // a later attach can try again.
                isAdd = true
                mFragmentTransaction.commitNowAllowingStateLoss()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            isAdd = false
        }
    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        isAttachToWindow = false
    }

    fun bindData(topHolderBean: TsCommItemBean?, payloads: List<Any?>?) {
        super.bindData(topHolderBean, payloads)
        if (topHolderBean == null) {
            return
        }
        setNormalBottomMargin(binding.itemCardFragmentContainer)
        mTopHolderBean = topHolderBean
        // When the view is already attached, the attach step runs now, so the fragment appears
        // without waiting for another attach event.
        if (isAttachToWindow) {
            onAttachedToWindow()
        }
        LyStatisticHelper.threeDEntryShow("video_page","模块入口")
    }
}
