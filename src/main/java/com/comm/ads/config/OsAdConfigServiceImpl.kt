package com.comm.ads.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.ads.core.commbean.OsCommAdBean
import com.comm.ads.core.commbean.OsCommYywBean
import okhttp3.Headers
import unnamed.AdClickTracker
import unnamed.AdExposureCounter
import unnamed.AdHttpConfig
import unnamed.AdMmkvCache
import unnamed.AdShowController
import unnamed.AdsenseManager
import unnamed.ConfigListener
import unnamed.ConfigManager
import unnamed.OnCommentResultListener
import unnamed.OsAdCache
import unnamed.resumeAdConfig

/**
 * 广告配置服务实现类。
 * 通过ARouter注册为广告配置服务，提供广告相关的核心功能实现。
 */
@Route(name = "广告配置服务", path = "/adConfig/server")
class OsAdConfigServiceImpl : OsAdConfigService {

    /**
     * 初始化服务。
     * @param context 应用上下文。
     */
    override fun init(context: Context?) {
    }

    /**
     * 记录首次安装时间。
     * 如果之前没有记录，则将当前时间保存为首次安装时间。
     */
    override fun recordFirstInstallTime() {
        // Zero counts as not yet recorded, so only the first call stores a time and later calls
        // leave it unchanged.
        if (AdMmkvCache.getInstance().readLongOr("first_install_time", 0L) == 0L) {
            AdMmkvCache.getInstance().writeLong("first_install_time", System.currentTimeMillis());
        }
    }

    /**
     * 获取指定广告位的展示数量限制。
     * @param adPosition 广告位标识。
     * @return 展示数量限制。
     */
    override fun getAdCountLimit(adPosition: String?): Int {
        return AdShowController.getAdCode(adPosition);
    }

    /**
     * 预加载指定广告位的广告。
     * @param context 应用上下文。
     * @param adsenseId 广告位ID。
     */
    override fun preloadAdsense(context: Context?, adsenseId: Int) {
        AdsenseManager.preload(context, adsenseId)
    }

    /**
     * 上报广告位点击。
     * @param adPostion 广告位标识。
     */
    override fun reportAdPosition(adPostion: String?) {
        // A null position throws NullPointerException here, before the tracker is reached.
        AdClickTracker.recordClick(adPostion!!)
    }

    /**
     * 展示广告。
     * @param context 应用上下文。
     * @param adsenseId 广告位ID。
     */
    override fun showAdsenseAd(context: Context?, adsenseId: Int) {
        AdsenseManager.show(context, adsenseId)
    }

    /**
     * 请求YYW配置。
     * @param yywId YYW ID。
     * @param configListener 配置监听器。
     */
    override fun requestYywConfig(yywId: String?, configListener: ConfigListener) {
        ConfigManager.getInstance().requestYyw(yywId, configListener)
    }

    /**
     * 清除广告缓存。
     * 清除点击记录和展示计数。
     */
    override fun clearAdCache() {
        AdClickTracker.clear()
        AdExposureCounter.clearFlags();
    }

    /**
     * 加载指定广告位的广告。
     * @param adsenseId 广告位ID。
     * @param callback 广告加载回调。
     */
    override fun loadAdsense(adsenseId: Int, callback: OnCommentResultListener?) {
        AdsenseManager.load(adsenseId, callback)
    }

    /**
     * 获取广告配置信息。
     * @param positionId 广告位ID。
     * @return 广告配置Bean。
     */
    override fun getAdBean(positionId: String?): OsCommAdBean? {
        return OsAdCache.getInstance().getAdByPosition(positionId)
    }

    /**
     * 获取YYW配置信息。
     * @param yywId YYW ID。
     * @return YYW配置Bean。
     */
    override fun getYywBean(yywId: String?): OsCommYywBean? {
        return OsAdCache.getInstance().getYywBean(yywId)
    }

