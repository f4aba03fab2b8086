/*
 * Builds the spoken month-forecast model from a followed city and its 45-day bean, then hands it
 * to the OSS service to download the speech. downloadVoiceBroadcast first calls fillMonthModel,
 * which stores its result in the monthModel field, and continues only when that call returns true.
 * The shared instance comes from InstanceHolder through the companion's INSTANCE.
 */
package unnamed

import android.text.TextUtils
import com.jalriria.ossservice.data.OsDayEntity
import com.jalriria.ossservice.data.OsSpeechMonthModel
import com.dallelor.weather.business.oss.LyOssService
import com.dallelor.weather.main.bean.item.LyVideo45DayItemBean
import com.service.dbcitys.entity.AttentionCityEntity
import java.text.SimpleDateFormat

/**
 * Description ： <功能描述 只针对月播>
 */
class VoiceSpeechBuilder {

    private var monthModel: OsSpeechMonthModel? = null
    /**
     * The month pattern writes the month number followed by 月 and the day pattern writes the day
     * number followed by 日, so 5 March formats as "3月" and "5日".
     */
    private val monthFormat = SimpleDateFormat("M月")
    private val dayFormat = SimpleDateFormat("d日")


    object InstanceHolder {
        // The companion's INSTANCE reads this value once, when the companion is initialised, so
        // assigning a new value here afterwards does not change INSTANCE.
        var instance = VoiceSpeechBuilder()
    }

    /**
     * 填充月播 相关数据
     *
     * @param attentionCityEntity 关注城市
     * @param dayBean             45天数据
     */
    private fun fillMonthModel(
        attentionCityEntity: AttentionCityEntity?,
        dayBean: LyVideo45DayItemBean?
    ): Boolean {
        // A missing city, bean or temperature trend gives false and leaves the previous monthModel
        // unchanged.
        if (attentionCityEntity == null || dayBean == null) {
            return false
        }
        if (dayBean.day15TempTrend == null) {
            return false
        }
        var tempAreaCode = attentionCityEntity.areaCode
        attentionCityEntity.areaCode
        // A positioned city is spoken for its parent area: its own parentAreaCode is used first,
        // then the stored position city's parentAreaCode, and otherwise its own areaCode stays.
        if (attentionCityEntity.isPositionCity) {
            if (!TextUtils.isEmpty(attentionCityEntity.parentAreaCode)) {
                tempAreaCode = attentionCityEntity.parentAreaCode
            } else {
                val city: AttentionCityEntity? = CityDbHelper.getInstance().getPositionCity()
                if (city != null && !TextUtils.isEmpty(city.parentAreaCode)) {
                    tempAreaCode = city.parentAreaCode
                }
            }
        }
        val rain15DayInfoList = dayBean.day15RainTrend?.dayInfos
        monthModel = OsSpeechMonthModel(tempAreaCode!!).apply {
            if (!rain15DayInfoList.isNullOrEmpty()) {
                // dayNum counts every entry, so 15 entries give "15天", but dayList holds only the
                // first entry and stays unset when that entry is null.
                dayNum = rain15DayInfoList.size.toString() + "天"
                val tRainDayInfoList: MutableList<OsDayEntity> = ArrayList()
                val tsRainDayInfo = rain15DayInfoList[0]
                tsRainDayInfo?.let {
                    val oSDayEntity = OsDayEntity("").apply {

                        month = monthFormat.format(it.date)
                        day = dayFormat.format(it.date)
                        skycon = it.getSkyStatusDesc()

                    }
                    tRainDayInfoList.add(oSDayEntity)
                    dayList = tRainDayInfoList
                }
            }
            val warmDays = dayBean.day15TempTrend!!.getHeatDays()
            // The heat-up and cool-down fields are set only for non-zero counts, so 3 warm days
            // give "3次". The diff fields below are always filled.
            if (warmDays != 0) {
                heatUpTime = warmDays.toString() + "次"
                heatUpMonth = monthFormat.format(dayBean.day15TempTrend!!.getHeatDate())
                heatUpDay = dayFormat.format(dayBean.day15TempTrend!!.getHeatDate())
                maxTemper = dayBean.day15TempTrend!!.getHeadTemp()

            }
            val coolDays = dayBean.day15TempTrend!!.getCoolDays()
            if (coolDays != 0) {
                heatDownTime = coolDays.toString() + "次"
                heatDownMonth = monthFormat.format(dayBean.day15TempTrend!!.getCoolDate())
                heatDownDay = dayFormat.format(dayBean.day15TempTrend!!.getCoolDate())
                minTemper = dayBean.day15TempTrend!!.getCoolTemp()
            }
            diffMonth = monthFormat.format(dayBean.day15TempTrend!!.getDiffDay())
            diffDay = dayFormat.format(dayBean.day15TempTrend!!.getDiffDay())
            diffTemper = dayBean.day15TempTrend!!.getDiffTemp()

        }
        return true
    }


    fun downloadVoiceBroadcast(
        attentionCityEntity: AttentionCityEntity,
        dayBean: LyVideo45DayItemBean,
        voiceDownListener: VoiceDownloadListener?
    ) {
        Logger.log(TAG, "组装 15天 信息... ")
        // When filling fails, the method returns without calling the listener.
        if (!fillMonthModel(attentionCityEntity, dayBean)) {
            return
        }
        monthModel?.let { LyOssService.downloadMonthSpeech(it, voiceDownListener) }

    }


    companion object {
        val INSTANCE: VoiceSpeechBuilder = InstanceHolder.instance


        const val TAG = "ts_voice"
    }
}
