/*
 * Parses advertising configuration JSON sent by the server and caches the mapped results in
 * AdMmkvCache. loadAdConfig decodes an OsConfigBean and turns each entry of its list into an
 * OsCommAdBean through buildAdConfig. It stores each one under its position id and gathers content
 * ids into a set, which it saves under YYW_SDK_CONFIG_ID. loadYywConfig decodes a list of
 * OsConfigSelfBean and stores each mapped OsCommYywBean under its id. init runs loadAdConfig on
 * the total config string from AdConfigStore.
 */
package unnamed

import android.text.TextUtils
import com.comm.ads.config.bean.OsConfigBean
import com.comm.ads.config.bean.OsConfigSelfBean
import com.comm.ads.core.commbean.OsAdExtra
import com.comm.ads.core.commbean.OsAdInfo
import com.comm.ads.core.commbean.OsCommAdBean
import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.core.commbean.utils.OsAdGson
import com.comm.ads.core.commbean.utils.OsAdLog
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

class CommConfigManager {

    companion object {
        @JvmStatic
        fun loadAdConfig(data: String?) {
            // Start time for the elapsed-time log at the end, which only runs when content ids
            // were collected.
            var time = System.currentTimeMillis()
            if (TextUtils.isEmpty(data)) {
                return
            }
            // Unparseable JSON or an empty list ends the call before anything is written.
            val bean = OsAdGson.fromJson(data, OsConfigBean::class.java) ?: return
            val list = bean.rl // 配置列表
            if (list == null || list.isEmpty()) {
                return
            }
            // 运营位ID
            var yywSet = OsAdGson.fromJson<String>(AdMmkvCache.getInstance().readString("YYW_SDK_CONFIG_ID"))
            // The set starts from the ids stored by earlier calls, so ids build up across calls
            // and this code never removes one.
            if (yywSet == null) {
                yywSet = HashSet()
            }
            // buildAdConfig adds to yywSet as a side effect, so the set is complete only after
            // this loop.
            for (item in list) {
                // 开始解析广告配置
                val adBean = buildAdConfig(yywSet, item)
                val json = OsAdGson.toJson(adBean)
                OsAdLog.w(COMM_CONFIG_TAG, "广告接口配置下发---- ${adBean.adPosition} --- $json")
                // 广告位配置进行缓存
                AdMmkvCache.getInstance().writeAdConfig(item.rpid, json)
            }
            // With no ids collected, nothing is saved under YYW_SDK_CONFIG_ID and the timing log
            // is skipped.
            if (yywSet.isEmpty()) {
                return
            }
            val json = OsAdGson.toJson(yywSet)
            OsAdLog.w(COMM_CONFIG_TAG, "运营位配置下发---- $json")
            // 运营位存储
            if (!TextUtils.isEmpty(json)) {
                AdMmkvCache.getInstance().writeString("YYW_SDK_CONFIG_ID", json)
            }
            // Elapsed milliseconds since the start of the call.
            time = System.currentTimeMillis() - time
            OsAdLog.w(COMM_CONFIG_TAG, "缓存广告配置 :*******************************************缓存完广告配置耗时：$time")
        }

        // 基础运营位配置下发
        @JvmStatic
        fun loadYywConfig(jsonData: String?) {
            if (TextUtils.isEmpty(jsonData)) {
                return
            }
            // The TypeToken keeps the generic element type, which Gson needs to build
            // OsConfigSelfBean elements instead of untyped maps.
            val type: Type = object : TypeToken<List<OsConfigSelfBean?>?>() {}.type
            val list = OsAdGson.fromJsonForList<OsConfigSelfBean>(jsonData, type)
            if (list == null || list.isEmpty()) {
                return
            }
            // Null entries are skipped one by one and do not stop the remaining items.
            list.forEach { item: OsConfigSelfBean? ->
                if (item == null) {
                    return@forEach
                }
                // 解析对象
                val newBean = buildYywItem(item)
                val json = OsAdGson.toJson(newBean)
                OsAdLog.i(COMM_CONFIG_TAG, "${item.id} ：$json")
                // 缓存键
                AdMmkvCache.getInstance().writeYywConfig(item.id, json)
            }
        }

        @JvmStatic
        fun init() {
            loadAdConfig(AdConfigStore.getConfigTotal())
        }

        /**
         * Log tag shared by both load methods.
         */
        const val COMM_CONFIG_TAG = "comm_config"

        /**
         * Besides returning the bean, this writes each sub-item's mstr to the cache and adds its
         * non-empty rcid to yywIdSet, so callers must pass a set they intend to persist.
         */
        fun buildAdConfig(yywIdSet: HashSet<String>, item: OsConfigBean.AdListBean): OsCommAdBean {
            val bean = OsCommAdBean()
            // 广告列表
            val adList = arrayListOf<OsAdInfo>()

            // A null rdi leaves adList empty, and an empty list is still assigned to the bean.
            item.rdi?.let { rdi ->
                rdi.forEach { subItem ->
                    if (subItem == null) {
                        return@forEach
                    }
                    // 子内容
                    val adItem = OsAdInfo()
                    adItem.adAppId = subItem.rai // appId
                    adItem.adId = subItem.rid // adId
                    adItem.adUnion = subItem.ru // adUnion
                    adItem.yywId = subItem.rcid // yywId
                    adItem.maxShowTime = subItem.mst // 当前广告的最大展示次数
                    adItem.maxShowTimeRefreshFlag = subItem.mstr // 最大展示次数refreshFlag标识
                    adItem.timeout = subItem.to // 广告超时时间
                    adItem.cp = subItem.cp
                    adItem.requestOrder = subItem.ro
                    adList.add(adItem)
                    // 缓存运营位的服务端下发时间
                    val cacheKey = AdExposureCounter.buildKey(item.rpid, subItem.rcid)
                    OsAdLog.w("dkkk","========== $cacheKey 服务端时间：${subItem.mstr}")
                    // The key joins the position id and content id, so a later sub-item with the
                    // same pair overwrites the earlier value.
                    AdMmkvCache.getInstance().writeLong("key_yyw_currenttime_${cacheKey}",subItem.mstr)
                    val yywId = subItem.rcid
                    // Null or empty ids are left out, and the set drops duplicates.
                    if (!TextUtils.isEmpty(yywId)) {
                        yywIdSet.add(yywId!!)
                    }
                }
            }
            // Sorts ascending by requestOrder; sortWith is stable, so entries with equal order
            // keep the server's order.
            if (adList.size > 1) {
                // 按请求顺序排序
                adList.sortWith(AdInfoComparator())
            }
            bean.adList = adList
            // 额外配置
            val re = item.re
            // When re is null, adExtra stays at whatever OsCommAdBean sets by default.
            if (re != null) {
                val extra = OsAdExtra()
                // 自动关闭时间
                extra.autoOffTime = re.aot
                // 延迟展示时长
                extra.delayShowTime = re.dst
                // 轮播的间隔
                extra.carousel = re.ic
                // 开屏最大展示时长
                extra.openShowMaxTime = re.osmt
                // 广告刷新分割时间
                extra.refreshSplitTime = re.rst
                // 文字轮播的间隔
                extra.txtCarouselTime = re.stcs
                bean.adExtra = extra
            }
            // Top-level position fields are copied one to one; adPosition is also the value the
            // caller logs for this bean.
            bean.adPosition = item.rpid
            bean.adRendering = item.rrt
            bean.adStrategy = item.rs
            bean.adStyle = item.rrs
            bean.adType = item.rt
            bean.isOpenAd = item.rio
            bean.showIntervalDay = item.sidd
            bean.showMaxTimesDay = item.smd
            bean.shieldNewUserDays = item.rnum
            bean.startNum = item.sts
            return bean
        }

        /**
         * Maps the fields one to one, except scrollDuration, the hot-area and mute flags, and
         * countDown, which are derived.
         */
        fun buildYywItem(
                item: OsConfigSelfBean
        ): OsCommYywBean {
            val bean = OsCommYywBean()
            bean.id = item.id // 内容ID
            bean.title = item.title // 标题
            bean.desc = item.contentDesc // 描述
            bean.extra = item.extra // 扩展字段
            bean.type = item.adType
            bean.url = item.urlNew
            bean.deepLink = item.deepLink // deeplink
            bean.pagePath = item.pagePath // 页面路径
            bean.tabName = item.tabName
            bean.cmsName = item.name // cms名称
            bean.contentType = item.contentType
            bean.style = item.imgType // 样式类型
            bean.source = item.source
            bean.imgUrls = item.imgUrls
            bean.showClose = item.showClose // 是否展示关闭按钮
            bean.cir = item.cir
            bean.closePosition = item.closePosition
            bean.widthRatio = item.withRatio
            bean.heightRatio = item.heightRatio
            bean.giftName = item.giftName // 礼物名称
            bean.doubleImgUrls = item.doubleImgUrls
            bean.videoUrl = item.videoUrl // 视频播放链接
            bean.coverUrl = item.coverUrl // 视频封面图
            bean.videoVersion = item.videoVersion
            bean.audioUrl = item.audioUrl // 语音播放链接
            bean.xmPlaceId = item.placeId
            bean.xmAdPostion = item.xmAdPostion
            bean.xmPlaceMaterialid = item.placeMaterialid
            bean.xmAdsenseType = item.adsenseType
            bean.closeClickType = item.closeClickType
            bean.closeReshowCount = item.closeReshowCount
            // 秒级转为毫秒级
            bean.scrollDuration = if (item.scrollDuration > 0) (item.scrollDuration * 1000).toLong() else 3000L
            bean.isHotAreas = item.hasHotAreas()
            bean.isDefaultMute = item.defaultMute()
            // Zero stays zero, any other value gains 2, e.g. 5 becomes 7.
            bean.countDown = if (item.countDown == 0) 0 else item.countDown + 2
            return bean
        }

        /**
         * Casts both arguments to OsAdInfo, so only lists of OsAdInfo can be sorted, and orders by
         * requestOrder, e.g. 1 before 3.
         */
        class AdInfoComparator<T> : java.util.Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                val c1: OsAdInfo = o1 as OsAdInfo
                val c2: OsAdInfo = o2 as OsAdInfo
                return compareValues(c1.requestOrder, c2.requestOrder)
            }

        }
    }
}
