package com.comm.ads.config

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.comm.ads.core.commbean.OsCommAdBean
import com.comm.ads.core.commbean.OsCommYywBean
import okhttp3.Headers
import unnamed.ConfigListener
import unnamed.OnCommentResultListener

/**
 * 广告配置服务接口。
 * 定义广告配置相关的核心操作，包括广告加载、展示和配置管理。
 */
interface OsAdConfigService : IProvider {

    /**
     * 初始化广告配置服务。
     * @param context 应用上下文。
     */
    override fun init(context: Context?)

    /**
     * 记录首次安装时间。
     */
    fun recordFirstInstallTime()

    /**
     * 获取指定广告位的展示数量限制。
     * @param adPosition 广告位标识。
     * @return 展示数量限制。
     */
    fun getAdCountLimit(adPosition: String?): Int

    /**
     * 预加载指定广告位的广告。
     * @param context 应用上下文。
     * @param adsenseId 广告位ID。
     */
    fun preloadAdsense(context: Context?, adsenseId: Int)

    /**
     * 展示广告。
     * @param context 应用上下文。
     * @param adsenseId 广告位ID。
     */
    fun showAdsenseAd(context: Context?, adsenseId: Int)

    /**
     * 加载指定广告位的广告。
     * @param adsenseId 广告位ID。
     * @param callback 广告加载回调。
     */
    fun loadAdsense(adsenseId: Int, callback: OnCommentResultListener?)

    /**
     * 获取广告配置信息。
     * @param positionId 广告位ID。
     * @return 广告配置Bean。
     */
    fun getAdBean(positionId: String?): OsCommAdBean?

    /**
     * 获取YYW配置信息。
     * @param yywId YYW ID。
     * @return YYW配置Bean。
     */
    fun getYywBean(yywId: String?): OsCommYywBean?

    /**
     * 请求新的广告配置。
     * @param context 应用上下文。
     * @param params 请求参数。
     * @param configListener 配置监听器。
     */
    fun requestNewConfig(context: Context?, params: String?, configListener: ConfigListener)

    /**
     * 检查指定广告位是否开启。
     * @param positionId 广告位ID。
     * @return 是否开启。
     */
    fun isAdOpen(positionId: String?): Boolean

    /**
     * 清除广告缓存。
     */
    fun clearAdCache()

    /**
     * 请求YYW配置。
     * @param yywId YYW ID。
     * @param configListener 配置监听器。
     */
    fun requestYywConfig(yywId: String?, configListener: ConfigListener)

    /**
     * 上报广告位点击。
     * @param adPostion 广告位标识。
     */
    fun reportAdPosition(adPostion: String?)

    /**
     * 释放广告资源。
     */
    fun releaseAds()

    /**
     * 记录广告展示。
     * @param adPosition 广告位标识。
     * @param yywId YYW ID。
     */
    fun recordAdShow(adPosition: String, yywId: String)

    /**
     * 加载配置文件。
     * @param context 应用上下文。
     * @param fileName 文件名。
     */
    fun loadConfigFile(context: Context, fileName: String?)

    /**
     * 获取广告展示次数。
     * @param adPosition 广告位标识。
     * @param isYyw 是否为YYW。
     * @return 展示次数。
     */
    fun getAdShowTimes(adPosition: String?, isYyw: Boolean): Int

    /**
     * 设置广告接口的基础URL。
     * @param url 基础URL。
     * @param headers 请求头。
     */
    fun loadAdUrl(url: String?, headers: Headers?)

    /**
     * 带内容的广告展示。
     * @param context 应用上下文。
     * @param content 广告内容。
     * @param adsenseId 广告位ID。
     */
    fun showAdsenseWithContent(context: Context?, content: String?, adsenseId: String?)

    /**
     * 重置广告状态。
     */
    fun resetAdState()

    /**
     * 标记广告已展示。
     * @param adPosition 广告位标识。
     */
    fun markAdShown(adPosition: String)

    /**
     * 获取YYW展示次数。
     * @param adPostion 广告位标识。
     * @param yywId YYW ID。
     * @return 展示次数。
     */
    fun getYywShowCount(adPostion: String?, yywId: String?): Int

    /**
     * 检查是否可以展示YYW。
     * @param maxShowTime 最大展示次数。
     * @param adPosition 广告位标识。
     * @param yywId YYW ID。
     * @return 是否可以展示。
     */
    fun canShowYyw(maxShowTime: Int, adPosition: String, yywId: String): Boolean

    /**
     * 保存服务器时间。
     * @param serverTime 服务器时间戳。
     */
    fun saveServerTime(serverTime: Long)
}
