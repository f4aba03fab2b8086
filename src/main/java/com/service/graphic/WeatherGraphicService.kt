package com.service.graphic

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.comm.common_res.entity.TsMinutelyShowerImages

/**
 * Only the rain entity and description are nullable; temperature, wind and humidity entities are
 * required by both updateMinutelyData and getGraphicFragment. onItemClick receives a callback
 * function that the handler may invoke.
 */
interface WeatherGraphicService : IProvider {

    /**
     * 使用外部传入的分钟级数据刷新UI
     *
     * @param waterEntity 降雨数据实体
     * @param desc 雨势描述
     */
    fun updateMinutelyData(
        waterEntity: TsMinutelyShowerImages?,
        tempEntity: TsMinutelyShowerImages,
        windEntity: TsMinutelyShowerImages,
        humidityEntity: TsMinutelyShowerImages,
        desc: String?
    )


    /**
     * 获取可嵌入的图文 Fragment 实例
     *
     * @param areaCode 城市代码
     * @param waterEntity 降雨数据实体
     * @param desc 雨势描述
     * @param onItemClick 条目点击回调
     */
    fun getGraphicFragment(
        areaCode: String,
        waterEntity: TsMinutelyShowerImages?,
        tempEntity: TsMinutelyShowerImages,
        windEntity: TsMinutelyShowerImages,
        humidityEntity: TsMinutelyShowerImages,
        desc: String?,onItemClick:(()->Unit)->Unit
    ): Fragment

    /**
     * 设置悬浮视图的选中状态
     * @param checked 选中项
     */
    fun setCheckedItem(context: Context, checked: String)
}