    /**
     * 请求新的广告配置。
     * @param context 应用上下文。
     * @param params 请求参数。
     * @param configListener 配置监听器。
     */
    override fun requestNewConfig(context: Context?, params: String?, configListener: ConfigListener) {
        // Only exceptions thrown while starting the request are caught. They reach the listener as
        // onFailed with code -1, so the caller still gets a callback.
        try {
            ConfigManager.getInstance().requestNew(context, params, configListener)
        } catch (exception: Exception) {
            exception.printStackTrace()
            configListener.onFailed(-1, "请求新 配置失败 response = null")
        }
    }

    /**
     * 检查指定广告位是否开启。
     * @param positionId 广告位ID。
     * @return 是否开启。
     */
    override fun isAdOpen(positionId: String?): Boolean {
        // A position with no cached bean counts as closed. Otherwise the position is open only
        // when isOpenAd equals exactly 1.
        val adBean = OsAdCache.getInstance().getAdByPosition(positionId)
        return adBean != null && adBean.isOpenAd == 1
    }

    /**
     * 释放广告资源。
     * 恢复广告配置并清理HTTP客户端。
     */
    override fun releaseAds() {
        // Config is resumed before the client is dropped. When no builder is installed, the ?.
        // call skips the client reset.
        resumeAdConfig(this)
        AdHttpConfig.getInstance().builder?.client = null
    }

    /**
     * 记录广告展示。
     * @param adPosition 广告位标识。
     * @param yywId YYW ID。
     */
    override fun recordAdShow(adPosition: String, yywId: String) {
        AdExposureCounter.recordSuccess(adPosition, yywId);
    }

    /**
     * 加载配置文件。
     * @param context 应用上下文。
     * @param fileName 文件名。
     */
    override fun loadConfigFile(context: Context, fileName: String?) {
        ConfigManager.getInstance().loadFile(context, fileName)
    }

    /**
     * 获取广告展示次数。
     * @param adPosition 广告位标识。
     * @param isYyw 是否为YYW。
     * @return 展示次数。
     */
    override fun getAdShowTimes(adPosition: String?, isYyw: Boolean): Int {
        return AdShowController.checkAdCode(adPosition, isYyw);
    }

    /**
     * 设置广告接口的基础URL。
     * @param url 基础URL。
     * @param headers 请求头（未使用）。
     */
    override fun loadAdUrl(url: String?, headers: Headers?) {
        // A new builder replaces the current one, so nothing set on the previous builder,
        // including its client, carries over.
        val builder = AdHttpConfig.Builder();
        builder.baseUrl = url;
        AdHttpConfig.getInstance().builder = builder
    }

    /**
     * 带内容的广告展示。
     * @param context 应用上下文。
     * @param content 广告内容。
     * @param adsenseId 广告位ID。
     */
    override fun showAdsenseWithContent(context: Context?, content: String?, adsenseId: String?) {
        AdsenseManager.showWithContent(context, content, adsenseId)
    }

    /**
     * 重置广告状态。
     */
    override fun resetAdState() {
        AdExposureCounter.clearCountMap()
    }

    /**
     * 标记广告已展示。
     * @param adPosition 广告位标识。
     */
    override fun markAdShown(adPosition: String) {
        AdShowController.recordShow(adPosition)
    }

    /**
     * 获取YYW展示次数。
     * @param adPostion 广告位标识。
     * @param yywId YYW ID。
     * @return 展示次数。
     */
    override fun getYywShowCount(adPostion: String?, yywId: String?): Int {
        return AdExposureCounter.getCountMap()[AdExposureCounter.buildKey(adPostion, yywId)] ?: 0
    }

    /**
     * The limit check is left to AdExposureCounter, with maxShowTime passed as the limit for this
     * position and id pair.
     */
    override fun canShowYyw(maxShowTime: Int, adPosition: String, yywId: String): Boolean {
        return AdExposureCounter.canShowAd(maxShowTime, adPosition, yywId)
    }

    override fun saveServerTime(serverTime: Long) {
        AdMmkvCache.getInstance().writeServiceTime(serverTime)
    }
}
