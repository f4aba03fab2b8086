/*
 * Persists reminder state in MmkvStore. Each RemindType's switch and last-run time live under a
 * prefix plus getType(). The last warning list, last close time, city, last love upload time and
 * downloaded video names each use one fixed key. Flag and number reads fall back to false or 0
 * when unset. Lists and the city are stored as JSON through JsonUtils, and getLastWarningData,
 * getCity and isVideoDownloaded catch any exception and return null or false.
 */
package unnamed

import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity

object RemindCache {
    const val KEY_REMIND_SWITCH_PREFIX = "remind_switch_"
    const val KEY_REMIND_LAST_EXECUTE_TIME_PREFIX = "remind_last_execute_time_"
    const val KEY_LAST_WARNING_DATA = "remind_last_warning_data"
    const val KEY_LAST_CLOSE_TIME = "remind_last_close_time"
    const val KEY_CITY = "remind_city"
    const val KEY_LAST_LOVE_UPLOAD = "remind_last_love_upload"
    const val KEY_DOWNLOAD_OK_VIDEO = "download_ok_video"


    /**
     * 设置提醒的开关
     */
    fun setRemindSwitch(remindType: RemindType, open: Boolean) {
        // The key is the prefix plus the type; for example, a getType() of 3 gives
        // "remind_switch_3". Types with equal getType() share one switch.
        MmkvStore.getInstance()
            .putBoolean(KEY_REMIND_SWITCH_PREFIX + remindType.getType(), open)
    }

    /**
     * 检查提醒的开关
     */
    fun isRemindSwitchOn(remindType: RemindType): Boolean {
        return MmkvStore.getInstance()
            .getBoolean(KEY_REMIND_SWITCH_PREFIX + remindType.getType(), false)
    }

    /**
     * 设置提醒的最后执行时间
     */
    fun setLastExecuteTime(remindType: RemindType, time: Long = System.currentTimeMillis()) {
        // The default is evaluated per call, so omitting time stores the current epoch
        // milliseconds.
        MmkvStore.getInstance().putLong(
            KEY_REMIND_LAST_EXECUTE_TIME_PREFIX + remindType.getType(),
            time
        )
    }

    /**
     * 获取提醒的最后执行时间
     */
    fun getLastExecuteTime(remindType: RemindType): Long {
        // 0 means never recorded, so elapsed time measured against it equals the whole current
        // epoch value.
        return MmkvStore.getInstance()
            .getLong(KEY_REMIND_LAST_EXECUTE_TIME_PREFIX + remindType.getType(), 0L)
    }

    /**
     * 存储最后一次的预警数据
     */
    fun setLastWarningData(data: ArrayList<TsWarnWeatherPushEntity>?) {
        // A failure here is printed and swallowed; the method never throws to its caller.
        try {
            val value = JsonUtils.toJsonString(data)
            Logger.d("RemindCache", "setLastWarningData: $value")
            MmkvStore.getInstance().putString(KEY_LAST_WARNING_DATA, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取最后一次的预警数据
     */
    fun getLastWarningData(): ArrayList<TsWarnWeatherPushEntity>? {
        try {
            val value = MmkvStore.getInstance().getString(KEY_LAST_WARNING_DATA, "")
            Logger.d("RemindCache", "getLastWarningData: $value")
            // Any exception from parsing the stored string, or from copying its result into an
            // ArrayList, is caught and yields null.
            return ArrayList(JsonUtils.fromJsonArray(value, TsWarnWeatherPushEntity::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 保存上一次提醒关闭的时间
     */
    fun setLastCloseTime(time: Long = System.currentTimeMillis()) {
        MmkvStore.getInstance().putLong(KEY_LAST_CLOSE_TIME, time)
    }

    /**
     * 获取上一次提醒关闭的时间
     */
    fun getLastCloseTime(): Long {
        return MmkvStore.getInstance().getLong(KEY_LAST_CLOSE_TIME, 0L)
    }

    /**
     * 存储提醒城市
     */
    fun setCity(data: AttentionCityEntity?) {
        // Unlike the reads, nothing is caught here, so a JsonUtils exception reaches the caller.
        val value = JsonUtils.toJsonString(data)
        MmkvStore.getInstance().putString(KEY_CITY, value)
    }

    /**
     * 获取提醒城市
     */
    fun getCity(): AttentionCityEntity? {
        try {
            val value = MmkvStore.getInstance().getString(KEY_CITY, "")
            return JsonUtils.fromJson(value, AttentionCityEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 设置上一次上传爱心时间
     */
    fun setLastLoveUpload(time: Long = System.currentTimeMillis()) {
        MmkvStore.getInstance().putLong(KEY_LAST_LOVE_UPLOAD, time)
    }

    /**
     * 获取上一次上传爱心时间
     */
    fun getLastLoveUpload(): Long {
        return MmkvStore.getInstance().getLong(KEY_LAST_LOVE_UPLOAD, 0L)
    }

    /**
     * 记录已下载完成的视频
     *
     * @param skycon 视频类型
     */
    fun addDownloadedVideo(skycon: String) {
        // This reads, modifies and rewrites the whole JSON list. Duplicates are kept, so adding
        // "x" twice stores two entries. If the stored string fails to parse, the old entries are
        // dropped and only skycon is written.
        val videos = MmkvStore.getInstance().getString(KEY_DOWNLOAD_OK_VIDEO, "")
        val list = mutableListOf<String>()
        try {
            // A blank or missing value skips parsing, so the list starts empty.
            if (!videos.isNullOrBlank()) {
                list.addAll(JsonUtils.fromJsonType(videos, String::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list.add(skycon)
        val value = JsonUtils.toJsonString(list)
        MmkvStore.getInstance().putString(KEY_DOWNLOAD_OK_VIDEO, value)
    }

    /**
     * 判断是否下载完成
     */
    fun isVideoDownloaded(skycon: String?): Boolean {
        try {
            val videos = MmkvStore.getInstance().getString(KEY_DOWNLOAD_OK_VIDEO, "")
            val list = JsonUtils.fromJsonArray(videos, String::class.java)
            // Matches by equality, so a null skycon matches only a null entry. A parse failure
            // returns false.
            return list.firstOrNull { skycon == it } != null
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
