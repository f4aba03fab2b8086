package com.comm.ads.config.bean

import com.comm.ads.core.commbean.OsCommYywExtra
import kotlin.random.Random

class OsConfigSelfBean {

    var id: String? = null
    var xmAdPostion: String? = null
    var name: String? = null
    var deepLink: String? = null  //跳转类型: 跳转 app 调用app function 方案
    var extra: List<OsCommYywExtra>? = null  //跳转 类型  跳转app会有
    var pagePath: String = ""   //跳转 页面地址  跳转app会有
    var adType: Int = 0  //0-广告位 1 - 事件广告位 2- 信息流广告位
    var placeId: String? = null //关联广告位的id
    var tabName: String = ""

    var showClose: Int = 0//是否显示关闭按钮1显示或0不显示  默认0不显示，tab 情况
    var closeReshowCount: Int = 0//关闭后下次打开重新展示报案次数

    var countDown: Int = 0//进入广告位，倒计时后关闭（关闭则允许自动跳转下一个广告位） 单位秒倒计时
    var closeClickType: Int = 0// 0不允许点击关闭按钮，直接跳转，1点击关闭按钮,2 点击任意位置（除跳转到app外）

    var source: String? = null
    var title: String? = null
    var coverUrl: String? = null
    var videoUrl: String? = null
    var audioUrl: String? = null


    /**
     * 非 0 表示默认静音
     */
    var isMute: Int = 0
    var contentDesc: String? = null
    var contentType: Int = 0 //1-视频 2-图片
    var imgType: Int = 0 //0-单个图片 1-2个图片
    var adsenseType: Int = 0 //广告来源 1-头条 2-quick 3-yjsdk
    var imgUrls: List<String>? = null
    var doubleImgUrls: MutableList<String>? = null

    var urlNew: String? = null
    var isHotAreas = 0 //是否是热区，非 0 为热区
    var placeMaterialid: String? = null //关联应用内推广告id

    var videoVersion: Int = 1 //视频版本号 用于缓存失效

    fun defaultMute(): Boolean {
        return isMute != 0
    }

    fun getZyyType(): String {
        // contentType 1 maps to "1". Every other value, including the default 0, maps to "0".
        return if (1 == contentType) "1" else "0"
    }

    var closePosition: Int = 1 //关闭按钮放置的位置: 0 左上角 ; 1 右上角
        get() {
            try {
                // A value of 3 becomes a random 0, 1 or 2 on first read and is stored in the
                // field, so later reads return that same value.
                if (3 == field) {
                    //随机
                    field = Random.nextInt(3)
                }
            } catch (e: Exception) {
                // If the random draw throws, the position falls back to 1.
                field = 1   //默认右上角
            }
            return field
        }

    val KEY_LAST_POSITION_TYPE: String = "key_yyw_last_position_type"
    val KEY_LAST_TIME: String = "key_yyw_last_time"


    var withRatio: Int = 340 //热区响应比例宽
    var heightRatio: Int = 517 //高

    var giftName = "赠品名称" //赠品名称
    var cir: String = ""  //赠品描述

    var scrollDuration: Float = 3f

    /**
     * The key is scoped per id. For example, id "7" gives key_yyw_last_position_type_7, and a null
     * id gives the suffix "null".
     */
    val lastPositionKey: String?
        get() = KEY_LAST_POSITION_TYPE + "_" + id


    /**
     * Built the same way as lastPositionKey, so a null id also ends in "_null".
     */
    val lastTimeKey: String?
        get() = KEY_LAST_TIME + "_" + id

    fun hasHotAreas(): Boolean {
        return isHotAreas != 0
    }

    interface AdType {
        companion object {
            const val AD = 0//广告位
            const val EVENT = 1//事件广告位
            const val INFO = 2//信息流广告
        }
    }

}
