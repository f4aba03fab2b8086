/*
 * Turns an OsSpeechDayModel into spoken-text fragments for a weather announcement. speakDayWeather
 * copies the input into a fresh model with a greeting wrapped around desc. fillSpeechEntries fills
 * two OsUrlEntity segments, current conditions and then today's and tomorrow's forecast, with
 * fixed phrases and descriptions looked up from the speech enums, and the segments go to
 * VoiceDownloadListener.onVoiceListReady. Because fillSpeechEntries catches its own exceptions, a
 * failure part-way still delivers the fragments added so far. Only an exception in speakDayWeather
 * itself reports null and turns StateHolder off.
 */
package unnamed

import android.text.TextUtils
import com.jalriria.osscore.speech.OsSpeechAlertEnum
import com.jalriria.osscore.speech.OsSpeechAqiEnum
import com.jalriria.osscore.speech.OsSpeechFixEnum
import com.jalriria.osscore.speech.OsSpeechSkyconEnum
import com.jalriria.osscore.speech.OsSpeechTemperatureEnum
import com.jalriria.osscore.speech.OsSpeechTimeEnum
import com.jalriria.osscore.speech.OsSpeechWindDirectionEnum
import com.jalriria.osscore.speech.OsSpeechWindLevelEnum
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.data.OsUrlEntity

class DayWeatherSpeechBuilder private constructor() {

    /**
     * Full-width comma placed after most fragments as a spoken pause; it is left out after the
     * wind direction, inside the rain-change phrases and after the final value.
     */
    val separator = "，"

    fun speakDayWeather(
        speechDayModel: OsSpeechDayModel,
        voiceDownListener: VoiceDownloadListener?,
    ) {
        try {
            // Builds a new model for the same areaCode instead of editing the caller's, so the
            // greeting replaces desc only in the copy; fields not assigned below keep whatever the
            // constructor gives them.
            val dayModel = OsSpeechDayModel(speechDayModel.areaCode)
            dayModel.desc = "您好，${speechDayModel.desc}为您播报今日天气"
            dayModel.name = speechDayModel.name
            dayModel.isLocationCity = speechDayModel.isLocationCity
            dayModel.alertList = speechDayModel.alertList
            dayModel.currentSkycon = speechDayModel.currentSkycon
            dayModel.currentTemper = speechDayModel.currentTemper
            dayModel.windDirection = speechDayModel.windDirection
            dayModel.windLevel = speechDayModel.windLevel
            dayModel.aqi = speechDayModel.aqi
            dayModel.maxTemper = speechDayModel.maxTemper
            dayModel.minTemper = speechDayModel.minTemper
            dayModel.skycon = speechDayModel.skycon
            dayModel.daySkycon = speechDayModel.daySkycon
            dayModel.nightSkycon = speechDayModel.nightSkycon
            dayModel.diffTemper = speechDayModel.diffTemper
            dayModel.isToRainEnd = speechDayModel.isToRainEnd
            dayModel.isToday = speechDayModel.isToday
            dayModel.nextTime = speechDayModel.nextTime
            dayModel.nextSkycon = speechDayModel.nextSkycon
            dayModel.maxTmrTemper = speechDayModel.maxTmrTemper
            dayModel.minTmrTemper = speechDayModel.minTmrTemper
            dayModel.skyconTmr = speechDayModel.skyconTmr
            dayModel.daySkyconTmr = speechDayModel.daySkyconTmr
            dayModel.nightSkyconTmr = speechDayModel.nightSkyconTmr
            dayModel.diffTmrTemper = speechDayModel.diffTmrTemper
            val msgEntities: MutableList<OsUrlEntity> = ArrayList()
            fillSpeechEntries(dayModel, msgEntities)
            // The list was filled in place by fillSpeechEntries; with a null listener the work is
            // still done but nothing is delivered.
            voiceDownListener?.onVoiceListReady(msgEntities)
        } catch (e: Exception) {
            e.printStackTrace()
            // StateHolder is switched off and null delivered only when a listener exists; with no
            // listener the exception is only printed.
            if (voiceDownListener != null) {
                StateHolder.getInstance().isEnabled = false
                voiceDownListener.onVoiceListReady(null)
            }
        }
    }

