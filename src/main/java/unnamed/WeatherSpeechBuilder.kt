/*
 * Turns a 15-day forecast model into ordered lists of speech text pieces for voice playback.
 * buildVoiceText copies the input into a new model with a greeting added to desc. It then has
 * buildSpeechParts fill two OsUrlEntity lists and hands them to the listener. The first list
 * covers precipitation day by day. The second covers warming, cooling and the largest temperature
 * difference. Most pieces are the desc of enum values looked up with fromValue, with the separator
 * field added between phrases.
 */
package unnamed

import android.text.TextUtils
import com.jalriria.osscore.speech.OsSpeechDateEnum
import com.jalriria.osscore.speech.OsSpeechDayEnum
import com.jalriria.osscore.speech.OsSpeechFixEnum
import com.jalriria.osscore.speech.OsSpeechFrequencyEnum
import com.jalriria.osscore.speech.OsSpeechSkyconEnum
import com.jalriria.osscore.speech.OsSpeechTemperatureEnum
import com.jalriria.ossservice.data.OsDayEntity
import com.jalriria.ossservice.data.OsSpeechMonthModel
import com.jalriria.ossservice.data.OsUrlEntity

/**
 * @description 天气语音构建类
 */
class WeatherSpeechBuilder {
    /**
     * A full-width comma, added to the lists as its own entry rather than joined into the
     * neighbouring text.
     */
    val separator: String = "，"

    /**
     * 构建语音文本
     */
    fun buildVoiceText(
        speechMonthModel: OsSpeechMonthModel,
        voiceDownListener: VoiceDownloadListener?
    ) {
        // A failure here switches the SwitchState instance off and reports null to the listener
        // instead of a list. Because buildSpeechParts catches its own exceptions, a failure inside
        // it never reaches this catch.
        try {
            val osSpeechMonthModel = OsSpeechMonthModel(speechMonthModel.areaCode)
            // Only desc is changed; for an input desc of X the copy holds 您好，X为您播报未来15日天气, and the
            // remaining fields are assigned straight from the input.
            osSpeechMonthModel.desc =
                "您好，${speechMonthModel.desc}为您播报未来15日天气"
            osSpeechMonthModel.name = speechMonthModel.name
            osSpeechMonthModel.isLocationCity = speechMonthModel.isLocationCity
            osSpeechMonthModel.dayNum = speechMonthModel.dayNum
            osSpeechMonthModel.recentTime = speechMonthModel.recentTime
            osSpeechMonthModel.dayList = speechMonthModel.dayList
            osSpeechMonthModel.heatUpTime = speechMonthModel.heatUpTime
            osSpeechMonthModel.heatUpMonth = speechMonthModel.heatUpMonth
            osSpeechMonthModel.heatUpDay = speechMonthModel.heatUpDay
            osSpeechMonthModel.maxTemper = speechMonthModel.maxTemper
            osSpeechMonthModel.heatDownTime = speechMonthModel.heatDownTime
            osSpeechMonthModel.heatDownMonth = speechMonthModel.heatDownMonth
            osSpeechMonthModel.heatDownDay = speechMonthModel.heatDownDay
            osSpeechMonthModel.minTemper = speechMonthModel.minTemper
            osSpeechMonthModel.diffMonth = speechMonthModel.diffMonth
            osSpeechMonthModel.diffDay = speechMonthModel.diffDay
            osSpeechMonthModel.diffTemper = speechMonthModel.diffTemper
            // buildSpeechParts fills this list in place, so the listener receives whatever was
            // added before any failure there.
            val osUrlEntityList: MutableList<OsUrlEntity> = ArrayList()
            buildSpeechParts(osSpeechMonthModel, osUrlEntityList)
            voiceDownListener?.onVoiceListReady(osUrlEntityList)
        } catch (e: Exception) {
            SwitchState.getInstance().isEnabled = false
            e.printStackTrace()
            voiceDownListener?.onVoiceListReady(null)
        }
    }

