/*
 * Turns a city and its today/tomorrow weather bean into an OsSpeechDayModel and passes it to
 * LyOssService for speech download. A single shared instance comes from Holder, and the dayModel
 * field is the state between buildDayModel and downloadVoice: building replaces it with a fresh
 * model, and downloadVoice sends it only after a successful build.
 */
package unnamed

import android.text.TextUtils
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.dallelor.main.modules.desktoptools.voice.bean.LyVideoTodayItemBean
import com.dallelor.main.modules.oss.LyOssService
import com.service.dbcitys.entity.AttentionCityEntity

class VoiceWeatherManager {

    companion object {
        const val TAG = "ts_voice"
        val instance: VoiceWeatherManager = Holder.instance
    }

    object Holder {
        var instance = VoiceWeatherManager()
    }

    private var dayModel: OsSpeechDayModel? = null


    fun buildDayModel(attentionCityEntity: AttentionCityEntity?,dayBeanXt: LyVideoTodayItemBean?):Boolean{
        if (attentionCityEntity == null || dayBeanXt == null){
            return false
        }
        // A position city uses its own parent area code, else the parent code of the city from
        // CityManagerProvider, else stays on its own areaCode.
        var areaCode = attentionCityEntity.areaCode
        val cityCode = attentionCityEntity.areaCode
        if (attentionCityEntity.isPositionCity){
            if (!TextUtils.isEmpty(attentionCityEntity.getParentAreaCode())){
                areaCode = attentionCityEntity.getParentAreaCode()
            }else{
                // 取定位城市的上级区域码
                val positionCityEntity = CityManagerProvider.getInstance().getPositionCity()
                if (positionCityEntity != null && !TextUtils.isEmpty(positionCityEntity.getParentAreaCode())){
                    areaCode = positionCityEntity.getParentAreaCode()
                }
            }
        }

        // Returns false when real-time data is missing, day2List is empty, or there is no second
        // day or no first-day entry, e.g. a one-day list; these checks run before dayModel is
        // replaced.
        val realTimeBean = dayBeanXt.realTime ?: return false

        val day2List = dayBeanXt.day2List

        if (day2List == null || day2List.isEmpty()) return false

        val dayWeatherBean = dayBeanXt.day2List[0]
        val tmrWeatherBean = if (dayBeanXt.day2List.size >= 2) dayBeanXt.day2List[1] else null

        val toWeatherBean = dayWeatherBean
        if (toWeatherBean == null || tmrWeatherBean == null) {
            return false
        }


        // Each successful build starts from a new model, so fields skipped below keep constructor
        // defaults, not values from an earlier build.
        dayModel = OsSpeechDayModel(areaCode)

        /** 告警信息 */
        val warnList = dayBeanXt.warnList
        if (warnList != null) {
            val list: MutableList<String> = ArrayList<String>()
            for (i in warnList.indices) {
                val warn = warnList[i]
                if (warn != null) {
                    // Null warnings are skipped; each string is type, then level, then the fixed
                    // suffix.
                    list.add(warn.type + warn.level + "预警")
                }
            }
            dayModel?.alertList = list
        }
        /** 空气质量 */
        dayModel?.aqi = realTimeBean.apiDesc
        /** 当前天气/温度等 */
        val currentSkyCon = SkyconConverter.convert(realTimeBean.skycon)
        dayModel?.currentSkycon = currentSkyCon
        // Math.round rounds half up: 23.5 gives 24 and -2.5 gives -2.
        val currentTemper = Math.round(realTimeBean.temperature).toInt()
        dayModel?.currentTemper = currentTemper
        val windDirection = toWeatherBean.windDirection
        val windForce = toWeatherBean.windValue
        val windDirectionDesc = realTimeBean.windDirectionDesc
        val windLevelDesc = realTimeBean.windSpeedDesc
        // Wind direction and level come from the real-time descriptions, not from the day entry.
        dayModel?.windDirection = windDirectionDesc
        dayModel?.windLevel = windLevelDesc

        val skyCon = toWeatherBean.skycon
        if (skyCon != null) {
            val daySkyCon = SkyconConverter.convert(skyCon.day)
            val nightSkyCon = SkyconConverter.convert(skyCon.night)
            dayModel?.daySkycon = daySkyCon
            dayModel?.nightSkycon = nightSkyCon
        }
        val maxTemper = toWeatherBean.maxTemp
        val minTemper = toWeatherBean.minTemp
        dayModel?.maxTemper = maxTemper
        dayModel?.minTemper = minTemper
        // E.g. max 30 and min 22 give 8.
        dayModel?.diffTemper = maxTemper - minTemper
        /** 逐小时雨量趋势 */
        val hourRainTrendBean = dayBeanXt.hourRainTrendBean
        if (hourRainTrendBean != null) {
            val toRainEnd = hourRainTrendBean.isRaining
            val today = hourRainTrendBean.isToday
            val nextTime = hourRainTrendBean.time
            val nextSkyCon = SkyconConverter.convert(hourRainTrendBean.skycon)
            dayModel?.toRainEnd = toRainEnd
            dayModel?.today = today
            dayModel?.nextTime = nextTime
            dayModel?.nextSkycon = nextSkyCon
        }

        /** 明天 天气/温度等信息 */
        val tmrSkyCon = tmrWeatherBean.skycon
        if (tmrSkyCon != null) {
            val daySkyConTmr = SkyconConverter.convert(tmrSkyCon.day)
            val nightSkyConTmr = SkyconConverter.convert(tmrSkyCon.night)
            dayModel?.daySkyconTmr = daySkyConTmr
            dayModel?.nightSkyconTmr = nightSkyConTmr
        }
        val maxTmrTemper = tmrWeatherBean.maxTemp
        val minTmrTemper = tmrWeatherBean.minTemp
        dayModel?.maxTmrTemper = maxTmrTemper
        dayModel?.minTmrTemper = minTmrTemper
        dayModel?.diffTmrTemper = maxTmrTemper - minTmrTemper
        // The rain-trend and tomorrow sky fields above are set only when their beans are present.
        var locationCity = attentionCityEntity.isPositionCity
        dayModel?.isLocationCity = locationCity
        return true
    }

    /**
     * 组装今天/明天信息并交由 LyOssService 处理
     */
    fun downloadVoice(
        attentionCityEntity: AttentionCityEntity,
        dayBeanXt: LyVideoTodayItemBean,
        voiceDownListener:VoiceDownloadListener?
    ) {
        Logger.d(TAG, "组装 今天/明天 信息... ")
        // When building fails, nothing is sent and the listener is not called.
        if (!buildDayModel(attentionCityEntity,dayBeanXt)) {
            return
        }
        dayModel?.let {
            LyOssService.downloadSpeechDay(it, voiceDownListener)
        }
    }
}
