/*
 * Builds an OsSpeechDayModel for today's and tomorrow's weather in a city and hands it to
 * LyOssService to download a spoken weather clip. buildDayModel fills the one shared speechModel
 * field from realtime data, the first two daily forecasts, warnings and the next rain change.
 * downloadVoice runs it and downloads only on success. One process-wide instance comes from
 * Holder, so builds for different cities overwrite the same model.
 */
package unnamed

import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.dallelor.weather.business.oss.LyOssService
import com.dallelor.weather.entitys.LyHourRainTrendBean
import com.dallelor.weather.main.bean.item.LyVideoTodayItemBean
import com.service.dbcitys.entity.AttentionCityEntity

class SpeechWeatherManager {

    companion object {
        private const val VOICE_TAG = "ts_voice"

        /**
         * Holder is loaded, and its instance created, once on first access, which the JVM keeps
         * thread-safe.
         */
        val instance: SpeechWeatherManager = Holder.instance
    }

    /**
     * Every early return in buildDayModel comes before this is replaced, so a failed build leaves
     * the previous model in place.
     */
    private var speechModel: OsSpeechDayModel? = null

    /**
     * Returns false when either argument is null, realtime data is missing, or fewer than two
     * daily entries exist or either of them is null.
     */
    fun buildDayModel(cityEntity: AttentionCityEntity?, dayBean: LyVideoTodayItemBean?): Boolean {
        if (cityEntity == null || dayBean == null) {
            return false
        }
        var areaCode = cityEntity.areaCode
        // A located city speaks for its parent area: its own parentAreaCode first, else the stored
        // location city's, else its own areaCode.
        if (cityEntity.isPositionCity) {
            if (!TextUtils.isEmpty(cityEntity.parentAreaCode)) {
                areaCode = cityEntity.parentAreaCode
            } else {
                val dbEntity = CityDbHelper.getInstance().getLocationCity()
                if (dbEntity != null && !TextUtils.isEmpty(dbEntity.parentAreaCode)) {
                    areaCode = dbEntity!!.parentAreaCode
                }
            }
        }
        val realWeather = dayBean.realTime ?: return false
        // The empty check guards index 0, and the size check below guards tomorrow at index 1.
        if (dayBean.day2List.isNullOrEmpty()) return false
        val d45WeatherX = dayBean.day2List[0]

        var tomorrowWeather: D45WeatherX? = null
        if (dayBean.day2List.size >= 2) {
            tomorrowWeather = dayBean.day2List[1]
        }
        if (d45WeatherX == null || tomorrowWeather == null) {
            return false
        }
        speechModel = OsSpeechDayModel(areaCode)
        if (dayBean.warnList != null) {
            val alertList = ArrayList<String>()
            for (index in dayBean.warnList.indices) {
                val itemValue = dayBean.warnList[index]
                itemValue?.let {
                    // Each warning becomes type plus level plus the word for warning; null entries
                    // are skipped, and a null list leaves alertList unset.
                    alertList.add(it.type + it.level + "预警")
                }
            }
            speechModel?.alertList = alertList
        }
        //实况
        speechModel?.aqi = realWeather.aqiDesc
        speechModel?.currentSkycon = SkyconConverter.convertSkycon(realWeather.skycon)
        // Math.round rounds half up: 23.5 becomes 24 and -0.5 becomes 0.
        speechModel?.currentTemper = Math.round(realWeather.temperature).toInt()
        val today24Windward = d45WeatherX.windDirection
        val today24WindLevel = d45WeatherX.windValue
        val attentionWindward = realWeather.windDirectionDesc
        val attentionWindLevel = realWeather.windSpeedDesc

        // Wind direction and level come from the realtime observation, not from the daily
        // forecast.
        speechModel?.windDirection = attentionWindward
        speechModel?.windLevel = attentionWindLevel
        // 日夜 obj/实体
        if (d45WeatherX.skycon != null) {
            val skycon = d45WeatherX.skycon!!
            speechModel?.daySkycon = SkyconConverter.convertSkycon(skycon.day)
            speechModel?.nightSkycon = SkyconConverter.convertSkycon(skycon.night)
        }
        val maxTemper: Int = d45WeatherX.maxTemp
        val minTem: Int = d45WeatherX.minTemp
        speechModel?.maxTemper = maxTemper
        speechModel?.minTemper = minTem
        // Today's spread is max minus min: 28 and 19 give 9.
        speechModel?.diffTemper = maxTemper - minTem
        val nextTime: LyHourRainTrendBean? = dayBean.hourRainTrendBean
        // Without rain trend data the four rain fields keep the new model's defaults.
        if (nextTime != null) {
            speechModel?.isToRainEnd = nextTime.isRaining
            speechModel?.isToday = nextTime.isToday()
            speechModel?.nextTime = nextTime.getTime()
            speechModel?.nextSkycon = SkyconConverter.convertSkycon(nextTime.skycon)
        }
        if (tomorrowWeather.skycon != null) {
            val skycon = tomorrowWeather.skycon!!
            speechModel?.daySkyconTmr = SkyconConverter.convertSkycon(skycon.day)
            speechModel?.nightSkyconTmr = SkyconConverter.convertSkycon(skycon.night)
        }

        val maxTmrTemper: Int = tomorrowWeather.maxTemp
        val minTmrTemper: Int = tomorrowWeather.minTemp
        speechModel?.maxTmrTemper = maxTmrTemper
        speechModel?.minTmrTemper = minTmrTemper
        // Tomorrow's spread is computed the same way as today's.
        speechModel?.diffTmrTemper = maxTmrTemper - minTmrTemper
        speechModel?.isLocationCity = cityEntity.isPositionCity

        return true
    }


    /**
     * Logs, rebuilds the model and passes it with the listener to LyOssService only when the build
     * succeeds; on failure this method never calls the listener.
     */
    fun downloadVoice(cityEntity: AttentionCityEntity, dayBean: LyVideoTodayItemBean, voiceDownListener: VoiceDownloadListener?) {
        Logger.instance.log(VOICE_TAG, "组装 今天/明天 信息... ")
        val buildDayResult = buildDayModel(cityEntity, dayBean)
        if (!buildDayResult) return
        speechModel?.let {
            LyOssService.downloadDaySpeech(it, voiceDownListener)
        }
    }

    private object Holder {
        var instance: SpeechWeatherManager = SpeechWeatherManager()
    }
}