    fun buildSpeechParts(
        monthModel: OsSpeechMonthModel,
        msgList: MutableList<OsUrlEntity>
    ) {
        // Both OsUrlEntity objects are added to msgList before their lists are filled, so msgList
        // keeps two entries in this order even when a later lookup throws and the catch below ends
        // the method.
        try {
            val firstMsgList = ArrayList<String?>()
            val secondMsgList = ArrayList<String?>()
            var urlEntity = OsUrlEntity()
            urlEntity.list = firstMsgList
            msgList.add(urlEntity)
            urlEntity = OsUrlEntity()
            urlEntity.list = secondMsgList
            msgList.add(urlEntity)
            firstMsgList.add(monthModel.desc)
            firstMsgList.add(this.separator)
            // The city name is spoken only for the location city.
            if (monthModel.isLocationCity) {
                firstMsgList.add(monthModel.name)
                firstMsgList.add(this.separator)
            }
            // TextUtils.isEmpty treats null and zero length alike, so a missing dayNum selects the
            // no-precipitation phrase. Example: a location city with three entries in dayList
            // yields 2 + 2 + 5 + 3 × 8 = 33 entries in the first list.
            if (!TextUtils.isEmpty(monthModel.dayNum)) {
                firstMsgList.add(OsSpeechFixEnum.nextPrecipitation_days15.desc)
                val daySpeech =
                    OsSpeechDayEnum.fromValue(monthModel.dayNum!!)!!
                firstMsgList.add(daySpeech.desc)
                firstMsgList.add(this.separator)
                firstMsgList.add(OsSpeechFixEnum.precipitationAppear.desc)
                firstMsgList.add(this.separator)
                val dataSpeechList: List<OsDayEntity> =
                    monthModel.dayList!!
                // Each day adds eight entries: month, day, 白天, day sky, separator, 夜间, night sky,
                // separator.
                for (osDayEntity in dataSpeechList) {
                    var timeSpeech: OsSpeechDateEnum =
                        OsSpeechDateEnum.fromValue(osDayEntity.month!!)!!
                    firstMsgList.add(timeSpeech.desc)
                    timeSpeech =
                        OsSpeechDateEnum.fromValue(osDayEntity.day!!)!!
                    firstMsgList.add(timeSpeech.desc)
                    firstMsgList.add("白天")
                    val skyEnum =
                        OsSpeechSkyconEnum.fromValue(osDayEntity.daySkycon!!)!!
                    firstMsgList.add(skyEnum.desc)
                    firstMsgList.add(this.separator)
                    firstMsgList.add("夜间")
                    val nightSkyEnum =
                        OsSpeechSkyconEnum.fromValue(osDayEntity.nightSkycon!!)!!
                    firstMsgList.add(nightSkyEnum.desc)
                    firstMsgList.add(this.separator)
                }
            } else {
                // Without precipitation days, the first list gets only this single fixed phrase
                // after the greeting and the optional city name.
                firstMsgList.add(OsSpeechFixEnum.noPrecipitation_days15.desc)
            }
            // The warming block adds eleven entries ending in a separator. The cooling block below
            // has the same shape, using heatDown, minimumTemperature and minTemper.
            if (!TextUtils.isEmpty(monthModel.heatUpTime)) {
                secondMsgList.add(OsSpeechFixEnum.have.desc)
                val enum: OsSpeechFrequencyEnum =
                    OsSpeechFrequencyEnum.fromValue(monthModel.heatUpTime!!)!!
                secondMsgList.add(enum.desc)
                secondMsgList.add(OsSpeechFixEnum.heatUp.desc)
                secondMsgList.add(this.separator)
                secondMsgList.add(OsSpeechFixEnum.maximumTemperature.desc)
                // maxTemper is not checked on its own; it is read only when heatUpTime is
                // non-empty.
                val temperatureEnum =
                    OsSpeechTemperatureEnum.fromValue(monthModel.maxTemper)!!
                secondMsgList.add(temperatureEnum.desc)
                secondMsgList.add(this.separator)
                secondMsgList.add(OsSpeechFixEnum.appear.desc)
                var dateEnum: OsSpeechDateEnum =
                    OsSpeechDateEnum.fromValue(monthModel.heatUpMonth!!)!!
                secondMsgList.add(dateEnum.desc)
                dateEnum = OsSpeechDateEnum.fromValue(monthModel.heatUpDay!!)!!
                secondMsgList.add(dateEnum.desc)
                secondMsgList.add(this.separator)
            }
            if (!TextUtils.isEmpty(monthModel.heatDownTime)) {
                secondMsgList.add(OsSpeechFixEnum.have.desc)
                val enum: OsSpeechFrequencyEnum =
                    OsSpeechFrequencyEnum.fromValue(monthModel.heatDownTime!!)!!
                secondMsgList.add(enum.desc)
                secondMsgList.add(OsSpeechFixEnum.heatDown.desc)
                secondMsgList.add(this.separator)
                secondMsgList.add(OsSpeechFixEnum.minimumTemperature.desc)
                val temperatureEnum =
                    OsSpeechTemperatureEnum.fromValue(monthModel.minTemper)!!
                secondMsgList.add(temperatureEnum.desc)
                secondMsgList.add(this.separator)
                secondMsgList.add(OsSpeechFixEnum.appear.desc)
                var dateEnum: OsSpeechDateEnum =
                    OsSpeechDateEnum.fromValue(monthModel.heatDownMonth!!)!!
                secondMsgList.add(dateEnum.desc)
                dateEnum = OsSpeechDateEnum.fromValue(monthModel.heatDownDay!!)!!
                secondMsgList.add(dateEnum.desc)
                secondMsgList.add(this.separator)
            }
            // This block requires both diffMonth and diffDay, while diffTemper is not checked. It
            // adds six entries and, unlike the blocks above, no trailing separator. With all three
            // blocks present, the second list holds 11 + 11 + 6 = 28 entries.
            if (!TextUtils.isEmpty(monthModel.diffMonth) && !TextUtils.isEmpty(
                    monthModel.diffDay
                )
            ) {
                secondMsgList.add(OsSpeechFixEnum.maximumDifferenceTemperature.desc)
                val temperatureEnum =
                    OsSpeechTemperatureEnum.fromValue(monthModel.diffTemper)!!
                secondMsgList.add(temperatureEnum.desc)
                secondMsgList.add(this.separator)
                secondMsgList.add(OsSpeechFixEnum.appear.desc)
                var enum: OsSpeechDateEnum =
                    OsSpeechDateEnum.fromValue(monthModel.diffMonth!!)!!
                secondMsgList.add(enum.desc)
                enum = OsSpeechDateEnum.fromValue(monthModel.diffDay!!)!!
                secondMsgList.add(enum.desc)
            }
        } catch (e: Exception) {
            // Errors are only printed, so callers see the lists as built up to the step that
            // failed.
            e.printStackTrace()
        }
    }

    companion object {
        const val OSS_TOOLS_DIR = "osstools"
        const val AUDIO_SUFFIX = ".mp3"

        /**
         * The getter creates the builder on first read, checking again inside a lock on the class.
         * Assigning null makes the next read create a new builder.
         */
        var instance: WeatherSpeechBuilder? = null
            get() {
                if (field == null) {
                    synchronized(WeatherSpeechBuilder::class.java) {
                        if (field == null) {
                            field = WeatherSpeechBuilder()
                        }
                    }
                }
                return field
            }
    }
}
