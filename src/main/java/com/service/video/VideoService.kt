package com.service.video

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.service.video.bean.BannerBean
import com.service.video.bean.VideoWeatherBean
import unnamed.ResourceCloseable

/**
 * 向外暴露的视频服务接口
 */
interface VideoService : IProvider {


    /**
     * 跳转视频列表页
     */
    fun gotoVideoListActivity(context: Context, publishDate: String?, property: String?, autoPlay: Boolean = false)

    /**
     * 获取视频列表页
     */
    fun getFragment(): Fragment?

    fun getVideoFragmentClass(context: Context): Class<Fragment>

    /**
     * 创建视频天气视图
     */
    fun createWeatherView(
        context: Context,
        hashCode: String,
        videoWeatherBean: VideoWeatherBean
    ): ViewGroup

    /**
     * 创建横幅视图
     */
    fun createBannerView(
        context: Context,
        bannerBean: BannerBean,
        closeListener: ResourceCloseable
    ): ViewGroup

}