    /**
     * Fills msgList with two entities: the first holds the current-conditions fragments and the
     * second the today and tomorrow forecast. Labels are mostly added unconditionally, while each
     * value is added only when its enum lookup succeeds, so an unknown code leaves a label with no
     * value after it.
     */
    fun fillSpeechEntries(
        dayModel: OsSpeechDayModel,
        msgList: MutableList<OsUrlEntity>
    ) {
        try {
            val list1 = ArrayList<String?>()
            val list2 = ArrayList<String?>()
            val entity1 = OsUrlEntity()
            entity1.list = list1
            // Both entities are added before any text, so if an exception stops the lists growing
            // they are still in msgList when the catch at the end swallows it.
            msgList.add(entity1)
            val entity2 = OsUrlEntity()
            entity2.list = list2
            msgList.add(entity2)
            /**
             * 实况天气开始播报
             */
            list1.add(dayModel.desc)
            list1.add(separator)
            // The city name is spoken only for the location city.
            if (dayModel.isLocationCity) {
                list1.add(dayModel.name)
                list1.add(separator)
            }
            // A non-null alertList is framed by an opening and a closing phrase even when
            // OsSpeechAlertEnum.findByType finds none of its types; each alert that is found gets
            // its own separator.
            if (dayModel.alertList != null) {
                list1.add("今天有")
                for (alert in dayModel.alertList!!) {
                    val alertEnum = OsSpeechAlertEnum.findByType(alert)
                    if (null != alertEnum) {
                        list1.add(alertEnum.desc)
                        list1.add(separator)
                    }
                }
                list1.add("记得做好防护哦")
                list1.add(separator)
            }
            if (dayModel.currentTemper != null) {
                list1.add("当前温度")
                val currTemperEnum =
                    OsSpeechTemperatureEnum.findById(dayModel.currentTemper)
                // Unlike the other lookups, a missing temperature entry adds a null element,
                // because the list holds String? and the safe call yields null.
                list1.add(currTemperEnum?.desc)
                list1.add(separator)
            }
            if (dayModel.currentSkycon != null) {
                list1.add("天气")
                val skyconEnum = OsSpeechSkyconEnum.findBySkycon(dayModel.currentSkycon!!)
                if (null != skyconEnum) {
                    list1.add(skyconEnum.desc)
                    list1.add(separator)
                }
            }
            if (!TextUtils.isEmpty(dayModel.windDirection)) {
                val windDirectionEnum =
                    OsSpeechWindDirectionEnum.findByDesc(dayModel.windDirection!!)
                if (null != windDirectionEnum) {
                    // No separator after the direction, so it runs straight into the wind level
                    // that follows.
                    list1.add(windDirectionEnum.desc)
                }
            }
            if (!TextUtils.isEmpty(dayModel.windLevel)) {
                val speechWindLevelEnum = OsSpeechWindLevelEnum.findByLevel(dayModel.windLevel!!)
                if (null != speechWindLevelEnum) {
                    list1.add(speechWindLevelEnum.desc)
                    list1.add(separator)
                }
            }
            if (!TextUtils.isEmpty(dayModel.aqi)) {
                list1.add("空气质量")
                val aqiEnum = OsSpeechAqiEnum.findByDesc(dayModel.aqi!!)
                if (null != aqiEnum) {
                    list1.add(aqiEnum.desc)
                    list1.add(separator)
                }
            }
            /**
             * 今日预报开始播报
             */
            list2.add("今天白天天气")
            // Today's forecast: each part has a fixed label, and an empty or unknown day or night
            // skycon leaves that label standing alone.
            if (!TextUtils.isEmpty(dayModel.daySkycon)) {
                val daySkyconEnum = OsSpeechSkyconEnum.findBySkycon(dayModel.daySkycon!!)
                if (null != daySkyconEnum) {
                    list2.add(daySkyconEnum.desc)
                    list2.add(separator)
                }
            }
            list2.add("最高气温")
            // maxTemper is looked up as-is; temperEnum is reused for every later temperature
            // lookup.
            var temperEnum = OsSpeechTemperatureEnum.findById(dayModel.maxTemper)
            if (null != temperEnum) {
                list2.add(temperEnum.desc)
                list2.add(separator)
            }
            list2.add("夜间天气")
            if (!TextUtils.isEmpty(dayModel.nightSkycon)) {
                val nightSkyconEnum = OsSpeechSkyconEnum.findBySkycon(dayModel.nightSkycon!!)
                if (null != nightSkyconEnum) {
                    list2.add(nightSkyconEnum.desc)
                    list2.add(separator)
                }
            }
            list2.add("最低气温")
            if (dayModel.minTemper < 0) {
                temperEnum = OsSpeechTemperatureEnum.findById(dayModel.minTemper)
                if (null != temperEnum) {
                    list2.add(temperEnum.desc)
                    list2.add(separator)
                }
            } else {
                temperEnum = OsSpeechTemperatureEnum.findById(dayModel.minTemper)
                if (null != temperEnum) {
                    list2.add(temperEnum.desc)
                    list2.add(separator)
                }
            }
            // Fetched once and reused for tomorrow's temperature-difference phrase.
            val diffTemper = OsSpeechFixEnum.differenceTemperature
            list2.add(diffTemper.desc)
            temperEnum = OsSpeechTemperatureEnum.findById(dayModel.diffTemper)
            if (null != temperEnum) {
                list2.add(temperEnum.desc)
                list2.add(separator)
            }

            // The rain-change part appears only with a non-empty nextTime. isToday picks the today
            // or tomorrow phrase, then comes the time, then isToRainEnd picks the rain-end or
            // rain-start phrase, then the next skycon, with no separators between them.
            if (!TextUtils.isEmpty(dayModel.nextTime)) {
                if (dayModel.isToday) {
                    list2.add(OsSpeechFixEnum.today.desc)
                } else {
                    list2.add(OsSpeechFixEnum.tomorrow.desc)
                }
                if (!TextUtils.isEmpty(dayModel.nextTime)) {
                    val time = OsSpeechTimeEnum.findByDesc(dayModel.nextTime!!)
                    if (null != time) {
                        list2.add(time.desc)
                    }
                }
                if (!dayModel.isToRainEnd) {
                    list2.add(OsSpeechFixEnum.rainStart.desc)
                } else {
                    list2.add(OsSpeechFixEnum.rainEnd.desc)
                }
                if (!TextUtils.isEmpty(dayModel.nextSkycon)) {
                    val nextSkyconEnum = OsSpeechSkyconEnum.findBySkycon(dayModel.nextSkycon!!)
                    if (null != nextSkyconEnum) {
                        list2.add(nextSkyconEnum.desc)
                    }
                }
            }
            /**
             * 明日预报开始播报
             */
            list2.add("明天白天天气")
            // Tomorrow's forecast repeats today's order using the Tmr fields.
            if (!TextUtils.isEmpty(dayModel.daySkyconTmr)) {
                val daySkyconEnum = OsSpeechSkyconEnum.findBySkycon(dayModel.daySkyconTmr!!)
                if (null != daySkyconEnum) {
                    list2.add(daySkyconEnum.desc)
                    list2.add(separator)
                }
            }
            list2.add("最高气温")
            temperEnum = OsSpeechTemperatureEnum.findById(dayModel.maxTmrTemper)
            if (null != temperEnum) {
                list2.add(temperEnum.desc)
                list2.add(separator)
            }
            list2.add("夜间天气")
            if (!TextUtils.isEmpty(dayModel.nightSkyconTmr)) {
                val nightSkyconEnum = OsSpeechSkyconEnum.findBySkycon(dayModel.nightSkyconTmr!!)
                if (null != nightSkyconEnum) {
                    list2.add(nightSkyconEnum.desc)
                    list2.add(separator)
                }
            }
            list2.add("最低气温")
            if (dayModel.minTmrTemper < 0) {
                temperEnum = OsSpeechTemperatureEnum.findById(dayModel.minTmrTemper)
                if (null != temperEnum) {
                    list2.add(temperEnum.desc)
                    list2.add(separator)
                }
            } else {
                temperEnum = OsSpeechTemperatureEnum.findById(dayModel.minTmrTemper)
                if (null != temperEnum) {
                    list2.add(temperEnum.desc)
                    list2.add(separator)
                }
            }
            list2.add(diffTemper.desc)
            // The last value gets no separator, so the segment ends on the temperature difference.
            temperEnum = OsSpeechTemperatureEnum.findById(dayModel.diffTmrTemper)
            if (null != temperEnum) {
                list2.add(temperEnum.desc)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        private var instance: DayWeatherSpeechBuilder? = null

        /**
         * Creates the builder lazily, checking again inside the class lock so that threads passing
         * the first check together build only one; after setInstance(null), the next call builds a
         * new builder.
         */
        fun getInstance(): DayWeatherSpeechBuilder? {
            if (instance == null) {
                synchronized(DayWeatherSpeechBuilder::class.java) {
                    if (instance == null) {
                        instance = DayWeatherSpeechBuilder()
                    }
                }
            }
            return instance
        }

        /**
         * Replaces the shared builder; null clears it.
         */
        fun setInstance(builder: DayWeatherSpeechBuilder?) {
            instance = builder
        }

    }

}
