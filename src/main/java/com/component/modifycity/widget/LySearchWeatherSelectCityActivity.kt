/*
 * Screen for choosing a city. It themes the title bar, the background and the status bar, fills a
 * RecyclerView with one typed item handled by LySearchWeatherSelectCityAdapter, and records a
 * statistic when shown. Two intent extras configure the adapter, and the activity closes itself
 * when an AddAttentionDistrictEvent arrives on the main thread.
 */
package com.component.modifycity.widget

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity
import com.comm.common_sdk.utils.registerOwnerForEvents
import com.component.modifycity.adapters.LySearchWeatherSelectCityAdapter
import com.component.modifycity.databinding.LyActivitySearchWeatherSelectCityBinding
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.ImmersiveUtils
import unnamed.StatusBarUtils
import unnamed.ContextResourceExt.getColorCompat

@Route(path = "/editModule/searchWeatherSelectCityActivity")
class LySearchWeatherSelectCityActivity : TsBaseBusinessActivity<LyActivitySearchWeatherSelectCityBinding>() {


    companion object {
        /**
         * Intent extra keys. Both are read only when the lazy adapter is first built.
         */
        const val EXTRA_PROVINCE_AREA_CODE = "provinceAreaCode"

        const val EXTRA_LABEL_TYPE = "labelType"
    }


    val dataList = java.util.ArrayList<TsCommItemBean>()
    /**
     * Built on first access in setRecyclerView. A missing label type falls back to NOT_FILLED's
     * id, and a missing province code is passed as null.
     */
    private val adapter by lazy {
        LySearchWeatherSelectCityAdapter(
            this@LySearchWeatherSelectCityActivity,
            lifecycle,
            intent.getIntExtra(EXTRA_LABEL_TYPE, AttentionCityEntity.LabelType.NOT_FILLED.id),
            intent.getStringExtra(EXTRA_PROVINCE_AREA_CODE)
        )
    }

    /**
     * Each call appends another item to dataList before replace, so it is run once, from initView.
     */
    private fun setListData() {
        dataList.add(object : TsCommItemBean() {
            override fun getViewType(): Int {
                // The adapter picks the row layout from this view type.
                return 2
            }
        })
        adapter.replace(dataList)
    }

    private fun setRecyclerView() {
        binding.recyclerView.initLayoutManager(this@LySearchWeatherSelectCityActivity)
        binding.recyclerView.setAdapter(adapter)
    }

    //状态栏
    private fun setStatusBar() {
        StatusBarUtils.setStatusBarColor(
            this,
            getColorCompat(this@LySearchWeatherSelectCityActivity, R.color.app_theme_bg_color2),
            0
        )
        ImmersiveUtils.setImmersive(this, true, true)
    }


    override fun initView() {
        binding.commonTitleLayout.setTitle("选择城市").showBackIcon()
            .setBgColor(R.color.app_theme_transparent)
            .setTitleColor(R.color.app_theme_text_first_level)
        binding.vRoot.setBackgroundColor(
            getColorCompat(
                this@LySearchWeatherSelectCityActivity,
                R.color.app_theme_bg_color2
            )
        )
        //状态栏
        setStatusBar()
        setRecyclerView()

        setListData()

        this@LySearchWeatherSelectCityActivity.registerOwnerForEvents()

        LyStatisticHelper.addIpZhuJiShow()

    }

    /**
     * 添加城市成功，结束页面
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onAddAttentionDistrictEvent(addEvent: AddAttentionDistrictEvent) {
        // Closes the picker once a city has been added, whatever the event's contents.
        finish()
    }
}
