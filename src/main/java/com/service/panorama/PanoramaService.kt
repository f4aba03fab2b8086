package com.service.panorama

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.template.IProvider
import com.service.enums.Feedback
import com.service.panorama.pojo.BaiduPoiPojo

import unnamed.DialogListener

/**
 * Extends ARouter's IProvider. createPanoramaList always returns a RecyclerView, while
 * getPanoramaFragment may return null. showFeedbackDialog needs a ComponentActivity rather than a
 * plain Context, and dialogListener may be null.
 */
interface PanoramaService : IProvider {

    /**
     * 预加载全景数据
     * @param applictionContext 上下文
     */
    fun preloadPanorama(applictionContext: Context)

    /**
     * 创建全景列表View
     * @param hashCode 标识码
     * @param context 上下文
     * @return 全景列表View
     */
    fun createPanoramaList(hashCode: String, context: Context): androidx.recyclerview.widget.RecyclerView

    /**
     * 打开全景页面
     * @param context 上下文
     */
    fun openPanorama(context: Context)

    /**
     * 显示反馈对话框
     * @param context 上下文
     * @param feedback 反馈枚举类型
     * @param dialogListener 对话框监听器
     */
    fun showFeedbackDialog(context: ComponentActivity, feedback: Feedback, dialogListener: DialogListener?)

    /**
     * 获取全景Fragment
     * @param hashCode 标识码
     * @return Fragment实例
     */
    fun getPanoramaFragment(hashCode: String): Fragment?

    /**
     * 打开POI全景页面
     * 
     * @param context 上下文
     * @param baiduPoiPojo 百度POI数据
     * @param source 来源
     * @param from 入口
     */
    fun openPoiPanorama(context: Context, baiduPoiPojo: BaiduPoiPojo, source: String?, from: Int)

}
