/*
 * Process-wide singleton that forwards like-widget operations to DianZanService, which is looked
 * up lazily through ServiceLocator on first access. Views are keyed by a module name and a
 * hashCode string: createView builds one, updateStatus requests a like change for that hashCode,
 * and removeItem drops it. If the lookup yields null, each method does nothing or returns null.
 */
package com.dallelor.weather.plugs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.service.dianzan.DianZanService
import com.service.dianzan.bean.DianZanBean
import unnamed.DianZanListener
import unnamed.DianZanResultListener
import unnamed.ServiceLocator
import kotlin.jvm.JvmField

class LyDianZanPlugin {
    companion object PluginCompanion {
        /**
         * Java callers read this field directly; it holds the same object as
         * InstanceHolder.plugin.
         */
        @JvmField
        var instance = InstanceHolder.getInstance()
    }

    object InstanceHolder {
        val plugin = LyDianZanPlugin()
        fun getInstance() = plugin
    }

    private val dianZanServer by lazy {
        ServiceLocator.getInstance().getService(DianZanService::class.java)
    }

    fun getDianZanService() = dianZanServer

    fun getDianZanBean(): DianZanBean? {
        return getDianZanService()?.getLikeBean()
    }

    fun getModuleView(moduleName: String): View? {
        return getDianZanService()?.getLikeView(moduleName)
    }

    fun getContainerView(moduleName: String): View? {
        return getDianZanService()?.getLikeCountView(moduleName)
    }

    /**
     * 创建组件
     */
    fun createView(context: Context, hashCode: String, moduleName: String, bean: DianZanBean?): ViewGroup? {
        return getDianZanService()?.createLikeView(context, hashCode, moduleName, bean)
    }

    /**
     * 注册全局监听器
     */
    fun registerListener(listener: DianZanListener?) {
        // Sets the service's default listener, while registerModuleListener attaches one for a
        // single moduleName.
        getDianZanService()?.setDefaultListener(listener)
    }

    /**
     * 注册模块监听器
     */
    fun registerModuleListener(moduleName: String, listener: DianZanListener?) {
        getDianZanService()?.registerListener(moduleName, listener)
    }

    fun updateStatus(isLike: Boolean, hashCode: String, listener: DianZanResultListener?) {
        getDianZanService()?.requestLike(isLike, hashCode, listener)
    }

    fun removeItem(hashCode: String) {
        getDianZanService()?.removeLikeView(hashCode)
    }
}
