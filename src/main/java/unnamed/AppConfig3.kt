package unnamed

import com.comm.common_sdk.base.http.ApiConstants
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The app's switch config (the server's strategy answer, a JSON object of key -> value): each
 * reader returns the value under its key, the name without is/get and "Enabled" (isAoswEnabled ->
 * "aosw", getRidd2 -> "ridd2"). A switch the config lacks is off, a number 0, unless noted.
 * ConfigManager puts the answer here; HuafeiConfig reads the same values.
 */
object AppConfig3 {
    @Volatile
    private var values: JsonObject = JsonObject()

    /** Set by the app once its start-up work has run. */
    @JvmField
    var initialized: Boolean = false

    /** Replaces the values by the config JSON; text that is no JSON object leaves them. */
    @JvmStatic
    fun update(json: String?) {
        if (json.isNullOrEmpty()) return
        try {
            val element = JsonParser.parseString(json)
            if (element.isJsonObject) values = element.asJsonObject
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun value(key: String): JsonElement? {
        val element = values.get(key)
        return if (element == null || element.isJsonNull) null else element
    }

    internal fun bool(key: String): Boolean {
        val element = value(key) ?: return false
        return try {
            if (element.asJsonPrimitive.isBoolean) element.asBoolean else element.asInt == 1
        } catch (e: RuntimeException) {
            false
        }
    }

    internal fun int(key: String, default: Int = 0): Int = try {
        value(key)?.asInt ?: default
    } catch (e: RuntimeException) {
        default
    }

    internal fun long(key: String, default: Long = 0L): Long = try {
        value(key)?.asLong ?: default
    } catch (e: RuntimeException) {
        default
    }

    internal fun double(key: String): Double = try {
        value(key)?.asDouble ?: 0.0
    } catch (e: RuntimeException) {
        0.0
    }

    internal fun string(key: String, default: String): String = try {
        value(key)?.asString ?: default
    } catch (e: RuntimeException) {
        default
    }

    @JvmStatic
    fun isCln(): Boolean = bool("cln")

    @JvmStatic
    fun isShowLocationPage2(): Boolean = bool("showLocationPage2")

    @JvmStatic
    fun isAoswEnabled(): Boolean = bool("aosw")

    @JvmStatic
    fun isAosmEnabled(): Boolean = bool("aosm")

    @JvmStatic
    fun isAosaEnabled(): Boolean = bool("aosa")

    @JvmStatic
    fun isAoflpEnabled(): Boolean = bool("aoflp")

    @JvmStatic
    fun isSingleGroupMode(): Boolean = bool("singleGroupMode")

    @JvmStatic
    fun isBlk(): Boolean = bool("blk")

    @JvmStatic
    fun isAtbDisabled(): Boolean = bool("atbDisabled")

    @JvmStatic
    fun isAotEnabled(): Boolean = bool("aot")

    @JvmStatic
    fun isAoryEnabled(): Boolean = bool("aory")

    @JvmStatic
    fun isWechatPayEnabled(): Boolean = bool("wechatPay")

    @JvmStatic
    fun isWeatherVideoEnabled(): Boolean = bool("weatherVideo")

    @JvmStatic
    fun isWeatherListEnabled(): Boolean = bool("weatherList")

    @JvmStatic
    fun isVoiceMode(): Boolean = bool("voiceMode")

    @JvmStatic
    fun isVideoAdEnabled(): Boolean = bool("videoAd")

    @JvmStatic
    fun isSurroundingEnabled(): Boolean = bool("surrounding")

    @JvmStatic
    fun isShhEnabled(): Boolean = bool("shh")

    @JvmStatic
    fun isSdhEnabled(): Boolean = bool("sdh")

    @JvmStatic
    fun isSdcEnabled(): Boolean = bool("sdc")

    @JvmStatic
    fun isSccEnabled(): Boolean = bool("scc")

    @JvmStatic
    fun isNewsEnabled(): Boolean = bool("news")

    @JvmStatic
    fun isMineMode(): Boolean = bool("mineMode")

    @JvmStatic
    fun isLocalMode(): Boolean = bool("localMode")

    @JvmStatic
    fun isGoodsConfirmEnabled(): Boolean = bool("goodsConfirm")

    val isGoodsConfirmEnabled: Boolean
        @JvmName("goodsConfirmValue") get() = isGoodsConfirmEnabled()

    @JvmStatic
    fun isDays45Enabled(): Boolean = bool("days45")

    @JvmStatic
    fun isBeforeAdDialogEnabled(): Boolean = bool("beforeAdDialog")

    @JvmStatic
    fun isAoytysEnabled(): Boolean = bool("aoytys")

    @JvmStatic
    fun isAotnEnabled(): Boolean = bool("aotn")

    @JvmStatic
    fun isAotddEnabled(): Boolean = bool("aotdd")

    @JvmStatic
    fun isAossdEnabled(): Boolean = bool("aossd")

    @JvmStatic
    fun isAosrtEnabled(): Boolean = bool("aosrt")

    @JvmStatic
    fun isAospdEnabled(): Boolean = bool("aospd")

    @JvmStatic
    fun isAosldEnabled(): Boolean = bool("aosld")

    @JvmStatic
    fun isAorlEnabled(): Boolean = bool("aorl")

    val isAorlEnabled: Boolean
        @JvmName("aorlValue") get() = isAorlEnabled()

    @JvmStatic
    fun isAootEnabled(): Boolean = bool("aoot")

    @JvmStatic
    fun isAoltEnabled(): Boolean = bool("aolt")

    @JvmStatic
    fun isAolp2Enabled(): Boolean = bool("aolp2")

    @JvmStatic
    fun isAoldd(): Boolean = bool("aoldd")

    @JvmStatic
    fun isAojqtEnabled(): Boolean = bool("aojqt")

    @JvmStatic
    fun isAogtEnabled(): Boolean = bool("aogt")

    @JvmStatic
    fun isAoeEnabled(): Boolean = bool("aoe")

    @JvmStatic
    fun isAodzEnabled(): Boolean = bool("aodz")

    @JvmStatic
    fun isAoctEnabled(): Boolean = bool("aoct")

    @JvmStatic
    fun isAobEnabled(): Boolean = bool("aob")

    @JvmStatic
    fun isAoatEnabled(): Boolean = bool("aoat")

    @JvmStatic
    fun isAo2345aEnabled(): Boolean = bool("ao2345a")

    @JvmStatic
    fun isAllPureEnabled(): Boolean = bool("allPure")

    @JvmStatic
    fun isAlipayPreferred(): Boolean = bool("alipayPreferred")

    @JvmStatic
    fun isAirQualityEnabled(): Boolean = bool("airQuality")

    @JvmStatic
    fun getVideoUnlockSeconds(): Int = int("videoUnlockSeconds")

    @JvmStatic
    fun getRidd2(): Int = int("ridd2")

    @JvmStatic
    fun getRemindPosition(): Int = int("remindPosition")

    @JvmStatic
    fun getFreeTimes(): Int = int("freeTimes")

    @JvmStatic
    fun getFreeDays(): Int = int("freeDays")

    @JvmStatic
    fun getApht2(): Int = int("apht2")

    @JvmStatic
    fun getPayStyle(): Int = int("payStyle")

    @JvmStatic
    fun getDialogState(): Int = int("dialogState")

    @JvmStatic
    fun getD45cd2(): Int = int("d45cd2")

    @JvmStatic
    fun getCountdownSeconds(): Int = int("countdownSeconds")

    @JvmStatic
    fun getAsdid2(): Int = int("asdid2")

    @JvmStatic
    fun getApt3d22(): Int = int("apt3d22")

    @JvmStatic
    fun getApt3d12(): Int = int("apt3d12")

    @JvmStatic
    fun getApso2(): Int = int("apso2")

    @JvmStatic
    fun getApidl292(): Int = int("apidl292")

    @JvmStatic
    fun getApdid2(): Int = int("apdid2")

    @JvmStatic
    fun getAngshc(): Int = int("angshc")

    @JvmStatic
    fun getAngs(): Int = int("angs")

    @JvmStatic
    fun getAcdb2(): Int = int("acdb2")

    @JvmStatic
    fun getAbSo2(): Int = int("abSo2")

    @JvmStatic
    fun getAnwthc(): Int = int("anwthc")

    @JvmStatic
    fun getAnwt(): Int = int("anwt")

    @JvmStatic
    fun getAngchc(): Double = double("angchc")

    @JvmStatic
    fun getAngc(): Double = double("angc")

    @JvmStatic
    fun getAnaphc(): Double = double("anaphc")

    @JvmStatic
    fun getAnap(): Double = double("anap")

    /** Interval of the home ad refresh in seconds; 15 when unset, as the ad rows default. */
    @JvmStatic
    fun getRefreshInterval(): Int = int("refreshInterval", 15)

    @JvmStatic
    fun getAcdtMillis(): Long = long("acdtMillis")

    /** Host of the goods pages; the product host when unset. */
    @JvmStatic
    fun getApgu(): String = string("apgu", ApiConstants.ProdHosts.goodsHost)

    /** Host of the activity pages; the product host when unset. */
    @JvmStatic
    fun getApau(): String = string("apau", ApiConstants.ProdHosts.activitysHost)

    /** Ids of the home dialogs in the order to offer them. */
    @JvmStatic
    fun getDialogIds(): List<String>? {
        val element = value("dialogIds") ?: return null
        return try {
            element.asJsonArray.map { it.asString }
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Days between two offers of the unlocated-city dialog. */
    val dialogUnlocalCityIntervalDays: Int
        get() = int("dialogUnlocalCityIntervalDays")
}
